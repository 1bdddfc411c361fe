/*
 * Abstract list screen for vehicle alarm or reminder records, with pull-to-refresh, paging, a
 * time-range filter, keyword search, handle-status tabs and an unread-only toggle. Subclasses
 * supply the alarm model code, title, initial dates and the two network calls. getData and
 * getHandleCount build request maps from shared filter fields (startTime, endTime, keyWords,
 * selectTopNavBarBean, isRead, timeStamp, current) and pass them to those calls. Replies come back
 * through showResult, which sends list results to loadData and setData and count results to the
 * first tab's badge. EventBus events either update one row in place or re-fetch the page that row
 * sat on and merge it into the rows already loaded. Model "11" switches the search hint and both
 * endpoints, and drops the alarmRemindModel parameter.
 */
package com.obravik.home_module.ui.alert.car_alert.abstracts;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.ui.base.BaseLoadDataActivity;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.CommonTopNavBar;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.bean.TopNavBarBean;
import com.obravik.common_library.widgets.interfaces.CustomSearchBarCallBack;
import com.obravik.common_library.widgets.interfaces.CustomTopNavBarOnItemListener;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownTimePopWindow;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.alert.car_alert.presenter.CarAlertPresenter;
import com.obravik.home_module.ui.alert.car_alert.presenter.ICarAlertContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.AlarmHandleCountBean;
import com.obravik.network_library.model.EventRefreshBean;
import com.obravik.network_library.model.OperateSpecialAlarmListBean;
import com.obravik.network_library.model.notice.AlarmListBean;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 车辆告警/提醒列表
 * 类说明：车辆告警列表
 */
public abstract class AbstractAlertListActivity extends BaseLoadDataActivity<ICarAlertContract.Presenter> implements ICarAlertContract.View {

    /**
     * View references bound by findViewById in initEventAndData; they are null before that runs,
     * and every filter and refresh path reads them.
     */
    AutoToolbar autoToolbar;
    CommonTopNavBar commonTopNavBar;
    LinearLayout topLinearLayout;
    LinearLayout topLinearLayout2;
    ConstraintLayout filterConstraintLayout;
    ImageView redImageView;
    LinearLayout searchLinearLayout;
    CommonSearchBar commonSearchBar;
    FilterLayout filterLayout;
    public LinearLayout checkLinearLayout;
    public ImageView checkImageView;
    public LinearLayout checkLinearLayout2;
    public ImageView checkImageView2;
    /**
     * Time-range bounds; an empty or null value means no time filter. They are set from
     * getStartDate/getEndDate, from the pull-down pop window, and cleared by tapping the filter
     * chip.
     */
    private String startTime;
    private String endTime;
    /**
     * Tabs whose service type is sent as handleStatus: "0" unprocessed, "1" processed, and "-1"
     * for all, which omits the parameter. The list is fixed-size because it comes from
     * Arrays.asList.
     */
    private List<TopNavBarBean> topNavBarBeanList = Arrays.asList(
            new TopNavBarBean("未处理", "0", true),
            new TopNavBarBean("已处理", "1"),
            new TopNavBarBean("全部", "-1"));
    /**
     * Currently selected tab; initEventAndData sets it to the first entry, and tab clicks replace
     * it.
     */
    public TopNavBarBean selectTopNavBarBean;

    /**
     * Set on every refresh and sent with every page request, so load-more pages carry the same
     * value as the refresh that started them.
     */
    private long timeStamp;

    /**
     * When true, only unread rows are requested (readFlag "0"). Both check rows toggle this one
     * flag.
     */
    protected boolean isRead = false;
    /**
     * Created lazily on the first filter tap, so it stays null until then.
     */
    private PopupWindow commonPullDownTimePopWindow;

    private String TAG = AbstractAlertListActivity.class.getSimpleName();

    private List oldList;//跳转位置之前已加载的数据
    private String removeId;//需要删除的Id
    /**
     * Reset to false by refresh and after the merge in setData.
     */
    private boolean zipData = false;//是否将重新加载的数据合并到oldList

