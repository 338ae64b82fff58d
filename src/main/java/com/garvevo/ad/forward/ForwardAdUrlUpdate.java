/*
 * Fetches the list of addresses for the forward ads and fills ForwardAdView.forwardadurls with one
 * entry per ad image. It reads the cached adurlupdate.txt and the server copy the same way the
 * image updater reads its version files. It then waits until ForwardAdView.forwardadImages is set,
 * because forwardAdNum, the number of entries to extract, is set by that other thread. Matching
 * versions are parsed from the cache, and differing ones are parsed from the server text, which is
 * then written back as the new cache. Each entry starts with its one-based index followed by
 * "--++" and runs to the next index marker or to the end of the text.
 */
package com.garvevo.ad.forward;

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
 * Runs on a background thread alongside ForwardAdUpdate, which has to publish the ad count first.
 */
public class ForwardAdUrlUpdate implements Runnable{
    //本地版本信息
    private String adVer  = "";
    //服务端版本信息
    private String serverVer = "";
    
    /**
     * Read after each chunk of the list download; while it is false, reading continues to the end
     * of the stream.
     */
    private boolean interceptFlag = false;
    /**
     * Supplies the Activity whose finishing ends the wait for the image thread, and the view whose
     * width is awaited before the download branch.
     */
    private View adView = null;
    public ForwardAdUrlUpdate(View v)
    {
       adView = v;
    }

