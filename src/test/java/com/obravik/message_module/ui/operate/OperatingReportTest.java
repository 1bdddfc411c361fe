/*
 * Robolectric tests for the business-report screens, driven from the report list web page. Each
 * test opens the filing menu and finds the fragment WebView that shows the report list. It calls
 * that page's JavaScript bridge as the page's script would, which resolves a native screen and
 * pushes it. The test then reads or fills that screen and checks the request the fixture recorded.
 * Request checks look for quotes written as \", so each figure is matched as it appears inside a
 * JSON string carried in the request body.
 */
package com.obravik.message_module.ui.operate;

import static com.obravik.home_module.ui.HomeScreens.clickUp;
import static com.obravik.home_module.ui.HomeScreens.dialogWith;
import static com.obravik.home_module.ui.HomeScreens.nextStarted;
import static com.obravik.home_module.ui.HomeScreens.toast;
import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bin.david.form.core.SmartTable;
import com.obravik.common_library.ui.webview.hybrid.impl.HybridImpl;
import com.obravik.common_library.widgets.HorizontalView;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.operate.fragment.OperatingReportFragment;
import com.obravik.network_library.common.URLs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Business report filing (menu 营业上报): its report list page asks the app for the screen behind
 * each of its keys and pushes it with the record's id; project income and pay-back are shown,
 * filed, edited and deleted there against the seed's answers.
 */
@RunWith(RobolectricTestRunner.class)
public class OperatingReportTest {

    /**
     * Created anew for every test in setUp. Its menu and open start screens, and its sent and
     * awaitSent look up the requests it has recorded.
     */
    private HomeScreens fixture;

    @Before
    public void setUp() throws Exception {
        fixture = new HomeScreens().located();
    }

    @After
    public void tearDown() {
        // JUnit runs this even when a test fails, so each test's fixture is stopped before the
        // next test builds its own.
        fixture.stop();
    }

    /**
     * Opens the filing menu and does what its report list page does for the key: asks the bridge
     * for the screen's path, then pushes that path with the record's id; the screen it starts.
     */
    private Activity pushedFromReportList(String key, String id) throws Exception {
        // Cast so its support fragment manager can be searched for the report fragment.
        AppCompatActivity report = (AppCompatActivity) fixture.menu("APPCGJ0137000");
        // A one-slot array lets the lambda below record the page it finds, since a lambda may only
        // capture effectively final locals.
        ShadowWebView[] page = new ShadowWebView[1];
        // Polls because the fragment may not have a view yet, or its WebView may still be on
        // another URL.
        assertTrue(waitFor(() -> {
            for (Fragment f : report.getSupportFragmentManager().getFragments()) {
                if (f instanceof OperatingReportFragment && f.getView() != null) {
                    ShadowWebView web = shadowOf((WebView) f.getView().findViewById(R.id.commonWebview));
                    // String.valueOf turns a not-yet-loaded null URL into "null", so the check is
                    // simply false instead of throwing.
                    if (String.valueOf(web.getLastLoadedUrl()).contains("/h5/managementFormDist/#/reportList?")) {
                        page[0] = web;
                    }
                }
            }
            return page[0] != null;
        }));
        ShadowWebView web = page[0];
        // The page's bridge: the report list's own script makes these calls.
        HybridImpl bridge = (HybridImpl) web.getJavascriptInterface("control");
        bridge.pushVCNames("{\"uuid\":\"u1\",\"key\":\"" + key + "\",\"data\":\"\"}");
        HomeScreens.idle();
        // The bridge answers either by evaluating script or by loading a URL, so both are joined
        // and searched together.
        String answer = String.valueOf(web.getLastEvaluatedJavascript()) + web.getLastLoadedUrl();
        // Captures the path the answer maps to the key: for key "c", an answer holding "c":"/x/y"
        // gives group 1 "/x/y".
        Matcher path = Pattern.compile("\"" + key + "\":\"([^\"]+)\"").matcher(answer);
        // The whole answer is the failure message, so a missing key shows what actually came back.
        assertTrue(answer, path.find());
        // Pushes the resolved path with the record's id; refresh "1" is sent just as the page
        // sends it.
        bridge.pushVC("{\"uuid\":\"u1\",\"data\":{\"url\":\"" + path.group(1) + "\",\"Id\":\"" + id + "\",\"refresh\":\"1\"}}");
        return next();
    }

