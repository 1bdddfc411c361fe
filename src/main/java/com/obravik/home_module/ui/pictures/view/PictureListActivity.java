/*
 * Shows photos fetched through the presenter as sections grouped by search date, 30 rows per page,
 * with an optional start and end date filter and multi-select. Page requests go to the presenter
 * and come back through showResult. showResult either shows the empty view or passes the rows to
 * setData, where a background thread groups them and the main thread fills or extends the adapter.
 * The isRefresh and mPage fields are shared by refresh, loadMore and setData: refresh resets them
 * before a request, and setData advances the page after each answer. On confirm the picked photos
 * are submitted, and once the upload answer arrives routUtils uses the routed type to choose the
 * next screen or event.
 */
package com.obravik.home_module.ui.pictures.view;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.pictures.adapter.HomePictureAdapter;
import com.obravik.home_module.ui.pictures.adapter.HomePictureImgAdapter;
import com.obravik.home_module.ui.pictures.presenter.IPictureContract;
import com.obravik.home_module.ui.pictures.presenter.PictureKlmyPresenter;
import com.obravik.home_module.ui.pictures.presenter.PicturePresenter;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.work.GroupPhotoDetailBean;
import com.obravik.network_library.model.work.PhotoListBeans;

import io.reactivex.functions.Consumer;

import toast.ToastUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 图片选择列表
 *
 */

@Route(path = "/home/pictureListActivity")
public class PictureListActivity extends BaseMvpActivity<IPictureContract.Presenter> implements IPictureContract.View  {


    TextView btnAdd;

    TextView btnCancel;

    RecyclerView recyclerView;

    MySwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Outer list adapter, where each row is one date section (PhotoListBeans). setData replaces
     * its data on a refresh and appends to it on a load-more.
     */
    private HomePictureAdapter adapter;
    /**
     * Inflated once in adapterData and reused for both the null-result case and the empty-refresh
     * case in showResult. Tapping it starts a refresh.
     */
    private View emptView;
    /**
     * Next page to request, counting from 1. refresh resets it to 1 and setData increments it
     * after every answer, so a load-more asks for the page after the last one shown. For example,
     * once the first page arrives it is 2.
     */
    private int mPage = 1;
    /**
     * Rows per page, sent as rowCount. An answer with fewer rows than this counts as the last
     * page: 12 rows gives 12 < 30, so load-more is ended instead of marked complete.
     */
    private int mSize = 30;
    /**
     * True while a first-page request is in flight and false during load-more. showResult and
     * setData read it to choose between replacing and appending, and showError reports to the
     * adapter only when it is false.
     */
    private boolean isRefresh = true;

    TextView tvStartDate;
    TextView tvEndDate;
    /**
     * Filter bounds as yyyy-MM-dd strings from the picker. An empty string means no bound and is
     * sent as-is in the request parameters.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * sdf1 to sdf3 pull today's year, month and day out as separate numbers for the picker's upper
     * range.
     */
    private SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy");
    private SimpleDateFormat sdf2 = new SimpleDateFormat("MM");
    private SimpleDateFormat sdf3 = new SimpleDateFormat("dd");
    private SimpleDateFormat sdfDay = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Fixed lower bound of the date picker, read by character position: substring(0,4) is the
     * year, (5,7) the month and (8,10) the day. It must therefore stay in yyyy-MM-dd form.
     */
    private String defaultDay = "2018-01-01";

    /**
     * Photos the user has ticked, in tick order. dataSelectImg adds and removes entries, the
     * confirm button sends the list as photoList, and getMax reports its size.
     */
    List<PhotoListBeans.PhotoListBean> imgList = new ArrayList<>();

    /**
     * Only a failed load-more is passed to the adapter, through loadMoreFail. When isRefresh is
     * true this method leaves the list and the refresh indicator as they are.
     */
    @Override
    public void showError(String msg) {
        if (!isRefresh) {
            adapter.loadMoreFail();
        }
    }

    /**
     * Picks one of two presenters from a flag in the stored login info. Both serve the same
     * IPictureContract.Presenter calls used below.
     */
    @Override
    public IPictureContract.Presenter initPresenter() {
        if(Storage.getInstance().getLoginInfo().isKlmyDszFlag()){
            return new PictureKlmyPresenter();
        }
        return new PicturePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_ac_picture_list;
    }

    /**
     * Route extras filled by ARouter.inject in initEventAndData; until that call they hold these
     * defaults. Non-empty dates preset the filter.
     */
    @Autowired(name = "startDate")
    String newStartDate = "";
    @Autowired(name = "endDate")
    String newEndDate = "";
    /**
     * Chooses both the uploadType sent on confirm and where routUtils goes afterwards. It is 0
     * unless the caller passes a value.
     */
    @Autowired(name = "type")
    int type = 0;
    /**
     * Handed out unchanged by getMaxs; nothing else in this class reads it.
     */
    @Autowired(name = "max")
    int max = 0;

