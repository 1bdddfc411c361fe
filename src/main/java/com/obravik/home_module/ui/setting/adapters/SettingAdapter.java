/*
 * Renders SettingBean rows. Each row shows a title, an optional left icon and a right-hand area.
 * The right-hand area holds a subscribe label, a check image for type 66, or the bean's own text
 * for type 77. The divider is treated differently on the last row.
 */
package com.obravik.home_module.ui.setting.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.setting.model.SettingBean;

public final class SettingAdapter extends MyBaseQuickAdapter<SettingBean, MyBaseViewHolder> {

    public SettingAdapter( ) {
        super(R.layout.home_item_setting);
    }

    @Override
    public void convert(MyBaseViewHolder holder, SettingBean item) {
        // A null holder or item binds nothing.
        if (holder == null || item == null) {
            return;
        }
        holder.setText(R.id.textView, item.getTitle());
        // A resId of 0 or below keeps whatever icon the row already had.
        if (item.getResId() > 0) {
            ((ImageView) holder.getView(R.id.imageView)).setBackgroundResource(item.getResId());
        }
        // The text stays empty unless showRightText is set. Then isHave picks "取消订阅" (unsubscribe)
        // over "去订阅" (subscribe).
        String rightText = "";
        if (item.isShowRightText()) {
            rightText = item.isHave() ? "取消订阅":"去订阅";
        }
        ImageView rightImageView = (ImageView) holder.getView(R.id.rightImageView);
        TextView rightTextView = (TextView) holder.getView(R.id.rightTextView);
        // Visibility is reset on every bind because rows are recycled: the text is shown and the
        // check image hidden, and the type branches below then change this.
        rightTextView.setVisibility(View.VISIBLE);
        rightImageView.setVisibility(View.GONE);
        // This targets the separate _rightImageView and hides it only for type 66.
        holder.setVisible(R.id._rightImageView,item.getType()!=66);
        rightTextView.setText(rightText);
        // For type 66 the text is hidden and the image shows checked or unchecked from isOpenYao.
        if (item.getType()==66){
            rightTextView.setVisibility(View.GONE);
            rightImageView.setVisibility(View.VISIBLE);
            if (item.isOpenYao()) rightImageView.setBackgroundResource(R.mipmap.icon_cb_oil_check);
            else rightImageView.setBackgroundResource(R.mipmap.icon_cb_oil_uncheck);
        }else if (item.getType()==77){
            holder.setGone(R.id._rightImageView,false);
            // Type 77 overwrites the subscribe label with the bean's rightText, passed through
            // StrUtil.getDefaultValue.
            rightTextView.setText(StrUtil.getDefaultValue(item.getRightText()));
        }
        // Every row gets one lineView setting, and only the row whose absolute position is
        // getItemCount()-1 gets the other one. With 5 items, only position 4 differs.
        holder.setGone(R.id.lineView,true);
        if (holder.getAbsoluteAdapterPosition()==getItemCount()-1)holder.setGone(R.id.lineView,false);
    }

}
