package com.obravik.home_module.ui.attendance.view.substitute;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.common_library.adapters.upload.GridImageAdapters;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.permiss.IPermissionService;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.permiss.UtilPermission;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.amap.location.LocationUtil;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.CommonSelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.AdapterSubsitutePeopleList;
import com.obravik.home_module.ui.attendance.adapters.AddOvertimeAdapter;
import com.obravik.home_module.ui.attendance.adapters.SubstituteSelectPhotoAdapter;
import com.obravik.home_module.ui.attendance.presenter.AttendancePresenter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.home_module.ui.attendance.view.overtime.OvertimePeoplesToDialog;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.OvertimeDetailBean;
import com.obravik.network_library.model.OvertimeListBean;
import com.obravik.network_library.model.OvertimeTypeBean;
import com.obravik.network_library.model.SingleOrgEmpListBean;
import com.obravik.network_library.model.message.overtimephotos.OvertimeOrgPhotoItemBean;

import ee.l_2;

import h8.p_2;
import java.util.ArrayList;
import java.util.List;

/**
 * Form for entering substitute overtime. The fields shown depend on the selected type code in
 * workTypeId.
 */
@Route(path = "/home/addSubstituteActivity")
public class AddSubstituteActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View{

    @Override
    public IAttendanceContract.Presenter initPresenter() {
        // The presenter receives this activity as its view.
        return new AttendancePresenter(this);
    }

    EditText etTimes;

    EditText etMoney;

    EditText etRemark;

    RadioGroup rgModel;

    TextView tvDate;

    TextView tvFinishDate;

    TextView tvStartTime;

    TextView tvFinishTime;

    TextView tvWorkType;
    private String orgId = "";
    private CommonSelectDialog dialogWorkType;
    /**
     * Gates saveValue.
     */
    private boolean saveTag=false;
    private CommonSelectDialog dialogOrg;
    private String workTypeId="";
    public List<LocalMedia> selectList;
    public List<OvertimeOrgPhotoItemBean> photoLists = new ArrayList<>();
    private GridImageAdapters adapterPhoto;
    private AddOvertimeAdapter addOvertimeAdapter;
    private OvertimePeoplesToDialog dialogPeoples;
    private List<SingleOrgEmpListBean> peoplesList;
    private AdapterSubsitutePeopleList adapterSubsitutePeopleList;
    private SubstituteSelectPhotoAdapter selectPhotoAdapter;
    private boolean autoShowWorkType;
    private LocationUtil locationUtils;
    private List<OvertimeTypeBean> overtimeTypeBeanList;
    /**
     * Only 0 enables draft saving.
     */
    private int modelType;
    private int buttonType;
    private List<OvertimeDetailBean> addOverTimeGroupBeanList;
    /**
     * -1 means no list row is awaiting an edit result.
     */
    private int mPosition;
    private Boolean selectPhotoTag;
    private String deleteFlag;
    private boolean settingUpTag;

