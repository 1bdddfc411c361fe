/*
 * Shows one group's job records for a chosen day on three pager pages: all, photographed and not
 * photographed, with a name search and sortable columns. Startup reads groupId, tab and searchDate
 * from the intent extras, builds one JobFragment per page, and asks the presenter for per-status
 * counts. The counts come back through showResult tagged "InspectionCount" and relabel the tab
 * headers. Date picks, search edits and sort clicks are each pushed to every fragment in
 * listFragment, and tab clicks and page swipes both go through onTabCheck so the header highlight
 * follows the visible page.
 */
package com.obravik.home_module.ui.circle.view;

import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.adapters.SaveStatePagerAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.CustomDaysView;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.circle.fragment.JobFragment;
import com.obravik.home_module.ui.circle.presenter.CirclePresenter;
import com.obravik.home_module.ui.circle.presenter.ICircleContract;
import com.obravik.network_library.model.work.InspectionCountBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * ARouter opens this screen through this path; callers supply the groupId, tab and searchDate
 * extras read in initEventAndData.
 */
@Route(path = "/home/jobAccountActivity")
public class JobAccountActivity extends BaseMvpActivity<ICircleContract.Presenter> implements ICircleContract.View, ViewPager.OnPageChangeListener {
    private String TAG = JobAccountActivity.class.getSimpleName();

    AutoToolbar autoToolbar;
    CustomDaysView customDayView;
    LinearLayout linTimeDay;
    EditText editText;
    LinearLayout linInputClean;
    LinearLayout linSearch;
    TextView tvRepairTypeAll;
    View viewRepairTypeAll;
    LinearLayout linRepairTypeAll;
    TextView tvRepairTypeCourse;
    View viewRepairTypeCourse;
    LinearLayout linRepairTypeCourse;
    TextView tvRepairTypeUse;
    View viewRepairTypeUse;
    LinearLayout linRepairTypeUse;

    /**
     * Holds three pages in fixed order: index 0 is all, 1 is photographed and 2 is not
     * photographed.
     */
    ViewPager viewPager;
    //标题提示
    ImageView timeImageView;
    ImageView pointImageView;
    //标题排序
    ImageView timeSortImageView;
    /**
     * Each sort arrow shows down for sortOrder 0 and up for sortOrder 1, but only on the column
     * last clicked.
     */
    ImageView tab3SortImageView;
    ImageView tab4SortImageView;
    ImageView pointSortImageView;
    ImageView tab6SortImageView;

    //当前选中的群组id
    private String groupId = "";
    //进入该页面时选中的选项卡 0:未拍照 1:已拍照
    private String tab = "";
    private List<Fragment> listFragment;
    /**
     * Column key of the last sort click; null until the first click, so the first click on any
     * column counts as a new field.
     */
    private String sortField;
    /**
     * Only 0 or 1; flips when the same column is clicked again and becomes 1 when a different
     * column is chosen.
     */
    private int sortOrder = 0;

