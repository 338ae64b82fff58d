/*
 * Keeps the on-list ad images in step with a server by comparing a version string stored in
 * adupdate.txt under the ad directory with one fetched from the server, then fills the static
 * OnListAdView.onlistAdNum and onlistadImages. When the two versions match, the images are loaded
 * from the local ad1.jpg…adN.jpg files. When they differ, each image is downloaded, scaled to the
 * ad view's size, saved over its local file and kept in memory. The local version file is
 * rewritten only after every image has downloaded, so an interrupted update is retried on the next
 * run.
 */
package com.garvevo.ad.onlist;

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

public class OnListAdUpdate implements Runnable{

	private String adVer="";//当前广告版本号
	private  String serverVer = "";//服务器版本号   
	private  boolean interceptFlag = false;	//设置中断下载
	/**
	 * The view's laid-out size sets the scale of downloaded images, and its context, cast to
	 * Activity, lets the wait loop stop once the screen is finishing.
	 */
	private  View adView=null;
	public OnListAdUpdate(View adView){
		this.adView = adView;
	}
	
	@Override
	public void run() {	
		// Lines are joined and all spaces and line breaks removed, so the stored version compares
		// equal to the server one stripped the same way; a missing or unreadable file leaves adVer
		// empty.
		File adFile  =new File(ApplicationConfig.onlistAdPath,"adupdate.txt");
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
          HttpURLConnection conn=null;
           try {
	            // The server base comes from the ad.server system property, with the given
	            // default. Any failure in this block is swallowed and leaves serverVer empty,
	            // which skips both the local load and the download below.
	            url = new URL(System.getProperty("ad.server", "http://203.0.113.10:9311") + "/adweb/androidad/onlistad/adupdate.txt");
	            conn=(HttpURLConnection)url.openConnection();
			    conn.setDoOutput(true);
			    conn.setDoInput(true);
			    conn.setConnectTimeout(10000);
			    conn.setReadTimeout(10000);
			    conn.setRequestMethod("POST");
			    conn.connect();
					int count = 0;  
					conn.getContentLength();
					InputStream input = conn.getInputStream();   
					if(input!= null){   
					File file=new File(ApplicationConfig.onlistAdPath);
					if(!file.exists()){
					file.mkdirs();
					}
					
					
					CommonMethod.SystemOutLog("file.exists()",file.exists());
		            StringBuffer buff = new StringBuffer(); 
						byte[] buf = new byte[1024];  
					    do{  
						int numread = input.read(buf);  
						if (numread <= 0){     
						break;
						} 	
						count += numread;   
						// Each chunk becomes a String on its own, using the platform charset.
						buff.append(new String(buf,0,numread));
						} while (!interceptFlag);
					input.close();
					serverVer = buff.toString().replaceAll(" ","").replaceAll("\r", "").replaceAll("\n", "");
					
					}
			} catch (Exception e) {
			} finally {
				if(conn!=null) conn.disconnect();
			}
			CommonMethod.SystemOutLog("当前版本:"+adVer+" "+"服务器版本:"+serverVer,null);
			
		// Only the first character of the version is read as the ad count, so at most nine images;
		// a version of "3abc" gives three images, ad1.jpg to ad3.jpg.
		if(!serverVer.equals("") && serverVer.equals(adVer)){
			OnListAdView.onlistAdNum =Integer.parseInt(String.valueOf(serverVer.substring(0, 1))); 
			CommonMethod.SystemOutLog("onlistAdNum", OnListAdView.onlistAdNum);
			OnListAdView.onlistadImages=new Bitmap[OnListAdView.onlistAdNum];
			for(int i=0;i<OnListAdView.onlistAdNum;i++){
				CommonMethod.SystemOutLog("读取本地广告", null);
				File adImg  =new File(ApplicationConfig.onlistAdPath,"ad"+(i+1)+".jpg");	
				// A missing or undecodable image appends "no" to adVer, so it no longer equals
				// serverVer and the download branch below runs for every image.
				if(!adImg.exists()||BitmapFactory.decodeFile(adImg.getPath())==null){
					adVer=adVer+"no";//如果有没下载或者下载的图片不完整 就 强制重新下载广告
					break;
				}else{
					// Decodes the file a second time and keeps a mutable ARGB_8888 copy.
					OnListAdView.onlistadImages[i] =BitmapFactory.decodeFile(adImg.getPath()).copy(Bitmap.Config.ARGB_8888, true);
				}								
			}
		}
		
		
		 // Downloads are scaled to the view's size, so this polls every 50 ms until the view has a
		 // width, returning if the activity is finishing.
		 while (!serverVer.equals("") && !serverVer.equals(adVer) && adView.getWidth()<=0) {
			 if (((Activity) adView.getContext()).isFinishing()) return;
			 sleep();
		  }
		if(!serverVer.equals("") && !serverVer.equals(adVer)){//如果服务器版本和本地版本不一直就开始下载广告了
			try{
			OnListAdView.onlistAdNum =Integer.parseInt(String.valueOf(serverVer.substring(0, 1))); 
			CommonMethod.SystemOutLog("AdNum", OnListAdView.onlistAdNum);
			OnListAdView.onlistadImages=new Bitmap[OnListAdView.onlistAdNum];
			for(int i=0;i<OnListAdView.onlistAdNum;i++){
				CommonMethod.SystemOutLog("开始下载图片", null);
				URL adurl=new URL(System.getProperty("ad.server", "http://203.0.113.10:9311") + "/adweb/androidad/onlistad/ad"+(i+1)+".jpg");
				HttpURLConnection adconn=(HttpURLConnection)adurl.openConnection();
				adconn.setDoOutput(true);
				adconn.setDoInput(true);
				adconn.setConnectTimeout(10000);
				adconn.setReadTimeout(10000);
				adconn.setRequestMethod("POST");
				adconn.setDoInput(true);
				adconn.connect();
				InputStream inputStream = null;
				try{
				inputStream =  adconn.getInputStream();
				Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
				if(bitmap!=null&&bitmap.getWidth()>0){
					  Matrix matrix = new Matrix();
					  // Each axis is scaled separately to fill the view exactly, without keeping
					  // the aspect ratio: a 1200×400 image in a 600×200 view gets 0.5 on both
					  // axes.
					  matrix.postScale((float)adView.getWidth()/bitmap.getWidth(),(float)adView.getHeight()/bitmap.getHeight()); 
					  bitmap=Bitmap.createBitmap(bitmap, 0, 0,bitmap.getWidth(), bitmap.getHeight(), matrix, true); 				  
					  File adImg  =new File(ApplicationConfig.onlistAdPath,"ad"+(i+1)+".jpg");
					  FileOutputStream out = new FileOutputStream(adImg);
					  // The scaled copy is what gets saved, so later local loads already match the
					  // view size.
					  bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
					  out.close();
					  OnListAdView.onlistadImages[i] =bitmap;
					  inputStream.close();
					  }	
				}finally{
					if(inputStream!=null) inputStream.close();
					adconn.disconnect();
				}
				}
		
			// Reached only after the whole loop; an IOException inside it skips this write, so the
			// versions still differ on the next run.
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
		   // An interrupt is printed and swallowed, and the caller simply loops again.
		   Thread.currentThread().sleep(50);
		  } catch (InterruptedException e) {
		   e.printStackTrace();
		  }
		 }
	
}
