/*
 * Robolectric tests for the safety screens. They open SafeTrainActivity through the router with
 * its menu code, switch its safety-event, dangerous-work and accident-record tabs, and drive the
 * accident list, detail and report screens, the safety-event form and the start of a dangerous
 * work. Each test uses its own HomeScreens fixture. Screens are opened from the last started
 * Intent, dialogs are located by a view id they contain, and submissions are checked by finding
 * JSON fragments in the requests the fixture recorded. The helpers fragment, pick, shows, group
 * and badge read or drive the views as shown, so assertions compare the text a user would see.
 */
package com.obravik.message_module.ui.safe;

import static com.obravik.home_module.ui.HomeScreens.clickUp;
import static com.obravik.home_module.ui.HomeScreens.dialogWith;
import static com.obravik.home_module.ui.HomeScreens.laidOut;
import static com.obravik.home_module.ui.HomeScreens.nextStarted;
import static com.obravik.home_module.ui.HomeScreens.row;
import static com.obravik.home_module.ui.HomeScreens.texts;
import static com.obravik.home_module.ui.HomeScreens.toast;
import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.routerManager.FunctionRouterHelper;
import com.obravik.common_library.ui.camera.view.CameraXPubActivity;
import com.obravik.common_library.widgets.HorizontalView;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.safe.adapters.SafeEventAdapter;
import com.obravik.message_module.ui.safe.fragments.AccidentRecordFragment;
import com.obravik.message_module.ui.safe.fragments.DangerWorkFragment;
import com.obravik.message_module.ui.safe.fragments.SafeEventFragment;
import com.obravik.message_module.ui.safe.view.AccidentReportActivity;
import com.obravik.message_module.ui.safe.view.AddSafeEventActivity;
import com.obravik.message_module.ui.safe.view.SafeAccidentDetailsActivity;
import com.obravik.message_module.ui.safe.view.SafeTrainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/**
 * The safety screen from its menu code, with each tab's list from the seed; reporting an accident
 * and adding a safety event with the choices that the seed offers.
 */
@RunWith(RobolectricTestRunner.class)
public class SafetyTest {

    /**
     * Created in setUp for each test; it opens screens and records the requests they send.
     */
    private HomeScreens fixture;

    @Before
    public void setUp() throws Exception {
        fixture = new HomeScreens().located();
    }

    @After
    public void tearDown() {
        // Runs after a failing test too, so no fixture outlives its test.
        fixture.stop();
    }

    private SafeTrainActivity openFromMenu() throws Exception {
        // A bare activity that serves only as the context the router starts from.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FunctionRouterHelper.goFunctionModule(home, "APPCGJ0141000");
        // The router starts the safety screen by Intent, and the fixture opens the activity for
        // that Intent.
        return fixture.open(SafeTrainActivity.class, nextStarted());
    }

