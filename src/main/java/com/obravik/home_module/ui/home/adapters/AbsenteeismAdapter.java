/*
 * Binds each TimeCountInfoBean to a home_absenteeism_item row. Each row shows the person's name,
 * followed by the organisation name in full-width brackets when one is present, then a value with
 * its unit and an avatar loaded from the photo URL. The divider view is hidden on the final row
 * only.
 */
package com.obravik.home_module.ui.home.adapters;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.widgets.HeadImageView;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.TimeCountInfoBean;

public class AbsenteeismAdapter extends MyBaseQuickAdapter<TimeCountInfoBean, MyBaseViewHolder> {

    public AbsenteeismAdapter() {
        super(R.layout.home_absenteeism_item);
    }

    @Override
    public void convert(MyBaseViewHolder helper, TimeCountInfoBean item) {
        // Only the row at index getData().size() - 1 hides the divider. Rows are recycled, so the
        // else branch must set it visible again. For example, with 3 items, position 2 hides it
        // and positions 0 and 1 show it.
        if (getData().size() - 1 == helper.getPosition()){
            helper.getView(R.id.view).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
        }

        // group stays empty when there is no organisation name, so the name appears without
        // brackets. A name "A" with organisation "B" gives "A（B）".
        String group = "";
        if (!StringUtils.isEmpty(item.getOrgName())){
            group = "（"+item.getOrgName()+"）";
        }

        helper.setText(R.id.realName, (StringUtils.isEmpty(item.getRealName())?"":item.getRealName()) + group);
        helper.setText(R.id.value, StringUtils.isEmpty(item.getValue())?"":item.getValue());
        helper.setText(R.id.unit, StringUtils.isEmpty(item.getUnit())?"":item.getUnit());

        HeadImageView headImageView = helper.getView(R.id.headImageView);
        // The same real name, or "" if it is empty, is passed along with the URL.
        String url = ImageUtils.urlPath(item.getPhotoUrl());
        headImageView.setImageUrl(url, StringUtils.isEmpty(item.getRealName())?"":item.getRealName());
    }
}
