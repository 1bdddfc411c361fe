/*
 * Shows one period's vehicle operating indicators (oil use, transfer, cleaning mileage,
 * attendance) and per-subsystem attendance counts. The fragment reads its position from its
 * arguments. For position 0, isStart calls getData, which sends a query through the presenter. The
 * presenter's reply arrives in showResult(data, funcName), which fills the current-value views and
 * the collect and attendance views, then shows or hides the paired "Week" views according to the
 * host activity. Taps on the oil, transfer, clean and work sections open list or state screens.
 */
package com.obravik.home_module.ui.operationindexanalysis.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.operate1.view.OperateStateActivity;
import com.obravik.home_module.ui.operationindexanalysis.presenter.IIndexContract;
import com.obravik.home_module.ui.operationindexanalysis.presenter.IndexPresenter;
import com.obravik.home_module.ui.operationindexanalysis.view.IndexListActivity;
import com.obravik.home_module.ui.operationindexanalysis.view.OperationIndexAnalysisActivity;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.IndexAnalysisBean;

import toast.ToastUtils;

public class OperationIndexFragment extends BaseFragment<IIndexContract.Presenter> implements IIndexContract.View {

    /**
     * Read from the "position" argument. It picks the queryTimeType sent in getData and decides
     * whether isStart fetches on its own; it stays 0 when no arguments are set.
     */
    private int position;

    /**
     * Each metric has a current view and a paired "Week" view. The Week views show the matching
     * getAvg... values, and setWeekShow switches their visibility.
     */
    TextView tvOil,tvOilWeek,tvOilAvg,tvOilAvgWeek,tvOilHundred,tvOilHundredWeek,tvGarbage,tvGarbageWeek;
    TextView tvTransferFrequency,tvTransferFrequencyWeek,tvTransferMile,tvTransferMileWeek;
    TextView tvCleanMile,tvCleanMileWeek,tvMachineCleanMile,tvMachineCleanMileWeek,tvWaterCleanMile,tvWaterCleanMileWeek;
    TextView tvWork,tvWorkWeek,tvAttendance,tvAttendanceWeek,tvWorkTime,tvWorkTimeWeek;

    /**
     * Vehicle counts for oil collect, chassis collect and no-oil collect, filled by setValue1.
     */
    TextView tvOilFeeling,tvChassis,tvNotSupport;

    /**
     * Working and resting vehicle counts, in total and per subsystem code. setValue1 fills them.
     */
    TextView tvWorkCount,tvWorkClean,tvWorkMunicipal,tvWorkTransfer,tvWorkCollect,tvWorkOther;
    TextView tvRestCount,tvRestClean,tvRestMunicipal,tvRestTransfer,tvRestCollect,tvRestOther;

