/*
 * Shows a pageable list of quality areas that the user picks from, filtered by evaluate type,
 * local area, place kind, keyword and a group list. initEventAndData reads the intent extras and
 * sets evaluateFlag from tag, then wires the search bar and list. After that, isStart loads the
 * list, either directly or after picking a place kind first. Every presenter reply arrives in
 * showResult(Object, String) and is routed by its string tag; list replies go through setData,
 * which pages using mPage and isRefresh. Tapping a row posts the row's bean with code -1177 and
 * closes the screen, while btnNull posts code -1176 with an empty string.
 */
package com.obravik.common_library.ui.camera.view;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.AppraisalAdapter;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.ui.camera.presenter.CameraPresenter;
import com.obravik.common_library.ui.camera.presenter.ICameraContract;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.common_library.widgets.interfaces.CustomSearchBarCallBack;
import com.obravik.network_library.model.work.QualityAreaBean;
import com.obravik.network_library.model.work.QualityAreaKindSelectorBean;
import com.obravik.network_library.model.work.QualityEvaluateTypeBean;
import com.obravik.network_library.model.work.QualityLocalListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppraisalActivity extends BaseMvpActivity<ICameraContract.Presenter> implements ICameraContract.View {
    MySwipeRefreshLayout swipeLayout;
    RecyclerView rvList;
    TextView tvType;
    TextView tvArea;
    TextView tvPlace;
    TextView tvSet;
    private MySelectDialog<QualityLocalListBean> dialogLl;
    private MySelectDialog<QualityAreaKindSelectorBean> dialogQet;
    private MySelectDialog<QualityEvaluateTypeBean> dialogType;
    private AppraisalAdapter adapter;
    private View emptView;
    private CommonSearchBar commonSearchBar;
    /**
     * mSize is sent as rowCount, and setData compares each reply's length against it to decide
     * whether more pages may exist; mPage is sent as current and starts at 1.
     */
    private int mPage = 1, mSize = 1000;
    private boolean isRefresh = true;
    /**
     * These filter values start empty and are sent in every list request as they stand; each one
     * changes only when the user picks from its dialog. id comes from the intent extras and marks
     * rows whose areaId matches it.
     */
    private String evaluateType = "", localId = "", id = "", qualityAreaKind = "";
    private String keyWords;
    /**
     * Read from the intent extras; tag 1 and tag 10 hide btnNull, set their own evaluateFlag, and
     * take the list branch that adds a "自定义" entry.
     */
    private int tag = -1;
    /**
     * When true, isStart first asks for the place kinds and preselects one before loading the
     * list.
     */
    private boolean headFlag = false;
    private boolean showSetFlag = false;//是否可以显示提整改
    Button btnNull;
    //区分状态
    private String evaluateFlag = "0";

    /**
     * Uses swipeLayout and rvList, so it must run after findViewById(); initEventAndData calls it
     * after the search bar callback is set.
     */
    private void adapterData() {
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        // Inflated against the list's parent so it gets layout params, but not attached; the
        // adapter shows it only after an empty first page.
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) rvList.getParent(), false);
        emptView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Tapping the empty view repeats the pull-to-refresh path: back to page 1, replace
                // instead of append.
                mPage = 1;
                isRefresh = true;
                // Load-more is turned off while page 1 reloads; the "QualityAreaList" branch of
                // showResult turns it back on after a refresh reply.
                adapter.setEnableLoadMore(false);

                refresh();
            }
        });
        adapter = new AppraisalAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Sends the tapped row's bean to whoever listens for -1177, then closes the
                // screen.
                EventBusUtils.post(-1177, adapter.getData().get(position));
                finish();
            }
        });
        adapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // isRefresh false makes setData append, and mPage was already moved forward by the
                // previous setData, so this asks for the next page.
                isRefresh = false;
                loadMore();
            }
        }, rvList);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                mPage = 1;
                adapter.setEnableLoadMore(false);
                refresh();
            }
        });

    }

    /**
     * Binds the toolbar-row views and routes their clicks to the handlers below; tvSet opens the
     * patrol area screen through lin_input_clean_OnClick.
     */
    private void findViewById() {
        swipeLayout = findViewById(R.id.swipeLayout);
        rvList = findViewById(R.id.rv_list);
        tvType = findViewById(R.id.tv_type);
        tvArea = findViewById(R.id.tv_area);
        tvPlace = findViewById(R.id.tv_place);
        tvSet = findViewById(R.id.tv_set);
        btnNull = findViewById(R.id.btn_null);
        tvArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_area_OnClick();
            }
        });

        tvPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_place_OnClick();
            }
        });
        btnNull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_null_OnClick();
            }
        });
        tvSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lin_input_clean_OnClick();
            }
        });
        tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_type_OnClick();
            }
        });
    }

    /**
     * Builds the list request from the current filters and page. keyWord and evaluateGroupList are
     * added only when non-empty. The reply comes back to showResult under the tag
     * "QualityAreaList".
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("evaluateType", evaluateType);
        map.put("localId", localId);
        if (!TextUtils.isEmpty(keyWords)) {
            map.put("keyWord", keyWords);
        }
        map.put("current", mPage);
        map.put("rowCount", mSize);
        map.put("evaluateFlag", evaluateFlag);
        map.put("qualityAreaKind", qualityAreaKind);
        if (CollectionUtils.isNotEmpty(qualityGroupList)) {
            map.put("evaluateGroupList", qualityGroupList);
        }
        mPresenter.getQualityAreaList(map, "QualityAreaList");
    }

    /**
     * Same parameters as getData() but calls the presenter's getQualityAreaLists; used by keyword
     * search and by the preselect path, and its reply uses the same "QualityAreaList" tag.
     */
    private void getDatas() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("evaluateType", evaluateType);
        map.put("localId", localId);
        if (!TextUtils.isEmpty(keyWords)) {
            map.put("keyWord", keyWords);
        }
        map.put("current", mPage);
        map.put("rowCount", mSize);
        map.put("evaluateFlag", evaluateFlag);
        map.put("qualityAreaKind", qualityAreaKind);
        if (CollectionUtils.isNotEmpty(qualityGroupList)) {
            map.put("evaluateGroupList", qualityGroupList);
        }
        mPresenter.getQualityAreaLists(map, "QualityAreaList");
    }

    /**
     * 上拉加载更多
     */
    private void loadMore() {
        // The request runs 100 ms later on the looper of the thread that created the Handler, here
        // the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 100);
    }

    /**
     * @Title: refresh
     * @Description: 下拉刷新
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
     * 翻页，做出处理，添加数据
     */
    @SuppressWarnings("unchecked")
    private void setData(List datas) {
        // mPage advances on every reply, including empty ones, so the next load-more asks for the
        // following page. For example, page 1 returning 1000 rows moves mPage to 2.
        mPage = mPage + 1;
        // A null list counts as size 0: on refresh it clears the adapter, on load-more nothing is
        // appended.
        int size = datas == null ? 0 : datas.size();
        if (isRefresh) {
            adapter.setNewData(datas);
        } else {
            if (size > 0) {
                adapter.addData(datas);
            }
        }

        // With mSize 1000, a reply of 1000 rows keeps load-more open, while 300 rows ends it.
        if (size < mSize) {
            // 第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    public void btn_null_OnClick() {
        // Posts code -1176 with an empty string and closes the screen without picking a row.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        HashMap<String, Object> params = new HashMap<>();
        EventBusUtils.post(-1176, "");
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_appraisal;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        findViewById();
        commonSearchBar = findViewById(R.id.commonSearchBar);
        // All extras are read here before any view state depends on them; qualityGroupList stays
        // null when "list" is absent, and later code checks for null or empty before sending it.
        if (getIntent() != null) {
            tag = getIntent().getExtras().getInt("tag", -1);
        }
        ArrayList<String> list = new ArrayList<>();
        if (getIntent() != null) {
            qualityGroupList = getIntent().getExtras().getStringArrayList("list");
        }
        if (getIntent() != null) {
            headFlag = getIntent().getExtras().getBoolean("headFlag", false);
        }
        if (getIntent() != null) {
            showSetFlag = getIntent().getExtras().getBoolean("showSetFlag", false);
        }
        // tag decides whether btnNull is shown and which evaluateFlag later requests carry; any
        // value other than 1 or 10 keeps "0".
        if (tag == 1) {
            btnNull.setVisibility(View.GONE);
            evaluateFlag = "2";
        } else if (tag == 10) {
            btnNull.setVisibility(View.GONE);
            evaluateFlag = "";
        } else {
            btnNull.setVisibility(View.VISIBLE);
        }
        id = getIntent().getExtras().getString("id", "");
        commonSearchBar.setCommonSearchBarCallBack(new CustomSearchBarCallBack() {
            @Override
            public void getSearchStr(String keyWord) {
                // A new keyword restarts from page 1 and replaces the list. The adapter null check
                // matters because this callback is set before adapterData() creates the adapter.
                keyWords = keyWord;
                isRefresh = true;
                mPage = 1;
                if (adapter != null) {
                    adapter.setEnableLoadMore(false);
                }
                getDatas();
            }
        });


        adapterData();

        //如果是自动评估，并且不是巡查区域，那么就可以显示提整改
        if (TextUtils.equals("0", evaluateFlag) && showSetFlag) {
            tvSet.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void isStart() {
        // With headFlag the list is loaded only after the "QualityAreaKindSelectors" reply sets
        // qualityAreaKind; otherwise it loads at once with no place kind.
        if (headFlag) {
            HashMap<String, Object> params = new HashMap<>();
            mPresenter.getQualityAreaKindSelector(params, "QualityAreaKindSelectors");
        } else {
            getData();
        }

    }

    public void lin_input_clean_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        // The coordinates default to empty strings and are forwarded with id and the group list to
        // the patrol area route.
        String mLat = "";
        String mLon = "";
        if (getIntent() != null) {
            mLat = getIntent().getExtras().getString("mLat", "");
            mLon = getIntent().getExtras().getString("mLon", "");
        }
        ARouter.getInstance().build("/home/patrolAreaActivity")
                .withString("evaluateGroupId", id).withString("mLat", "" + mLat).withString("mLon", "" + mLon)
                .withStringArrayList("evaluateGroupList", qualityGroupList)
                .navigation(this);
    }

    @Override
    public void showResult(Object pData) {
    }

    public void tv_area_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        HashMap<String, Object> params = new HashMap<>();
        // The area dialog is built only from a reply; once it exists and holds data, later taps
        // just reopen it without a new request.
        if (dialogLl == null || dialogLl.getData().size() == 0) {
            if (qualityGroupList != null && qualityGroupList.size() > 0) {
                params.put("evaluateGroupList", qualityGroupList);
            }
            params.put("evaluateFlag", evaluateFlag);
            mPresenter.getQualityLocalList(params, "Local");
        } else {
            dialogLl.show();
        }
    }

    public void tv_place_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        HashMap<String, Object> params = new HashMap<>();
        // Unlike the area and type dialogs, the place dialog is rebuilt from every
        // "QualityAreaKindSelector" reply.
        if (dialogQet == null || dialogQet.getData().size() == 0) {
            mPresenter.getQualityAreaKindSelector(params, "QualityAreaKindSelector");
        } else {
            dialogQet.show();
        }
    }

    public void tv_type_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        HashMap<String, Object> params = new HashMap<>();
        if (dialogType == null || dialogType.getData().size() == 0) {
            if (qualityGroupList != null && qualityGroupList.size() > 0) {
                params.put("evaluateGroupList", qualityGroupList);
            }
            params.put("evaluateFlag", evaluateFlag);
            mPresenter.getQualityEvaluateType(params, "TYPE");
        } else {
            dialogType.show();
        }
    }

    @Override
    public void showError(String errorMsg) {
        // On failure the spinner stops; during load-more the footer is reset so the user can
        // trigger it again.
        swipeLayout.setRefreshing(false);
        if (adapter != null && !isRefresh) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public ICameraContract.Presenter initPresenter() {
        return new CameraPresenter(this);
    }


    /**
     * Group filter from the intent's "list" extra; it is sent as evaluateGroupList with the list,
     * area and type requests and forwarded to the patrol area route.
     */
    private ArrayList<String> qualityGroupList;

    @Override
    public void showResult(Object pData, String tag) {
        // Tags name the request that produced the reply: "QualityAreaKindSelectors" is the
        // automatic preselect, "QualityAreaKindSelector" the place dialog, "Local" the area
        // dialog, "TYPE" the type dialog, and "QualityAreaList" the list page.
        if (tag.equals("QualityAreaKindSelectors")) {
            List<QualityAreaKindSelectorBean> kindSelector = (List<QualityAreaKindSelectorBean>) pData;
            //巡检地点
            if (kindSelector != null && kindSelector.size() > 1) {
                tvPlace.setText(kindSelector.get(1).getQualityAreaKindName());
                qualityAreaKind = kindSelector.get(1).getQualityAreaKind();
                getDatas();
            }
        } else if (tag.equals("QualityAreaKindSelector")) {
            List<QualityAreaKindSelectorBean> kindSelector = (List<QualityAreaKindSelectorBean>) pData;
            //巡检地点
            if (kindSelector != null && kindSelector.size() > 0) {
                dialogQet = new MySelectDialog<QualityAreaKindSelectorBean>(this);
                dialogQet.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                    @Override
                    public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                        // Choosing a place reloads from page 1 with the new qualityAreaKind;
                        // position indexes the list captured from this reply.
                        mPage = 1;
                        isRefresh = true;
                        tvPlace.setText(kindSelector.get(position).getQualityAreaKindName());
                        qualityAreaKind = kindSelector.get(position).getQualityAreaKind();
                        getData();
                    }
                });
                dialogQet.setData(kindSelector);
                dialogQet.show();
            }
        } else if (tag.equals("Local")) {
            List<QualityLocalListBean> localBeans = (List<QualityLocalListBean>) pData;
            //巡检区域
            if (localBeans != null && localBeans.size() > 0 && dialogLl == null) {
                dialogLl = new MySelectDialog<QualityLocalListBean>(this);
                dialogLl.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                    @Override
                    public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                        // Choosing an area sets localId and reloads from page 1.
                        mPage = 1;
                        isRefresh = true;
                        tvArea.setText(localBeans.get(position).getLocalName());
                        localId = localBeans.get(position).getLocalId();
                        getData();
                    }
                });
                dialogLl.setData(localBeans);
                dialogLl.show();
            }
        } else if (tag.equals("TYPE")) {
            List<QualityEvaluateTypeBean> evaluateTypes = (List<QualityEvaluateTypeBean>) pData;
            //巡检类型
            if (evaluateTypes != null && evaluateTypes.size() > 0 && dialogType == null) {
                dialogType = new MySelectDialog<QualityEvaluateTypeBean>(this);
                dialogType.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                    @Override
                    public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                        // Choosing a type sets evaluateType and reloads from page 1.
                        mPage = 1;
                        isRefresh = true;
                        tvType.setText(evaluateTypes.get(position).getEvaluateTypeName());
                        evaluateType = evaluateTypes.get(position).getEvaluateType();
                        getData();
                    }
                });
                dialogType.setData(evaluateTypes);
                dialogType.show();
            }
        } else if (tag.equals("QualityAreaList")) {
            List<QualityAreaBean> qualityList = new ArrayList<>();
            // Tags 1 and 10 take this branch: a "自定义" entry is put first on page 1, so the list is
            // never empty and the empty view is never shown. That entry counts toward the page
            // size, e.g. 999 rows plus it make 1000, which is not below mSize, so load-more stays
            // open.
            if (this.tag != 1 && this.tag != 10) {
                // A null reply shows the empty view only on a refresh with an empty adapter;
                // otherwise rows already shown are kept and only the spinner and footer are reset.
                if (pData == null) {
                    // 第一页没有数据
                    if (adapter == null || !isRefresh || adapter.getData().size() > 0) {
                        swipeLayout.setRefreshing(false);
                        if (adapter != null && !isRefresh) {
                            adapter.loadMoreComplete();
                        }
                        return;
                    }
                    swipeLayout.setRefreshing(false);
                    adapter.setNewData(null);
                    adapter.setEmptyView(emptView);
                    ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                    ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                    ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                    emptView.setVisibility(View.VISIBLE);
                    return;
                }

                List<QualityAreaBean> areaLists = (List<QualityAreaBean>) pData;
                // Flags rows whose areaId, turned into text, equals the id passed in, so the
                // adapter can mark the current choice.
                if (!ObjectUtils.isEmpty(areaLists) && areaLists.size() > 0 && !StringUtils.isEmpty(id)) {
                    //查询当前的数据是否有选择
                    for (QualityAreaBean temp : areaLists) {
                        if (StringUtils.equals(id, temp.getAreaId() + "")) {
                            temp.setShowImg(true);
                        }
                    }
                }

                // An empty first page shows the empty view without calling setData, so mPage stays
                // 1.
                if (isRefresh && areaLists.size() <= 0) {
                    swipeLayout.setRefreshing(false);
                    adapter.setNewData(null);
                    adapter.setEmptyView(emptView);
                    ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                    ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                    ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                    emptView.setVisibility(View.VISIBLE);
                    return;
                }
                // After a refresh, load-more is re-enabled because the pull and empty-view
                // handlers turned it off.
                if (isRefresh) {
                    setData(areaLists);
                    // 打开滑动到底部自动加载
                    adapter.setEnableLoadMore(true);
                    swipeLayout.setRefreshing(false);
                } else {
                    setData(areaLists);
                }
            } else {
                // The "自定义" entry goes only at the head of page 1; later pages carry just server
                // rows.
                if (isRefresh) {
                    QualityAreaBean qualityAreaBean = new QualityAreaBean();
                    qualityAreaBean.setAreaName("自定义");
                    qualityList.add(qualityAreaBean);
                }

                // A null or empty reply adds nothing, so page 1 holds only the "自定义" entry and
                // setData ends load-more because 1 is below mSize.
                List<QualityAreaBean> areaLists = (List<QualityAreaBean>) pData;
                if (!ObjectUtils.isEmpty(areaLists) && areaLists.size() > 0) {
                    if (!StringUtils.isEmpty(id)) {//查询当前的数据是否有选择
                        for (QualityAreaBean temp : areaLists) {
                            if (StringUtils.equals(id, temp.getAreaId() + "")) {
                                temp.setShowImg(true);
                            }
                        }
                    }
                    qualityList.addAll(areaLists);
                }

                // setData receives the combined list, so on page 1 the extra entry is counted in
                // the size compared against mSize.
                if (isRefresh) {
                    setData(qualityList);
                    // 打开滑动到底部自动加载
                    adapter.setEnableLoadMore(true);
                    swipeLayout.setRefreshing(false);
                } else {
                    setData(qualityList);
                }
            }
        }

    }


}
