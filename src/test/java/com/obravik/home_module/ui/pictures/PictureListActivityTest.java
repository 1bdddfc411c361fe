package com.obravik.home_module.ui.pictures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.pictures.dialog.PictureShareDialog;
import com.obravik.home_module.ui.pictures.view.PictureListActivity;
import com.obravik.home_module.ui.their.adapter.QualityEventAdapter;
import com.obravik.home_module.ui.their.view.AddQualityEventActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Pictures: the app's own photos in the date range its caller gives or the user picks; reset asks
 * again without a range, and an end date can't be picked before a start date.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureListActivityTest {

    private static final String PHOTOS = "/appservice/getMyAppPhotolList";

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
    public void listsPhotosOfTheGivenRangeAndResets() throws Exception {
        Intent intent = home.route("/home/pictureListActivity");
        intent.putExtra("startDate", "2026-12-01");
        intent.putExtra("endDate", "2026-12-05");
        PictureListActivity activity = home.open(PictureListActivity.class, intent);
        assertEquals("2026-12-01", ((TextView) activity.findViewById(R.id.tv_startDate)).getText().toString());
        assertNotNull(home.awaitSent(PHOTOS, "\"startDate\":\"2026-12-01\"", "\"endDate\":\"2026-12-05\"", "\"current\":1"));

        HomeScreens.clickUp(activity.findViewById(R.id.tv_reset));
        assertNotNull(home.awaitSent(PHOTOS, "\"startDate\":\"\"", "\"endDate\":\"\""));
        // Taps closer than half a second (by the wall clock) count as one.
        HomeScreens.clickUp(activity.findViewById(R.id.lin_endDate));
        assertEquals("请输入开始时间", ShadowToast.getTextOfLatestToast());
    }

    /** A new start date picked over a given range clears its end date, and the search asks without it. */
    @Test
    public void newStartDateDropsTheOldEndDate() throws Exception {
        Intent intent = home.route("/home/pictureListActivity");
        intent.putExtra("startDate", "2026-12-01");
        intent.putExtra("endDate", "2026-12-05");
        PictureListActivity activity = home.open(PictureListActivity.class, intent);
        assertNotNull(home.awaitSent(PHOTOS, "\"endDate\":\"2026-12-05\""));
        Thread.sleep(600); // a tap within half a second of the last one is ignored
        HomeScreens.clickUp(activity.findViewById(R.id.lin_startDate));
        HomeScreens.clickUp(HomeScreens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK"));
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_endDate)).getText().toString());
        Thread.sleep(600);
        HomeScreens.clickUp(activity.findViewById(R.id.tv_search));
        assertNotNull(home.awaitSent(PHOTOS, "\"startDate\":\"2026-12-01\"", "\"endDate\":\"\""));
    }

    /** 照片: a picked range (today to today) lists its own photos, none, where the list showed those of 2026-12-15. */
    @Test
    public void pickedRangeListsOnlyItsOwnPhotos() throws Exception {
        Activity tabs = home.menu("APPCGJ0166006");
        RecyclerView days = tabs.findViewById(R.id.rv_list);
        assertTrue(HomeScreens.waitFor(() -> HomeScreens.findText(days, "2026年12月15日") != null));
        for (int date : new int[]{R.id.lin_startDate, R.id.lin_endDate, R.id.tv_search}) {
            Thread.sleep(600); // a tap within half a second of the last one is ignored
            HomeScreens.clickUp(tabs.findViewById(date));
            if (date != R.id.tv_search) {
                HomeScreens.clickUp(HomeScreens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK"));
            }
        }
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertNotNull(home.awaitSent(PHOTOS, "\"startDate\":\"" + today + "\"", "\"endDate\":\"" + today + "\"", "\"current\":1"));
        assertTrue(HomeScreens.waitFor(() -> HomeScreens.findText(days, "2026年12月15日") == null));
    }

    /** 张三 under the klmy log-in: 照片 lists his photos, asked through the transmit service. */
    @Test
    public void klmyPhotosListTheUsersPhotos() throws Exception {
        home.logIn("13800000003");
        assertTrue(Storage.getInstance().getLoginInfo().isKlmyDszFlag());
        Activity tabs = home.menu("APPCGJ0166006");
        assertNotNull(home.awaitSent("/hjwulianIntfJson", "getMyAppPhotoList.do"));
        RecyclerView days = tabs.findViewById(R.id.rv_list);
        assertTrue(HomeScreens.waitFor(() -> HomeScreens.findText(days, "2026年12月15日") != null));
    }

    /** A photo opens the viewer; swiped on to the second photo, only its own bar shows, and its 删除 deletes that photo. */
    @Test
    public void viewerDeletesThePhotoOnScreen() throws Exception {
        Activity tabs = home.menu("APPCGJ0166006");
        RecyclerView days = tabs.findViewById(R.id.rv_list);
        HomeScreens.waitFor(() -> days.getAdapter().getItemCount() > 0);
        HomeScreens.clickIn(HomeScreens.row(HomeScreens.row(days, 0).findViewById(R.id.rv_list), 0), R.id.img);
        RecyclerView pages = HomeScreens.shown(PictureShareDialog.class).findViewById(R.id.recyclerView);
        HomeScreens.awaitText(pages, "1/2");
        long t = SystemClock.uptimeMillis();
        float x = pages.getWidth() / 2f, h = pages.getHeight();
        pages.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, h * 0.8f, 0));
        for (int i = 1; i <= 6; i++) {
            pages.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, h * (0.8f - 0.1f * i), 0));
        }
        pages.dispatchTouchEvent(MotionEvent.obtain(t, t + 112, MotionEvent.ACTION_UP, x, h * 0.2f, 0));
        assertTrue(HomeScreens.waitFor(() -> pages.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                && ((LinearLayoutManager) pages.getLayoutManager()).findLastCompletelyVisibleItemPosition() == 1));
        List<View> bars = new ArrayList<>();
        for (int i = 0; i < pages.getChildCount(); i++) {
            View bar = pages.getChildAt(i).findViewById(R.id.deleteLinearLayout);
            if (bar.getGlobalVisibleRect(new Rect())) {
                bars.add(bar);
            }
        }
        assertEquals(1, bars.size());
        HomeScreens.clickUp(bars.get(0));
        HomeScreens.clickUp(HomeScreens.awaitText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertNotNull(home.awaitSent("deleteAppPhoto", "PH2"));
    }

    /** 转事件 → 品质事件: the photo ticked in the pictures list goes to the stand-in and into the new event's form. */
    @Test
    public void chosenPhotoTurnsIntoAQualityEvent() throws Exception {
        Activity tabs = home.menu("APPCGJ0166006");
        HomeScreens.clickUp(HomeScreens.awaitText(tabs.getWindow().getDecorView(), "转事件"));
        Dialog choose = HomeScreens.dialogWith(com.obravik.common_library.R.id.cancelButton);
        HomeScreens.clickUp(HomeScreens.awaitText(choose.getWindow().getDecorView(), "品质事件"));
        PictureListActivity pictures = home.open(PictureListActivity.class, HomeScreens.nextStarted());
        RecyclerView days = pictures.findViewById(R.id.rv_list);
        HomeScreens.waitFor(() -> days.getAdapter().getItemCount() > 0);
        HomeScreens.clickIn(HomeScreens.row(HomeScreens.row(days, 0).findViewById(R.id.rv_list), 0), R.id.img_select);
        HomeScreens.clickUp(HomeScreens.findText(pictures.getWindow().getDecorView(), "确认（1）"));
        assertNotNull(home.awaitSent("selectPhotoFromAppCamera", "PH1"));
        AddQualityEventActivity form = home.open(AddQualityEventActivity.class, HomeScreens.nextStarted());
        RecyclerView events = form.findViewById(R.id.eventRecyclerView);
        assertEquals("/fssystem/img/photo1.jpg", ((QualityEventAdapter) events.getAdapter()).getItem(0)
                .getBeforeEventIntroduceInfo().getPhotoList().get(0).getUrl());
    }
}
