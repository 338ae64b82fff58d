/*
 * Handles clicks and key presses for the main screen, with RegClientMain as the context that
 * supplies navigation, view lookup, layout toggling and the shared init helper. Clicks are
 * dispatched by view id: some open another screen directly, and others first check
 * ApplicationConfig.loginUser and send a signed-out user to the login screen instead. A set of
 * overlay layouts (cover, chooser, disease list, symptom list, navi button) is switched with
 * LayoutShowOrHide. The back key walks that overlay stack one level at a time. Disease choices run
 * UpdateIllness on a worker thread and then post message 1019 to the init helper's handler. With
 * no overlay open, back needs two presses within two seconds to exit.
 */
package com.garvevo.homepage.main;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.healthy.main.HealthyActivity;
import com.garvevo.homepage.askdoctor.AskDoctorActivity;
import com.garvevo.homepage.healthtest.HealthTestActivity;
import com.garvevo.homepage.healthtest.blood.BloodTestActivity;
import com.garvevo.homepage.healthtest.bulge.BulgeTestActivity;
import com.garvevo.homepage.healthtest.itch.ItchTestActivity;
import com.garvevo.homepage.healthtest.lax.LaxTestActivity;
import com.garvevo.homepage.healthtest.pain.PainTestActivity;
import com.garvevo.homepage.healthtest.rectum.RectumTestActivity;
import com.garvevo.homepage.healthtest.secretion.SecretionTestActivity;
import com.garvevo.homepage.medicationguide.main.MedicationGuideActivity;
import com.garvevo.homepage.register.registerinfo.order.OrderActivity;
import com.garvevo.homepage.regservice.servicechoose.ServiceChooseActivity;
import com.garvevo.homepage.searchorg.main.SearchOrgActivity;
import com.garvevo.homepage.seek.SeekActivity;
import com.garvevo.myl.R;
import com.garvevo.personalcenter.main.PersonalCenterActivity;
import com.garvevo.search.main.SearchActivity;
import com.garvevo.userlogin.UserLoginActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds no UI of its own; every view and animation it uses is reached through m_context.
 */
public class EventActivity {

	/**
	 * The host screen. It must expose go, findViewById, LayoutShowOrHide and an m_initactivity
	 * holding the handler, the animations and moveintype.
	 */
	public RegClientMain m_context = null;
	/**
	 * Set on the UI thread and cleared by a Timer thread, so it is volatile to make the reset
	 * visible to the next back press.
	 */
	private volatile Boolean isExit = false;

	public EventActivity(RegClientMain context) {
		m_context = context;
	}

	/**
	 * Ids not listed here fall through to default and do nothing. Several ids share a target:
	 * self-test and health-test both open HealthTestActivity, interrogation and ask-doctor both
	 * open AskDoctorActivity, and both registration ids open OrderActivity.
	 */
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.common_healthylayout:
				CommonMethod.SystemOutLog("-----------------健康+-----------------", null);
				m_context.go(HealthyActivity.class);

				break;
			case R.id.common_searchlayout:
				CommonMethod.SystemOutLog("-----------------发现-----------------", null);
				m_context.go(SearchActivity.class);
				break;
			case R.id.common_melayout:
				CommonMethod.SystemOutLog("-----------------我的-----------------", null);
				// Gate used by every login-only target in this method: a null loginUser sends the
				// user to UserLoginActivity and never opens the requested screen.
				if (null == ApplicationConfig.loginUser) {
					m_context.go(UserLoginActivity.class);
				} else {
					m_context.go(PersonalCenterActivity.class);
				}

