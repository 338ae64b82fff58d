/*
 * Handles clicks and keys for the personal center screen. onClick maps view ids to navigation
 * through the context's go. For the avatar row it builds a dialog once and reshows it later; the
 * dialog starts either a camera capture or a cropped gallery pick, both passing the temp file held
 * by the context's InitActivity as output and returning through startActivityForResult.
 * UpLoadPicToServer posts that temp file as multipart form data and leaves the outcome in that
 * InitActivity's uploadresultstr and response fields. onKeyDown claims Back and Menu, and Back
 * must be pressed twice within two seconds to exit.
 */
package com.garvevo.personalcenter.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.healthy.main.HealthyActivity;
import com.garvevo.homepage.main.RegClientMain;
import com.garvevo.myl.R;
import com.garvevo.personalcenter.aboutours.AboutOursActivity;
import com.garvevo.personalcenter.healthrecord.hisrecords.light.LightActivity;
import com.garvevo.personalcenter.healthrecord.main.HealthRecordActivity;
import com.garvevo.personalcenter.healthrecord.selftest.SelfTestActivity;
import com.garvevo.personalcenter.serviceagreement.ServiceAgreeActivity;
import com.garvevo.personalcenter.settings.main.SettingsActivity;
import com.garvevo.personalcenter.usercenter.main.UserCenterActivity;
import com.garvevo.search.main.SearchActivity;
import com.garvevo.util.SerializeUtil;

