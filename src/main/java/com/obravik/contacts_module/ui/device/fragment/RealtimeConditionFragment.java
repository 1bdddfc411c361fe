/*
 * Shows a vehicle's live working condition in four detail panels, or an empty-state view when the
 * data says the vehicle has no terminal. A presenter chosen from the stored login info is asked
 * for the work data when isStart runs, keyed by the vbiId read in initData. A reply with status
 * "1" reaches setValue, which either shows the empty view and stops, or hides it and refills each
 * panel row by row. Tapping the empty view sends the same request again through onNoDataClick.
 */
package com.obravik.contacts_module.ui.device.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.CustomListDetailView;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.device.presenter.DeviceKlmyPresenter;
import com.obravik.contacts_module.ui.device.presenter.DevicePresenter;
import com.obravik.contacts_module.ui.device.presenter.IDeviceContract;
import com.obravik.network_library.model.carinfo.CarWorkBean;

import toast.ToastUtils;

import java.util.HashMap;

/**
 * @describe 实时工况
 */

public class RealtimeConditionFragment extends BaseFragment<IDeviceContract.Presenter> implements IDeviceContract.View {
    /**
     * Empty-state view; setValue and showError change it through its child ids tv_info, tv_content
     * and iv_empty, and a tap on it reloads.
     */
    View viewEmpty;
    CustomListDetailView viewWorkTime;
    CustomListDetailView viewTodayWorkMessage;
    CustomListDetailView viewTotalWorkMessage;
    CustomListDetailView viewChassisMessage;

    /**
     * Sent as the "vbiId" request parameter; it stays null when initData receives no bundle, and
     * is then sent as null.
     */
    private String vbiId;

