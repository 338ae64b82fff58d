/*
 * Runs a self-test questionnaire from the button and list clicks of HemafeciaTestActivity.
 * Choosing an option adds an entry to three parallel records held by the activity's InitActivity:
 * m_resultrecord (question number and option position), m_resultscore and m_resultid. It then
 * loads either the question named by the option's next id or, when there is none, the result. The
 * previous-question button removes one entry from each record, so the three stay the same length.
 * Question titles are updated on the UI thread. Options and results are fetched on a new thread
 * that shows the loading dialog and then sends message 1035 or 1036 to InitActivity's handler.
 */
package com.garvevo.homepage.healthtest.hemafeciatest;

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
	
public HemafeciaTestActivity m_context = null;
	
	public EventActivity(HemafeciaTestActivity context) {
		this.m_context = context;
	}

	public void onClick(View view) {
		int id = view.getId();
		
		switch (id) {
		//返回
		case R.id.hemafeciatest_back:
			m_context.finish();
			break;
		//上一题
		case R.id.hemafeciatest_last:
			//找到上一道题
			if (m_context.m_initactivity.m_resultrecord.length() == 0) break;
			// The entry is a JSONObject written by SaveCheckItemResult, so the number is a String
			// and must be parsed; after the length check above, at least one entry exists.
			String lastnumber = (String) ((JSONObject) m_context.m_initactivity.m_resultrecord.opt(m_context.m_initactivity.m_resultrecord.length()-1)).opt("SELFCHECK_NUMBER");
			CommonMethod.SystemOutLog("lastnumber", lastnumber);
			// The previous question number comes from the last saved entry, for example "3".
			m_context.m_initactivity.m_currentexamnumber = Integer.parseInt(lastnumber);
			CommonMethod.SystemOutLog("currentexamnumber", m_context.m_initactivity.m_currentexamnumber);
			// The three records are trimmed together: the last result id here, then the last
			// record entry and the last score, so index i in each still refers to the same answer.
			DeleteLastCheckItemResultId();
			DeleteLastCheckItemResult();
			
			//获取题目
			m_context.m_initactivity.UpdateExamTitle(m_context.m_initactivity.m_currentexamnumber-1);
		
			m_context.m_dataloaddialog.show();
			new Thread()
	    	{
	    		public void run()
	    		{
	    			// Runs off the UI thread. The 1-based question number maps to index number-1
	    			// in the title list, and that entry's SELFCHECK_QUESTION_ID selects the
	    			// options to load.
	    			JSONObject examtitle = (JSONObject) m_context.m_initactivity.examtitle_resultmaplist.opt(m_context.m_initactivity.m_currentexamnumber-1);
	    			//获取选项
	    			m_context.m_initactivity.UpdateExamChoose((String) examtitle.opt("SELFCHECK_QUESTION_ID"));
	    			m_context.m_initactivity.handler.sendEmptyMessage(1035);
	    		}
	    	}.start();
			
			
			break;
		default:
			break;
		}
	}
	
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The answer is recorded before the item is read, so the record holds m_currentexamnumber
		// as it was before this click moves on.
		int iid = parent.getId();
		switch (iid) {
		//选项列表
		case R.id.hemafeciatest_examchooselist:
			//保存当前题目的答案
			SaveCheckItemResult(position);
			//从选项中找到用户选中的信息
			JSONObject  item = (JSONObject) m_context.m_initactivity.examchoose_resultmaplist.opt(position);
			//如果有SELFCHECK_NUMBER_NEXT_ID 查找下个答案idorder By SELFCHECK_NUMBER_NEXT_ID
			final String nextid = (String) item.opt("SELFCHECK_NUMBER_NEXT_ID");
			//保存得分
			Integer score = (Integer) item.opt("ORDER_BY_NUMBER");
			m_context.m_initactivity.m_resultscore.add(score);
			CommonMethod.SystemOutLog("m_resultscore", m_context.m_initactivity.m_resultscore);
			
			//如果SELFCHECK_RESULT_ID 找到result查找 
			String itemresultid = (String) item.opt("SELFCHECK_RESULT_ID");
			// A "Null" placeholder is added when the option has no result id, so m_resultid keeps
			// one entry per answer, in step with m_resultscore and m_resultrecord.
			if(itemresultid != null)
			{
				m_context.m_initactivity.m_resultid.add(itemresultid);
				CommonMethod.SystemOutLog("resultid", m_context.m_initactivity.m_resultid);
			}
			else
			{
				//加入空
				m_context.m_initactivity.m_resultid.add("Null");
				CommonMethod.SystemOutLog("resultid", m_context.m_initactivity.m_resultid);
			}
			
			CommonMethod.SystemOutLog("nextid", nextid);
			//找到 下一道题
			if(nextid != null && !nextid.equals("0"))
			{
				CommonMethod.SystemOutLog("-------没完成根据nextid 找想相应的题目--------", null);
				
				//若有进行提示
				String prompt = (String) item.opt("SELFCHECK_ITEM_PROMPT");
				// A toast appears only when the prompt is non-null and not empty.
				if(prompt != null && prompt.length() >=0 && !prompt.equals("")) {
					Toast.makeText(m_context, prompt, Toast.LENGTH_SHORT).show();
				}
				//更新 m_currentexamnumber 保存答案中使用
				m_context.m_initactivity.m_currentexamnumber = Integer.parseInt(nextid);
				CommonMethod.SystemOutLog("currentexamnumber", m_context.m_initactivity.m_currentexamnumber);
				//获取题目
				m_context.m_initactivity.UpdateExamTitle(m_context.m_initactivity.m_currentexamnumber-1);
				m_context.m_dataloaddialog.show();
				new Thread()
		    	{
		    		public void run()
		    		{
		    			JSONObject examtitle = (JSONObject) m_context.m_initactivity.examtitle_resultmaplist.opt(m_context.m_initactivity.m_currentexamnumber-1);
		    			//获取选项
		    			m_context.m_initactivity.UpdateExamChoose((String) examtitle.opt("SELFCHECK_QUESTION_ID"));
		    			m_context.m_initactivity.handler.sendEmptyMessage(1035);
		    		}
		    	}.start();
			}
			else
			{
				CommonMethod.SystemOutLog("-------已经完成了--------", null);
				final String resultid = (String) item.opt("SELFCHECK_RESULT_ID");
				final String itemid = (String) item.opt("SELFCHECK_ITEM_ID");
				CommonMethod.SystemOutLog("itemid", itemid);
				CommonMethod.SystemOutLog("resultid", resultid);
				//没返回结果
				if(resultid == null)
				{
					CommonMethod.SystemOutLog("-------没有返回结果， 去找倾向结果--------", null);
					m_context.m_dataloaddialog.show();
					new Thread()
			    	{
			    		public void run()
			    		{
			    			//寻找resultid
			    			String tempresult = "";
			    			
			    			// Walks back from the newest answer to the latest one that carried a
			    			// result id; for example, [r1, Null, Null] gives r1. If every entry is
			    			// "Null", tempresult stays the empty string.
			    			for (int i = m_context.m_initactivity.m_resultid.size()-1; i>=0; i--)
			    			{
			    				m_context.m_initactivity.m_resultid.get(i);
			    				if(!m_context.m_initactivity.m_resultid.get(i).equals("Null"))
			    				{
			    					tempresult = m_context.m_initactivity.m_resultid.get(i);
			    					break;
			    				}
			    			}
			    			
			    			CommonMethod.SystemOutLog("resultid", tempresult);
			    			
			    			//获取结果
			    			m_context.m_initactivity.UpdateExamResult(tempresult, itemid);
			    			m_context.m_initactivity.handler.sendEmptyMessage(1036);
			    		}
			    	}.start();
				}
				else//返回结果
				{
					CommonMethod.SystemOutLog("-------返回结果--------", null);
					m_context.m_dataloaddialog.show();
					new Thread()
			    	{
			    		public void run()
			    		{
			    			//获取结果
			    			m_context.m_initactivity.UpdateExamResult(resultid, itemid);
			    			m_context.m_initactivity.handler.sendEmptyMessage(1036);
			    		}
			    	}.start();
					
				}
			}
			break;
		default:
			break;
		}
		
	}
	
	
	
	//保存用户之前做过的选项
	private void SaveCheckItemResult(int position) {
		JSONObject number = new JSONObject();
		//类似map
		try {
			// A counter of 0 is recorded as question 1; otherwise the current number is stored as
			// it is. Both values are saved as strings, so counter 0 and position 2 give
			// {SELFCHECK_NUMBER:"1", ORDER_BY_NUMBER:"2"}.
			if(m_context.m_initactivity.m_currentexamnumber == 0) //初始化
			{
				number.put("SELFCHECK_NUMBER", (String.valueOf(m_context.m_initactivity.m_currentexamnumber+1)));
				number.put("ORDER_BY_NUMBER",(String.valueOf(position)));
			}
			else
			{
				number.put("SELFCHECK_NUMBER", String.valueOf(m_context.m_initactivity.m_currentexamnumber));//记录着他选的题号
				number.put("ORDER_BY_NUMBER",(String.valueOf(position))); //记录着选项
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		//加入记录中
		m_context.m_initactivity.m_resultrecord.put(number);
		CommonMethod.SystemOutLog("-----------------resultrecord.-------------------", null);
		CommonMethod.SystemOutLog("resultrecord", m_context.m_initactivity.m_resultrecord);
	}
	
	//删除上一道题保存的选择
	private void DeleteLastCheckItemResult(){
		// temparray keeps the old array while a new one is created and refilled with every entry
		// but the last; with three entries, indices 0 and 1 are copied. The last score is then
		// removed to match.
		JSONArray temparray = new JSONArray();
		temparray = m_context.m_initactivity.m_resultrecord;
		//新建一个array
		if(m_context.m_initactivity.m_resultrecord != null)
		{
			m_context.m_initactivity.m_resultrecord = null;
			m_context.m_initactivity.m_resultrecord = new JSONArray();
		}
		//赋值
		for (int i = 0; i< (temparray.length()-1); i++)
		{
			m_context.m_initactivity.m_resultrecord.put(temparray.opt(i));
		}
		CommonMethod.SystemOutLog("-----------------resultrecord.-------------------", null);
		CommonMethod.SystemOutLog("resultrecord", m_context.m_initactivity.m_resultrecord);
		//删除上一道题之前的得分
		m_context.m_initactivity.m_resultscore.remove( m_context.m_initactivity.m_resultscore.size()-1);
		CommonMethod.SystemOutLog("m_resultscore", m_context.m_initactivity.m_resultscore);
	}
	private void DeleteLastCheckItemResultId(){
		
		//删除上一道题之前的resultid
		m_context.m_initactivity.m_resultid.remove( m_context.m_initactivity.m_resultid.size()-1);
		CommonMethod.SystemOutLog("-----------------m_resultid.-------------------", null);
		CommonMethod.SystemOutLog("m_resultid", m_context.m_initactivity.m_resultid);
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean result = false;
		switch (keyCode) {
		
		case KeyEvent.KEYCODE_MENU:
			result = true;
			break;
		case KeyEvent.KEYCODE_BACK:
			// Back closes the test. Menu is consumed as well.
			m_context.finish();
			result = true;
			break;
		}
		return result;
	}

}
