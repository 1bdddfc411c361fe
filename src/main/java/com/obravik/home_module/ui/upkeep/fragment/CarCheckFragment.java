/*
 * Shows a paged, searchable list of vehicle annual-inspection records on one tab of
 * CarCheckActivity, and opens a web detail page when a row is tapped. Each request goes through
 * the presenter as a map of filters: the activity's subsystem code, the search text, the page
 * number, the page size and an optional reminder flag. Replies come back through showResult under
 * the code "codeInspectionList". The shared fields mPage and isRefresh decide whether a reply
 * replaces the list or is appended to it. Every reload path sets mPage to 1 and isRefresh to true
 * before asking, and setData advances mPage after each reply.
 */
package com.obravik.home_module.ui.upkeep.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.AnyEventTypes;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.upkeep.adapters.CarCheckAdapter;
import com.obravik.home_module.ui.upkeep.presenter.IUpkeepContract;
import com.obravik.home_module.ui.upkeep.presenter.UpkeepKlmyPresenter;
import com.obravik.home_module.ui.upkeep.presenter.UpkeepPresenter;
import com.obravik.home_module.ui.upkeep.view.CarCheckActivity;
import com.obravik.network_library.model.SubsystemBean;
import com.obravik.network_library.model.YearCheckBean;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements TextWatcher so that every edit to the search box reloads the list from the first
 * page.
 */
public class CarCheckFragment extends BaseFragment<IUpkeepContract.Presenter> implements IUpkeepContract.View, TextWatcher {
    EditText etInput;
    RecyclerView rvList;
    SwipeRefreshLayout mSwipeRefreshLayout;
    LinearLayout linInputClean;
    private CarCheckAdapter adapter;

    /**
     * Next page number to request. It starts at 1, goes back to 1 on every reload, and is raised
     * by setData after each reply. After the first page arrives it is 2.
     */
    private int mPage = 1;
    private int mSize = 20;
    /**
     * True when the pending reply should replace the list, false when it is a load-more page. It
     * is set before each request and read by showResult, showError and setData.
     */
    private boolean isRefresh = true;
    private View emptView;
    /**
     * -1 means no reminder filter. Any other value adds onlyWithRemind to each request and lets
     * this fragment load whichever tab is showing.
     */
    private Integer tag = -1;
    private int tabPosition;

