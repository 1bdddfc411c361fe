package com.obravik.home_module.ui.attendance.view.substitute;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.MyToaster;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.amap.location.LocationUtil;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.AdapterSubsitutePeopleList;
import com.obravik.home_module.ui.attendance.adapters.SubstituteSelectPhotoAdapter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.OvertimeDetailBean;
import com.obravik.network_library.model.OvertimeListBean;
import com.obravik.network_library.model.SingleOrgEmpListBean;
import com.obravik.network_library.model.message.overtimephotos.OvertimeOrgPhotoItemBean;

import toast.ToastUtils;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/addSubstituteActivity")
public class AddSubstituteActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {

    AutoToolbar autoToolbar;
    EditText etRemark;
    Button btnSubmit;
    //自定义相册用
    public List<LocalMedia> selectList;
    //拍照的照片
    private List<String> photoCamera;

    private OvertimeDetailBean detailBeanAll;

    private List<OvertimeDetailBean> addOverTimeGroupBeanList;
    //0：新增，1：重新提交，2：编辑
    private int modelType;
    //0：暂存，1：提交
    private int buttonType;
    /**
     * These start as "" so handlerId is never null when sent.
     */
    private String approverId = "", approverName = "";
    private String orgId = "";
    private String workTypeId = ""; //作业类型id
    private String deleteFlag;
    private String deleteWeekendFlag;
    private boolean repeatFlag;
    public List<OvertimeOrgPhotoItemBean> photoLists = new ArrayList();
    private AdapterSubsitutePeopleList adapterSubsitutePeopleList;
    private List<SingleOrgEmpListBean> peopleList;
    private int peoples;
    /*-----------------------------
    -----控件------
    -----------------------------*/
    EditText etMoney;
    EditText etTimes;
    TextView tvWorkType;
    TextView tvDate;
    TextView tvStartTime;
    TextView tvFinishDate;
    TextView tvFinishTime;
    RadioGroup rgModel;

    LinearLayout linModel;
    LinearLayout linSettlementType;
    LinearLayout linSettlementTypes;

    TextView tvSave;

    //是否是调休
    private Boolean settlementType;
    private Boolean hasLeave;
    //申请类型 0或者空：默认    1：电子签名
    private String uploadType;
    //上传人脸识别
    private SubstituteSelectPhotoAdapter selectPhotoAdapter;
    //判断定位
    private int locationTag;
    private List<SingleOrgEmpListBean> peoplesList;

    private LocationUtil locationUtils;


