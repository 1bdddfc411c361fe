/*
 * Binds the rows of an alert list, using the alert module code given to the constructor to pick
 * one binding method in convert for every row of this adapter. Each binding method fills up to
 * four title and value rows of the item layout from an AlarmListBean and sets a click listener on
 * the row. A tap either opens a native details screen through ARouter, passing the item's own
 * module, module name, source type, project id and alarm id, or builds an H5 report URL from the
 * stored login info and opens it in the shared web view screen. The base class's convert runs
 * first for each row, then the create time is written, then the module-specific fields.
 */
package com.obravik.home_module.ui.alert.car_alert.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.Consts;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.alert.car_alert.abstracts.AbstractAlertListAdapter;
import com.obravik.network_library.model.AlarmListBaseBean;
import com.obravik.network_library.model.notice.AlarmListBean;

//设备预警列表
public class CarAlertAdapter extends AbstractAlertListAdapter {
    //告警提醒模块
    private String alarmRemindModel;


    /**
     * The module code is fixed for the adapter's whole life. Every row is therefore bound by the
     * same branch of convert, whatever module each item reports about itself.
     */
    public CarAlertAdapter(String alarmRemindModel) {
        // The "NULL" fallback is passed to StrUtil.getDefaultValue so that a null module does not
        // reach the string switch in convert, which would throw NullPointerException on null. The
        // text "NULL" matches no case, so such rows get only the base binding and the create time.
        this.alarmRemindModel = StrUtil.getDefaultValue(alarmRemindModel,"NULL");
    }

    /**
     * The parameter is already typed AlarmListBaseBean, so this instanceof is false only for a
     * null item and true for any other item. convert uses it to skip binding for null rows.
     */
    @Override
    public boolean itemIsCustomObject(AlarmListBaseBean item) {
        return item instanceof AlarmListBaseBean;
    }


    @Override
    public void convert(MyBaseViewHolder helper, final AlarmListBaseBean item) {
        // The base binding runs before anything here. Any view that both it and a branch below set
        // ends up with the value written by this class.
        super.convert(helper, item);
        boolean whetherCustomObject = itemIsCustomObject(item);
        if (whetherCustomObject) {
            // The cast assumes every non-null item is an AlarmListBean. Any other
            // AlarmListBaseBean subclass would throw ClassCastException here. It is final so the
            // anonymous click listeners below can capture it.
            final AlarmListBean tmpItem = (AlarmListBean) item;
            // The create time is turned into a Long before formatting. Prefixing "" ensures
            // setText receives a String whatever formatDateTime returns.
            helper.setText(R.id.createTimeTextView, "" + DateUtils.formatDateTime(Long.valueOf(tmpItem.getCreateTime())));
            // Codes are compared as exact strings. For example, an adapter built with "7" sends
            // every row to convertIdleAlert. Codes such as "11", "13" or "20" have no case and
            // fall to default.
            switch (alarmRemindModel) {
                case "1"://油气比超标提醒
                    convertMonthGasBillRemind(helper,tmpItem);
                    break;
                case "2"://油气比超标提醒
                    convertGasBillMonthGrandTotalAlert(helper,tmpItem);
                    break;
                case "3"://车辆提醒-车辆油气比超标提醒
                    convertGasBillMonthHeightAlert(helper,tmpItem);
                    break;
                case "4"://项目提醒-项目油气比超标预警
                    convertProjectGasBillMonthHeight(helper,tmpItem);
                    break;
                case "5":
                    convertMaintenanceAlert(helper, tmpItem);
                    break;
                case "6":
                    convertCarUseAlert(helper, tmpItem);
                    break;
                case "7":
                    convertIdleAlert(helper, tmpItem);
                    break;
                case "8":
                    convertGps(helper, tmpItem);
                    break;
                case "9":
                    convertSafeEquipmentAlert(helper, tmpItem);
                    break;
                case "10":
                    convertKeepOverAlert(helper, tmpItem);
                    break;
                case "12":
                    convertSpeedWarningAlert(helper, tmpItem);
                    break;
                // The five codes "14", "15", "17", "18" and "76" share one layout and one details
                // screen. Only the item's own module code, sent on tap, tells them apart.
                case "14":
                case "15":
                case "17":
                case "18":
                case "76":
                    convertAbnormalAlert(helper, tmpItem);
                    break;
                case "21"://油气比超标提醒（当日）
                    convertMaintenanceDayRemind(helper, tmpItem);
                    break;
                case "22"://油气比超标提醒
                    convertGasBillMonthRemind(helper,tmpItem);
                    break;
                case "23"://项目油气比总超标项目提醒(月)
                    convertGasBillMonthProjectRemind(helper,tmpItem);
                    break;
                case "28"://项目提醒-项目油气比项目天日
                    convertGasBillDayRemind(helper, tmpItem);
                    break;
                case "29"://项目日保养超标提醒
                    convertCarKeepAlert(helper, tmpItem);
                    break;
                case "30"://项目提醒-项目日低油气比发动机预警提醒
                    convertCarUseLowAlert(helper, tmpItem);
                    break;
                case "32":
                    convertSingleOilHeightAlert(helper, tmpItem);
                    break;
                case "33"://项目提醒-项目合规异常天数提醒
                    convertComplianceExceptionTips(helper, tmpItem);
                    break;
                // Unmatched codes bind nothing beyond the create time. They also set no click
                // listener, so a recycled row keeps whatever listener the layout or base class
                // left.
                default:
                    break;
            }

        }

    }

