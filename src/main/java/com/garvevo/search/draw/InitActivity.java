/*
 * Sets up the WebView and its progress bar, then loads one page. The current user's id is appended
 * to the page address. WebChrome shows loading progress on the progress bar. WebClient keeps every
 * link inside the same WebView, so EventActivity can go back through its history.
 */
package com.garvevo.search.draw;

import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;

public class InitActivity {
	public DrawActivity m_context = null;
	
	public WebView m_page = null;
	public ProgressBar m_progressbar = null;
	
	/**
	 * The logged-in user's id is appended to this address when the page is loaded.
	 */
	public String adverturi = "http://www.portal.example/mylweb/luck.do?method=appIndex&user_id=";

	public InitActivity(DrawActivity context) {
		m_context = context;
		
		InitData();
		
		InitListener();
		
		InitAdapter();
	}
	
	private void  InitData() {
		m_page = (WebView)m_context.findViewById(R.id.draw_page);
		m_progressbar = (ProgressBar)m_context.findViewById(R.id.draw_progress);
		// JavaScript, DOM storage, zoom and wide viewport are turned on. Local file access is
		// turned off.
		WebSettings settings = m_page.getSettings();
		settings.setSupportZoom(true);
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setLoadWithOverviewMode(true);
		settings.setPluginsEnabled(true);
		settings.setPluginState(WebSettings.PluginState.ON);
		settings.setAllowFileAccess(false);
		settings.setBuiltInZoomControls(true);
		settings.setUseWideViewPort(true);
		m_page.setWebChromeClient(new WebChrome());
		m_page.setWebViewClient(new WebClient());
		
		// Requires a logged-in user. A null ApplicationConfig.loginUser throws here while the
		// activity is being created.
		m_page.loadUrl(adverturi+ApplicationConfig.loginUser.getUserId().toString());
		CommonMethod.SystemOutLog("url",adverturi+ApplicationConfig.loginUser.getUserId().toString());
	}
	
	private void InitListener() {
		SetOnClickListener(R.id.draw_back);
	}
	
	private void InitAdapter() {
		
	}
	
	private void SetOnClickListener(int id){
		View view = m_context.findViewById(id);
		
		if(view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
	
	class WebChrome extends WebChromeClient{

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			m_progressbar.setVisibility(View.VISIBLE);
			m_progressbar.setProgress(newProgress);
			if (newProgress == 100) {
				m_progressbar.setVisibility(View.GONE);
			}
		}
		
		@Override
		public void onReceivedTitle(WebView view, String title) {
		}
	}
	
	class WebClient extends WebViewClient {

		@Override
		public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
			return super.shouldOverrideKeyEvent(view, event);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onReceivedSslError(WebView view,
				SslErrorHandler handler, SslError error) {
			// default handling cancels the load on certificate errors
			super.onReceivedSslError(view, handler, error);
		}

	}

}
