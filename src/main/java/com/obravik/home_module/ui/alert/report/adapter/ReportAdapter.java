/*
 * Binds alarm rows for a list that is split into a today section and a history section. Each row
 * shows read or unread icons from the item's flag. nowPosition and historyPosition record where
 * each section header goes. setNewData clears and rescans both indexes, and addData rescans the
 * whole merged list but only fills indexes still at -1. convert shows a header only on the row
 * whose layout position equals one of them.
 */
package com.obravik.home_module.ui.alert.report.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.notice.AlarmListBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ReportAdapter extends MyBaseQuickAdapter<AlarmListBean, MyBaseViewHolder> {

    /**
     * Index of the first item whose begin time is today, or -1 when none has been found;
     * historyPosition holds the same for the first item not dated today.
     */
    private int nowPosition = -1;
    private int historyPosition = -1;

    public ReportAdapter() {
        super(R.layout.adapter_report);
    }

    @Override
    public void addData(Collection<? extends AlarmListBean> newData) {
        super.addData(newData);
        // Scans getData(), the merged list, not just newData, so indexes stay relative to the full
        // list.
        List<AlarmListBean> alarmListBeanList = getData();
        boolean isFound = false;
        for (int i = 0; i < alarmListBeanList.size(); i++) {
            if (nowPosition == -1 && !isFound) {
                if (TimeUtils.isToday(alarmListBeanList.get(i).getAlarmBeginTime())) {
                    isFound = true;
                    nowPosition = i;
                }
            }
            if (historyPosition == -1) {
                if (!TimeUtils.isToday(alarmListBeanList.get(i).getAlarmBeginTime())) {
                    historyPosition = i;
                    // The scan stops at the first non-today item; for example, with dates [today,
                    // today, yesterday] it ends with nowPosition 0 and historyPosition 2.
                    break;
                }
            }
        }
    }

    @Override
    public void setNewData(List<AlarmListBean> newData) {
        super.setNewData(newData);
        // Reset before rescanning, since indexes from the previous list no longer apply.
        nowPosition = -1;
        historyPosition = -1;
        // A null list is scanned as empty, so both indexes stay -1 and no header is shown.
        if (null == newData) {
            newData = new ArrayList<>();
        }

        boolean isFound = false;
        for (int i = 0; i < newData.size(); i++) {
            if (!isFound) {
                if (TimeUtils.isToday(newData.get(i).getAlarmBeginTime())) {
                    isFound = true;
                    nowPosition = i;
                }
            }
            if (historyPosition == -1 && !TimeUtils.isToday(newData.get(i).getAlarmBeginTime())) {
                historyPosition = i;
                break;
            }
        }
    }

    @Override
    public void convert(MyBaseViewHolder helper, AlarmListBean item) {
        ImageView imgCheck = helper.getView(R.id.img_check);
        ImageView iconImageView = helper.getView(R.id.iconImageView);
        if (item.isRead()) {
            imgCheck.setImageResource(R.mipmap.read_on);
            iconImageView.setBackgroundResource(R.mipmap.icon_report_read);
        } else {
            imgCheck.setImageResource(R.mipmap.read_off);
            iconImageView.setBackgroundResource(R.mipmap.icon_report_unread);
        }
        TextView tvMsgType = helper.getView(R.id.tv_msg_type);
        // Rows are recycled, so every branch sets visibility, and rows that are neither index hide
        // the header.
        if (nowPosition != -1 && nowPosition == helper.getLayoutPosition()) {
            tvMsgType.setText("今日消息");
            tvMsgType.setVisibility(View.VISIBLE);
        } else if (historyPosition != -1 && historyPosition == helper.getLayoutPosition()) {
            tvMsgType.setText("历史消息");
            tvMsgType.setVisibility(View.VISIBLE);
        } else {
            tvMsgType.setVisibility(View.GONE);
        }
    }

}
