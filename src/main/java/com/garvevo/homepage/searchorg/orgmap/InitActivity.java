/*
 * Fills the hospital map screen from the static m_org, setting the name and address labels and the
 * map zoom, then wires the back control to the activity, which forwards its clicks to
 * EventActivity.
 */
package com.garvevo.homepage.searchorg.orgmap;

import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.garvevo.myl.R;
import com.garvevo.webservice.daomain.Org;

public class InitActivity {
	public OrgMapActivity m_context = null;

	/**
	 * The hospital to show; the detail screen sets it before opening this one.
	 */
	public static Org m_org = null;

	public TextView m_orgname = null;
	public TextView m_address = null;
	public MapView m_mapview = null;

	public InitActivity(OrgMapActivity context) {
		m_context = context;

		InitData();

		InitListener();

		InitAdapter();
	}

	private void InitData() {
		m_orgname = (TextView) m_context.findViewById(R.id.orgmap_orgname);
		m_address = (TextView) m_context.findViewById(R.id.orgmap_address);
		m_mapview = (MapView) m_context.findViewById(R.id.orgmap_bmapView);

		// m_org is read here with no null check, so it must be set before OrgMapActivity is
		// created.
		m_orgname.setText(m_org.getOrgName());
		m_address.setText(m_org.getAddrDetail());
		m_mapview.getController().setZoom(14);
	}

	private void InitListener() {
		SetOnClickListener(R.id.orgmap_back);
	}

	private void InitAdapter() {

	}

	/**
	 * A view gets the listener only if it exists in this layout and is marked clickable; any other
	 * view is skipped silently.
	 */
	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);

		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
}
