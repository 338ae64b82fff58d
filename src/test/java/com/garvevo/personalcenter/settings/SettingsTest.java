/*
 * Walks the settings reached from the me tab of the logged-in seeded user. It covers personal info
 * saved and read back, a save refused for an unknown user id, the password and phone changes with
 * their input checks, and logging out. The form checks type values, tap the submit control through
 * toast and compare the toast text it returns. After a password change, a phone change or a
 * logout, the screens below are finished, loginUser is cleared and the login page follows.
 */
package com.garvevo.personalcenter.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import com.garvevo.AppCase;
import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.homepage.main.RegClientMain;
import com.garvevo.myl.R;
import com.garvevo.personalcenter.main.PersonalCenterActivity;
import com.garvevo.personalcenter.settings.logininfo.main.LoginInfoActivity;
import com.garvevo.personalcenter.settings.logininfo.passwordchange.main.PasswordChangeActivity;
import com.garvevo.personalcenter.settings.logininfo.phonechange.change.PhoneChangeActivity;
import com.garvevo.personalcenter.settings.logininfo.phonechange.success.PhoneChangeSuccessActivity;
import com.garvevo.personalcenter.settings.logininfo.phonechange.verify.PhoneChangeVerifyActivity;
import com.garvevo.personalcenter.settings.main.SettingsActivity;
import com.garvevo.personalcenter.settings.personalinfo.PersonalInfoActivity;
import com.garvevo.userlogin.UserLoginActivity;
import com.garvevo.util.SerializeUtil;
import com.garvevo.webservice.service.RegAction;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Settings: personal info, login info, password and phone change, log out. */
public class SettingsTest extends AppCase {

	/** The seeded user logged in, on the me tab, then its settings. */
	private static SettingsActivity settings(PersonalCenterActivity me) {
		tap(me, R.id.personalcenter_settingslayout);
		return next(me, SettingsActivity.class);
	}

	private static LoginInfoActivity loginInfo(SettingsActivity settings) {
		tap(settings, R.id.settings_logininfolayout);
		return next(settings, LoginInfoActivity.class);
	}

	@Test
	public void personalInfoIsSavedAndShownOnReopening() {
		login();
		SettingsActivity settings = settings(open(PersonalCenterActivity.class));
		tap(settings, R.id.settings_personalinfolayout);
		PersonalInfoActivity info = next(settings, PersonalInfoActivity.class);
		assertEquals("小张", text(info, R.id.personalinfo_nickname));
		type(info, R.id.personalinfo_nickname, "阿三");
		// 阿三 has two characters and is refused; 张家老三 has four and passes.
		assertEquals("昵称长度为4 - 20字符", toast(info, R.id.personalinfo_saveinfolayout));
		type(info, R.id.personalinfo_nickname, "张家老三");
		type(info, R.id.personalinfo_qq, "20002");
		tap(info, R.id.personalinfo_sexwoman);
		tap(info, R.id.personalinfo_birthday);
		// Month 2 is zero-based, so the field shows 1990-3-5.
		pickDate(1990, 2, 5);
		assertEquals("1990-3-5", text(info, R.id.personalinfo_birthday));
		assertEquals("个人信息保持成功!", toast(info, R.id.personalinfo_saveinfolayout));
		// A successful save finishes the info page.
		assertTrue(info.isFinishing());

		login(); // the user as the backend keeps it
		// The settings screen is still open, so its entry starts a new info page that reads the
		// refreshed user.
		tap(settings, R.id.settings_personalinfolayout);
		info = next(settings, PersonalInfoActivity.class);
		assertEquals("张家老三", text(info, R.id.personalinfo_nickname));
		assertEquals("20002", text(info, R.id.personalinfo_qq));
		assertEquals("1990-3-5", text(info, R.id.personalinfo_birthday));
		assertTrue(((RadioButton) info.findViewById(R.id.personalinfo_sexwoman)).isChecked());
		// The real name is not changed by the form.
		assertEquals("张三", text(info, R.id.personalinfo_realname));
	}