    @Override
    public void run() {
       File adFile = new File(ApplicationConfig.forwardAdPath,"adurlupdate.txt");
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
              // Lines are joined and spaces, CR and LF are removed, so stored addresses carry no
              // spaces; this normalized text is compared directly with serverVer.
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
          // Same base address and default as the image updater, with the address-list path instead
          // of the version file.
          URL url = new URL(System.getProperty("ad.server", "http://203.0.113.10:9311") + "/mylweb/androidmylad/forwardad/adurlupdate.txt");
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
                  file.mkdirs();
              }
              CommonMethod.SystemOutLog("file.exists()", file.exists());
              int len = 0;
              int count = 0;
              // Bytes are collected whole and decoded as UTF-8 once at the end, so a multi-byte
              // character split across two 1024-byte reads still decodes correctly.
              ByteArrayOutputStream serverVerBuf = new ByteArrayOutputStream();
              byte[] buf = new byte[1024];
              do
              {
                  len = is.read(buf);
                  if (len <= 0)
                  {
                      break;
                  }
                  count += len;
                  serverVerBuf.write(buf,0,len);

              } while (!interceptFlag);
              is.close();
              serverVer = serverVerBuf.toString("UTF-8").replaceAll(" ","").replaceAll("\r", "").replaceAll("\n", "");
          }
          } finally {
              conn.disconnect();
          }
       }catch (Exception e) {
       }
       
       // If the request failed, serverVer is empty: the wait and both branches below are skipped,
       // and forwardadurls is not touched.
       CommonMethod.SystemOutLog("当前版本:"+adVer+" 服务器版本:"+serverVer,null);
       // 广告数量由图片更新线程读出，读出后再解析地址
       while (!serverVer.equals("") && ForwardAdView.forwardadImages == null) {
           // adView's context must be an Activity. Returning when it is finishing lets this thread
           // end if the screen closes before the image thread sets the array.
           if (((Activity) adView.getContext()).isFinishing()) return;
       	sleep();
       }
       //判断是否更新
       if(!serverVer.equals("")&&serverVer.equals(adVer))
       {
           //读取本地广告地址
              CommonMethod.SystemOutLog("----------------读取本地广告地址--------------",null);
              CommonMethod.SystemOutLog("AdNum", ForwardAdView.forwardAdNum);
              // Sized from the count the image thread parsed, giving one address slot per image.
              ForwardAdView.forwardadurls = new String[ForwardAdView.forwardAdNum];
              for(int i = 0;i<ForwardAdView.forwardAdNum;i++)
              {
                 //每条地址以“序号--++”开头，截取到下一序号之前
                 int numberbegin = adVer.indexOf((i+1)+"--++");
                 // Each marker such as "1--++" is five characters long, so the address starts at
                 // numberbegin+5; this offset fits only a single-digit index, matching the
                 // one-digit ad count. For "1--++aaa2--++bbb", i=0 finds begin 0 and end 8, giving
                 // "aaa"; i=1 finds begin 8 but no "3--++", so the last-entry branch gives "bbb".
                 int numberend = adVer.indexOf((i+2)+"--++");
                 CommonMethod.SystemOutLog("numberbegin", numberbegin);
                 CommonMethod.SystemOutLog("numberend", numberend);
                 if(numberend!=-1)
                 {
                     CommonMethod.SystemOutLog("----------------后面还有字符串--------------",null);
                     ForwardAdView.forwardadurls[i] = adVer.substring(numberbegin+5, numberend);
                     CommonMethod.SystemOutLog("ForwardAdView.adurls["+i+"]", ForwardAdView.forwardadurls[i]);
                 }
                 else if(numberbegin>=0)
                 {
                    CommonMethod.SystemOutLog("----------------最后字符串--------------",null);
                    ForwardAdView.forwardadurls[i] = adVer.substring(numberbegin+5,adVer.length());
                    CommonMethod.SystemOutLog("ForwardAdView.adurls["+i+"]", ForwardAdView.forwardadurls[i]);
                 }
                 else
                 {
                     CommonMethod.SystemOutLog("----------------无字符串--------------",null);
                     // An index with no marker gets an empty address rather than null.
                     ForwardAdView.forwardadurls[i] = "";
                     CommonMethod.SystemOutLog("ForwardAdView.adurls["+i+"]", ForwardAdView.forwardadurls[i]);
                 }
             }
       }
       // Polls every 50 ms until the view is laid out before the download branch runs.
       while(adView.getWidth()<=0)
       {
          sleep();
       }

       //更新广告地址
       if(!serverVer.equals("")&&!serverVer.equals(adVer))
       {
           // The server text is parsed exactly as the cached text is above; only the source string
           // differs.
           try {
             CommonMethod.SystemOutLog("----------------下载广告地址--------------",null);
             CommonMethod.SystemOutLog("AdNum", ForwardAdView.forwardAdNum);
             ForwardAdView.forwardadurls = new String[ForwardAdView.forwardAdNum];
             for(int i = 0;i<ForwardAdView.forwardAdNum;i++)
             {
                // indexOf returns the first match, so the first occurrence of each index marker is
                // the one used.
                int numberbegin = serverVer.indexOf((i+1)+"--++");
                int numberend = serverVer.indexOf((i+2)+"--++");
                CommonMethod.SystemOutLog("numberbegin", numberbegin);
                CommonMethod.SystemOutLog("numberend", numberend);
                if(numberend!=-1)
                {
                    CommonMethod.SystemOutLog("----------------后面还有字符串--------------",null);
                    ForwardAdView.forwardadurls[i] = serverVer.substring(numberbegin+5, numberend);
                    CommonMethod.SystemOutLog("ForwardAdView.adurls["+i+"]", ForwardAdView.forwardadurls[i]);
                }
                else if(numberbegin>=0)
                {
                   CommonMethod.SystemOutLog("----------------最后字符串--------------",null);
                   ForwardAdView.forwardadurls[i] = serverVer.substring(numberbegin+5,serverVer.length());
                   CommonMethod.SystemOutLog("ForwardAdView.adurls["+i+"]", ForwardAdView.forwardadurls[i]);
                }
                else
                {
                    CommonMethod.SystemOutLog("----------------无字符串--------------",null);
                    ForwardAdView.forwardadurls[i] = "";
                    CommonMethod.SystemOutLog("ForwardAdView.adurls["+i+"]", ForwardAdView.forwardadurls[i]);
                }
            }
             
            //写入版本文件
            FileOutputStream fos = new FileOutputStream(adFile);
            // Written only after every entry is parsed, so the next run against an unchanged
            // server list takes the cache branch.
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
