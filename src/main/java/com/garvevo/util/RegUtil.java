/*
 * Shared helpers that format dates through one null-tolerant formatter, build numeric codes and
 * load doctor photos synchronously through ImageLoader. Logout records the sign-out away from the
 * UI thread, then on the main thread clears the session and returns to the login screen.
 */
package com.garvevo.util;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.personalcenter.main.PersonalCenterActivity;
import com.garvevo.userlogin.UserLoginActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/**
 * 公共工具：日期格式化、验证码、医生头像、退出登录
 */
@SuppressLint("SimpleDateFormat")
public class RegUtil {

	// A null date gives "".
	private static String format(String pattern, Date date) {
		// Each call makes a new SimpleDateFormat, because instances are not thread-safe and these
		// methods may run on any thread.
		return date == null ? "" : new SimpleDateFormat(pattern).format(date);
	}

	/** 日期格式化为 yyyy-MM-dd */
	public static String formatDate(Date date) {
		return format("yyyy-MM-dd", date);
	}

	/** 日期格式化为 yyyy-MM-dd HH:mm */
	public static String formatDateHTime(Date date) {
		return format("yyyy-MM-dd HH:mm", date);
	}

	/** 日期格式化为 yyyy-MM-dd HH:mm:ss，date为null时返回"" */
	public static String formatDateHourTime(Date date) {
		return format("yyyy-MM-dd HH:mm:ss", date);
	}

	/** 生成n位随机数字验证码 */
	public static String randomNum(int n) {
		Random random = new Random();
		StringBuilder sb = new StringBuilder();
		// Each digit is drawn from 0-9 on its own, so leading zeros stay: n of 4 gives four
		// characters, and n of 0 or less gives an empty string.
		for (int i = 0; i < n; i++) {
			sb.append(random.nextInt(10));
		}
		return sb.toString();
	}

	/** 获取医生头像（网络加载，需在子线程调用） */
	public static Bitmap getDocPic(String path) {
		// loadImageSync blocks until the image is fetched, and path is appended unchanged to the
		// fixed host prefix.
		return ImageLoader.getInstance().loadImageSync("http://www.hospital.example" + path);
	}

	/**
	 * 退出登录：记录登出时间，删除保存的登录文件，清空登录用户，关闭个人中心与当前页面并打开登录页面
	 */
	public static void logout(final FontBaseActivity context) {
		// The logout log is a network call, so it runs on a worker thread, and loginUser is cleared
		// only after it, because updateLoginLogOut reads it.
		new Thread() {
			@Override
			public void run() {
				context.updateLoginLogOut();
				// Finishing screens and starting the login screen are UI work, so they are posted
				// back to the main looper.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						if (PersonalCenterActivity.instance != null) {
							PersonalCenterActivity.instance.finish();
						}
						// Once the file is deleted, SerializeUtil.readObject on this path returns
						// null.
						SerializeUtil.delObject(FontBaseActivity.filedir + "loginUser.obj");
						ApplicationConfig.loginUser = null;
						context.startActivity(new Intent(context, UserLoginActivity.class));
						context.finish();
					}
				});
			}
		}.start();
	}
}
