/*
 * Drives a branching questionnaire for ItchTestActivity, working on the state kept in its
 * InitActivity. Picking a choice stores a record, a score and a result id, then either moves to
 * the question named by the choice's next id or, when there is none, asks for the final result.
 * The last button undoes one step: it reads the question number from the newest record and drops
 * the newest entry of each list. Loading runs on a new thread behind m_dataloaddialog and ends by
 * sending 1050 (new question) or 1051 (result) to InitActivity's handler.
 */
package com.garvevo.homepage.healthtest.itch;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//实现事件处理
public class EventActivity 
{
	
	public ItchTestActivity m_context = null;
	
	public EventActivity(ItchTestActivity context)
    {
    	this.m_context = context;
    }
	
	//----------------------------------------------------------------
	//onClick
	//设置按钮事件
	//输入: view返回当前事件，如果当前响应是按钮事件，那么返回的是按钮的view
	public void onClick(View v)
	{
		switch(v.getId())
		{
         
          case R.id.itchtest_back:
        	  
        	  m_context.finish();
        	  
        	  break;
        	  
          case R.id.itchtest_last:
          
        	  // Goes back to the previous question, using the question number of the newest saved
        	  // record; with none there is nothing to step back to.
        	  if (m_context.m_initactivity.m_resultrecord.length() == 0) break;
        	  // The number is read before the record is dropped below. SaveCheckItemResult stores
        	  // SELFCHECK_NUMBER as a string, hence the parse.
        	  String lastnumber = (String)((JSONObject)m_context.m_initactivity.m_resultrecord.opt(m_context.m_initactivity.m_resultrecord.length()-1)).opt("SELFCHECK_NUMBER");
        	 
        	  CommonMethod.SystemOutLog("lastnumber", lastnumber);
        	  
        	  m_context.m_initactivity.m_currentexamnumber = Integer.parseInt(lastnumber);
        	  
        	  CommonMethod.SystemOutLog("currentexamnumber", m_context.m_initactivity.m_currentexamnumber);
        	  
        	  // m_resultid, m_resultrecord and m_resultscore each got one entry per answered
        	  // choice, so removing the last of each keeps them aligned.
        	  DeleteLastCheckItemResultId();
        	  
        	  DeleteLastCheckItemResult();
        	  
        	  // Question numbers are one-based while the lists are indexed from zero, so question
        	  // 3 uses index 2.
        	  m_context.m_initactivity.UpdateExamTitle(m_context.m_initactivity.m_currentexamnumber - 1);
        	  
        	  m_context.m_dataloaddialog.show();
        	  new Thread()
      		  {		        
      			 public void run()
      			 {
      				// Runs off the main thread: UpdateExamChoose is given the question's
      				// SELFCHECK_QUESTION_ID, then 1050 is sent to the handler.
      				JSONObject result = (JSONObject)m_context.m_initactivity.examtitle_resultmaplist.opt(m_context.m_initactivity.m_currentexamnumber-1); 
      			    m_context.m_initactivity.UpdateExamChoose((String)result.opt("SELFCHECK_QUESTION_ID"));
      			    m_context.m_initactivity.handler.sendEmptyMessage(1050);
      			 }		   
      		  }.start();
        	  
          break;
          
         
		}
	}
	
	//----------------------------------------------------------------
	//onItemClick
	//设置Item事件
	//输入: parent AdapterView 的view
	//      view 返回当前事件，如果当前响应是Item事件，那么返回的是按钮的view
	//      position 被点击项目的位置
	//      id  被点击项目的行id
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		int iid = parent.getId();
		
