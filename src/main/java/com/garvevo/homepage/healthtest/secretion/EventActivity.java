/*
 * Drives the secretion self-test questionnaire through three parallel histories in InitActivity:
 * m_resultrecord, m_resultscore and m_resultid. Each answer adds one entry to each list and each
 * undo removes one from each, so their lengths stay equal. Picking a choice records it, then moves
 * to the question named by the choice's next id, or loads the result when that id is missing or
 * "0". Each load shows the data-load dialog and runs UpdateExamChoose or UpdateExamResult on a new
 * thread. The thread then posts 1047 or 1048 to InitActivity's handler.
 */
package com.garvevo.homepage.healthtest.secretion;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分泌物自测事件处理类
 * 
 */
public class EventActivity{

	public SecretionTestActivity m_context = null;

	public EventActivity(SecretionTestActivity activity)
	{
		this.m_context = activity;
	}

	/**
	 * View onClick事件处理方法，以view作为参数，根据view.getId来对不同的view做不同的处理
	 * @param view 点击事件的对象，可以是文本框、按钮，还可以是其他的从view继承的类
	 */
	public void onClick(View view) {
		int viewid = view.getId();
		switch(viewid)
		{
		case R.id.secretiontest_back:
			m_context.finish();
			break;
		// With no answered question this does nothing.
		case R.id.secretiontest_last:

			// With no answers recorded there is nothing to undo, and the removals below would
			// index -1.
			if (m_context.m_initactivity.m_resultrecord.length() == 0) break;
			// The last record's SELFCHECK_NUMBER is the 1-based number of the question it
			// answered. Example: answering question 1 and then question 3 leaves records "1" and
			// "3". Pressing last sets the current number to 3, drops the "3" entry and reloads
			// question 3.
			String laststr = (String)((JSONObject)m_context.m_initactivity.m_resultrecord.opt(m_context.m_initactivity.m_resultrecord.length()-1)).opt("SELFCHECK_NUMBER");
			CommonMethod.SystemOutLog("lastnumber", laststr);
			m_context.m_initactivity.m_currentexamnumber = Integer.parseInt(laststr);
			CommonMethod.SystemOutLog("currentexamnumber", m_context.m_initactivity.m_currentexamnumber);
			// Both removals come after the number is read, because the record it came from is one
			// of the entries dropped.
			DeleteLastCheckItemResultId();
			DeleteLastCheckItemResult();
			//刷新Title
			m_context.m_initactivity.UpdateExamTitle(m_context.m_initactivity.m_currentexamnumber-1);
			m_context.m_dataloaddialog.show();
			new Thread() {

				public void run() 
				{
					// 获取二级标题
					JSONObject item = (JSONObject) m_context.m_initactivity.examtitle_resultmaplist.opt(m_context.m_initactivity.m_currentexamnumber-1);
					// examtitle_resultmaplist is zero-based while question numbers are 1-based, so
					// question 3 is entry 2. Its SELFCHECK_QUESTION_ID selects the choices to
					// load.
					m_context.m_initactivity.UpdateExamChoose((String)item.opt("SELFCHECK_QUESTION_ID"));
					m_context.m_initactivity.handler.sendEmptyMessage(1047);							
				} 
			}.start();
			break;
		default:
			break;
		}

	}

