/*
 * Handles input on the my-praise screen for MyPraiseActivity. The back key or back button finishes
 * the activity. Tapping the article or answer title row logs the choice and recolours the two tabs
 * through SetTabChangeShow, so only the tapped tab looks selected. The menu key is consumed and
 * does nothing.
 */
package com.garvevo.personalcenter.usercenter.mypraise;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;

/**
 * 点击事件处理类
 * 
 *
 */
public class EventActivity
{
	//上下文参数
	public MyPraiseActivity m_context = null;
	
	/**
	 * 创建事件处理类对象
	 * 
	 * @param cont
	 */
	public EventActivity(MyPraiseActivity cont)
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
			case R.id.mypraise_back:
				m_context.finish();
				break;
			case R.id.mypraise_articletitlelayout:
				CommonMethod.SystemOutLog("-----------------赞过的文章-----------------", null);
				// This passes the tab's text view id, not the tapped layout id, because
				// SetTabChangeShow compares against the text ids.
				SetTabChangeShow(R.id.mypraise_article);
				break;
			case R.id.mypraise_answertitlelayout:
				CommonMethod.SystemOutLog("-----------------赞过的回答-----------------", null);
				SetTabChangeShow(R.id.mypraise_answer);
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
		// Only the keys handled below are consumed; others pass to the system.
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
	
	/**
	 * 动态更改界面数据显示
	 * 
	 * @param checkid
	 */
	public void SetTabChangeShow(int checkid)
	{
		// The two arrays run in parallel: arrayline[i] is the underline of tab arrayid[i], so both
		// arrays must keep the same order and length.
		int[] arrayid = new int[]{
				R.id.mypraise_article,
				R.id.mypraise_answer
				};
		
		int[] arrayline = new int[]{
				R.id.mypraise_articleline,
				R.id.mypraise_answerline
				};
		
		for(int i = 0; i < arrayid.length; i++)
		{
			// Example: with checkid = mypraise_answer, index 1 gets the selected colour on its
			// text and line and index 0 is reset; an id found in neither array resets both tabs.
			if(arrayid[i] == checkid)
			{
				//设置选中布局的颜色
				TextView checktext = (TextView)m_context.findViewById(arrayid[i]);
				checktext.setTextColor(Color.rgb(50, 175, 117));
				View checkline = m_context.findViewById(arrayline[i]);
				checkline.setBackgroundColor(Color.rgb(50, 175, 117));
			}
			else
			{
				//恢复未选中布局的颜色
				TextView othertext = (TextView)m_context.findViewById(arrayid[i]);
				othertext.setTextColor(Color.rgb(102, 102, 102));
				View checkline = m_context.findViewById(arrayline[i]);
				checkline.setBackgroundColor(Color.rgb(227, 227, 227));
			}
		}
	}
}
