/*
 * Opens a ShareDialog built from three strings and lays out its RecyclerView at a fixed size so
 * the rows exist. It then taps the second row and checks three things: the row's label, the two
 * values passed to the item listener, and that the dialog closes.
 */
package com.obravik.common_library.utils.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import com.obravik.home_module.ui.HomeScreens;

/**
 * Sharing a page: the dialog offers WeChat friends and moments, and the chosen one is reported
 * with its position before the share is handed to WeChat.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    @Test
    public void offersFriendsAndMomentsAndReportsTheChoice() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareDialog dialog = new ShareDialog(activity, "通知", "明日停水", "https://h5.example/notice.html");
        List<Object> picked = new ArrayList<>();
        // Both listener arguments are stored in call order, so index 0 holds the list argument and
        // index 1 holds the position.
        dialog.setOnItemClickListener((imageList, position) -> {
            picked.add(imageList);
            picked.add(position);
        });
        dialog.show();
        // The RecyclerView creates view holders only after it is measured and laid out. Idling the
        // main looper then runs any work the dialog posted.
        RecyclerView rows = dialog.findViewById(R.id.rv_list);
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 600);
        ShadowLooper.idleMainLooper();
        // Position 1 is the moments entry, so position 0 is the other share target.
        assertEquals("朋友圈", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_name)).getText().toString());

        // HomeScreens.clickUp is applied to the moments row's view.
        HomeScreens.clickUp(rows.findViewHolderForAdapterPosition(1).itemView);
        // For this dialog the list argument arrives as null, the position as 1, and the dialog is
        // dismissed after the choice.
        assertNull(picked.get(0));
        assertEquals(1, picked.get(1));
        assertFalse(dialog.isShowing());
    }
}
