/*
 * Drives a rectal self-check questionnaire screen for a host RectumTestActivity. It fetches the
 * question list from a remote service on a worker thread, then fetches the choices for the current
 * question and shows them in a single-choice list. Worker threads write their outcome into the
 * public fields and post codes 1052, 1053 or 1054 to the handler, which updates views, shows
 * failure messages and dismisses the loading dialog on the handler's thread. Questions must arrive
 * before choices, because the choice request reads the current question's ID from the question
 * list.
 */
package com.garvevo.homepage.healthtest.rectum;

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

/**
 *直肠指诊页面初始化
 */
public class InitActivity {
	/**
	 * Host activity; it supplies the views, the loading dialog, the click and item listeners,
	 * LayoutShowOrHide and go.
	 */
	public RectumTestActivity m_context = null;
	//返回数据集，保存自测问题列表
	public JSONArray m_examtitlebackdate = null;
	public JSONArray m_examchoosebackdate = null;
	//自测选项的选项列表
	public ListView m_examchooselist = null;
	//自测选项的问题内容
	public TextView m_examcontent = null;
	//自测选项的当前问题的编号/总问题数
	public TextView m_examnumber = null;
	//自测选项的问题进度条
	public ProgressBar m_examprogressbar = null;
	//用于记录完整一次自测的用户选择的问题的选项
	public JSONArray m_resultrecord = null;
	//用户提交结果中的关键内容，结果ID和分数
	public List<String> m_resultid = null;
	/**
	 * Per-answer scores that getScore adds up.
	 */
	public List<Integer> m_resultscore = null;
	//自测选项当前问题和选项
	public int m_currentexamnumber = 0;

	//查询自测问题返回数据
	public String examtitle_result = null;
	public String examtitle_message = null;
	/**
	 * Question count from RESULT_COUNT; UpdateCurrentExam uses it as the denominator of the
	 * "(n/N)" label and as the progress bar maximum.
	 */
	public int examtitle_resultcount = 0;
	public JSONArray examtitle_resultmaplist = null;

	//查询自测选项返回数据
	public String examchoose_result = null;
	public String examchoose_message = null;
	public int examchoose_resultcount = 0;
	public JSONArray examchoose_resultmaplist = null;
	/**
	 * Filled by the worker thread; case 1053 copies it into examchoose_resultmaplist, so the list
	 * the screen reads is replaced only on the handler's thread.
	 */
	public JSONArray examchoose_resultmaplist_fetched = null;

	//自测选项数据配适器
	public ExamChooseListAdapter ecladapter = null;

	//提交测试结果返回数据
	public String examresult_result = null;
	public String examresult_message = null;
	/**
	 * On success this map is handed to the success screen.
	 */
	public JSONObject examresult_resultmap = null;
	
