/*
 * Sets up the home screen of RegClientMain. It binds the count labels, reloads the saved
 * consultmap and topicsmap, builds three slide animations, routes clicks on the listed views to
 * RegClientMain, and starts push notifications with a custom layout and tags. UpdateSelfTest and
 * UpdateIllness call RegAction.callMethod and store the reply in result, initdata and m_illness.
 * The Handler reads those fields later, so a fetch has to finish before its message, 1000 or 1019,
 * is handled. Many fields are static, so their values are shared by every instance, and the user
 * picture is passed on through the personal-center InitActivity's static m_img.
 */
package com.garvevo.homepage.main;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.push.Utils;
import com.garvevo.search.diseaselib.info.DiseaseLibInfoActivity;
import com.garvevo.util.LocationUtils;
import com.garvevo.util.SerializeUtil;
import com.garvevo.webservice.daomain.AmsUser;
import com.garvevo.webservice.daomain.JbIllness;
import com.garvevo.webservice.service.RegAction;
import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InitActivity {
	/**
	 * The activity that owns every view looked up here. It also receives all clicks, switches
	 * layouts through LayoutShowOrHide and opens other screens through go.
	 */
	public RegClientMain m_context = null;
	public static int zcjlzcnumber = 0; // 统计项名称包含 zcjlzc 的数量之和
	public static int bmjlzcnumber = 0; // 统计项名称包含 bmzc 的数量之和
	public static int topics = 0; // 存储话题总数量
	public static int topics_type = 0; // 存储话题类型的数量
	public static int consult_dot = 0; // 大于0时显示我的页面提示点
	public static int topics_dot = 0 ; // 大于0时显示搜索页面提示点
	public static LocationUtils locationUtils = null; // 存储定位内容
	public static Map<String, Object> consultmap = new HashMap<String, Object>(); // 存储上次咨询信息内容
	public static Map<String, Object> topicsmap = new HashMap<String, Object>(); // 存储上次关注话题内容
	public static int issearchpoint = 0 ; // 搜索页面提示点是否显示
	public static int ismypoint = 0 ; // 我的页面提示点是否显示
	public TextView m_selftest = null;
	public TextView m_interrogation = null;
	public int imagetime = 0 ;
	public TextView m_reg = null;
	public int selftestnumber = 0 ; // 存储自测数量
	public int interrogationnumber = 0 ; // 存储问诊数量
	public int regnumber = 0 ; // 存储挂号数量
	public Object topicstypeimg = null ;
	public TranslateAnimation m_naviin = null;
	public TranslateAnimation m_diseasemove = null;
	public TranslateAnimation m_symptommove = null;
	/**
	 * Tells which slide is running: 0 for disease, 1 for symptom, -1 for none. Each end listener
	 * acts only when this matches its own animation, and then sets it back to -1.
	 */
	public int moveintype = -1;
	/**
	 * Both lists start empty, so the handler's loop and size check work before any fetch. The
	 * fetch methods replace them with the lists from the reply.
	 */
	public List<JbIllness> m_illness = null;
	public List<Map<String, Object>> initdata = null;
	/**
	 * Status string from the last initData reply. The handler fills the counts only when it equals
	 * "success".
	 */
	public String result = null;
	public Bitmap img = null;
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;
	/**
	 * The order matters. InitData finds the views and creates the image loader and options, and
	 * the handler and UpdateUserImg rely on them later.
	 */
	public InitActivity(RegClientMain context) {
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}
	
	private void InitData() {
		m_selftest = (TextView) m_context.findViewById(R.id.regclient_selftestcontent);
		m_interrogation = (TextView) m_context.findViewById(R.id.regclient_interrogationcontent);
		m_reg = (TextView) m_context.findViewById(R.id.regclient_regcontent);
		m_illness = new ArrayList<JbIllness>();
		initdata = new ArrayList<Map<String, Object>>();
		// When readObject returns null, the static map keeps its current value, which is an empty
		// map on the first load.
		Object m_obj = SerializeUtil.readObject(RegClientMain.filedir + "consultmap.obj");
		CommonMethod.SystemOutLog("obj", m_obj);
		if (m_obj != null) {
			consultmap = (Map<String, Object>) m_obj;
			CommonMethod.SystemOutLog("consultmap", consultmap);
		}
		Object m_obj2 = SerializeUtil.readObject(RegClientMain.filedir + "topicsmap.obj");
		CommonMethod.SystemOutLog("obj2", m_obj2);
		if (m_obj2 != null) {
			topicsmap = (Map<String, Object>) m_obj2;
			CommonMethod.SystemOutLog("topicsmap", topicsmap);
		}
		// getCNBylocation and cityName are static, and locationUtils has just been assigned. So
		// the toast depends only on whether a city name was found.
		locationUtils = new LocationUtils();
		LocationUtils.getCNBylocation(m_context);
		CommonMethod.SystemOutLog("locationUtils", LocationUtils.cityName);
		if (locationUtils != null && LocationUtils.cityName != null) {
			Toast.makeText(m_context, "定位城市：" + LocationUtils.cityName, Toast.LENGTH_SHORT).show();
		} else{
			Toast.makeText(m_context, "无法获取地理信息", Toast.LENGTH_SHORT).show();
		}
		
		InitNaviInAnimation();
		InitDiseaseAnimation();
		InitSymptomAnimation();
		imageLoader = ImageLoader.getInstance();
		// Every state shows the bundled common_userimg. Images are cached in memory and on disk,
		// kept unscaled, decoded as RGB_565 (2 bytes per pixel instead of 4) and requested after a
		// 100 ms delay.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.common_userimg)
				.showImageForEmptyUri(R.drawable.common_userimg)
				.showImageOnFail(R.drawable.common_userimg)
				.considerExifParams(true)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.delayBeforeLoading(100)
				.build();
	}
	
	private void InitNaviInAnimation()
	{
		// Slides the view left by 41.5% of the parent's width over 500 ms, with no vertical
		// movement. When it ends, the cover and zhuan1 layouts are shown and the disease layout
		// and navi button are hidden.
		m_naviin = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, -0.415f,
        		Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        m_naviin.setDuration(500);
        m_naviin.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				CommonMethod.SystemOutLog("naviin*** onAnimationStart ******", null);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				CommonMethod.SystemOutLog("naviin*** onAnimationRepeat ******", null);
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				CommonMethod.SystemOutLog("naviin*** onAnimationEnd ******", null);
				m_context.LayoutShowOrHide(R.id.regclient_coverlayout, true);
				m_context.LayoutShowOrHide(R.id.regclient_zhuan1layout, true);
				m_context.LayoutShowOrHide(R.id.regclient_zhuandiseaselayout, false);
				m_context.LayoutShowOrHide(R.id.regclient_navibutton, false);
			}
        });
	}
	
	private void InitDiseaseAnimation()
	{
		// Moves the view up by 1.7 times its own height in 500 ms. For example, a view 100 px tall
		// ends 170 px higher, because RELATIVE_TO_SELF scales by the view's own size.
		m_diseasemove = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1.7f);
        m_diseasemove.setDuration(500);
        m_diseasemove.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				CommonMethod.SystemOutLog("diseasemove*** onAnimationStart ******", null);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				CommonMethod.SystemOutLog("diseasemove*** onAnimationRepeat ******", null);
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Acts only when moveintype says the disease slide was asked for. It then shows
				// the disease layout, hides the others and resets the flag to -1.
				if(moveintype == 0)
				{
					CommonMethod.SystemOutLog("diseasemove*** onAnimationEnd ******", null);
					m_context.LayoutShowOrHide(R.id.regclient_coverlayout, true);
					m_context.LayoutShowOrHide(R.id.regclient_zhuan1layout, false);
					m_context.LayoutShowOrHide(R.id.regclient_zhuandiseaselayout, true);
					m_context.LayoutShowOrHide(R.id.regclient_zhuansymptomlayout, false);
					m_context.LayoutShowOrHide(R.id.regclient_navibutton, false);
					m_context.m_initactivity.moveintype = -1;
				}
			}
        });
	}
	
	private void InitSymptomAnimation()
	{
		// Mirrors the disease slide: the view moves down by 1.7 times its own height in 500 ms.
		m_symptommove = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1.7f);
		m_symptommove.setDuration(500);
		m_symptommove.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				CommonMethod.SystemOutLog("symptommove*** onAnimationStart ******", null);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				CommonMethod.SystemOutLog("symptommove*** onAnimationRepeat ******", null);
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Acts only when moveintype is 1. It then shows the symptom layout, hides the
				// others and resets the flag.
				if(moveintype == 1)
				{
					CommonMethod.SystemOutLog("symptommove*** onAnimationEnd ******", null);
					m_context.LayoutShowOrHide(R.id.regclient_coverlayout, true);
					m_context.LayoutShowOrHide(R.id.regclient_zhuan1layout, false);
					m_context.LayoutShowOrHide(R.id.regclient_zhuandiseaselayout, false);
					m_context.LayoutShowOrHide(R.id.regclient_zhuansymptomlayout, true);
					m_context.LayoutShowOrHide(R.id.regclient_navibutton, false);
					m_context.m_initactivity.moveintype = -1;
					m_context.m_initactivity.moveintype = -1;
				}
			}
		});
	}
	
	/**
	 * Each listed view that exists and is clickable gets RegClientMain as its click listener, so
	 * all click handling lives in that activity and is keyed by view id.
	 */
	private void InitListener() {
		SetOnClickListener(R.id.common_healthylayout);
		SetOnClickListener(R.id.common_searchlayout);
		SetOnClickListener(R.id.common_melayout);
		SetOnClickListener(R.id.regclient_search);
		SetOnClickListener(R.id.regclient_healthtestlayout);
		SetOnClickListener(R.id.regclient_askdoctorlayout);
		SetOnClickListener(R.id.regclient_regservicelayout);
		SetOnClickListener(R.id.regclient_registerlayout);
		SetOnClickListener(R.id.regclient_searchdruglayout);
		SetOnClickListener(R.id.regclient_searchorglayout);
		SetOnClickListener(R.id.regclient_navibutton);
		SetOnClickListener(R.id.regclient_selftestlayout);
		SetOnClickListener(R.id.regclient_interrogationlayout);
		SetOnClickListener(R.id.regclient_reglayout);
		SetOnClickListener(R.id.regclient_coverlayout);
		SetOnClickListener(R.id.regclient_fordisease);
		SetOnClickListener(R.id.regclient_forsymptom);
		SetOnClickListener(R.id.regclient_fornavi);
		SetOnClickListener(R.id.regclient_fordiseasemiddle);
		SetOnClickListener(R.id.regclient_fordiseasepiles);
		SetOnClickListener(R.id.regclient_fordiseaserectocele);
		SetOnClickListener(R.id.regclient_fordiseasefissure);
		SetOnClickListener(R.id.regclient_fordiseasefistula);
		SetOnClickListener(R.id.regclient_fordiseasetetter);
		SetOnClickListener(R.id.regclient_forsymptommiddle);
		SetOnClickListener(R.id.regclient_forsymptomblood);
		SetOnClickListener(R.id.regclient_forsymptomlax);
		SetOnClickListener(R.id.regclient_forsymptombulge);
		SetOnClickListener(R.id.regclient_forsymptomrectum);
		SetOnClickListener(R.id.regclient_forsymptomitch);
		SetOnClickListener(R.id.regclient_forsymptomsecretion);
		SetOnClickListener(R.id.regclient_forsymptompain);
	}
	
	private void InitAdapter() {
		Resources resource = m_context.getResources();
		String pkgName = m_context.getPackageName();
		CommonMethod.SystemOutLog("pkgName", pkgName);
		// 以 api_key 方式启动推送服务
		PushManager.startWork(m_context.getApplicationContext(),
                0, 
                Utils.getMetaValue(m_context, "api_key"));
		
		// getIdentifier looks up the notification layout and its icon, title and text views by
		// name in this package. A name that is not found gives 0.
		CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(
                resource.getIdentifier(
                                        "notification_custom_builder", "layout", pkgName),
                resource.getIdentifier("notification_icon", "id", pkgName),
                resource.getIdentifier("notification_title", "id", pkgName),
                 resource.getIdentifier("notification_text", "id", pkgName));
        cBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL); //设置自动清除通知
        cBuilder.setNotificationDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE); //设置声音、震动通知方式
        cBuilder.setStatusbarIcon(m_context.getApplicationInfo().icon); //设置顶部通知栏图标
        cBuilder.setLayoutDrawable(resource.getIdentifier( "simple_notification_icon", "drawable", pkgName));
        // Registers the custom builder with the push library under id 2.
        PushManager.setNotificationBuilder(m_context, 2, cBuilder);
        
        // The text holds no comma, so the list has the single tag "mylandroid".
        List<String> tags = getTagsList("mylandroid");    //getTagsList()为自定义的函数
        PushManager.setTags(m_context.getApplicationContext(),tags);

	}
	
	/**
	 * A view that is missing from the layout or not clickable is skipped without error, so ids
	 * absent from the current layout are ignored.
	 */
	private void SetOnClickListener(int id) {
		View v = m_context.findViewById(id);
		if (v != null && v.isClickable()) {
			v.setOnClickListener(m_context);
		}
	}
	
	/**
	 * Handler() binds to the Looper of the thread that creates this object. Case 1000 reads what
	 * UpdateSelfTest stored and case 1019 reads what UpdateIllness stored, so the matching fetch
	 * must have finished first.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler(){		
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1000:
				if ("success".equals(result)) {
					// Each row holds a C_NAME string and a BigDecimal C_NUM. The contains tests
					// match every name that holds the text and add the numbers up; for example,
					// rows selfcheck_a = 3 and selfcheck_b = 5 add 8 to selftestnumber. The equals
					// tests for consult and topics, and the contains test for topics_type, keep
					// the value of the last matching row.
					for (int i = 0 ; i < initdata.size(); i++) {
						
						if (((String) initdata.get(i).get("C_NAME")).equals("consult")) {
							interrogationnumber = ((BigDecimal)initdata.get(i).get("C_NUM")).intValue();
						}
						
						if (((String) initdata.get(i).get("C_NAME")).equals("mc_reg")) {
							regnumber += ((BigDecimal)initdata.get(i).get("C_NUM")).intValue();
						}
						
						if (((String) initdata.get(i).get("C_NAME")).equals("mc_reg_clinic")) {
							regnumber += ((BigDecimal)initdata.get(i).get("C_NUM")).intValue();
						}
						
						if (((String) initdata.get(i).get("C_NAME")).contains("selfcheck")) {
							selftestnumber += ((BigDecimal)initdata.get(i).get("C_NUM")).intValue();
						}
						
						if (((String) initdata.get(i).get("C_NAME")).contains("zcjlzc")) {
							zcjlzcnumber += ((BigDecimal)initdata.get(i).get("C_NUM")).intValue();
						}
						
						if (((String) initdata.get(i).get("C_NAME")).contains("bmzc")) {
							bmjlzcnumber += ((BigDecimal)initdata.get(i).get("C_NUM")).intValue();
						}
						
						if (((String) initdata.get(i).get("C_NAME")).equals("topics")) {
							topics = ((BigDecimal)initdata.get(i).get("C_NUM")).intValue();
						}
						
						if (((String) initdata.get(i).get("C_NAME")).contains("topics_type")) {
							topics_type = ((BigDecimal)initdata.get(i).get("C_NUM")).intValue();
						}
						
						if (initdata.get(i).get("C_NAME").equals("consult_dot")) {
							consult_dot = ((BigDecimal)initdata.get(i).get("C_NUM")).intValue();
						}
						
						if (initdata.get(i).get("C_NAME").equals("topics_dot")) {
							topics_dot = ((BigDecimal)initdata.get(i).get("C_NUM")).intValue();
						}
					}
					CommonMethod.SystemOutLog("interrogationnumber", interrogationnumber);
					CommonMethod.SystemOutLog("regnumber", regnumber);
					CommonMethod.SystemOutLog("selftestnumber", selftestnumber);
					CommonMethod.SystemOutLog("zcjlzcnumber", zcjlzcnumber);
					CommonMethod.SystemOutLog("bmjlzcnumber", bmjlzcnumber);
					CommonMethod.SystemOutLog("topics", topics);
					CommonMethod.SystemOutLog("topics_type", topics_type);
					// Each label shows its count followed by 人; for example, 12 becomes "12人".
					m_selftest.setText(selftestnumber + "人");
					m_interrogation.setText(interrogationnumber + "人");
					m_reg.setText(regnumber + "人");
					// The flags follow the dots: ismypoint and issearchpoint become 1 when their
					// dot is shown and 0 when it is hidden.
					if (consult_dot > 0) {
						m_context.findViewById(R.id.common_meimgpoint).setVisibility(View.VISIBLE);
						ismypoint = 1;
					} else {
						m_context.findViewById(R.id.common_meimgpoint).setVisibility(View.GONE);
						ismypoint = 0;
					}
					if(topics_dot > 0){
						m_context.findViewById(R.id.common_searchimgpoint).setVisibility(View.VISIBLE);
						issearchpoint = 1;
					}else{
						m_context.findViewById(R.id.common_searchimgpoint).setVisibility(View.GONE);
						issearchpoint = 0;
					}
					
					// When nobody is logged in, the bundled default picture is converted to a
					// Bitmap and handed to the personal center at once, without the image loader.
					if (ApplicationConfig.loginUser != null) {
						UpdateUserImg(ApplicationConfig.loginUser);
					} else {
						img = CommonMethod.DrawableToBitmap(m_context.getResources().getDrawable(R.drawable.common_userimg));
						com.garvevo.personalcenter.main.InitActivity.m_img = img;
					}
				}
				break;
			case 1019:
				// An empty list means no illness matched, and the screen stays as it is. Otherwise
				// the overlays are hidden, the navi button is shown, and the first illness is put
				// into the disease library's static field before that screen opens.
				if (m_illness.size() > 0) {
					m_context.LayoutShowOrHide(R.id.regclient_coverlayout, false);
					m_context.LayoutShowOrHide(R.id.regclient_zhuan1layout, false);
					m_context.LayoutShowOrHide(R.id.regclient_navibutton, true);
					m_context.LayoutShowOrHide(R.id.regclient_zhuansymptomlayout, false);
					m_context.LayoutShowOrHide(R.id.regclient_zhuandiseaselayout, false);
					com.garvevo.search.diseaselib.info.InitActivity.illness = m_illness.get(0);
					m_context.go(DiseaseLibInfoActivity.class);
				}
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * Sends an initData request. userId, consultTime and topicsTime are added only when a user is
	 * logged in and the saved consultmap holds a userid.
	 */
	public void UpdateSelfTest(){
		Map<String, Object> para = new HashMap<String, Object>();
		para.put("method", "initData");
		CommonMethod.SystemOutLog("222222222222", null);
		CommonMethod.SystemOutLog("userid", (String) consultmap.get("userid"));
		CommonMethod.SystemOutLog("userid", (String) consultmap.get("userid"));
		if(ApplicationConfig.loginUser!=null && (String) consultmap.get("userid") != null){
			CommonMethod.SystemOutLog("userid", (String) consultmap.get("userid"));
			para.put("userId", (String) consultmap.get("userid"));
			CommonMethod.SystemOutLog("userId", (String) consultmap.get("userid"));
			if(consultmap != null){
				// When the saved consult belongs to the logged-in user, that user's last consult
				// time is sent. For any other user, the current time is sent instead.
				if(((String) consultmap.get("userid")).equals(ApplicationConfig.loginUser.getUserId().toString())){
					CommonMethod.SystemOutLog("-----------如果咨询人id和当前用户id一致，读取上次该用户的咨询时间------------", null);
					para.put("consultTime",(Date) consultmap.get("consulttime"));
					CommonMethod.SystemOutLog("consultTime",(Date) consultmap.get("consulttime"));
				}else{
					CommonMethod.SystemOutLog("-----------如果咨询人id和当前用户id不一致，读取当前时间------------", null);
					para.put("consultTime",new Date());
					CommonMethod.SystemOutLog("consultTime",new Date());
				}
			}
			if((String) consultmap.get("userid") == null){
				if ((String) topicsmap.get("userid")!=null) {
					CommonMethod.SystemOutLog("userid", (String) topicsmap.get("userid"));
					para.put("userId", (String) topicsmap.get("userid"));
					CommonMethod.SystemOutLog("userId", (String) topicsmap.get("userid"));
				}
				
			}
			// Topics follow the same rule: the saved topicstime for the same user, the current
			// time otherwise. No topicsTime is added when topicsmap has no userid.
			if(topicsmap != null){
				if ((String) topicsmap.get("userid")!=null) {
					if(((String) topicsmap.get("userid")).equals(ApplicationConfig.loginUser.getUserId().toString())){
						CommonMethod.SystemOutLog("-----------如果话题关注人id和当前用户id一致，读取上次该用户的关注话题时间------------", null);
						para.put("topicsTime",(Date) topicsmap.get("topicstime"));
						CommonMethod.SystemOutLog("topicsTime",(Date) topicsmap.get("topicstime"));
					}else{
						CommonMethod.SystemOutLog("-----------如果话题关注人id和当前用户id不一致，读取当前时间------------", null);
						para.put("topicsTime",new Date());
						CommonMethod.SystemOutLog("topicsTime",new Date());
					}
				}
				
			}
		}
		// When callMethod returns null, result and initdata keep their earlier values, so the
		// handler works on the last reply it got.
		Map<String, Object> temp = RegAction.callMethod(para);
		if (temp != null) {
			result = (String)temp.get("result");
			initdata = (List<Map<String, Object>>)temp.get("initDataList");
			CommonMethod.SystemOutLog("result", result);
			CommonMethod.SystemOutLog("initdata", initdata);
		}
	}
	
	/**
	 * Asks for up to 999 illnesses for the given code, starting at 0. The returned list replaces
	 * m_illness, which case 1019 then reads.
	 */
	public void UpdateIllness(String illcode) {
		Map<String, Object> para = new HashMap<String, Object>();
		para.put("method", "getJbIllness");
		para.put("start", 0);
		para.put("count", 999);
		para.put("illCode", illcode);
		Map<String, Object> temp = RegAction.callMethod(para);
		if (temp != null) {
			m_illness = (List<JbIllness>)temp.get("illnessList");
		}
	}
	
	public void UpdateUserImg(AmsUser temp){
		// The icon path is appended to a fixed host. The url is only loaded when the path is
		// non-null, non-empty and not the text "null".
		String url = "http://www.medportal.example"+temp.getImgIcon();
		CommonMethod.SystemOutLog("url", url);
		if(temp.getImgIcon()!=null && temp.getImgIcon().length() > 0 && !temp.getImgIcon().equals("null")){
			
			// loadImage loads in the background; on failure the bundled default picture is used.
			// The bitmap is shared through the personal-center screen's static m_img, so both
			// screens show the same picture.
			imageLoader.loadImage(url, options, new SimpleImageLoadingListener() {
				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					img = loadedImage;
					com.garvevo.personalcenter.main.InitActivity.m_img=img;
				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					img = CommonMethod.DrawableToBitmap(m_context.getResources().getDrawable(R.drawable.common_userimg));
					com.garvevo.personalcenter.main.InitActivity.m_img=img;
				}
			});
		}else{
			
			// With no usable icon path, the default picture is converted and shared straight away.
			img = CommonMethod.DrawableToBitmap(m_context.getResources().getDrawable(R.drawable.common_userimg));
			com.garvevo.personalcenter.main.InitActivity.m_img=img;
		}
	}
	
	   /**
	    * Splits the text at each comma into tags, keeping their order. For "a,b,c" the loop takes
	    * "a" and then "b", and the remaining "c" is added after it. Text with no comma gives one
	    * tag, empty text gives one empty tag, and "a," gives "a" followed by an empty tag.
	    */
	   private List<String> getTagsList(String originalText) {
	        List<String> tags = new ArrayList<String>();
	        int indexOfComma = originalText.indexOf(',');
	        String tag;
	        while (indexOfComma != -1) {
	            tag = originalText.substring(0, indexOfComma);
	            tags.add(tag);
	            CommonMethod.SystemOutLog("tag", tag);

	            originalText = originalText.substring(indexOfComma+1);
	            indexOfComma = originalText.indexOf(',');
	        }
	        CommonMethod.SystemOutLog("originalText", originalText);

	        // The part after the last comma, or the whole text when there is no comma, is always
	        // added, so the returned list is never empty.
	        tags.add(originalText);
	        return tags;
	    }
}
