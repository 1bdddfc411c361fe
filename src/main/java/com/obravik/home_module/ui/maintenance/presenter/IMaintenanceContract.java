/*
 * Defines the MVP contract for the maintenance screens. It pairs a View that adds nothing to
 * IBaseView with a Presenter bound to that View, which has one request method per backend
 * operation. Callers build an HttpParams, a raw Map or a plain String and often pass a fromTag
 * with it. The activities in this module then branch on that tag in showResult(Object, String) to
 * tell responses apart. Both activities shown here create their presenter as a
 * MaintenancePresenter in initPresenter.
 */
package com.obravik.home_module.ui.maintenance.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface IMaintenanceContract {
    /**
     * Adds no methods of its own, so any screen that implements it only has to satisfy IBaseView
     * to be driven by the Presenter below.
     */
    interface View extends IBaseView {
    }

    /**
     * Typed to View, so a single presenter implementation can serve every maintenance screen that
     * implements the View.
     */
    interface Presenter extends IPresenter<View> {

        /**
         * 从工班长直接接车不需要提交审核的项目获取审核人的下一环节审核人
         *
         * @param httpParams
         */
        void getAuditUser(HttpParams httpParams);
        /**
         * 获取收藏的数量
         */
        void getMarkCount(Map map,String fromTag);

        /**
         * 基础信息-项目列表
         *
         * @param params
         */
        void queryProjectBeanList(HttpParams params);

        /**
         * The plural-named variants, such as queryProjectBeanLists or queryMaterialBeanLists, have
         * exactly the same signature as their singular partners. The compiler cannot catch a call
         * to the wrong one, so choose by name deliberately.
         */
        void queryProjectBeanLists(HttpParams params);

        void getVehMaintainList(HttpParams params);

        /**
         * 基础信息-项目列表
         *
         * @param params
         */
        void queryProjectList(HttpParams params);

        /**
         * 基础信息-材料信息列表
         *
         * @param params
         */
        void queryMaterialBeanList(HttpParams params);

        /**
         * 基础信息-材料信息列表
         *
         * @param params
         */
        void queryMaterialBeanLists(HttpParams params);

        /**
         * 基础信息-材料信息列表
         *
         * @param params
         */
        void queryMaterialList(HttpParams params);

        /**
         * 检查是否参加过终考
         *
         * @param params
         */
        void finalExam(HttpParams params);

        /**
         * 修保厂申请上传图片
         *
         * @param httpParams
         */
        void uploadPhoto(MultipartBody.Part httpParams, HttpParams params, String fromTag);

        /**
         * 历史派工列表
         *
         * @param httpParams
         */
        void histTaskList(HttpParams httpParams);

        /**
         * Like the other approval-flow calls, this takes a raw Map instead of HttpParams, so the
         * implementation decides how the map is encoded.
         */
        void maintainReject(Map params, String fromTag);

        /**
         * 代维单位维修订单审核详情
         *
         * @param params
         */
        void auditDetail(HttpParams params);

        //最后一次操作的数据
        void getLastEditHistory(HttpParams params);

        /**
         * 保养日志列表
         *
         * @param params
         */
        void getMaintainLogList(Map params,String fromTag,boolean isScroll);

        /**
         * Overload of the Map-based getMaintainLogList that takes HttpParams and no isScroll flag.
         * MaintStatisticDetailActivity calls this form with the tag "getMaintainLogList" and casts
         * the result to MaintainLogListBeans.
         */
        void getMaintainLogList(HttpParams params,String fromTag);

        void getOrderTurnAuditUser(HttpParams httpParams,String fromTag);

        /**
         * Takes a ready-made String instead of HttpParams, so the caller does the encoding.
         */
        void getMaintainLogApproval(String params);

        /**
         * 维修保养列表
         *
         * @param httpParams
         */
        void repairList(HttpParams httpParams);

        /**
         * 根据公司获取代维单位列表
         *
         * @param httpParams
         */
        void getManufactorList(HttpParams httpParams);

        /**
         * String overload of getManufactorList. It has no fromTag, unlike most String-based
         * methods here.
         */
        void getManufactorList(String data);

        /**
         * 获取设备列表
         *
         * @param httpParams
         */
        void getFacilityList(HttpParams httpParams,String fromTag);

        void getFacilityLists(HttpParams httpParams,String fromTag);

        //根据车架号 二维码获取设备详情
        void getSingleVehInfo(HttpParams httpParams);

        /**
         * 获取设备详情
         *
         * @param httpParams
         */
        void getFacilityDetails(HttpParams httpParams);

        /**
         * 修保厂申请设备
         *
         * @param httpParams
         */
        void applyMaintain(HttpParams httpParams);

        /**
         * 领取代维单位列表
         *
         * @param httpParams
         */
        void getMaintainList(HttpParams httpParams);

        void acceptVeh(HttpParams httpParams);

        /**
         * 审核
         *
         * @param httpParams
         */
        void audit(HttpParams httpParams, String fromTag);

        /**
         * 审核撤回
         *
         * @param httpParams
         */
        void auditRollback(HttpParams httpParams);

        /**
         * Same signature as getAllVehLists just below it, so a swapped call still compiles.
         */
        void getAllVehList(HttpParams httpParams, String fromTag);

        void getAllVehLists(HttpParams httpParams, String fromTag);

        /**
         * 代维单位盖章
         *
         * @param httpParams
         */
        void turn(String httpParams, String fromTag);

        /**
         * 二次维保
         *
         * @param httpParams
         */
        void getMaintainCount(HttpParams httpParams);

        /**
         * 流程-审核通过重提申请代维
         *
         * @param httpParams
         */
        void maintainResubmit(HttpParams httpParams, String fromTag);

        /**
         * 流程-审核通过重提申请代维提交到终考撤回
         *
         * @param httpParams
         */
        void passToFinalExamReject(HttpParams httpParams, String fromTag);

        /**
         * 代维日志列表
         */
        void getMaintainListCount();

        /**
         * 获取保养代维单位列表
         *
         * @param httpParams
         */
        void getMaintainLists(HttpParams httpParams);

        /**
         * 获取审批流程列表
         *
         * @param params
         */
        void getApproveList(Map params, String fromTag);

        /**
         * 流程-修保厂审核退回代维
         *
         * @param params
         */
        void maintainWithdraw(Map params, String fromTag);

        /**
         * 流程-修保厂审核
         *
         * @param params
         */
        void maintainPass(Map params, String fromTag);

        /**
         * 申请维保收回
         *
         * @param httpParams
         */
        void withDrawMaintainApply(HttpParams httpParams, String fromTag);

        /**
         * 申请维保删除
         *
         * @param httpParams
         */
        void deleteMaintainApply(HttpParams httpParams, String fromTag);

        //判断是否可以进行材料领用操作
        void judgeReceiveMaterial(String httpParams, String fromTag);

        void getBindSupplierList(String httpParams, String fromTag);

        void getMyselfMaterialList(HttpParams httpParams,String fromTag);

        void getMyselfMaterialLists(HttpParams httpParams,String fromTag);

        /**
         * isScroll is carried through to the implementation. The HttpParams-only
         * proxyMaintainLogLists has no such flag.
         */
        void proxyMaintainLogList(HttpParams httpParams,boolean isScroll);

        void proxyMaintainLogLists(HttpParams httpParams);

        void proxyMaintainLogDetail(HttpParams httpParams);

        void addProxyMaintainLog(HttpParams httpParams);

        /**
         * Carries no request parameters, only two tag strings.
         */
        void abandonAction(String tag,String caseTag);

        /**
         * Multi-file counterpart of uploadPhoto: it takes a list of parts instead of a single
         * part.
         */
        void uploadPhotos(List<MultipartBody.Part> parts, HttpParams httpParams, String fromTag);

        void getAuditAmount(String fromTag);

        void getSpotCheckDetail(HttpParams params,String fromTag);

        /**
         * MaintStatisticActivity calls this with the tag "getMaintainOverview" and casts the
         * result it receives to MaintainBeans.
         */
        void getMaintainOverview(HttpParams params,String fromTag);

        /**
         * MaintStatisticActivity sends its paged settlement query through this method and casts
         * the result to MaintainSettlementListBeans.
         */
        void getMaintainSettlementList(HttpParams params,String fromTag);

        void deleteProxyMaintainLog(HttpParams params);
        /**
         * Takes only a tag and no request parameters.
         */
        void queryTeam(String fromTag);
    }
}
