package com.obravik.home_module.ui.cityPatrol.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import java.util.HashMap;
import java.util.Map;

/**
 * Contract between the screens of this package and LocationPresenter:
 * the presenter sends each request and hands the result back through showResult/showError.
 */
public interface ILocationContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<ILocationContract.View> {
        void getCityAreaList(HashMap<String, Object> params, String ecode);

        void getCityEventList(Map map, String ecode, boolean isShowDialog);

        void getCityEventLists(Map map, String ecode, boolean isShowDialog);

        void getCityEventSelect(String ecode);
    }
}
