/*
 * Sends the two read-record requests for a study video and reports their outcomes to the view.
 * Each method copies the caller's map into HttpParams built for its URL, encrypts the whole map
 * with ECodeUtils, and subscribes through Api.setSubscribe. Errors show a toast and call showError
 * with an empty string. Successes hand the response module plus the caller's tag to showResult, so
 * one view can tell the two replies apart.
 */
package com.obravik.common_library.ui.video.presenter;

import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.video.InsertReadStudyFileRecordsBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.Map;

public class VideoPresenter extends BasePresenter<IVideoContract.View> implements
        IVideoContract.Presenter {

    @Override
    public void getInsertReadStudyFileRecords(Map map, final String tag) {
        HttpService apiService = Api.getInstance().getAPIService();
        HttpParams params = new HttpParams(URLs.GET_INSERT_READ_STUDY_RECORD_URL);
        // The caller's entries join whatever HttpParams placed in its map for this URL, and the
        // encryption covers the combined map.
        params.getMap().putAll(map);
        Api.setSubscribe(apiService.getInsertReadStudyFileRecords(URLs.GET_INSERT_READ_STUDY_RECORD_URL, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<InsertReadStudyFileRecordsBean>>() {
            @Override
            public void onError(ApiException exception) {
                ToastUtils.show(exception.getDisplayMessage());
                // The reply can arrive after the view has detached, so both callbacks touch the
                // view only while isViewAttached holds; the toast shows either way.
                if (isViewAttached()) getView().showError("");
            }

            @Override
            public void onSuccess(Response<InsertReadStudyFileRecordsBean> homeListInfo) {
                if (isViewAttached()) getView().showResult(homeListInfo.module, tag);
            }
        });
    }

    @Override
    public void getUpdateReadStudyFileRecords(Map map, final String tag) {
        HttpService apiService = Api.getInstance().getAPIService();
        HttpParams params = new HttpParams(URLs.GET_UPDATE_READ_STUDY_RECORD_URL);
        params.getMap().putAll(map);
        // Unlike the insert, the update uses the generic submit call with an untyped
        // Response<Object>, and its module is passed on unconverted.
        Api.setSubscribe(apiService.submit(URLs.GET_UPDATE_READ_STUDY_RECORD_URL, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException exception) {
                ToastUtils.show(exception.getDisplayMessage());
                if (isViewAttached()) getView().showError("");
            }

            @Override
            public void onSuccess(Response<Object> homeListInfo) {
                if (isViewAttached()) getView().showResult(homeListInfo.module, tag);
            }
        });
    }

}
