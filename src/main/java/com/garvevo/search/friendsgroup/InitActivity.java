/*
 * Prepares the friends-group screen when constructed, running data loading, listener wiring and
 * adapter setup in that order. Only the listener step does work: it attaches the activity as click
 * listener to the back, add-friends and bottom-layout views.
 */
package com.garvevo.search.friendsgroup;

import android.view.View;

import com.garvevo.myl.R;

public class InitActivity {
	
	/**
	 * 主程序
	 */
	public FriendsGroupActivity m_context = null;
	
	/**
	 * Init Function -----------------------------------------------------------------------------------------------
	 */
	/**
	 * 初始化
	 * @param context	主程序
	 */
	public InitActivity(FriendsGroupActivity context){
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
		SetOnClickListener(R.id.friendsgroup_back);
		SetOnClickListener(R.id.friendsgroup_addfriends);
		SetOnClickListener(R.id.friendsgroup_bottomlayout);
		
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
		// An ID missing from the layout, or a view not marked clickable, is skipped without error,
		// so it never reaches EventActivity.
		View tmp_view = m_context.findViewById(id);
		if(tmp_view != null){
			if(tmp_view.isClickable()){
				tmp_view.setOnClickListener(m_context);
			}
		}
		tmp_view = null;
	}
}
