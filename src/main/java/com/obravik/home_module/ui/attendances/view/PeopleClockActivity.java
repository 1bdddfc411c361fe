/*
 * Screen for recording one organisation's daily roll call. It loads every employee's register
 * record for a date and org through the attendance presenter. A user with edit rights can then set
 * each person's status (attendance, absence, leave or rest), a second-level leave or rest type and
 * the ticked shifts, and the edited data is forwarded to ClockDetailsActivity. Network replies
 * arrive in showResult keyed by tag: they fill the list, build the organisation filter popup, or
 * cache the leave and rest types. clickPosition links a row tap to the later changeState, dialog
 * and statistics calls, and hasAuth gates every edit path. The four header counters start from
 * server totals and are recomputed locally by statistics after each change.
 */
package com.obravik.home_module.ui.attendances.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.SmoothLayoutManager;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.bean.FilterTitleBean;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.common_library.widgets.interfaces.CommonPullDownPopWindowCallBack;
import com.obravik.common_library.widgets.interfaces.CustomSearchBarCallBack;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownPopWindows;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendances.adapter.PeopleClockAdapters;
import com.obravik.home_module.ui.attendances.dialog.BasicUserInfoDialog;
import com.obravik.home_module.ui.attendances.presenter.AttendancesPresenter;
import com.obravik.home_module.ui.attendances.presenter.IAttendancesContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.ClockRegisterDayListBean;
import com.obravik.network_library.model.ProjectOrgListBean;
import com.obravik.network_library.model.RegisterStatusSecondBean;
import com.obravik.network_library.model.attendances.NormalRegisterDetailViewBean;
import com.obravik.network_library.model.home.attendance.GetRegisterOrgListBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/home/peopleClockActivity")
public class PeopleClockActivity extends BaseMvpActivity<IAttendancesContract.Presenter> implements IAttendancesContract.View {

    RecyclerView rvList;
    EditText etRemark;
    TextView tvState0;//出勤
    TextView tvState1;//旷工
    TextView tvState2;//请假
    TextView tvState3;//休息

    TextView filterTextView;//头部筛选框

    private PeopleClockAdapters adapter;

    private ClockRegisterDayListBean detailBean;
    /**
     * Starts from the route extra and is overwritten when another organisation is picked in the
     * filter popup. It gates every row edit, the remark field and the confirm dialog in onNext.
     */
    @Autowired(name = "hasAuth")
    public boolean hasAuth;
    /**
     * Backing list handed to the people search dialog. onSearch refills it from employeeListAll.
     * Filtered searches pass a separate list, so this one keeps the full set.
     */
    private List<NormalRegisterDetailViewBean.EmployeeListBean> employeeList = new ArrayList<>();
    /**
     * Last detail reply from getNormalRegisterDetailView. DataValues writes the adapter's current
     * rows back into it before forwarding it to the next screen.
     */
    private NormalRegisterDetailViewBean bean;

    private MySelectDialog<NormalRegisterDetailViewBean.EmployeeListBean> dialogPeople;//查找人员dialog
    /**
     * Set in showResult to the same list object that is passed to the adapter, so the search
     * dialog lists the live row beans.
     */
    private List<NormalRegisterDetailViewBean.EmployeeListBean> employeeListAll;//所有的人员

    /**
     * Set true only when a row tap found the type list empty and had to fetch it, so the reply in
     * showResult opens the dialog. A tap with cached types sets it false, and the reply then opens
     * nothing.
     */
    private boolean autoShowLeaveDialog;//自动显示请假dialog
    private boolean autoShowRestDialog;//自动显示休息dialog

    /**
     * Filled by showResult under tags "3" and "4". A non-empty list is reused, so later taps skip
     * the request.
     */
    private List<RegisterStatusSecondBean> leaveList;//请假类型
    private List<RegisterStatusSecondBean> restList;//休息类型

    private CommonSearchBar commonSearchBar;
    /**
     * Created once, on the first non-empty org list reply, and reused for later filter taps. While
     * it is null, each filter tap requests the org list again.
     */
    private CommonPullDownPopWindows<FilterBean> commonPullDownPopWindow;

    @Autowired(name = "orgId")
    public String orgId="";
    @Autowired(name = "orgName")
    public String orgName="";
    @Autowired(name = "modelType")
    public Integer modelType=0;

    @Autowired(name = "registerDate")
    public String registerDate;

    @Autowired(name = "checkImgUrl")
    public ArrayList<String> checkImgUrl;

    @Autowired(name="remark")
    public String remark;
    /**
     * Fixed "0", sent as registerType in the org list request.
     */
    private String registerType = "0";
    private List<GetRegisterOrgListBean> registerOrgList;

    /**
     * Row index of the last tapped child view, or -1 before any tap. changeState and both type
     * dialogs act on this row rather than on a passed position.
     */
    private int clickPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_people_clock;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Injection must come first: orgName, modelType, remark and hasAuth are all read further
        // down in this method.
        ARouter.getInstance().inject(this);

