/*
 * Drives the phone-change screen: it checks the typed number, requests an SMS code, runs a 60
 * second countdown on the request button, and submits the new number. Clicks arrive from
 * PhoneChangeActivity and branch on view id. Timer and worker threads post to myHandler, which
 * updates views on the main thread. ChangePassword compares against the code and number captured
 * at request time (randomCode, randomCodeMobile), so a code must be requested before a change can
 * pass. The shared result and tempuser fields carry the server reply and the edited user from the
 * worker thread to the handler.
 */
package com.garvevo.personalcenter.settings.logininfo.phonechange.change;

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

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.personalcenter.settings.logininfo.phonechange.success.PhoneChangeSuccessActivity;
import com.garvevo.util.RegUtil;
import com.garvevo.util.ValUtil;
import com.garvevo.webservice.daomain.AmsUser;
import com.garvevo.webservice.service.RegAction;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 修改手机号事件处理
 * @title EventActivity<br>
 */
public class EventActivity {

	public PhoneChangeActivity m_context = null;
	/**
	 * Set true for 30 seconds after a submit passes validation; further submits in that window
	 * only show a toast.
	 */
	private boolean waitClick = false;//防止重复点击标志
	public String randomCode;
	// 获取验证码时的手机号
	private String randomCodeMobile;
	public TextView m_verification = null;
	public AmsUser tempuser = new AmsUser();
	public String result=null;
	/**
	 * Number held before the edit; it is put back on tempuser if the server reply is not "1".
	 */
	private String oldMobile = null;

	public EventActivity(PhoneChangeActivity context) {

		m_context = context;
	}

