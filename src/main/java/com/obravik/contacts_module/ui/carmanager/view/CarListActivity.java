/*
 * Shows a paged vehicle list that can be filtered by a status popup and searched by keyword,
 * loading more rows as the user scrolls. isStart wires the adapter and popup, then requests page
 * 1; the presenter answers through showResult or showError, and setData either replaces or appends
 * rows and advances the page. Two fields are shared across every request: mPage and isRefresh.
 * Each reload trigger (filter pick, search tap, swipe, empty-view tap, text edit, event) resets
 * them to page 1 and replace mode before asking the presenter. Text edits go through getVehLists,
 * while every other trigger goes through getVehList.
 */
package com.obravik.contacts_module.ui.carmanager.view;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.CarListAdapter;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.popwindow.PopUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.carmanager.presenter.IManageContract;
import com.obravik.contacts_module.ui.carmanager.presenter.ManageKlmyPresenter;
import com.obravik.contacts_module.ui.carmanager.presenter.ManagePresenter;
import com.obravik.network_library.model.manage.CarInfoBean;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 车辆列表
 */
public class CarListActivity extends BaseMvpActivity<IManageContract.Presenter> implements IManageContract.View, TextWatcher {

    /**
     * View fields bound in initViews; they stay null until initEventAndData has run.
     */
    RecyclerView rvList;
    EditText etInput;
    ImageView imgClose;
    AutoToolbar autoToolbar;
    LinearLayout linRight;
    SwipeRefreshLayout mSwipeRefreshLayout;
    TextView tvRight;

    /**
     * Next page to request, starting at 1; setData advances it after each handled reply.
     */
    private int mPage = 1;
    /**
     * Page size sent as rowCount; a reply shorter than this tells the adapter the list has ended.
     */
    private int mSize = 20;
    /**
     * True when the pending request should replace the list, false when it should append; set
     * before each request and read when the reply arrives.
     */
    private boolean isRefresh = true;
    /**
     * Popup labels; their indices are the positions that getData maps to filter keys.
     */
    private List<String> listType;

    private PopUtil<String> popType;

    /**
     * Read from the "carInfo" extra, with an empty instance as a fallback so it is never null
     * after initEventAndData.
     */
    private CarInfoBean carInfoBean;
    private CarListAdapter adapter;
    /**
     * One view reused for both the empty state and the failure state; only its texts change.
     */
    private View emptView;

