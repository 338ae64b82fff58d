/*
 * Static helpers shared by screens: debug logging, turning base64 text or a drawable into a
 * bitmap, option letters, the update package path and quiet stream closing. None of them keeps
 * state.
 */
package com.garvevo.common.method;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * 公共方法
 */
public class CommonMethod {

	/**
	 * 输出调试日志。任何线程都可调用，不需要Context，value可为null。
	 */
	public static void SystemOutLog(String tag, Object value) {
		// Every message goes under the tag "myl"; with a null value only the tag text is logged.
		Log.d("myl", value == null ? tag : tag + " : " + value);
	}

	/**
	 * base64字符串转换成Bitmap，解码失败时返回null
	 */
	public static Bitmap base64ToBitmap(String base64Data) {
		try {
			byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
			// Malformed base64 throws and is caught, and bytes that are no image make the decoder
			// return null, so both cases give null.
			return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Drawable转换成Bitmap
	 */
	public static Bitmap DrawableToBitmap(Drawable drawable) {
		// The bitmap takes the drawable's intrinsic size; a drawable that reports no size (-1)
		// makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * 数字转换成选项字母：0->A，1->B ...
	 */
	public static char NumberToChar(int number) {
		// The number is added to the code of 'A', so 3 gives 'D'; the result is a letter only for
		// 0 to 25.
		return (char) ('A' + number);
	}

	/**
	 * 更新安装包的本地文件。每次调用返回同一路径，且其所在文件夹已存在。
	 */
	public static File getUpdateFile() {
		File file = new File(Environment.getExternalStorageDirectory(), "myl/myl.apk");
		// mkdirs does nothing when the folder already exists, so repeated calls are harmless.
		file.getParentFile().mkdirs();
		return file;
	}

	/** 关闭流；为null或关闭出错时什么也不做。 */
	public static void closeQuietly(Closeable c) {
		if (c == null) {
			return;
		}
		try {
			c.close();
		} catch (IOException e) {
			// ignore
		}
	}
}
