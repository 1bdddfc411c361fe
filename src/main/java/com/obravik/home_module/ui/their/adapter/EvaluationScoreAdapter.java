/*
 * Binds one evaluation-type score row: alternating background stripes, six text columns, a red or
 * green colour chosen by comparing the score with the standard score, and an up or down arrow for
 * the rank change. Every branch sets each view it touches both ways, so a recycled row never keeps
 * a previous row's stripe, colour or arrow.
 */
package com.obravik.home_module.ui.their.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.their.EvaluateTypeScoreListBean;

import androidx.core.content.ContextCompat;

/**
 * 评价分数
 */
public class EvaluationScoreAdapter extends MyBaseQuickAdapter<EvaluateTypeScoreListBean, MyBaseViewHolder> {

    public EvaluationScoreAdapter() {
        super(R.layout.item_fragment_evaluation_score);
    }

    @Override
    public void convert(MyBaseViewHolder helper, EvaluateTypeScoreListBean item) {
        LinearLayout contentLinearLayout = helper.getView(R.id.contentLinearLayout);
        View placeView = helper.getView(R.id.placeView);
        View scoreView = helper.getView(R.id.scoreView);
        View rankingView = helper.getView(R.id.rankingView);
        View sampleView = helper.getView(R.id.sampleView);
        View scoreRateView = helper.getView(R.id.scoreRateView);

        // True at adapter positions 0, 2, 4 and so on, which get a white row with grey cells; the
        // other positions get a light-blue row with white cells.
        boolean isOddPosition = (helper.getBindingAdapterPosition() % 2) == 0;
        if (isOddPosition) {
            contentLinearLayout.setBackgroundResource(R.color.base_white);
            placeView.setBackgroundResource(R.color.base_color_F5F5F5);
            scoreView.setBackgroundResource(R.color.base_color_F5F5F5);
            rankingView.setBackgroundResource(R.color.base_color_F5F5F5);
            sampleView.setBackgroundResource(R.color.base_color_F5F5F5);
            scoreRateView.setBackgroundResource(R.color.base_color_F5F5F5);
        } else {
            contentLinearLayout.setBackgroundResource(R.color.base_color_EAF3FF);
            placeView.setBackgroundResource(R.color.base_white);
            scoreView.setBackgroundResource(R.color.base_white);
            rankingView.setBackgroundResource(R.color.base_white);
            sampleView.setBackgroundResource(R.color.base_white);
            scoreRateView.setBackgroundResource(R.color.base_white);
        }

        TextView placeTextView = helper.getView(R.id.placeTextView);
        TextView scoreTextView = helper.getView(R.id.scoreTextView);
        TextView rankingTextView = helper.getView(R.id.rankingTextView);
        TextView sampleTextView = helper.getView(R.id.sampleTextView);
        TextView scoreRateTextView = helper.getView(R.id.scoreRateTextView);
        TextView averageTextView = helper.getView(R.id.averageTextView);

        // Registers the score cell for the adapter's child-click callback, so whoever owns the
        // adapter receives taps on it.
        helper.addOnClickListener(R.id.scoreTextView);

        placeTextView.setText(StrUtil.getDefaultValue(item.getEvaluateTypeName()));
        scoreTextView.setText(StrUtil.getDefaultValue(item.getEvaluateScore()));
        rankingTextView.setText(StrUtil.getDefaultValue(item.getEvaluateRank()));
        sampleTextView.setText(StrUtil.getDefaultValue(item.getStandardScore()));
        scoreRateTextView.setText(StrUtil.getDefaultValue(item.getScoreRate()));
        averageTextView.setText(StrUtil.getDefaultValue(item.getProjectAvgScore()));

        // A score strictly below the standard turns the name and score red; an equal or higher
        // score turns them green, so 78 against 80 is red and 80 against 80 is green.
        if(item.getEvaluateScore() < item.getStandardScore()) {
            placeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_red));
            scoreTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_red));
        } else {
            placeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_75D126));
            scoreTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_75D126));
        }


        ImageView rankingImageView = helper.getView(R.id.rankingImageView);
        TextView rankingNumTextView = helper.getView(R.id.rankingNumTextView);

        String rankChange = item.getRankChange();
        // null, "--" and "0" all mean no change: the arrow is hidden and the count text is
        // cleared.
        if(rankChange == null || "--".equals(rankChange) || TextUtils.equals("0", rankChange)) {
            rankingImageView.setVisibility(View.GONE);
            rankingNumTextView.setText("");
        } else {
            rankingImageView.setVisibility(View.VISIBLE);

            // A leading minus means the rank dropped: the yellow down arrow is shown and every
            // minus sign is removed, so "-3" displays as 3. Any other value, such as "2", gets the
            // blue up arrow and is shown unchanged.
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