    /**
     * Returns the first added fragment of the given type, so it must be called after the tab that
     * adds the fragment has been tapped.
     */
    private static <T extends Fragment> T fragment(SafeTrainActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Fails the test at once rather than returning null into later lookups.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Whether the page holds the kinds of dangerous work that 新增's form lists. */
    private static boolean kindsIn(DangerWorkFragment works) {
        try {
            // Reads the private kinds list by reflection; if the field is renamed, the
            // ReflectiveOperationException below becomes a test failure.
            Field kinds = DangerWorkFragment.class.getDeclaredField("filterBeans");
            kinds.setAccessible(true);
            // The field stays null until the kinds have been stored.
            return kinds.get(works) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Requires the fragment to be visible as well as the list, so a hidden tab's list can't
     * satisfy a wait meant for the current tab.
     */
    private static boolean shows(Fragment f, int listId, int rows) {
        RecyclerView list = f.requireView().findViewById(listId);
        // rows is a lower bound: a list showing three rows passes a check for two.
        return f.isVisible() && list.isShown() && list.getAdapter() != null && laidOut(list).getChildCount() >= rows;
    }

    @Test
    public void safetyOpensFromTheMenuAndEachTabShowsItsList() throws Exception {
        SafeTrainActivity activity = openFromMenu();
        WebView web = activity.findViewById(com.obravik.common_library.R.id.commonWebview);
        // Only waits for the embedded page to start loading some URL; the URL itself is not
        // checked.
        assertTrue(waitFor(() -> shadowOf(web).getLastLoadedUrl() != null));

        clickUp(activity.findViewById(R.id.safeEventLinearLayout));
        SafeEventFragment events = fragment(activity, SafeEventFragment.class);
        assertTrue(waitFor(() -> shows(events, R.id.recyclerView, 2)));
        // The seeded event number shows somewhere in the tab's view tree.
        assertTrue(texts(events.requireView()).contains("AQ202612001"));
        // A long press on another's event answers with a toast and is consumed, so its release opens no detail.
        assertTrue(row(events.requireView().findViewById(R.id.recyclerView), 0).performLongClick());
        assertEquals("只能处理当前自己的事件！", toast());

        // Each tab tap brings in its own fragment, and shows checks visibility, so the earlier
        // tab's list isn't counted.
        clickUp(activity.findViewById(R.id.dangerousWorkLinearLayout));
        DangerWorkFragment works = fragment(activity, DangerWorkFragment.class);
        assertTrue(waitFor(() -> shows(works, R.id.recyclerView, 2)));
        assertTrue(texts(works.requireView()).contains("动火作业"));

        clickUp(activity.findViewById(R.id.accidentRecordLinearLayout));
        AccidentRecordFragment accidents = fragment(activity, AccidentRecordFragment.class);
        assertTrue(waitFor(() -> shows(accidents, R.id.recyclerView, 2)));
        assertTrue(texts(accidents.requireView()).contains("无安全事故天数：120天"));
    }

    /** Picks the row showing the given text from the list dialog that the view's tap opens. */
    private static void pick(View row, String text) throws Exception {
        // The row opens its choices from a tap on its inner content layout, not on the row itself.
        clickUp(row.findViewById(com.obravik.common_library.R.id.contentLinearLayout));
        Dialog dialog = dialogWith(com.obravik.common_library.R.id.rv_list);
        RecyclerView list = dialog.findViewById(com.obravik.common_library.R.id.rv_list);
        // Waits because the dialog's list fills only after its choices arrive.
        boolean found = waitFor(() -> HomeScreens.findText(laidOut(list), text) != null);
        // The failure message lists the dialog's texts and item count, so a missing choice shows
        // what was offered.
        assertTrue(dialog + " " + texts(dialog.getWindow().getDecorView()) + " items " + list.getAdapter().getItemCount(), found);
        // Taps the match in the list as it stands now; the wait above has already laid it out.
        clickUp(HomeScreens.findText(list, text));
    }

    @Test
    public void anAccidentIsReportedWithAPickedTypeAndTypedText() throws Exception {
        // The briefing page opens the accident list through its route (key "f").
        Activity accidents = fixture.open("/message/safeAccidentListActivity");
        RecyclerView list = accidents.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> laidOut(list).getChildCount() >= 2));
        // Row 1 is the second seeded accident.
        clickUp(row(list, 1));
        Intent detail = nextStarted();
        // The list passes only the accident's id to the detail screen.
        assertEquals("AC2", detail.getStringExtra("accidentId"));
        SafeAccidentDetailsActivity details = fixture.open(SafeAccidentDetailsActivity.class, detail);
        HorizontalView type = details.findViewById(R.id.accidentTypeView);
        // contentEquals compares a String with the CharSequence the view returns.
        assertTrue(waitFor(() -> "其他事故".contentEquals(type.getText())));
        assertTrue(texts(details.getWindow().getDecorView()).contains("压缩车倒车碰坏垃圾桶"));
        // It holds no photos: no group, and no 查看更多.
        assertEquals(null, HomeScreens.findText(details.getWindow().getDecorView(), "查看更多"));

        // The edit button opens the report form for the same accident.
        clickUp(details.findViewById(R.id.editButton));
        // The report form opens from the Intent that the detail screen started.
        AccidentReportActivity report = fixture.open(AccidentReportActivity.class, nextStarted());
        assertTrue(waitFor(() -> report.findViewById(R.id.submitButton).isShown()));
        // Picking the type also sets the level, shown as 重大, so the level follows the type.
        pick(report.findViewById(R.id.accidentTypeNameView), "火灾事故");
        HorizontalView level = report.findViewById(R.id.accidentLevelNameView);
        assertTrue(level.isShown() && "重大".contentEquals(level.getText()));
        ((EditText) report.findViewById(R.id.messageEditText)).setText("");
        // An empty message blocks submission with a toast and sends no request.
        clickUp(report.findViewById(R.id.submitButton));
        assertEquals("基本信息不能为空", toast());
        assertEquals(null, fixture.sent("updateVehAccidentEvent"));
        ((EditText) report.findViewById(R.id.messageEditText)).setText("车辆自燃，已扑灭");
        clickUp(report.findViewById(R.id.submitButton));
        // awaitSent waits until the update request is recorded.
        String sent = fixture.awaitSent("updateVehAccidentEvent");
        // The request carries the type-level id of the picked type, the typed text and the same
        // accident's id.
        assertTrue(sent, sent.contains("\"accidentTypeLevelId\":\"TL4\"") && sent.contains("车辆自燃，已扑灭")
                && sent.contains("\"id\":\"AC2\""));
        assertTrue(waitFor(report::isFinishing));
    }

    /** A photo group as shown: its title, then its 查看更多 with its arrow (↓) where that shows. */
    private static String group(View group) {
        // Returns "title|" when no 查看更多 shows, and otherwise "title moreText|" with ↓ added when
        // the arrow image has a background, for example "事故现场照片 查看更多↓|".
        View more = group.findViewById(com.obravik.common_library.R.id.moreLinearLayout);
        return group.<TextView>findViewById(com.obravik.common_library.R.id.titleTextView).getText()
                + (more.isShown() ? " " + group.<TextView>findViewById(com.obravik.common_library.R.id.moreTextView).getText()
                + (group.findViewById(com.obravik.common_library.R.id.moreImageView).getBackground() != null ? "↓" : "") : "") + "|";
    }

    @Test
    public void anAccidentsPhotosStandUnderTheirTitlesAndFiveOfferMore() throws Exception {
        Activity accidents = fixture.open("/message/safeAccidentListActivity");
        RecyclerView list = accidents.findViewById(R.id.recyclerView);
        // Needs three rows, because row 2 is the accident that has photos.
        assertTrue(waitFor(() -> laidOut(list).getChildCount() >= 3));
        clickUp(row(list, 2));
        SafeAccidentDetailsActivity details = fixture.open(SafeAccidentDetailsActivity.class, nextStarted());
        View scene = details.findViewById(R.id.scenePhotoGroupView);
        assertTrue(waitFor(scene::isShown));
        // Only the scene group holds enough photos to offer more; the other two show just their
        // titles.
        assertEquals("事故现场照片 查看更多↓|应急响应照片|受伤人员照片|", group(scene)
                + group(details.findViewById(R.id.responsePhotoGroupView)) + group(details.findViewById(R.id.investigatePhotoGroupView)));

        // 查看更多 lays all five out in the page as its window lays it out, and 收起 takes them back to four.
        TextView more = scene.findViewById(com.obravik.common_library.R.id.moreTextView);
        RecyclerView photos = scene.findViewById(com.obravik.common_library.R.id.recyclerView);
        clickUp(more);
        // The wait's result is ignored so the next assertion can report the list's height when
        // fewer than five photos are laid out.
        waitFor(() -> photos.getChildCount() == 5);
        assertEquals("photos laid out at " + photos.getHeight() + " px", 5, photos.getChildCount());
        // While expanded, the same view reads 收起.
        assertEquals("收起", more.getText().toString());
        HomeScreens.reachable(photos.getChildAt(4));
        clickUp(more);
        // A second tap collapses the list back to four photos and restores the label.
        assertTrue(waitFor(() -> photos.getChildCount() == 4 && "查看更多".contentEquals(more.getText())));
    }

    /** The new safety event form, from the 安全事件 tab's 新增. */
    private AddSafeEventActivity newSafetyEvent() throws Exception {
        // The form is reached the way a user reaches it: menu, then the events tab, then 新增.
        SafeTrainActivity safety = openFromMenu();
        clickUp(safety.findViewById(R.id.safeEventLinearLayout));
        SafeEventFragment events = fragment(safety, SafeEventFragment.class);
        clickUp(events.requireView().findViewById(R.id.addTextView));
        return fixture.open(AddSafeEventActivity.class, nextStarted());
    }

    @Test
    public void aSafetyEventNeedsItsPickedPlaceAndHandler() throws Exception {
        AddSafeEventActivity add = newSafetyEvent();
        clickUp(add.findViewById(R.id.submitButton));
        // An empty form fails first on the place.
        assertEquals("过程/场所不能为空", toast());
        pick(add.findViewById(R.id.placeView), "西街中转站");
        ((EditText) add.findViewById(R.id.placeNameEditText)).setText("二号库房");
        clickUp(add.findViewById(R.id.submitButton));
        // With the place picked and named, the next missing field is the handler.
        assertEquals("处理人不能为空", toast());
        // Failed checks send nothing.
        assertEquals(null, fixture.sent("addSafeEvent"));

        // Leaving through the unsaved-data dialog closes the form and submits nothing.
        clickUp(add.getBackView());
        // The latest dialog is the unsaved-data prompt, and its confirm leaves the form.
        clickUp(ShadowDialog.getLatestDialog().findViewById(com.obravik.common_library.R.id.dialog_confirm));
        // Checked without waiting, since confirming finishes the form right away.
        assertTrue(add.isFinishing());
        assertEquals(null, fixture.sent("addSafeEvent"));
    }

    @Test
    public void aSafetyEventIsAddedWithPickedPlaceHandlerAndLevel() throws Exception {
        // Both the older storage permissions and the newer media permissions are granted, so
        // whichever set the screen checks is already held before the camera is used.
        shadowOf(fixture.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        AddSafeEventActivity add = newSafetyEvent();

        pick(add.findViewById(R.id.placeView), "东区车场");
        ((EditText) add.findViewById(R.id.placeNameEditText)).setText("一号车库");
        // The handler has its own dialog with a contentRecyclerView, so it is picked here rather
        // than through pick, which looks for rv_list.
        clickUp(add.findViewById(R.id.personView).findViewById(com.obravik.common_library.R.id.contentLinearLayout));
        Dialog people = dialogWith(com.obravik.common_library.R.id.contentRecyclerView);
        RecyclerView peopleList = people.findViewById(com.obravik.common_library.R.id.contentRecyclerView);
        assertTrue(waitFor(() -> HomeScreens.findText(laidOut(peopleList), "王五") != null));
        clickUp(HomeScreens.findText(peopleList, "王五"));
        // Choosing the level 重大 fills the time limit with 7.
        pick(add.findViewById(R.id.importanceView), "重大");
        assertEquals("7", ((EditText) add.findViewById(R.id.timeLimitEditText)).getText().toString());

        // A hazard photo from the camera: the add slot, then 拍照.
        clickUp(row(add.findViewById(R.id.dangerPhotoRecyclerView), 0).findViewById(com.obravik.common_library.R.id.fiv));
        // The way-picker dialog is identified by its cancel button; row 1 in its list is 拍照.
        Dialog ways = dialogWith(com.obravik.common_library.R.id.cancelButton);
        RecyclerView wayList = ways.findViewById(com.obravik.common_library.R.id.recyclerView);
        clickUp(row(wayList, 1));
        Intent shoot = nextStarted();
        // The camera is started with setType 5.
        assertEquals(5, shoot.getIntExtra("setType", 0));
        // Robolectric doesn't start activities from Intents, so the camera screen is built from
        // the captured Intent.
        Activity camera = Robolectric.buildActivity(CameraXPubActivity.class, shoot).setup().visible().get();
        TextView time = camera.findViewById(com.obravik.common_library.R.id.tv_times);
        // The camera's timer text appears once the screen is running, and only then is the shutter
        // tapped.
        assertTrue(waitFor(() -> time.getText().length() > 0));
        clickUp(camera.findViewById(com.obravik.common_library.R.id.tv_take_picture));
        // Two items: the new photo plus the add slot.
        assertTrue(waitFor(() -> add.<RecyclerView>findViewById(R.id.dangerPhotoRecyclerView).getAdapter().getItemCount() == 2));

        ((EditText) add.findViewById(R.id.dangerEditText)).setText("车库灭火器过期");
        clickUp(add.findViewById(R.id.submitButton));
        String sent = fixture.awaitSent("addSafeEvent");
        // If nothing was sent, the latest toast becomes the failure message and shows why.
        assertTrue(toast(), sent != null);
        // The request carries the picked site and handler codes, level "1" for 重大, the typed text,
        // and an upload/ path for the photo.
        assertTrue(sent, sent.contains("\"siteId\":\"S1\"") && sent.contains("\"dealUserCode\":\"UC-WW\"")
                && sent.contains("\"importantLevel\":\"1\"") && sent.contains("车库灭火器过期") && sent.contains("upload/"));
        assertTrue(waitFor(add::isFinishing));
    }

    @Test
    public void anAccidentRecordOpensItsDetailAndTheProjectRanking() throws Exception {
        SafeTrainActivity activity = openFromMenu();
        clickUp(activity.findViewById(R.id.accidentRecordLinearLayout));
        AccidentRecordFragment accidents = fragment(activity, AccidentRecordFragment.class);
        assertTrue(waitFor(() -> shows(accidents, R.id.recyclerView, 2)));
        // Row 1 is the second accident record, and tapping it starts a web page rather than a
        // native detail.
        clickUp(row(accidents.requireView().findViewById(R.id.recyclerView), 1));
        String url = nextStarted().getStringExtra("toUrl");
        // The page URL ends with the record's id, AC2.
        assertTrue(url, url.contains("/h5/carSafeDist/#/accidentDetail") && url.endsWith("&Id=AC2"));

        // The right-hand control opens a project ranking dialog that holds the two seeded
        // projects.
        clickUp(accidents.requireView().findViewById(R.id.rightLinearLayout));
        Dialog ranking = dialogWith(R.id.recyclerView);
        RecyclerView projects = ranking.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> laidOut(projects).getChildCount() == 2));
        assertTrue(texts(projects), texts(projects).contains("示例郊区环卫项目"));
    }

