/*
 * Read-only contract details for one employee, identified by the routed employeeId.
 * initEventAndData injects the routed extras and then binds the views. isStart builds the request
 * path from the id and asks the presenter. The reply tagged GET_NEW_EMPLOYEE_DETAILS_URL is
 * written into the views by setDefaultValue. employeeId is set only by ARouter.inject; if it is
 * still empty when isStart runs, no request is made.
 */
package com.obravik.contacts_module.ui.personnel.inside;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.HorizontalView;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.personnel.presenter.IPersonnelContract;
import com.obravik.contacts_module.ui.personnel.presenter.PersonnelPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.contacts.EmployeeInfoBean;

/**
 * 类描述 -- 合同信息
 */
@Route(path = "/contacts/contractInformationActivity")
public class ContractInformationActivity extends BaseMvpActivity<IPersonnelContract.Presenter> implements IPersonnelContract.View {

    private TextView tipsTextView;
    private HorizontalView contractNoView;
    private HorizontalView personStateView;
    private HorizontalView contractTypeView;
    private HorizontalView contractTimesView;
    private HorizontalView contractCompanyView;
    private HorizontalView contractStartTimeView;
    private HorizontalView contractEndTimeView;
    private HorizontalView contractYearView;
    private HorizontalView probationPeriodView;
    private HorizontalView confirmationDateView;
    private HorizontalView leaveDateView;

    /**
     * Filled from the route extra "employeeId" by ARouter.inject, not by the constructor.
     */
    @Autowired(name = "employeeId")
    public String employeeId;

    @Override
    public int getLayoutId() {
        return R.layout.ac_contract_information;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Injection comes first so that employeeId holds the routed value before anything reads
        // it.
        ARouter.getInstance().inject(this);
        initView();
    }

    @Override
    public void isStart() {
        // A null or empty id sends no request, and the views keep their layout defaults.
        if (!StringUtils.isEmpty(employeeId)){
            // The id is appended to the path, so "42" becomes "/salary/app/employeeInfo/42"; the
            // constant is the tag that showResult checks.
            String url = "/salary/app/employeeInfo/" + employeeId;
            mPresenter.getNewToEmployeeDetails(url, URLs.GET_NEW_EMPLOYEE_DETAILS_URL);
        }
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public IPersonnelContract.Presenter initPresenter() {
        return new PersonnelPresenter(this);
    }

    @Override
    public void showResult(Object result, String tag) {
        if (URLs.GET_NEW_EMPLOYEE_DETAILS_URL.equals(tag)) {
            // A null reply is skipped; a reply of another type would throw on this cast.
            EmployeeInfoBean data = (EmployeeInfoBean) result;
            if (data != null) {
                setDefaultValue(data);
            }
        }
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * Must run before setDefaultValue, because every view field used there is assigned here.
     */
    private void initView() {
        tipsTextView = findViewById(R.id.tipsTextView);
        contractNoView = findViewById(R.id.contractNoView);
        personStateView = findViewById(R.id.personStateView);
        contractTypeView = findViewById(R.id.contractTypeView);
        contractTimesView = findViewById(R.id.contractTimesView);
        contractCompanyView = findViewById(R.id.contractCompanyView);
        contractStartTimeView = findViewById(R.id.contractStartTimeView);
        contractEndTimeView = findViewById(R.id.contractEndTimeView);
        contractYearView = findViewById(R.id.contractYearView);
        probationPeriodView = findViewById(R.id.probationPeriodView);
        confirmationDateView = findViewById(R.id.confirmationDateView);
        leaveDateView = findViewById(R.id.leaveDateView);
    }

    /**
     * 设置默认值
     */
    private void setDefaultValue(EmployeeInfoBean data) {
        if (data == null){
            return;
        }

        // "0" maps to on job, "1" to left and "2" to pending entry; any other value, including
        // null, falls through to pending leave.
        String enableFlag = data.getEnableFlag();
        String personState = TextUtils.equals(enableFlag, "0") ? "在职" :
                TextUtils.equals(enableFlag, "1") ? "离职" :
                        TextUtils.equals(enableFlag, "2") ? "待入职" : "待离职";
        personStateView.setText(personState);
        EmployeeInfoBean.EmpContractBean empContract = data.getEmpContract();
        // Without a contract only the employment state is shown, and every other field keeps its
        // layout default.
        if (empContract != null) {
            String contractNo = empContract.getContractNo();
            // The tip is visible only when the contract number is empty.
            tipsTextView.setVisibility(TextUtils.isEmpty(contractNo) ? View.VISIBLE : View.GONE);
            contractNoView.setText(StrUtil.getDefaultValue(contractNo));
            contractTypeView.setText(StrUtil.getDefaultValue(empContract.getContractTypeName()));
            contractCompanyView.setText(StrUtil.getDefaultValue(empContract.getContractCompanyName()));
            contractStartTimeView.setText(StrUtil.getDefaultValue(empContract.getContractStartDate()));
            contractEndTimeView.setText(StrUtil.getDefaultValue(empContract.getContractEndDate()));
            contractYearView.setText(StrUtil.getDefaultValue(empContract.getContractPeriod()));
            probationPeriodView.setText(StrUtil.getDefaultValue(empContract.getContractProbationPeriod()));
            confirmationDateView.setText(StrUtil.getDefaultValue(empContract.getContractProbationDate()));
            // The departure date comes from the employee, not the contract, but it is set only
            // when a contract is present.
            leaveDateView.setText(StrUtil.getDefaultValue(data.getDepartureDate()));
        }

    }
}
