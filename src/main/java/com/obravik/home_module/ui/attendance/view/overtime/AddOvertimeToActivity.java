package com.obravik.home_module.ui.attendance.view.overtime;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.adapters.upload.GridImageAdapters;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.MyRecyclerView;
import com.obravik.common_library.widgets.dialog.select.CommonSelectDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.AddOvertimeAdapter;
import com.obravik.home_module.ui.attendance.dialog.AddOvertimeDialog;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.model.ApproverListBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.OvertimeDetailBean;
import com.obravik.network_library.model.OvertimeListBean;
import com.obravik.network_library.model.OvertimeTypeBean;
import com.obravik.network_library.model.ProjectOrgListBean;
import com.obravik.network_library.model.SingleOrgEmpListBean;
import com.obravik.network_library.model.message.overtimephotos.OvertimeOrgPhotoItemBean;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/addOvertimeToActivity")
public class AddOvertimeToActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {


    TextView tvTimeUnit;
    TextView tvDate;
    TextView tvOrg;
    TextView tvStartTime;
    TextView tvFinishTime;
    TextView tvWorkType;
    EditText etTimes;
    TextView tvTotalTimes;
    EditText etMoney;
    TextView tvTotalMoney;
    EditText etRemark;
    RecyclerView rvPhoto;
    Button btnSubmit;
    TextView tvPeoples;
    TextView tvPeopleCount;
    TextView tvContents;
    RadioGroup rgModel;
    TextView tvSave;
    NestedScrollView nestedScrollView;
    AutoToolbar autoToolbar;
    TextView countTextView;
    LinearLayout linStartTime;
    LinearLayout linFinshTime;
    LinearLayout linTimes;
    LinearLayout linTotalTimes;
    LinearLayout linMoney;
    LinearLayout linTotalMoney;
    LinearLayout linModel;
    LinearLayout linDel;
    LinearLayout linFinishDate;
    TextView tvFinishDate;
    TextView tvApprover;
    MyRecyclerView rvList;//加班单列表
    private String orgId = "";
    private String approverId = "";
    private List<OvertimeTypeBean> overtimeTypeBeanList;
    private boolean autoShowDialogOrg;
    private boolean autoShowApprover;
    private boolean autoShowWorkType;

    private OvertimeDetailBean detailBean;
    private OvertimeDetailBean detailBeanAll;
    private AddOvertimeAdapter addOvertimeAdapter;
    private int day;
    private int month;
    private int year;
    private int dayFinish;
    private int monthFinish;
    private int yearFinish;
    private String approverName = "";
    private MySelectDialog<ApproverListBean> dialogApprover;
    private boolean saveTag = false;//判断是否更改了数据  保存
    private String workTypeId = "";
    private CommonSelectDialog dialogOrg;
    private CommonSelectDialog dialogWorkType;
    private String timeHint = "请输入加班时长";
    private String strMoney;
    private String strTimes;

    /**
     * 照片
     */
    public List<OvertimeOrgPhotoItemBean> photoLists = new ArrayList<>();
    private GridImageAdapters adapterPhoto;
    private List<String> photoCamera;
    /**
     * Upper limit on photos that can be selected for a slip.
     */
    private final int maxSelectPhoto = 60;
    public List<LocalMedia> selectList;

    private AddOvertimeDialog addOvertimeDialog;
    List<ProjectOrgListBean> projectOrgListBeanList;
    private List<SingleOrgEmpListBean> peoplesList;
    private OvertimePeoplesToDialog dialogPeoples;
    private int modelType = -1;
    /**
     * modelType takes one of these three values. Its initial -1 matches none of them.
     */
    private final int MODEL_TYPE_ADD = 0;
    private final int MODEL_TYPE_EDIT = 1;
    private final int MODEL_TYPE_SAVE = 2;
    private int buttonType = 0;
    private int peoples;//参加人数
    private String taskId = "";
    private boolean repeatFlag = false;//是否重复加班
    /**
     * Slips already added in this session. check() lists them before the slip currently in the
     * form.
     */
    private List<OvertimeDetailBean> addOverTimeGroupBeanList = new ArrayList<>();
    private int mPosition = -1;

