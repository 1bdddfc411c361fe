/*
 * Shows the in-progress events for the project id saved in SPUtils, loading them through the
 * contract's presenter and handling each reply in showResult or showError by its request tag.
 * isStart sends two separate requests, the close-permission check and the list fetch. Their
 * replies can come back in either order, so the permission reply is kept in permissionBean and
 * applied to the adapter in both reply branches. Tapping a row opens the realtime map after a
 * location permission request, the row's location link opens the count list, and the close link
 * asks for confirmation before sending closeEvent.
 */
package com.obravik.lc_library.ui.list.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.Permission2MessageUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.lc_library.R;
import com.obravik.lc_library.adapter.LcEventIngListAdapter;
import com.obravik.lc_library.ui.list.LcEventListActivity;
import com.obravik.lc_library.ui.list.presenter.ILcEventListContract;
import com.obravik.lc_library.ui.list.presenter.LcEventListPresenter;
import com.obravik.lc_library.ui.map.view.realtime.LcMapRealtimeActivity;
import com.obravik.network_library.model.LcClosePermissionBean;
import com.obravik.network_library.model.LcEventIngListBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.permission.PermissionUtil;

import org.greenrobot.eventbus.Subscribe;
import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 处置中的事件列表
 */
public class LcEventIngFragment extends BaseFragment<ILcEventListContract.Presenter> implements ILcEventListContract.View {

    SmartRefreshLayout refreshLayout;
    RecyclerView rvList;
    private LcEventIngListAdapter adapter;
    private View viewEmpty;
    /**
     * Last reply of the close-permission query; it stays null until that reply arrives and is
     * applied again each time a new list is set.
     */
    private LcClosePermissionBean permissionBean;

    public static LcEventIngFragment newInstance() {
        return new LcEventIngFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_lc_event_ing;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View v) {

    }

    /**
     * 查询关闭事件权限
     */
    private void hasClosePermission() {
        // Sent with an empty body; the reply comes back to showResult under the tag
        // hasClosePermission.
        Map<String, Object> requestBody = new HashMap<>();
        mPresenter.hasClosePermission(requestBody, "hasClosePermission");
    }

    public void getList() {
        // An empty string is sent when no project id was saved.
        String projectId = SPUtils.getInstance().getString("projectId", "");
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("projectId", projectId);
        // The tag must match the string showResult and showError compare against, or the reply
        // falls through every branch.
        mPresenter.getEventIngList(requestBody, "getEventIngList");
    }

    /**
     * 关闭事件
     *
     * @param eventId 事件id
     */
    private void closeEvent(String eventId) {
        String projectId = SPUtils.getInstance().getString("projectId", "");
        LoginBean loginInfo = Storage.getInstance().getLoginInfo();
        // Uses the employer name, with the nickname passed to StrUtil.getDefaultValue as the
        // default.
        String employerName = StrUtil.getDefaultValue(loginInfo.getEmployerName(), loginInfo.getNickName());
        // Longitude, latitude and address are read from Storage at the moment of closing.
        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();

        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("reportPersonName", employerName);//上报人名称
        requestBody.put("eventLon", locationInfo.getLon());//事件经度
        requestBody.put("eventlat", locationInfo.getLat());//事件纬度
        requestBody.put("eventAddress", locationInfo.getAddress());//事件地址
        requestBody.put("projectId", projectId);
        requestBody.put("eventId", eventId);//事件id
        mPresenter.closeEvent(requestBody, "closeEvent");
    }

    @Override
    public void isStart() {
        hasClosePermission();
        getList();
    }

