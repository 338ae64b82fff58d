package com.garvevo.advert;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;

/**
 * Loads the address handed over in "AdvertUri" into the web view; the progress bar shows while
 * the page loads.
 */
public class InitActivity {
	public AdvertActivity m_context = null;

	/**
	 * How the page was opened, set before it starts: 1 from an ad banner, 0 from the drug detail's
	 * buy button. It picks the heading.
	 */
	public static int inway = 0;

	public TextView m_heading = null;
	public ProgressBar m_progress = null;
	public WebView m_webview = null;

	public InitActivity(AdvertActivity context) {
		m_context = context;

		InitData();

		InitListener();

		InitAdapter();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void InitData() {
		m_heading = (TextView) m_context.findViewById(R.id.advert_heading);
		m_progress = (ProgressBar) m_context.findViewById(R.id.advert_progress);
		m_webview = (WebView) m_context.findViewById(R.id.advert_webview);

		if (inway == 0) {
			m_heading.setText("药品购买");
		} else {
			m_heading.setText("活动详情");
		}

		WebSettings settings = m_webview.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		m_webview.setWebChromeClient(new WebChrome());
		// Links open inside this page rather than in a browser.
		m_webview.setWebViewClient(new WebViewClient());

		String uri = m_context.getIntent().getExtras().getString("AdvertUri");
		CommonMethod.SystemOutLog("AdvertUri", uri);
		m_webview.loadUrl(uri);
	}

	private void InitListener() {
		SetOnClickListener(R.id.advert_back);
	}

	private void InitAdapter() {

	}

	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);

		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}

	class WebChrome extends WebChromeClient {

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			m_progress.setProgress(newProgress);
			// The progress row hides once the page has fully loaded.
			m_context.LayoutShowOrHide(R.id.advert_progresslayout, newProgress < 100);
		}
	}
}
