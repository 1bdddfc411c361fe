/*
 * Declares the contract between a screen and its presenter for a set of remote requests. The view
 * side adds nothing to IBaseView. The presenter side has one method per request, and each method
 * takes a code string that comes back to the view with the result.
 */
package com.obravik.home_module.ui.equip.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface ISealsContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<View> {

        void crm(Map<String, Object> map, String code);
        void crmArea(Map<String, Object> map, String code);
        void crmAreaTo(Map<String, Object> map, String code);
        void crmDictName(Map<String, Object> map, String code);
        void crmGetToDoByLen(Map<String, Object> map, String code);
        void crmGetTodoDoneByLen(Map<String, Object> map, String code);
        void crmGetTodoDoneByLens(Map<String, Object> map, String code);
        void crmPerson(Map<String, Object> map, String code);
        void crmPersons(Map<String, Object> map, String code);
        /**
         * Takes file parts instead of a parameter map; the presenter builds this request's
         * parameters itself.
         */
        void crmUploadFileIntf(List<MultipartBody.Part> files, String code);
        void crmUser(Map<String, Object> map, String code);
        void getDetail(Map<String, Object> map, String code);
        void h5(Map<String, Object> map, String code);
        void queryBeforeActivity(Map<String, Object> map, String code);
    }
}
