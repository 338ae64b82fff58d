/*
 * Runs a self-check questionnaire screen for BulgeTestActivity: it binds the views, loads the
 * question list on a worker thread, then loads the options for the current question. Each
 * background call stores its outcome in public fields and posts a message code to `handler`, which
 * reads those fields on the handler's thread: 1055 after questions, 1056 after options, 1057 after
 * a result submission. Questions must load successfully before options are fetched, because the
 * option request reads the question ID at `m_currentexamnumber` from `examtitle_resultmaplist`. On
 * a successful result, 1057 hands the result map to the pain success screen's static `m_result`
 * field and switches to `PainSuccessActivity`.
 */
package com.garvevo.homepage.healthtest.bulge;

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

public class InitActivity 
{
	/**
	 * 环境变量
	 */
	public BulgeTestActivity m_context = null;

	/**
	 * data
	 */
	public JSONArray m_examtitlebackdate = null;
	public JSONArray m_examchoosebackdate = null;

	/**
	 * layout
	 */
	public ListView m_examchooselist = null;
	public TextView m_examcontent = null;
	public TextView m_examnumber = null;
	public ProgressBar m_examprogressbar = null;

	/**
	 * field
	 */
	public JSONArray m_resultrecord = null;
	public List<String> m_resultid = null;//存储每次出题的id数据
	public List<Integer> m_resultscore = null;//存储每次出题选项序号数据
	/**
	 * Zero-based index of the question on screen. The same value picks the question text and the
	 * question whose options are fetched.
	 */
	public int m_currentexamnumber = 0;

	/**
	 * adapter
	 */
	public ExamChooseListAdapter ecladapter = null;

	/**
	 *  service
	 */
	public String examtitle_result = null;//查询出题结果
	public String examtitle_message = null;//查询出题错误信息提示
	public int examtitle_resultcount = 0;//查询出题总数据量
	public JSONArray examtitle_resultmaplist = null;//查询出题题目数据
	public String examchoose_result = null;//查询选项结果
	public String examchoose_message = null;//查询选项错误信息提示
	public int examchoose_resultcount = 0;//查询选题总数据量
	public JSONArray examchoose_resultmaplist = null;//查询选项数据
	public JSONArray examchoose_resultmaplist_fetched = null;//后台线程取得的选项数据，在主线程中换入
	public String examresult_result = null;//查询结果结果
	public String examresult_message = null;//查询结果错误信息提示
	public JSONObject examresult_resultmap = null;//查询结果数据

	/** 构造函数 */
	public InitActivity(BulgeTestActivity context)
	{
		m_context = context;
		// `handler` is a field initializer, so it already exists when `InitData` starts the worker
		// thread that posts to it.
		InitData();// 初始化数据
		InitListener();// 初始化监听器
		InitAdapter();// 初始化适配器
	}

	/**
	 * 初始化数据
	 */
	private void InitData()
	{
		/** 控件设置 */
		m_examchooselist = ((ListView) m_context.findViewById(R.id.bulgetest_examchooselist));
		m_examcontent = ((TextView) m_context.findViewById(R.id.bulgetest_examcontent));
		m_examnumber = ((TextView) m_context.findViewById(R.id.bulgetest_examnumber));
		m_examprogressbar = ((ProgressBar) m_context.findViewById(R.id.bulgetest_examprogressbar));
		
		/** 数据设置 */
		m_examtitlebackdate = new JSONArray();
		m_examchoosebackdate = new JSONArray();
		m_resultrecord = new JSONArray();
		m_resultid = new ArrayList<String>();
		m_resultscore = new ArrayList<Integer>();

		/** adapter设置 */
		ecladapter = new ExamChooseListAdapter(m_context, m_examchooselist);
		
		/** 界面响应处理 */
		m_context.m_dataloaddialog.show();
		// The network call runs off the handler's thread. Message 1055 is sent whether the call
		// succeeded, failed or returned null, so `handleMessage` decides what to show.
		new Thread()
		{
			@Override
			public void run()
			{
				UpdateExamTitleList();
				handler.sendEmptyMessage(1055);
			}
		}.start();
	}

