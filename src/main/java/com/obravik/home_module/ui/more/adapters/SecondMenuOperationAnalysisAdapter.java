/*
 * Binds report cards. Each card shows a title, a month, year and month target, performance and
 * ratio figures, and colors taken from resource ids on the item. When the item has child nodes,
 * the card also shows a nested list built with SecondMenuOperationAnalysisChildAdapter. The card's
 * original backgrounds and text colors are saved once per item view and restored whenever applying
 * an item's resources throws.
 */
package com.obravik.home_module.ui.more.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.GetSettlementHomeReportBean;

import java.util.List;

import androidx.core.content.ContextCompat;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public class SecondMenuOperationAnalysisAdapter extends MyBaseQuickAdapter<GetSettlementHomeReportBean, MyBaseViewHolder> {

    public SecondMenuOperationAnalysisAdapter() {
        super(R.layout.home_item_home_page_operation_analysis);
    }

    @Override
    public void convert(MyBaseViewHolder helper, GetSettlementHomeReportBean item) {
        TextView mTitleTextView = helper.getView(R.id.oTitleTextView);
        TextView mTimeTextView = helper.getView(R.id.oTimeTextView);
        mTitleTextView.setText(StrUtil.getDefaultValue(item.getTitle()));
        View oTopView = helper.getView(R.id.oTopView);
        ImageView oImageView = helper.getView(R.id.resImageView);
        View oCenterView = helper.getView(R.id.oCenterView);
        // The tag holds the layout's own backgrounds and colors. It is captured on the first bind
        // of this view, before any item styling, so a recycled view restored from it returns to
        // the layout look rather than a previous item's colors.
        Object[] defaults = (Object[]) helper.itemView.getTag(R.id.oCenterView);
        if (defaults == null) {
            defaults = new Object[]{oTopView.getBackground(), mTitleTextView.getTextColors(),
                    mTimeTextView.getTextColors(), oImageView.getBackground(), oCenterView.getBackground()};
            helper.itemView.setTag(R.id.oCenterView, defaults);
        }
        // If any resource id does not exist, one of these calls throws and all five views are
        // reset together, including those already changed earlier in the try.
        try {
            oTopView.setBackgroundResource(item.getColor());
            mTitleTextView.setTextColor(ContextCompat.getColor(mContext, item.getTextColor()));
            mTimeTextView.setTextColor(ContextCompat.getColor(mContext, item.getTextColor()));
            oImageView.setBackgroundResource(item.getResId());
            oCenterView.setBackgroundResource(item.getLineColor());
        } catch (Exception ignored) {
            oTopView.setBackground((Drawable) defaults[0]);
            mTitleTextView.setTextColor((ColorStateList) defaults[1]);
            mTimeTextView.setTextColor((ColorStateList) defaults[2]);
            oImageView.setBackground((Drawable) defaults[3]);
            oCenterView.setBackground((Drawable) defaults[4]);
        }

        mTimeTextView.setText(StrUtil.getDefaultValue(item.getMonth()));

        helper.setText(R.id.oYearTargetTextView, StrUtil.formatMoneyStr(item.getYearTarget()));
        helper.setText(R.id.oYearPerformTextView, StrUtil.formatMoneyStr(item.getYearPerform()));
        // When getDefaultValue falls back to "-", the field reads "-%".
        helper.setText(R.id.oYearRatioTextView, StrUtil.getDefaultValue(item.getYearRatio(), "-") + "%");
        helper.setText(R.id.oMonthTargetTextView, StrUtil.formatMoneyStr(item.getMonthTarget()));
        helper.setText(R.id.oMonthPerformTextView, StrUtil.formatMoneyStr(item.getMonthPerform()));
        helper.setText(R.id.oMonthRatioTextView, StrUtil.getDefaultValue(item.getMonthRatio(), "-") + "%");

        RecyclerView mRecyclerView = helper.getView(R.id.oRecyclerView);
        List<GetSettlementHomeReportBean> mMultiItemList = item.getChildNodes();
        // A new child adapter is made on each bind; with no child nodes the nested list is hidden,
        // so a recycled card does not show an earlier item's children.
        if (CollectionUtils.isNotEmpty(mMultiItemList)) {
            mRecyclerView.setVisibility(View.VISIBLE);
            MyBaseQuickAdapter<GetSettlementHomeReportBean, MyBaseViewHolder> mAdapter = new SecondMenuOperationAnalysisChildAdapter();
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setNewData(mMultiItemList);
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }
    }
}
