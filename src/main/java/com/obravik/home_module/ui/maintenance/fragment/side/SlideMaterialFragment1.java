/*
 * Shows a single-request list of material rows for one equipment type and passes the user on to a
 * second, pageable picker. doBusiness reads the arguments that newInstance stored, isStart sends
 * the query through the presenter, and showResult fills the adapter when the reply arrives under
 * the code "codeQueryMaterialList". Tapping a row or the search bar posts event -1167 with a new
 * SlideMaterialFragment2 built from the same title, equipment type and selection list. This
 * fragment never edits that selection list itself.
 */
package com.obravik.home_module.ui.maintenance.fragment.side;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.maintenance.adapters.MaintMaterialSlideAdapter;
import com.obravik.home_module.ui.maintenance.presenter.IMaintenanceContract;
import com.obravik.home_module.ui.maintenance.presenter.MaintenancePresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.MaintMaterialParam;
import com.obravik.network_library.model.MaintSideMaterialBean;
import com.obravik.network_library.model.UnityMaintMaterialBean;

import java.io.Serializable;
import java.util.List;

public class SlideMaterialFragment1 extends BaseFragment<IMaintenanceContract.Presenter> implements IMaintenanceContract.View {

    private TextView tvTitle;
    RecyclerView rvList;
    private String title;
    private String equipmentType;
    private List<UnityMaintMaterialBean> defaultList;
    private MaintMaterialSlideAdapter adapter;//适配器

    /**
     * Packs the arguments into a Bundle so they come back after the fragment is re-created. The
     * list is cast to Serializable, so the caller must pass a serializable List implementation
     * such as ArrayList, or the cast throws.
     */
    public static SlideMaterialFragment1 newInstance(String title, String equipmentType, List<UnityMaintMaterialBean> defaultList) {
        Bundle bundle = new Bundle ();
        bundle.putString ("title", title);
        bundle.putString ("equipmentType", equipmentType);
        bundle.putSerializable ("defaultList", (Serializable) defaultList);
        SlideMaterialFragment1 fragment = new SlideMaterialFragment1 ();
        fragment.setArguments (bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_maint_material;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        rvList = (RecyclerView) findViewById (R.id.rv_list);
        findViewById (R.id.lin_search).setOnClickListener (v -> onSearch ());
    }

    @Override
    public void doBusiness() {
        // Without arguments, all three fields stay null, so the title shows empty and the query is
        // sent with a null equipment type.
        if (getArguments () != null) {
            title = getArguments ().getString ("title");
            equipmentType = getArguments ().getString ("equipmentType");
            defaultList = (List<UnityMaintMaterialBean>) getArguments ().getSerializable ("defaultList");
        }
        tvTitle = (TextView) findViewById (R.id.auto_toolbar).findViewById (R.id.title_content);
        tvTitle.setText (title);

        ((LinearLayout) findViewById (R.id.auto_toolbar).findViewById (R.id.left_btn)).setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                // The back button only posts -1168 with an empty payload on the event bus; this
                // fragment does nothing else on back.
                EventBusUtils.post (-1168, "");
            }
        });
        // The adapter is created here, not in initView, so showResult depends on doBusiness having
        // run before any reply arrives.
        initAdapter ();
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void isStart() {
        queryMaterialList ();
    }

    @Override
    public void showResult(Object o) {

    }

    @Override
    public void showError(String errorMsg) {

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
        if (code.equals ("codeQueryMaterialList")) {
            MaintSideMaterialBean materialBean = (MaintSideMaterialBean) result;
            // A null reply clears the list rather than leaving rows from an earlier query on
            // screen.
            if (materialBean == null) {
                adapter.setNewData (null);
            } else {
                adapter.setNewData (materialBean.getRows ());
            }
        }
    }

    private void initAdapter() {
        rvList.setLayoutManager (new LinearLayoutManager (getContext ()));

        adapter = new MaintMaterialSlideAdapter (getContext ());
        rvList.setAdapter (adapter);

        adapter.setOnItemClickListener (new MyBaseQuickAdapter.OnItemClickListener () {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // The tapped row's id becomes the typeId filter of the next picker, and passing
                // false for showInput keeps the keyboard closed there.
                UnityMaintMaterialBean bringUpBean = (UnityMaintMaterialBean) adapter.getData ().get (position);

                EventBusUtils.post (-1167, SlideMaterialFragment2.newInstance (title, equipmentType, bringUpBean.getId (), defaultList, false));
            }
        });
    }

    public void onSearch() {
        // An empty id means the next picker sends an empty type filter, and passing true for
        // showInput makes it focus the search field and open the keyboard.
        EventBusUtils.post (-1167, SlideMaterialFragment2.newInstance (title, equipmentType, "", defaultList, true));
    }

    /**
     * 物料列表查询
     */
    private void queryMaterialList() {
        MaintMaterialParam param = new MaintMaterialParam ();
        // Page "1" with a limit of "999" asks for everything in one call; this fragment never
        // requests a second page.
        param.setPage ("1");
        param.setLimit ("999");
        param.setMaterialTypeName ("");
        param.setEquipmentType (equipmentType);

        // The parameter object is serialized to JSON with fastjson and sent as the single
        // "maintainParam" entry for URLs.MAINTAIN_TRANSMIT.
        HttpParams params = new HttpParams (URLs.MAINTAIN_TRANSMIT);
        params.put ("maintainParam", JSON.toJSONString (param));
        mPresenter.queryMaterialList (params);
    }
}
