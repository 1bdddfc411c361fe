package com.obravik.contacts_module.ui.device;

import static com.obravik.home_module.ui.HomeScreens.clickUp;
import static com.obravik.home_module.ui.HomeScreens.laidOut;
import static com.obravik.home_module.ui.HomeScreens.texts;
import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.ui.manage1.CarManageActivity;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.abnormal.view.FenceByAlarmActivity;
import com.obravik.contacts_module.ui.device.view.DeviceDetailActivity;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.operate.CarOperateActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A device's details against the backend stand-in: the vehicle tapped in the vehicle list, its
 * real-time working state, device and driver info and alarms, an alarm's own details, and following it.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    private HomeScreens fixture;

    @Before
    public void setUp() throws Exception {
        fixture = new HomeScreens().located();
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    /** The text under view, each list laid out as a 1080x1920 window would so that its rows exist. */
    private static String shown(View view) {
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        if (view instanceof RecyclerView) {
            laidOut((RecyclerView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text as tall as the screen draws it, which decides how many rows fit
    public void theTappedVehiclesDetailsShowItsStateAndAlarmsAndFollowIt() throws Exception {
        CarManageActivity vehicles = Robolectric.buildActivity(CarManageActivity.class).setup().get();
        RecyclerView rows = vehicles.getSupportFragmentManager().getFragments().get(0).requireView()
                .findViewById(com.obravik.common_library.R.id.rv_list);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 2 && laidOut(rows).getChildCount() > 0));
        String car = shown(HomeScreens.row(rows, 0));
        assertTrue(car, car.contains("车辆类型：|洗扫车|车辆型号：|洗扫车18吨|所属车队：|"));
        clickUp(HomeScreens.row(rows, 0));
        Intent next = HomeScreens.nextStarted();
        assertEquals("VB1", next.getStringExtra("vbiId"));
        DeviceDetailActivity activity = fixture.open(DeviceDetailActivity.class, next);
        TextView plate = activity.findViewById(R.id.tv_plate);
        assertTrue(plate.getText().toString(), waitFor(() -> "N1(沪B0001)".equals(plate.getText().toString())));
        View screen = activity.getWindow().getDecorView();
        assertNotNull(fixture.awaitSent("vehWork", "\"vbiId\":\"VB1\""));
        assertTrue(texts(screen), waitFor(() -> texts(screen).contains("当日里程|35.2km|")));
        // 累计作业信息 lays out all four of its rows, as the screen lays them out once it has loaded.
        fixture.quiet();
        String total = texts(activity.findViewById(R.id.view_total_work_message));
        assertTrue(total, total.contains("累计工作天数|180天|累计总里程|12035.5km|累计作业里程|7020.0km|发动机工作时间|3010h|"));
        // Each list stands under its title, with no blank under its rows (its rows laid out again for the screen).
        int[] ids = {R.id.view_work_time, R.id.view_today_work_message, R.id.view_total_work_message, R.id.view_chassis_message};
        for (int id : ids) {
            activity.findViewById(id).findViewById(com.obravik.common_library.R.id.rv_list).requestLayout();
        }
        HomeScreens.settle();
        StringBuilder lists = new StringBuilder();
        for (int id : ids) {
            View list = activity.findViewById(id);
            TextView title = list.findViewById(com.obravik.common_library.R.id.tv_title);
            int blank = list.getHeight() - list.findViewById(com.obravik.common_library.R.id.rv_list).getBottom();
            lists.append(title.isShown() ? title.getText() : "").append(" blank ")
                    .append(Math.round(blank / list.getResources().getDisplayMetrics().density)).append("dp|");
        }
        assertEquals("工作时间 blank 0dp|当日作业信息 blank 0dp|累计作业信息 blank 0dp|底盘信息 blank 0dp|", lists.toString());

        // 设备信息 scrolls down to its driver; its update time and frame number show.
        clickUp(activity.findViewById(R.id.lin_device_message));
        CarOperateActivityTest.settle(activity, activity.findViewById(R.id.vp));
        HomeScreens.reachable(HomeScreens.awaitText(activity.findViewById(R.id.view_driver), "13900000002"));
        assertEquals("司机信息|李四|13900000002|", texts(activity.findViewById(R.id.view_driver)));
        String info = texts(activity.findViewById(R.id.view_time)) + texts(activity.findViewById(R.id.view_car_message));
        assertTrue(info, info.contains("更新时间|2026-12-15 05:50|") && info.contains("车架号|LZYTBTD68H1012341|"));

        clickUp(activity.findViewById(R.id.lin_alarm_record));
        assertNotNull(fixture.awaitSent("vehAlarm", "\"vbiId\":\"VB1\""));
        // Today's alarms, as the tab asks for today's.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertTrue(shown(screen), waitFor(() -> shown(screen).contains("N1(沪B0001)|超速报警|报警时间：|" + today + " 08:05|示例路1号|")));
        assertFalse(shown(screen), shown(screen).contains("离线报警"));

        TextView follow = activity.findViewById(R.id.tv_attendance);
        clickUp(follow);
        String sent = fixture.awaitSent("addAttention");
        assertTrue(sent, sent.contains("\"contentId\":\"VB1\"") && sent.contains("\"isCancel\":false"));
        assertTrue(waitFor(() -> "取消关注".equals(follow.getText().toString())));

        // Its 超速 alarm opens with the vehicle's limit and top speed, still to handle.
        CarOperateActivityTest.settle(activity, activity.findViewById(R.id.vp));
        clickUp((View) HomeScreens.findText(screen, "超速报警").getParent().getParent());
        FenceByAlarmActivity alarm = fixture.open(FenceByAlarmActivity.class, HomeScreens.nextStarted());
        View details = alarm.findViewById(R.id.lin_detail);
        assertTrue(shown(details), waitFor(() -> shown(details).contains("沪B0001")));
        String detail = shown(details);
        assertTrue(detail, detail.contains("洗扫车18吨") && detail.contains("60km/h") && detail.contains("65km/h")
                && detail.contains("示例路1号") && detail.contains("李四") && detail.contains("未处理"));
    }
}
