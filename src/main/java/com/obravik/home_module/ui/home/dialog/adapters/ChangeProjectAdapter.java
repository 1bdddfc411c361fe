/*
 * Binds each project row to a list item that shows the project name, passed through
 * StrUtil.getDefaultValue, and a check image.
 */
package com.obravik.home_module.ui.home.dialog.adapters;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.login.LoginBean;

public class ChangeProjectAdapter extends MyBaseQuickAdapter<LoginBean.ProjectListBean, MyBaseViewHolder> {
    public ChangeProjectAdapter() {
        super(R.layout.home_dialog_item_change_project);
    }

    @Override
    public void convert(MyBaseViewHolder helper, LoginBean.ProjectListBean item) {
        helper.setText(R.id.titleTextView, StrUtil.getDefaultValue(item.getProjectName()));
        // The check image's visibility follows the item's isCheck flag, so rows that are not
        // checked hide it.
        helper.setVisible(R.id.gouImageView,item.isCheck());

    }
}
