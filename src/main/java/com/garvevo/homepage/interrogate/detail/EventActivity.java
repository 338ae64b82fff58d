/*
 * Handles events for the interrogate detail screen. The back button and the back key both finish
 * the screen, and the menu key is consumed. SetTabChangeShow recolours five tab labels and their
 * underlines so that one tab shows as selected.
 */
package com.garvevo.homepage.interrogate.detail;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.garvevo.myl.R;

public class EventActivity {
	
	/**
	 * Owning activity, set once by the constructor and used for finish and view lookups.
	 */
	public InterrogateDetailActivity m_context = null;
	
	public EventActivity(InterrogateDetailActivity context)
	{
		m_context = context;
	}
	
	public void onClick(View view)
	{
		switch(view.getId())
		{
		case R.id.interrogatedetail_back:
			m_context.finish();
			break;
		
		}
	}
	
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isFinish = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back finishes the screen here. Other key codes return false, so the default
			// handling runs for them.
			m_context.finish();
			isFinish = true;
			break;
		case KeyEvent.KEYCODE_MENU:
			isFinish = true;
			break;
		}
		return isFinish;
	}

	/**
	 * 改变tab显示
	 * */
	public void SetTabChangeShow(int checkid){
		// The two arrays pair by index: arrayline[i] is the underline of arrayid[i], so both must
		// keep the same length and order.
		int[] arrayid={R.id.interrogate_astriction,R.id.interrogate_piles,R.id.interrogate_archosyrinx,R.id.interrogate_internalpile,R.id.interrogate_analfissure};
		int[] arrayline={R.id.interrogate_astrictionline,R.id.interrogate_pilesline,R.id.interrogate_archosyrinxline,R.id.interrogate_internalpileline,R.id.interrogate_analfissureline};
		for(int i=0;i<arrayid.length;i++){
			// Example: with checkid R.id.interrogate_piles, index 1 gets the selected text and
			// line colour, and the other four get grey text and a light line. A checkid that
			// matches none leaves all five unselected. Every id must be present in the current
			// layout, since the lookups are used without a null check.
			if(arrayid[i]==checkid){
				TextView checktext=(TextView) m_context.findViewById(arrayid[i]);
				checktext.setTextColor(Color.rgb(50, 175, 117));
				View checkline=m_context.findViewById(arrayline[i]);
				checkline.setBackgroundColor(Color.rgb(50, 175, 117));
			}
			else{
				TextView othertext=(TextView) m_context.findViewById(arrayid[i]);
				othertext.setTextColor(Color.rgb(102, 102, 102));
				View otherline=m_context.findViewById(arrayline[i]);
				otherline.setBackgroundColor(Color.rgb(227, 227, 227));
			}
		}
	}
	

}
