package com.obravik.home_module.ui.attendance.view.substitute;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.adapters.upload.GridImageAdapters;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.OvertimeDetailBean;
import com.obravik.network_library.model.SingleOrgEmpListBean;
import com.obravik.network_library.model.message.overtimephotos.OvertimeOrgPhotoItemBean;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Form screen that fills its fields from an OvertimeDetailBean and, for some types, computes a
 * cost cap shown in tvExceed.
 */
public class AddSubstituteInfoActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {
    TextView tvOrg;
    TextView tvWorkType;
    TextView tvDate;
    TextView tvStartTime;
    TextView tvFinishDate;
    TextView tvFinishTime;
    TextView tvPeoples;
    TextView tvPeopleCount;
    EditText etTimes;
    TextView tvFollowingDay;
    TextView tvTimeUnit;
    EditText etMoney;
    RadioGroup rgModel;
    LinearLayout linModel;
    LinearLayout linTimes;
    LinearLayout linMoney;
    LinearLayout linTotalTimes;
    LinearLayout linTotalMoney;
    LinearLayout linStartTime;
    LinearLayout linFinishDate;
    LinearLayout linFinshTime;
    EditText etRemark;
    LinearLayout selectLin;
    TextView tvExceed;
    private GridImageAdapters adapterPhoto;
    private OvertimeDetailBean detailBean;
    private List<SingleOrgEmpListBean> peopleList;
    /**
     * Unrounded cap total; it is set only for types "3", "5" and "6" when members exist.
     */
    private String exceedStr;
    private int dayFinish;
    private int monthFinish;
    private int yearFinish;
    private int peoples;
    /**
     * Stays null unless the detail's settlement type is "1" or "2".
     */
    private Boolean settlementType;
    private Boolean hasLeave;
    private String uploadType;
    /**
     * Must be non-null before defaultValue adds images to it.
     */
    public List<LocalMedia> selectList;
    private int year;
    private int month;
    private int day;
    private List<OvertimeOrgPhotoItemBean> photoList;

    private String orgId = "";
    private String workTypeId = "";
    private String timeHint= "请输入加班时长";

    /**
     * Fills the form from the loaded overtime detail.
     */
    private void defaultValue(){
        tvOrg.setText(detailBean.getOrgName());
        orgId=detailBean.getOrgId();

        // Counts every listed member, including those later skipped for an empty cost, and uses 0
        // when the list is null or empty.
        peoples = ObjectUtils.isEmpty(detailBean.getOverTimeMemberListNew()) ? 0 : detailBean.getOverTimeMemberListNew().size();
        tvPeopleCount.setText(ObjectUtils.isEmpty(detailBean.getOverTimeMemberListNew()) ? "" : detailBean.getOverTimeMemberListNew().size() + "人");
        if (ObjectUtils.isEmpty(detailBean.getOverTimeMemberListNew())) {
            tvPeoples.setText("");
            tvPeoples.setVisibility(View.GONE);
        }else {
            setPeoples(detailBean.getOverTimeMemberListNew());//人员
        }

        // The type code must be non-null from here on, because equals is called on it directly.
        if (detailBean.getOvertimeTypeCode().equals("7")) {//月结
            if (!StringUtils.isEmpty(detailBean.getOvertimeDate())) {
                // A non-empty monthly value must have at least 7 characters in yyyy-MM form. The
                // year comes from characters 0–3 and the month from characters 5–6, and there is
                // no length guard here.
                year = Integer.parseInt(detailBean.getOvertimeDate().substring(0, 4));
                month = Integer.parseInt(detailBean.getOvertimeDate().substring(5, 7));
                // A yyyy-MM value has no day part, so the day comes from getIntDate instead.
                day = getIntDate("dd");
                tvDate.setText(detailBean.getOvertimeDate());
            } else {
                year = getIntDate("yyyy");
                month = getIntDate("MM");
                day = getIntDate("dd");
                tvDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM")));
            }
            if (!StringUtils.isEmpty(detailBean.getOvertimeEndDate())) {
                yearFinish = Integer.parseInt(detailBean.getOvertimeEndDate().substring(0, 4));
                monthFinish = Integer.parseInt(detailBean.getOvertimeEndDate().substring(5, 7));
                dayFinish = getIntDate("dd");
                tvFinishDate.setText(detailBean.getOvertimeEndDate());
            } else {
                yearFinish = getIntDate("yyyy");
                monthFinish = getIntDate("MM");
                dayFinish = getIntDate("dd");
                // The picker fields get default values, but the label stays blank until a finish
                // date is chosen.
                tvFinishDate.setText("");
            }
        }else{
            // Values shorter than yyyy-MM-dd fall back to getIntDate fields instead of throwing.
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
                tvFinishDate.setText("");
            }
        }
        MLog.e("月结==" +tvDate.getText().toString() + "==detailBean.getOvertimeEndDate()==" + tvFinishDate.getText().toString());


