/*
 * Shows one seal-use appeal and lets the current user act on it: approve or reject, withdraw,
 * circulate it, pick the next approver or filing person, or raise an abnormal appeal. Loading runs
 * in two steps: isStart asks the presenter for the appeal info, and that response, routed through
 * showResult by its tag string, stores bean and then requests the task log. The log response
 * decides whether withdraw is offered and sets nextAuditId. Visibility of the action controls
 * comes from the intent extras, bean flags and the log, and showBtn is applied last so it can hide
 * anything the earlier steps showed. Most click handlers read bean, so they assume the info
 * response has already arrived.
 */
package com.obravik.home_module.ui.process.view;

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
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.RecycleViewDivider;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.popwindow.PopUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.WebViewDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.equip.adapters.SealPhotoAdapter;
import com.obravik.home_module.ui.process.adapters.SealLogAdapter;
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
import com.obravik.permission.PermissionUtil;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 用印申诉详情页
 */
@Route(path = "/home/SealAppealDetailActivity")
public class SealAppealDetailActivity extends BaseMvpActivity<ISealContract.Presenter> implements ISealContract.View {
    TextView textOrgan;
    TextView textType;
    TextView textTitle;
    TextView textStatus;
    TextView textContent;
    TextView textAccount;
    TextView textGold;
    TextView textSealName;
    TextView textNumber;
    RecyclerView rvPhoto;
    TextView textOpinion;
    /**
     * Opinion picker. It is rebuilt on every click of lin_opinion, so it never keeps an earlier
     * selection.
     */
    private MySelectDialog<SealContentTypeBean> dialogOpinion;
    FrameLayout linOpinion;
    LinearLayout linOpinions;
    Button btnAdd;
    RecyclerView rvLog;
    RecyclerView rvList;
    /**
     * Adapter for the contract file list. A new one is made on each info response.
     */
    private RepairDetailAdapter repairDetailAdapter;
    /**
     * Starts as the "taskId" extra and is replaced by bean.getTaskId() whenever the info response
     * carries a non-empty one. Approval, withdraw, unlock and filing requests all send this value.
     */
    private String taskId = "";
    private String processInstanceId = "";
    private String taskName = "";
    private SealLogAdapter sealLogAdapter;
    /**
     * Null until the "getContractInfo" response arrives. The add-person, filing, approve and
     * member-lookup paths call getProjectId() or getBusiContractGroup() on it.
     */
    private ContractInfoBean bean;
    EditText etRemark;
    AutoToolbar autoToolbar;
    /**
     * Last opinion picked in dialogOpinion. Submission reads textOpinion's text, not this bean.
     */
    private SealContentTypeBean sealContentTypeBean;
    private String contractQiyuesuoId = "";
    ImageView imgAddPeople;
    ImageView imgClosePeople;
    ImageView imgCloseFiling;
    private String taskStatus = "";
    /**
     * Set only when the "getWfRoleMemberListTo" lookup returns exactly one member. With zero or
     * several members it keeps its previous value, which starts as "".
     */
    private String nextAuditId = "";
    FrameLayout linPeopleName;
    private MySelectDialog<WfRoleMemberBean> dialogPeople;
    /**
     * Gathers candidates for task "usertask13" from two chained role lookups, finance members
     * first and then QIYUE_RUNNINGMGMT members. It is cleared before each new lookup chain so
     * results do not pile up across clicks.
     */
    private List<WfRoleMemberBean> userTask13List = new ArrayList<>();

    TextView textPeopleName;
    LinearLayout linAddPeople;
    LinearLayout linRight;
    LinearLayout linRights;
    /**
     * Entries for the withdraw/circulate menu built by initType. The click handler matches entries
     * by display name.
     */
    private List<SubsystemBean> listType;
    private PopUtil<SubsystemBean> popType;
    TextView tvRight;
    FrameLayout linDepartment;

    LinearLayout linDepartments;
    TextView textDepartment;
    TextView textDepartmentName;
    private MySelectDialog<SealContentTypeBean> dialogDepartment;
    /**
     * Department chosen in dialogDepartment. Role selection reads textDepartment's text, not this
     * bean.
     */
    private SealContentTypeBean dialogDepartmentBean;
    LinearLayout linEtRemark;
    LinearLayout linAddFiling;
    TextView textFilingName;
    FrameLayout linFilingName;
    private MySelectDialog<WfRoleMemberBean> dialogFiling;
    /**
     * Employee id of the chosen filing person, or "" after the close icon clears it.
     */
    private String filingUser = "";
    private String id = "";
    /**
     * The "businessStatus" extra, or -1 when absent. Only 2 and 4 make the duration line appear.
     */
    private int businessStatus = -1;
    /**
     * The "circulated" extra. "1" removes the circulate entry and hides every action control and
     * both menu anchors.
     */
    private String circulated = "";
    RecyclerView rvPhotos;

    /**
     * sealPhotoAdapter serves rvPhoto (contract photos) and sealPhotoAdapters serves rvPhotos
     * (appeal photos). Each is created once and then only gets new data.
     */
    private SealPhotoAdapter sealPhotoAdapter, sealPhotoAdapters;
    Button btnAbnormal;
    LinearLayout linAppeal;

    LinearLayout linNumbers;
    TextView tvNumbers;
    private int type = 0;
    /**
     * Person chosen in the approver picker. It is reset to null when the department changes or the
     * close icon is tapped.
     */
    private WfRoleMemberBean wfRoleMemberBean;
    /**
     * Entries for the menu opened from linRight/linRights, which holds only the circulate action.
     */
    private List<SubsystemBean> listTypes;
    private PopUtil<SubsystemBean> popTypes;
    TextView tvWithdraw;
    RecyclerView rvLists;
    private RepairDetailAdapter repairDetailAdapters;

    /**
     * Uses the seal detail layout; the appeal section in it is made visible in initEventAndData.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_seal_detail;
    }

    /**
     * The toolbar is returned as the view the base class treats as the status bar area.
     */
    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * Step order matters: ARouter injection and EventBus registration come first, then initViews
     * binds every view before anything touches one. Only after that are the extras read and the
     * menus built. Reading extras assumes the launching intent carries a Bundle; getExtras()
     * returns null otherwise and each read would throw.
     */
    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        EventBusUtils.register(this);
        initViews();
        id = getIntent().getExtras().getString("id", "");
        taskId = getIntent().getExtras().getString("taskId", "");
        processInstanceId = getIntent().getExtras().getString("processInstanceId", "");
        contractQiyuesuoId = getIntent().getExtras().getString("contractQiyuesuoId", "");
        taskStatus = getIntent().getExtras().getString("taskStatus", "");
        taskName = getIntent().getExtras().getString("taskName", "");
        businessStatus = getIntent().getExtras().getInt("businessStatus", -1);
        circulated = getIntent().getExtras().getString("circulated", "");
        type = getIntent().getExtras().getInt("type", 0);

