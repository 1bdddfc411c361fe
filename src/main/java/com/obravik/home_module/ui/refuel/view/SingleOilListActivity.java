/*
 * Shows one vehicle's refuel records as a paged list with pull-to-refresh and load-more, under a
 * header built from intent extras. The presenter is picked from a flag in the stored login info,
 * and getData() sends it the vehicle id, page, page size and optional date range. Results come
 * back through showResult(data, flag) or showError(msg). The fields mPage and isRefresh are shared
 * between these steps: refresh() resets the page and sets refresh mode, loadMore() clears it, and
 * setData() advances the page after each delivered batch. isStart() must build the adapter before
 * initRefresh(), because initRefresh() registers the load-more listener on it.
 */
package com.obravik.home_module.ui.refuel.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.refuel.adapter.RefuelOneAdapter;
import com.obravik.home_module.ui.refuel.presenter.IOilContract;
import com.obravik.home_module.ui.refuel.presenter.OilKlmyPresenter;
import com.obravik.home_module.ui.refuel.presenter.OilPresenter;
import com.obravik.network_library.model.OilHistroyListBean;
import com.obravik.network_library.model.carinfo.VehEquipmentBean;

import java.util.HashMap;
import java.util.List;

/**
 * 单车加油记录列表
 */
public class SingleOilListActivity extends BaseMvpActivity<IOilContract.Presenter> implements IOilContract.View {
    TextView tvPlate;//车牌（车编）
    TextView tvType;//车型
    TextView tvModel;//车辆型号
    RecyclerView rvList;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private int mPage = 1;//当前页
    private int mSize = 20;//页面大小
    private boolean isRefresh = true;//是否是刷新操作

    private RefuelOneAdapter adapter;
    private View emptView;

    private String vbiId = "";
    private String plate = "";
    private String carNo = "";
    private String carType = "";
    private String carNumber = "";
    private String startDate = "";
    private String endDate = "";

