/*
 * Fills grid cells for menu entries with an image loaded from the entry's URL, a name, and an
 * optional count badge. setShowNum turns the badge on or off for every cell and rebinds all of
 * them.
 */
package com.obravik.common_library.adapters.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.network_library.model.home.HomePageMenuBean;

/**
 * 功能菜单宫格：图标、名称，setShowNum(true) 时在图标角上显示待处理数（超过99显示99+，为空或0不显示）
 */
public class HomeMenuAdapter extends MyBaseQuickAdapter<HomePageMenuBean, MyBaseViewHolder> {

    private boolean showNum = false;

    public HomeMenuAdapter() {
        super(R.layout.common_item_home_menu);
    }

    public void setShowNum(boolean showNum) {
        this.showNum = showNum;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(MyBaseViewHolder helper, HomePageMenuBean item) {
        ImageView imageView = helper.getView(R.id.imageView);
        // mContext is set in onCreateViewHolder before the first bind; the error drawable is shown
        // when loading fails.
        GlideUtils.getInstance().loadImage(mContext, imageView, item.getMenuImgUrl(), R.drawable.common_bg_pic_error);
        helper.setText(R.id.titleTextView, StrUtil.getDefaultValue(item.getMenuName()));
        // Set to GONE on every bind, so a recycled cell never keeps it visible.
        helper.getView(R.id.tipsImageView).setVisibility(View.GONE);

        TextView numTextView = helper.getView(R.id.numTextView);
        String num = item.getMessageNum();
        // The badge shows only when enabled and when the count is neither empty nor "0". Three or
        // more characters display as 99+, so "8" shows 8 and "120" shows 99+.
        if (showNum && !TextUtils.isEmpty(num) && !TextUtils.equals(num, "0")) {
            numTextView.setVisibility(View.VISIBLE);
            numTextView.setText(num.length() > 2 ? "99+" : num);
        } else {
            numTextView.setVisibility(View.GONE);
        }
    }
}
