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

/**
 * The safety screen from its menu code, with each tab's list from the seed; reporting an accident
 * and adding a safety event with the choices that the seed offers.
 */
@RunWith(RobolectricTestRunner.class)
public class SafetyTest {

    private HomeScreens fixture;

    @Before
    public void setUp() throws Exception {
        fixture = new HomeScreens().located();
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    private SafeTrainActivity openFromMenu() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FunctionRouterHelper.goFunctionModule(home, "APPCGJ0141000");
        return fixture.open(SafeTrainActivity.class, nextStarted());
    }

    private static <T extends Fragment> T fragment(SafeTrainActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static boolean shows(Fragment f, int listId, int rows) {
        RecyclerView list = f.requireView().findViewById(listId);
        return f.isVisible() && list.isShown() && list.getAdapter() != null && laidOut(list).getChildCount() >= rows;
    }

    @Test
    public void safetyOpensFromTheMenuAndEachTabShowsItsList() throws Exception {
        SafeTrainActivity activity = openFromMenu();
        WebView web = activity.findViewById(com.obravik.common_library.R.id.commonWebview);
        assertTrue(waitFor(() -> shadowOf(web).getLastLoadedUrl() != null));

        clickUp(activity.findViewById(R.id.safeEventLinearLayout));
        SafeEventFragment events = fragment(activity, SafeEventFragment.class);
        assertTrue(waitFor(() -> shows(events, R.id.recyclerView, 2)));
        assertTrue(texts(events.requireView()).contains("AQ202612001"));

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
        clickUp(row.findViewById(com.obravik.common_library.R.id.contentLinearLayout));
        Dialog dialog = dialogWith(com.obravik.common_library.R.id.rv_list);
        RecyclerView list = dialog.findViewById(com.obravik.common_library.R.id.rv_list);
        boolean found = waitFor(() -> HomeScreens.findText(laidOut(list), text) != null);
        assertTrue(dialog + " " + texts(dialog.getWindow().getDecorView()) + " items " + list.getAdapter().getItemCount(), found);
        clickUp(HomeScreens.findText(list, text));
    }

    @Test
    public void anAccidentIsReportedWithAPickedTypeAndTypedText() throws Exception {
        // The briefing page opens the accident list through its route (key "f").
        Activity accidents = fixture.open("/message/safeAccidentListActivity");
        RecyclerView list = accidents.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> laidOut(list).getChildCount() >= 2));
        clickUp(row(list, 0));
        Intent detail = nextStarted();
        assertEquals("AC1", detail.getStringExtra("accidentId"));
        SafeAccidentDetailsActivity details = fixture.open(SafeAccidentDetailsActivity.class, detail);
        HorizontalView type = details.findViewById(R.id.accidentTypeView);
        assertTrue(waitFor(() -> "交通事故".contentEquals(type.getText())));
        assertTrue(texts(details.getWindow().getDecorView()).contains("洗扫车追尾前车，无人受伤"));

        clickUp(details.findViewById(R.id.editButton));
        AccidentReportActivity report = fixture.open(AccidentReportActivity.class, nextStarted());
        assertTrue(waitFor(() -> report.findViewById(R.id.submitButton).isShown()));
        pick(report.findViewById(R.id.accidentTypeNameView), "火灾事故");
        HorizontalView level = report.findViewById(R.id.accidentLevelNameView);
        assertTrue(level.isShown() && "重大".contentEquals(level.getText()));
        ((EditText) report.findViewById(R.id.messageEditText)).setText("车辆自燃，已扑灭");
        clickUp(report.findViewById(R.id.submitButton));
        String sent = fixture.awaitSent("updateVehAccidentEvent");
        assertTrue(sent, sent.contains("\"accidentTypeLevelId\":\"TL4\"") && sent.contains("车辆自燃，已扑灭")
                && sent.contains("\"id\":\"AC1\""));
        assertTrue(waitFor(report::isFinishing));
    }

    @Test
    public void aNewAccidentWithoutTypeIsRefused() throws Exception {
        AccidentReportActivity report = (AccidentReportActivity) fixture.open("/message/accidentReportActivity");
        ((EditText) report.findViewById(R.id.messageEditText)).setText("车辆自燃");
        clickUp(report.findViewById(R.id.submitButton));
        assertEquals("事故类型不能为空", toast());
        assertEquals(null, fixture.sent("addVehAccidentEvent"));
    }

    @Test
    public void aSafetyEventIsAddedWithPickedPlaceHandlerAndLevel() throws Exception {
        shadowOf(fixture.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        SafeTrainActivity safety = openFromMenu();
        clickUp(safety.findViewById(R.id.safeEventLinearLayout));
        SafeEventFragment events = fragment(safety, SafeEventFragment.class);
        clickUp(events.requireView().findViewById(R.id.addTextView));
        AddSafeEventActivity add = fixture.open(AddSafeEventActivity.class, nextStarted());

        pick(add.findViewById(R.id.placeView), "东区车场");
        ((EditText) add.findViewById(R.id.placeNameEditText)).setText("一号车库");
        clickUp(add.findViewById(R.id.personView).findViewById(com.obravik.common_library.R.id.contentLinearLayout));
        Dialog people = dialogWith(com.obravik.common_library.R.id.contentRecyclerView);
        RecyclerView peopleList = people.findViewById(com.obravik.common_library.R.id.contentRecyclerView);
        assertTrue(waitFor(() -> HomeScreens.findText(laidOut(peopleList), "王五") != null));
        clickUp(HomeScreens.findText(peopleList, "王五"));
        pick(add.findViewById(R.id.importanceView), "重大");
        assertEquals("7", ((EditText) add.findViewById(R.id.timeLimitEditText)).getText().toString());

        // A hazard photo from the camera: the add slot, then 拍照.
        clickUp(row(add.findViewById(R.id.dangerPhotoRecyclerView), 0).findViewById(com.obravik.common_library.R.id.fiv));
        Dialog ways = dialogWith(com.obravik.common_library.R.id.cancelButton);
        RecyclerView wayList = ways.findViewById(com.obravik.common_library.R.id.recyclerView);
        clickUp(row(wayList, 1));
        Intent shoot = nextStarted();
        assertEquals(5, shoot.getIntExtra("setType", 0));
        Activity camera = Robolectric.buildActivity(CameraXPubActivity.class, shoot).setup().visible().get();
        TextView time = camera.findViewById(com.obravik.common_library.R.id.tv_times);
        assertTrue(waitFor(() -> time.getText().length() > 0));
        clickUp(camera.findViewById(com.obravik.common_library.R.id.tv_take_picture));
        assertTrue(waitFor(() -> add.<RecyclerView>findViewById(R.id.dangerPhotoRecyclerView).getAdapter().getItemCount() == 2));

        ((EditText) add.findViewById(R.id.dangerEditText)).setText("车库灭火器过期");
        clickUp(add.findViewById(R.id.submitButton));
        String sent = fixture.awaitSent("addSafeEvent");
        assertTrue(toast(), sent != null);
        assertTrue(sent, sent.contains("\"siteId\":\"S1\"") && sent.contains("\"dealUserCode\":\"UC-WW\"")
                && sent.contains("\"importantLevel\":\"1\"") && sent.contains("车库灭火器过期") && sent.contains("upload/"));
        assertTrue(waitFor(add::isFinishing));
    }
}
