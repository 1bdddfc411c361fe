/*
 * Binds one quality event per list row from a QualityEventBean: number, title, handler, area, a
 * creator line, an optional duration, a priority badge and a red dot. Each convert call sets every
 * one of these views, including their visibility, so a recycled row never keeps state from the
 * event it showed before.
 */
package com.obravik.home_module.ui.their.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.FilletRelativeLayout;
import com.obravik.home_module.R;
import com.obravik.network_library.model.work.QualityEventBean;

/**
 * @Description: 事件信息
 */
public class EventInfoAdapter extends MyBaseQuickAdapter<QualityEventBean, MyBaseViewHolder> {

    public EventInfoAdapter() {
        super(R.layout.item_event_info);
    }

    @Override
    public void convert(MyBaseViewHolder viewHolder, QualityEventBean bean) {
        viewHolder.setText(R.id.noTextView, StrUtil.getDefaultValue(bean.getEventNo()));
        viewHolder.setText(R.id.titleTextView, StrUtil.getDefaultValue(bean.getFullEventName()));
        viewHolder.setText(R.id.personTextView, StrUtil.getDefaultValue(bean.getHandleUserName()));
        // The address text comes from both the area name and the position address, passed together
        // to the two-argument StrUtil.getDefaultValue.
        String area = StrUtil.getDefaultValue(bean.getAreaName(), bean.getPositionAddress());
        viewHolder.setText(R.id.addressTextView, area);
        // The creator name is wrapped in 【】 only when it is non-empty. For example, creator "A"
        // and time T give "【A】创建于 T", and an empty name gives "创建于 T".
        String createUserName = TextUtils.isEmpty(bean.getCreateUserName()) ? "" : "【" + bean.getCreateUserName() + "】";
        String createTime = createUserName + "创建于 " + StrUtil.getDefaultValue(bean.getCreateTime());
        viewHolder.setText(R.id.timeTextView, createTime);
        TextView durationView = viewHolder.getView(R.id.durationTextView);
        // State 0 hides the duration with INVISIBLE, which keeps its space in the layout. Any
        // other state shows "耗时:" followed by the duration, or the bare label when the duration is
        // empty.
        if (bean.getEventState() == 0) {
            durationView.setVisibility(View.INVISIBLE);
        } else {
            durationView.setVisibility(View.VISIBLE);
            String duration = !TextUtils.isEmpty(bean.getDuration()) ? "耗时:" + bean.getDuration() : "耗时:";
            durationView.setText(duration);
        }
        FilletRelativeLayout priorityView = viewHolder.getView(R.id.priorityBackgroundLayout);
        String priorityName = StrUtil.getDefaultValue(bean.getPriorityName());
        viewHolder.setText(R.id.priorityTextView, priorityName);
        // Only the priority names "一般" and "紧急" get a colored badge background. Any other name,
        // including null, which StringUtils.equals accepts, removes the badge with GONE.
        if (StringUtils.equals(bean.getPriorityName(), "一般")) {
            priorityView.setBackgroundResource(R.color.base_color_75D126);
            priorityView.setVisibility(View.VISIBLE);
        } else if (StringUtils.equals(bean.getPriorityName(), "紧急")) {
            priorityView.setBackgroundResource(R.color.base_color_FF5306);
            priorityView.setVisibility(View.VISIBLE);
        } else {
            priorityView.setVisibility(View.GONE);
        }

        ImageView redPointView = viewHolder.getView(R.id.redPointImageView);
        // The dot is hidden first on every bind so a recycled row drops it. It is shown only when
        // the event state is 1 and handleFlag is set.
        redPointView.setVisibility(View.INVISIBLE);
        if (bean.getEventState() == 1 && bean.isHandleFlag()) {
            redPointView.setVisibility(View.VISIBLE);
        }
    }

}
