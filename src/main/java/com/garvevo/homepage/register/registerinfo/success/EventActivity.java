/*
 * Handles clicks and key presses for the registration-success screen on behalf of
 * RegSuccessActivity. The go-home button finishes every earlier booking-flow screen that has a
 * stored static instance, then this screen, and opens RegClientMain.
 */
package com.garvevo.homepage.register.registerinfo.success;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.doctor.DoctorActivity;
import com.garvevo.homepage.askdoctor.AskDoctorActivity;
import com.garvevo.homepage.expert.ExpertActivity;
import com.garvevo.homepage.main.RegClientMain;
import com.garvevo.homepage.register.registerinfo.order.OrderActivity;
import com.garvevo.homepage.searchorg.depdoc.OrgDepDocActivity;
import com.garvevo.homepage.searchorg.detail.OrgDetailActivity;
import com.garvevo.homepage.searchorg.main.SearchOrgActivity;
import com.garvevo.myl.R;

public class EventActivity 
{
	public RegSuccessActivity m_context = null;
	
	public EventActivity(RegSuccessActivity context)
	{
		m_context = context;
	}
	
	//点击监听
	public void onClick(View view)
	{
		switch (view.getId())
		{
			//返回首页
			case R.id.regsuccess_gohomepagelayout:
				//销毁上一页面
				if(OrderActivity.instance!=null)
					OrderActivity.instance.finish();
				//销毁上一页面
				if(AskDoctorActivity.instance!=null)
					AskDoctorActivity.instance.finish();
				//销毁上一页面
				if(ExpertActivity.instance!=null)
					ExpertActivity.instance.finish();
				//销毁上一页面
				if(DoctorActivity.instance!=null)
					DoctorActivity.instance.finish();
				
				// The null checks skip any of these screens that has no stored instance.
				if(SearchOrgActivity.instance!=null)
					SearchOrgActivity.instance.finish();
				
				if(OrgDetailActivity.instance!=null)
					OrgDetailActivity.instance.finish();
				
				if(OrgDepDocActivity.instance!=null)
					OrgDepDocActivity.instance.finish();
				//销毁自身页面
				m_context.finish();
				// finish() only asks for the activity to close, so starting RegClientMain after it
				// still works.
				m_context.go(RegClientMain.class);
			break;
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back and menu are reported as handled; any other key goes on to the default
		// handling.
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
				// Back closes only this screen. The earlier booking screens stay open, unlike with
				// the go-home button.
				m_context.finish();
			return true;

			case KeyEvent.KEYCODE_MENU:
			return true;
		}
		return false;
	}
}
