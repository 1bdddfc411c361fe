package com.obravik.home_module.ui.attendance.view.substitute;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.MyToaster;
import com.obravik.common_library.widgets.dialog.select.CommonSelectDialog;
import com.obravik.common_library.widgets.dialog.select.interfaces.OnSelectSingleItemListener;
import com.obravik.home_module.ui.attendance.adapters.AdapterSubsitutePeopleList;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.home_module.ui.attendance.view.overtime.OvertimePeoplesToDialog;
import com.obravik.network_library.model.ProjectOrgListBean;
import com.obravik.network_library.model.SingleOrgEmpListBean;
import com.obravik.network_library.model.SubsitutePeopleListBean;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Form for entering substitute work. It picks an organisation and people, and checks the quantity
 * and amount as they are typed. For types 3, 5 and 6 it also lists each person's rows and caps the
 * amount.
 */
public class AddSubstituteInfoActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {
    TextView tvOrg;
    TextView tvPeoples;
    TextView tvDate;
    TextView tvFinishDate;
    TextView tvStartTime;
    TextView tvFinishTime;
    TextView tvFollowingDay;
    TextView tvPeopleCount;
    EditText etTimes;
    TextView tvTotalTimes;
    EditText etMoney;
    TextView tvExceed;

    RecyclerView rvSub;
    private String workTypeId = "";
    /**
     * Total amount cap for types 3, 5 and 6, stored as an unrounded decimal string. It is "0" when
     * no people are selected.
     */
    private String exceedStr;
    private CommonSelectDialog dialogOrg;
    private List<SingleOrgEmpListBean> peopleList;
    private OvertimePeoplesToDialog dialogPeoples;
    private AdapterSubsitutePeopleList adapterSubsitutePeopleList;

