package com.obravik.home_module.ui.cityPatrol.view;

import static com.obravik.home_module.ui.HomeScreens.nextStarted;
import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.work.UploadFileBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * City patrols from the home menu: the event list of the "pending" tab with its count, reporting an
 * event with a photo, type, area (and its place) and urgency from the add button, and handling
 * the listed event.
 */
@RunWith(RobolectricTestRunner.class)
public class CityPatrolTest {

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
    public void pendingEventsAreListedWithTheirCountAndOpenTheirDetails() throws Exception {
        CityPatrolManagerActivity activity = (CityPatrolManagerActivity) screens.menu("APPCGJ0151000");
        assertTrue(waitFor(() -> firstRow(activity) != null));
        View row = firstRow(activity);
        assertEquals("SJ20240501", ((TextView) row.findViewById(R.id.noTextView)).getText().toString());
        assertEquals("人民路3号", ((TextView) row.findViewById(R.id.threeValueTextView)).getText().toString());
        assertTrue(screens.sent("getCityEventList", "\"eventState\":\"1\"") != null);
        assertTrue(waitFor(() -> screens.sent("getCityEventCount") != null));

        row.performClick();
        Intent next = nextStarted();
        assertEquals(PatrolEventInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CE1", next.getStringExtra("eventId"));
    }

    @Test
    public void reportingAnEventNeedsAPhotoThenSendsTheForm() throws Exception {
        CityPatrolManagerActivity manager = (CityPatrolManagerActivity) screens.menu("APPCGJ0151000");
        HomeScreens.clickUp(manager.findViewById(R.id.addImageView));
        PatrolAddActivity activity = screens.open(PatrolAddActivity.class, nextStarted());
        // Clicks within half a second of the last one (the app-wide double-click guard) are dropped.
        Thread.sleep(600);
        activity.findViewById(R.id.btn_add).performClick();
        assertEquals("请选择照片！", ShadowToast.getTextOfLatestToast());

        // The album picker hands the uploaded photos on under -1250.
        UploadBean photo = new UploadBean();
        photo.setUrl("http://localhost/photo1.jpg");
        photo.setId("F1");
        EventBusUtils.post(-1250, Collections.singletonList(photo));
        pick(activity, R.id.lin_type, "getQualityEventType");
        pick(activity, R.id.lin_event_area, "getCityAreaList");
        pick(activity, R.id.lin_priority, "getQualityEventPriority");
        assertEquals("人民广场", ((TextView) activity.findViewById(R.id.tv_area)).getText().toString());
        assertEquals("赵六", ((TextView) activity.findViewById(R.id.tv_reliable)).getText().toString());

        Thread.sleep(600);
        activity.findViewById(R.id.btn_add).performClick();
        String sent = screens.awaitSent("addCityEvent");
        assertTrue(sent, sent.contains("\"eventType\":\"101\"") && sent.contains("\"areasId\":\"A1\"")
                && sent.contains("\"priority\":\"2\"") && sent.contains("\"positionAddress\":\"人民路3号\"")
                && sent.contains("\"positionLat\":\"30.5\"") && sent.contains("\"leaderList\":[\"R1\"]")
                && sent.contains("http://localhost/photo1.jpg"));
        assertTrue(waitFor(activity::isFinishing));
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
        Thread.sleep(600);
        submit.performClick();
        assertEquals("请选择照片！", ShadowToast.getTextOfLatestToast());

        // The add cell of the handling photos, then the camera's upload handed on under -1220.
        RecyclerView photos = activity.findViewById(R.id.rv_photo);
        photos.getChildAt(0).findViewById(com.obravik.common_library.R.id.image).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        UploadFileBean photo = new UploadFileBean();
        photo.setId("F2");
        photo.setUrl("http://localhost/after.jpg");
        EventBusUtils.post(-1220, photo);
        ((EditText) activity.findViewById(R.id.et_descs)).setText("已清理积水");
        submit.performClick();
        HomeScreens.dialogWith(com.obravik.common_library.R.id.dialog_confirm)
                .findViewById(com.obravik.common_library.R.id.dialog_confirm).performClick();
        String sent = screens.awaitSent("handleCityEvent");
        assertTrue(sent, sent.contains("\"eventassignIntroduce\":\"已清理积水\"") && sent.contains("http://localhost/after.jpg")
                && sent.contains("\"eventId\":\"CE1\""));
        assertTrue(waitFor(activity::isFinishing));
    }

    private void pick(Activity activity, int row, String path) throws InterruptedException {
        Thread.sleep(600);
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(row).performClick();
        screens.awaitSent(path);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()));
        RecyclerView list = HomeScreens.dialogWith(com.obravik.common_library.R.id.rv_list)
                .findViewById(com.obravik.common_library.R.id.rv_list);
        assertTrue(waitFor(() -> list.getChildCount() > 0));
        list.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().dismiss();
    }

    private static View firstRow(Activity activity) {
        View list = activity.findViewById(R.id.recyclerView);
        if (!(list instanceof RecyclerView) || ((RecyclerView) list).getChildCount() == 0) {
            return null;
        }
        return ((RecyclerView) list).getChildAt(0);
    }
}
