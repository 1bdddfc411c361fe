/*
 * Builds a roll-call screen. The user picks an organization, loads that group's attendance rows
 * for one date, sets each person's status and shift boxes, and passes the result to
 * ClockDetailActivity. Each network request goes through the presenter with a string flag.
 * showResult branches on that flag to fill the organization dialog, the leave and rest type lists,
 * the main row list or the people search dialog. The row tapped last is kept in clickPosition, and
 * the status changes and type dialogs act on that row. modelType from the intent decides whether
 * the organization can be changed, and whether the list and totals start fresh or come from
 * detailBean.
 */
package com.obravik.home_module.ui.attendance.view.clock;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.SmoothLayoutManager;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.PeopleClockAdapter;
import com.obravik.home_module.ui.attendance.dialog.ClockUserDialog;
import com.obravik.home_module.ui.attendance.presenter.AttendancePresenter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.ClockRegisterDayListBean;
import com.obravik.network_library.model.ProjectOrgListBean;
import com.obravik.network_library.model.RegisterLogListBean;
import com.obravik.network_library.model.RegisterStatusSecondBean;

import androidx.core.content.ContextCompat;
import toast.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * initEventAndData wires the views, dialogs and adapter and reads the intent. isStart sends the
 * first requests, and their answers are handled in showResult.
 */
public class AddPeopleClockActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {
    TextView tvOrg;
    TextView tvType;
    RecyclerView rvList;
    EditText etRemark;
    TextView tvState0;
    TextView tvState1;
    TextView tvState2;
    TextView tvState3;
    /**
     * The adapter's data is the one list of rows. statistics counts it, onSearch's picks scroll
     * within it, and onNext hands it on as peoplesBean.
     */
    private PeopleClockAdapter adapter;
    /**
     * Holds the full or keyword-filtered rows from the "registerLog1" requests. Null data means
     * the list must be fetched before the dialog can be shown.
     */
    private MySelectDialog<RegisterLogListBean> dialogPeople;//人员筛选
    private MySelectDialog<ProjectOrgListBean> dialogOrg;//组织机构筛选
    /**
     * These flags record that a dialog was asked for before its data had loaded, so the matching
     * showResult branch opens it once the data arrives.
     */
    private boolean autoShowDialogPeople; //自动显示
    private boolean autoShowDialogOrg;
    private boolean autoShowLeaveDialog;//自动显示
    private boolean autoShowRestDialog;
    /**
     * Taken from the intent and used to preselect an organization in modes 1 and 4.
     */
    private String orgId;//默认选中的组织
    private String createTime;
    private ClockRegisterDayListBean detailBean; //考勤统计详情
    /**
     * Modes 1 and 4 let the user choose the organization and start the totals from scratch. Modes
     * 2 and 3 lock the organization to detailBean's group and take the totals and remark from
     * detailBean. The default 0 matches no branch in showResult, so no organization gets selected.
     */
    private int modelType = 0;
    /**
     * Filled in place by the "3" and "4" responses. While a list is empty, a tap on the matching
     * row button fetches it first.
     */
    private List<RegisterStatusSecondBean> leaveList;
    private List<RegisterStatusSecondBean> restList;
    /**
     * Index of the row tapped last, or -1 before any tap. changeState and both type dialogs do
     * nothing while it is -1.
     */
    private int clickPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_people_clock;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        tvOrg = findViewById(R.id.tv_org);
        tvType = findViewById(R.id.tv_type);
        rvList = findViewById(R.id.rv_list);
        etRemark = findViewById(R.id.et_remark);
        tvState0 = findViewById(R.id.tv_state0);
        tvState1 = findViewById(R.id.tv_state1);
        tvState2 = findViewById(R.id.tv_state2);
        tvState3 = findViewById(R.id.tv_state3);

        // 点击组织机构
        tvOrg.setOnClickListener(view -> onCompany());

        // 点击查询
        findViewById(R.id.lin_search).setOnClickListener(view -> onSearch());

        // 点击下一步
        findViewById(R.id.btn_next).setOnClickListener(view -> onNext());

