/*
 * Renders each to-be-read record into a message_item_to_be_read_to row. The row shows the read
 * icon, a creator-and-time line, the process-head label, and a bracketed category derived from the
 * type code. The title is parsed as HTML or shown as plain text, and a business-key row is hidden
 * when that key is empty. It uses the same bean as ToBeReadAdapter but fills more views, and it
 * takes the creator from getCreateName rather than the proposer.
 */
package com.obravik.message_module.ui.toboread.adapters;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.message_module.R;
import com.obravik.network_library.model.message.toberead.GetProcessPerusalMethodBean;

/**
 * description ：待阅adapter
 */
public class WaitingReadNoticeListAdapter extends MyBaseQuickAdapter<GetProcessPerusalMethodBean, MyBaseViewHolder> {

    public WaitingReadNoticeListAdapter() {
        super(R.layout.message_item_to_be_read_to);
    }

    @Override
    public void convert(MyBaseViewHolder helper, GetProcessPerusalMethodBean item) {
        // 阅读状态显示 0未读 1已读
        ImageView readImageView = helper.getView(R.id.readImageView);
        readImageView.setBackgroundResource(TextUtils.equals(item.getReadFlag(), "0") ? R.mipmap.read_off : R.mipmap.read_on);

        String timeStr = TextUtils.isEmpty(item.getCreateName()) ? "" : "【" + item.getCreateName() + "】";
        helper.setText(R.id.timeTextView, timeStr + "创建于 " + StrUtil.getDefaultValue(item.getCreateTime()));

        // 类型显示
        TextView typeTextView = helper.getView(R.id.typeTextView);
        String type = item.getProcessHead();
        typeTextView.setText(StrUtil.getDefaultValue(type));
        typeTextView.setVisibility(TextUtils.isEmpty(type) ? View.INVISIBLE : View.VISIBLE);

        // Type codes "1", "2" and "3" map to the three bracketed labels. An empty or unknown code
        // leaves typeStr as "", and setting that "" still overwrites whatever label a recycled row
        // showed before.
        String typeStr = "";
        if (!StringUtils.isEmpty(item.getType())) {
            if (StringUtils.equals("1", item.getType())) {
                typeStr = "【待阅】";
            } else if (StringUtils.equals("2", item.getType())) {
                typeStr = "【传阅】";
            } else if (StringUtils.equals("3", item.getType())) {
                typeStr = "【抄送】";
            }
        }
        helper.setText(R.id.title, typeStr);

        TextView titleTextView = helper.getView(R.id.titleTextView);
        // HTML parsing happens only when getHtml returns exactly "true". Any other value,
        // including null, shows the title as plain text through getDefaultValue.
        if (TextUtils.equals(item.getHtml(), "true")) {
            titleTextView.setText(Html.fromHtml(item.getTitle()));
        } else {
            titleTextView.setText(StrUtil.getDefaultValue(item.getTitle()));
        }

        String processNo = StrUtil.getDefaultValue(item.getBusinessKey());

        LinearLayout linearLayout = helper.getView(R.id.twoLinearLayout);
        // processNo has already passed through getDefaultValue, so a missing key counts as empty.
        // GONE then removes the whole second row, including its space.
        if (TextUtils.isEmpty(processNo)) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
        }
        // The id text is set even when its row is hidden, so a recycled row never keeps an older
        // id.
        helper.setText(R.id.tv_id, StrUtil.getDefaultValue(item.getBusinessKey()));
    }
}
