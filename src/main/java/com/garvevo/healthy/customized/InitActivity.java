/*
 * Drives a four-tab product screen for its CustomizedActivity. The constructor finds the four list
 * views, builds one adapter per list, routes clicks to the activity, and loads only the tab picked
 * by the static inway. A load shows the activity's progress dialog and empties every product list.
 * It then fetches one product type through RegAction on a new thread into the matching list and
 * posts a message code. The handler then attaches that list's adapter and closes the dialog. The
 * adapters read the lists back through the activity's m_initactivity field, so they show the lists
 * of the instance held there.
 */
package com.garvevo.healthy.customized;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.webservice.daomain.TcProduct;
import com.garvevo.webservice.service.RegAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InitActivity {
	public CustomizedActivity 		m_context=null;
	
	/**
	 * Static, so the value in place when an instance is built decides the tab. Any value other
	 * than 0, 1 or 2 falls to the last branch of InitData and loads the gene tab.
	 */
	public static int inway=0;//0:care=bj;  1:diagnosis=zd; 2:recovery=kf; 3:gene=jy
	
	//健康咨询
	public ListView 				carelistview=null;
	/**
	 * Filled on a worker thread by UpdateCareList and read by CareListAdapter. The update only
	 * appends, so InitParam empties this list before each load to avoid duplicates.
	 */
	public List<TcProduct>			carelist=new ArrayList<TcProduct>();
	public CareListAdapter			m_carelistadapter=null;
	
	//健康诊断
	public ListView 				diagnosislistview=null;
	/**
	 * Same pattern as carelist, filled by UpdateDiagnosisList.
	 */
	public List<TcProduct>			diagnosislist=new ArrayList<TcProduct>();
	public DiagnosisListAdapter		m_diagnosislistadapter=null;
	
	//手术恢复
	public ListView 				recoverylistview=null;
	/**
	 * Same pattern as carelist, filled by UpdateRecoveryList and read by RecoveryListAdapter.
	 */
	public List<TcProduct>			recoverylist=new ArrayList<TcProduct>();
	public RecoveryListAdapter		m_recoverylistadapter=null;
	
	//健康检测
	public ListView 				genelistview=null;
	/**
	 * Same pattern as carelist, filled by UpdateGeneList.
	 */
	public List<TcProduct>			genelist=new ArrayList<TcProduct>();
	public GeneListAdapter			m_genelistadapter=null;
	
	//消息处理handler
	@SuppressLint("HandlerLeak")
	public Handler handler=new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 2000:
				CommonMethod.SystemOutLog("-----Customized_UpdateCareList-----",null);
				InitCareListAdapter();
				// Dismisses only if the dialog is still showing, so a late or repeated message
				// just reattaches the adapter.
				if(m_context.m_dataloaddialog.isShowing()){
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			case 2001:
				CommonMethod.SystemOutLog("-----Customized_UpdateDiagnosisList-----",null);
				InitDiagnosisListAdapter();
				if(m_context.m_dataloaddialog.isShowing()){
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			case 2002:
				CommonMethod.SystemOutLog("-----Customized_UpdateRecoveryList-----",null);
				InitRecoveryListAdapter();
				if(m_context.m_dataloaddialog.isShowing()){
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			case 2003:
				CommonMethod.SystemOutLog("-----Customized_UpdateGeneList-----",null);
				InitGeneListAdapter();
				if(m_context.m_dataloaddialog.isShowing()){
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			default:
				break;
			}
		};
	};
	
	/**
	 * Order matters: InitData creates the list views that InitListener then gives item-click
	 * listeners to, so swapping the two calls would hit null list views.
	 */
	public InitActivity(CustomizedActivity context){
		m_context=context;
		InitData();
		InitListener();
		InitAdapter();
	}
	
	private void InitData(){
		carelistview=(ListView)m_context.findViewById(R.id.customized_careitem);
		m_carelistadapter=new CareListAdapter(m_context,carelistview);
		
		diagnosislistview=(ListView)m_context.findViewById(R.id.customized_diagnosisitem);
		m_diagnosislistadapter=new DiagnosisListAdapter(m_context,diagnosislistview);
		
		recoverylistview=(ListView)m_context.findViewById(R.id.customized_recoveryitem);
		m_recoverylistadapter=new RecoveryListAdapter(m_context,recoverylistview);
		
		genelistview=(ListView)m_context.findViewById(R.id.customized_geneitem);
		m_genelistadapter=new GeneListAdapter(m_context,genelistview);
		
		// A tab loads only when its label tag is "0", the unselected mark that SetTabChangeShow
		// also writes. A label already tagged otherwise is neither selected nor fetched, and every
		// list stays empty after construction.
		if(inway==0){
			final TextView checktext=(TextView)m_context.findViewById(R.id.customized_care);
			if(checktext.getTag().equals("0")){
				SetTabChangeShow(R.id.customized_care);
				m_context.LayoutShowOrHide(R.id.customized_careitemlayout,true);
				m_context.LayoutShowOrHide(R.id.customized_diagnosisitemlayout,false);
				m_context.LayoutShowOrHide(R.id.customized_recoveryitemlayout,false);
				m_context.LayoutShowOrHide(R.id.customized_geneitemlayout,false);
				// Clears all four lists, not only this tab's, before the worker starts, so the
				// worker appends to an empty list.
				InitParam();
				m_context.m_dataloaddialog.show();
				// The blocking service call runs off the calling thread. The message is sent even
				// when the call gave no map or no list, so the dialog closes and the adapter
				// attaches to an empty list.
				new Thread(){
					public void run() {
						UpdateCareList();
						handler.sendEmptyMessage(2000);
					};
				}.start();
			}
		}else if(inway==1){
			final TextView checktext=(TextView)m_context.findViewById(R.id.customized_diagnosis);
			if(checktext.getTag().equals("0")){
				SetTabChangeShow(R.id.customized_diagnosis);
				m_context.LayoutShowOrHide(R.id.customized_careitemlayout,false);
				m_context.LayoutShowOrHide(R.id.customized_diagnosisitemlayout,true);
				m_context.LayoutShowOrHide(R.id.customized_recoveryitemlayout,false);
				m_context.LayoutShowOrHide(R.id.customized_geneitemlayout,false);
				InitParam();
				m_context.m_dataloaddialog.show();
				new Thread(){
					public void run() {
						UpdateDiagnosisList();
						handler.sendEmptyMessage(2001);
					};
				}.start();
			}
		}else if(inway==2){
			final TextView checktext=(TextView)m_context.findViewById(R.id.customized_recovery);
			if(checktext.getTag().equals("0")){
				SetTabChangeShow(R.id.customized_recovery);
				m_context.LayoutShowOrHide(R.id.customized_careitemlayout,false);
				m_context.LayoutShowOrHide(R.id.customized_diagnosisitemlayout,false);
				m_context.LayoutShowOrHide(R.id.customized_recoveryitemlayout,true);
				m_context.LayoutShowOrHide(R.id.customized_geneitemlayout,false);
				InitParam();
				m_context.m_dataloaddialog.show();
				new Thread(){
					public void run() {
						UpdateRecoveryList();
						handler.sendEmptyMessage(2002);
					};
				}.start();
			}
		}else{
			final TextView checktext=(TextView)m_context.findViewById(R.id.customized_gene);
			if(checktext.getTag().equals("0")){
				SetTabChangeShow(R.id.customized_gene);
				m_context.LayoutShowOrHide(R.id.customized_careitemlayout,false);
				m_context.LayoutShowOrHide(R.id.customized_diagnosisitemlayout,false);
				m_context.LayoutShowOrHide(R.id.customized_recoveryitemlayout,false);
				m_context.LayoutShowOrHide(R.id.customized_geneitemlayout,true);
				InitParam();
				m_context.m_dataloaddialog.show();
				new Thread(){
					public void run() {
						UpdateGeneList();
						handler.sendEmptyMessage(2003);
					};
				}.start();
			}
		}
	}
	
	private void InitListener(){
		// The back button and the four tab title layouts report clicks to the activity. Views that
		// are missing or not clickable are skipped by SetOnClickListener.
		SetOnClickListener(R.id.customized_back);
		SetOnClickListener(R.id.customized_caretitlelayout);
		SetOnClickListener(R.id.customized_diagnosistitlelayout);
		SetOnClickListener(R.id.customized_recoverytitlelayout);
		SetOnClickListener(R.id.customized_genetitlelayout);
		
		// One activity listener receives item clicks from all four lists.
		carelistview.setOnItemClickListener(m_context);
		diagnosislistview.setOnItemClickListener(m_context);
		recoverylistview.setOnItemClickListener(m_context);
		genelistview.setOnItemClickListener(m_context);
	}
	
	private void InitAdapter(){
		
	}
	
	/**
	 * Calls getTcProduct with product code TC and type TC_MYL_BJ, blocking until RegAction
	 * returns. Each item of the result map's "list" entry is appended to carelist, and a null map
	 * or absent list leaves carelist as it was. The other three Update methods differ only in type
	 * code and target list.
	 */
	public void UpdateCareList(){
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "getTcProduct");
		param.put("productCode", "TC");
		param.put("productTypeCode", "TC_MYL_BJ");
		Map<String, Object> resultMap = RegAction.callMethod(param);
		if (resultMap != null) {
			List<TcProduct> templist=(List<TcProduct>) resultMap.get("list");
			if(templist!=null){
				for (int i=0;i<templist.size();i++) {
					carelist.add(templist.get(i));
				}
			}
		}
	}
	
	public void UpdateDiagnosisList(){
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "getTcProduct");
		param.put("productCode", "TC");
		param.put("productTypeCode", "TC_MYL_ZD");
		Map<String, Object> resultMap = RegAction.callMethod(param);
		if (resultMap != null) {
			List<TcProduct> templist=(List<TcProduct>) resultMap.get("list");
			if(templist!=null){
				for (int i=0;i<templist.size();i++) {
					diagnosislist.add(templist.get(i));
				}
			}
		}
	}
	
	public void UpdateRecoveryList(){
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "getTcProduct");
		param.put("productCode", "TC");
		param.put("productTypeCode", "TC_MYL_KF");
		Map<String, Object> resultMap = RegAction.callMethod(param);
		if (resultMap != null) {
			List<TcProduct> templist=(List<TcProduct>) resultMap.get("list");
			if(templist!=null){
				for (int i=0;i<templist.size();i++) {
					recoverylist.add(templist.get(i));
				}
			}
		}
	}
	
	public void UpdateGeneList(){
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "getTcProduct");
		param.put("productCode", "TC");
		param.put("productTypeCode", "TC_MYL_JY");
		Map<String, Object> resultMap = RegAction.callMethod(param);
		if (resultMap != null) {
			List<TcProduct> templist=(List<TcProduct>) resultMap.get("list");
			if(templist!=null){
				for (int i=0;i<templist.size();i++) {
					genelist.add(templist.get(i));
				}
			}
		}
	}
	
	/**
	 * Runs from the handler after the list is filled, so the view reads the full count when the
	 * adapter is set. Single choice mode allows at most one checked row.
	 */
	public void InitCareListAdapter(){
		carelistview.setAdapter(m_carelistadapter);
		carelistview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}
	
	public void InitDiagnosisListAdapter(){
		diagnosislistview.setAdapter(m_diagnosislistadapter);
		diagnosislistview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}
	
	public void InitRecoveryListAdapter(){
		recoverylistview.setAdapter(m_recoverylistadapter);
		recoverylistview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}
	
	public void InitGeneListAdapter(){
		genelistview.setAdapter(m_genelistadapter);
		genelistview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}
	
	private void SetOnClickListener(int id){
		View view=m_context.findViewById(id);
		if(view!=null&&view.isClickable()){
			view.setOnClickListener(m_context);
		}
	}
	
	/**
	 * Colours the chosen tab and marks all others. For checkid customized_diagnosis, index 1 gets
	 * green text and a green underline and tag "1", while care, recovery and gene get grey text, a
	 * light grey line and tag "0". The two arrays must keep the same order, since index i pairs a
	 * label with its underline.
	 */
	public void SetTabChangeShow(int checkid){
		int[] array_id=new int[]{R.id.customized_care,R.id.customized_diagnosis,R.id.customized_recovery,R.id.customized_gene};
		int[] array_line=new int[]{R.id.customized_careline,R.id.customized_diagnosisline,R.id.customized_recoveryline,R.id.customized_geneline};
		
		for (int i = 0; i < array_id.length; i++) {
			if(array_id[i]==checkid){
				TextView checktext=(TextView)m_context.findViewById(array_id[i]);
				checktext.setTextColor(Color.rgb(50, 175, 117));
				checktext.setTag("1");
				View checkline=m_context.findViewById(array_line[i]);
				checkline.setBackgroundColor(Color.rgb(50, 175, 117));
			}else{
				TextView othertext=(TextView)m_context.findViewById(array_id[i]);
				othertext.setTextColor(Color.rgb(102, 102, 102));
				othertext.setTag("0");
				View checkline=m_context.findViewById(array_line[i]);
				checkline.setBackgroundColor(Color.rgb(227, 227, 227));
			}
		}
	}
	
	/**
	 * Called on the UI thread just before each worker starts, which keeps the clear from racing
	 * with that worker's appends.
	 */
	public void InitParam(){
		carelist.clear();
		diagnosislist.clear();
		recoverylist.clear();
		genelist.clear();
	}
}
