/*
 * Sends a daily-report request for one service code and passes the outcome to the attached view.
 * The caller's map is merged into HttpParams seeded with the service code, encrypted with
 * ECodeUtils and submitted through Api.setSubscribe using the view's dialog. Both callbacks check
 * that the view is still attached before they touch it.
 */
package com.obravik.home_module.ui.alert.report.presenter;

import toast.ToastUtils;

import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.OperateDailyListBean;
import com.obravik.network_library.response.Response;

import java.util.Map;

/**
 * @desc : 日报统计
 */
public class ReportPresenter extends BasePresenter<IReportContract.View> implements IReportContract.Presenter {
    @Override
    public void getOperateDailyList(Map req,String serviceCode) {
        HttpParams params = new HttpParams(serviceCode);
        // putAll overwrites, so a key in req that is already present in the seeded params takes
        // the value from req.
        params.getMap().putAll(req);
        Api.setSubscribe(Api.getInstance().getAPIService().getOperateDailyList(serviceCode,
                ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<OperateDailyListBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // The error text is shown twice: once as a toast and once through the
                            // view's own showError.
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<OperateDailyListBean> bean) {
                        if (isViewAttached()) {
                            // The service code goes back with the result so a view that issues
                            // several requests can tell which one this result answers.
                            getView().showResult(bean.module,serviceCode);
                        }
                    }
                });

    }

}
