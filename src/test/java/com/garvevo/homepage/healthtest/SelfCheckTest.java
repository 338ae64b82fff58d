package com.garvevo.homepage.healthtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garvevo.AppCase;
import com.garvevo.homepage.healthtest.anorectal.AnorectalTestActivity;
import com.garvevo.homepage.healthtest.anorectal.success.AnorectalTestSuccessActivity;
import com.garvevo.homepage.healthtest.anxiety.AnxietyTestActivity;
import com.garvevo.homepage.healthtest.anxiety.success.AnxietyTestSuccessActivity;
import com.garvevo.homepage.healthtest.blood.BloodTestActivity;
import com.garvevo.homepage.healthtest.blood.success.BloodSuccessActivity;
import com.garvevo.homepage.healthtest.bulge.BulgeTestActivity;
import com.garvevo.homepage.healthtest.depression.DepressionTestActivity;
import com.garvevo.homepage.healthtest.depression.success.DepressionTestSuccessActivity;
import com.garvevo.homepage.healthtest.hemafeciatest.HemafeciaTestActivity;
import com.garvevo.homepage.healthtest.hemafeciatest.success.HemafeciaTestSuccessActivity;
import com.garvevo.homepage.healthtest.itch.ItchTestActivity;
import com.garvevo.homepage.healthtest.itch.success.ItchSuccessActivity;
import com.garvevo.homepage.healthtest.lax.LaxTestActivity;
import com.garvevo.homepage.healthtest.lax.success.LaxSuccessActivity;
import com.garvevo.homepage.healthtest.pain.PainTestActivity;
import com.garvevo.homepage.healthtest.pain.success.PainSuccessActivity;
import com.garvevo.homepage.healthtest.pilestest.PilesTestActivity;
import com.garvevo.homepage.healthtest.pilestest.success.PilesSuccessActivity;
import com.garvevo.homepage.healthtest.rectum.RectumTestActivity;
import com.garvevo.homepage.healthtest.rectum.success.RectumSuccessActivity;
import com.garvevo.homepage.healthtest.secretion.SecretionTestActivity;
import com.garvevo.homepage.healthtest.secretion.success.SecretionSuccessActivity;
import com.garvevo.homepage.main.RegClientMain;
import com.garvevo.myl.R;
import com.garvevo.personalcenter.healthrecord.selftest.SelfTestActivity;
import com.garvevo.personalcenter.main.PersonalCenterActivity;
import com.garvevo.userlogin.UserLoginActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** H1-H5: the self-test quizzes, their result pages and the records the personal center lists. */
public class SelfCheckTest extends AppCase {

	/** Taps the answers at these list positions, one per question shown. */
	private static <T extends Activity> T answer(T quiz, int list, int... positions) {
		for (int position : positions) {
			ListView l = (ListView) quiz.findViewById(list);
			l.performItemClick(l.getAdapter().getView(position, null, l), position, position);
			settle(quiz);
		}
		return quiz;
	}

	private static String choice(Activity quiz, int list, int position) {
		ListView l = (ListView) quiz.findViewById(list);
		return ((TextView) l.getAdapter().getView(position, null, l).findViewById(R.id.selfcheckitem_typename)).getText().toString();
	}

	private static HealthTestActivity hub() {
		RegClientMain home = open(RegClientMain.class);
		return next(tap(home, R.id.regclient_healthtestlayout), HealthTestActivity.class);
	}

	/** The home page's triage overlay: guide button, "by symptom", then the symptom tile. */
	private static RegClientMain symptom(RegClientMain home, int tile) {
		tap(home, R.id.regclient_navibutton);
		ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
		tap(home, R.id.regclient_forsymptom);
		ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
		assertEquals(View.VISIBLE, home.findViewById(R.id.regclient_zhuansymptomlayout).getVisibility());
		return tap(home, tile);
	}

	@Test
	public void h1AnorectalQuizThenPilesQuiz() {
		login();
		AnorectalTestActivity quiz = next(tap(hub(), R.id.healthtest_pilestestbuttonlayout), AnorectalTestActivity.class);
		assertEquals("排便时是否出血？", text(quiz, R.id.anorectaltest_examcontent));
		assertEquals("(1/3)", text(quiz, R.id.anorectaltest_examnumber));
		assertEquals("A.经常", choice(quiz, R.id.anorectaltest_examchooselist, 0));
		assertEquals(View.GONE, quiz.findViewById(R.id.anorectaltest_last).getVisibility());
		answer(quiz, R.id.anorectaltest_examchooselist, 0, 0);
		assertEquals("(3/3)", text(quiz, R.id.anorectaltest_examnumber));
		// previous question: its answer is taken back, so only 3+0+0 counts (30 < 40)
		tap(quiz, R.id.anorectaltest_last);
		assertEquals("肛门是否有肿物脱出？", text(quiz, R.id.anorectaltest_examcontent));
		answer(quiz, R.id.anorectaltest_examchooselist, 2, 2);
		AnorectalTestSuccessActivity done = next(quiz, AnorectalTestSuccessActivity.class);
		assertEquals("肛肠状况良好，患痔疮的几率较低，请保持良好的排便习惯。", text(done, R.id.anorectaltestsuccess_content).trim());

		PilesTestActivity piles = next(tap(done, R.id.anorectaltestsuccess_gonextexamlayout), PilesTestActivity.class);
		assertEquals("是否有无痛性便血？", text(piles, R.id.pilestest_examcontent));
		answer(piles, R.id.pilestest_examchooselist, 0, 0, 0);
		assertEquals("倾向于混合痔，建议到肛肠科评估是否需要手术。", text(next(piles, PilesSuccessActivity.class), R.id.pilessuccess_content).trim());
	}

	@Test
	public void h2HemafeciaQuizThenAnxietyAndDepression() {
		login();
		HemafeciaTestActivity quiz = next(tap(hub(), R.id.healthtest_hemafeciatestbuttonlayout), HemafeciaTestActivity.class);
		HemafeciaTestSuccessActivity done = next(answer(quiz, R.id.hemafeciatest_examchooselist, 0, 0, 0), HemafeciaTestSuccessActivity.class);
		assertEquals("便秘明显，建议到医院消化科或肛肠科就诊。", text(done, R.id.hemafeciatestsuccess_content).trim());
		AnxietyTestActivity anxiety = next(tap(done, R.id.hemafeciatestsuccess_anxietyexam), AnxietyTestActivity.class);
		answer(anxiety, R.id.anxietytest_examchooselist, 2, 2, 2);
		assertEquals("没有明显的焦虑情绪。", text(next(anxiety, AnxietyTestSuccessActivity.class), R.id.anxietytestsuccess_content).trim());

		// other answers, other result
		quiz = next(tap(hub(), R.id.healthtest_hemafeciatestbuttonlayout), HemafeciaTestActivity.class);
		done = next(answer(quiz, R.id.hemafeciatest_examchooselist, 2, 2, 2), HemafeciaTestSuccessActivity.class);
		assertEquals("排便情况正常。", text(done, R.id.hemafeciatestsuccess_content).trim());
		DepressionTestActivity depression = next(tap(done, R.id.hemafeciatestsuccess_depressionexam), DepressionTestActivity.class);
		answer(depression, R.id.depressiontest_examchooselist, 0, 0, 0);
		assertEquals("存在抑郁倾向，建议多与家人沟通，必要时咨询医生。", text(next(depression, DepressionTestSuccessActivity.class), R.id.depressiontestsuccess_content).trim());
	}
}
