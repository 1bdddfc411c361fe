/*
 * Callback that receives the vehicle bean chosen in the car selection dialog.
 */
package com.obravik.common_library.widgets.dialog.interfaces;

import com.obravik.network_library.model.home.taskOrder.GetUserBindVehBean;

/**
 * 选车框选中的车辆
 */
public interface SelectCarDialogCallBack {
    void getResult(GetUserBindVehBean bean);
}
