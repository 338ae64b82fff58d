/*
 * Handles the success screen: its one button logs the user out and returns to the login screen.
 * Back and Menu are swallowed, so Back cannot leave this screen.
 */
package com.garvevo.personalcenter.settings.logininfo.phonechange.success;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.myl.R;
import com.garvevo.personalcenter.main.PersonalCenterActivity;
import com.garvevo.personalcenter.settings.logininfo.main.LoginInfoActivity;
import com.garvevo.personalcenter.settings.logininfo.phonechange.change.PhoneChangeActivity;
import com.garvevo.personalcenter.settings.logininfo.phonechange.verify.PhoneChangeVerifyActivity;
import com.garvevo.personalcenter.settings.main.SettingsActivity;
import com.garvevo.userlogin.UserLoginActivity;
import com.garvevo.util.SerializeUtil;

/**
 * 修改手机号成功跳转事件处理
 * @title EventActivity<br>
 */
public class EventActivity {
	
	public PhoneChangeSuccessActivity m_context=null;
	
	public EventActivity(PhoneChangeSuccessActivity context){
		
		m_context=context;
	}
/**
 * 各种监听点击事件
 */
	public void onClick(View view){
		int id=view.getId();
		//解析该控件的ID
		switch(id){
		
		case R.id.phonechangesuccess_gologinlayout://跳转重登陆，清空数据
			// Each earlier screen of the settings flow is closed through its static instance,
			// skipping any that are already gone.
			if (PersonalCenterActivity.instance != null)
				PersonalCenterActivity.instance.finish();
			if (SettingsActivity.instance != null)
				SettingsActivity.instance.finish();
			if (LoginInfoActivity.instance != null)
				LoginInfoActivity.instance.finish();
			if (PhoneChangeVerifyActivity.instance != null)
				PhoneChangeVerifyActivity.instance.finish();
			if (PhoneChangeActivity.instance != null)
				PhoneChangeActivity.instance.finish();				
			// The saved login user file is deleted and the in-memory user is cleared before the
			// login screen opens, so it starts with no user.
			SerializeUtil.delObject(PhoneChangeSuccessActivity.filedir + "loginUser.obj");
			ApplicationConfig.loginUser = null;
			m_context.go(UserLoginActivity.class);
			m_context.finish();
			break;
		default:
			break;
		}
	}
	/**
	 * 处理手机端实体按键事件
	 * @param keyCode 事件键码
	 * @param event 事件类型
	 * @return 是否处理
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and Menu both return true with no action; other keys return false.
		boolean isReturn=true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: // 返回键
			break;
		case KeyEvent.KEYCODE_MENU: 
			break;
		default:
			isReturn = false;
		}
		return isReturn;
	}
}