    /**
     * Builds at most one "time" chip, and only when both bounds are non-empty; otherwise the chip
     * list is cleared and both red dots are hidden. For example, addFilterLayout("", "", true)
     * from a chip tap shows no chip, hides the dots and refreshes with the dialog. With isBool
     * false, only the views change.
     */
    private void addFilterLayout(String sTime, String eTime, boolean isBool) {
        List<FilterBean> filterBeanList = new ArrayList<>();
        if (!TextUtils.isEmpty(sTime) && !TextUtils.isEmpty(eTime)) {
            FilterBean filterBean = new FilterBean();
            filterBean.setTitle(sTime + "到" + eTime);
            filterBean.setType("time");
            filterBean.setObjStr1(sTime);
            filterBean.setObjStr2(eTime);
            filterBeanList.add(filterBean);
        }
        filterLayout.setList(filterBeanList);
        if (CollectionUtils.isNotEmpty(filterBeanList)) {
            commonSearchBar.setRedImageViewVisibility(true);
            redImageView.setVisibility(View.VISIBLE);
        } else {
            commonSearchBar.setRedImageViewVisibility(false);
            redImageView.setVisibility(View.INVISIBLE);
        }
        if (isBool)
            refresh(true);
    }

    /**
     * Static accessors used by the listeners in initEventAndData; they reach the private pop
     * window and count request through the activity instance.
     */
    public static PopupWindow getPullDownPopWindow(AbstractAlertListActivity activity) {
        return activity.commonPullDownTimePopWindow;
    }

    public static void triggerHandleCount(AbstractAlertListActivity activity) {
        activity.getHandleCount();
    }

