/*
 * Shows one vehicle's details and its insurance policies, and opens the policy editor for viewing
 * or adding. The vehicle comes in through the "carBean" intent extra and is kept in carBean, which
 * fills the header, keys the policy request and is passed on to every editor screen. isStart sets
 * up the views, creates the adapter and only then requests the list, because the result arrives in
 * showResult under the "codeVehPolicyList" tag and is written into that adapter. An EventBus
 * subscription, registered in isStart and removed in onDestroy, lets other screens trigger a
 * reload.
 */
package com.obravik.home_module.ui.upkeep.view.insurance;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.upkeep.adapters.InsuranceTypeListAdapter;
import com.obravik.home_module.ui.upkeep.presenter.IUpkeepContract;
import com.obravik.home_module.ui.upkeep.presenter.UpkeepKlmyPresenter;
import com.obravik.home_module.ui.upkeep.presenter.UpkeepPresenter;
import com.obravik.network_library.model.InsuranceListBean;
import com.obravik.network_library.model.InsurancePolicyBean;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 保险详情页
 */
public class InsuranceDetailActivity extends BaseMvpActivity<IUpkeepContract.Presenter> implements IUpkeepContract.View {
    TextView tvChangeTip;
    TextView tvPlate;
    TextView tvType;
    TextView tvModel;
    TextView tvTeam;
    TextView tvFactoryNum;
    RecyclerView rvList;
    Button btnAdd;
    private InsuranceListBean carBean;
    private InsuranceTypeListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_insurance_detail;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        tvChangeTip = findViewById(R.id.tv_change_tip);
        tvPlate = findViewById(R.id.tv_plate);
        tvType = findViewById(R.id.tv_type);
        tvModel = findViewById(R.id.tv_model);
        tvTeam = findViewById(R.id.tv_team);
        tvFactoryNum = findViewById(R.id.tv_factory_num);
        rvList = findViewById(R.id.rv_list);
        btnAdd = findViewById(R.id.btn_add);
        btnAdd.setOnClickListener((v) -> {
            onAdd();
        });
    }

    @Override
    public void isStart() {
        // Registration pairs with the unregister in onDestroy; it happens before the early return
        // below, so events still reach onRefreshPage when no vehicle was passed, which is why that
        // handler checks carBean.
        EventBusUtils.register(this);
        // Tip and add button start hidden, and the early return below leaves them that way.
        tvChangeTip.setVisibility(View.INVISIBLE);
        btnAdd.setVisibility(View.GONE);
        if (getIntent() == null || getIntent().getSerializableExtra("carBean") == null) {
            ToastUtils.show("车辆数据获取失败!");
            // Returning here skips the header, the adapter and the request, leaving carBean null.
            return;
        }
        carBean = (InsuranceListBean) getIntent().getSerializableExtra("carBean");
        if (carBean == null) {
            carBean = new InsuranceListBean();
        }
        // If this role check passes, both controls stay hidden whatever the vehicle allows;
        // otherwise allowHandle chooses between showing the add button and showing the region
        // project id as a tip.
        if(PermissionCodeUtils.checkRoleCode("10002")){
            tvChangeTip.setVisibility(View.INVISIBLE);
            btnAdd.setVisibility(View.GONE);
        }else {
            if(carBean.isAllowHandle()){
                btnAdd.setVisibility(View.VISIBLE);
                tvChangeTip.setVisibility(View.INVISIBLE);
            }else {
                btnAdd.setVisibility(View.GONE);
                // The tip shows only when there is a region project id; an empty id hides it and
                // clears its text.
                tvChangeTip.setVisibility(StringUtils.isEmpty(carBean.getRegionProjectId()) ? View.INVISIBLE : View.VISIBLE);
                tvChangeTip.setText(StringUtils.isEmpty(carBean.getRegionProjectId()) ? "" : carBean.getRegionProjectId());
            }
        }
        // Header first, then the adapter, then the request, so that showResult always finds an
        // adapter to fill.
        setDefaultValue(carBean);
        initAdapter();
        getVehPolicyList();
    }

    private void initAdapter() {
        // Keeps the list from taking focus from the rest of the page.
        rvList.setFocusable(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InsuranceTypeListAdapter(this);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Repeated taps are dropped so the editor opens only once.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                InsurancePolicyBean bean = (InsurancePolicyBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("carBean", carBean);
                bundle.putSerializable("bean", bean);
                // false opens the existing policy for viewing or editing, unlike onAdd, which
                // passes true with a new, empty policy.
                bundle.putBoolean("isAddModel", false);
                readyGo(InsuranceTypeDetailActivity.class, bundle);
            }
        });
        rvList.setAdapter(adapter);
    }

    private void setDefaultValue(InsuranceListBean bean) {
        // The plate line joins inner number and licence with a slash when both exist, e.g. "A12"
        // and "XYZ" give "A12/XYZ"; otherwise it shows whichever one is present, or is cleared.
        if (!StringUtils.isEmpty(bean.getProjectInnerNo()) && !StringUtils.isEmpty(bean.getVehLicense())) {
            tvPlate.setText(bean.getProjectInnerNo() + "/" + bean.getVehLicense());
        } else if (!StringUtils.isEmpty(bean.getProjectInnerNo())) {
            tvPlate.setText(bean.getProjectInnerNo());
        } else if (!StringUtils.isEmpty(bean.getVehLicense())) {
            tvPlate.setText(bean.getVehLicense());
        } else {
            tvPlate.setText("");
        }
        tvType.setText(bean.getVehClassName());
        tvModel.setText(bean.getVtiName());
        tvTeam.setText(bean.getVehGroupName());
        tvFactoryNum.setText(bean.getProductSerialNo());
    }

    @Subscribe
    public void onRefreshPage(AnyEventType anyEventType) {
        // Only event code -1144 reloads the list, and only once the car is known; every other event is ignored.
        if (anyEventType.getEventCode() == -1144 && carBean != null) {
            getVehPolicyList();
        }
    }

    public void getVehPolicyList() {
        HashMap<String, Object> map = new HashMap<>();
        // The request is keyed only by the vehicle's vbiId; the presenter's answer comes back
        // through showResult.
        map.put("vbiId", carBean.getVbiId());
        mPresenter.getVehPolicyList(map);
    }

    /**
     * 新增保险
     */
    public void onAdd() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // The listener is set right after show, before any tap can reach it; the dialog reports 0
        // or 1 depending on which option was tapped.
        InsuranceTypeSelectDialog dialog = new InsuranceTypeSelectDialog(this);
        dialog.show();
        dialog.setOnClickListener(new InsuranceTypeSelectDialog.OnClickListener() {
            @Override
            public void onClick(int type) {
                InsurancePolicyBean bean = new InsurancePolicyBean();
                // The chosen type is stored as text, e.g. 1 becomes "1".
                bean.setMajorType("" + type);
                Bundle bundle = new Bundle();
                bundle.putSerializable("carBean", carBean);
                bundle.putSerializable("bean", bean);
                // true opens the editor in add mode, carrying the same vehicle so the new policy
                // is tied to it.
                bundle.putBoolean("isAddModel", true);
                readyGo(InsuranceTypeDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void showResult(Object o) {

    }

    @Override
    public void showResult(Object o, String msg) {
        // Only the policy-list tag is handled; the list replaces all existing rows rather than
        // adding to them.
        if ("codeVehPolicyList".equals(msg)) {
            List<InsurancePolicyBean> list = (List<InsurancePolicyBean>) o;
            adapter.setNewData(list);
        }
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * 按登录信息选择 Presenter
     */
    @Override
    public IUpkeepContract.Presenter initPresenter() {
        // The login info flag decides which presenter serves this view; both are given this
        // activity as their view.
        if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()) {
            return new UpkeepKlmyPresenter(this);
        } else {
            return new UpkeepPresenter(this);
        }
    }
}
