/*
 * Handles events for the topic screen. The topic back view and the back key finish TopicActivity,
 * which forwards its clicks and key presses here. It also has a tab recoloring method keyed to the
 * my-attention tab ids.
 */
package com.garvevo.personalcenter.usercenter.myattention.topic;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.garvevo.myl.R;

/**
 * 功能描述:事件层
 */
public class EventActivity
{
	public TopicActivity m_context = null;
	
	public EventActivity(TopicActivity context)
	{
		this.m_context = context;
	}
	
	public void onClick(View v)
	{
		int id = v.getId();
	
		// Only the back view is matched; any other id does nothing.
		switch (id)
		{
			case R.id.topic_back:
				m_context.finish();
				break;

		}
	}
	
	/**
	 * onKeyDown:(重写Activity键盘事件)
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Returns true only for back and menu, so only they are consumed. Back finishes the screen and
		// menu does nothing.
		boolean ret = true;
		switch (keyCode) 
		{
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
	
	/**
	 * Walks the parallel arrays of the three my-attention labels and underlines. The label equal
	 * to checkid and its underline get the highlight color, and the other two get the idle colors.
	 * The six views must be found in TopicActivity's content view, and the labels must be
	 * TextViews.
	 */
	public void SetTabChangeShow(int checkid)
	{
		int [] arrayid = {
				R.id.myattention_doc,
				R.id.myattention_community,
				R.id.myattention_theme
				};
		
		int [] arrayline = {
				R.id.myattention_docline,
				R.id.myattention_communityline,
				R.id.myattention_themeline
				};
		
		for(int i=0;i<arrayid.length;i++)
        {
			if(arrayid[i]==checkid)
			{
				TextView checktext = (TextView) m_context.findViewById(arrayid[i]);
                checktext.setTextColor(Color.rgb(50, 175, 117));
                
                View checkline = m_context.findViewById(arrayline[i]);
                checkline.setBackgroundColor(Color.rgb(50, 175, 117));
			}
			else
			{
				TextView othertext = (TextView) m_context.findViewById(arrayid[i]);
                othertext.setTextColor(Color.rgb(102, 102, 102));
                
                View checkline =  m_context.findViewById(arrayline[i]);
                checkline.setBackgroundColor(Color.rgb(227, 227, 227));
			}
        }
	}
}
