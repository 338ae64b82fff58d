/*
 * Sets up a screen and hands its work to two helpers: one for setup and background refreshes, one
 * that gets every click and key press forwarded from here. Each time the screen resumes, a worker
 * thread refreshes the self-test list on the setup helper and then sends message 1005 to that
 * helper's handler. A camera pick and a file pick both decode the same temporary file into the
 * helper's image view.
 */
package com.garvevo.homepage.interrogate.myask;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;

public class MyAskActivity extends FontBaseActivity implements View.OnClickListener {
	/**
	 * Request codes checked in onActivityResult; both codes lead to the same decode of
	 * sdcardTempFile.
	 */
	public static final int IMAGE_CAMERA = 1000;
	public static final int IMAGE_FILE = 1001;
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myask);
		// Both helpers receive this activity and are created after setContentView, so the layout
		// is already inflated when they are built.
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		// Registers with the ExitApplication singleton so that its exit() call can also cover this
		// screen.
		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		new Thread() {
			public void run() {
				m_initactivity.UpdateSelfTestList();

				m_initactivity.handler.sendEmptyMessage(1005);
			}
		}.start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

		// A cancelled or failed pick leaves the image and imageviewhas unchanged.
		if (resultCode == RESULT_OK) {
			if (requestCode == IMAGE_CAMERA) {
				CommonMethod.SystemOutLog("IMAGE_CAMERA", null);
				Bitmap bmp = BitmapFactory.decodeFile(m_initactivity.sdcardTempFile.getAbsolutePath());
				m_initactivity.m_img.setImageBitmap(bmp);
				// decodeFile returns null when the file is missing or cannot be decoded, so
				// imageviewhas is false in that case and the view's bitmap is cleared.
				m_initactivity.imageviewhas = bmp != null;

			} else if (requestCode == IMAGE_FILE) {
				CommonMethod.SystemOutLog("IMAGE_FILE", null);
				Bitmap bmp = BitmapFactory.decodeFile(m_initactivity.sdcardTempFile.getAbsolutePath());
				m_initactivity.m_img.setImageBitmap(bmp);
				m_initactivity.imageviewhas = bmp != null;
			}
		}
	}

	@Override
	protected void go(Class des) {
		super.go(des);
	}

	@Override
	public void onClick(View v) {
		m_eventactivity.onClick(v);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return m_eventactivity.onKeyDown(keyCode, event);
	}

}
