package com.obravik.home_module.ui.attendance.view.overtime;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.OvertimeDetailBean;
import com.obravik.network_library.model.OvertimeListBean;
import com.obravik.network_library.model.SingleOrgEmpListBean;
import com.obravik.network_library.model.message.overtimephotos.OvertimeOrgPhotoItemBean;

import h8.p_2;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Route(path = "/home/addOvertimeToActivity")
public class AddOvertimeToActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {

    TextView tvDate;
    TextView tvStartTime;
    EditText etTimes;
    TextView tvFinishDate;
    TextView tvFinishTime;
    RadioGroup rgModel;
    EditText etMoney;
    TextView tvWorkType;
    EditText etRemark;

    private String orgId = "";
    private List<SingleOrgEmpListBean> peoplesList;

    private boolean saveTag = false;
    private String workTypeId = "";

    public List<OvertimeOrgPhotoItemBean> photoLists = new ArrayList<>();
    public List<LocalMedia> selectList;
    private int modelType;
    private boolean repeatFlag;
    private List<OvertimeDetailBean> addOverTimeGroupBeanList;
    private int year;
    private int month;
    private int day;

    /**
     * Writes a draft only when saveTag is set and modelType is 0. The draft is one JSON array
     * under "saveOverTime": every entry of addOverTimeGroupBeanList first, then the form's current
     * entry last. Both addOverTimeGroupBeanList and selectList must be non-null here.
     */
    private void saveValue(){
        if (!saveTag ){
            return;
        }

        if(modelType == 0){

            List<OvertimeListBean> overtime = new ArrayList<>();
            if(addOverTimeGroupBeanList.size() > 0){
                for (OvertimeDetailBean groupBeanData : addOverTimeGroupBeanList){
                    //保存状态
                    OvertimeListBean bean = new OvertimeListBean();
                    bean.setProjectId(Storage.getInstance().getProjectId());
                    bean.setOrgId(groupBeanData.getOrgId());
                    bean.setOvertimeDate(groupBeanData.getOvertimeDate());
                    // Both overtimes and overtimeCalc take the same overtimeCalc value. The same
                    // holds for the current entry below.
                    bean.setOvertimes(groupBeanData.getOvertimeCalc());
                    bean.setOvertimeCalc(groupBeanData.getOvertimeCalc());
                    bean.setOvertimeDays(groupBeanData.getOvertimeDays());
                    bean.setStartOvertime(groupBeanData.getStartOvertime());
                    bean.setEndOvertime(groupBeanData.getEndOvertime());
                    bean.setOvertimeSalary(groupBeanData.getOvertimeSalary());
                    bean.setOvertimeType(groupBeanData.getOvertimeTypeCode());
                    bean.setOvertimeMode(groupBeanData.getOvertimeMode());
                    bean.setTotalHours(groupBeanData.getTotalHours());
                    bean.setRemark(groupBeanData.getRemark());
                    bean.setEmployeeIdList(groupBeanData.getEmployeeIdList());
                    bean.setImgUrlList(groupBeanData.getImgList());
                    bean.setImgList(groupBeanData.getImgList());
                    bean.setOverTimeMemberListNew(groupBeanData.getOverTimeMemberListNew());
                    bean.setOvertimeTypeName(groupBeanData.getOvertimeTypeName());
                    bean.setOvertimeTypeCode(groupBeanData.getOvertimeTypeCode());
                    bean.setOvertimeEndDate(groupBeanData.getOvertimeEndDate());
                    // Existing entries carry their own photo lists. The current entry takes the
                    // activity's photoLists field instead.
                    bean.setPhotoLists(groupBeanData.getPhotoLists());
                    bean.setPhotoList(groupBeanData.getPhotoList());
                    overtime.add(bean);

                }
            }
            List<String> ids = new ArrayList<>();

            List<OvertimeDetailBean.OverTimeMemberListNewBean> persons = new ArrayList<>();
            if(peoplesList != null ){
                for (int i = 0;i<peoplesList.size();i++){
                    // Only checked employees are kept. Each one goes into both the id list and the
                    // member list, and each member is flagged red.
                    if(peoplesList.get(i).isChecked()){
                        ids.add(peoplesList.get(i).getEmployeeId());
                        OvertimeDetailBean.OverTimeMemberListNewBean newBean= new OvertimeDetailBean.OverTimeMemberListNewBean();
                        newBean.setRed(true);
                        newBean.setAvgOvertimeHours(peoplesList.get(i).getAvgOvertimeHours());
                        newBean.setEmployeeId(peoplesList.get(i).getEmployeeId());
                        newBean.setEmployeeName(peoplesList.get(i).getEmployeeName());
                        persons.add(newBean);
                    }
                }
            }

            List<String> imgsList = new ArrayList<>();
            for (int imgeNum = 0;imgeNum<selectList.size();imgeNum++){
                // Media without a path URL are skipped. If none remain, imgList is left unset
                // rather than set to an empty list.
                if(!StringUtils.isEmpty(selectList.get(imgeNum).getPathUrl())){
                    imgsList.add(selectList.get(imgeNum).getPathUrl());
                }
            }

            OvertimeDetailBean groupBeanData = new OvertimeDetailBean();
            groupBeanData.setOrgId(orgId);
            groupBeanData.setOverTimeMemberListNew(persons);
            groupBeanData.setEmployeeIdList(ids);
            groupBeanData.setOvertimeDate(tvDate.getText().toString());
            groupBeanData.setOvertimeEndDate(tvFinishDate.getText().toString());
            groupBeanData.setOvertimeTypeCode(workTypeId);
            groupBeanData.setOvertimeTypeName(tvWorkType.getText().toString());
            // Any state other than radio0 checked maps to "2", including no selection at all.
            groupBeanData.setOvertimeMode(rgModel.getCheckedRadioButtonId() == R.id.radio0?"1":"2");
            if(workTypeId.equals("1")){
                // repeatFlag is recorded only for work type "1".
                groupBeanData.setRepeatFlag(repeatFlag);
            }
            // Only types "1" and "5" in radio0 mode store etTimes as hours, together with start
            // and end times. Every other combination stores the same field as a day count.
            if (workTypeId.equals("1") && rgModel.getCheckedRadioButtonId() == R.id.radio0) {
                groupBeanData.setOvertimeCalc(etTimes.getText().toString());
                groupBeanData.setStartOvertime(tvStartTime.getText().toString());
                groupBeanData.setEndOvertime(tvFinishTime.getText().toString());
            } else if (workTypeId.equals("5") && rgModel.getCheckedRadioButtonId() == R.id.radio0){
                groupBeanData.setOvertimeCalc(etTimes.getText().toString());
                groupBeanData.setStartOvertime(tvStartTime.getText().toString());
                groupBeanData.setEndOvertime(tvFinishTime.getText().toString());
            }else {
                groupBeanData.setOvertimeDays(etTimes.getText().toString());
            }
            // Salary is stored only in radio1 mode.
            if(rgModel.getCheckedRadioButtonId() == R.id.radio1){
                groupBeanData.setOvertimeSalary(etMoney.getText().toString());
            }
            if(!ObjectUtils.isEmpty(imgsList)){
                groupBeanData.setImgList(imgsList);
            }
            groupBeanData.setRemark(etRemark.getText().toString());


            //保存状态
            OvertimeListBean bean = new OvertimeListBean();

            bean.setProjectId(Storage.getInstance().getProjectId());
            bean.setOrgId(groupBeanData.getOrgId());
            bean.setOvertimeDate(groupBeanData.getOvertimeDate());
            bean.setOvertimes(groupBeanData.getOvertimeCalc());
            bean.setOvertimeCalc(groupBeanData.getOvertimeCalc());
            bean.setOvertimeDays(groupBeanData.getOvertimeDays());
            bean.setStartOvertime(groupBeanData.getStartOvertime());
            bean.setEndOvertime(groupBeanData.getEndOvertime());
            bean.setOvertimeSalary(groupBeanData.getOvertimeSalary());
            bean.setOvertimeType(groupBeanData.getOvertimeTypeCode());
            bean.setOvertimeMode(groupBeanData.getOvertimeMode());
            bean.setTotalHours(groupBeanData.getTotalHours());
            bean.setRemark(groupBeanData.getRemark());
            bean.setEmployeeIdList(groupBeanData.getEmployeeIdList());
            bean.setImgUrlList(groupBeanData.getImgList());
            bean.setImgList(groupBeanData.getImgList());
            bean.setOverTimeMemberListNew(groupBeanData.getOverTimeMemberListNew());
            bean.setOvertimeTypeName(groupBeanData.getOvertimeTypeName());
            bean.setOvertimeTypeCode(groupBeanData.getOvertimeTypeCode());
            bean.setOvertimeEndDate(groupBeanData.getOvertimeEndDate());
            // The current entry uses photoLists, not a photo list taken from the form bean.
            bean.setPhotoLists(photoLists);
            overtime.add(bean);
            SPUtils.getInstance().put("saveOverTime",new Gson().toJson(overtime));

        }

    }

