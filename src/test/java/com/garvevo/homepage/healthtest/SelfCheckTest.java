/*
 * Drives the health self-test quizzes under Robolectric. Each test opens a quiz from the
 * health-test hub or from the home page's triage overlay, taps answers and checks the result
 * page's text; one test also checks the records the personal center lists. The helpers tap at
 * three levels: answer calls performItemClick on a freshly built row, touchRow dispatches real
 * touch events so the list's own press handling runs, and posted blocks until a worker thread has
 * queued a message. Most tests call login() first, because the rules test shows the quizzes open
 * the login page without it.
 */
package com.garvevo.homepage.healthtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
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

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** The self-test quizzes, their result pages and the records the personal center lists. */
public class SelfCheckTest extends AppCase {

	/** Taps the answers at these list positions, one per question shown. */
	private static <T extends Activity> T answer(T quiz, int list, int... positions) {
		// Each position answers whichever question is showing at that moment, so positions are
		// used in question order; with no positions the quiz is returned untouched.
		for (int position : positions) {
			// The list is looked up again on every pass because an answer can swap in the next
			// question's choices; the position also serves as the row id passed to the click.
			ListView l = (ListView) quiz.findViewById(list);
			l.performItemClick(l.getAdapter().getView(position, null, l), position, position);
			// Settling after each tap lets the next tap meet the state the previous one left, not
			// a half-updated list.
			settle(quiz);
		}
		return quiz;
	}