        tvWorkType.setText(detailBean.getOvertimeTypeName());
        workTypeId=detailBean.getOvertimeTypeCode();
        // Every non-null code other than "1" takes this branch, and "1" takes the next one, so the
        // finish-date row shows for all codes except "1" and the duration field is always disabled
        // here.
        if (detailBean.getOvertimeTypeCode()!=null && !detailBean.getOvertimeTypeCode().equals("1")) {
            linFinishDate.setVisibility(View.VISIBLE);
            etTimes.setEnabled(false);
            etTimes.setHint("");
        } else if (detailBean.getOvertimeTypeCode()!=null && !detailBean.getOvertimeTypeCode().equals("5")) {
            linFinishDate.setVisibility(View.GONE);
            etTimes.setEnabled(false);
            etTimes.setHint("");
        } else if (detailBean.getOvertimeTypeCode()!=null && !detailBean.getOvertimeTypeCode().equals("6")) {
            linFinishDate.setVisibility(View.GONE);
            etTimes.setEnabled(false);
            etTimes.setHint("");
        } else if (detailBean.getOvertimeTypeCode()!=null && !detailBean.getOvertimeTypeCode().equals("7")) {
            linFinishDate.setVisibility(View.GONE);
            etTimes.setEnabled(false);
            etTimes.setHint("");
        }else {
            linFinishDate.setVisibility(View.GONE);
            etTimes.setEnabled(true);
            etTimes.setHint(timeHint);

        }
        // All four rows start hidden; the branches below re-show only what each type needs.
        linTimes.setVisibility(View.GONE);
        linMoney.setVisibility(View.GONE);
        linTotalTimes.setVisibility(View.GONE);
        linTotalMoney.setVisibility(View.GONE);

