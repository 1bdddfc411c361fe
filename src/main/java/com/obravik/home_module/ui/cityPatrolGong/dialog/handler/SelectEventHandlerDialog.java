/*
 * Shows a dialog where handlers are picked across six tabbed lists, and the picked ones appear as
 * removable chips that go back to the caller on confirm. Each tab is a
 * SelectEventHandlerListFragment built with its tab index and the starting selection as JSON.
 * Tapping a row there posts event -1306, which this dialog answers by adding a chip, or by
 * removing it if that key code already has one. Removing a chip, by its delete button or by such a
 * toggle, posts -1307 so the fragments untick the row and drop the key code. EventBus registration
 * lasts from show to dismiss, and dismiss also removes the tab fragments from the supplied
 * FragmentManager.
 */
package com.obravik.home_module.ui.cityPatrolGong.dialog.handler;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.SaveStatePagerAdapter;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.cityPatrolGong.dialog.interfaces.IEventHandlerCallBack;
import com.obravik.network_library.model.home.cityPatrol.LcHandleSelectBean;
import com.obravik.network_library.model.home.cityPatrol.WgEventHandleBean;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import decor.DecorViewHelper;

/**
 * 选择事件处置人
 */
public class SelectEventHandlerDialog extends Dialog {

    /**
     * Receives listFlexBox on confirm; cancel never calls it.
     */
    private IEventHandlerCallBack iEventHandlerCallBack;
    private FlexboxLayout flexBoxLayout;
    private TextView cancelTextView, confirmTextView;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Tab captions by index; tabView reads titles[i] for every fragment, so this array must be at
     * least as long as listFragment.
     */
    private String[] titles = {"管家", "街道", "社区", "街区", "三方机构","包点干部"};
    private List<Fragment> listFragment;
    /**
     * One flag per tab, true once that tab's list has been requested, so a tab loads only on its
     * first selection; index 0 starts true because that fragment loads itself in isStart.
     */
    private List<Boolean> listShow = new ArrayList<>();
    /**
     * Current selection, kept in the same order as the chip views in flexBoxLayout: addHandler
     * appends to both and every removal takes from both, which lets onEventBus remove a chip by
     * list index.
     */
    private List<LcHandleSelectBean> listFlexBox = new ArrayList<>();
    /**
     * Starting selection from the caller; it is only read, to build the first chips and the JSON
     * handed to each tab fragment.
     */
    private List<LcHandleSelectBean> listFlexBoxTemp = new ArrayList<>();
    /**
     * Hosts the tab fragments through the pager adapter and is used again in dismiss to remove
     * them.
     */
    private FragmentManager fragmentManager;

    public SelectEventHandlerDialog(Context context, FragmentManager fragmentManager, List<LcHandleSelectBean> listFlexBox, IEventHandlerCallBack iEventHandlerCallBack) {
        super(context, R.style.common_dialogstyle);
        this.fragmentManager = fragmentManager;
        this.listFlexBoxTemp = listFlexBox;
        this.iEventHandlerCallBack = iEventHandlerCallBack;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_dialog_select_event_handler_gong);

        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        initWindow();
        // initView must run before initClick and initTable, which use the views it looks up;
        // showHandleName runs last and builds chips from listFlexBoxTemp.
        initView();
        initClick();

