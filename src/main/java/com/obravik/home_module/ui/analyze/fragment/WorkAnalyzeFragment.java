/*
 * Puts three child views, for day, week and month work analysis, in one container and switches
 * between them with three radio buttons. isStart creates the children, adds them with index 0
 * visible and marks index 0 as shown. Checking a radio shows its child and hides the others. The
 * first time a child is selected, it is asked to load its table data. radioPosition records the
 * choice for getTabPosition.
 */
package com.obravik.home_module.ui.analyze.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.analyze.fragment.work.WorkAnalysisDayFragment;
import com.obravik.home_module.ui.analyze.fragment.work.WorkAnalysisMonthFragment;
import com.obravik.home_module.ui.analyze.fragment.work.WorkAnalysisWeekFragment;
import com.obravik.home_module.ui.analyze.presenter.DataAnalyzePresenter;
import com.obravik.home_module.ui.analyze.presenter.IDataAnalyzeContract;

import java.util.ArrayList;
import java.util.List;

public class WorkAnalyzeFragment extends BaseFragment<IDataAnalyzeContract.Presenter> implements IDataAnalyzeContract.View{

    RadioGroup rgTab;
    private List<Fragment> fragments;
    private int radioPosition = 0;
    /**
     * One flag per child. A set flag means that child has been selected before, so it is not asked
     * for data again.
     */
    private boolean isShow0;
    private boolean isShow1;
    private boolean isShow2;

    public static WorkAnalyzeFragment newInstance() {
        Bundle args = new Bundle();

        WorkAnalyzeFragment fragment = new WorkAnalyzeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public IDataAnalyzeContract.Presenter initPresenter() {
        return new DataAnalyzePresenter();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_work_analyze;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {

    }

    @Override
    public void doBusiness() {

    }

    /**
     * Each radio gets its own listener, which fires both when the radio is checked and when it is
     * unchecked; onRadioCheck ignores the unchecked calls.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        rgTab = findViewById(R.id.rg_tab);
        RadioButton radio1 = findViewById(R.id.radio1);
        RadioButton radio2 = findViewById(R.id.radio2);
        RadioButton radio3 = findViewById(R.id.radio3);

        radio1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onRadioCheck(buttonView, isChecked);
            }
        });

        radio2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onRadioCheck(buttonView, isChecked);
            }
        });

        radio3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onRadioCheck(buttonView, isChecked);
            }
        });



    }

    @Override
    public void isStart() {
        // The list order fixes the index used everywhere else: 0 day, 1 week, 2 month. The casts
        // in onRadioCheck depend on this order.
        fragments = new ArrayList<>();
        fragments.add(WorkAnalysisDayFragment.newInstance());
        fragments.add(WorkAnalysisWeekFragment.newInstance());
        fragments.add(WorkAnalysisMonthFragment.newInstance());
        FragmentUtils.add(getChildFragmentManager(), fragments, R.id.fl_content, 0);
        // Marked as shown here, so checking radio1 later never calls getTableData on the day
        // child.
        isShow0 = true;
    }

    /**
     * Needs fragments to have been filled in isStart first. For example, the first check of radio2
     * sets radioPosition to 1, shows child 1 and loads its table; checking radio2 again later only
     * shows it.
     */
    public void onRadioCheck(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if(id == R.id.radio1){
            if(isChecked) {
                radioPosition = 0;
                FragmentUtils.showHide(0, fragments);
                if(!isShow0) {
                    isShow0 = true;
                    ((WorkAnalysisDayFragment)fragments.get(0)).getTableData();
                }
            }
        }else if(id == R.id.radio2){
            if(isChecked) {
                radioPosition = 1;
                FragmentUtils.showHide(1, fragments);
                if(!isShow1) {
                    isShow1 = true;
                    ((WorkAnalysisWeekFragment)fragments.get(1)).getTableData();
                }
            }
        }else if(id == R.id.radio3){
            if(isChecked) {
                radioPosition = 2;
                FragmentUtils.showHide(2, fragments);
                if(!isShow2) {
                    isShow2 = true;
                    ((WorkAnalysisMonthFragment)fragments.get(2)).getTableData();
                }
            }
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String type) {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    /**
     * Returns 0, 1 or 2 for the last checked radio, or 0 before any radio has been checked.
     */
    public int getTabPosition() {
        return radioPosition;
    }

}
