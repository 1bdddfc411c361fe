/*
 * Shows report details one at a time in a vertical ViewPager2 that the user cannot swipe; a button
 * steps forward and a menu offers view-all, share and edit actions. The two ReportDetailFragment
 * pages report back through setCurrentContent, setLastId, setValue and setDetailTag, and the
 * activity pushes id, type, dates and prevOrNext back into them whenever the page changes. The
 * launch fields are filled by ARouter injection before any page is built, so they are the first
 * report's parameters.
 */
package com.obravik.message_module.ui.daily.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.lihang.ShadowLayout;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.ui.webview.hybrid.HybridWebViewActivity;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.clockin.presenter.ClockInPresenter;
import com.obravik.message_module.ui.clockin.presenter.IClockInContract;
import com.obravik.message_module.ui.daily.adapters.FragmentPager2Adapter;
import com.obravik.message_module.ui.daily.adapters.MyOnPageChangeCallback;
import com.obravik.message_module.ui.daily.adapters.ReportDetailAdapter;
import com.obravik.message_module.ui.daily.dialog.MyButton;
import com.obravik.message_module.ui.daily.view.fragments.ReportDetailFragment;
import com.obravik.message_module.ui.daily.view.fragments.ReportDetailFragments;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/message/reportDetailActivity")
public class ReportDetailActivity extends BaseMvpActivity<IClockInContract.Presenter> implements IClockInContract.View {

    /**
     * Header control that opens the bottom action menu built in getMoreBtn.
     */
    LinearLayout linRight;
    @Autowired(name = "id")
    public String id = "";
    @Autowired(name = "type")
    public String type = "'";
    @Autowired(name = "time")
    public String time = "";
    @Autowired(name = "startDate")
    public String startDate = "";
    @Autowired(name = "endTime")
    public String endTime = "";
    @Autowired(name = "readStatus")
    public String readStatus = "";
    @Autowired(name = "noUpDown")
    public Integer noUpDown = 0;

    private ViewPager2 viewPager2;
    private FragmentPager2Adapter fragmentPager2Adapter;
    private ReportDetailAdapter adapter;
    private MyButton myButton;
    /**
     * Set to "1" when the forward button advances, then handed to the fragments in changeView.
     */
    private String prevOrNext = "";
    /**
     * Compared with currentId to detect the final report; an empty value means no last id is
     * known, so advancing is always allowed.
     */
    private String lastId = "";
    private String firstId = "";
    private String currentId = "";
    private String currentName = "";
    private String employeeId = "";
    private String isCanUpdate = "";
    private boolean isCanUpdateTag = false;
    /**
     * Stays false until setDetailTag(true); while false the forward button only shows a toast.
     */
    private boolean detailTag = false;
    private List<Fragment> fragments = new ArrayList<>();
    private CommonBottomChooseDialog commonBottomChooseDialog;
    /**
     * Arrays.asList gives a fixed-size list whose set still works, which getMoreBtn relies on to
     * rewrite entry 0; bottomLists shares its first two entries, so one click index fits both
     * menus.
     */
    private List<String> bottomList = Arrays.asList("查看", "分享", "编辑日报");
    private List<String> bottomLists = Arrays.asList("查看", "分享");

    /**
     * Moves one page forward; this is the only paging path in the shown code, because swiping is
     * disabled.
     */
    public void getDwon() {
        viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
    }

    public void getOn() {
        viewPager2.setCurrentItem(viewPager2.getCurrentItem() - 1);
    }