        // The register time type in the stored project info only sets this label: "0" shows by
        // day, "1" by hour, and any other value leaves it blank.
        if (Storage.getInstance().getProjectInfo().getRegisterTimeType().equals("0")) {
            tvType.setText("按天");

        } else if (Storage.getInstance().getProjectInfo().getRegisterTimeType().equals("1")) {
            tvType.setText("按小时");

        } else {
            tvType.setText("");

        }

        // Both type lists exist before any response, so the response handlers can clear and refill
        // the same list objects.
        if (leaveList == null) {
            leaveList = new ArrayList<>();
        }

        if (restList == null) {
            restList = new ArrayList<>();
        }

        //人员筛选
        initPeople();
        //组织机构筛选
        initOrg();

        //adapter
        initAdapter();

        //获取数据
        if (getIntent() != null) {
            orgId = getIntent().getStringExtra("orgId");
            detailBean = (ClockRegisterDayListBean) getIntent().getSerializableExtra("detailBean");
            modelType = getIntent().getIntExtra("modelType", 0);
            createTime = getIntent().getStringExtra("createTime");
            // A missing detailBean is replaced by an empty one, so later calls such as
            // detailBean.getGroupId() have an object to call on.
            if (detailBean == null) {
                detailBean = new ClockRegisterDayListBean();
            }
        }

