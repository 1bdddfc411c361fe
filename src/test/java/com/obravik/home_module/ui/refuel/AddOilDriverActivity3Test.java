package com.obravik.home_module.ui.refuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.refuel.view.SubmitAffirmDialog;
import com.obravik.home_module.ui.refuel.view.driver.AddOilDriverActivity3;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A driver's refuelling record, from its route to what the stand-in receives. */
@RunWith(RobolectricTestRunner.class)
public class AddOilDriverActivity3Test {

    private HomeScreens fixture;
    private AddOilDriverActivity3 activity;

    @Before
    public void setUp() throws Exception {
        fixture = new HomeScreens().located();
        activity = (AddOilDriverActivity3) fixture.open("/home/addOilDriverActivity3");
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The driver's only car (seed getAllVehList) is taken; the main tank goes out with it. */
    @Test
    public void driverSubmitsTheMainTank() throws Exception {
        TextView plate = activity.findViewById(R.id.tv_plate);
        HomeScreens.waitFor(() -> "N2(沪B0002)".equals(plate.getText().toString()));
        assertEquals("N2(沪B0002)", plate.getText().toString());
        type(R.id.et_now_mile, "12500");
        type(R.id.et_unit_cost, "7.5");
        type(R.id.et_oil_money, "300");
        type(R.id.et_oil_money_discounts, "280");
        for (int i = 0; i < 3; i++) {
            activity.getSelectList().add(new LocalMedia(0, "p" + i, "p" + i, "http://x/p" + i + ".jpg"));
        }
        activity.findViewById(R.id.btn_submit).performClick();
        HomeScreens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SubmitAffirmDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
        String request = fixture.awaitSent(URLs.ADD_OIL_SUBMIT);
        assertNotNull(request);
        assertTrue(request, request.contains("\"vbiId\":\"VB2\""));
        assertTrue(request, request.contains("\"oilAddCost\":\"300\""));
        assertTrue(request, request.contains("\"oilAddVolume\":\"40.00\""));
        assertTrue(request, request.contains("\"mileage\":\"12500\""));
        assertTrue(request, request.contains("\"dataFlag\":\"0\""));
    }

    @Test
    public void emptyFormAsksForTheData() throws Exception {
        activity.findViewById(R.id.btn_submit).performClick();
        HomeScreens.waitFor(() -> "请填写完整加油数据后操作!".equals(HomeScreens.toast()));
        assertEquals("请填写完整加油数据后操作!", HomeScreens.toast());
        assertNull(fixture.sent(URLs.ADD_OIL_SUBMIT));
    }
}
