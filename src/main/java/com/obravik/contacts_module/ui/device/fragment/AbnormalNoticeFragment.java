/*
 * Lists the alarms of one vehicle for one day in a pull-to-refresh list. newInstance stores vbiId
 * and queryTime as arguments, and initData reads them back. initView must find the list and
 * refresh layout before isStart builds the adapter and sends the first request through the
 * presenter's getVehAlarm. The presenter answers through showResult with flag "2", or through
 * showError, and both stop the refresh spinner. Pulling the list or tapping the empty view reloads
 * through refresh, which waits 100 ms before calling getData again.
 */
package com.obravik.contacts_module.ui.device.fragment;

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
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.device.adapters.AbnormalNoticeAdapter;
import com.obravik.contacts_module.ui.device.presenter.DevicePresenter;
import com.obravik.contacts_module.ui.device.presenter.IDeviceContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.HomeAlarmBean;

public class AbnormalNoticeFragment extends BaseFragment<IDeviceContract.Presenter> implements IDeviceContract.View {
    RecyclerView rvList;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private AbnormalNoticeAdapter adapter;
    private View emptView;
    /**
     * Both are filled from the arguments in initData; they stay null if no bundle was given.
     */
    private String vbiId,queryTime;

    /**
     * This needs the views found in initView, and isStart calls it just before the first getData.
     */
    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AbnormalNoticeAdapter(getContext());
        rvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new MyBaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(MyBaseQuickAdapter adapter, View view, int position) {
                HomeAlarmBean.RowsBean bean= (HomeAlarmBean.RowsBean) adapter.getData().get(position);
            }
        });

        // 初始化 SwipeRefreshLayout
        mSwipeRefreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.base_color_75D126));//设置刷新图标颜色

        //添加数据为空显示view
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) rvList.getParent(), false);
        //重新加载数据
        emptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated quick taps are dropped so that only one delayed reload is scheduled.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    refresh();
                }
            }
        });
        //添加一个下拉刷新的监听器
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                scheduleRefresh(AbnormalNoticeFragment.this);
            }
        });
    }

    public static AbnormalNoticeFragment newInstance(String vbiId,String queryTime){
        AbnormalNoticeFragment fragment = new AbnormalNoticeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("vbiId",vbiId);
        bundle.putString("queryTime",queryTime);
        // Because the values are stored as arguments, initData reads them back from the bundle
        // instead of from fields set in this factory.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.contacts_fragment_abnormal_notice;
    }

    @Override
    public void onWidgetClick(View view) {
    }

    @Override
    public void initData(Bundle bundle) {
        if (bundle != null) {
            // A missing key yields "", which getData treats as "use today's date".
            vbiId  = bundle.getString("vbiId","");
            queryTime = bundle.getString("queryTime","");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
    }

    @Override
    public void isStart() {
        initAdapter();
        getData();
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public IDeviceContract.Presenter initPresenter() {
        return new DevicePresenter();
    }

    @Override
    public void showResult(Object date) {

    }
    @Override
    public void showResult(Object date, String flag) {
        // Any other flag is ignored by this screen.
        if ("2".equals(flag)) {
            HomeAlarmBean bean= (HomeAlarmBean) date;
            // Only a non-empty row list replaces the data; a null bean, null rows or zero rows
            // clear the list and show the "no data" empty view. The spinner stops in both
            // branches.
            if(null != bean && null != bean.getRows() && bean.getRows().size()>0){
                adapter.setNewData(bean.getRows());
                mSwipeRefreshLayout.setRefreshing(false);
            }else{
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info)).setText(
                        getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptView.findViewById(R.id.tv_content)).setText(
                        getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showError(String msg) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Rows that are already shown stay visible on error; the failure empty view is used only
        // when the list is empty.
        if(adapter.getData().size()<=0){
            adapter.setEmptyView(emptView);
            ((TextView) emptView.findViewById(R.id.tv_info)).setText(
                    getResources().getString(R.string.base_emptview_failure));
            ((TextView) emptView.findViewById(R.id.tv_content)).setText(
                    getResources().getString(R.string.base_emptview_msgs));
            ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
        }
    }
    /**
     * 获取数据
     */
    private void getData() {
        HttpParams param=new HttpParams(URLs.VEH_ALARM);
        param.put("vbiId",vbiId);
        // The start and end dates are always the same value: today from DateUtils.getNowString()
        // when queryTime is empty, otherwise queryTime itself.
        if(StringUtils.isEmpty(queryTime)){
            param.put("startDate",DateUtils.getNowString());
            param.put("endDate",DateUtils.getNowString());
        }else{
            param.put("startDate",queryTime);
            param.put("endDate",queryTime);
        }

        mPresenter.getVehAlarm(param);
    }

    /**
     * Forwards to the private getData, and it is the only route the delayed runnable uses to
     * reload.
     */
    public static void reloadData(AbnormalNoticeFragment mView) {
        mView.getData();
    }

    private void refresh() {
        //延时刷新
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                reloadData(AbnormalNoticeFragment.this);
            }
        }, 100);//延迟100毫秒
    }

    /**
     * Called from the pull-to-refresh listener, this goes through the same delayed reload as a tap
     * on the empty view.
     */
    public static void scheduleRefresh(AbnormalNoticeFragment mView) {
        mView.refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is null if isStart never ran; otherwise its rows are cleared when the
        // fragment is destroyed.
        if(null!=adapter){
            adapter.setNewData(null);
        }
    }


}
