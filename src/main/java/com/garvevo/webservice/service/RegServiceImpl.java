/*
 * Builds one shared client for the remote registration service by wrapping a Hessian HTTP proxy in
 * a JDK dynamic proxy whose handler is this class, so each RegService call passes through invoke.
 * invoke forwards the call to the Hessian proxy; when that throws, the caller gets null and a
 * LooperThread is started. That thread runs its own message loop, finds the foreground activity's
 * static curContext, closes its two loading dialogs and asks whether to exit the app. The loop
 * quits once that dialog is dismissed, or at once if nothing could be shown. Callers obtain the
 * shared instance through getReg.
 */
package com.garvevo.webservice.service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.map.BaiduApplication;
import com.caucho.hessian.client.HessianProxyFactory;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.MalformedURLException;
import java.util.List;

// 屏蔽Handler可能泄漏的警告
@SuppressLint("HandlerLeak")
public class RegServiceImpl implements Serializable, InvocationHandler {
	private static final long serialVersionUID = 5345176695357196955L;
	/**
	 * Bound proxy created on the first getReg call and returned unchanged afterwards.
	 */
	private static RegService reg = null;
	private static FontBaseActivity m_context = null;
	/**
	 * Hessian proxy that invoke forwards to; set by bind.
	 */
	private Object target;

	private RegServiceImpl(FontBaseActivity context) {
		m_context = context;
	}

	private static final String DEFAULT_URL = "http://203.0.113.38:9023/ystcomservice/remoting/services";
	
	/**
	 * 获取调用接口实例
	 * 
	 * @return RegService实例
	 * @throws MalformedURLException
	 */
	private static RegService init() throws MalformedURLException {
		CommonMethod.SystemOutLog("------------------RegService init()----------------", null);
		// The system property regservice.url, when set, replaces the default address.
		String url = System.getProperty("regservice.url", DEFAULT_URL);
		CommonMethod.SystemOutLog("url", url);
		HessianProxyFactory f = new HessianProxyFactory();

		f.setChunkedPost(false);
		f.setDebug(false);
		f.setUser("USER_PLACEHOLDER");
		f.setPassword("PASSWORD_PLACEHOLDER");
		f.setHessian2Reply(false);
		// 120000 ms means a read waits up to two minutes before failing.
		f.setReadTimeout(120000L); //设置读超时，单位是毫秒
		// 生成动态代理类
		RegService r = (RegService) f.create(RegService.class, url);
		CommonMethod.SystemOutLog("r", r);
		RegServiceImpl proxy = new RegServiceImpl(m_context);
		// Wrapping routes every call through invoke, so a failed remote call is caught there
		// instead of reaching the caller.
		RegService regServiceProxy = (RegService) proxy.bind(r);

		return regServiceProxy;
	}
	
	/**
	 * 获取调用接口实例
	 * 
	 * @return RegService实例
	 */
	public static RegService getReg() {
		CommonMethod.SystemOutLog("------------------RegService getReg()----------------", null);
		// init is tried at most twice; if both attempts throw, the application exits.
		if (reg == null) {
			try {
				reg = init();
				CommonMethod.SystemOutLog("接口初始化成功", null);
			} catch (MalformedURLException e) {
				e.printStackTrace();
				CommonMethod.SystemOutLog("接口初始化失败1次，再次尝试", null);
				if (reg == null) {
					try {
						reg = init();
					} catch (MalformedURLException e1) {
						e1.printStackTrace();
						CommonMethod.SystemOutLog("接口初始化失败2次，系统退出", null);
						ExitApplication.getInstance().exit();
					}
				}
			}
		}
		return reg;
	}
	
	/**
	 * The proxy implements every interface of the Hessian proxy's class, with this object as
	 * handler.
	 */
	private Object bind(Object target) {
		CommonMethod.SystemOutLog("------------------Object bind(Object target)----------------", null);
		this.target = target;
		return Proxy.newProxyInstance(target.getClass().getClassLoader(), target.getClass().getInterfaces(), this);
	}

	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		CommonMethod.SystemOutLog("------------------Object invoke----------------", null);
		Object result = null;
		try {
			// An exception thrown by the remote method arrives wrapped in
			// InvocationTargetException, which the catch below handles.
			result = method.invoke(target, args);
		} catch (Exception e) {
			CommonMethod.SystemOutLog("执行接口方法调用异常.............", null);
			// Each failed call starts its own thread, and the dialog appears after the caller has
			// already received null.
			new LooperThread().start();
		}
		return result;
	}
	
	public class LooperThread extends Thread {
		public void run() {
			// Gives this worker thread a message queue so the Handler below can be created on it.
			Looper.prepare();
			
			// 在当前线程创建一个消息处理器，获取当前栈顶的Activity并弹出网络异常对话框
			new Handler() {
				public void handleMessage(Message msg) {
					boolean shown = false;
					try {
						ActivityManager mActivityManager = (ActivityManager) BaiduApplication.getInstance()
								.getSystemService(Context.ACTIVITY_SERVICE);  
						List<ActivityManager.RunningTaskInfo> rti = mActivityManager.getRunningTasks(1);
						// getRunningTasks(1) returns at most the foreground task; an empty list
						// makes get(0) throw, which the catch handles.
						ComponentName cn = rti.get(0).topActivity;
						String className = cn.getClassName();
						// getField finds only public fields and throws if curContext is absent;
						// get(null) reads it as a static field.
						Field f = Class.forName(className).getField("curContext");
						if (f != null) {
							Object instance = f.get(null);
							if (instance instanceof FontBaseActivity) {
								// 先关闭正在显示的加载对话框
								ProgressDialog d = ((FontBaseActivity) instance).m_dataloaddialog;
								if ((d != null) && d.isShowing()) {
									CommonMethod.SystemOutLog("关闭对话框1", null);
									d.dismiss();
								}
								ProgressDialog d2 = ((FontBaseActivity) instance).m_searchloaddialog;
								if ((d2 != null) && d2.isShowing()) {
									CommonMethod.SystemOutLog("关闭对话框2", null);
									d2.dismiss();
								}
								
								CommonMethod.SystemOutLog("关闭对话框完毕", null);
								AlertDialog.Builder dialog = new AlertDialog.Builder((FontBaseActivity) instance)
										.setTitle("网络连接异常")
										.setMessage("网络异常，是否退出应用？\n您也可以取消当前对话并重试")
										.setNegativeButton("取消",
												new android.content.DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog, int which) {
														dialog.dismiss();
													}
												})
										.setPositiveButton("确认", new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialogInterface, int i) {
												// 退出应用
												ExitApplication.getInstance().exit();
											}
										});
								AlertDialog shownDialog = dialog.show();
								// Dismissing the dialog, by either button, quits the loop so run
								// returns and the thread ends.
								shownDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
									public void onDismiss(DialogInterface dialogInterface) {
										Looper.myLooper().quit();
									}
								});
								shown = true;
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Without this quit, Looper.loop would block forever when no dialog was shown.
					if (!shown) {
						Looper.myLooper().quit();
					}
				}
			}.sendEmptyMessage(0);

			// Blocks while handling the queued message and dialog events until the loop is quit.
			Looper.loop();
		}
	}

}
