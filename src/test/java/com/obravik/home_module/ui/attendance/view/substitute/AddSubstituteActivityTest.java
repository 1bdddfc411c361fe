package com.obravik.home_module.ui.attendance.view.substitute;

import static com.obravik.home_module.ui.HomeScreens.clickUp;
import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.attendance.view.overtime.OvertimePeoplesToDialog;
import com.obravik.main_module.ui.main.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The overtime form as the attendance screen's overtime page opens it (新增): it loads the
 * organisations, types and approvers from the stand-in, takes the first organisation, refuses to
 * submit before people are chosen, and its 加班人员 offers the organisation's people.
 */
@RunWith(RobolectricTestRunner.class)
public class AddSubstituteActivityTest {

    private HomeScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens().located();
        // The main screen stores which attendance modules the user's organisation runs.
        screens.open(MainActivity.class, screens.route("/main_module/mainActivity"));
        assertTrue(waitFor(() -> Storage.getInstance().getMonitorFlag()));
    }

    @After
    public void tearDown() throws Exception {
        screens.stop();
    }

    @Test
    public void formFromTheOvertimePageNeedsPeopleAndOffersThem() throws Exception {
        Activity attendance = screens.menu("APPCGJ012800601");
        ViewPager pager = attendance.findViewById(R.id.viewPager);
        assertTrue(waitFor(() -> pager.getAdapter() != null));
        clickUp(((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).requireView().findViewById(R.id.addTextView));
        Intent next = HomeScreens.nextStarted();
        assertEquals(AddSubstituteActivity.class.getName(), next.getComponent().getClassName());
        Activity activity = screens.open(AddSubstituteActivity.class, next);
        TextView org = activity.findViewById(R.id.tv_org);
        TextView type = activity.findViewById(R.id.tv_work_type);
        assertTrue(waitFor(() -> org.getText().length() > 0 && type.getText().length() > 0
                && screens.sent("getOvertimeHandlerList") != null && screens.sent("getSingleOrgEmpList", "\"groupId\":\"O1\"") != null));
        assertEquals("清扫一队", org.getText().toString());
        assertEquals("节假日加班", type.getText().toString());
        clickUp(activity.findViewById(R.id.btn_submit));
        assertEquals("请选择加班人员", HomeScreens.toast());
        assertFalse(screens.server.received().toString().contains("addOvertime"));

        // 加班人员 lists the organisation's people; the two chosen are counted on the form.
        HomeScreens.settle();
        TextView count = activity.findViewById(R.id.tv_people_count);
        assertEquals("请选择加班人员", count.getHint().toString());
        // The picker is built once the organisation's people have arrived: till then a tap does nothing, and the user taps again.
        assertTrue(HomeScreens.tapUntil(count, () -> ShadowDialog.getLatestDialog() instanceof OvertimePeoplesToDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView people = HomeScreens.laidOut(picker.findViewById(R.id.rv_list));
        assertEquals("张三|李四|", HomeScreens.texts(people).replace("||", "|"));
        clickUp(HomeScreens.findText(people, "张三"));
        clickUp(HomeScreens.findText(HomeScreens.laidOut(people), "李四"));
        clickUp(picker.findViewById(R.id.btn_submit));
        assertEquals("2人", count.getText().toString());
    }
}