        if(StringUtils.isEmpty(workTypeId)){
            linModel.setVisibility(View.GONE);
        }else if(!workTypeId.equals("1")&&!workTypeId.equals("5")){
            if(workTypeId.equals("7")){//月结初始化
                linModel.setVisibility(View.VISIBLE);
                linMoney.setVisibility(View.VISIBLE);
                linTotalMoney.setVisibility(View.VISIBLE);
                rgModel.check(R.id.radio1);
                linTimes.setVisibility(View.VISIBLE);
                // The monthly type copies members without summing costs, so exceedStr and tvExceed
                // are left untouched.
                if (CollectionUtils.isNotEmpty(detailBean.getOverTimeMemberListNew())) {
                    List<SingleOrgEmpListBean> peoplelist = new ArrayList<>();
                    for (OvertimeDetailBean.OverTimeMemberListNewBean bean : detailBean.getOverTimeMemberListNew()) {
                        SingleOrgEmpListBean p = new SingleOrgEmpListBean();
                        p.setAvgOvertimeHours(bean.getAvgOvertimeHours());
                        p.setEmployeeId(bean.getEmployeeId());
                        p.setEmployeeName(bean.getEmployeeName());
                        p.setRed(bean.isRed());
                        p.setChecked(bean.isMore());
                        p.setDayConfCost(bean.getDayConfCost());
                        p.setHourConfCost(bean.getHourConfCost());
                        peoplelist.add(p);
                    }
                    peopleList = peoplelist;
                }
            }else {
                linModel.setVisibility(View.VISIBLE);
                // Mode "1" pairs radio0 with onModel2, and mode "2" pairs radio1 with onModel3.
                // Any other non-null mode checks neither button.
                if(detailBean.getOvertimeMode()!=null){
                    if(detailBean.getOvertimeMode().equals("1")){
                        rgModel.check(R.id.radio0);
                        onModel2();
                    }else if(detailBean.getOvertimeMode().equals("2")){
                        rgModel.check(R.id.radio1);
                        onModel3();
                    }
                    if(workTypeId.equals("6")){
                        if (!StringUtils.isEmpty(detailBean.getStartHalfDayFlag())) {
                            tvStartTime.setText(StringUtils.equals("1",detailBean.getStartHalfDayFlag())?"上午":"下午");
                        }
                        if (!StringUtils.isEmpty(detailBean.getEndHalfDayFlag())) {
                            tvFinishTime.setText(StringUtils.equals("1",detailBean.getEndHalfDayFlag())?"上午":"下午");
                        }
                        if (!StringUtils.isEmpty(detailBean.getOvertimeDays())) {
                            etTimes.setText(detailBean.getOvertimeDays());
                        }
                    }
                } else {
                    rgModel.check(R.id.radio0);
                    onModel2();
                }
                if(workTypeId.equals("3")){
                    selectLin.setVisibility(View.VISIBLE);
                    // Members with an empty day cost are left out of both the sum and peopleList.
                    if (CollectionUtils.isNotEmpty(detailBean.getOverTimeMemberListNew())) {
                        List<SingleOrgEmpListBean> peoplelist = new ArrayList<>();
                        BigDecimal a = new BigDecimal("0");
                        for (OvertimeDetailBean.OverTimeMemberListNewBean bean : detailBean.getOverTimeMemberListNew()) {
                            SingleOrgEmpListBean p = new SingleOrgEmpListBean();
                            p.setAvgOvertimeHours(bean.getAvgOvertimeHours());
                            p.setEmployeeId(bean.getEmployeeId());
                            p.setEmployeeName(bean.getEmployeeName());
                            p.setRed(bean.isRed());
                            p.setChecked(bean.isMore());
                            p.setDayConfCost(bean.getDayConfCost());
                            p.setHourConfCost(bean.getHourConfCost());
                            if (StringUtils.isEmpty(p.getDayConfCost())) {
                                continue;
                            }
                            a = a.add(new BigDecimal(p.getDayConfCost()));
                            peoplelist.add(p);
                        }
                        // etTimes must already hold a decimal number, because new BigDecimal
                        // throws NumberFormatException on empty text. For example, day costs of
                        // 100 and 150 with 2 days give 500, shown as 500.00.
                        BigDecimal r = a.multiply(new BigDecimal(etTimes.getText().toString()));
                        tvExceed.setText("(不超过" + r.setScale(2, BigDecimal.ROUND_HALF_UP) + "元)");
                        // exceedStr keeps the unrounded total; only the displayed text is rounded
                        // to 2 places.
                        exceedStr = r + "";
                        peopleList = peoplelist;
                    }
                    if (CollectionUtils.isNotEmpty(detailBean.getPostDetailList())) {
                        initSubPeopleAdapterInfo(detailBean.getPostDetailList());
                    }
                }else if(workTypeId.equals("6")){
                    selectLin.setVisibility(View.VISIBLE);
                    if (CollectionUtils.isNotEmpty(detailBean.getOverTimeMemberListNew())) {
                        List<SingleOrgEmpListBean> peoplelist = new ArrayList<>();
                        // Each per-member amount is rounded to 2 places before it is added, so the
                        // total is a sum of rounded values.
                        BigDecimal a = new BigDecimal("0").setScale(2, BigDecimal.ROUND_HALF_UP);
                        for (OvertimeDetailBean.OverTimeMemberListNewBean bean : detailBean.getOverTimeMemberListNew()) {
                            SingleOrgEmpListBean p = new SingleOrgEmpListBean();
                            p.setAvgOvertimeHours(bean.getAvgOvertimeHours());
                            p.setEmployeeId(bean.getEmployeeId());
                            p.setEmployeeName(bean.getEmployeeName());
                            p.setRed(bean.isRed());
                            p.setChecked(bean.isMore());
                            p.setDayConfCost(bean.getDayConfCost());
                            p.setHourConfCost(bean.getHourConfCost());
                            if (StringUtils.isEmpty(p.getDayConfCost())) {
                                continue;
                            }
                            // For example, a day cost of 100.01 gives a half-day cost of 50.005,
                            // which HALF_UP rounds to 50.01. Dividing by 2 always terminates, so
                            // divide needs no rounding mode.
                            BigDecimal t = new BigDecimal(p.getDayConfCost()).setScale(2, BigDecimal.ROUND_HALF_UP);
                            BigDecimal hnumber = new BigDecimal(2);
                            BigDecimal g = t.divide(hnumber).setScale(2, BigDecimal.ROUND_HALF_UP);//计算半天费用
                            // Equal flags mean a single half day, and this includes both flags
                            // being null. Different flags are charged as a full day.
                            if(StringUtils.equals(detailBean.getStartHalfDayFlag(),detailBean.getEndHalfDayFlag())){//上下午相同，半天费用
                                a = a.add(g);
                            }else{//上下午不同，全天费用
                                a = a.add(t);
                            }
                            peoplelist.add(p);
                        }
                        tvExceed.setText("(不超过" + a.setScale(2, BigDecimal.ROUND_HALF_UP) + "元)");
                        exceedStr = a + "";
                        peopleList = peoplelist;
                    }
                    if (CollectionUtils.isNotEmpty(detailBean.getPostDetailList())) {
                        initSubPeopleAdapterInfo(detailBean.getPostDetailList());
                    }
                }
            }
        }else {
            linModel.setVisibility(View.VISIBLE);
            if(detailBean.getOvertimeMode()!=null){
                if(detailBean.getOvertimeMode().equals("1")){
                    rgModel.check(R.id.radio0);
                    onModel0();
                    if (!StringUtils.isEmpty(detailBean.getStartOvertime())) {
                        tvStartTime.setText(detailBean.getStartOvertime());
                    }
                    if (!StringUtils.isEmpty(detailBean.getEndOvertime())) {
                        tvFinishTime.setText(detailBean.getEndOvertime());
                    }
                    if (!StringUtils.isEmpty(detailBean.getOvertimeCalc())) {
                        etTimes.setText(detailBean.getOvertimeCalc());
                    }
                }else if(detailBean.getOvertimeMode().equals("2")){
                    rgModel.check(R.id.radio1);
                    onModel1();
                    if (!StringUtils.isEmpty(detailBean.getStartOvertime())) {
                        tvStartTime.setText(detailBean.getStartOvertime());
                    }
                    if (!StringUtils.isEmpty(detailBean.getEndOvertime())) {
                        tvFinishTime.setText(detailBean.getEndOvertime());
                    }
                    if (!StringUtils.isEmpty(detailBean.getOvertimeCalc())) {
                        etTimes.setText(detailBean.getOvertimeCalc());
                    }
                }
            } else {
                rgModel.check(R.id.radio0);
                onModel0();
            }
            if(workTypeId.equals("5")){
                selectLin.setVisibility(View.VISIBLE);
                if (CollectionUtils.isNotEmpty(detailBean.getOverTimeMemberListNew())) {
                    List<SingleOrgEmpListBean> peoplelist = new ArrayList<>();
                    // Empty text counts as 0 hours; non-numeric text makes Double.valueOf throw
                    // NumberFormatException.
                    double s=StringUtils.isEmpty(etTimes.getText().toString()) ? 0 :Double.valueOf(etTimes.getText().toString());
                    BigDecimal a=new BigDecimal("0");
                    for (OvertimeDetailBean.OverTimeMemberListNewBean bean : detailBean.getOverTimeMemberListNew()) {
                        SingleOrgEmpListBean p=new SingleOrgEmpListBean();
                        p.setAvgOvertimeHours(bean.getAvgOvertimeHours());
                        p.setEmployeeId(bean.getEmployeeId());
                        p.setEmployeeName(bean.getEmployeeName());
                        p.setRed(bean.isRed());
                        p.setChecked(bean.isMore());
                        p.setDayConfCost(bean.getDayConfCost());
                        p.setHourConfCost(bean.getHourConfCost());
                        // Members with an empty hourly cost are left out of both the sum and
                        // peopleList.
                        if(StringUtils.isEmpty(p.getHourConfCost())){
                            continue;
                        }
                        BigDecimal f=new BigDecimal(p.getHourConfCost());
                        // new BigDecimal(double) takes the exact binary value of s, so exceedStr
                        // can carry many digits; only tvExceed is rounded.
                        BigDecimal g=new BigDecimal(s);
                        BigDecimal t=f.multiply(g);
                        a=a.add(t);
                        peoplelist.add(p);
                    }
                    tvExceed.setText("(不超过"+a.setScale(2, BigDecimal.ROUND_HALF_UP)+"元)");
                    exceedStr=a+"";
                    peopleList=peoplelist;
                }
                if (CollectionUtils.isNotEmpty(detailBean.getPostDetailList())) {
                    initSubPeopleAdapterInfo(detailBean.getPostDetailList());
                }
            }
        }

