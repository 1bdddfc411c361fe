/*
 * Shows a paged list of asset inventory plans for the current project and opens a plan's inventory
 * screen when an item is tapped. The base load-data activity calls getData, the presenter answers
 * through showResult under the tag "getPlanList", and loadData fills the adapter. The activity
 * stays registered with EventBus from findView until onDestroy, and an event with code -1224
 * triggers refresh(true).
 */
package com.obravik.message_module.ui.assetInventory.view;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.ui.base.BaseLoadDataActivity;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.assetInventory.adapters.AssetInventoryPlanAdapter;
import com.obravik.message_module.ui.assetInventory.presenter.AssetInventoryPresenter;
import com.obravik.message_module.ui.assetInventory.presenter.IAssetInventoryContract;
import com.obravik.network_library.model.message.assetinventory.AssetInventoryPlanBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 资产盘点计划
 */
@Route(path = "/message/assetInventoryPlanActivity")
public class AssetInventoryPlanActivity extends BaseLoadDataActivity<IAssetInventoryContract.Presenter> implements IAssetInventoryContract.View {
    @Override
    public IAssetInventoryContract.Presenter initPresenter() {
        return new AssetInventoryPresenter();
    }

    @Override
    public MyBaseQuickAdapter createAdapter() {
        AssetInventoryPlanAdapter adapter = new AssetInventoryPlanAdapter();
        // NoDoubleClickUtils filters rapid repeated taps so that one tap opens one screen, and a
        // null item is ignored. The plan id is passed as "id", and the screen is started for a
        // result with request code 135.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            AssetInventoryPlanBean bean = adapter.getItem(position);
            if (NoDoubleClickUtils.isNotDoubleClick()){
                if (bean!=null){
                    ARouter.getInstance().build("/message/assetInventoryActivity").withString("id",bean.getId()).navigation(this, 135);
                }
            }
        });
        return adapter;
    }

    @Override
    public MySwipeRefreshLayout createMySwipeRefreshLayout() {
        return findViewById(R.id.swipeRefreshLayout);
    }

    @Override
    public RecyclerView createRecyclerView() {
        return findViewById(R.id.recyclerView);
    }

    @Override
    public void findView() {
        super.findView();
        // Registered after the base views are found and unregistered in onDestroy, so events
        // arrive only while the activity exists.
        EventBusUtils.register(this);
    }

    @Override
    public void getData(boolean refresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", Storage.getInstance().getProjectId());
        // current and rowCount come from the base class and select the page. The refresh flag
        // itself is not sent.
        params.put("page",current);
        params.put("limit",rowCount);
        // The tag must match the one checked in showResult, otherwise the returned list is
        // dropped.
        mPresenter.getPlanList(params, "getPlanList");
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_ac_asset_inventory_plan;
    }
    @Override
    public View getStatusBarView() {
        return findViewById(R.id.autoToolbar);
    }

    @Override
    public boolean createTopMargin() {
        return true;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Delivered on the main thread, so refresh can update the list directly. Null events and other
     * event codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType event) {
        if( event == null ) {
            return;
        }
        if(event.getEventCode() == -1224){
           refresh(true);
        }
    }
    @Override
    public void showResult(Object data, String tag) {
        if (TextUtils.equals(tag, "getPlanList")) {
            loadData((List) data);
        }
    }
}
