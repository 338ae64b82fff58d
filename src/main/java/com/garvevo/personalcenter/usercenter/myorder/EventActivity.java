/*
 * Reacts to view clicks, list-item clicks and key presses on a MyOrderActivity screen that has
 * four order tabs, each with its own list. A tab-header click does work only when that tab's text
 * view carries the tag "0". It then marks the tab as selected through SetTabChangeShow, shows its
 * list and hides the other three, and empties the four shared lists. It shows the loading dialog
 * and starts a thread that runs the matching InitActivity Update method, then posts code 4010 to
 * 4013 to that object's handler. Item clicks hand the tapped order map to the detail screen.
 * Because SetTabChangeShow writes the tags "1" and "0", tapping the tab that is already selected
 * does nothing.
 */
package com.garvevo.personalcenter.usercenter.myorder;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.garvevo.myl.R;
import com.garvevo.personalcenter.usercenter.myorder.detail.MyOrderDetailActivity;

public class EventActivity {
	/**
	 * Set once by the constructor; every handler here reaches views, the loading dialog and the
	 * InitActivity lists through it.
	 */
	public MyOrderActivity m_context = null;
	
	
	public EventActivity(MyOrderActivity context){
		m_context = context;
	}
	
	
	/**
	 * Dispatches on the clicked view's id; ids not listed fall through to default and are ignored.
	 */
	public void onClick(View v){
	    switch (v.getId()){
		case R.id.myorder_back:
			m_context.finish();
			break;
		case R.id.myorder_allordertitlelayout:
			TextView checktext = (TextView)m_context.findViewById(R.id.myorder_allorder);
			// getTag() must already be non-null here. SetTabChangeShow sets it to "0" for
			// unselected tabs, so a tab whose tag is "1" is the current one and is not reloaded.
			if(checktext.getTag().equals("0")){
				SetTabChangeShow(R.id.myorder_allorder);
				m_context.LayoutShowOrHide(R.id.myorder_allorderlistview, true);
				m_context.LayoutShowOrHide(R.id.myorder_nopaylistview, false);
				m_context.LayoutShowOrHide(R.id.myorder_payedlistview, false);
				m_context.LayoutShowOrHide(R.id.myorder_overtimelistview, false);
				
				// Clears the lists in place before the fetch, so the adapters reading them count
				// no old rows until the Update method assigns the new list.
				InitParam();
				
				// The dialog is shown on the calling thread before the fetch starts; the handler
				// case for 4010 dismisses it whether or not the load succeeded.
				m_context.m_dataloaddialog.show();
				// The network call runs off the calling thread. The message is sent only after
				// UpdateAllOrder has returned, so the handler reads the fresh allresult.
				new Thread(){
					@Override
					public void run() {
						m_context.m_initactivity.UpdateAllOrder();
						m_context.m_initactivity.handler.sendEmptyMessage(4010);
					}			
				}.start();
			}
			break;
		// Same steps as the all-orders tab, for the no-pay tab, using UpdateNoPayOrder and message
		// 4011.
		case R.id.myorder_nopayordertitlelayout:
			TextView checktext2 = (TextView)m_context.findViewById(R.id.myorder_nopayorder);
			if(checktext2.getTag().equals("0")){
				SetTabChangeShow(R.id.myorder_nopayorder);
				m_context.LayoutShowOrHide(R.id.myorder_allorderlistview, false);
				m_context.LayoutShowOrHide(R.id.myorder_nopaylistview, true);
				m_context.LayoutShowOrHide(R.id.myorder_payedlistview, false);
				m_context.LayoutShowOrHide(R.id.myorder_overtimelistview, false);
				
				InitParam();
				
				m_context.m_dataloaddialog.show();
				new Thread(){
					@Override
					public void run() {
						m_context.m_initactivity.UpdateNoPayOrder();
						m_context.m_initactivity.handler.sendEmptyMessage(4011);
					}			
				}.start();
			}
			break;
		// Same steps for the payed tab, using UpdatePayedOrder and message 4012.
		case R.id.myorder_payordertitlelayout:
			TextView checktext3 = (TextView)m_context.findViewById(R.id.myorder_payorder);
			if(checktext3.getTag().equals("0")){
				SetTabChangeShow(R.id.myorder_payorder);
				m_context.LayoutShowOrHide(R.id.myorder_allorderlistview, false);
				m_context.LayoutShowOrHide(R.id.myorder_nopaylistview, false);
				m_context.LayoutShowOrHide(R.id.myorder_payedlistview, true);
				m_context.LayoutShowOrHide(R.id.myorder_overtimelistview, false);
				
				InitParam();
				
				m_context.m_dataloaddialog.show();
				new Thread(){
					@Override
					public void run() {
						m_context.m_initactivity.UpdatePayedOrder();
						m_context.m_initactivity.handler.sendEmptyMessage(4012);
					}			
				}.start();
			}
			break;
		// Same steps for the over-time tab, using UpdateOverTimeOrder and message 4013.
		case R.id.myorder_overordertitlelayout:
			TextView checktext4 = (TextView)m_context.findViewById(R.id.myorder_overorder);
			if(checktext4.getTag().equals("0")){
				SetTabChangeShow(R.id.myorder_overorder);
				m_context.LayoutShowOrHide(R.id.myorder_allorderlistview, false);
				m_context.LayoutShowOrHide(R.id.myorder_nopaylistview, false);
				m_context.LayoutShowOrHide(R.id.myorder_payedlistview, false);
				m_context.LayoutShowOrHide(R.id.myorder_overtimelistview, true);
				
				InitParam();
				
				m_context.m_dataloaddialog.show();
				new Thread(){
					@Override
					public void run() {
						m_context.m_initactivity.UpdateOverTimeOrder();
						m_context.m_initactivity.handler.sendEmptyMessage(4013);
					}			
				}.start();
			}
			break;
		default:
			break;
		}
	}
	
	
	/**
	 * Picks the list by the id of the ListView that was tapped; position indexes the same list
	 * that the corresponding adapter's getItem reads.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id){
		int iid = parent.getId();
		
		switch (iid){
		case R.id.myorder_allorderlistview:
			           // The order map is handed over through a static field of the detail
			           // package's InitActivity, set before go() opens the detail screen.
			           com.garvevo.personalcenter.usercenter.myorder.detail.InitActivity.orderdetail = m_context.m_initactivity.allorder.get(position);
                       m_context.go(MyOrderDetailActivity.class);
			break;
		case R.id.myorder_nopaylistview:
			           com.garvevo.personalcenter.usercenter.myorder.detail.InitActivity.orderdetail = m_context.m_initactivity.nopayorder.get(position);
        	           m_context.go(MyOrderDetailActivity.class);
			break;
		case R.id.myorder_payedlistview:
			           com.garvevo.personalcenter.usercenter.myorder.detail.InitActivity.orderdetail = m_context.m_initactivity.payedorder.get(position);
                       m_context.go(MyOrderDetailActivity.class);
			break;
		case R.id.myorder_overtimelistview:
			           com.garvevo.personalcenter.usercenter.myorder.detail.InitActivity.orderdetail = m_context.m_initactivity.overtimeorder.get(position);
                       m_context.go(MyOrderDetailActivity.class);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Empties all four lists, not only the one being reloaded. If the Update call gets a null
	 * response, the list it targets stays empty.
	 */
	public void InitParam(){
		m_context.m_initactivity.allorder.clear();
		m_context.m_initactivity.nopayorder.clear();
		m_context.m_initactivity.payedorder.clear();
		m_context.m_initactivity.overtimeorder.clear();
	}
	