    /**
     * Only "position" is stored here, so a fragment built by this method alone keeps tag at -1.
     */
    public static CarCheckFragment newInstance(int position) {
        CarCheckFragment carCheckFragment = new CarCheckFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position",position);
        carCheckFragment.setArguments(bundle);
        return carCheckFragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.home_fragment_car_check_child;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        etInput = (EditText) findViewById(R.id.et_input);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        linInputClean = (LinearLayout) findViewById(R.id.lin_input_clean);
        // Clearing the text fires afterTextChanged, which reloads the list with empty keywords.
        linInputClean.setOnClickListener(view -> onViewClicked());
    }
    @Override
    public void initData(Bundle bundle) {
        if (bundle != null) {
            // Both keys fall back to -1 when they are absent.
            tag = bundle.getInt("tag",-1);
            tabPosition = bundle.getInt("position",-1);
        }
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void isStart() {
        // Paired with the unregister call in onDestroy.
        EventBusUtils.register(this);//注册EventBus
        etInput.addTextChangedListener(this);
        initAdapter();
        //仅当前为第一个页签或带提醒筛选时立即请求
        if (((CarCheckActivity)getActivity()).getPagerPosition() == 0 || tag != -1) {
            getInspectionList();
        }
    }

    @Override
    public void doBusiness() {

    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the same tag, so it knows about the reminder filter too.
        adapter = new CarCheckAdapter(tag);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                if(NoDoubleClickUtils.isNotDoubleClick()) {
                    YearCheckBean listBean = (YearCheckBean) adapter.getData().get(position);
                    // The row is given a role code, serialized to JSON and passed to UrlPath to
                    // build the detail URL. That URL is then opened through the web activity
                    // route.
                    listBean.setRoleCode(PermissionCodeUtils.checkRoleCode("10002"));
                    String json = new Gson().toJson(listBean);
                    String checkDetailUrl = UrlPath.getInstance().getYearCheckDetail(json);
                    ARouter.getInstance().build("/common/baseWebActivity").withString("toUrl", checkDetailUrl).navigation(getActivity());
                }
            }
        });
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        // Inflated against rvList's parent for layout params but not attached. It only appears
        // through setEmptyView after an error or an empty refresh.
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) rvList.getParent(), false);
        emptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    mPage = 1;
                    isRefresh = true;
                    refresh();
                }
            }
        });
        adapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // mPage is left as setData advanced it, so this asks for the page after the last
                // one received.
                isRefresh = false;
                loadMore();
            }
        }, rvList);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                mPage = 1;
                // Load-more stays off while the first page is fetched. showResult turns it back on
                // after a refresh that returns rows.
                adapter.setEnableLoadMore(false);
                refresh();
            }
        });
    }

    /**
     * Builds the same map as getInspectionList but calls the presenter's getInspectionLists. Only
     * the search watcher uses it.
     */
    private void getInspectionLists() {
        HashMap<String, Object> mhashMap = new HashMap<>();
        SubsystemBean subsystemBean = ((CarCheckActivity)getActivity()).getSubsystemBean();
        // When the subsystem or its code is missing, the systemCode key is left out of the
        // request.
        if (subsystemBean != null && !StringUtils.isEmpty(subsystemBean.getSubsystemCode()))
            mhashMap.put("systemCode", subsystemBean.getSubsystemCode());

        mhashMap.put("isShowNoTerminal", true);
        mhashMap.put("keywords", etInput.getText().toString());
        // With mPage 3 and mSize 20, this asks for rows 41 to 60.
        mhashMap.put("current", mPage);
        mhashMap.put("rowCount", mSize);
        if (tag != -1) {
            mhashMap.put("onlyWithRemind", true);
        }
        mPresenter.getInspectionLists(mhashMap);
    }

    public void getInspectionList() {
        SubsystemBean subsystemBean = ((CarCheckActivity)getActivity()).getSubsystemBean();
        HashMap<String, Object> mhashMap = new HashMap<>();
        if (subsystemBean != null && !StringUtils.isEmpty(subsystemBean.getSubsystemCode()))
            mhashMap.put("systemCode", subsystemBean.getSubsystemCode());

        mhashMap.put("isShowNoTerminal", true);
        mhashMap.put("keywords", etInput.getText().toString());
        mhashMap.put("current", mPage);
        mhashMap.put("rowCount", mSize);
        if (tag != -1) {
            mhashMap.put("onlyWithRemind", true);
        }
        mPresenter.getInspectionList(mhashMap);
    }

    @Override
    public void showError(String msg) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more marks the footer as failed. A failed refresh just stops the
        // spinner.
        if (!isRefresh) {
            adapter.loadMoreFail();
        }
        // The failure view replaces the list only when no rows are shown, so rows already loaded
        // stay visible after a failed request.
        if (adapter.getData().size() <= 0) {
            adapter.setEmptyView(emptView);
            ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_failure));
            ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
            ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
        }
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String requestCode) {
        if ("codeInspectionList".equals(requestCode)) {
            ((CarCheckActivity)getActivity()).getMaintainCount();
            // Every list reply, empty or not, first asks the activity to update its counts.
            List<YearCheckBean> yearCheckBeans = (List<YearCheckBean>) result;
            // A null or empty result only counts as "no data" on a refresh. A null or empty
            // load-more page goes to setData, which ends paging and keeps the rows already shown.
            if (isRefresh && (yearCheckBeans == null || yearCheckBeans.size() <= 0)) {
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
            } else {

                // A refresh that returns rows replaces the list, turns load-more back on and stops
                // the spinner. A load-more reply only appends.
                if (isRefresh) {
                    setData(yearCheckBeans);
                    adapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(yearCheckBeans);
                }
            }
        }
    }

    @Override
    public IUpkeepContract.Presenter initPresenter() {
        // The login flag picks which presenter serves every request made by this fragment.
        if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()) {
            return new UpkeepKlmyPresenter(getContext());
        } else {
            return new UpkeepPresenter(getContext());
        }
    }

    private void setData(List<YearCheckBean> yearCheckBeans) {
        // Raised even for an empty page, so the next load-more moves past it.
        mPage++;
        int dataSize = yearCheckBeans == null ? 0 : yearCheckBeans.size();
        if (isRefresh) {
            adapter.setNewData(yearCheckBeans);
        } else {
            if (dataSize > 0) {
                adapter.addData(yearCheckBeans);
            }
        }
        // A page shorter than mSize counts as the last one. For example, 20 rows call
        // loadMoreComplete and leave mPage at 2, while 7 rows call loadMoreEnd.
        if (dataSize < mSize) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    private void loadMore() {
        // The 100 ms delay runs on the main looper. The activity check skips the request if the
        // fragment has been detached by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) return;
                getInspectionList();
            }
        }, 100);
    }

    private void refresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) return;
                // Turned off again here because the empty view's click path reaches refresh
                // without disabling load-more first.
                adapter.setEnableLoadMore(false);
                getInspectionList();
            }
        }, 100);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Every change in the text, including each keystroke, resets to page 1 and requests at
        // once with no delay.
        mPage = 1;
        isRefresh = true;
        if (adapter != null) {
            adapter.setEnableLoadMore(false);
        }
        getInspectionLists();
        if (editable.length() > 0) {
            linInputClean.setVisibility(View.VISIBLE);
        } else {
            linInputClean.setVisibility(View.GONE);
        }
    }
    @Subscribe
    public void onType(AnyEventType event) {
        // Events -1125 and -1143 are handled the same way: reload from page 1, but only when the
        // activity's isShow0 is true or a reminder tag is set.
        if (event.getEventCode()==-1125){
            if (((CarCheckActivity)getActivity()).isShow0() || tag != -1) {
                mPage = 1;
                isRefresh = true;
                if (adapter != null) {
                    adapter.setEnableLoadMore(false);
                }
                getInspectionList();
            }
        }else if(event.getEventCode() ==-1143 ){
            if (((CarCheckActivity)getActivity()).isShow0() || tag != -1) {
                mPage = 1;
                isRefresh = true;
                if (adapter != null) {
                    adapter.setEnableLoadMore(false);
                }
                getInspectionList();
            }
        }
    }
    public void onViewClicked() {
        etInput.setText("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in isStart.
        EventBusUtils.unregister(this);
    }

    //刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onType(AnyEventTypes event) {
        if (event == null) {
            return;
        }
        // Only the "REFRESH_LIST" code is handled here. A null event or any other code is ignored.
        if (TextUtils.equals(event.getEventCode(), "REFRESH_LIST")) {
            MLog.e("年检刷新成功");

            if (((CarCheckActivity)getActivity()).isShow0() || tag != -1) {
                //刷新数据
                mPage = 1;
                isRefresh = true;
                if (adapter != null) {
                    adapter.setEnableLoadMore(false);
                }
                getInspectionList();
            }

            // Posted after every REFRESH_LIST event, whether or not this fragment reloaded.
            EventBusUtils.post(-1132, "");
        }
    }
}
