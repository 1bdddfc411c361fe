package com.obravik.common_library.ui.camera.view;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.widget.ImageView;

import com.obravik.common_library.R;
import com.obravik.common_library.utils.LoginMsgUtils;
import com.obravik.common_library.widgets.dialog.CameraConfigDialog;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.network_library.model.login.LoginBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The watermark camera of a klmy log-in, as its main screen's camera button opens it: 拍照同步 picks the teams. */
@RunWith(RobolectricTestRunner.class)
public class CameraXHomeKlmyActivityTest {

    private HomeScreens fixture;

    @Before
    public void setUp() throws Exception {
        fixture = new HomeScreens().located();
        // The seed user's log-in with the klmy flag, saved as log-in saves it.
        LoginBean login = HomeScreens.seedLogin();
        login.setKlmyDszFlag(true);
        LoginMsgUtils.saveMsg(login);
        shadowOf(fixture.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_MEDIA_IMAGES);
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    @Test
    public void syncBarOpensTheTeamPicker() throws Exception {
        CameraXHomeKlmyActivity activity = Robolectric.buildActivity(CameraXHomeKlmyActivity.class,
                fixture.route("/common/cameraXHomeKlmyActivity")).setup().visible().get();
        HomeScreens.clickUp(activity.findViewById(R.id.tv_top));
        assertNotNull(fixture.awaitSent("/hjwulianIntfJson", "getWorkGroupList.do"));
        Dialog teams = HomeScreens.shown(CameraConfigDialog.class);
        // A tapped team shows its mark.
        HomeScreens.clickUp(HomeScreens.awaitText(teams.getWindow().getDecorView(), "保洁班"));
        assertTrue(HomeScreens.waitFor(() -> teams.findViewById(R.id.img_check).isSelected()));
        ImageView mark = (ImageView) HomeScreens.reachable(teams.findViewById(R.id.img_check));
        assertNotNull(mark.getDrawable());
    }
}
