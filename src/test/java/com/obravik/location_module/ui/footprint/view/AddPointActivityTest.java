package com.obravik.location_module.ui.footprint.view;

import static com.obravik.home_module.ui.HomeScreens.clickUp;
import static com.obravik.home_module.ui.HomeScreens.dialogWith;
import static com.obravik.home_module.ui.HomeScreens.findText;
import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.location_module.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A new footprint point, from the map's 添加点 at the map centre: the form loads its groups and
 * the stand-in's categories and styles, refuses a point without a name, and saves one with a
 * picked category and style at the centre's address.
 */
@RunWith(RobolectricTestRunner.class)
public class AddPointActivityTest {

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
    public void newPoint_needsANameThenIsSavedWithThePickedCategory() throws Exception {
        screens.at(30.0, 120.0, "示例路1号");
        NewFootPrintActivity map = NewFootPrintActivityTest.openFromMenu(screens);
        clickUp(findText(map.findViewById(R.id.bottomLinearLayout), "添加点"));
        assertEquals(View.VISIBLE, map.findViewById(R.id.pointImageView).getVisibility());
        clickUp(map.findViewById(R.id.confirmAddPointTextView));
        LatLng centre = ((com.amap.api.maps.MapView) map.findViewById(R.id.mapView)).getMap().getCameraPosition().target;
        AddPointActivity activity = screens.open(AddPointActivity.class, HomeScreens.nextStarted());

        // A new point takes the first group, and the first point category with its first style.
        assertTrue(screens.awaitSent("/querySurveyMapMainPage", "\"categoryType\":\"1\"") != null);
        TextView style = activity.findViewById(R.id.tv_style);
        assertTrue(waitFor(() -> "绿色垃圾桶".contentEquals(style.getText())));
        assertEquals("巡查组", ((TextView) activity.findViewById(R.id.tv_group)).getText().toString());

        // The groups picker adds 绿化组 beside the first group.
        clickUp(activity.findViewById(R.id.lin_group));
        Dialog groups = dialogWith(R.id.rv_list);
        pick(groups, "绿化组");
        clickUp(groups.findViewById(R.id.tv_confirm));
        assertEquals("巡查组、绿化组", ((TextView) activity.findViewById(R.id.tv_group)).getText().toString());

        clickUp(activity.findViewById(R.id.submitTextView));
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        assertNull(screens.sent("/saveSurveyMapDraw"));

        // Another category (a point's, not a line's) clears the style, which is then picked from that category's styles.
        clickUp(activity.findViewById(R.id.lin_type));
        Dialog categories = dialogWith(R.id.rv_list);
        assertTrue(waitFor(() -> findText(categories.findViewById(R.id.rv_list), "公厕") != null));
        assertNull(findText(categories.findViewById(R.id.rv_list), "清扫线路"));
        pick(categories, "公厕");
        assertEquals("", style.getText().toString());
        clickUp(activity.findViewById(R.id.lin_style));
        pick(dialogWith(R.id.rv_list), "棕色公厕");
        ((EditText) activity.findViewById(R.id.edt_area_name)).setText("东门公厕");
        clickUp(activity.findViewById(R.id.submitTextView));
        String sent = screens.awaitSent("/saveSurveyMapDraw");
        assertTrue(screens.server.received().toString(), sent != null && sent.contains("\"drawName\":\"东门公厕\"")
                && sent.contains("\"categoryDetailId\":\"104\"") && sent.contains("\"drawType\":\"1\"")
                && sent.contains("\"groupIdList\":[\"G1\",\"G2\"]") && sent.contains("\"drawArea\":\"示例路1号\"")
                && sent.contains("\"drawProp\":\"" + centre.longitude + "," + centre.latitude + "\""));
        assertTrue(waitFor(activity::isFinishing));
    }

    /** Taps the row showing the text in the dialog's list once it is filled. */
    private static void pick(Dialog dialog, String text) throws InterruptedException {
        RecyclerView list = dialog.findViewById(R.id.rv_list);
        assertTrue(waitFor(() -> findText(list, text) != null));
        clickUp(findText(list, text));
    }
}
