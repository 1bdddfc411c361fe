/*
 * Shows a paged, filterable list of vehicles. The status popup, the keyword box, pull-to-refresh
 * and the empty placeholder each reset paging to page 1 and build a request through getData or
 * getDatas. The presenter answers through showResult or showError. The shared fields mPage, mSize
 * and isRefresh carry paging state from request to response: isRefresh decides whether rows
 * replace the list or are appended, and mPage moves forward when a response is handled. Load-more
 * is switched off while page 1 is in flight and switched back on by the response handlers; tapping
 * a row opens a detail screen by route path.
 */
package com.obravik.common_library.ui.manage.view;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.ui.manage.adapters.CarManageAdapter;
import com.obravik.common_library.ui.manage.presenter.IManageContract;
import com.obravik.common_library.ui.manage.presenter.ManagePresenter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.popwindow.PopUtil;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.network_library.api.ApiUrls;
import com.obravik.network_library.model.manage.CarInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Description：车辆列表界面
 */
public class CarListActivity extends BaseMvpActivity<IManageContract.Presenter> implements IManageContract.View, TextWatcher {

    @BindView(3186)
    AutoToolbar autoToolbar;
    @BindView(3666)
    LinearLayout linRight;
    @BindView(4257)
    TextView tvRight;
    @BindView(3950)
    RecyclerView rvList;
    @BindView(3432)
    EditText etInput;
    @BindView(3539)
    ImageView imgClose;
    @BindView(4055)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private CarManageAdapter adapter;
    /**
     * Placeholder inflated once in initAdapter and reused for both the empty and the failed case;
     * showResult and showError rewrite its info text and icon each time they show it.
     */
    private View emptView;
    /**
     * Status filter popup whose selected position is the only filter input read by getData and
     * getDatas, so it must exist before either runs.
     */
    private PopUtil<String> popType;
    private List<String> listType;

    /**
     * 1-based page number for the next request; every reload path resets it to 1, setData moves it
     * forward and showError recomputes it.
     */
    private int mPage = 1;
    /**
     * Rows per page, sent as rowCount and compared with a response's size to detect the last page.
     */
    private int mSize = 20;
    /**
     * True while the pending request is a page-1 reload whose rows replace the list; false for
     * load-more, whose rows are appended.
     */
    private boolean isRefresh = true;

    /**
     * Taken from the "carInfo" intent extra, or a new instance when that is absent, so it is not
     * null after initEventAndData.
     */
    private CarInfoBean carInfoBean;

    @Override
    public int getLayoutId() {
        return R.layout.contacts_activity_car_list;
    }

    @Override
    protected IManageContract.Presenter initPresenter() {
        return new ManagePresenter();
    }

    @Override
    public void isStart() {

        // Every edit, including clearing through the close icon, reaches afterTextChanged and
        // reloads page 1.
        etInput.addTextChangedListener(this);
        // The close icon follows focus: on gaining focus it is shown only if there is text, and it
        // is hidden whenever focus is lost.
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
        // initType must run before getData because getData reads popType's selected position.
        initAdapter();
        initType();
        isRefresh = true;
        mPage = 1;
        adapter.setEnableLoadMore(false);
        getData();
    }

