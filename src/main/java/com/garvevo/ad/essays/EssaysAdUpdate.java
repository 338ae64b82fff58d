/*
 * Runs as a background task that keeps the essay ads' images in line with the server. It reads the
 * locally saved version string from adupdate.txt and fetches the server's version string. If the
 * two match, it loads the cached ad1.jpg, ad2.jpg and so on into the shared
 * EssaysAdView.essaysadImages. If they differ, it waits for the ad view to be laid out, then
 * downloads each image, scales it to the view, caches it, and saves the new version.
 * EssaysAdView.essaysAdNum is set before essaysadImages, and EssaysAdUrlUpdate waits for that
 * array to be non-null.
 */
package com.garvevo.ad.essays;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.common.method.CommonMethod;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 读取广告更新文件,如有变化则更新广告
 * 
 */
public class EssaysAdUpdate implements Runnable {
	/**
	 * Local version; it gets "no" appended when a cached image is missing, so it no longer matches
	 * and the images are downloaded.
	 */
	private String adVer = "";  //当前版本
	private String serverVer = ""; //服务器版本
	/**
	 * When true, the version read loop stops after the current chunk.
	 */
	private boolean interceptFlag = false;
	/**
	 * Images are scaled to this view's size, and its Activity finishing ends the wait loops.
	 */
	private View adView = null;

	/**
	 * 构造方法
	 * @param view 广告视图
	 */
	public EssaysAdUpdate(View view) {
		this.adView = view;
	}

