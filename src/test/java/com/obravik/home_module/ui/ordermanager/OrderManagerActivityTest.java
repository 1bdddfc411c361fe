package com.obravik.home_module.ui.ordermanager;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.network_library.common.URLs;
import com.alibaba.fastjson.JSON;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.network_library.model.login.LoginBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Work orders: for an order manager the record page asks for the work events, first page, each tab its own. */
@RunWith(RobolectricTestRunner.class)
public class OrderManagerActivityTest {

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
    public void recordPageShowsTheEvents() throws Exception {
        LoginBean login = Storage.getInstance().getLoginInfo();
        login.setRoleCode("10000");
        Storage.getInstance().setLoginInfo(JSON.toJSONString(login));
        Activity activity = fixture.open("/home/orderManagerActivity");
        // A manager gets the tab bar: the add-order page first, then the record page.
        View bar = activity.findViewById(R.id.bottomLinearLayout);
        assertTrue(HomeScreens.findText(bar, "新增工单").isShown());
        HomeScreens.clickUp(HomeScreens.findText(bar, "工单记录"));
        assertTrue(activity.findViewById(R.id.twoLinearLayout).isSelected());
        String request = fixture.awaitSent("/" + URLs.GET_SNOW_WORK_EVENT_LIST_URL);
        assertNotNull(request);
        assertTrue(request, request.contains("\"current\":1"));
        // The first tab, 待处理, lists the events still to handle, and its badge counts them.
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        assertTrue(HomeScreens.waitFor(() -> HomeScreens.laidOut(rows).getChildCount() == 2));
        String shown = HomeScreens.texts(rows);
        assertTrue(shown, shown.contains("GD202612001|【沪B0001】|道路除雪|") && shown.contains("GD202612003|【沪B0002】|清理积冰|"));
        // 我发起 lists the events the user raised, and 已处理 the handled ones.
        View tabs = activity.findViewById(R.id.commonTopNavBar);
        for (String[] tab : new String[][]{{"我发起", "99", "GD202612001", "GD202612004"}, {"已处理", "3", "GD202612002", "GD202612004"}}) {
            HomeScreens.clickUp(HomeScreens.awaitText(tabs, tab[0]));
            assertNotNull(fixture.awaitSent("/" + URLs.GET_SNOW_WORK_EVENT_LIST_URL, "\"eventState\":\"" + tab[1] + "\""));
            // The tab's own rows, once its answer replaced the last tab's (which may share one of them).
            HomeScreens.waitFor(() -> HomeScreens.laidOut(rows).getChildCount() == 2
                    && HomeScreens.texts(rows).contains(tab[2] + "|") && HomeScreens.texts(rows).contains(tab[3] + "|"));
            String listed = HomeScreens.texts(rows);
            assertTrue(tab[0] + ": " + listed, listed.contains(tab[2] + "|") && listed.contains(tab[3] + "|"));
        }
        // 筛选 offers the exception states; 超时 narrows 已处理 to its overdue event.
        HomeScreens.clickUp(activity.findViewById(R.id.filterImageView));
        HomeScreens.waited(HomeScreens.waitFor(() -> shadowOf(fixture.app).getLatestPopupWindow() != null), "the filter");
        View filter = shadowOf(fixture.app).getLatestPopupWindow().getContentView();
        assertTrue(HomeScreens.texts(filter), HomeScreens.texts(filter).startsWith("工单异常状态|正常|超时|"));
        HomeScreens.clickUp(HomeScreens.awaitText(filter, "超时"));
        assertNotNull(fixture.awaitSent("/" + URLs.GET_SNOW_WORK_EVENT_LIST_URL, "\"eventState\":\"3\"", "\"exception\":\"1\""));
        assertTrue(HomeScreens.waitFor(() -> HomeScreens.laidOut(rows).getChildCount() == 1));
        String overdue = HomeScreens.texts(rows);
        assertTrue(overdue, overdue.contains("GD202612002|【沪B0002】|撒融雪剂|已处理|") && overdue.contains("|异常状态|超时|"));
    }
}
