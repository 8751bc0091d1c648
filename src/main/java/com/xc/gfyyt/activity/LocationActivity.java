/*
 * Shows a Baidu map of the device location. It plans a driving, transit or walking route from
 * there to a destination passed in the launching Intent and keeps the route's numbered steps.
 * onCreate builds the map and registers listener objects that receive this activity and use its
 * package-private fields. A LocationUpdateListener is set as the application's callback in
 * onCreate and cleared in onDestroy. Route results come back asynchronously to
 * RoutePlanResultListener. The appendXxxSteps helpers fill routeDetail, which
 * RouteDetailClickListener shows in a dialog.
 */
package com.xc.gfyyt.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioGroup;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationConfiguration.LocationMode;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.route.DrivingRouteLine.DrivingStep;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine.TransitStep;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteLine.WalkingStep;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.navisdk.BNaviPoint;
import com.baidu.navisdk.BNaviPoint.CoordinateType;
import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.R;
import com.xc.gfyyt.common.LoadingDialog;
import com.xc.gfyyt.map.MapHelper;
import com.xc.gfyyt.utils.ToastUtils;

import java.util.List;

public class LocationActivity extends DetailActivity {
	
	/**
	 * The location client belongs to the application object, not to this activity; here it is only
	 * started in onResume and stopped in onStop.
	 */
	private LocationClient locationClient;//百度地图定位的客户端
	private MapView mapView;//地图View
	/**
	 * Package-private so that listeners holding this activity can reach the map.
	 */
	BaiduMap baiduMap;
	boolean firstLocate = true;
	/**
	 * Last location fix. planRoute reads its city for transit searches, so it must be non-null
	 * before a bus route is requested.
	 */
	BDLocation location;
	private RoutePlanSearch routeSearch = null;
	private Button navButton;
	RadioGroup modeGroup;
	private MapHelper mapHelper;
	Marker startMarker;
	Marker endMarker;
	OverlayOptions startOverlay;
	OverlayOptions endOverlay;
	RouteDetailClickListener clickListener;
	/**
	 * Start and end marker icons are created with the activity and recycled in onDestroy.
	 */
	BitmapDescriptor startIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_start);
	BitmapDescriptor endIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_end);
	/**
	 * planRoute refuses to search while either destPoint or myPoint is null.
	 */
	BNaviPoint destPoint;
	BNaviPoint myPoint;
	/**
	 * planRoute derives destLatLng from destPoint on its first call and reuses it afterwards;
	 * myLatLng is the route's start.
	 */
	LatLng destLatLng;
	LatLng myLatLng;
	/**
	 * Text of the current route's numbered steps. It is cleared before every search and by each
	 * append helper, and RouteDetailClickListener reads it.
	 */
	StringBuilder routeDetail = new StringBuilder();
	AlertDialog detailDialog;
	LoadingDialog loadingDialog;
	/**
	 * Full screen height in pixels; the route detail dialog is sized to 80 percent of it.
	 */
	int screenHeight;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, because Android rejects window features requested
		// after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_location);
		mapHelper = new MapHelper();
		mapHelper.init(this);
		Intent intent = getIntent();
		// The Intent must carry numeric strings under "lng" and "lat"; a missing one makes
		// Double.valueOf throw. This constructor takes longitude first.
		destPoint = new BNaviPoint(Double.valueOf(intent.getStringExtra("lng")),
				Double.valueOf(intent.getStringExtra("lat")), intent.getStringExtra("address"), CoordinateType.GCJ02);
		clickListener = new RouteDetailClickListener(this);
		setTitle("定位");
		locationClient = ((ApplicationWeekend)getApplication()).mLocationClient;
		mapView = (MapView) findViewById(R.id.loc_mapview);
		mapView.showZoomControls(false);
		baiduMap = mapView.getMap();
		// The map starts at zoom level 18.
		baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(18.0f));
		baiduMap.setOnMapClickListener(new MapClickListener(this));
		// 开启定位图层
		baiduMap.setMyLocationEnabled(true);
		// 设置定位数据的内置Icon，如：定位图标样式
		MyLocationConfiguration config = new MyLocationConfiguration(LocationMode.NORMAL, true, null);
		baiduMap.setMyLocationConfigeration(config);
		baiduMap.setOnMarkerClickListener(new LocationMarkerClickListener(this));
		// The search object is created once here and destroyed in onDestroy; its results go to
		// RoutePlanResultListener.
		routeSearch = RoutePlanSearch.newInstance();
		routeSearch.setOnGetRoutePlanResultListener(new RoutePlanResultListener(this));
		((ApplicationWeekend)getApplication()).setCallback(new LocationUpdateListener(this));
		navButton = (Button) findViewById(R.id.nav_button);
		
		// Keeps the route detail button drawn above the map view.
		navButton.bringToFront();
		navButton.setOnClickListener(clickListener);
		navButton.setAlpha(100.0f);
		modeGroup = (RadioGroup) findViewById(R.id.mode_group);
		modeGroup.setOnCheckedChangeListener(new LocationRadioListener(this));
		// Screen height is read once here, and RouteDetailClickListener uses it later.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenHeight = metrics.heightPixels;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
	}
	
	@Override
	protected void onPause() {
		// mapView is set to null in onDestroy, hence the null check.
		if (mapView != null) {
			mapView.onPause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		// The shared client gets location updates only between onResume and onStop.
		if (locationClient != null) {
			locationClient.start();
		}
		super.onResume();
	}
	
	@Override
	protected void onStop() {
		if(locationClient != null){
			locationClient.stop();
		}
		
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Tear-down order: turn off the location layer, release the route search, clear the
		// application callback so no more updates reach this activity, then destroy the map view
		// and recycle the icons.
		if (baiduMap != null) {
			//退出时停止定位
			baiduMap.setMyLocationEnabled(false);
		}
		if (routeSearch != null) {
			routeSearch.destroy();
		}
		((ApplicationWeekend)getApplication()).setCallback(null);
		if (mapView != null) {
			mapView.onDestroy();
		}
		mapView = null;
		if (startIcon != null) {
			startIcon.recycle();
		}
		if (endIcon != null) {
			endIcon.recycle();
		}
		super.onDestroy();
	}

	// 将驾车路线的各步骤编号后写入线路详情
	static void appendDrivingSteps(LocationActivity activity, RouteLine line){
		// 同一方式可能查询两次（RadioGroup.check 会两次回调），只保留最后一次结果
		activity.routeDetail.setLength(0);
		// Each step becomes one numbered line, counted from 1: three steps give lines starting "1.
		// ", "2. " and "3. ", each followed by its instructions. The cast requires a driving
		// route; a route of another kind throws ClassCastException.
		List<?> steps = line.getAllStep();
		for(int i = 1; i <= steps.size(); i++){
			activity.routeDetail.append(i + ". " + ((DrivingStep) steps.get(i - 1)).getInstructions() + "\n");
		}
	}

	// 将公交路线的各步骤编号后写入线路详情
	static void appendTransitSteps(LocationActivity activity, RouteLine line){
		// This uses the same numbering as the driving helper, but each step is cast to
		// TransitStep, so only transit routes may be passed.
		activity.routeDetail.setLength(0);
		List<?> steps = line.getAllStep();
		for(int i = 1; i <= steps.size(); i++){
			activity.routeDetail.append(i + ". " + ((TransitStep) steps.get(i - 1)).getInstructions() + "\n");
		}
	}

	// 将步行路线的各步骤编号后写入线路详情
	static void appendWalkingSteps(LocationActivity activity, RouteLine line){
		// This uses the same numbering again for walking routes; every step must be a WalkingStep.
		activity.routeDetail.setLength(0);
		List<?> steps = line.getAllStep();
		for(int i = 1; i <= steps.size(); i++){
			activity.routeDetail.append(i + ". " + ((WalkingStep) steps.get(i - 1)).getInstructions() + "\n");
		}
	}
	
	/**
	 * Starts an asynchronous route search of the kind given by a mode radio button id. Both end
	 * points must be known; otherwise a toast names the missing one and nothing else happens.
	 */
	public final void planRoute(int routeType){
		if(destPoint==null){
			ToastUtils.showToast(this, "抱歉，暂未获得目标地址");
			return;
		}
		if(myPoint == null){
			ToastUtils.showToast(this, "抱歉，暂未获得您的地址");
			return;
		}
		// One loading dialog is created on first use and reused across searches.
		if(loadingDialog == null){
			loadingDialog = new LoadingDialog(this);
		}
		
		loadingDialog.show();
		// Removes the previous route's overlays and step text before the new search.
		baiduMap.clear();
		routeDetail.setLength(0);
		PlanNode stNode = PlanNode.withLocation(myLatLng);
		// LatLng takes latitude first, which is the reverse of the BNaviPoint constructor used in
		// onCreate.
		if(destLatLng ==null){
			destLatLng = new LatLng(destPoint.getLatitude(), destPoint.getLongitude());
		}
		PlanNode enNode = PlanNode.withLocation(destLatLng);
		// Bus searches also need the current city from location. Ids other than the three mode
		// buttons start no search.
		if(routeType == R.id.rb_location_user_car){
			routeSearch.drivingSearch((new DrivingRoutePlanOption())
					.from(stNode).to(enNode));
		}else if(routeType == R.id.rb_location_user_bus){
			routeSearch.transitSearch(new TransitRoutePlanOption()
					.from(stNode).city(location.getCity()).to(enNode));
		}else if(routeType ==R.id.rb_location_user_walk){
			routeSearch.walkingSearch((new WalkingRoutePlanOption())
					.from(stNode).to(enNode));
		}
	}

}
