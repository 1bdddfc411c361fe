/*
 * Shows the user's followed vehicles as a paged, searchable list with pull-to-refresh, load-more
 * and an empty or failure placeholder. Paging state lives in mPage, mSize and isRefresh. Every
 * reset path (search, swipe, placeholder tap, bus event, text edit) sets page 1 and refresh mode,
 * disables load-more, then requests a page. Results come back through showResult with "4", which
 * replaces or appends rows via setData, and errors come through showError. Typing queries through
 * getAttentionLists, while every other path uses getAttentionList with the same parameters.
 */
package com.obravik.home_module.ui.setting.view;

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

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.CarListAdapter;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.setting.presenter.ISettingContract;
import com.obravik.home_module.ui.setting.presenter.SettingKlmyPresenter;
import com.obravik.home_module.ui.setting.presenter.SettingPresenter;
import com.obravik.network_library.model.manage.CarInfoBean;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.List;

public class MyAttentionActivity extends BaseMvpActivity<ISettingContract.Presenter>
        implements ISettingContract.View, TextWatcher {

    EditText etInput;
    RecyclerView rvList;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private CarListAdapter adapter;
    /**
     * Next page to request, starting at 1. setData increments it after each response, so a first
     * page of 20 rows makes the next request ask for page 2.
     */
    private int mPage = 1;
    /**
     * Page size sent as rowCount. A response shorter than this is treated as the last page.
     */
    private int mSize = 20;
    private View emptView;
    /**
     * True while the pending request should replace the list, false while it should append. It
     * decides how setData, showResult and showError treat the response.
     */
    private boolean isRefresh = true;
    ImageView imgClose;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_attention;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        etInput = findViewById(R.id.et_input);
        rvList = findViewById(R.id.rv_list);
        mSwipeRefreshLayout = findViewById(R.id.swipeLayout);
        imgClose = findViewById(R.id.img_close);
        imgClose.setOnClickListener(view -> onViewClicked());
        findViewById(R.id.lin_search).setOnClickListener(view -> onSearch());
    }

    @Override
    public void isStart() {
        // The bus is registered here and unregistered in onDestroy. The text watcher is attached
        // before initAdapter runs, which is why afterTextChanged checks adapter for null.
        EventBusUtils.register(this);
        etInput.addTextChangedListener(this);
        // The clear icon shows on focus only when there is text, and hides whenever the field
        // loses focus.
        etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!TextUtils.isEmpty(etInput.getText())) {
                        imgClose.setVisibility(View.VISIBLE);
                    }
                } else {
                    imgClose.setVisibility(View.GONE);
                }
            }
        });
        initAdapter();
        // Loads the first page as soon as the screen starts.
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Only event code -1119 triggers a reload from page 1 with the current keyword; other codes
     * are ignored.
     */
    @Subscribe
    public void onRefresh(AnyEventType type) {
        if (type.getEventCode() == -1119) {
            mPage = 1;
            isRefresh = true;
            adapter.setEnableLoadMore(false);
            getData();
        }
    }

    /**
     * Request map holds the current keyword, page and page size, with isShowNoTerminal always
     * true. getDatas builds the same map but calls getAttentionLists.
     */
    private void getData() {
        HashMap<String, Object> search = new HashMap<>();
        search.put("keywords", etInput.getText().toString());
        search.put("isShowNoTerminal", true);
        search.put("current", mPage);
        search.put("rowCount", mSize);
        mPresenter.getAttentionList(search);
    }

    private void getDatas() {
        HashMap<String, Object> search = new HashMap<>();
        search.put("keywords", etInput.getText().toString());
        search.put("isShowNoTerminal", true);
        search.put("current", mPage);
        search.put("rowCount", mSize);
        mPresenter.getAttentionLists(search);
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CarListAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Looks up the tapped row before the double-click guard, then opens the device
                // detail route with that row's vbiId.
                CarInfoBean bean = (CarInfoBean) adapter.getData().get(position);
                if (NoDoubleClickUtils.isNotDoubleClick()) {
                    ARouter.getInstance().build("/contacts/deviceDetailActivity")
                            .withString("vbiId", bean.getVbiId())
                            .navigation(MyAttentionActivity.this);
                }
            }
        });
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));

        //空数据页
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) rvList.getParent(), false);

        // Tapping the placeholder retries from page 1.
        emptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPage = 1;
                isRefresh = true;
                adapter.setEnableLoadMore(false);
                refresh();
            }
        });
        //加载更多
        adapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Switches to append mode before requesting the current mPage.
                isRefresh = false;
                loadMore();
            }
        }, rvList);
        //刷新事件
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

    private void loadMore() {
        // loadMore and refresh both wait 100 ms before calling getData; the delay is their only
        // difference from a direct call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 100);
    }

    private void refresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 100);
    }

    /**
     * mPage advances even when the page is empty. Refresh replaces all rows, while append adds
     * rows only if some came back. Example: with mSize 20, a page of 20 rows calls
     * loadMoreComplete so another page can be requested, while a page of 7 rows calls loadMoreEnd.
     */
    private void setData(List dataList) {
        mPage++;
        final int size = dataList == null ? 0 : dataList.size();
        if (isRefresh) {
            adapter.setNewData(dataList);
        } else {
            if (size > 0) {
                adapter.addData(dataList);
            }
        }
        if (size < mSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    public void onSearch() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        mPage = 1;
        isRefresh = true;
        adapter.setEnableLoadMore(false);
        getData();
    }

    public void onViewClicked() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        etInput.setText("");
    }

    @Override
    public ISettingContract.Presenter initPresenter() {
        // The presenter depends on a flag in the stored login info and is chosen once, when the
        // presenter is created.
        if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()) {
            return new SettingKlmyPresenter();
        } else {
            return new SettingPresenter();
        }
    }

    @Override
    public void showError(String msg) {
        // Stops the spinner and, in append mode, marks the load-more as failed. When no rows are
        // shown, it swaps in the failure texts and icon.
        mSwipeRefreshLayout.setRefreshing(false);
        if (!isRefresh) {
            adapter.loadMoreFail();
        }
        if (adapter.getData().size() <= 0) {
            adapter.setEmptyView(emptView);
            ((TextView) emptView.findViewById(R.id.tv_info))
                    .setText(getResources().getString(R.string.base_emptview_failure));
            ((TextView) emptView.findViewById(R.id.tv_content))
                    .setText(getResources().getString(R.string.base_emptview_msgs));
            ((ImageView) emptView.findViewById(R.id.iv_empty))
                    .setImageResource(R.mipmap.base_empty_failure_ico2);
        }
    }

    @Override
    public void showResult(Object obj) {

    }

    @Override
    public void showResult(Object obj, String apiMethod) {
        // In the "4" branch, obj is a list of CarInfoBean.
        if (TextUtils.equals(apiMethod, "4")) {
            List<CarInfoBean> typeList = (List<CarInfoBean>) obj;
            // A null or empty first page clears the list. A null or empty load-more page goes on to
            // setData, which ends paging.
            if (isRefresh && (typeList == null || typeList.size() <= 0)) {
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info))
                        .setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptView.findViewById(R.id.tv_content))
                        .setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty))
                        .setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
            } else {
                if (isRefresh) {
                    setData(typeList);
                    // After a successful first page, load-more is turned back on, since every
                    // reset path turned it off.
                    adapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(typeList);
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Each edit restarts from page 1 with the new keyword, so a request goes out on every
        // keystroke, including when the clear icon empties the field. adapter may still be null
        // here because the watcher is registered before initAdapter.
        mPage = 1;
        isRefresh = true;
        if (adapter != null) {
            adapter.setEnableLoadMore(false);
        }
        getDatas();
        // The clear icon follows whether the field has text.
        if (editable.length() > 0) {
            imgClose.setVisibility(View.VISIBLE);
        } else {
            imgClose.setVisibility(View.GONE);
        }
    }
}
