package com.garvevo.healthy.customized.payinfo;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import billing.BillingStandIn;

import com.garvevo.healthy.customized.success.CustomizedSuccessActivity;
import com.garvevo.myl.R;

public class EventActivity {

	public CustomizedPayInfoActivity m_context = null;

	public EventActivity(CustomizedPayInfoActivity context) {
		this.m_context = context;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.customizedpayinfo_back:
			m_context.finish();
			break;
		case R.id.customizedpayinfo_paylayout://支付
			// Only a paid answer opens the success page; otherwise the page stays.
			if (BillingStandIn.pay(InitActivity.payurl)) {
				m_context.go(CustomizedSuccessActivity.class);
			} else {
				Toast.makeText(m_context, "支付未完成", Toast.LENGTH_SHORT).show();
			}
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
