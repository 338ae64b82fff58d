/*
 * Shows a user's consults in two paged lists, one for the query with status "4" and one for status
 * "2", and opens a detail screen for a chosen consult. Worker threads call
 * UpdateNoReplyConsultList or UpdateReplyConsultList, which add up to 10 rows to a *_fetched
 * staging list and set the matching total. Each thread then posts a message to handler, which runs
 * on the main thread. The handler moves the staged rows into the displayed list, rebuilds or
 * refreshes the adapter, advances the start offset and closes the loading dialog. Scroll listeners
 * start the next page request when a list comes to rest on its last row.
 */
package com.garvevo.personalcenter.healthrecord.hisrecords.light;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.personalcenter.healthrecord.hisrecords.light.detail.LightDetailActivity;
import com.garvevo.util.RegUtil;
import com.garvevo.webservice.daomain.Consult;
import com.garvevo.webservice.service.RegAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the view references, paging counters and lists that LightActivity and its handler messages
 * read and write.
 */
public class InitActivity {
	public LightActivity m_context = null;

	public ListView m_noreplylistview = null;
	public ListView m_replylistview = null;

	/**
	 * Row to select when the unreplied adapter is rebuilt. Cases 4022 and 4023 set it to the top
	 * visible row.
	 */
	public int noreplycounselist_select = 0;
	/**
	 * Updated by onScroll and copied into noreplycounselist_select when a further page arrives.
	 */
	public int noreplytopvisiableitempos = 0;
	/**
	 * Number of unreplied rows on screen, which is also the server offset for the next request.
	 */
	public int noreplystartp = 0;
	public int noreplyendp = 0;
	/**
	 * Server-side count from the last successful response. The scroll listener compares it with
	 * noreplystartp to decide whether more pages exist.
	 */
	public int noreplytotal = 0;

	public int replycounselist_select = 0;
	public int replytopvisiableitempos = 0;
	public int replystartp = 0;
	public int replyendp = 0;
	public int replytotal = 0;

	/**
	 * Built once per first page by the Init*ConsultListAdapter methods. The *AddAdpter methods
	 * only notify them, so they must exist before a later page arrives.
	 */
	public CounsultNoReplyListAdapter m_counsultnoreplylistadapter = null;
	public CounsultReplyListAdapter m_counsultreplylistadapter = null;

	/**
	 * Displayed rows are changed only on the main thread. The *_fetched lists are staging buffers
	 * filled by worker threads and emptied when their rows are merged.
	 */
	public List<Consult> m_noreplylist = null;
	public List<Consult> m_noreplylist_fetched = null;
	public List<Consult> m_replylist = null;
	public List<Consult> m_replylist_fetched = null;

	public TextView m_lightnoreply = null;
	public TextView m_lightreply = null;

	public View m_lightnoreplyline = null;
	public View m_lightreplyline = null;

	/**
	 * docimg, m_goinway and choose are copied into static fields of the detail InitActivity by
	 * case 4026. The caller must set m_goinway and choose before calling UpdateDocImage.
	 */
	public Bitmap docimg = null;

	public int m_goinway = 0;
	public Consult choose = null;

