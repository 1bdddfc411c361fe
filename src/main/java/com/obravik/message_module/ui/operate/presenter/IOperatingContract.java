/*
 * Declares the view and presenter roles for the operating-report screens. The presenter exposes
 * one method per request for income, payback, report, finance and profit data, and each method
 * pairs its request arguments with a flag string.
 */
package com.obravik.message_module.ui.operate.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;
import java.util.Map;

/**
 * Contract between the screens of this package and OperatingPresenter:
 * the presenter sends each request and hands the result back through showResult/showError.
 */
public interface IOperatingContract {
    /**
     * Adds nothing to IBaseView, so the screens rely only on the base view's callbacks.
     */
    interface View extends IBaseView {
    }

    /**
     * All fifteen methods take a flag string as their second argument.
     */
    interface Presenter extends IPresenter<IOperatingContract.View> {
        void addProjectIncome(HttpParams httpParams, String flag);

        void getIcProjectUpdate(HttpParams httpParams, String flag);

        void getIcProjectDelete(HttpParams httpParams, String flag);

        void getIcProjectReportDetail(HttpParams httpParams, String flag);

        void getLastData(HttpParams httpParams, String flag);

        void getProjectReportList(HttpParams httpParams, String flag);

        void getProjectPayBackList(HttpParams httpParams, String flag);

        /**
         * The only method that takes a raw Map instead of HttpParams.
         */
        void evaluatePublishNewsDetail(Map map, String flag);

        void getPaybackRecordList(HttpParams httpParams, String flag);

        void addProjectPayBack(HttpParams httpParams, String flag);

        void getProjectPayBackDetails(HttpParams httpParams, String flag);

        void updateProjectPayBack(HttpParams httpParams, String flag);

        void deleteProjectPayBack(HttpParams httpParams, String flag);

        void getFinanceList(HttpParams httpParams, String flag);

        void getProfitDataList(HttpParams httpParams, String flag);
    }
}
