/*
 * Handles input for the light consultation screen and works on the state held by the activity's
 * InitActivity. Tapping a tab title highlights that tab, resets the paging and scroll fields of
 * both lists, clears both lists, shows the loading dialog and reloads the chosen list on a new
 * thread. That thread then sends message 4020 or 4021 to InitActivity's handler. Tapping a list
 * row records the source list in m_goinway and the item in choose, then passes its icon to
 * UpdateDocImage. Back finishes the screen; Menu is consumed and does nothing.
 */
package com.garvevo.personalcenter.healthrecord.hisrecords.light;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;

public class EventActivity{	
		
	/**
	 * 系统变量
	 */
	//界面
	public LightActivity m_context = null;
	
	//初始化构建类
	public EventActivity(LightActivity context) {
		m_context = context;
	}
	
	/**
	 * 说       明：控件单击事件方法
	 */
	public void onClick(View view){
		int _id = view.getId();
		switch (_id) {
		case R.id.light_back:
			//返回
			m_context.finish();
			break;
		// Both tabs reset the counters and lists of both lists, not just their own, so either tab
		// starts from a zeroed state.
		case R.id.light_lightnoreplytitlelayout:
			//待回复列表
			CommonMethod.SystemOutLog("-----------------待回复-----------------", null);
			SetLightTabChangeShow(R.id.light_lightnoreply);
			m_context.m_initactivity.noreplycounselist_select = 0;
			m_context.m_initactivity.noreplytopvisiableitempos = 0;
			m_context.m_initactivity.noreplystartp = 0;
			m_context.m_initactivity.noreplyendp = 0;
			m_context.m_initactivity.noreplytotal = 0;
			m_context.m_initactivity.replycounselist_select = 0;
			m_context.m_initactivity.replytopvisiableitempos = 0;
			m_context.m_initactivity.replystartp = 0;
			m_context.m_initactivity.replyendp = 0;
			m_context.m_initactivity.replytotal = 0;
			m_context.m_initactivity.m_replylist.clear();
			m_context.m_initactivity.m_noreplylist.clear();
			// The dialog is shown on the UI thread before the load starts. The load runs off the
			// main thread and reports back only through the handler message sent after
			// UpdateNoReplyConsultList returns.
			m_context.m_dataloaddialog.show();
			new Thread() {
				public void run() {
					m_context.m_initactivity.UpdateNoReplyConsultList(0);
					m_context.m_initactivity.handler.sendEmptyMessage(4020);
				}
			}.start();
			break;
		case R.id.light_lightreplytitlelayout:
			//已回复列表
			CommonMethod.SystemOutLog("-----------------已回复-----------------", null);
			SetLightTabChangeShow(R.id.light_lightreply);
			m_context.m_initactivity.noreplycounselist_select = 0;
			m_context.m_initactivity.noreplytopvisiableitempos = 0;
			m_context.m_initactivity.noreplystartp = 0;
			m_context.m_initactivity.noreplyendp = 0;
			m_context.m_initactivity.noreplytotal = 0;
			m_context.m_initactivity.replycounselist_select = 0;
			m_context.m_initactivity.replytopvisiableitempos = 0;
			m_context.m_initactivity.replystartp = 0;
			m_context.m_initactivity.replyendp = 0;
			m_context.m_initactivity.replytotal = 0;
			m_context.m_initactivity.m_replylist.clear();
			m_context.m_initactivity.m_noreplylist.clear();
			m_context.m_dataloaddialog.show();
			new Thread() {
				public void run() {
					// The handler gets 4021 only after UpdateReplyConsultList has returned.
					m_context.m_initactivity.UpdateReplyConsultList(0);
					m_context.m_initactivity.handler.sendEmptyMessage(4021);
				}
			}.start();
			break;
		default:
			break;
		}
	}
	
	/**
	 * 说       明：列表项点击事件方法
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// The list is told apart by the parent view's id, so one method serves both list views.
		int iid = parent.getId();
		switch (iid) {
		case R.id.light_noreplylistview:
			//待回复列表选中项
			m_context.m_initactivity.m_goinway = 0;
			m_context.m_initactivity.choose = m_context.m_initactivity.m_noreplylist.get(position);
			m_context.m_initactivity.UpdateDocImage(m_context.m_initactivity.m_noreplylist.get(position).getStaffIcon());
			break;
		case R.id.light_replylistview:
			//已回复列表选中项
			m_context.m_initactivity.m_goinway = 1;
			m_context.m_initactivity.choose = m_context.m_initactivity.m_replylist.get(position);
			m_context.m_initactivity.UpdateDocImage(m_context.m_initactivity.m_replylist.get(position).getStaffIcon());
			break;
		default:
			break;
		}
	}
	
	/**
	 * 说       明：按键事件
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Starts false; only the keys listed below are reported as handled, so unlisted keys
		// fall through to the default handling.
		boolean _return = false;
		// Returning true marks Menu and Back as handled. Every other key returns false and is left
		// to the system.
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			// 菜单键
			_return = true;
			break;
		case KeyEvent.KEYCODE_BACK:
			// 返回键
			m_context.finish();
			_return = true;
			break;
		default:
			break;
		}
		return _return;
	}
	
	/**
	 * 说       明：切换页改变方法
	 */
	public void SetLightTabChangeShow(int checkid) {
		//切换页id
		int arrayid[] = {R.id.light_lightnoreply,R.id.light_lightreply};
		//切换页线条id
		int arrayline[] = {R.id.light_lightnoreplyline,R.id.light_lightreplyline};
		// Tab ids and line ids are paired by index. The tab matching checkid gets text color
		// rgb(39,174,97) and line color rgb(50,175,117); each other tab gets rgb(102,102,102) and
		// rgb(227,227,227). For example, with checkid light_lightreply, index 0 is drawn
		// unselected and index 1 selected. An id in neither array leaves both tabs unselected.
		for(int i=0;i<arrayid.length;i++){
			if(arrayid[i] == checkid){
				TextView checktext = (TextView) m_context.findViewById(arrayid[i]);
				checktext.setTextColor(Color.rgb(39, 174, 97));
				View checkline = m_context.findViewById(arrayline[i]);
				checkline.setBackgroundColor(Color.rgb(50, 175, 117));
			}else{
				TextView othertext = (TextView) m_context.findViewById(arrayid[i]);
				othertext.setTextColor(Color.rgb(102, 102, 102));
				View checkline = m_context.findViewById(arrayline[i]);
				checkline.setBackgroundColor(Color.rgb(227, 227, 227));
			}
		}
	}
	
}
