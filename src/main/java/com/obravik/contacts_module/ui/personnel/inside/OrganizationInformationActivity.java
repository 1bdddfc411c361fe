/*
 * Lets the user edit an employee's organization entries. isStart loads the employee's details
 * using the ARouter-injected employeeId, and setDefaultValue hands the list of entries to the
 * adapter. When an item is tapped, selectItem is set to that adapter element. Position 0 opens an
 * org-tree picker whose result, handled in onActivityResult, rewrites the item's business group.
 * Position 1 opens a job dialog whose list is fetched lazily from the "YGZW" dictionary. Every
 * edit changes selectItem in place and refreshes the adapter. Submit sends the item's id, empId,
 * busGroupId and jobCode through orgUpdate. After a business-group change, the showConfirmDialog
 * flag makes the user confirm once before anything is sent.
 */
package com.obravik.contacts_module.ui.personnel.inside;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.PinYinSelectDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.personnel.adapter.OrganizationInformationAdapter;
import com.obravik.contacts_module.ui.personnel.presenter.IPersonnelContract;
import com.obravik.contacts_module.ui.personnel.presenter.PersonnelPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.contacts.DictListBean;
import com.obravik.network_library.model.contacts.EmployeeInfoBean;
import com.obravik.network_library.model.people.GetReportOrgTreeBean;

