/*
 * Runs the blood-test self-check questionnaire for a BloodTestActivity: it looks up the screen's
 * views, loads the questions and then the options of the current question from a remote self-check
 * service, and shows them with progress. Each remote call runs on a new worker thread, stores its
 * parsed outcome in public fields, then posts message 1061, 1062 or 1063 to the handler, which
 * reads those fields on the main thread. The order is fixed: the constructor starts the question
 * load, 1061 starts the option load, and 1062 binds the options and progress. When 1063 arrives,
 * the outcome of UpdateExamResult is handed to the pain success screen.
 */
package com.garvevo.homepage.healthtest.blood;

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

	public BloodTestActivity m_context = null;
	//保存问题
	public JSONArray m_examtitlebackdate = null;
	//保存选项
	public JSONArray m_examchoosebackdate = null;
	//选项控件
	public ListView m_examchooselist = null;
	//问题控件
	public TextView m_examcontent = null;
	public TextView m_examnumber = null;
	public ProgressBar m_examprogressbar = null;
	//结果数据
	public JSONArray m_resultrecord = null;
	public List<String> m_resultid = null;
	public List<Integer> m_resultscore = null;
	//当前考试问题
	public int m_currentexamnumber =0;
	/**
	 * Parsed status, message, count and payload of each service response. A worker thread writes
	 * them before it posts its message, and the handler reads them afterwards.
	 */
	public String examtitle_result = null;
	public String examtitle_message = null;
	public int examtitle_resultcount = 0;
	public JSONArray examtitle_resultmaplist = null;
	public String examchoose_result = null;
	public String examchoose_message = null;
	public int examchoose_resultcount = 0;
	public JSONArray examchoose_resultmaplist = null;
	/**
	 * Staging slot for options that were just fetched. The handler copies it into
	 * examchoose_resultmaplist only when the fetch succeeded.
	 */
	public JSONArray examchoose_resultmaplist_fetched = null;
	public ExamChooseListAdapter ecladapter = null;
	public String examresult_result = null;
	public String examresult_message = null;
	public JSONObject examresult_resultmap = null;
	
	/**
	 * Field initializers run before this body, so handler already exists when InitData starts its
	 * worker thread.
	 */
	public InitActivity(BloodTestActivity context)
	{
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData()
	{
		m_examchooselist = (ListView) m_context.findViewById(R.id.bloodtest_examchooselist);
		m_examcontent = (TextView) m_context.findViewById(R.id.bloodtest_examcontent);
		m_examnumber = (TextView) m_context.findViewById(R.id.bloodtest_examnumber);
		m_examprogressbar = (ProgressBar) m_context.findViewById(R.id.bloodtest_examprogressbar);
		m_examtitlebackdate = new JSONArray();
		m_examchoosebackdate = new JSONArray();
		m_resultrecord = new JSONArray();
		m_resultid = new ArrayList<String>();
		m_resultscore = new ArrayList<Integer>();
		ecladapter = new ExamChooseListAdapter(m_context, m_examchooselist);
		
		// The loading dialog stays up until the handler dismisses it in case 1061 (on failure) or
		// case 1062.
		m_context.m_dataloaddialog.show();
		new Thread()
		{
			public void run()
			{
				UpdateExamTitleList();
				handler.sendEmptyMessage(1061);
			}
		}.start();
	}
	
	private void InitListener()
	{
		SetOnClickListener(R.id.bloodtest_back);
		SetOnClickListener(R.id.bloodtest_last);
		// Option taps go straight to the activity, which acts as the item click listener.
		m_examchooselist.setOnItemClickListener(m_context);
	}
	
	private void InitAdapter()
	{}
	
	/**
	 * 获取自测题
	 * */
	public void UpdateExamTitleList()
	{
		Map<String,Object> map=new HashMap<String, Object>();  
		map.put("method", "getSelfCheckQuestionByCondition");
		map.put("channel", "selfCheckService");
		map.put("SELFCHECK_TYPE_CODE", "bxzc");
		map.put("ORDER_BY_MENU", "SELFCHECK_NUMBER");
		map.put("ORDER_BY_DESC", "ASC");
		// A null map means no response; parsing is skipped and the result fields keep their
		// previous values.
		Map<String,Object> m = RegAction.callMethod(map);
		if(m != null)
		{
			String ExamTitlejson=(String)m.get("json");
			CommonMethod.SystemOutLog("ExamTitlejson",ExamTitlejson);
			try
			{
				JSONObject examtitlejson = new JSONObject(ExamTitlejson);
				examtitle_result = (String) examtitlejson.opt("RESULT");
				CommonMethod.SystemOutLog("examtitle_result",examtitle_result);
				// Only a RESULT of SUCCESS fills the count and question list. Any other value
				// stores MESSAGE so the handler can show it as a toast.
				if(examtitle_result.equals("SUCCESS"))
				{
					examtitle_resultcount = (Integer) examtitlejson.opt("RESULT_COUNT");
					CommonMethod.SystemOutLog("examtitle_resultcount",examtitle_resultcount);
					examtitle_resultmaplist = examtitlejson.optJSONArray("RESULT_MAP_LIST");
					CommonMethod.SystemOutLog("examtitle_resultmaplist",examtitle_resultmaplist);
				}
				else
				{
					examtitle_message = (String) examtitlejson.opt("MESSAGE");
					CommonMethod.SystemOutLog("examtitle_message",examtitle_message);
				}
			} 
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 自测题对应的选项
	 * */
	public void UpdateExamChoose(String qusetionid)
	{
		Map<String,Object> map=new HashMap<String, Object>();  
		map.put("method", "getSelfCheckItemByCondition");
		map.put("channel", "selfCheckService");
		map.put("SELFCHECK_QUESTION_ID", qusetionid);
		map.put("SELFCHECK_TYPE_CODE", "bxzc");
		map.put("ORDER_BY_MENU", "ORDER_BY_NUMBER");
		map.put("ORDER_BY_DESC", "DESC");
		// Cleared before the call so that, if callMethod returns null, case 1062 does not see a
		// SUCCESS left over from an earlier question.
		examchoose_result = null;
		Map<String,Object> m = RegAction.callMethod(map);
		if(m != null)
		{
			String ExamChoosejson=(String)m.get("json");
			CommonMethod.SystemOutLog("ExamChoosejson",ExamChoosejson);
			try
			{
				JSONObject examchoosejson = new JSONObject(ExamChoosejson);
				examchoose_result = (String) examchoosejson.opt("RESULT");
				CommonMethod.SystemOutLog("examchoose_result",examchoose_result);
				if(examchoose_result.equals("SUCCESS"))
				{
					examchoose_resultcount = (Integer) examchoosejson.opt("RESULT_COUNT");
					CommonMethod.SystemOutLog("examchoose_resultcount",examchoose_resultcount);
					// Written to the staging field and not to the live option list, because this
					// runs off the main thread.
					examchoose_resultmaplist_fetched = examchoosejson.optJSONArray("RESULT_MAP_LIST");
					CommonMethod.SystemOutLog("examchoose_resultmaplist",examchoose_resultmaplist_fetched);
				}
				else
				{
					examchoose_message = (String) examchoosejson.opt("MESSAGE");
					CommonMethod.SystemOutLog("examchoose_message",examchoose_message);
				}
			} 
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * titlenumber is a zero-based index into the question list; opt returns null for an index
	 * outside it.
	 */
	public void UpdateExamTitle(int titlenumber)
	{
		//题目Json
		JSONObject examtitlejson = (JSONObject) examtitle_resultmaplist.opt((titlenumber));
		//内容显示
		m_examcontent.setText((String) examtitlejson.opt("SELFCHECK_CONTENT"));
	}
	
	//动态改变考试题目、进度等
	private void UpdateCurrentExam(int currentnumber)
	{
		// Example with 5 questions: index 0 shows "(1/5)" with progress 1 and hides the previous
		// button. Index 1 also shows "(1/5)" and hides it. Index 3 shows "(3/5)" and shows the
		// button.
		if(currentnumber == 0)
		{
			//考试题目
			m_examnumber.setText("(" + (currentnumber + 1) + "/" + examtitle_resultcount +")");
			
			//进度条
			m_examprogressbar.setProgress(currentnumber + 1);
			m_examprogressbar.setMax(examtitle_resultcount);
			
			//上一题按钮
			m_context.LayoutShowOrHide(R.id.bloodtest_last, false);
		}
		else if (currentnumber == 1) 
		{
			m_examnumber.setText("(" + currentnumber + "/" + examtitle_resultcount +")");
			m_examprogressbar.setProgress(currentnumber);
			m_examprogressbar.setMax(examtitle_resultcount);
			m_context.LayoutShowOrHide(R.id.bloodtest_last, false);
		}
		else 
		{
			m_examnumber.setText("(" + currentnumber + "/" + examtitle_resultcount +")");
			m_examprogressbar.setProgress(currentnumber);
			m_examprogressbar.setMax(examtitle_resultcount);
			m_context.LayoutShowOrHide(R.id.bloodtest_last, true);
		}
	}
	
	/**
	 * 提交答题记录，查询自测结果
	 * */
	public void UpdateExamResult(String resultid, String itemid)
	{
		CommonMethod.SystemOutLog("--------UpdateExamResult--------",null);
		Map<String,Object> map=new HashMap<String, Object>();  
		map.put("method", "getSelfCheckResultByUserSelfCheck");
		map.put("channel", "selfCheckService");
		map.put("USER_ID", ApplicationConfig.loginUser.getUserId());
		map.put("SELFCHECK_TYPE_CODE", "bxzc");
		map.put("SELFCHECK_RESULT_ID", resultid);
		map.put("SELFCHECK_ITEM_ID", itemid);
		// The answer record is sent as its JSON text along with the chosen result and item ids.
		map.put("SELFCHECK_RESULT_RECORD", m_context.m_initactivity.m_resultrecord.toString());
		CommonMethod.SystemOutLog("resultrecord",m_context.m_initactivity.m_resultrecord.toString());
		Map<String,Object> m = RegAction.callMethod(map);
		CommonMethod.SystemOutLog("resultMap",m);
		
		if(m != null)
		{
			String ExamResultjson=(String)m.get("json");
			CommonMethod.SystemOutLog("ExamResultjson",ExamResultjson);
			try
			{
				JSONObject examresultjson = new JSONObject(ExamResultjson);
				examresult_result = (String) examresultjson.opt("RESULT");
				CommonMethod.SystemOutLog("examresulthasid_result",examresult_result);
				// On SUCCESS the RESULT_MAP object is kept for case 1063; otherwise MESSAGE is
				// kept for a toast.
				if(examresult_result.equals("SUCCESS"))
				{
					examresult_resultmap = examresultjson.optJSONObject("RESULT_MAP");
					CommonMethod.SystemOutLog("examresulthasid_resultmap",examresult_resultmap);
				}
				else
				{
					examresult_message = (String) examresultjson.opt("MESSAGE");
					CommonMethod.SystemOutLog("examresulthasid_message",examresult_message);
				}
			} 
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 *成功页面显示总的分数
	 * **/
	private BigDecimal getScore()
	{
		// Adds every stored option score and scales the sum by 10, e.g. scores 2, 3 and 4 give 9,
		// which returns 90.
		int total = 0;
		for(int i=0;i<m_resultscore.size();i++)
		{
			total += m_resultscore.get(i);
		}	
		CommonMethod.SystemOutLog("total",total);
		//总的分数
		BigDecimal lastscore = new BigDecimal(total*10);
		CommonMethod.SystemOutLog("lastscore",lastscore);
		return lastscore;
	}
	
	/**
	 * 		保存自测题目
	 * 		注意是保存和浅复制
	 * */
	public void SaveToBackList()
	{
		CommonMethod.SystemOutLog("------保存自测题------",null);
		// Plain assignment, so both fields refer to one JSONArray and a change through either is
		// seen through both.
		m_examtitlebackdate = examtitle_resultmaplist;
		CommonMethod.SystemOutLog("----------------print----------------",null);
		for(int i=0;i<m_examtitlebackdate.length();i++)
		{
			try 
			{
				// Logs each saved question by its index.
				CommonMethod.SystemOutLog("backdate["+i+"]",m_examtitlebackdate.get(i));
			}
			catch (JSONException e) 
			{
				e.printStackTrace();
			}
		}
	}
	
	private void InitExamChooseListAdapter()
	{
		m_examchooselist.setAdapter(ecladapter);
		// Single-choice mode keeps at most one option checked at a time.
		m_examchooselist.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}
	
	/**
	 *  为可点击的控件设置点击监听
	 * **/
	private void SetOnClickListener(int id)
	{
		View v = m_context.findViewById(id);
		// A missing view (null) or a non-clickable one gets no listener.
		if(v != null && v.isClickable())
		{
			v.setOnClickListener(m_context);
		}
	}
	
	/**
	 * A Handler built with no arguments binds to the Looper of the thread that constructs this
	 * object, so that must be a thread with a Looper, such as the UI thread.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			//获取自测题成功后，更新自测题目
			case 1061:
				// On success the dialog is shown again and kept up while the options of the
				// current question load on another thread.
				if("SUCCESS".equals(examtitle_result))
				{
					//将当前的问题保存到后台list里面
					SaveToBackList();
					//更新自测题目
					UpdateExamTitle(m_currentexamnumber);
					//加载当前题目的选项
					m_context.m_dataloaddialog.show();
					new Thread()
					{
						public void run()
						{
							// Reads m_currentexamnumber on the worker thread to pick the question
							// whose SELFCHECK_QUESTION_ID is sent.
							JSONObject examtitlejson = (JSONObject) examtitle_resultmaplist.opt(m_currentexamnumber);
							UpdateExamChoose((String) examtitlejson.opt("SELFCHECK_QUESTION_ID"));
							handler.sendEmptyMessage(1062);
						}
					}.start();
				}
				else if(examtitle_message != null)
				{
					Toast.makeText(m_context, examtitle_message, Toast.LENGTH_SHORT).show();
				}
				// The dialog is dismissed here only on failure; on success case 1062 dismisses it
				// once the options arrive.
				if(!"SUCCESS".equals(examtitle_result) && m_context.m_dataloaddialog.isShowing())
				{
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			//加载第一次问题的选项
			case 1062:
				if("SUCCESS".equals(examchoose_result))
				{
					// The fetched options are published on the main thread and only on success, so
					// a failed fetch leaves the previous options in place.
					examchoose_resultmaplist = examchoose_resultmaplist_fetched;
					InitExamChooseListAdapter();
					//初始化进度条，以及右上角数目
					UpdateCurrentExam(m_currentexamnumber);
				}
				else if(examchoose_message != null)
				{
					Toast.makeText(m_context, examchoose_message, Toast.LENGTH_SHORT).show();
				}
				// Dismissed whether the fetch succeeded or failed, ending the load started in case
				// 1061.
				if(m_context.m_dataloaddialog.isShowing())
				{
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			//查询自测结果
			case 1063:
				if("SUCCESS".equals(examresult_result))
				{
					// The result map is passed through a static field of the success screen's
					// InitActivity before that screen starts, and this screen then finishes.
					com.garvevo.homepage.healthtest.pain.success.InitActivity.m_result = examresult_resultmap;
					m_context.go(PainSuccessActivity.class);
					m_context.finish();
				}
				else if(examresult_message != null)
				{
					Toast.makeText(m_context, examresult_message, Toast.LENGTH_SHORT).show();
				}
				// Dismisses the dialog on both the success and failure paths.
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
}
