package com.obravik.home_module.ui.attendance.view.substitute;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.home_module.ui.attendance.adapters.SubstituteSelectPhotoAdapter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.model.SingleOrgEmpListBean;
import com.obravik.network_library.model.attendances.OvertimeGetEmpPhotoBean;
import com.obravik.photo.view.ImageSelectorActivity;

import picker.DatePicker;
import toast.ToastUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * This form collects substitute entries. workTypeId and the onModel methods decide which time,
 * money and total rows are shown and how etTimes is filled.
 */
public class AddSubstituteInfoActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {

    TextView tvPeoples;
    LinearLayout linStartTime;
    LinearLayout linFinshTime;
    TextView tvStartTime;
    TextView tvFinishTime;
    TextView tvTimeUnit;
    TextView tvExceed;
    LinearLayout linTimes;
    LinearLayout linMoney;
    LinearLayout linTotalTimes;
    LinearLayout linTotalMoney;
    EditText etTimes;
    EditText etMoney;
    TextView tvDate;
    TextView tvFinishDate;

    private String workTypeId = "";

    private int peoples;
    private String strTimes;
    private String strMoney;

    private List<SingleOrgEmpListBean> peopleList;
    private List<SingleOrgEmpListBean> peoplesList;

    private String exceedStr;
    private int year; //开始日期的年
    private int month;//开始日期的月
    private int day;//开始日期的日
    private int yearFinish; //结束日期的年
    private int monthFinish;//结束日期的月
    private int dayFinish;//结束日期的日

    private Boolean imgTag;

    private Boolean hasLeave;
    private SubstituteSelectPhotoAdapter selectPhotoAdapter;
    private OvertimeGetEmpPhotoBean empPhotoBean;

    /**
     * 选择照片来源：0 加班相册集，1 拍照，2 相册
     */
    private void onSelectPhotoOptionChosen(int which) {
        if (which == 0) {
            Bundle bundle = new Bundle();
            // An overtime album request needs the people list row to be visible first.
            if (tvPeoples.getVisibility() == View.GONE) {
                ToastUtils.show("请选择加班人员");
                return;
            }
            List<SingleOrgEmpListBean> peoplesList = this.peoplesList;
            if (peoplesList != null && peoplesList.size() > 0) {
                ArrayList<SingleOrgEmpListBean> list = new ArrayList<>();
                for (SingleOrgEmpListBean bean : this.peoplesList) {
                    // Only checked employees whose id matches empPhotoBean's empId are passed on.
                    // Because of the && short-circuit, empPhotoBean is read only once a checked
                    // employee is reached.
                    if (bean.isChecked() && StringUtils.equals(empPhotoBean.getEmpId(), bean.getEmployeeId())) {
                        list.add(bean);
                    }
                }
                // When no employee matches, an empty list is still put. When the people list is
                // null or empty, the key is left out.
                bundle.putSerializable("employeeIdList", list);
            }
            String s;
            // Types "3" and "4" key the photo album on the finish date. Every other type keys it
            // on the start date, and a missing date stops the navigation.
            if (!workTypeId.equals("3") && !workTypeId.equals("4")) {
                s = tvDate.getText().toString();
                if (StringUtils.isEmpty(s)) {
                    ToastUtils.show("请选择开始时间后选择加班相册集");
                    return;
                }
            } else {
                s = tvFinishDate.getText().toString();
                if (StringUtils.isEmpty(s)) {
                    ToastUtils.show("请选择结束时间后选择加班相册集");
                    return;
                }
            }
            bundle.putString("overtimeDate", s);
            if (workTypeId.equals("1")) {
                bundle.putString("startOvertime", tvStartTime.getText().toString());
                bundle.putString("endOvertime", tvFinishTime.getText().toString());
                // imgTag is a Boolean that is unboxed here, so it must be set before a type "1"
                // album request.
                bundle.putString("queryFlag", imgTag.booleanValue() ? "1" : "2");
            }
            bundle.putString("eventType", "1");
            // The album returns at most one photo.
            bundle.putInt("max", 1);
            ARouter.getInstance().build("/message/overTimePhotosActivity").with(bundle).navigation(atys);
        } else if (which == 1) {
            takeSystemPhoto();
        } else if (which == 2) {
            selectPhotoFromAlbum(ImageSelectorActivity.createIntent(atys, 1, 1, false, true, true));
        }
    }

