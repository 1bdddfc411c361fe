/*
 * Robolectric tests that open one alert type's list the way a notice's row opens it, tap a row
 * into its detail screen, and check both the request bodies the harness recorded and the texts
 * shown under each label. alertList routes by model and name, starts whatever activity the routed
 * intent names, and waits for rows; openRow then taps a row, checks which activity it started,
 * opens that activity and waits for a given value. row and shownWords flatten a label's row into
 * "text|text|" strings, so one assertEquals checks a label and its value together. The tests share
 * one HomeScreens, built before each test and stopped after it; every request check and every
 * opened screen goes through it.
 */
package com.obravik.home_module.ui.alert.car_alert;

import static com.obravik.home_module.ui.HomeScreens.clickIn;
import static com.obravik.home_module.ui.HomeScreens.clickUp;
import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.routerManager.AlertRouterHelper;
import com.obravik.common_library.widgets.dialog.TextDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.alert.car_alert.anomaly_special.AnomalySpecialDetailsActivity;
import com.obravik.home_module.ui.alert.car_alert.gas_bill.GasBillMonthProjectAlertDetailsActivity;
import com.obravik.home_module.ui.alert.car_alert.gas_bill.GasBillMonthRemindDetailsActivity;
import com.obravik.home_module.ui.alert.car_alert.gps_alert.GPSAlertDetailsActivity;
import com.obravik.home_module.ui.alert.car_alert.speed_safe_alert.activities.SafeAlertDetailsActivity;
import com.obravik.home_module.ui.alert.car_alert.speed_safe_alert.activities.SafeAppealActivity;
import com.obravik.home_module.ui.alert.car_alert.speed_safe_alert.activities.SpeedAlertDetailsActivity;
import com.obravik.home_module.ui.upkeep.view.check.YearCheckDetailActivity;
import com.obravik.home_module.ui.upkeep.view.insurance.InsuranceDetailActivity;
import com.obravik.home_module.ui.upkeep.view.insurance.InsuranceTypeDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.util.Date;

/**
 * Alerts against the backend stand-in: the list of one alert type, opened as a notice's row opens it,
 * the details its row opens with their labelled values, handling (feedback), transfer to another
 * person and appeal.
 */
@RunWith(RobolectricTestRunner.class)
public class CarAlertTest {

    /**
     * Harness for starting activities and reading recorded requests; each helper and test goes
     * through this one instance.
     */
    private HomeScreens screens;

    @Before
    public void setUp() throws Exception {
        // Built before each test, so each test starts with its own harness and its own recorded
        // requests.
        screens = new HomeScreens();
    }

    @After
    public void tearDown() {
        // Stops the harness built in setUp, after every test, including failed ones.
        screens.stop();
    }

    /** The rows of one alert model's list, opened as a notice's row opens it. */
    private RecyclerView alertList(String model, String name) throws Exception {
        // The router starts an activity rather than returning one, so the next line picks up the
        // intent it sent; the three trailing arguments are left null.
        AlertRouterHelper.routerAlertList(screens.app, model, name, null, null, null);
        Intent intent = HomeScreens.nextStarted();
        // The list's class is read from the routed intent rather than named here, so the route
        // chosen for this model is what the test exercises; asSubclass throws if the named class
        // is not an Activity.
        Activity list = screens.open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        // Checks that the name passed to the router reaches the screen as its title.
        assertNotNull("title " + name, HomeScreens.findText(list.getWindow().getDecorView(), name));
        RecyclerView rows = list.findViewById(R.id.contentRecyclerView);
        // Rows load asynchronously; waitFor returns false if they never arrive, which fails the
        // assertion instead of letting the test hang.
        assertTrue(waitFor(() -> rows.getChildCount() > 0));
        return rows;
    }

    /** The detail that a tap on the list's row at position opens, once it shows the given value. */
    private <T extends Activity> T openRow(RecyclerView rows, int position, Class<T> detail, String shown) throws Exception {
        // getChildAt indexes the laid-out children, not adapter positions, so position must be
        // among the rows already on screen.
        assertTrue(waitFor(() -> rows.getChildCount() > position));
        clickUp(rows.getChildAt(position));
        Intent next = HomeScreens.nextStarted();
        // The started class is checked before anything is opened, so a row that routes to the
        // wrong screen fails here with both class names.
        assertEquals(detail.getName(), next.getComponent().getClassName());
        T activity = screens.open(detail, next);
        // The detail loads its data after opening; the awaited value doubles as the failure
        // message.
        assertTrue(shown, waitFor(() -> HomeScreens.findText(activity.getWindow().getDecorView(), shown) != null));
        return activity;
    }

