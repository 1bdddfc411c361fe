package com.obravik.home_module.ui.attendance.view.substitute;

import static com.obravik.home_module.ui.HomeScreens.clickUp;
import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.attendance.dialog.SubstitutePeopleDialog;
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

    /** 加班 → 新增: the form, once it holds the first organisation, type and approvers. */
    private Activity form() throws Exception {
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
        return activity;
    }

    /** Picks people in the form's 加班人员 picker, once the organisation's people have arrived. */
    private static RecyclerView pickPeople(Activity activity, String... names) throws Exception {
        HomeScreens.settle();
        TextView count = activity.findViewById(R.id.tv_people_count);
        // The picker is built once the organisation's people have arrived: till then a tap does nothing, and the user taps again.
        assertTrue(HomeScreens.tapUntil(count, () -> ShadowDialog.getLatestDialog() instanceof OvertimePeoplesToDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView people = HomeScreens.laidOut(picker.findViewById(R.id.rv_list));
        for (String name : names) {
            clickUp(HomeScreens.findText(HomeScreens.laidOut(people), name));
        }
        clickUp(picker.findViewById(R.id.btn_submit));
        return people;
    }

    @Test
    public void formFromTheOvertimePageNeedsPeopleAndOffersThem() throws Exception {
        Activity activity = form();
        assertEquals("节假日加班", ((TextView) activity.findViewById(R.id.tv_work_type)).getText().toString());
        clickUp(activity.findViewById(R.id.btn_submit));
        assertEquals("请选择加班人员", HomeScreens.toast());
        assertFalse(screens.server.received().toString().contains("addOvertime"));

        // 加班人员 lists the organisation's people; the two chosen are counted on the form.
        TextView count = activity.findViewById(R.id.tv_people_count);
        assertEquals("请选择加班人员", count.getHint().toString());
        RecyclerView people = pickPeople(activity, "张三", "李四");
        assertEquals("张三|李四|", HomeScreens.texts(people).replace("||", "|"));
        assertEquals("2人", count.getText().toString());
    }

    /**
     * Taps the form's row (again while a tap within half a second of the last is ignored) till its pick list shows; picks the item
     * and gives the list's dialog (a loading dialog may show after it).
     */
    private static Dialog pick(View row, String item) throws Exception {
        assertTrue(HomeScreens.tapUntil(row, () -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(dialog -> dialog.isShowing() && dialog.findViewById(R.id.recyclerView) != null)));
        Dialog list = HomeScreens.dialogWith(R.id.recyclerView);
        clickUp(HomeScreens.findText(HomeScreens.laidOut(list.findViewById(R.id.recyclerView)), item));
        return list;
    }

    @Test
    public void substituteTypeByHalfDayListsAPostForEachChosenPersonAndHalf() throws Exception {
        Activity activity = form();
        Dialog types = pick(activity.findViewById(R.id.tv_work_type), "替班(按半天)");
        assertEquals("节假日加班|临时加班|替班(按天)|替班(按小时)|替班(按半天)|",
                HomeScreens.texts(types.findViewById(R.id.recyclerView)).replace("||", "|"));
        assertTrue(activity.findViewById(R.id.select_lin).isShown());

        // From the morning to the afternoon: each chosen person stands in for both halves, at their day rate.
        pick(activity.findViewById(R.id.lin_start_time), "上午");
        pick(activity.findViewById(R.id.lin_finish_time), "下午");
        pickPeople(activity, "张三");
        RecyclerView posts = HomeScreens.laidOut(activity.findViewById(R.id.rv_sub));
        assertEquals(2, posts.getChildCount());
        assertEquals("上岗日期| (上午)|加班人员|张三(0.0)|代班人员||请选择|上岗日期| (下午)|加班人员|张三(0.0)|代班人员||请选择|", HomeScreens.texts(posts));
        assertEquals("(不超过150.00元)", ((TextView) activity.findViewById(R.id.tv_exceed)).getText().toString());

        // A post's 代班人员 offers the people who can stand in.
        clickUp(HomeScreens.findText(HomeScreens.row(posts, 0), "请选择"));
        assertNotNull(screens.awaitSent("getOvertimePostEmpList", "\"hours\":\"4\""));
        Dialog candidates = HomeScreens.shown(SubstitutePeopleDialog.class);
        RecyclerView people = HomeScreens.laidOut(candidates.findViewById(R.id.rv_list));
        assertTrue(HomeScreens.texts(people), HomeScreens.texts(people).matches("张三\\|.*李四\\|.*王五\\|.*赵六\\|.*") && !HomeScreens.texts(people).contains("请假"));
    }
}
