/*
 * Lists the selectable leaf projects under one node, pages through them, filters them by name and
 * keeps a running price total of the chosen ones. The user's choices live in defaultList, which
 * comes in through the arguments, is updated on every item tap and is posted under event code
 * -1169 on submit. Queries send mPage, mSize and the search text through the presenter. showResult
 * pre-checks rows already in defaultList and hands them to setData, which replaces or appends the
 * adapter data and advances mPage. isRefresh tells showResult, showError and setData whether a
 * response belongs to a first-page load or to a load-more.
 */
package com.obravik.home_module.ui.maintenance.fragment.side;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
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
import com.obravik.home_module.R;
import com.obravik.home_module.ui.maintenance.adapters.MaintProjectSlideAdapter1;
import com.obravik.home_module.ui.maintenance.presenter.IMaintenanceContract;
import com.obravik.home_module.ui.maintenance.presenter.MaintenancePresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.MaintProjectParam;
import com.obravik.network_library.model.MaintSideProjectBean;
import com.obravik.network_library.model.UnityMaintProjectBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class SlideProjectFragment2 extends BaseFragment<IMaintenanceContract.Presenter> implements IMaintenanceContract.View{
    LinearLayout linInputClean;
    EditText etInput;

    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView rvList;
    TextView tvTotal;

    private View emptView;

    /**
     * Next page to request; refresh and every search edit reset it to 1, and setData increments it
     * after each successful page.
     */
    private int mPage = 1;
    /**
     * Page size sent as the limit; a page with fewer rows than this means there are no further
     * pages.
     */
    private int mSize = 20;
    private boolean isRefresh = true;//是否是 刷新

    private MaintProjectSlideAdapter1 adapter;

    private TextView tvTitle;
    private String title;
    private String equipmentType;
    private int maintType = 0;
    private String parentId = "";
    private List<UnityMaintProjectBean> defaultList;
    /**
     * When true, doBusiness focuses the search field and opens the keyboard once the page is set
     * up.
     */
    private boolean showInput;

    /**
     * Sums workHour times price over defaultList with BigDecimal and shows the sum rounded half up
     * to two decimals. For example, 1.5 h at 80 plus 2 h at 12.345 gives 120 + 24.690 = 144.69.
     * Rows missing either value are skipped, but a non-numeric value makes the BigDecimal
     * constructor throw. A null list shows ¥0.00.
     */
    private void getTotal(){
        if(defaultList != null){
            BigDecimal total = new BigDecimal("0.00");
            for(UnityMaintProjectBean bean : defaultList){
                if(StringUtils.isEmpty(bean.getWorkHour()) || StringUtils.isEmpty(bean.getPrice())){
                    continue;
                }
                BigDecimal b1 = new BigDecimal(bean.getWorkHour());
                BigDecimal b2 = new BigDecimal(bean.getPrice());
                total = total.add(b1.multiply(b2));
            }
            tvTotal.setText("¥" + total.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
        }else{
            tvTotal.setText("¥0.00");
        }
    }

    private void initAdapter(){
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MaintProjectSlideAdapter1(getContext());
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                UnityMaintProjectBean bean = (UnityMaintProjectBean) adapter.getData().get(position);
                // Flips the row's check state and redraws only that row.
                bean.setCheck(!bean.isCheck());
                adapter.notifyItemChanged(position);
                boolean isChoose = false;
                // Matches by id rather than by reference, because rows from a fresh query and the
                // saved entries can be different objects. isChoose records that the id was already
                // chosen, and a match whose row is now unchecked is removed, with the loop
                // stopping there.
                for (int i = defaultList.size()-1; i >= 0; i--) {
                    UnityMaintProjectBean bean1 = defaultList.get(i);
                    if(bean1.getId().equals(bean.getId())){
                        isChoose = true;
                    }
                    if(bean1.getId().equals(bean.getId()) && !bean.isCheck()){
                        defaultList.remove(i);
                        break;
                    }
                }
                // Only an id not yet in defaultList is appended, so re-checking a row already
                // present does not add it twice.
                if(!isChoose){
                    defaultList.add(bean);
                }
                // Recomputes the total after every change to the selection.
                getTotal();
            }
        });
    }

    private void initRefresh(){
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        // Inflated against rvList's parent for its layout params but not attached; it becomes the
        // adapter's empty view on no data or on failure.
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) rvList.getParent(), false);
        emptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so that one tap gives one refresh.
                if(!NoDoubleClickUtils.isDoubleClick()){
                    refresh();
                }
            }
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

    private void loadMore() {
        // Runs the query 100 ms later on this thread's looper. isRefresh is cleared only then, so
        // setData appends this page instead of replacing the list.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isRefresh = false;
                queryProjectBeanList();
            }
        }, 100);
    }

    public static SlideProjectFragment2 newInstance(String title, String equipmentType, int type, String parentId, List<UnityMaintProjectBean> defaultList, boolean showInput){
        Bundle b = new Bundle();
        b.putString("title", title);
        b.putString("equipmentType", equipmentType);
        b.putInt("type", type);
        b.putString("parentId", parentId);
        b.putSerializable("defaultList", (Serializable) defaultList);
        b.putBoolean("showInput", showInput);

        SlideProjectFragment2 fragment = new SlideProjectFragment2();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_maint_project2;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        etInput = findViewById(R.id.et_input);
        linInputClean = findViewById(R.id.lin_input_clean);

        mSwipeRefreshLayout = findViewById(R.id.swipe_layout);
        rvList = findViewById(R.id.rv_list);
        tvTotal = findViewById(R.id.tv_total);

        linInputClean.setOnClickListener(view -> onCleanInput());
        findViewById(R.id.tv_submit).setOnClickListener(view -> onSubmit());
    }

    @Override
    public void doBusiness() {
        Bundle bundle = getArguments();
        if(bundle != null){
            title = bundle.getString("title");
            equipmentType = bundle.getString("equipmentType");
            maintType = bundle.getInt("type", 0);
            parentId = bundle.getString("parentId");
            defaultList = (List) bundle.getSerializable("defaultList");
            showInput = bundle.getBoolean("showInput", false);
        }

        tvTitle = (TextView) findViewById(R.id.auto_toolbar).findViewById(R.id.title_content);
        tvTitle.setText(title);
        LinearLayout linLeft = (LinearLayout) findViewById(R.id.auto_toolbar).findViewById(R.id.left_btn);
        linLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the keyboard before leaving, since the search field may have opened it.
                KeyboardUtils.hideSoftInput(getActivity());
                EventBusUtils.post(-1168, "");
            }
        });

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while the field has text.
                if(s.toString().equals("")){
                    linInputClean.setVisibility(View.GONE);
                }else{
                    linInputClean.setVisibility(View.VISIBLE);
                }
                // Every edit restarts from page 1 and queries at once through
                // queryProjectBeanLists with the current text, without the 100 ms delay that
                // refresh uses.
                isRefresh = true;
                mPage = 1;
                queryProjectBeanLists();
            }
        });

        // initAdapter must come before initRefresh, which registers the load-more listener on the
        // adapter; getTotal then shows the total for the list passed in.
        initAdapter();
        initRefresh();
        getTotal();
        if(showInput){
            etInput.requestFocus();
            KeyboardUtils.showSoftInput(getActivity());
        }
    }

    @Override
    public void initData(Bundle intentExtras) {
    }

    @Override
    public void isStart() {
        // First load on start, with mPage 1 and isRefresh still true.
        queryProjectBeanList();
    }

    @Override
    public void showError(String errorMsg) {
        // Only error strings that begin with this query's result code are handled here.
        if(errorMsg.startsWith("codeQueryProjectBeanList")){
            mSwipeRefreshLayout.setRefreshing(false);
            // A failed load-more is reported to the adapter so its footer leaves the loading
            // state; in both cases the empty view then shows the failure message.
            if(!isRefresh){
                adapter.loadMoreFail();
            }
            //判断是否数据显示失败 刷新布局
            adapter.setEmptyView(emptView);
            ((TextView)emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_failure));
            ((TextView)emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
            ((ImageView)emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
        }
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    /**
     * Setting empty text fires afterTextChanged, which hides the clear button and re-queries with
     * no name filter.
     */
    public void onCleanInput(){
        etInput.setText("");
    }

    public void onSubmit(){
        // Posts the whole chosen list under -1169.
        EventBusUtils.post(-1169, defaultList);
    }

    private void refresh(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Resetting the paging makes setData replace the adapter data rather than append
                // to it.
                isRefresh = true;
                mPage = 1;
                queryProjectBeanList();
            }
        }, 100);
    }

    private void queryProjectBeanList(){
        MaintProjectParam param = new MaintProjectParam();
        param.setPage(mPage + "");
        param.setLimit(mSize + "");
        // The search text is the name filter; an empty field sends "".
        param.setTypeName(etInput.getText().toString());
        param.setParentId(parentId);
        param.setMaintainType(maintType + "");
        param.setEquipmentType(equipmentType);
        HttpParams httpParams = new HttpParams(URLs.MAINTAIN_TRANSMIT);
        httpParams.put("maintainParam", JSON.toJSONString(param));
        mPresenter.queryProjectBeanList(httpParams);
    }

    private void queryProjectBeanLists(){
        MaintProjectParam param = new MaintProjectParam();
        param.setPage(mPage + "");
        param.setLimit(mSize + "");
        param.setTypeName(etInput.getText().toString());
        param.setParentId(parentId);
        param.setMaintainType(maintType + "");
        param.setEquipmentType(equipmentType);
        HttpParams httpParams = new HttpParams(URLs.MAINTAIN_TRANSMIT);
        httpParams.put("maintainParam", JSON.toJSONString(param));
        mPresenter.queryProjectBeanLists(httpParams);
    }

    @Override
    public IMaintenanceContract.Presenter initPresenter() {
        return new MaintenancePresenter(getContext());
    }

    @Override
    public void showResult(Object result, String codeStr) {
        if(codeStr.equals("codeQueryProjectBeanList")){
            MaintSideProjectBean bean = (MaintSideProjectBean) result;
            // The empty view appears when the result is null, or when a first page has no rows. An
            // empty load-more page instead goes to setData, which ends load more.
            if(bean == null || (isRefresh && (bean.getRows() == null || bean.getRows().size()<=0))){
                mSwipeRefreshLayout.setRefreshing(false);
                //判断是否数据显示失败 刷新布局
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                ((TextView)emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView)emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView)emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
            }else{
                // Marks every row whose id is in defaultList as checked, so earlier choices stay
                // ticked after a search, a refresh or a new page.
                if(defaultList != null && bean.getRows() != null){
                    for (UnityMaintProjectBean bean0 : defaultList) {
                        for (UnityMaintProjectBean bean1 : bean.getRows()) {
                            if(bean0.getId().equals(bean1.getId())){
                                bean1.setCheck(true);
                            }
                        }
                    }
                }
                // A refresh also turns load more back on and stops the swipe spinner, while a
                // load-more page only needs its rows added.
                if(isRefresh){
                    setData(bean.getRows());
                    adapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                }else{
                    setData(bean.getRows());
                }
            }
        }
    }

    /**
     * Advances mPage after every page, then replaces the rows on a refresh or appends them on a
     * non-empty load more. With mSize 20, a page of 20 rows calls loadMoreComplete because more
     * may follow, while a page of 7 rows, or none, calls loadMoreEnd with isRefresh.
     */
    private void setData(List list) {
        mPage++;
        final int size = list == null ? 0 : list.size();
        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            if (size > 0) {
                adapter.addData(list);
            }
        }
        if (size < mSize) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }
}
