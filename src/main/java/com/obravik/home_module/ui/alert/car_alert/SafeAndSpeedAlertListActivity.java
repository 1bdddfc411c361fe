/*
 * Lists safety-warning and speeding alarms, always in view state 1 and with a
 * SafeAndSpeedAlertListAdapter. A row tap has two behaviours. In batch mode it toggles the row's
 * check mark. Otherwise it opens a detail screen, choosing the route by the row's own model code
 * and passing the identifiers that screen needs. The list and the handled count both load from the
 * regular new-alarm endpoints, and only once a presenter exists.
 */
package com.obravik.home_module.ui.alert.car_alert;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.ui.alert.car_alert.abstracts.AbstractAlertListActivity;
import com.obravik.home_module.ui.alert.car_alert.speed_safe_alert.adapter.SafeAndSpeedAlertListAdapter;
import com.obravik.network_library.model.notice.AlarmListBean;

import java.util.List;
import java.util.Map;

/**
 * 安全预警 超速报警
 */

@Route(path = "/home/car_alert/alertListActivity")
public class SafeAndSpeedAlertListActivity extends AbstractAlertListActivity {

    @Autowired(name = "alarmRemindModel")
    String alarmRemindModel;

    @Autowired(name = "alarmRemindModelName")
    String alarmRemindModelName;

    @Autowired(name = "startDate")
    String startDate;

    @Autowired(name = "endDate")
    String endDate;

    /**
     * Kept as a field so the click listener can ask whether batch selection is active.
     */
    private SafeAndSpeedAlertListAdapter safeAndSpeedAlertListAdapter;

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
        // Replaces a missing model with the literal "null" before the parent initialisation runs,
        // so later code never reads a null model.
        alarmRemindModel = StrUtil.getDefaultValue(alarmRemindModel, "null");
        super.initEventAndData();
        setViewVisible(1);
    }

    @Override
    public MyBaseQuickAdapter createAdapter() {
        // The second argument starts the adapter outside batch mode, so row taps open details
        // until batch mode is switched on.
        safeAndSpeedAlertListAdapter = new SafeAndSpeedAlertListAdapter(getAlarmRemindModelName(), false);
        safeAndSpeedAlertListAdapter.setOnItemClickListener((adapter, view, position) -> {
            List data = adapter.getData();
            // An empty data list means there is nothing to act on, so the tap is ignored.
            if (CollectionUtils.isEmpty(data)) {
                return;
            }
            Object object = data.get(position);
            if (object instanceof AlarmListBean) {
                AlarmListBean item = (AlarmListBean) object;
                // In batch mode a tap only flips the row's check flag. Only that position is
                // redrawn, which leaves the rest of the list as it is.
                if (safeAndSpeedAlertListAdapter.getBatch()) {
                    item.setCheck(!item.isCheck());
                    safeAndSpeedAlertListAdapter.notifyItemChanged(position);
                } else {
                    // A row whose own model is "13" opens the safety-alert detail screen, and any
                    // other model opens the speeding detail screen. The model name comes from this
                    // screen's extra, not from the row.
                    ARouter.getInstance().
                            build(TextUtils.equals(item.getAlarmRemindModel(), "13") ? "/home/car_alert/safeAlertDetailsActivity" : "/home/car_alert/speedAlertDetailsActivity").
                            withString("alarmRemindModel", item.getAlarmRemindModel()).
                            withString("alarmRemindModelName", alarmRemindModelName).
                            withString("alarmSourceType", item.getSourceType()).
                            withString("projectId", item.getProjectId()).
                            withString("alarmId", item.getAlarmId()).
                            navigation(SafeAndSpeedAlertListActivity.this);
                }
            }
        });
        return safeAndSpeedAlertListAdapter;
    }

    @Override
    public void getDataFormNet(Map map) {
        if (mPresenter != null) {
            mPresenter.getNewAlarmList(map, getListMethodName());
        }
    }

    @Override
    public void getHandleCountFormNet(Map map) {
        if (mPresenter != null) {
            mPresenter.getNewAlarmHandleCount(map, getHandleCountMethodName());
        }
    }
}
