package com.obravik.home_module.ui.feedback.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;

/**
 * Contract between the screens of this package and FeedbackPresenter:
 * the presenter sends each request and hands the result back through showResult/showError.
 */
public interface IFeedbackContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<IFeedbackContract.View> {
        void getAlarmRecordList(HttpParams httpParams);

        void getAlarmRecordLists(HttpParams httpParams);

        void getHandlePeople(HttpParams httpParams);

        void getHandleType(HttpParams httpParams);

        void submitFeedback(HttpParams httpParams);
    }
}