	/**
	 * 各种监听事件
	 * @param view
	 */
	public void onClick(View view) {
		int id = view.getId();
		// 解析该控件的ID
		switch (id) {
		case R.id.phonechange_back:// 返回
			m_context.finish();
			break;
		case R.id.phonechange_verification:// 验证获取
			EditText et_mobile = (EditText) m_context.findViewById(R.id.phonechange_mobilecontent);
			m_verification = (TextView) m_context.findViewById(R.id.phonechange_verification);
			String mobile = et_mobile.getText().toString().trim();			
			// One empty toast is reused for every message in this branch, including the one shown
			// later from the send thread.
			final Toast t = Toast.makeText(m_context, "", Toast.LENGTH_SHORT);
			//检验输入手机号是否正确
			if(!ValUtil.isMobile(mobile)){
				t.setText("用户手机号码输入有误!");
				t.show();
				break;
			}			
			TextView v = (TextView) m_context.findViewById(R.id.phonechange_verification);
			// The button's tag holds its state: "FS" allows a request and "WAIT" is set for the
			// countdown, so taps during the countdown fall through to break.
			String tag = v.getTag().toString();
			if ("FS".equalsIgnoreCase(tag)){
				m_verification.setBackgroundColor(Color.rgb(102,102, 102));//点击灰色
				v.setTag("WAIT");
				Timer timer = new Timer(); // 定义器
				// The first tick comes after 1 s, then one each second. num goes 59, 58, ... and
				// each value is sent as what 0. On the sixtieth tick num reaches 0, the timer
				// stops, and what 1 resets the button.
				timer.schedule(new TimerTask() {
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
						} else {
							myHandler.sendMessage(msg);
						}
					}
				}, 1000, 1000);
				randomCode = RegUtil.randomNum(6);
				// Remembered so ChangePassword rejects a code if the number field was edited after
				// the request.
				randomCodeMobile = mobile;
				String shortMessage = "您示例健康修改手机号的手机验证代码为:" + randomCode;
				new Thread() {
					public void run() {
						// The SMS call runs off the main thread; a reply of "1" counts as sent and
						// anything else as a failure.
						String result = RegAction.sendMsg(mobile, shortMessage);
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
		case R.id.phonechange_finish://修改完成
			ChangePassword();//验证手机号和验证码后提交修改
			break;
		default:
			break;
		}
	}
	
	/**
	 *验证码60秒倒计时修改
	 */
	@SuppressLint({ "HandlerLeak", "CutPasteId" })
	private Handler myHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				TextView v = (TextView) m_context.findViewById(R.id.phonechange_verification);
				int num = msg.getData().getInt("num");
				v.setText(num + "秒");
				break;
			case 1:
				v = (TextView) m_context.findViewById(R.id.phonechange_verification);
				m_verification.setBackgroundColor(Color.rgb(227, 227,227));//60秒后倒计时结束，变为浅灰色
				v.setTag("FS");
				v.setText("获取验证码");
				break;				
			case 4004://修改手机号后台返回			
				// result was written by the worker thread just before it sent 4004.
				if(result!=null && result.equals("1")){
					m_context.go(PhoneChangeSuccessActivity.class);
				}
				else{
					tempuser.setMobile(oldMobile);
					Toast.makeText(m_context, "手机号修改失败了，请重试！", Toast.LENGTH_SHORT).show();
				}				
				if(m_context.m_dataloaddialog.isShowing()){
					m_context.m_dataloaddialog.dismiss();
				}
				break;	
			}
		};
	};

	/**
	 *验证手机号和验证码，通过后提交修改手机号
	 */
	private void ChangePassword() {
		Toast alert = Toast.makeText(m_context, "", Toast.LENGTH_SHORT);
		EditText et_acct = (EditText) m_context.findViewById(R.id.phonechange_mobilecontent);
		String acct = et_acct.getText().toString().trim();
		CommonMethod.SystemOutLog("acct", acct);
		//验证手机号是否为空
		if (acct.length() < 1) {
			alert.setText("手机号不能为空！");
			alert.show();
			return;
		}
		//手机号长度为5-20个字符
		if (acct.length() < 5 || acct.length() > 20) {
			alert.setText("手机号长度应为5-20个字符！");
			alert.show();
			return;
		}
		//验证码输入长度检测，不能为空
		EditText et_verificationcode = (EditText) m_context.findViewById(R.id.phonechange_verificationcodecontent);
		String verificationcode = et_verificationcode.getText().toString().trim();
		if (verificationcode.length() < 1) {
			alert.setText("验证代码不能为空！");
			alert.show();
			return;
		}
		//验证码输入正确性判断，与获取的验证码一致
	
		if (!verificationcode.equals(randomCode) || !acct.equals(randomCodeMobile)) {
			alert.setText("验证代码错误！");
			alert.show();
			return;
		}
		//检测短时间内重复点击
		if(waitClick) {
			alert.setText("请勿频繁点击！");
			alert.show();
			return;
		}	
		else
		{
			waitClick = true;
			//30秒后才允许再次提交
			final Timer timer = new Timer();  
	        timer.schedule(new TimerTask() {  
	            @Override  
	            public void run() {  
	            	waitClick = false; 
	            	timer.cancel();
	            }  
	        }, (long)1000*30);  			
			//修改手机号
			tempuser = ApplicationConfig.loginUser;
			oldMobile = tempuser.getMobile();
			tempuser.setMobile(acct);
			// The dialog stays up until the handler dismisses it on message 4004.
			m_context.m_dataloaddialog.show();
			new Thread() {  
		        public void run() {		        	
		        	result = RegAction.updateUser(tempuser);
		        	myHandler.sendEmptyMessage(4004);
		        }  
			}.start();  	
		}
	}

	/**
	 * 处理手机端实体按键事件
	 * 
	 * @param keyCode
	 *            事件键码
	 * @param event
	 *            事件类型
	 * @return 是否处理
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the screen, Menu is consumed with no action, and any other key returns
		// false.
		boolean isReturn = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: // 返回键
			m_context.finish();
			break;
		case KeyEvent.KEYCODE_MENU:
			break;
		default:
			isReturn = false;
		}
		return isReturn;
	}
}
