package com.garvevo.personalcenter.serviceagreement;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.myl.R;

/**
 * 服务条款
 * 
 */
public class EventActivity
{
    public ServiceAgreeActivity m_context = null;


    public EventActivity(ServiceAgreeActivity context)
    {
        this.m_context = context;
    }
    

    /**
     * 点击事件
     * @param view - A view have been clicked
     */
    public void onClick(View view)
    {
        int id = view.getId();
        switch (id)
        { 
            case R.id.serviceagree_back:// 返回
            	m_context.finish();
                break;
        }
    }

    /**
     * 按键事件
     * @param keyCode
     * @param event
     * @return
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Starts as false, so only the keys handled here are reported as consumed.
        boolean result = false;
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_BACK:// Back
            	m_context.finish();
                result = true;
                break; 
                
            // Menu is swallowed without any action.
            case KeyEvent.KEYCODE_MENU:// Menu
                result = true;
                break;

        }
        return result;
    }

}
