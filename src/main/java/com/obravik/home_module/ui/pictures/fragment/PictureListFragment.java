/*
 * Shows a paged list of photo records, grouped by their searchDate, with an optional start and end
 * date filter, pull-to-refresh, load-more and an event-bus trigger that reloads. Requests go
 * through a presenter chosen from a login flag, and every reply comes back through showResult.
 * There, setData turns each page into one row per run of equal dates on a worker thread, then
 * replaces or appends the adapter data on the main thread. The fields mPage, isRefresh, startDate
 * and endDate are shared across calls: refresh and loadMore set them before their delayed request,
 * so the reply is handled as a replace or an append. The add button opens a chooser that navigates
 * to another screen with the date range, a type code and a max count.
 */
package com.obravik.home_module.ui.pictures.fragment;

import cn.qqtheme.framework.picker.DatePicker;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.pictures.adapter.HomePictureAdapter;
import com.obravik.home_module.ui.pictures.adapter.HomePictureImgAdapter;
import com.obravik.home_module.ui.pictures.presenter.IPictureContract;
import com.obravik.home_module.ui.pictures.presenter.PictureKlmyPresenter;
import com.obravik.home_module.ui.pictures.presenter.PicturePresenter;
import com.obravik.network_library.model.work.GroupPhotoDetailBean;
import com.obravik.network_library.model.work.PhotoListBeans;

import org.greenrobot.eventbus.Subscribe;

import io.reactivex.functions.Consumer;

import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 照片列表页面
 */
public class PictureListFragment extends BaseFragment<IPictureContract.Presenter> implements IPictureContract.View {
    /**
     * Page number sent as "current" on the next request. refresh resets it to 1, and setData adds
     * one for every page it receives, so after page 1 arrives a load-more asks for page 2.
     */
    private int mPage = 1;
    /**
     * Rows requested per page, sent as "rowCount". It is also the end-of-data test: a page with
     * fewer rows, such as 25 of 40, ends load-more.
     */
    private int mSize = 40;
    /**
     * Outer list adapter with one row per date group. It is created in adapterData, and every
     * later method that touches it depends on that having run.
     */
    private HomePictureAdapter adapter;
    TextView btnAdd ;
    /**
     * 空布局控件
     */
    private View emptView;
    /**
     * True while page 1 is being loaded (refresh), false while a further page is being appended
     * (loadMore). showResult, showError and setData all branch on it, so it must be set before the
     * request goes out.
     */
    private boolean isRefresh = true;
    RecyclerView recyclerView;
    MySwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Labels for the add-button chooser. It is filled only in initPresenter, and the chosen label
     * decides the type code passed on navigation.
     */
    private List<String> bottomList;
    /**
     * An empty string means no lower bound. Otherwise it holds the picker's year-month-day text,
     * which is what getDatePicker and the request both read.
     */
    private String startDate = "";//开始时间
    /**
     * An empty string means no upper bound. It is cleared whenever a new start date is picked.
     */
    private String endDate = "";//结束时间

    TextView tvStartDate;
    TextView tvEndDate;

    /**
     * These three formats split today's date into separate year, month and day numbers, which set
     * the latest day the date picker allows.
     */
    private SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy");
    private SimpleDateFormat sdf2 = new SimpleDateFormat("MM");
    private SimpleDateFormat sdf3 = new SimpleDateFormat("dd");

    /**
     * Earliest pickable day. getDatePicker reads its year, month and day from fixed character
     * offsets, so it must keep the four-two-two digit layout with separators.
     */
    private String defaultDay = "2018-01-01";


    @Override
    public int bindLayout() {
        return R.layout.home_ac_picture_list;
    }

