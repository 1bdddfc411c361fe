/*
 * Pairs the map screens with a presenter that loads a vehicle's equipment details from a parameter
 * map.
 */
package com.obravik.home_module.ui.map.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;

import java.util.HashMap;

public interface IMapContract {
    interface Presenter extends IPresenter<IMapContract.View> {
        void getCarDetail(HashMap<String, Object> map);
    }

    interface View extends IBaseView {

    }
}
