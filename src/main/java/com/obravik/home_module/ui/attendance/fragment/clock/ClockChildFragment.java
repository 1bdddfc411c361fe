/*
 * Shows one tab of daily clock registrations for a project, listing unregistered rows (position 0)
 * or registered rows (position 1) for one search date and, optionally, one organisation. The list
 * is fetched page by page through the attendance presenter, whose callbacks showResult and
 * showError route answers by method-name tag. Every request reads the shared fields mPage,
 * isRefresh, searchTime and orgBean. Swipe-to-refresh, tapping the empty view and event-bus events
 * restart at page 1, while scrolling to the end asks for the next page. The organisations fetched
 * with onlyMyGroup set decide which rows may be opened for point registration.
 */
package com.obravik.home_module.ui.attendance.fragment.clock;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.ClockListAdapter;
import com.obravik.home_module.ui.attendance.presenter.AttendancePresenter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.home_module.ui.attendance.view.clock.AddPeopleClockActivity;
import com.obravik.home_module.ui.attendance.view.clock.ClockDetailActivity;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.ClockRegisterDayListBean;
import com.obravik.network_library.model.ProjectOrgListBean;

import org.greenrobot.eventbus.Subscribe;
import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.List;

import androidx.core.content.ContextCompat;

public class ClockChildFragment extends BaseFragment<IAttendanceContract.Presenter> implements IAttendanceContract.View {

    SwipeRefreshLayout refreshLayout;
    RecyclerView rvList;
    private ClockListAdapter adapter;
    private View emptView;
    /**
     * Date string in yyyy-MM-dd form, set to today in doBusiness and replaced by the data of event
     * -1175; it is sent as searchDate.
     */
    private String searchTime;
    private ProjectOrgListBean orgBean;//选择的组织
    /**
     * One-based page index sent as current; every reload resets it to 1, loadMore increments it,
     * and a failed load-more steps it back.
     */
    private int mPage = 1;
    private int mSize = 20;//每页大小 默认20条
    /**
     * True while the pending request is a first-page load; showResult and setData use it to choose
     * between replacing and appending rows.
     */
    private boolean isRefresh = true;
    /**
     * Stays null until the projectOrgList answer arrives, so item clicks in the unregistered tab
     * are refused before then.
     */
    private List<ProjectOrgListBean> myOrgList;


    /**
     * Tab index read from the arguments; it is sent as isRegister, handed to the adapter, and
     * selects the click behaviour: 0 opens point registration, 1 opens the detail screen.
     */
    private int pagePosition = 0;

