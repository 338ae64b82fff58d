/*
 * Runs the question-by-question flow of a self-check screen for LaxTestActivity. Data comes from
 * the "selfCheckService" channel through RegAction.callMethod on background threads and is applied
 * on the thread that owns the Handler. Start-up chains two loads: the question list is fetched,
 * message 1058 shows the current question and starts a fetch of its options, and message 1059
 * installs the options and updates the counter and progress bar. Submission works the same way:
 * UpdateExamResult stores the server reply, and message 1060 hands the result map to
 * PainSuccessActivity through a static field and closes this screen. Worker threads and the
 * handler share state only through the public fields, and the message order ensures each field is
 * filled before it is read.
 */
package com.garvevo.homepage.healthtest.lax;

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

	/**
	 * Owning activity; it supplies every view lookup, the loading dialog, the click and item-click
	 * listeners and navigation.
	 */
	public LaxTestActivity m_context = null;
	public JSONArray m_examtitlebackdate = null;
	public JSONArray m_examchoosebackdate = null;
	public ListView m_examchooselist = null;
	public TextView m_examcontent = null;
	public TextView m_examnumber = null;
	public ProgressBar m_examprogressbar = null;
	/**
	 * Starts as an empty array; UpdateExamResult serializes it with toString() and sends it as
	 * SELFCHECK_RESULT_RECORD.
	 */
	public JSONArray m_resultrecord = null;
	public List<String> m_resultid = null;
	public List<Integer> m_resultscore = null;
	/**
	 * Zero-based index into examtitle_resultmaplist, used for both the question text and the
	 * options request.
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
	 * Written by the worker thread in UpdateExamChoose; message 1059 copies it into
	 * examchoose_resultmaplist on the handler's thread, so the display list changes only there.
	 */
	public JSONArray examchoose_resultmaplist_fetched = null;
	public ExamChooseListAdapter ecladapter = null;
	public String examresult_result = null;
	public String examresult_message = null;
	public JSONObject examresult_resultmap = null;

	/**
	 * The handler field is initialized before this body runs, because field initializers execute
	 * first, so the thread started in InitData can already post to it.
	 */
	public InitActivity(LaxTestActivity activity) {
		this.m_context = activity;
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData() {
		this.m_examchooselist = (ListView) this.m_context.findViewById(R.id.laxtest_examchooselist);
		this.m_examcontent = (TextView) this.m_context.findViewById(R.id.laxtest_examcontent);
		this.m_examnumber = (TextView) this.m_context.findViewById(R.id.laxtest_examnumber);
		this.m_examprogressbar = (ProgressBar) this.m_context.findViewById(R.id.laxtest_examprogressbar);
		this.m_examtitlebackdate = new JSONArray();
		this.m_examchoosebackdate = new JSONArray();
		this.m_resultrecord = new JSONArray();
		this.m_resultid = new ArrayList<String>();
		this.m_resultscore = new ArrayList<Integer>();
		// The adapter is attached to the list view only later, in InitExamChooseListAdapter, after
		// the options arrive.
		this.ecladapter = new ExamChooseListAdapter(this.m_context, this.m_examchooselist);
		// The dialog stays up through both loads; on success, only message 1059 dismisses it.
		this.m_context.m_dataloaddialog.show();
		// The service call runs off the calling thread. Message 1058 is sent even when the call
		// returns null or parsing fails, and the handler then sees examtitle_result still null.
		new Thread() {
			public void run() {
				InitActivity.this.UpdateExamTitleList();
				InitActivity.this.handler.sendEmptyMessage(1058);
			}
		}.start();
	}

	private void InitListener() {
		this.SetOnClickListener(R.id.laxtest_back);
		this.SetOnClickListener(R.id.laxtest_last);
		// Both the buttons and the list rows report to the activity, which holds the click logic.
		this.m_examchooselist.setOnItemClickListener(this.m_context);
	}

	private void InitAdapter() {

	}

	/**
	 * 更新自测题列表
	 */
	public void UpdateExamTitleList() {
		// Requests every question of type code "fxzc", ordered ascending by SELFCHECK_NUMBER.
		HashMap<String, Object> parameterMap = new HashMap<String, Object>();
		parameterMap.put("method", "getSelfCheckQuestionByCondition");
		parameterMap.put("channel", "selfCheckService");
		parameterMap.put("SELFCHECK_TYPE_CODE", "fxzc");
		parameterMap.put("ORDER_BY_MENU", "SELFCHECK_NUMBER");
		parameterMap.put("ORDER_BY_DESC", "ASC");
		// A null result map leaves every examtitle field unchanged, so message 1058 takes the
		// non-success path.
		Map<String, Object> resultMap = RegAction.callMethod(parameterMap);
		if (resultMap != null) {
			String json = (String) resultMap.get("json");
			CommonMethod.SystemOutLog("ExamTitlejson", json);
			try {
				JSONObject obj = new JSONObject(json);
				this.examtitle_result = (String) obj.opt("RESULT");
				CommonMethod.SystemOutLog("examtitle_result", this.examtitle_result);
				if (this.examtitle_result.equals("SUCCESS")) {
					// The count later becomes the denominator of the counter and the progress bar
					// maximum.
					this.examtitle_resultcount = (Integer) obj.opt("RESULT_COUNT");
					CommonMethod.SystemOutLog("examtitle_resultcount", this.examtitle_resultcount);
					this.examtitle_resultmaplist = obj.optJSONArray("RESULT_MAP_LIST");
					CommonMethod.SystemOutLog("examtitle_resultmaplist", this.examtitle_resultmaplist);
				} else {
					this.examtitle_message = (String) obj.opt("MESSAGE");
					CommonMethod.SystemOutLog("examtitle_message", this.examtitle_message);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 更新自测选项
	 */
	public void UpdateExamChoose(String qusetionid) {
		// Uses the same service and type code as the question list, filtered by one question id
		// and ordered descending by ORDER_BY_NUMBER.
		HashMap<String, Object> parameterMap = new HashMap<String, Object>();
		parameterMap.put("method", "getSelfCheckItemByCondition");
		parameterMap.put("channel", "selfCheckService");
		parameterMap.put("SELFCHECK_QUESTION_ID", qusetionid);
		parameterMap.put("SELFCHECK_TYPE_CODE", "fxzc");
		parameterMap.put("ORDER_BY_MENU", "ORDER_BY_NUMBER");
		parameterMap.put("ORDER_BY_DESC", "DESC");
		// Cleared before each call, so a null reply for this question cannot reuse a SUCCESS left
		// over from the previous one.
		this.examchoose_result = null;
		Map<String, Object> resultMap = RegAction.callMethod(parameterMap);
		if (resultMap != null) {
			String json = (String) resultMap.get("json");
			CommonMethod.SystemOutLog("ExamChoosejson", json);
			try {
				JSONObject obj = new JSONObject(json);
				this.examchoose_result = (String) obj.opt("RESULT");
				CommonMethod.SystemOutLog("examchoose_result", this.examchoose_result);
				if (this.examchoose_result.equals("SUCCESS")) {
					this.examchoose_resultcount = (Integer) obj.opt("RESULT_COUNT");
					CommonMethod.SystemOutLog("examchoose_resultcount", this.examchoose_resultcount);
					this.examchoose_resultmaplist_fetched = obj.optJSONArray("RESULT_MAP_LIST");
					CommonMethod.SystemOutLog("examchoose_resultmaplist", this.examchoose_resultmaplist_fetched);
				} else {
					this.examchoose_message = (String) obj.opt("MESSAGE");
					CommonMethod.SystemOutLog("examchoose_message", this.examchoose_message);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 更新自测标题
	 */
	public void UpdateExamTitle(int titlenumber) {
		// titlenumber is a zero-based index into the list loaded by UpdateExamTitleList, passed as
		// m_currentexamnumber by the handler.
		JSONObject obj = (JSONObject) this.examtitle_resultmaplist.opt(titlenumber);
		this.m_examcontent.setText((String) obj.opt("SELFCHECK_CONTENT"));
	}

	/**
	 * 更新当前第几个自测题
	 */
	private void UpdateCurrentExam(int currentnumber) {
		// Index 0 and index 1 both show 1 and hide the previous button. With 10 questions, index 0
		// shows "(1/10)" with progress 1, index 1 also shows "(1/10)", and index 3 shows "(3/10)"
		// with the previous button visible.
		if (currentnumber == 0) {
			// 第一页隐藏上一题按钮
			this.m_examnumber.setText("(" + (currentnumber + 1) + "/" + this.examtitle_resultcount + ")");
			this.m_examprogressbar.setProgress(currentnumber + 1);
			this.m_examprogressbar.setMax(this.examtitle_resultcount);
			this.m_context.LayoutShowOrHide(R.id.laxtest_last, false);
		} else if (currentnumber == 1) {
			this.m_examnumber.setText("(" + currentnumber + "/" + this.examtitle_resultcount + ")");
			this.m_examprogressbar.setProgress(currentnumber);
			this.m_examprogressbar.setMax(this.examtitle_resultcount);
			this.m_context.LayoutShowOrHide(R.id.laxtest_last, false);
		} else {
			this.m_examnumber.setText("(" + currentnumber + "/" + this.examtitle_resultcount + ")");
			this.m_examprogressbar.setProgress(currentnumber);
			this.m_examprogressbar.setMax(this.examtitle_resultcount);
			this.m_context.LayoutShowOrHide(R.id.laxtest_last, true);
		}
	}

	/**
	 * 新增自测评估结果记录
	 */
	public void UpdateExamResult(String resultid, String itemid) {
		CommonMethod.SystemOutLog("--------UpdateExamResult--------", null);
		HashMap<String, Object> parameterMap = new HashMap<String, Object>();
		parameterMap.put("method", "getSelfCheckResultByUserSelfCheck");
		parameterMap.put("channel", "selfCheckService");
		parameterMap.put("USER_ID", ApplicationConfig.loginUser.getUserId());
		parameterMap.put("SELFCHECK_TYPE_CODE", "fxzc");
		parameterMap.put("SELFCHECK_RESULT_ID", resultid);
		parameterMap.put("SELFCHECK_ITEM_ID", itemid);
		// The record is read through the activity's m_initactivity reference.
		parameterMap.put("SELFCHECK_RESULT_RECORD", this.m_context.m_initactivity.m_resultrecord.toString());
		CommonMethod.SystemOutLog("resultrecord", this.m_context.m_initactivity.m_resultrecord.toString());
		Map<String, Object> resultMap = RegAction.callMethod(parameterMap);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			String json = (String) resultMap.get("json");
			CommonMethod.SystemOutLog("ExamResultjson", json);
			try {
				JSONObject obj = new JSONObject(json);
				this.examresult_result = (String) obj.opt("RESULT");
				CommonMethod.SystemOutLog("examresulthasid_result", this.examresult_result);
				// On SUCCESS the RESULT_MAP object is kept for message 1060; otherwise MESSAGE is
				// kept for a toast.
				if (this.examresult_result.equals("SUCCESS")) {
					this.examresult_resultmap = obj.optJSONObject("RESULT_MAP");
					CommonMethod.SystemOutLog("examresulthasid_resultmap", this.examresult_resultmap);
				} else {
					this.examresult_message = (String) obj.opt("MESSAGE");
					CommonMethod.SystemOutLog("examresulthasid_message", this.examresult_message);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Adds every entry of m_resultscore and scales the sum by ten. For scores 2, 3 and 1 the total
	 * is 6 and the result is 60; an empty list gives 0.
	 */
	private BigDecimal getScore() {
		int total = 0;
		for (int i = 0; i < this.m_resultscore.size(); i++) {
			total += this.m_resultscore.get(i);
		}
		CommonMethod.SystemOutLog("total", total);
		// The multiplication happens in int arithmetic before the BigDecimal is built.
		BigDecimal lastscore = new BigDecimal(total * 10);
		CommonMethod.SystemOutLog("lastscore", lastscore);
		return lastscore;

	}

	public void SaveToBackList() {
		CommonMethod.SystemOutLog("------保存自测题------", null);
		// Assigns the same JSONArray reference, so both fields name one array rather than a copy.
		m_examtitlebackdate = this.examtitle_resultmaplist;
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
	 * listview适配器
	 */
	private void InitExamChooseListAdapter() {
		// Runs on every successful options load, rebinding the adapter built in InitData and
		// allowing one checked row at a time.
		this.m_examchooselist.setAdapter(this.ecladapter);
		this.m_examchooselist.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}

	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1058:
				// The "SUCCESS".equals form tolerates a null result left by a failed or missing
				// reply.
				if ("SUCCESS".equals(InitActivity.this.examtitle_result)) {
					InitActivity.this.SaveToBackList();
					InitActivity.this.UpdateExamTitle(InitActivity.this.m_currentexamnumber);
					// Second stage: fetch the options for the question at m_currentexamnumber on
					// another worker thread, then send 1059.
					InitActivity.this.m_context.m_dataloaddialog.show();
					new Thread() {
						public void run() {
							JSONObject obj = (JSONObject) InitActivity.this.examtitle_resultmaplist
									.opt(InitActivity.this.m_currentexamnumber);
							InitActivity.this.UpdateExamChoose((String) obj.opt("SELFCHECK_QUESTION_ID"));
							InitActivity.this.handler.sendEmptyMessage(1059);
						}
					}.start();

				} else if (InitActivity.this.examtitle_message != null) {
					Toast.makeText(InitActivity.this.m_context, InitActivity.this.examtitle_message, Toast.LENGTH_SHORT).show();
				}
				// The dialog is left open on success because the options load started above still
				// needs it.
				if (!"SUCCESS".equals(InitActivity.this.examtitle_result)
						&& InitActivity.this.m_context.m_dataloaddialog.isShowing()) {
					InitActivity.this.m_context.m_dataloaddialog.dismiss();
				}
				break;
			case 1059:
				if ("SUCCESS".equals(InitActivity.this.examchoose_result)) {
					// The fetched array becomes the display list only here, after the worker
					// thread has finished writing it.
					InitActivity.this.examchoose_resultmaplist = InitActivity.this.examchoose_resultmaplist_fetched;
					InitActivity.this.InitExamChooseListAdapter();
					InitActivity.this.UpdateCurrentExam(InitActivity.this.m_currentexamnumber);
				} else if (InitActivity.this.examchoose_message != null) {
					Toast.makeText(InitActivity.this.m_context, InitActivity.this.examchoose_message, Toast.LENGTH_SHORT).show();
				}
				// Closes the dialog whether or not the options loaded.
				if (InitActivity.this.m_context.m_dataloaddialog.isShowing()) {
					InitActivity.this.m_context.m_dataloaddialog.dismiss();
				}
				break;
			case 1060:
				// Depends on UpdateExamResult having already filled examresult_result and its
				// companion fields.
				if ("SUCCESS".equals(InitActivity.this.examresult_result)) {
					// Passes the result map through a static field of the success screen's
					// InitActivity before go opens PainSuccessActivity; finish then closes this
					// screen.
					com.garvevo.homepage.healthtest.pain.success.InitActivity.m_result = InitActivity.this.examresult_resultmap;
					InitActivity.this.m_context.go(PainSuccessActivity.class);
					InitActivity.this.m_context.finish();
				} else if (InitActivity.this.examresult_message != null) {
					Toast.makeText(InitActivity.this.m_context, InitActivity.this.examresult_message, Toast.LENGTH_SHORT).show();
				}
				if (InitActivity.this.m_context.m_dataloaddialog.isShowing()) {
					InitActivity.this.m_context.m_dataloaddialog.dismiss();
				}
				break;
			default:
				break;
			}

		}

	};

	/**
	 * 设置监听
	 */
	private void SetOnClickListener(int id) {
		View view = this.m_context.findViewById(id);
		// Ids missing from the layout, and views that are not clickable, are skipped without a
		// listener.
		if ((view != null) && (view.isClickable())) {
			view.setOnClickListener(this.m_context);
		}
	}
}
