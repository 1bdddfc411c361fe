/*
 * Manages the people of each project. On start it loads the user's projects and the roles through
 * the presenter. Picking a project loads that project's people and vehicle teams, and each answer
 * comes back to showResult tagged by a string code. Picking a person fills a detail panel in
 * read-only mode. The add, edit and delete tabs switch that panel into other modes, and the action
 * button sends an update or a delete depending on its label. Three selection dialogs hold the
 * team, role and work-status choices, and their data, checked flags and select positions are
 * shared by filling the panel, checking the form and building the request.
 */
package com.obravik.contacts_module.ui.people.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import toast.ToastUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.AccountUtil;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.DeleteDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.people.adapters.PeopleInfoAdapter;
import com.obravik.contacts_module.ui.people.adapters.PeopleProjectAdapter;
import com.obravik.contacts_module.ui.people.impl.ICompanyInfo;
import com.obravik.contacts_module.ui.people.presenter.IPeopleContract;
import com.obravik.contacts_module.ui.people.presenter.PeoplePresenter;
import com.obravik.network_library.api.ApiUrls;
import com.obravik.network_library.model.people.PeopleInfoBean;
import com.obravik.network_library.model.people.PeopleProjectBean;
import com.obravik.network_library.model.people.PeopleRoleBean;
import com.obravik.network_library.model.team.CarGroupBean;
import com.obravik.network_library.model.team.CompanyInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the presenter's view contract, so query results arrive in showResult. It is also a
 * TextWatcher, so each edit of the search field reaches afterTextChanged.
 */
