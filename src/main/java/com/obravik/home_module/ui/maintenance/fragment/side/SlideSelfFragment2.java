/*
 * Shows a paged, searchable list of self-built materials for one manufacturer, supplier and
 * vehicle, and lets the user tick materials into a running selection. Arguments from newInstance
 * seed the filter ids and the already-selected list `defaultList`. Each query goes through the
 * presenter, and the result comes back in showResult under the code "getMyselfMaterialLists".
 * There it is marked against `defaultList` and then paged into the adapter by setData. Item clicks
 * add to or remove from `defaultList` and recompute the price total, and submit posts that same
 * list over the event bus.
 */
package com.obravik.home_module.ui.maintenance.fragment.side;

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

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.maintenance.adapters.MaintSelfSlideAdapter1;
import com.obravik.home_module.ui.maintenance.presenter.IMaintenanceContract;
import com.obravik.home_module.ui.maintenance.presenter.MaintenancePresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.MaintMaterialParam;
import com.obravik.network_library.model.MaintSideMaterialBean;
import com.obravik.network_library.model.UnityMaintMaterialBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class SlideSelfFragment2 extends BaseFragment<IMaintenanceContract.Presenter> implements IMaintenanceContract.View {

    /**
     * Read from the arguments in doBusiness and copied unchanged into every query's parameters.
     */
    private String manufactorId;
    private String supplier;
    private String vehId;
    /**
     * The selection shared by the click handler, getTotal and onSubmit; it starts as the list
     * passed to newInstance and is edited in place.
     */
    private List<UnityMaintMaterialBean> defaultList;
    /**
     * When true, doBusiness focuses the search box and opens the keyboard.
     */
    private boolean showInput;
    EditText etInput;
    LinearLayout linInputClean;
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView rvList;
    private View emptView;
    /**
     * Next page to request: set to 1 by a refresh or a search, and raised by setData after each
     * delivered page.
     */
    private int mPage = 1;
    /**
     * Rows per page, sent as the limit; a page shorter than this is taken as the last one.
     */
    private int mSize = 20;
    /**
     * True when the pending response should replace the list, false when it should be appended.
     */
    private boolean isRefresh = true;
    private TextView tvTitle;
    private MaintSelfSlideAdapter1 adapter;
    TextView tvTotal;

    @Override
    public int bindLayout() {
        return R.layout.fragment_maint_self2;

    }

    /**
     * Sums quantity times unit price over `defaultList`, skipping any bean whose quantity or price
     * string is empty.
     */
    private void getTotal() {
        if (defaultList != null){
            BigDecimal total = new BigDecimal("0.00");
            for (UnityMaintMaterialBean bean : defaultList) {
                if(!StringUtils.isEmpty(bean.getMaterialQuantity()) && !StringUtils.isEmpty(bean.getSinglePrice())){
                    // Both strings are parsed as BigDecimal, so a non-numeric value throws here
                    // rather than being skipped.
                    BigDecimal multiply = new BigDecimal(bean.getMaterialQuantity()).multiply(new BigDecimal(bean.getSinglePrice()));
                    total = total.add(multiply);
                }
            }
            // Rounds half-up to two places, e.g. quantity "3" at price "1.005" gives 3.015, shown
            // as "¥3.02".
            tvTotal.setText("¥"+total.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        }else {
            tvTotal.setText("¥0.00");
        }
    }

    @Override
    public void doBusiness() {

        // doBusiness uses views that initView assigns, so initView must have run first.
        Bundle bundle=getArguments();
        if (bundle!=null){
            manufactorId = bundle.getString("manufactorId");
            supplier = bundle.getString("supplier");
            vehId = bundle.getString("vehId");
            defaultList = (List<UnityMaintMaterialBean>) bundle.getSerializable("defaultList");
            showInput = bundle.getBoolean("showInput");
        }
        tvTitle = findViewById(R.id.auto_toolbar).findViewById(R.id.title_content);
        tvTitle.setText("选择材料");
        LinearLayout linearLayout = findViewById(R.id.auto_toolbar).findViewById(R.id.left_btn);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               KeyboardUtils.hideSoftInput(getActivity());
               // The back button hides the keyboard and posts event code -1168 with an empty
               // string; nothing is done locally.
               EventBusUtils.post(-1168,"");

            }
        });

        //=================输入框筛选==============================
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the box holds text.
                if (s.toString().equals("")) {
                    linInputClean.setVisibility(View.GONE);
                } else {
                    linInputClean.setVisibility(View.VISIBLE);
                }
                // Every text change restarts from page 1 and queries at once, so typing sends one
                // request per edit.
                isRefresh = true;
                mPage = 1;
                queryMaterialBeanLists();
            }
        });

        //初始化Adapter
        initAdapter();
        //设置刷新和加载更多
        initRefresh();
        // Shows the total of the preselected materials before any list has loaded.
        getTotal();
        if (showInput)
        {
            etInput.requestFocus();
            KeyboardUtils.showSoftInput(getActivity());
        }

    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MaintSelfSlideAdapter1();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped row's check flag and redraws just that row before syncing the
                // selection.
                UnityMaintMaterialBean unityMaintMaterialBean = (UnityMaintMaterialBean) adapter.getData().get(position);
                unityMaintMaterialBean.setCheck(!unityMaintMaterialBean.isCheck());
                adapter.notifyItemChanged(position);

                boolean isAdd = false;
                // Scans from the end for a bean with the same mergeId. Any match sets isAdd, and a
                // match is removed only when the row is now unchecked.
                for (int i = defaultList.size() - 1; i >= 0 ; i --) {
                    if(TextUtils.equals(defaultList.get(i).getMergeId(), unityMaintMaterialBean.getMergeId())){
                        isAdd = true;
                    }
                    if(TextUtils.equals(defaultList.get(i).getMergeId(), unityMaintMaterialBean.getMergeId()) && !unityMaintMaterialBean.isCheck()){
                        defaultList.remove(i);
                        break;
                    }
                }
                // With no mergeId match, the bean is appended, so a newly checked row joins the
                // selection.
                if(!isAdd){
                    defaultList.add(unityMaintMaterialBean);
                }
                getTotal();
            }
        });

    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // Binds the views and wires the clear and submit buttons; the search listener is attached
        // later, in doBusiness.
        etInput   =  (EditText) findViewById(R.id.et_input);
        linInputClean   =  (LinearLayout) findViewById(R.id.lin_input_clean);
        mSwipeRefreshLayout =  (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        rvList  =  (RecyclerView) findViewById(R.id.rv_list);
        tvTotal  =  (TextView) findViewById(R.id.tv_total);
        linInputClean.setOnClickListener(view1 -> onCleanInput());
        findViewById(R.id.tv_submit).setOnClickListener(view1 -> onSubmit());
    }

    /**
     * Packs the filter ids, the preselected list and the keyboard flag into the arguments that
     * doBusiness reads back.
     */
    public static SlideSelfFragment2 newInstance(String manufactorId, String supplier, String vehId, List<UnityMaintMaterialBean> defaultList, boolean showInput) {
        Bundle args = new Bundle();
        args.putString("manufactorId", manufactorId);
        args.putString("supplier", supplier);
        args.putString("vehId", vehId);
        // The list must be a Serializable implementation such as ArrayList or this cast throws;
        // null passes through.
        args.putSerializable("defaultList", (Serializable) defaultList);
        args.putBoolean("showInput", showInput);
        SlideSelfFragment2 fragment = new SlideSelfFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void isStart() {
        // Requests the current page with whatever text, page and refresh state the fields hold.
        queryMaterialBeanList();
    }

    @Override
    public void onWidgetClick(View view) {

    }

    //重新加载
    private void refresh() {
        // Waits 100 ms on this thread's looper, then resets to page 1 in replace mode and queries.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isRefresh = true;
                mPage = 1;
                queryMaterialBeanList();
            }
        }, 100);
    }

    //加载更多
    private void loadMore() {
        // Leaves mPage as setData advanced it, so this fetches the page after the last one shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isRefresh = false;
                queryMaterialBeanList();
            }
        }, 100);
    }


    //初始化刷新
    private void initRefresh() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        // Inflated against the list's parent for layout params but not attached; the adapter shows
        // it only when setEmptyView is called.
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) rvList.getParent(), false);
        emptView.setOnClickListener(view -> {
            // Tapping the empty view retries with a refresh unless the tap counts as a double
            // click.
            if (!NoDoubleClickUtils.isDoubleClick())
                refresh();
        });
        adapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rvList);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

    }

    //设置刷新数据
    private void setData(List list) {
        // Advances the page even in refresh mode: a refresh requests page 1 and leaves mPage at 2
        // for the next load-more.
        mPage++;
        int size = list == null ? 0 : list.size();
        // A refresh replaces the data, even with null; a load-more appends only a non-empty list.
        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            if (size > 0) {
                adapter.addData(list);
            }
        }
        // With mSize 20, a 7-row page ends loading and a 20-row page keeps it open for another
        // request.
        if (size < mSize) {  //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String msg) {
        // A failed load-more marks the footer failed so it can be retried.
        if (!isRefresh) {
            adapter.loadMoreFail();
        }
        // The failure empty view is shown only when the message starts with this prefix; any other
        // error leaves the list as it is.
        if (msg.startsWith("codeQueryProjectBeanList")) {
            mSwipeRefreshLayout.setRefreshing(false);//关闭刷新
            adapter.setEmptyView(emptView);
            ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_failure));
            ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
            ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
        }
    }

    @Override
    public void showResult(Object object) {

    }

    @Override
    public IMaintenanceContract.Presenter initPresenter() {
        return new MaintenancePresenter(getContext());
    }

    public void onCleanInput() {
        etInput.setText("");
    }

    public void onSubmit() {
        // Posts the live `defaultList` with event code -1170, including every change made by item
        // clicks.
        EventBusUtils.post(-1170, defaultList);
    }

    @Override
    public void showResult(Object o, String code) {
        if (code.equals("getMyselfMaterialLists")) {
            MaintSideMaterialBean bean = (MaintSideMaterialBean) o;
            // A refresh needs at least one row to count as data, while a load-more accepts an
            // empty row list so setData can end paging.
            if (bean != null && bean.getRows() != null && (isRefresh ? bean.getRows().size() > 0 : true)) {
                // 比对已选数据，比对规则 mergeId 相等，选择了
                List<UnityMaintMaterialBean> materialBeans = bean.getRows();
                // Rows whose mergeId matches a selected bean are pre-checked, so earlier choices
                // stay ticked across pages and searches.
                if (defaultList != null && materialBeans != null) {
                    for (UnityMaintMaterialBean item1 : defaultList) {
                        for (UnityMaintMaterialBean item2 : materialBeans) {
                            if (item1.getMergeId().equals(item2.getMergeId())) {
                                item2.setCheck(true);
                            }
                        }
                    }
                }
                if (isRefresh) {
                    setData(materialBeans);
                    // Turns load-more back on after each refresh and stops the spinner.
                    adapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(materialBeans);
                }
            } else {
                // A null result, null rows or an empty first page clears the list and shows the
                // empty view with the no-data texts.
                mSwipeRefreshLayout.setRefreshing(false);//关闭刷新
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 获取自建材料列表
     */
    private void queryMaterialBeanList() {
        // Sends page and limit as strings, plus the search text, the three argument ids and the
        // stored project id.
        MaintMaterialParam param = new MaintMaterialParam();
        param.setPage(mPage + "");
        param.setLimit(mSize + "");
        param.setMaterialName(etInput.getText().toString());
        param.setManufactorId(manufactorId);
        param.setSupplierId(supplier);
        param.setVehId(vehId);
        param.setProjectId(Storage.getInstance().getProjectId());
        HttpParams httpParams = new HttpParams(URLs.MAINTAIN_TRANSMIT);
        // The whole parameter object is sent as one JSON string under "maintainParam" to the
        // MAINTAIN_TRANSMIT URL.
        httpParams.put("maintainParam", JSON.toJSONString(param));
        mPresenter.getMyselfMaterialList(httpParams, "getMyselfMaterialLists");
    }

    /**
     * Builds the same parameters as queryMaterialBeanList but calls the presenter's
     * getMyselfMaterialLists. It uses the same response code, so showResult handles both replies
     * alike.
     */
    private void queryMaterialBeanLists() {
        MaintMaterialParam param = new MaintMaterialParam();
        param.setPage(mPage + "");
        param.setLimit(mSize + "");
        param.setMaterialName(etInput.getText().toString());
        param.setManufactorId(manufactorId);
        param.setSupplierId(supplier);
        param.setVehId(vehId);
        param.setProjectId(Storage.getInstance().getProjectId());
        HttpParams httpParams = new HttpParams(URLs.MAINTAIN_TRANSMIT);
        httpParams.put("maintainParam", JSON.toJSONString(param));
        mPresenter.getMyselfMaterialLists(httpParams, "getMyselfMaterialLists");
    }
}
