/*
 * Defines the MVP pair for the settings screens. View adds nothing to IBaseView. Presenter lists
 * the network operations, and results go back through the view. The tag parameters let one view
 * tell apart several results that arrive through the same callback.
 */
package com.obravik.home_module.ui.setting.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

public interface ISettingContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<View> {

        /**
         * showDialog chooses whether a progress dialog is shown during the request.
         */
        void getUserInfo(String tag, boolean showDialog);

        void getPersonCard(String tag, boolean showDialog);

        void loginOut(String tag);

        void addOrUpdateEmployeeDriv(Map params,String tag);

        //获取drivList数据
        void getEmployeeDriv(String tag);

        void uploadPhotos(MultipartBody.Part part,String tag);

        void uploadFileForOCR(MultipartBody.Part part, int type,String tag);

        //上传头像
        void uploadPhoto(MultipartBody.Part part);

        //修改个人信息
        void postProfileUpdate(Map params,String tag);

        void getFeedbackType();

        void addFeedback(HttpParams httpParams);

        void editEmpPhoto(Map params,String tag);


        /**
         * Same signature as getAttentionLists. In SettingKlmyPresenter this version shows the
         * view's progress dialog and the other does not.
         */
        void getAttentionList(HashMap<String, Object> params);

        void getAttentionLists(HashMap<String, Object> params);

        void dictList(Map map,String tag);

        void getHRBPName(String empIDHRBP);

        void getWorkCalendar(String currentYear);

        void getProjectInfo();
    }
}
