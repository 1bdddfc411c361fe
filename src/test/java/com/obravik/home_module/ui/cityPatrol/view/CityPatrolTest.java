package com.obravik.home_module.ui.cityPatrol.view;

import static com.obravik.home_module.ui.HomeScreens.nextStarted;
import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.model.Polyline;
import com.obravik.common_library.adapters.SaveStatePagerAdapter;
import com.obravik.common_library.widgets.audio.AudioRecordDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.cityPatrolGong.dialog.BottomSelectDialog;
import com.obravik.home_module.ui.cityPatrolGong.dialog.PatroMapPhotoPreviewDialog;
import com.obravik.home_module.ui.cityPatrolGong.dialog.EventTypeDialog;
import com.obravik.home_module.ui.cityPatrolGong.dialog.handler.SelectEventHandlerDialog;
import com.obravik.home_module.ui.cityPatrolGong.fragments.EventManagerFragment;
import com.obravik.home_module.ui.cityPatrolGong.fragments.PatrolMapGongFragment;
import com.obravik.home_module.ui.cityPatrolGong.view.AddEventGongActivity;
import com.obravik.home_module.ui.cityPatrolGong.view.EventGongDetailsActivity;
import com.obravik.home_module.ui.cityPatrolGong.view.SelectSampleActivity;
import com.obravik.lc_library.ui.map.view.add.LcMapAddEventActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * City patrols from the home menu: the event lists of the "pending" tab with its count, of the
 * "draft" tab with its dot (both following the picked event types) and of the "handled" tab,
 * deleting a draft,
 * reporting an event with a photo taken on the camera, type, area (and its place)
 * and urgency from the add button, and handling the listed event with a photo taken the same way;
 * the 公 patrol's labelled event rows and an event's details.
 */
@RunWith(RobolectricTestRunner.class)
public class CityPatrolTest {

