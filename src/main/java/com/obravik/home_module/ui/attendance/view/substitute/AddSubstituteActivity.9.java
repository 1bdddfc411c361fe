package com.obravik.home_module.ui.attendance.view.substitute;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.AdapterSubsitutePeopleList;
import com.obravik.home_module.ui.attendance.adapters.SubstituteSelectPhotoAdapter;
import com.obravik.home_module.ui.attendance.dialog.AddOvertimeDialog;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.home_module.ui.attendance.view.overtime.OvertimePeoplesToDialog;
import com.obravik.network_library.model.ApproverListBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.OvertimeDetailBean;
import com.obravik.network_library.model.OvertimeTypeBean;
import com.obravik.network_library.model.SingleOrgEmpListBean;
import com.obravik.network_library.model.attendances.OvertimeGetEmpPhotoBean;

import toast.ToastHelper;
import java.util.ArrayList;
import java.util.List;

/**
 * 代班加班申请
 */
@Route(path = "/home/addSubstituteActivity")
public class AddSubstituteActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {

    /**
     * 选择加班人员dialog
     */
    private OvertimePeoplesToDialog dialogPeoples;
    /**
     * 所有加班类型
     */
    private List<OvertimeTypeBean> overtimeTypeBeanList;
    /**
     * Its data decides whether tapping the handler row shows this dialog or loads the approver
     * list first.
     */
    private MySelectDialog<ApproverListBean> dialogApprover;
    /**
     * 审批人名称
     */
    private String approverName = "";
    /**
     * Rebuilt on every successful validation in onClickSubmit.
     */
    private AddOvertimeDialog addOvertimeDialog;
    /**
     * Read in onClickSubmit whenever the per-person photo rule does not apply. At least one entry
     * with a non-empty path is required there.
     */
    public List<LocalMedia> selectList;
    /**
     * 图片选择器
     */
    private SubstituteSelectPhotoAdapter selectPhotoAdapter;
    /**
     * 加班类型id
     */
    private String workTypeId = "";

    /**
     * Used as the hint only while etTimes accepts typed input. Otherwise the hint is cleared.
     */
    private String timeHint = "请输入加班时长";
    private List<SingleOrgEmpListBean> peoplesList;
    private AdapterSubsitutePeopleList adapterSubsitutePeopleList;
    /**
     * The value "1" switches the photo check in onClickSubmit to the per-person work and off-work
     * photos.
     */
    private String uploadType;
    private PubDialog dialogs;
    TextView tvOrg;
    TextView tvWorkType;
    TextView tvDate;
    TextView tvPeopleCount;
    TextView tvStartTime;
    TextView tvFinishTime;
    TextView tvFinishDate;
    RadioGroup rgModel;
    EditText etTimes;
    TextView tvTimeUnit;
    EditText etMoney;
    LinearLayout linMoney;
    LinearLayout linTimes;
    LinearLayout linTotalTimes;
    LinearLayout linTotalMoney;
    LinearLayout linModel;
    EditText etRemark;
    LinearLayout selectLin;
    LinearLayout linFinishDate;
    LinearLayout linStartTime;
    LinearLayout linFinshTime;
    /**
     * Only 0 and 1 are accepted by onClickSubmit.
     */
    private int buttonType;

    /**
     * Static accessors take the activity instance, so the anonymous listeners reach its state
     * through these methods.
     */
    public static MySelectDialog getDialogApprover(AddSubstituteActivity o) {
        return o.dialogApprover;
    }

    public static void loadOvertimePointLeave(AddSubstituteActivity o) {
        o.getOvertimePointLeave();
    }

