/*
 * Drives the depression self-test screen of DepressionTestActivity. It looks up the screen's
 * views, then fetches the question list and the options for the current question from
 * selfCheckService on worker threads, and can submit the answers for a result. Each worker stores
 * the parsed reply in this object's public fields and sends a message code to handler, which then
 * updates the views: 1040 after the question list, 1041 after the options and 1042 after the
 * result. Loading runs in that order because the options request needs the current question's id
 * from the loaded list. The shared loading dialog stays up from the question load until the chain
 * ends or fails.
 */
package com.garvevo.homepage.healthtest.depression;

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
import com.garvevo.homepage.healthtest.depression.success.DepressionTestSuccessActivity;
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
	public DepressionTestActivity m_context = null;
	public JSONArray m_examtitlebackdate = null;// 题目列表备份数组
	public JSONArray m_examchoosebackdate = null;// 选项列表备份数组
	public ListView m_examchooselist = null;
	public TextView m_examcontent = null;
	public TextView m_examnumber = null;
	public ProgressBar m_examprogressbar = null;
	public JSONArray m_resultrecord = null;// 记录每道题的id
	public List<String> m_resultid = null;// 用户选择的选项id
	public List<Integer> m_resultscore = null;// 选项分值
	/**
	 * Zero-based index into examtitle_resultmaplist. The handler uses it both to pick the shown
	 * question text and to pick the question id whose options are loaded.
	 */
	public int m_currentexamnumber = 0;// 当前题目编号
	public String examtitle_result = null;
	public String examtitle_message = null;
	public int examtitle_resultcount = 0;
	public JSONArray examtitle_resultmaplist = null;
	public String examchoose_result = null;
	public String examchoose_message = null;
	public int examchoose_resultcount = 0;
	public JSONArray examchoose_resultmaplist = null;
	/**
	 * Written by UpdateExamChoose on a worker thread. Case 1041 copies it into
	 * examchoose_resultmaplist only when the options load succeeded, so a failed load leaves the
	 * earlier options in place.
	 */
	public JSONArray examchoose_resultmaplist_fetched = null;
	public ExamChooseListAdapter ecladapter = null;
	public String examresult_result = null;
	public String examresult_message = null;
	public JSONObject examresult_resultmap = null;

	/**
	 * InitData must run before InitListener, because the item click listener is set on the list
	 * view that InitData looks up. The activity's layout and m_dataloaddialog must already exist.
	 */
	public InitActivity(DepressionTestActivity context) {
		this.m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData() {
		this.m_examchooselist = (ListView) m_context
				.findViewById(R.id.depressiontest_examchooselist);
		this.m_examcontent = (TextView)m_context.findViewById(R.id.depressiontest_examcontent);
		this.m_examnumber = (TextView)m_context.findViewById(R.id.depressiontest_examnumber);
		this.m_examprogressbar = (ProgressBar)m_context.findViewById(R.id.depressiontest_examprogressbar);
		this.m_examtitlebackdate = new JSONArray();
		this.m_examchoosebackdate = new JSONArray();
		this.m_resultrecord = new JSONArray();
		this.m_resultid = new ArrayList<String>();
		this.m_resultscore = new ArrayList<Integer>();
		this.ecladapter = new ExamChooseListAdapter(this.m_context, this.m_examchooselist);
		m_context.m_dataloaddialog.show();
		// The service call blocks, so it runs on a worker thread. The handler field is already set
		// at this point, because field initializers run before the constructor body.
		new Thread() {
			public void run() {
				UpdateExamTitleList();
				handler.sendEmptyMessage(1040);
			};
		}.start();
	}
	
	private void InitListener() {
		SetOnClickListener(R.id.depressiontest_back);
		SetOnClickListener(R.id.depressiontest_last);
		this.m_examchooselist.setOnItemClickListener(m_context);
	}
	
	private void InitAdapter() {

	}
	
	/**
	 * The no-argument constructor binds this handler to the Looper of the thread that builds this
	 * object, and every view update below relies on that being the main thread.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1040:
				if ("SUCCESS".equals(examtitle_result)) {
					// On success the list is kept as the back list, the current question text is
					// shown, and a second worker fetches that question's options. The dialog stays
					// up until case 1041 dismisses it.
					SaveToBackList();
					UpdateExamTitle(m_currentexamnumber);
					m_context.m_dataloaddialog.show();
					new Thread() {
						public void run() {
							// Reads m_currentexamnumber when the worker runs. On the first load it
							// is 0, so the options of the first question in the list are
							// requested.
							JSONObject examtitle = (JSONObject) examtitle_resultmaplist
									.opt(m_currentexamnumber);
							String examtitleid = (String) examtitle
									.opt("SELFCHECK_QUESTION_ID");
							UpdateExamChoose(examtitleid);
							handler.sendEmptyMessage(1041);
						};
					}.start();
				} else if (examtitle_message != null) {
					Toast.makeText(m_context,examtitle_message, Toast.LENGTH_SHORT).show();
				}
				// The dialog is dismissed only when the list load failed, because on success the
				// options load is still running under the same dialog.
				if (!"SUCCESS".equals(examtitle_result) && m_context.m_dataloaddialog.isShowing()) {
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			case 1041:
				if ("SUCCESS".equals(examchoose_result)) {
					// The fetched options become current only here, on the handler thread, before
					// the adapter is attached and the counter is updated.
					examchoose_resultmaplist = examchoose_resultmaplist_fetched;
					InitExamChooseListAdapter();
					UpdateCurrentExam(m_currentexamnumber);
				} else if (examchoose_message != null) {
					Toast.makeText(m_context,examchoose_message, Toast.LENGTH_SHORT).show();
				}
				if (m_context.m_dataloaddialog.isShowing()) {
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			case 1042:
				if ("SUCCESS".equals(examresult_result)) {
					// The result map is passed through a static field of the success screen's
					// InitActivity, so it must be set before that screen opens. finish() then
					// closes the test screen.
					com.garvevo.homepage.healthtest.depression.success.InitActivity.m_result = examresult_resultmap;
					m_context.go(DepressionTestSuccessActivity.class);
					m_context.finish();
				} else if (examresult_message != null) {
					Toast.makeText(m_context,examresult_message, Toast.LENGTH_SHORT).show();
				}
				if (m_context.m_dataloaddialog.isShowing()) {
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * Fetches every bmyyzc question sorted by SELFCHECK_NUMBER ascending and stores RESULT,
	 * RESULT_COUNT and RESULT_MAP_LIST, or MESSAGE when the result is not SUCCESS. It blocks, so
	 * it must run off the main thread.
	 */
	public void UpdateExamTitleList() {
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "getSelfCheckQuestionByCondition");
		param.put("channel", "selfCheckService");
		param.put("SELFCHECK_TYPE_CODE", "bmyyzc");
		param.put("ORDER_BY_MENU", "SELFCHECK_NUMBER");
		param.put("ORDER_BY_DESC", "ASC");
		Map<String, Object> resultMap = RegAction.callMethod(param);
		// When the call returns null, examtitle_result keeps its previous value. On the first load
		// that value is null, so the handler takes the failure branch.
		if(resultMap != null) {
			String json = (String) resultMap.get("json");
			CommonMethod.SystemOutLog(
					"ExamTitlejson", json);
			try {
				JSONObject jsonObject = new JSONObject(json);
				this.examtitle_result = (String) jsonObject.opt("RESULT");
				CommonMethod.SystemOutLog(
						"examtitle_result", examtitle_result);
				if(this.examtitle_result.equals("SUCCESS")) {
					// RESULT_COUNT later becomes the denominator of the question counter and the
					// progress bar maximum.
					this.examtitle_resultcount = (Integer) jsonObject
							.opt("RESULT_COUNT");
					CommonMethod.SystemOutLog("examtitle_resultcount", examtitle_resultcount);
					this.examtitle_resultmaplist = jsonObject
							.optJSONArray("RESULT_MAP_LIST");
					CommonMethod.SystemOutLog("examtitle_resultmaplist", examtitle_resultmaplist);
				} else {
					this.examtitle_message = (String) jsonObject
							.opt("MESSAGE");
					CommonMethod.SystemOutLog("examtitle_message", examtitle_message);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Loads the options of one question, sorted by ORDER_BY_NUMBER descending, into
	 * examchoose_resultmaplist_fetched rather than into the displayed list.
	 */
	public void UpdateExamChoose(String qusetionid) {
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "getSelfCheckItemByCondition");
		param.put("channel", "selfCheckService");
		param.put("SELFCHECK_QUESTION_ID", qusetionid);
		param.put("SELFCHECK_TYPE_CODE", "bmyyzc");
		param.put("ORDER_BY_MENU", "ORDER_BY_NUMBER");
		param.put("ORDER_BY_DESC", "DESC");
		// The result is cleared first, so a null reply or a JSON parse failure leaves it null and
		// case 1041 treats the load as failed. UpdateExamTitleList works differently and keeps the
		// old value.
		this.examchoose_result = null;
		Map<String, Object> resultMap = RegAction.callMethod(param);
		if(resultMap != null) {
			String json = (String) resultMap.get("json");
			CommonMethod.SystemOutLog(
					"ExamChoosejson", json);
			try {
				JSONObject jsonObject = new JSONObject(json);
				this.examchoose_result = (String) jsonObject.opt("RESULT");
				CommonMethod.SystemOutLog(
						"examchoose_result", examchoose_result);
				if(this.examchoose_result.equals("SUCCESS")) {
					this.examchoose_resultcount = (Integer) jsonObject
							.opt("RESULT_COUNT");
					CommonMethod.SystemOutLog("examchoose_resultcount", examchoose_resultcount);
					this.examchoose_resultmaplist_fetched = jsonObject
							.optJSONArray("RESULT_MAP_LIST");
					CommonMethod.SystemOutLog("examchoose_resultmaplist", examchoose_resultmaplist_fetched);
				} else {
					this.examchoose_message = (String) jsonObject
							.opt("MESSAGE");
					CommonMethod.SystemOutLog("examchoose_message", examchoose_message);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Shows the SELFCHECK_CONTENT of the question at the given zero-based index, so the list must
	 * already be loaded.
	 */
	public void UpdateExamTitle(int titlenumber) {
		JSONObject examtitle = (JSONObject) examtitle_resultmaplist.opt(titlenumber);
		this.m_examcontent.setText((String) examtitle.opt("SELFCHECK_CONTENT"));
	}
	
	/**
	 * Sets the "(k/N)" counter, the progress bar and the depressiontest_last control, where N is
	 * examtitle_resultcount. Index 0 and index 1 both show (1/N) with progress 1 and hide the
	 * control. Any other index k shows (k/N) with progress k and shows the control; for example, k
	 * = 5 and N = 20 gives (5/20).
	 */
	private void UpdateCurrentExam(int currentnumber) {
		if (currentnumber == 0) {
			this.m_examnumber.setText("(" + (currentnumber + 1) + "/"
					+ this.examtitle_resultcount + ")");
			this.m_examprogressbar.setProgress(currentnumber + 1);
			this.m_examprogressbar.setMax(this.examtitle_resultcount);
			m_context.LayoutShowOrHide(R.id.depressiontest_last, false);
		} else if (currentnumber == 1) {
			this.m_examnumber.setText("(" + currentnumber + "/"
					+ this.examtitle_resultcount + ")");
			this.m_examprogressbar.setProgress(currentnumber);
			this.m_examprogressbar.setMax(this.examtitle_resultcount);
			m_context.LayoutShowOrHide(R.id.depressiontest_last, false);
		} else {
			this.m_examnumber.setText("(" + currentnumber + "/"
					+ this.examtitle_resultcount + ")");
			this.m_examprogressbar.setProgress(currentnumber);
			this.m_examprogressbar.setMax(this.examtitle_resultcount);
			m_context.LayoutShowOrHide(R.id.depressiontest_last, true);
		}
	}
	
	/**
	 * Submits the answers: the score from getScore, the chosen result and item ids, and the JSON
	 * text of m_resultrecord read through the activity's m_initactivity reference. It stores
	 * RESULT and RESULT_MAP, or MESSAGE, for case 1042. ApplicationConfig.loginUser must be set,
	 * and the call blocks like the other loaders.
	 */
	public void UpdateExamResult(String resultid, String itemid) {
		CommonMethod.SystemOutLog("--------UpdateExamResult--------", null);
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "getSelfCheckResultByUserSelfCheck");
		param.put("channel", "selfCheckService");
		param.put("USER_ID", ApplicationConfig.loginUser.getUserId());
		param.put("SELFCHECK_TYPE_CODE", "bmyyzc");
		param.put("SELFCHECK_RESULT_ID", resultid);
		param.put("SELFCHECK_ITEM_ID", itemid);
		param.put("RESULT_SCORE", getScore());
		param.put("SELFCHECK_RESULT_RECORD", m_context.m_initactivity.m_resultrecord.toString());
		CommonMethod.SystemOutLog("resultrecord", m_context.m_initactivity.m_resultrecord.toString());
		Map<String, Object> resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap != null) {
			String json = (String) resultMap.get("json");
			CommonMethod.SystemOutLog(
					"ExamResultjson", json);
			try {
				JSONObject jsonObject = new JSONObject(json);
				this.examresult_result = (String) jsonObject.opt("RESULT");
				CommonMethod.SystemOutLog(
						"examresulthasid_result", examresult_result);
				if(this.examresult_result.equals("SUCCESS")) {
					this.examresult_resultmap = jsonObject
							.optJSONObject("RESULT_MAP");
					CommonMethod.SystemOutLog(
							"examresulthasid_resultmap", examresult_resultmap);
				} else {
					this.examresult_message = (String) jsonObject
							.opt("MESSAGE");
					CommonMethod.SystemOutLog(
							"examresulthasid_message", examresult_message);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Sums every score in m_resultscore and multiplies the total by 1.25; for example, scores 2, 3
	 * and 1 give 6, then 7.5, and an empty list gives 0. Because 1.25 is an exact binary fraction,
	 * total * 1.25 is exact for any int total, so the BigDecimal holds that exact value.
	 */
	private BigDecimal getScore() {
		int total = 0;
		for (int i = 0; i < m_resultscore.size(); i++) {
			total = total + m_resultscore.get(i);
		}
		CommonMethod.SystemOutLog("total", total);
		BigDecimal lastscore = new BigDecimal(total * 1.25);
		CommonMethod.SystemOutLog("lastscore", lastscore);
		return lastscore;
	}
	
	public void SaveToBackList() {
		CommonMethod.SystemOutLog("------保存自测题------", null);
		// This assigns the same JSONArray reference rather than a copy, so both fields refer to
		// one array.
		this.m_examtitlebackdate = examtitle_resultmaplist;
		CommonMethod.SystemOutLog("----------------print----------------", null);
		for (int i = 0; i < m_examtitlebackdate.length(); i++) {
			try {
				CommonMethod.SystemOutLog("backdate[" + i + "]",
						m_examtitlebackdate.get(i));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	private void InitExamChooseListAdapter() {
		this.m_examchooselist.setAdapter(ecladapter);
		// Single choice mode keeps at most one option checked for the current question.
		this.m_examchooselist.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}

	// 绑定单击事件
	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);
		// Views missing from the layout or not clickable get no listener and no error. The
		// activity itself handles the clicks.
		if (view != null && view.isClickable() == true) {
			view.setOnClickListener(m_context);
		}
	}
	
}