    /**
     * Refreshes the summary line for the slip being edited and the visibility of the delete row.
     */
    private void bottomType() {
        List<String> employeeIdList = new ArrayList<>();
        if (peoplesList != null) {
            for (int index = 0; index < peoplesList.size(); index++) {
                if (peoplesList.get(index).isChecked()) {
                    employeeIdList.add(peoplesList.get(index).getEmployeeId());
                }
            }
        }
        // Codes "4" and "5" are also handled below. Any other code leaves the type label empty.
        String workType = "";
        // 1-临时加班  2-法定节假日加班  3-代班
        if (StringUtils.equals("1", workTypeId)) {
            workType = "临时加班";
        } else if (StringUtils.equals("2", workTypeId)) {
            workType = "法定节假日加班";
        } else if (StringUtils.equals("3", workTypeId)) {
            workType = "代班";
        } else if (StringUtils.equals("4", workTypeId)) {
            workType = "休息日加班";
        } else if (StringUtils.equals("5", workTypeId)) {
            workType = "代班（按小时）";
        }
        if (addOvertimeAdapter != null) {
            // The slip number is one past the slips already in the adapter. With 2 added slips the
            // label reads "加班单3 | 代班 | 4人" for type "3" with four people checked.
            tvContents.setText("加班单" + (addOvertimeAdapter.getData().size() + 1) + " | " + workType + " | " + employeeIdList.size() + "人");
            linDel.setVisibility(View.VISIBLE);
            // The delete row stays visible only while at least one slip is already in the adapter.
            if (addOvertimeAdapter.getData().size() > 0) {
                linDel.setVisibility(View.VISIBLE);
            } else {
                linDel.setVisibility(View.GONE);
            }
        } else {
            // Without an adapter the form is treated as the first slip, and there is nothing to
            // delete.
            tvContents.setText("加班单1 | " + workType + " | " + employeeIdList.size() + "人");
            linDel.setVisibility(View.GONE);
        }

    }

