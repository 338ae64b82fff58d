/*
 * Loads one lab report's detail from the web service and shows it on the assay detail screen. The
 * constructor finds the views, shows the loading dialog and starts a worker thread. That thread
 * calls UpdateHtmCheckList with the id and type of the static m_checklistitem, then posts message
 * 3015 to the Handler. The Handler runs on the thread that created it and updates the views there.
 * m_checkdetailitem is shared: the worker replaces it and the handler reads it after the message
 * arrives.
 */
package com.garvevo.search.assaytest.detail;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.util.RegUtil;
import com.garvevo.webservice.daomain.HtmCheckList;
import com.garvevo.webservice.service.RegAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InitActivity {
	
	public AssayDetailActivity m_context = null;
	public ListView m_listitem = null;
	/**
	 * Static; the list screen's row click stores the chosen record here before this activity
	 * starts, and its id, type and publish time are read below.
	 */
	public static HtmCheckList m_checklistitem = null;
	/**
	 * Starts as an empty list, so size() still works when the web call returns null and the list
	 * is not replaced.
	 */
	public List<HtmCheckList> m_checkdetailitem = null;
	public TextView m_checktime = null;
	public TextView m_checkdep = null;
	
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Posted by the worker thread once UpdateHtmCheckList has returned.
			case 3015:
				// An empty result shows a toast. Otherwise the publish time, the first record's
				// department and its item rows fill the screen.
				if (m_checkdetailitem.size()<1) {
					Toast.makeText(m_context, "没有相关的检验报告", Toast.LENGTH_SHORT).show();
				} else {
					m_checktime.setText(RegUtil.formatDate(m_checklistitem.getPubDateTime()));
					m_checkdep.setText(m_checkdetailitem.get(0).getDepName());
					InitCheckListDetailAdapter();
				}
				// The dialog is dismissed in both branches, closing the one InitData opened.
				if (m_context.m_dataloaddialog.isShowing()) {
					m_context.m_dataloaddialog.dismiss();
				}
				break;

			}
		};
	};

	public InitActivity(AssayDetailActivity context) {
		m_context = context;
		
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData() {
		m_listitem = (ListView) m_context.findViewById(R.id.assaydetail_itemlist);
		m_checktime = (TextView) m_context.findViewById(R.id.assaydetail_timecontent);
		m_checkdep = (TextView) m_context.findViewById(R.id.assaydetail_depcontent);
		m_checkdetailitem = new ArrayList<HtmCheckList>();
		
		// Shown before the thread starts, so it is already up when the result arrives.
		m_context.m_dataloaddialog.show();
		new Thread() {
			@Override
			public void run() {
				// The web call runs on this worker thread, and views are touched only later in the
				// handler.
				UpdateHtmCheckList(m_checklistitem.getCheckListId().toString(), m_checklistitem.getChecklistType());
				handler.sendEmptyMessage(3015);
			}
		}.start();

	}

	private void InitListener() {
		SetOnClickListener(R.id.assaydetail_back);
	}

	private void InitAdapter() {
		
	}

	/**
	 * Builds a request map holding the method name, channel, id and type, and passes it to
	 * RegAction.callMethod. A non-null reply replaces m_checkdetailitem with its "result" entry,
	 * while a null reply leaves the earlier list in place.
	 */
	public void UpdateHtmCheckList(String checkId, String checkType) {
		HashMap<String, Object> hm = new HashMap<String, Object>();
		hm.put("method", "getHtmCheckList");
		hm.put("channel", "myl");
		hm.put("checkListId", checkId);
		hm.put("checklistType", checkType);
		Map<String, Object> resultMap = RegAction.callMethod(hm);
		if (resultMap != null) {
			m_checkdetailitem = (List<HtmCheckList>) resultMap.get("result");
			CommonMethod.SystemOutLog("m_checkdetailitem", m_checkdetailitem);
		}
	}
	
	private void InitCheckListDetailAdapter() {
		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
		// Only the first report record is shown, and each of its check items becomes one row.
		for (int i = 0; i < m_checkdetailitem.get(0).getCheckItemList().size(); i++)
		{
			HashMap<String, Object> map = new HashMap<String, Object>();  
		    // The keys are the adapter's binding names, not field meanings: time gets the item
		    // name, name the unit, dep the result and docidea the getRefer value.
		    map.put("time", m_checkdetailitem.get(0).getCheckItemList().get(i).getItemName());
			map.put("name", m_checkdetailitem.get(0).getCheckItemList().get(i).getUnit());  
			map.put("dep", m_checkdetailitem.get(0).getCheckItemList().get(i).getResults());  
		    map.put("docidea", m_checkdetailitem.get(0).getCheckItemList().get(i).getRefer());
			// sample gets "↑" for the flag "h", "↓" for "l", and stays empty for any other flag.
			if (m_checkdetailitem.get(0).getCheckItemList().get(i).getUpDown().equals("h")) {
				map.put("sample", "↑");
			} else if (m_checkdetailitem.get(0).getCheckItemList().get(i).getUpDown().equals("l")) {
				map.put("sample", "↓");
			} else {
				map.put("sample", "");
			}
			listItem.add(map);
		}

		// The key array and the view-id array pair up by position, so each key's value lands in
		// the view at the same index in list_subreportitem.
		SimpleAdapter listItemAdapter = new SimpleAdapter(m_context, listItem, R.layout.list_subreportitem,
				new String[] { "time", "name", "dep", "docidea", "sample" },
				new int[] { R.id.time, R.id.name, R.id.dep, R.id.docidea, R.id.sample });

		m_listitem.setAdapter(listItemAdapter);
	}
	
	private void SetOnClickListener(int viewId) {
		View v = m_context.findViewById(viewId);
		if (v != null && v.isClickable()) {
			v.setOnClickListener(m_context);
		}
	}
	
}
