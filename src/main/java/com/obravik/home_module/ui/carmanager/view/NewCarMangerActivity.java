/*
 * Shows a paged list of vehicles filtered by a status tab, an age-range filter and a search
 * keyword, with per-status counts as badges on the tabs. Tab clicks, the search bar, the pull-down
 * popup and the filter layout update selectTopNavBarBean, selectFilterBean or keyWords and then
 * call refresh. refresh runs the base class refresh and then requests the counts, and getData
 * turns the current selections into list request parameters. The presenter's replies come back
 * through showResult, which routes them by tag to the tab badges or to loadData. The activity
 * subscribes to the event bus in findView, leaves it in onDestroy, and refreshes on event code
 * -1112.
 */
package com.obravik.home_module.ui.carmanager.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.ui.base.BaseLoadDataActivity;
import com.obravik.common_library.ui.manage.view.AddCarActivity1;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.CommonTopNavBar;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.bean.TopNavBarBean;
import com.obravik.common_library.widgets.interfaces.CommonPullDownPopWindowCallBack;
import com.obravik.common_library.widgets.interfaces.CustomSearchBarCallBack;
import com.obravik.common_library.widgets.interfaces.CustomTopNavBarOnItemListener;
import com.obravik.common_library.widgets.interfaces.FilterLayoutItemClickListener;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownPopWindow;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.carmanager.adapters.CarMangerAdapter;
import com.obravik.home_module.ui.carmanager.presenter.IManageContract;
import com.obravik.home_module.ui.carmanager.presenter.ManagePresenter;
import com.obravik.network_library.api.ApiUrls;
import com.obravik.network_library.model.CarTabCountBean;
import com.obravik.network_library.model.manage.CarInfoBean;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 *  类描述：新车辆管理界面
 */
public class NewCarMangerActivity extends BaseLoadDataActivity<IManageContract.Presenter> implements IManageContract.View{

    /**
     * Set by the ARouter injector from the intent. Only the value "0" hides the add button; null
     * or any other value shows it.
     */
    public String showAdd;

    private CommonTopNavBar commonTopNavBar;

    private CommonSearchBar commonSearchBar;

    private FilterLayout filterLayout;

    private TextView addTextView;

    private CommonPullDownPopWindow commonPullDownPopWindow;

    /**
     * The current status tab. getData reads it without a null check, so initData has to set it
     * before the first list request.
     */
    private TopNavBarBean selectTopNavBarBean;

    /**
     * The current age filter. It starts as the first option and falls back to it whenever the user
     * clears the filter.
     */
    private FilterBean selectFilterBean;

    /**
     * The list order must match the badge indices 0 to 5 used in showResult, and the service types
     * "0" to "5" are turned into request keys in getData.
     */
    private List<TopNavBarBean> topNavBarBeanList = Arrays.asList(
            new TopNavBarBean("全部","0", true),
            new TopNavBarBean("在线","1"),
            new TopNavBarBean("作业","2"),
            new TopNavBarBean("离线","3"),
            new TopNavBarBean("维修","4"),
            new TopNavBarBean("无终端","5"));

    /**
     * These same FilterBean objects are handed to the pull-down popup. The service types "0" to
     * "4" map to vehAgeStart/vehAgeEnd pairs in both getData and getVehStatusCount.
     */
    private List<FilterBean> filterBeanList = Arrays.asList(
            new FilterBean("全部","0"),
            new FilterBean("3年以下","1"),
            new FilterBean("3-5年","2"),
            new FilterBean("5-8年","3"),
            new FilterBean("8年以上","4")
    );

    @Override
    protected IManageContract.Presenter initPresenter() {
        return new ManagePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_ac_new_car_manager;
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
    public MyBaseQuickAdapter createAdapter() {
        CarMangerAdapter carMangerAdapter = new CarMangerAdapter();
        // Opens the device detail route with the tapped car's vbiId, ignoring taps that
        // NoDoubleClickUtils counts as a double click.
        carMangerAdapter.setOnItemClickListener((adapter, view, position) -> {
            CarInfoBean datum = carMangerAdapter.getItem(position);
            if (NoDoubleClickUtils.isNotDoubleClick()){
                Postcard build = ARouter.getInstance().build("/contacts/deviceDetailActivity");
                build.withString("vbiId", datum.getVbiId());
                build.navigation();
            }
        });
        return carMangerAdapter;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.autoToolbar);
    }

