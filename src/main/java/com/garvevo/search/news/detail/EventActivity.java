/*
 * Handles clicks and key presses for the news detail screen, called from NewsDetailActivity, which
 * forwards its own onClick and onKeyDown here. The back control and the Back key close the
 * activity. A tap on the bottom layout toggles a comment popup: the popup is rebuilt on every
 * opening and kept in popupwindowcomment until it is dismissed. The popup's cancel button
 * dismisses it and clears the field, so the next tap on the bottom layout builds a new one.
 */
package com.garvevo.search.news.detail;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.garvevo.myl.R;

public class EventActivity {
	public NewsDetailActivity m_context = null;
	private PopupWindow popupwindowcomment;

	public EventActivity(NewsDetailActivity context) {
		m_context = context;
	}

	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.newsdetail_back:
			m_context.finish();
			break;
		case R.id.newsdetail_bottomlayout:
			// The null check matters because the cancel button sets the field to null. A second
			// tap while the popup is open only closes it.
			if (popupwindowcomment != null && popupwindowcomment.isShowing()) {
				popupwindowcomment.dismiss();
			} else {
				// A new PopupWindow and a freshly inflated layout replace the previous instance
				// each time the popup opens.
				InitPopuWindowCommentView();
				int[] loc = new int[2];
				view.getLocationOnScreen(loc);
				// Making the popup focusable lets its input fields take the soft keyboard. With
				// ADJUST_RESIZE, the window resizes around the keyboard instead of being covered
				// by it.
				popupwindowcomment.setFocusable(true);
				popupwindowcomment.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
				// getHeight returns the height given to the constructor, which is WRAP_CONTENT
				// (-2). If the view's top is at screen y 1700, the popup is placed at y 1698,
				// almost at the view's top edge.
				popupwindowcomment.showAtLocation(view, Gravity.NO_GRAVITY, loc[0], loc[1] + popupwindowcomment.getHeight());
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Back finishes the activity. Only Back and Menu are consumed here; other keys are left to
	 * the system.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returncode = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			returncode = true;
			break;

		case KeyEvent.KEYCODE_MENU:
			returncode = true;
			break;
		}
		return returncode;
	}

	/**
	 * 初始化comment layout 数据及监听
	 */
	public void InitPopuWindowCommentView() {
		// The layout is inflated with a null root, so its root layout params are not used. The
		// size comes only from the PopupWindow constructor: full width and wrapped height.
		View view = m_context.getLayoutInflater().inflate(R.layout.commentlayout, null, false);
		popupwindowcomment = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		popupwindowcomment.setAnimationStyle(R.style.AnimationFade);
		// 取消按钮
		ImageView comment_cancel = (ImageView) view.findViewById(R.id.comment_cancel);
		comment_cancel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) { // 隐藏弹出窗口
				popupwindowcomment.dismiss();
				// Clearing the field makes the next bottom-layout tap take the rebuild branch.
				popupwindowcomment = null;
			}
		});

		// 发送按钮
		ImageView comment_send = (ImageView) view.findViewById(R.id.comment_send);
		comment_send.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

			}
		});

	}
}
