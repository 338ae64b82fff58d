/*
 * Runs the reset-password screen. It checks the two password fields and sets the new password on
 * the user handed over in InitActivity.user. It sends the update on a worker thread, and the
 * handler then reports the result on the UI thread.
 */
package com.garvevo.forgetpassword.reset;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.garvevo.forgetpassword.main.ForgetPasswordActivity;
import com.garvevo.myl.R;
import com.garvevo.webservice.daomain.AmsUser;
import com.garvevo.webservice.service.RegAction;

public class EventActivity {

	public ResetPasswordActivity m_context = null;

	/**
	 * Replaced with InitActivity.user on each submit.
	 */
	public AmsUser tempuser = new AmsUser();
	/**
	 * Written by the worker thread and read in the handler after message 5003.
	 */
	public String result = null;

	public EventActivity(ResetPasswordActivity context) {
		m_context = context;
	}

	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.resetpassword_finishbutton:
			submitRegUserInfo();
			break;

		case R.id.resetpassword_back:
			m_context.finish();
			break;
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			result = true;
			break;
		case KeyEvent.KEYCODE_MENU:
			result = true;
			break;
		}

		return result;
	}

	@SuppressLint({ "HandlerLeak", "CutPasteId" })
	private Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {

			case 5003:
				if (result != null && result.equals("1")) {
					Toast.makeText(m_context, "密码重置成功!", Toast.LENGTH_SHORT)
							.show();
					// On success the forgot-password screen is closed as well, so both screens
					// leave the stack.
					if (ForgetPasswordActivity.instance != null)
						ForgetPasswordActivity.instance.finish();
					m_context.finish();
				} else {
					Toast.makeText(m_context, "密码重置失败了，请重试！",
							Toast.LENGTH_SHORT).show();
				}

				if (m_context.m_dataloaddialog.isShowing())
					m_context.m_dataloaddialog.dismiss();
				break;
			}
		}
	};

	private void submitRegUserInfo() {

		Toast alert = Toast.makeText(m_context, "", Toast.LENGTH_SHORT);
		// 设置密码
		EditText et_pwd1 = (EditText) m_context
				.findViewById(R.id.resetpassword_pwdcontent);
		final String pwd1 = et_pwd1.getText().toString().trim();
		// 判断密码，长度应为6-16个字符
		if (pwd1.length() < 1) {
			alert.setText("用户密码不能为空！");
			alert.show();
			return;
		} else if (pwd1.length() < 6 || pwd1.length() > 16) {
			alert.setText("密码长度应为6-16个字符！");
			alert.show();
			return;
		}

		EditText et_pwd2 = (EditText) m_context
				.findViewById(R.id.resetpassword_pwd2content);
		String pwd2 = et_pwd2.getText().toString().trim();
		// No length rule for pwd2, because it must equal pwd1 anyway.
		if (pwd2.length() < 1) {
			alert.setText("确认密码不能为空！");
			alert.show();
			return;
		}

		if (!pwd1.equals(pwd2)) {
			alert.setText("两次输入的密码不一致！");
			alert.show();
			return;
		}

		// This changes the shared static user object itself, so the new password stays on it even
		// if the update fails.
		tempuser = InitActivity.user;
		tempuser.setLogonPwd(pwd1);
		m_context.m_dataloaddialog.show();
		new Thread() {
			@Override
			public void run() {

				result = RegAction.updateUser(tempuser);
				myHandler
						.sendEmptyMessage(5003);
			}
		}.start();
	}
}
