/*
 * Handles the topic screen's clicks and keys on behalf of TopicActivity, which forwards its
 * onClick and onKeyDown calls here. The back button closes the screen, and the bottom bar toggles
 * a comment popup that is rebuilt each time it opens. Sending from the popup runs
 * InitActivity.UpdateAddTopicsAnswer on a worker thread, then posts message 3029 to its handler,
 * which reports the outcome as a toast.
 */
package com.garvevo.search.patientgroup.topic;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.garvevo.myl.R;

/**
 * 事件类
 */
public class EventActivity
{
	public TopicActivity m_context = null;
	public PopupWindow popupwindowcomment;

	/**
	 * 构造函数，初始化TopicActivity
	 * @param context
	 */
	public EventActivity(TopicActivity context)
	{
		m_context = context;
	}

	/**
	 * 点击事件
	 * @param view
	 */
	public void onClick(View view)
	{
		int id = view.getId();
		switch (id)
		{
			case R.id.topic_back:
				m_context.finish();
				break;
			case R.id.topic_bottomlayout:
				// A new popup is built whenever none exists or the previous one is hidden, so the
				// text box starts empty each time; a tap while it is showing dismisses it instead.
				if (popupwindowcomment == null || !popupwindowcomment.isShowing())
				{
					InitPopuWindowCommentView();
					int[] location = new int[2];
					view.getLocationOnScreen(location);
					// Focus is set before showing so the EditText can take input and bring up the
					// keyboard, and ADJUST_RESIZE lets the popup resize instead of sitting under
					// the keyboard.
					popupwindowcomment.setFocusable(true);
		    		popupwindowcomment.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		    		popupwindowcomment.showAtLocation(view,0, location[0], location[1]+popupwindowcomment.getHeight());
				}
				else
				{
					popupwindowcomment.dismiss();
				}
				break;
		}
	}

	/**
	 * 按键点击事件
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only listed keys return true; keys not listed reach the default
		// handling. Back finishes the screen, and Menu is swallowed.
		boolean is = false;
		switch (keyCode)
		{
		// 点击返回键
			case KeyEvent.KEYCODE_BACK:
				m_context.finish();
				is = true;
				break;
		// 点击menu键
			case KeyEvent.KEYCODE_MENU:
				is = true;
				break;
		}
		return is;
	}
	
	/**
	 * 弹出评论窗口
	 */
	public void InitPopuWindowCommentView()
	{		
		View customView = m_context.getLayoutInflater().inflate(R.layout.topicanswerlayout, null, false);
		popupwindowcomment = new PopupWindow(customView, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		popupwindowcomment.setAnimationStyle(R.style.AnimationFade);
		final EditText content = (EditText) customView.findViewById(R.id.topicsanswer_content);
		ImageView cancel = (ImageView) customView.findViewById(R.id.topicsanswer_cancel);
		cancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// 取消
				popupwindowcomment.dismiss();
				// Clearing the field makes the next bottom-bar tap build a fresh popup.
				popupwindowcomment = null;
			}
		});
		ImageView send = (ImageView) customView.findViewById(R.id.topicsanswer_send);
		send.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				new Thread()
				{
					public void run()
					{
						// The network call runs off the UI thread; message 3029 then returns
						// control to the handler, which reads add_result and add_message.
						m_context.m_initactivity.UpdateAddTopicsAnswer(content.getText().toString());
						m_context.m_initactivity.handler.sendEmptyMessage(3029);
					}
				}.start();
			}
		});
	}
}
