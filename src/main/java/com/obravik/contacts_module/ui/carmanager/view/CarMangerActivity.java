/*
 * Shows a pull-to-refresh list of vehicles, filtered by a status tab, a vehicle-age band and a
 * search keyword, and shows per-status counts on the tab bar. Taps on the tab bar, search bar,
 * pop-up age picker or filter layout change the selected tab, the selected band or the keywords
 * and then call refresh. refresh also requests the tab counts. The list query is built in getData,
 * and the presenter sends both answers back through showResult, which tells them apart by URL.
 * initData must set both selections before any list query, because getData dereferences them
 * without a null check.
 */
package com.obravik.contacts_module.ui.carmanager.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.ui.base.BaseLoadDataActivity;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.storage.Storage;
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
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.carmanager.adapters.CarMangerAdapter;
import com.obravik.contacts_module.ui.carmanager.presenter.IManageContract;
import com.obravik.contacts_module.ui.carmanager.presenter.ManageKlmyPresenter;
import com.obravik.contacts_module.ui.carmanager.presenter.ManagePresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.CarTabCountBean;
import com.obravik.network_library.model.manage.CarInfoBean;

import org.greenrobot.eventbus.Subscribe;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Registers this screen with ARouter under this path, so callers open it by path and may pass the
 * "showAdd" extra.
 */
@Route(path = "/contacts/carManagerActivity")
public class CarMangerActivity extends BaseLoadDataActivity<IManageContract.Presenter> implements IManageContract.View {
    private CommonTopNavBar commonTopNavBar;
    private CommonSearchBar commonSearchBar;
    private FilterLayout filterLayout;
    private TextView addTextView;

    private CommonPullDownPopWindow commonPullDownPopWindow;

    /**
     * Status tabs: the service type codes "0" to "5" are what getData switches on, and showResult
     * fills the counts in this same index order.
     */
    private List<TopNavBarBean> topNavBarBeanList = Arrays.asList(new TopNavBarBean("全部", "0", true), new TopNavBarBean("在线", "1"), new TopNavBarBean("作业", "2"),
            new TopNavBarBean("离线", "3"), new TopNavBarBean("维修", "4"), new TopNavBarBean("无终端", "5"));
    /**
     * Null until initData picks the first tab.
     */
    private TopNavBarBean selectTopNavBarBean;

    /**
     * Age bands: code "0" means no age limit, and codes "1" to "4" become start and end bounds in
     * both query builders. The filter layout listener clears the check state of these shared
     * objects.
     */
    private List<FilterBean> filterBeanList = Arrays.asList(new FilterBean("全部", "0"), new FilterBean("3年以下", "1"), new FilterBean("3-5年", "2"),
            new FilterBean("5-8年", "3"), new FilterBean("8年以上", "4"));
    /**
     * Null until initData; getVehStatusCount tolerates null but getData does not.
     */
    private FilterBean selectFilterBean;

    /**
     * Set from the intent extra by the generated injector; "0" hides the add button.
     */
    @Autowired(name = "showAdd")
    public String showAdd;

    @Override
    public IManageContract.Presenter initPresenter() {
        if(Storage.getInstance().getLoginInfo().isKlmyDszFlag()) {
            return new ManageKlmyPresenter();
        } else {
            return new ManagePresenter();
        }
    }