    /**
     * Looks up the views and sends each clickable filter and action control to onViewClicked,
     * which tells them apart by view id.
     */
    @Override
    public void initView(Bundle savedInstanceState, View view) {
        btnAdd = (TextView)findViewById(R.id.btn_add);
        recyclerView = ((RecyclerView) findViewById(R.id.rv_list));
        mSwipeRefreshLayout = ((MySwipeRefreshLayout) findViewById(R.id.swipeLayout));
        tvStartDate = (TextView) findViewById(R.id.tv_startDate);
        tvEndDate = (TextView) findViewById(R.id.tv_endDate);

        //设置监听事件
        findViewById(R.id.lin_startDate).setOnClickListener(this::onViewClicked);
        findViewById(R.id.lin_endDate).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_reset).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_search).setOnClickListener(this::onViewClicked);
        findViewById(R.id.btn_cancel).setOnClickListener(this::onViewClicked);
        findViewById(R.id.btn_add).setOnClickListener(this::onViewClicked);

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Registers this fragment for event-bus events, sets the add button's label from the same
     * login flag that initPresenter uses, then sets up the list and its listeners.
     */
    @Override
    public void doBusiness() {
        // Matched by the unregister call in onDestroy. Without it, onEvent never receives the
        // reload event.
        EventBusUtils.register(this);
        if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()){
            btnAdd.setText("引用照片");
        }else {
            btnAdd.setText("转事件");
        }
        //数据适配器
        adapterData();
    }

    /**
     * The login flag picks both the presenter and the two chooser labels, so each presenter is
     * paired with the labels that map to its type codes in onViewClicked.
     */
    @Override
    public IPictureContract.Presenter initPresenter() {
        bottomList = new ArrayList<>();
        if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()){
            bottomList.add("问题上报");
            bottomList.add("巡检事件");
            return new PictureKlmyPresenter();
        }else {
            bottomList.add("品质事件");
            bottomList.add("安全事件");
            return new PicturePresenter();
        }
    }

    /**
     * Single click handler for the filter and action controls. A click is ignored if
     * NoDoubleClickUtils reports a double click, so fast repeated taps do not open two pickers or
     * dialogs.
     */
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        //开始日期
        if (viewId == R.id.lin_startDate) {
            // With no start date yet, the picker opens on today's date (DateUtils.getNowDate).
            // Otherwise it opens on the chosen start date. Type 0 tells the picker callback to
            // store a start date.
            if (StringUtils.isEmpty(startDate)) {
                getDatePicker(DateUtils.getNowDate(), 0);
            } else {
                getDatePicker(startDate, 0);
            }
        }
        //结束日期
        else if (viewId == R.id.lin_endDate) {
            // An end date is only accepted once a start date exists, because the picker callback
            // compares the end against startDate.
            if (StringUtils.isEmpty(startDate)) {
                ToastUtils.show("请输入开始时间");
                return;
            }
            // With no end date yet, the picker opens on the start date, which is the earliest end
            // date the callback accepts.
            if (StringUtils.isEmpty(endDate)) {
                getDatePicker(startDate, 1);
            } else {
                getDatePicker(endDate, 1);
            }
        }
        //重置
        else if (viewId == R.id.tv_reset) {
            // Clearing both bounds and labels before refresh means the reload sends empty start
            // and end dates, which is the unfiltered list.
            startDate = "";
            endDate = "";
            tvStartDate.setText("");
            tvEndDate.setText("");
           refresh();
        }
        //搜索
        else if (viewId == R.id.tv_search) {
            // Search reloads from page 1 with whatever bounds are currently set.
            refresh();
        } else if (viewId == R.id.btn_add) {
            //弹窗
            CommonBottomChooseDialog chooseDialog = new CommonBottomChooseDialog(getContext());
            // The callback's position indexes bottomList. A position outside the list is ignored
            // by the size check.
            chooseDialog.setOnItemClickLister(position -> {
                if (CollectionUtils.isNotEmpty(bottomList) && bottomList.size() > position) {
                    // Each label picks a type code and a max count for the target screen: 品质事件
                    // gives type 0 with max 30, 安全事件 gives 1 with max 10, 问题上报 gives 101 with max
                    // 10, and 巡檢事件 gives 102 with max 10. The current start and end dates go along
                    // so the target screen can use the same filter.
                    String reportSource = bottomList.get(position);
                    //0,品质事件 1，安全事件  101 问题上报  102 巡检事件
                    if (reportSource.contains("品质事件")) {
                        ARouter.getInstance()
                                .build("/home/pictureListActivity")
                                .withString("startDate", startDate)
                                .withString("endDate", endDate)
                                .withInt("type", 0)
                                .withInt("max",30)
                                .navigation(requireActivity());
                    } else if (TextUtils.equals(reportSource, "安全事件")) {
                        ARouter.getInstance()
                                .build("/home/pictureListActivity")
                                .withString("startDate", startDate)
                                .withString("endDate", endDate)
                                .withInt("type", 1)
                                .withInt("max",10)
                                .navigation(requireActivity());
                    } else if (TextUtils.equals(reportSource, "问题上报")) {
                        ARouter.getInstance()
                                .build("/home/pictureListActivity")
                                .withString("startDate", startDate)
                                .withString("endDate", endDate)
                                .withInt("type", 101)
                                .withInt("max",10)
                                .navigation(requireActivity());
                    } else if (TextUtils.equals(reportSource, "巡检事件")) {
                        ARouter.getInstance()
                                .build("/home/pictureListActivity")
                                .withString("startDate", startDate)
                                .withString("endDate", endDate)
                                .withInt("type", 102)
                                .withInt("max",10)
                                .navigation(requireActivity());
                    }
                }
            });
            chooseDialog.show();
            chooseDialog.setList(bottomList);
        }
    }


    /**
     * Left empty: the clicks are handled by onViewClicked, which initView registered directly.
     */
    @Override
    public void onWidgetClick(View view) {
    }

    /**
     * Sets up the empty view, the vertical list, and the load-more and pull-to-refresh listeners.
     * It must run before any reply arrives, because showResult and setData use adapter and
     * emptView without creating them.
     */
    private void adapterData() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        // The list's parent is passed only so the inflated view gets matching layout params. With
        // attachToRoot set to false, it is shown only through adapter.setEmptyView.
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) recyclerView.getParent(), false);
        emptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view retries page 1. Load-more is switched off first, so a
                // scroll during the reload cannot ask for page 2.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    mPage = 1;
                    isRefresh = true;
                    adapter.setEnableLoadMore(false);
                    refresh();
                }
            }
        });

        // The false argument is handed to HomePictureAdapter's constructor as it stands.
        adapter = new HomePictureAdapter(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Load-more is only called once the adapter has it enabled, which showResult does after
        // page 1 succeeds.
        adapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }


    /**
     * 日期选择器
     *
     * @param date
     */
    private void getDatePicker(String date, int type) {
        // Builds and shows a year-month-day picker. The type argument picks which bound is set: 0
        // for the start date, anything else for the end date. The date argument must hold its year
        // at characters 0 to 4, the month at 5 to 7 and the day at 8 to 10.
        DatePicker pickerPopWin = new DatePicker(mActivity, DatePicker.YEAR_MONTH_DAY);

        PickerUtils.setDatePickerType(mActivity, pickerPopWin);

        //获取当前系统时间
        int year = Integer.parseInt(sdf1.format(new Date()));
        // Today's month and day are parsed to ints, so a leading zero is dropped (a month of "03"
        // becomes 3).
        int month = Integer.parseInt(sdf2.format(new Date()));
        int day = Integer.parseInt(sdf3.format(new Date()));

        pickerPopWin.setUseWeight(true);
        // The range runs from defaultDay up to today, so no future date can be picked for either
        // bound.
        pickerPopWin.setRangeStart(Integer.parseInt(defaultDay.substring(0, 4)), Integer.parseInt(defaultDay.substring(5, 7)), Integer.parseInt(defaultDay.substring(8, 10)));//最小年份
        pickerPopWin.setRangeEnd(year, month, day);//最大年份
        // Opens the picker on the given date, which is today, the current start date or the
        // current end date, as onViewClicked chooses.
        pickerPopWin.setSelectedItem(Integer.parseInt(date.substring(0, 4)), Integer.parseInt(date.substring(5, 7)), Integer.parseInt(date.substring(8, 10)));//默认显示的时间

        pickerPopWin.setOnDatePickListener((year1, month1, day1) -> {
            // The picked parts are joined with hyphens. This text becomes the stored bound, the
            // label and the request parameter.
            String mTimeDay = year1 + "-" + month1 + "-" + day1;
            MLog.e("mTimeDay====" + mTimeDay);
            // Picking a start date clears the end date and its label, so the user picks the end
            // date again against the new start.
            if (type == 0) {
                startDate = mTimeDay;
                tvStartDate.setText(startDate);
                endDate = "";
                tvEndDate.setText("");
            } else {
                // Both dates are parsed with the same pattern, so the comparison is between
                // millisecond values of the two days.
                long time1 = DateUtils.parseDateLong(mTimeDay, "yyyy-MM-dd");
                long time2 = DateUtils.parseDateLong(startDate, "yyyy-MM-dd");
                // An end date equal to the start date is accepted, so a one-day range is allowed.
                // An earlier end date is rejected with a toast, and the previous end date is kept.
                if (time1 >= time2) {
                    endDate = mTimeDay;
                    tvEndDate.setText(endDate);
                } else {
                    ToastUtils.show("结束时间必须大于等于开始时间");
                }
            }
        });
        pickerPopWin.show();
        // The typeface is applied after show.
        PickerUtils.setPickerTypeface(pickerPopWin);
    }


    /**
     * 查询照片列表
     */
    private void getPhotoList() {
        // Requests the page held in mPage with the current filter, through the presenter's
        // getMyAppPhotolList. Refresh and the first start use this path.
        HashMap<String, Object> params = new HashMap<>();
        params.put("current", mPage);//当前页数
        params.put("rowCount", mSize);//页面记录数
        params.put("startDate", startDate);//开始时间
        params.put("endDate", endDate);//结束时间
        // The reply comes back through showResult with this method code, which is the only code it
        // acts on.
        mPresenter.getMyAppPhotolList(params, "getMyAppPhotolList");
    }

    /**
     * 查询照片列表
     */
    private void getPhotoLists() {
        // Same parameters as getPhotoList, but sent through the presenter's getMyAppPhotolLists.
        // loadMore uses this path. It passes the same method code, so its reply also takes the
        // photo-list branch of showResult.
        HashMap<String, Object> params = new HashMap<>();
        params.put("current", mPage);//当前页数
        params.put("rowCount", mSize);//页面记录数
        params.put("startDate", startDate);//开始时间
        params.put("endDate", endDate);//结束时间
        mPresenter.getMyAppPhotolLists(params, "getMyAppPhotolList");
    }


    @Override
    public void onDestroy() {
        // Unregisters before the base class is destroyed, matching the register call in
        // doBusiness.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * Loads the page in mPage (1 until a page has arrived) with the current filter. isRefresh
     * starts true, so this reply is handled as a first page.
     */
    @Override
    public void isStart() {
        getPhotoList();
    }

    /**
     * 上拉加载
     */
    private void loadMore() {
        // Set before the request, so the reply is appended and a failure calls loadMoreFail. The
        // 100 ms delay posts the request to the main looper instead of sending it from inside the
        // load-more callback.
        isRefresh = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPhotoLists();
            }
        }, 100);
    }

    /**
     * Handles list replies only. A null result means no data came back: on a first load it shows
     * the empty view with the failure icon, while during load-more with rows already shown it is
     * ignored. An empty first page shows the same empty view. Any other list goes to setData,
     * which reads isRefresh to replace or append.
     */
    @Override
    public void showResult(Object result, String methodCode) {
        //照片列表
        if (methodCode.equals("getMyAppPhotolList")) {
            if (result == null) {
                // The adapter null check covers a reply that arrives before adapterData has run.
                if (adapter == null || (!isRefresh && adapter.getData().size() > 0)) {
                    return;
                }
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
                return;
            } else {
                // The result is cast without a check, so the presenter must deliver a list of
                // GroupPhotoDetailBean.PhotoListBean for this method code.
                List<GroupPhotoDetailBean.PhotoListBean> photolList = (List<GroupPhotoDetailBean.PhotoListBean>) result;
                // Only a first page can show the empty view. An empty later page falls through to
                // setData, where size 0 ends load-more.
                if (isRefresh && photolList.size() <= 0) {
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
                    setData(photolList);
                    // Load-more is enabled only after a first page succeeds, since refresh and the
                    // empty-view retry switch it off.
                    adapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(photolList);
                }
            }
        }
    }

    /**
     * Only a failed load-more is reported to the adapter, which then shows its failed-loading
     * state. During a refresh the views are not changed here.
     */
    @Override
    public void showError(String errorMsg) {
        if (!isRefresh) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void showResult(Object result) {
    }

    /**
     * 下拉刷新
     */
    private void refresh() {
        // Resets to page 1 and turns off load-more so no page 2 request can run against stale
        // data. The request is posted 100 ms later. showResult turns load-more back on once page 1
        // arrives.
        isRefresh = true;
        mPage = 1;
        adapter.setEnableLoadMore(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPhotoList();
            }
        }, 100);
    }


    /**
     * Groups consecutive rows with equal searchDate into one PhotoListBeans per run, copying each
     * row's time, id, coordinates, both urls and address into a PhotoListBeans.PhotoListBean. On a
     * first page it replaces the adapter data. On a later non-empty page it appends, merging with
     * the last shown group when the dates meet. Only neighbouring rows are merged, so a date that
     * comes back after another date starts a new group.
     */
    private void setData(List<GroupPhotoDetailBean.PhotoListBean> newList) {
        // Counted before the page is processed, so the next loadMore asks for the following page
        // even if this one is empty.
        mPage++;
        // The row count used by the end-of-data check. A null list counts as 0.
        int size = newList == null ? 0 : newList.size();
        if (isRefresh){
            // The grouping runs on a new thread, and the result is delivered on the main thread,
            // where the adapter is updated.
            Observable.create(new ObservableOnSubscribe<List<PhotoListBeans>>() {
                @Override
                public void subscribe(ObservableEmitter<List<PhotoListBeans>> emitter) throws Exception {
                    // The loop state is photoListBeans (finished groups), photoListBean (the open
                    // group) and photoListBeansList (its photos). A group is added only when its
                    // date changes or the input ends. Trace for dates A, A, B: row 0 opens A, row
                    // 1 joins A, row 2 closes A with 2 photos and then adds B with 1, giving
                    // [A(2), B(1)].
                    List<PhotoListBeans> photoListBeans = new ArrayList<>();
                    List<PhotoListBeans.PhotoListBean> photoListBeansList = new ArrayList<>();
                    PhotoListBeans photoListBean = new PhotoListBeans();

                    for (int i=0;i<newList.size();i++){
                        // The first row either forms the whole result, when it is the only row, or
                        // starts the open group, which stays unadded until a later row closes it.
                        if(i==0){
                            if(newList.size()==1){
                                PhotoListBeans.PhotoListBean photoDetailBean = new PhotoListBeans.PhotoListBean();
                                photoDetailBean.setCreateTime(newList.get(i).getCreateTime());
                                photoDetailBean.setId(newList.get(i).getId());
                                photoDetailBean.setLat(newList.get(i).getLat());
                                photoDetailBean.setLon(newList.get(i).getLon());
                                photoDetailBean.setMinUrl(newList.get(i).getMinUrl());
                                photoDetailBean.setUrl(newList.get(i).getUrl());
                                photoDetailBean.setAddress(newList.get(i).getAddress());
                                photoListBeansList.add(photoDetailBean);
                                photoListBean.setSearchDate(newList.get(i).getSearchDate());
                                photoListBean.setPhotoList(photoListBeansList);
                                photoListBeans.add(photoListBean);
                            }else {
                                PhotoListBeans.PhotoListBean photoDetailBean = new PhotoListBeans.PhotoListBean();
                                photoDetailBean.setCreateTime(newList.get(i).getCreateTime());
                                photoDetailBean.setId(newList.get(i).getId());
                                photoDetailBean.setLat(newList.get(i).getLat());
                                photoDetailBean.setLon(newList.get(i).getLon());
                                photoDetailBean.setMinUrl(newList.get(i).getMinUrl());
                                photoDetailBean.setUrl(newList.get(i).getUrl());
                                photoDetailBean.setAddress(newList.get(i).getAddress());
                                photoListBeansList.add(photoDetailBean);
                            }
                        }else {
                            // The row has the same date as the previous one, so it joins the open
                            // group. When it is the last row, the group is labelled with that date
                            // and added.
                            if(StringUtils.equals(newList.get(i-1).getSearchDate(),newList.get(i).getSearchDate())){
                                MLog.e("1111日志"+newList.get(i-1).getSearchDate());
                                MLog.e("2222日志"+newList.get(i).getSearchDate());

                                if(i==newList.size()-1){
                                    PhotoListBeans.PhotoListBean photoDetailBean = new PhotoListBeans.PhotoListBean();
                                    photoDetailBean.setCreateTime(newList.get(i).getCreateTime());
                                    photoDetailBean.setId(newList.get(i).getId());
                                    photoDetailBean.setLat(newList.get(i).getLat());
                                    photoDetailBean.setLon(newList.get(i).getLon());
                                    photoDetailBean.setMinUrl(newList.get(i).getMinUrl());
                                    photoDetailBean.setUrl(newList.get(i).getUrl());
                                    photoDetailBean.setAddress(newList.get(i).getAddress());
                                    photoListBeansList.add(photoDetailBean);
                                    photoListBean.setSearchDate(newList.get(i).getSearchDate());
                                    photoListBean.setPhotoList(photoListBeansList);
                                    photoListBeans.add(photoListBean);
                                }else {
                                    MLog.e("******日志"+newList.get(i-1).getSearchDate());
                                    MLog.e("******日志"+newList.get(i).getSearchDate());
                                    PhotoListBeans.PhotoListBean photoDetailBean = new PhotoListBeans.PhotoListBean();
                                    photoDetailBean.setCreateTime(newList.get(i).getCreateTime());
                                    photoDetailBean.setId(newList.get(i).getId());
                                    photoDetailBean.setLat(newList.get(i).getLat());
                                    photoDetailBean.setLon(newList.get(i).getLon());
                                    photoDetailBean.setMinUrl(newList.get(i).getMinUrl());
                                    photoDetailBean.setUrl(newList.get(i).getUrl());
                                    photoDetailBean.setAddress(newList.get(i).getAddress());
                                    photoListBeansList.add(photoDetailBean);
                                }
                            }else {
                                MLog.e("3333日志"+newList.get(i-1).getSearchDate());
                                MLog.e("4444日志"+newList.get(i).getSearchDate());
                                // When the changed row is also the last one, it has no later row
                                // to close its group, so its one-photo group is labelled and added
                                // at once.
                                if(i==newList.size()-1){
                                    MLog.e("5555日志"+newList.get(i-1).getSearchDate());
                                    MLog.e("6666日志"+newList.get(i).getSearchDate());

                                    photoListBean.setSearchDate(newList.get(i-1).getSearchDate());
                                    photoListBean.setPhotoList(photoListBeansList);
                                    photoListBeans.add(photoListBean);
                                    MLog.e("22222222**************日志"+photoListBeans.size());
                                    photoListBean = new PhotoListBeans();
                                    photoListBeansList = new ArrayList<>();

                                    PhotoListBeans.PhotoListBean photoDetailBean = new PhotoListBeans.PhotoListBean();
                                    photoDetailBean.setCreateTime(newList.get(i).getCreateTime());
                                    photoDetailBean.setId(newList.get(i).getId());
                                    photoDetailBean.setLat(newList.get(i).getLat());
                                    photoDetailBean.setLon(newList.get(i).getLon());
                                    photoDetailBean.setMinUrl(newList.get(i).getMinUrl());
                                    photoDetailBean.setUrl(newList.get(i).getUrl());
                                    photoDetailBean.setAddress(newList.get(i).getAddress());
                                    photoListBeansList.add(photoDetailBean);
                                    photoListBean.setSearchDate(newList.get(i).getSearchDate());
                                    photoListBean.setPhotoList(photoListBeansList);
                                    photoListBeans.add(photoListBean);

                                    MLog.e("1111**************日志"+photoListBeans.size());
                                }else {
                                    MLog.e("7777日志"+newList.get(i-1).getSearchDate());
                                    MLog.e("8888日志"+newList.get(i).getSearchDate());
                                    photoListBean.setSearchDate(newList.get(i-1).getSearchDate());
                                    photoListBean.setPhotoList(photoListBeansList);
                                    photoListBeans.add(photoListBean);
                                    MLog.e("22222222**************日志"+photoListBeans.size());
                                    photoListBean = new PhotoListBeans();
                                    photoListBeansList = new ArrayList<>();

                                    PhotoListBeans.PhotoListBean photoDetailBean = new PhotoListBeans.PhotoListBean();
                                    photoDetailBean.setCreateTime(newList.get(i).getCreateTime());
                                    photoDetailBean.setId(newList.get(i).getId());
                                    photoDetailBean.setLat(newList.get(i).getLat());
                                    photoDetailBean.setLon(newList.get(i).getLon());
                                    photoDetailBean.setMinUrl(newList.get(i).getMinUrl());
                                    photoDetailBean.setUrl(newList.get(i).getUrl());
                                    photoDetailBean.setAddress(newList.get(i).getAddress());
                                    photoListBeansList.add(photoDetailBean);
                                }


                            }
                        }

                    }
                    MLog.e("99999日志"+photoListBeans.size());
                    // Emits exactly one grouped list, then completes. An empty input emits an
                    // empty list.
                    emitter.onNext(photoListBeans);
                    emitter.onComplete();
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<List<PhotoListBeans>>() {
                        @Override
                        public void accept(List<PhotoListBeans> list) throws Exception {
                            // On a first page, this replaces all earlier rows with the new groups.
                            adapter.setNewData(list);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Fewer rows than mSize means the server has no more pages, so
                                    // load-more is ended. A full page leaves it ready for the next
                                    // request. The 500 ms delay follows the data change.
                                    if (size < mSize) {
                                        adapter.loadMoreEnd(isRefresh);
                                    } else {
                                        adapter.loadMoreComplete();
                                    }
                                }
                            }, 500);
                        }
                    });

        }else {
            // A later page with no rows builds nothing. Only the delayed check at the end of this
            // method runs, and since 0 is below mSize it ends load-more.
            if(size>0){
                Observable.create(new ObservableOnSubscribe<List<PhotoListBeans>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<PhotoListBeans>> emitter) throws Exception {
                        List<PhotoListBeans> photoListBeans = new ArrayList<>();
                        List<PhotoListBeans.PhotoListBean> photoListBeansList = new ArrayList<>();
                        PhotoListBeans photoListBean = new PhotoListBeans();

                        // Same grouping as the first-page loop. Trace for dates B, C: row 0 opens
                        // B, and row 1 closes B(1) and adds C(1), giving [B(1), C(1)].
                        for (int i=0;i<newList.size();i++){
                            if(i==0){
                                if(newList.size()==1){
                                    // This branch copies the same fields as the page 1 branch.
                                    PhotoListBeans.PhotoListBean photoDetailBean = new PhotoListBeans.PhotoListBean();
                                    photoDetailBean.setCreateTime(newList.get(i).getCreateTime());
                                    photoDetailBean.setId(newList.get(i).getId());
                                    photoDetailBean.setLat(newList.get(i).getLat());
                                    photoDetailBean.setLon(newList.get(i).getLon());
                                    photoDetailBean.setMinUrl(newList.get(i).getMinUrl());
                                    photoDetailBean.setUrl(newList.get(i).getUrl());
                                    photoDetailBean.setAddress(newList.get(i).getAddress());
                                    photoListBeansList.add(photoDetailBean);
                                    photoListBean.setSearchDate(newList.get(i).getSearchDate());
                                    photoListBean.setPhotoList(photoListBeansList);
                                    photoListBeans.add(photoListBean);
                                }else {
                                    PhotoListBeans.PhotoListBean photoDetailBean = new PhotoListBeans.PhotoListBean();
                                    photoDetailBean.setCreateTime(newList.get(i).getCreateTime());
                                    photoDetailBean.setId(newList.get(i).getId());
                                    photoDetailBean.setLat(newList.get(i).getLat());
                                    photoDetailBean.setLon(newList.get(i).getLon());
                                    photoDetailBean.setMinUrl(newList.get(i).getMinUrl());
                                    photoDetailBean.setUrl(newList.get(i).getUrl());
                                    photoDetailBean.setAddress(newList.get(i).getAddress());
                                    photoListBeansList.add(photoDetailBean);
                                }
                            }else {
                                if(StringUtils.equals(newList.get(i-1).getSearchDate(),newList.get(i).getSearchDate())){
                                    if(i==newList.size()-1){
                                        PhotoListBeans.PhotoListBean photoDetailBean = new PhotoListBeans.PhotoListBean();
                                        photoDetailBean.setCreateTime(newList.get(i).getCreateTime());
                                        photoDetailBean.setId(newList.get(i).getId());
                                        photoDetailBean.setLat(newList.get(i).getLat());
                                        photoDetailBean.setLon(newList.get(i).getLon());
                                        photoDetailBean.setMinUrl(newList.get(i).getMinUrl());
                                        photoDetailBean.setUrl(newList.get(i).getUrl());
                                        photoDetailBean.setAddress(newList.get(i).getAddress());
                                        photoListBeansList.add(photoDetailBean);
                                        photoListBean.setSearchDate(newList.get(i).getSearchDate());
                                        photoListBean.setPhotoList(photoListBeansList);
                                        photoListBeans.add(photoListBean);
                                    }else {
                                        PhotoListBeans.PhotoListBean photoDetailBean = new PhotoListBeans.PhotoListBean();
                                        photoDetailBean.setCreateTime(newList.get(i).getCreateTime());
                                        photoDetailBean.setId(newList.get(i).getId());
                                        photoDetailBean.setLat(newList.get(i).getLat());
                                        photoDetailBean.setLon(newList.get(i).getLon());
                                        photoDetailBean.setMinUrl(newList.get(i).getMinUrl());
                                        photoDetailBean.setUrl(newList.get(i).getUrl());
                                        photoDetailBean.setAddress(newList.get(i).getAddress());
                                        photoListBeansList.add(photoDetailBean);
                                    }
                                }else {
                                    if(i==newList.size()-1){
                                        photoListBean.setSearchDate(newList.get(i-1).getSearchDate());
                                        photoListBean.setPhotoList(photoListBeansList);
                                        photoListBeans.add(photoListBean);
                                        photoListBean = new PhotoListBeans();
                                        photoListBeansList = new ArrayList<>();

                                        PhotoListBeans.PhotoListBean photoDetailBean = new PhotoListBeans.PhotoListBean();
                                        photoDetailBean.setCreateTime(newList.get(i).getCreateTime());
                                        photoDetailBean.setId(newList.get(i).getId());
                                        photoDetailBean.setLat(newList.get(i).getLat());
                                        photoDetailBean.setLon(newList.get(i).getLon());
                                        photoDetailBean.setMinUrl(newList.get(i).getMinUrl());
                                        photoDetailBean.setUrl(newList.get(i).getUrl());
                                        photoDetailBean.setAddress(newList.get(i).getAddress());
                                        photoListBeansList.add(photoDetailBean);
                                        photoListBean.setSearchDate(newList.get(i).getSearchDate());
                                        photoListBean.setPhotoList(photoListBeansList);
                                        photoListBeans.add(photoListBean);
                                    }else {
                                        photoListBean.setSearchDate(newList.get(i-1).getSearchDate());
                                        photoListBean.setPhotoList(photoListBeansList);
                                        photoListBeans.add(photoListBean);
                                        photoListBean = new PhotoListBeans();
                                        photoListBeansList = new ArrayList<>();

                                        PhotoListBeans.PhotoListBean photoDetailBean = new PhotoListBeans.PhotoListBean();
                                        photoDetailBean.setCreateTime(newList.get(i).getCreateTime());
                                        photoDetailBean.setId(newList.get(i).getId());
                                        photoDetailBean.setLat(newList.get(i).getLat());
                                        photoDetailBean.setLon(newList.get(i).getLon());
                                        photoDetailBean.setMinUrl(newList.get(i).getMinUrl());
                                        photoDetailBean.setUrl(newList.get(i).getUrl());
                                        photoDetailBean.setAddress(newList.get(i).getAddress());
                                        photoListBeansList.add(photoDetailBean);
                                    }
                                }
                            }

                        }
                        emitter.onNext(photoListBeans);
                        emitter.onComplete();
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<List<PhotoListBeans>>() {
                            @Override
                            public void accept(List<PhotoListBeans> allList) throws Exception {
                                //add拼接
                                if(StringUtils.equals(adapter.getData().get(adapter.getData().size()-1).getSearchDate(), allList.get(0).getSearchDate())){
                                    try {
                                        // The last row's nested list is looked up by position and
                                        // view id. Its adapter is cast to HomePictureImgAdapter,
                                        // so the row layout must use that adapter.
                                        RecyclerView imgRecycle = (RecyclerView) adapter.getViewByPosition(adapter.getData().size()-1, R.id.rv_list);
                                        if(imgRecycle.getAdapter()!=null){
                                            HomePictureImgAdapter imgAdapter = (HomePictureImgAdapter)imgRecycle.getAdapter();
                                            imgAdapter.addData(allList.get(0).getPhotoList());
                                            TextView tv_pn = (TextView) adapter.getViewByPosition(adapter.getData().size()-1, R.id.tv_pn);
                                            tv_pn.setText("/"+imgAdapter.getData().size()+"张照片");
                                            allList.remove(0);
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                                // The remaining groups are appended 500 ms later, then the
                                // end-of-data check runs. isRefresh is false on this path, and
                                // that value is passed to loadMoreEnd.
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

            }
        }
        // This delayed check runs for page 1, in addition to the one posted from its subscriber,
        // and for an empty later page, where it is the only check. A non-empty later page is
        // checked only after its rows are appended.
        if (isRefresh || size == 0) {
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
    }

    /**
     * Runs on the main thread. An event with code -1253 reloads page 1 with the current filter,
     * and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType event) {
        switch (event.getEventCode()) {
            case -1253:
                refresh();
                break;
            default:
                break;
        }
    }
}
