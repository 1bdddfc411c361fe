/*
 * Declares, for Retrofit, the server calls the app makes; Retrofit builds the implementation at
 * run time, and calling a method only prepares a request that is sent when its Observable is
 * subscribed. Only the HTTP method and the reply shape are fixed here: the caller supplies the
 * path, so a method's name does not by itself pick the server action. Replies arrive as Response
 * around a bean, a list of beans, a String or an untyped Object; getH5Version reads VersionBean
 * without that wrapper, and getFiles returns a plain Call.
 */
package com.obravik.network_library.request;

import com.obravik.network_library.model.AbnormalAnalyzeBean;
import com.obravik.network_library.model.AccidentListBean;
import com.obravik.network_library.model.AccidentReasonBean;
import com.obravik.network_library.model.AddOilPhotoTypeBean;
import com.obravik.network_library.model.AlarmDetail;
import com.obravik.network_library.model.AlarmHandleCountBean;
import com.obravik.network_library.model.AlarmRecordHandleTypeBean;
import com.obravik.network_library.model.AlarmRecordListBean;
import com.obravik.network_library.model.AnomalySpecialDetailsBean;
import com.obravik.network_library.model.AppVersionBean;
import com.obravik.network_library.model.ApproverListBean;
import com.obravik.network_library.model.AreaBean;
import com.obravik.network_library.model.AreasInfoSettingBean;
import com.obravik.network_library.model.AreasListBean;
import com.obravik.network_library.model.AuditUserBean;
import com.obravik.network_library.model.CarKeepBean;
import com.obravik.network_library.model.CarLocationBean;
import com.obravik.network_library.model.CarModelBean;
import com.obravik.network_library.model.CarSmallTypeBean;
import com.obravik.network_library.model.CarTabCountBean;
import com.obravik.network_library.model.CarTrackToBean;
import com.obravik.network_library.model.CarTypeBean;
import com.obravik.network_library.model.ClockRegisterDayCountBean;
import com.obravik.network_library.model.ClockRegisterDayListBean;
import com.obravik.network_library.model.ClockRegisterMonthListBean;
import com.obravik.network_library.model.ClothesSizeBean;
import com.obravik.network_library.model.ClothesSizeImgBean;
import com.obravik.network_library.model.CollectionBean;
import com.obravik.network_library.model.CreateUserContactBean;
import com.obravik.network_library.model.CustomerServicePhoneBean;
import com.obravik.network_library.model.DataBaseInfoBean;
import com.obravik.network_library.model.DepotDetailBean;
import com.obravik.network_library.model.DepotListBean;
import com.obravik.network_library.model.DepotTokenBean;
import com.obravik.network_library.model.DriverAllVehListBean;
import com.obravik.network_library.model.DriverLicenseVehBean;
import com.obravik.network_library.model.DriverVehOilCountBean;
import com.obravik.network_library.model.DriverVehicleOverviewBean;
import com.obravik.network_library.model.EmpAttendanceDetailBean;
import com.obravik.network_library.model.EmpAttendancePeriodBean;
import com.obravik.network_library.model.EmpLocationBean;
import com.obravik.network_library.model.EmpMonthAttendanceListBean;
import com.obravik.network_library.model.EmployeeCreateBean;
import com.obravik.network_library.model.EntryContractBodyBean;
import com.obravik.network_library.model.EntryContractNoBean;
import com.obravik.network_library.model.EntryContractTypeBean;
import com.obravik.network_library.model.EntryEmployeeDetailsBean;
import com.obravik.network_library.model.EntryNoticeCountBean;
import com.obravik.network_library.model.EventClasspageBean;
import com.obravik.network_library.model.EventConditionBean;
import com.obravik.network_library.model.EventProgressRecordBean;
import com.obravik.network_library.model.EventProjectFenceBean;
import com.obravik.network_library.model.EventStatisticCountListBean;
import com.obravik.network_library.model.EventStatisticListBean;
import com.obravik.network_library.model.FacTypeCountListBean;
import com.obravik.network_library.model.FacilityTabCountBean;
import com.obravik.network_library.model.FeedbackBean;
import com.obravik.network_library.model.FeedbackHandleTypeListBean;
import com.obravik.network_library.model.FilePerfectReminderBean;
import com.obravik.network_library.model.GetRegisterStatisticListBean;
import com.obravik.network_library.model.GroupVehCountListBean;
import com.obravik.network_library.model.HistTaskListBean;
import com.obravik.network_library.model.HomeAlarmBean;
import com.obravik.network_library.model.HomeMsgBean;
import com.obravik.network_library.model.IcPayBackListItemBean;
import com.obravik.network_library.model.IcProjectReportBean;
import com.obravik.network_library.model.IndexAnalysisBean;
import com.obravik.network_library.model.InsuranceDetailBean;
import com.obravik.network_library.model.InsuranceListBean;
import com.obravik.network_library.model.InsurancePolicyBean;
import com.obravik.network_library.model.InsuranceTypeBean;
import com.obravik.network_library.model.InsuranceTypeListBean;
import com.obravik.network_library.model.KlmyVehWorkInfoBean;
import com.obravik.network_library.model.LastEditHistoryBean;
import com.obravik.network_library.model.LastVehOilDetailBean;
import com.obravik.network_library.model.LcAreaSampleListBean;
import com.obravik.network_library.model.LcCarList;
import com.obravik.network_library.model.LcClosePermissionBean;
import com.obravik.network_library.model.LcConfirmSampleCountBean;
import com.obravik.network_library.model.LcDictionaryBean;
import com.obravik.network_library.model.LcEmpList;
import com.obravik.network_library.model.LcEventFinishListBean;
import com.obravik.network_library.model.LcEventIngListBean;
import com.obravik.network_library.model.LcEventListCountBean;
import com.obravik.network_library.model.LcEventProcessBean;
import com.obravik.network_library.model.LcEventSubmitBean;
import com.obravik.network_library.model.LcFollowEventListBean;
import com.obravik.network_library.model.LcHTSampleListBean;
import com.obravik.network_library.model.LcLawListBean;
import com.obravik.network_library.model.LcNotCloseEventListBean;
import com.obravik.network_library.model.LcSampleListBean;
import com.obravik.network_library.model.LcSampleStyleConfigBean;
import com.obravik.network_library.model.LcWgEventCountBean;
import com.obravik.network_library.model.MaintFacilityDetailBean;
import com.obravik.network_library.model.MaintFacilityListBean;
import com.obravik.network_library.model.MaintSideMaterialBean;
import com.obravik.network_library.model.MaintSideProjectBean;
import com.obravik.network_library.model.MaintStatistBean;
import com.obravik.network_library.model.MaintVehInfoBean;
import com.obravik.network_library.model.MaintainBeans;
import com.obravik.network_library.model.MaintainCountBean;
import com.obravik.network_library.model.MaintainDetailBean;
import com.obravik.network_library.model.MaintainHistoryList;
import com.obravik.network_library.model.MaintainListBean;
import com.obravik.network_library.model.MaintainListCountBean;
import com.obravik.network_library.model.MaintainLogDetailBean;
import com.obravik.network_library.model.MaintainLogListBean;
import com.obravik.network_library.model.MaintainLogListBeans;
import com.obravik.network_library.model.MaintainRemindBean;
import com.obravik.network_library.model.MaintainSettlementListBeans;
import com.obravik.network_library.model.NoticeAlarmCountBean;
import com.obravik.network_library.model.NoticeBean;
import com.obravik.network_library.model.NoticeDataBean;
import com.obravik.network_library.model.NoticeSingleListBean;
import com.obravik.network_library.model.OilAddLeakBean;
import com.obravik.network_library.model.OilAnalyzeBean;
import com.obravik.network_library.model.OilHistroyListBean;
import com.obravik.network_library.model.OilIndexDetailBean;
import com.obravik.network_library.model.OilIndexListBean;
import com.obravik.network_library.model.OilStatisticsAnalysisBean;
import com.obravik.network_library.model.OilStatisticsBillBean;
import com.obravik.network_library.model.OilTrendBean;
import com.obravik.network_library.model.OperateSpecialAlarmListBean;
import com.obravik.network_library.model.OrgEmpCountListBean;
import com.obravik.network_library.model.OvertimeCountBean;
import com.obravik.network_library.model.OvertimeDetailBean;
import com.obravik.network_library.model.OvertimeListBean;
import com.obravik.network_library.model.OvertimeStatCalendarBean;
import com.obravik.network_library.model.OvertimeStatDetailBean;
import com.obravik.network_library.model.OvertimeStatListBean;
import com.obravik.network_library.model.OvertimeStatSummaryBean;
import com.obravik.network_library.model.OvertimeStatisticAnalysisBean;
import com.obravik.network_library.model.OvertimeStatisticListBean;
import com.obravik.network_library.model.OvertimeStatisticSummaryBean;
import com.obravik.network_library.model.OvertimeTypeBean;
import com.obravik.network_library.model.PaybackRecordListBean;
import com.obravik.network_library.model.PersonApproveOvertimeSalaryBean;
import com.obravik.network_library.model.ProcessCenterListBean;
import com.obravik.network_library.model.ProcessCenterListCountBean;
import com.obravik.network_library.model.ProjectEmpListBean;
import com.obravik.network_library.model.ProjectOrgListBean;
import com.obravik.network_library.model.PunchStatisticCountBean;
import com.obravik.network_library.model.PunchStatisticListBean;
import com.obravik.network_library.model.QrcodeLoginBean;
import com.obravik.network_library.model.QualityCheckListBean;
import com.obravik.network_library.model.QualityEvaluateListBean;
import com.obravik.network_library.model.QualityEventDetailBean;
import com.obravik.network_library.model.QualityEventTransferListBean;
import com.obravik.network_library.model.QualityProjectLocalSelectorBean;
import com.obravik.network_library.model.QualityStaticListBean;
import com.obravik.network_library.model.RegisterCalendarBean;
import com.obravik.network_library.model.RegisterLogListBean;
import com.obravik.network_library.model.RegisterOrgStatisticListBean;
import com.obravik.network_library.model.RegisterSignStatusBean;
import com.obravik.network_library.model.RegisterStatisticListBean;
import com.obravik.network_library.model.RegisterStatisticSummaryBean;
import com.obravik.network_library.model.RegisterStatusSecondBean;
import com.obravik.network_library.model.RegisterStatusStatisticListBean;
import com.obravik.network_library.model.RowsResultBean;
import com.obravik.network_library.model.RunDataBean;
import com.obravik.network_library.model.RunDataCountBean;
import com.obravik.network_library.model.RunSingleListBean;
import com.obravik.network_library.model.SafeSelfCheckGetAddrBean;
import com.obravik.network_library.model.SearchCarBean;
import com.obravik.network_library.model.SelfPhotoEvaluateTypeBean;
import com.obravik.network_library.model.ServerTimeBean;
import com.obravik.network_library.model.SevenTrendAttendanceBean;
import com.obravik.network_library.model.SevenTrendGarbageBean;
import com.obravik.network_library.model.SevenTrendOilBean;
import com.obravik.network_library.model.ShareBean;
import com.obravik.network_library.model.ShoeSizeBean;
import com.obravik.network_library.model.SingleOilBean;
import com.obravik.network_library.model.SingleOrgEmpListBean;
import com.obravik.network_library.model.SingleStringBean;
import com.obravik.network_library.model.SubsystemBean;
import com.obravik.network_library.model.TransferIndexDetailBean;
import com.obravik.network_library.model.TransferIndexListBean;
import com.obravik.network_library.model.UnReadNoticeBean;
import com.obravik.network_library.model.UseAnalyzeBean;
import com.obravik.network_library.model.UserImgSaveBean;
import com.obravik.network_library.model.VehOilStatisticsCountBean;
import com.obravik.network_library.model.VehOilStatisticsHistoryBean;
import com.obravik.network_library.model.VehOilStatisticsListBean;
import com.obravik.network_library.model.VehicleDutyDailyBean;
import com.obravik.network_library.model.WashIndexChartBean;
import com.obravik.network_library.model.WashIndexDetailBean;
import com.obravik.network_library.model.WashIndexListBean;
import com.obravik.network_library.model.WorkAnalyzeBean;
import com.obravik.network_library.model.WorkDataBean;
import com.obravik.network_library.model.WorkDataCountBean;
import com.obravik.network_library.model.WorkEmpBean;
import com.obravik.network_library.model.WorkSingleListBean;
import com.obravik.network_library.model.YearCheckBean;
import com.obravik.network_library.model.attendances.ClockRecordBean;
import com.obravik.network_library.model.attendances.GetAuthOrgClockMapBean;
import com.obravik.network_library.model.attendances.GetDayStatusListBean;
import com.obravik.network_library.model.attendances.GetMonthPointStaticViewBean;
import com.obravik.network_library.model.attendances.GetMonthUnPointDayListBean;
import com.obravik.network_library.model.attendances.GetOrgRegisterStaticListBean;
import com.obravik.network_library.model.attendances.GetRegisterStaticChartBean;
import com.obravik.network_library.model.attendances.NewGetRegisterStatusCountBean;
import com.obravik.network_library.model.attendances.NormalRegisterDetailViewBean;
import com.obravik.network_library.model.attendances.OrgPointInfoBean;
import com.obravik.network_library.model.attendances.OvertimeGetEmpPhotoBean;
import com.obravik.network_library.model.attendances.PersonOvertimeSalaryListBean;
import com.obravik.network_library.model.attendances.PersonOvertimeTotalSalaryListBean;
import com.obravik.network_library.model.attendances.RegisterPointClockBean;
import com.obravik.network_library.model.attendances.RegisterPointListBean;
import com.obravik.network_library.model.attendances.SelectHisByDateBean;
import com.obravik.network_library.model.carinfo.CarWorkBean;
import com.obravik.network_library.model.carinfo.CarYunBean;
import com.obravik.network_library.model.carinfo.VehEquipmentBean;
import com.obravik.network_library.model.checkin.CurrentEmpTaskBean;
import com.obravik.network_library.model.checkin.OldTeamBean;
import com.obravik.network_library.model.clockin.AutoClockBean;
import com.obravik.network_library.model.clockin.ClockPageDetailBean;
import com.obravik.network_library.model.clockin.ClockSetBean;
import com.obravik.network_library.model.clockin.EmpLeaveRestCntBean;
import com.obravik.network_library.model.clockin.GetAttendanceApplyBean;
import com.obravik.network_library.model.clockin.GetMonthClockEmployeeListBean;
import com.obravik.network_library.model.clockin.GetPointOrgStaticListBean;
import com.obravik.network_library.model.clockin.GridClockDetailBean;
import com.obravik.network_library.model.clockin.GroupPhotosBean;
import com.obravik.network_library.model.clockin.InitiativeClockBean;
import com.obravik.network_library.model.clockin.OvertimePhotoListBean;
import com.obravik.network_library.model.common.CarHouseSysDicBean;
import com.obravik.network_library.model.common.SysDicListInfoBean;
import com.obravik.network_library.model.contacts.ContactsPeopleOgrBean;
import com.obravik.network_library.model.contacts.DictListBean;
import com.obravik.network_library.model.contacts.EmployeeInfoBean;
import com.obravik.network_library.model.contacts.GetParentOrgBean;
import com.obravik.network_library.model.contacts.OrgListBean;
import com.obravik.network_library.model.demo.ApplyJoinBean;
import com.obravik.network_library.model.demo.ProInfo;
import com.obravik.network_library.model.enclosure.FenceBean;
import com.obravik.network_library.model.enclosure.ProjectGroupBean;
import com.obravik.network_library.model.equip.AreaToBean;
import com.obravik.network_library.model.equip.DictNameBean;
import com.obravik.network_library.model.equip.DtsBean;
import com.obravik.network_library.model.equip.FileBean;
import com.obravik.network_library.model.equip.PersonBean;
import com.obravik.network_library.model.equip.QueryBeforeBean;
import com.obravik.network_library.model.equip.UserBean;
import com.obravik.network_library.model.equip.WebBean;
import com.obravik.network_library.model.equip.WorkitemsBean;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.model.facility.FacilityTypeBean;
import com.obravik.network_library.model.garbage.SelectCollectionTypeBean;
import com.obravik.network_library.model.garbage.SelectGarbageTypeBean;
import com.obravik.network_library.model.h5.VersionBean;
import com.obravik.network_library.model.home.AddCustomerMenuMethodBean;
import com.obravik.network_library.model.home.AppPostAnalysisBean;
import com.obravik.network_library.model.home.ClockRecordListBean;
import com.obravik.network_library.model.home.ClockRecordListByPositionBean;
import com.obravik.network_library.model.home.EmpCountInfoBean;
import com.obravik.network_library.model.home.EmpCountListBean;
import com.obravik.network_library.model.home.GetApproveListBean;
import com.obravik.network_library.model.home.GetCarDutyToadyBean;
import com.obravik.network_library.model.home.GetClockDailyStatisticsListBean;
import com.obravik.network_library.model.home.GetDailyReportInfoMethodBean;
import com.obravik.network_library.model.home.GetEmpCountListByEmpBean;
import com.obravik.network_library.model.home.GetEmpCountListByImportantJodBean;
import com.obravik.network_library.model.home.GetFrontPageProjectRankBean;
import com.obravik.network_library.model.home.GetHomePageMenuCountBean;
import com.obravik.network_library.model.home.GetHomeWarningCountBean;
import com.obravik.network_library.model.home.GetLargeMaintainBean;
import com.obravik.network_library.model.home.GetMaintainTotalInfoBean;
import com.obravik.network_library.model.home.GetOilUseBean;
import com.obravik.network_library.model.home.GetOvertimeBudgetChartBean;
import com.obravik.network_library.model.home.GetProcessEventTypeGroupBean;
import com.obravik.network_library.model.home.GetSettlementHomeReportBean;
import com.obravik.network_library.model.home.GetVehOilAndAlarmBean;
import com.obravik.network_library.model.home.HomeAppStatisticsKlmyBean;
import com.obravik.network_library.model.home.HomeOvertimeStaticBean;
import com.obravik.network_library.model.home.HomePageMenuBean;
import com.obravik.network_library.model.home.HomePageModelBean;
import com.obravik.network_library.model.home.HomeRemindKlmyBean;
import com.obravik.network_library.model.home.HomeTopBean;
import com.obravik.network_library.model.home.HrBPNameBean;
import com.obravik.network_library.model.home.LargeMaintainStatisticsBean;
import com.obravik.network_library.model.home.MaintainListsBean;
import com.obravik.network_library.model.home.MiniProgramAdvertisingBean;
import com.obravik.network_library.model.home.OrgRegionsBean;
import com.obravik.network_library.model.home.PersonCardBean;
import com.obravik.network_library.model.home.SelectAberrantDetailBean;
import com.obravik.network_library.model.home.SelectDailyAlarmListBean;
import com.obravik.network_library.model.home.SelectHisByDatesBeans;
import com.obravik.network_library.model.home.SelectRegisterCountBean;
import com.obravik.network_library.model.home.SingleTimeCountInfoBean;
import com.obravik.network_library.model.home.TimeCountInfoBean;
import com.obravik.network_library.model.home.ToDoModuleBean;
import com.obravik.network_library.model.home.TopNavBarResultBean;
import com.obravik.network_library.model.home.VehOilTodayBean;
import com.obravik.network_library.model.home.alert.BatchHandleAlarmBean;
import com.obravik.network_library.model.home.alert.SelectAlarmKlmyBean;
import com.obravik.network_library.model.home.alert.SelectAlarmListCountKlmyBean;
import com.obravik.network_library.model.home.attendance.EmpClockAddressBean;
import com.obravik.network_library.model.home.attendance.GetClockDailyStatisticsBean;
import com.obravik.network_library.model.home.attendance.GetClockMonthStatisticsBean;
import com.obravik.network_library.model.home.attendance.GetOrgNotPointDateBean;
import com.obravik.network_library.model.home.attendance.GetOrgProcessNumBean;
import com.obravik.network_library.model.home.attendance.GetRegisterCalendarPeriodBean;
import com.obravik.network_library.model.home.attendance.GetRegisterOrgListBean;
import com.obravik.network_library.model.home.attendance.GetRegisterStatusOrgBean;
import com.obravik.network_library.model.home.attendance.GetSignAuthOrgListBean;
import com.obravik.network_library.model.home.attendance.GetSignCalendarViewBean;
import com.obravik.network_library.model.home.attendance.PointAddClockListBean;
import com.obravik.network_library.model.home.cityPatrol.CityEventCountBean;
import com.obravik.network_library.model.home.cityPatrol.CityEventListBean;
import com.obravik.network_library.model.home.cityPatrol.CommunityBean;
import com.obravik.network_library.model.home.cityPatrol.DepartmentBean;
import com.obravik.network_library.model.home.cityPatrol.EventGongBean;
import com.obravik.network_library.model.home.cityPatrol.EventGongDetailBean;
import com.obravik.network_library.model.home.cityPatrol.EventTypeGongBean;
import com.obravik.network_library.model.home.cityPatrol.GetCityEventSelectBean;
import com.obravik.network_library.model.home.cityPatrol.GongEventCountBean;
import com.obravik.network_library.model.home.cityPatrol.LcBelongStreetBean;
import com.obravik.network_library.model.home.cityPatrol.LcRecommendedInstitutionBean;
import com.obravik.network_library.model.home.cityPatrol.StreetBean;
import com.obravik.network_library.model.home.cityPatrol.WgEventHandleBean;
import com.obravik.network_library.model.home.maintenance.GetMarkCountBean;
import com.obravik.network_library.model.home.propertyManagementPatrol.GetPatrolDetailsBean;
import com.obravik.network_library.model.home.propertyManagementPatrol.GetPatrolDetailsItemBean;
import com.obravik.network_library.model.home.propertyManagementPatrol.GetPatrolStatictisBean;
import com.obravik.network_library.model.home.propertyManagementPatrol.PatrolAreasListBean;
import com.obravik.network_library.model.home.propertyManagementPatrol.PatrolConditionBean;
import com.obravik.network_library.model.home.propertyManagementPatrol.ProGroupPhotoListBean;
import com.obravik.network_library.model.home.setting.GetEmployeeDrivBean;
import com.obravik.network_library.model.home.taskOrder.GetSnowWorkEventBean;
import com.obravik.network_library.model.home.taskOrder.GetSnowWorkEventSelectBean;
import com.obravik.network_library.model.home.taskOrder.GetUserBindVehBean;
import com.obravik.network_library.model.location.CollectTaskTypeBean;
import com.obravik.network_library.model.location.EmpClockInBean;
import com.obravik.network_library.model.location.EventKlmyBean;
import com.obravik.network_library.model.location.GetEmpWorkDetailsBean;
import com.obravik.network_library.model.location.GetLocateSearchBean;
import com.obravik.network_library.model.location.GetRangeSysDicBean;
import com.obravik.network_library.model.location.GetWorkGridBean;
import com.obravik.network_library.model.location.GetWorkGridDetailsBean;
import com.obravik.network_library.model.location.QualityAreasInfoBean;
import com.obravik.network_library.model.location.QueryCoreDataBean;
import com.obravik.network_library.model.location.footprint.GetSurveyMapGroupBean;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapDetailPageBean;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapDrawBean;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapMainPageBean;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapMarkByDrawBean;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapUnFinishBean;
import com.obravik.network_library.model.location.footprint.UpdateSurveyMapDrawMarkBean;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.login.SmsBean;
import com.obravik.network_library.model.main.CheckOvertimeOrgMemberBean;
import com.obravik.network_library.model.main.GetWorkCalendarBean;
import com.obravik.network_library.model.main.PreEmploymentBean;
import com.obravik.network_library.model.main.UserActiveRecordBean;
import com.obravik.network_library.model.maintain.AcceptVehTransferListBean;
import com.obravik.network_library.model.maintain.AuditAmountBean;
import com.obravik.network_library.model.maintain.GetBindSupplierBean;
import com.obravik.network_library.model.maintain.GetMaintainLogApprovalBean;
import com.obravik.network_library.model.maintain.MaintainBean;
import com.obravik.network_library.model.maintain.SpotCheckDetailBean;
import com.obravik.network_library.model.maintain.UserMenuBean;
import com.obravik.network_library.model.maintain.WithDrawMaintainApplyBean;
import com.obravik.network_library.model.manage.CarInfoBean;
import com.obravik.network_library.model.manage.ManufactorListBean;
import com.obravik.network_library.model.manage.SupplierInfoListBean;
import com.obravik.network_library.model.message.EvaluatePublishNewsDetailBean;
import com.obravik.network_library.model.message.GetHomePageMsgTotalCountMethodBean;
import com.obravik.network_library.model.message.GetMsgReportInfoMethodBean;
import com.obravik.network_library.model.message.GetMsgReportListMethodBean;
import com.obravik.network_library.model.message.GetOperatingOrgReadBean;
import com.obravik.network_library.model.message.GetProfitDataBean;
import com.obravik.network_library.model.message.MsgFouldMethodBean;
import com.obravik.network_library.model.message.MsgMethodBean;
import com.obravik.network_library.model.message.OrgAreaAndProjectRankListBean;
import com.obravik.network_library.model.message.ReadMsgReportInfoMethodBean;
import com.obravik.network_library.model.message.ReportMsgMethodBean;
import com.obravik.network_library.model.message.assetinventory.AssetInventoryBean;
import com.obravik.network_library.model.message.assetinventory.AssetInventoryPlanBean;
import com.obravik.network_library.model.message.assetinventory.GetPlanDetailBean;
import com.obravik.network_library.model.message.assetinventory.GetTypesAndStatusBean;
import com.obravik.network_library.model.message.assetinventory.GetVehBaseListBean;
import com.obravik.network_library.model.message.daily.DailyBean;
import com.obravik.network_library.model.message.daily.DailyIdsBean;
import com.obravik.network_library.model.message.daily.DailyStatisticBean;
import com.obravik.network_library.model.message.daily.GetDailyLackUserBean;
import com.obravik.network_library.model.message.daily.GetDailyMonthCountBean;
import com.obravik.network_library.model.message.daily.GetUserSubmitDailyBean;
import com.obravik.network_library.model.message.daily.HeadMessageCountBean;
import com.obravik.network_library.model.message.daily.ListByDailyBean;
import com.obravik.network_library.model.message.daily.MyDailyStatusBean;
import com.obravik.network_library.model.message.daily.ReportdetailBean;
import com.obravik.network_library.model.message.daily.TabCountBean;
import com.obravik.network_library.model.message.overtimephotos.OvertimeOrgPhotoBean;
import com.obravik.network_library.model.message.safe.GetAccidentTypeSelectorBean;
import com.obravik.network_library.model.message.toberead.GetPerusalEmployeeListBean;
import com.obravik.network_library.model.message.toberead.GetProcessPerusalMethodBean;
import com.obravik.network_library.model.navigation.DriverVehListBean;
import com.obravik.network_library.model.navigation.TaskPlanLineBean;
import com.obravik.network_library.model.navigation.TodayTraBean;
import com.obravik.network_library.model.notice.AlarmCountsBean;
import com.obravik.network_library.model.notice.AlarmListBean;
import com.obravik.network_library.model.notice.AlarmRemindCountBean;
import com.obravik.network_library.model.notice.AlarmRemindModelBean;
import com.obravik.network_library.model.notice.AnomalyTypeNameBean;
import com.obravik.network_library.model.operate.IcProjectFinanceReportBean;
import com.obravik.network_library.model.operation.CarAnalyzeBean1;
import com.obravik.network_library.model.operation.CarRankBean;
import com.obravik.network_library.model.people.AllConfigBean;
import com.obravik.network_library.model.people.CheckEmpEditAuthBean;
import com.obravik.network_library.model.people.CreateWorkNoBean;
import com.obravik.network_library.model.people.EmployeeListBean;
import com.obravik.network_library.model.people.EmployeeStatisticListBean;
import com.obravik.network_library.model.people.EmployeeStatisticSummaryBean;
import com.obravik.network_library.model.people.EmployeeSummaryBean;
import com.obravik.network_library.model.people.GetReportOrgTreeBean;
import com.obravik.network_library.model.people.GetWaitingForApproveCountBean;
import com.obravik.network_library.model.people.OrgEmpListBean;
import com.obravik.network_library.model.people.PeopleInfoBean;
import com.obravik.network_library.model.people.PeopleJobBean;
import com.obravik.network_library.model.people.PeopleProjectBean;
import com.obravik.network_library.model.people.PeopleRoleBean;
import com.obravik.network_library.model.people.ProcessApproveBean;
import com.obravik.network_library.model.report.DataAlarmBean;
import com.obravik.network_library.model.report.DataAlarmBean1;
import com.obravik.network_library.model.report.DataDutyBean;
import com.obravik.network_library.model.report.DataDutyBean1;
import com.obravik.network_library.model.report.DataEcBean;
import com.obravik.network_library.model.report.DataWorkBean;
import com.obravik.network_library.model.safe.FindDangerworkListBean;
import com.obravik.network_library.model.safe.FindDangerworkTypeSelectorBean;
import com.obravik.network_library.model.safe.GetAccidentProjectRankBean;
import com.obravik.network_library.model.safe.GetAccidentRecordDetailBean;
import com.obravik.network_library.model.safe.GetAccidentRecordListBean;
import com.obravik.network_library.model.safe.GetAccidentSafeDayBean;
import com.obravik.network_library.model.safe.GetContractLockContrastBean;
import com.obravik.network_library.model.safe.GetSafeEventCountBean;
import com.obravik.network_library.model.safe.GetSafeEventDetailBean;
import com.obravik.network_library.model.safe.SafeEventListBean;
import com.obravik.network_library.model.safe.SafeSelfCheckGetInfoBean;
import com.obravik.network_library.model.safe.SelectEachDangerworkCountDatasBean;
import com.obravik.network_library.model.safe.SelectExplainByDangerworkTypeBean;
import com.obravik.network_library.model.salary.SalaryBean;
import com.obravik.network_library.model.salary.SalaryDetailsBean;
import com.obravik.network_library.model.seal.ContractInfoBean;
import com.obravik.network_library.model.seal.ContractInfoByQrCodeBean;
import com.obravik.network_library.model.seal.ContractSealBean;
import com.obravik.network_library.model.seal.MyPendingCountBean;
import com.obravik.network_library.model.seal.SealContentTypeBean;
import com.obravik.network_library.model.seal.SealListBean;
import com.obravik.network_library.model.seal.SealLogBean;
import com.obravik.network_library.model.seal.SealTypeBean;
import com.obravik.network_library.model.seal.UnLockSealBean;
import com.obravik.network_library.model.seal.WfRoleMemberBean;
import com.obravik.network_library.model.substitute.OvertimePointLeaveBean;
import com.obravik.network_library.model.substitute.OvertimePostEmpListBean;
import com.obravik.network_library.model.team.CarGrantBean;
import com.obravik.network_library.model.team.CarGroupBean;
import com.obravik.network_library.model.team.CompanyInfoBean;
import com.obravik.network_library.model.their.EmpPhotoAddressListBean;
import com.obravik.network_library.model.their.EvaluateProjectRankListBean;
import com.obravik.network_library.model.their.EvaluateTypeScoreListBean;
import com.obravik.network_library.model.their.EvaluationScoreBean;
import com.obravik.network_library.model.todo.GetAddableProcessBean;
import com.obravik.network_library.model.todo.ProcessDetailBean;
import com.obravik.network_library.model.track.EmpTrackBean;
import com.obravik.network_library.model.track.TrackCarInfoBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.upload.UploadOcrBean;
import com.obravik.network_library.model.video.InsertReadStudyFileRecordsBean;
import com.obravik.network_library.model.welcome.AdvertisingInfoBean;
import com.obravik.network_library.model.work.AreaInfoConditionBean;
import com.obravik.network_library.model.work.AttendanceAdvertBean;
import com.obravik.network_library.model.work.DatePhotoGraphBean;
import com.obravik.network_library.model.work.EmpListForQualityBean;
import com.obravik.network_library.model.work.GroupPhotoBean;
import com.obravik.network_library.model.work.GroupPhotoDetailBean;
import com.obravik.network_library.model.work.InspectionCountBean;
import com.obravik.network_library.model.work.InspectionWorkBean;
import com.obravik.network_library.model.work.PhotoCountByHourBean;
import com.obravik.network_library.model.work.PhotoListBeans;
import com.obravik.network_library.model.work.ProjectIdGroupBean;
import com.obravik.network_library.model.work.QualityAreaBean;
import com.obravik.network_library.model.work.QualityAreaInfoBean;
import com.obravik.network_library.model.work.QualityAreaInfoTypeBean;
import com.obravik.network_library.model.work.QualityAreaKindSelectorBean;
import com.obravik.network_library.model.work.QualityAreaListBean;
import com.obravik.network_library.model.work.QualityEvaluateTypeBean;
import com.obravik.network_library.model.work.QualityEventBean;
import com.obravik.network_library.model.work.QualityEventCountBean;
import com.obravik.network_library.model.work.QualityEventPriorityBean;
import com.obravik.network_library.model.work.QualityEventTypeBean;
import com.obravik.network_library.model.work.QualityGroupProjectBean;
import com.obravik.network_library.model.work.QualityLocalListBean;
import com.obravik.network_library.model.work.UploadFileBean;
import com.obravik.network_library.model.work.UserQualityAnalysisMonthBean;
import com.obravik.network_library.model.work.WorkCycleEventBean;
import com.obravik.network_library.model.work.WorkGroupListBean;
import com.obravik.network_library.model.work.WorkStatisticsBean;
import com.obravik.network_library.request.FenceByVehBean;
import com.obravik.network_library.response.Response;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The app's Retrofit service. Every call is a POST to the path its caller passes in (the
 * URLs constants), with the parameters that ECodeUtils.encryptionCode encoded as the query;
 * uploads add the file parts and send the encoded parameters, as JSON text, under authCode.
 * Each reply is wrapped in Response, whose datas Api.MyInterceptor has already turned back.
 */
