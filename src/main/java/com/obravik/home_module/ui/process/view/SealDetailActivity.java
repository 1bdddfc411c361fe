/*
 * Shows one seal-use approval record and lets the current handler act on it: approve or reject,
 * name the next approver or filer, withdraw, circulate, appeal, or reopen the record for editing.
 * initEventAndData reads the routing extras and builds the popups, and isStart then asks the
 * presenter for the contract. Every presenter reply comes back through showResult(result, method),
 * keyed by the tag string given on the request, and some replies start the next request: contract
 * info leads to the task log, and the task log leads to the reject-target lookup. The loaded bean,
 * taskId, taskName, wfRoleMemberBean, filingUser, nextAuditId and userTask13List are shared by
 * these replies and the click handlers. Most click paths read bean, so they rely on the contract
 * having loaded first.
 */
package com.obravik.home_module.ui.process.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.routerManager.FunctionRouterHelper;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.RecycleViewDivider;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.popwindow.PopUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.WebViewDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.equip.adapters.SealPhotoAdapter;
import com.obravik.home_module.ui.process.adapters.ContractAdapters;
import com.obravik.home_module.ui.process.adapters.SealLogAdapter;
import com.obravik.home_module.ui.process.dialog.ContractAppealDialog;
import com.obravik.home_module.ui.process.presenter.ISealContract;
import com.obravik.home_module.ui.process.presenter.SealPresenter;
import com.obravik.home_module.ui.repair.adapters.RepairDetailAdapter;
import com.obravik.network_library.model.DataBaseInfoBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.SubsystemBean;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.seal.ContractInfoBean;
import com.obravik.network_library.model.seal.ContractSealBean;
import com.obravik.network_library.model.seal.SealContentTypeBean;
import com.obravik.network_library.model.seal.SealLogBean;
import com.obravik.network_library.model.seal.UnLockSealBean;
import com.obravik.network_library.model.seal.WfRoleMemberBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.work.AudioBean;
import com.obravik.permission.PermissionUtil;

import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//用印详情
@Route(path = "/home/sealDetailActivity")
public class SealDetailActivity extends BaseMvpActivity<ISealContract.Presenter> implements ISealContract.View {

    /**
     * 标题栏
     */
    AutoToolbar autoToolbar;
    /**
     * 标题
     */
    TextView textTitle;
    /**
     * 状态
     */
    TextView textStatus;
    /**
     * 单位公司
     */
    TextView textOrgan;
    /**
     * 类型
     */
    TextView textType;
    /**
     * 用印内容
     */
    TextView textContent;
    /**
     * Filled with the contract reason (getContractReason) when the contract info arrives.
     */
    TextView textAccount;
    TextView textGold;
    /**
     * Shows getContractQiyuesuoId as it stands, or "" when that value is empty.
     */
    TextView textSealName;
    /**
     * Shows the contract count with the 次 suffix, which is added only when the count string is
     * non-empty.
     */
    TextView textNumber;
    /**
     * 审批意见
     */
    TextView textOpinion;
    /**
     * 指定审批人
     */
    TextView textPeopleName;
    /**
     * 归档人
     */
    TextView textFilingName;
    /**
     * 查看图片
     */
    RecyclerView rvPhoto;
    /**
     * Lists the contract's attached files through RepairDetailAdapter. A tap on a row opens that
     * file's URL through FunctionRouterHelper.goExcelToWeb.
     */
    RecyclerView rvList;
    /**
     * 审批记录
     */
    RecyclerView rvLog;
    /**
     * 审批意见
     */
    FrameLayout linOpinion;
    /**
     * Container for the opinion picker row. It is hidden whenever this user may not approve, so
     * opinion, remark, approver and submit are hidden together.
     */
    LinearLayout linOpinions;
    /**
     * 备注
     */
    EditText etRemark;
    /**
     * Container for the remark field. When it is non-empty, its text is sent as "content" at
     * submit time.
     */
    LinearLayout linEtRemark;
    /**
     * 提交
     */
    Button btnAdd;
    /**
     * 指定审批人
     */
    FrameLayout linPeopleName;
    /**
     * 添加图标
     */
    ImageView imgAddPeople;
    /**
     * 关闭图标
     */
    ImageView imgClosePeople;
    /**
     * Row holding the "add approver" icon. The opinion picker shows or hides it depending on the
     * task and on whether 同意 (agree) was chosen.
     */
    LinearLayout linAddPeople;
    /**
     * 指定归档人图标关闭
     */
    ImageView imgCloseFiling;
    /**
     * 指定归档人
     */
    FrameLayout linFilingName;
    /**
     * Row for picking the filing user. It is shown only on agree for usertask13, 23, 26 and 27.
     */
    LinearLayout linAddFiling;
    TextView tvRight;
    /**
     * 传阅
     */
    LinearLayout linRights;
    /**
     * 操作
     */
    LinearLayout linRight;
    /**
     * 选择部门
     */
    FrameLayout linDepartment;
    /**
     * 部门名称
     */
    TextView textDepartment;
    /**
     * 部门名称
     */
    TextView textDepartmentName;
    /**
     * Department section. Only the QYS_BUSI_CONTRAST group shows it, for usertask2 while
     * businessStatus is 1.
     */
    LinearLayout linDepartments;
    /**
     * 异常申诉
     */
    Button btnAbnormal;
    /**
     * 合同列表
     */
    RecyclerView rvContract;
    /**
     * Wrapper for the related-contract list. It is hidden when getContractRelList is empty.
     */
    LinearLayout linContract;
    /**
     * Grid adapter for contract photos. It is created once, and later loads only replace its data,
     * so the item decoration is not stacked again.
     */
    private SealPhotoAdapter sealPhotoAdapter;
    /**
     * Adapter for the approval log. It is created on the first non-empty task list and receives
     * contractQiyuesuoId and this activity.
     */
    private SealLogAdapter sealLogAdapter;
    /**
     * Adapter for related contracts. A new instance is set on every contract load that has
     * relations.
     */
    private ContractAdapters contractAdapters;
    /**
     * Adapter for the attached file rows. It is rebuilt on each contract load that has files.
     */
    private RepairDetailAdapter repairDetailAdapter;
    /**
     * Contract loaded by getContractInfo. It stays null until that reply arrives, and most click
     * handlers dereference it without a check, so they depend on the load having finished.
     */
    private ContractInfoBean bean;
    /**
     * Opinion picker. A new one is built on each tap of the opinion row.
     */
    private MySelectDialog<SealContentTypeBean> dialogOpinion;
    /**
     * Approver picker. It is replaced by every member-list reply, so it always holds the picker
     * built last.
     */
    private MySelectDialog<WfRoleMemberBean> dialogPeople;
    /**
     * Department picker. It is built once with two fixed entries and then only reshown.
     */
    private MySelectDialog<SealContentTypeBean> dialogDepartment;
    /**
     * Filing-user picker. It is rebuilt on each getWfRoleMemberListFilings reply.
     */
    private MySelectDialog<WfRoleMemberBean> dialogFiling;
    /**
     * Opinion entry picked last. Submit reads the text in textOpinion rather than this object.
     */
    private SealContentTypeBean sealContentTypeBean;
    /**
     * Department entry picked last. Role choice and submit read textDepartment's text instead.
     */
    private SealContentTypeBean dialogDepartmentBean;
    /**
     * Approver chosen for the next step. The close icon clears it, and so does switching to a
     * different department. Most approve branches refuse to submit while it is null.
     */
    private WfRoleMemberBean wfRoleMemberBean;
    /**
     * Appeal dialog built by the last tap on the appeal button. Uploaded photos are appended to
     * it, and they are dropped if it is null.
     */
    private ContractAppealDialog contractAppealDialog;
    /**
     * Starts from the intent and is overwritten by bean.getTaskId() when that is non-empty. It is
     * sent with every submit, withdraw and member lookup that needs it.
     */
    private String taskId = "";
    /**
     * Process instance id from the intent. It keys the task log, withdraw, circulate, appeal, seal
     * images and unlock requests. When it is empty, the task log is never requested.
     */
    private String processInstanceId = "";
    /**
     * Workflow node key such as usertask2. It selects the branch in visibility, role lookup and
     * submit. It is read with a "" default, so it is never null in the submit switch.
     */
    private String taskName = "";
    /**
     * Passed to SealLogAdapter when the log adapter is first created.
     */
    private String contractQiyuesuoId = "";
    /**
     * Task status string from the intent. The codes listed in showResult hide every action control
     * before businessStatus is looked at.
     */
    private String taskStatus = "";
    /**
     * Target sent with each rejection. It is filled only when getWfRoleMemberListTo returns
     * exactly one member. With zero or two or more members it keeps its previous value, which
     * starts as "".
     */
    private String nextAuditId = "";
    /**
     * Employee id of the filing user. It is set automatically from the first lookup result or
     * picked by hand, and cleared by the close icon. Tasks 13 (contrast group), 23, 26 and 27
     * refuse to approve while it is empty.
     */
    private String filingUser = "";
    /**
     * Record id. An empty id means isStart sends no request, so nothing loads.
     */
    private String id = "";
    /**
     * Business status from the intent, -1 when absent. It drives the status label, the duration
     * line and the second visibility ladder.
     */
    private int businessStatus = -1;
    /**
     * 总耗时
     */
    LinearLayout linNumbers;
    /**
     * Shows total duration and the faster-than rate. It is visible only for businessStatus 2 or 4.
     */
    TextView tvNumbers;
    /**
     * 撤回
     */
    TextView tvWithdraw;
    /**
     * Entries for popType: withdraw always, plus circulate unless circulated is "1".
     */
    private List<SubsystemBean> listType;
    /**
     * Entries for popTypes, which offers circulate only. Both operation entries open this popup.
     */
    private List<SubsystemBean> listTypes;
    private PopUtil<SubsystemBean> popType;
    private PopUtil<SubsystemBean> popTypes;
    /**
     * Set to "1" when the record was already circulated. That value hides approval and both
     * operation entries and keeps circulate out of listType.
     */
    private String circulated = "";

