/*
 * Opens the map screen by class name from a web page. It feeds the screen a location fix built as
 * the location SDK delivers one, and sends the error broadcasts the screen listens for. It checks
 * the toasts and the location data set on the map. After the screen is destroyed, the same
 * broadcast must produce no toast.
 */
package com.nd.meltelix.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.nd.meltelix.R;
import com.nd.meltelix.activity.BaiduMapSDKDemoActivity;
import com.nd.meltelix.activity.CommonCordovaActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The map with my location, opened from a page by its class name; fixes and errors come as the location SDK gives them. */
public class MapTest extends WebTestBase {

    @Test
    public void theMapShowsMyLocationAndTellsLocationErrors() throws Exception {
        loginAs("13800000061", "secret", "花友甲");
        CommonCordovaActivity page = page(backend.baseUrl() + "/baike/1.html");
        // The map screen is built from the intent that openPage started, and its controller is
        // kept so the lifecycle can be ended later.
        exec(page, "openPage", "[\"com.nd.meltelix.activity.BaiduMapSDKDemoActivity\"]");
        Intent intent = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        ActivityController<BaiduMapSDKDemoActivity> controller = Robolectric.buildActivity(BaiduMapSDKDemoActivity.class, intent).setup();
        BaiduMapSDKDemoActivity map = controller.get();

        BDLocation fix = new BDLocation();
        fix.setLatitude(26.08);
        fix.setLongitude(119.30);
        fix.setRadius(35f);
        fix.setCity("福州市");
        fix.setAddrStr("福建省福州市鼓楼区");
        // The same fix goes to both methods. The result is a toast of city and address joined by a
        // comma, plus map location data with the fix's latitude, longitude and radius as accuracy.
        map.onReceiveLocation(fix);
        map.updateMyLocation(fix);
        assertEquals("福州市,福建省福州市鼓楼区", ShadowToast.getTextOfLatestToast());
        MyLocationData shown = ((MapView) map.findViewById(R.id.bmapView)).getMap().getLocationData();
        assertEquals(26.08, shown.latitude, 0);
        assertEquals(119.30, shown.longitude, 0);
        assertEquals(35f, shown.accuracy, 0);

        // Each broadcast action maps to its own toast; a short settle lets the broadcast be
        // delivered.
        map.sendBroadcast(new Intent("network error"));
        settle(50);
        assertEquals("网络出错", ShadowToast.getTextOfLatestToast());
        map.sendBroadcast(new Intent("permission check error"));
        settle(50);
        assertEquals("地图授权验证出错", ShadowToast.getTextOfLatestToast());

        // After pause, stop and destroy, the toasts are reset, and the same broadcast must produce
        // no toast at all.
        controller.pause().stop().destroy();
        ShadowToast.reset();
        map.sendBroadcast(new Intent("network error"));
        settle(50);
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
