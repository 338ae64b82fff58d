/*
 * Keeps the list of home-screen ad links in step with a server, as a Runnable for a background
 * thread, using the same local-versus-server version check as HomeAdUpdate. The version text
 * itself carries the links, each introduced by its one-based number followed by "--++". It waits
 * until HomeAdView.homeadImages has been allocated, because only then is HomeAdView.homeAdNum set.
 * It then fills HomeAdView.homeadurls from either the cached or the server text, and saves the
 * server text to adurlupdate.txt after a change.
 */
package com.garvevo.ad.home;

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

public class HomeAdUrlUpdate implements Runnable {
	
	/**
	 * Text of the local adurlupdate.txt with spaces and line breaks stripped; empty when the file
	 * is missing or unreadable.
	 */
	private String adVer;
	/**
	 * Server copy of the same text, or empty when the request fails; an empty value skips all
	 * parsing.
	 */
	private String serverVer;
	private boolean interceptFlag;
	private View adView;	// 用于等待视图布局完成
	
    public HomeAdUrlUpdate(View view) {
    	adVer = "";
    	serverVer = "";
    	interceptFlag = false;
    	adView = null;
    	adView = view;
    }
    /**
     * Order matters: both texts are read first, and homeAdNum must be known before either text is
     * parsed, since it sizes homeadurls and bounds the parse loop.
     */
    public void run() {

    	// 第一步： 读取本地存在文件中的广告版本号
    	String line;
    	File adFile = new File(ApplicationConfig.homeAdPath,"adurlupdate.txt");	//打开首页广告文件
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
				// Stripping removes spaces inside links too, so a link containing a space is
				// stored without it.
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
    		URL url = new URL(System.getProperty("ad.server", "http://203.0.113.10:9311") + "/adweb/androidad/homead/adurlupdate.txt");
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
    			
        		// The bytes are collected whole and decoded once as UTF-8, so a multi-byte
        		// character split across two 1024-byte reads stays intact.
        		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        		int count = 0;
        		byte[] buf = new byte[1024];
        		while (true)
        		{
        			int numread = is.read(buf);
        			if (numread <= 0)
        				break;
        			count += numread;					// 下载进度
        			buffer.write(buf,0,numread);
        			if (interceptFlag)					// 下载中断标志
        				break;
        		}
        		is.close();
        		serverVer = buffer.toString("UTF-8").replaceAll(" ", "").replaceAll("\r", "").replaceAll("\n", "");
    		}
    		} finally {
    			conn.disconnect();
    		}
    	}
    	catch (Exception e) 
    	{
        	
        }
    	// A failed request, including a 10 s connect or read timeout, is swallowed and leaves
    	// serverVer empty.
    	CommonMethod.SystemOutLog("当前版本:"+adVer+" 服务器版本:"+serverVer, null);
    	// 广告数量由图片更新线程读出，读出后再解析地址
    	while (!serverVer.equals("") && HomeAdView.homeadImages == null) {
    		// Polls every 50 ms until homeadImages is allocated, and returns without parsing when
    		// the hosting Activity is finishing; the cast requires the view's context to be an
    		// Activity.
    		if (((Activity) adView.getContext()).isFinishing()) return;
    		sleep();
    	}
    	if (!serverVer.equals(""))
    	{
    		if (serverVer.equals(adVer))				// 广告相同，读取本地广告地址
    		{
    			CommonMethod.SystemOutLog("----------------读取本地广告地址--------------", null);
    			CommonMethod.SystemOutLog("homeAdNum", HomeAdView.homeAdNum);
    			// Sized from the image updater's count, so each link index lines up with the image
    			// at the same index.
    			HomeAdView.homeadurls = new String[HomeAdView.homeAdNum];
    			for (int index = 0; index < HomeAdView.homeAdNum; index++)
            	{
    				// 每条地址以 "序号--++" 开头，地址紧随其后
    				int numberbegin = adVer.indexOf((index +1)+"--++");
    				// The next number's marker, when present, marks where this link ends.
    				int numberend = adVer.indexOf((index +2)+"--++");
    				CommonMethod.SystemOutLog("numberbegin", numberbegin);
    				CommonMethod.SystemOutLog("numberend", numberend);
    				// Example: for "1--++aaa2--++bbb" and index 0, begin is 0 and end is 8, giving
    				// "aaa"; the +5 skips the five-character marker "1--++", whose number is a
    				// single digit when homeAdNum comes from adCount. The end >= begin+5 check
    				// keeps substring from getting a reversed range.
    				if (numberend != -1 && numberbegin >= 0 && numberend >= numberbegin + 5)					// 后面还有字符串
    				{
    					CommonMethod.SystemOutLog("----------------后面还有字符串--------------", null);
    					HomeAdView.homeadurls[index] = adVer.substring(numberbegin + 5, numberend);
    					CommonMethod.SystemOutLog("homeAdView.adurls["+index+"]", HomeAdView.homeadurls[index]);
    					
    				}else {
						
    					// Continuing the example, for index 1 begin is 8 and "3--++" is absent, so
    					// the link runs to the end of the text: "bbb".
    					if (numberbegin >= 0)
    					{
    						CommonMethod.SystemOutLog("----------------最后字符串--------------", null);
    						HomeAdView.homeadurls[index] = adVer.substring(numberbegin + 5, adVer.length());
        					CommonMethod.SystemOutLog("homeAdView.adurls["+index+"]", HomeAdView.homeadurls[index]);
    					}else{
    						CommonMethod.SystemOutLog("----------------无字符串--------------", null);
    						// A missing number gives an empty link rather than null.
    						HomeAdView.homeadurls[index] = "";
        					CommonMethod.SystemOutLog("homeAdView.adurls["+index+"]", HomeAdView.homeadurls[index]);
    					}
					}
            	}
    		}
    	}
    	// Waits for the view to be laid out, using the same 50 ms polling as above.
    	while(adView.getWidth()<=0)
    	{
    		sleep();
    	}
    	if (!serverVer.equals(""))						// 已读取服务器版本，解析服务器广告地址
    	{
	    	// Runs after a change or when no local file existed; the cached text is not used here.
	    	if (!serverVer.equals(adVer))
	    	{
		    	try
		    	{
		    		CommonMethod.SystemOutLog("----------------下载广告地址--------------", null);
		    		CommonMethod.SystemOutLog("AdNum", HomeAdView.homeAdNum);
	    			// homeAdNum here is whatever value the image updater last set.
	    			HomeAdView.homeadurls = new String[HomeAdView.homeAdNum];
	    			for (int index = 0; index < HomeAdView.homeAdNum; index++)
	            	{
	    				int numberbegin = serverVer.indexOf((index +1)+"--++");
	    				int numberend = serverVer.indexOf((index +2)+"--++");
	    				CommonMethod.SystemOutLog("numberbegin", numberbegin);
	    				CommonMethod.SystemOutLog("numberend", numberend);
	    				if (numberend != -1 && numberbegin >= 0 && numberend >= numberbegin + 5)			// 后面还有字符串
	    				{
	    					CommonMethod.SystemOutLog("----------------后面还有字符串--------------", null);
	    					HomeAdView.homeadurls[index] = serverVer.substring(numberbegin + 5, numberend);
	    					CommonMethod.SystemOutLog("homeAdView.adurls["+index+"]", HomeAdView.homeadurls[index]);
	    				}else {
	    					if (numberbegin >= 0)
	    					{
	    						CommonMethod.SystemOutLog("----------------最后字符串--------------", null);
	    						HomeAdView.homeadurls[index] = serverVer.substring(numberbegin + 5, serverVer.length());
	        					CommonMethod.SystemOutLog("homeAdView.adurls["+index+"]", HomeAdView.homeadurls[index]);
	    					}else{
	    						CommonMethod.SystemOutLog("----------------无字符串--------------", null);
	    						HomeAdView.homeadurls[index] = "";
	        					CommonMethod.SystemOutLog("homeAdView.adurls["+index+"]", HomeAdView.homeadurls[index]);
	    					}
						}
	            	}
	    			// Saved only after parsing, so the next run with an unchanged server text
	    			// takes the cached branch.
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
     * Sleeps 50 ms; an interrupt is printed and the caller's loop continues.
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
