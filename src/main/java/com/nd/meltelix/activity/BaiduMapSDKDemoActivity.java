/*
 * Shows a Baidu map that follows the device location: updateMyLocation sets the my-location marker
 * from each fix and animates the map to center on it, while onReceiveLocation toasts the fix's
 * city and address. A broadcast receiver for two error actions is registered in onCreate and
 * unregistered in onDestroy, and the MapView's own onResume, onPause and onDestroy are called from
 * the matching activity callbacks.
 */
package com.nd.meltelix.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.nd.meltelix.R;
import com.nd.meltelix.location.LocationListener;

public class BaiduMapSDKDemoActivity extends BaseActivity implements LocationListener {
	
	private MapView mapView;
	private BaiduMap baiduMap;
	private LocationErrorReceiver locationReceiver;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baidumapsdkdemo);
		IntentFilter iFilter = new IntentFilter();
		// An IntentFilter matches on exact action strings, so the receiver only gets broadcasts
		// sent with one of these two actions.
		iFilter.addAction("permission check error");
		iFilter.addAction("network error");
		locationReceiver = new LocationErrorReceiver(this);
		registerReceiver(locationReceiver, iFilter);
		mapView = (MapView) findViewById(R.id.bmapView);
		baiduMap = mapView.getMap();
		baiduMap.setMyLocationEnabled(true);
	}

	@Override
	protected void onDestroy() {
		// The my-location layer is turned off before the map view is destroyed and its reference
		// dropped.
		baiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		mapView = null;
		// Pairs with registerReceiver in onCreate; Android reports a leaked receiver if an
		// activity is destroyed while one is still registered.
		unregisterReceiver(locationReceiver);
		super.onDestroy();
	}
	
	@Override
	public void onReceiveLocation(BDLocation location) {
		Toast.makeText(context, location.getCity() + "," + location.getAddrStr(), Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}
	
	@Override
	public final boolean updateMyLocation(BDLocation location) {
		// Accuracy comes from the fix's radius, but the heading is the constant 100.0 rather than
		// a value from the fix.
		MyLocationData locData = new MyLocationData.Builder()
		.accuracy(location.getRadius())
		.direction(100.0F)
		.latitude(location.getLatitude())
		.longitude(location.getLongitude()).build();
		baiduMap.setMyLocationData(locData);
		// The camera target is the same latitude and longitude as the marker, so each fix
		// recenters the map on the user.
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
		baiduMap.animateMapStatus(u);
		return true;
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}
	
}
