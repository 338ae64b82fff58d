/*
 * Sets up the appointment screen. The constructor first looks up the radio group and its two
 * buttons, and then attaches the listeners that use those fields, so this order must stay. The
 * group's checked-change listener keeps the two buttons and the two detail layouts in step: the
 * checked button gets white text, the other gets the rgb(39,174,97) text color, and only the
 * matching detail layout is shown through the activity's LayoutShowOrHide.
 */
package com.garvevo.personalcenter.healthrecord.appointment;

import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.garvevo.myl.R;

public class InitActivity{	
	
	//系统变量
	//界面
	public AppointmentActivity m_context = null;
	
	//界面变量
	// 切换Radio布局
	public RadioGroup buttonlayout = null;
	// 挂号
	public RadioButton regbutton = null;
	// 手术
	public RadioButton operationbutton = null;
	
	// 数据,监听，控件初始化类构建
	public InitActivity(AppointmentActivity context) {
		m_context = context;
		// 数据初始化
		InitData();
		// 监听初始化
		InitListener();
		// 配置器初始化
		InitAdapter();
	}
	
	/**
	 * 说       明：数据初始化方法
	 */
	private void InitData() {
		// 切换Radio布局
		buttonlayout = (RadioGroup) m_context.findViewById(R.id.appointment_buttonlayout);
		// 挂号
		regbutton = (RadioButton) m_context.findViewById(R.id.appointment_regbutton);
		// 手术
		operationbutton = (RadioButton) m_context.findViewById(R.id.appointment_operationbutton);

	}
	
	/**
	 * 说       明：监听初始化方法
	 */
	private void InitListener() {
		
		//----预约-----
		//返回键
		SetOnClickListener(R.id.appointment_back);
		
		// Radio单击事件监听
		buttonlayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Only the register button id has its own case; every other id, including the
				// operation button, falls into default and shows the operation layout.
				switch (checkedId) {
				case R.id.appointment_regbutton:
					//挂号布局显示，手术布局隐藏
					regbutton.setTextColor(Color.WHITE);
					operationbutton.setTextColor(Color.rgb(39, 174, 97));
					// Both checked states are set explicitly, so the pair is left with exactly one
					// button checked.
					regbutton.setChecked(true);
					operationbutton.setChecked(false);
					m_context.LayoutShowOrHide(R.id.appointment_regdetaillayout , true);
					m_context.LayoutShowOrHide(R.id.appointment_operationdetaillayout , false);
					break;
				default:
					//手术布局显示，挂号布局隐藏
					operationbutton.setTextColor(Color.WHITE);
					regbutton.setTextColor(Color.rgb(39, 174, 97));
					operationbutton.setChecked(true);
					regbutton.setChecked(false);
					m_context.LayoutShowOrHide(R.id.appointment_regdetaillayout , false);
					m_context.LayoutShowOrHide(R.id.appointment_operationdetaillayout , true);
				break;			
				}
			}
		});
	}
	
	/**
	 * 说       明：配置器初始化方法
	 */
	private void InitAdapter() {
			
	}
	
	/**
	 * 说       明：按钮监听方法
	 */
	private void SetOnClickListener(int id) {
		// If the back view is missing or not clickable, no listener is set and its taps are never
		// delivered.
		View view = m_context.findViewById(id);
		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
	
}
