/*
 * Runs the forgot-password screen's clicks and keys. The verification button checks the mobile
 * number, starts a 60-second countdown, makes a 6-digit code and sends it by SMS on a background
 * thread. The next button checks the number and code against the values saved at send time, then
 * looks up the user on a worker thread. myHandler runs on the UI thread and is where the timer and
 * worker threads report back. On success it puts the user in the reset InitActivity.user static
 * and opens ResetPasswordActivity.
 */
package com.garvevo.forgetpassword.main;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.forgetpassword.reset.ResetPasswordActivity;
import com.garvevo.myl.R;
import com.garvevo.util.RegUtil;
import com.garvevo.util.ValUtil;
import com.garvevo.webservice.daomain.AmsUser;
import com.garvevo.webservice.service.RegAction;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class EventActivity {

	public ForgetPasswordActivity m_context = null;
	// 防止频繁点击
	private boolean waitClick = false;
	// 验证码按钮
	public TextView m_verification = null;
	// 随机code
	public String randomCode;
	// 获取验证码时的手机号
	private String randomCodeMobile;

	public AmsUser tempuser = null;

	public EventActivity(ForgetPasswordActivity context) {
		m_context = context;
	}

	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.forgetpassword_verification:
			EditText et_mobile = (EditText) m_context
					.findViewById(R.id.forgetpassword_mobilecontent);
			m_verification = (TextView) m_context
					.findViewById(R.id.forgetpassword_verification);

			final String mobile = et_mobile.getText().toString().trim();
			Toast t = Toast.makeText(m_context, "", Toast.LENGTH_SHORT);

			// 判断手机号码格式
			if (!ValUtil.isMobile(mobile)) {
				t.setText("用户手机号码输入有误!");
				t.show();
				break;
			}

			TextView v = (TextView) m_context
					.findViewById(R.id.forgetpassword_verification);
			// "FS" marks the button as idle and "WAIT" marks a running countdown, so taps during
			// the countdown do nothing.
			String tag = v.getTag().toString();
			if ("FS".equalsIgnoreCase(tag)) {

				m_verification.setBackgroundColor(Color.rgb(102, 102, 102));

				v.setTag("WAIT");

				final Timer timer = new Timer();
				timer.schedule(new TimerTask() {
					// The first tick comes after 1000 ms, so the label shows 59, 58 and so on. On
					// the 60th tick num reaches 0, the timer is cancelled and message 1 restores
					// the button.
					int num = 60;

					@Override
					public void run() {
						num--;
						Message msg = new Message();
						Bundle data = new Bundle();
						data.putInt("num", num);
						msg.setData(data);
						msg.what = 0;

						if (num <= 0) {
							timer.cancel();
							myHandler.sendEmptyMessage(1);
						} else
							myHandler.sendMessage(msg);

					}
				}, 1000, 1000);
				// The code and number are saved before the SMS result is known. Submit compares
				// both, so editing the number after sending makes the code check fail.
				randomCode = RegUtil.randomNum(6);
				randomCodeMobile = mobile;
				String shortMessage = "您康宁堂忘记密码的手机验证代码为:"
						+ randomCode;
				new Thread() {
					public void run() {
						String result = RegAction.sendMsg(mobile, shortMessage);
						// The send runs off the UI thread, so the toast has to be posted back to
						// it.
						m_context.runOnUiThread(new Runnable() {
							public void run() {
								if ("1".equalsIgnoreCase(result)) {
									t.setText("验证码已发送到您的手机，请注意查收!");
									t.show();
								} else {
									t.setText("验证码短信发送失败了，请重试!");
									t.show();
								}
							}
						});
					}
				}.start();
			}
			break;

		case R.id.forgetpassword_nextbutton:
			submitRegUserInfo();
			break;

		case R.id.forgetpassword_back:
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
			case 0:
				TextView v = (TextView) m_context
						.findViewById(R.id.forgetpassword_verification);
				int num = msg.getData().getInt("num");
				v.setText(num + "秒");
				break;
			case 1:
				v = (TextView) m_context
						.findViewById(R.id.forgetpassword_verification);
				m_verification.setBackgroundColor(Color.rgb(227, 227, 227));
				v.setTag("FS");
				v.setText("获取验证码");
				break;

			case 5002:
				// tempuser is null when the lookup returned no map or no user.
				if (tempuser == null) {
					Toast.makeText(m_context, "该用户不存在", Toast.LENGTH_SHORT)
							.show();
				} else {
					// 先将user放到InitActivity中，方便调用，为了方便
					com.garvevo.forgetpassword.reset.InitActivity.user = tempuser;
					m_context.go(ResetPasswordActivity.class);
				}
				if (m_context.m_dataloaddialog.isShowing()) {
					m_context.m_dataloaddialog.dismiss();
				}
				break;

			}
		}
	};

	private void submitRegUserInfo() {
		Toast alert = Toast.makeText(m_context, "", Toast.LENGTH_SHORT);
		// 验证手机
		EditText et_acct = (EditText) m_context
				.findViewById(R.id.forgetpassword_mobilecontent);
		final String acct = et_acct.getText().toString().trim();
		CommonMethod.SystemOutLog("acct", acct);
		// 判断手机号，不能小于5个字符
		if (acct.length() < 1) {
			alert.setText("手机号不能为空！");
			alert.show();
			return;
		} else if (acct.length() < 5 || acct.length() > 20) {
			alert.setText("手机号长度应为5-20个字符！");
			alert.show();
			return;
		}

		EditText et_verificationcode = (EditText) m_context
				.findViewById(R.id.forgetpassword_verificationcodecontent);
		String verificationcode = et_verificationcode.getText().toString()
				.trim();
		if (verificationcode.length() < 1) {
			alert.setText("验证代码不能为空！");
			alert.show();
			return;
		}

		if (!verificationcode.equals(randomCode)
				|| !acct.equals(randomCodeMobile)) {
			alert.setText("验证代码错误！");
			alert.show();
			return;
		}

		// This is checked only after validation, so rejected input never starts the 30-second
		// lockout.
		if (waitClick) {
			alert.setText("请勿频繁点击！");
			alert.show();
			return;
		}

		waitClick = true;
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				waitClick = false;
				timer.cancel();
			}
		}, 30000);

		m_context.m_dataloaddialog.show();
		// tempuser is written on this thread and read in the handler after message 5002 arrives.
		new Thread() {
			@Override
			public void run() {
				UpdateRegUser(acct);
				myHandler.sendEmptyMessage(5002);
			}
		}.start();
	}

	private void UpdateRegUser(String loginacct) {
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "getAmsUserByLogonAcct");
		param.put("logonAcct", loginacct);
		// Cleared first so a failed call cannot leave an older user to be opened.
		tempuser = null;
		Map<String, Object> resultMap = RegAction.callMethod(param);
		if (resultMap != null) {
			tempuser = (AmsUser) resultMap.get("result");
		}
	}
}
