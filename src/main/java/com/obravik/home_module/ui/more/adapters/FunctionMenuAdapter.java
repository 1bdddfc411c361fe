/*
 * Binds menu cells for a HomeMenuAdapter-based grid, adding an edit mode that shows a tip icon per
 * cell and locks some cells against clicks, both chosen from the item's fixed-menu flag. The flag
 * also picks the icon: "88" shows a local empty-menu image instead of loading the item's image
 * URL.
 */
package com.obravik.home_module.ui.more.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.adapters.home.HomeMenuAdapter;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.HomePageMenuBean;

public class FunctionMenuAdapter extends HomeMenuAdapter {
    private boolean isEdit = false;
    private String model;

    public FunctionMenuAdapter(String model) {
        this.model = model;
    }


    /**
     * Notifies without a payload, so each cell runs convert again and reloads its image.
     */
    public void setEditModel(boolean isEdit) {
        this.isEdit = isEdit;
        if (getItemCount() > 0) {
            notifyItemRangeChanged(0, getItemCount());
        }
    }

    @Override
    public void convert(MyBaseViewHolder helper, HomePageMenuBean item) {
        ImageView iconImageView = helper.getView(R.id.imageView);
        ImageView tipsImageView = helper.getView(R.id.tipsImageView);
        String fixedMenuFlag = item.getFixedMenuFlag();
        if (TextUtils.equals(fixedMenuFlag, "88")) {
            GlideUtils.getInstance().loadImage(mContext, iconImageView, R.mipmap.common_menu_empty);
        } else {
            GlideUtils.getInstance().loadImage(mContext, iconImageView, item.getMenuImgUrl(), 0, R.drawable.common_bg_edd1d2_radius_10, R.drawable.common_bg_pic_error);
        }

        helper.setText(R.id.titleTextView, StrUtil.getDefaultValue(item.getMenuName()));

        // Unlike BottomMenuItemAdapter, flag "2" gets a transparent tip here, the same as "88";
        // "1" hides the tip, and an unlisted flag keeps the last background.
        if (isEdit && !TextUtils.equals(fixedMenuFlag, "1")) {
            tipsImageView.setVisibility(View.VISIBLE);
            switch (fixedMenuFlag) {
                case "2":
                    tipsImageView.setBackgroundResource(R.color.base_transparent);
                    break;
                case "3":
                    tipsImageView.setBackgroundResource(R.mipmap.common_icon_minus_red);
                    break;
                case "4":
                    tipsImageView.setBackgroundResource(R.mipmap.common_icon_add_green);
                    break;
                case "88":
                    tipsImageView.setBackgroundResource(R.color.base_transparent);
                    break;
                default:
            }
        } else {
            tipsImageView.setVisibility(View.GONE);
        }

        ConstraintLayout contentConstraintLayout = helper.getView(R.id.contentConstraintLayout);
        // Same rule as the other menu adapters: locked only when editing and the flag is "88" or
        // "1".
        contentConstraintLayout.setClickable((isEdit && (TextUtils.equals(fixedMenuFlag, "88") || TextUtils.equals(fixedMenuFlag, "1"))) ? false : true);
    }
}
