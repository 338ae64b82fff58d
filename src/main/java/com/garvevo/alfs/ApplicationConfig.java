/*
 * Holds shared paths for the app folder "myl" on external storage, one for each cached image kind
 * and each ad page. Also holds the signed-in user that other screens read. The paths are fixed
 * once, when the class is first loaded, from the external storage directory at that moment.
 */
package com.garvevo.alfs;

import android.os.Environment;

import com.garvevo.webservice.daomain.AmsUser;

/**
 * 应用配置：本地缓存文件夹与当前登录用户
 */
public class ApplicationConfig {
	// 应用在外部存储中的根目录
	private static final String rootPath = Environment.getExternalStorageDirectory().getPath() + "/myl";

	// 图片缓存文件夹
	public static String docpicsavePath = rootPath + "/docpic";
	public static String deppicsavePath = rootPath + "/deppic";
	public static String orgpicsavePath = rootPath + "/orgpic";
	public static String drugpicsavePath = rootPath + "/drugpic";
	// 上传前的临时图片文件夹
	public static String uploadpicsavePath = rootPath + "/uploadpic";

	// 广告缓存文件夹
	public static String homeAdPath = rootPath + "/ad/home";
	public static String canonAdPath = rootPath + "/ad/canon";
	public static String essaysAdPath = rootPath + "/ad/essays";
	public static String forwardAdPath = rootPath + "/ad/forward";
	public static String healthyAdPath = rootPath + "/ad/healthy";
	public static String onlistAdPath = rootPath + "/ad/onlist";

	// 当前登录用户，null表示未登录
	public static AmsUser loginUser = null;
}
