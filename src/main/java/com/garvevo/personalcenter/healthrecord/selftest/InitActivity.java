/*
 * Loads the signed-in user's self-check records for the self-test screen and binds them to its
 * list. The constructor shows the screen's loading dialog and starts a background thread that
 * calls the remote selfCheckService. The reply is stored in the public fields m_result, m_message,
 * m_resultcount and m_resultmaplist. The thread then posts message 4000 to the handler, which runs
 * on the main thread, attaches the adapter on success or shows m_message in a toast otherwise, and
 * closes the dialog. The adapter reads m_resultmaplist through the activity, so it is attached
 * only after that field is filled.
 */
package com.garvevo.personalcenter.healthrecord.selftest;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.webservice.service.RegAction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitActivity
{
	public SelfTestActivity m_context = null;
	
	public ListView m_itemlist = null;
	/**
	 * Built here but set on the list only when the handler sees SUCCESS, because its count reads
	 * m_resultmaplist.
	 */
	public SelfTestListAdapter stlAdapter = null;
	
	public String m_result = null;
	public String m_message = null;
	
	public int m_resultcount = 0;
	public JSONArray m_resultmaplist = null;
	
	public InitActivity(SelfTestActivity context)
	{
		m_context = context;
		
		InitData();
		InitListener();
		InitAdapter();
	}
	
	private void InitData()
	{
		m_itemlist = (ListView) m_context.findViewById(R.id.selftest_itemlist);
		stlAdapter = new SelfTestListAdapter(m_context, m_itemlist);
		
		// Shown on the calling thread and dismissed by the handler when message 4000 arrives.
		m_context.m_dataloaddialog.show();
		new Thread()
		{
			@Override
			public void run()
			{
				UpdateSelfTestList();
				// Posted whether the reply was SUCCESS or not. handler is a field initializer, so
				// it already exists when the constructor starts this thread.
				handler.sendEmptyMessage(4000);
			}
		}.start();
	}
	
	private void InitListener()
	{
		SetOnClickListener(R.id.selftest_back);
	}
	
	private void InitAdapter()
	{
	}
	
	private void UpdateSelfTestList()
	{
		HashMap<String, Object> param = new HashMap<String, Object>();
		// Asks the service for this user's self checks in descending SELFCHECK_TIME order.
		param.put("method", "getUserSelfCheckByCondition");
		param.put("channel", "selfCheckService");
		param.put("USER_ID", ApplicationConfig.loginUser.getUserId());
		param.put("ORDER_BY_MENU", "SELFCHECK_TIME");
		param.put("ORDER_BY_DESC", "DESC");
		
		Map<String, Object> resultMap = RegAction
				.callMethod(param);
		if (resultMap != null)
		{
			String json = (String) resultMap.get("json");
			CommonMethod.SystemOutLog("selfcheckjson",json);
			try
			{
				JSONObject jsonObject = new JSONObject(json);
				m_result = (String) jsonObject.opt("RESULT");
				CommonMethod.SystemOutLog("m_result",m_result);
				if (m_result.equals("SUCCESS"))
				{
					// The cast to Integer requires RESULT_COUNT to arrive as a JSON integer.
					m_resultcount = (Integer) (jsonObject.opt("RESULT_COUNT"));
					CommonMethod.SystemOutLog("m_resultcount",m_resultcount);
					
					m_resultmaplist = jsonObject.optJSONArray("RESULT_MAP_LIST");
					CommonMethod.SystemOutLog("m_resultmaplist",m_resultmaplist);
				}
				else
				{
					m_message =  (String) jsonObject.opt("MESSAGE");
					CommonMethod.SystemOutLog("m_message",m_message);
				}
			} catch (JSONException e)
			{
				e.printStackTrace();
				// When the reply is not valid JSON, m_result keeps its earlier value and the parse
				// message becomes the toast text.
				m_message = e.getMessage();
			}
			
		}
	}
	
	private void InitSelfTestListAdapter()
	{
		m_itemlist.setAdapter(stlAdapter);
		m_itemlist.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}
	
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case 4000:
					// m_result stays null when the request failed
					if("SUCCESS".equals(m_result))
					{
						InitSelfTestListAdapter();
					}
					else
					{
						Toast.makeText(m_context, m_message, Toast.LENGTH_SHORT).show();
					}
					if (m_context.m_dataloaddialog.isShowing())
					{
						m_context.m_dataloaddialog.dismiss();
					}
					break;
				default:
					break;
			}
		}
	};
	
	private void SetOnClickListener(int resourceid)
	{
		View view = m_context.findViewById(resourceid);
		if (view != null)
		{
			if (view.isClickable())
			{
				// The activity itself is the listener and passes the click on to its
				// EventActivity; absent or non-clickable views get no listener.
				view.setOnClickListener(m_context);
			}
		}
	}
	
}
