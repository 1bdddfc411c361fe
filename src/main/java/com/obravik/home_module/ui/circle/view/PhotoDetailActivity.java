/*
 * Shows a photo album page as date-grouped sections with paging, pull-to-refresh and a filter by
 * evaluation type. In personal-album mode it also tracks photos the user selects and returns them
 * to the caller. Requests go through the presenter and come back through showResult. The string
 * tag there routes each response to the list handling or to the type-list handling. The shared
 * isRefresh and mPage fields tell each response whether to replace the list or append to it.
 * setData turns the flat photo list into date sections off the main thread and hands them to the
 * adapter on the main thread.
 */
package com.obravik.home_module.ui.circle.view;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.ui.webview.hybrid.entity.HybridEntity;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.circle.adapter.JobPhotoDetailAdapter;
import com.obravik.home_module.ui.circle.adapter.JobPhotoImgAdapter;
import com.obravik.home_module.ui.circle.dialog.SelectPhotoTypePopWindow;
import com.obravik.home_module.ui.circle.presenter.CirclePresenter;
import com.obravik.home_module.ui.circle.presenter.ICircleContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.SelfPhotoEvaluateTypeBean;
import com.obravik.network_library.model.work.GroupPhotoDetailBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.Subscribe;

import io.reactivex.functions.Consumer;

import io.reactivex.schedulers.Schedulers;

import decor.DecorViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen reached through the router path below. It implements the circle contract view, so the
 * presenter calls showResult and showError with the results of the requests made here.
 */
@Route(path = "/home/photoDetailActivity")
public class PhotoDetailActivity extends BaseMvpActivity<ICircleContract.Presenter> implements ICircleContract.View {

    /**
     * View references are bound by initViews, which must run before any of them is touched.
     */
    AutoToolbar autoToolbar;
    LinearLayout linPhoto;
    LinearLayout llPhotoSelect;
    MySwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView recyclerView;
    TextView tvNumber;
    TextView tvSubmit;
    TextView tvTitle;
    ImageView ivTop;
    /**
     * Empty-state view, inflated once in adapterData and reused for both failed and empty
     * refreshes; tapping it starts a new refresh from page 1.
     */
    private View emptView;

    /**
     * Read from the "max" intent extra, defaulting to -1, and exposed only through getMaxs.
     */
    private int max = -1;

    /**
     * Photos currently selected, kept in pick order; filled and emptied only by EventBus events in
     * onEvent and cleared on pull-to-refresh.
     */
    private List<GroupPhotoDetailBean.PhotoListBean> photoListBeanList = new ArrayList<>();
    private JobPhotoDetailAdapter adapter;
    /**
     * mPage is the next page to request and starts at 1; setData increments it after every
     * response, and each refresh path resets it to 1. mSize is the page size sent as rowCount and
     * the threshold for deciding that no more pages exist.
     */
    private int mPage = 1, mSize = 40;
    /**
     * True while the pending request replaces the list, false while it appends a page; showResult,
     * setData and showError all branch on it.
     */
    private boolean isRefresh = true;
    /**
     * Read from the "tag" extra; it selects the request parameters, the response tag string and
     * the submit button behaviour.
     */
    private int tag = -1;//等于1时是个人相册

