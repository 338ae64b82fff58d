/*
 * The activity hosts the home screen. On creation it asks the server for the latest version
 * through RegAction, builds the UI and registers a receiver so other components can request a
 * manual version check. The version check and the APK download run on worker threads and report
 * only through mHandler messages. Those messages show the update dialog, a "latest version" toast,
 * a network error dialog or download progress, or start installation. The fields verDouble,
 * updateType, progress, progressMax and interceptFlag carry state between those threads and the
 * main thread. The installed version is taken as 1.0 throughout. Clicks and keys go to
 * EventActivity, and data refresh goes to InitActivity.
 */
package com.garvevo.homepage.main;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.util.SerializeUtil;
import com.garvevo.webservice.daomain.AmsUser;
import com.garvevo.webservice.service.RegAction;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegClientMain extends FontBaseActivity implements
		View.OnClickListener {
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	/**
	 * Set true by the download dialog's cancel button; the download loop checks it after each
	 * chunk is written and stops. showDownloadDialog resets it to false before each download.
	 */
	private boolean interceptFlag = false;
	/**
	 * Latest version parsed from the server reply. It is compared with 1.0 both for equality (up
	 * to date) and by whole-number part (minor or major update).
	 */
	private double verDouble = 0.0;
	private Context m_context = null;

	private MyBroadcastReceiver myBR = null; // 广播
	/**
	 * Senders must also put an int extra "what" equal to updateSYSCheck for the receiver to act.
	 */
	public static final String action = "com.garvevo.homepage.RegClientMain"; // 广播ACTION常量
	/**
	 * 1 (updateSYSCheck) marks the startup check and 2 a check requested by broadcast; it picks
	 * which message is posted and what the decline buttons do. A later check overwrites it.
	 */
	private int updateType = 1;
	public Context BRcontext;

	private ProgressBar mProgress;

	/** 版本更新 **/
	public static final int updateSYSCheck = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m_context = this;
		// The check starts before the receiver and initSystem are set up, so its thread runs
		// alongside UI setup; its results reach the screen only through mHandler on the main
		// thread.
		checkUpdate(updateSYSCheck);//版本信息检测
		//基本信息初始化
		myBR = new MyBroadcastReceiver();// 创建广播
		IntentFilter filter = new IntentFilter();// 创建IntentFilter对象
		filter.addAction(action);// 给IntentFilter添加动作,表明该Broadcast
		// 可以接收发送action的广播
		registerReceiver(myBR, filter);// 动态注册广播
		// Creates m_initactivity and m_eventactivity, which onResume, onClick and onKeyDown
		// dereference, so it must run here in onCreate.
		initSystem();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null check and reset keep unregisterReceiver from running twice for the same
		// receiver.
		if (myBR != null) {
			unregisterReceiver(myBR);// 解除注册
			myBR = null;
		}
		finish();
		System.exit(0);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		BottomLayoutLight(R.id.common_homepagelayout);
		// Unread counters are zeroed on each resume, then the worker thread refreshes data and
		// posts 1000 to InitActivity's handler so the result is applied on the main thread.
		m_initactivity.selftestnumber = 0;// 普通测试的未回复消息数
		m_initactivity.interrogationnumber = 0;// 预诊留言数量
		m_initactivity.regnumber = 0;// 咨询
		InitActivity.zcjlzcnumber = 0;// 指派未读
		InitActivity.bmjlzcnumber = 0;// 报名未读
		InitActivity.topics = 0;// id
		InitActivity.topics_type = 0;
		// 主页初始化，检测并更新数据。
		new Thread() {
			public void run() {
				m_initactivity.UpdateSelfTest();
				// 返回结果
				m_initactivity.handler.sendEmptyMessage(1000);
			}
		}.start();
	}

	protected void go(Class des) {
		super.go(des);
	}

	public void onClick(View v) {
		m_eventactivity.onClick(v);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return m_eventactivity.onKeyDown(keyCode, event);
	}

	/**
	 * 初始化系统
	 */
	private void initSystem() {
		setContentView(R.layout.regclientmain);
		//判断是否为快速登陆
		if(ApplicationConfig.loginUser == null){
	    	  // Quick login: when no user is in memory, a serialized AmsUser is read from
	    	  // loginUser.obj under filedir; a null read leaves loginUser null.
	    	  Object obj = SerializeUtil.readObject(filedir+"loginUser.obj");
	    	  if(obj!=null){
	    		  ApplicationConfig.loginUser = (AmsUser)obj;
	    	  }
	    }
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		ExitApplication.getInstance().addActivity(this);// 退出程序时需要此代码
	}

	/**
	 * 检查版本更新
	 * 
	 * @param type
	 */
	public void checkUpdate(int type) {
		// Stored before the thread starts because both the thread and the later dialog buttons
		// read it.
		updateType = type;
		// The finally block dismisses this dialog on every path, including the early return on a
		// null resultMap, which posts no message at all.
		m_dataloaddialog.show();
		Thread th = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Map<String, Object> parm = new HashMap<String, Object>();
					parm.put("method", "getVersion");
					parm.put("type", "myluser");
					Map<String, Object> resultMap = RegAction.callMethod(parm);
					if (resultMap == null) {
						return;
					}
					String ver_value = (String) resultMap.get("result");
					CommonMethod.SystemOutLog("ver_value = ",ver_value);
					String remark = (String) resultMap.get("remark");
					// 取得最新版本号
					try {
						// A null or non-numeric result makes parseDouble throw, and the network
						// error dialog is shown instead.
						verDouble = Double.parseDouble(ver_value);
						CommonMethod.SystemOutLog("verDouble",verDouble);
					} catch (Exception e) {
						e.printStackTrace();
						mHandler.sendEmptyMessage(NET_ERROR);
						return;
					}
					// 如果版本相同直接进主页或是显示当前为最新版本
					if (1.0 == verDouble) {
						CommonMethod.SystemOutLog("version",1.0);
						switch (updateType) {
						case updateSYSCheck:// 直接入主页
							mHandler.sendEmptyMessage(SHOW_MAIN);
							break;
						case 2:
							mHandler.sendEmptyMessage(SHOW_MSG);
							break;
						}
					} else {// 版本不相同，显示更新提示
						CommonMethod.SystemOutLog("version",1.0);
						// 封装最新版本信息
						Message m = new Message();
						Bundle bundle = new Bundle();
						bundle.putString("ver", ver_value);
						bundle.putString("txt", remark);
						m.what = SHOW_UPDATEDIALOG;
						m.setData(bundle);
						mHandler.sendMessage(m);
					}
				} catch (Exception e) {
					e.printStackTrace();
					Log.d("1", "服务器连接异常!");
					mHandler.sendEmptyMessage(NET_ERROR);
				} finally {
					m_dataloaddialog.dismiss();
				}

			}
		});
		th.start();

	}

	/**
	 * 更新提示框
	 * 
	 * @param txt
	 *            更新显示的文本信息
	 * @param ver
	 *            更新的版本号
	 */
	private void showUpdateDialog(String txt, String ver) {
		AlertDialog.Builder build = new AlertDialog.Builder(this);// 封装信息
		build.setCancelable(false);// 弹出框不可取消
		build.setTitle("软件更新");
		build.setMessage("原版本:1.0\n" + txt);
		build.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				showDownloadDialog();// 开启下载任务
			}
		});
		// Example: verDouble 1.5 floors to 1, equal to floor(1.0), so declining at startup re-runs
		// initSystem. A value of 2.0 floors to 2, so declining at startup exits the app. For type
		// 2, declining only closes the dialog.
		if (Math.floor(1.0) == Math.floor(verDouble)) {// 小版本
			build.setNegativeButton("暂不更新",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							switch (updateType) {
							case updateSYSCheck:
								dialog.dismiss();
								initSystem();
								break;
							case 2:
								dialog.dismiss();
								break;
							}
						}
					});
		} else {// 大版本更新
			build.setNegativeButton("暂不更新",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							switch (updateType) {
							case updateSYSCheck:
								dialog.dismiss();
								ExitApplication.getInstance().exit();// 退出程序
								break;
							case 2:
								dialog.dismiss();
								break;
							}
						}
					});
		}

		build.show(); // 显示提示框

	}

	/**
	 * 显示"正在下载"的进度条
	 */
	private void showDownloadDialog() {
		// 构造软件下载对话框
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("软件更新");
		builder.setCancelable(false);
		// mProgress must be set before downloadApk starts, because DOWN_UPDATE messages write to
		// it.
		View v = LayoutInflater.from(this).inflate(R.layout.progress, null);
		mProgress = (ProgressBar) v.findViewById(R.id.progress);
		builder.setView(v);
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Both branches set interceptFlag so the download thread stops after its current
				// chunk; a major update also exits the app.
				if (Math.floor(1.0) == Math.floor(verDouble)) {// 小版本
					dialog.dismiss();
					interceptFlag = true;
				} else {// 大版本
					dialog.dismiss();
					ExitApplication.getInstance().exit();// 退出程序
					interceptFlag = true;
				}
			}
		});
		AlertDialog downloadDialog = builder.create();
		downloadDialog.show();
		// The reset keeps an earlier cancel from stopping this new download at once.
		interceptFlag = false;
		downloadApk();
	}

	/**
	 * 下载apk文件
	 * 
	 */
	private void downloadApk() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpURLConnection conn = null;
				InputStream is = null;
				FileOutputStream fos = null;
				try {
					URL url = new URL("http://www.appupdate.example/mylweb/myl.apk");
					conn = (HttpURLConnection) url
							.openConnection();
					conn.setDoOutput(true);// 使用 URL 连接进行输出
					conn.setDoInput(true);// 使用 URL 连接进行输入
					conn.setConnectTimeout(1000 * 10);// 设置连接主机超时的时间
					conn.setReadTimeout(1000 * 10);// 设置从主机读取数据超时的时间
					conn.setRequestMethod("POST");
					conn.connect();
					// getContentLength gives -1 when the size is unknown, and the size is then
					// taken from the ETag header. Example: an ETag of "1048576-5f3a" (with its
					// quotes) is cut after the first quote and split on "-", giving 1048576. A
					// failed parse leaves -1.
					int length = conn.getContentLength();
					if (length < 0) {
						Map<String, List<String>> map = conn.getHeaderFields();
						for (String key : map.keySet()) {
							if ("ETag".equals(key)) {
								if (map.get(key).size() > 0) {
									// 将文件大小放在ETag域里了，需要处理为一般格式
									String fileSizeString = map.get(
											key).get(0);
									int k = fileSizeString.indexOf("\"");
									fileSizeString = fileSizeString
											.substring(k + 1);
									String[] temp = fileSizeString.split("-");
									try {
										length = Integer.parseInt(temp[0]);
									} catch (NumberFormatException e) {
										length = -1;
									}
								}
							}
						}
					}
					is = conn.getInputStream();
					// The update file is overwritten on every download.
					File apkFile = CommonMethod.getUpdateFile();
					fos = new FileOutputStream(apkFile);
					int count = 0;
					byte[] buf = new byte[1024];

					// Each read of up to 1024 bytes is added to count and reported. A non-positive
					// read means end of stream and posts DOWN_OVER to install. When interceptFlag
					// ends the loop, DOWN_OVER is never posted, so nothing is installed.
					do {
						int numread = is.read(buf);
						count += numread;
						progress = count;
						progressMax = length;
						mHandler.sendEmptyMessage(DOWN_UPDATE);// 更新进度
						if (numread <= 0) {// 下载完毕
							mHandler.sendEmptyMessage(DOWN_OVER);// 安装APK
							break;
						}
						fos.write(buf, 0, numread);
					} while (interceptFlag != true);// 循环判断是否取消下载

					fos.close();
					is.close();

				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
					// Connect or read failures, including the 10-second timeouts, show the network
					// error dialog; a malformed URL is only logged.
					mHandler.sendEmptyMessage(NET_ERROR);
				} finally {
					if (fos != null) {
						try {
							fos.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					if (is != null) {
						try {
							is.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					if (conn != null) {
						conn.disconnect();
					}
				}

			}
		}).start();
	}

	/**
	 * 下载完后安装APK
	 */
	private void installApk() {
		File apkfile = CommonMethod.getUpdateFile();
		if (!apkfile.exists()) {
			return;
		}
		if (!isSignedLikeThisApp(apkfile)) {
			apkfile.delete();
			return;
		}
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.setDataAndType(Uri.parse("file://" + apkfile.toString()),
				"application/vnd.android.package-archive");
		startActivity(i);
		ExitApplication.getInstance().exit();// 退出程序
	}

	/**
	 * 检查下载的APK是否为本应用且签名一致
	 */
	private boolean isSignedLikeThisApp(File apkfile) {
		PackageManager pm = getPackageManager();
		// getPackageArchiveInfo yields null for a file it cannot parse. The archive must name this
		// app's package and carry signatures equal to the installed app's, element by element in
		// order, as Arrays.equals compares them.
		PackageInfo archive = pm.getPackageArchiveInfo(apkfile.getPath(),
				PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null
				|| !getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo own = pm.getPackageInfo(getPackageName(),
					PackageManager.GET_SIGNATURES);
			return Arrays.equals(own.signatures, archive.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Written by the download thread and read by mHandler on the main thread.
	 */
	private int progress;
	private int progressMax;
	/**
	 * Message codes posted by worker threads and dispatched by mHandler on the main thread.
	 */
	private final int DOWN_UPDATE = 1;
	private final int DOWN_OVER = 2;
	private final int SHOW_UPDATEDIALOG = 3;
	private final int SHOW_MAIN = 4;
	private final int SHOW_MSG = 5;
	private final int NET_ERROR = 6;

	@SuppressLint("HandlerLeak")
	private  Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DOWN_UPDATE:
				// The bar is redrawn only when the byte count is a multiple of 10 or equals the
				// total. Example: after ten full 1024-byte reads the count is 10240 and the bar is
				// redrawn; at 1024 it is not.
				if (progress % 10 == 0 || progress == progressMax) {
					mProgress.setMax(progressMax);
					mProgress.setProgress(progress);
				}
				break;
			case DOWN_OVER:
				installApk();// 下载完毕安装APK
				break;
			case SHOW_UPDATEDIALOG:
				// Reads back the "txt" and "ver" keys that checkUpdate put in the Bundle.
				showUpdateDialog((String) msg.getData().get("txt"), (String) msg
						.getData().get("ver"));
				break;
			case SHOW_MSG:
				Toast.makeText(m_context, "您使用的已经是最新版本.", Toast.LENGTH_SHORT)
						.show();
				break;
			case NET_ERROR:
				AlertDialog.Builder build = new AlertDialog.Builder(m_context);// 封装信息
				build.setTitle("网络连接异常");
				// Confirm ends the process; cancel only closes the dialog, and nothing re-runs the
				// check.
				build.setMessage("网络异常，是否退出应用？\n您也可以取消当前对话并重试");
				build.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,int which) {
								dialog.dismiss();
								System.exit(0);
							}
						});
				build.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,int which) {
								dialog.dismiss();
							}
						});
				build.show(); // 显示提示框
				break;
			default:
				break;
			}
		};
	};

	// 自定义广播接收器
	private class MyBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			BRcontext = context;
			// A missing extra gives -1 and is ignored. A value of updateSYSCheck runs a check of
			// type 2, which shows the toast when up to date and lets declining any update simply
			// close the dialog.
			int what = intent.getIntExtra("what", -1);
			switch (what) {
			case updateSYSCheck:
				checkUpdate(2);
				break;
			}
		}
	}

}
