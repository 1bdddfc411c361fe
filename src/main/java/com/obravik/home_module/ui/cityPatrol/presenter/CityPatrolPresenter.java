/*
 * Issues the city patrol screen's network requests and hands each reply back to the attached view.
 * Every method follows one pattern: build an HttpParams for the endpoint, merge in the caller's
 * parameters, pass the map through ECodeUtils.encryptionCode, and subscribe to the matching
 * HttpService call through Api or Apis, usually with the view's dialog. On success the reply's
 * module goes to showResult together with the caller's ecode, so a view that shares one showResult
 * across many calls can tell the replies apart. On error every method toasts the display message,
 * and most also call showError. The only shared state is the HttpService taken from the Api
 * singleton.
 */
package com.obravik.home_module.ui.cityPatrol.presenter;

import com.google.gson.Gson;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.Apis;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.QualityEventDetailBean;
import com.obravik.network_library.model.home.cityPatrol.CityEventCountBean;
import com.obravik.network_library.model.home.cityPatrol.CityEventListBean;
import com.obravik.network_library.model.home.cityPatrol.GetCityEventSelectBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.work.QualityAreaBean;
import com.obravik.network_library.model.work.QualityEventPriorityBean;
import com.obravik.network_library.model.work.QualityEventTypeBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class CityPatrolPresenter extends BasePresenter<ICityPatrolContract.View> implements ICityPatrolContract.Presenter{
    /**
     * Obtained once when the presenter is constructed and reused by every request below.
     */
    private HttpService service = Api.getInstance().getAPIService();

    @Override
    public void getCityAreaList(HashMap<String, Object> params, String ecode) {
        // Caller params are merged on top of whatever HttpParams already holds for the endpoint,
        // so a caller key with the same name replaces the existing entry.
        HttpParams httpParams = new HttpParams(URLs.GET_CITY_AREA_LIST_URL);
        httpParams.getMap().putAll(params);
        // The view's dialog is handed to Api.setSubscribe along with the callback;
        // getCityEventCount is the one method here that passes no dialog.
        Api.setSubscribe(service.getQualityAreaList(URLs.GET_CITY_AREA_LIST_URL, ECodeUtils.encryptionCode(httpParams.getMap())),getView().getDialog(), new ProgressSubscriberCallBack<Response<List<QualityAreaBean>>>() {
            @Override
            public void onSuccess(Response<List<QualityAreaBean>> response) {
                // Replies arrive after the request completes, and the view may have detached by
                // then, so each callback checks isViewAttached before touching it.
                if(isViewAttached())
                    getView().showResult(response.module,ecode);
            }

            @Override
            public void onError(ApiException e) {
                // This error path only toasts and never calls showError, so the view gets no
                // failure signal for area lists.
                if(isViewAttached())
                    ToastUtils.show(e.getDisplayMessage());
            }

        });
    }

    @Override
    public void getCityEventList(Map map, String ecode, boolean isShowDialog) {
        // Here ecode serves both as the endpoint for HttpParams and the service call and as the
        // tag returned to showResult, so the caller's ecode decides which list URL is hit.
        HttpParams httpParams = new HttpParams(ecode);
        httpParams.getMap().putAll(map);
        // When isShowDialog is false, a null dialog is passed so the list can refresh without the
        // view's dialog.
        Api.setSubscribe(service.getCityEventList(ecode, ECodeUtils.encryptionCode(httpParams.getMap())), isShowDialog?getView().getDialog():null, new ProgressSubscriberCallBack<Response<List<CityEventListBean>>>() {
            @Override
            public void onSuccess(Response<List<CityEventListBean>> response) {
                if(isViewAttached())
                    getView().showResult(response.module,ecode);
            }

            @Override
            public void onError(ApiException e) {
                if(isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    // showError receives an empty string here rather than ecode.
                    getView().showError("");
                }
            }
        });
    }

    @Override
    public void getCityEventSelect(String ecode) {
        // No caller parameters are added, so the request carries only what HttpParams builds from
        // ecode, which again doubles as the endpoint.
        HttpParams httpParams = new HttpParams(ecode);
        Api.setSubscribe(service.getCityEventSelect(ecode, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<GetCityEventSelectBean>>() {
            @Override
            public void onSuccess(Response<GetCityEventSelectBean> response) {
                if(isViewAttached())
                    getView().showResult(response.module,ecode);
            }

            @Override
            public void onError(ApiException e) {
                if(isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }
        });
    }

    @Override
    public void getQualityEventType(HashMap<String, Object> params, String ecode) {
        // Event types come from the fixed QLTY_URL endpoint, and the returned list is forwarded to
        // the view unchanged.
        HttpParams httpParams = new HttpParams(URLs.QLTY_URL);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getQualityEventType(URLs.QLTY_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<QualityEventTypeBean>>>() {
            @Override
            public void onSuccess(Response<List<QualityEventTypeBean>> response) {
                if(isViewAttached())
                    getView().showResult(response.module,ecode);
            }

            @Override
            public void onError(ApiException e) {
                if(isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }
        });
    }

    @Override
    public void getQualityEventPriority(HashMap<String, Object> params, String ecode) {
        // Priorities come from the fixed QEP_URL endpoint and follow the same success and error
        // handling as event types.
        HttpParams httpParams = new HttpParams(URLs.QEP_URL);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getQualityEventPriority(URLs.QEP_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<QualityEventPriorityBean>>>() {
            @Override
            public void onSuccess(Response<List<QualityEventPriorityBean>> response) {
                if(isViewAttached())
                    getView().showResult(response.module, ecode);
            }

            @Override
            public void onError(ApiException e) {
                if(isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }
        });
    }

    @Override
    public void uploadPhotos(List<MultipartBody.Part> parts, final String ecode) {
        // moduleType is fixed to qualityModule, and no caller parameters are merged for this
        // upload.
        HttpParams httpParams = new HttpParams(URLs.UPFQ_URL);
        httpParams.getMap().put("moduleType", "qualityModule");
        // For the multipart upload, the encrypted map is serialised to a JSON string with Gson and
        // sent alongside the file parts instead of as a map.
        String json = new Gson().toJson(ECodeUtils.encryptionCode(httpParams.getMap()));
        // Uploads subscribe through Apis, while the other requests in this class use Api.
        Apis.setSubscribe(service.getFileList(URLs.UPFQ_URL,parts,json), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
            @Override
            public void onSuccess(Response<List<UploadBean>> responseBase) {
                if (isViewAttached())
                    getView().showResult(responseBase.module, ecode);
            }

            @Override
            public void onError(ApiException e) {
                if(isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    // Unlike the other error handlers, this one passes ecode to showError, so the
                    // view can tell which upload failed.
                    getView().showError(ecode);
                }
            }

        });
    }

    @Override
    public void addCityEvent(Map params, final String ecode) {
        HttpParams httpParams = new HttpParams(URLs.GET_ADD_CITY_EVENT_URL);
        httpParams.getMap().putAll(params);

        // Adding an event uses the service's addQualityEvent call with the city event URL, and the
        // reply body is typed only as Object.
        Api.setSubscribe(service.addQualityEvent(URLs.GET_ADD_CITY_EVENT_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> response) {
                if(isViewAttached())
                    getView().showResult(response.module,ecode);
            }

            @Override
            public void onError(ApiException e) {
                if(isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }
        });
    }

    @Override
    public void getCityEventCount(Map params, String ecode) {
        HttpParams httpParams = new HttpParams(ecode);
        httpParams.getMap().putAll(params);
        // Uses a plain SubscriberCallBack with no dialog, so counts load without showing the
        // view's dialog.
        Api.setSubscribe(service.getCityEventCount(ecode, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<List<CityEventCountBean>>>() {
            @Override
            public void onSuccess(Response<List<CityEventCountBean>> response) {
                if(isViewAttached())
                    getView().showResult(response.module,ecode);
            }

            @Override
            public void onError(ApiException e) {
                if(isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }
        });
    }

    @Override
    public void uploadPhotos(List<MultipartBody.Part> parts, final String ecode, int playTime) {
        // The attachment upload has the same JSON-plus-parts shape as the photo upload, but adds a
        // fixed attachmentType of "2" and sends playTime as attachmentDuration; for example,
        // playTime 15 sends attachmentDuration 15.
        HttpParams httpParams = new HttpParams(URLs.UP_FILE_URL);

        httpParams.getMap().put("attachmentType", "2");
        httpParams.getMap().put("attachmentDuration", playTime);
        httpParams.getMap().put("moduleType", "qualityModule");
        String json = new Gson().toJson(ECodeUtils.encryptionCode(httpParams.getMap()));
        Apis.setSubscribe(service.uploadFileAttachment(URLs.UP_FILE_URL,parts,json), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
            @Override
            public void onSuccess(Response<List<UploadBean>> responseBase) {
                if (isViewAttached())
                    getView().showResult(responseBase.module, ecode);
            }

            @Override
            public void onError(ApiException e) {
                if(isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }

            // When the callback's no-argument onFailure fires, the view is also sent showError
            // with an empty string.
            @Override
            public void onFailure() {
                if(isViewAttached())
                    getView().showError("");
            }
        });
    }

    @Override
    public void getQualityEventDetail(HashMap<String, Object> params, String ecode) {
        // Event details are fetched from GET_CITY_EVENT_DETAIL_URL into a single
        // QualityEventDetailBean rather than a list.
        HttpParams httpParams = new HttpParams(URLs.GET_CITY_EVENT_DETAIL_URL);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getQualityEventDetail(URLs.GET_CITY_EVENT_DETAIL_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<QualityEventDetailBean>>() {
            @Override
            public void onSuccess(Response<QualityEventDetailBean> response) {
                if(isViewAttached())
                    getView().showResult(response.module, ecode);
            }

            @Override
            public void onError(ApiException e) {
                // The toast is shown before the isViewAttached check, so it still appears after
                // the view detaches; only showError is guarded.
                ToastUtils.show(e.getDisplayMessage());
                if(isViewAttached())
                    getView().showError("");
            }

        });
    }

    @Override
    public void deleteCityEvent(HashMap<String, Object> params, String ecode) {
        // Deleting also goes through addQualityEvent, and only the URL differs, so the request has
        // the same shape as add, arrival, handle, revoke and save.
        HttpParams httpParams = new HttpParams(URLs.GET_DEL_ARRIVAL_CYTY_URL);
        httpParams.getMap().putAll(params);

        Api.setSubscribe(service.addQualityEvent(URLs.GET_DEL_ARRIVAL_CYTY_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> response) {
                if(isViewAttached())
                    getView().showResult(response.module,ecode);
            }

            @Override
            public void onError(ApiException e) {
                if(isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }
        });
    }

    @Override
    public void arrivalCityEvent(HashMap<String, Object> params, final String ecode) {
        // Marks arrival through the same addQualityEvent call, and ecode is kept final for the
        // anonymous callback.
        HttpParams httpParams = new HttpParams(URLs.GET_ARRIVAL_CYTY_URL);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.addQualityEvent(URLs.GET_ARRIVAL_CYTY_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> response) {
                if(isViewAttached())
                    getView().showResult(response.module,ecode);
            }

            // A reply routed to onFailure sends its code to showError as a string (for example,
            // code 2 becomes "2") so the view can branch on it, while onError still sends an empty
            // string.
            @Override
            public void onFailure(Response<Object> response) {
                if(isViewAttached())
                    getView().showError(""+response.getCode());
            }

            @Override
            public void onError(ApiException e) {
                if(isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }
        });

    }

    @Override
    public void handleCityEvent(HashMap<String, Object> params, final String ecode) {
        HttpParams httpParams = new HttpParams(URLs.GET_HANDLE_CYTY_URL);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.addQualityEvent(URLs.GET_HANDLE_CYTY_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> response) {
                if(isViewAttached())
                    getView().showResult(response.module,ecode);
            }

            // Uses the same code-as-string failure handling as arrivalCityEvent, so the view
            // receives the reply code rather than an empty string.
            @Override
            public void onFailure(Response<Object> response) {
                if(isViewAttached())
                    getView().showError(""+response.getCode());
            }

            @Override
            public void onError(ApiException e) {
                if(isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }
        });

    }

    @Override
    public void revokeCityEvent(HashMap<String, Object> params, String ecode) {
        HttpParams httpParams = new HttpParams(URLs.GET_REVOKE_CYTY_URL);
        httpParams.getMap().putAll(params);
        // Revoking uses its own URL with the shared addQualityEvent call and reports errors only
        // through the toast and an empty showError.
        Api.setSubscribe(service.addQualityEvent(URLs.GET_REVOKE_CYTY_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> response) {
                if(isViewAttached())
                    getView().showResult(response.module,ecode);
            }

            @Override
            public void onError(ApiException e) {
                if(isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }
        });

    }

    @Override
    public void saveCityEvent(Map params, String ecode) {
        HttpParams httpParams = new HttpParams(URLs.GET_SAVE_CITY_EVENT_URL);
        httpParams.getMap().putAll(params);
        // Saving differs from addCityEvent only in the endpoint, GET_SAVE_CITY_EVENT_URL; the
        // call, the callback and the error handling are the same.
        Api.setSubscribe(service.addQualityEvent(URLs.GET_SAVE_CITY_EVENT_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> response) {
                if(isViewAttached())
                    getView().showResult(response.module,ecode);
            }

            @Override
            public void onError(ApiException e) {
                if(isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }
        });
    }
}