        // Only modes 1 and 4 enable the organization field and show its drop-down arrow. In other
        // modes the field cannot be tapped, so onCompany is not reached from it.
        if (modelType == 1 || modelType == 4) {
            tvOrg.setEnabled(true);
            tvOrg.setHint("请选择组织机构");
            //设置右侧向下箭头
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_down1);
            tvOrg.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            tvOrg.setEnabled(false);
            tvOrg.setHint("");
            tvOrg.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    //初始化adapter
    private void initAdapter() {
        rvList.setLayoutManager(new SmoothLayoutManager(this));
        adapter = new PeopleClockAdapter(this);
        rvList.setAdapter(adapter);
        // Each child click first stores its row in clickPosition, because changeState and the type
        // dialogs look the row up through that field rather than using the bean in hand.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            clickPosition = position;
            RegisterLogListBean bean = this.adapter.getData().get(position);
            if (view.getId() == R.id.lin_name && bean != null) {//姓名
                new ClockUserDialog(this, bean).show();
            } else if (view.getId() == R.id.tv_state0) {
                changeState(0);
                statistics();
            } else if (view.getId() == R.id.tv_state1) {
                KeyboardUtils.hideSoftInput(this);
                // Rest needs a sub-type, so the status changes only after a pick in the dialog. If
                // rest types have not loaded, they are fetched with the auto-show flag set, and
                // showResult opens the dialog on arrival.
                if (ObjectUtils.isEmpty(restList)) {
                    autoShowRestDialog = true;
                    getRegisterStatusSecond(4);
                } else {
                    autoShowRestDialog = false;
                    showDialogRestType();
                }
            } else if (view.getId() == R.id.tv_state2) {
                KeyboardUtils.hideSoftInput(this);
                changeState(2);
                statistics();
            } else if (view.getId() == R.id.tv_state3) {
                KeyboardUtils.hideSoftInput(this);
                // Same lazy path as rest, using the leave list, the "3" request and the leave
                // dialog.
                if (ObjectUtils.isEmpty(leaveList)) {
                    autoShowLeaveDialog = true;
                    getRegisterStatusSecond(3);
                } else {
                    autoShowLeaveDialog = false;
                    showDialogLeaveType();
                }
            } else if (view.getId() == R.id.lin_check0) {
                // The shift box is toggled first and checked afterwards. When checkOne refuses,
                // the toggle is undone, and the row is redrawn either way.
                bean.setCheck0(!bean.isCheck0());
                if (!checkOne(0, bean)) {
                    bean.setCheck0(!bean.isCheck0());
                }
                this.adapter.notifyItemChanged(position);
            } else if (view.getId() == R.id.lin_check1) {
                bean.setCheck1(!bean.isCheck1());
                if (!checkOne(1, bean)) {
                    bean.setCheck1(!bean.isCheck1());
                }
                this.adapter.notifyItemChanged(position);
            } else if (view.getId() == R.id.lin_check2) {
                bean.setCheck2(!bean.isCheck2());
                if (!checkOne(2, bean)) {
                    bean.setCheck2(!bean.isCheck2());
                }
                this.adapter.notifyItemChanged(position);
            } else if (view.getId() == R.id.lin_check3) {
                bean.setCheck3(!bean.isCheck3());
                if (!checkOne(3, bean)) {
                    bean.setCheck3(!bean.isCheck3());
                }
                this.adapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Returns false, after a toast, when all three boxes other than the given index are unchecked,
     * which keeps at least one shift selected. The parameter shadows the field of the same name
     * and is a box index from 0 to 3, not a row. Example: only check0 is set; tapping box 0 clears
     * it, checkOne(0) finds boxes 1 to 3 clear and returns false, and the caller sets check0 back
     * to true.
     */
    private boolean checkOne(int clickPosition, RegisterLogListBean bean) {
        bean.getWorkcalendarInfoList();
        if (clickPosition == 0 && !bean.isCheck1() && !bean.isCheck2() && !bean.isCheck3()) {
            ToastUtils.show("至少选中一个班次");
            return false;
        } else if (clickPosition == 1 && !bean.isCheck0() && !bean.isCheck2() && !bean.isCheck3()) {
            ToastUtils.show("至少选中一个班次");
            return false;
        } else if (clickPosition == 2 && !bean.isCheck0() && !bean.isCheck1() && !bean.isCheck3()) {
            ToastUtils.show("至少选中一个班次");
            return false;
        } else if (clickPosition == 3 && !bean.isCheck0() && !bean.isCheck1() && !bean.isCheck2()) {
            ToastUtils.show("至少选中一个班次");
            return false;
        } else {
            return true;
        }
    }

    //切换考勤状态
    private void changeState(int state) {
        // State 0 writes code "1" (present), 1 writes "4" (rest), 2 writes "2" (absent) and 3
        // writes "3" (leave). Present and absent clear the sub-type. Rest and leave keep the
        // sub-type their dialog has just written.
        if (clickPosition == -1 || adapter == null) {
            return;
        }

        RegisterLogListBean bean = adapter.getData().get(clickPosition);
        if (state == 0) {
            bean.setRegisterStatus("1");
            bean.setRegisterStatusName("出勤");
            bean.setRegisterStatusSecond("");
            bean.setRegisterStatusSecondName("");
            adapter.notifyItemChanged(clickPosition);
        } else if (state == 1) {
            bean.setRegisterStatus("4");
            bean.setRegisterStatusName("休息");
            adapter.notifyItemChanged(clickPosition);
        } else if (state == 2) {
            bean.setRegisterStatus("2");
            bean.setRegisterStatusName("旷工");
            bean.setRegisterStatusSecond("");
            bean.setRegisterStatusSecondName("");
            adapter.notifyItemChanged(clickPosition);
        } else if (state == 3) {
            bean.setRegisterStatus("3");
            bean.setRegisterStatusName("请假");
            adapter.notifyItemChanged(clickPosition);
        }

    }

    //统计出勤/旷工/请假/休息人数
    private void statistics() {
        // Counts rows by status code: "1" goes to tvState0, "2" to tvState1, "3" to tvState2 and
        // "4" to tvState3. onNext labels these as present, absent, leave and rest. Example:
        // statuses 1, 1, 3, 4 give 2, 0, 1, 1. Codes outside 1 to 4 are not counted.
        int sum1 = 0, sum2 = 0, sum3 = 0, sum4 = 0;
        if (adapter != null) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                RegisterLogListBean bean = adapter.getData().get(i);
                if (bean.getRegisterStatus().equals("1")) {
                    sum1++;
                } else if (bean.getRegisterStatus().equals("2")) {
                    sum2++;
                } else if (bean.getRegisterStatus().equals("3")) {
                    sum3++;
                } else if (bean.getRegisterStatus().equals("4")) {
                    sum4++;
                }
            }
        }

        if (tvState0 != null) {
            tvState0.setText(String.valueOf(sum1));
        }

        if (tvState1 != null) {
            tvState1.setText(String.valueOf(sum2));
        }

        if (tvState2 != null) {
            tvState2.setText(String.valueOf(sum3));
        }

        if (tvState3 != null) {
            tvState3.setText(String.valueOf(sum4));
        }
    }

