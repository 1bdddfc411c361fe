/*
 * Lists the handlers of one category for the selection dialog, ticking those already chosen, and
 * reports each row tap on the EventBus as -1306. The tab index from newInstance picks the category
 * type sent to the presenter, and the JSON argument seeds selectedKeyCodes in onCreate. Tab 0
 * loads through isStart, other tabs load through getHandleList when the dialog first opens them,
 * and each search goes through getHandleLists; all results arrive in showResult under the same
 * sign. Events -1306 and -1307 keep selectedKeyCodes in line with the dialog's chips, so later
 * loads tick the right rows.
 */
package com.obravik.home_module.ui.cityPatrolGong.dialog.handler;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.interfaces.CustomSearchBarCallBack;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.cityPatrolGong.adapters.SelectEventHandlerAdapter;
import com.obravik.home_module.ui.cityPatrolGong.presenter.CityPatrolGongPresenter;
import com.obravik.home_module.ui.cityPatrolGong.presenter.ICityPatrolGongContract;
import com.obravik.network_library.model.home.cityPatrol.LcHandleSelectBean;
import com.obravik.network_library.model.home.cityPatrol.WgEventHandleBean;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectEventHandlerListFragment extends BaseFragment<ICityPatrolGongContract.Presenter> implements ICityPatrolGongContract.View {

    /**
     * Tab index from the arguments, 0 to 5; it picks the type sent in each request and decides
     * whether isStart loads.
     */
    private int mPosition;
    private static final String ARG_PARAM0 = "position";
    private static final String ARG_PARAM1 = "json";
    private SelectEventHandlerAdapter adapter;
    CommonSearchBar commonSearchBar;
    RecyclerView rvList;
    /**
     * Search text sent as keyName; it stays empty until the search bar reports a value, and it is
     * kept for later loads too.
     */
    private String keyword = "";
    /**
     * Starting selection parsed from the JSON argument; after onCreate only selectedKeyCodes is
     * used.
     */
    private List<LcHandleSelectBean> listFlexBox = new ArrayList<>();
    /**
     * Key codes currently chosen, without duplicates: onCreate skips repeats, and the -1306
     * handler removes before it adds.
     */
    private List<String> selectedKeyCodes = new ArrayList<>();

    private void initAdapter() {
        adapter = new SelectEventHandlerAdapter(getContext());
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            WgEventHandleBean wgEventHandleBean = adapter.getItem(position);
            // The row's flag is flipped in the adapter data and the row is redrawn before -1306 is
            // posted with the row's bean; the dialog adds or removes a chip by key code.
            adapter.getData().get(position).setSelect(!wgEventHandleBean.isSelect());
            adapter.notifyItemChanged(position);
            EventBusUtils.post(-1306, wgEventHandleBean);
        });
        rvList.setAdapter(adapter);
    }

    /**
     * ARG_PARAM0 0管 1街 2社
     */
    public static SelectEventHandlerListFragment newInstance(int position, String json) {
        // Arguments go in a Bundle so they survive the fragment being recreated; onCreate reads
        // them back.
        SelectEventHandlerListFragment fragment = new SelectEventHandlerListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM0, position);
        args.putString(ARG_PARAM1, json);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_select_event_handler_list;
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        commonSearchBar = findViewById(R.id.commonSearchBar);
        rvList = findViewById(R.id.rv_list);

        commonSearchBar.setCommonSearchBarCallBack(new CustomSearchBarCallBack() {
            @Override
            public void getSearchStr(String str) {
                keyword = str;
                getHandleLists();
            }
        });
        initAdapter();
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View v) {
    }

    @Override
    public ICityPatrolGongContract.Presenter initPresenter() {
        return new CityPatrolGongPresenter();
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void isStart() {
        // Only the first tab loads on start; the dialog marks tab 0 as shown and asks the others
        // to load on their first selection.
        if (mPosition == 0) {
            getHandleList();
        }
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String sign) {
        // getHandleList and getHandleLists both use this sign, so searches and first loads are
        // handled alike.
        if (TextUtils.equals(sign, "getWgHandleList")) {
            List<WgEventHandleBean> list = (List<WgEventHandleBean>)result;
            if (!ObjectUtils.isEmpty(list)){
                for (int z = 0; z < list.size(); z++) {
                    WgEventHandleBean wgEventHandleBean = list.get(z);
                    // selectedKeyCodes starts from the selection passed in at creation and follows
                    // the tick and untick events. Results are ticked against that current selection.
                    if (selectedKeyCodes.contains(wgEventHandleBean.getKeyCode())) {
                        list.get(z).setSelect(true);
                    }
                }
            }
            // The result is passed on even when empty, replacing the rows shown before.
            adapter.setNewData(list);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any list loads, so tick events from other tabs are seen from creation
        // until onDestroy.
        EventBusUtils.register(this);
        if (getArguments() != null) {
            mPosition = getArguments().getInt(ARG_PARAM0);
            // The null check covers a parse that yields no list; each key code enters
            // selectedKeyCodes only once.
            listFlexBox = JSON.parseArray(getArguments().getString(ARG_PARAM1), LcHandleSelectBean.class);
            if (listFlexBox != null) {
                for (LcHandleSelectBean bean : listFlexBox) {
                    if (!selectedKeyCodes.contains(bean.getKeyCode())) {
                        selectedKeyCodes.add(bean.getKeyCode());
                    }
                }
            }
        }
    }

    public void getHandleList() {
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", Storage.getInstance().getProjectId());
        // Maps the tab index to the request type: 0, 1, 2 and 5 pass through, while 3 sends 4 and
        // 4 sends 3; any other index sends no type.
        if (mPosition == 0) {
            params.put("type", 0);
        } else if (mPosition == 1) {
            params.put("type", 1);
        } else if (mPosition == 2) {
            params.put("type", 2);
        } else if (mPosition == 3) {
            params.put("type", 4);
        } else if (mPosition == 4) {
            params.put("type", 3);
        } else if (mPosition == 5) {
            params.put("type", 5);
        }
        params.put("keyName", keyword);
        // Always the first page with a limit of 2000, so one request returns at most 2000 rows and
        // no further page is fetched.
        params.put("page", "1");
        params.put("limit", 2000);
        mPresenter.getWgHandleList(params, "getWgHandleList");
    }

    /**
     * Same request as getHandleList but through the presenter's getWgHandleLists; it is the one
     * called on each search.
     */
    public void getHandleLists() {
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", Storage.getInstance().getProjectId());
        if (mPosition == 0) {
            params.put("type", 0);
        } else if (mPosition == 1) {
            params.put("type", 1);
        } else if (mPosition == 2) {
            params.put("type", 2);
        } else if (mPosition == 3) {
            params.put("type", 4);
        } else if (mPosition == 4) {
            params.put("type", 3);
        } else if (mPosition == 5) {
            params.put("type", 5);
        }
        params.put("keyName", keyword);
        params.put("page", "1");
        params.put("limit", 2000);
        mPresenter.getWgHandleLists(params, "getWgHandleList");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe
    public void onEventBus(AnyEventType anyEventType) {
        switch (anyEventType.getEventCode()) {
            case -1306:
                if (anyEventType.getAnyData() instanceof WgEventHandleBean) {
                    WgEventHandleBean handleBean = (WgEventHandleBean) anyEventType.getAnyData();
                    // Removing and then adding keeps one entry per key code, and an unticked row
                    // ends up removed. Every tab gets this event, so tabs that are not on screen
                    // also update the set used when they next load, though their shown rows keep
                    // their ticks.
                    selectedKeyCodes.remove(handleBean.getKeyCode());
                    if (handleBean.isSelect()) {
                        selectedKeyCodes.add(handleBean.getKeyCode());
                    }
                }
                break;
            case -1307:
                // -1307 comes from the dialog when a chip goes; every row with that key code is
                // unticked and redrawn, and the key code leaves the set.
                LcHandleSelectBean temp = (LcHandleSelectBean) anyEventType.getAnyData();
                selectedKeyCodes.remove(temp.getKeyCode());
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (StringUtils.equals(adapter.getItem(i).getKeyCode(), temp.getKeyCode())) {
                        adapter.getData().get(i).setSelect(false);
                        adapter.notifyItemChanged(i);
                    }
                }
                break;
        }
    }
}
