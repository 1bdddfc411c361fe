/*
 * Shows a vehicle picker with two lists: vehicles the user bound before, and a paged list of
 * vehicles from the server that can be searched by keyword. onCreate looks up the views, attaches
 * the listeners and gets the HTTP service. It then loads the history once and the first search
 * page. A new search text, or a tap on the empty or error view, restarts paging through refresh,
 * and scrolling to the end calls getData(false) for the next page. Responses pass through
 * showResult or showError into loadData and setData, which keep current, isRefresh and the
 * adapter's load-more state in step. Picking a row in either list stores its vehicle id, reports
 * the item to the callback and closes the dialog.
 */
package com.obravik.common_library.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.R;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.widgets.CommonSearchView;
import com.obravik.common_library.widgets.dialog.adapters.HistoryAdapter;
import com.obravik.common_library.widgets.dialog.adapters.SearchAdapter;
import com.obravik.common_library.widgets.dialog.interfaces.SelectCarDialogCallBack;
import com.obravik.common_library.widgets.interfaces.CommonSearchViewInterface;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.network_library.Api;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.home.taskOrder.GetUserBindVehBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import decor.DecorViewHelper;

/**
 * 用于作业任务，绑定车辆
 */
public class SelectCarDialog extends Dialog {
    private String TAG = getClass().getSimpleName();
    private Context context;
    /**
     * Id of the chosen vehicle. It starts as the constructor's vinID (null from the one-argument
     * constructor), is handed to the search adapter, and is replaced by the vehicle id of each
     * picked row.
     */
    private String selectId;

    private LinearLayoutCompat historyLinearLayoutCompat;//绑定车辆--历史绑定车辆父容器
    private RecyclerView historyRecyclerView;//绑定车辆--历史绑定车辆
    private TextView emptyHistoryTextView;//绑定车辆--历史绑定车辆，null
    private CommonSearchView commonSearchView;//绑定车辆--搜索框
    private RecyclerView carRecyclerView;//绑定车辆--按关键字搜索列表
    private LinearLayout loadLinearLayout;//绑定车辆：loading
    private ImageView loadingImageView;
    /**
     * Spinner rotation loaded in findView with a linear interpolator so it turns at a constant
     * speed. It starts when a first-page load begins and is cleared when results or an error
     * arrive.
     */
    private Animation operatingAnim;
    /**
     * emptyView and errorView are inflated from the same layout. The adapter shows emptyView when
     * a refresh returns no rows, and errorView when a request fails while it holds no rows.
     */
    private View emptyView;//绑定车辆：空
    private View errorView;//绑定车辆：error

    /**
     * Assigned in onCreate before getHistoryList and refresh send their requests, so no request
     * method may run before onCreate.
     */
    private HttpService service; //接口请求

    private SelectCarDialogCallBack selectCarDialogCallBack;//回调

    //---用于绑定车辆adapter
    private HistoryAdapter historyAdapter;
    private SearchAdapter searchAdapter;

    public SelectCarDialog(Context context) {
        this(context, null);
    }

    /**
     * vinID becomes the initial selectId passed to the search adapter.
     */
    public SelectCarDialog(Context context, String vinID) {
        super(context, R.style.common_dialogstyle);
        this.context = context;
        this.selectId = vinID;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. The layout must be set before findView looks up views. findView must
        // create the adapters and the empty and error views before initEvent attaches listeners to
        // them.
        setContentView(R.layout.common_dialog_select_car);
        initWindow();
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        findView();
        initEvent();
        //获取接口请求
        service = Api.getInstance().getAPIService();

        //---用于绑定车辆
        getHistoryList();
        // Because keyWords is still null here, the first page is requested without a license
        // filter.
        refresh();
    }

    private void findView() {
        historyLinearLayoutCompat = findViewById(R.id.historyLinearLayoutCompat);
        historyRecyclerView = findViewById(R.id.historyRecyclerView);
        emptyHistoryTextView = findViewById(R.id.emptyHistoryTextView);
        commonSearchView = findViewById(R.id.commonSearchView);
        carRecyclerView = findViewById(R.id.carRecyclerView);
        loadLinearLayout = findViewById(R.id.loadLinearLayout);
        loadingImageView = findViewById(R.id.loadingImageView);
        operatingAnim = AnimationUtils.loadAnimation(context, R.anim.base_anim_rotate_dialog);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);

