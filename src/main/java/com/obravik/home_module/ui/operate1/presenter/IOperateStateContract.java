/*
 * Declares the calls the operating-state screens make on their presenter: a share page address,
 * the vehicle subsystem list and car types, and for alarms, duty and operation each a per-vehicle
 * list plus a statistics count and a statistics list.
 */
package com.obravik.home_module.ui.operate1.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;

/**
 * Contract between the screens of this package and OperateStatePresenter:
 * the presenter sends each request and hands the result back through showResult/showError.
 */
public interface IOperateStateContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<IOperateStateContract.View> {
        void getSharePageUrl(HttpParams params);

        /**
         * This and queryCarType take no arguments; every other call receives its filters in an
         * HttpParams.
         */
        void getVehSubsystemList();

        void queryCarType();

        void singleVehicleAlarmList(HttpParams params);

        void singleVehicleDutyList(HttpParams params);

        void singleVehicleOperationList(HttpParams params);

        void vehicleAlarmStatisticsCount(HttpParams params);

        void vehicleAlarmStatisticsList(HttpParams params);

        void vehicleDutyStatisticsCount(HttpParams params);

        void vehicleDutyStatisticsList(HttpParams params);

        void vehicleOperationStatisticsCount(HttpParams params);

        void vehicleOperationStatisticsList(HttpParams params);
    }
}
