/*
 * Prepares the attention-friends screen on construction by running data loading, listener wiring
 * and adapter setup in that order. Only the listener step does work: it attaches the activity to
 * the back view so that click reaches EventActivity.
 */
package com.garvevo.search.friendsgroup.attentionfriends;

import android.view.View;

import com.garvevo.myl.R;

public class InitActivity {
	
	/**
	 * 主程序
	 */
	public AttentionFriendsActivity m_context = null;
	
	/**
	 * Init Function -----------------------------------------------------------------------------------------------
	 */
	/**
	 * 初始化
	 * @param context	主程序
	 */
	public InitActivity(AttentionFriendsActivity context){
		m_context = context;
		
		InitData();//读取记录
		InitListener();//初始化事件
		InitAdapter();//初始化渲染
	}
	
	/**
	 * 初始化记录
	 */
	private void InitData(){
	}
	
	/**
	 * 初始化事件
	 */
	private void InitListener(){
		SetOnClickListener(R.id.attentionfriends_back);//返回事件
	}
	
	/**
	 * 初始化渲染
	 */
	private void InitAdapter(){
	}
	
	/**
	 * Another Function ------------------------------------------------------------------------------------------
	 */
	/**
	 * 设置控件点击事件
	 * @param id	控件ID
	 */
	private void SetOnClickListener(int id){
		// A missing or non-clickable view gets no listener, and no error is raised.
		View tmp_view = m_context.findViewById(id);
		if(tmp_view != null){
			if(tmp_view.isClickable()){
				tmp_view.setOnClickListener(m_context);
			}
		}
		tmp_view = null;
	}
}