    /**
     * Must run before any setValue or setWeekShow call, because those dereference these fields
     * directly. initView calls it once the layout exists.
     */
    private void initViews() {
        tvOil = findViewById(R.id.tv_oil);
        tvOilWeek = findViewById(R.id.tv_oil_week);
        tvOilAvg = findViewById(R.id.tv_oil_avg);
        tvOilAvgWeek = findViewById(R.id.tv_oil_avg_week);
        tvOilHundred = findViewById(R.id.tv_oil_hundred);
        tvOilHundredWeek = findViewById(R.id.tv_oil_hundred_week);
        tvGarbage = findViewById(R.id.tv_garbage);
        tvGarbageWeek = findViewById(R.id.tv_garbage_week);

        tvTransferFrequency = findViewById(R.id.tv_transfer_frequency);
        tvTransferFrequencyWeek = findViewById(R.id.tv_transfer_frequency_week);
        tvTransferMile = findViewById(R.id.tv_transfer_mile);
        tvTransferMileWeek = findViewById(R.id.tv_transfer_mile_week);

        tvCleanMile = findViewById(R.id.tv_clean_mile);
        tvCleanMileWeek = findViewById(R.id.tv_clean_mile_week);

        tvMachineCleanMile = findViewById(R.id.tv_machine_clean_mile);
        tvMachineCleanMileWeek = findViewById(R.id.tv_machine_clean_mile_week);
        tvWaterCleanMile = findViewById(R.id.tv_water_clean_mile);
        tvWaterCleanMileWeek = findViewById(R.id.tv_water_clean_mile_week);

        tvWork = findViewById(R.id.tv_work);
        tvWorkWeek = findViewById(R.id.tv_work_week);
        tvAttendance = findViewById(R.id.tv_attendance);
        tvAttendanceWeek = findViewById(R.id.tv_attendance_week);
        tvWorkTime = findViewById(R.id.tv_work_time);
        tvWorkTimeWeek = findViewById(R.id.tv_work_time_week);

        tvOilFeeling = findViewById(R.id.tv_oil_feeling);
        tvChassis = findViewById(R.id.tv_chassis);
        tvNotSupport = findViewById(R.id.tv_not_support);

        tvWorkCount = findViewById(R.id.tv_work_count);
        tvWorkClean = findViewById(R.id.tv_work_clean);
        tvWorkMunicipal = findViewById(R.id.tv_work_municipal);
        tvWorkTransfer = findViewById(R.id.tv_work_transfer);
        tvWorkCollect = findViewById(R.id.tv_work_collect);
        tvWorkOther = findViewById(R.id.tv_work_other);
        tvRestCount = findViewById(R.id.tv_rest_count);
        tvRestClean = findViewById(R.id.tv_rest_clean);
        tvRestMunicipal = findViewById(R.id.tv_rest_municipal);
        tvRestTransfer = findViewById(R.id.tv_rest_transfer);
        tvRestCollect = findViewById(R.id.tv_rest_collect);
        tvRestOther = findViewById(R.id.tv_rest_other);

        // The three sections share one handler, which tells them apart by view id. The work
        // section goes to onWork instead.
        findViewById(R.id.lin_oil).setOnClickListener(this::onModelType);
        findViewById(R.id.lin_transfer).setOnClickListener(this::onModelType);
        findViewById(R.id.lin_clean).setOnClickListener(this::onModelType);
        findViewById(R.id.lin_work).setOnClickListener(view -> onWork());

    }

    /**
     * The int passed to the Bundle constructor is only a capacity hint. The position itself is
     * stored by the putInt call under the key that initData reads back.
     */
    public static OperationIndexFragment newInstance(int position) {
        OperationIndexFragment fragment = new OperationIndexFragment();
        Bundle bundle = new Bundle(position);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_operation_index;
    }

    @Override
    public void initView(Bundle savedInstanceState, View fragmentRootView) {
        initViews();
    }

    @Override
    public void doBusiness() {

    }

    /**
     * With no arguments the position stays 0, so the fragment acts like the first page and fetches
     * in isStart.
     */
    @Override
    public void initData(Bundle bundle) {
        if (null != bundle) {
            position = bundle.getInt("position");
        }
    }

    @Override
    public void showError(String error) {
    }

    @Override
    public void showResult(Object result) {
    }

    /**
     * getData sends its query through this presenter.
     */
    @Override
    public IIndexContract.Presenter initPresenter() {
        return new IndexPresenter();
    }

    /**
     * Only replies tagged "codeIndexAnalysis" are handled; other function names are ignored. A
     * null bean shows a toast and returns early, so views keep their previous text. Otherwise both
     * view groups are filled, setValue first, which also applies the week visibility.
     */
    @Override
    public void showResult(Object data, String funcName) {
        if("codeIndexAnalysis".equals(funcName)){
            IndexAnalysisBean indexAnalysisBean = (IndexAnalysisBean)data;
            if(indexAnalysisBean == null){
                ToastUtils.show("未查到数据!");
                return;
            }
            setValue(indexAnalysisBean);
            setValue1(indexAnalysisBean);
        }
    }

