/*
 * Shows a full-width drop-down filter panel below an anchor view. The panel lists FilterTitleBean
 * groups of FilterBean options in a RecyclerView, where several options can be picked, including
 * time ranges kept as two strings. show places the window under the anchor and stores a deep copy
 * of the adapter data in oldList, and dismiss puts that copy back, so tapping the empty area
 * throws away edits. The confirm button collects the picked beans with getResult, empties oldList
 * so dismiss keeps the edits, and hands the list to the callback. calculateCount refreshes the
 * selected-count label after adapter changes, reset, restore and notifyAdapterData.
 */
package com.obravik.common_library.widgets.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.reflect.TypeToken;
import com.obravik.common_library.R;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.widgets.adapters.CommonPullDownMultListAdapter;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.bean.FilterTitleBean;
import com.obravik.common_library.widgets.interfaces.CommonPullDownPopWindowCallBack;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

/**
 * 多选多筛选条件
 */
public class CommonPullDownMultPopWindow extends PopupWindow {

    /**
     * 列表view
     */
    private RecyclerView menuRecyclerView;

    /**
     * Holds the data actually shown. getResult, clearAdapterState, notifyAdapterData and the
     * snapshot methods all read or replace its data rather than the list field.
     */
    private CommonPullDownMultListAdapter commonPullDownMultListAdapter;

    /**
     * 重置
     */
    private TextView resetTextView;

    /**
     * 确定
     */
    private LinearLayout confirmLinearLayout;

    /**
     * 点击空区域取消
     */
    private View emptyView;

    /**
     * view
     */
    private View contentView;

    /**
     * inflater
     */
    private LayoutInflater inflater;

    /**
     * Receives the picked FilterBeans on confirm. It may stay null, in which case confirm only
     * dismisses.
     */
    private CommonPullDownPopWindowCallBack commonPullDownPopWindowCallBack;

    /**
     * 数量
     */
    private TextView countTextView;

    /**
     * 上下文
     */
    private Context context;

    /**
     * 数据列表
     */
    private List<FilterTitleBean> list;

    /**
     * Deep copy of the adapter data taken at show. dismiss puts it back into the adapter when it
     * is not empty, and confirm empties it first so nothing is rolled back.
     */
    private List<FilterTitleBean> oldList = new ArrayList<>();

