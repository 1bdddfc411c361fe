/*
 * Shows a paged list of safety events under a row of status tabs fetched from the server, with a
 * search bar, a confirm-step filter and badge counts on some tabs. isStart requests the tab
 * titles, and showResult routes every presenter response by its URL key: the titles build the
 * tabs, select the first and load both the list and the counts. The list query is built from the
 * shared fields statusCode, empType and keyWords, so every tab switch, search or filter change
 * updates one of these and then calls refresh, which also reloads the counts. Tapping a row opens
 * it in a mode derived from its flags, and a long press offers deletion to the event's creator.
 */
package com.obravik.message_module.ui.safe.fragments;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.routerManager.FunctionRouterHelper;
import com.obravik.common_library.ui.base.BaseLoadDataFragment;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.CommonTopNavBar;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.bean.TopNavBarBean;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.interfaces.CustomSearchBarCallBack;
import com.obravik.common_library.widgets.interfaces.CustomTopNavBarOnItemListener;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownPopWindow;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.safe.adapters.SafeEventAdapter;
import com.obravik.message_module.ui.safe.presenter.SafeContract;
import com.obravik.message_module.ui.safe.presenter.SafePresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.home.TopNavBarResultBean;
import com.obravik.network_library.model.safe.GetSafeEventCountBean;
import com.obravik.network_library.model.safe.SafeEventListBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 安全事件-事件上报Fragment
 *
 */
public class SafeEventFragment extends BaseLoadDataFragment<SafeContract.Presenter> implements SafeContract.View {

    private String TAG = getClass().getSimpleName();

    private CommonTopNavBar commonTopNavBar;
    /**
     * Filled from the titles response, so its indexes match the tab indexes passed to setRedCount;
     * it is null until then, and a counts response that arrives before it is ignored.
     */
    private List<TopNavBarBean> topNavBarBeanList;
    private TextView rightTextView;
    private LinearLayout rightLinearLayout;
    private CommonSearchBar commonSearchBar;
    /**
     * Built on the first filter click and reused afterwards, so it is null until the user opens
     * the filter once.
     */
    private CommonPullDownPopWindow<FilterBean> commonPullDownPopWindow;
    /**
     * Fixed-size options whose check flags are changed in place to mirror the FilterLayout chips;
     * the "全部" option carries an empty serviceType, which means no confirmType is sent.
     */
    private List<FilterBean> filterBeans = Arrays.asList(
            new FilterBean("全部", ""),
            new FilterBean("提交人确认", "1"),
            new FilterBean("安全员确认", "2")
    );
    private FilterLayout filterLayout;
    /**
     * Only applied to the query while the tab code is "5" or "6"; switching tabs does not clear
     * it, so it takes effect again on return.
     */
    private String empType = ""; //确认环节筛选类型，作为confirmType查询
    /**
     * Null until the titles response selects the first tab.
     */
    private String statusCode; //当前选中的导航标题code
    private TextView addTextView;


    @Override
    public int bindLayout() {
        return R.layout.message_fragment_safe_event;
    }

    @Override
    public boolean createTopMargin() {
        return true;
    }

    @Override
    public void findView() {
        super.findView();
        commonTopNavBar = findViewById(R.id.commonTopNavBar);
        rightTextView = findViewById(R.id.rightTextView);
        rightLinearLayout = findViewById(R.id.rightLinearLayout);
        commonSearchBar = findViewById(R.id.commonSearchBar);
        filterLayout = findViewById(R.id.filterLayout);
        addTextView = findViewById(R.id.addTextView);

        rightTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //设置下划线
        rightTextView.getPaint().setAntiAlias(true);//抗锯齿
    }

    @Override
    public SafeContract.Presenter initPresenter() {
        return new SafePresenter();
    }

    @Override
    public void isStart() {
        // Only the titles are requested here; the list and counts load once they arrive in
        // showResult.
        mPresenter.getSafeEventListAppTitle(URLs.GET_SAFE_EVENT_LIST_APP_TITLE_URL);
    }

