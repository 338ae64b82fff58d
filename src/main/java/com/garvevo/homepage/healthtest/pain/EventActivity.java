/*
 * Runs the pain self-check quiz for PainTestActivity. Each chosen answer is recorded in
 * InitActivity's shared lists. The next question then comes from the answer's
 * SELFCHECK_NUMBER_NEXT_ID, or a result is fetched when that field is missing or "0". Going back
 * pops the last entry from m_resultrecord, m_resultscore and m_resultid, which each grow by one
 * per answer and must stay the same length. Choices and results load on a background thread while
 * the load dialog shows, and the thread signals InitActivity's handler with 1044 for new choices
 * or 1045 for a result.
 */
package com.garvevo.homepage.healthtest.pain;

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

	// 上下文
	public PainTestActivity m_context = null;

	/**
	 * 构造
	 */
	public EventActivity(PainTestActivity context) {
		this.m_context = context;
	}

	/**
	 * 控件点击
	 */
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {

		// 返回
		case R.id.paintest_back: {
			m_context.finish();
		}
		break;

		//上一步
		case R.id.paintest_last: {
			// An empty record means nothing has been answered yet, so there is nothing to undo.
			if (m_context.m_initactivity.m_resultrecord.length() == 0) break;
			//拿到最高的number
			String lastnumber = (String) ((JSONObject)m_context.m_initactivity.m_resultrecord.opt(m_context.m_initactivity.m_resultrecord.length() - 1)).opt("SELFCHECK_NUMBER");
			// SELFCHECK_NUMBER is the 1-based question that
			// answer belonged to, and becomes the current question again.
			CommonMethod.SystemOutLog("lastnumber", lastnumber) ;
			// For example, with records for questions 1 and 3, lastnumber is "3", so question 3 is
			// shown again from title index 2.
			m_context.m_initactivity.m_currentexamnumber = Integer.parseInt(lastnumber);
			CommonMethod.SystemOutLog("currentexamnumber", m_context.m_initactivity.m_currentexamnumber);
			//清除最后一条答案
			DeleteLastCheckItemResultId();
			DeleteLastCheckItemResult();
			//重新获取题目
			m_context.m_initactivity.UpdateExamTitle(m_context.m_initactivity.m_currentexamnumber-1);
			
			// The dialog is shown on the UI thread, and the worker reports completion only through
			// handler message 1044.
			m_context.m_dataloaddialog.show();
			new Thread() {
				public void run() {
					// m_currentexamnumber was set before start(), so the worker sees the new
					// value.
					JSONObject examtitle = (JSONObject) m_context.m_initactivity.examtitle_resultmaplist.opt(m_context.m_initactivity.m_currentexamnumber-1);
					m_context.m_initactivity.UpdateExamChoose((String) examtitle.opt("SELFCHECK_QUESTION_ID"));
					m_context.m_initactivity.handler.sendEmptyMessage(1044);
				}
			}.start();
		}
		break;
		
			
		}

	}

	/**
	 * 列表点击
	 */
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// Only the answer list is handled; clicks from any other list fall through.
		int iid = parent.getId();
		switch (iid) {

		//答案
		case R.id.paintest_examchooselist:{
			//记录题目答案	
			SaveCheckItemResult(position);
			
			//拿到这个事件的jsonobject
			JSONObject item = (JSONObject) m_context.m_initactivity.examchoose_resultmaplist.opt(position);
			//拿到next_id
			final String nextid = (String) item.opt("SELFCHECK_NUMBER_NEXT_ID");			
			//记录总分
			Integer score = (Integer) item.opt("ORDER_BY_NUMBER");
			// Adds one score per answer, matching the record appended just before, so back can pop
			// both together.
			m_context.m_initactivity.m_resultscore.add(score);
			
			//记录resultid
			String itemresultid = (String) item.opt("SELFCHECK_RESULT_ID");
			// The "Null" placeholder keeps m_resultid aligned with the answers. Each back press
			// then removes the entry for the answer it undoes, and the fallback search below skips
			// these placeholders.
			if(itemresultid != null){
				m_context.m_initactivity.m_resultid.add(itemresultid);
				CommonMethod.SystemOutLog("resultid", m_context.m_initactivity.m_resultid);
			}else{
				m_context.m_initactivity.m_resultid.add("Null");
				CommonMethod.SystemOutLog("resultid", m_context.m_initactivity.m_resultid);
			}
			
			CommonMethod.SystemOutLog("nextid", nextid);		
			// A missing next id or "0" ends the quiz at this answer.
			if(nextid == null||nextid.equals("0")){				
				CommonMethod.SystemOutLog("-------已经完成了--------", null);
				//拿到情况
				final String resultid= (String) item.opt("SELFCHECK_RESULT_ID");
				final String itemid= (String) item.opt("SELFCHECK_ITEM_ID");
				CommonMethod.SystemOutLog("itemid", itemid);
				CommonMethod.SystemOutLog("resultid", resultid);
				// With no result on the final answer, the newest real result id is used. For
				// example, ["R1","Null","R2","Null"] gives "R2", and a list of only placeholders
				// leaves tempresult as "".
				if(resultid == null){
					CommonMethod.SystemOutLog("-------没有返回结果， 去找倾向结果--------", null);
					m_context.m_dataloaddialog.show();
					new Thread() {
						public void run() {
							String tempresult = "";
							for (int i = m_context.m_initactivity.m_resultid.size() - 1; i >= 0; i--) {
								m_context.m_initactivity.m_resultid.get(i);
								if (m_context.m_initactivity.m_resultid.get(i).equals("Null")) {
									continue;
								} else {
									tempresult = m_context.m_initactivity.m_resultid.get(i);
									break;
								}
							}
							CommonMethod.SystemOutLog("resultid", tempresult);
							m_context.m_initactivity.UpdateExamResult(tempresult, itemid);							
							m_context.m_initactivity.handler.sendEmptyMessage(1045);
						}
					}.start();
					
				}else{
					CommonMethod.SystemOutLog("-------返回结果--------", null);
					m_context.m_dataloaddialog.show();
					new Thread() {
						public void run() {
							m_context.m_initactivity.UpdateExamResult(resultid, itemid);							
							m_context.m_initactivity.handler.sendEmptyMessage(1045);
						}
					}.start();	
				}
				
			}else{
				CommonMethod.SystemOutLog("-------没完成根据nextid 找想相应的题目--------", null);
				//选择了是或者否，提示一个
				String prompt = (String) item.opt("SELFCHECK_ITEM_PROMPT");
				if (prompt != null) {
					// Only a non-empty prompt is shown as a toast.
					if (prompt.length() >= 0 && !prompt.equals("")) {
						Toast.makeText(m_context, prompt, Toast.LENGTH_SHORT).show();							
					}
				}
				//跳到nextid的题目
				m_context.m_initactivity.m_currentexamnumber = Integer.parseInt(nextid);
				// For example, nextid "5" sets the current number to 5 and loads the title at
				// index 4.
				CommonMethod.SystemOutLog("currentexamnumber", m_context.m_initactivity.m_currentexamnumber);
				
				//重新获取题目
				m_context.m_initactivity.UpdateExamTitle(m_context.m_initactivity.m_currentexamnumber-1);
				// Same background load as going back: choices for the new question, then message
				// 1044.
				m_context.m_dataloaddialog.show();
				new Thread() {
					public void run() {
						JSONObject examtitle = (JSONObject) m_context.m_initactivity.examtitle_resultmaplist.opt(m_context.m_initactivity.m_currentexamnumber-1);
						m_context.m_initactivity.UpdateExamChoose((String) examtitle.opt("SELFCHECK_QUESTION_ID"));
						m_context.m_initactivity.handler.sendEmptyMessage(1044);
					}
				}.start();
			}
		}
		break;	
		
		

		}

	}	
	/**
	 * 保存每个checkitem的结果和anwser
	 */
	private void SaveCheckItemResult(int position) {
		// Records the question number and the 1-based option position, so position 0 is saved as
		// "1". A current number of 0, the state before the first navigation, is saved as question
		// 1 so that going back returns to the first question.
		JSONObject number = new JSONObject();
		try {
			if(m_context.m_initactivity.m_currentexamnumber ==0){
				number.put("SELFCHECK_NUMBER", String.valueOf(m_context.m_initactivity.m_currentexamnumber+1));
				number.put("ORDER_BY_NUMBER", String.valueOf(position+1));
			}else{
				number.put("SELFCHECK_NUMBER", String.valueOf(m_context.m_initactivity.m_currentexamnumber));
				number.put("ORDER_BY_NUMBER", String.valueOf(position+1));
			}
		} 
		catch (JSONException e) {
			e.printStackTrace();
		}
		// The record is appended even if a put failed, which keeps the three lists the same
		// length.
		m_context.m_initactivity.m_resultrecord.put(number);
		CommonMethod.SystemOutLog("-----------------resultrecord.-------------------", null);
		CommonMethod.SystemOutLog("resultrecord", m_context.m_initactivity.m_resultrecord);
	}	
	/**
	 * 删除最后一个checkitem的结果
	 */
	private void DeleteLastCheckItemResult() {
		// Drops the last record by copying every element except the last into a new array assigned
		// to the shared field.
		JSONArray temparray = new JSONArray();
		temparray=m_context.m_initactivity.m_resultrecord;
		if(m_context.m_initactivity.m_resultrecord != null){
			m_context.m_initactivity.m_resultrecord=null;
			m_context.m_initactivity.m_resultrecord=new JSONArray();
		}
		// For example, with three records only indexes 0 and 1 are copied. An empty array copies
		// nothing.
		for(int i=0;i<temparray.length()-1;i++){
			Object jsonobject = temparray.opt(i);
			m_context.m_initactivity.m_resultrecord.put(jsonobject);
		}	
		
		
		CommonMethod.SystemOutLog("-----------------resultrecord.-------------------", null);
		CommonMethod.SystemOutLog("resultrecord", m_context.m_initactivity.m_resultrecord);
		
		
		// This needs a non-empty score list. The caller's length check on m_resultrecord covers
		// that, since both lists gain one entry per answer.
		m_context.m_initactivity.m_resultscore.remove(m_context.m_initactivity.m_resultscore.size()-1);
		CommonMethod.SystemOutLog("m_resultscore", m_context.m_initactivity.m_resultscore);
	}
	
	/**
	 * 删除最后一个resultid
	 */
	private void DeleteLastCheckItemResultId() {
		// Like the score list, this relies on the caller having found at least one record.
		m_context.m_initactivity.m_resultid.remove(m_context.m_initactivity.m_resultid.size()-1);
		CommonMethod.SystemOutLog("-----------------m_resultid.-------------------", null);
		CommonMethod.SystemOutLog("m_resultid", m_context.m_initactivity.m_resultid);
	}	
	
	
	/**
	 * 按键
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {

		// 返回
		case KeyEvent.KEYCODE_BACK: {
			// Back closes the test; only back and menu are reported as handled.
			m_context.finish();
		}
			return true;

		// 更多
		case KeyEvent.KEYCODE_MENU: {

		}
			// Menu is consumed without action, and other keys return false so the system handles
			// them.
			return true;
		}
		return false;
	}
}
