package com.garvevo.homepage.seek;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.garvevo.myl.R;
import com.garvevo.webservice.daomain.JbIllness;
import com.garvevo.webservice.service.RegAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Search page set up: the search field, the back and search controls and the result list. The
 * search looks through the illness list (getJbIllness) for names containing the typed text.
 */
public class InitActivity {
	public SeekActivity m_context = null;

	//搜索输入框
	public EditText m_input = null;
	//搜索结果列表
	public ListView m_listview = null;
	//搜索结果
	public List<JbIllness> m_illnesslist = null;

	public InitActivity(SeekActivity context) {
		m_context = context;

		InitData();

		InitListener();

		InitAdapter();
	}

	private void InitData() {
		m_input = (EditText) m_context.findViewById(R.id.seek_input);
		m_listview = (ListView) m_context.findViewById(R.id.seek_listview);

		m_illnesslist = new ArrayList<JbIllness>();
	}

	private void InitListener() {
		SetOnClickListener(R.id.seek_back);
		SetOnClickListener(R.id.seek_button);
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

	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 3014:
				InitIllnessAdapter();
				//关闭进度条
				if (m_context.m_searchloaddialog.isShowing()) {
					m_context.m_searchloaddialog.dismiss();
				}
				if (m_illnesslist.size() == 0) {
					Toast.makeText(m_context, "没有找到相关的疾病", Toast.LENGTH_SHORT).show();
				}
				break;
			}
		}
	};

	/**
	 * Runs on a worker thread. Keeps the illnesses whose name contains key; an empty key keeps
	 * them all, and a null reply leaves an empty list.
	 */
	public void UpdateSeekList(String key) {
		List<JbIllness> result = new ArrayList<JbIllness>();
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("method", "getJbIllness");
		params.put("start", 0);
		params.put("count", 999);
		Map<String, Object> map = RegAction.callMethod(params);
		if (map != null) {
			List<JbIllness> all = (List<JbIllness>) map.get("illnessList");
			for (JbIllness illness : all) {
				if (illness.getIllName() != null && illness.getIllName().contains(key)) {
					result.add(illness);
				}
			}
		}
		m_illnesslist = result;
	}

	public void InitIllnessAdapter() {
		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();

		for (int i = 0; i < m_illnesslist.size(); i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("name", m_illnesslist.get(i).getIllName());

			listItem.add(map);
		}

		SimpleAdapter listItemAdapter = new SimpleAdapter(m_context,
				listItem,
				R.layout.list_illnessitemlist,
				new String[]{"name"},
				new int[]{R.id.illnessitem_name});

		m_listview.setAdapter(listItemAdapter);
	}
}
