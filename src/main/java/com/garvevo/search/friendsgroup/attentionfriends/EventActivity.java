/*
 * Handles the attention-friends screen's input for AttentionFriendsActivity. Its back view and the
 * back key both finish that activity, the menu key is swallowed, and other keys are left
 * unhandled.
 */
package com.garvevo.search.friendsgroup.attentionfriends;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.myl.R;

public class EventActivity {

	/**
	 * 主程序
	 */
	public AttentionFriendsActivity m_context = null;

	/**
	 * Init Function -----------------------------------------------------------------------------------------------
	 */
	
	public EventActivity(AttentionFriendsActivity context){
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
		case( R.id.attentionfriends_back )://返回事件
			m_context.finish();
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
			// Returning true consumes the menu key without any action, so it does nothing on this
			// screen.
			return true;
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			return true;
		}
		return false;
	}
}
