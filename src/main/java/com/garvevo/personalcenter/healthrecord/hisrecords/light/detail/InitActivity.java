package com.garvevo.personalcenter.healthrecord.hisrecords.light.detail;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.webservice.daomain.Consult;
import com.garvevo.webservice.daomain.ConsultSub;
import com.garvevo.webservice.service.RegAction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
* <p>图文咨询 -- 图文咨询详情 -- 初始化类</p>
*/

public class InitActivity {
	
	public LightDetailActivity  m_context = null;
	public ListView m_consultlistview = null;
	public List<ConsultSub> m_consultsublist = null;
	public ConsultSubListAdapter m_csladapter = null;
	
	/**
	 * Static inputs set before this screen opens. consult must be non-null, because the list
	 * request reads its id. inway 0 hides the comment bar and any other value shows it. docimg is
	 * the doctor avatar the adapter uses.
	 */
	public static Consult consult = null;
	public static Bitmap docimg = null;
	public static int inway = 0;
	
	public String consultsubresult = null;
	// 子线程取得的聊天记录，在主线程的4017中放入m_consultsublist
	private List<ConsultSub> m_consultsublist_fetched = new ArrayList<ConsultSub>();
	public String consultresult = null;
	
	public Consult upconsult = new Consult();
	// 处理线程消息
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		
		// Bound to the thread that builds InitActivity, which is the main thread via onCreate, so
		// worker threads post here and the UI work runs on the main thread. After a send, 4018
		// sets the status, 4019 reloads on success, and 4017 rebinds the list.
		public void handleMessage(Message msg) 
		{
			switch (msg.what) 
			{
			case 4017:
				
				m_consultsublist.clear();
				m_consultsublist.addAll(m_consultsublist_fetched);
				//设置图文咨询 聊天室
				InitConsultSubListAdapter();
				
				//表示聊天记录已加载完毕
				if (m_context.m_dataloaddialog.isShowing())
				{
					m_context.m_dataloaddialog.dismiss();
				}
				
				break;
			case 4018:
				// A failed add keeps the popup and its text, so the question can be sent again.
				if (!"success".equals(consultsubresult)) {
					Toast.makeText(m_context, "提问失败了，请重试！", Toast.LENGTH_SHORT).show();
					break;
				}
				//更新图文咨询此次聊天记录状态
				upconsult = consult;
				upconsult.setStatus(new BigDecimal(4));
				//子线程提交 图文咨询主面板表 状态
				new Thread() {
					public void run() {
						UpdateConsult(upconsult);
						
						handler.sendEmptyMessage(4019);
						}
					}.start();
				break;
				
			case 4019:
				//如果提交成功
				if ("success".equals(consultresult)) {
					
					// The bar is hidden and the list cleared only while the popup is still open.
					// The reload below runs on any success.
					if (m_context.m_eventactivity.popupwindowcomment != null
							&& m_context.m_eventactivity.popupwindowcomment.isShowing()) {

						m_context.m_eventactivity.popupwindowcomment.dismiss();
						m_context.m_eventactivity.popupwindowcomment = null;
						
						//把底部评论布局变为 不可见 
						m_context.LayoutShowOrHide(R.id.lightdetail_bottomlayout, false);
						
						m_consultsublist.clear();
						InitConsultSubListAdapter();
					}
				
					//子线程同步网络 图文咨询子面板表 最新数据
					new Thread() {
						public void run() {
							UpdateConsultSubList();
							handler.sendEmptyMessage(4017);
						}
					}.start();
					
				}
				break;
			default:
				break;
			}
		}
	};

	public InitActivity (LightDetailActivity context)
	{
		this.m_context = context;
		// InitData looks up views, so the activity must call setContentView before constructing
		// this.
		InitData();
		InitListener();
		InitAdapter();
	}
	
	private void InitData() {
		m_consultlistview = (ListView) m_context.findViewById(R.id.lightdetail_consultlistview);
		m_consultsublist = new ArrayList<ConsultSub>();
		m_csladapter = new ConsultSubListAdapter(m_context, m_consultlistview);
		
		
		//inway 为 0 时，评论布局状态不可见
		if (inway == 0)
		{
			m_context.LayoutShowOrHide(R.id.lightdetail_bottomlayout, false);
		}
		else
			//否则，评论布局状态可见
		{
			m_context.LayoutShowOrHide(R.id.lightdetail_bottomlayout, true);
		}
		//打开对话框
		m_context.m_dataloaddialog.show();
		//子线程同步网络 图文咨询子面板表 最新数据
		new Thread() {
			public void run() {
				UpdateConsultSubList();
				handler.sendEmptyMessage(4017);
			}
		}.start();	
	}
	
	private void InitListener() {
		SetOnClickListener(R.id.lightdetail_back);
		SetOnClickListener(R.id.lightdetail_bottomlayout);
	}

	private void InitAdapter() 
	{
	}
	
	/*
	 * 同步网络请求 当前咨询的 图文咨询子面板表 列表
	 * 
	 * */
	public void UpdateConsultSubList(){
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "getConsultSub");
		param.put("consultId", consult.getConsultId().toString());
		
		CommonMethod.SystemOutLog("consultId", consult.getConsultId().toString());

		Map<String, Object> result = RegAction.callMethod(param);
		
		if (result != null)
		{
			List<ConsultSub> counselist = (List<ConsultSub>) result.get("result");
			CommonMethod.SystemOutLog("counselist", counselist);
			// On a null response or a null list the last fetched rows are kept; otherwise they are
			// replaced wholesale. This runs on a worker thread, so it fills the fetched list and
			// 4017 copies it into the list the adapter reads.
			if (counselist!=null)
			{
				//同步网络 图文咨询子面板表时，先删除本地 m_consultsublist_fetched 集合中 图文咨询子面板表实体类
				m_consultsublist_fetched.clear();
				for (int i = 0; i < counselist.size(); i++)
				{
					m_consultsublist_fetched.add(counselist.get(i));
				}
			}
		}
	}
	
	/*
	 * 同步网络请求 用户 为当前咨询新增 图文咨询子面板表 记录
	 * 用户 向医生提问完成后 ，更新图文咨询子面板表
	 * 
	 * */
	public void UpdateConsultSub(ConsultSub consultsub){
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "addConsultSub");
		param.put("consultSub", consultsub);
				
		Map<String, Object> result = RegAction.callMethod(param);
				
		// A null response clears consultsubresult; 4018 reads it.
		consultsubresult = null;
		if (result != null)
		{
			consultsubresult = (String) result.get("result");
			
		}
	}
	
	/**
	 * 为当前咨询更新 图文咨询主面板表 状态信息
	 * 
	 * */
	public void UpdateConsult(Consult consult){
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "updateConsult");
		param.put("consult", consult);

		Map<String, Object> result = RegAction.callMethod(param);
		
		// A null response clears consultresult; 4019 reads it.
		consultresult = null;
		if (result != null)
		{
			consultresult = (String) result.get("result");
		}
	}
	
	public void InitConsultSubListAdapter() {
		 
		// Setting the adapter again makes the ListView re-read the count and rows after each
		// reload.
		m_consultlistview.setAdapter(m_csladapter);
	}
	
	private void SetOnClickListener(int id) 
	{

		View iView = m_context.findViewById(id);
		
		// Views missing from the layout or not clickable get no listener. Otherwise
		// setOnClickListener would make them clickable.
		if (iView != null)
		{
			//控件并activity 的onClick监听关联
			if (iView.isClickable())
			{
				iView.setOnClickListener(m_context);
			}
		}
	}

}
