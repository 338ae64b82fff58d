/*
 * Hosts the customized product detail screen: it inflates the layout, builds InitActivity to fill
 * product fields and wire clicks, and builds EventActivity to react to them. It then sets up a
 * Baidu map view and an MKSearch whose listener draws search results on that map. Clicks and key
 * presses on this activity are forwarded to EventActivity, which switches tabs, starts a POI
 * search in the place tab, and navigates. Lifecycle and saved-state calls are forwarded to the map
 * view, and onDestroy releases the map and the search.
 */
package com.garvevo.healthy.customized.detail;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.map.BaiduApplication;
import com.garvevo.map.MyPoiOverlay;
import com.garvevo.myl.R;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKRoute;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKStep;
import com.baidu.mapapi.search.MKSuggestionInfo;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class CustomizedDetailActivity extends FontBaseActivity implements View.OnClickListener
{
	/**
	 * Points at the most recently created detail activity; onDestroy clears it only while it still
	 * points here.
	 */
	public static CustomizedDetailActivity instance = null;
	/**
	 * InitActivity looks up and fills views in its constructor, so both helpers are built only
	 * after setContentView.
	 */
	public InitActivity m_initactivity = null;
	public EventActivity m_eventactivity = null;
	
	private ArrayAdapter<String> sugAdapter = null; 
	/**
	 * Public so EventActivity can start a POI search from the place tab; set to null in onDestroy.
	 */
	public MKSearch mSearch = null;// 搜索模块
	private MapView mMapView = null; // 地图View
	public static GeoPoint pt = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.customizeddetail);
		
		// Must follow setContentView: InitActivity finds views and fills them from its static
		// product during construction.
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		instance = this;
		ExitApplication.getInstance().addActivity(this);
		
		// 初始化地图
		BaiduApplication app = (BaiduApplication) this.getApplication();
		// The manager is created only when the application has none yet, so an existing one is
		// reused; MKSearch.init below takes it.
		if (app.mBMapManager == null)
		{
			app.mBMapManager = new BMapManager(this);
			app.mBMapManager.init("YOUR_BAIDU_MAP_KEY", new BaiduApplication.MyGeneralListener());
		}
		mMapView = (MapView) findViewById(R.id.customizeddetail_bmapView);
		mMapView.getController().enableClick(true);
		mMapView.getController().setZoom(50);
		
		// 初始化搜索模块，注册事件监听
		mSearch = new MKSearch();
		// Each callback runs when a search started through mSearch finishes; only POI, driving
		// route and suggestion results change the map or list, and the transit, walking, address
		// and bus callbacks do nothing.
		mSearch.init(app.mBMapManager, new MKSearchListener()
		{

			@Override
			public void onGetPoiDetailSearchResult(int type, int error)
			{
				if (error != 0)
				{
					Toast.makeText(CustomizedDetailActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
				}
				else
				{
					Toast.makeText(CustomizedDetailActivity.this, "成功，查看详情页面", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onGetPoiResult(MKPoiResult res, int type, int error)
			{
				// 错误号可参考MKEvent中的定义
				if (error != 0 || res == null)
				{
					Toast.makeText(CustomizedDetailActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
					return;
				}
				// A hit in the current city replaces every overlay with one POI overlay and moves
				// the camera to the first POI that has coordinates, skipping those with a null pt;
				// with neither POIs nor other cities, nothing is shown.
				if (res.getCurrentNumPois() > 0)
				{
					// 将地点以overlay方式显示到地图上
					MyPoiOverlay poiOverlay = new MyPoiOverlay(CustomizedDetailActivity.this, mMapView, mSearch);
					poiOverlay.setData(res.getAllPoi());
					mMapView.getOverlays().clear();
					mMapView.getOverlays().add(poiOverlay);
					mMapView.refresh();
					// 移动到第一个有坐标的地点
					for (MKPoiInfo info : res.getAllPoi())
					{
						if (info.pt != null)
						{
							mMapView.getController().animateTo(info.pt);
							break;
						}
					}

				}
				else if (res.getCityListNum() > 0)
				{
					// 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表

					String strInfo = "在";
					// Appends each city followed by a comma, so cities A and B give the text
					// 在A,B,找到结果.
					for (int i = 0; i < res.getCityListNum(); i++)
					{
						strInfo += res.getCityListInfo(i).city;
						strInfo += ",";
					}
					strInfo += "找到结果";
					Toast.makeText(CustomizedDetailActivity.this, strInfo, Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onGetDrivingRouteResult(MKDrivingRouteResult res, int error)
			{
				// 错误号可参考MKEvent中的定义
				if (error != 0 || res == null)
				{
					Toast.makeText(CustomizedDetailActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
					return;
				}
				// Only the first route of the first plan is logged and drawn; any other plans are
				// ignored.
				RouteOverlay routeOverlay = new RouteOverlay(CustomizedDetailActivity.this, mMapView);
				// 此处仅展示一个方案
				MKRoute route = res.getPlan(0).getRoute(0);

				// Distance is in metres, shown as kilometres with three decimals: 12345 gives 12
				// and 345, so 12.345; 50 gives 0.050 because %03d pads the remainder.
				int iWholedis = route.getDistance();
				String s_Whole_Dis_m = String.valueOf(iWholedis / 1000) + "." + String.format("%03d", iWholedis % 1000);
				CommonMethod.SystemOutLog("距离:" + s_Whole_Dis_m + "公里---节点数量:" + route.getNumSteps(), null);// 打印总距离、节点（步骤）数量
				// 打印节点信息
				for (int j = 0; j < route.getNumSteps(); j++)
				{
					MKStep myStep = route.getStep(j);
					CommonMethod.SystemOutLog("节点信息：" + myStep.getContent(), null);
				}
				routeOverlay.setData(res.getPlan(0).getRoute(0));

				// 添加路线图层
				mMapView.getOverlays().clear();
				// Clearing first leaves the route as the only overlay, replacing any POI markers;
				// the camera then moves to the route's start point.
				mMapView.getOverlays().add(routeOverlay);
				mMapView.invalidate();
				mMapView.refresh();
				mMapView.getController().animateTo(res.getStart().pt);

			}

			@Override
			public void onGetTransitRouteResult(MKTransitRouteResult res, int error)
			{

			}

			@Override
			public void onGetWalkingRouteResult(MKWalkingRouteResult res, int error)
			{

			}

			@Override
			public void onGetAddrResult(MKAddrInfo res, int error)
			{

			}

			@Override
			public void onGetBusDetailResult(MKBusLineResult result, int iError)
			{
			}

			@Override
			public void onGetSuggestionResult(MKSuggestionResult res, int arg1)
			{
				// The adapter is cleared before refilling so old suggestions don't remain;
				// suggestions with a null key are skipped.
				if (res == null || res.getAllSuggestions() == null)
				{
					return;
				}
				sugAdapter.clear();
				for (MKSuggestionInfo info : res.getAllSuggestions())
				{
					if (info.key != null)
					{
						sugAdapter.add(info.key);
					}
				}
				sugAdapter.notifyDataSetChanged();

			}
		});
	}

	@Override
	protected void onDestroy()
	{
		// The map view is destroyed and the search released before the superclass call; mSearch is
		// nulled so the guard skips a repeated release.
		mMapView.destroy();
		if (mSearch != null)
		{
			mSearch.destory();
			mSearch = null;
		}
		// Cleared only if instance still points here, so a newer detail activity that has already
		// replaced it keeps its reference.
		if (instance == this)
		{
			instance = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onPause()
	{
		// The map view must follow the activity's pause and resume, so both calls are forwarded to
		// it.
		mMapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		mMapView.onResume();
		super.onResume();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}
	
	@Override
	protected void go(Class des)
	{
		// Redeclaring go in this package lets EventActivity, in the same package, call this
		// protected method; it only delegates.
		super.go(des);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Map state is saved into the same bundle and read back in onRestoreInstanceState.
		mMapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
		mMapView.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onClick(View view)
	{
		// Click handling is delegated to EventActivity; InitActivity registers this activity as
		// listener on the back, tab title and submit views.
		m_eventactivity.onClick(view);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
