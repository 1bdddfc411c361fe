/*
 * Drives the first level of a three-level event type picker. Each top row opens a nested
 * EventTypeTwoAdapter for its children, and those rows open EventTypeThreeAdapter lists of leaf
 * types. The expanded flag lives on the bean through isEx/setEx and the leaf check mark through
 * isSelect/setSelect, so this state survives rebinding. When a leaf is picked, notifyData moves
 * the check mark across the whole tree before the choice is passed to the callback from the
 * constructor.
 */
package com.obravik.home_module.ui.cityPatrolGong.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.cityPatrolGong.dialog.interfaces.SingleResultCallBack;
import com.obravik.network_library.model.home.cityPatrol.EventTypeGongBean;

import java.util.List;

/**
 * 事件类型adapter
 */
public class EventTypeOneAdapter extends MyBaseQuickAdapter<EventTypeGongBean, MyBaseViewHolder> {

    /**
     * May be null, in which case a pick is only marked and not reported.
     */
    private SingleResultCallBack<EventTypeGongBean> singleResultCallBack;

    public EventTypeOneAdapter(SingleResultCallBack<EventTypeGongBean> singleResultCallBack) {
        super(R.layout.home_item_event_type_gong_one);
        this.singleResultCallBack = singleResultCallBack;
    }

    /**
     * 更新选中状态
     *
     * @param item item
     */
    public void notifyData(EventTypeGongBean item) {
        // Walks the top rows, their children and their grandchildren. It clears every selected
        // leaf and selects each leaf whose id and node name both equal the picked item, then
        // signals each change by the top-level index i, which rebinds that row and rebuilds its
        // nested lists. Every matching leaf is selected, so duplicates across branches are all
        // checked. A leaf that is already selected and matches is cleared and then set again, so
        // it ends selected.
        List<EventTypeGongBean> data = getData();
        if (CollectionUtils.isNotEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                List<EventTypeGongBean> children = data.get(i).getChildren();
                if (CollectionUtils.isNotEmpty(children)) {
                    for (EventTypeGongBean eventTypeBean : children) {
                        List<EventTypeGongBean> children1 = eventTypeBean.getChildren();
                        if (CollectionUtils.isNotEmpty(children1)) {
                            for (EventTypeGongBean eventTypeItemBean : children1) {
                                //识别选中项，设置为false
                                if (eventTypeItemBean.isSelect()) {
                                    eventTypeItemBean.setSelect(false);
                                    notifyItemChanged(i);
                                    MLog.e("====设置取消选中=====");
                                }
                                //解析参数，设置选中
                                if (TextUtils.equals(eventTypeItemBean.getId(), item.getId()) &&
                                        TextUtils.equals(eventTypeItemBean.getNodeName(), item.getNodeName())) {
                                    eventTypeItemBean.setSelect(true);
                                    notifyItemChanged(i);
                                    MLog.e("====设置选中====");
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void convert(MyBaseViewHolder helper, EventTypeGongBean item) {
        RecyclerView secondRecyclerView = ((RecyclerView) helper.getView(R.id.oneRecyclerView));
        //名称
        helper.setText(R.id.oneNameTextView, StrUtil.getDefaultValue(item.getNodeName()));
        ImageView imageView = ((ImageView) helper.getView(R.id.oneImageView));
        //设置图片
        imageView.setBackgroundResource(item.isEx() ? R.mipmap.common_icon_up_rect_grey : R.mipmap.common_icon_down_rect_grey);

        secondRecyclerView.setVisibility(item.isEx() ? View.VISIBLE : View.GONE);
        LinearLayout linearLayout = ((LinearLayout) helper.getView(R.id.oneLinearLayout));
        if (CollectionUtils.isNotEmpty(item.getChildren())) {
            linearLayout.setEnabled(true);
            imageView.setVisibility(View.VISIBLE);
            linearLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    item.setEx(!item.isEx());
                    // The position is read at click time rather than bind time, so the toggle
                    // still targets the right row after items move.
                    notifyItemChanged(helper.getBindingAdapterPosition());
                }
            });

            // A new nested adapter is created on every bind from the bean's current children. This
            // is how a notifyItemChanged from notifyData redraws the check marks.
            EventTypeTwoAdapter twoAdapter = new EventTypeTwoAdapter(eventTypeBean -> {
                notifyData(eventTypeBean);
                if (singleResultCallBack != null) {
                    singleResultCallBack.getResult(eventTypeBean);
                }
            });
            secondRecyclerView.setAdapter(twoAdapter);
            twoAdapter.setNewData(item.getChildren());
        } else {
            // Rows without children cannot be tapped. INVISIBLE keeps the arrow's space so the
            // names stay aligned.
            linearLayout.setEnabled(false);
            imageView.setVisibility(View.INVISIBLE);
        }
    }
}
