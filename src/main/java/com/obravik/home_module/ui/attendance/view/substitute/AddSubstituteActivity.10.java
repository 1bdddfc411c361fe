package com.obravik.home_module.ui.attendance.view.substitute;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.model.attendances.OvertimeGetEmpPhotoBean;

import a3.a_2;
import a3.c_2;
import c3.b_2;
import h8.p_2;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Screen for entering a substitute record. year, month and day mirror tvDate, and the Finish
 * fields mirror tvFinishDate.
 */
@Route(path = "/home/addSubstituteActivity")
public class AddSubstituteActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {

    private int year;
    private int month;
    private int day;
    /**
     * Read only when tvFinishDate is non-empty; otherwise the start fields are used instead.
     */
    private int yearFinish;
    private int monthFinish;
    private int dayFinish;
    private OvertimeGetEmpPhotoBean empPhotoBean;
    /**
     * Stays empty unless assigned, and the empty value selects the 24-entry hour list.
     */
    private String workTypeId = "";
    private String exceedStr;
    TextView tvDate;
    TextView tvFinishDate;
    TextView tvStartTime;
    TextView tvFinishTime;
    EditText etTimes;
    TextView tvFollowingDay;
    /**
     * A boxed Boolean that stays null until selectPhoto sets it to true.
     */
    private Boolean selectPhotoTag;

    /**
     * These static accessors give code outside an instance access to private fields and methods.
     */
    public static OvertimeGetEmpPhotoBean getEmpPhotoBean(AddSubstituteActivity activity) {
        return activity.empPhotoBean;
    }

    public static void callGetProjectOrgList(AddSubstituteActivity activity) {
        activity.getProjectOrgList();
    }

    public static String getExceedStr(AddSubstituteActivity activity) {
        return activity.exceedStr;
    }

    public static void callGetTimeDay(AddSubstituteActivity activity) {
        activity.getTimeDay();
    }

    /**
     *选择日期
     */
    private void selectDate() {
        final a_2 picker = new a_2(this, 0);
        picker.z(10, 0);
        PickerUtils.setDatePickerType(this, picker);
        picker.B("确定");
        picker.w("取消");
        picker.M0(2000, 1, 1);
        picker.K0(getIntDate("yyyy") + 5, 12, 31);
        picker.O0(year, month, day);
        picker.H0(new a_2.f_2() {
            @Override
            public void onDatePicked(String dateY, String dateM, String dateD) {
                String date = dateY + "-" + dateM + "-" + dateD;

                // Types 2 and 3 work on a date range. A start date later than the chosen end date
                // is rejected. The same date is allowed because before() is strict.
                if (StringUtils.equals("2", getSubstituteType(AddSubstituteActivity.this)) || StringUtils.equals(
                        "3",
                        getSubstituteType(AddSubstituteActivity.this))) {
                    if (!tvFinishDate.getText().toString().equals("")) {
                        Date dateNew = new Date(TimeUtils.string2Millis(date,
                                new SimpleDateFormat("yyyy-MM-dd")));
                        Date dateOld = new Date(TimeUtils.string2Millis(tvFinishDate.getText()
                                                                                   .toString(), new SimpleDateFormat("yyyy-MM-dd")));
                        if (dateOld.before(dateNew)) {
                            p_2.k("开始日期不能晚于结束日期");
                            return;
                        }
                    }
                    //计算时长
                    if (!StringUtils.isEmpty(tvFinishDate.getText().toString())) {
                        // Math.abs makes the result independent of argument order. The check above
                        // has already ensured the start is not after the end.
                        int dayDiff =
                                (int) Math.abs(TimeUtils.getTimeSpan(date, tvFinishDate.getText().toString(),
                                        new SimpleDateFormat("yyyy-MM-dd"), TimeConstants.DAY));
                        // The int addition runs before the string concatenation, so with dayDiff 3
                        // the field shows "4", not "31". The count includes both ends: the same
                        // day gives 1.
                        etTimes.setText(dayDiff + 1 + "");
                    }
                }

                // The fields are updated only after validation, so a rejected pick leaves the
                // previous start date in place.
                setYear(AddSubstituteActivity.this, Integer.parseInt(dateY));
                setMonth(AddSubstituteActivity.this, Integer.parseInt(dateM));
                setDay(AddSubstituteActivity.this, Integer.parseInt(dateD));

                tvDate.setText(date);
                // Type 4 covers a single day. The end date is forced to the start date, so the
                // duration is always 1.
                if (getSubstituteType(AddSubstituteActivity.this).equals("4")) {
                    tvFinishDate.setText(date);
                    //计算时长
                    int dayDiff = (int) Math.abs(TimeUtils.getTimeSpan(date, date, new SimpleDateFormat(
                            "yyyy-MM-dd"), TimeConstants.DAY));
                    etTimes.setText(dayDiff + 1 + "");
                }
                // Types 3, 5 and 6 rebuild the people list whenever the date changes.
                if (getSubstituteType(AddSubstituteActivity.this).equals("3") || getSubstituteType(AddSubstituteActivity.this).equals(
                        "5") || getSubstituteType(AddSubstituteActivity.this).equals("6")) {
                    callInitSubPeopleAdapter(AddSubstituteActivity.this);
                }

                // The employee photo is reloaded after every accepted start date, for all types.
                loadOvertimeEmpPhoto(AddSubstituteActivity.this);
                //每改变一次日期，就保存一次对象内容
                saveValue();
            }
        });
        picker.m();
        PickerUtils.setPickerTypeface(picker);
    }

