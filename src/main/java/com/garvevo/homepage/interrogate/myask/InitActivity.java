/*
 * Prepares the ask-a-question screen and holds its data and network results. On construction it
 * finds the photo view, makes sure the picture directory exists, creates a timestamped temporary
 * image file and attaches the activity as the click listener. Background threads call the
 * RegAction service, store the results in public fields, then post message codes to the handler,
 * which reads those fields on its own thread. The codes are 1005 to show the latest health test
 * result, 1006 after an upload, 1007 after the consult is saved and 1008 after its follow-up entry
 * is saved.
 */
package com.garvevo.homepage.interrogate.myask;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.webservice.daomain.Consult;
import com.garvevo.webservice.daomain.ConsultSub;
import com.garvevo.webservice.service.RegAction;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitActivity {
	
	public MyAskActivity m_context = null;
	/**
	 * Temporary image file that both the camera and the gallery crop write to and that the upload
	 * reads.
	 */
	public File sdcardTempFile = null;
	public File sdcarddestDir = null;
	public ImageView m_img = null;
	/**
	 * When true, submitting uploads the image before saving the consult.
	 */
	public boolean imageviewhas = false;
	public Consult m_consult = null;
	public ConsultSub m_consultsub = null;
	public String consultresult = null;
	/**
	 * Id returned by the addConsult call, used to link the follow-up entry to its consult.
	 */
	public BigDecimal consultid = null;
	public String consultsubresult = null;
	/**
	 * Cleaned image URL parsed from the upload reply. It stays null when no image was uploaded,
	 * and then the follow-up entry carries no image.
	 */
	public String imgUrl = null;
	//用户健康测评参数
	public String m_result = null;
	public String m_message = null;
	public JSONArray m_resultmaplist = null;
	/**
	 * Number of stored health test results. Zero or less makes the prompt show the default text
	 * and lets a prompt click open the health test.
	 */
	public int m_resultcount = 0;
	
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler(){
		public void handleMessage(Message msg){
			switch (msg.what) {
			case 1005:
				if ("SUCCESS".equals(m_result)) {
					
					TextView m_prompt = (TextView) m_context.findViewById(R.id.myask_prompt);
					
					// Shows only the first list entry, from results requested sorted by
					// SELFCHECK_TIME descending.
					if(m_resultcount > 0){
						// 取得健康测评信息
						JSONObject obj = (JSONObject) m_resultmaplist.opt(0);
						String prompt = (String) obj.opt("SELFCHECK_TYPE_NAME");
						String res = (String) obj.opt("SELFCHECK_RESULT");
						m_prompt.setText(prompt + ":" + res);
					}else{
						m_prompt.setText(m_context.getResources().getString(R.string.myask_prompt));
					}
				} else {
					if (m_message != null) Toast.makeText(m_context, m_message, Toast.LENGTH_SHORT).show();
				}
				if (m_context.m_dataloaddialog.isShowing()) {
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			case 1006:
				if(m_context.m_eventactivity.uploadresultstr.equals("上传成功")){
					CommonMethod.SystemOutLog("--------MyAsk_UpLoadToService--------", null);
					// Cuts the URL out of the raw reply. For a reply of
					// {"error":0,"url":"a\/b.jpg"}, begin lands on the u of url, begin + 6 skips
					// url":" to start at a, end is the last quote, giving a\/b.jpg. Removing the
					// backslashes then gives a/b.jpg.
					int begin = m_context.m_eventactivity.response.indexOf("url");
					int end = m_context.m_eventactivity.response.lastIndexOf("\"");
					String tempstr = m_context.m_eventactivity.response.substring(begin + 6, end);
					CommonMethod.SystemOutLog("tempstr", tempstr);
					String laststr = tempstr.replace("\\","");
					CommonMethod.SystemOutLog("laststr", laststr);
					imgUrl = laststr;
					
					// Saving runs off the handler thread and posts 1007 when done, so the chain
					// continues with the consult result.
					new Thread(){
						public void run(){
							UpdateConsult(m_context.m_eventactivity.save);
							handler.sendEmptyMessage(1007);
						}
					}.start();
				}else{
					if (m_context.m_dataloaddialog.isShowing()) {
						m_context.m_dataloaddialog.dismiss();
					}
					Toast.makeText(m_context, "上传失败", Toast.LENGTH_SHORT).show();
				}
				break;
			case 1007:
				CommonMethod.SystemOutLog("--------MyAsk_UpdateConsult--------", null);
				CommonMethod.SystemOutLog("consultresult", consultresult);
				// consultresult is reset to null before each addConsult call, so a call that
				// returns no map lands in the failure branch.
				if("success".equals(consultresult)){
					CommonMethod.SystemOutLog("--------MyAsk_UpdateConsultSuccess--------", null);
					final ConsultSub consultSub = new ConsultSub();
					consultSub.setConsultId(consultid);
					consultSub.setConsultType("1");
					// The follow-up entry repeats the consult text and links to the consult
					// through consultid.
					consultSub.setConsultContent(m_context.m_initactivity.m_consult.getConsultCon());
					if(imgUrl!=null){
					consultSub.setImgUrl(imgUrl);
					}
					consultSub.setStatus("1");
					new Thread(){
						public void run(){
							UpdateConsultSub(consultSub);
							handler.sendEmptyMessage(1008);
						}
					}.start();
				}else{
					if (m_context.m_dataloaddialog.isShowing()) {
						m_context.m_dataloaddialog.dismiss();
					}
					Toast.makeText(m_context, "咨询提交失败", Toast.LENGTH_SHORT).show();
				}
				break;
			case 1008:
				CommonMethod.SystemOutLog("--------MyAsk_UpdateConsultSub--------", null);
				// Only a successful follow-up save closes the screen, and the loading dialog is
				// dismissed either way.
				if("success".equals(consultsubresult)){
					CommonMethod.SystemOutLog("--------MyAsk_UpdateConsultSubSuccess--------", null);
					Toast.makeText(m_context, "咨询提交成功", Toast.LENGTH_SHORT).show();
					m_context.finish();
				}else{
					Toast.makeText(m_context, "咨询提交失败", Toast.LENGTH_SHORT).show();
				}
				if (m_context.m_dataloaddialog.isShowing()) {
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			default:
				break;
			}
		}
	};

	public InitActivity(MyAskActivity context) {
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData() {
		//实例化拍照控件
		m_img = (ImageView) m_context.findViewById(R.id.myask_img);
		//设置图片保存路径
		sdcarddestDir = new File(ApplicationConfig.uploadpicsavePath + "/");
		//如果图片保存目录不存在，则创建
		if (!sdcarddestDir.exists()) {
			CommonMethod.SystemOutLog("TestFile", "Create the file:" + sdcarddestDir);
			sdcarddestDir.getParentFile().mkdirs();// 创建父路径
			sdcarddestDir.mkdirs();// 创建目录
		}
		//保存图片的命名以及后缀名的设置
		sdcardTempFile = new File(ApplicationConfig.uploadpicsavePath + "/" + "tmp_pic_" + System.currentTimeMillis() + ".jpg");
		// A failure to create the file is only printed, and the path is still kept for the camera
		// and the upload.
		if (!sdcardTempFile.exists()) {
			try {
				sdcardTempFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		CommonMethod.SystemOutLog("temppic", ApplicationConfig.uploadpicsavePath + "/tmp_pic_" + System.currentTimeMillis() + ".jpg");
	}

	private void InitListener() {
		SetOnClickListener(R.id.myask_back);
		SetOnClickListener(R.id.myask_prompt);
		SetOnClickListener(R.id.myask_bottomlayout);
		SetOnClickListener(R.id.myask_img);
	}

	private void InitAdapter() {
	}
	
	
	/**
	 * Calls addConsult and stores the result text and the new consult id. The call blocks on the
	 * network, and in these files it is called only from background threads.
	 */
	public void UpdateConsult(Consult save){
		Map<String, Object> resultMap;
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "addConsult");
		param.put("consult", save);
		consultresult = null;
		resultMap = RegAction.callMethod(param);
		if (resultMap != null) {
			consultresult = (String) resultMap.get("result");
			consultid = (BigDecimal) resultMap.get("consultId");
		}
	}
	
	/**
	 * Calls addConsultSub and stores its result text, and a null reply map leaves consultsubresult
	 * unchanged.
	 */
	public void UpdateConsultSub(ConsultSub save){
		Map<String, Object> resultMap;
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "addConsultSub");
		param.put("consultSub", save);
		resultMap = RegAction.callMethod(param);
		if (resultMap != null) {
			consultsubresult = (String) resultMap.get("result");
		}
	}
	
	//获取用户健康测评列表
	public void UpdateSelfTestList() {
		
		// Asks the self-check service for this user's results sorted by SELFCHECK_TIME descending
		// and parses the JSON reply. On SUCCESS it stores the count and result list, otherwise the
		// server's message. A JSON parse error stores the exception message instead, and the 1005
		// handler reads these fields afterwards.
		Map<String, Object> resultMap;
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "getUserSelfCheckByCondition");
		param.put("channel", "selfCheckService");
		param.put("USER_ID", ApplicationConfig.loginUser.getUserId());
		param.put("ORDER_BY_MENU", "SELFCHECK_TIME");
		param.put("ORDER_BY_DESC", "DESC");
		resultMap = RegAction.callMethod(param);
		if (resultMap != null) {
			String json = (String) resultMap.get("json");
			CommonMethod.SystemOutLog("selfcheckjson", json);
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(json);
				m_result = (String) jsonObject.opt("RESULT");
				CommonMethod.SystemOutLog("m_result",m_result);
				if (m_result.equals("SUCCESS")) {
					// The cast needs RESULT_COUNT to arrive as an integer JSON number.
					m_resultcount = (Integer) jsonObject.opt("RESULT_COUNT");
					CommonMethod.SystemOutLog("m_resultcount",m_resultcount);
					m_resultmaplist = jsonObject.optJSONArray("RESULT_MAP_LIST");
					CommonMethod.SystemOutLog("m_resultmaplist",m_resultmaplist);
				} else {
					m_message = (String) jsonObject.opt("MESSAGE");
					CommonMethod.SystemOutLog("m_message",m_message);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				m_message = e.getMessage();
			}
		}
	}
	
	// 处理点击事件的监听器
	private void SetOnClickListener(int id) {
		// Views that are missing or not clickable are skipped without error.
		View view = m_context.findViewById(id);
		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
}
