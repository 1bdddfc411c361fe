/*
 * Shows PubDialog over a plain activity in two configurations and checks which buttons appear. It
 * also checks that the tapped button runs its Kotlin lambda and dismisses the dialog. The lambdas
 * return Unit.INSTANCE because they implement Kotlin function types from Java, and int arrays
 * count the calls.
 */
package com.pelronix.base.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import com.obravik.home_module.ui.HomeScreens;
import com.pelronix.base.widgets.dialogs.PubDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

/** The pelronix dialog through DataBindingUtil and the binder mappers. */
@RunWith(RobolectricTestRunner.class)
public class PubDialogTest {

    @Test
    public void confirmRunsItsActionAndCloses() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        int[] confirmed = {0};
        // Here the last boolean is true and the cancel button ends up GONE. In the next test it is
        // false and the cancel button is tapped.
        PubDialog dialog = new PubDialog(activity, "提示", "确定删除该记录？", "取消", "删除", true, true, true, true,
                0xFF606266, 0xFF65AA2A, () -> Unit.INSTANCE, () -> { confirmed[0]++; return Unit.INSTANCE; });
        dialog.show();
        assertEquals("确定删除该记录？", dialog.getBinding().contentTextView.getText().toString());
        assertEquals(View.GONE, dialog.getBinding().cancelTextView.getVisibility());
        HomeScreens.clickUp(dialog.getBinding().confirmTextView);
        // Confirm runs its action exactly once and closes the dialog.
        assertEquals(1, confirmed[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void askedForBothButtonsItShowsBothAndCancelRunsItsAction() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        int[] cancelled = {0};
        // The action passed first is the cancel action; the counter proves it is the one a cancel
        // tap runs.
        PubDialog dialog = new PubDialog(activity, "温馨提示", "获取权限失败", "退出当前页面", "确认", true, true, true, false,
                0xFF606266, 0xFF65AA2A, () -> { cancelled[0]++; return Unit.INSTANCE; }, () -> Unit.INSTANCE);
        dialog.show();
        HomeScreens.reachable(dialog.getBinding().confirmTextView);
        HomeScreens.clickUp(dialog.getBinding().cancelTextView);
        // Cancel runs its action once and closes the dialog.
        assertEquals(1, cancelled[0]);
        assertFalse(dialog.isShowing());
    }
}
