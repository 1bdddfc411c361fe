package com.obravik.home_module.ui.attendance.view.substitute;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.upload.GridImageAdapters;
import com.obravik.common_library.utils.MyToaster;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.CommonSelectDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.presenter.AttendancePresenter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.home_module.ui.attendance.view.overtime.OvertimePeoplesToDialog;
import com.obravik.network_library.model.ApproverListBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.OvertimeDetailBean;
import com.obravik.network_library.model.OvertimeTypeBean;
import com.obravik.network_library.model.ProjectOrgListBean;
import com.obravik.network_library.model.SingleOrgEmpListBean;
import com.obravik.network_library.model.attendances.OvertimeGetEmpPhotoBean;
import com.obravik.network_library.model.message.overtimephotos.OvertimeOrgPhotoItemBean;

import eventbus.EventSubscribe;

import toast.ToastUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class AddSubstituteInfoActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {

    AutoToolbar autoToolbar;
    private MySelectDialog<ApproverListBean> dialogApprover;
    private CommonSelectDialog dialogWorkType, dialogOrg;
    private OvertimePeoplesToDialog dialogPeoples;
    Button btnSubmit;
    EditText etTimes, etMoney, etRemark;
    TextView tvStartTime, tvFinishTime, tvOrg, tvWorkType, tvDate, tvFinishDate, tvPeopleCount;
    LinearLayout linModel, linSettlementType, linSettlementTypes;
    RadioGroup rgModel;
    /**
     * workTypeId starts empty, so the type checks against "1", "3", "5", "6" and "7" all fail
     * until a type is chosen.
     */
    private String orgId = "", workTypeId = "";
    private List<SingleOrgEmpListBean> peoplesList;
    private List<ProjectOrgListBean> projectOrgListBeanList;
    private OvertimeDetailBean detailBean;
    private List<OvertimeTypeBean> overtimeTypeBeanList;
    private List<OvertimeOrgPhotoItemBean> photoList;
    public List<LocalMedia> selectList;
    private int year, month, day;
    private int yearFinish, monthFinish, dayFinish;
    /**
     * Form mode from the intent: 0 new, 1 and 2 edit an existing record.
     */
    private int modelType;
    /**
     * Set in onSubmit from the clicked button: 0 save, 1 submit.
     */
    private int buttonType;                  //按钮类型 0保存  1提交
    private boolean autoShowApprover, autoShowWorkType, autoShowDialogOrg;
    private OvertimeGetEmpPhotoBean empPhotoBean;
    private GridImageAdapters adapterPhoto;
    private Boolean settlementType;
    private Boolean selectPhotoTag;
    /**
     * "2" marks a discarded record, and checkDeleteFlag then blocks edits.
     */
    private String deleteFlag;
    private List<String> photoCamera;

    //外部写入结束日
    public static void setDayFinish(AddSubstituteInfoActivity activity, int dayFinish) {
        activity.dayFinish = dayFinish;
    }

    //外部写入照片信息
    public static void setEmpPhotoBean(AddSubstituteInfoActivity activity, OvertimeGetEmpPhotoBean empPhotoBean) {
        activity.empPhotoBean = empPhotoBean;
    }

    //编辑模式下废弃订单不允许修改
    public boolean checkDeleteFlag() {
        if (modelType == 0) {
            return false;
        }
        if (StringUtils.equals(deleteFlag, "2")) {
            MyToaster.show(this, "当前为废弃订单不允许修改！");
            return true;
        }
        return false;
    }

    public String getEtTimes() {
        return etTimes.getText().toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_substitute_info;
    }

    @Override
    public IAttendanceContract.Presenter initPresenter() {
        return new AttendancePresenter(this);
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * Relies on detailBean, which initEventAndData always sets.
     */
    public String getTaskIdValue() {
        return detailBean.getTaskId();
    }

    public String getWorkTypeId() {
        return workTypeId;
    }

    @Override
    public void initEventAndData() {
        EventBusUtils.register(this);
        initViews();
        if (getIntent() != null) {
            // The default of -1 matches none of the modes 0, 1 or 2, so no mode-specific setup
            // runs.
            modelType = getIntent().getIntExtra("modelType",-1);
            orgId = getIntent().getStringExtra("orgId");
            detailBean = (OvertimeDetailBean) getIntent().getSerializableExtra("bean");
            MLog.e("对象==" + new Gson().toJson(detailBean));
        }
        // From here on detailBean is never null, so getTaskIdValue and defaultValue can read it.
        if(detailBean == null){
            detailBean = new OvertimeDetailBean();
        }

        // peoplesList starts empty, so onPeopleCount reports no staff until it is filled.
        peoplesList = new ArrayList<>();
        linModel.setVisibility(View.GONE);
        configEtRemark();
        initOrg();
        initPeoplesDialog();
        initApprover();
        initWorkType();
        initModelEt();
        initModel();
        iniPhoto();
        // New mode fills both start and finish dates with today. Mode 2 keeps the record's delete
        // flag and fills the form from it.
        if (modelType == 0) {
            btnSubmit.setVisibility(View.VISIBLE);
            year = getIntDate("yyyy");
            month = getIntDate("MM");
            day = getIntDate("dd");
            tvDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));

            yearFinish = getIntDate("yyyy");
            monthFinish = getIntDate("MM");
            dayFinish = getIntDate("dd");
            tvFinishDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
        } else if (modelType == 2) {
            deleteFlag = detailBean.getDeleteFlag();
            btnSubmit.setVisibility(View.VISIBLE);
            defaultValue();
        }
    }

    @Override
    public void isStart() {
        if (modelType == 1) {
            autoToolbar.leftBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A record with deleteFlag "2" can't be edited, so the back button leaves
                    // without asking to save.
                    if (StringUtils.equals(AddSubstituteInfoActivity.accessDeleteFlag(AddSubstituteInfoActivity.this),"2")) {
                        AddSubstituteInfoActivity.this.finish();
                        return;
                    }
                    // When nothing has changed, the page closes directly. Otherwise a dialog
                    // offers to save: confirm submits, cancel closes without saving.
                    if (AddSubstituteInfoActivity.valuesUnchanged(AddSubstituteInfoActivity.this)) {
                        AddSubstituteInfoActivity.this.finish();
                    } else {
                        PubDialog dialog = new PubDialog(AddSubstituteInfoActivity.this);
                        dialog.setTitle("提示");
                        dialog.setMessage("是否暂存编辑信息!");
                        dialog.setCancel("取消");
                        dialog.setConfirm("确定");
                        dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {
                                dialog.dismiss();
                                AddSubstituteInfoActivity.accessSubmit(AddSubstituteInfoActivity.this);
                            }
                        });
                        dialog.setCancelCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {
                                AddSubstituteInfoActivity.this.finish();
                            }
                        });
                        dialog.show();
                    }
                }
            });
            btnSubmit.setVisibility(View.VISIBLE);
            deleteFlag = detailBean.getDeleteFlag();
            String overtimeTypeCode = detailBean.getOvertimeTypeCode();
            // For overtime type codes 3, 5 and 6 with members on record, the member IDs are sent
            // with the org and overtime date to load that org's staff. Any other case fills the
            // form and loads the org, type and approver lists.
            if (overtimeTypeCode.equals("3") || overtimeTypeCode.equals("5") || overtimeTypeCode.equals("6")) {
                if (detailBean != null && CollectionUtils.isNotEmpty(detailBean.getOverTimeMemberListNew())) {
                    List<String> tempList = new ArrayList<>();
                    for (OvertimeDetailBean.OverTimeMemberListNewBean item : detailBean.getOverTimeMemberListNew()) {
                        tempList.add(item.getEmployeeId());
                    }
                    getSingleOrgEmpList(detailBean.getOrgId(), tempList, detailBean.getOvertimeDate());
                } else {
                    defaultValue();
                    getProjectOrgList();
                    getOvertimeType();
                    getApproverList();
                }
            } else {
                defaultValue();
                getProjectOrgList();
                getOvertimeType();
                getApproverList();
            }

        } else {
            getProjectOrgList();
            getOvertimeType();
            getApproverList();
        }
    }

    public void linSettlementType() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (checkDeleteFlag()) {
            return;
        }
        settlementType(Boolean.TRUE);
    }

    public void linSettlementTypes() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        settlementType(Boolean.FALSE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initEventAndData, so events stop arriving after
        // destroy.
        EventBusUtils.unregister(this);
    }

    //开始时间
    public void onSelectSatrtTime() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (checkDeleteFlag()) {
            return;
        }
        // Type "6" uses halfDay (1 for start) in place of the time picker.
        if (workTypeId.equals("6")) {
            halfDay(1);
        } else {
            selectStartTime();
        }
    }

    //结束时间
    public void onSelectFinishTime() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (checkDeleteFlag()) {
            return;
        }
        // Type "6" uses halfDay with 2 for finish. Types "1" and "5" need a start time before a
        // finish time can be picked.
        if (workTypeId.equals("6")) {
            halfDay(2);
        } else if (workTypeId.equals("1") ||workTypeId.equals("5")) {
            if (StringUtils.isEmpty(tvStartTime.getText().toString())) {
                ToastUtils.show("请选择加班开始时间");
                return;
            } else {
                selectFinishTime();
            }
        } else {
            selectFinishTime();
        }
    }

    //加班日期
    public void onSelectDate() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (checkDeleteFlag()) {
            return;
        }
        try {
            // Type "7" picks a month instead of a day. Any exception from the pickers is only
            // printed.
            if (workTypeId.equals("7")) {
                selectMonth();
            } else {
                selectDate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onSelectFinishDate() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (checkDeleteFlag()) {
            return;
        }
        try {
            if (workTypeId.equals("7")) {
                selectFinishMonth();
            } else {
                selectFinishDate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //加班类型
    public void onWorkType() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (checkDeleteFlag()) {
            return;
        }
        // If the type list has not been loaded, it is requested and autoShowWorkType is set, in
        // place of showing an empty dialog.
        if (overtimeTypeBeanList == null || overtimeTypeBeanList.size() == 0) {
            autoShowWorkType = true;
            getOvertimeType();
        } else {
            autoShowWorkType = false;
            dialogWorkType.show();
            // The dialog is filled after show(), and the current type is marked. If codes repeat,
            // the last match wins.
            dialogWorkType.setList(overtimeTypeBeanList);
            for (int i = 0; i < overtimeTypeBeanList.size(); i++) {
                if (workTypeId.equals(overtimeTypeBeanList.get(i).getOvertimeTypeCode())) {
                    dialogWorkType.setSelectPosition(i);
                }
            }
        }
    }

    //组织机构
    public void onOrg() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (checkDeleteFlag()) {
            return;
        }
        if (dialogOrg == null) {
            ToastUtils.show("控件未找到");
            return;
        }
        // A fetch happens only when the list is null. An empty list still opens an empty dialog.
        if (projectOrgListBeanList == null) {
            autoShowDialogOrg = true;
            getProjectOrgList();
        } else {
            dialogOrg.show();
            dialogOrg.setList(projectOrgListBeanList);
            for (int i = 0; i < projectOrgListBeanList.size(); i++) {
                if (orgId.equals(projectOrgListBeanList.get(i).getId())) {
                    dialogOrg.setSelectPosition(i);
                }
            }
        }
    }

    //加班人员
    public void onPeopleCount() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (checkDeleteFlag()) {
            return;
        }
        // An org must be picked first, since people belong to it.
        if (dialogOrg == null || StringUtils.isEmpty(orgId)) {
            ToastUtils.show("请先选择组织机构");
            return;
        }
        if (peoplesList == null || peoplesList.size() == 0) {
            ToastUtils.show("该组织机构未配置人员");
            return;
        } else {
            // Type "3" needs a finish date before people can be picked. Types "5" and "6" need a
            // finish time.
            if (workTypeId.equals("3") && StringUtils.isEmpty(tvFinishDate.getText().toString())) {
                ToastUtils.show("请选择结束时间后才能选择加班人员");
                return;
            }
            if (workTypeId.equals("6") || workTypeId.equals("5")) {
                if (StringUtils.isEmpty(tvFinishTime.getText().toString())) {
                    ToastUtils.show("请选择结束时间后才能选择加班人员");
                } else {
                    if (dialogPeoples != null) {
                        dialogPeoples.show();
                    }
                }

            } else {
                if (dialogPeoples != null) {
                    dialogPeoples.show();
                }

            }
        }
    }

    //审批人
    public void onApprover() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // An empty approver list triggers a request, with autoShowApprover set, in place of
        // opening the dialog.
        if (dialogApprover.getData() == null || dialogApprover.getData().size() == 0) {
            autoShowApprover = true;
            getApproverList();
        } else {
            autoShowApprover = false;
            dialogApprover.show();
        }

    }

    //调休、金额结算
    public void onSubmit(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        // buttonType comes from the clicked view. Any other view keeps the previous value, which
        // starts at 0 (save).
        if (view.getId() == R.id.btn_save) {
            buttonType = 0;
        } else if (view.getId() == R.id.btn_submit) {
            buttonType = 1;
        }

        // Only checked people count as overtime members.
        List<String> employeeIdList = new ArrayList<>();
        if (peoplesList != null) {
            for (int i = 0; i < peoplesList.size(); i++) {
                if (peoplesList.get(i).isChecked()) {
                    employeeIdList.add(peoplesList.get(i).getEmployeeId());
                }
            }
        }
        String orgName = tvOrg.getText().toString();
        if (StringUtils.isEmpty(orgName)) {
            ToastUtils.show("请选择组织机构");
            return;
        }

        String overtimeType = tvWorkType.getText().toString();
        if (StringUtils.isEmpty(overtimeType)) {
            ToastUtils.show("请选择加班类型");
            return;
        }

        String overtimeDate = tvDate.getText().toString();
        if (StringUtils.isEmpty(overtimeDate)) {
            ToastUtils.show("请选择加班日期");
            return;
        }

        String overtimeTime = tvPeopleCount.getText().toString();
        if (StringUtils.isEmpty(overtimeTime) || employeeIdList.size() == 0) {
            ToastUtils.show("请选择加班人员");
            return;
        }

        if (StringUtils.isEmpty(tvPeopleCount.getText().toString()) || employeeIdList.size() == 0){
            ToastUtils.show("请选择加班人员");
            return;
        }

        // Among types 3, 5 and 6, only type 6 needs start and finish times here. Type 1 needs them
        // below in either settlement mode.
        if ( workTypeId.equals("3") ||workTypeId.equals("5") || workTypeId.equals("6") ) {
            if (workTypeId.equals("6")) {
                String overtimeStartDate = tvStartTime.getText().toString();
                if (StringUtils.isEmpty(overtimeStartDate)) {
                    ToastUtils.show("请选择加班开始时间");
                    return;
                }

                String overtimeEndDate = tvFinishTime.getText().toString();
                if (StringUtils.isEmpty(overtimeEndDate)) {
                    ToastUtils.show("请选择加班结束时间");
                    return;
                }
            }
        }
        // linModel is hidden at start, so submitting is refused until the mode row has been shown.
        if (linModel.getVisibility() == View.GONE) {
            ToastUtils.show("加班模式不能为空");
            return;
        }
        // Time-off mode (radio0) needs a duration. Money settlement mode (radio1) needs an amount.
        if (rgModel.getCheckedRadioButtonId() == R.id.radio0) {//调休

            if (workTypeId.equals("1")) {
                String overtimeStartDate = tvStartTime.getText().toString();
                if (StringUtils.isEmpty(overtimeStartDate)) {
                    ToastUtils.show("请选择加班开始时间");
                    return;
                }

                String overtimeEndDate = tvFinishTime.getText().toString();
                if (StringUtils.isEmpty(overtimeEndDate)) {
                    ToastUtils.show("请选择加班结束时间");
                    return;
                }
            }

            if (StringUtils.isEmpty(etTimes.getText().toString())) {
                ToastUtils.show("请输入加班时长");
                return;
            }

        } else if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {//金额结算
            if (workTypeId.equals("1")) {

                String overtimeStartDate = tvStartTime.getText().toString();
                if (StringUtils.isEmpty(overtimeStartDate)) {
                    ToastUtils.show("请选择加班开始时间");
                    return;
                }

                String overtimeEndDate = tvFinishTime.getText().toString();
                if (StringUtils.isEmpty(overtimeEndDate)) {
                    ToastUtils.show("请选择加班结束时间");
                    return;
                }
            }

            if (StringUtils.isEmpty(etMoney.getText().toString())) {
                ToastUtils.show("请输入金额");
                return;
            }
        }

        if (StringUtils.isEmpty(etRemark.getText())) {
            ToastUtils.show("加班事由不能为空");
            return;
        }

        // Save (0) submits at once. Submit (1) first asks for confirmation, showing the overtime
        // type and the number of people.
        if (buttonType == 0) {
            List<String> localPhotoLists = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                if (!StringUtils.isEmpty(selectList.get(i).getPathUrl())) {
                    localPhotoLists.add(selectList.get(i).getPathUrl());
                }
            }
            submit();
        } else if (buttonType == 1) {
            PubDialog dialog = new PubDialog(AddSubstituteInfoActivity.this);
            dialog.setMessage("您提交的加班申请类型为" + tvWorkType.getText().toString() + "，人员数量为" + employeeIdList.size() + "，请核对后点击确定提交");
            dialog.setCancel("取消");
            dialog.setConfirm("确定");
            dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialog.dismiss();
                    AddSubstituteInfoActivity.accessSubmit(AddSubstituteInfoActivity.this);
                }
            });
            dialog.show();
        } else {
            ToastUtils.show("点击类型识别失败");
        }

    }

    //选择的重点照片回传
    @EventSubscribe
    public void resetList(AnyEventType type) {
        // Only events with code -1227 are handled here. With selectPhotoTag set, only the first
        // item is shown, through showSelectPhoto with "1". Otherwise every item is appended to
        // selectList and photoList in the same order, and the grid is refreshed.
        if (type.getEventCode() == -1227) {
            Object anyData = type.getAnyData();
            if (anyData instanceof List) {
                List list = (List) anyData;
                if (CollectionUtils.isNotEmpty(list) && list.get(0) instanceof OvertimeOrgPhotoItemBean) {
                    if (selectPhotoTag) {
                        showSelectPhoto(((OvertimeOrgPhotoItemBean) list.get(0)).getFileUrl(), "1");
                    } else {
                        for (OvertimeOrgPhotoItemBean bean : (List<OvertimeOrgPhotoItemBean>) list) {
                            LocalMedia media = new LocalMedia();
                            media.setPathUrl("" + bean.getFileMinUrl());
                            media.setOverTimeTag(Boolean.TRUE);
                            // The photo time is used when present; otherwise the upload time
                            // stands in.
                            media.setOverTimeDateTime(StringUtils.isEmpty(bean.getPhotoTime()) ? bean.getUploadTime()
                                    : bean.getPhotoTime());
                            selectList.add(media);
                            photoList.add(bean);
                        }
                        adapterPhoto.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void getPhotoSuccess(List<String> paths) {
        // A null or empty result from the gallery is ignored.
        if (CollectionUtils.isEmpty(paths)) {
            return;
        }
        handlePhoto1(false, paths);
    }

    @Override
    public void getSystemCameraPhotoSuccess(String path) {
        // photoCamera is reused, so only the newest camera path is passed on, flagged true as a
        // camera photo.
        photoCamera.clear();
        photoCamera.add(path);
        handlePhoto1(true, photoCamera);
    }

    @Override
    public void showResult(Object result) {
    }

    @Override
    public void showError(String msg) {
        // Any error closes the loading dialog.
        getDialog().dismiss();
    }
}
