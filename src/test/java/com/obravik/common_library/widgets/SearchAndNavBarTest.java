/*
 * Drives CommonSearchBar and CommonTopNavBar inside a bare activity and records every callback as
 * a string in one shared list. The tests then compare that list with the expected events in order.
 * Each RecyclerView is measured and laid out at a fixed size so its rows exist before they are
 * read or tapped.
 */
package com.obravik.common_library.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.R;
import com.obravik.common_library.widgets.bean.TopNavBarBean;
import com.obravik.common_library.widgets.interfaces.CommonSearchBarCallBack;
import com.obravik.common_library.widgets.interfaces.CommonTopNavBarOnItemListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import com.obravik.home_module.ui.HomeScreens;

/**
 * The search bar that list screens put on top (search text, day stepping, filter button) and the
 * top navigation bar of tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchAndNavBarTest {

    private Activity activity;
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time. All
     * callbacks append to it, which keeps their relative order.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The show_data attribute decides whether the date view is shown. The bar is made the content
     * view so that its child views are attached and can be tapped.
     */
    private CommonSearchBar searchBar(boolean showDate) {
        CommonSearchBar bar = new CommonSearchBar(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.show_data, String.valueOf(showDate)).build());
        bar.setCommonSearchBarCallBack(new CommonSearchBarCallBack() {
            @Override
            public void getDate(String date) {
                calls.add("date " + date);
            }

            @Override
            public void getSearchStr(String searchStr) {
                calls.add("search " + searchStr);
            }

            @Override
            public void filterOnClick() {
                calls.add("filter");
            }
        });
        activity.setContentView(bar);
        return bar;
    }

    @Test
    public void searchBarSendsTypedTextAndFilterTaps() throws Exception {
        CommonSearchBar bar = searchBar(false);
        EditText editText = bar.findViewById(R.id.editText);
        editText.setText("沪A12345");
        // The search editor action hands the typed text to getSearchStr.
        editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        HomeScreens.clickUp(bar.findViewById(R.id.filterImageView));
        // The search report comes before the filter report. Nothing else appears, because the date
        // view is off.
        assertEquals(Arrays.asList("search 沪A12345", "filter"), calls);
    }

    @Test
    public void dayStepsBackButNotPastToday() throws Exception {
        CommonSearchBar bar = searchBar(true);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        View dataView = bar.findViewById(R.id.commonDataView);
        // With show_data true, the date view is visible.
        assertEquals(View.VISIBLE, dataView.getVisibility());

        // Stepping forward from today is refused. Idling the looper lets the toast be shown, and
        // no date callback fires.
        HomeScreens.clickUp(dataView.findViewById(R.id.tv_after_day));
        ShadowLooper.idleMainLooper();
        assertEquals("不能超过当前时间!", ShadowToast.getTextOfLatestToast());
        assertTrue(calls.isEmpty());

        // Stepping back reports yesterday, formatted as yyyy-MM-dd.
        HomeScreens.clickUp(dataView.findViewById(R.id.tv_before_day));
        assertEquals(Arrays.asList("date " + day.format(yesterday.getTime())), calls);
    }

    @Test
    public void navBarReportsANewTabOnceAndMarksIt() throws Exception {
        CommonTopNavBar bar = new CommonTopNavBar(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(bar);
        // Only the first tab is built with the extra true argument, so it starts out marked.
        bar.setList(new ArrayList<>(Arrays.asList(new TopNavBarBean("全部", "0", true),
                new TopNavBarBean("待办", "1"), new TopNavBarBean("已办", "2"))));
        bar.setCommonTopNavBarOnItemListener(new CommonTopNavBarOnItemListener() {
            @Override
            public void setOnItemClick(TopNavBarBean topNavBarBean) {
                calls.add(topNavBarBean.getServiceType());
            }
        });
        RecyclerView list = bar.findViewById(R.id.commonRecyclerView);
        // A width of 720 and a height of 120 are enough for all three tabs to get view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 120);
        ShadowLooper.idleMainLooper();
        assertEquals("待办", ((TextView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.textView)).getText().toString());

        // The same tab is tapped twice, but only one "2" is recorded: a second tap on the tab
        // already chosen reports nothing.
        HomeScreens.clickUp(list.findViewHolderForAdapterPosition(2).itemView);
        HomeScreens.clickUp(list.findViewHolderForAdapterPosition(2).itemView);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("2"), calls);
        // Laying out again rebinds the rows, so the selection states read below match the new
        // choice: tab 2 is marked and tab 0 no longer is.
        list.layout(0, 0, 720, 120);
        assertTrue(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.contentConstraintLayout).isSelected());
        assertTrue(!list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.contentConstraintLayout).isSelected());
    }
}
