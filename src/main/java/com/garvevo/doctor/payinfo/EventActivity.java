package com.garvevo.doctor.payinfo;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import billing.BillingStandIn;

import com.garvevo.doctor.success.PDProductPaySuccessActivity;
import com.garvevo.myl.R;

/**
 * 描述:  监听
 */
public class EventActivity {
    //上下文变量
    public PDProductPayActivity m_context = null;

    public EventActivity(PDProductPayActivity context) {
        this.m_context = context;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pdproductpay_back:
                m_context.finish();
                break;
            case R.id.pdproductpay_paylayout://支付
                // Only a paid answer opens the success page; otherwise the page stays.
                if (BillingStandIn.pay(InitActivity.totalprice)) {
                    m_context.go(PDProductPaySuccessActivity.class);
                } else {
                    Toast.makeText(m_context, "支付未完成", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes this screen; Back and Menu count as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            m_context.finish();
        }
        return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU;
    }
}
