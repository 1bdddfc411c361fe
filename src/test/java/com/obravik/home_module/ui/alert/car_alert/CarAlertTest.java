package com.obravik.home_module.ui.alert.car_alert;

import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.alert.car_alert.gps_alert.GPSAlertDetailsActivity;
import com.obravik.home_module.ui.alert.car_alert.speed_safe_alert.activities.SafeAppealActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Alerts against the backend stand-in: the list of one alert type, its details, handling
 * (feedback), transfer to another person and appeal.
 */
@RunWith(RobolectricTestRunner.class)
public class CarAlertTest {

    private HomeScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    private GPSAlertDetailsActivity openGpsDetails() throws InterruptedException {
        GPSAlertDetailsActivity activity = screens.open(GPSAlertDetailsActivity.class, "alarmId", "AL001",
                "alarmRemindModel", "8", "alarmSourceType", "1", "projectId", "P0001");
        TextView carNo = activity.findViewById(R.id.carNoTextView);
        waitFor(() -> carNo.getText().length() > 0);
        return activity;
    }

    @Test
    public void listOfOneTypeShowsTheStandInsAlertsAndOpensItsDetails() throws Exception {
        AlertListWithSearchActivity activity = screens.open(AlertListWithSearchActivity.class,
                "alarmRemindModel", "8", "alarmRemindModelName", "GPS告警");
        RecyclerView list = activity.findViewById(R.id.contentRecyclerView);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0));

        String sent = screens.sent("getNewAlarmList");
        assertTrue(sent, sent.contains("\"alarmRemindModel\":\"8\"") && sent.contains("\"handleStatus\":\"0\""));
        assertTrue(screens.sent("getNewAlarmHandleCount").contains("\"alarmRemindModel\":\"8\""));
        TextView plate = list.getChildAt(0).findViewById(R.id.oneTextView);
        assertEquals("沪A12345", plate.getText().toString());

        list.getChildAt(0).performClick();
        Intent next = HomeScreens.nextStarted();
        assertEquals(GPSAlertDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("AL001", next.getStringExtra("alarmId"));
    }

    @Test
    public void overdueInspectionListShowsItsRows() throws Exception {
        Activity activity = screens.open("/home/car_business/carBusinessOverActivity",
                "alarmRemindModel", "16", "alarmRemindModelName", "年检超期");
        RecyclerView list = activity.findViewById(R.id.contentRecyclerView);
        // The list has the screen's height under the bars, so both rows are laid out.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2));
    }

    @Test
    public void detailsShowTheAlertAndOfferFeedbackAndTransfer() throws Exception {
        GPSAlertDetailsActivity activity = openGpsDetails();
        String sent = screens.sent("getNewAlarmDetail");
        assertTrue(sent, sent.contains("\"alarmId\":\"AL001\"") && sent.contains("\"sourceType\":\"1\""));
        assertEquals("沪A12345", ((TextView) activity.findViewById(R.id.carNoTextView)).getText().toString());
        assertEquals("GPS-9", ((TextView) activity.findViewById(R.id.gpsNoTextView)).getText().toString());
        assertTrue(activity.findViewById(R.id.submitButton).isShown());
        assertTrue(activity.findViewById(R.id.transferButton).isShown());
    }

    @Test
    public void feedbackNeedsAReasonThenSendsReasonAndRemark() throws Exception {
        GPSAlertDetailsActivity activity = openGpsDetails();
        Button submit = activity.findViewById(R.id.submitButton);
        submit.performClick();
        screens.awaitSent("checkBatchHandleAlarm");
        assertTrue(waitFor(() -> "请选择反馈原因".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(screens.sent("addAlarmFeedback"));

        // The reason is picked from the stand-in's handle types.
        activity.getMyDealTypeView().findViewById(com.obravik.common_library.R.id.contentLinearLayout).performClick();
        screens.awaitSent("getFeedbackHandleTypeList");
        RecyclerView types = HomeScreens.dialogWith(com.obravik.common_library.R.id.rv_list)
                .findViewById(com.obravik.common_library.R.id.rv_list);
        assertTrue(waitFor(() -> types.getChildCount() > 0));
        types.getChildAt(0).performClick();
        ((EditText) activity.findViewById(R.id.remarkEditText)).setText("已检修");
        Thread.sleep(600);
        submit.performClick();
        String sent = screens.awaitSent("addAlarmFeedback");
        assertNotNull(sent);
        assertTrue(sent, sent.contains("\"feedbackHandleType\":\"FT1\"") && sent.contains("\"remark\":\"已检修\"")
                && sent.contains("\"alarmId\":\"AL001\""));
    }

    @Test
    public void transferSendsTheChosenPerson() throws Exception {
        GPSAlertDetailsActivity activity = openGpsDetails();
        activity.findViewById(R.id.transferButton).performClick();
        screens.awaitSent("getEmpListForQuality");
        Dialog people = HomeScreens.dialogWith(com.obravik.common_library.R.id.contentRecyclerView);
        RecyclerView list = people.findViewById(com.obravik.common_library.R.id.contentRecyclerView);
        assertTrue(waitFor(() -> list.getChildCount() > 0));
        list.getChildAt(0).findViewById(com.obravik.common_library.R.id.contentLinearLayout).performClick();
        // The confirmation dialog ("转办给李四") confirms the choice.
        HomeScreens.dialogWith(com.obravik.common_library.R.id.dialog_confirm).findViewById(com.obravik.common_library.R.id.dialog_confirm).performClick();
        String sent = screens.awaitSent("addAlarmTransfer");
        assertTrue(sent, sent.contains("\"handleUserCode\":\"UC-LS\"") && sent.contains("\"alarmProjectId\":\"P0001\""));
    }

    @Test
    public void appealNeedsAReasonThenSendsItAndCloses() throws Exception {
        SafeAppealActivity activity = screens.open(SafeAppealActivity.class, "alarmId", "AL001",
                "alarmRemindModel", "12", "alarmSourceType", "1", "projectId", "P0001");
        TextView top = activity.findViewById(R.id.topTextView);
        waitFor(() -> top.getText().length() > 0);
        Button submit = activity.findViewById(R.id.submitButton);
        submit.performClick();
        assertEquals("申诉理由不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(screens.sent("addAlarmAppeal"));

        ((EditText) activity.findViewById(R.id.remarkEditText)).setText("当时在救援");
        Thread.sleep(600);
        submit.performClick();
        String sent = screens.awaitSent("addAlarmAppeal");
        assertTrue(sent, sent.contains("\"remark\":\"当时在救援\"") && sent.contains("\"alarmId\":\"AL001\""));
        assertTrue(waitFor(activity::isFinishing));
    }
}
