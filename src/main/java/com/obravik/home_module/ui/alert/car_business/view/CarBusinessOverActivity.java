/*
 * Shows one overdue or pending list of vehicle inspection, insurance or maintenance records,
 * selected by the alarmRemindModel code that ARouter injects. createAdapter uses the code to pick
 * both the adapter and overdueFlag, and getData uses the same code to choose which presenter
 * request to send, with keyword, subsystem filter and paging fields in the map. The presenter
 * answers through showResult, keyed by request url: the subsystem list fills the filter options,
 * and the three record lists go to loadData. Search text, filter changes, the see-all toggle and a
 * REFRESH_TO_DO_LIST event all trigger a reload, and tapping a row opens the matching detail
 * screen.
 */
package com.obravik.home_module.ui.alert.car_business.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.obravik.base_library.utils.eventbus.AnyEventTypes;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.ui.base.BaseLoadDataActivity;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.interfaces.CustomSearchBarCallBack;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownPopWindow;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.alert.car_business.adapter.CarBusinessCheckOverAdapter;
import com.obravik.home_module.ui.alert.car_business.adapter.CarBusinessInsuranceOverAdapter;
import com.obravik.home_module.ui.alert.car_business.adapter.CarBusinessKeepOverAdapter;
import com.obravik.home_module.ui.alert.car_business.presenter.CarBusinessPresenter;
import com.obravik.home_module.ui.alert.car_business.presenter.ICarBusinessContract;
import com.obravik.home_module.ui.upkeep.view.MaintainDetailActivity;
import com.obravik.home_module.ui.upkeep.view.check.YearCheckDetailActivity;
import com.obravik.home_module.ui.upkeep.view.insurance.InsuranceDetailActivity;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.CarKeepBean;
import com.obravik.network_library.model.InsuranceListBean;
import com.obravik.network_library.model.SubsystemBean;
import com.obravik.network_library.model.YearCheckBean;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 已超期的 -- 列表
 */
@Route(path = "/home/car_business/carBusinessOverActivity")
public class CarBusinessOverActivity extends BaseLoadDataActivity<ICarBusinessContract.Presenter> implements ICarBusinessContract.View {

    private FilterLayout filterLayout;
    private CommonSearchBar commonSearchBar;
    private CommonPullDownPopWindow<FilterBean> commonPullDownPopWindow;
    private List<FilterBean> filterBeanList;
    private LinearLayout checkLinearLayout;//点击切换是否查看全部
    private ImageView checkImageView;
    /**
     * Only used for code "24": checkLinearLayout toggles it, and getData turns it into showFlag=1.
     */
    private boolean isSeeAll = false;
    private AutoToolbar autoToolbar;
    private MyBaseQuickAdapter myBaseQuickAdapter;
    /**
     * Set in createAdapter and sent by getData. It is 1 for the overdue codes (16, 20, 10) and 0
     * for the pending codes (26, 25, 24), and it stays 0 if no code matched.
     */
    private int overdueFlag = 0;

    /**
     * Filled by ARouter.inject in findView from the route's extras; used as the toolbar title.
     */
    @Autowired(name = "alarmRemindModelName")
    String alarmRemindModelName;

    /**
     * Route code that decides both the adapter and the request; it is compared as a string
     * everywhere.
     */
    @Autowired(name = "alarmRemindModel")
    String alarmRemindModel;

    /**
     * Service type of the selected subsystem filter, or null when none is selected; getData sends
     * it as systemCode only when it is non-empty.
     */
    private String systemCode;

