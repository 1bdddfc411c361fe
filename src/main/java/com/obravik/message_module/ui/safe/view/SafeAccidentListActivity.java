/*
 * Shows a paged accident list with search, pull-to-refresh and load-more, plus a count of days
 * without accidents and a project ranking dialog. Each trigger sets the shared fields current,
 * isRefresh and searchText, then calls getData, which sends the current page to SafePresenter.
 * Responses arrive in showResult and are routed by URL. setData then moves current forward and
 * either replaces or appends the rows, ending load-more when a page comes back short. The ranking
 * dialog is built from the first non-empty rank response and reused after that.
 */
package com.obravik.message_module.ui.safe.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.SearchView;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.safe.adapters.SafeAdapter;
import com.obravik.message_module.ui.safe.dialog.SafeRankingDialog;
import com.obravik.message_module.ui.safe.presenter.SafeContract;
import com.obravik.message_module.ui.safe.presenter.SafePresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.safe.GetAccidentRecordListBean;
import com.obravik.network_library.model.safe.GetAccidentSafeDayBean;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/message/safeAccidentListActivity")
public class SafeAccidentListActivity extends BaseMvpActivity<SafeContract.Presenter> implements SafeContract.View {

    private String TAG = this.getClass().getSimpleName();
    private TextView safeDayTextView;
    private SearchView searchView;
    private LinearLayout rightLinearLayout;
    private RecyclerView recyclerView;
    private MySwipeRefreshLayout mSwipeRefreshLayout;
    private View emptyView;
    private SafeAdapter safeAdapter;
    /**
     * The 1-based page number sent with the next list request; setData advances it after each page
     * that arrives.
     */
    private  int current=1;
    private int rowCount=20;
    /**
     * True for a page-1 load that replaces the list, false for a load-more that appends to it.
     */
    private boolean isRefresh=true;
    /**
     * The last search text; it is sent as accidentNum on every later request, including refresh
     * and load-more, until a new search replaces it.
     */
    private String searchText="";
    private SafeRankingDialog safeRankingDialog;
    @Override
    public int getLayoutId() {
        return R.layout.message_ac_safe;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        initView();
        initEvent();

    }

    @Override
    public void isStart() {
        // Two separate requests go out: the safe-day count and the first list page, and each
        // answer returns through showResult with its own URL.
        mPresenter.getAccidentSafeDay(URLs.GET_ACCIDENT_SAFE_DAY_URL);
        getData(true);
    }

    @Override
    public void showError(String msg) {
        // On error the refresh spinner stops and a failed load-more is marked on the footer.
        // current and isRefresh keep their values, so the next request repeats the same page.
        mSwipeRefreshLayout.setRefreshing(false);
        if(!isRefresh){
            // Only a failed append marks the footer as failed; a failed refresh just stops the
            // spinner.
            safeAdapter.loadMoreFail();
        }
    }

    @Override
    public void showResult(Object obj) {

    }

    @Override
    public SafePresenter initPresenter() {
        return new SafePresenter();
    }