    private void onClickSubmit() {
        List<String> peopleIdsList = new ArrayList<>();
        List<OvertimeDetailBean.OverTimeMemberListNewBean> overTimeMemberListNewBeans = new ArrayList<>();
        if (peoplesList != null) {
            for (int i = 0; i < peoplesList.size(); i++) {
                // Only checked people are collected. Each one is copied into a new member bean
                // marked red, with its hours and cost fields.
                if (peoplesList.get(i).isChecked() ) {
                    peopleIdsList.add(peoplesList.get(i).getEmployeeId());
                    OvertimeDetailBean.OverTimeMemberListNewBean overTimeMemberListNewBean = new OvertimeDetailBean.OverTimeMemberListNewBean();
                    overTimeMemberListNewBean.setRed(true);
                    overTimeMemberListNewBean.setAvgOvertimeHours(peoplesList.get(i).getAvgOvertimeHours());
                    overTimeMemberListNewBean.setEmployeeId(peoplesList.get(i).getEmployeeId());
                    overTimeMemberListNewBean.setEmployeeName(peoplesList.get(i).getEmployeeName());
                    overTimeMemberListNewBean.setDayConfCost(peoplesList.get(i).getDayConfCost());
                    overTimeMemberListNewBean.setHourConfCost(peoplesList.get(i).getHourConfCost());
                    overTimeMemberListNewBeans.add(overTimeMemberListNewBean);
                }
            }
        }
        if (StringUtils.isEmpty(tvOrg.getText().toString())) {
            ToastHelper.show("请选择组织机构");
            return;
        }
        if (StringUtils.isEmpty(tvWorkType.getText().toString())) {
            ToastHelper.show("请选择加班类型");
            return;
        }
        if (StringUtils.isEmpty(tvDate.getText().toString())) {
            ToastHelper.show("请选择加班日期");
            return;
        }
        // Type "7" also needs the finish date before anything else is checked. It reuses the same
        // message as the start date, so either empty field shows "请选择加班日期".
        if(workTypeId.equals("7"))
        {
            if (StringUtils.isEmpty(tvFinishDate.getText().toString())) {
                ToastHelper.show("请选择加班日期");
                return;
            }
        }

        // Both checks must pass. A filled count label is not enough; at least one person in
        // peoplesList must still be checked, because only checked people were collected above.
        if (StringUtils.isEmpty(tvPeopleCount.getText().toString()) || peopleIdsList.size() == 0) {
            ToastHelper.show("请选择加班人员");
            return;
        }
        // Start and finish times are only required for type "6" here. For types "3" and "5" the
        // outer test passes but nothing is checked.
        if (workTypeId.equals("3") || workTypeId.equals("5") || workTypeId.equals("6")) {
            if(workTypeId.equals("6"))
            {
                if (StringUtils.isEmpty(tvStartTime.getText().toString())) {
                    ToastHelper.show("请选择加班开始时间");
                    return;
                }
                if (StringUtils.isEmpty(tvFinishTime.getText().toString())) {
                    ToastHelper.show("请选择加班结束时间");
                    return;
                }
            }
        }
        // linModel is only made visible once overtimeType has applied a type. While it is hidden,
        // the mode and time fields have not been set up, so the submit stops here.
        if(linModel.getVisibility() == View.GONE)
        {
            ToastHelper.show("加班模式不能为空");
            return ;
        }
        // If neither radio button is checked, neither the duration nor the amount is validated.
        if (rgModel.getCheckedRadioButtonId() == R.id.radio0) {
            // Type "1" in hour mode needs both clock times, because the duration is computed from
            // them in onModel0.
            if(workTypeId.equals("1"))
            {
                if (StringUtils.isEmpty(tvStartTime.getText().toString())) {
                    ToastHelper.show("请选择加班开始时间");
                    return;
                }
                if (StringUtils.isEmpty(tvFinishTime.getText().toString())) {
                    ToastHelper.show("请选择加班结束时间");
                    return;
                }
            }

            if (StringUtils.isEmpty(etTimes.getText().toString())) {
                ToastHelper.show("请输入加班时长");
                return;
            }
        } else if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
            if (StringUtils.isEmpty(etMoney.getText().toString())) {
                ToastHelper.show("请输入金额");
                return;
            }
        }
        // With uploadType "1" and type "1" or "4", photos are checked per person. Every row needs
        // both a work photo and an off-work photo. In every other case one picked image with a
        // non-empty path is enough.
        if (StringUtils.equals("1", uploadType) && (workTypeId.equals("1") || workTypeId.equals("4"))) {
            if (selectPhotoAdapter == null || !CollectionUtils.isNotEmpty(selectPhotoAdapter.getData())) {
                ToastHelper.show("加班人员图片不能为空");
                return;
            } else {
                List<OvertimeGetEmpPhotoBean> overtimeGetEmpPhotoBeans = selectPhotoAdapter.getData();
                for (OvertimeGetEmpPhotoBean overtimeGetEmpPhotoBean : overtimeGetEmpPhotoBeans) {
                    if (StringUtils.isEmpty(overtimeGetEmpPhotoBean.getWorkPhoto()) || StringUtils.isEmpty(overtimeGetEmpPhotoBean.getOffWorkPhoto())) {
                        ToastHelper.show("加班人员图片不能为空");
                        return;
                    }
                }
            }


        } else {
            List<String> imgList = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                if (!StringUtils.isEmpty(selectList.get(i).getPathUrl())) {
                    imgList.add(selectList.get(i).getPathUrl());
                }
            }
            if (imgList.size() == 0) {
                ToastHelper.show("加班图片不能为空");
                return;
            }
        }
        // The remark is always required and is checked after all the photo rules.
        if (StringUtils.isEmpty(etRemark.getText())) {
            ToastHelper.show("加班事由不能为空");
            return;
        }
        // Only buttonType 0 and 1 open the approver dialog, and both wire identical listeners. Any
        // other value stops with a toast and nothing is submitted.
        if (buttonType == 0) {
            // A new dialog is built on each submit, so it shows the approverName current at that
            // moment.
            addOvertimeDialog = new AddOvertimeDialog(this, approverName);
            addOvertimeDialog.show();
            addOvertimeDialog.linHandler.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeated taps are ignored here, so one tap opens or loads the approver list
                    // only once.
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        return;
                    }
                    // If the approver list has no data yet, the auto-show flag is set before the
                    // list is requested. If the data is already there, the flag is cleared and the
                    // cached dialog is shown directly.
                    if (AddSubstituteActivity.getDialogApprover(AddSubstituteActivity.this).getData() == null
                            || AddSubstituteActivity.getDialogApprover(AddSubstituteActivity.this).getData().size() == 0) {
                        AddSubstituteActivity.setAutoShowApprover(AddSubstituteActivity.this, true);
                        AddSubstituteActivity.loadApproverList(AddSubstituteActivity.this);
                    } else {
                        AddSubstituteActivity.setAutoShowApprover(AddSubstituteActivity.this, false);
                        AddSubstituteActivity.getDialogApprover(AddSubstituteActivity.this).show();
                    }
                }
            });
            addOvertimeDialog.tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Submitting is blocked until an approver id exists. The dialog is dismissed
                    // before invokeSubmits runs.
                    if (StringUtils.isEmpty(AddSubstituteActivity.getApproverId(AddSubstituteActivity.this))) {
                        ToastHelper.show("请选择审批人员");
                        return;
                    }
                    AddSubstituteActivity.getAddOvertimeDialog(AddSubstituteActivity.this).dismiss();
                    AddSubstituteActivity.invokeSubmits(AddSubstituteActivity.this);
                }
            });
        } else if (buttonType == 1) {
            addOvertimeDialog = new AddOvertimeDialog(this, approverName);
            addOvertimeDialog.show();
            addOvertimeDialog.linHandler.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        return;
                    }

                    if (AddSubstituteActivity.getDialogApprover(AddSubstituteActivity.this).getData() == null
                            || AddSubstituteActivity.getDialogApprover(AddSubstituteActivity.this).getData().size() == 0) {
                        AddSubstituteActivity.setAutoShowApprover(AddSubstituteActivity.this, true);
                        AddSubstituteActivity.loadApproverList(AddSubstituteActivity.this);
                    } else {
                        AddSubstituteActivity.setAutoShowApprover(AddSubstituteActivity.this, false);
                        AddSubstituteActivity.getDialogApprover(AddSubstituteActivity.this).show();
                    }
                }
            });
            addOvertimeDialog.tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isEmpty(AddSubstituteActivity.getApproverId(AddSubstituteActivity.this))) {
                        ToastHelper.show("请选择审批人员");
                        return;
                    }
                    AddSubstituteActivity.getAddOvertimeDialog(AddSubstituteActivity.this).dismiss();
                    AddSubstituteActivity.invokeSubmits(AddSubstituteActivity.this);

                }
            });
        } else {
            ToastHelper.show("点击类型识别失败");
        }
    }

    /**
     * 方式一：小时+模式
     */
    private void onModel0() {
        getTimeDay();
        etMoney.setText("");
        tvTimeUnit.setText("小时");
        linTimes.setVisibility(View.VISIBLE);
        linMoney.setVisibility(View.GONE);
        linStartTime.setVisibility(View.VISIBLE);
        linFinshTime.setVisibility(View.VISIBLE);
        // In this mode the duration is derived from the times, so the field is locked. This
        // overrides the enabled state set in overtimeType for types "1" and "5".
        etTimes.setEnabled(false);
        etTimes.setHint("");
        linTimes.setVisibility(View.VISIBLE);
        linTotalTimes.setVisibility(View.VISIBLE);
        linTotalMoney.setVisibility(View.GONE);
        String d2="";

        // Only types "1" and "5" allow a shift past midnight. When the finish clock time is
        // earlier than the start, the finish text gets the 次日 prefix before it is measured, and
        // the interval then depends on how getMinuteDate reads that prefix.
        if((StringUtils.equals("1",workTypeId)||StringUtils.equals("5",workTypeId))&&!StringUtils.isEmpty(tvStartTime.getText().toString())&&!StringUtils.isEmpty(tvFinishTime.getText().toString()))
        {
            String st1=tvStartTime.getText().toString();
            String ft1=tvFinishTime.getText().toString();
            if(getMinuteDate(ft1)<getMinuteDate(st1))
            {
                d2="次日";
            }
        }
        String startTime = tvStartTime.getText().toString();
        String finshTime = d2+tvFinishTime.getText().toString();
        if (!StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(finshTime)) {
            // Hours are the minute difference divided by 60, shown with two decimals. For example,
            // 480 and 1050 minutes give 570 / 60 = 9.50.
            float currentTime = (float) (getMinuteDate(finshTime) - getMinuteDate(startTime)) / 60;
            String ts = String.format("%.2f", currentTime);
            if (StringUtils.equals("5", workTypeId)) {
                etTimes.setText("" + ts);


            } else {
                etTimes.setText("" + ts);
            }

        }
    }

    private void onModel1() {
        getTimeDay();
        etMoney.setText("");
        tvTimeUnit.setText("小时");
                String d2="";
        if((StringUtils.equals("1",workTypeId)||StringUtils.equals("5",workTypeId))&&!StringUtils.isEmpty(tvStartTime.getText().toString())&&!StringUtils.isEmpty(tvFinishTime.getText().toString()))
        {
            String st1=tvStartTime.getText().toString();
            String ft1=tvFinishTime.getText().toString();
            if(getMinuteDate(ft1)<getMinuteDate(st1))
            {
                d2="次日";
            }
        }
        // Type "5" keeps whatever enabled state and hint etTimes already has. Every other type
        // gets a locked field that is filled from the times.
        if (workTypeId.equals("5")) {
            linStartTime.setVisibility(View.VISIBLE);
            linFinshTime.setVisibility(View.VISIBLE);
            linTimes.setVisibility(View.VISIBLE);
            String startTime = tvStartTime.getText().toString();
            String finshTime =d2+ tvFinishTime.getText().toString();
            if (!StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(finshTime)) {
                float currentTime = (float) (getMinuteDate(finshTime) - getMinuteDate(startTime)) / 60;
                String ts = String.format("%.2f", currentTime);

                if (StringUtils.equals("5", workTypeId)) {
                    etTimes.setText("" + ts);
                }
            }
            linMoney.setVisibility(View.VISIBLE);
            linTotalTimes.setVisibility(View.GONE);
            linTotalMoney.setVisibility(View.VISIBLE);
        } else {
            linTimes.setVisibility(View.VISIBLE);
            linMoney.setVisibility(View.VISIBLE);
            linStartTime.setVisibility(View.VISIBLE);
            linFinshTime.setVisibility(View.VISIBLE);
            etTimes.setEnabled(false);
            etTimes.setHint("");
            linTimes.setVisibility(View.VISIBLE);
            linTotalTimes.setVisibility(View.GONE);
            linTotalMoney.setVisibility(View.VISIBLE);
            String startTime = tvStartTime.getText().toString();
            String finshTime = d2+tvFinishTime.getText().toString();
            if (!StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(finshTime)) {
                float currentTime = (float) (getMinuteDate(finshTime) - getMinuteDate(startTime)) / 60;
                String ts = String.format("%.2f", currentTime);
                if (StringUtils.equals("5", workTypeId)) {
                    etTimes.setText("" + ts);
                } else {
                    etTimes.setText("" + ts);
                }
            }
        }
    }

    /**
     * 方式二：天+模式
     */

    private void onModel2() {
        getTimeDay();
        etMoney.setText("");
        tvTimeUnit.setText("天");
        linTimes.setVisibility(View.VISIBLE);
        linMoney.setVisibility(View.GONE);
        linTotalTimes.setVisibility(View.VISIBLE);
        linTotalMoney.setVisibility(View.GONE);
        // For type "6" the duration is set from the two time fields. When their text is equal it
        // is half a day (0.5); otherwise it is a full day (1). Other types hide both time rows and
        // leave etTimes unchanged.
        if (StringUtils.equals("6", workTypeId)) {
            linStartTime.setVisibility(View.VISIBLE);
            linFinshTime.setVisibility(View.VISIBLE);
            String startTime = tvStartTime.getText().toString();
            String finshTime = tvFinishTime.getText().toString();
            if (!StringUtils.isEmpty(startTime)&&!StringUtils.isEmpty(finshTime)) {
                if (StringUtils.equals(startTime, finshTime)) {
                    etTimes.setText("0.5");
                } else {
                    etTimes.setText("1");
                }
            }
        } else {
            linStartTime.setVisibility(View.GONE);
            linFinshTime.setVisibility(View.GONE);
        }


    }

    /**
     * 方式二：天+模式
     */

    private void onModel3() {
        getTimeDay();
        etMoney.setText("");
        tvTimeUnit.setText("天");
        // The time rows are hidden first and shown again only for type "6".
        linStartTime.setVisibility(View.GONE);
        linFinshTime.setVisibility(View.GONE);
        linTimes.setVisibility(View.VISIBLE);
        linMoney.setVisibility(View.VISIBLE);
        linTotalTimes.setVisibility(View.GONE);
        linTotalMoney.setVisibility(View.VISIBLE);
        if (StringUtils.equals("6", workTypeId)) {
            linStartTime.setVisibility(View.VISIBLE);
            linFinshTime.setVisibility(View.VISIBLE);
            String startTime = tvStartTime.getText().toString();
            String finshTime = tvFinishTime.getText().toString();
            if (!StringUtils.isEmpty(startTime)&&!StringUtils.isEmpty(finshTime)) {
                if (StringUtils.equals(startTime, finshTime)) {
                    etTimes.setText("0.5");
                } else {
                    etTimes.setText("1");
                }
            }
        } else {
            linStartTime.setVisibility(View.GONE);
            linFinshTime.setVisibility(View.GONE);
        }
    }


    /**
     * 加班类型
     */
    private void overtimeType() {
        // The first type in the list becomes the default selection, and its code drives every
        // later branch.
        if (!ObjectUtils.isEmpty(overtimeTypeBeanList) && overtimeTypeBeanList.size() > 0) {
            OvertimeTypeBean firstBean = overtimeTypeBeanList.get(0);
            tvWorkType.setText(firstBean.getOvertimeTypeName());

            workTypeId = firstBean.getOvertimeTypeCode();

            if (workTypeId != null) {
                if (workTypeId.equals("1")) {
                    selectLin.setVisibility(View.GONE);
                    linFinishDate.setVisibility(View.GONE);
                    // Types "1" and "5" start with a typed duration and show timeHint. The mode
                    // methods called below may lock the field again.
                    etTimes.setEnabled(true);
                    etTimes.setHint(timeHint);
                } else if (workTypeId.equals("5")) {
                    selectLin.setVisibility(View.VISIBLE);
                    linFinishDate.setVisibility(View.GONE);
                    etTimes.setEnabled(true);
                    etTimes.setHint(timeHint);
                    tvFinishTime.setText("");
                    tvFinishDate.setText("");

                    // Switching to type "5" or "3" empties the people adapter, so people have to
                    // be picked again.
                    if (adapterSubsitutePeopleList != null) {
                        adapterSubsitutePeopleList.setNewData(new ArrayList<>());
                    }
                } else if (workTypeId.equals("3")) {
                    selectLin.setVisibility(View.VISIBLE);
                    linFinishDate.setVisibility(View.VISIBLE);
                    tvFinishDate.setText("");
                    etTimes.setEnabled(false);
                    etTimes.setHint("");

                    if (adapterSubsitutePeopleList != null) {
                        adapterSubsitutePeopleList.setNewData(new ArrayList<>());
                    }
                } else if (workTypeId.equals("6")) {
                    selectLin.setVisibility(View.VISIBLE);
                    linFinishDate.setVisibility(View.GONE);
                    etTimes.setEnabled(false);
                    etTimes.setHint("");
                    // Type "6" clears the finish time and finish date, so no value from a previous
                    // type feeds the half-day or full-day rule.
                    tvFinishTime.setText("");
                    tvFinishDate.setText("");
                } else {
                    linFinishDate.setVisibility(View.VISIBLE);
                    etTimes.setEnabled(false);
                    etTimes.setHint("");
                }
            }
            getTimeDay();


            etMoney.setText("");
            // Making the mode row visible is what lets onClickSubmit get past its mode check.
            linModel.setVisibility(View.VISIBLE);

            // Types "1" and "5" work in hours through onModel0 and onModel1. All other types work
            // in days through onModel2 and onModel3. If no radio button is checked, no mode method
            // runs.
            if (workTypeId.equals("1")) {
                tvTimeUnit.setText("小时");
                if (rgModel.getCheckedRadioButtonId() == R.id.radio0) {
                    onModel0();
                } else if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
                    onModel1();
                }

            } else if (workTypeId.equals("5")) {
                tvTimeUnit.setText("小时");
                if (rgModel.getCheckedRadioButtonId() == R.id.radio0) {
                    onModel0();
                } else if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
                    onModel1();
                }

            } else {
                tvTimeUnit.setText("天");
                if (rgModel.getCheckedRadioButtonId() == R.id.radio0) {
                    onModel2();
                } else if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
                    onModel3();
                }

            }
        }
    }

    public static OvertimePeoplesToDialog getDialogPeoples(AddSubstituteActivity o) {
        return o.dialogPeoples;
    }

    public static void loadOvertimeType(AddSubstituteActivity o) {
        o.getOvertimeType();
    }

    public static PubDialog getDialogs(AddSubstituteActivity o) {
        return o.dialogs;
    }

    public static void loadPeoplesList(AddSubstituteActivity o) {
        o.getPeoplesList();
    }
}
