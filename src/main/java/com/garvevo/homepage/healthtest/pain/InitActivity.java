/*
 * Drives one pain self-test screen for PainTestActivity. It binds the screen's views, fetches the
 * question list and then the choices for the current question from selfCheckService through
 * RegAction.callMethod, and later submits the answers for a result. Each remote call runs on a new
 * Thread that writes its reply into this object's public fields and then sends a message code to
 * handler. The handler reads those fields on its own thread, updates views or shows MESSAGE as a
 * Toast, and dismisses the shared loading dialog. Codes 1043, 1044 and 1045 belong to the question
 * list, the choices and the final result, and the question list must load before its choices are
 * fetched.
 */
package com.garvevo.homepage.healthtest.pain;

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
 * Not an Activity itself: it keeps state and helpers for PainTestActivity, whose layout and
 * m_dataloaddialog must exist before construction, since InitData uses both.
 */
public class InitActivity {
	
	public PainTestActivity m_context = null;
	
	/**
	 * SaveToBackList points this at the fetched question list, so it then names the same JSONArray
	 * as examtitle_resultmaplist.
	 */
	public JSONArray m_examtitlebackdate = null;
	public JSONArray m_examchoosebackdate = null;
	public ListView m_examchooselist = null;
	public TextView m_examcontent = null;
	public TextView m_examnumber = null;
	public ProgressBar m_examprogressbar = null;
	
	/**
	 * m_resultrecord is sent as SELFCHECK_RESULT_RECORD by UpdateExamResult, and getScore sums
	 * m_resultscore.
	 */
	public JSONArray m_resultrecord = null;
	public List<String> m_resultid = null;
	public List<Integer> m_resultscore = null;

	/**
	 * Zero-based index into examtitle_resultmaplist; the handler uses it to pick the title, the
	 * question id for the choices, and the counter text.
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
	 * Written by the worker thread in the 1043 case; the 1044 case copies it into
	 * examchoose_resultmaplist on the handler's thread.
	 */
	public JSONArray examchoose_resultmaplist_fetched = null;
	public ExamChooseListAdapter ecladapter = null;

	public String examresult_result = null;
	public String examresult_message = null;
	public JSONObject examresult_resultmap = null;

