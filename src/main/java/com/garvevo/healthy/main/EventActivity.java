/*
 * Routes HealthyActivity's bottom-navigation and package clicks to other screens, and turns the
 * back key into a two-press exit. The first press arms isExit and starts a two-second timer, which
 * disarms it on the timer's own thread. A second press while it is armed finishes every registered
 * activity and ends the process.
 */
package com.garvevo.healthy.main;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.healthy.customized.CustomizedActivity;
import com.garvevo.homepage.main.RegClientMain;
import com.garvevo.myl.R;
import com.garvevo.personalcenter.main.PersonalCenterActivity;
import com.garvevo.search.main.SearchActivity;
import com.garvevo.userlogin.UserLoginActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Click and key handling for HealthyActivity: bottom navigation, the health-package entry and
 * press-back-twice-to-exit.
 */
public class EventActivity {

	public HealthyActivity m_context = null;

	/**
	 * True only inside the two-second window after a first back press.
	 */
	private volatile Boolean isExit = false;

	public EventActivity(HealthyActivity context) {
		m_context = context;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case (R.id.common_homepagelayout)://首页
			CommonMethod.SystemOutLog("-----------------云医+-----------------", null);
			m_context.go(RegClientMain.class);
			break;
		case (R.id.common_searchlayout)://发现
			CommonMethod.SystemOutLog("-----------------发现-----------------", null);
			m_context.go(SearchActivity.class);
			break;
		case (R.id.common_melayout)://我的
			CommonMethod.SystemOutLog("-----------------我的-----------------", null);
			// The 我的 tab sends a signed-out user to the login screen instead of the personal
			// center.
			if (ApplicationConfig.loginUser == null) {//未登录
				m_context.go(UserLoginActivity.class);
			} else {
				m_context.go(PersonalCenterActivity.class);
			}
			break;
		case (R.id.healthy_customizedlayout)://健康套餐
			CommonMethod.SystemOutLog("-----------------健康套餐-----------------", null);
			m_context.go(CustomizedActivity.class);
			break;
		}
	}

	/**
	 * 手机自带按键功能
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitBy2Click();
		}
		// Returning true for Menu as well consumes that key, so the system handles neither Back
		// nor Menu.
		return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU;
	}

	/**
	 * A second back press within two seconds calls ExitApplication's exit.
	 */
	private void exitBy2Click() {
		if (isExit == false) {
			isExit = true; // 准备退出
			Toast.makeText(m_context, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			// Each arming creates a new Timer thread, which its own task cancels after it has run,
			// so no timer thread is left running.
			final Timer tExit = new Timer();
			tExit.schedule(new TimerTask() {
				@Override
				public void run() {
					isExit = false; // 取消退出
					tExit.cancel();
				}
			}, 2000); // 2秒内未再次按下返回键，则取消退出状态
		} else {
			// exit ends the process with System.exit, so nothing after this call runs.
			ExitApplication.getInstance().exit();
		}
	}
}
