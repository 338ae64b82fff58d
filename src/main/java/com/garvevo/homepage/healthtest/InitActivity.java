/*
 * Prepares the health-test screen's views from its constructor, so the layout must already be set.
 * It writes each test's count of completed self-tests into its prompt, taking the counts from
 * static fields of the main page's InitActivity. It then makes the back button and both test
 * buttons send clicks to the HealthTestActivity.
 */
package com.garvevo.homepage.healthtest;

import android.view.View;
import android.widget.TextView;

import com.garvevo.myl.R;

public class InitActivity {

	public HealthTestActivity	m_context	= null;
	public TextView	zcjlzc	= null;
	public TextView	bmzc	= null;

	public InitActivity(HealthTestActivity context) {
		m_context = context;

		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData() {
		zcjlzc = (TextView) m_context.findViewById(R.id.healthtest_pilestestprompt);
		bmzc = (TextView) m_context.findViewById(R.id.healthtest_hemafeciatestprompt);
		// The counts are read only here, once per constructor call, so the prompts keep those
		// values while this screen stays open.
		zcjlzc.setText("已成功自测" + (com.garvevo.homepage.main.InitActivity.zcjlzcnumber) + "人");
		bmzc.setText("已成功自测" + (com.garvevo.homepage.main.InitActivity.bmjlzcnumber) + "人");
	}

	private void InitListener() {
		SetOnClickListener(R.id.healthtest_back);
		SetOnClickListener(R.id.healthtest_pilestestbuttonlayout);
		SetOnClickListener(R.id.healthtest_hemafeciatestbuttonlayout);
	}

	private void InitAdapter() {
	}

	private void SetOnClickListener(int id) {
		View v = m_context.findViewById(id);
		// A view missing from the layout or not clickable gets no listener, so its clicks never
		// reach EventActivity.
		if ((v != null) && v.isClickable()) {
			v.setOnClickListener(m_context);
		}
	}
}
