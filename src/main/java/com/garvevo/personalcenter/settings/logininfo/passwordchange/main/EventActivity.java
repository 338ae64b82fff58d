/*
 * Changes the login password in two server round trips. A click on the complete layout validates
 * the three fields. A worker thread then checks the old password with the "logUser" call and posts
 * 4006, and the handler sets the new password on the global user. A second thread sends that user
 * with updateUser and posts 4007. Replies pass between threads through the result and updateresult
 * fields. On success the personal-center, settings and login-info screens are closed, the saved
 * login is removed and the login screen opens.
 */
package com.garvevo.personalcenter.settings.logininfo.passwordchange.main;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.myl.R;
import com.garvevo.personalcenter.main.PersonalCenterActivity;
import com.garvevo.personalcenter.settings.logininfo.main.LoginInfoActivity;
import com.garvevo.personalcenter.settings.main.SettingsActivity;
import com.garvevo.userlogin.UserLoginActivity;
import com.garvevo.util.SerializeUtil;
import com.garvevo.webservice.daomain.AmsUser;
import com.garvevo.webservice.service.RegAction;

import java.util.HashMap;
import java.util.Map;

public class EventActivity 
{
	public PasswordChangeActivity m_context = null;
	/**
	 * Reply of the old-password check, compared with "success" in case 4006.
	 */
	public String result = null;
	public AmsUser tempuser = new AmsUser();
	/**
	 * Reply of updateUser; only "1" counts as success in case 4007.
	 */
	public String updateresult = null;
	/**
	 * Password the global user held before the change, restored by case 4007 when the update
	 * fails.
	 */
	private String oldPwd = null;
	
	public EventActivity(PasswordChangeActivity context)
	{	
		m_context = context;
	}
	
	public void onClick(View view)
	{
		int id = view.getId();
		switch(id)
		{
			case R.id.passwordchange_back:
			{
				m_context.finish();
			};break;
			case R.id.passwordchange_completelayout:
			{
				ChangPassword();
			};break;
			
			default:break;
		}
	
	}
	/**
	 * Checks run in this order and stop at the first failure with a toast. The old password must
	 * be present, then the new one, and the new one must differ from the old and be 6 to 16
	 * characters after trimming. The repeat must then be present and equal to the new one, so a
	 * 5-character new password is rejected before the repeat field is read.
	 */
	private void ChangPassword()
	{
			EditText et_old=(EditText) m_context.findViewById(R.id.passwordchange_oldpassword);
			final String old=et_old.getText().toString().trim();
			if (old.length()<1) {
				Toast.makeText(m_context, "原密码不能为空！", Toast.LENGTH_SHORT).show();
				return;
			}
			EditText et_new=(EditText) m_context.findViewById(R.id.passwordchange_newpassword);
			String newstr=et_new.getText().toString().trim();
			if (newstr.length()<1) {
				Toast.makeText(m_context, "新密码不能为空！", Toast.LENGTH_SHORT).show();
				return;
			}
			if (newstr.equals(old)) {
				Toast.makeText(m_context, "新密码和原密码重复，请重新输入！", Toast.LENGTH_SHORT).show();
				return;
			}
			if (newstr.length()<6||newstr.length()>16) {
				Toast.makeText(m_context, "密码长度应为6-16个字符！", Toast.LENGTH_SHORT).show();
				return;
			}
			EditText et_repeat=(EditText) m_context.findViewById(R.id.passwordchange_repeatpassword);
			String repeat=et_repeat.getText().toString().trim();
			if (repeat.length()<1) {
				Toast.makeText(m_context, "请再次输入新密码！", Toast.LENGTH_SHORT).show();
				return;
			}
			if (!repeat.equals(newstr)) {
				Toast.makeText(m_context, "新密码两次输入不一致，请确认！", Toast.LENGTH_SHORT).show();
				return;
			}
			// Verify the old password first; the result arrives as message 4006
			final AmsUser user=new AmsUser();
			user.setLogonAcct(ApplicationConfig.loginUser.getLogonAcct());
			user.setLogonPwd(old);
			
			// The dialog stays up across both calls and is dismissed on each failure or after
			// success.
			m_context.m_dataloaddialog.show();
			new Thread()
			{
				public void run()
				{
					UpdateLogUser(user);
					handler.sendEmptyMessage(4006);
				}
					
			}.start();

	}
	/**
	 * Runs on the worker thread and leaves the reply's "result" entry in the field for the handler
	 * to read.
	 */
	public void UpdateLogUser(AmsUser amsuser)
	{
		HashMap<String, Object> param=new HashMap<String, Object>();
		param.put("method", "logUser");
		param.put("amsUser", amsuser);
		Map<String, Object> resultMap = RegAction.callMethod(param);
		if (resultMap!=null) {
			result=(String) resultMap.get("result");
		}
	}
	
	/**
	 * Built with the no-argument constructor, so messages run on the thread that created this
	 * object, where the views and toasts are touched.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler=new Handler()
	{
		public void handleMessage(Message msg)
		{
			switch (msg.what) {
			case 4006:
				if ("success".equals(result)) {
					EditText et_new=(EditText) m_context.findViewById(R.id.passwordchange_newpassword);
					// The new password is read from the field again here, not carried over from
					// the validation pass.
					String newstr=et_new.getText().toString().trim();
					// Same object as loginUser, so the global user gets the new password before
					// the server confirms it; 4007 puts the old one back if the server refuses.
					tempuser = ApplicationConfig.loginUser;
					oldPwd = tempuser.getLogonPwd();
					tempuser.setLogonPwd(newstr);
					m_context.m_dataloaddialog.show();
					new Thread()
					{
						public void run()
						{
							updateresult = RegAction.updateUser(tempuser);
							handler.sendEmptyMessage(4007);
						}	
					}.start();
					
					
				} else {
					Toast.makeText(m_context, "原始密码错误，请重新输入！！", Toast.LENGTH_SHORT).show();
				}
				if (!"success".equals(result) && m_context.m_dataloaddialog.isShowing()) {
					m_context.m_dataloaddialog.dismiss();
				}
				break;
				
			case 4007:
			{
				if (!"1".equals(updateresult)) {
					tempuser.setLogonPwd(oldPwd);
					Toast.makeText(m_context, "密码修改失败了，请重试！", Toast.LENGTH_SHORT).show();
					if (m_context.m_dataloaddialog.isShowing()) {
						m_context.m_dataloaddialog.dismiss();
					}
					break;
				}
				// Password changed: close related screens, drop the saved login and ask to log in again
				if(PersonalCenterActivity.instance!=null){
					PersonalCenterActivity.instance.finish();
				}
				if(SettingsActivity.instance!=null){
					SettingsActivity.instance.finish();
				}
				if(LoginInfoActivity.instance!=null){
					LoginInfoActivity.instance.finish();
				}
					// Removes the serialized login user from the screen's storage directory and
					// clears the in-memory user.
					SerializeUtil.delObject(PasswordChangeActivity.filedir+"loginUser" + ".obj");
				    ApplicationConfig.loginUser = null;
				
					m_context.go(UserLoginActivity.class);
					m_context.finish();
					
					if (m_context.m_dataloaddialog.isShowing()) {
						m_context.m_dataloaddialog.dismiss();
					}
						
			};
	
			default:
				break;
			}
		}
		
	};
	
	/**
	 * Back closes only this screen, Menu is swallowed, and other keys are left unhandled.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode) 
		{
			case KeyEvent.KEYCODE_BACK:
			{
				m_context.finish();
			};return true;
				
			case KeyEvent.KEYCODE_MENU:
			{
				
			};return true;
			default:; return false;
		}
	}
	
	
}