	/**
	 * Returns true for the menu and back keys to mark them handled, and back also finishes the
	 * activity; every other key returns false.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event){
		boolean flag = false; 
		switch (keyCode){
		case KeyEvent.KEYCODE_MENU:
			flag = true;
			break;
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			flag = true;
			break;
		default:
			break;
		}
		return flag;
	}
	
	public void SetTabChangeShow(int checkid){
		// The two arrays are parallel: index i pairs a tab's text id with its underline id. For
		// example, checkid R.id.myorder_payorder matches i = 2, so that text and its line get the
		// highlight colour and tag "1", while indices 0, 1 and 3 get the plain colours and tag
		// "0".
		int[] arrayid = new int[]{R.id.myorder_allorder,R.id.myorder_nopayorder,R.id.myorder_payorder,R.id.myorder_overorder};
		int[] arrayline = new int[]{R.id.myorder_allorderline,R.id.myorder_nopayorderline,R.id.myorder_payorderline,R.id.myorder_overorderline};
		
		for(int i=0; i<arrayid.length; i++){
			if(arrayid[i]==checkid){
				TextView checktext = (TextView)m_context.findViewById(arrayid[i]);
				checktext.setTextColor(Color.rgb(50, 175, 117));
				checktext.setTag("1");
				
				View checkline = m_context.findViewById(arrayline[i]);
				checkline.setBackgroundColor(Color.rgb(50, 175, 117));
			}
			else{
				TextView othertext = (TextView)m_context.findViewById(arrayid[i]);
				othertext.setTextColor(Color.rgb(102, 102, 102));
				othertext.setTag("0");
				
				View checkline = m_context.findViewById(arrayline[i]);
				checkline.setBackgroundColor(Color.rgb(227, 227, 227));
			}
		}
	}
}
