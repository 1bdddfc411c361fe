/*
 * Exercises CarManageActivity and the AddCarActivity1 form it opens, checking the requests the
 * HomeScreens helper records. The list test checks that the vehicle request asks for vehicles
 * without a terminal. It then reads the per-status counts and the first tab's rows, and switches
 * to the page whose arguments hold page 5 to find a row's text. The form tests check that an empty
 * factory number is refused with a toast and that typed fields land under their JSON keys in the
 * add request. A scanned code must replace a hand-picked team with the scanned vehicle's team.
 * Each test gets a fresh helper, stopped afterwards.
 */
package com.obravik.common_library.ui.manage1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.R;
import com.obravik.common_library.ui.manage.view.AddCarActivity1;
import com.obravik.common_library.ui.scan.view.CaptureActivity;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.network_library.api.ApiUrls;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Vehicle management: the first tab lists the vehicles the stand-in holds, and the tab counts
 * come from the status count that follows each list; its add button opens the add-car form, which
 * needs a factory number and sends what was typed. The 无终端 tab lists the vehicles without a terminal.
 */
@RunWith(RobolectricTestRunner.class)
public class CarManageActivityTest {

    private HomeScreens fixture;

    @Before
    public void setUp() throws Exception {
        fixture = new HomeScreens().located();
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    @Test
    public void listsVehiclesAndCountsThemPerStatus() throws Exception {
        CarManageActivity activity = Robolectric.buildActivity(CarManageActivity.class).setup().get();
        String list = fixture.awaitSent("/hjcarService/appservice/getVehList");
        // valueOf turns a missing request into "null" so the message still prints; the flag must
        // be sent as JSON true, not a string.
        assertTrue(String.valueOf(list), list != null && list.contains("\"isShowNoTerminal\":true"));
        TextView all = activity.findViewById(R.id.tv_type_car_all_num);
        // The counts arrive after the list reply, so the total is awaited before any figure is
        // read: 2 in all, 1 online.
        HomeScreens.waitFor(() -> "2".equals(all.getText().toString()));
        assertEquals("2", all.getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_type_car_online_num)).getText().toString());
        // The first fragment is read as the first tab's page, and its rv_list sits inside the
        // fragment's view.
        RecyclerView rows = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_list);
        assertTrue(HomeScreens.waitFor(() -> rows.getAdapter().getItemCount() >= 1));

        // 无终端: its vehicle's row draws the plate.
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_type_car_terminal_num)).getText().toString());
        HomeScreens.clickUp(activity.findViewById(R.id.lin_type_car_terminal));
        // Pages are found by their page argument rather than by position; page 5 is the one the
        // 无终端 tab shows.
        View terminal = activity.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page.requireArguments().getInt("page") == 5).findFirst().get().getView();
        // The row text joins a number and the plate in brackets, N3 with 沪B0003.
        HomeScreens.awaitText(terminal.findViewById(R.id.rv_list), "N3(沪B0003)");
    }

    @Test
    public void addCarSendsWhatWasTyped() throws Exception {
        CarManageActivity manage = Robolectric.buildActivity(CarManageActivity.class).setup().get();
        HomeScreens.clickUp(manage.findViewById(R.id.btn_add_car));
        // The form is then opened from this same intent, so the extras the add button set reach
        // it.
        Intent next = HomeScreens.nextStarted();
        assertEquals(AddCarActivity1.class.getName(), next.getComponent().getClassName());
        AddCarActivity1 form = fixture.open(AddCarActivity1.class, next);

        HomeScreens.clickUp(form.findViewById(R.id.tv_submit));
        // Idled so the validation toast is shown before it is read.
        HomeScreens.idle();
        assertEquals("出厂编号不能为空!", HomeScreens.toast());
        ((EditText) form.findViewById(R.id.et_factory_number)).setText("CC2026001");
        ((EditText) form.findViewById(R.id.et_car_number)).setText("A-08");
        ((EditText) form.findViewById(R.id.et_plate)).setText("浙A12345");
        HomeScreens.clickUp(form.findViewById(R.id.tv_submit));
        // Each typed field maps to one JSON key, and the checks match the exact key with its
        // quoted value.
        String sent = fixture.awaitSent(ApiUrls.CAR_ADD);
        assertNotNull(sent);
        assertTrue(sent, sent.contains("\"productSerialNo\":\"CC2026001\""));
        assertTrue(sent, sent.contains("\"projectInnerNo\":\"A-08\""));
        assertTrue(sent, sent.contains("\"vehLicense\":\"浙A12345\""));
        // Finishing marks the reply as handled, and the success toast is read after it.
        HomeScreens.waitFor(form::isFinishing);
        assertEquals("车辆新增成功，请等待审批!", HomeScreens.toast());
    }

    @Test
    public void aScannedVehicleSendsTheTeamItShows() throws Exception {
        CarManageActivity manage = Robolectric.buildActivity(CarManageActivity.class).setup().get();
        HomeScreens.clickUp(manage.findViewById(R.id.btn_add_car));
        AddCarActivity1 form = fixture.open(AddCarActivity1.class, HomeScreens.nextStarted());

        // 二车队 picked, then vehicle A23 of 一车队 scanned: the form shows 一车队 and sends its id G1.
        TextView team = form.findViewById(R.id.tv_car_team);
        // 二车队 is picked by hand first, so the scan below has an earlier choice to overwrite.
        HomeScreens.clickUp(team);
        RecyclerView teams = HomeScreens.laidOut(HomeScreens.shown(MySelectDialog.class).findViewById(R.id.rv_list));
        HomeScreens.clickUp(HomeScreens.awaitText(teams, "二车队"));
        assertEquals("二车队", team.getText().toString());
        // Granted before the scan click so no permission request stands between the click and the
        // capture screen.
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeScreens.clickUp(form.findViewById(R.id.iv_scan));
        // The scan result arrives as the reply to the started CaptureActivity intent, with request
        // code 666 and the code under scan_key.
        shadowOf(form).receiveResult(HomeScreens.started(CaptureActivity.class), 666, new Intent().putExtra("scan_key", "A23"));
        // The team follows the scanned vehicle only after the result is handled, so it is awaited
        // rather than read at once.
        HomeScreens.waited(HomeScreens.waitFor(() -> "一车队".contentEquals(team.getText())), "the scanned vehicle's team");
        HomeScreens.clickUp(form.findViewById(R.id.tv_submit));
        String sent = fixture.awaitSent(ApiUrls.CAR_ADD);
        // The scanned code becomes the serial number, and the team id sent is G1, the scanned
        // vehicle's team, not the one picked by hand.
        assertTrue(sent, sent.contains("\"productSerialNo\":\"A23\"") && sent.contains("\"vehGroupId\":\"G1\""));
    }
}
