/*
 * Binds one message-module entry to a list row: title, content and time text, an image loaded
 * through GlideUtils, and a badge area whose form follows the entry's image tab type. The
 * constructor fixes the row layout, and convert fills that layout for each item the base adapter
 * hands in.
 */
package com.obravik.message_module.ui.message.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.RedPointTextView;
import com.obravik.message_module.R;
import com.obravik.network_library.model.message.MsgFouldMethodBean;

/**
 * 类说明：消息adapter
 **/
public final class MessageAdapter extends MyBaseQuickAdapter<MsgFouldMethodBean, MyBaseViewHolder> {

    public MessageAdapter(){
        super(R.layout.message_item_message);
    }
    @Override
    public void convert(MyBaseViewHolder holder, MsgFouldMethodBean item) {
        // A null holder or item leaves the row untouched, so it keeps whatever it showed before.
        if(holder!=null&&item!=null){
            RedPointTextView numberTextView = holder.getView(R.id.numberTextView);
            TextView redPointView = holder.getView(R.id.redPointView);
            ImageView imageView = holder.getView(R.id.imageView);
            TextView describeTextView = holder.getView(R.id.describeTextView);
            holder.setText(R.id.titleTextView, StrUtil.getDefaultValue(item.getModelName()));
            describeTextView.setText(StrUtil.getDefaultValue(item.getMsgContent()));
            holder.setText(R.id.timeTextView, StrUtil.getDefaultValue(item.getMsgTime()));
            // The image url is passed as it stands, together with the number 10 and two drawable
            // resources, to the shared GlideUtils instance.
            GlideUtils.getInstance().loadImage(mContext, imageView, item.getImgurl(), 10,
                    R.drawable.common_bg_edd1d2_radius_10,
                    R.drawable.common_bg_pic_error);
            // Empty or "0" hides both badges, "1" shows the count badge with text from
            // StrUtil.getRedPointText, and any other value, such as "2", shows only the plain red
            // point; each branch sets both views, so the outcome never depends on what the row
            // showed before.
            if(TextUtils.isEmpty(item.getImgTabType())||TextUtils.equals("0", item.getImgTabType())){
                numberTextView.setVisibility(View.GONE);
                redPointView.setVisibility(View.GONE);
            }else if (TextUtils.equals("1", item.getImgTabType())){
                redPointView.setVisibility(View.GONE);
                numberTextView.setVisibility(View.VISIBLE);
                numberTextView.setText(StrUtil.getRedPointText(item.getMsgCount()));
            }else{
                redPointView.setVisibility(View.VISIBLE);
                numberTextView.setVisibility(View.GONE);
            }
        }
    }
}
