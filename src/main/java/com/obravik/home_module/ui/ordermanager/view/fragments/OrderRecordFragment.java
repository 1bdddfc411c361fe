/*
 * Shows a paged list of snow work events that the user can narrow down by tab state, keyword,
 * exception filter and, for some roles, a bound vehicle. The tabs, the search bar and the filter
 * chips each set one field: eventState, keyWords or exception. Each then calls refresh, and
 * getData turns the set fields into the list query. Every presenter reply comes back through
 * showResult and is routed by the request URL it was sent with. The user's role codes decide in
 * isStart whether the list loads at once or only after the bound vehicle has been fetched. Events
 * posted on the event bus can also force a reload.
 */
package com.obravik.home_module.ui.ordermanager.view.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.obravik.base_library.utils.eventbus.AnyEventTypes;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.ui.base.BaseLoadDataFragment;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.CommonTopNavBar;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.bean.TopNavBarBean;
import com.obravik.common_library.widgets.dialog.SelectCarDialog;
import com.obravik.common_library.widgets.interfaces.CustomSearchBarCallBack;
import com.obravik.common_library.widgets.interfaces.CustomTopNavBarOnItemListener;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownPopWindow;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.ordermanager.adapters.OrderManagerAdapter;
import com.obravik.home_module.ui.ordermanager.presenter.IOrderManagerContract;
import com.obravik.home_module.ui.ordermanager.presenter.OrderManagerPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.SingleStringBean;
import com.obravik.network_library.model.home.taskOrder.GetSnowWorkEventBean;
import com.obravik.network_library.model.home.taskOrder.GetSnowWorkEventSelectBean;
import com.obravik.network_library.model.home.taskOrder.GetUserBindVehBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderRecordFragment extends BaseLoadDataFragment<IOrderManagerContract.Presenter> implements IOrderManagerContract.View {
    private AutoToolbar autoToolbar;
    private ConstraintLayout topConstraintLayout;
    private TextView topTipsTextView;
    private TextView licenseTextView;
    private TextView bindTextView;
    private CommonTopNavBar commonTopNavBar;
    private CommonSearchBar commonSearchBar;
    private FilterLayout filterLayout;

    private String TAG = getClass().getSimpleName();
    /**
     * Set only by getOrderTaskList; while it is null, queries and the unhandled count are sent
     * without a vehId.
     */
    private GetUserBindVehBean getUserBindVehBean;

    private String keyWords;
    private String eventState;
    /**
     * Holds the code of the first selected filter; an empty string means no exception filter is
     * sent.
     */
    private String exception;

    /**
     * Created lazily on the first reply from the filter-options request and reused after that, so
     * the options are fetched only once.
     */
    private CommonPullDownPopWindow commonPullDownPopWindow;

    /**
     * Only a placeholder; isStart replaces it with a role-dependent list before the nav bar is
     * filled.
     */
    private List<TopNavBarBean> topNavBarBeanList = Arrays.asList(
            new TopNavBarBean("待处理", "1", true),
            new TopNavBarBean("已处理", "3"),
            new TopNavBarBean("我发起", "4"),
            new TopNavBarBean("全部", ""));

    @Override
    public void findView() {
        super.findView();
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBusUtils.register(this);
        autoToolbar = (AutoToolbar) findViewById(R.id.autoToolbar);
        topConstraintLayout = (ConstraintLayout) findViewById(R.id.topConstraintLayout);
        topTipsTextView = (TextView) findViewById(R.id.topTipsTextView);
        licenseTextView = (TextView) findViewById(R.id.licenseTextView);
        bindTextView = (TextView) findViewById(R.id.bindTextView);
        commonTopNavBar = (CommonTopNavBar) findViewById(R.id.commonTopNavBar);
        commonSearchBar = (CommonSearchBar) findViewById(R.id.commonSearchBar);
        filterLayout = (FilterLayout) findViewById(R.id.filterLayout);
        autoToolbar.setTitleSizePX(75);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        bindTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // true lets the user dismiss the dialog, unlike the forced prompt shown when no
                // vehicle is bound.
                showBingDialog(true);
            }
        });
        commonTopNavBar.setCommonTopNavBarOnItemListener(new CustomTopNavBarOnItemListener() {
            @Override
            public void setOnItemClick(TopNavBarBean topNavBarBean) {
                // The tab's service type becomes the eventState query value; the "全部" tab carries
                // an empty string, so getData leaves eventState out.
                eventState = topNavBarBean.getServiceType();
                refresh(true);
            }
        });

        commonSearchBar.setCommonSearchBarCallBack(new CustomSearchBarCallBack() {
            @Override
            public void getSearchStr(String searchStr) {
                keyWords = searchStr;
                refresh(false);
            }

            @Override
            public void filterOnClick() {
                // On the first click the window does not exist yet, so showPopWindow below does
                // nothing; showResult opens the window once the options arrive.
                if (commonPullDownPopWindow == null) {
                    mPresenter.getSnowWorkEventSelect(URLs.GET_SNOW_WORK_EVENT_SELECT_URL);
                }
                showPopWindow();
            }
        });
        // Keeps the pop window's selection and the search bar's red dot in step when chips change
        // in the filter layout, then reloads with the new filter.
        filterLayout.setFilterLayoutItemClickListener((list) -> {
            if (commonPullDownPopWindow != null) {
                commonPullDownPopWindow.notifyAdapterData(list);
            }
            commonSearchBar.setRedImageViewVisibility(CollectionUtils.isNotEmpty(list));
            abstractCalculateFilterList(list);
        });
    }

    @Override
    public void isStart() {
        topNavBarBeanList = new ArrayList<>();
        topNavBarBeanList.add(new TopNavBarBean("待处理", "1", true));
        topNavBarBeanList.add(new TopNavBarBean("已处理", "3"));
        // The "我发起" tab is added only for role 10001 or 10000, so the tab count is 3 or 4
        // depending on the role.
        if (PermissionCodeUtils.checkRoleCode("10001")
                || PermissionCodeUtils.checkRoleCode("10000")) {
            topNavBarBeanList.add(new TopNavBarBean("我发起", "99"));
        }
        topNavBarBeanList.add(new TopNavBarBean("全部", ""));
        commonTopNavBar.setList(topNavBarBeanList);

        // The first tab is always "1", so loading starts with that state to match the tab that is
        // pre-selected.
        eventState = topNavBarBeanList.get(0).getServiceType();
        if (PermissionCodeUtils.checkRoleCode("10001")
                || PermissionCodeUtils.checkRoleCode("10000")) {
            topConstraintLayout.setVisibility(View.GONE);
            // These roles see all events without binding a vehicle, so loading is handed straight
            // to the base class.
            super.isStart();
        } else if (PermissionCodeUtils.checkRoleCode("10002")) {
            topConstraintLayout.setVisibility(View.VISIBLE);
            // The list is not loaded here; it loads only after the vehicle reply reaches
            // getOrderTaskList, which then calls refresh. A user with none of the three role codes
            // gets neither branch.
            mPresenter.getUserBindVeh(URLs.GET_USER_BIND_VEH_URL);
        }
    }

    @Override
    public IOrderManagerContract.Presenter initPresenter() {
        return new OrderManagerPresenter();
    }

    @Override
    public void getData(boolean showDialogFlag) {
        // Empty fields are left out of the request. For example, tab "1", keyword "abc", no
        // vehicle and no filter give {eventState=1, keyWord=abc, current, rowCount}. The current
        // and rowCount values come from the base class's paging state.
        HashMap<String, Object> map = new HashMap<>();
        if (getUserBindVehBean != null) {
            map.put("vehId", getUserBindVehBean.getVehId());
        }
        if (!TextUtils.isEmpty(exception)) {
            map.put("exception", exception);
        }
        if (!TextUtils.isEmpty(eventState)) {
            map.put("eventState", eventState);
        }
        if (!TextUtils.isEmpty(keyWords)) {
            map.put("keyWord", keyWords);
        }
        map.put("current", current);
        map.put("rowCount", rowCount);
        mPresenter.getSnowWorkEventList(map, URLs.GET_SNOW_WORK_EVENT_LIST_URL, showDialogFlag);
    }

    @Override
    public void refresh(boolean showDialog) {
        super.refresh(showDialog);
        // The badge count is filtered by vehicle only; tab, keyword and exception filter do not
        // affect it.
        HashMap<String, Object> map = new HashMap<>();
        if (getUserBindVehBean != null) {
            map.put("vehId", getUserBindVehBean.getVehId());
        }
        mPresenter.getSnowWorkUnhandleCount(map, URLs.GET_SNOW_WORK_UNHANDLE_COUNT_URL);
    }

    @Override
    public RecyclerView createRecyclerView(View rootView) {
        return (RecyclerView) findViewById(R.id.recyclerView);
    }

    @Override
    public MyBaseQuickAdapter createAdapter() {
        OrderManagerAdapter orderManagerAdapter = new OrderManagerAdapter();
        orderManagerAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the event detail page for the tapped row in the hybrid web view, passing
            // isLocation as true.
            GetSnowWorkEventBean getSnowWorkEventBean = orderManagerAdapter.getItem(position);
            ARouter.getInstance().build("/common/hybridWebViewActivity")
                    .withString("toUrl", UrlPath.getInstance().getSnowWorkEventDetailUrl(getSnowWorkEventBean.getEventId()))
                    .withBoolean("isLocation", true)
                    .navigation(requireActivity());
        });
        return orderManagerAdapter;
    }

    @Override
    public MySwipeRefreshLayout createMySwipeRefreshLayout(View rootView) {
        return (MySwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
    }

    @Override
    public boolean createTopMargin() {
        return true;
    }

    @Override
    public void showResult(Object o, String requestCode) {
        if (TextUtils.equals(requestCode, URLs.GET_USER_BIND_VEH_URL)) {
            // Fetching and saving a binding both return the bound vehicle, so both go through the
            // same handler.
            getOrderTaskList(o);
        } else if (TextUtils.equals(URLs.GET_SNOW_WORK_EVENT_LIST_URL, requestCode)) {
            loadData((List) o);
        } else if (TextUtils.equals(requestCode, URLs.ADD_USER_BIND_VEH_URL)) {
            getOrderTaskList(o);
        } else if (TextUtils.equals(requestCode, URLs.GET_SNOW_WORK_EVENT_SELECT_URL)) {
            List<GetSnowWorkEventSelectBean> list = (List<GetSnowWorkEventSelectBean>) o;
            if (CollectionUtils.isNotEmpty(list)) {
                List<FilterBean> filterBeans = new ArrayList<>();
                for (GetSnowWorkEventSelectBean bean : list) {
                    filterBeans.add(new FilterBean(bean.getSdDesc(), bean.getSdCode()));
                }
                // A second reply does not replace an existing window, so the first option list
                // stays in use.
                if (commonPullDownPopWindow == null) {
                    commonPullDownPopWindow = new CommonPullDownPopWindow(requireActivity(), filterBeans, "工单异常状态", false, 58.0F);
                    commonPullDownPopWindow.setCommonPullDownPopWindowCallBack(filterBeanList -> {
                        filterLayout.setList(filterBeanList);
                        commonSearchBar.setRedImageViewVisibility(CollectionUtils.isNotEmpty(filterBeanList));
                        abstractCalculateFilterList(filterBeanList);
                    });
                    // Opened here because the click that asked for the options could not open a
                    // window that did not exist yet.
                    showPopWindow();
                }
            } else {
                ToastUtils.show("没有获取到筛选数据");
            }
        } else if (TextUtils.equals(requestCode, URLs.GET_SNOW_WORK_UNHANDLE_COUNT_URL)) {
            if (o instanceof SingleStringBean) {
                SingleStringBean singleStringBean = (SingleStringBean) o;
                // The unhandled count is shown as a red badge on tab index 0, the "待处理" tab.
                commonTopNavBar.setRedCount(0, StrUtil.getRedPointText(StrUtil.getDefaultValue(singleStringBean.getCount())));
            }
        }
    }

    /**
     * Only the first selected filter's code is used, so with chips [A, B] the query sends A's
     * code. An empty or null list clears the filter before refresh(true) reloads the list.
     */
    public void abstractCalculateFilterList(List<FilterBean> list) {
        if (CollectionUtils.isEmpty(list)) {
            exception = "";
        } else {
            exception = list.get(0).getServiceType();
        }
        refresh(true);
    }

    private void getOrderTaskList(Object o) {
        // An empty reply means no vehicle is bound. The dialog that opens cannot be cancelled, and
        // the list does not load until a vehicle is bound.
        if (ObjectUtils.isEmpty(o)) {
            showBingDialog(false);
            topTipsTextView.setText("未绑定车辆车牌号,请先绑定");
        } else {
            GetUserBindVehBean getUserBindVehBean = (GetUserBindVehBean) o;
            // The stored bean is replaced only when its toString text differs. The list is
            // refreshed either way.
            if (this.getUserBindVehBean == null || !TextUtils.equals(this.getUserBindVehBean.toString(), getUserBindVehBean.toString())) {
                this.getUserBindVehBean = getUserBindVehBean;
            }
            topTipsTextView.setText("已绑定车辆车牌号");
            licenseTextView.setText("【" + StrUtil.getDefaultValue(this.getUserBindVehBean.getLicense()) + "】");
            bindTextView.setVisibility(View.VISIBLE);
            refresh(true);
        }
    }

    private void showBingDialog(boolean isTouchOutCancel) {
        // Receives the current vehicle id, or null while none is bound.
        SelectCarDialog selectCarDialog = new SelectCarDialog(requireActivity(), getUserBindVehBean != null ? getUserBindVehBean.getVehId() : null);
        // The lambda parameter hides the field of the same name, so the vehicle picked in the
        // dialog is the one posted, not the stored one.
        selectCarDialog.setSelectCarDialogCallBack(getUserBindVehBean -> {
            // 上传用户绑定车辆
            HashMap<String, Object> map = new HashMap<>();
            map.put("vehId", getUserBindVehBean.getVehId());
            map.put("license", getUserBindVehBean.getLicense());
            mPresenter.addUserBindVeh(map, URLs.ADD_USER_BIND_VEH_URL, true);
        });
        // One flag sets both back-button and outside-touch cancelling, so the forced prompt cannot
        // be closed either way.
        selectCarDialog.setCancelable(isTouchOutCancel);
        selectCarDialog.setCanceledOnTouchOutside(isTouchOutCancel);
        selectCarDialog.show();
    }

    private void showPopWindow() {
        // Does nothing until showResult has built the window from the filter options.
        if (commonPullDownPopWindow != null) {
            commonPullDownPopWindow.show(commonSearchBar);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(AnyEventTypes anyEventType) {
        if (anyEventType == null) {
            return;
        }
        String eventCode = anyEventType.getEventCode();
        // Only "REFRESH_LIST" is acted on; the reload passes false for the dialog flag.
        if (TextUtils.equals(eventCode, "REFRESH_LIST")) {
            refresh(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unregister(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.home_fragment_order_record;
    }

}
