/*
 * Binds one nested row inside the list created by SecondMenuOperationAnalysisChildAdapter. It
 * shows the same title colour and yearly and monthly figures as a child row, but with no further
 * nesting or toggle.
 */
package com.obravik.home_module.ui.more.adapters;

import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.GetSettlementHomeReportBean;

import androidx.core.content.ContextCompat;

public class SecondMenuOperationAnalysisGrandsonAdapter extends MyBaseQuickAdapter<GetSettlementHomeReportBean, MyBaseViewHolder> {
    public SecondMenuOperationAnalysisGrandsonAdapter() {
        super(R.layout.home_item_home_page_operation_analysis_grandson);
    }

    @Override
    public void convert(MyBaseViewHolder myBaseViewHolder, GetSettlementHomeReportBean item) {
        TextView oCGTitleTextView = (TextView) myBaseViewHolder.getView(R.id.oCGTitleTextView);
        // 字体颜色
        try {
            // The text color is treated as a resource id. A failed lookup is ignored, so the title
            // keeps its previous color.
            oCGTitleTextView.setTextColor(ContextCompat.getColor(mContext, item.getTextColor()));
        } catch (Exception ignored) {}
        oCGTitleTextView.setText(StrUtil.getDefaultValue(item.getTitle()));
        myBaseViewHolder.setText(R.id.oCGYearTargetTextView, StrUtil.formatMoneyStr(item.getYearTarget()));
        myBaseViewHolder.setText(R.id.oCGYearPerformTextView, StrUtil.formatMoneyStr(item.getYearPerform()));
        // "%" is always appended, so the StrUtil "-" fallback appears as "-%".
        myBaseViewHolder.setText(R.id.oCGYearRatioTextView, StrUtil.getDefaultValue(item.getYearRatio(), "-") + "%");

        myBaseViewHolder.setText(R.id.oCGMonthTargetTextView, StrUtil.formatMoneyStr(item.getMonthTarget()));
        myBaseViewHolder.setText(R.id.oCGMonthPerformTextView, StrUtil.formatMoneyStr(item.getMonthPerform()));
        myBaseViewHolder.setText(R.id.oCGMonthRatioTextView, StrUtil.getDefaultValue(item.getMonthRatio(), "-") + "%");
    }
}
