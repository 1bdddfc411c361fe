/*
 * Tests a manager's refuelling form reached from the home menu's vehicle list, and provides snap,
 * the photo helper the driver test also calls. formForThePickedVehicle walks the shared path. It
 * picks the first vehicle, checks that the started intent targets AddOilManageActivity4, fills the
 * main-tank fragment, adds the given number of photos and taps submit. With three photos, the test
 * confirms the dialog and checks the submit request; with one, the form refuses it with a toast.
 */
package com.obravik.home_module.ui.refuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.refuel.fragment.manage.MainBoxManageFragment;
import com.obravik.home_module.ui.refuel.view.SubmitAffirmDialog;
import com.obravik.home_module.ui.refuel.view.manage.AddOilManageActivity4;
import com.obravik.network_library.common.URLs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A manager's refuelling record from the home menu: a vehicle picked from the list, then the main tank's figures. */
@RunWith(RobolectricTestRunner.class)
public class AddOilManageActivity4Test {

    private HomeScreens fixture;

    @Before
    public void setUp() throws Exception {
        fixture = new HomeScreens().located();
        shadowOf(fixture.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    /**
     * Looks the field up in the fragment's own view, which must already exist.
     */
    private static void type(MainBoxManageFragment box, int id, String text) {
        ((EditText) box.getView().findViewById(id)).setText(text);
    }

    /**
     * Takes a photo for the grid as a user does: its add cell, 仪表盘照 in the chooser, the camera
     * screen's shutter, whose picture comes back to the form; waits until the grid holds count photos.
     */
    static void snap(Activity host, RecyclerView grid, int count) throws Exception {
        // Clears Robolectric's record of shown dialogs, so the dialog found below is the chooser
        // this call opens and not one left from an earlier photo.
        ShadowDialog.reset();
        // The add cell as the form lays the grid out (the grid sizes itself by its cells).
        int last = grid.getAdapter().getItemCount() - 1;
        // findViewByPosition returns null until the layout manager has laid that position out, so
        // this waits for it.
        HomeScreens.waitFor(() -> grid.getLayoutManager().findViewByPosition(last) != null);
        HomeScreens.clickIn(grid.getLayoutManager().findViewByPosition(last), R.id.fiv);
        Dialog chooser = HomeScreens.dialogWith(R.id.recyclerView);
        // laidOut is applied first so the chooser's rows exist before the text is searched.
        HomeScreens.clickUp(HomeScreens.awaitText(HomeScreens.laidOut(chooser.findViewById(R.id.recyclerView)), "仪表盘照"));
        HomeScreens.takePicture(host);
        // More than count items means count photos plus the add cell: for a count of 3, the grid
        // must reach 4.
        assertTrue(HomeScreens.waitFor(() -> grid.getAdapter().getItemCount() > count));
    }

    /** The form for the vehicle picked first in the menu's vehicle list, with its main tank typed in. */
    private MainBoxManageFragment formForThePickedVehicle(int photos) throws Exception {
        Activity picker = fixture.menu("APPCGJ0124000");
        RecyclerView cars = picker.findViewById(R.id.rv_list);
        HomeScreens.waitFor(() -> cars.getAdapter().getItemCount() >= 2);
        // Row 0 must be vehicle N1 with plate 沪B0001 before it is tapped.
        assertTrue(HomeScreens.texts(HomeScreens.row(cars, 0)).contains("N1(沪B0001)"));
        HomeScreens.clickUp(HomeScreens.row(cars, 0));
        Intent next = HomeScreens.nextStarted();
        assertEquals(AddOilManageActivity4.class.getName(), next.getComponent().getClassName());
        AddOilManageActivity4 form = fixture.open(AddOilManageActivity4.class, next);
        HomeScreens.settle();
        // The form's first fragment is taken as the main tank; the cast fails if another kind of
        // fragment comes first.
        MainBoxManageFragment box = (MainBoxManageFragment) form.getSupportFragmentManager().getFragments().get(0);
        type(box, R.id.et_now_mile, "12060");
        type(box, R.id.et_unit_cost, "8");
        type(box, R.id.et_oil_money, "400");
        type(box, R.id.et_oil_money_discounts, "380");
        for (int i = 0; i < photos; i++) {
            snap(form, box.getView().findViewById(R.id.rv_photo), i + 1);
        }
        // Submit is tapped here and the callers check what follows: either the confirmation dialog
        // or a refusal.
        HomeScreens.clickUp(form.findViewById(R.id.btn_submit));
        return box;
    }

    @Test
    public void managerSubmitsTheMainTankOfThePickedVehicle() throws Exception {
        formForThePickedVehicle(3);
        HomeScreens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SubmitAffirmDialog);
        HomeScreens.clickUp(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        String request = fixture.awaitSent(URLs.ADD_OIL_SUBMIT);
        assertNotNull(request);
        assertTrue(request, request.contains("\"vbiId\":\"VB1\""));
        assertTrue(request, request.contains("\"oilCostDiscount\":\"380\""));
        assertTrue(request, request.contains("\"mileage\":\"12060\""));
    }

    @Test
    public void tooFewPhotosAreRefused() throws Exception {
        // A single photo, below the three the toast asks for, so the form refuses to go on to the
        // confirmation.
        formForThePickedVehicle(1);
        HomeScreens.waitFor(() -> "主油箱图片不能少于三张!".equals(HomeScreens.toast()));
        assertEquals("主油箱图片不能少于三张!", HomeScreens.toast());
    }
}
