/*
 * Defines the camera screen's MVP contract: an empty View whose showResult, showError and
 * getDialog calls come through IBaseView, and a Presenter listing the requests that
 * CameraPresenter implements.
 */
package com.obravik.common_library.ui.camera.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class ICameraContract {


    public interface View extends IBaseView {

    }


    /**
     * Each method starts one asynchronous request and returns at once; outcomes arrive later
     * through the View, mostly tagged with the given code.
     */
    public interface Presenter extends IPresenter<View> {

        void getServerTime(String requestCode);

        void uploadPhotos(List<MultipartBody.Part> file, String requestCode);

        void getClockPageDetail(Map fields, String requestCode, boolean showLoading);

        void uploadPhotos(List<MultipartBody.Part> file, String moduleType, String requestCode);

        /**
         * Takes a single part. In the implementation the String only tags the result; it does not
         * choose the URL as in the list overloads.
         */
        void uploadPhotos(MultipartBody.Part file, String requestCode);

        void uploadPhoto(MultipartBody.Part file, String requestCode);

        void uploadPhoto(MultipartBody.Part file, String moduleType, String requestCode);


        void uploadFileQuality(MultipartBody.Part file, HashMap<String, Object> httpParams, String requestCode);

        void uploadFileQualitys(MultipartBody.Part file, HashMap<String, Object> httpParams, String requestCode);

        void getWorkGroupList(HashMap<String, Object> httpParams, String requestCode);

        void getQualityAreaKindSelector(HashMap<String, Object> httpParams, String requestCode);

        void getQualityAreaList(HashMap<String, Object> httpParams, String requestCode);

        void getQualityLocalList(HashMap<String, Object> httpParams, String requestCode);

        void getQualityEvaluateType(HashMap<String, Object> httpParams, String requestCode);

        void spotClock(Map fields, String gzc);

        void overtimePhotoUpload(MultipartBody.Part file, Map fields, String requestCode);


        /**
         * Has no request code; its result uses the untagged showResult.
         */
        void getUserImgSaveFlag();


        void updateUserImgSaveFlag(HashMap<String, Object> httpParams, String request);

        /**
         * Cancels its own earlier requests before sending, unlike getQualityAreaList.
         */
        void getQualityAreaLists(HashMap<String, Object> httpParams, String requestCode);
    }
}
