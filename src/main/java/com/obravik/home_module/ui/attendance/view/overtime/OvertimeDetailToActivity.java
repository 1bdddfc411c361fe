/*
 * Shows one overtime approval process and lets the viewer act on it. ARouter fills the route
 * extras, and initEventAndData binds the views and sets up the photo grid, approver picker and
 * flow lists. isStart asks the presenter for the detail. Every presenter reply comes back through
 * showResult(result, code) and is dispatched by the code string. The detail reply stores bean,
 * fills the newer list layout and calls operateModel, which reveals at most one set of actions:
 * withdraw, discard and resubmit, filing, or approve and reject. Each action sends an HttpParams
 * request through the presenter, and a success code posts event -1148 and closes the screen.
 */
package com.obravik.home_module.ui.attendance.view.overtime;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.upload.GridPhotoAdapter;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.widgets.MyRecyclerView;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.AdapterSubsitutePeopleList;
import com.obravik.home_module.ui.attendance.adapters.AddOvertimeInfoAdapter;
import com.obravik.home_module.ui.attendance.adapters.AddOvertimeInfoNewAdapter;
import com.obravik.home_module.ui.attendance.adapters.AttendancePeopleAdapter;
import com.obravik.home_module.ui.attendance.adapters.IAddOverTimeAdapter;
import com.obravik.home_module.ui.attendance.adapters.OvertimeFlowAdapter;
import com.obravik.home_module.ui.attendance.adapters.OvertimeFlowAdapters;
import com.obravik.home_module.ui.attendance.dialog.AddOvertimeDialog;
import com.obravik.home_module.ui.attendance.presenter.AttendancePresenter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.home_module.ui.attendance.view.substitute.AddSubstituteActivity;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.ApproverListBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.OvertimeDetailBean;
import com.obravik.network_library.model.PersonApproveOvertimeSalaryBean;
import com.obravik.network_library.model.SingleOrgEmpListBean;
import com.obravik.network_library.model.message.overtimephotos.OvertimeOrgPhotoItemBean;

import toast.ToastUtils;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/overtimeDetailToActivity")
public class OvertimeDetailToActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {

    /**
     * The detail request and the discard request send this only when it is non-empty, so a caller
     * may pass either this or processInstanceId.
     */
    @Autowired(name = "processId")
    String processId;
    /**
     * Like processId, this is optional in the detail and discard requests and is added only when
     * non-empty.
     */
    @Autowired(name = "processInstanceId")
    String processInstanceId;
    /**
     * The view fields from here down are bound once in initViews and are used later without null
     * checks, so the layout must contain every id looked up there.
     */
    TextView tvContents;
    TextView tvCompany;
    TextView tvPeopleNumber;
    TextView tvPeoples;
    RecyclerView rvPeople;
    TextView tvPeopleList;
    TextView tvWorkType;
    LinearLayout linModel;
    TextView tvWorkModel;
    LinearLayout linTimes;
    TextView tvTimes;
    LinearLayout linMoney;
    TextView tvMoney;
    LinearLayout linTotalTimes;
    TextView tvTotalTimes;
    LinearLayout linTotalMoney;
    TextView tvTotalMoney;
    TextView tvDate;
    LinearLayout linFinishDate;
    TextView tvFinishDate;
    LinearLayout linStartTime;
    TextView tvStartTime;
    LinearLayout linFinishTime;
    TextView tvFinishTime;
    TextView tvDateText;
    TextView tvRemark;
    RecyclerView rvPhoto;
    MyRecyclerView rvList;
    RecyclerView rvListDesc;
    RecyclerView rvListDescs;
    View viewFlow;
    LinearLayout linTimeConsuming;
    TextView tvTimeConsuming;
    LinearLayout linIdea;
    TextView tvIdea;
    EditText etIdea;
    LinearLayout linActionFile;
    LinearLayout linAction;
    Button btnDiscard;
    Button btnWithdraw;
    Button btnEdit;
    Button btnAgainSubmit;
    /**
     * The grid starts editable with room for 60 images in iniPhoto. defaultValue later makes it
     * read-only and caps it at the number of images actually loaded.
     */
    private GridPhotoAdapter adapterPhoto;
    private AttendancePeopleAdapter attendancePeopleAdapter;
    private AddOvertimeInfoAdapter addOvertimeInfoAdapter;
    private AddOvertimeInfoNewAdapter addOvertimeInfoNewAdapter;
    /**
     * Holds the loaded process detail. It stays null until the codeGetOvertimeDetail reply
     * arrives, and a null reply is replaced by an empty bean. Almost every action handler reads
     * it, for example for the task id.
     */
    private OvertimeDetailBean bean;
    /**
     * A single-choice approver picker. Its rows come from the codeGetApproverList reply, and its
     * current selection also feeds the handlerId of approveOvertime.
     */
    private MySelectDialog<ApproverListBean> dialogApprover;
    /**
     * Set to true when the user taps the handler row of an AddOvertimeDialog. While it is true,
     * each approver list reply opens the picker straight away. No line in this class sets it back
     * to false.
     */
    private boolean autoShowApprover;
    /**
     * Holds the most recently opened handler dialog. The picker's selection is copied into it only
     * while it is non-null.
     */
    private AddOvertimeDialog addOvertimeDialog;
    /**
     * Backs the history list rvListDesc in the older layout. The detail reply fills adapterFlows
     * instead.
     */
    private OvertimeFlowAdapter adapterFlow;
    private OvertimeFlowAdapters adapterFlows;
    private List<OvertimeDetailBean> addOverTimeGroupBeanList = new ArrayList<>();
    private int mPosition = -1;
    /**
     * Cleared each time an AddOvertimeDialog opens and set when an approver is picked.
     * approveOvertimes sends it as handlerId, and the confirm buttons refuse to continue while it
     * is empty.
     */
    private String handlerEmpId = "";//审批人Id
    /**
     * When this is "1", initEventAndData hides the top-right button and operateModel returns
     * before showing any action panel.
     */
    @Autowired(name = "circulated")
    String circulated = "";//是否是抄送详情
    /**
     * perusalId and differentDealFlag default to empty strings. getOvertimeDetail sends both
     * unconditionally.
     */
    @Autowired(name = "perusalId")
    String perusalId = "";
    @Autowired(name = "differentDealFlag")
    String differentDealFlag = "";
    LinearLayout linRight;
    TextView textTop;
    LinearLayout linSettlement;
    TextView tvSettlement;
    View viewSettlement;
    LinearLayout selectLin;
    RecyclerView rvSub;
    private AdapterSubsitutePeopleList adapterSubsitutePeopleList;
    /**
     * Copied from the overtime type code in defaultValue. showText changes the date rows for "5"
     * and "6", and "7" stops the people line from opening the people list.
     */
    private String workTypeId = "";
    /**
     * The sheet last shown by defaultValue. Taps on the people line are ignored when this sheet
     * has post details.
     */
    private OvertimeDetailBean overtimeDetailBeans;
    /**
     * False until the detail reply arrives. onAgree can show the over-budget confirmation only
     * once this is true; before that it goes straight to onAgrees.
     */
    private Boolean showNewTag = false;
    /**
     * The detail reply hides oneLin and shows twoLin. twoLin holds rvLists and rvListDescs, which
     * are filled from the new adapters.
     */
    LinearLayout oneLin;
    LinearLayout twoLin;
    MyRecyclerView rvLists;