    private static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Only HorizontalView or TextView ids are supported; any other view type throws
        // ClassCastException, and null text reads as "null".
        return String.valueOf(view instanceof HorizontalView ? ((HorizontalView) view).getText() : ((TextView) view).getText());
    }

    /** Confirms the latest confirmation dialog (the 0.5 万元 prompt or the one that lists the figures). */
    private static void confirm(int confirmId) throws InterruptedException {
        Dialog dialog = dialogWith(confirmId);
        clickUp(dialog.findViewById(confirmId));
    }

    private Activity next() throws Exception {
        Intent next = nextStarted();
        // Rebuilds the class from the last started Intent's component and opens it with that same
        // Intent, so its extras reach the screen; an Intent without a component fails here with a
        // NullPointerException.
        return fixture.open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    // A screen saying it filed or deleted tells the others (EventBus, which outlives each test) to
    // reload, so its own toast is looked for among those shown rather than as the latest.

    @Test
    public void reportDetailShowsTheRecordAndItsEditSendsTheChange() throws Exception {
        // Key "c" with id "3" opens an existing income record's detail.
        Activity detail = pushedFromReportList("c", "3");
        // The detail fills in after its request is answered, so the first field is waited for.
        assertTrue(waitFor(() -> "示例城区环卫项目".equals(text(detail, R.id.projectNameTextView))));
        assertEquals("14.8", text(detail, R.id.tv_mat));
        assertEquals("提交人：张三", text(detail, R.id.tv_name));
        // The detail request must carry the record's id.
        assertNotNull(fixture.sent(URLs.OPERATE_ANALYZE_INTF_URL, "icProjectReport/getDetail", "\\\"id\\\":\\\"3\\\""));

        // Its filer may edit it while it is unconfirmed: the form opens with the record's figures.
        clickUp(detail.findViewById(R.id.transferButton));
        Activity edit = next();
        // The form is prefilled with the record's stored figures.
        assertEquals("15.5", text(edit, R.id.edt_nt));
        assertEquals("0.2", text(edit, R.id.edt_grp));
        ((TextView) edit.findViewById(R.id.edt_nt)).setText("16");
        clickUp(edit.findViewById(R.id.submitButton));
        // A next month's target of 0.5 万元 or more is asked about before the figures are listed.
        confirm(R.id.dialog_confirm);
        confirm(R.id.confirmTextView);
        // The 0.2 shown in edt_grp goes out negated as -0.2, alongside the changed target of 16.
        assertNotNull(fixture.awaitSent(URLs.OPERATE_ANALYZE_INTF_URL, "icProjectReport/update", "\\\"id\\\":\\\"3\\\"",
                "\\\"nextTargetIncome\\\":\\\"16\\\"", "\\\"govRewardPunishment\\\":\\\"-0.2\\\""));
        // Once the update is answered, the form closes itself.
        assertTrue(waitFor(edit::isFinishing));
        assertTrue(ShadowToast.showedToast("编辑成功！"));
    }

    @Test
    public void reportFilingStartsFromLastMonthsTargetAndSendsTheTypedFigures() throws Exception {
        // Key "a" with an empty id opens a new filing.
        Activity add = pushedFromReportList("a", "");
        // The current month in the yyyy-MM form that the getLastData request and the fillDate must
        // both carry.
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        // The month's target comes from last month's seeded data.
        assertTrue(waitFor(() -> "15".equals(text(add, R.id.tv_mt))));
        assertNotNull(fixture.sent(URLs.OPERATE_ANALYZE_INTF_URL, "icProjectReport/getLastData", month));

        clickUp(add.findViewById(R.id.submitButton));
        // An empty form is refused, and the toast names the first field that is still missing.
        assertEquals("请输入下月目标收入（含税）", toast());

        ((TextView) add.findViewById(R.id.edt_cs)).setText("2");
        clickUp(add.findViewById(R.id.check1));
        // The screen shows 13 once check1 is ticked with 2 typed, which matches 15 plus the -2
        // that is later sent as contractSupplement.
        assertEquals("13", text(add, R.id.tv_ma));
        ((TextView) add.findViewById(R.id.edt_nt)).setText("0.3");
        ((TextView) add.findViewById(R.id.edt_nrt)).setText("14");
        clickUp(add.findViewById(R.id.submitButton));
        // A target of 0.3 is below 0.5 万元, so only the dialog that lists the figures appears;
        // there is no threshold prompt.
        confirm(R.id.confirmTextView);
        assertNotNull(fixture.awaitSent(URLs.OPERATE_ANALYZE_INTF_URL, "icProjectReport/add",
                "\\\"contractSupplement\\\":\\\"-2\\\"", "\\\"monthActualIncome\\\":\\\"13\\\"",
                "\\\"monthTargetIncome\\\":\\\"15\\\"", "\\\"nextRepayTarget\\\":\\\"14\\\"",
                "\\\"fillDate\\\":\\\"" + month + "\\\""));
        assertTrue(waitFor(add::isFinishing));
        assertTrue(ShadowToast.showedToast("新增成功！"));
    }

    @Test
    public void payBackDetailShowsTheRecordAndDeletesIt() throws Exception {
        // Key "d" with id PB3 opens a pay-back record.
        Activity detail = pushedFromReportList("d", "PB3");
        assertTrue(waitFor(() -> "12月上旬服务费".equals(text(detail, R.id.titleView))));
        assertEquals("120000元", text(detail, R.id.moneyView));
        assertEquals("2026-12", text(detail, R.id.createTimeView));
        // This record offers deletion, so its submit button is on screen.
        assertTrue(detail.findViewById(R.id.submitButton).isShown());

        clickUp(detail.findViewById(R.id.submitButton));
        // Deleting asks once through dialog_confirm before the request goes out.
        confirm(R.id.dialog_confirm);
        assertNotNull(fixture.awaitSent(URLs.OPERATE_ANALYZE_INTF_URL, "icProjectPayBack/delete", "PB3"));
        assertTrue(waitFor(detail::isFinishing));
        assertTrue(ShadowToast.showedToast("删除成功"));
    }

    @Test
    public void payBackEditFillsTheRecordAndSendsTheChange() throws Exception {
        Activity detail = pushedFromReportList("d", "PB3");
        // The edit button appears only after the record has loaded.
        assertTrue(waitFor(() -> detail.findViewById(R.id.transferButton).isShown()));
        clickUp(detail.findViewById(R.id.transferButton));
        Activity edit = next();
        assertTrue(waitFor(() -> "12月上旬服务费".equals(text(edit, R.id.payBackTitleEdit))));
        // The month field is prefilled with the record's month.
        assertEquals("2026-12", text(edit, R.id.monthTextView));
        ((TextView) edit.findViewById(R.id.moneyEdit)).setText("125000");
        clickUp(edit.findViewById(R.id.submitButton));
        // Here only the listing dialog is shown; no threshold prompt applies.
        confirm(R.id.confirmTextView);
        assertNotNull(fixture.awaitSent(URLs.OPERATE_ANALYZE_INTF_URL, "icProjectPayBack/update", "\\\"id\\\":\\\"PB3\\\"",
                "\\\"payBackCost\\\":\\\"125000\\\"", "\\\"fillDate\\\":\\\"2026-12\\\""));
        assertTrue(waitFor(edit::isFinishing));
        assertTrue(ShadowToast.showedToast("提交成功"));
    }

    @Test
    public void payBackFilingShowsTheMonthsRecordsAndSendsTheTypedPayBack() throws Exception {
        // Key "b" opens a new pay-back filing for the current month.
        Activity add = pushedFromReportList("b", "");
        assertTrue(waitFor(() -> "120000".equals(text(add, R.id.valueTextView))));
        assertEquals("待确认", text(add, R.id.statusTextView));
        // The record request carries P0001.
        assertNotNull(fixture.sent(URLs.OPERATE_ANALYZE_INTF_URL, "icProjectPayBack/getPaybackRecord", "P0001"));

        clickUp(add.findViewById(R.id.detailsTextView));
        FrameLayout table = dialogWith(R.id.contentFrameLayout).findViewById(R.id.contentFrameLayout);
        // The details dialog's table holds the month's two seeded records.
        assertEquals(2, ((SmartTable<?>) table.getChildAt(0)).getTableData().getT().size());
        // Dismissed so that later dialog lookups find only the confirmation dialog.
        dialogWith(R.id.contentFrameLayout).dismiss();

        clickUp(add.findViewById(R.id.submitButton));
        // The summary is the first required field to be checked.
        assertEquals("请输入回款摘要", toast());
        ((TextView) add.findViewById(R.id.payBackTitleEdit)).setText("12月下旬服务费");
        ((TextView) add.findViewById(R.id.moneyEdit)).setText("60000");
        ((TextView) add.findViewById(R.id.payBackMoneyEdit)).setText("40000");
        clickUp(add.findViewById(R.id.submitButton));
        confirm(R.id.confirmTextView);
        // An expected amount was typed alongside the paid amount, so the record is sent with
        // isExpectedOnly false.
        assertNotNull(fixture.awaitSent(URLs.OPERATE_ANALYZE_INTF_URL, "icProjectPayBack/add", "12月下旬服务费",
                "\\\"payBackCost\\\":\\\"60000\\\"", "\\\"expectedPayCost\\\":\\\"40000\\\"",
                "\\\"isExpectedOnly\\\":false"));
        assertTrue(waitFor(add::isFinishing));
        assertTrue(ShadowToast.showedToast("提交成功"));
    }
}
