/*
 * One adapter for several kinds of search suggestion. getName picks the label by the item's
 * runtime class, so the generic T is never checked at compile time.
 */
package com.obravik.common_library.adapters;

import android.text.TextUtils;

import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.network_library.model.CarLocationBean;
import com.obravik.network_library.model.EmpLocationBean;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.model.manage.CarInfoBean;

/**
 * 搜索联想列表：人员显示姓名，车辆显示车牌（无车牌时显示项目内编号），设施显示名称（无名称时显示编号）
 */
public class SearchListAdapter<T> extends MyBaseQuickAdapter<T, MyBaseViewHolder> {

    public SearchListAdapter() {
        super(R.layout.common_adapter_search_list);
    }

    @Override
    protected void convert(MyBaseViewHolder helper, T item) {
        helper.setText(R.id.tv_name, StrUtil.getDefaultValue(getName(item)));
    }

    /**
     * The checks run in order and the first matching class wins. A type not listed here shows its
     * toString, and a null item shows an empty string.
     */
    private static String getName(Object item) {
        if (item instanceof EmpLocationBean.DataListBean) {
            return ((EmpLocationBean.DataListBean) item).getRealName();
        } else if (item instanceof CarLocationBean) {
            CarLocationBean bean = (CarLocationBean) item;
            // Falls back to the in-project number when the licence is null or empty; for example,
            // an unlicensed vehicle with number 12 shows 12.
            return !TextUtils.isEmpty(bean.getVehLicense()) ? bean.getVehLicense() : bean.getProjectInnerNo();
        } else if (item instanceof CarInfoBean) {
            CarInfoBean bean = (CarInfoBean) item;
            return !TextUtils.isEmpty(bean.getVehLicense()) ? bean.getVehLicense() : bean.getProjectInnerNo();
        } else if (item instanceof FacilityInfoBean) {
            FacilityInfoBean bean = (FacilityInfoBean) item;
            // Facilities follow the same rule: the code is shown when the name is null or empty.
            return !TextUtils.isEmpty(bean.getFacilityName()) ? bean.getFacilityName() : bean.getFacilityCode();
        }
        return item == null ? "" : item.toString();
    }
}
