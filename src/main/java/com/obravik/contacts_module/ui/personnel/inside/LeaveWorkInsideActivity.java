/*
 * Records the departure of one or more employees. A reusable selection dialog fills peopleList and
 * the name label, and a DatePicker writes the chosen date into the time label. onSubmit turns the
 * selected people into a list of employee ids, adds the label's date, and sends both through the
 * presenter. The cached year, month and day fields start at today in initEventAndData and are
 * updated on each pick, so the picker reopens on the last chosen date. Only a showResult call
 * tagged "codeEmployeeLeave" posts an event and closes the screen.
 */
package com.obravik.contacts_module.ui.personnel.inside;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.personnel.dialog.LeaveOrganizeInsideDialog;
import com.obravik.contacts_module.ui.personnel.presenter.IPersonnelContract;
import com.obravik.contacts_module.ui.personnel.presenter.PersonnelPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.contacts.ContactsPeopleOgrBean;

import cn.qqtheme.framework.picker.DatePicker;
import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Route(path = "/contacts/leaveWorkActivity")
public class LeaveWorkInsideActivity extends BaseMvpActivity<IPersonnelContract.Presenter>
        implements IPersonnelContract.View {
    private LeaveOrganizeInsideDialog leaveOrganizeInsideDialog;
    private int year;
    private int month;
    private int day;

    TextView tvDimissionName;
    TextView tvDimissionTime;
    private List<ContactsPeopleOgrBean> peopleList = new ArrayList<>();
    /**
     * Formats the current time with the given pattern and parses the result as a number, so "MM"
     * in March gives "03" and then 3.
     */
    private int getIntDate(String pattern){
        return Integer.parseInt(new SimpleDateFormat(pattern).format(new Date()));
    }

    private void selectDate(){
        // A new picker is built on every call, seeded from the cached fields, so the previous
        // choice is what the user sees first.
        DatePicker picker = new DatePicker(this, 0);
        PickerUtils.setDatePickerType(this, picker);
        picker.setSubmitText("确定");
        picker.setCancelText("取消");
        // Starting the range at today's date means past dates cannot be picked.
        picker.setRangeStart(getIntDate("yyyy"), getIntDate("MM"),
                getIntDate("dd"));
        picker.setRangeEnd(2050, 12, 31);
        picker.setSelectedItem(year, month, day);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The label text, which onSubmit later sends as departureDate, is simply the
                // picker's three strings joined with hyphens.
                String date = year + "-" + month + "-" + day;
                // 缓存picker上次选择的值
                LeaveWorkInsideActivity.this.year = Integer.parseInt(year);
                LeaveWorkInsideActivity.this.month = Integer.parseInt(month);
                LeaveWorkInsideActivity.this.day = Integer.parseInt(day);
                tvDimissionTime.setText(date);
            }
        });
        picker.show();
        PickerUtils.setPickerTypeface(picker);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dimission;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        tvDimissionName = (TextView) findViewById(R.id.tv_dimission_name);
        tvDimissionTime = (TextView) findViewById(R.id.tv_dimission_time);
        tvDimissionName.setOnClickListener(v -> onDimissionName());

        tvDimissionTime.setOnClickListener(v -> onDimissionTime());
        findViewById(R.id.tv_submit).setOnClickListener(v -> onSubmit());
        // The fields and the label are filled with today's date, so a submit without opening the
        // picker still carries a date.
        String strYear = TimeUtils.getNowString(new SimpleDateFormat("yyyy"));
        year = Integer.parseInt(strYear);
        String monthStr = TimeUtils.getNowString(new SimpleDateFormat("MM"));
        month = Integer.parseInt(monthStr);
        String dayStr = TimeUtils.getNowString(new SimpleDateFormat("dd"));
        day = Integer.parseInt(dayStr);
        tvDimissionTime.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
    }

    public void onDimissionName() {
        // The dialog is created on first use and reused after that, so its confirm listener is
        // registered only once and the dialog keeps its own state between openings.
        if (leaveOrganizeInsideDialog == null) {
            leaveOrganizeInsideDialog = new LeaveOrganizeInsideDialog(this);
            leaveOrganizeInsideDialog.setOnConfirmClickListener(new LeaveOrganizeInsideDialog.OnConfirmClickListener() {
                @Override
                public void onClick(List<ContactsPeopleOgrBean> list) {
                    // On an empty selection only the label is cleared and peopleList keeps its old
                    // entries, but the empty label alone is enough to stop onSubmit.
                    if (CollectionUtils.isEmpty(list)) {
                        //没有数据做处理
                        tvDimissionName.setText("");
                        return;
                    }
                    peopleList.clear();
                    peopleList.addAll(list);

                    //有数据做处理
                    String projectName = "";
                    StringBuilder stringBuilder = new StringBuilder();
                    String str;
                    String realName;
                    // Each name is preceded by the separator, so names A and B build "、A、B".
                    // substring(1) then drops the leading separator to give "A、B".
                    for (ContactsPeopleOgrBean peopleBean : list) {
                         str = "、";
                        realName = peopleBean.getRealName();
                        stringBuilder.append(str);
                        stringBuilder.append(realName);
                    }
                    if (!TextUtils.equals(stringBuilder , projectName)) {
                        projectName = stringBuilder.substring(1);
                    }

                    tvDimissionName.setText(projectName);

                }
            });
        }
        leaveOrganizeInsideDialog.show();
    }

    public void onDimissionTime() {
        selectDate();
    }

    public void onSubmit() {
        // Both the label and peopleList must be non-empty before the request can be built.
        if(StringUtils.isEmpty(tvDimissionName.getText().toString())||ObjectUtils.isEmpty(peopleList)){
            ToastUtils.show("请选择离职员工");
            return;
        }

        if(StringUtils.isEmpty(tvDimissionTime.getText().toString())){
            ToastUtils.show("请选择离职时间");
            return;
        }
        HttpParams httpParams=new HttpParams(URLs.EMPLOYEE_LEAVE);
        if (CollectionUtils.isNotEmpty(peopleList)){
            List<String> employeeIdList=new ArrayList<>();
            // Ids are collected in the same order as the people returned by the dialog.
            for (ContactsPeopleOgrBean  bean:peopleList){
                employeeIdList.add(bean.getEmpId());
            }

            httpParams.put("employeeIdList",employeeIdList);

        }
        httpParams.put("departureDate", StrUtil.getDefaultValue(tvDimissionTime.getText()));

        mPresenter.employeeLeave(httpParams);
    }

    @Override
    public void isStart() {

    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public IPersonnelContract.Presenter initPresenter() {
        return new PersonnelPresenter(this);
    }

    @Override
    public void showResult(Object result, String tag) {
        // Any other tag is ignored. On success the event is posted before finish() so that
        // listeners are notified even though this screen is closing.
        if("codeEmployeeLeave".equals(tag)){
            ToastUtils.show("提交成功");
            EventBusUtils.post(-1157, "");
            finish();

        }

    }

    @Override
    public void showError(String errMsg) {

    }
}
