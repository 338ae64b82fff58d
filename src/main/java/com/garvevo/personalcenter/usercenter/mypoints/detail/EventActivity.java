package com.garvevo.personalcenter.usercenter.mypoints.detail;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.myl.R;

/**
 * 点击事件处理类
 * 
 *
 */
public class EventActivity
{
	//上下文参数
	public MyPointsDetailActivity m_context = null;
	
	/**
	 * 创建事件处理类对象
	 * 
	 * @param cont
	 */
	public EventActivity(MyPointsDetailActivity cont)
	{
		// Keeps the screen this handler acts on; finish() is called on it for both the back button
		// and the back key.
		this.m_context = cont;
	}
	
	/**
	 * 屏幕点击事件处理
	 * 
	 * @param view
	 */
	public void onClick(View view)
	{
		// Only the back button has a case; any other view id does nothing.
		int viewId = view.getId();
		
		switch(viewId)
		{
			case R.id.mypointsdetail_back:
				m_context.finish();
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
		// Starts false, so only back and menu are reported as consumed.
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
