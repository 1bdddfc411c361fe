/*
 * A full-screen filter popup with two wrapping chip lists; the anchor-relative height and position
 * are set in show(v). Taps on the upper list only report their position to the callback, and
 * notifyAlertTypePosition highlights one upper item. The lower list toggles each item's isBgShwo
 * flag in place, and calculateCount rewrites the "已选中" label after each change. Reset clears the
 * lower flags. Confirm collects getType of the flagged lower items, dismisses, then hands them to
 * onConfirm.
 */
package com.obravik.message_module.ui.notice.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.widgets.adapters.CommonPullDownAdapter;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.notice.widget.interfaces.MessagePullDownNoticePopWindowCallBack;
import com.obravik.network_library.model.NoticeTabBean;

import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

/**
 * 下拉筛选控件
 */
public class MessagePullDownNoticePopWindow extends PopupWindow {

    /**
     * Kept so show() can test whether it is an Activity before asking about the navigation bar.
     */
    private Context context;
    private LayoutInflater inflater;
    private View contentView;

    private RecyclerView alertTypeRecyclerView;
    private RecyclerView remindTypeRecyclerView;
    private TextView resetTextView;
    private TextView countTextView;
    private LinearLayout confirmLinearLayout;
    private View emptyView;

    private CommonPullDownAdapter alertTypeCommonPullDownAdapter;
    private CommonPullDownAdapter remindTypeCommonPullDownAdapter;

    /**
     * Seeds the upper adapter in initView; setAlertTypeList later replaces the adapter's data but
     * leaves this field as it was.
     */
    private List<NoticeTabBean> alertTypeList;
    /**
     * 结果回调接口
     */
    private MessagePullDownNoticePopWindowCallBack messagePullDownNoticePopWindowCallBack;

