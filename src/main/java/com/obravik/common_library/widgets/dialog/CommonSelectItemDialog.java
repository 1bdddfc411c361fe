/*
 * Shows a centered, full-width dialog listing CarInfoBean items fetched page by page from
 * interfaceUrl, with keyword search, pull-to-refresh and load-more. Each refresh resets paging and
 * bumps requestSeq. getData captures that number, so a response from an older refresh, or one
 * arriving after finish, is dropped. A successful page flows through showResult and loadData into
 * setData, which replaces or appends adapter data and advances current. A failure goes to
 * showError, which shows the error view or marks load-more as failed. Tapping a CarInfoBean item
 * reports it to the callback and dismisses the dialog.
 */
package com.obravik.common_library.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.CommonSearchView;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.dialog.adapters.CommonSelectItemAdapter;
import com.obravik.common_library.widgets.dialog.interfaces.CommonSelectItemDialogCallBack;
import com.obravik.common_library.widgets.interfaces.CommonSearchViewInterface;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.manage.CarInfoBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.List;

import decor.DecorViewHelper;

public class CommonSelectItemDialog<T> extends Dialog {

    private Context                                        context;

    private LinearLayout                                   loadLinearLayout;
    private ImageView                                      loadingImageView;
    /**
     * Shared spin animation of the loading overlay; started in initView and showLinearLayout,
     * cleared when the overlay hides and in finish.
     */
    private Animation                                      operatingAnim;

    /**
     * Set only by finish; once true, getData's callbacks ignore every response.
     */
    private boolean isFinish;
    /**
     * Incremented by each refresh. getData copies it, and a response is applied only while the
     * copy still equals this field, so a new search or pull-to-refresh discards replies to earlier
     * ones. Load-more does not change it.
     */
    private int                                            requestSeq;
    /**
     * Page number sent with the next request: 1 on refresh, then setData moves it one past the
     * page just received.
     */
    protected int                                          current = 1;
    /**
     * Page size sent as rowCount; a page shorter than this tells setData there is no more data.
     */
    protected int                                          rowCount = 20;
    /**
     * True while the pending request is a first page and false for load-more; it decides whether
     * data replaces or appends and how a failure is shown.
     */
    protected boolean                                      isRefresh = true;

    private RecyclerView                                   recyclerView;
    private CommonSelectItemAdapter<T>                     commonSelectItemAdapter;
    private MySwipeRefreshLayout                           mySwipeRefreshLayout;
    private CommonSearchView                               commonSearchView;
    /**
     * Latest search text. It is sent as keywords only when non-empty and is kept across
     * pull-to-refresh and load-more.
     */
    protected String                                       keyWords;
    private View                                           emptyView;
    private View                                           errorView;
    private String                                         hintText;
    /**
     * Serves both as the request path for getCarList and as the tag that showResult compares
     * against.
     */
    private String                                         interfaceUrl;
    private HttpService                                    service = Api.getInstance().getAPIService();
    /**
     * Receives the chosen item; cleared by finish.
     */
    private CommonSelectItemDialogCallBack                 commonSelectItemDialogCallBack;


