/*
 * Sets up the assay list screen from the static m_checklist. It finds the list view, wires the
 * back view and row taps to the owning activity, and binds one row per record. m_checklist must be
 * filled before the activity is created, because the constructor reads it at once.
 */
package com.garvevo.search.assaytest.listinfo;

import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.garvevo.myl.R;
import com.garvevo.util.RegUtil;
import com.garvevo.webservice.daomain.HtmCheckList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InitActivity {
	
	public AssayListInfoActivity m_context = null;
	public ListView m_listitem = null;
	/**
	 * Static so that EventActivity's row click can pick the tapped record by position.
	 */
	public static List<HtmCheckList> m_checklist = null;
	
	public InitActivity(AssayListInfoActivity context) {
		m_context = context;
		
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData() {
		m_listitem = (ListView) m_context.findViewById(R.id.assaylistinfo_listitem);
	}

	private void InitListener() {
		SetOnClickListener(R.id.assaylistinfo_back);
		// Row taps go to the activity, so it must implement the item click listener.
		m_listitem.setOnItemClickListener(m_context);
	}

	private void InitAdapter() {
		InitListAdapter();
	}

	private void InitListAdapter() {
		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
		// Rows follow list order, so row position i maps back to m_checklist.get(i).
		for (int i = 0; i < m_checklist.size(); i++)
		{
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("checklist_time", RegUtil.formatDateHTime(m_checklist.get(i).getPubDateTime()));
			map.put("checklist_checkname", m_checklist.get(i).getCkecklistTitle());
			listItem.add(map);
		}

		// The two keys bind by index to the two text views of list_checkitemlist.
		SimpleAdapter AlistItemAdapter = new SimpleAdapter(m_context, listItem, R.layout.list_checkitemlist,
				new String[] { "checklist_time", "checklist_checkname" },
				new int[] { R.id.checklist_time, R.id.checklist_checkname });

		m_listitem.setAdapter(AlistItemAdapter); 
	}
	
	private void SetOnClickListener(int viewId) {
		View v = m_context.findViewById(viewId);
		if (v != null && v.isClickable()) {
			v.setOnClickListener(m_context);
		}
	}
	
}
