/*
 * Shows day, week and month abnormal-data pages in one frame and switches between them with a
 * radio group. isStart builds the page list in day, week, month order, adds all three and shows
 * index 0. onCheckedChanged then shows the chosen page, hides the others, records its index and
 * asks that page to reload. List order, radio buttons and the casts in onCheckedChanged must stay
 * aligned.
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
import com.obravik.home_module.ui.operate1.fragment.abnormal.AbnormalDayFragment;
import com.obravik.home_module.ui.operate1.fragment.abnormal.AbnormalMonthFragment;
import com.obravik.home_module.ui.operate1.fragment.abnormal.AbnormalWeekFragment;
import com.obravik.home_module.ui.operate1.presenter.IOperateStateContract;
import com.obravik.home_module.ui.operate1.presenter.OperateStatePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 异常数据
 */
public class NoticeDataFragment extends BaseFragment<IOperateStateContract.Presenter> implements IOperateStateContract.View, RadioGroup.OnCheckedChangeListener {
    RadioGroup rgTab;
    FrameLayout frameLayout;
    private List<Fragment> list;
    private String type = "";

    public static NoticeDataFragment newInstance() {
        NoticeDataFragment fragment = new NoticeDataFragment();
        // Sets an empty argument Bundle, so getArguments() on a new instance is non-null.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public IOperateStateContract.Presenter initPresenter() {
        return new OperateStatePresenter();
    }


    @Override
    public int bindLayout() {
        return R.layout.fragment_abnormal_data;
    }

    @Override
    public void initView(Bundle bundle, View rootView) {
        rgTab = (RadioGroup) findViewById(R.id.rg_tab);
        frameLayout = (FrameLayout) findViewById(R.id.frame_layout);
    }


    @Override
    public void initData(Bundle bundle) {
        // Falls back to an empty string when the bundle has no "type" key.
        type = bundle.getString("type", "");
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void isStart() {
        rgTab.setOnCheckedChangeListener(this);
        // The order added here fixes each page's index, and onCheckedChanged relies on it.
        list = new ArrayList<>();
        list.add(AbnormalDayFragment.newInstance());
        list.add(AbnormalWeekFragment.newInstance());
        list.add(AbnormalMonthFragment.newInstance());
        // Adds all three pages to frame_layout and shows only index 0, matching radioPosition's
        // starting value.
        FragmentUtils.add(getChildFragmentManager(), list, R.id.frame_layout, 0);
    }

    @Override
    public void onWidgetClick(View view) {


    }

    /**
     * Index of the page on screen: 0 day, 1 week, 2 month.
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

        // Needs the list from isStart. For example, radio2 sets position 1, shows the week page
        // and calls its getAbnormalList. Any other checkedId changes nothing.
        if (checkedId == R.id.radio1) {
            radioPosition = 0;
            FragmentUtils.showHide(list.get(0), list);
            ((AbnormalDayFragment) (list.get(0))).getAbnormalList();
        } else if (checkedId == R.id.radio2) {
            radioPosition = 1;
            FragmentUtils.showHide(list.get(1), list);
            ((AbnormalWeekFragment) (list.get(1))).getAbnormalList();
        } else if (checkedId == R.id.radio3) {
            radioPosition = 2;
            FragmentUtils.showHide(list.get(2), list);
            ((AbnormalMonthFragment) (list.get(2))).getAbnormalList();
        }
    }
}
