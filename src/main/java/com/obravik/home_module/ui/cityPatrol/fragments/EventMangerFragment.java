/*
 * Hosts the event manager screen: a top tab bar over a pager with one page fragment per entry of a
 * fixed status list, and a tab click jumps to the matching page. After building the pages it asks
 * the presenter for per-status event counts; the reply arrives in showResult and later updates
 * arrive as bus events in onEvent, and both put a number badge on the pending tab and a dot on the
 * draft tab. Bus registration in doBusiness is paired with unregistration in onDestroy.
 */
package com.obravik.home_module.ui.cityPatrol.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ObjectUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.SaveStatePagerAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.widgets.CommonTopNavBar;
import com.obravik.common_library.widgets.NoScrollViewPager;
import com.obravik.common_library.widgets.bean.TopNavBarBean;
import com.obravik.common_library.widgets.interfaces.CustomTopNavBarOnItemListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.cityPatrol.presenter.CityPatrolPresenter;
import com.obravik.home_module.ui.cityPatrol.presenter.ICityPatrolContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.home.cityPatrol.CityEventCountBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventMangerFragment extends BaseFragment<ICityPatrolContract.Presenter> implements ICityPatrolContract.View {
    private CommonTopNavBar commonTopNavBar;
    private NoScrollViewPager viewPager;
    /**
     * Order matters: tab and page positions follow this list, and both count handlers hard-code
     * index 0 for status "1" and index 4 for status "0", so reordering entries means changing
     * those indexes too. The second argument is the status code handed to each page, and only the
     * first entry gets the true flag.
     */
    private List<TopNavBarBean> topNavBarBeanList = Arrays.asList(
            new TopNavBarBean("待处理", "1",true),
            new TopNavBarBean("已处理", "3"),
            new TopNavBarBean("已到达", "4"),
            new TopNavBarBean("全部", ""),
            new TopNavBarBean("草稿", "0")
    );
    private List<Fragment> fragmentList;


    private void getEventCount(){
        HashMap<String, Object> params = new HashMap<>();
        // The request carries an empty parameter map; the same URL constant is what showResult
        // matches to recognize the reply.
        mPresenter.getCityEventCount(params,URLs.GET_CITY_EVENT_COUNT_URL);
    }

    @Override
    public ICityPatrolContract.Presenter initPresenter() {
        return new CityPatrolPresenter();
    }

    @Override
    public int bindLayout() {
        return R.layout.home_fragment_event_manager;
    }

    @Override
    public void doBusiness() {
        // Registered here and released in onDestroy, so count updates reach onEvent only during
        // that span.
        EventBusUtils.register(this);
        commonTopNavBar.setList(topNavBarBeanList);
        fragmentList = new ArrayList<>();
        for (TopNavBarBean bean : topNavBarBeanList) {
            // Pages are created in list order, so page i shows the status of tab i.
            fragmentList.add(EventMangerPageFragment.newInstance(bean.getServiceType()));
        }
        SaveStatePagerAdapter saveStatePagerAdapter = new SaveStatePagerAdapter(getChildFragmentManager(), viewPager, fragmentList);
        viewPager.setAdapter(saveStatePagerAdapter);

        getEventCount();
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        commonTopNavBar = (CommonTopNavBar)findViewById (R.id.commonTopNavBar);
        viewPager = (NoScrollViewPager)findViewById (R.id.viewPager);
        commonTopNavBar.setCommonTopNavBarOnItemListener(new CustomTopNavBarOnItemListener() {
            @Override
            public void setOnItemClickPosition(int position) {
                // Passing false jumps straight to the page without the smooth-scroll animation.
                viewPager.setCurrentItem(position, false);
            }
        });

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void isStart() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no further bus event is delivered while the
        // fragment is torn down.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType eventType) {
        if (eventType == null) return;
        //更新事件管理数量
        if(eventType.getEventCode()==-1221){
            Object anyData = eventType.getAnyData();
            if(anyData instanceof CityEventCountBean){
                CityEventCountBean dayDataBean = (CityEventCountBean)anyData;
                if(TextUtils.equals(dayDataBean.getEventStatus(),"1")){
                    commonTopNavBar.setRedCount(0,dayDataBean.getCountNum());
                }else if(TextUtils.equals(dayDataBean.getEventStatus(),"0")){
                    // The draft tab shows a dot, not a number: it is on only for a non-empty count
                    // other than "0", e.g. "2" shows it while "" or "0" hides it.
                    boolean redPoint = !TextUtils.isEmpty(dayDataBean.getCountNum())&&!TextUtils.equals(dayDataBean.getCountNum(),"0");
                    commonTopNavBar.setRedPoint(4,redPoint);
                }
            }
        }
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showResult(Object dataBean) {

    }

    @Override
    public void showResult(Object dataBean, String url) {
        //更新事件管理数量
        if(TextUtils.equals(url,URLs.GET_CITY_EVENT_COUNT_URL)&& ObjectUtils.isNotEmpty(dataBean)) {
            List<CityEventCountBean> list = (List<CityEventCountBean>) dataBean;
            if (CollectionUtils.isNotEmpty(list)) {
                // Statuses other than "1" and "0" are skipped; if a status appears twice, the
                // later entry's count is what remains on the tab.
                for (CityEventCountBean bean : list) {
                    if (TextUtils.equals(bean.getEventStatus(), "1")) {
                        commonTopNavBar.setRedCount(0, bean.getCountNum());
                    } else if (TextUtils.equals(bean.getEventStatus(), "0")) {
                        commonTopNavBar.setRedPoint(4, !TextUtils.isEmpty(bean.getCountNum())&&!TextUtils.equals(bean.getCountNum(), "0"));
                    }
                }
            }
        }
    }
}
