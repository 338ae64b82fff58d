/*
 * Handles clicks, list item taps and key presses for a CustomizedActivity, using its
 * m_initactivity for list data and tab state. Each of the four title bars acts only when its tab
 * text carries the tag "0". It then marks that tab, shows its item layout and hides the other
 * three, resets parameters and shows the loading dialog. A background thread reloads that package
 * list and then posts message 2000, 2001, 2002 or 2003 to m_initactivity.handler. A list item tap
 * stores the chosen product in the detail InitActivity's static product field and then opens
 * CustomizedDetailActivity.
 */
package com.garvevo.healthy.customized;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.healthy.customized.detail.CustomizedDetailActivity;
import com.garvevo.myl.R;

/**
 * 事件
 *
 */
public class EventActivity {
	// 主界面
	public CustomizedActivity m_context = null;
	
	/**
	 * 构造器
	 * @param context
	 */
	public EventActivity(CustomizedActivity context) {
		// Kept for every handler, which reaches the views, dialog and lists through it.
		m_context = context;
	}
	
	/**
	 * 按钮点击事件
	 * @param v
	 */
	public void onClick(View v) {
		// The clicked view's id picks the action, and unknown ids fall through to default and do
		// nothing.
		switch (v.getId()) {
		case R.id.customized_back:
			// The back button closes the screen.
			m_context.finish();
			break;
		case R.id.customized_caretitlelayout:
			CommonMethod.SystemOutLog("-----------------保健套餐-----------------",null);
			TextView checktext = (TextView) m_context
					.findViewById(R.id.customized_care);
			// Only a tag of "0" starts a switch, and any other value leaves the screen unchanged.
			// The tag must be set on this view, because a null tag throws here.
			if (checktext.getTag().equals("0")) {
				// The tab is marked first, and then the layouts below switch so that exactly one
				// item layout stays visible.
				m_context.m_initactivity.SetTabChangeShow(R.id.customized_care);
				// 套餐切换隐藏和显示
				m_context
						.LayoutShowOrHide(R.id.customized_careitemlayout, true);
				m_context
						.LayoutShowOrHide(
								R.id.customized_diagnosisitemlayout, false);
				m_context
						.LayoutShowOrHide(R.id.customized_recoveryitemlayout,
								false);
				m_context.LayoutShowOrHide(R.id.customized_geneitemlayout, false);
				// 初始化参数
				m_context.m_initactivity.InitParam();
				// 加载开始
				m_context.m_dataloaddialog.show();
				// 加载数据
				new Thread() {
					// The data load runs off the main thread. UpdateCareList finishes before
					// message 2000 is sent, so the handler sees the loaded list when it updates
					// the UI.
					@Override
					public void run() {
						// 更新套餐数据信息
						m_context.m_initactivity.UpdateCareList();
						// 发送信息让主线程更新UI
						m_context.m_initactivity.handler
								.sendEmptyMessage(2000);
					}
				}.start();
			}
			// The break keeps the care case from falling into the diagnosis case.
			break;
		case R.id.customized_diagnosistitlelayout:
			CommonMethod.SystemOutLog("-----------------诊断套餐-----------------",null);
			TextView diagnosischecktext = (TextView) m_context
					.findViewById(R.id.customized_diagnosis);
			// Same rule as the care tab: only a tag of "0" switches, and a null tag throws.
			if (diagnosischecktext.getTag().equals("0")) {
				m_context.m_initactivity.SetTabChangeShow(R.id.customized_diagnosis);
				// 套餐切换隐藏和显示
				m_context
						.LayoutShowOrHide(R.id.customized_careitemlayout, false);
				m_context
						.LayoutShowOrHide(
								R.id.customized_diagnosisitemlayout, true);
				m_context
						.LayoutShowOrHide(R.id.customized_recoveryitemlayout,
								false);
				m_context.LayoutShowOrHide(R.id.customized_geneitemlayout, false);
				// 初始化参数
				m_context.m_initactivity.InitParam();
				// 加载开始
				m_context.m_dataloaddialog.show();
				// 加载数据
				new Thread() {
					// The list reloads in the background, and then message 2001 asks the handler
					// to refresh the diagnosis list on the main thread.
					@Override
					public void run() {
						// 更新套餐数据信息
						m_context.m_initactivity.UpdateDiagnosisList();
						// 发送信息让主线程更新UI
						m_context.m_initactivity.handler
								.sendEmptyMessage(2001);
					}
				}.start();
			}
			break;
		case R.id.customized_recoverytitlelayout:
			CommonMethod.SystemOutLog("-----------------康复套餐-----------------",null);
			TextView recoverychecktext = (TextView) m_context
					.findViewById(R.id.customized_recovery);
			// The switch happens only when the recovery tab's tag is "0".
			if (recoverychecktext.getTag().equals("0")) {
				m_context.m_initactivity.SetTabChangeShow(R.id.customized_recovery);
				// 套餐切换隐藏和显示
				m_context
						.LayoutShowOrHide(R.id.customized_careitemlayout, false);
				m_context
						.LayoutShowOrHide(
								R.id.customized_diagnosisitemlayout, false);
				m_context
						.LayoutShowOrHide(R.id.customized_recoveryitemlayout,
								true);
				m_context.LayoutShowOrHide(R.id.customized_geneitemlayout, false);
				// 初始化参数
				m_context.m_initactivity.InitParam();
				// 加载开始
				m_context.m_dataloaddialog.show();
				// 加载数据
				new Thread() {
					// Message 2002 follows the completed recovery list load, so the handler
					// updates the UI with full data.
					@Override
					public void run() {
						// 更新套餐数据信息
						m_context.m_initactivity.UpdateRecoveryList();
						// 发送信息让主线程更新UI
						m_context.m_initactivity.handler
								.sendEmptyMessage(2002);
					}
				}.start();
			}
			break;
		case R.id.customized_genetitlelayout:
			CommonMethod.SystemOutLog("-----------------基因套餐-----------------",null);
			TextView genecheckText = (TextView) m_context
					.findViewById(R.id.customized_gene);
			// The switch happens only when the gene tab's tag is "0".
			if (genecheckText.getTag().equals("0")) {
				m_context.m_initactivity.SetTabChangeShow(R.id.customized_gene);
				// 套餐切换隐藏和显示
				m_context
						.LayoutShowOrHide(R.id.customized_careitemlayout, false);
				m_context
						.LayoutShowOrHide(
								R.id.customized_diagnosisitemlayout, false);
				m_context
						.LayoutShowOrHide(R.id.customized_recoveryitemlayout,
								false);
				m_context.LayoutShowOrHide(R.id.customized_geneitemlayout, true);
				// 初始化参数
				m_context.m_initactivity.InitParam();
				// 加载开始
				m_context.m_dataloaddialog.show();
				// 加载数据
				new Thread() {
					// Message 2003 is sent only after UpdateGeneList returns, so the handler sees
					// the finished gene list.
					@Override
					public void run() {
						// 更新套餐数据信息
						m_context.m_initactivity.UpdateGeneList();
						// 发送信息让主线程更新UI
						m_context.m_initactivity.handler
								.sendEmptyMessage(2003);
					}
				}.start();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * listview点击事件
	 * @param av
	 * @param view
	 * @param position
	 * @param id
	 */
	public void onItemClick(AdapterView<?> av, View view, int position,
			long id) {
		// The id of the tapped list decides which package list the position indexes into.
		switch (av.getId()) {
		case R.id.customized_careitem:
			CommonMethod.SystemOutLog("------------保健套餐------------",null);
			// The product is handed over through a static field, which must be set before go()
			// opens the detail screen.
			com.garvevo.healthy.customized.detail.InitActivity.product=m_context.m_initactivity.carelist.get(position);
			// Opens the detail screen, which reads the product stored on the line above.
			m_context.go(CustomizedDetailActivity.class);
			break;
		case R.id.customized_diagnosisitem:
			CommonMethod.SystemOutLog("-----------------诊断套餐-----------------",null);
			// The position indexes diagnosislist, because this tap came from the diagnosis list
			// view.
			com.garvevo.healthy.customized.detail.InitActivity.product=m_context.m_initactivity.diagnosislist.get(position);
			m_context.go(CustomizedDetailActivity.class);
			break;
		case R.id.customized_recoveryitem:
			CommonMethod.SystemOutLog("-----------------康复套餐-----------------",null);
			// The position indexes recoverylist, because this tap came from the recovery list
			// view.
			com.garvevo.healthy.customized.detail.InitActivity.product=m_context.m_initactivity.recoverylist.get(position);
			m_context.go(CustomizedDetailActivity.class);
			break;
		case R.id.customized_geneitem:
			CommonMethod.SystemOutLog("-----------------基因套餐-----------------",null);
			// The position indexes genelist, because this tap came from the gene list view.
			com.garvevo.healthy.customized.detail.InitActivity.product=m_context.m_initactivity.genelist.get(position);
			m_context.go(CustomizedDetailActivity.class);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 键盘按键按下事件
	 * @param keyCode
	 * @param event
	 * @return true 已处理
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// This starts as false and the default case keeps it, so only back and menu count as
		// handled.
		boolean result = false;
		switch (keyCode) {
		// 退回键
		case KeyEvent.KEYCODE_BACK:
			// Back closes the screen and reports the key as handled.
			m_context.finish();
			result = true;
			break;
		// 菜单键
		case KeyEvent.KEYCODE_MENU:
			// Menu is swallowed: it reports handled but does nothing.
			result = true;
			break;
		default:
			break;
		}
		return result;
	}
}
