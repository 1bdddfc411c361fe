/*
 * Hosts the contacts home screen: a two-page pager (people, vehicles) kept in step with a top
 * navigation bar, over a watermark built from the login info. It loads a subsystem list and offers
 * it in a popup next to the toolbar, shown only on the vehicle page. Choosing an entry relabels
 * the button and posts event -1155 with that subsystem, which the vehicle list uses as its filter.
 * Event -888 makes it reload the subsystem list.
 */
package com.obravik.contacts_module.ui.contacts_klmy;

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
 * 通讯录首页
 */
@Route(path = "/contacts_klmy/contactsKlmyFragment")
public class ContactsKlmyFragment extends BaseFragment<IContactsContract.Presenter> implements IContactsContract.View, ViewPager.OnPageChangeListener {

    AutoToolbar autoToolbar;
    LinearLayout linRight;
    TextView tvRight;
    CommonTopNavBar commonTopNavBar;
    ViewPager viewPager;
    View waterMark;

    /**
     * Fragment order matches the navigation bar: position 0 is people, 1 is vehicles.
     */
    private List<Fragment> fragments;
    private boolean showBackButton;

    /**
     * Once loaded, index 0 is the "全部" entry with an empty code, followed by the server's
     * subsystems.
     */
    private List<SubsystemBean> listType;
    private PopUtil<SubsystemBean> popType;
    /**
     * The popup is built over listType, and selecting an entry posts -1155 with that bean.
     * Choosing "全部" posts its empty-code bean, so the vehicle list then sends an empty systemCode
     * rather than omitting it.
     */
    private void initType() {
        if (listType == null) {
            listType = new ArrayList<>();
        }

        popType = new PopUtil<SubsystemBean>(requireActivity(), listType);
        popType.setWidth(ScreenUtils.getScreenWidth() / 3 + 40);
        popType.setOnItemClickListener(position -> {
            if (NoDoubleClickUtils.isNotDoubleClick()) {
                tvRight.setText(listType.get(position).getSubsystemName());
                EventBusUtils.post(-1155, listType.get(position));
            }
        });
    }
    /**
     * Titles with ids "1" and "2"; the first entry starts selected.
     */
    private List<TopNavBarBean> topNavBarBeanList = Arrays.asList(
            new TopNavBarBean("人员", "1", true),
            new TopNavBarBean("车辆", "2"));


    public static ContactsKlmyFragment newInstance() {

        Bundle args = new Bundle();

        ContactsKlmyFragment fragment = new ContactsKlmyFragment();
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

        // Watermark text is the fixed prefix plus the employer name, or the nickname if that is
        // empty, or the prefix alone.
        LoginBean data = Storage.getInstance().getLoginInfo();
        String waterMarkText = "掌上环卫";

        if (!StringUtils.isEmpty(data.getEmployerName())) {
            waterMarkText = "掌上环卫" + data.getEmployerName();
        } else if (!StringUtils.isEmpty(data.getNickName())) {
            waterMarkText = "掌上环卫" + data.getNickName();
        }

        WaterMarkDrawable waterMarkDrawable = new WaterMarkDrawable(waterMarkText);
        waterMark.setBackground(waterMarkDrawable);
        this.fragments = new ArrayList<>();

        this.fragments.add(new ContactsPeopleKlmyFragment());
        this.fragments.add(ContactsCarKlmyFragment.newInstance());

        SaveStatePagerAdapter adapter = new SaveStatePagerAdapter(getChildFragmentManager(), viewPager, this.fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);

        initType();
    }

    /**
     * Returns null when the list is empty, the popup is not built or nothing is selected (-1).
     */
    public SubsystemBean getType() {
        if (!ObjectUtils.isEmpty(listType) && popType != null && popType.getSelectedPosition() != -1) {
            return listType.get(popType.getSelectedPosition());
        }
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        autoToolbar = (AutoToolbar) findViewById(R.id.autoToolbar);
        linRight = (LinearLayout) findViewById(R.id.lin_right);
        tvRight = (TextView) findViewById(R.id.tv_right);
        commonTopNavBar = (CommonTopNavBar) findViewById(R.id.commonTopNavBar);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        waterMark = findViewById(R.id.view_mark);

        linRight.setOnClickListener(v -> onProjectSelect());

        commonTopNavBar.setList(topNavBarBeanList);
        commonTopNavBar.setCommonTopNavBarOnItemListener(new CustomTopNavBarOnItemListener() {
            @Override
            public void setOnItemClickPosition(int clickPosition) {
                viewPager.setCurrentItem(clickPosition);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void isStart() {
        // newInstance passes no "showBackButton", so the back button is hidden unless a caller
        // supplies it.
        Bundle arguments = getArguments();
        if (arguments != null) {
            showBackButton = arguments.getBoolean("showBackButton");
        }
        autoToolbar.setLeftImgIsShow(showBackButton);

        mPresenter.getVehSubsystemList(false);
    }

    @Override
    public void showResult(Object o) {

    }

    @Override
    public IContactsContract.Presenter initPresenter() {
        return new ContactsPresenter();
    }

    @Override
    public void showError(String tag) {

    }

    @Override
    public void showResult(Object t, String tag) {
        // Rebuilds the choices with "全部" first and selects it. Example: the server returns [A, B],
        // giving [全部, A, B] with the label "全部".
        if (TextUtils.equals("getVehSubsystemList", tag)) {
            List<SubsystemBean> list = (List<SubsystemBean>) t;
            listType.clear();
            listType.add(new SubsystemBean("", "全部"));
            listType.addAll(list);
            popType.setList(listType);
            popType.setSelectedPosition(0);
            tvRight.setText("全部");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ARouter.getInstance().inject(this);
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
        viewPager.clearOnPageChangeListeners();
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the navigation bar in step with swipes. The subsystem picker is hidden on the
        // people page.
        commonTopNavBar.setSelectPosition(position);

        if (position == 0) {
            linRight.setVisibility(View.GONE);
        } else {
            linRight.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void onProjectSelect() {

        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // With an empty list, it requests the subsystems again instead of showing an empty popup.
        if (listType.size() > 0) {
            popType.show(linRight);
        }else{
            //重新获取一次
            mPresenter.getVehSubsystemList(true);
        }
    }

    /**
     * Runs on the posting thread, since no thread mode is given.
     */
    @Subscribe
    public void onRefresh(AnyEventType type) {
        if (type == null) return;
        if (type.getEventCode() == -888) {
            mPresenter.getVehSubsystemList(false);
        }
    }

}
