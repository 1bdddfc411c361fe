/*
 * Gives DoodleActivity a real PNG on disk through its route, then drives it by clicks. Picking the
 * blue swatch and the text pen must change the MyDoodleView canvas. Upload must send a request to
 * the upload endpoint that names the event module. A HomeScreens helper is created for each test
 * and stopped after it, and the photo lives in a temporary folder that JUnit deletes afterwards.
 */
package com.obravik.common_library.ui.camera.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.ViewGroup;

import com.obravik.common_library.R;
import com.obravik.common_library.widgets.doodle.MyDoodleView;
import com.obravik.home_module.ui.HomeScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import cn.hzw.doodle.DoodleColor;
import cn.hzw.doodle.DoodlePen;

/**
 * Doodling on a photo: the chosen colour and tool reach the canvas, and the finished picture is
 * uploaded to the stand-in for the form that asked for it.
 */
@RunWith(RobolectricTestRunner.class)
public class DoodleActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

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
    public void colourAndToolReachTheCanvasAndThePictureIsUploaded() throws Exception {
        File photo = folder.newFile("photo.png");
        // A blank 120x90 RGB image written as PNG gives the activity a decodable file at the
        // routed path.
        ImageIO.write(new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB), "png", photo);
        DoodleActivity activity = fixture.open(DoodleActivity.class,
                fixture.route("/common/doodleActivity", "path", photo.getPath(), "moduleType", "event"));
        // The canvas is taken as the first child of doodle_container, so any view inserted before
        // it breaks this cast.
        MyDoodleView canvas = (MyDoodleView) ((ViewGroup) activity.findViewById(R.id.doodle_container)).getChildAt(0);

        HomeScreens.clickUp(activity.findViewById(R.id.linBlue));
        HomeScreens.clickUp(activity.findViewById(R.id.btn_pen_text));
        // The swatch sets a DoodleColor, and #45A9FF is the colour the blue button is expected to
        // apply.
        assertEquals(Color.parseColor("#45A9FF"), ((DoodleColor) canvas.getColor()).getColor());
        assertEquals(DoodlePen.TEXT, canvas.getPen());

        HomeScreens.clickUp(activity.findViewById(R.id.upload));
        // Returns null if nothing reached that path; valueOf keeps the failure message printable.
        String sent = fixture.awaitSent("/hjcarService/appservice/uploadFile");
        // "event" is the moduleType given in the route, so it shows that the upload is tagged for
        // the calling module.
        assertTrue(String.valueOf(sent), sent != null && sent.contains("event"));
    }
}
