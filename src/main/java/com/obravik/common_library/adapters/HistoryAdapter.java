/*
 * Draws a vertical history of handling steps, one row per step, with connector lines above and
 * below each row. The row's position decides which connectors show, and a comment block appears
 * only when the step has a comment.
 */
package com.obravik.common_library.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.network_library.model.maintain.HistoryBean;

public class HistoryAdapter extends MyBaseQuickAdapter<HistoryBean, MyBaseViewHolder> {

    public HistoryAdapter() {
        super(R.layout.common_item_history);
    }

    @Override
    public void convert(MyBaseViewHolder helper, HistoryBean item) {
        TextView topLineTextView = helper.getView(R.id.topLineTextView);
        TextView bottomView = helper.getView(R.id.bottomTextView);
        // The first row hides its upper connector. INVISIBLE keeps the view's space, so the rows
        // stay aligned.
        if (helper.getBindingAdapterPosition() == 0) {
            topLineTextView.setVisibility(View.INVISIBLE);
        } else {
            topLineTextView.setVisibility(View.VISIBLE);
        }
        // The last row hides its lower connector only when there are at least two rows; with three
        // rows, position 2 hides it. A lone row therefore has its upper connector hidden and its
        // lower one shown.
        if (getItemCount() > 1 && helper.getBindingAdapterPosition() == getItemCount() - 1) {
            bottomView.setVisibility(View.INVISIBLE);
        }else{
            bottomView.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.roleTextView, StrUtil.getDefaultValue(item.getProcessTaskName()));
        helper.setText(R.id.nameTextView, StrUtil.getDefaultValue(item.getHandleUserName()));
        helper.setText(R.id.timeTextView, StrUtil.getDefaultValue(item.getHandleTime()));
        helper.setText(R.id.handleTextView, StrUtil.getDefaultValue(item.getHandleName()));

        TextView handleTitleTextView = helper.getView(R.id.handleTitleTextView);
        TextView handleContentTextView = helper.getView(R.id.handleContentTextView);

        // Both views are hidden first on every bind, so a recycled row that showed a comment does
        // not keep it.
        handleTitleTextView.setVisibility(View.GONE);
        handleContentTextView.setVisibility(View.GONE);

        if(!TextUtils.isEmpty(item.getComment())){
            handleTitleTextView.setVisibility(View.VISIBLE);
            handleContentTextView.setVisibility(View.VISIBLE);
            handleContentTextView.setText(StrUtil.getDefaultValue(item.getComment()));
        }
    }
}
