/*
 * Shows the users who have not read a report, each with an avatar from the resolved photo URL and
 * a short name label. Names longer than three characters are cut down to their last two.
 */
package com.obravik.message_module.ui.daily.adapters;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.widgets.HeadImageView;
import com.obravik.message_module.R;
import com.obravik.network_library.model.message.daily.TabCountBean;

public class TabCountAdapter extends MyBaseQuickAdapter<TabCountBean.UnreadListBean, MyBaseViewHolder> {

    public TabCountAdapter() {
        super(R.layout.message_tab_count);
    }

    @Override
    public void convert(MyBaseViewHolder myBaseViewHolder, TabCountBean.UnreadListBean tabCountBean) {

        //头像
        HeadImageView headImageView = (HeadImageView) myBaseViewHolder.getView(R.id.headImageView);
        headImageView.setImageUrl(ImageUtils.urlPath(tabCountBean.getPhotoUrl()), tabCountBean.getRealName());
        //姓名
        String replace = tabCountBean.getRealName();
        // For example, a 4-character name "ABCD" shows as "CD", while a 3-character name is shown
        // unchanged. The avatar still receives the full name.
        if (tabCountBean.getRealName().length() > 3) {
            replace = tabCountBean.getRealName().substring(tabCountBean.getRealName().length() - 2, tabCountBean.getRealName().length());
        }
        myBaseViewHolder.setText(R.id.name, replace);
    }
}
