package com.obravik.home_module.ui.attendance.view.overtime;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.upload.GridImageAdapters;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.CommonSelectDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.AddOvertimeAdapter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.model.ApproverListBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.OvertimeDetailBean;
import com.obravik.network_library.model.ProjectOrgListBean;
import com.obravik.network_library.model.SingleOrgEmpListBean;
import com.obravik.network_library.model.message.overtimephotos.OvertimeOrgPhotoItemBean;

import toast.ToastUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for entering one or more overtime entries before saving or submitting them. The intent
 * extra "modelType" chooses the mode: 0 starts from saved values, while 1 (resubmit) and 2 (edit)
 * load existing values and show the save button.
 */
@Route(path = "/home/addOvertimeToActivity")
public class AddOvertimeToActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {
    AutoToolbar autoToolbar;
    Button btnSubmit;
    EditText etMoney;
    EditText etRemark;
    EditText etTimes;
    LinearLayout linModel;
    NestedScrollView nestedScrollView;
    RadioGroup rgModel;
    TextView tvDate;
    TextView tvFinishDate;
    TextView tvFinishTime;
    TextView tvOrg;
    TextView tvPeopleCount;
    TextView tvPeoples;
    TextView tvSave;
    TextView tvStartTime;
    TextView tvTotalMoney;
    TextView tvTotalTimes;
    TextView tvWorkType;

    List<ProjectOrgListBean> projectOrgListBeanList;
    public List<LocalMedia> selectList;
    public List<OvertimeOrgPhotoItemBean> photoLists = new ArrayList<>();

    private int modelType;

    private OvertimeDetailBean detailBean;
    private OvertimeDetailBean detailBeanAll;
    private List<OvertimeDetailBean> addOverTimeGroupBeanList;

    private AddOvertimeAdapter addOvertimeAdapter;
    private CommonSelectDialog dialogOrg;
    private OvertimePeoplesToDialog dialogPeoples;
    private int mPosition;
    private String orgId = "";
    private boolean autoShowDialogOrg;// 是否自己显示组织机构
    private int peoples;

    private MySelectDialog<ApproverListBean> dialogApprover;
    private boolean autoShowApprover;//是否自动显示下拉审批人

    private String approverId = "";
    private String approverName = "";

    private int buttonType;// 0=保存，1=提交

    private String workTypeId = "";
    private boolean repeatFlag;

    private List<SingleOrgEmpListBean> peoplesList;

    private List<String> photoCamera;// 拍照的照片路径
    private GridImageAdapters adapterPhoto;

    private int day, month;
    private int dayFinish, monthFinish;

    /**
     * These static setters write straight into the given activity's fields and do no checks. orgId
     * set here is replaced by whatever initEventAndData reads from the intent.
     */
    public static void setDay(AddOvertimeToActivity activity, int day) {
        activity.day = day;
    }

    public static void setDayFinish(AddOvertimeToActivity activity, int dayFinish) {
        activity.dayFinish = dayFinish;
    }

    public static void setDetailBean(AddOvertimeToActivity activity, OvertimeDetailBean detailBean) {
        activity.detailBean = detailBean;
    }

    public static void setPosition(AddOvertimeToActivity activity, int mPosition) {
        activity.mPosition = mPosition;
    }

    public static void setMonth(AddOvertimeToActivity activity, int month) {
        activity.month = month;
    }

    public static void setMonthFinish(AddOvertimeToActivity activity, int monthFinish) {
        activity.monthFinish = monthFinish;
    }

    public static void setOrgId(AddOvertimeToActivity activity, String orgId) {
        activity.orgId = orgId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_overtime_to;
    }

