package com.obravik.message_module.ui.daily.view.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventTypes;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.ui.base.BaseLoadDataFragment;
import com.obravik.common_library.ui.webview.hybrid.HybridWebViewActivity;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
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
import com.obravik.message_module.R;
import com.obravik.message_module.ui.daily.adapters.ReadDailyAdapter;
import com.obravik.message_module.ui.daily.pop.BottomChooseDailyDialog;
import com.obravik.message_module.ui.daily.presenter.DailyPresenter;
import com.obravik.message_module.ui.daily.presenter.IDailyContract;
import com.obravik.message_module.ui.daily.view.DailyManagerActivity;
import com.obravik.network_library.model.SingleStringBean;
import com.obravik.network_library.model.UnReadNoticeBean;
import com.obravik.network_library.model.message.daily.DailyBean;
import com.obravik.network_library.model.message.daily.DailyIdsBean;
import com.obravik.network_library.model.message.daily.GetUserSubmitDailyBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReadDailyFragment extends BaseLoadDataFragment<IDailyContract.Presenter> implements IDailyContract.View {
    private String TAG = getClass().getSimpleName();
    private static final String ARG_PARAM1 = "empId";
    private static final String ARG_PARAM2 = "realName";
    private static final String ARG_PARAM3 = "readFlag";
    private String empId;
    private String realName;
    private CommonTopNavBar commonTopNavBar;
    private RecyclerView recyclerView;
    private ReadDailyAdapter readDailyAdapter;
    private List<TopNavBarBean> topNavBarBeanList = Arrays.asList(
            new TopNavBarBean("全部", "1", true),
            new TopNavBarBean("我发出的", "2"),
            new TopNavBarBean("我的团队", "3"));
    private String type = "1";
    private String startTime;
    private String endTime;
    private LinearLayout checkLinearLayout;
    private ImageView checkImageView;
    private TextView checkTextView;
    private LinearLayout dailyStatisticsLinearLayout;
    private TextView dailyStatisticsTextView;
    private CommonSearchBar commonSearchBar;
    private CommonPullDownTimePopWindow commonPullDownTimePopWindow;
    private FilterLayout filterLayout;
    private CardView messageCardView;
    private TextView messageTextView;
    private Map<String, String> aRouterMap = new HashMap<>();
    private boolean waitUpdateReadState = false;
    private boolean mustRefresh = false;

    private boolean isAutoRefresh = false;

    @Override
    public int bindLayout() {
        return R.layout.message_fragment_read_daily;
    }

    @Override
    public MyBaseQuickAdapter createAdapter() {
        readDailyAdapter = new ReadDailyAdapter();
        readDailyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (NoDoubleClickUtils.isDoubleClick())return;
            int childViewId = view.getId();
            DailyBean dailyBean = readDailyAdapter.getItem(position);
            if (dailyBean == null) return;
            if (childViewId == R.id.contentCardView) {
                String goType = type;
                // While an employee filter is active, the detail opens with type "6" instead of
                // the current tab's type.
                if (!TextUtils.isEmpty(empId)) {
                    goType = "6";
                }
                // Set only when opening a detail from a tab other than "2" with the unread-only
                // filter on. onResume then reloads from the top so the list is rebuilt from the
                // server.
                mustRefresh = !TextUtils.equals(ReadDailyFragment.this.type, "2") && isRead;
                ARouter.getInstance().build("/message/reportDetailActivity")
                        .withString("id", dailyBean.getId())
                        .withString("type", goType)
                        .withString("startDate", startTime)
                        .withString("readStatus", isRead ? "1":"")
                        .withString("endTime", endTime)
                        .navigation();
            } else if (childViewId == R.id.moreImageView) {
                BottomChooseDailyDialog bottomChooseDailyDialog = new BottomChooseDailyDialog(requireActivity(), dailyBean);
                bottomChooseDailyDialog.show();
                bottomChooseDailyDialog.setOnItemClickLister(new BottomChooseDailyDialog.OnItemClickLister() {
                    @Override
                    public void onItemClick(DailyBean dailyBean1) {
                        // Picking a person replaces any earlier "id" filter and reloads with the
                        // loading view.
                        empId = dailyBean1.getEmployeeId();
                        String showRealName = StrUtil.getDefaultValue(dailyBean1.getRealName());
                        FilterBean filterBean = new FilterBean();
                        filterBean.setTitle(showRealName + "的日报");
                        filterBean.setType("id");
                        filterBean.setServiceType(empId);
                        addFilterLayout(filterBean, true);
                    }

                    @Override
                    public void onModifyClick(DailyBean dailyBean) {
                        // An IsCanUpdate value of "1" blocks editing and shows the server's
                        // message instead.
                        if (TextUtils.equals(dailyBean.getIsCanUpdate(), "1")) {
                            ToastUtils.show(StrUtil.getDefaultValue(dailyBean.getUpdateMsg()));
                            return;
                        }
                        String id = dailyBean.getId();
                        HybridWebViewActivity.starts(getActivity(), UrlPath.getInstance().getRepairReportUrl(id), aRouterMap);
                    }
                });
            }
        });
        return readDailyAdapter;
    }

    @Override
    public MySwipeRefreshLayout createMySwipeRefreshLayout(View rootView) {
        return rootView.findViewById(R.id.mSwipeRefreshLayout);
    }

    @Override
    public RecyclerView createRecyclerView(View rootView) {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Clearing the flag makes marking on scroll-idle happen at once, and cancels
                    // the 2-second wait started by a page load.
                    waitUpdateReadState = false;
                    // 空闲状态
                    updateListRead();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        return recyclerView;
    }

    /**
     * param1 is the employee id, param2 the name shown in the filter title, param3 whether the
     * unread-only filter starts on.
     */
    public static ReadDailyFragment newInstance(String param1, String param2, boolean param3) {
        ReadDailyFragment fragment = new ReadDailyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putBoolean(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            empId = getArguments().getString(ARG_PARAM1);
            realName = getArguments().getString(ARG_PARAM2);
            isRead = getArguments().getBoolean(ARG_PARAM3);
        }
    }

    @Override
    public void findView() {
        super.findView();
        commonTopNavBar = findViewById(R.id.commonTopNavBar);
        checkLinearLayout = findViewById(R.id.checkLinearLayout);
        checkImageView = findViewById(R.id.checkImageView);
        checkTextView = findViewById(R.id.checkTextView);
        dailyStatisticsLinearLayout = findViewById(R.id.dailyStatisticsLinearLayout);
        dailyStatisticsTextView = findViewById(R.id.dailyStatisticsTextView);
        messageCardView = findViewById(R.id.messageCardView);
        messageTextView = findViewById(R.id.messageTextView);
        commonSearchBar = findViewById(R.id.commonSearchBar);
        filterLayout = findViewById(R.id.filterLayout);

        // INVISIBLE rather than GONE keeps the check control's space in tab "2".
        dailyStatisticsLinearLayout.setVisibility(TextUtils.equals(type, "2") ? View.VISIBLE : View.GONE);
        checkLinearLayout.setVisibility(TextUtils.equals(type, "2") ? View.INVISIBLE : View.VISIBLE);

        commonTopNavBar.setList(topNavBarBeanList);
        // The icon is set only when the filter starts on; otherwise the layout's own background
        // stays.
        if (isRead) {
            checkImageView.setBackgroundResource(isRead ? R.mipmap.icon_check_green : R.mipmap.icon_check_grey);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Registered here and unregistered in onDestroyView; these calls must stay paired.
        EventBusUtils.register(this);
        aRouterMap.clear();
        aRouterMap.put("a", "/message/dailyManagerActivity");
    }

    @Override
    public void initEvent() {
        super.initEvent();
        commonTopNavBar.setCommonTopNavBarOnItemListener(new CustomTopNavBarOnItemListener() {
            @Override
            public void setOnItemClick(TopNavBarBean topNavBarBean) {
                // Tab "2" hides the unread check control but keeps its space (INVISIBLE) and shows
                // the monthly statistics. Tabs "1" and "3" do the reverse.
                type = topNavBarBean.getServiceType();
                if (TextUtils.equals(type, "1")) {
                    checkLinearLayout.setVisibility(View.VISIBLE);
                    dailyStatisticsLinearLayout.setVisibility(View.GONE);
                } else if (TextUtils.equals(type, "2")) {
                    checkLinearLayout.setVisibility(View.INVISIBLE);
                    dailyStatisticsLinearLayout.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(type, "3")) {
                    checkLinearLayout.setVisibility(View.VISIBLE);
                    dailyStatisticsLinearLayout.setVisibility(View.GONE);
                }
                // 清空上一页的数据
                keyWords = "";
                commonSearchBar.setSearchText(keyWords, false);
                filterLayout.clearAll();
                calculateFilterList(filterLayout.getList());
                refresh(true);
            }
        });
        commonSearchBar.setCommonSearchBarCallBack(new CustomSearchBarCallBack() {
            @Override
            public void filterOnClick() {
                if (commonPullDownTimePopWindow == null) {
                    initPullDownTimePopWindow();
                }
                commonPullDownTimePopWindow.show(commonSearchBar);
            }

            @Override
            public void getSearchStr(String searchStr) {
                MLog.e(TAG, "===getSearchStr====getSearchStr===");
                keyWords = searchStr;
                calculateFilterList(filterLayout.getList());
                // A keyword search reloads without the loading view; tab and filter changes show
                // it.
                refresh(false);
            }
        });
        findViewById(R.id.seeTextView).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                EventBusUtils.post("goPersonStatistics");
            }
        });
        filterLayout.setFilterLayoutItemClickListener(list -> {
            calculateFilterList(list);
            refresh(true);
        });
        checkLinearLayout.setOnClickListener(this::onWidgetClick);
        findViewById(R.id.autoToolbar).setOnClickListener(this::onWidgetClick);
        messageCardView.setOnClickListener(this::onWidgetClick);

        // The employee passed in arguments becomes an "id" filter without triggering a refresh
        // here.
        if (!TextUtils.isEmpty(empId)) {
            MLog.e(TAG, "===设置了id与realName===");
            FilterBean filterBean = new FilterBean();
            filterBean.setTitle(realName + "的日报");
            filterBean.setType("id");
            filterBean.setServiceType(empId);
            addFilterLayout(filterBean, false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The new-message count is requested once per activity creation, not on every resume.
        mPresenter.unreadCount("unreadCount");
    }

    @Override
    public void onResume() {
        super.onResume();
        MLog.e(TAG, "=====onResume=====updateListRead:" + (mustRefresh && !TextUtils.equals(ReadDailyFragment.this.type, "2")));
        // refresh() already requests statistics and the unread count, so this branch returns early
        // to avoid asking twice.
        if (mustRefresh && !TextUtils.equals(ReadDailyFragment.this.type, "2")) {
            mustRefresh = false;
            //如果是从日报详情中返回的话，就直接刷新界面
            recyclerView.scrollToPosition(0);
            refresh(false);
            return;
        } else if (!isAutoRefresh){
            if (readDailyAdapter != null) {
                List<DailyBean> dailyBeans = readDailyAdapter.getData();
                if (CollectionUtils.isEmpty(dailyBeans)) return;
                List<String> reqDailyIds = new ArrayList<>();
                for (DailyBean dailyBean : dailyBeans) {
                    String id = dailyBean.getId();
                    // Only rows still marked unread ("1") are re-checked. Rows already read never
                    // change back here.
                    if (!TextUtils.isEmpty(id) && TextUtils.equals(dailyBean.getReadStatus(), "1")) reqDailyIds.add(id);
                }
                if (CollectionUtils.isNotEmpty(reqDailyIds)) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("ids", reqDailyIds);
                    params.put("type", type);
                    mPresenter.getStatus(params, "getStatus");
                }
            }
        }
        getDailyStatistics();
        getUserNotRead();
    }

    /**
     * Runs on the main thread because it changes views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(AnyEventTypes anyEventTypes) {
        if (anyEventTypes == null) return;
        if (TextUtils.equals(anyEventTypes.getEventCode(), "goList")) {
            Object object = anyEventTypes.getAnyData();
            if (object instanceof String && TextUtils.equals((String) object, "dailyReport")) {
                isAutoRefresh = true;
                // 前往日报的列表
                MLog.e(TAG, "刷新看日报的列表");
                // Switching to tab "2"; position 1 is "我发出的" in topNavBarBeanList (index 0 "全部", 1
                // "我发出的", 2 "我的团队"). Filters are dropped but the keyword is left as is.
                type = "2";
                checkLinearLayout.setVisibility(View.INVISIBLE);
                commonTopNavBar.setSelectPosition(1);
                dailyStatisticsLinearLayout.setVisibility(View.VISIBLE);
                filterLayout.clearAll();
                calculateFilterList(filterLayout.getList());
                refresh(true);
            }
        }
    }

    private boolean isRead;

    /**
     * 添加Filter
     * @param filterBean
     */
    private void addFilterLayout(FilterBean filterBean, boolean isRefresh) {
        List<FilterBean> list = filterLayout.getList();
        List<FilterBean> newFilterList = new ArrayList<>();
        newFilterList.add(filterBean);
        if (CollectionUtils.isEmpty(list)) {
            filterLayout.setList(newFilterList);
        } else {
            for (Iterator<FilterBean> iterator = list.iterator(); iterator.hasNext(); ) {
                FilterBean oldBean = iterator.next();
                if (TextUtils.equals(filterBean.getType(), oldBean.getType()))
                    iterator.remove();
            }
            list.addAll(newFilterList);
            filterLayout.notifyAdapter();
        }
        calculateFilterList(filterLayout.getList());
        if (isRefresh) refresh(true);
    }

    /**
     * The filter list is the only source of empId, startTime and endTime. They are reset to ""
     * first, so a removed filter stops applying. When the list is empty the search bar's red mark
     * is hidden.
     */
    private void calculateFilterList(List<FilterBean> filterBeans) {
        empId = "";
        startTime = "";
        endTime = "";
        if (CollectionUtils.isEmpty(filterBeans)) {
            commonSearchBar.setRedImageViewVisibility(false);
        } else {
            commonSearchBar.setRedImageViewVisibility(true);
            for (FilterBean filterBean : filterBeans) {
                if (TextUtils.equals(filterBean.getType(), "time")) {
                    startTime = filterBean.getObjStr1();
                    endTime = filterBean.getObjStr2();
                } else if (TextUtils.equals(filterBean.getType(), "id")) {
                    empId = filterBean.getServiceType();
                }
            }
        }
    }

    @Override
    public void getData(boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(startTime)) {
            params.put("startDate", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            params.put("endDate", endTime);
        }
        if (!TextUtils.isEmpty(empId)) {
            params.put("empId", empId);
        }
        params.put("type", type);
        params.put("page", current);
        params.put("limit", rowCount);
        // The name keyword and the unread-only filter ("readStatus" "1", meaning unread) are sent
        // only for tabs "1" and "3"; tab "2" ignores both.
        if (TextUtils.equals(type, "1") || TextUtils.equals(type, "3")) {
            if ((!TextUtils.isEmpty(keyWords))) {
                params.put("realName", keyWords);
            }
            if (isRead) {
                params.put("readStatus", "1");
            }
        }
        Activity activity = getActivity();
        if (activity instanceof DailyManagerActivity) {
            // No request is made once the host activity is finishing.
            if (activity.isFinishing()) return;
            String showPosition = ((DailyManagerActivity) activity).getShowPosition();
            // The third argument is forced to false whenever the host's current page is anything
            // but "0", for example "1".
            if (!TextUtils.isEmpty(showPosition) && !TextUtils.equals("0", showPosition)) isRefresh = false;
        }
        mPresenter.dailyRecordList(params, "dailyRecordList", isRefresh);
    }

    @Override
    public void showResult(Object result, String tag) {
        if (TextUtils.equals(tag, "dailyRecordList")) {
            isAutoRefresh = false;
            final List<DailyBean> beans = (List<DailyBean>) result;
            loadData(beans);
            // On a first-page load the read marking is delayed by setting waitUpdateReadState.
            // Later pages do not trigger marking here; scrolling to idle does.
            if (isRefresh) {
                MLog.e(TAG, "=====showResult=====updateListRead()");
                waitUpdateReadState = true;
                updateListRead();
            }
        } else if (TextUtils.equals(tag, "unreadCount")) {
            if (result instanceof UnReadNoticeBean) {
                UnReadNoticeBean bean = (UnReadNoticeBean) result;
                String sCount = bean.getUnreadCount();
                messageTextView.setText(StrUtil.getDefaultValue(sCount) + "条新消息>");
                // The card is hidden when the count is empty or "0".
                if (TextUtils.isEmpty(sCount) || TextUtils.equals(sCount, "0")) {
                    messageCardView.setVisibility(View.GONE);
                } else {
                    messageCardView.setVisibility(View.VISIBLE);
                }
            }
        } else if (TextUtils.equals(tag, "batchDailyRead")) {
            if (result instanceof DailyIdsBean) {
                // The unread counter is re-requested after every batch read reply, even when no id
                // matches a loaded row.
                getUserNotRead();
                List<String> dailyIds = ((DailyIdsBean) result).getDailyIds();
                if (CollectionUtils.isEmpty(dailyIds) || readDailyAdapter == null || CollectionUtils.isEmpty(readDailyAdapter.getData()))
                    return;
                List<DailyBean> list = readDailyAdapter.getData();
                for (String readId : dailyIds) {
                    for (int i = 0; i < list.size(); i++) {
                        DailyBean tempBean = list.get(i);
                        if (TextUtils.equals(tempBean.getId(), readId)) {
                            // Every row with a returned id is set to read and redrawn, so
                            // duplicate ids in the list are all updated.
                            tempBean.setReadStatus("2");   // 1未读,2已读
                            readDailyAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        } else if (TextUtils.equals(tag, "getUserSubmitDaily")) {
            if (result instanceof GetUserSubmitDailyBean) {
                // The statistics reply is shown only while tab "2" is still selected. A reply that
                // arrives after switching tabs is ignored.
                if (TextUtils.equals(type, "2")) {
                    GetUserSubmitDailyBean getUserSubmitDailyBean = (GetUserSubmitDailyBean) result;

                    dailyStatisticsLinearLayout.setVisibility(View.VISIBLE);
                    String remnantStr = "";
                    String surplusStr = getUserSubmitDailyBean.getSurplusCount();
                    // The remaining count text is added only when the server sends a value.
                    if (!StringUtils.isEmpty(surplusStr)) {
                        remnantStr = "剩余补交次数" + StrUtil.getDefaultValue(surplusStr, "0") + "次";
                    }

                    dailyStatisticsTextView.setText("本月已提交" + StrUtil.getDefaultValue(getUserSubmitDailyBean.getMonthCount(), "0") + "篇 " + remnantStr);
                }
            }
        } else if (TextUtils.equals(tag, "getStatus")) {
            if (ObjectUtils.isNotEmpty(result)) {
                List<DailyBean> list = (List<DailyBean>) result;
                if (CollectionUtils.isEmpty(list)) return;
                if (readDailyAdapter == null) return;
                List<DailyBean> dailyBeans = readDailyAdapter.getData();
                if (CollectionUtils.isEmpty(dailyBeans)) return;
                for (DailyBean requestBean : list) {
                    for (int i = 0; i < dailyBeans.size(); i++) {
                        DailyBean oldBean = dailyBeans.get(i);
                        if (oldBean == null) continue;
                        // Only rows whose status actually differs are redrawn.
                        if (TextUtils.equals(oldBean.getId(), requestBean.getId()) && !TextUtils.equals(oldBean.getReadStatus(), requestBean.getReadStatus())) {
                            oldBean.setReadStatus(requestBean.getReadStatus());
                            readDailyAdapter.notifyItemChanged(i);
                        }
                    }
                }
                // After statuses are synced, the rows now on screen are checked for marking at
                // once.
                updateListRead();
            }
        } else if (TextUtils.equals(tag, "getUserNotRead")) {
            if (result instanceof SingleStringBean) {
                SingleStringBean singleStringBean = (SingleStringBean) result;

                // With no history count the label shows no number in brackets.
                if (TextUtils.isEmpty(singleStringBean.getHistoryNotRead())) {
                    checkTextView.setText("未阅读");
                } else {
                    checkTextView.setText("未阅读(" + StrUtil.getDefaultValue(singleStringBean.getHistoryNotRead(), "0") + ")");
                }
            }
        }
    }

    /**
     * Asks the server to mark as read the unread rows the user has fully seen. It only acts while
     * the host DailyManagerActivity is on page "0"; in any other host showPosition stays null and
     * nothing is sent.
     */
    private void updateListRead() {
        Activity activity = getActivity();
        String showPosition = null;
        if (activity instanceof DailyManagerActivity) {
            if (activity.isFinishing()) return;
            showPosition = ((DailyManagerActivity) activity).getShowPosition();
        }
        if (!TextUtils.equals(showPosition, "0")) return;
        if (readDailyAdapter == null || CollectionUtils.isEmpty(readDailyAdapter.getData())) return;
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) return;
        // After a fresh page load the check is put off by 2 seconds. The flag is cleared before
        // posting so the delayed call goes on to mark rows instead of waiting again.
        if (waitUpdateReadState) {
            // 等待2秒再请求获得界面的已读情况
            waitUpdateReadState = false;
            new Handler().postDelayed(() -> {
                updateListRead();
            },
                    2000);
            return;
        }
        // Only completely visible rows count. If none is completely visible this is -1
        // (RecyclerView.NO_POSITION) and the loop below never runs. If it is 4, positions 0 to 4
        // are checked.
        int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
        int totalItemCount = layoutManager.getItemCount();
        MLog.e(TAG, "当前的数据总数：" + totalItemCount + ",最后一个可视化:" + lastVisibleItem);
        List<String> dailyIds = new ArrayList<>();
        // A row qualifies only while it is unread ("1") and its text is not ellipsized, so a
        // truncated report is never marked read from the list.
        for (int position = 0; position <= lastVisibleItem; position++) {
            DailyBean dailyBean = readDailyAdapter.getItem(position);
            if (dailyBean != null &&
                    TextUtils.equals(dailyBean.getReadStatus(), "1") &&
                    !dailyBean.isEllipsized()) dailyIds.add(dailyBean.getId());
        }
        MLog.e(TAG, "需要刷新的list数据：：：" + dailyIds.size());
        if (CollectionUtils.isNotEmpty(dailyIds)) {
            Map<String, Object> readParams = new HashMap<>();
            readParams.put("dailyIds", dailyIds);
            readParams.put("type", 1);
            mPresenter.batchDailyRead(readParams, "batchDailyRead");
        }
    }

    @Override
    public void onWidgetClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.checkLinearLayout) {
            // Toggling the unread-only filter reloads the list with the loading view.
            isRead = !isRead;
            checkImageView.setBackgroundResource(isRead ? R.mipmap.icon_check_green : R.mipmap.icon_check_grey);
            refresh(true);
        } else if (viewId == R.id.autoToolbar) {
            Activity activity = getActivity();
            if(activity!=null) activity.finish();
        } else if (viewId == R.id.messageCardView) {
            // The card is hidden as soon as it is tapped, before the comment list opens.
            messageCardView.setVisibility(View.GONE);
            HybridWebViewActivity.starts(getActivity(), UrlPath.getInstance().getCommentList(), aRouterMap);
        }
    }

    @Override
    public void refresh(boolean showLoadingView) {
        super.refresh(showLoadingView);
        getDailyStatistics();
        getUserNotRead();
    }


    private void getDailyStatistics() {
        if (TextUtils.equals(type, "2")) {
            Map<String, Object> params = new HashMap<>();
            if (!TextUtils.isEmpty(startTime))
                params.put("startDate", startTime);
            if (!TextUtils.isEmpty(endTime))
                params.put("endDate", endTime);
            mPresenter.getUserSubmitDaily(params, "getUserSubmitDaily");
        }
    }

    private void getUserNotRead() {
        if (TextUtils.equals(type, "1") || TextUtils.equals(type, "3")) {  // 1.全部；2.我发出；3.我的团队
            Map<String, Object> params = new HashMap<>();
            if (!TextUtils.isEmpty(startTime))
                params.put("startDate", startTime);
            if (!TextUtils.isEmpty(endTime))
                params.put("endDate", endTime);
            params.put("type", type);
            if (!TextUtils.isEmpty(keyWords)) {
                params.put("realName", keyWords);
            }
            mPresenter.getUserNotRead(params, "getUserNotRead");
        }
    }

    @Override
    public IDailyContract.Presenter initPresenter() {
        return new DailyPresenter();
    }


    private void initPullDownTimePopWindow() {
        commonPullDownTimePopWindow = new CommonPullDownTimePopWindow(requireActivity());
        // A chosen range replaces any earlier time filter and reloads with the loading view.
        commonPullDownTimePopWindow.setCommonPullDownTimePopWindowCallBack((startTimeStr, endTimeStr) -> {
            startTime = startTimeStr;
            endTime = endTimeStr;
            FilterBean timeFilterBean = new FilterBean();
            timeFilterBean.setTitle(startTime + "到" + endTime + "的日报");
            timeFilterBean.setType("time");
            timeFilterBean.setObjStr1(startTime);
            timeFilterBean.setObjStr2(endTime);
            addFilterLayout(timeFilterBean, true);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unregister(this);
    }
}