    /**
     * Unlike getData, each bound is added on its own, and no handleStatus, paging or readFlag is
     * sent. The count therefore follows only the time, keyword and model filters. The reply
     * reaches showResult as an AlarmHandleCountBean.
     */
    private void getHandleCount() {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(startTime))
            map.put("startDate", startTime);
        if (!TextUtils.isEmpty(endTime))
            map.put("endDate", endTime);
        if (!TextUtils.isEmpty(keyWords)) {
            map.put("keywords", keyWords);
        }
        if (!TextUtils.equals(getAlarmRemindModel(), "11")) {
            map.put("alarmRemindModel", getAlarmRemindModel());
        }
        getHandleCountFormNet(map);
    }

    public abstract void getHandleCountFormNet(Map<String, Object> map);

    /**
     * 控制EditText提示
     */
    private String getHint() {
        // Model "11" lists abnormal items by name; every other model uses the shared GPS list
        // hint.
        return TextUtils.equals(getAlarmRemindModel(), "11") ? "请输入异常名称" : getString(R.string.gps_list_hint);
    }

    //找出同一ID的Item的Position操作该Item的已读状态
    private int getItemPosition(String alarmId, boolean isRead, int customHandleStatus, String customHandleName) {
        // Besides finding the row, this updates its read flag in place. It returns -1 when there
        // is no adapter, no data or no match.
        if (adapter == null)
            return -1;
        List<Object> list = adapter.getData();
        if (CollectionUtils.isEmpty(list))
            return -1;
        for (int i = 0; i < list.size(); i++) {
            Object object = list.get(i);
            if (object instanceof OperateSpecialAlarmListBean) {
                OperateSpecialAlarmListBean itemBean = (OperateSpecialAlarmListBean) object;
                if (itemBean.getId().equals(alarmId)) {
                    itemBean.setRead(isRead);
                    // The custom status and name are copied only when the status is non-zero and
                    // the name is non-empty; otherwise the row keeps its old values.
                    if (!(customHandleStatus == 0 || StringUtils.isEmpty(customHandleName))) {//若自定义的处理状态不为空
                        itemBean.setCustomHandleStatus(customHandleStatus);
                        itemBean.setCustomHandleName(customHandleName);
                    }
                    return i;
                }
            } else if (object instanceof AlarmListBean) {
                AlarmListBean itemBean = (AlarmListBean) object;
                if (itemBean.getAlarmId().equals(alarmId)) {
                    itemBean.setRead(isRead);
                    if (!(customHandleStatus == 0 || StringUtils.isEmpty(customHandleName))) {//若自定义的处理状态不为空
                        itemBean.setCustomHandleStatus(customHandleStatus);
                        itemBean.setCustomHandleName(customHandleName);
                    }
                    return i;
                }
            } else {
                // Scanning ends at the first row that is neither bean type.
                break;
            }
        }
        return -1;
    }

    private int getRemovePosition(String removeId, List list) {
        // Matches either bean type by its own id field. It returns -1 for an empty list, an empty
        // id or no match.
        if (CollectionUtils.isNotEmpty(list) && !TextUtils.isEmpty(removeId)) {
            for (int i = 0; i < list.size(); i++) {
                Object object = list.get(i);
                if ((object instanceof AlarmListBean && TextUtils.equals(((AlarmListBean) object).getAlarmId(), removeId))
                        || (object instanceof OperateSpecialAlarmListBean && TextUtils.equals(((OperateSpecialAlarmListBean) object).getId(), removeId))) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static void showPullDownPopWindow(AbstractAlertListActivity activity) {
        activity.showPop();
    }

    /**
     * 判断有没产生相同的Item
     */
    private boolean isContinue(Object object, List list) {
        // A duplicate needs the same bean type and an equal id, so an AlarmListBean never matches
        // an OperateSpecialAlarmListBean.
        for (Object object2 : list) {
            if ((object2 instanceof AlarmListBean && object instanceof AlarmListBean) && ((AlarmListBean) object2).getAlarmId().equals(((AlarmListBean) object).getAlarmId())) {
                return true;
            }
            if ((object2 instanceof OperateSpecialAlarmListBean && object instanceof OperateSpecialAlarmListBean) && ((OperateSpecialAlarmListBean) object2).getId().equals(((OperateSpecialAlarmListBean) object).getId())) {
                return true;
            }
        }
        return false;
    }

    private void showPop() {
        View sView = null;
        // The anchor is chosen in this order: search bar, then topLinearLayout2, then
        // topLinearLayout. If none of them is visible, nothing is shown.
        if (searchLinearLayout.getVisibility() == View.VISIBLE)
            sView = searchLinearLayout;
        else if (topLinearLayout2.getVisibility() == View.VISIBLE)
            sView = topLinearLayout2;
        else if (topLinearLayout.getVisibility() == View.VISIBLE)
            sView = topLinearLayout;
        if (commonPullDownTimePopWindow != null && sView != null)
            ((CommonPullDownTimePopWindow) commonPullDownTimePopWindow).show(sView);
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public MySwipeRefreshLayout createMySwipeRefreshLayout() {
        return findViewById(R.id.mSwipeRefreshLayout);
    }

    @Override
    public RecyclerView createRecyclerView() {
        return findViewById(R.id.contentRecyclerView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_abstract_alert_list;
    }

    @Override
    public View getStatusBarView() {
        return autoToolbar;
    }

    @Override
    public void initEventAndData() {
        super.initEventAndData();
        // Registered here and unregistered in onDestroy, so onEvent runs only between these two
        // calls.
        EventBusUtils.register(this);
        autoToolbar = (AutoToolbar) findViewById(R.id.auto_toolbar);
        commonTopNavBar = (CommonTopNavBar) findViewById(R.id.commonTopNavBar);
        topLinearLayout = (LinearLayout) findViewById(R.id.topLinearLayout);
        topLinearLayout2 = (LinearLayout) findViewById(R.id.topLinearLayout2);
        filterConstraintLayout = (ConstraintLayout) findViewById(R.id.filterConstraintLayout);
        redImageView = (ImageView) findViewById(R.id.redImageView);
        searchLinearLayout = (LinearLayout) findViewById(R.id.searchLinearLayout);
        commonSearchBar = (CommonSearchBar) findViewById(R.id.commonSearchBar);
        filterLayout = (FilterLayout) findViewById(R.id.filterLayout);
        checkLinearLayout = findViewById(R.id.checkLinearLayout);
        checkImageView = findViewById(R.id.checkImageView);
        checkLinearLayout2 = findViewById(R.id.checkLinearLayout2);
        checkImageView2 = findViewById(R.id.checkImageView2);
        autoToolbar.setTitle(getAlarmRemindModelName());
        commonSearchBar.setSearchHint(getHint());

        // Initial dates apply only when both are present, and without a refresh, because isBool is
        // false.
        if (!TextUtils.isEmpty(getStartDate()) && !TextUtils.isEmpty(getEndDate())) {
            startTime = getStartDate();
            endTime = getEndDate();
            addFilterLayout(startTime, endTime, false);
        }
        /** TopNavBar*/
        selectTopNavBarBean = topNavBarBeanList.get(0);
        commonTopNavBar.setList(topNavBarBeanList);
        commonTopNavBar.setCommonTopNavBarOnItemListener(new CustomTopNavBarOnItemListener() {
            @Override
            public void setOnItemClick(TopNavBarBean topNavBarBean) {
                selectTopNavBarBean = topNavBarBean;
                // A tab change reloads from page one with the dialog; a search submit (below)
                // reloads without it.
                refresh(true);
            }
        });
        /** CommonSearchBar*/
        commonSearchBar.setCommonSearchBarCallBack(new CustomSearchBarCallBack() {
            @Override
            public void filterOnClick() {
                // The pop window is created on first use, and then shown anchored to the first
                // visible top bar.
                if (getPullDownPopWindow(AbstractAlertListActivity.this) == null)
                    initPullDownTimePopWindow();
                showPullDownPopWindow(AbstractAlertListActivity.this);
            }

            @Override
            public void getSearchStr(String searchStr) {
                keyWords = searchStr;
                refresh(false);
            }
        });
        /** filterConstraintLayout*/
        filterConstraintLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (getPullDownPopWindow(AbstractAlertListActivity.this) == null)
                    initPullDownTimePopWindow();
                showPullDownPopWindow(AbstractAlertListActivity.this);
            }
        });
        /** filterLayout*/
        filterLayout.setFilterLayoutItemClickListener(filterBean -> {
            // Tapping the chip removes the time range and reloads.
            startTime = "";
            endTime = "";
            addFilterLayout(startTime, endTime, true);
        });
        //只显示未读按钮点击
        checkLinearLayout.setOnClickListener(v -> {
            // Each check row toggles the shared flag and its own icon; the other row's icon is
            // left unchanged.
            isRead = !isRead;
            checkImageView.setBackgroundResource(isRead ? R.mipmap.icon_check_green : R.mipmap.icon_check_grey);
            refresh(true);
        });

        checkLinearLayout2.setOnClickListener(v -> {
            isRead = !isRead;
            checkImageView2.setBackgroundResource(isRead ? R.mipmap.icon_check_green : R.mipmap.icon_check_grey);
            refresh(true);
        });
    }

    /**
     * 初始化右边的时间PopupWindow
     */
    public void initPullDownTimePopWindow() {
        // Choosing dates in the pop window replaces the range, redraws the chip and reloads.
        commonPullDownTimePopWindow = new CommonPullDownTimePopWindow(this);
        ((CommonPullDownTimePopWindow) commonPullDownTimePopWindow).setCommonPullDownTimePopWindowCallBack((sDate, eDate) -> {
            startTime = sDate;
            endTime = eDate;
            addFilterLayout(startTime, endTime, true);
        });
    }

    /**
     * 获取告警/提醒具体数据
     */
    @Override
    public void getData(boolean showDialog) {
        if (showDialog) showDialog();
        Map<String, Object> map = new HashMap<>();
        // The range is sent only when both bounds are set; a single bound is ignored here but
        // still sent by getHandleCount.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            map.put("startDate", startTime);
            map.put("endDate", endTime);
        }
        // For example, the "已处理" tab sends handleStatus "1", while "全部" sends nothing.
        if (selectTopNavBarBean != null && !TextUtils.equals(selectTopNavBarBean.getServiceType(), "-1")) {
            map.put("handleStatus", selectTopNavBarBean.getServiceType());
        }
        if (!TextUtils.isEmpty(keyWords)) {
            map.put("keywords", keyWords);
        }
        if (!getAlarmRemindModel().equals("11")) {
            map.put("alarmRemindModel", getAlarmRemindModel());
        }
        // current and rowCount come from the base class; current is the page to fetch.
        map.put("timeStamp", timeStamp);
        map.put("current", current);
        map.put("rowCount", rowCount);
        if (isRead) {
            map.put("readFlag", "0");
        }
        getDataFormNet(map);
    }

    public abstract void getDataFormNet(Map<String, Object> map);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType event) {
        if (event == null)
            return;
        // Codes -1194 and -1193 carry an EventRefreshBean for one alarm; -1224 forces a full
        // reload.
        if (event.getEventCode() == -1194 || event.getEventCode() == -1193) {
            Object bean = event.getAnyData();
            if (bean instanceof EventRefreshBean) {
                EventRefreshBean eventRefreshBean = (EventRefreshBean) bean;
                String alarmId = eventRefreshBean.getAlarmId();
                // An empty id or an unread state falls back to isStart() instead of updating a
                // row.
                if (StringUtils.isEmpty(alarmId) || !eventRefreshBean.isRead()) {
                    isStart();
                    return;
                }
                int itemPosition = getItemPosition(alarmId, eventRefreshBean.isRead(), eventRefreshBean.getCustomHandleStatus(), eventRefreshBean.getCustomHandleName());
                if (itemPosition != -1) {
                    if (adapter != null && CollectionUtils.isNotEmpty(adapter.getData()) && itemPosition < adapter.getData().size())
                        adapter.notifyItemChanged(itemPosition);
                    // Rows are removed only when the tab bar is visible, the unprocessed tab ("0")
                    // is selected, the code is -1194 and the custom status is not 5.
                    if (commonTopNavBar.getVisibility() == View.VISIBLE) {
                        if (selectTopNavBarBean != null && TextUtils.equals(selectTopNavBarBean.getServiceType(), "0") && event.getEventCode() == -1194) {
                            if (eventRefreshBean.getCustomHandleStatus() != 5) {
                                getHandleCount();
                                // ry is the zero-based page holding the row. With rowCount 10 and
                                // position 23, ry is 2: the first 20 rows are kept in oldList,
                                // current becomes 3, and that page is fetched as a load-more.
                                // setData then merges it and removes the row. Position 7 gives ry
                                // 0, so page one is simply reloaded.
                                int ry = itemPosition / rowCount;
                                if (ry < 1) {
                                    refresh(false);
                                } else {
                                    removeId = alarmId;
                                    oldList = new ArrayList();
                                    //截取跳转位置的上一页面的数据
                                    oldList.addAll(adapter.getData().subList(0, rowCount * ry));
                                    // Pages are one-based (refresh sets current to 1), so ry + 1
                                    // is the page that contained the row.
                                    current = ry + 1;
                                    zipData = true;
                                    isRefresh = false;
                                    getData(true);
                                }
                            }
                        }
                    }
                }
            }
        } else if (event.getEventCode() == -1224) {
            refresh(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void loadData(List list) {
        // The swipe spinner is closed whatever the result.
        closeSwipeRefreshLayout();
        // A null or empty list shows the empty view only on refresh; during load-more it reaches
        // setData, which ends loading.
        if (!isRefresh || (list != null && list.size() > 0)) {
            // refresh disables load-more, so a successful refresh turns it back on before the rows
            // are set.
            if (isRefresh) adapter.setEnableLoadMore(true);
            setData(list);
        } else {
            adapter.setNewData(null);
            loadEmptyView();
        }
    }

    @Override
    public void refresh(boolean isShowDialog) {
        // Resets paging and the merge state, and stamps a new timeStamp. Load-more stays off until
        // the reply arrives. The list and count requests then run together after a 150 ms delay on
        // this thread's looper.
        current = 1;
        isRefresh = true;
        zipData = false;//关闭跳动
        timeStamp = System.currentTimeMillis();
        adapter.setEnableLoadMore(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(isShowDialog);
                triggerHandleCount(AbstractAlertListActivity.this);
            }
        }, 150);
    }

    @Override
    public void setData(List list) {
        // After this, current points at the next page: a refresh leaves it at 2, and each later
        // page adds one. For the merge path, current ry + 1 becomes ry + 2.
        if (isRefresh)
            current = 1;
        ++current;
        int size = CollectionUtils.size(list);
        if (isRefresh) {//刷新相关
            adapter.setNewData(list);
        } else if (size > 0) {//加载更多相关
            if (!zipData) {//若zipData为false调用普通加载更多
                adapter.addData(list);
            } else {//若zipData为true其他处理不与普通加载更多合并
                // Only rows not already in oldList are appended, and the adapter is replaced with
                // oldList. If oldList is empty, the adapter keeps its rows and only the removal
                // below applies.
                if (CollectionUtils.isNotEmpty(oldList)) {//去除oldList数据重复
                    List newList = new ArrayList();
                    for (Object object : list) {
                        if (!isContinue(object, oldList)) {
                            newList.add(object);
                        }
                    }
                    if (CollectionUtils.isNotEmpty(newList)) {
                        oldList.addAll(newList);
                    }
                    adapter.replaceData(oldList);
                }
                // The handled alarm is then removed wherever it ended up, if it is still present.
                int rPosition = getRemovePosition(removeId, adapter.getData());
                if (rPosition != -1)
                    adapter.remove(rPosition);
                //最后重置zipData和removeId为默认值
                zipData = false;
                removeId = null;
            }
        }
        // A page shorter than rowCount means there are no further pages, so load-more is ended; a
        // full page keeps it open.
        if (size < rowCount) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String msg) {
        // Also hides the loading dialog that getData may have shown, since showResult will not run
        // on failure.
        super.showError(msg);
        hiddenDialog();
    }

    /**
     * Model "11" uses its own count and list endpoints; showResult compares incoming method names
     * with these to route replies.
     */
    public String getHandleCountMethodName() {
        if (TextUtils.equals(getAlarmRemindModel(), "11")) {
            return URLs.GET_OSALC_URL;
        }
        return URLs.GET_NEW_ALARM_HANDLE_COUNT;
    }

    public String getListMethodName() {
        if (TextUtils.equals(getAlarmRemindModel(), "11")) {
            return URLs.GET_OSAL_URL;
        }
        return URLs.GET_NEW_ALARM_LIST;
    }

    public abstract String getAlarmRemindModel();

    public abstract String getAlarmRemindModelName();

    public abstract String getStartDate();

    public abstract String getEndDate();

    @Override
    public void showResult(Object result, String methodName) {
        // List replies close the dialog and go through loadData. Count replies update only the
        // badge of tab index 0 with the unhandled count.
        if (TextUtils.equals(methodName, getListMethodName())) {
            hiddenDialog();
            loadData( getResultList(result));
        } else if (TextUtils.equals(methodName, getHandleCountMethodName())) {
            if (result instanceof AlarmHandleCountBean) {
                AlarmHandleCountBean alarmHandleCountBean = (AlarmHandleCountBean) result;
                String unHandleCount = alarmHandleCountBean.getUnHandleCount();
                commonTopNavBar.setRedCount(0, unHandleCount);
            }
        }
    }

    /**
     * Casts the result to List for either model. A null result stays null, and loadData treats it
     * as empty on refresh.
     */
    public List getResultList(Object result) {
        if (TextUtils.equals(getAlarmRemindModel(), "11")) {
            return (List) result;
        }
        return (List) result;
    }

    @Override
    public ICarAlertContract.Presenter initPresenter() {
        // The presenter receives this activity as its view and delivers replies through showResult
        // and showError.
        return new CarAlertPresenter(this);
    }

    /**
     * Index 1 shows the top bar, the first check row and the search bar. Index 2 shows only the
     * second top bar. Index 3 shows both top bars and hides the first check row. Other values
     * change nothing. Only views named for the index are touched, so repeated calls add up.
     */
    public void setViewVisible(int index) {
        if (index == 1) {
            topLinearLayout.setVisibility(View.VISIBLE);
            checkLinearLayout.setVisibility(View.VISIBLE);
            searchLinearLayout.setVisibility(View.VISIBLE);
        } else if (index == 2) {
            topLinearLayout2.setVisibility(View.VISIBLE);
        } else if (index == 3) {
            topLinearLayout.setVisibility(View.VISIBLE);
            checkLinearLayout.setVisibility(View.GONE);
            topLinearLayout2.setVisibility(View.VISIBLE);
        }
    }
}
