package com.obravik.message_module.ui.notice.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;
import java.util.Map;

/**
 * Contract between the screens of this package and NoticePresenter:
 * the presenter sends each request and hands the result back through showResult/showError.
 */
public interface INoticeContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<INoticeContract.View> {
        void vehicleOverview(HttpParams params);

        void getProcessCenterListCount(HttpParams params);

        void getCarType(HttpParams params);

        void getEmpLocations(HttpParams params);

        void getFacilityLists(HttpParams params);

        void getNoticeList(String code);

        void selectAlarmCount(String code);

        void selectAlarmRemindModelCountList(Map<String,Object> pmap,String code);

        void selectAlarmRemindModelList(Map<String, Object> pmap,String code);

        void selectAlarmTypeList(String code);
    }
}