    /**
     * These static accessors expose private state to code outside the activity instance, such as
     * the picker callbacks.
     */
    public static Boolean getHasLeave(AddSubstituteInfoActivity activity) {
        return activity.hasLeave;
    }

    public static List<SingleOrgEmpListBean> getPeopleList(AddSubstituteInfoActivity activity) {
        return activity.peopleList;
    }

    public static int getPeoples(AddSubstituteInfoActivity activity) {
        return activity.peoples;
    }

    /**
     * Hours mode without money. etTimes is locked and filled from the time range, and the totals
     * row shows hours.
     */
    private void onModel0() {
        getTimeDay();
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
        // 结束时间早于开始时间时，结束时间按次日计算
        String s;
        // The finish time is given the "次日" prefix before the duration is computed, so
        // getMinuteDate receives the prefixed text.
        if ((StringUtils.equals("1", workTypeId) || StringUtils.equals("5", workTypeId))
                && !StringUtils.isEmpty(tvStartTime.getText().toString())
                && !StringUtils.isEmpty(tvFinishTime.getText().toString())) {
            int minuteDate = getMinuteDate(tvStartTime.getText().toString());
            if (getMinuteDate(tvFinishTime.getText().toString()) < minuteDate) {
                s = "次日";
            } else {
                s = "";
            }
        } else {
            s = "";
        }
        String s1 = tvStartTime.getText().toString();
        String s2 = s + tvFinishTime.getText().toString();
        if (!StringUtils.isEmpty(s1) && !StringUtils.isEmpty(s2)) {
            // The minute difference is divided by 60 to give hours and formatted to two decimals
            // in the default locale. A start of 08:00 and a finish of 17:30 give 570 / 60, which
            // is shown as "9.50".
            String s3 = String.format("%.2f", Float.valueOf((getMinuteDate(s2) - getMinuteDate(s1)) / 60.0F));
            if (StringUtils.equals("5", workTypeId)) {
                etTimes.setText("" + s3);
            } else {
                etTimes.setText("" + s3);
            }
        }
    }

