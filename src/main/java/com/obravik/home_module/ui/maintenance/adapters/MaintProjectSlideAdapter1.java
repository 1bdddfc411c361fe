/*
 * Renders selectable maintenance project rows from UnityMaintProjectBean. Each row shows a checked
 * or unchecked icon taken from isCheck, an optional platform-origin tag, the type name and a
 * price. ContextCompat resolves both drawables against the Context passed to the constructor.
 * Every view is set on each bind, which keeps recycled rows from showing an earlier item's state.
 */
package com.obravik.home_module.ui.maintenance.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.UnityMaintProjectBean;

import androidx.core.content.ContextCompat;

public class MaintProjectSlideAdapter1 extends MyBaseQuickAdapter<UnityMaintProjectBean, MyBaseViewHolder> {

    private Context context;

    public MaintProjectSlideAdapter1(Context context) {
        super(R.layout.adapter_maint_side_project1);
        this.context = context;
    }

    @Override
    public void convert(MyBaseViewHolder holder, UnityMaintProjectBean item) {
        ImageView icon_check = holder.getView(R.id.icon_check);
        if (item.isCheck()) {
            icon_check.setBackground(ContextCompat.getDrawable(context,R.mipmap.icon_checked_maint));
        } else {
            icon_check.setBackground(ContextCompat.getDrawable(context,R.mipmap.icon_uncheck_maint));
        }

        TextView tv_attribute = holder.getView(R.id.tv_attribute);
        // The tag is cleared and hidden before the checks. A null platform type, or any value
        // other than "0" or "1", therefore leaves no tag on a recycled row.
        tv_attribute.setText("");
        tv_attribute.setVisibility(View.GONE);

        if (item.getPlatformType() != null) {
            // "0" shows the platform label on one rounded background, and "1" shows the self-built
            // label on another.
            if (item.getPlatformType().equals("0")) {
                tv_attribute.setText("平台");
                tv_attribute.setBackground(ContextCompat.getDrawable(context,R.drawable.common_bg_0361fd_radius_10));
                tv_attribute.setVisibility(View.VISIBLE);
            } else if (item.getPlatformType().equals("1")) {
                tv_attribute.setText("自建");
                tv_attribute.setBackground(ContextCompat.getDrawable(context,R.drawable.common_bg_00c1ff_radius_10));
                tv_attribute.setVisibility(View.VISIBLE);
            }
        }

        holder.setText(R.id.tv_name, StringUtils.isEmpty(item.getTypeName()) ? "" : item.getTypeName());
        TextView tv_money = holder.getView(R.id.tv_money);
        // An empty or null price shows a zero amount. Otherwise the raw price string follows the
        // currency sign with no reformatting, so "12.5" becomes "¥12.5".
        if (StringUtils.isEmpty(item.getPrice())) {
            tv_money.setText("¥0.00");
        } else {
            tv_money.setText("¥" + item.getPrice());
        }

    }
}
