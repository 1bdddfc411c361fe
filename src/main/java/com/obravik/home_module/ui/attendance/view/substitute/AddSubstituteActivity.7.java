package com.obravik.home_module.ui.attendance.view.substitute;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.MyRecyclerView;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.AdapterSubsitutePeopleList;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.model.SingleOrgEmpListBean;
import com.obravik.network_library.model.SubsitutePeopleListBean;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Form for a substitute sign-in request. The cost cap shown in tvExceed is derived from the
 * selected people's configured rates, and the rule used depends on workTypeId.
 */
@Route(path = "/home/addSubstituteActivity")
public class AddSubstituteActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {

    //机构名称
    TextView tvOrg;
    //待补签人数
    TextView tvPeopleCount;
    //补签人
    TextView tvPeoples;
    //补签日期
    TextView tvDate;
    LinearLayout linFinishDate;
    //补签结束日期
    TextView tvFinishDate;
    //顺延天数
    TextView tvFollowingDay;
    //审批人
    TextView tvApprover;
    //补签类型
    TextView tvWorkType;
    LinearLayout linModel;
    RadioGroup rgModel;
    LinearLayout linStartTime;
    //开始时间
    TextView tvStartTime;
    LinearLayout linFinshTime;
    //截至时间
    TextView tvFinishTime;
    LinearLayout linTimes;
    //补签次数（时长）
    EditText etTimes;
    TextView tvTimeUnit;
    LinearLayout linMoney;
    EditText etMoney;
    LinearLayout linTotalTimes;
    //共补签(次)
    TextView tvTotalTimes;
    LinearLayout linTotalMoney;
    //共补签补贴(元)
    TextView tvTotalMoney;
    MyRecyclerView rvList;
    RecyclerView rvPhoto;
    EditText etRemark;
    TextView countTextView;
    TextView tvContents;
    TextView tvSave;
    Button btnSubmit;
    LinearLayout linDel;
    NestedScrollView nestedScrollView;
    AutoToolbar autoToolbar;
    LinearLayout selectLin;
    RecyclerView rvSub;
    RecyclerView rvSelectPhoto;
    LinearLayout linPhoto;
    LinearLayout linSelectPhoto;
    TextView tvExceed;
    TextView tvDateName;
    View viewSettlement;
    ImageView imgSettlementType;
    ImageView imgSettlementTypes;
    LinearLayout linSettlement;
    /*计算方式*/
    LinearLayout linSettlementType;
    /*结算方式*/
    LinearLayout linSettlementTypes;
    LinearLayout linRgModel;
    TextView textDeleteFlag;

    /**
     * People whose rates feed the cost cap. When this is null or empty, the cap text is cleared,
     * exceedStr becomes "0" and the list is emptied.
     */
    private List<SingleOrgEmpListBean> peopleList;
    /**
     * Cap as an unrounded decimal string. tvExceed shows the same value rounded to 2 places, so
     * the two strings can differ.
     */
    private String exceedStr;

    /**
     * Starts empty, so initSubPeopleAdapter only calls saveValue until a type of "3", "5" or "6"
     * is set.
     */
    private String workTypeId = "";

    /*多人选择列表*/
    private AdapterSubsitutePeopleList adapterSubsitutePeopleList;

