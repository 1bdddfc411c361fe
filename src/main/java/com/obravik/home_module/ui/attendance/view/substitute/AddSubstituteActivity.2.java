package com.obravik.home_module.ui.attendance.view.substitute;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.model.OvertimeDetailBean;
import com.obravik.network_library.model.OvertimeListBean;
import java.util.ArrayList;
import java.util.List;

/**
 * 替人加班界面
 * */
@Route(path = "/home/addSubstituteActivity")
public class AddSubstituteActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {

    EditText etRemark;
    TextView countTextView;

    //工资金额
    private String strMoney;

    private OvertimeDetailBean detailBeanAll;


    //查重方法
    private boolean checkToValues() {

        // Lists are compared by position, so the same entries in a different order count as a
        // change. A size mismatch returns false at once, and two empty lists return true.
        if (check().size() == checks().size()) {
            // checks() rebuilds its whole list from detailBeanAll on every call, so each field
            // test here creates fresh objects.
            for (int i = 0; i < checks().size(); i++) {
                if (!StringUtils.equals(check().get(i).getOrgId(), checks().get(i).getOrgId())) {
                    return false;
                }
                if (!StringUtils.equals(check().get(i).getOvertimeDate(), checks().get(i).getOvertimeDate())) {
                    return false;
                }
                if (!StringUtils.equals(check().get(i).getOvertimeCalc(), checks().get(i).getOvertimeCalc())) {
                    return false;
                }
                if (!StringUtils.equals(check().get(i).getOvertimeDays(), checks().get(i).getOvertimeDays())) {
                    return false;
                }
                if (!StringUtils.equals(check().get(i).getStartOvertime(), checks().get(i).getStartOvertime())) {
                    return false;
                }
                if (!StringUtils.equals(check().get(i).getEndOvertime(), checks().get(i).getEndOvertime())) {
                    return false;
                }
                if (!StringUtils.equals(check().get(i).getOvertimeSalary(), checks().get(i).getOvertimeSalary())) {
                    return false;
                }
                if (!StringUtils.equals(check().get(i).getOvertimeTypeCode(), checks().get(i).getOvertimeTypeCode())) {
                    return false;
                }
                if (!StringUtils.equals(check().get(i).getOvertimeMode(), checks().get(i).getOvertimeMode())) {
                    return false;
                }
                if (!StringUtils.equals(check().get(i).getRemark(), checks().get(i).getRemark())) {
                    return false;
                }
                // Image lists are matched by their Gson JSON text, so both their order and their
                // content must agree. Employee ID lists take no part in this check.
                if (!StringUtils.equals(new Gson().toJson(check().get(i).getImgList()), new Gson().toJson(checks().get(i).getImgList()))) {
                    return false;
                }
            }
        }else return false;
        return true;
    }

    /**
     * Converts detailBeanAll into list entries for the comparison above. Returns an empty list
     * when there is no detail or its overtime list is empty.
     */
    private List<OvertimeListBean> checks(){

        List<OvertimeListBean> overTimeListBeans = new ArrayList<>();


        if (detailBeanAll != null && detailBeanAll.getOvertimeList().size() > 0) {
            for (OvertimeDetailBean bean : detailBeanAll.getOvertimeList()) {
                OvertimeListBean bean1 = new OvertimeListBean();
                List<String> list = new ArrayList<>();
                // A null member list leaves the employee ID list empty rather than null.
                if (bean.getOverTimeMemberListNew() != null)
                    for (int i = 0; i < bean.getOverTimeMemberListNew().size(); i++) {
                        list.add(bean.getOverTimeMemberListNew().get(i).getEmployeeId());
                    }
                bean1.setEmployeeIdList(list);
                bean1.setOrgId(bean.getOrgId());
                bean1.setOvertimeDate(bean.getOvertimeDate());
                // Both the overtimes and the calc fields take getOvertimeCalc(), and both image
                // fields get the same list from the detail.
                bean1.setOvertimes(bean.getOvertimeCalc());
                bean1.setOvertimeCalc(bean.getOvertimeCalc());
                bean1.setOvertimeDays(bean.getOvertimeDays());
                bean1.setStartOvertime(bean.getStartOvertime());
                bean1.setEndOvertime(bean.getEndOvertime());
                bean1.setOvertimeSalary(bean.getOvertimeSalary());
                bean1.setOvertimeType(bean.getOvertimeTypeCode());
                bean1.setOvertimeMode(bean.getOvertimeMode());
                bean1.setRemark(bean.getRemark());
                bean1.setImgUrlList(bean.getImgList());
                bean1.setImgList(bean.getImgList());
                overTimeListBeans.add(bean1);
            }
        }
        return overTimeListBeans;
    }

    /**
     * 监听事件
     */
    private void configEtRemark() {
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String remark = StrUtil.getDefaultValue(etRemark.getText());
                int length = remark.length();
                // Shows the length against a 200 limit, e.g. a 37-character remark gives "37/200".
                countTextView.setText(length + "/200");
                // The save tag is set before saveValue() so it is already true when saving runs on
                // each edit.
                AddSubstituteActivity.setSaveTag(AddSubstituteActivity.this, true);
                saveValue();
            }
        });
    }

    /**
     * Static setter that writes strMoney on the given activity instance.
     */
    public static void rememberMoney(AddSubstituteActivity addSubstituteActivity, String strMoney) {
        addSubstituteActivity.strMoney=strMoney;
    }
}
