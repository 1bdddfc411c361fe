/*
 * Sends project operating-report, payback, finance, profit and news-detail requests on behalf of a
 * view and hands each outcome back to that view. Most methods add an intfMethod path to the
 * caller's HttpParams, pass the parameter map through ECodeUtils.encryptionCode, and give the
 * resulting service call, the view's dialog and a callback to Api.setSubscribe, always with the
 * shared OPERATE_ANALYZE_INTF_URL. On error every callback toasts the display message, and all but
 * evaluatePublishNewsDetail also forward it to showError. On success each passes response.module
 * and the caller's flag to showResult. evaluatePublishNewsDetail builds its own HttpParams from a
 * map and uses the flag where the others use the shared URL.
 */
package com.obravik.message_module.ui.operate.presenter;

import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.IcPayBackListItemBean;
import com.obravik.network_library.model.IcProjectReportBean;
import com.obravik.network_library.model.PaybackRecordListBean;
import com.obravik.network_library.model.message.EvaluatePublishNewsDetailBean;
import com.obravik.network_library.model.message.GetProfitDataBean;
import com.obravik.network_library.model.operate.IcProjectFinanceReportBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * Holds no state besides the service handle. getView and isViewAttached come from BasePresenter.
 * showResult receives results of many different types from this class, so the echoed flag is what
 * lets the view know which request, and hence which type, module holds.
 */
public class OperatingPresenter extends BasePresenter<IOperatingContract.View> implements IOperatingContract.Presenter {


    /**
     * Fetched once when the presenter is created and then used by every request method; no method
     * reassigns it.
     */
    private HttpService service = Api.getInstance().getAPIService();

