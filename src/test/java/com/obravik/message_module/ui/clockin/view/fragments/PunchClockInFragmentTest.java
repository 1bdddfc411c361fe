package com.obravik.home_module.ui.attendance.fragment;

import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obravik.home_module.ui.HomeScreens;

import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Attendance rules and clocking in: the punch tab loads the employee's shift from the stand-in;
 * half an hour before the shift only clocking in is open; clocking in without a photo sends the
 * stored location; without a location the screen asks for the location permission instead.
 */
@RunWith(RobolectricTestRunner.class)
public class PunchFragmentTest {

    private HomeScreens screens;
    private View root;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
        Storage.getInstance().setLoginInfo("{\"employerId\":\"E0001\",\"employerName\":\"张三\",\"companyName\":\"示例环卫公司\"}");
        PunchFragment fragment = PunchFragment.getInstance();
        HomeScreens.host(fragment);
        root = fragment.getView();
        waitFor(() -> root.findViewById(R.id.lin_punch_on).isEnabled());
    }

    @After
    public void tearDown() throws Exception {
        screens.stop();
    }

    @Test
    public void shiftOpensOnlyClockingIn() throws Exception {
        assertNotNull(screens.sent("getEmpAttendancePeriod", "\"empId\":\"E0001\""));
        assertEquals("张三", ((TextView) root.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(root.findViewById(R.id.lin_punch_on).isEnabled());
        assertFalse(root.findViewById(R.id.lin_punch_off).isEnabled());
    }

    @Test
    public void clockInWithoutPhotoSendsTheLocation() throws Exception {
        Storage.getInstance().setLocationInfo("{\"address\":\"人民路1号\",\"lat\":30.5,\"lon\":114.25}");
        Thread.sleep(600);
        root.findViewById(R.id.lin_punch_on).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否需要上传上班打卡照片", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        dialog.findViewById(R.id.dialog_cancel).performClick();
        waitFor(() -> "打卡成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(screens.sent("addEmpAttendanceRecord", "\"empId\":\"E0001\"", "\"workFlag\":0", "\"positionLocation\":\"人民路1号\"",
                "\"positionLon\":114.25", "\"positionLat\":30.5"));
        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clockInWithoutLocationAsksForIt() throws Exception {
        Storage.getInstance().setLocationInfo("{}");
        Thread.sleep(600);
        root.findViewById(R.id.lin_punch_on).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("当前缺少定位权限", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertFalse(screens.server.received().toString().contains("addEmpAttendanceRecord"));
    }
}
