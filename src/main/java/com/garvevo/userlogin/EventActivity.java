/*
 * Routes the login screen's clicks and key presses. Back closes the screen, and the register and
 * forgot-password controls open those screens. The login button checks the two input fields and,
 * when both are non-empty, starts a worker thread that calls InitActivity.UpdateLogUser and then
 * posts LOGINUSER_TOEKN to InitActivity's handler, which reads the outcome on the UI thread. The
 * progress dialog is shown before that thread starts and is left for the handler to dismiss.
 */
package com.garvevo.userlogin;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.forgetpassword.main.ForgetPasswordActivity;
import com.garvevo.myl.R;
import com.garvevo.userregistration.UserRegistrationActivity;
import com.garvevo.webservice.daomain.AmsUser;

public class EventActivity
{
	/**
	 * Set once by the constructor; every method reaches the views, the dialog and the InitActivity
	 * through it.
	 */
	public UserLoginActivity m_context = null;
	
	//构造函数
	public EventActivity(UserLoginActivity context)
	{
		m_context = context;
	}
	
	//点击事件
	public void onClick(View view)
	{
		int id = view.getId();
		// Only the views that InitActivity registered send clicks here; any other id falls to the
		// empty default.
		switch(id)
		{
		case R.id.userlogin_back://返回
		{
			m_context.finish();
		}
		break;
		case R.id.userlogin_loginbutton://立即登录
		{
			CommonMethod.SystemOutLog("-----------------立即登录-----------------",null);
			//验证登录信息
			checkLogin();
		}
		break;
		case R.id.userlogin_register://立即注册
		{
			CommonMethod.SystemOutLog("-----------------立即注册-----------------",null);
			//跳转到注册页面
			m_context.go(UserRegistrationActivity.class);
		}
		break;
		case R.id.userlogin_forgetpassword://找回密码
		{
			CommonMethod.SystemOutLog("-----------------忘记密码-----------------",null);
			//跳转到找回密码页面
			m_context.go(ForgetPasswordActivity.class);
		}
		break;
		default:
		{
			
		}
		break;
		}
	}
	
	//按键事件
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{		
		// Only the listed keys return true; keys not listed are not reported
		// as handled.
		boolean enable = false;
		switch(keyCode)
		{
		//返回事件
		case KeyEvent.KEYCODE_BACK:
		{
			enable = true;
			m_context.finish();
		}
		break;
		//菜单按钮
		case KeyEvent.KEYCODE_MENU:
		{
			enable = true;
		}
		break;
		default:
		{
			
		}
		break;
		}
		return enable;
	}
	
	//登录验证
	private void checkLogin()
	{
		EditText et_acct = (EditText)m_context.findViewById(R.id.userlogin_account);
		EditText et_pwd = (EditText)m_context.findViewById(R.id.userlogin_password);		
		// Both values are trimmed, so an all-blank field counts as empty; the account is checked
		// first, so with both fields empty only the account toast appears.
		String acct = et_acct.getText().toString().trim();
		String pwd = et_pwd.getText().toString().trim();	
		if(acct.length() < 1)
		{
			Toast.makeText(m_context, "用户名不能为空", Toast.LENGTH_SHORT).show();
		}
		else if(pwd.length() < 1)
		{
			Toast.makeText(m_context, "密码不能为空", Toast.LENGTH_SHORT).show();
		}
		else
		{
			//账号
			final AmsUser user = new AmsUser();
			user.setLogonAcct(acct);
			user.setLogonPwd(pwd);
			
			CommonMethod.SystemOutLog("acct", acct);
			//显示进度条
			m_context.m_dataloaddialog.show();			
			// The request runs off the UI thread, and its outcome comes back only through the
			// handler message, so the dialog stays up until InitActivity handles it.
			new Thread()
			{
				public void run()
				{				
					//判断用户的身份
					m_context.m_initactivity.UpdateLogUser(user);					
					//发送消息
					m_context.m_initactivity.handler.sendEmptyMessage(InitActivity.LOGINUSER_TOEKN);
				}
			}.start();
		}
	}	
}
