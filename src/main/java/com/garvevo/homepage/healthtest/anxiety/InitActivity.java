/*
 * Runs the anxiety self-test screen for an AnxietyTestActivity by binding its views, loading the
 * question list and each question's choices from selfCheckService, and submitting the score for a
 * result. Network calls run on plain worker threads that write this object's public fields, then
 * post a message code to the handler, which reads those fields on the handler's thread to update
 * the UI. The order is: 1037 after the question list loads, which starts the choice load for the
 * current question and ends in 1038. Code 1039 reads the fields that UpdateExamResult fills and,
 * on success, opens the success screen.
 */
package com.garvevo.homepage.healthtest.anxiety;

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
import com.garvevo.homepage.healthtest.anxiety.success.AnxietyTestSuccessActivity;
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
	//焦虑自测界面对象
	public AnxietyTestActivity m_context = null;
	//自测题目对象
	public JSONArray m_examtitlebackdate = null;
	//自测题目选项对象
	public JSONArray m_examchoosebackdate = null;
	//选项
	public ListView m_examchooselist = null;
	//选择题目内容
	public TextView m_examcontent = null;
	//选择题目序号
	public TextView m_examnumber = null;
	//进度条
	public ProgressBar m_examprogressbar = null;
	//结果信息记录
	public JSONArray m_resultrecord = null;
	//结果选择题目id
	public List<String> m_resultid = null;
	//结果选择得分
	public List<Integer> m_resultscore = null;
	//当前题目序号，初始为0
	public int m_currentexamnumber = 0;
	//题目查询结果
	public String examtitle_result = null;
	//题目查询错误信息
	public String examtitle_message = null;
	//题目查询结果记录数目
	public int examtitle_resultcount = 0;
	//题目查询信息集
	public JSONArray examtitle_resultmaplist = null;
	//题目选项查询结果
	public String examchoose_result = null;
	//题目选项查询错误信息
	public String examchoose_message = null;
	//题目选项查询结果记录数目
	public int examchoose_resultcount = 0;
	//题目选项查询信息集
	public JSONArray examchoose_resultmaplist = null;
	/**
	 * Holds the worker thread's fetched choices; case 1038 copies it into examchoose_resultmaplist
	 * only when the fetch succeeded, so a failed fetch leaves the previous choices in place.
	 */
	public JSONArray examchoose_resultmaplist_fetched = null;
	//选项适配器
	public ExamChooseListAdapter ecladapter = null;
	//自测测试得出结果
	public String examresult_result = null;
	//自测测试得出错误信息
	public String examresult_message = null;
	//自测测试得出信息集
	public JSONObject examresult_resultmap = null;
	/**
	 * 初始化
	 * @param context
	 * AnxietyTestActivity
	 */
	public InitActivity(AnxietyTestActivity context) {
		this.m_context = context;
		InitData();
		// InitListener must run after InitData, because it uses m_examchooselist, which InitData
		// looks up.
		InitListener();
		InitAdapter();
	}
	/**
	 * 初始化数据
	 */
	private void InitData(){
		m_examchooselist = (ListView) m_context.findViewById(R.id.anxietytest_examchooselist);
		m_examcontent = (TextView) m_context.findViewById(R.id.anxietytest_examcontent);
		m_examnumber = (TextView) m_context.findViewById(R.id.anxietytest_examnumber);
		m_examprogressbar = (ProgressBar) m_context.findViewById(R.id.anxietytest_examprogressbar);
		m_examtitlebackdate = new JSONArray();
		m_examchoosebackdate = new JSONArray();
		m_resultrecord = new JSONArray();
		m_resultid = new ArrayList<String>();
		m_resultscore = new ArrayList<Integer>();
		ecladapter = new ExamChooseListAdapter(m_context,m_examchooselist);
		// The loading dialog stays open until the handler dismisses it in case 1037 or 1038.
		m_context.m_dataloaddialog.show();
		new Thread(){
			@Override
			public void run(){
				UpdateExamTitleList();
				// Sent even when the call failed or returned nothing, so the handler always runs
				// and decides from examtitle_result.
				handler.sendEmptyMessage(1037);
			}
		}.start();
	}
	/**
	 * 初始化设置相关监听器
	 */
	private void InitListener(){
		SetOnClickListener(R.id.anxietytest_back);
		SetOnClickListener(R.id.anxietytest_last);
		m_examchooselist.setOnItemClickListener(m_context);
	}
	/**
	 * 初始化适配器（暂无内容）
	 */
	private void InitAdapter(){}

	/**
	 * 更新题目列表（网络交互）
	 */
	public void UpdateExamTitleList(){
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "getSelfCheckQuestionByCondition");
		param.put("channel", "selfCheckService");
		param.put("SELFCHECK_TYPE_CODE", "bmjlzc");
		param.put("ORDER_BY_MENU", "SELFCHECK_NUMBER");
		param.put("ORDER_BY_DESC", "ASC");
		// A null map leaves every examtitle field unchanged, and the handler then shows neither
		// the list nor a toast.
		Map<String, Object> resultMap = RegAction.callMethod(param);
		if (resultMap!=null) {
			String json = (String) resultMap.get("json");
			CommonMethod.SystemOutLog("ExamTitlejson", json);
			try {
				JSONObject jsonObject = new JSONObject(json);
				examtitle_result = (String)jsonObject.opt("RESULT");
				CommonMethod.SystemOutLog("examtitle_result", examtitle_result);
				if (examtitle_result.equals("SUCCESS")) {
					// RESULT_COUNT must arrive as a JSON integer for this cast to work; it later
					// serves as the denominator and progress maximum in UpdateCurrentExam.
					examtitle_resultcount = (Integer)jsonObject.opt("RESULT_COUNT");
					CommonMethod.SystemOutLog("examtitle_resultcount", examtitle_resultcount);
					examtitle_resultmaplist = jsonObject.optJSONArray("RESULT_MAP_LIST");
					CommonMethod.SystemOutLog("examtitle_resultmaplist", examtitle_resultmaplist);
				} else {
					examtitle_message = (String)jsonObject.opt("MESSAGE");
					CommonMethod.SystemOutLog("examtitle_message", examtitle_message);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * 更新选项列表（网络交互）
	 */
	public void UpdateExamChoose(String qusetionid){
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "getSelfCheckItemByCondition");
		param.put("channel", "selfCheckService");
		param.put("SELFCHECK_QUESTION_ID", qusetionid);
		param.put("SELFCHECK_TYPE_CODE", "bmjlzc");
		param.put("ORDER_BY_MENU", "ORDER_BY_NUMBER");
		param.put("ORDER_BY_DESC", "DESC");
		// Cleared first so a SUCCESS left over from an earlier question cannot make case 1038
		// accept a call that returned nothing.
		examchoose_result = null;
		Map<String, Object> resultMap = RegAction.callMethod(param);
		if (resultMap!=null) {
			String json = (String) resultMap.get("json");
			CommonMethod.SystemOutLog("ExamChoosejson", json);
			try {
				JSONObject jsonObject = new JSONObject(json);
				examchoose_result = (String)jsonObject.opt("RESULT");
				CommonMethod.SystemOutLog("examchoose_result", examchoose_result);
				if (examchoose_result.equals("SUCCESS")) {
					examchoose_resultcount = (Integer)jsonObject.opt("RESULT_COUNT");
					CommonMethod.SystemOutLog("examchoose_resultcount", examchoose_resultcount);
					examchoose_resultmaplist_fetched = jsonObject.optJSONArray("RESULT_MAP_LIST");
					CommonMethod.SystemOutLog("examchoose_resultmaplist", examchoose_resultmaplist_fetched);
				} else {
					examchoose_message = (String)jsonObject.opt("MESSAGE");
					CommonMethod.SystemOutLog("examchoose_message", examchoose_message);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * 更新测试题目
	 */
	public void UpdateExamTitle(int titlenumber){
		// titlenumber indexes the loaded question list, so it must lie between 0 and the list
		// length minus one.
		JSONObject examtitle = (JSONObject) examtitle_resultmaplist.opt(titlenumber);
		m_examcontent.setText((String)examtitle.opt("SELFCHECK_CONTENT"));
	}
	/**
	 * 更新题目序号和进度条，序号为0或1时隐藏anxietytest_last布局
	 * @param currentnumber
	 * 当前序号
	 */
	private void UpdateCurrentExam(int currentnumber){
		// The counter text and progress come out as follows for a count N: 0 gives "(1/N)" with
		// progress 1, 1 also gives "(1/N)" with progress 1, and 3 gives "(3/N)" with progress 3.
		// The "last" layout is hidden for 0 and 1 and shown from 2 on.
		if (currentnumber==0) {
			m_examnumber.setText("("+(currentnumber+1)+"/"+examtitle_resultcount+")");
			m_examprogressbar.setProgress(currentnumber+1);
			m_examprogressbar.setMax(examtitle_resultcount);
			m_context.LayoutShowOrHide(R.id.anxietytest_last, false);
		} else if (currentnumber==1) {
			m_examnumber.setText("("+currentnumber+"/"+examtitle_resultcount+")");
			m_examprogressbar.setProgress(currentnumber);
			m_examprogressbar.setMax(examtitle_resultcount);
			m_context.LayoutShowOrHide(R.id.anxietytest_last, false);
		} else {
			m_examnumber.setText("("+currentnumber+"/"+examtitle_resultcount+")");
			m_examprogressbar.setProgress(currentnumber);
			m_examprogressbar.setMax(examtitle_resultcount);
			m_context.LayoutShowOrHide(R.id.anxietytest_last, true);
		}
	}
	/**
	 * 更新测试结果
	 */
	public void UpdateExamResult(String resultid,String itemid){
		CommonMethod.SystemOutLog("--------UpdateExamResult--------", null);
		
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "getSelfCheckResultByUserSelfCheck");
		param.put("channel", "selfCheckService");
		// Needs a logged-in user in ApplicationConfig.loginUser to build the request.
		param.put("USER_ID", ApplicationConfig.loginUser.getUserId());
		param.put("SELFCHECK_TYPE_CODE", "bmjlzc");
		param.put("SELFCHECK_RESULT_ID", resultid);
		param.put("SELFCHECK_ITEM_ID", itemid);
		param.put("RESULT_SCORE",getScore());
		// The answer record is read through the activity's m_initactivity field and sent as JSON
		// text.
		param.put("SELFCHECK_RESULT_RECORD",m_context.m_initactivity.m_resultrecord.toString());
		CommonMethod.SystemOutLog("resultrecord", m_context.m_initactivity.m_resultrecord.toString());
		Map<String, Object> resultMap = RegAction.callMethod(param);
		
		CommonMethod.SystemOutLog("resultMap", resultMap);
		
		if (resultMap!=null) {
			String json = (String) resultMap.get("json");
			CommonMethod.SystemOutLog("ExamResultjson", json);
			try {
				JSONObject jsonObject = new JSONObject(json);
				examresult_result = (String)jsonObject.opt("RESULT");
				CommonMethod.SystemOutLog("examresulthasid_result", examresult_result);
				if (examresult_result.equals("SUCCESS")) {
					examresult_resultmap = jsonObject.optJSONObject("RESULT_MAP");
					CommonMethod.SystemOutLog("examresulthasid_resultmap", examresult_resultmap);
				} else {
					examresult_message = (String)jsonObject.opt("MESSAGE");
					CommonMethod.SystemOutLog("examresulthasid_message", examresult_message);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 获取得分
	 * @return
	 */
	private BigDecimal getScore(){
		// Sums every stored answer score and scales it by 1.25. For example, 20 answers scoring 2
		// each give a total of 40, which becomes 50. An empty list gives 0. Int times 1.25 is held
		// exactly in a double for these sizes, so a total of 3 yields exactly 3.75.
		int total = 0;
		for (int i = 0; i < m_resultscore.size(); i++) {
			total = total+m_resultscore.get(i);
		}
		CommonMethod.SystemOutLog("total", total);
		BigDecimal lastscore = new BigDecimal(total*1.25);
		CommonMethod.SystemOutLog("lastscore", lastscore);
		return lastscore;
	}
	
	/**
	 * 更新自测list备份
	 */
	public void SaveToBackList(){
		CommonMethod.SystemOutLog("------保存自测题------", null);
		// Assigns the same JSONArray reference, so the backup and examtitle_resultmaplist share
		// one array rather than holding a copy.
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
	/**
	 * 设置选项列表适配器
	 */
	private void InitExamChooseListAdapter(){
		// Attaches the adapter built in InitData. Single-choice mode lets the list keep one
		// checked row per question.
		m_examchooselist.setAdapter(ecladapter);
		m_examchooselist.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}
	/**
	 * 构造方法时的简化判断设置方法
	 * @param viewID View的ID
	 */
	private void SetOnClickListener(int viewID){
		View view = m_context.findViewById(viewID);
		// Views that are missing from the layout or not clickable are skipped, so the activity
		// only receives clicks from usable views.
		if (view!=null && view.isClickable() == true) {
			view.setOnClickListener(m_context);
		}
	}
	/**
	 * handler，线程交互
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg){
			switch(msg.what){
			case 1037:
				if ("SUCCESS".equals(examtitle_result)) {
					// Keeps the loaded list as the backup before showing the question at
					// m_currentexamnumber.
					SaveToBackList();
					UpdateExamTitle(m_currentexamnumber);
					// Shows the dialog again for the choice load; case 1038 dismisses it.
					m_context.m_dataloaddialog.show();
					new Thread(){
						@Override
						public void run(){
							// Reads m_currentexamnumber on the worker thread to pick the question
							// whose SELFCHECK_QUESTION_ID is sent.
							JSONObject examtitle = (JSONObject) examtitle_resultmaplist.opt(m_currentexamnumber);
							UpdateExamChoose((String)examtitle.opt("SELFCHECK_QUESTION_ID"));
							handler.sendEmptyMessage(1038);
						}
					}.start();
				} else if (examtitle_message != null) {
					Toast.makeText(m_context, examtitle_message, Toast.LENGTH_SHORT).show();
				}
				// On success the dialog is left open for the choice load, so it is closed here
				// only when loading the questions failed.
				if (!"SUCCESS".equals(examtitle_result) && m_context.m_dataloaddialog.isShowing()) {
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			case 1038:
				if ("SUCCESS".equals(examchoose_result)) {
					// Only here, on the handler's thread, do the fetched choices become the shown
					// choices, before the adapter is set and the counter updated.
					examchoose_resultmaplist = examchoose_resultmaplist_fetched;
					InitExamChooseListAdapter();
					UpdateCurrentExam(m_currentexamnumber);
				} else if (examchoose_message != null) {
					Toast.makeText(m_context, examchoose_message, Toast.LENGTH_SHORT).show();
				}
				// Closed whatever the choice result was, which ends the loading that started in
				// InitData or case 1037.
				if (m_context.m_dataloaddialog.isShowing()) {
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			case 1039:
				if ("SUCCESS".equals(examresult_result)) {
					// Hands RESULT_MAP to the success screen through its static m_result before
					// starting it, then finishes this activity so the test screen leaves the back
					// stack.
					com.garvevo.homepage.healthtest.anxiety.success.InitActivity.m_result = examresult_resultmap;
					m_context.go(AnxietyTestSuccessActivity.class);
					m_context.finish();
				}else if (examresult_message != null){
					Toast.makeText(m_context, examresult_message, Toast.LENGTH_SHORT).show();
				}
				// Closed on success and failure alike once the result message has been handled.
				if (m_context.m_dataloaddialog.isShowing()) {
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			default:
				break;
			}
		}
	};
}
