/*
 * Shows one person's photos as a paged list grouped by date, with a popup of evaluation types that
 * filters the list. On start it asks for the type list and the first page. A type choice, a swipe
 * refresh, a tap on the empty view or bus event -1178 each reset paging to page 1 and fetch again,
 * while reaching the list's end fetches the next page through a second presenter call. Both page
 * requests pass the tag "getPhotoList", and the shared isRefresh and mPage fields decide whether a
 * reply replaces or extends the list. setData folds each flat page into per-date groups on a
 * worker thread, then updates the adapter on the main thread, merging a group that continues the
 * last shown date into that row.
 */
package com.obravik.home_module.ui.circle.view;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import android.content.Intent;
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

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.circle.adapter.StaffPhotoAdapter;
import com.obravik.home_module.ui.circle.adapter.StaffPhotoImgAdapter;
import com.obravik.home_module.ui.circle.dialog.SelectPhotoTypePopWindow;
import com.obravik.home_module.ui.circle.presenter.CirclePresenter;
import com.obravik.home_module.ui.circle.presenter.ICircleContract;
import com.obravik.home_module.ui.their.view.TheirStatisticsActivity;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.SelfPhotoEvaluateTypeBean;
import com.obravik.network_library.model.work.GroupPhotoDetailBean;
import com.obravik.network_library.model.work.PhotoListBeans;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * @description 员工照片
 */
public class StaffPhotoActivity extends BaseMvpActivity<ICircleContract.Presenter> implements ICircleContract.View {

    /**
     * Bound by initViews from the activity_staff_photo layout; initEventAndData reads these fields
     * only after initViews has run.
     */
    LinearLayout llPhotoSelect;
    TextView tvTitle;
    ImageView ivTop;
    RecyclerView recyclerView;
    MySwipeRefreshLayout mSwipeRefreshLayout;
    TextView tvName;
    ImageView imageView;
    TextView tvPt;
    AutoToolbar autoToolbar;
    private StaffPhotoAdapter adapter;
    /**
     * Empty-state view inflated once in adapterData and reused each time a first page comes back
     * empty or null; its texts and icon are set again on every show.
     */
    private View emptView;
    /**
     * Sent as createDate only when showTag is 1, in which case it is read from the intent;
     * otherwise it stays empty and is never sent.
     */
    private String searchDate = "";
    /**
     * Taken once when the activity is created and sent unchanged as createTime with every page
     * request, including later refreshes, since nothing reassigns it.
     */
    private String createTime = DateUtils.getFullNowTime();


    /**
     * 1-based page number sent as current. It is reset to 1 before each refresh and incremented
     * once per setData call, so even an empty next page moves it on.
     */
    private int mPage = 1;
    /**
     * Page size sent as rowCount; a page with fewer rows than this ends paging in setData. For
     * example, 30 asked and 12 returned leads to loadMoreEnd.
     */
    private int mSize = 30;
    /**
     * True while the pending page request is a first page (start, swipe, type change, empty-view
     * tap), false for load-more; showResult, setData and showError read it to choose between
     * replace, append and failure handling.
     */
    private boolean isRefresh = true;
    private int adapterPosition = -1;
    /**
     * Chosen evaluation type, empty until the popup's selection callback sets it; sent with every
     * page request and passed on to PhotoTraceActivity.
     */
    private String evaluateType = "";
    /**
     * groupId and userCode are read from the intent in isStart; getPhotoList and getPhotoLists
     * send them as empty strings while they are null or empty.
     */
    private String groupId = "";
    private String userCode = "";
    /**
     * A value of 1 means the intent carried a searchDate filter: tvPt is shown and createDate is
     * added to page requests; any other value hides tvPt.
     */
    private Integer showTag = 0;

    /**
     * Built once, on the first non-empty type list; while it is null, taps on llPhotoSelect do
     * nothing.
     */
    private SelectPhotoTypePopWindow selectPhotoTypePopWindow;

    /**
     * Returns the id read in isStart; before isStart it is the empty string, and afterwards it is
     * null if the intent had no groupId extra.
     */
    public String getGroupId() {
        return groupId;
    }
    /**
     * Type list from the latest SPETL_URL reply; its first entry is marked selected, and the popup
     * is built from the list the first time it arrives.
     */
    private List<SelfPhotoEvaluateTypeBean> selfPhotoEvaluateTypeBeanList;