    @Override
    public MyBaseQuickAdapter createAdapter() {
        //已超期.待办   对应 overdueFlag参数 : 1/0
        if (TextUtils.equals(alarmRemindModel, "16")) {
            overdueFlag = 1;
            myBaseQuickAdapter = new CarBusinessCheckOverAdapter(overdueFlag);
        } else if (TextUtils.equals(alarmRemindModel, "20")) {
            overdueFlag = 1;
            myBaseQuickAdapter = new CarBusinessInsuranceOverAdapter(overdueFlag);
        } else if (TextUtils.equals(alarmRemindModel, "10")) {
            overdueFlag = 1;
            myBaseQuickAdapter = new CarBusinessKeepOverAdapter(overdueFlag);
        } else if (TextUtils.equals(alarmRemindModel, "26")) {
            overdueFlag = 0;
            myBaseQuickAdapter = new CarBusinessCheckOverAdapter(overdueFlag);
        } else if (TextUtils.equals(alarmRemindModel, "25")) {
            overdueFlag = 0;
            myBaseQuickAdapter = new CarBusinessInsuranceOverAdapter(overdueFlag);
        } else if (TextUtils.equals(alarmRemindModel, "24")) {
            overdueFlag = 0;
            myBaseQuickAdapter = new CarBusinessKeepOverAdapter(overdueFlag);
        }
        // An unmatched code returns null here before any click listener is set, and getData sends
        // no request for it either.
        if (myBaseQuickAdapter == null) {
            return null;
        }
        // Clicks inside NoDoubleClickUtils' double-click window are ignored. The item's runtime
        // type picks the detail screen, so each adapter only has to hold its own bean type. The
        // insurance screen receives its bean under "carBean", while the other two use "bean".
        myBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                Object item = myBaseQuickAdapter.getItem(position);
                if (item instanceof YearCheckBean) {
                    YearCheckBean yearCheckBean = (YearCheckBean) item;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", yearCheckBean);
                    readyGo(YearCheckDetailActivity.class, bundle);
                } else if (item instanceof InsuranceListBean) {
                    InsuranceListBean insuranceListBean = (InsuranceListBean) item;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("carBean", insuranceListBean);
                    readyGo(InsuranceDetailActivity.class, bundle);
                } else if (item instanceof CarKeepBean) {
                    CarKeepBean carKeepBean = (CarKeepBean) item;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", carKeepBean);
                    readyGo(MaintainDetailActivity.class, bundle);
                }
            }
        });
        return myBaseQuickAdapter;
    }

    @Override
    public void findView() {
        super.findView();
        // Injection must happen before alarmRemindModel and alarmRemindModelName are read below.
        ARouter.getInstance().inject(this);
        // Registered here and unregistered in onDestroy, so refreshList only receives events while
        // the activity exists.
        EventBusUtils.register(this);
        autoToolbar = findViewById(R.id.autoToolbar);
        filterLayout = findViewById(R.id.filterLayout);
        commonSearchBar = findViewById(R.id.commonSearchBar);

        alarmRemindModel = StrUtil.getDefaultValue(alarmRemindModel, "null");
        autoToolbar.setTitle(StrUtil.getDefaultValue(alarmRemindModelName));

        checkLinearLayout = findViewById(R.id.checkLinearLayout);
        checkImageView = findViewById(R.id.checkImageView);
        // The see-all toggle is only made visible for code "24", the one case where getData sends
        // showFlag.
        if (TextUtils.equals(alarmRemindModel, "24")) {
            checkLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_business_over;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.autoToolbar);
    }

    @Override
    public void initEvent() {

        super.initEvent();
        commonSearchBar.setCommonSearchBarCallBack(new CustomSearchBarCallBack() {
            @Override
            public void filterOnClick() {
                // The filter popup opens only after showResult has built filterBeanList from the
                // subsystem list; before that, or if the list came back empty, the click does
                // nothing. The popup is built once with that list and then reused. Its selection
                // callback feeds calculateFilterList, the same method a FilterLayout item click
                // calls.
                if (CollectionUtils.isNotEmpty(filterBeanList)) {
                    if (commonPullDownPopWindow == null) {
                        commonPullDownPopWindow = new CommonPullDownPopWindow<>(CarBusinessOverActivity.this,
                                filterBeanList, "请选择车辆类型");
                        commonPullDownPopWindow.setCommonPullDownPopWindowCallBack(list -> {
                            calculateFilterList(list);
                        });
                    }
                    commonPullDownPopWindow.show(commonSearchBar);
                }
            }

            @Override
            public void getSearchStr(String searchStr) {
                // keyWords, current and rowCount come from the base class; getData reads keyWords
                // on the next load.
                keyWords = searchStr;
                refresh(false);
            }
        });

        filterLayout.setFilterLayoutItemClickListener(this::calculateFilterList);

        checkLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Flipping the flag swaps the check icon and reloads, so the next getData adds or
                // omits showFlag.
                isSeeAll = !isSeeAll;
                checkImageView.setBackgroundResource(isSeeAll ? R.mipmap.icon_check_green :
                        R.mipmap.icon_check_grey);
                refresh(true);
            }
        });
    }

    /**
     * Applies a filter selection: the FilterLayout shows the chosen items, and only the first
     * item's service type becomes systemCode. For example, choosing an item with service type "A"
     * sets systemCode to "A", marks only the matching entry of filterBeanList as checked and shows
     * the red dot on the search bar. An empty or null list clears systemCode, unchecks every entry
     * and hides the dot. The popup's adapter is then refreshed so its checks match, and the list
     * reloads.
     */
    private void calculateFilterList(List<FilterBean> list) {
        filterLayout.setList(list);
        if (CollectionUtils.isNotEmpty(list)) {
            systemCode = list.get(0).getServiceType();
            commonSearchBar.setRedImageViewVisibility(true);
        } else {
            systemCode = null;
            commonSearchBar.setRedImageViewVisibility(false);
        }
        for (FilterBean filterBean : filterBeanList) {
            filterBean.setCheck(false);
            if (TextUtils.equals(systemCode, filterBean.getServiceType())) {
                filterBean.setCheck(true);
            }
        }
        if (commonPullDownPopWindow != null) {
            commonPullDownPopWindow.notifyAdapterData();
        }
        refresh(true);
    }

    @Override
    public void isStart() {
        // The subsystem request and the first page load are both started here; only the first one
        // feeds the filter options.
        mPresenter.getVehSubsystemList(URLs.VEH_SUBSYSTEM_LIST);
        getData(true);
    }

    @Override
    public RecyclerView createRecyclerView() {
        return findViewById(R.id.contentRecyclerView);
    }

    @Override
    public MySwipeRefreshLayout createMySwipeRefreshLayout() {
        return findViewById(R.id.mSwipeRefreshLayout);
    }

    @Override
    public void getData(boolean visibility) {
        // Builds the request map shared by all three list requests. For example, with code "24",
        // keyword "abc", no filter and see-all on, the map holds keywords, onlyWithRemind=true,
        // overdueFlag=0, current, rowCount and showFlag=1, and it goes to getProjectKeepExceedList
        // with URLs.MAINTAIN_RECORD_LIST.
        Map map = new HashMap();
        if (!TextUtils.isEmpty(keyWords)) {
            map.put("keywords", keyWords);
        }
        if (!TextUtils.isEmpty(systemCode)) {
            map.put("systemCode", systemCode);
        }
        map.put("onlyWithRemind", true);
        map.put("overdueFlag", overdueFlag);
        map.put("current", current);
        map.put("rowCount", rowCount);
        // Each overdue code shares a request with its pending counterpart, and only overdueFlag
        // tells them apart; an unrecognized code sends nothing.
        if (TextUtils.equals(alarmRemindModel, "16") ||
                TextUtils.equals(alarmRemindModel, "26")) {//年检已超期.年检待办
            mPresenter.getInspectionList(map, URLs.INSPECTION_LIST, visibility);
        } else if (TextUtils.equals(alarmRemindModel, "20") ||
                TextUtils.equals(alarmRemindModel, "25")) {//保险已超期.保险待办
            mPresenter.getProjectInsuranceExceedList(map, URLs.INSURANCE_LIST, visibility);
        } else if (TextUtils.equals(alarmRemindModel, "10") ||
                TextUtils.equals(alarmRemindModel, "24")) {//保养已超期.保养待办
            //保养待办勾选查看全部时带上 showFlag
            if (TextUtils.equals(alarmRemindModel, "24")&&isSeeAll) {
                map.put("showFlag", 1);
            }
            mPresenter.getProjectKeepExceedList(map, URLs.MAINTAIN_RECORD_LIST, visibility);
        }
    }

    @Override
    public void showResult(final Object data, String method) {
        // method is the url the presenter was given, so each branch matches the constant used when
        // the request was made.
        if (ObjectUtils.equals(method, URLs.VEH_SUBSYSTEM_LIST)) {
            // An empty or null subsystem result leaves filterBeanList unchanged, which means it
            // stays null if no earlier response filled it. A non-empty result replaces it with a
            // new list of name/code filter entries.
            if (ObjectUtils.isNotEmpty(data)) {
                List<SubsystemBean> list = (List<SubsystemBean>) data;
                filterBeanList = new ArrayList<>();
                for (SubsystemBean bean : list) {
                    FilterBean filterBean = new FilterBean(bean.getSubsystemName(), bean.getSubsystemCode());
                    filterBeanList.add(filterBean);
                }
            }
        } else if (ObjectUtils.equals(method, URLs.INSPECTION_LIST)) {
            // All three record lists go to the base class's loadData; the unchecked casts rely on
            // the presenter returning lists for these urls.
            loadData((List)data);
        } else if (ObjectUtils.equals(method, URLs.INSURANCE_LIST)) {
            loadData((List)data);
        } else if (ObjectUtils.equals(method, URLs.MAINTAIN_RECORD_LIST)) {
            loadData((List)data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(AnyEventTypes anyEventTypes) {
        // Runs on the main thread; events with any other code are ignored.
        if (anyEventTypes == null) return;
        if (TextUtils.equals(anyEventTypes.getEventCode(), "REFRESH_TO_DO_LIST")) {
            refresh(true);
        }
    }

    @Override
    public ICarBusinessContract.Presenter initPresenter() {
        return new CarBusinessPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, matching the registration in findView.
        EventBusUtils.unregister(this);
    }
}