    @Override
    public int getLayoutId() {
        return R.layout.activity_overtime_detail_to;
    }

    /**
     * The toolbar is returned as the view that the base activity treats as the status bar area.
     */
    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * The call order matters here. inject must fill the route fields before processId and
     * circulated are read. initViews must bind the views before configEtIdea, the adapter setup
     * and the photo setup touch them.
     */
    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        initViews();
        MLog.e("===============111111111111getOvertimeDetail==============" + processId);
        configEtIdea();
        initApproverDialog();
        initAdapter();
        initAdapters();
        iniPhoto();
        // Any value of circulated other than "1", including an empty one, keeps the top-right
        // button visible.
        if (!StringUtils.equals("1", circulated)) {
            linRight.setVisibility(View.VISIBLE);
        } else {
            linRight.setVisibility(View.GONE);
        }
    }

    /**
     * Binds every view. The four approval buttons call their handlers directly. The discard,
     * withdraw, edit and resubmit buttons and the top-right row all share onAgainSubmit, which
     * tells them apart by view id.
     */
    private void initViews() {
        tvContents = findViewById(R.id.tv_contents);
        tvCompany = findViewById(R.id.tv_company);
        tvPeopleNumber = findViewById(R.id.tv_people_number);
        tvPeoples = findViewById(R.id.tv_peoples);
        rvPeople = findViewById(R.id.rv_people);
        tvPeopleList = findViewById(R.id.tv_people_list);
        tvWorkType = findViewById(R.id.tv_work_type);
        linModel = findViewById(R.id.lin_model);
        tvWorkModel = findViewById(R.id.tv_work_model);
        linTimes = findViewById(R.id.lin_times);
        tvTimes = findViewById(R.id.tv_times);
        linMoney = findViewById(R.id.lin_money);
        tvMoney = findViewById(R.id.tv_money);
        linTotalTimes = findViewById(R.id.lin_total_times);
        tvTotalTimes = findViewById(R.id.tv_total_times);
        linTotalMoney = findViewById(R.id.lin_total_money);
        tvTotalMoney = findViewById(R.id.tv_total_money);
        tvDate = findViewById(R.id.tv_date);
        linFinishDate = findViewById(R.id.lin_finish_date);
        tvFinishDate = findViewById(R.id.tv_finish_date);
        linStartTime = findViewById(R.id.lin_start_time);
        tvStartTime = findViewById(R.id.tv_start_time);
        linFinishTime = findViewById(R.id.lin_finish_time);
        tvFinishTime = findViewById(R.id.tv_finish_time);
        tvDateText = findViewById(R.id.tv_date_text);
        tvRemark = findViewById(R.id.tv_remark);
        rvPhoto = findViewById(R.id.rv_photo);
        rvList = findViewById(R.id.rv_list);
        rvListDesc = findViewById(R.id.rv_list_desc);
        rvListDescs = findViewById(R.id.rv_list_descs);
        viewFlow = findViewById(R.id.view_flow);
        linTimeConsuming = findViewById(R.id.lin_time_consuming);
        tvTimeConsuming = findViewById(R.id.tv_time_consuming);
        linIdea = findViewById(R.id.lin_idea);
        tvIdea = findViewById(R.id.tv_idea);
        etIdea = findViewById(R.id.et_idea);
        linActionFile = findViewById(R.id.lin_action_file);
        linAction = findViewById(R.id.lin_action);
        btnDiscard = findViewById(R.id.btn_discard);
        btnWithdraw = findViewById(R.id.btn_withdraw);
        btnEdit = findViewById(R.id.btn_edit);
        btnAgainSubmit = findViewById(R.id.btn_again_submit);
        linRight = findViewById(R.id.lin_right);
        textTop = findViewById(R.id.text_top);
        linSettlement = findViewById(R.id.lin_settlement);
        tvSettlement = findViewById(R.id.tv_settlement);
        viewSettlement = findViewById(R.id.view_settlement);
        selectLin = findViewById(R.id.select_lin);
        rvSub = findViewById(R.id.rv_sub);
        oneLin = findViewById(R.id.one_lin);
        twoLin = findViewById(R.id.two_lin);
        rvLists = findViewById(R.id.rv_lists);
        findViewById(R.id.btn_turn_back_file).setOnClickListener(v -> onTurnBackFile());
        findViewById(R.id.btn_agree_file).setOnClickListener(v -> onAgreeFile());
        findViewById(R.id.btn_turn_back).setOnClickListener(v -> onTurnBack());
        findViewById(R.id.btn_agree).setOnClickListener(v -> onAgree());
        btnDiscard.setOnClickListener(this::onAgainSubmit);
        btnWithdraw.setOnClickListener(this::onAgainSubmit);
        btnEdit.setOnClickListener(this::onAgainSubmit);
        btnAgainSubmit.setOnClickListener(this::onAgainSubmit);
        linRight.setOnClickListener(this::onAgainSubmit);
    }

    /**
     * While a finger is down on the opinion box, the parent is asked not to intercept touches, so
     * the box can scroll its own text inside a scrolling page. ACTION_UP hands control back to the
     * parent.
     */
    private void configEtIdea() {
        etIdea.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            // Returning false leaves the event unconsumed, so the EditText still handles focus,
            // the cursor and scrolling itself.
            return false;
        });
    }

    /**
     * Sets up a three-column photo grid in which a tap opens a full-screen preview. Deleting does
     * nothing.
     */
    private void iniPhoto() {
        rvPhoto.setFocusable(false);
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        adapterPhoto = new GridPhotoAdapter(this, new GridPhotoAdapter.OnClickListener() {
            @Override
            public void onAdd() {
                // Adding only runs the double-click check and ignores its result, so tapping add
                // has no further effect.
                NoDoubleClickUtils.isDoubleClick();
            }

            @Override
            public void onPreview(int position, LocalMedia localMedia) {
                // Builds the preview list from the grid's items. A remote path goes through
                // ImageUtils.urlPath, a local compressed path is used as it is, and an item with
                // neither is left out.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                if (adapterPhoto.getData().size() > 0) {
                    List<LocalMedia> list = new ArrayList<>();
                    // Keeps the preview on the tapped photo once items are skipped. For example,
                    // with items [url, none, url] and a tap on position 2, the skipped item at 1
                    // lowers previewIndex to 1. That is the tapped photo's index in the two-item
                    // list.
                    int previewIndex = position;
                    for (int i = 0; i < adapterPhoto.getData().size(); i++) {
                        if (!StringUtils.isEmpty(adapterPhoto.getData().get(i).getPathUrl())) {
                            list.add(new LocalMedia(0, "", "", ImageUtils.urlPath(adapterPhoto.getData().get(i).getPathUrl())));
                        } else {
                            if (!StringUtils.isEmpty(adapterPhoto.getData().get(i).getCompressPath())) {
                                list.add(new LocalMedia(0, "", adapterPhoto.getData().get(i).getCompressPath(), ""));
                            } else if (i < position) {
                                previewIndex--;
                            }
                        }

                    }
                    CommonImageDialog commonImageDialog = new CommonImageDialog(OvertimeDetailToActivity.this, list, previewIndex);
                    commonImageDialog.show();
                }
            }

            @Override
            public void onDelete(int position, LocalMedia localMedia) {

            }
        });
        // Editable with a maximum of 60 until a detail is shown. defaultValue then switches the
        // grid to read-only.
        adapterPhoto.setEditModel(true);
        adapterPhoto.setMaxSelect(60);
        rvPhoto.setAdapter(adapterPhoto);
    }

    /**
     * Prepares a single-choice approver picker with search hidden. Its rows arrive later through
     * the codeGetApproverList reply.
     */
    private void initApproverDialog() {
        dialogApprover = new MySelectDialog<>(this);
        dialogApprover.setSearchShow(false);
        dialogApprover.setEtHintText("请输入姓名查询");
        dialogApprover.setMultipleChoice(false);
        dialogApprover.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {

            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List selectPositionList, int position) {
                // With no row selected, the picker shows a toast and leaves the handler text and
                // id unchanged.
                if (dialogApprover.getPositionInfo() == null) {
                    ToastUtils.show("审批人不能为空");
                    return;
                }
                // The name and id are stored only while a handler dialog exists. handlerEmpId is
                // what the confirm buttons check and what approveOvertimes sends.
                if (addOvertimeDialog != null) {
                    addOvertimeDialog.tvHandler.setText(dialogApprover.getPositionInfo().getHandlerEmpName());
                    handlerEmpId = dialogApprover.getPositionInfo().getHandlerEmpId();
                }
            }
        });
    }

    /**
     * Sets up the history list of the older layout. rvListDescs in twoLin gets its own adapter
     * when the detail arrives.
     */
    private void initAdapter() {
        rvListDesc.setFocusable(false);
        rvListDesc.setLayoutManager(new LinearLayoutManager(this));
        adapterFlow = new OvertimeFlowAdapter(this);
        rvListDesc.setAdapter(adapterFlow);
    }

    /**
     * Sets up the older per-sheet list. Tapping a row opens OvertimeDetailsActivity with that
     * sheet serialized under "bean".
     */
    private void initAdapters() {
        rvList.setFocusable(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        addOvertimeInfoAdapter = new AddOvertimeInfoAdapter(new IAddOverTimeAdapter() {
            @Override
            public void info(int position) {
                // Takes the sheet by position from bean's overtime list, not from the adapter's
                // data, so the row position must index that list.
                OvertimeDetailBean bean = OvertimeDetailToActivity.this.bean.getOvertimeList().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                readyGo(OvertimeDetailsActivity.class, bundle);
            }

            @Override
            public void delete(int position) {

            }
        });
        rvList.setAdapter(addOvertimeInfoAdapter);
    }

    /**
     * Starts loading by requesting the process detail.
     */
    @Override
    public void isStart() {
        getOvertimeDetail();
    }

    /**
     * The one-argument result and error callbacks do nothing. Replies are handled in the
     * two-argument showResult by their code.
     */
    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public IAttendanceContract.Presenter initPresenter() {
        return new AttendancePresenter(this);
    }

    /**
     * Builds the detail request. Either id is optional, handleStatusFlag is always "1", and
     * perusalId and differentDealFlag are always sent, possibly empty. The reply is handled in
     * showResult under codeGetOvertimeDetail.
     */
    private void getOvertimeDetail() {
        MLog.e("===============111111111111getOvertimeDetail==============" + processId);
        HttpParams httpParams = new HttpParams(URLs.NEW_OVERTIME_DETAIL);
        if (!StringUtils.isEmpty(processId)) {
            httpParams.put("processId", processId);
        }
        if (!StringUtils.isEmpty(processInstanceId)) {
            httpParams.put("processInstanceId", processInstanceId);
        }
        httpParams.put("handleStatusFlag", "1");
        httpParams.put("perusalId", perusalId);
        httpParams.put("differentDealFlag", differentDealFlag);
        mPresenter.getOvertimeDetails(httpParams);
    }

    /**
     * Coded errors are ignored here, so a failed request leaves the screen as it was.
     */
    @Override
    public void showError(String msg, String code) {

    }

    /**
     * Dispatches presenter replies by code string. code must be non-null, because the first test
     * calls equals on it.
     */
    @Override
    public void showResult(Object result, String code) {
        // The salary summary fills textTop with three amounts: approved this month, pending this
        // month, and approved so far this year. An empty bean leaves textTop as it was.
        if (code.equals("personApproveOvertimeSalary")) {
            PersonApproveOvertimeSalaryBean bean = (PersonApproveOvertimeSalaryBean) result;
            if (!ObjectUtils.isEmpty(bean)) {
                textTop.setVisibility(View.VISIBLE);
                textTop.setText("您本月已批金额" + bean.getApprovedAmountMonth() + "元，本月待批金额" + bean.getUnApprovedAmountMonth() + "元，今年截止至目前共批金额" + bean.getApprovedAmount() + "元");
            }
        } else if ("codeGetOvertimeDetail".equals(code)) {
            // A null reply becomes an empty bean, so the code below can call getters without a
            // null check on bean itself.
            bean = (OvertimeDetailBean) result;
            if (bean == null) {
                bean = new OvertimeDetailBean();
            }
            // Every detail reply switches to the newer layout and sets showNewTag. From then on
            // onAgree may show the over-budget confirmation.
            oneLin.setVisibility(View.GONE);
            twoLin.setVisibility(View.VISIBLE);
            showNewTag = true;
            rvLists.setFocusable(false);
            rvLists.setLayoutManager(new LinearLayoutManager(this));
            // A new adapter is built on each reply. Its flag is true only when the process status
            // is "2".
            addOvertimeInfoNewAdapter = new AddOvertimeInfoNewAdapter(StringUtils.equals(bean.getProcessStatus(), "2") ? true : false);
            rvLists.setAdapter(addOvertimeInfoNewAdapter);
            addOvertimeInfoNewAdapter.setNewData(bean.getOvertimeList());
            rvListDescs.setFocusable(false);
            rvListDescs.setLayoutManager(new LinearLayoutManager(this));
            adapterFlows = new OvertimeFlowAdapters(this);
            rvListDescs.setAdapter(adapterFlows);
            adapterFlows.setNewData(bean.getHisList());
            // Decides which action panel to show once the lists are filled.
            operateModel(bean);
        } else if ("codeGetApproverList".equals(code)) {
            // An empty or null list clears the picker and shows a toast. Otherwise the picker gets
            // the rows and opens only when autoShowApprover is set.
            List<ApproverListBean> dataList = (List<ApproverListBean>) result;
            if (dataList == null || dataList.size() == 0) {
                dialogApprover.setData(null);
                ToastUtils.show("未查询到审批人");
                return;
            }
            dialogApprover.setData(dataList);
            if (autoShowApprover) {
                dialogApprover.show();
            }
        } else if ("codeFilingOvertime".equals(code) ||
                "codeApproveOvertime".equals(code) ||
                "codeDiscardOvertime".equals(code) ||
                "codeWithdrawOvertime".equals(code)) {
            // All four action replies end the same way: a success toast, event -1148 posted with
            // an empty payload so other screens can react, and the activity closed.
            ToastUtils.show("操作成功");
            EventBusUtils.post(-1148, "");
            finish();
        }
    }

    /**
     * First hides every action panel, then reveals at most one. Copy view: no opinion box and no
     * actions. handleFlag "0": only withdraw, and only when allowed. handleFlag "1": a filing node
     * shows the filing actions; showStatus "0" or "3" shows discard and resubmit; any other status
     * shows the opinion box with approve and reject. Any other handleFlag value leaves everything
     * hidden.
     */
    private void operateModel(OvertimeDetailBean bean) {
        linActionFile.setVisibility(View.GONE);
        linAction.setVisibility(View.GONE);
        btnDiscard.setVisibility(View.GONE);
        btnWithdraw.setVisibility(View.GONE);
        btnEdit.setVisibility(View.GONE);
        btnAgainSubmit.setVisibility(View.GONE);
        // This marker icon is used only in the last branch, where the opinion box is required.
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_must_input);
        if (StringUtils.equals("1", circulated)) {
            linIdea.setVisibility(View.GONE);
            tvIdea.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            etIdea.setClickable(false);
            etIdea.setEnabled(false);
            etIdea.setHint("");
            etIdea.setText("");
            return;
        }
        if (bean.getHandleFlag().equals("0")) {//是否当前节点办理人
            if (bean.isAllowWithdraw()) {//是否可以撤回
                linIdea.setVisibility(View.GONE);
                tvIdea.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                etIdea.setClickable(false);
                etIdea.setEnabled(false);
                etIdea.setHint("");
                etIdea.setText("");
                btnWithdraw.setVisibility(View.VISIBLE);
            } else {
                linIdea.setVisibility(View.GONE);
                tvIdea.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                etIdea.setClickable(false);
                etIdea.setEnabled(false);
                etIdea.setHint("");
                etIdea.setText("");
            }
        } else if (bean.getHandleFlag().equals("1")) {
            MLog.e("==personApproveOvertimeSalary==");
            // Only the current handler asks for the salary summary, whose reply fills textTop
            // under code personApproveOvertimeSalary.
            mPresenter.personApproveOvertimeSalary("personApproveOvertimeSalary");//请求金额展示
            if (bean.getTaskFlowKey() != null && bean.getTaskFlowKey().equals("overtimeFiling")) {//是否归档节点
                linIdea.setVisibility(View.VISIBLE);
                tvIdea.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                etIdea.setClickable(true);
                etIdea.setEnabled(true);
                etIdea.setHint("请输入审批意见(限200字)");
                // The opinion box is prefilled with a default agreement text, so the empty-opinion
                // checks pass unless the user clears it.
                etIdea.setText("同意");
                linActionFile.setVisibility(View.VISIBLE);
            } else {
                if (bean.getShowStatus().equals("0")) {
                    linIdea.setVisibility(View.GONE);
                    tvIdea.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                    etIdea.setClickable(false);
                    etIdea.setEnabled(false);
                    etIdea.setHint("");
                    etIdea.setText("");
                    btnDiscard.setVisibility(View.VISIBLE);
                    btnAgainSubmit.setVisibility(View.VISIBLE);
                } else if (bean.getShowStatus().equals("3")) {
                    linIdea.setVisibility(View.GONE);
                    tvIdea.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                    etIdea.setClickable(false);
                    etIdea.setEnabled(false);
                    etIdea.setHint("");
                    etIdea.setText("");
                    btnDiscard.setVisibility(View.VISIBLE);
                    btnAgainSubmit.setVisibility(View.VISIBLE);
                } else {
                    linIdea.setVisibility(View.VISIBLE);
                    // The marker icon on the label shows that an opinion is required before
                    // approving or rejecting.
                    tvIdea.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                    etIdea.setClickable(true);
                    etIdea.setEnabled(true);
                    etIdea.setHint("请输入审批意见(限200字)");
                    etIdea.setText("同意");
                    linAction.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Handles the five buttons wired in initViews by comparing view ids. Discard and withdraw ask
     * for confirmation first, while edit and resubmit open the form directly.
     */
    public void onAgainSubmit(View view) {
        if (view.getId() == R.id.lin_right) {//抄送
            // Reads bean, so nothing happens until the detail has loaded. The process instance id
            // travels under the key "processId".
            if (bean == null) {
                return;
            }
            ARouter.getInstance().build("/common/circulatedDialogActivity")
                    .withString("processId", bean.getProcessInstanceId())
                    .navigation(OvertimeDetailToActivity.this);
        } else if (view.getId() == R.id.btn_discard) {
            // The confirm callback dismisses the dialog before sending the discard request. Cancel
            // only dismisses it.
            PubDialog dialog = new PubDialog(this);
            dialog.setMessage("确定是否废弃该流程");
            dialog.setCancel("取消");
            dialog.setConfirm("废弃");
            dialog.setCancelCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialog.dismiss();
                }
            });
            dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialog.dismiss();
                    discardOvertime();

                }
            });
            dialog.show();
        } else if (view.getId() == R.id.btn_withdraw) {
            // Same pattern as discard: only the confirm button sends the withdraw request.
            PubDialog dialog = new PubDialog(this);
            dialog.setMessage("确定是否撤回该流程");
            dialog.setCancel("取消");
            dialog.setConfirm("撤回");
            dialog.setCancelCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialog.dismiss();
                }
            });
            dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialog.dismiss();
                    withdrawOvertime();
                }
            });
            dialog.show();
        } else if (view.getId() == R.id.btn_edit) {
            // toEdit and againSubmit open AddSubstituteActivity with the whole bean serialized.
            // Only the modelType they pass differs.
            toEdit();
        } else if (view.getId() == R.id.btn_again_submit) {
            againSubmit();
        }
    }

    /**
     * Withdrawing requires the task id. Without it, a toast is shown and nothing is sent. The
     * reply code is codeWithdrawOvertime.
     */
    private void withdrawOvertime() {
        if (StringUtils.isEmpty(bean.getTaskId())) {
            ToastUtils.show("taskId无法获取");
            return;
        }
        HttpParams params = new HttpParams(URLs.WITHDRAW_OVERTIME);
        params.put("taskId", bean.getTaskId());
        mPresenter.withdrawOvertime(params);
    }

    private void toEdit() {
        Bundle bundle = new Bundle();
        bundle.putInt("modelType", 2);//1是重新拟单；2是编辑
        bundle.putSerializable("bean", bean);
        readyGo(AddSubstituteActivity.class, bundle);
    }

    /**
     * Identifies the process by the ids received from the route extras, not by the bean's task id,
     * so it works with whichever of the two ids was passed.
     */
    private void discardOvertime() {
        HttpParams params = new HttpParams(URLs.DISCARD_OVERTIME);
        if (!StringUtils.isEmpty(processId)) {
            params.put("processId", processId);
        }
        if (!StringUtils.isEmpty(processInstanceId)) {
            params.put("processInstanceId", processInstanceId);
        }
        mPresenter.discardOvertime(params);
    }

    private void againSubmit() {
        Bundle bundle = new Bundle();
        bundle.putInt("modelType", 1);//1是重新拟单；2是编辑
        bundle.putSerializable("bean", bean);
        readyGo(AddSubstituteActivity.class, bundle);
    }

    /**
     * Checks, in order, for a double tap, a task id and a non-empty opinion. Once the detail is
     * loaded and the process is flagged over budget, a left-aligned confirmation must be accepted
     * before onAgrees opens the approval choice.
     */
    public void onAgree() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (StringUtils.isEmpty(bean.getTaskId())) {
            ToastUtils.show("taskId无法获取");
            return;
        }
        if (StringUtils.isEmpty(etIdea.getText().toString())) {
            ToastUtils.show("审批意见不能为空");
            return;
        }
        if (!showNewTag) {
            onAgrees();
        } else {
            if (bean.getOverBudget()) {//超预算标识
                // Left gravity suits the long multi-line warning text.
                PubDialog dialog = new PubDialog(this).setGravity(Gravity.LEFT);
                dialog.setMessage("当前加班流程中存在超预算加班单，通过后需由项目经理进行审批，确认是否继续？");
                dialog.setCancel("返回");
                dialog.setConfirm("确认");
                dialog.setCancelCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        dialog.dismiss();
                    }
                });
                dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        dialog.dismiss();
                        onAgrees();
                    }
                });
                dialog.show();
            } else {
                onAgrees();
            }

        }

    }

    /**
     * Opens the approval choice. onNext sends the process to a chosen next approver with
     * handleType 2. onStop either routes it to a chosen settlement project manager with handleType
     * 6, when the bean requires project approval, or passes it directly with handleType 1.
     */
    private void onAgrees() {
        OvertimeApproveDialog dialog = new OvertimeApproveDialog(this);
        dialog.show();
        dialog.setOnClickListener(new OvertimeApproveDialog.OnClickListener() {

            @Override
            public void onNext() {
                // Clearing the id before opening a new dialog means an earlier pick cannot be
                // submitted without choosing again.
                handlerEmpId = "";
                addOvertimeDialog = new AddOvertimeDialog(OvertimeDetailToActivity.this, "");
                addOvertimeDialog.show();
                addOvertimeDialog.linHandler.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        // Tapping the handler row loads approvers for the bean's role code.
                        // autoShowApprover makes the picker open as soon as the list arrives.
                        autoShowApprover = true;
                        getApproverList();
                    }
                });
                addOvertimeDialog.tvConfirm.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (StringUtils.isEmpty(handlerEmpId)) {
                            ToastUtils.show("请选择审批人员");
                            return;
                        }
                        // The request goes out before the dialog is dismissed. The opinion text
                        // still comes from etIdea on the page.
                        approveOvertimes(2);
                        addOvertimeDialog.dismiss();
                    }
                });
            }

            @Override
            public void onStop() {
                // Reads the activity's bean, not a local variable, to decide whether a project
                // manager must approve next.
                if (OvertimeDetailToActivity.this.bean.getProjectApprove()) {
                    handlerEmpId = "";
                    addOvertimeDialog = new AddOvertimeDialog(OvertimeDetailToActivity.this, "");
                    addOvertimeDialog.show();
                    addOvertimeDialog.linHandler.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (NoDoubleClickUtils.isDoubleClick()) {
                                return;
                            }
                            autoShowApprover = true;
                            // Same flow as onNext, but the approver list is limited to the fixed
                            // settlement project manager role.
                            getApproverLists();
                        }
                    });
                    addOvertimeDialog.tvConfirm.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (StringUtils.isEmpty(handlerEmpId)) {
                                ToastUtils.show("请选择审批人员");
                                return;
                            }
                            approveOvertimes(6);
                            addOvertimeDialog.dismiss();
                        }
                    });
                } else {
                    // approveOvertime takes handlerId from the picker's current selection, or
                    // sends an empty string when there is none.
                    approveOvertime(1);//通过
                }
            }
        });
    }

    /**
     * Rejection uses the same task id and opinion checks as approval, then asks for confirmation
     * and sends handleType 3.
     */
    public void onTurnBack() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (StringUtils.isEmpty(bean.getTaskId())) {
            ToastUtils.show("taskId无法获取");
            return;
        }
        if (StringUtils.isEmpty(etIdea.getText().toString())) {
            ToastUtils.show("审批意见不能为空");
            return;
        }
        PubDialog dialog = new PubDialog(this);
        dialog.setTitle("驳回");
        dialog.setMessage("确定是否驳回当前操作!");
        dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {

            @Override
            public void onConfirmListener() {
                dialog.dismiss();
                approveOvertime(3);
            }
        });
        dialog.show();
    }

    /**
     * Filing approval needs only the task id. The opinion box is not checked here, though
     * operateModel prefills it for filing nodes.
     */
    public void onAgreeFile() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (StringUtils.isEmpty(bean.getTaskId())) {
            ToastUtils.show("taskId无法获取");
            return;
        }
        filingOvertime(1);
    }

    /**
     * Filing rejection asks for confirmation and then sends handleType 3 through filingOvertime.
     */
    public void onTurnBackFile() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (StringUtils.isEmpty(bean.getTaskId())) {
            ToastUtils.show("taskId无法获取");
            return;
        }
        PubDialog dialog = new PubDialog(this);
        dialog.setTitle("驳回");
        dialog.setMessage("确定是否驳回当前操作!");
        dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {

            @Override
            public void onConfirmListener() {
                dialog.dismiss();
                filingOvertime(3);
            }
        });
        dialog.show();
    }


    /**
     * Requests the people who hold the bean's role code within the bean's project. selfIncludeFlag
     * "1" is always sent. The reply arrives as codeGetApproverList.
     */
    private void getApproverList() {
        List<String> list = new ArrayList<>();
        list.add(bean.getRoleCode());
        HttpParams httpParams = new HttpParams(URLs.GET_OVERTIME_HANDLER_LIST);
        httpParams.put("roleCodeList", list);
        httpParams.put("selfIncludeFlag", "1");
        httpParams.put("searchProjectId", bean.getProjectId());
        mPresenter.getApproverList(httpParams);
    }

    /**
     * Same request as getApproverList, but for one fixed role code instead of the bean's.
     */
    private void getApproverLists() {
        List<String> list = new ArrayList<>();
        list.add("SETTLEMENT_PROJECT_MANAGER");
        HttpParams httpParams = new HttpParams(URLs.GET_OVERTIME_HANDLER_LIST);
        httpParams.put("roleCodeList", list);
        httpParams.put("selfIncludeFlag", "1");
        httpParams.put("searchProjectId", bean.getProjectId());
        mPresenter.getApproverList(httpParams);
    }

    /**
     * handleType comes from the caller: 1 to pass, 3 to reject. The handler id is read from the
     * picker's current selection and falls back to an empty string.
     */
    private void approveOvertime(int type) {
        HttpParams params = new HttpParams(URLs.APPROVE_OVERTIME);
        params.put("taskId", bean.getTaskId());
        params.put("handleType", type);
        params.put("handlerId", dialogApprover == null || dialogApprover.getPositionInfo() == null ? "" : dialogApprover.getPositionInfo().getHandlerEmpId());
        params.put("handleSuggestion", etIdea.getText().toString());
        mPresenter.approveOvertime(params);
    }

    /**
     * Used by the two handler dialogs, with handleType 2 or 6. The handler id comes from
     * handlerEmpId, which the confirm buttons have already checked is non-empty.
     */
    private void approveOvertimes(int type) {
        HttpParams params = new HttpParams(URLs.APPROVE_OVERTIME);
        params.put("taskId", bean.getTaskId());
        params.put("handleType", type);
        params.put("handlerId", handlerEmpId);
        params.put("handleSuggestion", etIdea.getText().toString());
        mPresenter.approveOvertime(params);
    }

    /**
     * Filing requests carry the task id, the handle type and the opinion, but no handler id.
     */
    private void filingOvertime(int type) {
        HttpParams params = new HttpParams(URLs.FILING_OVERTIME);
        params.put("taskId", bean.getTaskId());
        params.put("handleType", type);
        params.put("handleSuggestion", etIdea.getText().toString());
        mPresenter.filingOvertime(params);
    }

    /**
     * Joins member names with "/", adding "(hours)" when average hours are present, and colours
     * red members red. The list's first element decides which bean type is read for every row.
     * Members with no name add only their separator.
     */
    private <T> void setPeoples(List<T> list, String overWorkTimeId) {
        if (ObjectUtils.isEmpty(list)) {
            tvPeoples.setText("");
            tvPeoples.setVisibility(View.GONE);
            return;
        }
        List<Integer> integers = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            // Every member appends "/" before its text, and a red member records a start and an
            // end offset. The offsets therefore always come in pairs, so integers.get(i + 1)
            // exists for every even i.
            if (list.get(0) instanceof SingleOrgEmpListBean) {
                SingleOrgEmpListBean bean = (SingleOrgEmpListBean) list.get(i);
                stringBuilder.append("/");
                if (bean.isRed()) {
                    integers.add(stringBuilder.toString().length());
                    String s = bean.getEmployeeName() == null ? "" : bean.getEmployeeName();
                    String g = bean.getAvgOvertimeHours() == null ? "" : bean.getAvgOvertimeHours();
                    if (!StringUtils.isEmpty(s) && !StringUtils.isEmpty(g)) {
                        stringBuilder.append(s + "(" + g + ")");
                    } else if (!StringUtils.isEmpty(s)) {
                        stringBuilder.append(s);
                    }
                    integers.add(stringBuilder.toString().length());
                } else {
                    String s = bean.getEmployeeName() == null ? "" : bean.getEmployeeName();
                    String g = bean.getAvgOvertimeHours() == null ? "" : bean.getAvgOvertimeHours();
                    if (!StringUtils.isEmpty(s) && !StringUtils.isEmpty(g)) {
                        stringBuilder.append(s + "(" + g + ")");
                    } else if (!StringUtils.isEmpty(s)) {
                        stringBuilder.append(s);
                    }
                }
            } else if (list.get(0) instanceof OvertimeDetailBean.OverTimeMemberListNewBean) {
                OvertimeDetailBean.OverTimeMemberListNewBean bean = (OvertimeDetailBean.OverTimeMemberListNewBean) list.get(i);
                stringBuilder.append("/");
                if (bean.isRed()) {
                    // The -1 offsets account for the leading slash that is removed later. For
                    // example, red member A with hours 2 gives "/A(2)" and offsets 0 and 4, and
                    // after trimming "A(2)" spans exactly 0 to 4.
                    integers.add(stringBuilder.toString().length() - 1);
                    String s = bean.getEmployeeName() == null ? "" : bean.getEmployeeName();
                    String g = bean.getAvgOvertimeHours() == null ? "" : bean.getAvgOvertimeHours();
                    if (!StringUtils.isEmpty(s) && !StringUtils.isEmpty(g)) {
                        stringBuilder.append(s + "(" + g + ")");
                    } else if (!StringUtils.isEmpty(s)) {
                        stringBuilder.append(s);
                    }
                    integers.add(stringBuilder.toString().length() - 1);
                } else {
                    String s = bean.getEmployeeName() == null ? "" : bean.getEmployeeName();
                    String g = bean.getAvgOvertimeHours() == null ? "" : bean.getAvgOvertimeHours();
                    if (!StringUtils.isEmpty(s) && !StringUtils.isEmpty(g)) {
                        stringBuilder.append(s + "(" + g + ")");
                    } else if (!StringUtils.isEmpty(s)) {
                        stringBuilder.append(s);
                    }
                }
            }
        }
        // Drops the first character, which is the leading "/" added by the first member.
        String spippers = stringBuilder.toString().equals("") ? stringBuilder.toString() : stringBuilder.toString().substring(1);
        SpannableStringBuilder style = new SpannableStringBuilder(spippers);
        if (!ObjectUtils.isEmpty(integers)) {
            for (int i = 0; i < integers.size(); i++) {
                if (i % 2 == 0) {
                    style.setSpan(new ForegroundColorSpan(Color.RED), integers.get(i), integers.get(i + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        tvPeoples.setText(style);
        tvPeoples.setVisibility(tvPeoples.getText().toString().equals("") ? View.GONE : View.VISIBLE);
        // Underlines the names to show the line can be tapped.
        tvPeoples.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvPeoples.getPaint().setAntiAlias(true);
        // A tap opens the people list for overWorkTimeId. It does nothing when the shown sheet has
        // post details or the type is "7".
        tvPeoples.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (overtimeDetailBeans != null && CollectionUtils.isNotEmpty(overtimeDetailBeans.getPostDetailList()) && overtimeDetailBeans.getPostDetailList().size() > 0) {
                        return;
                    }
                    if (StringUtils.equals("7", workTypeId)) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("overWorkTimeId", overWorkTimeId);
                    readyGo(OverttimeDetailPeopleActivity.class, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fills the older detail layout. newBean supplies the sheet fields and bean supplies the
     * process history and timing. onModel runs before the date and time logic because it writes
     * default type and mode codes that the comparisons below rely on. showText runs last so its
     * rows win for types 5 and 6.
     */
    private void defaultValue(OvertimeDetailBean newBean, OvertimeDetailBean bean) {
        this.overtimeDetailBeans = newBean;
        String content = StringUtils.isEmpty(newBean.getOvertimeTypeName()) ? "" : newBean.getOvertimeTypeName();
        // The header reads "加班单N | type | count人". N is one more than the rows in the older list,
        // so two existing rows give 3.
        String title = newBean.getOverTimeMemberListNew() == null ? "0人" : newBean.getOverTimeMemberListNew().size() + "人";
        String countLine = addOvertimeInfoAdapter == null ? "1" : addOvertimeInfoAdapter.getData().size() + 1 + "";
        // Read before onModel fills defaults, so an empty type code stays empty in workTypeId even
        // though the bean becomes "1".
        workTypeId = newBean.getOvertimeTypeCode();
        tvContents.setText("加班单" + countLine + " | " + content + " | " + title);
        tvCompany.setText(StringUtils.isEmpty(newBean.getOrgName()) ? "" : newBean.getOrgName());
        tvPeopleNumber.setText(newBean.getOverTimeMemberListNew() == null ? "0人" : newBean.getOverTimeMemberListNew().size() + "人");
        setPeoples(newBean.getOverTimeMemberListNew(), newBean.getOverWorkTimeId());
        onModel(newBean);
        tvWorkType.setText(StringUtils.isEmpty(newBean.getOvertimeTypeName()) ? "" : newBean.getOvertimeTypeName());
        tvWorkModel.setText(StringUtils.isEmpty(newBean.getOvertimeModeName()) ? "" : newBean.getOvertimeModeName());
        // Type 1 (an empty code becomes "1" in onModel) hides this row; other codes show it.
        // showText may hide it again for types 5 and 6.
        if (newBean.getOvertimeTypeCode() != null && !newBean.getOvertimeTypeCode().equals("1")) {
            linFinishDate.setVisibility(View.VISIBLE);
        } else if (newBean.getOvertimeTypeCode() != null && newBean.getOvertimeTypeCode().equals("5")) {
            linFinishDate.setVisibility(View.VISIBLE);
        } else {
            linFinishDate.setVisibility(View.GONE);
        }
        tvStartTime.setText(StringUtils.isEmpty(newBean.getStartOvertime()) ? "" : newBean.getStartOvertime());
        tvFinishTime.setText(StringUtils.isEmpty(newBean.getEndOvertime()) ? "" : newBean.getEndOvertime());
        // Type 1 or 5 in mode 1 shows hours, type 7 shows months, and anything else shows days.
        // For example, type 1, mode 1 and overtimeCalc "2.5" give "2.5小时".
        if (newBean.getOvertimeTypeCode() != null && newBean.getOvertimeMode() != null) {
            if (newBean.getOvertimeTypeCode().equals("1") && newBean.getOvertimeMode().equals("1")) {
                tvTimes.setText(StringUtils.isEmpty(newBean.getOvertimeCalc()) ? "" : newBean.getOvertimeCalc() + "小时");
            } else if (newBean.getOvertimeTypeCode().equals("5") && newBean.getOvertimeMode().equals("1")) {
                tvTimes.setText(StringUtils.isEmpty(newBean.getOvertimeCalc()) ? "" : newBean.getOvertimeCalc() + "小时");
            } else {
                if (newBean.getOvertimeTypeCode() != null && newBean.getOvertimeTypeCode().equals("7")) {
                    tvTimes.setText(StringUtils.isEmpty(newBean.getOvertimeMonths()) ? "" : newBean.getOvertimeMonths() + "月");
                } else {
                    tvTimes.setText(StringUtils.isEmpty(newBean.getOvertimeDays()) ? "" : newBean.getOvertimeDays() + "天");
                }
            }
        } else {
            tvTimes.setText("");
        }
        tvMoney.setText(StringUtils.isEmpty(newBean.getOvertimeSalary()) ? "" : newBean.getOvertimeSalary() + "元");
        tvTotalTimes.setText(StringUtils.isEmpty(newBean.getTotalHours()) ? "" : newBean.getTotalHours() + "小时");
        tvTotalMoney.setText(StringUtils.isEmpty(newBean.getTotalSalary()) ? "" : newBean.getTotalSalary() + "元");
        tvDate.setText(StringUtils.isEmpty(newBean.getOvertimeDate()) ? "" : newBean.getOvertimeDate());
        tvFinishDate.setText(StringUtils.isEmpty(newBean.getOvertimeEndDate()) ? "" : newBean.getOvertimeEndDate());
        tvRemark.setText(StringUtils.isEmpty(newBean.getRemark()) ? "" : newBean.getRemark());
        tvRemark.setVisibility(StringUtils.isEmpty(tvRemark.getText().toString()) ? View.GONE : View.VISIBLE);
        // The substitute list is shown only when post details exist, and its adapter is created
        // once and then reused. An empty list leaves selectLin's visibility unchanged.
        if (CollectionUtils.isNotEmpty(newBean.getPostDetailList())) {
            selectLin.setVisibility(View.VISIBLE);
            if (adapterSubsitutePeopleList == null) {
                adapterSubsitutePeopleList = new AdapterSubsitutePeopleList(false);
                rvSub.setLayoutManager(new LinearLayoutManager(this));
                rvSub.setAdapter(adapterSubsitutePeopleList);
            }
            adapterSubsitutePeopleList.setNewData(newBean.getPostDetailList());
        }
        // Each image URL becomes a plain entry. An entry whose URL matches a photo record's full
        // or thumbnail URL is replaced by one tagged with that record's full URL and upload time.
        // photoList must be non-null whenever imgList is present.
        if (newBean.getImgList() != null) {
            List<LocalMedia> list = new ArrayList<>();
            for (int i = 0; i < newBean.getImgList().size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setOverTimeTag(false);
                localMedia.setPathUrl(newBean.getImgList().get(i));
                list.add(localMedia);
            }
            MLog.e("bean.getPhotoList()==" + newBean.getPhotoList().size());
            for (int i = 0; i < list.size(); i++) {
                String imgUrl = list.get(i).getPathUrl();
                for (OvertimeOrgPhotoItemBean itemBean : newBean.getPhotoList()) {
                    if (StringUtils.equals(imgUrl, itemBean.getFileUrl())) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPathUrl(itemBean.getFileUrl() + "");
                        localMedia.setOverTimeTag(true);
                        localMedia.setOverTimeDateTime(itemBean.getUploadTime());
                        list.set(i, localMedia);
                    } else if (StringUtils.equals(imgUrl, itemBean.getFileMinUrl())) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPathUrl(itemBean.getFileUrl() + "");
                        localMedia.setOverTimeTag(true);
                        localMedia.setOverTimeDateTime(itemBean.getUploadTime());
                        list.set(i, localMedia);
                    }
                }
            }
            adapterPhoto.setNewData(list);
        } else {
            adapterPhoto.setNewData(null);
        }
        // Capping the maximum at the current count and turning off edit mode makes the grid
        // read-only.
        adapterPhoto.setMaxSelect(adapterPhoto.getData().size());
        adapterPhoto.setEditModel(false);
        adapterPhoto.notifyDataSetChanged();
        adapterFlow.setNewData(bean.getHisList());
        // The empty-history placeholder is shown only when the flow list has no rows.
        if (adapterFlow.getData().size() != 0) {
            viewFlow.setVisibility(View.GONE);
        } else {
            viewFlow.setVisibility(View.VISIBLE);
        }
        linTimeConsuming.setVisibility(View.GONE);
        tvTimeConsuming.setText("");
        String totalDuration = bean.getTotalDuration();
        bean.getDurationRate();
        String processStatus = bean.getProcessStatus();
        // The total time is shown only when the process status is "2". The row is hidden and
        // cleared first, so any other status leaves it hidden.
        if (!StringUtils.isEmpty(processStatus)) {
            if (processStatus.equals("2")) {
                linTimeConsuming.setVisibility(View.VISIBLE);
                tvTimeConsuming.setText("总耗时：" + totalDuration);
            }
        }
        // Clears the opinion box. operateModel may prefill it again later.
        etIdea.setText("");
        List<OvertimeDetailBean.OverTimeMemberListNewBean> list = new ArrayList<>();
        // addAll needs a non-null member list here, even though the lines above handle a null one.
        list.addAll(newBean.getOverTimeMemberListNew());
        // The photo count in the header uses the full member list, even when the grid shows fewer.
        tvPeopleList.setText("加班人员照片（共计" + list.size() + "张）");
        attendancePeopleAdapter = new AttendancePeopleAdapter(list);
        rvPeople.setLayoutManager(new GridLayoutManager(this, 6));
        rvPeople.setAdapter(attendancePeopleAdapter);
        List<OvertimeDetailBean.OverTimeMemberListNewBean> groupList = newBean.getOverTimeMemberListNew();
        // More than 11 members show the first 11 plus one "more" tile, making 12 cells, or two
        // rows of six. For example, 20 members show 11 faces and a tile.
        if (groupList.size() > 11) {
            List<OvertimeDetailBean.OverTimeMemberListNewBean> overTimeMemberListNewBeanList = groupList.subList(0, 11);
            OvertimeDetailBean.OverTimeMemberListNewBean itemEntity = new OvertimeDetailBean.OverTimeMemberListNewBean();
            itemEntity.setMore(true);
            overTimeMemberListNewBeanList.add(itemEntity);
            attendancePeopleAdapter.setNewData(overTimeMemberListNewBeanList);
        } else {
            attendancePeopleAdapter.setNewData(groupList);
        }
        // The settlement row appears only when hasLeave is set. Type "1" shows overtime pay and
        // "2" shows conversion to time off; other values leave the text as it was.
        if (newBean.getHasLeave()) {
            linSettlement.setVisibility(View.VISIBLE);
            viewSettlement.setVisibility(View.VISIBLE);
            if (StringUtils.equals("1",newBean.getSettlementType())){
                tvSettlement.setText("加班费");
            }else if(StringUtils.equals("2",newBean.getSettlementType())){
                tvSettlement.setText("转调休");
            }
        } else {
            linSettlement.setVisibility(View.GONE);
            viewSettlement.setVisibility(View.GONE);
            tvSettlement.setText("");
        }
        showText(newBean);
    }

    /**
     * Types 5 and 6 replace the finish-date row with start and finish rows under an overtime-date
     * label. Type 6 also shows half days: a flag of "1" reads morning and any other value reads
     * afternoon.
     */
    private void showText(OvertimeDetailBean newBean) {
        if (StringUtils.equals("5", workTypeId)) {
            tvDateText.setText("加班日期");
            linFinishDate.setVisibility(View.GONE);
            linStartTime.setVisibility(View.VISIBLE);
            linFinishTime.setVisibility(View.VISIBLE);
        } else if (StringUtils.equals("6", workTypeId)) {
            tvDateText.setText("加班日期");
            linFinishDate.setVisibility(View.GONE);
            linStartTime.setVisibility(View.VISIBLE);
            linFinishTime.setVisibility(View.VISIBLE);
            tvStartTime.setText(StringUtils.equals("1", newBean.getStartHalfDayFlag()) ? "上午" : "下午");
            tvFinishTime.setText(StringUtils.equals("1", newBean.getEndHalfDayFlag()) ? "上午" : "下午");
        }
    }

    /**
     * First shows the time and money rows and hides the start and finish rows, then fills an empty
     * type or mode with "1" and its name. After that it adjusts the rows for five type and mode
     * combinations; any other combination keeps the first settings.
     */
    private void onModel(OvertimeDetailBean newBean) {
        linModel.setVisibility(View.VISIBLE);
        linTimes.setVisibility(View.VISIBLE);
        linMoney.setVisibility(View.VISIBLE);
        linTotalTimes.setVisibility(View.VISIBLE);
        linTotalMoney.setVisibility(View.VISIBLE);
        linStartTime.setVisibility(View.GONE);
        linFinishTime.setVisibility(View.GONE);
        // The defaults are written into newBean itself, so defaultValue's later checks on type and
        // mode see "1" instead of an empty value.
        if (StringUtils.isEmpty(newBean.getOvertimeTypeCode())) {
            newBean.setOvertimeTypeCode("1");
            newBean.setOvertimeTypeName("临时加班");
        }
        if (StringUtils.isEmpty(newBean.getOvertimeMode())) {
            newBean.setOvertimeMode("1");
            newBean.setOvertimeModeName("工时");
        }
        // Hour-based types 1 and 5 hide the per-person money row and show the start and finish
        // rows.
        if (newBean.getOvertimeTypeCode().equals("1") && newBean.getOvertimeMode().equals("1")) {
            linModel.setVisibility(View.VISIBLE);
            linTimes.setVisibility(View.VISIBLE);
            linMoney.setVisibility(View.GONE);
            linTotalTimes.setVisibility(View.VISIBLE);
            if (newBean.isHistoryHandler()) {
                linTotalMoney.setVisibility(View.VISIBLE);
            }
            linStartTime.setVisibility(View.VISIBLE);
            linFinishTime.setVisibility(View.VISIBLE);
        } else if (newBean.getOvertimeTypeCode().equals("5") && newBean.getOvertimeMode().equals("1")) {
            linModel.setVisibility(View.VISIBLE);
            linTimes.setVisibility(View.VISIBLE);
            linMoney.setVisibility(View.GONE);
            linTotalTimes.setVisibility(View.VISIBLE);
            if (newBean.isHistoryHandler()) {
                linTotalMoney.setVisibility(View.VISIBLE);
            }
            linStartTime.setVisibility(View.VISIBLE);
            linFinishTime.setVisibility(View.VISIBLE);
        } else if (newBean.getOvertimeTypeCode().equals("1") && newBean.getOvertimeMode().equals("2")) {
            linModel.setVisibility(View.VISIBLE);
            linTimes.setVisibility(View.GONE);
            linMoney.setVisibility(View.VISIBLE);
            linTotalTimes.setVisibility(View.GONE);
            linTotalMoney.setVisibility(View.VISIBLE);
        } else if (newBean.getOvertimeTypeCode().equals("2") && newBean.getOvertimeMode().equals("1")) {
            linModel.setVisibility(View.VISIBLE);
            linTimes.setVisibility(View.VISIBLE);
            linMoney.setVisibility(View.GONE);
            linTotalTimes.setVisibility(View.VISIBLE);
            if (newBean.isHistoryHandler()) {
                linTotalMoney.setVisibility(View.VISIBLE);
            }
        } else if (newBean.getOvertimeTypeCode().equals("2") && newBean.getOvertimeMode().equals("2")) {
            linModel.setVisibility(View.VISIBLE);
            linTimes.setVisibility(View.VISIBLE);
            linMoney.setVisibility(View.VISIBLE);
            linTotalTimes.setVisibility(View.GONE);
            linTotalMoney.setVisibility(View.VISIBLE);
        }
    }

}
