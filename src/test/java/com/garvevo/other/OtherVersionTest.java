/*
 * Starts screens of other app variants directly and checks them against the test backend. The
 * web-shell MainActivity is checked for the page it loads and for its back-key prompt. It is also
 * checked for how it reacts to the version config the backend returns: its own version, a newer
 * one, or none. The ORMLite screen is checked for the config row its database helper creates and
 * for its options menu.
 */
package com.garvevo.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.garvevo.AppCase;
import com.garvevo.alfs.db.DataHelper;
import com.garvevo.alfs.db.po.BaseConfig;
import com.garvevo.myl.R;
import com.garvevo.regclientmyl.MainActivity;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import regservice.Backend;

/** The other versions' screens, started directly. Never destroy regclientmyl.MainActivity (System.exit). */
public class OtherVersionTest extends AppCase {

	@Test
	public void webShellLoadsItsPageAndAsksBeforeLeaving() {
		MainActivity shell = open(MainActivity.class);
		// The shell's WebView must have loaded exactly the URI held by its init object.
		assertEquals(shell.m_initactivity.LatestDevelopmentsUri,
				shadowOf((WebView) shell.findViewById(R.id.layout_webview)).getLastLoadedUrl());
		// getVersionConfig answers its own version 1.7: no update prompt.
		assertTrue(ShadowAlertDialog.getShownDialogs().isEmpty());
		// Only a key-down is sent; the shell answers it with a confirmation dialog titled 提示
		// instead of leaving.
		shell.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("提示", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void anotherVersionConfigPromptsAnUpdateThatMayBeSkipped() {
		// 1.8 differs from the shell's own 1.7, so opening the shell raises the update prompt; it
		// appears asynchronously, hence the waitFor.
		Backend.setVersionConfig("1.8");
		MainActivity shell = open(MainActivity.class);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("原版本:1.7\n1. 新增患者圈\n2. 修复已知问题", shadowOf(prompt).getMessage());
		// FORCE_UPDATE "N": "暂不更新" only closes the prompt and sets the screen up again.
		WebView before = shell.findViewById(R.id.layout_webview);
		prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// settle lets the dismissal and the re-setup queued by the click run before the screen is
		// inspected.
		settle(shell);
		assertTrue(!prompt.isShowing() && !shell.isFinishing());
		// Setting the screen up again replaces the WebView, so the view captured before the click
		// is not the one found now.
		assertNotSame(before, shell.findViewById(R.id.layout_webview));
	}

	@Test
	public void versionConfigWithoutAVersionIsANetworkErrorNotAnUpdate() {
		// An empty version must be read as a failed request, giving the 网络连接异常 dialog rather than
		// an update prompt.
		Backend.setVersionConfig("");
		open(MainActivity.class);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("网络连接异常", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void ormliteScreenListsTheConfigRowsItsHelperCreated() throws Exception {
		// Built and taken through setup with Robolectric directly rather than through open.
		com.garvevo.alfs.MainActivity screen = Robolectric.buildActivity(com.garvevo.alfs.MainActivity.class).setup().get();
		// Fetches the DataHelper for the application context, as the screen does, and reads every
		// BaseConfig row through its DAO.
		List<BaseConfig> rows = OpenHelperManager.getHelper(screen.getApplicationContext(), DataHelper.class)
				.getBaseConfigDao().queryForAll();
		// Exactly one row, version = 1, must exist after the screen's first start.
		assertEquals("[BaseConfig[id=1, name=version, value=1]]", rows.toString());
		// A RoboMenu gives onCreateOptionsMenu a menu to inflate into, so its items can be looked
		// up without an action bar.
		RoboMenu menu = new RoboMenu(screen);
		screen.onCreateOptionsMenu(menu);
		assertEquals("设置", menu.findItem(R.id.action_settings).getTitle().toString());
	}
}
