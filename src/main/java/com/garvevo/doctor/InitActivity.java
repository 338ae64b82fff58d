/*
 * Fills a doctor detail screen owned by a DoctorActivity from the static m_staff, then, for a
 * logged-in user, fetches data through a chain of background requests. Each request runs on its
 * own thread and posts a message to handler, whose case starts the next one: follow status (1024),
 * then phone consultation (1025), then reviews (1071). The loading dialog opened before the chain
 * is closed at 1071. Case 1072 reacts to a posted review by reloading reviews through the same
 * 1071 step. m_staff must be set before the constructor runs.
 */
package com.garvevo.doctor;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.webservice.daomain.Evaluation;
import com.garvevo.webservice.daomain.RegConcern;
import com.garvevo.webservice.daomain.Staff;
import com.garvevo.webservice.service.RegAction;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InitActivity {
	///////////////////////////////////////////////////////////////////////////////
	// 成员变量
	///////////////////////////////////////////////////////////////////////////////
	public static Staff m_staff = null;// 会员（医生）
	/**
	 * Supplies the views, the loading dialog and the popup holder, and receives every click
	 * registered by SetOnClickListener.
	 */
	public DoctorActivity m_context = null;
	/**
	 * Set only in handler case 1024: true when concernList is non-empty.
	 */
	public boolean m_iscollect = false;// 医生是否收藏了
	
	public ImageView m_docimg = null;// 医生头像
	public Bitmap doc_pic = null;
	
	public ListView m_evaluatelistview = null;
	public List<Evaluation> m_evaluatelist = null;// 评价表
	
	public TextView m_docname = null;// 医生姓名
	public TextView m_docorg = null;// 机构
	public TextView m_docdep = null;// 科室
	public RatingBar m_docevaluate = null;// 评分
	public TextView m_docramark = null;// 备注
	public TextView m_docgoodat = null;// 善长
	public TextView m_attention = null;// 关注/取消关注
	public TextView m_phonecall = null;// 电话咨询
	public TextView m_visittime = null;// 就诊时间
	
	/**
	 * Replaced on a worker thread by UpdateConcern and read on the handler thread. Its initial
	 * empty list stands in when the request map is null.
	 */
	public List<RegConcern> concernList = null;// 关注表
	/**
	 * A non-empty list after UpdatePhoneCall marks the doctor as open to phone consultation.
	 */
	public List<Staff> staffList = null;// 电话咨询、预约挂号看是否可以电话咨询
	public EvaluateListAdapter eladapter = null;
	
	/**
	 * Compared with "success" in case 1072. UpdateInsertEvaluate clears it to null before each
	 * request.
	 */
	public String evaluateresult = null;
	// 异步加载图片
    public ImageLoader      imageLoader = null;
    public DisplayImageOptions options = null;
	
	///////////////////////////////////////////////////////////////////////////////
	// 构造函数 
	///////////////////////////////////////////////////////////////////////////////
	public InitActivity(DoctorActivity context){
		m_context = context;
		// InitData dereferences m_staff at once, so a null m_staff throws NullPointerException
		// here. It also starts the request chain before any listeners are registered.
		InitData();
		InitListener();
		InitAdapter();
	}
	
	//////////////////////////////////////////////////////////////////////////////
	// 初始化
	//////////////////////////////////////////////////////////////////////////////
	/**
	 * 初始化数据操作
	 */
	private void InitData(){
		m_docimg = (ImageView)(m_context).findViewById(R.id.doctor_img);// 医生头像
		
		m_docname = (TextView)(m_context).findViewById(R.id.doctor_name);// 医生姓名
		m_docorg = (TextView)(m_context).findViewById(R.id.doctor_org);// 机构
		m_docdep = (TextView)(m_context).findViewById(R.id.doctor_dep);// 科室
		m_attention = (TextView)(m_context).findViewById(R.id.doctor_attention);// 关注
		m_phonecall = (TextView)(m_context).findViewById(R.id.doctor_phonecall);//电话咨询
		m_visittime = (TextView)(m_context).findViewById(R.id.doctor_visittimecontent);// 就诊时间
		
		m_docevaluate = (RatingBar)(m_context).findViewById(R.id.doctor_serve);// 评分
		
		m_evaluatelistview = (ListView)(m_context).findViewById(R.id.doctor_evaluatelist);// 评论列表
		
		m_docramark = (TextView)(m_context).findViewById(R.id.doctor_remarkcontent);// 备注
		
		m_docgoodat = (TextView)(m_context).findViewById(R.id.doctor_goodatcontent);// 善长
		
		concernList = new ArrayList<RegConcern>();
		staffList = new ArrayList<Staff>();
		
		m_evaluatelist = new ArrayList<Evaluation>();
		
		// Created now but attached to the list view only when reviews arrive, in InitEvaluateList.
		eladapter = new EvaluateListAdapter(m_context,m_evaluatelistview);
		
		// 异步加载图片
    	imageLoader = ImageLoader.getInstance();
    	// The default doctor drawable serves as placeholder while loading, for a null URI and on
    	// failure. Images are cached in memory and on disk, and loading waits 100 ms.
    	options = new DisplayImageOptions.Builder()
        .showImageOnLoading(R.drawable.common_doctorimg)
        .showImageForEmptyUri(R.drawable.common_doctorimg)
        .showImageOnFail(R.drawable.common_doctorimg)
        .considerExifParams(true)
        .cacheInMemory(true)
        .cacheOnDisk(true)
        .imageScaleType(ImageScaleType.NONE)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .delayBeforeLoading(100)
        .build();
		
	    // The icon path is appended to a fixed base to form the URL. A null icon shows the default
	    // drawable without any request.
	    if ( m_staff.getStaffIcon() != null ) {
	    	String imageUrl = "http://www.hospital-site.example" + m_staff.getStaffIcon().toString();
	        imageLoader.displayImage(imageUrl, m_docimg, options);
		} else {
			m_docimg.setImageResource(R.drawable.common_doctorimg);
		}
	    m_docname.setText(m_staff.getStaffName());// 姓名
	    m_docorg.setText(m_staff.getOrgName());// 机构
	    // Both null gives "暂无科室". Only one present shows that one. Both present joins them, e.g.
	    // dep "内科" and type "主任医师" give "内科 | 主任医师".
	    if ( m_staff.getDepName() != null || m_staff.getStaffTypeName() != null ) {
	    	if ( m_staff.getDepName() == null && m_staff.getStaffTypeName() != null ) {
	    		m_docdep.setText(m_staff.getStaffTypeName());// 科室
	    	} else if ( m_staff.getDepName() != null && m_staff.getStaffTypeName() == null ) {
	    		m_docdep.setText(m_staff.getDepName());// 科室
	    	} else {
	    		m_docdep.setText(m_staff.getDepName()+" | "+m_staff.getStaffTypeName());// 科室 | 医生类型
	    	}
		} else {
			m_docdep.setText("暂无科室");
		}
	    
	    // 评分
	    if ( m_staff.getEvaluationNum() != null ) {
	    	// A null evaluation number shows zero stars instead of failing.
	    	m_docevaluate.setRating(m_staff.getEvaluationNum().floatValue());
		} else {
			m_docevaluate.setRating(0.0f);
		}
	    
	    // 简介
	    if ( m_staff.getStaffRemark() == null ) {
	    	m_docramark.setText("暂无简介");
		} else {
			// The remark, specialty and visit-time fields are HTML and are rendered through
			// Html.fromHtml. Each null field gets its own placeholder text.
			m_docramark.setText(Html.fromHtml(m_staff.getStaffRemark()));
		}
	    
	    // 擅长
	    if ( m_staff.getGootAt() == null ) {
	    	m_docgoodat.setText("暂无擅长");
		} else {
			m_docgoodat.setText(Html.fromHtml(m_staff.getGootAt()));
		}
	    
	    // 出诊时间
	    if ( m_staff.getStaffDesc() == null ) {
	    	m_visittime.setText("暂无出诊时间");
		} else {
			m_visittime.setText(Html.fromHtml(m_staff.getStaffDesc()));
		}
			
	    // ------------------------------- 是否收藏 -------------------------------
	    if ( ApplicationConfig.loginUser != null ) {
	    	// getStaffId must be non-null. Because staffId is always a new BigDecimal, only a null
	    	// loginUserId can skip the chain.
	    	final BigDecimal staffId = new BigDecimal(m_staff.getStaffId().longValue());
	        CommonMethod.SystemOutLog("staffId", staffId);
	    	final BigDecimal loginUserId = ApplicationConfig.loginUser.getUserId();
	    	CommonMethod.SystemOutLog("loginUserId", loginUserId);
	    	// 关注
	    	if ( staffId != null && loginUserId != null ) {
	    		// Shown here and closed only by case 1071 or by a failed case 1072.
	    		m_context.m_dataloaddialog.show();
	    		// The network call runs off the main thread. Message 1024 brings the result back
	    		// to the handler so the views are changed there.
	    		new Thread(){
					public void run() {	
						UpdateConcern(staffId,loginUserId);
						handler.sendEmptyMessage(1024);
					}
				}.start();
			}
		}
	}
	
	/**
	 * 初始化监听事件
	 */
	private void InitListener(){
		// Views that are missing or not clickable are skipped silently by SetOnClickListener.
		SetOnClickListener(R.id.doctor_back);// 返回键
		
		SetOnClickListener(R.id.doctor_remarktitlelayout);// 医生简介栏目
		
		SetOnClickListener(R.id.doctor_evaluatetitlelayout);// 点评栏目
		
		SetOnClickListener(R.id.doctor_attentionlayout);// 关注
		
		SetOnClickListener(R.id.doctor_phonecalllayout);// 电话咨询
		
		SetOnClickListener(R.id.doctor_reglayout);// 预约挂号
		
		SetOnClickListener(R.id.doctor_evaluatebuttonlayout);// 评论
	}
	
	private void  InitAdapter() {
		
	}
	
	///////////////////////////////////////////////////////////////////////////////
	// 监听事件
	///////////////////////////////////////////////////////////////////////////////
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler(){
	// Each case starts the next background request, so the views update in the order follow
	// status, phone consultation, reviews.
	public void handleMessage(android.os.Message msg) {
		switch (msg.what) {
		case 1024:// 更新关注
			CommonMethod.SystemOutLog("-----Doctor_UpdateConcern-----",null);
			// The view shows "followed" in grey only when the request returned at least one
			// record. Otherwise it shows "关注TA" in black.
			if ( concernList != null && concernList.size() > 0 ) {
				m_attention.setText("已关注");
				m_attention.setTextColor(Color.rgb(153, 153, 153));
				CommonMethod.SystemOutLog("--已经关注了--", null);
				m_iscollect = true;
			} else {
				m_attention.setText("关注TA");
				m_attention.setTextColor(Color.rgb(0, 0, 0));
				CommonMethod.SystemOutLog("--没有关注--", null);
				m_iscollect = false;
			}
			// 是否可以电话咨询
			new Thread(){
				public void run() {
					UpdatePhoneCall(new BigDecimal(m_staff.getStaffId().longValue()));
					handler.sendEmptyMessage(1025);
				}
			}.start();
			break;
		case 1025:
			CommonMethod.SystemOutLog("-----Doctor_UpdateConcern-----",null);
			if ( staffList != null && staffList.size() > 0 ) {
				m_phonecall.setTextColor(Color.rgb(0, 0, 0));
				// The tag records availability: "1" when available, "0" otherwise, paired with
				// black or grey text.
				m_phonecall.setTag("1");
			} else {
				m_phonecall.setTextColor(Color.rgb(153, 153, 153));
				m_phonecall.setTag("0");
			}
			// Last step: load the reviews, which ends in case 1071.
			new Thread(){
				public void run() {
					UpdateEvaluateList(m_staff.getStaffId().toString());
					handler.sendEmptyMessage(1071);
				}
			}.start();
			break;
		case 1071:
			CommonMethod.SystemOutLog("-----Doctor_UpdateConcern-----",null);
			// Reviews attach the adapter and show the review section. An empty or null list hides
			// it.
			if ( m_evaluatelist != null && m_evaluatelist.size() > 0 ) {
				InitEvaluateList();
				m_context.LayoutShowOrHide(R.id.doctor_evaluatelayout,true);
			} else {
				m_context.LayoutShowOrHide(R.id.doctor_evaluatelayout,false);
			}
			// End of the chain, so the dialog opened in InitData or before a review post is closed
			// here.
			if ( m_context.m_dataloaddialog.isShowing() ) {
				m_context.m_dataloaddialog.dismiss();
			}
			break;
		// Outcome of UpdateInsertEvaluate. On "success" it closes any open comment popup and
		// reloads reviews, which goes through 1071 to refresh the list and close the dialog. Any
		// other value shows a toast and closes the dialog.
		case 1072:
			if ( "success".equals(evaluateresult)) {
				if (m_context.m_eventactivity.popupwindowcomment!=null&&
						m_context.m_eventactivity.popupwindowcomment.isShowing()) {
					m_context.m_eventactivity.popupwindowcomment.dismiss();
					m_context.m_eventactivity.popupwindowcomment = null;
				}
				new Thread(){
					public void run() {
						UpdateEvaluateList(m_staff.getStaffId().toString());
						handler.sendEmptyMessage(1071);
					}
				}.start();
			} else {
				Toast.makeText(m_context, "添加评价失败", Toast.LENGTH_SHORT).show();
				if ( m_context.m_dataloaddialog.isShowing() ) {
					m_context.m_dataloaddialog.dismiss();
				}
			}
			break;
		default:
			break;
		}
	};
	};
	
	///////////////////////////////////////////////////////////////////////////////
	// 数据请求
	///////////////////////////////////////////////////////////////////////////////
	//******************************** 网络请求 ****************************************//
	private void UpdateConcern(BigDecimal staffid,BigDecimal userid){
		// Blocking call on a worker thread. A null result map keeps the previous concernList.
		Map<String, Object> parm = new HashMap<String, Object>();
		parm.put("method", "getRegConcern");
		parm.put("userId", userid);
		parm.put("staffId", staffid);
		parm.put("regConcernType", "3");// 3代表收藏
		Map<String, Object> resultMap = RegAction.callMethod(parm);
		if ( resultMap != null ) {
			concernList = (List<RegConcern>) resultMap.get("result");    
		    CommonMethod.SystemOutLog("concernList", concernList);
		}
	}
	
	/**
	 * 拉取评论
	 * @param staffid
	 */
	private void UpdateEvaluateList(String staffid){
		// Asks for reviews with typeId "1" and status "P". A null result map leaves m_evaluatelist
		// unchanged.
		Map<String, Object> parm = new HashMap<String, Object>();
		parm.put("method", "getEvaluation");
		parm.put("staffId", staffid);
		parm.put("typeId", "1");
		CommonMethod.SystemOutLog("staffid", staffid);
		parm.put("status", "P");
		Map<String, Object> resultMap = RegAction.callMethod(parm);
		if ( resultMap != null ) {
			m_evaluatelist = (List<Evaluation>) resultMap.get("result");    
		    CommonMethod.SystemOutLog("m_evaluatelist", m_evaluatelist);
		}
	}
	
	/**
	 * 拉取电话电询
	 * @param staffid
	 */
	private void UpdatePhoneCall(BigDecimal staffid){
		// Filters by isConsult "Y", so a non-empty result means this doctor takes phone
		// consultations.
		Map<String, Object> parm = new HashMap<String, Object>();
		parm.put("method", "getStaff");
		parm.put("staffId", staffid);
		parm.put("isConsult", "Y");
		Map<String, Object> resultMap = RegAction.callMethod(parm);
		if ( resultMap != null ) {
			staffList = (List<Staff>) resultMap.get("result");    
		    CommonMethod.SystemOutLog("staffList", staffList);
		}
	}
	
	/**
	 * Blocks on RegAction.callMethod. Clearing evaluateresult first makes a null result map read
	 * as failure in case 1072 instead of reusing an earlier success.
	 */
	public void UpdateInsertEvaluate(Evaluation evaluation){
		Map<String, Object> parm = new HashMap<String, Object>();
		parm.put("method", "insertEvaluation");
		parm.put("evaluation", evaluation);
		evaluateresult = null;
		Map<String, Object> resultMap = RegAction.callMethod(parm);
		if ( resultMap != null ) {
			evaluateresult = (String) resultMap.get("result");    
		    CommonMethod.SystemOutLog("evaluateresult", evaluateresult);
		}
	}
	
	//////////////////////////////////////////////////////////////////////////
	// 初始化条目数据
	//////////////////////////////////////////////////////////////////////////
	public void InitEvaluateList(){// 评论
		// Only binds the adapter created in InitData to the list view. It is called from case 1071
		// each time reviews are found.
		m_evaluatelistview.setAdapter(eladapter);
	}
	
	//////////////////////////////////////////////////////////////////////////
	// 设置控件监听
	//////////////////////////////////////////////////////////////////////////
	/**
	 * 控件设置监听
	 * @param id
	 */
	private void SetOnClickListener(int id){
		// Registers the activity itself as the click listener, so clicks are handled by
		// DoctorActivity according to the view id.
		View view = m_context.findViewById(id);
		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
}
