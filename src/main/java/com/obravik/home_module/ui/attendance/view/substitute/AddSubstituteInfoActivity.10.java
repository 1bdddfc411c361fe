package com.obravik.home_module.ui.attendance.view.substitute;
import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.upload.GridImageAdapters;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.CommonSelectDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.home_module.ui.attendance.view.overtime.OvertimePeoplesToDialog;
import com.obravik.home_module.ui.todo.view.ToDoModuleActivity;
import com.obravik.network_library.model.ApproverListBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.OvertimeDetailBean;
import com.obravik.network_library.model.OvertimeTypeBean;
import com.obravik.network_library.model.ProjectOrgListBean;
import com.obravik.network_library.model.SingleOrgEmpListBean;
import com.obravik.network_library.model.substitute.OvertimePointLeaveBean;
import com.obravik.network_library.model.upload.UploadBean;

import util.ToastUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Form for creating or editing a substitute overtime application. modelType 0 creates a new entry,
 * while 1 and 2 reload an existing detailBean.
 */
public class AddSubstituteInfoActivity extends BaseMvpActivity<IAttendanceContract.Presenter>  implements IAttendanceContract.View {
    TextView tvOrg;
    TextView tvDateName;
    LinearLayout linFinishDate;
    LinearLayout linModel;

    LinearLayout selectLin;
    TextView tvApprover;
    private CommonSelectDialog dialogOrg;
    private CommonSelectDialog dialogWorkType;
    private MySelectDialog<ApproverListBean> dialogApprover;
    private List<ProjectOrgListBean> projectOrgListBeanList;
    private String orgId = "";
    private String approverId = "";
    private List<OvertimeTypeBean> overtimeTypeBeanList;
    private String workTypeId = "";
    TextView tvPeoples;
    private OvertimePeoplesToDialog dialogPeoples;
    /**
     * Number of employees currently shown as selected, mirrored in tvPeopleCount.
     */
    private int peoples;
    TextView tvPeopleCount;
    private List<SingleOrgEmpListBean> peoplesList;
    EditText etTimes;




    private OvertimeDetailBean detailBean;

    EditText etMoney;
    /**
     * Default time hint, restored when no overtime types load and for type code "5".
     */
    private String timeHint = "请输入加班时长";


    TextView tvWorkType;

    private int modelType;
    /**
     * 是否自动弹出组织机构、加班类型、审批人选择框
     * **/
    private boolean autoShowDialogOrg;
    private boolean autoShowWorkType;
    private boolean autoShowApprover;

    TextView tvTimeUnit;//时间单位


    private GridImageAdapters adapterPhoto;
    public List<LocalMedia> selectList;
    private Boolean hasLeave;
    private String uploadType;
    private Boolean selectPhotoTag;

