/*
 * Drives the self-check questionnaire shown by PilesTestActivity. It fetches the ordered question
 * list from selfCheckService on a worker thread, then fetches the choices for the current question
 * on a second worker thread. Each worker stores the parsed RESULT, MESSAGE and payload in the
 * public fields below and then posts 1002 or 1003 to handler, which does every view update on the
 * thread that built this object. On 1004, the result map that UpdateExamResult stored is handed to
 * the success screen, which is then opened. RegAction.callMethod returns synchronously, which is
 * why the fetchers started here run on new threads.
 */
package com.garvevo.homepage.healthtest.pilestest;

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
import com.garvevo.homepage.healthtest.pilestest.success.PilesSuccessActivity;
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

	/**
	 * Owning activity, used for view lookup, as the click and item-click listener, for the loading
	 * dialog and for navigation.
	 */
	public PilesTestActivity m_context = null;
	public JSONArray	m_examtitlebackdate = null;
	public JSONArray	m_examchoosebackdate = null; 
	public ListView 	m_examchooselist = null;
	public TextView 	m_examcontent = null;
	public TextView 	m_examnumber = null;
	public ProgressBar 	m_examprogressbar = null;
	/**
	 * UpdateExamResult serializes this whole array into SELFCHECK_RESULT_RECORD.
	 */
	public JSONArray	m_resultrecord = null;
	public List<String>	m_resultid = null;
	/**
	 * getScore sums these values.
	 */
	public List<Integer> m_resultscore = null;
	/**
	 * Zero-based index of the question on screen; it indexes examtitle_resultmaplist and drives
	 * UpdateCurrentExam.
	 */
	public int			m_currentexamnumber = 0;
	
	//ExamTitle内容
	public String		examtitle_result = null;
	public String		examtitle_message = null;
	/**
	 * RESULT_COUNT from the service, used as the counter's denominator and as the progress bar's
	 * maximum.
	 */
	public int			examtitle_resultcount = 0;
	public JSONArray	examtitle_resultmaplist = null;
	//ExamChoose内容
	public String		examchoose_result = null;
	public String		examchoose_message = null;
	public int			examchoose_resultcount = 0;
	public JSONArray	examchoose_resultmaplist = null;
	/**
	 * Written by the worker thread and copied into examchoose_resultmaplist only in handler case
	 * 1003.
	 */
	public JSONArray	examchoose_resultmaplist_fetched = null;
	//ExamChooseAdapter
	public ExamChooseListAdapter ecladapter = null;
	//ExamHasId内容
	public String		examresult_result = null;
	public String		examresult_message = null;
	public JSONObject	examresult_resultmap = null;
	
	/**
	 * InitData must run first, because InitListener uses m_examchooselist, which InitData assigns.
	 */
	public InitActivity (PilesTestActivity context){
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}
	
	private void InitData(){
		m_examchooselist = (ListView) m_context.findViewById(R.id.pilestest_examchooselist);
		m_examcontent = (TextView) m_context.findViewById(R.id.pilestest_examcontent);
		m_examnumber = (TextView) m_context.findViewById(R.id.pilestest_examnumber);
		m_examprogressbar = (ProgressBar) m_context.findViewById(R.id.pilestest_examprogressbar);
		
		m_examtitlebackdate = new JSONArray();
		m_examchoosebackdate = new JSONArray();
		m_resultrecord = new JSONArray();
		m_resultid = new ArrayList<String>();
		m_resultscore = new ArrayList<Integer>();
		
		ecladapter = new ExamChooseListAdapter(m_context, m_examchooselist);
		
		// The 1002 case dismisses this dialog on failure; on success the 1003 case dismisses it.
		m_context.m_dataloaddialog.show();
		// The handler field initializer runs before the constructor body, so handler is already
		// non-null when this thread posts to it.
		new Thread(){
			public void run(){
				UpdateExamTitleList();
				handler.sendEmptyMessage(1002);
			}
		}.start();
	}
	
	private void InitListener(){
		SetOnClickListener(R.id.pilestest_back);
		SetOnClickListener(R.id.pilestest_last);
		m_examchooselist.setOnItemClickListener(m_context);
	}
	
	private void InitAdapter(){
		
	}
	
	public void UpdateExamTitleList()
	{
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "getSelfCheckQuestionByCondition"); 
		param.put("channel", "selfCheckService");
		param.put("SELFCHECK_TYPE_CODE", "zclxzc");
		param.put("ORDER_BY_MENU", "SELFCHECK_NUMBER");
		param.put("ORDER_BY_DESC", "ASC");
		Map<String, Object> resultMap = RegAction.callMethod(param);
		// A null map leaves examtitle_* unchanged, so examtitle_result stays null and case 1002
		// only dismisses the dialog.
		if (resultMap != null) {
			String json =  (String) resultMap.get("json");
			CommonMethod.SystemOutLog("ExamTitlejson", json);
			try{
				JSONObject jsonObject=new JSONObject(json);
				examtitle_result = (String) jsonObject.opt("RESULT");
				CommonMethod.SystemOutLog("examtitle_result", examtitle_result);
				// On failure the MESSAGE is kept so case 1002 can show it as a toast.
				if (examtitle_result.equals("SUCCESS")) {
					examtitle_resultcount = (Integer) jsonObject.opt("RESULT_COUNT");
					CommonMethod.SystemOutLog("examtitle_resultcount", examtitle_resultcount);
					examtitle_resultmaplist = jsonObject.optJSONArray("RESULT_MAP_LIST");
					CommonMethod.SystemOutLog("examtitle_resultmaplist", examtitle_resultmaplist);
				} else {
					examtitle_message = (String) jsonObject.opt("MESSAGE");
					CommonMethod.SystemOutLog("examtitle_message", examtitle_message);
				}
			} catch(JSONException e){
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * The same contract as UpdateExamTitleList, except that examchoose_result is cleared before the
	 * call. It fills examchoose_* for one question id.
	 * Choices come back ordered by ORDER_BY_NUMBER, descending.
	 */
	public void UpdateExamChoose(String qusetionid)
	{
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "getSelfCheckItemByCondition"); 
		param.put("channel", "selfCheckService");
		param.put("SELFCHECK_QUESTION_ID", qusetionid);
		param.put("SELFCHECK_TYPE_CODE", "zclxzc");
		param.put("ORDER_BY_MENU", "ORDER_BY_NUMBER");
		param.put("ORDER_BY_DESC", "DESC");
		examchoose_result = null;
		Map<String, Object> resultMap = RegAction.callMethod(param);
		if (resultMap != null) {
			String json =  (String) resultMap.get("json");
			CommonMethod.SystemOutLog("ExamChoosejson", json);
			try{
				JSONObject jsonObject=new JSONObject(json);
				examchoose_result = (String) jsonObject.opt("RESULT");
				CommonMethod.SystemOutLog("examchoose_result", examchoose_result);
				if (examchoose_result.equals("SUCCESS")) {
					examchoose_resultcount = (Integer) jsonObject.opt("RESULT_COUNT");
					CommonMethod.SystemOutLog("examchoose_resultcount", examchoose_resultcount);
					// The fetched list goes to a staging field, so the list used on screen changes
					// only on the handler's thread.
					examchoose_resultmaplist_fetched = jsonObject.optJSONArray("RESULT_MAP_LIST");
					CommonMethod.SystemOutLog("examchoose_resultmaplist", examchoose_resultmaplist_fetched);
				} else {
					examchoose_message = (String) jsonObject.opt("MESSAGE");
					CommonMethod.SystemOutLog("examchoose_message", examchoose_message);
				}
			} catch(JSONException e){
				e.printStackTrace();
			}
		}
	}
	
	public void UpdateExamTitle(int titlenumber)
	{
		// opt returns null when titlenumber is outside the list.
		JSONObject examtitle = (JSONObject) examtitle_resultmaplist.opt(titlenumber);
		m_examcontent.setText((String) examtitle.opt("SELFCHECK_CONTENT"));
	}
	
	private void UpdateCurrentExam(int currentnumber)
	{
		// Indexes 0 and 1 both display "(1/N)" with progress 1 and the "last" control hidden. With
		// N=10, index 4 displays "(4/10)" with progress 4 and shows "last".
		if (currentnumber == 0) {
			m_examnumber.setText("("+(currentnumber+1)+"/"+examtitle_resultcount+")");
			m_examprogressbar.setProgress(currentnumber+1);
			m_examprogressbar.setMax(examtitle_resultcount);
			m_context.LayoutShowOrHide(R.id.pilestest_last, false);
		} else if (currentnumber == 1) {
			m_examnumber.setText("("+(currentnumber)+"/"+examtitle_resultcount+")");
			m_examprogressbar.setProgress(currentnumber);
			m_examprogressbar.setMax(examtitle_resultcount);
			m_context.LayoutShowOrHide(R.id.pilestest_last, false);
		} else {
			m_examnumber.setText("("+(currentnumber)+"/"+examtitle_resultcount+")");
			m_examprogressbar.setProgress(currentnumber);
			m_examprogressbar.setMax(examtitle_resultcount);
			m_context.LayoutShowOrHide(R.id.pilestest_last, true);
		}
	}
	
	public void UpdateExamResult(String resultid, String itemid)
	{
		CommonMethod.SystemOutLog("--------UpdateExamResult--------", null);
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "getSelfCheckResultByUserSelfCheck"); 
		param.put("channel", "selfCheckService");
		// ApplicationConfig.loginUser must already be set, or getUserId cannot be called.
		param.put("USER_ID", ApplicationConfig.loginUser.getUserId());
		param.put("SELFCHECK_TYPE_CODE", "zclxzc");
		param.put("SELFCHECK_RESULT_ID", resultid);
		param.put("SELFCHECK_ITEM_ID", itemid);
		param.put("SELFCHECK_RESULT_RECORD", m_context.m_initactivity.m_resultrecord.toString());
		CommonMethod.SystemOutLog("resultrecord", m_context.m_initactivity.m_resultrecord.toString());
		Map<String, Object> resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			String json =  (String) resultMap.get("json");
			CommonMethod.SystemOutLog("ExamResultjson", json);
			try{
				JSONObject jsonObject=new JSONObject(json);
				examresult_result = (String) jsonObject.opt("RESULT");
				CommonMethod.SystemOutLog("examresulthasid_result", examresult_result);
				if (examresult_result.equals("SUCCESS")) {
					// optJSONObject gives null when RESULT_MAP is absent or not an object, and
					// case 1004 would then pass that null on.
					examresult_resultmap = jsonObject.optJSONObject("RESULT_MAP");
					CommonMethod.SystemOutLog("examresulthasid_resultmap", examresult_resultmap);
				} else {
					examresult_message = (String) jsonObject.opt("MESSAGE");
					CommonMethod.SystemOutLog("examresulthasid_message", examresult_message);
				}
			} catch(JSONException e){
				e.printStackTrace();
			}
			
		}
	}
	
	private BigDecimal getScore(){
		int total = 0;
		// Adds every recorded score. An empty list gives 0.
		for(int i=0; i<m_resultscore.size(); i++){
			total += m_resultscore.get(i);
		}
		CommonMethod.SystemOutLog("total", total);
		// Scales the sum by ten: scores 2, 3 and 1 give 6, returned as 60.
		BigDecimal lastscore = new BigDecimal(total*10);
		CommonMethod.SystemOutLog("lastscore", lastscore);
		return lastscore;
	}
	
	public void SaveToBackList(){
		CommonMethod.SystemOutLog("------保存自测题------", null);
		// Assigns the reference, not a copy, so both fields now share one JSONArray and the array
		// created in InitData is dropped.
		m_examtitlebackdate = examtitle_resultmaplist;
		CommonMethod.SystemOutLog("----------------print----------------", null);
		for (int i = 0; i < m_examtitlebackdate.length(); i++) {
			try {
				CommonMethod.SystemOutLog("backdate["+i+"]", m_examtitlebackdate.get(i));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	private void InitExamChooseListAdapter(){
		m_examchooselist.setAdapter(ecladapter);
		m_examchooselist.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}
	
	private void SetOnClickListener(int id){
		View view = m_context.findViewById(id);
		// A view that is missing or not clickable is silently left without a listener.
		if (view!=null&&view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
	
	// 1002: question list loaded, 1003: choices loaded, 1004: result loaded
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler(){
		// The no-argument Handler binds to the looper of the thread that constructs this object,
		// so these cases run there.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1002:
				// Comparing from the constant side covers a null left by a failed or missing
				// fetch.
				if ("SUCCESS".equals(examtitle_result)) {
					SaveToBackList();
					UpdateExamTitle(m_currentexamnumber);
					// Keeps the dialog up across the choice fetch; case 1003 dismisses it.
					m_context.m_dataloaddialog.show();
					new Thread(){
						public void run(){
							// m_currentexamnumber is read when this thread runs, not when it is
							// created.
							JSONObject examtitle = (JSONObject) examtitle_resultmaplist.opt(m_currentexamnumber);
							UpdateExamChoose((String) examtitle.opt("SELFCHECK_QUESTION_ID"));
							handler.sendEmptyMessage(1003);
						}
					}.start();
				} else if (examtitle_message != null) {
					Toast.makeText(m_context, examtitle_message, Toast.LENGTH_SHORT).show();
				}
				// On success the dialog is left showing for the pending 1003 message.
				if (!"SUCCESS".equals(examtitle_result) && m_context.m_dataloaddialog.isShowing()){
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			case 1003:
				if ("SUCCESS".equals(examchoose_result)) {
					// Publishes the staged choices before the adapter is attached, so the list
					// sees the new data.
					examchoose_resultmaplist = examchoose_resultmaplist_fetched;
					InitExamChooseListAdapter();
					UpdateCurrentExam(m_currentexamnumber);
				} else if (examchoose_message != null) {
					Toast.makeText(m_context, examchoose_message, Toast.LENGTH_SHORT).show();
				}
				if (m_context.m_dataloaddialog.isShowing()){
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			case 1004:
				if ("SUCCESS".equals(examresult_result)) {
					// The result travels through a static field of the success screen's
					// InitActivity, set before that screen is started. Finishing removes this
					// questionnaire from the back stack.
					com.garvevo.homepage.healthtest.pilestest.success.InitActivity.m_result = examresult_resultmap;
					m_context.go(PilesSuccessActivity.class);
					m_context.finish();
				} else if (examresult_message != null) {
					Toast.makeText(m_context, examresult_message, Toast.LENGTH_SHORT).show();
				}
				if (m_context.m_dataloaddialog.isShowing()){
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			default:
				break;
			}
		}
	};

}
