/*
 * Drives the question flow on LaxTestActivity. Picking a choice records the answer, then loads
 * either the next question or the result. The previous button undoes the last answer. Three lists
 * in InitActivity gain one entry per answer and must stay the same length: m_resultrecord,
 * m_resultscore and m_resultid. Each load shows m_dataloaddialog, fetches data on a new thread,
 * then sends message 1059 (choices loaded) or 1060 (result loaded) to InitActivity's handler.
 */
package com.garvevo.homepage.healthtest.lax;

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
	public LaxTestActivity m_context = null;
	
	public EventActivity(LaxTestActivity context)
	{
		m_context = context;
	}
	
	//----------------------Event Start-----------------------
	
	public void onClick(View v)
	{
		switch(v.getId())
		{
		case R.id.laxtest_back:
			m_context.finish();
			break;
		// With no recorded answer this does nothing. Else it takes the question number of the last
		// answer, then drops that answer from m_resultid, m_resultrecord and m_resultscore and shows that
		// question again.
		case R.id.laxtest_last:
			if (m_context.m_initactivity.m_resultrecord.length() == 0) break;
			// The last record holds the number of the question answered last. That number becomes
			// the current question again.
			String lastitemtempstr = (String) ((JSONObject)m_context.m_initactivity.m_resultrecord.opt(m_context.m_initactivity.m_resultrecord.length()-1)).opt("SELFCHECK_NUMBER");
			CommonMethod.SystemOutLog("lastnumber", lastitemtempstr);
			m_context.m_initactivity.m_currentexamnumber =  Integer.parseInt(lastitemtempstr);
			CommonMethod.SystemOutLog("currentexamnumber", m_context.m_initactivity.m_currentexamnumber);
			// Each of the three lists loses its last entry, so they stay aligned.
			DeleteLastCheckItemResultId();
			DeleteLastCheckItemResult();
			// Question numbers start at 1 and list indexes at 0. For example, number "3" shows
			// title index 2.
			m_context.m_initactivity.UpdateExamTitle(m_context.m_initactivity.m_currentexamnumber-1);
			m_context.m_dataloaddialog.show();
			new Thread()
			{
				public void run() 
				{
					// The thread reads m_currentexamnumber only when it runs, so the value set
					// above must stay unchanged until then.
					JSONObject examtitletemp = (JSONObject) m_context.m_initactivity.examtitle_resultmaplist.opt(m_context.m_initactivity.m_currentexamnumber-1);
					m_context.m_initactivity.UpdateExamChoose((String)examtitletemp.opt("SELFCHECK_QUESTION_ID"));
					// choices loaded
					m_context.m_initactivity.handler.sendEmptyMessage(1059);
				}
			}.start();
			break;
		}
	}
	
	public void onItemClick(AdapterView<?> parent, View view,int position,long id)
	{
		switch(parent.getId())
		{
		case R.id.laxtest_examchooselist:
			
			// SaveCheckItemResult runs before m_currentexamnumber is moved to the next question,
			// so it records the question just answered.
			SaveCheckItemResult(position);
			
			JSONObject itemtemp = (JSONObject) m_context.m_initactivity.examchoose_resultmaplist.opt(position);
			String nextid = (String) itemtemp.opt("SELFCHECK_NUMBER_NEXT_ID");
			// The choice carries its score as an Integer. The record made above stores its
			// position as a string instead.
			Integer score = (Integer) itemtemp.opt("ORDER_BY_NUMBER");
			m_context.m_initactivity.m_resultscore.add(score);
			
			String resultid = (String) itemtemp.opt("SELFCHECK_RESULT_ID");				
			// A choice with no result id still adds "Null" as a placeholder, so m_resultid keeps
			// one entry per answer and undo can remove the last one.
			if(resultid != null)
			{
				m_context.m_initactivity.m_resultid.add(resultid);
				CommonMethod.SystemOutLog("resultid", m_context.m_initactivity.m_resultid);
			}
			else
			{
				m_context.m_initactivity.m_resultid.add("Null");
				CommonMethod.SystemOutLog("resultid", m_context.m_initactivity.m_resultid);
			}
			
			CommonMethod.SystemOutLog("nextid", nextid);
			// A next id of "0", or none at all, ends the test. Otherwise, for example, next id "5"
			// makes question 5 current and shows title index 4.
			if(nextid != null && !nextid.equals("0"))
			{
				CommonMethod.SystemOutLog("-------没完成根据nextid 找想相应的题目--------", null);
				String itemprompt = (String) itemtemp.opt("SELFCHECK_ITEM_PROMPT");
				// The prompt is shown as a toast only when it is non-empty.
				if(itemprompt != null && itemprompt.length() >= 0 && !itemprompt.equals(""))
				{
					Toast.makeText(m_context, itemprompt, Toast.LENGTH_SHORT).show();
				}
				m_context.m_initactivity.m_currentexamnumber =  Integer.parseInt(nextid);
				CommonMethod.SystemOutLog("currentexamnumber", m_context.m_initactivity.m_currentexamnumber);
				m_context.m_initactivity.UpdateExamTitle(m_context.m_initactivity.m_currentexamnumber-1);
				m_context.m_dataloaddialog.show();
				new Thread()
				{
					public void run() 
					{
						JSONObject examtitletemp = (JSONObject) m_context.m_initactivity.examtitle_resultmaplist.opt(m_context.m_initactivity.m_currentexamnumber-1);
						m_context.m_initactivity.UpdateExamChoose((String)examtitletemp.opt("SELFCHECK_QUESTION_ID"));
						m_context.m_initactivity.handler.sendEmptyMessage(1059);
					}
				}.start();
			}
			else
			{
				CommonMethod.SystemOutLog("-------已经完成了--------", null);
				String resultid1 = (String) itemtemp.opt("SELFCHECK_RESULT_ID");
				final String itemid = (String) itemtemp.opt("SELFCHECK_ITEM_ID");
				CommonMethod.SystemOutLog("itemid", itemid);
				CommonMethod.SystemOutLog("resultid", resultid1);
				// When the final choice has no result id, the newest earlier answer that had one
				// is used instead.
				if(resultid1 == null)
				{
					CommonMethod.SystemOutLog("-------没有返回结果， 去找倾向结果--------", null);
					m_context.m_dataloaddialog.show();
					new Thread()
					{

						public void run() 
						{
							// If every entry is "Null", an empty string is passed on.
							String tempresult = "";
							// latest answer that carried a result id
							for(int i=m_context.m_initactivity.m_resultid.size()-1;i>=0;i--)
							{
								if(!m_context.m_initactivity.m_resultid.get(i).equals("Null"))
								{
									tempresult = m_context.m_initactivity.m_resultid.get(i);
									break;
								}
							}
							CommonMethod.SystemOutLog("resultid", tempresult);
							m_context.m_initactivity.UpdateExamResult(tempresult,itemid);
							// result loaded
							m_context.m_initactivity.handler.sendEmptyMessage(1060);
							
						}
						
					}.start();
				}
				else
				{
					CommonMethod.SystemOutLog("-------返回结果--------", null);
					m_context.m_dataloaddialog.show();
					
					new Thread()
					{
						public void run() 
						{
							// resultid was read from this same choice above, so it matches
							// resultid1.
							m_context.m_initactivity.UpdateExamResult(resultid,itemid);
							m_context.m_initactivity.handler.sendEmptyMessage(1060);
						}
					}.start();	
				}						
			}
			
			
			break;

		}
	}
	
	
	/**
	 * Appends one record for the current answer. It holds the question number and ORDER_BY_NUMBER,
	 * which is the 1-based choice position: position 0 is stored as "1".
	 */
	private void SaveCheckItemResult(int position)
	{
		JSONObject tempresultobject = new JSONObject();
		try {
			// A current number of 0 is stored as 1, so the first question is recorded as number 1.
			if(m_context.m_initactivity.m_currentexamnumber!=0)
			{
				tempresultobject.put("SELFCHECK_NUMBER", String.valueOf(m_context.m_initactivity.m_currentexamnumber));//当前题目number
				tempresultobject.put("ORDER_BY_NUMBER", String.valueOf(position+1));
			}
			else
			{
				tempresultobject.put("SELFCHECK_NUMBER", String.valueOf(m_context.m_initactivity.m_currentexamnumber+1));//当前题目number
				tempresultobject.put("ORDER_BY_NUMBER", String.valueOf(position+1));
			}
				
		} catch (JSONException e) {
			e.printStackTrace();
		}
		m_context.m_initactivity.m_resultrecord.put(tempresultobject);
		CommonMethod.SystemOutLog("-----------------resultrecord.-------------------", null);
		CommonMethod.SystemOutLog("resultrecord", m_context.m_initactivity.m_resultrecord);
	}
	
	/**
	 * Builds a new m_resultrecord from every entry but the last. For example, 3 records leave the
	 * first 2; an empty array stays empty. It also drops the last score.
	 */
	private void DeleteLastCheckItemResult()
	{
		JSONArray tempjsonarray = new JSONArray();
		tempjsonarray = m_context.m_initactivity.m_resultrecord;
		if(m_context.m_initactivity.m_resultrecord != null)
		{
			m_context.m_initactivity.m_resultrecord = null;
			m_context.m_initactivity.m_resultrecord = new JSONArray();
		}
		// The bound is length minus 1, which leaves out the last entry.
		for(int i=0;i<tempjsonarray.length()-1;i++)
		{
			m_context.m_initactivity.m_resultrecord.put(tempjsonarray.opt(i));
		}
		CommonMethod.SystemOutLog("-----------------resultrecord.-------------------", null);
		CommonMethod.SystemOutLog("resultrecord", m_context.m_initactivity.m_resultrecord);
		
     	// This removes the entry at the last index. It relies on the caller's check that
     	// m_resultrecord is non-empty, since the lists grow together.
     	m_context.m_initactivity.m_resultscore.remove(m_context.m_initactivity.m_resultscore.size()-1);
		CommonMethod.SystemOutLog("m_resultscore", m_context.m_initactivity.m_resultscore);
	}
	
	private void DeleteLastCheckItemResultId()
	{
		// This drops the id of the answer being undone; its "Null" placeholder keeps the index
		// right.
		m_context.m_initactivity.m_resultid.remove(m_context.m_initactivity.m_resultid.size()-1);
		CommonMethod.SystemOutLog("-----------------m_resultid.-------------------", null);
		CommonMethod.SystemOutLog("m_resultid", m_context.m_initactivity.m_resultid);
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch(keyCode)
		{
		// Back closes the test; Back and Menu return true and are consumed.
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			break;
		case KeyEvent.KEYCODE_MENU:
			break;
		}
		return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU;
	}
}
