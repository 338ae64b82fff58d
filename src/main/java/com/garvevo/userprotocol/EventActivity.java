package com.garvevo.userprotocol;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.myl.R;

/**
 * Closes the protocol page when its back button is tapped.
 */
public class EventActivity
{
	public UserProtocolActivity m_context = null;
	
	//构造函数
	public EventActivity(UserProtocolActivity context)
	{
		m_context = context;
	}
	
	//点击事件
	public void onClick(View view)
	{
		int id = view.getId();
		switch(id)
		{
		case R.id.userprotocol_back://返回
		{
			m_context.finish();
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
		// Only the listed keys return true, so only they are reported as handled.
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
}