    @Override
    public void showError(String errMsg, String tag) {
        MLog.e("弹出错误窗口了");
        // Only a failed add, reapply or save shows a dialog. Confirming sets the repeat flag and
        // submits again. Errors with other tags are only logged.
        if("codeAddOvertime".equals(tag)||"codeReapplyOvertime".equals(tag)||"codeSaveOvertime".equals(tag)){
            PubDialog dialog = new PubDialog(this);
            final PubDialog finalDialog = dialog;
            dialog.setMessage(errMsg + "");
            dialog.setCancel("取消");
            dialog.setConfirm("确定");
            dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    finalDialog.dismiss();
                    setRepeatFlag(AddSubstituteInfoActivity.this,true);
                    triggerSubmit(AddSubstituteInfoActivity.this);
                }
            });
            dialog.show();
        }


    }

    /**
     * Dispatches presenter results by tag. Employee costs are refreshed first, then the
     * organisation, type and approver lists fill the form.
     */
    @Override
    public void showResult(Object data, String tag) {
        if ("getOvertimeGetEmpPhoto".equals(tag)) {
            if(ObjectUtils.isEmpty(data))return;
            List listResult = (List) data;
            selectPhotoAdapterValue(listResult);
        }  else if("getOvertimePointLeave".equals(tag)){
            if(ObjectUtils.isEmpty(data))return;
            OvertimePointLeaveBean  res = (OvertimePointLeaveBean)data;
            hasLeave = res.getHasLeave();
            uploadType = res.getUploadType();
            hasLeave(hasLeave,workTypeId,uploadType);

        }else if("getSingleOrgEmpList".equals(tag)){
            List<SingleOrgEmpListBean> listData = (List<SingleOrgEmpListBean>)data;
            // Copies the hourly and daily cost figures from the fresh employee list onto saved
            // members with the same employee id. Members that are no longer listed keep their old
            // values.
            if(detailBean!=null&&CollectionUtils.isNotEmpty(detailBean.getOverTimeMemberListNew())){
                for(OvertimeDetailBean.OverTimeMemberListNewBean bean:detailBean.getOverTimeMemberListNew()){
                    for(SingleOrgEmpListBean b:listData){
                        if(StringUtils.equals(bean.getEmployeeId(),b.getEmployeeId())){
                            bean.setHourConfCost(b.getHourConfCost());
                            bean.setDayConfCost(b.getDayConfCost());
                        }
                    }
                }
            }
            // defaultValue must run after the cost refresh above. Only then are organisations,
            // overtime types and approvers loaded.
            defaultValue();//放在getSingleOrgEmpList接口请求后
            getProjectOrgList();
            getOvertimeType();
            getApproverList();
        }
        else {


        if ("projectOrgList".equals(tag)) {
            projectOrgListBeanList = (List<ProjectOrgListBean>) data;
            if(dialogOrg == null){
                initOrg();
            }
            if (ObjectUtils.isEmpty(projectOrgListBeanList)) {
                dialogOrg.setList(new ArrayList<>());
                tvOrg.setText("");
                orgId = "";
                if (autoShowDialogOrg) {
                    ToastUtils.show("未查询到组织机构");
                }
                return;
            }
            // In auto-show mode the dialog opens before its list is set, so it shows the new list
            // once setList runs.
            if(autoShowDialogOrg&&!dialogOrg.isShowing()) {
                dialogOrg.show();
            }
            dialogOrg.setList(projectOrgListBeanList);
            if (modelType == 0) {
                if (StringUtils.isEmpty(orgId)) {
                    // With no organisation chosen yet, new entries default to the first item in
                    // the list.
                    dialogOrg.setSelectPosition(0);
                    tvOrg.setText(projectOrgListBeanList.get(0).getOrgName());
                    orgId = projectOrgListBeanList.get(0).getId();
                } else {
                    // Re-selects the organisation already held in orgId. There is no break, so the
                    // last matching entry wins. An unmatched id leaves the previous label in
                    // place.
                    for (int i = 0; i < projectOrgListBeanList.size(); i++) {
                        if (orgId.equals(projectOrgListBeanList.get(i).getId())) {
                            dialogOrg.setSelectPosition(i);
                            tvOrg.setText(projectOrgListBeanList.get(i).getOrgName());
                            orgId = projectOrgListBeanList.get(i).getId();
                        }
                    }
                }
            } else if (modelType == 1 || modelType == 2) {
                // Edit modes restore the organisation saved in detailBean, which must be non-null
                // here. If the id is not found, orgId and the label stay as they were.
                if (!StringUtils.isEmpty(detailBean.getOrgId())) {
                    for (int i = 0; i < projectOrgListBeanList.size(); i++) {
                        if (projectOrgListBeanList.get(i).getId().equals(detailBean.getOrgId())) {
                            dialogOrg.setSelectPosition(i);
                            tvOrg.setText(projectOrgListBeanList.get(i).getOrgName());
                            orgId = projectOrgListBeanList.get(i).getId();
                            break;
                        }
                    }
                }
            }
            // People and point-leave data are only requested once an organisation name is shown.
            if(!StringUtils.isEmpty(tvOrg.getText().toString())) {
                getPeoplesList();
                getOvertimePointLeave();
            }
        }
        else if ("codeGetOvertimeType".equals(tag)) {
            overtimeTypeBeanList = (List<OvertimeTypeBean>) data;
            if(dialogWorkType == null){
                initWorkType();
            }
            // With no overtime types, the selection is cleared and time entry is re-enabled with
            // the default hint.
            if (ObjectUtils.isEmpty(overtimeTypeBeanList)) {
                dialogWorkType.setList(new ArrayList<>());
                tvWorkType.setText("");
                workTypeId = "";
                linFinishDate.setVisibility(View.GONE);
                etTimes.setEnabled(true);
                etTimes.setHint(timeHint);
                if (autoShowWorkType){
                    ToastUtils.show("未查询到加班类型");
                }
                return;
            }


                // New entries always reset to the first overtime type and clear the amount. Type
                // code "1" hides the finish date and any other code shows it. The time field is
                // disabled either way.
                if (modelType ==0) {
                    dialogWorkType.setSelectPosition(0);
                    tvWorkType.setText(overtimeTypeBeanList.get(0).getOvertimeTypeName());
                    workTypeId = overtimeTypeBeanList.get(0).getOvertimeTypeCode();
                    if (overtimeTypeBeanList.get(0).getOvertimeTypeCode() != null && overtimeTypeBeanList.get(0).getOvertimeTypeCode().equals("1")) {
                        linFinishDate.setVisibility(View.GONE);
                        etTimes.setEnabled(false);
                        etTimes.setHint("");
                    }else {

                        linFinishDate.setVisibility(View.VISIBLE);
                        etTimes.setEnabled(false);
                        etTimes.setHint("");
                    }
                    getTimeDay();
                    etMoney.setText("");
                    linModel.setVisibility(View.VISIBLE);


                    tvTimeUnit.setText("小时");

                    onModel0();

                } else if (modelType == 1 || modelType == 2) {
                    // Edit modes match the saved type by its display name, not its code. Each
                    // known code then sets which date rows are shown and the date label.
                    if (!StringUtils.isEmpty(detailBean.getOvertimeTypeName())) {
                        for (int i = 0; i < overtimeTypeBeanList.size(); i++) {
                            if (overtimeTypeBeanList.get(i).getOvertimeTypeName().equals(detailBean.getOvertimeTypeName())) {
                                dialogWorkType.setSelectPosition(i);
                                tvWorkType.setText(overtimeTypeBeanList.get(i).getOvertimeTypeName());
                                workTypeId = overtimeTypeBeanList.get(i).getOvertimeTypeCode();
                                tvDateName.setText("加班开始日期");
                                if (workTypeId!=null&&workTypeId.equals("1")){
                                    selectLin.setVisibility(View.GONE);
                                    linFinishDate.setVisibility(View.GONE);
                                    etTimes.setEnabled(false);
                                    etTimes.setHint("");

                                } else if (workTypeId!=null&&workTypeId.equals("4")){
                                    selectLin.setVisibility(View.GONE);
                                    linFinishDate.setVisibility(View.GONE);
                                    etTimes.setEnabled(false);
                                    etTimes.setHint("");
                                    tvDateName.setText("加班日期");



                                }else if (workTypeId!=null&&workTypeId.equals("3")){

                                    selectLin.setVisibility(View.VISIBLE);
                                    linFinishDate.setVisibility(View.VISIBLE);
                                    etTimes.setEnabled(false);

                                } else if (workTypeId!=null&&workTypeId.equals("6")){

                                    selectLin.setVisibility(View.VISIBLE);
                                    linFinishDate.setVisibility(View.GONE);
                                    etTimes.setEnabled(false);
                                    tvDateName.setText("加班日期");


                                } else if (workTypeId!=null&&workTypeId.equals("5")){

                                    selectLin.setVisibility(View.VISIBLE);
                                    linFinishDate.setVisibility(View.GONE);
                                    etTimes.setEnabled(false);
                                    etTimes.setHint(timeHint);
                                    tvDateName.setText("加班日期");

                                }else if (workTypeId!=null&&workTypeId.equals("7")){
                                    tvDateName.setText("加班日期");

                                    selectLin.setVisibility(View.GONE);
                                    linFinishDate.setVisibility(View.GONE);
                                    etTimes.setEnabled(false);
                                    etTimes.setHint("");

                                }else {
                                    selectLin.setVisibility(View.GONE);
                                    linFinishDate.setVisibility(View.VISIBLE);
                                    etTimes.setEnabled(false);
                                    etTimes.setHint("");
                                }
                                break;
                            }
                        }
                    }


                }

            if(autoShowWorkType) {
                dialogWorkType.show();
            }
            dialogWorkType.setList(overtimeTypeBeanList);

            // Called from both this branch and the point-leave result. Whichever response arrives
            // last applies the combined state of hasLeave, workTypeId and uploadType.
            hasLeave(hasLeave,workTypeId,uploadType);


        } else if ("codeGetSingleOrgEmpList".equals(tag)) {
            List<SingleOrgEmpListBean> listData = (List<SingleOrgEmpListBean>) data;

            if(dialogPeoples == null){
                initPeoplesDialog();
            }
            // An empty employee list clears the count, the name text and the dialog's list of
            // people.
            if(ObjectUtils.isEmpty(listData)){
                peoples = 0;
                tvPeopleCount.setText("");
                tvPeoples.setText("");
                tvPeoples.setVisibility(View.GONE);
                peoplesList.clear();
                dialogPeoples.setAllPeoples(peoplesList);
                return;
            }
            peoplesList.clear();
            peoplesList.addAll(listData);
            StringBuilder stringBuilders = new StringBuilder();
            List<Integer> numbers = new ArrayList<Integer>();
            //重新选择后初始化选中人员
            int index = 0;
            // Only edit modes pre-check employees, by matching them against the saved member list.
            // New entries start with nobody selected.
            if((modelType==1||modelType==2)&&detailBean.getOverTimeMemberListNew()!=null){
                for(int i = 0;i<listData.size();i++){
                    for(int m = 0;m<detailBean.getOverTimeMemberListNew().size();m++){
                        if(listData.get(i).getEmployeeId().equals(detailBean.getOverTimeMemberListNew().get(m).getEmployeeId())){
                            stringBuilders.append("/");
                            //标红
                            if(listData.get(i).isRed()){
                                // Offsets are stored in pairs (start, end) for each red name.
                                // Taking length-1 right after the "/" gives the name's start once
                                // the leading "/" is stripped. For example, "/" gives 0, then
                                // "/Li(3)" gives 5, so the span is [0,5) over "Li(3)" in the final
                                // text.
                                numbers.add(stringBuilders.toString().length()-1);
                                String name = listData.get(i).getEmployeeName()==null?"":listData.get(i).getEmployeeName();
                                String hours = listData.get(i).getAvgOvertimeHours()==null?"":listData.get(i).getAvgOvertimeHours();
                                if(!StringUtils.isEmpty(name)&&!StringUtils.isEmpty(hours)){
                                    stringBuilders.append(name+"("+hours+")");
                                }else if(!StringUtils.isEmpty(name)){
                                    stringBuilders.append(name);
                                }
                                numbers.add(stringBuilders.toString().length()-1);
                            }else{
                                String name = listData.get(i).getEmployeeName()==null?"":listData.get(i).getEmployeeName();
                                String hours = listData.get(i).getAvgOvertimeHours()==null?"":listData.get(i).getAvgOvertimeHours();
                                if(!StringUtils.isEmpty(name)&&!StringUtils.isEmpty(hours)){
                                    stringBuilders.append(name+"("+hours+")");
                                }else if(!StringUtils.isEmpty(name)){
                                    stringBuilders.append(name);
                                }
                            }
                            listData.get(i).setChecked(true);
                            index = index+1;
                            // Stop at the first saved member that matches, so an employee is
                            // counted and appended once even if the saved list repeats them.
                            break;
                        }
                    }
                }
            }
            // Each chosen name was preceded by a "/" separator, so dropping the first character
            // removes only the leading one, e.g. "/Li(3)/Wu" becomes "Li(3)/Wu". This shifts every
            // recorded offset left by one.
            String s1= stringBuilders.toString().equals("")?stringBuilders.toString():stringBuilders.toString().substring(1);
            SpannableStringBuilder style=new SpannableStringBuilder(s1);
            if(!ObjectUtils.isEmpty(numbers)) {
                for (int i = 0; i < numbers.size(); i++) {
                    // Only even positions start a span, and the next entry is its end. This relies
                    // on both adds for a red employee always running together. If the name is
                    // empty, start equals end and the span is empty.
                    if (i % 2 == 0) {
                        style.setSpan(new ForegroundColorSpan(Color.RED), numbers.get(i), numbers.get(i + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            // The displayed count is the number of pre-checked employees, not the size of the
            // list. Zero shows an empty label.
            peoples = index;
            tvPeopleCount.setText(peoples==0?"":peoples+"人");
            tvPeoples.setText(style);
            tvPeoples.setVisibility(tvPeoples.getText().toString().equals("")?View.GONE :View.VISIBLE);
            dialogPeoples.setAllPeoples(peoplesList);


        }  else if ("codeGetApproverList".equals(tag)) {
            List<ApproverListBean> listData = (List<ApproverListBean>) data;
            if(dialogApprover == null){
                initApprover();
            }
            // An empty approver list clears both the dialog data and the chosen approver.
            if (ObjectUtils.isEmpty(listData)) {
                dialogApprover.setData(null);
                tvApprover.setText("");
                approverId = "";
                if (autoShowApprover) {
                    ToastUtils.show("未查询到审批人");
                }
                return;
            }
            dialogApprover.setData(listData);
            if (modelType == 1 || modelType == 2) {
                for (int i = 0; i < listData.size(); i++) {
                    // In edit modes approverId must already hold the saved approver's id before
                    // this list arrives. Otherwise nothing is preselected.
                    if (listData.get(i).getHandlerEmpId().equals(approverId)) {
                        dialogApprover.setSelectPosition(i);
                        tvApprover.setText(listData.get(i).getHandlerEmpName());
                        approverId = listData.get(i).getHandlerEmpId();
                        break;
                    }
                }
            }
            if(autoShowApprover) {
                dialogApprover.show();
            }
        }else if ("uploadPhoto".equals(tag)) {
            if (ObjectUtils.isEmpty(data))return;
            List<UploadBean> mList = (List<UploadBean>) data;
            if (CollectionUtils.isEmpty(mList))return;
            // In single-photo mode only the first uploaded URL is shown. Otherwise every returned
            // URL is appended to the photo grid.
            if (selectPhotoTag) {
                showSelectPhoto(mList.get(0).getUrl(),"2");
            } else {
                for (int i = 0; i < mList.size(); i++) {
                    //上传成功
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(mList.get(i).getUrl() + "");
                    selectList.add(localMedia);
                }
                adapterPhoto.notifyDataSetChanged();

            }
            // Local files are removed one second after the upload result is handled.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    FileUtil.removeFile();
                }
            },1000);

            getDialog().dismiss();
        }else  if ("codeAddOvertime".equals(tag)||"codeReapplyOvertime".equals(tag)||"codeSaveOvertime".equals(tag)) {
            // The event is posted before finishing or navigating, so listeners are told about the
            // change in every mode.
            EventBusUtils.post(-1147, "");
            if (modelType == 0) {
                ToastUtils.show("提交成功");
                finish();
            } else if (modelType == 1 || modelType == 2) {
                ToastUtils.show("操作成功");
                boolean isDo = false;
                // If any to-do screen is still in the activity stack, return there on tab position
                // 1. Otherwise open attendance management.
                for (Activity activity : ActivityUtils.getActivityList()) {
                    if (activity instanceof ToDoModuleActivity) {
                        isDo = true;
                    }
                }
                if (isDo) {
                    ARouter.getInstance().build("/home/toDoModuleActivity").withInt("showPosition", 1).navigation(AddSubstituteInfoActivity.this);
                } else {
                    ARouter.getInstance().build("/home/attendanceManageActivity").navigation(AddSubstituteInfoActivity.this);
                }
            }
        }
    }
    }

}