    @Override
    public View getStatusBarView() {
        return findViewById(R.ViewIds.auto_toolbar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_substitute;
    }

    @Override
    public void initEventAndData() {
        // Injection runs before any extras or views are read.
        ARouter.getInstance().inject(this);
        EventBusUtils.register(this);
        initViews();
        // Approver defaults come from SPUtils and fall back to "". A missing extra leaves
        // modelType at -1, and then neither branch below runs.
        approverId = SPUtils.getInstance().getString("handlerId", "");
        approverName = SPUtils.getInstance().getString("handlerName", "");
        if(getIntent() != null){
            modelType = getIntent().getIntExtra("modelType", -1);
            orgId = getIntent().getStringExtra("orgId");
            detailBeanAll = (OvertimeDetailBean) getIntent().getSerializableExtra("bean");
            MLog.e("编辑对象=" + new Gson().toJson(detailBeanAll));
        }
        // After this the bean is never null, so later getTaskId and getOvertimeList calls have an
        // object to act on.
        if(detailBeanAll == null){
            detailBeanAll = new OvertimeDetailBean();
        }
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
        initAdapter();
        // Mode 0 restores saved values and mode 2 fills from the passed bean. Mode 1 is set up in
        // isStart.
        if(modelType == 0){//新增
            btnSubmit.setVisibility(View.VISIBLE);
            getSaveValue();
        } else if (modelType == 2) {//编辑
            autoToolbar.setTitle("编辑加班");
            tvSave.setVisibility(View.VISIBLE);
            getValues();
            btnSubmit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void isStart() {
        // In re-submit mode, back leaves at once when isToValuesValid returns true. Otherwise a
        // dialog offers to keep the edits as a draft.
        if(modelType == 1){
            autoToolbar.setTitle("重新提交加班");
            autoToolbar.leftBtn.setOnClickListener(v -> {
                if (AddSubstituteActivity.isToValuesValid(AddSubstituteActivity.this)) {
                    finish();
                } else {
                    PubDialog dialog = new PubDialog(AddSubstituteActivity.this);
                    dialog.setTitle("提示");
                    dialog.setMessage("是否暂存编辑信息!");
                    dialog.setCancel("取消");
                    dialog.setConfirm("确定");
                    dialog.setConfirmCallback(() -> {
                        dialog.dismiss();
                        // Setting buttonType 0 first makes the submit go down the draft branch.
                        AddSubstituteActivity.setButtonType(AddSubstituteActivity.this, 0);
                        onClickSubmit();
                    });
                    dialog.setCancelCallback(() -> finish());
                    dialog.show();
                }
            });
            tvSave.setVisibility(View.VISIBLE);
            // Re-submit needs a non-empty overtime list; its last entry is the one that drives the
            // form.
            OvertimeDetailBean overtimeDetailBean = detailBeanAll.getOvertimeList().get(detailBeanAll.getOvertimeList().size() - 1);
            String id = overtimeDetailBean.getOvertimeTypeCode();
            // Types 3, 5 and 6 with members first fetch the org's employee list, passing the
            // member ids and date. Everything else fills the form at once and loads the org tree,
            // overtime types and approvers.
            if(id.equals("3") || id.equals("5") || id.equals("6")){
                List<OvertimeDetailBean.OverTimeMemberListNewBean> list = overtimeDetailBean.getOverTimeMemberListNew();
                if(CollectionUtils.isNotEmpty(list)){
                    List<String> serIdList = new ArrayList<>();
                    for (OvertimeDetailBean.OverTimeMemberListNewBean bean : list) {
                        serIdList.add(bean.getEmployeeId());
                    }
                    getSingleOrgEmpList(overtimeDetailBean.getOrgId(), serIdList, overtimeDetailBean.getOvertimeDate());
                }else {
                    getValues();
                    getProjectOrgList();
                    getOvertimeType();
                    getApproverList();
                }
            } else {
                getValues();
                //项目org树
                getProjectOrgList();
                getOvertimeType();
                getApproverList();
            }
            btnSubmit.setVisibility(View.VISIBLE);
        }else {
            //项目org树
            getProjectOrgList();
            getOvertimeType();
            getApproverList();
        }
        // Location starts for every modelType.
        locationUtils();
    }

    @Override
    public void getPhotoSuccess(List<String> data) {
        // An empty gallery result is ignored.
        if(CollectionUtils.isEmpty(data))return;
        handlePhoto1(false, data);
    }

    @Override
    public void getSystemCameraPhotoSuccess(String path) {
        // Clearing first makes each camera shot go on as a one-element list. true marks it as a
        // camera photo.
        photoCamera.clear();
        photoCamera.add(path);
        handlePhoto1(true, photoCamera);
    }

    private void submits() {
        // Any exception in building or sending, including a null unboxed from hasLeave or
        // settlementType, shows its message as a toast and sends nothing.
        try{
            // Every previously added group becomes one OvertimeListBean here, and the entry now in
            // the form is appended last as base2. The request carries them all as overtimeList.
            List<OvertimeListBean> baseBeans = new ArrayList<>();
            for (OvertimeDetailBean bean : addOverTimeGroupBeanList) {
                OvertimeListBean base = new OvertimeListBean();
                base.setProjectId(Storage.getInstance().getProjectId());
                base.setOrgId(bean.getOrgId());
                base.setOvertimeDate(bean.getOvertimeDate());
                base.setOvertimeEndDate(bean.getOvertimeEndDate());
                base.setOvertimes(bean.getOvertimeCalc());
                base.setOvertimeCalc(bean.getOvertimeCalc());
                base.setOvertimeDays(bean.getOvertimeDays());
                base.setOvertimeMonths(bean.getOvertimeMonths());
                base.setStartOvertime(bean.getStartOvertime());
                base.setEndOvertime(bean.getEndOvertime());
                //薪资
                base.setOvertimeSalary(bean.getOvertimeSalary());
                base.setOvertimeType(bean.getOvertimeTypeCode());
                base.setOvertimeMode(bean.getOvertimeMode());
                base.setTotalHours(bean.getTotalHours());
                base.setRemark(bean.getRemark());
                base.setEmployeeIdList(bean.getEmployeeIdList());
                base.setImgUrlList(bean.getImgList());
                base.setPhotoLists(bean.getPhotoLists());
                base.setPhotoList(bean.getPhotoList());
                base.setPostDetailList(bean.getPostDetailList());
                base.setStartHalfDayFlag(bean.getStartHalfDayFlag());
                base.setEndHalfDayFlag(bean.getEndHalfDayFlag());
                //是否调休
                base.setSettlementType(bean.getSettlementType());
                //是否有调休
                base.setHasLeave(bean.getHasLeave());
                //申请类型 0或者空：默认    1：电子签名
                base.setUploadType(bean.getUploadType());
                //上传人脸识别
                base.setEmpPhotoList(bean.getEmpPhotoList());
                //是否被删除
                base.setDeleteFlag(bean.getDeleteFlag());

                baseBeans.add(base);
            }
            List<String> employeeIdLists = new ArrayList<>();
            List<OvertimeDetailBean.OverTimeMemberListNewBean> overTimeMemberListNew = new ArrayList<>();
            if(peoplesList != null){
                for (int i = 0; i < peoplesList.size(); i++) {
                    if(peoplesList.get(i).isChecked()){
                        employeeIdLists.add(peoplesList.get(i).getEmployeeId());
                        OvertimeDetailBean.OverTimeMemberListNewBean newBean = new OvertimeDetailBean.OverTimeMemberListNewBean();
                        newBean.setRed(true);
                        newBean.setAvgOvertimeHours(peoplesList.get(i).getAvgOvertimeHours());
                        newBean.setEmployeeId(peoplesList.get(i).getEmployeeId());
                        newBean.setEmployeeName(peoplesList.get(i).getEmployeeName());
                        newBean.setDayConfCost(peoplesList.get(i).getDayConfCost());
                        newBean.setHourConfCost(peoplesList.get(i).getHourConfCost());
                        overTimeMemberListNew.add(newBean);
                    }
                }
            }

            List<String> imgList = new ArrayList<>();
            for (int j = 0; j < selectList.size(); j++) {
                if(!StringUtils.isEmpty(selectList.get(j).getPathUrl())){
                    imgList.add(selectList.get(j).getPathUrl());
                }
            }

            List<OvertimeOrgPhotoItemBean> photoList = new ArrayList<>();
            // Keeps, in selectList order, the first photoLists item whose fileMinUrl equals the
            // path. A path with no match adds nothing.
            for (int j = 0; j < selectList.size(); j++) {
                for (OvertimeOrgPhotoItemBean newBean : photoLists) {
                    if( StringUtils.equals(selectList.get(j).getPathUrl(), newBean.getFileMinUrl())) {
                        photoList.add(newBean);
                        break;
                    }
                }
            }

            OvertimeDetailBean detailBean = new OvertimeDetailBean();
            detailBean.setOrgId(orgId);
            detailBean.setOverTimeMemberListNew(overTimeMemberListNew);
            detailBean.setEmployeeIdList(employeeIdLists);
            detailBean.setOvertimeDate(tvDate.getText().toString());
            detailBean.setOvertimeEndDate(tvFinishDate.getText().toString());
            detailBean.setOvertimeTypeCode(workTypeId);
            detailBean.setOvertimeTypeName(tvWorkType.getText().toString());
            // Only radio0 gives mode "1"; radio1 or no selection gives "2".
            detailBean.setOvertimeMode(rgModel.getCheckedRadioButtonId() == R.ViewIds.radio0 ? "1" : "2");

            if(workTypeId.equals("1")){
                detailBean.setRepeatFlag(repeatFlag);
            }

            // Types 1 and 5 read etTimes as hours and also send start and end times. Every other
            // type reads it as days.
            if(workTypeId.equals("1")){
                detailBean.setOvertimeCalc(etTimes.getText().toString());
                detailBean.setStartOvertime(tvStartTime.getText().toString());
                detailBean.setEndOvertime(tvFinishTime.getText().toString());
            }else if(workTypeId.equals("5")){
                detailBean.setOvertimeCalc(etTimes.getText().toString());
                detailBean.setStartOvertime(tvStartTime.getText().toString());
                detailBean.setEndOvertime(tvFinishTime.getText().toString());
            }
            else {
                detailBean.setOvertimeDays(etTimes.getText().toString());
            }

            // Type 7 also got days in the else branch above, so it sends the same etTimes text as
            // both days and months.
            if(workTypeId.equals("7")){
                detailBean.setOvertimeMonths(etTimes.getText().toString());
            }

            // Salary is sent only in fixed mode (radio1).
            if(rgModel.getCheckedRadioButtonId() == R.ViewIds.radio1){
                //固定
                detailBean.setOvertimeSalary(etMoney.getText().toString());
            }

            //是否半天 1:上午，2：下午
            if(workTypeId.equals("6")){
                detailBean.setStartHalfDayFlag(StringUtils.equals("上午",tvStartTime.getText().toString())?"1":"2");
                detailBean.setEndHalfDayFlag(StringUtils.equals("上午",tvFinishTime.getText().toString())?"1":"2");
                detailBean.setStartOvertime("");
                detailBean.setEndOvertime("");
            }

            // An empty list is not set, so the bean keeps its own default.
            if (!ObjectUtils.isEmpty(imgList)){
                detailBean.setImgList(imgList);
            }

            detailBean.setRemark(etRemark.getText().toString());

            // Type 7 never sends a settlement type. Otherwise, with hasLeave true, settlementType
            // false gives "1" and true gives "2".
            if (workTypeId.equals("7")){
                detailBean.setSettlementType("");
            } else {
                if(hasLeave){
                    detailBean.setSettlementType(!settlementType ? "1":"2");
                }else {
                    detailBean.setSettlementType("");
                }
            }
            //是否有调休
            detailBean.setHasLeave(hasLeave);
            //是否被删除
            detailBean.setDeleteFlag(deleteFlag);
            //申请类型 0或者空：默认    1：电子签名
            if(StringUtils.equals("1", uploadType) && (workTypeId.equals("1") || workTypeId.equals("4"))){

                detailBean.setUploadType(uploadType);
                if(selectPhotoAdapter != null){
                    if(CollectionUtils.isNotEmpty(selectPhotoAdapter.getData())){
                        detailBean.setEmpPhotoList(selectPhotoAdapter.getData());
                        //需要清空
                        imgList = new ArrayList<>();
                        detailBean.setImgList(imgList);
                    }
                }
            }

            // base2 must stay field-for-field in step with the loop above, except that photoList
            // comes from the matching step and postDetailList may be replaced below.
            OvertimeListBean base2 = new OvertimeListBean();
            base2.setProjectId(Storage.getInstance().getProjectId());
            base2.setOrgId(detailBean.getOrgId());
            base2.setOvertimeDate(detailBean.getOvertimeDate());
            base2.setOvertimeEndDate(detailBean.getOvertimeEndDate());
            base2.setOvertimes(detailBean.getOvertimeCalc());
            base2.setOvertimeCalc(detailBean.getOvertimeCalc());
            base2.setOvertimeDays(detailBean.getOvertimeDays());
            base2.setOvertimeMonths(detailBean.getOvertimeMonths());
            base2.setStartOvertime(detailBean.getStartOvertime());
            base2.setEndOvertime(detailBean.getEndOvertime());
            base2.setOvertimeSalary(detailBean.getOvertimeSalary());
            base2.setOvertimeType(detailBean.getOvertimeTypeCode());
            base2.setOvertimeMode(detailBean.getOvertimeMode());
            base2.setTotalHours(detailBean.getTotalHours());
            base2.setRemark(detailBean.getRemark());
            base2.setEmployeeIdList(detailBean.getEmployeeIdList());
            base2.setImgUrlList(detailBean.getImgList());
            base2.setPostDetailList(detailBean.getPostDetailList());
            base2.setStartHalfDayFlag(detailBean.getStartHalfDayFlag());
            base2.setEndHalfDayFlag(detailBean.getEndHalfDayFlag());
            //是否调休
            base2.setSettlementType(detailBean.getSettlementType());
            //是否有调休
            base2.setHasLeave(detailBean.getHasLeave());
            //申请类型 0或者空：默认    1：电子签名
            base2.setUploadType(detailBean.getUploadType());
            //上传人脸识别
            base2.setEmpPhotoList(detailBean.getEmpPhotoList());
            //是否被删除
            base2.setDeleteFlag(detailBean.getDeleteFlag());
            base2.setPhotoList(photoList);
            // Same 3/5/6 set as in isStart. Adapter rows replace the post detail list only when
            // there is at least one.
            if(workTypeId.equals("3") || workTypeId.equals("5") || workTypeId.equals("6")){
                if(adapterSubsitutePeopleList != null){
                    if(adapterSubsitutePeopleList.getData().size() > 0){
                        base2.setPostDetailList(adapterSubsitutePeopleList.getData());
                    }
                }
            }

            baseBeans.add(base2);

            // buttonType 0 always saves the draft against the task id. buttonType 1 picks by
            // modelType: 0 adds, 1 re-applies with the task id, 2 saves with the task id. Any
            // other pair leaves params null, so the next put throws and the catch shows a toast.
            HttpParams params = null;
            if (buttonType == 0){//暂存
                params = new HttpParams(URLs.BATCH_SAVE_OVERTIME);
                params.put("taskId", detailBeanAll.getTaskId());
            }else if (buttonType == 1){//提交
                if(modelType == 0){//新建提交
                    params = new HttpParams(URLs.BATCH_ADD_OVERTIME);
                }  else if(modelType == 1){
                    params = new HttpParams(URLs.BATCH_REAPPLY_OVERTIME);
                    params.put("taskId", detailBeanAll.getTaskId());
                }else if(modelType == 2) {//暂存在点提交
                    params = new HttpParams(URLs.BATCH_SAVE_OVERTIME);
                    params.put("taskId", detailBeanAll.getTaskId());
                }
            }
            params.put("overtimeList", baseBeans);
            //报批人
            params.put("handlerId", approverId);
            //是否重复
            params.put("repeatFlag", repeatFlag);
            // deleteWeekendFlag goes out only when it is "1".
            if(StringUtils.equals(deleteWeekendFlag, "1")){
                params.put("deleteWeekendFlag", deleteWeekendFlag);
            }
            // This dispatch must mirror the endpoint choice above, or the call and the URL
            // disagree.
            if (buttonType == 0){//暂存
                mPresenter.saveOvertimes(params);
            }else if (buttonType == 1){//提交
                if(modelType == 0){//新建提交
                    mPresenter.addOvertimes(params);
                }else if(modelType == 1){
                    mPresenter.reapplyOvertimes(params);
                }else if(modelType == 2) {//暂存在点提交
                    mPresenter.saveOvertimes(params);
                }
            }
        }catch (Exception e){
            ToastUtils.show("异常：" + e.getMessage());
        }
    }

    public void linSettlementType(){
        // The double-click guard runs first, so a repeated tap neither toasts nor changes the
        // choice.
        if(NoDoubleClickUtils.isDoubleClick())return;
        if(checkDeleteFlag())return;
        settlementType(true);
        saveValue();
    }

    public void linSettlementTypes(){
        if(NoDoubleClickUtils.isDoubleClick())return;
        settlementType(false);
        saveValue();
    }

    /**
     * New requests are never blocked. Otherwise deleteFlag "2" blocks the change with a toast and
     * returns true.
     */
    public boolean checkDeleteFlag(){
        if(modelType == 0){
            return false;
        }
        if(StringUtils.equals(deleteFlag, "2")){
            MyToaster.show(this, "当前为废弃订单不允许修改！");
            return true;
        }
        return false;
    }

    public String getEtTimes() {
        return etTimes.getText().toString();
    }

    public String getTaskIdValue() {
        return detailBeanAll.getTaskId();
    }

    public String getWorkTypeId() {
        return workTypeId;
    }

    /**
     * These static helpers expose private fields and methods to code outside the class. The list
     * getters return the fields themselves, not copies.
     */
    public static Boolean getHasLeave(AddSubstituteActivity activity) {
        return activity.hasLeave;
    }

    public static void callGetTimeMonth(AddSubstituteActivity activity) {
        activity.getTimeMonth();
    }

    public static int getLocationTag(AddSubstituteActivity activity) {
        return activity.locationTag;
    }

    public static void callGetTotalMoney(AddSubstituteActivity activity) {
        activity.getTotalMoney();
    }

    public static LocationUtil getLocationUtils(AddSubstituteActivity activity) {
        return activity.locationUtils;
    }

    public static void callGetTotalTimes(AddSubstituteActivity activity) {
        activity.getTotalTimes();
    }

    public static int getModelType(AddSubstituteActivity activity) {
        return activity.modelType;
    }

    public static void callGoAddOverTimePhoto(AddSubstituteActivity activity) {
        activity.goAddOverTimePhoto();
    }

    public static List getPeopleList(AddSubstituteActivity activity) {
        return activity.peopleList;
    }

    public static void callHasLeave(AddSubstituteActivity activity, Boolean hasLeave, String orgId, String date) {
        activity.hasLeave(hasLeave, orgId, date);
    }

    public static int getPeoples(AddSubstituteActivity activity) {
        return activity.peoples;
    }

    public static void callInitSubPeopleAdapter(AddSubstituteActivity activity) {
        activity.initSubPeopleAdapter();
    }

    public static List getPeoplesList(AddSubstituteActivity activity) {
        return activity.peoplesList;
    }

    public static void callOnClickSubmit(AddSubstituteActivity activity) {
        activity.onClickSubmit();
    }
}