    /**
     * 请假类型
     */
    private void showDialogLeaveType() {
        // Does nothing until a row has been tapped and leave types are loaded. The "3" branch of
        // showResult relies on this when it calls in after a fetch.
        if (clickPosition == -1 || adapter == null || ObjectUtils.isEmpty(leaveList)) {
            return;
        }

        RegisterLogListBean bean = adapter.getData().get(clickPosition);
        if (bean == null) {
            return;
        }

        // A new single-choice dialog without a confirm button is built on each call, so a tap on
        // an item applies at once.
        MySelectDialog<RegisterStatusSecondBean> dialogType = new MySelectDialog<>(this);
        dialogType.setShowConfirm(false);
        dialogType.setSearchShow(false);
        dialogType.setMultipleChoice(false);
        dialogType.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                // The sub-type is written to the captured row first. changeState(3) then sets
                // leave on the row at clickPosition, and statistics refreshes the totals.
                RegisterStatusSecondBean newBean = (RegisterStatusSecondBean) list.get(position);
                //设置值
                bean.setRegisterStatusSecond(newBean.getSdCode());
                bean.setRegisterStatusSecondName(newBean.getSdDesc());
                //改变状态
                changeState(3);
                //统计
                statistics();
            }
        });
        dialogType.setData(leaveList);
        //设置选中
        if (!StringUtils.isEmpty(bean.getRegisterStatusSecondName())) {
            for (int j = 0; j < leaveList.size(); j++) {
                if (bean.getRegisterStatusSecondName().equals(leaveList.get(j).getSdDesc())) {
                    dialogType.setSelectPosition(j);
                }
            }
        }

        dialogType.show();
    }

    /**
     * 休息类型
     */
    private void showDialogRestType() {
        // Mirrors showDialogLeaveType using restList. A pick ends in changeState(1), which writes
        // the rest code "4".
        if (clickPosition == -1 || adapter == null || ObjectUtils.isEmpty(restList)) {
            return;
        }

        RegisterLogListBean bean = adapter.getData().get(clickPosition);
        if (bean == null) {
            return;
        }

        MySelectDialog<RegisterStatusSecondBean> dialogType = new MySelectDialog<>(this);
        dialogType.setShowConfirm(false);
        dialogType.setSearchShow(false);
        dialogType.setMultipleChoice(false);
        dialogType.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                RegisterStatusSecondBean newBean = (RegisterStatusSecondBean) list.get(position);
                //设置值
                bean.setRegisterStatusSecond(newBean.getSdCode());
                bean.setRegisterStatusSecondName(newBean.getSdDesc());
                //改变状态
                changeState(1);
                //统计
                statistics();
            }
        });
        dialogType.setData(restList);
        //设置选中
        if (!StringUtils.isEmpty(bean.getRegisterStatusSecondName())) {
            for (int j = 0; j < restList.size(); j++) {
                if (bean.getRegisterStatusSecondName().equals(restList.get(j).getSdDesc())) {
                    dialogType.setSelectPosition(j);
                }
            }
        }
        dialogType.show();
    }

    /**
     * Loads the organizations and preloads both leave and rest types. The auto-show flags are
     * still false at this point, so the type responses only fill the lists.
     */
    @Override
    public void isStart() {
        //组织机构列表
        getProjectOrgList();
        //请假类型列表
        getRegisterStatusSecond(3);
        //休息类型列表
        getRegisterStatusSecond(4);
    }

    /**
     * 选择组织机构
     *
     */
    public void onCompany() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        if (dialogOrg == null) {
            ToastUtils.show("控件未找到");
            return;
        }

        // If data is already set, the dialog opens now. Otherwise the list is fetched and the
        // "projectOrgList" branch opens the dialog when it arrives.
        if (dialogOrg.getData() != null) {
            dialogOrg.show();
        } else {
            autoShowDialogOrg = true;
            getProjectOrgList();
        }

    }

    /**
     * 下一步
     *
     */
    public void onNext() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        // An organization must be selected in dialogOrg and the list must have rows before the
        // confirmation dialog appears.
        if (dialogOrg == null || dialogOrg.getPositionInfo() == null || StringUtils.isEmpty(dialogOrg.getPositionInfo().getId())) {
            ToastUtils.show("请先选择组织机构");
            return;
        }

        if (adapter.getData().size() == 0) {
            ToastUtils.show("点到列表不能为空");
            return;
        }

        // The message and the state values passed on are read from the four count views. They
        // reflect the last statistics run or the totals set in showResult, not a fresh count.
        String str0 = "出勤" + tvState0.getText().toString();
        String str1 = "旷工" + tvState1.getText().toString();
        String str2 = "请假" + tvState2.getText().toString();
        String str3 = "休息" + tvState3.getText().toString();
        PubDialog mPubDialog1 = new PubDialog(this);
        mPubDialog1.setTitle("确认点到");
        mPubDialog1.setMessage("请确认点到人数：" + str0 + "、" + str1+ "、" + str2+ "、" + str3);
        mPubDialog1.setCancel("取消");
        mPubDialog1.setConfirm("确定");
        mPubDialog1.setCancelCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                mPubDialog1.dismiss();
            }
        });
        mPubDialog1.setConfirmCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                mPubDialog1.dismiss();
                //下个页面
                Bundle bundle = new Bundle();
                bundle.putSerializable("detailBean", detailBean);
                bundle.putInt("modelType", modelType);
                // createTime is passed on only in modes 1 and 4, and only when it is not empty.
                if (modelType == 1 && !StringUtils.isEmpty(createTime)) {
                    bundle.putString("createTime", createTime);
                }
                if (modelType == 4 && !StringUtils.isEmpty(createTime)) {
                    bundle.putString("createTime", createTime);
                }
                // The adapter list and the selected organization are cast to Serializable so they
                // can go into the bundle.
                bundle.putSerializable("peoplesBean", (Serializable) adapter.getData());
                bundle.putSerializable("orgBean", (Serializable) dialogOrg.getPositionInfo());
                bundle.putString("state0", tvState0.getText().toString());
                bundle.putString("state1", tvState1.getText().toString());
                bundle.putString("state2", tvState2.getText().toString());
                bundle.putString("state3", tvState3.getText().toString());
                bundle.putString("remark", etRemark.getText().toString());

                //销毁重复页面
                for (int i = 0; i < ActivityUtils.getActivityList().size(); i++) {
                    if (ActivityUtils.getActivityList().get(i) instanceof ClockDetailActivity) {
                        ActivityUtils.getActivityList().get(i).finish();
                    }
                }

                //打开页面
                readyGo(ClockDetailActivity.class, bundle);

            }
        });
        mPubDialog1.show();

    }

    /**
     * 查询
     *
     */
    public void onSearch() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        if (dialogPeople == null) {
            ToastUtils.show("控件未找到");
            return;
        }

        // Searching needs a selected organization, because the people list is requested by group.
        if (dialogOrg == null || dialogOrg.getPositionInfo() == null || StringUtils.isEmpty(dialogOrg.getPositionInfo().getId())) {
            ToastUtils.show("请先选择组织机构");
            return;
        }

        // Same lazy pattern as onCompany. The "registerLog1" branch shows the dialog once and then
        // clears autoShowDialogPeople.
        if (dialogPeople.getData() != null) {
            dialogPeople.show();
        } else {
            autoShowDialogPeople = true;
            getRegisterLogListSearch();
        }
    }

    //组织机构筛选
    private void initOrg() {
        // Picking an organization empties both the rows and the search data, then reloads both for
        // the new group under the "registerLog" and "registerLog1" flags.
        dialogOrg = new MySelectDialog<>(this);
        dialogOrg.setSearchShow(false);
        dialogOrg.setMultipleChoice(false);
        dialogOrg.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                ProjectOrgListBean bean = (ProjectOrgListBean) list.get(position);
                tvOrg.setText(bean.getOrgName());
                //清空数据
                AddPeopleClockActivity.this.adapter.setNewData(null);
                dialogPeople.setData(null);
                //获取常规列表【详情】
                getRegisterLogList();
                //搜索列表
                getRegisterLogListSearch();
            }
        });
    }

    //人员筛选
    private void initPeople() {
        dialogPeople = new MySelectDialog<>(this);
        dialogPeople.setSearchShow(true);
        dialogPeople.setEtHintText("请输入人员姓名");
        dialogPeople.setMultipleChoice(false);
        dialogPeople.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                // Scrolls to the first row whose employeeId matches the picked search result. With
                // no match, the list stays where it is.
                RegisterLogListBean bean = (RegisterLogListBean) list.get(position);
                for (int i = 0; i < AddPeopleClockActivity.this.adapter.getData().size(); i++) {
                    if (AddPeopleClockActivity.this.adapter.getData().get(i).getEmployeeId().equals(bean.getEmployeeId())) {
                        rvList.smoothScrollToPosition(i);
                        return;
                    }
                }
            }
        });

        // Each text change sends a keyword query under the "registerLog1" flag, so its response
        // replaces the dialog's data.
        dialogPeople.setOnSearchListener(new MySelectDialog.OnSearchListener() {
            @Override
            public void onTextChanged(String text) {
                getRegisterLogLists(text);
            }
        });

    }

    /**
     * 获取组织机构数据
     */
    private void getProjectOrgList() {
        // The response returns under the flag "projectOrgList".
        HttpParams params = new HttpParams(URLs.GET_PROJECT_ORG_LIST);
        params.put("queryType", "0");
        params.put("onlyMyGroup", true);
        mPresenter.getProjectOrgList(params, "projectOrgList");
    }

    /**
     * 获取常规考勤列表
     */
    private void getRegisterLogList() {
        // Returns early without a selected organization. In modes 1 and 4 the group is the
        // selected organization and pointId is empty. In other modes both values come from
        // detailBean.
        if (dialogOrg == null || dialogOrg.getPositionInfo() == null || StringUtils.isEmpty(dialogOrg.getPositionInfo().getId())) {
            return;
        }
        HttpParams params = new HttpParams(URLs.GET_REGISTER_LOG_LIST);
        params.put("groupId", (modelType == 1 || modelType == 4) ? dialogOrg.getPositionInfo().getId() : detailBean.getGroupId());
        params.put("pointId", (modelType == 1 || modelType == 4) ? "" : detailBean.getId());
        params.put("searchDate", createTime);
        params.put("filterDeleted", true);
        mPresenter.getRegisterLogList(params, "registerLog");
    }

    /**
     * 获取人员搜索列表
     */
    private void getRegisterLogListSearch() {
        if (dialogOrg == null || dialogOrg.getPositionInfo() == null || StringUtils.isEmpty(dialogOrg.getPositionInfo().getId())) {
            return;
        }

        // The search box is cleared first, so the full list fetched here is not shown under an old
        // keyword.
        if (dialogPeople != null) {
            dialogPeople.setEtText("");
        }

        HttpParams params = new HttpParams(URLs.GET_REGISTER_LOG_LIST);
        params.put("groupId", (modelType == 1 || modelType == 4) ? dialogOrg.getPositionInfo().getId() : detailBean.getGroupId());
        params.put("pointId", (modelType == 1 || modelType == 4) ? "" : detailBean.getId());
        params.put("searchDate", createTime);
        params.put("filterDeleted", true);
        mPresenter.getRegisterLogList(params, "registerLog1");
    }

    /**
     * 模糊查询
     */
    private void getRegisterLogLists(String keywords) {
        // Sends the typed keywords with the same group, pointId and date as the full search and
        // reuses the "registerLog1" flag, so the filtered rows land in the same dialog.
        HttpParams params = new HttpParams(URLs.GET_REGISTER_LOG_LIST);
        params.put("groupId", (modelType == 1 || modelType == 4) ? dialogOrg.getPositionInfo().getId() : detailBean.getGroupId());
        params.put("pointId", (modelType == 1 || modelType == 4) ? "" : detailBean.getId());
        params.put("searchDate", createTime);
        params.put("keywords", keywords);
        mPresenter.getRegisterLogLists(params, "registerLog1");
    }

    /**
     * 获取休息/请假类型列表
     *
     * @param extendField 3：请假  4：休息
     */
    private void getRegisterStatusSecond(int extendField) {
        // The number also serves as the response flag: 3 comes back as "3" and 4 as "4".
        HttpParams params = new HttpParams(URLs.GET_REGISTER_STATUS_SECOND);
        params.put("extendField", extendField);
        mPresenter.getRegisterStatusSecond(params, extendField + "");
    }

    /**
     * Errors reported by the presenter leave the screen as it is. For example, a failed type
     * request keeps the old list.
     */
    @Override
    public void showError(String msg) {

    }

    @Override
    public void showError(String msg, String flag) {

    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String flag) {
        // Each branch matches a flag passed by one of the request methods above.
        if ("projectOrgList".equals(flag)) {
            List<ProjectOrgListBean> orgList = (List<ProjectOrgListBean>) result;
            // With no organizations, the dialog data is set to null and the method returns, so a
            // pending auto-show does not happen.
            if (orgList == null || orgList.size() == 0) {
                dialogOrg.setData(null);
                ToastUtils.show("未查询到组织机构列表!");
                return;
            }
            dialogOrg.setData(orgList);
            // Mode 1 selects the first organization, then moves the selection to the one whose id
            // equals orgId, if any, and loads lists for the one selected. Example: orgId matches
            // the third item, so position 2 ends up selected and its name is shown.
            if (modelType == 1) {//默认选中第一个
                dialogOrg.setSelectPosition(0);
                tvOrg.setText(orgList.get(0).getOrgName());

                if (!StringUtils.isEmpty(orgId)) {
                    for (int i = 0; i < orgList.size(); i++) {
                        if (orgId.equals(orgList.get(i).getId())) {//设置选中
                            dialogOrg.setSelectPosition(i);
                            tvOrg.setText(orgList.get(i).getOrgName());
                        }
                    }
                }

                getRegisterLogList();
                getRegisterLogListSearch();

            } else if (modelType == 2 || modelType == 3) {//默认选中列表中匹配的
                // Modes 2 and 3 select the organization whose id equals detailBean's group, and
                // load lists only when one matches.
                for (int i = 0; i < orgList.size(); i++) {
                    if (orgList.get(i).getId().equals(detailBean.getGroupId())) {//设置选中
                        dialogOrg.setSelectPosition(i);
                        tvOrg.setText(orgList.get(i).getOrgName());
                        //获取常规列表【详情】
                        getRegisterLogList();
                        //搜索列表
                        getRegisterLogListSearch();
                        break;
                    }
                }
            } else if (modelType == 4) {//默认选中组织
                // Mode 4 selects only the organization matching orgId. With no orgId or no match,
                // nothing is selected and no lists load.
                if (!StringUtils.isEmpty(orgId)) {
                    for (int i = 0; i < orgList.size(); i++) {
                        if (orgList.get(i).getId().equals(orgId)) {//设置选中
                            dialogOrg.setSelectPosition(i);
                            tvOrg.setText(orgList.get(i).getOrgName());
                            //获取常规列表【详情】
                            getRegisterLogList();
                            //搜索列表
                            getRegisterLogListSearch();
                            break;
                        }
                    }
                }
            }

            //是否自动显示列表
            if (autoShowDialogOrg && !dialogOrg.isShowing()) {
                // Opens only if the user asked for the dialog before the data arrived and it is
                // not already showing.
                dialogOrg.show();
            }
        } else if ("3".equals(flag)) {//请假列表
            // An empty response keeps the old leave list and shows a toast only when a tap is
            // waiting for it. Otherwise the list contents are replaced in place.
            List<RegisterStatusSecondBean> tempList = (List<RegisterStatusSecondBean>) result;
            if (ObjectUtils.isEmpty(tempList)) {
                if (autoShowLeaveDialog) {
                    ToastUtils.show("未查询到请假类型");
                }
                return;
            }
            if (leaveList == null) {
                leaveList = new ArrayList<>();
            } else {
                leaveList.clear();
            }
            leaveList.addAll(tempList);
            //选中状态
            if (autoShowLeaveDialog) {
                // The dialog opens here only when the fetch came from a row tap and rows are still
                // present.
                if (clickPosition != -1 && adapter.getData().size() > 0) {
                    showDialogLeaveType();
                }
            }
        } else if ("4".equals(flag)) {//休息列表
            // Same handling as the leave branch, for rest types and the rest dialog.
            List<RegisterStatusSecondBean> tempList = (List<RegisterStatusSecondBean>) result;
            if (ObjectUtils.isEmpty(tempList)) {
                if (autoShowRestDialog) {
                    ToastUtils.show("未查询到休息类型");
                }
                return;
            }
            if (restList == null) {
                restList = new ArrayList<>();
            } else {
                restList.clear();
            }
            restList.addAll(tempList);
            //选中状态
            if (autoShowRestDialog) {
                if (clickPosition != -1 && adapter.getData().size() > 0) {
                    showDialogRestType();
                }
            }
        } else {
            if ("registerLog".equals(flag)) {
                List<RegisterLogListBean> tempList = (List<RegisterLogListBean>) result;
                if (tempList == null) {
                    adapter.setNewData(null);
                    return;
                }
                //设置时间为"0"的班次默认选中，都未选中时选中第一个可编辑的班次
                for (RegisterLogListBean bean : tempList) {
                    // Each row must carry at least four shift entries, read at indexes 0 to 3. A
                    // shift whose settingTime is "0" starts checked. If none is checked, the first
                    // editable shift is checked. Example: settings "8","0","8","8" check only box
                    // 1. All nonzero settings, with shift 0 not editable and shift 1 editable,
                    // also check box 1.
                    RegisterLogListBean.WorkcalendarInfoListBean listBean1 = bean.getWorkcalendarInfoList().get(0);
                    RegisterLogListBean.WorkcalendarInfoListBean listBean2 = bean.getWorkcalendarInfoList().get(1);
                    RegisterLogListBean.WorkcalendarInfoListBean listBean3 = bean.getWorkcalendarInfoList().get(2);
                    RegisterLogListBean.WorkcalendarInfoListBean listBean4 = bean.getWorkcalendarInfoList().get(3);
                    if (listBean1.getSettingTime().equals("0")) {
                        bean.setCheck0(true);
                    }
                    if (listBean2.getSettingTime().equals("0")) {
                        bean.setCheck1(true);
                    }
                    if (listBean3.getSettingTime().equals("0")) {
                        bean.setCheck2(true);
                    }
                    if (listBean4.getSettingTime().equals("0")) {
                        bean.setCheck3(true);
                    }

                    //班次勾选状态
                    if (!bean.isCheck0() && !bean.isCheck1() && !bean.isCheck2() && !bean.isCheck3()) {
                        if (bean.getWorkcalendarInfoList().get(0).isEditable()) {
                            bean.setCheck0(true);
                        } else if (bean.getWorkcalendarInfoList().get(1).isEditable()) {
                            bean.setCheck1(true);
                        } else if (bean.getWorkcalendarInfoList().get(2).isEditable()) {
                            bean.setCheck2(true);
                        } else if (bean.getWorkcalendarInfoList().get(3).isEditable()) {
                            bean.setCheck3(true);
                        }
                    }
                }
                adapter.setNewData(tempList);

                // In modes 1 and 4, the remark typed so far is kept, everyone counts as present
                // (the list size) and the other totals are 0. In other modes, the remark and all
                // four totals come from detailBean. statistics is not run here, so row status
                // codes do not change these numbers until the next status change.
                etRemark.setText((modelType == 1 || modelType == 4) ? etRemark.getText().toString() : detailBean.getRemark());
                tvState0.setText((modelType == 1 || modelType == 4) ? tempList.size() + "" : detailBean.getOnDutyTotal());
                tvState1.setText((modelType == 1 || modelType == 4) ? "0" : detailBean.getAbsenceTotal());
                tvState2.setText((modelType == 1 || modelType == 4) ? "0" : detailBean.getLeaveTotal());
                tvState3.setText((modelType == 1 || modelType == 4) ? "0" : detailBean.getRestTotal());
            } else if ("registerLog1".equals(flag)) {
                List<RegisterLogListBean> tempList = (List<RegisterLogListBean>) result;
                // A null response leaves the dialog with no data, so the next onSearch fetches the
                // list again.
                dialogPeople.setData(tempList);
                //是否自动显示列表
                if (autoShowDialogPeople && !dialogPeople.isShowing()) {
                    dialogPeople.show();
                }
                // Cleared after each response, so later keyword results fill the dialog without
                // reopening it.
                autoShowDialogPeople = false;
            }
        }
    }

    @Override
    public IAttendanceContract.Presenter initPresenter() {
        // The flags passed with each request to this presenter are the ones showResult branches
        // on.
        return new AttendancePresenter(this);
    }

}
