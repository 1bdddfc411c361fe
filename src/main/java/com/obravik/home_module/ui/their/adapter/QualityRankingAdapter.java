/*
 * Fills each row of a ranking list with one item's rank, project name and score. The constructor
 * gives the base adapter the row layout, and convert binds one item to one row.
 */
package com.obravik.home_module.ui.their.adapter;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.message.OrgAreaAndProjectRankListBean;

/**
 * 评分排名弹框：区域内各项目的排名、项目名称、总分
 */
public class QualityRankingAdapter extends MyBaseQuickAdapter<OrgAreaAndProjectRankListBean, MyBaseViewHolder> {

    public QualityRankingAdapter() {
        super(R.layout.home_item_quality_ranking);
    }

    @Override
    public void convert(MyBaseViewHolder helper, OrgAreaAndProjectRankListBean item) {
        // All three values pass through StrUtil.getDefaultValue, so a row never shows a getter's
        // result directly.
        helper.setText(R.id.rankTextView, StrUtil.getDefaultValue(item.getRank()));
        helper.setText(R.id.nameTextView, StrUtil.getDefaultValue(item.getProjectName()));
        helper.setText(R.id.scoreTextView, StrUtil.getDefaultValue(item.getScore()));
    }
}