    private void initView() {
        safeDayTextView=findViewById(R.id.safeDayTextView);
        searchView=findViewById(R.id.searchView);
        searchView.setHintText("请输入事故编号");
        recyclerView=findViewById(R.id.recyclerView);
        mSwipeRefreshLayout=findViewById(R.id.mSwipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        rightLinearLayout=findViewById(R.id.rightLinearLayout);
        // The empty view is inflated against the RecyclerView's parent but not attached; it is
        // only handed to the adapter when a refresh returns nothing.
        emptyView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) recyclerView.getParent(), false);
        safeAdapter=new SafeAdapter();
        recyclerView.setAdapter(safeAdapter);
    }
    private void initEvent() {
        searchView.setSearchViewInterface(text -> {
            // A new search resets to page 1 and turns load-more off so it cannot fire while the
            // list is being replaced; the refresh response turns it back on.
            searchText=text;
            current=1;
            isRefresh=true;
            safeAdapter.setEnableLoadMore(false);
            // Unlike the other triggers, the search passes false as the loading flag.
            getData(false);
            MLog.e(TAG,"搜索控件得到文本:"+text);
        });
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            current=1;
            isRefresh=true;
            safeAdapter.setEnableLoadMore(false);
            getData(true);
        });

        //设置加载失败的View点击事件
        emptyView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                current=1;
                isRefresh=true;
                safeAdapter.setEnableLoadMore(false);
                getData(true);
            }
        });

        safeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The row's accidentId is sent under "accidentId", the extra name the detail screen's
            // Autowired field reads.
            GetAccidentRecordListBean getAccidentRecordListBean= safeAdapter.getData().get(position);
            ARouter.getInstance().build("/message/safeAccidentDetailsActivity")
                    .withString("accidentId",getAccidentRecordListBean.getAccidentId())
                    .navigation(this);
        });

        safeAdapter.setOnLoadMoreListener(() -> {
            // Load-more keeps current as it is, because setData already moved it past the last
            // page received.
            isRefresh=false;
            getData(true);
        }, recyclerView);

        rightLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                    // The rank request is sent only while no dialog exists; once built, the dialog
                    // is shown again without a new request.
                    if(safeRankingDialog==null)
                    {
                        //获得数据后弹窗
                        mPresenter.getAccidentProjectRank(URLs.GET_ACCIDENT_PROJECT_RANK_URL);
                    }else
                    {
                        safeRankingDialog.show();
                    }
            }
        });

        //整个顶部点击事件
        findViewById(R.id.topLinearLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Both header areas forward to rightLinearLayout so that every tap shares the same
                // ranking logic.
                rightLinearLayout.performClick();
            }
        });

        //整个顶部点击事件
        findViewById(R.id.topLinearLayout2).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                rightLinearLayout.performClick();
            }
        });
    }

    @Override
    public void showResult(Object obj, String url) {
        if(StringUtils.equals(url,URLs.GET_ACCIDENT_SAFE_DAY_URL)&&obj instanceof GetAccidentSafeDayBean)
        {
            GetAccidentSafeDayBean getAccidentSafeDayBean=(GetAccidentSafeDayBean) obj;
            // A missing day count is shown using "0" as the fallback.
            safeDayTextView.setText("无安全事故天数："+StrUtil.getDefaultValue(getAccidentSafeDayBean.getAccidentSafeDay(),"0")+"天");
        }else if(StringUtils.equals(url,URLs.GET_ACCIDENT_RECORD_LIST_URL))
        {
            mSwipeRefreshLayout.setRefreshing(false);
            List<GetAccidentRecordListBean> getAccidentRecordListBeanList=(List<GetAccidentRecordListBean>) obj;
            // A null list, or an empty first page, shows the empty view and returns early, which
            // leaves load-more disabled. An empty load-more page falls through instead, and
            // setData then ends the list.
            if(getAccidentRecordListBeanList==null||(isRefresh&&getAccidentRecordListBeanList.size()<=0))
            {
                safeAdapter.setNewData(null);
                safeAdapter.setEmptyView(emptyView);
                ((TextView) emptyView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptyView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptyView.setVisibility(View.VISIBLE);

                return;
            }
            if(isRefresh)
            {
                // Turns load-more back on after a refresh disabled it.
                safeAdapter.setEnableLoadMore(true);
            }
            setData(getAccidentRecordListBeanList);
        }else if(StringUtils.equals(URLs.GET_ACCIDENT_PROJECT_RANK_URL,url))
        {
            List getAccidentProjectRankBeanList=(List) obj;
            // An empty ranking leaves safeRankingDialog null, so the next tap sends the request
            // again.
            if(CollectionUtils.isNotEmpty(getAccidentProjectRankBeanList))
            {
                safeRankingDialog=new SafeRankingDialog(this);
                safeRankingDialog.setContent(getAccidentProjectRankBeanList);
                safeRankingDialog.show();

            }else
            {
                ToastUtils.show("没有找到排名数据");
            }

        }
    }





    /**
     * 设置数据
     * @param list
     */
    private void setData(List<GetAccidentRecordListBean> list)  {
        // current is advanced before the size check, so an empty page still moves it forward.
        current++;
        final int size=list==null?0:list.size();
        if (isRefresh) {
            safeAdapter.setNewData(list);
        } else {
            if (size > 0) {
                safeAdapter.addData(list);
            }
        }
        // With rowCount 20, a page of 20 calls loadMoreComplete and allows another page, while a
        // page of 7 ends the list. On a refresh, isRefresh is true, so loadMoreEnd is given true
        // for a short first page.
        if (size < rowCount) {
            //第一页如果不够一页就不显示没有更多数据布局
            safeAdapter.loadMoreEnd(isRefresh);
        } else {
            safeAdapter.loadMoreComplete();
        }
    }


    /**
     * 获取数据
     * @param isShowLoading
     */
    private void getData( boolean isShowLoading) {
        Map<String, Object> paramMap = new HashMap<>();
        // accidentNum is left out entirely when the search text is empty, so the request is not
        // filtered.
        if(!TextUtils.isEmpty(searchText))
        {
            paramMap.put("accidentNum",searchText);
        }
        paramMap.put("current",current);
        paramMap.put("rowCount",rowCount);
        mPresenter.getAccidentRecordList(paramMap,URLs.GET_ACCIDENT_RECORD_LIST_URL,isShowLoading);
    }

}
