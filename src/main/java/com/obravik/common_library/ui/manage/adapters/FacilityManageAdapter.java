/*
 * Binds facility records to rows that show an icon, a name and an address. The icon is loaded
 * through GlideUtils, with a green or grey default image chosen by the enable flag.
 */
package com.obravik.common_library.ui.manage.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.obravik.base_library.utils.Consts;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.network_library.model.facility.FacilityInfoBean;

public class FacilityManageAdapter extends MyBaseQuickAdapter<FacilityInfoBean, MyBaseViewHolder> {


    private Drawable drawableGreen;
    private Drawable drawableGrey;
    private RequestOptions optionsGreen;
    private RequestOptions optionsGrey;

    /**
     * Context supplied by the caller; it is passed to image loading in place of the adapter's own
     * context.
     */
    private Context context;

    public FacilityManageAdapter(Context context){
        super(R.layout.contacts_adapter_facility_manage);
        this.context=context;
    }

    @Override
    protected void convert(MyBaseViewHolder helper, FacilityInfoBean item) {
        ImageView icon=helper.getView(R.id.icon);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvAddress = helper.getView(R.id.tv_address);

        // A URL that does not start with "http" is treated as a server-relative path and prefixed,
        // e.g. "/icons/a.png" becomes Consts.HOST + "/hjcarService/icons/a.png". "https" URLs are
        // left unchanged because they also start with "http".
        String iconUrl= StrUtil.getDefaultValue(item.getIconUrl());
        if(!iconUrl.startsWith("http")){
            iconUrl= Consts.HOST+"/hjcarService"+iconUrl;
        }
        // isEnable "0" selects the green default image; any other value, null included, selects
        // grey, since TextUtils.equals accepts null.
        if(TextUtils.equals(item.getIsEnable(),"0")){
            GlideUtils.getInstance().loadImage(context, icon,iconUrl, R.mipmap.icon_default_facility_green);
        }else{
            GlideUtils.getInstance().loadImage(context, icon,iconUrl, R.mipmap.icon_default_facility_grey);
        }
        tvName.setText(StrUtil.getDefaultValue(item.getFacilityName()));
        tvAddress.setText(StrUtil.getDefaultValue(item.getPositionAddress()));
    }


}