	/**
	 * The no-argument Handler binds to the Looper of the thread that creates it. LightActivity
	 * builds this object in onCreate, so these cases run on the main thread and may touch views.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			// The first unreplied page has been fetched. This case rebuilds the adapter from
			// position 0, styles the unreplied tab as active, shows only its list and closes the
			// dialog.
			case 4020: {
				noreplycounselist_select = 0;
				InitNoReplyConsultListAdapter();
				m_lightnoreply.setTextColor(Color.rgb(0x27, 0xae, 0x61));
				m_lightreply.setTextColor(Color.rgb(0x66, 0x66, 0x66));
				m_lightnoreplyline.setBackgroundColor(Color.rgb(0x32, 0xaf,
						0x75));
				m_lightreplyline.setBackgroundColor(Color.rgb(0xe3, 0xe3, 0xe3));
				m_context.LayoutShowOrHide(R.id.light_noreplylistview, true);
				m_context.LayoutShowOrHide(R.id.light_replylistview, false);
				if (m_context.m_dataloaddialog.isShowing()) {
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			}
			// Mirror of 4020 for the replied list and tab.
			case 4021: {
				replycounselist_select = 0;
				InitReplyConsultListAdapter();
				m_lightreply.setTextColor(Color.rgb(0x27, 0xae, 0x61));
				m_lightnoreply.setTextColor(Color.rgb(0x66, 0x66, 0x66));
				m_lightreplyline.setBackgroundColor(Color.rgb(0x32, 0xaf, 0x75));
				m_lightnoreplyline
						.setBackgroundColor(Color.rgb(0xe3, 0xe3, 0xe3));
				m_context.LayoutShowOrHide(R.id.light_noreplylistview, false);
				m_context.LayoutShowOrHide(R.id.light_replylistview, true);
				if (m_context.m_dataloaddialog.isShowing()) {
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			}
			// Last, partial page. The toast count is computed before
			// InitNoReplyConsultListAddAdpter advances noreplystartp, so total minus start equals
			// the rows just fetched. For example, with a total of 25 and a start of 20, it shows
			// 5.
			case 4022: {
				Toast.makeText(m_context,
						"新加载" + (noreplytotal - noreplystartp) + "条咨询,已经是全部咨询了...",
						Toast.LENGTH_SHORT).show();
				noreplycounselist_select = noreplytopvisiableitempos;
				CommonMethod
						.SystemOutLog("-----ConsultReply_ADDLeftItem-----", null);
				CommonMethod.SystemOutLog("counselist_select",
						noreplycounselist_select);
				InitNoReplyConsultListAddAdpter();
				if (m_context.m_dataloaddialog.isShowing()) {
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			}
			// A full page was requested, so the toast states 10 without checking how many rows
			// actually arrived.
			case 4023: {
				Toast.makeText(m_context, "新加载" + 10 + "条咨询...",
						Toast.LENGTH_SHORT).show();
				noreplycounselist_select = noreplytopvisiableitempos;
				CommonMethod.SystemOutLog(
						"-----ConsultReply_ADDNoReplyAntherTen-----", null);
				CommonMethod.SystemOutLog("counselist_select",
						noreplycounselist_select);
				InitNoReplyConsultListAddAdpter();
				if (m_context.m_dataloaddialog.isShowing()) {
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			}
			// Replied-list counterpart of 4022, using replytotal and replystartp.
			case 4024: {
				Toast.makeText(m_context,
						"新加载" + (replytotal - replystartp) + "条咨询,已经是全部咨询了...",
						Toast.LENGTH_SHORT).show();
				replycounselist_select = replytopvisiableitempos;
				CommonMethod.SystemOutLog("-----ConsultReply_ADDReplyLeftItem-----",
						null);
				CommonMethod
						.SystemOutLog("counselist_select", replycounselist_select);
				InitReplyConsultListAddAdpter();
				if (m_context.m_dataloaddialog.isShowing()) {
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			}
			case 4025: {
				Toast.makeText(m_context, "新加载" + 10 + "条咨询...",
						Toast.LENGTH_SHORT).show();
				replycounselist_select = replytopvisiableitempos;
				CommonMethod.SystemOutLog("-----ConsultReply_ADDReplyAntherTen-----",
						null);
				CommonMethod
						.SystemOutLog("counselist_select", replycounselist_select);
				InitReplyConsultListAddAdpter();
				if (m_context.m_dataloaddialog.isShowing()) {
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			}
			// Sent by UpdateDocImage after the image load, even if it failed. This case hands the
			// image, entry mode and consult to the detail screen through static fields, then
			// navigates.
			case 4026: {
				com.garvevo.personalcenter.healthrecord.hisrecords.light.detail.InitActivity.docimg = docimg;
				com.garvevo.personalcenter.healthrecord.hisrecords.light.detail.InitActivity.inway = m_goinway;
				com.garvevo.personalcenter.healthrecord.hisrecords.light.detail.InitActivity.consult = choose;
				m_context.go(LightDetailActivity.class);
				if (m_context.m_dataloaddialog.isShowing()) {
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			}
			}
		}

	};

	/**
	 * InitData must run first, because InitListener attaches listeners to the list views that
	 * InitData looks up.
	 */
	public InitActivity(LightActivity context) {
		super();
		this.m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}

	/**
	 * The views are resolved from the activity's content view, so setContentView must already have
	 * been called.
	 */
	private void InitData() {
		m_noreplylistview = (ListView) m_context
				.findViewById(R.id.light_noreplylistview);
		m_replylistview = (ListView) m_context
				.findViewById(R.id.light_replylistview);
		m_lightnoreply = (TextView) m_context
				.findViewById(R.id.light_lightnoreply);
		m_lightreply = (TextView) m_context
				.findViewById(R.id.light_lightreply);
		m_lightnoreplyline = m_context
				.findViewById(R.id.light_lightnoreplyline);
		m_lightreplyline = m_context
				.findViewById(R.id.light_lightreplyline);
		m_noreplylist = new ArrayList<Consult>();
		m_noreplylist_fetched = new ArrayList<Consult>();
		m_replylist = new ArrayList<Consult>();
		m_replylist_fetched = new ArrayList<Consult>();
		choose = new Consult();
		m_noreplylist.clear();
		m_replylist.clear();
	}