        historyAdapter = new HistoryAdapter();
        historyRecyclerView.setAdapter(historyAdapter);

        // The search adapter gets the current selectId now and receives each later pick through
        // setSelectId.
        searchAdapter = new SearchAdapter(selectId);
        carRecyclerView.setAdapter(searchAdapter);


        // Both views are inflated against the list's parent so they get that parent's layout
        // params, but they are not attached to it. The adapter shows them later through
        // setEmptyView.
        createEmptyView((ViewGroup) carRecyclerView.getParent());
        createErrorView((ViewGroup) carRecyclerView.getParent());
    }

    private void initEvent() {
        commonSearchView.setSearchViewInterface(new CommonSearchViewInterface() {
            @Override
            public void getText(String keyWord) {
                // Each new search text becomes the license filter and restarts paging from page 1.
                // An empty text drops the filter in getData.
                keyWords = keyWord;
                refreshDialog(SelectCarDialog.this);
            }

            @Override
            public void getShowMode(boolean isShow) {

            }
        });

        // Picking a history row also makes it the selection in the search list, reports it to the
        // callback if one is set, and closes the dialog.
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            GetUserBindVehBean item = historyAdapter.getItem(position);
            selectId = item.getVehId();
            if (searchAdapter != null) {
                searchAdapter.setSelectId(selectId);
            }
            if (selectCarDialogCallBack != null) {
                selectCarDialogCallBack.getResult(item);
            }
            dismiss();

        });
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            GetUserBindVehBean item = searchAdapter.getItem(position);
            selectId = item.getVehId();
            searchAdapter.setSelectId(selectId);
            if (selectCarDialogCallBack != null) {
                selectCarDialogCallBack.getResult(item);
            }
            dismiss();
        });
        // Reaching the end of the search list fetches the next page. With isRefresh false, getData
        // keeps the list visible and setData appends the rows instead of replacing them.
        searchAdapter.setOnLoadMoreListener(() -> {
            isRefresh = false;
            getData(false);
        }, carRecyclerView);



        findViewById(R.id.closeFilletRelativeLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        // Tapping the error view or the empty view repeats the search from page 1 with the current
        // keyword.
        errorView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                refreshDialog(SelectCarDialog.this);
            }
        });
        emptyView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                refreshDialog(SelectCarDialog.this);
            }
        });
    }

    /**
     * Centres the dialog and makes it full screen width with content height. Without a window, the
     * default size and position stay.
     */
    private void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.CENTER);

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Fetches the user's previously bound vehicles once per creation. The parameter map built from
     * the URL is encoded with ECodeUtils.encryptionCode before it is sent.
     */
    private void getHistoryList() {
        HttpParams httpParams = new HttpParams(URLs.GET_USER_BIND_VEH_HIS_LIST_URL);
        Api.setSubscribe(service.getUserBindVehHisList(URLs.GET_USER_BIND_VEH_HIS_LIST_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<List<GetUserBindVehBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Callbacks do nothing once the host Activity is finishing, so no toast or
                        // view change happens after it closes. This cast needs context to be an
                        // Activity.
                        if (context != null && !((Activity) context).isFinishing()) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<GetUserBindVehBean>> res) {
                        if (context != null && !((Activity) context).isFinishing()) {
                            List<GetUserBindVehBean> list = res.module;
                            // The history section appears only after a successful response. A
                            // non-empty list fills the adapter, while a null or empty list shows
                            // the empty-history text instead.
                            historyLinearLayoutCompat.setVisibility(View.VISIBLE);
                            if (CollectionUtils.isNotEmpty(list)) {
                                historyRecyclerView.setVisibility(View.VISIBLE);
                                emptyHistoryTextView.setVisibility(View.GONE);
                                historyAdapter.setNewData(list);
                            } else {
                                historyRecyclerView.setVisibility(View.GONE);
                                emptyHistoryTextView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    private static void refreshDialog(SelectCarDialog tempDialog) {
        tempDialog.refresh();
    }

    /**
     * Starts paging over: the page counter goes back to 1, refresh mode is turned on, and
     * getData(true) shows the spinner in place of the list.
     */
    private void refresh() {
        current = 1;
        isRefresh = true;
        getData(true);
    }

    /**
     * 设置默认值与刷新预留
     */
    protected String keyWords;
    //分页加载：当前页
    protected int current = 1;
    //分页加载：当前页面展示的行数
    protected int rowCount = 20;
    //刷新
    protected boolean isRefresh = true;

    /**
     * flag true is a first-page load that hides the list behind the spinner. flag false is a
     * load-more that keeps the list shown and hides the loading layout. Both send current and
     * rowCount, plus license when keyWords is not empty. For example, after a first page of 20
     * rows, load-more sends current=2 and rowCount=20.
     */
    private void getData(boolean flag) {
        if (flag) {
            //--加载中
            if (carRecyclerView.getVisibility() != View.GONE) {
                carRecyclerView.setVisibility(View.GONE);
            }
            if (loadLinearLayout.getVisibility() != View.VISIBLE) {
                loadLinearLayout.setVisibility(View.VISIBLE);
            }
            if (loadLinearLayout.getVisibility() == View.VISIBLE) {
                if (operatingAnim != null) {
                    loadingImageView.startAnimation(operatingAnim);
                }
            }
        } else {
            //--加载更多
            if (loadLinearLayout.getVisibility() == View.VISIBLE) {
                loadLinearLayout.setVisibility(View.INVISIBLE);
            }
            if (carRecyclerView.getVisibility() != View.VISIBLE) {
                carRecyclerView.setVisibility(View.VISIBLE);
            }
        }

        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(keyWords)) {
            map.put("license", keyWords);
        }
        map.put("current", current);
        map.put("rowCount", rowCount);
        HttpParams httpParams = new HttpParams(URLs.GET_VEH_BY_PROJECT_LIST_URL);
        httpParams.getMap().putAll(map);
        // onError and onFailure both go to showError, which checks that the Activity is not
        // finishing. onSuccess makes the same check before showing rows.
        Api.setSubscribe(service.getVehByProjectList(URLs.GET_VEH_BY_PROJECT_LIST_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<List<GetUserBindVehBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        showErrorFor(SelectCarDialog.this);
                    }

                    @Override
                    public void onSuccess(Response<List<GetUserBindVehBean>> res) {
                        if (context != null && !((Activity) context).isFinishing()) {
                            List<GetUserBindVehBean> list = res.module;
                            showResultFor(SelectCarDialog.this, list);
                        }
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                        showErrorFor(SelectCarDialog.this);
                    }
                });
    }

    /**
     * Stops the spinner and shows the list again, then picks how to show the failure. If the
     * adapter holds no rows, the error view fills the list. If a load-more failed while rows are
     * present, the footer is marked failed. If a refresh fails while earlier rows remain, neither
     * branch runs and those rows stay on screen.
     */
    private void showError() {
        //loading消失
        if (context != null && !((Activity) context).isFinishing()) {
            if (loadLinearLayout.getVisibility() == View.VISIBLE) {
                loadingImageView.clearAnimation();
                loadLinearLayout.setVisibility(View.INVISIBLE);
            }
            if (carRecyclerView.getVisibility() != View.VISIBLE) {
                carRecyclerView.setVisibility(View.VISIBLE);
            }
            if (searchAdapter != null && CollectionUtils.isEmpty(searchAdapter.getData())) {
                searchAdapter.setEmptyView(errorView);
            } else if (searchAdapter != null && !isRefresh) {
                searchAdapter.loadMoreFail();
            }
        }

    }

    /**
     * Hides the spinner and shows the list before loadData picks between the empty view and the
     * rows.
     */
    private void showResult(List<GetUserBindVehBean> list) {
        //loading消失
        if (loadLinearLayout.getVisibility() == View.VISIBLE) {
            loadingImageView.clearAnimation();
            loadLinearLayout.setVisibility(View.INVISIBLE);
        }
        if (carRecyclerView.getVisibility() != View.VISIBLE) {
            carRecyclerView.setVisibility(View.VISIBLE);
        }
        loadData(list);
    }


    /**
     * Inflates the no-results view, sets its message, sub-message and icon, and stores it in
     * emptyView.
     */
    public View createEmptyView(ViewGroup parent) {
        emptyView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, parent, false);
        TextView textView = emptyView.findViewById(R.id.tv_info);
        textView.setText(StringUtils.getString(R.string.base_emptview_msg));
        TextView textView2 = emptyView.findViewById(R.id.tv_content);
        textView2.setText(StringUtils.getString(R.string.base_emptview_msgs));
        ImageView imageView = emptyView.findViewById(R.id.iv_empty);
        imageView.setImageResource(R.mipmap.base_empty_failure_ico2);
        return emptyView;
    }


    /**
     * Uses the same layout as the empty view, but with the refresh prompt made visible and the
     * failure message. The result is stored in errorView.
     */
    public View createErrorView(ViewGroup parent) {
        errorView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, parent, false);
        View refreshView = errorView.findViewById(R.id.tv_refresh);
        refreshView.setVisibility(View.VISIBLE);
        TextView textView1 = errorView.findViewById(R.id.tv_info);
        textView1.setText(StringUtils.getString(R.string.base_emptview_failure));
        TextView textView2 = errorView.findViewById(R.id.tv_content);
        textView2.setText(StringUtils.getString(R.string.base_emptview_msgs));
        ImageView imageView = errorView.findViewById(R.id.iv_empty);
        imageView.setImageResource(R.mipmap.base_empty_failure_ico2);
        return errorView;
    }

    public void loadData(List<GetUserBindVehBean> list) {
        // A null or empty list on refresh shows the empty view. A null or empty list on load-more
        // goes to setData, which ends paging.
        if (isRefresh && (list == null || list.size() <= 0)) {
            //设置新数据
            searchAdapter.setNewData(null);
            loadEmptyView();
        } else {
            if (isRefresh) {
                // Each refresh that returns rows turns load-more back on, because an earlier short
                // page will have ended it.
                searchAdapter.setEnableLoadMore(true);
            }
            setData(list);
        }
    }

    /**
     * Shows emptyView through the adapter. Does nothing if either one is still null.
     */
    public void loadEmptyView() {
        if (emptyView != null && searchAdapter != null) {
            searchAdapter.setEmptyView(emptyView);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Advances the page counter after every response it handles, first resetting it to 1 on
     * refresh, so current holds the next page to request. For example, a refresh that returns 20
     * rows gives current 2, and a load-more that then returns 20 gives 3.
     */
    public void setData(List<GetUserBindVehBean> list) {
        if (isRefresh) {
            current = 1;
        }
        current++;
        int size = CollectionUtils.size(list);
        if (isRefresh) {
            searchAdapter.setNewData(list);
        } else {
            if (size > 0) {
                searchAdapter.addData(list);
            }
        }

        //判断是否自动加载
        if (size < rowCount) {
            searchAdapter.loadMoreEnd(isRefresh);
        } else {
            searchAdapter.loadMoreComplete();
        }

        MLog.e("Test", "当前的页码：" + current);
    }

    /**
     * The callback receives the picked GetUserBindVehBean from either list. Without a callback,
     * picking a row only closes the dialog.
     */
    public void setSelectCarDialogCallBack(SelectCarDialogCallBack selectCarDialogCallBack) {
        this.selectCarDialogCallBack = selectCarDialogCallBack;
    }

    private static void showErrorFor(SelectCarDialog tempDialog) {
        tempDialog.showError();
    }

    private static void showResultFor(SelectCarDialog tempDialog, List<GetUserBindVehBean> list) {
        tempDialog.showResult(list);
    }
}
