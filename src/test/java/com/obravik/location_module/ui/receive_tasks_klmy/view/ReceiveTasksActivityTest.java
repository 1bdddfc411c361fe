/*
 * Walks the receive-tasks screen, opened by its home menu code, through its task-type list, its
 * vehicle list, the vehicle and cleaner panels and the facility search. Answers arrive
 * asynchronously, so each step first waits on a sent request or a child count and only then reads
 * views. All panels are found by id on the one activity and are shown in turn, so the checks also
 * confirm that opening one panel hides the one before. The expected strings are a view's texts
 * joined by '|', as HomeScreens.texts returns them.
 */
package com.obravik.location_module.ui.receive_tasks_klmy.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.home_module.ui.HomeScreens;
import com.obravik.location_module.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Receiving tasks from the home menu: the collection task types from the transmit service are
 * listed, the first one's map data is asked for, and a vehicle's or facility's panel labels its values.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiveTasksActivityTest {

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
    public void receiveTasks_listsTaskTypes() throws Exception {
        // menu opens the screen for this menu code, and the cast fails if the code leads to
        // another screen.
        ReceiveTasksActivity activity = (ReceiveTasksActivity) screens.menu("APPCGJ0704999");
        assertNotNull(screens.server.received().toString(),
                screens.awaitSent("/hjwulianIntfJson", "/site-collect-task/collectTaskTypeList.do"));

        RecyclerView types = activity.findViewById(R.id.bottomRecyclerView);
        // The server answers with two task types. The first is selected at start, and that
        // selection is what sends the map data request checked below.
        assertTrue(HomeScreens.waitFor(() -> types.getChildCount() == 2));
        assertEquals("30%|3/10|垃圾收运|", HomeScreens.texts(types.getChildAt(0)));
        assertEquals("100%|4/4|设施清洗|", HomeScreens.texts(types.getChildAt(1)));
        assertTrue(types.getChildAt(0).findViewById(R.id.oneConstraintLayout).isSelected());
        // This request follows the default selection of the first type, so it is checked after the
        // selection.
        assertNotNull(screens.awaitSent("/hjwulianIntfJson", "queryCoreData.do"));

        // A vehicle of the task list shows its task's panel, each value under its label.
        RecyclerView vehicles = activity.findViewById(R.id.recyclerView);
        assertTrue(HomeScreens.waitFor(() -> vehicles.getChildCount() == 2));
        assertEquals("沪A12345|完成率：|40%|任务：|东区收运|", HomeScreens.texts(vehicles.getChildAt(0)));
        // Tapping the first vehicle must bring up carConstraintLayout, where each value sits after
        // its label.
        HomeScreens.clickUp(vehicles.getChildAt(0));
        View car = activity.findViewById(R.id.carConstraintLayout);
        assertTrue(car.isShown());
        assertEquals("任务：|东区收运|已收运总次数：|4|已收运站点：|2|车牌号：|沪A12345|行驶里程(km)：|36.5|排班时间：|06:00-14:00|"
                + "作业时长(小时)：|3.5|应收运总次数：|10|已收运次数：|4|", HomeScreens.texts(car));

        // 设施清洗 lists its own vehicle, whose panel lists the sites it cleaned.
        HomeScreens.clickUp(types.getChildAt(1));
        // The escaped quotes match a field inside the param that travels as a JSON string within
        // the JSON body. Here it is type 3, sent after the second task type, 设施清洗, is tapped.
        assertNotNull(screens.awaitSent("/hjwulianIntfJson", "queryCoreData.do", "\\\"type\\\":\\\"3\\\""));
        // For a moment the list can still hold the previous type's rows, so the wait also checks
        // the plate and not just the count of 1.
        assertTrue(HomeScreens.waitFor(() -> vehicles.getChildCount() == 1 && HomeScreens.texts(vehicles.getChildAt(0)).startsWith("沪C1001|完成率：|100%|")));
        HomeScreens.clickUp(vehicles.getChildAt(0));
        View cleaner = activity.findViewById(R.id.carListConstraintLayout);
        RecyclerView sites = activity.findViewById(R.id.siteRecyclerView);
        // The cleaner panel replaces the vehicle panel. Its site list fills on its own, so the two
        // site rows are waited for.
        assertTrue(cleaner.isShown() && !car.isShown() && HomeScreens.waitFor(() -> sites.getChildCount() == 2));
        assertTrue(HomeScreens.texts(cleaner), HomeScreens.texts(cleaner).startsWith("车牌号：|沪C1001|车辆类型：|清洗车|作业时长(小时)：|4|行驶里程(km)：|18.2|"
                + "行驶时长(小时)：|1.5|应收运次数：|2|已收运次数：|2|南街果壳箱|停留时长：|15分钟|报警时间：|2026-12-15 07:00|收运时间：|2026-12-15 08:30|"));

        // A facility found by its name shows its own panel.
        Thread.sleep(500);
        ((EditText) activity.findViewById(com.obravik.common_library.R.id.editText)).setText("南街");
        // Search results go into their own list. It must be shown and hold the single match before
        // it is tapped.
        RecyclerView found = activity.findViewById(R.id.searchRecyclerView);
        assertTrue(HomeScreens.waitFor(() -> found.isShown() && found.getChildCount() == 1));
        HomeScreens.clickUp(found.getChildAt(0));
        View facility = activity.findViewById(R.id.facilityConstraintLayout);
        // Opening the facility panel hides the cleaner panel, just as the cleaner panel hid the
        // vehicle one.
        assertTrue(facility.isShown() && !cleaner.isShown());
        assertEquals("设施名称：|南街果壳箱|地址：|南街8号|报警时间：|2026-12-15 07:00|满溢度：|0%|任务状态：|已清洗|在线状态：|在线|查看详情|",
                HomeScreens.texts(facility));
    }
}
