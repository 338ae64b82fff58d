/*
 * Drives a self-check question screen for ItchTestActivity. The constructor looks up the screen's
 * views, then a worker thread loads the ordered question list from the selfCheckService web
 * channel and posts message 1049 to the handler. On the handler's thread, 1049 shows the current
 * question and starts a second worker that loads that question's answer choices and posts 1050.
 * Message 1050 installs the choice list adapter and updates the counter and progress bar. Message
 * 1051 reads the outcome stored by UpdateExamResult and hands it to the success screen. The
 * network methods store their outcome in public fields, which the handler reads after the worker
 * posts its code.
 */
package com.garvevo.homepage.healthtest.itch;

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
import com.garvevo.homepage.healthtest.pain.success.PainSuccessActivity;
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

public class InitActivity {
	public ItchTestActivity m_context = null;
	
	public JSONArray m_examtitlebackdate = null;
	
	public JSONArray m_examchoosebackdate = null;
	
	public ListView m_examchooselist = null;
	public TextView m_examcontent = null;
	public TextView m_examnumber = null;
	public ProgressBar m_examprogressbar = null;
	
	public JSONArray m_resultrecord = null;
	
	/**
	 * Kept alongside m_resultrecord; getScore sums the integers in m_resultscore.
	 */
	public List<String> m_resultid = null;
	public List<Integer> m_resultscore = null;
	
	/**
	 * Index into examtitle_resultmaplist of the question on screen, used both to pick the question
	 * text and to look up its choices.
	 */
	public int m_currentexamnumber = 0;
	
	public String examtitle_result = null;
	public String examtitle_message = null;
	public int examtitle_resultcount = 0;
	public JSONArray examtitle_resultmaplist = null;
	
	public String examchoose_result = null;
	public String examchoose_message = null;
	public int examchoose_resultcount = 0;
	public JSONArray examchoose_resultmaplist = null;
	/**
	 * Written by the worker thread in UpdateExamChoose and copied into examchoose_resultmaplist
	 * only in handler case 1050, so the list field changes only on the handler's thread.
	 */
	public JSONArray examchoose_resultmaplist_fetched = null;
	
	public ExamChooseListAdapter ecladapter = null;
	
	public String examresult_result = null;
	public String examresult_message = null;
	public JSONObject examresult_resultmap = null;
	
	/**
	 * InitData must run before InitListener, because it finds the list view that receives the item
	 * click listener. The handler field is initialized before this body runs, so the worker
	 * started in InitData can post to it.
	 */
	public InitActivity(ItchTestActivity context)
	{
		m_context = context;
		
		InitData();
		InitListener();
		InitAdapter();
	}
	
	private void InitData()
	{
		m_examchooselist = (ListView) m_context.findViewById(R.id.itchtest_examchooselist);
		m_examcontent = (TextView) m_context.findViewById(R.id.itchtest_examcontent);
		m_examnumber = (TextView) m_context.findViewById(R.id.itchtest_examnumber);
		m_examprogressbar = (ProgressBar) m_context.findViewById(R.id.itchtest_examprogressbar);
		
		m_examtitlebackdate = new JSONArray();
		m_examchoosebackdate = new JSONArray();
		
		m_resultrecord = new JSONArray();
		
		m_resultid = new ArrayList<String>();
		m_resultscore = new ArrayList<Integer>();
		
		ecladapter = new ExamChooseListAdapter(m_context,m_examchooselist);
		
		
		// The loading dialog stays up across both fetches: case 1049 dismisses it only on failure,
		// and otherwise case 1050 dismisses it.
		m_context.m_dataloaddialog.show();
		new Thread()
		{
			public void run()
			{
				UpdateExamTitleList();
				handler.sendEmptyMessage(1049);
			}
		}.start();
	}
	
	private void InitListener()
	{
		SetOnClickListener(R.id.itchtest_back);
		SetOnClickListener(R.id.itchtest_last);
		
		m_examchooselist.setOnItemClickListener(m_context);
	}
	
	private void InitAdapter()
	{
		
	}
	
	/**
	 * Runs on a worker thread and fills examtitle_result plus either the count and list or the
	 * message. When callMethod returns null nothing changes, so on first load the result stays
	 * null and case 1049 shows no question.
	 */
	public void UpdateExamTitleList()
	{
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "getSelfCheckQuestionByCondition");
		param.put("channel", "selfCheckService");
		param.put("SELFCHECK_TYPE_CODE", "syzc");
		param.put("ORDER_BY_MENU", "SELFCHECK_NUMBER");
		param.put("ORDER_BY_DESC", "ASC");
		
		Map<String, Object> resultMap = RegAction.callMethod(param);
		
		if (resultMap == null) {
			return;
		}
		
		String json = (String) resultMap.get("json");
		CommonMethod.SystemOutLog("ExamTitlejson", json);
		
