/*
 * Binds each facility record to a list row showing its icon, name and address, choosing a
 * placeholder image by whether the facility is enabled.
 */
package com.obravik.home_module.ui.facilitymanager.adapters;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.obravik.base_library.utils.Consts;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.facility.FacilityInfoBean;

public class FacilityManageAdapter extends MyBaseQuickAdapter<FacilityInfoBean, MyBaseViewHolder> {
    public FacilityManageAdapter() {
        super(R.layout.home_item_facility_manage);
    }

    @Override
    public void convert(MyBaseViewHolder helper, FacilityInfoBean item) {
        ImageView iv = helper.getView(R.id.icon);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvAddress = helper.getView(R.id.tv_address);
        String imageUrl = StrUtil.getDefaultValue(item.getIconUrl());
        // Values that do not start with "http" are treated as paths on the service host, so
        // "/a.png" becomes Consts.HOST + "/hjcarService/a.png"; "https" URLs also match the prefix
        // and are left unchanged.
        if (!imageUrl.startsWith("http")) {
            imageUrl = Consts.HOST + "/hjcarService" + imageUrl;
        }
        // Only an isEnable of exactly "0" gets the green placeholder; any other value gets grey,
        // including null, which TextUtils.equals compares without failing.
        if (TextUtils.equals(item.getIsEnable(), "0")) {
            GlideUtils.getInstance().loadImage(mContext, iv, imageUrl, R.mipmap.icon_default_facility_green);
        } else {
            GlideUtils.getInstance().loadImage(mContext, iv, imageUrl, R.mipmap.icon_default_facility_grey);
        }
        tvName.setText(StrUtil.getDefaultValue(item.getFacilityName()));
        tvAddress.setText(StrUtil.getDefaultValue(item.getPositionAddress()));
    }
}
