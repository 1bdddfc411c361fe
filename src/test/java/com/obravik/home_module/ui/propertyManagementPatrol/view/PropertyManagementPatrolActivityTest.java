/*
 * Drives the property-patrol screens under Robolectric through a HomeScreens fixture that is built
 * fresh before each test and stopped after it. Each test opens a screen from a menu code or a
 * route, taps views with clickUp, and polls with waitFor until asynchronous loads settle. It then
 * checks what the views show and the request bodies the fixture recorded under each interface
 * name. The statistics test follows one path: patrol screen, photo count, the day page, the month
 * page, an area's details, and back again. The page and list helpers return null until the wanted
 * fragment has a view, so they can sit inside waitFor conditions.
 */
package com.obravik.home_module.ui.propertyManagementPatrol.view;

import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.widgets.HorizontalView;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.propertyManagementPatrol.fragments.PropertyPatrolMapFragment;
import com.obravik.home_module.ui.propertyManagementPatrol.fragments.TOStatisticalDayFragment;
import com.obravik.home_module.ui.propertyManagementPatrol.fragments.TOStatisticalMonthFragment;
import com.obravik.home_module.ui.propertyManagementPatrol_klmy.view.PropertyManagementPatrolKlmyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Property-management patrols from the home menu: the record tab takes the first project group and
 * its only work group from the stand-in, and shows that group's counts and patrol records; its
 * photo count opens the day statistics, which list the areas of the first locale (the month tab
 * with the month's figures), and an area
 * opens its details; the klmy patrol screen lists its record.
 */
@RunWith(RobolectricTestRunner.class)
public class PropertyManagementPatrolActivityTest {

    /**
     * Replaced by setUp for every test and stopped by tearDown, so no screen or recorded request
     * carries over from one test to the next.
     */
    private HomeScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
    }

    @After
    public void tearDown() {
        // Runs after a failing test too, because @After runs whatever the test's outcome.
        screens.stop();
    }

    @Test
    public void recordsAndCountsOfTheOnlyWorkGroupAreShown() throws Exception {
        PropertyManagementPatrolActivity activity = (PropertyManagementPatrolActivity) screens.menu("APPCGJ0154000");
        // The list fills only once its data has loaded, so this waits until the view exists and
        // has at least one laid-out row before row 0 is read.
        assertTrue(waitFor(() -> activity.findViewById(R.id.rv_list) != null
                && ((RecyclerView) activity.findViewById(R.id.rv_list)).getChildCount() > 0));
        RecyclerView list = activity.findViewById(R.id.rv_list);
        assertEquals("南门广场", ((TextView) list.getChildAt(0).findViewById(R.id.tv_areas)).getText().toString());
        // The counts may land after the records, so tv_clock2 is polled until it reads 5; by then
        // tv_clock1 is expected to be filled and is read directly.
        assertTrue(waitFor(() -> "5".contentEquals(((TextView) activity.findViewById(R.id.tv_clock2)).getText())));
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_clock1)).getText().toString());
        assertEquals("物业一组", ((TextView) activity.findViewById(R.id.tv_right)).getText().toString());

        // The records request must name both ids of the group the screen picked, WG1 within PG1;
        // the body becomes the failure message.
        String sent = screens.sent("getInspectionWorkList");
        assertTrue(sent, sent.contains("\"groupId\":\"WG1\"") && sent.contains("\"proGroupId\":\"PG1\""));
        assertTrue(screens.sent("getInspectionCount").contains("\"groupId\":\"WG1\""));
    }

    @Test
    public void dayStatisticsListTheFirstLocalesAreasAndOpenTheirDetails() throws Exception {
        PropertyManagementPatrolActivity patrol = (PropertyManagementPatrolActivity) screens.menu("APPCGJ0154000");
        // Waiting for the count request means the patrol screen has finished its first loading
        // step before its photo count is tapped.
        assertTrue(waitFor(() -> screens.sent("getInspectionCount") != null));
        HomeScreens.clickUp(patrol.findViewById(R.id.lin_photo_number));
        // nextStarted returns the intent the tap started, and open builds the statistics activity
        // from that intent.
        TourOnStatisticalActivity activity = screens.open(TourOnStatisticalActivity.class, HomeScreens.nextStarted());
        assertTrue(waitFor(() -> dayList(activity) != null && dayList(activity).getChildCount() > 0));
        // The list has room below the bars: its row is laid out where the user sees it.
        RecyclerView list = dayList(activity);
        // texts gathers the row's visible text, so this checks the area name and its value without
        // caring which view holds each one.
        String row = HomeScreens.texts(list.getChildAt(0));
        assertTrue(row, row.contains("南门广场") && row.contains("18"));
        // Its values sit in its tinted row, one line across, each under its heading.
        View tinted = list.getChildAt(0).findViewById(R.id.contentLinearLayout);
        String[] headings = {"区域", "巡检点数", "拍照数"};
        int[] values = {R.id.oneTextView, R.id.patrolpointsTextView, R.id.photosCountTextView};
        int[] heading = new int[2], value = new int[2], first = new int[2];
        // getLocationInWindow fills [x, y]. Each value's x must equal its heading's x (same
        // column), and its y must equal the area value's y (same line). The three arrays are
        // reused on every pass, and for i = 0 the line check compares the area value with itself.
        for (int i = 0; i < 3; i++) {
            // A value outside contentLinearLayout fails here, with its heading named, before any
            // position is read.
            assertNotNull(headings[i] + "'s value lies outside the tinted row", tinted.findViewById(values[i]));
            HomeScreens.findText(page(activity, TOStatisticalDayFragment.class), headings[i]).getLocationInWindow(heading);
            tinted.findViewById(values[i]).getLocationInWindow(value);
            tinted.findViewById(values[0]).getLocationInWindow(first);
            assertTrue(headings[i] + " at " + Arrays.toString(heading) + ", its value at " + Arrays.toString(value) + ", the area's at "
                    + Arrays.toString(first), value[0] == heading[0] && value[1] == first[1]);
        }
        // The day statistics are asked for the first locale, L1, under project group PG1.
        String sent = screens.sent("getPatrolStatictisList");
        assertTrue(sent, sent.contains("\"localeId\":\"L1\"") && sent.contains("\"proGroupId\":\"PG1\""));
        // The day's bar shows the day, its ‹ reads the day before, and its dot shows once a filter is picked.
        View day = page(activity, TOStatisticalDayFragment.class).findViewById(R.id.commonSearchBar);
        // Waits until the bar shows the expected day before its back arrow is tapped.
        HomeScreens.awaitText(day, "2026-12-17");
        HomeScreens.clickUp(day.findViewById(com.obravik.common_library.R.id.tv_before_day));
        // The day page sends dateType 1 with a full date; the month step at the end expects
        // dateType 2 with a year and month.
        assertNotNull(screens.awaitSent("getPatrolStatictisList", "\"dateType\":\"1\"", "\"searchDate\":\"2026-12-16\""));
        View dot = day.findViewById(com.obravik.common_library.R.id.redImageView);
        // Hidden before any filter is picked, so the later isShown check shows that the pick
        // turned it on.
        assertFalse(dot.isShown());
        HomeScreens.clickUp(day.findViewById(com.obravik.common_library.R.id.filterImageView));
        // The filter opens as a popup window, which is found through the application's shadow
        // rather than through the activity's views.
        assertTrue(waitFor(() -> org.robolectric.Shadows.shadowOf(screens.app).getLatestPopupWindow() != null));
        View filter = org.robolectric.Shadows.shadowOf(screens.app).getLatestPopupWindow().getContentView();
        HomeScreens.clickUp(HomeScreens.awaitText(filter, "公园"));
        // The pick takes effect on the confirm tap, and the dot is checked straight after it.
        HomeScreens.clickUp(filter.findViewById(com.obravik.common_library.R.id.confirmLinearLayout));
        assertTrue(dot.isShown());
        HomeScreens.clickUp(activity.findViewById(R.id.radioMonth));
        // The month fragment may have no view yet; list returns null until it does, and the wait
        // keeps polling.
        assertTrue(waitFor(() -> list(activity, TOStatisticalMonthFragment.class) != null && list(activity, TOStatisticalMonthFragment.class).getChildCount() > 0));
        View monthRow = list(activity, TOStatisticalMonthFragment.class).getChildAt(0);
        assertTrue(HomeScreens.texts(monthRow), HomeScreens.texts(monthRow).contains("南门广场") && HomeScreens.texts(monthRow).contains("396"));

        // The month's row opens the month's figures of its area.
        HomeScreens.clickUp(monthRow);
        // The intent started by the month row, which the test opens as PatrolDetailsActivity.
        Intent details = HomeScreens.nextStarted();
        PatrolDetailsActivity detailsActivity = screens.open(PatrolDetailsActivity.class, details);
        HorizontalView area = detailsActivity.findViewById(R.id.areasNameView);
        assertTrue(waitFor(() -> "南门广场".contentEquals(area.getText())));
        assertTrue(HomeScreens.texts(detailsActivity.findViewById(R.id.patrolpointsView)).contains("132"));
        RecyclerView photos = detailsActivity.findViewById(R.id.contentRecyclerView);
        // The adapter must hold exactly two entries before any of its laid-out rows are read.
        assertTrue(waitFor(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == 2));
        // The people list has room under the header: its rows are laid out where the user sees them.
        assertTrue(waitFor(() -> photos.getChildCount() > 0));
        assertTrue(HomeScreens.texts(photos.getChildAt(0)), HomeScreens.texts(photos.getChildAt(0)).contains("照片数："));
        // The month's bar steps back a month.
        detailsActivity.onBackPressed();
        HomeScreens.clickUp(page(activity, TOStatisticalMonthFragment.class).findViewById(com.obravik.common_library.R.id.tv_before_month));
        assertNotNull(screens.awaitSent("getPatrolStatictisList", "\"dateType\":\"2\"", "\"searchDate\":\"2026-11\""));
    }

    @Test
    public void mapDrawsTheGroupsAreasAndPhotosAndItsFilterOpens() throws Exception {
        PropertyManagementPatrolActivity activity = (PropertyManagementPatrolActivity) screens.menu("APPCGJ0154000");
        assertTrue(waitFor(() -> screens.sent("getInspectionCount") != null));
        // The map tab is found by its label inside twoLinearLayout.
        HomeScreens.clickUp(HomeScreens.awaitText(activity.findViewById(R.id.twoLinearLayout), "巡查地图"));
        // get throws if no map fragment is attached, and requireView throws if that fragment has
        // no view yet; either one fails the test here.
        View map = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PropertyPatrolMapFragment).findFirst().get().requireView();
        com.amap.api.maps.AMap aMap = ((com.amap.api.maps.MapView) map.findViewById(R.id.map_view)).getMap();
        // The group's area 南门广场 is outlined and its photos stand as one marker on it.
        assertTrue(waitFor(() -> HomeScreens.held(aMap, "getOverlays") == 1 && HomeScreens.held(aMap, "getMarkers") == 1));
        // The photo request must have been sent for group PG1 when the map opened.
        assertNotNull(screens.sent("getProGroupPhotoList", "\"proGroupId\":\"PG1\""));
        // Stepping back a day sends the photo request again for the day before.
        HomeScreens.clickUp(map.findViewById(com.obravik.common_library.R.id.tv_before_day));
        assertNotNull(screens.awaitSent("getProGroupPhotoList", "\"searchDate\":\"2026-12-16\""));

        HomeScreens.clickUp(map.findViewById(com.obravik.common_library.R.id.filterImageView));
        // The filter's options come from getPatrolCondition, so that request is awaited before the
        // popup is looked for.
        assertNotNull(screens.awaitSent("getPatrolCondition"));
        assertTrue(waitFor(() -> org.robolectric.Shadows.shadowOf(screens.app).getLatestPopupWindow() != null));
        HomeScreens.awaitText(org.robolectric.Shadows.shadowOf(screens.app).getLatestPopupWindow().getContentView(), "城西片区");
    }

    @Test
    public void klmyPatrolListsItsRecord() throws Exception {
        PropertyManagementPatrolKlmyActivity activity = (PropertyManagementPatrolKlmyActivity) screens.open("/home/propertyManagementPatrolKlmyActivity");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> list.getChildCount() > 0));
        // The list is taller than its first row, so that row does not take up the whole list.
        assertTrue(list.getHeight() > list.getChildAt(0).getHeight());
        assertEquals("巡检路线", ((TextView) list.getChildAt(0).findViewById(R.id.tv_pt)).getText().toString());
    }

    @Test
    public void klmyPeopleButtonOffersTheProjectsPeople() throws Exception {
        PropertyManagementPatrolKlmyActivity activity = (PropertyManagementPatrolKlmyActivity) screens.open("/home/propertyManagementPatrolKlmyActivity");
        HomeScreens.clickUp(activity.findViewById(R.id.personnelLinearLayout));
        // dialogWith returns the open dialog that holds btn_submit, which is the people picker.
        Dialog people = HomeScreens.dialogWith(R.id.btn_submit);
        // The people are fetched from getProjectEmp.do under hjwulianIntfJson.
        assertNotNull(screens.sent("hjwulianIntfJson", "getProjectEmp.do"));
        HomeScreens.clickUp(HomeScreens.awaitText(people.getWindow().getDecorView(), "王五"));
        HomeScreens.clickUp(people.findViewById(R.id.btn_submit));
        // With one name picked and submitted, the button reads 已筛选1人.
        assertEquals("已筛选1人", ((TextView) activity.findViewById(R.id.personnelTextView)).getText().toString());
    }

    private static RecyclerView dayList(TourOnStatisticalActivity activity) {
        return list(activity, TOStatisticalDayFragment.class);
    }

    /** The list of the statistics page of the given class (day or month). */
    private static RecyclerView list(TourOnStatisticalActivity activity, Class<? extends Fragment> page) {
        View view = page(activity, page);
        return view == null ? null : view.findViewById(R.id.recyclerView);
    }

    /** The statistics page of the given class (day or month), once it has its view. */
    private static View page(TourOnStatisticalActivity activity, Class<? extends Fragment> page) {
        // Returns the view of the first fragment of the given class that has one. A fragment whose
        // view does not exist yet is skipped, and null comes back when no fragment qualifies.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }
}