    /**
     * 当前所有加班单（已添加的加上正在编辑的）
     */
    private List<OvertimeListBean> check() {
        // Builds one OvertimeListBean per saved slip first, then appends the slip being edited, so
        // the result always holds at least one element and the form is always last.
        List<OvertimeListBean> overtimeListBeanList = new ArrayList<>();
        for (OvertimeDetailBean item : addOverTimeGroupBeanList) {
            OvertimeListBean overtimeListBean = new OvertimeListBean();
            overtimeListBean.setOrgId(item.getOrgId());
            overtimeListBean.setOvertimeDate(item.getOvertimeDate());
            // The same calculated value fills both overtimes and overtimeCalc, both here and for
            // the form.
            overtimeListBean.setOvertimes(item.getOvertimeCalc());
            overtimeListBean.setOvertimeCalc(item.getOvertimeCalc());
            overtimeListBean.setOvertimeDays(item.getOvertimeDays());
            overtimeListBean.setStartOvertime(item.getStartOvertime());
            overtimeListBean.setEndOvertime(item.getEndOvertime());
            overtimeListBean.setOvertimeSalary(item.getOvertimeSalary());
            overtimeListBean.setOvertimeType(item.getOvertimeTypeCode());
            overtimeListBean.setOvertimeMode(item.getOvertimeMode());
            overtimeListBean.setRemark(item.getRemark());
            overtimeListBean.setEmployeeIdList(item.getEmployeeIdList());
            overtimeListBean.setImgUrlList(item.getImgList());
            overtimeListBean.setImgList(item.getImgList());
            overtimeListBeanList.add(overtimeListBean);
        }

        List<String> employeeIdList = new ArrayList<>();
        List<OvertimeDetailBean.OverTimeMemberListNewBean> overTimeMemberListNewBeanList = new ArrayList<>();
        if (peoplesList != null) {
            for (int index = 0; index < peoplesList.size(); index++) {
                if (peoplesList.get(index).isChecked()) {
                    employeeIdList.add(peoplesList.get(index).getEmployeeId());
                    OvertimeDetailBean.OverTimeMemberListNewBean item=new OvertimeDetailBean.OverTimeMemberListNewBean();
                    item.setRed(true);
                    item.setAvgOvertimeHours(peoplesList.get(index).getAvgOvertimeHours());
                    item.setEmployeeId(peoplesList.get(index).getEmployeeId());
                    item.setEmployeeName(peoplesList.get(index).getEmployeeName());
                    overTimeMemberListNewBeanList.add(item);
                }
            }
        }
        List<String> stringList = new ArrayList<>();
        // selectList must be non-null here. Only entries with a non-empty path URL are kept.
        for (int index = 0; index < selectList.size(); index++) {
            if (!StringUtils.isEmpty(selectList.get(index).getPathUrl())) {
                stringList.add(selectList.get(index).getPathUrl());
            }
        }
        OvertimeDetailBean overTimeDetailBean = new OvertimeDetailBean();
        overTimeDetailBean.setOrgId(orgId);
        overTimeDetailBean.setOverTimeMemberListNew(overTimeMemberListNewBeanList);
        overTimeDetailBean.setEmployeeIdList(employeeIdList);
        overTimeDetailBean.setOvertimeDate(tvDate.getText().toString());
        overTimeDetailBean.setOvertimeEndDate(tvFinishDate.getText().toString());
        overTimeDetailBean.setOvertimeTypeCode(workTypeId);
        overTimeDetailBean.setOvertimeTypeName(tvWorkType.getText().toString());
        // Any state other than radio0 maps to mode "2", including no checked button (id -1).
        overTimeDetailBean.setOvertimeMode((rgModel.getCheckedRadioButtonId() == R.id.radio0) ? "1" : "2");
        // The repeat flag is carried only for type "1". For other types it is left unset on the
        // bean.
        if (workTypeId.equals("1")) {// 临时加班
            overTimeDetailBean.setRepeatFlag(repeatFlag);//是否重复加班
        }
        // Only types "1" and "5" in mode radio0 record hours plus a start and end time. Every
        // other combination puts the same input into overtimeDays instead.
        if (workTypeId.equals("1") && rgModel.getCheckedRadioButtonId() == R.id.radio0) {
            overTimeDetailBean.setOvertimeCalc(etTimes.getText().toString());
            overTimeDetailBean.setStartOvertime(tvStartTime.getText().toString());
            overTimeDetailBean.setEndOvertime(tvFinishTime.getText().toString());
        } else if (workTypeId.equals("5") && rgModel.getCheckedRadioButtonId() == R.id.radio0) {
            overTimeDetailBean.setOvertimeCalc(etTimes.getText().toString());
            overTimeDetailBean.setStartOvertime(tvStartTime.getText().toString());
            overTimeDetailBean.setEndOvertime(tvFinishTime.getText().toString());
        } else {
            overTimeDetailBean.setOvertimeDays(etTimes.getText().toString());
        }
        // Salary is recorded only in mode radio1. In other modes the money input is ignored.
        if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
            overTimeDetailBean.setOvertimeSalary(etMoney.getText().toString());
        }
        // When no photo has an uploaded URL, the image list is not set at all rather than set to
        // an empty list.
        if (!ObjectUtils.isEmpty(stringList)) {
            overTimeDetailBean.setImgList(stringList);
        }
        overTimeDetailBean.setRemark(etRemark.getText().toString());

