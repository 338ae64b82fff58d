package com.garvevo.personalcenter.usercenter.myorder.detail;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.myl.R;

public class EventActivity {
	public MyOrderDetailActivity m_context = null;
	
	public EventActivity(MyOrderDetailActivity context) {
		m_context = context;
	}
	
	//点击事件
	public void onClick(View v) {
		// Only the back button id is handled; other ids are ignored.
		switch (v.getId()) {
			case R.id.myorderdetail_back:
				m_context.finish();
				break;
		}
	}
	
	//按键事件
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only back and menu are consumed; other keys are left to the system. Only back finishes the page.
		boolean bReturn = false;
        switch (keyCode) {
	        case KeyEvent.KEYCODE_BACK:
	        	bReturn = true;
	        	m_context.finish();
	        	break;	//返回键
	        case KeyEvent.KEYCODE_MENU:
	        	bReturn = true;
	        	break;	//功能键
        }
        return bReturn;
	}

}
