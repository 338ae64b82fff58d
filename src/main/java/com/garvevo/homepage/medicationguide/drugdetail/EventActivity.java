/*
 * Handles input on the drug detail screen: the back button, the buy button, switching between the
 * introduction and feedback tabs, and a popup where a logged-in user writes feedback on the drug.
 * Sending feedback fills the shared McFb, shows the activity's loading dialog and runs the insert
 * on a worker thread. InitActivity's handler then receives message 1081 and decides what happens
 * next.
 */
package com.garvevo.homepage.medicationguide.drugdetail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.advert.AdvertActivity;
import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.myl.R;
import com.garvevo.webservice.daomain.McFb;

public class EventActivity {
	
	public DrugDetailActivity m_context = null;
	public PopupWindow popupwindowcomment;
	public McFb m_fb = null;
	public String fbresult = null;
	
	public EventActivity(DrugDetailActivity context){
		this.m_context = context;
		this.m_fb = new McFb();
	}
	
	public void onClick(View rowview) {
		int viewid = rowview.getId();
		switch (viewid) {
		// 返回上一个界面
		case R.id.drugdetail_back:
			this.m_context.finish();
			break;
		// 跳转购买页面
		case R.id.drugdetail_buy:
			// The static inway field on the advert screen's InitActivity is set to 0 before that
			// screen is launched, and the current drug's shop link is passed under the key
			// AdvertUri.
			com.garvevo.advert.InitActivity.inway = 0;
			Bundle b = new Bundle();
			b.putString("AdvertUri", this.m_context.m_initactivity.m_drug.getToShop());
			Intent advertintent = new Intent(this.m_context,
					AdvertActivity.class);
			advertintent.putExtras(b);
			this.m_context.startActivity(advertintent);
			break;    
		// Each tab header shows its own panel, hides the other one, and restyles the headers so
		// only the chosen one is highlighted.
		case R.id.drugdetail_remarktitlelayout:
			SetTabChangeShow(R.id.drugdetail_remark);
			this.m_context.LayoutShowOrHide(R.id.drugdetail_drugintroductionlayout, true);
			this.m_context.LayoutShowOrHide(R.id.drugdetail_feedbacklayout, false);
			break;
		case R.id.drugdetail_evaluatetitlelayout:
			SetTabChangeShow(R.id.drugdetail_evaluate);
			this.m_context.LayoutShowOrHide(R.id.drugdetail_drugintroductionlayout, false);
			this.m_context.LayoutShowOrHide(R.id.drugdetail_feedbacklayout, true);
			break;
		case R.id.drugdetail_feedbackbuttonlayout:
			if(ApplicationConfig.loginUser != null){
				// A second tap while the popup is open closes it. Otherwise a new popup is built
				// on every open.
				if(popupwindowcomment != null && popupwindowcomment.isShowing()){  
					popupwindowcomment.dismiss();  
				}else{
					InitPopuWindowCommentView();
					int [] location = new int[2];
					rowview.getLocationOnScreen(location);
					popupwindowcomment.setFocusable(true);
					popupwindowcomment.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
					// The popup is focusable and resizes for the soft keyboard so its text field
					// can take input. It is placed at the button's screen x, and at the button's
					// screen y plus the value getHeight returns.
					popupwindowcomment.showAtLocation(rowview, Gravity.NO_GRAVITY, 
							location[0], location[1]+popupwindowcomment.getHeight());
				}				
			}else{
				Toast.makeText(this.m_context, "请登录后再评价！", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
	
	/**
	 * Returns true for Back and Menu. Back closes the screen, Menu is swallowed, and every other
	 * key returns false so the system can handle it.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event){ 
		boolean handled = false; 
		switch(keyCode){
		case KeyEvent.KEYCODE_BACK:
			this.m_context.finish();
			handled = true;
			break;
		case KeyEvent.KEYCODE_MENU:
			handled = true;
			break;
		}
		return handled;
	}
	
	/*设置Tab栏显示样式*/
	public void SetTabChangeShow(int checkid){
		
		// The two arrays are parallel: index i pairs a tab label with its underline, so both must
		// keep the same order and length. A checkid that matches neither entry leaves both tabs in
		// the unselected style.
		int[] arrayid = { R.id.drugdetail_remark, R.id.drugdetail_evaluate };
		int[] arrayline = { R.id.drugdetail_remarkline, R.id.drugdetail_evaluateline };
		for (int i = 0; i < arrayid.length; i++) {
			if (arrayid[i] == checkid) {
				TextView checktext = (TextView) this.m_context.findViewById(arrayid[i]);
				checktext.setTextColor(Color.rgb(50, 175, 117));
				View checkline = this.m_context.findViewById(arrayline[i]);
				checkline.setBackgroundColor(Color.rgb(50, 175, 117));
			} else {
				TextView othertext = (TextView) this.m_context.findViewById(arrayid[i]);
				othertext.setTextColor(Color.rgb(102, 102, 102));
				View checkline = this.m_context.findViewById(arrayline[i]);
				checkline.setBackgroundColor(Color.rgb(227, 227, 227));
			}
		}
	}
	
	public void InitPopuWindowCommentView() {
		// 根据xml文件定义PopupWindow的View  
		View view = this.m_context.getLayoutInflater().inflate(R.layout.fbpoplayout, null, false);  
		popupwindowcomment = new PopupWindow(view, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);  
		popupwindowcomment.setAnimationStyle(R.style.AnimationFade);
		final EditText content = (EditText) view.findViewById(R.id.fbpop_content);
		ImageView cancel = (ImageView) view.findViewById(R.id.fbpop_cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Dropping the reference makes the next tap on the feedback button build a fresh
				// popup.
				popupwindowcomment.dismiss();
				popupwindowcomment = null;
			}
		});
		TextView send = (TextView) view.findViewById(R.id.fbpop_fbbutton);
		send.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (!content.getText().toString().equals("") && content.getText().toString().length() >= 1) {
					m_fb.setAdviserName(ApplicationConfig.loginUser.getNameCn().toString());
					m_fb.setAdviserPhone(ApplicationConfig.loginUser.getMobile().toString());
					m_fb.setFbContent(content.getText().toString());
					// The feedback is tagged with the fixed type id MYL_YPPL and linked to the
					// current drug's id.
					m_fb.setFbTypeId("MYL_YPPL");
					m_fb.setProductId(m_context.m_initactivity.m_drug.getDrugId());
					if(ApplicationConfig.loginUser != null){
						m_fb.setUserId(ApplicationConfig.loginUser.getUserId());
					}
					m_context.m_dataloaddialog.show();
					// The insert is a blocking call, so it runs off the main thread. The result is
					// left in InitActivity.fbresult, and message 1081 tells that object's handler
					// to read it.
					new Thread() {
						public void run() {
							m_context.m_initactivity.UpdateInsertFB(m_fb);
							m_context.m_initactivity.handler.sendEmptyMessage(1081);
						}
					}.start();
				} else {
					Toast.makeText(m_context, "请输入您对药品的反馈！！", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	
}
