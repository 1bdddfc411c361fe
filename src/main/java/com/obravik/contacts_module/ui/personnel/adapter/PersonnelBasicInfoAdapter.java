/*
 * Holds the rows of a basic-info form, each a PersonnelBasicInfoBean keyed by a data type with its
 * own list of dictionary options and a selected option. Lookups go from a data type to the first
 * matching row, then to that row's option list, then to one option by code.
 * setPersonnelBasicInfoBean writes a chosen option back into the matching row and can refresh it.
 * Each row is drawn as a HorizontalView, and its click is forwarded with the row's current adapter
 * position to the listener registered through setPersonnelBasicInfoOnItemClick.
 */
package com.obravik.contacts_module.ui.personnel.adapter;

import android.text.TextUtils;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.HorizontalView;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.personnel.bean.PersonnelBasicInfoBean;
import com.obravik.network_library.model.contacts.DictListBean;

import java.util.List;

public class PersonnelBasicInfoAdapter extends MyBaseQuickAdapter<PersonnelBasicInfoBean, MyBaseViewHolder> {

    public PersonnelBasicInfoAdapter() {
        super(R.layout.contacts_adapter_personnel_basic_info);
    }

    /**
     * Resolves a code to its display name within one data type's option list, and the first
     * matching option wins. Returns null when either argument is empty, when the type has no row
     * or no options, or when no option's dataCode equals dataCode.
     */
    public String getDictListBeanName(String dataType, String dataCode) {

        if (TextUtils.isEmpty(dataType) || TextUtils.isEmpty(dataCode)) {
            return null;
        }

        List<DictListBean> dictListBeans = getDictListBeans(dataType);
        if (CollectionUtils.isNotEmpty(dictListBeans)) {
            for (DictListBean dictListBean : dictListBeans) {
                if (TextUtils.equals(dictListBean.getDataCode(), dataCode)) {
                    return dictListBean.getDataName();
                }
            }
        }
        return null;
    }

    /**
     * Returns the option list of the first row whose data type matches, or null for an empty type
     * or when no row matches.
     */
    public List<DictListBean> getDictListBeans(String dataType) {

        if (TextUtils.isEmpty(dataType)) {
            return null;
        }

        PersonnelBasicInfoBean personnelBasicInfoBeanFoDataType = getPersonnelBasicInfoBeanFoDataType(dataType);

        if (personnelBasicInfoBeanFoDataType != null) {
            return personnelBasicInfoBeanFoDataType.getDataList();
        }

        return null;
    }

    /**
     * Linear scan over getData(). With duplicate data types only the first row is ever found, and
     * an adapter with no rows yields null.
     */
    public PersonnelBasicInfoBean getPersonnelBasicInfoBeanFoDataType(String dataType) {

        if (TextUtils.isEmpty(dataType)) {
            return null;
        }

        if (CollectionUtils.isNotEmpty(getData())) {
            for (PersonnelBasicInfoBean personnelBasicInfoBean : getData()) {
                if (TextUtils.equals(personnelBasicInfoBean.getDataType(), dataType)) {
                    return personnelBasicInfoBean;
                }
            }
        }

        return null;
    }

    /**
     * Convenience overload that always refreshes the changed row.
     */
    public void setPersonnelBasicInfoBean(DictListBean dictListBean, String dataType) {
        setPersonnelBasicInfoBean(dictListBean, dataType, true);
    }

    /**
     * Stores the option in the first non-null row with this data type and then stops. With
     * isNofity false the model changes, but the row is not redrawn until something else rebinds
     * it. Nothing happens when there are no rows, when the type is empty, or when no row matches.
     */
    public void setPersonnelBasicInfoBean(DictListBean dictListBean, String dataType, boolean isNofity) {

        if (!CollectionUtils.isNotEmpty(getData()) || TextUtils.isEmpty(dataType)) {
            return;
        }

        for (int i = 0; i < getData().size(); i++) {
            PersonnelBasicInfoBean personnelBasicInfoBean = getData().get(i);
            if (personnelBasicInfoBean == null) {
                continue;
            }

            if (TextUtils.equals(personnelBasicInfoBean.getDataType(), dataType)) {
                personnelBasicInfoBean.setDictListBean(dictListBean);

                if (isNofity) {
                    notifyItemChanged(i);
                }
                break;
            }
        }
    }

    @Override
    public void convert(MyBaseViewHolder helper, PersonnelBasicInfoBean item) {
        HorizontalView horizontalView = (HorizontalView) helper.getView(R.id.horizontalView);
        horizontalView.setLeftText(StrUtil.getDefaultValue(item.getTitle()));
        DictListBean dictListBean = item.getDictListBean();
        // A row with no selected option shows an empty string rather than a stale value from a
        // recycled view.
        horizontalView.setText(dictListBean == null ? "" : StrUtil.getDefaultValue(dictListBean.getDataName()));
        horizontalView.setHorizontalViewOnClickListener(new HorizontalView.HorizontalViewOnClickListener() {
            @Override
            public void onClick() {
                if (personnelBasicInfoOnItemClick != null) {
                    // The position is read when the click happens, not captured at bind time, so
                    // the callback gets the row's current index after inserts or removals. When no
                    // listener is set, the click is ignored.
                    personnelBasicInfoOnItemClick.onItemClickItem(helper.getAdapterPosition());
                }
            }
        });
        // The red star shows unless the row marks it hidden.
        horizontalView.setShowRedStar(!item.isHiddenRedStar());
    }

    /**
     * A single callback shared by all rows; each setter call replaces it rather than adding
     * another.
     */
    private PersonnelBasicInfoOnItemClick personnelBasicInfoOnItemClick;

    public interface PersonnelBasicInfoOnItemClick {
        /**
         * 选择下拉框
         *
         * @param adapterPosition
         */
        void onItemClickItem(int adapterPosition);
    }

    public void setPersonnelBasicInfoOnItemClick(PersonnelBasicInfoOnItemClick personnelBasicInfoOnItemClick) {
        this.personnelBasicInfoOnItemClick = personnelBasicInfoOnItemClick;
    }

}
