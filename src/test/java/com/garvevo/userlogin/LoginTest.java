/*
 * Covers login on UserLoginActivity and what it leaves behind: the user in ApplicationConfig, the
 * user saved to loginUser.obj under FontBaseActivity.filedir, an open login log entry, and the
 * entries that need a login. The logIn helper enters the account and returns the message shown, so
 * each check reads the reply text. The last test clears the in-memory user and starts from the
 * splash screen to show that the saved file alone logs the user in again.
 */
package com.garvevo.userlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garvevo.AppCase;
import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.homepage.healthtest.HealthTestActivity;
import com.garvevo.homepage.healthtest.anorectal.AnorectalTestActivity;
import com.garvevo.homepage.main.RegClientMain;
import com.garvevo.homepage.register.registerinfo.order.OrderActivity;
import com.garvevo.myl.R;
import com.garvevo.openlogo.OpenLogoActivity;
import com.garvevo.personalcenter.main.PersonalCenterActivity;
import com.garvevo.search.main.SearchActivity;
import com.garvevo.search.patientgroup.main.PatientGroupActivity;
import com.garvevo.util.SerializeUtil;
import com.garvevo.webservice.daomain.AmsUser;
import com.garvevo.webservice.service.RegAction;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Log in from the me tab, its messages, and the saved user is logged in again at the next start. */
public class LoginTest extends AppCase {

	@Test
	public void loginSavesTheUserLogsTheLoginAndOpensTheGatedEntries() {
		RegClientMain home = open(RegClientMain.class);
		tap(home, R.id.common_melayout);
		UserLoginActivity login = next(home, UserLoginActivity.class);
		// Logging in from the me tab finishes the login screen and writes the user to
		// loginUser.obj, read back here with SerializeUtil.
		assertEquals("登录成功", logIn(login, "13800000000", "123456"));
		assertTrue(login.isFinishing());
		assertEquals("张三", ((AmsUser) SerializeUtil.readObject(FontBaseActivity.filedir + "loginUser.obj")).getNameCn());
		// addLoginLog stored one open login for user 1: closing the open ones finds it
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("method", "updateLoginLogOut");
		param.put("userId", new BigDecimal(1));
		assertEquals(1, RegAction.callMethod(param).get("result"));

		// Once logged in, the same me tab opens the personal center with the user's name, and the
		// booking, health test and patient group entries open their screens directly.
		tap(home, R.id.common_melayout);
		assertEquals("张三", text(next(home, PersonalCenterActivity.class), R.id.personalcenter_username));
		tap(home, R.id.regclient_registerlayout);
		next(home, OrderActivity.class);
		tap(home, R.id.regclient_healthtestlayout);
		HealthTestActivity tests = next(home, HealthTestActivity.class);
		tap(tests, R.id.healthtest_pilestestbuttonlayout);
		next(tests, AnorectalTestActivity.class);
		tap(home, R.id.common_searchlayout);
		SearchActivity discover = next(home, SearchActivity.class);
		tap(discover, R.id.search_patientgrouplayout);
		next(discover, PatientGroupActivity.class);
	}

	@Test
	public void emptyFieldsWrongPasswordNotActivatedAndFrozenStayLoggedOut() {
		UserLoginActivity login = open(UserLoginActivity.class);
		// A name of a single space is reported as empty.
		assertEquals("用户名不能为空", logIn(login, " ", "123456"));
		assertEquals("密码不能为空", logIn(login, "13800000000", ""));
		assertEquals("用户名或密码错误", logIn(login, "13800000000", "654321"));
		// The right password still fails for the unactivated and the frozen account, each with its
		// own message.
		assertEquals("账号未激活，请激活！！", logIn(login, "13800000001", "123456"));
		assertEquals("账号已被冻结，请联系客服！电话:4000-000-000", logIn(login, "13800000002", "123456"));
		// No failure may finish the screen, leave the loading dialog up, set
		// ApplicationConfig.loginUser or write the saved user file.
		assertFalse(login.isFinishing());
		assertFalse(login.m_dataloaddialog.isShowing());
		assertNull(ApplicationConfig.loginUser);
		assertNull(SerializeUtil.readObject(FontBaseActivity.filedir + "loginUser.obj"));
	}

	@Test
	public void theSavedUserIsLoggedInAgainAtTheNextStart() {
		UserLoginActivity login = open(UserLoginActivity.class);
		assertEquals("登录成功", logIn(login, "13800000000", "123456"));
		ApplicationConfig.loginUser = null; // the app's process ends; the saved file stays

		OpenLogoActivity splash = open(OpenLogoActivity.class);
		// Advancing the main looper 3.1 seconds lets the splash screen move on to the home screen.
		ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);
		RegClientMain home = next(splash, RegClientMain.class);
		tap(home, R.id.common_melayout);
		PersonalCenterActivity me = next(home, PersonalCenterActivity.class);
		assertEquals("张三", text(me, R.id.personalcenter_username));
		// The personal center shows the saved user's name and account number without a new login.
		assertEquals("13800000000", text(me, R.id.personalcenter_userid));
	}
}
