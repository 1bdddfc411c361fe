package com.obravik.home_module.ui.navigation.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import java.util.Map;

/**
 * Contract between the screens of this package and NavigationPresenter:
 * the presenter sends each request and hands the result back through showResult/showError.
 */
public interface INavigationContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<INavigationContract.View> {
        void getDriverVehList(Map<String, Object> headMap, String tag);

        void getFacilityList(Map<String, Object> headMap, String tag);

        void getTodayTrajectory(Map<String, Object> headMap, String tag);

        void getVehicleTaskPlanLine(Map<String, Object> headMap, String tag);
    }
}