    @Override
    public void getPhotoSuccess(List<String> photoPathList) {
        // A null or empty result is dropped, so handlePhoto1 never receives an empty gallery list.
        if (CollectionUtils.isEmpty(photoPathList))
            return;
        handlePhoto1(false, photoPathList);
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void getSystemCameraPhotoSuccess(String photoPath) {
        // photoCamera is reused for every shot. Clearing it first means only the newest camera
        // photo is passed on, and the true flag marks it as coming from the camera.
        photoCamera.clear();
        photoCamera.add(photoPath);
        handlePhoto1(true, photoCamera);
    }

    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        EventBusUtils.register(this);
        initViews();
        // Approver defaults come from SharedPreferences and stay "" if nothing was stored.
        approverId = SPUtils.getInstance().getString("handlerId", "");
        approverName = SPUtils.getInstance().getString("handlerName", "");

        if (getIntent() != null) {
            // When the extra is absent, modelType is -1 and none of the mode branches below run.
            // getStringExtra returns null when absent, which replaces the "" default of orgId.
            modelType = getIntent().getIntExtra("modelType", -1);
            orgId = getIntent().getStringExtra("orgId");
            detailBeanAll = (OvertimeDetailBean) getIntent().getSerializableExtra("bean");
        }

        // Falls back to an empty bean so later reads of detailBeanAll never meet null.
        if (detailBeanAll == null) {
            detailBeanAll = new OvertimeDetailBean();
        }

        peoplesList = new ArrayList<>();
        // onAdd refuses to add while this row is GONE, so the overtime mode must be revealed
        // elsewhere before an entry can be added.
        linModel.setVisibility(View.GONE);
        configEtRemark();
        initOrg();
        initPeoplesDialog();
        initApprover();
        initWorkType();
        initModelEt();
        initModel();
        iniPhoto();
        initAdapter();

        if (modelType == 0) {
            btnSubmit.setVisibility(View.VISIBLE);
            getSaveValue();
        } else if (modelType == 1) {
            autoToolbar.setTitle("重新提交加班");
            // In resubmit mode, back finishes at once only if isSameAsChecks reports no change.
            // Otherwise confirming stores the draft with buttonType 0, and cancelling leaves
            // without saving.
            autoToolbar.leftBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isSameAsChecks(AddOvertimeToActivity.this)) {
                        finish();
                    } else {
                        PubDialog dialog = new PubDialog(AddOvertimeToActivity.this);
                        dialog.setTitle("提示");
                        dialog.setMessage("是否暂存编辑信息!");
                        dialog.setCancel("取消");
                        dialog.setConfirm("确定");
                        dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {
                                dialog.dismiss();
                                setButtonType(AddOvertimeToActivity.this, 0);
                                clickSubmit(AddOvertimeToActivity.this);
                            }
                        });

