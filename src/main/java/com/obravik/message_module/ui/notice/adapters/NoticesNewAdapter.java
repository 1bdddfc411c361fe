/*
 * Binds each AlarmRemindCountBean to a row holding a name, a total count and an optional unread
 * count. The row containing the unread count is shown only when the unread string is non-empty and
 * not exactly "0".
 */
package com.obravik.message_module.ui.notice.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.message_module.R;
import com.obravik.network_library.model.notice.AlarmRemindCountBean;

/**
 * 某一异常类型下的提醒列表：提醒名称、总数，有未读时显示未读数
 */
public class NoticesNewAdapter extends MyBaseQuickAdapter<AlarmRemindCountBean, MyBaseViewHolder> {

    public NoticesNewAdapter() {
        super(R.layout.message_item_notices_new);
    }

    @Override
    public void convert(MyBaseViewHolder helper, AlarmRemindCountBean item) {
        // The alarm type name is passed as the default value for the remind-model name.
        helper.setText(R.id.nameTextView, StrUtil.getDefaultValue(item.getAlarmRemindModelName(), StrUtil.getDefaultValue(item.getAlarmTypeName())));
        // "0" is passed as the default value, so a missing count still shows a number.
        helper.setText(R.id.countTextView, StrUtil.getDefaultValue(item.getAlarmCount(), "0"));
        TextView unreadTextView = helper.getView(R.id.unreadTextView);
        View unreadLinearLayout = helper.getView(R.id.unreadLinearLayout);
        String unread = item.getAlarmUnread();
        // 未读为空或 0 时不显示未读数一行
        if (TextUtils.isEmpty(unread) || "0".equals(unread)) {
            // GONE rather than INVISIBLE removes the row's space. A plain string compare is used,
            // so "0" hides it but "00" still shows it.
            unreadLinearLayout.setVisibility(View.GONE);
        } else {
            unreadLinearLayout.setVisibility(View.VISIBLE);
            // Set only in the visible branch; recycled rows are safe because a hidden row's stale
            // text is never seen.
            unreadTextView.setText(unread);
        }
    }
}
