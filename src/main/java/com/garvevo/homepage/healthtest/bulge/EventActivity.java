/*
 * Drives the bulge self-test questionnaire: each chosen answer is recorded and either leads to
 * another question or ends the test, and the last button undoes the latest answer. Every answer
 * adds one entry to each of m_resultrecord, m_resultscore and m_resultid, and undo removes one
 * from each, so the three stay the same length. Loading a question's choices or the final result
 * runs on a new thread while m_dataloaddialog shows, then sends 1056 or 1057 to InitActivity's
 * handler. Question n sits at examtitle_resultmaplist index n-1.
 */
package com.garvevo.homepage.healthtest.bulge;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventActivity {
	public BulgeTestActivity  m_context = null;
	
	public EventActivity(BulgeTestActivity context){
		m_context = context;
		
	}
	public void onClick(View view){
		int id = view.getId();
		switch (id)
		{
		case R.id.bulgetest_back:
			m_context.finish();
			break;
		case R.id.bulgetest_last:
			// Reads the question number of the latest answer record; with none there is nothing to
			// step back to.
			if (m_context.m_initactivity.m_resultrecord.length() == 0) break;
			// Read before the deletes below, because DeleteLastCheckItemResult drops this very
			// record. Example: after answering question 3 and moving on to 5, the latest record
			// holds "3", so the screen returns to question 3 and asks it again.
			String lastnumber = (String)((JSONObject)m_context.m_initactivity.m_resultrecord.opt(m_context.m_initactivity.m_resultrecord.length()-1)).opt("SELFCHECK_NUMBER");
			CommonMethod.SystemOutLog("lastnumber", lastnumber);
			m_context.m_initactivity.m_currentexamnumber = Integer.parseInt(lastnumber);
			CommonMethod.SystemOutLog("currentexamnumber", m_context.m_initactivity.m_currentexamnumber);
			DeleteLastCheckItemResultId();
			DeleteLastCheckItemResult();
			m_context.m_initactivity.UpdateExamTitle(m_context.m_initactivity.m_currentexamnumber-1);
			m_context.m_dataloaddialog.show();
			new Thread(){
				@Override
				public void run(){
					// By now m_currentexamnumber is the restored question, and its question id
					// selects the choices to load.
					JSONObject examtitle = (JSONObject)m_context.m_initactivity.examtitle_resultmaplist.opt(m_context.m_initactivity.m_currentexamnumber-1);
					m_context.m_initactivity.UpdateExamChoose((String)examtitle.opt("SELFCHECK_QUESTION_ID"));
					m_context.m_initactivity.handler.sendEmptyMessage(1056);
				}
			}.start();
			break;
		}
	}
	public void onItemClick(AdapterView<?> parent,View view,int position,long id)
	{
		int iid = parent.getId();
		switch (iid)
		{
		case R.id.bulgetest_examchooselist:
			// Recorded before m_currentexamnumber changes, so the record names the question just
			// answered.
			SaveCheckItemResult(position);
			JSONObject item = (JSONObject)m_context.m_initactivity.examchoose_resultmaplist.opt(position);
			final String nextid = (String)item.opt("SELFCHECK_NUMBER_NEXT_ID");
			Integer score = (Integer)item.opt("ORDER_BY_NUMBER");
			m_context.m_initactivity.m_resultscore.add(score);
			String itemresultid = (String)item.opt("SELFCHECK_RESULT_ID");
			
			// A choice without a result id adds the string "Null", keeping m_resultid aligned with
			// the other two lists; the fallback search below skips these.
			if(itemresultid != null){
				m_context.m_initactivity.m_resultid.add(itemresultid);
				CommonMethod.SystemOutLog("resultid", m_context.m_initactivity.m_resultid);
			}else{
				m_context.m_initactivity.m_resultid.add("Null");
				CommonMethod.SystemOutLog("resultid", m_context.m_initactivity.m_resultid);
			}
			CommonMethod.SystemOutLog("nextid", nextid);
			// A missing next id or "0" ends the test; any other value is the next question's
			// number, and a non-numeric one makes Integer.parseInt throw.
			if(nextid != null && !nextid.equals("0")){
				CommonMethod.SystemOutLog("-------没完成根据nextid 找想相应的题目--------", null);
				String prompt = (String)item.opt("SELFCHECK_ITEM_PROMPT");
				if(prompt != null && prompt.length() >= 0&&!prompt.equals("")){
					Toast.makeText(m_context, prompt, Toast.LENGTH_SHORT).show();
				}
				m_context.m_initactivity.m_currentexamnumber = Integer.parseInt(nextid);
				CommonMethod.SystemOutLog("currentexamnumber", m_context.m_initactivity.m_currentexamnumber);
				m_context.m_initactivity.UpdateExamTitle(m_context.m_initactivity.m_currentexamnumber-1);
				m_context.m_dataloaddialog.show();
				new Thread(){
					@Override
					public void run(){
						JSONObject examtitle = (JSONObject)m_context.m_initactivity.examtitle_resultmaplist.opt(m_context.m_initactivity.m_currentexamnumber-1);
						m_context.m_initactivity.UpdateExamChoose((String)examtitle.opt("SELFCHECK_QUESTION_ID"));
						m_context.m_initactivity.handler.sendEmptyMessage(1056);
					}
				}.start();
			}else{
				CommonMethod.SystemOutLog("-------已经完成了--------", null);
				final String resultid = (String)item.opt("SELFCHECK_RESULT_ID");
				final String itemid = (String)item.opt("SELFCHECK_ITEM_ID");
				
				CommonMethod.SystemOutLog("itemid", itemid);
				CommonMethod.SystemOutLog("resultid", resultid);
				// With no result on the final choice, the latest real result id among the answers
				// is used instead.
				if(resultid == null){
					CommonMethod.SystemOutLog("-------没有返回结果， 去找倾向结果--------", null);
					m_context.m_dataloaddialog.show();
					new Thread(){
						@Override
						public void run(){
							String tempresult = "";
							//take the latest recorded result id
							for(int i = m_context.m_initactivity.m_resultid.size()-1;i>=0;i--){
								if(!m_context.m_initactivity.m_resultid.get(i).equals("Null")){
									tempresult = m_context.m_initactivity.m_resultid.get(i);
									break;
								}
							}
							CommonMethod.SystemOutLog("resultid", tempresult);
							m_context.m_initactivity.UpdateExamResult(tempresult,itemid);
							m_context.m_initactivity.handler.sendEmptyMessage(1057);
						}
					}.start();
				}
				else{
					CommonMethod.SystemOutLog("-------返回结果--------", null);
					m_context.m_dataloaddialog.show();
					new Thread(){
						@Override
						public void run(){
							
							m_context.m_initactivity.UpdateExamResult(resultid,itemid);
							m_context.m_initactivity.handler.sendEmptyMessage(1057);
						}
					}.start();
				}
			}
			break;
		}
	}
	/**
	 * Appends both values as strings; ORDER_BY_NUMBER here is the 1-based choice position, not the
	 * item's score. A current number of 0 is stored as question 1, so picking the third choice on
	 * question 4 stores "4" and "3".
	 */
	private void SaveCheckItemResult(int position)
	{
		JSONObject number = new JSONObject();
		try {
			if(m_context.m_initactivity.m_currentexamnumber == 0){
				number.put("SELFCHECK_NUMBER", String.valueOf(m_context.m_initactivity.m_currentexamnumber+1));
				number.put("ORDER_BY_NUMBER", String.valueOf(position+1));
			}else
			{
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
	/**
	 * Rebuilds m_resultrecord as a new array holding every element but the last: for length 3 it
	 * copies indices 0 and 1, read from the old array kept in temparray. It also drops the newest
	 * score, so at least one answer must exist, as the check in onClick ensures.
	 */
	private void DeleteLastCheckItemResult(){
		JSONArray temparray = new JSONArray();
		temparray = m_context.m_initactivity.m_resultrecord;
		if(m_context.m_initactivity.m_resultrecord != null){
			m_context.m_initactivity.m_resultrecord = null;
			m_context.m_initactivity.m_resultrecord = new JSONArray();
		}
		for(int i = 0;i<=temparray.length()-2;i++)
		{
			m_context.m_initactivity.m_resultrecord.put(temparray.opt(i));
		}
		CommonMethod.SystemOutLog("-----------------resultrecord.-------------------", null);
		CommonMethod.SystemOutLog("resultrecord", m_context.m_initactivity.m_resultrecord);
		
		m_context.m_initactivity.m_resultscore.remove(m_context.m_initactivity.m_resultscore.size()-1);
		CommonMethod.SystemOutLog("m_resultscore", m_context.m_initactivity.m_resultscore);
		
	}
	/**
	 * Drops the newest result id, a "Null" placeholder included, so the fallback search no longer
	 * sees the undone answer.
	 */
	private void DeleteLastCheckItemResultId(){
		m_context.m_initactivity.m_resultid.remove(m_context.m_initactivity.m_resultid.size()-1);
		CommonMethod.SystemOutLog("-----------------m_resultid.-------------------", null);
		CommonMethod.SystemOutLog("m_resultid", m_context.m_initactivity.m_resultid);
	}
	/**
	 * Back finishes the screen. Back and Menu are reported as handled.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event){
		boolean exitapp = false;
		switch(keyCode)
		{
			case KeyEvent.KEYCODE_MENU:
				return true;
			case KeyEvent.KEYCODE_BACK:
				m_context.finish();
				return true;
		}
		return exitapp;
	}
	
}
