/*
 * Drives the blood self-test question flow using state held in BloodTestActivity's InitActivity:
 * answer records in m_resultrecord, scores in m_resultscore, result ids in m_resultid, and the
 * current question number. Picking an option records it, then loads the question named by the
 * option's next id, or fetches a result when there is none. Last undoes the newest answer and
 * reloads that question. Loading runs on a background thread while m_dataloaddialog shows, and the
 * thread ends by sending 1062 after loading options or 1063 after loading a result to the
 * InitActivity handler.
 */
package com.garvevo.homepage.healthtest.blood;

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
	public BloodTestActivity m_context = null;

	public EventActivity(BloodTestActivity context)
	{
		this.m_context = context;
	}

	public void onClick(View view)
	{
		int id = view.getId();
		switch (id)
		{
		case R.id.bloodtest_back:
            m_context.finish();
            break;
		case R.id.bloodtest_last:
			// With no recorded answer there is nothing to undo.
			if (m_context.m_initactivity.m_resultrecord.length() == 0) break;
			// Reads the question number of the last recorded answer.
			String lastnumber = (String) ((JSONObject)m_context.m_initactivity.m_resultrecord.opt(m_context.m_initactivity.m_resultrecord.length()-1)).opt("SELFCHECK_NUMBER");
			CommonMethod.SystemOutLog("lastnumber", lastnumber);	
			// The last answer's question becomes current again. For example, a record with
			// SELFCHECK_NUMBER "3" sets m_currentexamnumber to 3, and the title and options are
			// then read from index 2.
			m_context.m_initactivity.m_currentexamnumber = Integer.parseInt(lastnumber);
			CommonMethod.SystemOutLog("currentexamnumber", m_context.m_initactivity.m_currentexamnumber);
			// onItemClick appends one entry per answer to m_resultid, m_resultrecord and
			// m_resultscore, and these two calls pop one from each, so the three lists stay in
			// step.
			DeleteLastCheckItemResultId();
			DeleteLastCheckItemResult();
			
			m_context.m_initactivity.UpdateExamTitle(m_context.m_initactivity.m_currentexamnumber - 1);
			
			m_context.m_dataloaddialog.show();
			new Thread() {
				@Override
				public void run() {
				// Question numbers are used as one-based positions in examtitle_resultmaplist,
				// hence the minus one.
				JSONObject item = (JSONObject) m_context.m_initactivity.examtitle_resultmaplist.opt(m_context.m_initactivity.m_currentexamnumber - 1);
				m_context.m_initactivity.UpdateExamChoose((String) item.opt("SELFCHECK_QUESTION_ID"));
				m_context.m_initactivity.handler.sendEmptyMessage(1062);
				}
			}.start(); 
			break;
		default:
			break;
		}
	}
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		int iid = parent.getId();
		switch (iid)
		{
		case R.id.bloodtest_examchooselist:
			// The answer is saved before m_currentexamnumber moves on, so the record carries the
			// question just answered.
			SaveCheckItemResult(position);
			JSONObject item = (JSONObject) m_context.m_initactivity.examchoose_resultmaplist.opt(position);
			String nextid = (String) item.opt("SELFCHECK_NUMBER_NEXT_ID");
			Integer score = (Integer) item.opt("ORDER_BY_NUMBER");
			m_context.m_initactivity.m_resultscore.add(score);
			
			String itemresultid = (String)item.opt("SELFCHECK_RESULT_ID");
			// The "Null" placeholder keeps m_resultid at one entry per answer, so Last can pop
			// exactly one.
			if(itemresultid != null){
				m_context.m_initactivity.m_resultid.add(itemresultid);
				CommonMethod.SystemOutLog("resultid", m_context.m_initactivity.m_resultid);
			}else{
				m_context.m_initactivity.m_resultid.add("Null");
				CommonMethod.SystemOutLog("resultid", m_context.m_initactivity.m_resultid);
			}
			

			CommonMethod.SystemOutLog("nextid", nextid);
			if (nextid == null || nextid.equals("0"))
			{
				CommonMethod.SystemOutLog("-------已经完成了--------", null);				
				final String resultid = (String) item.opt("SELFCHECK_RESULT_ID");
				final String itemid = (String) item.opt("SELFCHECK_ITEM_ID");
				CommonMethod.SystemOutLog("itemid", itemid);
				CommonMethod.SystemOutLog("resultid", resultid);
				// When the final option carries no result id, the newest answer that did carry one
				// is used instead.
				if (resultid == null)
				{
					CommonMethod.SystemOutLog("-------没有返回结果， 去找倾向结果--------", null);
					m_context.m_dataloaddialog.show();
					new Thread() {
						@Override
						public void run() {
							String tempresult = "";
							// Walks m_resultid from newest to oldest and stops at the first entry
							// that is not "Null". For example, ["r1","Null","Null"] gives "r1",
							// and a list of only placeholders leaves an empty string.
							for (int i = (m_context.m_initactivity.m_resultid.size() - 1); i >= 0; i--)
							{
								String result = m_context.m_initactivity.m_resultid.get(i);
								if (!(m_context.m_initactivity.m_resultid.get(i).equals("Null")))
								{
									tempresult = m_context.m_initactivity.m_resultid.get(i);
									break;
								}
							}
							CommonMethod.SystemOutLog("resultid", tempresult);
							m_context.m_initactivity.UpdateExamResult(tempresult, itemid);

							m_context.m_initactivity.handler.sendEmptyMessage(1063);
						}
					}.start();
				}
				else
				{
					CommonMethod.SystemOutLog("-------返回结果--------", null);
					m_context.m_dataloaddialog.show();
					new Thread() {
						@Override
						public void run() {
							m_context.m_initactivity.UpdateExamResult(resultid, itemid);
							m_context.m_initactivity.handler.sendEmptyMessage(1063);
						}
					}.start();
				}
			}
			else
			{
				CommonMethod.SystemOutLog("-------没完成根据nextid 找想相应的题目--------", null);
				String prompt = (String) item.opt("SELFCHECK_ITEM_PROMPT");
				if ((prompt != null) && (prompt.length() >= 0) && (!prompt.equals("")))
				{
					Toast.makeText(m_context, prompt, Toast.LENGTH_SHORT).show();
				}

				// The next id becomes the current question number; for example, "5" loads the
				// title and options at index 4.
				m_context.m_initactivity.m_currentexamnumber = Integer.parseInt(nextid);
				CommonMethod.SystemOutLog("currentexamnumber", m_context.m_initactivity.m_currentexamnumber);
				m_context.m_initactivity.UpdateExamTitle(m_context.m_initactivity.m_currentexamnumber - 1);
				m_context.m_dataloaddialog.show();
				new Thread() {
					@Override
					public void run() {
						JSONObject item = (JSONObject) m_context.m_initactivity.examtitle_resultmaplist.opt(m_context.m_initactivity.m_currentexamnumber - 1);
						m_context.m_initactivity.UpdateExamChoose((String) item.opt("SELFCHECK_QUESTION_ID"));
						m_context.m_initactivity.handler.sendEmptyMessage(1062);
					}
				}.start();
			}  
			break;
		}
	}
	
	private void SaveCheckItemResult(int position){
		JSONObject number = new JSONObject();
		try {
			// At question 0 the record stores 1, so the first answer is numbered as question 1;
			// otherwise the current number is stored as it is. ORDER_BY_NUMBER is the one-based
			// option position, so position 2 gives "3".
			if(m_context.m_initactivity.m_currentexamnumber == 0){
				
		        number.put("SELFCHECK_NUMBER", String.valueOf(m_context.m_initactivity.m_currentexamnumber+1));
		        number.put("ORDER_BY_NUMBER", String.valueOf(position+1));
		        
			}else{
				number.put("SELFCHECK_NUMBER", String.valueOf(m_context.m_initactivity.m_currentexamnumber));
		        number.put("ORDER_BY_NUMBER", String.valueOf(position+1));
			}  
		} catch (JSONException e) {
			e.printStackTrace();
		}
		m_context.m_initactivity.m_resultrecord.put(number);
		CommonMethod.SystemOutLog("-----------------resultrecord.-------------------", null);
		CommonMethod.SystemOutLog("resultrecord", m_context.m_initactivity.m_resultrecord);
	}
	
	private void DeleteLastCheckItemResult(){
		JSONArray tempresult = new JSONArray();
		// tempresult refers to the live array. The field is then given a new array, and every
		// element of the old one except the last is copied into it, so [a,b,c] becomes [a,b].
		tempresult = m_context.m_initactivity.m_resultrecord;

		if(m_context.m_initactivity.m_resultrecord != null){
			m_context.m_initactivity.m_resultrecord = null;
			m_context.m_initactivity.m_resultrecord = new JSONArray();
		}
		
		for(int i = 0; i< (tempresult.length()-1); i++){
			m_context.m_initactivity.m_resultrecord.put(tempresult.opt(i));
		}
		
		CommonMethod.SystemOutLog("-----------------resultrecord.-------------------", null);
		CommonMethod.SystemOutLog("resultrecord", m_context.m_initactivity.m_resultrecord);
		
		// Relies on m_resultscore having one entry per record; the caller only gets here after
		// checking that m_resultrecord is non-empty.
		m_context.m_initactivity.m_resultscore.remove(m_context.m_initactivity.m_resultscore.size()-1);
		CommonMethod.SystemOutLog("m_resultscore", m_context.m_initactivity.m_resultscore);
	}
	
	private void DeleteLastCheckItemResultId(){
		// Removes the newest result id, the one added with the answer being undone.
		m_context.m_initactivity.m_resultid.remove(m_context.m_initactivity.m_resultid.size()-1);
		CommonMethod.SystemOutLog("-----------------m_resultid.-------------------", null);
		CommonMethod.SystemOutLog("m_resultid", m_context.m_initactivity.m_resultid);
	}

	/**
	 * Back closes the screen, and Back and Menu are reported as consumed.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean result = false;
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			result = true;
			break;
		case KeyEvent.KEYCODE_MENU:
			result = true;
			break;
		}
		return result;
	}

}
