package com.obravik.contacts_module.ui.abnormal.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;
import java.util.Map;

/**
 * Contract between the screens of this package and AbnormalPresenter:
 * the presenter sends each request and hands the result back through showResult/showError.
 */
public interface IAbnormalContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<IAbnormalContract.View> {
        void getAlarmList(HttpParams params);

        void getAlarmLists(HttpParams params);

        void getAlarmDetail(Map<String, Object> params, String code);

        void getFenceByAlarm(Map<String, Object> params, String code);

        void updateAlarmRead(Map<String, Object> params);

        void getVehTrajectorys(Map<String, Object> params);
    }
}