                        dialog.setCancelCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {
                                finish();
                            }
                        });
                        dialog.show();
                    }
                }
            });

            tvSave.setVisibility(View.VISIBLE);
            getValues();
            btnSubmit.setVisibility(View.VISIBLE);
        } else if (modelType == 2) {
            autoToolbar.setTitle("编辑加班");
            tvSave.setVisibility(View.VISIBLE);
            getValues();
            btnSubmit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the org, overtime type and approver lists. onDel calls this again after it removes an
     * entry.
     */
    @Override
    public void isStart() {
        getProjectOrgList();
        getOvertimeType();
        getApproverList();
    }

    //添加
    public void onAdd(View view) {
        // Validates the current form, appends it to addOverTimeGroupBeanList, then resets the form
        // for the next entry. Rapid repeat taps are dropped.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        List<String> listId = new ArrayList<>();
        // 验证
        List<OvertimeDetailBean.OverTimeMemberListNewBean> overTimeMemberListNewBeans
                = new ArrayList<>();
        // Only checked people are collected, and each gets a member bean marked red. An unchecked
        // list leaves listId empty, which fails the people check below.
        if (peoplesList != null) {
            for (int i = 0; i < peoplesList.size(); i++) {
                if (peoplesList.get(i).isChecked()) {
                    listId.add(peoplesList.get(i).getEmployeeId());
                    OvertimeDetailBean.OverTimeMemberListNewBean overTimeMemberListNewBean
                            = new OvertimeDetailBean.OverTimeMemberListNewBean();
                    overTimeMemberListNewBean.setRed(true);
                    overTimeMemberListNewBean.setAvgOvertimeHours(peoplesList.get(i).getAvgOvertimeHours());
                    overTimeMemberListNewBean.setEmployeeId(peoplesList.get(i).getEmployeeId());
                    overTimeMemberListNewBean.setEmployeeName(peoplesList.get(i).getEmployeeName());
                    overTimeMemberListNewBeans.add(overTimeMemberListNewBean);
                }
            }
        }

        if (StringUtils.isEmpty(tvOrg.getText().toString())) {
            ToastUtils.show("请选择组织机构");
            return;
        }
        if (StringUtils.isEmpty(tvPeopleCount.getText().toString())
                || listId.size() == 0) {
            ToastUtils.show("请选择加班人员");
            return;
        }
        if (StringUtils.isEmpty(tvDate.getText().toString())) {
            ToastUtils.show("请选择加班日期");
            return;
        }

        if (StringUtils.isEmpty(tvWorkType.getText().toString())) {
            ToastUtils.show("请选择加班类型");
            return;
        }
        if (linModel.getVisibility() == View.GONE) {
            ToastUtils.show("加班模式不能为空");
            return;
        }

        // Start and finish times are required only for type code "1" under radio0. The duration is
        // required for every type under radio0, and the amount only under radio1.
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
            if (StringUtils.isEmpty(etMoney.getText().toString())) {
                ToastUtils.show("请输入金额");
                return;
            }
        }

        List<String> imgsList = new ArrayList<>();
        // Only photos with a non-empty pathUrl count, and at least one is required.
        for (int i = 0; i < selectList.size(); i++) {
            String pid = selectList.get(i).getPathUrl();
            if(!StringUtils.isEmpty(pid)){
                imgsList.add(pid);
            }
        }
        if(imgsList.size() == 0) {
            ToastUtils.show("请输入金额");
            return;
        }

        if(imgsList.size()==0){
            ToastUtils.show("加班图片不能为空");
            return;
        }

        //组装返回数据
        List<OvertimeOrgPhotoItemBean> overTimeList = new ArrayList<>();
        // Keeps the order of selectList. Each photo is matched by pathUrl against fileMinUrl, only
        // the first match is taken, and a photo with no match adds nothing.
        for (int i = 0; i <selectList.size(); i++) {
            for (OvertimeOrgPhotoItemBean bean : photoLists) {
                if(StringUtils.equals(selectList.get(i).getPathUrl(),bean.getFileMinUrl())){
                    overTimeList.add(bean);
                    break;
                }
            }
        }

        OvertimeDetailBean overtimeDetailBean = new OvertimeDetailBean();
        overtimeDetailBean.setOrgId(orgId);
        overtimeDetailBean.setOverTimeMemberListNew(overTimeMemberListNewBeans);
        overtimeDetailBean.setEmployeeIdList(listId);
        overtimeDetailBean.setOvertimeDate(tvDate.getText().toString());
        overtimeDetailBean.setOvertimeEndDate(tvFinishDate.getText().toString());
        overtimeDetailBean.setOvertimeTypeCode(workTypeId);
        overtimeDetailBean.setOvertimeTypeName(tvWorkType.getText().toString());
        // The mode is "1" for radio0 and "2" for any other checked button.
        overtimeDetailBean.setOvertimeMode(rgModel.getCheckedRadioButtonId() == R.id.radio0 ? "1" : "2");
        if (workTypeId.equals("1")) {
            overtimeDetailBean.setRepeatFlag(repeatFlag);
        }
        // Type codes "1" and "5" under radio0 send hours plus start and end times. Every other
        // case stores etTimes as days, including radio1.
        if (workTypeId.equals("1") && rgModel.getCheckedRadioButtonId() == R.id.radio0) {
            overtimeDetailBean.setOvertimeCalc(etTimes.getText().toString());
            overtimeDetailBean.setStartOvertime(tvStartTime.getText().toString());
            overtimeDetailBean.setEndOvertime(tvFinishTime.getText().toString());

        } else if (workTypeId.equals("5") && rgModel.getCheckedRadioButtonId() == R.id.radio0) {
            overtimeDetailBean.setOvertimeCalc(etTimes.getText().toString());
            overtimeDetailBean.setStartOvertime(tvStartTime.getText().toString());
            overtimeDetailBean.setEndOvertime(tvFinishTime.getText().toString());
        } else {
            overtimeDetailBean.setOvertimeDays(etTimes.getText().toString());
        }
        if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
            overtimeDetailBean.setOvertimeSalary(etMoney.getText().toString());
        }
        if (!ObjectUtils.isEmpty(imgsList)) {
            overtimeDetailBean.setImgList(imgsList);
        }
        // photoLists holds every uploaded item. photoList below holds only the items still
        // selected.
        if (!ObjectUtils.isEmpty(photoLists)) {
            overtimeDetailBean.setPhotoLists(photoLists);
        }
        overtimeDetailBean.setPhotoList(overTimeList);
        overtimeDetailBean.setRemark(etRemark.getText().toString());
        addOverTimeGroupBeanList.add(overtimeDetailBean);

        addOvertimeAdapter.setNewData(addOverTimeGroupBeanList);

        // detailBean is reset to an empty bean so the next entry starts without the previous
        // entry's details.
        detailBean = new OvertimeDetailBean();
        // The org resets to the first listed item, and its people are cleared and fetched again.
        // With no org list the previous org and people stay in place.
        if(!ObjectUtils.isEmpty(projectOrgListBeanList)&&projectOrgListBeanList.size()>0){
            ProjectOrgListBean bean = projectOrgListBeanList.get(0);
            dialogOrg.setSelectPosition(0);
            tvOrg.setText(bean.getOrgName());
            orgId = bean.getId();
            peoplesList.clear();
            peoples = 0;

            tvPeopleCount.setText("");
            tvPeoples.setText("");
            tvPeoples.setVisibility(View.GONE);

            //刷新人员数据
            getPeoplesList();
        }
        //刷新加班类型
        overtimeType();

        // Both dates reset to today as yyyy-MM-dd, so the end date defaults to the start date.
        tvDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
        tvFinishDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));//结束时间默认开始时间
        tvStartTime.setText("");
        tvFinishTime.setText("");
        etTimes.setText("");
        // Radio0 is checked first. The mode view is then chosen from the current workTypeId: "1"
        // and "5" use onModel0, all others use onModel2.
        rgModel.check(R.id.radio0);
        if (workTypeId.equals("1")) {
            onModel0();
        }else if(workTypeId.equals("5")){
            onModel0();
        }else {
            onModel2();
        }
        etMoney.setText("");
        tvTotalTimes.setText("");
        tvTotalMoney.setText("");

        // Both photo lists are cleared together so the next entry cannot pick up matches from the
        // old uploads.
        selectList.clear();
        photoLists.clear();
        adapterPhoto.notifyDataSetChanged();
        etRemark.setText("");

        bottomType();
        // 上移到顶部
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                nestedScrollView.scrollTo(0, 0);
            }
        },300);
    }

    public void onApprover() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // When the approver list is not loaded yet, autoShowApprover is set before the fetch. When
        // the list is present, the flag is cleared and the dialog opens directly.
        if (dialogApprover.getData() == null || dialogApprover.getData().size() == 0) {
            autoShowApprover = true;
            getApproverList();
        } else {
            autoShowApprover = false;
            dialogApprover.show();
        }
    }

    public void onDel(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Only the last entry can be deleted, and an empty adapter just shows a toast. The removed
        // entry is first placed in detailBean so applyDefaultValue has it after removal.
        if (addOvertimeAdapter != null && addOvertimeAdapter.getData().size() > 0) {
            PubDialog dialog = new PubDialog(AddOvertimeToActivity.this);
            dialog.setTitle("提示");
            dialog.setMessage("您确定是否删除加班单!");
            dialog.setCancel("取消");
            dialog.setConfirm("确定");
            dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialog.dismiss();
                    setDetailBean(AddOvertimeToActivity.this,
                            (OvertimeDetailBean) getAddOverTimeGroupBeanList(AddOvertimeToActivity.this)
                            .get(getAddOverTimeGroupBeanList(AddOvertimeToActivity.this).size() - 1));
                    //删除最后一项
                    getAddOverTimeGroupBeanList(AddOvertimeToActivity.this)
                            .remove(getAddOverTimeGroupBeanList(AddOvertimeToActivity.this).size() - 1);
                    getAddOvertimeAdapter(AddOvertimeToActivity.this).notifyDataSetChanged();
                    applyDefaultValue(AddOvertimeToActivity.this);
                    isStart();
                    // 上移到顶部
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            nestedScrollView.scrollTo(0, 0);
                        }
                    },300);
                }
            });
            dialog.show();
        } else {
            ToastUtils.show("单张加班单不能删除！");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initEventAndData.
        EventBusUtils.unregister(this);
    }

    public void onOrg() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (dialogOrg == null) {
            ToastUtils.show("控件未找到");
            return;
        }
        // A null list means it is not loaded yet, so autoShowDialogOrg is set and the list is
        // fetched. The dialog is shown before setList, and the last item whose id equals orgId
        // becomes selected.
        if (projectOrgListBeanList != null) {
            dialogOrg.show();
            dialogOrg.setList(projectOrgListBeanList);
            try {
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

    public void onPeopleCount() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Choosing people needs a chosen org and a non-empty people list for it.
        if (dialogOrg == null || StringUtils.isEmpty(orgId)) {
            ToastUtils.show("请先选择组织机构");
            return;
        }

        if (peoplesList == null || peoplesList.size() == 0) {
            ToastUtils.show("该组织机构未配置人员");
            return;
        }
        if (dialogPeoples != null) {
            dialogPeoples.show();
        }
    }

    public void onSelectDate() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // 开始日期
        selectDate();
    }

    public void onSelectFinishDate() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // 结束日期
        selectFinishDate();
    }

    public void onSelectFinishTime() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        selectFinishTime();
    }

    public void onSelectSatrtTime() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        selectStartTime();
    }

    public void onSubmit(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        //0=保存，1=提交',
        if (view.getId() == R.id.btn_save) {
            // Only btn_save and btn_submit change buttonType. Any other view keeps the previous
            // value when onClickSubmit runs.
            buttonType = 0;
        } else if (view.getId() == R.id.btn_submit) {
            buttonType = 1;
        }
        if (buttonType == 1) {
            onClickSubmit();
        } else {
            onClickSubmit();
        }
    }

}
