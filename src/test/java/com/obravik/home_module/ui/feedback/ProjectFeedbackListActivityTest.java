/*
 * Opens the feedback list through its route and checks the list requests it sends and what it does
 * with the answers. The first load asks for page 1 of 20 rows, typing a keyword sends page 1 again
 * with it, a tapped row starts the detail screen with the record as its serializable "bean" extra,
 * and confirming the start-date picker sends page 1 for today. Each test has its own HomeScreens,
 * stopped in tearDown.
 */
package com.obravik.home_module.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.feedback.view.ProjectFeedbackDetailActivity;
import com.obravik.home_module.ui.feedback.view.ProjectFeedbackListActivity;
import com.obravik.network_library.model.AlarmRecordListBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Feedback: the project's alarm records, searched by keyword, each opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class ProjectFeedbackListActivityTest {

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
    public void listsRecordsSearchesAndOpensTheDetail() throws Exception {
        ProjectFeedbackListActivity activity = home.open(ProjectFeedbackListActivity.class,
                home.route("/home/projectFeedbackListActivity"));
        assertNotNull(home.awaitSent("/appservice/getAlarmRecordList", "\"current\":1", "\"rowCount\":20"));
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // The row is read only once the adapter holds an answer; its texts are joined with '|', so
        // each value is matched as a whole.
        HomeScreens.waitFor(() -> list.getAdapter().getItemCount() >= 1);
        String row = HomeScreens.texts(HomeScreens.row(list, 0));
        assertTrue(row, row.contains("C001(浙A12345)") && row.contains("王五"));

        ((EditText) activity.findViewById(R.id.et_input)).setText("浙A");
        // Setting the text alone, with no button pressed, must start the search, and the search
        // restarts at page 1.
        assertNotNull(home.awaitSent("/appservice/getAlarmRecordList", "\"keywords\":\"浙A\"", "\"current\":1"));

        // The search answer replaces the list, so the wait runs again before row 0 is tapped.
        HomeScreens.waitFor(() -> list.getAdapter().getItemCount() >= 1);
        HomeScreens.clickUp(HomeScreens.row(list, 0));
        // Robolectric records the started screen instead of launching it, so the intent is taken
        // from the activity's shadow and its target and extra are checked.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProjectFeedbackDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("AR1", ((AlarmRecordListBean) next.getSerializableExtra("bean")).getAlarmRecordId());
    }

    /** A date picked in the start picker reloads page 1 for the shown range. */
    @Test
    public void pickedDateRangeIsSent() throws Exception {
        ProjectFeedbackListActivity activity = home.open(ProjectFeedbackListActivity.class,
                home.route("/home/projectFeedbackListActivity"));
        HomeScreens.clickUp(activity.findViewById(R.id.tv_time_start));
        // The picker is confirmed without changing it, so the date it holds is today's.
        HomeScreens.clickUp(HomeScreens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // The fragments have no closing quote, so each value need only begin with today as
        // yyyy-MM-dd; the end date is expected to be today too although only the start picker was
        // used.
        assertNotNull(home.awaitSent("/appservice/getAlarmRecordList", "\"startDate\":\"" + today, "\"endDate\":\"" + today));
    }
}
