/*
 * Binds one asset inventory entry per row: a title and type, detail rows, system, actual and
 * difference counts, a checked badge, and an action link whose look depends on the entry's join
 * flags. Every bind first hides the optional views and then shows the ones the flags call for, so
 * a recycled row never keeps the state of an earlier item. The flags are compared as strings
 * against "1", so null or any other value counts as unset.
 */
package com.obravik.message_module.ui.assetInventory.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.assetInventory.utils.AssetInventoryUtils;
import com.obravik.network_library.model.message.assetinventory.AssetInventoryBean;

import androidx.core.content.ContextCompat;

public class AssetInventoryAdapter extends MyBaseQuickAdapter<AssetInventoryBean, MyBaseViewHolder> {
    public AssetInventoryAdapter() {
        super(R.layout.message_item_asset_inventory);
    }

    @Override
    public void convert(MyBaseViewHolder helper, AssetInventoryBean item) {
        FrameLayout doFrameLayout = helper.getView(R.id.doFrameLayout);
        TextView doTextView = helper.getView(R.id.doTextView);
        TextView systemNumTitleTextView = helper.getView(R.id.systemNumTitleTextView);
        // Registers doFrameLayout so that taps on it go to the adapter's item-child click
        // listener.
        helper.addOnClickListener(R.id.doFrameLayout);
        String assetMeins = item.getAssetMeins();
        StringBuilder str = new StringBuilder("系统数量");
        // The unit is appended only when present: assetMeins "台" gives 系统数量(台), while null or ""
        // leaves just 系统数量.
        if (!TextUtils.isEmpty(assetMeins)) {
            str.append("(").append(assetMeins).append(")");
        }
        systemNumTitleTextView.setText(str.toString());
        helper.setBackgroundRes(R.id.finishTypeImageView, TextUtils.equals(item.getIsCheck(), "1") ? R.mipmap.common_bg_have_disk : R.color.base_transparent);
        helper.setText(R.id.titleTextView, AssetInventoryUtils.getTitle(item.getAssetAnln1(), item.getAssetTxt50()));
        helper.setText(R.id.oneTextView, StrUtil.getDefaultValue(item.getAssetType()));
        TextView twoTitleTextView = helper.getView(R.id.twoTitleTextView);
        TextView twoTextView = helper.getView(R.id.twoTextView);
        twoTextView.setText(StrUtil.getDefaultValue(item.getAssetUseDep()));
        TextView threeTitleTextView = helper.getView(R.id.threeTitleTextView);
        TextView threeTextView = helper.getView(R.id.threeTextView);
        threeTextView.setText(AssetInventoryUtils.getMessage(item.getVbiLicense(), item.getManufacturingNo(), item.getFrameNo()));
        // The fallbacks differ: the system count falls back to "0", and the actual and difference
        // counts fall back to "--".
        helper.setText(R.id.systemNumTextView, StrUtil.getDefaultValue(item.getAssetMenge(), "0"));
        TextView realNumTitleTextView = helper.getView(R.id.realNumTitleTextView);
        TextView realNumTextView = helper.getView(R.id.realNumTextView);
        realNumTextView.setText(StrUtil.getDefaultValue(item.getAssetChekNum(), "--"));
        TextView diffNumTitleTextView = helper.getView(R.id.diffNumTitleTextView);
        TextView diffNumTextView = helper.getView(R.id.diffNumTextView);
        diffNumTextView.setText(StrUtil.getDefaultValue(item.getAssetDisNum(), "--"));
        // Baseline state: the detail rows are GONE and collapse, the counts are INVISIBLE and keep
        // their space, and the action frame is INVISIBLE.
        twoTitleTextView.setVisibility(View.GONE);
        twoTextView.setVisibility(View.GONE);
        threeTitleTextView.setVisibility(View.GONE);
        threeTextView.setVisibility(View.GONE);
        realNumTitleTextView.setVisibility(View.INVISIBLE);
        realNumTextView.setVisibility(View.INVISIBLE);
        diffNumTitleTextView.setVisibility(View.INVISIBLE);
        diffNumTextView.setVisibility(View.INVISIBLE);
        doFrameLayout.setVisibility(View.INVISIBLE);
        // Joined entries show only the green 关联车辆 link; all other entries show the detail rows and
        // counts and no link.
        if (TextUtils.equals(item.getIsJoin(), "1")) {
            doFrameLayout.setVisibility(View.VISIBLE);
            doTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_75D126));
            doTextView.setBackgroundResource(R.drawable.common_text_underline_green);
            doTextView.setText("关联车辆");
        } else {
            twoTitleTextView.setVisibility(View.VISIBLE);
            twoTextView.setVisibility(View.VISIBLE);
            threeTitleTextView.setVisibility(View.VISIBLE);
            threeTextView.setVisibility(View.VISIBLE);
            realNumTitleTextView.setVisibility(View.VISIBLE);
            realNumTextView.setVisibility(View.VISIBLE);
            diffNumTitleTextView.setVisibility(View.VISIBLE);
            diffNumTextView.setVisibility(View.VISIBLE);
        }

        // Checked after the join branch so that it overrides it: isCurrentJoin "1" shows the grey
        // 取消关联 link whatever isJoin is, while the detail rows stay as that branch left them.
        if (TextUtils.equals(item.getIsCurrentJoin(),"1")) {
            doFrameLayout.setVisibility(View.VISIBLE);
            doTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_8A9399));
            doTextView.setBackgroundResource(R.drawable.common_text_underline_grey);
            doTextView.setText("取消关联");
        }
    }
}
