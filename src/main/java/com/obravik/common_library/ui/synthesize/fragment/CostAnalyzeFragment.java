/*
 * Fragment that shows the fragment_cost_analyze layout and wires SynthesizePresenter as its
 * presenter. It registers with the event bus in doBusiness and unregisters in onDestroy.
 * getCostData runs in two cases: when an event with code -1131 arrives, or when isStart finds the
 * hosting SynthesizeAnalyzeActivity on tab position 2.
 */
package com.obravik.common_library.ui.synthesize.fragment;

import android.os.Bundle;
import android.view.View;

import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.ui.synthesize.presenter.ISynthesizeContract;
import com.obravik.common_library.ui.synthesize.presenter.SynthesizePresenter;
import com.obravik.common_library.ui.synthesize.view.SynthesizeAnalyzeActivity;

import org.greenrobot.eventbus.Subscribe;

public class CostAnalyzeFragment extends BaseFragment<ISynthesizeContract.Presenter> implements ISynthesizeContract.View {

    public static CostAnalyzeFragment newInstance() {
        return new CostAnalyzeFragment();
    }

    public int bindLayout() {
        return R.layout.fragment_cost_analyze;
    }
    /**
     * While the fragment is registered, the bus delivers every AnyEventType post here. Only code
     * -1131 triggers a reload, and all other codes are ignored.
     */
    @Subscribe
    public void changeType(AnyEventType anyEventType) {
        if (anyEventType.getEventCode() == -1131) {
            getCostData();
        }
    }

    public void doBusiness() {
        EventBusUtils.register(this);
    }

    public void getCostData() {

    }

    public void initData(Bundle bundle) {
    }

    public void initView(Bundle bundle, View view) {
    }

    /**
     * The cast requires the hosting activity to be a SynthesizeAnalyzeActivity, otherwise it
     * throws ClassCastException.
     */
    public void isStart() {
        if (((SynthesizeAnalyzeActivity) getActivity()).getTabPosition() == 2) {
            getCostData();
        }
    }

    /**
     * This unregister pairs with the register call in doBusiness, so events stop reaching the
     * fragment once it is destroyed.
     */
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    public void onWidgetClick(View view) {
    }

    @Override
    public void showError(String errorMsg) {

    }

    public ISynthesizeContract.Presenter initPresenter() {
        return new SynthesizePresenter();
    }

    public void showResult(Object result) {
    }

    @Override
    public void showResult(Object result, String apiType) {
        if ("codeCostAnalyze".equals(apiType)) {
        }
    }
}
