/*
 * Runs a notice screen with two levels of filtering and a pull-down filter popup. A top nav bar
 * with two fixed entries picks the alarm model. A tab row above a ViewPager holds one
 * NoticeTypeFragment per anomaly type from the presenter. The popup narrows one type down to
 * chosen remind models. isStart calls requestUrl, which picks the nav entry from the "position"
 * argument and asks for the type list; the "AlarmTypeList" result builds the tabs, child pages,
 * pager and popup. After that, page changes move the tab highlight and reload the shown child.
 * menuType, typePosition and isOk are shared between the pager callbacks, the popup callbacks and
 * the children, and every resume re-requests the badge counts.
 */
package com.obravik.message_module.ui.notice.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ObjectUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.SaveStatePagerAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.CommonTopNavBar;
import com.obravik.common_library.widgets.bean.TopNavBarBean;
import com.obravik.common_library.widgets.interfaces.CustomTopNavBarOnItemListener;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.notice.adapters.NoticeTabAdapter;
import com.obravik.message_module.ui.notice.presenter.INoticeContract;
import com.obravik.message_module.ui.notice.presenter.NoticePresenter;
import com.obravik.message_module.ui.notice.widget.MessagePullDownNoticePopWindow;
import com.obravik.message_module.ui.notice.widget.interfaces.MessagePullDownNoticePopWindowCallBack;
import com.obravik.network_library.model.NoticeTabBean;
import com.obravik.network_library.model.notice.AlarmCountsBean;
import com.obravik.network_library.model.notice.AlarmRemindModelBean;
import com.obravik.network_library.model.notice.AnomalyTypeNameBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：提醒消息项
 */
public class NoticeFragment extends BaseFragment<INoticeContract.Presenter> implements INoticeContract.View, ViewPager.OnPageChangeListener {
    private String TAG = this.getClass().getSimpleName();

    CommonTopNavBar commonTopNavBar;

    RecyclerView topMenuRecyclerView;
    private NoticeTabAdapter menuTabAdapter;
    /**
     * Its service type becomes alarmModel for every child page and for remind-model queries.
     * requestUrl sets it before the type-list request, and showResult dereferences it when
     * building pages.
     */
    private TopNavBarBean selectTopNavBarBean;//选中的选项

    LinearLayout menuLinearLayout;
    private MessagePullDownNoticePopWindow messagePullDownNoticePopWindow;
    /**
     * Fixed two-entry list, indexed in step with the "position" argument and with badge indices 0
     * and 1 in showResult.
     */
    private List<TopNavBarBean> topNavBarBeanList = Arrays.asList(
            new TopNavBarBean("异常警示", "1", true),
            new TopNavBarBean("异常提示", "2")//提示
    );


    ViewPager viewPager;
    private SaveStatePagerAdapter tabAdapter;
    private List<NoticeTabBean> topMenuTypeList;

    private List<Fragment> fragments;

    /**
     * Type of the page now shown, or "0" before any page is selected. Each child compares its own
     * anomalyType to this in onResume, so only the visible child reloads.
     */
    public String menuType = "0";

    /**
     * Index of the type chosen in the popup, with -1 meaning none. Reset to -1 whenever the nav
     * entry changes.
     */
    private int typePosition = -1;//提醒类型弹框的位置

    /**
     * True only between a popup confirm and the filter being applied. While it is set, onTabChange
     * does not clear the target page's filter.
     */
    private boolean isOk = false;//是否确定

    private static final String ARG_PARAM1 = "position";

    /**
     * A value of 1 opens on the second nav entry; any other value opens on the first.
     */
    private int position =0  ;//0 异常警示 1异常提示


    @Override
    public INoticeContract.Presenter initPresenter() {
        return new NoticePresenter();
    }

    @Override
    public int bindLayout() {
        return R.layout.message_notice_fragment;
    }