    /** The tab's title and its count badge, as shown. */
    private static String badge(RecyclerView tabs, int position) {
        View tab = row(tabs, position);
        // The count badge counts only while it is VISIBLE; a hidden badge yields the title alone,
        // such as "已处理".
        View count = tab.findViewById(com.obravik.common_library.R.id.redPointTextView);
        return ((TextView) tab.findViewById(com.obravik.common_library.R.id.textView)).getText()
                + (count.getVisibility() == View.VISIBLE ? " " + ((TextView) count.findViewById(com.obravik.common_library.R.id.textView)).getText() : "");
    }

    @Test
    public void safetyEventTabsShowTheirCountsAndAskByStatus() throws Exception {
        SafeTrainActivity activity = openFromMenu();
        clickUp(activity.findViewById(R.id.safeEventLinearLayout));
        SafeEventFragment events = fragment(activity, SafeEventFragment.class);
        RecyclerView tabs = events.requireView().findViewById(com.obravik.common_library.R.id.commonRecyclerView);
        // Waits for all four tabs and for the counts from the seed; for example, tab 0 reads "待处理
        // 2".
        assertTrue(waitFor(() -> tabs.getAdapter().getItemCount() == 4 && "待处理 2".equals(badge(tabs, 0))
                && "待确认 1".equals(badge(tabs, 3))));
        assertEquals("已处理", badge(tabs, 1));
        assertEquals("草稿", badge(tabs, 2));

        // Only the confirmation tab filters by who confirms.
        View filter = events.requireView().findViewById(R.id.filterLayout);
        // The confirmer filter stays hidden on the first tab.
        assertEquals(View.GONE, filter.getVisibility());
        clickUp(row(tabs, 3));
        assertEquals(View.VISIBLE, filter.getVisibility());
        // Switching to tab 3 re-queries the list with status code 5.
        String sent = fixture.awaitSent("getSafeEventList", "\"statusCode\":\"5\"");
        // On failure, every request the server received is printed.
        assertTrue(fixture.server.received().toString(), sent != null);
        // It lists its one event awaiting confirmation, as its badge says.
        RecyclerView list = events.requireView().findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> texts(laidOut(list)).contains("AQ202612004")));
        // Checks the adapter's data, not just the rows laid out, so exactly one event was loaded.
        assertEquals(1, ((SafeEventAdapter) list.getAdapter()).getData().size());
        // The first tab's event AQ202612001 must no longer be listed.
        assertTrue(texts(list), texts(list).contains("待确认") && !texts(list).contains("AQ202612001"));

        // The row opens its event filled from its detail: place, handler, the danger and how it was handled.
        clickUp(row(list, 0));
        // The row opens the same form used for adding, now filled from the event.
        AddSafeEventActivity detail = fixture.open(AddSafeEventActivity.class, nextStarted());
        // Its detail request carries the event id SE4.
        assertTrue(fixture.awaitSent("getSafeEventDetail", "\"eventId\":\"SE4\"") != null);
        EditText danger = detail.findViewById(R.id.dangerEditText);
        assertTrue(waitFor(() -> "车场消防通道堆放杂物".contentEquals(danger.getText())));
        assertEquals("杂物已清运，通道畅通", ((EditText) detail.findViewById(R.id.handleEditText)).getText().toString());
        assertEquals("东区车场", ((EditText) detail.findViewById(R.id.placeNameEditText)).getText().toString());
        assertTrue(texts(detail.findViewById(R.id.personView)).contains("王五"));
    }

    @Test
    public void eachDangerousWorkTabListsItsOwnRows() throws Exception {
        SafeTrainActivity activity = openFromMenu();
        clickUp(activity.findViewById(R.id.dangerousWorkLinearLayout));
        DangerWorkFragment works = fragment(activity, DangerWorkFragment.class);
        RecyclerView tabs = works.requireView().findViewById(com.obravik.common_library.R.id.commonRecyclerView);
        RecyclerView list = works.requireView().findViewById(R.id.recyclerView);
        // The first tab shows two rows and a badge of 2.
        assertTrue(waitFor(() -> "待审核 2".equals(badge(tabs, 0)) && laidOut(list).getChildCount() == 2));
        clickUp(row(tabs, 1));
        // Each tab tap replaces the rows with that tab's own, one row here.
        assertTrue(waitFor(() -> laidOut(list).getChildCount() == 1 && texts(list).contains("WX202612000")));
        clickUp(row(tabs, 2));
        assertTrue(waitFor(() -> laidOut(list).getChildCount() == 1 && texts(list).contains("WX202612003")));
    }

    @Test
    public void aDangerousWorksMoreButtonDeletesThatRow() throws Exception {
        SafeTrainActivity activity = openFromMenu();
        clickUp(activity.findViewById(R.id.dangerousWorkLinearLayout));
        DangerWorkFragment works = fragment(activity, DangerWorkFragment.class);
        assertTrue(waitFor(() -> shows(works, R.id.recyclerView, 2)));
        RecyclerView list = works.requireView().findViewById(R.id.recyclerView);
        // Row 1's more button opens the options for that row only.
        clickUp(row(list, 1).findViewById(R.id.moreImageView));
        Dialog choose = dialogWith(com.obravik.common_library.R.id.cancelButton);
        RecyclerView options = choose.findViewById(com.obravik.common_library.R.id.recyclerView);
        assertTrue(waitFor(() -> HomeScreens.findText(laidOut(options), "删除") != null));
        clickUp(HomeScreens.findText(options, "删除"));
        // Deletion sends the row's id, DW2.
        assertTrue(fixture.awaitSent("deleteDangerworkById", "\"id\":\"DW2\"") != null);
    }

    @Test
    public void aDangerousWorkIsStartedWithATeamAndAPickedType() throws Exception {
        SafeTrainActivity activity = openFromMenu();
        clickUp(activity.findViewById(R.id.dangerousWorkLinearLayout));
        DangerWorkFragment works = fragment(activity, DangerWorkFragment.class);
        assertTrue(waitFor(() -> shows(works, R.id.recyclerView, 2)));
        // 新增's form takes the kinds of work, asked for as the page starts; tapped before they are in,
        // it asks again and each answer opens a form, so the test waits for them as a user waits for the page.
        assertTrue(waitFor(() -> kindsIn(works)));
        // 新增 is tapped only after the kinds are stored, per the wait above.
        clickUp(works.requireView().findViewById(R.id.addTextView));
        Dialog add = dialogWith(com.obravik.common_library.R.id.nextTextView);
        View next = add.findViewById(com.obravik.common_library.R.id.nextTextView);
        clickUp(next);
        // The team is checked before the type.
        assertEquals("请输入申请班组", toast());
        ((EditText) add.findViewById(com.obravik.common_library.R.id.editText)).setText("清扫一队");
        clickUp(next);
        assertEquals("请选择类别", toast());

        // The type is picked from its own dialog, which is found by its recyclerView.
        clickUp(add.findViewById(com.obravik.common_library.R.id.typeTextView));
        Dialog types = dialogWith(com.obravik.common_library.R.id.recyclerView);
        RecyclerView typeList = types.findViewById(com.obravik.common_library.R.id.recyclerView);
        assertTrue(waitFor(() -> HomeScreens.findText(laidOut(typeList), "高处作业") != null));
        clickUp(HomeScreens.findText(typeList, "高处作业"));
        clickUp(next);
        // Picking 高处作业 and tapping next asks for that type's notice with type code GC.
        assertTrue(fixture.awaitSent("selectExplainByDangerworkType", "\"dangerType\":\"GC\"") != null);

        // The notice is confirmed once read to the end of its countdown and ticked.
        Dialog tips = dialogWith(com.obravik.common_library.R.id.checkLinearLayout);
        String notice = texts(tips.getWindow().getDecorView());
        // The joined texts show the type title and a line of the notice, separated by |.
        assertTrue(notice, notice.contains("高处作业|") && notice.contains("|作业前须经审批"));
        View confirm = tips.findViewById(com.obravik.common_library.R.id.nextLinearLayout);
        clickUp(tips.findViewById(com.obravik.common_library.R.id.checkLinearLayout));
        clickUp(confirm);
        // Ticking and confirming while the countdown still runs leaves the notice open.
        assertTrue(tips.isShowing());
        TextView countDown = tips.findViewById(com.obravik.common_library.R.id.countDownTextView);
        // The countdown text empties when it ends, and confirming is allowed only then.
        assertTrue(waitFor(() -> countDown.getText().length() == 0));
        clickUp(confirm);
        assertTrue(!tips.isShowing());
        String url = nextStarted().getStringExtra("toUrl");
        // The started web page is given the picked type code and the typed team.
        assertTrue(url, url.contains("/h5/dangerousWorkDist/#/dangerous-work") && url.contains("workType=GC")
                && url.contains("applicantTeam=清扫一队"));
    }
}
