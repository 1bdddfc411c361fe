package com.obravik.home_module.ui.attendance.view.overtime;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.dialog.AddOvertimeDialog;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.OvertimeDetailBean;
import com.obravik.network_library.model.OvertimeTypeBean;
import com.obravik.network_library.model.SingleOrgEmpListBean;

import toast.ToastUtils;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/addOvertimeToActivity")
public class AddOvertimeToActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {
    TextView tvOrg;                                     // 组织机构
    TextView tvPeopleCount;                             // 加班人员
    TextView tvDate;                                    // 加班日期
    TextView tvWorkType;                                // 加班类型
    TextView tvTimeUnit;    //加班时长单位（小时，天）
    RadioGroup rgModel;                                 // 加班模式
    LinearLayout linStartTime;                          // 加班开始时间
    TextView tvStartTime;                               // 加班开始时间
    LinearLayout linFinishDate;                             // 实际完成日期
    LinearLayout linFinshTime;                          // 加班结束时间
    TextView tvFinishTime;                              // 加班结束时间
    LinearLayout linTimes;                              // 加班时长(小时，天)
    EditText etTimes;                                   // 加班时长
    LinearLayout linMoney;                              // 加班金额（元）
    EditText etMoney;                                     // 加班金额
    EditText etRemark;
    LinearLayout linModel;
    LinearLayout linTotalTimes;         //加班总时长
    LinearLayout linTotalMoney;     //加班总金额
    private AddOvertimeDialog addOvertimeDialog;  // 选择审批人弹出框
    private String approverId = "";
    private String approverName = "";
    public List<LocalMedia> selectList;
    private List<SingleOrgEmpListBean> peoplesList;// 人员列表
    private boolean autoShowApprover = false;
    private String workTypeId = "";
    private List<OvertimeTypeBean> overtimeTypeBeanList;
    private int buttonType;
    private String timeHint = "请输入加班时长";
    private String strTimes;
    private String strMoney;

    private void onOrgClick(View view) {
        onOrg();
    }

    private void onPeopleCountClick(View view) {
        onPeopleCount();
    }

    private void onDateClick(View view) {
        onSelectDate();
    }

    private void onFinishDateClick(View view) {
        onSelectFinishDate();
    }

    private void onStartTimeClick(View view) {
        onSelectSatrtTime();
    }

    private void onFinishTimeClick(View view) {
        onSelectFinishTime();
    }

    private void onApproverClick(View view) {
        onApprover();
    }

    private void onWorkTypeClick(View view) {
        onWorkType();
    }

    public static String getStrMoney(AddOvertimeToActivity activity) {
        return activity.strMoney;
    }

    public static String getStrTimes(AddOvertimeToActivity activity) {
        return activity.strTimes;
    }

    public static void setApproverName(AddOvertimeToActivity activity, String name) {
        activity.approverName = name;
    }

    public static String getTimeHint(AddOvertimeToActivity activity) {
        return activity.timeHint;
    }

    public static String getWorkTypeId(AddOvertimeToActivity activity) {
        return activity.workTypeId;
    }

