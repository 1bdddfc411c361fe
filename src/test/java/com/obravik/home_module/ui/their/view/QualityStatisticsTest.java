package com.obravik.home_module.ui.their.view;

import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bin.david.form.core.SmartTable;
import com.github.mikephil.charting.charts.PieChart;
import com.obravik.common_library.ui.webview.base.BaseWebFragment;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.common_library.widgets.dialog.EvaluationStatisticsDialog;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.their.dialog.AreaDialog;
import com.obravik.home_module.ui.their.fragment.EventMgtFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * Quality events: the event statistics of this week, the evaluation score of the logged-in
 * project with the projects' ranking, and the evaluation statistics filtered by a picked type and
 * project or area, with a row's daily scores and responsible people, all from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class QualityStatisticsTest {

    private HomeScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    @Test
    public void eventStatisticsShowTheWeeksCounts() throws Exception {
        EventStatisticsActivity activity = screens.open(EventStatisticsActivity.class);
        TextView events = activity.findViewById(R.id.tv_event);
        assertTrue(waitFor(() -> "4".contentEquals(events.getText())));
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_untreated)).getText().toString());
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_processed)).getText().toString());
        assertEquals("4.0小时", ((TextView) activity.findViewById(R.id.tv_time_consuming)).getText().toString());
        String sent = screens.sent("getEventStatisticCountList");
        assertTrue(sent, sent.contains("\"dateType\":1") && sent.contains("\"startDate\"") && sent.contains("\"endDate\""));
        assertTrue(screens.sent("getEventStatisticList").contains("\"dateType\":1"));
        // The table lists each place's events by evaluation and event type.
        FrameLayout frame = activity.findViewById(R.id.frame_table);
        assertTrue(waitFor(() -> frame.getChildCount() > 0 && frame.getChildAt(0) instanceof SmartTable
                && ((SmartTable<?>) frame.getChildAt(0)).getTableData().getT().size() == 4));

        // The week before holds none of them: its counts naught, no table.
        HomeScreens.clickUp(activity.findViewById(com.obravik.common_library.R.id.tv_before_week));
        assertTrue(waitFor(() -> "0".contentEquals(events.getText()) && !(frame.getChildAt(0) instanceof SmartTable)));

        // 月 shows this month's events; the month before holds none, its counts naught.
        String month = new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date());
        HomeScreens.clickUp(activity.findViewById(R.id.radio3));
        screens.awaitSent("getEventStatisticCountList", "\"searchDate\":\"" + month + "\"");
        assertTrue(waitFor(() -> "4".contentEquals(events.getText()) && frame.getChildAt(0) instanceof SmartTable));
        // 筛选's 城东片区 with 道路积水 lists that place's row of that type alone, and the counts count it.
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        HomeScreens.clickUp(activity.findViewById(R.id.lin_right));
        assertTrue(slid(drawer, true));
        // Each group of picks stands under its heading.
        for (String heading : new String[]{"事件类型", "区域", "场所类型"}) {
            HomeScreens.reachable(HomeScreens.awaitText((View) activity.findViewById(R.id.rv_type).getParent(), heading));
        }
        HomeScreens.clickUp(HomeScreens.awaitText(activity.findViewById(R.id.rv_area), "城东片区"));
        HomeScreens.clickUp(HomeScreens.awaitText(activity.findViewById(R.id.rv_type), "道路积水"));
        HomeScreens.clickUp(activity.findViewById(R.id.btn_ok));
        screens.awaitSent("getEventStatisticCountList", "\"localeIdList\":[\"1\"]", "\"eventTypeList\":[\"101\"]");
        assertTrue(slid(drawer, false));
        assertTrue(waitFor(() -> "1".contentEquals(events.getText()) && frame.getChildAt(0) instanceof SmartTable
                && ((SmartTable<?>) frame.getChildAt(0)).getTableData().getT().size() == 1));
        assertEquals("城东片区道路积水", "" + firstRowCell((SmartTable<?>) frame.getChildAt(0), 0) + firstRowCell((SmartTable<?>) frame.getChildAt(0), 2));
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_untreated)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_processed)).getText().toString());
        assertEquals("4.0小时", ((TextView) activity.findViewById(R.id.tv_time_consuming)).getText().toString());
        HomeScreens.clickUp(activity.findViewById(com.obravik.common_library.R.id.tv_before_month));
        screens.awaitSent("getEventStatisticList", "\"dateType\":2", "\"searchDate\":\"" + com.obravik.common_library.utils.TimeUtil.getMonthAgo1(new java.util.Date(), -1, new java.text.SimpleDateFormat("yyyy-MM")) + "\"");
        assertTrue(waitFor(() -> "0".contentEquals(events.getText()) && !(frame.getChildAt(0) instanceof SmartTable)));
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_processed)).getText().toString());
    }

    @Test
    public void eventAnalysisChartsAndLabelsThePickedAreasCounts() throws Exception {
        // Quality management from the home menu, its 质量事件 tab's 统计, 筛选's 城西片区, then 事件分析.
        TheirActivity their = (TheirActivity) screens.menu("APPCGJ0135000");
        HomeScreens.clickUp(HomeScreens.awaitText(their.findViewById(R.id.bottomNavigationView), "质量事件"));
        View[] right = new View[1];
        assertTrue(waitFor(() -> {
            for (Fragment page : their.getSupportFragmentManager().getFragments()) {
                if (page instanceof EventMgtFragment && page.getView() != null) {
                    right[0] = page.requireView().findViewById(R.id.lin_right);
                }
            }
            return right[0] != null && right[0].isShown();
        }));
        HomeScreens.clickUp(right[0]);
        EventStatisticsActivity statistics = screens.open(EventStatisticsActivity.class, HomeScreens.nextStarted());
        TextView events = statistics.findViewById(R.id.tv_event);
        assertTrue(waitFor(() -> "4".contentEquals(events.getText())));
        DrawerLayout drawer = statistics.findViewById(R.id.drawer_layout);
        HomeScreens.clickUp(statistics.findViewById(R.id.lin_right));
        assertTrue(slid(drawer, true));
        HomeScreens.clickUp(HomeScreens.awaitText(statistics.findViewById(R.id.rv_area), "城西片区"));
        HomeScreens.clickUp(statistics.findViewById(R.id.btn_ok));
        screens.awaitSent("getEventStatisticCountList", "\"localeIdList\":[\"2\"]");
        assertTrue(slid(drawer, false));
        assertTrue(waitFor(() -> "2".contentEquals(events.getText())));
        HomeScreens.clickUp(statistics.findViewById(R.id.layout_analysis));
        EventStatisticsAnalysisActivity analysis = screens.open(EventStatisticsAnalysisActivity.class, HomeScreens.nextStarted());
        // Each count stands above its word, in the columns of 事件数, 已处理, 未处理 and 平均耗时.
        View counts = (View) analysis.findViewById(R.id.tv_count).getParent().getParent();
        assertEquals("2|2|0|4.0|事件数|已处理|未处理|平均耗时|", HomeScreens.texts(counts));
        assertEquals(analysis.findViewById(R.id.tv_count).getLeft(), HomeScreens.findText(counts, "事件数").getLeft());
        assertEquals(analysis.findViewById(R.id.tv_duration).getLeft(), HomeScreens.findText(counts, "平均耗时").getLeft());
        // Both charts have room to read: 240dp each, the counts still reachable below them.
        int room = Math.round(240 * analysis.getResources().getDisplayMetrics().density);
        assertEquals(room, analysis.findViewById(R.id.mCombinedChart).getHeight());
        assertEquals(room, analysis.findViewById(R.id.mPieChart).getHeight());
        HomeScreens.reachable(HomeScreens.findText(counts, "平均耗时"));
        // The pie's legend names its slices, the place types 公园 and 道路.
        PieChart pie = analysis.findViewById(R.id.mPieChart);
        assertTrue(waitFor(() -> pie.getData() != null));
        assertTrue(HomeScreens.drawnDays(pie, new java.util.HashMap<>()).keySet().containsAll(java.util.Arrays.asList("公园", "道路")));
    }

    @Test
    public void evaluationShowsTheProjectsLatestScore() throws Exception {
        EvaluationScoreActivity activity = screens.open(EvaluationScoreActivity.class);
        screens.awaitSent("evaluateTypeScoreList");
        TextView score = activity.findViewById(R.id.actualScoreTextView);
        waitFor(() -> "92.5".contentEquals(score.getText()));
        assertEquals("92.5", score.getText().toString());
        // The 检查表 row shows its label beside the table picked, which a user can see and tap.
        TextView table = activity.findViewById(R.id.tableTextView);
        assertEquals("检查表：|月度考评表|", HomeScreens.texts(activity.findViewById(R.id.tableLinearLayout)));
        HomeScreens.reachable(table);
        assertEquals("2", ((TextView) activity.findViewById(R.id.rankingTextView)).getText().toString());
        assertTrue(screens.sent("getQualityCheckSelector").contains("\"projectList\":[\"P0001\"]"));
        assertTrue(screens.sent("evaluateScoreBarChart").contains("\"checkId\":\"CK1\""));
        assertTrue(waitFor(() -> screens.sent("evaluateTypeScoreList") != null));
        assertTrue(screens.sent("evaluateTypeScoreList").contains("\"publishId\":\"PB1\""));

        // The project pop-up's 园区项目 shows that project's score and rank.
        HomeScreens.clickUp(activity.findViewById(R.id.projectLinearLayout));
        android.widget.ListView projects = (android.widget.ListView) org.robolectric.Shadows.shadowOf(screens.app).getLatestPopupWindow().getContentView();
        View park = HomeScreens.awaitText(projects, "园区项目");
        while (park.getParent() != projects) {
            park = (View) park.getParent();
        }
        HomeScreens.reachable(park);
        projects.performItemClick(park, projects.getPositionForView(park), 0);
        assertNotNull(screens.awaitSent("evaluateScoreBarChart", "\"projectIdList\":[\"P0002\"]"));
        assertTrue(waitFor(() -> "96.0".contentEquals(score.getText()) && "1".contentEquals(((TextView) activity.findViewById(R.id.rankingTextView)).getText())));

        // 周 and 季 each show the project's score of their own period.
        TextView period = activity.findViewById(R.id.timeTextView);
        HomeScreens.clickUp(activity.findViewById(R.id.weekRadioButton));
        assertNotNull(screens.awaitSent("evaluateScoreBarChart", "\"publishType\":\"2\"", "P0002"));
        assertTrue(waitFor(() -> "考评周期: 2024-04-22~2024-04-28".contentEquals(period.getText()) && "95.0".contentEquals(score.getText())));
        HomeScreens.clickUp(activity.findViewById(R.id.seasonRadioButton));
        assertTrue(waitFor(() -> "考评周期: 2024-01~2024-03".contentEquals(period.getText()) && "97.0".contentEquals(score.getText())));

        // Another 检查表 picked shows its name and asks for its own chart.
        HomeScreens.clickUp(table);
        Dialog tables = HomeScreens.shown(MySelectDialog.class);
        HomeScreens.clickUp(HomeScreens.awaitText(HomeScreens.laidOut(tables.findViewById(R.id.rv_list)), "季度考评表"));
        assertNotNull(screens.awaitSent("evaluateScoreBarChart", "\"checkId\":\"CK2\""));
        assertEquals("季度考评表", table.getText().toString());
    }

    @Test
    public void theProjectRankingListsEachProjectWithItsLabelledScores() throws Exception {
        EvaluationScoreActivity evaluation = screens.open(EvaluationScoreActivity.class);
        TextView ranking = evaluation.findViewById(R.id.rankingTextView);
        assertTrue(waitFor(() -> "2".contentEquals(ranking.getText())));
        HomeScreens.clickUp(evaluation.findViewById(R.id.rankingLinearLayout));
        EvaluationScoreRankingActivity activity = screens.open(EvaluationScoreRankingActivity.class, HomeScreens.nextStarted());
        assertNotNull(screens.awaitSent("evaluateProjectRankList", "\"publishId\":\"PB1\""));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));
        assertEquals("示例城区环卫项目|排名：|2|1|得分率：|92.5|总分：|100|标准分：|92.5|", HomeScreens.texts(HomeScreens.row(list, 1)));

        // The project's own row opens the ranking of its area's projects.
        HomeScreens.clickUp(HomeScreens.row(list, 1));
        assertNotNull(screens.awaitSent("evaluateAreaOrgRankList", "\"checkProjectId\":\"P0001\"", "\"publishId\":\"PB1\""));
        Dialog area = HomeScreens.dialogWith(R.id.titleTextView);
        RecyclerView areaList = area.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> area.isShowing() && HomeScreens.laidOut(areaList).getChildCount() == 2));
        assertEquals("华东区域", ((TextView) area.findViewById(R.id.titleTextView)).getText().toString());
        assertTrue(HomeScreens.texts(areaList), HomeScreens.texts(areaList.getChildAt(0)).contains("示例城区环卫项目|")
                && HomeScreens.texts(areaList.getChildAt(0)).contains("96.0|"));
    }

    @Test
    public void evaluationStatisticsFilterByAPickedProject() throws Exception {
        // Quality management from the home menu, its sample-path page, then that page's 统计.
        TheirActivity their = (TheirActivity) screens.menu("APPCGJ0135000");
        HomeScreens.clickUp(HomeScreens.awaitText(their.findViewById(R.id.bottomNavigationView), "考评中心"));
        View[] right = new View[1];
        assertTrue(waitFor(() -> {
            for (Fragment fragment : their.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof BaseWebFragment && fragment.getView() != null) {
                    right[0] = fragment.getView().findViewById(com.obravik.common_library.R.id.rightLinearLayout);
                }
            }
            return right[0] != null && right[0].getVisibility() == View.VISIBLE;
        }));
        HomeScreens.clickUp(right[0]);
        EvaluationStatisticsActivity activity = screens.open(EvaluationStatisticsActivity.class, HomeScreens.nextStarted());

        // The week's statistics go out once the check list and the evaluate type have come back.
        assertTrue(waitFor(() -> screens.sent("getQualityStaticList") != null));
        assertTrue(screens.sent("getQualityStaticList"), screens.sent("getQualityStaticList").contains("\"checkId\":\"CK1\"")
                && screens.sent("getQualityStaticList").contains("\"evaluateType\":\"ET1\""));
        FrameLayout frame = activity.findViewById(R.id.frame_table);
        assertTrue(waitFor(() -> frame.getChildCount() > 0 && frame.getChildAt(0) instanceof SmartTable));
        assertEquals(2, ((SmartTable<?>) frame.getChildAt(0)).getTableData().getT().size());
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_count)).getText().toString());
        // 人民广场's 平均得分 opens the area's scores of the week, a day a row; its 重点区域 names the place's and the area's people.
        SmartTable<?> week = (SmartTable<?>) frame.getChildAt(0);
        Map<String, PointF> cells = HomeScreens.drawnDays(week, new HashMap<>());
        tap(week, cells.get("92.5"));
        assertNotNull(screens.awaitSent("getDailyEvaluateScore", "\"areaId\":\"A1\"", "\"searchStartTime\":\"2026-12-14\""));
        Dialog scores = HomeScreens.shown(EvaluationStatisticsDialog.class);
        RecyclerView days = scores.findViewById(com.obravik.common_library.R.id.recyclerView);
        assertTrue(waitFor(() -> HomeScreens.laidOut(days).getChildCount() == 3));
        assertEquals("2026-12-14|94.0|2026-12-15|92.0|2026-12-16|91.5|", HomeScreens.texts(days));
        scores.cancel();
        tap(week, cells.get("人民广场"));
        Dialog people = HomeScreens.shown(AreaDialog.class);
        assertEquals("场所负责人|张三|区域负责人|赵六|", HomeScreens.texts(people.findViewById(R.id.tv_right_first).getRootView()));
        people.cancel();
        // 月 asks for this month's statistics and shows them in place of the week's.
        HomeScreens.clickUp(activity.findViewById(R.id.radio3));
        assertNotNull(screens.awaitSent("getQualityStaticList", "\"searchType\":2"));
        assertTrue(waitFor(() -> frame.getChildAt(0) instanceof SmartTable && "90.5".equals(firstRowCell((SmartTable<?>) frame.getChildAt(0), 3))));
        // The type picker's 道路 lists the roads' rows in place of the parks'.
        HomeScreens.clickUp(activity.findViewById(R.id.layout_market));
        HomeScreens.clickUp(HomeScreens.awaitText(HomeScreens.dialogWith(com.obravik.common_library.R.id.rv_list).findViewById(com.obravik.common_library.R.id.rv_list), "道路"));
        assertNotNull(screens.awaitSent("getQualityStaticList", "\"evaluateType\":\"ET2\"", "\"searchType\":2"));
        assertTrue(waitFor(() -> frame.getChildAt(0) instanceof SmartTable && "人民路".equals(firstRowCell((SmartTable<?>) frame.getChildAt(0), 0))));

        // 筛选 opens the end drawer; picking the second project lists its area, 确定 filters by it.
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        HomeScreens.clickUp(activity.findViewById(R.id.lin_right));
        assertTrue(slid(drawer, true));
        RecyclerView projects = activity.findViewById(R.id.rv_project);
        assertTrue(waitFor(() -> projects.getAdapter().getItemCount() == 2));
        // Both groups of picks stand under their headings.
        for (String heading : new String[]{"项目", "区域"}) {
            HomeScreens.reachable(HomeScreens.awaitText((View) projects.getParent(), heading));
        }
        assertEquals("示例郊区环卫项目|", HomeScreens.texts(HomeScreens.row(projects, 1)));
        HomeScreens.clickUp(HomeScreens.row(projects, 1).findViewById(R.id.fl_filter));
        assertEquals("城西片区|", HomeScreens.texts(HomeScreens.row(activity.findViewById(R.id.rv_area), 0)));
        HomeScreens.clickUp(activity.findViewById(R.id.btn_ok));
        String filtered = screens.awaitSent("getQualityStaticList", "P0002");
        // Only the picked project, with its area, is asked for.
        assertTrue(screens.server.received().toString(), filtered != null && filtered.contains("\"projectIdList\":[{\"projectName\":\"示例郊区环卫项目\",\"projectId\":\"P0002\",\"localList\":[{\"fatherPosition\":1,\"isSelect\":false,\"localeId\":\"L3\",\"localeName\":\"城西片区\"}],\"isSelect\":true}]"));
        assertTrue(slid(drawer, false));
        // The table lists that project's own road alone.
        assertTrue(waitFor(() -> frame.getChildAt(0) instanceof SmartTable && "西环路".equals(firstRowCell((SmartTable<?>) frame.getChildAt(0), 0))));
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_count)).getText().toString());

        // 公园 of the first project's 城南片区 alone: its 中山公园.
        HomeScreens.clickUp(activity.findViewById(R.id.layout_market));
        HomeScreens.clickUp(HomeScreens.awaitText(HomeScreens.dialogWith(com.obravik.common_library.R.id.rv_list).findViewById(com.obravik.common_library.R.id.rv_list), "公园"));
        HomeScreens.clickUp(activity.findViewById(R.id.lin_right));
        assertTrue(slid(drawer, true));
        HomeScreens.clickUp(HomeScreens.row(projects, 1).findViewById(R.id.fl_filter));
        HomeScreens.clickUp(HomeScreens.row(projects, 0).findViewById(R.id.fl_filter));
        View south = HomeScreens.row(activity.findViewById(R.id.rv_area), 1);
        assertEquals("城南片区|", HomeScreens.texts(south));
        HomeScreens.clickUp(south.findViewById(R.id.fl_filter));
        HomeScreens.clickUp(activity.findViewById(R.id.btn_ok));
        assertNotNull(screens.awaitSent("getQualityStaticList", "\"loacaleList\":[{\"fatherPosition\":0,\"isSelect\":true,\"localeId\":\"L2\""));
        assertTrue(waitFor(() -> frame.getChildAt(0) instanceof SmartTable && "中山公园".equals(firstRowCell((SmartTable<?>) frame.getChildAt(0), 0))));
        assertEquals(1, ((SmartTable<?>) frame.getChildAt(0)).getTableData().getT().size());
    }

    /** The cell of the table's first row in the given column (0 重点区域, 3 平均得分). */
    private static Object firstRowCell(SmartTable<?> table, int column) {
        return table.getTableData().getColumns().get(column).getData(table.getTableData().getT().get(0));
    }

    /** Taps the view where the point lies, a word's drawn baseline, once the screen's double-tap guard has passed. */
    private static void tap(View view, PointF at) throws InterruptedException {
        Thread.sleep(550);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y - 4, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y - 4, 0));
        HomeScreens.idle();
    }

    /** Runs the drawer's slide as drawn frames would (nothing draws here); whether it ends open or closed as asked. */
    private static boolean slid(DrawerLayout drawer, boolean open) throws InterruptedException {
        return waitFor(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.END) == open;
        });
    }
}
