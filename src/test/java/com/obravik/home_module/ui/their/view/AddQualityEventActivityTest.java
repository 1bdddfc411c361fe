package com.obravik.home_module.ui.their.view;

import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.widgets.HorizontalView;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.network_library.model.work.InspectionWorkBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * Adding a quality event from a patrol record: the record's photo, place and area fill the form,
 * the first event type is taken, the urgency is required and then the event is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class AddQualityEventActivityTest {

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
    public void anEventFromAPatrolRecordNeedsAnUrgencyThenIsSent() throws Exception {
        InspectionWorkBean record = new InspectionWorkBean();
        InspectionWorkBean.PhotoListBean photo = new InspectionWorkBean.PhotoListBean();
        photo.setId("F1");
        photo.setUrl("http://localhost/photo1.jpg");
        record.setPhotoList(Collections.singletonList(photo));
        AddQualityEventActivity activity = screens.open(AddQualityEventActivity.class, "tag", 0, "bean", record,
                "address", "南门路2号", "areasId", "A1", "sourceId", "IW1");
        HorizontalView area = activity.findViewById(R.id.importAreaView);
        HorizontalView type = activity.findViewById(R.id.eventTypeView);
        assertTrue(waitFor(() -> "人民广场".contentEquals(area.getText()) && "道路积水".contentEquals(type.getText())));
        assertTrue(screens.sent("getQualityAreaList").contains("\"areaId\":\"A1\""));

        activity.findViewById(R.id.addTextView).performClick();
        assertEquals("请选择紧急度！", ShadowToast.getTextOfLatestToast());

        Thread.sleep(600);
        activity.findViewById(R.id.importView).findViewById(com.obravik.common_library.R.id.contentLinearLayout).performClick();
        Dialog urgency = HomeScreens.dialogWith(com.obravik.common_library.R.id.rv_list);
        RecyclerView list = urgency.findViewById(com.obravik.common_library.R.id.rv_list);
        assertTrue(waitFor(() -> list.getChildCount() > 0));
        list.getChildAt(0).performClick();
        urgency.dismiss();

        Thread.sleep(600);
        activity.findViewById(R.id.addTextView).performClick();
        String sent = screens.awaitSent("addQualityEvent");
        assertTrue(sent, sent.contains("\"areasId\":\"A1\"") && sent.contains("\"eventType\":\"101\"")
                && sent.contains("\"priority\":\"2\"") && sent.contains("\"personLiable\":\"R1\"")
                && sent.contains("\"userCodeList\":[\"UC-LS\"]") && sent.contains("\"sourceId\":\"IW1\"")
                && sent.contains("http://localhost/photo1.jpg"));
        assertTrue(waitFor(activity::isFinishing));
    }
}