    @Override
    public void findView() {
        super.findView();
        // Runs before initEvent calls initData, which reads showAdd.
        ARouter.getInstance().inject(this);
        // Paired with the unregister call in onDestroy.
        EventBusUtils.register(this);
        commonTopNavBar = findViewById(R.id.commonTopNavBar);
        commonSearchBar = findViewById(R.id.commonSearchBar);
        filterLayout = findViewById(R.id.filterLayout);
        addTextView = findViewById(R.id.addTextView);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        commonTopNavBar.setCommonTopNavBarOnItemListener(new CustomTopNavBarOnItemListener() {
            @Override
            public void setOnItemClick(TopNavBarBean bean) {
                selectTopNavBarBean = bean;
                refresh(true);
            }
        });

        commonSearchBar.setCommonSearchBarCallBack(new CustomSearchBarCallBack() {
            @Override
            public void filterOnClick() {
                // The popup is built once on first use and reused after that. Its callback feeds
                // the chosen options into calculateList.
                if (commonPullDownPopWindow == null) {
                    commonPullDownPopWindow = new CommonPullDownPopWindow(NewCarMangerActivity.this, filterBeanList,"选择年限");
                    commonPullDownPopWindow.setCommonPullDownPopWindowCallBack(new CommonPullDownPopWindowCallBack() {
                        @Override
                        public void getFilterList(List list) {
                            calculateList(list);
                        }
                    });
                }
                commonPullDownPopWindow.show(commonSearchBar);
            }

            @Override
            public void getSearchStr(String str) {
                // The search passes false to refresh, while tab and filter changes pass true.
                // getData only sends keywords when this is non-empty.
                keyWords = str;
                refresh(false);
            }
        });


        filterLayout.setFilterLayoutItemClickListener(new FilterLayoutItemClickListener<FilterBean>() {
            @Override
            public void onItemClick(List<FilterBean> list) {
                // Clears the check flag on every shared option and then redraws the popup, so it
                // no longer shows an old choice. The filter layout's own list is then applied.
                for (FilterBean filterBean : filterBeanList) {
                    filterBean.setCheck(false);
                }
                if (commonPullDownPopWindow!=null){
                    commonPullDownPopWindow.notifyAdapterData();
                }
                calculateList(list);
            }
        });

        addTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                readyGo(AddCarActivity1.class);
            }
        });

        // Sets the default selections after all listeners are attached.
        initData();
    }

    /**
     * 计算用户选择列表
     * @param list
     */
    private void calculateList(List<FilterBean> list){
        // Only the first chosen option becomes the filter. An empty or null list falls back to the
        // "全部" option and hides the search bar's red dot; for example, choosing "3-5年" selects
        // service type "2" and shows the dot.
        filterLayout.setList(list);
        if (CollectionUtils.isNotEmpty(list)){
            selectFilterBean = list.get(0);
            commonSearchBar.setRedImageViewVisibility(true);
        }else {
            selectFilterBean = filterBeanList.get(0);
            commonSearchBar.setRedImageViewVisibility(false);
        }
        refresh(true);
    }

    private void initData() {
        // TextUtils.equals treats null as unequal to "0", so a missing extra leaves the button
        // visible.
        addTextView.setVisibility(TextUtils.equals(showAdd,"0")? View.GONE:View.VISIBLE);
        commonTopNavBar.setList(topNavBarBeanList);
        selectTopNavBarBean = topNavBarBeanList.get(0);
        selectFilterBean = filterBeanList.get(0);
    }

    @Override
    public void getData(boolean loadMore) {
        HttpParams params = new HttpParams(ApiUrls.VEH_LIST);
        String serviceType = selectTopNavBarBean.getServiceType();
        // Each tab sets exactly one key. For example, "在线" (service type "1") sends onlineStatus
        // "0", while "离线" sends onlineStatus "3". Any service type not listed here, including "5",
        // sends enableFlag "4".
        if (TextUtils.equals(serviceType, "0")) {
            //全部
            params.put("onlineStatus", "");
        } else if (TextUtils.equals(serviceType, "1")) {
            //在线
            params.put("onlineStatus", "0");
        }else if (TextUtils.equals(serviceType, "3")) {
            //离线
            params.put("onlineStatus", "3");
        } else if (TextUtils.equals(serviceType, "2")) {
            //作业
            params.put("workStatus", "1");
        } else if (TextUtils.equals(serviceType, "4")) {
            //维修
            params.put("enableFlag", "3");
        } else {
            //无终端
            params.put("enableFlag", "4");
        }

        // An empty string leaves that end of the age range open, so "1" means up to 3 years and
        // "4" means 8 years or more. A service type outside "0" to "4" adds neither key.
        String filterServiceType = selectFilterBean.getServiceType();
        if (StringUtils.equals("0",filterServiceType)){
            params.put("vehAgeStart","");
            params.put("vehAgeEnd","");
        } else if (StringUtils.equals("1",filterServiceType)){
            params.put("vehAgeStart","");
            params.put("vehAgeEnd","3");
        }else if (StringUtils.equals("2",filterServiceType)){
            params.put("vehAgeStart","3");
            params.put("vehAgeEnd","5");
        }else if (StringUtils.equals("3",filterServiceType)){
            params.put("vehAgeStart","5");
            params.put("vehAgeEnd","8");
        }else if (StringUtils.equals("4",filterServiceType)){
            params.put("vehAgeStart","8");
            params.put("vehAgeEnd","");
        }

        if (!TextUtils.isEmpty(keyWords)){
            params.put("keywords", keyWords);
        }

        // The list request sends the age filter's service type as systemCode, whereas
        // getVehStatusCount sends an empty systemCode.
        params.put("systemCode",filterServiceType);
        params.put("isShowNoTerminal",true);
        // current and rowCount are not declared in this class; they come from the base class's
        // paging state.
        params.put("current", current);
        params.put("rowCount", rowCount);
        // The reply arrives in showResult tagged ApiUrls.VEH_LIST.
        mPresenter.getVehList(params, ApiUrls.VEH_LIST, loadMore);
    }

    public void getVehStatusCount() {
        HttpParams params = new HttpParams(ApiUrls.VEH_STATUS_COUNT);
        // The counts use only the age filter, not the tab or the keyword. If no filter is
        // selected, the request carries just isShowNoTerminal.
        if (selectFilterBean!=null){
            params.put("systemCode","");
            String filterServiceType = selectFilterBean.getServiceType();
            if (StringUtils.equals("0",filterServiceType)){
                params.put("vehAgeStart","");
                params.put("vehAgeEnd","");
            } else if (StringUtils.equals("1",filterServiceType)){
                params.put("vehAgeStart","");
                params.put("vehAgeEnd","3");
            }else if (StringUtils.equals("2",filterServiceType)){
                params.put("vehAgeStart","3");
                params.put("vehAgeEnd","5");
            }else if (StringUtils.equals("3",filterServiceType)){
                params.put("vehAgeStart","5");
                params.put("vehAgeEnd","8");
            }else if (StringUtils.equals("4",filterServiceType)){
                params.put("vehAgeStart","8");
                params.put("vehAgeEnd","");
            }
        }
        params.put("isShowNoTerminal",true);
        // The reply arrives in showResult tagged ApiUrls.VEH_STATUS_COUNT.
        mPresenter.getVehStatusCount(params, ApiUrls.VEH_STATUS_COUNT);
    }

    @Subscribe
    public void onTabCount(AnyEventType anyEventType) {
        if (anyEventType == null) {
            return;
        }
        // 刷新车辆列表及各状态数量
        if (-1112 == anyEventType.getEventCode()) {
            refresh(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void refresh(boolean loadMore) {
        // Every refresh therefore reloads both the list, through the base class, and the tab
        // counts.
        super.refresh(loadMore);
        getVehStatusCount();
    }

    @Override
    public void showResult(Object o, String tag) {
        // The instanceof check skips a reply of any other type under this tag. Badge indices
        // follow the order of topNavBarBeanList.
        if (TextUtils.equals(tag,ApiUrls.VEH_STATUS_COUNT) && o instanceof CarTabCountBean){
            CarTabCountBean carTabCountBean = (CarTabCountBean) o;
            commonTopNavBar.setRedCount(0,carTabCountBean.getTotalCount());//全部
            commonTopNavBar.setRedCount(1,carTabCountBean.getOnlineCount());//在线
            commonTopNavBar.setRedCount(2,carTabCountBean.getWorkCount());//作业
            commonTopNavBar.setRedCount(3,carTabCountBean.getOfflineCount());//离线
            commonTopNavBar.setRedCount(4,carTabCountBean.getRepairCount());//维修
            commonTopNavBar.setRedCount(5,carTabCountBean.getNoTerminalCount());//无终端
        } else                     if (TextUtils.equals(tag, ApiUrls.VEH_LIST)) {
            // List replies are passed to the base class's loadData, which receives the refresh or
            // load-more result.
            List<CarInfoBean> data = (List<CarInfoBean>) o;
            loadData(data);
        }
    }
}
