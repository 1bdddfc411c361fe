package com.obravik.home_module.ui.attendance.view.substitute;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.dialog.select.CommonSelectDialog;
import com.obravik.common_library.widgets.dialog.select.interfaces.OnSelectSingleItemListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.AdapterSubsitutePeopleList;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.home_module.ui.attendance.view.overtime.OvertimePeoplesToDialog;
import com.obravik.network_library.model.OvertimeTypeBean;
import com.obravik.network_library.model.SingleOrgEmpListBean;
import com.obravik.network_library.model.SubsitutePeopleListBean;
import com.obravik.network_library.model.attendances.OvertimeGetEmpPhotoBean;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AddSubstituteInfoActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {
    AutoToolbar autoToolbar;
    RecyclerView rvSub;
    RecyclerView rvPhoto;
    RecyclerView rvSelectPhoto;
    EditText etRemark;
    TextView countTextView;
    TextView tvOrg;
    TextView tvDateName;
    TextView tvDate;
    TextView tvFinishDate;
    TextView tvFollowingDay;
    LinearLayout linFinishDate;
    TextView tvPeopleCount;
    TextView tvPeoples;
    TextView tvApprover;
    TextView tvWorkType;
    LinearLayout linModel;
    RadioGroup rgModel;
    TextView tvStartTime;
    LinearLayout linStartTime;
    TextView tvFinishTime;
    LinearLayout linFinshTime;
    EditText etTimes;
    TextView tvTimeUnit;
    LinearLayout linTimes;
    EditText etMoney;
    LinearLayout linMoney;
    TextView tvTotalTimes;
    LinearLayout linTotalTimes;
    TextView tvTotalMoney;
    LinearLayout linTotalMoney;
    LinearLayout selectLin;
    Button btnSubmit;
    LinearLayout linPhoto;
    LinearLayout linSelectPhoto;
    TextView tvExceed;
    LinearLayout linSettlement;
    View viewSettlement;
    ImageView imgSettlementType;
    ImageView imgSettlementTypes;
    LinearLayout linSettlementType;
    LinearLayout linSettlementTypes;
    LinearLayout linRgModel;


    private CommonSelectDialog dialogWorkType;
    private OvertimePeoplesToDialog dialogPeoples;
    private AdapterSubsitutePeopleList adapterSubsitutePeopleList;
    private OvertimeGetEmpPhotoBean empPhotoBean;
    private String exceedStr;


    /**
     * The adapter is created once and reused. The layout manager and adapter are set again on
     * every call, and setNewData replaces the whole list rather than appending.
     */
    private void initSubPeopleAdapterInfo(List<SubsitutePeopleListBean> dates) {
        if (adapterSubsitutePeopleList == null) {
            adapterSubsitutePeopleList = new AdapterSubsitutePeopleList();
        }
        rvSub.setLayoutManager(new LinearLayoutManager(this));
        rvSub.setAdapter(adapterSubsitutePeopleList);
        adapterSubsitutePeopleList.setNewData(dates);
    }

    /**
     * Every findViewById here returns null unless the content view has already been set, so this
     * must run after it.
     */
    private void initViews() {
        tvOrg = findViewById(R.id.tv_org);
        tvPeopleCount = findViewById(R.id.tv_people_count);
        tvPeoples = findViewById(R.id.tv_peoples);
        tvDate = findViewById(R.id.tv_date);
        linFinishDate = findViewById(R.id.lin_finish_date);
        tvFinishDate = findViewById(R.id.tv_finish_date);
        tvFollowingDay = findViewById(R.id.tv_following_day);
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
        rvPhoto = findViewById(R.id.rv_photo);
        etRemark = findViewById(R.id.et_remark);
        countTextView = findViewById(R.id.countTextView);
        btnSubmit = findViewById(R.id.btn_submit);
        selectLin = findViewById(R.id.select_lin);
        rvSub = findViewById(R.id.rv_sub);
        rvSelectPhoto = findViewById(R.id.rv_select_photo);
        linPhoto = findViewById(R.id.lin_photo);
        linSelectPhoto = findViewById(R.id.lin_select_photo);
        tvExceed = findViewById(R.id.tv_exceed);
        tvDateName = findViewById(R.id.tv_date_name);
        viewSettlement = findViewById(R.id.view_settlement);
        imgSettlementType = findViewById(R.id.img_settlement_type);
        imgSettlementTypes = findViewById(R.id.img_settlement_types);
        linSettlement = findViewById(R.id.lin_settlement);
        linSettlementType = findViewById(R.id.lin_settlement_type);
        linSettlementTypes = findViewById(R.id.lin_settlement_types);
        linRgModel = findViewById(R.id.lin_rg_model);
        autoToolbar = findViewById(R.id.auto_toolbar);
        linSettlementTypes.setOnClickListener(v -> linSettlementTypes());
        linSettlementType.setOnClickListener(v -> linSettlementType());
        tvPeopleCount.setOnClickListener(v -> onPeopleCount());
        tvFinishDate.setOnClickListener(v -> onSelectFinishDate());
        linStartTime.setOnClickListener(v -> onSelectSatrtTime());
        linFinshTime.setOnClickListener(v -> onSelectFinishTime());
        tvApprover.setOnClickListener(v -> onApprover());
        tvWorkType.setOnClickListener(v -> onWorkType());
        // Save and submit share onSubmit. The clicked View is passed through, so onSubmit can tell
        // the two buttons apart.
        findViewById(R.id.btn_save).setOnClickListener(this::onSubmit);
        btnSubmit.setOnClickListener(this::onSubmit);
        tvOrg.setOnClickListener(v -> onOrg());
        tvDate.setOnClickListener(v -> onSelectDate());

    }


    // Picking an overtime type resets the form and adapts the visible fields to that type.
    private void initWorkType() {
        // A fresh dialog replaces any earlier one on each call. The type-change handling lives
        // entirely in the listener attached below.
        dialogWorkType = new CommonSelectDialog(this);

        dialogWorkType.setOnSelectSingleItemListener(new OnSelectSingleItemListener() {
            @Override
            public void onItemClickListener(List dataList, Object selectItem, int position) {
                // INVISIBLE rather than GONE, so the marker keeps its space in the layout while
                // hidden.
                tvFollowingDay.setVisibility(View.INVISIBLE);

                // Reads the bean from dataList at position rather than using selectItem, and casts
                // it to OvertimeTypeBean. A list holding any other type throws ClassCastException
                // here.
                OvertimeTypeBean bean = (OvertimeTypeBean) dataList.get(position);
                tvWorkType.setText(bean.getOvertimeTypeName());
                // Must run before any getWorkTypeId2 call below, since every later branch reads
                // the new code back through it.
                setWorkTypeId(AddSubstituteInfoActivity.this, bean.getOvertimeTypeCode());
                // The form reset and the per-type layout run only when getWorkTypeId2 returns a
                // non-null code.
                if(Objects.nonNull(getWorkTypeId2(AddSubstituteInfoActivity.this)))  {
                    tvStartTime.setText("");
                    tvFinishTime.setText("");
                    tvExceed.setText("");

                    // The date fields are emptied because each type uses a different set of date
                    // rows and labels.
                    tvDate.setText("");
                    tvFinishDate.setText("");
                    if (Objects.nonNull(getPeoplesList5(AddSubstituteInfoActivity.this))) {
                        // Unchecks every person so no earlier selection survives a type change.
                        // The same list is then handed back to the dialog so its checkboxes match.
                        for (SingleOrgEmpListBean singleOrgEmpListBean : (List<SingleOrgEmpListBean>) getPeoplesList5(AddSubstituteInfoActivity.this)) {
                            singleOrgEmpListBean.setChecked(false);
                        }
                        if (Objects.nonNull(getDialogPeoples(AddSubstituteInfoActivity.this)))
                            getDialogPeoples(AddSubstituteInfoActivity.this).setAllPeoples(getPeoplesList5(AddSubstituteInfoActivity.this));

                    }

                    // Clears the chosen people. The count text and setPeoples2 are reset to empty
                    // and 0 just below, keeping all three in step.
                    if (Objects.nonNull(getPeopleList(AddSubstituteInfoActivity.this)))
                        getPeopleList(AddSubstituteInfoActivity.this).clear();
                    if (Objects.nonNull(getSelectPhotoAdapter(AddSubstituteInfoActivity.this)))
                        callSelectPhotoAdapterValue(AddSubstituteInfoActivity.this, new ArrayList<>());
                    tvPeopleCount.setText("");
                    setPeoples2(AddSubstituteInfoActivity.this, 0);
                    tvPeoples.setText("");
                    tvPeoples.setVisibility(View.GONE);
                    // Default label. Types "4", "5", "6" and "7" overwrite it with the single-date
                    // label below.
                    tvDateName.setText("加班开始日期");

                    // Each branch decides whether selectLin and the finish-date row show and
                    // whether etTimes is editable. Only "1" and "5" leave etTimes editable with a
                    // hint; every other code disables it and clears the hint.
                    if (getWorkTypeId2(AddSubstituteInfoActivity.this).equals("1")) {
                        selectLin.setVisibility(View.GONE);
                        linFinishDate.setVisibility(View.GONE);

                        etTimes.setEnabled(true);
                        etTimes.setHint(getTimeHint(AddSubstituteInfoActivity.this));
                    } else if (getWorkTypeId2(AddSubstituteInfoActivity.this).equals("4")) {
                        selectLin.setVisibility(View.GONE);
                        linFinishDate.setVisibility(View.GONE);

                        etTimes.setEnabled(false);
                        etTimes.setHint("");
                        tvDateName.setText("加班日期");

                    } else if (getWorkTypeId2(AddSubstituteInfoActivity.this).equals("5")) {
                        selectLin.setVisibility(View.VISIBLE);
                        linFinishDate.setVisibility(View.GONE);
                        etTimes.setEnabled(true);
                        etTimes.setHint(getTimeHint(AddSubstituteInfoActivity.this));

                        tvFinishDate.setText("");
                        tvDateName.setText("加班日期");
                        // Types "5", "3" and "6" show selectLin, so the substitute list is emptied
                        // to drop rows from the previous type.
                        if (Objects.nonNull(getSubPeopleAdapter(AddSubstituteInfoActivity.this))) {
                            getSubPeopleAdapter(AddSubstituteInfoActivity.this).setNewData(new ArrayList<>());
                        }

                    } else if (getWorkTypeId2(AddSubstituteInfoActivity.this).equals("3")) {
                        selectLin.setVisibility(View.VISIBLE);
                        linFinishDate.setVisibility(View.VISIBLE);
                        tvFinishDate.setText("");

                        etTimes.setEnabled(false);
                        etTimes.setHint("");
                        if (Objects.nonNull(getSubPeopleAdapter(AddSubstituteInfoActivity.this))) {
                            getSubPeopleAdapter(AddSubstituteInfoActivity.this).setNewData(new ArrayList<>());
                        }

                    } else if (getWorkTypeId2(AddSubstituteInfoActivity.this).equals("6")) {
                        selectLin.setVisibility(View.VISIBLE);
                        linFinishDate.setVisibility(View.GONE);
                        etTimes.setEnabled(false);
                        etTimes.setHint("");
                        tvFinishDate.setText("");
                        tvDateName.setText("加班日期");
                        if (Objects.nonNull(getSubPeopleAdapter(AddSubstituteInfoActivity.this))) {
                            getSubPeopleAdapter(AddSubstituteInfoActivity.this).setNewData(new ArrayList<>());
                        }

                    } else if (getWorkTypeId2(AddSubstituteInfoActivity.this).equals("7")) {
                        tvDateName.setText("加班日期");
                        selectLin.setVisibility(View.GONE);
                        linFinishDate.setVisibility(View.GONE);
                        tvDate.setText("");
                        tvFinishDate.setText("");
                        etTimes.setEnabled(false);
                        etTimes.setHint("");

                        // Type "7" shows the times and money rows and hides start time, finish
                        // time and total times. This is the reverse of the time-based types.
                        linTimes.setVisibility(View.VISIBLE);
                        linStartTime.setVisibility(View.GONE);
                        linFinshTime.setVisibility(View.GONE);
                        linMoney.setVisibility(View.VISIBLE);
                        linTotalMoney.setVisibility(View.VISIBLE);
                        linTotalTimes.setVisibility(View.GONE);
                    } else {
                        selectLin.setVisibility(View.GONE);
                        linFinishDate.setVisibility(View.VISIBLE);
                        etTimes.setEnabled(false);
                        etTimes.setHint("");
                    }

                }

                // Type "7" always forces radio1, switches the unit to "月" and clears etTimes. It
                // then re-applies the same row visibility as its branch above.
                if (getWorkTypeId2(AddSubstituteInfoActivity.this).equals("7")) {
                    rgModel.check(R.id.radio1);
                    tvTimeUnit.setText("月");
                    etTimes.setText("");
                    linStartTime.setVisibility(View.GONE);
                    linFinshTime.setVisibility(View.GONE);
                    linMoney.setVisibility(View.VISIBLE);
                    linTotalMoney.setVisibility(View.VISIBLE);
                    linTotalTimes.setVisibility(View.GONE);

                } else {
                    // Non-"7" types clear etMoney and show the model row, so a money value entered
                    // under type "7" is not kept.
                    callGetTimeDay(AddSubstituteInfoActivity.this);

                    etMoney.setText("");
                    linModel.setVisibility(View.VISIBLE);
                    // Types "1" and "5" are counted in hours, all others in days
                    if (getWorkTypeId2(AddSubstituteInfoActivity.this).equals("1") || getWorkTypeId2(AddSubstituteInfoActivity.this).equals("5")) {
                        tvTimeUnit.setText("小时");
                        // The model callback follows whichever radio is checked now. If neither
                        // radio0 nor radio1 is checked, no callback runs and the time rows stay as
                        // they were.
                        if (rgModel.getCheckedRadioButtonId() == R.id.radio0) {
                            callOnModel0(AddSubstituteInfoActivity.this);
                        } else if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
                            callOnModel1(AddSubstituteInfoActivity.this);
                        }

                    } else {
                        tvTimeUnit.setText("天");
                        if (rgModel.getCheckedRadioButtonId() == R.id.radio0) {
                            callOnModel2(AddSubstituteInfoActivity.this);
                        } else if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
                            callOnModel3(AddSubstituteInfoActivity.this);
                        }
                    }
                }
                // Runs last, after the type code and layout are settled, so it works with the
                // newly selected type.
                callHasLeave(AddSubstituteInfoActivity.this, getHasLeave(AddSubstituteInfoActivity.this), getWorkTypeId2(AddSubstituteInfoActivity.this), getUploadType(AddSubstituteInfoActivity.this));

            }
        });
    }


    /**
     * Returns the instance's field as it is, which is null until it has been assigned.
     */
    public static OvertimePeoplesToDialog getDialogPeoples(AddSubstituteInfoActivity addSubstituteInfoActivity) {
        return addSubstituteInfoActivity.dialogPeoples;
    }

    /**
     * Returns the instance's field as it is, which is null until it has been assigned.
     */
    public static OvertimeGetEmpPhotoBean getEmpPhotoBean(AddSubstituteInfoActivity addSubstituteInfoActivity) {
        return addSubstituteInfoActivity.empPhotoBean;
    }

    /**
     * Returns the instance's field as it is, which is null until it has been assigned.
     */
    public static String getExceedStr(AddSubstituteInfoActivity addSubstituteInfoActivity) {
        return addSubstituteInfoActivity.exceedStr;
    }

}