    private HomeScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
        shadowOf(screens.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    @Test
    public void pendingEventsAreListedWithTheirCountAndOpenTheirDetails() throws Exception {
        CityPatrolManagerActivity activity = (CityPatrolManagerActivity) screens.menu("APPCGJ0151000");
        assertTrue(waitFor(() -> firstRow(activity) != null));
        View row = firstRow(activity);
        assertEquals("SJ20240501", ((TextView) row.findViewById(R.id.noTextView)).getText().toString());
        assertEquals("人民路3号", ((TextView) row.findViewById(R.id.threeValueTextView)).getText().toString());
        assertTrue(screens.sent("getCityEventList", "\"eventState\":\"1\"") != null);
        assertTrue(waitFor(() -> screens.sent("getCityEventCount") != null));
        // The 待处理 badge counts the rows that its tab lists.
        View tabs = activity.findViewById(R.id.commonTopNavBar);
        assertTrue(waitFor(() -> pendingBadge(tabs).isShown() && "1|".equals(HomeScreens.texts(pendingBadge(tabs)))));

        HomeScreens.clickUp(row);
        Intent next = nextStarted();
        assertEquals(PatrolEventInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CE1", next.getStringExtra("eventId"));

        // 紧急 in the filter's options narrows the pending events to the urgent ones: none.
        HomeScreens.clickUp(activity.findViewById(com.obravik.common_library.R.id.filterImageView));
        assertTrue(waitFor(() -> shadowOf(screens.app).getLatestPopupWindow() != null));
        View filter = shadowOf(screens.app).getLatestPopupWindow().getContentView();
        HomeScreens.clickUp(HomeScreens.awaitText(filter, "紧急"));
        HomeScreens.clickUp(filter.findViewById(com.obravik.common_library.R.id.confirmLinearLayout));
        screens.awaitSent("getCityEventList", "\"priorityList\":[\"2\"]");
        RecyclerView pending = activity.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> !HomeScreens.texts(HomeScreens.laidOut(pending)).contains("SJ20240501")));
        assertTrue(waitFor(() -> !pendingBadge(tabs).isShown()));

        // 道路积水 and 垃圾堆放 in its place list the pending events of either type, the badge counting them.
        HomeScreens.clickUp(activity.findViewById(com.obravik.common_library.R.id.filterImageView));
        HomeScreens.clickUp(HomeScreens.awaitText(filter, "紧急"));
        HomeScreens.clickUp(HomeScreens.awaitText(filter, "道路积水"));
        HomeScreens.clickUp(HomeScreens.awaitText(filter, "垃圾堆放"));
        HomeScreens.clickUp(filter.findViewById(com.obravik.common_library.R.id.confirmLinearLayout));
        screens.awaitSent("getCityEventList", "\"eventState\":\"1\"", "\"eventTypeList\":[\"101\",\"102\"]");
        assertTrue(waitFor(() -> HomeScreens.texts(HomeScreens.laidOut(pending)).contains("SJ20240501")));
        assertTrue(waitFor(() -> pendingBadge(tabs).isShown() && "1|".equals(HomeScreens.texts(pendingBadge(tabs)))));

        // 草稿 with 垃圾堆放 has none and its dot hides; with 道路积水 too it lists SJ20240504, the dot back.
        HomeScreens.clickUp(HomeScreens.awaitText(tabs, "草稿"));
        View drafts = ((SaveStatePagerAdapter) ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter()).getItem(4).requireView();
        HomeScreens.clickUp(drafts.findViewById(com.obravik.common_library.R.id.filterImageView));
        assertTrue(waitFor(() -> shadowOf(screens.app).getLatestPopupWindow().getContentView() != filter));
        View draftFilter = shadowOf(screens.app).getLatestPopupWindow().getContentView();
        HomeScreens.clickUp(HomeScreens.awaitText(draftFilter, "垃圾堆放"));
        HomeScreens.clickUp(draftFilter.findViewById(com.obravik.common_library.R.id.confirmLinearLayout));
        screens.awaitSent("getCityEventCount", "\"eventTypeList\":[\"102\"]");
        assertTrue(waitFor(() -> !draftDot(tabs).isShown()));
        HomeScreens.clickUp(drafts.findViewById(com.obravik.common_library.R.id.filterImageView));
        HomeScreens.clickUp(HomeScreens.awaitText(draftFilter, "道路积水"));
        HomeScreens.clickUp(draftFilter.findViewById(com.obravik.common_library.R.id.confirmLinearLayout));
        screens.awaitSent("getCityEventList", "\"eventState\":\"0\"", "\"eventTypeList\":[\"101\",\"102\"]");
        RecyclerView draftList = drafts.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> HomeScreens.texts(HomeScreens.laidOut(draftList)).contains("SJ20240504")));
        assertTrue(waitFor(() -> draftDot(tabs).isShown()));

        // 已处理 lists the handled events: each tab its own, each row opening its own event.
        HomeScreens.clickUp(HomeScreens.awaitText(activity.findViewById(R.id.commonTopNavBar), "已处理"));
        screens.awaitSent("getCityEventList", "\"eventState\":\"3\"");
        HomeScreens.clickUp(HomeScreens.awaitText(activity.findViewById(R.id.viewPager), "SJ20240502"));
        PatrolEventInfoActivity handled = screens.open(PatrolEventInfoActivity.class, nextStarted());
        HomeScreens.awaitText(handled.getWindow().getDecorView(), "解放路8号");
        assertTrue(screens.sent("getCityEventDetail", "\"eventId\":\"CE2\"") != null);
    }

    /** 草稿's 删除 deletes the draft whose more button was tapped, though another draft's menu was opened and closed before. */
    @Test
    public void aDraftsDeleteDeletesThatDraft() throws Exception {
        CityPatrolManagerActivity activity = (CityPatrolManagerActivity) screens.menu("APPCGJ0151000");
        HomeScreens.clickUp(HomeScreens.awaitText(activity.findViewById(R.id.commonTopNavBar), "草稿"));
        View drafts = ((SaveStatePagerAdapter) ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter()).getItem(4).requireView();
        RecyclerView list = drafts.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> HomeScreens.findText(HomeScreens.laidOut(list), "SJ20240505") != null));
        HomeScreens.clickIn(HomeScreens.findText(list, "SJ20240504"), R.id.moreImageView);
        Dialog menu = HomeScreens.dialogWith(com.obravik.common_library.R.id.cancelButton);
        HomeScreens.clickUp(menu.findViewById(com.obravik.common_library.R.id.cancelButton));
        HomeScreens.clickIn(HomeScreens.findText(list, "SJ20240505"), R.id.moreImageView);
        RecyclerView options = menu.findViewById(com.obravik.common_library.R.id.recyclerView);
        assertTrue(waitFor(() -> menu.isShowing() && HomeScreens.findText(HomeScreens.laidOut(options), "删除") != null));
        HomeScreens.clickUp(HomeScreens.findText(options, "删除"));
        assertTrue(screens.awaitSent("deleteCityEvent", "\"eventId\":\"CE5\"") != null);
    }

    @Test
    public void reportingAnEventNeedsAPhotoThenSendsTheForm() throws Exception {
        CityPatrolManagerActivity manager = (CityPatrolManagerActivity) screens.menu("APPCGJ0151000");
        HomeScreens.clickUp(manager.findViewById(R.id.addImageView));
        PatrolAddActivity activity = screens.open(PatrolAddActivity.class, nextStarted());
        HomeScreens.clickUp(activity.findViewById(R.id.btn_add));
        assertEquals("请选择照片！", ShadowToast.getTextOfLatestToast());

        snap(activity, activity.findViewById(R.id.rv_photo_patrol));
        pick(activity, R.id.lin_type, "getQualityEventType");
        pick(activity, R.id.lin_event_area, "getCityAreaList");
        pick(activity, R.id.lin_priority, "getQualityEventPriority");
        assertEquals("人民广场", ((TextView) activity.findViewById(R.id.tv_area)).getText().toString());
        assertEquals("赵六", ((TextView) activity.findViewById(R.id.tv_reliable)).getText().toString());

        HomeScreens.clickUp(activity.findViewById(R.id.btn_add));
        String sent = screens.awaitSent("addCityEvent");
        assertTrue(sent, sent.contains("\"eventType\":\"101\"") && sent.contains("\"areasId\":\"A1\"")
                && sent.contains("\"priority\":\"2\"") && sent.contains("\"positionAddress\":\"人民路3号\"")
                && sent.contains("\"positionLat\":\"30.5\"") && sent.contains("\"leaderList\":[\"R1\"]")
                && sent.contains("upload/"));
        assertTrue(waitFor(activity::isFinishing));
    }

    /** The area picker's search: the area tapped among the results is the one applied, with its people. */
    @Test
    public void aSearchedAreaIsTheOneApplied() throws Exception {
        CityPatrolManagerActivity manager = (CityPatrolManagerActivity) screens.menu("APPCGJ0151000");
        HomeScreens.clickUp(manager.findViewById(R.id.addImageView));
        PatrolAddActivity activity = screens.open(PatrolAddActivity.class, nextStarted());
        Dialog before = ShadowDialog.getLatestDialog();
        HomeScreens.clickUp(activity.findViewById(R.id.lin_event_area));
        screens.awaitSent("getCityAreaList");
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()));
        Dialog areas = HomeScreens.dialogWith(com.obravik.common_library.R.id.rv_list);
        ((EditText) areas.findViewById(com.obravik.common_library.R.id.et_search)).setText("中山");
        HomeScreens.clickUp(HomeScreens.awaitText(areas.findViewById(com.obravik.common_library.R.id.rv_list), "中山公园"));
        assertEquals("中山公园", ((TextView) activity.findViewById(R.id.tv_area)).getText().toString());
        assertEquals("孙七", ((TextView) activity.findViewById(R.id.tv_reliable)).getText().toString());
    }

    /** 语音 on the report form: 按住说话, held, records (its tip shows); let go after a second, the recording is handed on and the dialog closes. */
    @Test
    public void holdingTheVoiceButtonRecords() throws Exception {
        shadowOf(screens.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        CityPatrolManagerActivity manager = (CityPatrolManagerActivity) screens.menu("APPCGJ0151000");
        HomeScreens.clickUp(manager.findViewById(R.id.addImageView));
        PatrolAddActivity activity = screens.open(PatrolAddActivity.class, nextStarted());
        HomeScreens.clickUp(activity.findViewById(R.id.iv_voice));
        Dialog dialog = HomeScreens.shown(AudioRecordDialog.class);
        View button = HomeScreens.reachable(dialog.findViewById(com.obravik.common_library.R.id.btnVoice));
        int[] at = new int[2];
        button.getLocationInWindow(at);
        float x = at[0] + button.getWidth() / 2f, y = at[1] + button.getHeight() / 2f;
        View window = dialog.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        PopupWindow tip = shadowOf(screens.app).getLatestPopupWindow();
        assertTrue(tip != null && tip.isShowing());
        assertEquals("手指上滑，取消发送", ((TextView) tip.getContentView()).getText().toString());
        Thread.sleep(1100);
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 1100, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(waitFor(() -> !dialog.isShowing() && !tip.isShowing()));
    }

    @Test
    public void handlingAnEventNeedsAPhotoThenSendsItWithTheDescription() throws Exception {
        CityPatrolManagerActivity manager = (CityPatrolManagerActivity) screens.menu("APPCGJ0151000");
        assertTrue(waitFor(() -> firstRow(manager) != null));
        HomeScreens.clickUp(firstRow(manager));
        PatrolEventInfoActivity activity = screens.open(PatrolEventInfoActivity.class, nextStarted());
        View submit = activity.findViewById(R.id.btn_add);
        assertTrue(waitFor(submit::isShown));
        assertTrue(screens.sent("getCityEventDetail").contains("\"eventId\":\"CE1\""));
        HomeScreens.clickUp(submit);
        assertEquals("请选择照片！", ShadowToast.getTextOfLatestToast());

        snap(activity, activity.findViewById(R.id.rv_photo));
        ((EditText) activity.findViewById(R.id.et_descs)).setText("已清理积水");
        HomeScreens.clickUp(submit);
        HomeScreens.clickUp(HomeScreens.dialogWith(com.obravik.common_library.R.id.dialog_confirm)
                .findViewById(com.obravik.common_library.R.id.dialog_confirm));
        String sent = screens.awaitSent("handleCityEvent");
        assertTrue(sent, sent.contains("\"eventassignIntroduce\":\"已清理积水\"") && sent.contains("upload/")
                && sent.contains("\"eventId\":\"CE1\""));
        assertTrue(waitFor(activity::isFinishing));
    }

    /** The 公 patrol's 事件管理 tab lists the events waiting for the user, each value beside its label. */
    @Test
    public void gongEventManagerListsEventsWithTheirLabels() throws Exception {
        AppCompatActivity activity = (AppCompatActivity) screens.menu("APPCGJ0200019");
        HomeScreens.clickUp(HomeScreens.awaitText(activity.findViewById(R.id.twoLinearLayout), "事件管理"));
        RecyclerView list = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EventManagerFragment).findFirst().get().requireView().findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> HomeScreens.laidOut(list).getChildCount() == 2));
        String first = HomeScreens.texts(list.getChildAt(0));
        assertTrue(first, first.contains("待处理|") && first.contains("事件处理人|清扫一队|") && first.contains("所属样点|龙城大道|")
                && first.contains("事发地址|龙城大道4号|") && first.contains("赵六上报于2026-12-15 07:50|"));
        // The second is urgent and overdue: its 紧急 and 超时 show, where the first's stay hidden.
        View second = list.getChildAt(1);
        assertTrue(HomeScreens.texts(second), HomeScreens.texts(second).contains("紧急|") && second.findViewById(R.id.timeOutImageView).isShown()
                && !list.getChildAt(0).findViewById(R.id.timeOutImageView).isShown() && !list.getChildAt(0).findViewById(R.id.importTextView).isShown());

        // The first row opens its event's details, which show its values under 基本信息.
        HomeScreens.clickUp(list.getChildAt(0));
        EventGongDetailsActivity details = screens.open(EventGongDetailsActivity.class, nextStarted());
        View number = details.findViewById(R.id.eventNumView);
        assertTrue(HomeScreens.texts(number), waitFor(() -> HomeScreens.texts(number).contains("事件编号|AJ202612001|")));
        assertTrue(screens.sent("/houseKeepIntf", "caseEvent/detail", "CE1") != null);
        HomeScreens.clickUp(details.findViewById(R.id.basicConstraintLayout));
        assertTrue(number.isShown());
        assertEquals("龙城大道4号", ((TextView) details.findViewById(R.id.addressView)).getText().toString());
        assertTrue(HomeScreens.texts(details.findViewById(R.id.sampleView)).contains("所属样点|龙城大道|"));
        assertTrue(HomeScreens.texts(details.findViewById(R.id.submitPersonView)).contains("提交人|赵六|"));
    }

    /** The 公 patrol's 新增事件: a type picked from the tree, a place and its sample from the map, the handlers they bring, one removed and one picked in 事件处理人, each sent once with its type by 提交. */
    @Test
    public void gongEventTakesAPickedTypePlaceAndHandlers() throws Exception {
        AddEventGongActivity add = openGongEventOfWaterloggingType();
        assertTrue(HomeScreens.texts(add.findViewById(R.id.timeView)), HomeScreens.texts(add.findViewById(R.id.timeView)).contains("24小时"));

        // The map draws the picked type's fences and lists the samples near the device for it.
        HomeScreens.clickUp(add.findViewById(R.id.addressLinLayout));
        Intent pick = HomeScreens.started(SelectSampleActivity.class);
        SelectSampleActivity map = screens.open(SelectSampleActivity.class, pick);
        screens.awaitSent("/houseKeepIntf", "listSectionByEventtype", "EC111");
        View near = HomeScreens.shown(BottomSelectDialog.class).getWindow().getDecorView();
        HomeScreens.clickUp(HomeScreens.awaitText(near, "龙城大道"));
        HomeScreens.clickUp(map.findViewById(R.id.tv_submit));
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        assertTrue(HomeScreens.texts(add.findViewById(R.id.sampleView)).contains("龙城大道|"));
        View handlers = add.findViewById(R.id.dealPersonView);
        assertTrue(HomeScreens.texts(handlers), waitFor(() -> HomeScreens.texts(handlers).contains("示例物业公司")
                && HomeScreens.texts(handlers).contains("龙城大道街区") && HomeScreens.texts(handlers).contains("城管一中队")
                && HomeScreens.texts(handlers).contains("王五") && HomeScreens.texts(handlers).contains("龙城社区")));
        screens.quiet();

        // 事件处理人: the picker, on its own panel, lists the handlers; a tick and 确定 name them.
        HomeScreens.clickIn(handlers, com.obravik.common_library.R.id.contentLinearLayout);
        Dialog picker = HomeScreens.shown(SelectEventHandlerDialog.class);
        android.graphics.drawable.Drawable panel = ((View) picker.findViewById(R.id.view_pager).getParent()).getBackground();
        assertTrue(String.valueOf(panel), panel != null && panel.getOpacity() == android.graphics.PixelFormat.OPAQUE);
        // The handlers filled in stand apart, wrapped within the picker, each with its own 删除, which removes it alone.
        View chips = picker.findViewById(R.id.flex_box_layout);
        String[] filled = {"示例物业公司", "王五", "龙城大道街区", "城管一中队", "龙城社区"};
        for (String name : filled) {
            View chip = (View) HomeScreens.awaitText(chips, name).getParent();
            TextView delete = HomeScreens.findText(chip, "删除");
            assertTrue(name + " " + chip.getRight() + "/" + chips.getWidth() + " " + (delete == null ? "" : delete.getWidth()),
                    chip.getRight() <= chips.getWidth() && delete != null && delete.getWidth() > 0);
        }
        HomeScreens.clickUp(HomeScreens.findText((View) HomeScreens.findText(chips, "城管一中队").getParent(), "删除"));
        for (String name : filled) {
            assertEquals(HomeScreens.texts(chips), !name.equals("城管一中队"), HomeScreens.findText(chips, name) != null);
        }
        HomeScreens.clickUp(HomeScreens.awaitText(picker.getWindow().getDecorView(), "李四"));
        // Its search bar offers the search alone: no month that nothing reads, no filter icon that does nothing, no dot.
        View bar = picker.findViewById(R.id.commonSearchBar);
        assertEquals("commonSearchView", java.util.stream.IntStream.of(com.obravik.common_library.R.id.commonDataView, com.obravik.common_library.R.id.commonMonthsView,
                com.obravik.common_library.R.id.commonSearchView, com.obravik.common_library.R.id.filterImageView, com.obravik.common_library.R.id.redImageView)
                .filter(id -> bar.findViewById(id).isShown()).mapToObj(bar.getResources()::getResourceEntryName).collect(java.util.stream.Collectors.joining(",")));
        HomeScreens.clickUp(picker.findViewById(R.id.confirmTextView));
        assertTrue(HomeScreens.texts(handlers), HomeScreens.texts(handlers).contains("李四"));
        // The sample point and the recommended units both give 王五: he is named once.
        assertEquals(HomeScreens.texts(handlers), 1, HomeScreens.texts(handlers).split("王五", -1).length - 1);

        // 提交 needs a photo (one from the app's own pictures, in the first slot) and a description; it sends each handler once, with its type.
        RecyclerView events = add.findViewById(R.id.eventRecyclerView);
        HomeScreens.clickIn(HomeScreens.row(events, 0), R.id.fiv_far);
        HomeScreens.clickUp(HomeScreens.dialogWith(com.obravik.common_library.R.id.lin_app_pic).findViewById(com.obravik.common_library.R.id.lin_app_pic));
        Activity pictures = screens.open(com.obravik.home_module.ui.pictures.view.PictureListActivity.class, HomeScreens.started(com.obravik.home_module.ui.pictures.view.PictureListActivity.class));
        RecyclerView days = pictures.findViewById(R.id.rv_list);
        assertTrue(waitFor(() -> days.getAdapter().getItemCount() > 0));
        HomeScreens.clickIn(HomeScreens.row(HomeScreens.row(days, 0).findViewById(R.id.rv_list), 0), R.id.img_select);
        HomeScreens.clickUp(HomeScreens.findText(pictures.getWindow().getDecorView(), "确认（1）"));
        assertTrue(waitFor(pictures::isFinishing));
        ((EditText) HomeScreens.row(events, 0).findViewById(R.id.eventDescEditText)).setText("路面积水");
        HomeScreens.clickUp(add.findViewById(R.id.addTextView));
        String sent = screens.awaitSent("/houseKeepIntf", "caseEvent/add");
        com.google.gson.JsonArray sentHandlers = com.google.gson.JsonParser.parseString(com.google.gson.JsonParser.parseString(sent.substring(sent.indexOf(' ') + 1))
                .getAsJsonObject().get("intfParam").getAsString()).getAsJsonObject().getAsJsonArray("handlerParams");
        java.util.Map<String, String> sentTypes = new java.util.TreeMap<>();
        sentHandlers.forEach(h -> sentTypes.merge(h.getAsJsonObject().get("keyName").getAsString(),
                h.getAsJsonObject().has("type") ? h.getAsJsonObject().get("type").getAsString() : "no type", (once, again) -> once + " and " + again));
        assertEquals("{李四=0, 王五=0, 示例物业公司=3, 龙城大道街区=4, 龙城社区=2}", sentTypes.toString());
    }

    /** The 公 patrol's 新增事件 map: a sample picked near the device is dropped when the user pans into a project's fence, whose name shows. */
    @Test
    public void gongSampleMapDropsThePickedSampleWhenPannedIntoAFence() throws Exception {
        AddEventGongActivity add = openGongEventOfWaterloggingType();
        HomeScreens.clickUp(add.findViewById(R.id.addressLinLayout));
        SelectSampleActivity map = screens.open(SelectSampleActivity.class, HomeScreens.started(SelectSampleActivity.class));
        View near = HomeScreens.shown(BottomSelectDialog.class).getWindow().getDecorView();
        HomeScreens.clickUp(HomeScreens.awaitText(near, "龙城大道"));
        TextView sample = map.findViewById(R.id.tv_select_sample);
        assertEquals("龙城大道", sample.getText().toString());
        screens.quiet();

        com.amap.api.maps.AMap aMap = ((com.amap.api.maps.TextureMapView) map.findViewById(R.id.mapView)).getMap();
        aMap.moveCamera(com.amap.api.maps.CameraUpdateFactory.newLatLngZoom(new com.amap.api.maps.model.LatLng(30.1, 120.1), 16f));
        TextView project = map.findViewById(R.id.tv_location_project);
        assertTrue(waitFor(() -> "龙城大道街区".equals(project.getText().toString())));
        assertEquals("", sample.getText().toString());
    }

    /** The 公 patrol's 新增事件 from its menu, with the device at 示例路1号 and 道路积水 picked from the type tree. */
    private AddEventGongActivity openGongEventOfWaterloggingType() throws Exception {
        // The privacy terms agreed at the app's first start hand AMap their answers (CustomStart): the map finds its address.
        com.amap.api.maps.MapsInitializer.updatePrivacyShow(screens.app, true, true);
        com.amap.api.maps.MapsInitializer.updatePrivacyAgree(screens.app, true);
        AppCompatActivity manager = (AppCompatActivity) screens.located().at(30.0, 120.0, "示例路1号").menu("APPCGJ0200019");
        HomeScreens.clickUp(manager.findViewById(R.id.addEventImageView));
        AddEventGongActivity add = screens.open(AddEventGongActivity.class, HomeScreens.started(AddEventGongActivity.class));
        HomeScreens.clickIn(add.findViewById(R.id.eventTypeView), com.obravik.common_library.R.id.contentLinearLayout);
        View types = HomeScreens.shown(EventTypeDialog.class).getWindow().getDecorView();
        HomeScreens.clickUp(HomeScreens.awaitText(types, "市容环境"));
        HomeScreens.clickUp(HomeScreens.awaitText(types, "环境卫生"));
        HomeScreens.clickUp(HomeScreens.awaitText(types, "道路积水"));
        return add;
    }

    /** The 公 patrol's 巡查地图: 巡查 draws the group's area with its photos' marker; 筛选 offers the event types. */
    @Test
    public void gongMapDrawsPatrolAreasWithTheirPhotosAndItsFilterOpens() throws Exception {
        AppCompatActivity activity = (AppCompatActivity) screens.menu("APPCGJ0200019");
        HomeScreens.clickUp(HomeScreens.awaitText(activity.findViewById(R.id.threeLinearLayout), "巡查地图"));
        View map = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PatrolMapGongFragment).findFirst().get().requireView();
        com.amap.api.maps.AMap aMap = ((com.amap.api.maps.MapView) map.findViewById(R.id.map_view)).getMap();
        // The areas and the day's events come in first; then the user hides both.
        assertTrue(waitFor(() -> HomeScreens.held(aMap, "getOverlays") > 0));
        // 龙城大道, patrolled today, is lined in the day's style, not the default one.
        assertTrue(waitFor(() -> LcMapAddEventActivityTest.shapes(aMap, Polyline.class) > 0));
        java.lang.reflect.Method overlays = com.amap.api.maps.AMap.class.getDeclaredMethod("getOverlays");
        overlays.setAccessible(true);
        Polyline line = (Polyline) new java.util.ArrayList<>((java.util.List<?>) overlays.invoke(aMap)).stream().filter(Polyline.class::isInstance).findFirst().get();
        assertEquals(0xFFFF9800, line.getColor());
        screens.quiet();
        HomeScreens.clickUp(map.findViewById(R.id.showBrochureTextView));
        HomeScreens.clickUp(map.findViewById(R.id.showEventTextView));
        assertTrue(waitFor(() -> HomeScreens.held(aMap, "getOverlays") == 0 && HomeScreens.held(aMap, "getMarkers") == 0));
        HomeScreens.clickUp(map.findViewById(R.id.showPatrolTextView));
        assertTrue(HomeScreens.held(aMap, "getOverlays") + " " + HomeScreens.held(aMap, "getMarkers"), waitFor(() -> HomeScreens.held(aMap, "getOverlays") == 1 && HomeScreens.held(aMap, "getMarkers") == 1));

        HomeScreens.clickUp(map.findViewById(com.obravik.common_library.R.id.filterImageView));
        screens.awaitSent("/houseKeepIntf", "eventClasspage");
        assertTrue(waitFor(() -> shadowOf(screens.app).getLatestPopupWindow() != null));
        // Below the check and time-out states, as the user scrolls, the event types.
        RecyclerView filter = shadowOf(screens.app).getLatestPopupWindow().getContentView().findViewById(com.obravik.common_library.R.id.menuRecyclerView);
        filter.scrollToPosition(filter.getAdapter().getItemCount() - 1);
        assertTrue(HomeScreens.texts(filter), waitFor(() -> HomeScreens.texts(HomeScreens.laidOut(filter)).contains("垃圾满溢")));
    }

    /** 巡查地图 marks 12-15's events; the user, panned to 道路积水's, taps it and its two photos open with its details. */
    @Test
    public void gongMapEventOpensItsPhotos() throws Exception {
        // The privacy terms agreed at the app's first start hand AMap their answers (CustomStart), which its map listens by.
        com.amap.api.maps.MapsInitializer.updatePrivacyShow(screens.app, true, true);
        com.amap.api.maps.MapsInitializer.updatePrivacyAgree(screens.app, true);
        AppCompatActivity activity = (AppCompatActivity) screens.menu("APPCGJ0200019");
        HomeScreens.clickUp(HomeScreens.awaitText(activity.findViewById(R.id.threeLinearLayout), "巡查地图"));
        View map = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PatrolMapGongFragment).findFirst().get().requireView();
        View mapView = map.findViewById(R.id.map_view);
        com.amap.api.maps.AMap aMap = ((com.amap.api.maps.MapView) mapView).getMap();
        View before = map.findViewById(R.id.commonSearchBar).findViewById(com.obravik.common_library.R.id.tv_before_day);
        // Day by day, each day's answer in before the next tap.
        for (long day = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse("2026-12-15"), java.time.LocalDate.now()); day > 0; day--) {
            screens.quiet();
            HomeScreens.clickUp(before);
        }
        screens.awaitSent("/houseKeepIntf", "caseEvent/list", "2026-12-15");
        aMap.moveCamera(com.amap.api.maps.CameraUpdateFactory.newLatLngZoom(new com.amap.api.maps.model.LatLng(30.099, 120.106), 16f));
        // The day's markers come with its answer: the user taps where 道路积水 is marked until it opens.
        assertTrue(waitFor(() -> {
            try {
                HomeScreens.tapMarker(mapView, aMap, 30.099, 120.106);
            } catch (java.util.NoSuchElementException | InterruptedException notYet) {
                return false;
            }
            return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof PatroMapPhotoPreviewDialog && d.isShowing());
        }));
        Dialog photos = HomeScreens.shown(PatroMapPhotoPreviewDialog.class);
        assertEquals("1/2", ((TextView) photos.findViewById(R.id.tv_page)).getText().toString());
        assertEquals("道路积水|2026-12-15 07:50|赵六|龙城大道4号", String.join("|", ((TextView) photos.findViewById(R.id.type)).getText(),
                ((TextView) photos.findViewById(R.id.time)).getText(), ((TextView) photos.findViewById(R.id.name)).getText(),
                ((TextView) photos.findViewById(R.id.address)).getText()));
    }

    /** Takes a photo as a user does: the grid's add cell, 拍照 in the chooser, the camera's shutter. */
    private static void snap(Activity host, RecyclerView grid) throws Exception {
        int count = grid.getAdapter().getItemCount();
        HomeScreens.clickIn(HomeScreens.row(grid, count - 1), com.obravik.common_library.R.id.image);
        HomeScreens.clickUp(HomeScreens.dialogWith(com.obravik.common_library.R.id.camera_text)
                .findViewById(com.obravik.common_library.R.id.camera_text));
        HomeScreens.takePicture(host);
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() > count));
    }

    private void pick(Activity activity, int row, String path) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        HomeScreens.clickUp(activity.findViewById(row));
        screens.awaitSent(path);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()));
        RecyclerView list = HomeScreens.dialogWith(com.obravik.common_library.R.id.rv_list)
                .findViewById(com.obravik.common_library.R.id.rv_list);
        assertTrue(waitFor(() -> list.getChildCount() > 0));
        HomeScreens.clickUp(list.getChildAt(0));
        ShadowDialog.getLatestDialog().dismiss();
    }

    /** The count badge of the first tab, 待处理. */
    private static View pendingBadge(View tabs) {
        return tabs.findViewById(com.obravik.common_library.R.id.redPointTextView);
    }

    /** The dot of the last tab, 草稿. */
    private static View draftDot(View tabs) {
        return ((View) HomeScreens.findText(tabs, "草稿").getParent()).findViewById(com.obravik.common_library.R.id.redImageView);
    }

    private static View firstRow(Activity activity) {
        View list = activity.findViewById(R.id.recyclerView);
        if (!(list instanceof RecyclerView) || ((RecyclerView) list).getChildCount() == 0) {
            return null;
        }
        return ((RecyclerView) list).getChildAt(0);
    }
}