				break;
			// 搜索
			case R.id.regclient_search:
				CommonMethod.SystemOutLog("-----------------搜索-----------------", null);
				m_context.go(SeekActivity.class);
				break;
			// 自测
			case R.id.regclient_selftestlayout:
				CommonMethod.SystemOutLog("-----------------自测人数-----------------", null);
				m_context.go(HealthTestActivity.class);
				break;
			// 问诊
			case R.id.regclient_interrogationlayout:
				CommonMethod.SystemOutLog("-----------------咨询人数-----------------", null);
				m_context.go(AskDoctorActivity.class);
				break;
			// 预约挂号
			case R.id.regclient_reglayout:
				CommonMethod.SystemOutLog("-----------------预约挂号人数-----------------", null);
				if (null == ApplicationConfig.loginUser) {
					m_context.go(UserLoginActivity.class);
				} else {
					m_context.go(OrderActivity.class);
				}
				break;
			// 健康自测
			case R.id.regclient_healthtestlayout:
				CommonMethod.SystemOutLog("-----------------健康自测-----------------", null);
				m_context.go(HealthTestActivity.class);
				break;
			// 问医生
			case R.id.regclient_askdoctorlayout:
				CommonMethod.SystemOutLog("-----------------问医生-----------------", null);
				m_context.go(AskDoctorActivity.class);
				break;
			// 预约服务
			case R.id.regclient_regservicelayout:
				CommonMethod.SystemOutLog("-----------------预约服务-----------------", null);
				if (null == ApplicationConfig.loginUser) {
					m_context.go(UserLoginActivity.class);
				} else {
					m_context.go(ServiceChooseActivity.class);
				}
				break;
			// 预约挂号
			case R.id.regclient_registerlayout:
				CommonMethod.SystemOutLog("-----------------预约挂号-----------------", null);
				if (null == ApplicationConfig.loginUser) {
					m_context.go(UserLoginActivity.class);
				} else {
					m_context.go(OrderActivity.class);
				}
				break;
			// 找药
			case R.id.regclient_searchdruglayout:
				CommonMethod.SystemOutLog("-----------------找药-----------------", null);
				m_context.go(MedicationGuideActivity.class);
				break;
			// 找医院
			case R.id.regclient_searchorglayout:
				CommonMethod.SystemOutLog("-----------------找医院-----------------", null);
				m_context.go(SearchOrgActivity.class);
				break;
			case R.id.regclient_navibutton:// 一键导诊--确定按扭
				CommonMethod.SystemOutLog("-----------------一键导诊-----------------", null);
				{
					// The button animates itself with the shared m_naviin animation; this branch
					// changes no layout visibility.
					ImageView naviO = (ImageView) m_context.findViewById(R.id.regclient_navibutton);
					naviO.startAnimation(m_context.m_initactivity.m_naviin);
				}
				break;
			case R.id.regclient_fordisease: // 按疾病--点击
				CommonMethod.SystemOutLog("-----------------按疾病-----------------", null);
				{
					ImageView diseaseO = (ImageView) m_context.findViewById(R.id.regclient_fordisease);
					ImageView symptomO = (ImageView) m_context.findViewById(R.id.regclient_forsymptom);

					// Both the disease and the symptom branches start the same two animations, so
					// moveintype (0 for disease, 1 for symptom) is the only record of which choice
					// was made.
					m_context.m_initactivity.moveintype = 0;
					diseaseO.startAnimation(m_context.m_initactivity.m_diseasemove);
					symptomO.startAnimation(m_context.m_initactivity.m_symptommove);
				}
				break;
			case R.id.regclient_fornavi: // 一键导诊--点击
				CommonMethod.SystemOutLog("-----------------一键导航-----------------", null);
				// Closes the guide: hides the cover, the chooser and both lists, and shows the
				// navi button again. This is the resting state that the back key also restores.
				m_context.LayoutShowOrHide(R.id.regclient_coverlayout, false);
				m_context.LayoutShowOrHide(R.id.regclient_zhuan1layout, false);
				m_context.LayoutShowOrHide(R.id.regclient_zhuansymptomlayout, false);
				m_context.LayoutShowOrHide(R.id.regclient_zhuandiseaselayout, false);
				m_context.LayoutShowOrHide(R.id.regclient_navibutton, true);
				break;
			case R.id.regclient_forsymptom: // 按症状--点击
				CommonMethod.SystemOutLog("-----------------按症状-----------------", null);
				{
					ImageView diseaseO = (ImageView) m_context.findViewById(R.id.regclient_fordisease);
					ImageView symptomO = (ImageView) m_context.findViewById(R.id.regclient_forsymptom);
					m_context.m_initactivity.moveintype = 1;
					diseaseO.startAnimation(m_context.m_initactivity.m_diseasemove);
					symptomO.startAnimation(m_context.m_initactivity.m_symptommove);
				}
				break;
			case R.id.regclient_fordiseasemiddle:// 按疾病--返回
				CommonMethod.SystemOutLog("-----------------按疾病返回-----------------", null);
				// Steps back from the disease list to the chooser: the cover and chooser are
				// shown, both lists and the navi button are hidden. The symptom return below uses
				// the same five settings.
				m_context.LayoutShowOrHide(R.id.regclient_coverlayout, true);
				m_context.LayoutShowOrHide(R.id.regclient_zhuan1layout, true);
				m_context.LayoutShowOrHide(R.id.regclient_zhuansymptomlayout, false);
				m_context.LayoutShowOrHide(R.id.regclient_zhuandiseaselayout, false);
				m_context.LayoutShowOrHide(R.id.regclient_navibutton, false);
				break;
			case R.id.regclient_fordiseasepiles:// 痔疮
				CommonMethod.SystemOutLog("-----------------痔疮-----------------", null);
				// UpdateIllness runs off the UI thread. Message 1019 is sent only after it
				// returns, so the handler sees its result. The five disease cases differ only in
				// the code string they pass.
				new Thread() {
					public void run() {
						m_context.m_initactivity.UpdateIllness("JB_ZC");

						m_context.m_initactivity.handler.sendEmptyMessage(1019);
					}
				}.start();
				break;
			case R.id.regclient_fordiseaserectocele:// 脱肛
				CommonMethod.SystemOutLog("-----------------脱肛-----------------", null);
				new Thread() {
					public void run() {
						m_context.m_initactivity.UpdateIllness("JB_TG");

						m_context.m_initactivity.handler.sendEmptyMessage(1019);
					}
				}.start();
				break;
			case R.id.regclient_fordiseasefissure:// 肛瘘
				CommonMethod.SystemOutLog("-----------------肛瘘-----------------", null);
				new Thread() {
					public void run() {
						m_context.m_initactivity.UpdateIllness("JB_GL");

						m_context.m_initactivity.handler.sendEmptyMessage(1019);
					}
				}.start();
				break;
			case R.id.regclient_fordiseasefistula:// 肛裂
				CommonMethod.SystemOutLog("-----------------肛裂-----------------", null);
				new Thread() {
					public void run() {
						m_context.m_initactivity.UpdateIllness("JB_GZ");

						m_context.m_initactivity.handler.sendEmptyMessage(1019);
					}
				}.start();
				break;
			case R.id.regclient_fordiseasetetter:// 肛门湿疹
				CommonMethod.SystemOutLog("-----------------肛门湿疹-----------------", null);
				new Thread() {
					public void run() {
						m_context.m_initactivity.UpdateIllness("JB_GMSZ");

						m_context.m_initactivity.handler.sendEmptyMessage(1019);
					}
				}.start();
				break;