    /**
     * Rebuilds the per-person rows and the cost cap for the current type. It returns without
     * touching the list or cap while either bounding field is empty. etMoney is cleared first in
     * every type branch.
     */
    private void initSubPeopleAdapter() {
        try {
            if (workTypeId.equals("3")) {//按天计算
                String dateStart = tvDate.getText().toString();
                String dateFinish = tvFinishDate.getText().toString();
                etMoney.setText("");
                if (adapterSubsitutePeopleList == null) {
                    adapterSubsitutePeopleList = new AdapterSubsitutePeopleList();
                    rvSub.setLayoutManager(new LinearLayoutManager(this));
                    rvSub.setAdapter(adapterSubsitutePeopleList);
                }
                if (!StringUtils.isEmpty(dateStart) && !StringUtils.isEmpty(dateFinish)) {
                    List<SubsitutePeopleListBean> subsitutePeopleListBeens = new ArrayList<>();
                    if (CollectionUtils.isNotEmpty(peopleList)) {
                        int time = 0;
                        if (StringUtils.isEmpty(etTimes.getText().toString())) {
                            time = 0;
                        } else {
                            // intValue drops the fraction, so "2.9" gives 2 days. An empty field
                            // gives 0 days, which means no rows and a cap of 0.
                            time = new BigDecimal(etTimes.getText().toString()).intValue();
                        }
                        BigDecimal bigDecimal = new BigDecimal("0");
                        for (int i = 0; i < peopleList.size(); i++) {
                            // A person with no day rate adds nothing to the cap and gets no rows.
                            if (StringUtils.isEmpty(peopleList.get(i).getDayConfCost())) {
                                continue;
                            }
                            bigDecimal = bigDecimal.add(new BigDecimal(peopleList.get(i).getDayConfCost()));
                            for (int j = 0; j < time; j++) {
                                // One row per day, offset 0 to time-1 from the start date.
                                String date = DateUtils.afterDay(dateStart, j);
                                SubsitutePeopleListBean subsitutePeopleListBean = new SubsitutePeopleListBean();
                                subsitutePeopleListBean.setPostDate(date);
                                subsitutePeopleListBean.setPostEmployeeName(peopleList.get(i).getEmployeeName());
                                subsitutePeopleListBean.setAvgOvertimeHours(peopleList.get(i).getAvgOvertimeHours());
                                subsitutePeopleListBean.setPostEmployeeId(peopleList.get(i).getEmployeeId());
                                subsitutePeopleListBeens.add(subsitutePeopleListBean);
                            }
                        }
                        // The sum of day rates is multiplied by the day count. For rates 100 and
                        // 150 over 3 days, the cap is 750.00 with 6 rows.
                        bigDecimal = bigDecimal.multiply(new BigDecimal(time));
                        // Rounding applies to the label only. exceedStr keeps the full scale.
                        tvExceed.setText("(不超过" + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP) + "元)");
                        exceedStr = bigDecimal + "";
                        adapterSubsitutePeopleList.setNewData(subsitutePeopleListBeens);
                    } else {
                        tvExceed.setText("");
                        exceedStr = "0";
                        adapterSubsitutePeopleList.setNewData(new ArrayList<SubsitutePeopleListBean>());
                    }
                }
            } else if (workTypeId.equals("5")) {//按小时计算
                String dateStart = tvStartTime.getText().toString();
                String dateFinish = tvFinishTime.getText().toString();
                etMoney.setText("");
                if (adapterSubsitutePeopleList == null) {
                    adapterSubsitutePeopleList = new AdapterSubsitutePeopleList();
                    rvSub.setLayoutManager(new LinearLayoutManager(this));
                    rvSub.setAdapter(adapterSubsitutePeopleList);
                }
                if (!StringUtils.isEmpty(dateStart) && !StringUtils.isEmpty(dateFinish)) {
                    List<SubsitutePeopleListBean> subsitutePeopleListBeens = new ArrayList<>();
                    if (CollectionUtils.isNotEmpty(peopleList)) {
                        double time;
                        if (StringUtils.isEmpty(etTimes.getText().toString())) {
                            time = 0;
                        } else {
                            // new BigDecimal(double) keeps the exact binary value, so 0.1 becomes
                            // 0.1000000000000000055511... That long value goes into exceedStr, and
                            // only the label is rounded.
                            time = Double.valueOf(etTimes.getText().toString());
                        }
                        BigDecimal bigDecimal = new BigDecimal("0");
                        for (int i = 0; i < peopleList.size(); i++) {
                            if (StringUtils.isEmpty(peopleList.get(i).getHourConfCost())) {
                                continue;
                            }
                            // The hourly rate is multiplied by the hours for each person. A rate
                            // of 20 for 2.5 hours adds 50.
                            bigDecimal = bigDecimal.add(new BigDecimal(peopleList.get(i).getHourConfCost()).multiply(new BigDecimal(time)));

                            SubsitutePeopleListBean subsitutePeopleListBean = new SubsitutePeopleListBean();
                            // Hourly rows are dated from tvDate, not from the start or finish time
                            // fields.
                            subsitutePeopleListBean.setPostDate(tvDate.getText().toString());
                            subsitutePeopleListBean.setPostEmployeeName(peopleList.get(i).getEmployeeName());
                            subsitutePeopleListBean.setAvgOvertimeHours(peopleList.get(i).getAvgOvertimeHours());
                            subsitutePeopleListBean.setPostEmployeeId(peopleList.get(i).getEmployeeId());
                            subsitutePeopleListBeens.add(subsitutePeopleListBean);

                        }
                        tvExceed.setText("(不超过" + bigDecimal.setScale(2, RoundingMode.HALF_UP) + "元)");
                        exceedStr = bigDecimal + "";
                        adapterSubsitutePeopleList.setNewData(subsitutePeopleListBeens);
                    } else {
                        tvExceed.setText("");
                        exceedStr = "0";
                        adapterSubsitutePeopleList.setNewData(new ArrayList<SubsitutePeopleListBean>());
                    }
                }
            } else if (workTypeId.equals("6")) {  //按半天计算
                String dateStart = tvStartTime.getText().toString();
                String dateFinish = tvFinishTime.getText().toString();
                etMoney.setText("");
                if (adapterSubsitutePeopleList == null) {
                    adapterSubsitutePeopleList = new AdapterSubsitutePeopleList();
                    rvSub.setLayoutManager(new LinearLayoutManager(this));
                    rvSub.setAdapter(adapterSubsitutePeopleList);
                }
                if (!StringUtils.isEmpty(dateStart) && !StringUtils.isEmpty(dateFinish)) {
                    List<SubsitutePeopleListBean> subsitutePeopleListBeens = new ArrayList<>();
                    if (CollectionUtils.isNotEmpty(peopleList)) {
                        BigDecimal bigDecimal = new BigDecimal("0");
                        for (int i = 0; i < peopleList.size(); i++) {
                            if (StringUtils.isEmpty(peopleList.get(i).getDayConfCost())) {
                                continue;
                            }
                            BigDecimal bigDecimalTem = new BigDecimal(peopleList.get(i).getDayConfCost());
                            // Dividing by 2 always terminates, so no scale or rounding mode is
                            // needed. For example, 75 becomes 37.5.
                            bigDecimalTem = bigDecimalTem.divide(new BigDecimal(2));
                            // When start and finish are the same half, the request is for one
                            // half-day at half the day rate, giving one row per person.
                            if (StringUtils.equals(dateStart, dateFinish)) {
                                bigDecimal = bigDecimal.add(bigDecimalTem);
                                SubsitutePeopleListBean subsitutePeopleListBean = new SubsitutePeopleListBean();
                                subsitutePeopleListBean.setPostDate(tvDate.getText().toString());
                                subsitutePeopleListBean.setPostEmployeeName(peopleList.get(i).getEmployeeName());
                                subsitutePeopleListBean.setAvgOvertimeHours(peopleList.get(i).getAvgOvertimeHours());
                                subsitutePeopleListBean.setPostEmployeeId(peopleList.get(i).getEmployeeId());
                                //开始时间为上午则为上半天
                                if (StringUtils.equals("上午", tvStartTime.getText().toString())) {
                                    subsitutePeopleListBean.setHalfDayFlag("1");
                                } else {
                                    subsitutePeopleListBean.setHalfDayFlag("2");
                                }
                                subsitutePeopleListBeens.add(subsitutePeopleListBean);
                            } else {
                                // Spanning both halves costs a full day rate and yields two rows
                                // per person, flagged "1" and "2".
                                bigDecimal = bigDecimal.add(new BigDecimal(peopleList.get(i).getDayConfCost()));

                                SubsitutePeopleListBean subsitutePeopleListBeanOne = new SubsitutePeopleListBean();
                                subsitutePeopleListBeanOne.setPostDate(tvDate.getText().toString());
                                subsitutePeopleListBeanOne.setPostEmployeeName(peopleList.get(i).getEmployeeName());
                                subsitutePeopleListBeanOne.setAvgOvertimeHours(peopleList.get(i).getAvgOvertimeHours());
                                subsitutePeopleListBeanOne.setPostEmployeeId(peopleList.get(i).getEmployeeId());
                                subsitutePeopleListBeanOne.setHalfDayFlag("1");

                                SubsitutePeopleListBean subsitutePeopleListBeanTwo = new SubsitutePeopleListBean();
                                subsitutePeopleListBeanTwo.setPostDate(tvDate.getText().toString());
                                subsitutePeopleListBeanTwo.setPostEmployeeName(peopleList.get(i).getEmployeeName());
                                subsitutePeopleListBeanTwo.setAvgOvertimeHours(peopleList.get(i).getAvgOvertimeHours());
                                subsitutePeopleListBeanTwo.setPostEmployeeId(peopleList.get(i).getEmployeeId());
                                subsitutePeopleListBeanTwo.setHalfDayFlag("2");

                                subsitutePeopleListBeens.add(subsitutePeopleListBeanOne);
                                subsitutePeopleListBeens.add(subsitutePeopleListBeanTwo);

                            }
                        }
                        tvExceed.setText("(不超过" + bigDecimal.setScale(2, RoundingMode.HALF_UP) + "元)");
                        exceedStr = bigDecimal + "";
                        adapterSubsitutePeopleList.setNewData(subsitutePeopleListBeens);
                        // The duration field is forced to match the half-day choice. The total is
                        // 4 hours per person for one half, or 8 hours for both, so 3 people give
                        // 12.00 or 24.00.
                        if (StringUtils.equals(dateStart, dateFinish)) {
                            //时长
                            etTimes.setText("0.5");
                            /*总时长*/
                            BigDecimal timeBigDecimal = new BigDecimal("4").multiply
                                    (new BigDecimal(peopleList.size())).setScale(2, RoundingMode
                                    .HALF_UP);
                            tvTotalTimes.setText(timeBigDecimal + "");
                        } else {

                            etTimes.setText("1");
                            BigDecimal timeBigDecimal = new BigDecimal("8").multiply
                                    (new BigDecimal(peopleList.size())).setScale(2, RoundingMode
                                    .HALF_UP);
                            tvTotalTimes.setText(timeBigDecimal + "");
                        }
                    } else {
                        tvExceed.setText("");
                        exceedStr = "0";
                        adapterSubsitutePeopleList.setNewData(new ArrayList<SubsitutePeopleListBean>());
                    }
                }
            }
            // Runs for every type, including unknown ones. Because it sits inside the try, it is
            // skipped when parsing fails.
            saveValue();
        } catch (Exception e) {
            // A non-numeric rate or duration throws here. Changes already made, such as the
            // cleared etMoney, are kept.
            e.printStackTrace();
        }
    }

    /**
     * Shows a prepared list as given. The cap and exceedStr are not recomputed.
     */
    private void initSubPeopleAdapterInfo(List<SubsitutePeopleListBean> peopleLists) {
        if (adapterSubsitutePeopleList == null) {
            adapterSubsitutePeopleList = new AdapterSubsitutePeopleList();
            rvSub.setLayoutManager(new LinearLayoutManager(this));
            rvSub.setAdapter(adapterSubsitutePeopleList);
        }
        adapterSubsitutePeopleList.setNewData(peopleLists);
    }

    /**
     * Binds every field by id, so it must run after the layout has been set; otherwise the lookups
     * return null. Listeners are attached here as well.
     */
    private void initViews(){
        tvOrg = (TextView) findViewById(R.id.tv_org);
        tvPeopleCount = (TextView) findViewById(R.id.tv_people_count);
        tvPeoples = (TextView) findViewById(R.id.tv_peoples);
        tvDate = (TextView) findViewById(R.id.tv_date);
        linFinishDate = (LinearLayout) findViewById(R.id.lin_finish_date);
        tvFinishDate = (TextView) findViewById(R.id.tv_finish_date);
        tvFollowingDay = (TextView) findViewById(R.id.tv_following_day);
        tvApprover = (TextView) findViewById(R.id.tv_approver);
        tvWorkType = (TextView) findViewById(R.id.tv_work_type);
        linModel = (LinearLayout) findViewById(R.id.lin_model);
        rgModel = (RadioGroup) findViewById(R.id.rg_model);
        linStartTime = (LinearLayout) findViewById(R.id.lin_start_time);
        tvStartTime = (TextView) findViewById(R.id.tv_start_time);
        linFinshTime = (LinearLayout) findViewById(R.id.lin_finish_time);
        tvFinishTime = (TextView) findViewById(R.id.tv_finish_time);
        linTimes = (LinearLayout) findViewById(R.id.lin_times);
        etTimes = (EditText) findViewById(R.id.et_times);
        tvTimeUnit = (TextView) findViewById(R.id.tv_time_unit);
        linMoney = (LinearLayout) findViewById(R.id.lin_money);
        etMoney = (EditText) findViewById(R.id.et_money);
        linTotalTimes = (LinearLayout) findViewById(R.id.lin_total_times);
        tvTotalTimes = (TextView) findViewById(R.id.tv_total_times);
        linTotalMoney = (LinearLayout) findViewById(R.id.lin_total_money);
        tvTotalMoney = (TextView) findViewById(R.id.tv_total_money);
        rvList = (MyRecyclerView) findViewById(R.id.rv_list);
        rvPhoto = (RecyclerView) findViewById(R.id.rv_photo);
        etRemark = (EditText) findViewById(R.id.et_remark);
        countTextView = (TextView) findViewById(R.id.countTextView);
        tvContents = (TextView) findViewById(R.id.tv_contents);
        tvSave = (TextView) findViewById(R.id.btn_save);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        linDel = (LinearLayout) findViewById(R.id.lin_del);
        nestedScrollView = (NestedScrollView) findViewById(R.id.nestedScrollView);
        autoToolbar = (AutoToolbar) findViewById(R.id.auto_toolbar);
        selectLin = (LinearLayout) findViewById(R.id.select_lin);
        rvSub = (RecyclerView) findViewById(R.id.rv_sub);
        rvSelectPhoto = (RecyclerView) findViewById(R.id.rv_select_photo);
        linPhoto = (LinearLayout) findViewById(R.id.lin_photo);
        linSelectPhoto = (LinearLayout) findViewById(R.id.lin_select_photo);
        tvExceed = (TextView) findViewById(R.id.tv_exceed);
        tvDateName = (TextView) findViewById(R.id.tv_date_name);
        viewSettlement = findViewById(R.id.view_settlement);
        imgSettlementType = (ImageView) findViewById(R.id.img_settlement_type);
        imgSettlementTypes = (ImageView) findViewById(R.id.img_settlement_types);
        linSettlement = (LinearLayout) findViewById(R.id.lin_settlement);
        linSettlementType = (LinearLayout) findViewById(R.id.lin_settlement_type);
        linSettlementTypes = (LinearLayout) findViewById(R.id.lin_settlement_types);
        linRgModel = (LinearLayout) findViewById(R.id.lin_rg_model);
        textDeleteFlag=(TextView)findViewById(R.id.text_delete_flag);


        // Each clickable row or label gets its own handler. Most are bound on the whole row layout
        // rather than only the text.
        linSettlementTypes.setOnClickListener(this::onSettlementTypesClick);
        linSettlementType.setOnClickListener(this::onSettlementTypeClick);
        tvPeopleCount.setOnClickListener(this::onPeopleCountClick);
        tvFinishDate.setOnClickListener(this::onFinishDateClick);
        linStartTime.setOnClickListener(this::onStartTimeClick);
        linFinshTime.setOnClickListener(this::onFinishTimeClick);
        tvApprover.setOnClickListener(this::onApproverClick);
        tvWorkType.setOnClickListener(this::onWorkTypeClick);
        linDel.setOnClickListener(this::onDel);
        // The add button is looked up only to attach its listener and is not kept in a field.
        findViewById(R.id.btn_add).setOnClickListener(this::onAdd);
        // The save label and the submit button share onSubmit.
        tvSave.setOnClickListener(this::onSubmit);
        btnSubmit.setOnClickListener(this::onSubmit);
        tvOrg.setOnClickListener(this::onOrgClick);
        tvDate.setOnClickListener(this::onDateClick);
    }
}
