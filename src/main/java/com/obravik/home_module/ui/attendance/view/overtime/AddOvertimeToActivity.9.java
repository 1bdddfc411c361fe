package com.obravik.home_module.ui.attendance.view.overtime;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.upload.GridImageAdapters;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.CommonSelectDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.ui.attendance.adapters.AddOvertimeAdapter;
import com.obravik.home_module.ui.attendance.presenter.AttendancePresenter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.home_module.ui.todo.view.ToDoModuleActivity;
import com.obravik.network_library.model.ApproverListBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.OvertimeDetailBean;
import com.obravik.network_library.model.OvertimeTypeBean;
import com.obravik.network_library.model.ProjectOrgListBean;
import com.obravik.network_library.model.SingleOrgEmpListBean;
import com.obravik.network_library.model.message.overtimephotos.OvertimeOrgPhotoItemBean;
import com.obravik.network_library.model.upload.UploadBean;

import eventbus.EventSubscribe;

import toast.ToastUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * @description 新增申请
 */
@Route(path = "/home/addOvertimeToActivity")
public class AddOvertimeToActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {
    /**
     * 人员列表选中数
     */
    private int peoples;

    private GridImageAdapters adapterPhoto;
    private AddOvertimeAdapter addOvertimeAdapter;

    /**
     * 组织机构
     */
    private String orgId = "";

    /**
     * 带出的人员列表
     */
    private List<SingleOrgEmpListBean> peoplesList;

    /**
     * 选择人员的dialog
     */
    private OvertimePeoplesToDialog dialogPeoples;

    /**
     * 组织机构选择器
     */
    private CommonSelectDialog dialogOrg;

    /**
     * 审批人
     */
    private String approverId = "",approverName="";
    private MySelectDialog<ApproverListBean> dialogApprover;

    /**
     * Each flag is set when a tap finds the list not yet loaded. The matching response then opens
     * its dialog or shows a toast when the list is empty.
     */
    private boolean autoShowWorkType, autoShowApprover, autoShowDialogOrg;

    /**
     * 加班字典
     */
    private String workTypeId = "";
    /**
     * Restored as the hours hint whenever the hours field becomes editable again.
     */
    private String timeHint = "请输入加班时长";
    private CommonSelectDialog dialogWorkType;
    private List<OvertimeTypeBean> overtimeTypeBeanList;

    /**
     * 加班照片
     */
    public List<LocalMedia> selectList;

    /**
     * 加班整改
     */
    public List<OvertimeOrgPhotoItemBean> photoLists = new ArrayList<>();

    /**
     * Source of preselected organisation, type and members. It may be null for a new application.
     */
    private OvertimeDetailBean detailBean;

    /**
     * 操作类型 0表示新增
     */
    private int modelType;

    /**
     * Index of the adapter item being edited through the -1217 event. It is -1 when no edit is
     * pending.
     */
    private int mPosition;

    LinearLayout linModel;
    LinearLayout linFinishDate;

    EditText etTimes, etMoney;
    TextView tvTimeUnit;

    TextView tvPeopleCount, tvWorkType, tvOrg, tvApprover, tvPeoples;

    List<ProjectOrgListBean> projectOrgListBeanList;

