/*
 * Lists the samples recorded under one event, opened through its router path with eventId and
 * eventCode extras. Setup injects those extras, binds the views and attaches the adapter. isStart
 * then asks the presenter for the close-permission flag and for the sample list. Each reply comes
 * back through showResult and is dispatched on the flag string sent with its request. The two
 * replies can arrive in either order, so each one applies the permission flag only once the other
 * has arrived. The header mirrors the last row, and a successful delete or update posts an
 * event-bus code and reloads the list.
 */
package com.obravik.lc_library.ui.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.lc_library.R;
import com.obravik.lc_library.adapter.LcSampleRegListAdapter;
import com.obravik.lc_library.ui.list.presenter.ILcEventListContract;
import com.obravik.lc_library.ui.list.presenter.LcEventListPresenter;
import com.obravik.network_library.model.LcClosePermissionBean;
import com.obravik.network_library.model.LcHTSampleListBean;
import com.obravik.network_library.model.login.LoginBean;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;

@Route(path = "/longcheng/LcEventCountListActivity")
public class LcEventCountListActivity extends BaseMvpActivity<ILcEventListContract.Presenter> implements ILcEventListContract.View {

    /**
     * Required: isStart stops with a toast and sends no request when this is empty.
     */
    @Autowired
    String eventId;
    @Autowired
    String eventCode;
    TextView tvCode;
    TextView tvLastSample;
    TextView tvFinishTime;
    TextView tvFinishAddress;
    TextView tvCountNum;
    RecyclerView rvList;
    private LcSampleRegListAdapter adapter;
    /**
     * Null until the permission reply arrives; a later list reply reads it to set the adapter's
     * permission flag again.
     */
    private LcClosePermissionBean permissionBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lc_event_count_list;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public ILcEventListContract.Presenter initPresenter() {
        return new LcEventListPresenter();
    }

    @Override
    public void initEventAndData() {
        // Must come before the tvCode text is set, so that eventCode already holds the intent
        // value.
        ARouter.getInstance().inject(this);
        // Binds the views before initAdapter uses rvList.
        initViews();
        tvCode.setText(StringUtils.isEmpty(eventCode) ? "" : eventCode);
        initAdapter();
    }

    private void initViews() {
        tvCode = (TextView) findViewById(R.id.tv_code);
        tvLastSample = (TextView) findViewById(R.id.tv_last_sample);
        tvFinishTime = (TextView) findViewById(R.id.tv_finish_time);
        tvFinishAddress = (TextView) findViewById(R.id.tv_finish_address);
        tvCountNum = (TextView) findViewById(R.id.tv_count_num);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LcSampleRegListAdapter(this);
        rvList.setAdapter(adapter);
        // Only the delete child view reacts. The item is read at click time, and this.adapter is
        // needed because the lambda parameter shadows the field.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            LcHTSampleListBean item = this.adapter.getItem(position);
            int i = view.getId();
            if (i == R.id.tv_delete) {//删除
                PubDialog dialog = new PubDialog(this);
                dialog.setTitle("提示").setMessage("是否确认删除")
                        .setConfirm("确认")
                        .setCancel("取消")
                        .setConfirmCallback(()->{
                            dialog.dismiss();
                            deleteHTEventSample(item);
                        })
                        .setCancelCallback(() -> dialog.dismiss()).show();
            }
        });
    }

    @Override
    public void isStart() {
        if (StringUtils.isEmpty(eventId)) {
            ToastUtils.show("事件id不能为空！");
            return;
        }
        // Both requests go out without waiting for each other, so their replies may arrive in
        // either order.
        hasClosePermission();
        getHTSampleList();
    }

    private void getHTSampleList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("eventId", eventId);
        mPresenter.getHTSampleList(params, "getHTSampleList");
    }

    /**
     * 是否有关闭事件权限
     */
    private void hasClosePermission() {
        HashMap<String, Object> params = new HashMap<>();
        // The map is sent empty; the reply is handled under the flag hasClosePermission.
        mPresenter.hasClosePermission(params, "hasClosePermission");
    }

    private void deleteHTEventSample(LcHTSampleListBean bean) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sampleId", bean.getSampleId());
        params.put("eventId", bean.getEventId());
        mPresenter.deleteHTEventSample(params, "deleteHTEventSample");
    }

    private void updateHTEventSample(LcHTSampleListBean bean, int type) {
        // Falls back to an empty string when no projectId has been saved.
        String projectId = SPUtils.getInstance().getString("projectId", "");
        LoginBean loginInfo = Storage.getInstance().getLoginInfo();
        String user = StrUtil.getDefaultValue(loginInfo.getEmployerName(), loginInfo.getNickName());
        HashMap<String, Object> params = new HashMap<>();
        params.put("sampleId", bean.getSampleId());
        params.put("projectId", projectId);
        params.put("eventId", bean.getEventId());
        params.put("handleType", type);
        params.put("handleUserName", user);
        mPresenter.updateHTEventSample(params, "updateHTEventSample");
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String flag) {
        // Dispatches on the flag that the matching request passed to the presenter.
        if (StringUtils.equals(flag, "hasClosePermission")) {
            permissionBean = (LcClosePermissionBean) result;
            // Skipped while the list is still empty; the list reply then applies the saved bean
            // instead.
            if (adapter != null && !ObjectUtils.isEmpty(adapter.getData())) {
                // Permission is true only when getCloseHtEvent equals "1"; any other value,
                // including null, gives false.
                adapter.setHasPermission(StringUtils.equals("1", permissionBean.getCloseHtEvent()));
            }
        } else if (StringUtils.equals(flag, "getHTSampleList")) {
            // Unchecked cast: for this flag the presenter must deliver a List of sample beans.
            List<LcHTSampleListBean> result1 = (List<LcHTSampleListBean>) result;
            adapter.setNewData(result1);

            if (permissionBean != null) {
                adapter.setHasPermission(StringUtils.equals("1", permissionBean.getCloseHtEvent()));
            }
            // Refreshes the header after every list load, including an empty one.
            setDefaultValue();

        } else if (StringUtils.equals(flag, "updateHTEventSample")) {
            ToastUtils.show("操作成功");
            // Posts the code -1302 and then reloads the list, so the rows and header show the
            // change.
            EventBusUtils.post(-1302);
            getHTSampleList();
        } else if (StringUtils.equals(flag, "deleteHTEventSample")) {
            ToastUtils.show("删除成功");
            EventBusUtils.post(-1302);
            getHTSampleList();
        }
    }

    private void setDefaultValue() {
        // With no rows, the header keeps the injected event code and blanks every other field.
        if (adapter == null || ObjectUtils.isEmpty(adapter.getData())) {
            tvCode.setText(StringUtils.isEmpty(eventCode) ? "" : eventCode);
            tvLastSample.setText("");
            tvFinishTime.setText("");
            tvFinishAddress.setText("");
            tvCountNum.setText("");
            return;
        }
        // The header is filled from the final row. For example, with 3 rows it reads index 2 and
        // shows a count of 3.
        LcHTSampleListBean item = adapter.getItem(adapter.getData().size() - 1);
        tvCode.setText(item.getEventCode());
        tvLastSample.setText(item.getSampleName());
        tvFinishTime.setText(item.getEvaluatingTime());
        tvFinishAddress.setText(item.getPositionAddress());
        tvCountNum.setText(adapter.getData().size() + "");
    }

    @Override
    public void showError(String msg) {

    }

}
