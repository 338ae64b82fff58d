/*
 * Loads the logged-in user's phone-consultation records and shows them in a list. The constructor
 * shows the loading dialog and starts a background thread that calls the web service. When the
 * call returns, that thread posts message 4016 to the handler, which fills the ListView through a
 * SimpleAdapter and dismisses the dialog.
 */
package com.garvevo.personalcenter.healthrecord.hisrecords.phone;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.webservice.daomain.ExpertUserRel;
import com.garvevo.webservice.service.RegAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InitActivity {
	public PhoneActivity m_context		= null;
	public ListView m_listview			= null;
	public List<ExpertUserRel> m_list	= null;
	public InitActivity(PhoneActivity context) {
		m_context		= context;
		InitData();
		InitListener();
		InitAdapter();
	}
	private void InitData() {
		//初始化数据
		m_listview	= (ListView) m_context.findViewById(R.id.phone_listview);
		m_list	= new ArrayList<ExpertUserRel>();
		
		// m_dataloaddialog is dereferenced here, so it must already exist on the activity when
		// this object is built.
		m_context.m_dataloaddialog.show();
		
		// The service call runs off the UI thread. The handler field already exists at this point,
		// because field initializers run before the constructor body.
		new Thread() {
			public void run() {
				UpdatePhoneCallRel();
				handler.sendEmptyMessage(4016);
			};
		}.start();
	}
	private void InitListener() {
		SetOnClickListener(R.id.phone_back);
	}
	private void InitAdapter() {
	}

	private void SetOnClickListener(int id) {
		View view	= m_context.findViewById(id);
		if (view != null) {
			if (view.isClickable()) {
				view.setOnClickListener(m_context);
			}
		}
	}

	/**
	 * Requests relations of relType "1" for the logged-in user. If the call returns null, m_list
	 * keeps the empty list set in InitData, and the list renders with no rows.
	 */
	public void UpdatePhoneCallRel()
	{
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("method","getExpertUserRel");
		params.put("userId", ApplicationConfig.loginUser.getUserId().toString());
		CommonMethod.SystemOutLog("userId", ApplicationConfig.loginUser.getUserId().toString());
		params.put("relType","1");//电话
		Map<String,Object> map2	= RegAction.callMethod(params);
		if(map2!=null)
		{
			m_list	= (List<ExpertUserRel>) map2.get("result");
			CommonMethod.SystemOutLog("m_list", m_list);
		}
	}

	/**
	 * Builds one row per record: the staff name, a label from status where only "4" picks the
	 * first label, and the remaining call seconds with a suffix. For example, 120 becomes "120秒".
	 */
	public void InitPhoneCallRel() {
		ArrayList<Map<String,Object>> listItem = new ArrayList<Map<String,Object>>();
		for (int i=0; i<m_list.size();i++)
		{
			HashMap<String,Object> map = new HashMap<String,Object>();
			map.put("docname", m_list.get(i).getStaffName());
			if(m_list.get(i).getStatus().equals("4"))
			{
				map.put("time", "有效");
			}
			else
			{
				map.put("time", "无效");
			}

			map.put("minute", m_list.get(i).getCallSecRemain()+"秒");
			listItem.add(map);
		}
		// The key array and the id array are matched by position, so "docname" fills R.id.docname,
		// "time" fills R.id.time and "minute" fills R.id.minute.
		SimpleAdapter listItemAdapter = new SimpleAdapter(m_context,listItem, R.layout.list_phonelist,
				new String[]{"docname","time","minute"},//字段属性
				new int[]{R.id.docname,R.id.time,R.id.minute}//ID
				);
		//添加并且显示
		m_listview.setAdapter(listItemAdapter);
	}
	/**
	 * Created while the constructor runs inside onCreate on the main thread, so handleMessage also
	 * runs there and may update views.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch(msg.what)
			{
			case 4016:	
				InitPhoneCallRel();
				// The isShowing check means dismiss is only called on a dialog that is still
				// visible.
				if(m_context.m_dataloaddialog.isShowing())
				{
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			}

		}

	};
}
