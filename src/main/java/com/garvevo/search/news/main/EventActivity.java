/*
 * Handles input on the news main screen for two tabs, each with a content layout and an ad layout.
 * A tap on an unselected tab title marks that tab, shows its layouts and hides the others, and
 * resets both tabs' paging state and lists. It then shows the loading dialog and starts a worker
 * thread that reloads the tab's list and sends a message to the init object's handler. A tap on a
 * list item stores that item in the detail screen's static field and opens NewsDetailActivity. Tab
 * selection is kept in each tab TextView's tag, "0" or "1", which SetTabChangeShow maintains.
 */
package com.garvevo.search.news.main;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.search.news.detail.NewsDetailActivity;

public class EventActivity {
	public NewsActivity m_context = null;

	public EventActivity(NewsActivity context) {
		m_context = context;
	}

	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.news_back:
			m_context.finish();
			break;

		case R.id.news_forwardtitlelayout:
			CommonMethod.SystemOutLog("-----------------斗痔前沿-----------------", null);
			TextView checktext1 = (TextView) m_context.findViewById(R.id.news_forward);
			// A tag of "0" means the tab is not selected, so tapping the already selected tab does
			// nothing. The tag must be set in the layout, since a null tag would throw here.
			if (checktext1.getTag().equals("0")) {
				SetTabChangeShow(R.id.news_forward);
				m_context.LayoutShowOrHide(R.id.news_forwardlayout, true);
				m_context.LayoutShowOrHide(R.id.news_onlistlayout, false);
				m_context.LayoutShowOrHide(R.id.news_canonlayout, false);
				m_context.LayoutShowOrHide(R.id.news_essayslayout, false);
				m_context.LayoutShowOrHide(R.id.news_forwardadlayout, true);
				m_context.LayoutShowOrHide(R.id.news_onlistadlayout, false);
				m_context.LayoutShowOrHide(R.id.news_canonadlayout, false);
				m_context.LayoutShowOrHide(R.id.news_essaysadlayout, false);
				// Both lists are cleared and their adapters notified before the reload, so the
				// ListView never shows a count larger than the emptied list.
				InitParam();
				m_context.m_dataloaddialog.show();
				// The load runs off the UI thread. The handler message is sent only after
				// UpdateForwardList returns.
				new Thread() {
					public void run() {
						m_context.m_initactivity.UpdateForwardList(0);
						m_context.m_initactivity.handler.sendEmptyMessage(3016);
					}
				}.start();
			}
			break;
		case R.id.news_canontitlelayout:
			CommonMethod.SystemOutLog("-----------------菊花宝典-----------------", null);
			TextView checktext2 = (TextView) m_context.findViewById(R.id.news_canon);
			// Same flow as the forward tab, but it shows the canon layouts and reloads the canon
			// list.
			if (checktext2.getTag().equals("0")) {
				SetTabChangeShow(R.id.news_canon);
				m_context.LayoutShowOrHide(R.id.news_forwardlayout, false);
				m_context.LayoutShowOrHide(R.id.news_onlistlayout, false);
				m_context.LayoutShowOrHide(R.id.news_canonlayout, true);
				m_context.LayoutShowOrHide(R.id.news_essayslayout, false);
				m_context.LayoutShowOrHide(R.id.news_forwardadlayout, false);
				m_context.LayoutShowOrHide(R.id.news_onlistadlayout, false);
				m_context.LayoutShowOrHide(R.id.news_canonadlayout, true);
				m_context.LayoutShowOrHide(R.id.news_essaysadlayout, false);
				InitParam();
				m_context.m_dataloaddialog.show();
				// The canon list is reloaded on a worker thread, then the handler is signalled.
				new Thread() {
					public void run() {
						m_context.m_initactivity.UpdateCanonList(0);
						m_context.m_initactivity.handler.sendEmptyMessage(3022);
					}
				}.start();
			}
			break;
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// One listener serves both lists, so the parent's id selects which list the position
		// indexes.
		switch (parent.getId()) {
		case R.id.news_forwardlist:
			CommonMethod.SystemOutLog("------------斗痔前沿------------", null);
			// Must be set before go, because the detail screen's InitActivity reads this static
			// field in its constructor.
			com.garvevo.search.news.detail.InitActivity.m_mcnews = m_context.m_initactivity.forwardlist.get(position);
			m_context.m_initactivity.isindetail = true;
			m_context.go(NewsDetailActivity.class);
			break;
		case R.id.news_canonlist:
			CommonMethod.SystemOutLog("------------菊花宝典------------", null);
			com.garvevo.search.news.detail.InitActivity.m_mcnews = m_context.m_initactivity.canonlist.get(position);
			m_context.m_initactivity.isindetail = true;
			m_context.go(NewsDetailActivity.class);
			break;
		}
	}

	/**
	 * Resets the selection, scroll position, paging bounds and total to 0 for both tabs, whichever
	 * tab is opening. Each list is cleared and its adapter notified right away. The adapters read
	 * the lists live, so a stale count would make getView index past the end.
	 */
	public void InitParam() {
		// 斗痔前沿
		m_context.m_initactivity.forward_select = 0;
		m_context.m_initactivity.forward_topvisiableitempos = 0;
		m_context.m_initactivity.forward_startp = 0;
		m_context.m_initactivity.forward_endp = 0;
		m_context.m_initactivity.forward_total = 0;
		m_context.m_initactivity.forwardlist.clear();
		m_context.m_initactivity.m_forwardlistadapter.notifyDataSetChanged();
		// 菊花宝典
		m_context.m_initactivity.canon_select = 0;
		m_context.m_initactivity.canon_topvisiableitempos = 0;
		m_context.m_initactivity.canon_startp = 0;
		m_context.m_initactivity.canon_endp = 0;
		m_context.m_initactivity.canon_total = 0;
		m_context.m_initactivity.canonlist.clear();
		m_context.m_initactivity.m_canonlistadapter.notifyDataSetChanged();
	}

	/**
	 * Back finishes the activity. The result starts as false, so only Back and Menu are consumed.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returncode = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			returncode = true;
			break;

		case KeyEvent.KEYCODE_MENU:
			returncode = true;
			break;
		}
		return returncode;
	}

	private Boolean isExit = false;

	/**
	 * tabgroup and linegroup are parallel: index i pairs a tab with its underline. For news_canon,
	 * index 0 (forward) becomes grey with tag "0" and index 1 becomes green with tag "1". An id
	 * not in tabgroup leaves every tab deselected.
	 */
	public void SetTabChangeShow(int tabid) {
		int[] tabgroup = new int[] { R.id.news_forward, R.id.news_canon };
		int[] linegroup = new int[] { R.id.news_forwardline, R.id.news_canonline };
		for (int i = 0; i < tabgroup.length; i++) {
			if (tabgroup[i] == tabid) {
				TextView checktext = (TextView) m_context.findViewById(tabgroup[i]);
				checktext.setTextColor(Color.rgb(39, 174, 97));
				checktext.setTag("1");
				View checkline = m_context.findViewById(linegroup[i]);
				checkline.setBackgroundColor(Color.rgb(50, 175, 117));
			} else {
				TextView checktext = (TextView) m_context.findViewById(tabgroup[i]);
				checktext.setTextColor(Color.rgb(102, 102, 102));
				checktext.setTag("0");
				View checkline = m_context.findViewById(linegroup[i]);
				checkline.setBackgroundColor(Color.rgb(227, 227, 227));
			}
		}
	}
}
