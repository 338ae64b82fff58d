/*
 * Prepares the search hub screen when constructed. It first fills the online-count prompt from
 * shared fields of the homepage InitActivity. It then attaches SearchActivity as click listener to
 * the three bottom-navigation views and the six feature tiles. Both steps need the layout that the
 * activity sets beforehand.
 */
package com.garvevo.search.main;

import android.view.View;
import android.widget.TextView;

import com.garvevo.myl.R;

public class InitActivity {
	
	/**
	 * 主程序
	 */
	public SearchActivity m_context = null;
	
	/**
	 * 控件
	 */
	public TextView m_patientgroupprompt = null;	//提示信息
	
	/**
	 * Init Function -----------------------------------------------------------------------------------------------
	 */
	/**
	 * 初始化
	 * @param context	主程序
	 */
	public InitActivity(SearchActivity context){
		m_context = context;
		
		InitData();//读取记录
		InitListener();//初始化事件
		InitAdapter();//初始化渲染
	}
	
	/**
	 * 初始化记录
	 */
	private void InitData(){
		// There is no null check, so the layout must contain search_patientgroupprompt or setText
		// throws.
		m_patientgroupprompt = (TextView)m_context.findViewById(R.id.search_patientgroupprompt);
		
		// The inner parentheses combine topics and topics_type before the text is joined. If they
		// are numbers, 3 and 4 give 7 rather than 34.
		m_patientgroupprompt.setText("目前在线"+(com.garvevo.homepage.main.InitActivity.topics+com.garvevo.homepage.main.InitActivity.topics_type)+"人");
	}
	
	/**
	 * 初始化事件
	 */
	private void InitListener(){
		SetOnClickListener(R.id.common_homepagelayout);//首页
		SetOnClickListener(R.id.common_healthylayout);//健康
		SetOnClickListener(R.id.common_melayout);//我的
		
		SetOnClickListener(R.id.search_patientgrouplayout);//患者圈
		SetOnClickListener(R.id.search_friendsgrouplayout);//朋友圈
		SetOnClickListener(R.id.search_diseaseliblayout);//疾病库
		SetOnClickListener(R.id.search_newslayout);//健康资讯
		SetOnClickListener(R.id.search_assaytestlayout);//检验取单
		SetOnClickListener(R.id.search_drawlayout);//积分抽奖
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
		View tmp_view = m_context.findViewById(id);
		if(tmp_view != null){
			if(tmp_view.isClickable()){
				tmp_view.setOnClickListener(m_context);
			}
		}
		tmp_view = null;
	}
}
