package com.obravik.home_module.ui.their.view;

import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.widgets.HorizontalView;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.their.fragment.WorkWorldFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding a quality event from a work circle record's 引用事件: the record's photo, place and area
 * fill the form, the first event type is taken, the urgency is required and then the event is sent.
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
        // The work circle from the home menu: its first record's 引用事件 opens the event form.
        AppCompatActivity circle = (AppCompatActivity) screens.menu("APPCGJ0135000");
        WorkWorldFragment world = (WorkWorldFragment) circle.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WorkWorldFragment).findFirst().get();
        RecyclerView records = world.requireView().findViewById(R.id.rv_list);
        assertTrue(waitFor(() -> records.getAdapter().getItemCount() > 0));
        HomeScreens.clickUp(HomeScreens.findText(HomeScreens.row(records, 0), "引用事件"));
        AddQualityEventActivity activity = screens.open(AddQualityEventActivity.class, HomeScreens.nextStarted());
        HorizontalView area = activity.findViewById(R.id.importAreaView);
        HorizontalView type = activity.findViewById(R.id.eventTypeView);
        assertTrue(waitFor(() -> "人民广场".contentEquals(area.getText()) && "道路积水".contentEquals(type.getText())));
        assertTrue(screens.sent("getQualityAreaList").contains("\"areaId\":\"A1\""));

        HomeScreens.clickUp(activity.findViewById(R.id.addTextView));
        assertEquals("请选择紧急度！", ShadowToast.getTextOfLatestToast());

        HomeScreens.clickUp(activity.findViewById(R.id.importView).findViewById(com.obravik.common_library.R.id.contentLinearLayout));
        // The urgency picker, not the month analysis dialog that the work circle behind it shows.
        Dialog urgency = HomeScreens.shown(MySelectDialog.class);
        RecyclerView list = urgency.findViewById(com.obravik.common_library.R.id.rv_list);
        assertTrue(waitFor(() -> list.getChildCount() > 0));
        HomeScreens.clickUp(list.getChildAt(0));
        urgency.dismiss();

        // 限期天数 typed as 1.5, then a 1 typed before it: the whole days grow with the one decimal full.
        EditText days = (EditText) HomeScreens.reachable(activity.findViewById(R.id.limitDayEditText));
        for (char key : "1.5".toCharArray()) {
            days.getText().append(String.valueOf(key));
        }
        days.setSelection(0);
        days.getText().insert(days.getSelectionStart(), "1");
        assertEquals("11.5", days.getText().toString());

        HomeScreens.clickUp(activity.findViewById(R.id.addTextView));
        String sent = screens.awaitSent("addQualityEvent");
        assertTrue(sent, sent.contains("\"limitDay\":\"11.5\""));
        assertTrue(sent, sent.contains("\"areasId\":\"A1\"") && sent.contains("\"eventType\":\"101\"")
                && sent.contains("\"priority\":\"2\"") && sent.contains("\"personLiable\":\"R1\"")
                && sent.contains("\"userCodeList\":[\"UC-LS\"]") && sent.contains("\"sourceId\":\"IW1\"")
                && sent.contains("/fssystem/img/photo1.jpg") && sent.contains("南门路2号"));
        assertTrue(waitFor(activity::isFinishing));
    }
}
