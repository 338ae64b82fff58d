/*
 * Routes the clicks and key presses that RegisterActivity forwards to it. The back button finishes
 * the page. The two layout entries open the order page or the operation page through the page's go
 * method. BACK finishes the page, and BACK and MENU are both consumed; any other view id or key is
 * ignored.
 */
package com.garvevo.homepage.register.main;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.homepage.register.operation.main.OperationActivity;
import com.garvevo.homepage.register.registerinfo.order.OrderActivity;
import com.garvevo.myl.R;

/**
 * @ClassName: EventActivity
 * @Description:点击事件实现
 */

public class EventActivity {

	/**
	 * Set once by the constructor; finish and go in every handler below act on this page.
	 */
	public RegisterActivity m_context = null;

	public EventActivity(RegisterActivity context) {
		m_context = context;
	}

	// OnClickListener的实现方法
	public void onClick(View v) {
		// 获取按钮、Layout的控件ID
		int nid = v.getId();

		switch (nid) {
		case R.id.register_back:
			// 返回上一页
			m_context.finish();
			break;
		case R.id.register_registerinfolayout:
			// 处理预约挂号
			CommonMethod.SystemOutLog("-----------------预约挂号-----------------", null);
			m_context.go(OrderActivity.class);
			break;
		case R.id.register_operationlayout:
			// 处理预约手术
			CommonMethod.SystemOutLog("-----------------预约手术-----------------", null);
			m_context.go(OperationActivity.class);
			break;
		default:
			break;
		}
	}

	/** OnKeyDown事件的实现方法 */
	public boolean onKeyDown(int keyCoder, KeyEvent event) {
		// Only BACK and MENU return true; other key codes return false and reach the framework's
		// default handling.
		boolean flag = false;
		switch (keyCoder) {
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();// 结束当前页面
			flag = true;
			break;
		case KeyEvent.KEYCODE_MENU:
			flag = true;
			break;
		default:
			break;
		}
		return flag;
	}
}
