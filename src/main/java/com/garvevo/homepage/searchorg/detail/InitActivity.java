/*
 * Fills the organization detail screen from the static m_org, which must be set before
 * OrgDetailActivity is created, then loads that organization's evaluations in the background. The
 * constructor looks up the views and writes the basic fields. It then starts a worker thread that
 * calls UpdateEvaluateList and posts message 1074, and registers the click listeners. The handler
 * runs on the main thread, so it is where the evaluation list view and the activity's loading
 * dialog are updated once the fetch is done.
 */
package com.garvevo.homepage.searchorg.detail;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.webservice.daomain.Evaluation;
import com.garvevo.webservice.daomain.Org;
import com.garvevo.webservice.service.RegAction;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InitActivity {
	/**
	 * Static so the search screen can hand over the selected organization before starting the
	 * detail activity; InitData reads it without a null check.
	 */
	public static Org m_org = null;
	public OrgDetailActivity m_context = null;
	public TextView m_orgname = null;
	public TextView m_orglevel = null;
	public TextView m_orgphone = null;
	public TextView m_orgaddress = null;
	public TextView m_remarkdetailinfo = null;
	public TextView m_evaluatescore = null;
	public ImageView m_orgimage = null;
	public ListView m_evaluatelistview = null;
	public List<Evaluation> m_evaluatelist = null;
	public EvaluateListAdapter eladapter = null;
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1074:
				CommonMethod.SystemOutLog("-----Doctor_UpdateConcern-----",
						null);
				// A null list (the response had no result entry) or an empty one hides the
				// evaluation section instead of binding an empty adapter.
				if (m_evaluatelist != null && m_evaluatelist.size() > 0) {
					InitEvaluateList();
					m_context.LayoutShowOrHide(R.id.orgdetail_evaluatelayout,
							true);
				}
				else
				{
					m_context.LayoutShowOrHide(R.id.orgdetail_evaluatelayout,
							false);
				}
				// 取消正在加载边框
				if (m_context.m_dataloaddialog.isShowing()) {
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * InitData must run first because it looks up the views and creates the adapter that the later
	 * steps and the handler use.
	 */
	public InitActivity(OrgDetailActivity context) {
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData() {
		m_orgname = (TextView) m_context.findViewById(R.id.orgdetail_orgname);
		m_orglevel = (TextView) m_context
				.findViewById(R.id.orgdetail_orglevel);
		m_orgphone = (TextView) m_context
				.findViewById(R.id.orgdetail_orginfophone);
		m_orgaddress = (TextView) m_context
				.findViewById(R.id.orgdetail_orginfoaddress);
		m_remarkdetailinfo = (TextView) m_context
				.findViewById(R.id.orgdetail_remarkdetailinfo);
		m_evaluatescore = (TextView) m_context
				.findViewById(R.id.orgdetail_evaluatescore);
		m_orgimage = (ImageView) m_context
				.findViewById(R.id.orgdetail_orgimage);
		// 初始化图片工具
		imageLoader = ImageLoader.getInstance();
		// 异步读取图片步骤
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.common_null)
				.showImageForEmptyUri(R.drawable.common_null)
				.showImageOnFail(R.drawable.common_null)
				.considerExifParams(true).cacheInMemory(true)
				.cacheOnDisk(true).imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100)
				.build();
		m_evaluatelistview = (ListView) m_context
				.findViewById(R.id.orgdetail_evaluatelist);
		eladapter = new EvaluateListAdapter(m_context, m_evaluatelistview);
		m_evaluatelist = new ArrayList<Evaluation>();
		m_orgname.setText(m_org.getOrgName());
		m_orglevel.setText(m_org.getOrgGradeName());
		// For example, an evaluation number of 4.5 is shown as "4.5分"; a missing one shows "0.0分".
		if (m_org.getEvaluationNum() != null) {
			m_evaluatescore.setText(m_org.getEvaluationNum() + "分");
		} 	
		else {
			m_evaluatescore.setText("0.0分");
		}
		if (m_org.getContactWay() != null)
			m_orgphone.setText(m_org.getContactWay().toString().trim());
		else
			m_orgphone.setText("暂无联系电话");

		if (m_org.getAddrDetail() != null)
			m_orgaddress.setText(m_org.getAddrDetail());
		else
			m_orgaddress.setText("暂无详细地址");

		if (m_org.getOrgRemark() != null) {
			m_remarkdetailinfo.setText(Html.fromHtml(m_org.getOrgRemark()));
		} else{
			m_remarkdetailinfo.setText("暂无简介");
		}
		if (m_org.getOrgImage() != null) {
			// The stored image value is appended as-is to a fixed host prefix. The options show
			// the same placeholder drawable while loading, for an empty URI and on failure.
			String url = "http://www.images.example"+m_org.getOrgImage().toString();	
			imageLoader.displayImage(url,m_orgimage,options);
		}else{
			m_orgimage.setImageResource(R.drawable.common_null);
		}

		// The network call must stay off the main thread; sending 1074 only after it returns
		// orders the handler's read of m_evaluatelist after this thread's write.
		new Thread() {
			public void run() {
				// 获取机构评价列表
				UpdateEvaluateList(m_org.getOrgId().toString());
				handler.sendEmptyMessage(1074);
			}
		}.start();
	}

	private void InitListener() {
		SetOnClickListener(R.id.orgdetail_back);
		SetOnClickListener(R.id.orgdetail_orginfophonelayout);
		SetOnClickListener(R.id.orgdetail_orginfoaddresslayout);
		SetOnClickListener(R.id.orgdetail_remarktitlelayout);
		SetOnClickListener(R.id.orgdetail_evaluatetitlelayout);
		SetOnClickListener(R.id.orgdetail_doclistlayout);
		SetOnClickListener(R.id.orgdetail_evaluatebuttonlayout);
	}

	private void InitAdapter() {

	}

	// 从服务器获取机构评价列表
	public void UpdateEvaluateList(String orgid) {
		Map<String, Object> parm = new HashMap<String, Object>();
		parm.put("method", "getEvaluation");
		parm.put("orgId", orgid);
		parm.put("typeId", "2");
		CommonMethod.SystemOutLog("orgid", orgid);
		parm.put("status", "P");
		Map<String, Object> resultMap = RegAction.callMethod(parm);
		if (resultMap != null) {
			m_evaluatelist = (List<Evaluation>) resultMap
					.get("result");
			CommonMethod.SystemOutLog("m_evaluatelist", m_evaluatelist);
		}
	}

	public void InitEvaluateList() {
		m_evaluatelistview.setAdapter(eladapter);
	}

	/**
	 * Views absent from the layout or not clickable are skipped without error; clicks go to the
	 * activity, which forwards them to its event helper.
	 */
	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);
		if (view != null && view.isClickable())
			view.setOnClickListener(m_context);
	}
}
