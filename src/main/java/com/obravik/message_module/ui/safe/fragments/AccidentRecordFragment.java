/*
 * Lists accident records in pages of 20 with pull-to-refresh, load-more and search by accident
 * number, and also shows the count of days without a safety accident and a project ranking dialog.
 * Every list request goes through getData, which builds the query from searchText, current and
 * rowCount and hands it to the presenter; answers come back in showResult, keyed by URL tag.
 * current and isRefresh are shared state: each refresh path resets them to page 1 and turns off
 * load-more, and setData advances current after each page. The ranking dialog is fetched once and
 * then reused, and EventBus events can force a refresh.
 */
package com.obravik.message_module.ui.safe.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.AnyEventTypes;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.SearchView;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.safe.adapters.SafeAdapter;
import com.obravik.message_module.ui.safe.dialog.SafeRankingDialog;
import com.obravik.message_module.ui.safe.presenter.SafeContract;
import com.obravik.message_module.ui.safe.presenter.SafePresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.safe.GetAccidentProjectRankBean;
import com.obravik.network_library.model.safe.GetAccidentRecordListBean;
import com.obravik.network_library.model.safe.GetAccidentSafeDayBean;

import toast.ToastUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 事故记录fragment
 */
public class AccidentRecordFragment extends BaseFragment<SafeContract.Presenter> implements SafeContract.View {
    private AutoToolbar auto_toolbar;
    private SearchView searchView;
    private RecyclerView recyclerView;
    private MySwipeRefreshLayout mSwipeRefreshLayout;
    private LinearLayout rightLinearLayout;
    private View emptyView;

    private TextView safeDayTextView;
    private SafeAdapter safeAdapter;

    private String TAG = getClass().getSimpleName();

    private SafeRankingDialog safeRankingDialog;

    /**
     * current is the next page to request, starting at 1. rowCount is both the page size sent to
     * the server and the threshold that marks the last page.
     */
    private int current = 1;
    private int rowCount = 20;

    /**
     * isRefresh tells whether the pending list answer replaces the list (true) or is appended to
     * it (false).
     */
    private boolean isRefresh = true;
    private String searchText = "";

    /**
     * These are the string codes from AnyEventTypes that trigger refreshAction.
     */
    private List<String> refreshCodeStringList = Arrays.asList(
            "REFRESH_LIST_ACCIDENT"
    );

    @Override
    public int bindLayout() {
        return R.layout.message_fragment_accident_record;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Registration is paired with the unregister call in onDestroyView, so the subscription
        // lasts as long as this view.
        EventBusUtils.register(this);

        auto_toolbar = findViewById(R.id.auto_toolbar);
        auto_toolbar.setTitle("事故记录");

        safeDayTextView = findViewById(R.id.safeDayTextView);

        searchView = findViewById(R.id.searchView);
        searchView.setHintText("请输入事故编号");
        searchView.setSearchMode(1);

        recyclerView = findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = findViewById(R.id.mSwipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));

        rightLinearLayout = findViewById(R.id.rightLinearLayout);

