package com.obravik.home_module.ui.attendance.view.substitute;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.upload.GridImageAdapters;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.widgets.amap.location.LocationUtil;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.CommonSelectDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.AdapterSubsitutePeopleList;
import com.obravik.home_module.ui.attendance.adapters.AddOvertimeAdapter;
import com.obravik.home_module.ui.attendance.adapters.SubstituteSelectPhotoAdapter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.model.ApproverListBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.OvertimeDetailBean;
import com.obravik.network_library.model.ProjectOrgListBean;
import com.obravik.network_library.model.SingleOrgEmpListBean;
import com.obravik.network_library.model.attendances.OvertimeGetEmpPhotoBean;
import com.obravik.network_library.model.message.overtimephotos.OvertimeOrgPhotoItemBean;

import toast.ToastUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/addSubstituteActivity")
public class AddSubstituteActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {
    NestedScrollView nestedScrollView;
    LinearLayout linModel;
    TextView tvOrg;
    TextView tvWorkType;
    TextView tvPeopleCount;
    TextView tvDate;
    TextView tvFinishDate;
    TextView tvPeoples;
    TextView tvStartTime;
    TextView tvFinishTime;
    TextView tvTotalTimes;
    EditText etTimes;
    TextView tvTotalMoney;
    RadioGroup rgModel;
    EditText etMoney;
    EditText etRemark;

    TextView tvFollowingDay;

    private String orgId = "";//组织机构id
    private String workTypeId = "";//加班类型id
    private CommonSelectDialog dialogOrg;
    private MySelectDialog<ApproverListBean> dialogApprover;//审批人
    private LocationUtil locationUtils;//定位
    /**
     * Set when the organisation list is requested from onOrg, so the dialog opens once the list
     * arrives.
     */
    private boolean autoShowDialogOrg;
    /**
     * Set when the approver list is requested from onApprover, so the dialog opens once the list
     * arrives.
     */
    private boolean autoShowApprover;
    private int peoples;
    public List<LocalMedia> selectList;
    public List<OvertimeOrgPhotoItemBean> photoLists = new ArrayList<>();
    List<ProjectOrgListBean> projectOrgListBeanList;
    private int year, month, day;
    /**
     * Sent only for overtime type "1".
     */
    private boolean repeatFlag;

    private List<OvertimeDetailBean> addOverTimeGroupBeanList;
    private AddOvertimeAdapter addOvertimeAdapter;
    private OvertimeDetailBean detailBean;
    private AdapterSubsitutePeopleList adapterSubsitutePeopleList;
    private GridImageAdapters adapterPhoto;
    private Boolean settlementType;
    private Boolean hasLeave;
    private List<SingleOrgEmpListBean> peoplesList;
    private String uploadType;
    private SubstituteSelectPhotoAdapter selectPhotoAdapter;
    /**
     * Cleared after each add and each delete.
     */
    private String deleteFlag;

