/*
 * Calls the asset inventory backend for the inventory screens, one remote operation per public
 * method. Most methods send the caller's map as a JSON string to a single shared gateway URL, with
 * the backend path named in a separate parameter. The photo upload instead posts a multipart file
 * to the upload URL. Replies arrive later through a ProgressSubscriberCallBack, and each success
 * passes the response's module plus the caller's eCode to the view's showResult, so one view can
 * sort many replies by that code. Every callback checks isViewAttached before it touches the view.
 */
package com.obravik.message_module.ui.assetInventory.presenter;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.message.assetinventory.AssetInventoryBean;
import com.obravik.network_library.model.message.assetinventory.AssetInventoryPlanBean;
import com.obravik.network_library.model.message.assetinventory.GetPlanDetailBean;
import com.obravik.network_library.model.message.assetinventory.GetTypesAndStatusBean;
import com.obravik.network_library.model.message.assetinventory.GetVehBaseListBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class AssetInventoryPresenter extends BasePresenter<IAssetInventoryContract.View> implements IAssetInventoryContract.Presenter {
    /**
     * Obtained once when the presenter is created and used by every request method except
     * uploadPhoto, which fetches the service again into a local variable.
     */
    private HttpService service = Api.getInstance().getAPIService();

    /**
     * Loads the inventory plan list. Here both onError and onFailure call showError with an empty
     * string, so the view learns of a failure by either path; only onError shows a message to the
     * user, as a toast.
     */
    @Override
    public void getPlanList(Map map, final String eCode) {
        // Gateway requests are all built this way: the gateway URL, intfParam holding the whole
        // map serialized by fastjson, and intfMethod naming the backend path. The other gateway
        // methods repeat these steps and change only the path and the service call.
        HttpParams httpParams = new HttpParams(URLs.OPERATE_ANALYZE_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/report/app/archivesCheckPlan/getList");
        // The parameter map is passed through ECodeUtils.encryptionCode before it is sent, and the
        // view's dialog is handed to setSubscribe together with the callback.
        Api.setSubscribe(service.getPlanList(URLs.OPERATE_ANALYZE_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<AssetInventoryPlanBean>>>() {
            @Override
            public void onError(ApiException ex) {
                // The callback runs after the request completes, and by then the view may already
                // be detached, so the view is touched only while it is still attached.
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                    getView().showError("");
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<List<AssetInventoryPlanBean>> listResponse) {
                if (isViewAttached()) {
                    // eCode is passed back unchanged, so the view can tell which request this
                    // module belongs to.
                    getView().showResult(listResponse.module, eCode);
                }
            }
        });
    }

    /**
     * Loads the items of a check list. isShowDialog chooses between the view's dialog and null, so
     * repeated loads can run without a dialog. A failure raises only a toast; showError is not
     * called.
     */
    @Override
    public void getAppChekdetailList(Map map, final String eCode, boolean isShowDialog) {
        HttpParams httpParams = new HttpParams(URLs.OPERATE_ANALYZE_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/report/app/archivesCheckDetail/getAppChekdetailList");
        Api.setSubscribe(service.getAppChekdetailList(URLs.OPERATE_ANALYZE_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                isShowDialog ? getView().getDialog() : null, new ProgressSubscriberCallBack<Response<List<AssetInventoryBean>>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<AssetInventoryBean>> listResponse) {
                        if (isViewAttached()) {
                            getView().showResult(listResponse.module, eCode);
                        }
                    }
                });
    }

    /**
     * Looks up base records and is built like getAppChekdetailList.
     */
    @Override
    public void getVehBaseList(Map map, final String eCode, boolean isShowDialog) {
        HttpParams httpParams = new HttpParams(URLs.OPERATE_ANALYZE_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/report/app/archivesCheckDetail/getVehBaseList");
        // The dialog argument checks getView() for null first, so when no view is present it
        // passes null instead of calling getDialog on it.
        Api.setSubscribe(service.getVehBaseList(URLs.OPERATE_ANALYZE_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView() == null ? null : (isShowDialog ? getView().getDialog() : null), new ProgressSubscriberCallBack<Response<List<GetVehBaseListBean>>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<GetVehBaseListBean>> listResponse) {
                        if (isViewAttached()) {
                            getView().showResult(listResponse.module, eCode);
                        }
                    }
                });
    }

    /**
     * 获取计划详情
     */
    @Override
    public void getPlanDetail(Map map, final String eCode) {
        // Passes null instead of a dialog on every call, so this detail request never receives the
        // view's dialog, whatever the caller wants.
        HttpParams httpParams = new HttpParams(URLs.OPERATE_ANALYZE_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/report/app/archivesCheckPlan/getPlanDetail");
        Api.setSubscribe(service.getPlanDetail(URLs.OPERATE_ANALYZE_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                null, new ProgressSubscriberCallBack<Response<GetPlanDetailBean>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<GetPlanDetailBean> listResponse) {
                        if (isViewAttached()) {
                            getView().showResult(listResponse.module, eCode);
                        }
                    }
                });
    }

    /**
     * Fetches the types and status values. Here module is a single GetTypesAndStatusBean, not a
     * list.
     */
    @Override
    public void getTypesAndStatus(Map map, final String eCode) {
        HttpParams httpParams = new HttpParams(URLs.OPERATE_ANALYZE_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/report/app/archivesCheckPlan/getTypesAndStatus");
        Api.setSubscribe(service.getTypesAndStatus(URLs.OPERATE_ANALYZE_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<GetTypesAndStatusBean>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<GetTypesAndStatusBean> listResponse) {
                        if (isViewAttached()) {
                            getView().showResult(listResponse.module, eCode);
                        }
                    }
                });
    }

    /**
     * 盘点
     */
    @Override
    public void check(Map map, final String eCode) {
        // Submits a check. The response is typed as Object, so showResult receives an untyped
        // module, and eCode tells the view which action finished.
        HttpParams httpParams = new HttpParams(URLs.OPERATE_ANALYZE_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/report/app/archivesCheckDetail/check");
        Api.setSubscribe(service.archivesCheck(URLs.OPERATE_ANALYZE_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> listResponse) {
                        if (isViewAttached()) {
                            getView().showResult(listResponse.module, eCode);
                        }
                    }
                });
    }

    /**
     * 关联信息
     */
    @Override
    public void associateVeh(Map map, final String eCode) {
        // Same request shape as check, with the associateVeh path. The view gets an untyped module
        // keyed by eCode.
        HttpParams httpParams = new HttpParams(URLs.OPERATE_ANALYZE_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/report/app/archivesCheckDetail/associateVeh");
        Api.setSubscribe(service.associateVeh(URLs.OPERATE_ANALYZE_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> listResponse) {
                        if (isViewAttached()) {
                            getView().showResult(listResponse.module, eCode);
                        }
                    }
                });
    }

    /**
     * 取消关联信息
     */
    @Override
    public void cancelAssociateVeh(Map map, final String eCode) {
        // Reverses an association through the cancelAssociateVeh path and reports through
        // showResult in the same way as associateVeh.
        HttpParams httpParams = new HttpParams(URLs.OPERATE_ANALYZE_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/report/app/archivesCheckDetail/cancelAssociateVeh");
        Api.setSubscribe(service.cancelAssociateVeh(URLs.OPERATE_ANALYZE_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> listResponse) {
                        if (isViewAttached()) {
                            getView().showResult(listResponse.module, eCode);
                        }
                    }
                });
    }

    /**
     * 完成盘点
     */
    @Override
    public void finishCheck(Map map, final String eCode) {
        // Finishes a check plan. The call goes to the archivesCheckPlan path, not to the
        // archivesCheckDetail path used by check.
        HttpParams httpParams = new HttpParams(URLs.OPERATE_ANALYZE_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/report/app/archivesCheckPlan/finishCheck");
        Api.setSubscribe(service.finishCheck(URLs.OPERATE_ANALYZE_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> listResponse) {
                        if (isViewAttached()) {
                            getView().showResult(listResponse.module, eCode);
                        }
                    }
                });
    }

    /**
     * Uploads one photo. No intfParam or intfMethod is set. The HttpParams built for the upload
     * URL are encrypted and then turned into a JSON string with Gson, and that string is sent
     * alongside the multipart file part.
     */
    @Override
    public void uploadPhoto(MultipartBody.Part part, final String eCode) {
        // This local variable shadows the field of the same name for the rest of the method.
        HttpService service = Api.getInstance().getAPIService();
        HttpParams params = new HttpParams(URLs.UPLOADFILE_URL);
        // getDialog is given a custom progress text here, where the other methods call it with no
        // argument.
        Api.setSubscribe(service.getFile(URLs.UPLOADFILE_URL, part, new Gson().toJson(ECodeUtils.encryptionCode(params.getMap()))),
                getView().getDialog("上传中..."), new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
            @Override
            public void onError(ApiException ex) {
                // The display message goes both to a toast and to showError, so the view receives
                // the text as well.
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                    getView().showError(ex.getDisplayMessage());
                }
            }

            // This overload of onFailure receives a message string and forwards it to showError.
            // getPlanList overrides the no-argument form instead.
            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showError(msg);
                }
            }

            @Override
            public void onSuccess(Response<List<UploadBean>> listResponse) {
                if (isViewAttached()) {
                    // On success, module is the list of UploadBean entries returned for the
                    // uploaded file.
                    getView().showResult(listResponse.module, eCode);
                }
            }
        });
    }
}
