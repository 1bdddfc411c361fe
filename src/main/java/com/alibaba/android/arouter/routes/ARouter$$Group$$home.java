/*
 * Registers the screens of the "home" route group with ARouter. loadInto receives the router's
 * route table and puts one RouteMeta per path string, binding the path to an Activity or Fragment
 * class, to the group name "home" and, for routes that take parameters, to a map from parameter
 * name to a numeric type code. Navigation code elsewhere names a path, and the router takes the
 * RouteMeta stored under that exact string and uses its class to start the Activity or create the
 * Fragment. No state is kept here: every entry lives in the map passed in, so a path resolves only
 * once loadInto has filled that map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obravik.home_module.ui.accident.view.AccidentActivity;
import com.obravik.home_module.ui.accident.view.AccidentListActivity;
import com.obravik.home_module.ui.account.view.RegisterActivity;
import com.obravik.home_module.ui.alert.car_alert.AlertDealListActivity;
import com.obravik.home_module.ui.alert.car_alert.AlertListWithSearchActivity;
import com.obravik.home_module.ui.alert.car_alert.AlertListWithoutSearchActivity;
import com.obravik.home_module.ui.alert.car_alert.SafeAndSpeedAlertListActivity;
import com.obravik.home_module.ui.alert.car_alert.abnormal.AbnormalDetailsActivity;
import com.obravik.home_module.ui.alert.car_alert.anomaly_special.AnomalySpecialDetailsActivity;
import com.obravik.home_module.ui.alert.car_alert.car_keep.CarKeepAlertDetailsActivity;
import com.obravik.home_module.ui.alert.car_alert.car_keep.CarKeepWarningDetailsActivity;
import com.obravik.home_module.ui.alert.car_alert.car_use.CarUseLowAlertDetailsActivity;
import com.obravik.home_module.ui.alert.car_alert.compliance.ComplianceRemindDetailsActivity;
import com.obravik.home_module.ui.alert.car_alert.gas_bill.GasBillMonthHeightAlertDetailsActivity;
import com.obravik.home_module.ui.alert.car_alert.gas_bill.GasBillMonthProjectAlertDetailsActivity;
import com.obravik.home_module.ui.alert.car_alert.gas_bill.GasBillMonthProjectRemindDetailsActivity;
import com.obravik.home_module.ui.alert.car_alert.gas_bill.GasBillMonthRemindDetailsActivity;
import com.obravik.home_module.ui.alert.car_alert.gas_bill.GasBillSingleHeightAlertDetailsActivity;
import com.obravik.home_module.ui.alert.car_alert.gps_alert.GPSAlertDetailsActivity;
import com.obravik.home_module.ui.alert.car_alert.safe_equipment.SafeEquipmentAlertDetailsActivity;
import com.obravik.home_module.ui.alert.car_alert.speed_safe_alert.activities.SafeAlertDetailsActivity;
import com.obravik.home_module.ui.alert.car_alert.speed_safe_alert.activities.SafeAppealActivity;
import com.obravik.home_module.ui.alert.car_alert.speed_safe_alert.activities.SpeedAlertAppealActivity;
import com.obravik.home_module.ui.alert.car_alert.speed_safe_alert.activities.SpeedAlertDetailsActivity;
import com.obravik.home_module.ui.alert.car_alert.speed_safe_alert.activities.SpeedFeedBackDetailsActivity;
import com.obravik.home_module.ui.alert.car_business.view.CarBusinessOverActivity;
import com.obravik.home_module.ui.alert_klmy.AlertKlmyActivity;
import com.obravik.home_module.ui.alert_klmy.ManYiDetailsActivity;
import com.obravik.home_module.ui.analyze.view.DataAnalyzeActivity;
import com.obravik.home_module.ui.attendance.fragment.statistics.ClockStatisticsFragment;
import com.obravik.home_module.ui.attendance.fragment.statistics.PunchStatisticsFragment;
import com.obravik.home_module.ui.attendance.view.AttendanceManagerActivity;
import com.obravik.home_module.ui.attendance.view.CheckAttendanceStatisticsActivity;
import com.obravik.home_module.ui.attendance.view.PunchDailyStatisticsActivity;
import com.obravik.home_module.ui.attendance.view.PunchMonthStatisticsActivity;
import com.obravik.home_module.ui.attendance.view.clock.ClockCalendarSignActivity;
import com.obravik.home_module.ui.attendance.view.clock.ClockStatisticAnalyzeInSideActivity;
import com.obravik.home_module.ui.attendance.view.clock.ClockStatisticsActivity;
import com.obravik.home_module.ui.attendance.view.clock.SignConfirmActivity;
import com.obravik.home_module.ui.attendance.view.overtime.AddOvertimeToActivity;
import com.obravik.home_module.ui.attendance.view.overtime.OvertimeDetailActivity;
import com.obravik.home_module.ui.attendance.view.overtime.OvertimeDetailToActivity;
import com.obravik.home_module.ui.attendance.view.overtime.OvertimeDetailsActivity;
import com.obravik.home_module.ui.attendance.view.overtime.OvertimeStatisticsActivity;
import com.obravik.home_module.ui.attendance.view.punch.PunchDetailActivity;
import com.obravik.home_module.ui.attendance.view.punch.PunchMapActivity;
import com.obravik.home_module.ui.attendance.view.punch.PunchRecordActivity;
import com.obravik.home_module.ui.attendance.view.punch.PunchStatisticsActivity;
import com.obravik.home_module.ui.attendance.view.substitute.AddSubstituteActivity;
import com.obravik.home_module.ui.attendances.view.AddPeopleClockToActivity;
import com.obravik.home_module.ui.attendances.view.AddPeopleClocksActivity;
import com.obravik.home_module.ui.attendances.view.CheckInMapActivity;
import com.obravik.home_module.ui.attendances.view.CompensateClockInActivity;
import com.obravik.home_module.ui.attendances.view.PeopleClockActivity;
import com.obravik.home_module.ui.attendances.view.PeopleStatisticalActivity;
import com.obravik.home_module.ui.carteam.view.CarTeamActivity;
import com.obravik.home_module.ui.circle.view.JobAccountActivity;
import com.obravik.home_module.ui.circle.view.PhotoDetailActivity;
import com.obravik.home_module.ui.circle.view.PhotoTraceActivity;
import com.obravik.home_module.ui.cityPatrol.view.CityPatrolManagerActivity;
import com.obravik.home_module.ui.cityPatrol.view.PatrolAddActivity;
import com.obravik.home_module.ui.cityPatrol.view.PatrolEventInfoActivity;
import com.obravik.home_module.ui.cityPatrol.view.PatrolMapActivity;
import com.obravik.home_module.ui.cityPatrolGong.fragments.EventManagerFragment;
import com.obravik.home_module.ui.cityPatrolGong.view.AddEventGongActivity;
import com.obravik.home_module.ui.cityPatrolGong.view.CityPatrolGongManagerActivity;
import com.obravik.home_module.ui.cityPatrolGong.view.EventGongDetailsActivity;
import com.obravik.home_module.ui.cityPatrolGong.view.EventGongListAllProjectActivity;
import com.obravik.home_module.ui.cityPatrolGong.view.SelectSampleActivity;
import com.obravik.home_module.ui.demo.view.JoinProjectActivity;
import com.obravik.home_module.ui.demo.view.JoinSelectActivity;
import com.obravik.home_module.ui.depot.view.DepotListActivity;
import com.obravik.home_module.ui.dispatch.view.CarDispatchActivity;
import com.obravik.home_module.ui.enclosure.view.EnclosureManageActivity;
import com.obravik.home_module.ui.equip.view.AddSealsActivity;
import com.obravik.home_module.ui.equip.view.SealActivity;
import com.obravik.home_module.ui.facilitymanager.view.AddFacilityActivity;
import com.obravik.home_module.ui.facilitymanager.view.FacilityManageActivity;
import com.obravik.home_module.ui.fastadd.FastAddCarTeamActivity;
import com.obravik.home_module.ui.fastadd.FastAddPeopleActivity;
import com.obravik.home_module.ui.feedback.view.ProjectFeedbackListActivity;
import com.obravik.home_module.ui.home.view.HomeAbsenteeismActivity;
import com.obravik.home_module.ui.home.view.HomeFragment;
import com.obravik.home_module.ui.home.view.SelectProjectActivity;
import com.obravik.home_module.ui.instructions.view.InstructionsMapActivity;
import com.obravik.home_module.ui.login.view.LoginFirstActivity;
import com.obravik.home_module.ui.login.view.LoginMobileActivity;
import com.obravik.home_module.ui.login.view.LoginPasswordActivity;
import com.obravik.home_module.ui.login.view.ModifyPasswordOneActivity;
import com.obravik.home_module.ui.login.view.ModifyPasswordTwoActivity;
import com.obravik.home_module.ui.maintenance.view.MaintStatisticActivity;
import com.obravik.home_module.ui.maintenance.view.MaintenanceActivity;
import com.obravik.home_module.ui.maintenance.view.MaintenanceApplyActivity;
import com.obravik.home_module.ui.maintenance.view.MaintenanceOrderDetailActivity;
import com.obravik.home_module.ui.maintenance.view.record.AddOrderRecordActivity;
import com.obravik.home_module.ui.more.view.FunctionActivity;
import com.obravik.home_module.ui.more.view.SecondMenuActivity;
import com.obravik.home_module.ui.more.view.fragments.SecondMenuFragment;
import com.obravik.home_module.ui.mysalary.view.MySalaryActivity;
import com.obravik.home_module.ui.mysalary.view.MySalaryDialogActivity;
import com.obravik.home_module.ui.navigation.view.NavigationActivity;
import com.obravik.home_module.ui.operate.view.CarOperateActivity;
import com.obravik.home_module.ui.operate1.view.OperateStateActivity;
import com.obravik.home_module.ui.operations_analysis_klmy.view.OperationsAnalysisKlmyActivity;
import com.obravik.home_module.ui.operations_analysis_klmy.view.fragments.OneFragment;
import com.obravik.home_module.ui.operations_analysis_klmy.view.fragments.TwoFragment;
import com.obravik.home_module.ui.ordermanager.OrderManagerActivity;
import com.obravik.home_module.ui.patrolarea.view.PatrolAreaActivity;
import com.obravik.home_module.ui.pictures.view.PictureListActivity;
import com.obravik.home_module.ui.pictures.view.PictureSetActivity;
import com.obravik.home_module.ui.pictures.view.PictureTabActivity;
import com.obravik.home_module.ui.process.view.AddSealActivity;
import com.obravik.home_module.ui.process.view.SealAppealDetailActivity;
import com.obravik.home_module.ui.process.view.SealDetailActivity;
import com.obravik.home_module.ui.process.view.SealProActivity;
import com.obravik.home_module.ui.propertyManagementPatrol.view.PatrolDetailsActivity;
import com.obravik.home_module.ui.propertyManagementPatrol.view.PropertyManagementPatrolActivity;
import com.obravik.home_module.ui.propertyManagementPatrol.view.TourOnStatisticalActivity;
import com.obravik.home_module.ui.propertyManagementPatrol_klmy.view.EventMgtKlmyActivity;
import com.obravik.home_module.ui.propertyManagementPatrol_klmy.view.PropertyManagementPatrolKlmyActivity;
import com.obravik.home_module.ui.refuel.view.DriverOilRecordListActivity;
import com.obravik.home_module.ui.refuel.view.OilManageActivity;
import com.obravik.home_module.ui.refuel.view.OilManageListActivity;
import com.obravik.home_module.ui.refuel.view.OilSingleCarListActivity;
import com.obravik.home_module.ui.refuel.view.driver.AddOilDriverActivity3;
import com.obravik.home_module.ui.refuel.view.driver.DriverOilCarListActivity;
import com.obravik.home_module.ui.refuel.view.manage.AddOilManageActivity4;
import com.obravik.home_module.ui.refuel.view.manage.OilSelectCarListActivity;
import com.obravik.home_module.ui.repair.view.RepairUseActivity;
import com.obravik.home_module.ui.reportmod.view.ReportGarbageActivity;
import com.obravik.home_module.ui.setting.view.DriverManagerActivity;
import com.obravik.home_module.ui.setting.view.FeedbackDialogActivity;
import com.obravik.home_module.ui.setting.view.SettingFragment;
import com.obravik.home_module.ui.setting.view_klmy.SettingKlmyFragment;
import com.obravik.home_module.ui.their.view.AddQualityEventActivity;
import com.obravik.home_module.ui.their.view.EvaluationScoreActivity;
import com.obravik.home_module.ui.their.view.EvaluationScoreRankingActivity;
import com.obravik.home_module.ui.their.view.EvaluationScoreWithoutChartActivity;
import com.obravik.home_module.ui.their.view.EvaluationStatisticsActivity;
import com.obravik.home_module.ui.their.view.EventStatisticsActivity;
import com.obravik.home_module.ui.their.view.EventStatisticsAnalysisActivity;
import com.obravik.home_module.ui.their.view.QualityEventDetailsActivity;
import com.obravik.home_module.ui.their.view.TheirActivity;
import com.obravik.home_module.ui.their.view.TheirStatisticsActivity;
import com.obravik.home_module.ui.todo.fragment.NewToDoFragment;
import com.obravik.home_module.ui.todo.view.ToDoModuleActivity;
import com.obravik.home_module.ui.upkeep.view.CarCheckActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields and implements only the group interface, so any instance behaves like any other
 * and the whole effect of using one is the set of puts made by loadInto.
 */
