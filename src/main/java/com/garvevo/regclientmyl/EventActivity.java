/*
 * Handles key and click events for the MainActivity passed to the constructor. A back-key press
 * builds a confirmation dialog: its positive button, labelled 取消, only cancels the dialog, and its
 * negative button, labelled 确定, calls ExitApplication's exit. Menu and back return true; any other
 * key returns false.
 */
package com.garvevo.regclientmyl;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.common.function.ExitApplication;

public class EventActivity {
	public MainActivity m_context = null;
	public EventActivity(MainActivity context) {
		m_context = context;
	}

	public void onClick(View view) {
		view.getId();
	}

	/**
	 * The result is true when the key was consumed here, either by building the dialog or by
	 * ignoring the menu key.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean res = true;
		AlertDialog.Builder alert;
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			break;
		case KeyEvent.KEYCODE_BACK:
			alert = new AlertDialog.Builder(m_context);
			alert.setTitle("提示");
			alert.setMessage("确定要退出小马医疗吗？");
			alert.setPositiveButton("取消",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.cancel();
						}
					});
			alert.setNegativeButton("确定",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							ExitApplication.getInstance().exit();
						}
					});
			alert.show();
			break;
		default:
			// Any other key code reports that it was not handled.
			res = false;
			break;
		}
		return res;
	}
 
}
