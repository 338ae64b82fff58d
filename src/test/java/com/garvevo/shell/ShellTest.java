/*
 * Checks the shell shared by the four tab screens: the tab bar's navigation and highlighting, the
 * login gate on the me tab, the two-press back exit, the ongoing notification shown while the app
 * is in the background, and the push setup done when the home screen starts. The exit test
 * installs a SecurityManager for one key press so that System.exit surfaces as an exception the
 * test can check, then restores the previous one. The notification test drives one SearchActivity
 * through its lifecycle with an ActivityController and changes the processes the ActivityManager
 * reports between the steps.
 */
package com.garvevo.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.garvevo.AppCase;
import com.garvevo.healthy.main.HealthyActivity;
import com.garvevo.homepage.main.RegClientMain;
import com.garvevo.myl.R;
import com.garvevo.personalcenter.main.PersonalCenterActivity;
import com.garvevo.search.main.SearchActivity;
import com.garvevo.userlogin.UserLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** Tab bar, back key / exit, ongoing notification, push at home start. */
public class ShellTest extends AppCase {

	/**
	 * Label views of the four tabs in bar order; lit checks every one of them, not just the
	 * current tab.
	 */
	private static final int[] TABS = { R.id.common_homepage, R.id.common_healthy, R.id.common_search, R.id.common_me };

	/** Asserts that only the given tab's label is lit green, the other three grey. */
	private static void lit(Activity screen, int tab) {
		for (int label : TABS) {
			// The current tab's label must be rgb(92, 169, 70) and each other one rgb(102, 102,
			// 102); the resource name is the assertion message so a failure names the label.
			int want = label == tab ? Color.rgb(92, 169, 70) : Color.rgb(102, 102, 102);
			assertEquals(screen.getResources().getResourceEntryName(label), want,
					((TextView) screen.findViewById(label)).getCurrentTextColor());
		}
	}

	private static void back(Activity screen) {
		// Only the key-down event is sent, so the back handling must act on it alone.
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void tabBarMovesBetweenTheFourTabsAndLightsTheCurrentOne() {
		login();
		RegClientMain home = open(RegClientMain.class);
		// Each tab screen is reached from the previous one's bar, and each must light its own
		// label.
		lit(home, R.id.common_homepage);
		HealthyActivity healthy = next(tap(home, R.id.common_healthylayout), HealthyActivity.class);
		lit(healthy, R.id.common_healthy);
		SearchActivity search = next(tap(healthy, R.id.common_searchlayout), SearchActivity.class);
		lit(search, R.id.common_search);
		PersonalCenterActivity me = next(tap(search, R.id.common_melayout), PersonalCenterActivity.class);
		lit(me, R.id.common_me);
		lit(next(tap(me, R.id.common_homepagelayout), RegClientMain.class), R.id.common_homepage);
	}

	@Test
	public void meAsksToLogInFirstFromEveryTab() {
		RegClientMain home = open(RegClientMain.class);
		// While logged out, the me tab opens the login screen from home, health and discover
		// alike.
		next(tap(home, R.id.common_melayout), UserLoginActivity.class);
		HealthyActivity healthy = next(tap(home, R.id.common_healthylayout), HealthyActivity.class);
		next(tap(healthy, R.id.common_melayout), UserLoginActivity.class);
		SearchActivity search = next(tap(healthy, R.id.common_searchlayout), SearchActivity.class);
		next(tap(search, R.id.common_melayout), UserLoginActivity.class);
	}

	@Test
	public void backOncePromptsAndTwiceFinishesEveryScreenAndExits() {
		login();
		RegClientMain home = open(RegClientMain.class);
		HealthyActivity healthy = next(tap(home, R.id.common_healthylayout), HealthyActivity.class);
		PersonalCenterActivity me = next(tap(healthy, R.id.common_melayout), PersonalCenterActivity.class);
		SearchActivity search = next(tap(me, R.id.common_searchlayout), SearchActivity.class);
		back(search);
		// The first back press only toasts and keeps the screen open.
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(search.isFinishing());

		SecurityManager before = System.getSecurityManager();
		// Permission checks are emptied so the rest of the test runs as before, while checkExit
		// throws with the status, so the exit from the second press lands in the catch below
		// instead of stopping the JVM.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkPermission(Permission perm, Object context) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			back(search);
			fail("the second back did not exit");
		} catch (SecurityException e) {
			// The exit must be made with status 0.
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Restored in finally so later tests run without the throwing manager.
			System.setSecurityManager(before);
		}
		// All four screens opened along the way must be finishing, so the exit closes every open
		// screen, not only the current one.
		for (Activity screen : Arrays.asList(home, healthy, me, search)) {
			assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
		}
	}

	@Test
	public void leavingTheAppPostsTheOngoingNotificationAndComingBackClearsIt() {
		ActivityController<SearchActivity> app = Robolectric.buildActivity(SearchActivity.class).setup();
		SearchActivity search = app.get();
		ActivityManager am = (ActivityManager) search.getSystemService(Context.ACTIVITY_SERVICE);
		NotificationManager nm = (NotificationManager) search.getSystemService(Context.NOTIFICATION_SERVICE);
		// Another screen of the app comes to the front: the app stays in the foreground, no notice.
		app.pause().stop();
		assertTrue(shadowOf(nm).getAllNotifications().isEmpty());

		app.restart().start().resume();
		// An empty process list means no process of the app is in the foreground, so stopping now
		// must post the notification.
		shadowOf(am).setProcesses(new ArrayList<RunningAppProcessInfo>());
		app.pause().stop();
		// It is posted under id 1, flagged ongoing, and its intent reopens SearchActivity.
		Notification n = shadowOf(nm).getNotification(1);
		assertNotNull(n);
		assertEquals(Notification.FLAG_ONGOING_EVENT, n.flags);
		assertEquals(SearchActivity.class.getName(),
				shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

		// Reporting the app's package as a foreground process before coming back makes the resume
		// clear the notification.
		RunningAppProcessInfo fore = new RunningAppProcessInfo(search.getPackageName(), 1, null);
		fore.importance = RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
		shadowOf(am).setProcesses(Collections.singletonList(fore));
		app.restart().start().resume();
		assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
	}

	@Test
	public void homeStartHandsPushItsKeyAndNotificationLayout() {
		// PushManager keeps what it was handed in static fields, so they are cleared first and
		// only this start's values are checked.
		PushManager.started = false;
		PushManager.apiKey = null;
		PushManager.notificationBuilder = null;
		PushManager.tags = null;
		open(RegClientMain.class);
		assertTrue(PushManager.started);
		assertEquals("placeholder-api-key", PushManager.apiKey);
		// The home screen must register notification builder 2 with the custom layout's icon,
		// title and text ids and auto-cancel set, and subscribe to one tag.
		assertEquals(2, PushManager.notificationBuilderId);
		assertEquals(R.layout.notification_custom_builder, PushManager.notificationBuilder.layoutId);
		assertEquals(R.id.notification_icon, PushManager.notificationBuilder.iconId);
		assertEquals(R.id.notification_title, PushManager.notificationBuilder.titleId);
		assertEquals(R.id.notification_text, PushManager.notificationBuilder.textId);
		assertEquals(Notification.FLAG_AUTO_CANCEL, PushManager.notificationBuilder.notificationFlags);
		assertEquals(Collections.singletonList("mylandroid"), PushManager.tags);
	}
}
