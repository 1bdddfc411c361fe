/*
 * Shows a list of plain strings, one per row of adapter_service_problem, with each string written
 * unchanged into the row's tv_text view.
 */
package com.obravik.home_module.ui.service.adapters;

import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;

public class ServiceProblemAdapter extends MyBaseQuickAdapter<String, MyBaseViewHolder> {


    public ServiceProblemAdapter() {
        super(R.layout.adapter_service_problem);

    }

    @Override
    public void convert(MyBaseViewHolder myBaseViewHolder, String s) {
        TextView tvText = myBaseViewHolder.getView(R.id.tv_text);

        // No default value is applied here, unlike the text in the service module adapter.
        tvText.setText(s);

    }
}
