/*
 * Pairs the web-view screen's view with the presenter operations it may call. Each operation takes
 * request data plus a string such as a code or type, and WebViewPresenter hands its results back
 * through the view, tagged with that string.
 */
package com.obravik.common_library.ui.webview.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface IWebViewContract {
    /**
     * Adds nothing to IBaseView; WebViewPresenter calls only showResult, showError and getDialog
     * on it.
     */
    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<View> {
        void addPraise(HttpParams params);

        void getSalaryApproveHtml(Map map,String code);

        void dictList(Map map,String dialogType);

        void addVisitCount(HttpParams params);

        void addCollection(HttpParams params);

        void uploadFileAttachment(List<MultipartBody.Part> part, String code);

        void uploadFileForOCR(MultipartBody.Part part,String photoType);

        void uploadPhoto(MultipartBody.Part part, HttpParams params,String code);

        void uploadPhotos(List<MultipartBody.Part> parts, String code);

        void uploadPhotos(List<MultipartBody.Part> parts, String code, String userOpen, String userName);

        void uploadPhotos(List<MultipartBody.Part> parts, String code, String userOpen, String userName, String moduleType);

        /**
         * Here moduleType comes before code, while the five-argument overload takes it last, so
         * the two strings are easy to swap by mistake.
         */
        void uploadPhotos(List<MultipartBody.Part> parts, String moduleType, String code);

        void getQualityTaskDetailHtml(String taskId,String code);
        void getQualityTaskDetailHtml(String taskId,String exportFlag,String code);

        void uploadPhoto(MultipartBody.Part part, HttpParams params, String url, int requestCode);
    }
}
