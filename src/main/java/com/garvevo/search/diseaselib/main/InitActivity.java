/*
 * Loads the disease list and shows it in a ListView. InitData shows a loading dialog and fetches
 * illnesses on a background thread through RegAction. When the fetch finishes, the thread sends
 * message 3013 to the handler. On the thread that made the handler, the handler builds the adapter
 * and closes the dialog. The fetch replaces m_illnesslist, and EventActivity.onItemClick reads
 * that list later.
 */
package com.garvevo.search.diseaselib.main;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.garvevo.myl.R;
import com.garvevo.webservice.daomain.JbIllness;
import com.garvevo.webservice.service.RegAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InitActivity {
	public DiseaseLibActivity m_context = null;
	
	public ListView m_listview = null;
	public List<JbIllness> m_illnesslist = null;

	public InitActivity(DiseaseLibActivity context) {
		m_context = context;
		
		InitData();
		
		InitListener();
		
		InitAdapter();
	}
	
	private void  InitData() {
		m_listview = (ListView)m_context.findViewById(R.id.diseaselib_listview);
		
		// The list starts empty, so the adapter gets zero rows if the fetch returns a null map.
		m_illnesslist = new ArrayList<JbIllness>();
		
		this.m_listview.setOnItemClickListener(m_context);
		
		// The dialog stays up until the handler receives message 3013, which the thread sends
		// after every fetch attempt.
		m_context.m_dataloaddialog.show();
		new Thread(){
			public void run(){
				//更新数据列表
				UpdateDiseaseList();
				//发送更新列表消息
				handler.sendEmptyMessage(3013);
			}
		}.start();
	}
	
	private void InitListener() {
		SetOnClickListener(R.id.diseaselib_back);
	}
	
	private void InitAdapter() {
		
	}
	
	private void SetOnClickListener(int id){
		View view = m_context.findViewById(id);
		
		if(view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
	
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler(){
		public void handleMessage(Message msg){
			switch(msg.what){
			case 3013:
				InitIllnessAdapter();
				//关闭进度条
				if(m_context.m_dataloaddialog.isShowing()) {
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			}
		}
	};
	
	/**
	 * Asks for records from offset 0 with a count of 999. A null map leaves the earlier list in
	 * place. A map without "illnessList" sets the list to null.
	 */
	public void UpdateDiseaseList(){
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("method","getJbIllness");
        params.put("start",0);
        params.put("count",999);
        Map<String, Object> map = RegAction.callMethod(params);
        if(map!=null){   
        	m_illnesslist = (List<JbIllness>) map.get("illnessList");
        }
	}
	
	/**
	 * Builds one row map per illness, with the key "name" bound to illnessitem_name. Rows keep
	 * list order, which lets a row position index m_illnesslist.
	 */
	public void InitIllnessAdapter(){
		ArrayList<HashMap<String,Object>> listItem = new ArrayList<HashMap<String,Object>>();
		
		for(int i = 0;i<m_illnesslist.size();i++){
			HashMap<String,Object> map = new HashMap<String,Object>();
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
