package com.obravik.home_module.ui.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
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
