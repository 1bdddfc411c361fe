/*
 * Screen that lists to-be-read notices, with keyword search, a multi-select type filter and the
 * paged refresh inherited from BaseLoadDataFragments. getData builds the query from keyWords,
 * processTypeList, current and rowCount and sends it through the presenter. showResult then routes
 * each reply by its URL tag: list pages go to loadData, filter types build the pull-down popup,
 * and the unread check is posted on EventBus as a boolean. A tapped item opens through
 * ToBeReadHelper, except spotCheck processes, which are marked read and routed to the maintenance
 * screen. An EventBus event with code -1249 marks a row read locally and repeats the unread check.
 */
package com.obravik.message_module.ui.toboread.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.routerManager.ToBeReadHelper;
import com.obravik.common_library.ui.base.BaseLoadDataFragments;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.CommonSearchView;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.interfaces.CommonSearchViewInterface;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownPopWindow;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.toboread.adapters.WaitingReadNoticeListAdapter;
import com.obravik.message_module.ui.toboread.presenter.ToBeReadContract;
import com.obravik.message_module.ui.toboread.presenter.ToBeReadPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.message.toberead.GetProcessPerusalMethodBean;
import com.obravik.network_library.model.safe.GetContractLockContrastBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * 待阅界面
 */
@Route(path = "/toboread/toBeReadFragment")
public class ToBeReadFragment extends BaseLoadDataFragments<ToBeReadPresenter> implements ToBeReadContract.View {
    /**
     * Created in createAdapter and read again by onEvent, which checks it for null before use.
     */
    private WaitingReadNoticeListAdapter toBeReadAdapter;
    private CommonSearchView commonSearchView;
    private CommonSearchBar commonSearchBar;
    /**
     * Holds the service types chosen in the filter popup. abstractCalculateFilterList replaces the
     * whole list, and while it is empty getData sends no type filter.
     */
    private List<String> processTypeList = new ArrayList<>();
    /**
     * Built on the first item click, because it needs the host activity cast to BaseMvpActivity.
     */
    private ToBeReadHelper toBeReadHelper;
    private boolean isLoadData; //是否加载新的数据
    /**
     * Built once, from the first non-empty filter-type response. Later filter taps reuse it.
     */
    private CommonPullDownPopWindow<FilterBean> commonPullDownPopWindow;

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int bindLayout() {
        return R.layout.message_ac_to_be_read_to;
    }

