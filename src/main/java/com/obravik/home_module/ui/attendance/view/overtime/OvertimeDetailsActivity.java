/*
 * Shows one overtime request and lets its current handler approve, reject, file, withdraw,
 * discard, edit or resubmit it. isStart loads the serialized "bean" extra. defaultValue fills the
 * texts, member names, photos, history and settlement views, and onModel and showText choose which
 * rows to show from the type and mode codes. operateModel then chooses the opinion box and buttons
 * from handleFlag, taskFlowKey and showStatus. Button handlers check taskId and the opinion,
 * confirm through dialogs and pass HttpParams to the presenter, whose replies reach showResult
 * keyed by method name. Every request reads the field bean.
 */
package com.obravik.home_module.ui.attendance.view.overtime;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.AdapterSubsitutePeopleList;
import com.obravik.home_module.ui.attendance.adapters.AttendancePeopleAdapter;
import com.obravik.home_module.ui.attendance.adapters.OvertimeFlowAdapter;
import com.obravik.home_module.ui.attendance.dialog.AddOvertimeDialog;
import com.obravik.home_module.ui.attendance.presenter.AttendancePresenter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.ApproverListBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.OvertimeDetailBean;
import com.obravik.network_library.model.SingleOrgEmpListBean;
import com.obravik.network_library.model.message.overtimephotos.OvertimeOrgPhotoItemBean;

import toast.ToastUtils;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * description ： 加班详情
 */
