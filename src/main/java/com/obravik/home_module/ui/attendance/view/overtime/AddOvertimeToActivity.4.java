package com.obravik.home_module.ui.attendance.view.overtime;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.utils.MyToaster;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.MyRecyclerView;
import com.obravik.common_library.widgets.dialog.select.CommonSelectDialog;
import com.obravik.common_library.widgets.dialog.select.interfaces.OnSelectSingleItemListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.model.OvertimeTypeBean;
import com.obravik.network_library.model.ProjectOrgListBean;
import com.obravik.network_library.model.SingleOrgEmpListBean;
import java.util.List;

@Route(path = "/home/addOvertimeToActivity")
public class AddOvertimeToActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {
    TextView tvOrg;
    TextView tvPeopleCount;
    TextView tvPeoples;
    TextView tvDate;
    LinearLayout linFinishDate;
    TextView tvFinishDate;
    TextView tvApprover;
    TextView tvWorkType;

    LinearLayout linModel;
    RadioGroup rgModel;

    LinearLayout linStartTime;
    TextView tvStartTime;

    LinearLayout linFinshTime;
    TextView tvFinishTime;

    LinearLayout linTimes;
    EditText etTimes;
    TextView tvTimeUnit;

    LinearLayout linMoney;
    EditText etMoney;

    LinearLayout linTotalTimes;
    TextView tvTotalTimes;

    LinearLayout linTotalMoney;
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

    private CommonSelectDialog dialogOrg;//组织
    private OvertimePeoplesToDialog dialogPeoples;//人员    自定义
    private CommonSelectDialog dialogWorkType;//工作类型

    private List<SingleOrgEmpListBean> peoplesList;//人员数据

    private int modelType;



    /**
     * Validates the hours/days and amount fields as the user types. A rejected edit shows a toast
     * and restores the previous text, then the totals are recalculated.
     */
    private void initModelEt() {
        etTimes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the text as it was before this keystroke, so afterTextChanged can roll a
                // rejected edit back with setText. The rollback calls the watcher again with the
                // restored text.
                setStrTimes(AddOvertimeToActivity.this, s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String str = s.toString();
                    if (getWorkTypeId(AddOvertimeToActivity.this).equals("1")) {
                        // Types 1 and 5 only get the 24-hour cap here; the format rules in the
                        // later branches apply only to the other work types. Text like "1.2.3"
                        // makes Float.valueOf throw, and the catch below then skips the cursor
                        // move and the total recalculation.
                        if (!StringUtils.isEmpty(str) && Float.valueOf(str) > 24) {//为空不校验
                            MyToaster.showToastNoRepeat(AddOvertimeToActivity.this, "填写不能超过24小时");
                            etTimes.setText(getPrevTimes(AddOvertimeToActivity.this));
                        }
                    } else if (getWorkTypeId(AddOvertimeToActivity.this).equals("5")) {
                        if (!StringUtils.isEmpty(str) && Float.valueOf(str) > 24) {//为空不校验
                            MyToaster.showToastNoRepeat(AddOvertimeToActivity.this, "填写不能超过24小时");
                            etTimes.setText(getPrevTimes(AddOvertimeToActivity.this));
                        }
                    } else if (str.startsWith(".")) {
                        MyToaster.showToastNoRepeat(AddOvertimeToActivity.this, "不能以小数点开头");
                        etTimes.setText(getPrevTimes(AddOvertimeToActivity.this));
                    } else if (str.startsWith("00")) {
                        MyToaster.showToastNoRepeat(AddOvertimeToActivity.this, "不能以00开头");
                        etTimes.setText(getPrevTimes(AddOvertimeToActivity.this));
                    } else if (str.indexOf(".") != str.lastIndexOf(".")) {
                        MyToaster.showToastNoRepeat(AddOvertimeToActivity.this, "只能有一个小数点");
                        etTimes.setText(getPrevTimes(AddOvertimeToActivity.this));
                    } else if (str.contains(".") && str.substring(str.lastIndexOf(".") + 1).length() >= 2) {
                        MyToaster.showToastNoRepeat(AddOvertimeToActivity.this, "小数点后只能有一位小数");
                        etTimes.setText(getPrevTimes(AddOvertimeToActivity.this));
                    } else if (str.length() >= 2 && str.startsWith("0") && !(str.charAt(1) + "").equals(".")) {
                        MyToaster.showToastNoRepeat(AddOvertimeToActivity.this, "0后面只能是小数点");
                        etTimes.setText(getPrevTimes(AddOvertimeToActivity.this));
                    }

                    // setText puts the cursor at the start, so it is moved back to the end after
                    // any rollback.
                    etTimes.setSelection(etTimes.getText().toString().length());

                    calculateTotalTimes(AddOvertimeToActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                setStrMoney(AddOvertimeToActivity.this, s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if (str.startsWith(".")) {
                    MyToaster.showToastNoRepeat(AddOvertimeToActivity.this, "不能以小数点开头");
                    etMoney.setText(getPrevMoney(AddOvertimeToActivity.this));
                } else if (str.startsWith("00")) {
                    MyToaster.showToastNoRepeat(AddOvertimeToActivity.this, "不能以00开头");
                    etMoney.setText(getPrevMoney(AddOvertimeToActivity.this));
                } else if (str.indexOf(".") != str.lastIndexOf(".")) {
                    MyToaster.showToastNoRepeat(AddOvertimeToActivity.this, "只能有一个小数点");
                    etMoney.setText(getPrevMoney(AddOvertimeToActivity.this));
                } else if (str.contains(".") && str.substring(str.lastIndexOf(".") + 1).length() >= 3) {
                    MyToaster.showToastNoRepeat(AddOvertimeToActivity.this, "小数点后只能有两位小数");
                    etMoney.setText(getPrevMoney(AddOvertimeToActivity.this));
                } else if (str.length() >= 2 && str.startsWith("0") && !(str.charAt(1) + "").equals(".")) {
                    MyToaster.showToastNoRepeat(AddOvertimeToActivity.this, "0后面只能是小数点");
                    etMoney.setText(getPrevMoney(AddOvertimeToActivity.this));
                } else if (!StringUtils.isEmpty(str) && Double.valueOf(str) > 50000) {//为空不校验
                    MyToaster.showToastNoRepeat(AddOvertimeToActivity.this, "金额不能大于50000");
                    etMoney.setText(getPrevMoney(AddOvertimeToActivity.this));
                }

                etMoney.setSelection(etMoney.getText().toString().length());

                calculateTotalMoney(AddOvertimeToActivity.this);

                // Runs on every accepted or restored edit, including when the work type change
                // clears this field.
                persistValues(AddOvertimeToActivity.this);
            }
        });
    }

