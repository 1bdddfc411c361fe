package com.obravik.contacts_module.ui.people.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;

/**
 * Contract between the screens of this package and PeoplePresenter:
 * the presenter sends each request and hands the result back through showResult/showError.
 */
public interface IPeopleContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<IPeopleContract.View> {
        void addPeople(HttpParams params);

        void delPeople(HttpParams params);

        void queryCompanyInfo(HttpParams params);

        void queryPeopleInfo(HttpParams params);

        void queryPeopleInfos(HttpParams params);

        void queryRoleInfo(HttpParams params);

        void queryUserProject(HttpParams params);

        void queryVehGroup(HttpParams params);

        void updatePeople(HttpParams params);
    }
}
