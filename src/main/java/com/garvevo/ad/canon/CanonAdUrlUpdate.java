/*
 * Fills CanonAdView.canonadurls with one string per ad, taken from a text of the form
 * "1--++A2--++B". run reads the saved adurlupdate.txt, fetches the server's copy, and then waits
 * until CanonAdUpdate has assigned canonadImages, because the ad count canonAdNum is set by that
 * thread. When the two texts match, entries are parsed from the local text; when they differ, they
 * are parsed from the server text, which is then saved locally. The count is never read from this
 * text, only from the shared static.
 */
package com.garvevo.ad.canon;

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
 * 更新广告URL地址.
 */
public class CanonAdUrlUpdate implements Runnable {

    /**
     * Saved text; it stays empty when no local file exists.
     */
    private String adVer = "";

    /**
     * Server text; it stays empty after any request failure, which skips every step below.
     */
    private String serverVer = "";

    private boolean interceptFlag = false;

    private View adView = null;

    public CanonAdUrlUpdate(View v) {
        this.adView = v;
    }

    /**
     * 更新广告URL地址
     */
    public void run() {
        File adFile = new File(ApplicationConfig.canonAdPath, "adurlupdate.txt");
        if (adFile.exists()) {
            try {
                FileReader reader = new FileReader(adFile);
                BufferedReader breader = new BufferedReader(reader);
                String tem;
                StringBuffer buff = new StringBuffer();
                while ((tem = breader.readLine()) != null) {
                    buff.append(tem);
                }
                adVer = buff.toString().replaceAll(" ", "").replaceAll("\r", "").replaceAll("\n", "");
                breader.close();
                reader.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        InputStream is = null;
        // Exceptions are swallowed here, and serverVer then stays empty.
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(
                    System.getProperty("ad.server", "http://203.0.113.10:9311") + "/mylweb/androidmylad/canonad/adurlupdate.txt").openConnection();
            try {
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("POST");
            conn.connect();
            int filesize = conn.getContentLength();
            is = conn.getInputStream();
            if (is != null) {
                File file = new File(ApplicationConfig.canonAdPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                CommonMethod.SystemOutLog("file.exists()", file.exists());
                // The bytes are gathered and decoded once as UTF-8, so a multi-byte character
                // split across two 1024-byte reads stays whole.
                ByteArrayOutputStream serverVerBuf = new ByteArrayOutputStream();
                int numread = 0;
                byte[] buf = new byte[1024];
                while ((numread = is.read(buf)) > 0) {
                    filesize += numread;
                    serverVerBuf.write(buf, 0, numread);
                    if (interceptFlag) {
                        break;
                    }
                }
                is.close();
                // Spaces, CR and LF are removed, so the parsed entries can contain none of them.
                serverVer = serverVerBuf.toString("UTF-8").replaceAll(" ", "").replaceAll("\r", "").replaceAll("\n", "");
            }
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
        }

        CommonMethod.SystemOutLog("当前版本:" + adVer + " 服务器版本:" + serverVer, null);
        // 广告数量由图片更新线程读出，读出后再解析地址
        while (!serverVer.equals("") && CanonAdView.canonadImages == null) {
            if (((Activity) adView.getContext()).isFinishing()) return;
        	sleep();
        }
        // 首次查询服务器获得广告版本，并读取本地广告
        if (!serverVer.equals("") && serverVer.equals(adVer)) {
            CommonMethod.SystemOutLog("----------------读取本地广告地址--------------", null);
            CommonMethod.SystemOutLog("canonAdNum", CanonAdView.canonAdNum);
            // The array is sized from the count the image thread parsed, not from the markers in
            // this text.
            CanonAdView.canonadurls = new String[CanonAdView.canonAdNum];
            // 读取本地广告
            int numberbegin;
            int numberend;
            for (int i = 0; i < CanonAdView.canonAdNum; i++) {
                // Each entry lies between its own "N--++" marker and the next one, and +5 skips
                // the five marker characters. For example, in "1--++aaa2--++bbb", i=0 gives begin
                // 0 and end 8, so "aaa"; i=1 gives begin 8 and no "3--++" marker, so the rest,
                // "bbb".
                numberbegin = adVer.indexOf((i + 1) + "--++");
                numberend = adVer.indexOf((i + 2) + "--++");
                CommonMethod.SystemOutLog("numberbegin", numberbegin);
                CommonMethod.SystemOutLog("numberend", numberend);
                // A following marker bounds the entry. If this entry's own marker is absent, begin
                // is -1 and the substring starts at index 4.
                if (numberend != -1) {
                    CommonMethod.SystemOutLog("----------------后面还有字符串--------------", null);
                    CanonAdView.canonadurls[i] = adVer.substring(numberbegin + 5, numberend);
                    CommonMethod.SystemOutLog("canonAdView.adurls[" + i + "]", CanonAdView.canonadurls[i]);
                } else {
                    // The last entry runs to the end of the text; an ad without a marker gets an
                    // empty string rather than null.
                    if (numberbegin >= 0) {
                        CommonMethod.SystemOutLog("----------------最后字符串--------------", null);
                        CanonAdView.canonadurls[i] = adVer.substring(numberbegin + 5, adVer.length());
                        CommonMethod.SystemOutLog("canonAdView.adurls[" + i + "]", CanonAdView.canonadurls[i]);
                    } else {
                        CommonMethod.SystemOutLog("----------------无字符串--------------", null);
                        CanonAdView.canonadurls[i] = "";
                        CommonMethod.SystemOutLog("canonAdView.adurls[" + i + "]", CanonAdView.canonadurls[i]);
                    }
                }
            }
        }

        // 判断父组件是否已绘图,取得image宽高,以便对广告进行缩放
        while (!serverVer.equals("") && !serverVer.equals(adVer) && adView.getWidth() <= 0) {
            if (((Activity) adView.getContext()).isFinishing()) return;
            sleep();
        }

        // 当前广告地址与服务器校验版本广告地址不一致,重新下载
        if (!serverVer.equals("") && !serverVer.equals(adVer)) {
            CommonMethod.SystemOutLog("----------------下载广告地址--------------", null);
            CommonMethod.SystemOutLog("AdNum", CanonAdView.canonAdNum);
            int numberbegin;
            int numberend;
            // Entries are parsed from the server text with the same marker rules as the local
            // branch.
            CanonAdView.canonadurls = new String[CanonAdView.canonAdNum];
            try {
                for (int i = 0; i < CanonAdView.canonAdNum; i++) {
                    numberbegin = serverVer.indexOf((i + 1) + "--++");
                    numberend = serverVer.indexOf((i + 2) + "--++");
                    CommonMethod.SystemOutLog("numberbegin", numberbegin);
                    CommonMethod.SystemOutLog("numberend", numberend);
                    if (numberend != -1) {
                        CommonMethod.SystemOutLog("----------------后面还有字符串--------------", null);
                        CanonAdView.canonadurls[i] = serverVer.substring(numberbegin + 5, numberend);
                        CommonMethod.SystemOutLog("canonAdView.adurls[" + i + "]", CanonAdView.canonadurls[i]);
                    } else {
                        if (numberbegin >= 0) {
                            CommonMethod.SystemOutLog("----------------最后字符串--------------", null);
                            CanonAdView.canonadurls[i] = serverVer.substring(numberbegin + 5, serverVer.length());
                            CommonMethod.SystemOutLog("canonAdView.adurls[" + i + "]", CanonAdView.canonadurls[i]);
                        } else {
                            CommonMethod.SystemOutLog("----------------无字符串--------------", null);
                            CanonAdView.canonadurls[i] = "";
                            CommonMethod.SystemOutLog("canonAdView.adurls[" + i + "]", CanonAdView.canonadurls[i]);
                        }
                    }
                }
                // 更新广告版本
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
     * Sleeps 50 ms; an interrupt is only logged, so the caller's loop keeps polling.
     */
    public void sleep() {
        try {
            Thread.currentThread().sleep(50);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
