/*
 * Handles events for the my-attention screen. The back view and the back key finish
 * MyAttentionActivity, and each of the three tab headers selects its tab by recoloring the labels
 * and underlines through SetTabChangeShow. MyAttentionActivity forwards its clicks and key presses
 * here.
 */
package com.garvevo.personalcenter.usercenter.myattention;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;

/**
 * 功能描述:事件层
 */
public class EventActivity
{
	public MyAttentionActivity m_context = null;
	
	public EventActivity(MyAttentionActivity context)
	{
		this.m_context = context;
	}
	
	public void onClick(View v)
	{
		int id = v.getId();
	
		// Each header layout id maps to its label's id, which SetTabChangeShow then marks as
		// selected.
		switch (id)
		{
			case R.id.myattention_back:
				m_context.finish();
				break;
			case R.id.myattention_doctitlelayout:
				CommonMethod.SystemOutLog("-----------------关注的医生-----------------", null);
				SetTabChangeShow(R.id.myattention_doc);
				break;
			case R.id.myattention_communitytitlelayout:
				CommonMethod.SystemOutLog("-----------------关注的圈子-----------------", null);
				SetTabChangeShow(R.id.myattention_community);
				break;
			case R.id.myattention_themetitlelayout:
				CommonMethod.SystemOutLog("-----------------关注的话题-----------------", null);
				SetTabChangeShow(R.id.myattention_theme);
				break;
		}
	}
	
	/**
	 * onKeyDown:(重写Activity键盘事件)
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		boolean ret = true;
		switch (keyCode) 
		{
			// Menu is consumed without acting; keys other than menu and back return false.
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
	 * arrayid and arrayline are parallel, so index i pairs a tab label with its underline. For
	 * checkid = R.id.myattention_community, i = 1 gets the highlight color while i = 0 and 2 get
	 * the idle colors; a checkid matching none leaves all three idle. All six views must exist in
	 * the layout, and the label ids must be TextViews for the cast.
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
