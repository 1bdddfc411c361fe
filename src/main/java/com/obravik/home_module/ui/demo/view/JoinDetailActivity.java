/*
 * Shows one join application, passed in the intent extras under "item", and lets a reviewer
 * approve or reject it. For a pending application (approval status "1") the bottom buttons stay
 * visible, and the reviewer must pick one or more fleet groups and one job from two selection
 * dialogs; for any other status the stored group and job are shown read-only. Each dialog's list
 * is fetched on first use: a tap sends a presenter request, and showResult(result, action) fills
 * the dialog and opens it. Confirming sends auditApplyJoin with status "3" or "4". An empty result
 * then posts event -1137 so the list screen reloads, and this screen closes.
 */
package com.obravik.home_module.ui.demo.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.demo.presenter.DemoPresenter;
import com.obravik.home_module.ui.demo.presenter.IDemoContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.demo.ApplyJoinBean;
import com.obravik.network_library.model.people.PeopleJobBean;
import com.obravik.network_library.model.team.CarGroupBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JoinDetailActivity extends BaseMvpActivity<IDemoContract.Presenter> implements IDemoContract.View {

    TextView textName;
    TextView textPhone;
    TextView textDate;
    TextView textPro;
    TextView textCar;
    LinearLayout linCarGroup;
    TextView textJob;
    LinearLayout linJob;
    Button btnOk;
    Button btnOff;
    LinearLayout linBottom;
    TextView textCompany;
    TextView textCompanyCode;
    TextView textUser;
    /**
     * Application under review. It is read from the extras, and its id is sent as applyId when
     * auditing.
     */
    private ApplyJoinBean item;
    private MySelectDialog<CarGroupBean> dialogTeam;
    private MySelectDialog<PeopleJobBean> dialogJob;
    /**
     * Ids of the groups checked in dialogTeam. The list is rebuilt on each click in that dialog
     * and sent as vehGroupIdList on approval.
     */
    private List<String> teamIdList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_join_detail;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {

        // Views are bound before the extras check, so the fields exist even when the method
        // returns early.
        initViews();
        if (null == getIntent() || null == getIntent().getExtras()) {
            return;
        }
        item = (ApplyJoinBean) getIntent().getExtras().getSerializable("item");
        textName.setText(StringUtils.isEmpty(item.getApplicantName()) ? "" : item.getApplicantName());
        textPhone.setText(StringUtils.isEmpty(item.getApplicantMobile()) ? "" : item.getApplicantMobile());
        textDate.setText(StringUtils.isEmpty(item.getApplyTime()) ? "" : item.getApplyTime());
        textPro.setText(StringUtils.isEmpty(item.getCompanyName()) ? "" : item.getCompanyName());
        textCompanyCode.setText(StringUtils.isEmpty(item.getOrganizationalCode()) ? "" : item.getOrganizationalCode());
        textUser.setText(StringUtils.isEmpty(item.getOrganizationalCode()) ? "" : item.getOrganizationalCode());
        textCompany.setText(StringUtils.isEmpty(item.getCompanyName()) ? "" : item.getCompanyName());

        // Only status "1" keeps the bottom bar and both pickers active. For any other status, the
        // saved group name and job name replace the hints, and both rows are disabled so no dialog
        // opens.
        if (StringUtils.equals("1", item.getApprovalStatus())) {//未审批
            linBottom.setVisibility(View.VISIBLE);
        } else {
            textCar.setText(StringUtils.isEmpty(item.getGroupName()) ? "" : item.getGroupName());
            textJob.setText(StringUtils.isEmpty(item.getEmpWorkNname()) ? "" : item.getEmpWorkNname());
            textCar.setHint("");
            textJob.setHint("");
            linBottom.setVisibility(View.GONE);
            linCarGroup.setEnabled(false);
            linJob.setEnabled(false);
        }

        dialogJob = new MySelectDialog<>(this);
        dialogJob.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List dt, int position) {
                // Single choice: the text shows the job at the dialog's selected position, which
                // btn_ok later checks through getSelectPosition.
                textJob.setText(dialogJob.getPositionInfo().getEmpWorkName());
            }
        });

        dialogTeam = new MySelectDialog<>(this);
        // Multiple choice with a confirm button; the click callback receives the whole list dt,
        // not a single item.
        dialogTeam.setMultipleChoice(true);
        dialogTeam.setShowConfirm(true);
        dialogTeam.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List dt, int position) {
                // Rebuilds the ids and names from every checked entry on each callback, so
                // unchecking a group removes it. The names are joined with a leading comma that
                // substring(1) drops: checked groups A and B give ",A,B", and the text becomes
                // "A,B".
                teamIdList.clear();
                String ids = "";
                for (int index = 0; index < dt.size(); index++) {
                    CarGroupBean tmp = (CarGroupBean) dt.get(index);
                    if (tmp.isChecked()) {
                        teamIdList.add(tmp.getVehGroupId());
                        ids += "," + tmp.getVehGroupName();
                    }
                }

                textCar.setText(!StringUtils.isEmpty(ids) ? ids.substring(1) : "");
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initViews() {
        textName = (TextView) findViewById(R.id.text_name);
        textPhone = (TextView) findViewById(R.id.text_phone);
        textDate = (TextView) findViewById(R.id.text_date);
        textPro = (TextView) findViewById(R.id.text_pro);
        textCar = (TextView) findViewById(R.id.text_car);
        linCarGroup = (LinearLayout) findViewById(R.id.lin_car_group);
        textJob = (TextView) findViewById(R.id.text_job);
        linJob = (LinearLayout) findViewById(R.id.lin_job);
        btnOk = (Button) findViewById(R.id.btn_ok);
        btnOff = (Button) findViewById(R.id.btn_off);
        linBottom = (LinearLayout) findViewById(R.id.lin_bottom);
        textCompany = (TextView) findViewById(R.id.text_company);
        textCompanyCode = (TextView) findViewById(R.id.text_company_code);
        textUser = (TextView) findViewById(R.id.text_user);

        linCarGroup.setOnClickListener(this::onViewClicked);
        linJob.setOnClickListener(this::onViewClicked);
        btnOk.setOnClickListener(this::onViewClicked);
        btnOff.setOnClickListener(this::onViewClicked);

    }

    public void onViewClicked(View view) {
        // Ignores a tap that NoDoubleClickUtils treats as too soon after the previous one, so a
        // quick double tap cannot open two dialogs or two confirmations.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        int id = view.getId();

        if (id == R.id.lin_car_group) {
            // An empty dialog means its list has not been fetched yet. getTeam sends the request,
            // and the dialog is opened later by showResult(result, action), not here.
            if (dialogTeam.getData().size() == 0) {
                getTeam();
                return;
            }
            dialogTeam.show();

        } else if (id == R.id.lin_job) {
            if (dialogJob.getData().size() == 0) {
                getJob();
                return;
            }
            dialogJob.show();

        } else if (id == R.id.btn_ok) {
            // Spaces are removed before the empty check, so a blank label does not count as a
            // choice; the group list must also have been loaded.
            if (StringUtils.isEmpty(textCar.getText().toString().replace(" ", "")) || dialogTeam.getData().size() == 0) {
                ToastUtils.show("所属车队不能为空!");
                return;
            }

            // The -1 check requires a job to have been picked before the confirm callback reads
            // getPositionInfo for empWork.
            if (StringUtils.isEmpty(textJob.getText().toString().replace(" ", "")) || dialogJob.getData().size() == 0
                    || dialogJob.getSelectPosition() == -1) {
                ToastUtils.show("岗位不能为空!");
                return;
            }

            PubDialog pubDialog = new PubDialog(this, false);
            pubDialog.setTitle("审批").setMessage("您是否确定通过审批")
                    .setConfirm("确定").setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    // Copies teamIdList into an array, which is the form sent as the
                    // vehGroupIdList parameter.
                    String[] ids = new String[teamIdList.size()];
                    for (int index = 0; index < teamIdList.size(); index++) {
                        ids[index] = teamIdList.get(index);
                    }
                    Map<String, Object> params = new HashMap<>();
                    params.put("applyId", item.getId());
                    params.put("approvalStatus", "3");//3 通过
                    params.put("vehGroupIdList", ids);
                    params.put("empWork", dialogJob.getPositionInfo().getEmpWork());
                    mPresenter.auditApplyJoin(params);

                    pubDialog.dismiss();

                }
            }).setCancelCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                }
            });
            pubDialog.show();

        } else if (id == R.id.btn_off) {
            // A rejection needs no group or job; only applyId and status "4" are sent.
            PubDialog pubDialog = new PubDialog(this, false);
            pubDialog.setTitle("审批").setMessage("您是否确定拒绝审批")
                    .setConfirm("确定").setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    Map<String, Object> params = new HashMap<>();
                    params.put("applyId", item.getId());
                    params.put("approvalStatus", "4");//4 拒绝
                    mPresenter.auditApplyJoin(params);
                    pubDialog.dismiss();

                }
            }).setCancelCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                }
            });
            pubDialog.show();

        }

    }

    /**
     * An empty result is treated as success of auditApplyJoin. It posts -1137, which
     * JoinApplyQryActivity.onEvent handles by reloading its three pages, then closes this screen.
     * A non-empty result does nothing here.
     */
    @Override
    public void showResult(Object result) {
        if (ObjectUtils.isEmpty(result)) {
            ToastUtils.show("审批操作成功！");
            //刷新列表
            EventBusUtils.post(-1137, "");
            finish();
        }
    }

    @Override
    public IDemoContract.Presenter initPresenter() {
        return new DemoPresenter(this);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void isStart() {

    }

    /**
     * Routes presenter results by action: the team list fills dialogTeam and the job list fills
     * dialogJob. Each dialog then opens at once, completing the tap that started the fetch. A null
     * or empty list only shows a toast, so the dialog stays empty and the next tap fetches again.
     */
    @Override
    public void showResult(Object result, String action) {
        if (DemoPresenter.codeCarTeam.equals(action)) {
            List<CarGroupBean> tmp = (List<CarGroupBean>) result;
            if (null == tmp || tmp.size() == 0) {
                ToastUtils.show("未查到车队信息!");
                return;
            }
            dialogTeam.setData(tmp);
            dialogTeam.show();
        } else if (DemoPresenter.codeJobInfo.equals(action)) {
            List<PeopleJobBean> tmp = (List<PeopleJobBean>) result;
            if (null == tmp || tmp.size() == 0) {
                ToastUtils.show("当前未查到岗位信息!");
                return;
            }
            dialogJob.setData(tmp);
            dialogJob.show();
        }

    }

    /**
     * Requests the fleet group list; showResult(result, action) fills dialogTeam when the action
     * is codeCarTeam.
     */
    private void getTeam() {
        HttpParams httpParams = new HttpParams(URLs.TEAM_GROUP);
        mPresenter.peopleQueryTeam(httpParams);
    }

    /**
     * Requests the job list with queryType "1"; showResult(result, action) fills dialogJob when
     * the action is codeJobInfo.
     */
    private void getJob() {
        HttpParams httpParams = new HttpParams(URLs.PEOPLE_JOB_INFO);
        httpParams.put("queryType", "1");
        mPresenter.peopleQueryJob(httpParams);
    }
}
