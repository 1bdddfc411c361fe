/*
 * Runs a form for adding one person: a project, name, phone number, one or more vehicle groups, a
 * job, an optional login role and a work status, then posts them through the presenter. Each pick
 * list lives in a MySelectDialog that is filled lazily: a tap on a row whose dialog has no data
 * asks the presenter for it, and showResult, keyed by the presenter's code constants, stores the
 * list and opens the dialog. Only the project list is requested up front, in isStart, which also
 * builds every dialog the tap handlers use. Choosing a project clears the dependent team, job and
 * role lists so they are fetched again. onSubmit checks the fields in form order and stops at the
 * first failure.
 */
package com.obravik.home_module.ui.fastadd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.AccountUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.fastadd.presenter.FastAddPresenter;
import com.obravik.home_module.ui.fastadd.presenter.IFastAddContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.people.PeopleJobBean;
import com.obravik.network_library.model.people.PeopleProjectBean;
import com.obravik.network_library.model.people.PeopleRoleBean;
import com.obravik.network_library.model.team.CarGroupBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/fastAddPeopleActivity")
public class FastAddPeopleActivity extends BaseMvpActivity<IFastAddContract.Presenter> implements IFastAddContract.View {
    /**
     * View references bound in initEventAndData; the tap handlers and dialog listeners read and
     * write them, so they are null until that method runs.
     */
    TextView tvProject, tvTeam, tvJob, tvRole, tvState;
    EditText etName, etPhone;
    LinearLayout linRoleItem,linOpen;
    ImageView iconOpen;
    TextView iconRoleMust;

    /**
     * isClickProject marks a project fetch started by a tap so that its result opens the dialog;
     * isOpen tracks the account checkbox and decides whether a role is required and sent.
     */
    private boolean isClickProject = false, isOpen = false;
    /**
     * 被选中的项目
     */
    private MySelectDialog<PeopleProjectBean> dialogProject;
    /**
     * 被选中的车队
     */
    private MySelectDialog<CarGroupBean> dialogTeam;
    /**
     * 选中的车队id集合
     */
    private List<String> teamIdList = new ArrayList<>();
    /**
     * 岗位
     */
    private MySelectDialog<PeopleJobBean> dialogJob;
    /**
     * 角色
     */
    private MySelectDialog<PeopleRoleBean> dialogRole;
    /**
     * 在职状态
     */
    private MySelectDialog<String> dialogState;

    /**
     * 角色信息
     */
    private void getRole() {
        // The answer is handled in the codeRoleInfo branch of showResult, which fills and opens
        // dialogRole.
        mPresenter.peopleQueryRole();
    }

    /**
     * 岗位信息
     */
    private void getJob() {
        HttpParams params = new HttpParams(URLs.PEOPLE_JOB_INFO);
        // queryType is always sent as 1; the result fills dialogJob in the codeJobInfo branch of
        // showResult.
        params.put("queryType", "1");
        mPresenter.peopleQueryJob(params);
    }

    /**
     * 获取车队信息
     */
    private void getTeam() {
        HttpParams params = new HttpParams(URLs.TEAM_GROUP);
        // Reads the selected project's id, so this is only reached from onTeam after a project has
        // been chosen; because the team list depends on the project, project selection clears it.
        params.put("projectId", dialogProject.getPositionInfo().getProjectId());
        mPresenter.peopleQueryTeam(params);
    }

    /**
     * 项目信息
     */
    private void getProject() {
        // Called from isStart for the first load and from onProject when the list is still empty.
        HttpParams params = new HttpParams(URLs.PEOPLE_PROJECT_INFO);
        mPresenter.peopleQueryProject(params);
    }