    /**
     * Created once, when the first non-empty evaluation-type list arrives; until then the filter
     * row does nothing when tapped.
     */
    private SelectPhotoTypePopWindow selectPhotoTypePopWindow;
    /**
     * Sent with every photo request; it starts empty and is replaced by the type the user picks in
     * the popup.
     */
    private String evaluateType = "";//评价类型
    private String showSelf = "1";//0 所有，1自己的
    /**
     * Last evaluation-type list received; its first entry is marked selected and becomes the
     * title.
     */
    private List<SelfPhotoEvaluateTypeBean> selfPhotoEvaluateTypeBeanList;
    //查询时间，产生照片的时间
    private String searchDate = null;
    /**
     * 时间筛选
     */
    private String createTime=DateUtils.getFullNowTime();

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_detail;
    }

    /**
     * Returns the number of selected photos, not the max field.
     */
    public int getMax() {
        return photoListBeanList.size();
    }

    /**
     * Returns the "max" value read from the intent, or -1 when it was absent.
     */
    public int getMaxs() {
        return max;

    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * Registers for EventBus before anything else, so selection events are received for the whole
     * life of the screen; onDestroy unregisters. Views are bound next because everything after
     * reads them.
     */
    @Override
    public void initEventAndData() {
        EventBusUtils.register(this);
        initViews();
        // Read before the mode-specific setup below, which depends on it.
        tag = getIntent().getExtras().getInt("tag", -1);
        // Optional date filter; it is sent as searchDate only when non-empty.
        searchDate = getIntent().getStringExtra("date");
        if (getIntent() != null)
            max = getIntent().getExtras().getInt("max", -1);

        MLog.e("PhotoDetailActivity", "接收到的参数：：：tag:" + tag + ",searchDate:::" + searchDate);
        // Personal-album mode shows the submit button, hides the photo-count row and fixes the
        // title.
        if (tag == 1) {
            tvSubmit.setVisibility(View.VISIBLE);
            linPhoto.setVisibility(View.GONE);
            tvTitle.setText("个人相册");
            // With nothing selected, the button just closes the screen. Otherwise the selected
            // list is posted on the bus and the screen closes.
            tvSubmit.setOnClickListener(view -> {
                if (photoListBeanList.size() > 0) {
                    // Callers that passed source "h5" get the list wrapped in a HybridEntity with
                    // their uuid, posted under code -1185. Other callers get the bare list under
                    // code -1183.
                    if ("h5".equals(getIntent().getStringExtra("source"))) {
                        HybridEntity hybridEntity = new HybridEntity();
                        hybridEntity.setUuid(getIntent().getStringExtra("uuid"));
                        hybridEntity.setData(photoListBeanList);
                        EventBusUtils.post(-1185, hybridEntity);
                        finish();
                    } else {
                        EventBusUtils.post(-1183, photoListBeanList);
                        finish();
                    }
                } else
                    finish();
            });
        }
        // Shows the caller's photo count with the unit suffix, falling back to "0" when the extra
        // is missing.
        tvNumber.setText(getIntent().getExtras().getString("photoCount", "0") + "张");
        adapterData();
        // Opens the type popup under the toolbar, flips the arrow icon and dims the window to half
        // opacity. The popup's dismiss listener restores both.
        llPhotoSelect.setOnClickListener(v -> {
            if (selectPhotoTypePopWindow != null) {
                selectPhotoTypePopWindow.show(autoToolbar);
                ivTop.setBackgroundResource(R.mipmap.ic_top_whte);
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Wires the list adapter, the empty view and the two paging triggers. Both triggers only set
     * the shared state and then call refresh or loadMore.
     */
    private void adapterData() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        // Inflated against the list's parent so its layout params fit, but not attached; the
        // adapter attaches it as its empty view when needed.
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) recyclerView.getParent(), false);
        // The double-click guard keeps rapid taps from issuing duplicate page-1 requests.
        emptView.setOnClickListener(view -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                mPage = 1;
                isRefresh = true;
                // Load-more is turned off during a refresh and turned back on in showResult once
                // page 1 has arrived.
                adapter.setEnableLoadMore(false);
                refresh();
            }
        });
        // The adapter gets the mode so it can render the rows differently in personal-album mode.
        adapter = new JobPhotoDetailAdapter(tag);
        recyclerView.setLayoutManager(new LinearLayoutManager(PhotoDetailActivity.this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Scrolling to the end switches to append mode before requesting the current mPage.
        adapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isRefresh = false;
                loadMore();
            }
        }, recyclerView);
        // Pull-to-refresh restarts at page 1 and also discards the current selection, resetting
        // the submit text to plain "确定".
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                mPage = 1;
                adapter.setEnableLoadMore(false);
                photoListBeanList.clear();
                tvSubmit.setText("确定");
                refresh();
            }
        });
    }

    /**
     * Builds the query for page mPage and sends it through the presenter's first list call, used
     * on start and on every refresh.
     */
    private void getData() {
        MLog.e("请求数据列表的tag:" + tag);
        // Personal-album mode adds groupId and userCode from plain string extras and always asks
        // for the user's own photos. The response tag "getPhotoList" routes it back through
        // showResult.
        if (tag == 1) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("groupId", getIntent().getStringExtra("groupId"));
            map.put("userCode", getIntent().getStringExtra("userCode"));
            if (!StringUtils.isEmpty(searchDate))
                map.put("searchDate", searchDate);
            map.put("current", mPage);
            map.put("rowCount", mSize);
            map.put("showSelf", "1");
            map.put("createTime", createTime);
            map.put("evaluateType", evaluateType);

            mPresenter.getNewGroupPhotoDetailList(map, "getPhotoList");
        } else {
            // Group mode reads groupId from the extras bundle, defaulting to an empty string, and
            // sends no userCode or showSelf.
            HashMap<String, Object> map = new HashMap<String, Object>();
            Bundle bundle = getIntent().getExtras();
            if (null != bundle)
                map.put("groupId", bundle.getString("groupId", ""));
            if (!StringUtils.isEmpty(searchDate))
                map.put("searchDate", searchDate);
            map.put("current", mPage);
            map.put("rowCount", mSize);
            map.put("evaluateType", evaluateType);
            map.put("createTime", createTime);
            mPresenter.getNewGroupPhotoDetailList(map, "GroupPhotoDetailList");
        }
    }

    /**
     * Same query as getData, but sent through the presenter's second list call; only loadMore uses
     * it, so page 2 onward arrive through it.
     */
    private void getDatas() {
        if (tag == 1) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("groupId", getIntent().getStringExtra("groupId"));
            map.put("userCode", getIntent().getStringExtra("userCode"));
            if (!StringUtils.isEmpty(searchDate))
                map.put("searchDate", searchDate);
            map.put("current", mPage);
            map.put("rowCount", mSize);
            map.put("showSelf", "1");
            map.put("createTime", createTime);
            map.put("evaluateType", evaluateType);
            mPresenter.getNewGroupPhotoDetailLists(map, "getPhotoList");
        } else {
            HashMap<String, Object> map = new HashMap<String, Object>();
            Bundle bundle = getIntent().getExtras();
            if (null != bundle)
                map.put("groupId", bundle.getString("groupId", ""));
            if (!StringUtils.isEmpty(searchDate))
                map.put("searchDate", searchDate);
            map.put("current", mPage);
            map.put("rowCount", mSize);
            map.put("createTime", createTime);
            map.put("evaluateType", evaluateType);
            mPresenter.getNewGroupPhotoDetailLists(map, "GroupPhotoDetailList");
        }

    }

    /**
     * Binds the view fields by id. Both the toolbar and getStatusBarView use the auto_toolbar id.
     */
    private void initViews() {
        llPhotoSelect = (LinearLayout) findViewById(R.id.ll_photo_select);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivTop = findViewById(R.id.iv_top);
        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        mSwipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipeLayout);
        tvNumber = (TextView) findViewById(R.id.tv_number);
        linPhoto = (LinearLayout) findViewById(R.id.lin_photo);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        autoToolbar = (AutoToolbar) findViewById(R.id.auto_toolbar);
    }


    /**
     * Takes one page of flat photos and turns it into date sections for the adapter. A refresh
     * page replaces the adapter data, and a later page is appended. The load-more footer ends when
     * the page holds fewer than mSize photos.
     */
    private void setData(final List newList) {
        // Advanced before the data is shown, so the next loadMore asks for the following page even
        // when this page was empty.
        mPage++;

        // Null-safe count kept for the deferred footer decision. With mSize 40, a page of 40
        // leaves load-more open, and 39 ends it.
        final int size = newList == null ? 0 : newList.size();
        if (isRefresh) {


            // Groups consecutive photos that share a searchDate
            Observable.create(new ObservableOnSubscribe<List<GroupPhotoDetailBean>>() {
                // Runs the grouping on a new thread. Example with dates A, A, B: i=0 starts with
                // A1; i=1 matches and is not last, so A2 joins; i=2 differs and is last, so
                // section A [A1, A2] is closed, then section B [B1] is created and added. The
                // result is two sections.
                @Override
                public void subscribe(ObservableEmitter<List<GroupPhotoDetailBean>> e) throws Exception {
                    List<GroupPhotoDetailBean> detailBeans = new ArrayList<>();
                    List<GroupPhotoDetailBean.PhotoListBean> infoBeans = new ArrayList<>();
                    GroupPhotoDetailBean detailBean = new GroupPhotoDetailBean();

                    for (int i = 0; i < newList.size(); i++) {
                        // A one-photo page is closed immediately as a single section, because the
                        // loop never reaches a later index that would close it.
                        if (i == 0) {
                            if (newList.size() == 1) {
                                infoBeans.add((GroupPhotoDetailBean.PhotoListBean) newList.get(i));
                                detailBean.setSearchDate(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getSearchDate());
                                detailBean.setPhotoList(infoBeans);
                                detailBeans.add(detailBean);
                            } else {
                                infoBeans.add((GroupPhotoDetailBean.PhotoListBean) newList.get(i));
                            }

                        } else {
                            // Compares each photo only with the one before it, so runs are grouped
                            // as they arrive. Dates A, B, A give three sections, not two.
                            if (StringUtils.equals(((GroupPhotoDetailBean.PhotoListBean) newList.get(i - 1)).getSearchDate(), ((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getSearchDate())) {
                                if (i == newList.size() - 1) {
                                    infoBeans.add((GroupPhotoDetailBean.PhotoListBean) newList.get(i));
                                    detailBean.setSearchDate(((GroupPhotoDetailBean.PhotoListBean) newList.get(i - 1)).getSearchDate());
                                    detailBean.setPhotoList(infoBeans);
                                    detailBeans.add(detailBean);
                                } else {
                                    infoBeans.add((GroupPhotoDetailBean.PhotoListBean) newList.get(i));
                                }
                            } else {
                                // When the date changes on the final photo, the open section is
                                // closed and a new one-photo section is closed right away;
                                // otherwise that photo would be dropped.
                                if (i == newList.size() - 1) {
                                    detailBean.setSearchDate(((GroupPhotoDetailBean.PhotoListBean) newList.get(i - 1)).getSearchDate());
                                    detailBean.setPhotoList(infoBeans);
                                    detailBeans.add(detailBean);
                                    detailBean = new GroupPhotoDetailBean();
                                    infoBeans = new ArrayList<>();
                                    infoBeans.add((GroupPhotoDetailBean.PhotoListBean) newList.get(i));
                                    detailBean.setSearchDate(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getSearchDate());
                                    detailBean.setPhotoList(infoBeans);
                                    detailBeans.add(detailBean);
                                } else {
                                    // Closes the running section with the previous photo's date
                                    // and starts fresh containers, so the sections share no lists.
                                    detailBean.setSearchDate(((GroupPhotoDetailBean.PhotoListBean) newList.get(i - 1)).getSearchDate());
                                    detailBean.setPhotoList(infoBeans);
                                    detailBeans.add(detailBean);
                                    detailBean = new GroupPhotoDetailBean();
                                    infoBeans = new ArrayList<>();
                                    infoBeans.add((GroupPhotoDetailBean.PhotoListBean) newList.get(i));
                                }
                            }

                        }
                    }
                    // Emits the whole section list once and completes; the consumer below runs on
                    // the main thread.
                    e.onNext(detailBeans);
                    e.onComplete();
                }
            }).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<GroupPhotoDetailBean>>() {
                        @Override
                        public void accept(List<GroupPhotoDetailBean> detailBeans) throws Exception {
                            // Replaces all rows. The footer state is set 500 ms later, using the
                            // size captured before the grouping ran.
                            adapter.setNewData(detailBeans);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (size < mSize) {
                                        // isRefresh is passed through as the argument of
                                        // loadMoreEnd.
                                        adapter.loadMoreEnd(isRefresh);
                                    } else {
                                        adapter.loadMoreComplete();
                                    }
                                }
                            }, 500);
                        }
                    });
        } else {
            // An empty appended page adds nothing and just ends load-more.
            if (size > 0) {

                // Same grouping as the refresh branch, applied to the appended page.
                Observable.create(new ObservableOnSubscribe<List<GroupPhotoDetailBean>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<GroupPhotoDetailBean>> e) throws Exception {
                        List<GroupPhotoDetailBean> detailBeans = new ArrayList<>();
                        List<GroupPhotoDetailBean.PhotoListBean> infoBeans = new ArrayList<>();
                        GroupPhotoDetailBean detailBean = new GroupPhotoDetailBean();

                        for (int i = 0; i < newList.size(); i++) {
                            if (i == 0) {
                                if (newList.size() == 1) {
                                    infoBeans.add((GroupPhotoDetailBean.PhotoListBean) newList.get(i));
                                    detailBean.setSearchDate(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getSearchDate());
                                    detailBean.setPhotoList(infoBeans);
                                    detailBeans.add(detailBean);
                                } else {
                                    infoBeans.add((GroupPhotoDetailBean.PhotoListBean) newList.get(i));
                                }

                            } else {
                                if (StringUtils.equals(((GroupPhotoDetailBean.PhotoListBean) newList.get(i - 1)).getSearchDate(), ((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getSearchDate())) {
                                    if (i == newList.size() - 1) {
                                        infoBeans.add((GroupPhotoDetailBean.PhotoListBean) newList.get(i));
                                        detailBean.setSearchDate(((GroupPhotoDetailBean.PhotoListBean) newList.get(i - 1)).getSearchDate());
                                        detailBean.setPhotoList(infoBeans);
                                        detailBeans.add(detailBean);
                                    } else {
                                        infoBeans.add((GroupPhotoDetailBean.PhotoListBean) newList.get(i));
                                    }
                                } else {
                                    if (i == newList.size() - 1) {
                                        detailBean.setSearchDate(((GroupPhotoDetailBean.PhotoListBean) newList.get(i - 1)).getSearchDate());
                                        detailBean.setPhotoList(infoBeans);
                                        detailBeans.add(detailBean);
                                        detailBean = new GroupPhotoDetailBean();
                                        infoBeans = new ArrayList<>();
                                        infoBeans.add((GroupPhotoDetailBean.PhotoListBean) newList.get(i));
                                        detailBean.setSearchDate(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getSearchDate());
                                        detailBean.setPhotoList(infoBeans);
                                        detailBeans.add(detailBean);
                                    } else {
                                        detailBean.setSearchDate(((GroupPhotoDetailBean.PhotoListBean) newList.get(i - 1)).getSearchDate());
                                        detailBean.setPhotoList(infoBeans);
                                        detailBeans.add(detailBean);
                                        detailBean = new GroupPhotoDetailBean();
                                        infoBeans = new ArrayList<>();
                                        infoBeans.add((GroupPhotoDetailBean.PhotoListBean) newList.get(i));
                                    }
                                }

                            }
                        }
                        e.onNext(detailBeans);
                        e.onComplete();
                    }
                }).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<GroupPhotoDetailBean>>() {
                            @Override
                            public void accept(List<GroupPhotoDetailBean> allList) throws Exception {
                                JobPhotoDetailAdapter evaluateAdapter = adapter;
                                // Last section currently shown. The appended page may continue the
                                // same date, in which case the two are joined.
                                GroupPhotoDetailBean oldGroupPhotoDetailBean = evaluateAdapter.getData().get(evaluateAdapter.getData().size() - 1);
                                GroupPhotoDetailBean newGroupPhotoDetailBean = allList.get(0);
                                // Same date as the last shown group: fill up its last row of 4 photos first
                                if (StringUtils.equals(oldGroupPhotoDetailBean.getSearchDate(),newGroupPhotoDetailBean.getSearchDate())){
                                    List<GroupPhotoDetailBean.PhotoListBean> noAddPhotoList = new ArrayList<>();
                                    // Each section shows photos in rows of four, so the remainder
                                    // tells how many slots the last row still has. Example: 6 old
                                    // photos give mod 2, so index 2 photos are moved. If the new
                                    // section has only 1 photo, index becomes 1.
                                    int  mod =  oldGroupPhotoDetailBean.getPhotoList().size() % 4;
                                    List<GroupPhotoDetailBean.PhotoListBean> newPhotoList = newGroupPhotoDetailBean.getPhotoList();
                                    int index = 0;
                                    // A full last row (mod 0) moves nothing, and the new same-date
                                    // section is appended as its own block.
                                    if (mod != 0) {
                                        index = 4 - mod;
                                        if (newGroupPhotoDetailBean.getPhotoList().size() <= index) {
                                            index = newGroupPhotoDetailBean.getPhotoList().size();
                                        }
                                        for (int i = 0; i < index; i++) {
                                            noAddPhotoList.add(newPhotoList.get(i));
                                        }
                                    }
                                    try {
                                        // Looks up the inner grid of the last section row to add
                                        // the photos in place. If the lookup or the cast throws,
                                        // the stack trace is printed and nothing is moved, so the
                                        // new section keeps all its photos.
                                        RecyclerView viewByPosition = (RecyclerView) evaluateAdapter.getViewByPosition(evaluateAdapter.getData().size() - 1, R.id.rv_list);
                                        if (viewByPosition.getAdapter() != null) {
                                            // Photos are taken off the front of the new section
                                            // only after the inner adapter is known to exist, so
                                            // they are never lost or shown twice.
                                            for (int i = 0; i < index; i++) {
                                                newPhotoList.remove(0);
                                            }
                                            JobPhotoImgAdapter mjobPhotoImgAdapter = (JobPhotoImgAdapter) viewByPosition.getAdapter();
                                            mjobPhotoImgAdapter.addData(noAddPhotoList);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }



                                // After 500 ms the sections are appended, the first of which may
                                // now be shorter or empty, and the footer state is set from the
                                // full page size.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter.addData(allList);
                                        if (size < mSize) {
                                            adapter.loadMoreEnd(isRefresh);
                                        } else {
                                            adapter.loadMoreComplete();
                                        }
                                    }
                                }, 500);
                            }
                        });

            } else {
                adapter.loadMoreEnd(isRefresh);
            }
        }
    }

    /**
     * Waits 100 ms, then requests the next page through getDatas.
     */
    private void loadMore() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, 100);
    }

    /**
     * Waits 100 ms, then requests page mPage through getData; callers set mPage to 1 and isRefresh
     * to true beforehand.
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
     * Called by the base class to start loading. It fetches the first photo page and the
     * evaluation-type list in parallel; the two responses arrive separately in showResult.
     */
    @Override
    public void isStart() {
        getData();
        Map<String, Object> requestData = new HashMap<>();
        // A missing date extra becomes an empty string, so the searchDate key is then left out.
        String yearTime = StringUtils.isEmpty(getIntent().getStringExtra("date")) ? "" : getIntent().getStringExtra("date");
        if (!StringUtils.isEmpty(yearTime)) {
            requestData.put("searchDate", yearTime);
        }
        String groupId = getIntent().getStringExtra("groupId");
        if (!StringUtils.isEmpty(groupId)) {
            requestData.put("groupId", groupId);
        }
        // Only tag -1 asks for everyone's types. Any other tag, including 1, keeps the default
        // showSelf "1".
        if (tag == -1) {
            showSelf = "0";
        }
        requestData.put("showSelf", showSelf);//0 所有，1自己的

        // The URL constant doubles as the response tag, and showResult matches it to handle the
        // type list.
        mPresenter.getSelfPhotoEvaluateTypeList(requestData, URLs.SPETL_URL);
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);//反注册EventBus
        super.onDestroy();
    }

    /**
     * Receives selection events posted by the photo rows. Code -1184 adds a photo, and code -1189
     * removes the first entry with the same id. The submit label then shows the new count.
     */
    @Subscribe
    public void onEvent(AnyEventType type) {
        if (type.getEventCode() == -1184) {
            GroupPhotoDetailBean.PhotoListBean photoListBean = (GroupPhotoDetailBean.PhotoListBean) type.getAnyData();
            photoListBeanList.add(photoListBean);
        } else if (type.getEventCode() == -1189) {
            GroupPhotoDetailBean.PhotoListBean photoListBean = (GroupPhotoDetailBean.PhotoListBean) type.getAnyData();
            if (photoListBeanList.size() > 0) {
                int index = -1;
                for (int i = 0; i < photoListBeanList.size(); i++) {
                    if (StringUtils.equals(photoListBean.getId(), photoListBeanList.get(i).getId())) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    photoListBeanList.remove(index);
                }
            }
        }
        // The label reflects the list after every event. For example, three selected photos show
        // "确定(3)".
        if (photoListBeanList.size() > 0) {
            tvSubmit.setText("确定(" + photoListBeanList.size() + ")");
        } else {
            tvSubmit.setText("确定");
        }
    }

    @Override
    public void showResult(Object result) {

    }

    /**
     * Only a failed page append is reported to the adapter, so its footer can offer a retry. A
     * failed refresh changes nothing here.
     */
    @Override
    public void showError(String throwable) {
        if (!isRefresh) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public ICircleContract.Presenter initPresenter() {
        return new CirclePresenter(this);
    }

    /**
     * Dispatches presenter results by tag. Both photo-list tags share the same handling; the
     * type-list tag builds the filter popup.
     */
    @Override
    public void showResult(Object result, String tag) {
        if (tag.equals("getPhotoList")) {
            // A null result while appending just closes the footer. During a refresh it clears the
            // list and shows the empty view with the failure image.
            if (null == result) {
                // The adapter null check guards the early return; the refresh path below assumes
                // the adapter exists.
                if (adapter != null && !isRefresh) {
                    adapter.loadMoreComplete();
                    return;
                }
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
            } else {
                List<GroupPhotoDetailBean.PhotoListBean> list = (List<GroupPhotoDetailBean.PhotoListBean>) result;
                // An empty first page shows the same empty view and stops spinning. An empty later
                // page falls through to setData, which ends load-more.
                if (isRefresh && list.size() <= 0) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    adapter.setNewData(null);
                    adapter.setEmptyView(emptView);
                    ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                    ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                    ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                    emptView.setVisibility(View.VISIBLE);
                    return;
                }


                // Load-more is turned back on and the spinner stops at once. setData fills the
                // list asynchronously, so the rows appear slightly later.
                if (isRefresh) {
                    setData(list);
                    adapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(list);
                }
            }
        } else if (tag.equals("GroupPhotoDetailList")) {
            // Same handling as "getPhotoList", for the group-mode response.
            if (null == result) {
                if (adapter != null && !isRefresh) {
                    adapter.loadMoreComplete();
                    return;
                }
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
            } else {
                List<GroupPhotoDetailBean.PhotoListBean> list = (List<GroupPhotoDetailBean.PhotoListBean>) result;
                if (isRefresh && list.size() <= 0) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    adapter.setNewData(null);
                    adapter.setEmptyView(emptView);
                    ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                    ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                    ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                    emptView.setVisibility(View.VISIBLE);
                    return;
                }


                if (isRefresh) {
                    setData(list);
                    adapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(list);
                }
            }
        } else if (tag.equals(URLs.SPETL_URL)) {
            // A null or empty type list leaves the title, the filter and the popup untouched.
            if (null != result) {
                selfPhotoEvaluateTypeBeanList = (List<SelfPhotoEvaluateTypeBean>) result;
                if (CollectionUtils.isNotEmpty(selfPhotoEvaluateTypeBeanList)) {
                    // The first type becomes the initial title and is marked selected;
                    // evaluateType itself stays empty until the user picks a type.
                    SelfPhotoEvaluateTypeBean selfPhotoEvaluateTypeBean = selfPhotoEvaluateTypeBeanList.get(0);
                    tvTitle.setText("" + selfPhotoEvaluateTypeBean.getEvaluateTypeName());
                    selfPhotoEvaluateTypeBean.setSelect(true);
                    // The popup is built only once. A later type-list response updates the field,
                    // but the existing popup keeps the list it was built with.
                    if (selectPhotoTypePopWindow == null) {
                        // More than four types gets a fixed scaled height of 1096 design units;
                        // otherwise the popup wraps its content.
                        int height = selfPhotoEvaluateTypeBeanList.size() > 4 ? DecorViewHelper.getInstance().scaleSize(1096) : ViewGroup.LayoutParams.WRAP_CONTENT;
                        // Picking a type updates the title and the filter, scrolls to the top and
                        // reloads from page 1. Unlike pull-to-refresh, it keeps the current
                        // selection.
                        selectPhotoTypePopWindow = new SelectPhotoTypePopWindow(this, ViewGroup.LayoutParams.MATCH_PARENT, height, (SelfPhotoEvaluateTypeBean selfPhotoEvaluateTypeBean1) -> {
                            tvTitle.setText("" + selfPhotoEvaluateTypeBean1.getEvaluateTypeName());
                            evaluateType = selfPhotoEvaluateTypeBean1.getEvaluateType();
                            if (null != recyclerView && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPosition(0);
                            }
                            isRefresh = true;
                            mPage = 1;
                            adapter.setEnableLoadMore(false);
                            refresh();
                        }, selfPhotoEvaluateTypeBeanList);
                        // Restores the down arrow and full window opacity whether the popup closes
                        // by a pick or by an outside tap.
                        selectPhotoTypePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                ivTop.setBackgroundResource(R.mipmap.ic_down_whte);
                                WindowManager.LayoutParams lp = getWindow().getAttributes();
                                lp.alpha = 1f;
                                getWindow().setAttributes(lp);
                            }
                        });
                    }
                }
            }
        }
    }

}
