/*
 * Declares the calls the index analysis screens make on their presenter: a share page address, car
 * types, the index analysis itself, querySevenTrendAttendance, and for oil, transfer and wash each
 * a chart, a detail and a list query.
 */
package com.obravik.home_module.ui.operationindexanalysis.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;

/**
 * Contract between the screens of this package and IndexPresenter:
 * the presenter sends each request and hands the result back through showResult/showError.
 */
public interface IIndexContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<IIndexContract.View> {
        void getSharePageUrl(HttpParams params);

        /**
         * The only call with no arguments; all others take their filters as HttpParams.
         */
        void queryCarType();

        void queryIndexAnalysis(HttpParams params);

        void queryIndexOilChart(HttpParams params);

        void queryIndexOilDetail(HttpParams params);

        void queryIndexOilList(HttpParams params);

        void queryIndexTransferChart(HttpParams params);

        void queryIndexTransferDetail(HttpParams params);

        void queryIndexTransferList(HttpParams params);

        void queryIndexWashChart(HttpParams params);

        void queryIndexWashDetail(HttpParams params);

        void queryIndexWashList(HttpParams params);

        void querySevenTrendAttendance(HttpParams params);
    }
}
