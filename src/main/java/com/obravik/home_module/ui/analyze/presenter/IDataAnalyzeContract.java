package com.obravik.home_module.ui.analyze.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;

/**
 * Contract between the screens of this package and DataAnalyzePresenter:
 * the presenter sends each request and hands the result back through showResult/showError.
 */
public interface IDataAnalyzeContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<IDataAnalyzeContract.View> {
        void getSharePageUrl(HttpParams params);

        void getVehSubsystemList();

        void vehicleAlarmStat(HttpParams params);

        void vehicleAlarmStatisticsList(HttpParams params);

        void vehicleAttRate(HttpParams params);

        void vehicleDutyStatisticsList(HttpParams params);

        void vehicleUse(HttpParams params);
    }
}
