/*
 * Vehicle search result list that shows each license plate and marks the vehicle whose id equals
 * selectId with a check image. setSelectId replaces the selected id and redraws all rows.
 */
package com.obravik.common_library.widgets.dialog.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.network_library.model.home.taskOrder.GetUserBindVehBean;

public class SearchAdapter extends MyBaseQuickAdapter<GetUserBindVehBean, MyBaseViewHolder> {

    private String selectId;

    public SearchAdapter(String id) {
        super(R.layout.common_item_dialog_select_car);
        this.selectId = id;
    }

    public void setSelectId(String selectId) {
        this.selectId = selectId;
        notifyDataSetChanged();
    }

    @Override
    public void convert(MyBaseViewHolder helper, GetUserBindVehBean item) {
        helper.setText(R.id.contentTextView, StrUtil.getDefaultValue(item.getLicense()));
        ImageView gouImageView = helper.getView(R.id.gouImageView);
        // INVISIBLE keeps the image's space in unselected rows. TextUtils.equals also matches a
        // null selectId with an item whose vehId is null.
        gouImageView.setVisibility(TextUtils.equals(selectId, item.getVehId()) ? View.VISIBLE : View.INVISIBLE);
    }
}