    @Override
    public void addProjectIncome(HttpParams httpParams, final String flag) {
        // Writes into the caller's own HttpParams object, so that instance carries this entry
        // after the call. addProjectIncome, getIcProjectUpdate and getIcProjectDelete call the
        // same getIcProjectReportCRUD with the same URL, so this entry is the only thing that
        // differs between their requests.
        httpParams.put("intfMethod", "/report/app/icProjectReport/add");
        // The intfMethod entry has to be put before getMap is read here, otherwise it would not be
        // in the map handed to encryptionCode. getView() is dereferenced at call time with no null
        // check, so a view must be attached when this method is called.
        Api.setSubscribe(service.getIcProjectReportCRUD(URLs.OPERATE_ANALYZE_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView()
                .getDialog(), new ProgressSubscriberCallBack<Response<String>>() {
            @Override
            public void onError(ApiException e) {
                // The response can arrive after the view has been detached, so each callback
                // checks attachment before touching the view. When the view is detached, the
                // result or error is dropped, and so is the toast.
                if (isViewAttached()) {
                    // The toast and showError receive the same text; the view gets it as a plain
                    // String, not as the ApiException.
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (isViewAttached()) {
                    // For this call module is a String. flag is passed back unchanged and is the
                    // view's only way to tell this result from the update and delete results,
                    // which also arrive as Strings.
                    getView().showResult(response.module, flag);
                }
            }
        });
    }

    /**
     * Same flow as addProjectIncome with the update path. The view receives the String module
     * under the caller's flag.
     */
    @Override
    public void getIcProjectUpdate(HttpParams httpParams, final String flag) {
        httpParams.put("intfMethod", "/report/app/icProjectReport/update");
        Api.setSubscribe(service.getIcProjectReportCRUD(URLs.OPERATE_ANALYZE_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView()
                .getDialog(), new ProgressSubscriberCallBack<Response<String>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, flag);
                }
            }
        });
    }

    /**
     * Same flow again with the delete path. A view that issues add, update and delete needs three
     * distinct flags to tell the results apart.
     */
    @Override
    public void getIcProjectDelete(HttpParams httpParams, final String flag) {
        httpParams.put("intfMethod", "/report/app/icProjectReport/delete");
        Api.setSubscribe(service.getIcProjectReportCRUD(URLs.OPERATE_ANALYZE_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView()
                .getDialog(), new ProgressSubscriberCallBack<Response<String>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, flag);
                }
            }
        });
    }

    /**
     * Calls getIcProjectReport, whose callback is typed for a single IcProjectReportBean, so
     * showResult gets that bean as module.
     */
    @Override
    public void getIcProjectReportDetail(HttpParams httpParams, final String flag) {
        httpParams.put("intfMethod", "/report/app/icProjectReport/getDetail");
        Api.setSubscribe(service.getIcProjectReport(URLs.OPERATE_ANALYZE_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView()
                .getDialog(), new ProgressSubscriberCallBack<Response<IcProjectReportBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<IcProjectReportBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, flag);
                }
            }
        });
    }

    /**
     * Uses the same service call and bean type as getIcProjectReportDetail, and only the
     * getLastData path differs. If both calls are made with the same flag, the view cannot tell
     * the two results apart.
     */
    @Override
    public void getLastData(HttpParams httpParams, final String flag) {
        httpParams.put("intfMethod", "/report/app/icProjectReport/getLastData");
        Api.setSubscribe(service.getIcProjectReport(URLs.OPERATE_ANALYZE_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView()
                .getDialog(), new ProgressSubscriberCallBack<Response<IcProjectReportBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<IcProjectReportBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, flag);
                }
            }
        });
    }

    /**
     * The result is a List of IcProjectReportBean rather than a single bean. No null or empty
     * check is done here, so module is forwarded to the view exactly as received.
     */
    @Override
    public void getProjectReportList(HttpParams httpParams, final String flag) {
        httpParams.put("intfMethod", "/report/app/businessData/business/getProjectReportList");
        Api.setSubscribe(service.getProjectReportList(URLs.OPERATE_ANALYZE_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView()
                .getDialog(), new ProgressSubscriberCallBack<Response<List<IcProjectReportBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<IcProjectReportBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, flag);
                }
            }
        });
    }

    /**
     * The path sits under businessData/business, like the report, finance and profit lists, and
     * the callback expects a List of IcPayBackListItemBean.
     */
    @Override
    public void getProjectPayBackList(HttpParams httpParams, final String flag) {
        httpParams.put("intfMethod", "/report/app/businessData/business/getProjectPayBackList");
        Api.setSubscribe(service.getProjectPayBackList(URLs.OPERATE_ANALYZE_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<IcPayBackListItemBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<IcPayBackListItemBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, flag);
                }
            }
        });
    }


    /**
     * Takes a raw Map and sets no intfMethod entry. flag is used three times: it is passed to the
     * HttpParams constructor, it is the first argument of service.evaluatePublishNewsDetail where
     * the other methods pass OPERATE_ANALYZE_INTF_URL, and it is echoed to showResult.
     */
    @Override
    public void evaluatePublishNewsDetail(Map map, String flag) {
        HttpParams httpParams=new HttpParams(flag);
        // Copies the caller's entries into the new params' map; putAll only reads the caller's Map
        // and does not change it.
        httpParams.getMap().putAll(map);
        // Only this method checks getView() for null before asking for the dialog, and it passes
        // null when no view is attached. That lets the request be sent even without a view.
        Api.setSubscribe(service.evaluatePublishNewsDetail(flag,ECodeUtils.encryptionCode(httpParams.getMap()))
                , getView() == null ? null : getView().getDialog(), new ProgressSubscriberCallBack<Response<EvaluatePublishNewsDetailBean>>() {
            // Errors here are only toasted. showError is never called, so a view waiting on this
            // request gets no error callback.
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<EvaluatePublishNewsDetailBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, flag);
                }

            }
        });
    }



    /**
     * The callback is typed for a single PaybackRecordListBean rather than a List, so the view
     * receives one bean as module.
     */
    @Override
    public void getPaybackRecordList(HttpParams httpParams, final String flag) {
        // This path and the other icProjectPayBack paths use the same shared URL as the report
        // calls; only this entry routes the request.
        httpParams.put("intfMethod", "/report/app/icProjectPayBack/getPaybackRecord");
        Api.setSubscribe(service.getPaybackRecordList(URLs.OPERATE_ANALYZE_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView()
                .getDialog(), new ProgressSubscriberCallBack<Response<PaybackRecordListBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<PaybackRecordListBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, flag);
                }
            }
        });
    }

    /**
     * Typed as Response<Object>, so the view gets module as a plain Object and has to cast it
     * before using any of its fields.
     */
    @Override
    public void addProjectPayBack(HttpParams httpParams, final String flag) {
        httpParams.put("intfMethod", "/report/app/icProjectPayBack/add");
        Api.setSubscribe(service.addProjectPayBack(URLs.OPERATE_ANALYZE_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<Object>>() {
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
                            getView().showResult(response.module, flag);
                        }
                    }
                });
    }

    /**
     * Returns a single IcPayBackListItemBean, the same bean type as the items from
     * getProjectPayBackList.
     */
    @Override
    public void getProjectPayBackDetails(HttpParams httpParams, final String flag) {
        httpParams.put("intfMethod", "/report/app/icProjectPayBack/getDetail");
        Api.setSubscribe(service.getProjectPayBackDetails(URLs.OPERATE_ANALYZE_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView()
                .getDialog(), new ProgressSubscriberCallBack<Response<IcPayBackListItemBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<IcPayBackListItemBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, flag);
                }
            }
        });
    }

    /**
     * Same flow as the report update, but through the dedicated updateProjectPayBack service call;
     * the String module and flag are passed on.
     */
    @Override
    public void updateProjectPayBack(HttpParams httpParams, final String flag) {
        httpParams.put("intfMethod", "/report/app/icProjectPayBack/update");
        Api.setSubscribe(service.updateProjectPayBack(URLs.OPERATE_ANALYZE_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView()
                .getDialog(), new ProgressSubscriberCallBack<Response<String>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, flag);
                }
            }
        });
    }

    /**
     * Delete path for paybacks. The String module and flag reach the view the same way as in the
     * other update and delete calls.
     */
    @Override
    public void deleteProjectPayBack(HttpParams httpParams, final String flag) {
        httpParams.put("intfMethod", "/report/app/icProjectPayBack/delete");
        Api.setSubscribe(service.deleteProjectPayBack(URLs.OPERATE_ANALYZE_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView()
                .getDialog(), new ProgressSubscriberCallBack<Response<String>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, flag);
                }
            }
        });
    }


    /**
     * The result is a List of IcProjectFinanceReportBean, forwarded without checks. A detached
     * view drops it, as in every other callback.
     */
    @Override
    public void getFinanceList(HttpParams httpParams, final String flag) {
        httpParams.put("intfMethod", "/report/app/businessData/business/getFinanceList");
        Api.setSubscribe(service.getFinanceList(URLs.OPERATE_ANALYZE_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<IcProjectFinanceReportBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<IcProjectFinanceReportBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, flag);
                        }
                    }
                });
    }


    /**
     * The result is a List of GetProfitDataBean, sent through the same shared URL, callback and
     * attachment pattern as the other list requests.
     */
    @Override
    public void getProfitDataList(HttpParams httpParams, final String flag) {
        httpParams.put("intfMethod", "/report/app/businessData/business/getProfitDataList");
        Api.setSubscribe(service.getProfitDataList(URLs.OPERATE_ANALYZE_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<GetProfitDataBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<GetProfitDataBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, flag);
                        }
                    }
                });
    }
}
