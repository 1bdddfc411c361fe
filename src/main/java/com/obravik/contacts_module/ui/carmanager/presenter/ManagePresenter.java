/*
 * Presenter for the car-management screens that turns view requests into encrypted HTTP calls and
 * routes replies back to the view. Each method builds an HttpParams keyed by an endpoint constant,
 * merges the caller's values, encrypts the map with ECodeUtils.encryptionCode and hands the
 * HttpService call to Api.setSubscribe with a callback. Replies reach the view through showResult,
 * mostly with a code string so that one view can tell the responses apart. Errors show a toast
 * and, in most methods, also call showError. Every callback checks isViewAttached first, so
 * replies that arrive after the view has gone are dropped. The two cancelling list methods keep
 * their subscriptions in the disposable fields, so a new request can stop the one still running.
 */
package com.obravik.contacts_module.ui.carmanager.presenter;

import com.google.gson.Gson;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.CarTabCountBean;
import com.obravik.network_library.model.carinfo.CarYunBean;
import com.obravik.network_library.model.carinfo.VehEquipmentBean;
import com.obravik.network_library.model.manage.CarInfoBean;
import com.obravik.network_library.model.people.PeopleInfoBean;
import com.obravik.network_library.model.team.CarGroupBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class ManagePresenter extends BasePresenter<IManageContract.View> implements IManageContract.Presenter {
    /**
     * Request codes passed to showResult as tags. codeCarList tags the results of getVehList(map),
     * getVehLists and getApplyDetail, codeCarAdd tags addCar results and codeCarEdit tags editCar
     * results.
     */
    public static String codeCarList = "6";
    public static String codeCarAdd = "7";
    public static String codeCarEdit = "8";
    public static String codeQueryDriverList = "5";
    public static String codeQueryTeamList = "4";
    public static String codeQueryTeamDetail = "27";
    public static String codeYunVehInfo = "28";

    /**
     * Fetched once from the Api singleton when the presenter is built and shared by every method
     * except getVehEquipment, which fetches its own.
     */
    protected HttpService service = Api.getInstance().getAPIService();
    /**
     * Subscription of the latest getVehList(map, code, isNeedDialog) call, set in onSubscribe. It
     * is null until that method subscribes for the first time.
     */
    Disposable disposable;
    /**
     * Subscriptions collected by getVehLists through onDisposable. Each getVehLists call disposes
     * and clears them, so the list only holds those of the newest request.
     */
    private List<Disposable> disposables = new ArrayList<>();

    @Override
    public void getEmployeeInfo(Map map, String code) {
        HttpParams params = new HttpParams(code);
        // putAll runs after the constructor has filled the map, so a caller key that matches a key
        // the constructor set replaces that value.
        params.getMap().putAll(map);
        Api.setSubscribe(service.queryPeopleInfo(code, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<PeopleInfoBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // Errors here only show a toast. Unlike the other methods, showError
                            // is not called, so the view gets no error callback.
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<PeopleInfoBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }
                });
    }

    @Override
    public void getVehList(HashMap<String, Object> map) {
        HttpParams params = new HttpParams(URLs.CAR_LIST);
        params.getMap().putAll(map);
        Api.setSubscribe(service.getCarList(URLs.CAR_LIST, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<CarInfoBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<CarInfoBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeCarList);
                        }
                    }
                });

    }

    @Override
    public void getVehList(HashMap<String, Object> map, String code, boolean isNeedDialog) {
        // Cancels the previous request before starting a new one. Example: two quick calls store
        // the first subscription in onSubscribe, the second call disposes it, and only the second
        // list reaches showResult.
        if (disposable != null) {
            disposable.dispose();
        }
        HttpParams params = new HttpParams(URLs.CAR_LIST);
        params.getMap().putAll(map);
        Api.setSubscribe(service.getCarList(code, ECodeUtils.encryptionCode(params.getMap())),
                isNeedDialog ? getView().getDialog() : null, new ProgressSubscriberCallBack<Response<List<CarInfoBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The base onSubscribe runs first, so ProgressSubscriberCallBack keeps its
                        // own handling and this line only adds the capture.
                        super.onSubscribe(d);
                        // Storing d is what lets the next call of this method cancel this request.
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(Response<List<CarInfoBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }
                });

    }

    @Override
    public void getVehLists(HashMap<String, Object> map) {
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        // Clearing after disposing stops the next call from disposing the same subscriptions again
        // and keeps the list from growing.
        disposables.clear();
        HttpParams params = new HttpParams(URLs.CAR_LIST);
        params.getMap().putAll(map);
        Api.setSubscribe(service.getCarList(URLs.CAR_LIST, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<List<CarInfoBean>>>() {
                    @Override
                    public void onDisposable(Disposable d) {
                        super.onDisposable(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<CarInfoBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeCarList);
                        }
                    }
                });

    }

    @Override
    public void getVehStatusCount(HashMap<String, Object> map, String code) {
        HttpParams params = new HttpParams(URLs.VEH_STATUS_COUNT);
        params.getMap().putAll(map);
        Api.setSubscribe(service.getVehStatusCount(code, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<CarTabCountBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<CarTabCountBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }
                });

    }

    @Override
    public void queryDriver(HttpParams params, String code) {
        Api.setSubscribe(service.queryPeopleInfo(URLs.PEOPLE_INFO, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<PeopleInfoBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<PeopleInfoBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }
                });
    }

    @Override
    public void queryTeam(String code) {
        // Only the values the HttpParams constructor sets are sent, since no caller fields are
        // merged in.
        HttpParams params = new HttpParams(URLs.TEAM_GROUP);
        Api.setSubscribe(service.getVehGroup(URLs.TEAM_GROUP, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<CarGroupBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<CarGroupBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }
                });

    }

    @Override
    public void addCar(HttpParams params) {
        Api.setSubscribe(service.carApply(URLs.CAR_APPLY, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeCarAdd);
                        }
                    }
                });
    }

    @Override
    public void getApplyDetail(HttpParams params) {
        // Asks APPLY_DETAIL for a single CarInfoBean and tags it codeCarList, the same tag that
        // vehicle-list replies use.
        Api.setSubscribe(service.getCarLists(URLs.APPLY_DETAIL, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<CarInfoBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<CarInfoBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeCarList);
                        }
                    }
                });
    }

    @Override
    public void editCar(HttpParams params) {
        // Sends the caller's params to CAR_EDIT and tags the untyped reply codeCarEdit.
        Api.setSubscribe(service.carEdit(URLs.CAR_EDIT, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeCarEdit);
                        }
                    }
                });
    }

    @Override
    public void uploadPhoto(MultipartBody.Part part, String tag) {
        HttpParams params = new HttpParams(URLs.UPLOADFILE_URL);
        // Marks the upload as belonging to the car-info module, in the params sent along with the
        // file.
        params.getMap().put("moduleType", "carInfoModule");
        // The encrypted map is serialised to a JSON string with Gson and sent as a separate
        // argument next to the multipart file part, not as the request body.
        String url = new Gson().toJson(ECodeUtils.encryptionCode(params.getMap()));
        Api.setSubscribe(service.getFile(URLs.UPLOADFILE_URL, part, url),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            // Passes the tag instead of the message, so the view can tell which
                            // upload failed; the message itself is only handed to ToastUtils.show.
                            getView().showError(tag);
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<UploadBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, tag);
                        }
                    }
                });
    }

    /**
     * 获取设备信息
     */
    @Override
    public void getVehEquipment(HashMap<String, Object> map) {
        // This local service hides the field of the same name but comes from the same Api call.
        HttpService service = Api.getInstance().getAPIService();
        HttpParams params = new HttpParams(URLs.VEH_EQ);
        params.getMap().putAll(map);
        Api.setSubscribe(service.getVehEquipment(URLs.VEH_EQ, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<VehEquipmentBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    // Besides onError, this callback overrides onFailure and sends showError an
                    // empty message, so the view learns of a failure even without an ApiException.
                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<VehEquipmentBean> response) {
                        if (isViewAttached()) {
                            // codeEquipment is a text tag declared at the end of the class, not
                            // one of the numeric codes above.
                            getView().showResult(response.module, codeEquipment);
                        }
                    }
                });
    }

    @Override
    public void UpCar(HashMap<String, Object> mHashMap) {
        HttpParams params = new HttpParams(URLs.REA_VEH);
        params.getMap().putAll(mHashMap);
        Api.setSubscribe(service.carApply(URLs.REA_VEH, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module);
                        }
                    }
                });
    }

    @Override
    public void getYunVehInfo(HttpParams params) {
        Api.setSubscribe(service.getYunVehInfo(URLs.GET_YUN_VEH_INFO, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<CarYunBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<CarYunBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeYunVehInfo);
                        }
                    }
                });

    }


    /**
     * Tag for getVehEquipment results. Unlike the numeric codes above it is final, so it cannot be
     * reassigned.
     */
    public static final String codeEquipment = "codeEquipment";
}
