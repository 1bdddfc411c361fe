/*
 * Hosts a tabbed pager of safety-management web pages, with a matching top navigation bar and an
 * underlined link that opens the statistics page for the selected tab. initData turns the
 * ShowPosition argument into selectPosition. initView builds the tab list, the pages and the click
 * handlers, and isStart then moves bar and pager to that position, so isStart depends on the views
 * set in initView. selectPosition is shared by the tab listener, the statistics link and isStart,
 * and tab index, page index and statistics URL index all follow the same order. Two stored login
 * switches choose between three and five tabs and between two kinds of page.
 */
package com.obravik.message_module.ui.safe.fragments;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.common_library.adapters.SaveStatePagerAdapter;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.CommonTopNavBar;
import com.obravik.common_library.widgets.bean.TopNavBarBean;
import com.obravik.common_library.widgets.interfaces.CustomTopNavBarOnItemListener;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.safe.presenter.SafeContract;
import com.obravik.message_module.ui.safe.presenter.SafePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SafeRecordFragment extends BaseFragment<SafeContract.Presenter> implements SafeContract.View {
    private List<Fragment> fragmentList;
    private ViewPager viewPager;
    private CommonTopNavBar commonTopNavBar;
    private TextView rightTextView;
    /**
     * Default list of three tabs with ids "0" to "2"; initView replaces it with a five-tab list
     * when the safe menu switch is "2". Only the first entry is built with the extra true flag.
     */
    private List<TopNavBarBean> topNavBarBeanList = Arrays.asList(new TopNavBarBean("安全会议", "0", true),
            new TopNavBarBean("安全培训", "1"),
            new TopNavBarBean("安全自查", "2"));
    /**
     * Index of the selected tab and page, from 0 to 4; it also picks the statistics URL when the
     * link is clicked.
     */
    private int selectPosition = 0;


    /**
     * The position travels as a string under ShowPosition and is mapped to a tab index in initData
     * rather than used directly.
     */
    public static SafeRecordFragment newInstance(String showPosition) {
        SafeRecordFragment fragment = new SafeRecordFragment();
        Bundle args = new Bundle();
        args.putString("ShowPosition", showPosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.message_fragment_safe_record;
    }

    @Override
    public void onWidgetClick(View view) {
    }

    @Override
    public void isStart() {
        // Position 0 needs no move because it is the pager's starting item; bar and pager are set
        // together so the highlighted tab matches the visible page.
        if (selectPosition == 1) {
            commonTopNavBar.setSelectPosition(1);
            viewPager.setCurrentItem(1);
        } else if (selectPosition == 2) {
            commonTopNavBar.setSelectPosition(2);
            viewPager.setCurrentItem(2);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Argument values are shifted down by one: "3" gives tab 2 and "2" gives tab 1, while "0",
        // "1", a missing key or any other value fall back to tab 0. For example, showPosition "3"
        // makes isStart call setCurrentItem(2).
        String showPosition = savedInstanceState.getString("ShowPosition", "0");
        if (TextUtils.equals(showPosition, "3")) {
            selectPosition = 2;
        } else if (TextUtils.equals(showPosition, "2")) {
            selectPosition = 1;
        } else {
            selectPosition = 0;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        String safeMenuSwitch = Storage.getInstance().getLoginInfo().getSafeMenuSwitch();
        // With switch "2" two more tabs, ids "3" and "4", are added; the same check below adds the
        // two matching pages, keeping the tab count and the page count equal.
        if (StringUtils.equals("2", safeMenuSwitch)) {
            topNavBarBeanList = Arrays.asList(new TopNavBarBean("安全会议", "0", true),
                    new TopNavBarBean("安全培训", "1"),
                    new TopNavBarBean("安全自查", "2"),
                    new TopNavBarBean("安全技术交底", "3"),
                    new TopNavBarBean("隐患排查", "4")
            );
        }
        commonTopNavBar = findViewById(R.id.commonTopNavBar);
        commonTopNavBar.setList(topNavBarBeanList);
        commonTopNavBar.setCommonTopNavBarOnItemListener(new CustomTopNavBarOnItemListener() {
            @Override
            public void setOnItemClickPosition(int i) {
                // Recording the index here keeps the statistics link in step with the tab the user
                // picked.
                selectPosition = i;
                viewPager.setCurrentItem(i);
            }
        });


        rightTextView = findViewById(R.id.rightTextView);
        Paint paint = rightTextView.getPaint();
        // setFlags replaces every paint flag, so anti-aliasing has to be switched back on after
        // the underline is set.
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        paint.setAntiAlias(true);//抗锯齿
        findViewById(R.id.rightTextView).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Nested conditionals map selectPosition 0 to 4 onto the five statistics URL
                // getters in tab order; any other value yields an empty string, which is still
                // passed on.
                String securityConferenceStatisticsUrl = selectPosition == 0 ? UrlPath.getInstance().geSecurityConferenceStatisticsUrl() : selectPosition == 1 ? UrlPath.getInstance().getSafetyTrainingStatisticsUrl()
                        : selectPosition == 2 ? UrlPath.getInstance().getSafeCheckStatisticsUrl() :
                        selectPosition == 3 ? UrlPath.getInstance().getTechnicalStatisticsUrl() :
                                selectPosition == 4 ? UrlPath.getInstance().getTroubleshootStatisticsUrl() : "";
                // Opens the shared web activity route with the chosen URL under toUrl, using the
                // hosting activity as the navigation context.
                ARouter.getInstance()
                        .build("/common/baseWebActivity")
                        .withString("toUrl", securityConferenceStatisticsUrl)
                        .navigation(requireActivity());
            }
        });
        viewPager = findViewById(R.id.viewPager);

        // The list field outlives the view, so a repeated initView call clears it instead of
        // appending duplicate pages.
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        } else {
            fragmentList.clear();
        }
        // Photo channel switch "1" builds the pages through the /common/baseWebFragment route with
        // the top view hidden; otherwise SafeTrainFragment pages are used. Both branches add pages
        // in tab order, so page i matches tab i.
        if (StringUtils.equals("1", Storage.getInstance().getLoginInfo().getPhotoChannelSwitch())) {
            fragmentList.add((Fragment) ARouter.getInstance().build("/common/baseWebFragment")
                    .withString("url", UrlPath.getInstance().getSecurityConferenceUrl())
                    .withBoolean("hiddenTopView", true)
                    .navigation());
            fragmentList.add((Fragment) ARouter.getInstance().build("/common/baseWebFragment")
                    .withString("url", UrlPath.getInstance().getSafetyTrainingUrl())
                    .withBoolean("hiddenTopView", true)
                    .navigation());
            fragmentList.add((Fragment) ARouter.getInstance().build("/common/baseWebFragment")
                    .withString("url", UrlPath.getInstance().getSafeCheckUrl())
                    .withBoolean("hiddenTopView", true)
                    .navigation());
            if (StringUtils.equals("2", safeMenuSwitch)) {
                fragmentList.add((Fragment) ARouter.getInstance().build("/common/baseWebFragment")
                        .withString("url", UrlPath.getInstance().getTechnicalUrl())
                        .withBoolean("hiddenTopView", true)
                        .navigation());
                fragmentList.add((Fragment) ARouter.getInstance().build("/common/baseWebFragment")
                        .withString("url", UrlPath.getInstance().getTroubleshootUrl())
                        .withBoolean("hiddenTopView", true)
                        .navigation());
            }
        } else {
            // The second argument is the page's tab index, stored in the page's arguments.
            fragmentList.add(SafeTrainFragment.newInstance(UrlPath.getInstance().getSecurityConferenceUrl(), 0));
            fragmentList.add(SafeTrainFragment.newInstance(UrlPath.getInstance().getSafetyTrainingUrl(), 1));
            fragmentList.add(SafeTrainFragment.newInstance(UrlPath.getInstance().getSafeCheckUrl(), 2));
            if (StringUtils.equals("2", safeMenuSwitch)) {
                fragmentList.add(SafeTrainFragment.newInstance(UrlPath.getInstance().getTechnicalUrl(), 3));
                fragmentList.add(SafeTrainFragment.newInstance(UrlPath.getInstance().getTroubleshootUrl(), 4));
            }
        }


        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        SaveStatePagerAdapter adapter = new SaveStatePagerAdapter(getChildFragmentManager(), viewPager, fragmentList);
        viewPager.setAdapter(adapter);

    }

    @Override
    public void doBusiness() {
    }

    @Override
    public SafeContract.Presenter initPresenter() {
        return new SafePresenter();
    }

    /**
     * The contract's result and error callbacks take no action in this fragment.
     */
    @Override
    public void showResult(Object result) {
    }

    @Override
    public void showResult(Object result, String tag) {
    }

    @Override
    public void showError(String message) {
    }

}