			case R.id.regclient_forsymptommiddle:// 按症状返回
				CommonMethod.SystemOutLog("-----------------按症状返回-----------------", null);
				m_context.LayoutShowOrHide(R.id.regclient_coverlayout, true);
				m_context.LayoutShowOrHide(R.id.regclient_zhuan1layout, true);
				m_context.LayoutShowOrHide(R.id.regclient_zhuandiseaselayout, false);
				m_context.LayoutShowOrHide(R.id.regclient_zhuansymptomlayout, false);
				m_context.LayoutShowOrHide(R.id.regclient_navibutton, false);
				break;

			case R.id.regclient_forsymptomblood: // 按症状--便血
				CommonMethod.SystemOutLog("-----------------便血-----------------", null);
				// Each symptom choice first collapses the overlay to the resting state, so the
				// guide is closed when the user comes back. It then opens the matching test
				// screen, or the login screen when signed out.
				m_context.LayoutShowOrHide(R.id.regclient_coverlayout, false);
				m_context.LayoutShowOrHide(R.id.regclient_zhuan1layout, false);
				m_context.LayoutShowOrHide(R.id.regclient_navibutton, true);
				m_context.LayoutShowOrHide(R.id.regclient_zhuansymptomlayout, false);
				m_context.LayoutShowOrHide(R.id.regclient_zhuandiseaselayout, false);
				if (null == ApplicationConfig.loginUser) {
					m_context.go(UserLoginActivity.class);
				} else {
					m_context.go(BloodTestActivity.class);
				}
				break;

