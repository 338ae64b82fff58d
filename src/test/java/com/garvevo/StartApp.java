/*
 * Drives the app's cold start under Robolectric: it opens the splash activity, advances the main
 * looper past its delay, follows the started home activity and waits until that screen's
 * data-loading dialog closes. It then prints every visible non-empty text in tree order and
 * renders the window's decor view into a PNG. NATIVE graphics mode is what lets root.draw paint
 * real pixels into the bitmap.
 */
package com.garvevo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvevo.homepage.main.RegClientMain;
import com.garvevo.openlogo.OpenLogoActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The README's start example: the launcher under Robolectric against the backend stand-in, through
 * the splash to the home page; prints the visible texts and saves target/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppCase {

	@Test
	public void start() throws Exception {
		OpenLogoActivity splash = open(OpenLogoActivity.class);
		// Advances the paused main looper's clock by 3100 ms, so tasks the splash posted with a
		// delay up to that long run; without this, next finds no started home activity.
		ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);
		Activity home = next(splash, RegClientMain.class);
		// Casts to reach the home screen's m_dataloaddialog field; the wait ends only once that
		// dialog is gone, so the texts and screenshot show loaded data.
		waitFor(() -> !((RegClientMain) home).m_dataloaddialog.isShowing());
		settle(home);
		View root = home.getWindow().getDecorView();
		print(root);
		// Uses the decor view's laid-out size, so the view must already be laid out; a zero width
		// or height makes createBitmap throw.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		try (FileOutputStream out = new FileOutputStream("target/home.png")) {
			// PNG is lossless, so the quality of 100 has no effect; the target directory must
			// already exist or FileOutputStream throws.
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/home.png");
	}

	/**
	 * Depth-first walk in child order. isShown is false when the view or any ancestor is not
	 * visible, so a hidden group's whole subtree is skipped. Buttons and edit fields print too, as
	 * TextView subclasses.
	 */
	private static void print(View v) {
		if (!v.isShown()) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			System.out.println(((TextView) v).getText());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				print(((ViewGroup) v).getChildAt(i));
			}
		}
	}
}
