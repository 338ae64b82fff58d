/*
 * Handles clicks and key presses forwarded by OperationActivity. The back button finishes the
 * page, and the search layout opens ChooseOrgActivity through the page's go method. Other view ids
 * are ignored.
 */
package com.garvevo.homepage.register.operation.main;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.homepage.register.operation.chooseorg.ChooseOrgActivity;
import com.garvevo.myl.R;

public class EventActivity
{

	/**
	 * Set once by the constructor; finish and go act on this page.
	 */
	public OperationActivity m_context = null;

	public EventActivity(OperationActivity context)
	{
		m_context = context;
	}

	// OnClickListener的实现方法
	public void onClick(View v)
	{
		// 获取按钮、Layout的控件ID
		int nid = v.getId();

		switch (nid) {
		case R.id.operation_back:
			m_context.finish();
			break;
		case R.id.operation_searchlayout:
			CommonMethod.SystemOutLog("-----------------搜索-----------------", null);
			m_context.go(ChooseOrgActivity.class);
			break;
		default:
			break;
		}
	}

	/** OnKeyDown事件的实现方法 */
	public boolean onKeyDown(int keyCoder, KeyEvent event)
	{
		// Only BACK and MENU return true, so only they are consumed. BACK closes the page.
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
