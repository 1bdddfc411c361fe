package com.obravik.home_module.ui.refuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.refuel.fragment.manage.MainBoxManageFragment;
import com.obravik.home_module.ui.refuel.view.SubmitAffirmDialog;
import com.obravik.home_module.ui.refuel.view.manage.AddOilManageActivity4;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.manage.CarInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A manager's refuelling record for a chosen vehicle, from its route to what the stand-in receives. */
@RunWith(RobolectricTestRunner.class)
public class AddOilManageActivity4Test {

    private HomeScreens fixture;
    private AddOilManageActivity4 activity;
    private MainBoxManageFragment mainBox;

    @Before
    public void setUp() throws Exception {
        fixture = new HomeScreens().located();
        Intent intent = fixture.route("/home/addOilManageActivity4");
        CarInfoBean car = new CarInfoBean();
        car.setVbiId("V0002");
        intent.putExtra("bean", car);
        activity = fixture.open(AddOilManageActivity4.class, intent);
        HomeScreens.settle();
        mainBox = (MainBoxManageFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    private void type(int id, String text) {
        ((EditText) mainBox.getView().findViewById(id)).setText(text);
    }

    @Test
    public void managerSubmitsTheMainTankOfTheChosenCar() throws Exception {
        type(R.id.et_now_mile, "8800");
        type(R.id.et_unit_cost, "8");
        type(R.id.et_oil_money, "400");
        type(R.id.et_oil_money_discounts, "380");
        for (int i = 0; i < 3; i++) {
            mainBox.getSelectList().add(new LocalMedia(0, "p" + i, "p" + i, "http://x/m" + i + ".jpg"));
        }
        activity.findViewById(R.id.btn_submit).performClick();
        HomeScreens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SubmitAffirmDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        String request = fixture.awaitSent(URLs.ADD_OIL_SUBMIT);
        assertNotNull(request);
        assertTrue(request, request.contains("\"vbiId\":\"V0002\""));
        assertTrue(request, request.contains("\"oilCostDiscount\":\"380\""));
        assertTrue(request, request.contains("\"mileage\":\"8800\""));
    }

    @Test
    public void tooFewPhotosAreRefused() throws Exception {
        type(R.id.et_now_mile, "8800");
        type(R.id.et_unit_cost, "8");
        type(R.id.et_oil_money, "400");
        type(R.id.et_oil_money_discounts, "380");
        mainBox.getSelectList().add(new LocalMedia(0, "p", "p", "http://x/m.jpg"));
        activity.findViewById(R.id.btn_submit).performClick();
        HomeScreens.waitFor(() -> "主油箱图片不能少于三张!".equals(HomeScreens.toast()));
        assertEquals("主油箱图片不能少于三张!", HomeScreens.toast());
    }
}
