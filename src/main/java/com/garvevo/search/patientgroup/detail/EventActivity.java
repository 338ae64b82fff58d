/*
 * Handles taps, list item taps and keys for PatientGroupDetailActivity, reading and changing the
 * shared state on its m_initactivity. Each of the four tabs (essence, trends, all, introduction)
 * keeps a "0" or "1" tag on its label. SetTabChangeShow sets those tags and colors, and onClick
 * acts on a tab only while its tag is "0". Loading the essence, trends or all tab, and changing
 * attention, show m_dataloaddialog, do the work on a new thread and then send a message code to
 * m_initactivity's handler. Opening a topic or the publish screen first stores the needed data in
 * static fields of the target's InitActivity and then calls go.
 */
package com.garvevo.search.patientgroup.detail;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.homepage.interrogate.issue.IssueActivity;
import com.garvevo.myl.R;
import com.garvevo.search.patientgroup.topic.TopicActivity;

import org.json.JSONObject;

public class EventActivity {
	// 上下文引用
	public PatientGroupDetailActivity m_context = null;
	
	/**
	 * 构造函数 参数：Activity实例
	 */
	public EventActivity(PatientGroupDetailActivity context) {
		this.m_context = context;
	}
	
	/**
	 * 方法描述：点击事件
	 */
	public void onClick(View view) {
		int id = view.getId();
		// Declared once above the switch because all cases share a single scope.
		final TextView checktext;
		switch (id) {
		case R.id.patientgroupdetail_back:
			m_context.finish();
			break;
		case R.id.patientgroupdetail_attention:	//关注改变
			CommonMethod.SystemOutLog("-----------------关注变化-----------------", null);
			// The dialog appears before the thread starts; code 3010, sent afterwards to the
			// handler, signals that the attention check has returned.
			m_context.m_dataloaddialog.show();
			// The attention check runs on a new thread so the UI thread stays free; its outcome
			// reaches the screen only through the handler message.
			new Thread(){
				public void run() {
					m_context.m_initactivity.checkTopicsTypeForAttention((String)m_context.m_initactivity.jsonObject.opt("TOPICS_TYPE_ID"));
					m_context.m_initactivity.handler.sendEmptyMessage(3010);
				}
			}.start();
			break;
		case R.id.patientgroupdetail_bottomlayout:	//发布话题
			CommonMethod.SystemOutLog("-----------------发布话题-----------------", null);
			// go receives only the target class, so the topic type name and id are passed to the
			// issue screen through static fields of its InitActivity, set before it opens.
			com.garvevo.homepage.interrogate.issue.InitActivity.type_name=(String)m_context.m_initactivity.jsonObject.opt("TOPICS_TYPE_NAME");
			com.garvevo.homepage.interrogate.issue.InitActivity.type_id=(String)m_context.m_initactivity.jsonObject.opt("TOPICS_TYPE_ID");
			m_context.go(IssueActivity.class);
			break;
		case R.id.patientgroupdetail_essencetitlelayout:	//精华
			CommonMethod.SystemOutLog("-----------------精华-----------------", null);
			checktext=(TextView) m_context.findViewById(R.id.patientgroupdetail_essence);
			
			// Tag "0" marks a tab that is not selected, so tapping the active tab does nothing;
			// the tag must already be set, since a null tag makes this equals call throw.
			if(checktext.getTag().equals("0")){
				// Marking the tab "1" first means further taps are ignored while the load below is
				// still running.
				SetTabChangeShow(R.id.patientgroupdetail_essence);
				// After each switch exactly one of the four content areas is visible.
				m_context.LayoutShowOrHide(R.id.patientgroupdetail_essencelist, true);
				m_context.LayoutShowOrHide(R.id.patientgroupdetail_trendslist, false);
				m_context.LayoutShowOrHide(R.id.patientgroupdetail_alllist, false);
				m_context.LayoutShowOrHide(R.id.patientgroupdetail_introducecontentlayout, false);
				m_context.m_dataloaddialog.show();
				// UpdateEssenceList runs off the UI thread, and code 3007 is sent only after it
				// returns.
				new Thread() {
					public void run() {
						m_context.m_initactivity.UpdateEssenceList();
						m_context.m_initactivity.handler.sendEmptyMessage(3007);
					};
				}.start();
			}
			break;
		case R.id.patientgroupdetail_trendstitlelayout:	//动态
			CommonMethod.SystemOutLog("-----------------动态-----------------", null);
			checktext=(TextView) m_context.findViewById(R.id.patientgroupdetail_trends);
			
			if(checktext.getTag().equals("0")){
				SetTabChangeShow(R.id.patientgroupdetail_trends);
				m_context.LayoutShowOrHide(R.id.patientgroupdetail_essencelist, false);
				m_context.LayoutShowOrHide(R.id.patientgroupdetail_trendslist, true);
				m_context.LayoutShowOrHide(R.id.patientgroupdetail_alllist, false);
				m_context.LayoutShowOrHide(R.id.patientgroupdetail_introducecontentlayout, false);
				m_context.m_dataloaddialog.show();
				// UpdateTrendsList runs off the UI thread, and code 3008 is sent only after it
				// returns.
				new Thread() {
					public void run() {
						m_context.m_initactivity.UpdateTrendsList();
						m_context.m_initactivity.handler.sendEmptyMessage(3008);
					};
				}.start();
			}
			break;
		case R.id.patientgroupdetail_alltitlelayout:	//所有
			CommonMethod.SystemOutLog("-----------------所有-----------------", null);
			checktext=(TextView) m_context.findViewById(R.id.patientgroupdetail_all);
			
			if(checktext.getTag().equals("0")){
				SetTabChangeShow(R.id.patientgroupdetail_all);
				m_context.LayoutShowOrHide(R.id.patientgroupdetail_essencelist, false);
				m_context.LayoutShowOrHide(R.id.patientgroupdetail_trendslist, false);
				m_context.LayoutShowOrHide(R.id.patientgroupdetail_alllist, true);
				m_context.LayoutShowOrHide(R.id.patientgroupdetail_introducecontentlayout, false);
				m_context.m_dataloaddialog.show();
				// UpdateAllList runs off the UI thread, and code 3009 is sent only after it
				// returns.
				new Thread() {
					public void run() {
						m_context.m_initactivity.UpdateAllList();
						m_context.m_initactivity.handler.sendEmptyMessage(3009);
					};
				}.start();
			}
			break;
		case R.id.patientgroupdetail_introducetitlelayout:	//介绍
			CommonMethod.SystemOutLog("-----------------介绍-----------------", null);
			checktext=(TextView) m_context.findViewById(R.id.patientgroupdetail_introduce);
			
			// The introduction needs no load or dialog; its text comes straight from
			// TOPICS_TYPE_DESC in the already held jsonObject.
			if(checktext.getTag().equals("0")){
				SetTabChangeShow(R.id.patientgroupdetail_introduce);
				m_context.LayoutShowOrHide(R.id.patientgroupdetail_essencelist, false);
				m_context.LayoutShowOrHide(R.id.patientgroupdetail_trendslist, false);
				m_context.LayoutShowOrHide(R.id.patientgroupdetail_alllist, false);
				m_context.LayoutShowOrHide(R.id.patientgroupdetail_introducecontentlayout, true);
				
				TextView introducecontent=(TextView) m_context.findViewById(R.id.patientgroupdetail_introducecontent);
				introducecontent.setText((String)m_context.m_initactivity.jsonObject.opt("TOPICS_TYPE_DESC"));
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * 方法描述：ItemonClick事件处理方法
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The id of the tapped list picks which array to read, and position indexes that list's
		// adapter array.
		int iid = parent.getId();
		JSONObject jsonObject;
		switch (iid) {
		case R.id.patientgroupdetail_essencelist:
			jsonObject=(JSONObject)m_context.m_initactivity.essence_resultmaplist.opt(position);
			// The chosen topic reaches TopicActivity only through this static field, so it is set
			// before go opens the screen.
			com.garvevo.search.patientgroup.topic.InitActivity.jsonObject=jsonObject;
			CommonMethod.SystemOutLog("essence", jsonObject);
			m_context.go(TopicActivity.class);
			break;
		case R.id.patientgroupdetail_trendslist:
			// The trends tap uses trends_resultmaplist and passes the topic the same way.
			jsonObject=(JSONObject)m_context.m_initactivity.trends_resultmaplist.opt(position);
			CommonMethod.SystemOutLog("trends", jsonObject);
			com.garvevo.search.patientgroup.topic.InitActivity.jsonObject=jsonObject;
			m_context.go(TopicActivity.class);
			break;
		case R.id.patientgroupdetail_alllist:
			// The all tap reads all_resultmaplist, the same array that backs AllListAdapter.
			jsonObject=(JSONObject)m_context.m_initactivity.all_resultmaplist.opt(position);
			CommonMethod.SystemOutLog("all", jsonObject);
			com.garvevo.search.patientgroup.topic.InitActivity.jsonObject=jsonObject;
			m_context.go(TopicActivity.class);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 方法描述：监听返回键和菜单键
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only menu and back are consumed: menu does nothing and back
		// finishes the screen.
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			return true;
		// There is no break here: after finishing, control leaves the switch and reaches the
		// return, which reports back as handled.
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
		}
		// Any key other than menu or back returns false so the caller can handle it.
		return keyCode == KeyEvent.KEYCODE_BACK;
	}
	
	/**
	 * 方法描述：设置标题栏
	 */
	public void SetTabChangeShow(int checkid){
		// The two arrays are parallel: index i pairs a tab label with its underline, in the order
		// essence, trends, all, introduction.
		int[] arrayid={R.id.patientgroupdetail_essence,R.id.patientgroupdetail_trends,R.id.patientgroupdetail_all,R.id.patientgroupdetail_introduce};
		int[] arrayline={R.id.patientgroupdetail_essenceline,R.id.patientgroupdetail_trendsline,R.id.patientgroupdetail_allline,R.id.patientgroupdetail_introduceline};
		for(int i=0;i<arrayid.length;i++){
			// For example, a checkid equal to the trends label makes index 1 take the highlight
			// color on text and underline and tag "1", while indexes 0, 2 and 3 get the muted
			// colors and tag "0"; an id not in the array leaves every tab at "0".
			if(arrayid[i]==checkid){
				TextView checktext=(TextView) m_context.findViewById(arrayid[i]);
				checktext.setTextColor(Color.rgb(50, 175, 117));
				checktext.setTag("1");
				View checkline=m_context.findViewById(arrayline[i]);
				checkline.setBackgroundColor(Color.rgb(50, 175, 117));
			}else{
				TextView othertext=(TextView) m_context.findViewById(arrayid[i]);
				othertext.setTextColor(Color.rgb(102, 102, 102));
				othertext.setTag("0");
				View checkline=m_context.findViewById(arrayline[i]);
				checkline.setBackgroundColor(Color.rgb(227, 227, 227));
			}
		}
	}
}
