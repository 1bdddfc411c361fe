/*
 * Lists quality areas in a paged, searchable, filterable list and opens the add or detail screens
 * from it. The group id, group list and coordinates arrive through ARouter injection in findView
 * and are forwarded unchanged to both of those screens. Every list request is built from the same
 * fields: the injected group list, the three filter id lists, and the inherited keyword, page and
 * page size. The presenter answers through showResult, which picks a branch by the tag string. The
 * filter popup is built from a conditions request on the first filter tap, and the chosen filters
 * are written back into the three lists before a refresh. An EventBus subscription reloads the
 * list when the detail screen deletes an area.
 */
package com.obravik.home_module.ui.patrolarea.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.ui.base.BaseLoadDataActivity;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.bean.FilterTitleBean;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownMultPopWindow;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.patrolarea.adapter.PatrolAreaAdapter;
import com.obravik.home_module.ui.patrolarea.presenter.IPatrolareaPresenter;
import com.obravik.home_module.ui.patrolarea.presenter.PatrolareaPresenter;
import com.obravik.network_library.model.work.AreaInfoConditionBean;
import com.obravik.network_library.model.work.QualityAreaListBean;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @description 质量区域列表页面
 */
@Route(path = "/home/patrolAreaActivity")
public class PatrolAreaActivity extends BaseLoadDataActivity<IPatrolareaPresenter.Presenter> implements IPatrolareaPresenter.View {
    /**
     * Filled by ARouter.inject in findView from the route extras of these names; sent as
     * groupIdList in list and filter-condition requests and forwarded to the add and detail
     * screens.
     */
    @Autowired(name = "evaluateGroupList")
    ArrayList<String> evaluateGroupList;
    @Autowired(name = "evaluateGroupId")
    String evaluateGroupId;
    /**
     * Coordinates kept as strings; this screen only forwards them to the add and detail screens.
     */
    @Autowired(name = "mLat")
    String mLat;
    @Autowired(name = "mLon")
    String mLon;
    private CommonSearchBar commonSearchBar;
    //筛选弹窗
    private CommonPullDownMultPopWindow commonPullDownMultPopWindow;
    //筛选项 项目id
    private ArrayList projectIdList=new ArrayList();
    //筛选项 场所类型
    private ArrayList siteTypeList=new ArrayList();
    //筛选项 区域集id
    private ArrayList localeIdList=new ArrayList();

    @Override
    public void findView() {
        super.findView();
        // Injection has to run before the click handlers below or the list requests read the
        // @Autowired fields.
        ARouter.getInstance().inject(this);
        // Registered here and unregistered in onDestroy, so onEvent only receives events while the
        // screen exists.
        EventBusUtils.register(this);
        commonSearchBar = findViewById(R.id.commonSearchBar);
        findViewById(R.id.submitTextView).setOnClickListener(view -> {
            // A tap that NoDoubleClickUtils treats as a double click is ignored, so one press
            // opens one add screen.
            if (!NoDoubleClickUtils.isDoubleClick()) {
                Bundle bundle = new Bundle();
                bundle.putString("mLat", mLat);
                bundle.putString("mLon", mLon);
                bundle.putString("evaluateGroupId", evaluateGroupId);
                bundle.putSerializable("evaluateGroupList", evaluateGroupList);
                readyGo(PatrolAreaAddActivity.class, bundle);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_patrol_area;
    }

    @Override
    public IPatrolareaPresenter.Presenter initPresenter() {
        return new PatrolareaPresenter();
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.autoToolbar);
    }

    @Override
    public void showResult(Object result, String tag) {
        // Results are told apart by the tag passed to the presenter; a tag matching neither branch
        // is ignored.
        if (StringUtils.equals(tag, "selectQualityAreaList")) {
            loadData((List) result);
        }
       else if(StringUtils.equals(tag, "getAreaInfoCondition")){
            setFilterList((AreaInfoConditionBean)result);
       }
    }


    @Override
    public void isStart() {
        // Initial load with the same parameters as getData; only the last presenter argument
        // differs, true here instead of false. keyWords, current and rowCount come from the base
        // class.
        HashMap<String, Object> map=new HashMap<>();
        map.put("groupIdList", evaluateGroupList);
        map.put("projectIdList", projectIdList);
        map.put("siteTypeList", siteTypeList);
        map.put("localeIdList", localeIdList);
        map.put("keyWord", keyWords);
        map.put("current", current);
        map.put("rowCount", rowCount);
        mPresenter.selectQualityAreaList(map, "selectQualityAreaList", true);
    }

    @Override
    public CommonSearchBar createCommonSearchBar() {
        return findViewById(R.id.commonSearchBar);
    }

    @Override
    public FilterLayout createFilterLayout() {
        return findViewById(R.id.filterLayout);
    }

    @Override
    public MySwipeRefreshLayout createMySwipeRefreshLayout() {
        return findViewById(R.id.swipeRefreshLayout);
    }

    @Override
    public RecyclerView createRecyclerView() {
        return findViewById(R.id.recyclerView);
    }

    @Override
    public MyBaseQuickAdapter createAdapter() {
        MyBaseQuickAdapter<QualityAreaListBean, MyBaseViewHolder> myBaseQuickAdapter = new PatrolAreaAdapter();
        // Passes the tapped row's area id as id plus the injected extras, so the detail screen can
        // load the area and pass the same context on to the edit screen.
        myBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            QualityAreaListBean bean = (QualityAreaListBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getAreasId());
            bundle.putString("mLat", mLat);
            bundle.putString("mLon", mLon);
            bundle.putString("evaluateGroupId", evaluateGroupId);
            bundle.putSerializable("evaluateGroupList", evaluateGroupList);
            readyGo(PatrolAreaDetailActivity.class, bundle);
        });
        return myBaseQuickAdapter;
    }