        OvertimeListBean overtimeListBean = new OvertimeListBean();
        overtimeListBean.setOrgId(overTimeDetailBean.getOrgId());
        overtimeListBean.setOvertimeDate(overTimeDetailBean.getOvertimeDate());
        overtimeListBean.setOvertimes(overTimeDetailBean.getOvertimeCalc());
        overtimeListBean.setOvertimeCalc(overTimeDetailBean.getOvertimeCalc());
        overtimeListBean.setOvertimeDays(overTimeDetailBean.getOvertimeDays());
        overtimeListBean.setStartOvertime(overTimeDetailBean.getStartOvertime());
        overtimeListBean.setEndOvertime(overTimeDetailBean.getEndOvertime());
        overtimeListBean.setOvertimeSalary(overTimeDetailBean.getOvertimeSalary());
        overtimeListBean.setOvertimeType(overTimeDetailBean.getOvertimeTypeCode());
        overtimeListBean.setOvertimeMode(overTimeDetailBean.getOvertimeMode());
        overtimeListBean.setRemark(overTimeDetailBean.getRemark());
        overtimeListBean.setEmployeeIdList(overTimeDetailBean.getEmployeeIdList());
        overtimeListBean.setImgUrlList(overTimeDetailBean.getImgList());
        overtimeListBean.setImgList(overTimeDetailBean.getImgList());
        overtimeListBeanList.add(overtimeListBean);
        return overtimeListBeanList;
    }

    /**
     * Returns true only when the current slips, including the form, match the loaded ones field by
     * field in the same order. Any difference in count returns false. With no loaded detail,
     * checks() is empty while check() has at least one entry, so this is always false.
     */
    private boolean checkToValues() {//判断是否有修改
        if (check().size() == checks().size()) {
            // Each access rebuilds both lists from the current views and fields. The lists are
            // compared fresh on every field, not as a snapshot.
            for (int i = 0; i < checks().size(); i++) {
                if (!StringUtils.equals(check().get(i).getOrgId(), checks().get(i).getOrgId())) {
                    return false;
                }
                if (!StringUtils.equals(check().get(i).getOvertimeDate(), checks().get(i).getOvertimeDate())) {
                    return false;
                }
                if (!StringUtils.equals(check().get(i).getOvertimeCalc(), checks().get(i).getOvertimeCalc())) {
                    return false;
                }
                if (!StringUtils.equals(check().get(i).getOvertimeDays(), checks().get(i).getOvertimeDays())) {
                    return false;
                }
                if (!StringUtils.equals(check().get(i).getStartOvertime(), checks().get(i).getStartOvertime())) {
                    return false;
                }
                if (!StringUtils.equals(check().get(i).getEndOvertime(), checks().get(i).getEndOvertime())) {
                    return false;
                }
                if (!StringUtils.equals(check().get(i).getOvertimeSalary(), checks().get(i).getOvertimeSalary())) {
                    return false;
                }
                if (!StringUtils.equals(check().get(i).getOvertimeTypeCode(), checks().get(i).getOvertimeTypeCode())) {
                    return false;
                }
                if (!StringUtils.equals(check().get(i).getOvertimeMode(), checks().get(i).getOvertimeMode())) {
                    return false;
                }
                if (!StringUtils.equals(check().get(i).getRemark(), checks().get(i).getRemark())) {
                    return false;
                }
                // Image lists are compared as their JSON text, so the same URLs in a different
                // order count as a change.
                if (!StringUtils.equals(new Gson().toJson(check().get(i).getImgList()), new Gson().toJson(checks().get(i).getImgList()))) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 原有加班单（来自 detailBeanAll）
     */
    private List<OvertimeListBean> checks() {
        List<OvertimeListBean> overtimeListBeanList = new ArrayList<>();
        if (detailBeanAll != null) {
            // When detailBeanAll is set, its overtime list must be non-null.
            if (detailBeanAll.getOvertimeList().size() > 0) {
                for (OvertimeDetailBean item : detailBeanAll.getOvertimeList()) {
                    OvertimeListBean overtimeListBean = new OvertimeListBean();
                    List<String> peoplesId = new ArrayList<>();
                    // Participants come from the member list, not from an employee id list. A slip
                    // with no member list yields an empty id list.
                    if (item.getOverTimeMemberListNew() != null) {
                        for (int i = 0; i < item.getOverTimeMemberListNew().size(); i++) {
                            peoplesId.add(item.getOverTimeMemberListNew().get(i).getEmployeeId());
                        }
                    }
                    overtimeListBean.setEmployeeIdList(peoplesId);
                    overtimeListBean.setOrgId(item.getOrgId());
                    overtimeListBean.setOvertimeDate(item.getOvertimeDate());
                    overtimeListBean.setOvertimes(item.getOvertimeCalc());
                    overtimeListBean.setOvertimeCalc(item.getOvertimeCalc());
                    overtimeListBean.setOvertimeDays(item.getOvertimeDays());
                    overtimeListBean.setStartOvertime(item.getStartOvertime());
                    overtimeListBean.setEndOvertime(item.getEndOvertime());
                    overtimeListBean.setOvertimeSalary(item.getOvertimeSalary());
                    overtimeListBean.setOvertimeType(item.getOvertimeTypeCode());
                    overtimeListBean.setOvertimeMode(item.getOvertimeMode());
                    overtimeListBean.setRemark(item.getRemark());
                    overtimeListBean.setImgUrlList(item.getImgList());
                    overtimeListBean.setImgList(item.getImgList());
                    overtimeListBeanList.add(overtimeListBean);
                }
            }
        }
        return overtimeListBeanList;
    }

    private void configEtRemark() {
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length against 200. For example, a 15-character
                // remark shows "15/200".
                String str = StrUtil.getDefaultValue(etRemark.getText());
                int inputCount = str.length();
                countTextView.setText(inputCount + "/" + 200);
                // Every remark edit marks the form as changed and saves immediately, even when the
                // text ends up the same as before.
                saveTag = true;
                saveValue();
            }
        });
    }

}
