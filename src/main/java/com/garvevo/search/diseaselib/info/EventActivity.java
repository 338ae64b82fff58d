/*
 * Handles clicks and key presses for the disease info screen. Navigation goes through the host
 * activity's go method. Registering and consulting send the user to the login screen while
 * ApplicationConfig.loginUser is null. The "more" link passes the current illness on to the detail
 * screen.
 */
package com.garvevo.search.diseaselib.info;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.homepage.interrogate.myask.MyAskActivity;
import com.garvevo.homepage.medicationguide.druglib.DrugLibActivity;
import com.garvevo.homepage.register.registerinfo.order.OrderActivity;
import com.garvevo.myl.R;
import com.garvevo.search.diseaselib.detail.DiseaseLibDetailActivity;
import com.garvevo.userlogin.UserLoginActivity;

public class EventActivity {
	public DiseaseLibInfoActivity m_context = null;
	
	public EventActivity(DiseaseLibInfoActivity context) {
		m_context = context;
	}
	
	public void onClick(View view) {
		int id = view.getId();
		
		switch(id) {
		case R.id.diseaselibinfo_back:
			m_context.finish();
			
			break;			
		case R.id.diseaselibinfo_profilemore:
			
			// The detail screen reads only its own static field. The illness is copied into that
			// field before go() starts the detail screen, so the detail screen has data when it is
			// created.
			com.garvevo.search.diseaselib.detail.InitActivity.illness = InitActivity.illness;
			
			m_context.go(DiseaseLibDetailActivity.class);
			
			break;		
		case R.id.diseaselibinfo_goreg:
			
			// A null loginUser means nobody is signed in, so the login screen is shown instead of
			// the order screen.
			if(ApplicationConfig.loginUser == null) {
				m_context.go(UserLoginActivity.class);
			} else {
				m_context.go(OrderActivity.class);
			}
			
			break;			
		case R.id.diseaselibinfo_goconsult:
			
			if(ApplicationConfig.loginUser == null) {
				m_context.go(UserLoginActivity.class);
			} else {
				m_context.go(MyAskActivity.class);
			}
			
			break;		
		case R.id.diseaselibinfo_godrug:
			
			m_context.go(DrugLibActivity.class);
			
			break;
		}
	}
	
	/**
	 * Returns true for back and menu, which consumes them: back closes the screen and menu does
	 * nothing. Any other key returns false, so the system handles it as usual.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			
			m_context.finish();
			
			break;
		case KeyEvent.KEYCODE_MENU:
			
			break;
		default:
			result = false;
		}
	
		return result;
	}

}
