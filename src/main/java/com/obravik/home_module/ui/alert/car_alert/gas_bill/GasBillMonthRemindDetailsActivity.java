/*
 * Shows the details of a monthly gas-bill reminder as read-only rows for a single vehicle. It
 * includes the plate and manufacturing number and has no dialog or feedback controls. ARouter
 * fills the route fields, and the getters pass them to AbstractAlertDetailsActivity.
 * initEventAndData injects, registers with EventBus, binds the views and sets the title, in that
 * order. setDataToView then copies the alarm's fields into the rows after the base class handles
 * the same alarm.
 */
package com.obravik.home_module.ui.alert.car_alert.gas_bill;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.HorizontalView;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.alert.car_alert.abstracts.AbstractAlertDetailsActivity;
import com.obravik.network_library.model.AlarmDetail;

/**
 * <p>
 * 报警提醒详情 - 气量账单提醒 - 月
 *
 */
@Route(path = "/home/car_alert/gasBillMonthRemindDetailsActivity")
public class GasBillMonthRemindDetailsActivity extends AbstractAlertDetailsActivity {
    /**
     * Null until ARouter.inject runs at the start of initEventAndData.
     */
    @Autowired(name = "alarmSourceType")
    String sourceType;
    @Autowired(name = "alarmId")
    String alarmId;
    @Autowired(name = "alarmRemindModel")
    String alarmRemindModel;
    @Autowired(name = "projectId")
    String projectId;
    @Autowired(name = "alarmRemindModelName")
    String alarmRemindModelName;
    AutoToolbar auto_toolbar;
    HorizontalView monthView;
    HorizontalView carTypeView;
    HorizontalView noView;
    HorizontalView projectView;
    HorizontalView valueView;
    HorizontalView gasView;
    HorizontalView projectGasView;

    HorizontalView tipsView;



    @Override
    public int getLayoutId() {
        return R.layout.activity_gas_bill_month_remind_details;
    }

    @Override
    public View getStatusBarView() {
        return auto_toolbar;
    }

    @Override
    public String getAlarmSourceType() {
        return sourceType;
    }

    @Override
    public String getAlarmId() {
        return alarmId;
    }

    @Override
    public String getAlarmRemindModel() {
        return alarmRemindModel;
    }

    @Override
    public String getProjectId() {
        return projectId;
    }


    @Override
    public void initEventAndData() {
        // Injection must come before the title is set, because the title reads
        // alarmRemindModelName.
        ARouter.getInstance().inject(this);
        // This activity is registered with EventBusUtils right after injection.
        EventBusUtils.register(this);
        auto_toolbar = (AutoToolbar) findViewById(R.id.auto_toolbar);
        monthView = (HorizontalView) findViewById(R.id.monthView);
        carTypeView = (HorizontalView) findViewById(R.id.carTypeView);
        noView = (HorizontalView) findViewById(R.id.noView);
        projectView = (HorizontalView) findViewById(R.id.projectView);
        valueView = (HorizontalView) findViewById(R.id.valueView);
        gasView = (HorizontalView) findViewById(R.id.gasView);
        projectGasView = (HorizontalView) findViewById(R.id.projectGasView);
        tipsView = (HorizontalView) findViewById(R.id.tipsView);
        auto_toolbar.setTitle(StrUtil.getDefaultValue(alarmRemindModelName));
    }

    @Override
    public void setDataToView(AlarmDetail alarmDetail) {
        // The base class handles the alarm first, then each row gets one field.
        super.setDataToView(alarmDetail);
        monthView.setText(alarmDetail.getMonth());
        carTypeView.setText(alarmDetail.getVehType());
        // The plate row shows getVbiLicense and the project row shows getManufacturingNo.
        noView.setText(alarmDetail.getVbiLicense());
        projectView.setText(alarmDetail.getManufacturingNo());
        valueView.setText(alarmDetail.getOutValue());
        // Uses getAvgOil, not getInnerAvgOil as the project reminder screen does.
        gasView.setText(alarmDetail.getAvgOil());
        // Set directly, without StrUtil.getDefaultValue, so the row shows the raw value.
        projectGasView.setText(alarmDetail.getStandardOil());
        tipsView.setText(alarmDetail.getExceptionDesc());
    }
}
