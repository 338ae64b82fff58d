/*
 * Handles input for the success screen. A click on the submit layout closes the customized-flow
 * screens and starts RegClientMain, and key presses are filtered. It holds only the owning
 * activity, which calls in from its onClick and onKeyDown.
 */
package com.garvevo.healthy.customized.success;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.healthy.customized.CustomizedActivity;
import com.garvevo.healthy.customized.detail.CustomizedDetailActivity;
import com.garvevo.healthy.customized.payinfo.CustomizedPayInfoActivity;
import com.garvevo.healthy.customized.userinfo.CustomizedUserInfoActivity;
import com.garvevo.homepage.main.RegClientMain;
import com.garvevo.myl.R;

public class EventActivity {

	public CustomizedSuccessActivity m_context = null;

	public EventActivity(CustomizedSuccessActivity context) {
		this.m_context = context;
	}

	public void onClick(View v) {
		int temp_id = v.getId();
		switch (temp_id) {
		// Each flow screen whose static instance is still set is finished first. Then
		// RegClientMain is started and this screen finishes itself, so none of these screens stays
		// behind it. Clicks on any other id do nothing.
		case R.id.customizedsuccess_submitlayout:
			if(CustomizedActivity.instance!=null){
				CustomizedActivity.instance.finish();
			}
			if(CustomizedDetailActivity.instance!=null){
				CustomizedDetailActivity.instance.finish();
			}
			if(CustomizedUserInfoActivity.instance!=null){
				CustomizedUserInfoActivity.instance.finish();
			}
			if(CustomizedPayInfoActivity.instance!=null){
				CustomizedPayInfoActivity.instance.finish();
			}
			m_context.go(RegClientMain.class);
			m_context.finish();
			break;
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Starts as false and only menu and back set it true, so only those two keys are
		// swallowed.
		boolean isconsumed = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			isconsumed = true;
			break;
		case KeyEvent.KEYCODE_BACK:

			isconsumed = true;
			break;
		}
		return isconsumed;
	}

}