	/**
	 * The no-argument constructor ties this Handler to the Looper of the thread that creates this
	 * object, so handleMessage runs there and can touch views and show Toasts for messages sent
	 * from worker threads.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch(msg.what)
			{
				case 1043:
				{
					if("SUCCESS".equals(examtitle_result))
					{
						SaveToBackList();
						UpdateExamTitle(m_currentexamnumber);
						// The dismissal below is skipped on success, so the dialog stays up
						// through the choices fetch until the 1044 case dismisses it.
						m_context.m_dataloaddialog.show();
						new Thread(){
							public void run()
							{
								// The question id comes from the entry at m_currentexamnumber, so
								// the choices match the title UpdateExamTitle just set.
								JSONObject resultmap = (JSONObject) examtitle_resultmaplist.opt(m_currentexamnumber);
								UpdateExamChoose((String) resultmap.opt("SELFCHECK_QUESTION_ID"));
								handler.sendEmptyMessage(1044);
							}
						}.start();
					}
					else if(examtitle_message != null)
					{
						Toast toast = Toast.makeText(m_context, examtitle_message, Toast.LENGTH_SHORT);
						toast.show();
					}
					if(!"SUCCESS".equals(examtitle_result) && m_context.m_dataloaddialog.isShowing())
					{
						m_context.m_dataloaddialog.dismiss();
					}
					break;
				}
				case 1044:
				{
					if("SUCCESS".equals(examchoose_result))
					{
						examchoose_resultmaplist = examchoose_resultmaplist_fetched;
						InitExamChooseListAdapter();
						UpdateCurrentExam(m_currentexamnumber);
					}
					else if(examchoose_message != null)
					{
						Toast toast = Toast.makeText(m_context, examchoose_message, Toast.LENGTH_SHORT);
						toast.show();
					}
					if(m_context.m_dataloaddialog.isShowing())
					{
						m_context.m_dataloaddialog.dismiss();
					}
					break;
				}
				case 1045:
				{
					if("SUCCESS".equals(examresult_result))
					{
						// The success screen reads its result from a static field, so it is set
						// before go starts that screen; finish then takes this screen off the back
						// stack.
						com.garvevo.homepage.healthtest.pain.success.InitActivity.m_result = examresult_resultmap;
						m_context.go(PainSuccessActivity.class);
						m_context.finish();
					}
					else if(examresult_message != null)
					{
						Toast toast = Toast.makeText(m_context, examresult_message, Toast.LENGTH_SHORT);
						toast.show();
					}
					if(m_context.m_dataloaddialog.isShowing())
					{
						m_context.m_dataloaddialog.dismiss();
					}
					break;
				}
			}
		}
	};

	/**
	 * Order matters: InitData finds the list view that InitListener attaches the item listener to.
	 */
	public InitActivity(PainTestActivity painTestActivity)
	{
		m_context = painTestActivity;
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData()
	{
		m_examchooselist = (ListView) m_context.findViewById(R.id.paintest_examchooselist);
		m_examcontent = (TextView) m_context.findViewById(R.id.paintest_examcontent);
		m_examnumber = (TextView) m_context.findViewById(R.id.paintest_examnumber);
		m_examprogressbar = (ProgressBar) m_context.findViewById(R.id.paintest_examprogressbar);

		m_examtitlebackdate = new JSONArray();
		m_examchoosebackdate = new JSONArray();

		m_resultrecord = new JSONArray();
		m_resultid = new ArrayList<String>();
		m_resultscore = new ArrayList<Integer>();

		ecladapter = new ExamChooseListAdapter(m_context, m_examchooselist);

		// The dialog stays up until the handler gets 1043, or 1044 when the titles load.
		m_context.m_dataloaddialog.show();
		new Thread(){
			public void run() 
			{
				// 1043 is sent whether or not the fetch succeeded; the handler decides from
				// examtitle_result.
				UpdateExamTitleList();
				handler.sendEmptyMessage(1043);
			}
		}.start();
	}

	/**
	 * Both button clicks and list item clicks are handled by PainTestActivity itself.
	 */
	private void InitListener()
	{
		SetOnClickListener(R.id.paintest_back);
		SetOnClickListener(R.id.paintest_last);
		m_examchooselist.setOnItemClickListener(m_context);
	}

	private void InitAdapter()
	{

	}

	/**
	 * Requests questions of type ttzc sorted by SELFCHECK_NUMBER ascending, storing RESULT,
	 * RESULT_COUNT and RESULT_MAP_LIST, or MESSAGE, in the examtitle_ fields for the 1043 case.
	 */
	public void UpdateExamTitleList()
	{
		Map m = new HashMap();  
		m.put("method", "getSelfCheckQuestionByCondition");  
		m.put("channel", "selfCheckService");

		m.put("SELFCHECK_TYPE_CODE", "ttzc");
		m.put("ORDER_BY_MENU", "SELFCHECK_NUMBER");
		m.put("ORDER_BY_DESC", "ASC");
		Map<String, Object> map = RegAction.callMethod(m);
		// When callMethod returns null, examtitle_result keeps its old value. On first load that
		// is null, so the 1043 case takes the failure branch.
		if(map != null)
		{
			String json = (String) map.get("json"); 
			CommonMethod.SystemOutLog("ExamTitlejson", json);
			try
			{
				JSONObject jo = new JSONObject(json);
				examtitle_result = (String) jo.opt("RESULT");
				CommonMethod.SystemOutLog("examtitle_result", examtitle_result);
				if(examtitle_result.equals("SUCCESS"))
				{
					// The cast expects RESULT_COUNT to be parsed as a whole number that fits in an
					// Integer.
					examtitle_resultcount = (Integer) jo.opt("RESULT_COUNT");
					CommonMethod.SystemOutLog("examtitle_resultcount", examtitle_resultcount);
					examtitle_resultmaplist = jo.optJSONArray("RESULT_MAP_LIST"); 
					CommonMethod.SystemOutLog("examtitle_resultmaplist", examtitle_resultmaplist);
				}
				else
				{
					examtitle_message = (String) jo.opt("MESSAGE");
					CommonMethod.SystemOutLog("examtitle_message", examtitle_message);
				}
			}
			catch(JSONException e)
			{
				// A reply that is not valid JSON lands here, leaving the examtitle_ fields as they
				// were before the call.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same request shape as the question list, narrowed by SELFCHECK_QUESTION_ID and sorted by
	 * ORDER_BY_NUMBER descending; items go to examchoose_resultmaplist_fetched, not to the list on
	 * screen.
	 */
	public void UpdateExamChoose(String qusetionid)
	{
		Map m = new HashMap();  
		m.put("method", "getSelfCheckItemByCondition");  
		m.put("channel", "selfCheckService");

		m.put("SELFCHECK_QUESTION_ID", qusetionid);
		m.put("SELFCHECK_TYPE_CODE", "ttzc");
		m.put("ORDER_BY_MENU", "ORDER_BY_NUMBER");
		m.put("ORDER_BY_DESC", "DESC");
		// Clearing the result first means a null reply from callMethod sends the 1044 case to its
		// failure branch instead of reusing an earlier SUCCESS.
		examchoose_result = null;
		Map<String, Object> map = RegAction.callMethod(m);
		if(map != null)
		{
			String json = (String) map.get("json"); 
			CommonMethod.SystemOutLog("ExamChoosejson", json);
			try
			{
				JSONObject jo = new JSONObject(json);
				examchoose_result = (String) jo.opt("RESULT");
				CommonMethod.SystemOutLog("examchoose_result", examchoose_result);
				if(examchoose_result.equals("SUCCESS"))
				{
					examchoose_resultcount = (Integer) jo.opt("RESULT_COUNT");
					CommonMethod.SystemOutLog("examchoose_resultcount", examchoose_resultcount);
					examchoose_resultmaplist_fetched = jo.optJSONArray("RESULT_MAP_LIST"); 
					CommonMethod.SystemOutLog("examchoose_resultmaplist", examchoose_resultmaplist_fetched);
				}
				else
				{
					examchoose_message = (String) jo.opt("MESSAGE");
					CommonMethod.SystemOutLog("examchoose_message", examchoose_message);
				}
			}
			catch(JSONException e)
			{
				e.printStackTrace();
			}
		}
	}

	public void UpdateExamTitle(int titlenumber)
	{
		
		// Called from the handler's thread, since it sets a TextView; titlenumber is zero-based
		// like m_currentexamnumber.
		JSONObject exam = (JSONObject) examtitle_resultmaplist.opt(titlenumber);
		m_examcontent.setText((String)exam.opt("SELFCHECK_CONTENT"));
	}

	/**
	 * Index 0 and 1 both show (1/N) with progress 1 and hide paintest_last; from 2 on the shown
	 * number equals the index, so index 3 of 10 gives (3/10), progress 3, and paintest_last
	 * visible.
	 */
	private void UpdateCurrentExam(int currentnumber)
	{
		if(currentnumber == 0)
		{
			m_examnumber.setText("(" + (currentnumber + 1) + "/" + examtitle_resultcount + ")");
			m_examprogressbar.setProgress(currentnumber + 1);
			m_examprogressbar.setMax(examtitle_resultcount);
			m_context.LayoutShowOrHide(R.id.paintest_last, false);
		}
		else if(currentnumber == 1)
		{
			m_examnumber.setText("(" + currentnumber + "/" + examtitle_resultcount + ")");
			m_examprogressbar.setProgress(currentnumber);
			m_examprogressbar.setMax(examtitle_resultcount);
			m_context.LayoutShowOrHide(R.id.paintest_last, false);
		}
		else
		{
			m_examnumber.setText("(" + currentnumber + "/" + examtitle_resultcount + ")");
			m_examprogressbar.setProgress(currentnumber);
			m_examprogressbar.setMax(examtitle_resultcount);
			m_context.LayoutShowOrHide(R.id.paintest_last, true);
		}
	}

	/**
	 * Submits the result id, item id and whole answer record for the logged-in user, filling the
	 * examresult_ fields the 1045 case reads. Unlike UpdateExamChoose it does not clear
	 * examresult_result first, so after a null reply that field keeps what the previous call left.
	 */
	public void UpdateExamResult(String resultid,String itemid)
	{
		CommonMethod.SystemOutLog("--------UpdateExamResult--------", null);
		Map m = new HashMap();  
		m.put("method", "getSelfCheckResultByUserSelfCheck");  
		m.put("channel", "selfCheckService");

		m.put("USER_ID", ApplicationConfig.loginUser.getUserId());
		m.put("SELFCHECK_TYPE_CODE", "ttzc");
		m.put("SELFCHECK_RESULT_ID", resultid);
		m.put("SELFCHECK_ITEM_ID", itemid);
		m.put("SELFCHECK_RESULT_RECORD", m_context.m_initactivity.m_resultrecord.toString());
		CommonMethod.SystemOutLog("resultrecord", m_context.m_initactivity.m_resultrecord.toString());
		Map<String, Object> map = RegAction.callMethod(m);
		CommonMethod.SystemOutLog("resultMap", map);
		if(map != null)
		{
			String json = (String) map.get("json"); 
			CommonMethod.SystemOutLog("ExamResultjson", json);
			try
			{
				JSONObject jo = new JSONObject(json);
				examresult_result = (String) jo.opt("RESULT");
				CommonMethod.SystemOutLog("examresulthasid_result", examresult_result);
				if(examresult_result.equals("SUCCESS"))
				{
					examresult_resultmap = jo.optJSONObject("RESULT_MAP");
					CommonMethod.SystemOutLog("examresulthasid_resultmap", examresult_resultmap);
				}
				else
				{
					examresult_message = (String) jo.opt("MESSAGE");
					CommonMethod.SystemOutLog("examresulthasid_message", examresult_message);
				}
			}
			catch(JSONException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Sums m_resultscore and multiplies by ten in int arithmetic before wrapping it; scores 2, 3
	 * and 5 give 10, returned as 100, and an empty list gives 0.
	 */
	private BigDecimal getScore()
	{
		int total = 0;
		for(int i = 0 ; i < m_resultscore.size() ; i++)
		{
			total += m_resultscore.get(i);
		}
		CommonMethod.SystemOutLog("total", total);
		BigDecimal lastscore = new BigDecimal(total * 10);
		CommonMethod.SystemOutLog("lastscore", lastscore);
		return lastscore;
	}

	public void SaveToBackList()
	{
		CommonMethod.SystemOutLog("------保存自测题------", null);
		// Assigning shares the array rather than copying it, so changes through either field are
		// seen by both; the loop below only logs each entry.
		m_examtitlebackdate = examtitle_resultmaplist;
		CommonMethod.SystemOutLog("----------------print----------------", null);
		for(int i = 0 ; i < m_examtitlebackdate.length() ; i++)
		{
			try
			{
				CommonMethod.SystemOutLog("backdate[" + i + "]", m_examtitlebackdate.get(i));
			}
			catch(JSONException e)
			{
				e.printStackTrace();
			}
		}
	}

	private void InitExamChooseListAdapter()
	{
		m_examchooselist.setAdapter(ecladapter);
		// Single choice mode keeps at most one item checked at a time.
		m_examchooselist.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}

	private void SetOnClickListener(int id)
	{
		// Missing or non-clickable views get no listener, so a layout without one of these ids is
		// skipped without error.
		View v = m_context.findViewById(id);
		if(null != v && v.isClickable())
		{
			v.setOnClickListener(m_context);
		}
	}

}