	/**
	 * A Handler built with no Looper binds to the Looper of the thread that constructs this
	 * object, so InitActivity must be created on the main thread for handleMessage to touch views.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler=new Handler()
	{
		public void handleMessage(Message msg) {
			switch(msg.what){
			//更新自测问题
			case 1052:
				// On success, the dialog stays open and a second fetch starts for the choices of
				// the current question; case 1053 then closes the dialog.
				if ("SUCCESS".equals(examtitle_result)) {
					//将题目信息保存到数组中
					SaveToBackList();
					//更新当前问题内容
					UpdateExamTitle(m_currentexamnumber);
					m_context.m_dataloaddialog.show();
					new Thread(){
						@Override
						public void run() {
							JSONObject currtitle = null;
							// Reads the question at the current index from the same list
							// SaveToBackList has just stored.
							currtitle = (JSONObject) examtitle_resultmaplist.opt(m_currentexamnumber);
							//通过自测问题编号获取自测选项信息
							UpdateExamChoose((String)currtitle.opt("SELFCHECK_QUESTION_ID"));
							handler.sendEmptyMessage(1053);
						}
					}.start();
				} else if (examtitle_message != null) {
					Toast.makeText(m_context, examtitle_message , Toast.LENGTH_SHORT).show();
				}
				// The dialog is dismissed here only on failure, because the success path leaves it
				// for case 1053.
				if(!"SUCCESS".equals(examtitle_result) && m_context.m_dataloaddialog.isShowing())
					m_context.m_dataloaddialog.dismiss();
				break;
			//更新自测选项
			case 1053:
				if ("SUCCESS".equals(examchoose_result)) {
					// This swap happens on the handler's thread, after the worker has finished
					// writing the fetched list.
					examchoose_resultmaplist = examchoose_resultmaplist_fetched;
					//初始化选项列表适配器
					InitExamChooseListAdapter();
					//更新当前问题编号，上一题/下一题的图标显示
					UpdateCurrentExam(m_currentexamnumber);
				} else if (examchoose_message != null) {
					Toast.makeText(m_context, examchoose_message , Toast.LENGTH_SHORT).show();
				}
				// The dialog closes whatever the outcome, ending the load started for the
				// questions.
				if(m_context.m_dataloaddialog.isShowing())
					m_context.m_dataloaddialog.dismiss();
				break;
			//提交测试结果
			case 1054:
				// Handles the outcome that UpdateExamResult stored in the examresult_ fields.
				if ("SUCCESS".equals(examresult_result)) {
					//把提交结果内容返回数据封装在m_result中
					com.garvevo.homepage.healthtest.pain.success.InitActivity.m_result = examresult_resultmap;
					m_context.go(PainSuccessActivity.class);
					// Finishing removes the test screen, so going back from the success screen
					// does not return to it.
					m_context.finish();
				} else if (examresult_message != null) {
					Toast.makeText(m_context, examresult_message, Toast.LENGTH_SHORT).show();
				}
				if(m_context.m_dataloaddialog.isShowing())
					m_context.m_dataloaddialog.dismiss();
				break;
			default:
				break;
			}
		}
	};
	//直肠指诊页面初始化
	public InitActivity(RectumTestActivity context) {
		m_context = context;
		
		// InitData must run first, because InitListener uses the choice ListView that InitData
		// looks up.
		InitData();
		InitListener();
		InitAdapter();
	}
	/**
	 * Binds the views, creates empty collections and the choice adapter, then shows the dialog and
	 * starts the question fetch; case 1052 continues from there.
	 */
	private void InitData() {
		//自测选项的初始化
		m_examchooselist = (ListView)m_context.findViewById(R.id.rectumtest_examchooselist);
		m_examcontent = (TextView)m_context.findViewById(R.id.rectumtest_examcontent);
		m_examnumber = (TextView)m_context.findViewById(R.id.rectumtest_examnumber);
		m_examprogressbar = (ProgressBar)m_context.findViewById(R.id.rectumtest_examprogressbar);
		
		m_examtitlebackdate = new JSONArray();
		m_examchoosebackdate = new JSONArray();
		m_resultrecord = new JSONArray();
		m_resultid = new ArrayList<String>();
		m_resultscore = new ArrayList<Integer>();
		
		ecladapter = new ExamChooseListAdapter(m_context, m_examchooselist);
		
		//从服务器端获取自测问题内容
		
		m_context.m_dataloaddialog.show();
		new Thread(){
			@Override
			public void run() {
				UpdateExamTitleList();
				handler.sendEmptyMessage(1052);
			}
		}.start();
	}
	private void InitListener() {
		
		// Clicks on the back and previous-question views go to the host activity's onClick.
		SetOnClickListener(R.id.rectumtest_back);
		
		SetOnClickListener(R.id.rectumtest_last);
		
		// Choice taps are sent to the host activity.
		m_examchooselist.setOnItemClickListener(m_context);
	}
	private void InitAdapter() {
	}
	
