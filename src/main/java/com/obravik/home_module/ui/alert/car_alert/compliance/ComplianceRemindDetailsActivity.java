/*
 * Shows the detail view of one alert: ARouter opens it by route path and fills the annotated
 * fields from the launch extras, and initEventAndData binds the views and sets the toolbar title.
 * The getters hand those extras and the toolbar to the AbstractAlertDetailsActivity superclass.
 * setDataToView first runs the superclass version, then writes the project name, no-photo head
 * count, formatted begin time, month and exception text from an AlarmDetail.
 */
package com.obravik.home_module.ui.alert.car_alert.compliance;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.HorizontalView;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.alert.car_alert.abstracts.AbstractAlertDetailsActivity;
import com.obravik.network_library.model.AlarmDetail;

/**
 * description ：合规性提醒详情
 */
@Route(path = "/home/car_alert/complianceRemindDetailsActivity")
public class ComplianceRemindDetailsActivity extends AbstractAlertDetailsActivity {

    /**
     * These route fields stay null until ARouter.inject runs in initEventAndData, so the getters
     * below return null if called before that.
     */
    @Autowired(name = "projectId")
    String projectId;
    //    预警类型
    @Autowired(name = "alarmRemindModelName")
    String alarmRemindModelName;
    @Autowired(name = "alarmId")
    String alarmId;
    @Autowired(name = "alarmRemindModel")
    String alarmRemindModel;

    /**
     * The extra key is alarmSourceType even though the field is named sourceType; the annotation
     * name is the key a caller must use.
     */
    @Autowired(name = "alarmSourceType")
    String sourceType;


    /**
     * These view fields are null until initEventAndData looks them up, so setDataToView depends on
     * that having run first.
     */
    AutoToolbar autoToolbar;
    HorizontalView projectView;
    HorizontalView numView;
    HorizontalView timeView;
    HorizontalView monthView;
    HorizontalView tipsView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_compliance_remind_details;
    }

    @Override
    public String getAlarmRemindModel() {
        return alarmRemindModel;
    }

    @Override
    public String getAlarmSourceType() {
        return sourceType;
    }



    @Override
    public String getProjectId() {
        return projectId;
    }


    @Override
    public void initEventAndData() {
        // Injection must come first because the title line below reads alarmRemindModelName.
        ARouter.getInstance().inject(this);
        EventBusUtils.register(this);
        autoToolbar = findViewById(R.id.autoToolbar);
        projectView = findViewById(R.id.projectView);
        numView = findViewById(R.id.numView);
        timeView = findViewById(R.id.timeView);
        monthView = findViewById(R.id.monthView);
        tipsView = findViewById(R.id.tipsView);
        autoToolbar.setTitle(StrUtil.getDefaultValue(alarmRemindModelName));

    }


    @Override
    public String getAlarmId() {
        return alarmId;
    }

    @Override
    public View getStatusBarView() {
        // The toolbar serves as the status bar view, so this returns null before initEventAndData.
        return autoToolbar;
    }

    @Override
    public void setDataToView(AlarmDetail alarmDetails) {
        // The superclass version runs before the fields are filled, so its handling of the detail
        // comes first.
        super.setDataToView(alarmDetails);
        projectView.setText(alarmDetails.getProjectName());
        numView.setText(alarmDetails.getNoPhotoPeopleNum());
        // The begin time is passed with TimeUtil.FORMAT1 to TimeUtil.long2String, which builds the
        // text shown.
        timeView.setText(TimeUtil.long2String(alarmDetails.getAlarmBeginTime(), TimeUtil.FORMAT1));
        monthView.setText(alarmDetails.getMonth());
        tipsView.setText(alarmDetails.getExceptionDesc());

    }

}
