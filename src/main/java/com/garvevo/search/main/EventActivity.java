/*
 * Handles the search hub screen's input for SearchActivity. Each click on the bottom navigation or
 * a feature tile is logged and turned into a target class passed to the activity's go. Some
 * targets first check ApplicationConfig.loginUser. The back key calls ExitApplication's exit only
 * when pressed twice within two seconds, using an isExit flag that a Timer clears. The handled IDs
 * match those that InitActivity registers.
 */
package com.garvevo.search.main;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.healthy.main.HealthyActivity;
import com.garvevo.homepage.main.RegClientMain;
import com.garvevo.myl.R;
import com.garvevo.personalcenter.main.PersonalCenterActivity;
import com.garvevo.search.assaytest.main.AssayTestActivity;
import com.garvevo.search.diseaselib.main.DiseaseLibActivity;
import com.garvevo.search.draw.DrawActivity;
import com.garvevo.search.friendsgroup.FriendsGroupActivity;
import com.garvevo.search.news.main.NewsActivity;
import com.garvevo.search.patientgroup.main.PatientGroupActivity;
import com.garvevo.userlogin.UserLoginActivity;
import com.garvevo.util.SerializeUtil;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class EventActivity {

	/**
	 * 主程序
	 */
	public SearchActivity m_context = null;
	
	/**
	 * Written both on the UI thread and on the Timer's background thread, hence volatile. True
	 * means one back press has been seen in the last two seconds.
	 */
	private volatile Boolean isExit = false;

	/**
	 * Init Function -----------------------------------------------------------------------------------------------
	 */
	public EventActivity(SearchActivity context){
		m_context = context;
	}
	
	/**
	 * Another Function ------------------------------------------------------------------------------------------
	 */
	/**
	 * 点击事件
	 * @param v
	 */
	public void onClick(View v){
		switch(v.getId()){
		case( R.id.common_homepagelayout )://首页
			CommonMethod.SystemOutLog("-----------------云医+-----------------", null);
			m_context.go(RegClientMain.class);
			break;
		case( R.id.common_healthylayout )://健康
			CommonMethod.SystemOutLog("-----------------健康+-----------------", null);
			m_context.go(HealthyActivity.class);
			break;
		case( R.id.common_melayout )://我的
			CommonMethod.SystemOutLog("-----------------我的-----------------", null);
			// With no logged-in user, this tile and the patient-group and draw tiles open
			// UserLoginActivity instead of their target.
			if(ApplicationConfig.loginUser==null){//未登录
				m_context.go(UserLoginActivity.class);
			}else{
				m_context.go(PersonalCenterActivity.class);
			}
			break;
		case( R.id.search_patientgrouplayout ):// 患者圈
			CommonMethod.SystemOutLog("-----------------患者圈-----------------", null);
			if(ApplicationConfig.loginUser==null){//未登录
				m_context.go(UserLoginActivity.class);
			}else{
				//隐藏搜索提示点
				if(m_context.findViewById(R.id.search_imgpoint).getVisibility()==View.VISIBLE){
					m_context.findViewById(R.id.search_imgpoint).setVisibility(View.GONE);
					m_context.findViewById(R.id.common_searchimgpoint).setVisibility(View.GONE);
					com.garvevo.homepage.main.InitActivity.issearchpoint = 0;
				}
				// Stamps the shared topicsmap with the current time and user ID, then serializes
				// it to topicsmap.obj under SearchActivity.filedir before leaving. When the map is
				// null, nothing is stored.
				if(ApplicationConfig.loginUser!=null&&com.garvevo.homepage.main.InitActivity.topicsmap!=null){
					com.garvevo.homepage.main.InitActivity.topicsmap.put("topicstime", new Date());//更新时间
					com.garvevo.homepage.main.InitActivity.topicsmap.put("userid", ApplicationConfig.loginUser.getUserId().toString());
					SerializeUtil.saveObject(com.garvevo.homepage.main.InitActivity.topicsmap, SearchActivity.filedir + "topicsmap.obj");
				}
				m_context.go(PatientGroupActivity.class);
			}	
			break;
		case( R.id.search_friendsgrouplayout )://朋友圈
			CommonMethod.SystemOutLog("-----------------朋友圈-----------------", null);
			m_context.go(FriendsGroupActivity.class);
			break;
		case( R.id.search_diseaseliblayout )://疾病库
			CommonMethod.SystemOutLog("-----------------疾病库-----------------", null);
			m_context.go(DiseaseLibActivity.class);
			break;
		case( R.id.search_newslayout )://健康资讯
			CommonMethod.SystemOutLog("-----------------健康资讯-----------------", null);
			m_context.go(NewsActivity.class);
			break;
		case( R.id.search_assaytestlayout )://检验取单
			CommonMethod.SystemOutLog("-----------------检验取单-----------------", null);
			m_context.go(AssayTestActivity.class);
			break;
		case( R.id.search_drawlayout )://积分抽奖
			CommonMethod.SystemOutLog("-----------------积分抽奖-----------------", null);
			if(ApplicationConfig.loginUser==null){//未登录
				m_context.go(UserLoginActivity.class);
			}else{
				m_context.go(DrawActivity.class);
			}
			break;
		}
	}
	
	/**
	 * 手机自带按键功能
	 * @param keyCode
	 * @param event
	 * @return	是否屏蔽
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU: // 菜单键
			return true;
		case KeyEvent.KEYCODE_BACK:
			// Back never finishes this screen directly. It is always consumed and left to the
			// two-press check.
			exitBy2Click();
			return true;
		}
		return false;
	}
	
	private void exitBy2Click() {
		// Example: a press at 0 s sets the flag and shows the toast. A second press at 1.5 s
		// reaches exit, but one at 2.5 s finds the flag reset and only shows the toast again.
		if (isExit == false) {
			isExit = true; // 准备退出
			Toast.makeText(m_context, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			final Timer tExit = new Timer();
			tExit.schedule(new TimerTask() {
				@Override
				public void run() {
					isExit = false; // 取消退出
					// Cancelling the timer after its single run lets its background thread end
					// instead of lingering.
					tExit.cancel();
				}
			}, 2000); // 2秒内未再次按下返回键，则取消退出状态
		} else {
			ExitApplication.getInstance().exit();
		}
	}
}
