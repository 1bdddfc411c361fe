/*
 * Pairs a View with a Presenter for the patrol-area screens, though the outer type carries the
 * Presenter name. The presenter's twelve calls fetch staff, locations, group projects, area kinds,
 * area lists and details, info types and conditions, and add, update or delete area info; each
 * takes a HashMap of parameters and a requestCode string chosen by the caller.
 */
package com.obravik.home_module.ui.patrolarea.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import java.util.HashMap;

/**
 * Contract between the screens of this package and PatrolareaPresenter:
 * the presenter sends each request and hands the result back through showResult/showError.
 */
public interface IPatrolareaPresenter {
    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<IPatrolareaPresenter.View> {
        void getOnlyEmpListForQuality(HashMap<String, Object> params, String requestCode);

        void getEmpListForQuality(HashMap<String, Object> params, String requestCode);

        void getQualityLocalList(HashMap<String, Object> params, String requestCode);

        void getQualityGroupProject(HashMap<String, Object> params, String requestCode);

        void getQualityAreaKindSelector(HashMap<String, Object> params, String requestCode);

        /**
         * The only call with a third argument; isWarn is a boxed Boolean, so callers may pass null
         * as well as true or false.
         */
        void selectQualityAreaList(HashMap<String, Object> params, String requestCode, Boolean isWarn);

        void selectQualityAreaInfo(HashMap<String, Object> params, String requestCode);

        void getQualityAreaInfoTypeList(HashMap<String, Object> params, String requestCode);

        void getAreaInfoCondition(HashMap<String, Object> params, String requestCode);

        void addQualityAreaInfo(HashMap<String, Object> params, String requestCode);

        void updateQualityAreaInfo(HashMap<String, Object> params, String requestCode);

        void deleteQualityAreaInfo(HashMap<String, Object> params, String requestCode);
    }
}