		try {
			JSONObject jsonObject = new JSONObject(json);
			examtitle_result = (String) jsonObject.opt("RESULT");
			CommonMethod.SystemOutLog("examtitle_result", examtitle_result);
			
			if (examtitle_result.equals("SUCCESS"))
			{
				examtitle_resultcount = (Integer)jsonObject.opt("RESULT_COUNT");
				CommonMethod.SystemOutLog("examtitle_resultcount", examtitle_resultcount);
				
				examtitle_resultmaplist  = jsonObject.optJSONArray("RESULT_MAP_LIST");
				CommonMethod.SystemOutLog("examtitle_resultmaplist", examtitle_resultmaplist);
			}
			else
			{
				examtitle_message = (String) jsonObject.opt("MESSAGE");
				CommonMethod.SystemOutLog("examtitle_message", examtitle_message);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same request shape as UpdateExamTitleList, but filtered by question id and ordered by
	 * ORDER_BY_NUMBER descending. examchoose_result is cleared first, so a null response makes
	 * case 1050 skip the choice list rather than reuse an earlier SUCCESS.
	 */
	public void UpdateExamChoose(String qusetionid)
	{
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "getSelfCheckItemByCondition");
		param.put("channel", "selfCheckService");
		param.put("SELFCHECK_QUESTION_ID",qusetionid);
		param.put("SELFCHECK_TYPE_CODE", "syzc");
		param.put("ORDER_BY_MENU", "ORDER_BY_NUMBER");
		param.put("ORDER_BY_DESC", "DESC");
		
		examchoose_result = null;
		Map<String, Object> resultMap = RegAction.callMethod(param);
		
		if (resultMap == null) {
			return;
		}
		
		String json = (String) resultMap.get("json");
		CommonMethod.SystemOutLog("ExamChoosejson", json);
		
		try {
			JSONObject jsonObject = new JSONObject(json);
			examchoose_result = (String) jsonObject.opt("RESULT");
			CommonMethod.SystemOutLog("examchoose_result", examchoose_result);
			
			if (examchoose_result.equals("SUCCESS"))
			{
				examchoose_resultcount = (Integer)jsonObject.opt("RESULT_COUNT");
				CommonMethod.SystemOutLog("examchoose_resultcount", examchoose_resultcount);
				
				examchoose_resultmaplist_fetched  = jsonObject.optJSONArray("RESULT_MAP_LIST");
				CommonMethod.SystemOutLog("examchoose_resultmaplist", examchoose_resultmaplist_fetched);
			}
			else
			{
				examchoose_message = (String) jsonObject.opt("MESSAGE");
				CommonMethod.SystemOutLog("examchoose_message", examchoose_message);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Shows the SELFCHECK_CONTENT text of the question at the given index of the fetched list.
	 */
	public void UpdateExamTitle(int titlenumber)
	{
		JSONObject examtitle = null;
		examtitle = (JSONObject) examtitle_resultmaplist.opt(titlenumber);
		m_examcontent.setText((String)examtitle.opt("SELFCHECK_CONTENT"));
	}
	
	/**
	 * The counter and progress bar differ by case. With 10 questions, index 0 shows (1/10) with
	 * progress 1, index 1 also shows (1/10) with progress 1, and index 3 shows (3/10) with
	 * progress 3. The itchtest_last control is hidden for indexes 0 and 1 and shown from 2 on.
	 */
	private void UpdateCurrentExam(int currentnumber)
	{
		if(currentnumber == 0)
		{
			m_examnumber.setText("("+(currentnumber+1)+"/"+examtitle_resultcount+")");
			m_examprogressbar.setProgress(currentnumber+1);
			m_examprogressbar.setMax(examtitle_resultcount);
			
			m_context.LayoutShowOrHide(R.id.itchtest_last, false);
		}
		else if(currentnumber == 1)
		{
			m_examnumber.setText("("+(currentnumber)+"/"+examtitle_resultcount+")");
			m_examprogressbar.setProgress(currentnumber);
			m_examprogressbar.setMax(examtitle_resultcount);
			
			m_context.LayoutShowOrHide(R.id.itchtest_last, false);
		}
		else
		{
			m_examnumber.setText("("+(currentnumber)+"/"+examtitle_resultcount+")");
			m_examprogressbar.setProgress(currentnumber);
			m_examprogressbar.setMax(examtitle_resultcount);
			
			m_context.LayoutShowOrHide(R.id.itchtest_last, true);
		}
	}
	
	/**
	 * Requests the test outcome by sending the logged-in user's id, the chosen result and item
	 * ids, and m_resultrecord serialized as a JSON string. It fills examresult_result and either
	 * examresult_resultmap or examresult_message for case 1051; a null response leaves those
	 * fields unchanged.
	 */
	public void UpdateExamResult(String resultid,String itemid)
	{
		CommonMethod.SystemOutLog("--------UpdateExamResult--------", null);
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "getSelfCheckResultByUserSelfCheck");
		param.put("channel", "selfCheckService");
		param.put("USER_ID",ApplicationConfig.loginUser.getUserId());
		param.put("SELFCHECK_TYPE_CODE", "syzc");
		param.put("SELFCHECK_RESULT_ID", resultid);
		param.put("SELFCHECK_ITEM_ID", itemid);
		param.put("SELFCHECK_RESULT_RECORD",m_context.m_initactivity.m_resultrecord.toString());
		CommonMethod.SystemOutLog("resultrecord", m_context.m_initactivity.m_resultrecord.toString());
		Map<String, Object> resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap == null) {
			return;
		}
		String json = (String) resultMap.get("json");
		CommonMethod.SystemOutLog("ExamResultjson", json);
		try {
			JSONObject jsonObject = new JSONObject(json);
			examresult_result = (String) jsonObject.opt("RESULT");
			CommonMethod.SystemOutLog("examresulthasid_result", examresult_result);
			
			if (examresult_result.equals("SUCCESS"))
			{
				examresult_resultmap = jsonObject.optJSONObject("RESULT_MAP");
				CommonMethod.SystemOutLog("examresulthasid_resultmap", examresult_resultmap);
			}
			else
			{
				examresult_message = (String) jsonObject.opt("MESSAGE");
				CommonMethod.SystemOutLog("examresulthasid_message", examresult_message);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Built with the no-argument constructor, so messages run on the Looper of the thread that
	 * creates this object. The workers only post message codes, and the handler reads the fields
	 * they filled.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler= new Handler(){
		public void handleMessage(final android.os.Message msg) {
			switch (msg.what) {
			// After the question list loads, a success keeps the list, shows the current question
			// and fetches its choices on another worker, with the dialog left open for that fetch.
			case 1049:
				if("SUCCESS".equals(examtitle_result))
				{
					SaveToBackList();
					UpdateExamTitle(m_currentexamnumber);
					m_context.m_dataloaddialog.show();
					new Thread()
					{
						public void run() {
							JSONObject examtitle = null;
							examtitle = (JSONObject) examtitle_resultmaplist.opt(m_currentexamnumber);
							UpdateExamChoose((String)examtitle.opt("SELFCHECK_QUESTION_ID"));
							handler.sendEmptyMessage(1050);
						}
					}.start();
				}
				else if(examtitle_message != null)
				{
					Toast.makeText(m_context, examtitle_message, Toast.LENGTH_SHORT).show();
				}
				// Closes the dialog only on failure, since on success it must stay up to cover the
				// choice fetch until case 1050.
				if(!"SUCCESS".equals(examtitle_result) && m_context.m_dataloaddialog.isShowing())
				{
					m_context.m_dataloaddialog.dismiss();
				}
				break;
				
			// Publishes the fetched choices, reattaches the adapter and updates the counter; the
			// dialog closes whether or not the fetch succeeded.
			case 1050:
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
			// Passes the result map through a static field of the success screen's InitActivity,
			// assigned before PainSuccessActivity is started and this screen is finished.
			case 1051:
				if("SUCCESS".equals(examresult_result))
				{
					com.garvevo.homepage.healthtest.pain.success.InitActivity.m_result = examresult_resultmap;
					m_context.go(PainSuccessActivity.class);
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
	
	/**
	 * Points m_examtitlebackdate at the same JSONArray as examtitle_resultmaplist, without copying
	 * it, and logs every element.
	 */
	public void SaveToBackList()
	{
		CommonMethod.SystemOutLog("------保存自测题------", null);
		m_examtitlebackdate = examtitle_resultmaplist;
		CommonMethod.SystemOutLog("----------------print----------------", null);
		for(int i=0;i<m_examtitlebackdate.length();i++)
		{
			try {
				CommonMethod.SystemOutLog("backdate["+i+"]", m_examtitlebackdate.get(i));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Reattaches the adapter each time choices load and allows one selected row at a time.
	 */
	private void InitExamChooseListAdapter() {
		m_examchooselist.setAdapter(ecladapter);
		/*如果要求一个，则为SINGLE_CHOICE；多个则为MULTIPLE_CHOICE*/
		m_examchooselist.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}
	
	/**
	 * Skips any id whose view is absent or not clickable, so no listener is attached to it.
	 */
	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);
		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
	
	/**
	 * Sums m_resultscore and multiplies the total by ten: scores 1, 2 and 3 give a total of 6 and
	 * a result of 60, and an empty list gives 0.
	 */
	private BigDecimal getScore()
	{
		int total = 0;
		for(int i=0;i<m_resultscore.size();i++)
		{
			total+=m_resultscore.get(i);
		}
		CommonMethod.SystemOutLog("total", total);
		BigDecimal lastscore = new BigDecimal(total*10);
		CommonMethod.SystemOutLog("lastscore", lastscore);
		return lastscore;
	}
}
