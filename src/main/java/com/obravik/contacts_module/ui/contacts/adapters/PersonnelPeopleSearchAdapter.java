/*
 * Shows one employee search result per row: convert takes an EmployeeListBean and fills the row's
 * photo, name and work-number views.
 */
package com.obravik.contacts_module.ui.contacts.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.contacts_module.R;
import com.obravik.network_library.model.people.EmployeeListBean;

/**
 * @description 搜索返回结果
 */
public class PersonnelPeopleSearchAdapter extends MyBaseQuickAdapter<EmployeeListBean, MyBaseViewHolder> {
    public PersonnelPeopleSearchAdapter() {
        super(R.layout.contacts_adapter_person_people_search);
    }

    @Override
    public void convert(MyBaseViewHolder helper, EmployeeListBean item) {
        ImageView iconPhoto = helper.getView(R.id.icon_photo);
        // The photo URL is loaded into the icon, with the online-people mipmap passed as the
        // default image.
        GlideUtils.getInstance().loadImage(mContext, iconPhoto, item.getPhotoUrl(), R.mipmap.contacts_icon_org_people_online);
        ((TextView) helper.getView(R.id.tv_name)).setText(item.getRealName());
        TextView tv_work_num = helper.getView(R.id.tv_work_num);
        // A null work number shows the label prefix alone, instead of the text "null" that string
        // concatenation would produce.
        if (item.getWorkNo() == null) {
            tv_work_num.setText("工号：");
        } else {
            tv_work_num.setText("工号：" + item.getWorkNo());
        }
    }
}
