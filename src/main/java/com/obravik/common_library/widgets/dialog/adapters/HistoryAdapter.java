/*
 * Lists the user's history vehicles, writing each license plate through StrUtil.getDefaultValue
 * into one text view.
 */
package com.obravik.common_library.widgets.dialog.adapters;

import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.network_library.model.home.taskOrder.GetUserBindVehBean;

/**
 * 历史车辆
 */
public class HistoryAdapter extends MyBaseQuickAdapter<GetUserBindVehBean, MyBaseViewHolder> {
    public HistoryAdapter() {
        super(R.layout.common_item_dialog_select_car_history);
    }

    @Override
    public void convert(MyBaseViewHolder helper, GetUserBindVehBean item) {
        helper.setText(R.id.textView, StrUtil.getDefaultValue(item.getLicense()));
    }
}
