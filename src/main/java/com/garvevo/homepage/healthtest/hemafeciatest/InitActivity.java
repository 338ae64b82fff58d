/*
 * Runs a step-by-step self-check questionnaire for HemafeciaTestActivity. It binds the screen's
 * views, then fetches the question list and each question's answer options from a remote service
 * on background threads. Each worker posts a message code to a main-thread Handler that reads the
 * fields the worker wrote and updates the views. The chain starts in the constructor: code 1034
 * shows question m_currentexamnumber and fetches its options, and code 1035 installs the option
 * adapter and progress display. UpdateExamResult submits the summed scores and the answer record,
 * and code 1036 passes the returned map to the success screen through its static field.
 */
package com.garvevo.homepage.healthtest.hemafeciatest;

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
import com.garvevo.homepage.healthtest.hemafeciatest.success.HemafeciaTestSuccessActivity;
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

public class InitActivity
{
	/**
	 * Owning activity; it supplies the views, the shared load dialog, the click and item listeners
	 * and navigation.
	 */
	public HemafeciaTestActivity m_context = null;
	public ListView m_examchooselist = null;
	public TextView m_examcontent = null;
	public TextView m_examnumber = null;
	public ProgressBar m_examprogressbar = null;
	public JSONArray m_examtitlebackdate = null;
	public JSONArray m_examchoosebackdate = null;
	/**
	 * Serialized to a string and sent as SELFCHECK_RESULT_RECORD by UpdateExamResult;
	 * m_resultscore below is summed by getScore.
	 */
	public JSONArray m_resultrecord = null;
	public List<String> m_resultid = null;
	public List<Integer> m_resultscore = null;
	/**
	 * Zero-based index into examtitle_resultmaplist; the handler uses it to pick which question's
	 * text and options to load.
	 */
	public int m_currentexamnumber = 0;
	// 自测试题
	public String examtitle_result = null;
	public String examtitle_message = null;
	public int examtitle_resultcount = 0;
	public JSONArray examtitle_resultmaplist = null;
	// 选项
	public String examchoose_result = null;
	public String examchoose_message = null;
	public int examchoose_resultcount = 0;
	public JSONArray examchoose_resultmaplist = null;
	/**
	 * The worker thread writes here; the handler copies it into examchoose_resultmaplist only on
	 * SUCCESS, so the visible list field is replaced on the main thread only.
	 */
	public JSONArray examchoose_resultmaplist_fetched = null;
	public ExamChooseListAdapter ecladapter = null;
	// 自测结果
	public String examresult_result = null;
	public String examresult_message = null;
	public JSONObject examresult_resultmap = null;

