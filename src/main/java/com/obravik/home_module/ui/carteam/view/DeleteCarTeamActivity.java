/*
 * Shows a read-only summary of one vehicle group and deletes it after the user confirms.
 * initEventAndData binds the six labels, wires the cancel and action buttons, and fills the labels
 * from the CarGroupBean passed in the launching intent under "bean". The action button goes
 * through delete(), which requires a group id and then opens a confirmation dialog; confirming
 * sends that id to the presenter. The presenter answers through showResult(Object, String), and
 * only the "codeTeamDel" code is acted on: it shows a toast, posts an event and closes the screen.
 */
package com.obravik.home_module.ui.carteam.view;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.carteam.presenter.CarTeamKlmyPresenter;
import com.obravik.home_module.ui.carteam.presenter.CarTeamPresenter;
import com.obravik.home_module.ui.carteam.presenter.ICarTeamContract;
import com.obravik.network_library.model.team.CarGroupBean;

import toast.ToastUtils;

import java.util.HashMap;

public class DeleteCarTeamActivity extends BaseMvpActivity<ICarTeamContract.Presenter> implements ICarTeamContract.View {
    TextView tvTeamName;
    TextView tvTeamShortName;
    TextView tvDutyName;
    TextView tvDutyPhone;
    TextView tvDutyName1;
    TextView tvDutyPhone1;
    private CarGroupBean carGroupBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_delete_car_team;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        tvTeamName = findViewById(R.id.et_team_name);
        tvTeamShortName = findViewById(R.id.et_team_short_name);
        tvDutyName = findViewById(R.id.tv_duty_name);
        tvDutyPhone = findViewById(R.id.tv_duty_phone);
        tvDutyName1 = findViewById(R.id.tv_duty_name_two);
        tvDutyPhone1 = findViewById(R.id.tv_duty_phone_two);
        findViewById(R.id.btn_cancel).setOnClickListener((v) -> {
            onCancel();
        });
        findViewById(R.id.btn_action).setOnClickListener((v) -> {
            onAction();
        });
        if (getIntent() != null) {
            // A missing extra is replaced by an empty bean so the setters below still run;
            // delete() then stops at its empty-id check.
            carGroupBean = (CarGroupBean) getIntent().getSerializableExtra("bean");
            if (carGroupBean == null) {
                carGroupBean = new CarGroupBean();
            }
            tvTeamName.setText(carGroupBean.getVehGroupName());
            tvTeamShortName.setText(carGroupBean.getShortName());
            tvDutyName.setText(carGroupBean.getManager());
            tvDutyPhone.setText(carGroupBean.getManagerPhone());
            tvDutyName1.setText(carGroupBean.getSecondManager());
            tvDutyPhone1.setText(carGroupBean.getSecondManagerPhone());
        }
    }

    public void onCancel() {
        finish();
    }

    public void onAction() {
        delete();
    }

    private void delete() {
        // carGroupBean can only be null here if the intent was null, because initEventAndData
        // otherwise always assigns it.
        if (carGroupBean == null || StringUtils.isEmpty(carGroupBean.getVehGroupId())) {
            ToastUtils.show("车队不能为空!");
            return;
        }
        PubDialog dialog = new PubDialog(this);
        dialog.setTitle("删除");
        dialog.setMessage("正在执行删除车队操作，删除后不可恢复!");
        dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                HashMap<String, Object> params = new HashMap<>();
                // The delete request carries only the group id, under the key "id".
                params.put("id", carGroupBean.getVehGroupId());
                mPresenter.deleteCarTeam(params);
            }
        });
        dialog.show();
    }

    @Override
    public void showResult(Object mData) {

    }

    @Override
    public ICarTeamContract.Presenter initPresenter() {
        // The stored login flag picks which presenter to use; both satisfy
        // ICarTeamContract.Presenter, so the rest of the activity works the same with either one.
        return Storage.getInstance().getLoginInfo().isKlmyDszFlag() ? new CarTeamKlmyPresenter(this):new CarTeamPresenter(this) ;
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showResult(Object mData, String code) {
        if (code.equals("codeTeamDel")) {
            ToastUtils.show("车队删除成功!");
            // The event is posted before finish() so subscribers hear about the deletion as this
            // screen closes.
            EventBusUtils.post(-1130, "delete");
            finish();
        }
    }

    @Override
    public void isStart() {

    }
}
