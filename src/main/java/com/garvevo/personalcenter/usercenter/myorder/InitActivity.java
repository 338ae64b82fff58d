/*
 * Holds the data side of the order screen: four ListViews, their row lists, the last response
 * status for each list and one adapter per list. The constructor finds the views, creates empty
 * lists and the adapters, starts the first all-orders load and registers MyOrderActivity as the
 * click and item-click listener. Each Update method calls the remote "getMyTj" method through
 * RegAction.callMethod for the logged-in user. It replaces the matching list and result field with
 * the response. Update methods run on background threads and then post 4010 to 4013 to handler.
 * The handler binds the matching adapter only on "success" and closes the loading dialog. The
 * adapters read these public lists every time they draw.
 */
package com.garvevo.personalcenter.usercenter.myorder;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.webservice.service.RegAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InitActivity {
	public MyOrderActivity m_context = null;
	public ListView m_allorderlistview = null;
	/**
	 * Rows for the all-orders list. UpdateAllOrder replaces this reference with the response list,
	 * and OrderAllListAdapter and EventActivity item clicks read it by position.
	 */
	public List<HashMap<String,Object>> allorder = null;
	/**
	 * Status from the last all-orders response. The handler binds the adapter only when it equals
	 * "success", and it keeps its old value when the response is null.
	 */
	public String allresult = null;
	public OrderAllListAdapter oaladapter = null;
	public ListView m_nopayorderlistview = null;
    public List<HashMap<String,Object>> nopayorder = null;
    public String nopayresult = null;
    public OrderNoPayListAdapter onpladapter = null;
    public List<HashMap<String,Object>> payedorder = null;
    public ListView m_payedorderlistview = null;
    public String payedresult = null;
    public OrderPayedListAdapter opladapter = null;
    public List<HashMap<String,Object>> overtimeorder = null;
    public ListView m_overtimeorderlistview = null;
    public String overtimeresult = null;
    public OrderOverTimeListAdapter ootladapter = null;
	
	/**
	 * Field initializers, including handler, run before this body, so the handler exists before
	 * InitData's thread can post to it. InitData must come before InitListener because
	 * InitListener uses the ListView fields that InitData assigns.
	 */
	public InitActivity(MyOrderActivity context){
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}
	
	private void InitData(){
		m_allorderlistview = (ListView)m_context.findViewById(R.id.myorder_allorderlistview);
	    m_nopayorderlistview = (ListView)m_context.findViewById(R.id.myorder_nopaylistview);
	    m_payedorderlistview = (ListView)m_context.findViewById(R.id.myorder_payedlistview);
	    m_overtimeorderlistview = (ListView)m_context.findViewById(R.id.myorder_overtimelistview);
	    
	    allorder = new ArrayList<HashMap<String,Object>>();
	    nopayorder = new ArrayList<HashMap<String,Object>>();
	    payedorder = new ArrayList<HashMap<String,Object>>();
	    overtimeorder = new ArrayList<HashMap<String,Object>>();
	    
	    oaladapter = new OrderAllListAdapter(m_context,m_allorderlistview);
	    onpladapter = new OrderNoPayListAdapter(m_context,m_nopayorderlistview);
	    opladapter = new OrderPayedListAdapter(m_context,m_payedorderlistview);
	    ootladapter = new OrderOverTimeListAdapter(m_context,m_overtimeorderlistview);
	    
	    // m_dataloaddialog must already exist on the activity before this object is constructed.
	    m_context.m_dataloaddialog.show();
	    // First load of the all-orders list; the message 4010 is sent only after the list and
	    // allresult are set.
	    new Thread(){
			@Override
			public void run() {
				UpdateAllOrder();
				handler.sendEmptyMessage(4010);
			}			
		}.start();
	}
	
	/**
	 * MyOrderActivity itself receives the clicks for the back button and the four tab headers, and
	 * the item clicks of all four lists.
	 */
	private void InitListener(){
		SetOnClickListener(R.id.myorder_back);
		SetOnClickListener(R.id.myorder_allordertitlelayout);
		SetOnClickListener(R.id.myorder_nopayordertitlelayout);
		SetOnClickListener(R.id.myorder_payordertitlelayout);
		SetOnClickListener(R.id.myorder_overordertitlelayout);
		
		m_allorderlistview.setOnItemClickListener(m_context);
		m_nopayorderlistview.setOnItemClickListener(m_context);
		m_payedorderlistview.setOnItemClickListener(m_context);
		m_overtimeorderlistview.setOnItemClickListener(m_context);
	}
	
	private void InitAdapter(){
		
	}
	
	/**
	 * Asks for rows 0 through 999 with no isUsed filter. When callMethod returns null, both
	 * allorder and allresult stay as they were.
	 */
	public void UpdateAllOrder(){
		HashMap<String,Object> param = new HashMap<String,Object>();
	    param.put("method", "getMyTj");//方法名字
	    param.put("userId", ApplicationConfig.loginUser.getUserId().toString());//用户ID
	    param.put("MIN_ROWS", 0);
	    param.put("MAX_ROWS", 999);
	    
	    Map<String, Object> resultMap = RegAction.callMethod(param);//调用对应业务
	    if(resultMap!=null){
	    	allorder = (List<HashMap<String, Object>>) resultMap.get("myTjList");
	         CommonMethod.SystemOutLog("allorder", allorder);
	    	allresult = (String) resultMap.get("result");
	         CommonMethod.SystemOutLog("allresult", allresult);
	    }
	}
	
	public void UpdateNoPayOrder(){
		HashMap<String,Object> param = new HashMap<String,Object>();
	    param.put("method", "getMyTj");//方法名字
	    param.put("userId", ApplicationConfig.loginUser.getUserId().toString());//用户ID
	    // Differs from UpdateAllOrder only by the isUsed value "A"; UpdatePayedOrder and
	    // UpdateOverTimeOrder use "B" and "C".
	    param.put("isUsed", "A");
	    param.put("MIN_ROWS", 0);
	    param.put("MAX_ROWS", 999);
	    
	    Map<String, Object> resultMap = RegAction.callMethod(param);//调用对应业务
	    if(resultMap!=null){
	    	nopayorder = (List<HashMap<String, Object>>) resultMap.get("myTjList");
	         CommonMethod.SystemOutLog("nopayorder", nopayorder);
	    	nopayresult = (String) resultMap.get("result");
	         CommonMethod.SystemOutLog("nopayresult", nopayresult);
	    }
	}
	
	public void UpdatePayedOrder(){
		HashMap<String,Object> param = new HashMap<String,Object>();
	    param.put("method", "getMyTj");//方法名字
	    param.put("userId", ApplicationConfig.loginUser.getUserId().toString());//用户ID
	    param.put("isUsed", "B");
	    param.put("MIN_ROWS", 0);
	    param.put("MAX_ROWS", 999);
	    
	    Map<String, Object> resultMap = RegAction.callMethod(param);//调用对应业务
	    if(resultMap!=null){
	    	payedorder = (List<HashMap<String, Object>>) resultMap.get("myTjList");
	         CommonMethod.SystemOutLog("payedorder", payedorder);
	    	payedresult = (String) resultMap.get("result");
	         CommonMethod.SystemOutLog("payedresult", payedresult);
	    }
	}
	
	public void UpdateOverTimeOrder(){
		HashMap<String,Object> param = new HashMap<String,Object>();
	    param.put("method", "getMyTj");//方法名字
	    param.put("userId", ApplicationConfig.loginUser.getUserId().toString());//用户ID
	    param.put("isUsed", "C");
	    param.put("MIN_ROWS", 0);
	    param.put("MAX_ROWS", 999);
	    
	    Map<String, Object> resultMap = RegAction.callMethod(param);//调用对应业务
	    if(resultMap!=null){
	    	overtimeorder = (List<HashMap<String, Object>>) resultMap.get("myTjList");
	         CommonMethod.SystemOutLog("overtimeorder", overtimeorder);
	    	overtimeresult = (String) resultMap.get("result");
	        CommonMethod.SystemOutLog("overtimeresult", overtimeresult);
	    }
	}
	
	/**
	 * The same adapter instance is set again after each successful load, so the ListView queries
	 * getCount and redraws from the current list.
	 */
	public void InitAllOrderAdapter(){
		m_allorderlistview.setAdapter(oaladapter);
	}
	
	public void InitNoPayAdapter(){
		m_nopayorderlistview.setAdapter(onpladapter);
	}
	
	public void InitPayedAdapter(){
		m_payedorderlistview.setAdapter(opladapter);
	}
	
	public void InitOverTimeAdapter(){
		m_overtimeorderlistview.setAdapter(ootladapter);
	}
	
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// A Handler built without a Looper argument runs handleMessage on the thread that
			// created it. Codes 4010 to 4013 pair with the all, no-pay, payed and over-time loads
			// in that order.
			switch (msg.what) {
			case 4010:
				// "success".equals(...) also returns false for a null status. The dialog is
				// dismissed even on failure, so it does not stay up.
				if("success".equals(allresult)){
					InitAllOrderAdapter();
				}
				if(m_context.m_dataloaddialog.isShowing()){
           	       m_context.m_dataloaddialog.dismiss();
                }
				break;
			case 4011:
				if("success".equals(nopayresult)){
					InitNoPayAdapter();
				}
				if(m_context.m_dataloaddialog.isShowing()){
           	       m_context.m_dataloaddialog.dismiss();
                }
				break;
			case 4012:
				if("success".equals(payedresult)){
					InitPayedAdapter();
				}
				if(m_context.m_dataloaddialog.isShowing()){
           	       m_context.m_dataloaddialog.dismiss();
                }
				break;
			case 4013:
				if("success".equals(overtimeresult)){
					InitOverTimeAdapter();
				}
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
	 * A listener is attached only if the view is found and is already clickable at this point. An
	 * id that is missing from the layout, or a view that is not clickable, gets no listener.
	 */
	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);
		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
}
