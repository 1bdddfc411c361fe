/*
 * Shows one tab of seal work items as a paged, searchable list and sends taps to an add or a
 * detail screen. getData builds a request from mPage, mSize and the search text and, depending on
 * page, asks the presenter for to-do or done items; replies return through showResult or
 * showError. isRefresh, set before each request, decides whether a reply replaces the list or is
 * appended, and setData advances mPage and ends or completes load-more. Swipe refresh, search,
 * text edits and taps on the empty view restart from page 0, while load-more keeps mPage.
 */
package com.obravik.home_module.ui.equip.fragment;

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

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.equip.adapters.SealsAdapter;
import com.obravik.home_module.ui.equip.presenter.ISealsContract;
import com.obravik.home_module.ui.equip.presenter.SealsPresenter;
import com.obravik.home_module.ui.equip.view.AddSealsActivity;
import com.obravik.home_module.ui.equip.view.SealActivity;
import com.obravik.home_module.ui.equip.view.SealsDetailActivity;
import com.obravik.network_library.model.equip.WorkitemsBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SealsFragment extends BaseFragment<ISealsContract.Presenter> implements ISealsContract.View, TextWatcher {
    private SealsAdapter adapter;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ImageView imgClose;
    EditText etInput;
    RecyclerView rvList;

    /**
     * Inflated once in initAdapter and reused for both the no-data and the failure state, with its
     * texts and icon rewritten each time.
     */
    private View emptView;
    private String type = "";
    /**
     * Zero-based page index sent as pageNo. It is reset to 0 before each refresh and advanced only
     * in setData.
     */
    private int mPage = 0;
    /**
     * Page length sent as plen; a reply shorter than this ends load-more.
     */
    private int mSize = 20;
    /**
     * Tab index from the newInstance arguments, compared with SealActivity's current tab in
     * isStart.
     */
    private int pagePosition;
    /**
     * True while the pending reply should replace the list, false for load-more. showResult,
     * showError and setData all branch on it, so it must be set before each request.
     */
    private boolean isRefresh = true;
    /**
     * Selects the endpoint in getData and the routing of item taps: 0 uses getToDoByLen, 1 uses
     * getTodoDoneByLen, and any other value sends nothing. It is assigned only from
     * savedInstanceState in initData.
     */
    private int page = -1;

    /**
     * Every edit, including clearing the field in onViewClicked, starts a new first-page request
     * at once through getDatas. The clear icon is then shown only for non-empty text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        isRefresh = true;
        mPage = 0;
        // adapter exists only after initAdapter, so this guards edits that arrive before then.
        // Disabling load-more stops a scroll to the end from sending an overlapping page request.
        if (adapter != null) {
            adapter.setEnableLoadMore(false);
        }
        getDatas();
        if (s.length() > 0) {
            imgClose.setVisibility(View.VISIBLE);
        } else {
            imgClose.setVisibility(View.GONE);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_seal_pro;
    }

    @Override
    public void doBusiness() {
        initAdapter();


    }

    /**
     * Uses rvList and mSwipeRefreshLayout, which initData looks up, so it must run after initData.
     */
    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SealsAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                WorkitemsBean.WorkitemsBeans item = (WorkitemsBean.WorkitemsBeans) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", item);
                bundle.putInt("page", page);

                // Only an item whose step name equals this literal, and only when page is 0, opens
                // AddSealsActivity with edtTag 0. Every other case opens SealsDetailActivity with
                // the same bundle.
                if (StringUtils.equals("申请人发起", item.getWorkItemName())) {
                    if (page == 0) {
                        bundle.putInt("edtTag", 0);
                        readyGo(AddSealsActivity.class, bundle);
                    } else {
                        readyGo(SealsDetailActivity.class, bundle);
                    }
                } else {
                    readyGo(SealsDetailActivity.class, bundle);
                }
            }
        });
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        // The parent is passed only for layout parameters, and attachToRoot is false; the view is
        // attached later through setEmptyView.
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) rvList.getParent(), false);

        emptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                mPage = 0;
                isRefresh = true;
                adapter.setEnableLoadMore(false);
                refresh();
            }
        });
        // Load-more leaves mPage where setData last put it, so the request fetches the next page.
        adapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isRefresh = false;
                loadMore();
            }
        }, rvList);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                mPage = 0;
                adapter.setEnableLoadMore(false);
                refresh();
            }
        });

    }


    private void loadMore() {
        // The Handler is bound to the calling thread's looper and runs getData after 100 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 100);
    }


    /**
     * The tab index is stored under "page", which initData reads into pagePosition, not into the
     * page field.
     */
    public static SealsFragment newInstance(int page) {
        SealsFragment fragment = new SealsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page", page);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same 100 ms delayed getData as loadMore. Callers set mPage to 0 and isRefresh to true first.
     */
    private void refresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 100);
    }

    /**
     * Example: with page 0, mPage 2 and an empty search box, bodyMap holds plen 20, pageNo 2, the
     * ptype literal and queryStr "". Gson serializes it into crmParam beside the crmMethod name,
     * and the call carries a tag naming the method.
     */
    public void getData() {
        Map<String, Object> bodyMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        bodyMap.put("plen", mSize);
        bodyMap.put("pageNo", mPage);
        bodyMap.put("ptype", "智能公章");
        // etInput is null until initData runs; until then queryStr is left out of the request.
        if (etInput != null) {
            bodyMap.put("queryStr", StringUtils.isEmpty(etInput.getText()) ? "" : etInput.getText().toString().trim());
        }
        if (this.page == 0) {
            map.put("crmMethod", "com.obravik.ump.umpclient.moblie.mobliemanager.getToDoByLen.biz.ext");
            map.put("crmParam", new Gson().toJson(bodyMap));
            mPresenter.crmGetToDoByLen(map, "getToDoByLen");
        } else if (this.page == 1) {
            map.put("crmMethod", "com.obravik.ump.umpclient.moblie.mobliemanager.getTodoDoneByLen.biz.ext");
            map.put("crmParam", new Gson().toJson(bodyMap));
            mPresenter.crmGetTodoDoneByLen(map, "getTodoDoneByLen");
        }
    }

    /**
     * Same request as getData but resets mPage to 0 first. It leaves isRefresh as it is, so the
     * caller decides whether the reply replaces the list.
     */
    public void getDataTo() {
        Map<String, Object> bodyMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        mPage = 0;
        bodyMap.put("plen", mSize);
        bodyMap.put("pageNo", mPage);
        bodyMap.put("ptype", "智能公章");
        if (etInput != null) {
            bodyMap.put("queryStr", StringUtils.isEmpty(etInput.getText()) ? "" : etInput.getText().toString().trim());
        }
        if (this.page == 0) {
            map.put("crmMethod", "com.obravik.ump.umpclient.moblie.mobliemanager.getToDoByLen.biz.ext");
            map.put("crmParam", new Gson().toJson(bodyMap));
            mPresenter.crmGetToDoByLen(map, "getToDoByLen");
        } else if (this.page == 1) {
            map.put("crmMethod", "com.obravik.ump.umpclient.moblie.mobliemanager.getTodoDoneByLen.biz.ext");
            map.put("crmParam", new Gson().toJson(bodyMap));
            mPresenter.crmGetTodoDoneByLen(map, "getTodoDoneByLen");

        }

    }


    /**
     * Resets mPage like getDataTo, but for page 1 it calls crmGetTodoDoneByLens instead of
     * crmGetTodoDoneByLen. afterTextChanged uses it.
     */
    public void getDatas() {
        Map<String, Object> bodyMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        mPage = 0;
        bodyMap.put("plen", mSize);
        bodyMap.put("pageNo", mPage);
        bodyMap.put("ptype", "智能公章");
        if (etInput != null) {
            bodyMap.put("queryStr", StringUtils.isEmpty(etInput.getText()) ? "" : etInput.getText().toString().trim());
        }
        if (this.page == 0) {
            map.put("crmMethod", "com.obravik.ump.umpclient.moblie.mobliemanager.getToDoByLen.biz.ext");
            map.put("crmParam", new Gson().toJson(bodyMap));
            mPresenter.crmGetToDoByLen(map, "getToDoByLen");
        } else if (this.page == 1) {
            map.put("crmMethod", "com.obravik.ump.umpclient.moblie.mobliemanager.getTodoDoneByLen.biz.ext");
            map.put("crmParam", new Gson().toJson(bodyMap));
            mPresenter.crmGetTodoDoneByLens(map, "getTodoDoneByLen");

        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        etInput = (EditText) findViewById(R.id.etInput);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        imgClose = (ImageView) findViewById(R.id.img_close);


        findViewById(R.id.lin_search).setOnClickListener(v -> onSearch());
        imgClose.setOnClickListener(v -> onViewClicked());


        if (savedInstanceState != null) {
            page = savedInstanceState.getInt("page");
        }
        etInput.addTextChangedListener(this);
        etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // With focus, the clear icon appears only if there is text; losing focus always
                // hides it.
                if (hasFocus) {
                    if (!TextUtils.isEmpty(etInput.getText().toString())) {
                        imgClose.setVisibility(View.VISIBLE);
                    }
                } else {
                    imgClose.setVisibility(View.GONE);
                }
            }
        });

        if (getArguments() != null) {
            pagePosition = getArguments().getInt("page");
        }
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Loads only when the host is attached and its current tab equals pagePosition, so a tab that
     * is not showing sends no request. The cast requires the host to be a SealActivity.
     */
    @Override
    public void isStart() {
        if (getActivity() == null)
            return;
        if (((SealActivity) getActivity()).getTabPosition() == pagePosition) {
            getData();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void showResult(Object result) {


    }

    public void onSearch() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        isRefresh = true;
        mPage = 0;
        adapter.setEnableLoadMore(false);
        getData();
    }


    public void onViewClicked() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Clearing the text fires afterTextChanged, which reloads the list and hides this icon.
        etInput.setText("");


    }


    @Override
    public void onWidgetClick(View view) {

    }


    @Override
    public void initView(Bundle savedInstanceState, View v) {

    }

    /**
     * A failed load-more is reported to the adapter. The failure empty view appears only when the
     * list has no items, so rows from earlier pages stay on screen.
     */
    @Override
    public void showError(String msg) {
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
    public ISealsContract.Presenter initPresenter() {
        return new SealsPresenter();
    }

    @Override
    public void showResult(Object result, String tag) {


        // A non-empty WorkitemsBean continues below. Anything else clears the list only on a
        // refresh and is ignored after load-more.
        if (!ObjectUtils.isEmpty(result) && result instanceof WorkitemsBean) {
            WorkitemsBean bean = (WorkitemsBean) result;

            // A null or empty first page clears the adapter and shows the empty view. A null or
            // empty later page goes to setData instead, which ends paging.
            if (isRefresh && (bean.getWorkitems() == null || bean.getWorkitems().size() <= 0)) {
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
                return;
            }

            // After a refreshed page, load-more is enabled again and the spinner stops; a
            // load-more reply only goes through setData.
            if (isRefresh) {
                setData(bean.getWorkitems());
                adapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                setData(bean.getWorkitems());
            }
        } else if (adapter != null && isRefresh) {
            mSwipeRefreshLayout.setRefreshing(false);
            adapter.setNewData(null);
            adapter.setEmptyView(emptView);
            ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
            ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
            ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
            emptView.setVisibility(View.VISIBLE);
            return;

        }


    }

    /**
     * mPage advances on every call, even for an empty page. A refresh replaces the data, load-more
     * appends only non-empty lists, and a page shorter than mSize ends paging, passing isRefresh
     * to loadMoreEnd. Example: a refresh returning 20 items calls loadMoreComplete and moves mPage
     * from 0 to 1; a following load-more with 7 items appends them, moves mPage to 2 and calls
     * loadMoreEnd(false).
     */
    private void setData(List<WorkitemsBean.WorkitemsBeans> workitems) {

        mPage++;
        int count = workitems == null ? 0 : workitems.size();
        if (isRefresh) {
            adapter.setNewData(workitems);
        } else {
            if (count > 0) {
                adapter.addData(workitems);
            }
        }

        if (count < mSize) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }


}