    @Override
    public void getData(boolean isLoadingMore) {
        // Used for refresh and load-more; current carries whatever page the base class has set, so
        // the map itself does not use isLoadingMore.
        HashMap<String, Object> map=new HashMap<>();
        map.put("groupIdList", evaluateGroupList);
        map.put("projectIdList", projectIdList);
        map.put("siteTypeList", siteTypeList);
        map.put("localeIdList", localeIdList);
        map.put("keyWord", keyWords);
        map.put("current", current);
        map.put("rowCount", rowCount);
        mPresenter.selectQualityAreaList(map, "selectQualityAreaList", false);
    }

    @Override
    public void commonSearchBarFilterOnClick() {
        // The first tap requests filter conditions, and the popup is shown when they arrive; later
        // taps reuse the built popup. If the conditions produced no groups, the popup stays null
        // and the next tap asks again.
        if (commonPullDownMultPopWindow == null) {
            getFilterList();
        } else {
            showPopWindow();
        }
    }


    /**
     * 获取筛选条件
     */
    private void getFilterList(){
        HashMap<String, Object> filterMap=new HashMap<>();
        // Conditions are limited to the same group list that the list requests use.
        filterMap.put("groupIdList", evaluateGroupList);
        mPresenter.getAreaInfoCondition(filterMap,"getAreaInfoCondition");

    }

