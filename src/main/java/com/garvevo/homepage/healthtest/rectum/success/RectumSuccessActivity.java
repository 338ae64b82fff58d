/*
 * Activity for the rectum self-test result. onCreate sets the layout, then InitActivity fills it
 * and wires the buttons to this activity. EventActivity then receives every click and key press
 * forwarded here. The activity also registers itself with ExitApplication.
 */
package com.garvevo.homepage.healthtest.rectum.success;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

/**
 * 直肠自测结果界面类
 * 
 */
public class RectumSuccessActivity extends FontBaseActivity implements View.OnClickListener{

	/**
	 * Built in onCreate right after setContentView, because InitActivity looks up views in this
	 * layout.
	 */
	public InitActivity m_initactivity = null;//初始化处理
	/**
	 * Set just after InitActivity has made this activity the buttons' click listener; onClick and
	 * onKeyDown depend on it being non-null.
	 */
	public EventActivity m_eventactivity = null;//事件处理
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        //设置Content
        
        setContentView(R.layout.rectumtestsuccess);
        
        //初始化界面
        m_initactivity = new InitActivity(this);
        //初始化事件处理
        m_eventactivity = new EventActivity(this);
        
        //把当前Activity添加到ExitApplication中
		ExitApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    
    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    
    //界面跳转
	@Override
	protected void go(Class des) {
		// The override only delegates. It lets EventActivity, which sits in this package but is
		// not a subclass, call the protected go inherited from FontBaseActivity.
		super.go(des);
	}

	
	/**
	 * 事件处理方法：
	 * 控件点击事件交给EventActivity处理
	 */
	@Override
	public void onClick(View view) {
		m_eventactivity.onClick(view);
	}
	
	//手机键盘控制系统
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// EventActivity consumes back and menu.
		return m_eventactivity.onKeyDown(keyCode, event);
	}
    
}
