/*
 * Binds each OrgAreaAndProjectRankListBean to a ranking row of five text fields plus a detail
 * arrow. The item's type chooses which name is shown, and type together with canSee decide whether
 * the arrow appears.
 */
package com.obravik.message_module.ui.operate.adapters;

import android.view.View;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.message_module.R;
import com.obravik.network_library.model.message.OrgAreaAndProjectRankListBean;

/**
 * 考评排名：区域排名（type 0，显示区域名称）和项目排名（type 1，显示项目名称），
 * 每行显示排名、名称、总分、上期分数和名次变化。
 */
public class QualityRankingAdapter extends MyBaseQuickAdapter<OrgAreaAndProjectRankListBean, MyBaseViewHolder> {

    public QualityRankingAdapter() {
        super(R.layout.message_item_quality_ranking);
    }

    @Override
    public void convert(MyBaseViewHolder helper, OrgAreaAndProjectRankListBean item) {
        helper.setText(R.id.rankTextView, StrUtil.getDefaultValue(item.getRank()));
        // Any type other than 0 shows the project name, not only type 1; a type of 2 would also
        // show it.
        helper.setText(R.id.nameTextView, StrUtil.getDefaultValue(item.getType() == 0 ? item.getOrgAreaName() : item.getProjectName()));
        helper.setText(R.id.scoreTextView, StrUtil.getDefaultValue(item.getScore()));
        helper.setText(R.id.lastScoreTextView, StrUtil.getDefaultValue(item.getLastScore()));
        helper.setText(R.id.rankChangeTextView, StrUtil.getDefaultValue(item.getRankChange()));
        // 可以点进去看评分详情的项目才显示箭头
        View arrow = helper.getView(R.id.arrowImageView);
        // INVISIBLE keeps the arrow's space, so rows with and without it stay aligned. Example:
        // type 1 with canSee true shows it; type 0, or type 1 with canSee false, hides it.
        arrow.setVisibility(item.getType() == 1 && item.isCanSee() ? View.VISIBLE : View.INVISIBLE);
    }
}
