/*
 * Shows day, week and month run-data pages in one frame and switches between them from a radio
 * group. isStart creates the three pages in that order and adds them to frame_layout, showing
 * index 0. onCheckedChanged shows the chosen page, hides the rest, stores its index and calls that
 * page's getRunList. Page order, radio buttons and casts must match.
 */
package com.obravik.home_module.ui.operate1.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.operate1.fragment.run.RunDayFragment;
import com.obravik.home_module.ui.operate1.fragment.run.RunMonthFragment;
import com.obravik.home_module.ui.operate1.fragment.run.RunWeekFragment;
import com.obravik.home_module.ui.operate1.presenter.IOperateStateContract;
import com.obravik.home_module.ui.operate1.presenter.OperateStatePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行数据
 */
public class RunDataFragment extends BaseFragment<IOperateStateContract.Presenter> implements IOperateStateContract.View, RadioGroup.OnCheckedChangeListener {
    RadioGroup rgTab;
    private List<Fragment> list;

    public static RunDataFragment newInstance() {
        RunDataFragment fragment = new RunDataFragment();
        // An empty argument Bundle keeps getArguments() non-null for a new instance.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public IOperateStateContract.Presenter initPresenter() {
        return new OperateStatePresenter();
    }


    @Override
    public int bindLayout() {
        return R.layout.fragment_run_data;
    }

    @Override
    public void initView(Bundle bundle, View rootView) {
        // The frame is reached only through its id in isStart, so only the radio group is looked
        // up.
        rgTab = (RadioGroup) findViewById(R.id.rg_tab);
    }


    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void isStart() {
        rgTab.setOnCheckedChangeListener(this);
        list = new ArrayList<>();
        // Index 0 day, 1 week, 2 month. The casts in onCheckedChanged depend on this order.
        list.add(RunDayFragment.newInstance());
        list.add(RunWeekFragment.newInstance());
        list.add(RunMonthFragment.newInstance());
        // Shows index 0 and hides the other two, so the first page and radioPosition agree before
        // any tap.
        FragmentUtils.add(getChildFragmentManager(), list, R.id.frame_layout, 0);
    }

    @Override
    public void onWidgetClick(View view) {


    }

    /**
     * Tracks the visible page index for getTabPosition.
     */
    private int radioPosition = 0;

    public int getTabPosition() {
        return radioPosition;
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void showResult(Object data) {
    }

    @Override
    public void showResult(Object data, String type) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Uses the list built in isStart. For example, radio3 sets position 2, shows the month
        // page and calls its getRunList. Unmatched ids are ignored.
        if (checkedId == R.id.radio1) {
            radioPosition = 0;
            FragmentUtils.showHide(list.get(0), list);
            ((RunDayFragment) (list.get(0))).getRunList();

        } else if (checkedId == R.id.radio2) {
            radioPosition = 1;
            FragmentUtils.showHide(list.get(1), list);
            ((RunWeekFragment) (list.get(1))).getRunList();
        } else if (checkedId == R.id.radio3) {
            radioPosition = 2;
            FragmentUtils.showHide(list.get(2), list);
            ((RunMonthFragment) (list.get(2))).getRunList();
        }
    }
}
