/*
 * Lets the user pick one or more employees and a departure date, then submits them together
 * through the presenter's employeeLeave call. peopleList holds the confirmed selection. It is
 * shared between the picker dialog, which is seeded with it on every opening, and onSubmit, which
 * turns it into the id list. year, month and day remember the chosen date so each new date picker
 * opens on it. When the presenter reports the codeEmployeeLeave result, the screen posts event
 * -1157 and closes.
 */
package com.obravik.contacts_module.ui.personnel.outside;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.ListUtil;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.personnel.dialog.LeaveOrganizeDialog;
import com.obravik.contacts_module.ui.personnel.presenter.IPersonnelContract;
import com.obravik.contacts_module.ui.personnel.presenter.PersonnelPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.TreeItem;

import cn.qqtheme.framework.picker.DatePicker;
import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Route(path = "/contacts/leaveWorkActivity")
public class LeaveWorkActivity extends BaseMvpActivity<IPersonnelContract.Presenter> implements IPersonnelContract.View {
    TextView tvDimissionName;
    TextView tvDimissionTime;
    private LeaveOrganizeDialog organizeDialog;
    private List<TreeItem> peopleList;
    private int day;
    private int month;
    private int year;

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
        tvDimissionName.setOnClickListener(view -> onDimissionName());
        tvDimissionTime.setOnClickListener(view -> onDimissionTime());
        findViewById(R.id.tv_submit).setOnClickListener(view -> onSubmit());
        // Today's date seeds both the picker fields and the visible date text, so a user who never
        // opens the picker still submits today's date in yyyy-MM-dd form.
        year = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("yyyy")));
        month = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("MM")));
        day = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("dd")));
        tvDimissionTime.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
    }

    /**
     * 离职人员
     */
    public void onDimissionName() {
        // The dialog is built once and reused. peopleList is passed as the default selection on
        // every opening, so a reopened dialog shows the last confirmed choice.
        if (organizeDialog == null) {
            if (peopleList == null)
                peopleList = new ArrayList<>();
            organizeDialog = new LeaveOrganizeDialog(this);
            organizeDialog.setOnConfirmClickListener(new LeaveOrganizeDialog.OnConfirmClickListener() {
                @Override
                public void onClick(List<TreeItem> peopleItemList) {
                    // A null result only clears the name text and leaves peopleList untouched.
                    // onSubmit still refuses to submit, since it checks the text as well as the
                    // list.
                    if (peopleItemList == null)
                        tvDimissionName.setText("");
                    else {
                        peopleList.clear();
                        // peopleList is refilled from the deepCopy result and stays empty if that
                        // returns null.
                        List<TreeItem> list = ListUtil.deepCopy(peopleItemList);
                        if (list != null)
                            peopleList.addAll(list);
                        // Each name is prefixed with the separator and substring(1) drops the
                        // first one. For example, names A and B give "、A、B" and then "A、B". An
                        // empty selection leaves "" unchanged.
                        StringBuilder person = new StringBuilder();
                        for (TreeItem peopleItem : peopleItemList)
                            person.append("、").append(peopleItem.getEmpBean().getRealName());
                        tvDimissionName.setText(person.toString().equals("") ? "" : person.toString().substring(1));
                    }
                }
            });
        }
        organizeDialog.setDefaultSelect(peopleList);
        organizeDialog.show();
    }

    public void onDimissionTime() {
        selectDate();
    }

    /**
     * 提交
     */
    public void onSubmit() {
        // Both the name text and peopleList must be non-empty, so a cleared label blocks
        // submission even when an earlier list remains.
        if (StringUtils.isEmpty(tvDimissionName.getText().toString()) || ObjectUtils.isEmpty(peopleList)) {
            ToastUtils.show("请选择离职员工");
            return;
        }
        if (StringUtils.isEmpty(tvDimissionTime.getText().toString())) {
            ToastUtils.show("请选择离职时间");
            return;
        }
        List<String> ids = new ArrayList<>();
        for (TreeItem item : peopleList) {
            ids.add(item.getEmpBean().getId());
        }
        HttpParams params = new HttpParams(URLs.EMPLOYEE_LEAVE);
        params.put("employeeIdList", ids);
        // departureDate is whatever the label shows: either the initial yyyy-MM-dd text or the
        // picker's year, month and day strings joined with hyphens.
        params.put("departureDate", tvDimissionTime.getText().toString());
        mPresenter.employeeLeave(params);
    }

    @Override
    public void showResult(Object resultObj) {

    }

    @Override
    public IPersonnelContract.Presenter initPresenter() {
        return new PersonnelPresenter(this);
    }

    @Override
    public void showResult(Object resultObj, String fromCode) {
        // Only the employeeLeave result is acted on. The post happens before finish(), so a
        // registered FilePerfectActivity reloads its list.
        if ("codeEmployeeLeave".equals(fromCode)) {
            ToastUtils.show("提交成功");
            // -1157 tells the personnel lists to refresh
            EventBusUtils.post(-1157, "");
            finish();
        }
    }

    /**
     * Formats the current time with the given pattern and parses it as a number. For example, "MM"
     * in March yields "03" and then 3. It is used only for the picker's start bounds.
     */
    private int getIntDate(String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return Integer.parseInt(simpleDateFormat.format(new Date()));
    }

    private void selectDate() {
        // A fresh picker is built on each call. Its range starts at today, so past dates cannot be
        // chosen, and it opens on the remembered year, month and day.
        DatePicker dialog = new DatePicker(this, 0);
        PickerUtils.setDatePickerType(this, dialog);
        dialog.setSubmitText("确定");
        dialog.setCancelText("取消");
        dialog.setRangeStart(getIntDate("yyyy"), getIntDate("MM"), getIntDate("dd"));
        dialog.setRangeEnd(2050, 12, 31);
        dialog.setSelectedItem(year, month, day);
        dialog.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String selectedYear, String selectedMonth, String selectedDay) {
                String time = selectedYear + "-" + selectedMonth + "-" + selectedDay;
                year = Integer.parseInt(selectedYear);
                month = Integer.parseInt(selectedMonth);
                day = Integer.parseInt(selectedDay);
                tvDimissionTime.setText(time);
            }
        });
        dialog.show();
        PickerUtils.setPickerTypeface(dialog);
    }

    @Override
    public void isStart() {

    }

    @Override
    public void showError(String errorMsg) {

    }
}