	/** A save the server refuses (an account it no longer knows) leaves the logged-in user as it was. */
	@Test
	public void refusedPersonalInfoSaveKeepsTheUser() {
		// User id 99 is unknown to the backend, so the save is refused.
		login().setUserId(new BigDecimal(99));
		PersonalInfoActivity info = open(PersonalInfoActivity.class);
		type(info, R.id.personalinfo_nickname, "张家老三");
		assertEquals("个人信息保持失败了，请重试！", toast(info, R.id.personalinfo_saveinfolayout));
		// The nickname held by the app's login user is still the seeded one.
		assertEquals("小张", ApplicationConfig.loginUser.getNickName());
	}

	@Test
	public void passwordChangeChecksTheOldOneThenAsksToLogInAgain() {
		login();
		PersonalCenterActivity me = open(PersonalCenterActivity.class);
		SettingsActivity settings = settings(me);
		LoginInfoActivity info = loginInfo(settings);
		// The mobile 13800000000 is shown masked: first three and last three digits with five
		// stars between.
		assertEquals("138*****000", text(info, R.id.logininfo_phonenumber));
		tap(info, R.id.logininfo_passwordchangeimg);
		PasswordChangeActivity change = next(info, PasswordChangeActivity.class);
		// The rows follow the order in which the page applies its checks, and each row leaves the
		// fields as typed; abcde is refused because five characters is below six.
		String[][] cases = {
				{ "", "abcdef", "abcdef", "原密码不能为空！" },
				{ "123456", "", "", "新密码不能为空！" },
				{ "123456", "123456", "123456", "新密码和原密码重复，请重新输入！" },
				{ "123456", "abcde", "abcde", "密码长度应为6-16个字符！" },
				{ "123456", "abcdef", "", "请再次输入新密码！" },
				{ "123456", "abcdef", "abcdeg", "新密码两次输入不一致，请确认！" },
				{ "654321", "abcdef", "abcdef", "原始密码错误，请重新输入！！" } };
		for (String[] c : cases) {
			type(change, R.id.passwordchange_oldpassword, c[0]);
			type(change, R.id.passwordchange_newpassword, c[1]);
			type(change, R.id.passwordchange_repeatpassword, c[2]);
			assertEquals(c[3], toast(change, R.id.passwordchange_completelayout));
		}
		// New and repeat still hold abcdef from the last row, so only the old password is
		// corrected.
		type(change, R.id.passwordchange_oldpassword, "123456");
		BigDecimal id = ApplicationConfig.loginUser.getUserId();
		// The user id is swapped for 99 so the server rejects the change; the stored password and
		// the open page must stay as they were.
		ApplicationConfig.loginUser.setUserId(new BigDecimal(99));
		assertEquals("密码修改失败了，请重试！", toast(change, R.id.passwordchange_completelayout));
		assertEquals("123456", ApplicationConfig.loginUser.getLogonPwd());
		assertFalse(change.isFinishing());
		// With the id restored, the change is accepted, the page finishes asynchronously and the
		// user is logged out.
		ApplicationConfig.loginUser.setUserId(id);
		tap(change, R.id.passwordchange_completelayout);
		waitFor(() -> change.isFinishing());
		assertNull(ApplicationConfig.loginUser);
		// The me, settings and login info screens below are finished too, and the login page is
		// started.
		assertTrue(me.isFinishing() && settings.isFinishing() && info.isFinishing());
		UserLoginActivity login = next(change, UserLoginActivity.class);
		// The old password is now refused and the new one accepted.
		assertEquals("用户名或密码错误", logIn(login, "13800000000", "123456"));
		assertEquals("登录成功", logIn(login, "13800000000", "abcdef"));
	}

