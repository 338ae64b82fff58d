/*
 * Routes the friends-group screen's input. FriendsGroupActivity forwards each onClick and
 * onKeyDown here. A click either finishes that activity or passes a target activity class to its
 * go method. The three handled view IDs match the three that InitActivity registers, so a view
 * added there also needs a case here.
 */
package com.garvevo.search.friendsgroup;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.homepage.interrogate.issue.IssueActivity;
import com.garvevo.myl.R;
import com.garvevo.search.friendsgroup.attentionfriends.AttentionFriendsActivity;

public class EventActivity {

	/**
	 * 主程序
	 */
	public FriendsGroupActivity m_context = null;

	/**
	 * Init Function -----------------------------------------------------------------------------------------------
	 */
	
	public EventActivity(FriendsGroupActivity context){
		m_context = context;
	}
	
	/**
	 * Another Function ------------------------------------------------------------------------------------------
	 */
	/**
	 * 点击事件
	 * @param v
	 */
	public void onClick(View v){
		switch(v.getId()){
		case( R.id.friendsgroup_back )://返回事件
			m_context.finish();
			break;
		case( R.id.friendsgroup_addfriends )://添加好友
			m_context.go(AttentionFriendsActivity.class);
			break;
		case( R.id.friendsgroup_bottomlayout )://底部导航事件
			m_context.go(IssueActivity.class);
			break;
		}
	}
	
	/**
	 * 手机自带按键功能
	 * @param keyCode
	 * @param event
	 * @return	是否屏蔽
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU: // 菜单键
			return true;
		case KeyEvent.KEYCODE_BACK:
			// Back finishes the screen directly and returns true, so the key is consumed here and
			// goes no further.
			m_context.finish();
			return true;
		}
		return false;
	}
}
