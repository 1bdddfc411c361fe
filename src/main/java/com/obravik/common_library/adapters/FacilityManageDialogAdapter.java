/*
 * Shows a facility in a dialog row with its icon, name and address. The icon is loaded through
 * GlideUtils, with a green or grey resource picked by the facility's enable flag.
 */
package com.obravik.common_library.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.obravik.base_library.utils.Consts;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.network_library.model.facility.FacilityInfoBean;

public class FacilityManageDialogAdapter extends MyBaseQuickAdapter<FacilityInfoBean, MyBaseViewHolder> {

    /**
     * Needed by GlideUtils to load each row's icon.
     */
    private Context context;

    public FacilityManageDialogAdapter(Context context) {
        super(R.layout.common_adapter_dialog_facility_manage);
        this.context = context;
    }

    @Override
    public void convert(MyBaseViewHolder helper, FacilityInfoBean item) {
        ImageView iv_icon  = (ImageView) helper.getView(R.id.icon);
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        TextView tv_address = (TextView) helper.getView(R.id.tv_address);

        String  url = StrUtil.getDefaultValue(item.getIconUrl());
        // Relative icon paths get the host and service prefix, so "/img/a.png" becomes Consts.HOST
        // + "/hjcarService/img/a.png"; paths starting with http, which includes https, are used
        // unchanged.
        if(!url.startsWith("http")){
            url = Consts.HOST+"/hjcarService"+url;
        }
        // TextUtils.equals accepts null, so a missing flag takes the grey branch, as does every
        // value other than "0".
        if(TextUtils.equals(item.getIsEnable(), "0")){
            GlideUtils.getInstance().loadImage(context, iv_icon,
                    url,
                    R.mipmap.icon_default_facility_green);
        }else{
            GlideUtils.getInstance().loadImage(context, iv_icon,
                    url,
                    R.mipmap.icon_default_facility_grey);
        }
        tv_name.setText(item.getFacilityName());
        tv_address.setText(item.getPositionAddress());
    }
}