    @Override
    public IOilContract.Presenter initPresenter() {
        // Both presenters implement IOilContract.Presenter, so the rest of the class works the
        // same whichever one the login flag selects.
        if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()) {
            return new OilKlmyPresenter(this);
        } else {
            return new OilPresenter(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_oil_histroy_list;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Views are bound first because the extras below are written straight into tvPlate, tvType
        // and tvModel.
        initViews();
        //初始化数据
        if (getIntent() != null && getIntent().getExtras() != null) {
            vbiId = getIntent().getStringExtra("vbiId");
            plate = getIntent().getStringExtra("plate");
            carNo = getIntent().getStringExtra("carNo");

            carType = getIntent().getStringExtra("carType");
            carNumber = getIntent().getStringExtra("carNumber");

            startDate = getIntent().getStringExtra("startDate");
            endDate = getIntent().getStringExtra("endDate");

            // The header shows "carNo(plate)" when both are set, for example carNo "A12" and plate
            // "X1" give "A12(X1)". Otherwise it shows whichever one is non-empty, or an empty
            // string; StringUtils.isEmpty counts a missing (null) extra as empty.
            if (!StringUtils.isEmpty(carNo) && !StringUtils.isEmpty(plate)) {
                tvPlate.setText(carNo + "(" + plate + ")");
            } else {
                if (!StringUtils.isEmpty(carNo)) {
                    tvPlate.setText(carNo);
                } else if (!StringUtils.isEmpty(plate)) {
                    tvPlate.setText(plate);
                } else {
                    tvPlate.setText("");
                }
            }
            tvType.setText(carType);
            tvModel.setText(carNumber);
        }
    }

    @Override
    public void isStart() {
        // initAdapter() must come first: initRefresh() attaches the load-more listener to the
        // adapter it creates.
        initAdapter();
        initRefresh();

        // The first request uses the initial mPage 1 and isRefresh true, so its result goes down
        // the refresh path in showResult.
        getData();
    }

    @Override
    public void showResult(Object data) {
    }

    @Override
    public void showError(String msg) {
        // The spinner is always stopped. A failed load-more marks the adapter footer as failed.
        // The failure empty view replaces the list only when no rows are loaded; rows that are
        // already shown stay.
        mSwipeRefreshLayout.setRefreshing(false);
        if (!isRefresh) {
            adapter.loadMoreFail();
        }
        if (adapter.getData().size() <= 0) {
            adapter.setEmptyView(emptView);
            TextView tvTitle = (TextView) emptView.findViewById(R.id.tv_info);
            tvTitle.setText(getResources().getString(R.string.base_emptview_failure));

            TextView tvContent = (TextView) emptView.findViewById(R.id.tv_content);
            tvContent.setText(getResources().getString(R.string.base_emptview_msgs));

            ImageView ivEmp = (ImageView) emptView.findViewById(R.id.iv_empty);
            ivEmp.setImageResource(R.mipmap.base_empty_failure_ico2);
        }
    }

    @Override
    public void showResult(Object data, String flag) {
        // "codeEquipment" rebuilds the header from the returned equipment bean, using the same
        // both/either/none rule as initEventAndData.
        if ("codeEquipment".equals(flag)) {
            VehEquipmentBean vehEquipmentBean = (VehEquipmentBean) data;
            if (!StringUtils.isEmpty(vehEquipmentBean.getManufacturingNo()) && !StringUtils.isEmpty(vehEquipmentBean.getLicense())) {
                tvPlate.setText(vehEquipmentBean.getManufacturingNo() + "(" + vehEquipmentBean.getLicense() + ")");
            } else {
                if (!StringUtils.isEmpty(vehEquipmentBean.getManufacturingNo())) {
                    tvPlate.setText(vehEquipmentBean.getManufacturingNo());
                } else if (!StringUtils.isEmpty(vehEquipmentBean.getLicense())) {
                    tvPlate.setText(vehEquipmentBean.getLicense());
                } else {
                    tvPlate.setText("");
                }
            }
            tvType.setText(vehEquipmentBean.getVehClass());

            tvModel.setText(vehEquipmentBean.getVehTypeName());
        } else if ("codeRefuelList".equals(flag)) {
            List<OilHistroyListBean> lists = (List<OilHistroyListBean>) data;
            // A null or empty list clears the screen only on refresh. A null or empty load-more page
            // goes to setData(), which ends paging.
            if (isRefresh && (lists == null || lists.size() <= 0)) {
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                TextView tvTitle = (TextView) emptView.findViewById(R.id.tv_info);
                tvTitle.setText(getResources().getString(R.string.base_emptview_msg));

                TextView tvContent = (TextView) emptView.findViewById(R.id.tv_content);
                tvContent.setText(getResources().getString(R.string.base_emptview_msgs));

                ImageView ivEmp = (ImageView) emptView.findViewById(R.id.iv_empty);
                ivEmp.setImageResource(R.mipmap.base_empty_failure_ico2);

                emptView.setVisibility(View.VISIBLE);
            } else {
                //关闭刷新
                if (isRefresh) {
                    setData(lists);
                    adapter.setEnableLoadMore(true);
                    SingleOilListActivity.this.mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(lists);
                }
            }
        }
    }

    private void initViews() {
        tvPlate = (TextView) findViewById(R.id.tv_plate);
        tvType = (TextView) findViewById(R.id.tv_type);
        tvModel = (TextView) findViewById(R.id.tv_model);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
    }

    private void getData() {
        // mPage is the 1-based page that setData() has advanced to; rowCount matches mSize so
        // setData can tell when a page is short.
        HashMap<String, Object> params = new HashMap<>();
        params.put("vbiId", vbiId);
        params.put("current", mPage);
        params.put("rowCount", mSize);

        // The date filter is sent only when both ends are present; a single date is ignored.
        if (!StringUtils.isEmpty(startDate) && !StringUtils.isEmpty(endDate)) {
            params.put("searchStartTime", startDate);
            params.put("searchEndTime", endDate);
        }

        params.put("isShowNoTerminal", true);

        mPresenter.getOilHistroyList(params);
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RefuelOneAdapter();
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Rapid repeat taps are dropped so the detail screen opens once.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The tapped row's bean is passed whole, as a Serializable under the key "bean".
                OilHistroyListBean bean = (OilHistroyListBean) adapter.getData().get(position);

                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                readyGo(OilMsgDetailActivity.class, bundle);
            }
        });
    }

    private void initRefresh() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        //空view添加刷新点击事件
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) rvList.getParent(), false);
        emptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    refresh();
                }
            }
        });

        //添加加载更多监听
        adapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rvList);

        //添加刷新监听
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // mPage is left alone here because setData() already advanced it past the last loaded
        // page. The request runs after a 100 ms delay on a new Handler.
        SingleOilListActivity.this.isRefresh = false;
        //延时请求数据
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 100);
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Load-more is switched off so a scroll cannot fetch a page while page 1 is being
        // reloaded. showResult switches it back on after a non-empty refresh.
        SingleOilListActivity.this.mPage = 1;
        SingleOilListActivity.this.isRefresh = true;
        adapter.setEnableLoadMore(false);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 100);
    }

    /**
     * 设置数据
     */
    private void setData(List newList) {
        // The page advances on every delivered batch, even an empty one. For example, after a
        // refresh with mPage 1 it becomes 2, so the next loadMore asks for page 2.
        mPage++;
        int size = (newList == null) ? 0 : newList.size();

        if (isRefresh) {
            adapter.setNewData(newList);
        } else {
            if (size > 0) {
                adapter.addData(newList);
            }
        }

        // A batch shorter than mSize means there is no more data: 12 rows with mSize 20 end
        // paging, while a full 20 rows call loadMoreComplete so the next scroll requests more. A
        // null list counts as 0 rows.
        if (size < mSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }
}
