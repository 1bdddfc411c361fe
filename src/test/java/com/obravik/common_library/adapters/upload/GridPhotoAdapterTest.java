/*
 * Checks that GridPhotoAdapter, deleting at its photo limit, notifies its observers so that their
 * row count afterwards matches getItemCount. The adapter is built with a null second argument and
 * filled through getData. It is then bound to a 3-column grid and laid out at a fixed size, so
 * position 0 has a holder to click. An observer sums the remove and insert notifications, starting
 * from the count before the click.
 */
package com.obravik.common_library.adapters.upload;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.network_library.model.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The photo grid of the attendance and overtime screens: pictures with a delete button and a
 * trailing add tile until the limit is reached.
 */
@RunWith(RobolectricTestRunner.class)
public class GridPhotoAdapterTest {

    @Test
    public void deleteAtTheLimitReportsTheAddTileComingBack() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GridPhotoAdapter adapter = new GridPhotoAdapter(activity, null);
        // Two pictures at a limit of 2 leave no add tile, so there are 2 rows.
        adapter.setMaxSelect(2);
        adapter.getData().add(new LocalMedia(0, "", "/sdcard/a.jpg", ""));
        adapter.getData().add(new LocalMedia(0, "", "/sdcard/b.jpg", ""));
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.setAdapter(adapter);
        activity.setContentView(recyclerView);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 720, 1200);
        ShadowLooper.idleMainLooper();
        // The count starts at 2; the removal of one row and the insertion of the add tile must net
        // to zero for the final check to hold.
        int[] rows = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                rows[0] -= itemCount;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                rows[0] += itemCount;
            }
        });
        // lin_delete is the delete button on the first picture.
        HomeScreens.clickUp(recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lin_delete));
        // One picture plus the returning add tile make 2 rows.
        assertEquals(2, adapter.getItemCount());
        assertEquals(adapter.getItemCount(), rows[0]);
    }
}
