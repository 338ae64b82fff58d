/*
 * Handles the confirm button on the payment-success screen and its key presses. Confirming
 * finishes the doctor, payment-info and payment-method screens through their static instance
 * fields, then opens RegClientMain and finishes this screen. Back and menu are reported as handled
 * with no action.
 */
package com.garvevo.doctor.success;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.doctor.DoctorActivity;
import com.garvevo.doctor.payinfo.PDProductPayActivity;
import com.garvevo.doctor.payway.PDProductPayWayActivity;
import com.garvevo.homepage.main.RegClientMain;
import com.garvevo.myl.R;

/**
 * 描述:  监听
 */
public class EventActivity {
    //上下文变量
    public PDProductPaySuccessActivity m_context = null;

    /**
     * 函数注释：初始化变量
     *
     * @param context
     */
    public EventActivity(PDProductPaySuccessActivity context) {
        this.m_context = context;
    }

    /**
     *  函数注释： 点击事件
     * @param v
     */
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.pdproductpaysucess_submitlayout:
                // Each instance is checked for null, so a screen that is not currently held is
                // skipped.
                if(DoctorActivity.instance!= null) DoctorActivity.instance.finish();
                if(PDProductPayActivity.instance!= null) PDProductPayActivity.instance.finish();
                if(PDProductPayWayActivity.instance!= null) PDProductPayWayActivity.instance.finish();
                // go() runs before finish() so the next screen is launched while this activity is
                // still alive.
                m_context.go(RegClientMain.class);
                m_context.finish();
                break;
            default:

                break;
        }
    }

    /**
     * 模拟键盘事件监听器
     *
     * @param keyCode
     * @param event
     * @return
     */
    public boolean onKeyDown(int keyCode,
                             KeyEvent event) {
        boolean ret = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                break;
            case KeyEvent.KEYCODE_BACK:
                // Back returns true without finishing, so it does not close this screen when key
                // events are routed here.
                break;
            default:
                ret = false;
                break;
        }
        return ret;
    }
}