    /** The words shown in the row that the label stands in: "label|value|". */
    private static String row(Activity screen, String label) {
        // The label's TextView is found anywhere in the window; its parent is taken as the row
        // holding both the label and its value.
        TextView shown = HomeScreens.findText(screen.getWindow().getDecorView(), label);
        assertNotNull(label + " is not shown", shown);
        // For a row with the label "GPS编号：" and the value "GPS-9", this yields "GPS编号：|GPS-9|".
        return shownWords((View) shown.getParent());
    }

    /**
     * Walks the tree depth-first and joins each shown, non-empty text with a trailing "|", in
     * child order.
     */
    private static String shownWords(View view) {
        // A hidden view adds nothing, and neither does any view below it, so text that is set but
        // not visible never reaches the expected strings.
        if (!view.isShown()) {
            return "";
        }
        if (view instanceof TextView) {
            CharSequence words = ((TextView) view).getText();
            // Empty texts are skipped, so a blank value leaves no "||" behind.
            return words.length() > 0 ? words + "|" : "";
        }
        StringBuilder out = new StringBuilder();
        // The instanceof test sits in the loop condition, so a leaf view that is not a TextView
        // runs no iterations and contributes "".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(shownWords(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /**
     * Opens row 0 of the model-8 list, the alert used by the feedback and transfer tests, and
     * waits until its plate is shown.
     */
    private GPSAlertDetailsActivity openGpsDetails() throws Exception {
        return openRow(alertList("8", "GPS告警"), 0, GPSAlertDetailsActivity.class, "沪A12345");
    }

    @Test
    public void gpsAlertFromItsListShowsItsValuesUnderTheirLabels() throws Exception {
        RecyclerView rows = alertList("8", "GPS告警");
        String sent = screens.sent("getNewAlarmList");
        // The first list request carries the model and handleStatus "0", the tab that is shown
        // first.
        assertTrue(sent, sent.contains("\"alarmRemindModel\":\"8\"") && sent.contains("\"handleStatus\":\"0\""));
        // The count request is awaited rather than read at once, because it can arrive after the
        // rows.
        assertTrue(screens.awaitSent("getNewAlarmHandleCount").contains("\"alarmRemindModel\":\"8\""));
        // Only the row's first line is read, giving a label and plate pair.
        assertEquals("车牌号|沪A12345|", HomeScreens.texts(rows.getChildAt(0).findViewById(R.id.oneLinearLayout)));

        GPSAlertDetailsActivity activity = openRow(rows, 0, GPSAlertDetailsActivity.class, "沪A12345");
        sent = screens.sent("getNewAlarmDetail");
        // The detail request carries row 0's alarm id and sourceType "1".
        assertTrue(sent, sent.contains("\"alarmId\":\"AL001\"") && sent.contains("\"sourceType\":\"1\""));
        assertEquals("沪A12345", ((TextView) activity.findViewById(R.id.carNoTextView)).getText().toString());
        assertEquals("GPS编号：|GPS-9|", row(activity, "GPS编号："));
        assertEquals("车辆型号|洗扫车XS5|", row(activity, "车辆型号"));
        assertEquals("异常描述|GPS连续24小时无数据|", row(activity, "异常描述"));
        // Both actions are offered on this alert, which is what the feedback and transfer tests
        // rely on.
        assertTrue(activity.findViewById(R.id.submitButton).isShown());
        assertTrue(activity.findViewById(R.id.transferButton).isShown());
    }

    @Test
    public void speedAlertListsSecondRowOpensItsOwnVehicle() throws Exception {
        // Tapping row 1 must fetch AL102 and show 沪A12346, so a row's position leads to its own
        // alert rather than to row 0's.
        SpeedAlertDetailsActivity activity = openRow(alertList("31", "超速告警"), 1, SpeedAlertDetailsActivity.class, "沪A12346");
        assertTrue(screens.sent("getNewAlarmDetail").contains("\"alarmId\":\"AL102\""));
        assertEquals("沪A12346", ((TextView) activity.findViewById(R.id.carNoTextView)).getText().toString());
        assertEquals("C-02", ((TextView) activity.findViewById(R.id.carProjectTextView)).getText().toString());
        // Its speeds, type and address, each under its label.
        assertEquals("标准最大速度：|60km/h|", row(activity, "标准最大速度："));
        assertEquals("实际最大速度：|78km/h|", row(activity, "实际最大速度："));
        assertEquals("超出速度：|18km/h|", row(activity, "超出速度："));
        // The status suffix is part of the same row, so it shows up as a third text.
        assertEquals("报警类型：|作业超速|【未处理】|", row(activity, "报警类型："));
        assertEquals("告警地址：|龙城大道4号|", row(activity, "告警地址："));
        // Its start and end, 08:10 and 08:13 in the app's zone (UTC+8), in the device's.
        SimpleDateFormat shown = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The expected times are formatted in the JVM's default zone, the same way the screen
        // formats them; with the JVM in UTC, for example, the start reads 2026-12-15 00:10:00.
        assertEquals("开始时间【" + shown.format(Date.from(OffsetDateTime.parse("2026-12-15T08:10:00+08:00").toInstant())) + "】|结束时间【"
                + shown.format(Date.from(OffsetDateTime.parse("2026-12-15T08:13:00+08:00").toInstant())) + "】|",
                HomeScreens.texts(activity.findViewById(R.id.startTextView)) + HomeScreens.texts(activity.findViewById(R.id.endTextView)));
        // Its appeal: who appealed and why, then each step of its handling.
        assertEquals("申诉人：|王五|", row(activity, "申诉人："));
        assertEquals("申诉理由：|避让救护车临时加速|", row(activity, "申诉理由："));
        RecyclerView steps = activity.findViewById(R.id.appealProcessRecyclerView);
        // laidOut lays the list out first, so the child count reflects both steps rather than
        // nothing yet drawn.
        assertTrue(steps.isShown() && HomeScreens.laidOut(steps).getChildCount() == 2);
        String step = HomeScreens.texts(steps.getChildAt(1));
        // Step 1 is the second step and must end with its handler and result, in that order.
        assertTrue(step, step.contains("|项目经理|") && step.endsWith("|处理人：|张三|处理结果：|审核中|"));
    }

    /** 已处理 lists none of the unhandled speed alerts (their details read 【未处理】); 全部 lists both again. */
    @Test
    public void speedAlertsHandledTabListsOnlyHandledOnes() throws Exception {
        RecyclerView rows = alertList("31", "超速告警");
        // The tabs are outside the list, so they are looked up from the window's root.
        View tabs = rows.getRootView().findViewById(R.id.commonTopNavBar);
        clickUp(HomeScreens.findText(tabs, "已处理"));
        // Switching to this tab sends a new list request with handleStatus "1"; the filter waits
        // for that request specifically.
        assertNotNull(screens.awaitSent("getNewAlarmList", "\"handleStatus\":\"1\""));
        // Both unhandled vehicles must disappear, not merely be joined by handled ones.
        assertTrue(waitFor(() -> HomeScreens.findText(rows, "沪A12345") == null && HomeScreens.findText(rows, "沪A12346") == null));
        clickUp(HomeScreens.findText(tabs, "全部"));
        // Returning to 全部 has to bring both rows back.
        assertTrue(waitFor(() -> HomeScreens.findText(rows, "沪A12345") != null && HomeScreens.findText(rows, "沪A12346") != null));
    }

    @Test
    public void workAnomalyFromItsListShowsItsValuesUnderTheirLabels() throws Exception {
        AnomalySpecialDetailsActivity activity = openRow(alertList("11", "作业专项异常"), 0,
                AnomalySpecialDetailsActivity.class, "清扫车偏离规定路线");
        // This kind of alert loads its detail through its own request, keyed by the row's alarm
        // id.
        assertTrue(screens.sent("getOperateSpecialAlarm").contains("\"alarmId\":\"OS1\""));
        assertEquals("异常名称|作业路线偏离|", row(activity, "异常名称"));
        assertEquals("发现时间|2026-12-15 07:40:00|", row(activity, "发现时间"));
        assertEquals("处理状态|未处理|", row(activity, "处理状态"));
    }

    @Test
    public void overdueInspectionRowOpensItsVehiclesEarlierInspections() throws Exception {
        RecyclerView list = alertList("16", "年检超期");
        // The list has the screen's height under the bars, so both rows are laid out.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2));
        YearCheckDetailActivity detail = openRow(list, 0, YearCheckDetailActivity.class, "N1/沪B0001");
        // Row 0's vehicle id is what the detail request sends.
        assertTrue(screens.sent("getInspectionDetailList").contains("\"vbiId\":\"VB1\""));
        RecyclerView records = detail.findViewById(R.id.rv_list_record);
        assertTrue(waitFor(() -> records.getAdapter().getItemCount() == 2));
        // The first record's vehicle, class, model and both dates, in their display order.
        assertEquals("N1(沪B0001)|车辆类型：|洗扫车|车辆型号：|洗扫车18吨|年检日期：|2022-06-02|到期日期：|2023-06-01|",
                HomeScreens.texts(HomeScreens.row(records, 0)));
    }

    @Test
    public void overdueInsuranceRowOpensItsVehiclesPolicies() throws Exception {
        // Row 1 opens the second vehicle, whose id VB2 goes into the policy request.
        InsuranceDetailActivity detail = openRow(alertList("20", "保险超期"), 1, InsuranceDetailActivity.class, "N2/沪B0002");
        assertTrue(screens.sent("getVehPolicyList").contains("\"vbiId\":\"VB2\""));
        RecyclerView policies = detail.findViewById(R.id.rv_list);
        assertTrue(waitFor(() -> policies.getAdapter().getItemCount() == 2));
        // The second policy's kind, insurer, insured party, price and period.
        assertEquals("商业险|保险公司：|平安保险|投保方：示例环卫公司|价格：3800元|2026-03-01 至 2027-02-28|", HomeScreens.texts(HomeScreens.row(policies, 1)));
        // The policy opens 保单详情, whose 保险类型 list holds that policy's own insurances.
        InsuranceTypeDetailActivity policy = openRow(policies, 1, InsuranceTypeDetailActivity.class, "第三者责任险");
        String types = HomeScreens.texts(policy.findViewById(R.id.rv_list));
        // The policy's first insurance must come first, and its second must appear after it.
        assertTrue(types, types.startsWith("车辆损失险|保费：|2300|保额：|250000|") && types.contains("|第三者责任险|保费：|1500|保额：|1000000|"));
    }

    /**
     * The overdue policy can be edited: 编辑 brings 新增, whose 险种 offers the commercial kind that the
     * policy lacks; the picked kind is added with its price.
     */
    @Test
    public void overduePolicyIsEditedWithAPickedKind() throws Exception {
        InsuranceDetailActivity detail = openRow(alertList("20", "保险超期"), 1, InsuranceDetailActivity.class, "N2/沪B0002");
        RecyclerView policies = detail.findViewById(R.id.rv_list);
        assertTrue(waitFor(() -> policies.getAdapter().getItemCount() == 2));
        InsuranceTypeDetailActivity policy = openRow(policies, 1, InsuranceTypeDetailActivity.class, "第三者责任险");
        // This control toggles editing; the submit button showing proves that editing is on.
        clickUp(policy.findViewById(R.id.tv_edit_cancel));
        assertTrue(policy.findViewById(R.id.btn_submit).isShown());
        clickUp(policy.findViewById(R.id.lin_add));
        // dialogWith finds whichever shown dialog holds that view, here the add dialog.
        Dialog insurance = HomeScreens.dialogWith(R.id.tv_insurance_type);
        clickUp(insurance.findViewById(R.id.tv_insurance_type));
        // Opening the kind field fetches the kinds; the request must carry majorType "1".
        assertTrue(screens.sent("getInsuranceType").contains("\"majorType\":\"1\""));
        RecyclerView kinds = HomeScreens.laidOut(HomeScreens.dialogWith(R.id.rv_list).findViewById(R.id.rv_list));
        clickUp(HomeScreens.awaitText(kinds, "车上人员责任险"));
        // A kind the policy already holds is not offered again.
        assertNull(HomeScreens.findText(kinds, "车辆损失险"));
        // The picked kind is written back into the add dialog's field.
        assertEquals("车上人员责任险", ((TextView) insurance.findViewById(R.id.tv_insurance_type)).getText().toString());
        ((EditText) insurance.findViewById(R.id.et_insurance_money)).setText("300");
        // Confirming adds the kind, together with the typed price, to the policy's list.
        clickUp(insurance.findViewById(R.id.btn_confirm));
        // The list is laid out again before it is read, so the new row is included.
        String types = HomeScreens.texts(HomeScreens.laidOut(policy.findViewById(R.id.rv_list)));
        assertTrue(types, types.contains("车上人员责任险|保费：|300|"));
    }

    /** A row's price edited while editing the policy comes back to the loaded one when 取消 leaves editing. */
    @Test
    public void cancelledEditShowsTheLoadedPriceAgain() throws Exception {
        InsuranceDetailActivity detail = openRow(alertList("20", "保险超期"), 1, InsuranceDetailActivity.class, "N2/沪B0002");
        RecyclerView policies = detail.findViewById(R.id.rv_list);
        assertTrue(waitFor(() -> policies.getAdapter().getItemCount() == 2));
        InsuranceTypeDetailActivity policy = openRow(policies, 1, InsuranceTypeDetailActivity.class, "第三者责任险");
        clickUp(policy.findViewById(R.id.tv_edit_cancel));
        RecyclerView types = policy.findViewById(R.id.rv_list);
        // Opens the edit dialog of the first insurance, whose loaded price is 2300.
        clickUp(HomeScreens.row(types, 0).findViewById(R.id.tv_edit));
        Dialog insurance = HomeScreens.dialogWith(R.id.et_insurance_money);
        ((EditText) insurance.findViewById(R.id.et_insurance_money)).setText("2600");
        clickUp(insurance.findViewById(R.id.btn_confirm));
        // The edit shows at once in the row.
        assertTrue(HomeScreens.texts(HomeScreens.row(types, 0)).startsWith("车辆损失险|保费：|2600|"));
        // Pressing the toggle a second time leaves editing, which asks for confirmation first.
        clickUp(policy.findViewById(R.id.tv_edit_cancel));
        clickUp(HomeScreens.dialogWith(com.obravik.common_library.R.id.dialog_confirm).findViewById(com.obravik.common_library.R.id.dialog_confirm));
        String first = HomeScreens.texts(HomeScreens.row(types, 0));
        // After confirming, the row shows the loaded 2300 and 250000 again, not the edited 2600.
        assertTrue(first, first.startsWith("车辆损失险|保费：|2300|保额：|250000|"));
    }

    /** 项目油气比超标预警's alert shows its class's overrun; 车辆型号 opens the class's models. */
    @Test
    public void projectOilAlertOpensItsModels() throws Exception {
        GasBillMonthProjectAlertDetailsActivity activity = openRow(alertList("4", "项目油气比超标预警"), 0,
                GasBillMonthProjectAlertDetailsActivity.class, "项目洗扫车本月油气比超出标准15%");
        assertTrue(screens.sent("getNewAlarmDetail").contains("\"alarmId\":\"AL041\""));
        // clickIn taps the inner content layout of the model row, which is the part that reacts.
        clickIn(activity.findViewById(R.id.modelView), R.id.contentLinearLayout);
        Dialog models = HomeScreens.shown(TextDialog.class);
        // The class's models are listed in one text, joined by 、.
        assertEquals("洗扫车18吨、洗扫车XS5", ((TextView) models.findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void feedbackNeedsAReasonThenSendsReasonAndRemark() throws Exception {
        GPSAlertDetailsActivity activity = openGpsDetails();
        View submit = activity.findViewById(R.id.submitButton);
        // Submitting without a reason still sends the check request first, then stops with a
        // toast.
        clickUp(submit);
        screens.awaitSent("checkBatchHandleAlarm");
        assertTrue(waitFor(() -> "请选择反馈原因".equals(ShadowToast.getTextOfLatestToast())));
        // No feedback is sent until a reason has been picked.
        assertNull(screens.sent("addAlarmFeedback"));

        // The reason is picked from the stand-in's handle types.
        clickIn(activity.getMyDealTypeView(), com.obravik.common_library.R.id.contentLinearLayout);
        // The reasons come from this request; the picker dialog lists them.
        screens.awaitSent("getFeedbackHandleTypeList");
        RecyclerView types = HomeScreens.dialogWith(com.obravik.common_library.R.id.rv_list)
                .findViewById(com.obravik.common_library.R.id.rv_list);
        assertTrue(waitFor(() -> types.getChildCount() > 0));
        // The first type shown is 设备故障, which is sent as FT1.
        clickUp(types.getChildAt(0));
        assertEquals("反馈原因|设备故障|", row(activity, "反馈原因"));
        ((EditText) activity.findViewById(R.id.remarkEditText)).setText("已检修");
        clickUp(submit);
        String sent = screens.awaitSent("addAlarmFeedback");
        assertNotNull(sent);
        // The feedback must carry the picked type's code, the typed remark and the alarm's id
        // together.
        assertTrue(sent, sent.contains("\"feedbackHandleType\":\"FT1\"") && sent.contains("\"remark\":\"已检修\"")
                && sent.contains("\"alarmId\":\"AL001\""));
    }

    @Test
    public void transferSendsTheChosenPerson() throws Exception {
        GPSAlertDetailsActivity activity = openGpsDetails();
        // Transfer loads the people to choose from, which are listed in a dialog.
        clickUp(activity.findViewById(R.id.transferButton));
        screens.awaitSent("getEmpListForQuality");
        Dialog people = HomeScreens.dialogWith(com.obravik.common_library.R.id.contentRecyclerView);
        RecyclerView list = people.findViewById(com.obravik.common_library.R.id.contentRecyclerView);
        assertTrue(waitFor(() -> list.getChildCount() > 0));
        // Picking the first person, 李四, leads to a confirmation dialog rather than sending at
        // once.
        clickIn(list.getChildAt(0), com.obravik.common_library.R.id.contentLinearLayout);
        // The confirmation dialog ("转办给李四") confirms the choice.
        clickUp(HomeScreens.dialogWith(com.obravik.common_library.R.id.dialog_confirm).findViewById(com.obravik.common_library.R.id.dialog_confirm));
        String sent = screens.awaitSent("addAlarmTransfer");
        // The transfer carries the chosen person's code and the alarm's project.
        assertTrue(sent, sent.contains("\"handleUserCode\":\"UC-LS\"") && sent.contains("\"alarmProjectId\":\"P0001\""));
    }

    @Test
    public void safetyAlertShowsItsValuesAndItsAppealNeedsAReasonThenIsSent() throws Exception {
        SafeAlertDetailsActivity details = openRow(alertList("13", "安全预警"), 0, SafeAlertDetailsActivity.class,
                "示例路1号");
        assertEquals("报警类型：|未系安全带|【未处理】|", row(details, "报警类型："));
        assertEquals("告警地址：|示例路1号|", row(details, "告警地址："));
        // Only containment is checked here, because the row holds more than the driver's name.
        assertTrue(row(details, "驾驶员").contains("王五"));

        // The appeal button runs the same check request before it opens the appeal screen.
        clickUp(details.findViewById(R.id.appealButton));
        screens.awaitSent("checkBatchHandleAlarm");
        Intent next = HomeScreens.nextStarted();
        assertEquals(SafeAppealActivity.class.getName(), next.getComponent().getClassName());
        SafeAppealActivity appeal = screens.open(SafeAppealActivity.class, next);
        TextView top = appeal.findViewById(R.id.topTextView);
        // The appeal screen fills its top text asynchronously; submitting before that would test
        // an unloaded screen.
        assertTrue(waitFor(() -> top.getText().length() > 0));
        View submit = appeal.findViewById(R.id.submitButton);
        clickUp(submit);
        // The toast is read straight away, without waiting, because the empty-reason check happens
        // on the click itself.
        assertEquals("申诉理由不能为空", ShadowToast.getTextOfLatestToast());
        // No appeal request is sent until a reason has been given.
        assertNull(screens.sent("addAlarmAppeal"));

        ((EditText) appeal.findViewById(R.id.remarkEditText)).setText("当时在救援");
        clickUp(submit);
        String sent = screens.awaitSent("addAlarmAppeal");
        assertTrue(sent, sent.contains("\"remark\":\"当时在救援\"") && sent.contains("\"alarmId\":\"AL013\""));
        // A sent appeal closes its screen.
        assertTrue(waitFor(appeal::isFinishing));
    }

    @Test
    public void oilReminderFromItsListShowsItsValuesUnderTheirLabels() throws Exception {
        GasBillMonthRemindDetailsActivity activity = openRow(alertList("22", "油气比超标提醒"), 0,
                GasBillMonthRemindDetailsActivity.class, "2026-11");
        // The detail request carries row 0's alarm id.
        assertTrue(screens.sent("getNewAlarmDetail").contains("\"alarmId\":\"AL022\""));
        assertEquals("超标月份|2026-11|", row(activity, "超标月份"));
        assertEquals("超标数值|12%|", row(activity, "超标数值"));
        // The month's average fuel use is shown without a unit.
        assertEquals("平均油耗|38.5|", row(activity, "平均油耗"));
    }
}
