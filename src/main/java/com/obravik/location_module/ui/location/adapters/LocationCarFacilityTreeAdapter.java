/*
 * Renders a flat, checkable list whose items are either vehicle groups or facility types, each
 * shown as a name with an optional count in brackets and a checked or unchecked box. The generic
 * type A lets one adapter serve both models: convert and clearSelect test the runtime class and
 * handle only GroupVehCountListBean and FacTypeCountListBean. The checked flag lives on the items
 * themselves, so clearSelect resets it there and refreshes only the rows whose flag changed.
 */
package com.obravik.location_module.ui.location.adapters;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.location_module.R;
import com.obravik.network_library.model.FacTypeCountListBean;
import com.obravik.network_library.model.GroupVehCountListBean;

/**
 * 车辆分组/设施类型tree模型Adaptor
 */
public class LocationCarFacilityTreeAdapter<A> extends MyBaseQuickAdapter<A, MyBaseViewHolder> {

    public LocationCarFacilityTreeAdapter() {
        super(R.layout.location_item_car_facility_tree);
    }

    /**
     * 清除已选中的tree item
     */
    public void clearSelect() {
        // An empty list returns at once. Otherwise every position is walked and only rows whose
        // flag was true are refreshed, so unchecked rows are not rebound.
        if (CollectionUtils.isNotEmpty(getData())) {

            for (int i = 0; i < getItemCount(); i++) {
                A space = getItem(i);
                if (space instanceof GroupVehCountListBean) {
                    GroupVehCountListBean spaceTree = (GroupVehCountListBean) space;

                    if (spaceTree.isChecked()) {
                        spaceTree.setChecked(false);
                        notifyItemChanged(i);
                    }
                } else if (space instanceof FacTypeCountListBean) {
                    FacTypeCountListBean spaceTree = (FacTypeCountListBean) space;

                    if (spaceTree.isChecked()) {
                        spaceTree.setChecked(false);
                        notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Override
    public void convert(MyBaseViewHolder helper, A item) {
        ImageView iconImageView = helper.getView(R.id.icon_checked);
        TextView txTreeName = helper.getView(R.id.tv_name);

        // The label is built the same way for both models: the name first, then the count wrapped
        // in brackets, with each part skipped when empty. For example, a count of "12" appends
        // "(12)", while an empty name and an empty count leave the label blank.
        StringBuilder treeNameStr = new StringBuilder("");
        if (item instanceof GroupVehCountListBean) {
            String vehGroupName = ((GroupVehCountListBean) item).getVehGroupName();
            String vehCount = ((GroupVehCountListBean) item).getVehCount();

            if (!TextUtils.isEmpty(vehGroupName)) {
                treeNameStr.append(StrUtil.getMaxValue(vehGroupName, 5));
            }

            if (!TextUtils.isEmpty(vehCount)) {
                treeNameStr.append("(");
                treeNameStr.append(vehCount);
                treeNameStr.append(")");
            }

            // The box image follows the item's own checked flag, so a flag changed elsewhere shows
            // only after the row is rebound, as clearSelect arranges through notifyItemChanged.
            if (((GroupVehCountListBean) item).isChecked()) {
                iconImageView.setBackgroundResource(R.mipmap.common_bg_rect_check);
            } else {
                iconImageView.setBackgroundResource(R.mipmap.common_bg_rect_uncheck);
            }
        } else if (item instanceof FacTypeCountListBean) {
            String vehGroupName = ((FacTypeCountListBean) item).getFacilityTypeName();
            String vehCount = ((FacTypeCountListBean) item).getFacilityTypeCount();

            if (!TextUtils.isEmpty(vehGroupName)) {
                treeNameStr.append(StrUtil.getMaxValue(vehGroupName, 5));
            }

            if (!TextUtils.isEmpty(vehCount)) {
                treeNameStr.append("(");
                treeNameStr.append(vehCount);
                treeNameStr.append(")");
            }

            if (((FacTypeCountListBean) item).isChecked()) {
                iconImageView.setBackgroundResource(R.mipmap.common_bg_rect_check);
            } else {
                iconImageView.setBackgroundResource(R.mipmap.common_bg_rect_uncheck);
            }
        }

        txTreeName.setText(treeNameStr.toString());
    }
}
