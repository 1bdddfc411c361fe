/*
 * Hosts two SealsFragment pages in a ViewPager linked to a TabLayout whose tabs use a custom
 * layout. It recolours the selected tab's label and has the page at index 1 call getDataTo the
 * first time its tab is selected. initEventAndData builds the pages, the adapter and the tabs in
 * that order and registers for bus events, and onDestroy clears the page list and unregisters.
 * isStart asks the presenter for user info under the code "getUserInfo", and the matching
 * showResult branch stores the returned name, session id, phone and employee code in SPUtils. Bus
 * events with codes -1172 and -1173 make every page call getDataTo.
 */
package com.obravik.home_module.ui.equip.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.tabs.TabLayout;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.SaveStatePagerAdapter;
import com.obravik.common_library.widgets.AutoButton;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.equip.fragment.SealsFragment;
import com.obravik.home_module.ui.equip.presenter.ISealsContract;
import com.obravik.home_module.ui.equip.presenter.SealsPresenter;
import com.obravik.network_library.model.equip.UserBean;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import decor.DecorViewHelper;

@Route(path = "/home/sealActivity")
public class SealActivity extends BaseMvpActivity<ISealsContract.Presenter> implements ISealsContract.View, TabLayout.OnTabSelectedListener {

    TabLayout tabLayout;
    ViewPager vpFacility;
    AutoButton autoButton;
    /**
     * Tab labels by position; tabView indexes this array with each page index, so it needs at
     * least as many entries as listFacility has pages.
     */
    private String[] title = {"待办","已办"};
    private List<Fragment> listFacility;
    /**
     * Whether the page at index 1 has already been asked to load from onTabSelected; it starts
     * false, so the first selection of that tab calls getDataTo once.
     */
    private boolean isShow1;
    /**
     * Starts true because the page at index 0 is shown first, so selecting tab 0 never calls
     * getDataTo from onTabSelected.
     */
    private boolean isShow0 = true;

    /**
     * Walks every tab and colours its custom label green if the tab is at the selected tab's
     * position and dark grey otherwise; it relies on tabView having set a custom view on each tab.
     */
    private void changeView(TabLayout.Tab tab) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            //拿到选项卡的布局
            View tabs = tabLayout.getTabAt(i).getCustomView();
            //根据id获取textView
            TextView textView = tabs.findViewById(R.id.tv_text);
            if (i == tab.getPosition()) {
                textView.setTextColor(getResources().getColor(R.color.base_color_75D126));
            } else {
                textView.setTextColor(getResources().getColor(R.color.base_color_333333));
            }

        }
    }

    /**
     * Inflates one custom tab view per page, sets its label from title, colours index 0 as
     * selected to match the pager's starting page, and attaches the view to the existing tab at
     * that index if there is one.
     */
    private void tabView() {
        for (int i = 0; i < listFacility.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.view_tab_tos,null);
            DecorViewHelper.getInstance().apply(view);
            TextView tabText = view.findViewById(R.id.tv_text);
            tabText.setText(title[i]);
            if (i ==0){
                tabText.setTextColor(getResources().getColor(R.color.base_color_75D126));
            }else {
                tabText.setTextColor(getResources().getColor(R.color.base_color_333333));
            }
            if (tabLayout.getTabAt(i) != null) {
                tabLayout.getTabAt(i).setCustomView(view);
            }
        }
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public ISealsContract.Presenter initPresenter() {
        return new SealsPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_seal;
    }

    @Override
    public void initEventAndData() {
        // Registered here and unregistered in onDestroy, so onEvent receives AnyEventType posts
        // only while the activity is alive.
        EventBusUtils.register(this);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        vpFacility = (ViewPager) findViewById(R.id.vp_facility);
        autoButton = (AutoButton) findViewById(R.id.btn_auto);
        autoButton.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(AddSealsActivity.class);
            }
        });
        listFacility = new ArrayList<>();
        listFacility.add(SealsFragment.newInstance(0));
        listFacility.add(SealsFragment.newInstance(1));
        SaveStatePagerAdapter pagerAdapter = new SaveStatePagerAdapter(getSupportFragmentManager(),vpFacility, listFacility);
        vpFacility.setAdapter(pagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, which is why tabView runs
        // afterwards: custom views set before this call would be discarded.
        tabLayout.setupWithViewPager(vpFacility);
        tabLayout.addOnTabSelectedListener(this);
        // With two pages the limit is 2, so neither fragment is destroyed when the user switches
        // tabs.
        vpFacility.setOffscreenPageLimit(listFacility.size());
        tabView();
    }

    /**
     * Index of the page currently shown, either 0 or 1 with the two pages built in
     * initEventAndData.
     */
    public int getTabPosition(){
        return vpFacility.getCurrentItem();
    }

    @Override
    public void showResult(Object val) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showResult(Object val, String code) {
        // Only responses tagged with the code sent in isStart are handled, and the value is cast
        // to UserBean on that basis.
        if (StringUtils.equals(code,"getUserInfo")){
            UserBean bean = (UserBean) val;
            SPUtils.getInstance().put("equipName",bean.getUserObject().getUserName());
            SPUtils.getInstance().put("sessionId",bean.getUserObject().getSessionId());
            SPUtils.getInstance().put("equipPhone",bean.getUserObject().getAttributes().getMobileno());
            SPUtils.getInstance().put("equipUserId",bean.getUserObject().getAttributes().getEmpcode());
        }
    }

    @Override
    public void isStart() {
        Map<String,Object> map = new HashMap<>();
        map.put("crmMethod","com.primeton.eos.oa.sealmobile.getUserInfo.biz.ext");
        // The code passed here comes back as the code argument of showResult(Object, String).
        mPresenter.crmUser(map,"getUserInfo");
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        changeView(tab);
        // Each tab triggers getDataTo once; the flag is set before the call, so later selections
        // of the same tab only recolour the labels.
        if (tab.getPosition() == 0 && !isShow0){
            isShow0 = true;
            ((SealsFragment)listFacility.get(tab.getPosition())).getDataTo();
        }else if (tab.getPosition() == 1 && !isShow1){
            isShow1 = true;
            ((SealsFragment)listFacility.get(tab.getPosition())).getDataTo();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onDestroy() {
        listFacility.clear();
        listFacility = null;
        // Unregistering before super.onDestroy stops further onEvent deliveries to this activity.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so the fragments can be called directly. Code -1172 makes
     * every page call getDataTo; -1173 first finishes SealsDetailActivity if it is in the activity
     * stack, then does the same.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType eventType) {
        if (eventType.getEventCode()== -1172){
            for (Fragment fragment:listFacility) {
                ((SealsFragment)fragment).getDataTo();
            }
        }else if (eventType.getEventCode() == -1173){
            if (ActivityUtils.isActivityExistsInStack(SealsDetailActivity.class)){
               ActivityUtils.finishActivity(SealsDetailActivity.class);
            }
            for (Fragment fragment:listFacility) {
               ((SealsFragment)fragment).getDataTo();
            }
        }
    }

}
