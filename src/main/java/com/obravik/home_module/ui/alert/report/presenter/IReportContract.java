package com.obravik.home_module.ui.alert.report.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import java.util.Map;

/**
 * Contract between the screens of this package and ReportPresenter:
 * the presenter sends each request and hands the result back through showResult/showError.
 */
public interface IReportContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<IReportContract.View> {
        void getOperateDailyList(Map req,String serviceCode);
    }
}
