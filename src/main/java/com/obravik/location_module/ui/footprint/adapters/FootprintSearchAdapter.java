/*
 * Binds one drawing in the search results: its name, main category and group as text, and a
 * FootPrintImageView preview. It registers tv_area as a child click for the adapter's owner.
 */
package com.obravik.location_module.ui.footprint.adapters;

import android.text.TextUtils;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.widgets.FootPrintImageView;
import com.obravik.location_module.R;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapDrawBean;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapDrawObjectBean;

public class FootprintSearchAdapter extends MyBaseQuickAdapter<QuerySurveyMapDrawBean, MyBaseViewHolder> {
    public FootprintSearchAdapter() {
        super(R.layout.location_footprint_search_item);
    }

    @Override
    public void convert(MyBaseViewHolder helper, QuerySurveyMapDrawBean item) {
        // Null or empty values become "", so a recycled row never keeps the previous result's
        // text.
        helper.setText(R.id.name, TextUtils.isEmpty(item.getDrawName()) ? "" : item.getDrawName());
        helper.setText(R.id.classification, TextUtils.isEmpty(item.getCategoryMainName()) ? "" : item.getCategoryMainName());
        helper.setText(R.id.group, !TextUtils.isEmpty(item.getGroupName()) ? item.getGroupName() : "");
        FootPrintImageView footImg = helper.getView(R.id.footImg);
        // The style, colors and transparency come from this nested object, while the shape type
        // comes from the drawing itself. The nested object must be non-null, since it is
        // dereferenced here.
        QuerySurveyMapDrawObjectBean surveyMapCategoryDetailReturn = item.getSurveyMapCategoryDetailReturn();
        footImg.setImage(item.getDrawType(), surveyMapCategoryDetailReturn.getStyleTypeName(), surveyMapCategoryDetailReturn.getSurfaceColor(),
                surveyMapCategoryDetailReturn.getLineColor(), surveyMapCategoryDetailReturn.getTransparency());
        helper.addOnClickListener(R.id.tv_area);
    }
}