@Route(path = "/home/overtimeDetailsActivity")
public class OvertimeDetailsActivity extends BaseMvpActivity<IAttendanceContract.Presenter>
                                     implements IAttendanceContract.View {

    /**
     * Injected by ARouter when initEventAndData calls inject. Only discardOvertime reads it, and
     * it sends it only when it is non-empty.
     */
    @Autowired(name = "processId")
    String processId;
    /**
     * Injected the same way. discardOvertime adds it to the discard request only when it is
     * non-empty, either alongside processId or on its own.
     */
    @Autowired(name = "processInstanceId")
    String processInstanceId;

    // 公司名
    TextView tvCompany;
    // 加班人数
    TextView tvPeopleNumber;
    // 加班人员
    TextView tvPeoples;
    /**
     * Six-column grid of member photos. defaultValue gives it a new layout manager and a new
     * adapter on each call.
     */
    RecyclerView rvPeople;
    /**
     * Header showing the total member count, which can exceed the number of grid cells shown below
     * it.
     */
    TextView tvPeopleList;
    // 加班类别
    TextView tvWorkType;
    // 加班模式 布局
    LinearLayout linModel;
    // 加班模式
    TextView tvWorkModel;
    // 按工时 布局
    LinearLayout linTimes;
    // 按工时
    TextView tvTimes;
    // 按工资 布局
    LinearLayout linMoney;
    // 按工资
    TextView tvMoney;
    // 合计工时 布局
    LinearLayout linTotalTimes;
    // 合计工时
    TextView tvTotalTimes;
    // 合计工资布局
    LinearLayout linTotalMoney;
    // 合计工资
    TextView tvTotalMoney;
    // 加班日期
    TextView tvDate;
    // 结束日期布局
    LinearLayout linFinishDate;
    // 结束日期
    TextView tvFinishDate;
    // 开始时间布局
    LinearLayout linStartTime;
    // 开始时间
    TextView tvStartTime;
    // 结束时间布局
    LinearLayout linFinishTime;
    // 结束时间
    TextView tvFinishTime;
    /**
     * Date label that showText sets for types 5 and 6. Other types keep the layout's text.
     */
    TextView tvDateText;
    // 加班事由详情
    TextView tvRemark;
    // 照片
    RecyclerView rvPhoto;
    /**
     * Built in iniPhoto with edit mode on and a cap of 50. defaultValue then turns edit mode off
     * and caps it at the number of loaded photos.
     */
    private GridPhotoAdapter adapterPhoto;
    // 流程日志
    RecyclerView rvListDesc;
    /**
     * Shows the approval history from getHisList. viewFlow is shown in its place when that list is
     * empty.
     */
    private OvertimeFlowAdapter adapterFlow;
    View viewFlow;
    // 补休
    LinearLayout linSettlement;
    TextView tvSettlement;
    View viewSettlement;
    // 代班人
    LinearLayout selectLin;
    /**
     * Substitute list. Its adapter is created the first time a non-empty substitute list arrives
     * and is reused after that.
     */
    RecyclerView rvSub;
    private AdapterSubsitutePeopleList adapterSubsitutePeopleList;
    // 总耗时
    LinearLayout linTimeConsuming;
    /**
     * Filled with the total duration only when processStatus is "2", and cleared on every fill.
     */
    TextView tvTimeConsuming;
    // 审批意见 和 输入框
    LinearLayout linIdea;
    /**
     * Label of the opinion box. operateModel gives it the required-input icon only in the ordinary
     * approval case and removes the icon in every other case it handles.
     */
    TextView tvIdea;
    /**
     * Opinion text. Approve, reject and filing requests send its text at the moment of the call as
     * handleSuggestion.
     */
    EditText etIdea;
    // 审批等按钮
    LinearLayout linActionFile;
    /**
     * Approve/reject bar for ordinary approval steps, while linActionFile holds the filing
     * buttons. operateModel shows at most one of the two.
     */
    LinearLayout linAction;
    Button btnWithdraw;   // 撤回
    Button btnEdit;  // 编辑
    Button btnDiscard;   // 废弃
    Button btnAgainSubmit;   // 重新提交

    // 加班人员照片
    private AttendancePeopleAdapter attendancePeopleAdapter;

    /**
     * Holds only the intent copy. A detail response replaces bean but not this field, so the
     * member-name tap still checks the intent copy's substitute list.
     */
    private OvertimeDetailBean overtimeDetailBean;
    /**
     * Approver picked in the approver dialog for the add-handler path. It is cleared each time
     * that path opens and must be set before approveOvertimes(2) is sent.
     */
    private String handlerEmpId = "";
    /**
     * Raw type code, copied in defaultValue before onModel can default the bean's code to "1", so
     * an empty code stays empty here. showText and the member tap compare it with "5", "6" and
     * "7".
     */
    private String workTypeId = "";
    /**
     * The detail from the "bean" extra or the "codeGetOvertimeDetail" response, the latter
     * replaced by an empty bean when null.
     * All approve, reject, filing, withdraw, edit and resubmit calls use this one.
     */
    private OvertimeDetailBean bean;
    /**
     * Null until the first agree, then next choice. The approver dialog's click writes into it
     * only when it exists.
     */
    private AddOvertimeDialog addOvertimeDialog;
    /**
     * Set to true when the handler row is tapped. showResult opens the approver dialog after a
     * non-empty list arrives only while this is true.
     */
    private boolean autoShowApprover;
    /**
     * Created once in initApproverDialog. approveOvertime reads its current selection for
     * handlerId.
     */
    private MySelectDialog<ApproverListBean> dialogApprover;


    @Override
    public int getLayoutId() {
        return R.layout.activity_overtime_details;
    }

    @Override
    public View getStatusBarView() {return findViewById(R.id.auto_toolbar);}

    /**
     * Loads the intent copy through getOvertimeDetail. defaultValue there uses views and adapters,
     * so initEventAndData must have run first.
     */
    @Override
    public void isStart() {
        getOvertimeDetail();
    }

    @Override
    public void initEventAndData() {
        /*注入ARouter*/
        ARouter.getInstance().inject(this);

        // Views are bound first because configEtIdea, initAdapter and iniPhoto all use the fields
        // it binds.
        initViews();

        configEtIdea();
        initApproverDialog();
        initAdapter();
        iniPhoto();
    }

    @Override
    public IAttendanceContract.Presenter initPresenter() {
        return new AttendancePresenter(this);
    }

    /**
     * This screen acts only on the overload that carries a method name. This one ignores its
     * argument.
     */
    @Override
    public void showResult(Object obj) {

    }


    /**
     * Dispatches on the method name. A detail response refills the screen, and an approver list
     * feeds the approver dialog. Each of the four action codes ends in the same success path, and
     * other names are ignored.
     */
    @Override
    public void showResult(Object response, String method) {
        if ("codeGetOvertimeDetail".equals(method)) {
            // 获取加班详情
            bean = (OvertimeDetailBean) response;
            // 防止空指针
            if (bean == null){
                bean = new OvertimeDetailBean();
            }

            // Refills every view and then the buttons. operateModel must run after defaultValue
            // because defaultValue clears the opinion box that operateModel may prefill.
            defaultValue(bean);
            operateModel(bean);
        } else if ("codeGetApproverList".equals(method)) {
            // 获取审批人
            List<ApproverListBean> l = (List<ApproverListBean>) response;
            // A null or empty list clears the dialog's data, shows a toast and returns without
            // opening the dialog, even after a handler-row tap.
            if (l == null || l.size() == 0){
                dialogApprover.setData(null);
                ToastUtils.show("未查询到审批人");
                return;
            }
            dialogApprover.setData(l);
            // 该点击逻辑依赖于上一次点击 "同意" 按钮
            if (autoShowApprover){
                dialogApprover.show();
            }
        } else if ("codeFilingOvertime".equals(method) || "codeApproveOvertime".equals(method)
                || "codeDiscardOvertime".equals(method) || "codeWithdrawOvertime".equals(method)) {
            // 结案 审批通过/驳回 废弃 撤回
            ToastUtils.show("操作成功");
            // Posts -1148 with an empty payload through EventBusUtils, then finish closes the
            // screen. Filing, approve or reject, discard and withdraw all share this path.
            EventBusUtils.post(-1148, "");
            finish();
        }
    }
    
    /**
     * 默认值
     */
    private void defaultValue(OvertimeDetailBean bean) {

        tvCompany.setText(StringUtils.isEmpty(bean.getOrgName()) ? "" :
                bean.getOrgName());
        // 加班人数
        tvPeopleNumber.setText(bean.getOverTimeMemberListNew() == null ? "0人" :
                bean.getOverTimeMemberListNew().size()+"人");
        // 加班人员
        setPeoples(bean.getOverTimeMemberListNew(),bean.getOverWorkTimeId());
        // 工种
        workTypeId = bean.getOvertimeTypeCode();
        // 加班模式 布局选择走这里
        onModel(bean);
        // onModel has already run, so an empty type or mode shows the defaulted names "临时加班" and
        // "工时". workTypeId was copied before that and keeps the raw code.
        tvWorkType.setText(StringUtils.isEmpty(bean.getOvertimeTypeName()) ? "" :
                bean.getOvertimeTypeName());
        // 加班模式
        tvWorkModel.setText(StringUtils.isEmpty(bean.getOvertimeModeName()) ? "" :
                bean.getOvertimeModeName());
        // 加班日期
        if (bean.getOvertimeTypeCode()!=null && !bean.getOvertimeTypeCode().equals("1")){
            // onModel has made the type code non-empty by now, so the finish date row shows for
            // every type other than "1". showText later hides it again for types 5 and 6.
            linFinishDate.setVisibility(View.VISIBLE);
        }else if(bean.getOvertimeTypeCode()!=null && !bean.getOvertimeTypeCode().equals("5") && !bean.getOvertimeTypeCode().equals("1")){
            linFinishDate.setVisibility(View.VISIBLE);
        }else {
            linFinishDate.setVisibility(View.GONE);
        }
        // Start and finish times as sent. showText replaces both with half-day labels for type 6.
        tvStartTime.setText(StringUtils.isEmpty(bean.getStartOvertime()) ? "" :
                bean.getStartOvertime());
        tvFinishTime.setText(StringUtils.isEmpty(bean.getEndOvertime()) ? "" :
                bean.getEndOvertime());

        // 加班时长
        if (bean.getOvertimeTypeCode() != null && bean.getOvertimeMode() != null) {
            // The unit follows type and mode. Types 1 and 5 in mode 1 show overtimeCalc in hours,
            // type 7 shows months, and all others show days. Example: type 2, mode 1 with
            // overtimeDays "3" gives "3天", and type 7 with overtimeMonths "2" gives "2月".
            if (bean.getOvertimeTypeCode().equals("1") && bean.getOvertimeMode().equals("1")){
                tvTimes.setText(StringUtils.isEmpty(bean.getOvertimeCalc()) ? "" :
                        bean.getOvertimeCalc() + "小时");
            }
            else if (bean.getOvertimeTypeCode().equals("5") && bean.getOvertimeMode().equals("1")){
                tvTimes.setText(StringUtils.isEmpty(bean.getOvertimeCalc()) ? "" :
                        bean.getOvertimeCalc() + "小时");
            }
            else if (bean.getOvertimeTypeCode() != null && bean.getOvertimeTypeCode().equals("7")) {
                tvTimes.setText(StringUtils.isEmpty(bean.getOvertimeMonths()) ? "" : bean.getOvertimeMonths() + "月");
            } else {
                tvTimes.setText(StringUtils.isEmpty(bean.getOvertimeDays()) ? "" : bean.getOvertimeDays() + "天");
            }
        }else {
            tvTimes.setText("");
        }
        // 按工资加班
        tvMoney.setText(StringUtils.isEmpty(bean.getOvertimeSalary()) ? "" : bean.getOvertimeSalary() + "元");
        // 合计工时
        tvTotalTimes.setText(StringUtils.isEmpty(bean.getTotalHours()) ? "" : bean.getTotalHours() + "小时");
        // 合计工资
        tvTotalMoney.setText(StringUtils.isEmpty(bean.getTotalSalary()) ? "" : bean.getTotalSalary() + "元");
        tvDate.setText(StringUtils.isEmpty(bean.getOvertimeDate()) ? "" : bean.getOvertimeDate());

        tvFinishDate.setText(StringUtils.isEmpty(bean.getOvertimeEndDate()) ? "" :
                bean.getOvertimeEndDate());
        // 加班事由详情
        tvRemark.setText(StringUtils.isEmpty(bean.getRemark()) ? "" : bean.getRemark());
        // The remark line is hidden when its text is empty, so a blank remark takes no space.
        tvRemark.setVisibility(StringUtils.isEmpty(tvRemark.getText().toString()) ? View.GONE : View.VISIBLE);
        // 代班人
        if (CollectionUtils.isNotEmpty(bean.getPostDetailList())) {
            // The section is shown only for a non-empty list. An empty or null list leaves its
            // visibility as the layout or an earlier call set it.
            selectLin.setVisibility(View.VISIBLE);
            if (adapterSubsitutePeopleList == null) {
                adapterSubsitutePeopleList = new AdapterSubsitutePeopleList(false);
                rvSub.setLayoutManager(new LinearLayoutManager(this));
                rvSub.setAdapter(adapterSubsitutePeopleList);
            }
            adapterSubsitutePeopleList.setNewData(bean.getPostDetailList());
        }
        // 照片
        if (bean.getImgList() != null) {
            // Every image URL starts as an untagged entry. The loop below upgrades the ones found
            // in photoList.
            List<LocalMedia> list = new ArrayList<>();
            for (int i = 0; i < bean.getImgList().size(); i++) {
                LocalMedia temp = new LocalMedia();
                temp.setOverTimeTag(false);
                temp.setPathUrl(bean.getImgList().get(i));
                list.add(temp);
            }
            MLog.e("bean.getPhotoList()==" + bean.getPhotoList().size());

            // Each entry is compared with every photoList item by full URL or thumbnail URL. A
            // match is replaced by a tagged entry holding the full URL and the upload time, and a
            // later match overwrites an earlier one. Example: imgList ["a_min"] with a photo item
            // whose fileUrl is "a" and fileMinUrl is "a_min" becomes a tagged entry with path "a".
            for (int i = 0; i < list.size(); i++){
                String pathUrl = list.get(i).getPathUrl();
                for (OvertimeOrgPhotoItemBean bean1 : bean.getPhotoList()) {
                    if (StringUtils.equals(pathUrl, bean1.getFileUrl())) {
                        LocalMedia temp = new LocalMedia();
                        temp.setPathUrl("" + bean1.getFileUrl());
                        temp.setOverTimeTag(true);
                        temp.setOverTimeDateTime(bean1.getUploadTime());
                        list.set(i, temp);
                    } else  if (StringUtils.equals(pathUrl, bean1.getFileMinUrl())) {
                        LocalMedia temp = new LocalMedia();
                        temp.setPathUrl("" + bean1.getFileUrl());
                        temp.setOverTimeTag(true);
                        temp.setOverTimeDateTime(bean1.getUploadTime());
                        list.set(i, temp);
                    }
                }
            }

            adapterPhoto.setNewData(list);
        } else {
            adapterPhoto.setNewData(null);
        }
        // Once filled, the grid is capped at exactly the loaded count and edit mode is off. This
        // replaces the 50-photo cap and the edit mode set in iniPhoto.
        adapterPhoto.setMaxSelect(adapterPhoto.getData().size());
        adapterPhoto.setEditModel(false);
        adapterPhoto.notifyDataSetChanged();

        adapterFlow.setNewData(bean.getHisList());
        // viewFlow is the counterpart of the history list: it is hidden when there are rows and
        // shown when there are none.
        if (adapterFlow.getData().size() != 0) {
            viewFlow.setVisibility(View.GONE);
        } else {
            viewFlow.setVisibility(View.VISIBLE);
        }

        // 流程状态为 2 时显示总耗时
        linTimeConsuming.setVisibility(View.GONE);
        tvTimeConsuming.setText("");
        String totalDuration = bean.getTotalDuration();
        bean.getDurationRate();
        String status = bean.getProcessStatus();
        // The total-duration row is reset first and shown only for process status "2", with its
        // text prefixed by "总耗时：".
        if (!StringUtils.isEmpty(status) && status.equals("2")) {
            linTimeConsuming.setVisibility(View.VISIBLE);
            tvTimeConsuming.setText("总耗时：" + totalDuration);
        }

        // The opinion is cleared on every fill. operateModel runs next and prefills "同意" wherever
        // an opinion is expected.
        etIdea.setText("");

        //加班人员照片
        List<OvertimeDetailBean.OverTimeMemberListNewBean> peoples = new ArrayList<>();
        // Members are copied into a new list, so the placeholder added below goes into a copy and
        // the bean's member list is left as it is.
        if (bean.getOverTimeMemberListNew() != null) {
            peoples.addAll(bean.getOverTimeMemberListNew());
        }
        // The header counts all members, even when the grid below shows only eleven of them.
        tvPeopleList.setText("加班人员照片（共计" + peoples.size() + "张）");
        // A new adapter and layout manager are set on each fill, so a second fill replaces the
        // first grid rather than adding to it.
        attendancePeopleAdapter = new AttendancePeopleAdapter(peoples);
        rvPeople.setLayoutManager(new GridLayoutManager(this,6));
        rvPeople.setAdapter(attendancePeopleAdapter);

        List<OvertimeDetailBean.OverTimeMemberListNewBean> list = peoples;
        // More than eleven members show the first eleven plus one placeholder flagged with
        // setMore(true), which fills two six-column rows. Example: 15 members show 11 faces and
        // the placeholder, 12 cells in all, while 11 members show all 11.
        if (list.size()>11){
            List<OvertimeDetailBean.OverTimeMemberListNewBean> list1 = new ArrayList<>(list.subList(0,11));
            OvertimeDetailBean.OverTimeMemberListNewBean bean1 = new OvertimeDetailBean.OverTimeMemberListNewBean();
            bean1.setMore(true);
            list1.add(bean1);
            attendancePeopleAdapter.setNewData(list1);
        }else {
            attendancePeopleAdapter.setNewData(list);
        }

        // 补休
        if (bean.getHasLeave()) {
            // The settlement rows show only when hasLeave is true. Otherwise both rows are hidden
            // and the text is cleared.
            linSettlement.setVisibility(View.VISIBLE);
            viewSettlement.setVisibility(View.VISIBLE);
            // "1" reads as overtime pay and "2" as converted to time off. Any other settlement
            // type leaves tvSettlement holding its earlier text.
            if (StringUtils.equals("1", bean.getSettlementType())) {
                tvSettlement.setText("加班费");
            } else if (StringUtils.equals("2", bean.getSettlementType())) {
                tvSettlement.setText("转调休");
            }
        } else {
            linSettlement.setVisibility(View.GONE);
            viewSettlement.setVisibility(View.GONE);
            tvSettlement.setText("");
        }

        // 按加班类别调整日期、时间显示
        showText(bean);
    }

    // 加班照片
    private void iniPhoto(){
        // Three-column photo grid that cannot take focus.
        rvPhoto.setFocusable(false);
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        // Preview reads the adapter's rows at tap time, so it reflects the last setNewData from
        // defaultValue.
        adapterPhoto = new GridPhotoAdapter(this,new GridPhotoAdapter.OnClickListener() {
            @Override
            public void onAdd() {
                // Adding is not handled on this screen. The callback only applies the double-click
                // guard.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
            }

            @Override
            public void onPreview(int position,LocalMedia item) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Builds the preview list from the adapter's rows. A remote path goes through
                // ImageUtils.urlPath, a local compressed path is used as it is, and rows with
                // neither are dropped.
                if (adapterPhoto.getData().size() > 0) {
                    List<LocalMedia> images = new ArrayList<>();
                    int previewIndex = position;
                    for (int i = 0; i < adapterPhoto.getData().size(); i++) {
                        if (!StringUtils.isEmpty(adapterPhoto.getData().get(i).getPathUrl())) {
                            images.add(new LocalMedia(0, "", "", ImageUtils.urlPath(adapterPhoto.getData().get(i).getPathUrl())));
                        } else  if (!StringUtils.isEmpty(adapterPhoto.getData().get(i).getCompressPath())) {
                            images.add(new LocalMedia(0, "", adapterPhoto.getData().get(i).getCompressPath(), ""));
                        } else if (i < position) {
                            previewIndex--;
                        }
                    }
                    new CommonImageDialog(OvertimeDetailsActivity.this, images, previewIndex).show();
                }
            }

            @Override
            public void onDelete(int position, LocalMedia item) {

            }
        });
        adapterPhoto.setEditModel(true);
        adapterPhoto.setMaxSelect(50);
        rvPhoto.setAdapter(adapterPhoto);
    }

    // 审批流程
    private void initAdapter() {
        // History list in a vertical linear layout. Its rows come from defaultValue's setNewData.
        rvListDesc.setFocusable(false);
        rvListDesc.setLayoutManager(new LinearLayoutManager(this));
        adapterFlow = new OvertimeFlowAdapter(this);
        rvListDesc.setAdapter(adapterFlow);
    }


    /**
     * Opens AddOvertimeActivity with modelType 2 and the current bean. againSubmit differs only in
     * passing modelType 1.
     */
    private void toEdit(){
        Bundle bundle = new Bundle();
        bundle.putInt("modelType", 2);
        bundle.putSerializable("bean", bean);
        readyGo(AddOvertimeActivity.class, bundle);
    }

    private void againSubmit(){
        Bundle bundle = new Bundle();
        bundle.putInt("modelType", 1);
        bundle.putSerializable("bean", bean);
        readyGo(AddOvertimeActivity.class, bundle);
    }

    /**
     * 获取审批人
     */
    private void getApproverList() {
        // Requests handlers holding the single role code "OVERTIME_APPROVER", with selfIncludeFlag
        // "1". The list comes back to showResult under "codeGetApproverList".
        List<String> list = new ArrayList<>();
        list.add("OVERTIME_APPROVER"); // 加班登记审批员

        HttpParams params = new HttpParams(URLs.GET_OVERTIME_HANDLER_LIST);
        params.put("roleCodeList", list);
        params.put("selfIncludeFlag", "1");
        mPresenter.getApproverList(params);
    }

    /**
     * Errors from the presenter produce no message and no state change on this screen.
     */
    @Override
    public void showError(String msg, String method) {

    }

    @Override
    public void showError(String msg) {

    }

    /**
     * 审批人选择的dialog
     */
    private void initApproverDialog() {
        // Single-choice approver picker with its search box hidden. Its data comes from
        // getApproverList responses.
        dialogApprover = new MySelectDialog<>(this);
        dialogApprover.setSearchShow(false);
        dialogApprover.setEtHintText("请输入姓名查询");
        dialogApprover.setMultipleChoice(false); // 是否支持多选
        dialogApprover.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter baseQuickAdapter, List data, int position) {
                // A click with no current selection shows a toast and keeps the previous
                // handlerEmpId.
                if (dialogApprover.getPositionInfo() == null) {
                    ToastUtils.show("审批人不能为空");
                    return;
                }
                // The pick is copied to the add-handler dialog's handler text and to handlerEmpId
                // only when onAgree has created that dialog.
                if (addOvertimeDialog != null) {
                    addOvertimeDialog.tvHandler.setText(dialogApprover.getPositionInfo().getHandlerEmpName());
                    handlerEmpId = dialogApprover.getPositionInfo().getHandlerEmpId();
                }

            }
        });
    }

    /**
     * 设置文本输入框可滑动,
     */
    private void configEtIdea() {
        // While a finger is down or moving on the opinion box, the parent is asked not to
        // intercept touches, so drags scroll the box's text instead of the page. Lifting the
        // finger hands control back to the parent.
        etIdea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if ((event.getAction() == MotionEvent.ACTION_DOWN)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false lets the EditText still handle the touch itself, for focus,
                // cursor and scrolling.
                return false;
            }
        });
    }

    /**
     * Binds every view field by id. The filing and approve buttons are wired here without fields
     * of their own.
     */
    private void initViews() {
        tvCompany = (TextView) findViewById(R.id.tv_company);
        tvPeopleNumber = (TextView) findViewById(R.id.tv_people_number);
        tvPeoples = (TextView) findViewById(R.id.tv_peoples);
        rvPeople = (RecyclerView) findViewById(R.id.rv_people);
        tvPeopleList = (TextView) findViewById(R.id.tv_people_list);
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
        tvDateText = (TextView) findViewById(R.id.tv_date_text);
        tvRemark = (TextView) findViewById(R.id.tv_remark);
        rvPhoto = (RecyclerView) findViewById(R.id.rv_photo);
        rvListDesc = (RecyclerView) findViewById(R.id.rv_list_desc);
        viewFlow = findViewById(R.id.view_flow);
        linSettlement = (LinearLayout) findViewById(R.id.lin_settlement);
        tvSettlement = (TextView) findViewById(R.id.tv_settlement);
        viewSettlement = findViewById(R.id.view_settlement);
        selectLin = (LinearLayout) findViewById(R.id.select_lin);
        rvSub = (RecyclerView) findViewById(R.id.rv_sub);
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

        // Filing agree and reject map to onAgreeFile and onTurnBackFile. Ordinary agree and reject
        // map to onAgree and onTurnBack.
        findViewById(R.id.btn_turn_back_file).setOnClickListener(view -> onTurnBackFile());
        findViewById(R.id.btn_agree_file).setOnClickListener(view -> onAgreeFile());
        findViewById(R.id.btn_turn_back).setOnClickListener(view -> onTurnBack());
        findViewById(R.id.btn_agree).setOnClickListener(view -> onAgree());
        // All four bottom buttons share onAgainSubmit, which branches on the clicked view's id.
        btnDiscard.setOnClickListener(this::onAgainSubmit);
        btnWithdraw.setOnClickListener(this::onAgainSubmit);
        btnEdit.setOnClickListener(this::onAgainSubmit);
        btnAgainSubmit.setOnClickListener(this::onAgainSubmit);
    }

    /**
     * 获取Intent传过来的加班详情
     */
    private void getOvertimeDetail(){
        // This binds the copy passed in the "bean" extra. The action buttons and edit/resubmit use
        // the field bean, which it also sets, as the detail response does.
        overtimeDetailBean = (OvertimeDetailBean) getIntent().getSerializableExtra("bean");
        bean = overtimeDetailBean;
        // Runs the same fill-then-buttons sequence as the detail-response branch of showResult.
        defaultValue(overtimeDetailBean);
        operateModel(bean);
    }

    /**
     * 加班模式
     */
    private void onModel(OvertimeDetailBean bean) {
        // Every layout row is first reset to a default: model, times, money and totals shown,
        // start and finish times hidden. Each type/mode branch then starts from this known state,
        // and unlisted pairs such as type 3 with mode 1 keep this default here.
        linModel.setVisibility(View.VISIBLE);
        linTimes.setVisibility(View.VISIBLE);
        linMoney.setVisibility(View.VISIBLE);
        linTotalTimes.setVisibility(View.VISIBLE);
        linTotalMoney.setVisibility(View.VISIBLE);
        linStartTime.setVisibility(View.GONE);
        linFinishTime.setVisibility(View.GONE);
        // Empty codes are written back into the bean as type "1" "临时加班" and mode "1" "工时".
        // Everything that reads the bean later, including the edit and resubmit extras, sees these
        // defaults.
        if(StringUtils.isEmpty(bean.getOvertimeTypeCode())){
            bean.setOvertimeTypeCode("1");
            bean.setOvertimeTypeName("临时加班");
        }
        if(StringUtils.isEmpty(bean.getOvertimeMode())){
            bean.setOvertimeMode("1");
            bean.setOvertimeModeName("工时");
        }
        // Types 1 and 5 in mode 1 show hours with start and finish times, and hide the money row.
        if (bean.getOvertimeTypeCode().equals("1") && bean.getOvertimeMode().equals("1")) { // 临时加班 工时
            linModel.setVisibility(View.VISIBLE);
            linTimes.setVisibility(View.VISIBLE);
            linMoney.setVisibility(View.GONE );
            linTotalTimes.setVisibility(View.VISIBLE);
            if (bean.isHistoryHandler()) {
                linTotalMoney.setVisibility(View.VISIBLE);
            }
            linStartTime.setVisibility(View.VISIBLE);
            linFinishTime.setVisibility(View.VISIBLE);
            return;
        }else if (bean.getOvertimeTypeCode().equals("5") && bean.getOvertimeMode().equals("1")) { // 类别 5 工时
            linModel.setVisibility(View.VISIBLE);
            linTimes.setVisibility(View.VISIBLE);
            linMoney.setVisibility(View.GONE );
            linTotalTimes.setVisibility(View.VISIBLE);
            if (bean.isHistoryHandler()) {
                linTotalMoney.setVisibility(View.VISIBLE);
            }
            linStartTime.setVisibility(View.VISIBLE);
            linFinishTime.setVisibility(View.VISIBLE);
            return;
        }else if (bean.getOvertimeTypeCode().equals("1") && bean.getOvertimeMode().equals("2")) { // 临时加班 工资
            linModel.setVisibility(View.VISIBLE);
            linTimes.setVisibility(View.GONE );
            linMoney.setVisibility(View.VISIBLE);
            linTotalTimes.setVisibility(View.GONE);
            linTotalMoney.setVisibility(View.VISIBLE);
            return;
        }else if (bean.getOvertimeTypeCode().equals("2") && bean.getOvertimeMode().equals("1")){ // 类别 2 工时
            linModel.setVisibility(View.VISIBLE);
            linTimes.setVisibility(View.VISIBLE);
            linMoney.setVisibility(View.GONE );
            linTotalTimes.setVisibility(View.VISIBLE);
            if (bean.isHistoryHandler()) {
                linTotalMoney.setVisibility(View.VISIBLE);
            }
            return;
        }else if (bean.getOvertimeTypeCode().equals("2") && bean.getOvertimeMode().equals("2")) { // 类别 2 工资
            linModel.setVisibility(View.VISIBLE);
            linTimes.setVisibility(View.VISIBLE);
            linMoney.setVisibility(View.VISIBLE);
            linTotalTimes.setVisibility(View.GONE);
            linTotalMoney.setVisibility(View.VISIBLE);
            return;
        }
    }

    /**
     * 模式布局的显示和隐藏
     */
    private void operateModel(OvertimeDetailBean bean) {
        // All buttons and both action bars are hidden first, so calling this again after the
        // detail response leaves no stale buttons. A handleFlag other than "0" or "1" keeps them
        // all hidden.
        linActionFile.setVisibility(View.GONE);
        linAction.setVisibility(View.GONE);
        btnDiscard.setVisibility(View.GONE); // 废弃
        btnWithdraw.setVisibility(View.GONE); // 撤回
        btnEdit.setVisibility(View.GONE); // 编辑
        btnAgainSubmit.setVisibility(View.GONE); // 重新提交

        // Required-input icon, used only as tvIdea's marker in the ordinary approval case.
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_must_input);
        // handleFlag = 0：只读，允许撤回时显示撤回按钮
        if ("0".equals(bean.getHandleFlag())) {   // linAction 不显示
            // handleFlag "0" hides and disables the opinion box in both branches. allowWithdraw
            // only decides whether the withdraw button appears.
            if (bean.isAllowWithdraw()) {
                linIdea.setVisibility(View.GONE); // linIdea 不显示
                tvIdea.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                etIdea.setClickable(false);
                etIdea.setEnabled(false);
                etIdea.setHint("");
                etIdea.setText("");
                // Withdraw is the only action offered on a read-only request, and only when
                // allowWithdraw is true.
                btnWithdraw.setVisibility(View.VISIBLE); // 撤回
            } else {
                linIdea.setVisibility(View.GONE); // linIdea 不显示
                tvIdea.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                etIdea.setClickable(false);
                etIdea.setEnabled(false);
                etIdea.setHint("");
                etIdea.setText("");
            }
        }

        // handleFlag = 1：显示处理操作
        else if ("1".equals(bean.getHandleFlag())) {
            // 结案
            if (bean.getTaskFlowKey() != null && bean.getTaskFlowKey().equals("overtimeFiling")) {
                // A filing step shows the opinion box prefilled with "同意" but without the required
                // marker, plus the filing buttons.
                linIdea.setVisibility(View.VISIBLE);
                tvIdea.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);  // 不显示
                etIdea.setClickable(true);
                etIdea.setEnabled(true);
                etIdea.setHint("请输入审批意见(限200字)");
                etIdea.setText("同意");
                linActionFile.setVisibility(View.VISIBLE); // 显示
            } else {
                // showStatus "0" and "3" both get discard and resubmit with the opinion box
                // hidden. Any other status gets the approve/reject bar with a required opinion.
                if (bean.getShowStatus().equals("0")) {
                    // linActionFile 不显示linAction 不显示
                    linIdea.setVisibility(View.GONE);  // 不显示
                    tvIdea.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                    etIdea.setClickable(false);
                    etIdea.setEnabled(false);
                    etIdea.setHint("");
                    etIdea.setText("");
                    // Discard and resubmit are shown here. This method sets btnEdit only to GONE.
                    btnDiscard.setVisibility(View.VISIBLE); // 废弃
                    btnAgainSubmit.setVisibility(View.VISIBLE); // 重新提交
                } else if (bean.getShowStatus().equals("3")) {
                    // linActionFile 不显示linAction 不显示
                    linIdea.setVisibility(View.GONE);  // 不显示
                    tvIdea.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                    etIdea.setClickable(false);
                    etIdea.setEnabled(false);
                    etIdea.setHint("");
                    etIdea.setText("");
                    btnDiscard.setVisibility(View.VISIBLE); // 废弃
                    btnAgainSubmit.setVisibility(View.VISIBLE); // 重新提交
                } else {
                    // linActionFile 不显示linAction 显示
                    linIdea.setVisibility(View.VISIBLE); // 显示输入框
                    tvIdea.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null); // 必填标记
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
     * 获取加班人员名、加班小时数列表
     *   @param list 员工数据源
     */
    private <T> void setPeoples(List<T> list,String overWorkTimeId) {
        // A null or empty list hides the names line and returns before the click listener below is
        // set.
        if (ObjectUtils.isEmpty(list)){
            tvPeoples.setText("");
            tvPeoples.setVisibility(View.GONE);
            return;
        }

        // redList holds start and end offsets in pairs, one pair per red member. They are used
        // after the loop to color that member's text.
        List<Integer> redList = new ArrayList<>();
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < list.size(); i++) {

            String name = "";
            String hour = "";

            // The type test reads the first element, so every element is cast to that element's
            // type.
            if (list.get(0) instanceof SingleOrgEmpListBean) {
                // 普通
                SingleOrgEmpListBean bean = (SingleOrgEmpListBean) list.get(i);
                // A "/" is written before every member, including the first one and those with an
                // empty name. The joined text therefore starts with one "/" that is cut off later.
                sb.append("/");
                if (bean.isRed()) {
                    redList.add(sb.toString().length());

                    // A name with an hour reads "name(hour)" and a name alone is written bare. An
                    // empty name adds nothing after its "/".
                    name = (bean.getEmployeeName() == null) ? "" : bean.getEmployeeName();
                    hour = (bean.getAvgOvertimeHours() == null) ? "" : bean.getAvgOvertimeHours();

                    if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(hour)) {
                        sb.append(name).append("(").append(hour).append(")");
                    }else if(!StringUtils.isEmpty(name)){
                        sb.append(name);
                    }

                    redList.add(sb.toString().length());
                } else {
                    name = (bean.getEmployeeName() == null) ? "" : bean.getEmployeeName();
                    hour = (bean.getAvgOvertimeHours() == null) ? "" : bean.getAvgOvertimeHours();

                    if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(hour)) {
                        sb.append(name).append("(").append(hour).append(")");
                    }else if(!StringUtils.isEmpty(name)){
                        sb.append(name);
                    }
                }
            } else if (list.get(0) instanceof OvertimeDetailBean.OverTimeMemberListNewBean) {
                // 带班长等
                OvertimeDetailBean.OverTimeMemberListNewBean bean = (OvertimeDetailBean.OverTimeMemberListNewBean) list.get(i);
                sb.append("/");
                if (bean.isRed()) {
                    // Offsets are one less than the buffer length, to account for the leading "/"
                    // that is cut off at the end. Example: "A(2)" followed by red "B(3)" makes the
                    // buffer "/A(2)/" (start 5) and then "/A(2)/B(3)" (end 9). In "A(2)/B(3)" the
                    // range 5 to 9 spans "B(3)".
                    redList.add(sb.toString().length() -1);

                    name = (bean.getEmployeeName() == null) ? "" : bean.getEmployeeName();
                    hour = (bean.getAvgOvertimeHours() == null) ? "" : bean.getAvgOvertimeHours();

                    if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(hour)) {
                        sb.append(name).append("(").append(hour).append(")");
                    }else if(!StringUtils.isEmpty(name)){
                        sb.append(name);
                    }

                    redList.add(sb.toString().length() -1);
                } else {
                    name = (bean.getEmployeeName() == null) ? "" : bean.getEmployeeName();
                    hour = (bean.getAvgOvertimeHours() == null) ? "" : bean.getAvgOvertimeHours();

                    if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(hour)) {
                        sb.append(name).append("(").append(hour).append(")");
                    }else if(!StringUtils.isEmpty(name)){
                        sb.append(name);
                    }
                }
            }
        }

        // The leading "/" is dropped. The buffer is empty only when the first element matches
        // neither type.
        String name = sb.toString().equals("") ? sb.toString() : sb.toString().substring(1);
        final SpannableStringBuilder builder = new SpannableStringBuilder(name);
        if (!ObjectUtils.isEmpty(redList)) {
            for (int i = 0; i < redList.size(); i++) {
                // Even indexes start a pair and the next index ends it, so each red member gets
                // one span.
                if (i % 2 == 0) {
                    builder.setSpan(new ForegroundColorSpan(Color.RED), redList.get(i), redList.get(i + 1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        tvPeoples.setText(builder);
        tvPeoples.setVisibility((tvPeoples.getText().toString().equals("") ? View.GONE : View.VISIBLE));
        // setFlags replaces all paint flags with the underline flag, which is why anti-aliasing is
        // switched back on in the next line.
        tvPeoples.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvPeoples.getPaint().setAntiAlias(true);//抗锯齿
        tvPeoples.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // The tap does nothing when the intent copy has substitute entries or the work
                    // type is "7". Otherwise it opens OverttimeDetailPeopleActivity with
                    // overWorkTimeId. Any exception is printed and the tap ends.
                    if (CollectionUtils.isNotEmpty(overtimeDetailBean.getPostDetailList())
                            && overtimeDetailBean.getPostDetailList().size() > 0) {
                        return;
                    }
                    if (StringUtils.equals("7",workTypeId)){
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("overWorkTimeId",overWorkTimeId);
                    readyGo(OverttimeDetailPeopleActivity.class, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showText(OvertimeDetailBean overtimeDetailBean) {
        // Only types "5" and "6" change the date and time rows here: both hide the finish date and
        // show start and finish times. Other types keep what onModel and defaultValue set.
        if(StringUtils.equals("5",workTypeId)){
            tvDateText.setText("加班日期");
            linFinishDate.setVisibility(View.GONE);
            linStartTime.setVisibility(View.VISIBLE);
            linFinishTime.setVisibility(View.VISIBLE);
            return;
        }else if(StringUtils.equals("6",workTypeId)){ // 按半日显示开始、结束时间
            tvDateText.setText("加班日期");
            linFinishDate.setVisibility(View.GONE);
            linStartTime.setVisibility(View.VISIBLE);
            linFinishTime.setVisibility(View.VISIBLE);

            // Type 6 shows half days. Flag "1" shows morning ("上午"), and any other value,
            // including null, shows afternoon ("下午").
            tvStartTime.setText(StringUtils.equals("1",overtimeDetailBean.getStartHalfDayFlag()) ? "上午" : "下午");
            tvFinishTime.setText(StringUtils.equals("1",overtimeDetailBean.getEndHalfDayFlag()) ? "上午" : "下午");
            return;
        }
    }

    /**
     * 废弃加班
     */
    private void discardOvertime() {
        // The discard request is built from the route parameters, not from the bean. It carries
        // whichever of processId and processInstanceId are non-empty, and neither when both are
        // empty.
        HttpParams params = new HttpParams(URLs.DISCARD_OVERTIME);
        if (!StringUtils.isEmpty(processId)){
            params.put("processId",processId);
        }
        if (!StringUtils.isEmpty(processInstanceId)){
            params.put("processInstanceId",processInstanceId);
        }

        mPresenter.discardOvertime(params);
    }

    /**
     * 撤回加班
     */
    private void withdrawOvertime() {
        // Withdraw needs the bean's taskId. Without it a toast is shown and no request is made.
        if (StringUtils.isEmpty(bean.getTaskId())) {
            ToastUtils.show("taskId无法获取");
            return;
        }
        HttpParams params = new HttpParams(URLs.WITHDRAW_OVERTIME);
        params.put("taskId", bean.getTaskId());
        mPresenter.withdrawOvertime(params);
    }

    /**
     * 废弃、撤回、编辑、重新提交按钮点击
     */
    public void onAgainSubmit(View view) {
        // Discard and withdraw need a confirmation dialog before their request is sent. Edit and
        // resubmit open the editor at once.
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
        } else  if (view.getId() == R.id.btn_edit) {
            toEdit();
        } else if (view.getId() == R.id.btn_again_submit) {
            againSubmit();
        }
    }

    /**
     * 同意
     */
    public void onAgree() {
        // Checks run in order: double-click guard, taskId, then a non-empty opinion. The approve
        // dialog opens only if all of them pass.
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
        // 先询问时候是否加人
        OvertimeApproveDialog dialog = new OvertimeApproveDialog(this);
        dialog.show();
        dialog.setOnClickListener(new OvertimeApproveDialog.OnClickListener() {
            @Override
            public void onNext() {

                // Choosing to add a handler clears any earlier pick and opens a fresh add-handler
                // dialog, so a previous handlerEmpId cannot be sent with this approval.
                handlerEmpId = "";
                addOvertimeDialog = new AddOvertimeDialog(OvertimeDetailsActivity.this, "");
                addOvertimeDialog.show();

                // Tapping the handler row fetches a fresh approver list each time, guarded against
                // double taps.
                addOvertimeDialog.linHandler.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NoDoubleClickUtils.isDoubleClick()){
                            return;
                        }
                        // Lets showResult open the approver dialog when a non-empty list arrives
                        // for this request.
                        autoShowApprover = true;
                        getApproverList();


                    }
                });

                addOvertimeDialog.tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Confirm needs an approver picked through initApproverDialog's click
                        // handler. It then sends handleType 2 with handlerEmpId and closes the
                        // dialog.
                        if (StringUtils.isEmpty(handlerEmpId)) {
                            ToastUtils.show("请选择审批人员");
                            return;
                        }
                        approveOvertimes(2); //下一步审批
                        addOvertimeDialog.dismiss();
                    }
                });


            }

            @Override
            public void onStop() {
                // Ending the approval sends handleType 1 with whatever the approver dialog
                // currently has selected, or an empty handlerId when nothing is selected.
                approveOvertime(1); // 结束审批
            }
        });
    }

    /**
     * 同意 结案
     */
    public void onAgreeFile() {
        // Filing approval checks only the double-click guard and taskId, not the opinion, and
        // sends handleType 1 as a filing request.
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
     * 驳回
     */
    public void onTurnBack() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (StringUtils.isEmpty(bean.getTaskId())) {
            ToastUtils.show("taskId无法获取");
            return;
        }

        // Rejecting needs a non-empty opinion and a confirmation before approveOvertime(3) is
        // sent.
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
                // handleType 3 is sent only from the confirm callback.
                approveOvertime(3);
            }
        });
        dialog.show();
    }

    /**
     * 驳回 结案
     */
    public void onTurnBackFile() {
        // Filing rejection needs only taskId and a confirmation. The opinion is sent as typed,
        // even if it is empty.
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
                // Reject on a filing step goes through the filing request with handleType 3.
                filingOvertime(3);
            }
        });
        dialog.show();
    }

    /**
     * status 2同意（下一步审批）3.驳回 1结束
     */
    private void approveOvertime(int status) {
        // Shared by end (1) and reject (3) from the approval bar. handlerId is the approver
        // dialog's current selection, or "" when there is none.
        HttpParams params = new HttpParams(URLs.APPROVE_OVERTIME);
        params.put("taskId", bean.getTaskId());
        params.put("handleType", status);

        params.put("handlerId", dialogApprover == null || dialogApprover.getPositionInfo() == null
                ? "" : dialogApprover.getPositionInfo().getHandlerEmpId());
        params.put("handleSuggestion", etIdea.getText().toString());
        mPresenter.approveOvertime(params);
    }

    // 加人
    private void approveOvertimes(int status) {
        // Used only for handleType 2. Unlike approveOvertime, it sends the handlerEmpId set by the
        // approver pick.
        HttpParams params = new HttpParams(URLs.APPROVE_OVERTIME);
        params.put("taskId", bean.getTaskId());
        params.put("handleType", status);

        params.put("handlerId", handlerEmpId);
        params.put("handleSuggestion", etIdea.getText().toString());

        mPresenter.approveOvertime(params);
    }

    /**
     * status 1同意 3驳回
     */
    private void filingOvertime(int status) {
        // Filing requests carry taskId, handleType and the opinion but no handlerId. 1 agrees and
        // 3 rejects.
        HttpParams params = new HttpParams(URLs.FILING_OVERTIME);
        params.put("taskId", bean.getTaskId());
        params.put("handleType", status);
        params.put("handleSuggestion", etIdea.getText().toString());
        mPresenter.filingOvertime(params);
    }
}