    //点击确认提交
    private void onClickSubmit() {
        // Only people whose isChecked() is true are sent; an empty or null peoplesList leaves ids
        // empty, which fails the next check even when the label shows text.
        List<String> ids = new ArrayList<>();
        List<OvertimeDetailBean.OverTimeMemberListNewBean> overTimeMemberListNews = new ArrayList<>();
        if (peoplesList != null) {
            for (int i = 0; i < peoplesList.size(); i++) {
                if (peoplesList.get(i).isChecked()) {
                    ids.add(peoplesList.get(i).getEmployeeId());
                    OvertimeDetailBean.OverTimeMemberListNewBean overTimeMemberListNewBean = new OvertimeDetailBean.OverTimeMemberListNewBean();
                    overTimeMemberListNewBean.setRed(true);
                    overTimeMemberListNewBean.setAvgOvertimeHours(peoplesList.get(i).getAvgOvertimeHours());
                    overTimeMemberListNewBean.setEmployeeId(peoplesList.get(i).getEmployeeId());
                    overTimeMemberListNewBean.setEmployeeName(peoplesList.get(i).getEmployeeName());
                    overTimeMemberListNews.add(overTimeMemberListNewBean);
                }
            }
        }
        if (StringUtils.isEmpty(tvOrg.getText().toString())) {
            ToastUtils.show("请选择组织机构");
            return;
        }
        // The label and the checked list are tested separately, so a stale label with no checked
        // person still blocks submission.
        if (StringUtils.isEmpty(tvPeopleCount.getText().toString()) || ids.size() == 0) {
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

        // The mode section is shown only once an overtime type has been applied in overtimeType(),
        // so a hidden section means no type was set.
        if (linModel.getVisibility() == View.GONE) {
            ToastUtils.show("加班模式不能为空");
            return;
        }

        // If neither radio button is checked, both the time and the money checks are skipped.
        if (rgModel.getCheckedRadioButtonId() == R.id.radio0) {
            // Only type code "1" requires start and finish times; other codes, including "5", need
            // just the duration field.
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

        // Entries with an empty path URL are ignored, so at least one image with a URL is
        // required.
        List<String> strPic = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            if (!StringUtils.isEmpty(selectList.get(i).getPathUrl())) {
                strPic.add(selectList.get(i).getPathUrl());
            }
        }
        if (strPic.size() == 0) {
            ToastUtils.show("加班图片不能为空");
            return;
        }
        if (StringUtils.isEmpty(etRemark.getText())) {
            ToastUtils.show("加班事由不能为空");
            return;
        }

        // Both 0 and 1 open the same approver dialog; any other value stops submission with a
        // toast.
        if (buttonType == 0) {
            addOvertimeDialog =  new AddOvertimeDialog(this,approverName);
            addOvertimeDialog.show();
            addOvertimeDialog.linHandler.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeated taps are dropped so one tap triggers at most one approver load.
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        return;
                    }
                    // With no approver data yet, the flag is set before the load is requested;
                    // with data present it is cleared and the existing list is shown without
                    // reloading.
                    if (getDialogApprover(AddOvertimeToActivity.this).getData() == null
                            || getDialogApprover(AddOvertimeToActivity.this).getData().size() == 0) {
                        setAutoShowApprover(AddOvertimeToActivity.this,true);
                        loadApproverList(AddOvertimeToActivity.this);
                    } else {
                        setAutoShowApprover(AddOvertimeToActivity.this,false);
                        getDialogApprover(AddOvertimeToActivity.this).show();
                    }
                }
            });
            addOvertimeDialog.tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // approverId starts as "" and must be set through setApproverId before the
                    // dialog can confirm.
                    if (StringUtils.isEmpty(getApproverId(AddOvertimeToActivity.this))) {
                        ToastUtils.show("请选择审批人员");
                        return;
                    }
                    // The dialog is dismissed before runSubmits is called.
                    getAddOvertimeDialog(AddOvertimeToActivity.this).dismiss();
                    runSubmits(AddOvertimeToActivity.this);
                }
            });

        } else if(buttonType == 1){
            addOvertimeDialog =  new AddOvertimeDialog(this,approverName);
            addOvertimeDialog.show();
            addOvertimeDialog.linHandler.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        return;
                    }
                    if (getDialogApprover(AddOvertimeToActivity.this).getData() == null
                            || getDialogApprover(AddOvertimeToActivity.this).getData().size() == 0) {
                        setAutoShowApprover(AddOvertimeToActivity.this,true);
                        loadApproverList(AddOvertimeToActivity.this);
                    } else {
                        setAutoShowApprover(AddOvertimeToActivity.this,false);
                        getDialogApprover(AddOvertimeToActivity.this).show();
                    }
                }
            });
            addOvertimeDialog.tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isEmpty(getApproverId(AddOvertimeToActivity.this))) {
                        ToastUtils.show("请选择审批人员");
                        return;
                    }
                    getAddOvertimeDialog(AddOvertimeToActivity.this).dismiss();
                    runSubmits(AddOvertimeToActivity.this);
                }
            });
        }else {
            ToastUtils.show("点击类型识别失败");
        }
    }

    /**
     * These static accessors take the activity explicitly, so the anonymous listeners above call
     * them with AddOvertimeToActivity.this.
     */
    public static void setAutoShowApprover(AddOvertimeToActivity activity, boolean autoShowApprover){
        activity.autoShowApprover = autoShowApprover;
    }

    public static void setApproverId(AddOvertimeToActivity activity, String id){
        activity.approverId = id;
    }

    public static void setButtonType(AddOvertimeToActivity activity, int button){
        activity.buttonType = button;
    }

    /**
     * Hourly mode with start and finish times; the duration is derived, so the field is disabled
     * and its hint cleared. This runs after the type setup in overtimeType() and overrides its
     * enabled state.
     */
    private void onModel0() {
        getTimeDay();
        // Every mode switch clears the money field, so an amount never carries over from another
        // mode.
        etMoney.setText("");
        tvTimeUnit.setText("小时");
        linTimes.setVisibility(View.VISIBLE);
        linMoney.setVisibility(View.GONE);
        linStartTime.setVisibility(View.VISIBLE);
        linFinshTime.setVisibility(View.VISIBLE);
        etTimes.setEnabled(false);
        etTimes.setHint("");
        linTimes.setVisibility(View.VISIBLE);
        linTotalTimes.setVisibility(View.VISIBLE);
        linTotalMoney.setVisibility(View.GONE);

        String start = tvStartTime.getText().toString();
        String finish = tvFinishTime.getText().toString();
        if (!StringUtils.isEmpty(start) && !StringUtils.isEmpty(finish)) {
            // Adding 0.0f forces float division. For example, getMinuteDate values of 480 and 570
            // give 90 / 60 = 1.50 rather than 1. A finish earlier than the start yields a negative
            // value.
            float minute = (0.0f + getMinuteDate(finish) - getMinuteDate(start)) / 60;
            // Both branches write the same two-decimal text.
            if (StringUtils.equals("5", workTypeId) ) {
                etTimes.setText(""+String.format("%.2f", minute));
            }else {
                etTimes.setText(""+String.format("%.2f", minute));
            }
        }
    }

    /**
     * Hourly money mode: only the amount is shown, with no times or duration.
     */
    private void onModel1() {
        getTimeDay();
        etMoney.setText("");
        tvTimeUnit.setText("小时");
        linStartTime.setVisibility(View.GONE);
        linFinshTime.setVisibility(View.GONE);
        linTimes.setVisibility(View.GONE);
        linMoney.setVisibility(View.VISIBLE);
        linTotalTimes.setVisibility(View.GONE);
        linTotalMoney.setVisibility(View.VISIBLE);

    }
    /**
     * Day-based duration mode: no start or finish times are shown.
     */
    private void onModel2() {
        getTimeDay();
        etMoney.setText("");
        tvTimeUnit.setText("天");
        linTimes.setVisibility(View.VISIBLE);
        linMoney.setVisibility(View.GONE);
        linStartTime.setVisibility(View.GONE);
        linFinshTime.setVisibility(View.GONE);
        linTotalTimes.setVisibility(View.VISIBLE);
        linTotalMoney.setVisibility(View.GONE);
    }

    /**
     * Day-based mode that shows both duration and amount.
     */
    private void onModel3() {
        getTimeDay();
        etMoney.setText("");
        tvTimeUnit.setText("天");
        linStartTime.setVisibility(View.GONE);
        linFinshTime.setVisibility(View.GONE);
        linTimes.setVisibility(View.VISIBLE);
        linMoney.setVisibility(View.VISIBLE);
        linTotalTimes.setVisibility(View.GONE);
        linTotalMoney.setVisibility(View.VISIBLE);
    }

    // 默认选中第一个加班类型
    private void overtimeType() {
        // An empty or null list leaves every field unchanged.
        if (!ObjectUtils.isEmpty(overtimeTypeBeanList) && overtimeTypeBeanList.size() > 0) {
            OvertimeTypeBean bean = overtimeTypeBeanList.get(0);
            tvWorkType.setText(bean.getOvertimeTypeName());
            workTypeId = bean.getOvertimeTypeCode();
            if (workTypeId != null) {

                // Codes "1" and "5" are hour-based. They hide the finish date and allow manual
                // duration entry; "5" also clears any finish time.
                if (workTypeId.equals("1")) {
                    linFinishDate.setVisibility(View.GONE);
                    etTimes.setEnabled(true);
                    etTimes.setHint(timeHint);
                } else if (workTypeId.equals("5")) {
                    linFinishDate.setVisibility(View.GONE);
                    etTimes.setEnabled(true);
                    etTimes.setHint(timeHint);
                    tvFinishTime.setText("");

                } else {
                    // Every other code is day-based, with a finish date and a non-editable
                    // duration.
                    linFinishDate.setVisibility(View.VISIBLE);
                    etTimes.setEnabled(false);
                    etTimes.setHint("");
                }


            }
            getTimeDay();
            etMoney.setText("");
            linModel.setVisibility(View.VISIBLE);
            // Hour-based codes map radio0 and radio1 to onModel0 and onModel1, and day-based codes
            // map them to onModel2 and onModel3. With no radio checked, only the unit is set.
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
}