        rvList = findViewById(R.id.rv_list);
        etRemark = findViewById(R.id.et_remark);
        tvState0 = findViewById(R.id.tv_state0);
        tvState1 = findViewById(R.id.tv_state1);
        tvState2 = findViewById(R.id.tv_state2);
        tvState3 = findViewById(R.id.tv_state3);
        filterTextView = findViewById(R.id.filterTextView);

        commonSearchBar = findViewById(R.id.commonSearchBar);
        findViewById(R.id.lin_people).setOnClickListener(view -> onSearch());
        findViewById(R.id.btn_next).setOnClickListener(view -> onNext());

        // From here on both lists are non-null, so the ObjectUtils.isEmpty checks in the click
        // handler only test whether types are cached.
        if (leaveList == null) {
            leaveList = new ArrayList<>();
        }
        if (restList == null) {
            restList = new ArrayList<>();
        }

        commonSearchBar.setRedImageViewVisibility(true);
        commonSearchBar.setCommonSearchBarCallBack(new CustomSearchBarCallBack() {
            @Override
            public void filterOnClick() {//组织机构点击
                // Mode 2 ignores org taps, so the organisation stays as routed.
                if (modelType == 2){
                    return;
                }
                // The first tap requests the org list, and the popup is shown from showResult.
                // Later taps reuse the popup without refetching.
                if (commonPullDownPopWindow == null) {
                    getRegisterOrgList();
                } else {
                    commonPullDownPopWindow.show(commonSearchBar);
                }
            }

            @Override
            public void getSearchStr(String searchStr) {
            }
        });

        initAdapter();

        // Shows the routed org name before any detail reply arrives.
        filterTextView.setText(orgName);

        if (modelType == 2){
            etRemark.setText(remark);
        }