    /**
     * Creates the outer adapter and wires the three ways a fetch starts: empty-view tap, load-more
     * and swipe refresh. It must run after initViews, because it uses recyclerView and
     * mSwipeRefreshLayout.
     */
    private void adapterData() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        // Inflated against the list's parent so its layout params resolve, but not attached;
        // setEmptyView attaches it later.
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) recyclerView.getParent(), false);
        emptView.setOnClickListener(v -> {
            // A tap that NoDoubleClickUtils judges too close to the previous one is ignored.
            if (!NoDoubleClickUtils.isDoubleClick()) {
                mPage = 1;
                isRefresh = true;
                // Load-more is turned off during a refresh so that reaching the bottom cannot
                // start a next-page request while paging is being reset; showResult turns it back
                // on after a non-empty first page.
                adapter.setEnableLoadMore(false);
                refresh();
            }
        });
        adapter = new StaffPhotoAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        //上拉加载
        adapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Marks the coming reply as an append; mPage is not touched here because setData
                // already advanced it to the next page.
                isRefresh = false;
                loadMore();
            }
        }, recyclerView);
        //设置刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same reset as the empty-view tap, but without the double-click guard.
                isRefresh = true;
                mPage = 1;
                adapter.setEnableLoadMore(false);
                refresh();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_staff_photo;
    }

    /**
     * Registers on the event bus, binds the views, applies the intent options and loads the header
     * image; the network requests are made in isStart, not here. The registration here is paired
     * with the unregister in onDestroy.
     */
    @Override
    public void initEventAndData() {
        EventBusUtils.register(this);
        initViews();
        tvName.setText(getIntent().getStringExtra("name"));
        if (getIntent() != null) {
            // showTag falls back to 0 when the extra is missing, which hides tvPt and leaves
            // searchDate empty.
            showTag = getIntent().getIntExtra("showTag", 0);
            if (showTag == 1) {
                tvPt.setVisibility(View.VISIBLE);
                searchDate = getIntent().getStringExtra("searchDate");
            } else {
                tvPt.setVisibility(View.GONE);
            }
        }
        // Rounded thumbnail options; the placeholder and the error image use the same drawable.
        com.bumptech.glide.request.BaseRequestOptions defaultOptions = com.bumptech.glide.request.RequestOptions.bitmapTransform(new RoundedCorners(20));
        defaultOptions.placeholder(R.mipmap.defp_img);
        defaultOptions.error(R.mipmap.defp_img);
        // This replaces the transform set by bitmapTransform above: CenterCrop runs first and
        // RoundedCorners(20) second, so the corners are rounded on the cropped bitmap.
        defaultOptions.transform(new CenterCrop(), new RoundedCorners(20));
        com.bumptech.glide.Glide.with(this).load(getIntent().getStringExtra("url")).apply(defaultOptions).into(imageView);
        adapterData();
        // Opens the type popup under the toolbar, switches the arrow icon and dims the window to
        // 50% alpha; the popup's dismiss listener undoes both.
        llPhotoSelect.setOnClickListener(v -> {
            if (selectPhotoTypePopWindow != null) {
                selectPhotoTypePopWindow.show(autoToolbar);
                ivTop.setBackgroundResource(R.mipmap.ic_top_whte);
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 0.5f;
                getWindow().setAttributes(params);
            }
        });
    }

    /**
     * 画面初始化时网络请求
     */
    @Override
    public void isStart() {
        // Builds the type-list request from the intent's date, userCode and groupId, each added
        // only when non-empty, plus showSelf=1, then fetches the first photo page. groupId and
        // userCode are stored here for all later page requests.
        Map<String, Object> paramsMap = new HashMap<>();
        // The type list is filtered by the "date" extra, while page requests use the "searchDate"
        // extra as createDate; the two extras are read separately.
        String date = getIntent().getStringExtra("date");
        if (!StringUtils.isEmpty(date)) {
            paramsMap.put("searchDate", date);
        }
        userCode = getIntent().getStringExtra("userCode");
        if (!StringUtils.isEmpty(userCode)) {
            paramsMap.put("userCode", userCode);
        }
        groupId = getIntent().getStringExtra("groupId");
        if (!StringUtils.isEmpty(groupId)) {
            paramsMap.put("groupId", groupId);
        }
        paramsMap.put("showSelf", "1");
        // Its reply comes back in showResult under the SPETL_URL tag, separately from the photo
        // request that follows, so the two replies may arrive in either order.
        mPresenter.getSelfPhotoEvaluateTypeList(paramsMap, URLs.SPETL_URL);
        getPhotoList();
    }

    /**
     * Unregisters before calling super, so no bus event reaches the activity while it is being
     * torn down.
     */
    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus subscriber, distinct from the swipe listener's onRefresh, which takes no argument;
     * event codes other than -1181 and -1178 are ignored.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onRefresh(AnyEventType eventType) {
        if (eventType.getEventCode() == -1181) {
            if (adapterPosition != -1) {
                // The cast unboxes getAnyData, so the event must carry an Integer; any other type
                // throws ClassCastException.
                adapterPosition = (int) eventType.getAnyData();
            }
        } else if (eventType.getEventCode() == -1178) {
            // Event -1178 resets paging to page 1 and re-runs the initial requests with the current type.
            mPage = 1;
            isRefresh = true;
            adapter.setEnableLoadMore(false);
            // isStart also requests the type list again; because the popup already exists it is
            // not rebuilt, and that reply only resets the title to the first type.
            isStart();
        }
    }

    /**
     * Left empty; this screen's reply handling is in the tagged overload below.
     */
    @Override
    public void showResult(Object result) {

    }

    /**
     * Handler for tvPt: opens PhotoTraceActivity with the intent's groupId and userCode, which
     * fall back to empty strings when absent, the current evaluateType and the realName extra.
     */
    public void onViewClicked() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("groupId", getIntent().getExtras().getString("groupId", ""));
            bundle.putString("userCode", getIntent().getExtras().getString("userCode", ""));
            bundle.putString("evaluateType", evaluateType);
            bundle.putString("realName", getIntent().getStringExtra("realName"));
            readyGo(PhotoTraceActivity.class, bundle);
        }
    }

    /**
     * Handler for the tv_s view: opens TheirStatisticsActivity with proGroupId read from the
     * "Work" SharedPreferences store rather than this screen's groupId, and the intent's userCode
     * as currentAccountId.
     */
    public void onViewClickeds() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            Intent intent = new Intent(this, TheirStatisticsActivity.class);
            intent.putExtra("proGroupId", SPUtils.getInstance("Work").getString("proGroupId", ""));
            intent.putExtra("currentAccountId", getIntent().getExtras().getString("userCode", ""));
            MLog.e("====proGroupId========" + groupId);
            startActivity(intent);
        }
    }

    /**
     * Dispatches on tag: "getPhotoList" carries both first-page and next-page replies, told apart
     * only by isRefresh, and SPETL_URL carries the type list. tag must not be null, because equals
     * is called on it.
     */
    @Override
    public void showResult(Object result, String tag) {
        if (tag.equals("getPhotoList")) {
            // A null result on an empty first page clears the list and shows the empty view with the failure icon.
            if (result == null) {
                if (adapter != null && (isRefresh && adapter.getData().size() <= 0)) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    adapter.setNewData(null);
                    adapter.setEmptyView(emptView);
                    // The same view instance is reused, so its info text, content text and icon
                    // are set again each time it is shown.
                    TextView tvInfo = (TextView) emptView.findViewById(R.id.tv_info);
                    tvInfo.setText(this.getResources().getString(R.string.base_emptview_msg));
                    TextView tvContent = (TextView) emptView.findViewById(R.id.tv_content);
                    tvContent.setText(this.getResources().getString(R.string.base_emptview_msgs));
                    ImageView imageContent = (ImageView) emptView.findViewById(R.id.iv_empty);
                    imageContent.setImageResource(R.mipmap.base_empty_failure_ico2);
                    emptView.setVisibility(View.VISIBLE);
                } else if (adapter != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (!isRefresh) {
                        adapter.loadMoreEnd();
                    }
                }
                return;
            }
            // Unchecked cast to the list type delivered under this tag; setData casts each element
            // again as it groups them.
            List<GroupPhotoDetailBean.PhotoListBean> newList = (List<GroupPhotoDetailBean.PhotoListBean>) result;
            // An empty first page shows the same empty view as a null one. Load-more is not
            // re-enabled here, so after a reset it stays off until a later first page has rows.
            if (isRefresh && newList.size() <= 0) {
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                TextView tvInfo = (TextView) emptView.findViewById(R.id.tv_info);
                tvInfo.setText(this.getResources().getString(R.string.base_emptview_msg));
                TextView tvContent = (TextView) emptView.findViewById(R.id.tv_content);
                tvContent.setText(this.getResources().getString(R.string.base_emptview_msgs));
                ImageView imageContent = (ImageView) emptView.findViewById(R.id.iv_empty);
                imageContent.setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
                return;
            }
            // A non-empty first page replaces the list and turns load-more back on. A next page,
            // empty or not, goes to setData, which advances mPage and decides whether paging has
            // ended.
            if (isRefresh) {
                setData(newList);
                adapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                setData(newList);
            }
        } else if (tag.equals(URLs.SPETL_URL)) {
            // evaluateType is left as it is here; it changes only when the popup's selection
            // callback runs.
            if (result != null) {
                selfPhotoEvaluateTypeBeanList = (List<SelfPhotoEvaluateTypeBean>) result;
                if (CollectionUtils.isNotEmpty(selfPhotoEvaluateTypeBeanList)) {
                    SelfPhotoEvaluateTypeBean selfPhotoEvaluateTypeBean = selfPhotoEvaluateTypeBeanList.get(0);
                    tvTitle.setText("" + selfPhotoEvaluateTypeBean.getEvaluateTypeName());
                    selfPhotoEvaluateTypeBean.setSelect(true);
                    if (selectPhotoTypePopWindow == null) {
                        int height;
                        // More than four types get a fixed height from scaleSize(1096); four or
                        // fewer let the popup wrap its content.
                        if (selfPhotoEvaluateTypeBeanList.size() > 4) {
                            height = decor.DecorViewHelper.getInstance().scaleSize(1096);
                        } else {
                            height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        }
                        // Selection callback: shows the chosen name, stores its type through
                        // StrUtil.getDefaultValue, scrolls the list to the top and restarts paging
                        // from page 1 with the new filter.
                        selectPhotoTypePopWindow = new SelectPhotoTypePopWindow(this, ViewGroup.LayoutParams.MATCH_PARENT, height, selectedBean -> {
                            tvTitle.setText("" + selectedBean.getEvaluateTypeName());
                            evaluateType = StrUtil.getDefaultValue(selectedBean.getEvaluateType());
                            // The instanceof test also guards against a null layout manager,
                            // because instanceof is false for null.
                            if (recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                                recyclerView.getLayoutManager().scrollToPosition(0);
                            }
                            // isRefresh and mPage are reset before refresh() posts the fetch, so
                            // the reply replaces the list instead of being appended to rows
                            // filtered by the old type.
                            isRefresh = true;
                            mPage = 1;
                            adapter.setEnableLoadMore(false);
                            refresh();
                        }, selfPhotoEvaluateTypeBeanList);


                        // Restores the arrow icon to ic_down_whte and the window alpha to 1 on
                        // every dismiss, undoing what the llPhotoSelect click set.
                        selectPhotoTypePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                ivTop.setBackgroundResource(R.mipmap.ic_down_whte);
                                WindowManager.LayoutParams params = getWindow().getAttributes();
                                params.alpha = 1f;
                                getWindow().setAttributes(params);
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Only load-more failures are passed to the adapter. mPage is unchanged because setData never
     * ran, so the next load-more asks for the same page again.
     */
    @Override
    public void showError(String msg) {
        if (!isRefresh) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public ICircleContract.Presenter initPresenter() {
        return new CirclePresenter(this);
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Posts the first-page fetch 100 ms later on the main thread's looper; callers have
        // already set mPage to 1 and isRefresh to true, so getPhotoList sends current=1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPhotoList();
            }
        }, 100);
    }

    /**
     * 加载
     */
    private void loadMore() {
        // Same 100 ms delay for the next page, which goes through getPhotoLists and its own
        // presenter method.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPhotoLists();
            }
        }, 100);
    }

    /**
     * 获取组员照片
     */
    private void getPhotoList() {
        // Request body shared with getPhotoLists: null or empty ids and type become empty strings,
        // current is mPage, rowCount is mSize and createTime is the fixed start time. For example,
        // the load after a full first page sends current=2 and rowCount=30.
        HashMap<String, Object> map = new HashMap<>();
        map.put("groupId", ObjectUtils.isEmpty(groupId) ? "" : groupId);
        map.put("userCode", ObjectUtils.isEmpty(userCode) ? "" : userCode);
        map.put("current", mPage);
        map.put("rowCount", mSize);
        map.put("createTime", createTime);
        map.put("evaluateType", ObjectUtils.isEmpty(evaluateType) ? "" : evaluateType);
        // createDate is added only in searchDate mode; it is null if the intent set showTag to 1
        // but carried no searchDate extra.
        if (showTag == 1) {
            map.put("createDate", searchDate);
        }
        // If the presenter is not set yet, the request is skipped without error and no reply
        // arrives.
        if (mPresenter != null) {
            mPresenter.getNewGroupPhotoDetailList(map, "getPhotoList");
        }
    }

    /**
     * Turns one page of flat photo rows into date groups and shows them. mPage is incremented
     * first. For a first page the groups replace the adapter data; for a non-empty next page, a
     * first group with the same date as the last shown row is merged into that row and the rest
     * are appended. size is taken before the async work and decides paging: fewer than mSize rows
     * ends it.
     */
    private void setData(final List newList) {
        mPage++;
        // size allows for null, but the grouping loops read newList directly and are reached only
        // with a non-empty list.
        int size = newList == null ? 0 : newList.size();
        //下拉刷新
        if (isRefresh) {
            //按日期分组
            Observable.create(new ObservableOnSubscribe<List<PhotoListBeans>>() {
                // Groups consecutive rows with equal searchDate, so rows must arrive ordered by
                // date; one date split by another forms two groups. Example with dates A, A, B:
                // i=0 starts group A with A1; i=1 matches and is not last, so A2 joins; i=2
                // differs and is last, so A [A1, A2] is closed and B [B1] is added, giving two
                // groups.
                @Override
                public void subscribe(ObservableEmitter<List<PhotoListBeans>> emitter) {
                    List<PhotoListBeans> allList = new ArrayList<>();
                    List<PhotoListBeans.PhotoListBean> list = new ArrayList<>();
                    PhotoListBeans photoListBeans = new PhotoListBeans();
                    for (int i = 0; i < newList.size(); i++) {
                        // The first row starts the current group; it is closed here only when it
                        // is the sole row, because no later iteration would close it.
                        if (i == 0) {//第一条数据要处理
                            if (newList.size() == 1) {//日期处理
                                PhotoListBeans.PhotoListBean photoBean = new PhotoListBeans.PhotoListBean();
                                photoBean.setCreateTime(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getCreateTime());
                                photoBean.setId(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getId());
                                photoBean.setLat(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLat());
                                photoBean.setLon(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLon());
                                photoBean.setMinUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getMinUrl());
                                photoBean.setUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getUrl());
                                photoBean.setAddress(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getAddress());
                                list.add(photoBean);
                                photoListBeans.setSearchDate(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getSearchDate());
                                photoListBeans.setPhotoList(list);
                                allList.add(photoListBeans);
                            } else {
                                PhotoListBeans.PhotoListBean photoBean = new PhotoListBeans.PhotoListBean();
                                photoBean.setCreateTime(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getCreateTime());
                                photoBean.setId(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getId());
                                photoBean.setLat(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLat());
                                photoBean.setLon(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLon());
                                photoBean.setMinUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getMinUrl());
                                photoBean.setUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getUrl());
                                photoBean.setAddress(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getAddress());
                                list.add(photoBean);
                            }
                        } else {
                            // A row with the same date as the previous one joins the current
                            // group, and when it is also the last row the group is closed under
                            // its date.
                            if (StringUtils.equals(((GroupPhotoDetailBean.PhotoListBean) newList.get(i - 1)).getSearchDate(), ((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getSearchDate())) {
                                MLog.e("1111日志" + ((GroupPhotoDetailBean.PhotoListBean) newList.get(i - 1)).getSearchDate());
                                MLog.e("2222日志" + ((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getSearchDate());
                                if (i == newList.size() - 1) {
                                    PhotoListBeans.PhotoListBean photoBean = new PhotoListBeans.PhotoListBean();
                                    photoBean.setCreateTime(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getCreateTime());
                                    photoBean.setId(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getId());
                                    photoBean.setLat(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLat());
                                    photoBean.setLon(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLon());
                                    photoBean.setMinUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getMinUrl());
                                    photoBean.setUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getUrl());
                                    photoBean.setAddress(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getAddress());
                                    list.add(photoBean);
                                    photoListBeans.setSearchDate(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getSearchDate());
                                    photoListBeans.setPhotoList(list);
                                    allList.add(photoListBeans);
                                } else {
                                    MLog.e("******日志" + ((GroupPhotoDetailBean.PhotoListBean) newList.get(i - 1)).getSearchDate());
                                    MLog.e("******日志" + ((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getSearchDate());
                                    PhotoListBeans.PhotoListBean photoBean = new PhotoListBeans.PhotoListBean();
                                    photoBean.setCreateTime(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getCreateTime());
                                    photoBean.setId(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getId());
                                    photoBean.setLat(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLat());
                                    photoBean.setLon(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLon());
                                    photoBean.setMinUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getMinUrl());
                                    photoBean.setUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getUrl());
                                    photoBean.setAddress(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getAddress());
                                    list.add(photoBean);
                                }
                            } else {
                                // A date change closes the current group under the previous row's
                                // date and opens a new group with this row; when this is the last
                                // row, that one-row group is closed at once.
                                MLog.e("3333日志" + ((GroupPhotoDetailBean.PhotoListBean) newList.get(i - 1)).getSearchDate());
                                MLog.e("4444日志" + ((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getSearchDate());
                                if (i == newList.size() - 1) {
                                    MLog.e("5555日志" + ((GroupPhotoDetailBean.PhotoListBean) newList.get(i - 1)).getSearchDate());
                                    MLog.e("6666日志" + ((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getSearchDate());
                                    photoListBeans.setSearchDate(((GroupPhotoDetailBean.PhotoListBean) newList.get(i - 1)).getSearchDate());
                                    photoListBeans.setPhotoList(list);
                                    allList.add(photoListBeans);
                                    MLog.e("22222222**************日志" + allList.size());

                                    photoListBeans = new PhotoListBeans();
                                    list = new ArrayList<>();
                                    PhotoListBeans.PhotoListBean photoBean = new PhotoListBeans.PhotoListBean();
                                    photoBean.setCreateTime(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getCreateTime());
                                    photoBean.setId(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getId());
                                    photoBean.setLat(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLat());
                                    photoBean.setLon(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLon());
                                    photoBean.setMinUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getMinUrl());
                                    photoBean.setUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getUrl());
                                    photoBean.setAddress(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getAddress());
                                    list.add(photoBean);
                                    photoListBeans.setSearchDate(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getSearchDate());
                                    photoListBeans.setPhotoList(list);
                                    allList.add(photoListBeans);
                                    MLog.e("1111**************日志" + allList.size());
                                } else {
                                    MLog.e("7777日志" + ((GroupPhotoDetailBean.PhotoListBean) newList.get(i - 1)).getSearchDate());
                                    MLog.e("8888日志" + ((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getSearchDate());
                                    photoListBeans.setSearchDate(((GroupPhotoDetailBean.PhotoListBean) newList.get(i - 1)).getSearchDate());
                                    photoListBeans.setPhotoList(list);
                                    allList.add(photoListBeans);
                                    MLog.e("22222222**************日志" + allList.size());
                                    photoListBeans = new PhotoListBeans();
                                    list = new ArrayList<>();
                                    PhotoListBeans.PhotoListBean photoBean = new PhotoListBeans.PhotoListBean();
                                    photoBean.setCreateTime(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getCreateTime());
                                    photoBean.setId(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getId());
                                    photoBean.setLat(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLat());
                                    photoBean.setLon(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLon());
                                    photoBean.setMinUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getMinUrl());
                                    photoBean.setUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getUrl());
                                    photoBean.setAddress(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getAddress());
                                    list.add(photoBean);
                                }
                            }
                        }
                    }
                    // At this point each group has been closed once, at a date change or at the
                    // last row, so allList holds every row exactly once.
                    MLog.e("99999日志" + allList.size());//已经处理好的数据
                    emitter.onNext(allList);
                    emitter.onComplete();
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<List<PhotoListBeans>>() {
                // Grouping runs on a new thread (subscribeOn) and this consumer runs on the main
                // thread (observeOn), so adapter calls are made from the UI thread. No error
                // consumer is given, so an exception thrown during grouping goes to RxJava's
                // global error handler.
                @Override
                public void accept(List<PhotoListBeans> photoListBean) {
                    // Replaces the whole list; the paging state is updated 500 ms later, after the
                    // new rows have been set.
                    adapter.setNewData(photoListBean);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // With 30 rows per page, a page of 30 keeps paging open and a page of
                            // 29 ends it.
                            if (size < mSize) {
                                adapter.loadMoreEnd(isRefresh);
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    }, 500);
                }
            });
        } else {//上拉加载
            // An empty next page skips grouping; only the delayed paging check at the end runs,
            // and with size 0 it ends paging.
            if (size > 0) {
                Observable.create(new ObservableOnSubscribe<List<PhotoListBeans>>() {
                    // Same date grouping as the first-page branch, without the log lines.
                    @Override
                    public void subscribe(ObservableEmitter<List<PhotoListBeans>> emitter) {
                        List<PhotoListBeans> allList = new ArrayList<>();
                        List<PhotoListBeans.PhotoListBean> list = new ArrayList<>();
                        PhotoListBeans photoListBeans = new PhotoListBeans();
                        for (int i = 0; i < newList.size(); i++) {
                            if (i == 0) {
                                if (newList.size() == 1) {
                                    PhotoListBeans.PhotoListBean photoBean = new PhotoListBeans.PhotoListBean();
                                    photoBean.setCreateTime(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getCreateTime());
                                    photoBean.setId(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getId());
                                    photoBean.setLat(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLat());
                                    photoBean.setLon(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLon());
                                    photoBean.setMinUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getMinUrl());
                                    photoBean.setUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getUrl());
                                    photoBean.setAddress(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getAddress());
                                    list.add(photoBean);
                                    photoListBeans.setSearchDate(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getSearchDate());
                                    photoListBeans.setPhotoList(list);
                                    allList.add(photoListBeans);
                                } else {
                                    PhotoListBeans.PhotoListBean photoBean = new PhotoListBeans.PhotoListBean();
                                    photoBean.setCreateTime(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getCreateTime());
                                    photoBean.setId(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getId());
                                    photoBean.setLat(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLat());
                                    photoBean.setLon(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLon());
                                    photoBean.setMinUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getMinUrl());
                                    photoBean.setUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getUrl());
                                    photoBean.setAddress(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getAddress());
                                    list.add(photoBean);
                                }
                            } else {
                                if (StringUtils.equals(((GroupPhotoDetailBean.PhotoListBean) newList.get(i - 1)).getSearchDate(), ((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getSearchDate())) {
                                    if (i == newList.size() - 1) {
                                        PhotoListBeans.PhotoListBean photoBean = new PhotoListBeans.PhotoListBean();
                                        photoBean.setCreateTime(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getCreateTime());
                                        photoBean.setId(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getId());
                                        photoBean.setLat(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLat());
                                        photoBean.setLon(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLon());
                                        photoBean.setMinUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getMinUrl());
                                        photoBean.setUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getUrl());
                                        photoBean.setAddress(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getAddress());
                                        list.add(photoBean);
                                        photoListBeans.setSearchDate(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getSearchDate());
                                        photoListBeans.setPhotoList(list);
                                        allList.add(photoListBeans);
                                    } else {
                                        PhotoListBeans.PhotoListBean photoBean = new PhotoListBeans.PhotoListBean();
                                        photoBean.setCreateTime(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getCreateTime());
                                        photoBean.setId(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getId());
                                        photoBean.setLat(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLat());
                                        photoBean.setLon(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLon());
                                        photoBean.setMinUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getMinUrl());
                                        photoBean.setUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getUrl());
                                        photoBean.setAddress(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getAddress());
                                        list.add(photoBean);
                                    }
                                } else {
                                    if (i == newList.size() - 1) {
                                        photoListBeans.setSearchDate(((GroupPhotoDetailBean.PhotoListBean) newList.get(i - 1)).getSearchDate());
                                        photoListBeans.setPhotoList(list);
                                        allList.add(photoListBeans);
                                        photoListBeans = new PhotoListBeans();
                                        list = new ArrayList<>();
                                        PhotoListBeans.PhotoListBean photoBean = new PhotoListBeans.PhotoListBean();
                                        photoBean.setCreateTime(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getCreateTime());
                                        photoBean.setId(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getId());
                                        photoBean.setLat(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLat());
                                        photoBean.setLon(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLon());
                                        photoBean.setMinUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getMinUrl());
                                        photoBean.setUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getUrl());
                                        photoBean.setAddress(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getAddress());
                                        list.add(photoBean);
                                        photoListBeans.setSearchDate(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getSearchDate());
                                        photoListBeans.setPhotoList(list);
                                        allList.add(photoListBeans);
                                    } else {
                                        photoListBeans.setSearchDate(((GroupPhotoDetailBean.PhotoListBean) newList.get(i - 1)).getSearchDate());
                                        photoListBeans.setPhotoList(list);
                                        allList.add(photoListBeans);
                                        photoListBeans = new PhotoListBeans();
                                        list = new ArrayList<>();
                                        PhotoListBeans.PhotoListBean photoBean = new PhotoListBeans.PhotoListBean();
                                        photoBean.setCreateTime(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getCreateTime());
                                        photoBean.setId(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getId());
                                        photoBean.setLat(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLat());
                                        photoBean.setLon(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLon());
                                        photoBean.setMinUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getMinUrl());
                                        photoBean.setUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getUrl());
                                        photoBean.setAddress(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getAddress());
                                        list.add(photoBean);
                                    }
                                }
                            }
                        }
                        emitter.onNext(allList);//已经处理好的数据
                        emitter.onComplete();
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<List<PhotoListBeans>>() {
                    @Override
                    public void accept(List<PhotoListBeans> photoListBean) {
                        // Continues a date across pages: when the last shown group and this page's
                        // first group share a searchDate, that group's photos are added to the
                        // last row's inner adapter and the group is dropped, so the date is not
                        // shown twice.
                        if (StringUtils.equals(adapter.getData().get(adapter.getData().size() - 1).getSearchDate(), photoListBean.get(0).getSearchDate())) {
                            try {
                                // If this lookup yields null, the getAdapter call throws, the
                                // catch leaves the first group in place, and it is then appended
                                // as a separate row with the repeated date.
                                RecyclerView rvListItem = (RecyclerView) adapter.getViewByPosition(adapter.getData().size() - 1, R.id.rv_list);
                                if (rvListItem.getAdapter() != null) {
                                    ((StaffPhotoImgAdapter) rvListItem.getAdapter()).addData(photoListBean.get(0).getPhotoList());
                                    // Removing the merged group keeps it out of the addData call
                                    // below.
                                    photoListBean.remove(0);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Appends the remaining groups 500 ms after grouping, then sets
                                // the paging state with the same size rule as a first page.
                                adapter.addData(photoListBean);
                                if (size < mSize) {
                                    adapter.loadMoreEnd(isRefresh);
                                } else {
                                    adapter.loadMoreComplete();
                                }
                            }
                        }, 500);
                    }
                });
            }
        }
        // Runs on every setData call, alongside the checks inside the branches, so the paging
        // state is set even for an empty next page where no grouping ran. For example, a 12-row
        // page ends paging here and a 30-row page completes it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (size < mSize) {
                    adapter.loadMoreEnd(isRefresh);
                } else {
                    adapter.loadMoreComplete();
                }
            }
        }, 500);
    }


    /**
     * Next-page request with the same body as getPhotoList, sent through
     * getNewGroupPhotoDetailLists. Its reply uses the "getPhotoList" tag as well, so showResult
     * tells the two apart only by isRefresh. An exception thrown by the call is printed and not
     * passed on.
     */
    private void getPhotoLists() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("groupId", ObjectUtils.isEmpty(groupId) ? "" : groupId);
        map.put("userCode", ObjectUtils.isEmpty(userCode) ? "" : userCode);
        map.put("current", mPage);
        map.put("rowCount", mSize);
        map.put("createTime", createTime);
        map.put("evaluateType", ObjectUtils.isEmpty(evaluateType) ? "" : evaluateType);
        if (showTag == 1) {
            map.put("createDate", searchDate);
        }

        try {
            if (mPresenter != null) {
                mPresenter.getNewGroupPhotoDetailLists(map, "getPhotoList");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds every view field, so it must run before adapterData and before anything reads those
     * fields. tv_s opens the statistics screen and tvPt opens the photo trace screen.
     */
    private void initViews() {
        llPhotoSelect = findViewById(R.id.ll_photo_select);
        tvTitle = findViewById(R.id.tv_title);
        ivTop = findViewById(R.id.iv_top);
        recyclerView = findViewById(R.id.rv_list);
        mSwipeRefreshLayout = findViewById(R.id.swipeLayout);
        tvName = findViewById(R.id.tv_name);
        imageView = findViewById(R.id.img);
        tvPt = findViewById(R.id.tv_pt);
        autoToolbar = findViewById(R.id.auto_toolbar);

        findViewById(R.id.tv_s).setOnClickListener(v -> onViewClickeds());
        tvPt.setOnClickListener(v -> onViewClicked());
    }
}
