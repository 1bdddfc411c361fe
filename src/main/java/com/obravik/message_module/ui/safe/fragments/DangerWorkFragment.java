package com.obravik.message_module.ui.safe.fragments;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.AnyEventTypes;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.ui.base.BaseLoadDataFragment;
import com.obravik.common_library.ui.webview.hybrid.HybridWebViewActivity;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.CommonTopNavBar;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.bean.TopNavBarBean;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.dialog.safe.DangerWorkDialog;
import com.obravik.common_library.widgets.dialog.safe.DangerWorkTipsDialog;
import com.obravik.common_library.widgets.dialog.safe.interfaces.DangerWorkDialogCallBack;
import com.obravik.common_library.widgets.interfaces.CustomSearchBarCallBack;
import com.obravik.common_library.widgets.interfaces.CustomTopNavBarOnItemListener;
import com.obravik.common_library.widgets.interfaces.FilterLayoutItemClickListener;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownPopWindow;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.safe.adapters.DangerWorkAdapter;
import com.obravik.message_module.ui.safe.presenter.SafeContract;
import com.obravik.message_module.ui.safe.presenter.SafePresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.safe.AddDangerousBean;
import com.obravik.network_library.model.safe.FindDangerworkListBean;
import com.obravik.network_library.model.safe.FindDangerworkTypeSelectorBean;
import com.obravik.network_library.model.safe.SelectEachDangerworkCountDatasBean;
import com.obravik.network_library.model.safe.SelectExplainByDangerworkTypeBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *@description
 * 危险作业
 */
