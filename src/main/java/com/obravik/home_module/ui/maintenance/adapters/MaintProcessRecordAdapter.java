/*
 * Binds each HistTaskListBean to one row of a vertical process record. Each row shows the
 * operation name, the operator, an optional comment, the end time and an optional duration. The
 * connecting line view is sized by position, so the last row's line stops short while every other
 * row's line fills the row. Each text field falls back to an empty string, and the comment and
 * duration views are hidden when their values are empty.
 */
package com.obravik.home_module.ui.maintenance.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.HistTaskListBean;

import decor.DecorViewHelper;

public class MaintProcessRecordAdapter extends MyBaseQuickAdapter<HistTaskListBean, MyBaseViewHolder> {

    public MaintProcessRecordAdapter() {
        super(R.layout.adapter_maint_process_record);
    }

    @Override
    public void convert(MyBaseViewHolder holder, HistTaskListBean item) {
        TextView tvLine = holder.getView(R.id.tv_line);
        RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) tvLine.getLayoutParams();
        // The height is set in both branches because rows are recycled, and a row that once held
        // the last item would otherwise keep the short line. With 4 items, only adapter position 3
        // gets the height of 50 scaled through DecorViewHelper.
        if(getData().size() != 0 && holder.getAdapterPosition() == getData().size() - 1) {
            params.height = DecorViewHelper.getInstance().scaleSize(50);
        }else {
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        }
        tvLine.setLayoutParams(params);
        holder.setText(R.id.tv_process_name, StringUtils.isEmpty(item.getProcessOperate())?"":item.getProcessOperate());
        holder.setText(R.id.tv_name, StringUtils.isEmpty(item.getOperatorName())?"":item.getOperatorName());

        TextView tvReason=holder.getView(R.id.tv_reason);
        tvReason.setText(StringUtils.isEmpty(item.getComment())?"":item.getComment());
        // GONE rather than an empty visible view, so a row without a comment takes no space for
        // it.
        if(StringUtils.isEmpty(item.getComment())){
            tvReason.setVisibility(View.GONE);
        }else {
            tvReason.setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tv_time, StringUtils.isEmpty(item.getEndTime())?"":item.getEndTime());

        //用时
        TextView tvUseTime=holder.getView(R.id.tv_consume_time);
        // Reset to hidden and empty first, so a recycled row never keeps the previous item's
        // duration. It is shown, with the elapsed-time prefix, only when the duration is
        // non-empty.
        tvUseTime.setVisibility(View.GONE);
        tvUseTime.setText("");
        if(!StringUtils.isEmpty(item.getDuration())){
            tvUseTime.setVisibility(View.VISIBLE);
            tvUseTime.setText("耗时："+item.getDuration()) ;
        }
    }

}