    /**
     * Each request carries at most one filter key, chosen from the popup position: -1 (nothing
     * picked) or 0 sends an empty onlineStatus; 1 and 2 send onlineStatus "0" and "3"; 3 sends
     * workStatus; 4 and 5 send enableFlag. Example: position 2 with text "ab " and mPage 1 gives
     * onlineStatus "3", keywords "ab", current 1 and rowCount 20.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        int position = popType.getSelectedPosition();
        if (position == -1 || position == 0) {
            map.put("onlineStatus", "");
        } else if (position == 1) {
            map.put("onlineStatus", "0");
        } else if (position == 2) {
            map.put("onlineStatus", "3");
        } else if (position == 3) {
            map.put("workStatus", "1");
        } else if (position == 4) {
            map.put("enableFlag", "3");
        } else if (position == 5) {
            map.put("enableFlag", "4");
        }
        map.put("isShowNoTerminal", true);
        // The empty check runs on the raw text, so whitespace-only input is still sent as an empty
        // keywords value after trim.
        if (!TextUtils.isEmpty(etInput.getText())) {
            map.put("keywords", etInput.getText().toString().trim());
        }
        map.put("current", mPage);
        map.put("rowCount", mSize);
        mPresenter.getVehList(map);
    }

    /**
     * Builds the same map as getData but sends it through getVehLists; only afterTextChanged calls
     * this.
     */
    private void getDatas() {
        HashMap<String, Object> map = new HashMap<>();
        int position = popType.getSelectedPosition();
        if (position == -1 || position == 0) {
            map.put("onlineStatus", "");
        } else if (position == 1) {
            map.put("onlineStatus", "0");
        } else if (position == 2) {
            map.put("onlineStatus", "3");
        } else if (position == 3) {
            map.put("workStatus", "1");
        } else if (position == 4) {
            map.put("enableFlag", "3");
        } else if (position == 5) {
            map.put("enableFlag", "4");
        }
        map.put("isShowNoTerminal", true);
        if (!TextUtils.isEmpty(etInput.getText())) {
            map.put("keywords", etInput.getText().toString().trim());
        }
        map.put("current", mPage);
        map.put("rowCount", mSize);
        mPresenter.getVehLists(map);
    }


    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CarListAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored when NoDoubleClickUtils reports a repeat; otherwise the tapped
                // row's vbiId is passed to the detail route.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    CarInfoBean carInfoBean = (CarInfoBean) adapter.getData().get(position);
                    ARouter.getInstance().build("/contacts/deviceDetailActivity")
                            .withString("vbiId", carInfoBean.getVbiId())
                            .navigation(CarListActivity.this);
                }
            }
        });
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        // Inflated with the list's parent for layout params but not attached; setEmptyView
        // attaches it later.
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) rvList.getParent(), false);
        emptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    isRefresh = true;
                    mPage = 1;
                    // Load-more is switched off during a reload so a scroll cannot request a later
                    // page while page 1 is still loading.
                    adapter.setEnableLoadMore(false);
                    refresh();
                }
            }
        });

        adapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Append mode; mPage already points past the last page because setData advanced
                // it.
                isRefresh = false;
                loadMore();
            }
        }, rvList);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                isRefresh = true;
                mPage = 1;
                adapter.setEnableLoadMore(false);
                refresh();
            }
        });
    }

    private void initType() {
        if (listType == null) {
            listType = new ArrayList<>();
        }
        listType.add("全部");
        listType.add("在线");
        listType.add("离线");
        listType.add("作业");
        listType.add("维修");
        listType.add("无终端");
        popType = new PopUtil<>(this, listType);
        // Popup width is one third of the screen plus 40 px, for example 1080 / 3 + 40 = 400.
        popType.setWidth((ScreenUtils.getScreenWidth() / 3) + 40);
        popType.setOnItemClickListener(new PopUtil.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Picking a type updates the label and reloads page 1 right away, without the 100
                // ms delay that swipe refresh uses.
                tvRight.setText(listType.get(position));
                isRefresh = true;
                mPage = 1;
                adapter.setEnableLoadMore(false);
                getData();
            }
        });
    }

    private void initViews() {
        autoToolbar = (AutoToolbar) findViewById(R.id.auto_toolbar);
        linRight = (LinearLayout) findViewById(R.id.lin_right);
        tvRight = findViewById(R.id.tv_right);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        etInput = (EditText) findViewById(R.id.et_input);
        imgClose = (ImageView) findViewById(R.id.img_close);
        mSwipeRefreshLayout = findViewById(R.id.swipeLayout);
        linRight.setOnClickListener(view -> onTypeSelect());
        findViewById(R.id.lin_search).setOnClickListener(view -> onSearch());
        imgClose.setOnClickListener(view -> onViewClicked());
    }

    /**
     * Posts getData 100 ms later on a Handler bound to the calling thread's looper; isRefresh is
     * left as the caller set it.
     */
    private void loadMore() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                getData();
            }
        }, 100);
    }

    private void refresh() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Load-more is turned off again just before the delayed request is sent.
                adapter.setEnableLoadMore(false);
                getData();
            }
        }, 100);
    }


    /**
     * Advances mPage on every reply, even an empty one. On refresh the rows are replaced;
     * otherwise only non-empty results are appended. Example: a refresh returns 20 rows, so mPage
     * becomes 2 and loadMoreComplete runs; the next load returns 7, so mPage becomes 3, the rows
     * are appended and loadMoreEnd(false) runs.
     */
    private void setData(List result) {
        mPage = mPage + 1;

        int size = result == null ? 0 : result.size();
        if (this.isRefresh) {
            adapter.setNewData(result);
        } else if (size > 0) {
            adapter.addData(result);
        }
        if (size < mSize) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.contacts_ac_car_list;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Registers for EventBus so refreshList can receive events; onDestroy unregisters.
        EventBusUtils.register(this);
        initViews();
        // Intent or extras may be missing, so both are checked before the cast.
        if (getIntent() != null && getIntent().getExtras() != null) {
            carInfoBean = (CarInfoBean) getIntent().getExtras().getSerializable("carInfo");
        }
        if (carInfoBean == null) {
            carInfoBean = new CarInfoBean();
        }
    }

    @Override
    public void isStart() {
        // The text watcher is attached before the adapter exists, which is why afterTextChanged
        // checks adapter for null.
        etInput.addTextChangedListener(this);
        etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!TextUtils.isEmpty(etInput.getText().toString())) {
                        imgClose.setVisibility(View.VISIBLE);
                    }
                } else {
                    imgClose.setVisibility(View.GONE);
                }
            }
        });
        // initType must run before the first getData, because getData reads popType's selected
        // position.
        initAdapter();
        initType();
        isRefresh = true;
        mPage = 1;
        adapter.setEnableLoadMore(false);
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void showResult(Object result, String code) {
        // Replies carrying any other code are ignored here.
        if (ManagePresenter.codeCarList.equals(code)) {
            List list = (List) result;
            // A null or empty reply on refresh clears the list and shows the empty view. A null or
            // empty reply on load-more falls through to setData, which ends load-more.
            if (isRefresh && (list == null || list.size() <= 0)) {
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
            } else {
                // Load-more is re-enabled only after a successful refresh that returned rows, and
                // the swipe spinner is stopped.
                if (isRefresh) {
                    setData(list);
                    adapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(list);
                }
            }
        }
    }


    @Override
    public void showError(String msg) {
        // The spinner is stopped in every case. loadMoreFail runs only in append mode; mPage is
        // not advanced, so a retry requests the same page. The failure view appears only when no
        // rows are loaded, so rows already shown stay visible.
        mSwipeRefreshLayout.setRefreshing(false);
        if (!isRefresh) {
            adapter.loadMoreFail();
        }
        if (adapter.getData().size() <= 0) {
            adapter.setEmptyView(emptView);
            ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_failure));
            ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
            ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear icon is visible exactly while the field has text.
        if (s.length() > 0) {
            imgClose.setVisibility(View.VISIBLE);
        } else {
            imgClose.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit reloads page 1, including the clear that onViewClicked triggers.
        isRefresh = true;
        mPage = 1;
        if (adapter != null) {
            adapter.setEnableLoadMore(false);
        }
        getDatas();
    }

    public void onTypeSelect() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            // The popup is shown anchored to linRight, guarded by the double-click check.
            if (listType.size() > 0) {
                popType.show(linRight);
            }
        }
    }

    public void onSearch() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            isRefresh = true;
            mPage = 1;
            adapter.setEnableLoadMore(false);
            getData();
        }
    }

    public void onViewClicked() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            // Setting empty text fires afterTextChanged, which reloads the unfiltered-by-keyword
            // list.
            etInput.setText("");
        }
    }

    @Subscribe
    public void refreshList(AnyEventType eventType) {
        int code = eventType.getEventCode();
        switch (code) {
            // Event code -1114 reloads page 1 with the current filter and keyword.
            case -1114:
                isRefresh = true;
                mPage = 1;
                adapter.setEnableLoadMore(false);
                getData();
                break;
        }
    }

    @Override
    public IManageContract.Presenter initPresenter() {
        // The presenter is picked once, from the stored login flag; both choices implement the
        // same contract.
        if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()) {
            return new ManageKlmyPresenter();
        }
        return new ManagePresenter();
    }

    /**
     * Intentionally empty; list replies arrive through the two-argument showResult.
     */
    @Override
    public void showResult(Object result) {

    }
}