public class ARouter$$Group$$home implements IRouteGroup {
  /**
   * Fills atlas purely as a side effect and returns nothing. It makes 147 puts with no key
   * repeated: 137 ACTIVITY routes and 10 FRAGMENT routes. Map.put replaces an existing value, so a
   * second call on the same map leaves the same 147 keys, each now pointing to a newly built
   * RouteMeta, and entries stored under other paths are untouched. A null atlas throws
   * NullPointerException at the first put, before any route is added.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key keeps the capitals written here, while the third argument is an all-lowercase copy
    // of the same path, for example key "/home/InstructionsMapActivity" and path
    // "/home/instructionsmapactivity". A lookup in atlas compares keys with String.equals, so only
    // the capitalised form finds this entry. The entries run in ascending string order, which is
    // why the three keys with an upper-case letter right after "/home/" come first. All four
    // parameters here share code 8, so the router applies the same type to postList as to postId.
    atlas.put("/home/InstructionsMapActivity", RouteMeta.build(RouteType.ACTIVITY, InstructionsMapActivity.class, "/home/instructionsmapactivity", "home", new HashMap<String, Integer>() {{put("workerGridInfoList", 8); put("postList", 8); put("sceneList", 8); put("postId", 8); }}, -1, Integer.MIN_VALUE));
    // Each parameter map is written as new HashMap<String, Integer>() {{ ... }}, an anonymous
    // HashMap subclass whose instance initializer runs the puts. Every such map is its own class,
    // and because it is created inside an instance method it also holds a reference to the
    // enclosing ARouter$$Group$$home object for as long as the RouteMeta keeps the map. HashMap
    // does not keep insertion order, so the order of the puts inside a map has no meaning. This
    // map holds the single key cameraTag with code 0.
    atlas.put("/home/PictureSetActivity", RouteMeta.build(RouteType.ACTIVITY, PictureSetActivity.class, "/home/picturesetactivity", "home", new HashMap<String, Integer>() {{put("cameraTag", 0); }}, -1, Integer.MIN_VALUE));
    // Routes that take no parameters pass null rather than an empty map, so any code that reads
    // the parameter types from a RouteMeta has to allow for null. With no type map the router has
    // no per-key type to apply for this route.
    atlas.put("/home/SealAppealDetailActivity", RouteMeta.build(RouteType.ACTIVITY, SealAppealDetailActivity.class, "/home/sealappealdetailactivity", "home", null, -1, Integer.MIN_VALUE));
    // This six-key set (alarmId, alarmRemindModel, alarmRemindModelName, projectId, readOnlyMode
    // and alarmSourceType) appears on 13 detail routes, 12 of them under "/home/car_alert/".
    // readOnlyMode is the only key with code 0 and the other five share code 8. A new page in this
    // family should use the same names and codes so that a caller's arguments fit every page in
    // it.
    atlas.put("/home/abnormalDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, AbnormalDetailsActivity.class, "/home/abnormaldetailsactivity", "home", new HashMap<String, Integer>() {{put("alarmId", 8); put("alarmRemindModel", 8); put("alarmRemindModelName", 8); put("projectId", 8); put("readOnlyMode", 0); put("alarmSourceType", 8); }}, -1, Integer.MIN_VALUE));
    // The last two arguments, -1 and Integer.MIN_VALUE, fill the priority and extra slots of
    // RouteMeta.build. All 147 entries pass the same pair, so no route here differs from another
    // in either one.
    atlas.put("/home/accidentActivity", RouteMeta.build(RouteType.ACTIVITY, AccidentActivity.class, "/home/accidentactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/accidentListActivity", RouteMeta.build(RouteType.ACTIVITY, AccidentListActivity.class, "/home/accidentlistactivity", "home", null, -1, Integer.MIN_VALUE));
    // eventId with code 8 is the only parameter, and the same one-key map appears on
    // eventGongDetailsActivity, eventInfoActivity, patroEventInfoActivity and patrolAddActivity,
    // so one event id is passed to each of these five paths the same way.
    atlas.put("/home/addEventGongActivity", RouteMeta.build(RouteType.ACTIVITY, AddEventGongActivity.class, "/home/addeventgongactivity", "home", new HashMap<String, Integer>() {{put("eventId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/addFacilityActivity", RouteMeta.build(RouteType.ACTIVITY, AddFacilityActivity.class, "/home/addfacilityactivity", "home", null, -1, Integer.MIN_VALUE));
    // The trailing digit belongs to both the key and the class name and survives in the lowercase
    // path, so callers must include it; the next entry ends in 4 in the same way.
    atlas.put("/home/addOilDriverActivity3", RouteMeta.build(RouteType.ACTIVITY, AddOilDriverActivity3.class, "/home/addoildriveractivity3", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/addOilManageActivity4", RouteMeta.build(RouteType.ACTIVITY, AddOilManageActivity4.class, "/home/addoilmanageactivity4", "home", null, -1, Integer.MIN_VALUE));
    // Three routes in a row take no parameters and pass null, so the router has no type codes to
    // use for any of them.
    atlas.put("/home/addOrderRecordActivity", RouteMeta.build(RouteType.ACTIVITY, AddOrderRecordActivity.class, "/home/addorderrecordactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/addOvertimeToActivity", RouteMeta.build(RouteType.ACTIVITY, AddOvertimeToActivity.class, "/home/addovertimetoactivity", "home", null, -1, Integer.MIN_VALUE));
    // This entry and addPeopleClocksActivity carry identical six-key maps: hasAuth, editTag and
    // infoTag with code 0, and orgName, orgId and registerDate with code 8. The two keys differ by
    // a few letters and point to different classes, so a caller who mixes them up still passes
    // parameters of matching codes but opens the other screen.
    atlas.put("/home/addPeopleClockToActivity", RouteMeta.build(RouteType.ACTIVITY, AddPeopleClockToActivity.class, "/home/addpeopleclocktoactivity", "home", new HashMap<String, Integer>() {{put("hasAuth", 0); put("orgName", 8); put("editTag", 0); put("infoTag", 0); put("orgId", 8); put("registerDate", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/addPeopleClocksActivity", RouteMeta.build(RouteType.ACTIVITY, AddPeopleClocksActivity.class, "/home/addpeopleclocksactivity", "home", new HashMap<String, Integer>() {{put("hasAuth", 0); put("orgName", 8); put("editTag", 0); put("infoTag", 0); put("orgId", 8); put("registerDate", 8); }}, -1, Integer.MIN_VALUE));
    // addSealActivity and addSealsActivity (the next entry) differ only by the letter s yet bind
    // classes from two different packages, process.view and equip.view.
    atlas.put("/home/addSealActivity", RouteMeta.build(RouteType.ACTIVITY, AddSealActivity.class, "/home/addsealactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/addSealsActivity", RouteMeta.build(RouteType.ACTIVITY, AddSealsActivity.class, "/home/addsealsactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/addSubstituteActivity", RouteMeta.build(RouteType.ACTIVITY, AddSubstituteActivity.class, "/home/addsubstituteactivity", "home", null, -1, Integer.MIN_VALUE));
    // Takes isDeal with code 0 and four of the alarm keys with code 8. Unlike the detail routes it
    // has no alarmId and no readOnlyMode.
    atlas.put("/home/alertDealListActivity", RouteMeta.build(RouteType.ACTIVITY, AlertDealListActivity.class, "/home/alertdeallistactivity", "home", new HashMap<String, Integer>() {{put("isDeal", 0); put("alarmRemindModel", 8); put("alarmRemindModelName", 8); put("projectId", 8); put("alarmSourceType", 8); }}, -1, Integer.MIN_VALUE));
    // The key reads "attendanceManageActivity" while the class is AttendanceManagerActivity.
    // Callers must use the key as written, because nothing maps the class name back to a path.
    // showChildPosition and showPosition share code 3, unlike the code-8 id keys elsewhere.
    atlas.put("/home/attendanceManageActivity", RouteMeta.build(RouteType.ACTIVITY, AttendanceManagerActivity.class, "/home/attendancemanageactivity", "home", new HashMap<String, Integer>() {{put("showChildPosition", 3); put("showPosition", 3); }}, -1, Integer.MIN_VALUE));
    // tag with code 3 is the only parameter, and the same name-code pair appears on
    // navigationActivity and theirActivity.
    atlas.put("/home/carCheckActivity", RouteMeta.build(RouteType.ACTIVITY, CarCheckActivity.class, "/home/carcheckactivity", "home", new HashMap<String, Integer>() {{put("tag", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/carDispatchActivity", RouteMeta.build(RouteType.ACTIVITY, CarDispatchActivity.class, "/home/cardispatchactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/carOperateActivity", RouteMeta.build(RouteType.ACTIVITY, CarOperateActivity.class, "/home/caroperateactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/carTeamActivity", RouteMeta.build(RouteType.ACTIVITY, CarTeamActivity.class, "/home/carteamactivity", "home", null, -1, Integer.MIN_VALUE));
    // The key sits under "/home/car_alert/" but the class comes from the alert_klmy package. The
    // group argument is still "home", because the second path segment is only part of the string
    // and does not form a group of its own. Its one parameter, resourceType, has code 8.
    atlas.put("/home/car_alert/alertKlmyActivity", RouteMeta.build(RouteType.ACTIVITY, AlertKlmyActivity.class, "/home/car_alert/alertklmyactivity", "home", new HashMap<String, Integer>() {{put("resourceType", 8); }}, -1, Integer.MIN_VALUE));
    // The key "alertListActivity" binds SafeAndSpeedAlertListActivity. This route and the next two
    // share one four-key map (startDate, endDate, alarmRemindModel and alarmRemindModelName, all
    // code 8), so a date range and a model reach each of the three list screens the same way.
    atlas.put("/home/car_alert/alertListActivity", RouteMeta.build(RouteType.ACTIVITY, SafeAndSpeedAlertListActivity.class, "/home/car_alert/alertlistactivity", "home", new HashMap<String, Integer>() {{put("endDate", 8); put("alarmRemindModel", 8); put("alarmRemindModelName", 8); put("startDate", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/car_alert/alertListWithSearchActivity", RouteMeta.build(RouteType.ACTIVITY, AlertListWithSearchActivity.class, "/home/car_alert/alertlistwithsearchactivity", "home", new HashMap<String, Integer>() {{put("endDate", 8); put("alarmRemindModel", 8); put("alarmRemindModelName", 8); put("startDate", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/car_alert/alertListWithoutSearchActivity", RouteMeta.build(RouteType.ACTIVITY, AlertListWithoutSearchActivity.class, "/home/car_alert/alertlistwithoutsearchactivity", "home", new HashMap<String, Integer>() {{put("endDate", 8); put("alarmRemindModel", 8); put("alarmRemindModelName", 8); put("startDate", 8); }}, -1, Integer.MIN_VALUE));
    // One of the 12 car_alert detail routes with the six-key alarm map, in which readOnlyMode
    // carries code 0.
    atlas.put("/home/car_alert/anomalySpecialDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, AnomalySpecialDetailsActivity.class, "/home/car_alert/anomalyspecialdetailsactivity", "home", new HashMap<String, Integer>() {{put("alarmId", 8); put("alarmRemindModel", 8); put("alarmRemindModelName", 8); put("projectId", 8); put("readOnlyMode", 0); put("alarmSourceType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/car_alert/carKeepAlertDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, CarKeepAlertDetailsActivity.class, "/home/car_alert/carkeepalertdetailsactivity", "home", new HashMap<String, Integer>() {{put("alarmId", 8); put("alarmRemindModel", 8); put("alarmRemindModelName", 8); put("projectId", 8); put("readOnlyMode", 0); put("alarmSourceType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/car_alert/carKeepWarningDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, CarKeepWarningDetailsActivity.class, "/home/car_alert/carkeepwarningdetailsactivity", "home", new HashMap<String, Integer>() {{put("alarmId", 8); put("alarmRemindModel", 8); put("alarmRemindModelName", 8); put("projectId", 8); put("readOnlyMode", 0); put("alarmSourceType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/car_alert/carUseLowAlertDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, CarUseLowAlertDetailsActivity.class, "/home/car_alert/caruselowalertdetailsactivity", "home", new HashMap<String, Integer>() {{put("alarmId", 8); put("alarmRemindModel", 8); put("alarmRemindModelName", 8); put("projectId", 8); put("readOnlyMode", 0); put("alarmSourceType", 8); }}, -1, Integer.MIN_VALUE));
    // Uses the alarm set without readOnlyMode. This five-key map recurs on six routes: this one,
    // the two gas bill remind routes, the safe and speed appeal routes and manYiDetailsActivity.
    // For these paths no type code is registered for readOnlyMode.
    atlas.put("/home/car_alert/complianceRemindDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, ComplianceRemindDetailsActivity.class, "/home/car_alert/compliancereminddetailsactivity", "home", new HashMap<String, Integer>() {{put("alarmId", 8); put("alarmRemindModel", 8); put("alarmRemindModelName", 8); put("projectId", 8); put("alarmSourceType", 8); }}, -1, Integer.MIN_VALUE));
    // The key spells "gPSAlertDetailsActivity" with a lower-case g and an upper-case PS, and its
    // lowercase path reads "gpsalertdetailsactivity". Only the mixed-case form matches in atlas.
    atlas.put("/home/car_alert/gPSAlertDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, GPSAlertDetailsActivity.class, "/home/car_alert/gpsalertdetailsactivity", "home", new HashMap<String, Integer>() {{put("alarmId", 8); put("alarmRemindModel", 8); put("alarmRemindModelName", 8); put("projectId", 8); put("readOnlyMode", 0); put("alarmSourceType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/car_alert/gasBillMonthHeightAlertDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, GasBillMonthHeightAlertDetailsActivity.class, "/home/car_alert/gasbillmonthheightalertdetailsactivity", "home", new HashMap<String, Integer>() {{put("alarmId", 8); put("alarmRemindModel", 8); put("alarmRemindModelName", 8); put("projectId", 8); put("readOnlyMode", 0); put("alarmSourceType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/car_alert/gasBillMonthProjectAlertDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, GasBillMonthProjectAlertDetailsActivity.class, "/home/car_alert/gasbillmonthprojectalertdetailsactivity", "home", new HashMap<String, Integer>() {{put("alarmId", 8); put("alarmRemindModel", 8); put("alarmRemindModelName", 8); put("projectId", 8); put("readOnlyMode", 0); put("alarmSourceType", 8); }}, -1, Integer.MIN_VALUE));
    // Gas bill remind routes take the five-key set, while the gas bill alert routes above and
    // below also take readOnlyMode.
    atlas.put("/home/car_alert/gasBillMonthProjectRemindDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, GasBillMonthProjectRemindDetailsActivity.class, "/home/car_alert/gasbillmonthprojectreminddetailsactivity", "home", new HashMap<String, Integer>() {{put("alarmId", 8); put("alarmRemindModel", 8); put("alarmRemindModelName", 8); put("projectId", 8); put("alarmSourceType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/car_alert/gasBillMonthRemindDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, GasBillMonthRemindDetailsActivity.class, "/home/car_alert/gasbillmonthreminddetailsactivity", "home", new HashMap<String, Integer>() {{put("alarmId", 8); put("alarmRemindModel", 8); put("alarmRemindModelName", 8); put("projectId", 8); put("alarmSourceType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/car_alert/gasBillSingleHeightAlertDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, GasBillSingleHeightAlertDetailsActivity.class, "/home/car_alert/gasbillsingleheightalertdetailsactivity", "home", new HashMap<String, Integer>() {{put("alarmId", 8); put("alarmRemindModel", 8); put("alarmRemindModelName", 8); put("projectId", 8); put("readOnlyMode", 0); put("alarmSourceType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/car_alert/safeAlertDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, SafeAlertDetailsActivity.class, "/home/car_alert/safealertdetailsactivity", "home", new HashMap<String, Integer>() {{put("alarmId", 8); put("alarmRemindModel", 8); put("alarmRemindModelName", 8); put("projectId", 8); put("readOnlyMode", 0); put("alarmSourceType", 8); }}, -1, Integer.MIN_VALUE));
    // Both appeal routes, this one and speedAppealActivity, take the alarm identity keys but no
    // readOnlyMode.
    atlas.put("/home/car_alert/safeAppealActivity", RouteMeta.build(RouteType.ACTIVITY, SafeAppealActivity.class, "/home/car_alert/safeappealactivity", "home", new HashMap<String, Integer>() {{put("alarmId", 8); put("alarmRemindModel", 8); put("alarmRemindModelName", 8); put("projectId", 8); put("alarmSourceType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/car_alert/safeEquipmentAlertDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, SafeEquipmentAlertDetailsActivity.class, "/home/car_alert/safeequipmentalertdetailsactivity", "home", new HashMap<String, Integer>() {{put("alarmId", 8); put("alarmRemindModel", 8); put("alarmRemindModelName", 8); put("projectId", 8); put("readOnlyMode", 0); put("alarmSourceType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/car_alert/speedAlertDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, SpeedAlertDetailsActivity.class, "/home/car_alert/speedalertdetailsactivity", "home", new HashMap<String, Integer>() {{put("alarmId", 8); put("alarmRemindModel", 8); put("alarmRemindModelName", 8); put("projectId", 8); put("readOnlyMode", 0); put("alarmSourceType", 8); }}, -1, Integer.MIN_VALUE));
    // The key "speedAppealActivity" binds SpeedAlertAppealActivity, so the class cannot be found
    // by searching for the key text.
    atlas.put("/home/car_alert/speedAppealActivity", RouteMeta.build(RouteType.ACTIVITY, SpeedAlertAppealActivity.class, "/home/car_alert/speedappealactivity", "home", new HashMap<String, Integer>() {{put("alarmId", 8); put("alarmRemindModel", 8); put("alarmRemindModelName", 8); put("projectId", 8); put("alarmSourceType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/car_alert/speedFeedBackDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, SpeedFeedBackDetailsActivity.class, "/home/car_alert/speedfeedbackdetailsactivity", "home", new HashMap<String, Integer>() {{put("alarmId", 8); put("alarmRemindModel", 8); put("alarmRemindModelName", 8); put("projectId", 8); put("readOnlyMode", 0); put("alarmSourceType", 8); }}, -1, Integer.MIN_VALUE));
    // Lies under "/home/car_business/" and takes only alarmRemindModel and alarmRemindModelName,
    // both code 8, with no alarm id or project id.
    atlas.put("/home/car_business/carBusinessOverActivity", RouteMeta.build(RouteType.ACTIVITY, CarBusinessOverActivity.class, "/home/car_business/carbusinessoveractivity", "home", new HashMap<String, Integer>() {{put("alarmRemindModel", 8); put("alarmRemindModelName", 8); }}, -1, Integer.MIN_VALUE));
    // Both parameters, id and keyWord, use code 8.
    atlas.put("/home/checkInMapActivity", RouteMeta.build(RouteType.ACTIVITY, CheckInMapActivity.class, "/home/checkinmapactivity", "home", new HashMap<String, Integer>() {{put("id", 8); put("keyWord", 8); }}, -1, Integer.MIN_VALUE));
    // showEventChildPosition and showPosition share code 3, the same code that
    // attendanceManageActivity gives to its own position keys.
    atlas.put("/home/cityPatrolGongManagerActivity", RouteMeta.build(RouteType.ACTIVITY, CityPatrolGongManagerActivity.class, "/home/citypatrolgongmanageractivity", "home", new HashMap<String, Integer>() {{put("showEventChildPosition", 3); put("showPosition", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/cityPatrolManagerActivity", RouteMeta.build(RouteType.ACTIVITY, CityPatrolManagerActivity.class, "/home/citypatrolmanageractivity", "home", null, -1, Integer.MIN_VALUE));
    // orgName and orgId, both code 8, also appear together on the clock, sign and people routes,
    // each time with the same code.
    atlas.put("/home/clockCalendarSignActivity", RouteMeta.build(RouteType.ACTIVITY, ClockCalendarSignActivity.class, "/home/clockcalendarsignactivity", "home", new HashMap<String, Integer>() {{put("orgName", 8); put("orgId", 8); }}, -1, Integer.MIN_VALUE));
    // orgIdList carries code 9 while searchMonth and searchProjectId carry code 8, so the router
    // does not apply the same type to the list as to the single ids. Code 9 also appears on
    // orgIdList in peopleStatisticalActivity, empIdList, evaluateGroupList and checkImgUrl.
    atlas.put("/home/clockStatisticAnalyzeInSideActivity", RouteMeta.build(RouteType.ACTIVITY, ClockStatisticAnalyzeInSideActivity.class, "/home/clockstatisticanalyzeinsideactivity", "home", new HashMap<String, Integer>() {{put("searchMonth", 8); put("orgIdList", 9); put("searchProjectId", 8); }}, -1, Integer.MIN_VALUE));
    // The key "clockStatisticInSideActivity" binds CheckAttendanceStatisticsActivity, which takes
    // no parameters, while the similarly named analyse route above takes three.
    atlas.put("/home/clockStatisticInSideActivity", RouteMeta.build(RouteType.ACTIVITY, CheckAttendanceStatisticsActivity.class, "/home/clockstatisticinsideactivity", "home", null, -1, Integer.MIN_VALUE));
    // The trailing 1 is part of the key only. The class is ClockStatisticsActivity and the
    // lowercase path keeps the digit.
    atlas.put("/home/clockStatisticsActivity1", RouteMeta.build(RouteType.ACTIVITY, ClockStatisticsActivity.class, "/home/clockstatisticsactivity1", "home", null, -1, Integer.MIN_VALUE));
    // At ten keys this is the largest parameter map in the group. timeTag, position and
    // mainPosition use code 3 and the other seven use code 8, so a caller must supply each of the
    // three position-style values in a form the code-3 type accepts.
    atlas.put("/home/compensateClockInActivity", RouteMeta.build(RouteType.ACTIVITY, CompensateClockInActivity.class, "/home/compensateclockinactivity", "home", new HashMap<String, Integer>() {{put("imgUrl", 8); put("clockDate", 8); put("clockNode", 8); put("timeTag", 3); put("clockId", 8); put("planId", 8); put("position", 3); put("mainPosition", 3); put("userCode", 8); put("clockTime", 8); }}, -1, Integer.MIN_VALUE));
    // Seven parameterless routes follow, each passing null for its type map.
    atlas.put("/home/dataAnalyzeActivity", RouteMeta.build(RouteType.ACTIVITY, DataAnalyzeActivity.class, "/home/dataanalyzeactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/depotListActivity", RouteMeta.build(RouteType.ACTIVITY, DepotListActivity.class, "/home/depotlistactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/driverManagerActivity", RouteMeta.build(RouteType.ACTIVITY, DriverManagerActivity.class, "/home/drivermanageractivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/driverOilCarListActivity", RouteMeta.build(RouteType.ACTIVITY, DriverOilCarListActivity.class, "/home/driveroilcarlistactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/driverOilRecordListActivity", RouteMeta.build(RouteType.ACTIVITY, DriverOilRecordListActivity.class, "/home/driveroilrecordlistactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/enclosureManageActivity", RouteMeta.build(RouteType.ACTIVITY, EnclosureManageActivity.class, "/home/enclosuremanageactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/evaluationScoreActivity", RouteMeta.build(RouteType.ACTIVITY, EvaluationScoreActivity.class, "/home/evaluationscoreactivity", "home", null, -1, Integer.MIN_VALUE));
    // The ranking route takes publishPeriod, projectId and publishId. The next entry takes the
    // same three plus projectName, all with code 8.
    atlas.put("/home/evaluationScoreRankingActivity", RouteMeta.build(RouteType.ACTIVITY, EvaluationScoreRankingActivity.class, "/home/evaluationscorerankingactivity", "home", new HashMap<String, Integer>() {{put("publishPeriod", 8); put("projectId", 8); put("publishId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/evaluationScoreWithoutChartActivity", RouteMeta.build(RouteType.ACTIVITY, EvaluationScoreWithoutChartActivity.class, "/home/evaluationscorewithoutchartactivity", "home", new HashMap<String, Integer>() {{put("publishPeriod", 8); put("projectName", 8); put("projectId", 8); put("publishId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/evaluationStatisticsActivity", RouteMeta.build(RouteType.ACTIVITY, EvaluationStatisticsActivity.class, "/home/evaluationstatisticsactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/eventGongDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, EventGongDetailsActivity.class, "/home/eventgongdetailsactivity", "home", new HashMap<String, Integer>() {{put("eventId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/eventGongListAllProjectActivity", RouteMeta.build(RouteType.ACTIVITY, EventGongListAllProjectActivity.class, "/home/eventgonglistallprojectactivity", "home", null, -1, Integer.MIN_VALUE));
    // The key "eventInfoActivity" binds QualityEventDetailsActivity from the their.view package,
    // not the patrol event screen, which is registered separately as patroEventInfoActivity.
    atlas.put("/home/eventInfoActivity", RouteMeta.build(RouteType.ACTIVITY, QualityEventDetailsActivity.class, "/home/eventinfoactivity", "home", new HashMap<String, Integer>() {{put("eventId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/eventMgtKlmyActivity", RouteMeta.build(RouteType.ACTIVITY, EventMgtKlmyActivity.class, "/home/eventmgtklmyactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/eventStatisticsActivity", RouteMeta.build(RouteType.ACTIVITY, EventStatisticsActivity.class, "/home/eventstatisticsactivity", "home", null, -1, Integer.MIN_VALUE));
    // dateType has code 3 here but code 8 on patrolDetailsActivity. The same name is typed per
    // route, so one value is converted differently depending on the path it is sent to.
    atlas.put("/home/eventStatisticsAnalysisActivity", RouteMeta.build(RouteType.ACTIVITY, EventStatisticsAnalysisActivity.class, "/home/eventstatisticsanalysisactivity", "home", new HashMap<String, Integer>() {{put("dateType", 3); put("data", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/facilityManageActivity", RouteMeta.build(RouteType.ACTIVITY, FacilityManageActivity.class, "/home/facilitymanageactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/fastAddCarTeamActivity", RouteMeta.build(RouteType.ACTIVITY, FastAddCarTeamActivity.class, "/home/fastaddcarteamactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/fastAddPeopleActivity", RouteMeta.build(RouteType.ACTIVITY, FastAddPeopleActivity.class, "/home/fastaddpeopleactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/feedbackDialogActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackDialogActivity.class, "/home/feedbackdialogactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/functionActivity", RouteMeta.build(RouteType.ACTIVITY, FunctionActivity.class, "/home/functionactivity", "home", null, -1, Integer.MIN_VALUE));
    // empIdList uses code 9, while type and jobType use code 8. type has code 8 here but code 3 on
    // peopleStatisticalActivity and pictureListActivity.
    atlas.put("/home/homeAbsenteeismActivity", RouteMeta.build(RouteType.ACTIVITY, HomeAbsenteeismActivity.class, "/home/homeabsenteeismactivity", "home", new HashMap<String, Integer>() {{put("empIdList", 9); put("type", 8); put("jobType", 8); }}, -1, Integer.MIN_VALUE));
    // This starts the ten FRAGMENT entries, for which the router hands back an instance of the
    // class instead of starting an Activity. The later "/home/homeFragment/..." keys only share
    // this text as a prefix: each is a separate entry with its own class, and resolving one does
    // not touch another.
    atlas.put("/home/homeFragment", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/home/homefragment", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/homeFragment/clockStatisticsFragment", RouteMeta.build(RouteType.FRAGMENT, ClockStatisticsFragment.class, "/home/homefragment/clockstatisticsfragment", "home", null, -1, Integer.MIN_VALUE));
    // eventManagerFragment is the only Fragment route with a parameter map, holding
    // showTabPosition with code 3.
    atlas.put("/home/homeFragment/eventManagerFragment", RouteMeta.build(RouteType.FRAGMENT, EventManagerFragment.class, "/home/homefragment/eventmanagerfragment", "home", new HashMap<String, Integer>() {{put("showTabPosition", 3); }}, -1, Integer.MIN_VALUE));
    // Both keys bind fragments from the operations_analysis_klmy package, and only the words One
    // and Two in the key tell them apart.
    atlas.put("/home/homeFragment/operationAnalysisKlmyOneFragment", RouteMeta.build(RouteType.FRAGMENT, OneFragment.class, "/home/homefragment/operationanalysisklmyonefragment", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/homeFragment/operationAnalysisKlmyTwoFragment", RouteMeta.build(RouteType.FRAGMENT, TwoFragment.class, "/home/homefragment/operationanalysisklmytwofragment", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/homeFragment/punchStatisticsFragment", RouteMeta.build(RouteType.FRAGMENT, PunchStatisticsFragment.class, "/home/homefragment/punchstatisticsfragment", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/homeFragment/secondMenuFragment", RouteMeta.build(RouteType.FRAGMENT, SecondMenuFragment.class, "/home/homefragment/secondmenufragment", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/homeFragment/settingFragment", RouteMeta.build(RouteType.FRAGMENT, SettingFragment.class, "/home/homefragment/settingfragment", "home", null, -1, Integer.MIN_VALUE));
    // The path nests three segments below /home/ but still uses group "home", because depth in the
    // string does not create a group.
    atlas.put("/home/homeFragment/settingFragment/settingKlmyFragment", RouteMeta.build(RouteType.FRAGMENT, SettingKlmyFragment.class, "/home/homefragment/settingfragment/settingklmyfragment", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/homeFragment/toDoFragment", RouteMeta.build(RouteType.FRAGMENT, NewToDoFragment.class, "/home/homefragment/todofragment", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/jobAccountActivity", RouteMeta.build(RouteType.ACTIVITY, JobAccountActivity.class, "/home/jobaccountactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/joinProjectActivity", RouteMeta.build(RouteType.ACTIVITY, JoinProjectActivity.class, "/home/joinprojectactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/joinSelectActivity", RouteMeta.build(RouteType.ACTIVITY, JoinSelectActivity.class, "/home/joinselectactivity", "home", null, -1, Integer.MIN_VALUE));
    // The key "loginActivity" binds LoginFirstActivity, while the mobile and password login
    // screens have their own keys below.
    atlas.put("/home/loginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginFirstActivity.class, "/home/loginactivity", "home", null, -1, Integer.MIN_VALUE));
    // mode and phone, both code 8, are also taken by modifyPasswordTwoActivity together with code
    // and smsId, while modifyPasswordOneActivity takes mode alone.
    atlas.put("/home/loginMobileActivity", RouteMeta.build(RouteType.ACTIVITY, LoginMobileActivity.class, "/home/loginmobileactivity", "home", new HashMap<String, Integer>() {{put("mode", 8); put("phone", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/loginPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, LoginPasswordActivity.class, "/home/loginpasswordactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/maintStatisticActivity", RouteMeta.build(RouteType.ACTIVITY, MaintStatisticActivity.class, "/home/maintstatisticactivity", "home", new HashMap<String, Integer>() {{put("propertyId", 8); }}, -1, Integer.MIN_VALUE));
    // procInstId and type both use code 8. The overtime routes name the same kind of value
    // processInstanceId, so callers must use the name that each route registers.
    atlas.put("/home/maintenanceActivity", RouteMeta.build(RouteType.ACTIVITY, MaintenanceActivity.class, "/home/maintenanceactivity", "home", new HashMap<String, Integer>() {{put("procInstId", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/maintenanceApplyActivity", RouteMeta.build(RouteType.ACTIVITY, MaintenanceApplyActivity.class, "/home/maintenanceapplyactivity", "home", new HashMap<String, Integer>() {{put("ordId", 8); }}, -1, Integer.MIN_VALUE));
    // circulated also appears with code 8 on overtimeDetailToActivity. processId and ordId match
    // the names used by the overtime and maintenance apply routes.
    atlas.put("/home/maintenanceOrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MaintenanceOrderDetailActivity.class, "/home/maintenanceorderdetailactivity", "home", new HashMap<String, Integer>() {{put("processId", 8); put("noOperate", 8); put("ordId", 8); put("circulated", 8); }}, -1, Integer.MIN_VALUE));
    // Takes the five-key alarm set, like the car_alert remind routes, yet its key sits directly
    // under /home/ with no car_alert segment.
    atlas.put("/home/manYiDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, ManYiDetailsActivity.class, "/home/manyidetailsactivity", "home", new HashMap<String, Integer>() {{put("alarmId", 8); put("alarmRemindModel", 8); put("alarmRemindModelName", 8); put("projectId", 8); put("alarmSourceType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/modifyPasswordOneActivity", RouteMeta.build(RouteType.ACTIVITY, ModifyPasswordOneActivity.class, "/home/modifypasswordoneactivity", "home", new HashMap<String, Integer>() {{put("mode", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/modifyPasswordTwoActivity", RouteMeta.build(RouteType.ACTIVITY, ModifyPasswordTwoActivity.class, "/home/modifypasswordtwoactivity", "home", new HashMap<String, Integer>() {{put("mode", 8); put("code", 8); put("smsId", 8); put("phone", 8); }}, -1, Integer.MIN_VALUE));
    // Example: a caller navigating to "/home/mySalaryActivity" with a value named code gets this
    // entry, MySalaryActivity, and the router applies code 8 to it. The same parameter name and
    // code also appear on modifyPasswordTwoActivity.
    atlas.put("/home/mySalaryActivity", RouteMeta.build(RouteType.ACTIVITY, MySalaryActivity.class, "/home/mysalaryactivity", "home", new HashMap<String, Integer>() {{put("code", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/mySalaryDialogActivity", RouteMeta.build(RouteType.ACTIVITY, MySalaryDialogActivity.class, "/home/mysalarydialogactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/navigationActivity", RouteMeta.build(RouteType.ACTIVITY, NavigationActivity.class, "/home/navigationactivity", "home", new HashMap<String, Integer>() {{put("tag", 3); }}, -1, Integer.MIN_VALUE));
    // The key "newTheirEventActivity" binds AddQualityEventActivity from the their.view package.
    atlas.put("/home/newTheirEventActivity", RouteMeta.build(RouteType.ACTIVITY, AddQualityEventActivity.class, "/home/newtheireventactivity", "home", null, -1, Integer.MIN_VALUE));
    // showAdd is registered with code 8, not the code 0 that keys such as hasAuth and readOnlyMode
    // use.
    atlas.put("/home/oilManageActivity", RouteMeta.build(RouteType.ACTIVITY, OilManageActivity.class, "/home/oilmanageactivity", "home", new HashMap<String, Integer>() {{put("showAdd", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/oilManageListActivity", RouteMeta.build(RouteType.ACTIVITY, OilManageListActivity.class, "/home/oilmanagelistactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/oilSelectCarListActivity", RouteMeta.build(RouteType.ACTIVITY, OilSelectCarListActivity.class, "/home/oilselectcarlistactivity", "home", null, -1, Integer.MIN_VALUE));
    // All eight keys use code 8. carNumber, carNo and plate are separate keys, so each one is
    // supplied under its own name.
    atlas.put("/home/oilSingleCarListActivity", RouteMeta.build(RouteType.ACTIVITY, OilSingleCarListActivity.class, "/home/oilsinglecarlistactivity", "home", new HashMap<String, Integer>() {{put("carNumber", 8); put("carType", 8); put("vbiId", 8); put("indicatorOil", 8); put("carNo", 8); put("plate", 8); put("oilAddCount", 8); put("searchEndMonth", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/operateStateActivity", RouteMeta.build(RouteType.ACTIVITY, OperateStateActivity.class, "/home/operatestateactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/operationAnalysisKlmyActivity", RouteMeta.build(RouteType.ACTIVITY, OperationsAnalysisKlmyActivity.class, "/home/operationanalysisklmyactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/orderManagerActivity", RouteMeta.build(RouteType.ACTIVITY, OrderManagerActivity.class, "/home/ordermanageractivity", "home", null, -1, Integer.MIN_VALUE));
    // overtimeDetailActivity and overtimeDetailsActivity differ only by the letter s, bind
    // different classes and share the same two-key map of processInstanceId and processId.
    atlas.put("/home/overtimeDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OvertimeDetailActivity.class, "/home/overtimedetailactivity", "home", new HashMap<String, Integer>() {{put("processInstanceId", 8); put("processId", 8); }}, -1, Integer.MIN_VALUE));
    // Adds differentDealFlag, perusalId and circulated to the two process keys, all five with code
    // 8.
    atlas.put("/home/overtimeDetailToActivity", RouteMeta.build(RouteType.ACTIVITY, OvertimeDetailToActivity.class, "/home/overtimedetailtoactivity", "home", new HashMap<String, Integer>() {{put("processInstanceId", 8); put("differentDealFlag", 8); put("processId", 8); put("perusalId", 8); put("circulated", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/overtimeDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, OvertimeDetailsActivity.class, "/home/overtimedetailsactivity", "home", new HashMap<String, Integer>() {{put("processInstanceId", 8); put("processId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/overtimeStatisticsActivity", RouteMeta.build(RouteType.ACTIVITY, OvertimeStatisticsActivity.class, "/home/overtimestatisticsactivity", "home", new HashMap<String, Integer>() {{put("showChildPosition", 3); }}, -1, Integer.MIN_VALUE));
    // The key is spelled "patroEventInfoActivity" while the class is PatrolEventInfoActivity. A
    // lookup with "patrolEventInfoActivity" finds nothing in atlas.
    atlas.put("/home/patroEventInfoActivity", RouteMeta.build(RouteType.ACTIVITY, PatrolEventInfoActivity.class, "/home/patroeventinfoactivity", "home", new HashMap<String, Integer>() {{put("eventId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/patrolAddActivity", RouteMeta.build(RouteType.ACTIVITY, PatrolAddActivity.class, "/home/patroladdactivity", "home", new HashMap<String, Integer>() {{put("eventId", 8); }}, -1, Integer.MIN_VALUE));
    // mLat and mLon use code 8. evaluateGroupId has code 8 and evaluateGroupList has code 9, so
    // the single id and the list get different types.
    atlas.put("/home/patrolAreaActivity", RouteMeta.build(RouteType.ACTIVITY, PatrolAreaActivity.class, "/home/patrolareaactivity", "home", new HashMap<String, Integer>() {{put("mLat", 8); put("evaluateGroupId", 8); put("mLon", 8); put("evaluateGroupList", 9); }}, -1, Integer.MIN_VALUE));
    // All six keys use code 8, dateType included. proGroupId with code 8 is also taken by
    // tourOnStatisticalActivity.
    atlas.put("/home/patrolDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, PatrolDetailsActivity.class, "/home/patroldetailsactivity", "home", new HashMap<String, Integer>() {{put("dateType", 8); put("areasId", 8); put("searchDate", 8); put("startTime", 8); put("endTime", 8); put("proGroupId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/patrolMapActivity", RouteMeta.build(RouteType.ACTIVITY, PatrolMapActivity.class, "/home/patrolmapactivity", "home", new HashMap<String, Integer>() {{put("eventTag", 3); }}, -1, Integer.MIN_VALUE));
    // Three codes appear in one map: hasAuth 0, modelType 3, checkImgUrl 9, and the remaining four
    // keys 8.
    atlas.put("/home/peopleClockActivity", RouteMeta.build(RouteType.ACTIVITY, PeopleClockActivity.class, "/home/peopleclockactivity", "home", new HashMap<String, Integer>() {{put("hasAuth", 0); put("orgName", 8); put("checkImgUrl", 9); put("remark", 8); put("modelType", 3); put("orgId", 8); put("registerDate", 8); }}, -1, Integer.MIN_VALUE));
    // type is code 3 here, and orgIdList has code 9 next to the single orgId with code 8.
    atlas.put("/home/peopleStatisticalActivity", RouteMeta.build(RouteType.ACTIVITY, PeopleStatisticalActivity.class, "/home/peoplestatisticalactivity", "home", new HashMap<String, Integer>() {{put("workDate", 8); put("orgIdList", 9); put("type", 3); put("orgId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/photoDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PhotoDetailActivity.class, "/home/photodetailactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/photoTraceActivity", RouteMeta.build(RouteType.ACTIVITY, PhotoTraceActivity.class, "/home/phototraceactivity", "home", null, -1, Integer.MIN_VALUE));
    // max and type use code 3, while startDate and endDate use code 8, as the alert list routes
    // also do.
    atlas.put("/home/pictureListActivity", RouteMeta.build(RouteType.ACTIVITY, PictureListActivity.class, "/home/picturelistactivity", "home", new HashMap<String, Integer>() {{put("endDate", 8); put("max", 3); put("type", 3); put("startDate", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/pictureTabActivity", RouteMeta.build(RouteType.ACTIVITY, PictureTabActivity.class, "/home/picturetabactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/projectFeedbackListActivity", RouteMeta.build(RouteType.ACTIVITY, ProjectFeedbackListActivity.class, "/home/projectfeedbacklistactivity", "home", null, -1, Integer.MIN_VALUE));
    // name and id, both code 8, are the only parameters. The Klmy variant on the next key takes
    // none.
    atlas.put("/home/propertyManagementPatrolActivity", RouteMeta.build(RouteType.ACTIVITY, PropertyManagementPatrolActivity.class, "/home/propertymanagementpatrolactivity", "home", new HashMap<String, Integer>() {{put("name", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/propertyManagementPatrolKlmyActivity", RouteMeta.build(RouteType.ACTIVITY, PropertyManagementPatrolKlmyActivity.class, "/home/propertymanagementpatrolklmyactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/punchDailyStatisticsActivity", RouteMeta.build(RouteType.ACTIVITY, PunchDailyStatisticsActivity.class, "/home/punchdailystatisticsactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/punchDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PunchDetailActivity.class, "/home/punchdetailactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/punchMapActivity", RouteMeta.build(RouteType.ACTIVITY, PunchMapActivity.class, "/home/punchmapactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/punchMonthStatisticsActivity", RouteMeta.build(RouteType.ACTIVITY, PunchMonthStatisticsActivity.class, "/home/punchmonthstatisticsactivity", "home", null, -1, Integer.MIN_VALUE));
    // workDate, searchMonth, orgId and userCode all use code 8. userCode has the same code on
    // compensateClockInActivity.
    atlas.put("/home/punchRecordActivity", RouteMeta.build(RouteType.ACTIVITY, PunchRecordActivity.class, "/home/punchrecordactivity", "home", new HashMap<String, Integer>() {{put("workDate", 8); put("searchMonth", 8); put("orgId", 8); put("userCode", 8); }}, -1, Integer.MIN_VALUE));
    // position has code 3 here, matching the position key on compensateClockInActivity.
    atlas.put("/home/punchStatisticsActivity", RouteMeta.build(RouteType.ACTIVITY, PunchStatisticsActivity.class, "/home/punchstatisticsactivity", "home", new HashMap<String, Integer>() {{put("position", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/registerActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/home/registeractivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/repairUseActivity", RouteMeta.build(RouteType.ACTIVITY, RepairUseActivity.class, "/home/repairuseactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/reportGarbageActivity", RouteMeta.build(RouteType.ACTIVITY, ReportGarbageActivity.class, "/home/reportgarbageactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/sealActivity", RouteMeta.build(RouteType.ACTIVITY, SealActivity.class, "/home/sealactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/sealDetailActivity", RouteMeta.build(RouteType.ACTIVITY, SealDetailActivity.class, "/home/sealdetailactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/sealProActivity", RouteMeta.build(RouteType.ACTIVITY, SealProActivity.class, "/home/sealproactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/secondMenuActivity", RouteMeta.build(RouteType.ACTIVITY, SecondMenuActivity.class, "/home/secondmenuactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/selectProjectActivity", RouteMeta.build(RouteType.ACTIVITY, SelectProjectActivity.class, "/home/selectprojectactivity", "home", null, -1, Integer.MIN_VALUE));
    // isProject is registered with code 8, alongside eventTypeChild.
    atlas.put("/home/selectSampleActivity", RouteMeta.build(RouteType.ACTIVITY, SelectSampleActivity.class, "/home/selectsampleactivity", "home", new HashMap<String, Integer>() {{put("eventTypeChild", 8); put("isProject", 8); }}, -1, Integer.MIN_VALUE));
    // hasAuth keeps code 0 here, as on every route that takes it: the two add-people routes,
    // peopleClockActivity and this one.
    atlas.put("/home/signConfirmActivity", RouteMeta.build(RouteType.ACTIVITY, SignConfirmActivity.class, "/home/signconfirmactivity", "home", new HashMap<String, Integer>() {{put("hasAuth", 0); put("orgName", 8); put("searchMonth", 8); put("orgId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/theirActivity", RouteMeta.build(RouteType.ACTIVITY, TheirActivity.class, "/home/theiractivity", "home", new HashMap<String, Integer>() {{put("tag", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/theirStatisticsActivity", RouteMeta.build(RouteType.ACTIVITY, TheirStatisticsActivity.class, "/home/theirstatisticsactivity", "home", null, -1, Integer.MIN_VALUE));
    // showPosition with code 3 is the only parameter, matching the code given to showPosition on
    // the attendance and patrol manager routes.
    atlas.put("/home/toDoModuleActivity", RouteMeta.build(RouteType.ACTIVITY, ToDoModuleActivity.class, "/home/todomoduleactivity", "home", new HashMap<String, Integer>() {{put("showPosition", 3); }}, -1, Integer.MIN_VALUE));
    // The last put. sortMode has code 0 and proGroupId code 8. When the method returns, atlas
    // holds these 147 home paths plus whatever entries it held before.
    atlas.put("/home/tourOnStatisticalActivity", RouteMeta.build(RouteType.ACTIVITY, TourOnStatisticalActivity.class, "/home/touronstatisticalactivity", "home", new HashMap<String, Integer>() {{put("sortMode", 0); put("proGroupId", 8); }}, -1, Integer.MIN_VALUE));
  }
}
