/*
 * Lists projects by name, one per row, for choosing a project.
 */
package com.obravik.home_module.ui.home.adapters;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.login.LoginBean;

public class SelectProjectAdapter extends MyBaseQuickAdapter<LoginBean.ProjectListBean, MyBaseViewHolder> {

    public SelectProjectAdapter() {
        super(R.layout.home_item_select_project);
    }

    @Override
    public void convert(MyBaseViewHolder helper, LoginBean.ProjectListBean item) {
        // A missing name is first replaced through StrUtil.getDefaultValue, and the result is then
        // shortened by StrUtil.getMaxValue with a limit of 6.
        helper.setText(R.id.titleTextView, StrUtil.getMaxValue(StrUtil.getDefaultValue(item.getProjectName()), 6));
    }
}