			case R.id.regclient_forsymptomlax: // 按症状--腹泻
				CommonMethod.SystemOutLog("-----------------腹泻-----------------", null);
				m_context.LayoutShowOrHide(R.id.regclient_coverlayout, false);
				m_context.LayoutShowOrHide(R.id.regclient_zhuan1layout, false);
				m_context.LayoutShowOrHide(R.id.regclient_navibutton, true);
				m_context.LayoutShowOrHide(R.id.regclient_zhuansymptomlayout, false);
				m_context.LayoutShowOrHide(R.id.regclient_zhuandiseaselayout, false);
				if (null == ApplicationConfig.loginUser) {
					m_context.go(UserLoginActivity.class);
				} else {
					m_context.go(LaxTestActivity.class);
				}
				break;

			case R.id.regclient_forsymptombulge: // 按症状--坠胀
				CommonMethod.SystemOutLog("-----------------坠胀-----------------", null);
				m_context.LayoutShowOrHide(R.id.regclient_coverlayout, false);
				m_context.LayoutShowOrHide(R.id.regclient_zhuan1layout, false);
				m_context.LayoutShowOrHide(R.id.regclient_navibutton, true);
				m_context.LayoutShowOrHide(R.id.regclient_zhuansymptomlayout, false);
				m_context.LayoutShowOrHide(R.id.regclient_zhuandiseaselayout, false);
				if (null == ApplicationConfig.loginUser) {
					m_context.go(UserLoginActivity.class);
				} else {
					m_context.go(BulgeTestActivity.class);
				}
				break;

			case R.id.regclient_forsymptomrectum: // 按症状--脱垂
				CommonMethod.SystemOutLog("-----------------脱垂-----------------", null);
				m_context.LayoutShowOrHide(R.id.regclient_coverlayout, false);
				m_context.LayoutShowOrHide(R.id.regclient_zhuan1layout, false);
				m_context.LayoutShowOrHide(R.id.regclient_navibutton, true);
				m_context.LayoutShowOrHide(R.id.regclient_zhuansymptomlayout, false);
				m_context.LayoutShowOrHide(R.id.regclient_zhuandiseaselayout, false);
				if (null == ApplicationConfig.loginUser) {
					m_context.go(UserLoginActivity.class);
				} else {
					m_context.go(RectumTestActivity.class);
				}
				break;
			case R.id.regclient_forsymptomitch: // 按症状--瘙痒
				CommonMethod.SystemOutLog("-----------------瘙痒-----------------", null);
				m_context.LayoutShowOrHide(R.id.regclient_coverlayout, false);
				m_context.LayoutShowOrHide(R.id.regclient_zhuan1layout, false);
				m_context.LayoutShowOrHide(R.id.regclient_navibutton, true);
				m_context.LayoutShowOrHide(R.id.regclient_zhuansymptomlayout, false);
				m_context.LayoutShowOrHide(R.id.regclient_zhuandiseaselayout, false);
				if (null == ApplicationConfig.loginUser) {
					m_context.go(UserLoginActivity.class);
				} else {
					m_context.go(ItchTestActivity.class);
				}
				break;

			case R.id.regclient_forsymptomsecretion: // 按症状--分泌物
				CommonMethod.SystemOutLog("-----------------分泌物-----------------", null);
				m_context.LayoutShowOrHide(R.id.regclient_coverlayout, false);
				m_context.LayoutShowOrHide(R.id.regclient_zhuan1layout, false);
				m_context.LayoutShowOrHide(R.id.regclient_navibutton, true);
				m_context.LayoutShowOrHide(R.id.regclient_zhuansymptomlayout, false);
				m_context.LayoutShowOrHide(R.id.regclient_zhuandiseaselayout, false);
				if (null == ApplicationConfig.loginUser) {
					m_context.go(UserLoginActivity.class);
				} else {
					m_context.go(SecretionTestActivity.class);
				}
				break;

