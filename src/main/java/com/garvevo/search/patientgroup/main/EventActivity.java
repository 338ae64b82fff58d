/*
 * Handles clicks, list item taps and key presses for PatientGroupActivity, which owns the loading
 * dialog and the m_initactivity data holder. Tapping an unselected tab marks it selected, shows
 * the loading dialog and reloads that tab's list on a background thread. The thread then posts
 * 3001 or 3002 to m_initactivity's handler. An item tap stores the chosen group's JSON object in
 * the static InitActivity.jsonObject of the detail package and then opens
 * PatientGroupDetailActivity. A tab's text tag ("0" or "1") records whether it is selected and is
 * written in SetTabChangeShow.
 */
package com.garvevo.search.patientgroup.main;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.garvevo.myl.R;
import com.garvevo.search.patientgroup.detail.PatientGroupDetailActivity;

import org.json.JSONObject;

/*
 * 病友圈事件类
 */
public class EventActivity {

	/**
	 * Owning screen; every view lookup, finish call and navigation goes through it.
	 */
	public PatientGroupActivity m_context = null;
	/*
	 * 构造函数
	 */
	public EventActivity(PatientGroupActivity context)
	{
		this.m_context = context;
	}
	
	/*
	 * 点击事件
	 */
	public void onClick(View view)
	{
		int id = view.getId();
		switch(id)
		{
		case R.id.patientgroup_back:	//返回按钮
			m_context.finish();
			break;
		case R.id.patientgroup_myattentionlayout:
			TextView checktext = (TextView) m_context.findViewById(R.id.patientgroup_myattention);
			// Tag "0" means the tab is not selected; tapping the already selected tab (tag "1")
			// starts no reload.
			if(checktext.getTag().equals("0"))
			{
				this.SetTabChangeShow(R.id.patientgroup_myattention);
				m_context.m_dataloaddialog.show();
				// The list update runs off the UI thread, and the handler message is the only
				// signal sent back once it finishes.
				new Thread()
				{
					@Override
					public void run() {
						m_context.m_initactivity.UpdateUserAttentionList();
						m_context.m_initactivity.handler.sendEmptyMessage(3001);	//查询我的关注
					}
				}.start();
			}
			break;
		case R.id.patientgroup_recommendlayout:
			TextView checktext1 = (TextView) m_context.findViewById(R.id.patientgroup_recommend);
			if(checktext1.getTag().equals("0"))
			{
				this.SetTabChangeShow(R.id.patientgroup_recommend);
				m_context.m_dataloaddialog.show();
				new Thread()
				{
					@Override
					public void run() {
						m_context.m_initactivity.UpdateUserRecommendList();
						m_context.m_initactivity.handler.sendEmptyMessage(3002);	//查询推荐列表
					}
				}.start();
			}
			break;
		default:break;
		}
	}
	
	/*
	 * 点击item事件
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,long id)
	{
		int iid = parent.getId();
		switch(iid)
		{
		//病友圈列表（我的关注）
		case R.id.patientgroup_attentiongroup:
			// The position indexes the attention array directly, so the array must still match
			// what the list shows.
			JSONObject jsonObject = (JSONObject)m_context.m_initactivity.userattention_resultmaplist.opt(position);
			//存储于全局变量中的数据
			com.garvevo.search.patientgroup.detail.InitActivity.jsonObject = jsonObject;
			m_context.go(PatientGroupDetailActivity.class);
			break;
		//病友圈列表（推荐列表）
		case R.id.patientgroup_recommendgroup:
			// Same hand-over as above, taken from the recommendation array.
			JSONObject jsonObject1 = (JSONObject)m_context.m_initactivity.userrecommend_resultmaplist.opt(position);
			//存储于全局变量中的数据
			com.garvevo.search.patientgroup.detail.InitActivity.jsonObject = jsonObject1;
			m_context.go(PatientGroupDetailActivity.class);
			break;
		default:break;
		}
	}
	
	/*
	 * 按键事件
	 */
	public boolean onKeyDown(int KeyCode,KeyEvent keyevent)
	{
		// Only the keys with a case here report as handled.
		boolean sign = false;
		// Menu is consumed with no action, back closes the screen, and every other key is left
		// unhandled.
		switch(KeyCode)
		{
		case KeyEvent.KEYCODE_MENU:	//menu
			sign = true;
			break;
		case KeyEvent.KEYCODE_BACK:	//back
			m_context.finish();
			sign = true;
			break;
		default:break;
		}
		return sign;
	}
	
	/*
	 * 执行页签查询之后的页面效果展示
	 * 
	 * checkid：对应点击事件中的view.getId()
	 */
	public void SetTabChangeShow(int checkid)
	{
		// 页签的ID
		int[] arrayid = { R.id.patientgroup_myattention,
				R.id.patientgroup_recommend };
		int[] arrayline = { R.id.patientgroup_myattentionline,
				R.id.patientgroup_recommendline };
		// Label and underline IDs sit at the same index. For example, with checkid = recommend,
		// index 0 turns grey with tag "0" and index 1 turns green with tag "1".
		for (int i = 0; i < arrayid.length; i++) {
			if (arrayid[i] == checkid) // 点击的查询页签
			{
				TextView checktext = (TextView) m_context
						.findViewById(arrayid[i]);
				checktext.setTextColor(Color
						.rgb(50, 175, 117)); // 字体变成绿色
				checktext.setTag("1");
				View checkline = m_context.findViewById(arrayline[i]);
				checkline.setBackgroundColor(Color.rgb(50, 175, 117));
			}
			else {
				TextView othertext = (TextView) (m_context
						.findViewById(arrayid[i]));
				othertext.setTextColor(Color.rgb(102, 102, 102)); // 字体变成灰色
				othertext.setTag("0");
				View checkline = m_context.findViewById(arrayline[i]);
				checkline.setBackgroundColor(Color.rgb(227, 227, 227));
			}
		}
	}
}
