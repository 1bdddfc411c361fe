/*
 * Lists patrol records for a chosen day, filtered by people and by group. Picking a day, swiping
 * to refresh, tapping the empty view, choosing people and changing the group filter all lead to
 * refreshFunction. The first tap on the people row asks the presenter for the project's staff.
 * showResult answers with the "getProjectEmpList" tag, builds the people dialog and shows it.
 * Group filter state lives in two places: the check flags on filterBeans and the list inside
 * filterLayout. Opening the popup re-checks the beans from the layout, and tapping the filter bar
 * clears both. Row buttons open the trace or statistics screens or show delete and quote dialogs.
 */
package com.obravik.home_module.ui.propertyManagementPatrol_klmy.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.CustomDaysView;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonPeopleDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownPopWindow;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.circle.view.PhotoTraceActivity;
import com.obravik.home_module.ui.propertyManagementPatrol_klmy.adapters.PatrolRecordKlmyAdapter;
import com.obravik.home_module.ui.propertyManagementPatrol_klmy.dialog.EventDetailDialog;
import com.obravik.home_module.ui.propertyManagementPatrol_klmy.presenter.IPropertyManagerPatrolKlmyContract;
import com.obravik.home_module.ui.propertyManagementPatrol_klmy.presenter.PropertyManagerPatrolKlmyPresenter;
import com.obravik.home_module.ui.their.view.TheirStatisticsActivity;
import com.obravik.network_library.model.PeopleListBean;
import com.obravik.network_library.model.ProjectEmpListBean;
import com.obravik.network_library.model.work.InspectionWorkBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = "/home/propertyManagementPatrolKlmyActivity")
public class PropertyManagementPatrolKlmyActivity extends BaseMvpActivity<IPropertyManagerPatrolKlmyContract.Presenter> implements IPropertyManagerPatrolKlmyContract.View {


    /**
     * These views are bound in initViews, which initEventAndData calls before anything else
     * touches them.
     */
    LinearLayout topLinearLayout;
    CustomDaysView customDay;
    TextView personnelTextView;
    RecyclerView recyclerView;
    MySwipeRefreshLayout mSwipeRefreshLayout;
    FilterLayout filterLayout;
    ImageView redImageView;
    TextView addNewTextView;


    private EventDetailDialog eventDetailDialog;
    //筛选数据
    private List<FilterBean> filterBeans = new ArrayList<>();
    /**
     * Created on the first filter tap and reused afterwards, so the popup keeps its adapter across
     * openings.
     */
    private CommonPullDownPopWindow commonPullDownPopWindow;//筛选下拉
    /**
     * Stays null until the staff list arrives; the people row uses that null to decide between
     * fetching and showing.
     */
    private CommonPeopleDialog commonPeopleDialog;

    private PatrolRecordKlmyAdapter adapter;
    private View emptView;