			case R.id.regclient_forsymptompain: // 按症状--疼痛
				CommonMethod.SystemOutLog("-----------------疼痛-----------------", null);
				m_context.LayoutShowOrHide(R.id.regclient_coverlayout, false);
				m_context.LayoutShowOrHide(R.id.regclient_zhuan1layout, false);
				m_context.LayoutShowOrHide(R.id.regclient_navibutton, true);
				m_context.LayoutShowOrHide(R.id.regclient_zhuansymptomlayout, false);
				m_context.LayoutShowOrHide(R.id.regclient_zhuandiseaselayout, false);
				if (null == ApplicationConfig.loginUser) {
					m_context.go(UserLoginActivity.class);
				} else {
					m_context.go(PainTestActivity.class);
				}
				break;

			default:
				break;
		}
	}

	/**
	 * Returns true for BACK and MENU, which consumes them (MENU is swallowed with no action).
	 * Every other key returns false.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isOnkeyDown = false;
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK: { // 返回
				// Checks run in a fixed order: chooser, then disease list, then symptom list. Only
				// the first visible one is handled, so a single press closes one level. Example:
				// with the disease list open, one press returns to the chooser and a second press
				// closes the whole guide.
				if (m_context.findViewById(R.id.regclient_zhuan1layout).getVisibility() == View.VISIBLE) {
					m_context.LayoutShowOrHide(R.id.regclient_coverlayout, false);
					m_context.LayoutShowOrHide(R.id.regclient_zhuan1layout, false);
					m_context.LayoutShowOrHide(R.id.regclient_navibutton, true);
					m_context.LayoutShowOrHide(R.id.regclient_zhuansymptomlayout, false);
					m_context.LayoutShowOrHide(R.id.regclient_zhuandiseaselayout, false);
				} else if (m_context.findViewById(R.id.regclient_zhuandiseaselayout).getVisibility() == View.VISIBLE) {
					// From either list, back goes up to the chooser with its cover, the same
					// result as the on-screen return buttons.
					m_context.LayoutShowOrHide(R.id.regclient_coverlayout, true);
					m_context.LayoutShowOrHide(R.id.regclient_zhuan1layout, true);
					m_context.LayoutShowOrHide(R.id.regclient_zhuandiseaselayout, false);
					m_context.LayoutShowOrHide(R.id.regclient_zhuansymptomlayout, false);
					m_context.LayoutShowOrHide(R.id.regclient_navibutton, false);
				} else if (m_context.findViewById(R.id.regclient_zhuansymptomlayout)
						.getVisibility() == View.VISIBLE) {
					m_context.LayoutShowOrHide(R.id.regclient_coverlayout, true);
					m_context.LayoutShowOrHide(R.id.regclient_zhuan1layout, true);
					m_context.LayoutShowOrHide(R.id.regclient_zhuandiseaselayout, false);
					m_context.LayoutShowOrHide(R.id.regclient_zhuansymptomlayout, false);
					m_context.LayoutShowOrHide(R.id.regclient_navibutton, false);
				} else {
					// Only when no overlay layout is visible does back count toward exiting.
					exitBy2Click();
				}
				isOnkeyDown = true;
				break;
			}

			case KeyEvent.KEYCODE_MENU: { // 菜单
				isOnkeyDown = true;
				break;
			}

			default:
				break;
		}
		return isOnkeyDown;
	}

	/**
	 * The first press shows a toast and opens a 2000 ms window. A second press inside it calls
	 * exit. Example: presses at 0 s and 1.5 s exit; presses at 0 s and 2.5 s only show the toast
	 * twice, because the timer has already reset isExit.
	 */
	private void exitBy2Click() {
		if (isExit == false) {
			isExit = true;
			Toast.makeText(m_context, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			// Each first press creates a new Timer, and its task cancels that Timer after clearing
			// the flag so the timer thread ends.
			final Timer tExit = new Timer();
			tExit.schedule(new TimerTask() {
				@Override
				public void run() {
					isExit = false;
					tExit.cancel();
				}
			}, 2000);
		} else {
			// Second press inside the window: closes the activities registered with the
			// ExitApplication singleton.
			ExitApplication.getInstance().exit();
		}
	}

}
