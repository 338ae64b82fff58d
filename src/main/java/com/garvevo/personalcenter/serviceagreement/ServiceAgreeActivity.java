/*
 * Activity that shows the service agreement. onCreate sets the serviceagree layout first, then
 * builds InitActivity, which fills the text and wires the back button. It then builds
 * EventActivity and registers the page with ExitApplication. Every click and key press is passed
 * to EventActivity. There, the back view or the Back key finishes the page, and Menu is consumed
 * with no other effect. The lifecycle and go overrides only call the parent.
 */
package com.garvevo.personalcenter.serviceagreement;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

/**
 * 服务条款
 */

public class ServiceAgreeActivity extends FontBaseActivity implements View.OnClickListener
{
    public InitActivity m_initactivity = null; 
    public EventActivity m_eventactivity = null; 

    /**
     * 创建本界面的函数，先调用了父类的函数，然后初始化所有的控件对象和控件事件
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must run before InitActivity is built, since it finds views in this layout.
        setContentView(R.layout.serviceagree);
        m_initactivity = new InitActivity(this);
        m_eventactivity = new EventActivity(this);
        
        ExitApplication.getInstance().addActivity(this);
    }

    /**
     * 销毁本界面的函数，调用父类的函数
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * 停止该界面的函数，调用父类的函数
     */ 
    @Override
    protected void onStop()
    {
        super.onStop();
    }

    /**
     * 重新开始该界面的函数，调用父类的函数
     */
    @Override
    protected void onResume()
    {
        super.onResume(); 
        
    }

    /**
     * 跳转到目标Activity
     * @param destactivity 目标Activity
     */
    @Override
    protected void go(Class destactivity)
    {
        super.go(destactivity);
    }

    /**
     * 绑定页面事件
     * @param view
     */
    @Override
    public void onClick(View view)
    {
        // Only the serviceagree_back id is handled; clicks on other views do nothing.
        m_eventactivity.onClick(view);
    }

    /**
     * 按下物理键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // EventActivity returns true only for Back and Menu; other keys go on to the default
        // handling.
        return m_eventactivity.onKeyDown(keyCode, event);
    }
}
