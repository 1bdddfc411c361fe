/*
 * Lists the driver's vehicles plus a trailing blank entry and opens AddOilDriverActivity3 after
 * location permission is granted. The RecyclerView is set up only after its first layout, so the
 * adapter can be built from the list's measured height, and only then is the vehicle list
 * requested through the presenter. The reply comes back in showResult under the code
 * "codeCarListDriver", where the blank entry is appended before the data reaches the adapter.
 */
package com.obravik.home_module.ui.refuel.view.driver;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.permiss.Permission2MessageUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.refuel.adapter.DriverAddOilCarListAdapter;
import com.obravik.home_module.ui.refuel.presenter.IOilContract;
import com.obravik.home_module.ui.refuel.presenter.OilPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.navigation.DriverVehListBean;
import com.obravik.permission.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 加油
 */
@Route(path = "/home/driverOilCarListActivity")
public class DriverOilCarListActivity extends BaseMvpActivity<IOilContract.Presenter> implements IOilContract.View {
    RecyclerView rvList;
    private DriverAddOilCarListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_driver_car_list;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }


    @Override
    public void initEventAndData() {
        rvList = findViewById(R.id.rv_list);
    }

    @Override
    public void isStart() {
        // Setup is deferred to isStart; rvList was found earlier in initEventAndData.
        initAdapter();
    }

    private String cameraPath;

    private void initAdapter() {
        rvList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Layout passes repeat, so the listener removes itself to run the setup only once.
                rvList.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                rvList.setLayoutManager(new LinearLayoutManager(DriverOilCarListActivity.this));
                // The adapter needs the real list height, which is known only after layout.
                adapter = new DriverAddOilCarListAdapter(rvList.getHeight());
                rvList.setAdapter(adapter);
                adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        // The blank entry is also a DriverVehListBean, so this cast holds for
                        // every row.
                        DriverVehListBean bean = (DriverVehListBean) adapter.getData().get(position);
                        // The last row is the blank entry added in showResult; with 3 vehicles the
                        // list has 4 rows and position 3 opens the form without a vehicle.
                        if (position == adapter.getData().size() - 1) {
                            PermissionUtil.requestPermission(DriverOilCarListActivity.this, Permission2MessageUtils.LOCATION_TIPS, () -> {
                                readyGo(AddOilDriverActivity3.class);
                                // Finishing here means Back from the form does not return to this
                                // list.
                                finish();
                            }, PermissionData.Group.LOCATION);
                        } else {
                            PermissionUtil.requestPermission(DriverOilCarListActivity.this, Permission2MessageUtils.LOCATION_TIPS, () -> {

                                Bundle bundle = new Bundle();
                                // The chosen vehicle goes to the form under the key "driverBean".
                                bundle.putSerializable("driverBean", bean);
                                readyGo(AddOilDriverActivity3.class, bundle);
                                finish();
                            }, PermissionData.Group.LOCATION);
                        }
                    }
                });
                //请求车辆列表，更新adapter数据
                requestDriverCarList();
            }
        });
    }


    @Override
    public IOilContract.Presenter initPresenter() {
        return new OilPresenter(this);
    }

    private void requestDriverCarList() {
        HttpParams params = new HttpParams(URLs.GET_DRIVER_VEH_LIST);
        // Asks the server to include vehicles that have no terminal.
        params.put("isShowNoTerminal", true);
        mPresenter.getDriverVehList(params);
    }

    @Override
    public void showResult(Object data, String code) {
        // Only replies tagged with this code update the list.
        if ("codeCarListDriver".equals(code)) {
            List<DriverVehListBean> list = (List<DriverVehListBean>) data;
            // A null reply still yields one row, the blank entry.
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(new DriverVehListBean());
            // Guards against a reply arriving before the layout callback has built the adapter.
            if (adapter != null) {
                adapter.setNewData(list);
            }
        }
    }

    @Override
    public void showResult(Object data) {

    }

    @Override
    public void showError(String error) {

    }


}
