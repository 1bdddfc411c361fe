/*
 * Binds one project ranking row much as the score adapter does: striped backgrounds by position,
 * five text columns and a rank-change arrow. A row whose bean reports isChangeColor gets a green
 * background in place of its stripe.
 */
package com.obravik.home_module.ui.their.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.their.EvaluateProjectRankListBean;

/**
 * 评价分数排行
 */
public class EvaluationScoreRankingAdapter extends MyBaseQuickAdapter<EvaluateProjectRankListBean, MyBaseViewHolder> {

    public EvaluationScoreRankingAdapter() {
        super(R.layout.item_evaluation_score_ranking);
    }

    @Override
    public void convert(MyBaseViewHolder helper, EvaluateProjectRankListBean item) {
        View projectNameView = helper.getView(R.id.projectNameView);
        View rankingView = helper.getView(R.id.rankingView);
        View actualScoreView = helper.getView(R.id.actualScoreView);
        View simpleScoreView = helper.getView(R.id.simpleScoreView);

        // Uses getAdapterPosition; even positions get a white row with grey cells, odd positions a
        // light-blue row with white cells.
        if((helper.getAdapterPosition() % 2) == 0) {
            helper.itemView.setBackgroundResource(R.color.base_white);
            projectNameView.setBackgroundResource(R.color.base_color_F5F5F5);
            rankingView.setBackgroundResource(R.color.base_color_F5F5F5);
            actualScoreView.setBackgroundResource(R.color.base_color_F5F5F5);
            simpleScoreView.setBackgroundResource(R.color.base_color_F5F5F5);
        } else {
            helper.itemView.setBackgroundResource(R.color.base_color_EAF3FF);
            projectNameView.setBackgroundResource(R.color.base_white);
            rankingView.setBackgroundResource(R.color.base_white);
            actualScoreView.setBackgroundResource(R.color.base_white);
            simpleScoreView.setBackgroundResource(R.color.base_white);
        }

        TextView projectNameTextView = helper.getView(R.id.projectNameTextView);
        TextView rankingTextView = helper.getView(R.id.rankingTextView);
        TextView actualScoreTextView = helper.getView(R.id.actualScoreTextView);
        TextView simpleScoreTextView = helper.getView(R.id.simpleScoreTextView);
        TextView averageScoreTextView = helper.getView(R.id.averageScoreTextView);

        projectNameTextView.setText(StrUtil.getDefaultValue(item.getProjectName()));
        rankingTextView.setText(StrUtil.getDefaultValue(item.getProjectRank()));
        actualScoreTextView.setText(StrUtil.getDefaultValue(item.getScoreRate()));
        simpleScoreTextView.setText(StrUtil.getDefaultValue(item.getStandardScore()));
        averageScoreTextView.setText(StrUtil.getDefaultValue(item.getEvaluateScore()));

        // Runs after the striping so the green highlight overrides it; when false, the stripe set
        // above stays, which also clears the highlight from a recycled row.
        if(item.isChangeColor()) {
            helper.itemView.setBackgroundResource(R.color.base_color_75D126);
        }

        ImageView rankingImageView = helper.getView(R.id.rankingImageView);
        TextView rankingNumTextView = helper.getView(R.id.rankingNumTextView);

        String rankChange = item.getRankChange();
        // Same rank-change rules as EvaluationScoreAdapter: null, "--" or "0" hide the arrow, and
        // a leading minus picks the yellow down arrow and drops the sign, so "-1" shows 1.
        // Anything else shows the blue up arrow.
        if(rankChange == null || "--".equals(rankChange) || TextUtils.equals(rankChange, "0")) {
            rankingImageView.setVisibility(View.GONE);
            rankingNumTextView.setText("");
        } else {
            rankingImageView.setVisibility(View.VISIBLE);

            if(rankChange.startsWith("-")) {
                rankingImageView.setBackgroundResource(R.mipmap.common_down_yellow);
                // 不显示负号
                rankChange = rankChange.replace("-", "");
            } else {
                rankingImageView.setBackgroundResource(R.mipmap.common_up_blue);
            }
            rankingNumTextView.setText(StrUtil.getDefaultValue(rankChange));
        }
    }
}
