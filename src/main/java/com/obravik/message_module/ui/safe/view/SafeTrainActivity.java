/*
 * Hosts four safety-related tabs as fragments that are stacked in one container, with one fragment
 * shown and the rest hidden. Router parameters injected at startup choose the first visible tab,
 * and showPosition is passed to the first fragment. Each tab click calls setSelect to mark exactly
 * one tab selected and onChange to show the matching fragment. The fragment's index in
 * fragmentList must match the index used in onClick, so the list order is what ties tabs to pages.
 * An EventBus subscription lets other screens switch to the second tab, and it stays registered
 * from initEventAndData until onDestroy.
 */
package com.obravik.message_module.ui.safe.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FragmentUtils;
import com.obravik.base_library.base.BaseActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.safe.fragments.AccidentRecordFragment;
import com.obravik.message_module.ui.safe.fragments.DangerWorkFragment;
import com.obravik.message_module.ui.safe.fragments.SafeEventFragment;
import com.obravik.message_module.ui.safe.fragments.SafeRecordFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 安全培训
 */


@Route(path = "/message/safeTrainActivity")
public class SafeTrainActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private String TAG = SafeTrainActivity.class.getSimpleName();
    private LinearLayout safeExaminationLinearLayout;
    private LinearLayout safeEventLinearLayout;
    private LinearLayout dangerousWorkLinearLayout;
    private LinearLayout accidentRecordLinearLayout;

    /**
     * The order of entries fixes the page indices 0 to 3 that onClick, onChange and the initial
     * add rely on.
     */
    private List<Fragment> fragmentList;

    /**
     * Both values are filled by ARouter.inject from the route's extras, so they stay null until
     * initEventAndData runs.
     */
    @Autowired(name = "showPosition")
    public String showPosition;
    @Autowired(name = "showPagePosition")
    public String showPagePosition;

    @Override
    public int getLayoutId() {
        return R.layout.message_ac_safe_train;
    }

    @Override
    public void initEventAndData() {
        // Injection has to run before the fragment list is built, because
        // SafeRecordFragment.newInstance reads showPosition.
        ARouter.getInstance().inject(this);
        // Registration is paired with unregister in onDestroy, and it lets onChangeSafeEventPage
        // receive events for as long as the screen exists.
        EventBusUtils.register(this);

        this.safeExaminationLinearLayout = (LinearLayout) findViewById(R.id.safeExaminationLinearLayout);
        this.safeEventLinearLayout = (LinearLayout) findViewById(R.id.safeEventLinearLayout);
        this.dangerousWorkLinearLayout = (LinearLayout) findViewById(R.id.dangerousWorkLinearLayout);
        this.accidentRecordLinearLayout = (LinearLayout) findViewById(R.id.accidentRecordLinearLayout);
        this.safeExaminationLinearLayout.setOnClickListener(this);
        this.safeEventLinearLayout.setOnClickListener(this);
        this.dangerousWorkLinearLayout.setOnClickListener(this);
        this.accidentRecordLinearLayout.setOnClickListener(this);

        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        // A list index is not the same as a page code: code "4" maps to index 1, "5" to 3 and "6"
        // to 2, while any other value, null included, falls back to index 0.
        this.fragmentList.add(SafeRecordFragment.newInstance(showPosition));
        this.fragmentList.add(new SafeEventFragment());
        this.fragmentList.add(new DangerWorkFragment());
        this.fragmentList.add(new AccidentRecordFragment());

        if (TextUtils.equals(showPagePosition, "4")){
            //显示安全事件模块
            setSelect(this.safeEventLinearLayout);
            // FragmentUtils.add attaches every fragment in the list to contentFrameLayout at once
            // and shows only the one at the given index, so later tab switches only toggle
            // visibility and do not recreate fragments.
            FragmentUtils.add(getSupportFragmentManager(),fragmentList, R.id.contentFrameLayout,1);
        } else if (TextUtils.equals(showPagePosition, "5")){
            //显示事故记录管理模块
            setSelect(this.accidentRecordLinearLayout);
            FragmentUtils.add(getSupportFragmentManager(),fragmentList, R.id.contentFrameLayout,3);
        } else if (TextUtils.equals(showPagePosition, "6")){
            //显示危险作业监护模块
            FragmentUtils.add(getSupportFragmentManager(),fragmentList, R.id.contentFrameLayout,2);
            setSelect(this.dangerousWorkLinearLayout);
        } else {
            FragmentUtils.add(getSupportFragmentManager(),fragmentList, R.id.contentFrameLayout,0);
            setSelect(this.safeExaminationLinearLayout);
        }
    }

    @Override
    public void isStart() {

    }

    @Override
    public View getStatusBarView() {
        return null;
    }

    /**
     * This runs on the main thread, so it can touch views directly, and it reacts only to events
     * whose code is -1208.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeSafeEventPage(AnyEventType event) {
        if (event != null && event.getEventCode() == -1208) {
            MLog.e(TAG, "===接收到了切换页面事件，切换页面===");
            // Going through performClick sends the switch through onClick, so the tab highlight
            // and the visible fragment change together.
            safeEventLinearLayout.performClick();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.safeExaminationLinearLayout) {
            setSelect(this.safeExaminationLinearLayout);
            onChange(0);
        } else if (view.getId() == R.id.safeEventLinearLayout) {
            setSelect(this.safeEventLinearLayout);
            onChange(1);
        } else if (view.getId() == R.id.dangerousWorkLinearLayout) {
            setSelect(this.dangerousWorkLinearLayout);
            onChange(2);
        } else if (view.getId() == R.id.accidentRecordLinearLayout) {
            setSelect(this.accidentRecordLinearLayout);
            onChange(3);
        }

    }

    /**
     * FragmentUtils.showHide shows the fragment at this index and hides every other one in the
     * list; for example, onChange(2) shows DangerWorkFragment.
     */
    private void onChange(int position) {
        FragmentUtils.showHide(position, fragmentList);

    }
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            setSelect(this.safeExaminationLinearLayout);
        } else if (position == 1) {
            setSelect(this.safeEventLinearLayout);
        } else if (position == 2) {
            setSelect(this.dangerousWorkLinearLayout);
        } else if (position == 3) {
            setSelect(this.accidentRecordLinearLayout);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Every tab is cleared before the chosen one is selected, so at most one tab ever shows as
     * selected.
     */
    private void setSelect(View view) {
        this.safeExaminationLinearLayout.setSelected(false);
        this.safeEventLinearLayout.setSelected(false);
        this.dangerousWorkLinearLayout.setSelected(false);
        this.accidentRecordLinearLayout.setSelected(false);
        view.setSelected(true);
    }

    @Override
    public void showResult(Object o) {

    }

    @Override
    public void showResult(Object o, String tag) {

    }

    @Override
    public void showError(String s) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }
}