	/**
	 * 初始化监听器
	 */
	private void InitListener()
	{
		// 设置监听
		SetOnClickListener(R.id.bulgetest_back);//返回
		SetOnClickListener(R.id.bulgetest_last);//上一步
		m_examchooselist.setOnItemClickListener(m_context);
	}

	/**
	 * 初始化适配器
	 */
	private void InitAdapter()
	{
	}

	/**
	 *  调用自测题
	 */
	public void UpdateExamTitleList()
	{
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "getSelfCheckQuestionByCondition");
		param.put("channel", "selfCheckService");
		param.put("SELFCHECK_TYPE_CODE", "zzzc");
		param.put("ORDER_BY_MENU", "SELFCHECK_NUMBER");
		param.put("ORDER_BY_DESC", "ASC");
		// When `callMethod` returns null, no field is written and `examtitle_result` keeps its
		// previous value, which is null on first load. The handler then only closes the dialog.
		Map<String, Object> resultMap = RegAction.callMethod(param);
		if (resultMap != null)
		{
			String json = (String) resultMap.get("json");
			CommonMethod.SystemOutLog("ExamTitlejson", json);
			try
			{
				JSONObject jsonObject = new JSONObject(json);
				examtitle_result = (String) jsonObject.opt("RESULT");
				CommonMethod.SystemOutLog("examtitle_result", examtitle_result);
				if(examtitle_result.equals("SUCCESS"))
				{
					// `RESULT_COUNT` becomes the total N in the "(x/N)" label and the progress bar
					// maximum.
					examtitle_resultcount = (Integer)jsonObject.opt("RESULT_COUNT");// 获取情况总数据量
					CommonMethod.SystemOutLog("examtitle_resultcount", examtitle_resultcount);
					examtitle_resultmaplist = jsonObject.optJSONArray("RESULT_MAP_LIST"); // 获取选题数据
					CommonMethod.SystemOutLog("examtitle_resultmaplist", examtitle_resultmaplist);
				}
				else
				{
					examtitle_message = (String) jsonObject.opt("MESSAGE");
					CommonMethod.SystemOutLog("examtitle_message", examtitle_message);
				}
			} catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 *  调用自测选项
	 * @param qusetionid
	 */
	public void UpdateExamChoose(String qusetionid)
	{
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "getSelfCheckItemByCondition");
		param.put("channel", "selfCheckService");
		param.put("SELFCHECK_QUESTION_ID", qusetionid);
		param.put("SELFCHECK_TYPE_CODE", "zzzc");
		param.put("ORDER_BY_MENU", "ORDER_BY_NUMBER");
		param.put("ORDER_BY_DESC", "DESC");
		// Cleared before the call so a null `resultMap` cannot leave an earlier "SUCCESS" in place
		// for message 1056 to act on.
		examchoose_result = null;
		Map<String, Object> resultMap = RegAction.callMethod(param);
		if (resultMap != null)
		{
			String json = (String) resultMap.get("json");
			CommonMethod.SystemOutLog("ExamChoosejson", json);
			try
			{
				JSONObject jsonObject = new JSONObject(json);
				examchoose_result = (String) jsonObject.opt("RESULT");
				CommonMethod.SystemOutLog("examchoose_result", examchoose_result);
				if(examchoose_result.equals("SUCCESS"))
				{
					examchoose_resultcount = (Integer)jsonObject.opt("RESULT_COUNT");// 获取情况总数据量
					CommonMethod.SystemOutLog("examchoose_resultcount", examchoose_resultcount);
					// Stored in the staging field, not in `examchoose_resultmaplist`. Message 1056
					// copies it over on the handler's thread.
					examchoose_resultmaplist_fetched = jsonObject.optJSONArray("RESULT_MAP_LIST"); // 获取选题数据
					CommonMethod.SystemOutLog("examchoose_resultmaplist", examchoose_resultmaplist_fetched);
				}
				else
				{
					examchoose_message = (String) jsonObject.opt("MESSAGE");
					CommonMethod.SystemOutLog("examchoose_message", examchoose_message);
				}
			} catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 *  调用自测题
	 * @param titlenumber
	 */
	public void UpdateExamTitle(int titlenumber)
	{
		// `titlenumber` is zero-based. `opt` returns null for an index outside the array.
		JSONObject examtitle_childobj = (JSONObject)examtitle_resultmaplist.opt(titlenumber);
		m_examcontent.setText((String)examtitle_childobj.opt("SELFCHECK_CONTENT"));
	}
	
	/** 更新当前进度*/
	private void UpdateCurrentExam(int currentnumber)
	{
		// Index 0 is shown as "(1/N)" with progress 1. Index 1 also shows "(1/N)", because from 1
		// on the raw index is displayed. The previous-step button is hidden for indexes 0 and 1
		// and shown from 2.
		if(currentnumber == 0)
		{
			m_examnumber.setText("("+(currentnumber+1)+"/"+examtitle_resultcount+")");
			m_examprogressbar.setProgress(currentnumber+1);
			// Max is set after progress here. With N = 10 and index 0, progress becomes 1 of 10.
			m_examprogressbar.setMax(examtitle_resultcount);
			m_context.LayoutShowOrHide(R.id.bulgetest_last, false);
		}
		else if(currentnumber == 1)
		{
			m_examnumber.setText("("+currentnumber+"/"+examtitle_resultcount+")");
			m_examprogressbar.setProgress(currentnumber);
			m_examprogressbar.setMax(examtitle_resultcount);
			m_context.LayoutShowOrHide(R.id.bulgetest_last, false);
		}
		else
		{
			m_examnumber.setText("("+currentnumber+"/"+examtitle_resultcount+")");
			m_examprogressbar.setProgress(currentnumber);
			m_examprogressbar.setMax(examtitle_resultcount);
			m_context.LayoutShowOrHide(R.id.bulgetest_last, true);
		}
	}
	
	/** 记录结果 */
	public void UpdateExamResult(String resultid ,String itemid)
	{
		CommonMethod.SystemOutLog("--------UpdateExamResult--------", null);
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "getSelfCheckResultByUserSelfCheck");
		param.put("channel", "selfCheckService");
		param.put("USER_ID", ApplicationConfig.loginUser.getUserId());
		param.put("SELFCHECK_TYPE_CODE", "zzzc");
		param.put("SELFCHECK_RESULT_ID", resultid);
		param.put("SELFCHECK_ITEM_ID", itemid);
		// The answers recorded so far are sent as the JSON text of `m_resultrecord`, read through
		// `m_context.m_initactivity`.
		param.put("SELFCHECK_RESULT_RECORD", m_context.m_initactivity.m_resultrecord.toString());
		CommonMethod.SystemOutLog("resultrecord", m_context.m_initactivity.m_resultrecord.toString());
		Map<String, Object> resultMap = RegAction.callMethod(param);// 调用ws方法获取json
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null)
		{
			String json = (String) resultMap.get("json");
			CommonMethod.SystemOutLog("ExamResultjson", json);
			try
			{
				JSONObject jsonObject = new JSONObject(json);
				examresult_result = (String) jsonObject.opt("RESULT");
				CommonMethod.SystemOutLog("examresulthasid_result", examresult_result);
				if(examresult_result.equals("SUCCESS"))
				{
					examresult_resultmap = jsonObject.optJSONObject("RESULT_MAP");// 获取选项数据
					CommonMethod.SystemOutLog("examresulthasid_resultmap", examresult_resultmap);
				}
				else
				{
					examresult_message = (String) jsonObject.opt("MESSAGE");
					CommonMethod.SystemOutLog("examresulthasid_message", examresult_message);
				}
			} catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/** 获取最终分数 */
	private BigDecimal getScore()
	{
		// Sums the option scores in `m_resultscore` and multiplies by 10. For example, scores 3, 2
		// and 5 give total 10, which returns 100.
		int total = 0;
		for(int i=0;i<m_resultscore.size();i++)
		{
			total = total + m_resultscore.get(i);//获取自测总分
		}
		CommonMethod.SystemOutLog("total", total);
		BigDecimal lastscore = new BigDecimal(total * 10);//获取自测总分后转换成百分制
		CommonMethod.SystemOutLog("lastscore", lastscore);
		return lastscore;
	}

	/**
	 *  保存自测题
	 */
	public void SaveToBackList()
	{
		CommonMethod.SystemOutLog("------保存自测题------", null);
		// Assigns a reference, so both fields point to the same JSONArray object. No copy is made.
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
	 * 适配器设定
	 */
	private void InitExamChooseListAdapter()
	{
		// The adapter is set again each time options arrive, and single-choice mode allows one
		// selected option.
		m_examchooselist.setAdapter(ecladapter);
		m_examchooselist.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}

	/** 设置点击事件监听器 */
	private void SetOnClickListener(int id)
	{
		View view = m_context.findViewById(id);
		// A missing ID yields null and a non-clickable view is skipped, so neither gets
		// `m_context` as its click listener.
		if (view != null && view.isClickable())
		{
			view.setOnClickListener(m_context);
		}
	}
	
	/**
	 * The no-argument `Handler` constructor binds to the Looper of the thread that constructs
	 * `InitActivity`. `handleMessage`, and every view update it makes, runs on that thread.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case 1055:
				{
					// Comparing from the literal side keeps a null result, such as after a failed
					// call, from throwing.
					if("SUCCESS".equals(examtitle_result))
					{
						/** 界面响应处理 */
						SaveToBackList();//保存自测题
						/** 调用选题 */
						UpdateExamTitle(m_currentexamnumber);
						// The load dialog stays up between the two requests. On this success path
						// it is closed only by 1056.
						m_context.m_dataloaddialog.show();
						new Thread()
						{
							public void run() {
								/** 调用自己选项 */
								JSONObject examtitle_childobj = (JSONObject)examtitle_resultmaplist.opt(m_currentexamnumber);
								UpdateExamChoose((String)examtitle_childobj.opt("SELFCHECK_QUESTION_ID"));
								handler.sendEmptyMessage(1056);
							};
						}.start();
					}
					else if(examtitle_message != null)
					{
						/** 界面提示处理 */
						Toast.makeText(m_context, examtitle_message, Toast.LENGTH_SHORT).show();
					}
					// On success the dialog is left open because the option fetch is still
					// pending. Any other outcome closes it here.
					if (!"SUCCESS".equals(examtitle_result) && m_context.m_dataloaddialog.isShowing())
					{
						m_context.m_dataloaddialog.dismiss();
					}	
				}
				break;
				case 1056:
				{
					if("SUCCESS".equals(examchoose_result))
					{
						/** 界面响应处理 */
						examchoose_resultmaplist = examchoose_resultmaplist_fetched;
						/** 调用控件初始化 */
						InitExamChooseListAdapter();
						/** 调用当前进度 */
						UpdateCurrentExam(m_currentexamnumber);
					}
					else if(examchoose_message != null)
					{
						/** 界面提示处理 */
						Toast.makeText(m_context, examchoose_message, Toast.LENGTH_SHORT).show();
					}
					// Closed after every option response, whether it succeeded, failed or produced
					// no message.
					if (m_context.m_dataloaddialog.isShowing())
					{
						m_context.m_dataloaddialog.dismiss();
					}	
				}
				break;
				case 1057:
				{
					if("SUCCESS".equals(examresult_result))
					{
						/** 界面响应处理 */
						com.garvevo.homepage.healthtest.pain.success.InitActivity.m_result =examresult_resultmap;
						m_context.go(PainSuccessActivity.class);
						m_context.finish();
					}
					else if(examresult_message != null)
					{
						/** 界面提示处理 */
						Toast.makeText(m_context, examresult_message, Toast.LENGTH_SHORT).show();
					}
					if (m_context.m_dataloaddialog.isShowing())
					{
						m_context.m_dataloaddialog.dismiss();
					}	
				}
				break;
				default:
					break;
			}
		}
	};
}
