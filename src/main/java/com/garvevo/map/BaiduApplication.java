/*
 * Runs as the application object: it starts the map engine and a location client, and keeps the
 * latest position in shared preferences. openLocationTask starts the client and schedules a Timer
 * whose task posts an empty message to the handler, and the handler calls getLocationInfo to
 * request a fix. The registered listener formats each fix, stores longitude and latitude in
 * jingweidu and any network address in position, then logMsg writes them to preferences and reads
 * them back. closeLocationTask stops the client and cancels the timer, and the isOpenLocation and
 * isOpenLocationTask flags keep start and stop from running twice.
 */
package com.garvevo.map;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.healthy.customized.detail.CustomizedDetailActivity;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MKGeneralListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.Timer;
import java.util.TimerTask;

public class BaiduApplication extends Application {
	public static final String strKey ="YOUR_BAIDU_MAP_KEY"; //应用注册key
	/**
	 * Set in onCreate, so getInstance returns null before the application has been created.
	 */
	private static BaiduApplication mInstance = null;
	/**
	 * Starts true and is set false only by MyGeneralListener when the permission state is 300.
	 */
	public  boolean m_bKeyRight = true;	// 授权Key正确，验证通过
	public BMapManager mBMapManager = null;
	private static  String TAG = "locInfo";
	/**
	 * Used by the timer both as the first delay and as the repeat period: 60000 ms, so one request
	 * a minute.
	 */
	private static int myTime = 60000;//定时请求定位的间隔（毫秒）
	private String mData;
	private String position;
	/**
	 * Passed to setScanSpan as the location client's own request interval.
	 */
	private int myLocationTime = 60000;//每次发起定位的时间
	private boolean isOpenLocation = false;//是否开启定位
	private boolean isOpenLocationTask = false;//是否开启了定位任务
	
