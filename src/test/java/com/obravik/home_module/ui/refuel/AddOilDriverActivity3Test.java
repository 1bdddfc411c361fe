package com.obravik.home_module.ui.refuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.JobFixture;
import com.obravik.home_module.ui.refuel.view.SubmitAffirmDialog;
import com.obravik.home_module.ui.refuel.view.driver.AddOilDriverActivity3;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** A driver's refuelling record, from its route to what the stand-in receives. */
@RunWith(RobolectricTestRunner.class)
public class AddOilDriverActivity3Test {

    private final JobFixture fixture = new JobFixture();
    private AddOilDriverActivity3 activity;

    @Before
    public void setUp() throws Exception {
        fixture.start();
        ARouter.getInstance().build("/home/addOilDriverActivity3").navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        activity = Robolectric.buildActivity(AddOilDriverActivity3.class, intent).setup().get();
        JobFixture.settle();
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
        JobFixture.waitFor(() -> "N2(沪B0002)".equals(plate.getText().toString()));
        assertEquals("N2(沪B0002)", plate.getText().toString());
        type(R.id.et_now_mile, "12500");
        type(R.id.et_unit_cost, "7.5");
        type(R.id.et_oil_money, "300");
        type(R.id.et_oil_money_discounts, "280");
        for (int i = 0; i < 3; i++) {
            activity.getSelectList().add(new LocalMedia(0, "p" + i, "p" + i, "http://x/p" + i + ".jpg"));
        }
        activity.findViewById(R.id.btn_submit).performClick();
        JobFixture.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SubmitAffirmDialog);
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
        JobFixture.settle();
        assertEquals("请填写完整加油数据后操作!", JobFixture.toast());
        assertNull(fixture.sent(URLs.ADD_OIL_SUBMIT));
    }
}
