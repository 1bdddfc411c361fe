package com.obravik.common_library.ui.pickMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.obravik.common_library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Picking a place on the map: nothing is returned before the map centre has an address, and the
 * reverse-geocoded centre goes back to the form as coordinates, city and address.
 */
@RunWith(RobolectricTestRunner.class)
public class PickMapActivityTest {

    @Test
    public void returnsTheGeocodedCentreOnlyOnceItHasAnAddress() throws Exception {
        Bundle start = new Bundle();
        start.putDouble("lat", 28.2);
        start.putDouble("lon", 112.9);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickMapActivity.class).putExtra("data", start);
        PickMapActivity activity = Robolectric.buildActivity(PickMapActivity.class, intent).setup().get();

        Thread.sleep(600); // a tap within half a second of the last one is ignored
        activity.findViewById(R.id.tv_submit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请先移动屏幕选择位置!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        RegeocodeAddress address = new RegeocodeAddress();
        address.setFormatAddress("湖南省长沙市岳麓区 示例路1号");
        address.setCity("长沙市");
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(28.21, 112.91), 200f, "autonavi");
        // the reverse geocoder's answer for the map centre, as GeocoderSearchUtils hands it on
        activity.getGeocodeSearch(new RegeocodeResult(query, address));
        Thread.sleep(600);
        activity.findViewById(R.id.tv_submit).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(PickMapActivity.ADDRESS_RESULT, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals("28.21", result.getStringExtra(PickMapActivity.PROJECT_LAT));
        assertEquals("112.91", result.getStringExtra(PickMapActivity.PROJECT_LON));
        assertEquals("长沙市", result.getStringExtra(PickMapActivity.PROJECT_CITY));
        assertEquals("湖南省长沙市岳麓区示例路1号", result.getStringExtra(PickMapActivity.PROJECT_ADDRESS));
    }
}