        // The appeal section is always shown on this screen, whatever the extras say.
        linAppeal.setVisibility(View.VISIBLE);
        initType();
        initTypes();
        // At this point bean is still null, so showBtn can apply only the page and circulated
        // rules. It runs again once the info and log responses arrive.
        showBtn();
    }

    /**
     * Builds the lookup key for the appeal info. procInstId wins over taskId. For example,
     * processInstanceId "p1" with taskId "t1" sends only procInstId=p1, and when both are empty
     * the map goes out with no key at all. Also re-run when event -1151 arrives.
     */
    @Override
    public void isStart() {
        Map<String, Object> map = new HashMap<>();
        if (!StringUtils.isEmpty(processInstanceId)) {
            map.put("procInstId", processInstanceId);
        } else if (!TextUtils.isEmpty(taskId)) {
            map.put("taskId", taskId);
        }

        // The "getContractInfo" tag routes the response to the branch of showResult(Object,
        // String) that fills bean and then asks for the task log.
        mPresenter.getContractAppealInfo(map, "getContractInfo");


    }

    /**
     * Creates the list lazily but always appends to it. Each call adds the withdraw entry again,
     * plus circulate unless circulated is "1".
     */
    private void initType() {
        if (listType == null) {
            listType = new ArrayList<>();
        }
        listType.add(new SubsystemBean("1", "撤回"));
        if (!StringUtils.equals("1", circulated)) {
            listType.add(new SubsystemBean("2", "传阅"));

        }

        popType = new PopUtil<>(this, listType);
        // The popup width is a third of the screen plus 40 pixels. For example, a 1080-pixel-wide
        // screen gives 360 + 40 = 400.
        popType.setWidth((ScreenUtils.getScreenWidth() / 3) + 40);
        popType.setOnItemClickListener(new PopUtil.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Dispatch goes by the entry's display name, so the names here must match the ones
                // added above exactly.
                if (null != listType && listType.size() > 0) {
                    if (StringUtils.equals(listType.get(position).getSubsystemName(), "传阅")) {
                        // Circulation opens the router page with the process instance id as
                        // "processId".
                        ARouter.getInstance()
                                .build("/common/circulatedDialogActivity")
                                .withString("processId", processInstanceId)
                                .navigation(SealAppealDetailActivity.this);
                    } else if (StringUtils.equals(listType.get(position).getSubsystemName(), "撤回")) {
                        PubDialog dialog = new PubDialog(atys, false);
                        dialog.setTitle("撤回").setMessage("您是否确定撤回用印数据")
                                .setConfirm("确定")
                                .setConfirmCallback(new PubDialog.PubDialogCallback() {
                                    @Override
                                    public void onConfirmListener() {
                                        Map<String, Object> map = new HashMap<>();
                                        // An empty taskId or processInstanceId is sent as "". The
                                        // process instance id goes under both "processInstanceId"
                                        // and "procInstId".
                                        map.put("taskId", StringUtils.isEmpty(taskId) ? "" : taskId);
                                        map.put("processInstanceId", StringUtils.isEmpty(processInstanceId) ? "" : processInstanceId);
                                        map.put("procInstId", processInstanceId);

                                        // The "getWithdrawContract" tag leads to the success
                                        // branch that shows a toast, posts event -1150 and closes
                                        // the screen.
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
     * The same lazy-create-then-append pattern as initType, with the single circulate entry.
     */
    private void initTypes() {
        if (listTypes == null) {
            listTypes = new ArrayList<>();
        }
        listTypes.add(new SubsystemBean("1", "传阅"));

        // Sized like popType: a third of the screen width plus 40 pixels.
        popTypes = new PopUtil<>(this, listTypes);
        popTypes.setWidth((ScreenUtils.getScreenWidth() / 3) + 40);
        popTypes.setOnItemClickListener(new PopUtil.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                if (null != listTypes && listTypes.size() > 0) {
                    if (StringUtils.equals(listTypes.get(position).getSubsystemName(), "传阅")) {
                        ARouter.getInstance()
                                .build("/common/circulatedDialogActivity")
                                .withString("processId", processInstanceId)
                                .navigation(SealAppealDetailActivity.this);
                    }
                }

            }
        });
    }

    /**
     * Delivered on the main thread, so the reload started by isStart and the view updates that
     * follow run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType event) {
        switch (event.getEventCode()) {
            // Event code -1151 re-fetches the appeal info, which also re-fetches the task log.
            // Other codes are ignored.
            case -1151:
                isStart();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, pairing with the register call in
        // initEventAndData.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * Binds every view field and wires the click listeners. It must run before any code that reads
     * these fields.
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
        rvPhotos = findViewById(R.id.rv_photos);
        rvLog = findViewById(R.id.rv_log);
        rvList = findViewById(R.id.rv_list);
        rvLists = findViewById(R.id.rv_lists);
        linOpinion = findViewById(R.id.lin_opinion);
        linOpinions = findViewById(R.id.lin_opinions);
        btnAbnormal = findViewById(R.id.btn_abnormal);
        btnAdd = findViewById(R.id.btn_add);
        imgAddPeople = findViewById(R.id.img_add_people);
        imgClosePeople = findViewById(R.id.img_close_people);
        imgCloseFiling = findViewById(R.id.img_close_filing);
        etRemark = findViewById(R.id.et_remark);
        linPeopleName = findViewById(R.id.lin_people_name);
        linAddPeople = findViewById(R.id.lin_add_people);
        linRight = findViewById(R.id.lin_right);
        linRights = findViewById(R.id.lin_rights);
        linDepartment = findViewById(R.id.lin_department);
        linDepartments = findViewById(R.id.lin_departments);
        linEtRemark = findViewById(R.id.lin_et_remark);
        linAddFiling = findViewById(R.id.lin_add_filing);
        linFilingName = findViewById(R.id.lin_filing_name);
        linAppeal = findViewById(R.id.lin_appeal);
        linNumbers = findViewById(R.id.lin_numbers);

        // These method references go to onViewClicked(View), which picks the action by view id.
        linOpinion.setOnClickListener(this::onViewClicked);
        imgAddPeople.setOnClickListener(this::onViewClicked);
        btnAdd.setOnClickListener(this::onViewClicked);
        linRight.setOnClickListener(this::onViewClicked);
        linRights.setOnClickListener(this::onViewClicked);
        linDepartment.setOnClickListener(this::onViewClicked);
        tvWithdraw.setOnClickListener(this::onViewClicked);
        findViewById(R.id.img_add_filing).setOnClickListener(this::onViewClicked);
        btnAbnormal.setOnClickListener(this::onViewClicked);
        // The close icons use the no-argument handlers. They only clear a chosen person or filing
        // user and skip the double-click guard.
        imgClosePeople.setOnClickListener(view -> onViewClicked());
        imgCloseFiling.setOnClickListener(view -> onViewClickedFilingClose());
    }

    /**
     * On first use the picker does not exist yet, so the members of role QIYUE_JIESUO are fetched
     * under tag "getWfRoleMemberLists", whose handler builds the multiple-choice dialog and shows
     * it. Later calls just show that dialog again. Requires bean to be loaded.
     */
    public void showDialogPeople() {
        if (null == dialogPeople) {
            Map<String, Object> map = new HashMap<>();
            map.put("roleCode", "QIYUE_JIESUO");
            map.put("flowProjectId", bean.getProjectId());
            mPresenter.getWfRoleMemberList(map, "getWfRoleMemberLists");
        } else {
            dialogPeople.show();
        }
    }

    /**
     * 根据任务节点显示审批部门说明
     */
    private void initDepartmentName() {
        if (StringUtils.equals(bean.getBusiContractGroup(), "QYS_BUSI_CONTRAST")) {
            if (StringUtils.equals(taskName, "usertask3")) {
                textDepartmentName.setText("串行审批(运营管理部)");
            } else if (StringUtils.equals(taskName, "usertask4")) {
                String procDefChartType = bean.getProcDefChartType();
                Integer procDefChartVersion = bean.getProcDefChartVersion();
                if (StringUtils.equals("contrastAuditChart", procDefChartType) && (procDefChartVersion >= 3)) {
                    textDepartmentName.setText("串行审批(智云平台项目管理室)");
                } else {
                    textDepartmentName.setText("串行审批(运营管理部)");
                }
            } else if (StringUtils.equals(taskName, "usertask5")) {
                textDepartmentName.setText("串行审批(总裁部，可选，可不选)");
            } else if (StringUtils.equals(taskName, "usertask13")) {
                textDepartmentName.setText("串行审批(财务部或运营管理部)");

            }
        } else {
            if (StringUtils.equals(taskName, "usertask3")) {
                textDepartmentName.setText("串行审批(运营管理部)");
            }
        }

    }

    @Override
    public void showResult(Object result) {
        //用印图片显示
        List<UploadBean> list = new ArrayList<>();
        list.add(new UploadBean());
        list.add(new UploadBean());
        list.add(new UploadBean());
        if (null == sealPhotoAdapter) {
            rvPhoto.setLayoutManager(new GridLayoutManager(this, 4));
            rvPhoto.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                    1, Color.parseColor("#ffffff")));
            sealPhotoAdapter = new SealPhotoAdapter(this);
            sealPhotoAdapter.setClose(true);
            rvPhoto.setAdapter(sealPhotoAdapter);
            sealPhotoAdapter.setNewData(list);
        } else {
            sealPhotoAdapter.setNewData(list);
        }

    }

    /**
     * 用印信息获取
     */
    public void showSealPhoto() {
        Map<String, Object> map = new HashMap<>();
        map.put("procInstId", processInstanceId);
        mPresenter.getContractSeal(map, "getContractSeal");
    }


    @Override
    public ISealContract.Presenter initPresenter() {
        // SealPresenter receives this view and delivers its results through the showResult
        // overloads.
        return new SealPresenter(this);
    }


    @Override
    public void showError(String errorMsg) {

    }

    /**
     * The whole handler is skipped when NoDoubleClickUtils reports a repeated tap, so fast double
     * taps do not open two dialogs or send two requests.
     */
    public void onViewClicked(View view) {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            // 资源 id 在库模块中不是常量，只能逐个比较
            int viewId = view.getId();
            if (viewId == R.id.tv_withdraw) {
                // Builds the same withdraw request as the withdraw menu entry, behind a
                // confirmation dialog.
                PubDialog dialog = new PubDialog(atys, false);
                dialog.setTitle("撤回").setMessage("您是否确定撤回用印数据")
                        .setConfirm("确定")
                        .setConfirmCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {
                                Map<String, Object> map = new HashMap<>();
                                map.put("taskId", StringUtils.isEmpty(taskId) ? "" : taskId);
                                map.put("processInstanceId", StringUtils.isEmpty(processInstanceId) ? "" : processInstanceId);
                                map.put("procInstId", processInstanceId);

                                mPresenter.getWithdrawContract(map, "getWithdrawContract");
                                dialog.dismiss();
                            }
                        });
                dialog.show();
            } else if (viewId == R.id.lin_right) {
                // If the circulate menu is empty, this tap only rebuilds it and the next tap shows
                // it. Any exception from showing the popup is caught and printed.
                try {
                    if (null != listTypes && listTypes.size() > 0) {
                        // Anchored on linRights even when the tap came from linRight.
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
                    if (null != listTypes && listTypes.size() > 0) {
                        // Same behavior as the linRight branch above.
                        popTypes.show(linRights);
                        popTypes.setShowBg(false);
                    } else {
                        initTypes();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (viewId == R.id.lin_department) {


                // The department picker is built once with two fixed options and reused
                // afterwards.
                if (null == dialogDepartment) {
                    dialogDepartment = new MySelectDialog<>(this);
                    dialogDepartment.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(MyBaseQuickAdapter myBaseQuickAdapter, List list, int position) {
                            // A change of department clears the chosen person and hides the person
                            // row, because the person list depends on the department's role.
                            // Picking the same department again keeps the chosen person.
                            if (!textDepartment.getText().toString().equals(dialogDepartment.getPositionInfo().getName())) {
                                wfRoleMemberBean = null;
                                linPeopleName.setVisibility(View.GONE);
                            }
                            dialogDepartmentBean = dialogDepartment.getPositionInfo();
                            textDepartment.setText(dialogDepartment.getPositionInfo().getName());
                            // Updates the approval-path label to match the chosen department,
                            // again comparing by display text.
                            if (StringUtils.equals("财务部门审批", textDepartment.getText().toString())) {
                                textDepartmentName.setText("串行审批(财务部门)");
                            } else if (StringUtils.equals("风控部门审批", textDepartment.getText().toString())) {
                                textDepartmentName.setText("串行审批(风控部门)");
                            }
                        }
                    });
                    // The two options carry ids "0" and "1". Only their names are read later.
                    List<SealContentTypeBean> list = new ArrayList<>();
                    SealContentTypeBean opinionOne = new SealContentTypeBean();
                    opinionOne.setId("0");
                    opinionOne.setName("财务部门审批");
                    SealContentTypeBean opiniontwo = new SealContentTypeBean();
                    opiniontwo.setId("1");
                    opiniontwo.setName("风控部门审批");
                    list.add(opinionOne);
                    list.add(opiniontwo);
                    dialogDepartment.setData(list);
                    dialogDepartment.show();
                } else {
                    dialogDepartment.show();
                }
            } else if (viewId == R.id.lin_opinion) {
                // Both options below carry id "0", so later code tells them apart by name alone.
                dialogOpinion = new MySelectDialog<>(this);
                dialogOpinion.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                    @Override
                    public void onItemClickListener(MyBaseQuickAdapter myBaseQuickAdapter, List list, int position) {
                        sealContentTypeBean = dialogOpinion.getPositionInfo();
                        textOpinion.setText(dialogOpinion.getPositionInfo().getName());
                    }
                });
                List<SealContentTypeBean> list = new ArrayList<>();
                SealContentTypeBean opinionOne = new SealContentTypeBean();
                opinionOne.setId("0");
                opinionOne.setName("同意");
                SealContentTypeBean opiniontwo = new SealContentTypeBean();
                opiniontwo.setId("0");
                opiniontwo.setName("驳回");
                list.add(opinionOne);
                list.add(opiniontwo);
                dialogOpinion.setData(list);
                dialogOpinion.show();
            } else if (viewId == R.id.img_add_people) {
                // Picks the role whose members may be chosen, from the contract group and the
                // current task node. For example, group QYS_BUSI_CONTRAST at "usertask2" with the
                // finance department shown sends QIYUE_FINANCE. With no department chosen, a toast
                // appears and no request is sent. When no branch matches, only flowProjectId goes
                // out.
                Map<String, Object> mapAdd = new HashMap<>();
                if (StringUtils.equals(bean.getBusiContractGroup(), "QYS_BUSI_CONTRAST")) {

                    MLog.e("taskName===" + taskName);
                    if (StringUtils.equals(taskName, "usertask2")) {
                        if (StringUtils.equals("财务部门审批", textDepartment.getText().toString())
                                || StringUtils.equals("风控部门审批", textDepartment.getText().toString())) {
                            if (StringUtils.equals("财务部门审批", textDepartment.getText().toString())) {
                                mapAdd.put("roleCode", "QIYUE_FINANCE");
                            } else if (StringUtils.equals("风控部门审批", textDepartment.getText().toString())) {
                                mapAdd.put("roleCode", "QIYUE_RISKCTROL");
                            }
                        } else {
                            ToastUtils.show("请选择部门");
                            return;
                        }
                    } else if (StringUtils.equals(taskName, "usertask3")) {
                        mapAdd.put("roleCode", "QIYUE_RUNNINGMGMT");
                    } else if (StringUtils.equals(taskName, "usertask4")) {
                        // Newer approval charts route "usertask4" to a different role. For
                        // example, chart type "contrastAuditChart" at version 3 gives
                        // QIYUE_PLATFORM_PROJECT, and version 2 gives QIYUE_RUNNINGMGMT. The
                        // Integer version is unboxed for the comparison, so it must be non-null
                        // whenever the chart type matches.
                        String procDefChartType = bean.getProcDefChartType();
                        Integer procDefChartVersion = bean.getProcDefChartVersion();
                        if (StringUtils.equals("contrastAuditChart", procDefChartType)
                                && (procDefChartVersion >= 3)) {
                            mapAdd.put("roleCode", "QIYUE_PLATFORM_PROJECT");
                        } else {
                            mapAdd.put("roleCode", "QIYUE_RUNNINGMGMT");
                        }

                    } else if (StringUtils.equals(taskName, "usertask5")) {
                        mapAdd.put("roleCode", "QIYUE_LEADER");
                    } else if (StringUtils.equals(taskName, "usertask7")) {
                        mapAdd.put("roleCode", "QIYUE_JIESUO");
                    } else if (StringUtils.equals(taskName, "usertask12")) {
                        mapAdd.put("roleCode", "QIYUE_RUNNING_LEADER");
                    } else if (StringUtils.equals(taskName, "usertask13")) {
                        mapAdd.put("roleCode", "QIYUE_FINANCE");

                    }

                } else if (StringUtils.equals(bean.getBusiContractGroup(), "QYS_BUSI_DAY_IMPORTANT")) {
                    // These two checks are separate ifs, but taskName can equal only one of them,
                    // so at most one role code is put.
                    if (StringUtils.equals(taskName, "usertask2")) {
                        mapAdd.put("roleCode", "QIYUE_RUNNING_LEADER");
                    }
                    if (StringUtils.equals(taskName, "usertask5")) {

                        mapAdd.put("roleCode", "QIYUE_RUNNINGMGMT_MANAGER");
                    }
                } else {
                    if (StringUtils.equals(taskName, "usertask2")) {
                        mapAdd.put("roleCode", "QIYUE_RUNNING_LEADER");
                    }
                }
                mapAdd.put("flowProjectId", bean.getProjectId());
                // For "usertask13", the collected list is cleared and the finance tag is used. Its
                // handler then chains a second lookup for QIYUE_RUNNINGMGMT, and the dialog is
                // built only after both lookups have answered.
                if (StringUtils.equals(taskName, "usertask13")) {
                    userTask13List.clear();
                    mPresenter.getWfRoleMemberList(mapAdd, "getWfRoleMemberListFinance");
                } else {
                    mPresenter.getWfRoleMemberList(mapAdd, "getWfRoleMemberList");
                }
            } else if (viewId == R.id.btn_add) {
                // Nothing happens before bean has loaded. The opinion label must no longer show
                // its prompt text, and the remark must not be empty, before the confirmation
                // dialog opens.
                if (null != bean) {
                    Map<String, Object> map2 = new HashMap<>();
                    if (StringUtils.equals("请选择审批意见", textOpinion.getText().toString())) {
                        ToastUtils.show("请选择审批意见");
                    } else {
                        if (StringUtils.isEmpty(etRemark.getText().toString())) {
                            ToastUtils.show("请输入备注说明");
                        } else {
                            PubDialog dialog2 = new PubDialog(atys, false);
                            dialog2.setTitle("提交").setMessage("您是否确定提交申请审核流程")
                                    .setConfirm("确定")
                                    .setConfirmCallback(new PubDialog.PubDialogCallback() {
                                        @Override
                                        public void onConfirmListener() {
                                            // The remark is read again when the user confirms, so
                                            // the text submitted is whatever the field holds at
                                            // that moment.
                                            if (!StringUtils.isEmpty(etRemark.getText().toString())) {
                                                map2.put("handleSuggestion", etRemark.getText().toString());
                                            }
                                            // Only the reject label maps to handleType "7". Any
                                            // other label, including approve, maps to "1".
                                            if (StringUtils.equals("驳回", textOpinion.getText().toString())) {
                                                map2.put("handleType", "7");
                                            } else {
                                                map2.put("handleType", "1");
                                            }
                                            // Uses taskId as it stands now, possibly replaced by
                                            // the one from the info response.
                                            map2.put("processTaskId", taskId);
                                            // The "approveContract" tag leads to the success
                                            // branch: toast, event -1150, finish.
                                            mPresenter.contractAppealApproval(map2, "approveContract");
                                            dialog2.dismiss();
                                        }
                                    }).setCancelCallback(new PubDialog.PubDialogCallback() {
                                @Override
                                public void onConfirmListener() {

                                }
                            });
                            dialog2.show();
                        }

                    }


                }

            } else if (viewId == R.id.img_add_filing) {
                // The filing candidates always come from role QIYUE_PLATFORM_PROJECT. Unlike the
                // other lookups, this one also sends taskId.
                Map<String, Object> mapFiling = new HashMap<>();
                mapFiling.put("roleCode", "QIYUE_PLATFORM_PROJECT");
                mapFiling.put("taskId", taskId);
                mapFiling.put("flowProjectId", bean.getProjectId());
                mPresenter.getWfRoleMemberList(mapFiling, "getWfRoleMemberListFilings");
            } else if (viewId == R.id.btn_abnormal) {
                // Opens a dialog with a note field for the appeal reason. An empty reason shows a
                // toast and leaves the dialog open, because dismiss is called only after the
                // request goes out.
                PubDialog dialogs = new PubDialog(atys, false);
                dialogs.setTitle("异常申诉")
                        .setConfirm("确定")
                        .setConfirmCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {
                                if (StringUtils.isEmpty(dialogs.edtNote.getText().toString())) {
                                    ToastUtils.show("请输入异常申诉理由");
                                } else {
                                    Map<String, Object> map3 = new HashMap<>();
                                    map3.put("procInstId", processInstanceId);
                                    map3.put("appealReason", dialogs.edtNote.getText().toString());
                                    mPresenter.getContractAppeal(map3, "getContractAppeal");
                                    dialogs.dismiss();
                                }
                            }
                        });
                dialogs.show();
                // The note field's container is made visible and the field is given its hint only
                // after show() returns.
                dialogs.edtLin.setVisibility(View.VISIBLE);
                dialogs.edtNote.setHint("请输入异常申诉理由");
                dialogs.edtNote.setHintTextColor(getResources().getColor(R.color.base_color_666666));

            }
        }
    }

    /**
     * Runs on every task-log response to fill nextAuditId ahead of time. It returns quietly when
     * bean is null, or at "usertask2" of QYS_BUSI_CONTRAST with no department chosen. Its role
     * mapping is separate from the one in the add-person branch. For example, "usertask3" here
     * gives QIYUE_RISKCTROL.
     */
    public void getWfRoleMemberList() {
        if (null == bean) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        if (StringUtils.equals(bean.getBusiContractGroup(), "QYS_BUSI_CONTRAST")) {
            if (StringUtils.equals(taskName, "usertask2")) {
                if (StringUtils.equals("财务部门审批", textDepartment.getText().toString())
                        || StringUtils.equals("风控部门审批", textDepartment.getText().toString())) {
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
        map.put("flowProjectId", bean.getProjectId());
        // The "getWfRoleMemberListTo" handler stores nextAuditId only when exactly one member
        // comes back.
        mPresenter.getWfRoleMemberList(map, "getWfRoleMemberListTo");
    }

    /**
     * Clears the chosen filing user and hides its row. Tied to the filing close icon.
     */
    public void onViewClickedFilingClose() {
        filingUser = "";
        linFilingName.setVisibility(View.GONE);
    }

    /**
     * Clears the chosen approver and hides the person row. Tied to the person close icon.
     */
    public void onViewClicked() {
        wfRoleMemberBean = null;
        linPeopleName.setVisibility(View.GONE);
    }

    /**
     * Every presenter response arrives here and is routed by the tag string given with its
     * request. A tag that matches no branch is ignored.
     */
    @Override
    public void showResult(Object result, String tag) {
        if (StringUtils.equals("getWfRoleMemberRunningmgmt", tag)) {
            // The second stage of the "usertask13" chain. The dialog is built when either stage
            // returned members. For example, 2 finance members and 0 QIYUE_RUNNINGMGMT members
            // still give a 2-entry picker, and 0 from both stages gives no dialog and no message.
            if (!ObjectUtils.isEmpty(result) || userTask13List.size() > 0) {
                List<WfRoleMemberBean> list = ObjectUtils.isEmpty(result) ? new ArrayList<WfRoleMemberBean>() : (List<WfRoleMemberBean>) result;
                userTask13List.addAll(list);
                if (null != userTask13List && userTask13List.size() > 0) {
                    // A new picker replaces any earlier dialogPeople, so the add-person flow
                    // always shows the latest members.
                    dialogPeople = new MySelectDialog<>(this);
                    dialogPeople.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(MyBaseQuickAdapter myBaseQuickAdapter, List list, int position) {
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
        } else if (StringUtils.equals("getWfRoleMemberListFinance", tag)) {
            // The first stage of the "usertask13" chain. Finance members are appended when
            // present, and the second lookup is sent in every case. That lookup reads
            // bean.getProjectId().
            if (!ObjectUtils.isEmpty(result)) {
                List<WfRoleMemberBean> list = (List<WfRoleMemberBean>) result;
                userTask13List.addAll(list);

            }

            Map<String, Object> map = new HashMap<>();
            map.put("roleCode", "QIYUE_RUNNINGMGMT");
            map.put("flowProjectId", bean.getProjectId());
            mPresenter.getWfRoleMemberList(map, "getWfRoleMemberRunningmgmt");
        } else if (StringUtils.equals("getWfRoleMemberListFilings", tag)) {
            // An empty result opens nothing. Otherwise the single-choice filing picker is rebuilt
            // with the returned members.
            if (!ObjectUtils.isEmpty(result)) {
                List<WfRoleMemberBean> list = (List<WfRoleMemberBean>) result;
                if (null != list && list.size() > 0) {
                    dialogFiling = new MySelectDialog<>(this);
                    dialogFiling.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(MyBaseQuickAdapter myBaseQuickAdapter, List list, int position) {
                            try {
                                linFilingName.setVisibility(View.VISIBLE);
                                // Stores the member's employee id and shows their real name in the
                                // filing row.
                                filingUser = dialogFiling.getPositionInfo().getEmployeeId();
                                textFilingName.setText(dialogFiling.getPositionInfo().getRealName());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    dialogFiling.setData(list);
                    dialogFiling.show();
                }
            }
        } else if (StringUtils.equals("getWfRoleMemberListFiling", tag)) {
            // Chooses the first returned member as the filing person automatically, with no
            // picker.
            if (!ObjectUtils.isEmpty(result)) {
                List<WfRoleMemberBean> list = (List<WfRoleMemberBean>) result;
                if (null != list && list.size() > 0) {
                    linFilingName.setVisibility(View.VISIBLE);
                    filingUser = list.get(0).getEmployeeId();
                    textFilingName.setText(list.get(0).getRealName());
                }
            }
        } else if (StringUtils.equals("getContractSeal", tag)) {
            // Each use image becomes a LocalMedia that carries only its photo URL. The viewer
            // opens at the first image.
            if (!ObjectUtils.isEmpty(result) && result instanceof ContractSealBean) {
                ContractSealBean sealBean = (ContractSealBean) result;
                if (!ObjectUtils.isEmpty(sealBean.getUseImages())
                        && sealBean.getUseImages().size() > 0) {
                    List<LocalMedia> list = new ArrayList<>();
                    for (ContractSealBean.UseImagesBean item : sealBean.getUseImages()) {
                        list.add(new LocalMedia(0, "", "", item.getPhotoUrl()));
                    }
                    WebViewDialog dialog = new WebViewDialog(this, list, 0);
                    dialog.show();
                } else {
                    ToastUtils.show("图片数据为空！");
                }
            }
        } else if (StringUtils.equals("unlockSeal", tag)) {
            // Inside this branch the local variable named bean hides the field of the same name.
            if (!ObjectUtils.isEmpty(result) && result instanceof UnLockSealBean) {
                UnLockSealBean bean = (UnLockSealBean) result;
                // An empty detail URL shows a toast. Otherwise the URL is passed as "URL" to
                // WebviewSealUseActivity.
                if (ObjectUtils.isEmpty(bean.getH5detailUrl())) {
                    ToastUtils.show("服务器连接为空，请联系管理员！");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("URL", bean.getH5detailUrl());
                    readyGo(WebviewSealUseActivity.class, bundle);
                }
            }
        } else if (StringUtils.equals("getContractTaskList", tag)) {
            // Runs before the result is checked, so nextAuditId is refreshed even when the log is
            // empty.
            getWfRoleMemberList();
            if (!ObjectUtils.isEmpty(result)) {
                List<SealLogBean> list = (List<SealLogBean>) result;
                if (null != list && list.size() > 0) {
                    // The last log entry is the newest step and the one before it is the previous
                    // step. With a single entry, logBeanTwo is null and the withdraw check is
                    // skipped.
                    SealLogBean logBeanOne = list.get(list.size() - 1);
                    SealLogBean logBeanTwo = list.size() > 1 ? list.get(list.size() - 2) : null;
                    LoginBean loginInfo = Storage.getInstance().getLoginInfo();
                    // The name compared below is derived from the stored login info through
                    // StrUtil.getDefaultValue.
                    String defaultValue = StrUtil.getDefaultValue(loginInfo.getEmployerName(), loginInfo.getNickName());
                    //isSelf：是否是当前账号的标识，1 是 0 否
                    if (null != logBeanTwo && StringUtils.equals(logBeanTwo.getTaskKey(), "usertask1")) {
                        String isSelf = !StringUtils.isEmpty(list.get(list.size() - 1).getIsSelf()) ? list.get(list.size() - 1).getIsSelf() : "";
                        if (StringUtils.equals("1", isSelf)
                                && StringUtils.equals(logBeanTwo.getApproveUserName(), logBeanOne.getApproveUserName())) {
                            tvWithdraw.setVisibility(View.VISIBLE);
                        } else if (StringUtils.equals(logBeanTwo.getApproveUserName(), defaultValue)
                                && StringUtils.equals(logBeanOne.getNodeName(), "未处理")) {
                            tvWithdraw.setVisibility(View.VISIBLE);
                        } else {
                            tvWithdraw.setVisibility(View.GONE);
                        }
                    }
                    // When the newest step is marked "0", that step does not belong to this
                    // account, so the approval controls are hidden. An empty or missing flag
                    // leaves them as they are.
                    String isSelf = !StringUtils.isEmpty(logBeanOne.getIsSelf()) ? logBeanOne.getIsSelf() : "";
                    if (StringUtils.equals("0", isSelf)) {
                        btnAdd.setVisibility(View.GONE);
                        linOpinions.setVisibility(View.GONE);
                        linEtRemark.setVisibility(View.GONE);
                        linAddPeople.setVisibility(View.GONE);
                    }

                    // The log adapter is created once, with the seal id from the extras, and later
                    // responses only replace its data.
                    if (null == sealLogAdapter) {
                        sealLogAdapter = new SealLogAdapter(contractQiyuesuoId, this);
                        rvLog.setLayoutManager(new LinearLayoutManager(this));
                        rvLog.setAdapter(sealLogAdapter);
                        sealLogAdapter.setNewData(list);
                    } else {
                        sealLogAdapter.setNewData(list);
                    }
                }
                // Called last, so the extras and bean rules hide again anything this branch left
                // visible. It is reached only when the result is not empty.
                showBtn();
            }

        } else if (StringUtils.equals("approveContract", tag)) {
            // The approve, withdraw and appeal requests all end the same way: a toast, event -1150
            // with an empty payload, and closing the screen.
            ToastUtils.show("提交成功！");
            EventBusUtils.post(-1150, "");
            finish();
        } else if (StringUtils.equals("getWithdrawContract", tag)) {
            ToastUtils.show("操作成功！");
            EventBusUtils.post(-1150, "");
            finish();
        } else if (StringUtils.equals("getContractAppeal", tag)) {
            ToastUtils.show("提交成功！");
            EventBusUtils.post(-1150, "");
            finish();
        } else if (StringUtils.equals("getWfRoleMemberListTo", tag)) {
            // Zero or several members leave nextAuditId as it was, because the next approver can
            // be filled in only when a single candidate exists.
            if (!ObjectUtils.isEmpty(result)) {
                List<WfRoleMemberBean> list = (List<WfRoleMemberBean>) result;
                if (null != list && list.size() == 1) {
                    nextAuditId = list.get(0).getEmployeeId();
                }
            }
        } else if (StringUtils.equals("getWfRoleMemberLists", tag)) {
            // The seal-user picker is built in multiple-choice mode. Tapping an item asks for
            // confirmation, then submits that item's employee id as nextAuditId with pass "206".
            // The response takes the "approveContract" success path.
            if (!ObjectUtils.isEmpty(result)) {
                List<WfRoleMemberBean> list = (List<WfRoleMemberBean>) result;
                if (null != list && list.size() > 0) {
                    dialogPeople = new MySelectDialog<>(this);
                    dialogPeople.setMultipleChoice(true);
                    dialogPeople.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(MyBaseQuickAdapter myBaseQuickAdapter, List mlist, int position) {
                            try {
                                PubDialog dialog = new PubDialog(atys, false);
                                dialog.setTitle("指定用印人").setMessage("您是否确定指定用印人")
                                        .setConfirm("确定")
                                        .setConfirmCallback(new PubDialog.PubDialogCallback() {
                                            @Override
                                            public void onConfirmListener() {
                                                Map<String, Object> map = new HashMap<>();
                                                map.put("taskId", StringUtils.isEmpty(taskId) ? "" : taskId);
                                                // The index is looked up in the captured response
                                                // list, not in mlist, which the dialog passes to the
                                                // click callback.
                                                map.put("nextAuditId", list.get(position).getEmployeeId());
                                                map.put("pass", "206");
                                                mPresenter.submitContract(map, "approveContract");
                                                dialog.dismiss();
                                                // Both the confirmation dialog and the picker close
                                                // once the submit request is sent.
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
                    dialogPeople.setData(list);
                    dialogPeople.show();
                }
            }
        } else if (StringUtils.equals("getWfRoleMemberList", tag)) {
            // The single-choice approver picker. Picking someone shows their real name in the
            // person row and stores them in wfRoleMemberBean.
            if (!ObjectUtils.isEmpty(result)) {
                List<WfRoleMemberBean> list = (List<WfRoleMemberBean>) result;
                if (null != list && list.size() > 0) {
                    dialogPeople = new MySelectDialog<>(this);
                    dialogPeople.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(MyBaseQuickAdapter myBaseQuickAdapter, List list, int position) {
                            try {
                                linPeopleName.setVisibility(View.VISIBLE);
                                wfRoleMemberBean = dialogPeople.getPositionInfo();
                                textPeopleName.setText(dialogPeople.getPositionInfo().getRealName());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    dialogPeople.setData(list);
                    dialogPeople.show();
                }
            }
        } else if (StringUtils.equals("getContractInfo", tag)) {
            // The info response must be a ContractInfoBean. Otherwise bean keeps its earlier value
            // and only the task-log request below still runs.
            if (!ObjectUtils.isEmpty(result) && result instanceof ContractInfoBean) {
                bean = (ContractInfoBean) result;
                if (!StringUtils.isEmpty(bean.getTaskId())) {
                    taskId = bean.getTaskId();
                }
                // The duration line needs both values and a businessStatus of 2 or 4. For example,
                // total "3h" with rate "80" reads 总耗时3h,比80%的同类申请快.
                if (!StringUtils.isEmpty(bean.getTotalDuration()) && !(StringUtils.isEmpty(bean.getDurationRate()))) {
                    if (businessStatus == 2 || businessStatus == 4) {
                        linNumbers.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(bean.getDurationRate())) {
                            tvNumbers.setText("总耗时" + bean.getTotalDuration() + ",比" + bean.getDurationRate() + "%的同类申请快");
                        } else {
                            tvNumbers.setText("总耗时" + bean.getTotalDuration());
                        }
                    }

                }

                textStatus.setText(StringUtils.isEmpty(bean.getAppealStatusName()) ? "" : bean.getAppealStatusName());

                // Appeal status "3" colors the status text with base_color_ff2626, and every other
                // status uses base_color_75D126.
                if (StringUtils.equals("3", bean.getAppealStatus())) {
                    textStatus.setTextColor(ContextCompat.getColor(this, R.color.base_color_ff2626));
                } else {
                    textStatus.setTextColor(ContextCompat.getColor(this, R.color.base_color_75D126));
                }
                // Status "1" shows the opinion, remark and submit controls. Later showBtn calls
                // and the task-log check can still hide them.
                if (StringUtils.equals("1", bean.getAppealStatus())) {
                    linOpinions.setVisibility(View.VISIBLE);
                    btnAdd.setVisibility(View.VISIBLE);
                    linEtRemark.setVisibility(View.VISIBLE);
                } else {

                    linOpinions.setVisibility(View.GONE);
                    btnAdd.setVisibility(View.GONE);
                    linEtRemark.setVisibility(View.GONE);
                }
                textTitle.setText(StringUtils.isEmpty(bean.getContractSubject()) ? "" : bean.getContractSubject());
                textAccount.setText(StringUtils.isEmpty(bean.getContractReason()) ? "" : bean.getContractReason());
                textContent.setText(StringUtils.isEmpty(bean.getBusiContractBusiName()) ? "" : bean.getBusiContractBusiName());
                // The count suffix is added only to a non-empty value. For example, "2" shows as
                // 2次 and an empty value shows nothing.
                textNumber.setText(StringUtils.isEmpty(bean.getContractQiyuesuoNum()) ? "" : bean.getContractQiyuesuoNum() + "次");
                textSealName.setText(StringUtils.isEmpty(bean.getContractQiyuesuoId()) ? "" : bean.getContractQiyuesuoId());
                textType.setText(StringUtils.isEmpty(bean.getBusiContractGroupName()) ? "" : bean.getBusiContractGroupName());
                textOrgan.setText(StringUtils.isEmpty(bean.getRealCompany()) ? "" : bean.getRealCompany());


                // A contract photo uses its QR code URL when it has one, and its new file URL
                // otherwise. Both go through ImageUtils.urlPath.
                if (!ObjectUtils.isEmpty(bean.getContractPhotoList()) && bean.getContractPhotoList().size() > 0) {
                    List<UploadBean> listPhoto = new ArrayList<>();
                    UploadBean photoBean = null;
                    for (ContractInfoBean.ContractPhoto photoBeanList : bean.getContractPhotoList()) {
                        photoBean = new UploadBean();
                        if (!StringUtils.isEmpty(photoBeanList.getQrCodeUrl())) {
                            photoBean.setUrl(ImageUtils.urlPath(photoBeanList.getQrCodeUrl()));
                        } else {
                            photoBean.setUrl(ImageUtils.urlPath(photoBeanList.getNewFileUrl()));
                        }
                        listPhoto.add(photoBean);
                    }
                    // The grid and its divider decoration are set up only when the adapter is
                    // first created. RecyclerView keeps every decoration that is added, so adding
                    // one on each reload would stack dividers.
                    if (null == sealPhotoAdapter) {
                        rvPhoto.setLayoutManager(new GridLayoutManager(this, 4));
                        rvPhoto.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                                1, Color.parseColor("#ffffff")));
                        sealPhotoAdapter = new SealPhotoAdapter(this);
                        sealPhotoAdapter.setClose(true);
                        rvPhoto.setAdapter(sealPhotoAdapter);
                        sealPhotoAdapter.setNewData(listPhoto);
                    } else {
                        sealPhotoAdapter.setClose(true);
                        sealPhotoAdapter.setNewData(listPhoto);
                    }
                }

                //合同文件处理
                if (!ObjectUtils.isEmpty(bean.getFileLists()) && bean.getFileLists().size() > 0) {
                    // A file with a QR code URL takes the QR file name and new QR URL. Any other
                    // file takes its old file URL as the name and its new file URL as the link.
                    // Both kinds get file type "1".
                    List<DataBaseInfoBean.FileListBean> listList = new ArrayList<>();
                    DataBaseInfoBean.FileListBean listBean = null;
                    for (ContractInfoBean.FileList fileList : bean.getFileLists()) {
                        listBean = new DataBaseInfoBean.FileListBean();
                        if (!StringUtils.isEmpty(fileList.getQrCodeUrl())) {
                            listBean.setFileName(StringUtils.isEmpty(fileList.getQrCodeFileName()) ? "" : fileList.getQrCodeFileName());
                            listBean.setFileType("1");
                            listBean.setFileUrl(ImageUtils.urlPath(StrUtil.getDefaultValue(fileList.getNewQrCodeUrl())));
                        } else {
                            listBean.setFileName(StringUtils.isEmpty(fileList.getOldFileUrl()) ? "" : fileList.getOldFileUrl());
                            listBean.setFileType("1");
                            listBean.setFileUrl(ImageUtils.urlPath(StrUtil.getDefaultValue(fileList.getNewFileUrl())));
                        }

                        listList.add(listBean);
                    }

                    repairDetailAdapter = new RepairDetailAdapter();
                    rvList.setLayoutManager(new LinearLayoutManager(this));
                    rvList.setAdapter(repairDetailAdapter);
                    repairDetailAdapter.setNewData(listList);
                    // Tapping a contract file opens the online preview through goExcelToWeb with
                    // the item's file URL.
                    repairDetailAdapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                            DataBaseInfoBean.FileListBean dataBaseInfoBean = (DataBaseInfoBean.FileListBean) adapter.getData().get(position);
                            //跳转在线预览
                            FunctionRouterHelper.goExcelToWeb(SealAppealDetailActivity.this, dataBaseInfoBean.getFileUrl(), "");
                        }
                    });
                }

                // Appeal photos fill the second grid, set up the same way and with the same
                // one-time decoration.
                if (!ObjectUtils.isEmpty(bean.getAppealPhotoList()) && bean.getAppealPhotoList().size() > 0) {
                    List<UploadBean> listPhoto = new ArrayList<>();
                    UploadBean photoBean = null;
                    for (ContractInfoBean.AppealPhoto photoBeanList : bean.getAppealPhotoList()) {
                        photoBean = new UploadBean();
                        photoBean.setUrl(ImageUtils.urlPath(photoBeanList.getAttachmentUrl()));
                        listPhoto.add(photoBean);
                    }
                    if (null == sealPhotoAdapters) {
                        rvPhotos.setLayoutManager(new GridLayoutManager(this, 4));
                        rvPhotos.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                                1, Color.parseColor("#ffffff")));
                        sealPhotoAdapters = new SealPhotoAdapter(this);
                        sealPhotoAdapters.setClose(true);
                        rvPhotos.setAdapter(sealPhotoAdapters);
                        sealPhotoAdapters.setNewData(listPhoto);
                    } else {
                        sealPhotoAdapters.setClose(true);
                        sealPhotoAdapters.setNewData(listPhoto);
                    }
                }

                //申诉文件处理
                if (!ObjectUtils.isEmpty(bean.getAppealFileList()) && bean.getAppealFileList().size() > 0) {
                    // Appeal attachments keep their own name and URL. Tapping one opens the
                    // preview through goExcelToWebs, not goExcelToWeb.
                    List<DataBaseInfoBean.FileListBean> listList = new ArrayList<>();
                    DataBaseInfoBean.FileListBean listBean = null;
                    for (ContractInfoBean.AppealFile appealFileList : bean.getAppealFileList()) {
                        listBean = new DataBaseInfoBean.FileListBean();
                        listBean.setFileName(StringUtils.isEmpty(appealFileList.getAttachmentName()) ? "" : appealFileList.getAttachmentName());
                        listBean.setFileType("1");
                        listBean.setFileUrl(ImageUtils.urlPath(StrUtil.getDefaultValue(appealFileList.getAttachmentUrl())));
                        listList.add(listBean);
                    }

                    repairDetailAdapters = new RepairDetailAdapter();
                    rvLists.setLayoutManager(new LinearLayoutManager(this));
                    rvLists.setAdapter(repairDetailAdapters);
                    repairDetailAdapters.setNewData(listList);
                    repairDetailAdapters.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                            DataBaseInfoBean.FileListBean dataBaseInfoBean = (DataBaseInfoBean.FileListBean) adapter.getData().get(position);
                            //跳转在线预览
                            FunctionRouterHelper.goExcelToWebs(SealAppealDetailActivity.this, dataBaseInfoBean.getFileUrl(), "");
                        }
                    });
                }


                // Runs again now that bean is set, so the showApprove and allowAppeal rules take
                // effect.
                showBtn();
            }

            // The task log is requested whenever a process instance id is known, even when the
            // info response failed the type check above. Its tag is "getContractTaskList".
            if (!StringUtils.isEmpty(processInstanceId)) {
                Map<String, Object> map1 = new HashMap<>();
                if (!StringUtils.isEmpty(processInstanceId)) {
                    map1.put("procInstId", processInstanceId);
                }
                mPresenter.getContractAppealTaskList(map1, "getContractTaskList");
            }

        }
    }

    /**
     * Applies visibility overrides in a fixed order. Apart from making btnAbnormal visible, it
     * only hides controls. A "page" extra other than 0, including a missing one read as -1, hides
     * the approval controls. circulated "1" also hides both menu anchors. showApprove "0" hides
     * approval and withdraw. allowAppeal "1" hides them as well and reveals the abnormal-appeal
     * button.
     */
    private void showBtn() {
        if (getIntent().getExtras().getInt("page", -1) != 0) {
            btnAdd.setVisibility(View.GONE);
            linOpinions.setVisibility(View.GONE);
            linEtRemark.setVisibility(View.GONE);
            linAddPeople.setVisibility(View.GONE);
        }

        if (StringUtils.equals("1", circulated)) {
            btnAdd.setVisibility(View.GONE);
            linOpinions.setVisibility(View.GONE);
            linEtRemark.setVisibility(View.GONE);
            linAddPeople.setVisibility(View.GONE);
            linRights.setVisibility(View.GONE);
            linRight.setVisibility(View.GONE);
        }
        if (null != bean) {
            if (StringUtils.equals("0", bean.getShowApprove())) {
                btnAdd.setVisibility(View.GONE);
                tvWithdraw.setVisibility(View.GONE);
                linOpinions.setVisibility(View.GONE);
                linEtRemark.setVisibility(View.GONE);
                linAddPeople.setVisibility(View.GONE);
            }
            if (StringUtils.equals("1", bean.getAllowAppeal())) {
                btnAdd.setVisibility(View.GONE);
                tvWithdraw.setVisibility(View.GONE);
                linOpinions.setVisibility(View.GONE);
                linEtRemark.setVisibility(View.GONE);
                linAddPeople.setVisibility(View.GONE);
                btnAbnormal.setVisibility(View.VISIBLE);

            }
        }


    }

    private void showLinRights() {
        if (StringUtils.equals("1", circulated)) {
            linRights.setVisibility(View.GONE);
        } else {
            if (linRight.getVisibility() == View.VISIBLE) {
                linRights.setVisibility(View.GONE);
            } else {
                linRights.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Asks for the camera permission group first, then for confirmation, then for the Bluetooth
     * group. Android 12 (API S) and later use BLUETOOTHS and earlier versions use BLUETOOTH. Only
     * after both grants is unlockSeal sent, with the process instance and task ids. Its
     * "unlockSeal" response opens the seal-use web page.
     */
    public void goH5() {
        PermissionUtil.requestPermission(this, getResources().getString(R.string.permission_camera),
                () -> {
                    PubDialog dialog = new PubDialog(atys, false);
                    dialog.setTitle("用印").setMessage("您是否确定开始用印流程")
                            .setConfirm("确定")
                            .setConfirmCallback(new PubDialog.PubDialogCallback() {
                                @Override
                                public void onConfirmListener() {
                                    // The confirmation dialog is dismissed before the second
                                    // permission request starts.
                                    dialog.dismiss();
                                    String[] blueList = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                                            ? PermissionData.Group.BLUETOOTHS : PermissionData.Group.BLUETOOTH;
                                    PermissionUtil.requestPermission(SealAppealDetailActivity.this,
                                            getResources().getString(R.string.permission_camera),
                                            () -> {
                                                Map<String, Object> map = new HashMap<>();
                                                map.put("processInstanceId", processInstanceId);
                                                map.put("taskId", taskId);
                                                mPresenter.unlockSeal(map, "unlockSeal");
                                            }, blueList);

                                }
                            }).setCancelCallback(new PubDialog.PubDialogCallback() {
                        @Override
                        public void onConfirmListener() {

                        }
                    });
                    dialog.show();
                }, PermissionData.Group.CAMERA);
    }


}
