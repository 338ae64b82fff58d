/*
 * Drives the app's start-up under Robolectric. The splash activity is opened, the main looper is
 * idled past its delayed work, and the home activity that the splash started is taken up through
 * the base class helpers. One test checks the tab colours and that no update alert is left once
 * loading ends. The other sets the backend's version before launching, so the home page's version
 * check raises an update prompt.
 */
package com.garvevo.openlogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.TextView;

import com.garvevo.AppCase;
import com.garvevo.homepage.main.RegClientMain;
import com.garvevo.myl.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import regservice.Backend;

/** The splash fades in and ends on the home page, whose version check asks the backend. */
public class StartTest extends AppCase {

	private RegClientMain launch() {
		OpenLogoActivity splash = open(OpenLogoActivity.class);
		// Idling 3100 ms of main-looper time lets the splash's delayed steps run before the home
		// screen it started is looked for.
		ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);
		return next(splash, RegClientMain.class);
	}

	@Test
	public void splashEndsOnHomeWithItsTabLit() {
		RegClientMain home = launch();
		assertEquals(Color.rgb(92, 169, 70), ((TextView) home.findViewById(R.id.common_homepage)).getCurrentTextColor());
		assertEquals(Color.rgb(102, 102, 102), ((TextView) home.findViewById(R.id.common_me)).getCurrentTextColor());
		// The alert check only means something once the loading dialog, which stays open while the
		// version check runs, has closed.
		waitFor(() -> !home.m_dataloaddialog.isShowing());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null || !ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void anotherVersionShowsTheUpdatePrompt() {
		// Must run before launch, because the home page asks the backend for the version while it
		// starts.
		Backend.setVersion("1.5");
		launch();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("原版本:1.0\n1. 优化自测流程\n2. 修复已知问题", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}
}
