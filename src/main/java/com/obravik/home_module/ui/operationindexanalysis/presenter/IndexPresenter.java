/*
 * Sends each index-analysis request as one network call and hands the reply back to the attached
 * view, marked with a string tag. Every public method takes the same path. It passes the parameter
 * map through ECodeUtils.encryptionCode and calls the matching APIService method with a URLs
 * endpoint. It then hands that call, the view's dialog and a callback to Api.setSubscribe. On
 * success the callback forwards response.module with the method's own tag, and on error or failure
 * it calls showError. Each callback checks isViewAttached first, so a reply that arrives after the
 * view has detached is dropped.
 */
package com.obravik.home_module.ui.operationindexanalysis.presenter;

import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.CarTypeBean;
import com.obravik.network_library.model.IndexAnalysisBean;
import com.obravik.network_library.model.OilIndexDetailBean;
import com.obravik.network_library.model.OilIndexListBean;
import com.obravik.network_library.model.SevenTrendAttendanceBean;
import com.obravik.network_library.model.SevenTrendGarbageBean;
import com.obravik.network_library.model.SevenTrendOilBean;
import com.obravik.network_library.model.ShareBean;
import com.obravik.network_library.model.TransferIndexDetailBean;
import com.obravik.network_library.model.TransferIndexListBean;
import com.obravik.network_library.model.WashIndexChartBean;
import com.obravik.network_library.model.WashIndexDetailBean;
import com.obravik.network_library.model.WashIndexListBean;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.List;

/**
 * Presenter for IIndexContract. It keeps no per-request state, so a reply is tied back to its
 * request only by the tag passed with it. Each method calls getView() when building the request,
 * before any isViewAttached check, so callers should invoke these methods only while a view is
 * attached.
 */