    @Override
    public IClockInContract.Presenter initPresenter() {
        return new ClockInPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_ac_report_detail;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Must run before the fragments are created, since their arguments read the injected
        // fields.
        ARouter.getInstance().inject(this);
        linRight = findViewById(R.id.lin_right);
        viewPager2 = findViewById(R.id.viewPager2);
        viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager2.setUserInputEnabled(false);
        //设置Fragment和adapter
        fragments.add(ReportDetailFragments.newInstance());
        fragments.add(ReportDetailFragment.newInstance(id, type, time, startDate, endTime, "1", noUpDown, readStatus));
        fragments.add(ReportDetailFragment.newInstance(id, type, time, startDate, endTime, "2", noUpDown, readStatus));
        fragments.add(ReportDetailFragments.newInstance());
        // Keeps one page on each side of the current one alive, so the adjacent detail fragment
        // exists before the switch.
        viewPager2.setOffscreenPageLimit(1);
        fragmentPager2Adapter = new FragmentPager2Adapter(this, fragments);
        viewPager2.setAdapter(fragmentPager2Adapter);
        MyOnPageChangeCallback myOnPageChangeCallback = new MyOnPageChangeCallback(viewPager2, fragments.size());
        viewPager2.registerOnPageChangeCallback(myOnPageChangeCallback);
        viewPager2.setCurrentItem(1);
        myOnPageChangeCallback.setChangeViewCallback(new MyOnPageChangeCallback.ChangeViewCallback() {
            @Override
            public void changeView(boolean indexPage, int position) {
                for (Fragment fragment : fragments) {
                    if (fragment instanceof ReportDetailFragment) {
                        ((ReportDetailFragment) fragment).setData(id, type, time, startDate, endTime, prevOrNext);
                    }
                }
            }
        });

        myButton = findViewById(R.id.myButton);
        ShadowLayout mShadowLayout = myButton.findViewById(R.id.mShadowLayout);
        mShadowLayout.setClickable(false);
        myButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!detailTag) {
                    ToastUtils.show("数据加载中，请稍后再试！");
                    return;
                }
                // Advances when no last id is known or the shown report is not the last. For
                // example, lastId "A" with currentId "B" moves forward and copies "B" into id,
                // while both "A" shows the last-report toast.
                if (StringUtils.isEmpty(lastId) || !StringUtils.equals(lastId, currentId)) {
                    id = currentId;
                    prevOrNext = "1";
                    getDwon();
                } else {
                    ToastUtils.show("已经是最后一篇");
                }
            }
        });
        linRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMoreBtn();
            }
        });
        // With noUpDown 1 the forward button is hidden, leaving the first page as the only report
        // shown.
        if (noUpDown == 1) {
            myButton.setVisibility(View.GONE);
        }
    }

    private void getMoreBtn() {
        // Rewrites entry 0 of both lists in place with the current author's name before every
        // display.
        bottomList.set(0, "查看" + currentName + "的所有日报");
        bottomLists.set(0, "查看" + currentName + "的所有日报");
        commonBottomChooseDialog = new CommonBottomChooseDialog(this);
        commonBottomChooseDialog.setOnItemClickLister(position -> {
            // Always indexes bottomList, even when bottomLists is shown; this works because their
            // first two entries match.
            if (CollectionUtils.isNotEmpty(bottomList) && bottomList.size() > position) {
                String checkText = bottomList.get(position);
                // Only entry 0 contains this text, so this branch opens the author's report list
                // using employeeId and currentName.
                if (checkText.contains("查看")) {
                    ARouter.getInstance().build("/message/dailyManagerActivity")
                            .withString("Id", employeeId).withString("realName", currentName).navigation(this);
                } else if (TextUtils.equals(checkText, "分享")) {
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof ReportDetailFragment) {
                            ((ReportDetailFragment) fragment).share(currentId);
                        }
                    }
                } else if (TextUtils.equals(checkText, "编辑日报")) {
                    // Editing opens only when isCanUpdate is "0", the same condition under which
                    // the edit entry is listed. The URL is built from id, which the forward button
                    // keeps equal to currentId.
                    if (StringUtils.equals(isCanUpdate, "0")) {
                        isCanUpdateTag = true;
                        String photoChannelSwitch = Storage.getInstance().getLoginInfo().getPhotoChannelSwitch();
                        String reportUrl = UrlPath.getInstance().getRepairReport(id);

                        // A photoChannelSwitch of "1" from the stored login info routes to the
                        // common web activity; any other value, including null, uses the hybrid
                        // web view.
                        if (StringUtils.equals("1", photoChannelSwitch)) {
                            ARouter.getInstance().build("/common/baseWebActivity").withString("toUrl", reportUrl).navigation(this);
                        } else {
                            HybridWebViewActivity.start(this, reportUrl);
                        }
                    }
                }
            }
        });
        commonBottomChooseDialog.show();
        // The list is set after show(), choosing the three-entry menu only when editing is
        // allowed.
        if (StringUtils.equals(isCanUpdate, "0")) {
            commonBottomChooseDialog.setList(bottomList);
        } else {
            commonBottomChooseDialog.setList(bottomLists);
        }

    }

    @Override
    public void showResult(Object result) {
    }

    @Override
    public void showResult(Object result, String tag) {
    }

    @Override
    public void isStart() {
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void onDestroy() {
        //ViewPager2所在的Activity销毁或者ViewPager2需要从UI中移除时需要执行
        viewPager2.removeAllViews();
        viewPager2 = null;
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Called to change the report parameters; they reach the fragments on the next page change
     * through changeView.
     */
    public void setValue(String id, String type, String time, String startDate, String endTime, String prevOrNext) {
        this.id = id;
        this.type = type;
        this.time = time;
        this.startDate = startDate;
        this.endTime = endTime;
        this.prevOrNext = prevOrNext;
    }

    public String getLastId() {
        return lastId;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public String getFirstId() {
        return firstId;
    }

    public void setFirstId(String firstId) {
        this.firstId = firstId;
    }

    /**
     * Supplies the report now on screen, used by the forward button, the menu labels, sharing and
     * the edit permission check.
     */
    public void setCurrentContent(String currentId, String currentName, String employeeId, String isCanUpdate) {
        this.currentId = currentId;
        this.currentName = currentName;
        this.employeeId = employeeId;
        this.isCanUpdate = isCanUpdate;
    }

    public void setDetailTag(boolean tag) {
        this.detailTag = tag;
    }

    /**
     * Forwards the clear request to both detail fragments, skipping the placeholder pages.
     */
    public void clearView(String fragmentType) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof ReportDetailFragment) {
                ((ReportDetailFragment) fragment).clearView(fragmentType);
            }
        }
    }
}
