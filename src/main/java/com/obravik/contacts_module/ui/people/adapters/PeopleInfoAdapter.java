/*
 * Lists people as "name role" entries and highlights the one at the stored position.
 */
package com.obravik.contacts_module.ui.people.adapters;

import android.graphics.Color;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.contacts_module.R;
import com.obravik.network_library.model.people.PeopleInfoBean;

/**
 * description：通讯录详情 人员信息adapter
 */
public class PeopleInfoAdapter extends MyBaseQuickAdapter<PeopleInfoBean, MyBaseViewHolder> {
    /**
     * Layout position of the highlighted row; -1 matches no row, so nothing is highlighted.
     */
    public int position = -1;

    public PeopleInfoAdapter() {
        super(R.layout.adapter_people_info, null);
    }

    public int getSelectPosition() {
        return position;
    }

    /**
     * Only stores the index; rows change colour when the list is next rebound.
     */
    public void setSelectPosition(int selectPosition) {
        position = selectPosition;
    }

    @Override
    public void convert(MyBaseViewHolder helper, PeopleInfoBean item) {
        TextView textView = helper.getView(R.id.tv_name);
        // A full-width space separates the name from the role.
        textView.setText(item.getEmpName() + "　" + item.getEmpRoleName());
        // Both branches set background and colour because recycled views keep whatever the
        // previous row set; resource 0 removes the background.
        if (position == helper.getLayoutPosition()) {
            textView.setBackgroundResource(R.drawable.common_bg_ff9037_radius_500);
            textView.setTextColor(Color.parseColor("#ffffff"));
        } else {
            textView.setBackgroundResource(0);
            textView.setTextColor(Color.parseColor("#333333"));
        }

    }
}
