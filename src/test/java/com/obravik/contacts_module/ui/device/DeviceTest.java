package com.obravik.contacts_module.ui.device;

import static com.obravik.home_module.ui.HomeScreens.clickUp;
import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.device.view.DeviceDetailActivity;
import com.obravik.home_module.ui.HomeScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A device's details against the backend stand-in: the vehicle shown, and following it. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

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
    public void deviceDetailsShowTheVehicleAndFollowIt() throws Exception {
        DeviceDetailActivity activity = fixture.open(DeviceDetailActivity.class, "vbiId", "V01");
        TextView plate = activity.findViewById(R.id.tv_plate);
        assertTrue(waitFor(() -> "A12(沪A12345)".equals(plate.getText().toString())));
        assertTrue(fixture.sent("vehEquipment").contains("\"vbiId\":\"V01\""));

        TextView follow = activity.findViewById(R.id.tv_attendance);
        clickUp(follow);
        String sent = fixture.awaitSent("addAttention");
        assertTrue(sent, sent.contains("\"contentId\":\"V01\"") && sent.contains("\"isCancel\":false"));
        assertTrue(waitFor(() -> "取消关注".equals(follow.getText().toString())));
    }
}
