/*
 * Binds each GetProcessPerusalMethodBean to one message_item_to_be_read row, showing the title, a
 * read-state icon, a creator-and-time line and a type label taken from the process head.
 */
package com.obravik.message_module.ui.toboread.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.message_module.R;
import com.obravik.network_library.model.message.toberead.GetProcessPerusalMethodBean;

public class ToBeReadAdapter extends MyBaseQuickAdapter<GetProcessPerusalMethodBean, MyBaseViewHolder> {

    public ToBeReadAdapter() {
        super(R.layout.message_item_to_be_read);
    }

    @Override
    public void convert(MyBaseViewHolder helper, GetProcessPerusalMethodBean item) {
        helper
                .setText(R.id.titleTextView, StrUtil.getDefaultValue(item.getTitle()));

        // 阅读状态显示 0未读 1已读
        ImageView readImageView = helper.getView(R.id.readImageView);
        // Only the exact string "0" selects read_off. A null flag, "1" or any other value shows
        // read_on.
        readImageView.setBackgroundResource(TextUtils.equals(item.getReadFlag(), "0") ? R.mipmap.read_off : R.mipmap.read_on);

        // The proposer is bracketed only when it is non-empty. For example, proposer "A" gives
        // "【A】创建于 " followed by the create time, and an empty proposer leaves just "创建于 " followed
        // by the time.
        String timeStr = TextUtils.isEmpty(item.getProposer()) ? "" : "【" + item.getProposer() + "】";
        helper.setText(R.id.timeTextView, timeStr + "创建于 " + StrUtil.getDefaultValue(item.getCreateTime()));

        // 类型显示
        TextView typeTextView = helper.getView(R.id.typeTextView);
        String type = item.getProcessHead();
        typeTextView.setText(StrUtil.getDefaultValue(type));
        // INVISIBLE hides an empty type label but keeps its space in the row layout, unlike GONE.
        typeTextView.setVisibility(TextUtils.isEmpty(type) ? View.INVISIBLE : View.VISIBLE);
    }
}
