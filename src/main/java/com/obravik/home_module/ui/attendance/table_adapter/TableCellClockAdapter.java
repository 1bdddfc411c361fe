/*
 * Renders one clock record as a table cell. The node code becomes a label, the out-of-grid marker
 * is hidden when isInGrid is "false", and the clock time is shown underlined. Each text view whose
 * value is empty is hidden.
 */
package com.obravik.home_module.ui.attendance.table_adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.GetClockDailyStatisticsListBean;

/**
 * 打卡
 */
public class TableCellClockAdapter extends MyBaseQuickAdapter<GetClockDailyStatisticsListBean.ClockListBean, MyBaseViewHolder> {
    public TableCellClockAdapter() {
        super(R.layout.home_item_table_cell_clock);
    }

    @Override
    public void convert(MyBaseViewHolder holder, GetClockDailyStatisticsListBean.ClockListBean item) {
        TextView clockTypeTextView = holder.getView(R.id.clockTypeTextView);
        TextView clockTimeTextView = holder.getView(R.id.clockTimeTextView);
        // The label stays empty for any node code other than "1", "2" or "0", and the empty label
        // hides the type view further down.
        String cockText="";
        String clockNode = item.getClockNode();
        if(TextUtils.equals("1",clockNode)){
            cockText = "上班";
        }else if(TextUtils.equals("2",clockNode)){
            cockText = "下班";
        }else if(TextUtils.equals("0",clockNode)){
            cockText = "签到";
        }

        String isInGrid = item.getIsInGrid();
        // The marker is gone only when isInGrid is exactly "false"; null or any other value keeps
        // it visible.
        holder.setGone(R.id.isInGridTextView, TextUtils.equals("false", isInGrid));
        if(TextUtils.isEmpty(cockText)){
            clockTypeTextView.setVisibility(View.GONE);
        }else{
            clockTypeTextView.setVisibility(View.VISIBLE);
            clockTypeTextView.setText(cockText);
        }

        String clockTime = item.getClockTime();
        if(TextUtils.isEmpty(clockTime)){
            clockTimeTextView.setVisibility(View.GONE);
        }else{
            clockTimeTextView.setVisibility(View.VISIBLE);
            clockTimeTextView.setText(clockTime);
            // The underline flag is ORed into the existing paint flags, so the other flags
            // survive. The empty-time branch does not remove it; that branch only hides the view.
            clockTimeTextView.getPaint().setFlags(clockTimeTextView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }

    }
}
