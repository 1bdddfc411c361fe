/*
 * Shows a full-screen, drop-down style popup under an anchor view that lists FilterBean options in
 * a wrapping flexbox grid and reports the checked ones through CommonPullDownPopWindowCallBack.
 * The constructor builds the views, wires the listeners, configures the window and fills the
 * selected-count label, in that order. In single-select mode a tap changes the checks and reports
 * at once. In multi-select mode taps only toggle, and the bottom bar's reset and confirm buttons
 * clear or report. show() snapshots the check states into oldList, and dismiss() restores them
 * unless a report cleared the snapshot first, so closing without reporting discards edits.
 */
package com.obravik.common_library.widgets.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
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
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.reflect.TypeToken;
import com.obravik.common_library.R;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.widgets.adapters.CommonPullDownAdapter;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.interfaces.CommonPullDownPopWindowCallBack;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

/**
 * T is only the element type of the list handed to the adapter; click, count, result and restore
 * logic act only on items that are FilterBean instances and skip the rest.
 */
public class CommonPullDownPopWindow<T> extends PopupWindow {

    private Context context;

    private List<T> list;

    private TextView countTextView;

    private TextView resetTextView;

    private LinearLayout confirmLinearLayout;

    private RecyclerView menuRecyclerView;

    private View contentView;

    private View emptyView;

    private LayoutInflater inflater;

    private String title;

    private TextView titleTextView;

    /**
     * Size in pixels for the title and the adapter's items; 0 or less leaves the title at its
     * layout size.
     */
    private float textSize = 0;

    private LinearLayout bottomLinearLayout;

    /**
     * Read on each item tap to choose report-on-tap (false) or toggle-then-confirm (true); the
     * bottom bar's visibility is decided from it once, in initView.
     */
    private boolean isMulSelect;

    private CommonPullDownAdapter commonPullDownAdapter;

    private CommonPullDownPopWindowCallBack commonPullDownPopWindowCallBack;

    /**
     * Check-state copy taken by show() and used by dismiss() to roll the live items back. It is
     * cleared before a result is reported, so the reported selection survives the dismiss that
     * follows.
     */
    private List<Object> oldList = new ArrayList<>();

    public CommonPullDownPopWindow(Context context, List<T> list) {
        this(context, list, null);
    }

    public CommonPullDownPopWindow(Context context, List<T> list, String title) {
        this(context, list, title, false);
    }

    /**
     * @param isMulSelect 是否多选
     */
    public CommonPullDownPopWindow(Context context, List<T> list, String title, boolean isMulSelect) {
        this(context, list, title, isMulSelect, 0);
    }

