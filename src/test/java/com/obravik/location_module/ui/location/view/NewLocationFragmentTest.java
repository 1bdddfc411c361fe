package com.obravik.location_module.ui.location.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BaseOverlay;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;
import com.obravik.contacts_module.ui.track.view.CarTrackActivityTo;
import com.obravik.contacts_module.ui.track.view.PeopleTrackActivity;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.main_module.ui.main.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The location tab of the main screen: vehicles and people from the backend stand-in shown as
 * markers on the map that fills the tab; a tapped vehicle or person shows its card, whose 轨迹
 * draws that one's own track; its search lists the stand-in's matches and shows the picked one on
 * the map.
 */
@RunWith(RobolectricTestRunner.class)
public class NewLocationFragmentTest {

    private HomeScreens screens;
    private ActivityController<MainActivity> host;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
    }

    @After
    public void tearDown() {
        // Ends the cluster overlays' threads with the tab.
        if (host != null) {
            host.pause().stop().destroy();
        }
        screens.stop();
    }

    /** Waits at least 15 s: the tab sends its first requests all at once, and the suite runs under load. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3 && !done.getAsBoolean(); i++) {
            HomeScreens.waitFor(done);
        }
    }

    /** A copy of the markers the map stand-in holds (the overlays add them on their own threads). */
    @SuppressWarnings("unchecked")
    static List<Marker> markers(AMap map) {
        try {
            Method getMarkers = AMap.class.getDeclaredMethod("getMarkers");
            getMarkers.setAccessible(true);
            return new ArrayList<>((List<Marker>) getMarkers.invoke(map));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A copy of the shapes the map stand-in holds. */
    @SuppressWarnings("unchecked")
    static List<BaseOverlay> overlays(AMap map) {
        try {
            Method getOverlays = AMap.class.getDeclaredMethod("getOverlays");
            getOverlays.setAccessible(true);
            return new ArrayList<>((List<BaseOverlay>) getOverlays.invoke(map));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean hasMarkerAt(AMap map, double lat, double lon) {
        return markers(map).stream().anyMatch(m -> m != null && Math.abs(m.getPosition().latitude - lat) < 1e-6
                && Math.abs(m.getPosition().longitude - lon) < 1e-6);
    }

    /** The main screen's 位置 tab, as the user taps it. */
    private Fragment openTab() throws Exception {
        host = Robolectric.buildActivity(MainActivity.class, screens.route("/main_module/mainActivity")).setup();
        MainActivity main = host.get();
        // The home tab shows first; once it has its project it resets the other tabs' data (-888).
        assertNotNull(screens.awaitSent("getHomePageModel"));
        // Its user info answer sets the project again (and resets them): the tab is tapped once that
        // has come (the home tab then asks for its modules again).
        assertTrue(HomeScreens.waitFor(() -> String.join("\n", screens.server.received()).matches("(?s).*getUserInfo .*getHomePageModel .*")));
        View bar = main.findViewById(com.obravik.main_module.R.id.bottomNavigationLottieView);
        HomeScreens.clickWhenReachable(() -> HomeScreens.findText(bar, "位置"));
        HomeScreens.idle();
        Fragment fragment = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewLocationFragment && f.isVisible()).findFirst().orElse(null);
        assertNotNull(String.valueOf(main.getSupportFragmentManager().getFragments()), fragment);
        return fragment;
    }

    @Test
    public void locationTab_showsVehiclesAndPeopleOnMap() throws Exception {
        Fragment fragment = openTab();
        // The tab opens on the project's centre; the seed vehicle lies some 14 km off it, so the
        // user pans there (only points in view are drawn) before any answer is handled.
        AMap map = ((NewLocationFragment) fragment).gaodeAmap.mAMap;
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30.1, 120.1), 13.5f));
        HomeScreens.idle();

        await(() -> screens.sent("/getVehLocation") != null);
        String sent = screens.sent("/getVehLocation");
        assertNotNull(screens.server.received().toString(), sent);
        assertTrue(sent, sent.contains("/getVehLocation.do"));

        // The tab asks on start and again on its first refresh; each answer replaces the overlay.
        // An answer handled before the pan drew nothing there: the user taps 刷新 until it does.
        HomeScreens.tapUntil(fragment.requireView().findViewById(com.obravik.location_module.R.id.refreshFrameLayout), () -> hasMarkerAt(map, 30.1, 120.1));
        assertTrue(String.valueOf(markers(map).size()), hasMarkerAt(map, 30.1, 120.1));

        // The map fills the tab under its bar, on screen.
        View mapView = fragment.requireView().findViewById(com.obravik.location_module.R.id.mapView);
        Rect shown = new Rect();
        assertTrue(mapView.isShown() && mapView.getGlobalVisibleRect(shown));
        assertTrue(shown.toString(), shown.height() > 1200 && shown.width() == 1080);

        // A tap on the vehicle shows its card, on screen above the map, with its fields.
        View card = fragment.requireView().findViewById(com.obravik.location_module.R.id.carFrameLayout);
        assertEquals(View.GONE, card.getVisibility());
        HomeScreens.tapMarker(mapView, map, 30.1, 120.1);
        assertTrue(card.isShown() && card.getGlobalVisibleRect(new Rect()));
        String fields = HomeScreens.texts(card);
        assertTrue(fields, fields.contains("N1(沪B0001)|") && fields.contains("车辆类型|洗扫车|") && fields.contains("所属车队|一车队|")
                && fields.contains("速度|33km/h|") && fields.contains("今日里程|35km|") && fields.contains("地址|示例路1号|")
                && fields.contains("司机|张三(13900000003)|"));
        // 关注 on the card asks to follow the vehicle.
        HomeScreens.clickUp(card.findViewById(com.obravik.location_module.R.id.lin_attendance));
        String follow = screens.awaitSent("addAttention");
        assertTrue(String.valueOf(follow), follow != null && follow.contains("\"contentId\":\"VB1\"") && follow.contains("\"isCancel\":false"));
        // 轨迹 on the card opens the track screen on the vehicle, looked up by its number; 查询 draws its track.
        HomeScreens.clickUp(card.findViewById(com.obravik.location_module.R.id.tv_track));
        CarTrackActivityTo track = screens.open(CarTrackActivityTo.class, HomeScreens.nextStarted());
        TextView vehicle = track.findViewById(com.obravik.contacts_module.R.id.text_car_name);
        assertTrue(HomeScreens.waitFor(() -> "N1(沪B0001)".contentEquals(vehicle.getText())));
        HomeScreens.clickUp(track.findViewById(com.obravik.contacts_module.R.id.text_search));
        assertNotNull(screens.awaitSent("getVehTrajectoryPlus", "\"vbiId\":\"VB1\""));
        SeekBar points = track.findViewById(com.obravik.contacts_module.R.id.seek_bar);
        assertTrue(HomeScreens.waitFor(() -> points.getMax() == 3));
        // The track is the vehicle's own: it ends where the map shows it.
        AMap drawn = ((com.amap.api.maps.MapView) track.findViewById(com.obravik.contacts_module.R.id.map_view)).getMap();
        assertTrue(HomeScreens.waitFor(() -> hasMarkerAt(drawn, 30.1, 120.1)));

        // People are off at first; the switch asks for them and draws them beside the vehicles.
        HomeScreens.clickUp(fragment.requireView().findViewById(com.obravik.location_module.R.id.showPersonTextView));
        HomeScreens.idle();
        await(() -> hasMarkerAt(map, 30.101, 120.101));
        assertNotNull(screens.sent("/getEmpLocation"));
        assertTrue(String.valueOf(markers(map).size()), hasMarkerAt(map, 30.101, 120.101) && hasMarkerAt(map, 30.1, 120.1));
        // A tap on the person shows their card with their job, phone and group.
        HomeScreens.tapMarker(mapView, map, 30.101, 120.101);
        View person = fragment.requireView().findViewById(com.obravik.location_module.R.id.basicLinearLayout);
        assertTrue(person.isShown());
        String details = HomeScreens.texts(person);
        assertTrue(details, details.contains("王五(0003)|") && details.contains("岗位|保洁员|电话|13900000003|组织|清扫二队|"));
    }

    /** The drawer's 车辆 tree with only 二车队 ticked draws that team's 沪B0002 alone, not 一车队's 沪B0001. */
    @Test
    public void carTree_drawsOnlyTheTickedTeamsVehicles() throws Exception {
        Fragment fragment = openTab();
        AMap map = ((NewLocationFragment) fragment).gaodeAmap.mAMap;
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30.055, 120.055), 12f));
        HomeScreens.tapUntil(fragment.requireView().findViewById(com.obravik.location_module.R.id.refreshFrameLayout),
                () -> hasMarkerAt(map, 30.1, 120.1) && hasMarkerAt(map, 30.01, 120.01));
        screens.quiet();
        DrawerLayout drawer = fragment.requireView().findViewById(com.obravik.location_module.R.id.drawerLayout);
        HomeScreens.clickUp(fragment.requireView().findViewById(com.obravik.location_module.R.id.screeningConstraintLayout));
        slide(drawer, true);
        RecyclerView tree = fragment.requireView().findViewById(com.obravik.location_module.R.id.carTreeRecyclerView);
        HomeScreens.clickUp(HomeScreens.awaitText(tree, "二车队(1)"));
        // A tap beside the drawer closes it, which loads the ticked teams.
        drawer.closeDrawers();
        slide(drawer, false);
        assertNotNull(screens.awaitSent("/getVehLocation", "VG2"));
        await(() -> hasMarkerAt(map, 30.01, 120.01) && !hasMarkerAt(map, 30.1, 120.1));
        assertTrue(String.valueOf(markers(map).size()), hasMarkerAt(map, 30.01, 120.01) && !hasMarkerAt(map, 30.1, 120.1));
    }

    /** Draws the screen frame by frame, as the display does, until the side drawer has slid open or shut. */
    private static void slide(DrawerLayout drawer, boolean open) throws InterruptedException {
        View screen = drawer.getRootView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        assertTrue(HomeScreens.waitFor(() -> {
            screen.draw(canvas);
            return drawer.isDrawerOpen(GravityCompat.END) == open;
        }));
    }

    /** 打卡信息 shows its range; a tap on the range opens the pop-up that picks it, from the range dictionary's bounds. */
    @Test
    public void clockRange_opensItsPopup() throws Exception {
        Fragment fragment = openTab();
        HomeScreens.clickUp(fragment.requireView().findViewById(com.obravik.location_module.R.id.showClockMessageTextView));
        // The range is the middle of the range dictionary's bounds, once its answer is in.
        TextView range = fragment.requireView().findViewById(com.obravik.location_module.R.id.showDistanceTextView);
        assertTrue(HomeScreens.waitFor(() -> "32米范围".contentEquals(range.getText())));
        HomeScreens.clickUp(fragment.requireView().findViewById(com.obravik.location_module.R.id.pointLinearLayout));
        PopupWindow popup = shadowOf(screens.app).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        assertTrue(HomeScreens.texts(popup.getContentView()), HomeScreens.texts(popup.getContentView()).startsWith("5米|60米|"));
    }

    /** A person's card leads to their details: the day's clock rows each in full, and their grids with each value labelled. */
    @Test
    public void personDetails_showClockRowsAndLabelledGrids() throws Exception {
        Fragment fragment = openTab();
        AMap map = ((NewLocationFragment) fragment).gaodeAmap.mAMap;
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30.1, 120.1), 13.5f));
        HomeScreens.clickUp(fragment.requireView().findViewById(com.obravik.location_module.R.id.showPersonTextView));
        // An answer handled before the pan drew nothing there: the user taps 刷新 until the person shows.
        HomeScreens.tapUntil(fragment.requireView().findViewById(com.obravik.location_module.R.id.refreshFrameLayout), () -> hasMarkerAt(map, 30.101, 120.101));
        HomeScreens.tapMarker(fragment.requireView().findViewById(com.obravik.location_module.R.id.mapView), map, 30.101, 120.101);
        HomeScreens.clickUp(fragment.requireView().findViewById(com.obravik.location_module.R.id.basicSeeMoreMsgTextView));
        PeopleMsgDetailsActivity details = screens.open(PeopleMsgDetailsActivity.class, HomeScreens.nextStarted());
        RecyclerView clocks = details.findViewById(com.obravik.location_module.R.id.clockRecyclerView);
        RecyclerView grids = details.findViewById(com.obravik.location_module.R.id.gridRecyclerView);
        await(() -> clocks.getChildCount() == 2 && grids.getChildCount() == 2);
        for (View row : new View[]{clocks.getChildAt(0), clocks.getChildAt(1), grids.getChildAt(0)}) {
            Rect shown = new Rect();
            assertTrue(HomeScreens.texts(row), HomeScreens.reachable(row).getGlobalVisibleRect(shown) && shown.height() == row.getHeight());
        }
        assertTrue(HomeScreens.texts(clocks), HomeScreens.texts(clocks).contains("2026-12-15 08:01:00|上班|示例路1号|"));
        String grid = HomeScreens.texts(grids.getChildAt(0));
        assertTrue(grid, grid.contains("人民路网格|值班|") && grid.contains("排班时间|08:00-17:00|") && grid.contains("片区|东区|")
                && grid.contains("区域|城东片区|") && grid.contains("工时|7.5|") && grid.contains("负责人|李四|") && grid.contains("计划工时|8|"));
    }

    /** 人员网格's 人员区域 draws the people grids; a tap inside one shows its card, whose 查看更多 lists the grid's shifts with their people. */
    @Test
    public void peopleGrid_seeMoreListsItsShiftsAndPeople() throws Exception {
        Fragment fragment = openTab();
        AMap map = ((NewLocationFragment) fragment).gaodeAmap.mAMap;
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30.102, 120.106), 15f));
        HomeScreens.clickUp(fragment.requireView().findViewById(com.obravik.location_module.R.id.showPersonGridTextView));
        HomeScreens.clickUp(fragment.requireView().findViewById(com.obravik.location_module.R.id.gridPeopleAreaTextView));
        // The user taps inside the grid once it is drawn.
        Intent started = tapUntilStarted(fragment.requireView().findViewById(com.obravik.location_module.R.id.mapView), map, new LatLng(30.102, 120.106));
        assertNotNull(screens.sent("/getWorkGridList"));
        GridDetailsModuleActivity card = screens.open(GridDetailsModuleActivity.class, started);
        TextView name = card.findViewById(com.obravik.location_module.R.id.areaNameTextView);
        assertTrue(HomeScreens.waitFor(() -> "东街保洁网格".contentEquals(name.getText())));
        HomeScreens.clickUp(card.findViewById(com.obravik.location_module.R.id.areaSeeMoreMsgTextView));
        GridWorkDetailsActivity details = screens.open(GridWorkDetailsActivity.class, HomeScreens.nextStarted());
        assertNotNull(screens.awaitSent("/getWorkGridDetails", "\"gridId\":\"WG3\""));
        RecyclerView shifts = details.findViewById(com.obravik.location_module.R.id.gridRecyclerView);
        await(() -> HomeScreens.laidOut(shifts).getChildCount() == 2);
        String first = HomeScreens.texts(shifts.getChildAt(0));
        assertTrue(first, first.contains("06:00-14:00|") && first.contains("王五|清扫二队|") && first.contains("赵六|"));
        assertTrue(HomeScreens.texts(shifts.getChildAt(1)), HomeScreens.texts(shifts.getChildAt(1)).contains("孙七|"));
        String head = HomeScreens.texts((View) details.findViewById(com.obravik.location_module.R.id.gridNameTextView).getParent().getParent());
        assertTrue(head, head.startsWith("东街保洁网格|值班|面积|16000m²|") && head.endsWith("|区域|城东片区|负责人|王五|片区|东区|类型|人员区域|电话|13900000003|"));
    }

    /** Taps the place on the map until the tap opens a screen (the grids are drawn once their answer is in); its intent. */
    private Intent tapUntilStarted(View mapView, AMap map, LatLng place) throws InterruptedException {
        Point at = map.getProjection().toScreenLocation(place);
        int[] origin = new int[2];
        mapView.getLocationInWindow(origin);
        Intent[] started = new Intent[1];
        await(() -> {
            long now = SystemClock.uptimeMillis();
            mapView.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, origin[0] + at.x, origin[1] + at.y, 0));
            mapView.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, origin[0] + at.x, origin[1] + at.y, 0));
            return (started[0] = shadowOf(screens.app).getNextStartedActivity()) != null;
        });
        assertNotNull(started[0]);
        return started[0];
    }

    /** 人员网格's 网格道路 draws each road grid's road; a tap on a road opens its grid, and a tap there its card with its area and head. */
    @Test
    public void roadGrids_areDrawnAndOpenTheirCards() throws Exception {
        Fragment fragment = openTab();
        AMap map = ((NewLocationFragment) fragment).gaodeAmap.mAMap;
        HomeScreens.clickUp(fragment.requireView().findViewById(com.obravik.location_module.R.id.showPersonGridTextView));
        HomeScreens.clickUp(fragment.requireView().findViewById(com.obravik.location_module.R.id.gridRoadTextView));
        View mapView = fragment.requireView().findViewById(com.obravik.location_module.R.id.mapView);
        // A point on each road (人民路 runs north through its grid, 广场's road east through its circle), off the vehicles.
        String[] names = {"人民路网格", "广场网格"};
        LatLng[] roads = {new LatLng(30.0035, 120.001), new LatLng(30.01, 120.0118)};
        for (int i = 0; i < 2; i++) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(roads[i], 17f));
            RoadModuleActivity road = screens.open(RoadModuleActivity.class, tapUntilStarted(mapView, map, roads[i]));
            com.amap.api.maps.BaseMapView roadMap = road.findViewById(com.obravik.location_module.R.id.mapView);
            GridDetailsModuleActivity card = screens.open(GridDetailsModuleActivity.class, tapUntilStarted(roadMap, roadMap.getMap(), roads[i]));
            String shown = HomeScreens.texts(card.findViewById(com.obravik.location_module.R.id.areaContentLinearLayout));
            assertTrue(shown, shown.contains(names[i] + "|") && shown.contains("12000m²|") && shown.contains("李四|"));
        }
        assertEquals(2, overlays(map).stream().filter(o -> o instanceof Polyline).count());
    }

    /** Searches from the tab's search box and hands the one row found for the typed words back to the tab. */
    private void searchAndPick(Fragment fragment, String typed, String row) throws Exception {
        HomeScreens.clickUp(fragment.requireView().findViewById(com.obravik.location_module.R.id.searchFrameLayout));
        Intent started = HomeScreens.nextStarted();
        LocationSearchActivity search = screens.open(LocationSearchActivity.class, started);
        // The user types a moment after the screen opens (the box searches 300 ms after the last change).
        Thread.sleep(500);
        ((EditText) search.findViewById(com.obravik.common_library.R.id.editText)).setText(typed);
        await(() -> screens.sent("/getLocateSearchList", "\"keyWords\":\"" + typed + "\"") != null);
        RecyclerView list = search.findViewById(com.obravik.location_module.R.id.recyclerView);
        // Only the row holding the typed words is listed (the list's empty view stands there until the answer comes).
        await(() -> list.getChildCount() == 1 && row.equals(HomeScreens.texts(list.getChildAt(0))));
        assertEquals(row, HomeScreens.texts(list));
        HomeScreens.clickUp(list.getChildAt(0));
        assertEquals(200, shadowOf(search).getResultCode());
        shadowOf(host.get()).receiveResult(started, 200, shadowOf(search).getResultIntent());
    }

    @Test
    public void search_findsThePeopleAndVehiclesOfTheMapAndShowsThePickedOne() throws Exception {
        Fragment fragment = openTab();
        searchAndPick(fragment, "王", "王五(保洁员)|");
        searchAndPick(fragment, "沪B", "沪B0001(A21)|");
        AMap map = ((NewLocationFragment) fragment).gaodeAmap.mAMap;
        await(() -> hasMarkerAt(map, 30.1, 120.1));
        assertTrue(String.valueOf(markers(map).size()), hasMarkerAt(map, 30.1, 120.1));
    }

    /** 王五's 轨迹回放 on his card draws his own track (four points) and his own grids, not another person's. */
    @Test
    public void personsTrackIsTheirOwn() throws Exception {
        Fragment fragment = openTab();
        searchAndPick(fragment, "王五", "王五(保洁员)|");
        View card = fragment.requireView().findViewById(com.obravik.location_module.R.id.basicLinearLayout);
        assertTrue(HomeScreens.waitFor(card::isShown));
        HomeScreens.clickUp(card.findViewById(com.obravik.location_module.R.id.trackPlayBackTextView));
        PeopleTrackActivity track = screens.open(PeopleTrackActivity.class, HomeScreens.nextStarted());
        HomeScreens.clickUp(track.findViewById(com.obravik.contacts_module.R.id.text_search));
        assertNotNull(screens.awaitSent("getEmpTrack", "\"employeeId\":\"E0003\""));
        SeekBar points = track.findViewById(com.obravik.contacts_module.R.id.seek_bar);
        assertTrue(HomeScreens.waitFor(() -> points.getMax() == 4));
        // His grids are 人民路网格 and 东街保洁网格, not 李四's 广场网格 (a circle).
        assertNotNull(screens.awaitSent("getEmpWorkGridList", "\"empId\":\"E0003\""));
        AMap drawn = ((com.amap.api.maps.BaseMapView) track.findViewById(com.obravik.contacts_module.R.id.map_view)).getMap();
        assertTrue(HomeScreens.waitFor(() -> overlays(drawn).stream().anyMatch(o -> o instanceof Polygon && ((Polygon) o).contains(new LatLng(30.102, 120.106)))));
        assertTrue(overlays(drawn).stream().noneMatch(o -> o instanceof Circle));
    }
}
