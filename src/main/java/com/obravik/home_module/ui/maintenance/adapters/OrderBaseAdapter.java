/*
 * Renders an order's basic-information rows, each a name and value from MaintOrderBean, into the
 * adapter_order_base layout. convert chooses the value's decoration from the row name. Phone rows
 * get a leading phone icon and green text. The repair-info and fault-description rows get a
 * trailing arrow, and all other rows get plain dark text. Only the row named for the order number
 * has a long-press that copies its value. Every branch sets drawables, color and long-press state
 * again because rows are recycled.
 */
package com.obravik.home_module.ui.maintenance.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.MaintOrderBean;

import toast.ToastUtils;

import androidx.core.content.ContextCompat;

/**
 * 基本信息Adapter
 */
public class OrderBaseAdapter extends MyBaseQuickAdapter<MaintOrderBean, MyBaseViewHolder> {

    /**
     * Both icons are loaded once in the constructor and reused for every row that needs them.
     */
    private Drawable drawablePhoto, drawableRight;
    private Context context;

    public OrderBaseAdapter(Context context) {
        super(R.layout.adapter_order_base);
        this.context = context;
        this.drawablePhoto = ContextCompat.getDrawable(context, R.mipmap.icon_phone);
        this.drawableRight = ContextCompat.getDrawable(context, R.mipmap.icon_right3);
    }

    @Override
    public void convert(MyBaseViewHolder helper, MaintOrderBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getName());
        TextView tvDesc = helper.getView(R.id.tv_desc);
        tvDesc.setText(item.getValue());
        // Matches any name that contains the word for mobile or telephone, so a name such as 手机号码
        // also takes this branch.
        if (item.getName().contains("手机") || item.getName().contains("电话")) {
            // The phone icon appears only beside a non-empty number. With an empty value the
            // drawables are cleared, so a recycled row does not keep an icon.
            if (!StringUtils.isEmpty(item.getValue())) {
                tvDesc.setCompoundDrawablesRelativeWithIntrinsicBounds(drawablePhoto, null, null, null);
                tvDesc.setCompoundDrawablePadding(10);
            } else {
                tvDesc.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            }
            tvDesc.setTextColor(ContextCompat.getColor(context, R.color.base_color_75D126));
        } else if (item.getName().equals("送修信息") || item.getName().equals("故障描述")) {
            tvDesc.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, StringUtils.isEmpty(item.getValue()) ? null : drawableRight, null);
            tvDesc.setCompoundDrawablePadding(0);
            tvDesc.setTextColor(ContextCompat.getColor(context, R.color.base_color_333333));
        } else {
            // Clears any drawable, padding or color that a recycled row may still carry from the
            // branches above.
            tvDesc.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            tvDesc.setCompoundDrawablePadding(0);
            tvDesc.setTextColor(ContextCompat.getColor(context, R.color.base_color_333333));
        }
        //长按复制单号
        if (StringUtils.equals("单号", item.getName())) {
            tvDesc.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    try {
                        ClipboardManager cbm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the text currently shown in the row, with no clip label, then
                        // tells the user with a toast.
                        cbm.setPrimaryClip(ClipData.newPlainText(null, tvDesc.getText().toString()));
                        ToastUtils.show("单号已复制到粘贴板");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returning true consumes the long press, so it does not fall through to other
                    // click handling.
                    return true;
                }
            });
        } else {
            // Removing the listener leaves the view long-clickable once one has been set, so
            // long-clicking is also switched off explicitly for recycled rows.
            tvDesc.setOnLongClickListener(null);
            tvDesc.setLongClickable(false);
        }
    }
}
