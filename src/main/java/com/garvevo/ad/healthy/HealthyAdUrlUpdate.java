/*
 * Keeps the click-through URLs for the health ads in step with the server, using the same
 * cached-versus-server comparison as the image updater but with adurlupdate.txt. The version
 * string itself holds the URLs, marked "1--++", "2--++" and so on. The ad count comes from
 * HealthyAdView.healthyAdNum, set by the image updater, so this thread waits until healthyadImages
 * is non-null first. When the versions match, it parses the cached string. Otherwise it parses the
 * server string and saves it as the new cache.
 */
package com.garvevo.ad.healthy;

import android.app.Activity;
import android.view.View;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.common.method.CommonMethod;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class HealthyAdUrlUpdate implements Runnable {
	private String adVer = "";
	private String serverVer = "";
	private boolean interceptFlag = false;
	private View adView = null;

	public HealthyAdUrlUpdate(View v) {
		this.adView = v;

	}

	public void run() {
		// 本地版本号
		File adFile = new File(ApplicationConfig.healthyAdPath, "adurlupdate.txt");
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

			URL url = new URL(System.getProperty("ad.server", "http://203.0.113.39:9311") + "/mylweb/androidmylad/healthyad/adurlupdate.txt"); // 获得连接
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
				// Bytes are collected whole and decoded as UTF-8 once, so a multibyte character
				// split across two reads still decodes correctly.
				ByteArrayOutputStream strgBuff = new ByteArrayOutputStream();
				do {
					numread = is.read(buf);
					if (numread <= 0)
						break;
					count += numread;
					strgBuff.write(buf, 0, numread);
					// 检查是否已经取消
					if (interceptFlag)
						break;
				} while (true);
				is.close();
				serverVer = strgBuff.toString("UTF-8").replaceAll(" ", "").replaceAll("\r", "")
						.replaceAll("\n", "");
			}
			} finally {
				conn.disconnect();
			}
		} catch (Exception e) {
		}
		CommonMethod.SystemOutLog("当前版本:" + adVer + " 服务器版本:" + serverVer, null);
		// 广告数量由图片更新线程读出，读出后再解析地址
		while (!serverVer.equals("") && HealthyAdView.healthyadImages == null) {
			// Stops the wait if the hosting Activity is finishing; the view's context must be an
			// Activity or this cast throws.
			if (((Activity) adView.getContext()).isFinishing()) return;
			sleep();
		}
		// 判断是否是最新的
		if (!serverVer.equals("") && serverVer.equals(adVer)) {
			CommonMethod.SystemOutLog("----------------读取本地广告地址--------------", null);
			 CommonMethod.SystemOutLog("AdNum", HealthyAdView.healthyAdNum);
			 HealthyAdView.healthyadurls = new String[HealthyAdView.healthyAdNum];
			 for (int i = 0; i < HealthyAdView.healthyAdNum; i++) {
				 // Each URL runs from just after its own marker to the next one, and 5 is the
				 // length of a one-digit marker; for "1--++urlA2--++urlB", i=0 gives begin 0 and
				 // end 9, so substring(5,9) is "urlA", and i=1 finds no "3--++", so it takes
				 // substring(14) to the end, "urlB".
				 int numberbegin = adVer.indexOf((i + 1) + "--++");
				 int numberend = adVer.indexOf((i + 2) + "--++");
				 CommonMethod.SystemOutLog("numberbegin", numberbegin);
				 CommonMethod.SystemOutLog("numberend", numberend);
				 if (numberend!=-1) {  //后面还有
					 CommonMethod.SystemOutLog("----------------后面还有字符串--------------", null);
					 HealthyAdView.healthyadurls[i] = adVer.substring(numberbegin+5, numberend);
					 CommonMethod.SystemOutLog("healthyAdView.adurls[" + i+"]", HealthyAdView.healthyadurls[i]);
				}
				else if (numberbegin>=0) {  //后面没有
					CommonMethod.SystemOutLog("----------------最后字符串--------------", null);
					HealthyAdView.healthyadurls[i] = adVer.substring(numberbegin+5, adVer.length());
					CommonMethod.SystemOutLog("healthyAdView.adurls[" + i+"]", HealthyAdView.healthyadurls[i]);
				}
				else {
					CommonMethod.SystemOutLog("----------------无字符串--------------", null);
					// An ad with no marker gets an empty URL, so every slot is non-null.
					HealthyAdView.healthyadurls[i] = "";
					CommonMethod.SystemOutLog("healthyAdView.adurls[" + i+"]", HealthyAdView.healthyadurls[i]);
				}
			}
		}
		// Polls every 50 ms, without a timeout, until the view has a width.
		while (adView.getWidth() <= 0)
			sleep();
		// 下载广告地址
		if (!serverVer.equals("") && !serverVer.equals(adVer)) {// 有网络且不是最新广告
			CommonMethod.SystemOutLog("----------------下载广告地址--------------", null);
			CommonMethod.SystemOutLog("AdNum", HealthyAdView.healthyAdNum);
			// Sized from the count the image thread set, so a server string with more markers than
			// images has its extra URLs ignored.
			HealthyAdView.healthyadurls = new String[HealthyAdView.healthyAdNum];
			try {
			for (int i = 0; i < HealthyAdView.healthyAdNum; i++) {
				 int numberbegin = serverVer.indexOf((i + 1) + "--++");
				 int numberend = serverVer.indexOf((i + 2) + "--++");
				 CommonMethod.SystemOutLog("numberbegin", numberbegin);
				 CommonMethod.SystemOutLog("numberend", numberend);
				if (numberend!=-1) {  //后面还有
					CommonMethod.SystemOutLog("----------------后面还有字符串--------------", null);
					HealthyAdView.healthyadurls[i] = serverVer.substring(numberbegin+5, numberend);
					CommonMethod.SystemOutLog("healthyAdView.adurls[" + i+"]", HealthyAdView.healthyadurls[i]);
				}
				else if (numberbegin>=0) {  //后面没有
					CommonMethod.SystemOutLog("----------------最后字符串--------------", null);
					HealthyAdView.healthyadurls[i] = serverVer.substring(numberbegin+5, serverVer.length());
					CommonMethod.SystemOutLog("healthyAdView.adurls[" + i+"]", HealthyAdView.healthyadurls[i]);
				}
				else {
					CommonMethod.SystemOutLog("----------------无字符串--------------", null);
					HealthyAdView.healthyadurls[i] = "";
					CommonMethod.SystemOutLog("healthyAdView.adurls[" + i+"]", HealthyAdView.healthyadurls[i]);
				}
			}
					// 写入新版本号
					FileOutputStream fos = new FileOutputStream(adFile);
					// Saving the server string makes the next run take the parse-from-cache
					// branch, unless the server's string changes.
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
	 * An interrupt is only printed, and the calling loops poll again.
	 */
	public void sleep() {
		try {
			Thread.currentThread().sleep(50);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
