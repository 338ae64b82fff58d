package com.garvevo.personalcenter.usercenter.mypoints.main;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.personalcenter.usercenter.mypoints.detail.MyPointsDetailActivity;

/**
 * 点击事件处理类
 * 
 *
 */
public class EventActivity
{
	//上下文参数
	public MyPointsActivity m_context = null;
	
	/**
	 * 创建事件处理类对象
	 * 
	 * @param cont
	 */
	public EventActivity(MyPointsActivity cont)
	{
		this.m_context = cont;
	}
	
	/**
	 * 屏幕点击事件处理
	 * 
	 * @param view
	 */
	public void onClick(View view)
	{
		int viewId = view.getId();
		
		switch(viewId)
		{
			case R.id.mypoints_back:
				m_context.finish();
				break;
			// Tapping the total layout opens the points detail screen; go is callable here because
			// MyPointsActivity redeclares it in this package.
			case R.id.mypoints_totallayout:
				CommonMethod.SystemOutLog("-----------------积分明细-----------------", null);
				m_context.go(MyPointsDetailActivity.class);
				break;
		}
	}
	
	/**
	 * 按键事件处理
	 * 
	 * @param keyCode
	 * @param event
	 * 
	 * @return
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only back and menu are consumed; the menu key is swallowed with no action.
		boolean bResult = false;
		
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			bResult = true;
			break;
			
		case KeyEvent.KEYCODE_MENU:
			bResult = true;
			break;
		}
		
		return bResult;
	}
}