        // This runs after the mode setup above, so the value set here overwrites any duration text
        // set there.
        if (detailBean.getOvertimeTypeCode().equals("1")||detailBean.getOvertimeTypeCode().equals("5")) {//加班时带有开始结束时间
            tvTimeUnit.setText("小时");
            etTimes.setText(StringUtils.isEmpty(detailBean.getOvertimeCalc()) ? "" : detailBean.getOvertimeCalc());
        } else if(detailBean.getOvertimeTypeCode().equals("6")){
            tvTimeUnit.setText("天");
            etTimes.setText(StringUtils.isEmpty(detailBean.getOvertimeDays()) ? "" : detailBean.getOvertimeDays());
        } else if(detailBean.getOvertimeTypeCode().equals("7")){//月结

            tvTimeUnit.setText("月");
            MLog.e("detailBean.getOvertimeMonths()=" + detailBean.getOvertimeMonths());
            etTimes.setText(StringUtils.isEmpty(detailBean.getOvertimeMonths()) ? "" : detailBean.getOvertimeMonths());//月结
            // The monthly type has no start or end time rows.
            linStartTime.setVisibility(View.GONE);
            linFinshTime.setVisibility(View.GONE);

        }
        else {
            tvTimeUnit.setText("天");
            linStartTime.setVisibility(View.GONE);
            linFinshTime.setVisibility(View.GONE);
            etTimes.setText(StringUtils.isEmpty(detailBean.getOvertimeDays()) ? "" : detailBean.getOvertimeDays());
        }
        //判断加班费用
        if(workTypeId.equals("3")||workTypeId.equals("5")||workTypeId.equals("6")){
            // The saved salary is kept only if it does not exceed the per-person cap, which is
            // exceedStr divided by peoples and rounded to 2 places. For example, 500 across 4
            // people gives 125.00, so a saved 130 is cleared. If any condition here fails, etMoney
            // is left as it was.
            if (!StringUtils.isEmpty(detailBean.getOvertimeSalary())&&peoples>0&&!StringUtils.isEmpty(exceedStr)) {
                BigDecimal a=new BigDecimal(peoples+"");
                BigDecimal b=new BigDecimal(exceedStr).divide(a, 2, BigDecimal.ROUND_HALF_UP);
                if(Double.valueOf(detailBean.getOvertimeSalary())>b.doubleValue()){
                    etMoney.setText( "");//金额
                }else{
                    etMoney.setText( StringUtils.isEmpty(detailBean.getOvertimeSalary()) ? "" : detailBean.getOvertimeSalary());//金额
                }
            }
        }else{
            etMoney.setText( StringUtils.isEmpty(detailBean.getOvertimeSalary()) ? "" : detailBean.getOvertimeSalary());//金额
        }


