package com.garvevo.personalcenter.usercenter.myreminder;

import android.view.KeyEvent;
import android.view.View;

import com.garvevo.homepage.medicationguide.drugreminder.DrugReminderActivity;
import com.garvevo.myl.R;

public class EventActivity {
	
	public MyReminderActivity m_context = null;//上下文环境
	
	/**
	* 构造函数
	* @param context 上下文environment
	*/
	public EventActivity(MyReminderActivity context) {
		this.m_context = context;	
	}
	/**
	* 接口实现类
	* @param view 当前视图
	*/
	public void onClick(View view){
		int id = view.getId();
		switch(id){
		// This closes the screen instead of starting a new one.
		case R.id.myreminder_back://返回个人中心
			m_context.finish();
			break;
		case R.id.myreminder_addreminder://新增吃药
			m_context.go(DrugReminderActivity.class);
			break;
		default:
			break;
		}
		
	}
	/**
	* 重写系统事件，返回键和菜单键视为已处理
	* @param keyCode 按键时间 4：返回键 82：菜单键
	* @param event 当前事件
	*/
	public boolean onKeyDown(int keyCode, KeyEvent event){
		switch (keyCode) {
		case android.view.KeyEvent.KEYCODE_MENU:
			return true;//重写菜单键
		case android.view.KeyEvent.KEYCODE_BACK:
			m_context.finish();
			return true;//重写返回键
		}
		return false;
	}
	

}
