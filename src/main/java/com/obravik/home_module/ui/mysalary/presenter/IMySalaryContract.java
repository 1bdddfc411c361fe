package com.obravik.home_module.ui.mysalary.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import java.util.Map;

/**
 * Contract between the screens of this package and MySalaryPresenter:
 * the presenter sends each request and hands the result back through showResult/showError.
 */
public interface IMySalaryContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<IMySalaryContract.View> {
        void checkEmployeeCardId(Map map, String code);
    }
}
