/*
 * Sets up the success screen once its layout exists: the constructor runs the data, listener and
 * adapter steps in turn, and the go-home view is the only one given a click listener.
 */
package com.garvevo.homepage.regservice.success;

import android.view.View;

import com.garvevo.myl.R;

public class InitActivity {
	
	public ServiceSuccessActivity m_context = null;
	
	public InitActivity(ServiceSuccessActivity context) {
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}
	private void InitData() {

	}
	private void InitListener() {
		SetOnClickListener(R.id.servicesuccess_gohomepagelayout);
	}
	private void InitAdapter() {

	}
	private void SetOnClickListener(int ID) {
		View v = m_context.findViewById(ID);
		if(v != null)
		{
			// Views that are not clickable get no listener.
			if(v.isClickable())
				v.setOnClickListener(m_context);
		}
	}
}
