package com.obravik.home_module.ui.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.circle.view.GroupPhotoActivity;
import com.obravik.home_module.ui.circle.view.NewTheirEventActivity;
import com.obravik.home_module.ui.circle.view.StaffPhotoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Work circle: a staff member's photos are asked for by their user and group; a new event is not
 * posted without a photo.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkCircleTest {

    private HomeScreens home;

    @Before
    public void setUp() throws Exception {
        home = new HomeScreens();
    }

    @After
    public void tearDown() {
        home.stop();
    }

    @Test
    public void staffPhotosAskForTheMembersPhotos() throws Exception {
        Intent intent = new Intent(home.app, StaffPhotoActivity.class);
        intent.putExtra("name", "李四");
        intent.putExtra("userCode", "U7");
        intent.putExtra("groupId", "G3");
        StaffPhotoActivity activity = home.open(StaffPhotoActivity.class, intent);
        assertEquals("李四", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertNotNull(home.awaitSent("/appservice/getSelfPhotoEvaluateTypeList",
                "\"userCode\":\"U7\"", "\"groupId\":\"G3\"", "\"showSelf\":\"1\""));
        assertNotNull(home.awaitSent("/appservice/getNewGroupPhotoDetailList", "\"userCode\":\"U7\"", "\"groupId\":\"G3\"", "\"current\":1"));
    }

    @Test
    public void groupPhotosListEachGroupsPhotos() throws Exception {
        // Opened as the work circle's 巡场照片 opens it, with its day and group.
        GroupPhotoActivity activity = home.open(GroupPhotoActivity.class, "searchDate", "2026-12-15", "groupId", "G1");
        assertNotNull(home.awaitSent("/appservice/getGroupPhotoList", "\"searchDate\":\"2026-12-15\"", "\"groupId\":\"G1\""));
        RecyclerView rows = activity.findViewById(R.id.rv_list);
        assertTrue(HomeScreens.waitFor(() -> HomeScreens.laidOut(rows).getChildCount() == 2));
        String shown = HomeScreens.texts(rows);
        assertTrue(shown, shown.contains("3张|清扫一组|") && shown.contains("5张|清扫二组|"));
    }

    @Test
    public void newEventNeedsAPhotoBeforeItIsPosted() throws Exception {
        NewTheirEventActivity activity = home.open(NewTheirEventActivity.class,
                new Intent(home.app, NewTheirEventActivity.class));
        assertNotNull(home.awaitSent("/appservice/getQualityEventType"));
        ((EditText) activity.findViewById(R.id.et_input)).setText("路面垃圾堆积");
        activity.findViewById(R.id.btn_add).performClick();
        assertEquals("请选择照片！", ShadowToast.getTextOfLatestToast());
        assertNull(home.sent("/appservice/addQualityEvent"));
    }
}
