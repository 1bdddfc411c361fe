/*
 * Lets the user page through and search materials, tick rows into a shared selection list, and
 * watch the running total cost of that list. Each query goes through the presenter with page mPage
 * and size mSize, filtered by the search text, typeId and equipment type. showResult marks rows
 * already in defaultList as checked, then setData either replaces or appends them. isRefresh and
 * mPage are shared state: refresh, typing and load-more set them before a query, and setData
 * advances mPage after each page. Tapping a row toggles it in defaultList and recomputes the
 * total, and submit posts the list as event -1170.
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
import com.obravik.home_module.ui.maintenance.adapters.MaintMaterialSlideAdapter1;
import com.obravik.home_module.ui.maintenance.presenter.IMaintenanceContract;
import com.obravik.home_module.ui.maintenance.presenter.MaintenancePresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.MaintMaterialParam;
import com.obravik.network_library.model.MaintSideMaterialBean;
import com.obravik.network_library.model.UnityMaintMaterialBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class SlideMaterialFragment2 extends BaseFragment<IMaintenanceContract.Presenter> implements IMaintenanceContract.View {
    /**
     * mPage is the next page to request and starts at 1. mSize is both the page size sent to the
     * server and the threshold setData uses to decide whether more pages remain.
     */
    private int mPage = 1;
    private int mSize = 20;
    private TextView tvTitle;
    EditText etInput;
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView rvList;
    TextView tvTotal;
    private String title;
    private boolean showInput;
    LinearLayout linInputClean;

    private View emptView;
    /**
     * Decides whether the next reply replaces the list (true) or is appended to it (false). It
     * starts true so that the first reply replaces the list.
     */
    private boolean isRefresh = true;
    private String typeId = "";
    private String equipmentType;
    private List<UnityMaintMaterialBean> defaultList;
    private MaintMaterialSlideAdapter1 adapter;//适配器

    /**
     * The id becomes typeId, the type filter sent with every query. showInput chooses whether
     * doBusiness focuses the search field and opens the keyboard.
     */
    public static SlideMaterialFragment2 newInstance(String title, String equipmentType, String id, List<UnityMaintMaterialBean> defaultList, boolean showInput) {
        Bundle bundle = new Bundle ();
        bundle.putString ("title", title);
        bundle.putString ("equipmentType", equipmentType);
        bundle.putString ("typeId", id);
        bundle.putSerializable ("defaultList", (Serializable) defaultList);
        bundle.putBoolean ("showInput", showInput);
        SlideMaterialFragment2 fragment = new SlideMaterialFragment2 ();
        fragment.setArguments (bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_maint_material2;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        etInput = (EditText) findViewById (R.id.et_input);
        linInputClean = (LinearLayout) findViewById (R.id.lin_input_clean);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById (R.id.swipe_layout);
        rvList = (RecyclerView) findViewById (R.id.rv_list);
        tvTotal = (TextView) findViewById (R.id.tv_total);

        linInputClean.setOnClickListener (v -> onCleanInput ());
        findViewById (R.id.tv_submit).setOnClickListener (v -> onSubmit ());
    }

    @Override
    public void doBusiness() {
        if (getArguments () != null) {
            title = getArguments ().getString ("title");
            equipmentType = getArguments ().getString ("equipmentType");
            typeId = getArguments ().getString ("typeId");
            defaultList = (List<UnityMaintMaterialBean>) getArguments ().getSerializable ("defaultList");
            showInput = getArguments ().getBoolean ("showInput");
        }
        tvTitle = (TextView) findViewById (R.id.auto_toolbar).findViewById (R.id.title_content);
        tvTitle.setText (title);

        ((LinearLayout) findViewById (R.id.auto_toolbar).findViewById (R.id.left_btn)).setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden before the back event is posted so that it does not stay
                // open over whatever is shown next.
                KeyboardUtils.hideSoftInput(getActivity());
                EventBusUtils.post (-1168, "");
            }
        });

        etInput.addTextChangedListener (new TextWatcher () {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while the field holds text.
                if (s.toString ().equals ("")) {
                    linInputClean.setVisibility (View.GONE);
                } else {
                    linInputClean.setVisibility (View.VISIBLE);
                }
                // Every edit, including clearing the field, restarts from page 1 with the new
                // text, so each keystroke sends its own request.
                isRefresh = true;
                mPage = 1;
                // Typing uses the presenter's queryMaterialBeanLists, while refresh, load-more and
                // isStart use queryMaterialBeanList.
                queryMaterialBeanLists ();
            }
        });

        // Order matters: initRefresh attaches the load-more listener to the adapter and inflates
        // emptView, so initAdapter must run first.
        initAdapter ();
        initRefresh ();
        // The total of the incoming selection is shown at once, before any query returns.
        getTotal ();
        if(showInput){
            etInput.requestFocus ();
            KeyboardUtils.showSoftInput(getActivity());
        }
    }

    /**
     * Sums quantity × single price over defaultList in BigDecimal so that decimal amounts add
     * exactly. Items whose quantity or price string is empty are skipped, and the sum is rounded
     * half-up to two places. Example: quantities "2" and "1.5" at prices "3.10" and "0.333" give
     * 6.20 + 0.4995 = 6.6995, which is shown as ¥6.70.
     */
    private void getTotal(){
        if(defaultList!=null){
            BigDecimal b = new BigDecimal("0.00");
            for (UnityMaintMaterialBean defaultBean : defaultList) {
                if (!StringUtils.isEmpty(defaultBean.getMaterialQuantity()) && !StringUtils.isEmpty(defaultBean.getSinglePrice())) {
                    b = b.add(new BigDecimal(defaultBean.getMaterialQuantity()).multiply(new BigDecimal(defaultBean.getSinglePrice())));
                }
            }
            tvTotal.setText ("¥" + b.setScale (2, BigDecimal.ROUND_HALF_UP).toString ());
        }else{
            // With no selection list the total shows as zero.
            tvTotal.setText ("¥0.00");
        }
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void isStart() {
        queryMaterialBeanList ();
    }

    @Override
    public void showResult(Object o) {

    }

    @Override
    public void showError(String errorMsg) {
        // When a load-more fails, the adapter's load-more footer is marked as failed.
        if (!isRefresh) {
            adapter.loadMoreFail ();
        }
        // Only errors whose message starts with "codeQueryProjectBeanList" stop the spinner and
        // show the failure empty view; other errors leave the list unchanged.
        if (errorMsg.startsWith ("codeQueryProjectBeanList")) {
            mSwipeRefreshLayout.setRefreshing (false);
            adapter.setEmptyView (emptView);
            ((TextView) emptView.findViewById (R.id.tv_info)).setText (getResources ().getString (R.string.base_emptview_failure));
            ((TextView) emptView.findViewById (R.id.tv_content)).setText (getResources ().getString (R.string.base_emptview_msgs));
            ((ImageView) emptView.findViewById (R.id.iv_empty)).setImageResource (R.mipmap.base_empty_failure_ico2);
        }
    }

    @Override
    public IMaintenanceContract.Presenter initPresenter() {
        return new MaintenancePresenter (getContext ());
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void showResult(Object result, String code) {
        if (code.equals ("codeQueryMaterialBeanList")) {
            MaintSideMaterialBean bringUpBean = (MaintSideMaterialBean) result;
            // A result is accepted when this is a load-more (even with null or zero rows) or a
            // refresh with at least one row. A null or empty refresh falls through to the empty
            // view.
            if (bringUpBean != null && (!isRefresh || (bringUpBean.getRows () != null && bringUpBean.getRows ().size () > 0))) {
                List<UnityMaintMaterialBean> lsit = bringUpBean.getRows ();
                // Marks each returned row whose id matches a selected item, so a material picked
                // earlier shows as checked. The nested loop compares every selected item with
                // every row on the page.
                if (defaultList != null && lsit!=null) {
                    for (UnityMaintMaterialBean defaultBean : defaultList) {
                        for (UnityMaintMaterialBean bean : lsit) {
                            if (defaultBean.getId ().equals (bean.getId ())) {
                                bean.setCheck (true);
                            }
                        }
                    }
                }
                // After a refresh, load-more is switched back on and the spinner stopped. A
                // load-more reply only passes its rows on to be appended.
                if (isRefresh) {
                    setData (lsit);
                    adapter.setEnableLoadMore (true);
                    mSwipeRefreshLayout.setRefreshing (false);
                } else {
                    setData (lsit);
                }
            } else {
                // A null or empty refresh clears the rows and shows the empty view with the "no
                // data" texts and the same icon that the failure case uses.
                mSwipeRefreshLayout.setRefreshing (false);
                adapter.setNewData (null);
                adapter.setEmptyView (emptView);
                ((TextView) emptView.findViewById (R.id.tv_info)).setText (getResources ().getString (R.string.base_emptview_msg));
                ((TextView) emptView.findViewById (R.id.tv_content)).setText (getResources ().getString (R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById (R.id.iv_empty)).setImageResource (R.mipmap.base_empty_failure_ico2);

                emptView.setVisibility (View.VISIBLE);
            }
        }
    }

    private void initAdapter() {
        rvList.setLayoutManager (new LinearLayoutManager (getContext ()));

        adapter = new MaintMaterialSlideAdapter1 (getContext ());
        rvList.setAdapter (adapter);

        adapter.setOnItemClickListener (new MyBaseQuickAdapter.OnItemClickListener () {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped row's check mark and redraws only that row, then brings
                // defaultList into line with it.
                UnityMaintMaterialBean bringUpBean = (UnityMaintMaterialBean) adapter.getData ().get (position);
                bringUpBean.setCheck(!bringUpBean.isCheck());
                adapter.notifyItemChanged(position);
                boolean aboolean=false;
                // Scans the selection from the end and notes whether the row's id is present. The
                // matching entry is removed only if the row is now unchecked. Example: an empty
                // selection and a tap on row "A" checks it, finds no match and adds it. A second
                // tap unchecks it, finds the match, removes it and stops.
                for (int i = defaultList.size()-1; i>=0 ; i--) {
                    UnityMaintMaterialBean defaultBean = defaultList.get(i);
                    if(defaultBean.getId().equals(bringUpBean.getId())){
                        aboolean=true;
                    }
                    if(defaultBean.getId().equals(bringUpBean.getId()) && !bringUpBean.isCheck()){
                        defaultList.remove(i);
                        break;
                    }
                }
                // A row that is not yet in the selection is added. The row object itself is
                // stored, so its check flag travels with it.
                if(!aboolean){
                    defaultList.add(bringUpBean);
                }

                // The total is recomputed after every toggle so that the footer follows the
                // selection.
                getTotal();
            }
        });
    }

    private void initRefresh(){
        mSwipeRefreshLayout.setColorSchemeColors (getResources ().getColor (R.color.base_color_75D126));
        // The empty view is inflated against rvList's parent without being attached, so the
        // adapter can show it in place of the list.
        emptView = getLayoutInflater ().inflate (R.layout.common_view_empty_for_aty, (ViewGroup) rvList.getParent (), false);

        emptView.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                // Quick repeated taps on the empty view are ignored, so a single refresh is queued
                // rather than several.
                if (!NoDoubleClickUtils.isDoubleClick ()) {
                    refresh ();
                }
            }
        });
        adapter.setOnLoadMoreListener (new MyBaseQuickAdapter.RequestLoadMoreListener () {
            @Override
            public void onLoadMoreRequested() {
                loadMore ();
            }
        }, rvList);
        mSwipeRefreshLayout.setOnRefreshListener (new SwipeRefreshLayout.OnRefreshListener () {
            @Override
            public void onRefresh() {
                refresh ();
            }
        });
    }

    public void onSubmit(){
        // Posts the same list object that the row taps have been editing, including any items that
        // came in through newInstance.
        EventBusUtils.post (-1170, defaultList);
    }

    public void onCleanInput() {
        // Setting empty text fires afterTextChanged, which hides the clear button, resets to page
        // 1 and queries again.
        etInput.setText ("");
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // The flags are set inside the delayed runnable, so isRefresh changes only when the query
        // is actually sent, 100 ms after the request.
        new Handler ().postDelayed (new Runnable () {
            @Override
            public void run() {
                isRefresh = false;
                queryMaterialBeanList ();
            }
        }, 100);
    }

    private void refresh(){
        new Handler ().postDelayed (new Runnable () {
            @Override
            public void run() {
                isRefresh = true;
                mPage = 1;
                queryMaterialBeanList ();
            }
        }, 100);
    }

    /**
     * 设置数据
     *
     * @param data
     */
    private void setData(List data) {
        //更新数据
        mPage++;
        // A null page counts as zero rows. Example with mSize 20: a refresh returning 20 rows
        // replaces the list, calls loadMoreComplete and moves mPage to 2. A following load-more
        // returning 5 rows appends them and calls loadMoreEnd(false).
        int size = data == null ? 0 : data.size ();
        if (isRefresh) {
            adapter.setNewData (data);
        } else {
            if (size > 0) {
                adapter.addData (data);
            }
        }
        if (size < mSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd (isRefresh);
        } else {
            adapter.loadMoreComplete ();
        }
    }

    /**
     * 物料列表查询
     */
    private void queryMaterialBeanList() {
        MaintMaterialParam param = new MaintMaterialParam ();
        // Page and limit are sent as strings, and the material name is whatever the search field
        // holds, possibly empty.
        param.setPage ("" + mPage);
        param.setLimit ("" + mSize);
        param.setMaterialName (etInput.getText ().toString ());
        param.setTypeId (typeId);
        param.setEquipmentType (equipmentType);

        HttpParams params = new HttpParams (URLs.MAINTAIN_TRANSMIT);
        params.put ("maintainParam", JSON.toJSONString (param));
        mPresenter.queryMaterialBeanList (params);
    }

    /**
     * 物料列表查询
     */
    private void queryMaterialBeanLists() {
        MaintMaterialParam param = new MaintMaterialParam ();
        param.setPage ("" + mPage);
        param.setLimit ("" + mSize);
        param.setMaterialName (etInput.getText ().toString ());
        param.setTypeId (typeId);
        param.setEquipmentType (equipmentType);

        HttpParams params = new HttpParams (URLs.MAINTAIN_TRANSMIT);
        params.put ("maintainParam", JSON.toJSONString (param));
        mPresenter.queryMaterialBeanLists (params);
    }
}