    @Override
    public ICircleContract.Presenter initPresenter() {
        return new CirclePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_job_account;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Views are bound first because every later step, including the date view and the pager,
        // uses these fields.
        initViews();
        ARouter.getInstance().inject(this);
        // Missing keys fall back to ""; a tab of "" matches neither branch below, so the pager
        // stays on page 0.
        groupId = getIntent().getExtras().getString("groupId", "");
        tab = getIntent().getExtras().getString("tab", "");
        customDayView.setActivity(this);
        // The date set here is what initTab later reads through getTime() for each new fragment,
        // so it must come before initTab.
        customDayView.setTimeDay(getIntent().getExtras().getString("searchDate",""));

        // A new day triggers a fresh count request, then each fragment takes the day and reloads.
        customDayView.setOnDayClickListener(new CustomDaysView.OnDayClickListener() {
            @Override
            public void onClick(String day) {
                //加载遍历各状态巡检总和svo
                getInspectionCount();
                for (Fragment f : listFragment) {
                    ((JobFragment)f).setTime(day);
                    ((JobFragment)f).refresh();
                }
            }
        });
        // The adapter must exist before the setCurrentItem calls below can move the pager.
        initTab();
        editText();

        //默认选中未拍照
        if (StringUtils.equals("0", tab)) {
            // Tab "0" opens page 2 (not photographed) and tab "1" opens page 1 (photographed); the
            // header is set directly as well as through onPageSelected.
            onTabCheck(tvRepairTypeUse, viewRepairTypeUse);
            viewPager.setCurrentItem(2);
            //默认选中已拍照
        } else if (StringUtils.equals("1", tab)) {
            onTabCheck(tvRepairTypeCourse, viewRepairTypeCourse);
            viewPager.setCurrentItem(1);
        }

        // sortOnClick has just reset every arrow to down, so only the clicked column's arrow is
        // set from the new order. Example: the first click on time changes sortField from null to
        // "workTime" with order 1, showing an up arrow; a second click flips it to 0 and a down
        // arrow.
        findViewById(R.id.timeSortLinearLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                sortOnClick("workTime");
                timeSortImageView.setBackgroundResource(sortOrder == 0 ? R.mipmap.common_icon_sort_down: R.mipmap.common_icon_sort_up);
            }
        });
        findViewById(R.id.tab3LinearLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                sortOnClick("distance");
                tab3SortImageView.setBackgroundResource(sortOrder == 0 ? R.mipmap.common_icon_sort_down: R.mipmap.common_icon_sort_up);
            }
        });
        findViewById(R.id.tab4LinearLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                sortOnClick("walkSteps");
                tab4SortImageView.setBackgroundResource(sortOrder == 0 ? R.mipmap.common_icon_sort_down: R.mipmap.common_icon_sort_up);
            }
        });
        findViewById(R.id.pointSortLinearLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                sortOnClick("patrolpoints");
                pointSortImageView.setBackgroundResource(sortOrder == 0 ? R.mipmap.common_icon_sort_down: R.mipmap.common_icon_sort_up);
            }
        });
        findViewById(R.id.tab6SortLinearLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                sortOnClick("photosCount");
                tab6SortImageView.setBackgroundResource(sortOrder == 0 ? R.mipmap.common_icon_sort_down: R.mipmap.common_icon_sort_up);
            }
        });
    }

    /**
     * Requests the tab counts when the base activity calls isStart.
     */
    @Override
    public void isStart() {
        //加载遍历各状态巡检总和svo
        getInspectionCount();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showResult(Object result) {

    }

    /**
     * Only the "InspectionCount" tag is handled. Both counts arrive as numeric strings and are
     * parsed so "all" can be their sum; for example "3" photographed and "5" not photographed
     * label the all tab with 8.
     */
    @Override//刷新
    public void showResult(Object result, String tag) {
        //刷新遍历各状态巡检总和
        if (tag.equals("InspectionCount")) {
            InspectionCountBean inspectionCountBean = (InspectionCountBean) result;
            Integer realStum = Integer.valueOf(inspectionCountBean.getPhotographCount())
                    + Integer.valueOf(inspectionCountBean.getNoPhotographCount());
            //全部
            tvRepairTypeAll.setText("全部（" + realStum + "）");
            //已拍照
            tvRepairTypeCourse.setText("已拍照（" + inspectionCountBean.getPhotographCount() + "）");
            //未拍照
            tvRepairTypeUse.setText("未拍照（" + inspectionCountBean.getNoPhotographCount() + "）");
        }
    }

    /**
     * 根据搜索框内容刷新数据
     */
    private void editText() {
        // Every edit passes the text to each fragment as its name filter and reloads it.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                for (Fragment f : listFragment) {
                    ((JobFragment)f).setRealName(s.toString());
                    ((JobFragment)f).refresh();
                }
                // The clear button is shown only while the box holds text.
                if (s.length() > 0) {
                    linInputClean.setVisibility(View.VISIBLE);
                } else {
                    linInputClean.setVisibility(View.GONE);
                }
            }
        });

        // Gaining focus shows the clear button only if text is present; losing focus always hides
        // it.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (editText.getText().toString().length() > 0) {
                    linInputClean.setVisibility(View.VISIBLE);
                }
            } else {
                linInputClean.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Counts are asked for the current group and whatever date the day view shows now; the answer
     * returns to showResult under the same tag.
     */
    private void getInspectionCount() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("searchDate", customDayView.getTime());
        mPresenter.getInspectionCount(map, "InspectionCount");
    }

    /**
     * viewpager切换
     */
    private void initTab() {
        // The first argument of newInstance is the page index, matching the header order used by
        // onTabClick and onPageSelected.
        listFragment = new ArrayList<>();
        listFragment.add(JobFragment.newInstance(0, groupId, customDayView.getTime()));
        listFragment.add(JobFragment.newInstance(1, groupId, customDayView.getTime()));
        listFragment.add(JobFragment.newInstance(2, groupId, customDayView.getTime()));

        SaveStatePagerAdapter pagerAdapter = new SaveStatePagerAdapter(getSupportFragmentManager(), viewPager, listFragment);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 exceeds the two off-screen pages, so all three fragments keep their views
        // while the user swipes.
        viewPager.setOffscreenPageLimit(3);//三个页面都不需要销毁重建
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            onTabCheck(tvRepairTypeAll, viewRepairTypeAll);
        } else if (position == 1) {
            onTabCheck(tvRepairTypeCourse, viewRepairTypeCourse);
        } else if (position == 2) {
            onTabCheck(tvRepairTypeUse, viewRepairTypeUse);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * 设置界面
     */
    private void initViews() {
        autoToolbar = findViewById(R.id.auto_toolbar);
        customDayView = findViewById(R.id.custom_day_view);
        linTimeDay = findViewById(R.id.lin_time_day);
        editText = findViewById(R.id.et_input);
        linInputClean = findViewById(R.id.lin_input_clean);
        linSearch = findViewById(R.id.lin_search);
        tvRepairTypeAll = findViewById(R.id.tv_repair_type_all);
        viewRepairTypeAll = findViewById(R.id.view_repair_type_all);
        linRepairTypeAll = findViewById(R.id.lin_repair_type_all);
        tvRepairTypeCourse = findViewById(R.id.tv_repair_type_course);
        viewRepairTypeCourse = findViewById(R.id.view_repair_type_course);
        linRepairTypeCourse = findViewById(R.id.lin_repair_type_course);
        tvRepairTypeUse = findViewById(R.id.tv_repair_type_use);
        viewRepairTypeUse = findViewById(R.id.view_repair_type_use);
        linRepairTypeUse = findViewById(R.id.lin_repair_type_use);
        viewPager = findViewById(R.id.view_pager);

        //标题提示
        timeImageView = findViewById(R.id.timeImageView);
        pointImageView = findViewById(R.id.pointImageView);
        //排序
        timeSortImageView = findViewById(R.id.timeSortImageView);
        tab3SortImageView = findViewById(R.id.tab3SortImageView);
        tab4SortImageView = findViewById(R.id.tab4SortImageView);
        pointSortImageView = findViewById(R.id.pointSortImageView);
        tab6SortImageView = findViewById(R.id.tab6SortImageView);
        // The three tab headers, the clear button and the two info headers all share onTabClick,
        // which branches on the view id.
        linRepairTypeAll.setOnClickListener(this::onTabClick);
        linRepairTypeCourse.setOnClickListener(this::onTabClick);
        linRepairTypeUse.setOnClickListener(this::onTabClick);
        linInputClean.setOnClickListener(this::onTabClick);
        findViewById(R.id.timeLinearLayout).setOnClickListener(this::onTabClick);
        findViewById(R.id.pointLinearLayout).setOnClickListener(this::onTabClick);
    }

    public void onTabClick(View v) {
        // Rapid repeat clicks are dropped before any branch runs.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        int i = v.getId();
        // Clearing hides the button, empties the box and resets the name filter on every fragment
        // before reloading them.
        if (i == R.id.lin_input_clean) {
            linInputClean.setVisibility(View.GONE);
            editText.setText("");
            for (Fragment f : listFragment) {
                ((JobFragment)f).setRealName("");
                ((JobFragment)f).refresh();
            }
            //全部
        } else if (i == R.id.lin_repair_type_all) {
            // Header clicks set the highlight and move the pager to the matching page index.
            onTabCheck(tvRepairTypeAll, viewRepairTypeAll);
            viewPager.setCurrentItem(0);

            //已拍照
        } else if (i == R.id.lin_repair_type_course) {
            onTabCheck(tvRepairTypeCourse, viewRepairTypeCourse);
            viewPager.setCurrentItem(1);

            //未拍照
        } else if (i == R.id.lin_repair_type_use) {
            onTabCheck(tvRepairTypeUse, viewRepairTypeUse);
            viewPager.setCurrentItem(2);

            //时间标题提示
        } else if (i == R.id.timeLinearLayout) {
            // The time hint opens from the start side of its icon and the count hint from the end
            // side.
            mPopupWindow(timeImageView, "当天在该群组下同步的最后一条记录时间减去第一条记录时间", Gravity.START);

            //记录条数标题提示
        } else if (i == R.id.pointLinearLayout) {
            mPopupWindow(pointImageView, "当天同步到工作圈的记录条数", Gravity.END);

        }
    }

    /**
     * Inflates the tip layout around the given text into a wrap-content popup created focusable.
     * The background drawable together with outside-touchable lets a touch outside close it. It
     * appears below the anchor, shifted 200 px left and 20 px down, aligned by the given gravity.
     */
    private void mPopupWindow(View v, String showText, int gravity) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.home_pop_tips, null);
        TextView textView = contentView.findViewById(R.id.textView);
        textView.setText(showText);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        //设置PopupWindow是否可触摸
        popupWindow.setTouchable(true);
        //设置PopupWindow是否能响应外部点击事件
        popupWindow.setOutsideTouchable(true);
        //设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        PopupWindowCompat.showAsDropDown(popupWindow, v, -200, 20, gravity);
    }

    /**
     * Resets all three headers to normal dark text with hidden underlines, then makes the chosen
     * text bold and green and shows its underline; callers pass a matching text and underline
     * pair.
     */
    private void onTabCheck(TextView textView, View view) {
        viewRepairTypeAll.setVisibility(View.INVISIBLE);
        viewRepairTypeCourse.setVisibility(View.INVISIBLE);
        viewRepairTypeUse.setVisibility(View.INVISIBLE);
        tvRepairTypeAll.setTextColor(getResources().getColor(R.color.base_color_1A2833));
        tvRepairTypeCourse.setTextColor(getResources().getColor(R.color.base_color_1A2833));
        tvRepairTypeUse.setTextColor(getResources().getColor(R.color.base_color_1A2833));
        tvRepairTypeAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvRepairTypeCourse.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvRepairTypeUse.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextColor(getResources().getColor(R.color.base_color_75D126));
        view.setVisibility(View.VISIBLE);
    }

    /**
     * 通知所有子页面刷新数据
     */
    private void sortOnClick(String sort) {
        // Same column toggles the order; a new column replaces sortField and starts at order 1.
        // Example: "distance" then "distance" gives order 1 then 0; clicking "walkSteps" next
        // gives order 1 again.
        boolean isEquals = TextUtils.equals(sortField, sort);
        if(isEquals){
            sortOrder = (sortOrder == 0 ? 1 : 0);
        }else {
            sortField = sort;
            sortOrder = 1;
        }

        // Every arrow goes back to down here, and the click handler that called this then sets the
        // clicked column's arrow.
        timeSortImageView.setBackgroundResource(R.mipmap.common_icon_sort_down);
        tab3SortImageView.setBackgroundResource(R.mipmap.common_icon_sort_down);
        tab4SortImageView.setBackgroundResource(R.mipmap.common_icon_sort_down);
        pointSortImageView.setBackgroundResource(R.mipmap.common_icon_sort_down);
        tab6SortImageView.setBackgroundResource(R.mipmap.common_icon_sort_down);
        // All three pages get the same field and order and reload, so switching pages keeps one
        // sort.
        for (Fragment f : listFragment) {
            ((JobFragment)f).setSortAndLoadList(sortField, sortOrder);
        }
    }
}
