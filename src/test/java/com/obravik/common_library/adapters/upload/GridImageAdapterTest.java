/*
 * Binds GridImageAdapter to a 4-column grid over a photos list that the test keeps, and records
 * add and delete callbacks in calls. Deleting a photo shrinks that same list, so the tests check
 * it directly. The cases cover the add slot after the photos and its hidden delete button, the
 * limit set by setSelectMax, and view-only mode set by setCanDelete. They also check that, after a
 * delete at the limit, the change notifications keep an observer's row count in step with
 * getItemCount.
 */
package com.obravik.common_library.adapters.upload;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.R;
import com.obravik.network_library.model.LocalMedia;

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
 * The photo grid that forms upload from: picked photos with a delete button and a trailing add
 * slot until the limit is reached.
 */
@RunWith(RobolectricTestRunner.class)
public class GridImageAdapterTest {

    private RecyclerView recyclerView;
    private GridImageAdapter adapter;
    private final List<LocalMedia> photos = new ArrayList<>();
    /**
     * Callbacks append to calls in the order they run, so a test can check both what ran and in
     * which order.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the third argument is set; the first test reads it back through getCompressPath.
        photos.add(new LocalMedia(0, "", "/sdcard/a.jpg", ""));
        photos.add(new LocalMedia(0, "", "/sdcard/b.jpg", ""));
        adapter = new GridImageAdapter(activity, photos, () -> calls.add("add"));
        adapter.setOnDelClickListener(pos -> calls.add("del " + pos));
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        recyclerView.setAdapter(adapter);
        activity.setContentView(recyclerView);
        layout();
    }

    private void layout() {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 720, 1200);
        ShadowLooper.idleMainLooper();
    }

    private View row(int position, int id) {
        return recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void addSlotAsksForPhotosAndDeleteRemovesFromTheFormsList() throws Exception {
        // Two photos plus the add slot make 3 rows, and the slot at position 2 shows no delete
        // button.
        assertEquals(3, adapter.getItemCount());
        assertEquals(View.GONE, row(2, R.id.ll_del).getVisibility());
        HomeScreens.clickUp(row(2, R.id.fiv));
        // Deleting position 0 removes a.jpg from photos and leaves b.jpg.
        HomeScreens.clickUp(row(0, R.id.ll_del));
        assertEquals(Arrays.asList("add", "del 0"), calls);
        assertEquals(1, photos.size());
        assertEquals("/sdcard/b.jpg", photos.get(0).getCompressPath());
    }

    @Test
    public void addSlotGoesAtTheLimitAndViewOnlyHidesDelete() {
        // With the limit equal to the photo count (2), the add slot goes and 2 rows remain.
        // View-only mode hides delete as INVISIBLE, which keeps its space, unlike the GONE of the
        // add slot.
        adapter.setSelectMax(2);
        adapter.setCanDelete(false);
        adapter.notifyDataSetChanged();
        layout();
        assertEquals(2, adapter.getItemCount());
        assertEquals(View.INVISIBLE, row(1, R.id.ll_del).getVisibility());
    }

    @Test
    public void deleteAtTheLimitReportsTheAddSlotComingBack() throws Exception {
        adapter.setSelectMax(2);
        adapter.notifyDataSetChanged();
        layout();
        // rows starts from the current count and applies each remove and insert notification, so
        // the final check holds only if the notifications also report the add slot coming back.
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
        // There are 2 photos at a limit of 2, so 2 rows. Deleting one leaves 1 photo plus the
        // returning add slot, still 2 rows.
        HomeScreens.clickUp(row(0, R.id.ll_del));
        assertEquals(2, adapter.getItemCount());
        assertEquals(adapter.getItemCount(), rows[0]);
    }
}
