package com.obravik.home_module.ui.report.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;

/**
 * Contract between the screens of this package and ReportPresenter:
 * the presenter sends each request and hands the result back through showResult/showError.
 */
public interface IReportContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<IReportContract.View> {
        void getDataAttRate(HttpParams data);

        void getDataAttRates(HttpParams data);

        void getDataAttRate1(HttpParams data);

        void getDataWorkRate(HttpParams data);

        void getDataWorkRates(HttpParams data);

        void getDataAlarm(HttpParams data);

        void getDataAlarm1(HttpParams data);

        void getDataAlarms(HttpParams data);

        void getDataEc(HttpParams data);

        void getDataEcs(HttpParams data);
    }
}
