/*
 * Handles button clicks and key presses for the lax self-check success screen, called from
 * LaxSuccessActivity's own onClick and onKeyDown. Each of the four buttons follows the same steps.
 * It finishes the shared HealthTestActivity instance if one is registered, opens its target screen
 * through the context's go, and then finishes this screen. Back and menu are consumed without any
 * action.
 */
package com.garvevo.homepage.healthtest.lax.success;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.homepage.healthtest.HealthTestActivity;
import com.garvevo.homepage.interrogate.myask.MyAskActivity;
import com.garvevo.homepage.main.RegClientMain;
import com.garvevo.homepage.medicationguide.druglib.DrugLibActivity;
import com.garvevo.homepage.register.registerinfo.order.OrderActivity;
import com.garvevo.myl.R;

public class EventActivity{
	// 上下文
	public LaxSuccessActivity m_context = null;
	
	/**
	 * 构造
	 */
	public EventActivity(LaxSuccessActivity context){
		this.m_context = context;
	}
	
	/**
	 * 控件点击
	 */
    public void onClick(View v) {
    	int id = v.getId();
    	switch(id){
			//返回
			case R.id.laxtestsuccess_back:{
				// The static instance can be null once the test screen is gone. Finishing it here
				// keeps back navigation from leading into the finished test.
				if(HealthTestActivity.instance != null){
					HealthTestActivity.instance.finish();
				}
				m_context.go(RegClientMain.class);
				// Finishing after go removes the success screen, so back from the target screen
				// does not return here.
				m_context.finish();
			}
			break;			

			//预约挂号
			case R.id.laxtestsuccess_goreg:{
				if(HealthTestActivity.instance != null){
					HealthTestActivity.instance.finish();
				}
				m_context.go(OrderActivity.class);
				m_context.finish();
			}
			break;		
			
			
			//健康咨询
			case R.id.laxtestsuccess_goconsult:{
				if(HealthTestActivity.instance != null){
					HealthTestActivity.instance.finish();
				}
				m_context.go(MyAskActivity.class);
				m_context.finish();
			}
			break;		

			//药品查询
			case R.id.laxtestsuccess_godrug:{
				if(HealthTestActivity.instance != null){
					HealthTestActivity.instance.finish();
				}
				m_context.go(DrugLibActivity.class);
				m_context.finish();
			}
			break;	
    	}
	}
    
    /**
     * 按键
     */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {

		// 返回
		case KeyEvent.KEYCODE_BACK:{

		}
		// Back returns true with an empty body, so the key does nothing and the buttons are the
		// only way off this screen.
		return true;

		// 更多
		case KeyEvent.KEYCODE_MENU: {

		}
		return true;
		}
		// All other keys are reported as not handled so the system can process them.
		return false;
	}
}
