/*
 * Fills one row of the accident ranking table for each GetAccidentProjectRankBean, showing project
 * name, safe days, rank and accident count, and stripes the rows by position.
 */
package com.obravik.message_module.ui.safe.adapters;

import android.view.View;
import android.widget.LinearLayout;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.message_module.R;
import com.obravik.network_library.model.safe.GetAccidentProjectRankBean;

public final class SafeRankingAdapter extends MyBaseQuickAdapter<GetAccidentProjectRankBean, MyBaseViewHolder> {
    public SafeRankingAdapter() {
        super(R.layout.message_item_safe_ranking);
    }

    @Override
    public void convert(MyBaseViewHolder helper, GetAccidentProjectRankBean bean) {
        // A null holder or bean returns early, so the row keeps whatever it showed from its last
        // bind.
        if (null == helper || null == bean) {
            return;
        }

        helper.setText(R.id.projectNameTextView, StrUtil.getDefaultValue(bean.getProjectName()));
        helper.setText(R.id.dayTextView, StrUtil.getDefaultValue(bean.getAccidentSafeDay()));
        helper.setText(R.id.rankingTextView, StrUtil.getDefaultValue(bean.getProjectRank()));
        helper.setText(R.id.numberTextView, StrUtil.getDefaultValue(bean.getAccidentCount()));

        View contentLinearLayout = (LinearLayout) helper.getView(R.id.contentLinearLayout);
        View projectNameView = helper.getView(R.id.projectNameView);
        View dayView = helper.getView(R.id.dayView);
        View rankingView = helper.getView(R.id.rankingView);

        // Rows alternate by adapter position. Even positions (0, 2, …) get a white row with F5F5F5
        // behind the name, rank and day cells; odd positions get an EAF3FF row with white cells.
        // Both branches set all four backgrounds, so a recycled view never keeps the other
        // stripe's colours.
        if (helper.getBindingAdapterPosition() % 2 == 0) {
            contentLinearLayout.setBackgroundResource(R.color.base_white);
            projectNameView.setBackgroundResource(R.color.base_color_F5F5F5);
            rankingView.setBackgroundResource(R.color.base_color_F5F5F5);
            dayView.setBackgroundResource(R.color.base_color_F5F5F5);
        } else {
            contentLinearLayout.setBackgroundResource(R.color.base_color_EAF3FF);
            projectNameView.setBackgroundResource(R.color.base_white);
            rankingView.setBackgroundResource(R.color.base_white);
            dayView.setBackgroundResource(R.color.base_white);
        }
    }
}