    /**
     * Builds the organization picker. Picking an organization stores its id, clears the current
     * people selection and reloads the people list.
     */
    private void initOrg() {
        dialogOrg = new CommonSelectDialog<>(this);
        dialogOrg.setOnSelectSingleItemListener(new OnSelectSingleItemListener() {
            @Override
            public void onItemClickListener(List datas, Object data, int position) {
                ProjectOrgListBean bean = (ProjectOrgListBean) datas.get(position);
                tvOrg.setText(bean.getOrgName());
                setOrgId(AddOvertimeToActivity.this, bean.getId());

                // People picked for the old organization are dropped, and the count and names are
                // reset before the new organization's list is loaded.
                getPeoplesList3(AddOvertimeToActivity.this).clear();
                setPeoplesCount(AddOvertimeToActivity.this, 0);
                tvPeopleCount.setText("");
                tvPeoples.setText("");
                tvPeoples.setVisibility(View.GONE);

                loadPeoplesList(AddOvertimeToActivity.this);
                persistValues(AddOvertimeToActivity.this);
            }
        });
    }

    /**
     * Builds the people picker. A null or empty result sets the count to 0 and hides the names
     * line. The bottom area is refreshed either way.
     */
    private void initPeoplesDialog() {
        dialogPeoples = new OvertimePeoplesToDialog(this);
        dialogPeoples.setOnSelectedListener(new OvertimePeoplesToDialog.OnSelectedListener() {
            @Override
            public void onClick(List<SingleOrgEmpListBean> list) {
                setPeoplesCount(AddOvertimeToActivity.this, ObjectUtils.isEmpty(list) ? 0 : list.size());
                tvPeopleCount.setText(ObjectUtils.isEmpty(list) ? "" : list.size() + "人");

                if (ObjectUtils.isEmpty(list)) {
                    tvPeoples.setText("");
                    tvPeoples.setVisibility(View.GONE);
                } else {
                    assignPeoples(AddOvertimeToActivity.this, list);
                }
                refreshBottomType(AddOvertimeToActivity.this);
                persistValues(AddOvertimeToActivity.this);
            }
        });
    }