	@Test
	public void phoneChangeVerifiesTheUserAndStoresTheNewNumber() {
		login();
		LoginInfoActivity info = loginInfo(settings(open(PersonalCenterActivity.class)));
		tap(info, R.id.logininfo_phonenumberchangeimg);
		PhoneChangeVerifyActivity verify = next(info, PhoneChangeVerifyActivity.class);
		// Cases in check order: a seven-digit mobile, an empty password, a mobile other than the
		// user's, and a wrong password.
		String[][] cases = {
				{ "1380000", "123456", "手机号码输入有误!" },
				{ "13800000000", "", "用户密码不能为空！" },
				{ "13900000000", "123456", "手机号或者密码错误，请重新输入！！" },
				{ "13800000000", "654321", "手机号或者密码错误，请重新输入！！" } };
		for (String[] c : cases) {
			type(verify, R.id.phonechangeverify_mobilecontent, c[0]);
			type(verify, R.id.phonechangeverify_pwdcontent, c[1]);
			assertEquals(c[2], toast(verify, R.id.phonechangeverify_nextlayout));
		}
		// The mobile field still holds 13800000000 from the last case, so only the password is
		// fixed.
		type(verify, R.id.phonechangeverify_pwdcontent, "123456");
		tap(verify, R.id.phonechangeverify_nextlayout);
		PhoneChangeActivity change = next(verify, PhoneChangeActivity.class);
		type(change, R.id.phonechange_mobilecontent, "1371111222");
		// Ten digits are refused before any code is sent.
		assertEquals("用户手机号码输入有误!", toast(change, R.id.phonechange_verification));
		type(change, R.id.phonechange_mobilecontent, "13711112222");
		// Sending the code runs inside callsOnMainThread, which must return an empty list.
		assertEquals(Collections.emptyList(), callsOnMainThread(() ->
				assertEquals("验证码已发送到您的手机，请注意查收!", toast(change, R.id.phonechange_verification))));
		// smsCode gives the code the backend sent to the new number; the wrong code is picked so
		// it differs from that code whatever it is.
		String code = smsCode("13711112222");
		type(change, R.id.phonechange_verificationcodecontent, code.equals("000000") ? "111111" : "000000");
		assertEquals("验证代码错误！", toast(change, R.id.phonechange_finish));
		type(change, R.id.phonechange_verificationcodecontent, code);
		tap(change, R.id.phonechange_finish);
		PhoneChangeSuccessActivity done = next(change, PhoneChangeSuccessActivity.class);
		tap(done, R.id.phonechangesuccess_gologinlayout);
		// Going to login clears the logged-in user and finishes the change screens.
		assertNull(ApplicationConfig.loginUser);
		assertTrue(info.isFinishing() && verify.isFinishing() && change.isFinishing());

		// Logging in with the old mobile still succeeds, and login info then shows the new number
		// masked as 137*****222.
		assertEquals("登录成功", logIn(next(done, UserLoginActivity.class), "13800000000", "123456"));
		assertEquals("137*****222", text(loginInfo(settings(open(PersonalCenterActivity.class))), R.id.logininfo_phonenumber));
	}

	@Test
	public void logoutClearsTheSavedUserAndEndsTheLogin() {
		// No login() here: with no saved user, the me tab leads to the login page.
		RegClientMain home = open(RegClientMain.class);
		tap(home, R.id.common_melayout);
		assertEquals("登录成功", logIn(next(home, UserLoginActivity.class), "13800000000", "123456"));
		tap(home, R.id.common_melayout);
		PersonalCenterActivity me = next(home, PersonalCenterActivity.class);
		SettingsActivity settings = settings(me);
		tap(settings, R.id.settings_loginoutlayout);
		waitFor(() -> settings.isFinishing());
		assertTrue(me.isFinishing());
		next(settings, UserLoginActivity.class);
		assertNull(ApplicationConfig.loginUser);
		// Logout also removes the serialized user file read from the app's file directory.
		assertNull(SerializeUtil.readObject(FontBaseActivity.filedir + "loginUser.obj"));
		// the login's log entry was closed: none is left open
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("method", "updateLoginLogOut");
		param.put("userId", new BigDecimal(1));
		// Asking the backend to close the login log entry of user 1 again must answer result 0.
		assertEquals(0, RegAction.callMethod(param).get("result"));

		home = open(RegClientMain.class); // the next start
		tap(home, R.id.common_melayout);
		// With nothing saved, the me tab of the new home screen leads to the login page once more.
		next(home, UserLoginActivity.class);
	}
}
