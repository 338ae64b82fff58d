package com.garvevo.homepage.seek;

import android.view.View;
import android.widget.ListView;

import com.garvevo.myl.R;

/**
 * Search page set up: the back control and the result list, whose item taps go to SeekActivity.
 */
public class InitActivity {
	public SeekActivity m_context = null;

	//搜索结果列表
	public ListView m_listview = null;

	public InitActivity(SeekActivity context) {
		m_context = context;

		InitData();

		InitListener();

		InitAdapter();
	}

	private void InitData() {
		m_listview = (ListView) m_context.findViewById(R.id.seek_listview);
	}

	private void InitListener() {
		SetOnClickListener(R.id.seek_back);
		this.m_listview.setOnItemClickListener(m_context);
	}

	private void InitAdapter() {

	}

	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);

		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
}
