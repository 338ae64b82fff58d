package com.garvevo.personalcenter.healthrecord.appointment;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.myl.R;

public class EventActivity{	
		
	/**
	 * 系统变量
	 */
	//界面
	public AppointmentActivity m_context = null;
	//初始化构建类
	public EventActivity(AppointmentActivity context) {
		m_context = context;
	}
	
	/**
	 * 说       明：控件单击事件方法
	 */
	public void onClick(View view){
		int _id = view.getId();
		switch (_id) {
		//--------预约---------
		//返回
		case R.id.appointment_back:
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
		// Starts false, so unlisted keys are left to the system; listed keys are reported as
		// handled.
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
