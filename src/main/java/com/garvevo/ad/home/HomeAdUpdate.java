/*
 * Keeps the home-screen ad images in step with a server, as a Runnable meant for a background
 * thread. It compares a local version file with the server's copy. On a match it loads the cached
 * images from ApplicationConfig.homeAdPath. Otherwise it downloads each image, scales it to the ad
 * view's current size, caches it as JPEG and then records the new version. Results go into the
 * static HomeAdView.homeAdNum and HomeAdView.homeadImages, which HomeAdUrlUpdate waits on before
 * it parses the ad links.
 */
package com.garvevo.ad.home;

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

public class HomeAdUpdate implements Runnable {
		
	/**
	 * Whitespace-stripped text of the local adupdate.txt; stays empty when the file is absent, and
	 * gets "no" appended when a cached image is bad so that it can no longer equal serverVer.
	 */
	private String adVer;
	/**
	 * Whitespace-stripped server version; empty means the fetch failed, which skips both the cache
	 * load and the download.
	 */
	private String serverVer;
	/**
	 * Checked after each read chunk; when true the version download stops early and keeps what was
	 * read so far.
	 */
	private boolean interceptFlag;
	/**
	 * run() polls its width until layout gives it one, and downloaded images are scaled to its
	 * width and height.
	 */
	private View adView;	// 用于更新图片尺寸
	
