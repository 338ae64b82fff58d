/*
 * Routes clicks and key presses from HemafeciaTestSuccessActivity, which forwards its onClick and
 * onKeyDown here, and acts on that activity through m_context. The back button and the back key
 * close the screen. The two exam buttons open AnxietyTestActivity or DepressionTestActivity and
 * then close this screen, so going back from the new test does not land here again. The menu key
 * is swallowed with no action.
 */
package com.garvevo.homepage.healthtest.hemafeciatest.success;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.homepage.healthtest.anxiety.AnxietyTestActivity;
import com.garvevo.homepage.healthtest.depression.DepressionTestActivity;
import com.garvevo.myl.R;

//实现事件处理
public class EventActivity 
{
	
	/**
	 * Owning activity, set once in the constructor; every handler either finishes it or starts the
	 * next screen through it.
	 */
	public HemafeciaTestSuccessActivity m_context = null;
	
	public EventActivity(HemafeciaTestSuccessActivity context)
    {
    	this.m_context = context;
    }
	
	//----------------------------------------------------------------
	//onClick
	//设置按钮事件
	//输入: view返回当前事件，如果当前响应是按钮事件，那么返回的是按钮的view
	public void onClick(View v)
	{
		switch(v.getId())
		{
         
         case R.id.hemafeciatestsuccess_back:
        	 m_context.finish();
        	 break;
        	 
         case R.id.hemafeciatestsuccess_anxietyexam:
        	 
        	 CommonMethod.SystemOutLog("-------便秘焦虑自测--------", null);
        	 
        	 m_context.go(AnxietyTestActivity.class);
        	 m_context.finish();
        	 
        	 break;
        	 
         case R.id.hemafeciatestsuccess_depressionexam:
        	 
        	 CommonMethod.SystemOutLog("-------便秘抑郁自测自测--------", null);
        	 
        	 m_context.go(DepressionTestActivity.class);
        	 m_context.finish();
        	 
        	 break;
        	 
		}
	}
	
	//----------------------------------------------------------------
	//onKeyDown
	//按键监听
	//输入: keyCode 按键码
	//      event 事件对象
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		switch (keyCode) 
		{
		   case KeyEvent.KEYCODE_BACK:
		     m_context.finish();
		     return true;
		   case KeyEvent.KEYCODE_MENU:
		     return true;
		   default:
		     break;
		}
		 // Back and menu are consumed; back also closes the screen. Any other key is not consumed
		 // and is left to the system.
		 return false;
	}
	
}
