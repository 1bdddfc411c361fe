/*
 * Edits an existing vehicle group: the form is prefilled from the intent's "bean", the intent also
 * supplies "projectId", and the user can change the name and short name and pick a primary and a
 * secondary responsible person from two searchable employee dialogs. isStart() builds the dialogs.
 * Tapping a person row either asks the presenter for the project's employee list or reopens a
 * dialog that already holds data. Presenter answers reach showResult(Object, String) keyed by
 * codeDutyNameOne, codeDutyNameTwo or "codeTeamEdit"; the first two load a list into the matching
 * dialog and preselect the current person, and the last finishes after a save. submit() validates
 * the form and sends it through editCarTeam.
 */
package com.obravik.home_module.ui.carteam.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.carteam.presenter.CarTeamKlmyPresenter;
import com.obravik.home_module.ui.carteam.presenter.CarTeamPresenter;
import com.obravik.home_module.ui.carteam.presenter.ICarTeamContract;
import com.obravik.network_library.model.people.PeopleInfoBean;
import com.obravik.network_library.model.team.CarGroupBean;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class EditCarTeamActivity extends BaseMvpActivity<ICarTeamContract.Presenter> implements ICarTeamContract.View {
    EditText etTeamName;
    EditText etTeamShortName;
    TextView tvDutyName;
    TextView tvDutyPhone;
    TextView tvDutyName1;
    TextView tvDutyPhone1;
    private CarGroupBean carGroupBean;
    /**
     * Created in isStart(); the row click handlers and submit() dereference these dialogs, so they
     * rely on isStart() having already run.
     */
    private MySelectDialog<PeopleInfoBean> dialogDutyName;
    private MySelectDialog<PeopleInfoBean> dialogDutyNameTwo;
    /**
     * These codes tag each employee query and then route the matching answer in showResult back to
     * the right dialog.
     */
    private String codeDutyNameOne = "codeDutyNameOne";
    private String codeDutyNameTwo = "codeDutyNameTwo";
    /**
     * getStringExtra can replace this default with null; every check on projectId uses
     * StringUtils.isEmpty, which treats null and "" alike.
     */
    private String projectId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_car_team;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        etTeamName = findViewById(R.id.et_team_name);
        etTeamShortName = findViewById(R.id.et_team_short_name);
        tvDutyName = findViewById(R.id.tv_duty_name);
        tvDutyPhone = findViewById(R.id.tv_duty_phone);
        tvDutyName1 = findViewById(R.id.tv_duty_name_two);
        tvDutyPhone1 = findViewById(R.id.tv_duty_phone_two);
        findViewById(R.id.lin_duty_name).setOnClickListener((v) -> {
            onDutyName();
        });
        findViewById(R.id.lin_duty_name_two).setOnClickListener((v) -> {
            onDutyNameTwo();
        });
        findViewById(R.id.btn_cancel).setOnClickListener((v) -> {
            onCancel();
        });
        findViewById(R.id.btn_action).setOnClickListener((v) -> {
            onAction();
        });
        if (getIntent() != null) {
            projectId = getIntent().getStringExtra("projectId");
            carGroupBean = (CarGroupBean) getIntent().getSerializableExtra("bean");
            if (carGroupBean == null) {
                carGroupBean = new CarGroupBean();
            }
            etTeamName.setText(carGroupBean.getVehGroupName());
            etTeamShortName.setText(carGroupBean.getShortName());
            tvDutyName.setText(carGroupBean.getManager());
            tvDutyPhone.setText(carGroupBean.getManagerPhone());
            tvDutyName1.setText(carGroupBean.getSecondManager());
            tvDutyPhone1.setText(carGroupBean.getSecondManagerPhone());
        }
    }

    @Override
    public void isStart() {
        initDialogDutyName();
        initDialogDutyNameTwo();
    }

    private void initDialogDutyName() {
        dialogDutyName = new MySelectDialog<>(this);
        dialogDutyName.setSearchShow(true);
        dialogDutyName.setEtHintText("请输入员工姓名");
        dialogDutyName.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter myBaseQuickAdapter, List data, int position) {
                // getPositionInfo() is the item the user just chose; only its name and phone go
                // into the labels here, and submit() reads its employee id later.
                tvDutyName.setText(dialogDutyName.getPositionInfo().getEmpName());
                tvDutyPhone.setText(dialogDutyName.getPositionInfo().getMobileNo());
            }
        });
        dialogDutyName.setOnSearchListener(new MySelectDialog.OnSearchListener() {
            @Override
            public void onTextChanged(String text) {
                // The query uses the dialog's current text rather than the callback argument, and
                // the first code sends the answer back to this dialog.
                getDutyNames(dialogDutyName.getEtText(), codeDutyNameOne);
            }
        });
    }

    private void initDialogDutyNameTwo() {
        dialogDutyNameTwo = new MySelectDialog<>(this);
        dialogDutyNameTwo.setSearchShow(true);
        dialogDutyNameTwo.setEtHintText("请输入员工姓名");
        dialogDutyNameTwo.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter myBaseQuickAdapter, List data, int position) {
                tvDutyName1.setText(dialogDutyNameTwo.getPositionInfo().getEmpName());
                tvDutyPhone1.setText(dialogDutyNameTwo.getPositionInfo().getMobileNo());
            }
        });
        dialogDutyNameTwo.setOnSearchListener(new MySelectDialog.OnSearchListener() {
            @Override
            public void onTextChanged(String text) {
                getDutyNames(dialogDutyNameTwo.getEtText(), codeDutyNameTwo);
            }
        });
    }

    public void onDutyName() {
        if (StringUtils.isEmpty(projectId)) {
            ToastUtils.show("缺少项目id!");
            return;
        }
        // The first tap only fetches; showResult opens the dialog once the list arrives. If the
        // list comes back empty, the dialog stays without data, so the next tap queries again.
        if (dialogDutyName.getData() == null || dialogDutyName.getData().size() == 0) {
            getDutyName(codeDutyNameOne);
        } else {
            dialogDutyName.show();
        }
    }

    public void onDutyNameTwo() {
        if (StringUtils.isEmpty(projectId)) {
            ToastUtils.show("缺少项目id!");
            return;
        }
        if (dialogDutyNameTwo.getData() == null || dialogDutyNameTwo.getData().size() == 0) {
            getDutyName(codeDutyNameTwo);
        } else {
            dialogDutyNameTwo.show();
        }
    }

    public void onCancel() {
        finish();
    }

    public void onAction() {
        submit();
    }

    private void submit() {
        // Every whitespace character is removed, including inner ones, so " 车 1 " becomes "车1"
        // before the checks and the request.
        String teamName = etTeamName.getText().toString().replaceAll("\\s", "");
        String teamShortName = etTeamShortName.getText().toString().replaceAll("\\s", "");
        String dutyName = tvDutyName.getText().toString().replaceAll("\\s", "");
        String dutyPhone = tvDutyPhone.getText().toString().replaceAll("\\s", "");
        String dutyName1 = tvDutyName1.getText().toString().replaceAll("\\s", "");
        String dutyPhone1 = tvDutyPhone1.getText().toString().replaceAll("\\s", "");
        if (StringUtils.isEmpty(projectId)) {
            ToastUtils.show("缺少项目id!");
            return;
        }
        if (StringUtils.isEmpty(teamName)) {
            ToastUtils.show("车队名称不能为空!");
            return;
        }
        if (StringUtils.isEmpty(teamShortName)) {
            ToastUtils.show("车队简称不能为空!");
            return;
        }
        // After stripping, the short name must be exactly two characters: one ideograph followed
        // by one digit.
        if (teamShortName.length() != 2) {
            ToastUtils.show("简称必须为一位汉字加一位数字(例:车1)!");
            return;
        }
        String part1 = teamShortName.substring(0, 1);
        // The first character must lie in U+4E00–U+9FA5 or U+F900–U+FA2D, the CJK ideograph
        // ranges.
        if (!part1.matches("^[\\u4E00-\\u9FA5\\uF900-\\uFA2D]+$")) {
            ToastUtils.show("简称第一位必须是文字!");
            return;
        }
        String part2 = teamShortName.substring(1, 2);
        // On this one-character slice, "[0-9]*" passes only a digit, because the slice cannot be
        // empty: "车1" passes and "车A" fails.
        if (!part2.matches("[0-9]*")) {
            ToastUtils.show("简称第二位必须是数字!");
            return;
        }
        // Only the primary person is required; the secondary name and both phone labels are not
        // checked.
        if (StringUtils.isEmpty(dutyName)) {
            ToastUtils.show("主责任人不能为空!");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        params.put("id", carGroupBean.getVehGroupId());
        params.put("vehGroupName", teamName);
        params.put("shortName", teamShortName);
        // When a dialog reports no selected item, the id already on the bean is sent, so a person
        // the user never changed keeps their stored id.
        params.put("managerId", dialogDutyName.getPositionInfo() == null ? carGroupBean.getManagerId() : dialogDutyName.getPositionInfo().getEmployeeId());
        params.put("secondManagerId", dialogDutyNameTwo.getPositionInfo() == null ? carGroupBean.getSecondManagerId() : dialogDutyNameTwo.getPositionInfo().getEmployeeId());
        mPresenter.editCarTeam(params);
    }

    @Override
    public void showResult(Object mData) {

    }

    @Override
    public ICarTeamContract.Presenter initPresenter() {
        return Storage.getInstance().getLoginInfo().isKlmyDszFlag() ? new CarTeamKlmyPresenter(this):new CarTeamPresenter(this);
    }

    /**
     * This is the search variant: it is the same query as getDutyName plus an empName filter, and
     * it goes through queryDutyNames.
     */
    private void getDutyNames(String employeeName, String type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        params.put("workStatus", 0);
        params.put("empName", employeeName);
        mPresenter.queryDutyNames(params, type);
    }

    private void getDutyName(String type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        params.put("workStatus", 0);
        mPresenter.queryDutyName(params, type);
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showResult(Object mData, String code) {
        if (code.equals(codeDutyNameOne)) {
            List<PeopleInfoBean> dutyNameBeans = (List<PeopleInfoBean>) mData;
            dialogDutyName.setData(dutyNameBeans);
            // An empty answer clears the selection with -1 and leaves the dialog unopened; only
            // the primary branch shows a toast.
            if (dutyNameBeans == null || dutyNameBeans.size() == 0) {
                dialogDutyName.setSelectPosition(-1);
                ToastUtils.show("无法获取主责任人!");
            } else {
                // A row is preselected only when both its name and phone equal the bean's. The
                // loop does not break, so the last match wins: matches at 1 and 4 select 4.
                for (int i = 0; i < dutyNameBeans.size(); i++) {
                    if (!StringUtils.isEmpty(carGroupBean.getManager()) && carGroupBean.getManager().equals(dutyNameBeans.get(i).getEmpName())
                            && !StringUtils.isEmpty(carGroupBean.getManagerPhone()) && carGroupBean.getManagerPhone().equals(dutyNameBeans.get(i).getMobileNo())) {
                        dialogDutyName.setSelectPosition(i);
                    }
                }
                // Search answers arrive while the dialog is already open, so it is shown only if
                // it is not showing yet.
                if (!dialogDutyName.isShowing()) {
                    dialogDutyName.show();
                }
            }
        } else if (code.equals(codeDutyNameTwo)) {
            List<PeopleInfoBean> dutyNameBeans = (List<PeopleInfoBean>) mData;
            // Same flow as the primary branch, but it compares against the secondary manager's
            // name and phone.
            dialogDutyNameTwo.setData(dutyNameBeans);
            if (dutyNameBeans == null || dutyNameBeans.size() == 0) {
                dialogDutyNameTwo.setSelectPosition(-1);
            } else {
                for (int i = 0; i < dutyNameBeans.size(); i++) {
                    if (!StringUtils.isEmpty(carGroupBean.getSecondManager()) && carGroupBean.getSecondManager().equals(dutyNameBeans.get(i).getEmpName())
                            && !StringUtils.isEmpty(carGroupBean.getSecondManagerPhone()) && carGroupBean.getSecondManagerPhone().equals(dutyNameBeans.get(i).getMobileNo())) {
                        dialogDutyNameTwo.setSelectPosition(i);
                    }
                }
                if (!dialogDutyNameTwo.isShowing()) {
                    dialogDutyNameTwo.show();
                }
            }
        } else if (code.equals("codeTeamEdit")) {
            ToastUtils.show("车队修改成功!");
            // The event is posted before finish() so subscribers hear about the edit as this
            // screen closes.
            EventBusUtils.post(-1129, "edit");
            finish();
        }
    }
}
