/*
 * Dialog for submitting how one alarm was handled, showing the logged-in employer name as the
 * handler. Submit sends alarmId and the description, encoded by ECodeUtils, to the handle-alarm
 * endpoint while a loading dialog shows. On success it shows a toast, posts event -1142
 * (AbnormalListActivity reloads its list on it) and dismisses; on error it shows the message and
 * stays open.
 */
package com.obravik.contacts_module.ui.abnormal.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.base_library.widgets.dialog.LoadingDialog;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.contacts_module.R;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import decor.DecorViewHelper;

/**
 * @desc 异常报警处理
 */
public class AbnormalSolveDialog extends Dialog {

    /**
     * Set by the constructor and replaceable with setAlarmId; each submit sends the value held at
     * that moment.
     */
    private String alarmId; // 异常id

    TextView tvSolveName;
    EditText etDesc;


    public AbnormalSolveDialog(Context context, String alarmId) {
        super(context, R.style.common_dialogstyle);
        this.alarmId = alarmId;
        // 加载布局
        setContentView(R.layout.contacts_dialog_abnormal_solve);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        // 初始化
        tvSolveName = findViewById(R.id.tv_solve_name);
        etDesc = findViewById(R.id.et_desc);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> onCancel());
        findViewById(R.id.btn_submit).setOnClickListener(v -> onSubmit());
        //初始化数据
        tvSolveName.setText(Storage.getInstance().getLoginInfo().getEmployerName());
        // Outside taps do not close the dialog; only the cancel button or a successful submit
        // dismisses it.
        setCanceledOnTouchOutside(false);
        // 初始化窗体
        initWindow();
    }
    /**
     * 初始化弹窗
     */
    private void initWindow() {
        Window window = getWindow();
        if (window == null)
            return;
        window.setGravity(Gravity.CENTER);
        // Full screen width, height fitted to the content, centred by the gravity above.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void onCancel() {
        // 取消
        dismiss();
    }

    public void onSubmit() {
        // Repeat taps reported by NoDoubleClickUtils are dropped, preventing duplicate
        // submissions.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            submit();
        }
    }

    /**
     * 提交处理
     */
    private void submit() {
        // The description has all whitespace removed, inside words too, e.g. "valve fixed" is sent
        // as "valvefixed".
        HttpParams httpParams = new HttpParams(URLs.HANDLE_ALARM);
        httpParams.put("alarmId", alarmId);
        // 处理描述
        httpParams.put("handleContent",
                etDesc.getText().toString().replaceAll("\\s", ""));
        Api.setSubscribe(Api.getInstance().getAPIService().handleAlarm(URLs.HANDLE_ALARM, ECodeUtils.encryptionCode(httpParams.getMap())),
                new LoadingDialog(getContext(), "加载中..."),
                new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException ex) {
                        ToastUtils.show(ex.getDisplayMessage());
                    }

                    @Override
                    public void onSuccess(Response<Object> bean) {
                        ToastUtils.show("处理提交成功!");
                        // Posted before dismissing so the alarm list reloads and shows the handled
                        // state.
                        EventBusUtils.post(-1142, "");
                        AbnormalSolveDialog.this.dismiss();
                    }
                });
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }
}