public class PeopleManageActivity extends BaseMvpActivity<IPeopleContract.Presenter> implements IPeopleContract.View, TextWatcher {
    /**
     * ButterKnife fills each annotated field from the view with the given id, and binds the
     * OnClick methods below to their views.
     */
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_project)
    RecyclerView rvProject;
    @BindView(R.id.rv_people)
    RecyclerView rvPeople;
    @BindView(R.id.btn_action)
    Button btnAction;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.lin_detail)
    LinearLayout linDetail;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.lin_team)
    LinearLayout linTeam;
    @BindView(R.id.lin_role)
    LinearLayout linRole;
    @BindView(R.id.lin_state)
    LinearLayout linState;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.lin_open)
    LinearLayout linOpen;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.lin_action)
    LinearLayout linAction;
    @BindView(R.id.lin_add)
    LinearLayout linAdd;
    @BindView(R.id.lin_edit)
    LinearLayout linEdit;
    @BindView(R.id.lin_del)
    LinearLayout linDel;
    @BindView(R.id.icon_team)
    ImageView iconTeam;
    @BindView(R.id.icon_state)
    ImageView iconState;
    @BindView(R.id.icon_role)
    ImageView iconRole;
    @BindView(R.id.icon_dredge)
    ImageView iconDredge;
    @BindView(R.id.lin_role_item)
    LinearLayout linRoleItem;
    @BindView(R.id.lin_job_item)
    LinearLayout linJobItem;
    /**
     * These markers flag required fields: they are hidden in show and delete mode and shown in
     * edit mode, where the role marker follows isOpen.
     */
    @BindView(R.id.icon_name_must)
    TextView iconNameMust;
    @BindView(R.id.icon_phone_must)
    TextView iconPhoneMust;
    @BindView(R.id.icon_team_must)
    TextView iconTeamMust;
    @BindView(R.id.icon_role_must)
    TextView iconRoleMust;


    /**
     * Project grid; its select position decides which project the people, team, add and company
     * requests use, and -1 means none is chosen.
     */
    private PeopleProjectAdapter adapterProject;
    /**
     * People grid; its select position picks the person shown in the detail panel and the target
     * of edit and delete, and -1 means none is chosen.
     */
    private PeopleInfoAdapter adapterPeople;

    /**
     * Ids of the checked teams, cleared and rebuilt by the team dialog's listener and by setValue.
     */
    private List<String> teamIdList = new ArrayList<>();//车队ID
    /**
     * Multi-select team dialog; the checked flags on its CarGroupBean items are what onAction
     * reads to build vehGroupIdList.
     */
    private MySelectDialog<CarGroupBean> dialogTeam;
    /**
     * Role dialog; a select position of -1 means no role is chosen, which fails the role check in
     * onAction while isOpen is true.
     */
    private MySelectDialog<PeopleRoleBean> dialogRole;
    /**
     * Status dialog with two fixed labels; its select position, 0 or 1, is sent as workStatus.
     */
    private MySelectDialog<String> dialogState;


    private int type = 0;//0展示 1编辑 2删除

    /**
     * Mirrors the open-account checkbox. setValue sets it from whether the person has a userId,
     * and onDredge flips it. It decides whether a role is required and sent on update.
     */
    private boolean isOpen;//是否开通


    private CompanyDialog dialogCompany;

    /**
     * Receives company info when it arrives; while it is null the company dialog is not shown.
     */
    private ICompanyInfo companyInfo;

    @Override
    protected IPeopleContract.Presenter initPresenter() {
        // The presenter gets this view, so its results come back through showResult.
        return new PeoplePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_people_manage;
    }

    @Override
    public void initEventAndData() {
        // Hides the job row and every required-field marker until one of the mode methods decides
        // what to show.
        linJobItem.setVisibility(View.GONE);
        iconNameMust.setVisibility(View.GONE);
        iconPhoneMust.setVisibility(View.GONE);
        iconTeamMust.setVisibility(View.GONE);
        iconRoleMust.setVisibility(View.GONE);
        // The add, edit and delete tabs are shown only when the stored role equals "0"; any other
        // value, null included, hides them.
        if (StringUtils.equals(Storage.getInstance().getRole(), "0")) {
            linAdd.setVisibility(View.VISIBLE);
            linEdit.setVisibility(View.VISIBLE);
            linDel.setVisibility(View.VISIBLE);
        } else {
            linAdd.setVisibility(View.GONE);
            linEdit.setVisibility(View.GONE);
            linDel.setVisibility(View.GONE);
        }
    }

    @Override
    public void isStart() {
        // The listener is registered before any project is chosen; getPeopleInfos returns early
        // while no project is selected, so typing then sends nothing.
        etSearch.addTextChangedListener(this);
        linDetail.setVisibility(View.GONE);
        initProjectAdapter();
        initPeopleAdapter();
        initPop();
        // Built once here, with this activity passed as both arguments, and shown when company
        // info arrives with tag "8".
        dialogCompany = new CompanyDialog(this,this);
        //查询项目
        HttpParams params = new HttpParams(ApiUrls.QUERY_USER_PROJECT);
        // The project and role queries go out together; the projects come back with tag "1" and
        // the roles with tag "4".
        mPresenter.queryUserProject(params);

        //查询角色
        HttpParams roleParams = new HttpParams(ApiUrls.QUERY_ROLE_INFO);
        roleParams.put("queryType", "1");
        mPresenter.queryRoleInfo(roleParams);
    }

    @Override
    public View getStatusBarView() {
        return null;
    }

    /**
     * 初始化项目
     */
    private void initProjectAdapter() {
        // Projects are laid out in a three-column grid.
        rvProject.setLayoutManager(new GridLayoutManager(this, 3));
        adapterProject = new PeopleProjectAdapter();
        rvProject.setAdapter(adapterProject);
        adapterProject.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // NoDoubleClickUtils drops rapid repeat taps, so a burst of taps sends one set of
                // requests.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    PeopleProjectBean bean = (PeopleProjectBean) adapter.getData().get(position);
                    // The selection is stored before getPeopleInfo runs, because that method reads
                    // the project from the adapter's select position.
                    adapterProject.setSelectPosition(position);
                    adapterProject.notifyDataSetChanged();
                    // Clearing the person selection makes the tag "2" result hide the detail panel
                    // instead of showing whoever sits at the old index in the new project.
                    adapterPeople.setSelectPosition(-1);
                    //查询人员信息
                    getPeopleInfo();

                    //查询车队信息
                    HttpParams params = new HttpParams(ApiUrls.QUERY_VEH_GROUP);
                    params.put("projectId", bean.getProjectId());
                    // The teams come back with tag "3" and replace the team dialog's data.
                    mPresenter.queryVehGroup(params);
                }
            }
        });
    }

    /**
     * 初始化人员展示
     */
    private void initPeopleAdapter() {
        rvPeople.setLayoutManager(new GridLayoutManager(this, 3));
        adapterPeople = new PeopleInfoAdapter();
        rvPeople.setAdapter(adapterPeople);
        adapterPeople.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // The position is set before setValue, which reads the person again from the
                    // adapter by this position to get the team ids.
                    adapterPeople.setSelectPosition(position);
                    adapterPeople.notifyDataSetChanged();
                    PeopleInfoBean bean = (PeopleInfoBean) adapter.getData().get(position);
                    // Type 0 together with onOnlyShow puts the panel in read-only mode for the
                    // tapped person.
                    type = 0;
                    onOnlyShow(bean);
                    setValue(bean);
                }
            }
        });
    }

    /**
     * 更新人员列表信息
     */
    private void getPeopleInfo() {
        // Returns without a request while no project is selected.
        if (adapterProject.getSelectPosition() == -1) return;
        //查询人员信息
        HttpParams params = new HttpParams(ApiUrls.QUERY_PEOPLE_INFO);
        params.put("projectId", adapterProject.getData().get(adapterProject.getSelectPosition()).getProjectId());
        // All whitespace is stripped from the search text, so "A B" is sent as "AB"; an empty
        // field sends an empty name.
        params.put("empName", etSearch.getText().toString().replaceAll("\\s", ""));
        mPresenter.queryPeopleInfo(params);
    }

    /**
     * 按搜索内容更新人员列表信息
     */
    private void getPeopleInfos() {
        if (adapterProject.getSelectPosition() == -1) return;
        HttpParams params = new HttpParams(ApiUrls.QUERY_PEOPLE_INFO);
        params.put("projectId", adapterProject.getData().get(adapterProject.getSelectPosition()).getProjectId());
        params.put("empName", etSearch.getText().toString().replaceAll("\\s", ""));
        // Builds the same params as getPeopleInfo and differs only in calling queryPeopleInfos
        // instead of queryPeopleInfo.
        mPresenter.queryPeopleInfos(params);
    }


    /**
     * Each dialog is built only while still null, so a repeat call keeps the existing dialogs and
     * their data.
     */
    private void initPop() {
        if (dialogTeam == null) {
            dialogTeam = new MySelectDialog<>(this);
            // Multi-choice with a confirm button lets several teams be checked at once.
            dialogTeam.setMultipleChoice(true);
            dialogTeam.setShowConfirm(true);
            dialogTeam.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                @Override
                public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                    // On each click the id list is rebuilt from every item's checked flag rather
                    // than from the clicked position, so unchecking a team drops its id.
                    teamIdList.clear();
                    String str = "";
                    for (int i = 0; i < data.size(); i++) {
                        CarGroupBean groupBean = (CarGroupBean) data.get(i);
                        if (groupBean.isChecked()) {
                            teamIdList.add(groupBean.getVehGroupId());
                            // Names are joined with a leading comma that substring(1) drops:
                            // checked teams A and B give ",A,B" and then "A,B"; none checked gives
                            // an empty text.
                            str += "," + groupBean.getVehGroupName();
                        }
                    }
                    String[] array = new String[teamIdList.size()];
                    for (int i = 0; i < teamIdList.size(); i++) {
                        array[i] = teamIdList.get(i);
                    }
                    tvTeam.setText(str.length() == 0 ? str : str.substring(1));
                }
            });
        }
        if (dialogRole == null) {
            dialogRole = new MySelectDialog<>(this);
            dialogRole.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                @Override
                public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                    // Shows the name of the role at the dialog's current position.
                    tvRole.setText(dialogRole.getPositionInfo().getRoleName());
                }
            });
        }
        // The order of the labels matters: index 0 is the first label and index 1 the second, and
        // that index is sent as workStatus and chosen from the person's status in onOnlyEdit.
        List<String> list = new ArrayList<>();
        list.add("在职");
        list.add("离职");
        if (dialogState == null) {
            dialogState = new MySelectDialog<>(this);
            dialogState.setData(list);
            // Starts on the first label until onOnlyEdit sets the position from a person.
            dialogState.setSelectPosition(0);
            dialogState.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                @Override
                public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                    // Shows the label at the chosen position.
                    tvState.setText(dialogState.getPositionInfo());
                }
            });
        }
    }

    @OnClick(R.id.btn_action)
    void onAction() {
        // The button label picks the branch: the label set by onOnlyEdit sends an update, and any
        // other label, such as the one set by onOnlyDelete, asks for delete confirmation.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            if ("编辑完成".equals(btnAction.getText().toString())) {
                //编辑
                String name = etName.getText().toString();
                String phone = etPhone.getText().toString();
                String team = tvTeam.getText().toString();
                String role = tvRole.getText().toString();
                String state = tvState.getText().toString();
                // The checks run in order, and the first one that fails shows its toast and stops
                // the update.
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.show("姓名不能为空!");
                    return;
                }
                // AccountUtil.checkPhone decides whether the phone is valid; on failure this
                // method returns without a toast of its own.
                if (!AccountUtil.checkPhone(phone)) {
                    return;
                }
                // The team needs both a shown name and loaded dialog data.
                if (StringUtils.isEmpty(team) || dialogTeam.getData().size() == 0) {
                    ToastUtils.show("所属车队不能为空!");
                    return;
                }
                // Ids are read from the dialog's checked flags rather than from teamIdList, then
                // copied into a String array for vehGroupIdList.
                List<String> teamName = new ArrayList<>();
                for (int i = 0; i < dialogTeam.getData().size(); i++) {
                    if (dialogTeam.getData().get(i).isChecked()) {
                        teamName.add(dialogTeam.getData().get(i).getVehGroupId());
                    }
                }
                String[] array = new String[teamName.size()];
                for (int i = 0; i < teamName.size(); i++) {
                    array[i] = teamName.get(i);
                }

                // A role is required only when the account is to be opened; with isOpen false an
                // empty role passes.
                if (isOpen && (StringUtils.isEmpty(role) || dialogRole.getData().size() == 0 || dialogRole.getSelectPosition() == -1)) {
                    ToastUtils.show("角色不能为空!");
                    return;
                }

                if (StringUtils.isEmpty(state)) {
                    ToastUtils.show("状态不能为空!");
                    return;
                }
                // open is "1" when the open row is visible and isOpen is true, and "2" otherwise.
                String open = linOpen.getVisibility() == View.VISIBLE && isOpen ? "1" : "2";

                // The person is read through the adapter's position field, while the project is
                // read through getSelectPosition.
                PeopleInfoBean bean = adapterPeople.getData().get(adapterPeople.position);
                HttpParams params = new HttpParams(ApiUrls.UPDATE_PEOPLE);
                PeopleProjectBean projectBean = adapterProject.getData().get(adapterProject.getSelectPosition());
                params.put("projectId", projectBean.getProjectId());
                // Only plain spaces are removed here, unlike the whitespace regex used for the
                // search text.
                params.put("empName", etName.getText().toString().replace(" ", ""));
                params.put("mobileNo", etPhone.getText().toString().replace(" ", ""));
                params.put("employeeId", bean.getEmployeeId());
                params.put("empWork", bean.getEmpWork());
                // The role code is sent only when a role item is positioned and the account is
                // opened; otherwise an empty string is sent.
                params.put("empRoleCode", dialogRole.getPositionInfo() == null ? "" : isOpen ? dialogRole.getPositionInfo().getRoleCode() : "");
                params.put("companyId", bean.getCompanyId());
                params.put("vehGroupIdList", array);
                // workStatus is the status dialog's index, 0 or 1, not the label text.
                params.put("workStatus", dialogState.getSelectPosition());
                params.put("openingAccount", open);
                // Success comes back with tag "6", which reloads the people list.
                mPresenter.updatePeople(params);
            } else {
                //删除
                DeleteDialog.getDialog(this, new DeleteDialog.OnSelectItem() {
                    @Override
                    public void delete() {
                        // Runs when the user confirms in DeleteDialog; the person is read by the
                        // select position at that moment, and success comes back with tag "7".
                        HttpParams params = new HttpParams(ApiUrls.DEL_PEOPLE);
                        params.put("employeeId", adapterPeople.getData().get(adapterPeople.getSelectPosition()).getEmployeeId());
                        mPresenter.delPeople(params);
                    }

                    // Cancelling leaves the panel and the selection as they are.
                    @Override
                    public void cancel() {

                    }
                });
            }
        }
    }

    /**
     * One handler for the add, edit, delete and company tabs; each tab first checks that the
     * selection it needs exists.
     */
    @OnClick({R.id.lin_add, R.id.lin_edit, R.id.lin_del,R.id.lin_company})
    void onTabClick(View v) {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            switch (v.getId()) {
                case R.id.lin_add:
                    //新增人员
                    if (adapterProject.getData().size() == 0 || adapterProject.getSelectPosition() == -1) {
                        ToastUtils.show("请先选择项目!");
                    } else {
                        // The new-person dialog gets the selected project's id, and its callback
                        // reloads the people list.
                        String projectId = adapterProject.getData().get(adapterProject.getSelectPosition()).getProjectId();
                        AddPeopleDialog dialog = new AddPeopleDialog(this, projectId, new AddPeopleDialog.OnClickListener() {
                            @Override
                            public void onClick() {
                                //刷新人员
                                getPeopleInfo();
                            }
                        });
                        dialog.show();
                    }
                    break;
                case R.id.lin_edit:
                    if (adapterPeople.getData().size() == 0 || adapterPeople.getSelectPosition() == -1) {
                        ToastUtils.show("请先选择人员!");
                    } else {
                        // Type 1 with onOnlyEdit opens the fields for editing; setValue runs after
                        // it and sets the values and the team checks.
                        type = 1;
                        if (adapterPeople.getData().size() == 0) {
                            linDetail.setVisibility(View.GONE);
                        } else {
                            PeopleInfoBean bean = adapterPeople.getData().get(adapterPeople.position);
                            onOnlyEdit(bean);
                            setValue(bean);
                        }

                    }
                    break;
                case R.id.lin_del:
                    if (adapterPeople.getData().size() == 0 || adapterPeople.getSelectPosition() == -1) {
                        ToastUtils.show("请先选择人员!");
                    } else {
                        // Type 2 with onOnlyDelete shows the person read-only with the delete
                        // button.
                        type = 2;
                        if (adapterPeople.getData().size() == 0) {
                            linDetail.setVisibility(View.GONE);
                        } else {
                            PeopleInfoBean bean = adapterPeople.getData().get(adapterPeople.position);
                            onOnlyDelete(bean);
                            setValue(bean);
                        }

                    }
                    break;
                case R.id.lin_company:
                    //查询公司信息
                    if (adapterProject.getData().size() == 0 || adapterProject.getSelectPosition() == -1) {
                        ToastUtils.show("请先选择项目!");
                    } else {
                        // Company info for the selected project comes back with tag "8".
                        PeopleProjectBean projectBean = adapterProject.getData().get(adapterProject.getSelectPosition());
                        HttpParams params = new HttpParams(ApiUrls.QUERY_COMPANY_INFO);
                        params.put("projectId", projectBean.getProjectId());
                        mPresenter.queryCompanyInfo(params);
                    }
                    break;
            }
        }
    }

    @OnClick(R.id.lin_team)
    void onTeam() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            // The team dialog opens only once teams have been loaded for a selected project.
            if (dialogTeam.getData().size() == 0) {
                ToastUtils.show("未查到车队信息!");
            } else {
                dialogTeam.show();
            }
        }
    }

    @OnClick(R.id.lin_role)
    void onRole() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            // The role dialog opens only after the role query has filled it.
            if (dialogRole.getData().size() == 0) {
                ToastUtils.show("未查到角色信息!");
            } else {
                dialogRole.show();
            }
        }
    }

    @OnClick(R.id.lin_state)
    void onState() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            // The status dialog was given its two labels in initPop.
            dialogState.show();
        }
    }

    @OnClick(R.id.lin_open)
    void onDredge() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            // The branch reads isOpen before flipping it: when open, it unchecks the box and hides
            // the role row and its marker; when closed, it does the reverse; the flip comes last.
            if (isOpen) {
                iconDredge.setBackgroundResource(R.mipmap.icon_cb_uncheck);
                iconRoleMust.setVisibility(View.GONE);
                linRoleItem.setVisibility(View.GONE);
            } else {
                iconDredge.setBackgroundResource(R.mipmap.icon_cb_checked);
                iconRoleMust.setVisibility(View.VISIBLE);
                linRoleItem.setVisibility(View.VISIBLE);
            }
            isOpen = !isOpen;
        }
    }

    /**
     * 仅展示
     */
    private void onOnlyShow(PeopleInfoBean bean) {
        // Read-only mode: the buttons and the action row are hidden, the text fields are disabled
        // and the picker icons and required markers are hidden.
        btnAction.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);
        tvOpen.setText("开通APP");
        linDetail.setVisibility(View.VISIBLE);
        linOpen.setVisibility(View.VISIBLE);
        etName.setEnabled(false);
        etPhone.setEnabled(false);
        iconTeam.setVisibility(View.GONE);
        iconRole.setVisibility(View.GONE);
        iconState.setVisibility(View.GONE);
        iconNameMust.setVisibility(View.GONE);
        iconPhoneMust.setVisibility(View.GONE);
        iconTeamMust.setVisibility(View.GONE);
        iconRoleMust.setVisibility(View.GONE);
        // The rows are made unclickable so taps on team, role, status and open do not reach their
        // handlers in this mode.
        linTeam.setClickable(false);
        linRole.setClickable(false);
        linState.setClickable(false);
        linOpen.setClickable(false);

        linAction.setVisibility(View.GONE);
    }

    /**
     * 仅编辑
     */
    private void onOnlyEdit(PeopleInfoBean bean) {
        // This label is the one onAction compares to choose an update, so the two texts must stay
        // equal.
        btnAction.setText("编辑完成");
        btnAction.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.GONE);
        tvOpen.setText("开通APP");
        linDetail.setVisibility(View.VISIBLE);
        linOpen.setVisibility(View.VISIBLE);
        etName.setEnabled(true);
        etPhone.setEnabled(true);
        iconTeam.setVisibility(View.VISIBLE);
        iconRole.setVisibility(View.VISIBLE);
        iconState.setVisibility(View.VISIBLE);
        iconNameMust.setVisibility(View.VISIBLE);
        iconPhoneMust.setVisibility(View.VISIBLE);
        iconTeamMust.setVisibility(View.VISIBLE);
        // isOpen here is the value left by the last setValue or onDredge, since the edit tab calls
        // setValue after this method.
        if (isOpen) {
            iconRoleMust.setVisibility(View.VISIBLE);
        } else {
            iconRoleMust.setVisibility(View.GONE);
        }
        linTeam.setClickable(true);
        linRole.setClickable(true);
        linState.setClickable(true);
        linOpen.setClickable(true);

        linAction.setVisibility(View.VISIBLE);

        List<CarGroupBean> list = new ArrayList<>();
        // The stored team ids form a comma string: "3,7" splits into "3" and "7", and the dialog
        // items with those ids are checked; items are not unchecked here, as setValue clears and
        // rechecks them next.
        String[] array = bean.getVehGroupId().split(",");
        for (int i = 0; i < dialogTeam.getData().size(); i++) {
            for (int j = 0; j < array.length; j++) {
                if (array[j].equals(dialogTeam.getData().get(i).getVehGroupId())) {
                    dialogTeam.getData().get(i).setChecked(true);
                }
            }
        }
        // Refreshes the dialog's list so the new checks show the next time it opens.
        if (dialogTeam != null && dialogTeam.getAdapter() != null) {
            dialogTeam.getAdapter().notifyDataSetChanged();
        }

        //角色
        dialogRole.setSelectPosition(-1);
        for (int i = 0; i < dialogRole.getData().size(); i++) {
            if (bean.getEmpRoleCode().equals(dialogRole.getData().get(i).getRoleCode())) {
                dialogRole.setSelectPosition(i);
            }
        }

        //状态
        if (StringUtils.isEmpty(bean.getWorkStatus()) || !"0".equals(bean.getWorkStatus())) {
            // A status that is empty or anything other than "0" selects index 1; "0" selects index
            // 0, matching the label setValue shows.
            dialogState.setSelectPosition(1);
        } else {
            dialogState.setSelectPosition(0);
        }
    }

    /**
     * 仅删除
     */
    private void onOnlyDelete(PeopleInfoBean bean) {
        // This label differs from the edit label, so onAction takes the delete branch.
        btnAction.setText("删除");
        btnAction.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.GONE);
        tvOpen.setText("开通APP");
        linDetail.setVisibility(View.VISIBLE);
        linOpen.setVisibility(View.VISIBLE);
        etName.setEnabled(false);
        etPhone.setEnabled(false);
        iconTeam.setVisibility(View.GONE);
        iconRole.setVisibility(View.GONE);
        iconState.setVisibility(View.GONE);
        iconNameMust.setVisibility(View.GONE);
        iconPhoneMust.setVisibility(View.GONE);
        iconTeamMust.setVisibility(View.GONE);
        iconRoleMust.setVisibility(View.GONE);
        linTeam.setClickable(false);
        linRole.setClickable(false);
        linState.setClickable(false);
        linOpen.setClickable(false);

        // The action row stays visible so the delete button can be pressed.
        linAction.setVisibility(View.VISIBLE);
    }


    @Override
    public void onDestroy() {
        // After the base teardown, the adapters and dialogs drop their data and the dialogs are
        // dismissed.
        super.onDestroy();
        if (adapterProject != null) {
            adapterProject.setNewData(null);
        }
        if (adapterPeople != null) {
            adapterPeople.setNewData(null);
        }
        if (dialogTeam != null) {
            dialogTeam.setData(null);
            dialogTeam.dismiss();
        }
        if (dialogRole != null) {
            dialogRole.setData(null);
            dialogRole.dismiss();
        }
        if (dialogState != null) {
            dialogState.setData(null);
            dialogState.dismiss();
        }
        if(dialogCompany != null){
            dialogCompany.dismiss();
        }
    }

    @Override
    public void showResult(Object data, String leiXing) {
        // Tags: "1" projects, "2" people, "3" teams, "4" roles, "8" company info; "5", "6" and "7"
        // report add, update and delete success and reload the people list.
        if ("1".equals(leiXing)) {
            //获取项目信息
            List<PeopleProjectBean> list = (List<PeopleProjectBean>) data;
            // Replaces the project list; no project is marked selected here, so the people
            // requests stay idle until one is tapped.
            adapterProject.setNewData(list);
        } else if ("2".equals(leiXing)) {
            //查询人员
            List<PeopleInfoBean> list = (List<PeopleInfoBean>) data;
            adapterPeople.setNewData(list);
            // A selection survives a reload by index only: if it is not -1, the panel shows
            // whichever person now sits at that index, in read-only mode.
            int position = adapterPeople.getSelectPosition();
            if (position == -1 || adapterPeople.getData().size() == 0) {
                linDetail.setVisibility(View.GONE);
            } else {
                PeopleInfoBean bean = adapterPeople.getData().get(position);
                onOnlyShow(bean);
                setValue(bean);
            }


        } else if ("4".equals(leiXing)) {
            //角色
            List<PeopleRoleBean> rolesList = (List<PeopleRoleBean>) data;
            // Null or empty roles leave the role dialog's data as it was.
            if (rolesList == null || rolesList.size() == 0) {
                ToastUtils.show("无法查到角色数据!");
            } else {
                //当前角色不为"0"时,只保留司机角色
                if (!StringUtils.equals(Storage.getInstance().getRole(), "0")) {
                    // For any other role, the dialog gets a one-item list holding the role whose
                    // name matches the given label; a later match replaces an earlier one, and no
                    // match leaves the data unchanged.
                    for (PeopleRoleBean bean : rolesList) {
                        if (StringUtils.equals("司机", bean.getRoleName())) {
                            List<PeopleRoleBean> beanList = new ArrayList<>();
                            beanList.add(bean);
                            dialogRole.setData(beanList);
                        }
                    }
                } else {
                    // Role "0" sees every returned role.
                    dialogRole.setData(rolesList);
                }
            }

        } else if ("3".equals(leiXing)) {
            //车队
            List<CarGroupBean> teamList = (List<CarGroupBean>) data;
            // An empty or null result leaves the dialog with no teams.
            dialogTeam.setData(teamList != null ? teamList : new ArrayList<CarGroupBean>());

        } else if ("5".equals(leiXing)) {
            // Reloads with the current project and search text so the new person appears.
            ToastUtils.show("新增人员成功!");
            getPeopleInfo();
        } else if ("6".equals(leiXing)) {
            ToastUtils.show("更新人员信息成功!");
            getPeopleInfo();
        } else if ("7".equals(leiXing)) {
            ToastUtils.show("删除人员信息成功!");
            // The panel is hidden and the selection cleared before the reload, so the tag "2"
            // result keeps the panel hidden.
            linDetail.setVisibility(View.GONE);
            if(adapterPeople != null){
                adapterPeople.setSelectPosition(-1);
            }
            getPeopleInfo();
        }else if ("8".equals(leiXing)){
           CompanyInfoBean bean = (CompanyInfoBean) data;
           // ObjectUtils.isEmpty treats a null bean as empty and shows the not-found toast.
           if(ObjectUtils.isEmpty(bean)){
               ToastUtils.show("未查询到公司信息");
           }else{
               // The dialog is shown and filled only when a listener has been set through
               // setOnCompanyInfo.
               if(companyInfo != null){
                   dialogCompany.show();
                   companyInfo.onInfo(bean);
               }

           }
        }
    }

    @Override
    public void showResult(Object bean) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the selection before searching makes the result hide the detail panel instead
        // of showing whoever lands at the old index.
        if (adapterPeople.getSelectPosition() != -1) {
            adapterPeople.setSelectPosition(-1);
        }
        // Runs on every edit, so each typed character sends its own query.
        getPeopleInfos();
    }

    /**
     * 获取人员信息赋值
     */
    private void setValue(PeopleInfoBean bean) {
        // A null bean changes nothing.
        if (bean == null) return;
        etName.setText(bean.getEmpName());
        etPhone.setText(bean.getMobileNo());
        tvRole.setText(bean.getEmpRoleName());
        // Only "0" maps to the first status label; any other value, null included, maps to the
        // second.
        tvState.setText("0".equals(bean.getWorkStatus()) ? "在职" : "离职");
        // A person with a non-empty userId counts as having an opened account.
        isOpen = !StringUtils.isEmpty(bean.getUserId());
        teamIdList.clear();
        // Every team is unchecked first, so checks left over from a previous person do not carry
        // over.
        for (int i = 0; i < dialogTeam.getData().size(); i++) {
            dialogTeam.getData().get(i).setChecked(false);
        }
        // The team ids come from the person at the adapter's select position rather than from the
        // bean argument.
        PeopleInfoBean peopleInfoBean = adapterPeople.getData().get(adapterPeople.getSelectPosition());
        String[] array = peopleInfoBean.getVehGroupId().split(",");
        String temp = "";
        // With ids "3,7" and dialog teams 3 and 9, only team 3 is checked and added, and the text
        // becomes that team's name alone.
        for (int i = 0; i < dialogTeam.getData().size(); i++) {
            for (int j = 0; j < array.length; j++) {
                if (array[j].equals(dialogTeam.getData().get(i).getVehGroupId())) {
                    dialogTeam.getData().get(i).setChecked(true);
                    teamIdList.add(dialogTeam.getData().get(i).getVehGroupId());
                    temp += "," + dialogTeam.getData().get(i).getVehGroupName();
                }
            }
        }
        tvTeam.setText(temp.length() == 0 ? temp : temp.substring(1));
        // The checkbox icon and the role row follow the same userId test that set isOpen above.
        if (StringUtils.isEmpty(bean.getUserId())) {
            iconDredge.setBackgroundResource(R.mipmap.icon_cb_uncheck);
            linRoleItem.setVisibility(View.GONE);
        } else {
            iconDredge.setBackgroundResource(R.mipmap.icon_cb_checked);
            linRoleItem.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the callback that fills the company dialog; until it is set, company results do not
     * open the dialog.
     */
    public void setOnCompanyInfo(ICompanyInfo companyInfo) {
        this.companyInfo = companyInfo;
    }
}
