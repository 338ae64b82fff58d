/*
 * Reads string values from the app manifest's meta-data for the push setup.
 */
package com.garvevo.push;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 推送服务的工具方法
 */
public class Utils {

	/**
	 * 读取应用 manifest 中 <meta-data> 的值，例如 api_key；没有或出错时返回 null
	 */
	public static String getMetaValue(Context context, String metaKey) {
		String value = null;
		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle metaData = ai.metaData;
			if (metaData != null) {
				// Bundle.getString returns null when the key is absent or holds a value that is
				// not a string, such as a number.
				value = metaData.getString(metaKey);
			}
		} catch (Exception e) {
			value = null;
		}
		return value;
	}
}
