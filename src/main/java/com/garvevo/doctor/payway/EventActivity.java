/*
 * Handles input for the payment-method screen: the activity forwards button clicks, list-row taps
 * and key presses here, and each acts on the activity held in m_context. Choosing the first row
 * copies the order total, relation id and doctor from the static fields of this package's
 * InitActivity into the same-named static fields of the payinfo InitActivity, then opens
 * PDProductPayActivity.
 */
package com.garvevo.doctor.payway;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.doctor.payinfo.PDProductPayActivity;
import com.garvevo.myl.R;

public class EventActivity {
    //上下文变量
    public PDProductPayWayActivity m_context = null;

    /**
     * 函数注释：初始化变量
     *
     * @param context
     */
    public EventActivity(PDProductPayWayActivity context) {
        this.m_context = context;
    }

    /**
     *  函数注释：按钮点击事件监听器
     * @param v
     */
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.pdproductpayway_back:
                m_context.finish();
                break;
            default:
                break;
        }
    }

    /**
     * 函数注释:ListView点击监听器
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    public void onItemClick(AdapterView<?> parent,
                            View view,
                            int position,
                            long id) {
        // Only position 0 is acted on because the adapter built in InitActivity holds a single
        // row; any other position does nothing.
        switch (position) {
            case 0:
                // Copied before go() so the static fields already hold this order's values when
                // the next screen is launched.
                com.garvevo.doctor.payinfo.InitActivity.totalprice = m_context.m_initactivity.totalprice;
                com.garvevo.doctor.payinfo.InitActivity.eurelid = m_context.m_initactivity.eurelid;
                com.garvevo.doctor.payinfo.InitActivity.m_staff = m_context.m_initactivity.m_staff;
                m_context.go(PDProductPayActivity.class);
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
        // Back and menu count as handled; menu does nothing. Back closes this
        // screen.
        boolean ret = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                break;
            case KeyEvent.KEYCODE_BACK:
                m_context.finish();
                break;
            default:
                // Any other key returns false, leaving it unhandled here.
                ret = false;
                break;
        }
        return ret;
    }
}