		switch(iid)
		{
		   case R.id.itchtest_examchooselist:
			   
			   // The record is saved under the current question number before that number is
			   // changed to the next one further down.
			   SaveCheckItemResult(position);
			   
			   // position indexes the same list that ExamChooseListAdapter shows, so this is the
			   // tapped choice.
			   JSONObject resultobjnext = (JSONObject)m_context.m_initactivity.examchoose_resultmaplist.opt(position);
			   
			   final String nextid = (String)resultobjnext.opt("SELFCHECK_NUMBER_NEXT_ID");
			   
			   Integer score = (Integer)resultobjnext.opt("ORDER_BY_NUMBER");
			   
			   // The choice's ORDER_BY_NUMBER is kept as its score, one per answered question.
			   m_context.m_initactivity.m_resultscore.add(score);
			   
			   String itemresultid = (String)resultobjnext.opt("SELFCHECK_RESULT_ID");
			   
			   if(itemresultid != null)
			   {
				  m_context.m_initactivity.m_resultid.add(itemresultid);
				  CommonMethod.SystemOutLog("resultid", m_context.m_initactivity.m_resultid);
			   }
			   else
			   {
				 // A choice without a result id still adds the placeholder "Null", so m_resultid
				 // keeps one entry per answer and the back step can drop its last entry.
				 m_context.m_initactivity.m_resultid.add("Null"); 
				 CommonMethod.SystemOutLog("resultid", m_context.m_initactivity.m_resultid);
			   }
			   
			   CommonMethod.SystemOutLog("nextid", nextid);
			   
			   // A missing next id, or "0", marks the end of the questionnaire.
			   if(nextid != null && !nextid.equals("0"))
			   {
                  CommonMethod.SystemOutLog("-------没完成根据nextid 找想相应的题目--------", null);
				  
				  //优先判断是否有提示,有，先提示
			      String checkitemprompt = (String)resultobjnext.opt("SELFCHECK_ITEM_PROMPT");
			       
			      if(checkitemprompt != null)
				  {
					if(checkitemprompt.length() >= 0 && !checkitemprompt.equals(""))
				    {
					   Toast.makeText(m_context, checkitemprompt, Toast.LENGTH_SHORT).show();
				    }
				  }
			       
			       // Example: nextid "4" makes the current number 4, so the title comes from index
			       // 3 and the choices come from that entry's question id.
			       m_context.m_initactivity.m_currentexamnumber = Integer.parseInt(nextid);
				   
				   CommonMethod.SystemOutLog("currentexamnumber", m_context.m_initactivity.m_currentexamnumber);
				   
				   m_context.m_initactivity.UpdateExamTitle(m_context.m_initactivity.m_currentexamnumber - 1);
				   
				   m_context.m_dataloaddialog.show();
				   new Thread()
	      		   {		        
	      			 public void run()
	      			 {
	      				JSONObject result = (JSONObject)m_context.m_initactivity.examtitle_resultmaplist.opt(m_context.m_initactivity.m_currentexamnumber - 1); 
	      			    m_context.m_initactivity.UpdateExamChoose((String)result.opt("SELFCHECK_QUESTION_ID"));
	      			    m_context.m_initactivity.handler.sendEmptyMessage(1050);
	      			 }		   
	      		}.start();
				   
			   }
			   else
			   {
				  CommonMethod.SystemOutLog("-------已经完成了--------", null);
				  
				  final String resultid = (String)resultobjnext.opt("SELFCHECK_RESULT_ID");
				  
				  final String itemid = (String)resultobjnext.opt("SELFCHECK_ITEM_ID");
				  
				  CommonMethod.SystemOutLog("itemid", itemid);
				  
				  CommonMethod.SystemOutLog("resultid", resultid);
				  
				  // The final choice gave no result id, so the newest real id from earlier answers
				  // is used instead.
				  if(resultid == null)
				  {
					   CommonMethod.SystemOutLog("-------没有返回结果， 去找倾向结果--------", null);
					   
					   m_context.m_dataloaddialog.show();
					   
					   new Thread()
	      		       {		
	      			      public void run()
	      			      {
	      			    	  String tempresult = "";
	      			    	  
	      			    	  //从后往前找最近一个有效的结果ID
	      			    	  for(int i = m_context.m_initactivity.m_resultid.size()-1; i >= 0; i--)
	      			    	  {
	      			    		  // Example: with m_resultid ["R", "Null", "Null"], the walk skips
	      			    		  // indexes 2 and 1 and takes "R"; if every entry is "Null",
	      			    		  // tempresult keeps its initial value.
	      			    		  if(!m_context.m_initactivity.m_resultid.get(i).equals("Null"))
	      			    		  {
	      			    			tempresult = m_context.m_initactivity.m_resultid.get(i);
	      		      			    break;
	      				    	  }
	      			    	  }
	      			    	  CommonMethod.SystemOutLog("resultid", tempresult);
	      			    	
	      			    	  // Both result paths pass the chosen item's SELFCHECK_ITEM_ID along
	      			    	  // with the result id, and both end by sending 1051.
	      			    	  m_context.m_initactivity.UpdateExamResult(tempresult,itemid);
	      			          m_context.m_initactivity.handler.sendEmptyMessage(1051);  
	      			          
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
	      			    	m_context.m_initactivity.UpdateExamResult(resultid,itemid);
	      			        m_context.m_initactivity.handler.sendEmptyMessage(1051);  
	      			    }		   
	      		      }.start();  
					  
					  
				  }
			   }
			   
			   
		   break;
		   
		}
	}
	
	//保存检测结果到临时空间 
	private void SaveCheckItemResult(int position)
	{
		
		 JSONObject number = new JSONObject();
		 
		 try
		 {
			 // A current number of 0 is stored as question 1, so the very first answer is recorded
			 // under question 1.
			 if(m_context.m_initactivity.m_currentexamnumber == 0)
			 {
				number.put("SELFCHECK_NUMBER", String.valueOf(m_context.m_initactivity.m_currentexamnumber+1));
			    // Choices are stored one-based: tapping position 2 records ORDER_BY_NUMBER "3".
			    number.put("ORDER_BY_NUMBER", String.valueOf(position+1));
			 }
			 else
			 {
			 
			    number.put("SELFCHECK_NUMBER", String.valueOf(m_context.m_initactivity.m_currentexamnumber));
			    number.put("ORDER_BY_NUMBER", String.valueOf(position+1));
		     
			 }
		 }
		 catch (JSONException e) 
		 {
			e.printStackTrace();
		 }
		 
		 // Appended even when a put failed, so the record count still matches the number of
		 // answers.
		 m_context.m_initactivity.m_resultrecord.put(number);
		 
		 CommonMethod.SystemOutLog("-----------------resultrecord.-------------------", null);
		 CommonMethod.SystemOutLog("resultrecord", m_context.m_initactivity.m_resultrecord);
		 
	}

	//删除最后一项操作的结果
	private void DeleteLastCheckItemResult()
	{
		 JSONArray resultrecord = new JSONArray();
		 
		 // The old array is kept to copy from while the field is replaced with a fresh one.
		 JSONArray temparray = m_context.m_initactivity.m_resultrecord;
		 
		 if(m_context.m_initactivity.m_resultrecord != null)
		 {
			 m_context.m_initactivity.m_resultrecord = null;
			 m_context.m_initactivity.m_resultrecord = new JSONArray();
		 }
		 
		 // Copies all but the last entry, so three records become the first two.
		 for(int i = 0; i< temparray.length()-1; i++)
		 {
			 m_context.m_initactivity.m_resultrecord.put(temparray.opt(i));
		 }
		 
		 CommonMethod.SystemOutLog("-----------------resultrecord.-------------------", null);
		 CommonMethod.SystemOutLog("resultrecord", m_context.m_initactivity.m_resultrecord);
		 
		 // Drops the score of the step being undone, matching the record removed above.
		 m_context.m_initactivity.m_resultscore.remove(m_context.m_initactivity.m_resultscore.size()-1);
		 CommonMethod.SystemOutLog("m_resultscore", m_context.m_initactivity.m_resultscore);
	}
	
	//删除最后一项结果ID
	private void DeleteLastCheckItemResultId()
	{
		 // The last button calls this before DeleteLastCheckItemResult; it removes the id, or the
		 // "Null" placeholder, of the newest answer.
		 m_context.m_initactivity.m_resultid.remove(m_context.m_initactivity.m_resultid.size()-1);
		 CommonMethod.SystemOutLog("-----------------m_resultid.-------------------", null);
		 CommonMethod.SystemOutLog("m_resultid", m_context.m_initactivity.m_resultid);
		 
	}
	
	//----------------------------------------------------------------
	//onKeyDown
	//按键监听
	//输入: keyCode 按键码
	//      event 事件对象
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Back closes the test without touching the saved answers; menu is consumed and does
		// nothing.
		switch (keyCode) 
		{
		   case KeyEvent.KEYCODE_BACK:
			   
		     m_context.finish();
		     
		     return true;
		     
		   case KeyEvent.KEYCODE_MENU:
			   
		     return true;
		}
		 // Other keys are left to the system.
		 return false;
	}

}
