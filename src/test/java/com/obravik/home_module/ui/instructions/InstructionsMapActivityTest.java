package com.obravik.home_module.ui.instructions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.instructions.dialog.InstructionsSelectDialog;
import com.obravik.home_module.ui.instructions.view.InstructionsMapActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Instructions map: the scenes that the web page hands over open the scene filter; without scenes
 * the screen says so.
 */
@RunWith(RobolectricTestRunner.class)
public class InstructionsMapActivityTest {

    private HomeScreens home;

    @Before
    public void setUp() throws Exception {
        home = new HomeScreens();
    }

    @After
    public void tearDown() {
        home.stop();
    }

    private InstructionsMapActivity open(String sceneList) {
        // As the web page's "instructionsMap" call builds it.
        ARouter.getInstance().build("/home/InstructionsMapActivity")
                .withString("workerGridInfoList", "[]")
                .withString("postList", "[]")
                .withString("sceneList", sceneList)
                .withString("postId", "")
                .navigation(home.app);
        Intent intent = shadowOf(home.app).getNextStartedActivity();
        return home.open(InstructionsMapActivity.class, intent);
    }

    @Test
    public void scenesOpenTheFilterAndNoScenesAreReported() throws Exception {
        InstructionsMapActivity withScenes = open("[{\"id\":\"S1\",\"postIds\":\"P1\",\"postName\":\"东街保洁岗\",\"workTypeName\":\"清扫\"}]");
        HomeScreens.clickUp(withScenes.findViewById(R.id.select_lin));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof InstructionsSelectDialog);
        assertTrue(dialog.isShowing());

        InstructionsMapActivity without = open("");
        HomeScreens.clickUp(without.findViewById(R.id.select_lin));
        assertEquals("场景数据为空！", ShadowToast.getTextOfLatestToast());
    }
}
