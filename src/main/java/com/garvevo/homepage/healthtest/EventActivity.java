/*
 * Routes clicks and key presses from the health-test screen to their actions, using the owning
 * HealthTestActivity for finish and go. Back finishes the screen. Each test button opens its test
 * screen when a user is logged in, and the login screen otherwise.
 */
package com.garvevo.homepage.healthtest;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.homepage.healthtest.anorectal.AnorectalTestActivity;
import com.garvevo.homepage.healthtest.hemafeciatest.HemafeciaTestActivity;
import com.garvevo.myl.R;
import com.garvevo.userlogin.UserLoginActivity;

public class EventActivity {

	/**
	 * The owning screen, set once by the constructor; every action here goes through it.
	 */
	public HealthTestActivity m_context = null;

	public EventActivity(HealthTestActivity context) {
		m_context = context;
	}

	public void onClick(View v) {
		int i = v.getId();
		switch (i) {
			case R.id.healthtest_back:
				m_context.finish();
				break;
			case R.id.healthtest_pilestestbuttonlayout:
				CommonMethod.SystemOutLog("-----------------肛肠几率自检-----------------", null);
				// Both test buttons run this same check: a null loginUser opens the login screen
				// instead of the chosen test.
				if (ApplicationConfig.loginUser == null) {
					m_context.go(UserLoginActivity.class);
				} else {
					m_context.go(AnorectalTestActivity.class);
				}
				break;
			case R.id.healthtest_hemafeciatestbuttonlayout:
				CommonMethod.SystemOutLog("-----------------便血自检-----------------", null);
				if (ApplicationConfig.loginUser == null) {
					m_context.go(UserLoginActivity.class);
				} else {
					m_context.go(HemafeciaTestActivity.class);
				}
				break;

			default:
				break;
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_MENU:
				// Menu does nothing here, yet the return below still reports it as handled.
				break;

			case KeyEvent.KEYCODE_BACK:
				m_context.finish();
				break;
			default:
				break;
		}
		// Returns true for back and menu only, so menu is consumed here and other keys reach the
		// default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU;
	}

}
