/*
 * Declares the view/presenter contract for one screen: an empty View built on IBaseView, and a
 * Presenter tied to that View through IPresenter's type parameter. Every presenter method takes a
 * String type argument and returns void, so none hands data back to its caller; some also take a
 * Map of params or a showLoading flag.
 */
package com.obravik.home_module.ui.more.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;

import java.util.List;
import java.util.Map;

public interface IMoreContract {
    /**
     * Adds no members, so an implementing view needs only what IBaseView requires.
     */
    interface View extends IBaseView {

    }

    interface Presenter extends IPresenter<IMoreContract.View> {
        /**
         * Map is a raw type here and in two other methods, so its keys and values are not checked
         * at compile time.
         */
        void addCustomerMenuMethod(Map params, String type);

        void getAppPostAnalysis(String type, boolean showLoading);

        void getCarDutyToady(String type);

        void getEmpCountListByEmp(String type, boolean showLoading);

        void getEmpCountListByImportantJod(String type, boolean showLoading);

        void getEventCount(String type);

        void getHomePageMenuCount(List<String> menuCodes, String type);

        void getHomeWarningCount(String type);

        void getInspectionCount(Map params, String type, boolean showLoading);

        void getLargeMaintain(String type);

        void getLcIngEventList(Map params, String type, boolean showLoading);

        void getLcWgEventCount(Map params, String type);

        void getMaintainTotalInfo(String type);

        void getOilUse(String type);

        void getOvertimeBudgetChart(String type);

        void getProjectIdGroupList(String type);

        void getSettlementHomeReport(String type);

        void getUserMenuModel(String type);

        void homeOvertimeStatic(String type);

        void isLcManager(String type, boolean showLoading);

        void selectRegisterCount(String type);
    }
}
