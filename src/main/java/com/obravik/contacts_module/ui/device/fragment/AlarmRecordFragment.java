/*
 * Shows the alarm records of one vehicle, identified by the vbiId argument, in a swipe-to-refresh
 * list. initData reads vbiId, and initView binds the views that isStart needs, because isStart
 * builds the adapter and then fires the first request through the presenter. The presenter answers
 * through showResult(result, tag) or showError, which fill the adapter or show the shared empty
 * view. A swipe or a tap on the empty view goes through requestRefresh and refresh, which reload
 * through getData after a 100 ms delay. Tapping a row opens FenceByAlarmActivity with the alarm's
 * details.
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

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.abnormal.view.FenceByAlarmActivity;
import com.obravik.contacts_module.ui.device.adapters.DeviceAlarmAdapter;
import com.obravik.contacts_module.ui.device.presenter.DevicePresenter;
import com.obravik.contacts_module.ui.device.presenter.IDeviceContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.HomeAlarmBean;

public class AlarmRecordFragment extends BaseFragment<IDeviceContract.Presenter> implements IDeviceContract.View {
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView rvList;
    private DeviceAlarmAdapter adapter;
    private View emptView;
    private String vbiId;

    /**
     * Sends the same DateUtils.getNowString() value as both startDate and endDate, with vbiId
     * taken from the arguments; the answer comes back asynchronously in showResult with tag "2".
     */
    private void getData() {
        HttpParams httpParams = new HttpParams(URLs.VEH_ALARM);
        httpParams.put("vbiId", vbiId);
        httpParams.put("startDate", DateUtils.getNowString());
        httpParams.put("endDate", DateUtils.getNowString());
        mPresenter.getVehAlarm(httpParams);
    }

    /**
     * The "vbiId" key must match the one initData reads back, or vbiId ends up empty.
     */
    public static AlarmRecordFragment newInstance(String vbiId) {
        AlarmRecordFragment fragment = new AlarmRecordFragment();
        Bundle args = new Bundle();
        args.putString("vbiId", vbiId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.contacts_fragment_alarm_record;
    }

    @Override
    public void initData(Bundle bundle) {
    if (bundle!=null){
        // A missing key gives "" rather than null; if there is no bundle at all, vbiId stays null.
        vbiId = bundle.getString("vbiId","");
    }
    }

    @Override
    public void initView(Bundle savedInstanceState, View mView) {
        rvList = findViewById(R.id.rv_list);
        mSwipeRefreshLayout=findViewById(R.id.swipeLayout);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void isStart() {
        // The adapter must exist before getData, because showResult and showError dereference it;
        // each call to isStart replaces the adapter with a fresh one.
        initAdapter();
        getData();
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DeviceAlarmAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Rapid repeat taps are dropped so that the activity is opened only once.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    HomeAlarmBean.RowsBean bean = (HomeAlarmBean.RowsBean) adapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    // Alarm type "3" sends tag 2 plus the alarm time as a long and the vbiId, and
                    // type "6" sends tag 1; any other type sends no "tag" entry at all.
                    if (StringUtils.equals(bean.getAlarmTypeId(), "3")){
                        bundle.putInt("tag",2);
                        bundle.putLong("time", DateUtils.parseDateLong(bean.getAlarmTime()));
                        bundle.putString("vbiId", bean.getVbiId());
                    }else if(StringUtils.equals(bean.getAlarmTypeId(), "6")){
                        bundle.putInt("tag",1);
                    }
                    bundle.putString("alarmTypeName",bean.getAlarmType());
                    bundle.putString("alarmId",bean.getAlarmId());
                    // An empty latitude becomes ""; otherwise the value is turned into a string by
                    // concatenation, for example 30.5 becomes "30.5".
                    bundle.putString("lat",  ObjectUtils.isEmpty(bean.getLatitude())?"":bean.getLatitude()+"");
                    bundle.putString("lon",ObjectUtils.isEmpty(bean.getLongitude())?"":bean.getLongitude()+"");
                    bundle.putInt("position",-1);
                    readyGo(FenceByAlarmActivity.class,bundle);
                }
            }
        });
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        // The list's parent supplies layout params, but attachToRoot is false; the view is only
        // attached later, when setEmptyView is called.
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) rvList.getParent(), false);
        emptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // Goes through the same delayed path as a swipe, so both kinds of refresh
                    // behave alike.
                    requestRefresh(AlarmRecordFragment.this);
                }
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestRefresh(AlarmRecordFragment.this);
            }
        });
    }

    @Override
    public void showError(String errorMsg) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Failure art appears only when nothing is listed, so rows already shown survive a failed
        // refresh.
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
    public IDeviceContract.Presenter initPresenter() {
        return new DevicePresenter();
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void showResult(Object result, String tag) {

        // Only tag "2" carries a HomeAlarmBean; results with other tags are ignored.
        if ("2".equals(tag)) {
            HomeAlarmBean bean = (HomeAlarmBean) result;
            if (bean != null && bean.getRows() != null && bean.getRows().size() > 0) {
                adapter.setNewData(bean.getRows());
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
                // Clears the old rows so that an empty answer after a refresh doesn't leave stale
                // alarms next to the empty view.
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
            }
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment that is destroyed before isStart has built the adapter.
        if (adapter!=null){
            adapter.setNewData(null);
        }
    }

    public static void reloadAlarmData(AlarmRecordFragment fragment) {
        fragment.getData();

    }

    private void refresh() {
        // The Handler is tied to the looper of the calling thread; the refresh listeners run on
        // the UI thread, so the reload happens 100 ms later on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                reloadAlarmData(AlarmRecordFragment.this);
            }
        }, 100L);
    }

    public static void requestRefresh(AlarmRecordFragment fragment) {
        fragment.refresh();
    }
}
