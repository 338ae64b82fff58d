/*
 * Reacts to clicks and keys on the lab report query screen. The back view closes the screen. The
 * submit area checks the form, shows the loading dialog inherited by the activity, and runs the
 * report query on a new thread, which leaves the result to InitActivity's handler.
 */
package com.garvevo.search.assaytest.main;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;

/**
 * 类名：监听类
 */
public class EventActivity {
	//Delegate
	public AssayTestActivity m_context = null;//委托对象

	/**
	 * 函数名：EventActivity
	 * 功能描述：构造函数
	 */
	public EventActivity(AssayTestActivity context){
		m_context = context;
	}
	
	/**
	 * 函数名：onClick
	 * 功能描述：监听点击事件
	 */
	public void onClick(View view){
		int id = view.getId();
		switch(id){
		case R.id.assaytest_back:
			m_context.finish();
			break;
		case R.id.assaytest_bottomlayout:
			CommonMethod.SystemOutLog("-----------------提交查询-----------------", null);
			// Position 0 is the placeholder that UpdateOrgs puts first, so it means no hospital
			// was picked. Each failed check shows a toast and breaks out before the dialog is
			// shown.
			if(m_context.m_initactivity.m_org.getSelectedItemPosition() == 0){
				Toast.makeText(m_context, "请选择查询的医院！", Toast.LENGTH_SHORT).show();
				break;
			}
			if(m_context.m_initactivity.m_idcard.length() < 1){
				Toast.makeText(m_context, "请输入您的号码！", Toast.LENGTH_SHORT).show();
				break;
			}
			if(m_context.m_initactivity.m_name.length() < 1){
				Toast.makeText(m_context, "请输入您的姓名！", Toast.LENGTH_SHORT).show();
				break;
			}
			m_context.m_dataloaddialog.show();
			// The query runs off the UI thread. Message 3014 is sent only after UpdateReport
			// returns, so the handler reads the list just stored and then dismisses the dialog.
			new Thread(){
				public void run(){
					m_context.m_initactivity.UpdateReport("2", m_context.m_initactivity.m_idcard.getText().toString());
					m_context.m_initactivity.handler.sendEmptyMessage(3014);
				}
			}.start();
			break;
		}
	}
	
	/**
	 * 函数名：onKeyDown
	 * 功能描述：监听按键事件
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Menu and back return true, other keys return false. Only back has an action, which is to finish the activity.
		boolean result = false;
		switch(keyCode){
		case KeyEvent.KEYCODE_MENU:
			result = true;
			break;
		case KeyEvent.KEYCODE_BACK:
			// Back acts on key down, so the screen finishes before the key is released.
			m_context.finish();
			result = true;
			break;
		}
		return result;
	}
}
