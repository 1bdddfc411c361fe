/*
 * Hosts the alarm list for alarm models that need a search bar. ARouter injects the route extras
 * first. The model code then picks two things: which view-state layout is shown, and which adapter
 * renders the rows. It also picks the presenter call that loads the list and the handled count.
 * Model "11" is the one special case: it gets its own adapter and its own pair of presenter
 * requests, while every other recognised model uses CarAlertAdapter and the regular alarm
 * endpoints.
 */
package com.obravik.home_module.ui.alert.car_alert;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.ui.alert.car_alert.abstracts.AbstractAlertListActivity;
import com.obravik.home_module.ui.alert.car_alert.abstracts.AbstractAlertListAdapter;
import com.obravik.home_module.ui.alert.car_alert.adapter.CarAlertAdapter;
import com.obravik.home_module.ui.alert.car_alert.anomaly_special.adapter.AnomalySpecialListAdapter;

import java.util.Map;

/**
 * 有搜索功能时用
 */
@Route(path = "/home/car_alert/alertListWithSearchActivity")
public class AlertListWithSearchActivity extends AbstractAlertListActivity {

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
        // Switching on a null String throws NullPointerException, so a missing model is given the
        // literal "null". That text matches no case below, so visibility stays untouched and
        // createAdapter returns null.
        alarmRemindModel = StrUtil.getDefaultValue(alarmRemindModel, "null");
        // Injection and the fallback run before the parent initialisation, so anything the parent
        // reads through the getters already sees the injected extras.
        super.initEventAndData();
        setViewState();
    }

    private void setViewState() {
        // Models "1", "2" and "4" select view state 3, and the longer list selects state 1. Any
        // other code, including the "null" fallback, leaves the view state unchanged.
        switch (getAlarmRemindModel()){
            case "1":
            case "2":
            case "4":
                setViewVisible(3);
                break;
            case "5":
            case "11":
            case "8":
            case "9":
            case "17":
            case "18":
            case "32":
            case "3":
            case "6":
            case "7":
            case "10":
            case "12":
            case "14":
            case "15":
            case "29":
            case "30":
            case "76":
                setViewVisible(1);
                break;
        }
    }

    @Override
    public MyBaseQuickAdapter createAdapter() {
        AbstractAlertListAdapter abstractAlertListAdapter = null;
        // The two CarAlertAdapter branches build the same adapter. Only "11" differs: its adapter
        // is keyed by the model name rather than the model code. Unlisted codes return null.
        switch (getAlarmRemindModel()){
            case "1":
            case "2":
            case "4":
                abstractAlertListAdapter = new CarAlertAdapter(getAlarmRemindModel());
                break;
            case "5":
            case "3":
            case "6":
            case "7":
            case "8":
            case "9":
            case "10":
            case "12":
            case "14":
            case "15":
            case "17":
            case "18":
            case "29":
            case "30":
            case "32":
            case "76":
                abstractAlertListAdapter = new CarAlertAdapter(getAlarmRemindModel());
                break;
            case "11":
                abstractAlertListAdapter = new AnomalySpecialListAdapter(getAlarmRemindModelName());
                break;
        }
        return abstractAlertListAdapter;
    }

    @Override
    public void getDataFormNet(Map map) {
        if (mPresenter == null) {
            return;
        }
        // Model "11" loads from the special-operation alarm list. Every other model loads from the
        // regular new-alarm list. Both pass the parent's method-name tag so the response can be
        // matched.
        if (TextUtils.equals(getAlarmRemindModel(), "11")) {
            mPresenter.getOperateSpecialAlarmList(map, getListMethodName());
        } else {
            mPresenter.getNewAlarmList(map, getListMethodName());
        }
    }


    @Override
    public void getHandleCountFormNet(Map map) {
        // Mirrors getDataFormNet, so the handled count always comes from the same source as the
        // list.
        if (TextUtils.equals(getAlarmRemindModel(), "11")) {
            mPresenter.getOperateSpecialAlarmListCount(map, getHandleCountMethodName());
        } else {
            mPresenter.getNewAlarmHandleCount(map, getHandleCountMethodName());
        }
    }
}
