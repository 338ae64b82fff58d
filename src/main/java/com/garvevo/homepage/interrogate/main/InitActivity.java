/*
 * Attaches the consultation home screen's controls to the activity's click handler, running its
 * setup steps as soon as it is constructed. Because it finds views at that point, it must be
 * created after the layout is set.
 */
package com.garvevo.homepage.interrogate.main;

import android.view.View;

import com.garvevo.myl.R;

public class InitActivity {

	public InterrogateActivity m_context = null;

	public InitActivity(InterrogateActivity context) {
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData() {
	}

	private void InitListener() {
		//返回
		SetOnClickListener(R.id.interrogate_back);
		// 便秘
		SetOnClickListener(R.id.interrogate_astrictiontitlelayout);
		// 痔疮
		SetOnClickListener(R.id.interrogate_pilestitlelayout);
		// 肛瘘
		SetOnClickListener(R.id.interrogate_archosyrinxtitlelayout);								
		// 内痔
		SetOnClickListener(R.id.interrogate_internalpiletitlelayout);
		// 肛裂
		SetOnClickListener(R.id.interrogate_analfissuretitlelayout);
		//我要提问
		SetOnClickListener(R.id.interrogate_bottomlayout);
		//我要提问按钮
		SetOnClickListener(R.id.interrogate_myask);
	}

	private void InitAdapter() {
	}

	// 处理点击事件的监听器
	private void SetOnClickListener(int id) {
		// A missing view, or one not marked clickable in the layout, is skipped silently and that
		// control gets no handler.
		View view = m_context.findViewById(id);
		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
}