	/**
	 * Clicks on the back button and both tab headers, and row clicks on both lists, are all routed
	 * to LightActivity.
	 */
	private void InitListener() {
		SetOnClickListener(R.id.light_back);
		SetOnClickListener(R.id.light_lightreplytitlelayout);
		SetOnClickListener(R.id.light_lightnoreplytitlelayout);
		m_noreplylistview.setOnItemClickListener(m_context);
		m_noreplylistview.setOnScrollListener(new AbsListView.OnScrollListener() {

			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// This fires only when scrolling stops with the last row visible, so each fling to
				// the bottom asks for at most one page.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& view.getLastVisiblePosition() == view.getCount() - 1) {
					// With a total of 25: a start of 25 shows the "all loaded" toast, a start of
					// 20 gives 20+10>25 and case 4022, and a start of 10 gives case 4023.
					if (noreplystartp >= noreplytotal) {

						Toast.makeText(m_context, "已经加载了全部咨询...",
								Toast.LENGTH_SHORT).show();
					} else {
						if (noreplystartp + 10 > noreplytotal) {
							m_context.m_dataloaddialog.show();
							// The network call blocks, so it runs off the main thread. The message
							// is sent after it returns, whether or not rows arrived, so the dialog
							// is always closed.
							new Thread() {
								public void run() {
									m_context.m_initactivity
											.UpdateNoReplyConsultList(noreplystartp);
									handler.sendEmptyMessage(4022);
								};
							}.start();
						} else {
							m_context.m_dataloaddialog.show();
							new Thread() {
								public void run() {
									m_context.m_initactivity
											.UpdateNoReplyConsultList(noreplystartp);
									handler.sendEmptyMessage(4023);
								};
							}.start();
						}
					}
				}
			}

			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Only the first visible row is kept, for use as the selection after the next page
				// loads.
				noreplytopvisiableitempos = firstVisibleItem;
			}

		});

		m_replylistview.setOnItemClickListener(m_context);
		m_replylistview.setOnScrollListener(new AbsListView.OnScrollListener() {

			// Same paging rule as the unreplied list, using the replied counters and cases 4024
			// and 4025.
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& view.getLastVisiblePosition() == view.getCount() - 1) {
					if (replystartp >= replytotal) {

						Toast.makeText(m_context, "已经加载了全部咨询...",
								Toast.LENGTH_SHORT).show();
					} else {
						if (replystartp + 10 > replytotal) {
							m_context.m_dataloaddialog.show();
							new Thread() {
								public void run() {
									m_context.m_initactivity
											.UpdateReplyConsultList(replystartp);
									handler.sendEmptyMessage(4024);
								};
							}.start();
						} else {
							m_context.m_dataloaddialog.show();
							new Thread() {
								public void run() {
									m_context.m_initactivity
											.UpdateReplyConsultList(replystartp);
									handler.sendEmptyMessage(4025);
								};
							}.start();
						}
					}
				}
			}

			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				replytopvisiableitempos = firstVisibleItem;
			}

		});
	}

	private void InitAdapter() {

	}

	/**
	 * Runs on a worker thread. It asks for up to 10 consults from startposition, appends them to
	 * m_noreplylist_fetched and replaces noreplytotal with the server's count. A null result changes
	 * nothing. Cases 4020, 4022 and 4023 then move the fetched rows into m_noreplylist, which the
	 * adapter reads, on the main thread.
	 */
	public void UpdateNoReplyConsultList(int startposition) {

		// The request asks for a 10-row page at offset startposition for the logged-in user.
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "getConsultByMap");
		param.put("start", startposition);
		param.put("count", 10);
		param.put("userId", ApplicationConfig.loginUser.getUserId().toString());
		param.put("status", "4");
		param.put("consultType", 1);
		Map<String, Object> resultMap = RegAction.callMethod(param);
		// On a null response neither the staging list nor noreplytotal changes. The handler still
		// runs, and it merges nothing.
		if (resultMap != null) {
			List<Consult> counselist = (List<Consult>) resultMap
					.get("consultList");
			noreplytotal = (Integer) resultMap.get("total");
			CommonMethod.SystemOutLog("noreplytotal", noreplytotal);
			if (counselist != null) {
				for (int i = 0; i < counselist.size(); i++) {
					m_noreplylist_fetched.add(counselist.get(i));
				}
			}
		}
	}

	/**
	 * This is the same as UpdateNoReplyConsultList but with status "2". It fills
	 * m_replylist_fetched and replytotal, and cases 4021, 4024 and 4025 move the rows into
	 * m_replylist.
	 */
	public void UpdateReplyConsultList(int startposition) {
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "getConsultByMap");
		param.put("start", startposition);
		param.put("count", 10);
		param.put("userId", ApplicationConfig.loginUser.getUserId().toString());
		param.put("status", "2");
		param.put("consultType", 1);
		Map<String, Object> resultMap = RegAction.callMethod(param);
		if (resultMap != null) {
			List<Consult> counselist = (List<Consult>) resultMap
					.get("consultList");
			replytotal = (Integer) resultMap.get("total");
			CommonMethod.SystemOutLog("replytotal", replytotal);
			if (counselist != null) {
				for (int i = 0; i < counselist.size(); i++) {
					m_replylist_fetched.add(counselist.get(i));
				}
			}
		}
	}

	/**
	 * Shows the loading dialog on the caller's thread, then loads the doctor image on a worker
	 * thread.
	 */
	public void UpdateDocImage(final String usericon) {
		m_context.m_dataloaddialog.show();
		try {
			// 头像获取线程
			new Thread() {
				@Override
				public void run() {
					long Begin = System.currentTimeMillis();
					try {
						// A null icon falls back to the bundled default doctor drawable, so no
						// network fetch happens.
						if (usericon == null) {
							docimg = BitmapFactory.decodeResource(
									m_context.getResources(),
									R.drawable.common_doctorimg);
						} else {
							docimg = RegUtil.getDocPic(usericon);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					long End = System.currentTimeMillis();
					CommonMethod.SystemOutLog("------UpdateUserImage-------",
							null);
					CommonMethod.SystemOutLog("userimg", docimg);
					CommonMethod.SystemOutLog("TimeStaffImage", (End - Begin));
					handler.sendEmptyMessage(4026);
				}
			}.start();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Moves staged rows into the display list, replaces the adapter and jumps to the stored row.
	 * noreplystartp becomes the list size. For example, 10 shown rows make the next request start
	 * at offset 10.
	 */
	public void InitNoReplyConsultListAdapter() {
		m_noreplylist.addAll(m_noreplylist_fetched);
		m_noreplylist_fetched.clear();
		m_counsultnoreplylistadapter = new CounsultNoReplyListAdapter(m_context,
				m_noreplylistview);
		m_noreplylistview.setAdapter(m_counsultnoreplylistadapter);
		m_noreplylistview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		m_noreplylistview.setSelection(noreplycounselist_select);
		noreplystartp = m_noreplylist.size();
		CommonMethod.SystemOutLog("-----InitNoReplyConsultListAdapter-----",
				null);
		CommonMethod.SystemOutLog("noreplystartp", noreplystartp);
	}

	/**
	 * Replied-list counterpart of InitNoReplyConsultListAdapter.
	 */
	public void InitReplyConsultListAdapter() {
		m_replylist.addAll(m_replylist_fetched);
		m_replylist_fetched.clear();
		m_counsultreplylistadapter = new CounsultReplyListAdapter(m_context,
				m_replylistview);
		m_replylistview.setAdapter(m_counsultreplylistadapter);
		m_replylistview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		m_replylistview.setSelection(replycounselist_select);
		replystartp = m_replylist.size();
		CommonMethod.SystemOutLog("-----InitReplyConsultListAdapter-----", null);
		CommonMethod.SystemOutLog("replystartp", replystartp);
	}

	/**
	 * Appends the fetched rows, keeps the existing adapter and notifies it of them, then advances
	 * the start offset.
	 */
	public void InitNoReplyConsultListAddAdpter() {
		m_noreplylist.addAll(m_noreplylist_fetched);
		m_noreplylist_fetched.clear();
		// Notifying the existing adapter, rather than rebuilding it, keeps the current scroll
		// position while the new rows are appended.
		m_counsultnoreplylistadapter.notifyDataSetChanged();
		noreplystartp = m_noreplylist.size();
		CommonMethod.SystemOutLog("-----InitNoReplyConsultListAddAdpter-----",
				null);
		CommonMethod.SystemOutLog("noreplystartp", noreplystartp);
	}

	/**
	 * Replied-list counterpart of InitNoReplyConsultListAddAdpter.
	 */
	public void InitReplyConsultListAddAdpter() {
		m_replylist.addAll(m_replylist_fetched);
		m_replylist_fetched.clear();
		m_counsultreplylistadapter.notifyDataSetChanged();
		replystartp = m_replylist.size();
		CommonMethod.SystemOutLog("-----InitReplyConsultListAddAdpter-----",
				null);
		CommonMethod.SystemOutLog("replystartp", replystartp);
	}

	/**
	 * Attaches the activity as click listener only when the view exists and is clickable. An
	 * unclickable view gets no listener.
	 */
	private void SetOnClickListener(final int id) {
		View view = m_context.findViewById(id);
		if (view != null && view.isClickable())
			view.setOnClickListener(m_context);
	}
}
