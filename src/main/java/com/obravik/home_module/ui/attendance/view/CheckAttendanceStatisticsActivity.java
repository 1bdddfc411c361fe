/*
 * Shows punch statistics and clock statistics as two fragments in one frame, switched by a
 * two-item top nav bar. initEventAndData wires the bar. isStart resolves both fragments through
 * ARouter on a new thread, then on the main thread adds them to frameLayout with the first shown.
 * Each bar tap then shows the fragment at the tapped index and hides the other.
 */
package com.obravik.home_module.ui.attendance.view;

import io.reactivex.Observable;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FragmentUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.widgets.CommonTopNavBar;
import com.obravik.common_library.widgets.bean.TopNavBarBean;
import com.obravik.common_library.widgets.interfaces.CustomTopNavBarOnItemListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.presenter.AttendancePresenter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 考勤统计
 */
@Route(path = "/home/clockStatisticInSideActivity")
public class CheckAttendanceStatisticsActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View{
    private CommonTopNavBar commonTopNavBar;
    /**
     * Null until isStart's background work creates it. Bar index i maps to list index i.
     */
    private List<Fragment> list;
    @Override
    public int getLayoutId() {
        return R.layout.home_ac_check_attendance_statistics;
    }

    @Override
    public IAttendanceContract.Presenter initPresenter() {
        return new AttendancePresenter();
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.autoToolbar);
    }

    @Override
    public void initEventAndData() {
        commonTopNavBar = findViewById(R.id.commonTopNavBar);
        // topNavBarBeanList is a field initializer, so it is already set before this method runs,
        // even though it is declared at the end of the class.
        commonTopNavBar.setList(topNavBarBeanList);
        commonTopNavBar.setCommonTopNavBarOnItemListener(new CustomTopNavBarOnItemListener() {
            @Override
            public void setOnItemClickPosition(int position) {
                // Ignores taps that arrive before the fragments exist and any index past the list.
                if (CollectionUtils.isNotEmpty(list) && position < CollectionUtils.size(list)) {
                    FragmentUtils.showHide(position, list);
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void isStart() {
        // Adds the punch statistics fragment first and the clock statistics fragment second.
        // FragmentUtils.add with show index 0 then displays the first and hides the rest, matching
        // the bar's first item.
        Observable.<List<Fragment>>create(emitter -> {
            if(list==null){
                list = new ArrayList<>();
            }
            Fragment punchStatisticsFragment = (Fragment) ARouter.getInstance().build("/home/homeFragment/punchStatisticsFragment").navigation();
            list.add(punchStatisticsFragment);
            Fragment clockStatisticsFragment = (Fragment) ARouter.getInstance().build("/home/homeFragment/clockStatisticsFragment").navigation();
            list.add(clockStatisticsFragment);
            emitter.onNext(list);
            emitter.onComplete();
        }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(fragments -> FragmentUtils.add(getSupportFragmentManager(), fragments, R.id.frameLayout,0));
    }

    @Override
    public void showResult(Object model) {
    }


    @Override
    public void showError(String result) {
    }

    @Override
    public void showResult(Object model,String flag) {
    }


    @Override
    public void showError(String result,String flag) {
    }

    /**
     * Bar items in the same order as the fragment list: index 0 for punch statistics, index 1 for
     * clock statistics.
     */
    private List<TopNavBarBean> topNavBarBeanList = Arrays.asList(
            new TopNavBarBean("打卡统计", "0", true),
            new TopNavBarBean("点到统计", "1"));
}
