/*
 * Handles input on the my-registration screen, which has two tabs: registration orders and surgery
 * services. A tap on a tab's title row acts only while that tab's text view has tag "0". It then
 * selects the tab, shows its list and hides the other, empties both cached lists, shows the
 * loading dialog, and fetches that tab's data on a new thread. Afterwards it posts a message to
 * InitActivity's handler so the list gets filled. Back closes the screen.
 */
package com.garvevo.personalcenter.usercenter.myreg;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.garvevo.myl.R;

/**
 * 点击事件处理类
 * 
 *
 */
public class EventActivity
{
	//上下文参数
	public MyRegActivity m_context = null;
	
	/**
	 * 创建事件处理类对象
	 * 
	 * @param cont
	 */
	public EventActivity(MyRegActivity cont)
	{
		this.m_context = cont;
	}
	
	/**
	 * 屏幕点击事件处理
	 * 
	 * @param view
	 */
	public void onClick(View view)
	{
		int viewId = view.getId();
		
		switch(viewId)
		{
			case R.id.myreg_back:
				m_context.finish();
				break;
			case R.id.myreg_regordertitlelayout:
				TextView checktext = (TextView)m_context.findViewById(R.id.myreg_regorder);
				// SetTabChangeShow sets the tag to "1" on the selected tab and to "0" on the
				// other, so tapping the current tab again does nothing. getTag must already be
				// non-null before the first tap.
				if(checktext.getTag().equals("0"))
				{
					SetTabChangeShow(R.id.myreg_regorder);
					m_context.LayoutShowOrHide(R.id.myreg_regorderlistview, true);
					m_context.LayoutShowOrHide(R.id.myreg_regservicelistview, false);
					//初始化数据
					InitParam();
					// The handler closes this dialog when message 4014 arrives, whether or not the
					// fetch succeeded.
					m_context.m_dataloaddialog.show();
					//开启线程读取网络数据
					new Thread(){
						// The network call runs here, off the main thread. The message is handled
						// by InitActivity's handler, which was created on the main thread.
						@Override
						public void run()
						{
							//获取网络数据
							m_context.m_initactivity.UpdateRegOrder();
							//更新用户界面
							m_context.m_initactivity.handler.sendEmptyMessage(4014);
						}
					}.start();
				}
				break;
			case R.id.myreg_regservicetitlelayout:
				TextView checkregservicetext = (TextView)m_context.findViewById(R.id.myreg_regservice);
				if(checkregservicetext.getTag().equals("0"))
				{
					SetTabChangeShow(R.id.myreg_regservice);
					m_context.LayoutShowOrHide(R.id.myreg_regorderlistview, false);
					m_context.LayoutShowOrHide(R.id.myreg_regservicelistview, true);
					//初始化数据
					InitParam();
					// Same steps as the order tab, but the message is 4015 and the list is
					// regservice.
					m_context.m_dataloaddialog.show();
					//开启线程读取网络数据
					new Thread(){
						@Override
						public void run()
						{
							//获取网络数据
							m_context.m_initactivity.UpdateRegService();
							//更新用户界面
							m_context.m_initactivity.handler.sendEmptyMessage(4015);
						}
					}.start();
				}
				break;
		}
	}
	
	/**
	 * 初始化数据
	 */
	public void InitParam()
	{
		// Empties both lists in place, including the list of the tab that is not being loaded.
		m_context.m_initactivity.regorder.clear();
		m_context.m_initactivity.regservice.clear();
	}
	
	/**
	 * 按键事件处理
	 * 
	 * @param keyCode
	 * @param event
	 * 
	 * @return
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean bResult = false;
		
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			bResult = true;
			break;
			
		case KeyEvent.KEYCODE_MENU:
			bResult = true;
			break;
		}
		
		return bResult;
	}
	
	/**
	 * 动态更改界面数据显示
	 * 
	 * @param checkid
	 */
	public void SetTabChangeShow(int checkid)
	{
		int[] arrayid = new int[]{
				R.id.myreg_regorder,
				R.id.myreg_regservice
				};
		
		int[] arrayline = new int[]{
				R.id.myreg_regorderline,
				R.id.myreg_regserviceline
				};
		
		// Example: with checkid = myreg_regservice, index 1 gets the selected colour and tag "1",
		// and index 0 gets the unselected colours and tag "0"; onClick tests this tag.
		for(int i = 0; i < arrayid.length; i++)
		{
			if(arrayid[i] == checkid)
			{
				//设置选中布局的颜色
				TextView checktext = (TextView)m_context.findViewById(arrayid[i]);
				checktext.setTextColor(Color.rgb(50, 175, 117));
				checktext.setTag("1");
				View checkline = m_context.findViewById(arrayline[i]);
				checkline.setBackgroundColor(Color.rgb(50, 175, 117));
			}
			else
			{
				//恢复未选中布局的颜色
				TextView othertext = (TextView)m_context.findViewById(arrayid[i]);
				othertext.setTextColor(Color.rgb(102, 102, 102));
				othertext.setTag("0");
				View checkline = m_context.findViewById(arrayline[i]);
				checkline.setBackgroundColor(Color.rgb(227, 227, 227));
			}
		}
	}
}
