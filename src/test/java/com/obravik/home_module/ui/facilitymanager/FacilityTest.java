/*
 * Exercises the facility list, delete and add screens from both home_module and common_library,
 * checking the request text that each HomeScreens instance records. Screens are opened by route,
 * by menu code, by class or through a hand-built controller, and the test waits for rows before
 * acting on them. The add flow runs through the type dialog, a camera photo, the map place picker
 * and a city confirmation before checking the FACILITY_ADD body. One test logs in as another user
 * and owns its activity controller, so that it can destroy the list in a finally block.
 */
package com.obravik.home_module.ui.facilitymanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.R;
import com.obravik.common_library.ui.manage.fragment.facility.FacilityFragment;
import com.obravik.common_library.ui.manage1.FacilityManageActivity1;
import com.obravik.common_library.ui.register.project.view.ProjectAddressActivity;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.facilitymanager.view.AddFacilityActivity;
import com.obravik.home_module.ui.facilitymanager.view.FacilityManageActivity;
import com.obravik.network_library.common.URLs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;

/** Facilities: the list by type, deleting one, adding one, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FacilityTest {

    /**
     * Rebuilt by setUp for every test and stopped by tearDown.
     */
    private HomeScreens fixture;

    @Before
    public void setUp() throws Exception {
        fixture = new HomeScreens().located();
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    /** The seed's first facility type opens as the first tab; its list shows; a long press deletes by id. */
    @Test
    public void listShowsTheSeedAndLongPressDeletes() throws Exception {
        // Opened by its route path, and cast because open returns a plain activity.
        FacilityManageActivity activity = (FacilityManageActivity) fixture.open("/home/facilityManageActivity");
        String list = fixture.awaitSent(URLs.FACILITY_LIST);
        assertNotNull(list);
        // The first tab's list request asks for type "1".
        assertTrue(list, list.contains("\"type\":\"1\""));
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        HomeScreens.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        TextView name = HomeScreens.row(rv, 0).findViewById(com.obravik.home_module.R.id.tv_name);
        assertEquals("东区加油站", name.getText().toString());

        // reachable returns the view that takes the long press on row 0; its confirm dialog's
        // positive button sends the delete for that row's id F1.
        HomeScreens.reachable(HomeScreens.row(rv, 0)).performLongClick();
        HomeScreens.clickUp(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        String delete = fixture.awaitSent(URLs.FACILITY_DELETE);
        assertNotNull(delete);
        assertTrue(delete, delete.contains("\"id\":\"F1\""));
    }

    /**
     * From the menu's 新增设施: name, code and type typed and picked, a photo taken with the
     * device's camera through the photo grid, the place confirmed on the map picker, then 提交.
     */
    @Test
    public void addSendsWhatWasEntered() throws Exception {
        // Prepared before the photo grid leads to the capture intent.
        fixture.withCameraApp();

        // This menu code opens the list whose addTextView starts the home_module add form.
        Activity list = fixture.menu("APPCGJ0117000");
        HomeScreens.clickUp(list.findViewById(com.obravik.home_module.R.id.addTextView));
        AddFacilityActivity activity = fixture.open(AddFacilityActivity.class, HomeScreens.nextStarted());
        ((EditText) activity.findViewById(com.obravik.home_module.R.id.et_name)).setText("西区加油站");
        ((EditText) activity.findViewById(com.obravik.home_module.R.id.et_code)).setText("JY02");
        HomeScreens.clickUp(activity.findViewById(com.obravik.home_module.R.id.lin_facility_type));
        android.app.Dialog typeDialog = HomeScreens.dialogWith(R.id.rv_list);
        RecyclerView types = typeDialog.findViewById(R.id.rv_list);
        HomeScreens.waitFor(() -> types.getAdapter().getItemCount() > 0);
        // Row 0 of the type dialog is the type later sent as "1".
        HomeScreens.clickUp(HomeScreens.row(types, 0));
        // The dialog opens again after a type search that matched nothing, and the type picked before it stays the one sent.
        HomeScreens.clickUp(activity.findViewById(com.obravik.home_module.R.id.lin_facility_type));
        EditText search = typeDialog.findViewById(R.id.et_search);
        search.setText("停车场");
        HomeScreens.clickUp(typeDialog.findViewById(R.id.tv_cancel));
        HomeScreens.clickUp(activity.findViewById(com.obravik.home_module.R.id.lin_facility_type));
        // The dialog found before is the one shown again, so the form keeps its single dialog and
        // reshows it instead of building a new one.
        assertTrue(typeDialog.isShowing());
        search.setText("");
        HomeScreens.clickUp(typeDialog.findViewById(R.id.tv_cancel));

        ShadowDialog.reset();
        // clickIn taps fiv inside the first photo-grid cell, which opens the chooser holding 拍摄照片.
        HomeScreens.clickIn(HomeScreens.row(activity.findViewById(com.obravik.home_module.R.id.rv_photo), 0), R.id.fiv);
        HomeScreens.clickUp(HomeScreens.awaitText(HomeScreens.dialogWith(R.id.recyclerView).getWindow().getDecorView(), "拍摄照片"));
        Intent shot;
        // Other started intents are skipped until the ACTION_IMAGE_CAPTURE one appears.
        do {
            shot = shadowOf(activity).getNextStartedActivityForResult().intent;
        } while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(shot.getAction()));
        try (OutputStream out = fixture.app.getContentResolver().openOutputStream((Uri) shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            // Four bytes are written to the output URI, so the form has a non-empty file to
            // upload.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(activity).receiveResult(shot, Activity.RESULT_OK, null);
        // selectList is read directly from the form, and one taken photo gives exactly one entry.
        assertTrue(HomeScreens.waitFor(() -> activity.selectList.size() == 1));

        HomeScreens.clickUp(activity.findViewById(com.obravik.home_module.R.id.tv_address));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picker runs as its own activity from the started intent; its result code and intent
        // are handed back to the form by receiveResult below.
        ProjectAddressActivity picker = fixture.open(ProjectAddressActivity.class, pick);
        // Submit is pressed only after the picker has filled in an address.
        HomeScreens.waitFor(() -> ((TextView) picker.findViewById(R.id.tv_address)).length() > 0);
        HomeScreens.clickUp(picker.findViewById(R.id.tv_submit));
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Lets the form process the picker's result before submit is tapped.
        HomeScreens.idle();

        ShadowDialog.reset();
        HomeScreens.clickUp(activity.findViewById(com.obravik.home_module.R.id.btn_feedback_submit));
        // The picked place's city is not the project's, so the screen asks before it sends.
        View ask = HomeScreens.dialogWith(R.id.dialog_confirm).getWindow().getDecorView();
        HomeScreens.clickUp(HomeScreens.findText(ask, "确认"));
        String request = fixture.awaitSent(URLs.FACILITY_ADD);
        assertNotNull(request);
        assertTrue(request, request.contains("\"name\":\"西区加油站\""));
        assertTrue(request, request.contains("\"type\":\"1\""));
        // positionLat "30.0" comes from the picked place, and the upload/ path comes from the
        // photo.
        assertTrue(request, request.contains("\"positionLat\":\"30.0\"") && request.contains("upload/"));
    }

    @Test
    public void addWithoutNameGetsTheScreensMessage() throws Exception {
        AddFacilityActivity activity = (AddFacilityActivity) fixture.open("/home/addFacilityActivity");
        HomeScreens.clickUp(activity.findViewById(com.obravik.home_module.R.id.btn_feedback_submit));
        // Submitting with every field empty toasts the name message first, and the assertNull
        // below confirms that no add request was recorded.
        assertEquals("设施名称不能为空!", HomeScreens.toast());
        assertNull(fixture.sent(URLs.FACILITY_ADD));
    }

    /** The facility list's tabs each list their type's facilities; its Add (FacilityFragment) opens the common library's add form, its type row holding its label. */
    @Test
    public void listAddOpensTheFacilityForm() throws Exception {
        FacilityManageActivity1 list = fixture.open(FacilityManageActivity1.class, new Intent(fixture.app, FacilityManageActivity1.class));
        HomeScreens.settle();
        View add = null;
        String firstRows = "";
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            // Only the first FacilityFragment supplies the add button, while every
            // FacilityFragment contributes its page number and first row to firstRows.
            if (f instanceof FacilityFragment && add == null) {
                add = f.getView().findViewById(R.id.btn_add);
            }
            if (f instanceof FacilityFragment) {
                RecyclerView rows = f.getView().findViewById(R.id.rv_list);
                HomeScreens.waitFor(() -> rows.getAdapter().getItemCount() > 0);
                // Each entry is the page number followed by the row's joined texts, for example
                // "1城东停车场|城东路6号|".
                firstRows += f.getArguments().getInt("page") + HomeScreens.texts(HomeScreens.row(rows, 0));
            }
        }
        // Each type's tab lists its own facilities: tab 1 停车场 (type 10), tab 4 加油站 (type 7).
        assertTrue(firstRows, firstRows.contains("1城东停车场|城东路6号|") && firstRows.contains("4南区加油站|南区路3号|"));
        HomeScreens.clickUp(add);
        Intent next = HomeScreens.nextStarted();
        // The button starts the same-named class from common_library, not home_module's
        // AddFacilityActivity.
        assertEquals(com.obravik.common_library.ui.manage.view.AddFacilityActivity.class.getName(), next.getComponent().getClassName());
        Activity form = fixture.open(com.obravik.common_library.ui.manage.view.AddFacilityActivity.class, next);
        View typeRow = form.findViewById(R.id.lin_facility_type);
        assertNotNull(HomeScreens.findText(typeRow, "设施类型"));
        assertTrue(form.findViewById(R.id.tv_facility_type).isShown());
        // Opening the form requests the facility types that its type row offers.
        assertNotNull(fixture.awaitSent("/appservice/getFacilityType"));
    }

    /** The klmy user's 设备管理 makes its tabs of the facility types and lists each tab's facilities; 新增设施 offers the types. */
    @Test
    public void klmyListsFacilitiesByTabAndAddOffersTypes() throws Exception {
        // Logs in as the klmy user, so the list and the types below are that user's.
        fixture.logIn("13800000003");
        // Built directly rather than through open, so that the finally block can drive its
        // lifecycle to destroy.
        ActivityController<FacilityManageActivity> list = Robolectric.buildActivity(FacilityManageActivity.class, fixture.route("/home/facilityManageActivity")).setup();
        try {
            FacilityManageActivity activity = list.get();
            RecyclerView rv = activity.findViewById(R.id.recyclerView);
            // That user's first tab holds exactly one facility.
            assertTrue(HomeScreens.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1));
            assertTrue(HomeScreens.texts(HomeScreens.row(rv, 0)).contains("东区加油站"));
            HomeScreens.clickUp(HomeScreens.findText(activity.findViewById(R.id.commonTopNavBar), "中转站"));
            // laidOut is applied so that the rows of the newly chosen 中转站 tab are read.
            assertTrue(HomeScreens.waitFor(() -> HomeScreens.texts(HomeScreens.laidOut(rv)).contains("城北中转站")));

            HomeScreens.clickUp(activity.findViewById(com.obravik.home_module.R.id.addTextView));
            AddFacilityActivity add = fixture.open(AddFacilityActivity.class, HomeScreens.nextStarted());
            HomeScreens.clickUp(add.findViewById(com.obravik.home_module.R.id.lin_facility_type));
            RecyclerView types = HomeScreens.dialogWith(R.id.rv_list).findViewById(R.id.rv_list);
            // The add form's type dialog offers exactly one type to this user.
            assertTrue(HomeScreens.waitFor(() -> types.getAdapter().getItemCount() == 1));
            assertTrue(HomeScreens.texts(HomeScreens.row(types, 0)).contains("加油站"));
        } finally {
            // Closed, so that its presenter, bound to this test's stand-in, no longer reloads on a later test's new facility.
            list.pause().stop().destroy();
        }
    }
}