    /**
     * The steps depend on this order: listeners need the views found by initView, and
     * calculateCount writes into countTextView.
     */
    public CommonPullDownPopWindow(Context context, List<T> list, String title, boolean isMulSelect, float textSize) {
        this.context = context;
        this.textSize = textSize;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.common_layout_pull_down, null);
        DecorViewHelper.getInstance().apply(contentView);
        this.list = list;
        this.title = title;
        this.isMulSelect = isMulSelect;
        initView();
        initEvent();
        setPopup();
        calculateCount();
    }


    private void initView() {
        titleTextView = contentView.findViewById(R.id.titleTextView);
        // Applied as pixels, not sp, so callers pass an already converted size.
        if (textSize > 0)
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        menuRecyclerView = contentView.findViewById(R.id.menuRecyclerView);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(menuRecyclerView.getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);//FlexDirection.ROW  从左往右 FlexDirection.ROW_REVERSE 从右往左
        layoutManager.setFlexWrap(FlexWrap.WRAP);//设置是否换行 WRAP 不限制 NOWRAP不换行
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);//对齐方式 FLEX_START 左对齐
        menuRecyclerView.setLayoutManager(layoutManager);

        commonPullDownAdapter = new CommonPullDownAdapter(textSize);
        menuRecyclerView.setAdapter(commonPullDownAdapter);
        commonPullDownAdapter.setNewData(list);

        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }

        bottomLinearLayout = contentView.findViewById(R.id.bottomLinearLayout);

        resetTextView = contentView.findViewById(R.id.resetTextView);

        countTextView = contentView.findViewById(R.id.countTextView);
        confirmLinearLayout = contentView.findViewById(R.id.confirmLinearLayout);

        emptyView = contentView.findViewById(R.id.emptyView);
        // The reset and confirm bar is shown only for multi-select; a later setMulSelect call does
        // not change its visibility.
        if (isMulSelect)
            bottomLinearLayout.setVisibility(View.VISIBLE);
        else
            bottomLinearLayout.setVisibility(View.GONE);
    }

    private void initEvent() {
        resetTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Unchecks every checked FilterBean and refreshes only those rows; the popup stays
                // open and nothing is reported.
                List<Object> data = commonPullDownAdapter.getData();
                if (CollectionUtils.isNotEmpty(data)) {
                    for (int i = 0; i < data.size(); i++) {
                        Object object = data.get(i);
                        if (object instanceof FilterBean) {
                            FilterBean filterBean = (FilterBean) object;
                            if (filterBean.isCheck()) {
                                filterBean.setCheck(false);
                                commonPullDownAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
                calculateCount();
            }
        });

        confirmLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Checked items are collected in adapter order.
                List<FilterBean> filterBeanList = new ArrayList<>();
                List<Object> oldData = commonPullDownAdapter.getData();
                if (CollectionUtils.isNotEmpty(oldData)) {
                    for (int i = 0; i < oldData.size(); i++) {
                        Object object = oldData.get(i);
                        if (object instanceof FilterBean && ((FilterBean) object).isCheck()) {
                            filterBeanList.add((FilterBean) object);
                        }
                    }
                }

                // Clearing the snapshot before dismiss() keeps it from reverting the selection
                // that is about to be reported.
                oldList.clear();
                dismiss();
                if (commonPullDownPopWindowCallBack != null) {
                    commonPullDownPopWindowCallBack.getFilterList(filterBeanList);
                }
            }
        });

        commonPullDownAdapter.setOnItemClickListener(((adapter, view, position) -> {
            Object object = commonPullDownAdapter.getItem(position);
            if (object instanceof FilterBean) {
                // Single-select taps report at once through reductionData and getResult;
                // multi-select taps only toggle the item and update the count label.
                if (!isMulSelect) {
                    reductionData(object);
                } else {
                    ((FilterBean) object).setCheck(!((FilterBean) object).isCheck());
                    commonPullDownAdapter.notifyItemChanged(position);
                    calculateCount();
                }
            }
        }));

        emptyView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Counts checked FilterBean items and writes the label: three checked gives (已选中3), none gives
     * an empty label. The count is also returned.
     */
    private int calculateCount() {
        int checkedCount = 0;
        if (commonPullDownAdapter != null) {
            List<Object> filterBeanList = commonPullDownAdapter.getData();
            if (CollectionUtils.isNotEmpty(filterBeanList)) {
                for (int i = 0; i < filterBeanList.size(); i++) {
                    Object object = filterBeanList.get(i);
                    if (object instanceof FilterBean && ((FilterBean) object).isCheck()) {
                        checkedCount++;
                    }
                }
            }
        }
        countTextView.setText(checkedCount > 0 ? "(已选中" + checkedCount + ")" : "");
        return checkedCount;
    }

    /**
     * Same report as the confirm button, used by single-select taps: collect checked items, drop
     * the snapshot, dismiss, then call back.
     */
    private void getResult() {
        List<FilterBean> filterBeanList = new ArrayList<>();
        List<Object> objectList = commonPullDownAdapter.getData();
        if (CollectionUtils.isNotEmpty(objectList)) {
            for (int i = 0; i < objectList.size(); i++) {
                Object object = objectList.get(i);
                if (object instanceof FilterBean && ((FilterBean) object).isCheck()) {
                    filterBeanList.add((FilterBean) object);
                }
            }
        }

        oldList.clear();
        dismiss();
        if (commonPullDownPopWindowCallBack != null) {
            commonPullDownPopWindowCallBack.getFilterList(filterBeanList);
        }
    }


    /**
     * 数据还原
     *
     * @param object 新的点击数据
     */
    private void reductionData(Object object) {
        if (commonPullDownAdapter != null) {
            List<Object> objectList = commonPullDownAdapter.getData();
            if (CollectionUtils.isNotEmpty(objectList)) {
                for (int i = 0; i < objectList.size(); i++) {
                    Object object2 = objectList.get(i);
                    if (object2 instanceof FilterBean && object instanceof FilterBean) {
                        FilterBean filterBean = (FilterBean) object2;
                        // Flips each item that shares the tapped item's serviceType or is
                        // currently checked, once per item. Example: A checked, tap B gives A off
                        // and B on, so the report is [B]. Tapping the already checked A flips it
                        // off, so the report can be empty. Items sharing B's serviceType are
                        // checked together.
                        if (TextUtils.equals(((FilterBean) object).getServiceType(), filterBean.getServiceType()) || filterBean.isCheck()) {
                            filterBean.setCheck(!filterBean.isCheck());
                            commonPullDownAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
            // Reports and dismisses whatever the loop left checked, including an empty list.
            getResult();
        }
    }

    private void setPopup() {
        setContentView(contentView);
        // The MATCH_PARENT height may be replaced in show() by the space below the anchor.
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.common_AnimationFade);
        setBackgroundDrawable(new ColorDrawable(0x00000000)); // 透明背景
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Restores only while a snapshot exists, that is, after show() and before a confirm or
        // single-select report cleared it.
        if (CollectionUtils.isNotEmpty(oldList)) {
            List<Object> data = commonPullDownAdapter.getData();
            if (CollectionUtils.isNotEmpty(data)) {
//                按ServiceType找
                for (Object d : data) {
                    // Live and snapshot items are matched by serviceType, not by position, and
                    // only differing states are copied back.
                    for (Object o : oldList) {
                        if (d instanceof FilterBean && o instanceof FilterBean) {
                            if (TextUtils.equals(((FilterBean) o).getServiceType(), ((FilterBean) d).getServiceType()) && ((FilterBean) o).isCheck() != ((FilterBean) d).isCheck()) {
                                ((FilterBean) d).setCheck(((FilterBean) o).isCheck());
                            }
                        }
                    }
                }
                // A full refresh is used because any number of rows may have changed.
                commonPullDownAdapter.notifyDataSetChanged();
                calculateCount();
            }
        }
    }

    /**
     * Call after changing item objects from outside to redraw all rows and recount.
     */
    public void notifyAdapterData() {
        if (commonPullDownAdapter != null)
            commonPullDownAdapter.notifyDataSetChanged();
        calculateCount();
    }

    /**
     * Replaces all checks: each item is unchecked, then checked again if its title equals the
     * title of any bean in filterBeanList. Example: given [B], items A, B, C end off, on, off.
     * Matching is by title, while dismiss() matches by serviceType. Nothing is refreshed when the
     * adapter holds no items.
     */
    public void notifyAdapterData(List<FilterBean> filterBeanList) {
        List<Object> data = commonPullDownAdapter.getData();
        if (CollectionUtils.isNotEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                Object object = data.get(i);
                if (object instanceof FilterBean) {
                    FilterBean filterBean = (FilterBean) object;
                    filterBean.setCheck(false);
                    for (int j = 0; j < filterBeanList.size(); j++) {
                        FilterBean filterBean1 = filterBeanList.get(j);
                        if (TextUtils.equals(filterBean.getTitle(), filterBean1.getTitle())) {
                            filterBean.setCheck(true);
                        }
                    }
                }
            }
            notifyAdapterData();
        }
    }

    public void setCommonPullDownPopWindowCallBack(CommonPullDownPopWindowCallBack commonPullDownPopWindowCallBack) {
        this.commonPullDownPopWindowCallBack = commonPullDownPopWindowCallBack;
    }

    /**
     * Changes tap handling only.
     */
    public void setMulSelect(boolean mulSelect) {
        isMulSelect = mulSelect;
    }

    public void show(View anchor) {
        final int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // On API 25 and above the window height may be computed from the anchor instead of staying
        // MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            int screenHeight = ScreenUtils.getScreenHeight();// 屏幕高
            int height = getHeight(); //弹出高度
            // Recomputed only while the height is MATCH_PARENT or not less than the screen height;
            // a smaller height set earlier, including by an earlier show(), is kept.
            if (height != ViewGroup.LayoutParams.MATCH_PARENT && screenHeight > height) {
            } else {
                boolean isNavigationBarShow = false;
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    isNavigationBarShow = BarUtils.isNavBarVisible(activity);
                }
                // Space from the anchor's bottom to the screen bottom, minus a visible navigation
                // bar: screen 2000, anchor top 300, anchor height 100 and bar 120 give 1480.
                int value = screenHeight - location[1] - anchor.getHeight() - (isNavigationBarShow ? BarUtils.getNavBarHeight() : 0);
                setHeight(value);
            }
        }
        // Placed at the anchor's left edge, just under its bottom, in screen coordinates.
        this.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] + anchor.getHeight());
        List<Object> data = commonPullDownAdapter.getData();
        if (oldList != null) {
            oldList.clear();
        }
        // The snapshot goes through a Gson round trip, so oldList holds new objects that later
        // edits of the live items leave unchanged. It is taken only when the first item is a
        // FilterBean; otherwise oldList stays empty and dismiss() restores nothing.
        if (CollectionUtils.isNotEmpty(data)) {
            //此时保存原始数据
            String s = GsonUtils.toJson(data);
            if (data.get(0) instanceof FilterBean) {
                oldList = GsonUtils.fromJson(s, new TypeToken<List<FilterBean>>() {
                }.getType());
            }
        }
    }
}
