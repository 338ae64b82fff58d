/*
 * Keeps the health ad images in step with the server, run as a background Runnable. It reads the
 * cached version string from adupdate.txt and fetches the server's copy. If the two match, it
 * loads the cached ad1.jpg…adN.jpg into HealthyAdView's static image array. Otherwise it downloads
 * each image, scales it to the view, saves it as JPEG and then writes the new version. It sets the
 * shared static fields healthyAdNum and healthyadImages, which HealthyAdUrlUpdate waits on before
 * it parses URLs.
 */
package com.garvevo.ad.healthy;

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

public class HealthyAdUpdate implements Runnable {
	/**
	 * Cached version string, or empty when no cache file exists; the load step below may append
	 * "no" so that it no longer equals serverVer and the download step runs.
	 */
	private String adVer = "";
	private String serverVer = "";
	private boolean interceptFlag = false;
	private View adView = null;

	public HealthyAdUpdate(View v) {
		this.adView = v;

	}

	public void run() {
		// 本地版本号
		File adFile = new File(ApplicationConfig.healthyAdPath, "adupdate.txt");
		if (adFile.exists()) {
			try {
				FileReader reader = null;
				BufferedReader breader = null;
				StringBuffer buff = null;
				reader = new FileReader(adFile);
				breader = new BufferedReader(reader);
				buff = new StringBuffer();
				String tem = null;
				while ((tem = breader.readLine()) != null) {
					buff.append(tem);
				}
				// Removing spaces and line breaks lets the cached and server strings compare equal
				// however the files are wrapped; readLine already drops the newlines between
				// lines.
				adVer = buff.toString().replaceAll(" ", "").replaceAll("\r", "")
						.replaceAll("\n", "");
				breader.close();
				reader.close();
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// 获取服务器文件内容
		try {

			// The system property "ad.server" replaces the default base address; the version file
			// and every image are fetched from the same base.
			URL url = new URL(System.getProperty("ad.server", "http://203.0.113.39:9311") + "/mylweb/androidmylad/healthyad/adupdate.txt"); // 获得连接
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			try {
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setConnectTimeout(1000 * 10);
			conn.setReadTimeout(10000);
			conn.setRequestMethod("POST");
			conn.connect();
			conn.getContentLength();
			InputStream is = conn.getInputStream();
			if (is != null) {
				File file = new File(ApplicationConfig.healthyAdPath);
				if (!file.exists())
					file.mkdirs();
				CommonMethod.SystemOutLog("file.exists()", file.exists());
				// 已经读取多少
				int count = 0;
				byte[] buf = new byte[1024];
				int numread;
				StringBuffer strgBuff = new StringBuffer();
				do {
					// Reads until end of stream, appending each chunk; a set interceptFlag stops
					// the read early and keeps what arrived so far.
					numread = is.read(buf);
					if (numread <= 0)
						break;
					count += numread;
					strgBuff.append(new String(buf, 0, numread));
					// 检查是否已经取消
					if (interceptFlag)
						break;
				} while (true);
				is.close();
				serverVer = strgBuff.toString().replaceAll(" ", "").replaceAll("\r", "")
						.replaceAll("\n", "");
			}
			} finally {
				conn.disconnect();
			}
		} catch (Exception e) {
		}
		// Any network failure is swallowed above and leaves serverVer empty, so both branches
		// below are skipped and no ad images are set.
		CommonMethod.SystemOutLog("当前版本:" + adVer + " 服务器版本:" + serverVer, null);
		// 判断是否是最新的
		if (!serverVer.equals("") && serverVer.equals(adVer)) {
			// The first character of the version string is the image count, so at most 9 images; a
			// non-digit throws NumberFormatException, which nothing in run catches.
			HealthyAdView.healthyAdNum = Integer.parseInt(serverVer.substring(0, 1));
			CommonMethod.SystemOutLog("AdNum", HealthyAdView.healthyAdNum);
			HealthyAdView.healthyadImages = new Bitmap[HealthyAdView.healthyAdNum];
			for (int i = 0; i < HealthyAdView.healthyAdNum; i++) {
				CommonMethod.SystemOutLog("读取本地广告", null);
				File adImg = new File(ApplicationConfig.healthyAdPath, "ad" + (i + 1) + ".jpg");
				// A cached image counts only if it exists and decodes; it is copied to a mutable
				// ARGB_8888 bitmap.
				if (adImg.exists() && BitmapFactory.decodeFile(adImg.getPath()) != null) {
					HealthyAdView.healthyadImages[i] = BitmapFactory.decodeFile(adImg.getPath())
							.copy(Bitmap.Config.ARGB_8888, true);
				} else {
					// A missing or broken file turns, for example, "3abc" into "3abcno", which no
					// longer equals serverVer "3abc", so the download branch refetches all images.
					adVer = adVer + "no";
					break;
				}
			}
		}
		// Polls every 50 ms with no timeout until the view is laid out, because the scaling below
		// divides the view's size by the bitmap's size.
		while (adView.getWidth() <= 0)
			sleep();
		// 下载广告图片
		if (!serverVer.equals("") && !serverVer.equals(adVer)) {// 有网络且不是最新广告
			try {
				HealthyAdView.healthyAdNum = Integer.parseInt(serverVer.substring(0, 1));
				CommonMethod.SystemOutLog("AdNum", HealthyAdView.healthyAdNum);
				HealthyAdView.healthyadImages = new Bitmap[HealthyAdView.healthyAdNum];
				for (int i = 0; i < HealthyAdView.healthyAdNum; i++) {
					CommonMethod.SystemOutLog("开始下载图片", null);
					// 开始下载文件
					URL imgUrl = new URL(System.getProperty("ad.server", "http://203.0.113.39:9311") + "/mylweb/androidmylad/healthyad/ad" + (i + 1) + ".jpg");
					HttpURLConnection conn = (HttpURLConnection) imgUrl.openConnection();
					conn.setDoOutput(true);
					conn.setDoInput(true);
					conn.setConnectTimeout(1000 * 10);
					conn.setReadTimeout(10000);
					conn.setRequestMethod("POST");
					conn.setDoInput(true);
					conn.connect();
					InputStream inputStream = conn.getInputStream();
					Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
					inputStream.close();
					conn.disconnect();
					if (bitmap != null && bitmap.getWidth() > 0) {
						// 缩放图片
						Matrix matrix = new Matrix();
						// Stretches to exactly the view size without keeping the aspect ratio; a
						// 1440x480 image in a 720x240 view scales by 0.5 on each axis.
						matrix.postScale((float) adView.getWidth() / (float) bitmap.getWidth(),
								(float) adView.getHeight() / (float) bitmap.getHeight());
						bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
								matrix, true);
						File adImg = new File(ApplicationConfig.healthyAdPath, "ad" + (i + 1) + ".jpg");
						// 保存图片
						FileOutputStream out = new FileOutputStream(adImg);
						bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
						out.close();
						// 启用图片
						HealthyAdView.healthyadImages[i] = bitmap;
					}

				}
				// 写入新版本号
				FileOutputStream fos = new FileOutputStream(adFile);
				// The version is written only after every image loop finishes; an IOException
				// before this point leaves the old version on disk, so the next run downloads
				// again.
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
	 * An interrupt is only printed, so the polling loops above simply check again.
	 */
	public void sleep() {
		try {
			Thread.currentThread().sleep(50);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
