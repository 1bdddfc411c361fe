/*
 * Shows the details of a monthly gas-bill project reminder as read-only rows, with no feedback or
 * transfer controls. ARouter fills the route fields, and the getters hand them to
 * AbstractAlertDetailsActivity. initEventAndData injects the fields, registers with EventBus,
 * binds the rows and sets the title. setDataToView then writes the alarm values into those rows
 * after the base class handles the same object.
 */
package com.obravik.home_module.ui.alert.car_alert.gas_bill;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.HorizontalView;
import com.obravik.common_library.widgets.dialog.TextDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.alert.car_alert.abstracts.AbstractAlertDetailsActivity;
import com.obravik.network_library.model.AlarmDetail;

/**
 * <p>
 * 报警提醒详情 - 气量账单提醒 - 月
 *
 */
@Route(path = "/home/car_alert/gasBillMonthProjectRemindDetailsActivity")
public class GasBillMonthProjectRemindDetailsActivity extends AbstractAlertDetailsActivity {
    /**
     * Stays null until ARouter.inject runs in initEventAndData.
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
    HorizontalView dateView;
    HorizontalView typeView;
    HorizontalView modelView;
    HorizontalView valueView;
    HorizontalView gasView;
    HorizontalView projectGasView;
    HorizontalView tipsView;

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
    public int getLayoutId() {
        return R.layout.activity_gas_bill_month_project_remind_details;
    }

    @Override
    public View getStatusBarView() {
        return auto_toolbar;
    }

    @Override
    public void initEventAndData() {
        // Injection runs before anything reads the fields, including the title set at the end of
        // this method.
        ARouter.getInstance().inject(this);
        // This activity is registered with EventBusUtils as soon as the fields are injected.
        EventBusUtils.register(this);
        auto_toolbar = findViewById(R.id.auto_toolbar);
        dateView = findViewById(R.id.dateView);
        typeView = findViewById(R.id.typeView);
        modelView = findViewById(R.id.modelView);
        valueView = findViewById(R.id.valueView);
        gasView = findViewById(R.id.gasView);
        projectGasView = findViewById(R.id.projectGasView);
        tipsView = findViewById(R.id.tipsView);
        // The title comes from the injected model name passed through StrUtil.getDefaultValue.
        auto_toolbar.setTitle(StrUtil.getDefaultValue(alarmRemindModelName));
    }

    @Override
    public void setDataToView(AlarmDetail alarmDetail) {
        // The base class handles the alarm first, then this screen fills its own rows.
        super.setDataToView(alarmDetail);

        dateView.setText(alarmDetail.getMonth());
        typeView.setText(alarmDetail.getVehType());
        modelView.setText(alarmDetail.getVehClass());
        // The listener keeps this alarmDetail and shows its vehicle class in a dialog when tapped.
        modelView.setHorizontalViewOnClickListener(() -> {
            showModelDialog(alarmDetail.getVehClass());
        });
        valueView.setText(alarmDetail.getOutValue());
        gasView.setText(alarmDetail.getInnerAvgOil());
        // Only the standard value is defaulted; the other rows take the raw getter values.
        projectGasView.setText(StrUtil.getDefaultValue(alarmDetail.getStandardOil()));
        tipsView.setText(alarmDetail.getExceptionDesc());
    }

    /**显示车辆型号弹窗*/
    private void showModelDialog(String vehClass){
        // A null or empty vehicle class opens no dialog.
        if(StringUtils.isEmpty(vehClass)){
            return;
        }
        TextDialog textDialog = new TextDialog(this);
        // The text is set after show() on the same dialog instance.
        textDialog.show();
        textDialog.setContent(vehClass);
    }
}
