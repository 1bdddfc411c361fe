/*
 * Sends each seal and contract request for the view and hands the reply back to it. Every method
 * follows one path: an HttpParams built from the endpoint address, the caller's map merged in, the
 * whole map passed through ECodeUtils.encryptionCode, the matching HttpService call subscribed
 * through Apis.setSubscribe, and the reply's module given to getView().showResult, in most methods
 * with the caller's tag. Most calls pass the view's dialog and a ProgressSubscriberCallBack;
 * getMyPendingCount and getMyPendingLists use a plain SubscriberCallBack with no dialog. Every
 * callback checks isViewAttached before it touches the view or shows a toast. The only state
 * shared across calls is the disposables list, which only getMyPendingLists uses.
 */
package com.obravik.home_module.ui.process.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Apis;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.seal.ContractInfoBean;
import com.obravik.network_library.model.seal.ContractSealBean;
import com.obravik.network_library.model.seal.MyPendingCountBean;
import com.obravik.network_library.model.seal.SealContentTypeBean;
import com.obravik.network_library.model.seal.SealListBean;
import com.obravik.network_library.model.seal.SealLogBean;
import com.obravik.network_library.model.seal.SealTypeBean;
import com.obravik.network_library.model.seal.UnLockSealBean;
import com.obravik.network_library.model.seal.WfRoleMemberBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Several endpoints reuse the service method of another: CONTRACT_LOOKC goes through
 * getContractLockType, CONTRACT_APPEAL_INFO through getContractInfo, CTC_TSK_APPEAL_LIST through
 * getContractTaskList, and both APP_CTC and CONTRACT_APPEAL_APPROVAL through approveContract, so
 * each pair's callbacks take the same bean types.
 */
