/*
 * Declares the requests that the to-do screens make through their presenter. Every method except
 * one overload of getProcessCenterListCount also takes a String code. Results go back to a View
 * that adds nothing to IBaseView.
 */
package com.obravik.home_module.ui.todo.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;
import java.util.Map;

/**
 * Contract between the screens of this package and TodoPresenter:
 * the presenter sends each request and hands the result back through showResult/showError.
 */
public interface ITodoContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<ITodoContract.View> {
        void getAddableProcessList(String code);

        void getContractInfo(Map<String, Object> entity, String code);

        void getContractLockContrast(Map entity, String code);

        void getProcessCenterList(Map entity, boolean isProgress, String code);

        /**
         * There are two overloads, with and without code; a caller picks one by whether it has a
         * code to send.
         */
        void getProcessCenterListCount(HttpParams params);

        void getProcessDetail(Map params, String code);

        void getProcessEventTypeGroup(String code);

        void getUserProcessTypeGroup(String code);

        /**
         * pass and reject share one signature, so switching between approving and rejecting reuses
         * the same params map, typeCode and code.
         */
        void pass(Map params, String typeCode, String code);

        void reject(Map params, String typeCode, String code);

        void selectDangerworkTypeSelector(Map map, String code);

        void selectExplainByDangerworkType(Map params, String code);

        void getProcessCenterListCount(HttpParams params, String code);
    }
}
