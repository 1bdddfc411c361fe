/*
 * Single-choice vehicle list. For CarInfoBean rows it shows the inner number and license joined by
 * a slash, and shows a check image on the selected vehicle. notifyItem moves the selection to
 * every vehicle whose id equals the given item's id, then redraws the whole list.
 */
package com.obravik.common_library.widgets.dialog.adapters;

import android.text.TextUtils;

import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.network_library.model.manage.CarInfoBean;

import java.util.List;

public class CommonSelectItemAdapter<T> extends MyBaseQuickAdapter<T, MyBaseViewHolder> {

    public CommonSelectItemAdapter() {
        super(R.layout.common_adapter_select_item);
    }

    @Override
    public void convert(MyBaseViewHolder helper, T item) {
        if (item instanceof CarInfoBean) {
            CarInfoBean carInfoBean = (CarInfoBean) item;
            // Builds the label from two optional parts: inner number "07" with license "X1" gives
            // "07/X1". A license alone gives "/X1", an inner number alone gives "07", and neither
            // gives empty text.
            StringBuilder textStr = new StringBuilder("");
            String projectInnerNo = carInfoBean.getProjectInnerNo();
            if (!TextUtils.isEmpty(projectInnerNo)) {
                textStr.append(projectInnerNo);
            }
            String vehLicense = carInfoBean.getVehLicense();
            if (!TextUtils.isEmpty(vehLicense)) {
                textStr.append("/").append(vehLicense);
            }
            helper.setText(R.id.textView, textStr.toString());
            // The check image follows the bean's own select flag, which notifyItem rewrites.
            helper.setVisible(R.id.imageView, carInfoBean.isSelect());
        }
    }

    /**
     * Every element is cast to CarInfoBean once the given item is one, so the list must hold only
     * that type. TextUtils.equals treats two null ids as equal. The list is redrawn even when it
     * is empty or the item is null.
     */
    public void notifyItem(T item) {
        List<T> data = getData();
        if (CollectionUtils.isNotEmpty(data) && item != null) {
            if (item instanceof CarInfoBean) {
                CarInfoBean carInfoBeanAction = (CarInfoBean) item;
                for (T data1 : data) {
                    CarInfoBean carInfoBean = (CarInfoBean) data1;
                    carInfoBean.setSelect(TextUtils.equals(carInfoBeanAction.getId(), carInfoBean.getId()));
                }
            }
        }
        notifyDataSetChanged();
    }
}
