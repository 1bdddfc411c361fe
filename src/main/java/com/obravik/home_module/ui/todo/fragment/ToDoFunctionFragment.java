/*
 * Shows process menu groups as a scrolling list, with a top tab bar, a search box and a pull-down
 * picker that all move the same list. Data comes from the presenter's "getUserProcessTypeGroup"
 * request, started from onResume or onHiddenChanged, and showResult builds the shared list from
 * it, with an optional leading "常用流程" group made from locally stored codes. The tab beans, the
 * picker's FilterBean entries and the adapter rows are all built from that list in the same order,
 * so one index names the same group in every view. Tab clicks, picker choices and search hits all
 * scroll by that index.
 */
package com.obravik.home_module.ui.todo.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.CommonTopNavBar;
import com.obravik.common_library.widgets.TopLinearSmoothScroller;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.bean.TopNavBarBean;
import com.obravik.common_library.widgets.interfaces.CommonPullDownPopWindowCallBack;
import com.obravik.common_library.widgets.interfaces.CommonSearchBarCallBack;
import com.obravik.common_library.widgets.interfaces.CustomTopNavBarOnItemListener;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownPopWindow;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.todo.adapter.ToDoFunctionItemAdapter;
import com.obravik.home_module.ui.todo.presenter.ITodoContract;
import com.obravik.home_module.ui.todo.presenter.TodoPresenter;
import com.obravik.network_library.model.home.HomePageMenuBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ToDoFunctionFragment extends BaseFragment<ITodoContract.Presenter> implements ITodoContract.View {
    private String TAG = getClass().getSimpleName();
    private CommonTopNavBar commonTopNavBar;
    private CommonSearchBar commonSearchBar;
    private CommonPullDownPopWindow commonPullDownPopWindow;
    private RecyclerView recyclerView;
    /**
     * Groups shown in the list, rebuilt on each non-empty load; null until then, which the search
     * and filter callbacks treat as empty and answer with a toast.
     */
    private List<HomePageMenuBean> list;
    /**
     * Picker entries, one per group in list order; built once when the picker is first opened, and
     * after that only their check flags change.
     */
    private List<FilterBean> filterBeans;
    private List<TopNavBarBean> topNavBarBeanList;


    private ToDoFunctionItemAdapter adapter;
    private boolean isLoadData;
    //记录选择位置
    private int mPosition = 0;

    @Override
    public void showError(String errorMsg) {
        // Clearing the flag lets the next onResume or onHiddenChanged send the request again.
        isLoadData = false;
    }

    @Override
    public int bindLayout() {
        return R.layout.home_fragment_to_do_module;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        commonTopNavBar = findViewById(R.id.commonTopNavBar);
        recyclerView = findViewById(R.id.rv_list);
        commonSearchBar = findViewById(R.id.commonSearchBar);
        commonSearchBar.setCommonSearchBarCallBack(new CommonSearchBarCallBack() {
            @Override
            public void filterOnClick() {
                // The picker is built on the first tap, since its entries need the loaded list;
                // later taps reuse the same window, so its entries are not rebuilt after a reload.
                if (CollectionUtils.isNotEmpty(list)) {
                    if (commonPullDownPopWindow == null) {
                        getFilterList();
                    } else {
                        showPopWindow();
                    }
                } else {
                    ToastUtils.show("数据不能为空，请联系管理员！");
                }
            }

            @Override
            public void getSearchStr(String searchStr) {
                if (CollectionUtils.isNotEmpty(list)) {
                    if (!StringUtils.isEmpty(searchStr)) {
                        // Scrolls to the first group whose name contains the text and flags that
                        // row; the match is a case-sensitive substring test on group names only,
                        // not on their child items. Index i works on both list and adapter data
                        // because the adapter was given list in showResult.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getMenuName().contains(searchStr)) {
                                recyclerView.smoothScrollToPosition(i);
                                adapter.getData().get(i).setSwitchTag(true);
                                adapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    } else {
                        // Empty search text scrolls back to the top.
                        recyclerView.smoothScrollToPosition(0);
                    }
                } else {
                    ToastUtils.show("数据不能为空，请联系管理员！");
                }
            }

            @Override
            public void getDate(String date) {

            }

        });

        commonTopNavBar.setCommonTopNavBarOnItemListener(new CustomTopNavBarOnItemListener() {
            @Override
            public void setOnItemClickPosition(int position) {
                //记录选择位置
                mPosition = position;
                //跳转到锚点
                recyclerView.smoothScrollToPosition(position);

                // Keeps the picker's checked entry in step with the tab; filterBeans is null until
                // the picker has first been opened, and tab index i matches entry i because both
                // come from list in order.
                if (filterBeans != null)

                    for (int i = 0; i < filterBeans.size(); i++) {
                        if (position == i) {
                            filterBeans.get(i).setCheck(true);
                        } else {
                            filterBeans.get(i).setCheck(false);
                        }

                    }

            }
        });

    }

    private void getFilterList() {
        if (CollectionUtils.isNotEmpty(list)) {
            filterBeans = new ArrayList<>();

            if (CollectionUtils.isNotEmpty(list)) {

                String 常用 = "常用";
                FilterBean filterBean;

                // The entry at mPosition starts checked so the picker opens on the current tab;
                // the "常用流程" group is labelled "常用" as on its tab, and null names or codes pass
                // through StrUtil.getDefaultValue.
                for (int i = 0; i < list.size(); i++) {
                    if (i == mPosition) {
                        filterBean = new FilterBean(StrUtil.getDefaultValue(!StringUtils.equals(list.get(i).getMenuName(), "常用流程") ? list.get(i).getMenuName() : 常用), StrUtil.getDefaultValue(list.get(i).getMenuCode()), true);
                    } else {
                        filterBean = new FilterBean(StrUtil.getDefaultValue(!StringUtils.equals(list.get(i).getMenuName(), "常用流程") ? list.get(i).getMenuName() : 常用), StrUtil.getDefaultValue(list.get(i).getMenuCode()), false);

                    }

                    filterBeans.add(filterBean);
                }
            }


            // Always true here, since the only caller runs when the window is null, so the
            // callback below is attached once.
            if (commonPullDownPopWindow == null) {
                commonPullDownPopWindow = new CommonPullDownPopWindow(mActivity, filterBeans, "请选择");
                commonPullDownPopWindow.setCommonPullDownPopWindowCallBack(new CommonPullDownPopWindowCallBack() {
                    @Override
                    public void getFilterList(List list) {
                        if (CollectionUtils.isNotEmpty(list)) {
                            // Only the first selected entry is used.
                            FilterBean filterBean = (FilterBean) list.get(0);
                            MLog.e("getFilterList", list.toString());
                            if (CollectionUtils.isNotEmpty(ToDoFunctionFragment.this.list)) {
                                // Finds the group whose menu code equals the chosen entry's
                                // getServiceType(); the loop does not stop at a match, so with
                                // duplicate codes the last one wins, and with no match nothing
                                // moves.
                                for (int i = 0; i < ToDoFunctionFragment.this.list.size(); i++) {
                                    if (StringUtils.equals(ToDoFunctionFragment.this.list.get(i).getMenuCode(), filterBean.getServiceType())) {
                                        mPosition = i;
                                        commonTopNavBar.setSelectPosition(mPosition);
                                        recyclerView.smoothScrollToPosition(mPosition);
                                    }
                                }
                            }

                        }
                    }
                });
                showPopWindow();
            }
        }


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        MLog.e(TAG, "==onHiddenChanged==" + !isHidden());
        if (!isHidden()) {
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MLog.e(TAG, "==onResume==" + isVisible() + ",isHidden():" + isHidden());
        // Loads when visible or not hidden; the flag in loadData stops a second request when
        // onHiddenChanged fires as well.
        if (isVisible() || !isHidden()) {
            loadData();
        }
    }

    private void loadData() {
        // The flag is set before the request goes out, so onResume and onHiddenChanged firing
        // together send only one request. It is cleared only when the request fails or returns
        // nothing, so otherwise the data loads once for this instance.
        if (!isLoadData) {
            isLoadData = true;
            mPresenter.getUserProcessTypeGroup("getUserProcessTypeGroup");

        }

    }


    private void showPopWindow() {
        if (commonPullDownPopWindow != null) {
            commonPullDownPopWindow.show(commonSearchBar);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }


    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void isStart() {

    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String requestAction) {
        // Only the getUserProcessTypeGroup response is handled here; other actions are ignored.
        if (TextUtils.equals(requestAction, "getUserProcessTypeGroup")) {
            if (ObjectUtils.isNotEmpty(result)) {
                List<HomePageMenuBean> menuBeans = (List<HomePageMenuBean>) result;
                list = new ArrayList<>();
                topNavBarBeanList = new ArrayList<>();
                // A stored JSON array of menu items that seeds the leading group; when absent or
                // empty no such group is added and list matches the server groups one to one.
                String todoFunction = SPUtils.getInstance().getString("ToDoFunction");
                if (!StringUtils.isEmpty(todoFunction)) {
                    HomePageMenuBean bean = new HomePageMenuBean();
                    List<HomePageMenuBean> parseToDoFunctionBean = JSON.parseArray(todoFunction, HomePageMenuBean.class);
                    Collections.reverse(parseToDoFunctionBean);//集合顺序颠倒下
                    bean.setMenuName("常用流程");
                    // This "0" code is what the tab bar and picker get for the leading group.
                    bean.setMenuCode("0");
                    // Example: ten stored entries A..J reverse to J..A and the first eight, J..C,
                    // are kept; with eight or fewer, all are kept. Each kept code is looked up in
                    // every server group's child items in that order, so a code found twice is
                    // added twice and a code not found is dropped, which can leave the group
                    // shorter than eight or empty; it is still added.
                    if (CollectionUtils.size(parseToDoFunctionBean) > 8) {//直接取前8个
                        List<HomePageMenuBean> subList = parseToDoFunctionBean.subList(0, 8);
                        List<HomePageMenuBean> newMenuBeans = new ArrayList<>();
                        for (HomePageMenuBean subBean : subList) {//按本地记录顺序匹配远程返回的数据
                            for (HomePageMenuBean menuBean : menuBeans) {
                                for (HomePageMenuBean homePageMenuBean : menuBean.getMenuList()) {
                                    //如果存在，添加数据
                                    if (StringUtils.equals(subBean.getMenuCode(), homePageMenuBean.getMenuCode())) {
                                        newMenuBeans.add(homePageMenuBean);
                                    }
                                }
                            }
                        }
                        bean.setMenuList(newMenuBeans);
                    } else {
                        List<HomePageMenuBean> newMenuBeans = new ArrayList<>();
                        for (HomePageMenuBean subBean : parseToDoFunctionBean) {//按本地记录顺序匹配远程返回的数据
                            for (HomePageMenuBean menuBean : menuBeans) {
                                for (HomePageMenuBean homePageMenuBean : menuBean.getMenuList()) {
                                    //如果存在，添加数据
                                    if (StringUtils.equals(subBean.getMenuCode(), homePageMenuBean.getMenuCode())) {
                                        newMenuBeans.add(homePageMenuBean);
                                    }
                                }
                            }
                        }
                        bean.setMenuList(newMenuBeans);
                    }
                    list.add(bean);

                }
                // Server groups come after the leading group, so when that group exists every
                // server group's index is shifted by one.
                list.addAll(menuBeans);

                if (CollectionUtils.isNotEmpty(list)) {
                    TopNavBarBean topNavBarBean;
                    for (HomePageMenuBean menuBean : list) {
                        String code = StrUtil.getDefaultValue(menuBean.getMenuCode());

                        // The leading group's tab is labelled "常用", matching its picker entry.
                        if (StringUtils.equals(menuBean.getMenuName(), "常用流程")) {
                            topNavBarBean = new TopNavBarBean("常用", code);
                            topNavBarBeanList.add(topNavBarBean);
                        } else {
                            topNavBarBean = new TopNavBarBean(menuBean.getMenuName(), code);
                            topNavBarBeanList.add(topNavBarBean);
                        }
                    }
                    commonTopNavBar.setList(topNavBarBeanList);
                    // Each load resets the selection to the first tab, while mPosition keeps its
                    // last value.
                    commonTopNavBar.setSelectPosition(0);
                    // Every successful load creates a new adapter and layout manager.
                    adapter = new ToDoFunctionItemAdapter();
                    TopLinearSmoothScroller topLinearSmoothScroller = new TopLinearSmoothScroller(recyclerView.getContext());
                    // Every scroll in this class calls smoothScrollToPosition, which ends up here.
                    // After the default smooth scroll starts, the shared TopLinearSmoothScroller
                    // is given the target and started, and it takes the place of the scroller that
                    // is running.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity) {
                        @Override
                        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                            super.smoothScrollToPosition(recyclerView, state, position);
                            topLinearSmoothScroller.setTargetPosition(position);
                            startSmoothScroll(topLinearSmoothScroller);
                        }

                    };
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setAdapter(adapter);
                    adapter.setNewData(list);
                }
            } else {
                // An empty result clears the flag so the next resume or show asks again; the
                // previous list stays on screen.
                isLoadData = false;
            }
        }
    }


    @Override
    public ITodoContract.Presenter initPresenter() {
        return new TodoPresenter();
    }
}