    public void onWorkType() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Types load lazily. Setting the flag makes the response open the dialog, so the first tap
        // still shows it once data arrives.
        if (overtimeTypeBeanList == null || overtimeTypeBeanList.size() == 0) {
            autoShowWorkType = true;
            getOvertimeType();
        } else {
            autoShowWorkType = false;
            dialogWorkType.show();
            dialogWorkType.setList(overtimeTypeBeanList);
            // There is no break, so if several codes match, the last one stays selected.
            for (int i = 0; i < overtimeTypeBeanList.size(); i++) {
                if (workTypeId.equals(overtimeTypeBeanList.get(i).getOvertimeTypeCode())) {
                    dialogWorkType.setSelectPosition(i);
                }
            }
        }
    }

    @EventSubscribe
    public void resetList(AnyEventType eventType) {
        // -1217 carries an edited detail that replaces the item at mPosition. Resetting mPosition
        // to -1 makes a later event of the same code do nothing until another item is picked.
        if (eventType.getEventCode() == -1217) {
            OvertimeDetailBean todoDetailBean = (OvertimeDetailBean) eventType.getAnyData();
            if (mPosition != -1 && addOvertimeAdapter != null) {
                addOvertimeAdapter.getData().set(mPosition, todoDetailBean);
                addOvertimeAdapter.notifyDataSetChanged();
                mPosition = -1;
                saveValue();
            }
        } else if (eventType.getEventCode() == -1226) { // 加班整改
            Object anyData = eventType.getAnyData();
            if (anyData instanceof List) {
                List<?> trackingTargetList = (List<?>) anyData;
                // Only the first element's type is checked before the whole list is treated as
                // photo items. Each item is added both as a tagged LocalMedia for display and to
                // photoLists.
                if (CollectionUtils.isNotEmpty(trackingTargetList)
                        && trackingTargetList.get(0) instanceof OvertimeOrgPhotoItemBean) {
                    for (OvertimeOrgPhotoItemBean photoItemBean : (List<OvertimeOrgPhotoItemBean>) trackingTargetList) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPathUrl("" + photoItemBean.getFileMinUrl());
                        localMedia.setOverTimeTag(true);
                        localMedia.setOverTimeDateTime(photoItemBean.getUploadTime());
                        selectList.add(localMedia);
                        photoLists.add(photoItemBean);
                    }
                    adapterPhoto.notifyDataSetChanged();
                    saveValue();
                }
            }
        }
    }

    @Override
    public IAttendanceContract.Presenter initPresenter() {
        return new AttendancePresenter(this);
    }

    @Override
    public void showResult(Object o) {

    }

    @Override
    public void showError(String s) {

    }

    @Override
    public void showResult(Object result, String type) {
        if ("projectOrgList".equals(type)) {
            projectOrgListBeanList = (List<ProjectOrgListBean>) result;
            // The dialog is built before the empty check because that branch also writes into it.
            if (dialogOrg == null) {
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
            if (autoShowDialogOrg) {
                if (!dialogOrg.isShowing()) {
                    dialogOrg.show();
                }
            }
            dialogOrg.setList(projectOrgListBeanList);
            // Mode 0 picks the first organisation when none is set yet, otherwise it reselects the
            // current orgId. Modes 1 and 2 restore the organisation stored in detailBean. If no id
            // matches, the label keeps its previous text.
            if (modelType == 0) {
                if (StringUtils.isEmpty(orgId)) {
                    dialogOrg.setSelectPosition(0);
                    tvOrg.setText(projectOrgListBeanList.get(0).getOrgName());
                    orgId = projectOrgListBeanList.get(0).getId();
                } else {
                    for (int i = 0; i < projectOrgListBeanList.size(); i++) {
                        if (orgId.equals(projectOrgListBeanList.get(i).getId())) {
                            dialogOrg.setSelectPosition(i);
                            tvOrg.setText(projectOrgListBeanList.get(i).getOrgName());
                            orgId = projectOrgListBeanList.get(i).getId();
                        }
                    }
                }
            } else if (modelType == 1 || modelType == 2 ) {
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

            // The people list is requested only once an organisation name is shown, so an empty or
            // unmatched result never triggers it.
            if (!StringUtils.isEmpty(tvOrg.getText().toString())) {
                getPeoplesList();
            }
        } else if ("codeGetOvertimeType".equals(type)) {  // 获取加班字典列表
            overtimeTypeBeanList = (List<OvertimeTypeBean>) result;

            if (dialogWorkType == null) {
                initWorkType();
            }

            if (ObjectUtils.isEmpty(overtimeTypeBeanList)) {
                dialogWorkType.setList(new ArrayList<>());
                tvWorkType.setText("");
                workTypeId = "";
                linFinishDate.setVisibility(View.GONE);
                etTimes.setEnabled(true);
                etTimes.setHint(timeHint);
                if (autoShowWorkType) {
                    ToastUtils.show("未查询到加班类型");
                }
                return;
            }

            // For a new application, a type name carried in detailBean is matched and restored.
            // Otherwise the first type becomes the default. Type codes "1" and "5" keep the hours
            // field editable with its hint. Any other code shows the finish date row and locks the
            // hours field.
            if (modelType == 0) {
                if (detailBean != null && !StringUtils.isEmpty(detailBean.getOvertimeTypeName())) {
                    for (int i = 0; i < overtimeTypeBeanList.size(); i++) {
                        if (overtimeTypeBeanList.get(i).getOvertimeTypeName().equals(detailBean.getOvertimeTypeName())) {
                            dialogWorkType.setSelectPosition(i);
                            tvWorkType.setText(overtimeTypeBeanList.get(i).getOvertimeTypeName());
                            workTypeId = overtimeTypeBeanList.get(i).getOvertimeTypeCode();
                            if (workTypeId != null && workTypeId.equals("1")) {
                                linFinishDate.setVisibility(View.GONE);
                                etTimes.setEnabled(true);
                                etTimes.setHint(timeHint);
                            } else if (workTypeId != null && workTypeId.equals("5")) {
                                linFinishDate.setVisibility(View.GONE);
                                etTimes.setEnabled(true);
                                etTimes.setHint(timeHint);
                            } else {
                                linFinishDate.setVisibility(View.VISIBLE);
                                etTimes.setEnabled(false);
                                etTimes.setHint("");
                            }
                            break;
                        }
                    }
                } else {
                    // Default path: besides choosing the first type, it also recalculates the
                    // time, clears the amount, shows the model row with hours as the unit and
                    // applies the model-0 setup.
                    dialogWorkType.setSelectPosition(0);
                    tvWorkType.setText(overtimeTypeBeanList.get(0).getOvertimeTypeName());
                    workTypeId = overtimeTypeBeanList.get(0).getOvertimeTypeCode();

                    if (overtimeTypeBeanList.get(0).getOvertimeTypeCode() != null && overtimeTypeBeanList.get(0).getOvertimeTypeCode().equals("1")) {
                        linFinishDate.setVisibility(View.GONE);
                        etTimes.setEnabled(true);
                        etTimes.setHint(timeHint);
                    } else if (overtimeTypeBeanList.get(0).getOvertimeTypeCode() != null && overtimeTypeBeanList.get(0).getOvertimeTypeCode().equals("5")) {
                        linFinishDate.setVisibility(View.GONE);
                        etTimes.setEnabled(true);
                        etTimes.setHint(timeHint);
                    } else {
                        linFinishDate.setVisibility(View.VISIBLE);
                        etTimes.setEnabled(false);
                        etTimes.setHint("");
                    }

                    getTimeDay();
                    etMoney.setText("");

                    linModel.setVisibility(View.VISIBLE);
                    tvTimeUnit.setText("小时");
                    onModel0();
                }


            } else if (modelType == 1 || modelType == 2 ) {
                if (!StringUtils.isEmpty(detailBean.getOvertimeTypeName())) {
                    for (int i = 0; i < overtimeTypeBeanList.size(); i++) {
                        if (overtimeTypeBeanList.get(i).getOvertimeTypeName().equals(detailBean.getOvertimeTypeName())) {
                            dialogWorkType.setSelectPosition(i);
                            tvWorkType.setText(overtimeTypeBeanList.get(i).getOvertimeTypeName());
                            workTypeId = overtimeTypeBeanList.get(i).getOvertimeTypeCode();
                            if (workTypeId != null && workTypeId.equals("1")) {
                                linFinishDate.setVisibility(View.GONE);
                                etTimes.setEnabled(true);
                                etTimes.setHint(timeHint);
                            } else if (workTypeId != null && workTypeId.equals("5")) {
                                linFinishDate.setVisibility(View.GONE);
                                etTimes.setEnabled(true);
                                etTimes.setHint(timeHint);
                            } else {
                                linFinishDate.setVisibility(View.VISIBLE);
                                etTimes.setEnabled(false);
                                etTimes.setHint("");
                            }
                            break;
                        }
                    }
                }
            }

            if (autoShowWorkType) {
                dialogWorkType.show();
            }
            dialogWorkType.setList(overtimeTypeBeanList);
        } else if ("codeGetSingleOrgEmpList".equals(type)) {
            List<SingleOrgEmpListBean> list = (List<SingleOrgEmpListBean>) result;
            if (dialogPeoples == null) {
                initPeoplesDialog();
            }
            if (ObjectUtils.isEmpty(list)) {
                peoples = 0;
                tvPeopleCount.setText("");
                tvPeoples.setText("");
                tvPeoples.setVisibility(View.GONE);
                // The same peoplesList object is cleared and refilled rather than replaced, and is
                // then handed to the people dialog each time.
                peoplesList.clear();
                dialogPeoples.setAllPeoples(peoplesList);
                return;
            }

            // 已选工号填充
            peoplesList.clear();
            peoplesList.addAll(list);
            StringBuilder stringBuffer = new StringBuilder();
            List<Integer> nums = new ArrayList<>();
            int pCount = 0;
            if (detailBean != null && detailBean.getOverTimeMemberListNew() != null) {
                // Marks each fetched employee found among the detail's members as checked and adds
                // them to the label. The break stops after the first match, so pCount counts each
                // employee once even if a member appears twice.
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < detailBean.getOverTimeMemberListNew().size(); j++) {
                        if (list.get(i).getEmployeeId().equals(detailBean.getOverTimeMemberListNew().get(j).getEmployeeId())) {
                            stringBuffer.append("/");
                            if (list.get(i).isRed()) {
                                // Offsets are added in pairs around each red name. The first is
                                // the index of the "/" just added, which becomes the start of the
                                // name once the leading "/" is cut. The second is the last index
                                // after the name, which becomes the exclusive end. For example,
                                // with Bob marked red, "/Ann/Bob(2)" stores 4 and 10, and the
                                // result "Ann/Bob(2)" colours 4..10, which is "Bob(2)".
                                nums.add(stringBuffer.toString().length() - 1);

                                String eName = list.get(i).getEmployeeName() == null ? "" : list.get(i).getEmployeeName();
                                String eDuration = list.get(i).getAvgOvertimeHours() == null ? "" : list.get(i).getAvgOvertimeHours();
                                if (!StringUtils.isEmpty(eName) && !StringUtils.isEmpty(eDuration)) {
                                    stringBuffer.append(eName + "(" + eDuration + ")");
                                } else if (!StringUtils.isEmpty(eName)) {
                                    stringBuffer.append(eName);
                                }

                                nums.add(stringBuffer.toString().length() - 1);
                            } else {
                                String eName = list.get(i).getEmployeeName() == null ? "" : list.get(i).getEmployeeName();
                                String eDuration = list.get(i).getAvgOvertimeHours() == null ? "" : list.get(i).getAvgOvertimeHours();
                                if (!StringUtils.isEmpty(eName) && !StringUtils.isEmpty(eDuration)) {
                                    stringBuffer.append(eName + "(" + eDuration + ")");
                                } else if (!StringUtils.isEmpty(eName)) {
                                    stringBuffer.append(eName);
                                }

                            }
                            list.get(i).setChecked(true);
                            pCount++;
                            break;
                        }
                    }
                }
            }

            // Drops the leading "/" that every matched name gets, so names come out as "A/B". Each
            // offset stored in nums was taken in the untrimmed text, so removing this one
            // character shifts it by one. An empty builder is kept as is, which leaves an empty
            // label.
            String result1 = stringBuffer.toString().equals("") ? stringBuffer.toString() : stringBuffer.toString().substring(1);
            SpannableStringBuilder spannableString = new SpannableStringBuilder(result1);
            int start = 0, end;
            if (!ObjectUtils.isEmpty(nums)) {
                // Reads nums as start/end pairs at even and odd positions. It relies on both
                // offsets always being added together above, so i + 1 exists for every even i. A
                // red entry with no name yields start == end, an empty span.
                for (int i = 0; i < nums.size(); i++) {
                    if (i % 2 == 0) {
                        start = nums.get(i);
                        end = nums.get(i + 1);
                        spannableString.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            peoples = pCount;
            tvPeopleCount.setText(peoples == 0 ? "" : peoples + "人");
            tvPeoples.setText(spannableString);
            tvPeoples.setVisibility(tvPeoples.getText().toString().equals("") ? View.GONE : View.VISIBLE);
            dialogPeoples.setAllPeoples(peoplesList);
        } else if ("codeGetApproverList".equals(type)) {
            List<ApproverListBean> approverListBeans = (List<ApproverListBean>) result;
            if (dialogApprover == null) {
                initApprover();
            }
            if (ObjectUtils.isEmpty(approverListBeans)) {
                dialogApprover.setData(null);
                tvApprover.setText("");
                approverId = "";
                if (autoShowApprover) {
                    ToastUtils.show("未查询到审批人");
                }
                return;
            }
            dialogApprover.setData(approverListBeans);
            if (modelType == 1 || modelType == 2) {
                for (int i = 0; i < approverListBeans.size(); i++) {
                    if (approverListBeans.get(i).getHandlerEmpId().equals(approverId)) {
                        dialogApprover.setSelectPosition(i);
                        tvApprover.setText(approverListBeans.get(i).getHandlerEmpName());
                        approverId = approverListBeans.get(i).getHandlerEmpId();
                        break;
                    }
                }
            }
            if (autoShowApprover) {
                dialogApprover.show();
            }
        } else if ("uploadPhoto".equals(type)) {
            // An empty upload result returns before the photo grid or the stored values are
            // touched.
            if (ObjectUtils.isEmpty(result)) {
                return;
            }
            List<UploadBean> uploadBeans = (List<UploadBean>) result;
            if (CollectionUtils.isEmpty(uploadBeans)) {
                return;
            }
            for (UploadBean uploadBean : uploadBeans) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl("" + uploadBean.getUrl());
                selectList.add(localMedia);
            }
            adapterPhoto.notifyDataSetChanged();
            saveValue();

            // Local files are removed only after the uploaded URLs have been added to the grid and
            // saved.
            FileUtil.removeFile();

        } else if ("codeAddOvertime".equals(type) || "codeReapplyOvertime".equals(type)
                || "codeSaveOvertime".equals(type)) {
            // Event -1147 is posted on every successful add, reapply or save, before any screen
            // change.
            EventBusUtils.post(-1147, "");
            if (modelType == 0) { // 新增
                ToastUtils.show("提交成功");
                // After a successful new application, the chosen approver is stored as the default
                // for the next one, and the "saveOverTime" entry is emptied.
                SPUtils.getInstance().put("handlerId", approverId);
                SPUtils.getInstance().put("handlerName", approverName);
                SPUtils.getInstance().put("saveOverTime", "");
                finish();
            } else if (modelType == 1 || modelType == 2) { // 待办列表处理
                ToastUtils.show("操作成功");
                boolean isOpenActivity = false;
                List<Activity> list = ActivityUtils.getActivityList();
                for (Activity activity : list) {
                    if (activity instanceof ToDoModuleActivity) {
                        isOpenActivity=true;
                    }
                }
                if (isOpenActivity){
                    ARouter.getInstance().build("/home/toDoModuleActivity").withInt("showPosition",1).navigation(this);
                }else {
                    ARouter.getInstance().build("/home/attendanceManageActivity").navigation(this);
                }
            }
        }
    }

    @Override
    public void showError(String errorMsg, String type) {
        // Only submit errors are shown. Confirming sets the repeat flag and submits the same data
        // again.
        if ("codeAddOvertime".equals(type) || "codeReapplyOvertime".equals(type) || "codeSaveOvertime".equals(type)) {
            PubDialog dialog = new PubDialog(this);
            dialog.setMessage(errorMsg + "");
            dialog.setCancel("取消");
            dialog.setConfirm("确定");
            dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialog.dismiss();
                    // The repeat flag is set before runSubmits so the retried request carries it.
                    setRepeatFlag(AddOvertimeToActivity.this, true);
                    runSubmits(AddOvertimeToActivity.this);
                }
            });
            dialog.show();
        }
    }
}
