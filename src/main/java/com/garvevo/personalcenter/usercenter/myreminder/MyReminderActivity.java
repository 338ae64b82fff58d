package com.garvevo.personalcenter.usercenter.myreminder;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

/** 
* 我的吃药界面
*/ 
public class MyReminderActivity extends FontBaseActivity implements View.OnClickListener{

	public InitActivity m_initactivity = null;//视图初始化类
	public EventActivity m_eventactivity = null;//事件注册类
	
	/** 
	* 界面加载，实例化视图初始化类和事件注册类，并将当前界面添加到activitylist中
	* @param savedInstanceState 当前状态
	* @retrun void
	*/
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myreminder);
		// The layout must already be set, because InitActivity looks up views in its constructor.
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		ExitApplication.getInstance().addActivity(this);//activitylist中添加当前界面
		
		
	}
	
	/** 
	* 释放程序
	* @retrun void
	*/
	@Override
    protected void onDestroy() {
        super.onDestroy();
    }
	
	@Override
    protected void onStop(){
    	super.onStop();
    	
    }
	
	/** 
	* 加载等待进行条，发起子线程加载数据
	* @retrun void
	*/
	@Override
	protected void onResume() {
		super.onResume();
		
		// The list reloads on every resume, including returns from the add and detail screens. The
		// dialog shown here is dismissed by the handler.
		m_dataloaddialog.show();
		//开启子线程
		new Thread(){
			public void run() {
				//获取数据
				m_initactivity.UpdateRemindList();
				// The handler switches on this 4009 message code.
				m_initactivity.handler.sendEmptyMessage(4009);
			}
		}.start();
	}
	
	/** 
	* 界面跳转
	* @param des 目标界面
	* @retrun void
	*/

	@Override
	protected void go(Class des){
		super.go(des);
	}
	
	/** 
	* 事件监听实现接口
	* @param view 视图
	* @retrun void
	*/
	@Override
	public void onClick(View view) {
		m_eventactivity.onClick(view);
		
	}
	
	/** 
	* 重写系统事件
	* @param keyCode 
	* @param event 
	* @return 是否已处理
	*/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
