/*
 * Presenter for the personnel screens that turns each view request into a network call through one
 * shared HttpService and hands the reply back to the view with a string tag. Requests take one of
 * three shapes. A gateway call sends the caller's map as JSON under intfParam and a path under
 * intfMethod to URLs.SALARY_INTF_URL. A direct call uses dialogType as both the URL and the tag,
 * with the caller's map merged into the params. A fixed-URL call takes caller-built HttpParams and
 * tags the reply with one of the class's code constants. Every success, error and failure callback
 * checks isViewAttached before it touches the view. findSalaryEmpList, getEmployeeLists and
 * getImperfectEmpList share one list of Disposable handles, so starting any of them cancels
 * whatever the others still have in flight.
 */
package com.obravik.contacts_module.ui.personnel.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.contacts_module.R;
import com.obravik.network_library.Api;
import com.obravik.network_library.Apis;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.ClothesSizeBean;
import com.obravik.network_library.model.ClothesSizeImgBean;
import com.obravik.network_library.model.CreateUserContactBean;
import com.obravik.network_library.model.EmployeeCreateBean;
import com.obravik.network_library.model.EntryContractBodyBean;
import com.obravik.network_library.model.EntryContractNoBean;
import com.obravik.network_library.model.EntryContractTypeBean;
import com.obravik.network_library.model.EntryEmployeeDetailsBean;
import com.obravik.network_library.model.EntryNoticeCountBean;
import com.obravik.network_library.model.FilePerfectReminderBean;
import com.obravik.network_library.model.InsuranceTypeListBean;
import com.obravik.network_library.model.OrgEmpCountListBean;
import com.obravik.network_library.model.ShoeSizeBean;
import com.obravik.network_library.model.SingleStringBean;
import com.obravik.network_library.model.contacts.ContactsPeopleOgrBean;
import com.obravik.network_library.model.contacts.DictListBean;
import com.obravik.network_library.model.contacts.EmployeeInfoBean;
import com.obravik.network_library.model.contacts.OrgListBean;
import com.obravik.network_library.model.people.AllConfigBean;
import com.obravik.network_library.model.people.CheckEmpEditAuthBean;
import com.obravik.network_library.model.people.CreateWorkNoBean;
import com.obravik.network_library.model.people.EmployeeListBean;
import com.obravik.network_library.model.people.EmployeeStatisticListBean;
import com.obravik.network_library.model.people.EmployeeStatisticSummaryBean;
import com.obravik.network_library.model.people.EmployeeSummaryBean;
import com.obravik.network_library.model.people.GetReportOrgTreeBean;
import com.obravik.network_library.model.people.GetWaitingForApproveCountBean;
import com.obravik.network_library.model.people.OrgEmpListBean;
import com.obravik.network_library.model.people.PeopleJobBean;
import com.obravik.network_library.model.people.ProcessApproveBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.upload.UploadOcrBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Holds no copy of any reply. Each result is pushed straight to the view's showResult together
 * with a tag, so the view must switch on that tag to know what type the module object has. The
 * view also has to supply getDialog, which most methods call synchronously before the request
 * starts.
 */
public class PersonnelPresenter extends BasePresenter<IPersonnelContract.View> implements IPersonnelContract.Presenter {
    /**
     * Read only to fetch the loading string that becomes the progress dialog title in the
     * fixed-URL methods.
     */
    private Context context;
    private HttpService service;//请求数据接口
    /**
     * Holds the handles of cancellable list reloads. The onSubscribe or onDisposable callbacks of
     * findSalaryEmpList, getEmployeeLists and getImperfectEmpList add to it. Each of those three
     * methods disposes and clears every entry before it subscribes, so a handle stays here only
     * until the next call to any of them.
     */
    private List<Disposable> disposables;

    /**
     * Takes the HttpService from the Api singleton once, so every method below reuses the same
     * service instance. The disposable list starts empty, so the first cancellable reload has
     * nothing to dispose.
     */
    public PersonnelPresenter(Context context) {
        this.context = context;
        disposables = new ArrayList<>();
        service = Api.getInstance().getAPIService();
    }

    /**
     * These are the tags passed with showResult by the fixed-URL methods. The direct and gateway
     * methods echo back the caller's dialogType instead. Each value is spelled the same as its
     * field name, so no two tags compare equal and the view can match on them safely.
     */
    public static final String codeEmployeeList = "codeEmployeeList"; //人员信息列表
    public static final String codeContractType = "codeContractType"; //合同签订类型
    public static final String codeContractNo = "codeContractNo"; //合同编号
    public static final String codeCheckPhone = "codeCheckPhone"; //判断人员手机号
    public static final String codeContractBody = "codeContractBody"; //合同签订主体
    public static final String codeEmployeeWork = "codeEmployeeWork"; //查询人员工作信息
    public static final String codeEmployeeEnter = "codeEmployeeEnter";
    public static final String codeEmployeeEdit = "codeEmployeeEdit";
    //新增人员
    public static final String codeEmployeeCreate = "codeEmployeeCreate";
    //更新人员
    public static final String codeEmployeeUpdate = "codeEmployeeUpdate";
    //人员异动
    public static final String codeEmployeeTransfer = "codeEmployeeTransfer";
    //人员离职
    public static final String codeEmployeeLeave = "codeEmployeeLeave";
    //创建用户联系方式
    public static final String codeCreateUserContact = "codeCreateUserContact";
    //创建员工工号
    public static final String codeCreateWorkNo = "codeCreateWorkNo";
    //查询人员摘要列表
    public static final String codeEmployeeSummary = "codeEmployeeSummary";
    //查询人员统计数据
    public static final String codeEmployeeStatisticList = "codeEmployeeStatisticList";
    //查询人员统计数据总计
    public static final String codeEmployeeStatisticSummary = "codeEmployeeStatisticSummary";
    //查询组织人员统计
    public static final String codeOrgEmpCountList = "codeOrgEmpCountList";
    //查询组织下人员列表
    public static final String codeOrgEmpList = "codeOrgEmpList";
    //核对个人信息
    public static final String codeGetEmployeeDetails = "codeGetEmployeeDetails";
    //未完成人员数量
    public static final String codeImperfectEmpCount = "codeImperfectEmpCount";
    //未完成人员列表
    public static final String codeImperfectEmpList = "codeImperfectEmpList";
    //修改证件信息
    public static final String codeUpdateCertificateInfo = "codeUpdateCertificateInfo";
    public static final String codeUpdateEmpWorkInfo = "codeUpdateEmpWorkInfo";