import toast.ToastUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/contacts/organizationInformationActivity")
public class OrganizationInformationActivity extends BaseMvpActivity<IPersonnelContract.Presenter>
        implements IPersonnelContract.View {
    private RecyclerView recyclerView;
    private OrganizationInformationAdapter organizationInformationAdapter;
    private String TAG = OrganizationInformationActivity.class.getSimpleName();
    @Autowired(name = "employeeId")//员工ID
    public String employeeId;

    private Button submitButton;
    private String orgId = "";
    /**
     * This is the item most recently tapped in the adapter, and it is the same object as the
     * adapter element, so setters on it change what the list shows. Once it is non-null, leaving
     * the screen asks for confirmation, even if nothing was actually edited.
     */
    private EmployeeInfoBean.EmpOrgListBean selectItem;
    private String DICTLIST_TYPE = "YGZW";
    /**
     * This stays null until the dictionary response arrives, so any code that reads it has to
     * handle it being empty.
     */
    private List<DictListBean> workList;
    /**
     * The job currently marked as chosen. It is first taken from the main-occupation entry and is
     * then replaced by each pick in the job dialog.
     */
    private DictListBean workDictListBean;
    /**
     * This is set to true when a new business group is picked, and set back to false only when the
     * warning dialog is confirmed.
     */
    private boolean showConfirmDialog = false;//是否显示处理弹框

    /**
     * 字典接口
     */
    private void getDictList() {
        Map<String, String> workMap = new HashMap<>();
        workMap.put("dataType", DICTLIST_TYPE);
        mPresenter.dictList(workMap, DICTLIST_TYPE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_organzation_information;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        recyclerView = findViewById(R.id.recyclerView);

        organizationInformationAdapter = new OrganizationInformationAdapter();
        recyclerView.setAdapter(organizationInformationAdapter);
        // The adapter reports which part of a row was tapped. Position 0 is the organization and
        // position 1 is the job. Any other position only updates selectItem.
        organizationInformationAdapter.setHorizontalViewClickInterface((position, bean) -> {
            selectItem = bean;
            if (position == 0) {
                //主体、组织机构
                orgId = selectItem.getOrgId();
                String projectId = Storage.getInstance().getProjectId();
                if (TextUtils.isEmpty(projectId)) {
                    ToastUtils.show("项目Id不能为空");
                    return;
                }
                // Request code 136 is the value that onActivityResult checks for before it accepts
                // the returned tree node.
                ARouter.getInstance().build("/contacts/OrgTreeSelectActivity")
                        .withString("searchProjectId", projectId)
                        .navigation(OrganizationInformationActivity.this,
                                136);
            } else if (position == 1) {
                // On the first tap no list exists yet. The dictionary request is sent, and the
                // dialog is opened later from showResult once the list arrives.
                if (CollectionUtils.isEmpty(workList)) {
                    getDictList();
                } else {
                    showMyDialog();
                }

            }

        });

        submitButton = findViewById(R.id.submitButton);
        submitButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The checks run in order, and the first missing value shows its message and stops
                // the submit.
                if (selectItem == null) {
                    ToastUtils.show("暂无修改，无须提交");
                    return;
                }
                String busGroupId = selectItem.getBusGroupId();
                if (TextUtils.isEmpty(busGroupId)) {
                    ToastUtils.show("项目业务组不能为空");
                    return;
                }
                EmployeeInfoBean.EmpOrgListBean.EmpJobBean empJob = selectItem.getEmpJob();
                if (empJob == null) {
                    ToastUtils.show("岗位不能为空");
                    return;
                }
                // While the flag is set, the first tap only shows the warning. Confirming clears
                // the flag, so the next tap submits, while cancelling keeps the flag set.
                if (showConfirmDialog) {
                    showConfirmDialog();
                    return;
                }
                Map<String, String> map = new HashMap<>();
                // A missing id is replaced by StrUtil's default value instead of being put into
                // the map as null.
                String id = StrUtil.getDefaultValue(selectItem.getId());
                map.put("id", id);
                map.put("empId", employeeId);
                map.put("busGroupId", selectItem.getBusGroupId());
                String jobCode = StrUtil.getDefaultValue(empJob.getJobCode());
                map.put("jobCode", jobCode);
                mPresenter.orgUpdate(map, "orgUpdate");
            }
        });

        View rootView = findViewById(R.id.auto_toolbar);
        rootView.findViewById(R.id.left_btn).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                MLog.e(TAG, "showConfirmDialog：" + showConfirmDialog + ",selectItem:" + selectItem);
                if (selectItem == null) {
                    finish();
                } else {
                    onFinish();
                }
            }
        });
    }

    @Override
    public void isStart() {
        // With no employeeId no request is made, and the list stays empty.
        if (!StringUtils.isEmpty(employeeId)) {
            String params = "/salary/app/employeeInfo/" + employeeId;
            mPresenter.getNewToEmployeeDetails(params, URLs.GET_NEW_EMPLOYEE_DETAILS_URL);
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
            EmployeeInfoBean bean = (EmployeeInfoBean) result;
            if (bean == null) return;
            setDefaultValue(bean);
        } else if (TextUtils.equals(tag, DICTLIST_TYPE)) {
            // This is an unchecked cast, and the list is kept so later job taps do not fetch it
            // again.
            workList = (List<DictListBean>) result;
            showMyDialog();
        } else if (TextUtils.equals(tag, "orgUpdate")) {
            //修改员工结果返回
            EventBusUtils.post(-1157, "");
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a different request code or missing data leaves the item unchanged.
        if (resultCode == RESULT_OK && requestCode == 136 && data != null) {
            Serializable serializableExtra = data.getSerializableExtra("Result");
            if (serializableExtra instanceof GetReportOrgTreeBean) {
                GetReportOrgTreeBean getReportOrgTreeBean = (GetReportOrgTreeBean) serializableExtra;
                if (getReportOrgTreeBean == null) return;
                if (selectItem == null) return;
                // The node's code becomes both the business group id and the org id, and the
                // node's text becomes the displayed group name.
                selectItem.setBusGroupId(getReportOrgTreeBean.getCode());
                selectItem.setOrgId(getReportOrgTreeBean.getCode());
                selectItem.setBusGroupName(getReportOrgTreeBean.getText());
                showConfirmDialog = true;
                organizationInformationAdapter.notifyDataSetChanged();
            }
        }

    }

    private void setDefaultValue(EmployeeInfoBean bean) {
        List<EmployeeInfoBean.EmpOrgListBean> empOrgList = bean.getEmpOrgList();
        if (CollectionUtils.isNotEmpty(empOrgList)) {
            // Only entries whose main occupation is "1" and that have a job set workDictListBean.
            // If several match, the last one wins.
            for (EmployeeInfoBean.EmpOrgListBean empOrgBean : empOrgList) {
                boolean mainContentEquals = TextUtils.equals(empOrgBean.getMainOccupation(), "1");
                if (mainContentEquals) {
                    EmployeeInfoBean.EmpOrgListBean.EmpJobBean empJob = empOrgBean.getEmpJob();
                    if (empJob != null) {
                        workDictListBean = new DictListBean(empJob.getJobCode(), empJob.getJobName());
                        // If the dictionary has not loaded yet this returns at once, and
                        // showMyDialog applies the marking later when it calls setSelectPosition.
                        setSelectPosition();
                    }
                }

            }
            organizationInformationAdapter.setNewData(empOrgList);
        }
    }

    private void setSelectPosition() {
        if (CollectionUtils.isEmpty(workList)) return;
        //设置选中
        if (workDictListBean == null) return;
        // Every entry is set explicitly, so any entry whose dataCode equals the chosen code is
        // selected and every other entry is cleared. This includes marks left over from earlier
        // picks.
        for (DictListBean dictListBean : workList) {
            boolean sortCodeEquals = TextUtils.equals(workDictListBean.getDataCode(), dictListBean.getDataCode());
            if (sortCodeEquals) {
                dictListBean.setSelect(true);
            } else {
                dictListBean.setSelect(false);
            }
        }
    }

    private void onFinish() {
        PubDialog dialog = new PubDialog(OrganizationInformationActivity.this);
        dialog.setTitle("信息未保存");
        dialog.setMessage("修改的信息未保存，是否保存？（点击提交可以保存已修改信息）");
        dialog.setConfirm("确定");
        dialog.setCancel("取消");
        // Confirm only closes the dialog and keeps the user on the screen to submit. Cancel closes
        // the dialog and the activity, discarding the edits.
        dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                dialog.dismiss();
            }
        });
        dialog.setCancelCallback(()->{
                    dialog.dismiss();
                    finish();
                });

        dialog.show();
    }

    /**
     * 业务状态的提示
     */
    private void showConfirmDialog() {
        if (showConfirmDialog) {
            PubDialog dialog = new PubDialog(OrganizationInformationActivity.this);
            dialog.setTitle("提示");
            dialog.setMessage("项目业务组提交后不可更改,请确认后再保存");
            dialog.setConfirm("确认");
            dialog.setCancel("取消");
            dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    showConfirmDialog = false;
                    dialog.dismiss();
                }
            });
            dialog.setCancelCallback(()->{
                        dialog.dismiss();
                    });
            dialog.show();
        }
    }


    private void showMyDialog() {
        if (CollectionUtils.isEmpty(workList)) return;
        setSelectPosition();
        PinYinSelectDialog pinYinSelectDialog = new PinYinSelectDialog<>(this);
        pinYinSelectDialog.show();
        pinYinSelectDialog.setSearchEditTextHint("请输入岗位");
        pinYinSelectDialog.setData(workList);
        // The pick becomes a new EmpJobBean. Its name comes from dataName, its job level from
        // field2, its type label from field1 through getJobLevelFromMap, and its code from
        // dataCode. The bean replaces the item's existing job.
        pinYinSelectDialog.setOnItemClickListener((list, position) -> {
            Object obj = list.get(position);
            if (obj instanceof DictListBean) {
                workDictListBean = (DictListBean) obj;
                EmployeeInfoBean.EmpOrgListBean.EmpJobBean empJobBean = new EmployeeInfoBean.EmpOrgListBean.EmpJobBean();
                empJobBean.setJobName(StrUtil.getDefaultValue(workDictListBean.getDataName()));
                String field2= StrUtil.getDefaultValue(workDictListBean.getField2());
                empJobBean.setJobLevel(field2);
                String field1 = workDictListBean.getField1();
                String jobLevel = getJobLevelFromMap(field1);
                empJobBean.setJobTypeName(jobLevel);
                String dataCode = StrUtil.getDefaultValue(workDictListBean.getDataCode());
                empJobBean.setJobCode(dataCode);
                // workDictListBean has already been updated at this point, even when no item is
                // selected.
                if (selectItem != null) {
                    selectItem.setEmpJob(empJobBean);
                    organizationInformationAdapter.notifyDataSetChanged();
                }
            }
            // The dialog is dismissed whatever the tapped object turned out to be.
            pinYinSelectDialog.dismiss();

        });
    }

    private String getJobLevelFromMap(String key) {
        // The keys "1" to "5" map to fixed category labels. An empty, null or unknown key gives
        // "", so a field1 of "2" yields the second label.
        if (TextUtils.isEmpty(key)) return "";
        Map<String, String> map = new HashMap<>();
        map.put("1", "管理类");
        map.put("2", "生产类");
        map.put("3", "驾驶类");
        map.put("4", "劳务类");
        map.put("5", "实习类");
        if (map.containsKey(key)) {
            return map.get(key);
        }
        return "";
    }

    @Override
    public void onBackPressed() {
        // This matches the toolbar's back button, so the system back key also asks before
        // discarding edits.
        if (selectItem == null) {
            super.onBackPressed();
        } else {
            onFinish();
        }

    }

    @Override
    public void showError(String errMsg) {

    }
}
