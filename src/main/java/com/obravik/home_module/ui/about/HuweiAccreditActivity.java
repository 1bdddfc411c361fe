/*
 * Shows and toggles Huawei Health authorization for reading step counts. On start the activity
 * gets a SettingController and checkTag asks it whether the health app is authorized, which sets
 * the status field and the two labels. Tapping the row reads status. If it is authorized, a
 * confirmation dialog revokes the account authorization. If not, the activity launches the Health
 * Kit authorization screen with request code 1000. onActivityResult checks that the step-read
 * scope was granted, saves the outcome as APP_STEPCOUNT_DEVICE in the "Const" SPUtils file, and on
 * success reads the step count once into the "StepCount" file.
 */
package com.obravik.home_module.ui.about;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.hihealth.HuaweiHiHealth;
import com.huawei.hms.hihealth.SettingController;
import com.huawei.hms.hihealth.result.HealthKitAuthResult;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.api.entity.auth.Scope;
import com.obravik.base_library.base.BaseActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.utils.StepCountUtils;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.home_module.R;

import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.Task;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.Set;

public class HuweiAccreditActivity extends BaseActivity {

    TextView tvAccredit;
    TextView tvAccredits;

    /**
     * Equals the literal 1000 used when starting the authorization screen and checked in
     * onActivityResult, so all three must stay the same.
     */
    public static final int REQUEST_AUTH = 1000;
    /**
     * Assigned in initEventAndData before checkTag or any click can use it.
     */
    public SettingController mSettingController;

    private StepCountUtils stepCountUtils;


    /**
     * Shared switch between the two tap branches. checkTag, the revoke callback and
     * onActivityResult write it, and the row's click listener reads it.
     */
    private Boolean status = false;

    public HuweiAccreditActivity() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_huwei_accredit;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void showResult(Object result) {
    }

    @Override
    public void showResult(Object result, String method) {
    }

    @Override
    public void showError(String errorMsg) {
    }


    /**
     * Queries the current authorization and refreshes status and both labels. The failure listener
     * only logs; the complete listener also runs on failure, and since isSuccessful is then false,
     * the screen shows unauthorized.
     */
    private void checkTag() {
        mSettingController.getHealthAppAuthorization().addOnFailureListener(new OnFailureListener() {
            public void onFailure(Exception e) {
                e.printStackTrace();
                MLog.e("华为校验错误：" + e.getMessage());
            }
        }).addOnCompleteListener(new OnCompleteListener() {
            public void onComplete(Task task) {
                // Boolean.TRUE.equals treats a null or non-Boolean result as not authorized and
                // avoids unboxing a null.
                status = task.isSuccessful() && Boolean.TRUE.equals(task.getResult());

                if (status) {
                    tvAccredit.setText("已授权");
                    tvAccredits.setText("取消授权");
                } else {
                    tvAccredit.setText("未授权");
                    tvAccredits.setText("去授权");
                }
            }
        });
    }


