package com.obravik.home_module.ui.their.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import java.util.HashMap;

/**
 * Contract between the screens of this package and EventStatisticsPresenter:
 * the presenter sends each request and hands the result back through showResult/showError.
 */
public interface IEventStatisticsContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<IEventStatisticsContract.View> {
        void getEventCondition(String Alias);

        void getEventStatisticCountList(HashMap<String, Object> param, String Alias);

        void getEventStatisticList(HashMap<String, Object> param, String Alias);
    }
}