    /**
     * Binds the views and wires the click handlers. It must run before the dialogs and watchers
     * that use these fields.
     */
    private void initViews() {
        tvOrg = findViewById(R.id.tv_org);
        tvPeopleCount = findViewById(R.id.tv_people_count);
        tvPeoples = findViewById(R.id.tv_peoples);
        tvDate = findViewById(R.id.tv_date);
        linFinishDate = findViewById(R.id.lin_finish_date);
        tvFinishDate = findViewById(R.id.tv_finish_date);
        tvApprover = findViewById(R.id.tv_approver);
        tvWorkType = findViewById(R.id.tv_work_type);

        linModel = findViewById(R.id.lin_model);
        rgModel = findViewById(R.id.rg_model);

        linStartTime = findViewById(R.id.lin_start_time);
        tvStartTime = findViewById(R.id.tv_start_time);
        linFinshTime = findViewById(R.id.lin_finish_time);
        tvFinishTime = findViewById(R.id.tv_finish_time);

        linTimes = findViewById(R.id.lin_times);
        etTimes = findViewById(R.id.et_times);
        tvTimeUnit = findViewById(R.id.tv_time_unit);

        linMoney = findViewById(R.id.lin_money);
        etMoney = findViewById(R.id.et_money);

        linTotalTimes = findViewById(R.id.lin_total_times);
        tvTotalTimes = findViewById(R.id.tv_total_times);
        linTotalMoney = findViewById(R.id.lin_total_money);
        tvTotalMoney = findViewById(R.id.tv_total_money);

        rvList = findViewById(R.id.rv_list);

        rvPhoto = findViewById(R.id.rv_photo);

        etRemark = findViewById(R.id.et_remark);
        countTextView = findViewById(R.id.countTextView);
        tvContents = findViewById(R.id.tv_contents);

        tvSave = findViewById(R.id.btn_save);
        btnSubmit = findViewById(R.id.btn_submit);
        linDel = findViewById(R.id.lin_del);

        nestedScrollView = findViewById(R.id.nestedScrollView);
        autoToolbar = findViewById(R.id.auto_toolbar);

        tvOrg.setOnClickListener(v -> onOrgClick(v));
        tvPeopleCount.setOnClickListener(v -> onPeopleCountClick(v));
        tvDate.setOnClickListener(v -> onDateClick(v));
        tvFinishDate.setOnClickListener(v -> onFinishDateClick(v));
        linStartTime.setOnClickListener(v -> onStartTimeClick(v));
        linFinshTime.setOnClickListener(v -> onFinishTimeClick(v));
        tvApprover.setOnClickListener(v -> onApproverClick(v));
        tvWorkType.setOnClickListener(v -> onWorkTypeClick(v));
        findViewById(R.id.btn_add).setOnClickListener(this::onAdd);
        linDel.setOnClickListener(this::onDel);
        // Save and submit both go to onSubmit with the clicked view.
        tvSave.setOnClickListener(this::onSubmit);
        btnSubmit.setOnClickListener(this::onSubmit);
    }

    /**
     * Builds the work type picker. Codes "1" and "5" are counted in hours with an editable hours
     * field. Every other code is counted in days, shows the finish date row and disables the hours
     * field.
     */
    private void initWorkType() {
        dialogWorkType = new CommonSelectDialog<>(this);
        dialogWorkType.setOnSelectSingleItemListener(new OnSelectSingleItemListener() {
            @Override
            public void onItemClickListener(List datas, Object data, int position) {
                OvertimeTypeBean bean = (OvertimeTypeBean) datas.get(position);
                tvWorkType.setText(bean.getOvertimeTypeName());
                setWorkTypeId(AddOvertimeToActivity.this, bean.getOvertimeTypeCode());
                if (getWorkTypeId(AddOvertimeToActivity.this) != null) {
                    if (getWorkTypeId(AddOvertimeToActivity.this).equals("1")) {
                        linFinishDate.setVisibility(View.GONE);
                        etTimes.setEnabled(true);
                        etTimes.setHint(getTimesHint(AddOvertimeToActivity.this));
                    } else if (getWorkTypeId(AddOvertimeToActivity.this).equals("5")) {
                        linFinishDate.setVisibility(View.GONE);
                        etTimes.setEnabled(true);
                        etTimes.setHint(getTimesHint(AddOvertimeToActivity.this));
                        // Only type 5 clears the finish time and finish date when it is chosen.
                        tvFinishTime.setText("");
                        tvFinishDate.setText("");
                    } else {
                        linFinishDate.setVisibility(View.VISIBLE);
                        etTimes.setEnabled(false);
                        etTimes.setHint("");
                    }
                }

                loadTimeDay(AddOvertimeToActivity.this);
                // The amount is cleared on every type change, and the money watcher then
                // recalculates the total and saves the values.
                etMoney.setText("");
                linModel.setVisibility(View.VISIBLE);
                // Hour types use runModel0 or runModel1 and day types use runModel2 or runModel3,
                // chosen by the checked radio. If neither radio is checked, no model is run.
                if (getWorkTypeId(AddOvertimeToActivity.this).equals("1")) {
                    tvTimeUnit.setText("小时");
                    if (rgModel.getCheckedRadioButtonId() == R.id.radio0) {
                        runModel0(AddOvertimeToActivity.this);
                    } else if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
                        runModel1(AddOvertimeToActivity.this);
                    }
                } else if (getWorkTypeId(AddOvertimeToActivity.this).equals("5")) {
                    tvTimeUnit.setText("小时");
                    if (rgModel.getCheckedRadioButtonId() == R.id.radio0) {
                        runModel0(AddOvertimeToActivity.this);
                    } else if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
                        runModel1(AddOvertimeToActivity.this);
                    }
                } else {
                    tvTimeUnit.setText("天");
                    if (rgModel.getCheckedRadioButtonId() == R.id.radio0) {
                        runModel2(AddOvertimeToActivity.this);
                    } else if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
                        runModel3(AddOvertimeToActivity.this);
                    }
                }

                refreshBottomType(AddOvertimeToActivity.this);
                persistValues(AddOvertimeToActivity.this);
            }
        });
    }

    public static int getModelType(AddOvertimeToActivity activity) {
        return activity.modelType;
    }

    public static List getPeoplesList3(AddOvertimeToActivity activity) {
        return activity.peoplesList;
    }

}