    /**
     * Hours mode with money. For type "5" an upper limit text is shown and etTimes keeps its
     * enabled state. Other types lock etTimes and fill it from the time range.
     */
    private void onModel1() {
        getTimeDay();
        etMoney.setText("");
        tvTimeUnit.setText("小时");
        // 结束时间早于开始时间时，结束时间按次日计算
        String s;
        if ((StringUtils.equals("1", workTypeId) || StringUtils.equals("5", workTypeId))
                && !StringUtils.isEmpty(tvStartTime.getText().toString())
                && !StringUtils.isEmpty(tvFinishTime.getText().toString())) {
            int minuteDate = getMinuteDate(tvStartTime.getText().toString());
            if (getMinuteDate(tvFinishTime.getText().toString()) < minuteDate) {
                s = "次日";
            } else {
                s = "";
            }
        } else {
            s = "";
        }
        if (workTypeId.equals("5")) {
            linStartTime.setVisibility(View.VISIBLE);
            linFinshTime.setVisibility(View.VISIBLE);
            linTimes.setVisibility(View.VISIBLE);
            tvExceed.setText("(不超过" + exceedStr + "元)");
            String s1 = tvStartTime.getText().toString();
            String s2 = s + tvFinishTime.getText().toString();
            if (!StringUtils.isEmpty(s1) && !StringUtils.isEmpty(s2)) {
                String s3 = String.format("%.2f", Float.valueOf((getMinuteDate(s2) - getMinuteDate(s1)) / 60.0F));
                if (StringUtils.equals("5", workTypeId)) {
                    etTimes.setText("" + s3);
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
            String s1 = tvStartTime.getText().toString();
            String s2 = s + tvFinishTime.getText().toString();
            if (!StringUtils.isEmpty(s1) && !StringUtils.isEmpty(s2)) {
                String s3 = String.format("%.2f", Float.valueOf((getMinuteDate(s2) - getMinuteDate(s1)) / 60.0F));
                if (StringUtils.equals("5", workTypeId)) {
                    etTimes.setText("" + s3);
                } else {
                    etTimes.setText("" + s3);
                }
            }
        }
    }

    /**
     * Days mode without money. The time rows are shown only for type "6".
     */
    private void onModel2() {
        getTimeDay();
        etMoney.setText("");
        tvTimeUnit.setText("天");
        linTimes.setVisibility(View.VISIBLE);
        linMoney.setVisibility(View.GONE);
        linTotalTimes.setVisibility(View.VISIBLE);
        linTotalMoney.setVisibility(View.GONE);
        if (StringUtils.equals("6", workTypeId)) {
            linStartTime.setVisibility(View.VISIBLE);
            linFinshTime.setVisibility(View.VISIBLE);
            String s = tvStartTime.getText().toString();
            String s1 = tvFinishTime.getText().toString();
            if (!StringUtils.isEmpty(s) && !StringUtils.isEmpty(s1)) {
                if (StringUtils.equals(s, s1)) {
                    // Type "6" counts half a day when the start and finish time texts are equal,
                    // and a full day when they differ. The comparison is on the raw text.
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
     * Days mode with money. Apart from the money and total rows, it follows the same rules as
     * onModel2.
     */
    private void onModel3() {
        getTimeDay();
        etMoney.setText("");
        tvTimeUnit.setText("天");
        linTimes.setVisibility(View.VISIBLE);
        linMoney.setVisibility(View.VISIBLE);
        linTotalTimes.setVisibility(View.GONE);
        linTotalMoney.setVisibility(View.VISIBLE);
        if (StringUtils.equals("6", workTypeId)) {
            linStartTime.setVisibility(View.VISIBLE);
            linFinshTime.setVisibility(View.VISIBLE);
            String s = tvStartTime.getText().toString();
            String s1 = tvFinishTime.getText().toString();
            if (!StringUtils.isEmpty(s) && !StringUtils.isEmpty(s1)) {
                if (StringUtils.equals(s, s1)) {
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

    public static List<SingleOrgEmpListBean> getPeoplesList(AddSubstituteInfoActivity activity) {
        return activity.peoplesList;
    }

    public static SubstituteSelectPhotoAdapter getSelectPhotoAdapter(AddSubstituteInfoActivity activity) {
        return activity.selectPhotoAdapter;
    }

    public static String getStrMoney(AddSubstituteInfoActivity activity) {
        return activity.strMoney;
    }

    public static String getStrTimes(AddSubstituteInfoActivity activity) {
        return activity.strTimes;
    }

    private void selectDate() {
        DatePicker picker = new DatePicker(this, 0);
        picker.setContentPadding(10, 0);
        PickerUtils.setDatePickerType(this, picker);
        picker.setSubmitText("确定");
        picker.setCancelText("取消");
        // Dates run from the start of 2000 to the end of the fifth year after the year
        // getIntDate("yyyy") returns.
        picker.setRangeStart(2000, 1, 1);
        picker.setRangeEnd(getIntDate("yyyy") + 5, 12, 31);
        picker.setSelectedItem(year, month, day);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String s, String s1, String s2) {
                String s3 = s + "-" + s1 + "-" + s2;
                // For types "2", "3" and "4", a start date later than the chosen finish date is
                // rejected. The rejection returns before any field is stored, so the previous
                // selection stays in place.
                if (StringUtils.equals("2", AddSubstituteInfoActivity.getWorkTypeId(AddSubstituteInfoActivity.this))
                        || StringUtils.equals("3", AddSubstituteInfoActivity.getWorkTypeId(AddSubstituteInfoActivity.this))
                        || StringUtils.equals("4", AddSubstituteInfoActivity.getWorkTypeId(AddSubstituteInfoActivity.this))) {
                    if (!AddSubstituteInfoActivity.this.tvFinishDate.getText().toString().equals("")) {
                        Date date = new Date(TimeUtils.string2Millis(s3, new SimpleDateFormat("yyyy-MM-dd")));
                        if (new Date(TimeUtils.string2Millis(AddSubstituteInfoActivity.this.tvFinishDate.getText()
                                .toString(), new SimpleDateFormat("yyyy-MM-dd"))).before(date)) {
                            ToastUtils.show("开始日期不能晚于结束日期");
                            return;
                        }
                    }
                    // 按日期跨度计算天数（含首尾两天）
                    if (!StringUtils.isEmpty(AddSubstituteInfoActivity.this.tvFinishDate.getText().toString())) {
                        // The day count includes both ends. getTimeSpan measures the gap in units
                        // of 86400000 ms (one day), and abs makes it the same in either order.
                        // From the 1st to the 3rd of a month the gap is 2, so 3 is stored.
                        int i = (int) Math.abs(TimeUtils.getTimeSpan(s3,
                                AddSubstituteInfoActivity.this.tvFinishDate.getText().toString(),
                                new SimpleDateFormat("yyyy-MM-dd"), 86400000));
                        AddSubstituteInfoActivity.this.etTimes.setText("" + (i + 1));
                    }
                }
                // The year, month and day are stored only after validation passes. A later picker
                // then opens on the last accepted date.
                AddSubstituteInfoActivity.setYear(AddSubstituteInfoActivity.this, Integer.parseInt(s));
                AddSubstituteInfoActivity.setMonth(AddSubstituteInfoActivity.this, Integer.parseInt(s1));
                AddSubstituteInfoActivity.setDay(AddSubstituteInfoActivity.this, Integer.parseInt(s2));
                AddSubstituteInfoActivity.this.tvDate.setText(s3);
                // Type "4" is a single day. The finish date mirrors the start date, and the span
                // of a date with itself is 0, so the count is 1.
                if (AddSubstituteInfoActivity.getWorkTypeId(AddSubstituteInfoActivity.this).equals("4")) {
                    AddSubstituteInfoActivity.this.tvFinishDate.setText(s3);
                    int i = (int) Math.abs(TimeUtils.getTimeSpan(s3, s3, new SimpleDateFormat("yyyy-MM-dd"), 86400000));
                    AddSubstituteInfoActivity.this.etTimes.setText("" + (i + 1));
                }
                if (AddSubstituteInfoActivity.getWorkTypeId(AddSubstituteInfoActivity.this).equals("3")
                        || AddSubstituteInfoActivity.getWorkTypeId(AddSubstituteInfoActivity.this).equals("5")
                        || AddSubstituteInfoActivity.getWorkTypeId(AddSubstituteInfoActivity.this).equals("6")) {
                    AddSubstituteInfoActivity.refreshForDateRange(AddSubstituteInfoActivity.this);
                }
                AddSubstituteInfoActivity.afterStartDateSelected(AddSubstituteInfoActivity.this);
            }
        });
        picker.show();
        PickerUtils.setPickerTypeface(picker);
    }

    private void selectFinishDate() {
        DatePicker picker = new DatePicker(this, 0);
        picker.setContentPadding(10, 0);
        PickerUtils.setDatePickerType(this, picker);
        picker.setSubmitText("确定");
        picker.setCancelText("取消");
        picker.setRangeStart(2000, 1, 1);
        picker.setRangeEnd(getIntDate("yyyy") + 5, 12, 31);
        TextView tvFinishDate = this.tvFinishDate;
        // The picker opens on the stored finish date if one is shown, and otherwise on the start
        // date.
        if (tvFinishDate != null && !StringUtils.isEmpty(tvFinishDate.getText().toString())) {
            picker.setSelectedItem(yearFinish, monthFinish, dayFinish);
        } else {
            picker.setSelectedItem(year, month, day);
        }
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String s, String s1, String s2) {
                String s3 = s + "-" + s1 + "-" + s2;
                // The check runs only when a start date is set. before() is strict, so a finish
                // date equal to the start date is accepted.
                if (!AddSubstituteInfoActivity.this.tvDate.getText().toString().equals("")) {
                    Date date = new Date(TimeUtils.string2Millis(AddSubstituteInfoActivity.this.tvDate.getText()
                            .toString(), new SimpleDateFormat("yyyy-MM-dd")));
                    if (new Date(TimeUtils.string2Millis(s3, new SimpleDateFormat("yyyy-MM-dd"))).before(date)) {
                        ToastUtils.show("结束日期不能早于开始日期");
                        return;
                    }
                }
                AddSubstituteInfoActivity.setYearFinish(AddSubstituteInfoActivity.this, Integer.parseInt(s));
                AddSubstituteInfoActivity.setMonthFinish(AddSubstituteInfoActivity.this, Integer.parseInt(s1));
                AddSubstituteInfoActivity.setDayFinish(AddSubstituteInfoActivity.this, Integer.parseInt(s2));
                AddSubstituteInfoActivity.this.tvFinishDate.setText(s3);
                // 按日期跨度计算天数（含首尾两天）
                int i = (int) Math.abs(TimeUtils.getTimeSpan(AddSubstituteInfoActivity.this.tvDate.getText().toString(),
                        s3, new SimpleDateFormat("yyyy-MM-dd"), 86400000));
                AddSubstituteInfoActivity.this.etTimes.setText("" + (i + 1));
                // Only types "3" and "5" refresh after a finish date is picked. A start-date pick
                // also refreshes type "6".
                if (AddSubstituteInfoActivity.getWorkTypeId(AddSubstituteInfoActivity.this).equals("3")
                        || AddSubstituteInfoActivity.getWorkTypeId(AddSubstituteInfoActivity.this).equals("5")) {
                    AddSubstituteInfoActivity.refreshForDateRange(AddSubstituteInfoActivity.this);
                }
            }
        });
        picker.show();
        PickerUtils.setPickerTypeface(picker);
    }

    private void selectFinishMonth() {
        // Mode 1 picks only a year and month, so the values are "yyyy-MM" and the finish day is
        // left unchanged.
        DatePicker picker = new DatePicker(this, 1);
        picker.setContentPadding(10, 0);
        PickerUtils.setDatePickerType(this, picker);
        picker.setSubmitText("确定");
        picker.setCancelText("取消");
        picker.setRangeStart(2000, 1);
        picker.setRangeEnd(getIntDate("yyyy") + 5, 12);
        TextView tvFinishDate = this.tvFinishDate;
        if (tvFinishDate != null && !StringUtils.isEmpty(tvFinishDate.getText().toString())) {
            picker.setSelectedItem(yearFinish, monthFinish);
        } else {
            picker.setSelectedItem(year, month);
        }
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String s, String s1) {
                String s2 = s + "-" + s1;
                // Both the start date and the picked month are parsed as "yyyy-MM". A picked month
                // earlier than the start month is refused.
                if (!AddSubstituteInfoActivity.this.tvDate.getText().toString().equals("")) {
                    Date date = new Date(TimeUtils.string2Millis(AddSubstituteInfoActivity.this.tvDate.getText()
                            .toString(), new SimpleDateFormat("yyyy-MM")));
                    if (new Date(TimeUtils.string2Millis(s2, new SimpleDateFormat("yyyy-MM"))).before(date)) {
                        ToastUtils.show("结束日期不能早于开始日期");
                        return;
                    }
                }
                AddSubstituteInfoActivity.setYearFinish(AddSubstituteInfoActivity.this, Integer.parseInt(s));
                AddSubstituteInfoActivity.setMonthFinish(AddSubstituteInfoActivity.this, Integer.parseInt(s1));
                AddSubstituteInfoActivity.this.tvFinishDate.setText(s2);
                AddSubstituteInfoActivity.afterFinishMonthSelected(AddSubstituteInfoActivity.this);
            }
        });
        picker.show();
        PickerUtils.setPickerTypeface(picker);
    }

}