    /**
     * Layout inflated by the base activity.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_seal_detail;
    }

    /**
     * Hands the toolbar to the base activity as its status-bar view.
     */
    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * Applies the hide rules that do not depend on the workflow node. They run at start and again
     * after contract info and the task log arrive, so they override what those replies set. Only
     * btnAbnormal is ever made visible here; every other change is a hide.
     */
    private void showBtn() {
        // Only page 0 keeps the approval controls. A missing page reads as -1 and also hides them,
        // as does page 1.
        if (getIntent().getExtras().getInt("page", -1) != 0) {
            btnAdd.setVisibility(View.GONE);
            linOpinions.setVisibility(View.GONE);
            linEtRemark.setVisibility(View.GONE);
            linAddPeople.setVisibility(View.GONE);
        }
        //已传阅
        if (StringUtils.equals("1", circulated)) {
            // A circulated record hides the approval controls and both operation entries.
            btnAdd.setVisibility(View.GONE);
            linOpinions.setVisibility(View.GONE);
            linEtRemark.setVisibility(View.GONE);
            linAddPeople.setVisibility(View.GONE);
            linRights.setVisibility(View.GONE);
            linRight.setVisibility(View.GONE);
        }
        // A showApprove of "0" also hides the withdraw link. Before bean loads, this rule and the
        // next are skipped.
        if (bean != null && StringUtils.equals("0", bean.getShowApprove())) {
            btnAdd.setVisibility(View.GONE);
            tvWithdraw.setVisibility(View.GONE);
            linOpinions.setVisibility(View.GONE);
            linEtRemark.setVisibility(View.GONE);
            linAddPeople.setVisibility(View.GONE);
        }
        // When allowAppeal is "1", the appeal button replaces the approval controls and the
        // withdraw link.
        if (bean != null && StringUtils.equals("1", bean.getAllowAppeal())) {
            btnAdd.setVisibility(View.GONE);
            tvWithdraw.setVisibility(View.GONE);
            linOpinions.setVisibility(View.GONE);
            linEtRemark.setVisibility(View.GONE);
            linAddPeople.setVisibility(View.GONE);
            btnAbnormal.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Decides whether the circulate-only entry shows. It reads linRight's current visibility, so
     * callers set linRight first and call this afterwards.
     */
    private void showLinRights() {
        //已传阅
        if (StringUtils.equals("1", circulated)) {
            linRights.setVisibility(View.GONE);
        } else {
            // When the operation entry is visible, the separate circulate entry hides, so only one
            // of the two ever shows.
            if (linRight.getVisibility() == View.VISIBLE) {
                linRights.setVisibility(View.GONE);
            } else {
                linRights.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets the serial-approval label under the department row from the contract group and
     * taskName. Nodes not listed here keep the label they already had. The usertask4 rule matches
     * the role picked in the add-approver handler, so the label names the department whose members
     * are listed.
     */
    private void initDepartmentName() {
        // Outside QYS_BUSI_CONTRAST, only usertask3 gets a label.
        if (StringUtils.equals(bean.getBusiContractGroup(), "QYS_BUSI_CONTRAST")) {
            if (StringUtils.equals(taskName, "usertask3")) {
                textDepartmentName.setText("串行审批(运营管理部)");
            } else if (StringUtils.equals(taskName, "usertask4")) {
                // getProcDefChartVersion returns an Integer that is unboxed in the comparisons
                // below.
                String type = bean.getProcDefChartType();
                Integer version = bean.getProcDefChartVersion();
                String department = bean.getDepartmentType();
                // contrastAuditChart version 4 or higher with department "12" shows the
                // operations-department label. Any other contrastAuditChart version of 3 or higher
                // shows the platform project office. Everything else falls back to operations.
                if (StringUtils.equals("contrastAuditChart", type) && version >= 4 && StringUtils.equals("12", department)) {
                    textDepartmentName.setText("串行审批(运营管理部)");
                } else if (StringUtils.equals("contrastAuditChart", type) && version >= 3) {
                    textDepartmentName.setText("串行审批(智云平台项目管理室)");
                } else {
                    textDepartmentName.setText("串行审批(运营管理部)");
                }
            } else if (StringUtils.equals(taskName, "usertask5")) {
                textDepartmentName.setText("串行审批(总裁部，可选，可不选)");
            } else if (StringUtils.equals(taskName, "usertask13")) {
                // An empty department type counts as 0. A non-numeric value makes Integer.parseInt
                // throw.
                String department = bean.getDepartmentType();
                int departmentType = 0;
                if (!StringUtils.isEmpty(department)) {
                    departmentType = Integer.parseInt(department);
                }
                // Example: department "12" parses to 12, which is not below 10, so the label
                // offers finance or operations. "5" gives finance only. The add-approver handler
                // uses the same threshold to pick one lookup or two.
                if (departmentType < 10) {
                    textDepartmentName.setText("串行审批(财务部)");
                } else {
                    textDepartmentName.setText("串行审批(财务部或运营管理部)");
                }
            } else if (StringUtils.equals(taskName, "usertask25")) {
                textDepartmentName.setText("串行审批(财务部)");
            }
        } else {
            // Other contract groups label only usertask3 (operations).
            if (StringUtils.equals(taskName, "usertask3")) {
                textDepartmentName.setText("串行审批(运营管理部)");
            }
        }
    }

    /**
     * Binds the views, reads the routing extras and prepares the popups. The contract itself is
     * requested in isStart.
     */
    @Override
    public void initEventAndData() {
        // ARouter injection runs before the extras are read.
        ARouter.getInstance().inject(this);
        // Registers for AnyEventType events. onDestroy unregisters.
        EventBusUtils.register(this);
        // Views are bound before anything below touches them, because showBtn and the popups use
        // them.
        initViews();
        // Assumes the intent carries extras. Each string extra falls back to "" and each int to
        // -1.
        id = getIntent().getExtras().getString("id", "");
        taskId = getIntent().getExtras().getString("taskId", "");
        processInstanceId = getIntent().getExtras().getString("processInstanceId", "");
        contractQiyuesuoId = getIntent().getExtras().getString("contractQiyuesuoId", "");
        taskStatus = getIntent().getExtras().getString("taskStatus", "");
        taskName = getIntent().getExtras().getString("taskName", "");
        businessStatus = getIntent().getExtras().getInt("businessStatus", -1);
        // circulated must be read before initType, which leaves circulate out of listType when it
        // is "1".
        circulated = getIntent().getExtras().getString("circulated", "");
        initType();
        initTypes();
        // bean is still null here, so only the page and circulated rules apply.
        showBtn();

    }

    /**
     * Builds the withdraw/circulate popup. Entries are appended, so each call adds to listType. A
     * click is matched by display name, not by id.
     */
    private void initType() {
        if (listType == null) {
            listType = new ArrayList<>();
        }
        // Width is one third of the screen plus 40 px. Example: a 1080 px screen gives 400 px.
        listType.add(new SubsystemBean("1", "撤回"));
        if (!StringUtils.equals("1", circulated)) {
            listType.add(new SubsystemBean("2", "传阅"));
        }

        popType = new PopUtil<>(this, listType);
        popType.setWidth(ScreenUtils.getScreenWidth() / 3 + 40);
        popType.setOnItemClickListener(new PopUtil.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                if (listType != null && listType.size() > 0) {
                    // Circulate opens the shared circulate screen with the process id.
                    if (StringUtils.equals(listType.get(position).getSubsystemName(), "传阅")) {
                        ARouter.getInstance()
                                .build("/common/circulatedDialogActivity")
                                .withString("processId", processInstanceId)
                                .navigation(SealDetailActivity.this);
                    } else if (StringUtils.equals(listType.get(position).getSubsystemName(), "撤回")) {
                        PubDialog dialog = new PubDialog(atys, false);
                        // Withdraw asks for confirmation. On confirm it sends taskId and the
                        // process id under both processInstanceId and procInstId; cancel does
                        // nothing.
                        dialog.setTitle("撤回").setMessage("您是否确定撤回用印数据").setConfirm("确定").setConfirmCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {
                                Map<String, Object> map = new HashMap<>();
                                map.put("taskId", StringUtils.isEmpty(taskId) ? "" : taskId);
                                map.put("processInstanceId", !StringUtils.isEmpty(processInstanceId) ? processInstanceId : "");
                                map.put("procInstId", processInstanceId);
                                mPresenter.getWithdrawContract(map, "getWithdrawContract");
                                dialog.dismiss();
                            }
                        }).setCancelCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {

                            }
                        });
                        dialog.show();
                    }
                }
            }
        });
    }

    /**
     * Builds the circulate-only popup shown by both operation entries.
     */
    private void initTypes() {
        if (listTypes == null) {
            listTypes = new ArrayList<>();
        }
        listTypes.add(new SubsystemBean("1", "传阅"));
        popTypes = new PopUtil<>(this, listTypes);
        popTypes.setWidth(ScreenUtils.getScreenWidth() / 3 + 40);
        popTypes.setOnItemClickListener(new PopUtil.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                if (listTypes != null && listTypes.size() > 0) {
                    if (StringUtils.equals(listTypes.get(position).getSubsystemName(), "传阅")) {
                        // Opens the circulate screen for this process.
                        ARouter.getInstance().build("/common/circulatedDialogActivity").withString("processId", processInstanceId).navigation(SealDetailActivity.this);
                    }
                }
            }
        });
    }

    /**
     * Looks up every view and routes the clickable ones. The filing add icon is only wired, not
     * kept in a field.
     */
    private void initViews() {
        autoToolbar = findViewById(R.id.auto_toolbar);
        textTitle = findViewById(R.id.text_title);
        textStatus = findViewById(R.id.text_status);
        textOrgan = findViewById(R.id.text_organ);
        textType = findViewById(R.id.text_type);
        textContent = findViewById(R.id.text_content);
        textAccount = findViewById(R.id.text_account);
        textGold = findViewById(R.id.text_gold);
        textSealName = findViewById(R.id.text_seal_name);
        textNumber = findViewById(R.id.text_number);
        textOpinion = findViewById(R.id.text_opinion);
        textPeopleName = findViewById(R.id.text_people_name);
        textDepartment = findViewById(R.id.text_department);
        textDepartmentName = findViewById(R.id.text_department_name);
        textFilingName = findViewById(R.id.text_filing_name);
        tvRight = findViewById(R.id.tv_right);
        tvNumbers = findViewById(R.id.tv_numbers);
        tvWithdraw = findViewById(R.id.tv_withdraw);
        rvPhoto = findViewById(R.id.rv_photo);
        rvLog = findViewById(R.id.rv_log);
        rvList = findViewById(R.id.rv_list);
        rvContract = findViewById(R.id.rv_contract);
        linOpinion = findViewById(R.id.lin_opinion);
        linOpinions = findViewById(R.id.lin_opinions);
        btnAbnormal = findViewById(R.id.btn_abnormal);
        btnAdd = findViewById(R.id.btn_add);
        imgAddPeople = findViewById(R.id.img_add_people);
        imgClosePeople = findViewById(R.id.img_close_people);
        imgCloseFiling = findViewById(R.id.img_close_filing);
        etRemark = findViewById(R.id.et_remark);
        linPeopleName = findViewById(R.id.lin_people_name);
        linRight = findViewById(R.id.lin_right);
        linRights = findViewById(R.id.lin_rights);
        linDepartment = findViewById(R.id.lin_department);
        linDepartments = findViewById(R.id.lin_departments);
        linEtRemark = findViewById(R.id.lin_et_remark);
        linAddPeople = findViewById(R.id.lin_add_people);
        linAddFiling = findViewById(R.id.lin_add_filing);
        linFilingName = findViewById(R.id.lin_filing_name);
        linNumbers = findViewById(R.id.lin_numbers);
        linContract = findViewById(R.id.lin_contract);
        // These share onViewClicked(View), which branches on the view id behind a double-click
        // guard.
        linOpinion.setOnClickListener(this::onViewClicked);
        imgAddPeople.setOnClickListener(this::onViewClicked);
        btnAdd.setOnClickListener(this::onViewClicked);
        linRight.setOnClickListener(this::onViewClicked);
        linRights.setOnClickListener(this::onViewClicked);
        linDepartment.setOnClickListener(this::onViewClicked);
        tvWithdraw.setOnClickListener(this::onViewClicked);
        findViewById(R.id.img_add_filing).setOnClickListener(this::onViewClicked);
        btnAbnormal.setOnClickListener(this::onViewClicked);
        // The two close icons call no-arg handlers, so they skip the double-click guard.
        imgClosePeople.setOnClickListener(view -> onViewClicked());
        imgCloseFiling.setOnClickListener(view -> onViewClickedFilingClose());
    }

    /**
     * Asks for the contract when id is non-empty. procInstId is added only when known. The -1151
     * event also calls this to reload.
     */
    @Override
    public void isStart() {
        if (!StringUtils.isEmpty(id)) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", id);
            // Without a process instance id, the request carries only the record id.
            if (!TextUtils.isEmpty(processInstanceId)) {
                map.put("procInstId", processInstanceId);//流程实例ID
            }
            mPresenter.getContractInfo(map, "getContractInfo");
        }
    }

    // 相机回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Two result paths. RESULT_OK with request 66 carries a list of photo paths to compress
        // and upload. Result code 1 with request 90 carries an already uploaded UploadBean that
        // goes straight into the appeal dialog. data is assumed non-null on both paths.
        super.onActivityResult(requestCode, resultCode, data);
        MLog.e("相机拍照requestCode=" + requestCode + "=resultCode=" + resultCode);

        if (resultCode == Activity.RESULT_OK) {//拍照成功回调
            switch (requestCode) {
                case 66://拍照
                    // Unchecked cast of the serializable "outputList" extra.
                    List<String> paths = (List<String>) data.getSerializableExtra("outputList");
                    handlePhoto(paths);
                    break;
            }
        } else if (resultCode == 1) {
            if (requestCode == 90) {
                // This local bean shadows the contract field inside this branch.
                UploadBean bean = (UploadBean) data.getSerializableExtra("data");
                if (TextUtils.isEmpty(bean.getUrl())) {
                    ToastUtils.show("图片不存在");
                    return;
                }
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(bean.getUrl());
                localMedia.setIds(bean.getId());
                try {
                    // If no appeal dialog was opened, the photo is silently dropped.
                    if (contractAppealDialog != null) {
                        contractAppealDialog.addData(localMedia);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 处理图片
     *
     * @param paths 图片路径
     */
    private void handlePhoto(final List<String> paths) {
        // Empty or null paths stop here with a toast, so neither the dialog nor compression
        // starts. Otherwise the paths are compressed with LuBanUtils (200 is passed as its size
        // argument), turned into multipart parts and uploaded under the tag "uploadPhoto", whose
        // reply feeds the appeal dialog.
        if (CollectionUtils.isEmpty(paths)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        Dialog dialog = getDialog(getString(R.string.base_dialog_upload));
        dialog.show();
        LuBanUtils.getInstance().compress(atys, paths, 200,
                new LuBanUtils.LuBanCallbackListener() {

                    @Override
                    public void onSuccess(File file) {
                        // The single-file callback passes the file to LuBanCompressHelper. It
                        // neither uploads nor closes the dialog.
                        LuBanCompressHelper.compressFile(this, file);
                    }

                    @Override
                    public void onSuccess(List<File> files) {
                        // The progress dialog closes before the upload call, so the upload itself
                        // shows no progress here.
                        getDialog().dismiss();
                        List<MultipartBody.Part> parts = FileUtil.file2Parts(files);
                        mPresenter.uploadPhoto(parts, "uploadPhoto");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a compression failure the dialog closes and a toast reports the
                        // error. Nothing is uploaded.
                        getDialog().dismiss();
                        ToastUtils.show(getString(R.string.zip_exception));
                    }
                });
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread. Code -1151 reloads the contract and all other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType event) {
        switch (event.getEventCode()) {
            case -1151: {
                isStart();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void showResult(Object result) {
        List<UploadBean> photoBeans = new ArrayList<>();
        photoBeans.add(new UploadBean());
        photoBeans.add(new UploadBean());
        photoBeans.add(new UploadBean());
        if (sealPhotoAdapter == null) {
            rvPhoto.setLayoutManager(new GridLayoutManager(this, 4));
            rvPhoto.addItemDecoration(new RecycleViewDivider(this, 0, 1, Color.parseColor("#ffffff")));
            sealPhotoAdapter = new SealPhotoAdapter(this);
            sealPhotoAdapter.setClose(true);
            rvPhoto.setAdapter(sealPhotoAdapter);
            sealPhotoAdapter.setNewData(photoBeans);
        } else {
            sealPhotoAdapter.setNewData(photoBeans);
        }
    }

    @Override
    public void showResult(Object result, String method) {
        // Each uploaded item becomes a LocalMedia with its URL and id and is appended to the open
        // appeal dialog. FileUtil.removeFile() runs once after the loop.
        if (StringUtils.equals("uploadPhoto", method)) {
            if (result != null) {
                List<UploadBean> urlList = (List<UploadBean>) result;
                if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(urlList)) {
                    for (UploadBean bean: urlList){
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPathUrl(bean.getUrl());
                        localMedia.setIds(bean.getId());
                        try {
                            if (contractAppealDialog != null) {
                                contractAppealDialog.addData(localMedia);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Runs only when the upload list was non-empty.
                    FileUtil.removeFile();
                }
            }
        } else if (StringUtils.equals("approveContract", method)) {
            // Submit, withdraw and appeal success each post event -1150 through EventBusUtils and
            // then close this screen.
            ToastUtils.show("提交成功！");
            EventBusUtils.post(-1150, "");
            finish();
        } else if (StringUtils.equals("getWithdrawContract", method)) {
            ToastUtils.show("操作成功！");
            EventBusUtils.post(-1150, "");
            finish();
        } else if (StringUtils.equals("getContractAppeal", method)) {
            ToastUtils.show("提交成功！");
            EventBusUtils.post(-1150, "");
            finish();
        } else if (StringUtils.equals("getContractSeal", method)) {
            // Seal images become LocalMedia entries with id 0 and empty name fields and open in a
            // WebViewDialog starting at index 0. An empty image list shows a toast instead.
            if (!ObjectUtils.isEmpty(result)) {
                if (result instanceof ContractSealBean) {
                    ContractSealBean bean = (ContractSealBean) result;
                    if (!ObjectUtils.isEmpty(bean.getUseImages()) && bean.getUseImages().size() > 0) {
                        List<LocalMedia> localMedias = new ArrayList<>();
                        for (ContractSealBean.UseImagesBean imagesBean : bean.getUseImages()) {
                            localMedias.add(new LocalMedia(0, "", "", imagesBean.getPhotoUrl()));
                        }
                        new WebViewDialog(this, localMedias, 0).show();
                    } else {
                        ToastUtils.show("图片数据为空！");
                    }
                }
            }
        } else if (StringUtils.equals("unlockSeal", method)) {
            // A non-empty H5 detail URL is passed under "URL" to WebviewSealUseActivity. An empty
            // one shows a toast.
            if (!ObjectUtils.isEmpty(result)) {
                if (result instanceof UnLockSealBean) {
                    UnLockSealBean unLockSealBean = (UnLockSealBean) result;
                    if (ObjectUtils.isEmpty(unLockSealBean.getH5detailUrl())) {
                        ToastUtils.show("服务器连接为空，请联系管理员！");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("URL", unLockSealBean.getH5detailUrl());
                        readyGo(WebviewSealUseActivity.class, bundle);
                    }
                }
            }
        } else if (StringUtils.equals("getContractTaskList", method)) {
            // The reject-target lookup starts as soon as the task log arrives, once the contract is
            // loaded, whether or not the log holds any entries.
            if (bean != null) {
                getWfRoleMemberList();
            }
            // An empty result leaves the log, the withdraw link and the button rules untouched.
            if (!ObjectUtils.isEmpty(result)) {
                List<SealLogBean> beans = (List<SealLogBean>) result;
                if (beans != null && beans.size() > 0) {
                    // The last log entry is taken as the current node and the one before it as the
                    // previous node. With a single entry there is no previous node.
                    SealLogBean currentItem = beans.get(beans.size() - 1);
                    SealLogBean sealLogBean = beans.size() > 1 ? beans.get(beans.size() - 2) : null;
                    // This login bean shadows the contract field. The display name is chosen from
                    // employer name and nick name through StrUtil.getDefaultValue.
                    LoginBean bean = Storage.getInstance().getLoginInfo();
                    String name = StrUtil.getDefaultValue(bean.getEmployerName(), bean.getNickName());
                    // The withdraw link is decided only when the previous node is usertask1.
                    // Otherwise it keeps whatever visibility it already had.
                    if (sealLogBean != null && StringUtils.equals(sealLogBean.getTaskKey(), "usertask1")) {
                        // Shown when the latest entry is the user's own (isSelf "1") and has the
                        // same approver as usertask1. An empty isSelf becomes "" and fails the
                        // test. Example: usertask1 and the latest entry both by the same person
                        // with isSelf "1" → visible.
                        if (StringUtils.equals("1", !StringUtils.isEmpty(beans.get(beans.size() - 1).getIsSelf()) ? beans.get(beans.size() - 1).getIsSelf() : "")
                                && StringUtils.equals(sealLogBean.getApproveUserName(), currentItem.getApproveUserName())) {
                            // The second case: the logged-in user approved usertask1 and the
                            // latest node reads 未处理 (unprocessed).
                            tvWithdraw.setVisibility(View.VISIBLE);
                        } else if (StringUtils.equals(sealLogBean.getApproveUserName(), name) && StringUtils.equals(currentItem.getNodeName(), "未处理")) {
                            tvWithdraw.setVisibility(View.VISIBLE);
                        } else {
                            tvWithdraw.setVisibility(View.GONE);
                        }
                    }
                    // A latest entry that is not the user's own hides the approval controls.
                    if (StringUtils.equals("0", currentItem.getIsSelf())) {
                        btnAdd.setVisibility(View.GONE);
                        linOpinions.setVisibility(View.GONE);
                        linEtRemark.setVisibility(View.GONE);
                        linAddPeople.setVisibility(View.GONE);
                    }
                    // The adapter is built on the first non-empty log. Later loads only replace
                    // its data.
                    if (sealLogAdapter == null) {
                        sealLogAdapter = new SealLogAdapter(contractQiyuesuoId, this);
                        rvLog.setLayoutManager(new LinearLayoutManager(this));
                        rvLog.setAdapter(sealLogAdapter);
                        sealLogAdapter.setNewData(beans);
                    } else {
                        sealLogAdapter.setNewData(beans);
                    }
                }
                // Reapplies the shared hide rules last, so a withdraw link shown above is hidden
                // again when showApprove is "0" or allowAppeal is "1".
                showBtn();
            }
        } else if (StringUtils.equals("getWfRoleMemberList", method)) {
            // Single-choice approver picker. A new dialog is built for each reply and opened at
            // once. Choosing a member stores it as the next approver and shows its name.
            if (!ObjectUtils.isEmpty(result)) {
                List<WfRoleMemberBean> beans = (List<WfRoleMemberBean>) result;
                if (beans != null && beans.size() > 0) {
                    dialogPeople = new MySelectDialog(this);
                    dialogPeople.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                            try {
                                linPeopleName.setVisibility(View.VISIBLE);
                                // If reading the chosen member fails, the exception is printed and
                                // the previous approver stays.
                                wfRoleMemberBean = dialogPeople.getPositionInfo();
                                textPeopleName.setText(dialogPeople.getPositionInfo().getRealName());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    dialogPeople.setData(beans);
                    dialogPeople.show();
                }
            }
        } else if (StringUtils.equals("getWfRoleMemberListTo", method)) {
            if (!ObjectUtils.isEmpty(result)) {
                List<WfRoleMemberBean> beans = (List<WfRoleMemberBean>) result;
                // Only a single match sets the reject target. Example: two members returned →
                // nextAuditId stays as it was.
                if (beans != null && beans.size() == 1) {
                    nextAuditId = beans.get(0).getEmployeeId();
                }
            }
        } else if (StringUtils.equals("getWfRoleMemberRunningmgmt", method)) {
            // Second stage of the usertask13 lookup: finance members are already in userTask13List
            // and operations members are appended. The picker still opens when this reply is empty
            // but the finance stage found someone.
            if (!ObjectUtils.isEmpty(result) || userTask13List.size() > 0) {
                List<WfRoleMemberBean> beans = ObjectUtils.isEmpty(result) ? new ArrayList<WfRoleMemberBean>() : (List<WfRoleMemberBean>) result;
                // Example: two finance members and three operations members give a five-entry
                // picker.
                userTask13List.addAll(beans);
                if (userTask13List != null && userTask13List.size() > 0) {
                    dialogPeople = new MySelectDialog(this);
                    dialogPeople.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                            try {
                                linPeopleName.setVisibility(View.VISIBLE);
                                wfRoleMemberBean = dialogPeople.getPositionInfo();
                                textPeopleName.setText(dialogPeople.getPositionInfo().getRealName());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    dialogPeople.setData(userTask13List);
                    dialogPeople.show();
                }
            }
        } else if (StringUtils.equals("getWfRoleMemberListFinance", method)) {
            // First stage of the usertask13 lookup. Finance members are collected, then operations
            // members are always requested next, even when this reply was empty.
            if (!ObjectUtils.isEmpty(result)) {
                List<WfRoleMemberBean> beans = (List<WfRoleMemberBean>) result;
                userTask13List.addAll(beans);
            }
            Map<String, Object> map = new HashMap<>();
            map.put("roleCode", "QIYUE_RUNNINGMGMT");
            map.put("flowProjectId", bean.getProjectId());
            mPresenter.getWfRoleMemberList(map, "getWfRoleMemberRunningmgmt");
        } else if (StringUtils.equals("getWfRoleMemberLists", method)) {
            // Picker opened by showDialogPeople. It is flagged for multiple choice, but a tap
            // submits for the tapped member alone after a confirmation.
            if (!ObjectUtils.isEmpty(result)) {
                List<WfRoleMemberBean> beans = (List<WfRoleMemberBean>) result;
                if (beans != null && beans.size() > 0) {
                    dialogPeople = new MySelectDialog(this);
                    dialogPeople.setMultipleChoice(true);
                    dialogPeople.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                            try {
                                PubDialog dialog = new PubDialog(atys, false);
                                dialog.setTitle("指定用印人").setMessage("您是否确定指定用印人").setConfirm("确定").setConfirmCallback(new PubDialog.PubDialogCallback() {
                                    @Override
                                    public void onConfirmListener() {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("taskId", StringUtils.isEmpty(taskId) ? "" : taskId);
                                        // The tapped member becomes the next auditor, and pass
                                        // code "206" is sent. On confirm both the confirmation and
                                        // the picker close.
                                        map.put("nextAuditId", beans.get(position).getEmployeeId());
                                        map.put("pass", "206");
                                        mPresenter.submitContract(map, "approveContract");
                                        dialog.dismiss();
                                        dialogPeople.dismiss();
                                    }
                                }).setCancelCallback(new PubDialog.PubDialogCallback() {
                                    @Override
                                    public void onConfirmListener() {

                                    }
                                });
                                dialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                    dialogPeople.setData(beans);
                    dialogPeople.show();
                }
            }
        } else if (StringUtils.equals("getWfRoleMemberListFiling", method)) {
            // The first member found is taken as the filing user automatically and their name is
            // shown. The filing picker can replace this choice.
            if (!ObjectUtils.isEmpty(result)) {
                List<WfRoleMemberBean> beans = (List<WfRoleMemberBean>) result;
                if (beans != null && beans.size() > 0) {
                    linFilingName.setVisibility(View.VISIBLE);
                    filingUser = beans.get(0).getEmployeeId();
                    textFilingName.setText(beans.get(0).getRealName());
                }
            }
        } else if (StringUtils.equals("getWfRoleMemberListFilings", method)) {
            // Manual filing-user picker. Each choice overwrites filingUser and the name shown.
            if (!ObjectUtils.isEmpty(result)) {
                List<WfRoleMemberBean> beans = (List<WfRoleMemberBean>) result;
                if (beans != null && beans.size() > 0) {
                    dialogFiling = new MySelectDialog(this);
                    dialogFiling.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                            try {
                                linFilingName.setVisibility(View.VISIBLE);
                                filingUser = dialogFiling.getPositionInfo().getEmployeeId();
                                textFilingName.setText(dialogFiling.getPositionInfo().getRealName());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    dialogFiling.setData(beans);
                    dialogFiling.show();
                }
            }
        } else if (StringUtils.equals("getContractInfo", method)) {
            // Stores the contract, fills the detail views and applies the node-specific
            // visibility. The task log request at the end runs even when this reply was empty or
            // of another type.
            if (!ObjectUtils.isEmpty(result)) {
                if (result instanceof ContractInfoBean) {
                    bean = (ContractInfoBean) result;
                    // The related-contract list is rebuilt on each load and hidden when there are
                    // no relations.
                    if (CollectionUtils.isNotEmpty(bean.getContractRelList())) {
                        linContract.setVisibility(View.VISIBLE);
                        contractAdapters = new ContractAdapters();
                        rvContract.setLayoutManager(new LinearLayoutManager(this));
                        rvContract.setAdapter(contractAdapters);
                        contractAdapters.setNewData(bean.getContractRelList());
                    } else {
                        linContract.setVisibility(View.GONE);
                    }
                    // The task id from the server replaces the intent's only when it is non-empty.
                    if (!StringUtils.isEmpty(bean.getTaskId())) {
                        taskId = bean.getTaskId();
                    }
                    // Both values must be present, and the line shows only for businessStatus 2 or
                    // 4. Example: total "2.5" and rate "80" render as 总耗时2.5,比80%的同类申请快.
                    if (!StringUtils.isEmpty(bean.getTotalDuration()) && !StringUtils.isEmpty(bean.getDurationRate())) {
                        if (businessStatus == 2 || businessStatus == 4) {
                            linNumbers.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(bean.getDurationRate())) {
                                tvNumbers.setText("总耗时" + bean.getTotalDuration() + ",比" + bean.getDurationRate() + "%的同类申请快");
                            } else {
                                tvNumbers.setText("总耗时" + bean.getTotalDuration());
                            }

                        }
                    }
                    // taskStatus "2" (结束, ended) and "4" (异常通过, passed with exception) override
                    // the business-status label.
                    if (StringUtils.equals("2", taskStatus)) {
                        textStatus.setText("结束");
                        textStatus.setTextColor(ContextCompat.getColor(this, R.color.base_color_3E99F6));
                    } else if (StringUtils.equals("4", taskStatus)) {
                        textStatus.setText("异常通过");
                        textStatus.setTextColor(ContextCompat.getColor(this, R.color.base_color_ff2626));
                    } else {
                        // Business status labels: 0 未提交 not submitted, 1 审批中 in approval, 2
                        // approved, 3 not approved, 4 passed with exception, 8 驳回 rejected, 9 撤回
                        // withdrawn, 10 废弃 discarded, 11 未审批 not yet approved. Any other value
                        // leaves the label as it was.
                        if (businessStatus == 0) {
                            textStatus.setText("未提交");
                            textStatus.setTextColor(ContextCompat.getColor(this, R.color.base_color_75D126));
                        } else if (businessStatus == 1) {
                            textStatus.setText("审批中");
                            textStatus.setTextColor(ContextCompat.getColor(this, R.color.base_color_75D126));
                        } else if (businessStatus == 2) {
                            textStatus.setText("审批通过");
                            textStatus.setTextColor(ContextCompat.getColor(this, R.color.base_color_75D126));
                        } else if (businessStatus == 3) {
                            textStatus.setText("审批不通过");
                            textStatus.setTextColor(ContextCompat.getColor(this, R.color.base_color_75D126));
                        } else if (businessStatus == 4) {
                            textStatus.setText("异常通过");
                            textStatus.setTextColor(ContextCompat.getColor(this, R.color.base_color_ff2626));
                        } else if (businessStatus == 8) {
                            textStatus.setText("驳回");
                            textStatus.setTextColor(ContextCompat.getColor(this, R.color.base_color_ff2626));
                        } else if (businessStatus == 9) {
                            textStatus.setText("撤回");
                            textStatus.setTextColor(ContextCompat.getColor(this, R.color.base_color_ff2626));
                        } else if (businessStatus == 10) {
                            textStatus.setText("废弃");
                            textStatus.setTextColor(ContextCompat.getColor(this, R.color.base_color_ff2626));
                        } else if (businessStatus == 11) {
                            textStatus.setText("未审批");
                            textStatus.setTextColor(ContextCompat.getColor(this, R.color.base_color_ff2626));
                        }
                    }
                    // Each text view gets "" when its source is empty.
                    textTitle.setText(StringUtils.isEmpty(bean.getContractSubject()) ? "" : bean.getContractSubject());
                    textAccount.setText(StringUtils.isEmpty(bean.getContractReason()) ? "" : bean.getContractReason());
                    textContent.setText(StringUtils.isEmpty(bean.getBusiContractBusiName()) ? "" : bean.getBusiContractBusiName());
                    // The 次 suffix is added only to a non-empty count.
                    textNumber.setText(StringUtils.isEmpty(bean.getContractQiyuesuoNum()) ? "" : bean.getContractQiyuesuoNum() + "次");
                    textSealName.setText(StringUtils.isEmpty(bean.getContractQiyuesuoId()) ? "" : bean.getContractQiyuesuoId());
                    textType.setText(StringUtils.isEmpty(bean.getBusiContractGroupName()) ? "" : bean.getBusiContractGroupName());

                    // The two ladders below are nearly the same. The contrast group also handles
                    // taskStatus "301", shows departments at usertask2 and shows the add-approver
                    // row at usertask12. Other groups hide departments first and trim usertask10
                    // and usertask11. Both end with the department label.
                    if (StringUtils.equals(bean.getBusiContractGroup(), "QYS_BUSI_CONTRAST")) {
                        // Each listed task status hides every action control. linRight is hidden
                        // before showLinRights so the circulate entry can take its place.
                        if (StringUtils.equals("200", taskStatus)) {
                            btnAdd.setVisibility(View.GONE);
                            linRight.setVisibility(View.GONE);
                            showLinRights();
                            linEtRemark.setVisibility(View.GONE);
                            linAddPeople.setVisibility(View.GONE);
                            linOpinions.setVisibility(View.GONE);
                        } else if (StringUtils.equals("301", taskStatus)) {
                            btnAdd.setVisibility(View.GONE);
                            linRight.setVisibility(View.GONE);
                            showLinRights();
                            linEtRemark.setVisibility(View.GONE);
                            linAddPeople.setVisibility(View.GONE);
                            linOpinions.setVisibility(View.GONE);
                        } else if (StringUtils.equals("205", taskStatus)) {
                            btnAdd.setVisibility(View.GONE);
                            linRight.setVisibility(View.GONE);
                            showLinRights();
                            linEtRemark.setVisibility(View.GONE);
                            linAddPeople.setVisibility(View.GONE);
                            linOpinions.setVisibility(View.GONE);
                        } else if (StringUtils.equals("206", taskStatus)) {
                            btnAdd.setVisibility(View.GONE);
                            linRight.setVisibility(View.GONE);
                            showLinRights();
                            linEtRemark.setVisibility(View.GONE);
                            linAddPeople.setVisibility(View.GONE);
                            linOpinions.setVisibility(View.GONE);
                        } else if (StringUtils.equals("2", taskStatus)) {
                            btnAdd.setVisibility(View.GONE);
                            linRight.setVisibility(View.GONE);
                            showLinRights();
                            linEtRemark.setVisibility(View.GONE);
                            linAddPeople.setVisibility(View.GONE);
                            linOpinions.setVisibility(View.GONE);
                        } else if (StringUtils.equals("10", taskStatus)) {
                            btnAdd.setVisibility(View.GONE);
                            linRight.setVisibility(View.GONE);
                            showLinRights();
                            linEtRemark.setVisibility(View.GONE);
                            linAddPeople.setVisibility(View.GONE);
                            linOpinions.setVisibility(View.GONE);
                        } else if (StringUtils.equals("4", taskStatus)) {
                            btnAdd.setVisibility(View.GONE);
                            linRight.setVisibility(View.GONE);
                            showLinRights();
                            linEtRemark.setVisibility(View.GONE);
                            linAddPeople.setVisibility(View.GONE);
                            linOpinions.setVisibility(View.GONE);
                        } else if (businessStatus == 0) {

                        } else if (businessStatus == 1) {
                            // In approval: controls are trimmed per node. usertask1 and usertask7
                            // lose the submit button entirely.
                            if (StringUtils.equals(taskName, "usertask1")) {
                                btnAdd.setVisibility(View.GONE);
                                linOpinions.setVisibility(View.GONE);
                                linEtRemark.setVisibility(View.GONE);
                                linAddPeople.setVisibility(View.GONE);
                            } else if (StringUtils.equals(taskName, "usertask2")) {
                                // Only at this node can a department be chosen, which decides the
                                // approver role and the pass code at submit.
                                linDepartments.setVisibility(View.VISIBLE);
                            } else if (StringUtils.equals(taskName, "usertask6")) {
                                linAddPeople.setVisibility(View.GONE);
                            } else if (StringUtils.equals(taskName, "usertask7")) {
                                linOpinions.setVisibility(View.GONE);
                                linEtRemark.setVisibility(View.GONE);
                                linAddPeople.setVisibility(View.GONE);
                                btnAdd.setVisibility(View.GONE);
                            } else if (StringUtils.equals(taskName, "usertask9")) {
                                linAddPeople.setVisibility(View.GONE);
                            } else if (StringUtils.equals(taskName, "usertask12")) {
                                // usertask12 makes the add-approver row visible, because its
                                // approve branch at submit needs a chosen approver.
                                linAddPeople.setVisibility(View.VISIBLE);
                            }
                        } else if (businessStatus == 2) {
                            btnAdd.setVisibility(View.GONE);
                        } else if (businessStatus == 3) {
                            btnAdd.setVisibility(View.GONE);
                        } else if (businessStatus == 4) {
                            btnAdd.setVisibility(View.GONE);
                        } else if (businessStatus == 8) {
                            // Rejected at the applicant node: the submit button is relabelled 编辑
                            // (edit). The submit handler checks this exact text to open the edit
                            // screen instead of submitting.
                            if (StringUtils.equals(taskName, "usertask1")) {
                                btnAdd.setVisibility(View.VISIBLE);
                                btnAdd.setText("编辑");
                                linRight.setVisibility(View.GONE);
                                showLinRights();
                                linOpinions.setVisibility(View.GONE);
                                linEtRemark.setVisibility(View.GONE);
                                linAddPeople.setVisibility(View.GONE);
                            } else {
                                linDepartments.setVisibility(View.GONE);
                                btnAdd.setVisibility(View.GONE);
                                linRight.setVisibility(View.GONE);
                                showLinRights();
                                linOpinions.setVisibility(View.GONE);
                                linEtRemark.setVisibility(View.GONE);
                                linAddPeople.setVisibility(View.GONE);
                            }

                        } else if (businessStatus == 9) {
                            // Withdrawn at the applicant node: as with rejection, but linRight
                            // stays visible, so showLinRights hides the separate circulate entry.
                            if (StringUtils.equals(taskName, "usertask1")) {
                                btnAdd.setVisibility(View.VISIBLE);
                                btnAdd.setText("编辑");
                                linRight.setVisibility(View.VISIBLE);
                                showLinRights();
                                linOpinions.setVisibility(View.GONE);
                                linEtRemark.setVisibility(View.GONE);
                                linAddPeople.setVisibility(View.GONE);
                            } else {
                                linDepartments.setVisibility(View.GONE);
                                btnAdd.setVisibility(View.GONE);
                                linRight.setVisibility(View.GONE);
                                showLinRights();
                                linOpinions.setVisibility(View.GONE);
                                linEtRemark.setVisibility(View.GONE);
                                linAddPeople.setVisibility(View.GONE);
                            }
                        } else if (businessStatus == 10) {//废弃
                            btnAdd.setVisibility(View.GONE);
                        } else if (businessStatus == 11) {//未审批
                            btnAdd.setVisibility(View.GONE);
                        }
                        // The label is set after the visibility ladder, from the contract group
                        // and taskName.
                        initDepartmentName();
                    } else {
                        // Departments never show outside the contrast group.
                        linDepartments.setVisibility(View.GONE);
                        if (StringUtils.equals("200", taskStatus)) {
                            btnAdd.setVisibility(View.GONE);
                            linRight.setVisibility(View.GONE);
                            showLinRights();
                            linEtRemark.setVisibility(View.GONE);
                            linAddPeople.setVisibility(View.GONE);
                            linOpinions.setVisibility(View.GONE);
                        } else if (StringUtils.equals("205", taskStatus)) {
                            btnAdd.setVisibility(View.GONE);
                            linRight.setVisibility(View.GONE);
                            showLinRights();
                            linEtRemark.setVisibility(View.GONE);
                            linAddPeople.setVisibility(View.GONE);
                            linOpinions.setVisibility(View.GONE);
                        } else if (StringUtils.equals("206", taskStatus)) {
                            btnAdd.setVisibility(View.GONE);
                            linRight.setVisibility(View.GONE);
                            showLinRights();
                            linEtRemark.setVisibility(View.GONE);
                            linAddPeople.setVisibility(View.GONE);
                            linOpinions.setVisibility(View.GONE);
                        } else if (StringUtils.equals("2", taskStatus)) {
                            btnAdd.setVisibility(View.GONE);
                            linRight.setVisibility(View.GONE);
                            showLinRights();
                            linEtRemark.setVisibility(View.GONE);
                            linAddPeople.setVisibility(View.GONE);
                            linOpinions.setVisibility(View.GONE);
                        } else if (StringUtils.equals("10", taskStatus)) {
                            btnAdd.setVisibility(View.GONE);
                            linRight.setVisibility(View.GONE);
                            showLinRights();
                            linEtRemark.setVisibility(View.GONE);
                            linAddPeople.setVisibility(View.GONE);
                            linOpinions.setVisibility(View.GONE);
                        } else if (StringUtils.equals("4", taskStatus)) {
                            btnAdd.setVisibility(View.GONE);
                            linRight.setVisibility(View.GONE);
                            showLinRights();
                            linEtRemark.setVisibility(View.GONE);
                            linAddPeople.setVisibility(View.GONE);
                            linOpinions.setVisibility(View.GONE);
                        } else if (businessStatus == 0) {

                        } else if (businessStatus == 1) {
                            // Node trimming for other groups. usertask2 keeps every control it
                            // already had.
                            if (StringUtils.equals(taskName, "usertask1")) {
                                btnAdd.setVisibility(View.GONE);
                                linOpinions.setVisibility(View.GONE);
                                linEtRemark.setVisibility(View.GONE);
                                linAddPeople.setVisibility(View.GONE);
                            } else if (StringUtils.equals(taskName, "usertask2")) {

                            } else if (StringUtils.equals(taskName, "usertask6")) {
                                linAddPeople.setVisibility(View.GONE);
                            } else if (StringUtils.equals(taskName, "usertask7")) {
                                linOpinions.setVisibility(View.GONE);
                                linEtRemark.setVisibility(View.GONE);
                                linAddPeople.setVisibility(View.GONE);
                                btnAdd.setVisibility(View.GONE);
                            } else if (StringUtils.equals(taskName, "usertask9")) {
                                linAddPeople.setVisibility(View.GONE);
                            } else if (StringUtils.equals(taskName, "usertask10")) {
                                linAddPeople.setVisibility(View.GONE);
                            } else if (StringUtils.equals(taskName, "usertask11")) {
                                linAddPeople.setVisibility(View.GONE);
                            }
                        } else if (businessStatus == 2) {
                            btnAdd.setVisibility(View.GONE);
                        } else if (businessStatus == 3) {
                            btnAdd.setVisibility(View.GONE);
                        } else if (businessStatus == 4) {
                            btnAdd.setVisibility(View.GONE);
                        } else if (businessStatus == 8) {
                            if (StringUtils.equals(taskName, "usertask1")) {
                                btnAdd.setVisibility(View.VISIBLE);
                                btnAdd.setText("编辑");
                                linRight.setVisibility(View.GONE);
                                showLinRights();
                                linOpinions.setVisibility(View.GONE);
                                linEtRemark.setVisibility(View.GONE);
                                linAddPeople.setVisibility(View.GONE);
                            } else {
                                linDepartments.setVisibility(View.GONE);
                                btnAdd.setVisibility(View.GONE);
                                linRight.setVisibility(View.GONE);
                                showLinRights();
                                linOpinions.setVisibility(View.GONE);
                                linEtRemark.setVisibility(View.GONE);
                                linAddPeople.setVisibility(View.GONE);
                            }

                        } else if (businessStatus == 9) {
                            if (StringUtils.equals(taskName, "usertask1")) {
                                btnAdd.setVisibility(View.VISIBLE);
                                btnAdd.setText("编辑");
                                linRight.setVisibility(View.VISIBLE);
                                showLinRights();
                                linOpinions.setVisibility(View.GONE);
                                linEtRemark.setVisibility(View.GONE);
                                linAddPeople.setVisibility(View.GONE);
                            } else {
                                linDepartments.setVisibility(View.GONE);
                                btnAdd.setVisibility(View.GONE);
                                linRight.setVisibility(View.GONE);
                                showLinRights();
                                linOpinions.setVisibility(View.GONE);
                                linEtRemark.setVisibility(View.GONE);
                                linAddPeople.setVisibility(View.GONE);
                            }
                        } else if (businessStatus == 10) {//废弃
                            btnAdd.setVisibility(View.GONE);
                        } else if (businessStatus == 11) {//未审批
                            btnAdd.setVisibility(View.GONE);
                        }
                        initDepartmentName();
                    }


                    // Falls back to "" when no company is given.
                    textOrgan.setText(StringUtils.isEmpty(bean.getRealCompany()) ? "" : bean.getRealCompany());

                    // Photo URLs prefer the QR code URL and otherwise use the new file URL, each
                    // resolved through ImageUtils.urlPath.
                    if (!ObjectUtils.isEmpty(bean.getContractPhotoList()) && bean.getContractPhotoList().size() > 0) {
                        List<UploadBean> photoBeans = new ArrayList<>();
                        // The loop variable shadows the contract field inside the loop. The list
                        // expression is evaluated before that scope, so it still reads the
                        // contract.
                        for (ContractInfoBean.ContractPhoto bean : bean.getContractPhotoList()) {
                            UploadBean photoBean = new UploadBean();
                            if (!StringUtils.isEmpty(bean.getQrCodeUrl())) {
                                photoBean.setUrl(ImageUtils.urlPath(bean.getQrCodeUrl()));
                            } else {
                                photoBean.setUrl(ImageUtils.urlPath(bean.getNewFileUrl()));
                            }
                            photoBeans.add(photoBean);

                        }
                        // The grid setup and divider are added only once. Later loads reset the
                        // close flag and replace the data.
                        if (sealPhotoAdapter == null) {
                            rvPhoto.setLayoutManager(new GridLayoutManager(this, 4));
                            rvPhoto.addItemDecoration(new RecycleViewDivider(this, 0, 1, Color.parseColor("#ffffff")));
                            sealPhotoAdapter = new SealPhotoAdapter(this);
                            sealPhotoAdapter.setClose(true);
                            rvPhoto.setAdapter(sealPhotoAdapter);
                            sealPhotoAdapter.setNewData(photoBeans);
                        } else {
                            sealPhotoAdapter.setClose(true);
                            sealPhotoAdapter.setNewData(photoBeans);
                        }
                    }
                    // Each file row takes the QR code name and the new QR code URL when a QR code
                    // exists, and otherwise the old file URL as its name with the new file URL.
                    // Every row is type "1".
                    if (!ObjectUtils.isEmpty(bean.getFileLists()) && bean.getFileLists().size() > 0) {
                        List<DataBaseInfoBean.FileListBean> list = new ArrayList<>();
                        for (ContractInfoBean.FileList lists : bean.getFileLists()) {
                            DataBaseInfoBean.FileListBean fileListBean = new DataBaseInfoBean.FileListBean();
                            if (!StringUtils.isEmpty(lists.getQrCodeUrl())) {
                                fileListBean.setFileName(StringUtils.isEmpty(lists.getQrCodeFileName()) ? "" : lists.getQrCodeFileName());
                                fileListBean.setFileType("1");
                                fileListBean.setFileUrl(ImageUtils.urlPath(StrUtil.getDefaultValue(lists.getNewQrCodeUrl())));
                            } else {
                                fileListBean.setFileName(StringUtils.isEmpty(lists.getOldFileUrl()) ? "" : lists.getOldFileUrl());
                                fileListBean.setFileType("1");
                                fileListBean.setFileUrl(ImageUtils.urlPath(StrUtil.getDefaultValue(lists.getNewFileUrl())));
                            }
                            list.add(fileListBean);
                        }
                        repairDetailAdapter = new RepairDetailAdapter();
                        rvList.setLayoutManager(new LinearLayoutManager(this));
                        rvList.setAdapter(repairDetailAdapter);
                        repairDetailAdapter.setNewData(list);
                        repairDetailAdapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                                DataBaseInfoBean.FileListBean model = (DataBaseInfoBean.FileListBean) adapter.getData().get(position);
                                // Opens the tapped file's resolved URL.
                                FunctionRouterHelper.goExcelToWeb(SealDetailActivity.this, model.getFileUrl(), "");
                            }
                        });
                    }
                    // Shared hide rules are reapplied now that bean is known, so showApprove and
                    // allowAppeal take effect.
                    showBtn();
                }
            }
            // The task log is requested whenever a process id exists, and its reply then starts
            // the reject-target lookup.
            if (!StringUtils.isEmpty(processInstanceId)) {
                Map<String, Object> logMap = new HashMap<>();
                logMap.put("processInstanceId", processInstanceId);
                logMap.put("taskId", taskId);
                mPresenter.getContractTaskList(logMap, "getContractTaskList");
            }
        }
    }

    @Override
    public void showError(String message) {

    }

    /**
     * 页面点击事件
     */
    public void onViewClicked(View view) {
        //防止重复点击事件
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Routes every wired click after the double-click guard. Most branches read bean and rely
        // on the contract having loaded.
        int viewId = view.getId();
        if (viewId == R.id.btn_abnormal) {//异常申诉
            // A new appeal dialog is built for each tap, and photos uploaded later are added to
            // it.
            contractAppealDialog = new ContractAppealDialog(atys);
            contractAppealDialog.show();
            contractAppealDialog.editText.setHint("请输入异常申诉理由");
            contractAppealDialog.editText.setHintTextColor(getResources().getColor(R.color.base_color_666666));
            contractAppealDialog.dialogConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty reason keeps the dialog open with a toast.
                    if (StringUtils.isEmpty(contractAppealDialog.editText.getText().toString())) {
                        ToastUtils.show("请输入异常申诉理由");
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        map.put("procInstId", processInstanceId);
                        map.put("appealReason", contractAppealDialog.editText.getText().toString());
                        // Selected media become AudioBean entries holding only their URL. The list
                        // is sent only when non-empty.
                        if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(contractAppealDialog.getSelectList())) {
                            List<AudioBean> audioBeans = new ArrayList<>();
                            for (LocalMedia media : contractAppealDialog.getSelectList()) {
                                AudioBean audioBean = new AudioBean();
                                audioBean.setAttachmentUrl(media.getPathUrl());
                                audioBeans.add(audioBean);
                            }
                            map.put("appealAttachmentList", audioBeans);
                        }
                        mPresenter.getContractAppeal(map, "getContractAppeal");
                        // The dialog closes as soon as the request is made. Success is reported
                        // through the getContractAppeal reply.
                        contractAppealDialog.dismiss();
                    }
                }
            });
        } else if (viewId == R.id.img_add_filing) {//指定归档人
            Map<String, Object> mapFiling = new HashMap<>();
            // Filing role: usertask26 and usertask27 always use QIYUE_FILING. Elsewhere,
            // department "10" with a version above 1 uses QIYUE_FILING. Example: department "10"
            // at version 1 gives QIYUE_PLATFORM_PROJECT.
            if (StringUtils.equals(taskName, "usertask26") || StringUtils.equals(taskName, "usertask27")) {
                mapFiling.put("roleCode", "QIYUE_FILING");
            } else {
                if (StringUtils.equals(bean.getDepartmentType(), "10") && bean.getProcDefChartVersion() > 1) {
                    mapFiling.put("roleCode", "QIYUE_FILING");
                } else {
                    mapFiling.put("roleCode", "QIYUE_PLATFORM_PROJECT");
                }
            }
            mapFiling.put("taskId", taskId);
            mapFiling.put("flowProjectId", bean.getProjectId());
            mPresenter.getWfRoleMemberList(mapFiling, "getWfRoleMemberListFilings");
        } else if (viewId == R.id.tv_withdraw) {//撤回
            // The same withdraw request as the popup's withdraw entry. No cancel callback is set
            // here.
            PubDialog dialog = new PubDialog(atys, false);
            dialog.setTitle("撤回").setMessage("您是否确定撤回用印数据").setConfirm("确定").setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    Map<String, Object> map = new HashMap<>();
                    map.put("taskId", StringUtils.isEmpty(taskId) ? "" : taskId);
                    map.put("processInstanceId", !StringUtils.isEmpty(processInstanceId) ? processInstanceId : "");
                    map.put("procInstId", processInstanceId);
                    mPresenter.getWithdrawContract(map, "getWithdrawContract");
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else if (viewId == R.id.lin_department) {//选择部门
            // The department picker is built once with two fixed choices, 财务部门审批 (finance) and
            // 风控部门审批 (risk control), and is only reshown afterwards.
            if (dialogDepartment == null) {
                dialogDepartment = new MySelectDialog(this);
                dialogDepartment.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                    @Override
                    public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                        // Switching department clears the chosen approver, since the approver role
                        // depends on the department. Picking the same department again keeps them.
                        if (!textDepartment.getText().toString().equals(dialogDepartment.getPositionInfo().getName())) {
                            wfRoleMemberBean = null;
                            linPeopleName.setVisibility(View.GONE);
                        }

                        dialogDepartmentBean = dialogDepartment.getPositionInfo();
                        textDepartment.setText(dialogDepartment.getPositionInfo().getName());
                        // The serial-approval label follows the chosen department.
                        if (StringUtils.equals("财务部门审批", textDepartment.getText().toString())) {
                            textDepartmentName.setText("串行审批(财务部门)");
                        } else if (StringUtils.equals("风控部门审批", textDepartment.getText().toString())) {
                            textDepartmentName.setText("串行审批(风控部门)");
                        }
                    }
                });
                List<SealContentTypeBean> datas = new ArrayList<>();
                SealContentTypeBean bean = new SealContentTypeBean();
                bean.setId("0");
                bean.setName("财务部门审批");
                SealContentTypeBean bean1 = new SealContentTypeBean();
                bean1.setId("1");
                bean1.setName("风控部门审批");
                datas.add(bean);
                datas.add(bean1);
                dialogDepartment.setData(datas);
                dialogDepartment.show();
            } else {
                dialogDepartment.show();
            }
        } else if (viewId == R.id.lin_right) {
            try {
                // Both operation entries open the circulate popup anchored under linRights. If its
                // list were empty it would be rebuilt instead of shown.
                if (listTypes != null && listTypes.size() > 0) {
                    popTypes.show(linRights);
                    popTypes.setShowBg(false);
                } else {
                    initTypes();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewId == R.id.lin_rights) {
            try {
                if (listTypes != null && listTypes.size() > 0) {
                    popTypes.show(linRights);
                    popTypes.setShowBg(false);
                } else {
                    initTypes();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewId == R.id.lin_opinion) {//选择审批意见
            // Rebuilt on each tap. Both options carry id "0", so later steps tell them apart by
            // the name copied into textOpinion.
            dialogOpinion = new MySelectDialog(this);
            dialogOpinion.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                @Override
                public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                    sealContentTypeBean = dialogOpinion.getPositionInfo();
                    textOpinion.setText(dialogOpinion.getPositionInfo().getName());
                    // usertask6 never shows the add-approver row, whatever opinion is chosen.
                    if (StringUtils.equals(taskName, "usertask6")) {
                        linAddPeople.setVisibility(View.GONE);
                    } else if (StringUtils.equals("同意", dialogOpinion.getPositionInfo().getName())) {
                        // On agree in the contrast group, the node decides whether the approver or
                        // filing rows appear. usertask13 and usertask26 also prefill the filing
                        // user.
                        if (!StringUtils.isEmpty(bean.getBusiContractGroup())
                                && StringUtils.equals(bean.getBusiContractGroup(), "QYS_BUSI_CONTRAST")) {
                            if (StringUtils.equals(taskName, "usertask5")) {
                                linAddPeople.setVisibility(View.GONE);
                            } else if (StringUtils.equals(taskName, "usertask9")) {
                                linAddPeople.setVisibility(View.GONE);
                            } else if (StringUtils.equals(taskName, "usertask13")) {
                                // usertask13 needs both an approver and a filing user. The filing
                                // user is prefilled from QIYUE_PLATFORM_PROJECT.
                                linAddPeople.setVisibility(View.VISIBLE);
                                linAddFiling.setVisibility(View.VISIBLE);
                                Map<String, Object> map = new HashMap<>();
                                map.put("roleCode", "QIYUE_PLATFORM_PROJECT");
                                map.put("flowProjectId", bean.getProjectId());
                                map.put("taskId", taskId);
                                mPresenter.getWfRoleMemberList(map, "getWfRoleMemberListFiling");
                            } else if (StringUtils.equals(taskName, "usertask26")) {
                                linAddPeople.setVisibility(View.GONE);
                                linAddFiling.setVisibility(View.VISIBLE);
                                Map<String, Object> map = new HashMap<>();
                                map.put("roleCode", "QIYUE_FILING");
                                map.put("flowProjectId", bean.getProjectId());
                                map.put("taskId", taskId);
                                mPresenter.getWfRoleMemberList(map, "getWfRoleMemberListFiling");
                            } else {
                                linAddPeople.setVisibility(View.VISIBLE);
                            }
                        } else if (!StringUtils.isEmpty(bean.getBusiContractGroup()) && StringUtils.equals(taskName, "usertask5")) {
                            // Outside the contrast group, usertask5 shows the approver row only
                            // for QYS_BUSI_DAY_IMPORTANT.
                            if (StringUtils.equals(bean.getBusiContractGroup(), "QYS_BUSI_DAY_IMPORTANT")) {
                                linAddPeople.setVisibility(View.VISIBLE);
                            } else {
                                linAddPeople.setVisibility(View.GONE);
                            }
                        } else if (StringUtils.equals(taskName, "usertask9")) {
                            linAddPeople.setVisibility(View.GONE);
                        } else if (StringUtils.equals(taskName, "usertask10")) {
                            linAddPeople.setVisibility(View.GONE);
                        } else if (StringUtils.equals(taskName, "usertask11")) {
                            linAddPeople.setVisibility(View.GONE);
                        } else if (StringUtils.equals(taskName, "usertask23")) {
                            linAddPeople.setVisibility(View.GONE);
                            linAddFiling.setVisibility(View.VISIBLE);
                            Map<String, Object> map = new HashMap<>();
                            // Same filing-role rule as the filing picker: department "10" with a
                            // version above 1 uses QIYUE_FILING.
                            if (StringUtils.equals(bean.getDepartmentType(), "10") && bean.getProcDefChartVersion() > 1) {
                                map.put("roleCode", "QIYUE_FILING");
                            } else {
                                map.put("roleCode", "QIYUE_PLATFORM_PROJECT");
                            }
                            map.put("flowProjectId", bean.getProjectId());
                            map.put("taskId", taskId);
                            mPresenter.getWfRoleMemberList(map, "getWfRoleMemberListFiling");
                        } else if (StringUtils.equals(taskName, "usertask27")) {
                            linAddPeople.setVisibility(View.GONE);
                            linAddFiling.setVisibility(View.VISIBLE);
                            Map<String, Object> map = new HashMap<>();
                            map.put("roleCode", "QIYUE_FILING");
                            map.put("flowProjectId", bean.getProjectId());
                            map.put("taskId", taskId);
                            mPresenter.getWfRoleMemberList(map, "getWfRoleMemberListFiling");
                        } else {
                            linAddPeople.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Any other choice hides both rows. Values already chosen stay in their
                        // fields, but the reject branches at submit do not send them.
                        linAddPeople.setVisibility(View.GONE);
                        linAddFiling.setVisibility(View.GONE);
                    }


                }
            });
            List<SealContentTypeBean> data = new ArrayList<>();
            // usertask9 offers 正常通过 and 异常通过 (normal or exceptional pass) in place of agree and
            // reject.
            if (StringUtils.equals(taskName, "usertask9")) {
                SealContentTypeBean bean = new SealContentTypeBean();
                bean.setId("0");
                bean.setName("正常通过");

                SealContentTypeBean bean1 = new SealContentTypeBean();
                bean1.setId("0");
                bean1.setName("异常通过");
                data.add(bean);
                data.add(bean1);
            } else {
                SealContentTypeBean bean = new SealContentTypeBean();
                bean.setId("0");
                bean.setName("同意");

                SealContentTypeBean bean1 = new SealContentTypeBean();
                bean1.setId("0");
                bean1.setName("驳回");
                data.add(bean);
                data.add(bean1);
            }
            dialogOpinion.setData(data);
            dialogOpinion.show();
        } else if (viewId == R.id.img_add_people) {//指定审批人
            // Picks the approver role from the contract group and node, adds the project id and
            // requests members. A node not matched here sends no roleCode.
            Map<String, Object> map = new HashMap<>();
            if (StringUtils.equals(bean.getBusiContractGroup(), "QYS_BUSI_CONTRAST")) {
                MLog.e("taskName===" + taskName);
                if (StringUtils.equals(taskName, "usertask2")) {
                    // At usertask2 in the contrast group, no request is made until a department is
                    // chosen.
                    if (!StringUtils.equals("财务部门审批", textDepartment.getText().toString()) &&
                            !StringUtils.equals("风控部门审批", textDepartment.getText().toString())) {
                        ToastUtils.show("请选择部门");
                        return;
                    }
                    if (StringUtils.equals("财务部门审批", textDepartment.getText().toString())) {
                        map.put("roleCode", "QIYUE_FINANCE");
                    } else if (StringUtils.equals("风控部门审批", textDepartment.getText().toString())) {
                        map.put("roleCode", "QIYUE_RISKCTROL");
                    }
                } else if (StringUtils.equals(taskName, "usertask3")) {
                    map.put("roleCode", "QIYUE_RUNNINGMGMT");
                } else if (StringUtils.equals(taskName, "usertask4")) {
                    String type = bean.getProcDefChartType();
                    Integer version = bean.getProcDefChartVersion();
                    String department = bean.getDepartmentType();
                    // Same condition as the usertask4 label, so the listed members match the
                    // department named there.
                    if (StringUtils.equals("contrastAuditChart", type) && version >= 4 && StringUtils.equals("12", department)) {
                        map.put("roleCode", "QIYUE_RUNNINGMGMT");
                    } else if (StringUtils.equals("contrastAuditChart", type) && version >= 3) {
                        map.put("roleCode", "QIYUE_PLATFORM_PROJECT");
                    } else {
                        map.put("roleCode", "QIYUE_RUNNINGMGMT");
                    }
                } else if (StringUtils.equals(taskName, "usertask5")) {
                    map.put("roleCode", "QIYUE_LEADER");
                } else if (StringUtils.equals(taskName, "usertask7")) {
                    map.put("roleCode", "QIYUE_JIESUO");
                } else if (StringUtils.equals(taskName, "usertask12")) {
                    map.put("roleCode", "QIYUE_RUNNING_LEADER");
                } else if (StringUtils.equals(taskName, "usertask13")) {
                    map.put("roleCode", "QIYUE_FINANCE");
                } else if (StringUtils.equals(taskName, "usertask25")) {
                    map.put("roleCode", "QIYUE_FINANCE");
                }
            } else if (StringUtils.equals(bean.getBusiContractGroup(), "QYS_BUSI_DAY_IMPORTANT")) {
                if (StringUtils.equals(taskName, "usertask2")) {
                    // Example: department "10" at version 2 lists risk-control members. Any other
                    // combination lists QIYUE_RUNNING_LEADER.
                    if (StringUtils.equals(bean.getDepartmentType(), "10") && bean.getProcDefChartVersion() > 1) {
                        map.put("roleCode", "QIYUE_RISKCTROL");
                    } else {
                        map.put("roleCode", "QIYUE_RUNNING_LEADER");
                    }
                }
                // These checks are separate ifs, so for DAY_IMPORTANT a later match would replace
                // an earlier roleCode.
                if (StringUtils.equals(taskName, "usertask5")) {
                    map.put("roleCode", "QIYUE_RUNNINGMGMT_MANAGER");
                }
                if (StringUtils.equals(taskName, "usertask24") && StringUtils.equals(bean.getDepartmentType(), "10") && bean.getProcDefChartVersion() > 1) {
                    map.put("roleCode", "QIYUE_PLATFORM_PROJECT");
                }
            } else {
                if (StringUtils.equals(taskName, "usertask2")) {
                    if (StringUtils.equals(bean.getDepartmentType(), "10") && bean.getProcDefChartVersion() > 1) {
                        map.put("roleCode", "QIYUE_RISKCTROL");
                    } else {
                        map.put("roleCode", "QIYUE_RUNNING_LEADER");
                    }
                }
                if (StringUtils.equals(taskName, "usertask24") && StringUtils.equals(bean.getDepartmentType(), "10") && bean.getProcDefChartVersion() > 1) {
                    map.put("roleCode", "QIYUE_PLATFORM_PROJECT");
                }
            }

            // Every member lookup from this handler is scoped to the contract's project.
            map.put("flowProjectId", bean.getProjectId());

            // usertask13 uses the same below-10 threshold as its label. Below 10 it makes a single
            // lookup; otherwise it starts the two-stage finance then operations lookup.
            if (StringUtils.equals(taskName, "usertask13")) {
                String department = bean.getDepartmentType();
                int departmentType = 0;
                if (!StringUtils.isEmpty(department)) {
                    departmentType = Integer.parseInt(department);
                }
                if (departmentType < 10) {
                    mPresenter.getWfRoleMemberList(map, "getWfRoleMemberList");
                } else {
                    // Cleared before the chain starts, so repeated taps do not pile up duplicate
                    // members.
                    userTask13List.clear();
                    mPresenter.getWfRoleMemberList(map, "getWfRoleMemberListFinance");
                }
            } else {
                mPresenter.getWfRoleMemberList(map, "getWfRoleMemberList");
            }
        } else if (viewId == R.id.btn_add) {//提交
            // Nothing happens before the contract has loaded.
            if (bean != null) {
                Map<String, Object> approveMap = new HashMap<>();
                // The 编辑 label, set for rejected or withdrawn records at usertask1, turns this
                // button into a link to the edit screen carrying the record keys.
                if (StringUtils.equals("编辑", btnAdd.getText().toString())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("taskId", taskId);
                    bundle.putString("processInstanceId", processInstanceId);
                    bundle.putString("taskName", taskName);
                    bundle.putInt("businessStatus", businessStatus);
                    readyGo(AddSealActivity.class, bundle);
                } else {
                    // The opinion text still holding its prompt means no opinion was chosen.
                    if (StringUtils.equals("请选择审批意见", textOpinion.getText().toString())) {
                        ToastUtils.show("请选择审批意见");
                        return;
                    } else {
                        // Builds the pass code and next auditor for the node. A node with no case,
                        // or an empty case, sends no pass code.
                        switch (taskName) {
                            // usertask1 and usertask7 add nothing here. Only taskId and any remark
                            // are sent.
                            case "usertask1":
                                break;
                            // Rejecting sends pass "301" with the looked-up nextAuditId and skips
                            // the department check.
                            case "usertask2":
                                if (StringUtils.equals("驳回", textOpinion.getText().toString())) {
                                    approveMap.put("pass", "301");
                                    approveMap.put("nextAuditId", nextAuditId);
                                    break;
                                }
                                // The contrast group needs a department and an approver: finance
                                // gives "200", risk control gives "205".
                                if (StringUtils.equals(bean.getBusiContractGroup(), "QYS_BUSI_CONTRAST")) {//串行
                                    if (!StringUtils.equals("财务部门审批", textDepartment.getText().toString()) &&
                                            !StringUtils.equals("风控部门审批", textDepartment.getText().toString())) {
                                        ToastUtils.show("请选择部门");
                                        return;
                                    }

                                    if (wfRoleMemberBean != null) {
                                        approveMap.put("nextAuditId", wfRoleMemberBean.getEmployeeId());
                                        if (StringUtils.equals(textDepartment.getText().toString(), "财务部门审批")) {
                                            approveMap.put("pass", "200");
                                        } else {
                                            approveMap.put("pass", "205");
                                        }
                                    } else {
                                        ToastUtils.show("请选择指定审批人");
                                        return;
                                    }
                                } else {
                                    if (wfRoleMemberBean != null) {
                                        approveMap.put("nextAuditId", wfRoleMemberBean.getEmployeeId());
                                        // Other groups need an approver. Example: department "10"
                                        // at version 2 gives "230"; otherwise "200".
                                        if (StringUtils.equals(bean.getDepartmentType(), "10") && bean.getProcDefChartVersion() > 1) {
                                            approveMap.put("pass", "230");
                                        } else {
                                            approveMap.put("pass", "200");
                                        }
                                    } else {
                                        ToastUtils.show("请选择指定审批人");
                                        return;
                                    }
                                }
                                break;
                            case "usertask3":
                                if (StringUtils.equals("驳回", textOpinion.getText().toString())) {
                                    approveMap.put("pass", "301");
                                    approveMap.put("nextAuditId", nextAuditId);
                                } else {
                                    if (wfRoleMemberBean != null) {
                                        approveMap.put("nextAuditId", wfRoleMemberBean.getEmployeeId());
                                        approveMap.put("pass", "200");
                                    } else {
                                        ToastUtils.show("请选择指定审批人");
                                        return;
                                    }
                                }
                                break;
                            // On approval an approver is required. The contrastAuditChart, version
                            // ≥ 4, department "12" case sends "240"; everything else sends "200".
                            case "usertask4":
                                if (StringUtils.equals("驳回", textOpinion.getText().toString())) {
                                    approveMap.put("pass", "301");
                                    approveMap.put("nextAuditId", nextAuditId);
                                } else {
                                    if (wfRoleMemberBean != null) {
                                        approveMap.put("nextAuditId", wfRoleMemberBean.getEmployeeId());
                                        String type = bean.getProcDefChartType();
                                        Integer version = bean.getProcDefChartVersion();
                                        String department1 = bean.getDepartmentType();
                                        if (StringUtils.equals("contrastAuditChart", type) && version >= 4 && StringUtils.equals("12", department1)) {
                                            approveMap.put("pass", "240");
                                        } else {
                                            approveMap.put("pass", "200");
                                        }
                                    } else {
                                        ToastUtils.show("请选择指定审批人");
                                        return;
                                    }
                                }
                                break;
                            // DAY_IMPORTANT requires an approver and sends "200". In other groups
                            // the approver is optional.
                            case "usertask5":
                                if (StringUtils.equals(bean.getBusiContractGroup(), "QYS_BUSI_DAY_IMPORTANT")) {
                                    if (StringUtils.equals("驳回", textOpinion.getText().toString())) {
                                        approveMap.put("pass", "301");
                                        approveMap.put("nextAuditId", nextAuditId);
                                    } else {
                                        if (wfRoleMemberBean != null) {
                                            approveMap.put("nextAuditId", wfRoleMemberBean.getEmployeeId());
                                            if (wfRoleMemberBean != null) {
                                                approveMap.put("pass", "200");
                                            } else {
                                                approveMap.put("pass", "205");
                                            }
                                        } else {
                                            ToastUtils.show("请选择指定审批人");
                                            return;
                                        }
                                    }
                                } else {
                                    if (StringUtils.equals("驳回", textOpinion.getText().toString())) {
                                        approveMap.put("pass", "301");
                                        approveMap.put("nextAuditId", nextAuditId);
                                    } else {
                                        // Example: approving without a chosen approver sends pass
                                        // "205" and no nextAuditId; with one, "200" and their id.
                                        if (wfRoleMemberBean != null) {
                                            approveMap.put("nextAuditId", wfRoleMemberBean.getEmployeeId());
                                        }
                                        if (wfRoleMemberBean != null) {
                                            approveMap.put("pass", "200");
                                        } else {
                                            approveMap.put("pass", "205");
                                        }
                                    }
                                }

                                break;
                            // usertask6 approves with "200" and needs no approver.
                            case "usertask6":
                                if (StringUtils.equals("驳回", textOpinion.getText().toString())) {
                                    approveMap.put("pass", "301");
                                    approveMap.put("nextAuditId", nextAuditId);
                                } else {
                                    approveMap.put("pass", "200");
                                }
                                break;
                            // No fields are added for this node.
                            case "usertask7":

                                break;
                            case "usertask25":
                                if (StringUtils.equals("驳回", textOpinion.getText().toString())) {
                                    approveMap.put("pass", "301");
                                    approveMap.put("nextAuditId", nextAuditId);
                                } else {
                                    if (wfRoleMemberBean != null) {
                                        approveMap.put("nextAuditId", wfRoleMemberBean.getEmployeeId());
                                        approveMap.put("pass", "200");
                                    } else {
                                        ToastUtils.show("请选择指定审批人");
                                        return;
                                    }
                                }
                                break;
                            // usertask9 cannot reject. 异常通过 sends "4" and anything else sends "2".
                            case "usertask9":
                                if (StringUtils.equals("异常通过", textOpinion.getText().toString())) {
                                    approveMap.put("pass", "4");
                                } else {
                                    approveMap.put("pass", "2");
                                }
                                break;
                            // Approving sends "205" with no approver.
                            case "usertask10":
                                if (StringUtils.equals("驳回", textOpinion.getText().toString())) {
                                    approveMap.put("pass", "301");
                                    approveMap.put("nextAuditId", nextAuditId);
                                } else {
                                    approveMap.put("pass", "205");

                                }
                                break;
                            // Same codes as usertask10.
                            case "usertask11":
                                if (StringUtils.equals("驳回", textOpinion.getText().toString())) {
                                    approveMap.put("pass", "301");
                                    approveMap.put("nextAuditId", nextAuditId);
                                } else {
                                    approveMap.put("pass", "205");
                                }
                                break;
                            case "usertask12":
                                if (StringUtils.equals("驳回", textOpinion.getText().toString())) {
                                    approveMap.put("pass", "301");
                                    approveMap.put("nextAuditId", nextAuditId);
                                } else {
                                    if (wfRoleMemberBean != null) {
                                        approveMap.put("nextAuditId", wfRoleMemberBean.getEmployeeId());
                                        approveMap.put("pass", "200");
                                    } else {
                                        ToastUtils.show("请选择指定审批人");
                                        return;
                                    }
                                }
                                break;
                            // In the contrast group, approving needs an approver and a filing
                            // user. The pass code follows the approver's role.
                            case "usertask13"://判断是不是串行
                                if (!StringUtils.isEmpty(bean.getBusiContractGroup()) && StringUtils.equals(bean.getBusiContractGroup(), "QYS_BUSI_CONTRAST")) {
                                    if (StringUtils.equals("驳回", textOpinion.getText().toString())) {
                                        approveMap.put("pass", "301");
                                        approveMap.put("nextAuditId", nextAuditId);
                                    } else {
                                        if (wfRoleMemberBean != null) {
                                            approveMap.put("nextAuditId", wfRoleMemberBean.getEmployeeId());
                                            // Example: a member from the operations stage sends
                                            // "205", and a finance member sends "200". Any other
                                            // role adds no pass code.
                                            if (StringUtils.equals("QIYUE_FINANCE", wfRoleMemberBean.getRoleCode())) {
                                                approveMap.put("pass", "200");
                                            } else if (StringUtils.equals("QIYUE_RUNNINGMGMT", wfRoleMemberBean.getRoleCode())) {
                                                approveMap.put("pass", "205");
                                            }
                                            // The filing user is checked only after the approver,
                                            // so a missing approver is reported first.
                                            if (!StringUtils.isEmpty(filingUser)) {
                                                approveMap.put("filingUser", filingUser);
                                            } else {
                                                ToastUtils.show("请选择归档人");
                                                return;
                                            }
                                        } else {
                                            ToastUtils.show("请选择指定审批人");
                                            return;
                                        }
                                    }
                                } else {
                                    if (StringUtils.equals("驳回", textOpinion.getText().toString())) {
                                        approveMap.put("pass", "301");
                                        approveMap.put("nextAuditId", nextAuditId);
                                    } else {
                                        if (wfRoleMemberBean != null) {
                                            approveMap.put("nextAuditId", wfRoleMemberBean.getEmployeeId());
                                            approveMap.put("pass", "200");
                                        } else {
                                            ToastUtils.show("请选择指定审批人");
                                            return;
                                        }
                                    }
                                }
                                break;
                            // These filing nodes reject without a nextAuditId. Approving sends
                            // "205" and requires a filing user.
                            case "usertask23":
                            case "usertask26":
                            case "usertask27":
                                if (StringUtils.equals("驳回", textOpinion.getText().toString())) {
                                    approveMap.put("pass", "301");
                                } else {
                                    approveMap.put("pass", "205");
                                    if (!StringUtils.isEmpty(filingUser)) {
                                        approveMap.put("filingUser", filingUser);
                                    } else {
                                        ToastUtils.show("请选择归档人");
                                        return;
                                    }
                                }
                                break;
                            // usertask24 always approves with "200". The approver is added only
                            // when one was chosen.
                            case "usertask24":
                                if (StringUtils.equals("驳回", textOpinion.getText().toString())) {
                                    approveMap.put("pass", "301");
                                    approveMap.put("nextAuditId", nextAuditId);
                                } else {
                                    if (wfRoleMemberBean != null) {
                                        approveMap.put("nextAuditId", wfRoleMemberBean.getEmployeeId());
                                    }
                                    approveMap.put("pass", "200");

                                }
                                break;
                        }
                    }

                    // Nothing is sent until confirmation. The remark and taskId are read at
                    // confirm time, so edits made before confirming are included.
                    PubDialog dialog = new PubDialog(atys, false);
                    dialog.setTitle("提交").setMessage("您是否确定提交申请审核流程").setConfirm("确定").setConfirmCallback(new PubDialog.PubDialogCallback() {
                        @Override
                        public void onConfirmListener() {
                            if (!StringUtils.isEmpty(etRemark.getText().toString())) {
                                approveMap.put("content", etRemark.getText().toString());
                            }
                            approveMap.put("taskId", taskId);
                            mPresenter.submitContract(approveMap, "approveContract");
                            dialog.dismiss();
                        }
                    }).setCancelCallback(new PubDialog.PubDialogCallback() {
                        @Override
                        public void onConfirmListener() {

                        }
                    });
                    dialog.show();
                }

            }
        }
    }

    /**
     * 清除指定审批人
     */
    public void onViewClicked() {
        // Clears the chosen approver and hides its name. The next approve that needs one is then
        // refused.
        wfRoleMemberBean = null;
        linPeopleName.setVisibility(View.GONE);
    }

    /**
     * 清除归档人
     */
    public void onViewClickedFilingClose() {
        // Clears the filing user, which blocks approval on the filing nodes until one is picked
        // again.
        filingUser = "";
        linFilingName.setVisibility(View.GONE);
    }

    /**
     * The first call requests QIYUE_JIESUO members under the tag getWfRoleMemberLists. Later calls
     * reshow dialogPeople as it stands.
     */
    public void showDialogPeople() {
        if (dialogPeople == null) {
            Map<String, Object> map = new HashMap<>();
            map.put("roleCode", "QIYUE_JIESUO");
            map.put("flowProjectId", bean.getProjectId());
            mPresenter.getWfRoleMemberList(map, "getWfRoleMemberLists");
        } else {
            dialogPeople.show();
        }
    }

    /**
     * Looks up the reject target for the current node. Its reply sets nextAuditId only when
     * exactly one member matches.
     */
    public void getWfRoleMemberList() {
        Map<String, Object> map = new HashMap<>();
        if (StringUtils.equals(bean.getBusiContractGroup(), "QYS_BUSI_CONTRAST")) {
            if (StringUtils.equals(taskName, "usertask2")) {
                // At usertask2 in the contrast group, no lookup happens unless a department is
                // already chosen.
                if (StringUtils.equals("财务部门审批", textDepartment.getText().toString()) ||
                        StringUtils.equals("风控部门审批", textDepartment.getText().toString())) {
                    if (StringUtils.equals("财务部门审批", textDepartment.getText().toString())) {
                        map.put("roleCode", "QIYUE_FINANCE");
                    } else if (StringUtils.equals("风控部门审批", textDepartment.getText().toString())) {
                        map.put("roleCode", "QIYUE_RISKCTROL");
                    }
                } else {
                    return;
                }
            } else if (StringUtils.equals(taskName, "usertask3")) {
                map.put("roleCode", "QIYUE_RISKCTROL");
            } else if (StringUtils.equals(taskName, "usertask4")) {
                map.put("roleCode", "QIYUE_RUNNINGMGMT");
            } else if (StringUtils.equals(taskName, "usertask5")) {
                map.put("roleCode", "QIYUE_LEADER");
            } else if (StringUtils.equals(taskName, "usertask7")) {
                map.put("roleCode", "QIYUE_JIESUO");
            } else if (StringUtils.equals(taskName, "usertask12")) {
                map.put("roleCode", "QIYUE_RUNNING_LEADER");
            } else if (StringUtils.equals(taskName, "usertask13")) {
                map.put("roleCode", "QIYUE_RUNNINGMGMT");
            }

        } else if (StringUtils.equals(bean.getBusiContractGroup(), "QYS_BUSI_DAY_IMPORTANT")) {
            if (StringUtils.equals(taskName, "usertask2")) {
                map.put("roleCode", "QIYUE_RUNNING_LEADER");
            }
            if (StringUtils.equals(taskName, "usertask5")) {
                map.put("roleCode", "QIYUE_RUNNINGMGMT_MANAGER");
            }
        } else {
            if (StringUtils.equals(taskName, "usertask2")) {
                map.put("roleCode", "QIYUE_RUNNING_LEADER");
            }
        }
        // A node with no matching rule still sends the lookup with only the project id.
        map.put("flowProjectId", bean.getProjectId());
        mPresenter.getWfRoleMemberList(map, "getWfRoleMemberListTo");
    }

    /**
     * 用印信息
     */
    public void showSealPhoto() {
        //获得合同用印数据
        Map<String, Object> map = new HashMap<>();
        // Seal images are looked up by process instance, and the reply opens them in a
        // WebViewDialog.
        map.put("procInstId", processInstanceId);
        mPresenter.getContractSeal(map, "getContractSeal");
    }

    /**
     * 开始用印流程
     */
    public void goH5() {
        // Camera permission first, then a confirmation, then Bluetooth permission, and only then
        // the unlock request. A refusal at any step stops the chain.
        PermissionUtil.requestPermission(this, getResources().getString(R.string.permission_camera), () -> {
            PubDialog dialog = new PubDialog(atys, false);
            dialog.setTitle("用印").setMessage("您是否确定开始用印流程").setConfirm("确定").setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialog.dismiss();
                    // Android 12 (API S) and above request the BLUETOOTHS group; older versions
                    // request BLUETOOTH.
                    String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PermissionData.Group.BLUETOOTHS : PermissionData.Group.BLUETOOTH;
                    PermissionUtil.requestPermission(SealDetailActivity.this,
                            getResources().getString(R.string.permission_camera), () -> {
                                Map<String, Object> map = new HashMap<>();
                                // Unlock is keyed by process instance and task. Its reply opens
                                // the H5 page.
                                map.put("processInstanceId", processInstanceId);
                                map.put("taskId", taskId);
                                mPresenter.unlockSeal(map, "unlockSeal");
                            }, permissions);
                }
            }).setCancelCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {

                }
            });
            dialog.show();
        }, PermissionData.Group.CAMERA);
    }

    @Override
    public ISealContract.Presenter initPresenter() {
        // The presenter is created with this view, and all replies arrive through showResult.
        return new SealPresenter(this);
    }

    /**
     * Collects finance then operations members for the usertask13 picker. It is cleared when the
     * add-approver icon starts that lookup.
     */
    private List<WfRoleMemberBean> userTask13List = new ArrayList<>();

}
