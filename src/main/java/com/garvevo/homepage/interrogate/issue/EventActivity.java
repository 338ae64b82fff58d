/*
 * Handles the topic-posting screen. The submit click checks that title and content are not empty,
 * shows the loading dialog, and runs UpdateAddTopics on a new thread. That thread then sends
 * message 1001 to handler, which runs on the thread that built this object, the main thread via
 * onCreate. On SUCCESS the handler closes the screen, otherwise it toasts message, and in both
 * cases it dismisses the dialog. The fields result and message carry the outcome from the worker
 * thread to the handler.
 */
package com.garvevo.homepage.interrogate.issue;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.webservice.service.RegAction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak") public class EventActivity {
	
	/**
	 * Owning activity, set once by the constructor; it supplies views, the loading dialog and
	 * finish.
	 */
	public IssueActivity m_context = null;
	
	public EventActivity(IssueActivity context)
	{
		m_context = context;
	}
	
	public void onClick(View view)
	{
		switch(view.getId())
		{
		case R.id.issue_back:
		      m_context.finish();
			break;
		case R.id.issue_bottomlayout:
			final EditText tite=(EditText) m_context.findViewById(R.id.issue_tite);
			String titestr=tite.getText().toString();
		final EditText text=(EditText) m_context.findViewById(R.id.issue_text);
			String textstr=text.getText().toString();
			// The text is not trimmed, so a title or content made only of spaces passes these
			// checks.
			if(tite.getText().toString().length()>=1&&!tite.getText().toString().equals("")){
				if(text.getText().toString().length()>=1&&!text.getText().toString().equals("")){
					// The dialog is shown before the thread starts and is dismissed only by the
					// 1001 handler.
					m_context.m_dataloaddialog.show();
					new Thread(){
						public void run() {
							UpdateAddTopics(tite.getText().toString(), text.getText().toString());
							// 1001 is sent after every call, whether or not the post succeeded, so
							// the dialog is always closed.
							handler.sendEmptyMessage(1001);
						}
				    }.start();
				}
				else{
		    		 Toast.makeText(m_context, "话题内容不能为空", Toast.LENGTH_SHORT).show();
				  }
			}
			else{
				  Toast.makeText(m_context, "话题标题不能为空", Toast.LENGTH_SHORT).show();
			   }
			break;

		}
	}
	
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isFinish = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			isFinish = true;
			break;
		case KeyEvent.KEYCODE_MENU:
			isFinish = true;
			break;
		}
		return isFinish;
	}
	
	/**
	 * These are written by the worker thread and read by handler after 1001. Both are reset before
	 * each call, and message is read only when RESULT is not SUCCESS.
	 */
	public String result=null;//返回值参数
	public String message=null;//返回值描述参数
	/**
	 * 发表话题
	 * */
	public void UpdateAddTopics(String title,String content){
		// method and channel choose the remote call. Type name and id come from InitActivity's
		// static fields and are sent as they stand, null included. Each value is logged before it
		// is added.
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method","addTopics");
		param.put("channel", "topicsService");
		CommonMethod.SystemOutLog("type_name", InitActivity.type_name);
		param.put("TOPICS_TYPE_NAME",InitActivity.type_name);
		CommonMethod.SystemOutLog("type_id", InitActivity.type_id);
		param.put("TOPICS_TYPE_ID",InitActivity.type_id);
		CommonMethod.SystemOutLog("title", title);
		param.put("TOPICS_TITLE", title);
		CommonMethod.SystemOutLog("content", content);
		param.put("TOPICS_CONTENT", content);
		// loginUser and its user id must be non-null here, or the worker thread throws before any
		// reply is read.
		param.put("USER_ID",ApplicationConfig.loginUser.getUserId().toString());
		result=null;
		message="未知错误";
		Map<String, Object> resultMap = RegAction.callMethod(param);
		// A null resultMap or an unreadable reply leaves result null and message 未知错误.
		if (resultMap != null) {
			// The reply is a JSON string under "json". Example: {"RESULT":"FAIL","MESSAGE":"x"}
			// gives result FAIL and message x. A reply without MESSAGE keeps 未知错误.
			String Essencejson = (String) resultMap.get("json");
			CommonMethod.SystemOutLog("Essencejson", Essencejson);
			try {
				JSONObject ess= new JSONObject(Essencejson);
				result=(String)ess.opt("RESULT");
				CommonMethod.SystemOutLog("result", result);
				if(!"SUCCESS".equals(result)){
					if(ess.opt("MESSAGE")!=null){
						message=(String)ess.opt("MESSAGE");
					}
					else{
						message="未知错误";
					}
					CommonMethod.SystemOutLog("message", message);
				}
			} catch (JSONException e) { 
				e.printStackTrace();
			}
		}
	}
	/**
	 * Built during EventActivity's construction, so it binds to that thread's looper and may touch
	 * views in handleMessage.
	 */
	public Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1001:
				// Only SUCCESS closes the screen; any other result, null included, shows message
				// and keeps the form.
				if("SUCCESS".equals(result)){
					m_context.finish();
				}
				else{
					Toast.makeText(m_context, message, Toast.LENGTH_SHORT).show();
				}
				// Checked first, so the dismiss is skipped when the dialog has already closed.
				if(m_context.m_dataloaddialog.isShowing()){
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			}
		}
	};
	
	/**
	 * 改变tab显示
	 * */
	public void SetTabChangeShow(int checkid){
		// The tab id and underline arrays pair by index. The matching tab gets the selected colour
		// and the rest get grey, as in the detail screen.
		int[] arrayid={R.id.interrogate_astriction,R.id.interrogate_piles,R.id.interrogate_archosyrinx,R.id.interrogate_internalpile,R.id.interrogate_analfissure};
		int[] arrayline={R.id.interrogate_astrictionline,R.id.interrogate_pilesline,R.id.interrogate_archosyrinxline,R.id.interrogate_internalpileline,R.id.interrogate_analfissureline};
		for(int i=0;i<arrayid.length;i++){
			if(arrayid[i]==checkid){
				TextView checktext=(TextView) m_context.findViewById(arrayid[i]);
				checktext.setTextColor(Color.rgb(50, 175, 117));
				View checkline=m_context.findViewById(arrayline[i]);
				checkline.setBackgroundColor(Color.rgb(50, 175, 117));
			}
			else{
				TextView othertext=(TextView) m_context.findViewById(arrayid[i]);
				othertext.setTextColor(Color.rgb(102, 102, 102));
				View otherline=m_context.findViewById(arrayline[i]);
				otherline.setBackgroundColor(Color.rgb(227, 227, 227));
			}
		}
	}
	

}