    /**
     * 岗位Dialog
     */
    private void initDialogJob() {
        dialogJob = new MySelectDialog(this);
        dialogJob.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                // Single choice: the selected entry is read back from the dialog instead of from
                // data and position.
                tvJob.setText(dialogJob.getPositionInfo().getEmpWorkName());
            }
        });
    }

    /**
     * 项目 iDialog
     */
    private void initDialogProject() {
        dialogProject = new MySelectDialog(this);
        dialogProject.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                // A project change resets everything chosen after it: clearing the team, job and
                // role data makes the next tap on those rows fetch again, and the status and
                // account toggle return to their start values.
                tvProject.setText(dialogProject.getPositionInfo().getProjectName());
                dialogTeam.setData(null);
                tvTeam.setText("");
                dialogJob.setData(null);
                tvJob.setText("");
                dialogRole.setData(null);
                tvRole.setText("");
                // Position 0 is the first status entry, the same default that initDialogState
                // sets.
                dialogState.setSelectPosition(0);
                tvState.setText(dialogState.getPositionInfo());
                // Matches isStart and the off branch of onOpen, so the role row is hidden and no
                // role is required.
                isOpen = false;
                iconOpen.setBackgroundResource(R.mipmap.icon_cb_uncheck);
                iconRoleMust.setVisibility(View.GONE);
                linRoleItem.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 车队 iDialog
     */
    private void initDialogTeam() {
        dialogTeam = new MySelectDialog(this);
        // Multiple choice with a confirm button; the listener rebuilds the selection from every
        // row's checked flag, not from the tapped position.
        dialogTeam.setMultipleChoice(true);
        dialogTeam.setShowConfirm(true);
        dialogTeam.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                String s = "";
                // Rebuilt from scratch on each callback so unchecked groups drop out; onSubmit
                // sends it as vehGroupIdList.
                teamIdList.clear();
                for (int i = 0; i < data.size(); i++) {
                    if (((CarGroupBean) data.get(i)).isChecked()) {
                        teamIdList.add(((CarGroupBean) data.get(i)).getVehGroupId());
                        // Each name gets a leading comma: with groups A and B checked, s is ",A,B"
                        // and substring(1) gives "A,B". With none checked, s stays empty and the
                        // row is cleared.
                        s = s + "," + ((CarGroupBean) data.get(i)).getVehGroupName();
                    }
                }
                tvTeam.setText(StringUtils.isEmpty(s) ? "" : s.substring(1));
            }
        });
    }

    /**
     * 角色 iDialog
     */
    private void initDialogRole() {
        dialogRole = new MySelectDialog(this);
        dialogRole.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                tvRole.setText(dialogRole.getPositionInfo().getRoleName());
            }
        });
    }

    /**
     * 在职 iDialog
     */
    private void initDialogState() {
        // The list order is what workStatus submits: index 0 for the first entry, 1 for the
        // second.
        List<String> states = new ArrayList<>();
        states.add("在职");
        states.add("离职");
        dialogState = new MySelectDialog(this);
        dialogState.setData(states);
        dialogState.setSelectPosition(0);
        //默认在职
        dialogState.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                tvState.setText(dialogState.getPositionInfo());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activtiy_fast_add_people;
    }

    @Override
    public void initEventAndData() {
        // Binds views and row tap listeners only; the dialogs and the first data load come in
        // isStart.
        tvProject = ((TextView) findViewById(R.id.tv_project));
        etName = ((EditText) findViewById(R.id.et_name));
        etPhone = ((EditText) findViewById(R.id.et_phone));
        tvTeam = ((TextView) findViewById(R.id.tv_team));
        tvJob = ((TextView) findViewById(R.id.tv_job));
        linRoleItem = (LinearLayout) findViewById(R.id.lin_role_item);
        iconRoleMust = (TextView) findViewById(R.id.icon_role_must);
        tvRole = ((TextView) findViewById(R.id.tv_role));
        tvState = ((TextView) findViewById(R.id.tv_state));
        linOpen = (LinearLayout) findViewById(R.id.lin_open);
        iconOpen = (ImageView) findViewById(R.id.icon_open);
        findViewById(R.id.lin_project).setOnClickListener(v -> onProject());
        findViewById(R.id.lin_team).setOnClickListener(v -> onTeam());
        findViewById(R.id.lin_job).setOnClickListener(v -> onJob());
        findViewById(R.id.lin_role).setOnClickListener(v -> onRole());
        findViewById(R.id.lin_state).setOnClickListener(v -> onState());
        findViewById(R.id.btn_submit).setOnClickListener(v -> onSubmit());
        linOpen.setOnClickListener(v -> onOpen());
    }

    @Override
    public void isStart(){
        // Starts with account opening off; relies on the views bound in initEventAndData.
        isOpen = false;
        iconOpen.setBackgroundResource(R.mipmap.icon_cb_uncheck);
        iconRoleMust.setVisibility(View.GONE);
        linRoleItem.setVisibility(View.GONE);
        // Every dialog is built before getProject, since its result is written straight into
        // dialogProject.
        initDialogProject();
        initDialogTeam();
        initDialogJob();
        initDialogRole();
        initDialogState();
        getProject();
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * 岗位
     */
    public void onJob() {
        // A project must be chosen first; the check reads the project text that selection fills.
        if (StringUtils.isEmpty(tvProject.getText().toString())) {
            ToastUtils.show("请先选择所属项目!");
            return;
        }
        // The first tap fetches the list and showResult opens the dialog; later taps reuse the
        // cached data until a project change clears it.
        if (dialogJob.getData().size() == 0) getJob();
        else dialogJob.show();
    }

    /**
     * 是否开启账户
     */
    public void onOpen() {
        // Switches the checkbox image, the role row and its required marker together, then flips
        // isOpen, which gates the role check and openAccount in onSubmit.
        if (isOpen) {
            iconOpen.setBackgroundResource(R.mipmap.icon_cb_uncheck);
            iconRoleMust.setVisibility(View.GONE);
            linRoleItem.setVisibility(View.GONE);
        } else {
            iconOpen.setBackgroundResource(R.mipmap.icon_cb_checked);
            iconRoleMust.setVisibility(View.VISIBLE);
            linRoleItem.setVisibility(View.VISIBLE);
        }

        isOpen = !isOpen;
    }

    /**
     * 项目选择
     */
    public void onProject() {
        // If the initial load has not filled the list, the flag makes showResult open the dialog
        // once the data arrives.
        if (dialogProject.getData().size() == 0) {
            isClickProject = true;
            getProject();
        } else dialogProject.show();
    }

    /**
     * 角色
     */
    public void onRole() {
        if (StringUtils.isEmpty(tvProject.getText().toString())) {
            ToastUtils.show("请先选择所属项目!");
            return;
        }
        if (dialogRole.getData().size() == 0) getRole();
        else dialogRole.show();
    }

    /**
     * 在职状态
     */
    public void onState() {
        dialogState.show();
    }

    /**
     * 提交
     */
    public void onSubmit() {
        // Spaces are removed before the emptiness checks, so a value made only of spaces counts as
        // empty, and name and phone are sent without spaces.
        String projectName = tvProject.getText().toString().replace(" ", "");
        String name = etName.getText().toString().replace(" ", "");
        String phone = etPhone.getText().toString().replace(" ", "");
        String team = tvTeam.getText().toString().replace(" ", "");
        String job = tvJob.getText().toString().replace(" ", "");
        String role = tvRole.getText().toString().replace(" ", "");
        // Each pick must have a loaded list and, for single choices, a selected position, not just
        // display text.
        if (StringUtils.isEmpty(projectName) || dialogProject.getData().size() == 0 || dialogProject.getSelectPosition() == -1) {
            ToastUtils.show("所属项目不能为空!");
            return;
        }
        if (StringUtils.isEmpty(name)) {
            ToastUtils.show("姓名不能为空!");
            return;
        }
        // No message is shown here; submission stops when checkPhone rejects the number.
        if (!AccountUtil.checkPhone(phone)) {
            return;
        }
        // The team check uses display text and loaded data; the ids sent come from teamIdList.
        if (StringUtils.isEmpty(team) || dialogTeam.getData().size() == 0) {
            ToastUtils.show("所属车队不能为空!");
            return;
        }
        if (StringUtils.isEmpty(job) || dialogJob.getData().size() == 0 || dialogJob.getSelectPosition() == -1) {
            ToastUtils.show("岗位不能为空!");
            return;
        }
        // A role is required only when the account toggle is on.
        if (isOpen && (StringUtils.isEmpty(role) || dialogRole.getData().size() == 0 || dialogRole.getSelectPosition() == -1)) {
            ToastUtils.show("角色不能为空!");
            return;
        }
        // Copies the ids into an array for the vehGroupIdList parameter.
        String[] strings = new String[teamIdList.size()];
        for (int i = 0; i < teamIdList.size(); i++) {
            strings[i] = teamIdList.get(i);
        }
        /**
         * 是否开启账号:两种结果 1--开启账号;2--不开启
         */
        String openAccount = "2";
        // openAccount becomes 1 only when the toggle row is visible and isOpen is set; otherwise 2
        // is sent.
        if (linOpen.getVisibility() == View.VISIBLE) {
            if (isOpen) {
                openAccount = "1";
            }
        }
        HttpParams params = new HttpParams(URLs.PEOPLE_ADD);
        params.put("projectId", dialogProject.getPositionInfo().getProjectId());
        params.put("empName", name);
        params.put("empWork", dialogJob.getPositionInfo().getEmpWork());
        // The role code is sent only when an account is opened and a role is selected; otherwise
        // an empty string.
        params.put("empRoleCode", ("1".equals(openAccount)) ? dialogRole.getPositionInfo() != null ? dialogRole.getPositionInfo().getRoleCode() : "" : "");
        params.put("mobileNo", phone);
        params.put("vehGroupIdList", strings);
        // companyId comes from the stored login info, not from the form.
        params.put("companyId", Storage.getInstance().getLoginInfo().getCompanyId());
        // Sends the status index, 0 or 1, not its text.
        params.put("workStatus", dialogState.getSelectPosition());
        params.put("openingAccount",openAccount);
        // Success comes back under codeAddPeople, which shows a toast and closes the activity.
        mPresenter.peopleSubmit(params);
    }

    /**
     * 车队
     */
    public void onTeam() {
        if (StringUtils.isEmpty(tvProject.getText().toString())) {
            ToastUtils.show("请先选择所属项目!");
            return;
        }
        // The team list is fetched per project, so after a project change the first tap requests
        // it again.
        if (dialogTeam.getData().size() == 0) getTeam();
        else dialogTeam.show();
    }

    @Override
    public void showResult(Object data) {

    }

    @Override
    public IFastAddContract.Presenter initPresenter() {
        return new FastAddPresenter();
    }

    @Override
    public void showResult(Object data, String key) {
        // Dispatches on the key the presenter passes; each list branch shows a toast and returns
        // on a null or empty result, leaving that dialog's data unchanged.
        if (FastAddPresenter.codeUserProject.equals(key)) {
            List<PeopleProjectBean> projectBeans = (List<PeopleProjectBean>) data;
            if (projectBeans == null || projectBeans.size() == 0) {
                ToastUtils.show("当前未分配项目!");
                return;
            }
            dialogProject.setData(projectBeans);
            // Only a fetch started by tapping the project row opens the dialog; the load from
            // isStart just fills data.
            if (isClickProject) {
                dialogProject.show();
            }
            for (int i = 0; i < projectBeans.size(); i++) {
                // Preselects the project whose id matches the stored current project, and writes
                // its name only if the row is still empty, so a name already shown is kept.
                if (projectBeans.get(i).getProjectId().equals(Storage.getInstance().getProjectInfo().getProjectId())) {
                    dialogProject.setSelectPosition(i);
                    if (tvProject.getText().toString().equals(""))
                        tvProject.setText(projectBeans.get(i).getProjectName());
                }
            }
            // Cleared so that later loads do not open the dialog on their own.
            isClickProject = false;
        } else if (FastAddPresenter.codeCarTeam.equals(key)) {
            List<CarGroupBean> carGroupBeans = (List<CarGroupBean>) data;
            if (carGroupBeans == null || carGroupBeans.size() == 0) {
                ToastUtils.show("未查到车队信息!");
                return;
            }
            // Team, job and role fetches start only from a tap, so their results open the dialog
            // at once.
            dialogTeam.setData(carGroupBeans);
            dialogTeam.show();
        } else if (FastAddPresenter.codeJobInfo.equals(key)) {
            List<PeopleJobBean> jobBeans = (List<PeopleJobBean>) data;
            if (jobBeans == null || jobBeans.size() == 0) {
                ToastUtils.show("当前未查到岗位信息!");
                return;
            }
            dialogJob.setData(jobBeans);
            dialogJob.show();
        } else if (FastAddPresenter.codeRoleInfo.equals(key)) {
            List<PeopleRoleBean> roleBeans = (List<PeopleRoleBean>) data;
            if (roleBeans == null || roleBeans.size() == 0) {
                ToastUtils.show("当前未查到角色信息!");
                return;
            }
            dialogRole.setData(roleBeans);
            dialogRole.show();
        } else if (FastAddPresenter.codeAddPeople.equals(key)) {
            ToastUtils.show("人员新增成功!");
            finish();
        }
    }

    @Override
    public void showError(String msg) {

    }
}