    @Override
    public MyBaseQuickAdapter createAdapter() {
        toBeReadAdapter = new WaitingReadNoticeListAdapter();
        toBeReadAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rapid repeat taps are ignored, so one tap opens one screen.
            if (!NoDoubleClickUtils.isDoubleClick()) {
                GetProcessPerusalMethodBean proseBean = toBeReadAdapter.getItem(position);
                if (toBeReadHelper == null) {
                    toBeReadHelper = new ToBeReadHelper((BaseMvpActivity) getActivity());
                }

                // The match is a substring test on the process definition id: any id containing
                // "spotCheck" takes this branch. A null id becomes the default value first, so
                // contains() is never called on null.
                if (StrUtil.getDefaultValue(proseBean.getProcDefId()).contains("spotCheck")) {
                    String key = StrUtil.getDefaultValue(proseBean.getProcInstId());
                    Map<String, Object> map = new HashMap();

                    map.put("procInstId", key);
                    map.put("Id", proseBean.getId());
                    map.put("id", proseBean.getId());
                    map.put("type", proseBean.getType());
                    // This branch marks the record read itself, and the clicked position goes
                    // along with the request.
                    toBeReadHelper.readProcessPerusal(map, URLs.READ_PROCESS_PERUSAL_URL, position);
                    ARouter.getInstance().build("/home/maintenanceActivity").
                            withString("type", "1").withString("procInstId", key).navigation(getActivity());
                    // Returning here keeps router from also handling a spotCheck item.
                    return;
                }
                toBeReadHelper.router(proseBean, position);
            }
        });
        return toBeReadAdapter;
    }

    @Override
    public void findView() {
        // The isRegister check prevents a second registration if findView runs again. EventBus
        // throws when the same subscriber is registered twice.
        if (!EventBusUtils.isRegister(this)) {
            EventBusUtils.register(this);
        }

        ((AutoToolbar) findViewById(R.id.autoToolbar)).setTitle("待阅");
        commonSearchView = (CommonSearchView) findViewById(com.obravik.common_library.R.id.commonSearchView);
        commonSearchView.setHintText("请输入消息相关名称");
        commonSearchView.setAutoSearch(true);
        commonSearchView.setSearchViewInterface(new CommonSearchViewInterface() {
            @Override
            public void getText(String text) {
                // The latest search text becomes keyWords, which getData sends as keyWord only
                // when it is non-empty. The list then reloads through refresh(false).
                keyWords = text;
                refresh(false);
            }

            @Override
            public void getShowMode(boolean isShowAdvancedSearch) {

            }
        });

    }

    @Override
    public FilterLayout createFilterLayout() {
        return findViewById(R.id.filterLayout);
    }

    @Override
    public MySwipeRefreshLayout createMySwipeRefreshLayout() {
        return findViewById(R.id.mSwipeRefreshLayout);
    }

    @Override
    public RecyclerView createRecyclerView() {
        return findViewById(R.id.recyclerView);
    }

    @Override
    public CommonSearchBar createCommonSearchBar() {
        this.commonSearchBar = (CommonSearchBar) findViewById(R.id.commonSearchBar);
        return this.commonSearchBar;
    }

    @Override
    public void commonSearchBarFilterOnClick() {
        // The first tap only requests the type list, and the popup opens when that response
        // reaches showResult. Later taps reopen the existing popup directly.
        if (commonPullDownPopWindow == null) {
            getFilterList();
        } else {
            showPopWindow();
        }
    }

    @Override
    public ToBeReadPresenter initPresenter() {
        return new ToBeReadPresenter();
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void onWidgetClick(View view) {

    }

    //刷新
    private void refreshData() {
        // isLoadData is set here and nothing in this class sets it back. As a result, only the
        // first call from onResume or onHiddenChanged triggers refresh(true).
        if (!isLoadData) {
            isLoadData = true;
            refresh(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The data is loaded when the fragment is either not hidden or currently visible.
        if (!isHidden() || isVisible()) {
            refreshData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment that becomes shown after being hidden also gets its first refresh here, if
        // onResume has not already done it.
        if (!isHidden()) {
            refreshData();
        }
    }

    @Override
    public void isStart() {
        //查询待阅通知列表(刷新未读已读状态)
        mPresenter.getWaitingReadNoticeList(URLs.GET_WAITING_READ_NOTICE_LIST_URL);
    }

    @Override
    public void getData(boolean isShowLoading) {
        // keyWord and the chosen types are sent only when non-empty. Paging uses the inherited
        // current and rowCount.
        Map<String, Object> dataMap = new HashMap<>();
        if (!TextUtils.isEmpty(keyWords)) {
            dataMap.put("keyWord", keyWords);
        }
        if (CollectionUtils.isNotEmpty(processTypeList)) {
            dataMap.put("processTypeList", processTypeList);
        }
        dataMap.put("current", current);
        dataMap.put("rowCount", rowCount);
        // Tagging the request with GET_WAITING_READ_NOTICE_URL makes showResult pass the reply to
        // loadData.
        mPresenter.getProcessPerusal(dataMap, URLs.GET_WAITING_READ_NOTICE_URL, isShowLoading);
    }

    @Override
    public void abstractCalculateFilterList(List<FilterBean> data) {
        // The list is cleared before refilling, so deselected types drop out. An empty selection
        // removes the filter entirely, and the list then reloads from scratch.
        processTypeList.clear();
        for (FilterBean bean : data) {
            processTypeList.add(bean.getServiceType());
        }
        refresh(true);
    }

    @Override
    public void showResult(Object object, String tag) {
        // 获取待阅通知列表(阅读状态刷新)
        if (TextUtils.equals(tag, URLs.GET_WAITING_READ_NOTICE_LIST_URL)) {
            List<GetProcessPerusalMethodBean> dataList = (List<GetProcessPerusalMethodBean>) object;
            // Posts true under code -1255 when at least one unread record came back, and false
            // when the list is empty or null.
            EventBusUtils.post(-1255, CollectionUtils.isNotEmpty(dataList));
        }
        //查询待阅筛选类型列表
        else if (TextUtils.equals(tag, URLs.GET_CONTRACT_LOCK_CONTRAST_URL) && ObjectUtils.isNotEmpty(object)) {
            List<GetContractLockContrastBean> data = (List<GetContractLockContrastBean>) object;
            // An empty type list returns without building the popup, so the next filter tap
            // requests the types again.
            if (!CollectionUtils.isNotEmpty(data)) {
                return;
            }
            ArrayList<FilterBean> filterData = new ArrayList<>();
            for (GetContractLockContrastBean item : data) {
                // Each entry pairs the type's description with its code. Missing values are
                // replaced through getDefaultValue.
                filterData.add(new FilterBean(StrUtil.getDefaultValue(item.getSdDesc()),
                        StrUtil.getDefaultValue(item.getSdCode())));
            }
            // Only the first usable response builds and shows the popup. If a popup already
            // exists, the response is ignored.
            if (commonPullDownPopWindow == null) {
                commonPullDownPopWindow = new CommonPullDownPopWindow<FilterBean>(mActivity, filterData, "待阅类型(可多选)", true);
                setAbstractCommonPullDownPopWindowEvent(commonPullDownPopWindow);
                showPopWindow();
            }

        } else if (TextUtils.equals(tag, URLs.GET_WAITING_READ_NOTICE_URL)) {
            List<GetProcessPerusalMethodBean> dataList = (List<GetProcessPerusalMethodBean>) object;
            loadData(dataList);
        }
    }

    private void getFilterList() {
        Map<String, Object> map = new HashMap<>();
        // The group id selects which lookup list the contrast request returns; its entries fill
        // the type filter.
        map.put("sdGroupid", "PROCESS_CENTER_TYPE_NAME");
        mPresenter.getContractLockContrast(map, URLs.GET_CONTRACT_LOCK_CONTRAST_URL);
    }

    private void showPopWindow() {
        if (commonPullDownPopWindow != null) {
            commonPullDownPopWindow.show(commonSearchBar);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBusUtils.isRegister(this)) {
            EventBusUtils.unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType event) {
        if (event == null) {
            return;
        }
        // 重置待阅状态已读
        if (event.getEventCode() == -1249) {
            Object obj = event.getAnyData();
            if (obj instanceof Integer) {
                int position = (int) obj;
                // The position must lie inside the adapter. For example, with 5 items, positions 0
                // to 4 pass and 5 is skipped.
                if (toBeReadAdapter != null && position >= 0 && toBeReadAdapter.getItemCount() > position) {
                    GetProcessPerusalMethodBean bean = toBeReadAdapter.getItem(position);
                    // The bean is changed in place and only its row is redrawn, so the list is not
                    // reloaded and the scroll position is kept.
                    bean.setReadFlag("1");
                    toBeReadAdapter.notifyItemChanged(position);
                }
            }
            // 重新刷新待阅通知列表
            mPresenter.getWaitingReadNoticeList(URLs.GET_WAITING_READ_NOTICE_LIST_URL);
        }
    }

}
