/*
 * Binds a list whose items may be drawings or marks, and writes one title per row into the same
 * text view.
 */
package com.obravik.location_module.ui.footprint.adapters;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.location_module.R;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapDrawBean;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapMarkByDrawBean;

public class ListInfoWindowAdapter extends MyBaseQuickAdapter<Object, MyBaseViewHolder> {

    public ListInfoWindowAdapter() {
        super(R.layout.location_item_view_foot_print_list);
    }

    @Override
    public void convert(final MyBaseViewHolder helper, final Object item) {
        // The type is checked at bind time: a QuerySurveyMapDrawBean shows its draw name, a
        // QuerySurveyMapMarkByDrawBean shows its mark name, and any other object sets no title.
        if (item instanceof QuerySurveyMapDrawBean) {
            QuerySurveyMapDrawBean bean = (QuerySurveyMapDrawBean) item;
            helper.setText(R.id.itemTitleTextView, StrUtil.getDefaultValue(bean.getDrawName()));
        } else if (item instanceof QuerySurveyMapMarkByDrawBean) {
            QuerySurveyMapMarkByDrawBean bean = (QuerySurveyMapMarkByDrawBean) item;
            helper.setText(R.id.itemTitleTextView, StrUtil.getDefaultValue(bean.getMarkName()));
        }
    }
}
