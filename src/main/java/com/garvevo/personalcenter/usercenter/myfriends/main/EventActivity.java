/*
 * Click and key handling for the relatives list. Back finishes the screen, and the add button
 * opens AddFriendsActivity through the activity's go.
 */
package com.garvevo.personalcenter.usercenter.myfriends.main;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.personalcenter.usercenter.myfriends.add.AddFriendsActivity;

public class EventActivity {

	public MyFriendsActivity m_context = null;
	
	public EventActivity(MyFriendsActivity context){
		m_context = context;
	}
	
	public void onClick(View view){
		int id = view.getId();
		switch(id){
			case R.id.myfriends_back:
				m_context.finish();
			break;
			case R.id.myfriends_addfriend:
				CommonMethod.SystemOutLog("-----------------新增亲友-----------------", null);
				m_context.go(AddFriendsActivity.class);
			break;
		}		
	}
	
	/**
	 * Back and menu are consumed. Back finishes the screen and menu is ignored.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event){
        switch(keyCode){
        case KeyEvent.KEYCODE_MENU:

            return true;
        case KeyEvent.KEYCODE_BACK:
        	m_context.finish();
            return true;
        }
		return false;
	}
	
}
