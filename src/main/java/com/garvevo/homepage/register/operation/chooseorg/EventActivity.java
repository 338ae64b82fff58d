package com.garvevo.homepage.register.operation.chooseorg;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.myl.R;

public class EventActivity
{

	public ChooseOrgActivity m_context = null;

	public EventActivity(ChooseOrgActivity context)
	{
		m_context = context;
	}

	// OnClickListener的实现方法
	public void onClick(View v)
	{
		// 获取按钮、Layout的控件ID
		int nid = v.getId();

		switch (nid) {
		case R.id.chooseorg_back:
			m_context.finish();
			break;
		default:
			break;
		}
	}

	/** OnKeyDown事件的实现方法 */
	public boolean onKeyDown(int keyCoder, KeyEvent event)
	{
		// Only BACK and MENU return true, so only they are consumed here. BACK also closes the
		// page.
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
