package com.garvevo.personalcenter.aboutours;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.myl.R;

public class EventActivity{	
	
	/**
	 * 系统
	 */
	//界面
	public AboutOursActivity m_context = null;
	
	//初始化构建类
	public EventActivity(AboutOursActivity context) {
		m_context = context;
	}
	
	/**
	 * 说       明：控件单击事件方法
	 */
	public void onClick(View view){
		int _id = view.getId();
		switch (_id) {
		case R.id.aboutours_back:
			// 返回
			m_context.finish();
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
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			// 菜单键
			_return = true;
			break;
		// Back finishes the page directly instead of using the default back handling.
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
}