    //日期
    private void selectDate() {
        final a3.a_2 dateTimePicker = new a3.a_2(this, 0);
        dateTimePicker.z(10, 0);
        PickerUtils.setDatePickerType(this, dateTimePicker);
        dateTimePicker.B("确定");
        dateTimePicker.w("取消");
        dateTimePicker.M0(2000, 1, 1);
        // The range runs from 2000-01-01 to Dec 31 of five years past the year from getIntDate.
        // The picker opens on the last picked year, month and day.
        dateTimePicker.K0(getIntDate("yyyy") + 5, 12, 31);
        dateTimePicker.O0(year, month, day);
        dateTimePicker.H0(new a3.a_2.f_2() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The later parsing uses yyyy-MM-dd, so this string must keep that shape.
                String selectDateStr = year + "-" + month + "-" + day;

                // The order check and day recount apply only to types "2", "3" and "4" ("" + 4 is
                // "4"). Other types accept any start date.
                if (StringUtils.equals("2", getWorkTypeId(AddOvertimeToActivity.this)) || StringUtils.equals("3", getWorkTypeId(AddOvertimeToActivity.this)) || StringUtils.equals("" + 4, getWorkTypeId(AddOvertimeToActivity.this))) {
                    if (!tvFinishDate.getText().toString().equals("")) {

                        Date date = new Date(TimeUtils.string2Millis(selectDateStr, new SimpleDateFormat("yyyy-MM-dd")));
                        Date date1 = new Date(TimeUtils.string2Millis(tvFinishDate.getText().toString(), new SimpleDateFormat("yyyy-MM-dd")));
                        // A start after the finish date is rejected before any field changes. The
                        // same date on both sides is allowed.
                        if (date1.before(date)) {
                            p_2.k("开始日期不能晚于结束日期");
                            return;
                        }
                    }

                    if (!StringUtils.isEmpty(tvFinishDate.getText().toString())) {
                        // The count includes both ends. For example, 2024-03-01 to 2024-03-03
                        // gives a span of 2, so etTimes shows 3.
                        long timeSpan = TimeUtils.getTimeSpan(selectDateStr, tvFinishDate.getText().toString(), new SimpleDateFormat("yyyy-MM-dd"), TimeConstants.DAY);
                        int nums = (int) Math.abs(timeSpan);
                        etTimes.setText(nums + 1 + "");
                    }
                }
                // Month and day strings go through Integer.parseInt, so they must be plain digits.
                AddOvertimeToActivity.setYear(AddOvertimeToActivity.this, Integer.parseInt(year));
                AddOvertimeToActivity.setMonth(AddOvertimeToActivity.this, Integer.parseInt(month));
                AddOvertimeToActivity.setDay(AddOvertimeToActivity.this, Integer.parseInt(day));
                tvDate.setText(selectDateStr);

                AddOvertimeToActivity.persistValues(AddOvertimeToActivity.this);
            }
        });

        dateTimePicker.m();
        PickerUtils.setPickerTypeface(dateTimePicker);
    }
    private int yearFinish;
    private int monthFinish;
    private int dayFinish;

    private void selectFinishDate() {
        final a3.a_2 dateTimePicker = new a3.a_2(this, 0);
        dateTimePicker.z(10, 0);
        PickerUtils.setDatePickerType(this, dateTimePicker);
        dateTimePicker.B("确定");
        dateTimePicker.w("取消");
        dateTimePicker.M0(2000, 1, 1);
        dateTimePicker.K0(getIntDate("yyyy") + 5, 12, 31);
        dateTimePicker.O0(yearFinish, monthFinish, dayFinish);
        dateTimePicker.H0(new a3.a_2.f_2() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                String selectDateStr = year + "-" + month + "-" + day;

                // Unlike the start picker, this check runs for every work type, whenever a start
                // date is set.
                if (!tvDate.getText().toString().equals("")) {

                    Date date = new Date(TimeUtils.string2Millis(tvDate.getText().toString(), new SimpleDateFormat("yyyy-MM-dd")));
                    Date date1 = new Date(TimeUtils.string2Millis(selectDateStr, new SimpleDateFormat("yyyy-MM-dd")));
                    // A rejected finish date leaves the finish fields and etTimes unchanged.
                    if (date1.before(date)) {
                        p_2.k("结束日期不能早于开始日期");
                        return;
                    }
                }

                AddOvertimeToActivity.setYearFinish(AddOvertimeToActivity.this, Integer.parseInt(year));
                AddOvertimeToActivity.setMonthFinish(AddOvertimeToActivity.this, Integer.parseInt(month));
                AddOvertimeToActivity.setDayFinish(AddOvertimeToActivity.this, Integer.parseInt(day));
                tvFinishDate.setText(selectDateStr);
                // The day count is recomputed on every accepted finish date, whatever the work
                // type. It counts both ends, as in selectDate.
                long timeSpan = TimeUtils.getTimeSpan(tvDate.getText().toString(), selectDateStr, new SimpleDateFormat("yyyy-MM-dd"), TimeConstants.DAY);
                int nums = (int) Math.abs(timeSpan);
                etTimes.setText(nums + 1 + "");

                AddOvertimeToActivity.persistValues(AddOvertimeToActivity.this);
            }
        });

        dateTimePicker.m();
        PickerUtils.setPickerTypeface(dateTimePicker);
    }

    //时间定义
    private void selectFinishTime() {
        final ArrayList<String> options1Items = new ArrayList<>();

        // Types "1" and "5" allow hour 24 so a span can end at midnight. Other types stop at 23.
        if(workTypeId.equals("1")){
            for (int i = 0; i <= 24; i++) {
                options1Items.add(c3.b_2.b(i));
            }
        }else if (workTypeId.equals("5")){
            for (int i = 0; i <= 24; i++) {
                options1Items.add(c3.b_2.b(i));
            }
        }else{
            for (int i = 0; i <= 23; i++) {
                options1Items.add(c3.b_2.b(i));
            }
        }

        // Minutes are limited to half-hour steps.
        final ArrayList<String> options2Items = new ArrayList<>();
        options2Items.add("00");
        options2Items.add("30");
        a3.c_2 singlePicker = new a3.c_2(this, options1Items, options2Items);
        PickerUtils.setTimePickerType(this, singlePicker);
        singlePicker.B("确定");
        singlePicker.w("取消");
        singlePicker.T("", "时");
        singlePicker.V("", "分");
        singlePicker.U(new a3.c_2.c_3() {
            @Override
            public void onPicked(int index1, int index2) {
                String itemStr;
                // Hour 24 always becomes 24:00, whatever minute was picked, so 24:30 can never be
                // produced.
                if (StringUtils.equals(options1Items.get(index1), "24")) {
                    itemStr = options1Items.get(index1) + ":00";
                } else {
                    itemStr = options1Items.get(index1) + ":" + options2Items.get(index2);
                }
                // Duration rules apply only to types "1" and "5", and only once a start time
                // exists. Otherwise any end time is accepted as is.
                if (StringUtils.equals("1", getWorkTypeId(AddOvertimeToActivity.this))) {
                    if (!tvStartTime.getText().toString().equals("")) {
                        int start = AddOvertimeToActivity.readMinuteDate(AddOvertimeToActivity.this, tvStartTime.getText().toString());
                        int end = AddOvertimeToActivity.readMinuteDate(AddOvertimeToActivity.this, itemStr);
                        // There is no wrap past midnight: an end earlier than the start is
                        // rejected outright.
                        if (end < start) {
                            p_2.k("结束时间不能早于开始时间");
                            return;
                        }
                        // The difference is treated as minutes. It must be at least 30, and at
                        // most 24 hours for type "1".
                        int minus = end - start;

                        if(minus < 30){
                            p_2.k("加班时间不能小于30分钟！");
                            return;
                        }else if (minus > 24*60){
                            p_2.k("加班时间不能大于24小时！");
                            return;
                        }
                        // Example: 08:00 to 10:30 is 150 minutes, so etTimes shows "2.50".
                        // String.format uses the default locale for the decimal mark.
                        float departure = minus / 60f;
                        etTimes.setText(String.format("%.2f",departure) + "");
                    }


                } else if (StringUtils.equals("5", getWorkTypeId(AddOvertimeToActivity.this))) {
                    if (!tvStartTime.getText().toString().equals("")) {
                        int start = AddOvertimeToActivity.readMinuteDate(AddOvertimeToActivity.this, tvStartTime.getText().toString());
                        int end = AddOvertimeToActivity.readMinuteDate(AddOvertimeToActivity.this, itemStr);
                        if (end < start) {
                            p_2.k("结束时间不能早于开始时间");
                            return;
                        }
                        int minus = end - start;

                        if(minus < 30){
                            p_2.k("加班时间不能小于30分钟！");
                            return;
                        }else if (minus > 8*60){
                            p_2.k("代班按小时加班时间不能大于8小时！");
                            return;
                        }
                        float departure = minus / 60f;
                        etTimes.setText(String.format("%.2f",departure) + "");
                    }
                }
                // It is reached only when no check returned early, so a rejected pick keeps the
                // previous finish time and etTimes.
                tvFinishTime.setText(itemStr);
                AddOvertimeToActivity.persistValues(AddOvertimeToActivity.this);
            }
        });
        singlePicker.m();
        PickerUtils.setPickerTypeface(singlePicker);
    }

}