	/***
	 *获取自测问题
	 */
	public void UpdateExamTitleList() {
		// Asks selfCheckService for the questions of type "tczc", sorted ascending by
		// SELFCHECK_NUMBER, and runs on a worker thread. If the call returns null or the JSON
		// fails to parse, examtitle_result keeps its earlier value, which is null on the first
		// load, so case 1052 takes the failure path.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("method", "getSelfCheckQuestionByCondition");
		map.put("channel", "selfCheckService");
		map.put("SELFCHECK_TYPE_CODE", "tczc");
		map.put("ORDER_BY_MENU", "SELFCHECK_NUMBER");
		map.put("ORDER_BY_DESC", "ASC");

		Map<String, Object> resultMap = RegAction.callMethod(map);

		if (resultMap != null) {
			String json = (String) resultMap.get("json");
			CommonMethod.SystemOutLog("ExamTitlejson", json);
			
			JSONObject jb = null;
			try {
				jb = new JSONObject(json);
				examtitle_result = (String) jb.opt("RESULT");
				CommonMethod.SystemOutLog("examtitle_result", examtitle_result);
				// SUCCESS stores the count and the list; any other result stores only MESSAGE for
				// the toast.
				if (examtitle_result.equals("SUCCESS")) {
					examtitle_resultcount = (Integer) jb.opt("RESULT_COUNT");
					CommonMethod.SystemOutLog("examtitle_resultcount", examtitle_resultcount);
					examtitle_resultmaplist = jb.optJSONArray("RESULT_MAP_LIST");
					CommonMethod.SystemOutLog("examtitle_resultmaplist", examtitle_resultmaplist);
				}else {
					examtitle_message = (String) jb.opt("MESSAGE");
					CommonMethod.SystemOutLog("examtitle_message", examtitle_message);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	/**提交问题编号，根据问题编号获取选项列表*/
	public void UpdateExamChoose(String questionid) {
		
		// Requests the choices for one question ID, sorted descending by ORDER_BY_NUMBER.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("method", "getSelfCheckItemByCondition");
		map.put("channel", "selfCheckService");
		map.put("SELFCHECK_QUESTION_ID", questionid);
		map.put("SELFCHECK_TYPE_CODE", "tczc");
		map.put("ORDER_BY_MENU", "ORDER_BY_NUMBER");
		map.put("ORDER_BY_DESC", "DESC");
		
		// Resetting to null means that when no usable response comes back, case 1053 cannot act on
		// a SUCCESS left from an earlier question.
		examchoose_result = null;
		Map<String, Object> resultMap = RegAction.callMethod(map);
		
		if (resultMap != null) {
			String json = (String) resultMap.get("json");
			CommonMethod.SystemOutLog("ExamChoosejson", json);
			JSONObject jb = null;
			try {
				jb = new JSONObject(json);
				examchoose_result = (String) jb.opt("RESULT");
				CommonMethod.SystemOutLog("examchoose_result", examchoose_result);
				if (examchoose_result.equals("SUCCESS")) {
					examchoose_resultcount = (Integer) jb.opt("RESULT_COUNT");
					CommonMethod.SystemOutLog("examchoose_resultcount", examchoose_resultcount);
					examchoose_resultmaplist_fetched = jb.optJSONArray("RESULT_MAP_LIST");
					CommonMethod.SystemOutLog("examchoose_resultmaplist", examchoose_resultmaplist_fetched);
				}else {
					examchoose_message = (String) jb.opt("MESSAGE");
					CommonMethod.SystemOutLog("examchoose_message", examchoose_message);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	
	}
	/**当前问题内容的更新*/
	public void UpdateExamTitle(int titlenumber) {
		// Shows the SELFCHECK_CONTENT text of the question at the given zero-based index.
		JSONObject currtitle = (JSONObject) examtitle_resultmaplist.opt(titlenumber);
		
		//获取当前问题编号的问题描述
		m_examcontent.setText((String)currtitle.opt("SELFCHECK_CONTENT"));
	}
	
	/**更新问题编号、进度条和上一题按钮的显示*/
	private void UpdateCurrentExam(int currentnumber) {
		// Label, progress and the previous button depend on the index. Index 0 gives "(1/N)" with
		// progress 1. Index 1 also gives "(1/N)" with progress 1. Index 2 gives "(2/N)" with
		// progress 2. The previous-question view is shown only from index 2 onward.
		if (currentnumber == 0) {
			//问题0的时候
			m_examnumber.setText("(" + (currentnumber+1) + "/" + examtitle_resultcount + ")");
			m_examprogressbar.setProgress(currentnumber + 1);
			m_examprogressbar.setMax(examtitle_resultcount);
			m_context.LayoutShowOrHide(R.id.rectumtest_last, false);
		} else if (currentnumber == 1) {
			//问题1的时候
			m_examnumber.setText("(" + currentnumber + "/" + examtitle_resultcount + ")");
			m_examprogressbar.setProgress(currentnumber);
			m_examprogressbar.setMax(examtitle_resultcount);
			m_context.LayoutShowOrHide(R.id.rectumtest_last, false);
		} else {
			//问题2以及以后
			m_examnumber.setText("(" + currentnumber + "/" + examtitle_resultcount + ")");
			m_examprogressbar.setProgress(currentnumber);
			m_examprogressbar.setMax(examtitle_resultcount);
			m_context.LayoutShowOrHide(R.id.rectumtest_last, true);
		}
	}
	
	
	/**
	 * Submits the user's answers: the user ID, type "tczc", a result ID, an item ID and the
	 * recorded choices as JSON text. It stores RESULT and then RESULT_MAP or MESSAGE for case
	 * 1054, and like the other service calls here it is built for a worker thread.
	 */
	public void UpdateExamResult(String resultid, String itemid) {
		CommonMethod.SystemOutLog("--------UpdateExamResult--------", null);
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("method", "getSelfCheckResultByUserSelfCheck");
		map.put("channel", "selfCheckService");
		map.put("USER_ID", ApplicationConfig.loginUser.getUserId());
		map.put("SELFCHECK_TYPE_CODE", "tczc");
		map.put("SELFCHECK_RESULT_ID", resultid);
		map.put("SELFCHECK_ITEM_ID", itemid);
		// The recorded choices are sent as a single serialized JSON array string.
		map.put("SELFCHECK_RESULT_RECORD", m_context.m_initactivity.m_resultrecord.toString());
		CommonMethod.SystemOutLog("resultrecord", m_context.m_initactivity.m_resultrecord.toString());

		Map<String, Object> resultMap = RegAction.callMethod(map);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			String json = (String) resultMap.get("json");
			CommonMethod.SystemOutLog("ExamResultjson", json);
			JSONObject jb = null;
			try {
				jb = new JSONObject(json);
				examresult_result = (String) jb.opt("RESULT");
				CommonMethod.SystemOutLog("examresulthasid_result", examresult_result);
				if (examresult_result.equals("SUCCESS")) {
					examresult_resultmap = jb.optJSONObject("RESULT_MAP");
					CommonMethod.SystemOutLog("examresulthasid_resultmap", examresult_resultmap);
				} else {
					examresult_message = (String) jb.opt("MESSAGE");
					CommonMethod.SystemOutLog("examresulthasid_message", examresult_message);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Adds up all per-answer scores and multiplies the total by ten; for example, scores 1, 2 and
	 * 3 give 6, then 60.
	 */
	private BigDecimal getScore() {// 对答案进行评分
		int total = 0;
		for (int i = 0; i < m_resultscore.size(); i++) {
			total += m_resultscore.get(i);
		}
		CommonMethod.SystemOutLog("total", total);

		BigDecimal lastscore = new BigDecimal(total * 10);
		CommonMethod.SystemOutLog("lastscore", lastscore);
		return lastscore;
	}
	
	/**将自测问题列表保存到m_examtitlebackdate中并逐条打印*/
	public void SaveToBackList() {
		CommonMethod.SystemOutLog("------保存自测题------", null);
		// Holds the same JSONArray object as examtitle_resultmaplist, not a copy, then logs each
		// entry.
		m_examtitlebackdate = examtitle_resultmaplist;
		CommonMethod.SystemOutLog("----------------print----------------", null);
		for (int i = 0; i < m_examtitlebackdate.length(); i++) {
			try {
				CommonMethod.SystemOutLog("backdate[" + i + "]", m_examtitlebackdate.get(i));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Single-choice mode lets the ListView keep track of one checked choice at a time.
	 */
	private void InitExamChooseListAdapter() {
		//把适配器设置到选项列表，单选模式
		m_examchooselist.setAdapter(ecladapter);
		m_examchooselist.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}
	/**
	 * A listener is attached only when the view exists and is clickable; otherwise clicks on that
	 * view are not handled.
	 */
	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);
		if (view!=null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
}
