package com.obravik.home_module.ui.attendance.view.substitute;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.adapters.upload.GridImageAdapters;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.AdapterSubsitutePeopleList;
import com.obravik.home_module.ui.attendance.adapters.AddOvertimeAdapter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.OvertimeDetailBean;
import com.obravik.network_library.model.OvertimeListBean;
import com.obravik.network_library.model.SingleOrgEmpListBean;

import toast.ToastHelper;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 页面描述：加班
 */
@Route(path = "/home/addSubstituteActivity")
public class AddSubstituteActivity extends BaseMvpActivity<IAttendanceContract.Presenter>
        implements IAttendanceContract.View {

    /**
     * Only getSaveValue sets this, and it is set only when no saved draft was found.
     */
    private boolean saveTag = false;

    /**
     * Selected head count, used by both totals. A negative value blanks them.
     */
    private int peoples;
    private int year;
    private int month;
    private int day;

    private int yearFinish;
    private int monthFinish;
    private int dayFinish;

    // 所有加班组成员、当前选中加班组信息
    private List<OvertimeDetailBean> addOverTimeGroupBeanList;
    private OvertimeDetailBean detailBeanAll;
    private OvertimeDetailBean detailBean;
    private List<SingleOrgEmpListBean> peoplesList;
    private AdapterSubsitutePeopleList adapterSubsitutePeopleList;

    private AddOvertimeAdapter addOvertimeAdapter;
    private String orgId = "";

    private String workTypeId = "";
    private String strTimes;
    private String uploadType;

    private String taskId;
    private GridImageAdapters adapterPhoto;

    TextView tvDate;
    TextView tvStartTime;
    TextView tvFinishTime;
    TextView tvFinishDate;
    TextView tvPeoples;
    TextView tvTotalTimes;
    TextView tvTotalMoney;

    EditText etTimes;
    EditText etMoney;
    LinearLayout linFinishDate;
    RadioGroup rgModel;



    /**
     * The static setters and getters let other classes read and change this activity's private
     * state. They bypass every recalculation above, so callers must refresh the derived fields
     * themselves.
     */
    public static void rememberTimes(AddSubstituteActivity activity, String times) {
        activity.strTimes = times;
    }

    public static void setWorkTypeId(AddSubstituteActivity activity, String id) {
        activity.workTypeId = id;
    }

    public static GridImageAdapters getAdapterPhoto(AddSubstituteActivity activity) {
        return activity.adapterPhoto;
    }

    public static AdapterSubsitutePeopleList getAdapterSubsitutePeopleList(AddSubstituteActivity activity) {
        return activity.adapterSubsitutePeopleList;
    }

    public static void setYear(AddSubstituteActivity activity, int year) {
        activity.year = year;
    }

    public static void setYearFinish(AddSubstituteActivity activity, int year) {
        activity.yearFinish = year;
    }

    private void getApproverList() {
        List<String> roleCodeList = new ArrayList<>();
        roleCodeList.add("OVERTIME_APPROVER");
        HttpParams httpParams = new HttpParams(URLs.GET_OVERTIME_HANDLER_LIST);
        httpParams.put("roleCodeList", roleCodeList);
        httpParams.put("selfIncludeFlag","1");
        mPresenter.getApproverList(httpParams);
    }

    /**
     * 获取当前的年月日
     */
    private int getIntDate(String type) {
        SimpleDateFormat formatter = new SimpleDateFormat(type);
        Date curDate = new Date();
        String date = formatter.format(curDate);
        return Integer.parseInt(date);
    }

    /**
     * 时间转分钟
     */
    private int getMinuteDate(String hhmm) {
        // Empty text, text without ':' or fewer than two parts give 0 instead of failing.
        // Non-numeric hour or minute text still throws NumberFormatException.
        if (StringUtils.isEmpty(hhmm)) {//时分传入错误
            return 0;
        }
        if (!hhmm.contains(":")) {
            return 0;
        }
        String[] split = hhmm.split(":");
        if (ObjectUtils.isEmpty(split) || split.length < 2) {
            return 0;
        }
        int i_h = 0;
        if (split[0].contains("次日")) {
            i_h = Integer.valueOf(Integer.parseInt(split[0].replace("次日", "")) + 24);
        } else {
            i_h = Integer.valueOf(split[0]);
        }
        int i_m = Integer.parseInt(split[1]);//分
        return i_h * 60 + i_m;
    }

    private void getOvertimeGetEmpPhoto() {
        // Photos are requested only when uploadType is "1" and the work type is 1 or 4.
        if (!StringUtils.equals("1", uploadType)) {
            return;
        }
        if (workTypeId.equals("1") || workTypeId.equals("4")) {
        } else {
            return;
        }
        if (workTypeId.equals("1")) {
            // Type 1 needs a date plus start and finish time. Type 4 needs a start and finish
            // date.
            if (CollectionUtils.isEmpty(peoplesList) || StringUtils.isEmpty(tvDate.getText().toString()) || StringUtils.isEmpty(tvStartTime.getText().toString()) || StringUtils.isEmpty(tvFinishTime.getText().toString())) {
                return;
            }
        } else if (workTypeId.equals("4")) {
            if (CollectionUtils.isEmpty(peoplesList) || StringUtils.isEmpty(tvDate.getText().toString()) || StringUtils.isEmpty(tvFinishDate.getText().toString())) {
                return;
            }
        }
        List<String> empIdList = new ArrayList<>();
        for (SingleOrgEmpListBean item : peoplesList) {
            if (item.isChecked()) {
                empIdList.add(item.getEmployeeId());
            }
        }
        // With nobody checked, no request is sent.
        if (CollectionUtils.isEmpty(empIdList)) {
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("employeeIdList", empIdList);//员工工号
        param.put("overtimeDate", tvDate.getText().toString());//加班日期
        // Type 4 sends only the start date. Neither the times nor the finish date go into the
        // request.
        if (!workTypeId.equals("4")) {
            param.put("startOvertime", tvStartTime.getText().toString());//开始时间
            param.put("endOvertime", tvFinishTime.getText().toString());//结束时间
        }
        mPresenter.getOvertimeGetEmpPhoto(param, "getOvertimeGetEmpPhoto");
    }

    private void getOvertimePointLeave() {
        Map<String, Object> param = new HashMap<>();
        param.put("orgId", orgId);
        mPresenter.getOvertimePointLeave(param, "getOvertimePointLeave");
    }

    private void getOvertimeType() {
        HttpParams httpParams = new HttpParams(URLs.GET_OVERTIME_TYPE);
        mPresenter.getOvertimeType(httpParams);
    }

    private void getPeoplesList() {
        HttpParams httpParams = new HttpParams(URLs.GET_SINGLE_ORG_EMP_LIST);
        httpParams.put("groupId", orgId);
        // Type 7 always searches today's staff. Other types use the chosen date, falling back to
        // today when none is chosen yet.
        if (workTypeId.equals("7")) {
            httpParams.put("searchDate", TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
        } else if (StringUtils.isEmpty(tvDate.getText().toString())) {
            httpParams.put("searchDate", TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
        } else {
            httpParams.put("searchDate", tvDate.getText().toString());
        }
        mPresenter.getSingleOrgEmpList(httpParams);
    }

    private void getProjectOrgList() {
        HttpParams httpParams = new HttpParams(URLs.GET_PROJECT_ORG_LIST);
        httpParams.put("queryType", "0");
        httpParams.put("showSelf", true);
        httpParams.put("onlyMyGroup", true);
        mPresenter.getProjectOrgList(httpParams, "projectOrgList");
    }

    private void getSaveValue() {
        // A saved draft is a JSON list under "saveOverTime". Its last entry becomes the form being
        // edited, and the earlier entries become the extra groups in addOvertimeAdapter.
        String value2 = SPUtils.getInstance().getString("saveOverTime", "");
        MLog.e("value2222=" + value2);
        if (!StringUtils.isEmpty(value2)) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<OvertimeListBean>>() {
            }.getType();
            List<OvertimeListBean> objects = gson.fromJson(value2, type);

            // With a single entry there are no extra groups, so the adapter is left as it is.
            if (objects.size() == 1) {
            } else {
                // Every entry is copied here, including the last one. The last one is then
                // dropped, because it is shown through detailBean instead.
                for (OvertimeListBean item : objects) {
                    OvertimeDetailBean beanAll = new OvertimeDetailBean();
                    beanAll.setOrgId(item.getOrgId());
                    beanAll.setOverTimeMemberListNew(item.getOverTimeMemberListNew());
                    beanAll.setEmployeeIdList(item.getEmployeeIdList());
                    beanAll.setOvertimeDate(item.getOvertimeDate());
                    beanAll.setOvertimeTypeCode(item.getOvertimeTypeCode());
                    beanAll.setOvertimeTypeName(item.getOvertimeTypeName());
                    beanAll.setOvertimeMode(item.getOvertimeMode());
                    beanAll.setOvertimeCalc(item.getOvertimeCalc());
                    beanAll.setStartOvertime(item.getStartOvertime());
                    beanAll.setEndOvertime(item.getEndOvertime());
                    beanAll.setOvertimeDays(item.getOvertimeDays());
                    beanAll.setOvertimeMonths(item.getOvertimeMonths());
                    beanAll.setOvertimeSalary(item.getOvertimeSalary());
                    beanAll.setImgList(item.getImgList());
                    beanAll.setRemark(item.getRemark());
                    beanAll.setOvertimeEndDate(item.getOvertimeEndDate());
                    beanAll.setPhotoLists(item.getPhotoLists());
                    beanAll.setPhotoList(item.getPhotoList());
                    beanAll.setPostDetailList(item.getPostDetailList());
                    beanAll.setStartHalfDayFlag(item.getStartHalfDayFlag());
                    beanAll.setEndHalfDayFlag(item.getEndHalfDayFlag());
                    beanAll.setSettlementType(item.getSettlementType());
                    beanAll.setHasLeave(item.getHasLeave());
                    beanAll.setUploadType(item.getUploadType());
                    beanAll.setEmpPhotoList(item.getEmpPhotoList());
                    beanAll.setDeleteFlag(item.getDeleteFlag());
                    addOverTimeGroupBeanList.add(beanAll);
                }
                // 去掉当前选中显示的项
                addOverTimeGroupBeanList.remove(addOverTimeGroupBeanList.size() - 1);
                addOvertimeAdapter.setNewData(addOverTimeGroupBeanList);
            }
            OvertimeDetailBean bean = new OvertimeDetailBean();
            // The edited form is rebuilt from the last entry. This copy sets no setPhotoList
            // value, while the group copies above do.
            bean.setOrgId(objects.get(objects.size() - 1).getOrgId());
            bean.setOverTimeMemberListNew(objects.get(objects.size() - 1).getOverTimeMemberListNew());
            bean.setEmployeeIdList(objects.get(objects.size() - 1).getEmployeeIdList());
            bean.setOvertimeDate(objects.get(objects.size() - 1).getOvertimeDate());
            bean.setOvertimeTypeCode(objects.get(objects.size() - 1).getOvertimeTypeCode());
            bean.setOvertimeTypeName(objects.get(objects.size() - 1).getOvertimeTypeName());
            bean.setOvertimeMode(objects.get(objects.size() - 1).getOvertimeMode());
            bean.setOvertimeCalc(objects.get(objects.size() - 1).getOvertimeCalc());
            bean.setStartOvertime(objects.get(objects.size() - 1).getStartOvertime());
            bean.setEndOvertime(objects.get(objects.size() - 1).getEndOvertime());
            bean.setOvertimeDays(objects.get(objects.size() - 1).getOvertimeDays());
            bean.setOvertimeMonths(objects.get(objects.size() - 1).getOvertimeMonths());
            bean.setOvertimeSalary(objects.get(objects.size() - 1).getOvertimeSalary());
            bean.setImgList(objects.get(objects.size() - 1).getImgList());
            bean.setRemark(objects.get(objects.size() - 1).getRemark());
            bean.setOvertimeEndDate(objects.get(objects.size() - 1).getOvertimeEndDate());
            bean.setPhotoLists(objects.get(objects.size() - 1).getPhotoLists());
            bean.setPostDetailList(objects.get(objects.size() - 1).getPostDetailList());
            bean.setStartHalfDayFlag(objects.get(objects.size() - 1).getStartHalfDayFlag());
            bean.setEndHalfDayFlag(objects.get(objects.size() - 1).getEndHalfDayFlag());
            bean.setSettlementType(objects.get(objects.size() - 1).getSettlementType());
            bean.setHasLeave(objects.get(objects.size() - 1).getHasLeave());
            bean.setUploadType(objects.get(objects.size() - 1).getUploadType());
            bean.setEmpPhotoList(objects.get(objects.size() - 1).getEmpPhotoList());
            bean.setDeleteFlag(objects.get(objects.size() - 1).getDeleteFlag());
            detailBean = bean;
            orgId = detailBean.getOrgId();
            // orgId must be set before defaultValue runs, because it is taken from the restored
            // entry.
            defaultValue();

        } else {
            // saveTag becomes true only when no draft exists. Both start and finish date then
            // default to today.
            saveTag = true;
            year = getIntDate("yyyy");
            // Parsed from "MM", so month runs 1–12 rather than the 0–11 used by Calendar.
            month = getIntDate("MM");
            day = getIntDate("dd");
            tvDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));

            yearFinish = getIntDate("yyyy");
            monthFinish = getIntDate("MM");
            dayFinish = getIntDate("dd");
            tvFinishDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
        }
    }

    private void getSingleOrgEmpList(String orgId, List<String> employeeIdList, String searchDate) {
        HttpParams httpParams = new HttpParams(URLs.GET_SINGLE_ORG_EMP_LIST);
        httpParams.put("groupId", orgId);
        httpParams.put("searchDate", searchDate);
        httpParams.put("empIdList", employeeIdList);
        mPresenter.getSingleOrgEmpList(httpParams, "getSingleOrgEmpList");
    }

    private void getTimeDay() {
        // Types 5, 6 and 7 leave etTimes as the user typed it. Only the other types derive it from
        // the dates.
        if (workTypeId.equals("6") || workTypeId.equals("5")) {
            return;
        } else if (workTypeId.equals("7")) {
            return;
        } else if (workTypeId.equals("4")) {
            String tvDateStart = tvDate.getText().toString();
            String tvDateFinish = tvFinishDate.getText().toString();
            if (StringUtils.isEmpty(tvDateStart) || StringUtils.isEmpty(tvDateFinish)) {
                etTimes.setText("");
                return;
            }
            // The day count includes both ends, and Math.abs makes the date order irrelevant. The
            // same date gives 1, and dates three days apart give 4.
            long span = Math.abs(TimeUtils.getTimeSpan(tvDateStart, tvDateFinish,
                    new SimpleDateFormat("yyyy-MM-dd"), TimeConstants.DAY));
            etTimes.setText((span + 1) + "");
        } else {
            String tvDateStart = tvDate.getText().toString();
            String tvDateFinish = tvFinishDate.getText().toString();
            // For the remaining types, a day count exists only while the finish-date row is shown.
            // Otherwise the field is cleared.
            if (linFinishDate.getVisibility() == View.VISIBLE) {
                if (StringUtils.isEmpty(tvDateStart) || StringUtils.isEmpty(tvDateFinish)) {
                    etTimes.setText("");
                    return;
                }
                long span = Math.abs(TimeUtils.getTimeSpan(tvDateStart, tvDateFinish,
                        new SimpleDateFormat("yyyy-MM-dd"), TimeConstants.DAY));
                etTimes.setText((span + 1) + "");
            } else {
                etTimes.setText("");
            }

            return;
        }
    }

    private void getTimeMonth() {
        String tvDateStart = tvDate.getText().toString();
        String tvDateFinish = tvFinishDate.getText().toString();
        if (StringUtils.isEmpty(tvDateStart) || StringUtils.isEmpty(tvDateFinish)) {
            etTimes.setText("");
            return;
        }
        // Only the year and month are read, so the day part of the shown date does not change the
        // result. The +1 below counts both end months.
        Date date0 = TimeUtils.string2Date(tvDateStart, "yyyy-MM");
        Date date1 = TimeUtils.string2Date(tvDateFinish, "yyyy-MM");
        long span = TimeUtil.getDifferMonth(date0, date1);
        etTimes.setText((span + 1) + "");
    }

    private void getTotalMoney() {
        // etMoney must hold plain decimal text, because BigDecimal throws on anything else.
        if (peoples < 0 || StringUtils.isEmpty(etMoney.getText().toString())) {
            tvTotalMoney.setText("");
            return;
        }
        // Head count × per-person amount, rounded half-up to two places: 3 × 150.5 = 451.50.
        BigDecimal num1 = new BigDecimal(peoples + "");
        BigDecimal num2 = new BigDecimal(etMoney.getText().toString());
        BigDecimal totalMoney = num1.multiply(num2).setScale(2, BigDecimal.ROUND_HALF_UP);
        tvTotalMoney.setText(totalMoney.toString());
    }

    private void getTotalTimes() {
        // Only a negative head count blanks the total. Zero people still produce 0.00.
        if (peoples < 0 || StringUtils.isEmpty(etTimes.getText().toString())) {
            tvTotalTimes.setText("");
            return;
        }
        // Both operands go through BigDecimal, so etTimes must hold plain decimal text or the
        // constructor throws.
        BigDecimal num1 = new BigDecimal(peoples + "");
        BigDecimal num2 = new BigDecimal(etTimes.getText().toString());
        BigDecimal totalMoney = num1.multiply(num2).setScale(2, BigDecimal.ROUND_HALF_UP);
        // && binds tighter than ||, so this reads (type 1 with radio0 checked) or type 5. In those
        // cases etTimes is multiplied only by the head count. Every other type is further
        // multiplied by 8: 2 people × 3 = 6, shown as 48.00.
        if (workTypeId.equals("1") && rgModel.getCheckedRadioButtonId() == R.id.radio0 || workTypeId.equals("5")) {

        } else {
            BigDecimal num3 = new BigDecimal("8");
            totalMoney = num1.multiply(num2).multiply(num3).setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        tvTotalTimes.setText(totalMoney.toString());
    }

    /**
     * detailBeanAll must already be set. An empty or missing overtime list leaves the form
     * untouched.
     */
    private void getValues() {
        if (ObjectUtils.isEmpty(detailBeanAll.getOvertimeList())) {
            return;
        }

        if (detailBeanAll.getOvertimeList().size() <= 0) {
            return;
        }
        taskId = detailBeanAll.getTaskId();
        if (detailBeanAll.getOvertimeList().size() == 1) {
        } else {
            for (OvertimeDetailBean item : detailBeanAll.getOvertimeList()) {
                OvertimeDetailBean beanAll = new OvertimeDetailBean();
                beanAll.setOrgId(item.getOrgId());
                beanAll.setOverTimeMemberListNew(item.getOverTimeMemberListNew());
                List<String> list = new ArrayList<>();
                // The employee ID list is rebuilt from the member list. A null member list yields
                // an empty ID list rather than null.
                if (item.getOverTimeMemberListNew() != null) {
                    for (int i = 0; i < item.getOverTimeMemberListNew().size(); i++) {
                        list.add(item.getOverTimeMemberListNew().get(i).getEmployeeId());
                    }
                }
                beanAll.setEmployeeIdList(list);
                beanAll.setOvertimeDate(item.getOvertimeDate());
                beanAll.setOvertimeEndDate(item.getOvertimeEndDate());
                beanAll.setOvertimeTypeCode(item.getOvertimeTypeCode());
                beanAll.setOvertimeTypeName(item.getOvertimeTypeName());
                beanAll.setOvertimeMode(item.getOvertimeMode());
                beanAll.setOvertimeCalc(item.getOvertimeCalc());
                beanAll.setStartOvertime(item.getStartOvertime());
                beanAll.setEndOvertime(item.getEndOvertime());
                beanAll.setOvertimeDays(item.getOvertimeDays());
                beanAll.setOvertimeMonths(item.getOvertimeMonths());
                beanAll.setOvertimeSalary(item.getOvertimeSalary());
                beanAll.setImgList(item.getImgList());
                beanAll.setPhotoList(item.getPhotoList());
                beanAll.setRemark(item.getRemark());
                beanAll.setTaskId(item.getTaskId());
                beanAll.setPostDetailList(item.getPostDetailList());
                beanAll.setStartHalfDayFlag(item.getStartHalfDayFlag());
                beanAll.setEndHalfDayFlag(item.getEndHalfDayFlag());
                beanAll.setSettlementType(item.getSettlementType());
                beanAll.setHasLeave(item.getHasLeave());
                beanAll.setUploadType(item.getUploadType());
                beanAll.setEmpPhotoList(item.getEmpPhotoList());
                beanAll.setDeleteFlag(item.getDeleteFlag());
                addOverTimeGroupBeanList.add(beanAll);
            }
            // 去掉当前选中显示的项
            addOverTimeGroupBeanList.remove(addOverTimeGroupBeanList.size() - 1);
            addOvertimeAdapter.setNewData(addOverTimeGroupBeanList);
        }
        // The last item is used as it is, not copied, so edits to detailBean change that list
        // entry as well.
        detailBean = detailBeanAll.getOvertimeList().get(detailBeanAll.getOvertimeList().size() - 1);
        defaultValue();
    }

    private void goAddOverTimePhoto() {
        Bundle bundle = new Bundle();
        // A hidden head-count label is treated as no staff being selected.
        if (tvPeoples.getVisibility() == View.GONE) {
            ToastHelper.show("请选择加班人员");
            return;
        }
        if (peoplesList != null && peoplesList.size() > 0) {
            ArrayList<SingleOrgEmpListBean> empIdList = new ArrayList<>();
            for (SingleOrgEmpListBean item : peoplesList) {
                if (item.isChecked()) {
                    empIdList.add(item);
                }
            }
            bundle.putSerializable("employeeIdList", empIdList);//选中加班人
        }
        String oDate;
        // Types 3 and 4 pick photos by the finish date. All other types use the start date.
        if (workTypeId.equals("3") || workTypeId.equals("4")) {
            oDate = tvFinishDate.getText().toString();
            if (StringUtils.isEmpty(oDate)) {
                ToastHelper.show("请选择结束时间后选择加班相册集");
                return;
            }
        } else {
            oDate = tvDate.getText().toString();
            if (StringUtils.isEmpty(oDate)) {
                ToastHelper.show("请选择开始时间后选择加班相册集");
                return;
            }
        }
        bundle.putString("overtimeDate", oDate);//选中加班日期
        // The picker limit is 60 minus (getItemCount() − 1), never below 0. For example, 11 grid
        // items leave 50.
        bundle.putInt("max", Math.max(60 - (adapterPhoto.getItemCount() - 1), 0));
        ARouter.getInstance().build("/message/overTimePhotosActivity").with(bundle).navigation(atys);
    }

}