    public CommonPullDownMultPopWindow(Context context, List<FilterTitleBean> list) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.common_layout_pull_down_three, null);
        DecorViewHelper.getInstance().apply(contentView);
        this.list = list;
        // Order matters: initView finds the views and fills the adapter before initEvent attaches
        // listeners to them, and calculateCount needs countTextView, so the label already reflects
        // options checked in the passed list.
        initView();
        initEvent();
        setPopup();
        calculateCount();
    }

    /**
     * Counts whatever getResult would deliver, so a time range with both ends filled counts even
     * when it is not checked. At zero the label is empty; otherwise it shows the count in
     * parentheses. The call also rewrites time-range titles as a side effect of getResult.
     */
    private int calculateCount() {
        int count = 0;
        //过滤出选中
        List<FilterBean> filterBeanList = getResult();
        if (CollectionUtils.isNotEmpty(filterBeanList)) {
            count = filterBeanList.size();
        }
        String countStr = "";
        if (count > 0) {
            countStr = "(已选中" + count + ")";
        }
        countTextView.setText(countStr);
        return count;
    }

    /**
     * 重置
     */
    private void clearAdapterState() {
        if (commonPullDownMultListAdapter != null) {
            List<FilterTitleBean> filterTitleBeans = commonPullDownMultListAdapter.getData();
            if (CollectionUtils.isNotEmpty(filterTitleBeans)) {
                for (FilterTitleBean filterTitleBean : filterTitleBeans) {
                    List<FilterBean> filterBeans = filterTitleBean.getFilterBeanList();
                    for (FilterBean filterBean : filterBeans) {
                        filterBean.setCheck(false);
                        // For the three time types the range ends and the derived title are wiped
                        // as well, so getResult no longer counts them. Here the type is read from
                        // the group, while getResult reads it from each bean.
                        if (TextUtils.equals(filterTitleBean.getType(), "time_hour_minutes")
                                || TextUtils.equals(filterTitleBean.getType(), "time_year_month_day")
                                || TextUtils.equals(filterTitleBean.getType(), "time_year_month")) {
                            filterBean.setObjStr1(null);
                            filterBean.setObjStr2(null);
                            filterBean.setTitle(null);
                        }
                    }
                }
            }
            commonPullDownMultListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Walks every group and option in adapter order and returns the bean objects themselves, not
     * copies, so callers see later edits made in the adapter.
     */
    private List<FilterBean> getResult() {
        List<FilterBean> filterBeans = new ArrayList<>();
        if (commonPullDownMultListAdapter != null) {
            List<FilterTitleBean> filterTitleBeans = commonPullDownMultListAdapter.getData();
            if (CollectionUtils.isNotEmpty(filterTitleBeans)) {
                for (FilterTitleBean filterTitleBean : filterTitleBeans) {
                    List<FilterBean> fbs = filterTitleBean.getFilterBeanList();
                    if (CollectionUtils.isNotEmpty(fbs)) {
                        for (FilterBean filterBean : fbs) {
                            // Time options are judged by their range. If either end is empty, the
                            // option counts only when checked. If both ends are set, it is always
                            // included, checked or not, and its title becomes start, separator,
                            // end; for example 09:00 and 18:00 give 09:00到18:00.
                            if (TextUtils.equals(filterBean.getType(), "time_hour_minutes")
                                    || TextUtils.equals(filterBean.getType(), "time_year_month_day")
                                    || TextUtils.equals(filterBean.getType(), "time_year_month")) {
                                if (TextUtils.isEmpty(filterBean.getObjStr1())
                                        || TextUtils.isEmpty(filterBean.getObjStr2())) {
                                    if (filterBean.isCheck()) {
                                        filterBeans.add(filterBean);
                                    }
                                    continue;
                                }
                                filterBean.setTitle(filterBean.getObjStr1() + "到" + filterBean.getObjStr2());
                                filterBeans.add(filterBean);
                            } else {
                                if (filterBean.isCheck()) {
                                    filterBeans.add(filterBean);
                                }
                            }
                        }
                    }
                }
            }
        }
        return filterBeans;
    }

    private void initEvent() {
        resetTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Only the check marks and ranges in the adapter are cleared. oldList is
                // untouched, so dismissing without confirm still restores the state from before
                // show.
                clearAdapterState();
                countTextView.setText("");
            }
        });

        confirmLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The result is read before dismiss, and oldList is emptied before dismiss runs.
                // loadOldList then finds nothing to restore, and the confirmed edits stay in the
                // adapter for the next show.
                List<FilterBean> filterBeans = getResult();
                if (oldList != null) {
                    oldList.clear();
                }
                dismiss();
                if (commonPullDownPopWindowCallBack != null) {
                    commonPullDownPopWindowCallBack.getFilterList(filterBeans);
                }
            }
        });

        emptyView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                dismiss();
            }
        });

    }

    private void initView() {
        menuRecyclerView = contentView.findViewById(R.id.menuRecyclerView);

        // Every change the adapter reports through this callback refreshes the selected count.
        commonPullDownMultListAdapter = new CommonPullDownMultListAdapter(() -> {
            onItemChanged();
        });
        menuRecyclerView.setAdapter(commonPullDownMultListAdapter);

        commonPullDownMultListAdapter.setNewData(list);

        resetTextView = contentView.findViewById(R.id.resetTextView);
        countTextView = contentView.findViewById(R.id.countTextView);
        confirmLinearLayout = contentView.findViewById(R.id.confirmLinearLayout);

        emptyView = contentView.findViewById(R.id.emptyView);

    }


    /**
     * Matches on service type and title with TextUtils.equals, so two nulls count as equal.
     * Returns false for a null bean or a null or empty list.
     */
    private boolean isContains(FilterBean s, List<FilterBean> filterBeans) {

        if (!CollectionUtils.isEmpty(filterBeans)) {
            if(s!=null){
                for (FilterBean filterBean : filterBeans) {
                    if (TextUtils.equals(filterBean.getServiceType(), s.getServiceType()) && TextUtils.equals(filterBean.getTitle(), s.getTitle())) {
                        return true;
                    }
                }
            }

        }
        return false;
    }

    /**
     * 列表改变
     */
    private void onItemChanged() {
        calculateCount();
    }

    /**
     * 加载旧数据
     */
    private void loadOldList() {
        // An empty snapshot, as left by confirm or before the first show, means nothing is
        // restored and the current data stays.
        if (CollectionUtils.isNotEmpty(oldList)) {
            if (commonPullDownMultListAdapter != null) {
                // The adapter switches to the snapshot objects themselves, and the next show takes
                // a fresh copy of these.
                commonPullDownMultListAdapter.setNewData(oldList);
                calculateCount();
            }
        }
    }

    /**
     * 刷新旧集合
     */
    private void resetOldList() {
        if (commonPullDownMultListAdapter != null) {
            List<FilterTitleBean> filterTitleBeans = commonPullDownMultListAdapter.getData();
            if (CollectionUtils.isNotEmpty(filterTitleBeans)) {
                // Serialising to JSON and back with Gson builds new FilterTitleBean and FilterBean
                // objects, so later check changes in the adapter do not reach the snapshot.
                String json = GsonUtils.toJson(filterTitleBeans);
                //利用Gson的api
                oldList = GsonUtils.fromJson(json, new TypeToken<List<FilterTitleBean>>() {
                }.getType());
            }
        }
    }

    /**
     * popUpWindow设置
     */
    private void setPopup() {
        //设置布局
        this.setContentView(contentView);
        //设置宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置高度
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置点击能够获得焦点
        this.setFocusable(true);
        //设置弹框出现和消失动画
        this.setAnimationStyle(R.style.common_AnimationFade);
        //设置背景透明
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * Every dismiss rolls back: super.dismiss hides the window, then loadOldList restores the
     * snapshot if one exists and calculateCount refreshes the label.
     */
    @Override
    public void dismiss() {
        //消失的时候回滚数据
        super.dismiss();
        loadOldList();
        calculateCount();
    }

    /**
     * 更新选中状态
     *
     * @param filterBeans
     */
    public void notifyAdapterData(List<FilterBean> filterBeans) {
        // Marks each option checked exactly when the given list holds a bean with the same service
        // type and title, as isContains decides. All other options are unchecked, and in time
        // groups their range and title are cleared. With a null or empty list every option ends up
        // unchecked. This changes the live adapter data, which the next show snapshots.
        if (commonPullDownMultListAdapter != null) {
            List<FilterTitleBean> beans = commonPullDownMultListAdapter.getData();
            if (CollectionUtils.isNotEmpty(beans)) {
                for (FilterTitleBean filterTitleBean : beans) {
                    List<FilterBean> filters = filterTitleBean.getFilterBeanList();
                    if (CollectionUtils.isNotEmpty(filters)) {
                        for (FilterBean filterBean : filters) {
                            if (isContains(filterBean,filterBeans)) {
                                filterBean.setCheck(true);
                            } else {
                                filterBean.setCheck(false);
                                if (TextUtils.equals(filterTitleBean.getType(), "time_hour_minutes")
                                        || TextUtils.equals(filterTitleBean.getType(), "time_year_month_day")
                                        || TextUtils.equals(filterTitleBean.getType(), "time_year_month")) {
                                    filterBean.setTitle(null);
                                    filterBean.setObjStr1(null);
                                    filterBean.setObjStr2(null);
                                }
                            }
                        }
                    }
                }
            }
            commonPullDownMultListAdapter.notifyDataSetChanged();
        }
        calculateCount();
    }

    /**
     * setCommonPullDownPopWindowCallBack
     *
     * @param commonPullDownPopWindowCallBack CommonPullDownPopWindowCallBack
     */
    public void setCommonPullDownPopWindowCallBack(CommonPullDownPopWindowCallBack commonPullDownPopWindowCallBack) {
        this.commonPullDownPopWindowCallBack = commonPullDownPopWindowCallBack;
    }

    /**
     * 显示popUpWindow
     *
     * @param view View
     */
    public void show(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // On API 25 and up the height is fitted to the space below the anchor. Because setPopup
        // leaves the height at MATCH_PARENT, each of the three branches ends in the same formula.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            //设置可以显示在虚拟按键前面
            int screenHeight = ScreenUtils.getScreenHeight();
            int measuredHeight = getHeight();
            if (measuredHeight != ViewGroup.LayoutParams.MATCH_PARENT) {
                if (screenHeight > measuredHeight) {
                    // setPopup resets the height to MATCH_PARENT, so the check just below always
                    // passes and the height is recomputed.
                    setPopup();
                    int height = getHeight();
                    if (height == ViewGroup.LayoutParams.MATCH_PARENT || screenHeight <= height) {
                        boolean navBarVisible = false;
                        if (context instanceof Activity) {
                            navBarVisible = BarUtils.isNavBarVisible((Activity) context);
                        }
                        // Height is screen height minus the anchor's bottom edge, minus the
                        // navigation bar when it shows. For example, screen 2000, anchor top 300,
                        // anchor height 100 and bar 120 give 1480. A context that is not an
                        // Activity counts the bar as hidden.
                        setHeight(screenHeight - location[1] - view.getHeight() - (navBarVisible ? BarUtils.getNavBarHeight()
                                : 0));
                    }
                } else {
                    boolean navBarVisible = false;
                    if (context instanceof Activity) {
                        navBarVisible = BarUtils.isNavBarVisible((Activity) context);
                    }
                    setHeight(screenHeight - location[1] - view.getHeight() - (navBarVisible ? BarUtils.getNavBarHeight()
                            : 0));
                }
            } else {
                boolean navBarVisible = false;
                if (context instanceof Activity) {
                    navBarVisible = BarUtils.isNavBarVisible((Activity) context);
                }
                setHeight(screenHeight - location[1] - view.getHeight() - (navBarVisible ? BarUtils.getNavBarHeight()
                        : 0));
            }
        }
        // The window's top-left corner is placed at the anchor's left edge, directly below its
        // bottom.
        showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] + view.getHeight());
        // The snapshot is taken after showing, from the data as it stands now, and is what dismiss
        // will restore.
        resetOldList();
    }
}
