/*
 * Shows a full-screen dropdown of filter sections in a RecyclerView below an anchor view, and
 * reports the selected FilterBean items on confirm. Sections are either plain lists of FilterBean
 * or, when typed "type_child_items", groups of sub-sections; time items count as selected when
 * both range ends are filled. Each show() deep-copies the adapter data into oldList, and dismiss()
 * puts that copy back, so closing without confirming undoes changes. Confirm empties oldList
 * before dismissing, so the new choices are kept. countTextView is refreshed after item clicks,
 * restores and notifyAdapterData, and blanked on reset.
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
import com.obravik.common_library.widgets.adapters.CustomToDoPullDownAdapter;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.bean.FilterTitleBean;
import com.obravik.common_library.widgets.interfaces.CommonPullDownMultListAdapterCallBack;
import com.obravik.common_library.widgets.interfaces.CommonPullDownPopWindowCallBack;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

public class CustomToDoPullDownPopWindow extends PopupWindow {

    private Context context;

    private LayoutInflater inflater;

    private View contentView;

    private CommonPullDownPopWindowCallBack commonPullDownPopWindowCallBack;

    private RecyclerView menuRecyclerView;

    private CustomToDoPullDownAdapter customToDoPullDownAdapter;

    private TextView resetTextView;

    private TextView countTextView;

    private LinearLayout confirmLinearLayout;

    /**
     * The list given to the constructor. After dismiss restores the snapshot, the adapter holds
     * copied objects instead of these.
     */
    private List<FilterTitleBean> list;

    /**
     * Snapshot of the adapter data taken by show(). It is empty after confirm, which stops
     * dismiss() from restoring it.
     */
    private List<FilterTitleBean> oldList = new ArrayList<>();

    private View emptyView;

    /**
     * initView must run before calculateCount, because the count label is found there. The initial
     * count reflects selections already present in list.
     */
    public CustomToDoPullDownPopWindow(Context context, List<FilterTitleBean> list) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.common_layout_pull_down_three, null);
        DecorViewHelper.getInstance().apply(contentView);
        this.list = list;
        initView();
        initEvent();
        setPopup();
        calculateCount();
    }

    /**
     * 计算选中数量
     *
     * @return
     */
    private int calculateCount() {
        int count = 0;
        List<FilterBean> filterBeanList = getResult();
        if (CollectionUtils.isNotEmpty(filterBeanList)) {
            count = filterBeanList.size();
        }
        countTextView.setText(count > 0 ? "(已选中" + count + ")" : "");
        return count;
    }

    /**
     * Unchecks every item, including those in sub-sections. For sections whose own type is one of
     * the three time types, it also clears both range ends and the title. Only the live adapter
     * data changes; oldList is untouched, so dismissing without confirming brings the old choices
     * back.
     */
    private void clearAdapterState() {
        if (customToDoPullDownAdapter != null) {
            List<FilterTitleBean> list = customToDoPullDownAdapter.getData();
            if (CollectionUtils.isNotEmpty(list)) {
                for (FilterTitleBean filterTitleBean : list) {
                    String type = filterTitleBean.getType();
                    if (TextUtils.equals(type, "type_child_items")) {
                        List<FilterTitleBean> filterTitleBeanList = filterTitleBean.getSonFilterTitleBeanList();
                        if (CollectionUtils.isNotEmpty(filterTitleBeanList)) {
                            for (FilterTitleBean filterTitleBean1 : filterTitleBeanList) {
                                List<FilterBean> filterBeanList = filterTitleBean1.getFilterBeanList();
                                for (FilterBean filterBean : filterBeanList) {
                                    filterBean.setCheck(false);
                                }
                            }
                        }
                    } else {
                        List<FilterBean> filterBeanList = filterTitleBean.getFilterBeanList();
                        for (FilterBean filterBean : filterBeanList) {
                            filterBean.setCheck(false);
                            if (TextUtils.equals(type, "time_hour_minutes") || TextUtils.equals(type, "time_year_month_day") || TextUtils.equals(type, "time_year_month")) {
                                filterBean.setObjStr1(null);
                                filterBean.setObjStr2(null);
                                filterBean.setTitle(null);
                            }
                        }

                    }
                }
            }
            customToDoPullDownAdapter.notifyDataSetChanged();

        }

    }

    /**
     * Walks the sections in adapter order and collects references to the live FilterBean objects,
     * not copies.
     */
    private List<FilterBean> getResult() {
        List<FilterBean> filterBeanList = new ArrayList<>();
        if (customToDoPullDownAdapter != null) {
            List<FilterTitleBean> list = customToDoPullDownAdapter.getData();
            if (CollectionUtils.isNotEmpty(list)) {
                for (FilterTitleBean filterTitleBean : list) {
                    // Items in sub-sections count only when checked.
                    if (TextUtils.equals(filterTitleBean.getType(), "type_child_items")) {
                        List<FilterTitleBean> filterTitleBeanList = filterTitleBean.getSonFilterTitleBeanList();
                        for (FilterTitleBean filterTitleBean1 : filterTitleBeanList) {
                            List<FilterBean> filterBeanList1 = filterTitleBean1.getFilterBeanList();
                            for (FilterBean filterBean : filterBeanList1) {
                                if (filterBean.isCheck()) {
                                    filterBeanList.add(filterBean);
                                }
                            }
                        }
                    } else {
                        List<FilterBean> filterBeanList1 = filterTitleBean.getFilterBeanList();
                        if (CollectionUtils.isNotEmpty(filterBeanList1)) {
                            for (FilterBean filterBean : filterBeanList1) {
                                // Here the item's own type decides, not the section's. A time item
                                // with both ends set counts even if unchecked, and its title
                                // becomes the range text: ends "08:00" and "18:00" give
                                // "08:00到18:00". A time item with an end missing falls back to its
                                // check flag.
                                if ((TextUtils.equals(filterBean.getType(), "time_hour_minutes") || TextUtils.equals(filterBean.getType(), "time_year_month_day") || TextUtils.equals(filterBean.getType(), "time_year_month")) && !TextUtils.isEmpty(filterBean.getObjStr1()) && !TextUtils.isEmpty(filterBean.getObjStr2())) {
                                    filterBean.setTitle(filterBean.getObjStr1() + "到" + filterBean.getObjStr2());
                                    filterBeanList.add(filterBean);
                                } else {
                                    if (filterBean.isCheck()) {
                                        filterBeanList.add(filterBean);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return filterBeanList;
    }

    private void initEvent() {
        resetTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                clearAdapterState();
                // Only the label is cleared and no callback fires. If the pop-up is then dismissed
                // without confirming, the reset is undone.
                countTextView.setText("");
            }
        });
        confirmLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The result is taken first, so it reflects the current choices. oldList must be
                // cleared before dismiss(); otherwise dismiss() would restore the snapshot and
                // undo what was just confirmed.
                List<FilterBean> filterBeanList = getResult();
                if (oldList != null) {
                    oldList.clear();
                }
                dismiss();
                if (commonPullDownPopWindowCallBack != null) {
                    commonPullDownPopWindowCallBack.getFilterList(filterBeanList);
                }


            }
        });
        // Closing through the outer area goes through dismiss(), which restores the snapshot.
        emptyView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });
    }


    private void initView() {

        menuRecyclerView = contentView.findViewById(R.id.menuRecyclerView);
        // Each item click in the adapter refreshes the selected count.
        customToDoPullDownAdapter = new CustomToDoPullDownAdapter(new CommonPullDownMultListAdapterCallBack() {
            @Override
            public void adapterOnItemClick() {
                calculateCount();
            }
        });
        menuRecyclerView.setAdapter(customToDoPullDownAdapter);
        customToDoPullDownAdapter.setNewData(list);
        resetTextView = contentView.findViewById(R.id.resetTextView);
        countTextView = contentView.findViewById(R.id.countTextView);
        confirmLinearLayout = contentView.findViewById(R.id.confirmLinearLayout);
        emptyView = contentView.findViewById(R.id.emptyView);


    }

    /**
     * Matches on equal serviceType and equal title. A time item therefore matches an earlier
     * result only while its title still holds the same range text. An empty list or a null item
     * gives false.
     */
    private boolean isContains(FilterBean filterBean, List<FilterBean> stringList) {
        if (!CollectionUtils.isEmpty(stringList) && filterBean != null) {
            boolean isContains = false;
            for (FilterBean serviceType : stringList) {
                if (TextUtils.equals(serviceType.getServiceType(), filterBean.getServiceType())
                        && TextUtils.equals(serviceType.getTitle(), filterBean.getTitle())) {
                    isContains = true;
                    break;
                }
            }
            return isContains;
        }

        return false;
    }


    /**
     * Puts the snapshot back as adapter data. This is skipped when oldList is empty, as after
     * confirm or when show() found no data to copy.
     */
    private void loadOldList() {
        if (CollectionUtils.isNotEmpty(oldList) && customToDoPullDownAdapter != null) {
            customToDoPullDownAdapter.setNewData(oldList);
            calculateCount();
        }
    }

    /**
     * Makes a deep copy through a Gson round trip, so later check changes in the adapter don't
     * reach the snapshot. When the adapter has no data, oldList is left as it was.
     */
    private void resetOldList() {
        if (customToDoPullDownAdapter != null) {
            List<FilterTitleBean> filterTitleBeanList = customToDoPullDownAdapter.getData();
            if (CollectionUtils.isNotEmpty(filterTitleBeanList)) {
                String json = GsonUtils.toJson(filterTitleBeanList);
                oldList = GsonUtils.fromJson(json, new TypeToken<List<FilterTitleBean>>() {
                }.getType());
            }
        }
    }

    private void setPopup() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.common_AnimationFade);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置透明点击无效问题
        setBackgroundDrawable(dw);
    }

    /**
     * Same placement as the anchor's bottom-left corner. On API 25 and up, a full-screen height is
     * cut to the space below the anchor minus a visible navigation bar: screen 2000, anchor top
     * 300, anchor height 100 and bar 120 give 1480.
     */
    public void show(View parent) {
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            int screenHeight = ScreenUtils.getScreenHeight(); // 获取屏幕原始高度
            // 获取定义popupwindow设置的高度，即此处的getHeight()
            int customHeight = getHeight();
            // 如果popupwindow设置的高度是填充屏幕的(ViewGroup.LayoutParams.MATCH_PARENT)
            if (customHeight == ViewGroup.LayoutParams.MATCH_PARENT ||
                    screenHeight <= customHeight) {
                boolean navigationBarShow = false;
                if (context instanceof Activity) {
                    navigationBarShow = BarUtils.isNavBarVisible((Activity) context);
                }
                // 设置popupwindow的高度为屏幕高度减去parent的y坐标位置以及parent控件的高度，并减去虚拟导航按钮的高度
                setHeight(screenHeight - location[1] - parent.getHeight() - (navigationBarShow ? BarUtils.getNavBarHeight() : 0));
            } else {
                // 高度已被修改过，先恢复默认设置后再判断
                setPopup();
                // This branch runs when an earlier show() shrank the height. setPopup restores
                // MATCH_PARENT and the other defaults, so the check below passes and the height is
                // recomputed for the anchor's current position.
                int resetHeight = getHeight();
                if (resetHeight == ViewGroup.LayoutParams.MATCH_PARENT ||
                        screenHeight <= resetHeight) {
                    boolean navigationBarShow = false;
                    if (context instanceof Activity) {
                        navigationBarShow = BarUtils.isNavBarVisible((Activity) context);
                    }
                    // 设置popupwindow的高度为屏幕高度减去parent的y坐标位置以及parent控件的高度，并减去虚拟导航按钮的高度
                    setHeight(screenHeight - location[1] - parent.getHeight() - (navigationBarShow ? BarUtils.getNavBarHeight() : 0));
                }
            }

        }
        // Right after showing, the current adapter data is snapshotted. That snapshot is what
        // dismiss() restores unless confirm clears it.
        showAtLocation(parent, Gravity.NO_GRAVITY, location[0], location[1] + parent.getHeight());

        /**
         * 保存原来的列表
         */
        resetOldList();
    }

    /**
     * Also runs when confirm closes the pop-up; oldList is empty then, so only the count is
     * refreshed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        //dismiss的时候重新加载原来的列表
        loadOldList();
        calculateCount();

    }

    /**
     * Syncs check marks to an outside selection, such as a list returned earlier by confirm. An
     * item is checked when stringList holds one with the same serviceType and title, and unchecked
     * otherwise. Unmatched items in time sections, judged by section type, also lose their range
     * ends and title. An empty stringList unchecks everything.
     */
    public void notifyAdapterData(List<FilterBean> stringList) {
        if (customToDoPullDownAdapter != null) {
            List<FilterTitleBean> list = customToDoPullDownAdapter.getData();
            if (CollectionUtils.isNotEmpty(list)) {
                for (FilterTitleBean filterTitleBean : list) {
                    if (TextUtils.equals(filterTitleBean.getType(), "type_child_items")) {
                        List<FilterTitleBean> filterTitleBeanList = filterTitleBean.getSonFilterTitleBeanList();
                        for (FilterTitleBean sonFilterTitleBean : filterTitleBeanList) {
                            List<FilterBean> filterBeanList = sonFilterTitleBean.getFilterBeanList();
                            if (CollectionUtils.isNotEmpty(filterBeanList)) {
                                for (FilterBean filterBean : filterBeanList) {
                                    if (isContains(filterBean, stringList)) {
                                        filterBean.setCheck(true);
                                    } else {
                                        filterBean.setCheck(false);
                                    }
                                }
                            }
                        }

                    } else {
                        List<FilterBean> filterBeanList = filterTitleBean.getFilterBeanList();
                        if (CollectionUtils.isNotEmpty(filterBeanList)) {
                            for (FilterBean filterBean : filterBeanList) {
                                if (isContains(filterBean, stringList)) {
                                    filterBean.setCheck(true);
                                } else {
                                    filterBean.setCheck(false);
                                    if (TextUtils.equals(filterTitleBean.getType(), "time_hour_minutes") || TextUtils.equals(filterTitleBean.getType(), "time_year_month_day") || TextUtils.equals(filterTitleBean.getType(), "time_year_month")) {
                                        filterBean.setTitle(null);
                                        filterBean.setObjStr1(null);
                                        filterBean.setObjStr2(null);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            customToDoPullDownAdapter.notifyDataSetChanged();
        }
        calculateCount();

    }

    public void setCommonPullDownPopWindowCallBack(CommonPullDownPopWindowCallBack commonPullDownPopWindowCallBack) {
        this.commonPullDownPopWindowCallBack = commonPullDownPopWindowCallBack;
    }
}
