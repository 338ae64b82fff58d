/*
 * Handles actions on the ask-a-question screen: closing it, opening the health test when no test
 * result exists, choosing a photo from the camera or gallery, and submitting a question.
 * Submitting builds a Consult from the typed text and the logged-in user and stores it in the
 * InitActivity helper. It then runs the network work on a background thread that reports back
 * through that helper's handler, with message 1006 after an image upload or 1007 after the consult
 * is saved. The upload result and the raw server reply are left in public fields that the handler
 * reads afterwards.
 */
package com.garvevo.homepage.interrogate.myask;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.homepage.healthtest.HealthTestActivity;
import com.garvevo.myl.R;
import com.garvevo.util.IdcardValidator;
import com.garvevo.webservice.daomain.Consult;

import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;

public class EventActivity {

	public MyAskActivity m_context = null;
	/**
	 * Photo source chooser, built on first use and reused afterwards.
	 */
	private AlertDialog dialog;
	private String newName = "image.jpg";
	private String actionUrl = "http://www.health-portal.example/ystresource/img_upload_json.jsp?dirtype=consult";
	/**
	 * Width and height in pixels requested for the cropped gallery image.
	 */
	private int crop = 180;
	/**
	 * Set by UpLoadPicToServer to a success or failure marker, which the 1006 handler compares
	 * against the success text.
	 */
	public String uploadresultstr = null;
	public String response = null;
	/**
	 * Consult being submitted, kept here so the upload path can save it once the image URL is
	 * known.
	 */
	public Consult save = null;

