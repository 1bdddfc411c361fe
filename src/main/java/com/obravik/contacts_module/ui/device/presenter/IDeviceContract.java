/*
 * Declares the device screen's presenter contract: six request methods whose results come back
 * through the View's inherited callbacks, not through return values.
 */
package com.obravik.contacts_module.ui.device.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;

import java.util.HashMap;

public interface IDeviceContract {
    interface Presenter extends IPresenter<View> {

        void getVehAlarm(HttpParams params);

        void getVehEquipment(HashMap<String, Object> map);

        void getVehWork(HashMap<String, Object> map);

        void addAttention(HttpParams params);

        void getCarInfo(HttpParams params);

        /**
         * 作业日期vehicleDutyDaily
         */
        void vehicleDutyDaily(HttpParams params);
    }

    /**
     * Adds nothing of its own; the presenters rely on showResult, showError and getDialog
     * inherited from IBaseView.
     */
    interface View extends IBaseView {

    }
}