    //合规异常点提示
    private void convertComplianceExceptionTips(MyBaseViewHolder helper,final AlarmListBean tmpItem){
        // All three row titles are written here, so this branch does not depend on any title text
        // predefined in the layout.
        helper.setText(R.id.oneTitleTextView,"所属项目");
        helper.setText(R.id.oneTextView,StrUtil.getDefaultValue(tmpItem.getProjectName()));
        helper.setText(R.id.twoTitleTextView,"无照片人数");
        helper.setText(R.id.twoTextView,StrUtil.getDefaultValue(tmpItem.getNoPhotoPeopleNum()));
        helper.setText(R.id.threeTitleTextView,"异常月份");
        helper.setText(R.id.threeTextView,StrUtil.getDefaultValue(tmpItem.getMonth()));
        // setOnClickListener replaces the listener a recycled holder had, so each tap acts on the
        // item bound last. This matters because the listener captures tmpItem.
        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(final View v) {
                // Opens the compliance details screen with the item's identifiers. The alarm id is
                // what that screen has to locate the alarm; the other extras carry module and
                // project context.
                ARouter.getInstance().build("/home/car_alert/complianceRemindDetailsActivity")
                        .withString("alarmRemindModel",tmpItem.getAlarmRemindModel())
                        .withString("alarmRemindModelName",tmpItem.getAlarmRemindModelName())
                        .withString("alarmSourceType",tmpItem.getSourceType())
                        .withString("projectId",tmpItem.getProjectId())
                        .withString("alarmId",tmpItem.getAlarmId())
                        .navigation(mContext);
            }
        });
    }

    //项目日低油气比发动机预警提醒(按项目查看) 车辆类别
    private void convertCarUseLowAlert(MyBaseViewHolder helper,final AlarmListBean tmpItem){
        // Only the values of rows one and two are written. Their titles come from the layout or
        // base binding, and because every row uses this same branch, a recycled holder never
        // carries titles from another branch.
        helper.setText(R.id.oneTextView,StrUtil.getDefaultValue(tmpItem.getVbiLicense()));
        helper.setText(R.id.twoTextView,StrUtil.getDefaultValue(tmpItem.getManufacturingNo()));
        // Passes false for the third row's visibility flag before filling it. The same flag and
        // call pattern appears in the maintenance, idle and car-use branches.
        helper.setGone(R.id.threeLinearLayout,false);
        helper.setText(R.id.threeTitleTextView,"车辆类别");
        helper.setText(R.id.threeTextView,StrUtil.getDefaultValue(tmpItem.getVehType()));
        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(final View v) {
                // Routes to the low-use details screen. Its extras are the same five as the other
                // native routes, with the alarm id placed first.
                ARouter.getInstance().build("/home/car_alert/carUseLowAlertDetailsActivity")
                        .withString("alarmId", tmpItem.getAlarmId())
                        .withString("alarmRemindModel",tmpItem.getAlarmRemindModel())
                        .withString("alarmRemindModelName",tmpItem.getAlarmRemindModelName())
                        .withString("alarmSourceType",tmpItem.getSourceType())
                        .withString("projectId",tmpItem.getProjectId())
                        .navigation(mContext);
            }
        });
    }

    //项目车辆日保养超标提醒（当日）
    private void convertCarKeepAlert(MyBaseViewHolder helper,final AlarmListBean tmpItem){
        // Binding is identical to convertCarUseLowAlert. Only the tap destination differs.
        helper.setText(R.id.oneTextView,StrUtil.getDefaultValue(tmpItem.getVbiLicense()));
        helper.setText(R.id.twoTextView,StrUtil.getDefaultValue(tmpItem.getManufacturingNo()));
        helper.setGone(R.id.threeLinearLayout,false);
        helper.setText(R.id.threeTitleTextView,"车辆类别");
        helper.setText(R.id.threeTextView,StrUtil.getDefaultValue(tmpItem.getVehType()));
        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(final View v) {
                // Code "29" shares this details screen with codes "5", "6" and "7". The receiving
                // screen can tell them apart only by the alarmRemindModel extra taken from the
                // item.
                ARouter.getInstance().build("/home/car_alert/carKeepAlertDetailsActivity")
                        .withString("alarmId", tmpItem.getAlarmId())
                        .withString("alarmRemindModel",tmpItem.getAlarmRemindModel())
                        .withString("alarmRemindModelName",tmpItem.getAlarmRemindModelName())
                        .withString("alarmSourceType",tmpItem.getSourceType())
                        .withString("projectId",tmpItem.getProjectId())
                        .navigation(mContext);
            }
        });
    }

    //项目提醒-项目油气比总超标项目提醒(日)
    private void convertGasBillDayRemind(MyBaseViewHolder helper,final AlarmListBean tmpItem){
        // Shows the over-limit amount and the alert's begin date, with the third row flagged off.
        helper.setText(R.id.oneTitleTextView,"超标金额");
        helper.setText(R.id.oneTextView,StrUtil.getDefaultValue(tmpItem.getOutCast()));
        helper.setText(R.id.twoTitleTextView,"超标日期");
        // Unlike the create time, the begin time is passed to formatDateTime without a
        // Long.valueOf conversion.
        helper.setText(R.id.twoTextView, DateUtils.formatDateTime(tmpItem.getAlarmBeginTime()));
        helper.setGone(R.id.threeLinearLayout,false);
        // Blanks the status text, which otherwise keeps whatever the base binding or layout put
        // there.
        helper.setText(R.id.statusTextViewTextView,"");
        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(final View v) {
                // The URL is built at tap time, not bind time, so it reflects the login info and
                // project current when the row is tapped. The project id comes from Storage, not
                // from the item, and the version and position query values are fixed text. Only
                // the alarm id comes from the row.
                String url = Consts.HOST + "/h5/alarmFormDist/#/totalDayOil/?userToken=" + Storage.getInstance().getLoginInfo().getUserToken() + "&accountId=" + Storage.getInstance().getLoginInfo().getAccountId() + "&versionCode=1.0&versionNum=1&versionType=1&position=0.0,0.0&roleCode=" + Storage.getInstance().getLoginInfo().getRoleCode() + "&projectId=" + Storage.getInstance().getProjectId() + "&alarmId=" + tmpItem.getAlarmId();
                // The web view gets an empty title and pageTag 1. Every H5 branch in this class
                // opens it the same way.
                ARouter.getInstance().build("/common/noticeWebViewActivity")
                        .withString("title", "")
                        .withString("toUrl", url)
                        .withInt("pageTag",1)
                        .navigation(mContext);
            }
        });
    }

    //项目保养超标提醒（当日）
    private void convertMaintenanceDayRemind(MyBaseViewHolder helper,final AlarmListBean tmpItem){
        // Same three-row binding as convertGasBillDayRemind, but without clearing the status text.
        helper.setText(R.id.oneTitleTextView,"超标金额");
        helper.setText(R.id.oneTextView,StrUtil.getDefaultValue(tmpItem.getOutCast()));
        helper.setText(R.id.twoTitleTextView,"超标日期");
        helper.setText(R.id.twoTextView, DateUtils.formatDateTime(tmpItem.getAlarmBeginTime()));
        helper.setGone(R.id.threeLinearLayout,false);
        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(final View v) {
                // Same URL shape as code "28", with the totalDayMaintain hash route instead of
                // totalDayOil.
                String url = Consts.HOST + "/h5/alarmFormDist/#/totalDayMaintain/?userToken=" + Storage.getInstance().getLoginInfo().getUserToken() + "&accountId=" + Storage.getInstance().getLoginInfo().getAccountId() + "&versionCode=1.0&versionNum=1&versionType=1&position=0.0,0.0&roleCode=" + Storage.getInstance().getLoginInfo().getRoleCode() + "&projectId=" + Storage.getInstance().getProjectId() + "&alarmId=" + tmpItem.getAlarmId();
                ARouter.getInstance().build("/common/noticeWebViewActivity")
                        .withString("title", "")
                        .withString("toUrl", url)
                        .withInt("pageTag",1)
                        .navigation(mContext);
            }
        });    }

    //车辆预警-车辆油气比超标提醒(按项目看)
    private void convertProjectGasBillMonthHeight(MyBaseViewHolder helper,final AlarmListBean tmpItem){
        // Passes false for row one's visibility flag but still writes its title and value. Vehicle
        // type is shown there in place of the license plate used by the per-vehicle branches.
        helper.setGone(R.id.oneLinearLayout,false);
        helper.setText(R.id.oneTitleTextView,"车辆类别");
        helper.setText(R.id.oneTextView,StrUtil.getDefaultValue(tmpItem.getVehType()));
        helper.setText(R.id.twoTitleTextView,"超标数值");
        helper.setText(R.id.twoTextView,StrUtil.getDefaultValue(tmpItem.getOutValue()));
        helper.setText(R.id.threeTitleTextView,"超标月份");
        helper.setText(R.id.threeTextView,StrUtil.getDefaultValue(tmpItem.getMonth()));
        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(final View v) {
                // Code "4" opens the per-project month details screen. Code "23", which binds the
                // same way, opens a different remind screen.
                ARouter.getInstance().build("/home/car_alert/gasBillMonthProjectAlertDetailsActivity")
                        .withString("alarmId", tmpItem.getAlarmId())
                        .withString("alarmRemindModel",tmpItem.getAlarmRemindModel())
                        .withString("alarmRemindModelName",tmpItem.getAlarmRemindModelName())
                        .withString("alarmSourceType",tmpItem.getSourceType())
                        .withString("projectId",tmpItem.getProjectId())
                        .navigation(mContext);
            }
        });
    }

    //项目提醒-项目油气比总超标项目提醒(月)
    private void convertGasBillMonthProjectRemind(MyBaseViewHolder helper,final AlarmListBean tmpItem){
        // The binding is field-for-field the same as convertProjectGasBillMonthHeight. Code "23"
        // differs from code "4" only in its details route.
        helper.setGone(R.id.oneLinearLayout,false);
        helper.setText(R.id.oneTitleTextView,"车辆类别");
        helper.setText(R.id.oneTextView,StrUtil.getDefaultValue(tmpItem.getVehType()));
        helper.setText(R.id.twoTitleTextView,"超标数值");
        helper.setText(R.id.twoTextView,StrUtil.getDefaultValue(tmpItem.getOutValue()));
        helper.setText(R.id.threeTitleTextView,"超标月份");
        helper.setText(R.id.threeTextView,StrUtil.getDefaultValue(tmpItem.getMonth()));
        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(final View v) {
                // This is the only route that separates code "23" from code "4".
                ARouter.getInstance().build("/home/car_alert/gasBillMonthProjectRemindDetailsActivity")
                        .withString("alarmId", tmpItem.getAlarmId())
                        .withString("alarmRemindModel",tmpItem.getAlarmRemindModel())
                        .withString("alarmRemindModelName",tmpItem.getAlarmRemindModelName())
                        .withString("alarmSourceType",tmpItem.getSourceType())
                        .withString("projectId",tmpItem.getProjectId())
                        .navigation(mContext);
            }
        });
    }
    //项目提醒-项目总油气比超标提醒超标提醒
    private void convertGasBillMonthGrandTotalAlert(MyBaseViewHolder helper,final AlarmListBean tmpItem){
        // Used for code "2". It binds the same rows as code "1" (amount and month, with the third
        // row flagged off).
        helper.setText(R.id.oneTitleTextView,"超标金额");
        helper.setText(R.id.oneTextView,StrUtil.getDefaultValue(tmpItem.getOutCast()));
        helper.setText(R.id.twoTitleTextView,"超标月份");
        helper.setText(R.id.twoTextView,StrUtil.getDefaultValue(tmpItem.getMonth()));
        helper.setGone(R.id.threeLinearLayout,false);
        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(final View v) {
                // Codes "1" and "2" share the month hash route. They are told apart only by
                // alarmType: here totalOil, and oil in convertMonthGasBillRemind.
                String url = Consts.HOST + "/h5/alarmFormDist/#/month/?userToken=" + Storage.getInstance().getLoginInfo().getUserToken() + "&accountId=" + Storage.getInstance().getLoginInfo().getAccountId() + "&versionCode=1.0&versionNum=1&versionType=1&position=0.0,0.0&roleCode=" + Storage.getInstance().getLoginInfo().getRoleCode() + "&projectId=" + Storage.getInstance().getProjectId() + "&alarmType=totalOil&alarmId=" + tmpItem.getAlarmId();
                ARouter.getInstance().build("/common/noticeWebViewActivity")
                        .withString("title", "")
                        .withString("toUrl", url)
                        .withInt("pageTag",1)
                        .navigation(mContext);
            }
        });
    }

    //油气比超标提醒（月）
    private void convertMonthGasBillRemind(MyBaseViewHolder helper,final AlarmListBean tmpItem){
        // Used for code "1". The month value is shown as given, not date-formatted.
        helper.setText(R.id.oneTitleTextView,"超标金额");
        helper.setText(R.id.oneTextView,StrUtil.getDefaultValue(tmpItem.getOutCast()));
        helper.setText(R.id.twoTitleTextView,"超标月份");
        helper.setText(R.id.twoTextView,StrUtil.getDefaultValue(tmpItem.getMonth()));
        helper.setGone(R.id.threeLinearLayout,false);
        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(final View v) {
                // Sends alarmType=oil. With the same login, project and alarm id, this is the only
                // difference from the code "2" URL.
                String url = Consts.HOST + "/h5/alarmFormDist/#/month/?userToken=" + Storage.getInstance().getLoginInfo().getUserToken() + "&accountId=" + Storage.getInstance().getLoginInfo().getAccountId() + "&versionCode=1.0&versionNum=1&versionType=1&position=0.0,0.0&roleCode=" + Storage.getInstance().getLoginInfo().getRoleCode() + "&projectId=" + Storage.getInstance().getProjectId() + "&alarmType=oil&alarmId=" + tmpItem.getAlarmId();
                ARouter.getInstance().build("/common/noticeWebViewActivity")
                        .withString("title", "")
                        .withString("toUrl", url)
                        .withInt("pageTag",1)
                        .navigation(mContext);
            }
        });
    }

    //车辆预警-车辆油气比超标提醒
    private void convertGasBillMonthRemind(MyBaseViewHolder helper,final AlarmListBean tmpItem){
        // Row three shows the over-limit value, and a fourth row is flagged on with the month.
        // This branch uses four rows where most others use three.
        helper.setText(R.id.oneTextView,StrUtil.getDefaultValue(tmpItem.getVbiLicense()));
        helper.setText(R.id.twoTextView,StrUtil.getDefaultValue(tmpItem.getManufacturingNo()));
        helper.setText(R.id.threeTitleTextView,"超标数值");
        helper.setText(R.id.threeTextView,StrUtil.getDefaultValue(tmpItem.getOutValue()));
        // Passes true for the fourth row's visibility flag. The same call appears in
        // convertGasBillMonthHeightAlert and convertKeepOverAlert, the other four-row layouts.
        helper.setGone(R.id.fourLinearLayout,true);
        helper.setText(R.id.fourTitleTextView,"超标月份");
        helper.setText(R.id.fourTextView,StrUtil.getDefaultValue(tmpItem.getMonth()));
        // Clears the status text the same way as convertGasBillDayRemind.
        helper.setText(R.id.statusTextViewTextView, "");
        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(final View v) {
                // Code "22" gets its own month remind details screen.
                ARouter.getInstance().build("/home/car_alert/gasBillMonthRemindDetailsActivity")
                        .withString("alarmId", tmpItem.getAlarmId())
                        .withString("alarmRemindModel",tmpItem.getAlarmRemindModel())
                        .withString("alarmRemindModelName",tmpItem.getAlarmRemindModelName())
                        .withString("alarmSourceType",tmpItem.getSourceType())
                        .withString("projectId",tmpItem.getProjectId())
                        .navigation(mContext);
            }
        });
    }

    //车辆油气比月超标预警
    private void convertGasBillMonthHeightAlert(MyBaseViewHolder helper,final AlarmListBean tmpItem){
        // The binding matches convertGasBillMonthRemind (value in row three, month in row four),
        // except the status text is left untouched.
        helper.setText(R.id.oneTextView,StrUtil.getDefaultValue(tmpItem.getVbiLicense()));
        helper.setText(R.id.twoTextView,StrUtil.getDefaultValue(tmpItem.getManufacturingNo()));
        helper.setText(R.id.threeTitleTextView,"超标数值");
        helper.setText(R.id.threeTextView,StrUtil.getDefaultValue(tmpItem.getOutValue()));
        helper.setGone(R.id.fourLinearLayout,true);
        helper.setText(R.id.fourTitleTextView,"超标月份");
        helper.setText(R.id.fourTextView,StrUtil.getDefaultValue(tmpItem.getMonth()));
        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(final View v) {
                // Code "3" opens the month-height details screen rather than the remind screen
                // used by code "22".
                ARouter.getInstance().build("/home/car_alert/gasBillMonthHeightAlertDetailsActivity")
                        .withString("alarmId", tmpItem.getAlarmId())
                        .withString("alarmRemindModel",tmpItem.getAlarmRemindModel())
                        .withString("alarmRemindModelName",tmpItem.getAlarmRemindModelName())
                        .withString("alarmSourceType",tmpItem.getSourceType())
                        .withString("projectId",tmpItem.getProjectId())
                        .navigation(mContext);
            }
        });
    }

    //车辆预警-车辆保养超标提醒
    private void convertMaintenanceAlert(MyBaseViewHolder helper,final AlarmListBean tmpItem){
        helper.setText(R.id.oneTextView,StrUtil.getDefaultValue(tmpItem.getVbiLicense()));
        helper.setText(R.id.twoTextView,StrUtil.getDefaultValue(tmpItem.getManufacturingNo()));
        helper.setGone(R.id.threeLinearLayout,false);
        helper.setText(R.id.threeTitleTextView,"车辆类别");
        // Vehicle type here comes from getVtiVehTypeName. The idle, car-use and low-use branches
        // read getVehType instead.
        helper.setText(R.id.threeTextView,StrUtil.getDefaultValue(tmpItem.getVtiVehTypeName()));
        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(final View v) {
                // Code "5" shares carKeepAlertDetailsActivity with codes "6", "7" and "29".
                ARouter.getInstance().build("/home/car_alert/carKeepAlertDetailsActivity")
                        .withString("alarmId", tmpItem.getAlarmId())
                        .withString("alarmRemindModel",tmpItem.getAlarmRemindModel())
                        .withString("alarmRemindModelName",tmpItem.getAlarmRemindModelName())
                        .withString("alarmSourceType",tmpItem.getSourceType())
                        .withString("projectId",tmpItem.getProjectId())
                        .navigation(mContext);
            }
        });
    }

    //车辆安装设备合规预警
    private void convertSafeEquipmentAlert(MyBaseViewHolder helper,final AlarmListBean tmpItem){
        // Only the license plate and the project's vehicle number are written. No third value is
        // set.
        helper.setText(R.id.oneTextView,StrUtil.getDefaultValue(tmpItem.getVbiLicense()));
        helper.setText(R.id.twoTextView,StrUtil.getDefaultValue(tmpItem.getManufacturingNo()));
        // Passes false for the third title view itself, rather than for the third row layout used
        // by the other branches.
        helper.setGone(R.id.threeTitleTextView,false);
        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(final View v) {
                ARouter.getInstance().build("/home/car_alert/safeEquipmentAlertDetailsActivity")
                        .withString("alarmId", tmpItem.getAlarmId())
                        .withString("alarmRemindModel",tmpItem.getAlarmRemindModel())
                        .withString("alarmRemindModelName",tmpItem.getAlarmRemindModelName())
                        .withString("alarmSourceType",tmpItem.getSourceType())
                        .withString("projectId",tmpItem.getProjectId())
                        .navigation(mContext);
            }
        });
    }

    //车辆GPS预警
    private void convertGps(MyBaseViewHolder helper,final AlarmListBean tmpItem){
        // The GPS row shows just license plate and vehicle number, with the third row flagged off
        // and no third value written.
        helper.setText(R.id.oneTextView,StrUtil.getDefaultValue(tmpItem.getVbiLicense()));
        helper.setText(R.id.twoTextView,StrUtil.getDefaultValue(tmpItem.getManufacturingNo()));
        helper.setGone(R.id.threeLinearLayout,false);
        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(final View v) {
                // The alarm id is first among the extras. ARouter extras are named, so their order
                // does not matter to the receiving screen.
                ARouter.getInstance().build("/home/car_alert/gPSAlertDetailsActivity")
                        .withString("alarmId", tmpItem.getAlarmId())
                        .withString("alarmRemindModel",tmpItem.getAlarmRemindModel())
                        .withString("alarmRemindModelName",tmpItem.getAlarmRemindModelName())
                        .withString("alarmSourceType",tmpItem.getSourceType())
                        .withString("projectId",tmpItem.getProjectId())
                        .navigation(mContext);
            }
        });
    }

    //车辆怠速提醒
    private void convertIdleAlert(MyBaseViewHolder helper,final AlarmListBean tmpItem){
        // The binding is identical to convertCarUseAlert and convertCarKeepAlert: plate, vehicle
        // number and vehicle type via getVehType.
        helper.setText(R.id.oneTextView,StrUtil.getDefaultValue(tmpItem.getVbiLicense()));
        helper.setText(R.id.twoTextView,StrUtil.getDefaultValue(tmpItem.getManufacturingNo()));
        helper.setGone(R.id.threeLinearLayout,false);
        helper.setText(R.id.threeTitleTextView,"车辆类别");
        helper.setText(R.id.threeTextView,StrUtil.getDefaultValue(tmpItem.getVehType()));
        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(final View v) {
                // Code "7" has no details screen of its own and reuses
                // carKeepAlertDetailsActivity.
                ARouter.getInstance().build("/home/car_alert/carKeepAlertDetailsActivity")
                        .withString("alarmId", tmpItem.getAlarmId())
                        .withString("alarmRemindModel",tmpItem.getAlarmRemindModel())
                        .withString("alarmRemindModelName",tmpItem.getAlarmRemindModelName())
                        .withString("alarmSourceType",tmpItem.getSourceType())
                        .withString("projectId",tmpItem.getProjectId())
                        .navigation(mContext);
            }
        });
    }

    //项目车辆日均使用时间超标提醒  车辆类别
    private void convertCarUseAlert(MyBaseViewHolder helper,final AlarmListBean tmpItem){
        // Code "6" binds plate, vehicle number and vehicle type, with the third row flagged off
        // before being filled.
        helper.setText(R.id.oneTextView,StrUtil.getDefaultValue(tmpItem.getVbiLicense()));
        helper.setText(R.id.twoTextView,StrUtil.getDefaultValue(tmpItem.getManufacturingNo()));
        helper.setGone(R.id.threeLinearLayout,false);
        helper.setText(R.id.threeTitleTextView,"车辆类别");
        helper.setText(R.id.threeTextView,StrUtil.getDefaultValue(tmpItem.getVehType()));
        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(final View v) {
                // This destination is shared with codes "5", "7" and "29". Only the module extra
                // distinguishes them.
                ARouter.getInstance().build("/home/car_alert/carKeepAlertDetailsActivity")
                        .withString("alarmId", tmpItem.getAlarmId())
                        .withString("alarmRemindModel",tmpItem.getAlarmRemindModel())
                        .withString("alarmRemindModelName",tmpItem.getAlarmRemindModelName())
                        .withString("alarmSourceType",tmpItem.getSourceType())
                        .withString("projectId",tmpItem.getProjectId())
                        .navigation(mContext);
            }
        });
    }

    //项目保养超标提醒
    private void convertKeepOverAlert(MyBaseViewHolder helper,final AlarmListBean tmpItem){
        // Code "10" shows the last maintenance mileage in row three and the last maintenance time
        // in the fourth row.
        helper.setText(R.id.oneTextView,StrUtil.getDefaultValue(tmpItem.getVbiLicense()));
        helper.setText(R.id.twoTextView,StrUtil.getDefaultValue(tmpItem.getManufacturingNo()));
        helper.setText(R.id.threeTitleTextView,"最近保养里程");
        helper.setText(R.id.threeTextView,StrUtil.getDefaultValue(tmpItem.getLastMileage()));
        helper.setGone(R.id.fourLinearLayout,true);
        helper.setText(R.id.fourTitleTextView,"最近保养时间");
        // The last maintenance time is shown as the raw string, not passed through DateUtils.
        helper.setText(R.id.fourTextView,StrUtil.getDefaultValue(tmpItem.getLastMaintainTime()));
        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(final View v) {
                // Code "10" opens carKeepWarningDetailsActivity, not the
                // carKeepAlertDetailsActivity used by the other maintenance-style codes.
                ARouter.getInstance().build("/home/car_alert/carKeepWarningDetailsActivity")
                        .withString("alarmId", tmpItem.getAlarmId())
                        .withString("alarmRemindModel",tmpItem.getAlarmRemindModel())
                        .withString("alarmRemindModelName",tmpItem.getAlarmRemindModelName())
                        .withString("alarmSourceType",tmpItem.getSourceType())
                        .withString("projectId",tmpItem.getProjectId())
                        .navigation(mContext);
            }
        });
    }

    //单车油气比超标预警
    private void convertSingleOilHeightAlert(MyBaseViewHolder helper,final AlarmListBean tmpItem){
        // All three titles are written explicitly and no row visibility is changed. The third row
        // shows the over-limit percentage from getOutValue.
        helper.setText(R.id.oneTitleTextView,"车牌号");
        helper.setText(R.id.oneTextView,StrUtil.getDefaultValue(tmpItem.getVbiLicense()));
        helper.setText(R.id.twoTitleTextView,"项目车号");
        helper.setText(R.id.twoTextView,StrUtil.getDefaultValue(tmpItem.getManufacturingNo()));
        helper.setText(R.id.threeTitleTextView,"超标百分比");
        helper.setText(R.id.threeTextView,StrUtil.getDefaultValue(tmpItem.getOutValue()));
        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(final View v) {
                // Code "32" opens the single-vehicle height details screen.
                ARouter.getInstance().build("/home/car_alert/gasBillSingleHeightAlertDetailsActivity")
                        .withString("alarmId", tmpItem.getAlarmId())
                        .withString("alarmRemindModel",tmpItem.getAlarmRemindModel())
                        .withString("alarmRemindModelName",tmpItem.getAlarmRemindModelName())
                        .withString("alarmSourceType",tmpItem.getSourceType())
                        .withString("projectId",tmpItem.getProjectId())
                        .navigation(mContext);
            }
        });
    }

    //车辆异常预警
    private void convertAbnormalAlert(MyBaseViewHolder helper,final AlarmListBean tmpItem){
        // Shared by codes "14", "15", "17", "18" and "76". Row three shows the position address
        // where the alert was raised.
        helper.setText(R.id.oneTextView,StrUtil.getDefaultValue(tmpItem.getVbiLicense()));
        helper.setText(R.id.twoTextView,StrUtil.getDefaultValue(tmpItem.getManufacturingNo()));
        helper.setText(R.id.threeTitleTextView,"警示地址");
        helper.setText(R.id.threeTextView,StrUtil.getDefaultValue(tmpItem.getPositionAddress()));
        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(final View v) {
                // This route sits under /home rather than /home/car_alert like the other native
                // screens. The alarm id is sent last, but as a named extra.
                ARouter.getInstance().build("/home/abnormalDetailsActivity")
                        .withString("alarmRemindModel",tmpItem.getAlarmRemindModel())
                        .withString("alarmRemindModelName",tmpItem.getAlarmRemindModelName())
                        .withString("alarmSourceType",tmpItem.getSourceType())
                        .withString("projectId",tmpItem.getProjectId())
                        .withString("alarmId",tmpItem.getAlarmId())
                        .navigation(mContext);
            }
        });
    }

    //车辆超速提醒
    private void convertSpeedWarningAlert(MyBaseViewHolder helper,final AlarmListBean tmpItem){
        // StringUtils.isEmpty is true for null or zero-length text. An absent plate or vehicle
        // number therefore shows as an empty string rather than going through
        // StrUtil.getDefaultValue's fallback.
        helper.setText(R.id.oneTextView, StringUtils.isEmpty(tmpItem.getVbiLicense())?"":tmpItem.getVbiLicense());
        helper.setText(R.id.twoTextView,StringUtils.isEmpty(tmpItem.getManufacturingNo())?"":tmpItem.getManufacturingNo());
        helper.setText(R.id.threeTitleTextView,"警示地址");
        // The condition is written the other way round from the two lines above, but the result is
        // the same: the address when present, otherwise "".
        helper.setText(R.id.threeTextView,!StringUtils.isEmpty(tmpItem.getPositionAddress())?tmpItem.getPositionAddress():"");
        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(final View v) {
                // Code "12" opens the speed feedback details screen with the same five identifiers
                // as the other native routes.
                ARouter.getInstance().build("/home/car_alert/speedFeedBackDetailsActivity")
                        .withString("alarmRemindModel",tmpItem.getAlarmRemindModel())
                        .withString("alarmRemindModelName",tmpItem.getAlarmRemindModelName())
                        .withString("alarmSourceType",tmpItem.getSourceType())
                        .withString("projectId",tmpItem.getProjectId())
                        .withString("alarmId",tmpItem.getAlarmId())
                        .navigation(mContext);
            }
        });
    }
}