    public void onAdd(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        List<String> employeeId = new ArrayList<>();
        List<OvertimeDetailBean.OverTimeMemberListNewBean> overTimeMemberListNewBeans = new ArrayList<>();
        if (peoplesList != null) {
            for (int i = 0; i < peoplesList.size(); i++) {
                if (peoplesList.get(i).isChecked()) {
                    employeeId.add(peoplesList.get(i).getEmployeeId());
                    OvertimeDetailBean.OverTimeMemberListNewBean memberListNewBean = new OvertimeDetailBean.OverTimeMemberListNewBean();
                    memberListNewBean.setRed(true);
                    memberListNewBean.setAvgOvertimeHours(peoplesList.get(i).getAvgOvertimeHours());
                    memberListNewBean.setEmployeeId(peoplesList.get(i).getEmployeeId());
                    memberListNewBean.setEmployeeName(peoplesList.get(i).getEmployeeName());
                    memberListNewBean.setDayConfCost(peoplesList.get(i).getDayConfCost());
                    memberListNewBean.setHourConfCost(peoplesList.get(i).getHourConfCost());
                    overTimeMemberListNewBeans.add(memberListNewBean);
                }
            }
        }

        if (StringUtils.isEmpty(tvOrg.getText().toString())) {
            ToastUtils.show("请选择组织机构");
            return;
        }
        if (StringUtils.isEmpty(tvWorkType.getText().toString())) {
            ToastUtils.show("请选择加班类型");
            return;
        }
        if (StringUtils.isEmpty(tvDate.getText().toString())) {
            ToastUtils.show("请选择加班日期");
            return;
        }
        // Type "7" spans a date range, so it also needs an end date. Other types send the end date
        // without checking it.
        if (workTypeId.equals("7")) {
            if (StringUtils.isEmpty(tvFinishDate.getText().toString())) {
                ToastUtils.show("请选择加班日期");
                return;
            }
        }
        // A count in the text view is not enough. At least one person must still be checked in
        // peoplesList, which is why the checked people are collected before any check runs.
        if (StringUtils.isEmpty(tvPeopleCount.getText().toString()) || employeeId.size() == 0) {
            ToastUtils.show("请选择加班人员");
            return;
        }
        // A hidden mode layout means no overtime mode is on offer for the chosen type, so the
        // sheet cannot be added.
        if (linModel.getVisibility() == View.GONE) {
            ToastUtils.show("加班模式不能为空");
            return;
        }
        // radio0 needs a duration and radio1 needs an amount. Start and end times are required
        // only for type "1", whichever mode is chosen.
        if (rgModel.getCheckedRadioButtonId() == R.id.radio0) {
            if (workTypeId.equals("1")) {
                if (StringUtils.isEmpty(tvStartTime.getText().toString())) {
                    ToastUtils.show("请选择加班开始时间");
                    return;
                }
                if (StringUtils.isEmpty(tvFinishTime.getText().toString())) {
                    ToastUtils.show("请选择加班结束时间");
                    return;
                }
            }

            if (StringUtils.isEmpty(etTimes.getText().toString())) {
                ToastUtils.show("请输入加班时长");
                return;
            }
        } else if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
            if (workTypeId.equals("1")) {
                if (StringUtils.isEmpty(tvStartTime.getText().toString())) {
                    ToastUtils.show("请选择加班开始时间");
                    return;
                }
                if (StringUtils.isEmpty(tvFinishTime.getText().toString())) {
                    ToastUtils.show("请选择加班结束时间");
                    return;
                }
            }
            if (StringUtils.isEmpty(etMoney.getText().toString())) {
                ToastUtils.show("请输入金额");
                return;
            }
        }
        // Entries without a path URL are skipped. selectList must already be non-null here.
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            if (!StringUtils.isEmpty(selectList.get(i).getPathUrl())) {
                paths.add(selectList.get(i).getPathUrl());
            }
        }
        //类型1、4按人员上传到离岗图片，其余类型需上传加班图片
        if (StringUtils.equals("1", uploadType)) {
            if (workTypeId.equals("1") || workTypeId.equals("4")) {
                // In per-person upload mode every row needs both the work photo and the off-work
                // photo. A single missing one blocks the whole sheet.
                if (selectPhotoAdapter == null || CollectionUtils.isEmpty(selectPhotoAdapter.getData())) {
                    ToastUtils.show("加班人员图片不能为空");
                    return;
                }

                for (OvertimeGetEmpPhotoBean bean : selectPhotoAdapter.getData()) {
                    if (StringUtils.isEmpty(bean.getWorkPhoto()) || StringUtils.isEmpty(bean.getOffWorkPhoto())) {
                        ToastUtils.show("加班人员图片不能为空");
                        return;
                    }
                }
            } else {
                if (paths.size() == 0) {
                    ToastUtils.show("加班图片不能为空");
                    return;
                }
            }
        } else {
            if (paths.size() == 0) {
                ToastUtils.show("加班图片不能为空");
                return;
            }
        }

        if (StringUtils.isEmpty(etRemark.getText())) {
            ToastUtils.show("加班事由不能为空");
            return;
        }
        // Keeps the order of selectList and takes only the first photoLists item whose small-image
        // URL matches. Selections with no match are dropped.
        List<OvertimeOrgPhotoItemBean> photoList = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            for (OvertimeOrgPhotoItemBean item : photoLists) {
                if (StringUtils.equals(selectList.get(i).getPathUrl(), item.getFileMinUrl())) {
                    photoList.add(item);
                    break;
                }
            }
        }

        OvertimeDetailBean bean = new OvertimeDetailBean();
        bean.setOrgId(orgId);
        bean.setOverTimeMemberListNew(overTimeMemberListNewBeans);
        bean.setEmployeeIdList(employeeId);
        bean.setOvertimeDate(tvDate.getText().toString());
        bean.setOvertimeEndDate(tvFinishDate.getText().toString());
        bean.setOvertimeTypeCode(workTypeId);
        bean.setOvertimeTypeName(tvWorkType.getText().toString());
        // Any checked id other than radio0, including radio1, is sent as mode "2".
        bean.setOvertimeMode(rgModel.getCheckedRadioButtonId() == R.id.radio0 ? "1" : "2");
        if (workTypeId.equals("1")) {
            bean.setRepeatFlag(repeatFlag);
        }
        // Types "1" and "5" send etTimes as a calculated duration with start and end times. Type
        // "6" sends it as days and blanks the times. Every other type sends it as days.
        if (workTypeId.equals("1")) {
            bean.setOvertimeCalc(etTimes.getText().toString());
            bean.setStartOvertime(tvStartTime.getText().toString());
            bean.setEndOvertime(tvFinishTime.getText().toString());
        } else if (workTypeId.equals("5")) {
            bean.setOvertimeCalc(etTimes.getText().toString());
            bean.setStartOvertime(tvStartTime.getText().toString());
            bean.setEndOvertime(tvFinishTime.getText().toString());
        } else if (workTypeId.equals("6")) {
            bean.setOvertimeDays(etTimes.getText().toString());
            bean.setStartOvertime("");
            bean.setEndOvertime("");
        } else {
            bean.setOvertimeDays(etTimes.getText().toString());
        }

        // Type "7" falls into the days branch above, so it carries the same etTimes value as both
        // days and months.
        if (workTypeId.equals("7")) {
            bean.setOvertimeMonths(etTimes.getText().toString());
        }
        if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
            bean.setOvertimeSalary(etMoney.getText().toString());
        }

        // imgList is set only when paths exist. photoLists is sent whole and unfiltered, while
        // photoList is always set, even when empty.
        if (!ObjectUtils.isEmpty(paths)) {
            bean.setImgList(paths);
        }
        if (!ObjectUtils.isEmpty(photoLists)) {
            bean.setPhotoLists(photoLists);
        }
        bean.setPhotoList(photoList);
        bean.setRemark(etRemark.getText().toString());
        // Post details go only with types "3", "5" and "6", and only when the adapter holds rows.
        if ((workTypeId.equals("3") || workTypeId.equals("5") || workTypeId.equals("6")) && adapterSubsitutePeopleList != null && adapterSubsitutePeopleList.getData().size() > 0) {
            bean.setPostDetailList(adapterSubsitutePeopleList.getData());
        }
        if (workTypeId.equals("6")) {
            // Type "6" reuses the start and finish fields as half-day pickers. "上午" maps to "1";
            // any other text, including empty, maps to "2".
            bean.setStartHalfDayFlag(StringUtils.equals("上午", tvStartTime.getText().toString()) ? "1" : "2");
            bean.setEndHalfDayFlag(StringUtils.equals("上午", tvFinishTime.getText().toString()) ? "1" : "2");
        }

        // hasLeave and settlementType are unboxed here, so both must be set before a non-"7" sheet
        // is added. Type "7" never reads them.
        if (workTypeId.equals("7")) {
            bean.setSettlementType("");
        } else {
            if (hasLeave) {
                bean.setSettlementType(settlementType ? "2" : "1");
            } else {
                bean.setSettlementType("");
            }

        }
        bean.setHasLeave(hasLeave);
        bean.setDeleteFlag(deleteFlag);
        // In per-person upload for types "1" and "4", the employee photos replace the general
        // image list, which is emptied.
        if (StringUtils.equals("1", uploadType)) {
            if (workTypeId.equals("1") || workTypeId.equals("4")) {
                bean.setUploadType(uploadType);
                if (selectPhotoAdapter != null && CollectionUtils.isNotEmpty(selectPhotoAdapter.getData())) {
                    bean.setEmpPhotoList(selectPhotoAdapter.getData());
                    bean.setImgList(new ArrayList<>());
                }
            }
        }
        // The new sheet goes on the end; onDel always removes from the end.
        addOverTimeGroupBeanList.add(bean);
        addOvertimeAdapter.setNewData(addOverTimeGroupBeanList);
        detailBean = new OvertimeDetailBean();
        //还原默认值
        if (!ObjectUtils.isEmpty(projectOrgListBeanList) && projectOrgListBeanList.size() > 0) {
            ProjectOrgListBean cur = projectOrgListBeanList.get(0);
            dialogOrg.setSelectPosition(0);
            tvOrg.setText(cur.getOrgName());
            orgId = cur.getId();
            peoplesList.clear();
            peoples = 0;
            tvPeopleCount.setText("");
            tvPeoples.setText("");
            tvPeoples.setVisibility(View.GONE);
            getPeoplesList();
        }
        overtimeType();
        // year, month and day are reset together with the displayed date so they stay in step with
        // it.
        tvDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
        year = (getIntDate("yyyy"));
        month = (getIntDate("MM"));
        day = (getIntDate("dd"));
        tvFinishDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
        tvStartTime.setText("");
        tvFinishTime.setText("");
        etTimes.setText("");
        rgModel.check(R.id.radio0);

        // The layout restored depends on workTypeId as it stands after overtimeType() has run.
        if (workTypeId.equals("1")) {
            onModel0();
        } else if (workTypeId.equals("5")) {
            onModel0();
        } else {
            onModel2();
        }

        if ((workTypeId.equals("3") || workTypeId.equals("5") || workTypeId.equals("6")) && adapterSubsitutePeopleList != null && adapterSubsitutePeopleList.getData().size() > 0) {
            adapterSubsitutePeopleList.setNewData(new ArrayList<>());
        }
        etMoney.setText("");
        tvTotalTimes.setText("");
        tvTotalMoney.setText("");
        selectList.clear();
        photoLists.clear();
        deleteFlag = "";
        adapterPhoto.notifyDataSetChanged();
        etRemark.setText("");
        settlementType(false);
        if (selectPhotoAdapter != null) {
            selectPhotoAdapterValue(new ArrayList<>());
        }
        hasLeave(hasLeave, workTypeId, uploadType);
        bottomType();
        tvFollowingDay.setVisibility(View.INVISIBLE);
        // The scroll is delayed 300 ms so it runs after the resets above have been applied to the
        // layout.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                nestedScrollView.scrollTo(0, 0);
            }
        }, 300);

    }

    public void onApprover() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        // With no approvers loaded yet, the flag asks for the dialog to open once the list
        // arrives.
        if (dialogApprover.getData() == null || dialogApprover.getData().size() == 0) {
            autoShowApprover = true;
            getApproverList();
        } else {
            autoShowApprover = false;
            dialogApprover.show();
        }
    }

    public void onDel(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) return;

        // Only the most recently added sheet can be deleted, and only after confirmation.
        if (addOvertimeAdapter != null && addOvertimeAdapter.getData().size() > 0) {
            PubDialog dialog = new PubDialog(this);
            dialog.setTitle("提示");
            dialog.setMessage("您确定是否删除加班单!");
            dialog.setCancel("取消");
            dialog.setConfirm("确定");
            dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialog.dismiss();
                    // The bean is handed over before it leaves the list, while the last index
                    // still points at it.
                    removeDetailBean(AddSubstituteActivity.this, addOverTimeGroupBeanList.get(addOverTimeGroupBeanList.size() - 1));
                    addOverTimeGroupBeanList.remove(addOverTimeGroupBeanList.size() - 1);
                    addOvertimeAdapter.notifyDataSetChanged();
                    // Attachments are cleared after a delete so they cannot carry over to the next
                    // sheet.
                    if (selectList != null) { //删除加班单后清空附件
                        selectList.clear();
                    }
                    setDeleteFlag(AddSubstituteActivity.this, "");
                    MLog.e("detailBean==" + new Gson().toJson(getDetailBean(AddSubstituteActivity.this)));

                    //还原默认值
                    applyDefaultValue(AddSubstituteActivity.this);
                    reloadProjectOrgList(AddSubstituteActivity.this);
                    loadOvertimeType(AddSubstituteActivity.this);
                    loadApproverList(AddSubstituteActivity.this);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            nestedScrollView.scrollTo(0, 0);
                        }
                    }, 300);
                }
            });
            dialog.show();

        } else {
            ToastUtils.show("单张加班单不能删除！");
        }
    }

    public void onOrg() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        // When checkDeleteFlag() is true the organisation cannot be changed.
        if (checkDeleteFlag()) return;
        if (dialogOrg == null) {
            ToastUtils.show("控件未找到");
            return;
        }
        // A loaded list is shown straight away. Otherwise it is fetched and the flag opens the
        // dialog once it arrives.
        if (projectOrgListBeanList != null) {
            dialogOrg.show();
            dialogOrg.setList(projectOrgListBeanList);
            try {
                // The loop does not stop at a match, so the last entry whose id equals orgId is
                // the one selected.
                for (int i = 0; i < projectOrgListBeanList.size(); i++) {
                    if (StringUtils.equals(orgId, projectOrgListBeanList.get(i).getId())) {
                        dialogOrg.setSelectPosition(i);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            autoShowDialogOrg = true;
            getProjectOrgList();
        }
    }

    @Override
    public void onDestroy() {
        // The location helper is released before the base class tears down. Event bus registration
        // ends last.
        if (locationUtils != null) locationUtils.onDestroy();
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onPause() {
        // Continuous location updates stop while the screen is paused.
        if (locationUtils != null) locationUtils.stopContinueLocation();
        super.onPause();
    }
}