    /**
     * btn_save maps to 0 and btn_submit to 1. Any other view keeps the previous buttonType before
     * submitting.
     */
    public void onSubmit(View view){
        // Repeated taps within the double-click window are dropped, as in the other handlers.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (view.getId() == R.id.btn_save) {
            buttonType=0;
        } else if (view.getId() == R.id.btn_submit) {
            buttonType=1;
        }
        onClickSubmit();
    }

    public void onWorkType(){
        if (NoDoubleClickUtils.isDoubleClick()) return;
        // Nothing can be changed while checkDeleteFlag() reports true.
        if (checkDeleteFlag()) return;
        if (overtimeTypeBeanList==null||overtimeTypeBeanList.size()==0){
            // An empty type list triggers a fetch, and this flag lets the dialog open by itself
            // once the types arrive.
            autoShowWorkType=true;
            getOvertimeType();
        }else{
            autoShowWorkType=false;
            dialogWorkType.show();
            dialogWorkType.setList(overtimeTypeBeanList);
            // The loop does not break, so the last matching code wins. If nothing matches, the
            // selection is left as it was.
            for (int i = 0; i < overtimeTypeBeanList.size(); i++) {
                if (workTypeId.equals( overtimeTypeBeanList.get(i).getOvertimeTypeCode())){
                    dialogWorkType.setSelectPosition(i);
                }
            }
        }
    }

    public void onSelectSatrtTime(){
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (checkDeleteFlag()) return;
        // Type "6" uses the half-day picker, with 1 for the start side and 2 for the finish side.
        if (workTypeId.equals("6")){
            halfDay(1);
        }else {
            selectStartTime();
        }
    }

    public void onSelectFinishTime(){
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (checkDeleteFlag()) return;
        if (workTypeId.equals("6")){
            halfDay(2);
        }else if (workTypeId.equals("1")||workTypeId.equals("5")){
            if (StringUtils.isEmpty(tvStartTime.getText().toString())){
                p_2.k("请选择加班开始时间");
            }else {
                selectFinishTime();
            }
        }else {
            selectFinishTime();
        }
    }

    public void onSelectDate(){
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (checkDeleteFlag()) return;
        try {
            // Type "7" picks months instead of days.
            if (workTypeId.equals("7")){
                selectMonth();
            } else {
                selectDate();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void onSelectFinishDate(){
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (checkDeleteFlag()) return;
        try {
            if (workTypeId.equals("7")){
               selectFinishMonth();
            } else {
                selectFinishDate();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The checks run in this order: organization, then its staff, then the end date for types
     * "3"/"4", then the end time for "1"/"5"/"6". The first unmet one shows its message and stops.
     */
    public void onPeopleCount(){
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (checkDeleteFlag()) return;
        // A missing dialogOrg counts the same as having no organization chosen.
        if (dialogOrg==null||StringUtils.isEmpty(orgId)){
            p_2.k("请先选择组织机构");
            return;
        }
        if (peoplesList==null||peoplesList.size()==0){
            p_2.k("该组织机构未配置人员");
            return;
        }
        if (workTypeId.equals("3")||workTypeId.equals("4")) {
            if (StringUtils.isEmpty(tvFinishDate.getText().toString())) {
                p_2.k("请选择结束日期后才能选择加班人员");
                return;
            }
        }
        if (workTypeId.equals("1")||workTypeId.equals("6")||workTypeId.equals("5")){
            if (StringUtils.isEmpty(tvFinishTime.getText().toString())){
                p_2.k("请选择结束时间后才能选择加班人员");
                return;
            }
        }
        // With no people dialog created yet, the tap does nothing.
        if (dialogPeoples!=null){
            dialogPeoples.show();
        }
    }

    @l_2
    public void resetList(AnyEventType type){
        // Event -1217 carries an edited OvertimeDetailBean for the row at mPosition, and -1226
        // carries a list of photos.
        if (type.getEventCode() == -1217){
            OvertimeDetailBean detailBean = (OvertimeDetailBean) type.getAnyData();
            // mPosition of -1 means no row is being edited. It is reset after one replacement, so
            // a second -1217 event cannot overwrite the same row.
            if (mPosition != -1 && addOvertimeAdapter != null){
                addOvertimeAdapter.getData().set(mPosition, detailBean);
                addOvertimeAdapter.notifyDataSetChanged();
                mPosition = -1;
                saveValue();
            }
        } else if (type.getEventCode() == -1226){
            Object data = type.getAnyData();
            if (data instanceof List){
                List list = (List) data;
                if (CollectionUtils.isNotEmpty(list) && list.get(0) instanceof OvertimeOrgPhotoItemBean){
                    // In this mode only the first photo of the list is used, passed with "1", and
                    // nothing is added to selectList.
                    if (selectPhotoTag){
                        showSelectPhoto(((OvertimeOrgPhotoItemBean) list.get(0)).getFileUrl(), "1");
                    } else {
                        for (OvertimeOrgPhotoItemBean bean : (List<OvertimeOrgPhotoItemBean>) list){
                            LocalMedia media = new LocalMedia();
                            media.setPathUrl("" + bean.getFileMinUrl());
                            media.setOverTimeTag(Boolean.TRUE);
                            // Falls back to the upload time when the photo has no capture time.
                            media.setOverTimeDateTime(StringUtils.isEmpty(bean.getPhotoTime()) ? bean.getUploadTime() : bean.getPhotoTime());
                            // selectList and photoLists grow in step, one entry each per received
                            // photo.
                            selectList.add(media);
                            photoLists.add(bean);
                        }
                        adapterPhoto.notifyDataSetChanged();
                        saveValue();
                    }
                }
            }
        }
    }

    private boolean repeatFlag;
    /**
     * Writes the draft as a JSON list under "saveOverTime". Previously added group entries come
     * first and the current form is always the last element. It only acts for modelType 0, and
     * addOverTimeGroupBeanList must be non-null then.
     */
    public void saveValue(){
        // Does nothing until saveTag is set, so early field changes are not persisted.
        if (!saveTag)return;
        if (modelType==0){
            List<OvertimeListBean> overtimeList = new ArrayList<>();
            if (addOverTimeGroupBeanList.size()>0){
                for (OvertimeDetailBean bean:addOverTimeGroupBeanList){
                    OvertimeListBean overtimeBean = new OvertimeListBean();
                    overtimeBean.setProjectId(Storage.getInstance().getProjectId());
                    overtimeBean.setOrgId(bean.getOrgId());
                    overtimeBean.setOrgName(bean.getOrgName());
                    overtimeBean.setOvertimeDate(bean.getOvertimeDate());
                    // overtimes and overtimeCalc both come from the same overtimeCalc value.
                    overtimeBean.setOvertimes(bean.getOvertimeCalc());
                    overtimeBean.setOvertimeCalc(bean.getOvertimeCalc());
                    overtimeBean.setOvertimeDays(bean.getOvertimeDays());
                    overtimeBean.setOvertimeMonths(bean.getOvertimeMonths());
                    overtimeBean.setStartOvertime(bean.getStartOvertime());
                    overtimeBean.setEndOvertime(bean.getEndOvertime());
                    overtimeBean.setOvertimeSalary(bean.getOvertimeSalary());
                    overtimeBean.setOvertimeType(bean.getOvertimeTypeCode());
                    overtimeBean.setOvertimeMode(bean.getOvertimeMode());
                    overtimeBean.setTotalHours(bean.getTotalHours());
                    overtimeBean.setRemark(bean.getRemark());
                    overtimeBean.setEmployeeIdList(bean.getEmployeeIdList());
                    overtimeBean.setImgUrlList(bean.getImgList());
                    overtimeBean.setImgList(bean.getImgList());
                    overtimeBean.setOverTimeMemberListNew(bean.getOverTimeMemberListNew());
                    overtimeBean.setOvertimeTypeName(bean.getOvertimeTypeName());
                    overtimeBean.setOvertimeTypeCode(bean.getOvertimeTypeCode());
                    overtimeBean.setOvertimeEndDate(bean.getOvertimeEndDate());
                    overtimeBean.setPhotoLists(bean.getPhotoLists());
                    overtimeBean.setPhotoList(bean.getPhotoList());
                    overtimeBean.setPostDetailList(bean.getPostDetailList());
                    overtimeBean.setStartHalfDayFlag(bean.getStartHalfDayFlag());
                    overtimeBean.setEndHalfDayFlag(bean.getEndHalfDayFlag());
                    overtimeBean.setSettlementType(bean.getSettlementType());
                    overtimeBean.setHasLeave(bean.getHasLeave());
                    overtimeBean.setUploadType(bean.getUploadType());
                    overtimeBean.setEmpPhotoList(bean.getEmpPhotoList());
                    overtimeBean.setDeleteFlag(bean.getDeleteFlag());
                    overtimeList.add(overtimeBean);
                }
            }

            List<String> empList = new ArrayList<>();
            List<OvertimeDetailBean.OverTimeMemberListNewBean> memberNews=new ArrayList<>();//加班人员返回参数
            if (peoplesList!=null){
                for (int i = 0; i < peoplesList.size(); i++) {
                    if (peoplesList.get(i).isChecked()){
                        empList.add(peoplesList.get(i).getEmployeeId());
                        OvertimeDetailBean.OverTimeMemberListNewBean memberNew=new OvertimeDetailBean.OverTimeMemberListNewBean();
                        // Every checked person becomes a member entry with red set to true.
                        memberNew.setRed(true);
                        memberNew.setAvgOvertimeHours(peoplesList.get(i).getAvgOvertimeHours());
                        memberNew.setEmployeeId(peoplesList.get(i).getEmployeeId());
                        memberNew.setEmployeeName(peoplesList.get(i).getEmployeeName());
                        memberNew.setDayConfCost(peoplesList.get(i).getDayConfCost());
                        memberNew.setHourConfCost(peoplesList.get(i).getHourConfCost());
                        memberNews.add(memberNew);
                    }
                }
            }

            List<String> photoList=new ArrayList<>();
            // Entries without a path URL are left out of the image list.
            for (int i = 0; i < selectList.size(); i++) {
                if (!StringUtils.isEmpty(selectList.get(i).getPathUrl())){
                    // Only the path URL is kept, not the LocalMedia object.
                    photoList.add(selectList.get(i).getPathUrl());
                }
            }


            OvertimeDetailBean addOverTimeGroupBean=new OvertimeDetailBean();//保存提交参数
            OvertimeDetailBean overTimeGroupBean = addOverTimeGroupBean;
            overTimeGroupBean.setOrgId(orgId);//组织结构id
            overTimeGroupBean.setOverTimeMemberListNew(memberNews);//加班人员
            overTimeGroupBean.setEmployeeIdList(empList);//已选加班人员id
            overTimeGroupBean.setOvertimeDate(tvDate.getText().toString());//加班日期
            overTimeGroupBean.setOvertimeEndDate(tvFinishDate.getText().toString());//结束日期
            overTimeGroupBean.setOvertimeTypeCode(workTypeId);//加班类型
            overTimeGroupBean.setOvertimeTypeName(tvWorkType.getText().toString());
            // radio0 gives mode "1" and any other checked button gives "2".
            overTimeGroupBean.setOvertimeMode(rgModel.getCheckedRadioButtonId()== R.id.radio0?"1":"2");//加班模式
            // repeatFlag only reaches the bean for type "1".
            if (workTypeId.equals("1")){
                overTimeGroupBean.setRepeatFlag(repeatFlag);;
            }
            // Post details are only attached for types "3", "5" and "6", and only when the list is
            // non-empty.
            if (workTypeId.equals("3")||workTypeId.equals("5")||workTypeId.equals("6")){
                if (adapterSubsitutePeopleList!=null&&adapterSubsitutePeopleList.getData().size()>0){
                    overTimeGroupBean.setPostDetailList(adapterSubsitutePeopleList.getData());
                }
            }
            // Types "1" and "5" store hours in overtimeCalc, and every other type stores days in
            // overtimeDays.
            if (workTypeId.equals("1")){
                overTimeGroupBean.setOvertimeCalc(etTimes.getText().toString());
                overTimeGroupBean.setStartOvertime(tvStartTime.getText().toString());
                overTimeGroupBean.setEndOvertime(tvFinishTime.getText().toString());
            }else if (workTypeId.equals("5")){
                overTimeGroupBean.setOvertimeCalc(etTimes.getText().toString());
                overTimeGroupBean.setStartOvertime(tvStartTime.getText().toString());
                overTimeGroupBean.setEndOvertime(tvFinishTime.getText().toString());
            }else if (workTypeId.equals("6")){
                overTimeGroupBean.setOvertimeDays(etTimes.getText().toString());
                overTimeGroupBean.setStartOvertime(tvStartTime.getText().toString());
                overTimeGroupBean.setEndOvertime(tvFinishTime.getText().toString());
            }else {
                overTimeGroupBean.setOvertimeDays(etTimes.getText().toString());
            }
            // Type "7" also falls into the else branch above, so one etTimes value fills both
            // overtimeDays and overtimeMonths. An input of "2" sets both to "2".
            if (workTypeId.equals("7")){
                overTimeGroupBean.setOvertimeMonths(etTimes.getText().toString());
            }
            // Type "6" stores half-day flags instead of times. A start label equal to "上午" gives
            // "1" and any other label gives "2", so "上午" to "下午" yields start "1" and end "2".
            // Both time strings are then blanked.
            if (workTypeId.equals("6")){
                overTimeGroupBean.setStartHalfDayFlag(StringUtils.equals("上午",tvStartTime.getText().toString())?"1":"2");
                overTimeGroupBean.setEndHalfDayFlag(StringUtils.equals("上午",tvFinishTime.getText().toString())?"1":"2");
                overTimeGroupBean.setStartOvertime("");
                overTimeGroupBean.setEndOvertime("");
            }
            // Salary is only stored when radio1 is checked.
            if (rgModel.getCheckedRadioButtonId()== R.id.radio1){
                overTimeGroupBean.setOvertimeSalary(etMoney.getText().toString());
            }
            if (!ObjectUtils.isEmpty(photoList)){
                overTimeGroupBean.setImgList(photoList);
            }
            overTimeGroupBean.setRemark(etRemark.getText().toString());
            // Gives "" when hasLeave is false. Otherwise settlementType false gives "1" and true
            // gives "2", so the stored value is never a boolean.
            overTimeGroupBean.setSettlementType(hasLeave?(!settlementType ? "1":"2"):"");
            overTimeGroupBean.setHasLeave(hasLeave);
            overTimeGroupBean.setUploadType(uploadType);
            overTimeGroupBean.setDeleteFlag(deleteFlag);
            // Once per-employee photos exist, imgList is replaced by an empty list, so those
            // photos take precedence over the general photo list.
            if (selectPhotoAdapter!=null&& CollectionUtils.isNotEmpty(selectPhotoAdapter.getData())){
                overTimeGroupBean.setEmpPhotoList(selectPhotoAdapter.getData());
                overTimeGroupBean.setImgList(new ArrayList<>());
            }
            OvertimeListBean overtimeBean = new OvertimeListBean();
            overtimeBean.setProjectId(Storage.getInstance().getProjectId());
            overtimeBean.setOrgId(overTimeGroupBean.getOrgId());
            overtimeBean.setOvertimeDate(overTimeGroupBean.getOvertimeDate());
            overtimeBean.setOvertimes(overTimeGroupBean.getOvertimeCalc());
            overtimeBean.setOvertimeCalc(overTimeGroupBean.getOvertimeCalc());
            overtimeBean.setOvertimeDays(overTimeGroupBean.getOvertimeDays());
            overtimeBean.setOvertimeMonths(overTimeGroupBean.getOvertimeMonths());
            overtimeBean.setStartOvertime(overTimeGroupBean.getStartOvertime());
            overtimeBean.setEndOvertime(overTimeGroupBean.getEndOvertime());
            overtimeBean.setOvertimeSalary(overTimeGroupBean.getOvertimeSalary());
            overtimeBean.setOvertimeType(overTimeGroupBean.getOvertimeTypeCode());
            overtimeBean.setOvertimeMode(overTimeGroupBean.getOvertimeMode());
            overtimeBean.setTotalHours(overTimeGroupBean.getTotalHours());
            overtimeBean.setRemark(overTimeGroupBean.getRemark());
            overtimeBean.setEmployeeIdList(overTimeGroupBean.getEmployeeIdList());
            overtimeBean.setImgUrlList(overTimeGroupBean.getImgList());
            overtimeBean.setImgList(overTimeGroupBean.getImgList());
            overtimeBean.setOverTimeMemberListNew(overTimeGroupBean.getOverTimeMemberListNew());
            overtimeBean.setOvertimeTypeName(overTimeGroupBean.getOvertimeTypeName());
            overtimeBean.setOvertimeTypeCode(overTimeGroupBean.getOvertimeTypeCode());
            overtimeBean.setOvertimeEndDate(overTimeGroupBean.getOvertimeEndDate());
            // This is taken from the activity's photoLists, not from the group bean, because the
            // bean never receives it.
            overtimeBean.setPhotoLists(photoLists);
            overtimeBean.setPostDetailList(overTimeGroupBean.getPostDetailList());
            overtimeBean.setStartHalfDayFlag(overTimeGroupBean.getStartHalfDayFlag());
            overtimeBean.setEndHalfDayFlag(overTimeGroupBean.getEndHalfDayFlag());
            overtimeBean.setSettlementType(overTimeGroupBean.getSettlementType());
            overtimeBean.setHasLeave(overTimeGroupBean.getHasLeave());
            overtimeBean.setUploadType(overTimeGroupBean.getUploadType());
            overtimeBean.setEmpPhotoList(overTimeGroupBean.getEmpPhotoList());
            overtimeBean.setDeleteFlag(overTimeGroupBean.getDeleteFlag());
            overtimeList.add(overtimeBean);
            // Each call replaces the whole stored draft rather than appending to it.
            SPUtils.getInstance().put("saveOverTime",new Gson().toJson(overtimeList));
            MLog.e("json11111=" + new Gson().toJson(overtimeList));
        }
    }

    private Boolean settlementType;
    private Boolean hasLeave;//是否在请假假期内
    private String uploadType;

    @Override
    public void showError(String message) {
        // Any error first closes the progress dialog.
        getDialog().dismiss();
    }

    @Override
    public void showResult(Object result) {
    }

    @Override
    public void showError(String message, String code) {
        // Only these three codes open the confirm dialog, and other errors are ignored here.
        if ("codeAddOvertime".equals(code) || "codeReapplyOvertime".equals(code) || "codeSaveOvertime".equals(code)) {
            final PubDialog dialog = new PubDialog(this);
            dialog.setMessage("" + message);
            dialog.setCancel("取消");
            dialog.setConfirm("确定");
            // confirming submits again with the repeat flag set
            dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialog.dismiss();
                    // The flag is set before resubmitting so the repeated request carries it.
                    AddSubstituteActivity.setRepeatFlag(AddSubstituteActivity.this, true);
                    AddSubstituteActivity.resubmit(AddSubstituteActivity.this);
                }
            });
            dialog.show();
        }
    }

    /**
     * 设置结果跳转处理
     */
    @Override
    public void onResume() {
        // Location updates restart on every resume.
        if (locationUtils != null) {
            locationUtils.startContinueLocation();
        }
        // The flag is cleared before asking again, so later resumes do not repeat the request
        // unless settingUp() sets it once more.
        if (settingUpTag) {
            settingUpTag = false;
            UtilPermission.requestPermission(AddSubstituteActivity.this, getResources().getString(R.string.permission_location), new IPermissionService() {

                @Override
                public void Successful() {
                    // After permission is granted, the dialog from getDialogs is shown if one
                    // exists.
                    if (AddSubstituteActivity.getDialogs(AddSubstituteActivity.this) != null){
                        AddSubstituteActivity.getDialogs(AddSubstituteActivity.this).show();
                    }
                }

                @Override
                public void settingUp() {
                    // Re-arms the request so the next return from settings asks for location
                    // again.
                    AddSubstituteActivity.setSettingUpTag(AddSubstituteActivity.this, true);
                }

            }, PermissionData.Group.LOCATION);
        }
        // The superclass resume runs after the permission handling.
        super.onResume();
    }
}
