/*
 * Hosts three child fragments for day, week and month abnormal analysis behind a three-button
 * radio group. isStart adds all three to one container at once, with the first visible, and
 * initData wires each radio button to onRadioCheck. onRadioCheck shows the chosen child and
 * records its index for getTabPosition. On the first visit to a tab it also asks that child to
 * load its table. The isShow flags record which tabs have loaded, so switching back does not
 * reload. The presenter-view callbacks do nothing.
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
import com.obravik.home_module.ui.analyze.fragment.abnormal.AbnormalAnalyzeDayFragment;
import com.obravik.home_module.ui.analyze.fragment.abnormal.AbnormalAnalyzeMonthFragment;
import com.obravik.home_module.ui.analyze.fragment.abnormal.AbnormalAnalyzeWeekFragment;
import com.obravik.home_module.ui.analyze.presenter.DataAnalyzePresenter;
import com.obravik.home_module.ui.analyze.presenter.IDataAnalyzeContract;

import java.util.ArrayList;
import java.util.List;

public class AbnormalAnalyzeFragment extends BaseFragment<IDataAnalyzeContract.Presenter> implements IDataAnalyzeContract.View {

    /**
     * Index of the selected tab: 0 day, 1 week, 2 month. It starts at 0 to match the child shown
     * first.
     */
    private int radioPosition = 0;
    private List<Fragment> fragments;
    RadioGroup rgTab;
    /**
     * Per-tab flags set the first time a tab is shown. The day flag is set in isStart because that
     * child is shown when it is added, not by a radio check.
     */
    private boolean isShow0;
    private boolean isShow1;
    private boolean isShow2;

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static AbnormalAnalyzeFragment newInstance() {
        AbnormalAnalyzeFragment fragment = new AbnormalAnalyzeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_abnormal_analyze;
    }

    /**
     * Lets the host read which period tab is selected.
     */
    public int getTabPosition(){
        return radioPosition;
    }
    @Override
    public void initView(Bundle savedInstanceState, View v) {

    }

    @Override
    public void initData(Bundle bundle) {
        // Each button has its own listener, so onRadioCheck runs for both the button being checked
        // and the one being unchecked; the isChecked tests inside ignore the unchecked call.
        rgTab =  findViewById(R.id.rg_tab);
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
    public void doBusiness() {

    }

    @Override
    public void isStart() {
        fragments = new ArrayList<>();
        fragments.add(AbnormalAnalyzeDayFragment.newInstance());
        fragments.add(AbnormalAnalyzeWeekFragment.newInstance());
        fragments.add(AbnormalAnalyzeMonthFragment.newInstance());
        // FragmentUtils.add puts all three children into fl_content and shows the one at index 0.
        FragmentUtils.add(getChildFragmentManager(), fragments, R.id.fl_content, 0);
        isShow0 = true;
    }

    /**
     * Relies on the fragments list built in isStart, so isStart must run before any radio button
     * changes state. Indexes 0 to 2 match the order of that list.
     */
    public void onRadioCheck(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if(id == R.id.radio1){
            if(isChecked){
                radioPosition = 0;
                // showHide shows the child at the given index and hides the others.
                FragmentUtils.showHide(0, fragments);
                // isShow0 is already true after isStart, so choosing the day tab only switches
                // which child is visible.
                if (!isShow0) {
                    isShow0 = true;
                    ((AbnormalAnalyzeDayFragment) fragments.get(0)).getTableData();
                }
            }
        }else if(id == R.id.radio2){
            if(isChecked){
                radioPosition = 1;
                FragmentUtils.showHide(1, fragments);
                // The first selection of the week tab loads its table once; later selections only
                // switch visibility.
                if (!isShow1) {
                    isShow1 = true;
                    ((AbnormalAnalyzeWeekFragment) fragments.get(1)).getTableData();
                }
            }
        }else if(id == R.id.radio3){
            if(isChecked){
                radioPosition = 2;
                FragmentUtils.showHide(2, fragments);
                // Same once-only table load as the week tab, for the month child at index 2.
                if (!isShow2) {
                    isShow2 = true;
                    ((AbnormalAnalyzeMonthFragment) fragments.get(2)).getTableData();
                }
            }
        }
    }


    /**
     * Supplies the presenter for the view contract; the view callbacks below do nothing with
     * results or errors.
     */
    @Override
    public IDataAnalyzeContract.Presenter initPresenter() {
        return new DataAnalyzePresenter();
    }

    @Override
    public void showResult(Object data) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void showResult(Object data, String msg) {

    }

}
