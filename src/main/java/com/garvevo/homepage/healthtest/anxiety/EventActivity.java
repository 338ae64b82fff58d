/*
 * Runs the anxiety questionnaire for the activity by reading and changing shared state in
 * InitActivity. Each chosen answer appends one entry to each of three parallel histories:
 * m_resultrecord, m_resultscore and m_resultid. The answer's next-id then either moves to another
 * question or, when it is null or "0", ends the test and loads the result. The previous-question
 * button pops one entry from each history and shows that question again. Loading shows
 * m_dataloaddialog, works on a new thread, and then sends message 1038 (choices) or 1039 (result)
 * to the InitActivity handler.
 */
package com.garvevo.homepage.healthtest.anxiety;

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
	
	
	public AnxietyTestActivity m_context = null;
	
	
	public EventActivity(AnxietyTestActivity context) {
		m_context = context;
	}


	public void onClick(View view) {
		switch (view.getId()) {
		// 返回按钮
		case R.id.anxietytest_back:
			m_context.finish();
			break;
		
		// 上一题按钮
		case R.id.anxietytest_last:
			// With an empty history there is nothing to step back to, so the click is ignored.
			if (m_context.m_initactivity.m_resultrecord.length() == 0) break;
			// The newest record holds the number of the question just answered; going back makes
			// it current again.
			String lastnumber = (String) ((JSONObject) m_context.m_initactivity.m_resultrecord.opt(m_context.m_initactivity.m_resultrecord.length()-1)).opt("SELFCHECK_NUMBER");
			CommonMethod.SystemOutLog("lastnumber", lastnumber);
			m_context.m_initactivity.m_currentexamnumber = Integer.parseInt(lastnumber);
			CommonMethod.SystemOutLog("currentexamnumber", m_context.m_initactivity.m_currentexamnumber);
			// The number is read before the entries are removed. Both removals drop only the
			// newest entry, so the three histories keep the same length.
			DeleteLastCheckItemResultId();
			DeleteLastCheckItemResult();
			// Question numbers are 1-based and list indexes 0-based; for example, question 3 uses
			// title index 2.
			m_context.m_initactivity.UpdateExamTitle(m_context.m_initactivity.m_currentexamnumber - 1);
			m_context.m_dataloaddialog.show();
			// Choices are fetched off the UI thread. Nothing here touches the list; the handler
			// message 1038 follows the load.
			new Thread(){
				@Override
				public void run() {
					JSONObject examtitle = (JSONObject) m_context.m_initactivity.examtitle_resultmaplist.opt(m_context.m_initactivity.m_currentexamnumber - 1);
					m_context.m_initactivity.UpdateExamChoose((String) examtitle.opt("SELFCHECK_QUESTION_ID"));
					m_context.m_initactivity.handler.sendEmptyMessage(1038);
				}
			}.start();
			break;
			
		default:
			break;
		}
	}
	
	
	// 体检选择项点击事件
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (parent.getId()) {
		
		case R.id.anxietytest_examchooselist:
			
			// The record is saved before m_currentexamnumber changes below, so it stores the
			// question that was just answered.
			SaveCheckItemResult(position);
			
			final JSONObject item = (JSONObject) m_context.m_initactivity.examchoose_resultmaplist.opt(position);
			String nextid = (String) item.opt("SELFCHECK_NUMBER_NEXT_ID");
			Integer score = (Integer) item.opt("ORDER_BY_NUMBER");
			m_context.m_initactivity.m_resultscore.add(score);
			CommonMethod.SystemOutLog("m_resultscore", m_context.m_initactivity.m_resultscore);
			
			String itemresultid = (String) item.opt("SELFCHECK_RESULT_ID");
			
			// The placeholder "Null" keeps m_resultid the same length as m_resultscore and
			// m_resultrecord, so the back button can always pop one entry from each.
			if (itemresultid != null) {
				m_context.m_initactivity.m_resultid.add(itemresultid);
				CommonMethod.SystemOutLog("resultid", m_context.m_initactivity.m_resultid);
			} else {
				m_context.m_initactivity.m_resultid.add("Null");
				CommonMethod.SystemOutLog("resultid", m_context.m_initactivity.m_resultid);
			}
			
			CommonMethod.SystemOutLog("nextid", nextid);

			// A missing next-id or "0" marks the last question of the current path.
			if (nextid == null  || nextid.equals("0")) {
				CommonMethod.SystemOutLog("-------已经完成了--------", null);
			
				final String resultid = (String) item.opt("SELFCHECK_RESULT_ID");
				final String itemid = (String) item.opt("SELFCHECK_ITEM_ID");
				
				CommonMethod.SystemOutLog("itemid", itemid);
				CommonMethod.SystemOutLog("resultid", resultid);
				
				// If the final answer carries no result id, the result comes from the newest real
				// id given by an earlier answer.
				if (resultid == null) {
					CommonMethod.SystemOutLog("-------没有返回结果， 去找倾向结果--------", null);
					m_context.m_dataloaddialog.show();
					new Thread(){
						@Override
						public void run() {
							String tempresult = "";
							// Scans from newest to oldest and skips placeholders. For
							// ["r2","Null","Null"] it picks "r2"; if every entry is "Null",
							// tempresult stays "".
							for (int i = m_context.m_initactivity.m_resultid.size() - 1; i >= 0 ; i--) {
								if (m_context.m_initactivity.m_resultid.get(i).equals("Null")) {
									continue;
								} else {
									tempresult = m_context.m_initactivity.m_resultid.get(i);
									break;
								}
							}
							CommonMethod.SystemOutLog("resultid", tempresult);
							m_context.m_initactivity.UpdateExamResult(tempresult, itemid);
							m_context.m_initactivity.handler.sendEmptyMessage(1039);
						}
					}.start();	
					
				} else {
					CommonMethod.SystemOutLog("-------返回结果--------", null);
					m_context.m_dataloaddialog.show();
					new Thread(){
						@Override
						public void run() {
							m_context.m_initactivity.UpdateExamResult(resultid, itemid);
							m_context.m_initactivity.handler.sendEmptyMessage(1039);
						}
					}.start();
				}

            	
			} else {
				CommonMethod.SystemOutLog("-------没完成根据nextid 找想相应的题目--------", null);
				String prompt = (String) item.opt("SELFCHECK_ITEM_PROMPT");
				// A toast is shown only for a non-empty prompt.
				if (prompt != null  && prompt.length() >= 0 && !prompt.equals("")) {
					 Toast.makeText(m_context, prompt, Toast.LENGTH_SHORT).show();
				}
				// nextid is a 1-based question number; for example, "4" shows title index 3 and
				// loads that question's choices.
				m_context.m_initactivity.m_currentexamnumber = Integer.parseInt(nextid);
				CommonMethod.SystemOutLog("currentexamnumber", m_context.m_initactivity.m_currentexamnumber);
				m_context.m_initactivity.UpdateExamTitle(m_context.m_initactivity.m_currentexamnumber - 1);
				
				//开启新线程 刷新用户新体检选择项
				m_context.m_dataloaddialog.show();
				new Thread(){
					@Override
					public void run() {
						JSONObject examtitle = (JSONObject) m_context.m_initactivity.examtitle_resultmaplist.opt(m_context.m_initactivity.m_currentexamnumber - 1);
						m_context.m_initactivity.UpdateExamChoose((String) examtitle.opt("SELFCHECK_QUESTION_ID"));
						m_context.m_initactivity.handler.sendEmptyMessage(1038);
					}
				}.start();	
				
			}
			break;

		}
	}
	

	
	// 保存已做项目结果
	private void SaveCheckItemResult(int position) {
		JSONObject number  = new JSONObject();
		try {
			// 保存已做项目编号及所选位置
			if (m_context.m_initactivity.m_currentexamnumber == 0) {
				number.put("SELFCHECK_NUMBER", String.valueOf(m_context.m_initactivity.m_currentexamnumber+1));
				number.put("ORDER_BY_NUMBER", String.valueOf(position));
			} else {
				number.put("SELFCHECK_NUMBER", String.valueOf(m_context.m_initactivity.m_currentexamnumber));
				number.put("ORDER_BY_NUMBER", String.valueOf(position));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		m_context.m_initactivity.m_resultrecord.put(number);
		
		CommonMethod.SystemOutLog("-----------------resultrecord.-------------------", null);
		CommonMethod.SystemOutLog("resultrecord", m_context.m_initactivity.m_resultrecord);
	}
	
	// 删除上一次保存的项目结果
	private void DeleteLastCheckItemResult() {
		// Rebuilds the record from every element except the last. For a length of 3, indexes 0 and
		// 1 are kept.
		JSONArray temparray = new JSONArray();
		temparray = m_context.m_initactivity.m_resultrecord;

		if (m_context.m_initactivity.m_resultrecord != null) {
			m_context.m_initactivity.m_resultrecord = null;
			m_context.m_initactivity.m_resultrecord = new JSONArray();
		}

		for (int i = 0; i < temparray.length() - 1; i++) {
			m_context.m_initactivity.m_resultrecord.put(temparray.opt(i));
		}
		
		CommonMethod.SystemOutLog("-----------------resultrecord.-------------------", null);
		CommonMethod.SystemOutLog("resultrecord", m_context.m_initactivity.m_resultrecord);
		
		// The score list grows together with the record, so the caller's non-empty check on the
		// record also covers this removal.
		m_context.m_initactivity.m_resultscore.remove(m_context.m_initactivity.m_resultscore.size()-1);
		
		CommonMethod.SystemOutLog("m_resultscore", m_context.m_initactivity.m_resultscore);
	}
	
	// 删除上一次保存项目结果id
	private void DeleteLastCheckItemResultId() {
		// Runs first in the back path, while m_resultid still holds the entry for the question
		// being undone.
		m_context.m_initactivity.m_resultid.remove(m_context.m_initactivity.m_resultid.size()-1);
		CommonMethod.SystemOutLog("-----------------m_resultid.-------------------", null);
		CommonMethod.SystemOutLog("m_resultid", m_context.m_initactivity.m_resultid);
	}
	
	
	/**
	 * Same key rules as the success screen: back finishes the activity and is consumed, menu is
	 * consumed, and every other key returns false.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			flag = true;
			break;
		case KeyEvent.KEYCODE_MENU:
			flag = true;
			break;
		}
		return flag;
	}
	
}
