/*
 * Runs the anorectal self-check quiz screen on behalf of its AnorectalTestActivity: it finds the
 * quiz views, then loads the question list from the selfCheckService backend on a background
 * thread. The handler receives the results on the main thread: message 1031 shows the current
 * question and starts a second fetch for its choices, and 1032 installs those choices and updates
 * the counter and progress bar. UpdateExamResult sends the recorded answers and the summed score,
 * and message 1033 passes the returned result map to the success screen. Network calls write into
 * the public result fields, which the handler reads afterwards.
 */
package com.garvevo.homepage.healthtest.anorectal;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.homepage.healthtest.anorectal.success.AnorectalTestSuccessActivity;
import com.garvevo.myl.R;
import com.garvevo.webservice.service.RegAction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitActivity{

	// 肛肠体检
	public AnorectalTestActivity m_context = null;//所属Activity
	
	// 试题
	public JSONArray m_examtitlebackdate = null;//试题题目（主题）-备份
	/**
	 * Created empty in InitData; no other code shown here reads or writes it.
	 */
	public JSONArray m_examchoosebackdate = null;//试题选项-备份
	
	// 布局
	public ListView m_examchooselist;
	public TextView m_examcontent;
	public TextView m_examnumber;
	public ProgressBar m_examprogressbar;
	
	// 答案记录
	public JSONArray m_resultrecord = null;//答案记录
	/**
	 * The ID list and the score list are public and are filled from outside this class; getScore
	 * sums m_resultscore.
	 */
	public List<String> m_resultid = null;//问题ID-list
	public List<Integer> m_resultscore = null;//问题分数-list
	
	// 当前题
	public  int m_currentexamnumber = 0;//当前题目编号（从0开始）
	
	// 接口：试题主题
	public String examtitle_result = null;//请求结果
	public String examtitle_message = null;//错误信息
	public int examtitle_resultcount = 0;//返回条数
	public JSONArray examtitle_resultmaplist = null;//返回结果值
	
	// 接口：试题选项
	public String examchoose_result = null;//请求结果
	public String examchoose_message = null;//错误信息
	public int examchoose_resultcount = 0;//返回条数
	public JSONArray examchoose_resultmaplist = null;//返回结果值
	/**
	 * The background choice request writes here, and message 1032 copies it into
	 * examchoose_resultmaplist on the main thread, so the adapter's data is only replaced on the
	 * UI thread.
	 */
	public JSONArray examchoose_resultmaplist_fetched = null;//后台线程取得的选项，在主线程中换入
	
	public ExamChooseListAdapter ecladapter=null;//列表适配器
	
	// 接口：检测结果
	public String examresult_result = null;//请求结果
	public String examresult_message = null;//错误信息
	public JSONObject examresult_resultmap = null;//返回结果值
	
	/**
	 * InitData must run before InitListener, because InitListener registers the item-click
	 * listener on m_examchooselist, which InitData looks up.
	 */
	public InitActivity(AnorectalTestActivity context) 
	{
		m_context = context;  
		InitData();
		InitListener();
		InitAdapter();
	}
	
	/**
	 * Created with no Looper argument, so it handles messages on the thread that constructs this
	 * object, normally the activity's UI thread; the worker threads post 1031, 1032 and 1033 here
	 * so view updates happen there.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case 1031:
				if("SUCCESS".equals(examtitle_result))
				{
					// On success the loading dialog stays open, because the choices fetch started
					// below dismisses it when 1032 arrives.
					SaveToBackList();
					UpdateExamTitle(m_currentexamnumber);	
					m_context.m_dataloaddialog.show();
					new Thread()
					{
						@Override
						public void run()
						{
							// The current question's SELFCHECK_QUESTION_ID selects which choices
							// to request.
							JSONObject examtitle = (JSONObject) examtitle_resultmaplist.opt(m_currentexamnumber);
							UpdateExamChoose((String) examtitle.opt("SELFCHECK_QUESTION_ID"));
							handler.sendEmptyMessage(1032);
						}
					}.start();
					
				}
				else if(examtitle_message != null)
				{
					Toast.makeText(m_context, examtitle_message, Toast.LENGTH_SHORT).show();
				}
										
				// Dismisses here only on failure; on success the dialog is left for the 1032 case
				// to close.
				if(!"SUCCESS".equals(examtitle_result) && m_context.m_dataloaddialog.isShowing())
				{
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			case 1032:
				if("SUCCESS".equals(examchoose_result))
				{
					examchoose_resultmaplist = examchoose_resultmaplist_fetched;
					InitExamChooseListAdapter();
					UpdateCurrentExam(m_currentexamnumber);
				}
				else if(examchoose_message != null)
				{
					Toast.makeText(m_context, examchoose_message, Toast.LENGTH_SHORT).show();
				}
				
				if(m_context.m_dataloaddialog.isShowing())
				{
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			case 1033:
				if("SUCCESS".equals(examresult_result))
				{
					// Hands the result map to the success screen through its static field before
					// navigating, and finishing removes this quiz from the back stack.
					com.garvevo.homepage.healthtest.anorectal.success.InitActivity.m_result = examresult_resultmap;
					m_context.go(AnorectalTestSuccessActivity.class);
					m_context.finish();
				}
				else if(examresult_message != null)
				{
					Toast.makeText(m_context, examresult_message, Toast.LENGTH_SHORT).show();
				}

				if(m_context.m_dataloaddialog.isShowing())
				{
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			default:
				break;
				
			}
		}
	};
	
	private void InitData()//初始化
	{
		m_examchooselist = (ListView)m_context.findViewById(R.id.anorectaltest_examchooselist);
		m_examcontent = (TextView) m_context.findViewById(R.id.anorectaltest_examcontent);
		m_examnumber = (TextView) m_context.findViewById(R.id.anorectaltest_examnumber);
		m_examprogressbar = (ProgressBar) m_context.findViewById(R.id.anorectaltest_examprogressbar);
		m_examtitlebackdate = new JSONArray();
		m_examchoosebackdate = new JSONArray();
		m_resultrecord = new JSONArray();
		m_resultid = new ArrayList<String>();
		m_resultscore = new ArrayList<Integer>();
		ecladapter = new ExamChooseListAdapter(m_context,m_examchooselist);
		
		// The dialog shown here is closed by the 1031 or 1032 case, depending on whether the
		// question list arrives.
		m_context.m_dataloaddialog.show();
		new Thread(){
			@Override	
			public void run()
			{
				UpdateExamTitleList();
				handler.sendEmptyMessage(1031);
		 	}
		}.start();
	}
	
	private void InitListener()//初始化监听事件
	{
		// Back and previous buttons forward their clicks to the activity's own onClick.
		SetOnClickListener(R.id.anorectaltest_back);
		SetOnClickListener(R.id.anorectaltest_last);
		
		m_examchooselist.setOnItemClickListener(m_context);
	}
	
	private void InitAdapter()
	{

	}

	//接口：试题主题列表
	public void UpdateExamTitleList()
	{
		// Requests questions of type "zcjlzc" sorted ascending by SELFCHECK_NUMBER, so index 0 of
		// RESULT_MAP_LIST is the first question shown.
		HashMap<String, Object> parmMap = new HashMap<String, Object>();
		parmMap.put("method", "getSelfCheckQuestionByCondition");
		parmMap.put("channel", "selfCheckService");
		parmMap.put("SELFCHECK_TYPE_CODE", "zcjlzc");
		parmMap.put("ORDER_BY_MENU", "SELFCHECK_NUMBER");
		parmMap.put("ORDER_BY_DESC", "ASC");
		// Blocking network call; it runs only on the worker thread started in InitData.
		Map<String, Object> resultMap = RegAction.callMethod(parmMap);
		// If the call returns null, examtitle_result keeps its earlier value, which is null on the
		// first load, so the 1031 case treats it as failure.
		if(resultMap!=null)
		{
			JSONObject json; 
		    String str = (String) resultMap.get("json");
		    CommonMethod.SystemOutLog("ExamTitlejson", str);
		    
		    try
			{
				json = new JSONObject(str);
			    
			    examtitle_result = (String) json.opt("RESULT");
			    CommonMethod.SystemOutLog("examtitle_result", examtitle_result);
			    if(examtitle_result.equals("SUCCESS"))
			    {
					// RESULT_COUNT becomes the denominator of the counter text and the progress
					// bar's maximum.
					examtitle_resultcount = (Integer) json.opt("RESULT_COUNT");
					CommonMethod.SystemOutLog("examtitle_resultcount", examtitle_resultcount);
					
					examtitle_resultmaplist = json.optJSONArray("RESULT_MAP_LIST");
					CommonMethod.SystemOutLog("examtitle_resultmaplist", examtitle_resultmaplist);
			    } 
			    else
			    {
			    	examtitle_message = (String) json.opt("MESSAGE");
			    	CommonMethod.SystemOutLog("examtitle_message", examtitle_message);
			    }
			    
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	//接口：试题主题的选项列表
	public void UpdateExamChoose(String qusetionid)
	{
		HashMap<String, Object> parmMap = new HashMap<String, Object>();
		parmMap.put("method", "getSelfCheckItemByCondition");
		parmMap.put("channel", "selfCheckService");
		parmMap.put("SELFCHECK_QUESTION_ID", qusetionid);
		parmMap.put("SELFCHECK_TYPE_CODE", "zcjlzc");
		parmMap.put("ORDER_BY_MENU", "ORDER_BY_NUMBER");
		// Choices are sorted descending by ORDER_BY_NUMBER, unlike the ascending question order.
		parmMap.put("ORDER_BY_DESC", "DESC");
		// Cleared before each request so that a failed or null call cannot leave a SUCCESS from an
		// earlier question in place.
		examchoose_result = null;
		Map<String, Object> resultMap = RegAction.callMethod(parmMap);
		if(resultMap!=null)
		{
			JSONObject json; 
		    String str = (String) resultMap.get("json");
		    CommonMethod.SystemOutLog("ExamChoosejson", str);
		    
		    try
			{
				json = new JSONObject(str);
			    
			    examchoose_result = (String) json.opt("RESULT");
			    CommonMethod.SystemOutLog("examchoose_result", examchoose_result);
			    if(examchoose_result.equals("SUCCESS"))
			    {
			    	examchoose_resultcount = (Integer) json.opt("RESULT_COUNT");
					CommonMethod.SystemOutLog("examchoose_resultcount", examchoose_resultcount);
					
					examchoose_resultmaplist_fetched = json.optJSONArray("RESULT_MAP_LIST");
					CommonMethod.SystemOutLog("examchoose_resultmaplist", examchoose_resultmaplist_fetched);
			    } 
			    else
			    {
			    	examchoose_message = (String) json.opt("MESSAGE");
			    	CommonMethod.SystemOutLog("examchoose_message", examchoose_message);
			    }
				
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	//更新考试题目内容
	public void UpdateExamTitle(int titlenumber)
	{
		// titlenumber is a zero-based index into the fetched question list.
		JSONObject examtitle = (JSONObject) examtitle_resultmaplist.opt(titlenumber);
		m_examcontent.setText((String) examtitle.opt("SELFCHECK_CONTENT"));
	}
	
	//更新当前题号与进度
	private void UpdateCurrentExam(int currentnumber)
	{
		// Indexes 0 and 1 both display the first position: 0 shows "(1/N)" with progress 1, 1
		// shows "(1/N)" with progress 1, and 2 shows "(2/N)". The previous button is hidden for 0
		// and 1 and shown from 2 onward.
		if(currentnumber==0)
		{
			m_examnumber.setText("("+(currentnumber+1)+"/"+examtitle_resultcount+")");
			m_examprogressbar.setProgress(currentnumber+1);
			// setMax is called after setProgress, so ProgressBar clamps the progress to the old
			// maximum at that moment; from the second update on, the maximum already equals the
			// question count.
			m_examprogressbar.setMax(examtitle_resultcount);
			m_context.LayoutShowOrHide(R.id.anorectaltest_last, false);
		}
		else if(currentnumber==1)
		{
			m_examnumber.setText("("+(currentnumber)+"/"+examtitle_resultcount+")");
			m_examprogressbar.setProgress(currentnumber);
			m_examprogressbar.setMax(examtitle_resultcount);
			m_context.LayoutShowOrHide(R.id.anorectaltest_last, false);
		}
		else
		{
			m_examnumber.setText("("+(currentnumber)+"/"+examtitle_resultcount+")");
			m_examprogressbar.setProgress(currentnumber);
			m_examprogressbar.setMax(examtitle_resultcount);
			m_context.LayoutShowOrHide(R.id.anorectaltest_last, true);
		}
	}
    
    //接口：更新考试结果
	public void UpdateExamResult(String resultid,String itemid)
	{	
		CommonMethod.SystemOutLog("--------UpdateExamResult--------", null);
		HashMap<String, Object> parmMap = new HashMap<String, Object>();
		parmMap.put("method", "getSelfCheckResultByUserSelfCheck");
		parmMap.put("channel", "selfCheckService");
		parmMap.put("USER_ID", ApplicationConfig.loginUser.getUserId());
		parmMap.put("SELFCHECK_TYPE_CODE", "zcjlzc");	
		parmMap.put("SELFCHECK_RESULT_ID", resultid);
		parmMap.put("SELFCHECK_ITEM_ID", itemid);
		// The score is taken from m_resultscore at the moment of sending, so every answer must be
		// recorded before this call.
		parmMap.put("RESULT_SCORE", getScore());
		// The answer record is sent as its JSON text and read through the activity's
		// m_initactivity reference.
		parmMap.put("SELFCHECK_RESULT_RECORD", m_context.m_initactivity.m_resultrecord.toString());
		CommonMethod.SystemOutLog("resultrecord", m_context.m_initactivity.m_resultrecord.toString());
		
		Map<String, Object> resultMap = RegAction.callMethod(parmMap);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap!=null)
		{
			JSONObject json; 
		    String str = (String) resultMap.get("json");
		    CommonMethod.SystemOutLog("ExamResultjson", str);
		    
		    try
			{
				json = new JSONObject(str);
			    
			    examresult_result = (String) json.opt("RESULT");
			    CommonMethod.SystemOutLog("examresulthasid_result", examresult_result);
			    if(examresult_result.equals("SUCCESS"))
			    {
			    	examresult_resultmap = json.optJSONObject("RESULT_MAP");
					CommonMethod.SystemOutLog("examresulthasid_resultmap", examresult_resultmap);
			    } 
			    else
			    {
			    	examresult_message = (String) json.opt("MESSAGE");
			    	CommonMethod.SystemOutLog("examresulthasid_message", examresult_message);
			    }
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	//获取考试分数
	private BigDecimal getScore()
	{
		// Sums the recorded choice scores and multiplies by 10; for example scores 1, 2 and 3 give
		// 6, and the method returns 60. An empty list gives 0.
		int total = 0;
		for(int i = 0;i < m_resultscore.size();i++)
		{
			total = total + m_resultscore.get(i);
		}
		CommonMethod.SystemOutLog("total", total);
		BigDecimal lastscore = new BigDecimal(total*10);
		CommonMethod.SystemOutLog("lastscore", lastscore);
		return lastscore; 
	}
	
	//备份试题主题列表并打印
	public void SaveToBackList()
	{
		CommonMethod.SystemOutLog("------保存自测题------", null);
		// Holds a reference to the same JSONArray, not a copy, so later changes to the question
		// list also appear here.
		m_examtitlebackdate =  examtitle_resultmaplist;
		CommonMethod.SystemOutLog("----------------print----------------", null);
		// Logs each question entry; get only throws JSONException for an out-of-range index, which
		// this loop never reaches.
		for(int i=0;i<m_examtitlebackdate.length();i++)
		{
			try {
				CommonMethod.SystemOutLog("backdate["+i+"]", m_examtitlebackdate.get(i));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	private void InitExamChooseListAdapter()
	{
		// Single choice mode allows only one option of the current question to be checked at a
		// time.
		m_examchooselist.setAdapter(ecladapter);
		m_examchooselist.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}
	
	private void SetOnClickListener(int id)
	{
		View view=m_context.findViewById(id);
		// Views that are missing from the layout or not clickable get no listener, so the call
		// does nothing for them.
		if(view!=null&&view.isClickable())
		{
			view.setOnClickListener(m_context);
		}
	}
}
