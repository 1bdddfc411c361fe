/*
 * Binds each GetSnowWorkEventBean to one row of home_item_order_manager in a list of work-order
 * events. convert copies these item fields into the row's views, passing most text through
 * StrUtil.getDefaultValue first: event number, licence, type, organisation, area, creator,
 * creation time, duration and exception label. The red dot follows isHandleFlag. The state label's
 * colour and visibility are chosen from the raw eventState code, not from its display name.
 */
package com.obravik.home_module.ui.ordermanager.adapters;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.FilletRelativeLayout;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.taskOrder.GetSnowWorkEventBean;

public class OrderManagerAdapter extends MyBaseQuickAdapter<GetSnowWorkEventBean, MyBaseViewHolder> {

    /**
     * The row layout is fixed here, so whoever hosts the list only supplies data.
     */
    public OrderManagerAdapter() {
        super(R.layout.home_item_order_manager);
    }

    @Override
    public void convert(MyBaseViewHolder helper, GetSnowWorkEventBean item) {
        helper.setText(R.id.noTextView, StrUtil.getDefaultValue(item.getEventNo()));
        // The licence is wrapped in 【】 even when it is empty, so the bracket pair always shows
        // around whatever getDefaultValue returns.
        helper.setText(R.id.carNoTextView, "【" + StrUtil.getDefaultValue(item.getLicense()) + "】");
        helper.setText(R.id.titleTextView, StrUtil.getDefaultValue(item.getEventTypeName()));
        helper.setText(R.id.personTextView, StrUtil.getDefaultValue(item.getProjectOrgName()));
        helper.setText(R.id.addressTextView, StrUtil.getDefaultValue(item.getAreaName()));
        // Unlike the licence, an empty creator name drops the brackets entirely. For creator "A"
        // and time "T" the row reads "【A】创建于T"; for an empty name it reads just "创建于T".
        String createUserName = TextUtils.isEmpty(item.getCreateUserName()) ? "" : "【" + item.getCreateUserName() + "】";
        helper.setText(R.id.timeTextView, createUserName + "创建于" + StrUtil.getDefaultValue(item.getCreateTime()));
        // An empty duration writes "" instead of leaving the view alone. Rows are recycled, so
        // every field is written on each bind and no stale text from a previous item remains.
        String duration = TextUtils.isEmpty(item.getDuration()) ? "" : "耗时:" + item.getDuration();
        helper.setText(R.id.durationTextView, duration);
        helper.setVisible(R.id.redPointImageView, item.isHandleFlag());
        helper.setText(R.id.exceptionTextView, StrUtil.getDefaultValue(item.getExceptionFlagName()));
        String eventState = item.getEventState();
        // The state name is always written to the label, but its container is hidden below for
        // codes other than "1" and "3", so the text only shows for those two.
        TextView priorityTextView = helper.getView(R.id.priorityTextView);
        priorityTextView.setText(StrUtil.getDefaultValue(item.getEventStateName()));
        FilletRelativeLayout priorityBackgroundLayout = helper.getView(R.id.priorityBackgroundLayout);
        // only states "1" and "3" show a coloured label
        if (TextUtils.equals(eventState, "1") || TextUtils.equals(eventState, "3")) {
            priorityBackgroundLayout.setVisibility(View.VISIBLE);
            // Both colours are in #AARRGGBB form. The background uses the text colour's RGB with
            // alpha 0x20, giving a faint tint: code "1" gets text #FF8F06 on #20FF8F06.
            priorityBackgroundLayout.setBackgroundColor(Color.parseColor(TextUtils.equals(eventState, "1") ? "#20FF8F06" : "#2075D126"));
            priorityTextView.setTextColor(Color.parseColor(TextUtils.equals(eventState, "1") ? "#FF8F06" : "#75D126"));
        } else {
            // GONE is set explicitly because a recycled row may have been made VISIBLE by an
            // earlier item in state "1" or "3".
            priorityBackgroundLayout.setVisibility(View.GONE);
        }
    }
}
