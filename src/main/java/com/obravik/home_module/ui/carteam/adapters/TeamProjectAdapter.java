/*
 * A single-choice name list that works with two item types. It shows the project name for
 * PeopleProjectBean items and the group name for CarGroupBean items. The one row whose layout
 * position equals the position field is highlighted. Setting the position does not refresh the
 * list, so callers must rebind rows themselves for the highlight to move.
 */
package com.obravik.home_module.ui.carteam.adapters;

import android.graphics.Color;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.people.PeopleProjectBean;
import com.obravik.network_library.model.team.CarGroupBean;

public class TeamProjectAdapter<T> extends MyBaseQuickAdapter<T, MyBaseViewHolder> {
    /**
     * -1 matches no layout position, so no row starts highlighted.
     */
    public int position = -1;
    public TeamProjectAdapter() {
        super(R.layout.adapter_team, null);
    }

    @Override
    public void convert(MyBaseViewHolder helper, T item) {
        TextView tv=(TextView)helper.getView(R.id.tv_name);
        // Any other item type leaves the text as it was, which on a recycled view is the previous
        // row's name.
        if(item instanceof PeopleProjectBean) tv.setText(((PeopleProjectBean)item).getProjectName());
        else if(item instanceof CarGroupBean) tv.setText(((CarGroupBean)item).getVehGroupName());
        if(position == helper.getLayoutPosition()) {
            tv.setBackgroundResource(R.drawable.common_bg_ff9037_radius_500);
            tv.setTextColor(Color.parseColor("#ffffff"));
        } else {
            // Resource id 0 removes the highlight background.
            tv.setBackgroundResource(0);
            tv.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Only the field is stored; no rows are rebound here.
     */
    public void setSelectPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
