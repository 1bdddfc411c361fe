package com.obravik.home_module.ui.patrolarea.view;

import static com.obravik.home_module.ui.HomeScreens.nextStarted;
import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Patrol areas: the list shows the stand-in's areas, a row opens its details, the details' edit
 * button opens the form filled from them and saving sends the area back; a new area needs a
 * project first.
 */
@RunWith(RobolectricTestRunner.class)
public class PatrolAreaTest {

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
    public void listShowsTheAreasAndARowOpensItsDetails() throws Exception {
        PatrolAreaActivity activity = screens.open(PatrolAreaActivity.class, "evaluateGroupId", "G1");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> list.getChildCount() > 0));
        assertEquals("中山公园", ((TextView) list.getChildAt(0).findViewById(R.id.tv_area)).getText().toString());
        assertTrue(screens.sent("selectQualityAreaList").contains("\"current\":1"));

        HomeScreens.clickUp(list.getChildAt(0));
        Intent next = nextStarted();
        assertEquals(PatrolAreaDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("QA1", next.getStringExtra("id"));
    }

    @Test
    public void editingAnAreaSendsTheDetailsBack() throws Exception {
        PatrolAreaDetailActivity details = screens.open(PatrolAreaDetailActivity.class, "id", "QA1");
        TextView name = details.findViewById(R.id.edt_area_name);
        assertTrue(waitFor(() -> "中山公园".contentEquals(name.getText())));
        assertTrue(screens.sent("selectQualityAreaInfo").contains("QA1"));

        HomeScreens.clickUp(details.findViewById(R.id.tv_edt));
        Intent edit = nextStarted();
        assertTrue(edit.getBooleanExtra("edtTag", false));
        PatrolAreaAddActivity form = screens.open(PatrolAreaAddActivity.class, edit);
        ((EditText) form.findViewById(R.id.edt_area_name)).setText("中山公园东区");
        HomeScreens.clickUp(form.findViewById(R.id.submitTextView));
        String sent = screens.awaitSent("updateQualityAreaInfo");
        assertTrue(sent, sent.contains("\"keyAreasName\":\"中山公园东区\"") && sent.contains("\"id\":\"QA1\"")
                && sent.contains("\"eventHandler\":\"UC-LS\"") && sent.contains("\"empIdList\":[\"U2\"]")
                && sent.contains("\"address\":\"中山路1号\""));
    }

    @Test
    public void aNewAreaNeedsAProject() throws Exception {
        PatrolAreaAddActivity form = screens.open(PatrolAreaAddActivity.class, "evaluateGroupId", "G1");
        HomeScreens.clickUp(form.findViewById(R.id.submitTextView));
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());
        assertNull(screens.sent("addQualityAreaInfo"));
    }
}