    private void selectFinishDate() {
        a_2 picker = new a_2(AddSubstituteActivity.this, 0);
        picker.z(10, 0);
        PickerUtils.setDatePickerType(AddSubstituteActivity.this, picker);
        picker.B("确定");
        picker.w("取消");
        picker.M0(2000, 1, 1);
        picker.K0(getIntDate("yyyy") + 5, 12, 31);
        // Reopens at the previously chosen end date when there is one, otherwise at the start
        // date.
        if (tvFinishDate != null && !StringUtils.isEmpty(tvFinishDate.getText().toString())) {
            picker.O0(yearFinish, monthFinish, dayFinish);
        } else {
            picker.O0(year, month, day);
        }
        picker.H0(new a_2.f_2() {
            @Override
            public void onDatePicked(String dateY, String dateM, String dateD) {
                String date = dateY + "-" + dateM + "-" + dateD;

                // Equal start and end dates pass, because only an end strictly before the start is
                // rejected. The check is skipped while no start date is set.
                if (!tvDate.getText().toString().equals("")) {
                    Date dateOld = new Date(TimeUtils.string2Millis(tvDate.getText().toString(),
                            new SimpleDateFormat("yyyy-MM-dd")));
                    Date dateNew = new Date(TimeUtils.string2Millis(date, new SimpleDateFormat("yyyy-MM-dd")));
                    if (dateNew.before(dateOld)) {
                        p_2.k("结束日期不能早于开始日期");
                        return;
                    }
                }
                setYearFinish(AddSubstituteActivity.this, Integer.parseInt(dateY));
                setMonthFinish(AddSubstituteActivity.this, Integer.parseInt(dateM));
                setDayFinish(AddSubstituteActivity.this, Integer.parseInt(dateD));
                tvFinishDate.setText(date);
                //计算时长
                int dayDiff =
                        (int) Math.abs(TimeUtils.getTimeSpan(tvDate.getText().toString(), date, new SimpleDateFormat(
                                "yyyy-MM-dd"), TimeConstants.DAY));
                etTimes.setText(dayDiff + 1 + "");
                if (getSubstituteType(AddSubstituteActivity.this).equals("3") || getSubstituteType(
                        AddSubstituteActivity.this).equals("6") || getSubstituteType(AddSubstituteActivity.this).equals(
                        "5")) {
                    callInitSubPeopleAdapter(AddSubstituteActivity.this);
                }

                saveValue();
            }
        });
        picker.m();
        PickerUtils.setPickerTypeface(picker);
    }

    /**
     * This is the month-level end picker, working with "yyyy-MM" strings. The duration comes from
     * callGetTimeMonth instead of a day count.
     */
    private void selectFinishMonth() {
        final a_2 picker = new a_2(AddSubstituteActivity.this, 1);
        picker.z(10, 0);
        PickerUtils.setDatePickerType(AddSubstituteActivity.this, picker);
        picker.B("确定");
        picker.w("取消");
        picker.L0(2000, 1);
        picker.J0(getIntDate("yyyy") + 5, 12);
        if (tvFinishDate != null && !StringUtils.isEmpty(tvFinishDate.getText().toString())) {
            picker.N0(yearFinish, monthFinish);
        } else {
            picker.N0(year, month);
        }
        picker.H0(new a_2.g_2() {
            @Override
            public void onDatePicked(String dateY, String dateM) {
                String date = dateY + "-" + dateM;

                if (!tvDate.getText().toString().equals("")) {
                    Date dateOld = new Date(TimeUtils.string2Millis(tvDate.getText().toString(),
                            new SimpleDateFormat("yyyy-MM")));
                    Date dateNew = new Date(TimeUtils.string2Millis(date, new SimpleDateFormat("yyyy-MM")));
                    if (dateNew.before(dateOld)) {
                        p_2.k("结束日期不能早于开始日期");
                        return;
                    }
                }

                // Only the year and month are stored here; dayFinish keeps its previous value.
                setYearFinish(AddSubstituteActivity.this, Integer.parseInt(dateY));
                setMonthFinish(AddSubstituteActivity.this, Integer.parseInt(dateM));
                tvFinishDate.setText(date);
                callGetTimeMonth(AddSubstituteActivity.this);
                //每改变一次日期，就保存一次对象内容
                saveValue();
            }
        });
        picker.m();
        PickerUtils.setPickerTypeface(picker);
    }

