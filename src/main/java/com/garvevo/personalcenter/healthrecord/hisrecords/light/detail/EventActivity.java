/*
 * Handles the detail screen's clicks and keys, which the activity forwards here. The back button
 * and the Back key close the activity, and tapping the bottom bar toggles a comment popup that is
 * built fresh each time it opens. Sending a non-empty question builds a user sub-entry (type "1",
 * status "1") and posts it on a worker thread through the init object. It then messages 4018 to
 * the init object's handler, which on success sets the consultation status to 4, reloads the
 * entries and closes the popup.
 */
package com.garvevo.personalcenter.healthrecord.hisrecords.light.detail;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.garvevo.myl.R;
import com.garvevo.webservice.daomain.ConsultSub;

/**
* <p>图文咨询 -- 图文咨询详情 -- 事件类</p>
*/

public class EventActivity {
	
	public LightDetailActivity m_context = null;
	public PopupWindow popupwindowcomment;
	/**
	 * Text of the last question sent.
	 */
	public String consultconstr = null;
	
	public EventActivity (LightDetailActivity context)
	{
		this.m_context = context;
	}
	
	public void onClick(View v) {
		
		int id = v.getId();
		switch ( id )
		{
		case R.id.lightdetail_back:
			//退出
			m_context.finish();
			break;
			
		case R.id.lightdetail_bottomlayout:
			
			//评论框 显示或关闭
			if (popupwindowcomment != null
					&& popupwindowcomment.isShowing()) {
				
				popupwindowcomment.dismiss();
			} else {

				// A new popup replaces any earlier dismissed one, so an unsent draft is not kept
				// across openings.
				InitPopuWindowCommentView();
				int[] location = new int[2];
				v.getLocationOnScreen(location);
				// Focusable so the text field can take input; ADJUST_RESIZE lets the keyboard
				// shrink the window instead of covering the popup.
				popupwindowcomment.setFocusable(true);
				popupwindowcomment.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
				popupwindowcomment.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] + popupwindowcomment.getHeight());
			}
			break;
			
		default:
			break;
		}
	}
	
	/**
	 * Back and Menu are consumed. Only Back acts, by finishing the activity.
	 */
	public boolean onKeyDown(int key, KeyEvent keyEvent) {
		
		switch ( key )
		{
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			return true;
			
		case KeyEvent.KEYCODE_MENU:
			return true;
			
		default:
			return false;
		}
	}
	
	//点击底部布局后，弹出评论框PopupWindow
	public void InitPopuWindowCommentView() 
	{

		// 获取我们的popuwindowview
		View view = m_context.getLayoutInflater().inflate(R.layout.commentlayout, null, false);

		// 创建一个popuwindow对象
		popupwindowcomment = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// 制定动画
		popupwindowcomment.setAnimationStyle(R.style.AnimationFade);
		
		//评论输入内容
		final EditText content = (EditText) view.findViewById(R.id.comment_content);
		//取消按钮
		ImageView cancel = (ImageView) view.findViewById(R.id.comment_cancel);
		cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popupwindowcomment.dismiss();
				// Clearing the reference makes the next bar tap rebuild the popup.
				popupwindowcomment = null;
			}
		});
		
		//发送按钮
		ImageView send = (ImageView) view.findViewById(R.id.comment_send);
		send.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				String contentstr = content.getText().toString();
				// Empty input only shows a toast, and nothing is sent.
				if (contentstr == null || contentstr.length() < 1)
				{
					Toast.makeText(m_context, "请输入您的提问内容！！", Toast.LENGTH_SHORT).show();
					return;
				}
				
				final ConsultSub consultSub = new ConsultSub();
				consultSub.setConsultId(InitActivity.consult.getConsultId());
				consultSub.setConsultType("1");
				consultSub.setConsultContent(content.getText().toString());
				consultSub.setStatus("1");
				consultconstr = content.getText().toString();
				// The network call blocks, so it runs off the main thread. The handler message
				// brings control back to it, where case 4018 reads the result string the call
				// stored.
				new Thread() {
					public void run() {
						m_context.m_initactivity.UpdateConsultSub(consultSub);
						m_context.m_initactivity.handler.sendEmptyMessage(4018);
					}
				}.start();
			}
		});
	}
}
