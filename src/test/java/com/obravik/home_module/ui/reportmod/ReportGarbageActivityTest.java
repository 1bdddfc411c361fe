package com.obravik.home_module.ui.reportmod;

import static com.obravik.home_module.ui.HomeScreens.clickUp;
import static com.obravik.home_module.ui.HomeScreens.dialogWith;
import static com.obravik.home_module.ui.HomeScreens.toast;
import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.init.CustomStart;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.reportmod.view.ReportGarbageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Garbage collection report from the home menu: the first collection point is preselected; the
 * report is refused without a vehicle and without a garbage type, and is sent with the vehicle
 * and type picked from the stand-in's lists, the typed weight and the device's position.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportGarbageActivityTest {

    private HomeScreens home;

    @Before
    public void setUp() throws Exception {
        home = new HomeScreens();
    }

    @After
    public void tearDown() {
        home.stop();
    }

    @Test
    public void sendsTheReportWithAPickedTypeAndTypedWeight() throws Exception {
        CustomStart.getInstance().confirmAndInit();
        home.at(30.0, 120.0, "示例路1号");
        ReportGarbageActivity activity = (ReportGarbageActivity) home.menu("APPCGJ0139000");
        TextView spot = activity.findViewById(R.id.tv_spot);
        assertTrue(waitFor(() -> "东街收运点".contentEquals(spot.getText())));
        assertTrue(home.sent("/appservice/getCollectionPointList").contains("\"rowCount\":10"));

        clickUp(activity.findViewById(R.id.btn_add));
        assertEquals("请选择车辆", toast());

        // The vehicle dialog searches as the plate is typed.
        clickUp(activity.findViewById(R.id.lin_car));
        Dialog cars = dialogWith(com.obravik.common_library.R.id.edt_no);
        ((EditText) cars.findViewById(com.obravik.common_library.R.id.edt_no)).setText("沪A");
        pickFirst(cars);
        assertEquals("A12(沪A12345)", ((TextView) activity.findViewById(R.id.tv_car)).getText().toString());

        // The 收运点 dialog keeps the points whose names hold what is typed.
        clickUp(activity.findViewById(R.id.lin_spot));
        Dialog spots = dialogWith(com.obravik.common_library.R.id.edt_no);
        // Both points show at once, each row as high as its words.
        RecyclerView points = spots.findViewById(com.obravik.common_library.R.id.rv_list);
        assertTrue(waitFor(() -> points.getChildCount() == 2 && points.getChildAt(1).getBottom() <= points.getHeight()));
        // A name no point holds empties the list rather than leaving the earlier points to pick.
        ((EditText) spots.findViewById(com.obravik.common_library.R.id.edt_no)).setText("北");
        assertNotNull(home.awaitSent("/appservice/getCollectionPointList", "\"name\":\"北\""));
        assertTrue(waitFor(() -> points.getAdapter().getItemCount() == 0));
        ((EditText) spots.findViewById(com.obravik.common_library.R.id.edt_no)).setText("西");
        assertNotNull(home.awaitSent("/appservice/getCollectionPointList", "\"name\":\"西\""));
        assertTrue(waitFor(() -> points.getAdapter().getItemCount() == 1 && HomeScreens.laidOut(points).getChildCount() == 1));
        pickFirst(spots);
        assertEquals("西街收运点", spot.getText().toString());

        clickUp(activity.findViewById(R.id.btn_add));
        assertEquals("请选择垃圾种类", toast());
        assertNull(home.sent("/appservice/addGarbageCollection"));

        clickUp(activity.findViewById(R.id.lin_type));
        pickFirst(dialogWith(com.obravik.common_library.R.id.rv_list));
        assertEquals("其他垃圾", ((TextView) activity.findViewById(R.id.tv_type)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_input)).setText("12.5");

        clickUp(activity.findViewById(R.id.btn_add));
        clickUp(dialogWith(com.obravik.common_library.R.id.dialog_confirm).findViewById(com.obravik.common_library.R.id.dialog_confirm));
        String sent = home.awaitSent("/appservice/addGarbageCollection");
        assertTrue(home.server.received().toString(), sent != null && sent.contains("\"garbageType\":\"1\"")
                && sent.contains("\"garbageWeight\":\"12.5\"") && sent.contains("\"vbiId\":\"V01\"") && sent.contains("\"facId\":\"F2\"")
                && sent.contains("\"lat\":\"30.0\"") && sent.contains("\"lon\":\"120.0\""));
        assertTrue(waitFor(activity::isFinishing));
        assertEquals("提交成功！", toast());
    }

    /** Taps the first row of the dialog's list once the stand-in's answer has filled it. */
    private static void pickFirst(Dialog dialog) throws InterruptedException {
        RecyclerView list = dialog.findViewById(com.obravik.common_library.R.id.rv_list);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0));
        clickUp(list.getChildAt(0));
    }
}