    /**
     * The query type depends only on position: 0 sends queryTimeType 1, and any other value, for
     * example 1 or 2, sends 2. isStart calls this only for position 0, so other positions are
     * fetched only when other code calls this public method.
     */
    public void getData(){
        HttpParams httpParams = new HttpParams(URLs.INDEX_ANALYSIS);
        httpParams.put("queryTimeType",position == 0?1:2);
        mPresenter.queryIndexAnalysis(httpParams);
    }

    /**
     * Each number is concatenated with its unit suffix, so a value of 12.5 from getOilwear shows
     * as "12.5L". The final step casts the host to OperationIndexAnalysisActivity, so the fragment
     * must be attached to that activity when a result arrives.
     */
    private void setValue(IndexAnalysisBean indexAnalysisBean){
        tvOil.setText(indexAnalysisBean.getOilwear() + "L");
        tvOilWeek.setText(indexAnalysisBean.getAvgOilwear() + "L");
        tvOilAvg.setText(indexAnalysisBean.getSingleOilwear() + "L");
        tvOilAvgWeek.setText(indexAnalysisBean.getAvgSingleOilwear() + "L");
        tvOilHundred.setText(indexAnalysisBean.getFuelForHundred() + "L/百公里");
        tvOilHundredWeek.setText(indexAnalysisBean.getAvgFuelForHundred()+ "L/百公里");
        tvGarbage.setText(indexAnalysisBean.getTurnTraffic() + "t");
        tvGarbageWeek.setText(indexAnalysisBean.getAvgTurnTraffic() + "t");
        tvTransferFrequency.setText(indexAnalysisBean.getTotalFrequency() + "次");
        tvTransferFrequencyWeek.setText(indexAnalysisBean.getAvgTotalFrequency() + "次");
        tvTransferMile.setText(indexAnalysisBean.getTransferMileage() + "km");
        tvTransferMileWeek.setText(indexAnalysisBean.getAvgTransferMileage() + "km");
        tvCleanMile.setText(indexAnalysisBean.getCleanMileage() + "km");
        tvCleanMileWeek.setText(indexAnalysisBean.getAvgCleanMileage() + "km");
        tvMachineCleanMile.setText(indexAnalysisBean.getSweepMileage()+"km");
        tvMachineCleanMileWeek.setText(indexAnalysisBean.getAvgSweepMileage() + "km");
        tvWaterCleanMile.setText(indexAnalysisBean.getWateringMileage()+"km");
        tvWaterCleanMileWeek.setText(indexAnalysisBean.getAvgWateringMileage()+"km");
        tvWork.setText(indexAnalysisBean.getAttendCount() + "台");
        tvWorkWeek.setText(indexAnalysisBean.getAvgAttendCount()+"台");
        tvAttendance.setText(indexAnalysisBean.getAttendRate()+"%");
        tvAttendanceWeek.setText(indexAnalysisBean.getAvgAttendRate()+"%");
        tvWorkTime.setText(indexAnalysisBean.getWorkDuration()+"h");
        tvWorkTimeWeek.setText(indexAnalysisBean.getAvgWorkDuration()+"h");
        setWeekShow(((OperationIndexAnalysisActivity)getActivity()).isShowWeek());
    }

