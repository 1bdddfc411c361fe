/*
 * Displays one overtime request fetched from the server and lets the current user act on it:
 * approve, reject, file, withdraw, discard, or reopen it for editing or resubmission. The ids that
 * ARouter injects drive the detail request made in isStart, and the presenter answers through
 * showResult, which routes each result by its code string. A detail result first fills the
 * read-only fields in defaultValue, then picks the visible action area in operateModel. Later
 * actions read the stored bean for its taskId, and each action that succeeds on the server shows a
 * toast, posts event -1148 through EventBusUtils and closes the screen.
 */
package com.obravik.home_module.ui.attendance.view.overtime;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.upload.GridPhotoAdapter;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.OvertimeFlowAdapter;
import com.obravik.home_module.ui.attendance.dialog.AddOvertimeDialog;
import com.obravik.home_module.ui.attendance.presenter.AttendancePresenter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.ApproverListBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.OvertimeDetailBean;
import com.obravik.network_library.model.SingleOrgEmpListBean;

import androidx.core.content.ContextCompat;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Other modules open this screen through ARouter by this path. The processId and processInstanceId
 * extras are matched by name to the two fields below.
 */
@Route(path = "/home/overtimeDetailActivity")
public class OvertimeDetailActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {

    /**
     * ARouter.inject fills this in initEventAndData. Either id may be empty, and getOvertimeDetail
     * and discardOvertime send only the ids that are present.
     */
    @Autowired(name = "processId")
    String processId;
    @Autowired(name = "processInstanceId")
    String processInstanceId;

    /**
     * Set to true when the user taps the handler row of the next-approver dialog, so that the
     * approver list returned by the presenter opens the picker straight away.
     */
    private boolean autoShowApprover;
    /**
     * Set when a picker item is chosen and reset to empty each time the next-approver dialog
     * opens. approveOvertimes sends it as handlerId, and while it is empty that dialog's confirm
     * button only shows a toast.
     */
    private String handlerEmpId="";//发起人选中的审批人Id
    /**
     * Created anew each time the user chooses to pass the request on to another approver. The
     * approver picker writes the chosen name into its tvHandler.
     */
    private AddOvertimeDialog addOvertimeDialog;
    /**
     * Single-choice picker whose list is filled from the codeGetApproverList result. Its current
     * selection also supplies the handlerId that approveOvertime sends.
     */
    private MySelectDialog<ApproverListBean> dialogApprover;
    private GridPhotoAdapter adapterPhoto;
    private OvertimeFlowAdapter adapterFlow;
    /**
     * The last detail returned by the server; it is never null after the first detail result. The
     * action handlers read its taskId, and edit and resubmit pass the whole bean on.
     */
    private OvertimeDetailBean bean;
    TextView tvCompany;//加班单位
    TextView tvPeopleNumber;//加班人员数量
    TextView tvPeoples;//加班人员
    TextView tvWorkType;//加班类型
    LinearLayout linModel;//加班模式
    TextView tvWorkModel;
    LinearLayout linTimes;//加班时间/天数
    TextView tvTimes;
    LinearLayout linMoney;//加班工资 元
    TextView tvMoney;
    LinearLayout linTotalTimes;//总加时
    TextView tvTotalTimes;
    LinearLayout linTotalMoney;//总加薪
    TextView tvTotalMoney;
    TextView tvDate;//加班日期
    LinearLayout linFinishDate;//加班结束日期
    TextView tvFinishDate;
    LinearLayout linStartTime;//加班开始时间
    TextView tvStartTime;
    LinearLayout linFinishTime;//加班结束时间
    TextView tvFinishTime;
    TextView tvRemark;//描述
    RecyclerView rvPhoto;
    RecyclerView rvListDesc;
    View viewFlow;
    LinearLayout linTimeConsuming;//总耗时
    TextView tvTimeConsuming;
    LinearLayout linIdea;
    TextView tvIdea;//审批意见
    EditText etIdea;
    LinearLayout linActionFile;
    LinearLayout linAction;//通过 退回 按钮
    Button btnDiscard;//废弃
    Button btnWithdraw;//撤回
    Button btnEdit;//编辑
    Button btnAgainSubmit;//重新提交


    /**
     * These static accessors read and write private fields for the anonymous listeners in onAgree
     * and iniPhoto, which call them with OvertimeDetailActivity.this.
     */
    public static GridPhotoAdapter getAdapterPhoto(OvertimeDetailActivity activity) {
        return activity. adapterPhoto;
    }

    public static AddOvertimeDialog getAddOvertimeDialog(OvertimeDetailActivity activity) {
        return activity. addOvertimeDialog;
    }

    public static void setAddOvertimeDialog(OvertimeDetailActivity activity, AddOvertimeDialog addOvertimeDialog1) {
        activity.addOvertimeDialog = addOvertimeDialog1;
    }

    public static MySelectDialog getDialogApprover(OvertimeDetailActivity activity) {
        return activity. dialogApprover;
    }

    public static String getHandlerEmpId2(OvertimeDetailActivity activity) {
        return activity.handlerEmpId;
    }

    public static void setHandlerEmpId(OvertimeDetailActivity activity, String handlerEmpId) {
        activity.handlerEmpId = handlerEmpId;
    }

