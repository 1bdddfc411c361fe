/*
 * Registers thirty-seven routes for the message group into the atlas map handed to loadInto:
 * thirty-four activities and three fragments. Each put keys a RouteMeta by its mixed-case path,
 * while the RouteMeta itself stores that path in lowercase along with the target class, the group
 * name, an optional map from argument name to integer code (null when the route declares none),
 * priority -1 and Integer.MIN_VALUE as the last argument. Every key is distinct, so the order of
 * the puts has no effect, but adding a route under an existing key would replace the earlier entry
 * through Map.put. Nothing here reads the map back.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obravik.message_module.ui.assetInventory.view.AssetInventoryActivity;
import com.obravik.message_module.ui.assetInventory.view.AssetInventoryPlanActivity;
import com.obravik.message_module.ui.assetInventory.view.AssociatedCarActivity;
import com.obravik.message_module.ui.carTransfer.CarTransferActivity;
import com.obravik.message_module.ui.clockin.view.ClockInActivity;
import com.obravik.message_module.ui.clockin.view.FieldClockInActivity;
import com.obravik.message_module.ui.clockin.view.fragments.ClockInApproveFragment;
import com.obravik.message_module.ui.clockin.view.fragments.ClockInOverTimeFragment;
import com.obravik.message_module.ui.daily.view.DailyManagerActivity;
import com.obravik.message_module.ui.daily.view.DailyMonthStatisticsActivity;
import com.obravik.message_module.ui.daily.view.ReportDetailActivity;
import com.obravik.message_module.ui.exceptions.view.ExceptionActivity;
import com.obravik.message_module.ui.material.MaterialManagerActivity;
import com.obravik.message_module.ui.message.view.MessageFragment;
import com.obravik.message_module.ui.notice.view.NoticeActivity;
import com.obravik.message_module.ui.operate.view.BusinessBriefingListActivity;
import com.obravik.message_module.ui.operate.view.OperateActivity;
import com.obravik.message_module.ui.operate.view.OperatingReportActivity;
import com.obravik.message_module.ui.operate.view.OperationPayBackAddActivity;
import com.obravik.message_module.ui.operate.view.OperationPayBackEditActivity;
import com.obravik.message_module.ui.operate.view.OperationPayBackFinishActivity;
import com.obravik.message_module.ui.operate.view.OperationPayBackListActivity;
import com.obravik.message_module.ui.operate.view.ProfitListActivity;
import com.obravik.message_module.ui.operate.view.ProjectFinanceIncomeListActivity;
import com.obravik.message_module.ui.operate.view.ProjectIncomeAddActivity;
import com.obravik.message_module.ui.operate.view.ProjectIncomeDetailActivity;
import com.obravik.message_module.ui.operate.view.ProjectIncomeListActivity;
import com.obravik.message_module.ui.operate.view.QualityRankingActivity;
import com.obravik.message_module.ui.overtimephotos.view.OverTimePhotosActivity;
import com.obravik.message_module.ui.safe.view.AccidentReportActivity;
import com.obravik.message_module.ui.safe.view.AddSafeEventActivity;
import com.obravik.message_module.ui.safe.view.AddSafeExaminationToEventActivity;
import com.obravik.message_module.ui.safe.view.SafeAccidentDetailsActivity;
import com.obravik.message_module.ui.safe.view.SafeAccidentListActivity;
import com.obravik.message_module.ui.safe.view.SafeTrainActivity;
import com.obravik.message_module.ui.salary.view.SalaryActivity;
import com.obravik.message_module.ui.salary.view.SalaryDetailsActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$message implements IRouteGroup {
  /**
   * The method only adds entries; it never clears atlas or checks for existing keys.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The add screen declares refresh and uuid. The detail, payback-edit and payback-finish routes
    // reuse those two names with the same code and add Id.
    atlas.put("/message/ProjectIncomeAddActivity", RouteMeta.build(RouteType.ACTIVITY, ProjectIncomeAddActivity.class, "/message/projectincomeaddactivity", "message", new HashMap<String, Integer>() {{put("refresh", 8); put("uuid", 8); }}, -1, -2147483648));
    atlas.put("/message/ProjectIncomeDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ProjectIncomeDetailActivity.class, "/message/projectincomedetailactivity", "message", new HashMap<String, Integer>() {{put("refresh", 8); put("Id", 8); put("uuid", 8); }}, -1, -2147483648));
    // This route uses lowercase id, while the income and payback routes use Id. HashMap keys are
    // case-sensitive, so these are two different parameter names.
    atlas.put("/message/accidentReportActivity", RouteMeta.build(RouteType.ACTIVITY, AccidentReportActivity.class, "/message/accidentreportactivity", "message", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    // mode, eventId and dealFlag also appear on the examination-to-event route, with the same code
    // 8.
    atlas.put("/message/addSafeEventActivity", RouteMeta.build(RouteType.ACTIVITY, AddSafeEventActivity.class, "/message/addsafeeventactivity", "message", new HashMap<String, Integer>() {{put("mode", 8); put("eventId", 8); put("dealFlag", 8); }}, -1, -2147483648));
    // This is the largest map in the group, with eight names. mainDetailIds is the only one with
    // code 9; the other seven, including the upper-case LIST, use 8.
    atlas.put("/message/addSafeExaminationToEventActivity", RouteMeta.build(RouteType.ACTIVITY, AddSafeExaminationToEventActivity.class, "/message/addsafeexaminationtoeventactivity", "message", new HashMap<String, Integer>() {{put("mode", 8); put("eventId", 8); put("mainDetailIds", 9); put("selfCheckId", 8); put("refresh", 8); put("dealFlag", 8); put("uuid", 8); put("LIST", 8); }}, -1, -2147483648));
    atlas.put("/message/assetInventoryActivity", RouteMeta.build(RouteType.ACTIVITY, AssetInventoryActivity.class, "/message/assetinventoryactivity", "message", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/message/assetInventoryPlanActivity", RouteMeta.build(RouteType.ACTIVITY, AssetInventoryPlanActivity.class, "/message/assetinventoryplanactivity", "message", null, -1, -2147483648));
    // Object shares code 9 with mainDetailIds, while planId uses 8, so one route can declare
    // arguments of two codes.
    atlas.put("/message/associatedCarActivity", RouteMeta.build(RouteType.ACTIVITY, AssociatedCarActivity.class, "/message/associatedcaractivity", "message", new HashMap<String, Integer>() {{put("planId", 8); put("Object", 9); }}, -1, -2147483648));
    atlas.put("/message/businessBriefingListActivity", RouteMeta.build(RouteType.ACTIVITY, BusinessBriefingListActivity.class, "/message/businessbriefinglistactivity", "message", null, -1, -2147483648));
    // position has code 8 here, but the notice and operating-report routes give position code 3.
    // The same name does not imply the same code across routes.
    atlas.put("/message/carTransferActivity", RouteMeta.build(RouteType.ACTIVITY, CarTransferActivity.class, "/message/cartransferactivity", "message", new HashMap<String, Integer>() {{put("position", 8); }}, -1, -2147483648));
    atlas.put("/message/clockInActivity", RouteMeta.build(RouteType.ACTIVITY, ClockInActivity.class, "/message/clockinactivity", "message", null, -1, -2147483648));
    // The two clock-in fragments and noticeFragment are the only FRAGMENT entries in this group.
    atlas.put("/message/clockInApproveFragment", RouteMeta.build(RouteType.FRAGMENT, ClockInApproveFragment.class, "/message/clockinapprovefragment", "message", null, -1, -2147483648));
    atlas.put("/message/clockInOverTimeFragment", RouteMeta.build(RouteType.FRAGMENT, ClockInOverTimeFragment.class, "/message/clockinovertimefragment", "message", null, -1, -2147483648));
    // readFlag gets code 0, the only use of that code in this group. realName, Id and showPosition
    // use 8.
    atlas.put("/message/dailyManagerActivity", RouteMeta.build(RouteType.ACTIVITY, DailyManagerActivity.class, "/message/dailymanageractivity", "message", new HashMap<String, Integer>() {{put("realName", 8); put("readFlag", 0); put("Id", 8); put("showPosition", 8); }}, -1, -2147483648));
    atlas.put("/message/dailyMonthStatisticsActivity", RouteMeta.build(RouteType.ACTIVITY, DailyMonthStatisticsActivity.class, "/message/dailymonthstatisticsactivity", "message", null, -1, -2147483648));
    atlas.put("/message/exceptionActivity", RouteMeta.build(RouteType.ACTIVITY, ExceptionActivity.class, "/message/exceptionactivity", "message", new HashMap<String, Integer>() {{put("permissionCode", 8); }}, -1, -2147483648));
    atlas.put("/message/fieldClockInActivity", RouteMeta.build(RouteType.ACTIVITY, FieldClockInActivity.class, "/message/fieldclockinactivity", "message", null, -1, -2147483648));
    atlas.put("/message/materialManagerActivity", RouteMeta.build(RouteType.ACTIVITY, MaterialManagerActivity.class, "/message/materialmanageractivity", "message", null, -1, -2147483648));
    atlas.put("/message/noticeActivity", RouteMeta.build(RouteType.ACTIVITY, NoticeActivity.class, "/message/noticeactivity", "message", new HashMap<String, Integer>() {{put("position", 3); }}, -1, -2147483648));
    // The key says noticeFragment but the target class is MessageFragment, so callers must be
    // traced by key rather than by class name.
    atlas.put("/message/noticeFragment", RouteMeta.build(RouteType.FRAGMENT, MessageFragment.class, "/message/noticefragment", "message", null, -1, -2147483648));
    atlas.put("/message/operateActivity", RouteMeta.build(RouteType.ACTIVITY, OperateActivity.class, "/message/operateactivity", "message", null, -1, -2147483648));
    // position is code 3 here, matching the notice route.
    atlas.put("/message/operatingReportActivity", RouteMeta.build(RouteType.ACTIVITY, OperatingReportActivity.class, "/message/operatingreportactivity", "message", new HashMap<String, Integer>() {{put("position", 3); }}, -1, -2147483648));
    atlas.put("/message/operationPayBackAddActivity", RouteMeta.build(RouteType.ACTIVITY, OperationPayBackAddActivity.class, "/message/operationpaybackaddactivity", "message", new HashMap<String, Integer>() {{put("refresh", 8); put("uuid", 8); }}, -1, -2147483648));
    atlas.put("/message/operationPayBackEditActivity", RouteMeta.build(RouteType.ACTIVITY, OperationPayBackEditActivity.class, "/message/operationpaybackeditactivity", "message", new HashMap<String, Integer>() {{put("refresh", 8); put("Id", 8); put("uuid", 8); }}, -1, -2147483648));
    atlas.put("/message/operationPayBackFinishActivity", RouteMeta.build(RouteType.ACTIVITY, OperationPayBackFinishActivity.class, "/message/operationpaybackfinishactivity", "message", new HashMap<String, Integer>() {{put("refresh", 8); put("Id", 8); put("uuid", 8); }}, -1, -2147483648));
    // The list routes for payback, profit and income pass null because they declare no arguments.
    atlas.put("/message/operationPayBackListActivity", RouteMeta.build(RouteType.ACTIVITY, OperationPayBackListActivity.class, "/message/operationpaybacklistactivity", "message", null, -1, -2147483648));
    atlas.put("/message/overTimePhotosActivity", RouteMeta.build(RouteType.ACTIVITY, OverTimePhotosActivity.class, "/message/overtimephotosactivity", "message", null, -1, -2147483648));
    atlas.put("/message/profitListActivity", RouteMeta.build(RouteType.ACTIVITY, ProfitListActivity.class, "/message/profitlistactivity", "message", null, -1, -2147483648));
    atlas.put("/message/projectFinanceIncomeListActivity", RouteMeta.build(RouteType.ACTIVITY, ProjectFinanceIncomeListActivity.class, "/message/projectfinanceincomelistactivity", "message", null, -1, -2147483648));
    atlas.put("/message/projectIncomeListActivity", RouteMeta.build(RouteType.ACTIVITY, ProjectIncomeListActivity.class, "/message/projectincomelistactivity", "message", null, -1, -2147483648));
    atlas.put("/message/qualityRankingActivity", RouteMeta.build(RouteType.ACTIVITY, QualityRankingActivity.class, "/message/qualityrankingactivity", "message", new HashMap<String, Integer>() {{put("businessId", 8); }}, -1, -2147483648));
    // This route declares seven arguments. noUpDown takes code 3 and the other six take 8.
    atlas.put("/message/reportDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ReportDetailActivity.class, "/message/reportdetailactivity", "message", new HashMap<String, Integer>() {{put("readStatus", 8); put("noUpDown", 3); put("id", 8); put("time", 8); put("endTime", 8); put("type", 8); put("startDate", 8); }}, -1, -2147483648));
    atlas.put("/message/safeAccidentDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, SafeAccidentDetailsActivity.class, "/message/safeaccidentdetailsactivity", "message", new HashMap<String, Integer>() {{put("accidentId", 8); }}, -1, -2147483648));
    atlas.put("/message/safeAccidentListActivity", RouteMeta.build(RouteType.ACTIVITY, SafeAccidentListActivity.class, "/message/safeaccidentlistactivity", "message", null, -1, -2147483648));
    // showPosition appears here and on the daily-manager route, both with code 8.
    atlas.put("/message/safeTrainActivity", RouteMeta.build(RouteType.ACTIVITY, SafeTrainActivity.class, "/message/safetrainactivity", "message", new HashMap<String, Integer>() {{put("showPagePosition", 8); put("showPosition", 8); }}, -1, -2147483648));
    atlas.put("/message/salaryActivity", RouteMeta.build(RouteType.ACTIVITY, SalaryActivity.class, "/message/salaryactivity", "message", new HashMap<String, Integer>() {{put("propertyId", 8); }}, -1, -2147483648));
    // The salary routes each take a single identifier argument, propertyId or salaryId, with code
    // 8.
    atlas.put("/message/salaryDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, SalaryDetailsActivity.class, "/message/salarydetailsactivity", "message", new HashMap<String, Integer>() {{put("salaryId", 8); }}, -1, -2147483648));
  }
}
