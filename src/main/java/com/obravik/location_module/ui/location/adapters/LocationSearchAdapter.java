/*
 * Renders search results on the location page, choosing an icon and a label format from each
 * result's search type: person, vehicle or facility.
 */
package com.obravik.location_module.ui.location.adapters;

import android.text.TextUtils;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.location_module.R;
import com.obravik.network_library.model.location.GetLocateSearchBean;

/**
 * 定位页面搜索的结果列表adapter
 */
public class LocationSearchAdapter extends MyBaseQuickAdapter<GetLocateSearchBean, MyBaseViewHolder> {

    public LocationSearchAdapter() {
        super(R.layout.location_item_location_search);
    }

    @Override
    public void convert(MyBaseViewHolder helper, GetLocateSearchBean item) {
        // The label starts empty, so a search type other than "1", "2" or "3" leaves the name
        // blank and the type icon untouched.
        StringBuilder stringBuilder = new StringBuilder("");
        // Search type1:人员,2:车辆3:设施
        String dictType = item.getSearchType();
        if (TextUtils.equals(dictType,"1")){// 人员
            helper.setBackgroundRes(R.id.typeImageView, R.mipmap.location_s_t_p);

            // Each branch writes a primary value through StrUtil.getDefaultValue, then appends a
            // secondary value in brackets only when that value is non-empty. For example, a person
            // whose rank text is "Lead" reads as the name followed by "(Lead)".
            stringBuilder.append(StrUtil.getDefaultValue(item.getRealName()));

            String userRankName = item.getUserRankName();
            if (!TextUtils.isEmpty(userRankName)){
                stringBuilder.append("(");
                stringBuilder.append(userRankName);
                stringBuilder.append(")");
            }
        } else if (TextUtils.equals(dictType,"2")){// 车辆
            helper.setBackgroundRes(R.id.typeImageView, R.mipmap.location_s_t_c);

            // For vehicles the licence plate is primary and the product serial number secondary;
            // for facilities the name is primary and the position address secondary.
            stringBuilder.append(StrUtil.getDefaultValue(item.getVehLicense()));

            String productSerialNo = item.getProductSerialNo();
            if (!TextUtils.isEmpty(productSerialNo)){
                stringBuilder.append("(");
                stringBuilder.append(productSerialNo);
                stringBuilder.append(")");
            }
        } else if (TextUtils.equals(dictType,"3")){// 设施
            helper.setBackgroundRes(R.id.typeImageView, R.mipmap.location_s_t_f);

            stringBuilder.append(StrUtil.getDefaultValue(item.getFacilityName()));

            String positionAddress = item.getPositionAddress();
            if (!TextUtils.isEmpty(positionAddress)){
                stringBuilder.append("(");
                stringBuilder.append(positionAddress);
                stringBuilder.append(")");
            }
        }

        helper.setText(R.id.nameTextView, stringBuilder.toString());
    }
}
