/*
 * Binds the lab report query form, fills the hospital spinner, runs the report query and hands the
 * results on. The constructor runs during onCreate, so UpdateOrgs fetches the hospital list from
 * RegAction and fills the spinner at that point. Later, EventActivity calls UpdateReport on a
 * worker thread and posts message 3014. The handler then reads m_checklist and either shows a
 * toast when it is empty or passes the list through a static field and opens
 * AssayListInfoActivity.
 */
package com.garvevo.search.assaytest.main;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.search.assaytest.listinfo.AssayListInfoActivity;
import com.garvevo.webservice.daomain.HtmCheckList;
import com.garvevo.webservice.daomain.Org;
import com.garvevo.webservice.service.RegAction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类名：初始化类
 */
public class InitActivity {
	//Delegate
	public AssayTestActivity m_context = null;//委托对象
	
	//Data
	public  List<HtmCheckList> m_checklist = null;
	
	//Resource
	public Spinner m_org = null;
	public TextView m_idcard = null;
	public TextView m_name = null;
	
	/**
	 * 函数名：InitActivity
	 * 功能描述：构造函数
	 */
	public InitActivity(AssayTestActivity context){
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}
	
	/**
	 * 函数名：InitData
	 * 功能描述：初始化数据
	 */
	private void InitData(){
		//绑定控件
		m_org = (Spinner)m_context.findViewById(R.id.assaytest_org);
		m_idcard = (TextView)m_context.findViewById(R.id.assaytest_idcard);
		m_name = (TextView)m_context.findViewById(R.id.assaytest_name);
		
		//初始化数据
		m_checklist = new ArrayList<HtmCheckList>();

		
		UpdateOrgs();
	}
	/**
	 * 函数名：InitListener
	 * 功能描述：初始化监听
	 */
	private void InitListener(){
		SetOnClickListener(R.id.assaytest_back);
		SetOnClickListener(R.id.assaytest_bottomlayout);
	}
	/**
	 * 函数名：InitAdapter
	 * 功能描述：初始化适配器
	 */
	private void InitAdapter(){
		
	}
	
	
	
	//获取机构
	public List<Org> orgList = new ArrayList<Org>();
    /**
     * orgList is created by its field initializer, which runs before the constructor body, so it
     * already exists when InitData calls this. The first entry is a prompt with id -1, so
     * hospitals from the server start at spinner position 1; for example, two hospitals give three
     * rows. orgList is not cleared here, so each call appends to it.
     */
    public void UpdateOrgs(){
    	Org test = new Org();
		test.setOrgId(new BigDecimal("-1"));
		test.setOrgName("请选择查询的医院");
		orgList.add(test);
		
        List<Org> tempList = RegAction.getOrgs();
        for (int i = 0; i < tempList.size(); i++) {
            orgList.add(tempList.get(i));
        }
        // Each row is a map with the single key org, which the SimpleAdapter binds to the R.id.org
        // text view of the row layout.
        ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
        for (int i = 0; i < orgList.size(); i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("org", orgList.get(i).getOrgName());
            listItem.add(map);
        }
        SimpleAdapter ClistItemAdapter = new SimpleAdapter(m_context, listItem, R.layout.list_assaytestspinneritem,
                new String[]{"org"},
                new int[]{R.id.org}
        );
        m_org.setAdapter(ClistItemAdapter);
    }
    
    
    /**
	 * 函数名：UpdateReport
	 * 功能描述：查询检验报告
	 * @param cardtypeid 证件类型id
	 * @param cardno 证件号码
	 */
	public void UpdateReport(String cardtypeid,String cardno){
		//接口调用
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "getReport");
		param.put("channel", "myl");
		
		param.put("cardTypeId", cardtypeid);
		param.put("cardNo", cardno);
		
		// The request names the remote method and channel and adds the card type and number. Of
		// these, only the card number comes from the form.
		Map<String, Object> resultMap = RegAction.callMethod(param);
		// When callMethod returns null, m_checklist is reset to an empty list, so no reports
		// from an earlier query are shown for this one.
		if (resultMap != null) {
			m_checklist = (List<HtmCheckList>)resultMap.get("result");
			CommonMethod.SystemOutLog("m_checklist", m_checklist);
		} else {
			m_checklist = new ArrayList<HtmCheckList>();
		}
	}
	
	
	/**
	 * The Handler is built without a Looper argument, so it dispatches on the thread that created
	 * this object. That is the UI thread during onCreate, which lets it show toasts and start
	 * activities.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 3014:
				if(m_checklist.size()<1){
					Toast.makeText(m_context, "没有相关的检验报告", Toast.LENGTH_SHORT).show();
				}else{
					//跳转
					com.garvevo.search.assaytest.listinfo.InitActivity.m_checklist = m_checklist;
					m_context.go(AssayListInfoActivity.class);
				}
				// The dialog is dismissed only if it is still showing, whether or not reports were
				// found.
				if(m_context.m_dataloaddialog.isShowing()){
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			default:
				break;
			}
		}
	};
    
	
    /**
	 * 函数名：SetOnClickListener
	 * 功能描述：设置事件监听
	 * @param id 控件ID
	 */
	private void SetOnClickListener(int id){
		// Only views that the layout marks clickable get the listener; a missing or non-clickable
		// id is skipped silently.
		View view = m_context.findViewById(id);
		if(view!=null&&view.isClickable()){
			view.setOnClickListener(m_context);
		}
	}
}
