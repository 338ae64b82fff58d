/*
 * Screen for adding a relative. onCreate sets the layout, then builds InitActivity, which looks up
 * views and binds their clicks to this activity, and EventActivity, and registers the screen with
 * ExitApplication. Clicks and key presses are all forwarded to EventActivity.
 */
package com.garvevo.personalcenter.usercenter.myfriends.add;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

public class AddFriendsActivity extends FontBaseActivity implements View.OnClickListener{
	
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addfriends);
        // The layout must be set before this, since InitActivity's constructor finds its views by
        // id at once.
        m_initactivity = new InitActivity(this);
        m_eventactivity = new EventActivity(this);
        ExitApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void onStop()
    {   
        super.onStop();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }   

    @Override
    protected void go(@SuppressWarnings("rawtypes") Class des){
        super.go(des);
    }

	@Override
	public void onClick(View view) {
		m_eventactivity.onClick(view);
	}

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		return m_eventactivity.onKeyDown(keyCode, event);
	}
	
}
