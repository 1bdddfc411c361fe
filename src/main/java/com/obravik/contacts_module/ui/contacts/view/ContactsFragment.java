/*
 * Hosts two pages, people and vehicles, in a ViewPager, with a top nav bar kept in step with the
 * pager in both directions. A subsystem picker shows only on the vehicle page. The subsystem list
 * is fetched at start and again on event -888; showResult rebuilds it with a leading "全部" entry.
 * Picking an entry updates the label and posts event -1155 with that SubsystemBean, which the
 * vehicle fragment adopts as its filter. The page background gets a watermark built from the
 * stored login info.
 */
package com.obravik.contacts_module.ui.contacts.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.SaveStatePagerAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.popwindow.PopUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.CommonTopNavBar;
import com.obravik.common_library.widgets.bean.TopNavBarBean;
import com.obravik.common_library.widgets.interfaces.CustomTopNavBarOnItemListener;
import com.obravik.common_library.widgets.watermark.WaterMarkDrawable;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.contacts.presenter.ContactsPresenter;
import com.obravik.contacts_module.ui.contacts.presenter.IContactsContract;
import com.obravik.network_library.model.SubsystemBean;
import com.obravik.network_library.model.login.LoginBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * @desc: 通讯录
 */
@Route(path = "/contacts/contactsFragment")
public class ContactsFragment extends BaseFragment<IContactsContract.Presenter> implements IContactsContract.View, ViewPager.OnPageChangeListener {


    AutoToolbar autoToolbar;
    LinearLayout linRight;
    TextView tvRight;
    CommonTopNavBar commonTopNavBar;

    /**
     * Tab order matches the fragments list, so a nav bar position equals a pager index; the first
     * tab starts selected.
     */
    private List<TopNavBarBean> topNavBarBeanList = Arrays.asList(
            new TopNavBarBean("人员", "1", true),
            new TopNavBarBean("车辆", "2")
    );
    ViewPager viewPager;
    private List<Fragment> fragments;

    private boolean showBackButton;

    /**
     * Shared with popType: showResult clears and refills this same list instance, so the popup
     * sees the new entries.
     */
    private List<SubsystemBean> listType;
    private PopUtil<SubsystemBean> popType;

    View waterMark;

    public static ContactsFragment newInstance() {
        Bundle args = new Bundle();
        ContactsFragment fragment = new ContactsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.contacts_fragment_contacts;
    }

    @Override
    public void doBusiness() {
        EventBusUtils.register(this);
        LoginBean loginBean = Storage.getInstance().getLoginInfo();
        String watermarkText = "掌上环卫";
        // Appends the employer name if present, else the nickname, else nothing to the fixed
        // prefix.
        if (!StringUtils.isEmpty(loginBean.getEmployerName())) {
            watermarkText += loginBean.getEmployerName();
        } else if (!StringUtils.isEmpty(loginBean.getNickName())) {
            watermarkText += loginBean.getNickName();
        }

        WaterMarkDrawable drawable = new WaterMarkDrawable(watermarkText);
        waterMark.setBackground(drawable);

        // The people page is index 0 and vehicles is index 1, which onPageSelected depends on to
        // hide or show the picker.
        fragments = new ArrayList<>();
        fragments.add(new ContactsPeopleFragment());
        fragments.add(ContactsCarFragment.newInstance());

        SaveStatePagerAdapter pagerAdapter = new SaveStatePagerAdapter(getChildFragmentManager(), viewPager, fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        // The popup is built over listType, so it must exist before showResult or onProjectSelect
        // touch popType.
        initType();
    }


    private void initType() {
        if (listType == null) {
            listType = new ArrayList<>();
        }
        popType = new PopUtil<>(requireActivity(), listType);
        // Popup width is a third of the screen width plus 40.
        popType.setWidth(ScreenUtils.getScreenWidth() / 3 + 40);
        popType.setOnItemClickListener(i -> {
            // Unlike the other handlers, this guard uses isNotDoubleClick and proceeds only when
            // the tap is not a repeat.
            if (NoDoubleClickUtils.isNotDoubleClick()) {
                tvRight.setText(listType.get(i).getSubsystemName());
                EventBusUtils.post(-1155, listType.get(i));
            }
        });
    }

    public SubsystemBean getType(){
        // Returns null when the list is empty, the popup is missing or nothing is selected
        // (position -1).
        if(!ObjectUtils.isEmpty(listType)&& popType !=null && popType.getSelectedPosition() !=-1){
            return listType.get(popType.getSelectedPosition());
        }
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        autoToolbar = (AutoToolbar) findViewById(R.id.autoToolbar);
        linRight = (LinearLayout) findViewById(R.id.lin_right);
        tvRight = (TextView) findViewById(R.id.tv_right);
        commonTopNavBar = (CommonTopNavBar) findViewById(R.id.commonTopNavBar);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        waterMark = findViewById(R.id.view_mark);
        // Tapping the right-hand area opens the subsystem picker.
        linRight.setOnClickListener(view -> onProjectSelect());
        commonTopNavBar.setList(topNavBarBeanList);
        commonTopNavBar.setCommonTopNavBarOnItemListener(new CustomTopNavBarOnItemListener() {
            @Override
            public void setOnItemClickPosition(int position) {
                // The nav bar drives the pager here, and onPageSelected drives the nav bar back.
                viewPager.setCurrentItem(position);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void isStart() {
        Bundle autoData = getArguments();
        if (autoData != null) {
            // With no arguments showBackButton keeps its default false, hiding the toolbar's left
            // image.
            showBackButton = autoData.getBoolean("showBackButton");
        }
        autoToolbar.setLeftImgIsShow(showBackButton);
        // Fetched with false at start and after event -888, and with true when the user opens an
        // empty picker.
        mPresenter.getVehSubsystemList(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus and detaches the pager listeners before the superclass
        // teardown.
        EventBusUtils.unregister(this);
        viewPager.clearOnPageChangeListeners();
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        commonTopNavBar.setSelectPosition(position);
        // The picker area is hidden on the people page and shown on the vehicle page.
        if (position == 0) {
            linRight.setVisibility(View.GONE);
        } else {
            linRight.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    public void onProjectSelect() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // With a loaded list the popup opens under linRight; otherwise the list is requested again
        // with true and nothing opens yet.
        if (listType.size() > 0) {
            popType.show(linRight);
        } else {
            mPresenter.getVehSubsystemList(true);
        }
    }

    /**
     * 刷新数据
     * @param anyEventType
     */
    @Subscribe
    public void onRefresh(AnyEventType anyEventType) {
        if (anyEventType == null) return;

        if (anyEventType.getEventCode() == -888) {
            mPresenter.getVehSubsystemList(false);
        }
    }


    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object data, String sign) {
        if (TextUtils.equals("getVehSubsystemList", sign)) {
            List<SubsystemBean> beans = (List<SubsystemBean>) data;
            // Rebuilds in place with "全部" first, then resets the selection to 0 and the label; no
            // -1155 event is posted here, so the vehicle fragment's filter stays unchanged.
            listType.clear();
            listType.add(new SubsystemBean("", "全部"));
            listType.addAll(beans);
            popType.setList(listType);
            popType.setSelectedPosition(0);
            tvRight.setText("全部");
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public IContactsContract.Presenter initPresenter() {
        return new ContactsPresenter();
    }

}
