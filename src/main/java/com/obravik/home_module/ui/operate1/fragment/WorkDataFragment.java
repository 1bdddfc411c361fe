/*
 * Shows day, week and month work-data pages in one frame and switches between them from a radio
 * group. isStart builds the pages in that order, adds all three and shows index 0.
 * onCheckedChanged shows the selected page, hides the others, records its index and calls that
 * page's getWorkList. The list index, radio button and cast must stay in step.
 */
package com.obravik.home_module.ui.operate1.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.operate1.fragment.work.WorkDayFragment;
import com.obravik.home_module.ui.operate1.fragment.work.WorkMonthFragment;
import com.obravik.home_module.ui.operate1.fragment.work.WorkWeekFragment;
import com.obravik.home_module.ui.operate1.presenter.IOperateStateContract;
import com.obravik.home_module.ui.operate1.presenter.OperateStatePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业数据
 */
public class WorkDataFragment extends BaseFragment<IOperateStateContract.Presenter> implements IOperateStateContract.View, RadioGroup.OnCheckedChangeListener {
    RadioGroup rgTab;
    FrameLayout frameLayout;
    private List<Fragment> list;
    /**
     * Holds -1 until initData reads a "showTag" value.
     */
    private int showTag = -1;
    private String type = "";

    public static WorkDataFragment newInstance() {
        WorkDataFragment fragment = new WorkDataFragment();
        // Attaches an empty Bundle, so getArguments() on a new instance is non-null.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public IOperateStateContract.Presenter initPresenter() {
        return new OperateStatePresenter();
    }


    @Override
    public int bindLayout() {
        return R.layout.fragment_work_data;
    }

    @Override
    public void initView(Bundle bundle, View rootView) {
        rgTab = (RadioGroup) findViewById(R.id.rg_tab);
        frameLayout = (FrameLayout) findViewById(R.id.frame_layout);
    }


    @Override
    public void initData(Bundle bundle) {
        // Each key has its own default: -1 when "showTag" is absent and an empty string when
        // "type" is absent.
        showTag = bundle.getInt("showTag", -1);
        type = bundle.getString("type", "");
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void isStart() {
        rgTab.setOnCheckedChangeListener(this);
        // Rebuilt on each call. Position 0 is day, 1 week and 2 month.
        list = new ArrayList<>();
        list.add(WorkDayFragment.newInstance());
        list.add(WorkWeekFragment.newInstance());
        list.add(WorkMonthFragment.newInstance());
        // Adds all pages to frame_layout but shows only index 0, which matches radioPosition's
        // initial value.
        FragmentUtils.add(getChildFragmentManager(), list, R.id.frame_layout, 0);
    }

    @Override
    public void onWidgetClick(View view) {


    }

    /**
     * Index of the shown page, returned by getTabPosition.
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

        // Relies on the list from isStart. For example, radio1 sets position 0, shows the day
        // page, hides week and month, then calls getWorkList. Any other checkedId leaves
        // everything as is.
        if (checkedId == R.id.radio1) {
            radioPosition = 0;
            FragmentUtils.showHide(list.get(0), list);
            ((WorkDayFragment) (list.get(0))).getWorkList();
        } else if (checkedId == R.id.radio2) {
            radioPosition = 1;
            FragmentUtils.showHide(list.get(1), list);
            ((WorkWeekFragment) (list.get(1))).getWorkList();
        } else if (checkedId == R.id.radio3) {
            radioPosition = 2;
            FragmentUtils.showHide(list.get(2), list);
            ((WorkMonthFragment) (list.get(2))).getWorkList();
        }
    }
}