	/**
	 * Index 0 holds longitude and index 1 latitude; each fix replaces the whole array.
	 */
	private double[] jingweidu = new double[2];
	private LocationClientOption option = null;
	private LocationClient mLocationClient = null;
	private MyReceiveListenner mListenner = new MyReceiveListenner();// 定位监听函数
	
	
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			getLocationInfo();
			Log.i(TAG, "调用了获取经纬度方法");
			super.handleMessage(msg);
		};
	};
	private Timer myLocationTimer = null;
	private TimerTask myLocationTimerTask = null;
	
		
    @Override
    public void onCreate() {
    	super.onCreate();
    	mInstance = this;
    	// mInstance is assigned first because initEngineManager's error toast reads getInstance();
    	// the listener is registered before any startLocation call so requests have a listener.
    	this.initEngineManager(this);
    	mLocationClient = new LocationClient(this);
		mLocationClient.registerLocationListener(mListenner);// 注册监听函数
    }
    
    public void initEngineManager(Context context) {
        if (mBMapManager == null) {
        	mBMapManager = new BMapManager(context);
        }

        // A failed init only shows a toast; mBMapManager stays set and is reused on the next call.
        if (!mBMapManager.init(strKey,
        		new MyGeneralListener())) {
        	Toast.makeText(getInstance().getApplicationContext(), 
        			"BMapManager  初始化错误!", Toast.LENGTH_SHORT).show();
        }
	}
    
	public static BaiduApplication getInstance(){
        return mInstance;
    }
	
    public static class MyGeneralListener implements MKGeneralListener {

		@Override
    	public void onGetNetworkState(int iError) {
    		// Only error codes 2 and 3 are reported; all other values are ignored.
    		if (iError == 2) {// 网络连接错误
    			Toast.makeText(BaiduApplication.getInstance().getApplicationContext(), 
    					"您的网络出错啦！",
    			    Toast.LENGTH_SHORT).show();
    		}
    		else if (iError == 3) {// 网络数据错误
    			Toast.makeText(BaiduApplication.getInstance().getApplicationContext(), 
    					"输入正确的检索条件！",
    					Toast.LENGTH_SHORT).show();
    		}

    	}

		@Override
    	public void onGetPermissionState(int iError) {
    		if (iError == 300) {
    			//授权Key错误：
    			Toast.makeText(BaiduApplication.getInstance().getApplicationContext(), 
    					"请在 DemoApplication.java文件输入正确的授权Key！",
    					Toast.LENGTH_SHORT).show();
    			BaiduApplication.getInstance().m_bKeyRight = false;
    		}
    	}
    }
    
	/**
	 * 记录定位信息，并把经纬度和地址保存到本地
	 * @param str
	 */
	private void logMsg(String str) {
	try {
		mData = str;
		CommonMethod.SystemOutLog("经纬度信息:"+mData,null);
		// setLocalJingweidu returns 1 after committing and 0 on an exception; on success the
		// values are read back only for logging, and getLocalJingweidu also updates
		// CustomizedDetailActivity.pt.
		if(setLocalJingweidu() == 1){
			String temp = getLocalJingweidu();
			String addr = getLocalAddr();
			Log.i(TAG, "保存经纬度到本地成功  ,经度:纬度：" + temp);
			Log.i(TAG, "保存地理位置到本地成功  ,地理位置：" + addr);
		}else{
			Log.i(TAG, "保存经纬度到本地失败");
		}
	}	catch (Exception e) {
		Log.i(TAG, "更新操作异常"+e.toString());
	}
}
	/**
	 * 监听函数，有新位置的时候，格式化成字符串并保存
	 */
	private class MyReceiveListenner implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// A null fix is dropped, so jingweidu and position keep their previous values.
			if (location == null)
				return;
			StringBuffer sb = new StringBuffer(256);
			jingweidu = new double[]{location.getLongitude(),location.getLatitude()};
			sb.append("time : ");
			sb.append(location.getTime());
			sb.append("\nerror code : ");
			sb.append(location.getLocType());
			sb.append("\nlatitude : ");
			sb.append(location.getLatitude());
			CommonMethod.SystemOutLog("location.getLatitude()",location.getLatitude());
			sb.append("\nlontitude : ");
			sb.append(location.getLongitude());
			CommonMethod.SystemOutLog("location.getLongitude()",location.getLongitude());
			sb.append("\nradius : ");
			sb.append(location.getRadius());
			// Only network fixes update position, so after a GPS fix the stored address still
			// comes from an earlier network fix.
			if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
				sb.append("\nspeed : ");
				sb.append(location.getSpeed());// 单位：公里每小时
				sb.append("\nsatellite : ");
				sb.append(location.getSatelliteNumber());

			} else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
				position = location.getAddrStr();
				sb.append("\naddr : ");
				sb.append(location.getAddrStr());
			}

			logMsg(sb.toString());
		}

		@Override
		public void onReceivePoi(BDLocation poiLocation) {
		}
	}
	/**
	 * 开启基本定位
	 */
	public void startLocation() {
		try {
		
			CommonMethod.SystemOutLog("isOpenLocation",isOpenLocation);
			// The guard keeps repeated calls from rebuilding options; the flag is set only if
			// start returned without throwing.
			if (!isOpenLocation) {// 如果定位没有开启
				// 开启地理位置定位 , //gcj02 国测局加密（一般用来标准地图）
				option = new LocationClientOption();
				CommonMethod.SystemOutLog("option",option);
				option.setCoorType("gcj02");
				option.setScanSpan(myLocationTime);// 设置发起定位请求的时间间隔
				option.setAddrType("detail"); 
				mLocationClient.setLocOption(option);
				mLocationClient.start();// .返回位置信息
				isOpenLocation = true;// 设置为已经开启
					
			}
		} catch (Exception e) {
			Log.i(TAG, "打开定位异常"+e.toString());
		}
	}
	
	private void closeLocation(){
		try {
			mLocationClient.stop();
			// The flag is cleared only if stop did not throw.
			isOpenLocation = false;
		} catch (Exception e) {
			Log.i(TAG, "结束定位异常"+e.toString());
		}
		
	}
	/**
	 * 初始化定时器
	 */
	private void initLocationTime(){

			// An existing timer is reused; closeLocationTask cancels and then nulls it, and a
			// cancelled Timer cannot schedule again, so the next open gets a new one.
			if (myLocationTimer == null){
				Log.i(TAG, "myLocationTimer 已经被清空了");
				myLocationTimer = new Timer();
			}else{
				Log.i(TAG, "myLocationTimer 已经存在");
			}
	}
	private void initLocationTimeTask(){
		// A fresh task is made on every open because a TimerTask can be scheduled only once.
		myLocationTimerTask = new TimerTask() {
			public void run() {
				handler.sendEmptyMessage(1);
			}
		};
	}
	
	private void initLocationTimeAndTimeTask(){
		initLocationTime();
		initLocationTimeTask();
	}
	
	private void destroyLocationTimeAndTimeTask(){
		myLocationTimer = null;
		myLocationTimerTask = null;
	}
	
	/**
	 * 开始定位操作.
	 */
	public void openLocationTask() {
		try {
			if(!isOpenLocationTask){
				startLocation();//打开基本定位
				initLocationTimeAndTimeTask();
				// If scheduling throws, isOpenLocationTask stays false so a later call tries
				// again, and startLocation's own guard then skips restarting the client.
				myLocationTimer.schedule(myLocationTimerTask, myTime, myTime);
				Log.i(TAG, " 打开了定位定时器线程 ");
				isOpenLocationTask = true;
			}else{
				Log.i(TAG, " 已经开启了定位定时器线程 ");
			}
		
		} catch (Exception e) {
			Log.i(TAG, "打开定位定时器线程 异常"+e.toString());
		}

	}

	
	/**
	 * 请求一次定位.
	 */
	public void getLocationInfo() {
			// Requests are made only when the client exists and has started; otherwise nothing
			// happens and nothing is logged.
			if ( (mLocationClient != null ) && (mLocationClient.isStarted())) {// 定位开始
			int result = mLocationClient.requestLocation();
			String TAGfont = "requestLocation() : " ;
			
			// The return code is only logged; no case retries or changes state.
			switch (result) {
			case 0: // 0: 正常
				Log.i(TAG, TAGfont + "正常。");
				break;
			case 6: // 6: 请求间隔过短。
				Log.i(TAG, TAGfont + "请求间隔过短。 ");
				break;
			case 2: // 2: 没有监听函数。
				Log.i(TAG, TAGfont + "没有监听函数。 ");
				
				break;
			case 1: // 1: SDK还未启动
				Log.i(TAG, TAGfont + "SDK还未启动。");
				break;
			default: // 其他原因
				Log.i(TAG, TAGfont + "其他原因	");
				break;
			}
		} 
	}
	
	/**
	 * 关闭定位操作.
	 */
	public void closeLocationTask() {
		try {
			if(isOpenLocationTask){
				closeLocation();//关闭基本定位
				// The timer is cancelled before it is nulled, which ends its thread and drops the
				// scheduled task.
				myLocationTimer.cancel();// 是否被释放，
				destroyLocationTimeAndTimeTask();
				Log.i(TAG, " 关闭了定位定时器线程 ");
				isOpenLocationTask = false;
			}else{
				Log.i(TAG, " 已经关闭了定位定时器线程 ");
			}

		} catch (Exception e) {
			Log.i(TAG, "关闭定位定时器线程异常: "+e.toString());		
		}
	}

	private int setLocalJingweidu(){
		int polingnum = 0 ;
		try {
			// Longitude and latitude are stored as strings under fixed keys in the "test" file,
			// and commit writes them synchronously.
			SharedPreferences usersetting = getApplicationContext().getSharedPreferences("test", Context.MODE_PRIVATE);
			SharedPreferences.Editor userinfoeditor = usersetting.edit();
			userinfoeditor.putString("Location_longitude", jingweidu[0]+"");
			userinfoeditor.putString("Location_latitude", jingweidu[1]+"");
			userinfoeditor.putString("Location_addr", position);
			userinfoeditor.commit();
			polingnum = 1;
		} catch (Exception e) {
			polingnum = 0 ;
			Log.i(TAG, "  保存经纬度，到本地失败"+e.toString());	
		}
		
		return polingnum;
	}
	
	/**
	 * 获取显示经纬度
	 */
	public String  getLocalJingweidu() {
		double jinweidu[] = {0,0};//经纬度
		try{
			SharedPreferences usersetting = getApplicationContext().getSharedPreferences("test", Context.MODE_PRIVATE);
			double longitude = Double.parseDouble(usersetting.getString("Location_longitude","0"));//经度=longitude
			double latitude = Double.parseDouble(usersetting.getString("Location_latitude","0"));// 纬度	
			// GeoPoint takes integer microdegrees with latitude first: a latitude of 39.915 gives
			// 39915000, and intValue truncates any fraction.
			Double geolat = latitude * 1E6;
			Double geoLng = longitude * 1E6;
			GeoPoint mypoint = new GeoPoint(geolat.intValue(), geoLng.intValue());
			// This shared static field is overwritten every time the location is read.
			CustomizedDetailActivity.pt = mypoint;
			CommonMethod.SystemOutLog("pt",mypoint);
			
			jinweidu[0] = longitude;
			jinweidu[1] = latitude;
		} catch (NumberFormatException e) {
			jinweidu = new double[]{0, 0};
			Log.i(TAG, "空值异常"+e.toString());
		} catch (Exception e) {
			jinweidu = new double[]{0, 0};
			Log.i(TAG, "获取异常"+e.toString());
		}
		// The result is "longitude-latitude", for example "116.404-39.915"; when no keys are
		// stored both parse from "0", giving "0.0-0.0".
		return jinweidu[0]+"-"+jinweidu[1];
	}
	/**
	 * 返回详细地址
	 * @return
	 */
	public String getLocalAddr() {
		String locAndPostion = "";
		try {
			SharedPreferences usersetting = getApplicationContext().getSharedPreferences("test", Context.MODE_PRIVATE);
			// When no address has been stored this returns "0"; an empty string is returned only
			// if reading throws.
			locAndPostion = usersetting.getString("Location_addr","0");
		} catch (NumberFormatException e) {
			
			Log.i(TAG, "空值异常"+e.toString());
		} catch (Exception e) {
			Log.i(TAG, "获取异常"+e.toString());
		}
		return locAndPostion;
	}

}
