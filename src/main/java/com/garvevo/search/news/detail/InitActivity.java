/*
 * Fills the news detail screen from the static m_mcnews, which the list screen sets before it
 * opens the detail activity. The constructor finds the topic, time and body views, fills them,
 * then registers the host activity as click listener on a fixed set of ids. The body HTML has its
 * site-relative resource paths made absolute before the WebView loads it. The WebView blocks all
 * link navigation.
 */
package com.garvevo.search.news.detail;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.util.RegUtil;
import com.garvevo.webservice.daomain.McNews;

public class InitActivity {
	/**
	 * Static handoff from the list screen. It must be non-null before NewsDetailActivity is
	 * created, because InitData reads it without a check.
	 */
	public static McNews m_mcnews = null;
	public NewsDetailActivity m_context = null;
	public TextView m_newstopic = null;
	public TextView m_newstime = null;
	public WebView m_newstext = null;

	/**
	 * 构造函数
	 */
	public InitActivity(NewsDetailActivity context) {
		m_context = context;
		// The host activity must have called setContentView before this runs, since InitData looks
		// up views by id.
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData() {
		m_newstopic = (TextView) m_context.findViewById(R.id.newsdetail_newstopic);
		m_newstime = (TextView) m_context.findViewById(R.id.newsdetail_newstime);
		m_newstext = (WebView) m_context.findViewById(R.id.newsdetail_newstext);

		m_newstopic.setText(m_mcnews.getNewsTopic());
		m_newstime.setText(RegUtil.formatDateHTime(m_mcnews.getPublishDate()));

		String body = m_mcnews.getNewsText();
		// 相对路径的资源补全为完整地址
		if (body.contains("/myl/u/cms/myl")) {
			body = body.replaceAll("/myl/u/cms/myl", "http://www.healthnews.example/myl/u/cms/myl");
		}
		CommonMethod.SystemOutLog("body", body);
		m_newstext.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null);
		m_newstext.setWebViewClient(new WebViewClient() {
			// Returning true cancels every navigation, so tapping a link in the body leaves the
			// article in place.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return true;
			}
		});
	}

	private void InitListener() {
		SetOnClickListener(R.id.newsdetail_back);
		SetOnClickListener(R.id.newsdetail_share);
		SetOnClickListener(R.id.newsdetail_bottomlayout);
		// Ids missing from the activity's layout give null from findViewById. SetOnClickListener
		// skips them.
		SetOnClickListener(R.id.comment_cancel);
		SetOnClickListener(R.id.comment_send);
	}

	private void InitAdapter() {
	}

	private void SetOnClickListener(int localid) {
		View v = m_context.findViewById(localid);
		// Views that are not clickable are skipped, because setOnClickListener would make them
		// clickable.
		if (null != v && v.isClickable()) {
			v.setOnClickListener(m_context);
		}
	}
}
