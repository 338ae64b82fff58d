package com.garvevo.homepage.seek;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.myl.R;
import com.garvevo.search.diseaselib.info.DiseaseLibInfoActivity;

/**
 * Search page events: back, search, a tapped result (opens the illness overview) and keys.
 */
public class EventActivity {
	public SeekActivity m_context = null;

	public EventActivity(SeekActivity context) {
		m_context = context;
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.seek_back:
			m_context.finish();
			break;
		case R.id.seek_button://搜索
			final String key = m_context.m_initactivity.m_input.getText().toString().trim();
			m_context.m_searchloaddialog.show();
			new Thread() {
				public void run() {
					m_context.m_initactivity.UpdateSeekList(key);
					m_context.m_initactivity.handler.sendEmptyMessage(3014);
				}
			}.start();
			break;
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		com.garvevo.search.diseaselib.info.InitActivity.illness = m_context.m_initactivity.m_illnesslist.get(position);

		m_context.go(DiseaseLibInfoActivity.class);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the page; every key counts as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			m_context.finish();
		}
		return true;
	}
}
