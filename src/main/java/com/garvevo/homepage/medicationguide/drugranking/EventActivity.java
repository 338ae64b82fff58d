package com.garvevo.homepage.medicationguide.drugranking;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.homepage.medicationguide.drugdetail.DrugDetailActivity;
import com.garvevo.myl.R;

public class EventActivity {
	//声明上下文该类对象引用
	public DrugRankingActivity m_context = null;
	/**
	 * 初始化上下文该类对象引用，因为使用该类不可能脱离DrugRankingActivity上下文单独使用，
	 * 所以，该构造函数有参数
	 * @param DrugRankingActivity类对象引用
	 * */	
	public EventActivity(DrugRankingActivity d){
		m_context = d;		
	}
	
	/**
	 * OnClick事件处理
	 * @param 触发事件View对象
	 **/
	 public void onClick(View v){
		 switch (v.getId()) {
		 case R.id.drugranking_back:
			 m_context.finish();
			 break;
		 }				 
	 }
	/**
	 * 药品排行点击事件
	 * @param 触发事件ListView对象
	 * @param 触发事件View对象
	 * @param 触发事件Item位置
	 * @param 触发事件ItemID
	 * **/
	 public void onItemClick(AdapterView<?> parent, View view, int position,long id){
		 // The clicked position indexes itemlist directly, so the adapter must show itemlist in
		 // the same order. The chosen drug is passed to the detail screen through a static field
		 // that is set before the screen opens.
		 com.garvevo.homepage.medicationguide.drugdetail.InitActivity.m_drug=m_context.m_initactivity.itemlist.get(position);
		 m_context.go(DrugDetailActivity.class);		 
	 }
	/**
	 * onKeyDown事件处理
	 * @param 触发事件提交键码
	 * ＠param 触发事件KeyEvent对象
	 * */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// 菜单键
		case KeyEvent.KEYCODE_MENU:
			// The menu key is consumed and does nothing.
			return true;
		// back键
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			return true;
		}
		// False is returned for other key codes, so they reach the activity's default key
		// handling.
		return false;
	}
}
