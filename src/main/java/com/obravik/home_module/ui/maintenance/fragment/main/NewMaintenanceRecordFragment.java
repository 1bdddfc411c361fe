/*
 * Shows a paged list of maintenance log records that can be filtered by a status tab, a search
 * keyword and a multi-select list of repair shops. Tab clicks, searches, shop filter changes and a
 * matching event-bus event all call refresh, which also asks the presenter for the tab badge
 * counts. getData builds the list request from the shared fields selectTopNavBarBean, keyWords and
 * manufactorList. Presenter replies come back through showResult, which picks the branch by the
 * tag string passed with each request. Shop filter options are fetched only when the filter button
 * is clicked and none are held, then kept in filterBeans.
 */
package com.obravik.home_module.ui.maintenance.fragment.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ObjectUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.ui.base.BaseLoadDataFragment;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.CommonTopNavBar;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.bean.TopNavBarBean;
import com.obravik.common_library.widgets.interfaces.CustomSearchBarCallBack;
import com.obravik.common_library.widgets.interfaces.CustomTopNavBarOnItemListener;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownPopWindow;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.maintenance.adapters.MaintRecordTabListAdapter;
import com.obravik.home_module.ui.maintenance.presenter.IMaintenanceContract;
import com.obravik.home_module.ui.maintenance.presenter.MaintenancePresenter;
import com.obravik.home_module.ui.maintenance.view.record.AddOrderRecordActivity;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.MaintainLogListBean;
import com.obravik.network_library.model.ShopBean;
import com.obravik.network_library.model.home.maintenance.GetMarkCountBean;
import com.obravik.network_library.model.manage.ManufactorListBean;

