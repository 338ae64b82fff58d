package com.garvevo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.myl.R;
import com.garvevo.util.SerializeUtil;
import com.garvevo.webservice.daomain.AmsUser;
import com.garvevo.webservice.service.RegAction;
import com.garvevo.webservice.service.RegService;
import com.garvevo.webservice.service.RegServiceImpl;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import regservice.Backend;

/**
 * Base of the app's tests: the backend stand-in on 127.0.0.1 with fresh seed data, nobody logged
 * in, and helpers to drive screens the way a user does (tap, type, follow the screen that opens).
 */
@RunWith(AppTestRunner.class)
public abstract class AppCase {

	@Before
	public void freshApp() {
		Backend.reset();
		ApplicationConfig.loginUser = null;
		if (FontBaseActivity.filedir != null) {
			SerializeUtil.delObject(FontBaseActivity.filedir + "loginUser.obj");
		}
	}

	/** Logs the seeded user in through the backend, as the login screen does, for the screens behind the login. */
	public static AmsUser login() {
		return login("13800000000");
	}

	public static AmsUser login(String acct) {
		AmsUser probe = new AmsUser();
		probe.setLogonAcct(acct);
		probe.setLogonPwd("123456");
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("method", "logUser");
		param.put("amsUser", probe);
		ApplicationConfig.loginUser = (AmsUser) RegAction.callMethod(param).get("amsUser");
		return ApplicationConfig.loginUser;
	}

	/**
	 * Runs the action with the hosts the code names (*.example, e.g. the picture upload) reached
	 * through a proxy on 127.0.0.1:port: the backend stand-in's port, or a dead one.
	 */
	public static void throughProxy(final int port, Runnable action) {
		final ProxySelector old = ProxySelector.getDefault();
		ProxySelector.setDefault(new ProxySelector() {
			public List<Proxy> select(URI uri) {
				return uri.getHost().endsWith(".example")
						? Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", port)))
						: old.select(uri);
			}

			public void connectFailed(URI uri, SocketAddress sa, IOException e) {
			}
		});
		try {
			action.run();
		} finally {
			ProxySelector.setDefault(old);
		}
	}

	/**
	 * Runs the action and lists the backend calls it made on the main thread, which a device
	 * refuses as network on the main thread (the call then fails as a network error).
	 */
	public static List<String> callsOnMainThread(Runnable action) {
		final RegService real = RegServiceImpl.getReg();
		final List<String> onMain = new ArrayList<String>();
		setReg((RegService) java.lang.reflect.Proxy.newProxyInstance(RegService.class.getClassLoader(),
				new Class<?>[] {RegService.class}, (proxy, method, args) -> {
					if (Looper.getMainLooper().isCurrentThread()) {
						onMain.add(method.getName() + (args != null && args[0] instanceof Map ? " " + ((Map<?, ?>) args[0]).get("method") : ""));
					}
					return method.invoke(real, args);
				}));
		try {
			action.run();
		} finally {
			setReg(real);
		}
		return onMain;
	}

	/** Follows the screen the given one started last, failing if opening it calls the backend on the main thread. */
	public static <T extends Activity> T nextOffMainThread(Activity from, Class<T> expected) {
		List<T> opened = new ArrayList<T>();
		List<String> onMain = callsOnMainThread(() -> opened.add(next(from, expected)));
		if (!onMain.isEmpty()) {
			throw new AssertionError("called on the main thread: " + onMain);
		}
		return opened.get(0);
	}

	private static void setReg(RegService reg) {
		try {
			Field f = RegServiceImpl.class.getDeclaredField("reg");
			f.setAccessible(true);
			f.set(null, reg);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Starts a screen as the system would and runs it to the resumed state. */
	public static <T extends Activity> T open(Class<T> screen) {
		return settle(Robolectric.buildActivity(screen).setup().get());
	}

	/** Follows the screen that the given one started last. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
			throw new AssertionError(expected.getSimpleName() + " was not opened, got " + intent);
		}
		return settle(Robolectric.buildActivity(expected, intent).setup().get());
	}

	public static <T extends Activity> T tap(T screen, int id) {
		View v = screen.findViewById(id);
		if (v == null) {
			throw new AssertionError("no view " + screen.getResources().getResourceEntryName(id));
		}
		v.performClick();
		return settle(screen);
	}

	public static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	public static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Taps the view and returns the toast it brings up, also one posted by a worker thread. */
	public static String toast(Activity screen, int id) {
		ShadowToast.reset();
		tap(screen, id);
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	/** Fills the login screen and taps its button; returns the toast. */
	public static String logIn(Activity login, String acct, String pwd) {
		type(login, R.id.userlogin_account, acct);
		type(login, R.id.userlogin_password, pwd);
		return toast(login, R.id.userlogin_loginbutton);
	}

	/** The 6-digit code at the end of the last SMS the app sent to this number. */
	public static String smsCode(String mobile) {
		String sms = Backend.lastSms(mobile);
		return sms.substring(sms.length() - 6);
	}

	/** Sets the date in the date picker a tap opened (month 0-based) and confirms it. */
	public static void pickDate(int year, int month, int day) {
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(year, month, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle(picker);
	}

	/** Waits until the screen's loading dialog is gone. */
	public static <T extends Activity> T loaded(T screen) {
		waitFor(() -> !((FontBaseActivity) screen).m_dataloaddialog.isShowing());
		return screen;
	}

	/** The text of a view in a list row, as the list's adapter draws it. */
	public static String row(ListView list, int position, int id) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString().trim();
	}

	/** Swipes the list up slowly until its last row shows; the swipe ends with the list at rest. */
	public static void swipeToEnd(ListView lv) {
		boolean end;
		do {
			long t = SystemClock.uptimeMillis();
			float x = lv.getWidth() / 2f, from = lv.getHeight() - 2, to = 2;
			lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
			for (int i = 1; i <= 10; i++) {
				lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
			}
			lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, to, 0));
			end = lv.getLastVisiblePosition() == lv.getCount() - 1;
			settle(lv);
		} while (!end);
	}

	/** Lets the worker threads answer and the main thread handle what they posted. */
	public static <T> T settle(T any) {
		waitFor(() -> false, 300);
		return any;
	}

	/** Runs the main looper until the condition holds (worker threads post back through it). */
	public static void waitFor(Callable<Boolean> condition) {
		if (!waitFor(condition, 10000)) {
			throw new AssertionError("condition not met in time");
		}
	}

	private static boolean waitFor(Callable<Boolean> condition, long ms) {
		long end = System.currentTimeMillis() + ms;
		try {
			do {
				shadowOf(Looper.getMainLooper()).idle();
				if (condition.call()) {
					return true;
				}
				Thread.sleep(20);
			} while (System.currentTimeMillis() < end);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		return false;
	}
}
