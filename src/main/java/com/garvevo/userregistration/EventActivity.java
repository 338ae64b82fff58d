/*
 * Runs the user-registration screen: it handles its clicks and keys, the SMS verification code and
 * the submission of a new account. Tapping the verification button checks the mobile number,
 * starts a 60-second countdown on a Timer that posts ticks to myHandler, generates a six-digit
 * code and sends it by SMS on a worker thread. Submitting checks the fields in a fixed order,
 * including an account-uniqueness lookup, then registers the user on a worker thread whose outcome
 * comes back to myHandler as message 5001. The state these paths share is randomCode and
 * randomCodeMobile, result, and the waitClick throttle flag.
 */
package com.garvevo.userregistration;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.userprotocol.UserProtocolActivity;
import com.garvevo.util.RegUtil;
import com.garvevo.util.ValUtil;
import com.garvevo.webservice.daomain.AmsUser;
import com.garvevo.webservice.service.RegAction;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class EventActivity {
	/**
	 * Set true when a registration is submitted and cleared by a one-shot timer 30 seconds later;
	 * while it is true, a submit only shows a warning.
	 */
	private boolean waitClick = false;
	public UserRegistrationActivity m_context = null;
	public TextView userregistrationverification = null;
	/**
	 * Written on the registration worker thread and read by myHandler for message 5001; only the
	 * exact value "success" counts as success.
	 */
	public String result = null;//注册返回结果
	public BigDecimal userid = null;
	/**
	 * The six digits generated by the last verification request; null until the first request, so
	 * no entered code can match before then.
	 */
	public String randomCode;
	// 获取验证码时的手机号
	private String randomCodeMobile;
	
	public EventActivity(UserRegistrationActivity context) {
		m_context = context;
	}
	
	/**
	 * Receives every click forwarded by UserRegistrationActivity.onClick and dispatches on the
	 * view id; unknown ids are ignored.
	 */
	public void onClick(View view) {
		int id = view.getId();
		switch(id){
		    case R.id.userregistration_back:
		    	m_context.finish();
		    	break;
			case R.id.userregistration_verification:
				EditText et_mobile = (EditText) m_context.findViewById(R.id.userregistration_mobilecontent);
				userregistrationverification = (TextView) m_context.findViewById(R.id.userregistration_verification);
				String mobile = et_mobile.getText().toString().trim();
				// One toast is reused for the invalid-number warning and for the later send
				// result, which is set from the UI thread.
				Toast t =Toast.makeText(m_context, "", Toast.LENGTH_SHORT);
				if(!ValUtil.isMobile(mobile)){
					t.setText("用户手机号码输入有误!");
					t.show();
				}else{
					TextView v = (TextView) m_context.findViewById(R.id.userregistration_verification);	
					String tag = v.getTag().toString();
					// The view's tag acts as the button state: only "FS" starts a send, and "WAIT"
					// makes repeated taps do nothing until myHandler message 1 restores "FS".
					if("FS".equalsIgnoreCase(tag)){
						userregistrationverification.setBackgroundColor(Color.rgb(102, 102, 102));
						v.setTag("WAIT");
						Timer timer = new Timer();
						// The first tick comes after 1000 ms and then every 1000 ms; num goes 59,
						// 58, … 1 as message 0 (shown as "59秒" etc.), and at 0 the timer cancels
						// itself and sends message 1.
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
								if(num <= 0){
									timer.cancel();
									myHandler.sendEmptyMessage(1);
								}else{
									myHandler.sendMessage(msg);
								}
							}
						}, 1000, 1000);
						// The code and number are stored before the SMS is sent, so they replace
						// any earlier code even if sending fails.
						randomCode = RegUtil.randomNum(6);
						randomCodeMobile = mobile;
						String shortMessage = "您示例健康用户注册的手机验证代码为:"+randomCode;
						// RegAction.sendMsg runs off the UI thread, and the toast is updated
						// through runOnUiThread; a reply of "1" is treated as sent.
						new Thread() {
							public void run() {
								String result = RegAction.sendMsg(mobile, shortMessage);
								m_context.runOnUiThread(new Runnable() {
									public void run() {
										if("1".equalsIgnoreCase(result)){
											t.setText("验证码已发送到您的手机，请注意查收!");
											t.show();
										}else{
											t.setText("验证码短信发送失败了，请重试!");
											t.show();
										}
									}
								});
							}
						}.start();
					}
				}
				break;	
			case R.id.userregistration_protocolbutton:
				//直接进入协议页面
				m_context.go(UserProtocolActivity.class);
				break;
			case R.id.userregistration_reginfobutton:
				submitRegUserInfo();
				break;
			default:
				break;
		}
	}
	
	/**
	 * Created while EventActivity is constructed in onCreate, so it handles messages on the main
	 * thread: 0 shows a countdown tick, 1 resets the button, and 5001 reports the registration
	 * result.
	 */
	@SuppressLint({ "HandlerLeak", "CutPasteId" })
	private Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
        	super.handleMessage(msg);
           switch(msg.what){
           case 0:
     		  TextView v = (TextView) m_context.findViewById(R.id.userregistration_verification);
    		  int num = msg.getData().getInt("num");
    		  v.setText(num + "秒");
    		  break;
           case 1:
     		  TextView v2 = (TextView) m_context.findViewById(R.id.userregistration_verification);
     		  // Uses the field set in onClick, which is always set before the countdown that ends
     		  // in this message starts.
     		  userregistrationverification.setBackgroundColor(Color.rgb(227, 227, 227));
     		  v2.setTag("FS");
     		  v2.setText("获取验证码");
     		  break;
           case 5001:
        	   if("success".equals(result))
        	   {
        		 
        		   Toast.makeText(m_context,"注册用户成功了！", Toast.LENGTH_SHORT).show();
        		   m_context.finish();
        	   }
        	   else
        	   {
        		   Toast.makeText(m_context,"注册用户失败了，请重试！", Toast.LENGTH_SHORT).show();
        	   }
        		// Closes the loading dialog that was shown just before the registration thread
        		// started, whether registration succeeded or failed.
        		if(m_context.m_dataloaddialog.isShowing())
        		{
        			m_context.m_dataloaddialog.dismiss();
        		}
        	   break;
           }
        }
	};
	
	/**
	 * Back closes the screen and Menu is consumed without action; any other key returns false so
	 * default handling applies.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		switch(keyCode){
			case KeyEvent.KEYCODE_BACK:
				m_context.finish();
				result = true;
				break;
			case KeyEvent.KEYCODE_MENU:
				result = true;
				break;
			default:
				break;
		}
		return result;
	}
	
	/**
	 * Each check stops at its first failure with a toast; registration starts only after account,
	 * code, name, password, confirmation and agreement all pass.
	 */
	private void submitRegUserInfo(){
		Toast alert = Toast.makeText(m_context, "", Toast.LENGTH_SHORT);
		
		//登录账号
		EditText et_acct = (EditText) m_context.findViewById(R.id.userregistration_mobilecontent);
		String acct = et_acct.getText().toString().trim();
		CommonMethod.SystemOutLog("acct",acct);
		if(acct.length()<1){
			alert.setText("登录账号不能为空！");
			alert.show();
			return;
		}else if(acct.length()<5 || acct.length()>20){
			alert.setText("登录账号长度应为5-20个字符！");
			alert.show();
			return;
		} else {			
			// 检查用户名是否已经存在
			HashMap<String, Object> parm = new HashMap<String, Object>();
			parm.put("method", "getAmsUserByLogonAcct");
			parm.put("logonAcct", acct);
			// The lookup runs synchronously on this call; a non-null user under "result" means the
			// account is taken, while a null or empty map lets the checks continue.
			Map<String, Object> resultMap =  RegAction.callMethod(parm);
			if(resultMap!=null&&resultMap.size()>0){
				AmsUser findUser = (AmsUser) resultMap.get("result");
				if(findUser!=null){
					alert.setText("用户名被\""+findUser.getNameCn()+"\"占用了，请更换一个再试!");
					alert.show();
					return;
				}
			}
		}
		
		//验证代码
		EditText et_verificationcode = (EditText) m_context.findViewById(R.id.userregistration_verificationcodecontent);
		String verificationcode = et_verificationcode.getText().toString().trim();
		if(verificationcode.length()<1){
			alert.setText("验证代码不能为空！");
			alert.show();
		} else if(!verificationcode.equals(randomCode) || !acct.equals(randomCodeMobile)){
			alert.setText("验证代码错误！");
			alert.show();
		} else {
			//姓名
			EditText et_realname = (EditText) m_context.findViewById(R.id.userregistration_namecontent);
			String realname = et_realname.getText().toString().trim();
			if(realname.length()<1){
				alert.setText("姓名不能为空！");
				alert.show();
				
			}else if(!ValUtil.checkChinese(realname)){
				alert.setText("姓名只能为中文！");
				alert.show();
				
			}else if(realname.length()<2){
				alert.setText("姓名至少两个字符！");
				alert.show();
				
			} else {	
				//性别
				RadioGroup radiogroup = (RadioGroup)m_context.findViewById(R.id.userregistration_sexgroup); 
				RadioButton radiobutton = (RadioButton)m_context.findViewById(radiogroup.getCheckedRadioButtonId());
				// Any checked button whose text is not "男" maps to sex code "2".
				String sex = radiobutton.getText().toString().equals("男")?"1":"2";
				//用户密码
				EditText et_pwd1 = (EditText) m_context.findViewById(R.id.userregistration_pwdcontent);
				String pwd1 = et_pwd1.getText().toString().trim();
				if(pwd1.length()<1){
					alert.setText("用户密码不能为空！");
					alert.show();
					
				} else if(pwd1.length()<6 || pwd1.length()>16){
					alert.setText("密码长度应为6-16个字符！");
					alert.show();
					
				} else {
					//用户确认密码
					EditText et_pwd2 = (EditText) m_context.findViewById(R.id.userregistration_pwd2content);
					String pwd2 = et_pwd2.getText().toString().trim();
					if(pwd2.length()<1){
						alert.setText("确认密码不能为空！");
						alert.show();
						
					} else if(!pwd1.equals(pwd2)){
						alert.setText("两次输入的密码不一致！");
						alert.show();
						
					}else {
						//用户协议
						CheckBox cb=(CheckBox)m_context.findViewById(R.id.userregistration_protocol);
						if(!cb.isChecked()){
							alert.setText("请认真阅读用户协议之后并同意该协议！以便完成注册");
							alert.show();	
							
						}else{
							if(waitClick){
								alert.setText("请勿频繁点击！");
								alert.show();	
							}else{
								waitClick = true;
								// The flag is cleared after 30000 ms whether or not the
								// registration thread has finished.
								final Timer timer = new Timer();
								timer.schedule(new TimerTask() {
									@Override
									public void run() {
										waitClick = false;
										timer.cancel();
									}
								}, 30000);
								final AmsUser regUser = new AmsUser();
								regUser.setLogonAcct(acct);
								regUser.setLogonPwd(pwd1);
								regUser.setNameCn(realname);
								regUser.setMobile(acct);
								regUser.setSex(new BigDecimal(sex));
								regUser.setUserTypeId(new BigDecimal(1));
								regUser.setIsActive("1");
								regUser.setStatus("C");
								m_context.m_dataloaddialog.show();
								new Thread(){
									public void run() {
										UpdateUpdateRegUser(regUser);
										// Sent only after UpdateUpdateRegUser returns, so the
										// handler sees the result it wrote; if callMethod returned
										// null, result keeps its previous value.
										myHandler.sendEmptyMessage(5001);
									}
								}.start();
								
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Calls the service method "regUser" and copies "result" and "userId" from the reply into the
	 * fields.
	 */
	private void UpdateUpdateRegUser(AmsUser regUser){
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "regUser");
		param.put("amsUser", regUser);
		//取得返回结果
		Map<String, Object> resultMap =  RegAction.callMethod(param);
		if(resultMap!=null){
				result = (String) resultMap.get("result");
				userid = (BigDecimal)resultMap.get("userId");//获取注册之后返回的userid
		}
	}
}