    private void initViews() {
        topLinearLayout = findViewById(R.id.topLinearLayout);
        customDay = findViewById(R.id.custom_day);
        personnelTextView = findViewById(R.id.personnelTextView);
        recyclerView = findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = findViewById(R.id.swipeLayout);
        filterLayout = findViewById(R.id.filterLayout);
        redImageView = findViewById(R.id.redImageView);
        addNewTextView = findViewById(R.id.addNewTextView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_ac_property_management_patrol_klmy;
    }

    @Override
    public IPropertyManagerPatrolKlmyContract.Presenter initPresenter() {
        return new PropertyManagerPatrolKlmyPresenter();
    }

    @Override
    public void initEventAndData() {
        // Must run first, because every following step dereferences the fields it binds.
        initViews();


        customDay.setActivity(this);
        customDay.setOnDayClickListener(s -> refreshFunction());

        //下拉刷新颜色
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        mSwipeRefreshLayout.setOnRefreshListener(() -> refreshFunction());

        // Passing the RecyclerView's parent gives the empty view proper layout params.
        // attachToRoot is false because the adapter, not the parent, places the view.
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty,
                (ViewGroup) recyclerView.getParent(), false);

        emptView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                refreshFunction();
            }
        });
        //人员
        findViewById(R.id.personnelLinearLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The first tap fetches the project's people, and their answer builds and shows
                // the dialog. Later taps show the dialog already built.
                if (commonPeopleDialog != null) {
                    commonPeopleDialog.show();
                } else {
                    mPresenter.getProjectEmpList("getProjectEmpList");
                }
            }
        });
        //筛选
        findViewById(R.id.filterConstraintLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // For each bean, the check flag becomes true only if filterLayout holds an item
                // with the same service type. For example, with layout items [A] and beans A and
                // B, A ends up checked and B unchecked. TextUtils.equals also treats two null
                // types as equal.
                if (filterBeans != null && filterLayout != null) {
                    for (FilterBean filterBean : filterBeans) {
                        boolean matched = false;
                        // getList is cast to a FilterBean list without a check; a layout holding
                        // any other type would throw here.
                        for (FilterBean item : (List<FilterBean>) filterLayout.getList()) {
                            if (TextUtils.equals(item.getServiceType(), filterBean.getServiceType())) {
                                matched = true;
                                break;
                            }
                        }
                        filterBean.setCheck(matched);
                    }
                }
                if (commonPullDownPopWindow == null) {
                    commonPullDownPopWindow = new CommonPullDownPopWindow<>(atys, filterBeans, "群组选择");

                    // The popup's selected list goes through calculateList, which updates the
                    // filter bar, the red dot and the data.
                    commonPullDownPopWindow.setCommonPullDownPopWindowCallBack(list -> calculateList(list));
                }

                // Anchored to the top bar so the list drops down below it.
                commonPullDownPopWindow.show(topLinearLayout);
            }
        });
        //筛选列表
        filterLayout.setFilterLayoutItemClickListener(list -> {
            // Tapping the filter bar clears every selection. Beans are unchecked, the popup list
            // is redrawn if the popup exists, and an empty list is applied.
            for (FilterBean filterBean : filterBeans) {
                filterBean.setCheck(false);
            }
            if (commonPullDownPopWindow != null) {
                commonPullDownPopWindow.notifyAdapterData();
            }
            // An empty list hides the red dot and refreshes without any group filter.
            calculateList(new ArrayList<FilterBean>());
        });
        adapter = new PatrolRecordKlmyAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(emptView);
        adapter.setOnLoadMoreListener(() -> loadMoreFunction(), recyclerView);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Each child button acts on the InspectionWorkBean at the tapped position.
            InspectionWorkBean item = (InspectionWorkBean) adapter.getItem(position);
            //巡检路线
            if (view.getId() == R.id.tv_pt) {
                MLog.e("======点击了巡检路线=====");
                Intent intent = new Intent(this, PhotoTraceActivity.class);
                // The name goes through StrUtil.getDefaultValue, while group id and user code are
                // passed on as they are. The time comes from customDay, so the trace shows the day
                // currently chosen.
                String realName = StrUtil.getDefaultValue(item.getRealName());
                intent.putExtra("groupId", item.getQualityGroupId());
                intent.putExtra("userCode", item.getUserCode());
                intent.putExtra("evaluateType", "");
                intent.putExtra("realName", realName);
                intent.putExtra("time", customDay.getTime());
                startActivity(intent);
            } else if (view.getId() == R.id.tv_statistics) {//统计
                MLog.e("======点击了拍照统计=====");
                // The statistics screen takes the same group id, day and user code, but under the
                // keys proGroupId and currentAccountId.
                Intent intent = new Intent(this, TheirStatisticsActivity.class);
                intent.putExtra("proGroupId", item.getQualityGroupId());
                intent.putExtra("time", customDay.getTime());
                intent.putExtra("currentAccountId", item.getUserCode());
                startActivity(intent);
            } else if (view.getId() == R.id.tv_delete) {//删除
                MLog.e("======点击了删除记录=====");
                showDeleteConfirmDialog();
            } else if (view.getId() == R.id.tv_quote) {//引用事件
                MLog.e("======点击了引用事件=====");
                quoteAction();
            } else if (view.getId() == R.id.tv_event) {//已转事件
                MLog.e("======点击了已转事件=====");
            }
        });
        addNewTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouter.getInstance()
                        .build("/common/cameraXHomeKlmyActivity")
                        .withInt("sourceTag", 3)//来源：新增巡检记录
                        .navigation(atys);
            }
        });
    }

    /**
     * Replaces the adapter data with a single blank bean, so the list shows one row instead of the
     * empty view.
     */
    @Override
    public void isStart() {
        List<InspectionWorkBean> list = new ArrayList<>();
        list.add(new InspectionWorkBean());
        adapter.setNewData(list);
    }

    @Override
    public void showResult(Object response) {

    }

    @Override
    public void showResult(Object response, String type) {
        // Only the staff-list reply is handled; any other tag or response type is ignored.
        if (TextUtils.equals(type, "getProjectEmpList") && response instanceof ProjectEmpListBean) {
            List<PeopleListBean> peoples = new ArrayList<>();
            // Null rows yield an empty people list, and the dialog is still built and shown.
            if (((ProjectEmpListBean) response).getRows() != null) {
                for (ProjectEmpListBean.RowsBean bean : ((ProjectEmpListBean) response).getRows()) {
                    PeopleListBean people = new PeopleListBean();
                    // User code becomes the person's id and real name the displayed name.
                    people.setId(bean.getUserCode());
                    people.setName(bean.getRealName());
                    peoples.add(people);
                }
            }
            // A new dialog is built on each staff reply. The people row only requests the list
            // while this field is null, so in practice one is built.
            commonPeopleDialog = new CommonPeopleDialog(this);
            commonPeopleDialog.setOnSelectedListener(list -> {
                // With three people chosen the label reads "已筛选3人"; with an empty or null
                // selection it is blank. Either way the list is refreshed.
                personnelTextView.setText(CollectionUtils.isEmpty(list) ? "" : "已筛选" + list.size() + "人");
                refreshFunction();
            });
            commonPeopleDialog.setAllPeoples(peoples);
            commonPeopleDialog.show();
        }
    }


    private void refreshFunction() {

    }

    private void loadMoreFunction() {

    }

    /**
     * Pushes the chosen groups into the filter bar and shows the red dot only while some group is
     * chosen. INVISIBLE keeps the dot's space, so the layout does not shift.
     */
    private void calculateList(List<FilterBean> list) {
        filterLayout.setList(list);
        if (CollectionUtils.isNotEmpty(list)) {
            redImageView.setVisibility(View.VISIBLE);
        } else {
            redImageView.setVisibility(View.INVISIBLE);
        }
        refreshFunction();
    }


    private void eventDetailDialog() {
    }

    /**
     * 引用事件
     */
    private void quoteAction() {
        // A bottom sheet with one option, "品质事件", at position 0, which is the only position the
        // listener checks.
        CommonBottomChooseDialog dialog = new CommonBottomChooseDialog(this);
        dialog.setOnItemClickLister((position) -> {
            //0 品质事件
            if (position == 0) {
                MLog.e("======点击了引用事件=====");
            }
        });
        dialog.show();
        dialog.setList(Collections.singletonList("品质事件"));
    }


    /**
     * 删除记录并提交确认弹窗
     */
    private void showDeleteConfirmDialog() {
        // Asks before deleting a reported patrol record; confirming runs the callback.
        PubDialog pubDialog = new PubDialog(this);
        pubDialog.setTitle("删除巡检记录");
        pubDialog.setMessage("确定要删除已上报的巡检记录吗？");
        pubDialog.setConfirmCallback(() -> {
            //TODO 确定删除逻辑
        });
        pubDialog.show();
    }

    /**
     * 巡检任务起止日期已结束时删除记录并提交提示弹窗
     */
    private void showDeleteTipsDialog() {
        // Built with the extra true flag and a single button labelled "取消". It only tells the user
        // that records can't be deleted once the task's date range has ended.
        PubDialog pubDialog = new PubDialog(this, true);
        pubDialog.setTitle("删除巡检记录");
        pubDialog.setMessage("当前任务巡检起止日期已结束，不能\n删除已上报的巡检记录。");
        pubDialog.setConfirm("取消");
        pubDialog.show();

    }

    @Override
    public View getStatusBarView() {
        return null;
    }

    @Override
    public void showError(String msg) {

    }
}