public interface HttpService {

    //H5应用包的版本号，与本地缓存的版本比较
    @GET("h5/{key}/version")
    Observable<VersionBean> getH5Version(@Path("key") String key);

    @POST
    Observable<Response<Object>> abandonAction(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object, so nothing from it is mapped to a bean.
     */
    @POST
    Observable<Response<Object>> acceptVeh(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the reply data to a single AcceptVehTransferListBean, not to a list.
     */
    @POST
    Observable<Response<AcceptVehTransferListBean>> acceptVehTransferList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * The reply data is untyped Object, like the other actions here whose payload is not read into
     * a bean.
     */
    @POST
    Observable<Response<Object>> accidentSubmit(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Expects the reply's data as a String rather than a bean; addAlarmFeedback and
     * addAlarmTransfer share this shape.
     */
    @POST
    Observable<Response<String>> addAlarmAppeal(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a String payload, while the batch form addBatchAlarmFeedback leaves its data as
     * Object.
     */
    @POST
    Observable<Response<String>> addAlarmFeedback(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Same String-data shape as addAlarmAppeal; the url decides which endpoint receives it.
     */
    @POST
    Observable<Response<String>> addAlarmTransfer(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Object reply; a Map holds one value per key, so a parameter cannot be repeated within one
     * request.
     */
    @POST
    Observable<Response<Object>> addAttention(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Unlike addAlarmAppeal, which reads a String, this leaves its data as Object.
     */
    @POST
    Observable<Response<Object>> addBatchAlarmAppeal(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Object data; params maps String to String, so any batch of values must be flattened into
     * single strings by the caller.
     */
    @POST
    Observable<Response<Object>> addBatchAlarmFeedback(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Untyped Object reply; editCarTeam and deleteCarTeam share the same signature.
     */
    @POST
    Observable<Response<Object>> addCarTeam(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Untyped Object reply; getCollectionList reads CollectionBean rows.
     */
    @POST
    Observable<Response<Object>> addCollection(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the reply data to one AddCustomerMenuMethodBean.
     */
    @POST
    Observable<Response<AddCustomerMenuMethodBean>> addCustomerMenuMethod(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Untyped Object reply, with all input carried in the query string.
     */
    @POST
    Observable<Response<Object>> addEmpAttendanceRecord(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Object data; nothing beyond the Response wrapper is typed.
     */
    @POST
    Observable<Response<Object>> addEmpDefaultVeh(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Returns a SingleStringBean, unlike most add calls here, which leave their data as Object.
     */
    @POST
    Observable<Response<SingleStringBean>> addEventFunction(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Object data; getFeedbackType supplies the FeedbackBean rows.
     */
    @POST
    Observable<Response<Object>> addFeedback(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Object reply; delFence and upFence share this signature.
     */
    @POST
    Observable<Response<Object>> addFence(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Untyped reply data; a null value in params fails the request before anything is sent.
     */
    @POST
    Observable<Response<Object>> addGarbageCollection(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Object reply; updateInspectionInfo has the same shape.
     */
    @POST
    Observable<Response<Object>> addInspectionInfo(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Object reply; editInsurance has the same shape.
     */
    @POST
    Observable<Response<Object>> addInsurance(@Url String url, @QueryMap Map<String, String> params);

    /**
     * The name covers add and update, but the signature is the plain Object-reply form; which
     * happens is decided by url and params.
     */
    @POST
    Observable<Response<Object>> addOrUpdateEmployeeDriv(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Same plain Object-reply form as addOrUpdateEmployeeDriv.
     */
    @POST
    Observable<Response<Object>> addOrUpdateVehAccident(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Object reply; saveOvertime, reapplyOvertime and withdrawOvertime share this signature.
     */
    @POST
    Observable<Response<Object>> addOvertime(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Object reply; updatePeople and delPeople have the same signature.
     */
    @POST
    Observable<Response<Object>> addPeople(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Object reply; updatePeoplePoint and submitPeoplePoint match it.
     */
    @POST
    Observable<Response<Object>> addPeoplePoint(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Untyped Object reply, sent with an empty body.
     */
    @POST
    Observable<Response<Object>> addPraise(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Object reply; readProcessPerusal has the same shape, and getProcessPerusal reads rows back.
     */
    @POST
    Observable<Response<Object>> addProcessPerusal(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Object reply, whereas deleteProjectPayBack and updateProjectPayBack read their data as
     * String.
     */
    @POST
    Observable<Response<Object>> addProjectPayBack(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Object reply; deleteProxyMaintainLog matches it.
     */
    @POST
    Observable<Response<Object>> addProxyMaintainLog(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Object reply; selectQualityAreaInfo reads a QualityAreaInfoBean back.
     */
    @POST
    Observable<Response<Object>> addQualityAreaInfo(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Object reply; saveQualityEvent and deleteQualityEvent share the shape.
     */
    @POST
    Observable<Response<Object>> addQualityEvent(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Object reply; any list must be flattened into String values, as params allows no other type.
     */
    @POST
    Observable<Response<Object>> addReadNoticeList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Object reply; confirmSafeEvent, deleteSafeEvent, handleSafeEvent and turnSafeEvent share it.
     */
    @POST
    Observable<Response<Object>> addSafeEvent(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Although it adds a record, the reply data maps to a list of UserActiveRecordBean.
     */
    @POST
    Observable<Response<List<UserActiveRecordBean>>> addUserActiveRecord(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the reply to one GetUserBindVehBean, the same type getUserBindVeh returns.
     */
    @POST
    Observable<Response<GetUserBindVehBean>> addUserBindVeh(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Untyped Object reply with all input in the query.
     */
    @POST
    Observable<Response<Object>> addUserRegistrationRel(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Object reply; nothing from the data is read into a bean.
     */
    @POST
    Observable<Response<Object>> addVisitCount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Object reply; applyJoin has the same signature.
     */
    @POST
    Observable<Response<Object>> applyCompanyProject(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Object reply; applyJoinList reads ApplyJoinBean rows and auditApplyJoin has this same shape.
     */
    @POST
    Observable<Response<Object>> applyJoin(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to a list of ApplyJoinBean.
     */
    @POST
    Observable<Response<List<ApplyJoinBean>>> applyJoinList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> applyMaintain(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Object reply; saveContract and submitContract match it.
     */
    @POST
    Observable<Response<Object>> approveContract(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Object reply; discardOvertime and filingOvertime match it.
     */
    @POST
    Observable<Response<Object>> approveOvertime(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> archivesCheck(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Object reply; cancelAssociateVeh has the same shape.
     */
    @POST
    Observable<Response<Object>> associateVeh(@Url String url, @QueryMap Map<String, String> params);

    /**
     * A generic-named action with an Object reply; only the caller's url tells which endpoint it
     * reaches.
     */
    @POST
    Observable<Response<Object>> audit(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> auditApplyJoin(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads one SingleStringBean, like checkEvent, rather than an untyped Object.
     */
    @POST
    Observable<Response<SingleStringBean>> auditEvent(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> auditRollback(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads the data as a String; checkBatchHandleAlarm returns the typed BatchHandleAlarmBean
     * instead.
     */
    @POST
    Observable<Response<String>> batchConfirmationAlarm(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the reply to one DailyIdsBean.
     */
    @POST
    Observable<Response<DailyIdsBean>> batchDailyRead(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of OrgEmpCountListBean, the same row type getOrgEmpCountList uses.
     */
    @POST
    Observable<Response<List<OrgEmpCountListBean>>> busTree(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> cancelAssociateVeh(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Untyped Object reply; carEdit shares the signature.
     */
    @POST
    Observable<Response<Object>> carApply(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> carEdit(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one BatchHandleAlarmBean.
     */
    @POST
    Observable<Response<BatchHandleAlarmBean>> checkBatchHandleAlarm(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one CheckEmpEditAuthBean.
     */
    @POST
    Observable<Response<CheckEmpEditAuthBean>> checkEmpEditAuth(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads one SingleStringBean.
     */
    @POST
    Observable<Response<SingleStringBean>> checkEmployeeCardId(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads one SingleStringBean, the same shape as auditEvent.
     */
    @POST
    Observable<Response<SingleStringBean>> checkEvent(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one CheckOvertimeOrgMemberBean.
     */
    @POST
    Observable<Response<CheckOvertimeOrgMemberBean>> checkOvertimeOrgMember(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of CollectTaskTypeBean.
     */
    @POST
    Observable<Response<List<CollectTaskTypeBean>>> collectTaskTypeList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> confirmSafeEvent(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one CreateUserContactBean.
     */
    @POST
    Observable<Response<CreateUserContactBean>> createUserContact(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to CreateWorkNoBean, whose only value is the workNo string.
     */
    @POST
    Observable<Response<CreateWorkNoBean>> createWorkNo(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Untyped Object reply, unlike the other crm-prefixed calls, which map to beans.
     */
    @POST
    Observable<Response<Object>> crm(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Written with its full name because the imported AreaBean is the model package class used by
     * getDistrictList; this one is the equip package's AreaBean.
     */
    @POST
    Observable<Response<com.obravik.network_library.model.equip.AreaBean>> crmArea(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one AreaToBean.
     */
    @POST
    Observable<Response<AreaToBean>> crmAreaTo(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one DictNameBean.
     */
    @POST
    Observable<Response<DictNameBean>> crmDictName(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to WorkitemsBean, the same type crmGetTodoDoneByLen returns.
     */
    @POST
    Observable<Response<WorkitemsBean>> crmGetToDoByLen(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Same WorkitemsBean reply as crmGetToDoByLen; the url picks the endpoint.
     */
    @POST
    Observable<Response<WorkitemsBean>> crmGetTodoDoneByLen(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one PersonBean.
     */
    @POST
    Observable<Response<PersonBean>> crmPersons(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Adds every part of files in list order and sends authCode as a query entry, left out when
     * null; an empty or null list leaves no parts and OkHttp fails the body build with
     * IllegalStateException. The reply maps to one FileBean, not a list.
     */
    @Multipart
    @POST
    Observable<Response<FileBean>> crmUploadFileIntf(@Url String url, @Part List<MultipartBody.Part> files, @Query("authCode") String authCode);

    /**
     * Maps the data to one UserBean.
     */
    @POST
    Observable<Response<UserBean>> crmUser(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of DailyBean.
     */
    @POST
    Observable<Response<List<DailyBean>>> dailyRecordList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> delPeople(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> delFence(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> deleteCarTeam(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Object reply; every value, the id included, travels as a query entry in params.
     */
    @POST
    Observable<Response<Object>> deleteDangerworkById(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Object reply; updateHTEventSample shares the shape.
     */
    @POST
    Observable<Response<Object>> deleteHTEventSample(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to WithDrawMaintainApplyBean, the same type withDrawMaintainApply returns.
     */
    @POST
    Observable<Response<WithDrawMaintainApplyBean>> deleteMaintainApply(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> deletePhoto(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads the data as a String, like updateProjectPayBack.
     */
    @POST
    Observable<Response<String>> deleteProjectPayBack(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> deleteProxyMaintainLog(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> deleteQualityEvent(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> deleteSafeEvent(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Object reply; updateSurveyMapDraw shares it, while saveSurveyMapDraw returns a
     * QuerySurveyMapDrawBean.
     */
    @POST
    Observable<Response<Object>> deleteSurveyMapDraw(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Object reply, whereas updateSurveyMapDrawMark returns UpdateSurveyMapDrawMarkBean.
     */
    @POST
    Observable<Response<Object>> deleteSurveyMapDrawMark(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads the data as a String, the same shape as updateUserCid.
     */
    @POST
    Observable<Response<String>> deleteUserCid(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> deletesVehAccidentEvent(@Url String url, @QueryMap Map<String, String> params);

    /**
     * A generic-named call that maps the data to one ReportdetailBean; getDetail is a different
     * method returning DtsBean.
     */
    @POST
    Observable<Response<ReportdetailBean>> detail(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of DictListBean.
     */
    @POST
    Observable<Response<List<DictListBean>>> dictList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> discardOvertime(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> editCarTeam(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Carries no file part, only query entries, and reads an Object reply.
     */
    @POST
    Observable<Response<Object>> editEmpPhoto(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> editInsurance(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> employeeLeave(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of EmployeeStatisticListBean.
     */
    @POST
    Observable<Response<List<EmployeeStatisticListBean>>> employeeStatisticList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of EmployeeStatisticSummaryBean, a list even though the name says summary.
     */
    @POST
    Observable<Response<List<EmployeeStatisticSummaryBean>>> employeeStatisticSummary(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Object reply; employeeTransferAdd has the same signature.
     */
    @POST
    Observable<Response<Object>> employeeTransfer(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> employeeTransferAdd(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> entryCheckPhone(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of EntryContractBodyBean.
     */
    @POST
    Observable<Response<List<EntryContractBodyBean>>> entryContractBody(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of EntryContractNoBean.
     */
    @POST
    Observable<Response<List<EntryContractNoBean>>> entryContractNo(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of EntryContractTypeBean.
     */
    @POST
    Observable<Response<List<EntryContractTypeBean>>> entryContractType(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of OrgAreaAndProjectRankListBean.
     */
    @POST
    Observable<Response<List<OrgAreaAndProjectRankListBean>>> evaluateAreaOrgRankList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of EvaluateProjectRankListBean.
     */
    @POST
    Observable<Response<List<EvaluateProjectRankListBean>>> evaluateProjectRankList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one EvaluatePublishNewsDetailBean.
     */
    @POST
    Observable<Response<EvaluatePublishNewsDetailBean>> evaluatePublishNewsDetail(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one EvaluationScoreBean.
     */
    @POST
    Observable<Response<EvaluationScoreBean>> evaluateScoreBarChart(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of EvaluateTypeScoreListBean.
     */
    @POST
    Observable<Response<List<EvaluateTypeScoreListBean>>> evaluateTypeScoreList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Object reply; ApiService.addFacility has the same signature, and the url alone decides which
     * endpoint each one hits.
     */
    @POST
    Observable<Response<Object>> facilityAdd(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Same Object-reply form as ApiService.deleteFacility.
     */
    @POST
    Observable<Response<Object>> facilityDelete(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Same Object-reply form as ApiService.editFacility.
     */
    @POST
    Observable<Response<Object>> facilityEdit(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> filingOvertime(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> finalExam(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of FindDangerworkListBean.
     */
    @POST
    Observable<Response<List<FindDangerworkListBean>>> findDangerworkList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of FindDangerworkTypeSelectorBean.
     */
    @POST
    Observable<Response<List<FindDangerworkTypeSelectorBean>>> findDangerworkTypeSelector(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads ContactsPeopleOgrBean rows, the same row type as getDailyOrgList and
     * getEmpOrgTreeWithAuth.
     */
    @POST
    Observable<Response<List<ContactsPeopleOgrBean>>> findEmpList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> finishCheck(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> forgetPwd(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of AccidentListBean.
     */
    @POST
    Observable<Response<List<AccidentListBean>>> getAccidentList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of GetAccidentProjectRankBean.
     */
    @POST
    Observable<Response<List<GetAccidentProjectRankBean>>> getAccidentProjectRank(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of AccidentReasonBean.
     */
    @POST
    Observable<Response<List<AccidentReasonBean>>> getAccidentReason(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one GetAccidentRecordDetailBean.
     */
    @POST
    Observable<Response<GetAccidentRecordDetailBean>> getAccidentRecordDetail(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of GetAccidentRecordListBean.
     */
    @POST
    Observable<Response<List<GetAccidentRecordListBean>>> getAccidentRecordList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to GetAccidentSafeDayBean, whose single value is a String.
     */
    @POST
    Observable<Response<GetAccidentSafeDayBean>> getAccidentSafeDay(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of GetAccidentTypeSelectorBean.
     */
    @POST
    Observable<Response<List<GetAccidentTypeSelectorBean>>> getAccidentTypeSelector(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of AddOilPhotoTypeBean.
     */
    @POST
    Observable<Response<List<AddOilPhotoTypeBean>>> getAddOilPhotoType(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of GetAddableProcessBean.
     */
    @POST
    Observable<Response<List<GetAddableProcessBean>>> getAddableProcessList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one AlarmDetail, the same type getNewAlarmDetail returns; only the url
     * separates them.
     */
    @POST
    Observable<Response<AlarmDetail>> getAlarmDetail(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Same AlarmHandleCountBean reply as getNewAlarmHandleCount.
     */
    @POST
    Observable<Response<AlarmHandleCountBean>> getAlarmHandleCount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads AlarmListBean rows, the same shape as getNewAlarmList.
     */
    @POST
    Observable<Response<List<AlarmListBean>>> getAlarmList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of AlarmRecordHandleTypeBean.
     */
    @POST
    Observable<Response<List<AlarmRecordHandleTypeBean>>> getAlarmRecordHandleType(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of AlarmRecordListBean.
     */
    @POST
    Observable<Response<List<AlarmRecordListBean>>> getAlarmRecordList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one AllConfigBean.
     */
    @POST
    Observable<Response<AllConfigBean>> getAllConfig(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a RowsResultBean of EventGongBean, a generic wrapper used in the same form by
     * getEventList.
     */
    @POST
    Observable<Response<RowsResultBean<EventGongBean>>> getAllProjectEventList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of DriverAllVehListBean.
     */
    @POST
    Observable<Response<List<DriverAllVehListBean>>> getAllVehList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of AssetInventoryBean.
     */
    @POST
    Observable<Response<List<AssetInventoryBean>>> getAppChekdetailList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one AppPostAnalysisBean.
     */
    @POST
    Observable<Response<AppPostAnalysisBean>> getAppPostAnalysis(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one AppVersionBean.
     */
    @POST
    Observable<Response<AppVersionBean>> getAppVersion(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of GetApproveListBean.
     */
    @POST
    Observable<Response<List<GetApproveListBean>>> getApproveList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of ApproverListBean.
     */
    @POST
    Observable<Response<List<ApproverListBean>>> getApproverList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one AreaInfoConditionBean.
     */
    @POST
    Observable<Response<AreaInfoConditionBean>> getAreaInfoCondition(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of AreasInfoSettingBean.
     */
    @POST
    Observable<Response<List<AreasInfoSettingBean>>> getAreasInfoSetting(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one AreasListBean, not to a Java List.
     */
    @POST
    Observable<Response<AreasListBean>> getAreasList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one AttendanceAdvertBean.
     */
    @POST
    Observable<Response<AttendanceAdvertBean>> getAttendanceAdvert(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of GetAttendanceApplyBean.
     */
    @POST
    Observable<Response<List<GetAttendanceApplyBean>>> getAttendanceApplyList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads CarInfoBean rows, the same row type as getCarList and ApiService.getVehList.
     */
    @POST
    Observable<Response<List<CarInfoBean>>> getAttentionList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one AuditAmountBean.
     */
    @POST
    Observable<Response<AuditAmountBean>> getAuditAmount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of AuditUserBean.
     */
    @POST
    Observable<Response<List<AuditUserBean>>> getAuditUser(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to EmployeeInfoBean, the same type getEmployeeInfo returns.
     */
    @POST
    Observable<Response<EmployeeInfoBean>> getAuth(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one GetAuthOrgClockMapBean.
     */
    @POST
    Observable<Response<GetAuthOrgClockMapBean>> getAuthOrgClockMap(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one AutoClockBean.
     */
    @POST
    Observable<Response<AutoClockBean>> getAutoClock(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one LcBelongStreetBean.
     */
    @POST
    Observable<Response<LcBelongStreetBean>> getBelongStreet(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of GetBindSupplierBean.
     */
    @POST
    Observable<Response<List<GetBindSupplierBean>>> getBindSupplierList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one GetCarDutyToadyBean.
     */
    @POST
    Observable<Response<GetCarDutyToadyBean>> getCarDutyToady(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of CarHouseSysDicBean.
     */
    @POST
    Observable<Response<List<CarHouseSysDicBean>>> getCarHouseSysDic(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of CarInfoBean; getCarLists, one letter apart, maps the data to a single
     * CarInfoBean instead.
     */
    @POST
    Observable<Response<List<CarInfoBean>>> getCarList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to a single CarInfoBean, not a list, despite the plural name; see getCarList.
     */
    @POST
    Observable<Response<CarInfoBean>> getCarLists(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one CarRankBean.
     */
    @POST
    Observable<Response<CarRankBean>> getCarRank(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of CarSmallTypeBean.
     */
    @POST
    Observable<Response<List<CarSmallTypeBean>>> getCarSmallType(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one CarTypeBean, not a list.
     */
    @POST
    Observable<Response<CarTypeBean>> getCarType(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one CarAnalyzeBean1.
     */
    @POST
    Observable<Response<CarAnalyzeBean1>> getCarUse2(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of CityEventCountBean, a list although the name says count.
     */
    @POST
    Observable<Response<List<CityEventCountBean>>> getCityEventCount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of CityEventListBean.
     */
    @POST
    Observable<Response<List<CityEventListBean>>> getCityEventList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one GetCityEventSelectBean.
     */
    @POST
    Observable<Response<GetCityEventSelectBean>> getCityEventSelect(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one GetClockDailyStatisticsBean; getClockDailyStatisticsList reads rows of
     * another class.
     */
    @POST
    Observable<Response<GetClockDailyStatisticsBean>> getClockDailyStatistics(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of GetClockDailyStatisticsListBean.
     */
    @POST
    Observable<Response<List<GetClockDailyStatisticsListBean>>> getClockDailyStatisticsList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one GetClockMonthStatisticsBean.
     */
    @POST
    Observable<Response<GetClockMonthStatisticsBean>> getClockMonthStatistics(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one ClockPageDetailBean.
     */
    @POST
    Observable<Response<ClockPageDetailBean>> getClockPageDetail(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one ClockRecordBean even though the name ends in List; getClockRecordLists
     * returns ClockRecordListBean rows.
     */
    @POST
    Observable<Response<ClockRecordBean>> getClockRecordList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of ClockRecordListByPositionBean.
     */
    @POST
    Observable<Response<List<ClockRecordListByPositionBean>>> getClockRecordListByPosition(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of ClockRecordListBean.
     */
    @POST
    Observable<Response<List<ClockRecordListBean>>> getClockRecordLists(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads one ClockSetBean; setClockSet writes with an Object reply.
     */
    @POST
    Observable<Response<ClockSetBean>> getClockSet(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one ClothesSizeImgBean.
     */
    @POST
    Observable<Response<ClothesSizeImgBean>> getClothesSizeImg(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of ClothesSizeBean.
     */
    @POST
    Observable<Response<List<ClothesSizeBean>>> getClothesSizeList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of CollectionBean.
     */
    @POST
    Observable<Response<List<CollectionBean>>> getCollectionList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one CommunityBean, the row type getCommunityList returns in a list.
     */
    @POST
    Observable<Response<CommunityBean>> getCommunityForLocation(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of CommunityBean.
     */
    @POST
    Observable<Response<List<CommunityBean>>> getCommunityList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one LcConfirmSampleCountBean.
     */
    @POST
    Observable<Response<LcConfirmSampleCountBean>> getConfirmSampleCount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one ContractInfoBean.
     */
    @POST
    Observable<Response<ContractInfoBean>> getContractInfo(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one ContractInfoByQrCodeBean.
     */
    @POST
    Observable<Response<ContractInfoByQrCodeBean>> getContractInfoByQrCodeUuid(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of GetContractLockContrastBean.
     */
    @POST
    Observable<Response<List<GetContractLockContrastBean>>> getContractLockContrast(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of SealTypeBean.
     */
    @POST
    Observable<Response<List<SealTypeBean>>> getContractLockType(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one ContractSealBean.
     */
    @POST
    Observable<Response<ContractSealBean>> getContractSeal(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of SealLogBean.
     */
    @POST
    Observable<Response<List<SealLogBean>>> getContractTaskList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one CurrentEmpTaskBean; spotClock returns rows of that class's nested
     * PhotoListBean.
     */
    @POST
    Observable<Response<CurrentEmpTaskBean>> getCurrentEmpTaskBean(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of CustomerServicePhoneBean.
     */
    @POST
    Observable<Response<List<CustomerServicePhoneBean>>> getCustomerServicePhone(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of QualityEvaluateListBean.
     */
    @POST
    Observable<Response<List<QualityEvaluateListBean>>> getDailyEvaluateScore(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of GetDailyLackUserBean.
     */
    @POST
    Observable<Response<List<GetDailyLackUserBean>>> getDailyLackUser(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one GetDailyMonthCountBean.
     */
    @POST
    Observable<Response<GetDailyMonthCountBean>> getDailyMonthCount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads ContactsPeopleOgrBean rows, the same row type as findEmpList.
     */
    @POST
    Observable<Response<List<ContactsPeopleOgrBean>>> getDailyOrgList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one GetDailyReportInfoMethodBean.
     */
    @POST
    Observable<Response<GetDailyReportInfoMethodBean>> getDailyReportInfoMethod(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of DailyStatisticBean.
     */
    @POST
    Observable<Response<List<DailyStatisticBean>>> getDailyStatistic(@Url String url, @QueryMap Map<String, String> params);

    /**
     * A get-named call whose data is left as Object, so the caller receives no typed fields.
     */
    @POST
    Observable<Response<Object>> getDailystar(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to DataAlarmBean; getDataAlarm1 maps to the separate class DataAlarmBean1.
     */
    @POST
    Observable<Response<DataAlarmBean>> getDataAlarm(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one DataAlarmBean1.
     */
    @POST
    Observable<Response<DataAlarmBean1>> getDataAlarm1(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to DataDutyBean; the suffixed getDataAttRate1 uses DataDutyBean1.
     */
    @POST
    Observable<Response<DataDutyBean>> getDataAttRate(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one DataDutyBean1.
     */
    @POST
    Observable<Response<DataDutyBean1>> getDataAttRate1(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of DataBaseInfoBean.
     */
    @POST
    Observable<Response<List<DataBaseInfoBean>>> getDataBaseInfoList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one DataEcBean.
     */
    @POST
    Observable<Response<DataEcBean>> getDataEc(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one DataWorkBean.
     */
    @POST
    Observable<Response<DataWorkBean>> getDataWorkRate(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of DatePhotoGraphBean.
     */
    @POST
    Observable<Response<List<DatePhotoGraphBean>>> getDatePhotoGraph(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of GetDayStatusListBean.
     */
    @POST
    Observable<Response<List<GetDayStatusListBean>>> getDayStatusList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one DtsBean; detail, a different method, returns ReportdetailBean.
     */
    @POST
    Observable<Response<DtsBean>> getDetail(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Get-named, but the data is left as Object.
     */
    @POST
    Observable<Response<Object>> getDiscardContract(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads rows of the model package's AreaBean, the one imported by short name; crmArea uses the
     * equip package class.
     */
    @POST
    Observable<Response<List<AreaBean>>> getDistrictList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of DriverVehListBean.
     */
    @POST
    Observable<Response<List<DriverVehListBean>>> getDriverVehList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one DriverVehOilCountBean.
     */
    @POST
    Observable<Response<DriverVehOilCountBean>> getDriverVehOilCount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one EmpAttendanceDetailBean.
     */
    @POST
    Observable<Response<EmpAttendanceDetailBean>> getEmpAttendanceDetail(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one EmpAttendancePeriodBean.
     */
    @POST
    Observable<Response<EmpAttendancePeriodBean>> getEmpAttendancePeriod(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of EmpClockAddressBean.
     */
    @POST
    Observable<Response<List<EmpClockAddressBean>>> getEmpClockAddress(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one EmpCountInfoBean.
     */
    @POST
    Observable<Response<EmpCountInfoBean>> getEmpCountInfo(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to a single GetEmpCountListByEmpBean, not a list, unlike
     * getEmpCountListByImportantJod and getEmpCountListByJodType.
     */
    @POST
    Observable<Response<GetEmpCountListByEmpBean>> getEmpCountListByEmp(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of GetEmpCountListByImportantJodBean.
     */
    @POST
    Observable<Response<List<GetEmpCountListByImportantJodBean>>> getEmpCountListByImportantJod(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of EmpCountListBean.
     */
    @POST
    Observable<Response<List<EmpCountListBean>>> getEmpCountListByJodType(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads one SingleStringBean rather than a numeric type.
     */
    @POST
    Observable<Response<SingleStringBean>> getEmpDriveTimeOutNum(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one EmpLeaveRestCntBean.
     */
    @POST
    Observable<Response<EmpLeaveRestCntBean>> getEmpLeaveRestCnt(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads EmpListForQualityBean rows, the same row type getOnlyEmpListForQuality returns.
     */
    @POST
    Observable<Response<List<EmpListForQualityBean>>> getEmpListForQuality(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one EmpLocationBean.
     */
    @POST
    Observable<Response<EmpLocationBean>> getEmpLocation(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of EmpMonthAttendanceListBean.
     */
    @POST
    Observable<Response<List<EmpMonthAttendanceListBean>>> getEmpMonthAttendanceList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads ContactsPeopleOgrBean rows, like findEmpList and getDailyOrgList.
     */
    @POST
    Observable<Response<List<ContactsPeopleOgrBean>>> getEmpOrgTreeWithAuth(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of EmpPhotoAddressListBean.
     */
    @POST
    Observable<Response<List<EmpPhotoAddressListBean>>> getEmpPhotoAddressList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of EmpTrackBean.
     */
    @POST
    Observable<Response<List<EmpTrackBean>>> getEmpTrack(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one GetEmpWorkDetailsBean.
     */
    @POST
    Observable<Response<GetEmpWorkDetailsBean>> getEmpWorkDetails(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads GetWorkGridBean rows, the same row type as getWorkGridList.
     */
    @POST
    Observable<Response<List<GetWorkGridBean>>> getEmpWorkGridList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads one GetEmployeeDrivBean; addOrUpdateEmployeeDriv writes with an Object reply.
     */
    @POST
    Observable<Response<GetEmployeeDrivBean>> getEmployeeDriv(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one EmployeeInfoBean, as getAuth does; ApiService.getEmployeeInfo has the
     * same name but reads a list of PeopleInfoBean.
     */
    @POST
    Observable<Response<EmployeeInfoBean>> getEmployeeInfo(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads EmployeeListBean rows, as getProjectSpecialEmpList does.
     */
    @POST
    Observable<Response<List<EmployeeListBean>>> getEmployeeList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads EmployeeSummaryBean rows, as getOrgEmpSummary does.
     */
    @POST
    Observable<Response<List<EmployeeSummaryBean>>> getEmployeeSummary(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of EventClasspageBean.
     */
    @POST
    Observable<Response<List<EventClasspageBean>>> getEventClasspage(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one EventConditionBean.
     */
    @POST
    Observable<Response<EventConditionBean>> getEventCondition(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one GongEventCountBean.
     */
    @POST
    Observable<Response<GongEventCountBean>> getEventCount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one EventGongDetailBean.
     */
    @POST
    Observable<Response<EventGongDetailBean>> getEventDetailsFunction(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of EventKlmyBean.
     */
    @POST
    Observable<Response<List<EventKlmyBean>>> getEventKlmyList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a RowsResultBean of EventGongBean, the generic wrapper also used by
     * getAllProjectEventList.
     */
    @POST
    Observable<Response<RowsResultBean<EventGongBean>>> getEventList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of EventProgressRecordBean.
     */
    @POST
    Observable<Response<List<EventProgressRecordBean>>> getEventRecordLog(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of EventStatisticCountListBean.
     */
    @POST
    Observable<Response<List<EventStatisticCountListBean>>> getEventStatisticCountList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of EventStatisticListBean.
     */
    @POST
    Observable<Response<List<EventStatisticListBean>>> getEventStatisticList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of EventTypeGongBean.
     */
    @POST
    Observable<Response<List<EventTypeGongBean>>> getEventType(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of FacTypeCountListBean.
     */
    @POST
    Observable<Response<List<FacTypeCountListBean>>> getFacTypeCountList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads DepotDetailBean rows, a list even for a detail.
     */
    @POST
    Observable<Response<List<DepotDetailBean>>> getFacVideoDetail(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of DepotListBean.
     */
    @POST
    Observable<Response<List<DepotListBean>>> getFacVideoList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one MaintFacilityDetailBean.
     */
    @POST
    Observable<Response<MaintFacilityDetailBean>> getFacilityDetail(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of MaintFacilityListBean.
     */
    @POST
    Observable<Response<List<MaintFacilityListBean>>> getFacilityList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Identical to ApiService.getFacilityTypeCount in parameters and reply.
     */
    @POST
    Observable<Response<List<FacilityTabCountBean>>> getFacilityTypeCount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of FeedbackHandleTypeListBean.
     */
    @POST
    Observable<Response<List<FeedbackHandleTypeListBean>>> getFeedbackHandleTypeList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of FeedbackBean.
     */
    @POST
    Observable<Response<List<FeedbackBean>>> getFeedbackType(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads FenceByVehBean rows; that bean sits in this request package, not under model.
     */
    @POST
    Observable<Response<List<FenceByVehBean>>> getFenceByVeh(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads FenceBean rows; getFenceLists maps a single FenceBean.
     */
    @POST
    Observable<Response<List<FenceBean>>> getFenceList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Uses the model package's OperateDailyListBean by its full name, and maps the data to one
     * bean rather than a list.
     */
    @POST
    Observable<Response<com.obravik.network_library.model.OperateDailyListBean>> getOperateDailyList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to a single FenceBean despite the plural name; see getFenceList.
     */
    @POST
    Observable<Response<FenceBean>> getFenceLists(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Posts one file part, plus authCode as a query entry left out when null; a null file leaves
     * the multipart body with no parts, so OkHttp throws IllegalStateException while building it.
     * The data maps to a list of UploadBean even for one file.
     */
    @Multipart
    @POST
    Observable<Response<List<UploadBean>>> getFile(@Url String url, @Part MultipartBody.Part file, @Query("authCode") String authCode);

    /**
     * Adds each element of files as its own part, in list order; an empty or null list fails like
     * a null file in getFile. Reads UploadBean rows.
     */
    @Multipart
    @POST
    Observable<Response<List<UploadBean>>> getFileList(@Url String url, @Part List<MultipartBody.Part> files, @Query("authCode") String authCode);

    /**
     * One file part with the same empty-body rule as getFile, but the data maps to UploadOcrBean
     * rows.
     */
    @Multipart
    @POST
    Observable<Response<List<UploadOcrBean>>> getFileOcr(@Url String url, @Part MultipartBody.Part file, @Query("authCode") String authCode);

    /**
     * Returns a Retrofit Call instead of an Observable, and the body is read as plain Object with
     * no Response wrapper; nothing is sent until execute or enqueue, and a Call runs once, so a
     * retry needs clone().
     */
    @Multipart
    @POST
    Call<Object> getFiles(@Url String url, @Part MultipartBody.Part file, @Query("authCode") String authCode);

    /**
     * Reads a list of IcProjectFinanceReportBean.
     */
    @POST
    Observable<Response<List<IcProjectFinanceReportBean>>> getFinanceList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one LcFollowEventListBean, not a list.
     */
    @POST
    Observable<Response<LcFollowEventListBean>> getFollowEventList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one GetFrontPageProjectRankBean.
     */
    @POST
    Observable<Response<GetFrontPageProjectRankBean>> getFrontPageProjectRank(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one AdvertisingInfoBean.
     */
    @POST
    Observable<Response<AdvertisingInfoBean>> getFullScreenAdvertisingInfo(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one GridClockDetailBean.
     */
    @POST
    Observable<Response<GridClockDetailBean>> getGridClockDetail(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads EmpClockInBean rows, as getRangeEmpClockInList does.
     */
    @POST
    Observable<Response<List<EmpClockInBean>>> getGridEmpClockInList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one GroupPhotosBean, a different class from the GroupPhotoBean rows of
     * getGroupPhotoList.
     */
    @POST
    Observable<Response<GroupPhotosBean>> getGroupPhoto(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads GroupPhotoDetailBean rows; getNewGroupPhotoDetailList reads that class's nested
     * PhotoListBean rows instead.
     */
    @POST
    Observable<Response<List<GroupPhotoDetailBean>>> getGroupPhotoDetailList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of GroupPhotoBean.
     */
    @POST
    Observable<Response<List<GroupPhotoBean>>> getGroupPhotoList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of GroupVehCountListBean.
     */
    @POST
    Observable<Response<List<GroupVehCountListBean>>> getGroupVehCountList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of LcHTSampleListBean.
     */
    @POST
    Observable<Response<List<LcHTSampleListBean>>> getHTSampleList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one HeadMessageCountBean.
     */
    @POST
    Observable<Response<HeadMessageCountBean>> getHeadMessageCount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one DepotTokenBean.
     */
    @POST
    Observable<Response<DepotTokenBean>> getHikAccessToken(@Url String url, @QueryMap Map<String, String> params);

    @POST
    Observable<Response<ToDoModuleBean>> getHomeFirstProcessCenter(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads HomePageMenuBean rows, the row type shared with getHomePageMenu, getHomePageMenuModel
     * and getUserProcessTypeGroup.
     */
    @POST
    Observable<Response<List<HomePageMenuBean>>> getHomePageFastMenu(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads HomePageMenuBean rows; see getHomePageFastMenu.
     */
    @POST
    Observable<Response<List<HomePageMenuBean>>> getHomePageMenu(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of GetHomePageMenuCountBean.
     */
    @POST
    Observable<Response<List<GetHomePageMenuCountBean>>> getHomePageMenuCount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads HomePageMenuBean rows, while getHomePageModel reads HomePageModelBean.
     */
    @POST
    Observable<Response<List<HomePageMenuBean>>> getHomePageMenuModel(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of HomePageModelBean.
     */
    @POST
    Observable<Response<List<HomePageModelBean>>> getHomePageModel(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of MsgMethodBean.
     */
    @POST
    Observable<Response<List<MsgMethodBean>>> getHomePageMsgDetailMethod(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads MsgFouldMethodBean rows, the same row type as getHomePageMsgMethod.
     */
    @POST
    Observable<Response<List<MsgFouldMethodBean>>> getHomePageMsgFouldMethod(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads MsgFouldMethodBean rows, not MsgMethodBean; getHomePageMsgDetailMethod is the one that
     * reads MsgMethodBean.
     */
    @POST
    Observable<Response<List<MsgFouldMethodBean>>> getHomePageMsgMethod(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one GetHomePageMsgTotalCountMethodBean.
     */
    @POST
    Observable<Response<GetHomePageMsgTotalCountMethodBean>> getHomePageMsgTotalCountMethod(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of ReportMsgMethodBean.
     */
    @POST
    Observable<Response<List<ReportMsgMethodBean>>> getHomePageReportMsgMethod(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of HomeTopBean.
     */
    @POST
    Observable<Response<List<HomeTopBean>>> getHomeStatistics(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one GetHomeWarningCountBean.
     */
    @POST
    Observable<Response<GetHomeWarningCountBean>> getHomeWarningCount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one HrBPNameBean.
     */
    @POST
    Observable<Response<HrBPNameBean>> getHrBPName(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one IcProjectReportBean; getProjectReportList reads rows of the same class.
     */
    @POST
    Observable<Response<IcProjectReportBean>> getIcProjectReport(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a String payload; the one method covers whatever the params select, with nothing typed
     * back.
     */
    @POST
    Observable<Response<String>> getIcProjectReportCRUD(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to EntryNoticeCountBean, the same type getUnFinishEmpCount returns.
     */
    @POST
    Observable<Response<EntryNoticeCountBean>> getImperfectEmpCount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads FilePerfectReminderBean rows, as getUnFinishEmpList does.
     */
    @POST
    Observable<Response<List<FilePerfectReminderBean>>> getImperfectEmpList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one InitiativeClockBean.
     */
    @POST
    Observable<Response<InitiativeClockBean>> getInitiativeClock(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one InsertReadStudyFileRecordsBean.
     */
    @POST
    Observable<Response<InsertReadStudyFileRecordsBean>> getInsertReadStudyFileRecords(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one InspectionCountBean.
     */
    @POST
    Observable<Response<InspectionCountBean>> getInspectionCount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads YearCheckBean rows, the same type getInspectionList reads.
     */
    @POST
    Observable<Response<List<YearCheckBean>>> getInspectionDetailList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of YearCheckBean.
     */
    @POST
    Observable<Response<List<YearCheckBean>>> getInspectionList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads InspectionWorkBean rows, as getPersonWorkList does.
     */
    @POST
    Observable<Response<List<InspectionWorkBean>>> getInspectionWorkList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one InsuranceDetailBean.
     */
    @POST
    Observable<Response<InsuranceDetailBean>> getInsuranceDetail(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of InsuranceTypeBean.
     */
    @POST
    Observable<Response<List<InsuranceTypeBean>>> getInsuranceType(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads InsuranceTypeListBean rows, a separate class from getInsuranceType's
     * InsuranceTypeBean.
     */
    @POST
    Observable<Response<List<InsuranceTypeListBean>>> getInsuranceTypeList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of HomeRemindKlmyBean.
     */
    @POST
    Observable<Response<List<HomeRemindKlmyBean>>> getKlmyRemind(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of HomeAppStatisticsKlmyBean.
     */
    @POST
    Observable<Response<List<HomeAppStatisticsKlmyBean>>> getKlmyStatistics(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of GetLargeMaintainBean.
     */
    @POST
    Observable<Response<List<GetLargeMaintainBean>>> getLargeMaintain(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one LargeMaintainStatisticsBean.
     */
    @POST
    Observable<Response<LargeMaintainStatisticsBean>> getLargeMaintainStatistics(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one LastEditHistoryBean.
     */
    @POST
    Observable<Response<LastEditHistoryBean>> getLastEditHistory(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads LastVehOilDetailBean rows, a list though the name says detail.
     */
    @POST
    Observable<Response<List<LastVehOilDetailBean>>> getLastVehOilDetail(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one DriverLicenseVehBean.
     */
    @POST
    Observable<Response<DriverLicenseVehBean>> getLicenseVeh(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of DepartmentBean.
     */
    @POST
    Observable<Response<List<DepartmentBean>>> getListDepartment(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of GetLocateSearchBean.
     */
    @POST
    Observable<Response<List<GetLocateSearchBean>>> getLocateSearchList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to LoginBean, the type getWxLogin, register and verificationCodeLogin also
     * return.
     */
    @POST
    Observable<Response<LoginBean>> getLogin(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of MaintainBean.
     */
    @POST
    Observable<Response<List<MaintainBean>>> getMaintainCaseList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one MaintainCountBean.
     */
    @POST
    Observable<Response<MaintainCountBean>> getMaintainCount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one MaintainDetailBean.
     */
    @POST
    Observable<Response<MaintainDetailBean>> getMaintainDetail(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one MaintainHistoryList object, not a Java List.
     */
    @POST
    Observable<Response<MaintainHistoryList>> getMaintainHistoryList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one MaintainListBean; getMaintainLists reads MaintainListsBean rows.
     */
    @POST
    Observable<Response<MaintainListBean>> getMaintainList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of MaintainListCountBean.
     */
    @POST
    Observable<Response<List<MaintainListCountBean>>> getMaintainListCount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of MaintainListsBean.
     */
    @POST
    Observable<Response<List<MaintainListsBean>>> getMaintainLists(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of GetMaintainLogApprovalBean.
     */
    @POST
    Observable<Response<List<GetMaintainLogApprovalBean>>> getMaintainLogApproval(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one MaintainLogListBeans; proxyMaintainLogList maps MaintainLogListBean,
     * without the final s.
     */
    @POST
    Observable<Response<MaintainLogListBeans>> getMaintainLogList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one MaintainBeans.
     */
    @POST
    Observable<Response<MaintainBeans>> getMaintainOverview(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of CarKeepBean.
     */
    @POST
    Observable<Response<List<CarKeepBean>>> getMaintainRecordList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of MaintainRemindBean.
     */
    @POST
    Observable<Response<List<MaintainRemindBean>>> getMaintainRemindList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one MaintainSettlementListBeans.
     */
    @POST
    Observable<Response<MaintainSettlementListBeans>> getMaintainSettlementList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one GetMaintainTotalInfoBean.
     */
    @POST
    Observable<Response<GetMaintainTotalInfoBean>> getMaintainTotalInfo(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one ManufactorListBean, not a list.
     */
    @POST
    Observable<Response<ManufactorListBean>> getManufactorList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one GetMarkCountBean.
     */
    @POST
    Observable<Response<GetMarkCountBean>> getMarkCount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of MiniProgramAdvertisingBean.
     */
    @POST
    Observable<Response<List<MiniProgramAdvertisingBean>>> getMiniProgramAdvertising(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of GetMonthClockEmployeeListBean.
     */
    @POST
    Observable<Response<List<GetMonthClockEmployeeListBean>>> getMonthClockEmployeeList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one GetMonthPointStaticViewBean.
     */
    @POST
    Observable<Response<GetMonthPointStaticViewBean>> getMonthPointStaticView(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of GetMonthUnPointDayListBean.
     */
    @POST
    Observable<Response<List<GetMonthUnPointDayListBean>>> getMonthUnPointDayList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one GetMsgReportInfoMethodBean; readMsgReportCurrentMethod reads
     * ReadMsgReportInfoMethodBean.
     */
    @POST
    Observable<Response<GetMsgReportInfoMethodBean>> getMsgReportInfoMethod(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of GetMsgReportListMethodBean.
     */
    @POST
    Observable<Response<List<GetMsgReportListMethodBean>>> getMsgReportListMethod(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads rows of GroupPhotoDetailBean.PhotoListBean, the nested type also read by
     * getNewGroupPhotoDetailList.
     */
    @POST
    Observable<Response<List<GroupPhotoDetailBean.PhotoListBean>>> getMyAppPhotolList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of MyDailyStatusBean.
     */
    @POST
    Observable<Response<List<MyDailyStatusBean>>> getMyDailyStatus(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one MyPendingCountBean.
     */
    @POST
    Observable<Response<MyPendingCountBean>> getMyPendingCount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of SealListBean.
     */
    @POST
    Observable<Response<List<SealListBean>>> getMyPendingList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to AlarmDetail, as getAlarmDetail does; the two differ only in the url their
     * callers pass.
     */
    @POST
    Observable<Response<AlarmDetail>> getNewAlarmDetail(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to AlarmHandleCountBean, as getAlarmHandleCount does.
     */
    @POST
    Observable<Response<AlarmHandleCountBean>> getNewAlarmHandleCount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads AlarmListBean rows, as getAlarmList does.
     */
    @POST
    Observable<Response<List<AlarmListBean>>> getNewAlarmList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one EntryEmployeeDetailsBean.
     */
    @POST
    Observable<Response<EntryEmployeeDetailsBean>> getNewEmployeeDetails(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads rows of the nested GroupPhotoDetailBean.PhotoListBean rather than GroupPhotoDetailBean
     * itself.
     */
    @POST
    Observable<Response<List<GroupPhotoDetailBean.PhotoListBean>>> getNewGroupPhotoDetailList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one NormalRegisterDetailViewBean despite the plural name.
     */
    @POST
    Observable<Response<NormalRegisterDetailViewBean>> getNormalRegisterDetailViews(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of NoticeBean.
     */
    @POST
    Observable<Response<List<NoticeBean>>> getNoticeList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads one SingleStringBean.
     */
    @POST
    Observable<Response<SingleStringBean>> getOilChangeDesc(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads OilHistroyListBean rows, as vehOilStatisticsRank does; getVehOilDetailById reads one
     * item of that class.
     */
    @POST
    Observable<Response<List<OilHistroyListBean>>> getOilHistroyList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one GetOilUseBean.
     */
    @POST
    Observable<Response<GetOilUseBean>> getOilUse(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads EmpListForQualityBean rows, as getEmpListForQuality does.
     */
    @POST
    Observable<Response<List<EmpListForQualityBean>>> getOnlyEmpListForQuality(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one AnomalySpecialDetailsBean; getOperateSpecialAlarmList uses a different
     * row class.
     */
    @POST
    Observable<Response<AnomalySpecialDetailsBean>> getOperateSpecialAlarm(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of OperateSpecialAlarmListBean.
     */
    @POST
    Observable<Response<List<OperateSpecialAlarmListBean>>> getOperateSpecialAlarmList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of GetOperatingOrgReadBean.
     */
    @POST
    Observable<Response<List<GetOperatingOrgReadBean>>> getOperatingOrgReadList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads OrgEmpCountListBean rows, as busTree does.
     */
    @POST
    Observable<Response<List<OrgEmpCountListBean>>> getOrgEmpCountList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of OrgEmpListBean.
     */
    @POST
    Observable<Response<List<OrgEmpListBean>>> getOrgEmpList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads EmployeeSummaryBean rows, as getEmployeeSummary does.
     */
    @POST
    Observable<Response<List<EmployeeSummaryBean>>> getOrgEmpSummary(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one GetOrgNotPointDateBean.
     */
    @POST
    Observable<Response<GetOrgNotPointDateBean>> getOrgNotPointDate(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one OrgPointInfoBean.
     */
    @POST
    Observable<Response<OrgPointInfoBean>> getOrgPointInfo(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one GetOrgProcessNumBean.
     */
    @POST
    Observable<Response<GetOrgProcessNumBean>> getOrgProcessNum(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of OrgRegionsBean.
     */
    @POST
    Observable<Response<List<OrgRegionsBean>>> getOrgRegion(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of GetOrgRegisterStaticListBean.
     */
    @POST
    Observable<Response<List<GetOrgRegisterStaticListBean>>> getOrgRegisterStaticList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one GetOvertimeBudgetChartBean.
     */
    @POST
    Observable<Response<GetOvertimeBudgetChartBean>> getOvertimeBudgetChart(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one OvertimeCountBean.
     */
    @POST
    Observable<Response<OvertimeCountBean>> getOvertimeCount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one OvertimeDetailBean.
     */
    @POST
    Observable<Response<OvertimeDetailBean>> getOvertimeDetail(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of OvertimeGetEmpPhotoBean.
     */
    @POST
    Observable<Response<List<OvertimeGetEmpPhotoBean>>> getOvertimeGetEmpPhoto(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of OvertimeListBean.
     */
    @POST
    Observable<Response<List<OvertimeListBean>>> getOvertimeList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one OvertimePointLeaveBean.
     */
    @POST
    Observable<Response<OvertimePointLeaveBean>> getOvertimePointLeave(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads OvertimePostEmpListBean rows; each row carries a settable checked flag besides the
     * reply values.
     */
    @POST
    Observable<Response<List<OvertimePostEmpListBean>>> getOvertimePostEmpList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of OvertimeTypeBean.
     */
    @POST
    Observable<Response<List<OvertimeTypeBean>>> getOvertimeType(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of GetParentOrgBean.
     */
    @POST
    Observable<Response<List<GetParentOrgBean>>> getParentOrg(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of PatrolAreasListBean.
     */
    @POST
    Observable<Response<List<PatrolAreasListBean>>> getPatrolAreasList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one PatrolConditionBean.
     */
    @POST
    Observable<Response<PatrolConditionBean>> getPatrolCondition(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one GetPatrolDetailsBean; getPatrolDetailsList reads
     * GetPatrolDetailsItemBean rows.
     */
    @POST
    Observable<Response<GetPatrolDetailsBean>> getPatrolDetails(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of GetPatrolDetailsItemBean.
     */
    @POST
    Observable<Response<List<GetPatrolDetailsItemBean>>> getPatrolDetailsList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of GetPatrolStatictisBean.
     */
    @POST
    Observable<Response<List<GetPatrolStatictisBean>>> getPatrolStatictisList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one PaybackRecordListBean, not a list.
     */
    @POST
    Observable<Response<PaybackRecordListBean>> getPaybackRecordList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one PersonCardBean.
     */
    @POST
    Observable<Response<PersonCardBean>> getPersonCard(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads InspectionWorkBean rows, as getInspectionWorkList does.
     */
    @POST
    Observable<Response<List<InspectionWorkBean>>> getPersonWorkList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of GetPerusalEmployeeListBean.
     */
    @POST
    Observable<Response<List<GetPerusalEmployeeListBean>>> getPerusalEmployeeList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of PhotoCountByHourBean.
     */
    @POST
    Observable<Response<List<PhotoCountByHourBean>>> getPhotoCountByHour(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of PhotoListBeans.
     */
    @POST
    Observable<Response<List<PhotoListBeans>>> getPhotoList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one GetPlanDetailBean.
     */
    @POST
    Observable<Response<GetPlanDetailBean>> getPlanDetail(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of AssetInventoryPlanBean.
     */
    @POST
    Observable<Response<List<AssetInventoryPlanBean>>> getPlanList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of PointAddClockListBean.
     */
    @POST
    Observable<Response<List<PointAddClockListBean>>> getPointAddClockList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one GetPointOrgStaticListBean, not a list.
     */
    @POST
    Observable<Response<GetPointOrgStaticListBean>> getPointOrgStaticList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one PreEmploymentBean.
     */
    @POST
    Observable<Response<PreEmploymentBean>> getPreEmploymentApply(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of ProGroupPhotoListBean.
     */
    @POST
    Observable<Response<List<ProGroupPhotoListBean>>> getProGroupPhotoList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of ProcessCenterListBean.
     */
    @POST
    Observable<Response<List<ProcessCenterListBean>>> getProcessCenterList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one ProcessCenterListCountBean.
     */
    @POST
    Observable<Response<ProcessCenterListCountBean>> getProcessCenterListCount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one ProcessDetailBean.
     */
    @POST
    Observable<Response<ProcessDetailBean>> getProcessDetail(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads GetProcessPerusalMethodBean rows, as getWaitingReadNoticeList does.
     */
    @POST
    Observable<Response<List<GetProcessPerusalMethodBean>>> getProcessPerusal(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of GetProcessEventTypeGroupBean.
     */
    @POST
    Observable<Response<List<GetProcessEventTypeGroupBean>>> getProcessTypeGroup(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of GetProfitDataBean.
     */
    @POST
    Observable<Response<List<GetProfitDataBean>>> getProfitDataList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one ProjectEmpListBean, not a list.
     */
    @POST
    Observable<Response<ProjectEmpListBean>> getProjectEmp(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of ProjectIdGroupBean.
     */
    @POST
    Observable<Response<List<ProjectIdGroupBean>>> getProjectIdGroupList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one ProInfo.
     */
    @POST
    Observable<Response<ProInfo>> getProjectInfo(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads InsuranceListBean rows, as getVehInsuranceList does.
     */
    @POST
    Observable<Response<List<InsuranceListBean>>> getProjectInsuranceExceedList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of ProjectOrgListBean.
     */
    @POST
    Observable<Response<List<ProjectOrgListBean>>> getProjectOrgList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one IcPayBackListItemBean, the row type getProjectPayBackList returns.
     */
    @POST
    Observable<Response<IcPayBackListItemBean>> getProjectPayBackDetails(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of IcPayBackListItemBean.
     */
    @POST
    Observable<Response<List<IcPayBackListItemBean>>> getProjectPayBackList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads IcProjectReportBean rows; getIcProjectReport reads one.
     */
    @POST
    Observable<Response<List<IcProjectReportBean>>> getProjectReportList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads EmployeeListBean rows, as getEmployeeList does.
     */
    @POST
    Observable<Response<List<EmployeeListBean>>> getProjectSpecialEmpList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the data as Object, while getQrcodeLoginVerify maps a QrcodeLoginBean.
     */
    @POST
    Observable<Response<Object>> getQrcodeLogin(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one QrcodeLoginBean.
     */
    @POST
    Observable<Response<QrcodeLoginBean>> getQrcodeLoginVerify(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of QualityAreaInfoTypeBean.
     */
    @POST
    Observable<Response<List<QualityAreaInfoTypeBean>>> getQualityAreaInfoTypeList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of QualityAreaKindSelectorBean.
     */
    @POST
    Observable<Response<List<QualityAreaKindSelectorBean>>> getQualityAreaKindSelector(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads QualityAreaBean rows; selectQualityAreaList reads QualityAreaListBean instead.
     */
    @POST
    Observable<Response<List<QualityAreaBean>>> getQualityAreaList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of QualityAreasInfoBean.
     */
    @POST
    Observable<Response<List<QualityAreasInfoBean>>> getQualityAreasInfoList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of QualityCheckListBean.
     */
    @POST
    Observable<Response<List<QualityCheckListBean>>> getQualityCheckSelector(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads QualityEvaluateTypeBean rows, as getQualityEvaluateTypeSelector does.
     */
    @POST
    Observable<Response<List<QualityEvaluateTypeBean>>> getQualityEvaluateType(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads QualityEvaluateTypeBean rows, the same shape as getQualityEvaluateType.
     */
    @POST
    Observable<Response<List<QualityEvaluateTypeBean>>> getQualityEvaluateTypeSelector(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads QualityEventCountBean rows, a list although the name says count.
     */
    @POST
    Observable<Response<List<QualityEventCountBean>>> getQualityEventCount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one QualityEventDetailBean.
     */
    @POST
    Observable<Response<QualityEventDetailBean>> getQualityEventDetail(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of QualityEventBean.
     */
    @POST
    Observable<Response<List<QualityEventBean>>> getQualityEventList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads QualityEventPriorityBean rows, each a code and name pair.
     */
    @POST
    Observable<Response<List<QualityEventPriorityBean>>> getQualityEventPriority(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of QualityEventTypeBean.
     */
    @POST
    Observable<Response<List<QualityEventTypeBean>>> getQualityEventType(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads QualityGroupProjectBean rows, each a projectId and projectName.
     */
    @POST
    Observable<Response<List<QualityGroupProjectBean>>> getQualityGroupProject(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of QualityLocalListBean.
     */
    @POST
    Observable<Response<List<QualityLocalListBean>>> getQualityLocalList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one QualityProjectLocalSelectorBean.
     */
    @POST
    Observable<Response<QualityProjectLocalSelectorBean>> getQualityProjectLocalSelector(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one QualityStaticListBean, not a list.
     */
    @POST
    Observable<Response<QualityStaticListBean>> getQualityStaticList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Same signature as ApiService.getQualityTaskDetailHtml; reads one SingleStringBean.
     */
    @POST
    Observable<Response<SingleStringBean>> getQualityTaskDetailHtml(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads EmpClockInBean rows, as getGridEmpClockInList does.
     */
    @POST
    Observable<Response<List<EmpClockInBean>>> getRangeEmpClockInList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one GetRangeSysDicBean.
     */
    @POST
    Observable<Response<GetRangeSysDicBean>> getRangeSysDic(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one LcRecommendedInstitutionBean.
     */
    @POST
    Observable<Response<LcRecommendedInstitutionBean>> getRecommendedInstitution(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one RegisterCalendarBean.
     */
    @POST
    Observable<Response<RegisterCalendarBean>> getRegisterCalendar(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one GetRegisterCalendarPeriodBean.
     */
    @POST
    Observable<Response<GetRegisterCalendarPeriodBean>> getRegisterCalendarPeriod(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one ClockRegisterDayCountBean.
     */
    @POST
    Observable<Response<ClockRegisterDayCountBean>> getRegisterDayCount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads ClockRegisterDayListBean rows, the same row type getRegisterPointList reads.
     */
    @POST
    Observable<Response<List<ClockRegisterDayListBean>>> getRegisterDayList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of RegisterLogListBean.
     */
    @POST
    Observable<Response<List<RegisterLogListBean>>> getRegisterLogList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of ClockRegisterMonthListBean.
     */
    @POST
    Observable<Response<List<ClockRegisterMonthListBean>>> getRegisterMonthList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of GetRegisterOrgListBean.
     */
    @POST
    Observable<Response<List<GetRegisterOrgListBean>>> getRegisterOrgList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one RegisterPointClockBean.
     */
    @POST
    Observable<Response<RegisterPointClockBean>> getRegisterPointClock(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads one SingleStringBean.
     */
    @POST
    Observable<Response<SingleStringBean>> getRegisterPointHtml(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads ClockRegisterDayListBean rows; getRegisterPointLists instead maps one
     * RegisterPointListBean.
     */
    @POST
    Observable<Response<List<ClockRegisterDayListBean>>> getRegisterPointList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one RegisterPointListBean, whose nested EmpListBean.ClockListBean is the
     * type saveRegisterPointClock returns.
     */
    @POST
    Observable<Response<RegisterPointListBean>> getRegisterPointLists(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one RegisterSignStatusBean.
     */
    @POST
    Observable<Response<RegisterSignStatusBean>> getRegisterSignStatus(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of GetRegisterStaticChartBean.
     */
    @POST
    Observable<Response<List<GetRegisterStaticChartBean>>> getRegisterStaticChart(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads GetRegisterStatisticListBean rows; registerStatisticList uses
     * RegisterStatisticListBean instead.
     */
    @POST
    Observable<Response<List<GetRegisterStatisticListBean>>> getRegisterStatisticList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of NewGetRegisterStatusCountBean.
     */
    @POST
    Observable<Response<List<NewGetRegisterStatusCountBean>>> getRegisterStatusCountList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of RegisterStatusSecondBean.
     */
    @POST
    Observable<Response<List<RegisterStatusSecondBean>>> getRegisterStatusSecond(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads GetReportOrgTreeBean rows, as searchReportOrgList does.
     */
    @POST
    Observable<Response<List<GetReportOrgTreeBean>>> getReportOrgTree(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one GetSafeEventCountBean.
     */
    @POST
    Observable<Response<GetSafeEventCountBean>> getSafeEventCount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one GetSafeEventDetailBean.
     */
    @POST
    Observable<Response<GetSafeEventDetailBean>> getSafeEventDetail(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of SafeEventListBean.
     */
    @POST
    Observable<Response<List<SafeEventListBean>>> getSafeEventList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of TopNavBarResultBean.
     */
    @POST
    Observable<Response<List<TopNavBarResultBean>>> getSafeEventListAppTitle(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Same signature as ApiService.getSalaryApproveHtml; reads one SingleStringBean.
     */
    @POST
    Observable<Response<SingleStringBean>> getSalaryApproveHtml(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one SalaryDetailsBean, not a list.
     */
    @POST
    Observable<Response<SalaryDetailsBean>> getSalaryDetailsList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one SalaryBean, not a list.
     */
    @POST
    Observable<Response<SalaryBean>> getSalaryList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads SealContentTypeBean rows; that bean's name and id can be changed after arrival.
     */
    @POST
    Observable<Response<List<SealContentTypeBean>>> getSealList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of SelfPhotoEvaluateTypeBean.
     */
    @POST
    Observable<Response<List<SelfPhotoEvaluateTypeBean>>> getSelfPhotoEvaluateTypeList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one ServerTimeBean.
     */
    @POST
    Observable<Response<ServerTimeBean>> getServerTime(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of GetSettlementHomeReportBean.
     */
    @POST
    Observable<Response<List<GetSettlementHomeReportBean>>> getSettlementHomeReport(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one ShareBean.
     */
    @POST
    Observable<Response<ShareBean>> getSharePageUrl(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of ShoeSizeBean.
     */
    @POST
    Observable<Response<List<ShoeSizeBean>>> getShoeSizeList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one GetSignAuthOrgListBean, not a list.
     */
    @POST
    Observable<Response<GetSignAuthOrgListBean>> getSignAuthOrgList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one GetSignCalendarViewBean.
     */
    @POST
    Observable<Response<GetSignCalendarViewBean>> getSignCalendarView(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of SingleOrgEmpListBean.
     */
    @POST
    Observable<Response<List<SingleOrgEmpListBean>>> getSingleOrgEmpList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one SingleTimeCountInfoBean; getTimeCountInfo reads TimeCountInfoBean rows.
     */
    @POST
    Observable<Response<SingleTimeCountInfoBean>> getSingleTimeCountInfo(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one MaintVehInfoBean.
     */
    @POST
    Observable<Response<MaintVehInfoBean>> getSingleVehInfo(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one SmsBean, as ApiService.requestSms does.
     */
    @POST
    Observable<Response<SmsBean>> getSms(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of GetSnowWorkEventBean.
     */
    @POST
    Observable<Response<List<GetSnowWorkEventBean>>> getSnowWorkEventList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of GetSnowWorkEventSelectBean.
     */
    @POST
    Observable<Response<List<GetSnowWorkEventSelectBean>>> getSnowWorkEventSelect(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads one SingleStringBean rather than a numeric type.
     */
    @POST
    Observable<Response<SingleStringBean>> getSnowWorkUnhandleCount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one SpotCheckDetailBean.
     */
    @POST
    Observable<Response<SpotCheckDetailBean>> getSpotCheckDetail(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one StreetBean, not a list.
     */
    @POST
    Observable<Response<StreetBean>> getStreetList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Same signature as ApiService.getSupplierInfoList.
     */
    @POST
    Observable<Response<List<SupplierInfoListBean>>> getSupplierInfoList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of GetSurveyMapGroupBean.
     */
    @POST
    Observable<Response<List<GetSurveyMapGroupBean>>> getSurveyMapGroup(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of SysDicListInfoBean.
     */
    @POST
    Observable<Response<List<SysDicListInfoBean>>> getSysDicListInfo(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of TimeCountInfoBean.
     */
    @POST
    Observable<Response<List<TimeCountInfoBean>>> getTimeCountInfo(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one TodayTraBean.
     */
    @POST
    Observable<Response<TodayTraBean>> getTodayTrajectory(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one GetTypesAndStatusBean.
     */
    @POST
    Observable<Response<GetTypesAndStatusBean>> getTypesAndStatus(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to EntryNoticeCountBean, as getImperfectEmpCount does.
     */
    @POST
    Observable<Response<EntryNoticeCountBean>> getUnFinishEmpCount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads FilePerfectReminderBean rows, as getImperfectEmpList does.
     */
    @POST
    Observable<Response<List<FilePerfectReminderBean>>> getUnFinishEmpList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of GetRegisterStatusOrgBean.
     */
    @POST
    Observable<Response<List<GetRegisterStatusOrgBean>>> getUnPointStatusOrgList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a String payload, while newUpdateEmpCertificateInfo leaves its data as Object.
     */
    @POST
    Observable<Response<String>> getUpdateEmpCertificateInfo(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one GetUserBindVehBean, the same type addUserBindVeh returns.
     */
    @POST
    Observable<Response<GetUserBindVehBean>> getUserBindVeh(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads GetUserBindVehBean rows, as getVehByProjectList does.
     */
    @POST
    Observable<Response<List<GetUserBindVehBean>>> getUserBindVehHisList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads UserImgSaveBean rows; updateUserImgSaveFlag writes with an Object reply.
     */
    @POST
    Observable<Response<List<UserImgSaveBean>>> getUserImgSaveFlag(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of UserMenuBean.
     */
    @POST
    Observable<Response<List<UserMenuBean>>> getUserMenuModel(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads one SingleStringBean.
     */
    @POST
    Observable<Response<SingleStringBean>> getUserNotRead(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one OldTeamBean.
     */
    @POST
    Observable<Response<OldTeamBean>> getUserOldTeam(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads HomePageMenuBean rows, not the GetProcessEventTypeGroupBean that getProcessTypeGroup
     * reads.
     */
    @POST
    Observable<Response<List<HomePageMenuBean>>> getUserProcessTypeGroup(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads ProjectGroupBean rows; getUserProjectAndGroups maps a single ProjectGroupBean.
     */
    @POST
    Observable<Response<List<ProjectGroupBean>>> getUserProjectAndGroup(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one ProjectGroupBean despite the plural name.
     */
    @POST
    Observable<Response<ProjectGroupBean>> getUserProjectAndGroups(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of UserQualityAnalysisMonthBean.
     */
    @POST
    Observable<Response<List<UserQualityAnalysisMonthBean>>> getUserQualityAnalysisMonth(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one GetUserSubmitDailyBean.
     */
    @POST
    Observable<Response<GetUserSubmitDailyBean>> getUserSubmitDaily(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one HomeAlarmBean.
     */
    @POST
    Observable<Response<HomeAlarmBean>> getVehAlarm(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of GetVehBaseListBean.
     */
    @POST
    Observable<Response<List<GetVehBaseListBean>>> getVehBaseList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of GetUserBindVehBean.
     */
    @POST
    Observable<Response<List<GetUserBindVehBean>>> getVehByProjectList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Same signature as ApiService.getVehEquipment.
     */
    @POST
    Observable<Response<VehEquipmentBean>> getVehEquipment(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads CarGroupBean rows, the same shape as ApiService.queryTeam.
     */
    @POST
    Observable<Response<List<CarGroupBean>>> getVehGroup(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of InsuranceListBean.
     */
    @POST
    Observable<Response<List<InsuranceListBean>>> getVehInsuranceList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of CarLocationBean.
     */
    @POST
    Observable<Response<List<CarLocationBean>>> getVehLocation(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one MaintStatistBean, not a list.
     */
    @POST
    Observable<Response<MaintStatistBean>> getVehMaintainList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one GetVehOilAndAlarmBean.
     */
    @POST
    Observable<Response<GetVehOilAndAlarmBean>> getVehOilAndAlarm(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one OilHistroyListBean, the row type of getOilHistroyList.
     */
    @POST
    Observable<Response<OilHistroyListBean>> getVehOilDetailById(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of VehOilTodayBean.
     */
    @POST
    Observable<Response<List<VehOilTodayBean>>> getVehOilTodayList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of InsurancePolicyBean.
     */
    @POST
    Observable<Response<List<InsurancePolicyBean>>> getVehPolicyList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of SearchCarBean.
     */
    @POST
    Observable<Response<List<SearchCarBean>>> getVehSearch(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Same signature as ApiService.getVehStatusCount.
     */
    @POST
    Observable<Response<CarTabCountBean>> getVehStatusCount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Same signature as ApiService.getVehSubsystemList.
     */
    @POST
    Observable<Response<List<SubsystemBean>>> getVehSubsystemList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads TrackCarInfoBean rows; getVehTrajectoryPlus maps one CarTrackToBean.
     */
    @POST
    Observable<Response<List<TrackCarInfoBean>>> getVehTrajectory(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one CarTrackToBean.
     */
    @POST
    Observable<Response<CarTrackToBean>> getVehTrajectoryPlus(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads CarModelBean rows, while getCarType maps one CarTypeBean.
     */
    @POST
    Observable<Response<List<CarModelBean>>> getVehType(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one CarWorkBean.
     */
    @POST
    Observable<Response<CarWorkBean>> getVehWork(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one KlmyVehWorkInfoBean.
     */
    @POST
    Observable<Response<KlmyVehWorkInfoBean>> getVehWorkInfo(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one TaskPlanLineBean.
     */
    @POST
    Observable<Response<TaskPlanLineBean>> getVehicleTaskPlanLine(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one GetWaitingForApproveCountBean, whose total is a String.
     */
    @POST
    Observable<Response<GetWaitingForApproveCountBean>> getWaitingForApproveCount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads GetProcessPerusalMethodBean rows, as getProcessPerusal does.
     */
    @POST
    Observable<Response<List<GetProcessPerusalMethodBean>>> getWaitingReadNoticeList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of WfRoleMemberBean.
     */
    @POST
    Observable<Response<List<WfRoleMemberBean>>> getWfRoleMemberList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of EventProjectFenceBean.
     */
    @POST
    Observable<Response<List<EventProjectFenceBean>>> getWgEventProjectByType(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of WgEventHandleBean.
     */
    @POST
    Observable<Response<List<WgEventHandleBean>>> getWgHandleList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Get-named, but the data is left as Object.
     */
    @POST
    Observable<Response<Object>> getWithdrawContract(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one GetWorkCalendarBean.
     */
    @POST
    Observable<Response<GetWorkCalendarBean>> getWorkCalendar(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of WorkCycleEventBean.
     */
    @POST
    Observable<Response<List<WorkCycleEventBean>>> getWorkCycleEventList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of WorkEmpBean.
     */
    @POST
    Observable<Response<List<WorkEmpBean>>> getWorkEmpList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one GetWorkGridDetailsBean.
     */
    @POST
    Observable<Response<GetWorkGridDetailsBean>> getWorkGridDetails(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of GetWorkGridBean.
     */
    @POST
    Observable<Response<List<GetWorkGridBean>>> getWorkGridList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of WorkGroupListBean.
     */
    @POST
    Observable<Response<List<WorkGroupListBean>>> getWorkGroupList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of WorkStatisticsBean.
     */
    @POST
    Observable<Response<List<WorkStatisticsBean>>> getWorkStatisticsList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to LoginBean, as getLogin does.
     */
    @POST
    Observable<Response<LoginBean>> getWxLogin(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Same signature as ApiService.getYunVehInfo.
     */
    @POST
    Observable<Response<CarYunBean>> getYunVehInfo(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one WebBean through a POST; unlike getH5Version, it keeps the Response
     * wrapper and a caller-set path.
     */
    @POST
    Observable<Response<WebBean>> geth5(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Object reply; grantVehDelete matches it and queryGrantList reads CarGrantBean rows.
     */
    @POST
    Observable<Response<Object>> grantVehAdd(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> grantVehDelete(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Object reply; handleAlarmRecord matches it.
     */
    @POST
    Observable<Response<Object>> handleAlarm(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> handleAlarmRecord(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> handleSafeEvent(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of HistTaskListBean.
     */
    @POST
    Observable<Response<List<HistTaskListBean>>> histTaskList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one HomeOvertimeStaticBean.
     */
    @POST
    Observable<Response<HomeOvertimeStaticBean>> homeOvertimeStatic(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads the data as a String.
     */
    @POST
    Observable<Response<String>> insertPerson(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a String payload rather than a bean.
     */
    @POST
    Observable<Response<String>> judgeReceiveMaterial(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one LcEventSubmitBean, unlike most add calls here, which leave their data
     * as Object.
     */
    @POST
    Observable<Response<LcEventSubmitBean>> lcAddEvent(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of LcAreaSampleListBean.
     */
    @POST
    Observable<Response<List<LcAreaSampleListBean>>> lcAreaSample(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of LcCarList.
     */
    @POST
    Observable<Response<List<LcCarList>>> lcCarList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Object reply; lcClosePermission reads LcClosePermissionBean.
     */
    @POST
    Observable<Response<Object>> lcCloseEvent(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one LcClosePermissionBean.
     */
    @POST
    Observable<Response<LcClosePermissionBean>> lcClosePermission(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of LcDictionaryBean.
     */
    @POST
    Observable<Response<List<LcDictionaryBean>>> lcDictionary(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of LcEmpList.
     */
    @POST
    Observable<Response<List<LcEmpList>>> lcEmpList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one LcEventFinishListBean, while lcEventIngList reads rows.
     */
    @POST
    Observable<Response<LcEventFinishListBean>> lcEventFinishList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of LcEventIngListBean.
     */
    @POST
    Observable<Response<List<LcEventIngListBean>>> lcEventIngList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one LcEventListCountBean.
     */
    @POST
    Observable<Response<LcEventListCountBean>> lcEventListCount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one LcEventProcessBean, not a list.
     */
    @POST
    Observable<Response<LcEventProcessBean>> lcEventProcessList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Object reply; getFollowEventList reads the typed LcFollowEventListBean.
     */
    @POST
    Observable<Response<Object>> lcFollowEvent(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of LcLawListBean.
     */
    @POST
    Observable<Response<List<LcLawListBean>>> lcLawList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of LcNotCloseEventListBean.
     */
    @POST
    Observable<Response<List<LcNotCloseEventListBean>>> lcNotCloseEventList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> lcRegSample(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Untyped Object reply; params carries every value as a String.
     */
    @POST
    Observable<Response<Object>> lcReportLocation(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads LcSampleListBean rows, as lcTodayRecordSampleList does.
     */
    @POST
    Observable<Response<List<LcSampleListBean>>> lcSampleList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of LcSampleStyleConfigBean.
     */
    @POST
    Observable<Response<List<LcSampleStyleConfigBean>>> lcSampleStyleConfig(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> lcSetMainFollow(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Carries no file part, only query entries, and reads an Object reply.
     */
    @POST
    Observable<Response<Object>> lcSupplementEventImage(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads LcSampleListBean rows, the same shape as lcSampleList.
     */
    @POST
    Observable<Response<List<LcSampleListBean>>> lcTodayRecordSampleList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> lcUpdateEventName(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> lcUserView(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one LcWgEventCountBean.
     */
    @POST
    Observable<Response<LcWgEventCountBean>> lcWgEventCount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of ListByDailyBean.
     */
    @POST
    Observable<Response<List<ListByDailyBean>>> listByDaily(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> loginOut(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> maintainBusiness(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one EmployeeCreateBean, whereas newEmployeeUpdate reads Object.
     */
    @POST
    Observable<Response<EmployeeCreateBean>> newEmployeeCreate(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> newEmployeeUpdate(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the data as Object, while getUpdateEmpCertificateInfo reads a String.
     */
    @POST
    Observable<Response<Object>> newUpdateEmpCertificateInfo(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> newUpdateEmpWorkInfo(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one OilAddLeakBean.
     */
    @POST
    Observable<Response<OilAddLeakBean>> oilAddLeak(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one OilAnalyzeBean; singleOilConsume uses SingleOilBean.
     */
    @POST
    Observable<Response<OilAnalyzeBean>> oilConsume(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one OilTrendBean.
     */
    @POST
    Observable<Response<OilTrendBean>> oilConsumeTrend(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> oilSubmit(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of OrgListBean.
     */
    @POST
    Observable<Response<List<OrgListBean>>> orgList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of OvertimeOrgPhotoBean.
     */
    @POST
    Observable<Response<List<OvertimeOrgPhotoBean>>> overtimeOrgPhotoList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of OvertimePhotoListBean.
     */
    @POST
    Observable<Response<List<OvertimePhotoListBean>>> overtimePhotoList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * One file part; a null file leaves no parts and OkHttp rejects the empty multipart body with
     * IllegalStateException. Unlike the other single-file uploads, the data maps to one
     * SingleStringBean.
     */
    @Multipart
    @POST
    Observable<Response<SingleStringBean>> overtimePhotoUpload(@Url String url, @Part MultipartBody.Part file, @Query("authCode") String authCode);

    /**
     * Reads a list of OvertimeStatCalendarBean.
     */
    @POST
    Observable<Response<List<OvertimeStatCalendarBean>>> overtimeStatCalendar(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads OvertimeStatDetailBean rows, a list for a detail.
     */
    @POST
    Observable<Response<List<OvertimeStatDetailBean>>> overtimeStatDetail(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of OvertimeStatListBean.
     */
    @POST
    Observable<Response<List<OvertimeStatListBean>>> overtimeStatList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one OvertimeStatSummaryBean, while overtimeStatisticSummary reads rows of
     * its own class.
     */
    @POST
    Observable<Response<OvertimeStatSummaryBean>> overtimeStatSummary(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of OvertimeStatisticAnalysisBean.
     */
    @POST
    Observable<Response<List<OvertimeStatisticAnalysisBean>>> overtimeStatisticAnalysis(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of OvertimeStatisticListBean.
     */
    @POST
    Observable<Response<List<OvertimeStatisticListBean>>> overtimeStatisticList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of OvertimeStatisticSummaryBean.
     */
    @POST
    Observable<Response<List<OvertimeStatisticSummaryBean>>> overtimeStatisticSummary(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one PersonApproveOvertimeSalaryBean.
     */
    @POST
    Observable<Response<PersonApproveOvertimeSalaryBean>> personApproveOvertimeSalary(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of PersonOvertimeSalaryListBean.
     */
    @POST
    Observable<Response<List<PersonOvertimeSalaryListBean>>> personOvertimeSalaryList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of PersonOvertimeTotalSalaryListBean.
     */
    @POST
    Observable<Response<List<PersonOvertimeTotalSalaryListBean>>> personOvertimeTotalSalaryList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data from an update to one SingleStringBean.
     */
    @POST
    Observable<Response<SingleStringBean>> postProfileUpdate(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Generic Object-reply form, the same shape as ApiService.post, usable for any path whose data
     * the caller does not map.
     */
    @POST
    Observable<Response<Object>> postSingleObject(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads ProcessApproveBean rows back from an approve action.
     */
    @POST
    Observable<Response<List<ProcessApproveBean>>> processApprove(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one HomeMsgBean.
     */
    @POST
    Observable<Response<HomeMsgBean>> projectOverview(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one MaintainLogDetailBean.
     */
    @POST
    Observable<Response<MaintainLogDetailBean>> proxyMaintainLogDetail(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one MaintainLogListBean.
     */
    @POST
    Observable<Response<MaintainLogListBean>> proxyMaintainLogList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one PunchStatisticCountBean.
     */
    @POST
    Observable<Response<PunchStatisticCountBean>> punchStatisticCount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of PunchStatisticListBean.
     */
    @POST
    Observable<Response<List<PunchStatisticListBean>>> punchStatisticList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one QueryBeforeBean.
     */
    @POST
    Observable<Response<QueryBeforeBean>> queryBeforeActivity(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one CompanyInfoBean.
     */
    @POST
    Observable<Response<CompanyInfoBean>> queryCompanyInfo(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one QueryCoreDataBean.
     */
    @POST
    Observable<Response<QueryCoreDataBean>> queryCoreData(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Same signature as ApiService.queryFacility.
     */
    @POST
    Observable<Response<List<FacilityInfoBean>>> queryFacility(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Same signature as ApiService.queryFacilityType.
     */
    @POST
    Observable<Response<List<FacilityTypeBean>>> queryFacilityType(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of CarGrantBean.
     */
    @POST
    Observable<Response<List<CarGrantBean>>> queryGrantList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one IndexAnalysisBean.
     */
    @POST
    Observable<Response<IndexAnalysisBean>> queryIndexAnalysis(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of SevenTrendOilBean.
     */
    @POST
    Observable<Response<List<SevenTrendOilBean>>> queryIndexOilChart(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of OilIndexDetailBean.
     */
    @POST
    Observable<Response<List<OilIndexDetailBean>>> queryIndexOilDetail(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of OilIndexListBean.
     */
    @POST
    Observable<Response<List<OilIndexListBean>>> queryIndexOilList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of SevenTrendGarbageBean.
     */
    @POST
    Observable<Response<List<SevenTrendGarbageBean>>> queryIndexTransferChart(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of TransferIndexDetailBean.
     */
    @POST
    Observable<Response<List<TransferIndexDetailBean>>> queryIndexTransferDetail(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of TransferIndexListBean.
     */
    @POST
    Observable<Response<List<TransferIndexListBean>>> queryIndexTransferList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of PeopleJobBean.
     */
    @POST
    Observable<Response<List<PeopleJobBean>>> queryJobInfo(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one MaintSideMaterialBean, the same type queryMaterialList returns.
     */
    @POST
    Observable<Response<MaintSideMaterialBean>> queryMaterialBeanList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one MaintSideMaterialBean, not a list.
     */
    @POST
    Observable<Response<MaintSideMaterialBean>> queryMaterialList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads PeopleInfoBean rows, the shape ApiService.getEmployeeInfo also reads.
     */
    @POST
    Observable<Response<List<PeopleInfoBean>>> queryPeopleInfo(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one MaintSideProjectBean, as queryProjectList does.
     */
    @POST
    Observable<Response<MaintSideProjectBean>> queryProjectBeanList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one MaintSideProjectBean, not a list.
     */
    @POST
    Observable<Response<MaintSideProjectBean>> queryProjectList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads PeopleRoleBean rows, each a roleName and roleCode.
     */
    @POST
    Observable<Response<List<PeopleRoleBean>>> queryRoleInfo(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of SevenTrendAttendanceBean.
     */
    @POST
    Observable<Response<List<SevenTrendAttendanceBean>>> querySevenTrendAttendance(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of QuerySurveyMapDetailPageBean.
     */
    @POST
    Observable<Response<List<QuerySurveyMapDetailPageBean>>> querySurveyMapDetailPage(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads QuerySurveyMapDrawBean rows, the class saveSurveyMapDraw returns singly.
     */
    @POST
    Observable<Response<List<QuerySurveyMapDrawBean>>> querySurveyMapDrawList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of QuerySurveyMapMainPageBean.
     */
    @POST
    Observable<Response<List<QuerySurveyMapMainPageBean>>> querySurveyMapMainPage(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of QuerySurveyMapMarkByDrawBean.
     */
    @POST
    Observable<Response<List<QuerySurveyMapMarkByDrawBean>>> querySurveyMapMarkByDraw(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one QuerySurveyMapUnFinishBean.
     */
    @POST
    Observable<Response<QuerySurveyMapUnFinishBean>> querySurveyMapUnFinish(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of PeopleProjectBean.
     */
    @POST
    Observable<Response<List<PeopleProjectBean>>> queryUserProject(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of WashIndexChartBean.
     */
    @POST
    Observable<Response<List<WashIndexChartBean>>> queryWashIndexChart(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of WashIndexDetailBean.
     */
    @POST
    Observable<Response<List<WashIndexDetailBean>>> queryWashIndexDetail(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of WashIndexListBean.
     */
    @POST
    Observable<Response<List<WashIndexListBean>>> queryWashIndexList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one ReadMsgReportInfoMethodBean.
     */
    @POST
    Observable<Response<ReadMsgReportInfoMethodBean>> readMsgReportCurrentMethod(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> readProcessPerusal(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> reapplyOvertime(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to LoginBean, as getLogin does.
     */
    @POST
    Observable<Response<LoginBean>> register(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of RegisterOrgStatisticListBean.
     */
    @POST
    Observable<Response<List<RegisterOrgStatisticListBean>>> registerOrgStatisticList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of RegisterStatisticListBean.
     */
    @POST
    Observable<Response<List<RegisterStatisticListBean>>> registerStatisticList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads RegisterStatisticSummaryBean rows, a list for a summary.
     */
    @POST
    Observable<Response<List<RegisterStatisticSummaryBean>>> registerStatisticSummary(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of RegisterStatusStatisticListBean.
     */
    @POST
    Observable<Response<List<RegisterStatusStatisticListBean>>> registerStatusStatisticList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of SafeSelfCheckGetAddrBean.
     */
    @POST
    Observable<Response<List<SafeSelfCheckGetAddrBean>>> safeSelfCheckGetAddr(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one SafeSelfCheckGetInfoBean.
     */
    @POST
    Observable<Response<SafeSelfCheckGetInfoBean>> safeSelfCheckGetInfo(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> saveContract(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> saveEmpNormalClock(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Carries no file part, only query entries, and reads an Object reply.
     */
    @POST
    Observable<Response<Object>> saveGroupPhoto(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> saveOvertime(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> saveQualityEvent(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to the nested RegisterPointListBean.EmpListBean.ClockListBean, the row type
     * inside getRegisterPointLists' reply, so a saved entry has the same shape as the listed ones.
     */
    @POST
    Observable<Response<RegisterPointListBean.EmpListBean.ClockListBean>> saveRegisterPointClock(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> saveRegisterPointStatus(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one QuerySurveyMapDrawBean, the row type of querySurveyMapDrawList.
     */
    @POST
    Observable<Response<QuerySurveyMapDrawBean>> saveSurveyMapDraw(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> saveSurveyMarkDrawMark(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads GetReportOrgTreeBean rows, as getReportOrgTree does.
     */
    @POST
    Observable<Response<List<GetReportOrgTreeBean>>> searchReportOrgList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads SelectAberrantDetailBean rows, a list for a detail.
     */
    @POST
    Observable<Response<List<SelectAberrantDetailBean>>> selectAberrantDetail(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one AlarmCountsBean.
     */
    @POST
    Observable<Response<AlarmCountsBean>> selectAlarmCount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one SelectAlarmListCountKlmyBean.
     */
    @POST
    Observable<Response<SelectAlarmListCountKlmyBean>> selectAlarmListKmlyCount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of AlarmRemindCountBean.
     */
    @POST
    Observable<Response<List<AlarmRemindCountBean>>> selectAlarmRemindModelCountList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of AlarmRemindModelBean.
     */
    @POST
    Observable<Response<List<AlarmRemindModelBean>>> selectAlarmRemindModelList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of AnomalyTypeNameBean.
     */
    @POST
    Observable<Response<List<AnomalyTypeNameBean>>> selectAlarmTypeList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of SelectCollectionTypeBean.
     */
    @POST
    Observable<Response<List<SelectCollectionTypeBean>>> selectCollectionTypeList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of SelectDailyAlarmListBean.
     */
    @POST
    Observable<Response<List<SelectDailyAlarmListBean>>> selectDailyAlarmList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one SelectEachDangerworkCountDatasBean.
     */
    @POST
    Observable<Response<SelectEachDangerworkCountDatasBean>> selectEachDangerworkCountDatas(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one SelectExplainByDangerworkTypeBean.
     */
    @POST
    Observable<Response<SelectExplainByDangerworkTypeBean>> selectExplainByDangerworkType(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of SelectGarbageTypeBean.
     */
    @POST
    Observable<Response<List<SelectGarbageTypeBean>>> selectGarbageTypeList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one SelectHisByDateBean; selectHisByDates maps the home package's
     * SelectHisByDatesBeans.
     */
    @POST
    Observable<Response<SelectHisByDateBean>> selectHisByDate(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one SelectHisByDatesBeans.
     */
    @POST
    Observable<Response<SelectHisByDatesBeans>> selectHisByDates(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of SelectAlarmKlmyBean.
     */
    @POST
    Observable<Response<List<SelectAlarmKlmyBean>>> selectKlmyAlarmList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * A plain query POST with no file parts, yet the data maps to UploadBean rows like the upload
     * calls.
     */
    @POST
    Observable<Response<List<UploadBean>>> selectPhotoFromAppCamera(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads rows of LoginBean.ProjectListBean, the nested type inside the login reply.
     */
    @POST
    Observable<Response<List<LoginBean.ProjectListBean>>> selectProjectInfoByApp(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one QualityAreaInfoBean.
     */
    @POST
    Observable<Response<QualityAreaInfoBean>> selectQualityAreaInfo(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of QualityAreaListBean.
     */
    @POST
    Observable<Response<List<QualityAreaListBean>>> selectQualityAreaList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one SelectRegisterCountBean.
     */
    @POST
    Observable<Response<SelectRegisterCountBean>> selectRegisterCount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Object reply; getClockSet reads ClockSetBean.
     */
    @POST
    Observable<Response<Object>> setClockSet(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Untyped Object reply; the name covers set and cancel, which only the params can tell apart.
     */
    @POST
    Observable<Response<Object>> setOrCancelDefaultProject(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one SingleOilBean.
     */
    @POST
    Observable<Response<SingleOilBean>> singleOilConsume(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one NoticeSingleListBean, not a list.
     */
    @POST
    Observable<Response<NoticeSingleListBean>> singleVehicleAlarmList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one WorkSingleListBean, not a list.
     */
    @POST
    Observable<Response<WorkSingleListBean>> singleVehicleDutyList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one RunSingleListBean, not a list.
     */
    @POST
    Observable<Response<RunSingleListBean>> singleVehicleOperationList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> smallEqptStart(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads rows of CurrentEmpTaskBean.PhotoListBean, the nested type of getCurrentEmpTaskBean's
     * reply.
     */
    @POST
    Observable<Response<List<CurrentEmpTaskBean.PhotoListBean>>> spotClock(@Url String url, @QueryMap Map<String, String> params);

    /**
     * A generic name with a String payload.
     */
    @POST
    Observable<Response<String>> status(@Url String url, @QueryMap Map<String, String> params);

    /**
     * A generic Object-reply action; only the caller's url tells what is submitted.
     */
    @POST
    Observable<Response<Object>> submit(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> submitContract(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> submitPeoplePoint(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one TabCountBean.
     */
    @POST
    Observable<Response<TabCountBean>> tabCount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data from a transfer action to one QualityEventTransferListBean, not Object.
     */
    @POST
    Observable<Response<QualityEventTransferListBean>> transferQualityEvent(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> turnSafeEvent(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one UnLockSealBean.
     */
    @POST
    Observable<Response<UnLockSealBean>> unlockSeal(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one UnReadNoticeBean.
     */
    @POST
    Observable<Response<UnReadNoticeBean>> unreadCount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> upFence(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> updateAlarmRead(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> updateHTEventSample(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> updateInspectionInfo(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> updatePeople(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> updatePeoplePoint(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a String payload, as deleteProjectPayBack does.
     */
    @POST
    Observable<Response<String>> updateProjectPayBack(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> updateQualityUserGroup(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> updateSurveyMapDraw(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one UpdateSurveyMapDrawMarkBean.
     */
    @POST
    Observable<Response<UpdateSurveyMapDrawMarkBean>> updateSurveyMapDrawMark(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a String payload, as deleteUserCid does.
     */
    @POST
    Observable<Response<String>> updateUserCid(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> updateUserImgSaveFlag(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Adds each part of files in order; an empty or null list leaves the multipart body empty and
     * OkHttp throws IllegalStateException. The data maps to UploadBean rows, the same as
     * getFileList.
     */
    @Multipart
    @POST
    Observable<Response<List<UploadBean>>> uploadFileAttachment(@Url String url, @Part List<MultipartBody.Part> files, @Query("authCode") String authCode);

    /**
     * One file part; a null file fails as in getFile. The data maps to UploadFileBean rows, not
     * UploadBean.
     */
    @Multipart
    @POST
    Observable<Response<List<UploadFileBean>>> uploadFileQuality(@Url String url, @Part MultipartBody.Part file, @Query("authCode") String authCode);

    /**
     * Maps the data to one OilStatisticsAnalysisBean.
     */
    @POST
    Observable<Response<OilStatisticsAnalysisBean>> vehOilStatisticsAnalysis(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one OilStatisticsBillBean.
     */
    @POST
    Observable<Response<OilStatisticsBillBean>> vehOilStatisticsBill(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one VehOilStatisticsCountBean.
     */
    @POST
    Observable<Response<VehOilStatisticsCountBean>> vehOilStatisticsCount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of VehOilStatisticsHistoryBean.
     */
    @POST
    Observable<Response<List<VehOilStatisticsHistoryBean>>> vehOilStatisticsHistory(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of VehOilStatisticsListBean.
     */
    @POST
    Observable<Response<List<VehOilStatisticsListBean>>> vehOilStatisticsList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads OilHistroyListBean rows, as getOilHistroyList does.
     */
    @POST
    Observable<Response<List<OilHistroyListBean>>> vehOilStatisticsRank(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one AbnormalAnalyzeBean.
     */
    @POST
    Observable<Response<AbnormalAnalyzeBean>> vehicleAlarmStat(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one NoticeAlarmCountBean.
     */
    @POST
    Observable<Response<NoticeAlarmCountBean>> vehicleAlarmStatisticsCount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of NoticeDataBean.
     */
    @POST
    Observable<Response<List<NoticeDataBean>>> vehicleAlarmStatisticsList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one WorkAnalyzeBean.
     */
    @POST
    Observable<Response<WorkAnalyzeBean>> vehicleAttRate(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one VehicleDutyDailyBean.
     */
    @POST
    Observable<Response<VehicleDutyDailyBean>> vehicleDutyDaily(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one WorkDataCountBean.
     */
    @POST
    Observable<Response<WorkDataCountBean>> vehicleDutyStatisticsCount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of WorkDataBean.
     */
    @POST
    Observable<Response<List<WorkDataBean>>> vehicleDutyStatisticsList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one RunDataCountBean.
     */
    @POST
    Observable<Response<RunDataCountBean>> vehicleOperationStatisticsCount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads a list of RunDataBean.
     */
    @POST
    Observable<Response<List<RunDataBean>>> vehicleOperationStatisticsList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one DriverVehicleOverviewBean.
     */
    @POST
    Observable<Response<DriverVehicleOverviewBean>> vehicleOverview(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one UseAnalyzeBean.
     */
    @POST
    Observable<Response<UseAnalyzeBean>> vehicleUse(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to LoginBean, as getLogin does.
     */
    @POST
    Observable<Response<LoginBean>> verificationCodeLogin(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to WithDrawMaintainApplyBean, as deleteMaintainApply does.
     */
    @POST
    Observable<Response<WithDrawMaintainApplyBean>> withDrawMaintainApply(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Leaves the reply data as Object.
     */
    @POST
    Observable<Response<Object>> withdrawOvertime(@Url String url, @QueryMap Map<String, String> params);

}
