/*
 * Lists project names and highlights the row at the stored position with a filled background and
 * white text.
 */
package com.obravik.contacts_module.ui.people.adapters;

import android.graphics.Color;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.contacts_module.R;
import com.obravik.network_library.model.people.PeopleProjectBean;

public class PeopleProjectAdapter extends MyBaseQuickAdapter<PeopleProjectBean, MyBaseViewHolder> {
    /**
     * -1 means no row is selected, since layout positions start at 0.
     */
    public int position = -1;

    public PeopleProjectAdapter() {
        super(R.layout.adapter_people_project, null);
    }


    public int getSelectPosition() {
        return position;
    }
    /**
     * Does not refresh the list; the highlight moves only when rows are rebound.
     */
    public void setSelectPosition(int position) {
        this.position = position;
    }

    @Override
    public void convert(MyBaseViewHolder helper, PeopleProjectBean item) {

        TextView textView = helper.getView(R.id.tv_name);
        textView.setText(item.getProjectName());
        // Unselected rows reset background and colour explicitly because recycled holders keep the
        // last row's styling.
        if (position == helper.getLayoutPosition()) {
            textView.setBackgroundResource(R.drawable.common_bg_ff9037_radius_500);
            textView.setTextColor(Color.parseColor("#ffffff"));
        } else {
            textView.setBackgroundResource(0);
            textView.setTextColor(Color.parseColor("#333333"));
        }

    }
}
