/*
 * Covers vehicle management in a fixture that opens AddCarActivity before each test. The vehicle
 * list is reached through a function code and checked for its rows, its status-tab counts and the
 * filtering of each tab. A scan result must fill the add form from the looked-up vehicle. Form
 * validation comes before the application request, after which the form closes. The list activity
 * is closed in a finally block, so it stops reacting once its test ends.
 */
package com.obravik.contacts_module.ui.carmanager;

import static com.obravik.home_module.ui.HomeScreens.texts;
import static com.obravik.home_module.ui.HomeScreens.toast;
import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.routerManager.FunctionRouterHelper;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.carmanager.view.AddCarActivity;
import com.obravik.contacts_module.ui.carmanager.view.CarMangerActivity;
import com.obravik.home_module.ui.HomeScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Car management against the backend stand-in: the vehicle list shows each vehicle with its
 * labelled values; a scanned code fills the form with its vehicle; adding a vehicle needs its
 * factory and project numbers, and sends what was typed.
 */
@RunWith(RobolectricTestRunner.class)
public class CarManagerTest {

    private HomeScreens fixture;
    private AddCarActivity activity;

    @Before
    public void setUp() throws Exception {
        fixture = new HomeScreens().located();
        // Every test starts on a fresh add form; the list test leaves it unused.
        activity = fixture.open(AddCarActivity.class);
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    /** Submits after the screen's double-click guard has passed. */
    private void submit() throws InterruptedException {
        HomeScreens.clickUp(activity.findViewById(R.id.tv_submit));
    }

    @Test
    public void theListShowsEachVehicleUnderItsNumberWithItsLabelledValues() throws Exception {
        // The function code routes to the car list. The intent it starts is then used to build
        // CarMangerActivity directly.
        FunctionRouterHelper.goFunctionModule(Robolectric.buildActivity(Activity.class).setup().get(), "APPCGJ0108000");
        ActivityController<CarMangerActivity> list = Robolectric.buildActivity(CarMangerActivity.class, HomeScreens.nextStarted()).setup();
        try {
            RecyclerView cars = list.get().findViewById(R.id.recyclerView);
            // Waits until the adapter holds both vehicles before reading row 0.
            assertTrue(waitFor(() -> cars.getAdapter() != null && cars.getAdapter().getItemCount() == 2));
            String row = HomeScreens.texts(HomeScreens.row(cars, 0));
            // The check is a prefix that stops part way through the last ignition time.
            assertTrue(row, row.startsWith("N1(沪B0001)一车队|作业|车辆类型：|洗扫车洗扫车18吨|地址：|示例路1号|最近点火时间：|2026-12-1"));
            // Each status tab lists its own cars, as many as its badge says: 在线 the one online, 离线 none.
            View tabs = list.get().findViewById(R.id.commonTopNavBar);
            // The badges must read 2 for all, 1 online, 1 working and nothing for offline. waitFor
            // lets the counts arrive after the rows.
            assertTrue(HomeScreens.texts(tabs), waitFor(() -> HomeScreens.texts(tabs).startsWith("全部|2|在线|1|作业|1|离线||")));
            // The supplier looks the tab up again on each try, until it can be tapped.
            HomeScreens.clickWhenReachable(() -> HomeScreens.findText(tabs, "在线"));
            assertTrue(waitFor(() -> cars.getAdapter().getItemCount() == 1 && HomeScreens.texts(HomeScreens.row(cars, 0)).startsWith("N2(沪B0002)")));
            HomeScreens.clickWhenReachable(() -> HomeScreens.findText(tabs, "离线"));
            // An empty tab is checked through the adapter's data, since there is no row to read.
            assertTrue(waitFor(() -> ((MyBaseQuickAdapter<?, ?>) cars.getAdapter()).getData().isEmpty()));
        } finally {
            // Closed, so that it no longer reloads on the event that a later test's new vehicle posts.
            list.pause().stop().destroy();
        }
    }

    @Test
    public void aScannedCodeFillsTheFormWithItsCloudVehicle() throws Exception {
        // The user has let the app use the camera and the pictures.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        // The scan icon starts the scanner, and its intent is handed back below as the source of
        // the result.
        HomeScreens.clickUp(activity.findViewById(R.id.icon_scan));
        Intent scanner = HomeScreens.nextStarted();
        // Returns request code 666 with scan_key A23, which the lookup must send as
        // productSerialNo.
        shadowOf(activity).receiveResult(scanner, 666, new Intent().putExtra("scan_key", "A23"));
        assertTrue(fixture.awaitSent("getYunVehInfo").contains("\"productSerialNo\":\"A23\""));
        EditText plate = activity.findViewById(R.id.et_plate);
        // The plate fills only after the lookup answers, so it is polled.
        assertTrue(waitFor(() -> "沪B0003".contentEquals(plate.getText())));
        // Joins the vehicle number with the texts of the type, model and team views, each followed
        // by a bar, giving N3|洗扫车|洗扫车18吨|一车队|.
        assertEquals("N3|洗扫车|洗扫车18吨|一车队|", ((EditText) activity.findViewById(R.id.et_car_number)).getText() + "|"
                + texts(activity.findViewById(R.id.tv_car_type)) + texts(activity.findViewById(R.id.tv_car_model)) + texts(activity.findViewById(R.id.tv_car_team)));
    }

    @Test
    public void addingACarNeedsItsNumbersAndSendsWhatWasTyped() throws Exception {
        // An empty form fails on the factory number first.
        submit();
        assertEquals("出厂编号不能为空!", toast());
        ((EditText) activity.findViewById(R.id.et_factory_number)).setText("CC2026001");
        submit();
        assertEquals("项目车号不能为空!", toast());
        // No applyVeh request is sent while a required number is missing.
        assertNull(fixture.sent("applyVeh"));

        ((EditText) activity.findViewById(R.id.et_car_number)).setText("A12");
        ((EditText) activity.findViewById(R.id.et_plate)).setText("沪A12345");
        submit();
        // With both numbers and a plate, the form sends applyVeh carrying each typed value under
        // its field name.
        String sent = fixture.awaitSent("applyVeh");
        assertTrue(sent, sent.contains("\"productSerialNo\":\"CC2026001\"") && sent.contains("\"projectInnerNo\":\"A12\"")
                && sent.contains("\"vehLicense\":\"沪A12345\""));
        assertTrue(waitFor(() -> "车辆新增成功，请等待审批!".equals(toast())));
        // After the approval toast the form finishes.
        assertTrue(activity.isFinishing());
    }
}