public class SealPresenter extends BasePresenter<ISealContract.View>
        implements ISealContract.Presenter {
    /**
     * Taken once from the Apis singleton in the constructor and used for every request this
     * presenter makes.
     */
    private HttpService service;
    private Context context;
    /**
     * Subscriptions of getMyPendingLists requests; each call of that method disposes every entry
     * and empties the list before it adds its own.
     */
    private List<Disposable> disposables;

    public SealPresenter(Context context) {
        this.context = context;
        this.service = Apis.getInstance().getAPIService();
        disposables=new ArrayList<>();
    }

    /**
     * 获取查验类型
     */
    @Override
    public void getContractLockType(String tag) {
        // The request carries only what HttpParams builds from the address; the tag is never sent
        // and only comes back with the result.
        String uri = URLs.CONTRACT_TYPE;
        HttpParams params = new HttpParams(uri);
        // getView().getDialog() is read here, when the request is built, outside the
        // isViewAttached checks in the callbacks, so every method that passes the dialog needs the
        // view present at call time.
        Apis.setSubscribe(service.getContractLockType(uri, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<SealTypeBean>>>() {
                    @Override
                    public void onError(ApiException ex) {
                        // On error the view only gets a toast; showError is not called on this
                        // path.
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                        }

                    }

                    @Override
                    public void onSuccess(Response<List<SealTypeBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, tag);
                        }
                    }
                });

    }

    /**
     * 查验对比
     */
    @Override
    public void getContractLockContrast(String tag) {
        // Same request shape as getContractLockType, but sent to CONTRACT_LOOKC, still through
        // service.getContractLockType, and the reply is read as a list of SealTypeBean as well.
        String uri = URLs.CONTRACT_LOOKC;
        HttpParams params = new HttpParams(uri);
        Apis.setSubscribe(service.getContractLockType(uri, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<SealTypeBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                        }

                    }

                    @Override
                    public void onSuccess(Response<List<SealTypeBean>> listResponse) {
                        if (isViewAttached()) {
                            getView().showResult(listResponse.module, tag);
                        }
                    }
                });
    }

    /**
     * 获取我的待办数量
     */
    @Override
    public void getMyPendingCount() {
        // Runs with no progress dialog and no tag, so the count goes to the one-argument
        // showResult.
        String uri = URLs.MY_PDC;
        HttpParams params = new HttpParams(uri);
        Apis.setSubscribe(service.getMyPendingCount(uri, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<MyPendingCountBean>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            // Besides the toast, the view is told of the failure through
                            // showError, with no tag.
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<MyPendingCountBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module);
                        }
                    }
                });
    }

    /**
     * 获取用章事项
     */
    @Override
    public void getMyPendingList(Map<String, Object> m, String tag) {
        String uri = URLs.MY_PEND_LIST;
        HttpParams params = new HttpParams(uri);
        // putAll runs after HttpParams is built, so a key in m replaces any entry of the same name
        // already in the params map.
        params.getMap().putAll(m);
        Apis.setSubscribe(service.getMyPendingList(uri, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<SealListBean>>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<SealListBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, tag);
                        }
                    }

                    // onFailure is overridden as well as onError, so the view gets showError on
                    // both paths; the view is told first and super.onFailure() still runs after
                    // it.
                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                        super.onFailure();
                    }
                });
    }
    /**
     * Same endpoint as getMyPendingList, but with no progress dialog and with cancellation of
     * older calls: each call first disposes every subscription still listed, so a reply to an
     * earlier call still in flight is dropped and only the newest list reaches the view. For
     * example, two calls made in quick succession leave one entry in disposables, the second
     * request's, and only its result reaches showResult.
     */
    @Override
    public void getMyPendingLists(Map<String, Object> m, String tag) {
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        // Emptied after disposing so the list only holds the subscription made below; disposing a
        // subscription that has already finished has no effect in RxJava.
        disposables.clear();
        String uri = URLs.MY_PEND_LIST;
        HttpParams params = new HttpParams(uri);
        params.getMap().putAll(m);
        Apis.setSubscribe(service.getMyPendingList(uri, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<List<SealListBean>>>() {
                    // super runs first, then the handle is recorded so the next call of this
                    // method can cancel this request.
                    @Override
                    public void onDisposable(Disposable disposable) {
                        super.onDisposable(disposable);
                        disposables.add(disposable);
                    }
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<SealListBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, tag);
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                        super.onFailure();
                    }
                });
    }

    /**
     * 获取用章待办流程信息
     */
    @Override
    public void getSealList(Map<String, Object> m, String code) {
        // The reply is a list of SealContentTypeBean and goes back with the caller's code; on
        // error there is only a toast.
        String uri = URLs.SEAL_LIST;
        HttpParams params = new HttpParams(uri);
        params.getMap().putAll(m);
        Apis.setSubscribe(service.getSealList(uri, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<SealContentTypeBean>>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<SealContentTypeBean>> listResponse) {
                        if (isViewAttached()) {
                            getView().showResult(listResponse.module, code);
                        }
                    }
                });

    }

    /**
     * 获取流程信息
     */
    @Override
    public void getContractInfo(Map<String, Object> m, String code) {
        // The reply is a single ContractInfoBean returned with the caller's code;
        // getContractAppealInfo reads its reply into the same type.
        String uri = URLs.CONTRACT_INFO;
        HttpParams params = new HttpParams(uri);
        params.getMap().putAll(m);
        Apis.setSubscribe(service.getContractInfo(uri, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<ContractInfoBean>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<ContractInfoBean> listResponse) {
                        if (isViewAttached()) {
                            getView().showResult(listResponse.module, code);
                        }
                    }
                });
    }

    /**
     * 将合同单上传服务器（仅保存）
     */
    @Override
    public void saveContract(Map<String, Object> m) {
        // Neither this method nor the one-argument submitContract takes a tag, so both replies go
        // to the one-argument showResult.
        String uri = URLs.SAVE_CONTRACT;
        HttpParams params = new HttpParams(uri);
        params.getMap().putAll(m);
        Apis.setSubscribe(service.saveContract(uri, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> objectResponse) {
                        if (isViewAttached()) {
                            getView().showResult(objectResponse.module);
                        }
                    }
                });

    }

    /**
     * 将合同单上传服务器（保存并提交）
     */
    @Override
    public void submitContract(Map<String, Object> m) {
        // Same as saveContract apart from the SUB_CONTRACT address and service.submitContract; the
        // two-argument submitContract goes instead to APP_CTC through service.approveContract.
        String uri = URLs.SUB_CONTRACT;
        HttpParams params = new HttpParams(uri);
        params.getMap().putAll(m);
        Apis.setSubscribe(service.submitContract(uri, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> objectResponse) {
                        if (isViewAttached()) {
                            getView().showResult(objectResponse.module);
                        }

                    }
                });
    }

    /**
     * 获取审批角色成员列表
     */
    @Override
    public void getWfRoleMemberList(Map<String, Object> m, String tag) {
        // The reply is a list of WfRoleMemberBean returned with the caller's tag; on error there
        // is only a toast.
        String uri = URLs.WF_ROLE_LIST;
        HttpParams params = new HttpParams(uri);
        params.getMap().putAll(m);
        Apis.setSubscribe(service.getWfRoleMemberList(uri, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<WfRoleMemberBean>>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<WfRoleMemberBean>> listResponse) {
                        if (isViewAttached()) {
                            getView().showResult(listResponse.module, tag);
                        }
                    }
                });
    }

    /**
     * 获取合同审批记录列表
     */
    @Override
    public void getContractTaskList(Map<String, Object> m, String code) {
        // The reply is a list of SealLogBean; getContractAppealTaskList uses the same service
        // method and bean type for another address.
        String uri = URLs.CTC_TSK_LIST;
        HttpParams params = new HttpParams(uri);
        params.getMap().putAll(m);
        Apis.setSubscribe(service.getContractTaskList(uri, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<SealLogBean>>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                        // On this path the view also gets showError after the toast, with no tag.
                        getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<SealLogBean>> listResponse) {
                        if (isViewAttached()) {
                            getView().showResult(listResponse.module,code);
                        }

                    }
                });

    }

    /**
     * 撤回合同
     */
    @Override
    public void getWithdrawContract(Map<String, Object> m, String tag) {
        // The reply module is untyped and goes back with the caller's tag; on error there is only
        // a toast.
        String uri = URLs.WITHDRAW_CTC;
        HttpParams params = new HttpParams(uri);
        params.getMap().putAll(m);
        Apis.setSubscribe(service.getWithdrawContract(uri, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException ex) {

                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> objectResponse) {

                        if (isViewAttached()) {
                            getView().showResult(objectResponse.module, tag);
                        }
                    }
                });

    }

    /**
     * 废除合同
     */
    @Override
    public void getDiscardContract(Map<String, Object> m, String tag) {
        // Same shape as getWithdrawContract, with the DISCARD_CTC address and
        // service.getDiscardContract.
        String uri = URLs.DISCARD_CTC;
        HttpParams params = new HttpParams(uri);
        params.getMap().putAll(m);
        Apis.setSubscribe(service.getDiscardContract(uri, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException ex) {

                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> objectResponse) {

                        if (isViewAttached()) {
                            getView().showResult(objectResponse.module, tag);
                        }
                    }
                });
    }

    /**
     * 解锁印章
     */
    @Override
    public void unlockSeal(Map<String, Object> m, String tag) {
        // The reply is an UnLockSealBean returned with the caller's tag.
        String uri = URLs.UN_LOCK_SEAL;
        HttpParams params = new HttpParams(uri);
        params.getMap().putAll(m);
        Apis.setSubscribe(service.unlockSeal(uri, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<UnLockSealBean>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());

                            // After the toast the view also gets showError, with no tag.
                            getView().showError("");
                        }


                    }

                    @Override
                    public void onSuccess(Response<UnLockSealBean> response) {

                        if (isViewAttached()) {
                            getView().showResult(response.module, tag);
                        }
                    }
                });
    }

    /**
     * 上传图片
     */
    @Override
    public void uploadPhoto(List<MultipartBody.Part> file, String tag) {
        // The files go as multipart parts; the other parameters, with moduleType set to
        // sealModule, are encrypted and then turned into one JSON string, which
        // service.getFileList sends together with the parts.
        String uri = URLs.UPLOADFILE_URL;
        String id = "sealModule";
        HttpParams params = new HttpParams(uri);
        params.getMap().put("moduleType", id);
        // encryptionCode runs on the map before Gson does, so the JSON string holds the encrypted
        // output, not the raw map.
        String json = new Gson().toJson(ECodeUtils.encryptionCode(params.getMap()));
        Apis.setSubscribe(service.getFileList(uri, file, json),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            // Unlike the other error paths in this class, showError receives the
                            // caller's tag here, so the view learns which upload failed.
                            getView().showError(tag);
                        }

                    }

                    @Override
                    public void onSuccess(Response<List<UploadBean>> objectResponse) {
                        if (isViewAttached()) {
                            getView().showResult(objectResponse.module, tag);
                        }
                    }
                });
    }

    /**
     * Same as uploadPhoto but posted to UPLOADFILE_URL_FC; onError here only shows a toast, and
     * the view's showError comes from onFailure instead, with no tag.
     */
    @Override
    public void uploadPhotos(List<MultipartBody.Part> file, String tag) {
        String uri = URLs.UPLOADFILE_URL_FC;
        String id = "sealModule";
        HttpParams params = new HttpParams(uri);
        params.getMap().put("moduleType", id);
        String json = new Gson().toJson(ECodeUtils.encryptionCode(params.getMap()));
        Apis.setSubscribe(service.getFileList(uri, file, json),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                        }
                    }
                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }
                    @Override
                    public void onSuccess(Response<List<UploadBean>> objectResponse) {
                        if (isViewAttached()) {
                            getView().showResult(objectResponse.module, tag);
                        }
                    }
                });
    }

    /**
     * 获取查验对比
     */
    @Override
    public void getContractLockContrast(Map<String, Object> m, String tag) {
        // Overload of the one-string getContractLockContrast: same address, service method and
        // reply type, but the caller's map is merged into the request first.
        String uri = URLs.CONTRACT_LOOKC;
        HttpParams params = new HttpParams(uri);
        params.getMap().putAll(m);
        Apis.setSubscribe(service.getContractLockType(uri, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<SealTypeBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<SealTypeBean>> listResponse) {
                        if (isViewAttached()) {
                            getView().showResult(listResponse.module, tag);
                        }

                    }
                });
    }

    /**
     * The reply is a ContractSealBean returned with the caller's code; on error the view gets
     * showError after the toast.
     */
    @Override
    public void getContractSeal(Map<String, Object> m, String code) {
        String uri = URLs.GET_CT_SEAL;
        HttpParams params = new HttpParams(uri);
        params.getMap().putAll(m);
        Apis.setSubscribe(service.getContractSeal(uri, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<ContractSealBean>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            getView().showError("");
                        }

                    }

                    @Override
                    public void onSuccess(Response<ContractSealBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }

                    }
                });
    }

    /**
     * Two-argument overload of submitContract: posts to APP_CTC through service.approveContract
     * and returns the untyped reply with the caller's code, whereas the one-argument version gives
     * no tag.
     */
    @Override
    public void submitContract(Map<String, Object> m, String code) {
        String uri = URLs.APP_CTC;
        HttpParams params = new HttpParams(uri);
        params.getMap().putAll(m);
        Apis.setSubscribe(service.approveContract(uri, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> objectResponse) {
                        if (isViewAttached()) {
                            getView().showResult(objectResponse.module, code);
                        }

                    }
                });
    }

    /**
     * Same request and reply type as getContractTaskList, sent to CTC_TSK_APPEAL_LIST; on error
     * the view gets showError as well as the toast.
     */
    @Override
    public void getContractAppealTaskList(Map<String, Object> m, String code) {
        String uri = URLs.CTC_TSK_APPEAL_LIST;
        HttpParams params = new HttpParams(uri);
        params.getMap().putAll(m);
        Apis.setSubscribe(service.getContractTaskList(uri, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<SealLogBean>>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            getView().showError("");
                        }

                    }

                    @Override
                    public void onSuccess(Response<List<SealLogBean>> objectResponse) {
                        if (isViewAttached()) {
                            getView().showResult(objectResponse.module, code);
                        }

                    }
                });
    }

    /**
     * Reuses service.getContractInfo and the ContractInfoBean reply type with the
     * CONTRACT_APPEAL_INFO address; on error there is only a toast.
     */
    @Override
    public void getContractAppealInfo(Map<String, Object> m, String code) {
        String uri = URLs.CONTRACT_APPEAL_INFO;
        HttpParams params = new HttpParams(uri);
        params.getMap().putAll(m);
        Apis.setSubscribe(service.getContractInfo(uri, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<ContractInfoBean>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                        }
                    }
                    @Override
                    public void onSuccess(Response<ContractInfoBean> objectResponse) {
                        if (isViewAttached()) {
                            getView().showResult(objectResponse.module, code);
                        }

                    }
                });

    }

    /**
     * Sent through the generic service.submit with CONTRACT_APPEAL; the untyped reply goes back
     * with the caller's code.
     */
    @Override
    public void getContractAppeal(Map<String, Object> m, String code) {
        String uri = URLs.CONTRACT_APPEAL;
        HttpParams params = new HttpParams(uri);
        params.getMap().putAll(m);
        Apis.setSubscribe(service.submit(uri, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                        }
                    }
                    @Override
                    public void onSuccess(Response<Object> objectResponse) {
                        if (isViewAttached()) {
                            getView().showResult(objectResponse.module, code);
                        }

                    }

                });
    }
    /**
     * Shares service.approveContract with the two-argument submitContract, differing only in the
     * CONTRACT_APPEAL_APPROVAL address; on error there is only a toast.
     */
    @Override
    public void contractAppealApproval(Map<String, Object> m, String code) {
        String uri = URLs.CONTRACT_APPEAL_APPROVAL;
        HttpParams params = new HttpParams(uri);
        params.getMap().putAll(m);
        Apis.setSubscribe(service.approveContract(uri, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                        }
                    }
                    @Override
                    public void onSuccess(Response<Object> objectResponse) {
                        if (isViewAttached()) {
                            getView().showResult(objectResponse.module, code);
                        }

                    }

                });

    }

}