    /**
     * Gateway call that sends the caller's map as a JSON string under intfParam, so a map holding
     * name=A is sent as {"name":"A"}. It goes through service.insertPerson with the gateway URL.
     * insertPerson and orgUpdate build the same request and differ from this one only in the
     * intfMethod path. On success the String module goes to showResult under dialogType. On error
     * the message is toasted and the message text, not a tag, is passed to showError.
     */
    @Override
    public void basicUpdate(Map map, final String dialogType) {
        String method = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(method);
        params.put("intfParam", JSON.toJSONString(map));
        params.put("intfMethod", "/salary/app/employeeInfo/basicUpdate");
        // getView() runs here with no isViewAttached check in front of it, so callers must invoke
        // this only while the view is attached. Only the asynchronous callbacks below guard
        // against a view that detached while the request was running.
        Api.setSubscribe(service.insertPerson(method, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<String>>() {
            @Override
            public void onSuccess(Response<String> response) {
                // The reply arrives after the network round trip, and the view may have detached
                // by then. This check stops getView() from being used on a view that is gone.
                if (isViewAttached()) {
                    getView().showResult(response.module, dialogType);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }


        });
    }

    //业务组织树
    @Override
    public void busTree(Map map, final String dialogType) {
        // Same gateway shape as basicUpdate, with the busTree path. The reply is a list of
        // OrgEmpCountListBean, the element type getOrgEmpCountList also returns from its fixed
        // URL. Here, though, it is tagged with the caller's dialogType rather than
        // codeOrgEmpCountList, so the view can tell the two sources apart.
        String method = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(method);
        params.put("intfParam", JSON.toJSONString(map));
        params.put("intfMethod", "/salary/app/employeeInfo/busTree");
        Api.setSubscribe(service.busTree(method, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<OrgEmpCountListBean>>>() {
            @Override
            public void onSuccess(Response<List<OrgEmpCountListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, dialogType);

                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }
        });
    }

    /**
     * dialogType does double duty: it is the URL the request goes to and the tag the reply comes
     * back under. The params hold only what HttpParams builds from that URL, so a caller has no
     * way to add fields. On failure only a toast appears and showError is never called, so the
     * view gets no callback at all when this check fails.
     */
    @Override
    public void checkEmpEditAuth(final String dialogType) {
        String method = dialogType;
        HttpParams params = new HttpParams(method);
        // The CheckEmpEditAuthBean module is passed to showResult unchanged. Any decision about
        // whether editing is allowed is left to the view's handling of this tag.
        Api.setSubscribe(service.checkEmpEditAuth(method, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<CheckEmpEditAuthBean>>() {
            @Override
            public void onSuccess(Response<CheckEmpEditAuthBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, dialogType);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }
        });
    }

    /**
     * Fixed-URL call: the caller builds the whole HttpParams, and the request always goes to
     * URLs.ENTRY_CHECK_PHONE. The reply is tagged codeCheckPhone whatever screen asked for it. The
     * module is typed only as Object, so the view cannot rely on any particular reply type under
     * this tag.
     */
    @Override
    public void checkPhone(HttpParams params) {
        // Sets the loading title on the view's dialog before that same dialog is passed to
        // Api.setSubscribe for this request. Because getView() runs here synchronously, the view
        // must be attached when this method is called.
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        Api.setSubscribe(service.entryCheckPhone( URLs.ENTRY_CHECK_PHONE, ECodeUtils.encryptionCode(params.getMap()) ), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, codeCheckPhone);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    // The toast and showError both carry the same display message. The view
                    // therefore receives text rather than a tag and cannot tell which request
                    // failed from this argument alone.
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError( e.getDisplayMessage() );

                }
            }
        } );
    }


    /**
     * Same fixed-URL pattern as checkPhone, against URLs.ENTRY_CONTRACT_BODY. The reply is a list
     * of EntryContractBodyBean, and it is always tagged codeContractBody.
     */
    @Override
    public void contractBody(HttpParams params) {
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        Api.setSubscribe(service.entryContractBody( URLs.ENTRY_CONTRACT_BODY, ECodeUtils.encryptionCode(params.getMap()) ), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<EntryContractBodyBean>>>() {
            @Override
            public void onSuccess(Response<List<EntryContractBodyBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, codeContractBody);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError( e.getDisplayMessage() );
                }
            }
        } );
    }

    /**
     * Fixed-URL call to URLs.ENTRY_CONTRACT_NO. The caller's HttpParams are passed through
     * ECodeUtils.encryptionCode unchanged, and the EntryContractNoBean list comes back under
     * codeContractNo.
     */
    @Override
    public void contractNo(HttpParams params) {
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        Api.setSubscribe(service.entryContractNo( URLs.ENTRY_CONTRACT_NO, ECodeUtils.encryptionCode(params.getMap()) ), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<EntryContractNoBean>>>() {
            @Override
            public void onSuccess(Response<List<EntryContractNoBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, codeContractNo);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError( e.getDisplayMessage() );
                }
            }
        } );
    }

    /**
     * Fixed-URL call to URLs.ENTRY_CONTRACT_TYPE that returns a list of EntryContractTypeBean
     * tagged codeContractType. contractBody, contractNo and contractType each report under their
     * own constant, so a screen can fire all three and still route each reply.
     */
    @Override
    public void contractType(HttpParams params) {
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        Api.setSubscribe(service.entryContractType( URLs.ENTRY_CONTRACT_TYPE, ECodeUtils.encryptionCode(params.getMap()) ), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<EntryContractTypeBean>>>() {
            @Override
            public void onSuccess(Response<List<EntryContractTypeBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, codeContractType);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError( e.getDisplayMessage() );
                }
            }
        } );
    }

    /**
     * Fixed-URL call to URLs.CREATE_USER_CONTACT. The single CreateUserContactBean module is
     * tagged codeCreateUserContact. Errors reach showError as message text.
     */
    @Override
    public void createUserContact(HttpParams params) {
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        Api.setSubscribe(service.createUserContact( URLs.CREATE_USER_CONTACT, ECodeUtils.encryptionCode(params.getMap()) ), getView().getDialog(), new ProgressSubscriberCallBack<Response<CreateUserContactBean>>() {
            @Override
            public void onSuccess(Response<CreateUserContactBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, codeCreateUserContact);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError( e.getDisplayMessage() );
                }
            }
        } );
    }

    /**
     * Fixed-URL call to URLs.CREATE_WORK_NO. The CreateWorkNoBean module comes back under
     * codeCreateWorkNo. As with the other fixed-URL methods, the title is set on the view's dialog
     * first, so the view must be attached.
     */
    @Override
    public void createWorkNo(HttpParams params) {
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        Api.setSubscribe(service.createWorkNo( URLs.CREATE_WORK_NO, ECodeUtils.encryptionCode(params.getMap()) ), getView().getDialog(), new ProgressSubscriberCallBack<Response<CreateWorkNoBean>>() {
            @Override
            public void onSuccess(Response<CreateWorkNoBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, codeCreateWorkNo);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError( e.getDisplayMessage() );
                }
            }
        } );
    }

    /**
     * Gateway call with the dictList path. The list of DictListBean is tagged with the caller's
     * dialogType, so a screen can request several dictionaries in turn and tell the replies apart
     * only by the tag it passed in.
     */
    @Override
    public void dictList(Map map, final String dialogType) {
        String method = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(method);
        params.put("intfParam", JSON.toJSONString(map));
        params.put("intfMethod", "/salary/app/employeeInfo/dictList");
        Api.setSubscribe(service.dictList(method, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<DictListBean>>>() {
            @Override
            public void onSuccess(Response<List<DictListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, dialogType);

                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

        });
    }

    /**
     * Direct-URL call: HttpParams is built for dialogType, then every entry of the caller's map is
     * copied into params.getMap() before encryption. A map {empId=7, photo=x} therefore adds those
     * two keys. The module is typed only as Object and is tagged with the same dialogType used as
     * the URL.
     */
    @Override
    public void editEmpPhoto(Map map, String dialogType) {
        HttpParams params = new HttpParams(dialogType);
        params.getMap().putAll(map);
        Api.setSubscribe(service.editEmpPhoto(dialogType, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, dialogType);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError( e.getDisplayMessage() );
                }
            }
        } );
    }

    /**
     * Fixed-URL call to URLs.EMPLOYEE_LEAVE. The caller supplies all fields through HttpParams,
     * and the Object module is tagged codeEmployeeLeave.
     */
    @Override
    public void employeeLeave(HttpParams params) {
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        Api.setSubscribe(service.employeeLeave( URLs.EMPLOYEE_LEAVE, ECodeUtils.encryptionCode(params.getMap()) ), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, codeEmployeeLeave);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError( e.getDisplayMessage() );

                }
            }
        });
    }

    /**
     * Fixed-URL call to URLs.EMPLOYEE_STATISTIC_LIST. The list of EmployeeStatisticListBean is
     * always tagged codeEmployeeStatisticList.
     */
    @Override
    public void employeeStatisticList(HttpParams params) {
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        Api.setSubscribe(service.employeeStatisticList( URLs.EMPLOYEE_STATISTIC_LIST, ECodeUtils.encryptionCode(params.getMap()) ), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<EmployeeStatisticListBean>>>() {
            @Override
            public void onSuccess(Response<List<EmployeeStatisticListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, codeEmployeeStatisticList);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError( e.getDisplayMessage() );

                }
            }
        } );
    }

    /**
     * Fixed-URL call to URLs.EMPLOYEE_STATISTIC_SUMMARY with the fixed tag
     * codeEmployeeStatisticSummary. The overload further down hits the same URL but tags the reply
     * with a caller-chosen dialogType, so two summary loads on one screen can be told apart.
     */
    @Override
    public void employeeStatisticSummary(HttpParams params) {
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        Api.setSubscribe(service.employeeStatisticSummary( URLs.EMPLOYEE_STATISTIC_SUMMARY, ECodeUtils.encryptionCode(params.getMap()) ), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<EmployeeStatisticSummaryBean>>>() {
            @Override
            public void onSuccess(Response<List<EmployeeStatisticSummaryBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, codeEmployeeStatisticSummary);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError( e.getDisplayMessage() );

                }
            }
        } );
    }

    /**
     * Fixed-URL call to URLs.EMPLOYEE_TRANSFER. The Object module comes back under
     * codeEmployeeTransfer.
     */
    @Override
    public void employeeTransfer(HttpParams params) {
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        Api.setSubscribe(service.employeeTransfer( URLs.EMPLOYEE_TRANSFER, ECodeUtils.encryptionCode(params.getMap()) ), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, codeEmployeeTransfer);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError( e.getDisplayMessage() );

                }
            }
        } );
    }

    /**
     * Gateway counterpart of employeeTransfer: the caller's map becomes intfParam JSON and the
     * path is employeeTransfer/add. The Object module is tagged with dialogType instead of
     * codeEmployeeTransfer.
     */
    @Override
    public void employeeTransferAdd(Map map, final String dialogType) {
        String method = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(method);
        params.put("intfParam", JSON.toJSONString(map));
        params.put("intfMethod", "/salary/app/employeeTransfer/add");
        Api.setSubscribe(service.employeeTransferAdd(method, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, dialogType);

                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

        });
    }

    /**
     * Cancellable reload of the organisation tree. It returns at once if the view is detached, so
     * unlike most methods here it never calls getView() on a view that is gone. Apart from the
     * disposal and the optional dialog, it sends the same request and reports the same way as
     * getEmpOrgTreeWithAuth.
     */
    @Override
    public void findSalaryEmpList(Map map, final String dialogType, boolean showDialog) {
        if (!isViewAttached()) {
            return;
        }
        // cancel any request still in flight before starting a new one
        for (int i = 0; i < disposables.size(); i++) {
            // The list is shared with getEmployeeLists and getImperfectEmpList, so this loop also
            // disposes a request either of those started, not only an earlier call to this method.
            disposables.get(i).dispose();
        }
        // Clearing after disposing drops handles that are finished or cancelled, so the list does
        // not grow with each reload. The new request's handle is added back by onSubscribe below.
        disposables.clear();
        HttpParams params = new HttpParams(dialogType);
        // The caller's entries are copied into params.getMap() after HttpParams is built from
        // dialogType, before the map is passed through ECodeUtils.encryptionCode.
        params.getMap().putAll(map);
        // The request goes through the getEmpOrgTreeWithAuth service method, with dialogType as
        // the URL. When showDialog is false the dialog argument is null, so the reload runs without a
        // progress dialog.
        Api.setSubscribe(service.getEmpOrgTreeWithAuth(dialogType, ECodeUtils.encryptionCode(params.getMap())),
                showDialog ? getView().getDialog() : null, new ProgressSubscriberCallBack<Response<List<ContactsPeopleOgrBean>>>() {

                    // Passes dialogType, not the error text, to showError, so the view can match
                    // the failure to this request. The message itself is only toasted.
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(dialogType);
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<ContactsPeopleOgrBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, dialogType);

                        }
                    }

                    // Runs the base onFailure first, then reports the same dialogType tag as
                    // onError. The view therefore sees one kind of failure signal whichever
                    // callback fires.
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        if (isViewAttached()) {
                            getView().showError(dialogType);

                        }
                    }

                    // Records the handle as soon as the request is subscribed. This is what lets
                    // the next call to any of the three reloading methods dispose it. super runs
                    // first so the base callback keeps its own subscribe handling.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }
                                         }
        );
    }


    //流程所有配置一次性获取
    @Override
    public void getAllConfig(Map map, final String dialogType) {
        // Gateway call with the busProcess/getAllConfig path. It returns a single AllConfigBean,
        // tagged with dialogType, rather than a list.
        String method = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(method);
        params.put("intfParam", JSON.toJSONString(map));
        params.put("intfMethod", "/salary/app/busProcess/getAllConfig");
        Api.setSubscribe(service.getAllConfig(method, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<AllConfigBean>>() {
            @Override
            public void onSuccess(Response<AllConfigBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, dialogType);

                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

        });
    }

    /**
     * Gateway call that puts intfMethod before intfParam, the reverse of the other gateway
     * methods. The reply is an EmployeeInfoBean, the same type getNewToEmployeeDetails returns, so
     * distinct dialogType values are what keep the two apart in the view.
     */
    @Override
    public void getAuth(Map map, final String dialogType) {
        String method = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(method);
        params.put("intfMethod", "/salary/app/employeeInfo/getAuth");
        params.put("intfParam", JSON.toJSONString(map));

        Api.setSubscribe(service.getAuth(method, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<EmployeeInfoBean>>() {
                    @Override
                    public void onSuccess(Response<EmployeeInfoBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, dialogType);

                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                });
    }

    /**
     * Direct-URL call with no caller fields: HttpParams is built from dialogType alone, which is
     * also the tag on the ClothesSizeImgBean reply.
     */
    @Override
    public void getClothesSizeImg(String dialogType) {
        HttpParams params = new HttpParams(dialogType);
        Api.setSubscribe(service.getClothesSizeImg( dialogType, ECodeUtils.encryptionCode(params.getMap()) ), getView().getDialog(), new ProgressSubscriberCallBack<Response<ClothesSizeImgBean>>() {
            @Override
            public void onSuccess(Response<ClothesSizeImgBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, dialogType);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError( e.getDisplayMessage() );
                }
            }
        } );
    }

    /**
     * Direct-URL call with no caller fields, like getClothesSizeImg. It returns a list of
     * ClothesSizeBean under the dialogType used as the URL.
     */
    @Override
    public void getClothesSizeList(String dialogType) {
        HttpParams params = new HttpParams(dialogType);
        Api.setSubscribe(service.getClothesSizeList( dialogType, ECodeUtils.encryptionCode(params.getMap()) ), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<ClothesSizeBean>>>() {
            @Override
            public void onSuccess(Response<List<ClothesSizeBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, dialogType);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError( e.getDisplayMessage() );
                }
            }
        } );
    }

    /**
     * Builds its own intfParam from the stored project id instead of taking a map from the caller.
     * With a stored id of P1, intfParam is {"projectId":"P1"}. When the id is null or empty,
     * TextUtils.isEmpty skips the put and the empty map serialises to {}. Null is passed in place
     * of the view's dialog, and no title is set, so getView() is touched only in the callbacks.
     */
    @Override
    public void getEmpDriveTimeOutNum(String dialogType) {
        String method = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(method);
        String projectId = Storage.getInstance().getProjectId();
        Map<String, Object> paramsMap = new HashMap<>();
        if (!TextUtils.isEmpty(projectId)) {
            paramsMap.put("projectId", projectId);
        }
        params.put("intfParam", JSON.toJSONString(paramsMap));
        params.put("intfMethod", "/salary/app/employeeInfo/getEmpDriveTimeOutNum");
        Api.setSubscribe(service.getEmpDriveTimeOutNum(method, ECodeUtils.encryptionCode(params.getMap())), null, new ProgressSubscriberCallBack<Response<SingleStringBean>>() {
            @Override
            public void onSuccess(Response<SingleStringBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, dialogType);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError( e.getDisplayMessage() );
                }
            }
        } );
    }

    /**
     * One-off version of findSalaryEmpList. It too returns early when detached and uses dialogType
     * as both URL and tag. But it always passes the view's dialog and neither records nor cancels
     * a Disposable, so repeated calls are not cancelled by one another or by the shared reload
     * list.
     */
    @Override
    public void getEmpOrgTreeWithAuth(Map map, final String dialogType) {
        if (!isViewAttached()) {
            return;
        }
        HttpParams params = new HttpParams(dialogType);
        params.getMap().putAll(map);
        Api.setSubscribe(service.getEmpOrgTreeWithAuth(dialogType, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<ContactsPeopleOgrBean>>>() {

                    // Like findSalaryEmpList, reports dialogType rather than the message to
                    // showError, so the view handles an error and a failure of this tree load the
                    // same way.
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(dialogType);
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<ContactsPeopleOgrBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, dialogType);

                        }
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                        if (isViewAttached()) {
                            getView().showError(dialogType);
                        }
                    }
                                         }
        );
    }

    /**
     * Fixed-URL employee list tagged codeEmployeeList. onError and onFailure both reach showError,
     * in different forms. onError appends the message to the tag, so a message "X" becomes
     * "codeEmployeeListX". onFailure sends the bare tag. Both strings therefore begin with
     * codeEmployeeList.
     */
    @Override
    public void getEmployeeList(HttpParams params) {
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        Api.setSubscribe(service.getEmployeeList( URLs.EMPLOYEE_LIST, ECodeUtils.encryptionCode(params.getMap()) ), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<EmployeeListBean>>>() {
            @Override
            public void onSuccess(Response<List<EmployeeListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, codeEmployeeList);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(codeEmployeeList+e.getDisplayMessage() );
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();
                if (isViewAttached()) {
                    getView().showError( codeEmployeeList );
                }
            }
        } );
    }

    /**
     * Cancellable variant of getEmployeeList. It hits the same URL and reports with the same tag
     * and error strings. It subscribes through a SubscriberCallBack with no dialog argument and
     * records its handle through onDisposable rather than onSubscribe.
     */
    @Override
    public void getEmployeeLists(HttpParams params) {
        // cancel any request still in flight before starting a new one
        for (int i = 0; i < disposables.size(); i++) {
            // The list is shared with findSalaryEmpList and getImperfectEmpList, so their pending
            // requests are disposed here as well.
            disposables.get(i).dispose();
        }
        disposables.clear();
        // The title is set on the view's dialog even though no dialog is passed to
        // Api.setSubscribe below. getView() therefore still runs synchronously, and the view must
        // be attached.
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        Api.setSubscribe(service.getEmployeeList( URLs.EMPLOYEE_LIST, ECodeUtils.encryptionCode(params.getMap()) ), new SubscriberCallBack<Response<List<EmployeeListBean>>>() {


            // Adds the handle after the base callback runs, so the next reload through the shared
            // list can dispose this request.
            @Override
            public void onDisposable(Disposable d) {
                super.onDisposable(d);
                disposables.add(d);
            }

            @Override
            public void onSuccess(Response<List<EmployeeListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, codeEmployeeList);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    // The tag prefix is kept on the error string so the view can recognise this
                    // failure as belonging to the employee list, the same as for getEmployeeList.
                    getView().showError(codeEmployeeList+e.getDisplayMessage() );
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();
                if (isViewAttached()) {
                    getView().showError( codeEmployeeList );
                }
            }
        } );
    }

    /**
     * showDialog chooses between the view's dialog and null. The loading title is set on the
     * view's dialog either way, so getView() runs even when showDialog is false. The
     * EmployeeSummaryBean list is tagged codeEmployeeSummary.
     */
    @Override
    public void getEmployeeSummary(HttpParams params , boolean showDialog) {
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        Api.setSubscribe(service.getEmployeeSummary( URLs.EMPLOYEE_SUMMARY, ECodeUtils.encryptionCode(params.getMap()) ), showDialog?getView().getDialog():null, new ProgressSubscriberCallBack<Response<List<EmployeeSummaryBean>>>() {
            @Override
            public void onSuccess(Response<List<EmployeeSummaryBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, codeEmployeeSummary);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError( e.getDisplayMessage() );

                }
            }
        } );
    }

    /**
     * Fixed-URL call through service.queryJobInfo at URLs.PEOPLE_JOB_INFO. The list of
     * PeopleJobBean is tagged codeEmployeeWork.
     */
    @Override
    public void getEmployeeWork(HttpParams params) {
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        Api.setSubscribe(service.queryJobInfo( URLs.PEOPLE_JOB_INFO, ECodeUtils.encryptionCode(params.getMap()) ), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<PeopleJobBean>>>() {
            @Override
            public void onSuccess(Response<List<PeopleJobBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, codeEmployeeWork);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError( e.getDisplayMessage() );
                }
            }
        } );
    }

    /**
     * Sets the title on the view's dialog but passes null as the dialog, so the count is fetched
     * with the same null dialog argument as getEmpDriveTimeOutNum. The EntryNoticeCountBean is
     * tagged codeImperfectEmpCount.
     */
    @Override
    public void getImperfectEmpCount(HttpParams params) {
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        Api.setSubscribe(service.getImperfectEmpCount(URLs.ENTRY_IMPERFECT_EMP_COUNT, ECodeUtils.encryptionCode(params.getMap()) )
                , null, new ProgressSubscriberCallBack<Response<EntryNoticeCountBean>>() {
            @Override
            public void onSuccess(Response<EntryNoticeCountBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, codeImperfectEmpCount);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError( e.getDisplayMessage() );


                }
            }
        });
    }

    /**
     * Third user of the shared disposables list. It disposes whatever findSalaryEmpList,
     * getEmployeeLists or an earlier call of its own left pending, then records its new handle in
     * onSubscribe. showDialog chooses the view's dialog or null, and the FilePerfectReminderBean
     * list is tagged codeImperfectEmpList.
     */
    @Override
    public void getImperfectEmpList(HttpParams params, boolean showDialog) {
        // cancel any request still in flight before starting a new one
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();
        // The title is set unconditionally, so getView() is called even when showDialog is false.
        // The view must be attached for this call.
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        Api.setSubscribe(service.getImperfectEmpList(URLs.ENTRY_IMPERFECT_EMP_LIST, ECodeUtils.encryptionCode(params.getMap()))
                , showDialog ? getView().getDialog():null, new ProgressSubscriberCallBack<Response<List<FilePerfectReminderBean>>>() {
                    @Override
                    public void onSuccess(Response<List<FilePerfectReminderBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeImperfectEmpList);
                        }
                    }

                    // Unlike findSalaryEmpList, this reports the message text rather than the tag
                    // to showError and has no onFailure override.
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError( e.getDisplayMessage() );
                        }
                    }

                    // Same registration as in findSalaryEmpList. Without it, the next reload
                    // through the shared list could not cancel this request.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }
                } );
    }

    /**
     * Direct-URL call with no caller fields. The list of InsuranceTypeListBean is tagged with the
     * dialogType that also served as the URL.
     */
    @Override
    public void getInsuranceTypeList(String dialogType) {
        HttpParams params = new HttpParams(dialogType);
        Api.setSubscribe(service.getInsuranceTypeList( dialogType, ECodeUtils.encryptionCode(params.getMap()) ), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<InsuranceTypeListBean>>>() {
            @Override
            public void onSuccess(Response<List<InsuranceTypeListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, dialogType);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError( e.getDisplayMessage() );
                }
            }
        } );
    }

    /**
     * Direct-URL call with the caller's map merged into the params. The single
     * EntryEmployeeDetailsBean comes back under dialogType.
     */
    @Override
    public void getNewEmployeeDetails(Map map, String dialogType) {
        HttpParams params = new HttpParams(dialogType);
        params.getMap().putAll(map);
        Api.setSubscribe(service.getNewEmployeeDetails( dialogType, ECodeUtils.encryptionCode(params.getMap()) ), getView().getDialog(), new ProgressSubscriberCallBack<Response<EntryEmployeeDetailsBean>>() {
            @Override
            public void onSuccess(Response<EntryEmployeeDetailsBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, dialogType);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError( e.getDisplayMessage() );
                }
            }
        } );
    }

    /**
     * Gateway call that puts intfMethod twice, first a fixed path and then s, and sends no
     * intfParam, unlike every other gateway method here. The reply is an EmployeeInfoBean tagged
     * with dialogType.
     */
    @Override
    public void getNewToEmployeeDetails(String s, final String dialogType) {
        String method = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(method);
        params.put("intfMethod", "/salary/app/employeeInfo");
        params.put("intfMethod", s);
        Api.setSubscribe(service.getEmployeeInfo(method, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<EmployeeInfoBean>>() {
            @Override
            public void onSuccess(Response<EmployeeInfoBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, dialogType);

                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

        });
    }

    /**
     * Fixed-URL call to URLs.ORG_EMP_COUNT_LIST. The list of OrgEmpCountListBean is tagged
     * codeOrgEmpCountList, which separates it from the same bean type delivered by busTree.
     */
    @Override
    public void getOrgEmpCountList(HttpParams params) {
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        Api.setSubscribe(service.getOrgEmpCountList( URLs.ORG_EMP_COUNT_LIST, ECodeUtils.encryptionCode(params.getMap()) ), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<OrgEmpCountListBean>>>() {
            @Override
            public void onSuccess(Response<List<OrgEmpCountListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, codeOrgEmpCountList);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError( e.getDisplayMessage() );
                }
            }
        } );
    }

    /**
     * Fixed-URL call to URLs.ORG_EMP_LIST. The list of OrgEmpListBean comes back under
     * codeOrgEmpList.
     */
    @Override
    public void getOrgEmpList(HttpParams params) {
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        Api.setSubscribe(service.getOrgEmpList( URLs.ORG_EMP_LIST, ECodeUtils.encryptionCode(params.getMap()) ), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<OrgEmpListBean>>>() {
            @Override
            public void onSuccess(Response<List<OrgEmpListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, codeOrgEmpList);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError( e.getDisplayMessage() );
                }
            }
        } );
    }

    /**
     * Direct-URL call with no caller fields. Unlike getEmployeeSummary it sets no dialog title, so
     * when showDialog is false getView() is not touched until a callback runs. The
     * EmployeeSummaryBean list is tagged dialogType rather than codeEmployeeSummary.
     */
    @Override
    public void getOrgEmpSummary(boolean showDialog , String dialogType) {
        HttpParams params = new HttpParams(dialogType);
        Api.setSubscribe(service.getOrgEmpSummary( dialogType, ECodeUtils.encryptionCode(params.getMap()) ), showDialog? getView().getDialog():null, new ProgressSubscriberCallBack<Response<List<EmployeeSummaryBean>>>() {
            @Override
            public void onSuccess(Response<List<EmployeeSummaryBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, dialogType);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError( e.getDisplayMessage() );
                }
            }
        } );
    }

    /**
     * Direct-URL call with the caller's map merged in, always passing the view's dialog. On error
     * it only toasts, so the view gets no showError for this request and must not wait on one.
     */
    @Override
    public void getProjectSpecialEmpList(Map map, String dialogType, boolean b) {
        HttpParams params = new HttpParams(dialogType);
        params.getMap().putAll(map);
        Api.setSubscribe(service.getProjectSpecialEmpList(dialogType, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<EmployeeListBean>>>() {
            @Override
            public void onSuccess(Response<List<EmployeeListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, dialogType);

                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }

        });
    }

    /**
     * Direct-URL call with the caller's map merged in. The list of GetReportOrgTreeBean is tagged
     * dialogType. searchReportOrgList returns the same bean type but lets the caller choose the
     * dialog.
     */
    @Override
    public void getReportOrgTree(Map map, final String dialogType) {
        HttpParams params = new HttpParams(dialogType);
        params.getMap().putAll(map);
        Api.setSubscribe(service.getReportOrgTree(dialogType, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<GetReportOrgTreeBean>>>() {
            @Override
            public void onSuccess(Response<List<GetReportOrgTreeBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, dialogType);

                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

        });
    }

    /**
     * Direct-URL call with no caller fields. The list of ShoeSizeBean is tagged with dialogType.
     */
    @Override
    public void getShoeSizeList(String dialogType) {
        HttpParams params = new HttpParams(dialogType);
        Api.setSubscribe(service.getShoeSizeList( dialogType, ECodeUtils.encryptionCode(params.getMap()) ), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<ShoeSizeBean>>>() {
            @Override
            public void onSuccess(Response<List<ShoeSizeBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, dialogType);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError( e.getDisplayMessage() );
                }
            }
        } );
    }

    /**
     * Returns early when the view is detached, then sends a default filter merged with the
     * caller's map. It subscribes with a SubscriberCallBack and no dialog, so the count loads
     * without the view's dialog being passed. On error it only toasts and never calls showError.
     */
    @Override
    public void getUnFinishEmpCount(Map map, final String dialogType) {
        if (!isViewAttached()) {
            return;
        }
        HttpParams params = new HttpParams(dialogType);
        List<String> enableFlagList = new ArrayList<>();
        // The default filter is a one-item list holding "0", with selectAll false and isPersonnel
        // true.
        enableFlagList.add("0");
        params.put("enableFlagList", enableFlagList);
        params.put("selectAll", false);
        params.put("isPersonnel", true);
        // putAll runs after the three defaults are put. If the caller's map repeats one of those
        // keys, the caller's value is written last. A map holding selectAll=true therefore follows
        // selectAll=false into the map.
        params.getMap().putAll(map);
        Api.setSubscribe(service.getUnFinishEmpCount(dialogType, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<EntryNoticeCountBean>>() {
                    @Override
                    public void onSuccess(Response<EntryNoticeCountBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, dialogType);

                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                });
    }

    /**
     * Unlike getUnFinishEmpCount, this list call adds no default filter, so the caller's map alone
     * decides what is sent. When showDialog is false, getView() is never called before the reply
     * arrives. On error it only toasts.
     */
    @Override
    public void getUnFinishEmpList(Map map, final String dialogType, boolean showDialog) {
        HttpParams params = new HttpParams(dialogType);
        params.getMap().putAll(map);
        Api.setSubscribe(service.getUnFinishEmpList(dialogType, ECodeUtils.encryptionCode(params.getMap())),
                showDialog ? getView().getDialog() : null, new ProgressSubscriberCallBack<Response<List<FilePerfectReminderBean>>>() {
            @Override
            public void onSuccess(Response<List<FilePerfectReminderBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, dialogType);

                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }

                                         }
        );
    }

    /**
     * Gateway call with the papersUpdate path. On success it passes response.toString(), the text
     * form of the whole Response object, to showResult rather than response.module as the other
     * methods do. The view therefore receives a String under this tag.
     */
    @Override
    public void getUpdateEmpCertificateInfo(Map map, final String dialogType) {
        String method = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(method);
        params.put("intfParam", JSON.toJSONString(map));
        params.put("intfMethod", "/salary/app/employeeInfo/papersUpdate");
        Api.setSubscribe(service.getUpdateEmpCertificateInfo(method, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<String>>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.toString(), dialogType);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError( e.getDisplayMessage() );
                        }
                    }

                }
                                         );

    }

    /**
     * Gateway call with the getWaitingForApproveCount path, subscribed through a
     * SubscriberCallBack with no dialog. getView() is touched only inside the callbacks. The
     * GetWaitingForApproveCountBean is tagged dialogType, and errors reach showError as message
     * text.
     */
    @Override
    public void getWaitingForApproveCount(Map map, final String dialogType) {
        String method = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(method);
        params.put("intfParam", JSON.toJSONString(map));
        params.put("intfMethod", "/salary/app/processApprove/getWaitingForApproveCount");
        Api.setSubscribe(service.getWaitingForApproveCount(method, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<GetWaitingForApproveCountBean>>() {
                    @Override
                    public void onSuccess(Response<GetWaitingForApproveCountBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, dialogType);

                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError( e.getDisplayMessage() );
                        }
                    }

                });
    }

    /**
     * Gateway call with the insertPerson path. It shares the service method and the request shape
     * with basicUpdate and orgUpdate. The String module is tagged dialogType.
     */
    @Override
    public void insertPerson(Map map, final String dialogType) {
        String method = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(method);
        params.put("intfParam", JSON.toJSONString(map));
        params.put("intfMethod", "/salary/app/employeeInfo/insertPerson");
        Api.setSubscribe(service.insertPerson(method, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<String>>() {
            @Override
            public void onSuccess(Response<String> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, dialogType);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }


        });
    }

    /**
     * Direct-URL call with the caller's map merged in. The EmployeeCreateBean module is tagged
     * with dialogType.
     */
    @Override
    public void newEmployeeCreate(Map map, String dialogType) {
        HttpParams params = new HttpParams(dialogType);
        params.getMap().putAll(map);
        Api.setSubscribe(service.newEmployeeCreate(dialogType, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<EmployeeCreateBean>>() {
            @Override
            public void onSuccess(Response<EmployeeCreateBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, dialogType);

                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError( e.getDisplayMessage() );

                }
            }
        });
    }

    /**
     * Direct-URL call with the caller's map merged in. The Object module is tagged dialogType, and
     * errors reach showError as message text.
     */
    @Override
    public void newEmployeeUpdate(Map map, final String dialogType) {
        HttpParams params = new HttpParams(dialogType);
        params.getMap().putAll(map);
        Api.setSubscribe(service.newEmployeeUpdate(dialogType, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, dialogType);

                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError( e.getDisplayMessage() );
                }
            }
        });
    }

    /**
     * Direct-URL counterpart of getUpdateEmpCertificateInfo. It takes the URL from dialogType and
     * passes response.module, not the text form of the response, to showResult.
     */
    @Override
    public void newUpdateEmpCertificateInfo(Map map, String dialogType) {
        HttpParams params = new HttpParams(dialogType);
        params.getMap().putAll(map);
        Api.setSubscribe(service.newUpdateEmpCertificateInfo(dialogType, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, dialogType);

                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError( e.getDisplayMessage() );
                }
            }
        });
    }

    /**
     * Direct-URL call with the caller's map merged in. The Object module comes back under the
     * dialogType used as the URL.
     */
    @Override
    public void newUpdateEmpWorkInfo(Map map, String dialogType) {
        HttpParams params = new HttpParams(dialogType);
        params.getMap().putAll(map);
        Api.setSubscribe(service.newUpdateEmpWorkInfo(dialogType, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, dialogType);

                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError( e.getDisplayMessage() );
                }
            }
        });
    }

    /**
     * Gateway call whose intfParam is fixed and not supplied by the caller: a map with level set
     * to "4" serialises to {"level":"4"}. The caller chooses only the tag. The list of OrgListBean
     * is tagged with dialogType.
     */
    @Override
    public void orgList(final String dialogType) {
        String method = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(method);
        Map map = new HashMap();
        map.put("level", "4");
        params.put("intfParam", JSON.toJSONString(map));
        params.put("intfMethod", "/salary/app/employeeInfo/orgList");
        Api.setSubscribe(service.orgList(method, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<OrgListBean>>>() {
            @Override
            public void onSuccess(Response<List<OrgListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, dialogType);

                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

        });
    }

    /**
     * Gateway call with the orgUpdate path. It is sent through service.insertPerson like
     * basicUpdate and insertPerson, so only the intfMethod value sets it apart from those two.
     */
    @Override
    public void orgUpdate(Map map, final String dialogType) {
        String method = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(method);
        params.put("intfParam", JSON.toJSONString(map));
        params.put("intfMethod", "/salary/app/employeeInfo/orgUpdate");
        Api.setSubscribe(service.insertPerson(method, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<String>>() {
            @Override
            public void onSuccess(Response<String> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, dialogType);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }


        });
    }

    /**
     * Gateway call with the processApprove path. The list of ProcessApproveBean is tagged with
     * dialogType, and errors reach showError as message text.
     */
    @Override
    public void processApprove(Map map, final String dialogType, boolean showDialog) {
        String method = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(method);
        params.put("intfParam", JSON.toJSONString(map));
        params.put("intfMethod", "/salary/app/processApprove");
        // When showDialog is false the dialog argument is null, so the approval list loads silently.
        Api.setSubscribe(service.processApprove(method, ECodeUtils.encryptionCode(params.getMap()))
                , showDialog ? getView().getDialog() : null, new ProgressSubscriberCallBack<Response<List<ProcessApproveBean>>>() {
                    @Override
                    public void onSuccess(Response<List<ProcessApproveBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, dialogType);

                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }


                }
                                         );
    }

    /**
     * Search counterpart of getReportOrgTree: it merges the caller's map the same way and returns
     * the same GetReportOrgTreeBean list. The difference is that showDialog decides which dialog
     * argument is used.
     */
    @Override
    public void searchReportOrgList(Map map, final String dialogType, boolean showDialog) {
        HttpParams params = new HttpParams(dialogType);
        params.getMap().putAll(map);
        // When showDialog is false the dialog argument is null. dialogType is the URL.
        Api.setSubscribe(service.searchReportOrgList(dialogType, ECodeUtils.encryptionCode(params.getMap())), showDialog ? getView().getDialog() : null, new ProgressSubscriberCallBack<Response<List<GetReportOrgTreeBean>>>() {
                                             @Override
                                             public void onSuccess(Response<List<GetReportOrgTreeBean>> response) {
                                                 if (isViewAttached()) {
                                                     getView().showResult(response.module, dialogType);

                                                 }
                                             }

                                             @Override
                                             public void onError(ApiException e) {
                                                 if (isViewAttached()) {
                                                     ToastUtils.show(e.getDisplayMessage());
                                                     getView().showError(e.getDisplayMessage());
                                                 }
                                             }

                                         }
        );
    }

    //OCR识别
    @Override
    public void uploadFileForOCR(MultipartBody.Part file, int ocrType,final String dialogType) {
        // Multipart upload. The file travels as its own part, and the control values go as a JSON
        // string that Gson builds from the output of ECodeUtils.encryptionCode. isSaveFile is
        // always true, and ocrType is passed through unchanged from the caller. The gateway
        // methods serialise intfParam with fastjson instead.
        Gson gson = new Gson();
        String url = URLs.UPLOAD_FILE_OCR;
        HttpParams params=new HttpParams(url);
        params.put( "isSaveFile",true );
        params.put( "ocrType",ocrType );
        String json = gson.toJson(ECodeUtils.encryptionCode(params.getMap() ));
        Api.setSubscribe(service.getFileOcr(url,file,json), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<UploadOcrBean>>>() {
            @Override
            public void onSuccess(Response<List<UploadOcrBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, dialogType);
                }
            }

            // The toast shows the message, while showError receives dialogType. The OCR screen
            // therefore learns which upload failed without parsing text.
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError( dialogType );
                }
            }
        });
    }

    /**
     * Single-file upload that always tags its UploadBean list "updateHeadImageUrl", whatever
     * screen calls it. No caller fields are added beyond what HttpParams builds from the upload
     * URL.
     */
    @Override
    public void uploadPhoto(MultipartBody.Part file) {
        String url = URLs.UPLOADFILE_URL;
        HttpParams params=new HttpParams(url);
        String json = new Gson().toJson(ECodeUtils.encryptionCode(params.getMap() ));
        Api.setSubscribe(service.getFile(url,file,json), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
            @Override
            public void onSuccess(Response<List<UploadBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, "updateHeadImageUrl");
                }
            }

            // Sends an empty string as the error value to showError. A view that switches on tags
            // therefore receives no tag for this failure.
            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError( "" );
                }
            }

            // On error only a toast is shown. The view receives no showError from this path, only
            // from onFailure above.
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }
        });

    }

    /**
     * The only method here that subscribes through Apis.setSubscribe rather than Api.setSubscribe.
     * It sends a list of file parts to URLs.UPLOADFILE_URL with the caller's HttpParams serialised
     * by Gson after ECodeUtils.encryptionCode. Failure reports an empty string, and error reports
     * the fixed string "codeUploadPhotoError".
     */
    @Override
    public void uploadPhotos(List<MultipartBody.Part> file, HttpParams params, String dialogType) {
        String json = new Gson().toJson(ECodeUtils.encryptionCode(params.getMap() ));
        Apis.setSubscribe(service.getFileList(URLs.UPLOADFILE_URL, file, json), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
            @Override
            public void onSuccess(Response<List<UploadBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, dialogType);
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError( "" );
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError( "codeUploadPhotoError" );
                }
            }
        });
    }

    /**
     * Overload of employeeStatisticSummary that sends the same caller-built params to
     * URLs.EMPLOYEE_STATISTIC_SUMMARY. It tags the reply with the caller's dialogType instead of
     * codeEmployeeStatisticSummary.
     */
    @Override
    public void employeeStatisticSummary(HttpParams params, String dialogType) {
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        Api.setSubscribe(service.employeeStatisticSummary( URLs.EMPLOYEE_STATISTIC_SUMMARY, ECodeUtils.encryptionCode(params.getMap()) ), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<EmployeeStatisticSummaryBean>>>() {
            @Override
            public void onSuccess(Response<List<EmployeeStatisticSummaryBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, dialogType);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError( e.getDisplayMessage() );
                }
            }
        } );
    }

    /**
     * Single-file upload with caller-supplied params and tag, posted to URLs.UPLOADFILE_URL.
     * Unlike the one-argument uploadPhoto, it reports errors to showError with dialogType and does
     * not override onFailure.
     */
    @Override
    public void uploadPhoto(MultipartBody.Part file, HttpParams params, String dialogType) {
        String json = new Gson().toJson(ECodeUtils.encryptionCode(params.getMap() ));
        Api.setSubscribe(service.getFile(URLs.UPLOADFILE_URL, file,json), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
            @Override
            public void onSuccess(Response<List<UploadBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, dialogType);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError( dialogType );
                }
            }
        });
    }
}