    public CommonSelectItemDialog(Context context,String interfaceUrl,String hintText,CommonSelectItemDialogCallBack commonSelectItemDialogCallBack) {
        super(context, R.style.common_dialogstyle);
        this.context = context;
        this.interfaceUrl = interfaceUrl;
        this.hintText = hintText;
        this.commonSelectItemDialogCallBack = commonSelectItemDialogCallBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_select_item);
        setCanceledOnTouchOutside(true);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        initWindow();
        initView();
        initEvent();
        refresh(true);
    }

    private void initWindow(){
        Window dialogWindow = getWindow();
        if (dialogWindow==null)return;;
        dialogWindow.setGravity(Gravity.CENTER);
        // Full width, with height following content.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager. LayoutParams.WRAP_CONTENT);
    }

    private void initEvent() {

        commonSearchView.setSearchViewInterface(new CommonSearchViewInterface() {
            @Override
            public void getShowMode(boolean isShow) {

            }

            @Override
            public void getText(String msg) {
                // Each search text stores the keyword and restarts from page 1, so pages from
                // different keywords never mix.
                keyWords = msg;
                refresh(true);
            }
        });

        mySwipeRefreshLayout.setOnRefreshListener(() -> {
            refresh(true);
        });

        // Load-more requests page current with the same keyword. It leaves requestSeq alone, so a
        // later refresh still makes its reply stale.
        commonSelectItemAdapter.setOnLoadMoreListener(() -> {
            isRefresh =  false;
            getData(true);
        }, recyclerView);

        commonSelectItemAdapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Only CarInfoBean items are selectable; other taps are ignored. notifyItem marks
                // the row as selected. Dismiss sits inside the callback null check, so with no
                // callback the dialog stays open.
                Object obj = commonSelectItemAdapter.getItem(position);
                if (obj instanceof CarInfoBean) {////补充过滤条件
                    if (NoDoubleClickUtils.isNotDoubleClick()) {
                        commonSelectItemAdapter.notifyItem((T) obj);
                        if (commonSelectItemDialogCallBack!=null){
                            commonSelectItemDialogCallBack.selectOnItemCallBack(obj);
                            dismiss();
                        }
                    }
                }
            }
        });

        // Both placeholder views act as retry: a tap shows the loading overlay and reloads page 1.
        emptyView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                errorViewOnClick();
            }
        });

        errorView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                errorViewOnClick();
            }
        });

        findViewById(R.id.confirmTextView).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
            }
        });

        findViewById(R.id.cancelTextView).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });
    }

    private void errorViewOnClick() {
        showLinearLayout(true);
        refresh(true);
    }


    private void initView() {
        loadLinearLayout = findViewById(R.id.loadLinearLayout);
        loadingImageView = findViewById(R.id.loadingImageView);
        // A linear interpolator keeps the rotation at constant speed.
        operatingAnim = AnimationUtils.loadAnimation(context, R.anim.base_anim_rotate_dialog);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);

        commonSearchView = findViewById(R.id.commonSearchView);
        commonSearchView.setHintText(StrUtil.getDefaultValue(hintText));
        commonSearchView.setAutoSearch(true);
        mySwipeRefreshLayout = findViewById(R.id.mySwipeRefreshLayout);
        mySwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.base_color_75D126));

        // The overlay spins from the start because onCreate requests the first page at once.
        loadingImageView.startAnimation(operatingAnim);

        recyclerView = findViewById(R.id.recyclerView);
		RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
		if (animator != null) {
			// 刷新的时候不闪动
			animator.setChangeDuration(0);
		}
        commonSelectItemAdapter = new CommonSelectItemAdapter();
        recyclerView.setAdapter(commonSelectItemAdapter);

        // Placeholders are inflated against the RecyclerView's parent without attaching, so they
        // get its layout params. The adapter shows them only after setEmptyView.
        emptyView = createEmptyView((ViewGroup) recyclerView.getParent());
        errorView = createErrorView((ViewGroup) recyclerView.getParent());
    }


    /**
     * Applies a response only when param equals interfaceUrl; getData passes interfaceUrl itself.
     * The list is cast unchecked from List<CarInfoBean> to List<T>.
     */
    private void showResult(Object result, String param) {
            //接收到请求的消息，判断请求的参数，符合参数的，去掉关闭进度条的请求
        if (TextUtils.equals(param,interfaceUrl)) {
            showLinearLayout(false);
            this.loadData((List<T>) result);
        }
    }

    /**
     * Stops the refresh spinner and hides the overlay. An empty adapter swaps in the error view,
     * and a failed load-more gets the adapter's failure state. A failed refresh over existing rows
     * leaves those rows shown.
     */
    public void showError(String errorStr) {
        if (mySwipeRefreshLayout != null) {
            mySwipeRefreshLayout.setRefreshing(false);
            showLinearLayout(false);
        }

        if (commonSelectItemAdapter != null && CollectionUtils.isEmpty(commonSelectItemAdapter.getData())) {
            loadErrorView();
        } else if (commonSelectItemAdapter != null && !isRefresh) {
            commonSelectItemAdapter.loadMoreFail();
        }
    }

    /**
     * 功能描述:加载空的列表图
     */
    public void loadEmptyView() {
        // Needs onCreate to have run; before that the view and the adapter are null and nothing
        // happens.
        if (emptyView != null && commonSelectItemAdapter != null) {
            commonSelectItemAdapter.setEmptyView(emptyView);
        }
    }

    /**
     * 功能描述:加载错误的列表图
     */
    public void loadErrorView() {
        if (errorView != null && commonSelectItemAdapter != null) {
            commonSelectItemAdapter.setEmptyView(errorView);
        }
    }


    /**
     * 功能描述:显示加载的动画
     *
     * @param loading true 加载动画显示，false 隐藏
     */
    private void showLinearLayout(boolean loading) {
        if (loading) {
            loadLinearLayout.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the list's space in the layout while the overlay covers it.
            mySwipeRefreshLayout.setVisibility(View.INVISIBLE);
            loadingImageView.startAnimation(operatingAnim);
        } else if (loadLinearLayout.getVisibility() == View.VISIBLE) {
            loadLinearLayout.setVisibility(View.GONE);
            loadingImageView.clearAnimation();
            mySwipeRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 功能描述:关闭刷新和加载图标
     */
    private void closeSwipeRefreshLayout() {
        if (null != mySwipeRefreshLayout)
            mySwipeRefreshLayout.setRefreshing(false);
    }

    public View createEmptyView(ViewGroup parent) {
        View view =  getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, parent, false);
        TextView tvInfo = view.findViewById(R.id.tv_info);
        tvInfo.setText(context.getString(R.string.base_emptview_msg));

        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(context.getString(R.string.base_emptview_msgs));

        ImageView ivEmpty = view.findViewById(R.id.iv_empty);
        ivEmpty.setImageResource(R.mipmap.base_empty_failure_ico2);
        return view;
    }

    /**
     * Same layout as the empty view, but it shows tv_refresh and a failure message instead of the
     * empty message.
     */
    public View createErrorView(ViewGroup parent) {
        View view =  getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, parent, false);
        View tvRefresh = view.findViewById(R.id.tv_refresh);
        tvRefresh.setVisibility(View.VISIBLE);

        TextView tvInfo = view.findViewById(R.id.tv_info);
        tvInfo.setText(context.getString(R.string.base_emptview_failure));

        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(context.getString(R.string.base_emptview_msgs));

        ImageView ivEmpty = view.findViewById(R.id.iv_empty);
        ivEmpty.setImageResource(R.mipmap.base_empty_failure_ico2);
        return view;
    }


    /**
     * The dialog never calls this itself; the owner calls it to stop the animation and make
     * in-flight responses ignored. Clearing the callback means a later item tap no longer
     * dismisses.
     */
    public void finish() {
        isFinish = true;
        commonSelectItemDialogCallBack = null;
        loadingImageView.clearAnimation();
        if (null != operatingAnim) operatingAnim.cancel();
    }

    /**
     * 功能描述:刷新数据
     *
     * @param isLoading true 恢复数据（模拟跟刷新一样）
     */
    public void refresh(boolean isLoading) {
        if (recyclerView != null) {
            // Scrolls to the top because the list is about to be replaced from page 1.
            recyclerView.scrollToPosition(0);
        }
        current = 1;
        isRefresh = true;
        // Bumping the sequence makes replies to every earlier request stale.
        requestSeq++;
        // Load-more stays off until loadData receives a non-empty first page, so it cannot fire
        // against old data meanwhile.
        commonSelectItemAdapter.setEnableLoadMore(false);
        getData(isLoading);
    }

    /**
     * 功能描述:加载数据
     */
    public void getData(boolean isLoading) {
        // Captured at call time and compared in both callbacks below.
        final int seq = requestSeq;
        HttpParams params = new HttpParams(interfaceUrl);
        if (!TextUtils.isEmpty(keyWords)) {
            params.put("keywords", keyWords);//关键词
        }
        // isShowNoTerminal is always sent as true. The whole parameter map goes through
        // ECodeUtils.encryptionCode before the call.
        params.put("isShowNoTerminal", true);
        params.put("current", current);    //当前页
        params.put("rowCount", rowCount);    //每页显示数

        Api.setSubscribe(service.getCarList(interfaceUrl, ECodeUtils.encryptionCode(params.getMap())), null, new ProgressSubscriberCallBack<com.obravik.network_library.response.Response<List<CarInfoBean>>>() {
            @Override
            public void onError(ApiException apiException) {
                // A stale or post-finish error shows no toast and changes no views.
                if (!isFinish && seq == requestSeq) {
                    ToastUtils.show(apiException.getDisplayMessage());
                    showError(apiException.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(com.obravik.network_library.response.Response<List<CarInfoBean>> repository) {
                if (!isFinish && seq == requestSeq) {
                    showResult(repository.module, interfaceUrl);
                }
            }
        });
    }

    public void loadData(List<T> result) {
        closeSwipeRefreshLayout();//关闭刷新动画
        // A null or empty refresh page clears the list and shows the empty view. A null or empty
        // load-more page still goes to setData, which ends loading.
        if (!isRefresh || (result != null && result.size() > 0)) {
            // Load-more was turned off by refresh, and only a non-empty first page turns it back
            // on.
            if (isRefresh) {
                commonSelectItemAdapter.setEnableLoadMore(true);
            }
            setData(result);
        } else {
            commonSelectItemAdapter.setNewData(null);
            loadEmptyView();
        }
    }

    /**
     * 功能描述:设置下拉刷新或者上拉加载的数据<br/>
     *
     * @param data 加载的数据
     */
    public void setData(List data) {
        if (isRefresh) {
            // current becomes the next page to request. A refresh resets it to 1 and then adds
            // one, giving 2 after the first page; each load-more page adds one more, giving 3
            // after page 2 arrives.
            current = 1;
        }
        current++;
        int size = CollectionUtils.size(data);
        if (isRefresh) {
            commonSelectItemAdapter.setNewData(data);
        } else {
            // An empty load-more page adds nothing but still advances current and ends loading
            // below.
            if (size > 0) {
                commonSelectItemAdapter.addData(data);
            }
        }
        // With rowCount 20, a full page of 20 calls loadMoreComplete and keeps load-more open. A
        // page of 12, or an empty one, calls loadMoreEnd, passing isRefresh, so the adapter stops
        // asking for more.
        if (size < rowCount) {
            commonSelectItemAdapter.loadMoreEnd(isRefresh);
        } else {
            commonSelectItemAdapter.loadMoreComplete();
        }
        MLog.e("Test", "当前的页码：" + current);
    }


}