    /**
     * Stores the tab index under "position", which doBusiness reads back with a default of 0.
     */
    public static ClockChildFragment getInstance(int position) {
        ClockChildFragment fragment = new ClockChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_clock_child;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {

    }

    @Override
    public void doBusiness() {
        // Registers for the AnyEventType events handled in onRefresh; onDestroy unregisters, so
        // the subscription lasts as long as the fragment.
        EventBusUtils.register(this);
        if (getArguments() != null) {
            pagePosition = getArguments().getInt("position", 0);
        }
        searchTime = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
        // initAdapter and initRefresh use rvList and refreshLayout, which initData assigns, so
        // initData must have run first; initRefresh also needs the adapter built by initAdapter.
        initAdapter();
        initRefresh();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        refreshLayout = findViewById(R.id.swipe_layout);
        rvList = findViewById(R.id.rv_list);
    }

    @Override
    public void onWidgetClick(View v) {

    }

    @Override
    public void isStart() {
        // Both requests go out together; each answer is told apart by its tag in showResult and
        // writes its own field, so either may arrive first.
        getRegisterDayList();
        //获取联合组织数据
        getProjectOrgList();
    }

    /**
     * 获取联合组织
     */
    private void getProjectOrgList() {
        // Only the user's own groups are requested; the tag projectOrgList routes the answer into
        // myOrgList.
        HttpParams httpParams = new HttpParams(URLs.GET_PROJECT_ORG_LIST);
        httpParams.put("queryType", "0");
        httpParams.put("onlyMyGroup", true);
        mPresenter.getProjectOrgList(httpParams, "projectOrgList");
    }

    /**
     * 获取打卡登记列表
     */
    public void getRegisterDayList() {
        HttpParams httpParams = new HttpParams(URLs.CLOCK_REGISTER_DAY_LIST);
        // Without a chosen organisation, groupId is left out, so rows are not filtered by group.
        if (orgBean != null) {
            httpParams.put("groupId", orgBean.getId());
        }
        httpParams.put("isRegister", pagePosition);
        httpParams.put("searchDate", searchTime);
        httpParams.put("current", mPage);
        httpParams.put("rowCount", mSize);
        mPresenter.getRegisterDayList(httpParams);
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ClockListAdapter(getContext(), pagePosition);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter1, View view, int position) {
                // Rapid repeat taps are ignored so the target screen does not open twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                ClockRegisterDayListBean clockRegisterBean = adapter.getData().get(position);
                //未登记
                if (pagePosition == 0) {
                    // Only members whose memberType is exactly "1" may register points.
                    if (!Storage.getInstance().getProjectInfo().getMemberType().equals("1")) {
                        ToastUtils.show("你没有该项目点到权限");
                        return;
                    }
                    boolean isAuth = false;
                    // A missing or empty organisation list, including one not yet loaded, refuses
                    // the click.
                    if (ObjectUtils.isEmpty(myOrgList)) {
                        ToastUtils.show("你没有该组织点到权限");
                        return;
                    } else {
                        if (!ObjectUtils.isEmpty(myOrgList) && myOrgList.size() > 0) {
                            for (ProjectOrgListBean orgListBean : myOrgList) {
                                // A row is allowed only when its non-empty groupId equals one
                                // organisation id; for example, groupId "12" against organisations
                                // "7" and "12" sets isAuth.
                                if (!StringUtils.isEmpty(clockRegisterBean.getGroupId())
                                        && clockRegisterBean.getGroupId().equals(orgListBean.getId())) {
                                    isAuth = true;
                                }
                            }
                        }
                        if (!isAuth) {
                            ToastUtils.show("你没有该组织点到权限");
                            return;
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("modelType", 1);
                    bundle.putString("createTime", searchTime);//默认选择时间
                    bundle.putString("orgId", clockRegisterBean.getGroupId());
                    // Opens point registration in mode 1 for the row's group, preset to the date
                    // being viewed.
                    readyGo(AddPeopleClockActivity.class, bundle);
                } else if (pagePosition == 1) {
                    //已登记
                    if (!Storage.getInstance().getProjectInfo().getMemberType().equals("1")) {
                        ToastUtils.show("你没有该项目点到权限");
                        return;
                    }
                    // In the registered tab a missing organisation match does not block the click;
                    // it only becomes isMyself for the detail screen.
                    boolean isAuth = false;
                    if (!ObjectUtils.isEmpty(myOrgList) && myOrgList.size() > 0) {
                        for (ProjectOrgListBean orgListBean : myOrgList) {
                            if (!StringUtils.isEmpty(clockRegisterBean.getGroupId())
                                    && clockRegisterBean.getGroupId().equals(orgListBean.getId())) {
                                isAuth = true;
                            }
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("detailBean", clockRegisterBean);
                    bundle.putInt("modelType", 2);
                    bundle.putBoolean("isMyself", isAuth);
                    // Unlike the unregistered branch, the date passed is the row's own createTime
                    // rather than searchTime.
                    bundle.putString("createTime", clockRegisterBean.getCreateTime());
                    //点击跳转详细
                    readyGo(ClockDetailActivity.class, bundle);
                }
            }
        });
    }

    private void initRefresh() {
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.base_color_75D126));
        // The view is inflated against the list's parent without being attached, so the adapter
        // can show it as its empty view; tapping it reloads page 1.
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) rvList.getParent(), false);
        emptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                refresh();
            }
        });
        // Load-more is bound to rvList, so reaching the bottom of the list calls loadMore.
        adapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rvList);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void refresh() {
        // Both paging actions run 100 ms later on a Handler tied to the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPage = 1;
                isRefresh = true;
                // Load-more stays off during a first-page reload and is switched back on only when
                // a non-empty first page arrives.
                adapter.setEnableLoadMore(false);
                getRegisterDayList();
            }
        }, 100);
    }

    private void loadMore() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The page is advanced before the request and stepped back by showError on
                // failure, so after page 3 fails the next loadMore asks for page 3 again.
                mPage++;
                isRefresh = false;
                getRegisterDayList();
            }
        }, 100);
    }

    @Override
    public IAttendanceContract.Presenter initPresenter() {
        return new AttendancePresenter(getContext());
    }

    @Override
    public void showError(String error, String mothedName) {

    }

    @Override
    public void showError(String mothedName) {
        // Only a failed load-more undoes the page step and marks the footer as failed; a failed
        // first-page load leaves mPage at 1.
        if (!isRefresh) {
            mPage--;
            adapter.loadMoreFail();
        }
        // The spinner is stopped and the failure view prepared only for tags starting with
        // codeRegisterPointListError, and only when no rows are shown, so a failed reload keeps
        // earlier rows visible.
        if (mothedName.startsWith("codeRegisterPointListError")) {
            refreshLayout.setRefreshing(false);
            if (adapter.getData().size() <= 0) {
                adapter.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_failure));
                ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
            }
        }
    }

    @Override
    public void showResult(Object o) {

    }

    @Override
    public void showResult(Object data, String mothedName) {
        // Answers are routed by tag; a tag that matches neither branch is ignored.
        if ("projectOrgList".equals(mothedName)) {
            //查询我的联合组织
            myOrgList = (List<ProjectOrgListBean>) data;
        } else if ("codeRegisterDayList".equals(mothedName)) {
            List<ClockRegisterDayListBean> list = (List<ClockRegisterDayListBean>) data;
            // Rows are applied on a load-more or a non-empty first page. A null or empty first page
            // clears the adapter and shows the empty view. A null or empty load-more page still
            // goes through setData so paging can end.
            if (!isRefresh || (list != null && list.size() > 0)) {
                if (isRefresh) {
                    setData(list);
                    // Turns paging back on after refresh switched it off.
                    adapter.setEnableLoadMore(true);
                    refreshLayout.setRefreshing(false);
                } else {
                    setData(list);
                }
            } else {
                refreshLayout.setRefreshing(false);
                // Clears earlier rows, so a date or organisation with no records shows the empty
                // view instead of stale data.
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setData(List<ClockRegisterDayListBean> list) {
        // A null page counts as zero rows.
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            if (size > 0) {
                adapter.addData(list);
            }
        }
        // With mSize 20, a page of 20 rows means more may follow, so loadMoreComplete keeps
        // paging; a page of 7 or 0 rows ends paging through loadMoreEnd.
        if (size < mSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Subscribe
    public void onRefresh(AnyEventType event) {
        //切换查询日期
        if (-1175 == event.getEventCode()) {
            // Each event below sets page 1 and isRefresh before requesting, so the answer replaces
            // the list; unlike refresh, it runs at once and does not switch load-more off.
            searchTime = (String) event.getAnyData();
            mPage = 1;
            isRefresh = true;
            getRegisterDayList();
        }
        //切换组织
        if (-1174 == event.getEventCode()) {
            // The chosen organisation is kept and filters every later request by groupId.
            orgBean = (ProjectOrgListBean) event.getAnyData();
            mPage = 1;
            isRefresh = true;
            getRegisterDayList();
        }
        // Codes -1145 and -1146 use no event data and reload page 1 with the current date and
        // organisation.
        if (-1145 == event.getEventCode()) {
            mPage = 1;
            isRefresh = true;
            getRegisterDayList();
        }
        if (-1146 == event.getEventCode()) {
            mPage = 1;
            isRefresh = true;
            getRegisterDayList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration made in doBusiness.
        EventBusUtils.unregister(this);
    }
}
