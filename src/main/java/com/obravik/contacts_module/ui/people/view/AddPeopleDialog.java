/*
 * A dialog for adding a person: it collects a name, a phone number, one or more teams, a job, an
 * optional role, a work status and an "open account" flag, then posts them to the add-people
 * endpoint. The constructor inflates the layout, binds the views, builds four selection dialogs
 * and centres the window. The team, job and role lists are loaded lazily: while a selection dialog
 * has no data, tapping its row fetches the list and shows the dialog on success, and later taps
 * reuse the cached list. Selection callbacks write the choices into the text views and
 * `teamIdList`. Submit validates those values, sends the request, and on success fires the
 * caller's callback and dismisses, and `dismiss` resets the form for reuse.
 */
package com.obravik.contacts_module.ui.people.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.widgets.dialog.LoadingDialog;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.AccountUtil;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.people.impl.IOnAddPeopleInfo;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.people.PeopleJobBean;
import com.obravik.network_library.model.people.PeopleRoleBean;
import com.obravik.network_library.model.team.CarGroupBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import decor.DecorViewHelper;

public class AddPeopleDialog extends Dialog implements IOnAddPeopleInfo {
    private EditText etName;
    private EditText etPhone;

    /**
     * Required-field markers. `iconRoleMust` is shown and hidden together with the role row as the
     * account checkbox toggles, and `iconPhoneMust` is hidden on dismiss.
     */
    private TextView iconNameMust;
    private TextView iconPhoneMust;
    private TextView iconTeamMust;
    private TextView iconJobMust;

    private TextView iconRoleMust;

    private TextView tvTeam;
    private TextView tvJob;
    private TextView tvRole;

    /**
     * Holds the two status strings; the selected index, 0 or 1, is what gets sent as `workStatus`,
     * not the text.
     */
    private MySelectDialog<String> dialogState;
    private TextView tvState;

    //添加岗位与角色的ui
    private LinearLayout linJobItem;
    private LinearLayout linRoleItem;

    //开通账号
    private LinearLayout linOpen;
    //开通账号勾选框
    private ImageView iconOpen;
    /**
     * Mirrors the account checkbox. When it is true, the role row is visible, a role is required
     * on submit and `openingAccount` is sent as "1".
     */
    private boolean isOpen;

    //项目id
    private String projectId = "";
    //车队
    private MySelectDialog<CarGroupBean> dialogTeam;
    /**
     * Ids of the checked teams, rebuilt from scratch on every team-dialog callback; submit refuses
     * to proceed while it is empty.
     */
    private List<String> teamIdList = new ArrayList<>();

    private MySelectDialog<PeopleJobBean> dialogJob;
    private MySelectDialog<PeopleRoleBean> dialogRole;

    /**
     * Notified after a successful add; it may be null, and `onSuccess` checks for that.
     */
    private OnClickListener activityCallBack;

    private Context context;

    /**
     * `setContentView` must run before `initView`, because the `findViewById` calls only resolve
     * once the layout is inflated; `initData` needs nothing from the views except the text views
     * its callbacks write to later.
     */
    public AddPeopleDialog(Context context, String projectId, OnClickListener activityCallBack) {
        super(context, R.style.common_dialogstyle);
        this.context = context;
        this.projectId = projectId;
        this.activityCallBack = activityCallBack;
        setContentView(R.layout.include_add_people);

        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        setCanceledOnTouchOutside(true);

        initView();
        initData();
        initWindow();

    }

    /**
     * Binds views and sets the starting state: the checkbox is unchecked and the role row and its
     * marker are hidden, so a role is optional until the account option is ticked. The job row is
     * always shown.
     */
    private void initView() {
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);

        tvTeam = findViewById(R.id.tv_team);
        linJobItem = findViewById(R.id.lin_job_item);
        tvJob = findViewById(R.id.tv_job);
        linRoleItem = findViewById(R.id.lin_role_item);
        tvRole = findViewById(R.id.tv_role);
        tvState = findViewById(R.id.tv_state);

