/*
 * Acts as the shared base for the app's screens, built on ActivityGroup. onCreate records the
 * newest instance in the static curContext, then sets up the files directory, the image loader,
 * the top-menu animations and two spinner dialogs, and unpacks a parameter map sent by go().
 * Screens move with go() and back(), which pack a HashMap into a Bundle under one key and fade
 * between screens. Lifecycle hooks report to an analytics SDK and post an ongoing notification
 * once the app's process is no longer foreground, cancelling it on return or destroy. Helpers
 * cover unit conversion, PNG files in per-kind folders, login and logout log calls through
 * RegAction, and highlighting of a four-tab bottom bar.
 */
package com.garvevo.alfs.font;

import android.annotation.SuppressLint;
import android.app.ActivityGroup;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.homepage.main.InitActivity;
import com.garvevo.myl.R;
import com.garvevo.webservice.service.RegAction;
import com.baidu.mobstat.StatService;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class FontBaseActivity extends ActivityGroup {

	/**
	 * *******************start 变量定义 *****************
	 */
	private static final String ACTIVITY_PARMATER_KEY = "com.garvevo.alfs.parmater";
	/**
	 * Parameter map sent by the previous screen through go(); null when the intent carried none,
	 * which includes a go() call with an empty map.
	 */
	protected HashMap<String, Object> paramter = null;

	/**
	 * ********************end 变量定义 ******************
	 */

	/**
	 * *******************start 重载函数 **********************
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		// Only passes the intent on; paramter and getIntent() keep their values from creation, so
		// a screen brought back by FLAG_ACTIVITY_REORDER_TO_FRONT still sees its earlier
		// parameters.
		super.onNewIntent(intent);
	}

	/**
	 * *******************end 重载函数 **********************
	 */

	/**
	 * ***********************************start
	 * 常量，session，在整个界面中共用************************************
	 */
	public static FontBaseActivity curContext = null;
	/**
	 * Internal files directory path, reset by every onCreate from GetFileDir().
	 */
	public static String filedir = null;
	/**
	 * One ID shared by notify and cancel, so the app's notification is replaced or removed rather
	 * than stacked.
	 */
	public final static int notificationID = 1;
	public ProgressDialog m_searchloaddialog = null;
	public ProgressDialog m_dataloaddialog = null;
	/**
	 * Top search bar moved by m_topin and m_topout; it is not set here, so a subclass must assign
	 * it before either animation ends, because both end listeners read its size.
	 */
	public RelativeLayout m_top_menu = null;
	public Animation m_topin = null;
	public Animation m_topout = null;
	public int itop_menu_animationstate = 0;
	NotificationManager notificationManager;
	/**
	 * ***********************************end 常量，session，在整个界面中共用************************************
	 */

	/**
	 * ****************************************** 重载函数 **************
	 */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before GetFileDir, TopSearchMenuInitAnimtion and IniImageLoadConfiguration,
		// which all read curContext; the static then points to the most recently created screen,
		// and dip2px and sp2px use its display metrics.
		curContext = this;
		filedir = GetFileDir();
		// Adds this screen to the list kept by the ExitApplication singleton.
		ExitApplication.getInstance().addActivity(this);
		LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		TopSearchMenuInitAnimtion();
		Intent actover = getIntent();
		// Reverses go(): the Bundle is looked up under the key, then the map inside it under the
		// same key; the cast is unchecked and relies on go() having stored a HashMap.
		Bundle bud = actover.getBundleExtra(ACTIVITY_PARMATER_KEY);
		if (bud != null) {
			paramter = (HashMap<String, Object>) bud
					.get(ACTIVITY_PARMATER_KEY);
		} else {
			paramter = null;
		}
		// Set here before any later lifecycle hook runs; onResume, onStop and onDestroy all use
		// it.
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Two spinner dialogs built once per screen; neither can be closed by the back key or an
		// outside touch, so the code that shows one must also dismiss it.
		m_searchloaddialog = new ProgressDialog(this);
		m_searchloaddialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		m_searchloaddialog.setTitle("搜索中");
		m_searchloaddialog.setMessage("数据搜索中...");
		m_searchloaddialog.setIndeterminate(false);
		m_searchloaddialog.setCanceledOnTouchOutside(false);
		m_searchloaddialog.setCancelable(false);
		m_dataloaddialog = new ProgressDialog(this);
		m_dataloaddialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		m_dataloaddialog.setTitle("加载数据");
		m_dataloaddialog.setMessage("数据载入中...");
		m_dataloaddialog.setIndeterminate(false);
		m_dataloaddialog.setCanceledOnTouchOutside(false);
		m_dataloaddialog.setCancelable(false);

		// Runs on every onCreate; the ImageLoader singleton keeps its first configuration and
		// ignores later init calls.
		IniImageLoadConfiguration();
	}

	/**
	 * Removes the notification when this screen is destroyed, so it does not outlive the screen
	 * that posted it.
	 */
	@Override
	protected void onDestroy() {
		// 取消通知
		notificationManager.cancel(notificationID);

		super.onDestroy();
	}

	/**
	 * Stays paired with StatService.onResume in onResume; the SDK counts page time between the two
	 * calls.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// 百度统计
		StatService.onPause(this);
	}

	/**
	 * The notification is cancelled only while the app's process reports foreground importance;
	 * onStop posts it in the opposite case.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		if (isAppOnForeground()) { // 再激活此应用时，取消通知信息
			// 清理notificationID所对应的消息
			notificationManager.cancel(notificationID);
		}

		// 百度统计
		StatService.onResume(this);
	}

	/**
	 * onStop of this screen runs after the next screen is visible, so moving between the app's own
	 * screens keeps the process foreground and posts nothing; leaving the app is what triggers
	 * showNotification.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if (!isAppOnForeground()) { // 再此应用进入后台状态时，显示通知信息
			showNotification();
		}
	}

	/**
	 * ****************************************** 重载函数 **************
	 */

	/**
	 * ****************************************** 自定义函数 **************
	 */
	protected void go(Class<?> des, HashMap<String, Object> params) {
		// For example, go(Foo.class, map) starts Foo with map packed under ACTIVITY_PARMATER_KEY;
		// a null or empty map adds no extra, so Foo's paramter stays null.
		Intent intent = new Intent(this, des);
		if (params != null && params.size() > 0) {
			Bundle bud = new Bundle();
			bud.putSerializable(ACTIVITY_PARMATER_KEY, params);
			intent.putExtra(ACTIVITY_PARMATER_KEY, bud);
		}
		// If the target screen already runs in this task it is moved to the front instead of being
		// created again, so its onCreate and parameter unpacking do not run a second time.
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(intent);
		// Replaces the default transition with fades; it takes effect only when called right after
		// startActivity.
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	protected void go(Class<?> des) {
		go(des, null);
	}

	protected void back() {
		// Ends this screen and fades back to whichever screen lies below it in the task.
		finish();
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	/** 根据手机的分辨率从 dp 的单位 转成为 px(像素) */
	public int dip2px(float f) {
		// Scales by screen density and adds 0.5 before truncating to round: 59 dp at density 1.5
		// gives 59 × 1.5 + 0.5 = 89.0, so 89 px.
		final float scale = curContext.getResources().getDisplayMetrics().density;
		return (int) (f * scale + 0.5f);
	}

	/**
	 * 初始化图片缓存
	 */
	private void IniImageLoadConfiguration() {
		// Memory cache capped at 5 MB with least-frequently-used eviction, decoded images limited
		// to 480×800, one size per image kept in memory, three below-normal-priority threads
		// taking the newest request first, and downloads timing out after 5 s to connect and 30 s
		// to read.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				curContext)
				.memoryCacheExtraOptions(480, 800)
				.threadPoolSize(3)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new UsingFreqLimitedMemoryCache(5 * 1024 * 1024))
				.memoryCacheSize(5 * 1024 * 1024)
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
				.imageDownloader(
						new BaseImageDownloader(curContext, 5 * 1000, 30 * 1000))
				.writeDebugLogs().build();

		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}

	/** 根据手机的分辨率从 px(像素) sp的单位 转成为au */
	public float sp2px(float spValue) {
		final float scale = curContext.getResources().getDisplayMetrics().density;
		// Divides by density rather than multiplying: 30 at density 2.0 returns 15.0.
		return (spValue / scale);
	}

	/** 获取文件存取路径存取路径 */
	public String GetFileDir() {
		// Reads curContext, so it depends on onCreate having set it first.
		File file = curContext.getFilesDir();
		return file.getPath();
	}

	/**
	 * 显示一个通知消息
	 */
	protected void showNotification() {

		// 初始化一个通知实例
		Notification notification = new Notification(R.drawable.app_icon,
				"示例手机客户端", System.currentTimeMillis());
		// 设置通知flag
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		// 设置通知不关闭
		notification.flags = Notification.FLAG_NO_CLEAR;
		// 设置为正在进行的通知
		notification.flags = Notification.FLAG_ONGOING_EVENT;

		// 设置通知进入跳转
		Intent notificationIntent = new Intent(this, getClass());
		// The intent reopens the concrete subclass that posted the notification; with
		// FLAG_ACTIVITY_SINGLE_TOP, an instance already on top receives onNewIntent instead of a
		// new copy.
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				notificationIntent, 0);
		// 设置通知
		notification.setLatestEventInfo(this, "示例手机客户端", "示例手机客户端",
				contentIntent);

		// 绑定到通知管理中
		notificationManager.notify(notificationID, notification);

	}

	/** 判断应用程序是否在前台运行 */
	protected boolean isAppOnForeground() {
		// Returns a list of application processes that are running on the
		// device

		ActivityManager activityManager = (ActivityManager) getApplicationContext()
				.getSystemService(Context.ACTIVITY_SERVICE);
		// The package name is also the default process name, so only the app's main process is
		// matched.
		String packageName = getApplicationContext().getPackageName();

		List<RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		// A null list is treated as background.
		if (appProcesses == null)
			return false;

		// True only when the app's process has IMPORTANCE_FOREGROUND; visible-but-covered or
		// service importance counts as background.
		for (RunningAppProcessInfo appProcess : appProcesses) {
			// The name of the process that this object is associated with.
			if (appProcess.processName.equals(packageName)
					&& appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}

		return false;
	}

	/**
	 * 初始化顶部搜索框的动画
	 */
	private void TopSearchMenuInitAnimtion() {
		// 加载动画
		m_topin = AnimationUtils.loadAnimation(curContext,
				R.anim.translate_top_in);
		// On end the slide-in clears its animation and pins the bar at left 0, top 0, so it stays
		// where the animation left it instead of jumping back to its layout position.
		m_topin.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				CommonMethod.SystemOutLog("topin*** onAnimationStart ******",
						null);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				CommonMethod.SystemOutLog("topin*** onAnimationRepeat ******",
						null);
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				CommonMethod.SystemOutLog("topin*** onAnimationEnd ******",
						null);
				m_top_menu.clearAnimation();
				// Fresh LayoutParams keep the measured width and height but carry none of the
				// RelativeLayout rules the bar had before.
				RelativeLayout.LayoutParams margin = new RelativeLayout.LayoutParams(
						m_top_menu.getWidth(), m_top_menu.getHeight());
				margin.leftMargin = 0;
				margin.topMargin = 0;
				m_top_menu.setLayoutParams(margin);

			}
		});
		m_topout = AnimationUtils.loadAnimation(curContext,
				R.anim.translate_top_out);
		// On end the slide-out moves the bar above the screen by 59 dp; at density 2.0 that is 59
		// × 2 + 0.5 = 118.5, truncated to a top margin of -118 px.
		m_topout.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				CommonMethod.SystemOutLog("topout*** onAnimationStart ******",
						null);

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				CommonMethod.SystemOutLog("topout*** onAnimationRepeat ******",
						null);
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				CommonMethod.SystemOutLog("topout*** onAnimationEnd ******",
						null);
				m_top_menu.clearAnimation();
				RelativeLayout.LayoutParams margin = new RelativeLayout.LayoutParams(
						m_top_menu.getWidth(), m_top_menu.getHeight());
				margin.leftMargin = 0;
				margin.topMargin = -dip2px(59);
				m_top_menu.setLayoutParams(margin);
			}
		});

	}

	/**
	 * 判断date是否是今天
	 * 
	 * @param checkDate
	 *            要检查的日期
	 * @return true 是今天，false 不是今天
	 */
	@SuppressLint("SimpleDateFormat")
	public boolean checkStatis(Date checkDate) {

		// Compares calendar days in the default time zone through yyyyMMdd strings, so 23:59
		// yesterday and 00:01 today give different strings and the result is false.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		String currentDateStr = sdf.format(new Date());
		String tmpDateStr = sdf.format(checkDate);

		return currentDateStr.equals(tmpDateStr);
	}

	/** 保存图片到指定文件夹 */
	public void SavePicToFolder(Bitmap pic, String picname, String savepath) {
		// mkdir creates only the last folder, so savepath's parent must already exist; otherwise
		// the failure shows up later as FileNotFoundException.
		File file = new File(savepath);
		if (!file.exists()) {
			file.mkdir();
		}
		File imageFile = new File(file, picname + ".png");
		CommonMethod.SystemOutLog("picname", picname);
		try {
			// An existing file of the same name is left in place and then overwritten by the
			// stream.
			imageFile.createNewFile();
			FileOutputStream fos = new FileOutputStream(imageFile);
			try {
				// PNG is lossless, so the quality value 50 does not change the output.
				pic.compress(Bitmap.CompressFormat.PNG, 50, fos);
				CommonMethod.SystemOutLog("保存成功！", null);
				fos.flush();
			} finally {
				fos.close();
			}
		} catch (FileNotFoundException e) {
			// Errors are printed and logged only; the caller gets no signal that the save failed.
			e.printStackTrace();
			CommonMethod.SystemOutLog("保存失败！", null);
		} catch (IOException e) {
			e.printStackTrace();
			CommonMethod.SystemOutLog("保存失败！", null);
		}
	}

	/** 检查是否存在同名图片，存在则删除 */
	public void CheckIsDocDouble(String docid, String savepath) {
		// Scans ApplicationConfig.docpicsavePath and stops after deleting the first match.
		File f = new File(ApplicationConfig.docpicsavePath);
		if (f.exists()) {
			File[] files = f.listFiles();
			for (int i = 0; i < files.length; i++) {
				File file = files[i];
				if (file != null) {
					// Only the part before the first dot is compared: for docid 12, both 12.png
					// and 12.thumb.png match; substring runs only after endsWith(".png")
					// succeeded, so a dot is present and nameend is never -1 there.
					int nameend = file.getName().indexOf(".");
					if (file.getName().endsWith(".png")
							&& file.getName().substring(0, nameend)
									.equals(docid)) {
						file.delete();
						return;
					}
				}
			}
		}
	}

	/** 检查指定名字的图片是否存在 */
	public boolean CheckDocIsExist(String docid) {
		// Same first-dot name rule as CheckIsDocDouble, applied to docpicsavePath; false when the
		// folder is absent or holds no match.
		boolean result = false;
		File f = new File(ApplicationConfig.docpicsavePath);
		if (f.exists()) {
			File[] files = f.listFiles();
			for (int i = 0; i < files.length; i++) {
				File file = files[i];
				if (file != null) {
					int nameend = file.getName().indexOf(".");
					if (file.getName().endsWith(".png")
							&& file.getName().substring(0, nameend)
									.equals(docid)) {
						result = true;
						break;
					}
				}
			}
			return result;
		} else {
			return result;
		}
	}

	/** 检查指定名字的图片是否存在 */
	public boolean CheckDepIsExist(String depid) {
		// Same check as CheckDocIsExist, against deppicsavePath.
		boolean result = false;
		File f = new File(ApplicationConfig.deppicsavePath);
		if (f.exists()) {
			File[] files = f.listFiles();
			for (int i = 0; i < files.length; i++) {
				File file = files[i];
				if (file != null) {
					int nameend = file.getName().indexOf(".");
					if (file.getName().endsWith(".png")
							&& file.getName().substring(0, nameend)
									.equals(depid)) {
						result = true;
						break;
					}
				}
			}
			return result;
		} else {
			return result;
		}
	}

	/** 检查指定名字的图片是否存在 */
	public boolean CheckOrgIsExist(String orgid) {
		// Same check as CheckDocIsExist, against orgpicsavePath.
		boolean result = false;
		File f = new File(ApplicationConfig.orgpicsavePath);
		if (f.exists()) {
			File[] files = f.listFiles();
			for (int i = 0; i < files.length; i++) {
				File file = files[i];
				if (file != null) {
					int nameend = file.getName().indexOf(".");
					if (file.getName().endsWith(".png")
							&& file.getName().substring(0, nameend)
									.equals(orgid)) {
						result = true;
						break;
					}
				}
			}
			return result;
		} else {
			return result;
		}
	}

	/** 检查指定名字的图片是否存在 */
	public boolean CheckDrugIsExist(String drugid) {
		// Same check as CheckDocIsExist, against drugpicsavePath.
		boolean result = false;
		File f = new File(ApplicationConfig.drugpicsavePath);
		if (f.exists()) {
			File[] files = f.listFiles();
			for (int i = 0; i < files.length; i++) {
				File file = files[i];
				if (file != null) {
					int nameend = file.getName().indexOf(".");
					if (file.getName().endsWith(".png")
							&& file.getName().substring(0, nameend)
									.equals(drugid)) {
						result = true;
						break;
					}
				}
			}
			return result;
		} else {
			return result;
		}
	}

	/** 从指定路径获取图片，如果不存在则给出默认提示图 */
	public Bitmap GetPicFromFolder(String savepath, String picid) {
		// Reads savepath/picid.png; for example, savepath /data/x and picid 7 give /data/x/7.png.
		Bitmap bitmap = BitmapFactory.decodeFile(savepath + "/" + picid
				+ ".png");
		CommonMethod.SystemOutLog("bitmap.path", savepath + "/" + picid
				+ ".png");
		// The fallback is chosen by exact string equality with the configured folders: the doctor
		// folder gets the doctor image, the department folder the department image, and the drug
		// folder, the organisation folder or any other path the common_null image.
		if (bitmap == null) {
			if (savepath.equals(ApplicationConfig.docpicsavePath)) {
				bitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.common_doctorimg);
			} else if (savepath.equals(ApplicationConfig.deppicsavePath)) {
				bitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.common_depimg);
			} else if (savepath.equals(ApplicationConfig.drugpicsavePath)) {
				bitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.common_null);
			} else {
				bitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.common_null);
			}
		}
		return bitmap;
	}

	/**
	 * 添加登录时间日志服务方法
	 */
	public void addLoginLog() {
		// The method entry names the operation for RegAction; visitIp is sent empty and regWayCode
		// is fixed.
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "addLoginLog");
		// Reads the logged-in user, so this may only be called after ApplicationConfig.loginUser
		// has been set.
		param.put("userId", ApplicationConfig.loginUser.getUserId());
		param.put("visitIp", "");
		param.put("regWayCode", "MYLUSER");
		// A null map is only logged; otherwise the result entry is cast to BigDecimal and logged,
		// and nothing is returned to the caller.
		Map<String, Object> resultMap = RegAction.callMethod(param);
		if (resultMap == null) {
			CommonMethod.SystemOutLog("result is null ", null);
		} else {
			BigDecimal LoginId = (BigDecimal) resultMap.get("result");
			if (LoginId != null) {
				CommonMethod.SystemOutLog("添加用户登录时间日志", null);
			}
		}
	}

	/**
	 * 退出登录时修改用户登录时间日志
	 */
	public void updateLoginLogOut() {
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "updateLoginLogOut");
		param.put("userId", ApplicationConfig.loginUser.getUserId());
		Map<String, Object> resultMap = RegAction.callMethod(param);
		if (resultMap == null) {
			CommonMethod.SystemOutLog("result is null ", null);
		} else {
			// Here the result is cast to Integer and unboxed, unlike the BigDecimal in
			// addLoginLog; any value of 0 or more is logged as success.
			int LoginId = (Integer) resultMap.get("result");
			if (LoginId >= 0) {
				CommonMethod.SystemOutLog("添加用户登出时间日志", null);
			}
		}
	}

	/**
	 * 是否显示或者隐藏对应id的view
	 * 
	 * @param layoutid
	 *            要操作的view的id
	 * @param IsShow
	 *            是否显示
	 */
	public void LayoutShowOrHide(int layoutid, boolean IsShow) {
		// GONE also frees the view's layout space, unlike INVISIBLE.
		View view = findViewById(layoutid);
		if (IsShow) {
			view.setVisibility(View.VISIBLE);
		} else {
			view.setVisibility(View.GONE);
		}
	}

	/**
	 * 底部菜单元素高亮
	 * 
	 * @param bottomlayoutid
	 */
	public void BottomLayoutLight(int bottomlayoutid) {
		// Three branches match the homepage, healthy and search layouts. Each gives the chosen tab
		// its pressed drawable and green text rgb(92,169,70), and the other tabs their normal
		// drawables and gray text rgb(102,102,102).
		if (bottomlayoutid == R.id.common_homepagelayout) {
			ImageView common_hompageimg = (ImageView) findViewById(R.id.common_homepageimg);
			ImageView common_healthyimg = (ImageView) findViewById(R.id.common_healthyimg);
			ImageView common_searchimg = (ImageView) findViewById(R.id.common_searchimg);
			ImageView common_meimg = (ImageView) findViewById(R.id.common_meimg);
			ImageView common_searchimgpoint = (ImageView) findViewById(R.id.common_searchimgpoint);
			ImageView common_meimgpoint = (ImageView) findViewById(R.id.common_meimgpoint);

			common_hompageimg
					.setBackgroundResource(R.drawable.common_homepageimgpress);
			TextView common_homepage = (TextView) findViewById(R.id.common_homepage);
			common_homepage.setTextColor(Color.rgb(92, 169, 70));

			common_healthyimg
					.setBackgroundResource(R.drawable.common_healthyimg);
			TextView common_healthy = (TextView) findViewById(R.id.common_healthy);
			common_healthy.setTextColor(Color.rgb(102, 102, 102));

			common_searchimg.setBackgroundResource(R.drawable.common_searchimg);
			TextView common_search = (TextView) findViewById(R.id.common_search);
			common_search.setTextColor(Color.rgb(102, 102, 102));

			common_meimg.setBackgroundResource(R.drawable.common_meimg);
			TextView common_me = (TextView) findViewById(R.id.common_me);
			common_me.setTextColor(Color.rgb(102, 102, 102));
			// The badge dots follow the InitActivity flags the same way in every branch: 0 hides a
			// dot, any other value shows it.
			if (InitActivity.issearchpoint == 0) {
				common_searchimgpoint.setVisibility(View.GONE);
			} else {
				common_searchimgpoint.setVisibility(View.VISIBLE);
			}
			if (InitActivity.ismypoint == 0) {
				common_meimgpoint.setVisibility(View.GONE);
			} else {
				common_meimgpoint.setVisibility(View.VISIBLE);
			}
		} else if (bottomlayoutid == R.id.common_healthylayout) {
			ImageView common_hompageimg = (ImageView) findViewById(R.id.common_homepageimg);
			ImageView common_healthyimg = (ImageView) findViewById(R.id.common_healthyimg);
			ImageView common_searchimg = (ImageView) findViewById(R.id.common_searchimg);
			ImageView common_meimg = (ImageView) findViewById(R.id.common_meimg);
			ImageView common_searchimgpoint = (ImageView) findViewById(R.id.common_searchimgpoint);
			ImageView common_meimgpoint = (ImageView) findViewById(R.id.common_meimgpoint);

			common_hompageimg.setBackgroundResource(R.drawable.common_homepageimg);
			TextView common_homepage = (TextView) findViewById(R.id.common_homepage);
			common_homepage.setTextColor(Color.rgb(102, 102, 102));

			common_healthyimg
					.setBackgroundResource(R.drawable.common_healthypressimg);
			TextView common_healthy = (TextView) findViewById(R.id.common_healthy);
			common_healthy.setTextColor(Color.rgb(92, 169, 70));

			common_searchimg.setBackgroundResource(R.drawable.common_searchimg);
			TextView common_search = (TextView) findViewById(R.id.common_search);
			common_search.setTextColor(Color.rgb(102, 102, 102));

			common_meimg.setBackgroundResource(R.drawable.common_meimg);
			TextView common_me = (TextView) findViewById(R.id.common_me);
			common_me.setTextColor(Color.rgb(102, 102, 102));
			if (InitActivity.issearchpoint == 0) {
				common_searchimgpoint.setVisibility(View.GONE);
			} else {
				common_searchimgpoint.setVisibility(View.VISIBLE);
			}
			if (InitActivity.ismypoint == 0) {
				common_meimgpoint.setVisibility(View.GONE);
			} else {
				common_meimgpoint.setVisibility(View.VISIBLE);
			}
		} else if (bottomlayoutid == R.id.common_searchlayout) {
			ImageView common_hompageimg = (ImageView) findViewById(R.id.common_homepageimg);
			ImageView common_healthyimg = (ImageView) findViewById(R.id.common_healthyimg);
			ImageView common_searchimg = (ImageView) findViewById(R.id.common_searchimg);
			ImageView common_meimg = (ImageView) findViewById(R.id.common_meimg);
			ImageView common_searchimgpoint = (ImageView) findViewById(R.id.common_searchimgpoint);
			ImageView common_meimgpoint = (ImageView) findViewById(R.id.common_meimgpoint);

			common_hompageimg.setBackgroundResource(R.drawable.common_homepageimg);
			TextView common_homepage = (TextView) findViewById(R.id.common_homepage);
			common_homepage.setTextColor(Color.rgb(102, 102, 102));

			common_healthyimg.setBackgroundResource(R.drawable.common_healthyimg);
			TextView common_healthy = (TextView) findViewById(R.id.common_healthy);
			common_healthy.setTextColor(Color.rgb(102, 102, 102));

			common_searchimg
					.setBackgroundResource(R.drawable.common_searchimgpress);
			TextView common_search = (TextView) findViewById(R.id.common_search);
			common_search.setTextColor(Color.rgb(92, 169, 70));

			common_meimg.setBackgroundResource(R.drawable.common_meimg);
			TextView common_me = (TextView) findViewById(R.id.common_me);
			common_me.setTextColor(Color.rgb(102, 102, 102));
			if (InitActivity.issearchpoint == 0) {
				common_searchimgpoint.setVisibility(View.GONE);
			} else {
				common_searchimgpoint.setVisibility(View.VISIBLE);
			}
			if (InitActivity.ismypoint == 0) {
				common_meimgpoint.setVisibility(View.GONE);
			} else {
				common_meimgpoint.setVisibility(View.VISIBLE);
			}
		} else {
			// Any other id, including the me tab's layout id, lands here and highlights the me
			// tab.
			ImageView common_hompageimg = (ImageView) findViewById(R.id.common_homepageimg);
			ImageView common_healthyimg = (ImageView) findViewById(R.id.common_healthyimg);
			ImageView common_searchimg = (ImageView) findViewById(R.id.common_searchimg);
			ImageView common_meimg = (ImageView) findViewById(R.id.common_meimg);
			ImageView common_searchimgpoint = (ImageView) findViewById(R.id.common_searchimgpoint);
			ImageView common_meimgpoint = (ImageView) findViewById(R.id.common_meimgpoint);

			common_hompageimg.setBackgroundResource(R.drawable.common_homepageimg);
			TextView common_homepage = (TextView) findViewById(R.id.common_homepage);
			common_homepage.setTextColor(Color.rgb(102, 102, 102));

			common_healthyimg.setBackgroundResource(R.drawable.common_healthyimg);
			TextView common_healthy = (TextView) findViewById(R.id.common_healthy);
			common_healthy.setTextColor(Color.rgb(102, 102, 102));

			common_searchimg.setBackgroundResource(R.drawable.common_searchimg);
			TextView common_search = (TextView) findViewById(R.id.common_search);
			common_search.setTextColor(Color.rgb(102, 102, 102));

			common_meimg.setBackgroundResource(R.drawable.common_meimgpress);
			TextView common_me = (TextView) findViewById(R.id.common_me);
			common_me.setTextColor(Color.rgb(92, 169, 70));
			if (InitActivity.issearchpoint == 0) {
				common_searchimgpoint.setVisibility(View.GONE);
			} else {
				common_searchimgpoint.setVisibility(View.VISIBLE);
			}
			if (InitActivity.ismypoint == 0) {
				common_meimgpoint.setVisibility(View.GONE);
			} else {
				common_meimgpoint.setVisibility(View.VISIBLE);
			}
		}
	}
	/**
	 * ****************************************** 自定义函数 **************
	 */

}