	/** Waits until a worker thread has posted the message; the main thread has not handled it yet. */
	private static void posted(Handler handler, int what) throws InterruptedException {
		// The deadline is 10000 ms of wall-clock time, because the worker thread runs in real time
		// and advancing the main looper would not bring its message any sooner.
		long end = System.currentTimeMillis() + 10000;
		// hasMessages only looks at the queue and does not run the message, so when this returns
		// the main thread still shows the old state.
		while (!handler.hasMessages(what)) {
			// Fails the test once the deadline has passed with no message queued.
			assertTrue("message " + what + " not posted in time", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	/**
	 * Touches the row and lets go at once, as a quick tap does: the list lays out its rows, and
	 * the click follows once the row has shown as pressed.
	 */
	private static void touchRow(ListView l, int position) {
		// getChildAt counts only the rows on screen, so the adapter position is shifted by the
		// first visible one; e.g. position 0 with first visible 0 gives child 0. The row must be
		// on screen, or row is null and row.getTop() throws.
		View row = l.getChildAt(position - l.getFirstVisiblePosition());
		long t = SystemClock.uptimeMillis();
		// The horizontal centre of the list and the vertical centre of the row, so both events
		// land inside the same row.
		float x = l.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
		l.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// The up event comes 50 ms after the down event at the same point, and both share t as
		// their down time, which keeps it a tap rather than a long press.
		l.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		// Idling the main looper for the pressed-state duration runs the click that the list
		// schedules after showing the row as pressed.
		ShadowLooper.idleMainLooper(ViewConfiguration.getPressedStateDuration(), TimeUnit.MILLISECONDS);
	}

	/**
	 * Reads the label a choice row would show, from a freshly built row, without tapping it.
	 */
	private static String choice(Activity quiz, int list, int position) {
		ListView l = (ListView) quiz.findViewById(list);
		return ((TextView) l.getAdapter().getView(position, null, l).findViewById(R.id.selfcheckitem_typename)).getText().toString();
	}

	/**
	 * Does not log in, so callers decide whether login() came first.
	 */
	private static HealthTestActivity hub() {
		RegClientMain home = open(RegClientMain.class);
		return next(tap(home, R.id.regclient_healthtestlayout), HealthTestActivity.class);
	}

	/** The home page's triage overlay: guide button, "by symptom", then the symptom tile. */
	private static RegClientMain symptom(RegClientMain home, int tile) {
		tap(home, R.id.regclient_navibutton);
		// The 600 ms idles let the overlay's transitions finish before the next tap.
		ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
		tap(home, R.id.regclient_forsymptom);
		ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
		// Fails here if the symptom panel never opened, rather than later on a tile that cannot be
		// tapped.
		assertEquals(View.VISIBLE, home.findViewById(R.id.regclient_zhuansymptomlayout).getVisibility());
		return tap(home, tile);
	}

	@Test
	public void anorectalQuizThenPilesQuiz() {
		// Without login the hub's tiles open the login page instead, as the rules test checks.
		login();
		AnorectalTestActivity quiz = next(tap(hub(), R.id.healthtest_pilestestbuttonlayout), AnorectalTestActivity.class);
		assertEquals("排便时是否出血？", text(quiz, R.id.anorectaltest_examcontent));
		assertEquals("(1/3)", text(quiz, R.id.anorectaltest_examnumber));
		assertEquals("A.经常", choice(quiz, R.id.anorectaltest_examchooselist, 0));
		// The previous button is hidden on the first question.
		assertEquals(View.GONE, quiz.findViewById(R.id.anorectaltest_last).getVisibility());
		// Two answers at position 0 move from question 1 to question 3, as the counter then shows.
		answer(quiz, R.id.anorectaltest_examchooselist, 0, 0);
		assertEquals("(3/3)", text(quiz, R.id.anorectaltest_examnumber));
		// previous question: its answer is taken back, so only 3+0+0 counts (30 < 40)
		tap(quiz, R.id.anorectaltest_last);
		assertEquals("肛门是否有肿物脱出？", text(quiz, R.id.anorectaltest_examcontent));
		answer(quiz, R.id.anorectaltest_examchooselist, 2, 2);
		// The last answer closes the quiz and opens the success page, whose text follows from the
		// answers still kept.
		AnorectalTestSuccessActivity done = next(quiz, AnorectalTestSuccessActivity.class);
		assertEquals("肛肠状况良好，患痔疮的几率较低，请保持良好的排便习惯。", text(done, R.id.anorectaltestsuccess_content).trim());

		PilesTestActivity piles = next(tap(done, R.id.anorectaltestsuccess_gonextexamlayout), PilesTestActivity.class);
		assertEquals("是否有无痛性便血？", text(piles, R.id.pilestest_examcontent));
		// "previous" tapped twice before the first question's choices are back: the second tap has nothing to undo
		answer(piles, R.id.pilestest_examchooselist, 0);
		piles.findViewById(R.id.pilestest_last).performClick();
		tap(piles, R.id.pilestest_last);
		// Still the first question: the extra previous tap did not go back past question 1.
		assertEquals("是否有无痛性便血？", text(piles, R.id.pilestest_examcontent));
		answer(piles, R.id.pilestest_examchooselist, 0, 0, 0);
		assertEquals("倾向于混合痔，建议到肛肠科评估是否需要手术。", text(next(piles, PilesSuccessActivity.class), R.id.pilessuccess_content).trim());
	}

	@Test
	public void hemafeciaQuizThenAnxietyAndDepression() {
		login();
		HemafeciaTestActivity quiz = next(tap(hub(), R.id.healthtest_hemafeciatestbuttonlayout), HemafeciaTestActivity.class);
		// answer returns the quiz, so three 0 answers finish it and chain straight into next.
		HemafeciaTestSuccessActivity done = next(answer(quiz, R.id.hemafeciatest_examchooselist, 0, 0, 0), HemafeciaTestSuccessActivity.class);
		assertEquals("便秘明显，建议到医院消化科或肛肠科就诊。", text(done, R.id.hemafeciatestsuccess_content).trim());
		AnxietyTestActivity anxiety = loaded(next(tap(done, R.id.hemafeciatestsuccess_anxietyexam), AnxietyTestActivity.class));
		// the next question's choices load behind the loading dialog, so the old ones take no second tap
		ListView choices = (ListView) anxiety.findViewById(R.id.anxietytest_examchooselist);
		// A bare performItemClick with no settle, so the loading dialog is still up when it is
		// checked.
		choices.performItemClick(choices.getAdapter().getView(2, null, choices), 2, 2);
		assertTrue(anxiety.m_dataloaddialog.isShowing());
		// loaded lets the next choices arrive; two more answers at position 2 finish the quiz.
		answer(loaded(anxiety), R.id.anxietytest_examchooselist, 2, 2);
		assertEquals("没有明显的焦虑情绪。", text(next(anxiety, AnxietyTestSuccessActivity.class), R.id.anxietytestsuccess_content).trim());

		// other answers, other result
		quiz = next(tap(hub(), R.id.healthtest_hemafeciatestbuttonlayout), HemafeciaTestActivity.class);
		done = next(answer(quiz, R.id.hemafeciatest_examchooselist, 2, 2, 2), HemafeciaTestSuccessActivity.class);
		assertEquals("排便情况正常。", text(done, R.id.hemafeciatestsuccess_content).trim());
		DepressionTestActivity depression = next(tap(done, R.id.hemafeciatestsuccess_depressionexam), DepressionTestActivity.class);
		answer(depression, R.id.depressiontest_examchooselist, 0, 0, 0);
		assertEquals("存在抑郁倾向，建议多与家人沟通，必要时咨询医生。", text(next(depression, DepressionTestSuccessActivity.class), R.id.depressiontestsuccess_content).trim());
	}

	/** The symptom quizzes, then the records in the personal center list the tests just taken with their type icons. */
	@Test
	public void symptomQuizzesFromTheTriageOverlayThenTheirRecords() throws Exception {
		login();
		RegClientMain home = open(RegClientMain.class);
		// Each row holds the triage tile id, the quiz activity it should open, that quiz's choice
		// list id and the expected result text.
		Object[][] quizzes = {
				{R.id.regclient_forsymptomblood, BloodTestActivity.class, R.id.bloodtest_examchooselist, "需警惕结直肠疾病，建议尽快做肠镜检查。"},
				{R.id.regclient_forsymptombulge, BulgeTestActivity.class, R.id.bulgetest_examchooselist, "坠胀明显，可能与痔疮或直肠炎有关，建议就诊。"},
				{R.id.regclient_forsymptomitch, ItchTestActivity.class, R.id.itchtest_examchooselist, "瘙痒明显，可能为肛门湿疹，建议就诊。"},
				{R.id.regclient_forsymptomlax, LaxTestActivity.class, R.id.laxtest_examchooselist, "腹泻频繁，建议做便常规检查。"},
				{R.id.regclient_forsymptompain, PainTestActivity.class, R.id.paintest_examchooselist, "疼痛明显，可能为肛裂或血栓性外痔，建议就诊。"},
				{R.id.regclient_forsymptomrectum, RectumTestActivity.class, R.id.rectumtest_examchooselist, "存在直肠脱垂可能，建议到肛肠科检查。"},
				{R.id.regclient_forsymptomsecretion, SecretionTestActivity.class, R.id.secretiontest_examchooselist, "分泌物较多，可能为肛瘘或肛周湿疹，建议就诊。"}};
		for (Object[] q : quizzes) {
			@SuppressWarnings("unchecked")
			Activity quiz = next(symptom(home, (Integer) q[0]), (Class<Activity>) q[1]);
			if (quiz instanceof BulgeTestActivity) {
				// a quick second tap once the second question's 2 choices are fetched, while the list still holds the first one's 3
				ListView l = (ListView) quiz.findViewById((Integer) q[2]);
				l.performItemClick(l.getAdapter().getView(0, null, l), 0, 0);
				// Returns after the worker has queued message 1056 but before the main thread
				// handles it, so touchRow hits rows still laid out for the first question.
				posted(((BulgeTestActivity) quiz).m_initactivity.handler, 1056);
				touchRow(l, 0);
				// Settling runs the queued message and the click that touchRow set off.
				settle(quiz);
			}
			// the first answer each time, until the last one opens the result
			while (!quiz.isFinishing()) {
				answer(quiz, (Integer) q[2], 0);
			}
			// Every symptom quiz's result is read from PainSuccessActivity and its content view.
			assertEquals(q[3], text(next(quiz, PainSuccessActivity.class), R.id.paintestsuccess_content).trim());
		}
		// secretion's first answer carries a prompt
		assertEquals("请注意保持肛周干燥", ShadowToast.getTextOfLatestToast());

		// The same home page instance is used, so its bottom tab opens the personal center.
		PersonalCenterActivity me = next(tap(home, R.id.common_melayout), PersonalCenterActivity.class);
		SelfTestActivity records = next(tap(me, R.id.personalcenter_selftestlayout), SelfTestActivity.class);
		ListView list = (ListView) records.findViewById(R.id.selftest_itemlist);
		Set<String> shown = new HashSet<String>();
		for (int i = 0; i < list.getCount(); i++) {
			TextView type = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.selftestitem_type);
			// Each entry pairs the resource entry name the type label's background was made from
			// with the label text, so a wrong icon or a wrong label both show up as a missing
			// pair.
			shown.add(records.getResources().getResourceEntryName(shadowOf(type.getBackground()).getCreatedFromResId()) + " " + type.getText());
		}
		// A set ignores order and duplicates: eight pairs, the seven quizzes just taken plus a
		// record of the hemafecia type.
		assertEquals(new HashSet<String>(Arrays.asList("selftest_bloodtest 便血自测", "selftest_bulgetest 肛门坠胀自测",
				"selftest_itchtest 肛门瘙痒自测", "selftest_laxtest 腹泻自测", "selftest_paintest 肛门疼痛自测", "selftest_rectumtest 直肠脱垂自测",
				"selftest_secretiontest 肛周分泌物自测", "selftest_hemafeciatest 便秘自测")), shown);
		// newest first: the seeded record of 2024 comes last
		assertEquals("2024-03-05 20:00:00 轻度便秘，建议多吃蔬菜水果、多饮水。", row(list, 7, R.id.selftestitem_time) + " " + row(list, 7, R.id.selftestitem_content));
	}

	@Test
	public void resultPagesNothingOpensShowTheResultHandedToThem() throws Exception {
		// One result object is reused; each page reads the static m_result of its own package's
		// InitActivity, so the test sets it before each open.
		JSONObject result = new JSONObject().put("SELFCHECK_RESULT", "建议到肛肠科就诊。");
		com.garvevo.homepage.healthtest.blood.success.InitActivity.m_result = result;
		assertEquals("建议到肛肠科就诊。", text(open(BloodSuccessActivity.class), R.id.bloodtestsuccess_content).trim());
		com.garvevo.homepage.healthtest.itch.success.InitActivity.m_result = result;
		assertEquals("建议到肛肠科就诊。", text(open(ItchSuccessActivity.class), R.id.itchtestsuccess_content).trim());
		com.garvevo.homepage.healthtest.lax.success.InitActivity.m_result = result;
		assertEquals("建议到肛肠科就诊。", text(open(LaxSuccessActivity.class), R.id.laxtestsuccess_content).trim());
		com.garvevo.homepage.healthtest.rectum.success.InitActivity.m_result = result;
		assertEquals("建议到肛肠科就诊。", text(open(RectumSuccessActivity.class), R.id.rectumtestsuccess_content).trim());
		com.garvevo.homepage.healthtest.secretion.success.InitActivity.m_result = result;
		SecretionSuccessActivity secretion = open(SecretionSuccessActivity.class);
		assertEquals("建议到肛肠科就诊。", text(secretion, R.id.secretiontestsuccess_content).trim());
		// volume keys are left to the system; back stays with the page
		assertFalse(secretion.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		// Back returns true, meaning the page consumed the key itself.
		assertTrue(secretion.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
	}

	@Test
	public void rulesLoginGateSkipAndBackAndAnswersDriveTheResult() {
		// not logged in: the hub and the triage tiles open the login page instead of a quiz
		HealthTestActivity hub = hub();
		next(tap(hub, R.id.healthtest_pilestestbuttonlayout), UserLoginActivity.class);
		next(tap(hub, R.id.healthtest_hemafeciatestbuttonlayout), UserLoginActivity.class);
		RegClientMain home = open(RegClientMain.class);
		next(symptom(home, R.id.regclient_forsymptompain), UserLoginActivity.class);

		// Logging in here; home is the same instance opened above.
		login();
		// an answer that skips a question, then back: the first question again, without "previous"
		RectumTestActivity rectum = next(symptom(home, R.id.regclient_forsymptomrectum), RectumTestActivity.class);
		// Choice 1 on the first question skips straight to question 3.
		answer(rectum, R.id.rectumtest_examchooselist, 1);
		assertEquals("是否有排便不尽或坠胀感？", text(rectum, R.id.rectumtest_examcontent));
		assertEquals("(3/3)", text(rectum, R.id.rectumtest_examnumber));
		// Previous returns to question 1, not 2, because question 2 was skipped.
		tap(rectum, R.id.rectumtest_last);
		assertEquals("排便时是否有肿物脱出？", text(rectum, R.id.rectumtest_examcontent));
		assertEquals("(1/3)", text(rectum, R.id.rectumtest_examnumber));
		assertEquals(View.GONE, rectum.findViewById(R.id.rectumtest_last).getVisibility());
		// back twice takes 2 + 2 back: only the answers kept decide the result (0 + 0 < 3)
		answer(rectum, R.id.rectumtest_examchooselist, 0, 0);
		// tap returns its activity, so this presses previous twice in a row.
		tap(tap(rectum, R.id.rectumtest_last), R.id.rectumtest_last);
		// Choice 1 again skips question 2, so two answers finish the quiz.
		answer(rectum, R.id.rectumtest_examchooselist, 1, 1);
		// The rectum quiz's result also shows on PainSuccessActivity.
		assertEquals("脱垂风险较低。", text(next(rectum, PainSuccessActivity.class), R.id.paintestsuccess_content).trim());
	}
}