        iconNameMust = findViewById(R.id.icon_name_must);
        iconPhoneMust = findViewById(R.id.icon_phone_must);
        iconTeamMust = findViewById(R.id.icon_team_must);
        iconJobMust = findViewById(R.id.icon_job_must);
        iconRoleMust = findViewById(R.id.icon_role_must);

        linOpen = findViewById(R.id.lin_dredge);
        iconOpen = findViewById(R.id.icon_dredge);
        isOpen = false;
        iconOpen.setBackgroundResource(R.mipmap.icon_cb_uncheck);
        iconRoleMust.setVisibility(View.GONE);
        linRoleItem.setVisibility(View.GONE);

        findViewById(R.id.lin_team).setOnClickListener(listener);
        findViewById(R.id.lin_job).setOnClickListener(listener);
        findViewById(R.id.lin_role).setOnClickListener(listener);
        findViewById(R.id.lin_state).setOnClickListener(listener);
        findViewById(R.id.btn_cancel).setOnClickListener(listener);
        findViewById(R.id.btn_action).setOnClickListener(listener);


        linJobItem.setVisibility(View.VISIBLE);
        linOpen.setOnClickListener(listener);


    }

    /**
     * Creates the team, job, role and state selection dialogs and wires each one's callback to
     * update the matching text view on the form.
     */
    private void initData() {
        dialogTeam = new MySelectDialog<CarGroupBean>(context);
        // The team dialog allows several picks and has a confirm button, so its callback scans the
        // whole list for checked items rather than using `position`.
        dialogTeam.setMultipleChoice(true);
        dialogTeam.setShowConfirm(true);
        dialogTeam.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                // Rebuilds both the id list and the label from the checked flags. Names are
                // appended with a leading comma each, e.g. checked A and B give ",A,B", which is
                // trimmed below to "A,B".
                teamIdList.clear();
                String teamName = "";
                for (int i = 0; i < list.size(); i++) {
                    CarGroupBean bean = (CarGroupBean) list.get(i);
                    if (bean.isChecked()) {
                        teamIdList.add(bean.getVehGroupId());
                        teamName = teamName + "," + bean.getVehGroupName();
                    }
                }

                String[] teamArr = new String[teamIdList.size()];
                for (int i = 0; i < teamIdList.size(); i++) {
                    teamArr[i] = teamIdList.get(i);
                }
                // `substring(1)` drops the leading comma. With nothing checked the name stays "",
                // so the label is cleared and submit sees an empty team.
                tvTeam.setText(teamName.length() == 0 ? teamName : teamName.substring(1));
            }
        });


        dialogJob = new MySelectDialog<PeopleJobBean>(context);
        dialogJob.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                // `getPositionInfo` returns the bean at the dialog's current selection; the job
                // text shown is its `empWorkName`, while submit later sends its `empWork`.
                tvJob.setText(dialogJob.getPositionInfo().getEmpWorkName());

            }
        });

        dialogRole = new MySelectDialog<PeopleRoleBean>(context);
        dialogRole.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                tvRole.setText(dialogRole.getPositionInfo().getRoleName());

            }
        });

        //在职 离职
        List<String> stateList = new ArrayList<>();
        stateList.add("在职");
        stateList.add("离职");

        // Preselects index 0, the first entry, so the form starts with that status and a valid
        // `workStatus` even if the user never opens this dialog.
        dialogState = new MySelectDialog<String>(context);
        dialogState.setData(stateList);
        dialogState.setSelectPosition(0);
        dialogState.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                tvState.setText(dialogState.getPositionInfo());
            }
        });
    }


    /**
     * One listener serves every clickable row and button, dispatching on the view id. Every click
     * first passes through `NoDoubleClickUtils.isDoubleClick`, which ignores clicks that count as
     * repeated.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                if (v.getId() == R.id.lin_team) {
                    //选择车队
                    if (StringUtils.isEmpty(projectId)) {
                        ToastUtils.show("请先选择项目!");
                        return;
                    }
                    // No data yet means the list was never loaded or the last fetch came back
                    // empty; `getTeam` shows the dialog itself on success, so return here rather
                    // than show an empty list.
                    if (dialogTeam.getData().size() == 0) {
                        getTeam();
                        return;
                    }
                    dialogTeam.show();
                } else if (v.getId() == R.id.lin_job) {
                    //选择岗位
                    if (StringUtils.isEmpty(projectId)) {
                        ToastUtils.show("请先选择项目!");
                        return;
                    }
                    if (dialogJob.getData().size() == 0) {
                        getJob();
                        return;
                    }
                    dialogJob.show();
                } else if (v.getId() == R.id.lin_role) {
                    //选择角色
                    if (StringUtils.isEmpty(projectId)) {
                        ToastUtils.show("请先选择项目!");
                        return;
                    }
                    if (dialogRole.getData().size() == 0) {
                        getRole();
                        return;
                    }
                    dialogRole.show();
                } else if (v.getId() == R.id.lin_state) {
                    //选择在职状态
                    dialogState.show();
                } else if (v.getId() == R.id.lin_dredge) {
                    //开通账号
                    if (isOpen) {
                        isOpen = false;
                        //checkbox为uncheck
                        iconOpen.setBackgroundResource(R.mipmap.icon_cb_uncheck);

                        iconRoleMust.setVisibility(View.GONE);
                        linRoleItem.setVisibility(View.GONE);
                    } else {
                        isOpen = true;
                        //checkbox为checked
                        iconOpen.setBackgroundResource(R.mipmap.icon_cb_checked);
                        iconRoleMust.setVisibility(View.VISIBLE);
                        linRoleItem.setVisibility(View.VISIBLE);
                    }
                } else if (v.getId() == R.id.btn_cancel) {
                    dismiss();
                } else if (v.getId() == R.id.btn_action) {
                    //确定
                    String empName = etName.getText().toString().trim();
                    String empMobileNo = etPhone.getText().toString().trim();
                    String empTeam = tvTeam.getText().toString().trim();
                    String empJob = tvJob.getText().toString().trim();
                    String empRole = tvRole.getText().toString().trim();
                    if (StringUtils.isEmpty(empName)) {
                        ToastUtils.show("姓名不能为空!");
                        return;
                    }

                    // On a failed check this returns with no toast of its own; any message comes
                    // from `AccountUtil.checkPhone`.
                    if (!AccountUtil.checkPhone(empMobileNo)) {
                        return;
                    }
                    // A team counts as chosen only if there is visible text, a loaded list and at
                    // least one collected id.
                    if (StringUtils.isEmpty(empTeam) ||
                            dialogTeam.getData().size() == 0 ||
                            teamIdList.size() == 0) {
                        ToastUtils.show("所属车队不能为空!");
                        return;
                    }
                    String[] teamArr = new String[teamIdList.size()];
                    for (int i = 0; i < teamIdList.size(); i++) {
                        teamArr[i] = teamIdList.get(i);
                    }

                    // A job selection index of -1 means nothing has been picked, even if a list is
                    // loaded.
                    if (StringUtils.isEmpty(empJob) ||
                            dialogJob.getData().size() == 0 ||
                            dialogJob.getSelectPosition() == -1) {
                        ToastUtils.show("岗位不能为空!");
                        return;
                    }

                    if (isOpen) {
                        if (StringUtils.isEmpty(empRole) ||
                                dialogRole.getData().size() == 0 ||
                                dialogRole.getSelectPosition() == -1) {
                            ToastUtils.show("角色不能为空!");
                            return;
                        }
                    }
                    if (StringUtils.isEmpty(Storage.getInstance().getLoginInfo().getCompanyId())) {
                        ToastUtils.show("机构不能为空!");
                        return;
                    }
                    // "1" requests an account only when the option row is visible and ticked;
                    // every other case sends "2".
                    String openingAccount = "2";
                    if (linOpen.getVisibility() == View.VISIBLE && isOpen) {
                        openingAccount = "1";
                    }

                    String url = URLs.PEOPLE_ADD;
                    HttpParams httpParams = new HttpParams(url);
                    httpParams.put("projectId", projectId);
                    httpParams.put("empName", empName);
                    // Falls back to an empty string when no job bean is selected.
                    httpParams.put("empWork", dialogJob.getPositionInfo() != null
                            ? dialogJob.getPositionInfo().getEmpWork() : "");
                    // The role code comes from whatever role is currently selected, even when the
                    // account option is off; with no selection it is "".
                    httpParams.put("empRoleCode", dialogRole.getPositionInfo() != null
                            ? dialogRole.getPositionInfo().getRoleCode() : "");
                    httpParams.put("companyId", Storage.getInstance().getLoginInfo().getCompanyId());
                    httpParams.put("vehGroupIdList", teamArr);
                    httpParams.put("mobileNo", empMobileNo);
                    // Sends the index from `stateList`: 0 for the first status and 1 for the
                    // second.
                    httpParams.put("workStatus", dialogState.getSelectPosition());
                    httpParams.put("openingAccount", openingAccount);

                    // The parameter map is passed through `ECodeUtils.encryptionCode` before
                    // posting, and a `LoadingDialog` is handed to the subscription while the call
                    // runs.
                    Api.setSubscribe(Api.getInstance().getAPIService().addPeople(url, ECodeUtils
                            .encryptionCode(httpParams.getMap())), new LoadingDialog(context), new ProgressSubscriberCallBack<Response<Object>>() {
                        @Override
                        public void onError(ApiException e) {
                            ToastUtils.show(e.getDisplayMessage());
                        }

                        @Override
                        public void onSuccess(Response<Object> module) {
                            // The caller is notified before the dialog dismisses; `dismiss` then
                            // clears the form.
                            if (activityCallBack != null) {
                                activityCallBack.onClick();
                            }

                            ToastUtils.show("新增人员成功!");
                            AddPeopleDialog.this.dismiss();
                        }
                    });
                }
            }


        }
    };

    //获取车队信息
    private void getTeam() {
        // Fetches the project's teams in one of two request shapes, chosen by the login's
        // `isKlmyDszFlag`: a direct call to `TEAM_GROUP` with `projectId`, or a call to the
        // transmit URL that names the remote method and carries the parameters as a JSON string.
        HttpService httpService = Api.getInstance().getAPIService();
        String request = URLs.TEAM_GROUP;
        HttpParams httpParams = new HttpParams(request);
        httpParams.put("projectId", projectId);
        boolean klmyDszFlag = Storage.getInstance().getLoginInfo().isKlmyDszFlag();
        if (klmyDszFlag) {
            //请求地址
            request = URLs.HJWULIAN_JSON_TRANSMIT;
            //方法名称
            httpParams = new HttpParams(request);
            // For the flagged path the parameters are serialised, e.g. projectId "p1" becomes
            // {"projectId":"p1"} in `param`.
            httpParams.put("methodName", "/getAppVehGroupList.do");
            Map<String, String> params = new HashMap<>();
            params.put("projectId", projectId);
            httpParams.put("param", JSON.toJSONString(params));
        }
        Api.setSubscribe(httpService.getVehGroup(request, ECodeUtils
                .encryptionCode(httpParams.getMap())), new LoadingDialog(context), new ProgressSubscriberCallBack<Response<List<CarGroupBean>>>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(Response<List<CarGroupBean>> module) {
                // Only a non-empty list is cached. After an empty or null result the dialog stays
                // empty, so the next tap on the team row fetches again.
                List<CarGroupBean> carGroupBeanList = module.module;
                if (carGroupBeanList != null && carGroupBeanList.size() != 0) {
                    dialogTeam.setData(carGroupBeanList);
                    dialogTeam.show();
                } else {
                    ToastUtils.show("无法查到车队信息!");
                }

            }
        });
    }

    //获取岗位信息
    private void getJob() {
        // Loads job options with `queryType` "1"; no project id is sent, so the list does not
        // depend on the project.
        String url = URLs.PEOPLE_JOB_INFO;
        HttpParams httpParams = new HttpParams(url);
        httpParams.put("queryType", "1");

        Api.setSubscribe(Api.getInstance().getAPIService().queryJobInfo(url, ECodeUtils
                .encryptionCode(httpParams.getMap())), new LoadingDialog(context), new ProgressSubscriberCallBack<Response<List<PeopleJobBean>>>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(Response<List<PeopleJobBean>> module) {
                List<PeopleJobBean> jobBeanList = module.module;
                if (jobBeanList != null && jobBeanList.size() != 0) {
                    // Caching the list here means later taps on the job row open the dialog
                    // directly.
                    dialogJob.setData(jobBeanList);
                    dialogJob.show();
                } else {
                    ToastUtils.show("无法查到岗位信息!");
                }
            }
        });
    }

    //获取角色信息
    private void getRole() {
        // Loads role options with `queryType` "1". What the user may pick depends on the stored
        // role, checked in `onSuccess`.
        String url = URLs.PEOPLE_ROLE_INFO;
        HttpParams httpParams = new HttpParams(url);
        httpParams.put("queryType", "1");

        Api.setSubscribe(Api.getInstance().getAPIService().queryRoleInfo(url, ECodeUtils
                .encryptionCode(httpParams.getMap())), new LoadingDialog(context), new ProgressSubscriberCallBack<Response<List<PeopleRoleBean>>>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(Response<List<PeopleRoleBean>> module) {
                List<PeopleRoleBean> roleBeanList = module.module;
                if (roleBeanList != null && roleBeanList.size() != 0) {
                    // A stored role of "0" gets the full list. Otherwise only entries named 司机 are
                    // offered: each match replaces the data with a one-item list and shows the
                    // dialog.
                    if (StringUtils.equals(Storage.getInstance().getRole(), "0")) {
                        dialogRole.setData(roleBeanList);
                        dialogRole.show();
                    } else {
                        for (PeopleRoleBean peopleRoleBean : roleBeanList) {
                            if (StringUtils.equals("司机", peopleRoleBean.getRoleName())) {
                                //其他角色只有司机角色可选择
                                List roleList = new ArrayList<PeopleRoleBean>();
                                roleList.add(peopleRoleBean);
                                dialogRole.setData(roleList);
                                dialogRole.show();
                            }
                        }
                    }
                } else {
                    // Nothing is cached on this path, so the next tap on the role row requests the
                    // list again.
                    ToastUtils.show("无法查到角色信息!");
                }
            }
        });
    }


    @Override
    public void dismiss() {
        super.dismiss();
        if (etName != null) {
            etName.setText("");
        }
        if (etPhone != null) {
            etPhone.setText("");
        }
        if (tvTeam != null) {
            tvTeam.setText("");
        }
        if (tvRole != null) {
            tvRole.setText("");
        }
        if (iconOpen != null) {
            iconOpen.setBackgroundResource(R.mipmap.icon_cb_uncheck);
        }
        if (iconRoleMust != null) {
            iconRoleMust.setVisibility(View.GONE);
        }
        if (linRoleItem != null) {
            linRoleItem.setVisibility(View.GONE);
        }
        isOpen = false;

        if (iconPhoneMust != null) {
            iconPhoneMust.setVisibility(View.GONE);
        }
        if (dialogRole != null) {
            // -1 clears the role choice; submit treats -1 as "no role selected".
            dialogRole.setSelectPosition(-1);
        }
        if (dialogState != null) {
            // Puts the status back on the first entry and refreshes its label so the view and the
            // selected index match.
            dialogState.setSelectPosition(0);
            if (tvState != null) {
                tvState.setText(dialogState.getPositionInfo());
            }
        }
    }


    /**
     * Centres the dialog and sizes it to its content; it returns without changes when the dialog
     * has no window.
     */
    private void initWindow() {
        Window win = getWindow();
        if (win == null) {
            return;
        }

        win.setGravity(Gravity.CENTER);

        win.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    }

    /**
     * No-argument callback that the owner supplies to learn that a person was added successfully.
     */
    public interface OnClickListener {
        void onClick();
    }
}