    @Override
    public void initData(Bundle bundle) {
        // Registered here and unregistered in onDestroy, so bus events reload the list for the
        // fragment's whole life.
        EventBusUtils.register(this);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        // initAdapter also inflates viewEmpty, which showError and showResult use, so it must run
        // before any reply arrives.
        initAdapter();
        initRefresh();
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public ILcEventListContract.Presenter initPresenter() {
        return new LcEventListPresenter();
    }

    @Override
    public void showError(String requestTag) {
        // Both indicators are stopped for every failed request, not only the list fetch.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Only a failed list fetch switches the empty view to failure text; a failed permission or
        // close request changes nothing else.
        if (StringUtils.equals(requestTag, "getEventIngList")) {
            ((TextView) viewEmpty.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_failure));
            ((TextView) viewEmpty.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
            ((ImageView) viewEmpty.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe
    public void onEventBus(AnyEventType event) {
        // Any of these four codes reloads the list, and every other code is ignored.
        if (event.getEventCode() == -1300 ||
                event.getEventCode() == -1301 ||
                event.getEventCode() == -1302 ||
                event.getEventCode() == -1308) {
            getList();
        }
    }

    private void initRefresh() {
        // Only pull-to-refresh is wired; the list is fetched whole, with no paging.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> getList());
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LcEventIngListAdapter(getContext());
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The row is read before the permission request, so the map opens for the tapped row.
            LcEventIngListBean itemData = this.adapter.getItem(position);
            PermissionUtil.requestPermission(getContext(), Permission2MessageUtils.LOCATION_TIPS,
                    () -> {
                        Intent intent = new Intent(requireActivity(), LcMapRealtimeActivity.class);
                        intent.putExtra("eventId", itemData.getId());
                        startActivity(intent);
                    } ,PermissionData.Group.LOCATION
            );
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            LcEventIngListBean itemData = this.adapter.getItem(position);

            if (view.getId() == R.id.lin_location) { //跳转事件统计列表
                // The route gets both the event id and the event code.
                ARouter.getInstance().build("/longcheng/LcEventCountListActivity")
                        .withString("eventId", itemData.getId())//事件id
                        .withString("eventCode", itemData.getEventCode())
                        .navigation();
            }else if (view.getId() == R.id.lin_close) {//关闭事件
                PubDialog pubDialog = new PubDialog(getContext());
                pubDialog.setTitle("提示")
                        .setMessage("您确定环提人员已离开龙城，且要关闭此次环提吗？")
                        .setConfirm("确认")
                        .setCancel("取消")
                        .setConfirmCallback(() -> {
                            // The dialog closes right after the request is sent; the success toast
                            // appears only when showResult receives the closeEvent tag.
                            closeEvent(itemData.getId());
                            pubDialog.dismiss();
                        })
                        .setCancelCallback(() ->
                                pubDialog.dismiss()
                        );
               pubDialog.show();
            }
        });
        // Inflated with the RecyclerView's parent for layout params but not attached; the adapter
        // shows it as its empty view.
        viewEmpty = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) rvList.getParent(), false);
        adapter.setEmptyView(viewEmpty);
        viewEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isDoubleClick filters rapid repeat taps, so one retry sends one list request.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    getList();
                }
            }
        });
    }

    @Override
    public void showResult(Object result, String requestTag) {
        if (StringUtils.equals(requestTag, "hasClosePermission")) {
            // Stored even when it cannot be applied yet, so the list branch can apply it once rows
            // arrive.
            permissionBean = (LcClosePermissionBean) result;
            //是否可以关闭事件
            if (adapter == null || ObjectUtils.isEmpty(adapter.getData())) {
                return;
            }
            // Close is enabled only when getCloseHtEvent equals exactly "1"; any other value, null
            // included, passes false.
            adapter.setHasPermission(StringUtils.equals("1", permissionBean.getCloseHtEvent()));
        } else if (StringUtils.equals(requestTag, "getEventIngList")) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

            List<LcEventIngListBean> data = (List<LcEventIngListBean>) result;
            adapter.setNewData(data);
            //是否可以关闭事件
            if (permissionBean != null) {
                adapter.setHasPermission(StringUtils.equals("1", permissionBean.getCloseHtEvent()));
            }

            if (data != null) {
                // Sets tab 0's count, for example 3 rows gives setTableValue(0, 3); the host
                // activity must be LcEventListActivity.
                LcEventListActivity act = (LcEventListActivity) getActivity();
                //设置处置中tab数量
                act.setTableValue(0, data.size());
            }
            // Reads the adapter's data, so the empty-state text is set whenever no rows show after
            // the update.
            if (adapter.getData().size() <= 0) {
                ((TextView) viewEmpty.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) viewEmpty.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) viewEmpty.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
            }
        } else if (StringUtils.equals(requestTag, "closeEvent")) {
            ToastUtils.show("关闭成功");
            // Code -1301 is one of the codes onEventBus reloads on, so every subscriber registered
            // for it reloads, this fragment included.
            EventBusUtils.post(-1301);
            getList();
        }
    }

}
