package com.obravik.common_library.ui.register.project.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.obravik.common_library.R;
import com.obravik.home_module.ui.HomeScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The project address screen on the map stand-in: it starts at the stored location inside a 2 km
 * fence, refuses a tap outside the fence, and returns the place as coordinates and address.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectAddressActivityTest {

    private HomeScreens fixture;

    @Before
    public void setUp() throws Exception {
        fixture = new HomeScreens().located();
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    @Test
    public void fencedPickRefusesOutsideAndReturnsThePlace() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/common/projectAddressActivity").withInt("tag", 1).navigation(app);
        ProjectAddressActivity activity = Robolectric.buildActivity(ProjectAddressActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().visible().get();
        MapView map = activity.findViewById(R.id.map_view);
        Point outside = map.getMap().getProjection().toScreenLocation(new LatLng(30.03, 120.0));
        map.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_UP, outside.x, outside.y, 0));
        ShadowLooper.idleMainLooper();
        assertEquals("不在围栏内，无法选择！", ShadowToast.getTextOfLatestToast());

        Thread.sleep(600); // a tap within half a second of the last one is ignored
        HomeScreens.clickUp(activity.findViewById(R.id.tv_submit));
        assertEquals(ProjectAddressActivity.ADDRESS_RESULT, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("30.0", result.getStringExtra(ProjectAddressActivity.PROJECT_LAT));
        assertEquals("120.0", result.getStringExtra(ProjectAddressActivity.PROJECT_LON));
        assertEquals("示例路1号", result.getStringExtra(ProjectAddressActivity.PROJECT_ADDRESS));
    }
}
