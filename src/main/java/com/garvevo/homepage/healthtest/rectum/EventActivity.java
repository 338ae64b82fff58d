/*
 * Drives a question-by-question test screen in RectumTestActivity. A list tap records the answer,
 * then loads either the next question or the final result; the back-step button undoes the last
 * answer and reloads the previous question. Answer state lives on m_initactivity in the lists
 * m_resultrecord, m_resultscore and m_resultid. Each list gains one entry per answer and loses one
 * per step back. Each load shows m_dataloaddialog, runs on a new thread and ends by sending
 * message 1053 (options) or 1054 (result) to InitActivity's handler.
 */
package com.garvevo.homepage.healthtest.rectum;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventActivity
{
	public RectumTestActivity m_context = null;
	public EventActivity(RectumTestActivity context)
	{
		m_context = context;
	}

	/**
	 * 点击事件
	 */
	public void onClick(View view)
	{
		switch (view.getId())
		{		
		case R.id.rectumtest_back:
			m_context.finish();
			break;
		// With no recorded answer this does nothing. The previous question number is read before the
		// delete calls remove that record.
		case R.id.rectumtest_last:
			if (m_context.m_initactivity.m_resultrecord.length() == 0) break;
			//获取上一个问题取得的结果的题目内容
			String lastnumber=(String) ((JSONObject)m_context.m_initactivity.m_resultrecord.opt(m_context.m_initactivity.m_resultrecord.length()-1)).opt("SELFCHECK_NUMBER");
			CommonMethod.SystemOutLog("lastnumber", lastnumber);
			// The stored number becomes the current question, e.g. a record holding "3" sets
			// m_currentexamnumber to 3 and shows title index 2.
			m_context.m_initactivity.m_currentexamnumber=Integer.parseInt(lastnumber);
			CommonMethod.SystemOutLog("currentexamnumber", m_context.m_initactivity.m_currentexamnumber);
			//去除与这次答题记录相关的内容信息，包括这个问题id和答案内容，比如答案信息
			DeleteLastCheckItemResultId();
			DeleteLastCheckItemResult();
			//更新头部的题目信息
			m_context.m_initactivity.UpdateExamTitle(m_context.m_initactivity.m_currentexamnumber-1);
			//根据最新题号去获取数据
			m_context.m_dataloaddialog.show();
			// The options are fetched on a separate thread, and the 1053 message hands the update
			// back to InitActivity's handler.
			new Thread()
			{
				@Override
				public void run()
				{
					// The title list is zero-based while question numbers start at 1, hence the
					// minus one.
					JSONObject titleitem=(JSONObject) m_context.m_initactivity.examtitle_resultmaplist.opt(m_context.m_initactivity.m_currentexamnumber-1);
					//更新列表的数据
					m_context.m_initactivity.UpdateExamChoose((String) titleitem.opt("SELFCHECK_QUESTION_ID"));
					m_context.m_initactivity.handler.sendEmptyMessage(1053);
				}
			}.start();
			break;
		default:
			break;
		}
	}

	/**
	 * 列表项目按键事件
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		switch (parent.getId())
		{
		case R.id.rectumtest_examchooselist:
			//保存每次查询的结果,需要记录那些问题编号，和对应问题的相应的答案编号
			SaveCheckItemResult(position);
			//获得结果
			JSONObject item=(JSONObject) m_context.m_initactivity.examchoose_resultmaplist.opt(position);
			String nextid=(String) item.opt("SELFCHECK_NUMBER_NEXT_ID");	
			// This option's ORDER_BY_NUMBER is read as an Integer, while SaveCheckItemResult
			// stores its own ORDER_BY_NUMBER as a String built from the position.
			Integer score=(Integer) item.opt("ORDER_BY_NUMBER");
			//保存每次相应问题的得分情况
			m_context.m_initactivity.m_resultscore.add(score);
			String itemresultid=(String) item.opt("SELFCHECK_RESULT_ID");
			//每次的回答ID都直接保存下来
			if(itemresultid!=null)
			{
				m_context.m_initactivity.m_resultid.add(itemresultid);
				CommonMethod.SystemOutLog("resultid", m_context.m_initactivity.m_resultid);
			}else{
				// The "Null" marker keeps m_resultid one entry per answer, so a single removal per
				// back step stays aligned with the other lists.
				m_context.m_initactivity.m_resultid.add("Null");
				CommonMethod.SystemOutLog("resultid", m_context.m_initactivity.m_resultid);
			}
			CommonMethod.SystemOutLog("nextid", nextid);			
			// A missing next id or "0" marks the chosen option as ending the test.
			if(nextid==null||nextid.equals("0"))
			{
				CommonMethod.SystemOutLog("-------已经完成了--------", null);
				final String resultid=(String) item.opt("SELFCHECK_RESULT_ID");
				final String itemid=(String) item.opt("SELFCHECK_ITEM_ID");	
				CommonMethod.SystemOutLog("itemid", itemid);
				CommonMethod.SystemOutLog("resultid", resultid);

				// When the final option carries no result id, the newest earlier answer that had
				// one is used instead.
				if(resultid==null)
				{
					CommonMethod.SystemOutLog("-------没有返回结果， 去找倾向结果--------", null);
					m_context.m_dataloaddialog.show();
					new Thread()
					{
						@Override
						public void run()
						{
							String tempresult="";
							//判断有没有结果， 如果没有需要再去找前面继续找
							for(int i=m_context.m_initactivity.m_resultid.size()-1;i>=0;i--)
							{
								m_context.m_initactivity.m_resultid.get(i);
								if(!m_context.m_initactivity.m_resultid.get(i).equals("Null"))
								{
									tempresult=m_context.m_initactivity.m_resultid.get(i);
									break;
								}
							}
							CommonMethod.SystemOutLog("resultid", tempresult);
							m_context.m_initactivity.UpdateExamResult(tempresult,itemid);
							m_context.m_initactivity.handler.sendEmptyMessage(1054);
						}
					}.start();

				}else{
					CommonMethod.SystemOutLog("-------返回结果--------", null);
					m_context.m_dataloaddialog.show();
					new Thread()
					{
						@Override
						public void run()
						{

							m_context.m_initactivity.UpdateExamResult(resultid,itemid);
							m_context.m_initactivity.handler.sendEmptyMessage(1054);
						}
					}.start();				}			
			}else{
				
				CommonMethod.SystemOutLog("-------没完成根据nextid 找想相应的题目--------", null);
				//显示后面的问题数据:需要查找对应ID相应的数据
				
				//根据该id的题目的选项的选项编号找到对应的提示信息显示一下
				String prompt=(String) item.opt("SELFCHECK_ITEM_PROMPT");
				if(prompt!=null&&prompt.length()>=0&&!prompt.equals(""))
				{
					Toast.makeText(m_context, prompt, Toast.LENGTH_SHORT).show();
				}				
				// nextid is a one-based question number, e.g. "4" loads title index 3.
				m_context.m_initactivity.m_currentexamnumber=Integer.parseInt(nextid);
				CommonMethod.SystemOutLog("currentexamnumber", m_context.m_initactivity.m_currentexamnumber);
				//更新头部的题目信息
				m_context.m_initactivity.UpdateExamTitle(m_context.m_initactivity.m_currentexamnumber-1);

				m_context.m_dataloaddialog.show();
				new Thread()
				{
					@Override
					public void run()
					{

						JSONObject titleitem=(JSONObject) m_context.m_initactivity.examtitle_resultmaplist.opt(m_context.m_initactivity.m_currentexamnumber-1);
						//更新列表的数据
						m_context.m_initactivity.UpdateExamChoose((String) titleitem.opt("SELFCHECK_QUESTION_ID"));
						m_context.m_initactivity.handler.sendEmptyMessage(1053);
					}
				}.start();				
			}
			break;
		default:
			break;
		}
	}
	
	/***
	 * 保存检查项目结果，根据答案的那些项目的编号和结果的编号
	 * @param position
	 */
	private void SaveCheckItemResult(int position)
	{	
		//save the check result 
		JSONObject number=new JSONObject();
		try {
			// A current number of 0 is recorded as question 1; other values are recorded as they
			// are. The option is stored one-based, so position 0 becomes "1".
			if(m_context.m_initactivity.m_currentexamnumber==0){
				number.put("SELFCHECK_NUMBER", String.valueOf(m_context.m_initactivity.m_currentexamnumber+1));
				number.put("ORDER_BY_NUMBER",String.valueOf(position+1));
			}else{
				number.put("SELFCHECK_NUMBER", String.valueOf(m_context.m_initactivity.m_currentexamnumber));
				number.put("ORDER_BY_NUMBER",String.valueOf(position+1));
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The record is appended even when a put threw, so each answer still adds exactly one
		// entry.
		m_context.m_initactivity.m_resultrecord.put(number);	
		CommonMethod.SystemOutLog("-----------------resultrecord.-------------------", null);
		CommonMethod.SystemOutLog("resultrecord", m_context.m_initactivity.m_resultrecord);
	}
	
	
	/***
	 * 去除上一个检查记录和得分记录
	 */
	private void DeleteLastCheckItemResult()
	{
		
		// Rebuilds m_resultrecord as a new array with all but its last element, e.g. three records
		// become the first two; temparray keeps the old array to copy from.
		JSONArray temparray=new JSONArray();
		temparray=m_context.m_initactivity.m_resultrecord;	
		if(m_context.m_initactivity.m_resultrecord!=null)
		{                  
			m_context.m_initactivity.m_resultrecord = null;                  
			m_context.m_initactivity. m_resultrecord  = new JSONArray(); 	                                  
		}		
		for(int i=0;i<temparray.length()-1;i++){	
			m_context.m_initactivity.m_resultrecord.put(temparray.opt(i));			
		}		
		CommonMethod.SystemOutLog("-----------------resultrecord.-------------------", null);
		CommonMethod.SystemOutLog("resultrecord", m_context.m_initactivity.m_resultrecord);
		
		// The caller has already checked that at least one answer exists, and each answer added
		// one score, so this index is zero or above.
		m_context.m_initactivity.m_resultscore.remove(m_context.m_initactivity.m_resultscore.size()-1);
		CommonMethod.SystemOutLog("m_resultscore", m_context.m_initactivity.m_resultscore);

	}
	
	/***
	 * 去除上一个结果编号记录
	 */
	private void DeleteLastCheckItemResultId()
	{
		
		// Runs just before DeleteLastCheckItemResult in the back step; each removes one entry, so
		// the three lists keep equal lengths.
		m_context.m_initactivity.m_resultid.remove(m_context.m_initactivity.m_resultid.size()-1);		
		CommonMethod.SystemOutLog("-----------------m_resultid.-------------------", null);
		CommonMethod.SystemOutLog("m_resultid", m_context.m_initactivity.m_resultid);


	}

	/**
	 * Back closes the screen the same way rectumtest_back does, and Menu is consumed.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
		// 屏蔽菜单键
		case KeyEvent.KEYCODE_MENU:
			return true;
		// 捕获手机返回键
		case KeyEvent.KEYCODE_BACK:
			// Back closes the screen without undoing any recorded answers.
			m_context.finish();
			return true;
		}
		return false;
	}
}