        // Remark editing follows the routed hasAuth here. showResult sets it again after each
        // detail load, because an org switch can change hasAuth.
        if (hasAuth) {
            etRemark.setEnabled(true);
        } else {
            etRemark.setEnabled(false);
        }
    }

    /**
     * 组装点到数据，跳转到点到详情界面
     */
    private void DataValues() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("detailBean", detailBean);
        // A record with a non-empty pointId is forwarded as mode 2 whatever modelType is.
        // Otherwise the routed mode is passed on.
        if(StringUtils.isEmpty(bean.getPointId())){
            bundle.putInt("modelType", modelType);
        }else {
            bundle.putInt("modelType", 2);
        }
        // Modes 1, 2 and 4 each pass registerDate as createTime, and only when it is non-empty.
        // Other modes send no createTime.
        if (modelType == 2) {
            if (!StringUtils.isEmpty(registerDate)) {
                bundle.putString("createTime", registerDate);
            }
        }
        if (modelType == 1) {
            if (!StringUtils.isEmpty(registerDate)) {
                bundle.putString("createTime", registerDate);
            }
        }

        if (modelType == 4) {
            if (!StringUtils.isEmpty(registerDate)) {
                bundle.putString("createTime", registerDate);
            }
        }

        bundle.putBoolean("hasAuth", hasAuth);

        // Copies the adapter's edited rows back into the detail bean, so the next screen gets the
        // current statuses, second-level types and shift ticks.
        bean.setEmployeeList(adapter.getData());

        bundle.putSerializable("peopleClockBean", bean);
        MLog.e("===跳转数据===", new Gson().toJson(adapter.getData()));

        // This local named bean shadows the field for the rest of the method. The field has
        // already been stored under peopleClockBean.
        ProjectOrgListBean bean = new ProjectOrgListBean();
        bean.setId(orgId);
        bean.setOrgName(orgName);
        bundle.putSerializable("orgBean", bean);

        // Counter texts and the remark are sent as shown on screen, including any local recount
        // done by statistics.
        bundle.putString("state0", tvState0.getText().toString());
        bundle.putString("state1", tvState1.getText().toString());
        bundle.putString("state2", tvState2.getText().toString());
        bundle.putString("state3", tvState3.getText().toString());
        bundle.putString("remark", etRemark.getText().toString());

        // Finishes any ClockDetailsActivity already in the stack before opening a new one, so only
        // the fresh instance stays.
        for (int i=0; i<ActivityUtils.getActivityList().size(); i++){
            if (ActivityUtils.getActivityList().get(i) instanceof ClockDetailsActivity){
                ActivityUtils.getActivityList().get(i).finish();
            }
        }

        readyGo(ClockDetailsActivity.class, bundle);
    }

    /**
     * Recounts the four header counters from the adapter rows after a local status change. Status
     * "1" goes to tvState0, "2" to tvState1, "3" to tvState2 and "4" to tvState3; any other code
     * is not counted. Example: rows with statuses 1, 1, 3 and 4 give 2, 0, 1 and 1.
     */
    private void statistics() {
        int count0 = 0;
        int count1 = 0;
        int count2 = 0;
        int count3 = 0;
        if (adapter != null) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                NormalRegisterDetailViewBean.EmployeeListBean bean = adapter.getData().get(i);
                if (bean.getRegisterStatus().equals("1")) {//出勤
                    count0++;
                } else if (bean.getRegisterStatus().equals("2")) {//旷工
                    count1++;
                } else if (bean.getRegisterStatus().equals("3")) {//请假
                    count2++;
                } else if (bean.getRegisterStatus().equals("4")) {//休息
                    count3++;
                }
            }
        }

        // Each counter is written only if its view is bound. With a null adapter all four show 0.
        if (tvState0 != null) {
            tvState0.setText(count0 + "");
        }
        if (tvState1 != null) {
            tvState1.setText(count1 + "");
        }
        if (tvState2 != null) {
            tvState2.setText(count2 + "");
        }
        if (tvState3 != null) {
            tvState3.setText(count3 + "");
        }
    }

    public void onNext() {
        // The Next button passes through several checks in order. A double tap, a missing org or
        // an empty list stops here with a toast. Without edit rights the data is forwarded at
        // once; with rights a confirm dialog comes first.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        if (StringUtils.isEmpty(orgId)){
            ToastUtils.show("请先选择组织机构");
            return;
        }

        if (adapter.getData().size() == 0) {
            ToastUtils.show("点到列表不能为空");
            return;
        }

        if (!hasAuth){
            DataValues();
            return;
        }

        // Builds the confirm text from the visible counters. For example, five present, none
        // absent, one on leave and two resting read as 出勤5、旷工0、请假1、休息2.
        String state0 = "出勤" + tvState0.getText().toString();
        String state1 = "旷工" + tvState1.getText().toString();
        String state2 = "请假" + tvState2.getText().toString();
        String state3 = "休息" + tvState3.getText().toString();

        PubDialog dialog = new PubDialog(this);
        dialog.setTitle("确认点到");
        dialog.setMessage("请确认点到人数：" + state0 + "、" + state1 + "、" + state2 + "、" + state3);
        dialog.setCancel("取消");
        dialog.setConfirm("确定");
        dialog.setCancelCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                dialog.dismiss();
            }
        });
        // Only confirm forwards the data. Cancel just closes the dialog and leaves the edits in
        // place.
        dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                dialog.dismiss();
                DataValues();
            }
        });
        dialog.show();
    }

    private void initAdapter() {
        // Sets up the list and one child-click handler that routes each tapped view id to its edit
        // action.
        rvList.setLayoutManager(new SmoothLayoutManager(this));
        adapter = new PeopleClockAdapters(this);
        rvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Stored before any branch, because changeState and the type dialogs read
            // clickPosition instead of this position.
            clickPosition = position;
            NormalRegisterDetailViewBean.EmployeeListBean bean = this.adapter.getData().get(position);
            // Viewing basic info is the one action not gated by hasAuth.
            if (view.getId() == R.id.lin_name && bean != null) {//查看基本信息
                BasicUserInfoDialog dialog1 = new BasicUserInfoDialog(this,
                        bean.getRealName(),
                        bean.getWorkNo(),
                        bean.getUserRankName(),
                        bean.getUserContact(),
                        bean.getUserGender(),
                        bean.getPhotoUrl());
                dialog1.show();
            } else if (view.getId() == R.id.tv_state0) {//出勤
                // Attendance is applied directly, then statistics recounts the headers.
                if (!hasAuth) {
                    return;
                }
                changeState(0);
                statistics();
            } else if (view.getId() == R.id.tv_state1) {//休息
                if (!hasAuth) {
                    return;
                }
                // Rest needs a second-level type, so the status changes only when one is picked in
                // the dialog. If the types are not cached, they are fetched first and the dialog
                // opens from showResult.
                KeyboardUtils.hideSoftInput(this);
                if (ObjectUtils.isEmpty(restList)) {
                    autoShowRestDialog = true;
                    getRegisterStatusSecond(4);
                } else {
                    autoShowRestDialog = false;
                    showDialogRestType();
                }
            } else if (view.getId() == R.id.tv_state2) {//旷工
                if (!hasAuth) {
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                // Absence needs no type and is applied at once, followed by a recount.
                changeState(2);
                statistics();
            } else if (view.getId() == R.id.tv_state3) {//请假
                if (!hasAuth) {
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                // Leave also waits for a type pick. It follows the same fetch-then-open path as
                // rest, with type 3.
                if (ObjectUtils.isEmpty(leaveList)) {
                    autoShowLeaveDialog = true;
                    getRegisterStatusSecond(3);
                } else {
                    autoShowLeaveDialog = false;
                    showDialogLeaveType();
                }
            } else if (view.getId() == R.id.lin_check0) {//第一个班次
                if (!hasAuth) {
                    return;
                }
                // Tapping the only ticked shift is refused before any toggle. Example: with shift
                // 0 ticked alone, tapping it shows the toast and nothing changes; tapping shift 1
                // ticks it, leaving two ticked.
                if (bean.isCheck0() && !bean.isCheck1() && !bean.isCheck2() && !bean.isCheck3()) {
                    ToastUtils.show("半天假必须勾选一个班次");
                    return;
                }
                // Toggle first, then ask checkOne whether any shift is still ticked. If none is,
                // toggle back so at least one stays selected.
                bean.setCheck0(!bean.isCheck0());
                if (!checkOne(0, bean)) {
                    bean.setCheck0(!bean.isCheck0());
                }
                // Redraws only this row, so its tick marks match the bean.
                this.adapter.notifyItemChanged(position);
            } else if (view.getId() == R.id.lin_check1) {//第二个班次
                if (!hasAuth) {
                    return;
                }
                // This block and the two after it apply the same guard, toggle and redraw to the
                // second, third and fourth shifts.
                if (bean.isCheck1() && !bean.isCheck0() && !bean.isCheck2() && !bean.isCheck3()) {
                    ToastUtils.show("半天假必须勾选一个班次");
                    return;
                }
                bean.setCheck1(!bean.isCheck1());
                if (!checkOne(1, bean)) {
                    bean.setCheck1(!bean.isCheck1());
                }
                this.adapter.notifyItemChanged(position);
            } else if (view.getId() == R.id.lin_check2) {//第三个班次
                if (!hasAuth) {
                    return;
                }
                if (bean.isCheck2() && !bean.isCheck0() && !bean.isCheck1() && !bean.isCheck3()) {
                    ToastUtils.show("半天假必须勾选一个班次");
                    return;
                }
                bean.setCheck2(!bean.isCheck2());
                if (!checkOne(2, bean)) {
                    bean.setCheck2(!bean.isCheck2());
                }
                this.adapter.notifyItemChanged(position);
            } else if (view.getId() == R.id.lin_check3) {//第四个班次
                if (!hasAuth) {
                    return;
                }
                if (bean.isCheck3() && !bean.isCheck0() && !bean.isCheck1() && !bean.isCheck2()) {
                    ToastUtils.show("半天假必须勾选一个班次");
                    return;
                }
                bean.setCheck3(!bean.isCheck3());
                if (!checkOne(3, bean)) {
                    bean.setCheck3(!bean.isCheck3());
                }
                this.adapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * 修改当前点击人员的点到状态
     *
     * @param state 0出勤 1休息 2旷工 3请假
     */
    private void changeState(int state) {
        // Does nothing before any row tap, or for a state outside 0 to 3. State 0 stores code "1",
        // 1 stores "4", 2 stores "2" and 3 stores "3". These are the codes that statistics counts.
        if (clickPosition != -1 && adapter != null) {
            NormalRegisterDetailViewBean.EmployeeListBean bean = adapter.getData().get(clickPosition);
            if (state == 0) {
                // Attendance clears both pairs of second-level fields, so no stale leave or rest
                // type stays on the row.
                bean.setRegisterStatus("1");
                bean.setRegisterStatusName("出勤");
                bean.setRegisterStatusSecond("");
                bean.setRegisterStatusSecondName("");
                bean.setRegisterSecondStatus("");
                bean.setRegisterSecondName("");
                adapter.notifyItemChanged(clickPosition);
            } else if (state == 1) {
                // Rest and leave keep the second-level fields, because their dialogs set them just
                // before calling this.
                bean.setRegisterStatus("4");
                bean.setRegisterStatusName("休息");
                adapter.notifyItemChanged(clickPosition);
            } else if (state == 2) {
                bean.setRegisterStatus("2");
                bean.setRegisterStatusName("旷工");
                bean.setRegisterStatusSecond("");
                bean.setRegisterStatusSecondName("");
                bean.setRegisterSecondStatus("");
                bean.setRegisterSecondName("");
                adapter.notifyItemChanged(clickPosition);
            } else if (state == 3) {
                bean.setRegisterStatus("3");
                bean.setRegisterStatusName("请假");
                adapter.notifyItemChanged(clickPosition);
            }
        }
    }

    /**
     * 显示信息框，选择请假类型
     */
    private void showDialogLeaveType() {
        if (clickPosition != -1 && adapter != null) {
            // Returns quietly on an empty type list. The click handler fetches types instead of
            // calling this method in that case.
            if (ObjectUtils.isEmpty(leaveList)) {
                return;
            }
            // Captures the row bean now. The item listener writes type and shifts to this bean,
            // while changeState still acts on whatever row clickPosition points to when the pick
            // happens.
            NormalRegisterDetailViewBean.EmployeeListBean bean = adapter.getData().get(clickPosition);
            if (bean == null) {
                return;
            }

            MySelectDialog<RegisterStatusSecondBean> dialog = new MySelectDialog<>(this);
            dialog.setShowConfirm(false);
            dialog.setSearchShow(false);
            dialog.setMultipleChoice(false);
            dialog.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                @Override
                public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                    RegisterStatusSecondBean secondBean = (RegisterStatusSecondBean) list.get(position);
                    // Shift auto-ticking runs only when the picked type differs from the row's
                    // current one, so re-picking the same type leaves the ticks alone.
                    if (!StringUtils.equals(bean.getRegisterSecondStatus(), secondBean.getSdCode())) {//更换了请假类型
                        // For code "34", the first shift in calendar order whose editAuth is true
                        // gets ticked. Existing ticks are kept, and only indexes 0 to 3 map to a
                        // tick.
                        if (StringUtils.equals("34", secondBean.getSdCode())) {
                            if (bean.getWorkCalendarList() != null && bean.getWorkCalendarList().size() > 0) {
                                List<NormalRegisterDetailViewBean.EmployeeListBean.WorkCalendarListBean> workCalendarListBeans = bean.getWorkCalendarList();
                                for (int i = 0; i < workCalendarListBeans.size(); i++) {
                                    if (workCalendarListBeans.get(i).getEditAuth()) {//选中第一个有编辑权限的班次
                                        if (i == 0) {
                                            bean.setCheck0(true);
                                        } else if (i == 1) {
                                            bean.setCheck1(true);
                                        } else if (i == 2) {
                                            bean.setCheck2(true);
                                        } else if (i == 3) {
                                            bean.setCheck3(true);
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // The type is stored before changeState(3), which then sets the leave status
                    // and redraws the row. statistics recounts the headers afterwards.
                    bean.setRegisterSecondStatus(secondBean.getSdCode());
                    bean.setRegisterSecondName(secondBean.getSdDesc());
                    changeState(3);
                    statistics();
                }
            });
            dialog.setData(leaveList);
            // Preselects the entry whose description matches the row's current type name. If
            // several match, the last one wins.
            if (!StringUtils.isEmpty(bean.getRegisterSecondName())) {
                for (int i = 0; i < leaveList.size(); i++) {
                    if (bean.getRegisterSecondName().equals(leaveList.get(i).getSdDesc())) {
                        dialog.setSelectPosition(i);
                    }
                }
            }
            dialog.show();
        }
    }

    /**
     * 显示信息框，选择休息类型
     */
    private void showDialogRestType() {
        if (clickPosition != -1 && adapter != null) {
            if (ObjectUtils.isEmpty(restList)) {
                return;
            }

            NormalRegisterDetailViewBean.EmployeeListBean bean = adapter.getData().get(clickPosition);
            if (bean == null) {
                return;
            }

            MySelectDialog<RegisterStatusSecondBean> dialog = new MySelectDialog<>(this);
            dialog.setShowConfirm(false);
            dialog.setSearchShow(false);
            dialog.setMultipleChoice(false);
            dialog.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                @Override
                public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                    // Unlike leave, picking a rest type ticks no shifts. It stores the type, sets
                    // status "4" through changeState(1) and recounts.
                    RegisterStatusSecondBean secondBean = (RegisterStatusSecondBean) list.get(position);
                    bean.setRegisterSecondStatus(secondBean.getSdCode());
                    bean.setRegisterSecondName(secondBean.getSdDesc());
                    changeState(1);
                    statistics();
                }
            });
            dialog.setData(restList);
            // Uses the same name-based preselection as the leave dialog.
            if (!StringUtils.isEmpty(bean.getRegisterSecondName())) {
                for (int i = 0; i < restList.size(); i++) {
                    if (bean.getRegisterSecondName().equals(restList.get(i).getSdDesc())) {
                        dialog.setSelectPosition(i);
                    }
                }
            }
            dialog.show();
        }
    }

    /**
     * 根据日期和项目ID获取组织机构
     */
    private void getRegisterOrgList() {
        // The reply comes back to showResult under tag getRegisterOrgList. If it is non-empty, it
        // builds the filter popup.
        Map<String, String> map = new HashMap<>();
        map.put("registerType", registerType);
        map.put("registerDate", registerDate);
        // The project id comes from shared Storage, not from the route.
        map.put("searchProjectId", Storage.getInstance().getProjectId());
        mPresenter.getRegisterOrgList(map, "getRegisterOrgList", true);
    }

    /**
     * 获取二级状态
     *
     * @param type 3请假 4休息
     */
    private void getRegisterStatusSecond(int type) {
        // The type also serves as the reply tag, so a request for 3 returns under "3" in
        // showResult and a request for 4 under "4".
        HttpParams params = new HttpParams(URLs.GET_REGISTER_STATUS_SECOND);
        params.put("extendField", type);
        mPresenter.getRegisterStatusSecond(params, "" + type);
    }

    /**
     * 初始化筛选框
     */
    private void initPullDownPopWindow(List<FilterBean> filterBeanList) {
        // The popup is built only when none exists yet, so filterBeanList is used only on that
        // first call. Any later call just shows the existing popup.
        if (commonPullDownPopWindow == null) {
            commonPullDownPopWindow = new CommonPullDownPopWindows<>(this,
                    filterBeanList, "组织机构");
            commonPullDownPopWindow.setCommonPullDownPopWindowCallBack((CommonPullDownPopWindowCallBack<FilterBean>) filterDatas -> {
                // Only the first selected entry is used, and its title becomes the header text.
                filterTextView.setText(filterDatas.get(0).getTitle());
                if (registerOrgList != null && registerOrgList.size() > 0) {
                    for (GetRegisterOrgListBean bean : registerOrgList) {
                        // The entry's serviceType holds the org id set in registerOrgList. It is
                        // matched against the cached reply to pick up that org's hasAuth, name and
                        // id.
                        if (StringUtils.equals(filterDatas.get(0).getServiceType(), bean.getOrgId())) {//根据ID判断是否有权限
                            hasAuth = bean.isHasAuth();
                            orgName = bean.getOrgName();
                            orgId = bean.getOrgId();


                            // Reloads the roll-call detail for the new org. showResult then
                            // reapplies hasAuth to the remark field and the list.
                            Map<String,String> map = new HashMap<>();
                            map.put("registerDate", registerDate);
                            map.put("orgId", orgId);
                            mPresenter.getNormalRegisterDetailView(map, "getNormalRegisterDetailView", true);
                        }
                    }
                }
            });
        }
        if (commonPullDownPopWindow != null) {
            commonPullDownPopWindow.show(commonSearchBar);
        }
    }

    /**
     * 组织机构弹窗展示
     *
     * @param result 组织机构答复
     */
    private void registerOrgList(List<GetRegisterOrgListBean> result) {
        List<FilterTitleBean> filterTitles = new ArrayList<>();
        List<FilterBean> filterDatas = new ArrayList<>();
        FilterTitleBean filterTitleBean1 = new FilterTitleBean();
        filterTitleBean1.setTitle("组织机构");
        // Each org becomes a FilterBean of name and id, with values passed through
        // StrUtil.getDefaultValue. The entry matching the current orgId is pre-checked, so the
        // popup marks the active org.
        for (GetRegisterOrgListBean gt : result) {
            FilterBean filterBean = new FilterBean(StrUtil.getDefaultValue(gt.getOrgName()),
                    StrUtil.getDefaultValue(gt.getOrgId()));
            filterBean.setType("registerOrgList");
            if (StringUtils.equals(orgId, gt.getOrgId())) {
                filterBean.setCheck(true);
            }
            filterDatas.add(filterBean);
        }
        filterTitleBean1.setFilterBeanList(filterDatas);
        filterTitles.add(filterTitleBean1);

        initPullDownPopWindow(filterDatas);
    }

    //region 查找人员
    public void onSearch() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // A new search dialog is built on every open, and employeeList is refilled so the dialog
        // starts with everyone.
        if (employeeListAll != null && employeeListAll.size() > 0) {
            initPeople();
            employeeList.clear();
            employeeList.addAll(employeeListAll);
            dialogPeople.setData(employeeList);
            dialogPeople.show();
        } else {
            ToastUtils.show("列表没有数据");
        }
    }

    //初始化查找人员dialog
    private void initPeople() {
        dialogPeople = new MySelectDialog<>(this);
        dialogPeople.setSearchShow(true);
        dialogPeople.setEtHintText("请输入人员姓名");
        dialogPeople.setMultipleChoice(false);
        dialogPeople.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                NormalRegisterDetailViewBean.EmployeeListBean employeeListBean = (NormalRegisterDetailViewBean.EmployeeListBean) list.get(position);
                for (int i = 0; i < PeopleClockActivity.this.adapter.getData().size(); i++) {
                    if (PeopleClockActivity.this.adapter.getData().get(i).getEmployeeId().equals(employeeListBean.getEmployeeId())) {
                        rvList.smoothScrollToPosition(i);
                        break;
                    }
                }
            }
        });
        dialogPeople.setOnSearchListener(new MySelectDialog.OnSearchListener() {
            @Override
            public void onTextChanged(String charSequence) {
                // Empty input restores the full list. Otherwise a fresh list of people whose
                // realName contains the text (case-sensitive) is shown, leaving employeeList
                // untouched.
                if (ObjectUtils.isEmpty(charSequence)) {
                    employeeList.clear();
                    employeeList.addAll(employeeListAll);
                    dialogPeople.setData(employeeList);
                } else {
                    List<NormalRegisterDetailViewBean.EmployeeListBean> list = new ArrayList<>();
                    for (NormalRegisterDetailViewBean.EmployeeListBean employeeListBean : employeeListAll) {
                        if (employeeListBean.getRealName().contains(charSequence.toString())) {
                            list.add(employeeListBean);
                        }
                    }
                    dialogPeople.setData(list);
                }
            }
        });
    }
    //endregion

    @Override
    public void showError(String msg) {

    }

    @Override
    public void isStart() {
        // Requests the detail for registerDate and orgId. The reply lands in showResult under tag
        // getNormalRegisterDetailView.
        Map<String,String> map = new HashMap<>();
        map.put("registerDate", registerDate);
        map.put("orgId", orgId);
        mPresenter.getNormalRegisterDetailView(map, "getNormalRegisterDetailView", true);

    }

    @Override
    public IAttendancesContract.Presenter initPresenter() {
        return new AttendancesPresenter();
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String tag) {
        // Each branch matches the tag given with its request, so one callback serves the detail
        // load, the org list and both type lists.
        if (StringUtils.equals("getNormalRegisterDetailView", tag)) {//点到详情
            bean = (NormalRegisterDetailViewBean) result;
            
            // Re-applied on each load, because picking another org can change hasAuth.
            if (hasAuth) {
                etRemark.setEnabled(true);
            } else {
                etRemark.setEnabled(false);
            }
            etRemark.setText(bean == null || StringUtils.isEmpty(bean.getRemark()) ? "" : bean.getRemark());
            // A null or empty reply clears the list and leaves the header counters as they were.
            if (ObjectUtils.isEmpty(bean)) {
                adapter.setHasAuth(hasAuth);
                adapter.setNewData(new ArrayList<>());
                return;
            }
            // In mode 2, the routed check images are attached to the detail so DataValues forwards
            // them.
            if (modelType == 2){
                if (checkImgUrl != null && CollectionUtils.isNotEmpty(checkImgUrl)) {
                    bean.setCheckImgUrl(checkImgUrl);
                }
            }

            if (CollectionUtils.isNotEmpty(bean.getEmployeeList())) {
                // The same list goes to the adapter below, so search and list share row objects.
                employeeListAll = bean.getEmployeeList();
                adapter.setType(bean.getRegisterKind());
                adapter.setHasAuth(hasAuth);
                List<NormalRegisterDetailViewBean.EmployeeListBean> employeeListBeans = bean.getEmployeeList();
                if (employeeListBeans == null) {
                    adapter.setNewData(null);
                    return;
                }
                // Each non-empty calendar list is read at indexes 0 to 3, so it must hold at least
                // four shifts, each with a numeric settingTime. With edit rights, settingTime is
                // copied to settingTimes, and any editable shift whose settingTime parses to zero
                // is ticked. For example, "0" or "0.0" ticks it and "4" does not.
                if (hasAuth) {//有权限修改
                    if (CollectionUtils.isNotEmpty(employeeListBeans)) {
                        for (NormalRegisterDetailViewBean.EmployeeListBean employ : employeeListBeans) {
                            if (CollectionUtils.isNotEmpty(employ.getWorkCalendarList())) {
                                NormalRegisterDetailViewBean.EmployeeListBean.WorkCalendarListBean wc1 = employ.getWorkCalendarList().get(0);
                                NormalRegisterDetailViewBean.EmployeeListBean.WorkCalendarListBean wc2 = employ.getWorkCalendarList().get(1);
                                NormalRegisterDetailViewBean.EmployeeListBean.WorkCalendarListBean wc3 = employ.getWorkCalendarList().get(2);
                                NormalRegisterDetailViewBean.EmployeeListBean.WorkCalendarListBean wc4 = employ.getWorkCalendarList().get(3);

                                wc1.setSettingTimes(wc1.getSettingTime());
                                wc2.setSettingTimes(wc2.getSettingTime());
                                wc3.setSettingTimes(wc3.getSettingTime());
                                wc4.setSettingTimes(wc4.getSettingTime());
                                
                                if (Float.valueOf(wc1.getSettingTime()) == 0) {
                                    if (employ.getWorkCalendarList().get(0).isEditAuth()) {
                                        employ.setCheck0(true);
                                    }
                                }

                                if (Float.valueOf(wc2.getSettingTime()) == 0) {
                                    if (employ.getWorkCalendarList().get(1).isEditAuth()) {
                                        employ.setCheck1(true);
                                    }
                                }

                                if (Float.valueOf(wc3.getSettingTime()) == 0) {
                                    if (employ.getWorkCalendarList().get(2).isEditAuth()) {
                                        employ.setCheck2(true);
                                    }
                                }

                                if (Float.valueOf(wc4.getSettingTime()) == 0) {
                                    if (employ.getWorkCalendarList().get(3).isEditAuth()) {
                                        employ.setCheck3(true);
                                    }
                                }

                            }
                        }
                    }
                } else {//无权限修改
                    // Without edit rights, settingTimes is copied the same way. A shift whose
                    // settingTime is exactly the string "0" is unticked, and other ticks from the
                    // reply stay as sent.
                    if (CollectionUtils.isNotEmpty(employeeListBeans)) {
                        for (NormalRegisterDetailViewBean.EmployeeListBean employ : employeeListBeans) {
                            if (CollectionUtils.isNotEmpty(employ.getWorkCalendarList())) {
                                NormalRegisterDetailViewBean.EmployeeListBean.WorkCalendarListBean wc1 = employ.getWorkCalendarList().get(0);
                                NormalRegisterDetailViewBean.EmployeeListBean.WorkCalendarListBean wc2 = employ.getWorkCalendarList().get(1);
                                NormalRegisterDetailViewBean.EmployeeListBean.WorkCalendarListBean wc3 = employ.getWorkCalendarList().get(2);
                                NormalRegisterDetailViewBean.EmployeeListBean.WorkCalendarListBean wc4 = employ.getWorkCalendarList().get(3);

                                wc1.setSettingTimes(wc1.getSettingTime());
                                wc2.setSettingTimes(wc2.getSettingTime());
                                wc3.setSettingTimes(wc3.getSettingTime());
                                wc4.setSettingTimes(wc4.getSettingTime());

                                if (wc1.getSettingTime().equals("0")) {
                                    employ.setCheck0(false);
                                }
                                if (wc2.getSettingTime().equals("0")) {
                                    employ.setCheck1(false);
                                }
                                if (wc3.getSettingTime().equals("0")) {
                                    employ.setCheck2(false);
                                }
                                if (wc4.getSettingTime().equals("0")) {
                                    employ.setCheck3(false);
                                }

                                if (!employ.isCheck0() && !employ.isCheck1() && !employ.isCheck2() && !employ.isCheck3()) {
                                    if (employ.getWorkCalendarList().get(0).isEditAuth()) {
                                        employ.setCheck0(false);
                                    } else if (employ.getWorkCalendarList().get(1).isEditAuth()) {
                                        employ.setCheck1(false);
                                    } else if (employ.getWorkCalendarList().get(2).isEditAuth()) {
                                        employ.setCheck2(false);
                                    } else if (employ.getWorkCalendarList().get(3).isEditAuth()) {
                                        employ.setCheck3(false);
                                    }
                                }
                            }
                        }
                    }
                }

                // Header counters start from the server's statusCountList, read at indexes 0 to 3,
                // not from statistics. Local recounts replace them after each edit.
                if (tvState0 != null) {
                    tvState0.setText(bean.getStatusCountList().get(0).getCountNum() + "");
                }
                if (tvState1 != null) {
                    tvState1.setText(bean.getStatusCountList().get(1).getCountNum() + "");
                }
                if (tvState2 != null) {
                    tvState2.setText(bean.getStatusCountList().get(2).getCountNum() + "");
                }
                if (tvState3 != null) {
                    tvState3.setText(bean.getStatusCountList().get(3).getCountNum() + "");
                }
                adapter.setHasAuth(hasAuth);
                adapter.setNewData(employeeListBeans);


            } else {
                adapter.setHasAuth(hasAuth);
                adapter.setNewData(new ArrayList<>());
            }
        } else if (StringUtils.equals("getRegisterOrgList", tag)) {//组织机构
            // Cached for the popup callback, which looks up hasAuth, name and id by org id.
            registerOrgList = (List<GetRegisterOrgListBean>) result;

            // An empty reply builds no popup, so the next filter tap requests the list again.
            if (CollectionUtils.isNotEmpty(registerOrgList)) {
                registerOrgList(registerOrgList);
            }
        } else if ("3".equals(tag)) {//点到请假类型
            // An empty reply keeps any old leave types. The toast appears only if this fetch came
            // from a row tap.
            List<RegisterStatusSecondBean> registerStatusSecondBeans = (List<RegisterStatusSecondBean>) result;
            if (ObjectUtils.isEmpty(registerStatusSecondBeans)) {
                if (autoShowLeaveDialog) {
                    ToastUtils.show("未查询到请假类型");
                }
                return;
            }

            // Contents are replaced, not appended, so a repeat fetch does not duplicate types.
            if (leaveList == null) {
                leaveList = new ArrayList<>();
            } else {
                leaveList.clear();
            }
            leaveList.addAll(registerStatusSecondBeans);

            // Opens the dialog for the row whose tap triggered the fetch.
            if (autoShowLeaveDialog) {
                if (clickPosition != -1 && adapter.getData().size() > 0) {
                    showDialogLeaveType();
                }
            }
        } else if ("4".equals(tag)) {//点到休息类型
            // Rest types follow the same path as leave types: toast on empty only after a row tap,
            // contents replaced, then the dialog opened for the tapped row.
            List<RegisterStatusSecondBean> registerStatusSecondBeans = (List<RegisterStatusSecondBean>) result;
            if (ObjectUtils.isEmpty(registerStatusSecondBeans)) {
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
            restList.addAll(registerStatusSecondBeans);

            if (autoShowRestDialog) {
                if (clickPosition != -1 && adapter.getData().size() > 0) {
                    showDialogRestType();
                }
            }
        }


    }

    /**
     * Returns false when no shift, the given index's included, is ticked. The caller uses this to
     * undo its toggle.
     */
    private boolean checkOne(int type, NormalRegisterDetailViewBean.EmployeeListBean bean) {
        // type only sets the order of the tests. All four branches check the same four flags, so
        // any type from 0 to 3 gives the same result, and any other type returns true.
        if (type == 0 && !bean.isCheck0() && !bean.isCheck1() && !bean.isCheck2() && !bean.isCheck3()) {
            ToastUtils.show("至少选中一个班次");
            return false;
        } else if (type == 1 && !bean.isCheck1() && !bean.isCheck0() && !bean.isCheck2() && !bean.isCheck3()) {
            ToastUtils.show("至少选中一个班次");
            return false;
        } else if (type == 2 && !bean.isCheck2() && !bean.isCheck0() && !bean.isCheck1() && !bean.isCheck3()) {
            ToastUtils.show("至少选中一个班次");
            return false;
        } else if (type == 3 && !bean.isCheck3() && !bean.isCheck0() && !bean.isCheck1() && !bean.isCheck2()) {
            ToastUtils.show("至少选中一个班次");
            return false;
        }
        return true;
    }

}