        if (!ObjectUtils.isEmpty(detailBean.getImgList())) {
            for (int i = 0; i < detailBean.getImgList().size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(detailBean.getImgList().get(i));
                selectList.add(localMedia);
            }
        }
        if (!ObjectUtils.isEmpty(detailBean.getPhotoList()) && detailBean.getPhotoList().size() > 0) {
            photoList = detailBean.getPhotoList();
            // Relies on selectList holding exactly the getImgList entries, in the same order, so
            // that index i points at the same image in both lists; selectList must be empty before
            // this method runs.
            for (int i = 0; i < selectList.size(); i++) {
                for (OvertimeOrgPhotoItemBean bean : detailBean.getPhotoList()) {
                    if (StringUtils.equals(detailBean.getImgList().get(i), bean.getFileMinUrl())) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPathUrl(bean.getFileMinUrl() + "");
                        localMedia.setOverTimeTag(true);
                        localMedia.setOverTimeDateTime(bean.getUploadTime());
                        selectList.set(i, localMedia);
                    }
                }
            }
        } else {
            photoList = new ArrayList<>();
        }
        adapterPhoto.notifyDataSetChanged();

        etRemark.setText(StringUtils.isEmpty(detailBean.getRemark()) ? "" : detailBean.getRemark());
        // settlementType keeps its previous value, which starts as null, for any value other than
        // "1" or "2".
        if (!StringUtils.isEmpty(detailBean.getSettlementType())&&StringUtils.equals(detailBean.getSettlementType(),"2")) {
            settlementType = true;
        }else if(!StringUtils.isEmpty(detailBean.getSettlementType())&&StringUtils.equals(detailBean.getSettlementType(),"1")){
            settlementType = false;
        }
        hasLeave=detailBean.getHasLeave();
        uploadType=detailBean.getUploadType();
        // Must run after workTypeId and uploadType are set above.
        hasLeave(hasLeave,workTypeId,uploadType);
        if(CollectionUtils.isNotEmpty(detailBean.getEmpPhotoList())){
            selectPhotoAdapterValue(detailBean.getEmpPhotoList());
        }

        if (workTypeId.equals("1")||workTypeId.equals("5")) {
            if (!StringUtils.isEmpty(detailBean.getStartOvertime()) && !StringUtils.isEmpty(detailBean.getEndOvertime())) {
                int start = getMinuteDate(detailBean.getStartOvertime());//开始时间
                int end = getMinuteDate(detailBean.getEndOvertime());//结束时间
                // For example, a start of 22:00 with an end of 02:00 ends on the following day.
                // Equal times count as the same day.
                if (end < start) {//结束时间早于开始时间，则结束于次日
                    tvFollowingDay.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the label's space in the layout, whereas GONE would not.
                    tvFollowingDay.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    private void getApproverList() {
        // roleCodeList is sent as a list even though it holds a single code.
        List<String> list = new ArrayList<>();
        list.add("OVERTIME_APPROVER");
        HttpParams params = new HttpParams(URLs.GET_OVERTIME_HANDLER_LIST);
        params.put("roleCodeList", list);
        params.put("selfIncludeFlag", "1");
        mPresenter.getApproverList(params);
    }
}