    /**
     * Does nothing until initPopWindow has created the popup, which happens only after the type
     * list arrives. After showing the popup, it scans the popup's own list for the highlighted
     * type and loads its remind models when that type differs from typePosition. Each highlighted
     * entry found triggers a load.
     */
    public void filterImageViewOnClick() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            if (messagePullDownNoticePopWindow != null) {
                messagePullDownNoticePopWindow.show(menuLinearLayout);

                List<NoticeTabBean> alertTypeList = messagePullDownNoticePopWindow.getAlertTypeList();
                if (CollectionUtils.isNotEmpty(alertTypeList)) {
                    for (int i = 0 ; i < alertTypeList.size() ; i++){
                        NoticeTabBean noticeTabBean = alertTypeList.get(i);
                        if(noticeTabBean.isBgShwo() && typePosition !=i){
                            typeOnChange(i);
                        }
                    }
                }
            }
        }

    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {

    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so onRefresh receives events only while
        // the fragment exists.
        EventBusUtils.register(this);
        commonTopNavBar = findViewById(R.id.commonTopNavBar);
        menuLinearLayout = findViewById(R.id.menuLinearLayout);
        topMenuRecyclerView = findViewById(R.id.topMenuRecyclerView);
        viewPager = findViewById(R.id.view_pager);
        findViewById(R.id.filterImageView).setOnClickListener(v -> filterImageViewOnClick());

        // Without arguments, position stays 0 and the first nav entry is used.
        if (getArguments() != null) {
            position= getArguments().getInt(ARG_PARAM1);
        }

        // Must run after the views are found above, because initEvent wires listeners onto them.
        initEvent();
    }

    @Override
    public void isStart() {
        requestUrl();
    }

    @Override
    public void onWidgetClick(View view) {

    }

    private void initEvent() {
        // Choosing a nav entry clears the popup choice and each child's remind-model filter, gives
        // each child the new alarm model, and schedules a delayed reload. Before the type list
        // arrives, fragments is null and nothing is reloaded.
        commonTopNavBar.setList(topNavBarBeanList);
        commonTopNavBar.setCommonTopNavBarOnItemListener(new CustomTopNavBarOnItemListener() {
            @Override
            public void setOnItemClick(TopNavBarBean topNavBarBean) {
                selectTopNavBarBean = topNavBarBean;
                typePosition = -1;
                    if (CollectionUtils.isNotEmpty(fragments)) {
                        for (Fragment fragment : fragments) {
                            // The cast holds because showResult fills fragments only with
                            // NoticeTypeFragment instances.
                            NoticeTypeFragment fragment1 = (NoticeTypeFragment) fragment;
                            fragment1.setAlarmRemindModelList(null);
                            fragment1.setAlarmModel(selectTopNavBarBean.getServiceType());
                            fragment1.refresh();
                        }
                    }

            }
        });

        menuTabAdapter = new NoticeTabAdapter();
        topMenuRecyclerView.setAdapter(menuTabAdapter);

        // Moves the pager only when the tapped tab's type differs from menuType. onPageSelected
        // then does the highlight and reload, so tapping the shown tab does nothing.
        menuTabAdapter.setOnItemClickListener((adapter, view, position) -> {
            NoticeTabBean item = menuTabAdapter.getItem(position);
            if (!TextUtils.equals(menuType, item.getType())) {
                viewPager.setCurrentItem(position);
            }
        });

    }

    @Override
    public void onResume() {
        // Badge counts are re-requested on every resume, and also when a child or the event bus
        // calls this method.
        mPresenter.selectAlarmCount("AlarmCount");
        super.onResume();
    }

    /**
     * The selected nav entry must be set before the type-list request, because that result reads
     * selectTopNavBarBean.
     */
    public void requestUrl() {
        if (position == 1) {
            selectTopNavBarBean = topNavBarBeanList.get(1);
            commonTopNavBar.setSelectPosition(1);
        } else {
            commonTopNavBar.setSelectPosition(0);
            selectTopNavBarBean = topNavBarBeanList.get(0);
        }
        mPresenter.selectAlarmTypeList("AlarmTypeList");

    }

    @Override
    public void showResult(Object result) {

    }

    /**
     * Dispatches on the request tag that each presenter call was given: "AlarmRemindModel",
     * "AlarmTypeList" or "AlarmCount".
     */
    @Override
    public void showResult(Object result, String request) {
        if (TextUtils.equals("AlarmRemindModel", request)) {
            // Each remind model becomes a name/type pair for the popup's remind list. A null or
            // empty result gives an empty list, and nothing is kept if the popup is not yet built.
            List<AlarmRemindModelBean> alarmRemindModelList = (List) result;
            List<NoticeTabBean> optinList = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(alarmRemindModelList)) {
                for (int i = 0; i < alarmRemindModelList.size(); i++) {
                    NoticeTabBean noticeTabBean = new NoticeTabBean();
                    noticeTabBean.setName(alarmRemindModelList.get(i).getAlarmRemindModelName());
                    noticeTabBean.setType(alarmRemindModelList.get(i).getAlarmRemindModel());
                    optinList.add(noticeTabBean);
                }
            }
            if (messagePullDownNoticePopWindow != null) {
                messagePullDownNoticePopWindow.setRemindTypeList(optinList);
            }

        } else if (TextUtils.equals("AlarmTypeList", request)) {//获取类型tab
            // An empty result leaves any earlier tabs and pages in place. A non-empty one rebuilds
            // the tab list and child pages from scratch, with the first tab highlighted.
            if (ObjectUtils.isEmpty(result)) return;
            List<AnomalyTypeNameBean> objectList = (List) result;
            if (CollectionUtils.isNotEmpty(objectList)) {
                topMenuTypeList = new ArrayList<>();
                fragments = new ArrayList<>();
                for (int i = 0; i < objectList.size(); i++) {
                    NoticeTabBean noticeTabBean = new NoticeTabBean();
                    if (i == 0) {
                        noticeTabBean.setBgShwo(true);
                    }
                    noticeTabBean.setName(objectList.get(i).getAnomalyTypeName());
                    noticeTabBean.setType(objectList.get(i).getAnomalyType());
                    topMenuTypeList.add(noticeTabBean);
                    Fragment fragment = NoticeTypeFragment.newInstance(topMenuTypeList.get(i).getType());
                    NoticeTypeFragment fragment1 = (NoticeTypeFragment) fragment;
                    // Every new page starts with the alarm model of the nav entry currently
                    // selected.
                    fragment1.setAlarmModel(selectTopNavBarBean.getServiceType());
                    fragments.add(fragment);
                }
                menuTabAdapter.setNewData(topMenuTypeList);

                tabAdapter = new SaveStatePagerAdapter(getChildFragmentManager(), viewPager, fragments);
                viewPager.setAdapter(tabAdapter);
                viewPager.addOnPageChangeListener(this);
                // The limit equals the page count, so the pager keeps every child alive and each
                // child's filter and data survive swiping.
                viewPager.setOffscreenPageLimit(fragments.size());

                viewPager.setCurrentItem(0);
                // Builds the popup only on the first type list. Later type lists reuse the
                // existing popup and its original copy of the types.
                initPopWindow();
            }
        }
        else if (TextUtils.equals("AlarmCount", request)  && result instanceof AlarmCountsBean  ) {
            AlarmCountsBean alarmCountsBean = (AlarmCountsBean) result;
            String  alarmAbnormalCount = StrUtil.getDefaultValue(alarmCountsBean.getAlarmAbnormalCount());
            commonTopNavBar.setRedCount(0,alarmAbnormalCount);
            String  alarmAlertCount = StrUtil.getDefaultValue(alarmCountsBean.getAlarmAlertCount());
            commonTopNavBar.setRedCount(1,alarmAlertCount);
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Updates menuType only when position is inside the tab list, while onTabChange still
        // runs.
        if (CollectionUtils.isNotEmpty(topMenuTypeList) && topMenuTypeList.size() > position) {
            menuType = topMenuTypeList.get(position).getType();
        }
        onTabChange(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Delivered on the main thread. Only the event with this code is handled, by rerunning
     * onResume so the badge counts are fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(AnyEventType msg) {
        if (msg.getEventCode() == -1136) {
            onResume();
        }
    }

    /**
     * Applies a confirmed remind-model filter to the page at typePosition and reloads it at once,
     * without refresh's delay. The size check skips the update when typePosition is past the end.
     * Resetting isOk afterwards means later page changes clear the filter again.
     */
    private void setFragmentAmList(List<String> alarmRemindModelList) {
        if (CollectionUtils.isNotEmpty(fragments) && fragments.size() > typePosition) {
            Fragment fragment = fragments.get(typePosition);
            if (fragment instanceof NoticeTypeFragment) {
                NoticeTypeFragment fragment1 = (NoticeTypeFragment) fragment;
                fragment1.setAlarmRemindModelList(alarmRemindModelList);
                fragment1.requestUrl();
            }
        }
        isOk =false;
    }

    /**
     * Clears the page's remind-model filter and reloads it. Callers pass pager positions, which
     * index fragments directly.
     */
    private void setFragmentAmList(int position) {
        //设置异常提醒模块
        NoticeTypeFragment fragment = (NoticeTypeFragment) fragments.get(position);
        fragment.setAlarmRemindModelList(null);
        fragment.requestUrl();
    }

    /**
     * Highlights only the tab at position, mirrors that index in the popup, and, unless a popup
     * confirm is in progress, reloads that page unfiltered.
     */
    private void onTabChange(int position) {
        if (CollectionUtils.isNotEmpty(topMenuTypeList)) {
            for (int i = 0; i < topMenuTypeList.size(); i++) {
                if (i == position) {
                    topMenuTypeList.get(i).setBgShwo(true);
                } else {
                    topMenuTypeList.get(i).setBgShwo(false);
                }
            }
        }
        menuTabAdapter.notifyDataSetChanged();
        if (messagePullDownNoticePopWindow != null) {
            messagePullDownNoticePopWindow.notifyAlertTypePosition(position);
        }
        MLog.e(TAG, "==========onTabChange========");
        if (!isOk) {//未点击弹框确定
            setFragmentAmList(position);
        }
    }


    /**
     * 初始化筛选
     */
    private void initPopWindow() {
        // Copies each tab, so highlight changes made inside the popup do not change the tab row's
        // beans.
        List<NoticeTabBean> list = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(topMenuTypeList)) {
            for (int i = 0; i < topMenuTypeList.size(); i++) {
                NoticeTabBean source = topMenuTypeList.get(i);
                NoticeTabBean newBean = new NoticeTabBean();
                newBean.setName(source.getName());
                newBean.setType(source.getType());
                newBean.setBgShwo(source.isBgShwo());
                list.add(newBean);
            }
        }
        if(messagePullDownNoticePopWindow == null){
            messagePullDownNoticePopWindow = new MessagePullDownNoticePopWindow(requireActivity(),
                    list);
            messagePullDownNoticePopWindow.setMessagePullDownNoticePopWindowCallBack(new MessagePullDownNoticePopWindowCallBack() {
                @Override
                public void onConfirm(List<String> alarmRemindModelList) {
                    // The order matters here. isOk is set first so that the page change caused by
                    // setCurrentItem does not clear the filter. setFragmentAmList then applies the
                    // chosen remind models and clears isOk.
                    isOk = true;
                    viewPager.setCurrentItem(typePosition);
                    setFragmentAmList(alarmRemindModelList);
                    if(messagePullDownNoticePopWindow != null){
                        messagePullDownNoticePopWindow.dismiss();
                    }

                }

                @Override
                public void onClickPosition(int position) {
                    // Reloads remind models only when the tapped type differs from the one already
                    // chosen.
                    if (typePosition != position) {
                        typeOnChange(position);
                    }
                }
            });
        }
    }

    /**
     * Records the chosen type, highlights it in the popup and clears the old remind list. It then
     * queries remind models for that type and the current alarm model, and the answer returns to
     * showResult under "AlarmRemindModel".
     */
    private void typeOnChange(int position) {
        typePosition = position;
        if (messagePullDownNoticePopWindow != null) {
            messagePullDownNoticePopWindow.notifyAlertTypePosition(position);
            messagePullDownNoticePopWindow.clearRemindTypeList();
            List<NoticeTabBean> alertTypeList = messagePullDownNoticePopWindow.getAlertTypeList();
            if (CollectionUtils.isNotEmpty(alertTypeList) && alertTypeList.size() > position) {

                NoticeTabBean noticeTabBean = alertTypeList.get(position);
                HashMap<String, Object> map = new HashMap<>();
                map.put("anomalyType", noticeTabBean.getType());
                map.put("alarmModel", selectTopNavBarBean.getServiceType());
                mPresenter.selectAlarmRemindModelList(map, "AlarmRemindModel");
            }
        }

    }


    /**
     * 新建NoticeFragment
     */
    public static NoticeFragment newInstance(int position) {
        NoticeFragment fragment = new NoticeFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, position);
        fragment.setArguments(args);
        return fragment;
    }
}