    private void selectFinishTime() {
        final List<String> hours = new ArrayList<>();
        // Work types 1 and 5 get 33 entries: 24 same-day hours followed by 9 hours prefixed 次日.
        // Every other type, including the empty default, gets only the 24 same-day hours.
        if (workTypeId.equals("1")) {
            for (int i = 0; i <= 23; i++) {
                hours.add(b_2.b(i));
            }
            for (int i = 0; i <= 8; i++) {
                hours.add("次日" + b_2.b(i));
            }
        } else if (workTypeId.equals("5")) {
            for (int i = 0; i <= 23; i++) {
                hours.add(b_2.b(i));
            }
            for (int i = 0; i <= 8; i++) {
                hours.add("次日" + b_2.b(i));
            }
        } else {
            for (int i = 0; i <= 23; i++) {
                hours.add(b_2.b(i));
            }
        }

        // Only whole and half hours can be chosen.
        final List<String> minutes = new ArrayList<>();
        minutes.add("00");
        minutes.add("30");

        final c_2 picker = new c_2(this, hours, minutes);
        PickerUtils.setTimePickerType(this, picker);
        picker.B("确定");
        picker.w("取消");
        picker.T("", "时");
        picker.V("", "分");

        // A preset position is only computed for work types 1 and 5. It uses the current end time
        // if there is one, otherwise the start time.
        if (workTypeId.equals("1") || workTypeId.equals("5")) {
            if (tvFinishTime != null && !StringUtils.isEmpty(tvFinishTime.getText().toString())) {
                String following = "";
                if (!StringUtils.isEmpty(tvStartTime.getText().toString()) && !StringUtils.isEmpty(tvFinishTime.getText()
                                                                                                               .toString())) {
                    int startTime = getMinuteDate(tvStartTime.getText().toString());
                    int endTime = getMinuteDate(tvFinishTime.getText().toString());
                    // An end time earlier than the start on the clock is read as the next day, so
                    // the 次日 prefix is added to make hour match one of the 次日 entries in hours
                    // rather than the same-day entry.
                    if (endTime < startTime) {
                        following = "次日";
                        tvFollowingDay.setVisibility(View.VISIBLE);
                    } else {
                        following = "";
                        tvFollowingDay.setVisibility(View.INVISIBLE);
                    }
                }
                String[] times = tvFinishTime.getText().toString()
                                             .split(":");
                String hour = following + times[0];
                String minute = times[1];
                int h = 0;
                int m = 0;
                // Index 0 is kept if nothing matches. Otherwise the last matching entry wins.
                for (int i = 0; i < hours.size(); i++) {
                    if (StringUtils.equals(hour, hours.get(i))) {
                        h = i;
                    }
                }
                for (int i = 0; i < minutes.size(); i++) {
                    if (StringUtils.equals(minute, minutes.get(i))) {
                        m = i;
                    }
                }
                picker.W(h, m);
            } else if (tvStartTime != null && !StringUtils.isEmpty(tvStartTime.getText().toString())) { //默认值为开始时间
                String[] times = tvStartTime.getText().toString()
                                            .split(":");
                String hour = times[0];
                String minute = times[1];
                int h = 0;
                int m = 0;
                for (int i = 0; i < hours.size(); i++) {
                    if (StringUtils.equals(hour, hours.get(i))) {
                        h = i;
                    }
                }
                for (int i = 0; i < minutes.size(); i++) {
                    if (StringUtils.equals(minute, minutes.get(i))) {
                        m = i;
                    }
                }
                picker.W(h, m);
            }
        }

        picker.U(new c_2.c_3() {
            @Override
            public void onPicked(int selectedHour, int selectedMinute) {
                String hour = "";
                // The hours list was built from workTypeId, but this branch tests the substitute
                // type. For types other than 1 and 5, an entry equal to "24" always gets ":00",
                // whatever minute was picked.
                if (getSubstituteType(AddSubstituteActivity.this).equals("1") || getSubstituteType(AddSubstituteActivity.this).equals(
                        "5")) {
                    hour = hours.get(selectedHour) + ":" + minutes.get(selectedMinute);
                } else {
                    if (StringUtils.equals(hours.get(selectedHour), "24")) {
                        hour = hours.get(selectedHour) + ":00";
                    } else {
                        hour = hours.get(selectedHour) + ":" + minutes.get(selectedMinute);
                    }
                }

                // Type 1 accepts 30 minutes to 24 hours. For example, 08:00 to 17:30 is 570
                // minutes, shown as "9.50". A rejected pick returns before tvFinishTime or the
                // saved value changes.
                if (StringUtils.equals("1", getSubstituteType(AddSubstituteActivity.this))) {
                    if (!tvStartTime.getText().toString().equals("")) {
                        int startTime = parseMinuteDate(AddSubstituteActivity.this, tvStartTime.getText()
                                                                                                   .toString());
                        int endTime = parseMinuteDate(AddSubstituteActivity.this, hour);
                        if (endTime < startTime) {
                            p_2.k("结束时间不能早于开始时间");
                            return;
                        } else {
                            int time = endTime - startTime;
                            if (time < 30) {
                                p_2.k("加班时间不能小于30分钟！");
                                return;
                            }
                            if (time > 24 * 60) {
                                p_2.k("加班时间不能大于24小时！");
                                return;
                            }
                            float times = (float) time / 60;
                            // Formatting uses the default locale, so the decimal separator follows
                            // the device setting.
                            String pepula = String.format("%.2f", times);
                            etTimes.setText(pepula + "");
                        }
                    }
                } else if (StringUtils.equals("5", getSubstituteType(AddSubstituteActivity.this))) {
                    if (!tvStartTime.getText().toString().equals("")) {
                        int startTime = parseMinuteDate(AddSubstituteActivity.this, tvStartTime.getText()
                                                                                                   .toString());
                        int endTime = parseMinuteDate(AddSubstituteActivity.this, hour);
                        if (endTime < startTime) {
                            p_2.k("结束时间不能早于开始时间");
                            return;
                        } else {
                            int time = endTime - startTime;
                            if (time < 30) {
                                p_2.k("加班时间不能小于30分钟！");
                                return;
                            }
                            if (time > 8 * 60) {
                                p_2.k("顶岗按小时加班时间不能大于8小时！");
                                return;
                            }
                            float times = (float) time / 60;
                            String pepula = String.format("%.2f", times);
                            etTimes.setText(pepula + "");
                        }
                    }
                }

                // tvFinishTime keeps only the plain time without 次日. The next-day state lives in
                // tvFollowingDay's visibility, and selectFinishTime recomputes it by comparing the
                // start and end times.
                if (hour.contains("次日")) {
                    tvFollowingDay.setVisibility(View.VISIBLE);
                } else {
                    tvFollowingDay.setVisibility(View.INVISIBLE);
                }
                tvFinishTime.setText(hour.replace("次日", ""));
                // On a time change, only type 5 rebuilds the people list.
                if (getSubstituteType(AddSubstituteActivity.this).equals("5")) {
                    callInitSubPeopleAdapter(AddSubstituteActivity.this);
                }

                loadOvertimeEmpPhoto(AddSubstituteActivity.this);
                //每改变一次日期，就保存一次对象内容
                saveValue();
            }
        });
        picker.m();
        PickerUtils.setPickerTypeface(picker);
    }

