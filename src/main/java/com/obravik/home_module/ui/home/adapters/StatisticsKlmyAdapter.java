/*
 * Shows one titled statistic per row: a first number and, when present, a second number prefixed
 * by a slash. For example, values [3, 10] show "3" and "/10". The first row's number uses
 * base_color_75D126 and the rest use base_color_1F1F1F. The divider is hidden on the last row.
 */
package com.obravik.home_module.ui.home.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.CollectionUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.HomeAppStatisticsKlmyBean;

import java.util.List;

public class StatisticsKlmyAdapter extends MyBaseQuickAdapter<HomeAppStatisticsKlmyBean, MyBaseViewHolder> {

    public StatisticsKlmyAdapter() {
        super(R.layout.home_item_home_model_statistics_klmy);
    }

    @Override
    public void convert(MyBaseViewHolder helper, HomeAppStatisticsKlmyBean item) {
        helper.setText(R.id.titleTextView, StrUtil.getDefaultValue(item.getKey()));
        TextView oneTextView = helper.getView(R.id.oneTextView);
        TextView twoTextView = helper.getView(R.id.twoTextView);

        List<Number> value = item.getValue();
        // A null or empty list leaves oneTextView's text unchanged.
        if (CollectionUtils.isNotEmpty(value)){
            oneTextView.setText(value.get(0).toString());
        }
        // CollectionUtils.size treats a null list as 0, so the second view is hidden both for a
        // null list and for a single value.
        if (CollectionUtils.size(value) > 1) {
            twoTextView.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            sb.append("/");
            sb.append(value.get(1));
            twoTextView.setText(sb.toString());
        } else {
            twoTextView.setVisibility(View.GONE);
        }

        if (helper.getBindingAdapterPosition() == 0) {
            oneTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_75D126));
        } else {
            oneTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_1F1F1F));
        }

        // With 4 items, positions 0 to 2 show the divider and position 3 hides it.
        helper.setVisible(R.id.oneView, helper.getBindingAdapterPosition() < getItemCount() - 1);//最后一条不显示分割线
    }
}
