/*
 * Shows one level of a maintenance project tree as a list and lets the user drill down through it.
 * doBusiness reads the arguments and wires the toolbar and adapter. isStart then asks the
 * presenter for every child of parentId in one request, and showResult fills the list. Tapping an
 * item posts a new fragment under event code -1167. That fragment is another instance of this
 * class when the item has children, or SlideProjectFragment2 for leaf items, and the same
 * defaultList is handed to each new fragment.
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
import com.obravik.home_module.ui.maintenance.adapters.MaintProjectSlideAdapter;
import com.obravik.home_module.ui.maintenance.presenter.IMaintenanceContract;
import com.obravik.home_module.ui.maintenance.presenter.MaintenancePresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.MaintProjectParam;
import com.obravik.network_library.model.MaintSideProjectBean;
import com.obravik.network_library.model.UnityMaintProjectBean;

import java.io.Serializable;
import java.util.List;

public class SlideProjectFragment1 extends BaseFragment<IMaintenanceContract.Presenter> implements IMaintenanceContract.View{
    RecyclerView rvList;

    private TextView tvTitle;
    private String title;
    private String equipmentType;
    private int maintType = 0;
    /**
     * Identifies the tree node whose children this page lists; it is sent as the query's parent
     * filter and is also handed to the search page.
     */
    private String parentId = "";
    /**
     * Projects already chosen by the user; this fragment never reads or changes the list, it only
     * passes it to the fragments it creates.
     */
    private List<UnityMaintProjectBean> defaultList;

    private MaintProjectSlideAdapter adapter;

    private void initAdapter(){
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MaintProjectSlideAdapter(getContext());
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                UnityMaintProjectBean bean = (UnityMaintProjectBean) adapter.getData().get(position);
                // A row without a child flag is ignored on tap, and so is any flag other than "0"
                // or "1".
                if(bean.getHaveChild() == null){
                    return;
                }
                // "0" means no children, so this opens the selectable leaf list for this node with
                // the search field not focused.
                if(bean.getHaveChild().equals("0")){
                    EventBusUtils.post(-1167, SlideProjectFragment2.newInstance(title,
                            equipmentType,
                            maintType,
                            bean.getId(),
                            defaultList,
                            false));
                }else if(bean.getHaveChild().equals("1")){
                    // "1" means the node has children, so this pushes another level of this same
                    // fragment with the tapped item's id as the new parentId.
                    EventBusUtils.post(-1167, newInstance(title,
                            equipmentType,
                            maintType,
                            bean.getId(),
                            defaultList));
                }
            }
        });
    }

    public static SlideProjectFragment1 newInstance(String title, String equipmentType, int type, String parentId, List<UnityMaintProjectBean> defaultList){
        Bundle b = new Bundle();
        b.putString("title", title);
        b.putString("equipmentType", equipmentType);
        b.putInt("type", type);
        b.putString("parentId", parentId);
        // The list must be Serializable, as an ArrayList is, for this cast to succeed.
        b.putSerializable("defaultList", (Serializable) defaultList);

        SlideProjectFragment1 fragment = new SlideProjectFragment1();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_maint_project;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        rvList = findViewById(R.id.rv_list);
        findViewById(R.id.lin_search).setOnClickListener(view -> onSearch());
    }

    @Override
    public void doBusiness() {
        Bundle bundle = getArguments();
        if(bundle != null){
            title = bundle.getString("title");
            equipmentType = bundle.getString("equipmentType");
            // Falls back to 0 when "type" is absent.
            maintType = bundle.getInt("type", 0);
            parentId = bundle.getString("parentId");
            defaultList = (List) bundle.getSerializable("defaultList");
        }

        tvTitle = (TextView) findViewById(R.id.auto_toolbar).findViewById(R.id.title_content);
        tvTitle.setText(title);
        LinearLayout linLeft = (LinearLayout) findViewById(R.id.auto_toolbar).findViewById(R.id.left_btn);
        linLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar back button only posts -1168 with an empty payload; whatever
                // subscribes to that code decides what happens.
                EventBusUtils.post(-1168, "");
            }
        });

        // Must run after initView has found rvList, because it sets the layout manager and adapter
        // on it.
        initAdapter();
    }

    @Override
    public void initData(Bundle intentExtras) {
    }

    @Override
    public void isStart() {
        // Loads the children of parentId; the reply is handled in showResult under the code
        // "codeQueryProjectList".
        queryProjectList();
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    public void onSearch(){
        // Search opens SlideProjectFragment2 for the current node with showInput true, so its
        // field takes focus and the keyboard opens.
        EventBusUtils.post(-1167, SlideProjectFragment2.newInstance(title, equipmentType, maintType, parentId, defaultList, true));
    }

    private void queryProjectList(){
        MaintProjectParam param = new MaintProjectParam();
        param.setEquipmentType(equipmentType);
        // Page 1 with a limit of 999 fetches the node's children in a single request, and the
        // empty typeName applies no name filter.
        param.setPage("1");
        param.setLimit("999");
        param.setTypeName("");
        param.setParentId(parentId);
        param.setMaintainType(maintType + "");
        HttpParams httpParams = new HttpParams(URLs.MAINTAIN_TRANSMIT);
        // The whole parameter object travels as one JSON string under "maintainParam".
        httpParams.put("maintainParam", JSON.toJSONString(param));
        mPresenter.queryProjectList(httpParams);
    }

    @Override
    public IMaintenanceContract.Presenter initPresenter() {
        return new MaintenancePresenter(getContext());
    }

    @Override
    public void showResult(Object result, String codeStr) {
        if(codeStr.equals("codeQueryProjectList")){
            MaintSideProjectBean bean = (MaintSideProjectBean) result;
            // A null result clears the list instead of keeping stale rows.
            if(bean == null){
                adapter.setNewData(null);
            }else{
                adapter.setNewData(bean.getRows());
            }
        }
    }

    @Override
    public String toString() {
        return "parentId='" + parentId;
    }
}
