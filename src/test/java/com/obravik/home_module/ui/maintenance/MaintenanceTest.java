package com.obravik.home_module.ui.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.adapters.upload.GridPhotoAdapter1;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Maintenance requests and their details, from their routes against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest {

    private HomeScreens fixture;

    @Before
    public void setUp() throws Exception {
        fixture = new HomeScreens().located();
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    private void addPhoto(View form, int id, String url) {
        LocalMedia photo = new LocalMedia(0, url, url, url);
        photo.setText("照片");
        ((GridPhotoAdapter1) ((RecyclerView) form.findViewById(id)).getAdapter()).getList().add(photo);
    }

    @Test
    public void requestIsSubmittedWithWhatWasEntered() throws Exception {
        AppCompatActivity activity = (AppCompatActivity) fixture.open("/home/maintenanceApplyActivity", "ordId", "");
        View form = activity.getSupportFragmentManager().getFragments().get(0).getView();
        ((TextView) form.findViewById(R.id.tv_client)).setText("张三");
        ((TextView) form.findViewById(R.id.tv_plate)).setText("沪B0001");
        ((TextView) form.findViewById(R.id.tv_shop)).setText("示例维修店");
        ((EditText) form.findViewById(R.id.et_desc)).setText("刹车异响");
        addPhoto(form, R.id.rv_photo0, "http://x/a.jpg");
        addPhoto(form, R.id.rv_photo1, "http://x/b.jpg");
        addPhoto(form, R.id.rv_photo2, "http://x/c.jpg");
        form.findViewById(R.id.tv_submit).performClick();
        String request = fixture.awaitSent(URLs.MAINTAIN_TRANSMIT);
        assertNotNull(request);
        assertTrue(request, request.contains("/maintain/app/maintainLog/applyMaintain"));
        assertTrue(request, request.contains("刹车异响"));
        assertTrue(request, request.contains("\\\"taskStatus\\\":\\\"11\\\""));
    }

    @Test
    public void requestWithoutCarGetsTheScreensMessage() throws Exception {
        AppCompatActivity activity = (AppCompatActivity) fixture.open("/home/maintenanceApplyActivity", "ordId", "");
        activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择车辆", HomeScreens.toast());
        assertNull(fixture.sent(URLs.MAINTAIN_TRANSMIT, "{\"maintainMethod\":\"/maintain/app/maintainLog/applyMaintain\""));
    }

    @Test
    public void detailAsksForTheOrder() throws Exception {
        fixture.open("/home/maintenanceOrderDetailActivity", "ordId", "ORD1");
        String request = fixture.awaitSent(URLs.MAINTAIN_TRANSMIT);
        assertNotNull(request);
        assertTrue(request, request.contains("/maintain/app/maintainLog/auditDetail"));
        assertTrue(request, request.contains("\\\"id\\\":\\\"ORD1\\\""));
    }

    /** The work-order screen opens on the order list, which asks the stand-in for the maintenance logs. */
    @Test
    public void logsAreAskedForOnTheOrderScreen() throws Exception {
        fixture.open("/home/maintenanceActivity", "type", "0");
        HomeScreens.waitFor(() -> String.valueOf(fixture.server.received()).contains("/maintain/app/maintainLog/maintainLogList"));
        assertTrue(String.valueOf(fixture.server.received()).contains("/maintain/app/maintainLog/maintainLogList"));
    }
}