public class DangerWorkFragment extends BaseLoadDataFragment<SafeContract.Presenter>
        implements SafeContract.View {

    private String TAG = getClass().getSimpleName();

    private CommonBottomChooseDialog commonBottomChooseDialog;

    /**
     * 当前点击更多按钮对应的列表数据
     */
    private FindDangerworkListBean selectDangerworkListBean;
    
    private CommonTopNavBar commonTopNavBar;

    private CommonSearchBar commonSearchBar;

    private LinearLayout rightLinearLayout;

    private TextView addTextView;

    private TextView rightTextView;

    private FilterLayout filterLayout;

    private CommonPullDownPopWindow<FilterBean> commonPullDownPopWindow;

    private AddDangerousBean addDangerousBean;

    /*
    审核列表数据
    */
    private List<TopNavBarBean> topNavBarBeanList;

    /**
     * 当前选中审核列表数据
     */
    private TopNavBarBean selectTopNavBarBean;

    /**
     * 下拉分类数据
     */
    private List<FilterBean> filterBeans;

    /**
     * 筛选后重新设置的下拉分类数据
     */
    private List<FilterBean> newFilterBeans = new ArrayList<>();

    /*
    获取危险作业类别后的操作:
    1调出新增危险作业弹窗
    2调出下拉窗口
    */
    private int dangerType = 0;

    @Override
    public int bindLayout() {
        return R.layout.message_fragment_danger_work;
    }

    @Override
    public MyBaseQuickAdapter createAdapter() {
        DangerWorkAdapter dangerWorkAdapter = new DangerWorkAdapter();
        dangerWorkAdapter.setOnItemClickListener((adapter, view, position) -> {
            FindDangerworkListBean findDangerworkListBean = dangerWorkAdapter.getItem(position);
            HybridWebViewActivity.start(getActivity(), UrlPath.getInstance().getDangerWorkUrl(null,
                findDangerworkListBean.getId(), -1));
        });
        dangerWorkAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            FindDangerworkListBean findDangerworkListBean = dangerWorkAdapter.getItem(position);
            if (view != null) {
                if(view.getId() == R.id.moreImageView){
                    selectDangerworkListBean = findDangerworkListBean;
                    // The bottom dialog is built only once and then reused. Its listener therefore
                    // reads the selectDangerworkListBean field rather than the captured row, so
                    // "删除" always acts on the row whose more button was tapped most recently.
                    if (commonBottomChooseDialog == null) {
                        commonBottomChooseDialog = new CommonBottomChooseDialog(requireActivity());
                        commonBottomChooseDialog.show();
                        List<String> list = Arrays.asList(
                            "删除"
                        );
                        commonBottomChooseDialog.setList(list);
                        commonBottomChooseDialog.setOnItemClickLister(new CommonBottomChooseDialog.OnItemClickLister() {
                            @Override
                            public void onItemClick(int pos) {
                                if(pos == 0){
                                    Map<String, Object> map = new HashMap<>();
                                    // Read the field here, not findDangerworkListBean. The
                                    // lambda-captured row would stay fixed to the first row that
                                    // opened the dialog.
                                    map.put("id", selectDangerworkListBean.getId());
                                    mPresenter.deleteDangerworkById(map, URLs.DELETE_DANGER_WORK_BY_ID_URL);
                                }
                            }
                        });
                    } else {
                        commonBottomChooseDialog.show();
                    }
                }
            }
        });
        return dangerWorkAdapter;
    }

    @Override
    public MySwipeRefreshLayout createMySwipeRefreshLayout(View rootView) {
        return rootView.findViewById(R.id.mSwipeRefreshLayout);
    }

    @Override
    public RecyclerView createRecyclerView(View rootView) {
        return rootView.findViewById(R.id.recyclerView);
    }

    @Override
    public void findView() {
        rightLinearLayout = (LinearLayout) findViewById(R.id.rightLinearLayout);
        commonTopNavBar = (CommonTopNavBar) findViewById(R.id.commonTopNavBar);
        commonSearchBar = (CommonSearchBar) findViewById(R.id.commonSearchBar);
        filterLayout = (FilterLayout) findViewById(R.id.filterLayout);
        addTextView = (TextView) findViewById(R.id.addTextView);
        rightTextView = (TextView) findViewById(R.id.rightTextView);
        // Underlines the statistics link text. setFlags replaces any flags already set on the
        // paint.
        Paint paint = rightTextView.getPaint();
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        paint.setAntiAlias(true);
    }

    @Override
    public void getData(boolean isShowLoadingDialog) {
        // The list cannot be queried until initTopNavBar has picked a tab. Until then getData does
        // nothing, and initTopNavBar triggers the first refresh itself.
        if (selectTopNavBarBean == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("processStatus", selectTopNavBarBean.getServiceType());
        map.put("current", current);
        map.put("rowCount", rowCount);

        // The keyword is sent only when non-empty, so clearing the search box removes the keyword
        // filter.
        if (!TextUtils.isEmpty(keyWords))
            map.put("keyWord", keyWords);

        // When no category is chosen, dangerTypeList is left out entirely, so the list is not
        // filtered by category.
        if (CollectionUtils.isNotEmpty(newFilterBeans)) {
            List<String> list = new ArrayList<>();
            for (FilterBean filterBean : newFilterBeans) {
                list.add(filterBean.getServiceType());
            }
            map.put("dangerTypeList", list);
        }
        mPresenter.selectDangerworkList(map, URLs.SELECT_DANGER_WORK_LIST_URL, isShowLoadingDialog);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Registration is paired with the unregister in onDestroyView, so events stop once the
        // view is gone.
        EventBusUtils.register(this);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        //统计
        rightLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                HybridWebViewActivity.start(getActivity(), UrlPath.getInstance().getDangerStatisticsUrl());
            }
        });
        //审核列表
        commonTopNavBar.setCommonTopNavBarOnItemListener(new CustomTopNavBarOnItemListener() {
            @Override
            public void setOnItemClick(TopNavBarBean topNavBarBean) {
                selectTopNavBarBean = topNavBarBean;
                // Switching tabs changes processStatus in getData, so the list is reloaded with a
                // loading dialog.
                refresh(true);
            }
        });
        //搜索、全部分类筛选框
        commonSearchBar.setCommonSearchBarCallBack(new CustomSearchBarCallBack() {
            @Override
            public void getSearchStr(String searchStr) {
                keyWords = searchStr;
                // Search results reload without a loading dialog.
                refresh(false);
            }

            @Override
            public void filterOnClick() {
                if (CollectionUtils.isEmpty(filterBeans)) {
                    // The category list is not loaded yet. dangerType records that the pull-down
                    // should open once initType receives the categories.
                    dangerType = 2;
                    getDangerType();
                    return;
                }

                initPullDownPopWindow();
            }
        });
        //选择条件后下方的列表,主要是取消选择条件
        filterLayout.setFilterLayoutItemClickListener(new FilterLayoutItemClickListener<FilterBean>() {
            @Override
            public void onItemClick(List<FilterBean> list) {
                // This rebuilds the check state of every category from the chips still shown.
                // Matching is by title, so all categories sharing a title are checked together.
                for (FilterBean filterBean : filterBeans) {
                    filterBean.setCheck(false);
                    for (FilterBean fb : list) {
                        if (TextUtils.equals(filterBean.getTitle(), fb.getTitle())) {
                            filterBean.setCheck(true);
                        }
                    }
                }

                // The pull-down is created lazily and may not exist yet. When it does, it must
                // redraw so its checkmarks match the chips.
                if (commonPullDownPopWindow != null) {
                    commonPullDownPopWindow.notifyAdapterData();
                }

                calculateFilterList(list);

            }
        });
        //新增危险作业
        addTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (CollectionUtils.isEmpty(filterBeans)) {
                    // Same deferral as the filter button. Value 1 makes initType open the add
                    // dialog after the categories arrive.
                    dangerType = 1;
                    getDangerType();
                    return;
                }

                showAddDialog();
            }
        });
    }

    @Override
    public void isStart() {
        Map<String, Object> map = new HashMap<>();
        map.put("selectType", "approvalType");
        // The second argument is the tag that showResult matches on. Here it is a plain string
        // rather than a URL constant.
        mPresenter.selectDangerworkTypeSelector(map, "approvalType");
        // This preloads the categories while dangerType is still 0, so initType only fills
        // filterBeans. Later clicks then skip the request.
        getDangerType();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(AnyEventTypes anyEventTypes) {
        if(anyEventTypes == null) return;
        MLog.e(TAG, "==刷新列表s==" + anyEventTypes.getEventCode());
        if (TextUtils.equals(anyEventTypes.getEventCode(), "REFRESH_TO_DO_LIST")) {
            MLog.e(TAG, "===刷新列表s===");
            refresh(true);
        }
    }

    /**
     * @description 刷新
     */
    @Override
    public void refresh(boolean showLoadingDialog) {
        super.refresh(showLoadingDialog);
        // Every list refresh also reloads the count shown as the badge on the audit tab.
        mPresenter.selectEachDangerworkCountDatas(URLs.SELECT_EACH_DANGER_WORK_COUNT_DATAS_URL);
    }


    /**
     * @description 收到事件码为-1206的事件时在主线程刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(AnyEventType anyEventType) {
        if(anyEventType == null) return;
        MLog.e(TAG, "==刷新列表==" + anyEventType.getEventCode());
        if (-1206 == anyEventType.getEventCode()) {
            MLog.e(TAG, "===刷新列表===");
            refresh(true);
        }
    }

    @Override
    public void showResult(Object result, String s) {
        // Results are routed by tag. "approvalType" and "dangerType" are the plain-string tags
        // passed to selectDangerworkTypeSelector, and the rest are URL constants.
        if (TextUtils.equals(s, "approvalType") && ObjectUtils.isNotEmpty(result)) {
            List<FindDangerworkTypeSelectorBean> findDangerworkTypeSelectorBeans = (List<FindDangerworkTypeSelectorBean>) result;
            if (CollectionUtils.isNotEmpty(findDangerworkTypeSelectorBeans))
                initTopNavBar(findDangerworkTypeSelectorBeans);
        } else if (TextUtils.equals(s, "dangerType") && ObjectUtils.isNotEmpty(result)) {
            List<FindDangerworkTypeSelectorBean> findDangerworkTypeSelectorBeans = (List<FindDangerworkTypeSelectorBean>) result;
            if (CollectionUtils.isNotEmpty(findDangerworkTypeSelectorBeans))
                initType(findDangerworkTypeSelectorBeans);
        } else if (TextUtils.equals(s, URLs.SELECT_DANGER_WORK_LIST_URL)) {
            List<FindDangerworkListBean> findDangerworkListBeans = (List<FindDangerworkListBean>) result;
            loadData(findDangerworkListBeans);
        } else if (TextUtils.equals(s, URLs.SELECT_EXPLAIN_BY_DANGER_WORK_TYPE_URL) && result instanceof SelectExplainByDangerworkTypeBean) {
            SelectExplainByDangerworkTypeBean selectExplainByDangerworkTypeBean = (SelectExplainByDangerworkTypeBean) result;
            // addDangerousBean is always set in the showAddDialog callback before this request is
            // sent, so it holds the type chosen for this explanation.
            DangerWorkTipsDialog dangerWorkTipsDialog = new DangerWorkTipsDialog(requireActivity(), addDangerousBean.getWorkTypeStr(), selectExplainByDangerworkTypeBean.getDangerExplain(), selectExplainByDangerworkTypeBean.getShowTime());
            dangerWorkTipsDialog.setDangerWorkTipsDialogCallBack(() -> {
                HybridWebViewActivity.start(getActivity(), UrlPath.getInstance().getDangerWorkUrl(addDangerousBean.getWorkType(), addDangerousBean.getWorkTypeStr(), addDangerousBean.getApplicantTeam()));
            });
            dangerWorkTipsDialog.show();
        } else if (TextUtils.equals(s, URLs.SELECT_EACH_DANGER_WORK_COUNT_DATAS_URL) && result instanceof SelectEachDangerworkCountDatasBean) {
            SelectEachDangerworkCountDatasBean selectEachDangerworkCountDatasBean = (SelectEachDangerworkCountDatasBean) result;
            // Only the tab whose service type is "1" gets the badge. If no such tab exists, no
            // badge is set.
            if (CollectionUtils.isNotEmpty(topNavBarBeanList)) {
                for (int i = 0; i < topNavBarBeanList.size(); i++) {
                    if (TextUtils.equals(topNavBarBeanList.get(i).getServiceType(), "1")) {
                        commonTopNavBar.setRedCount(i, selectEachDangerworkCountDatasBean.getAuditingNum());
                        break;
                    }
                }
            }
        } else if (TextUtils.equals(s, URLs.DELETE_DANGER_WORK_BY_ID_URL)) {
            ToastUtils.show("删除成功");
            refresh(true);
        }
    }

    @Override
    public SafeContract.Presenter initPresenter() {
        return new SafePresenter();
    }

    @Override
    public boolean createTopMargin() {
        return true;
    }

    /**
     * @description 计算选中的filter对应集合
     */
    private void calculateFilterList(List<FilterBean> list) {
        // The red dot on the search bar marks that at least one category filter is active.
        if (CollectionUtils.isEmpty(list)) {
            commonSearchBar.setRedImageViewVisibility(false);
        } else {
            commonSearchBar.setRedImageViewVisibility(true);
        }
        // newFilterBeans keeps the same list instance and only its contents are replaced. It is
        // never null, which getData relies on.
        newFilterBeans.clear();
        newFilterBeans.addAll(list);
        refresh(true);
    }
    /**
    * @description 获取危险作业类别
    */
    private void getDangerType() {
        Map<String, Object> map = new HashMap<>();
        map.put("selectType", "dangerType");
        mPresenter.selectDangerworkTypeSelector(map, "dangerType");
    }

    /**
     * @description 初始化审批列表
     */
    private void initTopNavBar(List<FindDangerworkTypeSelectorBean> list) {
        topNavBarBeanList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            FindDangerworkTypeSelectorBean findDangerworkTypeSelectorBean = list.get(i);
            boolean isSelect = false;
            // The first tab starts selected, matching selectTopNavBarBean set below.
            if (i == 0) {
                isSelect = true;
            }
            TopNavBarBean topNavBarBean = new TopNavBarBean(findDangerworkTypeSelectorBean.getDicDateName(), findDangerworkTypeSelectorBean.getDicDataCode(), isSelect);
            topNavBarBeanList.add(topNavBarBean);
        }

        // An empty tab list selects nothing, so getData stays inert.
        if (CollectionUtils.isNotEmpty(topNavBarBeanList)) {
            selectTopNavBarBean = topNavBarBeanList.get(0);
            commonTopNavBar.setList(topNavBarBeanList);
            refresh(true);
        }

    }

    /**
     * @description 初始化危险作业类别的集合
     */
    private void initType(List<FindDangerworkTypeSelectorBean> list) {
        filterBeans = new ArrayList<>();
        for (FindDangerworkTypeSelectorBean findDangerworkTypeSelectorBean : list) {
            FilterBean filterBean = new FilterBean(findDangerworkTypeSelectorBean.getDicDateName(), findDangerworkTypeSelectorBean.getDicDataCode());
            filterBeans.add(filterBean);
        }
        // If the category list comes back empty, the pending add or filter action is dropped.
        if (CollectionUtils.isNotEmpty(filterBeans)) {
            if (dangerType == 1) {
                showAddDialog();
            } else if (dangerType == 2) {
                initPullDownPopWindow();
            }
        }
    }

    private void initPullDownPopWindow() {
        // The pull-down is created once and reused, so checked categories persist between
        // openings.
        if (commonPullDownPopWindow == null) {
            commonPullDownPopWindow = new CommonPullDownPopWindow<FilterBean>(requireActivity(), filterBeans, "危险作业类别 (可多选)", true);
            commonPullDownPopWindow.setCommonPullDownPopWindowCallBack(list -> {
                // The chips under the search bar show the picked categories. Choosing a chip
                // re-enters through the FilterLayout listener.
                filterLayout.setList(list);
                calculateFilterList(list);
            });
        }
        if (commonPullDownPopWindow != null)
            commonPullDownPopWindow.show(commonSearchBar);
    }

    /**
     * @description 展示弹窗
     */
    private void showAddDialog() {
        // A fresh dialog is built each time, so it always shows the current filterBeans.
        DangerWorkDialog dangerWorkDialog = new DangerWorkDialog<FilterBean>(requireActivity(), filterBeans);
        dangerWorkDialog.show();
        // Picking a type first fetches that type's explanation. The tips dialog shown in
        // showResult then opens the create page.
        dangerWorkDialog.setDangerWorkDialogCallBack((DangerWorkDialogCallBack<FilterBean>) (dangerWorkTypeBean, title) -> {
            MLog.e(TAG, "得到的数据title:" + title + ",filterBean:" + dangerWorkTypeBean);
            addDangerousBean = new AddDangerousBean();
            addDangerousBean.setApplicantTeam(StrUtil.getDefaultValue(title));
            addDangerousBean.setWorkType(StrUtil.getDefaultValue(dangerWorkTypeBean.getServiceType()));
            addDangerousBean.setWorkTypeStr(StrUtil.getDefaultValue(dangerWorkTypeBean.getTitle()));
            Map<String, Object> map = new HashMap<>();
            map.put("dangerType", addDangerousBean.getWorkType());
            mPresenter.selectExplainByDangerworkType(map, URLs.SELECT_EXPLAIN_BY_DANGER_WORK_TYPE_URL);
        });
    }

}
