/*
 * Checks whether the locally cached set of forward ads matches the server's set, then either loads
 * the cached images or downloads fresh ones into the static fields of ForwardAdView. run() first
 * reads the local version text and then fetches the server version text. Both have spaces, CR and
 * LF removed, so an unchanged version compares equal. On a match it decodes ad1.jpg onward from
 * forwardAdPath, and a missing or undecodable file forces the download branch instead. Downloads
 * are scaled to adView's size, so the thread waits until the view has a width, and the version
 * file is rewritten only after the download loop finishes.
 */
package com.garvevo.ad.forward;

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
 * Meant to run off the UI thread: it does blocking network and file I/O and polls the view by
 * sleeping.
 */
public class ForwardAdUpdate implements Runnable{
    //本地版本信息
    private String adVer  = "";
    //服务端版本信息
    private String serverVer = "";
    
    /**
     * Read after each 1024-byte chunk of the version download; while it is false the loop runs
     * until the stream ends.
     */
    private boolean interceptFlag = false;
    /**
     * Its width and height set the scale of downloaded images, and run() blocks until its width is
     * positive.
     */
    private View adView = null;
    public ForwardAdUpdate(View v)
    {
       adView = v;
    }

    @Override
    public void run() {
       File adFile = new File(ApplicationConfig.forwardAdPath,"adupdate.txt");
       //读取本地广告信息
       if(adFile.exists())
       {
           try {
              FileReader reader = new FileReader(adFile);
              BufferedReader breader = new BufferedReader(reader);
              StringBuffer buff = new StringBuffer();
              while(true)
              {
                  String tem = breader.readLine();
                  if(tem==null)
                  {
                      break;
                  }
                  buff.append(tem);
              }
              // Lines are joined without separators and spaces are dropped, so a file "3 a\nb"
              // becomes "3ab". serverVer is normalized the same way, which lets the plain equals
              // check below detect an unchanged version.
              adVer = buff.toString().replaceAll(" ","").replaceAll("\r", "").replaceAll("\n", "");
              breader.close();
              reader.close();
              
           } catch (FileNotFoundException e) {
              e.printStackTrace();
           } catch (IOException e) {
              e.printStackTrace();
           }
       }
       
      //请求服务器信息
       try {
          // The base address comes from the ad.server system property, with a fixed default; the
          // image downloads below use the same base.
          URL url = new URL(System.getProperty("ad.server", "http://203.0.113.10:9311") + "/mylweb/androidmylad/forwardad/adupdate.txt");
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
              // 创建文件
              File file = new File(ApplicationConfig.forwardAdPath);
              if (!file.exists())
              {
                  // The directory is created here so the image and version files written later
                  // have a place to go, even though this response is only kept in memory.
                  file.mkdirs();
              }
              CommonMethod.SystemOutLog("file.exists()", file.exists());
              int len = 0;
              int count = 0;
              StringBuffer serverVerBuf = new StringBuffer();
              byte[] buf = new byte[1024];
              do
              {
                  len = is.read(buf);
                  if (len <= 0)
                  {
                      break;
                  }
                  count += len;
                  serverVerBuf.append(new String(buf,0,len));

              } while (!interceptFlag);
              is.close();
              serverVer = serverVerBuf.toString().replaceAll(" ","").replaceAll("\r", "").replaceAll("\n", "");
          }
          } finally {
              conn.disconnect();
          }
       }catch (Exception e) {
       }
       
       // If the request failed, serverVer is still empty, both branches below are skipped and
       // forwardadImages is left as it was.
       CommonMethod.SystemOutLog("当前版本:"+adVer+" 服务器版本:"+serverVer,null);
       //判断是否更新
       if(!serverVer.equals("")&&serverVer.equals(adVer))
       {
           //读取本地图片
              ForwardAdView.forwardAdNum = Integer.parseInt(serverVer.substring(0, 1));
              CommonMethod.SystemOutLog("AdNum", ForwardAdView.forwardAdNum);
              // forwardAdNum comes from the first character of serverVer alone, so one digit gives
              // 0 to 9 ads; a version starting with 3 fills this array from ad1.jpg, ad2.jpg and
              // ad3.jpg.
              ForwardAdView.forwardadImages = new Bitmap[ForwardAdView.forwardAdNum];
              for(int i = 0;i<ForwardAdView.forwardAdNum;i++)
              {
                 CommonMethod.SystemOutLog("读取本地广告", null);
                 File adImg = new File(ApplicationConfig.forwardAdPath,"ad"+(i+1)+".jpg");
                 if(adImg.exists()&&BitmapFactory.decodeFile(adImg.getPath())!=null)
                 {
                     // The decoded file is copied to a mutable ARGB_8888 bitmap before it is
                     // published to ForwardAdView.
                     ForwardAdView.forwardadImages[i] = BitmapFactory.decodeFile(adImg.getPath()).copy(Bitmap.Config.ARGB_8888, true);
                 }else
                 {
                    //出错启动更新 
                    adVer = adVer+"no";
                    // Appending "no" makes adVer differ from serverVer, so the download branch
                    // below refetches the whole set; images already loaded are dropped when the
                    // array is reallocated there.
                    break;
                 }
              }
       }
       // Blocks until the view has been laid out, polling every 50 ms, because its size is the
       // scale target for downloads; the wait happens even when nothing will be downloaded.
       while(adView.getWidth()<=0)
       {
          sleep();
       }

       //更新广告图片
       if(!serverVer.equals("")&&!serverVer.equals(adVer))
       {
           // Reached when the server version is new or a cached image was missing or bad.
           try {
             ForwardAdView.forwardAdNum = Integer.parseInt(serverVer.substring(0, 1));
             CommonMethod.SystemOutLog("AdNum", ForwardAdView.forwardAdNum);
             ForwardAdView.forwardadImages = new Bitmap[ForwardAdView.forwardAdNum];
             for(int i = 0;i<ForwardAdView.forwardAdNum;i++)
             {     
                    CommonMethod.SystemOutLog("开始下载图片", null);
                    //下载显示转发图片
                    URL url = new URL(System.getProperty("ad.server", "http://203.0.113.10:9311") + "/mylweb/androidmylad/forwardad/ad"+(i+1)+".jpg");
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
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
                    if(bitmap!=null&&bitmap.getWidth()>0)
                    { 
                        Matrix m = new Matrix();
                        // Separate x and y factors stretch each image to fill the view exactly,
                        // ignoring aspect ratio; a 960x400 image for a 480x200 view gets 0.5 and
                        // 0.5.
                        m.postScale((float)adView.getWidth()/(float)bitmap.getWidth(),(float)adView.getHeight()/(float)bitmap.getHeight());//长和宽放大缩小的比例
                        bitmap = Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),m,true);
                        //写入文件
                        File adImg = new File(ApplicationConfig.forwardAdPath,"ad"+(i+1)+".jpg");
                        // The scaled bitmap is saved rather than the raw download, so cached files
                        // already match the view size when a later run reads them back.
                        FileOutputStream out = new FileOutputStream(adImg);
                        try {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                        } finally {
                            out.close();
                        }
                        // An image that fails to decode leaves its slot null, and the loop goes on
                        // to the next one.
                        ForwardAdView.forwardadImages[i] = bitmap;
                        inputStream.close();
                     }
                    } finally {
                        inputStream.close();
                        conn.disconnect();
                    }
             }
             //写入版本文件
             FileOutputStream fos = new FileOutputStream(adFile);
             // Reached only after the loop, so an IOException on any image skips this write and
             // the next run sees the old version and downloads again. serverVer has no line breaks
             // or spaces, so reading it back yields the same string.
             fos.write(serverVer.getBytes("UTF-8"));
             fos.flush();
             fos.close();
           } 
           catch (MalformedURLException e) {
              e.printStackTrace();
           }catch(IOException e)
           {
              e.printStackTrace();
           }
       }
       
    }
    
    /**
     * Pauses the calling thread for 50 ms; an interrupt is logged and the pause simply ends early.
     */
    public void sleep()
    {
       try {
          Thread.currentThread().sleep(50);
       } catch (InterruptedException e) {
          e.printStackTrace();
       }
    }
}
