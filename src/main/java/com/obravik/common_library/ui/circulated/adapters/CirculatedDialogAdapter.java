/*
 * Binds each employee bean to one row of the recipient list. The real name fills the main text,
 * and the org and login names fill an optional secondary text in parentheses. A check image
 * follows the bean's own isSelect flag, so toggling that flag and redrawing the row is enough to
 * update the mark.
 */
package com.obravik.common_library.ui.circulated.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.network_library.model.message.toberead.GetPerusalEmployeeListBean;

public class CirculatedDialogAdapter extends MyBaseQuickAdapter<GetPerusalEmployeeListBean, MyBaseViewHolder> {

    public CirculatedDialogAdapter() {
        super(R.layout.common_item_dialog_circulated);
    }

    @Override
    public void convert(MyBaseViewHolder helper, GetPerusalEmployeeListBean item) {
        helper.setText(R.id.textView, StrUtil.getDefaultValue(item.getRealName()));
        TextView exTextView = helper.getView(R.id.exTextView);
        // The secondary text is hidden only when both org name and login name are empty; if either
        // is present, the missing one is passed through StrUtil.getDefaultValue instead.
        if (TextUtils.isEmpty(item.getLoginname()) && TextUtils.isEmpty(item.getOrgName())) {
            exTextView.setVisibility(View.GONE);
        } else {
            exTextView.setVisibility(View.VISIBLE);
            exTextView.setText("(" + StrUtil.getDefaultValue(item.getOrgName()) + StrUtil.getDefaultValue(item.getLoginname()) + ")");
        }
        // Visibility is set on every bind, so a recycled row never keeps the check mark of the
        // bean it showed before.
        helper.setVisible(R.id.imageView,item.isSelect());
    }
}
