/*
 * Defines the contract between the personnel screens and their presenter. View adds no methods of
 * its own to IBaseView. Presenter lists the requests a screen can start. Every one returns void,
 * so a screen gets its results back through view callbacks rather than return values.
 * WaitLeaveOutsideActivity, for example, receives them in showResult(result, code) and matches
 * them by code strings such as "codeEmployeeList". Requests take their inputs either as HttpParams
 * or as maps; many also take a code string, and some take a showDialog flag.
 */
package com.obravik.contacts_module.ui.personnel.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface IPersonnelContract {

    /**
     * Empty, so a screen that implements it needs only what IBaseView requires.
     */
    interface View extends IBaseView {
    }

    /**
     * Bound to View through IPresenter's type parameter, so a presenter of this contract works
     * with views of this contract.
     */
    interface Presenter extends IPresenter<View> {
        /**
         * The caller sets showDialog for each request; findSalaryEmpList, processApprove,
         * searchReportOrgList and getUnFinishEmpList also take this flag.
         */
        void getEmployeeSummary(HttpParams httpParams, boolean showDialog);

        /**
         * Overloaded by the version below, which also takes request params and a code.
         */
        void uploadPhoto(MultipartBody.Part imagePart);

        /**
         * Map<String, Object> accepts only a map declared with exactly that type, while the
         * Map<String, ?> parameters used elsewhere also accept, for example, a Map<String,
         * String>.
         */
        void employeeTransferAdd(Map<String, Object> params, String code);

        void findSalaryEmpList(Map<String, ?> params, String code, boolean showDialog);

        /**
         * Overloaded by the version below, which adds a code.
         */
        void employeeStatisticSummary(HttpParams httpParams);

        void getOrgEmpSummary(boolean isReportOrg, String code);

        void employeeStatisticList(HttpParams httpParams);

        void getOrgEmpCountList(HttpParams httpParams);

        void getOrgEmpList(HttpParams httpParams);

        void basicUpdate(Map<String, Object> params, String code);

        void employeeStatisticSummary(HttpParams httpParams, String code);

        void uploadPhotos(List<MultipartBody.Part> imagePart, HttpParams httpParams, String code);

        void editEmpPhoto(Map<String, ?> params, String code);

        void contractBody(HttpParams params);

        void uploadPhoto(MultipartBody.Part imagePart, HttpParams httpParams, String code);

        void employeeLeave(HttpParams params);

        void dictList(Map<String, ?> params, String code);

        void checkEmpEditAuth(String projectId);

        void contractType(HttpParams httpParams);

        void employeeTransfer(HttpParams httpParams);

        void newEmployeeUpdate(Map<String, Object> params, String code);

        void getInsuranceTypeList(String code);

        void newUpdateEmpWorkInfo(Map<String, ?> params, String code);

        void insertPerson(Map<String, Object> params, String code);

        void uploadFileForOCR(MultipartBody.Part file, int type, String paramKey);

        void newEmployeeCreate(Map<String, Object> bodyMap, String code);

        void createUserContact(HttpParams params);

        void busTree(Map<String, Object> params, String code);

        void getClothesSizeImg(String code);

        void contractNo(HttpParams httpParams);

        void getEmpDriveTimeOutNum(String s);

        void checkPhone(HttpParams params);

        /**
         * WaitLeaveOutsideActivity uses this for the first load, swipe refresh, load-more and the
         * refresh event.
         */
        void getEmployeeList(HttpParams params);

        void newUpdateEmpCertificateInfo(Map<String, ?> params, String code);

        void getClothesSizeList(String code);

        void getEmpOrgTreeWithAuth(Map<String, ?> params, String code);

        void orgUpdate(Map<String, ?> params, String code);

        void getEmployeeWork(HttpParams params);

        void getNewToEmployeeDetails(String employeeId, String code);

        void getImperfectEmpCount(HttpParams httpParams);

        void getAuth(Map<String, ?> params, String code);

        void getNewEmployeeDetails(Map<String, ?> params, String code);

        void getShoeSizeList(String code);

        void getAllConfig(Map<String, ?> params, String code);

        void getProjectSpecialEmpList(Map<String, ?> params, String code, boolean isOrg);

        void createWorkNo(HttpParams httpParams);

        void getImperfectEmpList(HttpParams httpParams, boolean isTop);

        void processApprove(Map<String, Object> params, String code, boolean showDialog);

        void getUnFinishEmpCount(Map<String, Object> bodyMap, String code);

        void getUpdateEmpCertificateInfo(Map<String, Object> params, String code);

        void orgList(String orgCode);

        /**
         * WaitLeaveOutsideActivity uses this only when the search text changes, passing the same
         * parameters it gives getEmployeeList.
         */
        void getEmployeeLists(HttpParams httpParams);

        void getWaitingForApproveCount(Map<String, Object> bodyMap, String code);

        void getReportOrgTree(Map<String, ?> params, String code);

        void searchReportOrgList(Map<String, ?> params, String code, boolean showDialog);

        void getUnFinishEmpList(Map<String, Object> params, String code, boolean showDialog);
    }
}
