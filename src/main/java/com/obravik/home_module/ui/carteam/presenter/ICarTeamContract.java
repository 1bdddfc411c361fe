/*
 * Defines the MVP contract of the car-team screen: the requests its presenter can issue, and a
 * view type that adds nothing to IBaseView.
 */
package com.obravik.home_module.ui.carteam.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;

import java.util.HashMap;

public interface ICarTeamContract {
    /**
     * No request returns a value. Each one reports back through the view, tagged with a result
     * code.
     */
    interface Presenter extends IPresenter<View> {

        void addCarTeam(HashMap<String, Object> params);

        void deleteCarTeam(HashMap<String, Object> params);

        void editCarTeam(HashMap<String, Object> params);

        /**
         * 获取授权车辆
         */
        void getGrantVehList(HashMap<String, Object> params, String code);

        /**
         * 获取车队
         */
        void getVehGroup(String projectId);

        /**
         * 授权添加车辆
         */
        void grantAddVeh(HashMap<String, Object> params);

        /**
         * 授权删除车辆
         */
        void grantDeleteVeh(HashMap<String, Object> params);

        void queryCarType();

        /**
         * queryDutyName and queryDutyNames query the same personnel data. In CarTeamPresenter, the
         * plural form skips the dialog and cancels earlier calls.
         */
        void queryDutyName(HashMap<String, Object> params, String code);

        void queryDutyNames(HashMap<String, Object> params, String code);

        /**
         * 获取所属项目
         */
        void queryUserProject(HttpParams httpParams);
    }

    /**
     * The presenter calls getDialog, showResult and showError on this type, and since it declares
     * nothing itself, those come from IBaseView.
     */
    interface View extends IBaseView {

    }
}