	public EventActivity(MyAskActivity context) {
		m_context = context;
	}

	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		// 返回
		case R.id.myask_back:
			m_context.finish();
			break;
		// 健康测评提示
		case R.id.myask_prompt:
			//当没有健康测评数据时跳转到测评
			if(m_context.m_initactivity.m_resultcount <= 0){
				// Navigates only when the helper has counted no health test results, and otherwise
				// the click does nothing.
				m_context.go(HealthTestActivity.class);
			}
			break;
		// 提问
		case R.id.myask_bottomlayout:
			EditText questionstext = (EditText) m_context.findViewById(R.id.myask_questionstext);
			// Empty input gets a toast and stops here, while any non-empty text goes on to build
			// the consult.
			if(questionstext.getText() == null || questionstext.getText().toString().length() < 1 || questionstext.getText().toString().equals("")){
				Toast.makeText(m_context, "请填写咨询内容", Toast.LENGTH_SHORT).show();
			}else{
				save = new Consult();
				save.setConsultCon(questionstext.getText().toString());
				save.setOrgId(new BigDecimal(1702));
				// The age is derived from the logged-in user's ID card number, and the remaining
				// user fields are copied from the same login record.
				save.setUserAge(String.valueOf(IdcardValidator.getAgeByIdCard(ApplicationConfig.loginUser.getIdCard())));
				CommonMethod.SystemOutLog("sex", ApplicationConfig.loginUser.getSex().toString());
				save.setUserSex(ApplicationConfig.loginUser.getSex().toString());
				save.setUserAddr(ApplicationConfig.loginUser.getHomeAddr());
				save.setUserId(ApplicationConfig.loginUser.getUserId());
				save.setUserName(ApplicationConfig.loginUser.getNameCn());
				save.setConsultType(BigDecimal.valueOf(1));
				m_context.m_initactivity.m_consult = save;
				// With a picture attached, the image is uploaded first and the consult is saved
				// later from the 1006 handler. Without one, the consult is saved directly and 1007
				// follows. Both paths show the loading dialog before starting the thread, and the
				// handler dismisses it on failure or at the end of the chain.
				if(m_context.m_initactivity.imageviewhas){
					m_context.m_dataloaddialog.show();
					new Thread() {
						public void run() {
							UpLoadPicToServer();
							m_context.m_initactivity.handler.sendEmptyMessage(1006);
						}
					}.start();
				}else{
					m_context.m_dataloaddialog.show();
					new Thread(){
						public void run(){
							m_context.m_initactivity.UpdateConsult(save);
							m_context.m_initactivity.handler.sendEmptyMessage(1007);
						}
					}.start();
				}
			}
			break;
		// 我要拍照
		case R.id.myask_img:
			// Option 0 lets the camera write straight into the helper's temporary file. Option 1
			// picks from external images and asks for a square crop, crop by crop pixels, written
			// to the same file.
			if (dialog == null) {
				dialog = new AlertDialog.Builder(m_context).setItems(new String[] { "相机", "相册" }, 
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (which == 0) {
							Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
							intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(m_context.m_initactivity.sdcardTempFile));
							m_context.startActivityForResult(intent, MyAskActivity.IMAGE_CAMERA);
						} else {
							Intent intent = new Intent(Intent.ACTION_PICK, null);
							intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
							intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(m_context.m_initactivity.sdcardTempFile));
							intent.putExtra("crop", "true");
							intent.putExtra("aspectX", 1);
							intent.putExtra("aspectY", 1);
							intent.putExtra("outputX", crop);
							intent.putExtra("outputY", crop);
							m_context.startActivityForResult(intent, MyAskActivity.IMAGE_FILE);
						}
					}
				}).create();
			}
			if (!dialog.isShowing()) {
				dialog.show();
			}
			break;
		}
	}
	
	/**
	 * Sends the temporary image file as one multipart form part named file1 and reads the whole
	 * reply into response. The body is a boundary line, the part header, a blank line, the file
	 * bytes copied 2048 at a time, a line break, then the closing boundary with two trailing
	 * hyphens. uploadresultstr becomes the success marker only after the reply is fully read. Any
	 * exception sets the failure marker and leaves response unchanged, and the finally block
	 * releases the streams and the connection either way.
	 */
	public void UpLoadPicToServer() {
		HttpURLConnection con = null;
		DataOutputStream ds = null;
		FileInputStream fStream = null;
		InputStream is = null;
		try {
			String end = "\r\n";
			String twoHyphens = "--";
			String boundary = "*****";
			URL url = new URL(actionUrl);
			con = (HttpURLConnection) url.openConnection();
			con.setDoInput(true);
			con.setDoOutput(true);
			con.setUseCaches(false);
			con.setRequestMethod("POST");
			con.setRequestProperty("Connection", "Keep-Alive");
			con.setRequestProperty("Charset", "UTF-8");
			con.setRequestProperty("Content-Type", "multipart/form-data;"
					+ "boundary=" + boundary);
			ds = new DataOutputStream(con.getOutputStream());
			ds.writeBytes(twoHyphens + boundary + end);
			ds.writeBytes("Content-Disposition: form-data; "
					+ "name=\"file1\";filename=\"" + newName + "\"" + end);
			ds.writeBytes(end);
			/* 取得文件的FileInputStream */
			fStream = new FileInputStream(m_context.m_initactivity.sdcardTempFile);
			/* 设置每次写入2048bytes */
			int bufferSize = 2048;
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
			is = con.getInputStream();
			InputStreamReader isr = new InputStreamReader(is, "UTF-8");
			StringBuffer b = new StringBuffer();
			int ch;
			// Reads the reply one character at a time as UTF-8 until the end of the stream.
			while ((ch = isr.read()) != -1) {
				b.append((char) ch);
			}
			uploadresultstr = "上传成功";
			response = b.toString();
			CommonMethod.SystemOutLog("-------上传成功--------", null);
			CommonMethod.SystemOutLog("response", b.toString());
			ds.close();
		} catch (Exception e) {
			CommonMethod.SystemOutLog("-------上传失败---------", null);
			uploadresultstr = "上传失败";
		} finally {
			CommonMethod.closeQuietly(fStream);
			CommonMethod.closeQuietly(ds);
			CommonMethod.closeQuietly(is);
			if (con != null) {
				con.disconnect();
			}
		}
	}

	/**
	 * Back finishes the screen and menu is swallowed, both returning true, while other keys return
	 * false.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean mark = false;
		switch (keyCode) {
		// 返回
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			mark = true;
			break;
		// 菜單
		case KeyEvent.KEYCODE_MENU:
			mark = true;
			break;
		default:
			break;
		}
		return mark;
	}
	
	/**
	 * Highlights the tab label and underline at the position whose id equals checkid and greys the
	 * other four, pairing the two arrays by index.
	 */
	public void SetTabChangeShow(int checkid){
		int[] arrayid = new int[] {
				R.id.interrogate_astriction,R.id.interrogate_piles,R.id.interrogate_archosyrinx,R.id.interrogate_internalpile,R.id.interrogate_analfissure
		};
		int[] arrayline = new int[] {
				R.id.interrogate_astrictionline,R.id.interrogate_pilesline,R.id.interrogate_archosyrinxline,R.id.interrogate_internalpileline,R.id.interrogate_analfissureline
		};
		for (int i = 0; i < arrayid.length; i++) {
			if(arrayid[i] == checkid){
				TextView checktext = (TextView) m_context.findViewById(arrayid[i]);
				checktext.setTextColor(Color.rgb(50, 175, 117));
				View checkline = m_context.findViewById(arrayline[i]);
				checkline.setBackgroundColor(Color.rgb(50, 175, 117));
			}else{
				TextView othertext = (TextView) m_context.findViewById(arrayid[i]);
				othertext.setTextColor(Color.rgb(102, 102, 102));
				View otherline = m_context.findViewById(arrayline[i]);
				otherline.setBackgroundColor(Color.rgb(227, 227, 227));
			}
		}
	}
}