    //初始化 adapter
    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CarManageAdapter();
        rvList.setAdapter(adapter);
        //添加点击事件简单处理
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    //车辆详情
                    CarInfoBean carInfo = (CarInfoBean) (adapter.getData().get(position));
                    ARouter.getInstance().build("/contacts/deviceDetailActivity").withString("vbiId", carInfo.getVbiId()).navigation();
                }
            }
        });
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        // Inflated against rvList's parent without attaching it, so it gets that parent's layout
        // params but appears only once passed to setEmptyView.
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) rvList.getParent(), false);
        // Tapping the placeholder retries page 1 the same way pull-to-refresh does.
        emptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                isRefresh = true;
                mPage = 1;
                adapter.setEnableLoadMore(false);
                refresh();
            }
        });
        //加载更多
        adapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isRefresh = false;
                loadMore();
            }
        }, rvList);
        //下拉刷新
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

    //初始化 type
    private void initType() {
        // The six labels go in the order that getData's index branches expect: 0 means all, and 1
        // to 5 each map to one request parameter.
        if (null == listType) {
            listType = new ArrayList<>();
        }
        listType.add("全部");
        listType.add("在线");
        listType.add("离线");
        listType.add("作业");
        listType.add("维修");
        listType.add("无终端");
        popType = new PopUtil<>(this, listType);
        // Width in pixels is a third of the screen plus 40, e.g. 1080 / 3 + 40 = 400.
        popType.setWidth(ScreenUtils.getScreenWidth() / 3 + 40);
        popType.setOnItemClickListener(new PopUtil.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                tvRight.setText(listType.get(position));
                isRefresh = true;
                mPage = 1;
                adapter.setEnableLoadMore(false);
                getData();
            }
        });
    }

    //刷新
    private void refresh() {
        // The Handler uses the calling thread's Looper, here the main thread, and the request is
        // sent 100 ms later.
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.setEnableLoadMore(false);
                getData();
            }
        }, 100);
    }

    //加载更多
    private void loadMore() {
        // Same 100 ms delay as refresh, but load-more stays enabled and mPage is not reset.
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 100);
    }

    /**
     * Builds the vehicle-list request from the popup filter, the keyword and the paging fields and
     * passes it to the presenter, which answers through showResult or showError.
     */
    private void getData() {
        HttpParams httpParams = new HttpParams(ApiUrls.VEH_LIST);
        int index = popType.getSelectedPosition();
        // -1 and 0 send an empty onlineStatus; positions 3 to 5 send workStatus or enableFlag
        // instead and no onlineStatus key.
        if (index == -1 || index == 0) {
            httpParams.put("onlineStatus", "");
        } else if (index == 1) {
            //在线
            httpParams.put("onlineStatus", "0");
        } else if (index == 2) {
            //离线
            httpParams.put("onlineStatus", "3");
        } else if (index == 3) {
            //作业
            httpParams.put("workStatus", "1");
        } else if (index == 4) {
            //维修
            httpParams.put("enableFlag", "3");
        } else if (index == 5) {
            //无终端
            httpParams.put("enableFlag", "4");
        }
        //无终端也需要显示
        httpParams.put("isShowNoTerminal", true);
        // The keyword is added only for non-empty text; whitespace-only text is still sent,
        // trimmed to an empty string.
        if (!TextUtils.isEmpty(etInput.getText())) {
            httpParams.put("keywords", etInput.getText().toString().trim());
        }
        // Trace: a refresh sends current 1 and its response sets mPage to 2, so the third
        // load-more after it sends current 4 with rowCount 20.
        httpParams.put("current", mPage);
        httpParams.put("rowCount", mSize);
        mPresenter.getVehList(httpParams);
    }

    /**
     * Same parameters as getData, but sent through the presenter's getVehLists; only
     * afterTextChanged calls it.
     */
    private void getDatas() {
        HttpParams httpParams = new HttpParams(ApiUrls.VEH_LIST);
        int index = popType.getSelectedPosition();
        if (index == -1 || index == 0) {
            httpParams.put("onlineStatus", "");
        } else if (index == 1) {
            //在线
            httpParams.put("onlineStatus", "0");
        } else if (index == 2) {
            //离线
            httpParams.put("onlineStatus", "3");
        } else if (index == 3) {
            //作业
            httpParams.put("workStatus", "1");
        } else if (index == 4) {
            //维修
            httpParams.put("enableFlag", "3");
        } else if (index == 5) {
            //无终端
            httpParams.put("enableFlag", "4");
        }
        //无终端也需要显示
        httpParams.put("isShowNoTerminal", true);
        if (!TextUtils.isEmpty(etInput.getText())) {
            httpParams.put("keywords", etInput.getText().toString().trim());
        }
        httpParams.put("current", mPage);
        httpParams.put("rowCount", mSize);
        mPresenter.getVehLists(httpParams);
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Registered here and unregistered in onDestroy, so refreshList receives events for the
        // whole life of the activity.
        EventBusUtils.register(this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            carInfoBean = (CarInfoBean) getIntent().getExtras().getSerializable("carInfo");
        }
        if (carInfoBean == null) {
            carInfoBean = new CarInfoBean();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe
    public void refreshList(AnyEventType eventType) {
        // Only event code -1114 reloads the list; other codes are ignored.
        if (eventType.getEventCode() == -1114) {
            //刷新列表
            isRefresh = true;
            mPage = 1;
            adapter.setEnableLoadMore(false);
            getData();
        }
    }

    @OnClick(3671)
    void onSearch() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Reloads page 1 with the current keyword and filter through getData, while a text edit
        // sends the same request through getDatas.
        isRefresh = true;
        mPage = 1;
        adapter.setEnableLoadMore(false);
        getData();
    }

    @OnClick(3539)
    public void onViewClicked() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Clearing the text triggers afterTextChanged, which reloads page 1 without a keyword.
        etInput.setText("");
    }

    @OnClick(3666)
    void onTypeSelect() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (listType.size() > 0) {
            popType.show(linRight);
        }
    }


    //region××××××××××××××××××××××××过滤类型××××××××××××××××××××××××begin××××××××××××××××××××××××

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // While text is present the close icon is shown whether or not the field has focus.
        imgClose.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each text change, down to a single typed character, reloads page 1.
        isRefresh = true;
        mPage = 1;
        // adapter is null until initAdapter runs, so a text change before that skips only this
        // step.
        if (null != adapter) {
            adapter.setEnableLoadMore(false);
        }
        getDatas();
    }
    //endregion ×××××××××××××××××××××××××过滤类型×××××××××××××××××××××××end×××××××××××××××××××××××××

    //region##################################实现接口回调############################################

    @Override
    public void showError(String errorMsg) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (isRefresh) {
            // A failed reload derives the next page from the rows still shown: 45 rows with mSize
            // 20 gives 45 / 20 + 1 = 3, no rows gives 1, and load-more is switched back on.
            mPage = adapter.getData().size() / mSize + 1;
            adapter.setEnableLoadMore(true);
        } else {
            // A failed load-more leaves mPage unchanged, so the next load-more asks for the same
            // page again.
            adapter.loadMoreComplete();
        }
        // The failure placeholder appears only when no rows are shown; otherwise the existing rows
        // stay.
        if (adapter.getData().size() <= 0) {
            adapter.setEmptyView(emptView);
            TextView tvInfo = emptView.findViewById(R.id.tv_info);
            tvInfo.setText(getResources().getString(R.string.base_emptview_failure));
            TextView tvContent = emptView.findViewById(R.id.tv_content);
            tvContent.setText(getResources().getString(R.string.base_emptview_msgs));
            ImageView hint = emptView.findViewById(R.id.iv_empty);
            hint.setImageResource(R.mipmap.base_empty_failure_ico2);
        }
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object t, String code) {
        // Responses tagged with any other code are ignored.
        if (ManagePresenter.codeCarList.equals(code)) {
            List listCar = (List) t;
            // Accepts a non-empty list on refresh or any non-null list on load-more; a null list,
            // or an empty one on refresh, clears the rows and shows the placeholder.
            if (null != listCar && (isRefresh && listCar.size() > 0 ? true : !isRefresh)) {
                if (isRefresh) {
                    setData(listCar);
                    adapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(listCar);
                }
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                TextView tvInfo = emptView.findViewById(R.id.tv_info);
                tvInfo.setText(getResources().getString(R.string.base_emptview_msg));
                TextView tvContent = emptView.findViewById(R.id.tv_content);
                tvContent.setText(getResources().getString(R.string.base_emptview_msgs));
                ImageView hint = emptView.findViewById(R.id.iv_empty);
                hint.setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
            }
        }
    }

    //填充数据
    private void setData(List listData) {
        // A refresh response sets the next page to 2. Every other accepted response advances it,
        // including an empty load-more page.
        mPage = isRefresh ? 2 : mPage + 1;

        final int size = listData == null ? 0 : listData.size();

        // E.g. a refresh with 7 rows replaces the list and, being under 20, ends load-more; a
        // load-more with 20 rows is appended and load-more remains available.
        if (isRefresh) {
            adapter.setNewData(listData);
        } else {
            if (size > 0) {
                adapter.addData(listData);
            }
        }
        // A short page, including an empty load-more page, counts as the last one; isRefresh is
        // passed as loadMoreEnd's flag.
        if (size < mSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }
    //endregion ###############################实现接口回调##########################################
}
