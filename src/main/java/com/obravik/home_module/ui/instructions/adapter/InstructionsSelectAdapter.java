/*
 * Renders each scene as a numbered text chip whose text colour and background switch on the
 * scene's selection flag.
 */
package com.obravik.home_module.ui.instructions.adapter;

import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.instructions.bean.SceneListBean;

public class InstructionsSelectAdapter extends MyBaseQuickAdapter<SceneListBean, MyBaseViewHolder> {
    public InstructionsSelectAdapter() {
        super(R.layout.activity_instructions_select_item);
    }

    @Override
    public void convert(MyBaseViewHolder helper, SceneListBean item) {
        TextView text = (TextView) helper.getView(R.id.text);
        // Numbering is one-based from the holder position: the first item, with work type name X,
        // reads 场景1：X.
        text.setText("场景" + (helper.getPosition() + 1) + "：" + item.getWorkTypeName());
        // getSelectTag returns a Boolean that is unboxed here, so a null flag throws;
        // SceneListBean starts it as true.
        if (item.getSelectTag()) {
            text.setTextColor(mContext.getResources().getColor(R.color.base_color_75D126));
            text.setBackgroundResource(R.drawable.common_bg_white_stroke_75d126_3_radius_12);
        } else {
            text.setTextColor(mContext.getResources().getColor(R.color.base_color_5C6771));
            text.setBackgroundResource(R.drawable.common_bg_f9f9f9_stroke_eff1f2_3_radius_12);
        }
    }
}