    /**
     *选择月份
     */
    private void selectMonth() {
        final a_2 picker = new a_2(this, 1);
        picker.z(10, 0);
        PickerUtils.setDatePickerType(this, picker);
        picker.B("确定");
        picker.w("取消");
        picker.L0(2000, 1);
        picker.J0(getIntDate("yyyy") + 5, 12);
        // Choosing a start month also sets the end to the same month.
        picker.N0(year, month);
        picker.H0(new a_2.g_2() {
            @Override
            public void onDatePicked(String dateY, String dateM) {
                String date = dateY + "-" + dateM;
                setYear(AddSubstituteActivity.this, Integer.parseInt(dateY));
                setMonth(AddSubstituteActivity.this, Integer.parseInt(dateM));

                tvDate.setText(date);
                tvFinishDate.setText(date);
                callGetTimeMonth(AddSubstituteActivity.this);
                //每改变一次日期，就保存一次对象内容
                saveValue();
            }
        });
        picker.m();
        PickerUtils.setPickerTypeface(picker);
    }

    /**
     *选择照片来源
     */
    private void selectPhoto() {
        // Returns before selectPhotoTag is set when checkDeleteFlag is true.
        if (checkDeleteFlag()) {
            return;
        }
        selectPhotoTag = true;
        // The array order decides what each position passed to onPhotoOptionPicked means.
        String[] strArr = new String[] {
                StringUtils.getString(R.string.add_overtime_photo),
                StringUtils.getString(R.string.take_photo),
                StringUtils.getString(R.string.select_photo_from_album)
        };
        List<String> strLst = Arrays.asList(strArr);
        CommonBottomChooseDialog dialog = new CommonBottomChooseDialog(atys);
        dialog.setOnItemClickLister(position -> onPhotoOptionPicked(position));
        dialog.show();
        dialog.setList(strLst);
    }
}