import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class EventActivity
{
	public PersonalCenterActivity m_context = null;
	 /**
	  * Created on the first avatar click and kept, so later clicks reuse the same dialog.
	  */
	 private AlertDialog dialog;

	
	public EventActivity(PersonalCenterActivity context)
	{
		m_context = context;
	}
	
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.common_homepagelayout:
				CommonMethod.SystemOutLog("-----------------空中医院-----------------", null);
				m_context.go(RegClientMain.class);
				break;
			
			case R.id.common_healthylayout:
				CommonMethod.SystemOutLog("-----------------健康+-----------------", null);
				m_context.go(HealthyActivity.class);
				break;
			
			case R.id.common_searchlayout:
				CommonMethod.SystemOutLog("-----------------发现-----------------", null);
				m_context.go(SearchActivity.class);
				break;

			case R.id.personalcenter_userinfolayout:
				CommonMethod.SystemOutLog("-----------------头像-----------------", null);
				if(dialog==null){
				dialog = new AlertDialog.Builder(m_context)
                .setItems(new String[]{ "相机", "相册"}, new DialogInterface.OnClickListener() {
					
					 @Override
	                    public void onClick(DialogInterface dialog, int which) {
	                        // which is the index of the tapped item: 0 for the first entry, any
	                        // other value for the second.
	                        if (which == 0) {
	                        	// The camera writes the photo straight into sdcardTempFile.
	                        	// Request code IMAGE_CAMERA tells this result apart from the gallery's
	                        	// IMAGE_FILE.
	                        	Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
								intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(m_context.m_initactivity.sdcardTempFile));
								m_context.startActivityForResult(intent, PersonalCenterActivity.IMAGE_CAMERA);// 用户点击了从照相机获取
	                        } else {
	                        	// Gallery pick with crop extras asking for a 1:1 crop of crop
	                        	// pixels per side, 180 with the current field, written to the same
	                        	// temp file; the result arrives under request code IMAGE_FILE.
	                        	Intent intent = new Intent(Intent.ACTION_PICK, null);
	    		                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
	    		                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(m_context.m_initactivity.sdcardTempFile));
	    		                intent.putExtra("crop", "true");
	    		                intent.putExtra("aspectX", 1);// 裁剪框比例
	    		                intent.putExtra("aspectY", 1);
	    		                intent.putExtra("outputX", crop);// 输出图片大小
	    		                intent.putExtra("outputY", crop);
	    		                m_context.startActivityForResult(intent, PersonalCenterActivity.IMAGE_FILE);
	                        }
	                    }
		}).create();
				}
				// Keeps quick repeated clicks from showing the same dialog twice.
				if(!dialog.isShowing()){
					dialog.show();
				}
				break;
			case R.id.personalcenter_healthrecordlayout:
				CommonMethod.SystemOutLog("-----------------健康档案-----------------", null);
				m_context.go(HealthRecordActivity.class);
				break;			
			
			case R.id.personalcenter_selftestlayout:
				CommonMethod.SystemOutLog("-----------------自测记录-----------------", null);
				m_context.go(SelfTestActivity.class);
				break;
			
			case R.id.personalcenter_hisrecordlayout:
				CommonMethod.SystemOutLog("-----------------历史问诊-----------------", null);
				// Opening the history clears the unread dot here and on the tab
				// bar, and resets ismypoint.
				if(m_context.findViewById(R.id.personalcenter_imgpoint).getVisibility()==View.VISIBLE) 
				{
					m_context.findViewById(R.id.personalcenter_imgpoint).setVisibility(View.GONE);
					m_context.findViewById(R.id.common_meimgpoint).setVisibility(View.GONE);
					com.garvevo.homepage.main.InitActivity.ismypoint=0;
				}
				// Only when a user is logged in and the map exists, the consult map is stamped
				// with the current time and the user id and saved as consultmap.obj under
				// PersonalCenterActivity.filedir; navigation below happens either way.
				if(ApplicationConfig.loginUser!=null&&com.garvevo.homepage.main.InitActivity.consultmap!=null){
					CommonMethod.SystemOutLog("33333", com.garvevo.homepage.main.InitActivity.consultmap);
					com.garvevo.homepage.main.InitActivity.consultmap.put("consulttime", new Date());
					com.garvevo.homepage.main.InitActivity.consultmap.put("userid", ApplicationConfig.loginUser.getUserId().toString());
					SerializeUtil.saveObject(com.garvevo.homepage.main.InitActivity.consultmap, PersonalCenterActivity.filedir + "consultmap.obj");
				}
				m_context.go(LightActivity.class);
				break;			
			
			case R.id.personalcenter_usercenterlayout:
				CommonMethod.SystemOutLog("-----------------个人中心-----------------", null);
				m_context.go(UserCenterActivity.class);
				break;
			case R.id.personalcenter_serviceagreementlayout:
				CommonMethod.SystemOutLog("-----------------服务协议-----------------", null);
				m_context.go(ServiceAgreeActivity.class);
				break;
			
			case R.id.personalcenter_aboutourslayout:
				CommonMethod.SystemOutLog("-----------------关于我们-----------------", null);
				m_context.go(AboutOursActivity.class);
				break;
			
			case R.id.personalcenter_settingslayout:
				CommonMethod.SystemOutLog("-----------------设置-----------------", null);
				m_context.go(SettingsActivity.class);
				break;
			
			
			default:
				break;
		}
	}
	/**
	 * Side length in pixels for the gallery crop output; newName is the filename sent in the
	 * upload's form part.
	 */
	private int crop = 180;
	private String newName = "image.jpg";
	private String actionUrl = "http://www.upload-host.example/ystresource/img_upload_json.jsp?dirtype=user";

    		/**
    		 * Runs a blocking HTTP upload, so it must be called off the main thread, since Android
    		 * rejects network I/O on the main thread.
    		 */
    		public void UpLoadPicToServer() {
    			HttpURLConnection con = null;
    			DataOutputStream ds = null;
    			FileInputStream fStream = null;
    			InputStream is = null;
    			try {
    			// The body is one multipart part: the boundary line, a Content-Disposition naming
    			// field file1 and newName, a blank line, the raw file bytes, then the closing
    			// boundary. With boundary "*****" the opening line is --***** and the closing line
    			// is --*****--.
    			String end = "\r\n";
    			String twoHyphens = "--";
    			String boundary = "*****";

    			URL url = new URL(actionUrl);
    			con = (HttpURLConnection) url.openConnection();
    			/* 允许Input、Output，不使用Cache */
    			con.setDoInput(true);
    			con.setDoOutput(true);
    			con.setUseCaches(false);
    			/* 设置传送的method=POST */
    			con.setRequestMethod("POST");
    			/* setRequestProperty */
    			con.setRequestProperty("Connection", "Keep-Alive");
    			con.setRequestProperty("Charset", "UTF-8");
    			// The boundary given here must match the delimiter written in the body, which adds
    			// the two leading hyphens.
    			con.setRequestProperty("Content-Type","multipart/form-data;" + "boundary=" + boundary);
    			/* 设置DataOutputStream */
    			ds = new DataOutputStream(con.getOutputStream());
    			ds.writeBytes(twoHyphens + boundary + end);
    			ds.writeBytes("Content-Disposition: form-data; "
    			+ "name=\"file1\";filename=\"" + newName + "\"" + end);
    			ds.writeBytes(end);
    			/* 取得文件的FileInputStream */
    			fStream = new FileInputStream(
    			m_context.m_initactivity.sdcardTempFile);
    			/* 设置每次写入2048bytes */
    			int bufferSize =  2048;
    			// Copies the file 2048 bytes at a time; the last read can be shorter, so only
    			// length bytes of each read are written.
    			byte[] buffer = new byte[bufferSize];
    			int length = -1;
    			/* 从文件读取数据至缓冲区 */
    			while ((length = fStream.read(buffer)) != -1) {
    			/* 将资料写入DataOutputStream中 */
    			ds.write(buffer, 0, length);
    			}
    			ds.writeBytes(end);
    			ds.writeBytes(twoHyphens + boundary + twoHyphens + end);
    			/* close streams */
    			fStream.close();
    			ds.flush();
    			/* 取得Response内容 */
    			is = con.getInputStream();
    			InputStreamReader isr = new InputStreamReader(is, "UTF-8");
    			int ch;
    			StringBuffer b = new StringBuffer();
    			// Reads the reply one char at a time; the whole body becomes response.
    			while ((ch = isr.read()) != -1) {
    				b.append((char) ch);
    			}
    			// The success text is set once any reply body has been read; its content is not
    			// inspected here.
    			m_context.m_initactivity.uploadresultstr="上传成功";
    			m_context.m_initactivity.response = b.toString();
    			CommonMethod.SystemOutLog("-------上传成功--------", null);
    			CommonMethod.SystemOutLog("response", b.toString());
    			ds.close();
    			} catch (Exception e) {
    				// Any exception, from opening the connection or file to reading the reply,
    				// sets the failure text and leaves response unchanged.
    				CommonMethod.SystemOutLog("-------上传失败---------", null);
    				m_context.m_initactivity.uploadresultstr="上传失败";
    			} finally {
    				// Closes each stream through closeQuietly, including ones already closed
    				// above, then releases the connection.
    				CommonMethod.closeQuietly(is);
    				CommonMethod.closeQuietly(fStream);
    				CommonMethod.closeQuietly(ds);
    				if (con != null) {
    					con.disconnect();
    				}
    			}
    			}
	
	/**
	 * Returns true for Back and Menu, so Back never runs the default finish and goes through the two-press
	 * exit instead.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
				exitBy2Click();
				break;
			
			case KeyEvent.KEYCODE_MENU:
				break;
			
			default:
				return false;
		}
		
		return true;
	}
	
	/**
	 * Set by the first Back press and cleared by the timer two seconds later; volatile because the
	 * timer task runs on the timer's own thread.
	 */
	private volatile Boolean isExit = false;
	
	private void exitBy2Click()
	{
		// Example: Back at 0 s sets isExit and shows the toast; Back again at 1.5 s finds it true
		// and exits the app; a second press at 2.5 s instead finds it reset and starts over.
		if (isExit == false)
		{
			isExit = true; // 准备退出
			
			Toast.makeText(m_context, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			final Timer tExit = new Timer();
			tExit.schedule(new TimerTask()
			{
				@Override
				public void run()
				{
					isExit = false; // 取消退出
					// Cancelling from inside the task lets this run finish and then ends the
					// timer's thread.
					tExit.cancel();
				}
			}, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务
		} else
		{
			ExitApplication.getInstance().exit();
		}
	}
	
}
