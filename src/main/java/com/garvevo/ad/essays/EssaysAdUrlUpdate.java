/*
 * Runs as a background task that keeps the ads' link strings in line with the server, using
 * adurlupdate.txt as the local cache. It compares the local and server version strings, then waits
 * until EssaysAdUpdate has set EssaysAdView.essaysadImages, which means essaysAdNum holds the ad
 * count. It then splits the matching string (local if equal, server if not) into
 * EssaysAdView.essaysadurls, one entry per ad. Entries are marked "n--++" followed by the link.
 * After parsing a new server string, it saves that string locally.
 */
package com.garvevo.ad.essays;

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

/**
 * 读取广告地址是否更新
 * 
 */
public class EssaysAdUrlUpdate implements Runnable {
	private String adVer = "";
	private String serverVer = "";
	/**
	 * When true, the read loop stops after the current chunk.
	 */
	private boolean interceptFlag = false;
	private View adView = null;

	public EssaysAdUrlUpdate(View view) {
		this.adView = view;
	}

	public void run() {

		File adFile = new File(ApplicationConfig.essaysAdPath,"adurlupdate.txt");
		// 本地广告地址版本
		if (adFile.exists()) {
			try {
				FileReader reader = new FileReader(adFile);
				BufferedReader breader = new BufferedReader(reader);
				StringBuffer buff = new StringBuffer();
				String tem = null;
				while (true) {
					tem = breader.readLine();
					if (tem == null)
						break;
					buff.append(tem);
				}
				// Whitespace and line breaks are stripped, so the link text can hold no spaces.
				adVer = buff.toString().replaceAll(" ", "").replaceAll("\r", "")
						.replaceAll("\n", "");
				breader.close();
				reader.close();
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		try {
			// 服务器端广告地址版本
			URL url = new URL(System.getProperty("ad.server", "http://203.0.113.10:9311") + "/mylweb/androidmylad/essaysad/adurlupdate.txt");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			InputStream is = null;
			try {
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestMethod("POST");
			conn.connect();
			conn.getContentLength();
			is = conn.getInputStream();
			if (is != null) {
				File file = new File(ApplicationConfig.essaysAdPath);
				if (!file.exists()) {
					file.mkdirs();
				}
				CommonMethod.SystemOutLog("file.exists()", file.exists());
				// The raw bytes are collected first and decoded as UTF-8 once, so a multi-byte
				// character split across 1024-byte reads stays intact.
				ByteArrayOutputStream serverVerBuf = new ByteArrayOutputStream();
				byte[] b = new byte[1024];
				int r_size = 0;
				int count = 0;

				while ((r_size = is.read(b)) > 0) {
					count += r_size;
					serverVerBuf.write(b, 0, r_size);

					if (interceptFlag) {
						break;
					}
				}

				is.close();

				serverVer = serverVerBuf.toString("UTF-8").replaceAll(" ", "").replaceAll("\r", "")
						.replaceAll("\n", "");

			}
			} finally {
				if (is != null)
					is.close();
				conn.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		CommonMethod.SystemOutLog("当前版本:" + adVer + " 服务器版本:" + serverVer, null);
		// 广告数量由图片更新线程读出，读出后再解析地址
		while (!serverVer.equals("") && EssaysAdView.essaysadImages == null) {
			if (((Activity) adView.getContext()).isFinishing()) return;
			sleep();
		}

		// 本地广告地址与服务器端相同
		if (!serverVer.equals("") && serverVer.equals(adVer)) {
			CommonMethod.SystemOutLog("----------------读取本地广告地址--------------", null);

			CommonMethod.SystemOutLog("essaysAdNum",
					EssaysAdView.essaysAdNum);
			EssaysAdView.essaysadurls=new String[EssaysAdView.essaysAdNum];
			for (int i = 0; i < EssaysAdView.essaysAdNum; i++) {
				// 每个地址以"序号--++"开头,"--++"前缀共5个字符
				int numberbegin = adVer.indexOf((i + 1)+"--++" );
				int numberend = adVer.indexOf((i + 2)+"--++" );
				CommonMethod.SystemOutLog("numberbegin",numberbegin);
				CommonMethod.SystemOutLog("numberend",numberend);
				// A next marker that is at least 5 characters after this one bounds the entry;
				// otherwise the entry runs to the end of the string.
				if(numberend!=-1 && numberbegin>=0 && numberend>=numberbegin+5){
					CommonMethod.SystemOutLog("----------------后面还有字符串--------------", null);
					EssaysAdView.essaysadurls[i] = adVer.substring(numberbegin+ 5, numberend);
					CommonMethod.SystemOutLog("essaysAdView.adurls["+i+"]", EssaysAdView.essaysadurls[i]);
				}else{
					if(numberbegin>=0){
						CommonMethod.SystemOutLog("----------------最后字符串--------------", null);
						EssaysAdView.essaysadurls[i] = adVer.substring(numberbegin+ 5, adVer.length());
						CommonMethod.SystemOutLog("essaysAdView.adurls["+i+"]", EssaysAdView.essaysadurls[i]);
					}else{
						CommonMethod.SystemOutLog("----------------无字符串--------------", null);
						// Ads with no marker get "" so the array has no null entries.
						EssaysAdView.essaysadurls[i] = "";
						CommonMethod.SystemOutLog("essaysAdView.adurls["+i+"]", EssaysAdView.essaysadurls[i]);
					}
				}
				
			}
		}

		// 等待视图宽度大于0
		while (!serverVer.equals("") && !serverVer.equals(adVer) && adView.getWidth() <= 0) {
			if (((Activity) adView.getContext()).isFinishing()) return;
			sleep();
		}
		// 本地广告与服务器端广告不同
		if (!serverVer.equals("") && !serverVer.equals(adVer)) {
			CommonMethod.SystemOutLog("----------------下载广告地址--------------", null);

			CommonMethod.SystemOutLog("AdNum",
					EssaysAdView.essaysAdNum);
			// The array is sized from the image count, not from how many markers the string has.
			EssaysAdView.essaysadurls=new String[EssaysAdView.essaysAdNum];
			try {

				for (int i = 0; i < EssaysAdView.essaysAdNum; i++) {
					int numberbegin = serverVer.indexOf((i + 1)+"--++" );
					int numberend = serverVer.indexOf((i + 2)+"--++" );
					CommonMethod.SystemOutLog("numberbegin",numberbegin);
					CommonMethod.SystemOutLog("numberend",numberend);
					if(numberend!=-1 && numberbegin>=0 && numberend>=numberbegin+5){
						CommonMethod.SystemOutLog("----------------后面还有字符串--------------", null);
						EssaysAdView.essaysadurls[i] = serverVer.substring(numberbegin + 5, numberend);
						CommonMethod.SystemOutLog("essaysAdView.adurls["+i+"]", EssaysAdView.essaysadurls[i]);
					}else{
						if(numberbegin>=0){
							CommonMethod.SystemOutLog("----------------最后字符串--------------", null);
							EssaysAdView.essaysadurls[i] = serverVer.substring(numberbegin + 5, serverVer.length());
							CommonMethod.SystemOutLog("essaysAdView.adurls["+i+"]", EssaysAdView.essaysadurls[i]);
						}else{
							CommonMethod.SystemOutLog("----------------无字符串--------------", null);
							EssaysAdView.essaysadurls[i] = "";
							CommonMethod.SystemOutLog("essaysAdView.adurls["+i+"]", EssaysAdView.essaysadurls[i]);
						}
					}

				}

				// The server string is saved only after parsing finishes, so the next run takes
				// the cached branch; a write failure means parsing runs again next time.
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
	 * Sets the 50 ms poll interval used by both wait loops.
	 */
	public void sleep() {
		try {
			Thread.currentThread().sleep(50);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
