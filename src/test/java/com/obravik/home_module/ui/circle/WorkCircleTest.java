package com.obravik.home_module.ui.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.widgets.dialog.CommonPeopleDialog;
import com.obravik.common_library.widgets.dialog.select.PinYinSelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.circle.adapter.JobPhotoDetailAdapter;
import com.obravik.home_module.ui.circle.fragment.JobFragment;
import com.obravik.home_module.ui.circle.view.GroupPhotoActivity;
import com.obravik.home_module.ui.circle.view.JobAccountActivity;
import com.obravik.home_module.ui.circle.view.NewTheirEventActivity;
import com.obravik.home_module.ui.circle.view.PhotoDetailActivity;
import com.obravik.home_module.ui.circle.view.PhotoTraceActivity;
import com.obravik.home_module.ui.circle.view.StaffPhotoActivity;
import com.obravik.home_module.ui.circle.view.StaffPhotoDetailActivity;
import com.obravik.home_module.ui.maintenance.dialog.EventInfoDialog;
import com.obravik.home_module.ui.their.dialog.UserQualityAnalysisMonthDialog;
import com.obravik.home_module.ui.their.fragment.WorkWorldFragment;
import com.obravik.home_module.ui.their.view.TheirStatisticsActivity;
import com.obravik.network_library.model.work.InspectionWorkBean;
import com.obravik.network_library.model.work.PhotoListBeans;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/**
 * Work circle: a staff member's photos are asked for by their user and group; 作业台账's tabs and
 * name search list their own people; a new event is not posted without a photo.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkCircleTest {

    private HomeScreens home;

    @Before
    public void setUp() throws Exception {
        home = new HomeScreens();
    }

    @After
    public void tearDown() {
        home.stop();
    }

    /** The first row of the work circle that the home menu opens, once the list has loaded. */
    private View firstRow() throws Exception {
        AppCompatActivity activity = (AppCompatActivity) home.menu("APPCGJ0135000");
        WorkWorldFragment circle = (WorkWorldFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WorkWorldFragment).findFirst().get();
        RecyclerView list = circle.getView().findViewById(R.id.rv_list);
        HomeScreens.waitFor(() -> list.getAdapter().getItemCount() > 0);
        View row = HomeScreens.row(list, 0);
        assertEquals("李四|(一组)", HomeScreens.texts(row.findViewById(R.id.tv_name)) + HomeScreens.texts(row.findViewById(R.id.tv_group)).replace("|", ""));
        return row;
    }

    /** A row's photo of its member opens the member's photos, asked for by their user and group. */
    @Test
    public void staffPhotosAskForTheMembersPhotos() throws Exception {
        HomeScreens.clickIn(firstRow(), R.id.tv_riv);
        StaffPhotoActivity activity = home.open(StaffPhotoActivity.class, HomeScreens.nextStarted());
        assertEquals("李四(一组)", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertNotNull(home.awaitSent("/appservice/getSelfPhotoEvaluateTypeList",
                "\"userCode\":\"E0002\"", "\"groupId\":\"G1\"", "\"showSelf\":\"1\""));
        assertNotNull(home.awaitSent("/appservice/getNewGroupPhotoDetailList", "\"userCode\":\"E0002\"", "\"groupId\":\"G1\"", "\"current\":1"));
        // 李四's photos by day: today's six, 12-15's two; the type pop-up's 公园 keeps that type's of each day.
        RecyclerView days = activity.findViewById(R.id.rv_list);
        assertTrue(HomeScreens.waitFor(() -> "6,2".equals(photos(days))));
        HomeScreens.clickUp(activity.findViewById(R.id.ll_photo_select));
        RecyclerView types = HomeScreens.laidOut(shadowOf(home.app).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView));
        HomeScreens.clickUp(HomeScreens.awaitText(types, "公园(4)"));
        assertNotNull(home.awaitSent("/appservice/getNewGroupPhotoDetailList", "\"userCode\":\"E0002\"", "\"evaluateType\":\"ET1\""));
        assertTrue(HomeScreens.waitFor(() -> "3,1".equals(photos(days))));

        // 12-15's 详情 lists 李四's record of that day with its two photos, each under the time it was taken.
        HomeScreens.clickIn(HomeScreens.row(days, 1), R.id.tv_detail);
        StaffPhotoDetailActivity detail = home.open(StaffPhotoDetailActivity.class, HomeScreens.nextStarted());
        assertNotNull(home.awaitSent("/appservice/getPersonWorkList", "\"userCode\":\"E0002\"", "\"searchDate\":\"2026-12-15\""));
        RecyclerView records = detail.findViewById(R.id.rv_list);
        assertTrue(HomeScreens.waitFor(() -> HomeScreens.laidOut(records).getChildCount() == 1));
        String record = HomeScreens.texts(records);
        assertTrue(record, record.contains("上午  09:20|") && record.contains("上午  08:10|"));
    }

    /** A row's 拍照统计 opens 巡场统计 on its member, group and day: the day's photos by hour in a chart with room to read, and each month's days marked. */
    @Test
    public void photoStatisticsChartTheMembersDayByHour() throws Exception {
        View row = firstRow();
        HomeScreens.clickIn(row, R.id.tv_statistics);
        TheirStatisticsActivity statistics = home.open(TheirStatisticsActivity.class, HomeScreens.nextStarted());
        assertNotNull(home.awaitSent("/appservice/getPhotoCountByHour", "\"currentUserCode\":\"E0002\"", "\"proGroupId\":\"G1\"", "\"searchDate\":\"2026-12-17\""));
        assertNotNull(home.awaitSent("/appservice/getDatePhotoGraph", "\"currentUserCode\":\"E0002\"", "\"searchDate\":\"2026-12\""));
        BarChart hours = (BarChart) ((ViewGroup) statistics.findViewById(R.id.lin_line)).getChildAt(0);
        assertTrue(HomeScreens.waitFor(() -> hours.getData() != null && hours.getData().getEntryCount() == 24));
        // The hours' bars add up to the photos that the row counts ("6张").
        assertEquals(((TextView) row.findViewById(R.id.tv_down)).getText().toString(), hours.getData().getDataSets().stream()
                .mapToInt(set -> IntStream.range(0, set.getEntryCount()).map(i -> (int) set.getEntryForIndex(i).getY()).sum()).sum() + "张");
        // At least 200dp high: room for its bars and both axes' labels.
        assertTrue(hours.getHeight() >= 200 * statistics.getResources().getDisplayMetrics().density);
        // The calendar marks each day of December up to today, and, swiped back, each of November's 30.
        View calendar = statistics.findViewById(R.id.monthCalendar);
        assertTrue(HomeScreens.waitFor(() -> dots(calendar) == 17));
        long now = SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, calendar.getWidth() - 10, 10, 0));
        assertNotNull(home.awaitSent("/appservice/getDatePhotoGraph", "\"currentUserCode\":\"E0002\"", "\"searchDate\":\"2026-11\""));
        assertTrue(HomeScreens.waitFor(() -> dots(calendar) == 30));
    }

    /** How many days the calendar's page marks with a dot (a circle of 2.5dp) under its number. */
    private static int dots(View calendar) {
        int[] dots = {0};
        float dot = 2.5f * calendar.getResources().getDisplayMetrics().density;
        calendar.draw(new Canvas(Bitmap.createBitmap(calendar.getWidth(), calendar.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float x, float y, float radius, Paint paint) {
                dots[0] += radius == dot ? 1 : 0;
            }
        });
        return dots[0];
    }

    /** 员工照片's 统计 opens 巡场统计 on the member in the circle's project group: today's photos by hour, on the hours that 员工照片 lists. */
    @Test
    public void staffPhotoStatisticsChartTheListedPhotosByHour() throws Exception {
        HomeScreens.clickIn(firstRow(), R.id.tv_riv);
        StaffPhotoActivity staff = home.open(StaffPhotoActivity.class, HomeScreens.nextStarted());
        RecyclerView days = staff.findViewById(R.id.rv_list);
        assertTrue(HomeScreens.waitFor(() -> "6,2".equals(photos(days))));
        String listed = ((MyBaseQuickAdapter<PhotoListBeans, ?>) days.getAdapter()).getData().get(0).getPhotoList().stream()
                .map(photo -> photo.getCreateTime().substring(11, 13)).sorted().collect(Collectors.joining(","));
        HomeScreens.clickUp(staff.findViewById(R.id.tv_s));
        TheirStatisticsActivity statistics = home.open(TheirStatisticsActivity.class, HomeScreens.nextStarted());
        assertNotNull(home.awaitSent("/appservice/getPhotoCountByHour", "\"currentUserCode\":\"E0002\"", "\"proGroupId\":\"PG1\"", "\"searchDate\":\"2026-12-17\""));
        BarChart chart = (BarChart) ((ViewGroup) statistics.findViewById(R.id.lin_line)).getChildAt(0);
        assertTrue(HomeScreens.waitFor(() -> listed.equals(hours(chart))));
    }

    /** The hour of each photo that the chart's bars count, in order, as "07,08": bar k of group i stands for hour 4i+k. */
    private static String hours(BarChart chart) {
        List<String> hours = new ArrayList<>();
        for (int k = 0; chart.getData() != null && k < chart.getData().getDataSetCount(); k++) {
            for (int i = 0; i < chart.getData().getDataSetByIndex(k).getEntryCount(); i++) {
                for (int photo = 0; photo < chart.getData().getDataSetByIndex(k).getEntryForIndex(i).getY(); photo++) {
                    hours.add(String.format("%02d", 4 * i + k));
                }
            }
        }
        return hours.stream().sorted().collect(Collectors.joining(","));
    }

    /** The photos of each day a staff photo list shows, as "6,2". */
    @SuppressWarnings("unchecked")
    private static String photos(RecyclerView days) {
        return ((MyBaseQuickAdapter<PhotoListBeans, ?>) days.getAdapter()).getData().stream()
                .map(day -> String.valueOf(day.getPhotoList().size())).collect(Collectors.joining(","));
    }

    /** A row's 拍照轨迹 shows its member's photo places of the day; 选择人员 lists the group's people, and one picked shows theirs. */
    @Test
    public void photoTraceShowsThePickedMembersPlaces() throws Exception {
        HomeScreens.clickIn(firstRow(), R.id.tv_pt);
        PhotoTraceActivity trace = home.open(PhotoTraceActivity.class, HomeScreens.nextStarted());
        TextView sum = trace.findViewById(R.id.tv_sum);
        assertTrue(HomeScreens.waitFor(() -> "6".contentEquals(sum.getText())));
        HomeScreens.clickUp(trace.findViewById(R.id.lin_down));
        assertNotNull(home.awaitSent("/appservice/getWorkEmpList", "\"groupId\":\"G1\""));
        Dialog people = HomeScreens.shown(PinYinSelectDialog.class);
        HomeScreens.awaitText(people.getWindow().getDecorView(), "李四");
        HomeScreens.clickUp(HomeScreens.awaitText(people.getWindow().getDecorView(), "王五"));
        assertNotNull(home.awaitSent("/appservice/getEmpPhotoAddressList", "\"userCode\":\"E0003\""));
        assertTrue(HomeScreens.waitFor(() -> "3".contentEquals(sum.getText())));
    }

    /** The day strip's ← shows each day's records and 照片数; 筛选人 keeps the records of the people picked. */
    @Test
    public void eachDayAndEachPickedPersonShowTheirOwnRecords() throws Exception {
        AppCompatActivity activity = (AppCompatActivity) home.menu("APPCGJ0135000");
        View circle = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WorkWorldFragment).findFirst().get().requireView();
        RecyclerView list = circle.findViewById(R.id.rv_list);
        TextView photos = circle.findViewById(R.id.tv_clock4);
        assertTrue(HomeScreens.waitFor(() -> "李四,王五".equals(names(list)) && "9".contentEquals(photos.getText())));
        TextView day = circle.findViewById(R.id.tv_time_day);
        for (int back = 0; back < 31 && !"2026-12-16".contentEquals(day.getText()); back++) {
            HomeScreens.clickUp(circle.findViewById(R.id.tv_before_day));
        }
        assertTrue(HomeScreens.waitFor(() -> names(list).isEmpty() && "0".contentEquals(photos.getText())));
        HomeScreens.clickUp(circle.findViewById(R.id.tv_before_day));
        assertTrue(HomeScreens.waitFor(() -> "李四,王五".equals(names(list)) && "3".contentEquals(photos.getText())));

        // 王五 picked keeps his record of the day; 赵六 picked instead, who has none, leaves none.
        pick(circle, "王五");
        assertNotNull(home.awaitSent("/appservice/getInspectionWorkList", "\"searchDate\":\"2026-12-15\"", "\"createUserCodeList\":[\"E0003\"]"));
        assertTrue(HomeScreens.waitFor(() -> "王五".equals(names(list))));
        pick(circle, "王五", "赵六");
        assertNotNull(home.awaitSent("/appservice/getInspectionWorkList", "\"createUserCodeList\":[\"E0004\"]"));
        assertTrue(HomeScreens.waitFor(() -> names(list).isEmpty()));
    }

    /** The names of the records that the work circle lists, as "李四,王五". */
    @SuppressWarnings("unchecked")
    private static String names(RecyclerView list) {
        return ((MyBaseQuickAdapter<InspectionWorkBean, ?>) list.getAdapter()).getData().stream()
                .map(InspectionWorkBean::getRealName).collect(Collectors.joining(","));
    }

    /** 筛选人 as a user picks: each name tapped in the people dialog (checking it, or unchecking one checked before), then 确定. */
    private static void pick(View circle, String... names) throws Exception {
        HomeScreens.clickUp(circle.findViewById(R.id.layout_personnel));
        Dialog people = HomeScreens.shown(CommonPeopleDialog.class);
        for (String name : names) {
            HomeScreens.clickUp(HomeScreens.awaitText(people.findViewById(com.obravik.common_library.R.id.rv_list), name));
        }
        HomeScreens.clickUp(people.findViewById(com.obravik.common_library.R.id.btn_submit));
    }

    /** Only a record turned into an event offers 已转事件: it lists the record's events, and one opens its details. */
    @Test
    public void aTurnedRecordListsItsEvents() throws Exception {
        View first = firstRow();
        assertFalse(first.findViewById(R.id.tv_event).isShown());
        RecyclerView list = (RecyclerView) first.getParent();
        list.scrollToPosition(1);
        HomeScreens.clickWhenReachable(() -> list.findViewHolderForAdapterPosition(1) == null ? null
                : HomeScreens.findText(list.findViewHolderForAdapterPosition(1).itemView, "已转事件 详情>>"));
        assertNotNull(home.awaitSent("/appservice/getWorkCycleEventList", "\"sourceId\":\"IW2\""));
        RecyclerView events = HomeScreens.shown(EventInfoDialog.class).findViewById(R.id.rv_list);
        assertTrue(HomeScreens.waitFor(() -> HomeScreens.laidOut(events).getChildCount() == 1));
        String event = HomeScreens.texts(events.getChildAt(0));
        assertTrue(event, event.startsWith("中山公园垃圾满溢|") && event.contains("|张三|") && event.contains("|2026-12-11 08:00:00|"));
        HomeScreens.clickUp(events.getChildAt(0));
        assertEquals("101", HomeScreens.nextStarted().getStringExtra("eventId"));
    }

    /** 已拍照 opens the day's 作业台账 on its tab: the list below its filter bars holds several rows, and a row opens its member's photos. */
    @Test
    public void jobAccountShowsSeveralRowsAndOpensOne() throws Exception {
        AppCompatActivity circle = (AppCompatActivity) home.menu("APPCGJ0135000");
        HomeScreens.clickUp(HomeScreens.awaitText(circle.findViewById(R.id.lin_camera), "已拍照"));
        JobAccountActivity account = home.open(JobAccountActivity.class, HomeScreens.nextStarted());
        RecyclerView list = page(account, 1);
        assertTrue(HomeScreens.waitFor(() -> list.getChildCount() == 2));
        // The tab heads count the rows that their pages list.
        TextView all = account.findViewById(R.id.tv_repair_type_all);
        assertTrue(HomeScreens.waitFor(() -> page(account, 0).getAdapter().getItemCount() == 3 && "全部（3）".contentEquals(all.getText())));
        assertEquals("已拍照（2）", ((TextView) account.findViewById(R.id.tv_repair_type_course)).getText().toString());
        assertEquals("未拍照（1）", ((TextView) account.findViewById(R.id.tv_repair_type_use)).getText().toString());
        View row = list.getChildAt(0);
        Rect shown = new Rect();
        assertTrue(list.getGlobalVisibleRect(shown) && shown.height() >= 3 * row.getHeight());
        String first = HomeScreens.texts(row);
        assertTrue(first, first.contains("李四|保洁一组|") && first.contains("时长(小时)|6.5|") && first.contains("照片数|6|"));
        HomeScreens.clickIn(row, R.id.contentLinearLayout);
        Intent photos = HomeScreens.nextStarted();
        assertEquals(StaffPhotoActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals("李四(保洁一组)", photos.getStringExtra("name"));

        // 未拍照 lists only the one who took no photo; a name typed in the search box keeps only that person.
        HomeScreens.clickUp(account.findViewById(R.id.lin_repair_type_use));
        RecyclerView without = page(account, 2);
        assertTrue(HomeScreens.waitFor(() -> without.getChildCount() == 1 && HomeScreens.texts(without.getChildAt(0)).contains("赵六|")));
        ((EditText) account.findViewById(R.id.et_input)).setText("王五");
        assertTrue(HomeScreens.waitFor(() -> !HomeScreens.texts(without).contains("赵六")));
        HomeScreens.clickUp(account.findViewById(R.id.lin_repair_type_course));
        assertTrue(HomeScreens.waitFor(() -> list.getChildCount() == 1 && HomeScreens.texts(list.getChildAt(0)).startsWith("王五|")));
        // The day stepper's 12-16 has no rows and counts none; 12-15 lists that day's photos.
        TextView day = account.findViewById(R.id.tv_time_day);
        for (int back = 0; back < 31 && !"2026-12-16".contentEquals(day.getText()); back++) {
            HomeScreens.clickUp(account.findViewById(R.id.tv_before_day));
        }
        assertTrue(HomeScreens.waitFor(() -> ((MyBaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty() && "全部（0）".contentEquals(all.getText())));
        assertEquals("已拍照（0）|未拍照（0）", ((TextView) account.findViewById(R.id.tv_repair_type_course)).getText() + "|"
                + ((TextView) account.findViewById(R.id.tv_repair_type_use)).getText());
        HomeScreens.clickUp(account.findViewById(R.id.tv_before_day));
        assertTrue(HomeScreens.waitFor(() -> list.getChildCount() == 1 && HomeScreens.texts(list.getChildAt(0)).contains("照片数|1|")));
    }

    /** The list of the 作业台账 page at the position (0 全部, 1 已拍照, 2 未拍照). */
    private static RecyclerView page(JobAccountActivity account, int position) {
        return account.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof JobFragment && f.requireArguments().getInt("page") == position).findFirst().get()
                .requireView().findViewById(R.id.rv_list);
    }

    /** The work circle tells each group's month standard and what is left undone; 去拍照 opens the camera. */
    @Test
    public void monthStandardsPopupLeadsToTheCamera() throws Exception {
        shadowOf(home.app).grantPermissions(PermissionData.Group.WORK);
        shadowOf(home.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO);
        home.menu("APPCGJ0135000");
        Dialog[] shown = new Dialog[1];
        assertTrue(HomeScreens.waitFor(() -> (shown[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof UserQualityAnalysisMonthDialog && d.isShowing()).findFirst().orElse(null)) != null));
        Dialog popup = shown[0];
        RecyclerView rows = popup.findViewById(R.id.rv_list);
        assertTrue(HomeScreens.waitFor(() -> HomeScreens.laidOut(rows).getChildCount() == 2));
        assertTrue(HomeScreens.texts(rows), HomeScreens.texts(rows).contains("【清扫一组】|月度标准4次，未完成1次|"));
        HomeScreens.clickUp(popup.findViewById(R.id.dialog_confirm));
        assertEquals("com.obravik.common_library.ui.camera.view.CameraXActivity", HomeScreens.nextStarted().getComponent().getClassName());
        assertFalse(popup.isShowing());
    }

    /** The work circle's 照片数 opens 巡场照片 on the circle's day, asked for page by page: a group's row counts the photos that it opens. */
    @Test
    public void groupPhotosListEachGroupsPhotos() throws Exception {
        AppCompatActivity circle = (AppCompatActivity) home.menu("APPCGJ0135000");
        TextView count = circle.findViewById(R.id.tv_clock4);
        assertTrue(HomeScreens.waitFor(() -> "9".contentEquals(count.getText())));
        HomeScreens.clickUp(count);
        GroupPhotoActivity activity = home.open(GroupPhotoActivity.class, HomeScreens.nextStarted());
        assertNotNull(home.awaitSent("/appservice/getGroupPhotoList", "\"current\":1", "\"rowCount\":20"));
        RecyclerView rows = activity.findViewById(R.id.rv_list);
        assertTrue(HomeScreens.waitFor(() -> HomeScreens.laidOut(rows).getChildCount() == 1));
        String shown = HomeScreens.texts(rows);
        assertTrue(shown, shown.contains("9张|清扫一组|"));
        HomeScreens.clickUp(HomeScreens.row(rows, 0));
        PhotoDetailActivity detail = home.open(PhotoDetailActivity.class, HomeScreens.nextStarted());
        assertNotNull(home.awaitSent("/appservice/getNewGroupPhotoDetailList", "\"groupId\":\"G1\""));
        RecyclerView photos = detail.findViewById(R.id.rv_list);
        assertTrue(HomeScreens.waitFor(() -> ((JobPhotoDetailAdapter) photos.getAdapter()).getData().stream()
                .mapToInt(onDay -> onDay.getPhotoList().size()).sum() == 9));
    }

    @Test
    public void newEventNeedsAPhotoBeforeItIsPosted() throws Exception {
        NewTheirEventActivity activity = home.open(NewTheirEventActivity.class,
                new Intent(home.app, NewTheirEventActivity.class));
        assertNotNull(home.awaitSent("/appservice/getQualityEventType"));
        ((EditText) activity.findViewById(R.id.et_input)).setText("路面垃圾堆积");
        HomeScreens.clickUp(activity.findViewById(R.id.btn_add));
        assertEquals("请选择照片！", ShadowToast.getTextOfLatestToast());
        assertNull(home.sent("/appservice/addQualityEvent"));
    }
}