    public HomeAdUpdate(View view) {
    	adVer = "";
    	serverVer = "";
    	interceptFlag = false;
    	adView = null;
    	adView = view;
    }
    /**
     * Steps run in a fixed order: local version, server version, cache load, wait for layout, then
     * download; the cache load may alter adVer and so decide whether the download runs.
     */
    public void run() {

    	// 第一步： 读取本地存在文件中的广告版本号
    	String line;
    	File adFile = new File(ApplicationConfig.homeAdPath,"adupdate.txt");	//打开首页广告文件
		if(adFile.exists()){
			try {
				FileReader reader = new FileReader(adFile);
				BufferedReader breader = new BufferedReader(reader);
				StringBuffer buff = new StringBuffer();
				while ((line = breader.readLine()) != null)
				{
					buff.append(line);
				}
				adVer = buff.toString();
				// Spaces and line breaks are dropped from both versions so that formatting
				// differences in the file do not count as a new version.
				adVer = adVer.replaceAll(" ", "");
				adVer = adVer.replaceAll("\r", "");
				adVer = adVer.replaceAll("\n", "");
				breader.close();
				reader.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// 第二步：读取服务器广告版本号
    	try
    	{
    		// The base address comes from the ad.server system property, with a built-in default.
    		URL url = new URL(System.getProperty("ad.server", "http://203.0.113.10:9311") + "/adweb/androidad/homead/adupdate.txt");
    		HttpURLConnection conn = (HttpURLConnection) url.openConnection(); 
    		try {
    		conn.setDoOutput(true); 
    		conn.setDoInput(true); 
    		conn.setConnectTimeout(10000); 
            conn.setReadTimeout(10000); 
    		conn.setRequestMethod("POST"); 
    		conn.connect();
    		conn.getContentLength();
    		InputStream is = conn.getInputStream();
    		if (is != null)
    		{
    			File   adpath = new File(ApplicationConfig.homeAdPath);	//创建广告目录
    			if (!adpath.exists())
    			{
    				adpath.mkdirs();//建立多层目录
    			}
    			CommonMethod.SystemOutLog("file.exists()", adpath.exists());
    			
        		StringBuffer buffer = new StringBuffer();
        		int count = 0;
        		byte[] buf = new byte[1024];
        		while (true)
        		{
        			int numread = is.read(buf);
        			if (numread <= 0)
        				break;
        			count += numread;					// 下载进度
        			buffer.append(new String(buf,0,numread));
        			if (interceptFlag)					// 下载中断标志
        				break;
        		}
        		is.close();
        		serverVer = buffer.toString().replaceAll(" ", "").replaceAll("\r", "").replaceAll("\n", "");
    		}
    		} finally {
    			conn.disconnect();
    		}
    	}
    	catch (Exception e) 
    	{
        	
        }
    	// Any failure above, including a 10 s connect or read timeout, is swallowed and leaves
    	// serverVer empty.
    	CommonMethod.SystemOutLog("当前版本:"+adVer+" 服务器版本:"+serverVer, null);
    	if (!serverVer.equals(""))
    	{
    		if (serverVer.equals(adVer))				// 广告相同，读取本地广告
    		{
    			// 版本号首位为广告数量
    			HomeAdView.homeAdNum = adCount(serverVer);
    			CommonMethod.SystemOutLog("homeAdNum", HomeAdView.homeAdNum);
    			// One slot per ad; index n holds ad{n+1}.jpg.
    			HomeAdView.homeadImages = new Bitmap[HomeAdView.homeAdNum];
    			for (int index = 0; index < HomeAdView.homeAdNum; index++)
            	{
    				CommonMethod.SystemOutLog("读取本地广告", null);
    				File adImg = new File(ApplicationConfig.homeAdPath, "ad"+(index+1)+".jpg");
    				if (!adImg.exists() || BitmapFactory.decodeFile(adImg.getPath()) == null)		// 本地图片缺失或损坏，改变版本号以重新下载
    				{
    					// Making adVer differ from serverVer sends the later step to download
    					// every image again, not only the broken one.
    					adVer += "no";
    					break;
    				}
    				HomeAdView.homeadImages[index] = BitmapFactory.decodeFile(adImg.getPath()).copy(Bitmap.Config.ARGB_8888, true);
            	}
    		}
    	}
    	// Polls in 50 ms steps until the view is laid out, because the scale factors below divide
    	// by its size; the loop has no exit if the view never gets a width.
    	while(adView.getWidth()<=0)
    	{
    		sleep();
    	}
    	if (!serverVer.equals(""))						// 已读取服务器版本，下载广告
    	{
	    	// True after a version change, when no local version file existed, or when a cached
	    	// image was missing or broken.
	    	if (!serverVer.equals(adVer))
	    	{
		    	try
		    	{
		    		// Example: a server version starting with "3" gives three slots and downloads
		    		// ad1.jpg to ad3.jpg.
		    		HomeAdView.homeAdNum = adCount(serverVer);
	    			CommonMethod.SystemOutLog("AdNum", HomeAdView.homeAdNum);
	    			HomeAdView.homeadImages = new Bitmap[HomeAdView.homeAdNum];
	    			for (int index = 0; index < HomeAdView.homeAdNum; index++)
	            	{
	    				CommonMethod.SystemOutLog("开始下载图片", null);
	        			URL url = new URL(System.getProperty("ad.server", "http://203.0.113.10:9311") + "/adweb/androidad/homead/ad"+(index+1)+".jpg");
	        			HttpURLConnection conn = (HttpURLConnection) url.openConnection(); 
	        			conn.setDoOutput(true); 
	        			conn.setDoInput(true); 
	        			conn.setConnectTimeout(10000); 
	                    conn.setReadTimeout(10000); 
	        			conn.setRequestMethod("POST");
	        			conn.setDoInput(true);
	        			conn.connect();
	        			InputStream inputStream = conn.getInputStream();
	        			Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
	        			if (bitmap == null || bitmap.getWidth()<=0)				// 图片无效，跳过
	        			{
	        				inputStream.close();
	        				conn.disconnect();
	        				// A skipped image leaves a null slot in homeadImages and writes no
	        				// file for that index.
	        				continue;
	        			}
	        			// Each axis is scaled separately to fill the view exactly, which may
	        			// change the aspect ratio; e.g. an 800x400 image in a 400x300 view scales
	        			// by 0.5 and 0.75.
	        			Matrix matrix = new Matrix();
		        		matrix.postScale((float)adView.getWidth() / (float)bitmap.getWidth(), 
		        				(float)adView.getHeight() / (float)bitmap.getHeight());
		        		bitmap = Bitmap.createBitmap(bitmap, 0, 0, 
			        			bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		        		File adImg = new File(ApplicationConfig.homeAdPath, "ad"+(index+1)+".jpg");
		        		FileOutputStream out = new FileOutputStream(adImg);// 保存img
		        		// The cached copy is already at view size, so the matching-version path
		        		// later loads it without scaling.
		        		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		        		out.close();
		        		HomeAdView.homeadImages[index] = bitmap;
		        		inputStream.close();
		        		conn.disconnect();
	            	}
	    			// The version is written only after every image is handled; an exception
	    			// mid-loop skips this, so the next run compares unequal and downloads again.
	    			FileOutputStream fos = new FileOutputStream(adFile);
	    			fos.write(serverVer.getBytes("UTF-8"));
	    			fos.flush();
	    			fos.close();
		        }catch(MalformedURLException e)
		        {
		        	e.printStackTrace();
		        }catch(IOException e)
		        {
		        	e.printStackTrace();
		        }
	    	}
    	}
    }

    /**
     * Reads the first character of the version as a decimal digit, giving 0 to 9 ads; a non-digit
     * such as 'v' gives 0. Callers pass only non-empty strings, since charAt(0) would throw on an
     * empty one.
     */
    private static int adCount(String ver)
    {
    	int num = Character.digit(ver.charAt(0), 10);
    	return num < 0 ? 0 : num;
    }

    /**
     * Pauses the calling thread for 50 ms; an interrupt is printed and the caller's wait loop
     * carries on.
     */
    public void sleep()
	{
		try 
		{
			Thread.currentThread().sleep(50);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
	}
}
