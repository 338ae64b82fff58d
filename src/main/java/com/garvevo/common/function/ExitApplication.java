/*
 * Keeps a process-wide registry of open activities, so one call can finish them all and end the
 * process. Activities are held through weak keys, so one that is garbage-collected drops out
 * without being removed.
 */
package com.garvevo.common.function;

import android.app.Activity;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 记录打开的Activity，退出程序时全部关闭
 */
public class ExitApplication {
	private static ExitApplication instance = null;
	// A set, because most screens are added twice (FontBaseActivity.onCreate and their own onCreate).
	private Set<Activity> activitySet = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

	private ExitApplication() {
	}

	/**
	 * 单例，第一次调用时创建
	 */
	public static synchronized ExitApplication getInstance() {
		if (instance == null) {
			instance = new ExitApplication();
		}
		return instance;
	}

	/**
	 * 添加Activity到容器中
	 */
	public synchronized void addActivity(Activity activity) {
		activitySet.add(activity);
	}

	/**
	 * 关闭所有Activity并结束进程
	 */
	public synchronized void exit() {
		for (Activity activity : activitySet) {
			activity.finish();
		}
		// Ends the process right away, after finish has been requested on each activity still in
		// the set.
		System.exit(0);
	}
}
