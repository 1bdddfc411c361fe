package com.obravik.common_library.ui.camera.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.R;
import com.obravik.common_library.init.CustomStart;
import com.obravik.common_library.widgets.dialog.CameraConfigDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.main_module.ui.main.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The watermark camera of a klmy log-in, as its main screen's middle button opens it: 拍照同步 picks the teams, whose areas are then picked. */
@RunWith(RobolectricTestRunner.class)
public class CameraXHomeKlmyActivityTest {

    private HomeScreens fixture;

    @Before
    public void setUp() throws Exception {
        // The start's position, and the privacy policy agreed at the first start, which lets AMap's location run.
        fixture = new HomeScreens().located().at(30.0, 120.0, "示例路1号");
        CustomStart.getInstance().confirmAndInit();
        shadowOf(fixture.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO);
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    @Test
    public void klmyMiddleButtonOpensTheCameraWhereATeamAndOneOfItsAreasArePicked() throws Exception {
        // The seed's klmy user logs in by password; his main screen's middle button is the camera.
        MainActivity main = fixture.open(MainActivity.class, fixture.logIn("13800000003"));
        HomeScreens.clickUp(main.findViewById(com.obravik.main_module.R.id.threeImageView));
        CameraXHomeKlmyActivity activity = Robolectric.buildActivity(CameraXHomeKlmyActivity.class,
                HomeScreens.started(CameraXHomeKlmyActivity.class)).setup().visible().get();
        TextView area = activity.findViewById(R.id.tv_ars);

        // 拍照同步 lists the teams; with 保洁班 ticked and the list closed, the team's areas come and the first is picked.
        HomeScreens.clickUp(activity.findViewById(R.id.tv_top));
        Dialog teams = HomeScreens.shown(CameraConfigDialog.class);
        // A tapped team shows its mark.
        HomeScreens.clickUp(HomeScreens.awaitText(teams.getWindow().getDecorView(), "保洁班"));
        assertTrue(HomeScreens.waitFor(() -> teams.findViewById(R.id.img_check).isSelected()));
        ImageView mark = (ImageView) HomeScreens.reachable(teams.findViewById(R.id.img_check));
        assertNotNull(mark.getDrawable());
        teams.onBackPressed();
        assertNotNull(fixture.awaitSent("/hjwulianIntfJson", "getQualityAreaList.do", "WG1"));
        HomeScreens.waited(HomeScreens.waitFor(() -> "人民广场".contentEquals(area.getText())), "the team's first area");
        assertEquals("拍照同步1个团队", ((TextView) activity.findViewById(R.id.tv_top)).getText().toString());

        // The area lists the team's areas; one picked shows.
        HomeScreens.clickUp(area);
        RecyclerView areas = HomeScreens.laidOut(HomeScreens.shown(MySelectDialog.class).findViewById(R.id.rv_list));
        assertEquals("人民广场|中山公园|人民路|中山路|", HomeScreens.texts(areas));
        HomeScreens.clickUp(HomeScreens.row(areas, 3));
        assertEquals("中山路", area.getText().toString());

        // The watermark names the fix's city, then its district, street and number; the upload carries them without the dot.
        TextView address = activity.findViewById(R.id.tv_address_camera);
        HomeScreens.waitFor(() -> "示例市·示例区示例路1号".contentEquals(address.getText()));
        assertEquals("示例市·示例区示例路1号", address.getText().toString());
        HomeScreens.clickUp(activity.findViewById(R.id.tv_take_picture));
        assertNotNull(fixture.awaitSent("/appservice/uploadFileQualityByKlmy", "\"address\":\"示例市示例区示例路1号\""));

        // The next fix, at a new place, shows its address and leaves the picked area as it is.
        fixture.at(30.001, 120.0, "示例路3号");
        HomeScreens.waited(HomeScreens.waitFor(() -> address.getText().toString().endsWith("示例路3号")), "the new address");
        HomeScreens.settle();
        assertEquals("中山路", area.getText().toString());
    }
}