	public void run() {
		File adFile = new File(ApplicationConfig.essaysAdPath, "adupdate.txt");
		// 获取本地存储的广告版本
		if (adFile.exists()) {
			try {
				FileReader reader = new FileReader(adFile);
				BufferedReader breader = new BufferedReader(reader);
				try {
				StringBuffer buff = new StringBuffer();
				String tem = null;
				while (true) {
					tem = breader.readLine();
					if (tem == null)
						break;
					buff.append(tem);
				}
				// Spaces and line breaks are removed so formatting does not affect the comparison;
				// e.g. "3 ab\r\n" becomes "3ab".
				adVer = buff.toString().replaceAll(" ", "").replaceAll("\r", "")
						.replaceAll("\n", "");
				} finally {
					breader.close();
					reader.close();
				}
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		try {
			// 获取服务器版本
			URL url = new URL(System.getProperty("ad.server", "http://203.0.113.10:9311") + "/mylweb/androidmylad/essaysad/adupdate.txt");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestMethod("POST");
			conn.connect();
			conn.getContentLength();
			InputStream is = conn.getInputStream();
			try {
			if (is != null) {
				File file = new File(ApplicationConfig.essaysAdPath);
				if (!file.exists()) {
					file.mkdirs();
				}
				CommonMethod.SystemOutLog("file.exists()", file.exists());
				StringBuffer serverVerBuf = new StringBuffer();
				byte[] b = new byte[1024];
				int r_size = 0;
				int count = 0;

				while ((r_size = is.read(b)) > 0) {
					count += r_size;
					serverVerBuf.append(new String(b, 0, r_size));

					if (interceptFlag) {
						break;
					}
				}

				is.close();

				// The server version is normalized the same way as the local one so equal content
				// compares equal.
				serverVer = serverVerBuf.toString().replaceAll(" ", "").replaceAll("\r", "")
						.replaceAll("\n", "");
			}
			} finally {
				if (is != null) {
					is.close();
				}
				conn.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		CommonMethod.SystemOutLog("当前版本:" + adVer + " 服务器版本:" + serverVer, null);

		// 判断当前版本和服务器版本相同
		if (!serverVer.equals("") && serverVer.equals(adVer)) {
			// 获取广告总张数
			EssaysAdView.essaysAdNum = adCount(serverVer);
			CommonMethod.SystemOutLog("essaysAdNum",
					EssaysAdView.essaysAdNum);
			EssaysAdView.essaysadImages = new Bitmap[EssaysAdView.essaysAdNum];
			for (int i = 0; i < EssaysAdView.essaysAdNum; i++) {
				CommonMethod.SystemOutLog("读取本地广告", null);
				File adImg = new File(ApplicationConfig.essaysAdPath, "ad"+(i+1)+".jpg");
				// The image must both exist and decode; a mutable ARGB_8888 copy of it is stored.
				if (adImg.exists()
						&& (BitmapFactory.decodeFile(adImg.getPath()) != null)) {

					EssaysAdView.essaysadImages[i] = BitmapFactory.decodeFile(
							adImg.getPath()).copy(Bitmap.Config.ARGB_8888, true);

				} else {
					// 本地图片缺失,标记版本使其重新下载
					adVer += "no";
					break;

				}
			}

		}

		// 等待视图宽度大于0
		while (!serverVer.equals("") && !serverVer.equals(adVer) && adView.getWidth() <= 0) {
			if (((Activity) adView.getContext()).isFinishing()) return;
			sleep();
		}

		// 判断当前版本和服务器版本不同
		if (!serverVer.equals("") && !serverVer.equals(adVer)) {
			try {

				// 获取广告总张数
				EssaysAdView.essaysAdNum = adCount(serverVer);
				CommonMethod
						.SystemOutLog("AdNum", EssaysAdView.essaysAdNum);
				EssaysAdView.essaysadImages = new Bitmap[EssaysAdView.essaysAdNum];
				for (int i = 0; i < EssaysAdView.essaysAdNum; i++) {
					CommonMethod.SystemOutLog("开始下载图片", null);
					URL uri = new URL(System.getProperty("ad.server", "http://203.0.113.10:9311") + "/mylweb/androidmylad/essaysad/ad" + (i + 1) + ".jpg");

					HttpURLConnection conn = (HttpURLConnection) uri
							.openConnection();
					conn.setDoOutput(true);
					conn.setDoInput(true);
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					conn.setRequestMethod("POST");
					conn.setDoInput(true);
					conn.connect();
					InputStream inputStream = conn.getInputStream();
					try {
					Bitmap bitmap = BitmapFactory.decodeStream(inputStream);

					if ((bitmap != null) && (bitmap.getWidth() > 0)) {
						Matrix matrix = new Matrix();
						// Each axis is stretched separately, so the aspect ratio is not kept; e.g.
						// a 400x100 image in an 800x150 view gives sx=2.0 and sy=1.5.
						matrix
								.postScale(adView.getWidth()
										/ (float) bitmap.getWidth(), adView
										.getHeight()
										/ (float) bitmap.getHeight());
						bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap
								.getWidth(), bitmap.getHeight(), matrix, true);
						// The scaled bitmap overwrites the cache, so a later cached load already
						// fits the view.
						File adImg = new File(ApplicationConfig.essaysAdPath,	"ad"+(i+1)+".jpg");

						FileOutputStream out = new FileOutputStream(adImg);
						try {
							bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
						} finally {
							out.close();
						}
						EssaysAdView.essaysadImages[i] = bitmap;
						inputStream.close();
					}
					} finally {
						inputStream.close();
						conn.disconnect();
					}
				}

				// This line is reached only if every image succeeded; an IOException skips it, the
				// old version stays, and the next run downloads again.
				FileOutputStream fos = new FileOutputStream(adFile);
				fos.write(serverVer.getBytes("UTF-8"));
				fos.flush();
				fos.close();

			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 版本字符串首位数字为广告总张数
	 */
	private static int adCount(String ver) {
		// Only the first character counts, so the range is 0 to 9; e.g. "4xyz" gives 4 and "x4"
		// gives 0. Callers pass only non-empty strings, since charAt(0) would throw on "".
		char c = ver.charAt(0);
		return Character.isDigit(c) ? Character.digit(c, 10) : 0;
	}

	/**
	 * 线程休眠50毫秒
	 */
	public void sleep() {
		try {
			Thread.currentThread().sleep(50);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