import org.greenrobot.eventbus.Subscribe;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewMaintenanceRecordFragment extends BaseLoadDataFragment<IMaintenanceContract.Presenter>
        implements IMaintenanceContract.View {
    private CommonTopNavBar commonTopNavBar;
    private CommonSearchBar commonSearchBar;
    private FilterLayout filterLayout;
    private TextView addTextView;


    private String TAG = this.getClass().getSimpleName();
    private CommonPullDownPopWindow<FilterBean> commonPullDownPopWindow;
    /**
     * Stays null until the shop list reply arrives; while it is empty, a filter click starts a
     * fetch instead of opening the popup.
     */
    private List<FilterBean> filterBeans;// 维修厂筛选项List

    /**
     * The service type of each tab is sent as taskStatus, and its position also fixes where the
     * badge counts go: index 0 gets the stay count and index 1 the reject count.
     */
    private List<TopNavBarBean> topNavBarBeanList = Arrays.asList(new TopNavBarBean("待审批", "3", true), new TopNavBarBean("已驳回", "6")
            , new TopNavBarBean("待提交", "2"), new TopNavBarBean("已完成", "10"), new TopNavBarBean("全部", ""));// 任务状态：3=待审批,6=已驳回,2=待提交,10=已完成,空=全部

    /**
     * Defaults to the first tab, so list requests send that tab's status code until another tab is
     * clicked.
     */
    private TopNavBarBean selectTopNavBarBean = topNavBarBeanList.get(0);
    /**
     * Ids of the selected repair shops, rebuilt on every filter change and sent only when
     * non-empty.
     */
    private List<String> manufactorList = new ArrayList<>();
    /**
     * Makes sure the automatic load in onHiddenChanged happens once, on the first time the
     * fragment becomes visible.
     */
    private boolean isFirstLoadData = true;

    @Override
    public IMaintenanceContract.Presenter initPresenter() {
        return new MaintenancePresenter(requireActivity());
    }

    @Override
    public boolean createTopMargin() {
        return true;
    }

    @Override
    public int bindLayout() {
        return R.layout.home_fragment_manitenance_record;
    }

    @Override
    public void findView() {
        super.findView();
        // Paired with the unregister in onDestroyView, so every created view registers exactly
        // once.
        EventBusUtils.register(this);

        commonTopNavBar = findViewById(R.id.commonTopNavBar);
        commonSearchBar = findViewById(R.id.commonSearchBar);
        filterLayout = findViewById(R.id.filterLayout);
        addTextView = findViewById(R.id.addTextView);
        // The add button is shown only when the user passes the role check for code "10000".
        if (PermissionCodeUtils.checkRoleCode("10000")) {
            addTextView.setVisibility(View.VISIBLE);
        } else {
            addTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public MySwipeRefreshLayout createMySwipeRefreshLayout(View baseView) {
        return findViewById(R.id.mSwipeRefreshLayout);
    }

    @Override
    public RecyclerView createRecyclerView(View baseView) {
        return findViewById(R.id.recyclerView);
    }

    @Override
    public MyBaseQuickAdapter createAdapter() {

        MaintRecordTabListAdapter adapter = new MaintRecordTabListAdapter();
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            MaintainLogListBean.RowsBean item = adapter.getItem(i);
            // Ignores taps that come too quickly after another and taps on positions with no item.
            if (!NoDoubleClickUtils.isNotDoubleClick() || item == null) {
                return;
            }

            MaintainLogListBean.RowsBean rowsBean = (MaintainLogListBean.RowsBean) baseQuickAdapter.getData().get(i);
            Bundle bundle = new Bundle();
            // The record id goes under the key "id", unlike the add button, which opens the same
            // activity with no bundle.
            bundle.putString("id", rowsBean.getId());
            readyGo(AddOrderRecordActivity.class, bundle);
        });

        return adapter;
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // 导航点击
        commonTopNavBar.setCommonTopNavBarOnItemListener(new CustomTopNavBarOnItemListener() {
            @Override
            public void setOnItemClick(TopNavBarBean bean) {
                // The tab is stored before refresh(true) so that the next list request carries the
                // new status.
                selectTopNavBarBean = bean;
                refresh(true);
            }
        });
        // 搜索框按钮点击
        commonSearchBar.setCommonSearchBarCallBack(new CustomSearchBarCallBack() {
            @Override
            public void filterOnClick() {
                // 点击了筛选 判断当前有无筛选集合
                if (CollectionUtils.isEmpty(filterBeans)) {
                    // 无，重新拉取数据
                    getShop();
                } else {
                    // 有，直接打开
                    initPullDownPopWindow();
                }
            }

            @Override
            public void getSearchStr(String StrSearch) {
                // Stores the text in the inherited keyWords field; an empty value drops the
                // keyWord parameter in getData.
                keyWords = StrSearch;
                refresh(false);
            }
        });

        // Called when chips are removed in the filter layout, passing the remaining selection.
        filterLayout.setFilterLayoutItemClickListener(list -> calculateFilterList(list));

        commonTopNavBar.setList(topNavBarBeanList);

        addTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                readyGo(AddOrderRecordActivity.class);
            }
        });

    }

    /**
     * Copies each selected FilterBean's service type, which holds the shop id, into
     * manufactorList. For example, selecting shops with ids a and b gives [a, b]. An empty or null
     * list hides the red dot and leaves the parameter out, then the list reloads from the first
     * page.
     */
    private void calculateFilterList(List<FilterBean> list) {
        manufactorList.clear();
        filterLayout.setList(list);

        commonSearchBar.setRedImageViewVisibility(CollectionUtils.isNotEmpty(list));

        if (CollectionUtils.isNotEmpty(list)) {
            for (FilterBean filterBean : list) {
                manufactorList.add(filterBean.getServiceType());
            }
        }

        refresh(true);
    }

    private void getShop() {
        ShopBean shopBean = new ShopBean();
        shopBean.setProjectId(Storage.getInstance().getProjectId());
        // The shop query goes out as a JSON string of a ShopBean holding only the current project
        // id, under the key maintainParam.
        HttpParams httpParams = new HttpParams(URLs.MAINTAIN_TRANSMIT);
        httpParams.put("maintainParam", JSON.toJSONString(shopBean));
        mPresenter.getManufactorList(httpParams);
    }

    private void initPullDownPopWindow() {
        // The popup is built once, with the filterBeans list held at that time, and reused on
        // later filter clicks.
        if (null == commonPullDownPopWindow) {
            commonPullDownPopWindow = new CommonPullDownPopWindow<>(requireActivity(), filterBeans, "维修厂 (可多选)", true);
            commonPullDownPopWindow
                    .setCommonPullDownPopWindowCallBack(list -> {
                        filterLayout.setList(list);
                        calculateFilterList(list);
                    });
        }

        if (null != commonPullDownPopWindow) {
            commonPullDownPopWindow.show(commonSearchBar);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 首次加载 -> 首次加载，显示当前Fragment
        if (isFirstLoadData && !hidden) {
            isFirstLoadData = false;
            refresh(true);
        }
    }

    @Subscribe
    public void onRefresh(AnyEventType anyEventType) {
        if (anyEventType == null) {
            return;
        }

        // Only events with code -1166 reload the list; every other event is ignored.
        if (anyEventType.getEventCode() == -1166) {
            refresh(true);
        }
    }

    @Override
    public void refresh(boolean isRefresh) {
        // Each refresh also fetches the badge counts, so the tab badges stay current after tab,
        // search and filter changes.
        super.refresh(isRefresh);
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectId", Storage.getInstance().getProjectId());
        mPresenter.getMarkCount(params, "getMarkCount");
    }

    @Override
    public void isStart() {
    }

    @Override
    public void getData(boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        // The "全部" tab sends an empty taskStatus rather than leaving the key out.
        if (null != selectTopNavBarBean) {
            params.put("taskStatus", selectTopNavBarBean.getServiceType());
        }
        params.put("projectId", Storage.getInstance().getProjectId());
        // current and rowCount are inherited paging fields.
        params.put("page", current);
        params.put("limit", rowCount);
        if (!TextUtils.isEmpty(keyWords)) {
            params.put("keyWord", keyWords);
        }
        if (CollectionUtils.isNotEmpty(manufactorList)) {
            params.put("manufactorList", manufactorList);
        }
        mPresenter.getMaintainLogList(params, "getMaintainLogList", isRefresh);
    }

    @Override
    public void showResult(Object value, String tag) {
        // Replies are told apart by the tag given when the request was made; list replies of any
        // other type are ignored.
        if (TextUtils.equals(tag, "getMaintainLogList") && value instanceof MaintainLogListBean) {
            MaintainLogListBean listBean = (MaintainLogListBean) value;
            loadData(listBean.getRows());
        } else if (TextUtils.equals(tag, "codeDeleteProxyMaintainLog")) {
            // A "codeDeleteProxyMaintainLog" reply reloads the list from the first page.
            refresh(true);
        } else if ("codeManufactorList".equals(tag)) {
            ManufactorListBean manufactorListBean = (ManufactorListBean) value;
            // With no shops returned, a toast is shown and filterBeans stays unset, so the next
            // filter click fetches again.
            if (ObjectUtils.isEmpty(manufactorListBean.getRows())) {
                ToastUtils.show("未查询到维修店面");
                return;
            }
            List<ManufactorListBean.RowsBean> rows = manufactorListBean.getRows();
                filterBeans = new ArrayList<>();
                for (ManufactorListBean.RowsBean bean : rows) {
                    // Each shop becomes a FilterBean of its name and id, using StrUtil's default
                    // for missing values, so the id is what calculateFilterList later reads back.
                    filterBeans.add(new FilterBean(StrUtil.getDefaultValue(bean.getName()), StrUtil.getDefaultValue(bean.getId())));
                }
            initPullDownPopWindow();
        } else if (TextUtils.equals(tag, "getMarkCount") && value instanceof GetMarkCountBean) {
            GetMarkCountBean getMarkCountBean = (GetMarkCountBean) value;
            // Badge 0 is the first tab and badge 1 the second, which matches the order of
            // topNavBarBeanList.
            commonTopNavBar.setRedCount(0, getMarkCountBean.getStayCount());
            commonTopNavBar.setRedCount(1, getMarkCountBean.getRejectCount());
        }

    }
}
