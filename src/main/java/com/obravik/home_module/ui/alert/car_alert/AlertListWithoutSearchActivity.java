/*
 * Hosts alarm lists that have no search bar. It always uses view state 2, and it builds a
 * CarAlertAdapter only for models "33", "21", "22", "23" and "28". Rows load through the regular
 * new-alarm request, and no handled-count request is ever made.
 */
package com.obravik.home_module.ui.alert.car_alert;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.home_module.ui.alert.car_alert.abstracts.AbstractAlertListActivity;
import com.obravik.home_module.ui.alert.car_alert.adapter.CarAlertAdapter;

import java.util.Map;

/**
 * 无搜索功能时用
 */
@Route(path = "/home/car_alert/alertListWithoutSearchActivity")
public class AlertListWithoutSearchActivity extends AbstractAlertListActivity {

    @Autowired(name = "alarmRemindModel")
    String alarmRemindModel;

    @Autowired(name = "alarmRemindModelName")
    String alarmRemindModelName;

    @Autowired(name = "startDate")
    String startDate;

    @Autowired(name = "endDate")
    String endDate;

    @Override
    public String getAlarmRemindModel() {
        return alarmRemindModel;
    }

    @Override
    public String getAlarmRemindModelName() {
        return alarmRemindModelName;
    }

    @Override
    public String getStartDate() {
        return startDate;
    }

    @Override
    public String getEndDate() {
        return endDate;
    }

    @Override//具体类有注册，且用auto调用时需实现
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        // A null or empty model becomes the literal "null". This keeps the switch in createAdapter
        // from throwing, and the value falls through to the default branch, which returns null.
        alarmRemindModel = StringUtils.isEmpty(alarmRemindModel) ? "null" : alarmRemindModel;
        super.initEventAndData();
        setViewVisible(2);
    }

    @Override
    public MyBaseQuickAdapter createAdapter() {
        // Only these five codes get an adapter. Any other code, including the "null" fallback,
        // returns null.
        switch (getAlarmRemindModel()){
            case "33":
            case "21":
            case "22":
            case "23":
            case "28":
                return new CarAlertAdapter(getAlarmRemindModel());
            default:
                return null;
        }
    }

    @Override
    public void getDataFormNet(Map map) {
        mPresenter.getNewAlarmList(map, getListMethodName());
    }

    @Override
    public void getHandleCountFormNet(Map map) {

    }
}
