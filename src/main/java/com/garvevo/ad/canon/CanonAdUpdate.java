/*
 * Keeps the ad images in the static CanonAdView fields in step with a server. run reads a version
 * string saved in adupdate.txt under ApplicationConfig.canonAdPath, then fetches the server's copy
 * of that file; the first character of the version is the number of ads. When the two match and
 * every local adN.jpg decodes, the images come from disk. Otherwise the thread waits for adView to
 * be laid out, downloads and scales each image, saves it, and then writes the new version locally.
 * CanonAdUrlUpdate waits until canonadImages is assigned here.
 */
package com.garvevo.ad.canon;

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

/**
 * 广告更新线程.
 */
public class CanonAdUpdate implements Runnable {

    /**
     * Version last saved locally; it stays empty when no file exists, so any non-empty server
     * version counts as a change.
     */
    private String adVer = "";

    /**
     * Version fetched from the server; it stays empty when the request fails, and every later step
     * is then skipped.
     */
    private String serverVer = "";

    private boolean interceptFlag = false;

    /**
     * View the ads are drawn into; its size sets the download scaling, and its context is cast to
     * Activity to check for finishing.
     */
    private View adView = null;

    public CanonAdUpdate(View v) {
        this.adView = v;
    }

    /**
     * 更新广告
     */
    public void run() {
        File adFile = new File(ApplicationConfig.canonAdPath, "adupdate.txt");
        if (adFile.exists()) {
            try {
                FileReader reader = new FileReader(adFile);
                BufferedReader breader = new BufferedReader(reader);
                String tem;
                StringBuffer buff = new StringBuffer();
                while ((tem = breader.readLine()) != null) {
                    buff.append(tem);
                }
                // Removing spaces, CR and LF keeps stray whitespace from making equal versions
                // compare unequal.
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
        try {
            // Any failure in this request is swallowed, which leaves serverVer empty.
            HttpURLConnection conn = (HttpURLConnection) new URL(
                    System.getProperty("ad.server", "http://203.0.113.10:9311") + "/mylweb/androidmylad/canonad/adupdate.txt").openConnection();
            try {
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("POST");
            conn.connect();
            int i = conn.getContentLength();
            is = conn.getInputStream();
            if (is != null) {
                File file = new File(ApplicationConfig.canonAdPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                CommonMethod.SystemOutLog("file.exists()", file.exists());
                StringBuffer serverVerBuf = new StringBuffer();
                int numread = 0;
                byte[] buf = new byte[1024];
                while ((numread = is.read(buf)) > 0) {
                    i += numread;
                    serverVerBuf.append(new String(buf, 0, numread));
                    if (interceptFlag) {
                        break;
                    }
                }
                is.close();
                // Stripped the same way as the local copy, so the two strings can be compared with
                // equals.
                serverVer = serverVerBuf.toString().replaceAll(" ", "").replaceAll("\r", "").replaceAll("\n", "");
            }
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
        }

        CommonMethod.SystemOutLog("当前版本:" + adVer + " 服务器版本:" + serverVer, null);
        // 首次查询服务器获得广告版本，并读取本地广告
        if (!serverVer.equals("") && serverVer.equals(adVer)) {
            // 广告个数
            CanonAdView.canonAdNum = Integer.parseInt(serverVer.substring(0, 1));
            CommonMethod.SystemOutLog("canonAdNum", CanonAdView.canonAdNum);
            CanonAdView.canonadImages = new Bitmap[CanonAdView.canonAdNum];
            // 读取本地广告
            for (int i = 0; i < CanonAdView.canonAdNum; i++) {
                CommonMethod.SystemOutLog("读取本地广告", null);
                File adImg = new File(ApplicationConfig.canonAdPath, "ad" + (i + 1) + ".jpg");
                if (adImg.exists() && BitmapFactory.decodeFile(adImg.getPath()) != null) {
                    // copy gives a mutable ARGB_8888 bitmap for the view.
                    CanonAdView.canonadImages[i] = BitmapFactory.decodeFile(adImg.getPath()).copy(
                            Bitmap.Config.ARGB_8888, true);
                    // 如果本地没有广告或有广告删除,赋值为no,重新下载
                } else {
                    // Appending "no" makes adVer differ from serverVer, so the download block
                    // below replaces all images. For example, if both are "3x" and ad2.jpg is
                    // missing, adVer becomes "3xno" and all three images are fetched.
                    adVer = adVer + "no";
                    break;
                }
            }
            // 广告版本相同，读取完毕跳出，不重新下载
        }

        // 判断父组件是否已绘图,取得image宽高,以便对广告进行缩放
        while (!serverVer.equals("") && !serverVer.equals(adVer) && adView.getWidth() <= 0) {
            if (((Activity) adView.getContext()).isFinishing()) return;
            sleep();
        }

        // 当前广告与服务器校验版本广告不一致,重新下载
        if (!serverVer.equals("") && !serverVer.equals(adVer)) {
            try {
                // 广告个数
                CanonAdView.canonAdNum = Integer.parseInt(serverVer.substring(0, 1));
                CommonMethod.SystemOutLog("AdNum", CanonAdView.canonAdNum);
                // A new array replaces any images read above; a slot whose download does not
                // decode stays null.
                CanonAdView.canonadImages = new Bitmap[CanonAdView.canonAdNum];
                // 读取服务器广告
                for (int i = 0; i < CanonAdView.canonAdNum; i++) {
                    CommonMethod.SystemOutLog("开始下载图片", null);
                    HttpURLConnection conn = (HttpURLConnection) new URL(
                            System.getProperty("ad.server", "http://203.0.113.10:9311") + "/mylweb/androidmylad/canonad/ad" + (i + 1) + ".jpg")
                            .openConnection();
                    conn.setDoOutput(true);
                    conn.setDoInput(true);
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setRequestMethod("POST");
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream inputStream = conn.getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    if (bitmap != null && bitmap.getWidth() > 0) {
                        Matrix matrix = new Matrix();
                        // Each side is scaled separately to fill the view exactly. For example, a
                        // 480x120 view and a 960x360 image give 0.5 by 0.333, so the result is
                        // 480x120.
                        matrix.postScale(adView.getWidth() / (float) bitmap.getWidth(), adView.getHeight()
                                / (float) bitmap.getHeight());
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        File adImg = new File(ApplicationConfig.canonAdPath, "ad" + (i + 1) + ".jpg");
                        FileOutputStream out = new FileOutputStream(adImg);
                        // The scaled copy is saved so a later run with an unchanged version can
                        // load it from disk.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                        out.close();
                        CanonAdView.canonadImages[i] = bitmap;
                    }
                    inputStream.close();
                    conn.disconnect();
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
     * Pauses the calling thread for 50 ms; an interrupt is only logged, so the wait loops keep
     * polling.
     */
    public void sleep() {
        try {
            Thread.currentThread().sleep(50);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