    /**
     * The duty list must be non-null and each entry needs a non-null subsystem code, because
     * size() and equals() are called on them. Entries with unmatched codes are skipped. A
     * subsystem missing from the list leaves its two views unchanged from before. If a code
     * appears twice, the later entry's numbers win.
     */
    private void setValue1(IndexAnalysisBean indexAnalysisBean){
        tvOilFeeling.setText(indexAnalysisBean.getOilwearCollectCount() + "台");
        tvChassis.setText(indexAnalysisBean.getChassisCollectCount() + "台");
        tvNotSupport.setText(indexAnalysisBean.getNoOilwearCollectCount()+"台");

        // The working total reuses getAttendCount, the same value shown in tvWork.
        tvWorkCount.setText(indexAnalysisBean.getAttendCount()+"台");
        tvRestCount.setText(indexAnalysisBean.getUnattendCount()+"台");
        for (int i = 0; i < indexAnalysisBean.getVehSubsystemDutyList().size(); i++) {
            IndexAnalysisBean.VehSubsystemDutyListBean indexAnalysisBean1 = indexAnalysisBean.getVehSubsystemDutyList().get(i);
            if(indexAnalysisBean1.getVehSubsystemCode().equals("qszyxt")){
                // Appending "" converts the numbers to text before setText.
                tvWorkClean.setText(indexAnalysisBean1.getAttendanceNumber()+"");
                tvRestClean.setText(indexAnalysisBean1.getUnattendedNumber()+"");
            }else if(indexAnalysisBean1.getVehSubsystemCode().equals("political")){
                tvWorkMunicipal.setText(indexAnalysisBean1.getAttendanceNumber()+"");
                tvRestMunicipal.setText(indexAnalysisBean1.getUnattendedNumber()+"");
            }else if(indexAnalysisBean1.getVehSubsystemCode().equals("ljqyxt")){
                tvWorkTransfer.setText(indexAnalysisBean1.getAttendanceNumber()+"");
                tvRestTransfer.setText(indexAnalysisBean1.getUnattendedNumber()+"");
            }else if(indexAnalysisBean1.getVehSubsystemCode().equals("collect")){
                tvWorkCollect.setText(indexAnalysisBean1.getAttendanceNumber()+"");
                tvRestCollect.setText(indexAnalysisBean1.getUnattendedNumber()+"");
            }else if(indexAnalysisBean1.getVehSubsystemCode().equals("qtclxt")){
                tvWorkOther.setText(indexAnalysisBean1.getAttendanceNumber()+"");
                tvRestOther.setText(indexAnalysisBean1.getUnattendedNumber()+"");
            }
        }

    }

    /**
     * Only position 0 loads data automatically when started.
     */
    @Override
    public void isStart() {
        if(position == 0){
            getData();
        }
    }

    @Override
    public void onWidgetClick(View view) {
    }

    /**
     * The id maps to modelType 0 (oil), 1 (transfer) or 2 (clean) for IndexListActivity. An id
     * outside these three still opens the screen, but with an empty bundle.
     */
    public void onModelType(View view){
        Bundle bundle = new Bundle();
        int id = view.getId();
        if (id == R.id.lin_oil){
            bundle.putInt("modelType",0);
        }else if (id == R.id.lin_transfer){
            bundle.putInt("modelType",1);
        }else if (id == R.id.lin_clean){
            bundle.putInt("modelType",2);
        }
        readyGo(IndexListActivity.class,bundle);
    }

    /**
     * Opens the operation state screen with showTag 1.
     */
    public void onWork(){
        Bundle bundle = new Bundle();
        bundle.putInt("showTag", 1);
        readyGo(OperateStateActivity.class,bundle);
    }

    /**
     * Toggles all twelve Week views together. Hidden views use GONE, so they take no layout space.
     * The method is public so the host can switch it, but it needs initViews to have run first.
     */
    public void setWeekShow(boolean b){
        tvOilWeek.setVisibility(b?View.VISIBLE:View.GONE);
        tvOilAvgWeek.setVisibility(b?View.VISIBLE:View.GONE);
        tvOilHundredWeek.setVisibility(b?View.VISIBLE:View.GONE);
        tvGarbageWeek.setVisibility(b?View.VISIBLE:View.GONE);

        tvTransferFrequencyWeek.setVisibility(b?View.VISIBLE:View.GONE);
        tvTransferMileWeek.setVisibility(b?View.VISIBLE:View.GONE);

        tvCleanMileWeek.setVisibility(b?View.VISIBLE:View.GONE);

        tvMachineCleanMileWeek.setVisibility(b?View.VISIBLE:View.GONE);
        tvWaterCleanMileWeek.setVisibility(b?View.VISIBLE:View.GONE);

        tvWorkWeek.setVisibility(b?View.VISIBLE:View.GONE);
        tvAttendanceWeek.setVisibility(b?View.VISIBLE:View.GONE);
        tvWorkTimeWeek.setVisibility(b?View.VISIBLE:View.GONE);
    }

}
