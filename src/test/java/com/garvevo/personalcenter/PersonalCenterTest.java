/*
 * Checks the me tab of a logged-in user: the name and mobile it shows, the pages its entries open,
 * and changing the avatar. The avatar tests use choose, which taps the avatar and picks camera or
 * gallery in the chooser. They then use upload, which writes a small PNG to the page's temp file
 * and delivers the picker's result inside throughProxy on a given port. With the backend's own
 * port the upload succeeds; with port 1 it fails.
 */
package com.garvevo.personalcenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.garvevo.AppCase;
import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.homepage.main.RegClientMain;
import com.garvevo.myl.R;
import com.garvevo.personalcenter.aboutours.AboutOursActivity;
import com.garvevo.personalcenter.healthrecord.hisrecords.light.LightActivity;
import com.garvevo.personalcenter.healthrecord.main.HealthRecordActivity;
import com.garvevo.personalcenter.main.PersonalCenterActivity;
import com.garvevo.personalcenter.serviceagreement.ServiceAgreeActivity;
import com.garvevo.personalcenter.usercenter.main.UserCenterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;

import regservice.Backend;

/** The me tab (its login gate: ShellTest), its avatar, about us and the service agreement. */
public class PersonalCenterTest extends AppCase {

	@Test
	public void meTabShowsTheUserAndItsPages() {
		login();
		RegClientMain home = open(RegClientMain.class);
		tap(home, R.id.common_melayout);
		// Each later tap is made on this same me screen, and next takes up the page that tap
		// started.
		PersonalCenterActivity me = next(home, PersonalCenterActivity.class);
		assertEquals("张三", text(me, R.id.personalcenter_username));
		assertEquals("13800000000", text(me, R.id.personalcenter_userid));

		tap(me, R.id.personalcenter_aboutourslayout);
		assertTrue(text(next(me, AboutOursActivity.class), R.id.aboutours_content).startsWith("健康助手是一款"));
		tap(me, R.id.personalcenter_serviceagreementlayout);
		assertTrue(text(next(me, ServiceAgreeActivity.class), R.id.serviceagree_content).startsWith("一、本服务"));
		tap(me, R.id.personalcenter_healthrecordlayout);
		next(me, HealthRecordActivity.class);
		tap(me, R.id.personalcenter_hisrecordlayout);
		next(me, LightActivity.class);
		tap(me, R.id.personalcenter_usercenterlayout);
		next(me, UserCenterActivity.class);
	}

	@Test
	public void cameraPictureBecomesTheAvatarAndIsSaved() throws IOException {
		login();
		PersonalCenterActivity me = open(PersonalCenterActivity.class);
		Intent camera = choose(me, 0);
		assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
		// The upload goes through the backend's own port, so it reaches the server.
		upload(me, camera, Activity.RESULT_OK, uploadPort());

		String icon = ApplicationConfig.loginUser.getImgIcon();
		assertTrue(icon, icon.startsWith("/upload/user/"));
		assertNotNull(((ImageView) me.findViewById(R.id.personalcenter_userimg)).getDrawable());
		// login() fetches the user again; its icon must be the path just set, which shows the
		// backend stored it.
		assertEquals(icon, login().getImgIcon());
		// the lists fetch the writer's icon from the server: it is the uploaded picture
		URLConnection fetch = new URL("http://www.medportal.example" + icon).openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", uploadPort())));
		// The bytes served must equal the PNG that upload wrote to the temp file.
		assertArrayEquals(Files.readAllBytes(me.m_initactivity.sdcardTempFile.toPath()), fetch.getInputStream().readAllBytes());
	}

	/** A cancelled pick changes nothing; an upload that fails says so and keeps the old avatar. */
	@Test
	public void cancelledPickOrFailedUploadKeepsTheAvatar() throws IOException {
		login();
		PersonalCenterActivity me = open(PersonalCenterActivity.class);
		Intent gallery = choose(me, 1);
		assertEquals(Intent.ACTION_PICK, gallery.getAction());
		// A cancelled result, even with the working port, must raise no toast at all.
		upload(me, gallery, Activity.RESULT_CANCELED, uploadPort());
		assertNull(ShadowToast.getLatestToast());

		// Port 1 is not the backend's, so this upload fails, and the backend still holds no icon
		// for the user.
		upload(me, choose(me, 1), Activity.RESULT_OK, 1);
		assertEquals("修改失败", ShadowToast.getTextOfLatestToast());
		assertNull(login().getImgIcon());
	}

	/** Taps the avatar and picks camera (0) or gallery (1) in the chooser; returns the request sent. */
	private static Intent choose(PersonalCenterActivity me, int which) {
		tap(me, R.id.personalcenter_userinfolayout);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
		// getNextStartedActivityForResult takes the picker request the click started; upload later
		// answers that request.
		return shadowOf(me).getNextStartedActivityForResult().intent;
	}

	private static int uploadPort() {
		// The port is read from the backend's server URI; URI.getPort gives -1 when the URI names
		// none.
		return URI.create(Backend.server()).getPort();
	}

	/** The camera or gallery leaves its picture in the page's temp file and answers. */
	private static void upload(final PersonalCenterActivity me, final Intent request, final int result, int port) throws IOException {
		// An 8x8 ARGB bitmap, compressed as PNG at quality 100, is written before the result is
		// delivered, so the picture is there when the page handles it.
		FileOutputStream out = new FileOutputStream(me.m_initactivity.sdcardTempFile);
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		throughProxy(port, () -> {
			shadowOf(me).receiveResult(request, result, new Intent());
			// The wait is inside the throughProxy block, so the upload started by the result ends
			// before the block does.
			waitFor(() -> !me.m_dataloaddialog.isShowing());
		});
	}
}