    @Override
    public IDeviceContract.Presenter initPresenter() {
        // The presenter is picked from the stored login flag: DeviceKlmyPresenter when it is set,
        // DevicePresenter otherwise. Both are used through the same contract, so getData is the
        // same either way.
        if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()) {
            return new DeviceKlmyPresenter();
        }
        return new DevicePresenter();
    }

    @Override
    public int bindLayout() {
        return R.layout.contacts_fragment_realtime_condition;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The key matches the one newInstance writes into the arguments; a missing key yields
            // "" rather than null.
            vbiId = savedInstanceState.getString("vbiId", "");
        }
        // An empty id only passes a message to ToastUtils.show. Loading is not stopped.
        if (StringUtils.isEmpty(vbiId)) {
            ToastUtils.show("车辆未定义!");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        viewEmpty = findViewById(R.id.view_empty);
        viewWorkTime = (CustomListDetailView) findViewById(R.id.view_work_time);
        viewTodayWorkMessage = (CustomListDetailView) findViewById(R.id.view_today_work_message);
        viewTotalWorkMessage = (CustomListDetailView) findViewById(R.id.view_total_work_message);
        viewChassisMessage = (CustomListDetailView) findViewById(R.id.view_chassis_message);
        // The reload listener is attached here because onWidgetClick does nothing.
        viewEmpty.setOnClickListener(v2 -> {
            onNoDataClick();
        });
    }

    @Override
    public void isStart() {
        // Each call to isStart sends a new request; the data comes back through showResult(Object,
        // String).
        getData();
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void onWidgetClick(View view) {
    }

    private void getData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The map carries this single entry; vbiId may still be null or empty here, since initData
        // only shows a toast in that case.
        hashMap.put("vbiId", vbiId);
        mPresenter.getVehWork(hashMap);
    }

    /**
     * Results arriving through this one-argument overload are ignored.
     */
    @Override
    public void showResult(Object obj) {

    }

    @Override
    public void showResult(Object obj, String status) {
        // Only status "1" is treated as work data and cast to CarWorkBean; replies with any other
        // status change nothing.
        if ("1".equals(status)) {
            setValue((CarWorkBean) obj);
        }
    }

    @Override
    public void showError(String e) {
        // Only messages starting with "codeWorkError" are handled, and only the empty view's texts
        // and icon change; its visibility is left as it was.
        if (e.startsWith("codeWorkError")) {
            ((TextView) viewEmpty.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_failure));
            ((TextView) viewEmpty.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
            ((ImageView) viewEmpty.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
        }
    }

    public static RealtimeConditionFragment newInstance(String vbiId) {
        RealtimeConditionFragment fragment = new RealtimeConditionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("vbiId", vbiId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setValue(CarWorkBean data) {
        try {
            // Comparing from the constant means a null enable status just fails the test. A null
            // data object still throws NullPointerException, which the catch below swallows,
            // leaving the screen unchanged.
            if ("无终端".equals(data.getEnableStatus())) {
                ((TextView) viewEmpty.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) viewEmpty.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) viewEmpty.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                // The early return skips all the panel updates, so the panels keep whatever rows
                // they last held behind the empty view.
                viewEmpty.setVisibility(View.VISIBLE);
                return;
            }
            // Hidden before any row is filled, so if parsing fails partway the empty view stays
            // hidden over partly filled panels.
            viewEmpty.setVisibility(View.GONE);

            viewWorkTime.clean();
            // This row and the ACC row are shown as raw text with no parsing, so they can never
            // throw.
            viewWorkTime.put("实时工况", StringUtils.isEmpty(data.getRecentAcconTime()) ? "" : data.getRecentAcconTime());

            viewTodayWorkMessage.clean();
            // A numeric field other than the tank temperature shows blank when it is empty or below 1, otherwise its raw text plus
            // a unit. For example, "0.6" gives "" and "12.5" gives "12.5km/h". Negative readings
            // also show blank. A non-numeric value throws NumberFormatException, which is caught
            // below and leaves the later rows and panels unfilled.
            viewTodayWorkMessage.put("车速", StringUtils.isEmpty(data.getSpeed()) || Double.parseDouble(data.getSpeed()) < 1 ? "" : data.getSpeed() + "km/h");
            viewTodayWorkMessage.put("行驶时长", StringUtils.isEmpty(data.getTodayTime()) || Double.parseDouble(data.getTodayTime()) < 1 ? "" : data.getTodayTime() + "h");
            viewTodayWorkMessage.put("当日里程", StringUtils.isEmpty(data.getTodayMileage()) || Double.parseDouble(data.getTodayMileage()) < 1 ? "" : data.getTodayMileage() + "km");
            // The extra today rows depend on the subsystem code. "qszyxt" and "political" add work
            // mileage and work duration, "ljqyxt" adds trips, and "collect" adds the collection
            // count. "qtclxt" and any other code add nothing beyond the first three rows.
            if ("qszyxt".equals(data.getSubsyscode()) || "political".equals(data.getSubsyscode())) {
                viewTodayWorkMessage.put("作业里程", StringUtils.isEmpty(data.getTodayWorkMileage()) || Double.parseDouble(data.getTodayWorkMileage()) < 1 ? "" : data.getTodayWorkMileage() + "km");
                viewTodayWorkMessage.put("作业时长", StringUtils.isEmpty(data.getWorkTime()) || Double.parseDouble(data.getWorkTime()) < 1 ? "" : data.getWorkTime() + "h");
            } else if ("ljqyxt".equals(data.getSubsyscode())) {
                viewTodayWorkMessage.put("转运趟次", StringUtils.isEmpty(data.getTodayTrips()) || Double.parseDouble(data.getTodayTrips()) < 1 ? "" : data.getTodayTrips() + "趟");
            } else if ("collect".equals(data.getSubsyscode())) {
                viewTodayWorkMessage.put("收集次数", StringUtils.isEmpty(data.getCollectNumber()) || Double.parseDouble(data.getCollectNumber()) < 1 ? "" : data.getCollectNumber() + "次");
            } else if ("qtclxt".equals(data.getSubsyscode())) {

            }

            // Totals follow the same blank-below-1 rule, so a total mileage of "0.8" shows blank
            // while "1" shows "1km".
            viewTotalWorkMessage.clean();
            viewTotalWorkMessage.put("累计工作天数", StringUtils.isEmpty(data.getWorkDays()) || Double.parseDouble(data.getWorkDays()) < 1 ? "" : data.getWorkDays() + "天");
            viewTotalWorkMessage.put("累计总里程", StringUtils.isEmpty(data.getTotalMileage()) || Double.parseDouble(data.getTotalMileage()) < 1 ? "" : data.getTotalMileage() + "km");
            viewTotalWorkMessage.put("累计作业里程", StringUtils.isEmpty(data.getWorkMileage()) || Double.parseDouble(data.getWorkMileage()) < 1 ? "" : data.getWorkMileage() + "km");
            viewTotalWorkMessage.put("发动机工作时间", StringUtils.isEmpty(data.getEngineRunningTime()) || Double.parseDouble(data.getEngineRunningTime()) < 1 ? "" : data.getEngineRunningTime() + "h");

            viewChassisMessage.clean();
            viewChassisMessage.put("ACC状态", StringUtils.isEmpty(data.getAccOn()) ? "" : data.getAccOn());
            viewChassisMessage.put("燃油压力", StringUtils.isEmpty(data.getFuelDeliverPres()) || Double.parseDouble(data.getFuelDeliverPres()) < 1 ? "" : data.getFuelDeliverPres() + "Kpa");
            viewChassisMessage.put("大气压力", StringUtils.isEmpty(data.getBaroPressure()) || Double.parseDouble(data.getBaroPressure()) < 1 ? "" : data.getBaroPressure() + "Kpa");
            viewChassisMessage.put("车辆电瓶电压", StringUtils.isEmpty(data.getInputVoltage()) || Double.parseDouble(data.getInputVoltage()) < 1 ? "" : data.getInputVoltage() + "V");
            // The tank temperature is never parsed, so "0" shows "0℃" and "-5" shows "-5℃". A
            // non-numeric value is also shown with the unit instead of throwing.
            viewChassisMessage.put("尿素箱温度", StringUtils.isEmpty(data.getTankTemp()) ? "" : data.getTankTemp() + "℃");
            viewChassisMessage.put("尿素箱液位", StringUtils.isEmpty(data.getTankLevel()) || Double.parseDouble(data.getTankLevel()) < 1 ? "" : data.getTankLevel() + "%");
            viewChassisMessage.put("冷却水温度", StringUtils.isEmpty(data.getEngineColantTemp()) || Double.parseDouble(data.getEngineColantTemp()) < 1 ? "" : data.getEngineColantTemp() + "℃");
            viewChassisMessage.put("冷却水液位", StringUtils.isEmpty(data.getEngineCoolantLevel()) || Double.parseDouble(data.getEngineCoolantLevel()) < 1 ? "" : data.getEngineCoolantLevel() + "%");
            viewChassisMessage.put("发动机燃油消耗率", StringUtils.isEmpty(data.getEngineFuelRate()) || Double.parseDouble(data.getEngineFuelRate()) < 1 ? "" : data.getEngineFuelRate() + "L/h");
            viewChassisMessage.put("机油压力", StringUtils.isEmpty(data.getEngineOilPress()) || Double.parseDouble(data.getEngineOilPress()) < 1 ? "" : data.getEngineOilPress() + "Kpa");

        } catch (Exception e) {
            // The exception is only printed. Rows put before the failure stay on screen, later
            // rows are not updated, and nothing is shown to the user.
            e.printStackTrace();
        }
    }

    /**
     * Public reload hook, also used by the empty view's click listener; it sends the same request
     * that isStart sends.
     */
    public void onNoDataClick() {
        getData();
    }
}
