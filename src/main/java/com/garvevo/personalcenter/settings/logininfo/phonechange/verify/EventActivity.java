/*
 * Checks the phone-change form and asks the server whether the entered password fits the logged-in
 * account, then opens the change screen on success. A click on next runs VerifyUserInfo on the UI
 * thread, which starts a worker thread for UpdateLogUser. The worker stores the reply in the
 * shared field result and then posts code 4005 to handler, which reads result on the thread that
 * built it.
 */
package com.garvevo.personalcenter.settings.logininfo.phonechange.verify;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.personalcenter.settings.logininfo.phonechange.change.PhoneChangeActivity;
import com.garvevo.util.ValUtil;
import com.garvevo.webservice.daomain.AmsUser;
import com.garvevo.webservice.service.RegAction;

import java.util.HashMap;
import java.util.Map;

public class EventActivity {
	//Object
	public PhoneChangeVerifyActivity m_context=null;
	//Variable
	public String result=null;
	/**
	 * 构造函数
	 * @param context
	 */
	public EventActivity(PhoneChangeVerifyActivity context){
		this.m_context=context;
	}
	
	public void onClick(View view) {
		int id = view.getId();
		switch(id) { 
		case R.id.phonechangeverify_back:
			m_context.finish();
			break;
		case R.id.phonechangeverify_nextlayout:
			VerifyUserInfo();
			break;
		default:
			break;
		}
		
	}
	
	//验证用户信息
	private void VerifyUserInfo(){
		EditText et_mobile=(EditText)m_context.findViewById(R.id.phonechangeverify_mobilecontent);
		String mobile=et_mobile.getText().toString().trim();
		// One toast with empty text is made up front, and whichever check fails sets its text, so
		// one message shows per click.
		Toast t=Toast.makeText(m_context, "", Toast.LENGTH_SHORT);
		if (!ValUtil.isMobile(mobile)){
			t.setText("手机号码输入有误!");
			t.show();
		}else{
			EditText et_pwd=(EditText)m_context.findViewById(R.id.phonechangeverify_pwdcontent);
			String pwd=et_pwd.getText().toString().trim();
			// Only emptiness is checked here; whether the password is right is decided by the
			// server.
			if (pwd.length()<1){
				t.setText("用户密码不能为空！");
				t.show();
			}else{
				// The typed number must equal the mobile already stored for the logged-in user,
				// and only then is the password sent; a mismatch shows the same message as a wrong
				// password.
				if (mobile.equals(ApplicationConfig.loginUser.getMobile())==true){
					final AmsUser user=new AmsUser();
					user.setLogonAcct(ApplicationConfig.loginUser.getLogonAcct());
					user.setLogonPwd(pwd);
					CommonMethod.SystemOutLog("mobile", mobile);
					m_context.m_dataloaddialog.show();
					new Thread() {
						@Override
						public void run() {
							UpdateLogUser(user);
							// Posted only after UpdateLogUser returns, so result is already set
							// when the handler reads it.
							handler.sendEmptyMessage(4005);
						}
					}.start();
				}else{
					t.setText("手机号或者密码错误，请重新输入！！");
					t.show();
				}
			}
		}
	}
	
	/**
	 * Sets result only when the call returns a map. On null it is null.
	 */
	public void UpdateLogUser(AmsUser amsuser){
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "logUser");
		param.put("amsUser", amsuser);
		// Cleared first so a reply from an earlier attempt cannot be taken for this one.
		result = null;
		Map<String, Object> resultMap =RegAction.callMethod(param);
		if(resultMap != null){
			result = (String) resultMap.get("result");
		}
	}
        @SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {  
            public void handleMessage(Message msg) {
            	switch(msg.what){
            	case 4005:
            		// A null result, from a call that returned no map, falls through to the error
            		// toast.
            		if ("success".equals(result)){
            			m_context.go(PhoneChangeActivity.class);
            		}else{
            			Toast.makeText(m_context, "手机号或者密码错误，请重新输入！！", Toast.LENGTH_SHORT).show();
            		}
            		if (m_context.m_dataloaddialog.isShowing()){
            			m_context.m_dataloaddialog.dismiss();
            		}
            		break;
            	default:
            		break;
            	}
            }  
        };  

	/**
	 * Back finishes this screen. Back and Menu are reported as handled, so they get no
	 * default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean is=true;
		switch(keyCode){  
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			return is;
	    case KeyEvent.KEYCODE_MENU:  
	    	break;  
		default:
			is = false;
		}  
		return is;
	}

}