    /**
     * 筛选条件填充
     * @param  areaInfoConditionBean 筛选条件bean
     */
    private void setFilterList(AreaInfoConditionBean areaInfoConditionBean){
        List<AreaInfoConditionBean.ProjectInfoListBean> projectInfoList= areaInfoConditionBean.getProjectInfoList();
        List<AreaInfoConditionBean.QualityEvaluateTypeListBean> qualityEvaluateTypeList=areaInfoConditionBean.getQualityEvaluateTypeList();
        List<AreaInfoConditionBean.QualityLocaleListBean> qualityLocaleList=areaInfoConditionBean.getQualityLocaleList();

        // Only non-empty condition lists become groups, so the popup has at most three groups, in
        // the order project, site type, area set. Each item is tagged one, two or three, which
        // abstractCalculateFilterList uses to sort the selection back into the right id list.
        List<FilterTitleBean> filterTitleBeanList = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(projectInfoList)){
            List<FilterBean> filterBeanList = new ArrayList<>();
            FilterTitleBean filterTitleBean = new FilterTitleBean();
            filterTitleBean.setMulSelect(true);
            filterTitleBean.setTitle("所属项目(多选)");
            for(AreaInfoConditionBean.ProjectInfoListBean projectInfoListBean:projectInfoList){
                // The label is the project name and the value the project id; the tag one sends
                // the value into projectIdList.
                FilterBean filterBean = new FilterBean(StrUtil.getDefaultValue(projectInfoListBean.getProjectName()),
                        StrUtil.getDefaultValue(projectInfoListBean.getProjectId()), "one");
                filterBeanList.add(filterBean);
            }
            filterTitleBean.setFilterBeanList(filterBeanList);
            filterTitleBeanList.add(filterTitleBean);
        }
        if(CollectionUtils.isNotEmpty(qualityEvaluateTypeList)){
            List<FilterBean> filterBeanList = new ArrayList<>();
            FilterTitleBean filterTitleBean = new FilterTitleBean();
            filterTitleBean.setMulSelect(true);
            filterTitleBean.setTitle("场所类型(可多选)");
            for(AreaInfoConditionBean.QualityEvaluateTypeListBean qualityEvaluateTypeListBean:qualityEvaluateTypeList){
                FilterBean filterBean = new FilterBean(StrUtil.getDefaultValue(qualityEvaluateTypeListBean.getEvaluateTypeName()),
                        StrUtil.getDefaultValue(qualityEvaluateTypeListBean.getEvaluateType()), "two");
                filterBeanList.add(filterBean);
            }
            filterTitleBean.setFilterBeanList(filterBeanList);
            filterTitleBeanList.add(filterTitleBean);
        }
        if(CollectionUtils.isNotEmpty(qualityLocaleList)){
            List<FilterBean> filterBeanList = new ArrayList<>();
            FilterTitleBean filterTitleBean = new FilterTitleBean();
            filterTitleBean.setMulSelect(true);
            filterTitleBean.setTitle("区域集(可多选)");
            for(AreaInfoConditionBean.QualityLocaleListBean qualityLocaleListBean:qualityLocaleList){
                // The local id goes through Integer.valueOf before the default-value call; the tag
                // three sends the value into localeIdList.
                FilterBean filterBean = new FilterBean(StrUtil.getDefaultValue(qualityLocaleListBean.getLocalName()),
                        StrUtil.getDefaultValue(Integer.valueOf(qualityLocaleListBean.getLocalId())), "three");
                filterBeanList.add(filterBean);
            }
            filterTitleBean.setFilterBeanList(filterBeanList);
            filterTitleBeanList.add(filterTitleBean);
        }

        if (CollectionUtils.isNotEmpty(filterTitleBeanList)) {
            commonPullDownMultPopWindow = new CommonPullDownMultPopWindow(PatrolAreaActivity.this, filterTitleBeanList);
            setAbstractCommonPullDownPopWindowEvent(commonPullDownMultPopWindow);
            showPopWindow();
        } else {
            // No groups at all: nothing is shown and the popup field stays null.
            ToastUtils.show( "没有找到筛选数据");
        }
    }

    /**
     * 展示弹窗
     */
    private void showPopWindow(){
        // Guards the case where no popup was built because no filter groups came back.
        if (commonPullDownMultPopWindow != null) {
            commonPullDownMultPopWindow.show(commonSearchBar);
        }
    }

    @Override
    public void abstractCalculateFilterList(List<FilterBean> filterBeanList) {
        // Clearing first makes the three lists match the current selection exactly, so an item
        // that was unselected drops out. A null or empty selection leaves all three empty, which
        // removes every filter.
        projectIdList.clear();
        siteTypeList.clear();
        localeIdList.clear();
        if (CollectionUtils.isNotEmpty(filterBeanList)) {
            for (FilterBean filterBean : filterBeanList) {
                // The tag set in setFilterList decides the target list, and an item with any other
                // tag is dropped. Example: items tagged one with value P1 and three with value L2
                // give projectIdList [P1] and localeIdList [L2], with siteTypeList empty.
                if ((TextUtils.equals(filterBean.getType(),"one"))) {
                    projectIdList.add(filterBean.getServiceType());
                } else if ((TextUtils.equals(filterBean.getType(),"two"))) {
                    siteTypeList.add(filterBean.getServiceType());
                }
                else if ((TextUtils.equals(filterBean.getType(),"three"))) {
                    localeIdList.add(filterBean.getServiceType());
                }
            }
        }

        // Reloads the list with the new filter lists through the base class.
        refresh(false);
    }

    //区域新增、修改或删除后刷新列表
    @Subscribe
    public void onEvent(AnyEventType event) {
        if (event == null) {
            return;
        }
        // The detail screen posts -1229 after a successful delete, so the list reloads and the
        // removed area disappears.
        if (event.getEventCode() == -1229) {
            refresh(false);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, matching the register call in findView.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }
}