    /**
     * 数量、金额输入格式校验
     */
    private void initModelEt(){
        etTimes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Stores the text as it was before this edit, so afterTextChanged can put it back
                // when the new text is rejected. Each setText below reenters this watcher, and the
                // restored text then passes the checks.
                setStrTimes(AddSubstituteInfoActivity.this, charSequence.toString());
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text that does not parse, such as ".", makes Float.valueOf throw in the 24-hour
                // branch. The catch leaves the text as typed and skips the cursor reset and the
                // total update.
                try {
                    String string = editable.toString();
                    // Types 1 and 5 only cap the value at 24 hours. The format checks in the else
                    // branch do not run for them.
                    if (getWorkTypeId2(AddSubstituteInfoActivity.this).equals("1")||getWorkTypeId2(AddSubstituteInfoActivity.this).equals("5")){//点工
                        if(!StringUtils.isEmpty(string)&&Float.valueOf(string)>24){
                            MyToaster.showToastNoRepeat(AddSubstituteInfoActivity.this,"填写不能超过24小时");
                            etTimes.setText(getStrTimes(AddSubstituteInfoActivity.this));
                        }
                    }else {
                        if (string.startsWith(".")) {
                            MyToaster.showToastNoRepeat(AddSubstituteInfoActivity.this,"不能以小数点开头");
                            etTimes.setText(getStrTimes(AddSubstituteInfoActivity.this));
                        } else if (string.startsWith("00")) {
                            MyToaster.showToastNoRepeat(AddSubstituteInfoActivity.this, "不能以00开头");
                            etTimes.setText(getStrTimes(AddSubstituteInfoActivity.this));
                        } else if (string.indexOf(".") != string.lastIndexOf(".")) {
                            MyToaster.showToastNoRepeat(AddSubstituteInfoActivity.this, "只能有一个小数点");
                            etTimes.setText(getStrTimes(AddSubstituteInfoActivity.this));
                        } else if (string.contains(".") && string.substring(string.lastIndexOf(".") + 1).length() >= 2) {
                            //小数点之后只能有一位小数
                            MyToaster.showToastNoRepeat(AddSubstituteInfoActivity.this, "小数点后只能有一位小数");
                            etTimes.setText(getStrTimes(AddSubstituteInfoActivity.this));
                        } else if (string.length() >= 2 && string.startsWith("0")
                                && !(string.charAt(1) + "").equals(".")) {
                            // Rejects a leading zero followed by a digit, for example "05". "0.5"
                            // is allowed, and "00" was already caught above.
                            MyToaster.showToastNoRepeat(AddSubstituteInfoActivity.this, "0后面只能是小数点");
                            etTimes.setText(getStrTimes(AddSubstituteInfoActivity.this));
                        }
                    }
                    // setText moves the cursor to the start, so it is put back at the end after
                    // any restore.
                    etTimes.setSelection(etTimes.getText().toString().length());
                    callGetTotalTimes(AddSubstituteInfoActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                setStrMoney(AddSubstituteInfoActivity.this, charSequence.toString());
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                if (s.startsWith(".")) {
                    MyToaster.showToastNoRepeat(AddSubstituteInfoActivity.this,"不能以小数点开头");
                    etMoney.setText(getStrMoney(AddSubstituteInfoActivity.this));
                } else if (s.startsWith("00")) {
                    MyToaster.showToastNoRepeat(AddSubstituteInfoActivity.this, "不能以00开头");
                    etMoney.setText(getStrMoney(AddSubstituteInfoActivity.this));
                } else if (s.indexOf(".") != s.lastIndexOf(".")) {
                    MyToaster.showToastNoRepeat(AddSubstituteInfoActivity.this, "只能有一个小数点");
                    etMoney.setText(getStrMoney(AddSubstituteInfoActivity.this));
                } else if (s.contains(".") && s.substring(s.lastIndexOf(".") + 1).length() >= 3) {
                    //小数点之后只能有两位小数
                    MyToaster.showToastNoRepeat(AddSubstituteInfoActivity.this, "小数点后只能有两位小数");
                    etMoney.setText(getStrMoney(AddSubstituteInfoActivity.this));
                } else if (s.length() >= 2 && s.startsWith("0")
                        && !(s.charAt(1) + "").equals(".")) {
                    MyToaster.showToastNoRepeat(AddSubstituteInfoActivity.this, "0后面只能是小数点");
                    etMoney.setText(getStrMoney(AddSubstituteInfoActivity.this));
                }

                // For types 3, 5 and 6 the cap comes from exceedStr, which initSubPeopleAdapter
                // builds for the current selection.
                if(getWorkTypeId2(AddSubstituteInfoActivity.this).equals("3")
                        ||getWorkTypeId2(AddSubstituteInfoActivity.this).equals("5")
                        ||getWorkTypeId2(AddSubstituteInfoActivity.this).equals("6")){
                    // 人均金额不能超过上限
                    if(!StringUtils.isEmpty(s)&&getPeoples(AddSubstituteInfoActivity.this)>0
                            &&!StringUtils.isEmpty(getExceedStr(AddSubstituteInfoActivity.this))){
                        // This runs only with a non-empty amount, at least one person and a cap,
                        // so the divisor below is never zero.
                        BigDecimal b1 = new BigDecimal(""+getPeoples(AddSubstituteInfoActivity.this));
                        BigDecimal b2 = new BigDecimal(getExceedStr(AddSubstituteInfoActivity.this));
                        // Per-person cap: the total cap divided by the number of people, rounded
                        // half up to two places (rounding mode 4 is ROUND_HALF_UP). A cap of 100
                        // with 3 people gives 33.33, and the entered amount is compared against
                        // that.
                        BigDecimal a2 = b2.divide(b1, 2, 4);
                        // 限制最多两位小数
                        BigDecimal factResult = a2.setScale(2, 4);
                        if(Double.valueOf(s)>factResult.doubleValue()){
                            MyToaster.showToastNoRepeat(AddSubstituteInfoActivity.this,"累计总金额不能大于"+getExceedStr(AddSubstituteInfoActivity.this));
                            etMoney.setText(getStrMoney(AddSubstituteInfoActivity.this));
                        }
                    }
                }else if(!getWorkTypeId2(AddSubstituteInfoActivity.this).equals("7")){
                    // Types other than 3, 5, 6 and 7 are capped at 50000. Type 7 has no upper
                    // limit here.
                    if(!StringUtils.isEmpty(s)&&Double.valueOf(s)>50000){
                        MyToaster.showToastNoRepeat(AddSubstituteInfoActivity.this,"金额不能大于50000");
                        etMoney.setText(getStrMoney(AddSubstituteInfoActivity.this));
                    }

                }
                etMoney.setSelection(etMoney.getText().toString().length());
                callGetTotalMoney(AddSubstituteInfoActivity.this);
            }
        });
    }

    /**
     * 组织选择弹窗
     */
    private void initOrg() {
        dialogOrg = new CommonSelectDialog(AddSubstituteInfoActivity.this);
        dialogOrg.setOnSelectSingleItemListener(new OnSelectSingleItemListener() {
            @Override
            public void onItemClickListener(List list, Object currentSelectedItem, int position) {
                tvFollowingDay.setVisibility(View.INVISIBLE);
                // The dialog's items are used as ProjectOrgListBean; any other type would throw
                // ClassCastException here.
                ProjectOrgListBean item = (ProjectOrgListBean)list.get(position);
                tvOrg.setText(item.getOrgName());

                // 人员列表清空、已选名字、列表数据
                setOrgId(AddSubstituteInfoActivity.this,item.getId());
                // A new organisation invalidates everything chosen for the old one. Selected
                // people, count, names, sub-list rows and photos are all reset before the new
                // people list is requested.
                getPeoplesList5(AddSubstituteInfoActivity.this).clear();
                setPeoples2(AddSubstituteInfoActivity.this,0);
                tvPeopleCount.setText("");
                tvPeoples.setText("");
                tvPeoples.setVisibility(View.GONE);

                if(getAdapterSubsitutePeopleList(AddSubstituteInfoActivity.this)!=null){
                    getAdapterSubsitutePeopleList(AddSubstituteInfoActivity.this).setNewData(new ArrayList<>());
                }
                if(getSelectPhotoAdapter(AddSubstituteInfoActivity.this)!=null){
                    callSelectPhotoAdapterValue(AddSubstituteInfoActivity.this,new ArrayList<>());
                }

                callGetPeoplesList(AddSubstituteInfoActivity.this);
                callGetOvertimePointLeave(AddSubstituteInfoActivity.this);
            }
        });
    }

    private void initPeoplesDialog(){
        dialogPeoples = new OvertimePeoplesToDialog(AddSubstituteInfoActivity.this);

        dialogPeoples.setOnSelectedListener(new OvertimePeoplesToDialog.OnSelectedListener() {
            @Override
            public void onClick(List<SingleOrgEmpListBean> list) {
                try {
                    // 人数为(人)
                    setPeoples2(AddSubstituteInfoActivity.this,ObjectUtils.isEmpty(list)?0:list.size());
                    tvPeopleCount.setText(ObjectUtils.isEmpty(list)?"":
                            (list.size()+"人"));
                    // 已选人员名单
                    if(ObjectUtils.isEmpty(list)){
                        tvPeoples.setText("");
                        tvPeoples.setVisibility(View.GONE);
                    }else {
                        bindPeoples(AddSubstituteInfoActivity.this,list);
                    }
                    setPeopleList(AddSubstituteInfoActivity.this,list);

                    // 录入类型根据选择的类型判定初始化适配器
                    if(getWorkTypeId2(AddSubstituteInfoActivity.this).equals("3")
                            ||getWorkTypeId2(AddSubstituteInfoActivity.this).equals("5")
                            ||getWorkTypeId2(AddSubstituteInfoActivity.this).equals("6")){
                        // Only types 3, 5 and 6 have a per-person breakdown, so only they rebuild
                        // the rows and the cap.
                        callInitSubPeopleAdapter(AddSubstituteInfoActivity.this);
                    }
                    callGetOvertimeGetEmpPhoto(AddSubstituteInfoActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the per-person rows and the total cap (exceedStr) for types 3, 5 and 6. Rows and cap
     * are refreshed only when both start and end are filled. Otherwise both keep their previous
     * values, though the amount is still cleared.
     */
    private void initSubPeopleAdapter() {
        try {
            if(workTypeId.equals("3")){
                List<SubsitutePeopleListBean> list = new ArrayList<>();
                String startTime = tvDate.getText().toString();
                String endTime = tvFinishDate.getText().toString();
                // The amount is cleared because the cap it was checked against is about to change.
                // This also runs the amount watcher with empty text, which passes every check.
                etMoney.setText("");
                // The adapter is created once and reused by every type.
                if(adapterSubsitutePeopleList==null){
                    adapterSubsitutePeopleList = new AdapterSubsitutePeopleList();
                    rvSub.setLayoutManager(new LinearLayoutManager(AddSubstituteInfoActivity.this));
                    rvSub.setAdapter(adapterSubsitutePeopleList);
                }
                if(!StringUtils.isEmpty(startTime)&&!StringUtils.isEmpty(endTime)){
                    if(CollectionUtils.isNotEmpty(peopleList)){
                        // 当前是天数
                        int day = StringUtils.isEmpty(etTimes.getText().toString())?0:Integer.valueOf(etTimes.getText().toString());
                        BigDecimal b = new BigDecimal("0");
                        for (int i=0;i<peopleList.size();i++){
                            // 合计的上限
                            if(StringUtils.isEmpty(peopleList.get(i).getDayConfCost())){
                                // A person without a daily rate gets no rows and adds nothing to
                                // the cap.
                                continue;
                            }
                            BigDecimal price = new BigDecimal(peopleList.get(i).getDayConfCost());
                            b = b.add(price);
                            // Each person becomes one row per day, dated from the start date
                            // onward. Two people over 3 days give 6 rows.
                            for (int j=0;j<day;j++){
                                // 将人员撑开
                                String pushTime = DateUtils.afterDay(startTime,j);
                                SubsitutePeopleListBean bean = new SubsitutePeopleListBean();
                                bean.setPostDate(pushTime);
                                bean.setPostEmployeeName(peopleList.get(i).getEmployeeName());
                                bean.setAvgOvertimeHours(peopleList.get(i).getAvgOvertimeHours());
                                bean.setPostEmployeeId(peopleList.get(i).getEmployeeId());
                                list.add(bean);
                            }
                        }
                        // Cap = sum of daily rates × days. Rates of 100 and 150 over 3 days give
                        // 750.00.
                        BigDecimal f = b.multiply(new BigDecimal(day));
                        // 限制最多两位小数
                        BigDecimal factResult = f.setScale(2, 4);
                        tvExceed.setText("("+"不超过"+(factResult)+"元)");
                        // exceedStr keeps the unrounded value; only the label is shown with two
                        // decimals.
                        exceedStr = f+"";
                        adapterSubsitutePeopleList.setNewData(list);
                    }else {
                        tvExceed.setText("");
                        // With no people the cap is "0" and the rows are emptied.
                        exceedStr = "0";
                        adapterSubsitutePeopleList.setNewData(new ArrayList<>());
                    }
                }

            }else if(workTypeId.equals("5")){
                List<SubsitutePeopleListBean> list = new ArrayList<>();
                String startTime = tvStartTime.getText().toString();
                String endTime = tvFinishTime.getText().toString();
                etMoney.setText("");
                if(adapterSubsitutePeopleList==null){
                    adapterSubsitutePeopleList = new AdapterSubsitutePeopleList();
                    rvSub.setLayoutManager(new LinearLayoutManager(AddSubstituteInfoActivity.this));
                    rvSub.setAdapter(adapterSubsitutePeopleList);
                }
                if(!StringUtils.isEmpty(startTime)&&!StringUtils.isEmpty(endTime)){
                    if(CollectionUtils.isNotEmpty(peopleList)){
                        // 当前是小时
                        double time = StringUtils.isEmpty(etTimes.getText().toString())?0:Double.valueOf(etTimes.getText().toString());
                        BigDecimal b = new BigDecimal("0");
                        for (int i=0;i<peopleList.size();i++){
                            // 合计的上限
                            if(StringUtils.isEmpty(peopleList.get(i).getHourConfCost())){
                                continue;
                            }
                            BigDecimal price = new BigDecimal(peopleList.get(i).getHourConfCost());
                            // Each person adds hourly rate × hours, so 20 per hour for 2.5 hours
                            // adds 50. new BigDecimal(double) keeps the exact binary value, so an
                            // input like 0.1 gives a long expansion in exceedStr.
                            b = b.add((price).multiply(new BigDecimal(time)));
                            // 人员列表不再撑开
                            SubsitutePeopleListBean bean = new SubsitutePeopleListBean();
                            // One row per person, all on the date shown in tvDate.
                            bean.setPostDate(tvDate.getText().toString());
                            bean.setPostEmployeeName(peopleList.get(i).getEmployeeName());
                            bean.setAvgOvertimeHours(peopleList.get(i).getAvgOvertimeHours());
                            bean.setPostEmployeeId(peopleList.get(i).getEmployeeId());
                            list.add(bean);
                        }
                        // 限制最多两位小数
                        BigDecimal factResult = b.setScale(2, 4);
                        tvExceed.setText("("+"不超过"+(factResult)+"元)");
                        exceedStr = b+"";
                        adapterSubsitutePeopleList.setNewData(list);
                    }else {
                        tvExceed.setText("");
                        exceedStr = "0";
                        adapterSubsitutePeopleList.setNewData(new ArrayList<>());
                    }
                }
            }else if(workTypeId.equals("6")){
                List<SubsitutePeopleListBean> list = new ArrayList<>();
                String startTime = tvStartTime.getText().toString();
                String endTime = tvFinishTime.getText().toString();
                etMoney.setText("");
                if(adapterSubsitutePeopleList==null){
                    adapterSubsitutePeopleList = new AdapterSubsitutePeopleList();
                    rvSub.setLayoutManager(new LinearLayoutManager(AddSubstituteInfoActivity.this));
                    rvSub.setAdapter(adapterSubsitutePeopleList);
                }
                if(!StringUtils.isEmpty(startTime)&&!StringUtils.isEmpty(endTime)){
                    if(CollectionUtils.isNotEmpty(peopleList)){
                        // 当前是半天
                        BigDecimal b = new BigDecimal("0");
                        for (int i=0;i<peopleList.size();i++){
                            // 合计的上限
                            if(StringUtils.isEmpty(peopleList.get(i).getDayConfCost())){
                                continue;
                            }
                            BigDecimal price = new BigDecimal(peopleList.get(i).getDayConfCost());
                            // Half of the daily rate, so 150 gives 75. Dividing by 2 always
                            // terminates, so divide without a scale cannot throw.
                            BigDecimal factPrice = (price).divide(new BigDecimal(2));
                            // Equal start and end mean a single half day. Otherwise the whole day
                            // is booked at the full rate.
                            if(StringUtils.equals(startTime,endTime)){
                                // 上（下）午：每人一条
                                b = b.add(factPrice);
                                SubsitutePeopleListBean bean = new SubsitutePeopleListBean();
                                bean.setPostDate(tvDate.getText().toString());
                                bean.setPostEmployeeName(peopleList.get(i).getEmployeeName());
                                bean.setAvgOvertimeHours(peopleList.get(i).getAvgOvertimeHours());
                                bean.setPostEmployeeId(peopleList.get(i).getEmployeeId());
                                // Flag 1 marks the morning and 2 the afternoon, matching the two
                                // rows written for a full day.
                                bean.setHalfDayFlag(StringUtils.equals("上午",tvStartTime.getText().toString())?"1":"2");
                                list.add(bean);
                            }else {
                                // 全天：每人上午、下午各一条
                                b = b.add(price);
                                SubsitutePeopleListBean bean = new SubsitutePeopleListBean();
                                bean.setPostDate(tvDate.getText().toString());
                                bean.setPostEmployeeName(peopleList.get(i).getEmployeeName());
                                bean.setAvgOvertimeHours(peopleList.get(i).getAvgOvertimeHours());
                                bean.setPostEmployeeId(peopleList.get(i).getEmployeeId());
                                bean.setHalfDayFlag("1");
                                SubsitutePeopleListBean bean2 = new SubsitutePeopleListBean();
                                bean2.setPostDate(tvDate.getText().toString());
                                bean2.setPostEmployeeName(peopleList.get(i).getEmployeeName());
                                bean2.setAvgOvertimeHours(peopleList.get(i).getAvgOvertimeHours());
                                bean2.setPostEmployeeId(peopleList.get(i).getEmployeeId());
                                bean2.setHalfDayFlag("2");
                                list.add(bean);
                                list.add(bean2);
                            }

                        }
                        // 限制最多两位小数
                        BigDecimal factResult = b.setScale(2, 4);
                        tvExceed.setText("("+"不超过"+(factResult)+"元)");
                        exceedStr = b+"";
                        adapterSubsitutePeopleList.setNewData(list);
                        // 总数量用
                        if(StringUtils.equals(startTime,endTime)){
                            // Setting etTimes runs its watcher first, so the total written next
                            // comes after it.
                            etTimes.setText("0.5");
                            // 总数量=半日工为4小时*人数
                            BigDecimal b2 = new BigDecimal("4").multiply(new BigDecimal(peopleList.size()));
                            BigDecimal factResult2 = b2.setScale(2, 4);
                            // Three people on a half day give 12.00.
                            tvTotalTimes.setText(""+factResult2);
                        }else {
                            etTimes.setText("1");
                            // 总数量=全日工为8小时*人数
                            BigDecimal b2 = new BigDecimal("8").multiply(new BigDecimal(peopleList.size()));
                            BigDecimal factResult2 = b2.setScale(2, 4);
                            tvTotalTimes.setText(""+factResult2);
                        }
                    }else {
                        tvExceed.setText("");
                        exceedStr = "0";
                        adapterSubsitutePeopleList.setNewData(new ArrayList<>());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
