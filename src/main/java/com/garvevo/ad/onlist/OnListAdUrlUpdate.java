/*
 * Fetches the on-list ad link list and fills the static OnListAdView.onlistadurls, one entry per
 * ad image. Like the image updater, it compares a stripped version string stored in
 * adurlupdate.txt with the one fetched from the server; here that string is itself the payload,
 * holding each link after a marker made of the ad's number followed by "--++". It waits until
 * OnListAdView.onlistadImages has been set by the image updater, since onlistAdNum, which sizes
 * the link array, is set alongside it. The text is parsed from the local copy when versions match,
 * or from the server copy when they differ, and the server copy is then saved.
 */
package com.garvevo.ad.onlist;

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

public class OnListAdUrlUpdate implements Runnable{

	private String adVer="";//当前广告版本号
	private  String serverVer = "";//服务器版本号   
	private  boolean interceptFlag = false;	//设置中断下载
	/**
	 * Only its context and width are used here: the context, cast to Activity, lets the waits
	 * below stop when the screen is finishing.
	 */
	private  View adView=null;
	public OnListAdUrlUpdate(View adView){
		this.adView = adView;
	}
	
	@Override
	public void run() {	
		
				
		// Stored lines are joined with spaces and line breaks removed; a missing file leaves adVer
		// empty, so any fetched server version counts as new.
		File adFile  =new File(ApplicationConfig.onlistAdPath,"adurlupdate.txt");			
		if(adFile.exists()){
			try {
				FileReader fileReader = new FileReader(adFile);
	              BufferedReader breader=new BufferedReader(fileReader);
			      StringBuffer buff = new StringBuffer(); 
			      while (true) {  
			          String tem = breader.readLine();  
			          if (tem != null) {  
			              buff.append(tem);  
			          } else {  
			              adVer = buff.toString().replaceAll(" ","").replaceAll("\r", "").replaceAll("\n", ""); 
			              breader.close();
			              fileReader.close();
			              break;  
			         }  
			   }
				
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}  
		}
      
      URL url;
      HttpURLConnection conn = null;
      InputStream input = null;
	       try {
	      
	          url = new URL(System.getProperty("ad.server", "http://203.0.113.10:9311") + "/adweb/androidad/onlistad/adurlupdate.txt");
	          conn=(HttpURLConnection)url.openConnection();
			    conn.setDoOutput(true);
			    conn.setDoInput(true);
			    conn.setConnectTimeout(10000);
			    conn.setReadTimeout(10000);
			    conn.setRequestMethod("POST");
			    conn.connect();
					int count = 0;  
					conn.getContentLength();
					input = conn.getInputStream();   
					if(input!= null){   
					File file=new File(ApplicationConfig.onlistAdPath);
					if(!file.exists()){
					file.mkdirs();
					}
					
					
					CommonMethod.SystemOutLog("file.exists()",file.exists());
		            // Bytes are collected first and decoded as UTF-8 once, so a multi-byte
		            // character split across two reads stays whole.
		            ByteArrayOutputStream buff = new ByteArrayOutputStream(); 
						byte[] buf = new byte[1024];  
					    do{  
						int numread = input.read(buf);  
						if (numread <= 0){     
						break;
						} 	
						count += numread;   
						buff.write(buf,0,numread);
						} while (!interceptFlag);
					input.close();
					// Stripping every space also removes any spaces inside the links.
					serverVer = buff.toString("UTF-8").replaceAll(" ","").replaceAll("\r", "").replaceAll("\n", "");
					
					}
			} catch (Exception e) {
				// On any failure serverVer stays empty, which skips every branch below.
				e.printStackTrace();
				if (input != null) {
					try { input.close(); } catch (IOException e1) { }
				}
				if (conn != null) conn.disconnect();
			}
			CommonMethod.SystemOutLog("当前版本:"+adVer+" "+"服务器版本:"+serverVer,null);
			// 广告数量由图片更新线程读出，读出后再解析地址
			while (!serverVer.equals("") && OnListAdView.onlistadImages == null) {
				// Returns without setting onlistadurls if the activity finishes before the image
				// updater has allocated its array.
				if (((Activity) adView.getContext()).isFinishing()) return;
				sleep();
			}
		
			
		if(!serverVer.equals("") && serverVer.equals(adVer)){
			CommonMethod.SystemOutLog("----------------读取本地广告地址--------------", null);
			// The count comes from the image updater, not from this text.
			CommonMethod.SystemOutLog("onlistAdNum", OnListAdView.onlistAdNum);
			OnListAdView.onlistadurls=new String[OnListAdView.onlistAdNum];
			for(int i=0;i<OnListAdView.onlistAdNum;i++){
				
				// Segment i runs from marker "(i+1)--++" to the next number's marker, and +5 skips
				// a one-digit marker. For "1--++a.com2--++b.com" with two ads: i=0 finds 0 and 10,
				// giving "a.com"; i=1 finds 10 and no "3--++", so it takes the rest, "b.com".
				int numberbegin = adVer.indexOf((i+1)+"--++");
				int numberend = adVer.indexOf((i+2)+"--++");
				CommonMethod.SystemOutLog("numberbegin", numberbegin);
				CommonMethod.SystemOutLog("numberend", numberend);
				
				if(numberend!=-1){
					CommonMethod.SystemOutLog("----------------后面还有字符串--------------", null);
					OnListAdView.onlistadurls[i] =adVer.substring(numberbegin+5,numberend);	
					CommonMethod.SystemOutLog("OnListAdView.adurls["+i+"]", OnListAdView.onlistadurls[i]);
				}else if(numberbegin>=0){
					CommonMethod.SystemOutLog("----------------最后字符串--------------", null);
					OnListAdView.onlistadurls[i] =adVer.substring(numberbegin+5,adVer.length());	
					CommonMethod.SystemOutLog("OnListAdView.adurls["+i+"]", OnListAdView.onlistadurls[i]);
				}else{
					CommonMethod.SystemOutLog("----------------无字符串--------------", null);
					// With no marker for this number the link is left empty rather than null.
					OnListAdView.onlistadurls[i] ="";	
					CommonMethod.SystemOutLog("OnListAdView.adurls["+i+"]", OnListAdView.onlistadurls[i]);
				}
							
			}
		}
		
		
		 // Same width wait as in the image updater, though this class never reads the width.
		 while (!serverVer.equals("") && !serverVer.equals(adVer) && adView.getWidth()<=0) {
			 if (((Activity) adView.getContext()).isFinishing()) return;
			 sleep();
		  }
		if(!serverVer.equals("") && !serverVer.equals(adVer)){//如果服务器版本和本地版本不一致就解析服务器的广告地址
			try{	
				CommonMethod.SystemOutLog("----------------下载广告地址--------------", null);
				CommonMethod.SystemOutLog("AdNum", OnListAdView.onlistAdNum);
				// Replaces whatever array was there, then parses serverVer with the same marker
				// rules as above.
				OnListAdView.onlistadurls=new String[OnListAdView.onlistAdNum];					
				for(int i=0;i<OnListAdView.onlistAdNum;i++){						
				
					int numberbegin = serverVer.indexOf((i+1)+"--++");
					int numberend = serverVer.indexOf((i+2)+"--++");
					CommonMethod.SystemOutLog("numberbegin", numberbegin);
					CommonMethod.SystemOutLog("numberend", numberend);
					
					if(numberend!=-1){
						CommonMethod.SystemOutLog("----------------后面还有字符串--------------", null);
						OnListAdView.onlistadurls[i] =serverVer.substring(numberbegin+5,numberend);	
						CommonMethod.SystemOutLog("OnListAdView.adurls["+i+"]", OnListAdView.onlistadurls[i]);
					}else if(numberbegin>=0){
						CommonMethod.SystemOutLog("----------------最后字符串--------------", null);
						OnListAdView.onlistadurls[i] =serverVer.substring(numberbegin+5,serverVer.length());	
						CommonMethod.SystemOutLog("OnListAdView.adurls["+i+"]", OnListAdView.onlistadurls[i]);
					}else{
						CommonMethod.SystemOutLog("----------------无字符串--------------", null);
						OnListAdView.onlistadurls[i] ="";	
						CommonMethod.SystemOutLog("OnListAdView.adurls["+i+"]", OnListAdView.onlistadurls[i]);
					}
								
				}
		
			// The server text is saved only after parsing, so the next run takes the matching
			// local branch.
			FileOutputStream fos = new FileOutputStream(adFile); 
			fos.write(serverVer.getBytes("UTF-8"));
			fos.flush();
			fos.close();
			
			}catch(MalformedURLException e){
			e.printStackTrace();
			} catch (IOException e) {
			e.printStackTrace();
			}	
			}	
	}
	
	 public void sleep(){
		  try {
		   // Polling interval for both waits; an interrupt is printed and swallowed, so waiting
		   // continues.
		   Thread.currentThread().sleep(50);
		  } catch (InterruptedException e) {
		   e.printStackTrace();
		  }
		 }
	
}
