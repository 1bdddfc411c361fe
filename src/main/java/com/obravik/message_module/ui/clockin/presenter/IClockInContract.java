/*
 * Defines the clock-in MVP contract: View adds nothing to IBaseView, whose getDialog, showResult
 * and showError the presenter calls, and Presenter lists the requests ClockInPresenter implements.
 * Each Presenter method starts one asynchronous request and returns nothing; results arrive
 * through the view.
 */
package com.obravik.message_module.ui.clockin.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;

import java.util.Map;

import okhttp3.MultipartBody;

public interface IClockInContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<IClockInContract.View> {
        void addEmpAttendanceRecord(HttpParams httpParams);

        void getAttendanceApplyList(String context);

        void getAttendanceWaitingCount(Map map, String context);

        void getClockPageDetail(Map map, String context, boolean showLoading);

        void getClockSet(Map map, String context);

        void getEmpAttendancePeriod(HttpParams httpParams);

        void getGridClockDetail(Map map, String context, boolean showLoading);

        void getInitiativeClock(Map map, String context);

        void getUserOldTeam(String context);

        /**
         * In ClockInPresenter, context is also used as the request URL.
         */
        void overtimePhotoList(Map map, boolean isLoading, String context);

        void processApprove(Map map, String context, boolean dialog);

        void setClockSet(Map map, String context);

        void uploadPhoto(MultipartBody.Part photo, HttpParams httpParams, String context);
    }
}
