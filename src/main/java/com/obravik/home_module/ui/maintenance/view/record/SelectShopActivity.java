/*
 * Lists repair shops for the current project and opens the order-record screen for the one tapped.
 * initEventAndData sets up the list and its click handler. isStart then asks the presenter for the
 * shop list, and the reply comes back through showResult tagged with a code, which fills the
 * adapter. The adapter must exist before that reply arrives, because showResult writes into it.
 */
package com.obravik.home_module.ui.maintenance.view.record;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ObjectUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.maintenance.adapters.MaintSelectShopAdapter;
import com.obravik.home_module.ui.maintenance.presenter.IMaintenanceContract;
import com.obravik.home_module.ui.maintenance.presenter.MaintenancePresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.ShopBean;
import com.obravik.network_library.model.manage.ManufactorListBean;

import toast.ToastUtils;

/**
 * 维修店面
 */
public class SelectShopActivity extends BaseMvpActivity<IMaintenanceContract.Presenter> implements IMaintenanceContract.View {
    /**
     * Filled only from showResult, so its items are always rows of the manufacturer list reply,
     * which the click handler relies on when it casts.
     */
    private MaintSelectShopAdapter adapter;
    RecyclerView rvList;

    private void initAdaptere() {
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MaintSelectShopAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // The cast holds because setNewData is only ever given RowsBean rows. The row id
                // travels on under the shopId key to the next screen.
                ManufactorListBean.RowsBean rowsBean = (ManufactorListBean.RowsBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("shopId", rowsBean.getId());
                readyGo(AddOrderRecordActivity.class, bundle);
            }
        });
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_select_shop;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        initAdaptere();
    }

    @Override
    public void isStart() {
        ShopBean bean = new ShopBean();
        // The query is scoped to the project saved in Storage, and the bean is sent as a single
        // JSON string parameter rather than as separate fields.
        bean.setProjectId(Storage.getInstance().getProjectId());
        HttpParams params = new HttpParams(URLs.MAINTAIN_TRANSMIT);
        params.put("maintainParam", JSON.toJSONString(bean));
        mPresenter.getManufactorList(params);
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public IMaintenanceContract.Presenter initPresenter() {
        return new MaintenancePresenter(this);
    }

    @Override
    public void showResult(Object result, String code) {
        // Results tagged with any other code from the shared presenter are ignored here.
        if ("codeManufactorList".equals(code)) {
            ManufactorListBean infoBean = ((ManufactorListBean) result);
            // A null or empty row list shows a toast and leaves the list already on screen as it
            // is.
            if (ObjectUtils.isEmpty(infoBean.getRows())) {
                ToastUtils.show("未查询到维修店面");
            } else {
                adapter.setNewData(infoBean.getRows());
            }
        }
    }

    @Override
    public void showError(String errorMsg) {

    }
}
