/*
 * Static hook that the presenter hands the ManYi alarm detail request to.
 */
package com.obravik.home_module.ui.alert.car_alert.presenter;

import java.util.Map;

public abstract class CarAlertUtils {
    public static void loadManYiAlarmDetail(ICarAlertContract.Presenter presenter, Map map, boolean isShowDialog, String methodCode){
    }
}
