package com.obravik.home_module.ui.alert.car_business.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import java.util.Map;

/**
 * Contract between the screens of this package and CarBusinessPresenter:
 * the presenter sends each request and hands the result back through showResult/showError.
 */
public interface ICarBusinessContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<ICarBusinessContract.View> {
        void getInspectionList(Map map, String url,boolean visibility);

        void getProjectInsuranceExceedList(Map map, String url,boolean visibility);

        void getProjectKeepExceedList(Map map, String url,boolean visibility);

        void getVehSubsystemList(String url);
    }
}