    /**
     * Injection runs first so newStartDate, newEndDate and type are set before the views and
     * filter are prepared, and then the adapter is built. The first request is sent later, from
     * isStart.
     */
    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);

        btnAdd = findViewById(R.id.btn_add);
        btnCancel = findViewById(R.id.btn_cancel);
        recyclerView = findViewById(R.id.rv_list);
        mSwipeRefreshLayout = findViewById(R.id.swipeLayout);
        tvStartDate = findViewById(R.id.tv_startDate);
        tvEndDate = findViewById(R.id.tv_endDate);

        findViewById(R.id.lin_startDate).setOnClickListener(this::onViewClicked);
        findViewById(R.id.lin_endDate).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_reset).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_search).setOnClickListener(this::onViewClicked);
        findViewById(R.id.btn_cancel).setOnClickListener(this::onViewClicked);
        findViewById(R.id.btn_add).setOnClickListener(this::onViewClicked);

        // Injected dates are copied into the filter and labels only when present, so an empty
        // extra leaves that bound open.
        if(!StringUtils.isEmpty(newStartDate)){
            startDate = newStartDate;
            tvStartDate.setText(startDate);
        }
        if(!StringUtils.isEmpty(newEndDate)){
            endDate = newEndDate;
            tvEndDate.setText(endDate);
        }

        // dataSelectImg later appends the selected count to this confirm label.
        btnCancel.setVisibility(View.VISIBLE);
        btnAdd.setText("确认");

        // adapterData has to run after the findViewById calls above, because it uses recyclerView
        // and mSwipeRefreshLayout.
        adapterData();
    }

    /**
     * Loads the first page using the initial values mPage 1 and isRefresh true.
     */
    @Override
    public void isStart() {
        getPhotoList();
    }

    @Override
    public void showResult(Object result) {

    }

    /**
     * Dispatches on the tag passed with each presenter call. getPhotoList and getPhotoLists both
     * use getMyAppPhotolList, so first pages and later pages land in the same branch and are told
     * apart by isRefresh.
     */
    @Override
    public void showResult(Object result, String more) {
        if(more.equals("selectPhotoFromAppCamera")){
            // Upload answer. A non-empty list goes to routUtils; otherwise only a toast is shown
            // and the screen stays open.
            final List<UploadBean> response = (List<UploadBean>) result;
            if (response != null && response.size() > 0) {
                routUtils(response);
            } else {
                ToastUtils.show("图片提交失败");
            }
        }else if (more.equals("getMyAppPhotolList")){
            // A null list on a refresh, or with no rows, shows the empty view. Either way it
            // returns before paging is touched, so mPage is not advanced.
            if (null == result) {
                if (null != adapter && (isRefresh || adapter.getData().size() <= 0)) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    adapter.setNewData(null);
                    adapter.setEmptyView(emptView);
                    TextView textView = emptView.findViewById(R.id.tv_info);
                    textView.setText(getResources().getString(R.string.base_emptview_msg));
                    TextView textViews = emptView.findViewById(R.id.tv_content);
                    textViews.setText(getResources().getString(R.string.base_emptview_msgs));
                    ImageView iv_empty = emptView.findViewById(R.id.iv_empty);
                    iv_empty.setImageResource(R.mipmap.base_empty_failure_ico2);
                    emptView.setVisibility(View.VISIBLE);
                }
                return;
            }

            // From here, result holds raw rows, which setData casts one by one to
            // GroupPhotoDetailBean.PhotoListBean.
            List response = (List) result;
            if (isRefresh && response.size() <= 0) {//若是为刷新状态下，集合数据为0时，则显示空界面
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                TextView textView = emptView.findViewById(R.id.tv_info);
                textView.setText(getResources().getString(R.string.base_emptview_msg));
                TextView textViews = emptView.findViewById(R.id.tv_content);
                textViews.setText(getResources().getString(R.string.base_emptview_msgs));
                ImageView iv_empty = emptView.findViewById(R.id.iv_empty);
                iv_empty.setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);

            } else {
                // A non-empty first page replaces the list and turns load-more back on, which
                // refresh had switched off. Load-more pages, empty ones included, go straight to
                // setData, which then ends load-more when size is 0.
                if (isRefresh) {
                    setData(response);
                    adapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);

                } else {
                    setData(response);
                }
            }
        }
    }


    //控件回调
    public void onViewClicked(View view) {
        int id = view.getId();
        // The view id is read first. Any click inside the NoDoubleClickUtils window is dropped, so
        // a quick second tap does not open a second picker or send a second request.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // The start picker opens on the current start, or on DateUtils.getNowDate() when no start
        // is set.
        if(id == R.id.lin_startDate){
            if(StringUtils.isEmpty(startDate)){
                getDatePicker(DateUtils.getNowDate(),0);
            }else{
                getDatePicker(startDate,0);
            }
        }else if(id == R.id.lin_endDate){
            // An end date needs a start date first, because the end picker checks against
            // startDate. With no end set, the end picker opens on the start date.
            if(StringUtils.isEmpty(startDate)){
                ToastUtils.show("请输入开始时间");
                return;
            }
            if(StringUtils.isEmpty(endDate)){
                getDatePicker(startDate,1);
            }else{
                getDatePicker(endDate,1);
            }
        }else if(id == R.id.tv_reset){
            // Reset clears both bounds and their labels, then fetches page 1 with no date filter.
            startDate = "";
            endDate = "";
            tvStartDate.setText("");
            tvEndDate.setText("");
            refresh();
        }else if(id == R.id.tv_search){
            refresh();
        }else if(id == R.id.btn_cancel){
            finish();
        }else if(id == R.id.btn_add){
            // With at least one photo picked, the list is uploaded and routUtils runs when the
            // answer tagged selectPhotoFromAppCamera reaches showResult. With none picked,
            // routUtils runs at once with an empty list.
            HashMap<String, Object> params = new HashMap<>();
            if(CollectionUtils.isNotEmpty(imgList)){
                params.put("photoList", imgList);
                // Maps type to uploadType: 0 or 3 gives "1", 1 or 4 gives "2", 5, 6 or 9 gives
                // "9", and 7 or 8 gives "3". Any other type, such as 101 or 102, sends no
                // uploadType key.
                if(type == 0 || type == 3){
                    params.put("uploadType", "1");
                }else if(type == 1 || type == 4){
                    params.put("uploadType", "2");
                }else if(type == 5 || type == 6 || type == 9){
                    params.put("uploadType", "9");
                }else if(type == 7 || type == 8){
                    params.put("uploadType", "3");
                }
                mPresenter.selectPhotoFromAppCamera(params, "selectPhotoFromAppCamera");
            }else {
               routUtils(new ArrayList<>());
            }
        }
    }

    //设置数据适配器
    private void adapterData() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        // Inflated against the list's parent only for layout parameters, with attach set to false.
        // The adapter attaches it through setEmptyView when needed.
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) recyclerView.getParent(), false);
        emptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                // Tapping the empty view starts a new first-page load through refresh, with the
                // same page, flag and load-more state that refresh itself sets.
                mPage = 1;
                isRefresh = true;
                adapter.setEnableLoadMore(false);
                refresh();
            }
        });
        // The adapter's load-more callback drives loadMore and the swipe gesture drives refresh.
        // Both paths end in showResult and setData under the same tag.
        adapter = new HomePictureAdapter(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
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
     * Builds and shows a year-month-day picker. Inside it, the parameter type shadows the routing
     * field: 0 edits the start date and any other value edits the end date. The date argument must
     * be at least ten characters in yyyy-MM-dd layout, because the preselected day is read by
     * substring positions.
     */
    private void getDatePicker(String date, int type) {
        //设置日期
        cn.qqtheme.framework.picker.DatePicker mTimeDay = new cn.qqtheme.framework.picker.DatePicker(this, cn.qqtheme.framework.picker.DatePicker.YEAR_MONTH_DAY);
        PickerUtils.setDatePickerType(this, mTimeDay);
        // Today's parts as numbers. Formatting with "MM" gives a two-digit string such as "07",
        // which parseInt turns into 7.
        int getYeay = Integer.parseInt(sdf1.format(new Date()));
        int getYeayMonth = Integer.parseInt(sdf2.format(new Date()));
        int getYeayMonthDay = Integer.parseInt(sdf3.format(new Date()));
        mTimeDay.setUseWeight(true);
        // The range runs from defaultDay up to today, so neither picker offers a day after today.
        mTimeDay.setRangeStart(Integer.parseInt(defaultDay.substring(0, 4)), Integer.parseInt(defaultDay.substring(5, 7)), Integer.parseInt(defaultDay.substring(8, 10)));
        mTimeDay.setRangeEnd(getYeay, getYeayMonth, getYeayMonthDay);
        // Preselects the date the caller passed: the current bound, today, or the start date when
        // the end picker opens without an end.
        mTimeDay.setSelectedItem(Integer.parseInt(date.substring(0, 4)), Integer.parseInt(date.substring(5, 7)), Integer.parseInt(date.substring(8, 10)));
        mTimeDay.setOnDatePickListener(new cn.qqtheme.framework.picker.DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picked parts are joined with hyphens. DateUtils.parseDateLong below reads
                // this string with the yyyy-MM-dd pattern.
                String mtimeDay = year + "-" + month + "-" + day;
                MLog.e("mTimeDay====" + mtimeDay);
                // Choosing a start clears the end, so an end picked earlier can never be left
                // before the new start.
                if(type == 0){
                    startDate = mtimeDay;
                    tvStartDate.setText(startDate);
                    endDate = "";
                    tvEndDate.setText("");
                }else{
                    //对比数据的正确性
                    long millisTime = DateUtils.parseDateLong(mtimeDay, "yyyy-MM-dd");
                    long startData = DateUtils.parseDateLong(startDate, "yyyy-MM-dd");
                    // Equal days pass (>=), so start and end may be the same day. An earlier end
                    // only shows a toast and keeps the previous end.
                    if (millisTime >= startData) {
                        endDate = mtimeDay;
                        tvEndDate.setText(endDate);
                    } else {
                        ToastUtils.show("结束时间必须大于等于开始时间");
                    }
                }
            }
        });
        mTimeDay.show();
        PickerUtils.setPickerTypeface(mTimeDay);
    }

    /**
     * First-page request; unset dates go out as empty strings. Its answer returns through
     * showResult under the same tag as load-more pages.
     */
    private void getPhotoList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("current", mPage);
        params.put("rowCount", mSize);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        mPresenter.getMyAppPhotolList(params, "getMyAppPhotolList");
    }


    //加载更多
    private void loadMore() {
        // The request is marked as a load-more before the delayed fetch, so showResult and setData
        // append instead of replacing. mPage already points at the next page, because setData
        // advanced it.
        isRefresh = false;
        // The fetch runs 100 ms later on the looper of the calling thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPhotoLists();
            }
        }, 100);
    }

    //刷新
    private void refresh() {
        // isRefresh and mPage are reset before the delayed fetch so the answer replaces the list.
        // Load-more stays off until showResult turns it back on for a non-empty first page.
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

    //页面跳转
    private void routUtils(List<UploadBean> response) {
        // Chooses where the picked or uploaded photos go, based on type. Types 0 and 1 open a
        // route that carries the uploads. Types 3 to 9 post them on the event bus and close. Types
        // 101 and 102 open a web page and keep this screen open. Any other type reaches the bottom
        // with an empty targetPath.
        String targetPath = "";
        if(type == 0){
            targetPath = "/home/newTheirEventActivity";
        }else if(type == 1){
            targetPath = "/message/addSafeEventActivity";
        }else if(type == 3 || type == 4 || type == 5 || type == 6 || type == 7 || type == 8 || type == 9){
            if (response != null && response.size() > 0) {
                if (type == 6 || type == 8) {
                    EventBusUtils.post(-1251, response);
                }else if(type == 9){
                    EventBusUtils.post(-1252, response);
                } else {
                    EventBusUtils.post(-1250, response);
                }
            }
            finish();
            return;
        }else if(type == 101){
            // Both web branches build the same payload and differ only in the page path.
            Postcard postcard = ARouter.getInstance().build("/common/hybridWebViewActivity");
            String url = UrlPath.getInstance().getPublicUrl("/h5/demo-businessDist/#/add-problem-reporting");
            // When there are uploads, their URLs are collected into {"imgList": [...]}, serialised
            // with Gson and Base64-encoded with flag 2 (Base64.NO_WRAP, so no line breaks). The
            // result is stored under a new random UUID, and only that key goes into the page URL,
            // as addEventKey.
            if (CollectionUtils.isNotEmpty(response)) {
                List<String> imgRequests = new ArrayList();
                for (UploadBean bean : response) {
                    imgRequests.add(bean.getUrl());
                }
                HashMap<String, Object> requestMap = new HashMap();
                requestMap.put("imgList", imgRequests);
                String addEventKey = java.util.UUID.randomUUID().toString();
                String base64String =Base64.encodeToString(GsonUtils.toJson(requestMap).getBytes(), 2);
                Storage.getInstance().saveH5Content(addEventKey, base64String);
                url += "&addEventKey="+addEventKey;
            }
            // These branches return without finish(), so this screen stays in the back stack
            // behind the web page.
            postcard.withString("toUrl", url).navigation(this);
            return;
        }else if(type == 102){
            Postcard postcard = ARouter.getInstance().build("/common/hybridWebViewActivity");
            String url = UrlPath.getInstance().getPublicUrl("/h5/demo-businessDist/#/add-event");
            if (CollectionUtils.isNotEmpty(response)) {
                List<String> imgRequests = new ArrayList();
                for (UploadBean bean : response) {
                    imgRequests.add(bean.getUrl());
                }
                HashMap<String, Object> requestMap = new HashMap();
                requestMap.put("imgList", imgRequests);
                String addEventKey = java.util.UUID.randomUUID().toString();
                String base64String =Base64.encodeToString(GsonUtils.toJson(requestMap).getBytes(), 2);
                Storage.getInstance().saveH5Content(addEventKey, base64String);
                url += "&addEventKey="+addEventKey;
            }
            postcard.withString("toUrl", url).navigation(this);
            return;
        }
        // Handles types 0 and 1, plus any type not handled above. Uploads are attached as a
        // Serializable imgList extra only when present, and then the picker closes.
        if (CollectionUtils.isNotEmpty(response)) {
            ARouter.getInstance()
                    .build(targetPath)
                    .withSerializable("imgList", (Serializable) response)
                    .navigation(PictureListActivity.this);
        } else {
            ARouter.getInstance()
                    .build(targetPath)
                    .navigation(PictureListActivity.this);
        }
        finish();
    }


    //分页设置
    private void setData(final List newList) {
        // mPage advances on every call before the page is processed, including an empty load-more.
        // size is captured for the delayed callbacks and is 0 for a null list.
        mPage++;
        int size = newList == null ? 0 : newList.size();
        if (isRefresh) {
            // Grouping runs on a new thread and the result is delivered on the main thread, where
            // the adapter is touched.
            Observable.create(new ObservableOnSubscribe<List<PhotoListBeans>>() {
                @Override
                public void subscribe(ObservableEmitter<List<PhotoListBeans>> emitter) {

                    // Groups consecutive rows that share a searchDate into one PhotoListBeans
                    // section. Each row's createTime, id, lat, lon, minUrl, url and address are
                    // copied into a PhotoListBeans.PhotoListBean. list and photoListBeans hold the
                    // section being built, which is added to allList when the date changes or the
                    // last row is reached. Only adjacent rows merge, so dates A, B, A give three
                    // sections.
                    List<PhotoListBeans> allList = new ArrayList<PhotoListBeans>();
                    List<PhotoListBeans.PhotoListBean> list = new ArrayList<>();
                    PhotoListBeans photoListBeans = new PhotoListBeans();
                    for (int i = 0; i < newList.size(); i++) {

                        if (i == 0) {//第一条数据加入进去
                            // A single-row page closes its only section right away, because the
                            // loop has no later row to close it.
                            if (newList.size() == 1) {
                                PhotoListBeans.PhotoListBean photoListBean = new PhotoListBeans.PhotoListBean();
                                photoListBean.setCreateTime(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getCreateTime());
                                photoListBean.setId(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getId());
                                photoListBean.setLat(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLat());
                                photoListBean.setLon(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLon());
                                photoListBean.setMinUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getMinUrl());
                                photoListBean.setUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getUrl());
                                // This refresh copy also sets the address, as does the load-more
                                // copy below.
                                photoListBean.setAddress(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getAddress());
                                list.add(photoListBean);
                                photoListBeans.setSearchDate(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getSearchDate());
                                photoListBeans.setPhotoList(list);
                                allList.add(photoListBeans);//意味着集合中只有此数据一条
                            } else {
                                PhotoListBeans.PhotoListBean photoListBean = new PhotoListBeans.PhotoListBean();
                                photoListBean.setCreateTime(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getCreateTime());
                                photoListBean.setId(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getId());
                                photoListBean.setLat(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLat());
                                photoListBean.setLon(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLon());
                                photoListBean.setMinUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getMinUrl());
                                photoListBean.setUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getUrl());
                                photoListBean.setAddress(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getAddress());
                                list.add(photoListBean);
                            }
                        } else {//比较前一条数据和此条数据的时间，若是相同则加入list集合中，再比较下一条，若是不相同，new一个新的PhotoListBean重新加入list集合
                            // Trace for dates A, A, B. Row 0 opens the list. Row 1 matches and is
                            // not last, so it is appended. Row 2 differs and is last, so section A
                            // is closed with two photos and section B is added with one photo,
                            // giving two sections.
                            if (StringUtils.equals(((GroupPhotoDetailBean.PhotoListBean) newList.get(i - 1)).getSearchDate(), ((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getSearchDate())) {
                                MLog.e("1111日志" + ((GroupPhotoDetailBean.PhotoListBean) newList.get(i - 1)).getSearchDate());
                                MLog.e("2222日志" + ((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getSearchDate());
                                // A last row with the same date as the row before joins the open
                                // section, which is then closed under this row's date.
                                if (i == newList.size() - 1) {//最后一条数据
                                    PhotoListBeans.PhotoListBean photoListBean = new PhotoListBeans.PhotoListBean();
                                    photoListBean.setCreateTime(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getCreateTime());
                                    photoListBean.setId(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getId());
                                    photoListBean.setLat(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLat());
                                    photoListBean.setLon(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLon());
                                    photoListBean.setMinUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getMinUrl());
                                    photoListBean.setUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getUrl());
                                    photoListBean.setAddress(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getAddress());
                                    list.add(photoListBean);
                                    photoListBeans.setSearchDate(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getSearchDate());
                                    photoListBeans.setPhotoList(list);
                                    allList.add(photoListBeans);
                                } else {
                                    MLog.e("******日志" + ((GroupPhotoDetailBean.PhotoListBean) newList.get(i - 1)).getSearchDate());
                                    MLog.e("******日志" + ((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getSearchDate());
                                    PhotoListBeans.PhotoListBean photoListBean = new PhotoListBeans.PhotoListBean();
                                    photoListBean.setCreateTime(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getCreateTime());
                                    photoListBean.setId(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getId());
                                    photoListBean.setLat(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLat());
                                    photoListBean.setLon(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLon());
                                    photoListBean.setMinUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getMinUrl());
                                    photoListBean.setUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getUrl());
                                    photoListBean.setAddress(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getAddress());
                                    list.add(photoListBean);
                                }
                            } else {
                                MLog.e("3333日志" + ((GroupPhotoDetailBean.PhotoListBean) newList.get(i - 1)).getSearchDate());
                                MLog.e("4444日志" + ((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getSearchDate());
                                // A last row with a new date closes the open section under the
                                // previous row's date and becomes a one-photo section of its own.
                                // Dates A, B give A with one photo and B with one photo.
                                if (i == newList.size() - 1) {//最后一条数据
                                    MLog.e("5555日志" + ((GroupPhotoDetailBean.PhotoListBean) newList.get(i - 1)).getSearchDate());
                                    MLog.e("6666日志" + ((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getSearchDate());
                                    photoListBeans.setSearchDate(((GroupPhotoDetailBean.PhotoListBean) newList.get(i - 1)).getSearchDate());
                                    photoListBeans.setPhotoList(list);
                                    allList.add(photoListBeans);
                                    MLog.e("22222222**************日志" + allList.size());

                                    PhotoListBeans photoListBeans1 = new PhotoListBeans();
                                    List<PhotoListBeans.PhotoListBean> list1 = new ArrayList<>();
                                    PhotoListBeans.PhotoListBean photoListBean = new PhotoListBeans.PhotoListBean();
                                    photoListBean.setCreateTime(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getCreateTime());
                                    photoListBean.setId(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getId());
                                    photoListBean.setLat(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLat());
                                    photoListBean.setLon(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLon());
                                    photoListBean.setMinUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getMinUrl());
                                    photoListBean.setUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getUrl());
                                    photoListBean.setAddress(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getAddress());
                                    list1.add(photoListBean);
                                    photoListBeans1.setSearchDate(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getSearchDate());
                                    photoListBeans1.setPhotoList(list1);
                                    allList.add(photoListBeans1);
                                    MLog.e("1111**************日志" + allList.size());
                                } else {
                                    MLog.e("7777日志" + ((GroupPhotoDetailBean.PhotoListBean) newList.get(i - 1)).getSearchDate());
                                    MLog.e("8888日志" + ((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getSearchDate());
                                    // A middle row with a new date closes the open section and
                                    // starts a new section and list with this row. The old objects
                                    // are already in allList, so reassigning the references does
                                    // not drop them.
                                    photoListBeans.setSearchDate(((GroupPhotoDetailBean.PhotoListBean) newList.get(i - 1)).getSearchDate());
                                    photoListBeans.setPhotoList(list);
                                    allList.add(photoListBeans);
                                    MLog.e("22222222**************日志" + allList.size());

                                    photoListBeans = new PhotoListBeans();
                                    list = new ArrayList<>();
                                    PhotoListBeans.PhotoListBean photoListBean = new PhotoListBeans.PhotoListBean();
                                    photoListBean.setCreateTime(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getCreateTime());
                                    photoListBean.setId(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getId());
                                    photoListBean.setLat(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLat());
                                    photoListBean.setLon(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLon());
                                    photoListBean.setMinUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getMinUrl());
                                    photoListBean.setUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getUrl());
                                    photoListBean.setAddress(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getAddress());
                                    list.add(photoListBean);
                                }
                            }
                        }
                    }
                    MLog.e("99999日志" + allList.size());

                    emitter.onNext(allList);
                    emitter.onComplete();
                }
            })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<PhotoListBeans>>() {
                        @Override
                        public void accept(List<PhotoListBeans> photoListBeans) {
                            // A refresh replaces all sections. After 500 ms, load-more is ended
                            // when the page held fewer than mSize rows (for example 12 < 30);
                            // otherwise it is marked complete so the next scroll requests mPage.
                            adapter.setNewData(photoListBeans);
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
                    });

        } else {
            // An empty load-more page skips grouping. The trailing handler at the end of this
            // method still ends load-more for it.
            if (size > 0) {
                // Uses the same grouping as the refresh branch, applied to the new page only.
                Observable.create(new ObservableOnSubscribe<List<PhotoListBeans>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<PhotoListBeans>> emitter) {
                        List<PhotoListBeans> allList = new ArrayList<PhotoListBeans>();
                        List<PhotoListBeans.PhotoListBean> list = new ArrayList<>();
                        PhotoListBeans photoListBeans = new PhotoListBeans();

                        for (int i = 0; i < newList.size(); i++) {
                            if (i == 0) {//第一条数据加入进去
                                if (newList.size() == 1) {
                                    PhotoListBeans.PhotoListBean photoListBean = new PhotoListBeans.PhotoListBean();
                                    photoListBean.setCreateTime(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getCreateTime());
                                    photoListBean.setId(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getId());
                                    photoListBean.setLat(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLat());
                                    photoListBean.setLon(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLon());
                                    photoListBean.setMinUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getMinUrl());
                                    photoListBean.setUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getUrl());
                                    photoListBean.setAddress(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getAddress());
                                    list.add(photoListBean);
                                    photoListBeans.setSearchDate(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getSearchDate());
                                    photoListBeans.setPhotoList(list);
                                    allList.add(photoListBeans);//意味着集合中只有此数据一条
                                } else {
                                    PhotoListBeans.PhotoListBean photoListBean = new PhotoListBeans.PhotoListBean();
                                    photoListBean.setCreateTime(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getCreateTime());
                                    photoListBean.setId(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getId());
                                    photoListBean.setLat(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLat());
                                    photoListBean.setLon(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLon());
                                    photoListBean.setMinUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getMinUrl());
                                    photoListBean.setUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getUrl());
                                    photoListBean.setAddress(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getAddress());
                                    list.add(photoListBean);
                                }
                            } else {//比较前一条数据和此条数据的时间，若是相同则加入list集合中，再比较下一条，若是不相同，new一个新的PhotoListBean重新加入list集合
                                if (StringUtils.equals(((GroupPhotoDetailBean.PhotoListBean) newList.get(i - 1)).getSearchDate(), ((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getSearchDate())) {
                                    if (i == newList.size() - 1) {//最后一条数据
                                        PhotoListBeans.PhotoListBean photoListBean = new PhotoListBeans.PhotoListBean();
                                        photoListBean.setCreateTime(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getCreateTime());
                                        photoListBean.setId(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getId());
                                        photoListBean.setLat(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLat());
                                        photoListBean.setLon(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLon());
                                        photoListBean.setMinUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getMinUrl());
                                        photoListBean.setUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getUrl());
                                        photoListBean.setAddress(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getAddress());
                                        list.add(photoListBean);
                                        photoListBeans.setSearchDate(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getSearchDate());
                                        photoListBeans.setPhotoList(list);
                                        allList.add(photoListBeans);
                                    } else {
                                        PhotoListBeans.PhotoListBean photoListBean = new PhotoListBeans.PhotoListBean();
                                        photoListBean.setCreateTime(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getCreateTime());
                                        photoListBean.setId(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getId());
                                        photoListBean.setLat(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLat());
                                        photoListBean.setLon(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLon());
                                        photoListBean.setMinUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getMinUrl());
                                        photoListBean.setUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getUrl());
                                        photoListBean.setAddress(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getAddress());
                                        list.add(photoListBean);
                                    }
                                } else {
                                    if (i == newList.size() - 1) {//最后一条数据
                                        photoListBeans.setSearchDate(((GroupPhotoDetailBean.PhotoListBean) newList.get(i - 1)).getSearchDate());
                                        photoListBeans.setPhotoList(list);
                                        allList.add(photoListBeans);

                                        PhotoListBeans photoListBeans1 = new PhotoListBeans();
                                        List<PhotoListBeans.PhotoListBean> list1 = new ArrayList<>();
                                        PhotoListBeans.PhotoListBean photoListBean = new PhotoListBeans.PhotoListBean();
                                        photoListBean.setCreateTime(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getCreateTime());
                                        photoListBean.setId(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getId());
                                        photoListBean.setLat(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLat());
                                        photoListBean.setLon(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLon());
                                        photoListBean.setMinUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getMinUrl());
                                        photoListBean.setUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getUrl());
                                        photoListBean.setAddress(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getAddress());
                                        list1.add(photoListBean);
                                        photoListBeans1.setSearchDate(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getSearchDate());
                                        photoListBeans1.setPhotoList(list1);
                                        allList.add(photoListBeans1);
                                    } else {
                                        photoListBeans.setSearchDate(((GroupPhotoDetailBean.PhotoListBean) newList.get(i - 1)).getSearchDate());
                                        photoListBeans.setPhotoList(list);
                                        allList.add(photoListBeans);

                                        photoListBeans = new PhotoListBeans();
                                        list = new ArrayList<>();
                                        PhotoListBeans.PhotoListBean photoListBean = new PhotoListBeans.PhotoListBean();
                                        photoListBean.setCreateTime(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getCreateTime());
                                        photoListBean.setId(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getId());
                                        photoListBean.setLat(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLat());
                                        photoListBean.setLon(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getLon());
                                        photoListBean.setMinUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getMinUrl());
                                        photoListBean.setUrl(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getUrl());
                                        photoListBean.setAddress(((GroupPhotoDetailBean.PhotoListBean) newList.get(i)).getAddress());
                                        list.add(photoListBean);
                                    }
                                }
                            }
                        }

                        emitter.onNext(allList);
                        emitter.onComplete();
                    }
                })
                        .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<PhotoListBeans>>() {
                            @Override
                            public void accept(List<PhotoListBeans> photoListBeans) {
                                MLog.e("11111111111111====" + photoListBeans.size());
                                // The last section already shown and the first new section can
                                // share a date when a day spans a page boundary. In that case the
                                // new photos are appended to the nested image adapter inside the
                                // last row, its count label is updated, and the first new section
                                // is removed so the day does not appear as two rows.
                                PhotoListBeans item = adapter.getData().get(adapter.getData().size() - 1);
                                MLog.e("item.getSearchDate()==" + item.getSearchDate());
                                MLog.e("allList.get(0).getSearchDate()" + photoListBeans.get(0).getSearchDate());
                                if (StringUtils.equals(item.getSearchDate(), photoListBeans.get(0).getSearchDate())) {
                                    try {
                                        // If the row lookup or a cast throws, the exception is
                                        // caught and printed and the first section stays in the
                                        // list. It is then added below as its own row.
                                        RecyclerView rv_list = (RecyclerView) adapter.getViewByPosition(adapter.getData().size() - 1, R.id.rv_list);
                                        if (rv_list.getAdapter() != null) {
                                            HomePictureImgAdapter hpiAdapter = (HomePictureImgAdapter) rv_list.getAdapter();
                                            hpiAdapter.addData(photoListBeans.get(0).getPhotoList());
                                            TextView tv_pn = (TextView) adapter.getViewByPosition(adapter.getData().size() - 1, R.id.tv_pn);
                                            tv_pn.setText("/" + hpiAdapter.getData().size() + "张照片");
                                            photoListBeans.remove(0);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // After 500 ms the remaining sections are appended, and load-more
                                // is ended or completed by the same size < mSize test.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        MLog.e("222222222====" + photoListBeans.size());
                                        adapter.addData(photoListBeans);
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

        // Runs after both branches, including for an empty load-more page, where size 0 < 30 ends
        // load-more. isRefresh is read when the callback runs, not when it is posted.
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

    //记录被选中的图片数据
    public void dataSelectImg(PhotoListBeans.PhotoListBean item){
        // Expects an item whose select tag already shows the new state: true adds it and false
        // removes it through List.remove(Object), which relies on the bean's equals. The confirm
        // label then shows the count (three picks give 确认（3）) and goes back to the plain label at
        // zero.
        if(item.getSelectTag()){
            imgList.add(item);
        }else{
            imgList.remove(item);
        }
        if(CollectionUtils.isNotEmpty(imgList)){
            btnAdd.setText("确认（"+imgList.size() +"）");
        }else{
            btnAdd.setText("确认");
        }
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * Load-more request with the same parameters as getPhotoList and the already-advanced mPage.
     * It goes through getMyAppPhotolLists but is tagged getMyAppPhotolList, so showResult handles
     * both calls the same way.
     */
    private void getPhotoLists() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("current", mPage);
        params.put("rowCount", mSize);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        mPresenter.getMyAppPhotolLists(params, "getMyAppPhotolList");
    }

    /**
     * 获取最大值
     */
    public int getMaxs() {
        // Returns the max route extra as injected, or 0 when the caller passed none.
        return max;
    }

    /**
     * 选中的数据数量
     */
    public int getMax() {
        // Size of imgList, which dataSelectImg keeps in step with the user's ticks.
        return imgList.size();
    }
}
