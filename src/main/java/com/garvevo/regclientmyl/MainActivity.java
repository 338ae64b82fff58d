/*
 * Checks the app version against a server record at start-up or when a broadcast asks, offers an
 * update dialog, downloads the new package with a progress bar and hands it to the system
 * installer, and passes web file-chooser results back to waiting callbacks. Network work runs on
 * background threads that only post message codes to mHandler, and mHandler does all dialog and
 * progress work on the main thread. The check thread writes updateType, verdouble and
 * versionconfig, which the dialogs read later. The download thread writes progress and
 * progressMax, which the handler reads.
 */
package com.garvevo.regclientmyl;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.garvevo.alfs.BaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.webservice.service.RegAction;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class MainActivity extends BaseActivity implements View.OnClickListener
{
	// action
	public final static String action = "com.garvevo.homepage.RegClientMain";
	
	// what
	public final static int updateSYSCheck = 1;
	
	// 构建组件类的对象
	public InitActivity m_initactivity = null;
	/**
	 * Receives every click and key press of this activity, so it must be set before the first
	 * input event arrives.
	 */
	public EventActivity m_eventactivity = null;
	
	// 取消下载标志
	private boolean	interceptFlag = false;
	
	// 版本变量
	private double verdouble = 0.00;
	private double buliddouble = 0.00;
	private Context context = null;
	
	// 广播需要的变量
	private MyBroadcastReceiver myBR = null;
	public Context BRcontext;
	
	// 更新code
	private int updateType = 1;	// 1.首页检查更新 ，2.配置检查更新
	
	// 更新详情
	private JSONObject versionconfig = new JSONObject();
	
	/**
	 * 页面控件相关
	 * <p>
	 */
	private ProgressBar mProgress;
	
	//进度
 	private int progress;
 	//总大小
 	private int progressMax;
 	
	/**
	 * 传递后台数据
	 * <p>
	 */
	public static JSONObject org = null;
	
	/**
	 * 更新操作handler事件值
	 * <p>
	 */
	private final int DOWN_UPDATE = 1;
	/**
	 * Message codes for mHandler. updateSYSCheck shares the value 1 with DOWN_UPDATE, but it
	 * serves only as an updateType and broadcast value, never as a message code.
	 */
	private final int DOWN_OVER = 2;
	private final int SHOW_UPDATEDIALOG = 3;
	private final int SHOW_MAIN = 4;
	private final int SHOW_MSG = 5;
	private final int NET_ERROR = 6;
	
	/**
	 * Built during construction on the main thread, so it is bound to the main looper and each
	 * case below runs where views and dialogs may be touched.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler()
	{
		@Override
        public void handleMessage(Message msg) 
		{
			switch (msg.what) 
			{
			case DOWN_UPDATE: 
				// Redraws only when the byte count is a multiple of ten or equals the total. For
				// example, counts 1024 and 2048 are skipped but 10240 is drawn.
				if(progress%10==0||progress == progressMax){//最后一次更新进度
					mProgress.setMax(progressMax);
				    mProgress.setProgress(progress); 
				}
			    break; 
			case DOWN_OVER:
				// Reached only when the read loop hits the end of the stream without being
				// cancelled.
				installApk();
			    break;
			
			case SHOW_UPDATEDIALOG:
				showUpdateDialog((String)msg.getData().get("txt"),(String)msg.getData().get("ver"));
				break;
			case SHOW_MAIN:
				break;
			case SHOW_MSG:
				Toast.makeText(context, "您使用的已经是最新版本.", Toast.LENGTH_SHORT).show();
				break;
				
			// Raised by a failed version check or a failed download. Confirming ends the whole
			// process; cancelling leaves the screen as it is and starts no retry.
			case NET_ERROR:
				AlertDialog.Builder build = new AlertDialog.Builder(context);
				
				build.setTitle("网络连接异常");
				build.setMessage("网络异常，是否退出应用？\n您也可以取消当前对话并重试");
				
				build.setPositiveButton("确定",new DialogInterface.OnClickListener() 
				{
					
					@Override
					public void onClick(DialogInterface dialog, int which) 
					{
						dialog.dismiss();
						
						System.exit(0);
					}
				});
				build.setNegativeButton("取消",new DialogInterface.OnClickListener() 
				{
					
					@Override
					public void onClick(DialogInterface dialog, int which) 
					{
						dialog.dismiss();
					}
				});
				build.show();
				
				break;
			}
		}
	}; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// The check starts before initSystem, but its messages are handled only after onCreate
		// returns, when the layout exists.
		context = this;
		
		// 检查更新
		checkUpdate(1);
		
		// 创建并注册广播
		myBR = new MyBroadcastReceiver();
		
		IntentFilter filter = new IntentFilter();
		filter.addAction(action);
	
		// Lets another component request a new check, which runs as a type-2 check.
		registerReceiver(myBR, filter);
	
		initSystem();
		
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
							                 WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}
	
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		
		if(myBR != null) {
			this.unregisterReceiver(myBR);
			myBR = null;
		}
		
		finish();
		// Ends the whole process after destruction, so no background thread outlives the activity.
		System.exit(0);
	}

	@Override
	protected void onStop() 
	{
		super.onStop();
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
	}
	
	@Override
	protected void go(Class des) 
	{
		super.go(des);
	}
	
	@Override
	public void onClick(View v) 
	{
		m_eventactivity.onClick(v);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		return m_eventactivity.onKeyDown(keyCode, event);
	}

	/**
	 * Sets the layout and builds both helper objects. A second call, after an optional update is
	 * declined, replaces them and calls addActivity again.
	 */
	private void initSystem() 
	{
		setContentView(R.layout.myl_main_layout);
		
		m_initactivity = new InitActivity(this);
		
		m_eventactivity = new EventActivity(this);
		
		//加入销毁表
		ExitApplication.getInstance().addActivity(this);
	}

	/**
	 * APP版本检查更新基础方法
	 */
	public void checkUpdate(final int type)
	{
		// Kept on the activity rather than only in the thread, because the dialog buttons read it
		// later.
		updateType = type;
		
		Thread th = new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					
					Map<String,Object> param = new HashMap<String, Object>();
					
					param.put("service", "regService");
					param.put("method", "getVersionConfig");
					param.put("verType", "myluser");
					
					// A null map ends the check silently with no dialog, though the finally block
					// still runs.
					Map<String, Object> resultMap = RegAction.callMethod(param);
					
					if(resultMap == null)
					{
						return;
					}
					
					JSONObject jsonObject = new JSONObject(resultMap);
					
					String result = (String) jsonObject.opt("result");
					String ver_value = "";
					String remark = "";
					
					try
					{
						// A missing result value throws here, is rethrown and ends as NET_ERROR.
						// Any result other than "success" leaves verdouble at its old value, 0.00
						// on the first run. That differs from 1.7, so the update dialog still
						// appears with empty version and text.
						if(result.equals("success"))
						{
							versionconfig = (JSONObject) jsonObject.opt("versionConfig");
							
							ver_value = (String) versionconfig.opt("VER_VALUE");
							remark = (String) versionconfig.opt("REMARK");
							
							// A missing or non-numeric VER_VALUE also throws and ends as
							// NET_ERROR.
							verdouble = Double.parseDouble(ver_value);
							
							CommonMethod.SystemOutLog("verdouble", verdouble);
						}
					}
					catch(Exception e) 
					{
						e.printStackTrace();
						throw e;
					}
					
					
					// Exact comparison with the built-in version 1.7. A server value of "1.70"
					// parses to the same double and counts as current, while "1.8" or "1.6" both
					// lead to the update dialog.
					if(1.7 == verdouble)
					{
						CommonMethod.SystemOutLog("version", 1.7);
						
						// 当前版本为最新版本
						switch (updateType) 
						{
							case updateSYSCheck:
								// 首页检查更新
				                mHandler.sendEmptyMessage(SHOW_MAIN);
				                
								break;

							// Only a broadcast-requested check tells the user that the version is
							// already current; a start-up check shows nothing.
							case 2:
								// 更新检查，当前用户为最新版本，提示用户
								mHandler.sendEmptyMessage(SHOW_MSG);
								break;	
							default:
								break;
						}
					}
					else
					{
						CommonMethod.SystemOutLog("version", 1.7);
						
						// 如果不是最新版本，提示更新
						Message m = new Message();
						
						// Carries the server version and remark to the main thread for
						// showUpdateDialog.
						Bundle bundle = new Bundle();  

						bundle.putString("ver",ver_value);
						bundle.putString("txt",remark);

						m.what = SHOW_UPDATEDIALOG;
						m.setData(bundle);
						
						mHandler.sendMessage(m);
					}
				} 
				catch (Exception e) 
				{	
					e.printStackTrace();
					
					Log.d("1","服务器连接异常!");
					
					mHandler.sendEmptyMessage(NET_ERROR);
					
					return;
				}
				finally
				{
					// Runs on every exit from the thread, including the early return, to close the
					// loading dialog if it is open.
					if(m_dataloaddialog.isShowing())
					{   
						m_dataloaddialog.dismiss();	
					}
				}
			}
		});
		
		th.start();
	}

	/**
	 * 询问是否立即更新
	 * <p>
	 * @param txt	版本检查更新内容描述
	 */
	private void showUpdateDialog(String txt,String ver) 
	{
		AlertDialog.Builder build = new AlertDialog.Builder(this);
		
		// Not cancelable, so the user must pick one of the two buttons.
		build.setCancelable(false);
		build.setTitle("软件更新");
		// Shows the built-in version and the server remark; the ver argument is not displayed.
		build.setMessage("原版本:" + "1.7" + "\n" +txt);
		
		build.setPositiveButton("立即更新",new DialogInterface.OnClickListener() 
		{
			
			@Override
			public void onClick(DialogInterface dialog, int which) 
			{
				dialog.dismiss();
					
				showDownloadDialog();
			}
		});
		
		// Only an explicit "N" makes the update optional. A missing value or any other
		// FORCE_UPDATE value takes the forced branch.
		if("N".equals(versionconfig.opt("FORCE_UPDATE")))
		{
			build.setNegativeButton("暂不更新",new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) 
				{
					switch (updateType) 
					{
						// 首页检查更新
						case updateSYSCheck:
							dialog.dismiss();
							
							initSystem();
					    	break;
					    // 配置检查更新
						case 2:
							dialog.dismiss();
							break;
						default:
							break;
					}
				}
			});
		}
		else
		{
			build.setNegativeButton("暂不更新",new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) 
				{
					switch (updateType) 
					{
						// 首页检查更新
						case updateSYSCheck:
							dialog.dismiss();
							
							// Under a forced update, a start-up check gives no way into the app
							// except updating.
							ExitApplication.getInstance().exit();
					    	break;
					    // 配置检查更新
						case 2:
							dialog.dismiss();
							break;
						default:
							break;
					}
				}
			});
		}
		
		build.show();
	}
	
	/**
	 * 更新进度Dialog
	 */
	private void showDownloadDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("软件更新");
		builder.setCancelable(false);
		
		final LayoutInflater inflater = LayoutInflater.from(this);
	    View v = inflater.inflate(R.layout.progress, null);
	    // Kept in a field so the handler can move the bar while the download thread runs.
	    mProgress = (ProgressBar) v.findViewById(R.id.progress);
	    
	    
	    builder.setView(v);
	    builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
	    {
				@Override
				public void onClick(DialogInterface dialog, int which) 
				{
					// Compares whole-number parts. With server 1.9 both are 1, so the download
					// just stops and the app stays open; with server 2.0 they are 1 and 2, so the
					// app exits.
					int currentMajor = (int) Math.floor(1.7);
					int serverMajor = (int) Math.floor(verdouble);
					if (currentMajor == serverMajor) 
					{
						dialog.dismiss();						
						interceptFlag = true;						
					} 
					else 
					{
						dialog.dismiss();
						ExitApplication.getInstance().exit();
						interceptFlag = true;	
					}
				}
	    });
	    
	    AlertDialog downloadDialog = builder.create();
	    downloadDialog.show();
	   
	    downloadApk();
	}

	/**
	 * 下载apk事件
	 */
	private void downloadApk()
	{
		// Reset so that a cancellation from an earlier download does not stop this one.
		interceptFlag = false;
		new Thread(new Runnable() 
		{
            @Override
            public void run() 
            {
                try 
                {
                    URL url = new URL("http://www.download.example/mylweb/myl.apk");

                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setDoOutput(true);
                    conn.setDoInput(true);
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    // Fetches the package with a POST request and ten-second connect and read
                    // timeouts.
                    conn.setRequestMethod("POST");
                    conn.connect();

                    int length = conn.getContentLength();
                    
                    // With no length from the server (-1), the length is taken from the ETag
                    // header. An ETag value such as "12345-abc" with a leading quote loses
                    // everything up to that quote, splits on dashes and yields 12345. A missing,
                    // empty or non-numeric ETag leaves the length at -1.
                    if (length < 0)
                    { 
                	    // 网络原因，无法获得文件长度 
                	    Map<String, List<String>> map = conn.getHeaderFields();
                	   
                	    Set<String> set = map.keySet();
                	    Iterator<String> it = set.iterator();
                	   
                	    while(it.hasNext())
                	    { 
                	        String key = it.next();
                	        if("ETag".equals(key))
                	        { 
                	            if(map.get(key).size() > 0)
                	            { 
                	                String fileSizeString = map.get(key).get(0);
                	                               
                	                // If there is no quote, indexOf gives -1, so the whole value
                	                // is used.
                	                fileSizeString = fileSizeString.substring(fileSizeString.indexOf("\"") + 1);
                	                String[] fs = fileSizeString.split("-");
                	                
                	                try {
                	                    length = Integer.parseInt(fs[0]);
                	                } catch (NumberFormatException e) {
                	                    // 无法从ETag获得文件长度
                	                }
                	                
                	                break;
                	            } 
                	            else
                	            { 
                	                // 网络原因，无法获得文件长度 
                	                break;
                	            }
                	        }
                	    }
                    }
           
                    InputStream is = conn.getInputStream();
                    FileOutputStream fos = null;
                    try {
                    // The same file that installApk reads; each download overwrites it.
                    File apkFile = CommonMethod.getUpdateFile();
                    
                    fos = new FileOutputStream(apkFile);
                    
                    int count = 0;
       
                    byte[] buf = new byte[1024];
                    // Each pass reads up to 1024 bytes, publishes the running count and the
                    // length, and posts a progress message before checking for the end of the
                    // stream.
                    do{
                    		int numread = is.read(buf);
                    			count += numread;
                    			progress = count;
                    			progressMax = length;
                    			//更新进度
                    			mHandler.sendEmptyMessage(DOWN_UPDATE);
                    			// read returns -1 at the end of the stream. That pass posts
                    			// DOWN_OVER instead of writing.
                    			if(numread <= 0){  
                    				// 下载完成通知安装
                    				mHandler.sendEmptyMessage(DOWN_OVER);
                    				break;
                    			}
                    			// Once cancel sets interceptFlag, the loop stops after this write,
                    			// so a cancelled download never reaches DOWN_OVER or the
                    			// installer.
                    			fos.write(buf,0,numread);
		                    
                    } while (!interceptFlag);// 点击取消就停止下载.
                    
                    } finally {
                        // Closes the file, the stream and the connection whether the loop ended
                        // normally, by cancellation or by an I/O error.
                        if (fos != null) fos.close();
                        is.close();
                        conn.disconnect();
                    }
                    
                } 
                catch(MalformedURLException e){
                    e.printStackTrace();
                }
                catch(IOException e)
                {
                    // Only I/O failures show the network-error dialog; a malformed address is just
                    // logged.
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(NET_ERROR);
                }
            }
        }).start();
	}
	
	/**
	 * 安装apk事件
	 */
	private void installApk(){
		    File apkfile = CommonMethod.getUpdateFile();
		    // If the file is missing, the method returns quietly without opening the installer.
		    if (!apkfile.exists()) {
		    return;
		  }
		  Intent i = new Intent(Intent.ACTION_VIEW); 
		  i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		  // Passes the package as a file URI with the package-archive MIME type so the system
		  // installer handles it, then the app exits.
		  i.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
		  startActivity(i);
		  ExitApplication.getInstance().exit();
	}
	
	/**
	 * Handles the action registered in onCreate. A "what" extra of 1 starts a type-2 check; a
	 * missing extra reads as -1 and is ignored.
	 */
	private class MyBroadcastReceiver extends BroadcastReceiver 
	{
		@Override
		public void onReceive(Context context, Intent intent) 
		{
			BRcontext = context;
			
			int what = intent.getIntExtra("what", -1);
			
			switch(what)
			{
				// 检查更新
				case updateSYSCheck:
					
					checkUpdate(2);
					
					break;
					
				default:
					
					break;
			}
		}
		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		Uri result = null;
		CommonMethod.SystemOutLog("执行的5.0以下了的",null);
		// Only the two chooser request codes are handled here; other results go only to the
		// superclass.
		if (requestCode == InitActivity.FILECHOOSER_RESULTCODE || requestCode == InitActivity.REQ_CHOOSE) 
		{
			// No callback is waiting for a file, so the result is dropped.
			if (m_initactivity.mUploadMessage == null && m_initactivity.mUploadCallbackAboveL == null)
			{
				return;
			}
		    // A cancelled chooser gives null, and null is still delivered so that the waiting
		    // callback is released.
		    if (resultCode != RESULT_OK) 
		    { 
		            result = null; 
		        } 
		        else 
		        { 
		            result = data.getData(); 
		        } 
		    
		        CommonMethod.SystemOutLog("result",result);
		        
				// The newer callback wins when both are set. Each callback is cleared after one
				// delivery, so it is answered only once.
				if (m_initactivity.mUploadCallbackAboveL != null)
				{
					onActivityResultAboveL(requestCode, data);
					
					CommonMethod.SystemOutLog("mUploadCallbackAboveL",null);
				} 
				else if (m_initactivity.mUploadMessage != null)
				{
					m_initactivity.mUploadMessage.onReceiveValue(result); 
					
					m_initactivity.mUploadMessage = null;
					
					CommonMethod.SystemOutLog("onReceiveValue",null);
				}
			
				
		}
	}
	
	@SuppressLint("NewApi")
	private void onActivityResultAboveL(int requestCode, Intent intent)
	{
		if (m_initactivity.mUploadCallbackAboveL == null)
		{
			return;
		}
		
		CommonMethod.SystemOutLog("执行的5.0以上了的",null);

		Uri[] results = null;
		// A camera request returns the saved photo path as a single URI and broadcasts a media
		// scan so that galleries see the new file.
		if (requestCode == InitActivity.FILECHOOSER_RESULTCODE)
		{
			File file = new File(m_initactivity.mCurrentPhotoPath);
			
			Uri localUri = Uri.fromFile(file);
			Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri);
			sendBroadcast(localIntent);

			results = new Uri[] { Uri.fromFile(file) };
		} else if (requestCode == InitActivity.REQ_CHOOSE)
		{
			// 取消选择时没有返回数据
			if (intent != null)
			{
				// A gallery request with no returned intent leaves results null, which tells the
				// callback that nothing was chosen.
				results = new Uri[] { intent.getData() };
			}
		}
		
		m_initactivity.mUploadCallbackAboveL.onReceiveValue(results);
		
		m_initactivity.mUploadCallbackAboveL = null;
	}
}
