// Stand-in for the Baidu push SDK's PushManager: keeps what it is handed in static fields; pushes nothing.
package com.baidu.android.pushservice;

import java.util.List;

import android.content.Context;

public class PushManager {
	public static boolean started = false;
	public static String apiKey = null;
	public static int notificationBuilderId = 0;
	public static CustomPushNotificationBuilder notificationBuilder = null;
	public static List<String> tags = null;

	/**
	 * Only records the key here; the real SDK starts its push service on this call.
	 */
	public static void startWork(Context context, int loginType, String loginValue) {
		started = true;
		apiKey = loginValue;
	}

	public static void setNotificationBuilder(Context context, int notificationBuilderId, CustomPushNotificationBuilder notificationBuilder) {
		PushManager.notificationBuilderId = notificationBuilderId;
		PushManager.notificationBuilder = notificationBuilder;
	}

	public static void setTags(Context context, List<String> tags) {
		PushManager.tags = tags;
	}
}