    /**
     * 构造方法
     *
     * @param context       上下文
     * @param alertTypeList 数据源
     */
    public MessagePullDownNoticePopWindow(Context context, List<NoticeTabBean> alertTypeList) {

        // Order matters: the layout must be inflated before initView looks up views, and initView
        // must create the adapters before initEvent attaches listeners to them.
        this.context = context;
        this.inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.contentView = inflater.inflate(
                R.layout.message_layout_pull_down_notice, null);
        //界面适配
        DecorViewHelper.getInstance().apply(contentView);
        this.alertTypeList = alertTypeList;
        // 初始化视图
        initView();
        // 初始化事件
        initEvent();
        // 引入窗口配置
        setPopup();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // 绑定视图
        alertTypeRecyclerView = contentView.findViewById(R.id.alertTypeRecyclerView);
        remindTypeRecyclerView = contentView.findViewById(R.id.remindTypeRecyclerView);
        // Each RecyclerView gets its own FlexboxLayoutManager because one layout manager cannot be
        // attached to two RecyclerViews at once.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(alertTypeRecyclerView.getContext());
        //方向 -- 主轴为水平方向，起点在左端
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //是否换行 -- 按正常方向换行
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        //项目在主轴上的对齐方式 -- 主轴的起点对齐
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        alertTypeRecyclerView.setLayoutManager(flexboxLayoutManager); //给RecyclerView设置layoutManager
        alertTypeCommonPullDownAdapter = new CommonPullDownAdapter();
        alertTypeRecyclerView.setAdapter(alertTypeCommonPullDownAdapter);
        // Only the upper list gets data here; the lower list stays empty until setRemindTypeList
        // or clearRemindTypeList gives it data.
        alertTypeCommonPullDownAdapter.setNewData(alertTypeList);


        FlexboxLayoutManager flexboxLayoutManager1 = new FlexboxLayoutManager(remindTypeRecyclerView.getContext());
        //方向 -- 主轴为水平方向，起点在左端
        flexboxLayoutManager1.setFlexDirection(FlexDirection.ROW);
        //是否换行 -- 按正常方向换行
        flexboxLayoutManager1.setFlexWrap(FlexWrap.WRAP);
        //项目在主轴上的对齐方式 -- 主轴的起点对齐
        flexboxLayoutManager1.setJustifyContent(JustifyContent.FLEX_START);
        remindTypeRecyclerView.setLayoutManager(flexboxLayoutManager1);
        remindTypeCommonPullDownAdapter = new CommonPullDownAdapter();
        remindTypeRecyclerView.setAdapter(remindTypeCommonPullDownAdapter);

        resetTextView = contentView.findViewById(R.id.resetTextView);
        countTextView = contentView.findViewById(R.id.countTextView);
        confirmLinearLayout = contentView.findViewById(R.id.confirmLinearLayout);
        emptyView = contentView.findViewById(R.id.emptyView);
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        // 重置
        resetTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Reset touches only the lower list, so the upper highlight survives. Only rows
                // whose flag actually changes are rebound.
                List<Object> data = remindTypeCommonPullDownAdapter.getData();
                if (CollectionUtils.isNotEmpty(data)) {
                    for (int i = 0; i < data.size(); i++) {
                        Object o = data.get(i);
                        if (o instanceof NoticeTabBean) {
                            NoticeTabBean NoticeTabBean = (NoticeTabBean) o;
                            if (NoticeTabBean.isBgShwo()) {
                                NoticeTabBean.setBgShwo(false);
                                remindTypeCommonPullDownAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
                // Refreshes the label; clearing three flagged items gives a count of 0 and an
                // empty label.
                calculateCount();
            }
        });

        // 确认
        confirmLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // When nothing is flagged, onConfirm receives this empty list rather than null.
                List<String> list = new ArrayList<>();

                List<Object> data = remindTypeCommonPullDownAdapter.getData();
                if (CollectionUtils.isNotEmpty(data)) {
                    for (int i = 0; i < data.size(); i++) {
                        Object o = data.get(i);
                        if (o instanceof NoticeTabBean) {
                            NoticeTabBean NoticeTabBean = (NoticeTabBean) o;
                            if (NoticeTabBean.isBgShwo()) {
                                list.add(NoticeTabBean.getType());
                            }
                        }
                    }
                }

                // The popup is closed before the callback runs, so the callback sees it already
                // dismissed.
                dismiss();
                if (null != messagePullDownNoticePopWindowCallBack) {
                    messagePullDownNoticePopWindowCallBack.onConfirm(list);
                }
            }
        });
        // 设置点击事件
        alertTypeCommonPullDownAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The raw position is forwarded and nothing is highlighted here; highlighting happens
            // only through notifyAlertTypePosition.
            if (null != messagePullDownNoticePopWindowCallBack) {
                messagePullDownNoticePopWindowCallBack.onClickPosition(position);
            }
        });
        remindTypeCommonPullDownAdapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, final int position) {
                // Ignores rapid repeat taps through the shared double-click check, and ignores
                // positions at or beyond the current item count, since the adapter's data can be
                // replaced at any time.
                if (!NoDoubleClickUtils.isDoubleClick() && remindTypeCommonPullDownAdapter.getItemCount() > position) {
                    Object obj = remindTypeCommonPullDownAdapter.getItem(position);
                    if (obj instanceof NoticeTabBean) {
                        NoticeTabBean NoticeTabBean = (NoticeTabBean) obj;
                        // A toggle, so tapping a chosen chip again deselects it.
                        NoticeTabBean.setBgShwo(!NoticeTabBean.isBgShwo());
                        remindTypeCommonPullDownAdapter.notifyItemChanged(position);
                    }
                    // Runs for any in-range tap, even when the item is not a NoticeTabBean.
                    calculateCount();
                }
            }
        });
        // Closing this way skips onConfirm; flags set so far stay on the bean objects and are
        // still there if the popup is shown again.
        emptyView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 计算已选项
     */
    private int calculateCount() {
        // Counts flagged NoticeTabBean items in the lower list and ignores items of other types.
        // For flags [true, false, true] the count is 2, the label reads "(已选中2)", and 2 is
        // returned; a count of 0 sets empty text.
        int count = 0;
        if (null != remindTypeCommonPullDownAdapter) {
            List<Object> data = remindTypeCommonPullDownAdapter.getData();
            if (CollectionUtils.isNotEmpty(data)) {
                for (int i = 0; i < data.size(); i++) {
                    Object o = data.get(i);
                    if (o instanceof NoticeTabBean) {
                        NoticeTabBean FaultTypeBean = (NoticeTabBean) o;
                        if (FaultTypeBean.isBgShwo()) {
                            count++;
                        }
                    }
                }
            }
        }
        countTextView.setText(count > 0 ? "(已选中" + count + ")" : "");
        return count;
    }

    private void setPopup() {
        //设置弹出窗体的View
        this.setContentView(contentView);
        //设置弹出窗体的宽高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可获取焦点
        this.setFocusable(true);
        // 设置动画与透明背景
        this.setAnimationStyle(com.obravik.common_library.R.style.common_AnimationFade);
        // A fully transparent color, so only the inflated layout's own backgrounds are visible.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * Gives the adapter a new empty list rather than clearing the old one, so the bean objects
     * keep their flags. The label is then recalculated to empty.
     */
    public void clearRemindTypeList() {
        if (null != remindTypeCommonPullDownAdapter) {
            remindTypeCommonPullDownAdapter.setNewData(new ArrayList<>());
        }
        calculateCount();
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Returns the adapter's own data list, so flag changes made on its beans show up in the popup
     * after a notify. The null branch is only reached if the adapter was never created.
     */
    public List<NoticeTabBean> getAlertTypeList() {
        if (null != alertTypeCommonPullDownAdapter) {
            return alertTypeCommonPullDownAdapter.getData();
        }
        return null;
    }

    public List<NoticeTabBean> getRemindTypeList() {
        if (null != remindTypeCommonPullDownAdapter) {
            return remindTypeCommonPullDownAdapter.getData();
        }
        return null;
    }

    /**
     * Single selection: every flag is cleared, then only the item at position is set. With 4 items
     * and position 2, all four are cleared and the third is flagged. An empty list or a position
     * at or beyond the size leaves everything unchanged. The full refresh is used because any row
     * may have changed.
     */
    public void notifyAlertTypePosition(int position) {
        List<NoticeTabBean> alertTypeList = getAlertTypeList();
        if (CollectionUtils.isNotEmpty(alertTypeList) && alertTypeList.size() > position) {
            for (NoticeTabBean NoticeTabBean : alertTypeList) {
                NoticeTabBean.setBgShwo(false);
            }
            alertTypeList.get(position).setBgShwo(true);
            if (null != alertTypeCommonPullDownAdapter) {
                alertTypeCommonPullDownAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Replaces only the adapter's data; the field set in the constructor is not updated.
     */
    public void setAlertTypeList(List<NoticeTabBean> alertTypeList) {
        if (null != alertTypeCommonPullDownAdapter) {
            alertTypeCommonPullDownAdapter.setNewData(alertTypeList);
        }
    }

    /**
     * May be null; every call through it is guarded, so events are dropped silently when none is
     * set.
     */
    public void setMessagePullDownNoticePopWindowCallBack(MessagePullDownNoticePopWindowCallBack messagePullDownNoticePopWindowCallBack) {
        this.messagePullDownNoticePopWindowCallBack = messagePullDownNoticePopWindowCallBack;
    }

    /**
     * The selection label is not recalculated here. It updates on the next toggle, reset or clear.
     */
    public void setRemindTypeList(List<NoticeTabBean> remindTypeList) {
        if (null != remindTypeCommonPullDownAdapter) {
            remindTypeCommonPullDownAdapter.setNewData(remindTypeList);
        }
    }

    /**
     * 显示PopupWindow
     */
    public void show(View v) {
        // Screen coordinates of the anchor, as {x, y} of its top-left corner.
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // From API 25 on, a height of MATCH_PARENT, or one at least the screen height, is replaced
        // by the space below the anchor. The navigation bar height is subtracted only when context
        // is an Activity whose bar is visible. Example: screen 2000, anchor top 300, anchor height
        // 100, visible bar 120 gives 1480. Later calls keep 1480, because it is no longer
        // MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            int screenHeight = ScreenUtils.getScreenHeight();
            if (getHeight() == WindowManager.LayoutParams.MATCH_PARENT
                    || screenHeight <= getHeight()) {
                setHeight(screenHeight - location[1] - v.getHeight() -
                        ((context instanceof Activity ? BarUtils.isNavBarVisible((Activity) context) : false) ? BarUtils.getNavBarHeight() : 0));
            }
        }
        // Places the window's top-left corner at the anchor's left edge and bottom edge, so the
        // popup opens directly under the anchor.
        showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] + v.getHeight());
    }
}
