package com.obravik.home_module.ui.their.view;

import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Quality events: the event statistics of this week and the evaluation score of the logged-in
 * project, both from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class QualityStatisticsTest {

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
    public void eventStatisticsShowTheWeeksCounts() throws Exception {
        EventStatisticsActivity activity = screens.open(EventStatisticsActivity.class);
        TextView events = activity.findViewById(R.id.tv_event);
        assertTrue(waitFor(() -> "12".contentEquals(events.getText())));
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_untreated)).getText().toString());
        assertEquals("9", ((TextView) activity.findViewById(R.id.tv_processed)).getText().toString());
        assertEquals("4.5小时", ((TextView) activity.findViewById(R.id.tv_time_consuming)).getText().toString());
        String sent = screens.sent("getEventStatisticCountList");
        assertTrue(sent, sent.contains("\"dateType\":1") && sent.contains("\"startDate\"") && sent.contains("\"endDate\""));
        assertTrue(screens.sent("getEventStatisticList").contains("\"dateType\":1"));
    }

    @Test
    public void evaluationShowsTheProjectsLatestScore() throws Exception {
        EvaluationScoreActivity activity = screens.open(EvaluationScoreActivity.class);
        screens.awaitSent("evaluateTypeScoreList");
        TextView score = activity.findViewById(R.id.actualScoreTextView);
        waitFor(() -> "92.5".contentEquals(score.getText()));
        assertEquals("92.5", score.getText().toString());
        assertEquals("月度考评表", ((TextView) activity.findViewById(R.id.tableTextView)).getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.rankingTextView)).getText().toString());
        assertTrue(screens.sent("getQualityCheckSelector").contains("\"projectList\":[\"P0001\"]"));
        assertTrue(screens.sent("evaluateScoreBarChart").contains("\"checkId\":\"CK1\""));
        assertTrue(waitFor(() -> screens.sent("evaluateTypeScoreList") != null));
        assertTrue(screens.sent("evaluateTypeScoreList").contains("\"publishId\":\"PB1\""));
    }
}