public class IndexPresenter  extends BasePresenter<IIndexContract.View>
        implements IIndexContract.Presenter{
    /**
     * Tags passed to showResult so the view can tell which request a payload answers. Each of the
     * thirteen constants is used by exactly one method below, and the view should compare against
     * these constants rather than against typed literals.
     */
    public static final String codeCarType = "codeCarType";
    public static final String codeIndexAnalysis = "codeIndexAnalysis";
    public static final String codeIndexOilChart = "codeIndexOilChart";
    public static final String codeIndexOilDetail = "codeIndexOilDetail";
    public static final String codeIndexOilList = "codeIndexOilList";
    public static final String codeIndexTransferChart = "codeIndexTransferChart";
    public static final String codeIndexTransferDetail = "codeIndexTransferDetail";
    public static final String codeIndexTransferList = "codeIndexTransferList";
    public static final String codeIndexWashChart = "codeIndexWashChart";
    /**
     * The value here is not the field name: it reads codeIndexWashIndexDetail. A literal copied
     * from the field name would therefore never match this tag.
     */
    public static final String codeIndexWashDetail = "codeIndexWashIndexDetail";
    /**
     * Like the detail tag above, the value differs from the field name, so match it only through
     * this constant.
     */
    public static final String codeIndexWashList = "codeIndexWashIndexList";
    public static final String codeSevenTrendAttendance = "codeSevenTrendAttendance";
    /**
     * Tag for the share-page reply, whose payload is a single ShareBean rather than a list.
     */
    public static final String codeGetSharePageUrl = "codeGetSharePageUrl";

    @Override
    public void getSharePageUrl(HttpParams params) {
        // The endpoint constant and the processed map go to the service method. Api.setSubscribe
        // then receives that call together with the view's dialog and the callback that routes the
        // outcome back to the view.
        Api.setSubscribe(Api.getInstance().getAPIService().getSharePageUrl(URLs.GET_SHARE_PAGE_URL, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<ShareBean>>() {
            @Override
            public void onSuccess(Response<ShareBean> response) {
                // The view may have been detached while the request was in flight, so the result
                // is forwarded only if it is still attached.
                if (isViewAttached()){
                    getView().showResult(response.module,codeGetSharePageUrl);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()){
                    // The message is toasted here and the same text is also given to showError, so
                    // a view that toasts inside showError would show it twice.
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()){
                    getView().showError("");
                }
            }
        });
    }

    @Override
    public void queryCarType() {
        HttpParams params = new HttpParams(URLs.CAR_TYPES);
        Api.setSubscribe(Api.getInstance().getAPIService().getCarType(URLs.CAR_TYPES,
                ECodeUtils.encryptionCode(params.getMap())),getView().getDialog(),
                new ProgressSubscriberCallBack<Response<CarTypeBean>>() {
                    @Override
                    public void onSuccess(Response<CarTypeBean> response) {
                        if (isViewAttached()){
                            // The payload is a single CarTypeBean, not a list, so a view handling
                            // codeCarType must not treat it as a collection.
                            getView().showResult(response.module,codeCarType);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()){
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached()){
                            getView().showError("");
                        }
                    }
                });
    }

    @Override
    public void queryIndexAnalysis(HttpParams params) {
        Api.setSubscribe(Api.getInstance().getAPIService().queryIndexAnalysis(URLs.INDEX_ANALYSIS, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<IndexAnalysisBean>>() {
            @Override
            public void onSuccess(Response<IndexAnalysisBean> response) {
                if (isViewAttached()){
                    getView().showResult(response.module,codeIndexAnalysis);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()){
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()){
                    getView().showError("");
                }
            }
        });
    }

    @Override
    public void queryIndexOilChart(HttpParams params) {
        Api.setSubscribe(Api.getInstance().getAPIService().queryIndexOilChart(URLs.INDEX_OIL_CHART, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<SevenTrendOilBean>>>() {
            @Override
            public void onSuccess(Response<List<SevenTrendOilBean>> response) {
                if (isViewAttached()){
                    // response.module is forwarded as is, with no null or empty check. An empty
                    // list from the server reaches the view unchanged, and the view decides how to
                    // show it.
                    getView().showResult(response.module,codeIndexOilChart);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()){
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()){
                    getView().showError("");
                }
            }
        });
    }

    @Override
    public void queryIndexOilDetail(HttpParams params) {
        Api.setSubscribe(Api.getInstance().getAPIService().queryIndexOilDetail(URLs.INDEX_OIL_DETAIL, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<OilIndexDetailBean>>>() {
            @Override
            public void onSuccess(Response<List<OilIndexDetailBean>> response) {
                if (isViewAttached()){
                    getView().showResult(response.module,codeIndexOilDetail);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()){
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()){
                    getView().showError("");
                }
            }
        });
    }

    @Override
    public void queryIndexOilList(HttpParams params) {
        Api.setSubscribe(Api.getInstance().getAPIService().queryIndexOilList(URLs.INDEX_OIL_LIST, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<OilIndexListBean>>>() {
            @Override
            public void onSuccess(Response<List<OilIndexListBean>> response) {
                if (isViewAttached()){
                    getView().showResult(response.module,codeIndexOilList);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()){
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()){
                    getView().showError("");
                }
            }
        });
    }

    @Override
    public void queryIndexTransferChart(HttpParams params) {
        Api.setSubscribe(Api.getInstance().getAPIService().queryIndexTransferChart(URLs.INDEX_TRANSFER_CHART, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<SevenTrendGarbageBean>>>() {
            @Override
            public void onSuccess(Response<List<SevenTrendGarbageBean>> response) {
                if (isViewAttached()){
                    getView().showResult(response.module,codeIndexTransferChart);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()){
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()){
                    getView().showError("");
                }
            }
        });
    }

    @Override
    public void queryIndexTransferDetail(HttpParams params) {
        Api.setSubscribe(Api.getInstance().getAPIService().queryIndexTransferDetail(URLs.INDEX_TRANSFER_DETAIL, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<TransferIndexDetailBean>>>() {
            @Override
            public void onSuccess(Response<List<TransferIndexDetailBean>> response) {
                if (isViewAttached()){
                    getView().showResult(response.module,codeIndexTransferDetail);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()){
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()){
                    getView().showError("");
                }
            }
        });
    }

    @Override
    public void queryIndexTransferList(HttpParams params) {
        Api.setSubscribe(Api.getInstance().getAPIService().queryIndexTransferList(URLs.INDEX_TRANSFER_LIST, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<TransferIndexListBean>>>() {
            @Override
            public void onSuccess(Response<List<TransferIndexListBean>> response) {
                if (isViewAttached()){
                    getView().showResult(response.module,codeIndexTransferList);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()){
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()){
                    getView().showError("");
                }
            }
        });
    }

    @Override
    public void queryIndexWashChart(HttpParams params) {
        Api.setSubscribe(Api.getInstance().getAPIService().queryWashIndexChart(URLs.INDEX_WASH_CHART, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<WashIndexChartBean>>>() {
            @Override
            public void onSuccess(Response<List<WashIndexChartBean>> response) {
                if (isViewAttached()){
                    getView().showResult(response.module,codeIndexWashChart);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()){
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()){
                    getView().showError("");
                }
            }
        });
    }

    @Override
    public void queryIndexWashDetail(HttpParams params) {
        Api.setSubscribe(Api.getInstance().getAPIService().queryWashIndexDetail(URLs.INDEX_WASH_DETAIL, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<WashIndexDetailBean>>>() {
            @Override
            public void onSuccess(Response<List<WashIndexDetailBean>> response) {
                if (isViewAttached()){
                    getView().showResult(response.module,codeIndexWashDetail);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()){
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()){
                    getView().showError("");
                }
            }
        });
    }

    @Override
    public void queryIndexWashList(HttpParams params) {
        Api.setSubscribe(Api.getInstance().getAPIService().queryWashIndexList(URLs.INDEX_WASH_LIST, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<WashIndexListBean>>>() {
            @Override
            public void onSuccess(Response<List<WashIndexListBean>> response) {
                if (isViewAttached()){
                    getView().showResult(response.module,codeIndexWashList);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()){
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()){
                    getView().showError("");
                }
            }
        });
    }

    @Override
    public void querySevenTrendAttendance(HttpParams params) {
        Api.setSubscribe(Api.getInstance().getAPIService().querySevenTrendAttendance(URLs.INDEX_SEVEN_TREND_ATTENDANCE, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<SevenTrendAttendanceBean>>>() {
            @Override
            public void onSuccess(Response<List<SevenTrendAttendanceBean>> response) {
                if (isViewAttached()){
                    getView().showResult(response.module,codeSevenTrendAttendance);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()){
                    ToastUtils.show(e.getDisplayMessage());
                    // As in every other error handler, the display message is both toasted and
                    // passed to showError, so the view receives text it has already shown once.
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()){
                    // As in every other failure handler, showError receives an empty string with
                    // no toast. The view cannot tell from the message which request failed,
                    // because no tag is passed on error.
                    getView().showError("");
                }
            }
        });
    }
}