	/**
	 * InitData must run before InitListener because InitListener attaches the item listener to
	 * m_examchooselist, which InitData looks up. The handler field is initialized before this body
	 * runs, so it already exists when InitData's thread posts to it.
	 */
	public InitActivity(HemafeciaTestActivity context)
	{
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData()
	{
		m_examchooselist = (ListView) m_context.findViewById(R.id.hemafeciatest_examchooselist);
		m_examcontent = (TextView) m_context.findViewById(R.id.hemafeciatest_examcontent);
		m_examnumber = (TextView) m_context.findViewById(R.id.hemafeciatest_examnumber);
		m_examprogressbar = (ProgressBar) m_context.findViewById(R.id.hemafeciatest_examprogressbar);
		m_examtitlebackdate = new JSONArray();
		m_examchoosebackdate = new JSONArray();
		m_resultrecord = new JSONArray();
		m_resultid = new ArrayList<String>();
		m_resultscore = new ArrayList<Integer>();
		ecladapter = new ExamChooseListAdapter(m_context, m_examchooselist);

		// Shown before the fetch starts; handler case 1034 dismisses it on failure, otherwise case
		// 1035 dismisses it after the options load.
		m_context.m_dataloaddialog.show();
		new Thread()
		{
			@Override
			public void run()
			{
				UpdateExamTitleList();
				// Sent even when the request failed or threw, because the handler decides by
				// checking examtitle_result itself.
				handler.sendEmptyMessage(1034);
			}
		}.start();
	}

	private void InitListener()
	{
		SetOnClickListener(R.id.hemafeciatest_back);
		SetOnClickListener(R.id.hemafeciatest_last);
		// option selection
		m_examchooselist.setOnItemClickListener(m_context);
	}

	private void InitAdapter()
	{
	}

	/**
	 * Blocking call made on a worker thread. It asks for questions of type bmzc, ordered ascending
	 * by SELFCHECK_NUMBER. If callMethod returns null, the fields keep their previous values, so
	 * on the first load the handler sees a null result and only dismisses the dialog.
	 */
	public void UpdateExamTitleList()
	{
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "getSelfCheckQuestionByCondition");
		param.put("channel", "selfCheckService");
		param.put("SELFCHECK_TYPE_CODE", "bmzc");
		param.put("ORDER_BY_MENU", "SELFCHECK_NUMBER");
		param.put("ORDER_BY_DESC", "ASC");
		Map<String, Object> resultMap = RegAction.callMethod(param);
		if (resultMap != null)
		{
			String json = (String) resultMap.get("json");
			CommonMethod.SystemOutLog("ExamTitlejson", json);
			JSONObject jsonObject;
			try
			{
				jsonObject = new JSONObject(json);
				examtitle_result = (String) jsonObject.opt("RESULT");
				CommonMethod.SystemOutLog("examtitle_result", examtitle_result);
				if (examtitle_result.equals("SUCCESS"))
				{
					examtitle_resultcount = (Integer) jsonObject.opt("RESULT_COUNT");
					CommonMethod.SystemOutLog("examtitle_resultcount", examtitle_resultcount);
					examtitle_resultmaplist = jsonObject.optJSONArray("RESULT_MAP_LIST");
					CommonMethod.SystemOutLog("examtitle_resultmaplist", examtitle_resultmaplist);
				}
				else
				{
					examtitle_message = (String) jsonObject.opt("MESSAGE");
					CommonMethod.SystemOutLog("examtitle_message", examtitle_message);
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}

	}

	/**
	 * Clears examchoose_result before calling so that a failed request is not read as the previous
	 * question's SUCCESS. Options come back ordered descending by ORDER_BY_NUMBER.
	 */
	public void UpdateExamChoose(String qusetionid)
	{
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "getSelfCheckItemByCondition");
		param.put("channel", "selfCheckService");
		param.put("SELFCHECK_QUESTION_ID", qusetionid);
		param.put("SELFCHECK_TYPE_CODE", "bmzc");
		param.put("ORDER_BY_MENU", "ORDER_BY_NUMBER");
		param.put("ORDER_BY_DESC", "DESC");
		examchoose_result = null;
		Map<String, Object> resultMap = RegAction.callMethod(param);
		if (resultMap != null)
		{
			String json = (String) resultMap.get("json");
			CommonMethod.SystemOutLog("ExamChoosejson", json);
			JSONObject jsonObject;
			try
			{
				jsonObject = new JSONObject(json);
				examchoose_result = (String) jsonObject.opt("RESULT");
				CommonMethod.SystemOutLog("examchoose_result", examchoose_result);
				if (examchoose_result.equals("SUCCESS"))
				{
					examchoose_resultcount = (Integer) jsonObject.opt("RESULT_COUNT");
					CommonMethod.SystemOutLog("examchoose_resultcount", examchoose_resultcount);
					examchoose_resultmaplist_fetched = jsonObject.optJSONArray("RESULT_MAP_LIST");
					CommonMethod.SystemOutLog("examchoose_resultmaplist", examchoose_resultmaplist_fetched);
				}
				else
				{
					examchoose_message = (String) jsonObject.opt("MESSAGE");
					CommonMethod.SystemOutLog("examchoose_message", examchoose_message);
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}

	}

	public void UpdateExamTitle(int titlenumber)
	{
		// titlenumber is a zero-based position; opt returns null past the end of the array.
		JSONObject examtitle = (JSONObject) examtitle_resultmaplist.opt(titlenumber);
		m_examcontent.setText((String) examtitle.opt("SELFCHECK_CONTENT"));
	}

	/**
	 * Worked example with 10 questions: index 0 shows "(1/10)" with progress 1, index 1 also shows
	 * "(1/10)", and index 2 shows "(2/10)". The previous-question button stays hidden for indexes
	 * 0 and 1 and is shown from index 2 on.
	 */
	private void UpdateCurrentExam(int currentnumber)
	{
		// progress
		if (currentnumber == 0)
		{
			m_examnumber.setText("(" + (currentnumber + 1) + "/" + examtitle_resultcount + ")");
			m_examprogressbar.setProgress(currentnumber + 1);
			m_examprogressbar.setMax(examtitle_resultcount);
			// last question
			m_context.LayoutShowOrHide(R.id.hemafeciatest_last, false);
		}
		else if (currentnumber == 1)
		{
			m_examnumber.setText("(" + currentnumber + "/" + examtitle_resultcount + ")");
			m_examprogressbar.setProgress(currentnumber);
			m_examprogressbar.setMax(examtitle_resultcount);
			// last question
			m_context.LayoutShowOrHide(R.id.hemafeciatest_last, false);
		}
		else
		{
			m_examnumber.setText("(" + currentnumber + "/" + examtitle_resultcount + ")");
			m_examprogressbar.setProgress(currentnumber);
			m_examprogressbar.setMax(examtitle_resultcount);
			// last question
			m_context.LayoutShowOrHide(R.id.hemafeciatest_last, true);
		}
	}

	/**
	 * Blocking submission that sends the logged-in user's id, the chosen result and item ids, the
	 * total score and the answer record. It reads the record through m_context.m_initactivity. It
	 * stores RESULT_MAP on SUCCESS or MESSAGE otherwise, for handler case 1036.
	 */
	public void UpdateExamResult(String resultid, String itemid)
	{
		CommonMethod.SystemOutLog("--------UpdateExamResult--------", null);
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "getSelfCheckResultByUserSelfCheck");
		param.put("channel", "selfCheckService");
		param.put("USER_ID", ApplicationConfig.loginUser.getUserId());
		param.put("SELFCHECK_TYPE_CODE", "bmzc");
		param.put("SELFCHECK_RESULT_ID", resultid);
		param.put("SELFCHECK_ITEM_ID", itemid);
		param.put("RESULT_SCORE", getScore());
		param.put("SELFCHECK_RESULT_RECORD", m_context.m_initactivity.m_resultrecord.toString());
		CommonMethod.SystemOutLog("resultrecord", m_context.m_initactivity.m_resultrecord.toString());
		Map<String, Object> resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null)
		{
			String json = (String) resultMap.get("json");
			CommonMethod.SystemOutLog("ExamResultjson", json);
			JSONObject jsonObject;
			try
			{
				jsonObject = new JSONObject(json);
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
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}

	}

	/**
	 * Adds up every per-answer score; for example, scores 2, 0 and 3 give a BigDecimal of 5, and
	 * an empty list gives 0.
	 */
	private BigDecimal getScore()
	{
		int total = 0;
		for (int i = 0; i < m_resultscore.size(); i++)
		{
			total += m_resultscore.get(i);
		}
		CommonMethod.SystemOutLog("total", total);
		BigDecimal lastscore = new BigDecimal(total);
		CommonMethod.SystemOutLog("lastscore", lastscore);
		return lastscore;
	}

	public void SaveToBackList()
	{
		CommonMethod.SystemOutLog("------保存自测题------", null);
		// Assigns a reference rather than a copy, so m_examtitlebackdate and
		// examtitle_resultmaplist become the same array, replacing the empty one created in
		// InitData.
		m_examtitlebackdate = examtitle_resultmaplist;
		CommonMethod.SystemOutLog("----------------print----------------", null);
		for (int i = 0; i < m_examtitlebackdate.length(); i++)
		{
			try
			{
				CommonMethod.SystemOutLog("backdate[" + i + "]", m_examtitlebackdate.get(i));
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs InitActivity. The
	 * constructor must therefore run on the UI thread for these view updates to be legal.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		@Override
		public void handleMessage(android.os.Message msg)
		{
			switch (msg.what)
			{
			case 1034:
				// On success, the current question's text is shown and its options are fetched on
				// a new thread. The dialog stays up until case 1035 closes it.
				if ("SUCCESS".equals(examtitle_result))
				{
					SaveToBackList();
					UpdateExamTitle(m_currentexamnumber);
					m_context.m_dataloaddialog.show();
					new Thread()
					{
						@Override
						public void run()
						{
							JSONObject examtitle = (JSONObject) examtitle_resultmaplist.opt(m_currentexamnumber);
							UpdateExamChoose((String) examtitle.opt("SELFCHECK_QUESTION_ID"));
							handler.sendEmptyMessage(1035);
						}
					}.start();
				}
				else if (examtitle_message != null)
				{
					Toast.makeText(m_context, examtitle_message, Toast.LENGTH_SHORT).show();
				}
				// The dialog is dismissed here only on failure, because the success path hands it
				// on to case 1035.
				if (!"SUCCESS".equals(examtitle_result) && m_context.m_dataloaddialog.isShowing())
				{
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			case 1035:
				if ("SUCCESS".equals(examchoose_result))
				{
					// Publishes the freshly fetched options, then reattaches the adapter and
					// refreshes the counter and progress.
					examchoose_resultmaplist = examchoose_resultmaplist_fetched;
					InitExamChooseListAdapter();
					UpdateCurrentExam(m_currentexamnumber);
				}
				else if (examchoose_message != null)
				{
					Toast.makeText(m_context, examchoose_message, Toast.LENGTH_SHORT).show();
				}
				if (m_context.m_dataloaddialog.isShowing())
				{
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			case 1036:
				if ("SUCCESS".equals(examresult_result))
				{
					// The result map is handed over through a static field of the success screen's
					// InitActivity before that screen starts. finish then removes the test screen
					// from the back stack.
					com.garvevo.homepage.healthtest.hemafeciatest.success.InitActivity.m_result = examresult_resultmap;
					m_context.go(HemafeciaTestSuccessActivity.class);
					m_context.finish();
				}
				else if (examresult_message != null)
				{
					Toast.makeText(m_context, examresult_message, Toast.LENGTH_SHORT).show();
				}
				if (m_context.m_dataloaddialog.isShowing())
				{
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			default:
				break;
			}
		};
	};

	private void InitExamChooseListAdapter()
	{
		// Reattached after every option load; CHOICE_MODE_SINGLE allows one checked option at a
		// time.
		m_examchooselist.setAdapter(ecladapter);
		m_examchooselist.setChoiceMode(android.widget.ListView.CHOICE_MODE_SINGLE);
	}

	/**
	 * Registers the activity as click listener only when the view exists and is clickable;
	 * otherwise the id is silently skipped.
	 */
	private void SetOnClickListener(int id)
	{
		View view;
		view = m_context.findViewById(id);
		if (view != null && view.isClickable())
		{
			view.setOnClickListener(m_context);
		}
	}
}
