package com.obravik.home_module.ui.attendance.fragment;

import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.home_module.ui.HomeScreens;

import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.view.clock.ClockCalendarActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Attendance groups: the roll-call tab lists the groups from the stand-in after "全部"; the
 * signature calendar needs one specific group, and with one chosen it opens that group's calendar.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockOutSideFragmentTest {

    private HomeScreens screens;
    private AppCompatActivity host;
    private ClockOutSideFragment fragment;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
        Storage.getInstance().setProjectInfo("{\"projectId\":\"P0001\",\"memberType\":\"1\"}");
        fragment = ClockOutSideFragment.getInstance();
        host = HomeScreens.host(fragment);
    }

    @After
    public void tearDown() throws Exception {
        screens.stop();
    }

    private void click(int id) throws InterruptedException {
        Thread.sleep(600);
        fragment.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void signatureCalendarNeedsOneGroup() throws Exception {
        click(R.id.tv_signature);
        assertEquals("请先选择组织机构", ShadowToast.getTextOfLatestToast());

        click(R.id.tv_companys);
        waitFor(() -> fragment.dialogCompany.isShowing());
        assertEquals(3, fragment.dialogCompany.getData().size());
        assertEquals("全部", ((TextView) fragment.getView().findViewById(R.id.tv_company)).getText().toString());
        fragment.dialogCompany.dismiss();
        click(R.id.tv_signature);
        assertEquals("请先选择具体的组织机构", ShadowToast.getTextOfLatestToast());

        fragment.dialogCompany.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = fragment.dialogCompany.findViewById(R.id.rv_list);
        HomeScreens.laidOut(list).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("清扫一队", ((TextView) fragment.getView().findViewById(R.id.tv_company)).getText().toString());
        click(R.id.tv_signature);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ClockCalendarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("O1", next.getStringExtra("orgId"));
        assertEquals("清扫一队", next.getStringExtra("orgName"));
        assertTrue(screens.server.received().toString().contains("\"groupId\":\"O1\""));
    }
}