        // The empty view is inflated once, using the list's parent for layout params, but is not
        // attached. showResult hands it to the adapter when a list answer comes back empty or
        // null.
        emptyView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) recyclerView.getParent(), false);

        safeAdapter = new SafeAdapter();
        recyclerView.setAdapter(safeAdapter);

        // A new search restarts from page 1 without the loading indicator. Empty text drops the
        // accidentNum filter in getData.
        searchView.setSearchViewInterface(text -> {
            searchText = text;

            current = 1;
            isRefresh = true;
            safeAdapter.setEnableLoadMore(false);
            getData(false);

            MLog.e(TAG, "搜索控件得到文本:" + text);
        });

        // Turning off load-more while page 1 reloads stops a load-more from firing on the old page
        // counter. showResult turns it back on when the refresh returns data.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {

            current = 1;
            isRefresh = true;
            safeAdapter.setEnableLoadMore(false);
            getData(true);
        });
        // Tapping the empty view retries the first page with the loading indicator.
        emptyView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                current = 1;
                isRefresh = true;
                safeAdapter.setEnableLoadMore(false);
                getData(true);
            }
        });
        safeAdapter.setOnItemClickListener((adapter, view, position) -> {
            GetAccidentRecordListBean bean = safeAdapter.getData().get(position);

            if (NoDoubleClickUtils.isNotDoubleClick()) {
                ARouter.getInstance()
                        .build("/common/baseWebActivity")
                        .withString("toUrl", UrlPath.getInstance().getSafeAccidentDetailsUrl(bean.getAccidentId()))
                        .navigation(requireActivity());
            }
        });
        // Load-more asks for the page in current, which setData has already moved past the last
        // loaded page.
        safeAdapter.setOnLoadMoreListener(() -> {
            isRefresh = false;
            getData(true);
        }, recyclerView);

        // The ranking is requested only while no dialog exists. Once a non-empty answer has built
        // the dialog, later clicks show it again without a new request. An empty answer leaves the
        // field null, so the next click asks again.
        rightLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (null == safeRankingDialog) {
                    mPresenter.getAccidentProjectRank(URLs.GET_ACCIDENT_PROJECT_RANK_URL);
                } else {
                    safeRankingDialog.show();
                }
            }
        });
        // The top bar reuses the ranking button's handler through performClick.
        findViewById(R.id.topLinearLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                rightLinearLayout.performClick();
            }
        });
        findViewById(R.id.addTextView).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouter.getInstance()
                        .build("/common/baseWebActivity")
                        .withString("toUrl", UrlPath.getInstance().getSafeAccidentAddUrl())
                        .navigation(requireActivity());
            }
        });
    }

    /**
     * Used by both EventBus handlers; it resets to page 1 and reloads with the loading indicator.
     */
    private void refreshAction() {
        MLog.e(TAG, "===刷新列表刷新列表===");
        current = 1;
        isRefresh = true;
        safeAdapter.setEnableLoadMore(false);
        getData(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(AnyEventType type) {
        if (null == type) {
            return;
        }
        // Only an AnyEventType whose code is -1230 triggers a refresh; every other code is
        // ignored.
        if (type.getEventCode() == -1230) {
            refreshAction();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(AnyEventTypes type) {
        if (null == type) {
            return;
        }
        String anyEventCode = type.getEventCode();
        MLog.e(TAG, "刷新String：：：" + anyEventCode);
        if (refreshCodeStringList.contains(anyEventCode)) {
            // 刷新列表
            refreshAction();
        }
    }


    /**
     * Requests the safe-day count and the first page; both answers arrive in showResult.
     */
    @Override
    public void isStart() {
        mPresenter.getAccidentSafeDay(URLs.GET_ACCIDENT_SAFE_DAY_URL);
        getData(true);
    }

    /**
     * accidentNum is sent only when searchText is non-empty. Example: searching "A1" sends
     * accidentNum=A1, current=1 and rowCount=20.
     */
    private void getData(boolean isShowLoading) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(searchText)) {
            map.put("accidentNum", searchText);
        }

        map.put("current", current);
        map.put("rowCount", rowCount);

        mPresenter.getAccidentRecordList(map, URLs.GET_ACCIDENT_RECORD_LIST_URL, isShowLoading);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unregister(this);
    }

    @Override
    public void showResult(Object result, String tag) {
        if (StringUtils.equals(tag, URLs.GET_ACCIDENT_SAFE_DAY_URL) && result instanceof GetAccidentSafeDayBean) {
            GetAccidentSafeDayBean getAccidentSafeDayBean = (GetAccidentSafeDayBean) result;
            // A missing day count is shown as 0.
            safeDayTextView.setText("无安全事故天数：" + StrUtil.getDefaultValue(getAccidentSafeDayBean.getAccidentSafeDay(), "0") + "天");
        } else if (StringUtils.equals(tag, URLs.GET_ACCIDENT_RECORD_LIST_URL)) {
            // Any list answer stops the pull spinner. A null answer, whether from a refresh or a
            // load-more, clears the list and shows the empty view, as does an empty answer to a
            // refresh. An empty load-more answer goes on to setData.
            mSwipeRefreshLayout.setRefreshing(false);
            List<GetAccidentRecordListBean> getAccidentRecordListBeans = (List<GetAccidentRecordListBean>) result;
            // 关于网络请求回来数据为空的情况处理
            if (null == getAccidentRecordListBeans || (isRefresh && getAccidentRecordListBeans.size() <= 0)) {
                safeAdapter.setNewData(null);
                safeAdapter.setEmptyView(emptyView);
                ((TextView) emptyView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptyView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptyView.setVisibility(View.VISIBLE);
                return;
            }

            // Load-more is turned back on only after a refresh that brought data; a load-more
            // answer leaves the setting as it is.
            if (isRefresh) {
                safeAdapter.setEnableLoadMore(true);
            }

            setData(getAccidentRecordListBeans);
        } else if (StringUtils.equals(URLs.GET_ACCIDENT_PROJECT_RANK_URL, tag)) {
            // The dialog is built only while the fragment has a context, and each non-empty answer
            // replaces the stored dialog with a new one.
            List<GetAccidentProjectRankBean> rankBeans = (List<GetAccidentProjectRankBean>) result;
            if (CollectionUtils.isNotEmpty(rankBeans)) {
                if (null != getContext()) {
                    safeRankingDialog = new SafeRankingDialog(getContext());
                    safeRankingDialog.setContent(rankBeans);
                    safeRankingDialog.show();
                }
            } else {
                ToastUtils.show("没有找到排名数据");
            }
        }
    }

    /**
     * current advances even for an empty load-more page. Example with rowCount 20: a refresh of 20
     * rows sets current to 2 and completes load-more. A following load of 7 rows appends them,
     * sets current to 3 and calls loadMoreEnd(false), which ends loading with the footer shown.
     */
    private void setData(List<GetAccidentRecordListBean> getAccidentRecordListBeans) {
        current += 1;

        int size = getAccidentRecordListBeans == null ? 0 : getAccidentRecordListBeans.size();

        if (isRefresh) {
            safeAdapter.setNewData(getAccidentRecordListBeans);
        } else if (size > 0) {
            safeAdapter.addData(getAccidentRecordListBeans);
        }

        if (size < rowCount) {
            //第一页如果不够一页就不显示没有更多数据布局
            safeAdapter.loadMoreEnd(isRefresh);
        } else {
            safeAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String errorMsg) {
        // The refresh spinner is stopped and a failed load-more is marked on the footer. The list
        // and the page counter stay unchanged.
        mSwipeRefreshLayout.setRefreshing(false);
        if (!isRefresh) {
            safeAdapter.loadMoreFail();
        }
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public SafeContract.Presenter initPresenter() {
        return new SafePresenter();
    }

}
