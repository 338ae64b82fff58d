/*
 * Sets up the my-registration screen and loads its data. At construction it finds the two list
 * views, creates empty lists and both adapters, shows the loading dialog, and starts a thread that
 * fetches registration orders. Each fetch method calls RegAction.callMethod with a method name and
 * the logged-in user's id, then stores the returned list and result string in public fields. The
 * handler runs on the thread that built this object and attaches the matching adapter only when
 * the result is "success". EventActivity reuses the fetch methods and the handler when the tab
 * changes.
 */
package com.garvevo.personalcenter.usercenter.myreg;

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

/**
 * 数据初始化类
 * 
 *
 */
public class InitActivity
{
	//上下文参数
	public MyRegActivity m_context = null;
	
	//挂号订单数据对象
	public ListView m_regorderlistview = null;
	/**
	 * UpdateRegOrder replaces this list rather than filling it, and EventActivity clears it before
	 * each tab fetch.
	 */
	public List<HashMap<String, Object>> regorder = null;
	/**
	 * Set from the service's "result" entry; the handler attaches the order adapter only when this
	 * equals "success".
	 */
	public String regorderresult = null;
	public RegOrderListAdapter roladapter = null;
	//手术服务数据对象
	public ListView m_regservicelistview = null;
	public List<HashMap<String, Object>> regservice = null;
	public String regserviceresult = null;
	public RegServiceListAdapter rsladapter = null;
	
	/**
	 * 创建数据初始化类对象
	 * 
	 * @param cont
	 */
	public InitActivity(MyRegActivity cont)
	{
		this.m_context = cont;
		// InitData shows m_context.m_dataloaddialog, so that dialog must exist before the activity
		// builds this object.
		InitData();
		InitListener();
		InitAdapter();
	}
	
	/**
	 * 数据初始化
	 */
	private void InitData()
	{
		// 获取布局文件控件-列表视图
		m_regorderlistview = (ListView) m_context.findViewById(R.id.myreg_regorderlistview);
		m_regservicelistview = (ListView) m_context.findViewById(R.id.myreg_regservicelistview);
		// 初始化挂号订单和手术服务数据
		regorder = new ArrayList<HashMap<String, Object>>();
		regservice = new ArrayList<HashMap<String, Object>>();
		//初始化适配器列表
		roladapter = new RegOrderListAdapter(m_context, m_regorderlistview);
		rsladapter = new RegServiceListAdapter(m_context, m_regservicelistview);
		m_context.m_dataloaddialog.show();
		//开启线程读取网络数据
		new Thread(){
			// handler is set by a field initializer, so it already exists by the time this thread
			// posts to it.
			@Override
			public void run()
			{
				//获取数据
				UpdateRegOrder();
				//更新用户界面
				handler.sendEmptyMessage(4014);
			}
		}.start();
	}
	
	/**
	 * 事件初始化
	 */
	private void InitListener()
	{
		SetOnClickListener(R.id.myreg_back);
		SetOnClickListener(R.id.myreg_regordertitlelayout);
		SetOnClickListener(R.id.myreg_regservicetitlelayout);
	}
	
	/**
	 * 适配器初始化
	 */
	private void InitAdapter()
	{
		
	}
	
	/**
	 * 安卓多线程操作
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{	
		@Override
		public void handleMessage(Message msg)
		{
			// 4014 ends a registration-order fetch and 4015 a surgery-service fetch; both close
			// the loading dialog even when the result is not "success".
			switch(msg.what)
			{
				case 4014:
					if("success".equals(regorderresult))
					{
						//更新挂号订单列表
						InitRegOrderAdapter();
					}
					
					if(m_context.m_dataloaddialog.isShowing())
					{
						m_context.m_dataloaddialog.dismiss();
					}
					break;
				case 4015:
					if("success".equals(regserviceresult))
					{
						//更新手术服务列表
						InitRegServiceAdapter();
					}
					
					if(m_context.m_dataloaddialog.isShowing())
					{
						m_context.m_dataloaddialog.dismiss();
					}
					break;
			}
		}
	};
	
	/**
	 * 获取挂号订单数据信息
	 */
	public void UpdateRegOrder()
	{
		// 请求参数
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "getMyReg");
		param.put("userId", ApplicationConfig.loginUser.getUserId().toString());
		param.put("MIN_ROWS", 0);
		// MIN_ROWS 0 and MAX_ROWS 999 ask for one fixed window of rows; no paging is done.
		param.put("MAX_ROWS", 999);
		// 调用方法
		Map<String, Object> resultMap = RegAction.callMethod(param);
		// When the call returns null, the list and result fields keep their old values, so an
		// earlier "success" can still be read.
		if (resultMap != null)
		{
			// 获取返回结果
			this.regorder = (List<HashMap<String, Object>>) resultMap.get("myRegList");
			//将数据输出到控制台
			CommonMethod.SystemOutLog("regorder", this.regorder);
			this.regorderresult = (String) resultMap.get("result");
			//将数据输出到控制台
			CommonMethod.SystemOutLog("regorderresult", this.regorderresult);
		}
	}
	
	/**
	 * 获取手术服务数据信息
	 */
	public void UpdateRegService()
	{
		// 请求参数
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "getMySurgery");
		param.put("userId", ApplicationConfig.loginUser.getUserId().toString());
		param.put("MIN_ROWS", 0);
		param.put("MAX_ROWS", 999);
		// 调用方法
		Map<String, Object> resultMap = RegAction.callMethod(param);
		if (resultMap != null)
		{
			// 获取手术服务
			this.regservice = (List<HashMap<String, Object>>) resultMap.get("mySurgeryList");
			//将数据输出到控制台
			CommonMethod.SystemOutLog("regservice", this.regservice);
			this.regserviceresult = (String) resultMap.get("result");
			//将数据输出到控制台
			CommonMethod.SystemOutLog("regserviceresult", this.regserviceresult);
		}
	}
	
	/**
	 * 挂号页面初始化
	 */
	public void InitRegOrderAdapter()
	{
		// The adapter was created over this list view in InitData; it is only attached here, after
		// a successful fetch.
		m_regorderlistview.setAdapter(roladapter);
	}
	
	/**
	 * 手术页面初始化
	 */
	public void InitRegServiceAdapter()
	{
		m_regservicelistview.setAdapter(rsladapter);
	}
	
	private void SetOnClickListener(int id)
	{
		View view = m_context.findViewById(id);
		if(view != null)
		{	
			//判断当前布局是否为可点击，只有布局可点击的情况下才会给该按钮绑定点击监听事件
			boolean flag = view.isClickable();
			if(flag)
			{
				view.setOnClickListener(m_context);
			}
		}
	}
}