    @Override
    public void doBusiness() {
        // Paired with the unregister in onDestroy; onRefresh receives the posted events.
        EventBusUtils.register(this);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        commonSearchBar.setCommonSearchBarCallBack(new CustomSearchBarCallBack() {
            @Override
            public void getSearchStr(String searchStr) {
                // keyWords is inherited and read by both getData and getSafeEventCount, so one
                // search narrows the list and the badges.
                keyWords = searchStr;
                refresh(false);
            }

            @Override
            public void filterOnClick() {
                initPullDownPopWindow();
            }
        });
        commonTopNavBar.setCommonTopNavBarOnItemListener(new CustomTopNavBarOnItemListener() {
            @Override
            public void setOnItemClick(TopNavBarBean topNavBarBean) {
                statusCode = topNavBarBean.getServiceType();
                // Only tabs "5" and "6" offer the confirm-step filter; other tabs hide it, and
                // getData ignores empType for them.
                if (TextUtils.equals(statusCode, "5") || TextUtils.equals(statusCode, "6")) {
                    commonSearchBar.setShowFilter(true);
                    filterLayout.setVisibility(View.VISIBLE);
                } else {
                    commonSearchBar.setShowFilter(false);
                    filterLayout.setVisibility(View.GONE);
                }
                refresh(true);
            }
        });

        filterLayout.setFilterLayoutItemClickListener(list -> {
            // Each option is checked exactly when a chip with the same title is in the list, e.g.
            // a list holding only "安全员确认" leaves just that option checked and the other two
            // cleared.
            for (FilterBean bean : filterBeans) {
                bean.setCheck(false);
                for (FilterBean b : (List<FilterBean>) list) {
                    if (TextUtils.equals(bean.getTitle(), b.getTitle())) {
                        bean.setCheck(true);
                    }
                }
            }
            // The popup is created lazily, so it may not exist yet when a chip is changed.
            if (commonPullDownPopWindow != null) {
                commonPullDownPopWindow.notifyAdapterData();
            }
            calculateFilterList(list);
        });

        //状态统计
        rightLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                FunctionRouterHelper.goToWeb(
                        requireActivity(),
                        UrlPath.getInstance().getSafeEventStatisticsUrl()
                );
            }
        });

        //新增
        addTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                ARouter.getInstance()
                        .build("/message/addSafeEventActivity")
                        .navigation(requireActivity());
            }
        });

    }

    /**
     * 计算筛选条件集合
     *
     * @param filterBeans 筛选条件集合
     */
    private void calculateFilterList(List<FilterBean> filterBeans) {
        // An empty selection hides the red dot and clears empType; otherwise only the first
        // element counts, e.g. choosing "提交人确认" sets empType to "1". Choosing "全部" sets empType to
        // "" yet still shows the dot.
        if (CollectionUtils.isEmpty(filterBeans)) {
            commonSearchBar.setRedImageViewVisibility(false);
            empType = "";
        } else {
            commonSearchBar.setRedImageViewVisibility(true);
            empType = filterBeans.get(0).getServiceType();
        }

        // Goes through this class's refresh so the counts are reloaded along with the list.
        refresh(true);
    }

    /**
     * 初始化PullDownPopWindow
     */
    private void initPullDownPopWindow() {
        if (commonPullDownPopWindow == null) {
            commonPullDownPopWindow = new CommonPullDownPopWindow<>(
                    requireActivity(),
                    filterBeans,
                    "确认环节"
            );
            // A selection in the popup is pushed into the chips first so both views show the same
            // choice before the query changes.
            commonPullDownPopWindow.setCommonPullDownPopWindowCallBack(list -> {
                filterLayout.setList(list);
                calculateFilterList(list);
            });
        }
        // The popup drops down from the search bar each time, keeping the previous check flags.
        commonPullDownPopWindow.show(commonSearchBar);
    }

    @Override
    public MyBaseQuickAdapter createAdapter() {
        SafeEventAdapter adapter = new SafeEventAdapter();

        //点击事件
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            SafeEventListBean bean = adapter.getItem(position);
            String dealFlag = bean.getDealFlag();
            String readOnly = bean.getReadOnly();
            //根据处理状态和只读标记确定打开模式
            String mode = "1";
            if (TextUtils.equals(dealFlag, "0")) {
                if (TextUtils.equals(readOnly, "1")) {
                    mode = "3";
                } else {
                    mode = "2";
                }
            } else if (TextUtils.equals(dealFlag, "1")) {
                if (TextUtils.equals(readOnly, "1")) {
                    mode = "3";
                } else {
                    mode = "2";
                }
            } else if (TextUtils.equals(dealFlag, "3")
                    || TextUtils.equals(dealFlag, "4")
                    || TextUtils.equals(dealFlag, "5")) {
                mode = "3";
            }


            //根据是否有这个对像来判断是不是由隐患排查跳转过来
            String selfCheckId = bean.getSelfCheckId();
            // Rows without a selfCheckId open the plain event page; the others open the
            // examination page, which also receives the selfCheckId.
            if (TextUtils.isEmpty(selfCheckId)) {
                ARouter.getInstance()
                        .build("/message/addSafeEventActivity")
                        .withString("eventId", StrUtil.getDefaultValue(bean.getEventId()))
                        .withString("mode", mode)
                        .withString("dealFlag", dealFlag)
                        .navigation(requireActivity());
            } else {
                ARouter.getInstance()
                        .build("/message/addSafeExaminationToEventActivity")
                        .withString("eventId", StrUtil.getDefaultValue(bean.getEventId()))
                        .withString("mode", mode)
                        .withString("selfCheckId", selfCheckId)
                        .withString("dealFlag", dealFlag)
                        .navigation(requireActivity());
            }
        });

        //长按事件
        adapter.setOnItemLongClickListener((adapter1, view, position) -> {
            SafeEventListBean dataBean = adapter.getItem(position);
            // Rows with dealFlag "1" ignore the long press entirely; for the rest only rows whose
            // createUserFlag is "1" get the delete dialog, and others get a toast.
            if (!StringUtils.equals(dataBean.getDealFlag(), "1")) {
                if (TextUtils.equals(dataBean.getCreateUserFlag(), "1")) {
                    PubDialog pubDialog = new PubDialog(getContext(), false);
                    pubDialog.setTitle("删除此条信息")
                            .setMessage("您确认要删除此条信息吗？")
                            .setConfirm("确定")
                            .setConfirmCallback(() -> {
                                // Null fields go through StrUtil.getDefaultValue before being
                                // sent; the reply comes back through showResult under the delete
                                // URL key and triggers a refresh.
                                Map params = new HashMap<>();
                                params.put("eventId", StrUtil.getDefaultValue(dataBean.getEventId()));
                                params.put("dealFlag", StrUtil.getDefaultValue(dataBean.getDealFlag()));
                                params.put("createUserCode", StrUtil.getDefaultValue(dataBean.getCreateUserCode()));
                                mPresenter.deleteSafeEvent(params, URLs.DELETE_SAFE_EVENT_URL);
                                pubDialog.dismiss();
                            })
                            .setCancelCallback(pubDialog::dismiss);
                    pubDialog.show();
                } else {
                    ToastUtils.show("只能处理当前自己的事件！");
                }
            }
            // Returns true, so the long press is consumed.
            return true;
        });

        return adapter;
    }

    @Override
    public MySwipeRefreshLayout createMySwipeRefreshLayout(View view) {
        // The passed view is not used; the lookup goes through the fragment's own findViewById.
        return findViewById(R.id.swipeRefreshLayout);
    }

    @Override
    public RecyclerView createRecyclerView(View view) {
        return findViewById(R.id.recyclerView);
    }

    @Override
    public void getData(boolean isRefresh) {
        HashMap<String, Object> params = new HashMap<>();
        // Blank search text is left out of the query rather than sent empty.
        if (!TextUtils.isEmpty(keyWords)) {
            params.put("keywords", keyWords);
        }
        // confirmType is sent only on tabs "5" and "6" and only when a non-empty option is chosen.
        if (TextUtils.equals(statusCode, "5") || TextUtils.equals(statusCode, "6")) {
            if (!TextUtils.isEmpty(empType)) {
                params.put("confirmType", empType);
            }
        }
        params.put("statusCode", statusCode);
        // current and rowCount are the inherited paging values that the base refresh and load-more
        // logic manage.
        params.put("current", current);
        params.put("rowCount", rowCount);
        mPresenter.getSafeEventList(params, isRefresh, URLs.GET_SAFE_EVENT_LIST_URL);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(AnyEventType anyEventType) {
        if (anyEventType == null) {
            return;
        }
        // Only event code -1207 reloads the list; any other event reaching this subscriber is
        // ignored.
        if (anyEventType.getEventCode() == -1207) {
            refresh(true);
        }
    }


    @Override
    public void showResult(Object obj, String key) {
        if (TextUtils.equals(key, URLs.GET_SAFE_EVENT_LIST_APP_TITLE_URL)) {
            List<TopNavBarResultBean> topNavBars = (List<TopNavBarResultBean>) obj;
            if (CollectionUtils.isNotEmpty(topNavBars)) {
                // A fresh list replaces any previous tabs, and only the first entry is marked
                // selected, matching the statusCode set below.
                topNavBarBeanList = new ArrayList<>();
                for (int i = 0; i < topNavBars.size(); i++) {
                    TopNavBarResultBean bean = topNavBars.get(i);
                    topNavBarBeanList.add(new TopNavBarBean(
                            bean.getTitle(),
                            bean.getServiceType(),
                            i == 0
                    ));
                }
                commonTopNavBar.setList(topNavBarBeanList);
                statusCode = topNavBarBeanList.get(0).getServiceType();

                //加载列表和各状态数量
                getData(true);
                getSafeEventCount();
            }
        } else if (TextUtils.equals(key, URLs.GET_SAFE_EVENT_LIST_URL)) {
            // The base class's loadData decides whether to replace or append the page.
            loadData((List) obj);
        } else if (TextUtils.equals(key, URLs.GET_SAFE_EVENT_COUNT_URL) && obj instanceof GetSafeEventCountBean) {
            if (CollectionUtils.isNotEmpty(topNavBarBeanList)) {
                GetSafeEventCountBean bean = (GetSafeEventCountBean) obj;
                String draftCount = bean.getDraftCount(); //草稿
                String unConfirmCount = bean.getUnConfirmCount(); //待确认
                String unDealcount = bean.getUnDealcount(); //待处理

                // Tab "1" shows the to-do count, "4" the draft count and "5" the
                // awaiting-confirmation count, and other tabs keep their badge; with tab codes 1,
                // 4, 5 and 6, indexes 0, 1 and 2 get badges.
                for (int i = 0; i < topNavBarBeanList.size(); i++) {
                    TopNavBarBean b = topNavBarBeanList.get(i);
                    if (TextUtils.equals(b.getServiceType(), "1")) {
                        commonTopNavBar.setRedCount(i, unDealcount);
                    } else if (TextUtils.equals(b.getServiceType(), "4")) {
                        commonTopNavBar.setRedCount(i, draftCount);
                    } else if (TextUtils.equals(b.getServiceType(), "5")) {
                        commonTopNavBar.setRedCount(i, unConfirmCount);
                    }
                }
            }
        } else if (TextUtils.equals(key, URLs.DELETE_SAFE_EVENT_URL)) {
            // A finished delete reloads the list and the counts so the removed row and its badge
            // disappear.
            refresh(true);
        }
    }

    //查询待处理、草稿、待确认数
    private void getSafeEventCount() {
        // Only the keywords are sent, so the badges follow the search text but not the selected
        // tab or confirm filter.
        Map params = new HashMap<>();
        if (!TextUtils.isEmpty(keyWords)) {
            params.put("keywords", keyWords);
        }
        mPresenter.getSafeEventCount(params, URLs.GET_SAFE_EVENT_COUNT_URL);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep delivering events to a destroyed fragment.
        EventBusUtils.unregister(this);
    }

    @Override
    public void refresh(boolean showPageLoading) {
        // Each refresh, whether from search, tab switch, filter, delete or the bus event, also
        // reloads the badge counts.
        super.refresh(showPageLoading);
        getSafeEventCount();
    }
}
