/*
 * Drives the maintenance module from the home menu through a located HomeScreens fixture with
 * camera, media and location permissions granted. It covers filing a request, filing a two-step
 * proxy record, the order, record and statistics tabs with their filters, and the settlement
 * statistics. Results are read from requests recorded for URLs.MAINTAIN_TRANSMIT, from row texts
 * and from SmartTable data through fees and column. Pagers and drawers advance only while drawn,
 * so slide, turned and drawnUntil draw the decor view into a bitmap until the wanted state holds.
 * The record's second step is built through an ActivityController kept in itemsStep, so that
 * tearDown can destroy it.
 */
package com.obravik.home_module.ui.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.obravik.common_library.adapters.upload.GridPhotoAdapter1;
import com.obravik.common_library.widgets.dialog.CommonListDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.maintenance.adapters.MaintRecordTabListAdapter;
import com.obravik.home_module.ui.maintenance.adapters.MaintenanceListAdapter;
import com.obravik.home_module.ui.maintenance.dialog.CarRepairHistorysDialog;
import com.obravik.home_module.ui.maintenance.fragment.MaintenanceListFragment;
import com.obravik.home_module.ui.maintenance.fragment.main.MaintStatisticFragment;
import com.obravik.home_module.ui.maintenance.fragment.main.MaintenanceApplyFragment;
import com.obravik.home_module.ui.maintenance.fragment.main.MaintenanceOrderFragment;
import com.obravik.home_module.ui.maintenance.fragment.main.NewMaintenanceRecordFragment;
import com.obravik.home_module.ui.maintenance.view.MaintStatisticDetailActivity;
import com.obravik.home_module.ui.maintenance.view.MaintenanceActivity;
import com.obravik.home_module.ui.maintenance.view.MaintenanceApplyActivity;
import com.obravik.home_module.ui.maintenance.view.MaintenanceOrderDetailActivity;
import com.obravik.home_module.ui.maintenance.view.record.AddOrderRecordActivity;
import com.obravik.home_module.ui.maintenance.view.record.AddOrderRecordNextActivity;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.MaintainLogDetailBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** Maintenance from the home menu: a request and a proxy record, each for a picked vehicle and shop; details and logs against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest {

    /**
     * Made located in setUp and stopped in tearDown, after any second step has been torn down.
     */
    private HomeScreens fixture;
    /** The record's second step that the test opened; EventBus outlives each test, so it is closed after it. */
    private ActivityController<AddOrderRecordNextActivity> itemsStep;
    /** The record's first step that secondStep filled. */
    private AddOrderRecordActivity firstStep;

    @Before
    public void setUp() throws Exception {
        fixture = new HomeScreens().located();
        // Granted before any screen opens, so the photo chooser, the camera step and location
        // lookups find these permissions already held.
        shadowOf(fixture.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        if (itemsStep != null) {
            // Only set by tests that reach the second step. It is driven through pause, stop and
            // destroy before fixture.stop, while the fixture still runs.
            itemsStep.pause().stop().destroy();
        }
        fixture.stop();
    }

    /** Taps the view and takes the first entry of the list dialog that it opens. */
    private static void pickFirst(View opener) throws Exception {
        // Clearing the shadow's dialogs first makes sure the dialog found below is the one this
        // tap opened, not one left from an earlier pick.
        ShadowDialog.reset();
        HomeScreens.clickUp(opener);
        Dialog dialog = HomeScreens.dialogWith(R.id.rv_list);
        RecyclerView entries = dialog.findViewById(R.id.rv_list);
        // Entries may arrive after the dialog shows, so row 0 is clicked only once the adapter
        // holds any.
        HomeScreens.waitFor(() -> entries.getAdapter().getItemCount() > 0);
        HomeScreens.clickUp(HomeScreens.row(entries, 0));
    }

    /** Taps the view and takes the entry that reads text in the list dialog that it opens. */
    private static void pick(View opener, String text) throws Exception {
        ShadowDialog.reset();
        HomeScreens.clickUp(opener);
        // The entry is located by its words, so the pick does not depend on the order of the rows.
        RecyclerView entries = HomeScreens.laidOut(HomeScreens.dialogWith(R.id.rv_list).findViewById(R.id.rv_list));
        HomeScreens.clickUp(HomeScreens.awaitText(entries, text));
    }

    /** Takes a photo for the grid through its add cell, the chooser's 拍照 and the camera screen, whose result comes back. */
    private static void snap(Activity host, View form, int grid) throws Exception {
        ShadowDialog.reset();
        // Row 0 of the photo grid is the cell whose icon_add child opens the chooser.
        HomeScreens.clickIn(HomeScreens.row(form.findViewById(grid), 0), R.id.icon_add);
        Dialog chooser = HomeScreens.dialogWith(R.id.camera_text);
        HomeScreens.clickUp(chooser.findViewById(R.id.camera_text));
        // The host activity is handed over because it receives the camera result that fills the
        // grid.
        HomeScreens.takePicture(host);
    }

    /** Draws the screen frame by frame, as the display does, until its side drawer has slid open or shut. */
    private static void slide(Activity activity, boolean open) throws Exception {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        View screen = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's size, and each draw into it moves the drawer's slide
        // on.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        HomeScreens.waitFor(() -> {
            screen.draw(canvas);
            // The drawer at the END edge is compared with the wanted state after each draw.
            return drawer.isDrawerOpen(Gravity.END) == open;
        });
    }

    /** Draws the screen frame by frame, as the display does, until the 维保工单 pages have scrolled to the tab picked. */
    static void turned(Activity activity) throws Exception {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The pager has settled once its scroll offset equals the current page times its width.
        // For example, page 6 of a pager 360 pixels wide sits at scrollX 2160.
        assertTrue(drawnUntil(activity, () -> pager.getScrollX() == pager.getCurrentItem() * pager.getWidth()));
    }

    /** Draws the screen, as its pages slide while it is drawn, until done holds. */
    private static boolean drawnUntil(Activity activity, BooleanSupplier done) throws Exception {
        View screen = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // Returns the answer from waitFor so that callers can assert on it; done is checked again
        // after every draw.
        return HomeScreens.waitFor(() -> {
            screen.draw(canvas);
            return done.getAsBoolean();
        });
    }

    /**
     * Returns the first fragment of the given type, whether it is visible or not; callers check
     * isShown where that matters.
     */
    private static Fragment shown(AppCompatActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void requestIsSubmittedForThePickedVehicleAndShop() throws Exception {
        MaintenanceActivity activity = (MaintenanceActivity) fixture.menu("APPCGJ0131000");
        // radio1 switches the maintenance screen to the request form, which must then be shown.
        HomeScreens.clickUp(activity.findViewById(R.id.radio1));
        View form = shown(activity, MaintenanceApplyFragment.class).getView();
        assertTrue(form.isShown());
        assertEquals("张三", ((TextView) form.findViewById(R.id.tv_client)).getText().toString());
        // The first vehicle in the dialog is taken. Its label is checked right away, because the
        // vehicle id sent later depends on it.
        pickFirst(form.findViewById(R.id.tv_plate));
        assertEquals("N2(沪B0002)", ((TextView) form.findViewById(R.id.tv_plate)).getText().toString());
        pickFirst(form.findViewById(R.id.tv_shop));
        assertEquals("示例汽修厂", ((TextView) form.findViewById(R.id.tv_shop)).getText().toString());
        ((EditText) form.findViewById(R.id.et_desc)).setText("刹车异响");
        // One photo each for the first three photo grids; rv_photo3 is left empty.
        snap(activity, form, R.id.rv_photo0);
        snap(activity, form, R.id.rv_photo1);
        snap(activity, form, R.id.rv_photo2);
        HomeScreens.clickUp(form.findViewById(R.id.tv_submit));
        String request = fixture.awaitSent(URLs.MAINTAIN_TRANSMIT, "/maintain/app/maintainLog/applyMaintain");
        assertNotNull(request);
        // The escaped quotes show that the fields sit inside maintainParam as JSON text.
        // taskStatus 11, manufactorId MF1 and vehicleId VB2 tie the request to the picked shop and
        // vehicle.
        assertTrue(request, request.contains("刹车异响") && request.contains("\\\"taskStatus\\\":\\\"11\\\"")
                && request.contains("\\\"manufactorId\\\":\\\"MF1\\\"") && request.contains("\\\"vehicleId\\\":\\\"VB2\\\"")
                && request.contains("upload/"));
    }

    /**
     * The proxy record's first step hands the picked shop, vehicle, time, kind and mileage on to its
     * second step, where a repair item picked in the side drawer gets a typed hour fee, a fee is
     * typed, and 提交 sends the record to the picked approver.
     */
    @Test
    public void recordIsFiledWithItsTypedItems() throws Exception {
        // Opens a repair-kind record for the named shop. The first vehicle and the mileage 12100
        // come from secondStep.
        AddOrderRecordNextActivity items = secondStep("示例汽修厂", "维修");
        View screen = items.getWindow().getDecorView();
        HomeScreens.clickUp(HomeScreens.findText(screen, "添加维修项目"));
        // Taps inside the drawer wait until it has fully opened, and the hour fee below waits
        // until it has shut.
        slide(items, true);
        HomeScreens.clickUp(HomeScreens.awaitText(screen, "制动系统"));
        HomeScreens.clickUp(HomeScreens.awaitText(screen, "更换刹车片"));
        // The drawer's own 提交 is searched inside frame_layout, so it is not confused with the
        // screen's 提交 tapped later.
        HomeScreens.clickUp(HomeScreens.findText(items.findViewById(R.id.frame_layout), "提交"));
        slide(items, false);
        // The fee goes into the first row of the chosen items, which the drawer's 提交 has just
        // filled with the brake-pad item.
        EditText hourFee = HomeScreens.row(items.findViewById(R.id.rv_list2), 0).findViewById(R.id.et_work_hour_price);
        // Focus is taken before the text is set, as it would be by a user typing.
        hourFee.requestFocus();
        hourFee.setText("260");
        ((EditText) items.findViewById(R.id.et_surcharge3)).setText("15");
        // Cleared so that dialogWith finds the approver dialog that submitting opens, not an
        // earlier one.
        ShadowDialog.reset();
        HomeScreens.clickUp(HomeScreens.findText(screen, "提交"));
        Dialog approvers = HomeScreens.dialogWith(R.id.contentRecyclerView);
        HomeScreens.clickUp(HomeScreens.awaitText(approvers.findViewById(R.id.contentRecyclerView), "王经理"));
        String request = fixture.awaitSent(URLs.MAINTAIN_TRANSMIT, "/maintain/app/maintainLog/addProxyMaintainLog");
        // On failure the message lists every request the server received, which shows what was
        // sent instead.
        assertNotNull(String.valueOf(fixture.server.received()), request);
        // vehicleId VB2 and maintainMileage 12100 come from the first step, so this also proves
        // they were carried into the second step. workHourPrice 260 and otherFee 15 are the two
        // typed values.
        assertTrue(request, request.contains("更换刹车片") && request.contains("\\\"workHourPrice\\\":\\\"260\\\"")
                && request.contains("\\\"otherFee\\\":\\\"15\\\"") && request.contains("\\\"handlerUserCode\\\":\\\"UC-W\\\"")
                && request.contains("\\\"vehicleId\\\":\\\"VB2\\\"") && request.contains("\\\"maintainMileage\\\":\\\"12100\\\""));
    }

    /** Ticks or unticks 更换刹车片 under 制动系统 in the 添加维修项目 drawer and hands the choice back with its 提交. */
    private static void toggleBrakePads(AddOrderRecordNextActivity items) throws Exception {
        // frame_layout holds the drawer's pages, so the type, the item and the drawer's 提交 are all
        // searched inside it.
        View drawer = items.findViewById(R.id.frame_layout);
        HomeScreens.clickUp(HomeScreens.findText(items.getWindow().getDecorView(), "添加维修项目"));
        slide(items, true);
        HomeScreens.clickUp(HomeScreens.awaitText(drawer, "制动系统"));
        HomeScreens.clickUp(HomeScreens.awaitText(drawer, "更换刹车片"));
        HomeScreens.clickUp(HomeScreens.findText(drawer, "提交"));
        slide(items, false);
    }

    /** Goes back from the second step to the first and on again to a new second step. */
    private AddOrderRecordNextActivity backAndOn() throws Exception {
        // The toolbar's back button leaves the second step. Its controller is then taken to
        // destroyed by hand, so the old activity does not linger beside the new one.
        HomeScreens.clickUp(itemsStep.get().findViewById(R.id.auto_toolbar).findViewById(R.id.left_btn));
        itemsStep.pause().stop().destroy();
        // The same first step keeps its picks, and tv_next starts a new second step, built from
        // that started intent like the first one.
        HomeScreens.clickUp(firstStep.findViewById(R.id.tv_next));
        itemsStep = Robolectric.buildActivity(AddOrderRecordNextActivity.class, HomeScreens.nextStarted()).setup();
        HomeScreens.idle();
        return itemsStep.get();
    }

    /** A repair item unticked in the drawer leaves the record: back to the first step and on again, it is gone. */
    @Test
    public void aRepairItemUntickedInTheDrawerLeavesTheRecord() throws Exception {
        // The first toggle ticks the item, so after going back and on it must still be listed. The
        // second toggle unticks it, and a further round trip must not bring it back.
        toggleBrakePads(secondStep("示例汽修厂", "维修"));
        AddOrderRecordNextActivity items = backAndOn();
        assertNotNull(HomeScreens.findText(HomeScreens.laidOut(items.findViewById(R.id.rv_list2)), "更换刹车片"));
        toggleBrakePads(items);
        assertNull(HomeScreens.findText(HomeScreens.laidOut(items.findViewById(R.id.rv_list2)), "更换刹车片"));
        items = backAndOn();
        assertNull(HomeScreens.findText(HomeScreens.laidOut(items.findViewById(R.id.rv_list2)), "更换刹车片"));
    }

    /**
     * A 保养 record's second step: its 添加保养项目 drawer lists the upkeep types, and each type its own
     * items; its 添加保养耗材 drawer each material type its own materials.
     */
    @Test
    public void upkeepDrawerListsTheUpkeepTypes() throws Exception {
        AddOrderRecordNextActivity items = secondStep("示例汽修厂", "保养");
        View screen = items.getWindow().getDecorView();
        HomeScreens.clickUp(HomeScreens.findText(screen, "添加保养项目"));
        slide(items, true);
        // The upkeep drawer's types are requested with maintainType 0.
        assertNotNull(fixture.awaitSent(URLs.MAINTAIN_TRANSMIT, "maintainManageType/listPage", "\\\"maintainType\\\":\\\"0\\\""));
        // Each type is checked against an item of the other type, so a drawer that lists every
        // item under every type fails.
        assertOwnItems(items, "常规保养", "更换机油", "更换空滤");
        assertOwnItems(items, "季度保养", "更换空滤", "更换机油");
        // Back on the types page, one more back leaves it, and slide then waits for the drawer to
        // shut.
        back(items);
        slide(items, false);
        HomeScreens.clickUp(HomeScreens.findText(screen, "添加保养耗材"));
        slide(items, true);
        assertOwnItems(items, "制动配件", "刹车盘", "空气滤芯");
        assertOwnItems(items, "滤清器", "空气滤芯", "刹车盘");
    }

    /** Taps the drawer's type, sees its item and not the other type's, and goes back to the types. */
    private static void assertOwnItems(AddOrderRecordNextActivity items, String type, String own, String other) throws Exception {
        // The type is tapped inside the drawer, its own item must appear, and the other type's
        // item must not.
        View drawer = items.findViewById(R.id.frame_layout);
        HomeScreens.clickUp(HomeScreens.awaitText(drawer, type));
        assertNotNull(HomeScreens.texts(drawer), HomeScreens.awaitText(drawer, own));
        assertNull(HomeScreens.texts(drawer), HomeScreens.findText(drawer, other));
        // Returns to the types page and checks that the type is listed again, so the next call
        // starts from the same place.
        back(items);
        assertNotNull(HomeScreens.awaitText(drawer, type));
    }

    /** Taps the back arrow of the drawer's page that shows. */
    private static void back(AddOrderRecordNextActivity items) throws Exception {
        ViewGroup drawer = items.findViewById(R.id.frame_layout);
        // The drawer's pages are children of frame_layout. Only the first one shown gets the tap,
        // and having none shown fails the test.
        for (int i = 0; i < drawer.getChildCount(); i++) {
            if (drawer.getChildAt(i).isShown()) {
                HomeScreens.clickUp(drawer.getChildAt(i).findViewById(R.id.left_btn));
                return;
            }
        }
        throw new AssertionError("no drawer page shows");
    }

    /** The 项目自修班组's record offers the team's suppliers as its 自修单位, the first one taken. */
    @Test
    public void selfRepairOffersTheTeamsSuppliers() throws Exception {
        AddOrderRecordNextActivity items = secondStep("项目自修班组", "维修");
        // The supplier list is requested with MF2, the id sent for the picked team.
        assertNotNull(fixture.awaitSent(URLs.MAINTAIN_TRANSMIT, "getBindSupplierList", "MF2"));
        TextView supplier = items.findViewById(R.id.shopTextView);
        // The first supplier in the reply fills the field with no pick by the user; the result of
        // waitFor is asserted, so a field that never fills fails here.
        assertTrue(supplier.getText().toString(), HomeScreens.waitFor(() -> "示例配件商".contentEquals(supplier.getText())));
        ShadowDialog.reset();
        HomeScreens.clickUp(items.findViewById(R.id.shopLinearLayout));
        RecyclerView suppliers = HomeScreens.laidOut(HomeScreens.dialogWith(R.id.rv_list).findViewById(R.id.rv_list));
        HomeScreens.clickUp(HomeScreens.awaitText(suppliers, "城东汽配"));
        // Picking another supplier from the dialog replaces the field's text at once.
        assertEquals("城东汽配", supplier.getText().toString());
        // its 自修 drawer lists that supplier's own materials
        HomeScreens.clickUp(HomeScreens.findText(items.getWindow().getDecorView(), "添加自修耗材"));
        slide(items, true);
        View drawer = items.findViewById(R.id.frame_layout);
        // The drawer lists only the picked supplier's materials: one is present and the other
        // supplier's is absent.
        assertNotNull(HomeScreens.texts(drawer), HomeScreens.awaitText(drawer, "蓄电池"));
        assertNull(HomeScreens.texts(drawer), HomeScreens.findText(drawer, "雨刮片"));
    }

    /** A self-repair material's typed 数量 makes the 自修 subtotal. */
    @Test
    public void aSelfRepairMaterialsTypedCountMakesTheSubtotal() throws Exception {
        AddOrderRecordNextActivity items = secondStep("项目自修班组", "维修");
        TextView supplier = items.findViewById(R.id.shopTextView);
        assertTrue(HomeScreens.waitFor(() -> "示例配件商".contentEquals(supplier.getText())));
        HomeScreens.clickUp(HomeScreens.findText(items.getWindow().getDecorView(), "添加自修耗材"));
        slide(items, true);
        View drawer = items.findViewById(R.id.frame_layout);
        // The material is tapped in the drawer and handed back through the drawer's 提交; the count
        // is typed after the drawer has shut.
        HomeScreens.clickUp(HomeScreens.awaitText(drawer, "雨刮片"));
        HomeScreens.clickUp(HomeScreens.findText(drawer, "提交"));
        slide(items, false);
        EditText count = HomeScreens.row(items.findViewById(R.id.rv_list), 0).findViewById(R.id.et_count);
        count.requestFocus();
        count.setText("3");
        // Typing a count of 3 alone changes the subtotal to 180.00, shown with two decimals.
        assertEquals("180.00", ((TextView) items.findViewById(R.id.tv_subtotal)).getText().toString());
    }

    /**
     * 维保统计's day, week and month each count their own finished orders, the 总费用 of the vehicles
     * listed under them; a vehicle's row opens its maintenance history.
     */
    @Test
    public void statisticsCountEachPeriodsRowsAndAVehiclesRowOpensItsHistory() throws Exception {
        MaintenanceActivity activity = (MaintenanceActivity) fixture.menu("APPCGJ0131000");
        HomeScreens.clickUp(activity.findViewById(R.id.radio3));
        View statistics = shown(activity, MaintStatisticFragment.class).getView();
        // tv_fms7 holds the period's total, and lin_table holds the SmartTable of vehicles whose
        // fee column fees reads.
        TextView total = statistics.findViewById(R.id.tv_fms7);
        ViewGroup table = statistics.findViewById(R.id.lin_table);
        // Each entry gives the period tab, the expected total and the fee column joined by '|'.
        // For the week, 1200 + 860 = 2060; for the month, 2800 + 1800 = 4600. The day tab is
        // already selected on opening, so it is not tapped.
        for (String[] period : new String[][]{{"日", "300", "300"}, {"周", "2060", "1200|860"}, {"月", "4600", "2800|1800"}}) {
            if (!period[0].equals("日")) {
                HomeScreens.clickUp(HomeScreens.findText(statistics, period[0]));
            }
            assertTrue(period[0] + " " + total.getText(), HomeScreens.waitFor(() -> period[1].contentEquals(total.getText())
                    && table.getChildCount() > 0 && period[2].equals(fees((SmartTable<?>) table.getChildAt(0)))));
        }
        // The month before counts November's finished orders: 沪B0001's 11-01 and 11-10, 沪B0002's WB20261125.
        HomeScreens.clickUp(statistics.findViewById(R.id.custom_month).findViewById(R.id.tv_before_month));
        // The previous month gives 1360 + 180 = 1540 across its two vehicle rows.
        assertTrue(HomeScreens.waitFor(() -> "1540".contentEquals(total.getText()) && "1360|180".equals(fees((SmartTable<?>) table.getChildAt(0)))));
        HomeScreens.clickUp(statistics.findViewById(R.id.custom_month).findViewById(R.id.tv_after_month));
        // Stepping forward returns to the current month, whose 4600 must come back.
        assertTrue(HomeScreens.waitFor(() -> "4600".contentEquals(total.getText()) && "2800|1800".equals(fees((SmartTable<?>) table.getChildAt(0)))));
        SmartTable<?> rows = (SmartTable<?>) table.getChildAt(0);
        assertTrue(HomeScreens.waitFor(() -> rows.getHeight() > 0));
        Thread.sleep(550);
        long now = SystemClock.uptimeMillis();
        // The down and up, 10 ms apart, land at (2, height − 2): near the left edge of the table's
        // lowest drawn row.
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2, rows.getHeight() - 2, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 2, rows.getHeight() - 2, 0));
        RecyclerView history = HomeScreens.laidOut(HomeScreens.shown(CarRepairHistorysDialog.class).findViewById(R.id.rv_list));
        // The vehicle's history holds four entries, and row 0 must match the fee of 860 of that
        // vehicle's week row.
        assertEquals(4, history.getAdapter().getItemCount());
        assertEquals("项目自修班组|维修|进厂时间|2026-12-14 15:00|费用|860|里程|8300|", HomeScreens.texts(HomeScreens.row(history, 0)));
    }

    /**
     * 维保统计 with a team picked counts and lists that team's vehicles alone: the week's 一车队 沪B0001, 二车队 沪B0002;
     * ◀ steps back to the weeks of 12-03's and 12-05's repairs, and the day to 12-14's orders.
     */
    @Test
    public void statisticsWithATeamPickedCountOnlyItsVehicles() throws Exception {
        MaintenanceActivity activity = (MaintenanceActivity) fixture.menu("APPCGJ0131000");
        HomeScreens.clickUp(activity.findViewById(R.id.radio3));
        View statistics = shown(activity, MaintStatisticFragment.class).getView();
        TextView total = statistics.findViewById(R.id.tv_fms7);
        ViewGroup table = statistics.findViewById(R.id.lin_table);
        HomeScreens.clickUp(HomeScreens.findText(statistics, "周"));
        // Each entry gives the team name, the expected total, the fee column, and team[3], the
        // expected text of tv_fms2.
        for (String[] team : new String[][]{{"二车队", "860", "860", "1"}, {"一车队", "1200", "1200", "2"}}) {
            pick(statistics.findViewById(R.id.layout_project), team[0]);
            assertTrue(team[0] + " " + total.getText(), HomeScreens.waitFor(() -> team[1].contentEquals(total.getText())
                    && ((TextView) statistics.findViewById(R.id.tv_fms2)).getText().toString().equals(team[3])
                    && table.getChildCount() > 0 && team[2].equals(fees((SmartTable<?>) table.getChildAt(0)))));
        }
        // One week back each team lists a single vehicle, so the fee column equals the total: 1600
        // and 940.
        HomeScreens.clickUp(statistics.findViewById(R.id.custom_week).findViewById(R.id.tv_before_week));
        for (String[] team : new String[][]{{"一车队", "1600"}, {"二车队", "940"}}) {
            pick(statistics.findViewById(R.id.layout_project), team[0]);
            assertTrue(team[0] + " " + total.getText(), HomeScreens.waitFor(() -> team[1].contentEquals(total.getText())
                    && table.getChildCount() > 0 && team[1].equals(fees((SmartTable<?>) table.getChildAt(0)))));
        }
        HomeScreens.clickUp(HomeScreens.findText(statistics, "日"));
        // Three taps on ◀ step the day back three times before the team is picked.
        for (int day = 0; day < 3; day++) {
            HomeScreens.clickUp(statistics.findViewById(R.id.custom_day).findViewById(R.id.tv_before_day));
        }
        pick(statistics.findViewById(R.id.layout_project), "二车队");
        // tv_fms1 must read 2 for this team while its table holds a single row of 860.
        assertTrue(total.getText().toString(), HomeScreens.waitFor(() -> "860".contentEquals(total.getText())
                && "2".contentEquals(((TextView) statistics.findViewById(R.id.tv_fms1)).getText()) && "860".equals(fees((SmartTable<?>) table.getChildAt(0)))));
    }

    /** 维保记录's 全部 with 示例维修店 picked in its 维修厂 filter lists that shop's record ZX20261203 alone. */
    @Test
    public void recordFilterListsOnlyThePickedShopsRecords() throws Exception {
        MaintenanceActivity activity = (MaintenanceActivity) fixture.menu("APPCGJ0131000");
        HomeScreens.clickUp(activity.findViewById(R.id.radio2));
        View records = shown(activity, NewMaintenanceRecordFragment.class).getView();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        HomeScreens.clickWhenReachable(() -> HomeScreens.findText(records.findViewById(R.id.commonTopNavBar), "全部"));
        // 全部 lists four records before the filter and one after it.
        assertTrue(HomeScreens.waitFor(() -> list.getAdapter().getItemCount() == 4));
        HomeScreens.clickUp(records.findViewById(R.id.filterImageView));
        PopupWindow[] popup = new PopupWindow[1];
        // The one-element array carries the popup out of the lambda, which cannot assign a local
        // variable. The wait ends when the latest popup exists and is showing.
        assertTrue(HomeScreens.waitFor(() -> (popup[0] = shadowOf(fixture.app).getLatestPopupWindow()) != null && popup[0].isShowing()));
        HomeScreens.clickUp(HomeScreens.awaitText(HomeScreens.laidOut(popup[0].getContentView().findViewById(R.id.menuRecyclerView)), "示例维修店"));
        HomeScreens.clickUp(popup[0].getContentView().findViewById(R.id.confirmLinearLayout));
        assertTrue(HomeScreens.waitFor(() -> list.getAdapter().getItemCount() == 1));
        assertTrue(HomeScreens.texts(HomeScreens.laidOut(list)), HomeScreens.texts(list).contains("ZX20261203"));
    }

    /** The table's 总费用 column, row by row. */
    private static String fees(SmartTable<?> table) {
        // Column 2 is asserted to be 总费用 before its values are read, so a reordered table fails
        // clearly instead of returning another column.
        Column<?> fee = table.getTableData().getColumns().get(2);
        assertEquals("总费用", fee.getColumnName());
        // getData is read for each row object of getT, and the values are joined with '|' in table
        // order.
        return table.getTableData().getT().stream().map(row -> String.valueOf(fee.getData(row))).collect(Collectors.joining("|"));
    }

    /**
     * Each 维保记录 tab lists its own record; the 已完成 one opens with its shop, vehicle, kind and
     * mileage, and its second step shows the approvals it went through.
     */
    @Test
    public void eachRecordTabListsItsOwnRecordWhichOpensWithItsHistory() throws Exception {
        MaintenanceActivity activity = (MaintenanceActivity) fixture.menu("APPCGJ0131000");
        HomeScreens.clickUp(activity.findViewById(R.id.radio2));
        View records = shown(activity, NewMaintenanceRecordFragment.class).getView();
        RecyclerView tabs = records.findViewById(R.id.commonTopNavBar).findViewById(R.id.commonRecyclerView);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // Each tab is paired with the one record number it must list; 已完成 comes last, so the rows
        // read after the loop belong to it.
        for (String[] tab : new String[][]{{"待审批", "ZX20261201"}, {"已驳回", "ZX20261203"}, {"待提交", "ZX20261204"}, {"已完成", "ZX20261202"}}) {
            HomeScreens.clickWhenReachable(() -> HomeScreens.findText(tabs, tab[0]));
            assertNotNull(tab[0] + ": " + HomeScreens.texts(list), HomeScreens.awaitText(list, tab[1]));
            // The adapter must hold exactly one record, so a tab that also shows another status's
            // record fails.
            assertEquals(tab[0], 1, ((MaintRecordTabListAdapter) list.getAdapter()).getData().size());
        }
        String row = HomeScreens.texts(HomeScreens.row(list, 0));
        assertTrue(row, row.contains("工单编号|ZX20261202|") && row.contains("费用|") && row.contains("维修厂|示例汽修厂|"));
        HomeScreens.clickUp(HomeScreens.row(list, 0));
        AddOrderRecordActivity record = fixture.open(AddOrderRecordActivity.class, HomeScreens.nextStarted());
        TextView shop = record.findViewById(R.id.tv_shop);
        // The record screen fills its fields after loading, so the values are compared only once
        // the shop text is non-empty.
        assertTrue(HomeScreens.waitFor(() -> shop.length() > 0));
        assertEquals("示例汽修厂|N2(沪B0002)|保养|12100", shop.getText() + "|" + ((TextView) record.findViewById(R.id.tv_licence)).getText()
                + "|" + ((TextView) record.findViewById(R.id.tv_repair_type)).getText() + "|" + ((TextView) record.findViewById(R.id.et_now_mile)).getText());
        HomeScreens.clickUp(record.findViewById(R.id.tv_next));
        // Built through a controller and kept in itemsStep, so that tearDown destroys it.
        itemsStep = Robolectric.buildActivity(AddOrderRecordNextActivity.class, HomeScreens.nextStarted()).setup();
        HomeScreens.idle();
        assertTrue(itemsStep.get().findViewById(R.id.historyTextView).isShown());
        RecyclerView history = itemsStep.get().findViewById(R.id.historyRecyclerView);
        // Row 1 of the history is the approval; its approver, time and reason are checked.
        String approval = HomeScreens.texts(HomeScreens.row(history, 1));
        assertTrue(approval, approval.contains("赵总") && approval.contains("2026-12-02 11:00") && approval.contains("同意保养"));
        // The history holds exactly two entries.
        assertEquals(2, history.getAdapter().getItemCount());
    }

    /**
     * The proxy record's first step, from the menu's 维保记录 tab and its 新增, with the shop named,
     * the first vehicle, a time, the kind of work named and a mileage; its second step, which 下一步 opens.
     */
    private AddOrderRecordNextActivity secondStep(String shop, String kind) throws Exception {
        MaintenanceActivity activity = (MaintenanceActivity) fixture.menu("APPCGJ0131000");
        HomeScreens.clickUp(activity.findViewById(R.id.radio2));
        HomeScreens.clickUp(shown(activity, NewMaintenanceRecordFragment.class).getView().findViewById(R.id.addTextView));
        // Kept in firstStep so that backAndOn can tap its tv_next again.
        AddOrderRecordActivity record = firstStep = fixture.open(AddOrderRecordActivity.class, HomeScreens.nextStarted());
        pick(record.findViewById(R.id.tv_shop), shop);
        pickFirst(record.findViewById(R.id.tv_licence));
        // Cleared so that the latest dialog after the tap is the time picker.
        ShadowDialog.reset();
        HomeScreens.clickUp(record.findViewById(R.id.tv_enter_time));
        HomeScreens.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The picker's 确定 accepts the time it opens with.
        HomeScreens.clickUp(HomeScreens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        pick(record.findViewById(R.id.tv_repair_type), kind);
        ((EditText) record.findViewById(R.id.et_now_mile)).setText("12100");
        HomeScreens.clickUp(record.findViewById(R.id.tv_next));
        // The second step is built from the intent that tv_next started. Unlike fixture.open, this
        // keeps a controller that backAndOn and tearDown can drive.
        itemsStep = Robolectric.buildActivity(AddOrderRecordNextActivity.class, HomeScreens.nextStarted()).setup();
        HomeScreens.idle();
        return itemsStep.get();
    }

    /** The settlement statistics, as the briefing page opens them, list each settlement under its number with its labelled figures. */
    @Test
    public void settlementStatisticsListEachSettlementWithItsLabelledFigures() throws Exception {
        // Opened by route alone, with no extras, as the briefing page does.
        Activity statistics = fixture.open("/home/maintStatisticActivity");
        RecyclerView list = statistics.findViewById(R.id.rv_list);
        assertTrue(HomeScreens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        // A row's texts joined by '|' give its number followed by each label and its figure.
        assertEquals("JS20261201|合计费用：|¥5200|结算商：|示例汽修厂|结清关联单数：|4|结算时间：|2026-12-10|",
                HomeScreens.texts(HomeScreens.row(list, 0)));
    }

    /**
     * A settlement's row opens 结算详情, listing the four orders it settled with their costs (¥5200 in
     * all); 沪B keeps those of 沪B plates.
     */
    @Test
    public void settlementRowListsItsOrdersAndAPlateNarrowsThem() throws Exception {
        Activity statistics = fixture.open("/home/maintStatisticActivity");
        RecyclerView list = statistics.findViewById(R.id.rv_list);
        assertTrue(HomeScreens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        HomeScreens.clickUp(HomeScreens.row(list, 0));
        MaintStatisticDetailActivity detail = fixture.open(MaintStatisticDetailActivity.class, HomeScreens.nextStarted());
        ViewGroup table = detail.findViewById(R.id.lin_table);
        // The wait ends once the table's order numbers read in this order; column returns "" until
        // a table with data exists.
        assertTrue(column(table, "维修单号"), HomeScreens.waitFor(() -> "WB20261203|WB20261204|WB20261110|WB20261208".equals(column(table, "维修单号"))));
        // The detail's orders are requested with settlementId ST1, the id of the tapped
        // settlement.
        assertTrue(fixture.sent("/operateAnalyzeIntf", "getMaintainLogList", "\\\"settlementId\\\":\\\"ST1\\\"") != null);
        assertEquals("沪B0001(N1)|沪B0002(N2)|沪B0001(N1)|沪A12345(A12)", column(table, "设备编号"));
        // The amounts 1600 + 940 + 1100 + 1560 add up to the settlement's 5200.
        assertEquals("1600|940|1100|1560", column(table, "总金额"));
        assertEquals("600|400|300|500", column(table, "工时费"));
        // The orders and figures are drawn on a ground of another colour than their words.
        Map<String, int[]> drawn = drawnOn(table);
        // drawn maps each text to {text colour, ground colour}. get returns null for text that was
        // never drawn, which fails the test.
        for (String words : new String[] {"WB2026120", "1600"}) {
            // The ground's alpha byte, taken by >>> 24, must be 0xFF (fully opaque), and its
            // colour must differ from the text's colour.
            assertTrue(words, drawn.get(words)[1] >>> 24 == 0xFF && drawn.get(words)[0] != drawn.get(words)[1]);
        }

        EditText search = detail.findViewById(R.id.searchView).findViewById(R.id.editText);
        search.setText("沪B");
        // The search is sent as the keyboard's search action after the text is set.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The 沪B filter keeps three orders and drops the order on plate 沪A12345.
        assertTrue(column(table, "维修单号"), HomeScreens.waitFor(() -> "WB20261203|WB20261204|WB20261110".equals(column(table, "维修单号"))));
    }

    /** Each line of words that the view draws: its colour, and the colour of the last ground filled under it (0 where none is). */
    private static Map<String, int[]> drawnOn(View view) {
        // The LinkedHashMap keeps fill order. drawText keeps the last rectangle that contains the
        // point, which is the latest fill there.
        Map<RectF, Integer> grounds = new LinkedHashMap<>();
        Map<String, int[]> words = new HashMap<>();
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                if (paint.getStyle() == Paint.Style.FILL) {
                    // Removing before putting moves a rectangle that is filled again to the end; a
                    // plain put on an existing key would keep its old place.
                    grounds.remove(new RectF(left, top, right, bottom));
                    grounds.put(new RectF(left, top, right, bottom), paint.getColor());
                }
            }

            @Override
            public void drawRect(Rect rect, Paint paint) {
                // Forwards to the float overload, so fills made either way are recorded.
                drawRect(rect.left, rect.top, rect.right, rect.bottom, paint);
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                int[] ground = {0};
                // The point is tested at y − 1 because y is the text baseline, which can lie on a
                // cell's bottom edge, and RectF.contains excludes the right and bottom edges.
                grounds.forEach((rect, colour) -> ground[0] = rect.contains(x, y - 1) ? colour : ground[0]);
                // putIfAbsent keeps the colours of the first time each text is drawn.
                words.putIfAbsent(text, new int[] {paint.getColor(), ground[0]});
            }
        });
        return words;
    }

    /** The values of the 结算详情 table's column with the title, one a row, without the spaces that wrap them. */
    private static String column(ViewGroup table, String title) {
        // Returns "" while no table or data exists, so a wait comparing against it keeps waiting
        // until the table arrives.
        SmartTable<?> shown = table.getChildCount() == 0 ? null : (SmartTable<?>) table.getChildAt(0);
        if (shown == null || shown.getTableData() == null) {
            return "";
        }
        // get throws if no column has that title, which fails the test.
        Column<?> column = shown.getTableData().getColumns().stream().filter(c -> title.equals(c.getColumnName())).findFirst().get();
        // All whitespace is removed, so a value such as " 1600 " becomes "1600" before the values
        // are joined with '|'.
        return shown.getTableData().getT().stream().map(row -> String.valueOf(column.getData(row)).replaceAll("\\s", "")).collect(Collectors.joining("|"));
    }

    /** 全部's WB20261210 repeats an item of WB20261201: the item's title offers that order, which opens. */
    @Test
    public void aRepeatedItemOffersTheOrderItRepeats() throws Exception {
        MaintenanceActivity activity = (MaintenanceActivity) fixture.menu("APPCGJ0131000");
        HomeScreens.clickUp(activity.findViewById(R.id.radio0));
        Fragment orders = shown(activity, MaintenanceOrderFragment.class);
        HomeScreens.clickUp(HomeScreens.awaitText(orders.requireView().findViewById(R.id.commonRecyclerView), "全部"));
        turned(activity);
        // Position 5 is the 全部 page, reachable once turned has waited for the pager to settle.
        RecyclerView all = tabList(orders, 5);
        HomeScreens.clickUp(HomeScreens.awaitText(HomeScreens.laidOut(all), "WB20261210"));
        MaintenanceOrderDetailActivity detail = fixture.open(MaintenanceOrderDetailActivity.class, HomeScreens.nextStarted());
        RecyclerView items = detail.findViewById(R.id.rv_list2);
        HomeScreens.clickUp(HomeScreens.awaitText(items, "更换轮胎"));
        // The repeated item's title opens a CommonListDialog, which is checked for its prompt
        // 请选择查阅工单.
        Dialog repeats = HomeScreens.shown(CommonListDialog.class);
        assertNotNull(HomeScreens.findText(repeats.getWindow().getDecorView(), "请选择查阅工单"));
        HomeScreens.clickUp(HomeScreens.awaitText(HomeScreens.laidOut(repeats.findViewById(R.id.recyclerView)), "WB20261201"));
        // The detail started from the dialog must carry MO1, the id of the order the item repeats.
        assertEquals("MO1", HomeScreens.started(MaintenanceOrderDetailActivity.class).getStringExtra("ordId"));
    }

    @Test
    public void requestWithoutCarGetsTheScreensMessage() throws Exception {
        // Opened by route with an empty ordId, so the form starts with no vehicle.
        AppCompatActivity activity = (AppCompatActivity) fixture.open("/home/maintenanceApplyActivity", "ordId", "");
        HomeScreens.clickUp(activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.tv_submit));
        assertEquals("请选择车辆", HomeScreens.toast());
        // The pattern starts with an unescaped {"maintainMethod", so it matches a body whose JSON
        // opens with that key. null means no such request was recorded.
        assertNull(fixture.sent(URLs.MAINTAIN_TRANSMIT, "{\"maintainMethod\":\"/maintain/app/maintainLog/applyMaintain\""));
    }

    @Test
    public void detailAsksForTheOrder() throws Exception {
        fixture.open("/home/maintenanceOrderDetailActivity", "ordId", "ORD1");
        // With no parts given, any transmit request matches; the first one is then checked for the
        // detail method and the order id.
        String request = fixture.awaitSent(URLs.MAINTAIN_TRANSMIT);
        assertNotNull(request);
        assertTrue(request, request.contains("/maintain/app/maintainLog/auditDetail"));
        assertTrue(request, request.contains("\\\"id\\\":\\\"ORD1\\\""));
    }

    /** The menu's maintenance screen opens on its 维保工单 tab, whose 待审批 page lists the stand-in's orders. */
    @Test
    public void theOrderTabListsTheOrders() throws Exception {
        MaintenanceActivity activity = (MaintenanceActivity) fixture.menu("APPCGJ0131000");
        HomeScreens.clickUp(activity.findViewById(R.id.radio0));
        assertNotNull(fixture.awaitSent(URLs.MAINTAIN_TRANSMIT, "/maintain/app/maintainLog/maintainLogList"));
        View orders = shown(activity, MaintenanceOrderFragment.class).getView();
        assertNotNull(HomeScreens.awaitText(orders, "待审批"));
        RecyclerView list = orders.findViewById(R.id.rv_list);
        assertNotNull(HomeScreens.texts(orders), HomeScreens.awaitText(list, "WB20261201"));
        String row = HomeScreens.texts(HomeScreens.row(list, 0));
        assertTrue(row, row.contains("单号：|WB20261201") && row.contains("费用：|¥350.00"));
    }

    /**
     * Each 维保工单 tab lists only its own orders: 我发起 the two the user applied for, the others their
     * one order, with the button its status offers the applicant; 撤回 and 废弃 are sent for their order.
     */
    @Test
    public void eachOrderTabListsItsOwnOrders() throws Exception {
        MaintenanceActivity activity = (MaintenanceActivity) fixture.menu("APPCGJ0131000");
        HomeScreens.clickUp(activity.findViewById(R.id.radio0));
        Fragment orders = shown(activity, MaintenanceOrderFragment.class);
        RecyclerView tabs = orders.requireView().findViewById(R.id.commonRecyclerView);
        HomeScreens.clickUp(HomeScreens.awaitText(tabs, "我发起"));
        RecyclerView mine = tabList(orders, 6);
        assertTrue(HomeScreens.waitFor(() -> mine.getAdapter().getItemCount() == 2));
        String rows = HomeScreens.texts(HomeScreens.laidOut(mine));
        assertTrue(rows, rows.contains("WB20261201") && rows.contains("WB20261125") && rows.contains("N2(沪B0002)"));

        // Each row gives the tab name, its page position, the order number, the status text and
        // the button text, plus the method and order id sent when a button shows. An empty button
        // text means no button is expected.
        String[][] own = {{"待总检", "1", "WB20261205", "待总检", ""}, {"待接车", "2", "WB20261206", "待接车", ""},
                {"待开单", "3", "WB20261211", "待开单", "撤回", "withDrawMaintainApply", "MO8"},
                {"待提交", "4", "WB20261212", "待提交", "废弃", "deleteMaintainApply", "MO9"},
                {"已驳回", "7", "WB20261213", "已驳回", "废弃", "deleteMaintainApply", "MO10"}};
        for (String[] tab : own) {
            HomeScreens.clickUp(HomeScreens.awaitText(tabs, tab[0]));
            turned(activity);
            // The tab's text gives the page position, so the list is looked up by the argument
            // that page was made with.
            RecyclerView list = tabList(orders, Integer.parseInt(tab[1]));
            assertNotNull(tab[0] + ": " + HomeScreens.texts(list), HomeScreens.awaitText(list, tab[2]));
            assertEquals(tab[0], 1, ((MaintenanceListAdapter) list.getAdapter()).getData().size());
            TextView button = HomeScreens.row(list, 0).findViewById(R.id.tv_maint_type);
            // Status and button are compared together as "status|button", where the button part is
            // "" when it is hidden.
            assertEquals(tab[0], tab[3] + "|" + tab[4], ((TextView) HomeScreens.row(list, 0).findViewById(R.id.tv_status)).getText()
                    + "|" + (button.isShown() ? button.getText() : ""));
            if (button.isShown()) {
                ShadowDialog.reset();
                // the user taps once the page has slid in
                assertTrue(tab[0], drawnUntil(activity, () -> button.getGlobalVisibleRect(new Rect())));
                HomeScreens.clickUp(button);
                assertTrue(HomeScreens.waitFor(() -> ShadowDialog.getLatestDialog() != null));
                // The confirmation dialog's 是 sends the action, and the request must name the
                // row's own order id.
                HomeScreens.clickUp(HomeScreens.awaitText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是"));
                assertNotNull(fixture.awaitSent(URLs.MAINTAIN_TRANSMIT, tab[5], "\\\"id\\\":\\\"" + tab[6] + "\\\""));
                // every open tab reloads after it, as do their counts: the user waits for that
                fixture.quiet();
            }
        }
    }

    /** 我发起's 筛选 with 示例汽修厂 picked lists that shop's order WB20261125 alone. */
    @Test
    public void orderFilterListsOnlyThePickedShopsOrders() throws Exception {
        MaintenanceActivity activity = (MaintenanceActivity) fixture.menu("APPCGJ0131000");
        HomeScreens.clickUp(activity.findViewById(R.id.radio0));
        Fragment orders = shown(activity, MaintenanceOrderFragment.class);
        HomeScreens.clickUp(HomeScreens.awaitText(orders.requireView().findViewById(R.id.commonRecyclerView), "我发起"));
        turned(activity);
        RecyclerView mine = tabList(orders, 6);
        assertTrue(HomeScreens.waitFor(() -> mine.getAdapter().getItemCount() == 2));
        // The filter icon sits two levels above the list, in the page that holds it.
        HomeScreens.clickUp(((View) mine.getParent().getParent()).findViewById(R.id.filterImageView));
        PopupWindow[] popup = new PopupWindow[1];
        assertTrue(HomeScreens.waitFor(() -> (popup[0] = shadowOf(fixture.app).getLatestPopupWindow()) != null && popup[0].isShowing()));
        HomeScreens.clickUp(HomeScreens.awaitText(HomeScreens.laidOut(popup[0].getContentView().findViewById(R.id.menuRecyclerView)), "示例汽修厂"));
        HomeScreens.clickUp(popup[0].getContentView().findViewById(R.id.confirmLinearLayout));
        // The filter narrows the two orders of 我发起 to one.
        assertTrue(HomeScreens.waitFor(() -> mine.getAdapter().getItemCount() == 1));
        assertTrue(HomeScreens.texts(HomeScreens.laidOut(mine)), HomeScreens.texts(mine).contains("WB20261125"));
    }

    /** The rejected order WB20261213 opens its 维保申请 filled with its vehicle, shop, reason and photos, and 提交 sends them again. */
    @Test
    public void rejectedOrderOpensItsFilledRequestAndResubmitsIt() throws Exception {
        MaintenanceActivity activity = (MaintenanceActivity) fixture.menu("APPCGJ0131000");
        HomeScreens.clickUp(activity.findViewById(R.id.radio0));
        Fragment orders = shown(activity, MaintenanceOrderFragment.class);
        HomeScreens.clickUp(HomeScreens.awaitText(orders.requireView().findViewById(R.id.commonRecyclerView), "已驳回"));
        turned(activity);
        HomeScreens.clickUp(HomeScreens.awaitText(tabList(orders, 7), "WB20261213"));
        AppCompatActivity request = fixture.open(MaintenanceApplyActivity.class, HomeScreens.nextStarted());
        View form = request.getSupportFragmentManager().getFragments().get(0).requireView();
        TextView plate = form.findViewById(R.id.tv_plate);
        assertTrue(HomeScreens.waitFor(() -> plate.length() > 0));
        // Each of the four photo grids holds one photo, restored from the rejected order.
        assertEquals("张三|N2(沪B0002)|示例维修店|左前大灯不亮，需检查灯泡和线路|1|1|1|1", ((TextView) form.findViewById(R.id.tv_client)).getText()
                + "|" + plate.getText() + "|" + ((TextView) form.findViewById(R.id.tv_shop)).getText() + "|" + ((TextView) form.findViewById(R.id.et_desc)).getText()
                + "|" + photos(form, R.id.rv_photo0) + "|" + photos(form, R.id.rv_photo1) + "|" + photos(form, R.id.rv_photo2) + "|" + photos(form, R.id.rv_photo3));
        HomeScreens.clickUp(form.findViewById(R.id.tv_submit));
        String sent = fixture.awaitSent(URLs.MAINTAIN_TRANSMIT, "/maintain/app/maintainLog/applyMaintain");
        assertNotNull(sent);
        // id MO10 makes this a resubmission of the same order. WB20261213-23.jpg and imgName show
        // that its stored photos are sent again, and taskStatus 11 matches a new request.
        assertTrue(sent, sent.contains("\\\"id\\\":\\\"MO10\\\"") && sent.contains("\\\"vehicleId\\\":\\\"VB2\\\"") && sent.contains("\\\"manufactorId\\\":\\\"MF3\\\"")
                && sent.contains("左前大灯不亮") && sent.contains("WB20261213-23.jpg") && sent.contains("\\\"imgName\\\":\\\"左前大灯\\\"")
                && sent.contains("\\\"taskStatus\\\":\\\"11\\\""));
    }

    /** The photos a grid of the request holds. */
    private static int photos(View form, int grid) {
        // Counts the adapter's list of photos, which does not include the add cell.
        return ((GridPhotoAdapter1) ((RecyclerView) form.findViewById(grid)).getAdapter()).getList().size();
    }

    /** 全部 lists every order until a status is picked from its filter: 已驳回 then lists the rejected order alone. */
    @Test
    public void allTabListsOnlyThePickedStatus() throws Exception {
        MaintenanceActivity activity = (MaintenanceActivity) fixture.menu("APPCGJ0131000");
        HomeScreens.clickUp(activity.findViewById(R.id.radio0));
        Fragment orders = shown(activity, MaintenanceOrderFragment.class);
        HomeScreens.clickWhenReachable(() -> HomeScreens.findText(orders.requireView().findViewById(R.id.commonRecyclerView), "全部"));
        turned(activity);
        RecyclerView list = tabList(orders, 5);
        assertNotNull(HomeScreens.awaitText(list, "WB20261201"));
        // tv_screen sits two levels above the list, and the status is picked from the list dialog
        // it opens.
        pick(((View) list.getParent().getParent()).findViewById(R.id.tv_screen), "已驳回");
        assertTrue(HomeScreens.waitFor(() -> ((MaintenanceListAdapter) list.getAdapter()).getData().size() == 1));
        String row = HomeScreens.texts(HomeScreens.row(list, 0));
        // The single remaining row must show the rejected order and its status text.
        assertTrue(row, row.contains("单号：|WB20261120|审核驳回|"));
    }

    /** The order list of the 维保工单 tab made for the given list position. */
    private static RecyclerView tabList(Fragment orders, int position) {
        // Unlike MaintenanceApprovalTest.tabList, this one starts from the order fragment itself.
        // requireArguments and requireView throw if a page lacks arguments or a view.
        for (Fragment page : orders.getChildFragmentManager().getFragments()) {
            if (page instanceof MaintenanceListFragment && page.requireArguments().getInt("position") == position) {
                return page.requireView().findViewById(R.id.rv_list);
            }
        }
        throw new AssertionError("no tab " + position);
    }
}
