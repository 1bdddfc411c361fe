/*
 * Shows a single-choice pull-down filter popup under an anchor view: FilterBean options in a
 * wrapping flexbox grid, where one tap checks only the tapped item, closes the window and reports
 * it through CommonPullDownPopWindowCallBack. The constructor inflates its layout, finds the
 * views, wires the listeners, configures the window and fills the count label, in that order. No
 * check states are snapshotted, so closing the window never rolls back a selection.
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
import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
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
 * T is only the element type of the list handed to the adapter; the click, reset and count logic
 * acts on items that are FilterBean instances.
 */
public class CommonPullDownPopWindows<T> extends PopupWindow {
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

    private boolean isMulSelect;

    private CommonPullDownAdapter commonPullDownAdapter;

    private CommonPullDownPopWindowCallBack commonPullDownPopWindowCallBack;

    private List<Object> oldList = new ArrayList<>();

    public CommonPullDownPopWindows(Context context, List<T> list) {
        this(context, list, null);
    }

    public CommonPullDownPopWindows(Context context, List<T> list, String title) {
        this(context, list, title, false);
    }

    /**
     * @param isMulSelect 是否多选
     */
    public CommonPullDownPopWindows(Context context, List<T> list, String title, boolean isMulSelect) {
        // Order matters: initEvent needs the views found by initView, and calculateCount writes
        // into countTextView.
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.common_layout_pull_downs, null);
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
        menuRecyclerView = contentView.findViewById(R.id.menuRecyclerView);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(menuRecyclerView.getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);//FlexDirection.ROW  从左往右 FlexDirection.ROW_REVERSE 从右往左
        layoutManager.setFlexWrap(FlexWrap.WRAP);//设置是否换行 WRAP 不限制 NOWRAP不换行
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);//对齐方式 FLEX_START 左对齐
        menuRecyclerView.setLayoutManager(layoutManager);

        // Created without a text size, unlike the adapter in the sized popup variant.
        commonPullDownAdapter = new CommonPullDownAdapter();
        menuRecyclerView.setAdapter(commonPullDownAdapter);
        commonPullDownAdapter.setNewData(list);

        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }

        resetTextView = contentView.findViewById(R.id.resetTextView);

        countTextView = contentView.findViewById(R.id.countTextView);
        confirmLinearLayout = contentView.findViewById(R.id.confirmLinearLayout);

        emptyView = contentView.findViewById(R.id.emptyView);
    }

    private void initEvent() {
        // Unchecks every checked item and refreshes those rows and the count label, without
        // closing or reporting.
        resetTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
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


        // Radio-style pick: every FilterBean is unchecked first, then the tapped one is checked.
        // Tapping the already checked item therefore leaves it checked, and it is reported again.
        commonPullDownAdapter.setOnItemClickListener(((adapter, view, position) -> {

            Object object = commonPullDownAdapter.getItem(position);
            //首先将所有的复位
            List<Object> objectList = commonPullDownAdapter.getData();
            if (CollectionUtils.isNotEmpty(objectList)) {
                for (int i = 0; i < objectList.size(); i++) {
                    Object object2 = objectList.get(i);
                    if (object2 instanceof FilterBean) {
                        FilterBean filterBean = (FilterBean) object2;
                        filterBean.setCheck(false);
                    }
                }
            }
            if (object instanceof FilterBean) {
                ((FilterBean) object).setCheck(true);
                // The window closes before the redraw and the callback, and only when the tapped
                // item is a FilterBean.
                dismiss();
            }
            // A full refresh is used because every row may have changed its check.
            adapter.notifyDataSetChanged();
            calculateCount();
            // The callback gets a one-element list holding the tapped item, built as a raw list
            // because the item is typed Object.
            List list = new ArrayList<>();
            list.add(object);
            if (commonPullDownPopWindowCallBack != null) {
                commonPullDownPopWindowCallBack.getFilterList(list);
            }
        }));

        // Closes without reporting; checks stay as they are.
        emptyView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Counts checked FilterBean items and writes the label: one checked gives (已选中1), none gives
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
                        if (TextUtils.equals(((FilterBean) object).getServiceType(), filterBean.getServiceType()) || filterBean.isCheck()) {
                            filterBean.setCheck(!filterBean.isCheck());
                            commonPullDownAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }
    }

    /**
     * Full-screen, focusable window with a transparent background; show() may shrink the height to
     * the space below the anchor.
     */
    private void setPopup() {
        setContentView(contentView);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.common_AnimationFade);
        setBackgroundDrawable(new ColorDrawable(0x00000000)); // 透明背景
    }

    /**
     * Nothing is restored on close, so checks made before closing remain.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Call after changing item objects from outside to redraw all rows and recount.
     */
    public void notifyAdapterData() {
        if (commonPullDownAdapter != null)
            commonPullDownAdapter.notifyDataSetChanged();
        calculateCount();
    }

    public void setCommonPullDownPopWindowCallBack(CommonPullDownPopWindowCallBack commonPullDownPopWindowCallBack) {
        this.commonPullDownPopWindowCallBack = commonPullDownPopWindowCallBack;
    }

    public void setMulSelect(boolean mulSelect) {
        isMulSelect = mulSelect;
    }

    public void show(View anchor) {
        final int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // On API 25 and above the height may be computed from the anchor instead of staying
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
                // bar: screen 1800, anchor top 200, anchor height 80 and bar 100 give 1420.
                int value = screenHeight - location[1] - anchor.getHeight() - (isNavigationBarShow ? BarUtils.getNavBarHeight() : 0);
                setHeight(value);
            }
        }
        // Placed at the anchor's left edge, just under its bottom, in screen coordinates.
        this.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] + anchor.getHeight());
    }

}
