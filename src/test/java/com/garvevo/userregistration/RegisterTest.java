/*
 * Covers registration on UserRegistrationActivity: asking for an SMS code, filling the form,
 * agreeing to the protocol and then logging in with the new account. The toast helper taps a view
 * and returns the toast it produced, and smsCode reads the code sent to a number, so the tests can
 * enter the right code or one that surely differs. The second test walks the form's checks in the
 * order it reports them, fixing one field at a time.
 */
package com.garvevo.userregistration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.Html;

import com.garvevo.AppCase;
import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.homepage.main.RegClientMain;
import com.garvevo.myl.R;
import com.garvevo.userlogin.UserLoginActivity;
import com.garvevo.userprotocol.UserProtocolActivity;

import java.util.Collections;

import org.junit.Test;

import regservice.Backend;

/** Register with the SMS code, read the protocol, then log in with the new account. */
public class RegisterTest extends AppCase {

	private static void fill(UserRegistrationActivity reg, String name, String pwd, String pwd2) {
		type(reg, R.id.userregistration_namecontent, name);
		type(reg, R.id.userregistration_pwdcontent, pwd);
		type(reg, R.id.userregistration_pwd2content, pwd2);
	}

	@Test
	public void registerWithTheSmsCodeThenLogIn() {
		RegClientMain home = open(RegClientMain.class);
		tap(home, R.id.common_melayout);
		UserLoginActivity login = next(home, UserLoginActivity.class);
		tap(login, R.id.userlogin_register);
		UserRegistrationActivity reg = next(login, UserRegistrationActivity.class);
		tap(reg, R.id.userregistration_protocolbutton);
		UserProtocolActivity protocol = next(reg, UserProtocolActivity.class);
		// The protocol screen must show the string resource rendered from its HTML markup,
		// compared as plain text.
		assertEquals(Html.fromHtml(protocol.getString(R.string.userprotocol_content)).toString(),
				text(protocol, R.id.userprotocol_content));

		type(reg, R.id.userregistration_mobilecontent, "13700000000");
		// The send-code tap runs inside callsOnMainThread, which must return an empty list.
		assertEquals(Collections.emptyList(), callsOnMainThread(() ->
				assertEquals("验证码已发送到您的手机，请注意查收!", toast(reg, R.id.userregistration_verification))));
		type(reg, R.id.userregistration_verificationcodecontent, smsCode("13700000000"));
		fill(reg, "钱七", "abcdef", "abcdef");
		// Female is picked, which the logged-in user later reads back as sex 2.
		tap(reg, R.id.userregistration_sexwoman);
		tap(reg, R.id.userregistration_protocol);
		assertEquals("注册用户成功了！", toast(reg, R.id.userregistration_reginfobutton));
		// A successful registration finishes the form, leaving the login screen it was opened
		// from.
		assertTrue(reg.isFinishing());

		// That earlier login screen is reused to log in with the new number and password.
		assertEquals("登录成功", logIn(login, "13700000000", "abcdef"));
		assertEquals("钱七", ApplicationConfig.loginUser.getNameCn());
		assertEquals(2, ApplicationConfig.loginUser.getSex().intValue());
	}

	@Test
	public void mobileCodeNamePasswordAndProtocolAreChecked() {
		UserRegistrationActivity reg = open(UserRegistrationActivity.class);
		// One number is a digit short and the other starts with 12; both are rejected before any
		// SMS goes out, so Backend records none for them.
		for (String bad : new String[] { "1380000000", "12800000000" }) {
			type(reg, R.id.userregistration_mobilecontent, bad);
			assertEquals("用户手机号码输入有误!", toast(reg, R.id.userregistration_verification));
			assertNull(Backend.lastSms(bad));
		}
		type(reg, R.id.userregistration_mobilecontent, "");
		assertEquals("登录账号不能为空！", toast(reg, R.id.userregistration_reginfobutton));
		type(reg, R.id.userregistration_mobilecontent, "13800000000");
		// A number already registered is refused with its owner's name.
		assertEquals("用户名被\"张三\"占用了，请更换一个再试!", toast(reg, R.id.userregistration_reginfobutton));

		type(reg, R.id.userregistration_mobilecontent, "13700000000");
		assertEquals("验证代码不能为空！", toast(reg, R.id.userregistration_reginfobutton));
		assertEquals("验证码已发送到您的手机，请注意查收!", toast(reg, R.id.userregistration_verification));
		String code = smsCode("13700000000");
		// Picks a code that surely differs from the one sent: 111111 if the sent code is 000000,
		// else 000000.
		type(reg, R.id.userregistration_verificationcodecontent, code.equals("000000") ? "111111" : "000000");
		assertEquals("验证代码错误！", toast(reg, R.id.userregistration_reginfobutton));
		type(reg, R.id.userregistration_verificationcodecontent, code);
		// Each row gives name, password and confirmation with the expected message; the rows cover
		// empty, non-Chinese and one-character names, the 6 and 16 character password bounds, an
		// empty or differing confirmation, and finally all valid but the protocol unticked.
		String[][] cases = {
				{ "", "abcdef", "abcdef", "姓名不能为空！" },
				{ "Tom", "abcdef", "abcdef", "姓名只能为中文！" },
				{ "钱", "abcdef", "abcdef", "姓名至少两个字符！" },
				{ "钱七", "", "", "用户密码不能为空！" },
				{ "钱七", "abcde", "abcde", "密码长度应为6-16个字符！" },
				{ "钱七", "abcdefghijklmnopq", "abcdefghijklmnopq", "密码长度应为6-16个字符！" },
				{ "钱七", "abcdef", "", "确认密码不能为空！" },
				{ "钱七", "abcdef", "abcdeg", "两次输入的密码不一致！" },
				{ "钱七", "abcdef", "abcdef", "请认真阅读用户协议之后并同意该协议！以便完成注册" } };
		for (String[] c : cases) {
			fill(reg, c[0], c[1], c[2]);
			// The inputs are joined into the assertion message so a failing row can be told apart.
			assertEquals(c[0] + "/" + c[1] + "/" + c[2], c[3], toast(reg, R.id.userregistration_reginfobutton));
		}
		assertFalse(reg.isFinishing());
	}
}