	/**
	 * 对于listview子对象的onclick事件需要设置listview的onitemclick回调事件。
	 * 所以此事件对于onitemclick中对于多个listview的事件处理根据listview的id做switch判断，条理化对于多个listview的处理
	 * @param parent 点击的父元素，即listview
	 * @param view 具体点击的列表列子项目
	 * @param position 列表项的位置
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		int listviewid = parent.getId();
		switch(listviewid)
		{
		case R.id.secretiontest_examchooselist:
			JSONObject item = null;

			// Must run before m_currentexamnumber changes below, since the record stores the
			// number of the question just answered.
			SaveCheckItemResult(position);
			// 获取该问题下的选择列表
			item = (JSONObject) m_context.m_initactivity.examchoose_resultmaplist.opt(position);
			// nextid is the 1-based number of the next question; null or "0" ends the test.
			String nextid = (String)item.opt("SELFCHECK_NUMBER_NEXT_ID");
			// In a choice, ORDER_BY_NUMBER is its score. SaveCheckItemResult reuses the same key
			// for the row position instead.
			Integer score = (Integer)item.opt("ORDER_BY_NUMBER");
			//统计分数
			m_context.m_initactivity.m_resultscore.add(score);
			// A choice may have no result id. The string "Null" is stored in its place, so
			// m_resultid keeps one entry per answer and undo can drop the last one.
			String itemresultid = (String)item.opt("SELFCHECK_RESULT_ID");//获取当前resultid，或许为空
			if(itemresultid != null)
			{
				m_context.m_initactivity.m_resultid.add(itemresultid);
				CommonMethod.SystemOutLog("resultid", m_context.m_initactivity.m_resultid);
			}
			else
			{
				m_context.m_initactivity.m_resultid.add("Null");
				CommonMethod.SystemOutLog("resultid", m_context.m_initactivity.m_resultid);
			}
			//判断是否完成
			CommonMethod.SystemOutLog("nextid", nextid);
			
			
			if(nextid != null && !nextid.equals("0"))
			{
				CommonMethod.SystemOutLog("-------没完成根据nextid 找想相应的题目--------", null);
				//提示
				String promptstr = (String)item.opt("SELFCHECK_ITEM_PROMPT");
				// Only a non-empty prompt is shown as a toast before moving on.
				if(promptstr != null && promptstr.length() >= 0 && !promptstr.equals(""))
				{
					Toast.makeText(m_context, promptstr, Toast.LENGTH_SHORT).show();
				}
				m_context.m_initactivity.m_currentexamnumber = Integer.parseInt(nextid);
				//刷新Title
				CommonMethod.SystemOutLog("currentexamnumber", m_context.m_initactivity.m_currentexamnumber);
				m_context.m_initactivity.UpdateExamTitle(m_context.m_initactivity.m_currentexamnumber-1);
				m_context.m_dataloaddialog.show();
				new Thread() {

					public void run() 
					{
						// 获取二级标题
						JSONObject item = (JSONObject) m_context.m_initactivity.examtitle_resultmaplist.opt(m_context.m_initactivity.m_currentexamnumber-1);
						m_context.m_initactivity.UpdateExamChoose((String)item.opt("SELFCHECK_QUESTION_ID"));
						m_context.m_initactivity.handler.sendEmptyMessage(1047);							
					} 
				}.start();
			}
			else
			{
				CommonMethod.SystemOutLog("-------已经完成了--------", null);
				String resultid = (String)item.opt("SELFCHECK_RESULT_ID");//获取当前resultid，可能为空
				// Declared final so the anonymous threads below can read it; resultidtemp is
				// copied for the same reason.
				final String itemid = (String)item.opt("SELFCHECK_ITEM_ID");//获取当前itemid
				CommonMethod.SystemOutLog("itemid", itemid);
				CommonMethod.SystemOutLog("resultid", resultid);
				// A final choice without its own result id falls back to the most recent real id
				// among the earlier answers.
				if(resultid == null )
				{
					CommonMethod.SystemOutLog("-------没有返回结果， 去找倾向结果--------", null);
					m_context.m_dataloaddialog.show();
					new Thread() {

						public void run() 
						{
							// 从后往前找最近一个非空的resultid
							String temp = "";
							// Scans m_resultid from the end, skipping the "Null" just added for
							// this choice. Example: ["A", "Null", "Null"] yields "A". If every
							// entry is "Null", temp stays empty and UpdateExamResult receives the
							// empty string.
							for(int i = m_context.m_initactivity.m_resultid.size()-1; i >= 0; i--)
							{
								m_context.m_initactivity.m_resultid.get(i);
								if(!m_context.m_initactivity.m_resultid.get(i).equals("Null"))
								{
									temp = m_context.m_initactivity.m_resultid.get(i);
									break;
								}
							}
							CommonMethod.SystemOutLog("resultid", temp);
							m_context.m_initactivity.UpdateExamResult(temp, itemid);
							m_context.m_initactivity.handler.sendEmptyMessage(1048);	
						} 
					}.start();						
				}
				else
				{
					CommonMethod.SystemOutLog("-------返回结果--------", null);	
					m_context.m_dataloaddialog.show();
					final String resultidtemp = resultid;
					new Thread() {

						public void run() 
						{
							m_context.m_initactivity.UpdateExamResult(resultidtemp, itemid);
							m_context.m_initactivity.handler.sendEmptyMessage(1048);	
						} 
					}.start();						
				}
			}
			break;	

		default:
			break;
		}
		
	}
	

	//保存结果记录
	private void SaveCheckItemResult(int index)
	{
		// Builds one record for the current answer, storing both values as strings:
		// SELFCHECK_NUMBER is the question number and ORDER_BY_NUMBER is the 1-based row picked.
		// Before the first move m_currentexamnumber is still 0, so 1 is stored for the opening
		// question. Example: picking the third row of question 4 stores "4" and "3".
		JSONObject resultrecord = new JSONObject();
		try {
			//第一个题和其他的不一样
			if(m_context.m_initactivity.m_currentexamnumber == 0)
			{
				resultrecord.put("SELFCHECK_NUMBER", String.valueOf(m_context.m_initactivity.m_currentexamnumber+1));
				resultrecord.put("ORDER_BY_NUMBER", String.valueOf(index+1));
			}
			else
			{
				resultrecord.put("SELFCHECK_NUMBER", String.valueOf(m_context.m_initactivity.m_currentexamnumber));
				resultrecord.put("ORDER_BY_NUMBER", String.valueOf(index+1));
			}

		} catch (JSONException e) {
			// If put fails, the record is still appended, possibly empty, so the histories keep
			// the same length.
			e.printStackTrace();
		}
		//更新动作
		m_context.m_initactivity.m_resultrecord.put(resultrecord);
		CommonMethod.SystemOutLog("-----------------resultrecord.-------------------", null);
		CommonMethod.SystemOutLog("resultrecord", m_context.m_initactivity.m_resultrecord);
	}
	
	//删除结果记录
	private void DeleteLastCheckItemResult()
	{
		// Rebuilds m_resultrecord by copying every element except the last into a new JSONArray,
		// then drops the last score. The caller's empty check keeps both steps off empty lists.
		JSONArray tempresultrecord = new JSONArray();
		tempresultrecord = m_context.m_initactivity.m_resultrecord;
		if(m_context.m_initactivity.m_resultrecord != null)
		{
			m_context.m_initactivity.m_resultrecord = null;
			m_context.m_initactivity.m_resultrecord = new JSONArray();
		}
		for(int i = 0; i < tempresultrecord.length()-1; i++)
		{
			m_context.m_initactivity.m_resultrecord.put(tempresultrecord.opt(i));
		}
		CommonMethod.SystemOutLog("-----------------resultrecord.-------------------", null);
		CommonMethod.SystemOutLog("resultrecord", m_context.m_initactivity.m_resultrecord);
		//删除最后一个分数
		m_context.m_initactivity.m_resultscore.remove(m_context.m_initactivity.m_resultscore.size()-1);
		CommonMethod.SystemOutLog("m_resultscore", m_context.m_initactivity.m_resultscore);	
	}
	
	//删除结果id记录
	private void DeleteLastCheckItemResultId()
	{
		 // Drops the latest result id, which may be the "Null" placeholder.
		 m_context.m_initactivity.m_resultid.remove(  m_context.m_initactivity.m_resultid.size()-1);
		 CommonMethod.SystemOutLog("-----------------m_resultid.-------------------", null);
		 CommonMethod.SystemOutLog("m_resultid", m_context.m_initactivity.m_resultid);	
	}
	

	/**
	 * 手机键盘控制系统，若有分发事件的事件则需要对大多用的键盘事件进行判断。
	 * @param keyCode 键盘编号
	 * @param event 事件处理类
	 * @return 返回键和菜单键返回true，其余返回false
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		/** 用switch方法进行判断 */
		switch (keyCode) {
			/** 返回键 */
		case KeyEvent.KEYCODE_BACK:
			// Back closes the screen. Menu is consumed with no action.
			m_context.finish();
			return true;
			/** 功能菜单键 */
		case KeyEvent.KEYCODE_MENU:

			return true;
		}
		return false;
	}
}