    @Override
    public void initEventAndData() {
        tvAccredit = (TextView) findViewById(R.id.tv_accredit);
        tvAccredits = (TextView) findViewById(R.id.tv_accredits);
        // The controller is created from the top activity returned by ActivityUtils, not
        // explicitly from this activity.
        mSettingController = HuaweiHiHealth.getSettingController(ActivityUtils.getTopActivity());
        checkTag();
        findViewById(R.id.lin_accredit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (status) {
                    PubDialog dialog = new PubDialog(HuweiAccreditActivity.this);
                    // Revoking requires the user to confirm first; the cancel button's callback
                    // does nothing, so cancelling leaves the authorization untouched.
                    dialog.setTitle("温馨提示").setMessage("确定是否取消华为运动健康授权,取消后将终止数据共享").setConfirm("确定").setCancel("取消").setConfirmCallback(new PubDialog.PubDialogCallback() {
                        public void onConfirmListener() {
                            // The revoke request is built with an access token and an empty scope
                            // list.
                            AccountAuthParams authParams = (new AccountAuthParamsHelper()).setAccessToken().setScopeList(new ArrayList<>()).createParams();
                            AccountAuthManager.getService(HuweiAccreditActivity.this.getApplicationContext(), authParams).cancelAuthorization().addOnCompleteListener(new OnCompleteListener() {
                                public void onComplete(Task task) {
                                    if (task.isSuccessful()) {
                                        // The label and status updates are posted to the UI thread
                                        // because this completion callback is not assumed to run
                                        // there.
                                        HuweiAccreditActivity.this.runOnUiThread(new Runnable() {
                                            public void run() {
                                                status = false;
                                                ToastUtils.show("取消成功");
                                                tvAccredit.setText("未授权");
                                                tvAccredits.setText("去授权");
                                            }
                                        });
                                    } else {
                                        // On failure status is not changed, and a toast with the
                                        // status code appears only when the exception is an
                                        // ApiException; any other failure is just logged.
                                        Exception exception = task.getException();
                                        Log.e("步数", "cancelAuthorization fail");
                                        if (exception instanceof ApiException) {
                                            ToastUtils.show("取消失败，错误码：" + ((ApiException) exception).getStatusCode());
                                        }
                                    }

                                }
                            });
                            // The dialog closes as soon as the revoke is started, before its
                            // result comes back.
                            if (HuweiAccreditActivity.this != null) {
                                dialog.dismiss();
                            }
                        }
                    }).setCancelCallback(new PubDialog.PubDialogCallback() {
                        public void onConfirmListener() {
                        }
                    });
                    if (HuweiAccreditActivity.this != null) {
                        dialog.show();
                    }
                } else {

                    // The authorization screen is launched from the complete listener, so it opens
                    // whether this check succeeds or fails; a failure is also logged.
                    mSettingController.checkHealthAppAuthorization().addOnFailureListener(new OnFailureListener() {
                        public void onFailure(Exception e) {
                            e.printStackTrace();
                            MLog.e("信息：" + e.getMessage());
                        }
                    }).addOnCompleteListener(new OnCompleteListener() {
                        public void onComplete(Task task) {
                            // Both step read and the base profile are requested, but
                            // onActivityResult only needs step read to count the authorization as
                            // granted.
                            String[] scope = new String[]{"https://www.huawei.com/healthkit/step.read", "https://www.huawei.com/auth/account/base.profile"};
                            Intent intent = mSettingController.requestAuthorizationIntent(scope, true);
                            // Started from the top activity with request code 1000, which is the
                            // code onActivityResult checks for.
                            ActivityUtils.getTopActivity().startActivityForResult(intent, 1000);
                        }
                    });
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code are only passed to super.
        if (requestCode == 1000) {
            HealthKitAuthResult result = mSettingController.parseHealthKitAuthResultFromIntent(data);
            // A missing result counts as a refusal. Returning here skips checkTag, so only status
            // and the saved flag are reset.
            if (result == null) {
                status = false;
                SPUtils.getInstance("Const").put("APP_STEPCOUNT_DEVICE", false);
                return;
            }
            if (result.isSuccess()) {
                boolean stepGranted = false;
                // The scope URIs are scanned for step read. For example, a granted set of
                // {base.profile} leaves stepGranted false, while {step.read, base.profile} sets it
                // true.
                if (result.getAuthAccount() != null && result.getAuthAccount().getAuthorizedScopes() != null) {
                    Set<Scope> scopeSet = result.getAuthAccount().getAuthorizedScopes();
                    MLog.e("华为步数==" + new Gson().toJson(scopeSet));
                    if (scopeSet.size() > 0) {
                        for (Scope value : scopeSet) {
                            if (StringUtils.equals(value.getScopeUri(), "https://www.huawei.com/healthkit/step.read")) {
                                stepGranted = true;
                            }
                        }
                    }
                }
                // A success without the step scope is treated like a refusal and also returns
                // before checkTag.
                if (!stepGranted) {
                    status = false;
                    SPUtils.getInstance("Const").put("APP_STEPCOUNT_DEVICE", false);
                    return;
                }
                runOnUiThread(new Runnable() {
                    public void run() {
                        tvAccredit.setText("已授权");
                        tvAccredits.setText("取消授权");
                    }
                });
                // The saved flag is set to true only on this path; every other outcome of request
                // 1000 stores false.
                status = true;
                SPUtils.getInstance("Const").put("APP_STEPCOUNT_DEVICE", true);
                // Only a fresh grant that includes step read starts the step reading.
                mStepCount();
            } else {
                status = false;
                SPUtils.getInstance("Const").put("APP_STEPCOUNT_DEVICE", false);
            }
            // Checks the authorization again so the labels match the real state once the result
            // has been handled.
            checkTag();
        }
    }

    @Override
    public void isStart() {

    }

    /**
     * 获取步数
     */
    private void mStepCount() {
        // Reads the step count once. The first reading is saved under STEP_COUNT, and the listener
        // then unregisters itself, so later readings are not saved.
        stepCountUtils = new StepCountUtils(this, new StepCountUtils.IStepCountResultCallBack() {
            @Override
            public void sensorNumber(Integer step_count) {
                MLog.e("获取步数执行首页步数==" + step_count);
                // intValue unboxes the reported count, so a null step_count would throw here.
                SPUtils.getInstance("StepCount").put("STEP_COUNT", step_count.intValue());
                // The null check covers a reading that arrives before the constructor has returned
                // and the field has been assigned; in that case the listener is not unregistered.
                if (stepCountUtils != null) {
                    stepCountUtils.unregisterStepCount();
                }
            }
        });
    }
}
