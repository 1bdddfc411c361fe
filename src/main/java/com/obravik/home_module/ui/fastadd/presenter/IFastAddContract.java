package com.obravik.home_module.ui.fastadd.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;

/**
 * Contract between the screens of this package and FastAddPresenter:
 * the presenter sends each request and hands the result back through showResult/showError.
 */
public interface IFastAddContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<IFastAddContract.View> {
        void peopleQueryRole();

        void peopleQueryTeam(HttpParams httpParams);

        void peopleQueryProject(HttpParams httpParams);

        void peopleQueryJob(HttpParams httpParams);

        void addCarTeam(HttpParams httpParams);

        void peopleSubmit(HttpParams httpParams);

        void queryPeopleList(HttpParams httpParams, String code);

        void queryPeopleLists(HttpParams httpParams, String code);
    }
}
