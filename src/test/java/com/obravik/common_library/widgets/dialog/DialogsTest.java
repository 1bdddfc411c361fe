/*
 * Opens three shared dialogs on a bare activity and records callbacks in a list. The bottom list
 * reports the tapped row and closes. The confirmation dialog runs its confirm callback, and closes
 * before its cancel callback runs. The agreement dialog opens the privacy page in WebViewActivity,
 * stays open, and then runs its confirm callback.
 */
package com.obravik.common_library.widgets.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.R;
import com.obravik.common_library.ui.webview.view.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.obravik.home_module.ui.HomeScreens;

/**
 * The shared dialogs screens open: choosing one entry from a bottom list, the confirmation dialog
 * and the agreement dialog of the first start.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private Activity activity;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The fixed 720 by 1200 size lets all the rows get view holders, and idling the looper runs
     * any updates the adapter posted.
     */
    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void bottomListReportsTheChosenRowAndCloses() throws InterruptedException {
        CommonBottomChooseDialog dialog = new CommonBottomChooseDialog(activity);
        dialog.setOnItemClickLister(position -> calls.add("row " + position));
        dialog.show();
        // The list and title are set after show, and the rows still appear once the list is laid
        // out.
        dialog.setList(Arrays.asList("导航", "拨打电话", "发送短信"));
        dialog.setTitle("请选择");
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        layout(list);
        Thread.sleep(600); // a tap within half a second of the last one is ignored
        assertEquals("拨打电话", ((TextView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.textView)).getText().toString());
        // Tapping row 1 reports position 1 and dismisses the dialog.
        HomeScreens.clickUp(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(Arrays.asList("row 1"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void confirmationRunsConfirmAndCancelClosesFirst() throws Exception {
        PubDialog dialog = new PubDialog(activity);
        // setTitle returns the dialog, which lets setMessage be chained onto it.
        dialog.setTitle("提示").setMessage("确定删除该记录？");
        dialog.setCancel("取消");
        dialog.setConfirm("确定");
        dialog.setConfirmCallback(() -> calls.add("confirm"));
        // The callback records isShowing at the moment it runs, so "cancel false" shows the dialog
        // was dismissed before cancel was reported.
        dialog.setCancelCallback(() -> calls.add("cancel " + dialog.isShowing()));
        dialog.show();
        assertEquals("确定删除该记录？", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        HomeScreens.clickUp(dialog.findViewById(R.id.dialog_confirm));
        HomeScreens.clickUp(dialog.findViewById(R.id.dialog_cancel));
        assertEquals(Arrays.asList("confirm", "cancel false"), calls);
    }

    @Test
    public void agreementOpensTheAgreementPageAndStaysOpen() throws Exception {
        AgreementDialog dialog = new AgreementDialog(activity);
        dialog.setConfirmCallback(() -> calls.add("agree"));
        dialog.show();
        // The agreement link starts WebViewActivity. Robolectric's activity shadow exposes that
        // intent, with its title and toUrl extras.
        HomeScreens.clickUp(dialog.findViewById(R.id.tv2_agreement));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("隐私协议", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("toUrl").endsWith("privacyAgreement.html"));
        // Opening the page leaves the dialog showing, and the confirm button then calls the agree
        // callback once.
        assertTrue(dialog.isShowing());
        HomeScreens.clickUp(dialog.findViewById(R.id.dialog_confirm));
        assertEquals(Arrays.asList("agree"), calls);
    }
}
