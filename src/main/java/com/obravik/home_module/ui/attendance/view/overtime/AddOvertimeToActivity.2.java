package com.obravik.home_module.ui.attendance.view.overtime;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.adapters.upload.GridImageAdapters;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.AddOvertimeAdapter;
import com.obravik.home_module.ui.attendance.dialog.AddOvertimeDialog;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.OvertimeDetailBean;
import com.obravik.network_library.model.OvertimeListBean;
import com.obravik.network_library.model.message.overtimephotos.OvertimeOrgPhotoItemBean;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Screen for entering overtime forms, opened through the "/home/addOvertimeToActivity" route.
 * Earlier forms live in addOverTimeGroupBeanList and its adapter, and the form being edited lives
 * in detailBean.
 */
@Route(path = "/home/addOvertimeToActivity")
public class AddOvertimeToActivity extends BaseMvpActivity<IAttendanceContract.Presenter>
        implements
        IAttendanceContract.View {
    LinearLayout linDel;
    TextView tvContents;
    TextView tvOrg;
    TextView tvPeoples;
    TextView tvPeopleCount;
    TextView tvDate;
    TextView tvFinishDate;
    LinearLayout linFinishDate;
    TextView tvWorkType;
    TextView tvStartTime;
    LinearLayout linStartTime;
    TextView tvFinishTime;
    LinearLayout linFinshTime;
    EditText etTimes;
    TextView tvTimeUnit;
    EditText etMoney;
    TextView tvTotalMoney;
    LinearLayout linTotalMoney;
    EditText etRemark;
    LinearLayout linModel;
    RadioGroup rgModel;
    LinearLayout linTimes;
    LinearLayout linMoney;
    LinearLayout linTotalTimes;

    /**
     * Start and end dates kept as numbers. The month is 1-based, as parsed from "yyyy-MM-dd".
     */
    private int                 year, month, day, yearFinish, monthFinish, dayFinish;
    private AddOvertimeAdapter  addOvertimeAdapter;
    private AddOvertimeDialog   addOvertimeDialog;
    private String              orgId = "";
    private int                 peoples;
    private List<OvertimeDetailBean> addOverTimeGroupBeanList;
    private boolean           saveTag        = false;
    private String            workTypeId     = "";
    private String          timeHint           = "请输入加班时长";

    private GridImageAdapters adapterPhoto;
    public  List<LocalMedia>              selectList;
    /**
     * Photo records from the loaded form, kept alongside the LocalMedia entries in selectList.
     */
    public  List<OvertimeOrgPhotoItemBean> photoLists = new ArrayList<>();

    private OvertimeDetailBean detailBean;

    // 填充默认值
    private void defaultValue() {
        String contentText;
        if (StringUtils.isEmpty(detailBean.getOvertimeTypeName())) {
            contentText = "";
        } else {
            contentText = detailBean.getOvertimeTypeName();
        }
        String contentText2;
        if (detailBean.getOverTimeMemberListNew() == null) {
            contentText2 = "0人";
        } else {
            contentText2 = detailBean.getOverTimeMemberListNew().size() + "人";
        }
        String contentText3;
        if (addOvertimeAdapter != null) {
            // Form number shown to the user: the count of forms already in the list plus one. With
            // no adapter the form is number 1.
            contentText3 = "" + (addOvertimeAdapter.getData().size() + 1);
            // The delete row appears only when at least one earlier form exists.
            if (addOvertimeAdapter.getData().size() > 0) {
                linDel.setVisibility(View.VISIBLE);
            } else {
                linDel.setVisibility(View.GONE);
            }
        } else {
            linDel.setVisibility(View.GONE);
            contentText3 = "1";
        }
        tvContents.setText("加班单" + contentText3 + " | " + contentText + " | " + contentText2);
        tvOrg.setText(detailBean.getOrgName());
        orgId = detailBean.getOrgId();
        // peoples is 0 when the member list is null or empty. getTotalMoney multiplies by this
        // count.
        peoples = ObjectUtils.isEmpty(detailBean.getOverTimeMemberListNew())? 0:detailBean.getOverTimeMemberListNew().size();
        tvPeopleCount.setText(ObjectUtils.isEmpty(detailBean.getOverTimeMemberListNew())?"":
                detailBean.getOverTimeMemberListNew().size() + "人");
        if (ObjectUtils.isEmpty(detailBean.getOverTimeMemberListNew())) {
            tvPeoples.setText("");
            tvPeoples.setVisibility(View.GONE);
        } else {
            setPeoples(detailBean.getOverTimeMemberListNew());
        }
        // Dates are read as a "yyyy-MM-dd" prefix: year from 0-4, month from 5-7, day from 8-10. A
        // value shorter than 10 characters falls back to today. The month stays 1-based here, as
        // getIntDate("MM") is.
        if (!StringUtils.isEmpty(detailBean.getOvertimeDate())&&detailBean.getOvertimeDate().length()>=10) {
            year = Integer.parseInt(detailBean.getOvertimeDate().substring(0, 4));
            month = Integer.parseInt(detailBean.getOvertimeDate().substring(5, 7));
            day = Integer.parseInt(detailBean.getOvertimeDate().substring(8, 10));
            tvDate.setText(detailBean.getOvertimeDate());
        } else {
            year = getIntDate("yyyy");
            month = getIntDate("MM");
            day = getIntDate("dd");
            tvDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
        }
        if (!StringUtils.isEmpty(detailBean.getOvertimeEndDate())&&detailBean.getOvertimeEndDate().length()>=10) {
            yearFinish = Integer.parseInt(detailBean.getOvertimeEndDate().substring(0, 4));
            monthFinish = Integer.parseInt(detailBean.getOvertimeEndDate().substring(5, 7));
            dayFinish = Integer.parseInt(detailBean.getOvertimeEndDate().substring(8, 10));
            tvFinishDate.setText(detailBean.getOvertimeEndDate());
        } else {
            yearFinish = getIntDate("yyyy");
            monthFinish = getIntDate("MM");
            dayFinish = getIntDate("dd");
            tvFinishDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
        }
        tvWorkType.setText(detailBean.getOvertimeTypeName());
        workTypeId = detailBean.getOvertimeTypeCode();
        if(detailBean.getOvertimeTypeCode()!=null&&!detailBean.getOvertimeTypeCode().equals("1")){
            linFinishDate.setVisibility(View.VISIBLE);
            etTimes.setEnabled(false);
            etTimes.setHint("");
        }else if(detailBean.getOvertimeTypeCode()!=null&&!detailBean.getOvertimeTypeCode().equals("5")){
            linFinishDate.setVisibility(View.GONE);
            etTimes.setEnabled(false);
            etTimes.setHint("");
        }else {
            linFinishDate.setVisibility(View.GONE);
            etTimes.setEnabled(true);
            etTimes.setHint(timeHint);
        }
        // All four amount rows start hidden. The mode handlers below decide which ones to show.
        linTimes.setVisibility(View.GONE);
        linMoney.setVisibility(View.GONE);
        linTotalTimes.setVisibility(View.GONE);
        linTotalMoney.setVisibility(View.GONE);
        if(StringUtils.isEmpty(workTypeId)){
            linModel.setVisibility(View.GONE);
        }else if (workTypeId.equals("1")) {
            linModel.setVisibility(View.VISIBLE);
            // Mode "1" checks radio0 and mode "2" checks radio1. A null mode defaults to radio0.
            // Any other value leaves the radio group as it was. Start time, end time and duration
            // are restored only for mode "1".
            if(detailBean.getOvertimeMode()!=null){
                if(detailBean.getOvertimeMode().equals("1")){
                    rgModel.check(R.id.radio0);
                    onModel0();
                    if(!StringUtils.isEmpty(detailBean.getStartOvertime())){
                        tvStartTime.setText(detailBean.getStartOvertime());
                    }
                    if(!StringUtils.isEmpty(detailBean.getEndOvertime())){
                        tvFinishTime.setText(detailBean.getEndOvertime());
                    }
                    if(!StringUtils.isEmpty(detailBean.getOvertimeCalc())){
                        etTimes.setText(detailBean.getOvertimeCalc());
                    }
                }else if(detailBean.getOvertimeMode().equals("2")){
                    rgModel.check(R.id.radio1);
                    onModel1();
                }
            }else {
                rgModel.check(R.id.radio0);
                onModel0();
            }
        }else if (workTypeId.equals("5")) {
            linModel.setVisibility(View.VISIBLE);
            if(detailBean.getOvertimeMode()!=null){
                if(detailBean.getOvertimeMode().equals("1")){
                    rgModel.check(R.id.radio0);
                    onModel0();
                    if(!StringUtils.isEmpty(detailBean.getStartOvertime())){
                        tvStartTime.setText(detailBean.getStartOvertime());
                    }
                    if(!StringUtils.isEmpty(detailBean.getEndOvertime())){
                        tvFinishTime.setText(detailBean.getEndOvertime());
                    }
                    if(!StringUtils.isEmpty(detailBean.getOvertimeCalc())){
                        etTimes.setText(detailBean.getOvertimeCalc());
                    }
                }else if(detailBean.getOvertimeMode().equals("2")){
                    rgModel.check(R.id.radio1);
                    onModel1();
                }
            }else {
                rgModel.check(R.id.radio0);
                onModel0();
            }
        } else {
            linModel.setVisibility(View.VISIBLE);
            if(detailBean.getOvertimeMode()!=null){
                if(detailBean.getOvertimeMode().equals("1")){
                    rgModel.check(R.id.radio0);
                    onModel2();
                }else if(detailBean.getOvertimeMode().equals("2")){
                    rgModel.check(R.id.radio1);
                    onModel3();
                }
            }else {
                rgModel.check(R.id.radio0);
                onModel2();
            }
        }
        // Types "1" and "5" are measured in hours from overtimeCalc. Every other type is measured
        // in days from overtimeDays, with the start and finish time rows hidden.
        if (detailBean.getOvertimeTypeCode().equals("1")) {
            tvTimeUnit.setText("小时");
            etTimes.setText(StringUtils.isEmpty(detailBean.getOvertimeCalc()) ? ""
                    : detailBean.getOvertimeCalc());
        } else if(detailBean.getOvertimeTypeCode().equals("5")) {
            tvTimeUnit.setText("小时");
            etTimes.setText(StringUtils.isEmpty(detailBean.getOvertimeCalc()) ? ""
                    : detailBean.getOvertimeCalc());
        }else{
            tvTimeUnit.setText("天");
            linStartTime.setVisibility(View.GONE);
            linFinshTime.setVisibility(View.GONE);
            etTimes.setText(StringUtils.isEmpty(detailBean.getOvertimeDays()) ? ""
                    : detailBean.getOvertimeDays());
        }
        etMoney.setText(StringUtils.isEmpty(detailBean.getOvertimeSalary()) ?
                "" : detailBean.getOvertimeSalary());
        if (!ObjectUtils.isEmpty(detailBean.getImgList())) {
            // Each image URL becomes one LocalMedia, added after whatever selectList already
            // holds.
            for (int j = 0; j < detailBean.getImgList().size(); j++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(detailBean.getImgList().get(j));
                selectList.add(localMedia);
            }

            // Pictures whose URL matches a photo's fileMinUrl are replaced by a tagged entry that
            // carries the upload time. photoList is used when it has items; photoLists is used
            // only otherwise.
            if (!ObjectUtils.isEmpty(detailBean.getPhotoList()) &&
                    detailBean.getPhotoList().size() > 0) {
                photoLists.addAll(detailBean.getPhotoList());
                for (int j = 0; j < selectList.size(); j++) {
                    for (OvertimeOrgPhotoItemBean photoBean : detailBean.getPhotoList()) {
                        if (StringUtils.equals(detailBean.getImgList().get(j),
                                photoBean.getFileMinUrl())) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPathUrl("" + photoBean.getFileMinUrl());
                            localMedia.setOverTimeTag(true);
                            localMedia.setOverTimeDateTime(photoBean.getUploadTime());
                            selectList.set(j, localMedia);
                        }
                    }
                }
            } else if (!ObjectUtils.isEmpty(detailBean.getPhotoLists()) &&
                    detailBean.getPhotoLists().size() > 0) {
                photoLists.addAll(detailBean.getPhotoLists());
                for (int j = 0; j < selectList.size(); j++) {
                    for (OvertimeOrgPhotoItemBean photoBean : detailBean.getPhotoLists()) {
                        if (StringUtils.equals(detailBean.getImgList().get(j),
                                photoBean.getFileMinUrl())) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPathUrl("" + photoBean.getFileMinUrl());
                            localMedia.setOverTimeTag(true);
                            localMedia.setOverTimeDateTime(photoBean.getUploadTime());
                            selectList.set(j, localMedia);
                        }
                    }
                }
            }
        }
        adapterPhoto.notifyDataSetChanged();
        etRemark.setText(!StringUtils.isEmpty(detailBean.getRemark()) ? detailBean.getRemark() : "");
    }

    // 加班类型
    private void getOvertimeType() {
        HttpParams httpParams = new HttpParams(URLs.GET_OVERTIME_TYPE);
        mPresenter.getOvertimeType(httpParams);
    }

    // 获取审批人
    private void getApproverList() {
        // The approver query filters on the OVERTIME_APPROVER role code and sends selfIncludeFlag
        // "1".
        List<String> list = new ArrayList<>();
        list.add("OVERTIME_APPROVER");
        HttpParams httpParams = new HttpParams(URLs.GET_OVERTIME_HANDLER_LIST);
        httpParams.put("roleCodeList", list);
        httpParams.put("selfIncludeFlag", "1");
        mPresenter.getApproverList(httpParams);
    }

    /**
     * Static accessors that give other classes the activity's form list, adapter and dialog.
     */
    public static List getAddOverTimeGroupBeanList(AddOvertimeToActivity addOvertimeToActivity) {
        return addOvertimeToActivity.addOverTimeGroupBeanList;
    }

    public static AddOvertimeAdapter getAddOvertimeAdapter(AddOvertimeToActivity addOvertimeToActivity) {
        return addOvertimeToActivity.addOvertimeAdapter;
    }

    public static AddOvertimeDialog getAddOvertimeDialog(AddOvertimeToActivity addOvertimeToActivity) {
        return addOvertimeToActivity.addOvertimeDialog;
    }

    /**
     * Formats the current date with the given pattern and parses it as an int. Only all-digit
     * patterns such as "yyyy", "MM" or "dd" can be parsed.
     */
    private int getIntDate(String str) {
        SimpleDateFormat sdf = new SimpleDateFormat(str);
        String dateStr = sdf.format(new Date());
        return Integer.parseInt(dateStr);
    }

    /**
     * Turns an "H:mm" text into minutes since midnight, so "08:30" gives 510. Empty text, text
     * without a colon, or fewer than two parts gives 0. Parts that are not numbers throw
     * NumberFormatException.
     */
    private int getMinuteDate(String str) {
        if (StringUtils.isEmpty(str)) {
            return 0;
        }
        if (!str.contains(":")) {
            return 0;
        } else {
            String[] divideHourAndMinute = str.split(":");
            if (ObjectUtils.isEmpty(divideHourAndMinute)) {
                return 0;
            }

            if (divideHourAndMinute.length < 2) {
                return 0;
            }
            int hour = Integer.parseInt(divideHourAndMinute[0]);
            int minute = Integer.parseInt(divideHourAndMinute[1]);
            return hour * 60 + minute;
        }
    }

    // 获取机构人员
    private void getPeoplesList() {
        HttpParams httpParams = new HttpParams(URLs.GET_SINGLE_ORG_EMP_LIST);
        httpParams.put("groupId", orgId);
        // The search date is read from tvDate, so the date must be set before this call.
        httpParams.put("searchDate", tvDate.getText().toString());
        mPresenter.getSingleOrgEmpList(httpParams);
    }

    // 总钱数
    private void getTotalMoney() {
        // Total is people times the per-person amount, rounded half up to two decimals. For
        // example, 3 × 12.345 = 37.035, shown as 37.04. Text that BigDecimal cannot parse throws
        // NumberFormatException.
        if (peoples >= 0 && !StringUtils.isEmpty(etMoney.getText().toString())) {
            BigDecimal totalMoney = new BigDecimal("" + peoples).multiply(new BigDecimal
                    (etMoney.getText().toString()));
            totalMoney = totalMoney.setScale(2, BigDecimal.ROUND_HALF_UP);
            tvTotalMoney.setText(totalMoney.toString());
        } else {
            tvTotalMoney.setText("");
        }
    }

    // 天数
    private void getTimeDay() {
        String startTime = tvDate.getText().toString();
        String finsihTime = tvFinishDate.getText().toString();
        // The day count is cleared whenever the end-date row is hidden or either date is empty.
        if (linFinishDate.getVisibility() != View.VISIBLE || StringUtils.isEmpty(startTime) ||
                StringUtils.isEmpty(finsihTime)) {
            etTimes.setText("");
        } else {
            // Counts whole days between the two dates and adds one, so both ends are included. The
            // 1st to the 3rd gives 3. Math.abs makes reversed dates give the same count.
            long milliSeconds = TimeUtils.getTimeSpan(startTime, finsihTime,
                    new SimpleDateFormat("yyyy-MM-dd"),
                    86400000);
            int day = (int) Math.abs(milliSeconds);
            etTimes.setText("" + (day + 1));
        }
    }

    //获取缓存的数据
    private void getSaveValue() {
        // Cached forms are stored under "saveOverTime" as a JSON list of OvertimeListBean.
        String saveValue = SPUtils.getInstance().getString("saveOverTime", "");
        if (!StringUtils.isEmpty(saveValue)) {
            Gson gson = new Gson();
            List<OvertimeListBean> listBeans = gson.fromJson(saveValue, new TypeToken<List<OvertimeListBean>>() {
            }.getType());
            if(listBeans.size()!=1) {
                for (OvertimeListBean bean : listBeans) {
                    OvertimeDetailBean detailBean = new OvertimeDetailBean();
                    detailBean.setOrgId(bean.getOrgId());
                    detailBean.setOverTimeMemberListNew(bean.getOverTimeMemberListNew());
                    detailBean.setEmployeeIdList(bean.getEmployeeIdList());
                    detailBean.setOvertimeDate(bean.getOvertimeDate());
                    detailBean.setOvertimeTypeCode(bean.getOvertimeTypeCode());
                    detailBean.setOvertimeTypeName(bean.getOvertimeTypeName());
                    detailBean.setOvertimeMode(bean.getOvertimeMode());
                    detailBean.setOvertimeCalc(bean.getOvertimeCalc());
                    detailBean.setStartOvertime(bean.getStartOvertime());
                    detailBean.setEndOvertime(bean.getEndOvertime());
                    detailBean.setOvertimeDays(bean.getOvertimeDays());
                    detailBean.setOvertimeSalary(bean.getOvertimeSalary());
                    detailBean.setImgList(bean.getImgList());
                    detailBean.setRemark(bean.getRemark());
                    detailBean.setOvertimeEndDate(bean.getOvertimeEndDate());
                    detailBean.setPhotoLists(bean.getPhotoLists());
                    detailBean.setPhotoList(bean.getPhotoList());
                    addOverTimeGroupBeanList.add(detailBean);
                }
                // Every cached entry except the last one becomes an earlier form in the list. The
                // last entry is rebuilt below as the form being edited, so with a single cached
                // entry the list stays as it was.
                addOverTimeGroupBeanList.remove(addOverTimeGroupBeanList.size() - 1);
                addOvertimeAdapter.setNewData(addOverTimeGroupBeanList);
            }

            // The current form is built from the last cached entry. Setting orgId here keeps it in
            // step before defaultValue reads it again.
            OvertimeDetailBean detailBean = new OvertimeDetailBean();
            detailBean.setOrgId(listBeans.get(listBeans.size() - 1).getOrgId());
            detailBean.setOverTimeMemberListNew(listBeans.get(listBeans.size() - 1).getOverTimeMemberListNew());
            detailBean.setEmployeeIdList(listBeans.get(listBeans.size() - 1).getEmployeeIdList());
            detailBean.setOvertimeDate(listBeans.get(listBeans.size() - 1).getOvertimeDate());
            detailBean.setOvertimeTypeCode(listBeans.get(listBeans.size() - 1).getOvertimeTypeCode());
            detailBean.setOvertimeTypeName(listBeans.get(listBeans.size() - 1).getOvertimeTypeName());
            detailBean.setOvertimeMode(listBeans.get(listBeans.size() - 1).getOvertimeMode());
            detailBean.setOvertimeCalc(listBeans.get(listBeans.size() - 1).getOvertimeCalc());
            detailBean.setStartOvertime(listBeans.get(listBeans.size() - 1).getStartOvertime());
            detailBean.setEndOvertime(listBeans.get(listBeans.size() - 1).getEndOvertime());
            detailBean.setOvertimeDays(listBeans.get(listBeans.size() - 1).getOvertimeDays());
            detailBean.setOvertimeSalary(listBeans.get(listBeans.size() - 1).getOvertimeSalary());
            detailBean.setImgList(listBeans.get(listBeans.size() - 1).getImgList());
            detailBean.setRemark(listBeans.get(listBeans.size() - 1).getRemark());
            detailBean.setOvertimeEndDate(listBeans.get(listBeans.size() - 1).getOvertimeEndDate());
            detailBean.setPhotoLists(listBeans.get(listBeans.size() - 1).getPhotoLists());
            this.detailBean = detailBean;
            this.orgId = detailBean.getOrgId();
            defaultValue();
        } else {
            // saveTag is set only when nothing is cached. Both dates then start at today.
            saveTag = true;
            year = getIntDate("yyyy");
            month = getIntDate("MM");
            day = getIntDate("dd");
            tvDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
            yearFinish = getIntDate("yyyy");
            monthFinish = getIntDate("MM");
            dayFinish = getIntDate("dd");
            tvFinishDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));

        }

    }

    // 项目部机构
    private void getProjectOrgList() {
        HttpParams httpParams = new HttpParams(URLs.GET_PROJECT_ORG_LIST);
        httpParams.put("queryType", "0");
        httpParams.put("showSelf", true);
        httpParams.put("onlyMyGroup", true);
        mPresenter.getProjectOrgList(httpParams, "projectOrgList");
    }

}
