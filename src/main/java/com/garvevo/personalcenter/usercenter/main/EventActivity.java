/*
 * Turns clicks and key presses from the user center screen into navigation. Each recognised view
 * id either finishes UserCenterActivity or logs the section and opens one of seven sub-screens
 * through the activity's go method. UserCenterActivity forwards its onClick and onKeyDown here,
 * and only ids that InitActivity wired up can reach onClick.
 */
package com.garvevo.personalcenter.usercenter.main;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.personalcenter.usercenter.myattention.MyAttentionActivity;
import com.garvevo.personalcenter.usercenter.myfriends.main.MyFriendsActivity;
import com.garvevo.personalcenter.usercenter.myorder.MyOrderActivity;
import com.garvevo.personalcenter.usercenter.mypoints.main.MyPointsActivity;
import com.garvevo.personalcenter.usercenter.mypraise.MyPraiseActivity;
import com.garvevo.personalcenter.usercenter.myreg.MyRegActivity;
import com.garvevo.personalcenter.usercenter.myreminder.MyReminderActivity;

/**
 * 功能描述:事件层
 */
public class EventActivity
{
	/**
	 * The activity whose views fire these events; finish and go are both called on it, so it must
	 * be set before any event arrives.
	 */
	public UserCenterActivity m_context = null;
	
	public EventActivity(UserCenterActivity context)
	{
		this.m_context = context;
	}
	
	public void onClick(View v)
	{
		int id = v.getId();
	
		// Ids not listed fall through with no effect. The back view here and the hardware back key
		// below both end the screen with finish.
		switch (id)
		{
			case R.id.usercenter_back:
				m_context.finish();
				break;
			case R.id.usercenter_mypointslayout:
				CommonMethod.SystemOutLog("-----------------我的积分-----------------", null);
				// go takes the target activity's class; each section case below repeats this
				// log-then-go pattern with its own class.
				m_context.go(MyPointsActivity.class);
				break;
			case R.id.usercenter_myattentionlayout:
				CommonMethod.SystemOutLog("-----------------我的关注-----------------", null);
				m_context.go(MyAttentionActivity.class);
				break;
			case R.id.usercenter_mypraiselayout:
				CommonMethod.SystemOutLog("-----------------我的点赞-----------------", null);
				m_context.go(MyPraiseActivity.class);
				break;
			case R.id.usercenter_myreglayout:
				CommonMethod.SystemOutLog("-----------------我的预约-----------------", null);
				m_context.go(MyRegActivity.class);
				break;
			case R.id.usercenter_myfriendslayout:
				CommonMethod.SystemOutLog("-----------------我的亲友-----------------", null);
				m_context.go(MyFriendsActivity.class);
				break;
			case R.id.usercenter_myreminderlayout:
				CommonMethod.SystemOutLog("-----------------我的提醒-----------------", null);
				m_context.go(MyReminderActivity.class);
				break;
			case R.id.usercenter_myorderlayout:
				CommonMethod.SystemOutLog("-----------------我的订单-----------------", null);
				m_context.go(MyOrderActivity.class);
				break;
		}
	}
	
	/**
	 * onKeyDown:(重写Activity键盘事件)
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Only back and menu are reported as handled; other keys go on to the default
		// Activity handling.
		boolean ret = true;
		switch (keyCode) 
		{
			// Menu does nothing but still leaves ret true, so it is consumed.
			case KeyEvent.KEYCODE_MENU:
				break;
			case KeyEvent.KEYCODE_BACK:
			{
				m_context.finish();
			}
			break;
			default:
				ret = false;
		}
		return ret;
	}
}
