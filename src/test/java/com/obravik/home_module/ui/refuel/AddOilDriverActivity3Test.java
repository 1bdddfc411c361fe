/*
 * Tests a driver's refuelling form under Robolectric, using a located HomeScreens fixture with
 * location, camera and media permissions granted in setUp. One test logs in as the driver, picks
 * the first vehicle from the menu's list, and types the mileage, unit price, amount and discounted
 * amount. It then adds three photos through AddOilManageActivity4Test.snap, confirms in
 * SubmitAffirmDialog, and checks the fields of the submit request. The other test opens the form
 * by route, submits it empty, and expects a toast with no request sent.
 */
package com.obravik.home_module.ui.refuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.utils.storage.Storage;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.refuel.view.SubmitAffirmDialog;
import com.obravik.home_module.ui.refuel.view.driver.AddOilDriverActivity3;
import com.obravik.network_library.common.URLs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A driver's refuelling record, from the home menu to what the stand-in receives. */
@RunWith(RobolectricTestRunner.class)
public class AddOilDriverActivity3Test {

    private HomeScreens fixture;
    /**
     * Set by each test before type is called, because type looks its fields up in this activity.
     */
    private AddOilDriverActivity3 activity;

    @Before
    public void setUp() throws Exception {
        fixture = new HomeScreens().located();
        shadowOf(fixture.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    /**
     * Sets the text directly, without key events, so nothing is typed character by character.
     */
    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** From the home menu as a driver: the first of the driver's vehicles is picked, and the main tank goes out with it. */
    @Test
    public void driverSubmitsTheMainTankOfThePickedVehicle() throws Exception {
        // Logged in as the seed's driver, through the log-in screen.
        fixture.logIn("13900000002");
        // Confirms that the log-in took the driver's role code before the menu is opened.
        assertEquals("10002", Storage.getInstance().getLoginInfo().getRoleCode());
        Activity picker = fixture.menu("APPCGJ0124000");
        RecyclerView cars = picker.findViewById(R.id.rv_list);
        // At least two vehicles must load before row 0 is tapped; the result of waitFor is not
        // checked, so a timeout shows up as a failure further on.
        HomeScreens.waitFor(() -> cars.getAdapter() != null && cars.getAdapter().getItemCount() >= 2);
        HomeScreens.clickUp(HomeScreens.row(cars, 0));
        activity = fixture.open(AddOilDriverActivity3.class, HomeScreens.nextStarted());
        HomeScreens.settle();
        assertNotNull(HomeScreens.findText(activity.getWindow().getDecorView(), "加油上报"));
        TextView plate = activity.findViewById(R.id.tv_plate);
        // The result of the wait is ignored here, and the assert below reports the plate text if
        // it never arrives.
        HomeScreens.waitFor(() -> plate.getText().toString().contains("沪B0001"));
        assertTrue(plate.getText().toString(), plate.getText().toString().contains("沪B0001"));
        type(R.id.et_now_mile, "12500");
        type(R.id.et_unit_cost, "7.5");
        type(R.id.et_oil_money, "300");
        type(R.id.et_oil_money_discounts, "280");
        // Three photos, each call waiting for the grid to grow: after i + 1 photos the grid holds
        // more than i + 1 items, since the add cell comes last.
        for (int i = 0; i < 3; i++) {
            AddOilManageActivity4Test.snap(activity, activity.findViewById(R.id.rv_photo), i + 1);
        }
        HomeScreens.clickUp(activity.findViewById(R.id.btn_submit));
        // Submit first opens the confirmation dialog; nothing is sent until its tv_confirm is
        // tapped.
        HomeScreens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SubmitAffirmDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        HomeScreens.clickUp(dialog.findViewById(R.id.tv_confirm));
        String request = fixture.awaitSent(URLs.ADD_OIL_SUBMIT);
        assertNotNull(request);
        assertTrue(request, request.contains("\"vbiId\":\"VB1\""));
        assertTrue(request, request.contains("\"oilAddCost\":\"300\""));
        // 40.00 is 300 / 7.5 = 40 written with two decimals, that is the amount divided by the
        // unit price, while oilAddCost keeps the undiscounted 300.
        assertTrue(request, request.contains("\"oilAddVolume\":\"40.00\""));
        assertTrue(request, request.contains("\"mileage\":\"12500\""));
    }

    @Test
    public void emptyFormAsksForTheData() throws Exception {
        // Opened by route, without a log-in or a picked vehicle, and with every field left empty.
        activity = (AddOilDriverActivity3) fixture.open("/home/addOilDriverActivity3");
        HomeScreens.clickUp(activity.findViewById(R.id.btn_submit));
        HomeScreens.waitFor(() -> "请填写完整加油数据后操作!".equals(HomeScreens.toast()));
        assertEquals("请填写完整加油数据后操作!", HomeScreens.toast());
        // The toast alone is not enough: no submit request may have been recorded either.
        assertNull(fixture.sent(URLs.ADD_OIL_SUBMIT));
    }
}
