/*
 * Shows a paged, searchable list of facilities for one tab, with pull-to-refresh, load-more, a
 * detail screen on tap and delete on long press. The tab index from the "page" argument picks a
 * type filter, and the search box text is sent as a name filter. refresh() and loadMore() both
 * call getData(), typing in the search box calls getDatas(), and the presenter answers through
 * showResult or showError. Those callbacks then use the shared fields mPage and isRefresh to
 * decide whether rows replace or extend the list. A successful delete posts event -1113, which
 * resetList (and any other subscriber) handles by reloading from page 1.
 */
package com.obravik.common_library.ui.manage.fragment.facility;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.R2;
import com.obravik.common_library.ui.manage.adapters.FacilityManageAdapter;
import com.obravik.common_library.ui.manage.presenter.IManageContract;
import com.obravik.common_library.ui.manage.presenter.ManagePresenter;
import com.obravik.common_library.ui.manage.view.FacilityDetailActivity;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.dialog.DeleteDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.network_library.api.ApiUrls;
import com.obravik.network_library.model.facility.FacilityInfoBean;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 设备台账
 */
public class FacilityFragment extends BaseFragment<IManageContract.Presenter> implements
        IManageContract.View, TextWatcher {
    private FacilityManageAdapter adapter;
    @BindView(R2.id.etInput)
    EditText etInput;
    /* Facility type filter, chosen from the tab position */
    private String type = "";
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * mPage is the next page to request and starts at 1; setData increments it after every page
     * received. mSize is both the rows requested per page and the threshold below which the list
     * is treated as finished.
     */
    private int mPage = 1, mSize = 20;
    /**
     * True means the next result replaces the list, false means it is appended; refresh and search
     * set it true, load-more sets it false.
     */
    private boolean isRefresh = true;
    /**
     * Inflated once in initAdapter and reused for both the "no data" and the "load failed" states
     * by swapping its texts.
     */
    private View emptView;

    @BindView(R2.id.img_close)
    ImageView imgClose;
    private String TAG = FacilityFragment.class.getSimpleName();

    /**
     * Read from the "page" argument; values 0 to 6 select a type, and any other value leaves type
     * at its previous value, initially "".
     */
    private int pagePosition;

    /**
     * Builds the same query as getData but without isGetAll and sends it through queryFacilitys;
     * afterTextChanged calls it at once, with no delay.
     */
    private void getDatas() {
        if (pagePosition == 0) {
            type = "";
        } else if (pagePosition == 1) {
            type = "10";
        } else if (pagePosition == 2) {
            type = "31";
        } else if (pagePosition == 3) {
            type = "0";
        } else if (pagePosition == 4) {
            type = "7";
        } else if (pagePosition == 5) {
            type = "4";
        } else if (pagePosition == 6) {
            type = "8";
        }
        HttpParams params = new HttpParams(ApiUrls.FACILITY_LIST);
        params.put("type", type);
        // The trimmed search text is sent as the name filter, so pure whitespace searches the same
        // as an empty box.
        final String strNew = StrUtil.getDefaultValue(etInput.getText()).trim();
        params.put("name", strNew);
        params.put("current", mPage);
        params.put("rowCount", mSize);
        mPresenter.queryFacilitys(params);
    }

    @Override
    public void showResult(Object result, String code) {

        // A detached fragment has no resources or views to update, so late responses are dropped.
        if (getActivity() == null) return;
        if (ManagePresenter.codeFacilityList.equals(code)) {
            List<FacilityInfoBean> infos = (List<FacilityInfoBean>) result;
            // A null result, or an empty first page, clears the list and shows the empty view. An
            // empty load-more page instead falls through to setData, which appends nothing and
            // ends paging.
            if (infos == null || (isRefresh && infos.size() <= 0)) {
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.setNewData(null);
                FacilityFragment.this.adapter.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
                return;
            }
            if (isRefresh) {
                setData(infos);
                // refresh() disabled load-more before querying; it is switched back on only once
                // the first page has arrived.
                adapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                setData(infos);
            }
        } else if (ManagePresenter.codeFacilityDelete.equals(code)) {
            // Event -1113 makes resetList reload the list, so a deleted row disappears.
            EventBusUtils.post(-1113, "");
        }
    }

    @Override
    protected IManageContract.Presenter initPresenter() {
        return new ManagePresenter();
    }

    @Override
    public void showError(String msg) {
        // Only errors whose message starts with the list error code are handled; other errors are
        // ignored here.
        if (msg.startsWith(ManagePresenter.codeFacilityListError)) {
            mSwipeRefreshLayout.setRefreshing(false);
            if (!isRefresh) {
                // For a failed page after the first, the adapter is told the load-more failed, so
                // the rows already shown stay in place.
                adapter.loadMoreFail();
            }
            // The failure view is shown only when nothing is listed; a failed refresh over
            // existing rows keeps them.
            if (CollectionUtils.isEmpty(adapter.getData())) {
                this.adapter.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_failure));
                ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
            }
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.contacts_fragment_facility_list;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
    }

    @Override
    public void isStart() {
        // Loads page 1 whenever the base class calls this, but only while attached.
        if (getActivity() != null) {
            refresh();
        }
    }

    /**
     * Used by refresh and loadMore. For example, after a refresh loads page 1, setData makes mPage
     * 2, so the next load-more sends current=2 with rowCount=20.
     */
    public void getData() {
        if (pagePosition == 0) {
            type = "";
        } else if (pagePosition == 1) {
            type = "10";
        } else if (pagePosition == 2) {
            type = "31";
        } else if (pagePosition == 3) {
            type = "0";
        } else if (pagePosition == 4) {
            type = "7";
        } else if (pagePosition == 5) {
            type = "4";
        } else if (pagePosition == 6) {
            type = "8";
        }
        HttpParams params = new HttpParams(ApiUrls.FACILITY_LIST);
        params.put("type", type);
        final String strNew = StrUtil.getDefaultValue(etInput.getText()).trim();
        params.put("name", strNew);
        params.put("isGetAll", true);
        params.put("current", mPage);
        params.put("rowCount", mSize);
        mPresenter.queryFacility(params);
    }


    @Override
    public void doBusiness() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registration here is paired with unregistration in onDestroy; without it resetList never
        // receives -1113.
        EventBusUtils.register(this);
        etInput.addTextChangedListener(this);
        // The clear icon is shown only while the box has focus and text, and is hidden whenever
        // focus leaves.
        etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!TextUtils.isEmpty(etInput.getText())) {
                        imgClose.setVisibility(View.VISIBLE);
                    }
                } else
                    imgClose.setVisibility(View.GONE);
            }
        });
        initAdapter();
        // Without arguments pagePosition stays 0, which sends an empty type.
        if (getArguments() != null)
            pagePosition = this.getArguments().getInt("page");

    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FacilityManageAdapter(getContext());
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Rapid repeated taps are ignored so the detail screen opens once; the tapped bean
            // goes to it as Serializable under "info".
            if (NoDoubleClickUtils.isDoubleClick()) return;
            Bundle bundle = new Bundle();
            FacilityInfoBean data = adapter.getData().get(position);
            bundle.putSerializable("info", data);
            readyGo(FacilityDetailActivity.class, bundle);
        });


        // A long press asks for confirmation; only confirming sends the delete with the row's id,
        // and cancelling does nothing.
        adapter.setOnItemLongClickListener((dapter1, view, position) -> {

            FacilityInfoBean data = adapter.getData().get(position);
            DeleteDialog.getDialog(getContext(), new DeleteDialog.OnSelectItem() {
                @Override
                public void delete() {
                    HttpParams params = new HttpParams(ApiUrls.FACILITY_DELETE);
                    params.put("id", data.getId());
                    mPresenter.deleteFacility(params);
                }

                @Override
                public void cancel() {

                }
            });
            // Returning true marks the long press as handled.
            return true;
        });
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        // The list's parent supplies layout params without attaching the view; the adapter
        // attaches it through setEmptyView.
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) rvList.getParent(), false);
        emptView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Tapping the empty or failure view retries from page 1.
                FacilityFragment.this.refresh();
            }
        });
        adapter.setOnLoadMoreListener(() -> {
            // Must be cleared before loadMore so setData appends instead of replacing.
            isRefresh = false;
            loadMore();
        }, rvList);
        mSwipeRefreshLayout.setOnRefreshListener(() -> refresh());
    }

    /**
     * After 100 ms on the main thread, this resets to page 1 in replace mode and disables
     * load-more, so no page-2 request starts while page 1 is loading.
     */
    private void refresh() {
        new Handler().postDelayed(() -> {
            mPage = 1;
            isRefresh = true;
            adapter.setEnableLoadMore(false);
            getData();
        }, 100L);

    }

    private void loadMore() {


        // Keeps mPage as setData left it, so the next page is requested.
        new Handler().postDelayed(() -> getData(), 100L);

    }

    @Override
    public void onWidgetClick(View view) {
    }

    @Override
    public void showResult(Object result) {

    }

    public static FacilityFragment newInstance(int page) {
        FacilityFragment fragment = new FacilityFragment();
        Bundle args = new Bundle();
        args.putInt("page", page);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R2.id.img_close})
    public void onViewClicked() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        // Clearing the text fires afterTextChanged, which reloads the unfiltered list and hides
        // the icon.
        etInput.setText("");
    }

    @OnClick(R2.id.btn_add)
    void onAddFacility() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        ARouter.getInstance().build("/common/addFacilityActivity").navigation();
    }

    /**
     * 刷新列表
     */
    @Subscribe
    public void resetList(AnyEventType anyEventType) {
        // Only event code -1113 triggers a reload; every other event is ignored.
        if (anyEventType.getEventCode() == -1113) {
            if (getActivity() != null)
                refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit restarts from page 1 in replace mode and queries immediately, so each
        // keystroke sends one request.
        isRefresh = true;
        mPage = 1;
        // Skipped while the adapter does not exist yet, since the text watcher is attached before
        // initAdapter runs.
        if (adapter != null)
            adapter.setEnableLoadMore(false);
        getDatas();
        if (s.length() > 0) {
            imgClose.setVisibility(View.VISIBLE);
        } else {
            imgClose.setVisibility(View.GONE);
        }
    }

    @OnClick(R2.id.lin_search)
    void onSearch() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        refresh();
    }

    private void setData(List<FacilityInfoBean> list) {
        // The page counter advances on every call, including an empty load-more page.
        mPage++;
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            if (size > 0) {
                adapter.addData(list);
            }
        }
        // A short page ends paging. For example, 7 rows < 20 calls loadMoreEnd, while exactly 20
        // rows calls loadMoreComplete and allows another page even if none remains.
        if (size < mSize) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }
}
