/*
 * Handles clicks and key presses for the consultation home screen on behalf of
 * InterrogateActivity, which forwards both to this object. A click closes the screen, opens the
 * question-asking or issue screen through the activity's go method, or switches among five topic
 * tabs. Switching tabs recolours every tab label and underline so that one looks selected. Views
 * are looked up on each call through the shared activity reference, so the activity's layout must
 * already be set.
 */
package com.garvevo.homepage.interrogate.main;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.homepage.interrogate.issue.IssueActivity;
import com.garvevo.homepage.interrogate.myask.MyAskActivity;
import com.garvevo.myl.R;

public class EventActivity {

	/**
	 * Owning activity, used to finish the screen, navigate and look up views.
	 */
	public InterrogateActivity m_context = null;

	public EventActivity(InterrogateActivity context) {
		m_context = context;
	}

	/**
	 * Dispatches on the clicked view's id, and ids not listed have no effect. For each topic tab
	 * the title layout receives the click, while the highlight is applied to the label id passed
	 * to SetTabChangeShow.
	 */
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		//返回
		case R.id.interrogate_back:
			m_context.finish();
			break;
		//我要提问
		case R.id.interrogate_myask:
			CommonMethod.SystemOutLog("-----------------我要提问-----------------",null);
			m_context.go(MyAskActivity.class);
			break;
		//我要提问
		case R.id.interrogate_bottomlayout:
			m_context.go(IssueActivity.class);
			break;
		//便秘
		case R.id.interrogate_astrictiontitlelayout:
			CommonMethod.SystemOutLog("-----------------便秘-----------------",null);
			SetTabChangeShow(R.id.interrogate_astriction);
			break;
		//痔疮
		case R.id.interrogate_pilestitlelayout:
			CommonMethod.SystemOutLog("-----------------痔疮-----------------",null);
			SetTabChangeShow(R.id.interrogate_piles);
			break;
		//肛瘘
		case R.id.interrogate_archosyrinxtitlelayout:
			CommonMethod.SystemOutLog("-----------------肛瘘-----------------",null);
			SetTabChangeShow(R.id.interrogate_archosyrinx);
			break;
		//内痔
		case R.id.interrogate_internalpiletitlelayout:
			CommonMethod.SystemOutLog("-----------------内痔-----------------",null);
			SetTabChangeShow(R.id.interrogate_internalpile);
			break;
		//肛裂
		case R.id.interrogate_analfissuretitlelayout:
			CommonMethod.SystemOutLog("-----------------肛裂-----------------",null);
			SetTabChangeShow(R.id.interrogate_analfissure);
			break;
		}
	}

	/**
	 * Back finishes the activity and menu is swallowed, and both return true to mark the key
	 * consumed. Any other key returns false without calling the superclass handler.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean mark = false;
		switch (keyCode) {
		// 返回
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			mark = true;
			break;
		// 菜單
		case KeyEvent.KEYCODE_MENU:
			mark = true;
			break;
		default:
			break;
		}
		return mark;
	}
	
	/**
	 * Recolours the five tab labels and their underlines, which are paired by position in two
	 * parallel arrays, so the arrays must keep the same length and order. The label whose id
	 * equals checkid gets green text and a green line, and every other label gets grey text and a
	 * light grey line. For example, passing R.id.interrogate_piles highlights index 1 and greys
	 * indices 0, 2, 3 and 4, while an id not in the array leaves every tab grey.
	 */
	public void SetTabChangeShow(int checkid){
		int[] arrayid = new int[] {
				R.id.interrogate_astriction,R.id.interrogate_piles,R.id.interrogate_archosyrinx,R.id.interrogate_internalpile,R.id.interrogate_analfissure
		};
		int[] arrayline = new int[] {
				R.id.interrogate_astrictionline,R.id.interrogate_pilesline,R.id.interrogate_archosyrinxline,R.id.interrogate_internalpileline,R.id.interrogate_analfissureline
		};
		for (int i = 0; i < arrayid.length; i++) {
			if(arrayid[i] == checkid){
				TextView checktext = (TextView) m_context.findViewById(arrayid[i]);
				checktext.setTextColor(Color.rgb(50, 175, 117));
				View checkline = m_context.findViewById(arrayline[i]);
				checkline.setBackgroundColor(Color.rgb(50, 175, 117));
			}else{
				TextView othertext = (TextView) m_context.findViewById(arrayid[i]);
				othertext.setTextColor(Color.rgb(102, 102, 102));
				View otherline = m_context.findViewById(arrayline[i]);
				otherline.setBackgroundColor(Color.rgb(227, 227, 227));
			}
		}
	}
}
