/*
 * Drives the accident screens' server calls. Each method builds a request from the caller's
 * HttpParams map, run through ECodeUtils.encryptionCode, and subscribes to it via
 * Api.setSubscribe. The response's module goes back to the view through showResult with one of the
 * string codes declared below, so the view tells results apart by that code. Errors reach the view
 * through showError, and onError also shows a toast. The three methods ending in s skip the dialog
 * and share one disposables list, so each of them cancels any still-running request started by any
 * of the three before sending its own. Every callback that touches the view first checks
 * isViewAttached.
 */
package com.obravik.home_module.ui.accident.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.AccidentListBean;
import com.obravik.network_library.model.AccidentReasonBean;
import com.obravik.network_library.model.manage.CarInfoBean;
import com.obravik.network_library.model.navigation.DriverVehListBean;
import com.obravik.network_library.model.people.PeopleInfoBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * Presenter for IAccidentContract.View; getView() returns that view, and each outcome of each
 * request ends in its showResult or showError.
 */
public class AccidentPresenter extends BasePresenter<IAccidentContract.View>
        implements IAccidentContract.Presenter {

    /**
     * Shared by getVehLists, getAccidentLists and queryPeopleInfos: each one disposes and clears
     * its contents, then refills it from onDisposable, so it holds only subscriptions started
     * since the latest of those calls.
     */
    private List<Disposable> disposables;//保存Disposable用于取消订阅
    private Context context;

    /**
     * Creates the empty disposables list up front so the first getVehLists-style call can loop
     * over it without a null check.
     */
    public AccidentPresenter(Context context) {
        this.context = context;
        disposables = new ArrayList<>();
    }

    //车辆司机关联
    public final static String codeCarListDriver = "codeCarListDriver";
    //登录人员权限内车辆列表
    public final static String codeCarList = "codeCarList";
    //提交事故登记
    public final static String codeAccidentSubmit = "codeAccidentSubmit";
    //获取事故类型
    public final static String codeAccidentReason = "codeAccidentReason";
    //查询事故信息列表
    public static String codeAccidentList = "codeAccidentList";
    //人员信息
    public final static String codePeopleInfo = "codePeopleInfo";


    /**
     * Fetches the driver-vehicle links and shows them under codeCarListDriver; getView() is called
     * before the request starts in order to pass its dialog, so the view must be attached when
     * this is called.
     */
    @Override
    public void getDriverVehList(HttpParams params) {
        Api.setSubscribe(
                Api.getInstance().getAPIService().getDriverVehList(
                        URLs.GET_DRIVER_VEH_LIST, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<DriverVehListBean>>>() {

                    // Reports the display message twice: as a toast and through showError, so the
                    // view gets the same text the user sees.
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }


                    // onFailure has no exception to read, so the view gets an empty message and no
                    // toast is shown.
                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }


                    // Only module, the payload inside the Response wrapper, is forwarded; the code
                    // tells the view to treat it as a List<DriverVehListBean>.
                    @Override
                    public void onSuccess(Response<List<DriverVehListBean>> driverVehListRes) {
                        if (isViewAttached()) {
                            getView().showResult(driverVehListRes.module, codeCarListDriver);
                        }
                    }
                });
    }

    /**
     * Same request as getVehLists (getCarList on URLs.CAR_LIST), but it passes the progress dialog
     * and does not track the subscription, so it cancels no earlier call; both report under
     * codeCarList.
     */
    @Override
    public void getVehList(HttpParams params) {
        Api.setSubscribe(
                Api.getInstance().getAPIService().getCarList(
                        URLs.CAR_LIST, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<CarInfoBean>>>() {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }


                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }


                    // The parameter is named for driver lists but carries CarInfoBean items; the
                    // view receives them under codeCarList.
                    @Override
                    public void onSuccess(Response<List<CarInfoBean>> driverVehListRes) {
                        if (isViewAttached()) {
                            getView().showResult(driverVehListRes.module, codeCarList);
                        }
                    }
                });
    }

    /**
     * Dialog-free variant of getVehList with a plain SubscriberCallBack, which first cancels
     * whatever the shared disposables list holds. Example: calling it twice quickly disposes the
     * first request once its subscription has been recorded through onDisposable, so only the
     * second list reaches showResult; a pending getAccidentLists or queryPeopleInfos request is
     * cancelled the same way.
     */
    @Override
    public void getVehLists(HttpParams params) {
        // Disposing before clearing matters: clearing alone would drop the references while the
        // old requests kept running and could still call showResult.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        // Emptied right after disposing, so repeated calls do not pile up finished subscriptions.
        disposables.clear();
        Api.setSubscribe(
                Api.getInstance().getAPIService().getCarList(
                        URLs.CAR_LIST, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<List<CarInfoBean>>>() {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }


                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<CarInfoBean>> driverVehListRes) {
                        if (isViewAttached()) {
                            getView().showResult(driverVehListRes.module, codeCarList);
                        }
                    }

                    // Keeps the base class's handling via super, then records the subscription so
                    // the next call to any of the three tracking methods can cancel it.
                    @Override
                    public void onDisposable(Disposable disposable) {
                        super.onDisposable(disposable);
                        disposables.add(disposable);
                    }
                });
    }

    /**
     * Submits the accident registration; the response payload is untyped (Object) and is passed on
     * as is under codeAccidentSubmit.
     */
    @Override
    public void accidentSubmit(HttpParams params) {
        Api.setSubscribe(Api.getInstance().getAPIService().accidentSubmit(
                URLs.ACCIDENT_SUBMIT, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<Object>>() {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeAccidentSubmit);
                        }
                    }
                });
    }

    /**
     * Loads the accident types and reports them under codeAccidentReason, with the progress dialog
     * and no cancellation of earlier calls.
     */
    @Override
    public void getAccidentReason(HttpParams params) {
        Api.setSubscribe(
                Api.getInstance().getAPIService().getAccidentReason(
                        URLs.ACCIDENT_REASON, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<AccidentReasonBean>>>() {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }


                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }


                    @Override
                    public void onSuccess(Response<List<AccidentReasonBean>> accidentReasonRes) {
                        if (isViewAttached()) {
                            getView().showResult(accidentReasonRes.module, codeAccidentReason);
                        }
                    }
                });
    }

    /**
     * Queries the accident list with the progress dialog; the result arrives under
     * codeAccidentList, the same code getAccidentLists uses, so the view cannot tell which of the
     * two produced it.
     */
    @Override
    public void getAccidentList(HttpParams params) {
        Api.setSubscribe(
                Api.getInstance().getAPIService().getAccidentList(
                        URLs.ACCIDENT_LIST, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<AccidentListBean>>>() {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }


                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }


                    @Override
                    public void onSuccess(Response<List<AccidentListBean>> accidentListRes) {
                        if (isViewAttached()) {
                            getView().showResult(accidentListRes.module, codeAccidentList);
                        }
                    }
                });
    }

    /**
     * Dialog-free accident list query that first cancels every request tracked in the shared
     * disposables list, including those from getVehLists and queryPeopleInfos.
     */
    @Override
    public void getAccidentLists(HttpParams params) {
        // Runs before the new request is subscribed, so the request started below is never
        // disposed here.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();
        Api.setSubscribe(
                Api.getInstance().getAPIService().getAccidentList(
                        URLs.ACCIDENT_LIST, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<List<AccidentListBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }


                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }


                    @Override
                    public void onSuccess(Response<List<AccidentListBean>> accidentListRes) {
                        if (isViewAttached()) {
                            getView().showResult(accidentListRes.module, codeAccidentList);
                        }
                    }

                    // Tracked like the other two silent queries, so the next one of the three can
                    // cancel it.
                    @Override
                    public void onDisposable(Disposable disposable) {
                        super.onDisposable(disposable);
                        disposables.add(disposable);
                    }
                });
    }

    /**
     * Fetches people info with the progress dialog; the result list goes to showResult under
     * codePeopleInfo.
     */
    @Override
    public void queryPeopleInfo(HttpParams params) {
        Api.setSubscribe(
                Api.getInstance().getAPIService().queryPeopleInfo(
                        URLs.PEOPLE_INFO, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<PeopleInfoBean>>>() {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }


                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }


                    @Override
                    public void onSuccess(Response<List<PeopleInfoBean>> driverVehListRes) {
                        if (isViewAttached()) {
                            getView().showResult(driverVehListRes.module, codePeopleInfo);
                        }
                    }
                });
    }

    /**
     * Same people-info request without a dialog; it resets the shared disposables list first, so a
     * newer call replaces any pending silent query of any of the three kinds.
     */
    @Override
    public void queryPeopleInfos(HttpParams params) {
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();
        Api.setSubscribe(
                Api.getInstance().getAPIService().queryPeopleInfo(
                        URLs.PEOPLE_INFO, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<List<PeopleInfoBean>>>() {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }


                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }


                    @Override
                    public void onSuccess(Response<List<PeopleInfoBean>> driverVehListRes) {
                        if (isViewAttached()) {
                            getView().showResult(driverVehListRes.module, codePeopleInfo);
                        }
                    }

                    // Recording the subscription here is what makes this request cancellable by
                    // the next getVehLists, getAccidentLists or queryPeopleInfos call.
                    @Override
                    public void onDisposable(Disposable disposable) {
                        super.onDisposable(disposable);
                        disposables.add(disposable);
                    }
                });
    }

    /**
     * Uploads one photo part; code comes from the caller and is returned on both success and
     * error, so the view can tell which upload finished. Its callback overrides only onError and
     * onSuccess.
     */
    @Override
    public void uploadPhoto(MultipartBody.Part photo, final String code) {
        HttpService apiService = Api.getInstance().getAPIService();
        // The upload URL is also given to HttpParams here; moduleType is put into its map with the
        // value accidentModule before encoding.
        HttpParams params = new HttpParams(URLs.UPLOADFILE_URL);
        params.getMap().put("moduleType", "accidentModule");

        // Unlike the other requests, the encoded map is turned into a JSON string with Gson and
        // sent next to the multipart photo part.
        Api.setSubscribe(apiService.getFile(URLs.UPLOADFILE_URL, photo, new Gson().toJson(ECodeUtils.encryptionCode(params.getMap()))),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            // Passes the caller's code instead of the error text, so showError
                            // here carries that code while the message appears only as a toast.
                            getView().showError(code);
                        }
                    }


                    @Override
                    public void onSuccess(Response<List<UploadBean>> response) {
                        if (isViewAttached()) {
                            // The uploaded-file list is tagged with the caller's code rather than
                            // with a constant from this class.
                            getView().showResult(response.module, code);
                        }
                    }
                });
    }
}
