/*
 * Success screen of a self-test: onCreate sets the layout, then builds InitActivity, which fills
 * the result text and makes this activity the listener of the buttons, and EventActivity, to which
 * every click and key press is forwarded.
 */
package com.garvevo.homepage.healthtest.hemafeciatest.success;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

//便秘自测成功界面
public class HemafeciaTestSuccessActivity extends FontBaseActivity implements View.OnClickListener
{
    
    public InitActivity m_initactivity = null;
    public EventActivity m_eventactivity = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
    	
    	// The layout must be set before InitActivity is built, because its constructor looks up
    	// views by id in it.
    	this.setContentView(R.layout.hemafeciatestsuccess);
    	
    	m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		
		ExitApplication.getInstance().addActivity(this);
    	
    }
    
    protected void onDestroy()
    {
       super.onDestroy();
    }
    
    protected void onStop()
    {
      super.onStop();
      
    }

    protected void onResume()
    {
    	super.onResume();
    	
    }
    
    /**
     * Declared here so that EventActivity, in the same package, can call it; it only passes
     * through to FontBaseActivity.go.
     */
    protected void go(Class des)
    {
    	super.go(des);
    }

	public void onClick(View v) 
	{
		m_eventactivity.onClick(v);
	}
	
	/**
	 * All key events go to EventActivity, which consumes back and menu.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		return m_eventactivity.onKeyDown(keyCode, event);
	}
	
}