        initTable();
        showHandleName();
    }

    private void initTable() {
        listFragment = new ArrayList<>();
        // All six fragments get the same snapshot of the starting selection, so each can tick
        // already chosen rows when its list arrives.
        String json = JSON.toJSONString(listFlexBoxTemp);
        listFragment.add(SelectEventHandlerListFragment.newInstance(0,json));
        listFragment.add(SelectEventHandlerListFragment.newInstance(1,json));
        listFragment.add(SelectEventHandlerListFragment.newInstance(2,json));
        listFragment.add(SelectEventHandlerListFragment.newInstance(3,json));
        listFragment.add(SelectEventHandlerListFragment.newInstance(4,json));
        listFragment.add(SelectEventHandlerListFragment.newInstance(5,json));
        //第一个Fragment为首次展示
        listShow.add(true);
        listShow.add(false);
        listShow.add(false);
        listShow.add(false);
        listShow.add(false);
        listShow.add(false);

        SaveStatePagerAdapter adapter = new SaveStatePagerAdapter(fragmentManager, viewPager, listFragment);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener(){
            public void onTabSelected(TabLayout.Tab tab) {
                changeView(tab);
                // Lazy load: the first time a tab is selected, its fragment is asked for its list;
                // later selections keep what it already shows.
                if (!listShow.get(tab.getPosition())) {
                    ((SelectEventHandlerListFragment) listFragment.get(tab.getPosition())).getHandleList();
                }
                listShow.set(tab.getPosition(),true);
            }

            public void onTabUnselected(TabLayout.Tab tab) {
            }

            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Keeps every page alive, so switching tabs never tears down a tab that has already
        // loaded.
        viewPager.setOffscreenPageLimit(listFragment.size());
        // Must follow setupWithViewPager, which creates the tabs that getTabAt returns in tabView.
        tabView();
    }

    private void initView() {
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        flexBoxLayout = findViewById(R.id.flex_box_layout);
        cancelTextView = findViewById(R.id.cancelTextView);
        confirmTextView = findViewById(R.id.confirmTextView);
    }

    private void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initClick() {
        cancelTextView.setOnClickListener(v -> {
            dismiss();
        });
        confirmTextView.setOnClickListener(v -> {
            // Hands over the live list, not a copy; cancel skips this, so chip changes made in the
            // dialog are not reported.
            iEventHandlerCallBack.result(listFlexBox);
            dismiss();
        });
    }

    private void showHandleName() {
        // Clearing both the views and the list first keeps them in step, and addHandler refills
        // them in the caller's order.
        flexBoxLayout.removeAllViews();
        listFlexBox.clear();
        for (int i = 0; i < listFlexBoxTemp.size(); i++) {
            addHandler(listFlexBoxTemp.get(i));
        }
    }

    private void addHandler(LcHandleSelectBean bean) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.flex_box_layout_item_event, null, false);
        // The key code tag identifies the chip later, when its delete button looks the bean up in
        // listFlexBox.
        view.setTag(bean.getKeyCode());
        TextView name = view.findViewById(R.id.tv_name);
        // The label is name and phone separated by a space when both are present, the name alone
        // when only it is, and otherwise empty; a phone with no name is not shown. E.g. name A and
        // phone 123 give "A 123".
        if (!StringUtils.isEmpty(bean.getKeyName()) && !StringUtils.isEmpty(bean.getPhone())){
            name.setText(bean.getKeyName() + " " + bean.getPhone());
        } else if (!StringUtils.isEmpty(bean.getKeyName())) {
            name.setText(StrUtil.getDefaultValue(bean.getKeyName(),""));
        } else {
            name.setText("");
        }
        LinearLayout llDelete = view.findViewById(R.id.lin_delete);
        //删除
        llDelete.setOnClickListener(view1 -> {
            // Only the first bean with this key code is removed and announced with -1307, so the
            // tab fragments untick that row; the view is removed even if no bean matched.
            for (int i = 0; i < listFlexBox.size(); i++) {
                if (StringUtils.equals(listFlexBox.get(i).getKeyCode(), (String) view.getTag())){
                    EventBusUtils.post(-1307, listFlexBox.get(i));
                    listFlexBox.remove(listFlexBox.get(i));
                    break;
                }
            }
            flexBoxLayout.removeView(view);
        });
        listFlexBox.add(bean);
        flexBoxLayout.addView(view);
    }

    private void tabView() {
        // Builds each tab's custom view with the same look changeView applies, preselecting index
        // 0 to match the pager's first page.
        for (int i = 0; i < listFragment.size(); i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_tab_event, null);
            DecorViewHelper.getInstance().apply(view);
            TextView tvText = view.findViewById(R.id.tv_text);
            View vIndicator = view.findViewById(R.id.v_indicator);
            tvText.setText(titles[i]);
            if(i == 0){
                //第一个默认选中
                tvText.setTextColor(getContext().getResources().getColor(R.color.base_color_75D126));
                tvText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                vIndicator.setVisibility(View.VISIBLE);
            } else {
                tvText.setTextColor(getContext().getResources().getColor(R.color.base_color_333333));
                tvText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                vIndicator.setVisibility(View.INVISIBLE);
            }
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            Objects.requireNonNull(tab).setCustomView(view);
        }
    }

    private void changeView(TabLayout.Tab tab) {
        // Restyles every tab: highlight colour, bold text and a visible indicator for the selected
        // position, plain style for the rest; it relies on tabView having set a custom view on
        // each tab.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TextView tvText = Objects.requireNonNull(Objects.requireNonNull(tabLayout.getTabAt(i)).getCustomView()).findViewById(R.id.tv_text);
            View view = Objects.requireNonNull(tabLayout.getTabAt(i)).getCustomView().findViewById(R.id.v_indicator);
            if (i == tab.getPosition()) {
                tvText.setTextColor(getContext().getResources().getColor(R.color.base_color_75D126));
                tvText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                view.setVisibility(View.VISIBLE);
            } else {
                tvText.setTextColor(getContext().getResources().getColor(R.color.base_color_333333));
                tvText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void show() {
        super.show();
        // Registering here and unregistering in dismiss limits -1306 handling to the time the
        // dialog is shown.
        EventBusUtils.register(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventBusUtils.unregister(this);
        // listFragment is null if dismiss runs before onCreate has built the tabs;
        // commitAllowingStateLoss avoids an exception when the host state has already been saved.
        if (listFragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : listFragment) {
                if (fragment.isAdded()) {
                    transaction.remove(fragment);
                }
            }
            transaction.commitAllowingStateLoss();
        }
    }

    @Subscribe
    public void onEventBus(AnyEventType anyEventType) {
        switch (anyEventType.getEventCode()) {
            // -1306 comes from a row tap in a tab fragment; the chip is toggled by whether its key
            // code already has one, not by the bean's select flag.
            case -1306:
                if (anyEventType.getAnyData() instanceof WgEventHandleBean) {
                    WgEventHandleBean bean = (WgEventHandleBean) anyEventType.getAnyData();
                    if (ObjectUtils.isEmpty(bean)) return;
                    boolean isDelete = false;
                    int pos = -1;
                    for (int i = 0; i < listFlexBox.size(); i++) {
                        if (StringUtils.equals(listFlexBox.get(i).getKeyCode(), bean.getKeyCode())){
                            pos = i;
                            isDelete = true;
                            break;
                        }
                    }
                    // Not found: builds a chip bean from the row, taking its user contact as the
                    // phone.
                    if (!isDelete) {
                        LcHandleSelectBean lcHandleSelectBean = new LcHandleSelectBean();
                        lcHandleSelectBean.setType(bean.getType());
                        lcHandleSelectBean.setKeyName(bean.getKeyName());
                        lcHandleSelectBean.setKeyCode(bean.getKeyCode());
                        lcHandleSelectBean.setPhone(bean.getUserContact());
                        addHandler(lcHandleSelectBean);
                    } else {
                        // Found at pos: announces the removal with -1307 and removes the chip view
                        // at the same index, relying on the chips and listFlexBox staying in the
                        // same order. E.g. with chips for K1, K2 and K3, tapping K2's row again
                        // gives pos 1, which removes the second view and the second bean.
                        EventBusUtils.post(-1307, listFlexBox.get(pos));
                        View tagView = flexBoxLayout.getChildAt(pos);
                        flexBoxLayout.removeView(tagView);
                        listFlexBox.remove(pos);
                    }
                }
                break;
        }
    }
}
