package com.obravik.home_module.ui.facilitymanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.R;
import com.obravik.common_library.ui.manage.fragment.facility.FacilityFragment;
import com.obravik.common_library.ui.manage1.FacilityManageActivity1;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.facilitymanager.view.AddFacilityActivity;
import com.obravik.home_module.ui.facilitymanager.view.FacilityManageActivity;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Facilities: the list by type, deleting one, adding one, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FacilityTest {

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
        FacilityManageActivity activity = (FacilityManageActivity) fixture.open("/home/facilityManageActivity");
        String list = fixture.awaitSent(URLs.FACILITY_LIST);
        assertNotNull(list);
        assertTrue(list, list.contains("\"type\":\"1\""));
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        HomeScreens.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        TextView name = HomeScreens.row(rv, 0).findViewById(com.obravik.home_module.R.id.tv_name);
        assertEquals("东区加油站", name.getText().toString());

        HomeScreens.row(rv, 0).performLongClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        String delete = fixture.awaitSent(URLs.FACILITY_DELETE);
        assertNotNull(delete);
        assertTrue(delete, delete.contains("\"id\":\"F1\""));
    }

    @Test
    public void addSendsWhatWasEntered() throws Exception {
        AddFacilityActivity activity = (AddFacilityActivity) fixture.open("/home/addFacilityActivity");
        ((EditText) activity.findViewById(com.obravik.home_module.R.id.et_name)).setText("西区加油站");
        ((EditText) activity.findViewById(com.obravik.home_module.R.id.et_code)).setText("JY02");
        activity.findViewById(com.obravik.home_module.R.id.lin_facility_type).performClick();
        HomeScreens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_list) != null
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_list)).getAdapter().getItemCount() > 0);
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        HomeScreens.row(types, 0).performClick();
        activity.selectList.add(new LocalMedia(0, "", "", "http://x/f.jpg"));
        Intent place = new Intent();
        place.putExtra("lat", "30.1");
        place.putExtra("lon", "120.1");
        place.putExtra("address", "西区路2号");
        place.putExtra("city", "示例市");
        activity.onActivityResult(10, 11, place);
        activity.findViewById(com.obravik.home_module.R.id.btn_feedback_submit).performClick();
        String request = fixture.awaitSent(URLs.FACILITY_ADD);
        assertNotNull(request);
        assertTrue(request, request.contains("\"name\":\"西区加油站\""));
        assertTrue(request, request.contains("\"type\":\"1\""));
        assertTrue(request, request.contains("\"positionLat\":\"30.1\""));
    }

    @Test
    public void addWithoutNameGetsTheScreensMessage() throws Exception {
        AddFacilityActivity activity = (AddFacilityActivity) fixture.open("/home/addFacilityActivity");
        activity.findViewById(com.obravik.home_module.R.id.btn_feedback_submit).performClick();
        assertEquals("设施名称不能为空!", HomeScreens.toast());
        assertNull(fixture.sent(URLs.FACILITY_ADD));
    }

    /** The facility list's Add (FacilityFragment) opens the common library's add form, its type row holding its label. */
    @Test
    public void listAddOpensTheFacilityForm() throws Exception {
        FacilityManageActivity1 list = fixture.open(FacilityManageActivity1.class, new Intent(fixture.app, FacilityManageActivity1.class));
        HomeScreens.settle();
        View add = null;
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof FacilityFragment && add == null) {
                add = f.getView().findViewById(R.id.btn_add);
            }
        }
        HomeScreens.clickUp(add);
        Intent next = HomeScreens.nextStarted();
        assertEquals(com.obravik.common_library.ui.manage.view.AddFacilityActivity.class.getName(), next.getComponent().getClassName());
        Activity form = fixture.open(com.obravik.common_library.ui.manage.view.AddFacilityActivity.class, next);
        View typeRow = form.findViewById(R.id.lin_facility_type);
        assertNotNull(HomeScreens.findText(typeRow, "设施类型"));
        assertTrue(form.findViewById(R.id.tv_facility_type).isShown());
        assertNotNull(fixture.awaitSent("/appservice/getFacilityType"));
    }
}