    @Override
    public MyBaseQuickAdapter createAdapter() {
        CarMangerAdapter adapter = new CarMangerAdapter();

        // A row tap opens that vehicle's detail page in the shared web activity.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            CarInfoBean carInfoBean = adapter.getItem(position);
            // Repeated taps within the utility's interval are ignored, so the page is not opened
            // twice.
            if (NoDoubleClickUtils.isNotDoubleClick())
            {
                // The role-code check picks which detail URL variant getVehicleDetail builds.
                Boolean isGrayVer = PermissionCodeUtils.checkRoleCode("10002");
                //加载web页面
                String vehicleDetail = UrlPath.getInstance().getVehicleDetail(carInfoBean.getVbiId(), isGrayVer);
                ARouter.getInstance().build("/common/baseWebActivity").withString("toUrl", vehicleDetail).navigation(CarMangerActivity.this);
            }
        });

        return adapter;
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
    public void findView() {
        super.findView();
        // Injection here fills showAdd from the intent before initData reads it.
        ARouter.getInstance().inject(this);
        // Registration enables onTabCount and is undone in onDestroy.
        EventBusUtils.register(this);
        commonTopNavBar = findViewById(R.id.commonTopNavBar);
        commonSearchBar = findViewById(R.id.commonSearchBar);
        filterLayout = findViewById(R.id.filterLayout);
        addTextView = findViewById(R.id.addTextView);
    }


    /**
     * Builds the count query from the age band only; neither the status tab nor the keyword is
     * sent, so every tab gets a count. Example: with band "2" selected, vehAgeStart is "3" and
     * vehAgeEnd is "5". A null band sends only isShowNoTerminal.
     */
    public void getVehStatusCount() {
        HashMap<String, Object> map = new HashMap<>();
        if (selectFilterBean != null) {
            // Unlike getData, which sends the band code here, this sends an empty systemCode.
            map.put("systemCode", "");
            String systemCode = selectFilterBean.getServiceType();
            if (StringUtils.equals("0", systemCode)) {
                map.put("vehAgeStart", "");
                map.put("vehAgeEnd", "");
            } else if (StringUtils.equals("1", systemCode)) {
                map.put("vehAgeStart", "");
                map.put("vehAgeEnd", "3");
            } else if (StringUtils.equals("2", systemCode)) {
                map.put("vehAgeStart", "3");
                map.put("vehAgeEnd", "5");
            } else if (StringUtils.equals("3", systemCode)) {
                map.put("vehAgeStart", "5");
                map.put("vehAgeEnd", "8");
            } else if (StringUtils.equals("4", systemCode)) {
                map.put("vehAgeStart", "8");
                map.put("vehAgeEnd", "");
            }
        }
        map.put("isShowNoTerminal", true);
        // The reply arrives in showResult under VEH_STATUS_COUNT.
        mPresenter.getVehStatusCount(map, URLs.VEH_STATUS_COUNT);
    }

    @Override
    public void getData(boolean fiveRefresh) {
        HashMap<String, Object> map = new HashMap<>();
        String topSystemCode = selectTopNavBarBean.getServiceType();
        // Tab "0" sends an empty onlineStatus, "1" sends "0" and "3" sends "3". Tab "2" sends
        // workStatus "1" instead, and "4" sends enableFlag "3". Any other code, which here is tab
        // "5", sends enableFlag "4".
        if (TextUtils.equals(topSystemCode, "0")) {
            map.put("onlineStatus", "");
        } else if (TextUtils.equals(topSystemCode, "1")) {
            map.put("onlineStatus", "0");
        } else if (TextUtils.equals(topSystemCode, "3")) {
            map.put("onlineStatus", "3");
        } else if (TextUtils.equals(topSystemCode, "2")) {
            map.put("workStatus", "1");
        } else if (TextUtils.equals(topSystemCode, "4")) {
            map.put("enableFlag", "3");
        } else {//无终端
            map.put("enableFlag", "4");
        }

        String bottomSystemCode = selectFilterBean.getServiceType();

        // Same band-to-bounds mapping as getVehStatusCount; an unrecognised code adds no bounds at
        // all.
        if (StringUtils.equals("0", bottomSystemCode)) {
            map.put("vehAgeStart", "");
            map.put("vehAgeEnd", "");
        } else if (StringUtils.equals("1", bottomSystemCode)) {
            map.put("vehAgeStart", "");
            map.put("vehAgeEnd", "3");
        } else if (StringUtils.equals("2", bottomSystemCode)) {
            map.put("vehAgeStart", "3");
            map.put("vehAgeEnd", "5");
        } else if (StringUtils.equals("3", bottomSystemCode)) {
            map.put("vehAgeStart", "5");
            map.put("vehAgeEnd", "8");
        } else if (StringUtils.equals("4", bottomSystemCode)) {
            map.put("vehAgeStart", "8");
            map.put("vehAgeEnd", "");
        }
        // Only a non-empty keyword is sent, so clearing the search box drops the keyword filter.
        if (!TextUtils.isEmpty(keyWords))
            map.put("keywords", keyWords);
        // The band code is also sent as systemCode.
        map.put("systemCode", bottomSystemCode);
        map.put("isShowNoTerminal", true);

        // Paging values come from fields not declared in this class.
        map.put("current", current);
        map.put("rowCount", rowCount);
        // The list reply arrives in showResult under CAR_LIST, and fiveRefresh is passed through
        // unchanged.
        mPresenter.getVehList(map, URLs.CAR_LIST, fiveRefresh);
    }

    @Override
    public int getLayoutId() {
        return R.layout.contacts_ac_car_manager;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.autoToolbar);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        commonTopNavBar.setCommonTopNavBarOnItemListener(new CustomTopNavBarOnItemListener() {
            @Override
            public void setOnItemClick(TopNavBarBean json) {
                // A tab switch replaces the status selection and refreshes with true.
                selectTopNavBarBean = json;
                refresh(true);//顶部tab切换，需要更新数据
            }
        });

        commonSearchBar.setCommonSearchBarCallBack(new CustomSearchBarCallBack() {
            @Override
            public void filterOnClick() {
                // The picker is built once and reused, so its check state persists between
                // openings.
                if (commonPullDownPopWindow == null) {
                    commonPullDownPopWindow = new CommonPullDownPopWindow<>(atys, filterBeanList, "选择年限");

                    commonPullDownPopWindow.setCommonPullDownPopWindowCallBack(new CommonPullDownPopWindowCallBack() {
                        @Override
                        public void getFilterList(List json) {
                            // The picker's result goes through the same path as the filter
                            // layout's.
                            calculateList(json);
                        }
                    });
                }
                commonPullDownPopWindow.show(commonSearchBar);
            }

            @Override
            public void getSearchStr(String searchStr) {
                // The keyword is kept for later queries, and this refresh passes false where the
                // other triggers pass true.
                keyWords = searchStr;
                refresh(false);//搜索框，需要更新数据
            }
        });

        filterLayout.setFilterLayoutItemClickListener(new FilterLayoutItemClickListener<FilterBean>() {
            @Override
            public void onItemClick(List<FilterBean> filterBeans) {
                // Clears check state on the shared band list and redraws the picker if it exists,
                // then applies the layout's remaining selections.
                for (FilterBean filterBean : filterBeanList) {
                    filterBean.setCheck(false);
                }
                if (commonPullDownPopWindow != null)
                    commonPullDownPopWindow.notifyAdapterData();
                calculateList(filterBeans);
            }
        });

        addTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouter.getInstance().build("/contacts/addCarActivity").navigation(atys);
            }
        });

        // Runs after every listener is attached and sets the default selections.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in findView, so events stop reaching a destroyed screen.
        EventBusUtils.unregister(this);
    }

    @Subscribe
    public void onTabCount(AnyEventType childEntity) {
        if (childEntity == null) {
            return;
        }
        // Only event code -1112 triggers a refresh; any other event is ignored.
        if (-1112 == childEntity.getEventCode()) {
            refresh(true);
        }
    }


    @Override
    public void showResult(Object data, String url) {
        // The instanceof guard skips the count update when the payload has another type; indices 0
        // to 5 follow the tab order of topNavBarBeanList.
        if (TextUtils.equals(url, URLs.VEH_STATUS_COUNT) && data instanceof CarTabCountBean) {
            CarTabCountBean carTabCountBean = (CarTabCountBean) data;
            commonTopNavBar.setRedCount(0, carTabCountBean.getTotalCount());
            commonTopNavBar.setRedCount(1, carTabCountBean.getOnlineCount());
            commonTopNavBar.setRedCount(2, carTabCountBean.getWorkCount());
            commonTopNavBar.setRedCount(3, carTabCountBean.getOfflineCount());
            commonTopNavBar.setRedCount(4, carTabCountBean.getRepairCount());
            commonTopNavBar.setRedCount(5, carTabCountBean.getNoTerminalCount());
        } else if (TextUtils.equals(url, URLs.CAR_LIST)) {
            // The list payload is cast without a check and handed to loadData.
            loadData((List) data);
        }
    }

    private void initData() {
        // Only "0" hides the button, so a null or any other value shows it; the login flag below
        // then forces it hidden.
        addTextView.setVisibility(TextUtils.equals(showAdd, "0") ? View.GONE : View.VISIBLE);
        if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()) {
            addTextView.setVisibility(View.GONE);
        }

        commonTopNavBar.setList(topNavBarBeanList);
        // Defaults to the first tab and the "0" band, so the first query has no status or age
        // limit.
        selectTopNavBarBean = topNavBarBeanList.get(0);

        selectFilterBean = filterBeanList.get(0);
    }

    /**
     * 当筛选列表条件变化时，相应的响应
     * 如果筛选条件有多个，则显示多个的筛选列表
     * 如果没有筛选条件 or 选择全部，则重置
     * filterBeans：筛选列表
     */
    private void calculateList(List<FilterBean> filterBeans) {
        // Only the first bean becomes the selection. Example: the list [band "2"] selects band "2"
        // and shows the red marker, while an empty list falls back to band "0" and hides it.
        filterLayout.setList(filterBeans);
        if (CollectionUtils.isNotEmpty(filterBeans)) {
            selectFilterBean = filterBeans.get(0);
            commonSearchBar.setRedImageViewVisibility(true);
        } else {
            selectFilterBean = filterBeanList.get(0);
            commonSearchBar.setRedImageViewVisibility(false);
        }

        refresh(true);//年限筛选，故需要更新数据
    }

    @Override
    public void refresh(boolean fiveRefresh) {
        super.refresh(fiveRefresh);
        getVehStatusCount();
    }

}
