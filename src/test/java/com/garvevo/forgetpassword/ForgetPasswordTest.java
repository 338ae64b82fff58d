/*
 * Runs the forgot-password flow from the login screen: enter a mobile number, request a code, type
 * the code read back with smsCode, then set and confirm a new password on the reset screen. The
 * first test completes a reset and uses the login screen it came from to show that the old
 * password is refused and the new one accepted. The second walks every validation toast in the
 * order the two screens check their fields, and shows that after failed checks nothing finishes
 * and the old password still works.
 */
package com.garvevo.forgetpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garvevo.AppCase;
import com.garvevo.forgetpassword.main.ForgetPasswordActivity;
import com.garvevo.forgetpassword.reset.ResetPasswordActivity;
import com.garvevo.homepage.main.RegClientMain;
import com.garvevo.myl.R;
import com.garvevo.userlogin.UserLoginActivity;

import java.util.Collections;

import org.junit.Test;

/** Forgot password: SMS code, account lookup, new password; then only the new one logs in. */
public class ForgetPasswordTest extends AppCase {

	@Test
	public void resetPasswordThenOnlyTheNewOneLogsIn() {
		RegClientMain home = open(RegClientMain.class);
		tap(home, R.id.common_melayout);
		UserLoginActivity login = next(home, UserLoginActivity.class);
		tap(login, R.id.userlogin_forgetpassword);
		ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
		type(forget, R.id.forgetpassword_mobilecontent, "13800000000");
		// The send-code tap runs inside callsOnMainThread, whose returned list must be empty; the
		// code-sent toast is checked inside the same action.
		assertEquals(Collections.emptyList(), callsOnMainThread(() ->
				assertEquals("验证码已发送到您的手机，请注意查收!", toast(forget, R.id.forgetpassword_verification))));
		// The code is read back for the same number it was just sent to, so it must be requested
		// before this line.
		type(forget, R.id.forgetpassword_verificationcodecontent, smsCode("13800000000"));
		tap(forget, R.id.forgetpassword_nextbutton);
		ResetPasswordActivity reset = next(forget, ResetPasswordActivity.class);
		type(reset, R.id.resetpassword_pwdcontent, "654321");
		type(reset, R.id.resetpassword_pwd2content, "654321");
		assertEquals("密码重置成功!", toast(reset, R.id.resetpassword_finishbutton));
		// A successful reset finishes both the reset and the forgot screens, leaving the earlier
		// login screen for logIn.
		assertTrue(reset.isFinishing());
		assertTrue(forget.isFinishing());

		// 123456 was this account's password before the reset; now only 654321 is accepted.
		assertEquals("用户名或密码错误", logIn(login, "13800000000", "123456"));
		assertEquals("登录成功", logIn(login, "13800000000", "654321"));
	}

	@Test
	public void codeAccountAndNewPasswordAreChecked() {
		ForgetPasswordActivity forget = open(ForgetPasswordActivity.class);
		assertEquals("手机号不能为空！", toast(forget, R.id.forgetpassword_nextbutton));
		type(forget, R.id.forgetpassword_mobilecontent, "1380000");
		assertEquals("用户手机号码输入有误!", toast(forget, R.id.forgetpassword_verification));
		type(forget, R.id.forgetpassword_mobilecontent, "13711112222");
		assertEquals("验证代码不能为空！", toast(forget, R.id.forgetpassword_nextbutton));
		assertEquals("验证码已发送到您的手机，请注意查收!", toast(forget, R.id.forgetpassword_verification));
		String code = smsCode("13711112222");
		// Chooses a code certain to differ from the real one: 111111 when the real code is 000000,
		// otherwise 000000.
		type(forget, R.id.forgetpassword_verificationcodecontent, code.equals("000000") ? "111111" : "000000");
		assertEquals("验证代码错误！", toast(forget, R.id.forgetpassword_nextbutton));
		type(forget, R.id.forgetpassword_verificationcodecontent, code);
		// A correct code still fails for 13711112222 because no account has that number, and the
		// screen stays open.
		assertEquals("该用户不存在", toast(forget, R.id.forgetpassword_nextbutton));
		assertFalse(forget.isFinishing());

		forget = open(ForgetPasswordActivity.class);
		type(forget, R.id.forgetpassword_mobilecontent, "13800000000");
		assertEquals("验证码已发送到您的手机，请注意查收!", toast(forget, R.id.forgetpassword_verification));
		type(forget, R.id.forgetpassword_verificationcodecontent, smsCode("13800000000"));
		tap(forget, R.id.forgetpassword_nextbutton);
		ResetPasswordActivity reset = next(forget, ResetPasswordActivity.class);
		// Each row is password, confirmation and expected toast, in the reset screen's checking
		// order: empty password, a five-character password under the 6-16 range, empty
		// confirmation, then a mismatch by one digit.
		String[][] cases = {
				{ "", "", "用户密码不能为空！" },
				{ "12345", "12345", "密码长度应为6-16个字符！" },
				{ "654321", "", "确认密码不能为空！" },
				{ "654321", "654322", "两次输入的密码不一致！" } };
		for (String[] c : cases) {
			type(reset, R.id.resetpassword_pwdcontent, c[0]);
			type(reset, R.id.resetpassword_pwd2content, c[1]);
			assertEquals(c[2], toast(reset, R.id.resetpassword_finishbutton));
		}
		assertFalse(reset.isFinishing());
		// No case was accepted, so the original password still logs in.
		assertEquals("登录成功", logIn(open(UserLoginActivity.class), "13800000000", "123456"));
	}
}