    public static void setAutoShowApprover(OvertimeDetailActivity activity, boolean autoShowApprover) {
        activity.autoShowApprover = autoShowApprover;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_overtime_detail;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {

        // Injection must come first so that processId and processInstanceId are set before any
        // request is built.
        ARouter.getInstance().inject(this);

        // The view lookups must run before the remaining setup steps, because each of those steps
        // uses fields that initViews assigns.
        initViews();
        configEtIdea();
        initApproverDialog();
        initAdapter();
        iniPhoto();
    }

    private void initViews() {
        tvCompany = (TextView) findViewById(R.id.tv_company);
        tvPeopleNumber = (TextView) findViewById(R.id.tv_people_number);
        tvPeoples = (TextView) findViewById(R.id.tv_peoples);
        tvWorkType = (TextView) findViewById(R.id.tv_work_type);
        linModel = (LinearLayout) findViewById(R.id.lin_model);
        tvWorkModel = (TextView) findViewById(R.id.tv_work_model);
        linTimes = (LinearLayout) findViewById(R.id.lin_times);
        tvTimes = (TextView) findViewById(R.id.tv_times);
        linMoney = (LinearLayout) findViewById(R.id.lin_money);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        linTotalTimes = (LinearLayout) findViewById(R.id.lin_total_times);
        tvTotalTimes = (TextView) findViewById(R.id.tv_total_times);
        linTotalMoney = (LinearLayout) findViewById(R.id.lin_total_money);
        tvTotalMoney = (TextView) findViewById(R.id.tv_total_money);
        tvDate = (TextView) findViewById(R.id.tv_date);
        linFinishDate = (LinearLayout) findViewById(R.id.lin_finish_date);
        tvFinishDate = (TextView) findViewById(R.id.tv_finish_date);
        linStartTime = (LinearLayout) findViewById(R.id.lin_start_time);
        tvStartTime = (TextView) findViewById(R.id.tv_start_time);
        linFinishTime = (LinearLayout) findViewById(R.id.lin_finish_time);
        tvFinishTime = (TextView) findViewById(R.id.tv_finish_time);
        tvRemark = (TextView) findViewById(R.id.tv_remark);
        rvPhoto = (RecyclerView) findViewById(R.id.rv_photo);
        rvListDesc = (RecyclerView) findViewById(R.id.rv_list_desc);
        viewFlow = findViewById(R.id.view_flow);
        linTimeConsuming = (LinearLayout) findViewById(R.id.lin_time_consuming);
        tvTimeConsuming = (TextView) findViewById(R.id.tv_time_consuming);
        linIdea = (LinearLayout) findViewById(R.id.lin_idea);
        tvIdea = (TextView) findViewById(R.id.tv_idea);
        etIdea = (EditText) findViewById(R.id.et_idea);
        linActionFile = (LinearLayout) findViewById(R.id.lin_action_file);
        linAction = (LinearLayout) findViewById(R.id.lin_action);
        btnDiscard = (Button) findViewById(R.id.btn_discard);
        btnWithdraw = (Button) findViewById(R.id.btn_withdraw);
        btnEdit = (Button) findViewById(R.id.btn_edit);
        btnAgainSubmit = (Button) findViewById(R.id.btn_again_submit);

        // The two pairs of buttons sit in separate rows. operateModel shows the file pair only for
        // a filing task and the other pair only for an ordinary approval.
        findViewById(R.id.btn_turn_back_file).setOnClickListener(view -> onTurnBackFile());
        findViewById(R.id.btn_agree_file).setOnClickListener(view -> onAgreeFile());

        findViewById(R.id.btn_turn_back).setOnClickListener(view -> onTurnBack());
        findViewById(R.id.btn_agree).setOnClickListener(view -> onAgree());

        // All four buttons share one handler, which tells them apart by view id.
        btnDiscard.setOnClickListener(this::onAgainSubmit);
        btnWithdraw.setOnClickListener(this::onAgainSubmit);
        btnEdit.setOnClickListener(this::onAgainSubmit);
        btnAgainSubmit.setOnClickListener(this::onAgainSubmit);
    }

    private void configEtIdea() {
        //解决与父布局滑动冲突的问题
        etIdea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the finger is down or moving, the parent is told not to take over the
                // gesture, so dragging inside the multi-line box scrolls its own text. On release
                // the parent may intercept again.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }else if (event.getAction() == MotionEvent.ACTION_MOVE){
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false leaves the event to the EditText itself, so focus, cursor
                // placement and typing keep working.
                return false;
            }
        });
    }

    /**
     * Builds the approver picker once, with search hidden and single choice. Its click listener
     * copies the selected approver into the next-approver dialog and into handlerEmpId.
     */
    private void initApproverDialog() {
        dialogApprover = new MySelectDialog<>(this);
        dialogApprover.setSearchShow(false);
        dialogApprover.setEtHintText("请输入姓名查询");
        dialogApprover.setMultipleChoice(false);
        dialogApprover.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                // A click with nothing selected only shows a toast and leaves any earlier choice
                // in place.
                if (null == dialogApprover.getPositionInfo()) {
                    ToastUtils.show("审批人不能为空");
                    return;
                }
                // A selection made while no next-approver dialog exists is not copied anywhere
                // here. approveOvertime still reads the picker's selection directly.
                if (null != addOvertimeDialog) {
                    addOvertimeDialog.tvHandler.setText(dialogApprover.getPositionInfo().getHandlerEmpName());
                    handlerEmpId = dialogApprover.getPositionInfo().getHandlerEmpId();
                }
            }
        });
    }

    /**
     * Sets up the vertical list of history entries, which defaultValue later fills from
     * getHisList.
     */
    private void initAdapter() {
        //加班流程
        rvListDesc.setFocusable(false);
        rvListDesc.setLayoutManager(new LinearLayoutManager(this));
        adapterFlow = new OvertimeFlowAdapter(this);
        rvListDesc.setAdapter(adapterFlow);
    }

    /**
     * Shows the request's pictures in a three-column grid. Tapping a picture opens a preview of
     * every picture that has a path, starting at the tapped one.
     */
    private void iniPhoto() {
        // Keeps the grid from taking focus when it is filled, so a scrolling parent does not jump
        // to it.
        rvPhoto.setFocusable(false);
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        adapterPhoto = new GridPhotoAdapter(this, new GridPhotoAdapter.OnClickListener() {
            @Override
            public void onPreview(int pos, LocalMedia media) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Preview entries are built in adapter order. A remote pathUrl is resolved through
                // ImageUtils.urlPath, a local compressPath is used otherwise, and an item with
                // neither is left out.
                if (getAdapterPhoto(OvertimeDetailActivity.this).getData().size() > 0) {
                    List<LocalMedia> urls = new ArrayList<>();
                    int previewIndex = pos;
                    for (int i = 0; i < getAdapterPhoto(OvertimeDetailActivity.this).getData().size(); i++) {
                        if (!StringUtils.isEmpty(getAdapterPhoto(OvertimeDetailActivity.this).getData().get(i).getPathUrl())) {
                            LocalMedia localMedia = new LocalMedia(0, "", "", ImageUtils.urlPath(getAdapterPhoto(OvertimeDetailActivity.this).getData().get(i).getPathUrl()));
                            urls.add(localMedia);
                        } else if (!StringUtils.isEmpty(getAdapterPhoto(OvertimeDetailActivity.this).getData().get(i).getCompressPath())) {
                            LocalMedia localMedia = new LocalMedia(0, "", getAdapterPhoto(OvertimeDetailActivity.this).getData().get(i).getCompressPath(), "");
                            urls.add(localMedia);
                        } else if (i < pos) {
                            previewIndex--;
                        }
                    }
                    new CommonImageDialog(OvertimeDetailActivity.this, urls, previewIndex).show();
                }
            }

            @Override
            public void onDelete(int pos, LocalMedia media) {

            }

            @Override
            public void onAdd() {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
            }
        });
        // Edit mode on and a cap of 50 are only the starting values. defaultValue turns edit mode
        // off and sets the cap to the number of loaded pictures.
        adapterPhoto.setEditModel(true);
        adapterPhoto.setMaxSelect(50);
        rvPhoto.setAdapter(adapterPhoto);
    }

    @Override
    public IAttendanceContract.Presenter initPresenter() {
        // The presenter is built with this activity as its view, and every request result comes
        // back through showResult.
        return new AttendancePresenter(this);
    }

    @Override
    public void isStart() {
        // The answer to this request arrives in showResult with the code codeGetOvertimeDetail.
        getOvertimeDetail();
    }

    @Override
    public void showError(String errorMsg, String code) {
    }

    @Override
    public void showResult(Object data, String code) {
        // Each presenter result carries a code that picks the branch; any code not listed here is
        // ignored.
        if ("codeGetOvertimeDetail".equals(code)) {
            bean = (OvertimeDetailBean) data;

            // A null detail becomes an empty bean so that rendering can still run. onModel then
            // treats it as type "1" in mode "1".
            if (null == bean) {
                bean = new OvertimeDetailBean();
            }
            // defaultValue must run before operateModel, because it clears etIdea and operateModel
            // may then prefill the default opinion.
            defaultValue(bean);
            operateModel(bean);

        } else if ("codeGetApproverList".equals(code)) {
            List<ApproverListBean> lstBeans = (List<ApproverListBean>) data;
            // When the list is missing or empty, the picker's data is set to null and a toast is
            // shown instead of opening the picker.
            if (lstBeans == null || lstBeans.size() == 0) {
                dialogApprover.setData(null);
                ToastUtils.show("未查询到审批人");
                return;
            }
            dialogApprover.setData(lstBeans);
            // The picker opens on its own only once the user has tapped the handler row; until
            // then the list is just stored.
            if (autoShowApprover) {
                dialogApprover.show();
            }

        } else if ("codeFilingOvertime".equals(code) ||
                "codeApproveOvertime".equals(code) ||
                "codeDiscardOvertime".equals(code) ||
                "codeWithdrawOvertime".equals(code)) {
            ToastUtils.show("操作成功");
            EventBusUtils.post(-1148, "");
            finish();
        }
    }

    @Override
    public void showResult(Object data) {

    }

    @Override
    public void showError(String errorMsg) {
    }

    /**
     * 绘制界面,根据流程节点显示相应内容
     */
    private void operateModel(OvertimeDetailBean bean) {
        // Every action area starts hidden, so a handleFlag other than "0" or "1" leaves the screen
        // with no actions at all.
        linActionFile.setVisibility(View.GONE);
        linAction.setVisibility(View.GONE);
        btnDiscard.setVisibility(View.GONE);
        btnWithdraw.setVisibility(View.GONE);
        btnEdit.setVisibility(View.GONE);
        btnAgainSubmit.setVisibility(View.GONE);
        // Only the ordinary approval branch attaches this icon to the opinion label; every other
        // branch clears it.
        Drawable mustInputDrawble = ContextCompat.getDrawable(this, R.mipmap.icon_must_input);

        if (TextUtils.equals(bean.getHandleFlag(), "0")) {//非受理节点
            // When the user has nothing to handle, the opinion box stays hidden, disabled and
            // empty in both branches. The only difference is the withdraw button, shown when the
            // bean allows it.
            if (bean.isAllowWithdraw()) {//允许撤销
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
        } else if (TextUtils.equals(bean.getHandleFlag(), "1")) {//受理节点

            // A filing task shows an editable opinion box prefilled with "同意" plus the filing
            // buttons. It returns before the showStatus checks below.
            if (bean.getTaskFlowKey() != null && TextUtils.equals(bean.getTaskFlowKey(), "overtimeFiling")) {//备案
                linIdea.setVisibility(View.VISIBLE);
                tvIdea.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                etIdea.setClickable(true);
                etIdea.setEnabled(true);
                etIdea.setHint("请输入审批意见(限200字)");
                etIdea.setText("同意");
                linActionFile.setVisibility(View.VISIBLE);
                return;
            }

            // The sent-back and withdrawn states get the same layout: the opinion box is hidden
            // and only discard and resubmit are offered.
            if (TextUtils.equals(bean.getShowStatus(), "0")) {//被打回
                linIdea.setVisibility(View.GONE);
                tvIdea.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                etIdea.setClickable(false);
                etIdea.setEnabled(false);
                etIdea.setHint("");
                etIdea.setText("");
                btnDiscard.setVisibility(View.VISIBLE);
                btnAgainSubmit.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(bean.getShowStatus(), "3")) {//申请人已撤回
                linIdea.setVisibility(View.GONE);
                tvIdea.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                etIdea.setClickable(false);
                etIdea.setEnabled(false);
                etIdea.setHint("");
                etIdea.setText("");
                btnDiscard.setVisibility(View.VISIBLE);
                btnAgainSubmit.setVisibility(View.VISIBLE);
            } else {
                // Any other status is an ordinary approval step. The opinion box is enabled and
                // prefilled with "同意", because onAgree and onTurnBack both refuse an empty
                // opinion.
                linIdea.setVisibility(View.VISIBLE);
                tvIdea.setCompoundDrawablesRelativeWithIntrinsicBounds(mustInputDrawble, null, null, null);
                etIdea.setClickable(true);
                etIdea.setEnabled(true);
                etIdea.setHint("请输入审批意见(限200字)");
                etIdea.setText("同意");
                linAction.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 界面默认值
     */
    private void defaultValue(OvertimeDetailBean bean) {
        tvCompany.setText(StringUtils.isEmpty(bean.getOrgName()) ? "" : bean.getOrgName());
        // A null member list gives "0人"; an empty list gives the same text through size().
        tvPeopleNumber.setText(bean.getOverTimeMemberListNew() == null ? "0人" : (bean.getOverTimeMemberListNew().size() + "人"));
        setPeoples(bean.getOverTimeMemberListNew());

        // onModel runs before the type and mode names are written. It replaces an empty code with
        // "1" and sets the matching name, so the labels below show those defaults.
        onModel(bean);

        tvWorkType.setText(StringUtils.isEmpty(bean.getOvertimeTypeName()) ? "" : bean.getOvertimeTypeName());
        tvWorkModel.setText(StringUtils.isEmpty(bean.getOvertimeModeName()) ? "" : bean.getOvertimeModeName());
        // onModel has already filled an empty type code, so the end-date row is hidden only for
        // code "1" and shown for every other code.
        if (bean.getOvertimeTypeCode() != null && !bean.getOvertimeTypeCode().equals("1")) {//不是临时加班
            linFinishDate.setVisibility(View.VISIBLE);
        } else if (bean.getOvertimeTypeCode() != null && bean.getOvertimeTypeCode().equals("5")) {
            linFinishDate.setVisibility(View.VISIBLE);
        } else {
            linFinishDate.setVisibility(View.GONE);
        }
        tvStartTime.setText(StringUtils.isEmpty(bean.getStartOvertime()) ? "" : bean.getStartOvertime());
        tvFinishTime.setText(StringUtils.isEmpty(bean.getEndOvertime()) ? "" : bean.getEndOvertime());
        // Types "1" and "5" in mode "1" show overtimeCalc as hours, so "3" becomes "3小时". Every
        // other combination shows overtimeDays with the day suffix.
        if (bean.getOvertimeTypeCode() != null && bean.getOvertimeMode() != null) {
            if (bean.getOvertimeTypeCode().equals("1") && bean.getOvertimeMode().equals("1")) {//临时加班=>工时
                tvTimes.setText(StringUtils.isEmpty(bean.getOvertimeCalc()) ? "" : (bean.getOvertimeCalc() + "小时"));
            } else if (bean.getOvertimeTypeCode().equals("5") && bean.getOvertimeMode().equals("1")) {
                tvTimes.setText(StringUtils.isEmpty(bean.getOvertimeCalc()) ? "" : (bean.getOvertimeCalc() + "小时"));
            } else {
                tvTimes.setText(StringUtils.isEmpty(bean.getOvertimeDays()) ? "" : (bean.getOvertimeDays() + "天"));
            }
        } else {
            tvTimes.setText("");
        }
        // A unit is appended only when the value exists, so a missing amount leaves an empty label
        // rather than a bare "元" or "小时".
        tvMoney.setText(StringUtils.isEmpty(bean.getOvertimeSalary()) ? "" : bean.getOvertimeSalary() + "元");
        tvTotalTimes.setText(StringUtils.isEmpty(bean.getTotalHours()) ? "" : bean.getTotalHours() + "小时");
        tvTotalMoney.setText(StringUtils.isEmpty(bean.getTotalSalary()) ? "" : bean.getTotalSalary() + "元");

        tvDate.setText(StringUtils.isEmpty(bean.getOvertimeDate()) ? "" : bean.getOvertimeDate());
        tvFinishDate.setText(StringUtils.isEmpty(bean.getOvertimeEndDate()) ? "" : bean.getOvertimeEndDate());
        tvRemark.setText(StringUtils.isEmpty(bean.getRemark()) ? "" : bean.getRemark());
        // The remark line is hidden whenever the remark text is empty.
        tvRemark.setVisibility(StringUtils.isEmpty(tvRemark.getText().toString()) ? View.GONE : View.VISIBLE);
        // Each image URL becomes a LocalMedia with only pathUrl set, which the preview in iniPhoto
        // resolves through ImageUtils.urlPath. addData appends to whatever the adapter already
        // holds.
        if (bean.getImgList() != null) {
            for (int i = 0; i < bean.getImgList().size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(bean.getImgList().get(i));
                adapterPhoto.addData(localMedia);
            }
        } else {
            adapterPhoto.setNewData(null);
        }
        // The cap is set to the number of pictures just loaded, and the edit mode that iniPhoto
        // switched on is turned off.
        adapterPhoto.setMaxSelect(adapterPhoto.getData().size());
        adapterPhoto.setEditModel(false);
        adapterPhoto.notifyDataSetChanged();

        adapterFlow.setNewData(bean.getHisList());
        // The viewFlow view is shown only when the history list has no entries.
        if (adapterFlow.getData().size() != 0) {
            viewFlow.setVisibility(View.GONE);
        } else {
            viewFlow.setVisibility(View.VISIBLE);
        }


        // The duration row is reset first and shown only when processStatus is "2". It then
        // displays totalDuration as received, after a fixed label.
        linTimeConsuming.setVisibility(View.GONE);
        tvTimeConsuming.setText("");

        String totalDuration = bean.getTotalDuration();
        bean.getDurationRate();
        String status = bean.getProcessStatus();
        if (!StringUtils.isEmpty(status)) {
            if (status.equals("2")) {
                linTimeConsuming.setVisibility(View.VISIBLE);
                tvTimeConsuming.setText("总耗时：" + totalDuration);
            }
        }

        // The opinion box is cleared on every render; operateModel may prefill it afterwards.
        etIdea.setText("");
    }

    private void onModel(OvertimeDetailBean bean) {
        // Every row starts from a default layout: mode, times, amount and both totals shown, start
        // and end time hidden. That layout stays for any type and mode pair not handled below.
        linModel.setVisibility(View.VISIBLE);
        linTimes.setVisibility(View.VISIBLE);
        linMoney.setVisibility(View.VISIBLE);
        linTotalTimes.setVisibility(View.VISIBLE);
        linTotalMoney.setVisibility(View.VISIBLE);
        linStartTime.setVisibility(View.GONE);
        linFinishTime.setVisibility(View.GONE);

        // Empty codes are written back into the bean as type "1" and mode "1" with their names.
        // The checks in defaultValue and the bean handed to AddOvertimeActivity both see these
        // values.
        if (StringUtils.isEmpty(bean.getOvertimeTypeCode())) {
            bean.setOvertimeTypeCode("1");
            bean.setOvertimeTypeName("临时加班");
        }
        if (StringUtils.isEmpty(bean.getOvertimeMode())) {
            bean.setOvertimeMode("1");
            bean.setOvertimeModeName("工时");
        }

        // Types "1" and "5" in mode "1" hide the salary row and add the start and end time rows.
        if (TextUtils.equals(bean.getOvertimeTypeCode(), "1") && TextUtils.equals(bean.getOvertimeMode(), "1")) {//临时加班:工时
            linModel.setVisibility(View.VISIBLE);
            linTimes.setVisibility(View.VISIBLE);
            linMoney.setVisibility(View.GONE);
            linTotalTimes.setVisibility(View.VISIBLE);
            if (bean.isHistoryHandler()) {
                linTotalMoney.setVisibility(View.VISIBLE);
            }
            linStartTime.setVisibility(View.VISIBLE);
            linFinishTime.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(bean.getOvertimeTypeCode(), "5") && TextUtils.equals(bean.getOvertimeMode(), "1")) {
            linModel.setVisibility(View.VISIBLE);
            linTimes.setVisibility(View.VISIBLE);
            linMoney.setVisibility(View.GONE);
            linTotalTimes.setVisibility(View.VISIBLE);
            if (bean.isHistoryHandler()) {
                linTotalMoney.setVisibility(View.VISIBLE);
            }
            linStartTime.setVisibility(View.VISIBLE);
            linFinishTime.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(bean.getOvertimeTypeCode(), "1") && TextUtils.equals(bean.getOvertimeMode(), "2")) {
            linModel.setVisibility(View.VISIBLE);
            linTimes.setVisibility(View.GONE);
            linMoney.setVisibility(View.VISIBLE);
            linTotalTimes.setVisibility(View.GONE);
            linTotalMoney.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(bean.getOvertimeTypeCode(), "2") && TextUtils.equals(bean.getOvertimeMode(), "1")) {
            linModel.setVisibility(View.VISIBLE);
            linTimes.setVisibility(View.VISIBLE);
            linMoney.setVisibility(View.GONE);
            linTotalTimes.setVisibility(View.VISIBLE);
            if (bean.isHistoryHandler()) {
                linTotalMoney.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals(bean.getOvertimeTypeCode(), "2") && TextUtils.equals(bean.getOvertimeMode(), "2")) {
            linModel.setVisibility(View.VISIBLE);
            linTimes.setVisibility(View.VISIBLE);
            linMoney.setVisibility(View.VISIBLE);
            linTotalTimes.setVisibility(View.GONE);
            linTotalMoney.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Joins the members into one line separated by "/", writing each as name(avgOvertimeHours) or
     * just the name. Members flagged red are coloured red.
     */
    private <T> void setPeoples(List<T> lstBean) {
        // A null or empty list hides the line.
        if (ObjectUtils.isEmpty(lstBean)) {
            tvPeoples.setText("");
            tvPeoples.setVisibility(View.GONE);
            return;
        }
        List<Integer> positions = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lstBean.size(); i++) {
            // The bean type is read from the first entry and every entry is cast to it, so the
            // list must not mix bean types.
            if (lstBean.get(0) instanceof SingleOrgEmpListBean) {
                SingleOrgEmpListBean bean = (SingleOrgEmpListBean) lstBean.get(i);
                sb.append("/");
                if (bean.isRed()) {
                    positions.add(sb.toString().length());

                    // A member with an empty name adds nothing after its separator, so two slashes
                    // end up side by side.
                    String empName = StringUtils.isEmpty(bean.getEmployeeName()) ? "" : bean.getEmployeeName();
                    String avgOvertimeHours = StringUtils.isEmpty(bean.getAvgOvertimeHours()) ? "" : bean.getAvgOvertimeHours();
                    if (!StringUtils.isEmpty(empName) && !StringUtils.isEmpty(avgOvertimeHours)) {
                        sb.append(empName + "(" + avgOvertimeHours + ")");
                    } else {
                        if (!StringUtils.isEmpty(empName)) {
                            sb.append(empName);
                        }
                    }

                    positions.add(sb.toString().length());
                } else {
                    String empName = StringUtils.isEmpty(bean.getEmployeeName()) ? "" : bean.getEmployeeName();
                    String avgOvertimeHours = StringUtils.isEmpty(bean.getAvgOvertimeHours()) ? "" : bean.getAvgOvertimeHours();
                    if (!StringUtils.isEmpty(empName) && !StringUtils.isEmpty(avgOvertimeHours)) {
                        sb.append(empName + "(" + avgOvertimeHours + ")");
                    } else {
                        if (!StringUtils.isEmpty(empName)) {
                            sb.append(empName);
                        }
                    }
                }
            } else if (lstBean.get(0) instanceof OvertimeDetailBean.OverTimeMemberListNewBean) {
                OvertimeDetailBean.OverTimeMemberListNewBean bean = (OvertimeDetailBean.OverTimeMemberListNewBean) lstBean.get(i);
                sb.append("/");
                if (bean.isRed()) {
                    // For member beans both offsets are one less than the builder length, because
                    // the leading "/" is cut off later. With Li(2) not red and Wang red without
                    // hours, the builder becomes "/Li(2)/Wang" with offsets 6 and 10, and the
                    // final "Li(2)/Wang" is red from 6 to 10, exactly "Wang".
                    positions.add(sb.toString().length() - 1);

                    String empName = StringUtils.isEmpty(bean.getEmployeeName()) ? "" : bean.getEmployeeName();
                    String avgOvertimeHours = StringUtils.isEmpty(bean.getAvgOvertimeHours()) ? "" : bean.getAvgOvertimeHours();
                    if (!StringUtils.isEmpty(empName) && !StringUtils.isEmpty(avgOvertimeHours)) {
                        sb.append(empName + "(" + avgOvertimeHours + ")");
                    } else {
                        if (!StringUtils.isEmpty(empName)) {
                            sb.append(empName);
                        }
                    }

                    positions.add(sb.toString().length() - 1);
                } else {
                    String empName = StringUtils.isEmpty(bean.getEmployeeName()) ? "" : bean.getEmployeeName();
                    String avgOvertimeHours = StringUtils.isEmpty(bean.getAvgOvertimeHours()) ? "" : bean.getAvgOvertimeHours();
                    if (!StringUtils.isEmpty(empName) && !StringUtils.isEmpty(avgOvertimeHours)) {
                        sb.append(empName + "(" + avgOvertimeHours + ")");
                    } else {
                        if (!StringUtils.isEmpty(empName)) {
                            sb.append(empName);
                        }
                    }
                }
            }
        }

        // The first character is always the separator written before the first member, so it is
        // dropped unless the builder is empty.
        String peoples = sb.toString().equals("") ? sb.toString() : sb.toString().substring(1);
        SpannableStringBuilder ssb = new SpannableStringBuilder(peoples);
        if (!ObjectUtils.isEmpty(positions)) {
            // Offsets are stored in start/end pairs, so only even indexes open a span and
            // positions.get(i + 1) always exists.
            for (int i = 0; i < positions.size(); i++) {
                if (i % 2 == 0) {
                    ssb.setSpan(new ForegroundColorSpan(Color.RED), positions.get(i), positions.get(i + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        tvPeoples.setText(ssb);
        tvPeoples.setVisibility(tvPeoples.getText().toString().equals("") ? View.GONE : View.VISIBLE);
    }

    private void getOvertimeDetail() {
        HttpParams params = new HttpParams(URLs.GET_OVERTIME_DETAIL);
        // Each id is sent only when it is present.
        if (!StringUtils.isEmpty(processId)) {
            params.put("processId", processId);
        }
        if (!StringUtils.isEmpty(processInstanceId)) {
            params.put("processInstanceId", processInstanceId);
        }
        //处理状态标记
        params.put("handleStatusFlag", "1");
        mPresenter.getOvertimeDetail(params);
    }

    /**
     * 通过
     */
    public void onAgree() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Each approval needs the taskId from the loaded detail and a non-empty opinion. bean is
        // read without a null check, so a detail result must have arrived first.
        if (StringUtils.isEmpty(bean.getTaskId())) {
            ToastUtils.show("taskId无法获取");
            return;
        }
        if (StringUtils.isEmpty(etIdea.getText().toString())) {
            ToastUtils.show("审批意见不能为空");
            return;
        }

        // onStop sends handleType 1 through approveOvertime. onNext collects a next approver and
        // sends handleType 2 through approveOvertimes.
        OvertimeApproveDialog overtimeApproveDialog = new OvertimeApproveDialog(this);
        overtimeApproveDialog.show();
        overtimeApproveDialog.setOnClickListener(new OvertimeApproveDialog.OnClickListener() {
            @Override
            public void onStop() {
                approveOvertime(1);
            }

            @Override
            public void onNext() {
                // A new dialog and an empty handler id mean each pass starts without an earlier
                // choice.
                setHandlerEmpId(OvertimeDetailActivity.this, "");
                setAddOvertimeDialog(OvertimeDetailActivity.this, new AddOvertimeDialog(OvertimeDetailActivity.this, ""));
                getAddOvertimeDialog(OvertimeDetailActivity.this).show();
                getAddOvertimeDialog(OvertimeDetailActivity.this).linHandler.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        // Tapping the handler row fetches the approver list. showResult then opens
                        // the picker because autoShowApprover is now true.
                        setAutoShowApprover(OvertimeDetailActivity.this, true);
                        getApproverList();
                    }
                });
                getAddOvertimeDialog(OvertimeDetailActivity.this).tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirm only shows a toast until the picker has stored an approver id.
                        if (StringUtils.isEmpty(getHandlerEmpId2(OvertimeDetailActivity.this))) {
                            ToastUtils.show("请选择审批人员");
                            return;
                        }

                        // The dialog is dismissed right after the request is sent, whatever the
                        // server later answers.
                        approveOvertimes(2);
                        getAddOvertimeDialog(OvertimeDetailActivity.this).dismiss();

                    }
                });
            }

        });
    }

    /**
     * 退回
     */
    public void onTurnBack() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Rejecting needs the same taskId and opinion as approving and goes through a confirm
        // dialog. Confirming sends handleType 3 through approveOvertime.
        if (StringUtils.isEmpty(bean.getTaskId())) {
            ToastUtils.show("taskId无法获取");
            return;
        }
        if (StringUtils.isEmpty(etIdea.getText().toString())) {
            ToastUtils.show("审批意见不能为空");
            return;
        }
        PubDialog pubDialog = new PubDialog(this);
        pubDialog.setTitle("驳回");
        pubDialog.setMessage("确定是否驳回当前操作!");
        pubDialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                pubDialog.dismiss();
                approveOvertime(3);
            }
        });
        pubDialog.show();

    }

    /**
     * 备案
     */
    public void onAgreeFile() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Filing sends handleType 1 at once, with no confirm dialog and no check on the opinion,
        // which may be empty.
        if (StringUtils.isEmpty(bean.getTaskId())) {
            ToastUtils.show("taskId无法获取");
            return;
        }

        filingOvertime(1);

    }

    /**
     * 废弃、撤回、编辑、重新提交按钮点击
     */
    public void onAgainSubmit(View view) {
        // Discard and withdraw each ask for confirmation first; their cancel callbacks only close
        // the dialog.
        if (view.getId() == R.id.btn_discard) {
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
            // Edit and resubmit open AddOvertimeActivity directly, without asking for
            // confirmation.
            toEdit();
        } else if (view.getId() == R.id.btn_again_submit) {
            againSubmit();
        }
    }

    /**
     * 编辑
     */
    private void toEdit() {
        Bundle bundle = new Bundle();
        // Edit passes modelType 2 and resubmit passes modelType 1. Each passes the whole bean,
        // including any defaults that onModel wrote into it.
        bundle.putInt("modelType", 2);
        bundle.putSerializable("bean", bean);
        readyGo(AddOvertimeActivity.class, bundle);
    }

    /**
     * 再次提交
     */
    private void againSubmit() {
        Bundle bundle = new Bundle();
        bundle.putInt("modelType", 1);
        bundle.putSerializable("bean", bean);
        readyGo(AddOvertimeActivity.class, bundle);
    }

    /**
     * 查询审批人
     */
    private void getApproverList() {
        // Asks for users holding the OVERTIME_APPROVER role, with selfIncludeFlag "1". The answer
        // fills the picker in showResult.
        List<String> lstRoleCode = new ArrayList<>();
        lstRoleCode.add("OVERTIME_APPROVER");
        HttpParams params = new HttpParams(URLs.GET_OVERTIME_HANDLER_LIST);
        params.put("roleCodeList", lstRoleCode);
        params.put("selfIncludeFlag", "1");
        mPresenter.getApproverList(params);
    }

    /**
     * 审批
     *
     * @param index 操作类型
     */
    private void approveOvertime(int index) {
        // handlerId falls back to an empty string when the picker has no selected item.
        HttpParams params = new HttpParams(URLs.APPROVE_OVERTIME);
        params.put("taskId", bean.getTaskId());
        params.put("handleType", index);
        params.put("handlerId", dialogApprover != null && dialogApprover.getPositionInfo() != null ? dialogApprover.getPositionInfo().getHandlerEmpId() : "");
        params.put("handleSuggestion", etIdea.getText().toString());
        mPresenter.approveOvertime(params);
    }

    private void approveOvertimes(int index) {
        HttpParams params = new HttpParams(URLs.APPROVE_OVERTIME);
        params.put("taskId", bean.getTaskId());
        params.put("handleType", index);
        // Unlike approveOvertime, the handler here comes from handlerEmpId, which is set only
        // through the picker while the next-approver dialog is open.
        params.put("handlerId", handlerEmpId);
        params.put("handleSuggestion", etIdea.getText().toString());
        mPresenter.approveOvertime(params);
    }

    /**
     * 备档
     *
     * @param index 操作类型
     */
    private void filingOvertime(int index) {
        // Filing sends no handlerId, only the task, the handle type and the current opinion text.
        HttpParams params = new HttpParams(URLs.FILING_OVERTIME);
        params.put("taskId", bean.getTaskId());
        params.put("handleType", index);
        params.put("handleSuggestion", etIdea.getText().toString());
        mPresenter.filingOvertime(params);
    }

    /**
     * 废弃
     */
    private void discardOvertime() {
        // Discarding is keyed by the process ids from the route, not by the taskId.
        HttpParams params = new HttpParams(URLs.DISCARD_OVERTIME);
        if (!StringUtils.isEmpty(processId)) {
            params.put("processId", processId);
        }
        if (!StringUtils.isEmpty(processInstanceId)) {
            params.put("processInstanceId", processInstanceId);
        }
        mPresenter.discardOvertime(params);
    }

    /**
     * 撤回
     */
    private void withdrawOvertime() {
        // Withdrawing needs the taskId. Without it only a toast is shown, because the confirm
        // dialog has already closed by then.
        if (StringUtils.isEmpty(bean.getTaskId())) {
            ToastUtils.show("taskId无法获取");
            return;
        }
        HttpParams params = new HttpParams(URLs.WITHDRAW_OVERTIME);
        params.put("taskId", bean.getTaskId());
        mPresenter.withdrawOvertime(params);
    }


    /**
     * 备案驳回
     */
    public void onTurnBackFile() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Unlike onTurnBack, this filing rejection does not require an opinion. Confirming sends
        // filing handleType 3 with whatever text the box holds.
        if (StringUtils.isEmpty(bean.getTaskId())) {
            ToastUtils.show("taskId无法获取");
            return;
        }
        PubDialog pubDialog = new PubDialog(this);
        pubDialog.setTitle("驳回");
        pubDialog.setMessage("确定是否驳回当前操作!");
        pubDialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                pubDialog.dismiss();
                filingOvertime(3);
            }
        });
        pubDialog.show();

    }
}
