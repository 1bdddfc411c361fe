/*
 * Renders one row of a striped profit table from GetProfitDataBean. The row's position parity
 * picks the colors, and the whole item plus five cell backgrounds are set on every bind. Then six
 * text fields are filled: the two profit amounts get a "0" fallback, and the fill date goes
 * through TimeUtil.getYearAndMonth.
 */
package com.obravik.message_module.ui.operate.adapters;

import android.view.View;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.message_module.R;
import com.obravik.network_library.model.message.GetProfitDataBean;

public class ProfitListAdapter extends MyBaseQuickAdapter<GetProfitDataBean, MyBaseViewHolder> {
    public ProfitListAdapter() {
        super(R.layout.message_item_profit_list);
    }

    @Override
    public void convert(MyBaseViewHolder helper, GetProfitDataBean item) {

        // These five views are the cell backgrounds that are recolored per row. createDateTextView
        // has no matching view here, so it keeps its layout background.
        View projectNameView = helper.getView(R.id.projectNameView);
        View grossProfitView = helper.getView(R.id.grossProfitView);
        View netProfitView = helper.getView(R.id.netProfitView);
        View fillDateView = helper.getView(R.id.fillDateView);
        View createByNameView = helper.getView(R.id.createByNameView);


        // Even positions (0, 2, 4) get a white row with F5F5F5 cells, and odd positions (1, 3) get
        // an EAF3FF row with white cells. getAdapterPosition can return -1, and -1 % 2 is -1 in
        // Java, so that case takes the odd branch.
        if (helper.getAdapterPosition() % 2 == 0) {
            helper.itemView.setBackgroundResource(R.color.base_white);

            projectNameView.setBackgroundResource(R.color.base_color_F5F5F5);
            grossProfitView.setBackgroundResource(R.color.base_color_F5F5F5);
            netProfitView.setBackgroundResource(R.color.base_color_F5F5F5);
            fillDateView.setBackgroundResource(R.color.base_color_F5F5F5);
            createByNameView.setBackgroundResource(R.color.base_color_F5F5F5);
        } else {
            // Every view is set in both branches because recycled holders keep the last colors
            // they were given.
            helper.itemView.setBackgroundResource(R.color.base_color_EAF3FF);

            projectNameView.setBackgroundResource(R.color.base_white);
            grossProfitView.setBackgroundResource(R.color.base_white);
            netProfitView.setBackgroundResource(R.color.base_white);
            fillDateView.setBackgroundResource(R.color.base_white);
            createByNameView.setBackgroundResource(R.color.base_white);
        }

        TextView projectNameTextView = helper.getView(R.id.projectNameTextView);
        TextView grossProfitTextView = helper.getView(R.id.grossProfitTextView);
        TextView netProfitTextView = helper.getView(R.id.netProfitTextView);
        TextView fillDateTextView = helper.getView(R.id.fillDateTextView);
        TextView createByNameTextView = helper.getView(R.id.createByNameTextView);
        TextView createDateTextView = helper.getView(R.id.createDateTextView);


        projectNameTextView.setText(StrUtil.getDefaultValue(item.getProjectName()));
        // The two-argument getDefaultValue is given "0", so an amount reaches StrUtil.strAddComma
        // with that fallback.
        grossProfitTextView.setText(StrUtil.strAddComma(StrUtil.getDefaultValue(item.getGrossProfit(), "0")));
        netProfitTextView.setText(StrUtil.strAddComma(StrUtil.getDefaultValue(item.getNetProfit(), "0")));
        // The fill date string is passed to TimeUtil.getYearAndMonth, so this cell shows that
        // helper's result, not the raw date.
        fillDateTextView.setText(TimeUtil.getYearAndMonth(StrUtil.getDefaultValue(item.getFillDate())));
        createByNameTextView.setText(StrUtil.getDefaultValue(item.getCreateByName()));
        createDateTextView.setText(StrUtil.getDefaultValue(item.getCreateDate()));


    }
}
