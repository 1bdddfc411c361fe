/*
 * Binds one operation-analysis report row per item: a coloured title, the yearly and monthly
 * target, performance and ratio, and, when the item has child nodes, a collapsible nested list
 * filled by SecondMenuOperationAnalysisGrandsonAdapter. The expanded flag is stored on the item
 * itself through isEx and setEx, not on the view. As a result, convert re-applies it on every
 * bind, and the click listener flips it and updates the same captured views directly.
 */
package com.obravik.home_module.ui.more.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.GetSettlementHomeReportBean;

import java.util.List;

import androidx.core.content.ContextCompat;

/*
* @desc: 二级页面中运营分析子列表
 *
*/
public class SecondMenuOperationAnalysisChildAdapter extends MyBaseQuickAdapter<GetSettlementHomeReportBean, MyBaseViewHolder> {
    public SecondMenuOperationAnalysisChildAdapter() {
        super(R.layout.home_item_home_page_operation_analysis_child);
    }

    @Override
    public void convert(MyBaseViewHolder myBaseViewHolder, GetSettlementHomeReportBean item) {
        LinearLayout oCPLinearLayout = (LinearLayout) myBaseViewHolder.getView(R.id.oCPLinearLayout);
        LinearLayout oCExLinearLayout = (LinearLayout) myBaseViewHolder.getView(R.id.oCExLinearLayout);
        TextView oCExTextView = (TextView) myBaseViewHolder.getView(R.id.oCExTextView);
        ImageView oCExImageView = (ImageView) myBaseViewHolder.getView(R.id.oCExImageView);
        RecyclerView oCRecyclerView = (RecyclerView) myBaseViewHolder.getView(R.id.oCRecyclerView);

        List<GetSettlementHomeReportBean> data = item.getChildNodes();
        // With no children, the toggle row, its parent row and the nested list are all hidden, so
        // the item shows only its own figures.
        if (CollectionUtils.isEmpty(data)) {
            oCPLinearLayout.setVisibility(View.GONE);
            oCExLinearLayout.setVisibility(View.GONE);
            oCRecyclerView.setVisibility(View.GONE);
        } else {
            oCExLinearLayout.setVisibility(View.VISIBLE);
            oCPLinearLayout.setVisibility(View.VISIBLE);
            // A new grandson adapter is created on each bind, so the nested list always shows the
            // children of the item currently bound to this recycled holder.
            SecondMenuOperationAnalysisGrandsonAdapter grandsonAdapter = new SecondMenuOperationAnalysisGrandsonAdapter();
            oCRecyclerView.setAdapter(grandsonAdapter);
            grandsonAdapter.setNewData(data);
            // The listener is replaced on every bind and captures this item. A recycled holder
            // therefore toggles the item it now displays, not an earlier one.
            oCExLinearLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // The flag is flipped first and the branch reads the new value. For example, a
                    // collapsed item (false) becomes true, so the list is shown, the label reads
                    // "收起细项" and the up arrow is set.
                    item.setEx(!item.isEx());
                    if (item.isEx()) {
                        oCRecyclerView.setVisibility(View.VISIBLE);
                        oCExTextView.setText("收起细项");
                        oCExImageView.setBackgroundResource(R.drawable.common_path_up_45a9ff_3);
                    } else {
                        oCRecyclerView.setVisibility(View.GONE);
                        oCExTextView.setText("展开细项");
                        oCExImageView.setBackgroundResource(R.drawable.common_path_down_45a9ff_3);
                    }
                }
            });
            // The stored state must be applied here as well. Otherwise a recycled view would keep
            // the visibility, label and arrow of the item it showed before.
            if (item.isEx()) {
                oCExTextView.setText("收起细项");
                oCRecyclerView.setVisibility(View.VISIBLE);
                oCExImageView.setBackgroundResource(R.drawable.common_path_up_45a9ff_3);
            } else {
                oCExTextView.setText("展开细项");
                oCRecyclerView.setVisibility(View.GONE);
                oCExImageView.setBackgroundResource(R.drawable.common_path_down_45a9ff_3);
            }
        }
        TextView oCTitleTextView = (TextView) myBaseViewHolder.getView(R.id.oCTitleTextView);
        // ContextCompat.getColor expects a color resource id. If the lookup throws, the exception
        // is ignored and the title keeps whatever color it last had.
        try {
            oCTitleTextView.setTextColor(ContextCompat.getColor(mContext, item.getTextColor()));
        } catch (Exception ignored) {}
        oCTitleTextView.setText(StrUtil.getDefaultValue(item.getTitle()));
        myBaseViewHolder.setText(R.id.oCYearTargetTextView, StrUtil.formatMoneyStr(item.getYearTarget()));
        myBaseViewHolder.setText(R.id.oCYearPerformTextView, StrUtil.formatMoneyStr(item.getYearPerform()));
        // A "%" is always appended to whatever StrUtil.getDefaultValue returns, including its "-"
        // fallback.
        myBaseViewHolder.setText(R.id.oCYearRatioTextView, StrUtil.getDefaultValue(item.getYearRatio(), "-") + "%");

        myBaseViewHolder.setText(R.id.oCMonthTargetTextView, StrUtil.formatMoneyStr(item.getMonthTarget()));
        myBaseViewHolder.setText(R.id.oCMonthPerformTextView, StrUtil.formatMoneyStr(item.getMonthPerform()));
        myBaseViewHolder.setText(R.id.oCMonthRatioTextView, StrUtil.getDefaultValue(item.getMonthRatio(), "-") + "%");
    }
}
