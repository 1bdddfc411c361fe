/*
 * Exercises MyBaseQuickAdapter through a minimal subclass bound to a real RecyclerView in a
 * Robolectric activity. TextAdapter writes each item into text1 and registers text2 as a
 * child-click target. After changing data, each test calls layout(), which measures and lays out
 * the list at a fixed size and drains the main looper, so view holders exist before textAt or a
 * click reads them. The tests cover the empty view, load-more paging with its end row, header
 * offsets in click positions, and the remove, replace and set operations.
 */
package com.obravik.common_library.adapters.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
 * The list base that every screen's list runs on: rows, the empty view, paging by load-more,
 * item and child clicks, and the data operations, through a real RecyclerView.
 */
@RunWith(RobolectricTestRunner.class)
public class MyBaseQuickAdapterTest {

    private static class TextAdapter extends MyBaseQuickAdapter<String, MyBaseViewHolder> {
        TextAdapter() {
            // The simple_list_item_2 layout supplies both text1 and text2, the two views that
            // convert uses.
            super(android.R.layout.simple_list_item_2);
        }

        @Override
        protected void convert(MyBaseViewHolder helper, String item) {
            helper.setText(android.R.id.text1, item);
            // Taps on text2 are routed to the child-click listener rather than the item-click
            // listener.
            helper.addOnClickListener(android.R.id.text2);
        }
    }

    private Activity activity;
    private RecyclerView recyclerView;
    private TextAdapter adapter;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TextAdapter();
        recyclerView.setAdapter(adapter);
        activity.setContentView(recyclerView);
    }

    /**
     * The 480x2000 px size is tall enough for every row in these tests to get a holder. Idling the
     * looper afterwards runs any work posted to the main thread during layout.
     */
    private void layout() {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 2000);
        ShadowLooper.idleMainLooper();
    }

    private String textAt(int position) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        // findViewHolderForAdapterPosition returns null for a row that was not laid out, so this
        // assertion names the missing row instead of failing later with a NullPointerException.
        assertNotNull("row " + position, holder);
        return ((TextView) holder.itemView.findViewById(android.R.id.text1)).getText().toString();
    }

    @Test
    public void emptyViewUntilDataThenRows() {
        TextView empty = new TextView(activity);
        empty.setText("暂无数据");
        adapter.setEmptyView(empty);
        // With an empty view set, null data gives exactly one row, and that row has the EMPTY_VIEW
        // type.
        adapter.setNewData(null);
        layout();
        assertEquals(1, adapter.getItemCount());
        assertEquals(MyBaseQuickAdapter.EMPTY_VIEW, adapter.getItemViewType(0));

        adapter.setNewData(new ArrayList<>(Arrays.asList("a", "b")));
        layout();
        assertEquals(2, adapter.getItemCount());
        assertEquals("b", textAt(1));
        // An out-of-range position returns null rather than throwing.
        assertNull(adapter.getItem(5));
    }

    @Test
    public void loadMoreAsksForTheNextPageUntilTheEnd() {
        // A one-element array lets the lambda count requests, since captured locals must be
        // effectively final.
        final int[] requests = {0};
        adapter.setOnLoadMoreListener(() -> requests[0]++, recyclerView);
        adapter.setNewData(new ArrayList<>(Arrays.asList("1", "2")));
        layout();
        // the load-more row is the last one and asks once while its page is loading
        assertEquals(3, adapter.getItemCount());
        assertEquals(1, requests[0]);

        // Once the next page is added, loadMoreComplete rearms the row, and the following layout
        // binds it again for a second request. That makes 4 items plus the load-more row.
        adapter.addData(Arrays.asList("3", "4"));
        adapter.loadMoreComplete();
        layout();
        assertEquals(2, requests[0]);

        // loadMoreEnd(false) keeps the row but switches it to the end text: 4 data rows + 1 = 5,
        // with the end row at position 4.
        adapter.loadMoreEnd(false);
        layout();
        assertEquals(5, adapter.getItemCount());
        RecyclerView.ViewHolder end = recyclerView.findViewHolderForAdapterPosition(4);
        assertEquals("没有更多数据了", ((TextView) end.itemView).getText().toString());

        // Disabling load-more removes the row at once, without a layout, leaving only the 4 data
        // rows.
        adapter.setEnableLoadMore(false);
        assertEquals(4, adapter.getItemCount());
    }

    @Test
    public void clicksReportTheDataPosition() throws Exception {
        View header = new TextView(activity);
        adapter.addHeaderView(header);
        // The header takes list position 0, so each data row sits one list position below its data
        // position.
        adapter.setNewData(new ArrayList<>(Arrays.asList("x", "y", "z")));
        final List<Integer> clicks = new ArrayList<>();
        final List<Integer> childClicks = new ArrayList<>();
        adapter.setOnItemClickListener((a, view, position) -> clicks.add(position));
        adapter.setOnItemChildClickListener((a, view, position) -> childClicks.add(position));
        layout();

        // list position 2 is data position 1 behind the header
        HomeScreens.clickUp(recyclerView.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(Arrays.asList(1), clicks);
        // List position 3 holds data position 2 ("z"). Tapping its text2 reaches the child
        // listener, which also receives the data position.
        HomeScreens.clickUp(recyclerView.findViewHolderForAdapterPosition(3).itemView.findViewById(android.R.id.text2));
        assertEquals(Arrays.asList(2), childClicks);
    }

    @Test
    public void removeAndReplaceChangeTheRows() {
        adapter.setNewData(new ArrayList<>(Arrays.asList("a", "b", "c")));
        layout();
        // remove(1) drops "b", and "c" shifts up to position 1.
        adapter.remove(1);
        layout();
        assertEquals(Arrays.asList("a", "c"), adapter.getData());
        assertEquals("c", textAt(1));

        // replaceData swaps in a one-item list, then setData overwrites position 0 in place,
        // leaving ["q"].
        adapter.replaceData(Arrays.asList("p"));
        adapter.setData(0, "q");
        layout();
        assertEquals("q", textAt(0));
        assertTrue(adapter.getItemCount() == 1);
    }
}
