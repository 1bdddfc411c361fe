/*
 * Gets a step count and delivers it through IStepCountResultCallBack, picking one source per
 * device ROM. Construction runs initStepCount at once. On Android 10 and later it first asks for
 * the activity-recognition permission, then sensorRegisterListener dispatches to the Huawei Health
 * Kit, the vivo health service, the MIUI steps content provider or the hardware step counter
 * sensor. The Huawei path is asynchronous: a failed read or check can start an authorization
 * activity with REQUEST_AUTH, and a result passed to huaweiCheck either reads steps again or
 * prompts the user. Permission choices, device support and the vivo total are written to SPUtils
 * preference files rather than returned.
 */
package com.obravik.common_library.utils;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorEventListener2;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.hihealth.DataController;
import com.huawei.hms.hihealth.HuaweiHiHealth;
import com.huawei.hms.hihealth.SettingController;
import com.huawei.hms.hihealth.data.DataType;
import com.huawei.hms.hihealth.data.Field;
import com.huawei.hms.hihealth.data.SamplePoint;
import com.huawei.hms.hihealth.data.SampleSet;
import com.huawei.hms.hihealth.result.HealthKitAuthResult;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.entity.auth.Scope;
import com.vivo.healthservice.kit.CallResult;
import com.vivo.healthservice.kit.HealthKitManager;
import com.vivo.healthservice.kit.OnCallback;
import com.vivo.healthservice.kit.bean.data.Record;
import com.vivo.healthservice.kit.bean.data.Value;
import com.vivo.healthservice.kit.bean.dbOperation.Query;
import com.vivo.healthservice.kit.bean.dbOperation.QuerySortOrder;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.widgets.dialog.LoadingDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;

import toast.ToastUtils;

import com.yanzhenjie.permission.AndPermission;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;

/**
 * Each instance owns one callback and one context; the Huawei controller, dialogs and permission
 * flag it stores are shared by the async listeners below, so an authorization result should go
 * back to the instance that started the flow.
 */
public class StepCountUtils {

    /**
     * Set only by stepCount when a hardware step counter exists; unregisterStepCount relies on the
     * manager and sensor being non-null.
     */
    private SensorEventListener sensorEventListener;
    private SensorManager mSensorManager;
    private Sensor mStepCount;
    private IStepCountResultCallBack stepCountResultCallBack;
    private Context context;
    /**
     * Assigned by getHuaweiStep, huaweiStepCount or getmSettingController; initAuth and
     * huaweiCheck() dereference it without a null check, so one of those must run first.
     */
    public SettingController mSettingController;
    /**
     * Request code passed to startActivityForResult for every Health Kit authorization intent
     * launched here, so the top activity's onActivityResult can recognise the reply.
     */
    public static final int REQUEST_AUTH = 1000;
    /**
     * Kept so a call while this dialog is already showing returns early instead of stacking a
     * second dialog.
     */
    private PubDialog huaweiStepReadDialog;
    PubDialog huaweiStepReadsDialog;
    /**
     * Set true when initStepCount shows its permission prompt; the next Huawei authorization
     * failure uses it to launch the authorization screen directly and resets it to false, and
     * later failures show huaweiStepReads instead.
     */
    private Boolean isPermissionsTag = false;

    /**
     * Because initStepCount runs here, constructing the object can immediately show a dialog or
     * register a sensor listener.
     */
    public StepCountUtils(Context context, IStepCountResultCallBack stepCountResultCallBack) {
        this.stepCountResultCallBack = stepCountResultCallBack;
        this.context = context;
        initStepCount();
    }

    public interface IStepCountResultCallBack {
        /**
         * Called with 0 when a source throws during setup, and on the sensor path once per sensor
         * event.
         */
        void sensorNumber(Integer setpNum);
    }

    /**
     * Reads a MIUI build feature flag through reflection, so the class still loads on other ROMs;
     * if the class or method is missing or the call fails, the exception is caught and
     * defaultValue is returned.
     */
    private boolean featureParser(String key, boolean defaultValue) {
        boolean result = false;
        try {
            Class FeatureParser = Class.forName("miui.util.FeatureParser");
            Method method = FeatureParser.getMethod("getBoolean", new Class[]{String.class, boolean.class});
            result = (Boolean) method.invoke(null, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            result = defaultValue;
        }
        return result;
    }


    /**
     * Column names of the MIUI steps provider; the string constants are usable without an
     * instance, and getAllSteps parses the same URI itself, so CONTENT_URI is only available after
     * construction.
     */
    public class Steps {
        /**
         * The content:// style URL for this table
         */
        public final Uri CONTENT_URI;

        /**
         * The authority for the steps provider
         */
        public static final String AUTHORITY = "com.miui.providers.steps";

        /**
         * The default sort order for this table
         */
        public static final String DEFAULT_SORT_ORDER = "_id asc";

        /**
         * The unique ID for a row.
         */
        public static final String ID = "_id";

        /**
         * The start time for this step count period
         */
        public static final String BEGIN_TIME = "_begin_time";

        /**
         * The end time for this step count period
         */
        public static final String END_TIME = "_end_time";

        /**
         * The mode of this step count period
         */
        public static final String MODE = "_mode";

        /**
         * The step count for this period
         */
        public static final String STEPS = "_steps";

        public Steps() {
            CONTENT_URI = Uri.parse("content://com.miui.providers.steps/item");
        }
    }

    /**
     * One provider row: a period with begin and end times, a mode and the steps counted in that
     * period.
     */
    public static class Step {
        private int id;
        private long mBeginTime;
        private long mEndTime;
        private int mMode;
        private int mSteps;

        public Step(int id, long mBeginTime, long mEndTime, int mMode, int mSteps) {
            this.id = id;
            this.mBeginTime = mBeginTime;
            this.mEndTime = mEndTime;
            this.mMode = mMode;
            this.mSteps = mSteps;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getmBeginTime() {
            return mBeginTime;
        }

        public void setmBeginTime(long mBeginTime) {
            this.mBeginTime = mBeginTime;
        }

        public long getmEndTime() {
            return mEndTime;
        }

        public void setmEndTime(long mEndTime) {
            this.mEndTime = mEndTime;
        }

        public int getmMode() {
            return mMode;
        }

        public void setmMode(int mMode) {
            this.mMode = mMode;
        }

        public int getmSteps() {
            return mSteps;
        }

        public void setmSteps(int mSteps) {
            this.mSteps = mSteps;
        }

        /**
         * Static form of the getter, used when sensorRegisterListener sums rows.
         */
        public static int getSteps(Step step) {
            return step.getmSteps();
        }
    }

    /**
     * The order of this array fixes the cursor indices read in getAllSteps (0 id, 1 begin, 2 end,
     * 3 mode, 4 steps); reordering it changes which value lands in each Step field.
     */
    public static String[] projection = {
            Steps.ID,
            Steps.BEGIN_TIME,
            Steps.END_TIME,
            Steps.MODE,
            Steps.STEPS
    };

    /**
     * Copies every provider row whose period ended after the start of today into Step objects.
     */
    private LinkedList<Step> getAllSteps(Context context) {
        LinkedList<Step> steps = new LinkedList<Step>();
        ContentResolver contentResolver = context.getContentResolver();
        //获得今天的日期
        String date = DateUtils.getNowDate();
        // Start is 00:00:01 today, so a row ending exactly at midnight is excluded, while a row
        // ending at 00:10 today counts in full even if it began the day before.
        String startDate = date + " 00:00:01";
        Long startTime = DateUtils.parseDateLong(startDate);
        Cursor cursor = contentResolver.query(Uri.parse("content://com.miui.providers.steps/item"), projection, "_end_time>'" + startTime + "'", null, null);
        // A null cursor gives an empty list, which sensorRegisterListener reports as 0 steps.
        if (cursor == null) {
            return steps;
        } else {
            if (cursor.moveToFirst()) {
                do {
                    steps.add(new Step(cursor.getInt(0), cursor.getLong(1), cursor.getLong(2), cursor.getInt(3), cursor.getInt(4)));
                } while (cursor.moveToNext());
            }
            // Closed only after all rows are copied, since each Step keeps plain values rather
            // than cursor references.
            cursor.close();
            return steps;
        }
    }

    /**
     * Reads today's summed step delta from the Huawei Health Kit and reports it through the
     * callback; the loading dialog shown here is dismissed in both the success and failure
     * listeners.
     */
    private void getHuaweiStep() {
        try {
            LoadingDialog loadingDialog = new LoadingDialog(context);
            loadingDialog.show();
            // Stored so a later authorization request in initAuth or huaweiCheck() has a
            // controller; both controllers are bound to the activity on top at this moment.
            mSettingController = HuaweiHiHealth.getSettingController(ActivityUtils.getTopActivity());
            DataController dataController = HuaweiHiHealth.getDataController(ActivityUtils.getTopActivity());
            Task<SampleSet> response = dataController.readTodaySummation(DataType.DT_CONTINUOUS_STEPS_DELTA);
            response.addOnSuccessListener(new OnSuccessListener<SampleSet>() {
                @Override
                public void onSuccess(SampleSet sampleSet) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // A null sample set reports nothing, so the caller gets no callback in that
                    // case.
                    if (sampleSet != null) {
                        Integer step = 0;
                        // Each field named "steps" is assigned, not added, so when several sample
                        // points carry one the last read is reported; with none, 0 is reported.
                        for (SamplePoint samplePoint : sampleSet.getSamplePoints()) {
                            for (Field field : samplePoint.getDataType().getFields()) {
                                if (!StringUtils.isEmpty(field.getName()) && StringUtils.equals(field.getName(), "steps")) {
                                    try {
                                        // A value that does not parse as an integer is logged and
                                        // leaves step at its previous value.
                                        step = Integer.valueOf(samplePoint.getFieldValue(field).toString());
                                    } catch (Exception exception) {
                                        exception.printStackTrace();
                                    }
                                }
                            }
                        }
                        MLog.e("首页华为步数==" + step);
                        getStepCountResultCallBack(StepCountUtils.this).sensorNumber(step);
                    }
                }
            });
            response.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // Only a failure whose message is exactly "50005" starts the authorization
                    // flow; other failures are only logged, and neither branch calls the callback.
                    if (StringUtils.equals("50005", e.getMessage())) {
                        requestHuaweiAuth(StepCountUtils.this);
                    }
                    try {
                        MLog.e("步数错误信息：" + e.getMessage());
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries today's step-delta records from the vivo health service between 00:00:01 and
     * 23:59:59, sorted ascending, and totals them.
     */
    private void getVivoStep() {
        try {
            HealthKitManager healthKitManager = HealthKitManager.getInstance(context.getApplicationContext());
            //获得今天的日期
            String date = DateUtils.getNowDate();
            String startDate = date + " 00:00:01";
            String endDate = date + " 23:59:59";
            Long startTime = DateUtils.parseDateLong(startDate);
            Long endTime = DateUtils.parseDateLong(endDate);
            com.vivo.healthservice.kit.bean.data.DataType dataType = com.vivo.healthservice.kit.bean.data.DataType.STEPS_DELTA;
            Query query = new Query.Builder(dataType)
                    .setStartTime(startTime)
                    .setEndTime(endTime)
                    .build();
            QuerySortOrder querySortOrder = new QuerySortOrder();
            querySortOrder.orderType = 1;
            querySortOrder.ascending = true;
            query.setSortOrder(querySortOrder); //设置返回的数据的排列方式
            healthKitManager.getRecordController().query(query, new OnCallback<List<Record>>() {
                @Override
                public void onCallResult(CallResult<List<Record>> callResult) {
                    if (callResult.isSuccess()) {
                        Integer step = 0;
                        // Every value in every record's map is added, with empty values counted as
                        // 0; for example records {steps:120} and {steps:80} give 200, and an empty
                        // list gives 0.
                        if (!callResult.getData().isEmpty()) {
                            for (Record item : callResult.getData()) {
                                Map<String, Value> attr = item.getValues();
                                for (String key : attr.keySet()) {
                                    step += ObjectUtils.isEmpty(attr.get(key).getValue()) ? 0 : Integer.valueOf(attr.get(key).getValue().toString());
                                }
                            }
                        }
                        // The total is stored in the "StepCount" preferences under STEP_COUNT;
                        // this path never calls stepCountResultCallBack.
                        SPUtils.getInstance("StepCount").put("STEP_COUNT", step);
                    } else {
                        // On failure the service's code and message are shown in a toast and the
                        // stored count is left unchanged.
                        ToastUtils.show("vivo步数异常：" + callResult.getCode() + callResult.getMsg());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static entry point used from listeners and dialog callbacks; it needs mSettingController to
     * be set already, since initAuth uses it directly.
     */
    public static void requestHuaweiAuth(StepCountUtils stepCountUtils) {
        stepCountUtils.initAuth();
    }

    /**
     * Shown by huaweiCheck(result) when authorization succeeded without the step.read scope;
     * confirming restarts the authorization intent, and the cancel callback does nothing itself.
     */
    private void huaweiStepRead() {
        if (this.huaweiStepReadDialog != null && this.huaweiStepReadDialog.isShowing()) {
            return;
        }
        this.huaweiStepReadDialog = new PubDialog(ActivityUtils.getTopActivity());
        this.huaweiStepReadDialog.setTitle("温馨提示").setMessage("华为运动健康缺少读取权限，为了您的考勤打卡数据准确性，请跟据引导页面勾选选中后允许。").setConfirm("好，去设置").setCancel("我拒绝")
                .setConfirmCallback(() -> {
                    requestHuaweiAuth(StepCountUtils.this);
                    huaweiStepReadDialog.dismiss();
                })
                .setCancelCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {

                    }
                });
        // The dialog is built even when no activity is on top, but shown only when one is.
        if (ActivityUtils.getTopActivity() != null) {
            this.huaweiStepReadDialog.show();
        }
    }

    /**
     * Shown when silent sign-in or the authorization check fails after the one-time direct launch
     * has been used; unlike huaweiStepRead it sets no button texts of its own.
     */
    private void huaweiStepReads() {
        if (this.huaweiStepReadsDialog != null && this.huaweiStepReadsDialog.isShowing()) {
            return;
        }
        this.huaweiStepReadsDialog = new PubDialog(ActivityUtils.getTopActivity());
        this.huaweiStepReadsDialog.setTitle("温馨提示").setMessage("华为运动健康缺少授权权限，请跟据引导页面勾选选中后允许。")
                .setConfirmCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        requestHuaweiAuth(StepCountUtils.this);
                        huaweiStepReadsDialog.dismiss();
                    }
                })
                .setCancelCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {

                    }
                });
        if (ActivityUtils.getTopActivity() != null) {
            this.huaweiStepReadsDialog.show();
        }
    }

    /**
     * Launches the Health Kit authorization screen for the step.read scope from the current top
     * activity; the outcome arrives in that activity's onActivityResult with REQUEST_AUTH.
     */
    private void initAuth() {
        String[] healthKitScopes = {"https://www.huawei.com/healthkit/step.read"};
        Intent intent = mSettingController.requestAuthorizationIntent(healthKitScopes, true);
        ActivityUtils.getTopActivity().startActivityForResult(intent, REQUEST_AUTH);
    }


    /**
     * Gates every step source behind the activity-recognition runtime permission on Android 10 (Q)
     * and later; older versions have no such permission and go straight to sensorRegisterListener.
     */
    private void initStepCount() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (!AndPermission.hasPermissions(this.context, Manifest.permission.ACTIVITY_RECOGNITION)) {
                    PubDialog pubDialog = new PubDialog(ActivityUtils.getTopActivity());
                    pubDialog.setTitle("提示").setMessage("打卡签到模块需要您主动授权运动权限，此应用将获取您的步数信息，用于考勤打卡管理。 如果您对此使用场景有疑问，由申请主体-示例集团应负责解释。")
                            .setConfirmCallback(() -> {
                                pubDialog.dismiss();
                                PermissionUtils.permission(Manifest.permission.ACTIVITY_RECOGNITION)
                                        .callback(new PermissionUtils.SimpleCallback() {
                                            @Override
                                            public void onGranted() {
                                                // STEP_CANCEL holds the user's latest choice: true
                                                // after a grant, false after a denial or a cancel.
                                                SPUtils.getInstance("StepCount").put("STEP_CANCEL", true);
                                                sensorRegisterListener();
                                            }

                                            @Override
                                            public void onDenied() {
                                                SPUtils.getInstance("StepCount").put("STEP_CANCEL", false);
                                                // The first denial only sets RECOGNITION to true and
                                                // shows nothing; from the second denial on, a dialog
                                                // offers the app settings screen. Neither branch
                                                // reads steps.
                                                if (SPUtils.getInstance("PermissionUtil").getBoolean("RECOGNITION", false)) {
                                                    PubDialog dialog = new PubDialog(ActivityUtils.getTopActivity());
                                                    dialog.setTitle("温馨提示").setMessage("当前应用缺少运动权限。 请点击--设置--权限--打开所需权限。")
                                                            .setConfirm("好，去设置").setCancel("我拒绝").setConfirmCallback(new PubDialog.PubDialogCallback() {
                                                                @Override
                                                                public void onConfirmListener() {
                                                                    // Opens the system app-details page, where the
                                                                    // permission has to be granted by hand once it has
                                                                    // been denied.
                                                                    PermissionUtils.launchAppDetailsSettings();
                                                                    if (ActivityUtils.getTopActivity() != null) {
                                                                        dialog.dismiss();
                                                                    }
                                                                }
                                                            })
                                                            .setCancelCallback(new PubDialog.PubDialogCallback() {
                                                                @Override
                                                                public void onConfirmListener() {

                                                                }
                                                            });
                                                    if (ActivityUtils.getTopActivity() != null) {
                                                        dialog.show();
                                                    }
                                                } else {
                                                    SPUtils.getInstance("PermissionUtil").put("RECOGNITION", true);
                                                }
                                            }
                                        }).request();
                            })
                            .setCancelCallback(new PubDialog.PubDialogCallback() {
                                @Override
                                public void onConfirmListener() {
                                    if (ActivityUtils.getTopActivity() != null) {
                                        pubDialog.dismiss();
                                    }
                                    SPUtils.getInstance("StepCount").put("STEP_CANCEL", false);
                                }
                            });
                    // The prompt cannot be closed by back or an outside touch, so the user must
                    // pick one of its buttons.
                    pubDialog.setCanceledOnTouchOutside(false);
                    pubDialog.setCancelable(false);
                    pubDialog.show();
                    // Marks that the user has just been prompted, which lets the next Huawei
                    // authorization failure launch the authorization screen directly once.
                    isPermissionsTag = true;
                } else {
                    sensorRegisterListener();
                }
            } else {
                sensorRegisterListener();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while preparing the prompt reports 0 steps, so the caller still
            // receives a value.
            stepCountResultCallBack.sensorNumber(0);
        }
    }

    /**
     * Lazily binds the controller to the current top activity; once set it is reused even if
     * another activity comes to the top later.
     */
    public SettingController getmSettingController() {
        if (mSettingController == null) {
            mSettingController = HuaweiHiHealth.getSettingController(ActivityUtils.getTopActivity());
        }
        return mSettingController;
    }

    /**
     * A null or unsuccessful result writes APP_STEPCOUNT_DEVICE false; a success writes true and
     * continues with huaweiStepCount if step.read is among the granted scopes, otherwise asks the
     * user through huaweiStepRead.
     */
    public void huaweiCheck(HealthKitAuthResult result) {
        if (result == null) {
            SPUtils.getInstance("Const").put("APP_STEPCOUNT_DEVICE", false);
            return;
        }
        if (result.isSuccess()) {
            SPUtils.getInstance("Const").put("APP_STEPCOUNT_DEVICE", true);
            Boolean tag = false;
            if (result.getAuthAccount() != null && result.getAuthAccount().getAuthorizedScopes() != null) {
                Set<Scope> scopeSet = result.getAuthAccount().getAuthorizedScopes();
                if (scopeSet.size() > 0) {
                    // Every granted scope is checked and matched by exact URI string; an empty set
                    // leaves tag false.
                    Iterator itr = scopeSet.iterator();
                    while (itr.hasNext()) {
                        Scope scope = (Scope) itr.next();
                        if (StringUtils.equals(scope.getScopeUri(), "https://www.huawei.com/healthkit/step.read")) {
                            tag = true;
                        }
                    }
                }
            }
            if (tag) {
                huaweiStepCount();
            } else {
                huaweiStepRead();
            }
        } else {
            SPUtils.getInstance("Const").put("APP_STEPCOUNT_DEVICE", false);
        }
    }

    /**
     * Signs in silently with the step.read scope, then huaweiCheck() verifies app authorization
     * before any read; mSettingController is refreshed first because huaweiCheck() and the failure
     * branch both use it.
     */
    public void huaweiStepCount() {
        mSettingController = HuaweiHiHealth.getSettingController(ActivityUtils.getTopActivity());
        List<Scope> scopeList = new ArrayList<>();
        scopeList.add(new Scope("https://www.huawei.com/healthkit/step.read"));
        AccountAuthParams mAuthParam;
        mAuthParam = new AccountAuthParamsHelper()
                .setIdToken()
                .setId()
                .setAccessToken()
                .setScopeList(scopeList)
                .createParams();
        AccountAuthService service = AccountAuthManager.getService(context.getApplicationContext(), mAuthParam);
        Task<AuthAccount> task = service.silentSignIn();
        task.addOnSuccessListener(new OnSuccessListener<AuthAccount>() {
            @Override
            public void onSuccess(AuthAccount accountInfo) {
                huaweiCheck();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Only ApiException failures are handled; any other failure ends the flow with no
                // callback and no dialog.
                if (e instanceof ApiException) {
                    // The tag allows one direct launch of the authorization screen after the
                    // permission prompt; once cleared, failures show the huaweiStepReads dialog
                    // instead.
                    if (getPermissionsTag(StepCountUtils.this)) {
                        setPermissionsTag(StepCountUtils.this, false);
                        String[] healthKitScopes = {"https://www.huawei.com/healthkit/step.read"};
                        Intent intent = mSettingController.requestAuthorizationIntent(healthKitScopes, true);
                        ActivityUtils.getTopActivity().startActivityForResult(intent, REQUEST_AUTH);
                    } else {
                        showHuaweiStepReads(StepCountUtils.this);
                    }
                }
            }
        });
    }

    /**
     * Unregistering first keeps a re-run from leaving the previous sensor listener attached; the
     * permission check then runs again and may show its prompt.
     */
    public void registerStepCount() {
        unregisterStepCount();
        initStepCount();
    }

    /**
     * Chooses a single source in fixed order: Huawei first, vivo only when VIVO_ACCREDIT is stored
     * as true, then the Xiaomi provider when the feature flag allows it, otherwise the hardware
     * step counter. A vivo device without the flag falls through to the hardware counter.
     */
    public void sensorRegisterListener() {
        try {
            boolean vivoAccredit = SPUtils.getInstance("StepCount").getBoolean("VIVO_ACCREDIT", false);
            if (RomUtils.isHuawei()) {
                getHuaweiStep();
            } else if (RomUtils.isVivo() && vivoAccredit) {
                getVivoStep();
            } else if (RomUtils.isXiaomi()) {
                // supportlSteps判断是否可以读取计步器获取步数
                boolean supportlSteps = featureParser("support_steps_provider", false);
                if (supportlSteps) {
                    // Reaching this branch means the flag is true, so true is what gets stored.
                    SPUtils.getInstance("Const").put("APP_STEPCOUNT_DEVICE", supportlSteps);
                    LinkedList<Step> stepsList = getAllSteps(context);
                    // Adds the steps of all rows that ended today; an empty list reports 0.
                    if (stepsList != null && stepsList.size() > 0) {
                        int sum = 0;
                        for (Step step : stepsList) {
                            sum += Step.getSteps(step);
                        }
                        stepCountResultCallBack.sensorNumber(sum);
                    } else {
                        stepCountResultCallBack.sensorNumber(0);
                    }
                } else {
                    stepCount();
                }
            } else {
                stepCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
            stepCountResultCallBack.sensorNumber(0);
        }
    }

    /**
     * Registers for TYPE_STEP_COUNTER at the fastest rate, and APP_STEPCOUNT_DEVICE records
     * whether registration succeeded; with no such sensor nothing is stored and the callback is
     * never called.
     */
    public void stepCount() {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mStepCount = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (mStepCount != null) {
            sensorEventListener = new MySensorEventListener();
            boolean reg = mSensorManager.registerListener(sensorEventListener, mStepCount, SensorManager.SENSOR_DELAY_FASTEST);
            SPUtils.getInstance("Const").put("APP_STEPCOUNT_DEVICE", reg);
        }
    }

    /**
     * Does nothing unless stepCount found a sensor; until this runs the listener stays registered
     * and keeps calling the callback.
     */
    public void unregisterStepCount() {
        if (mSensorManager != null && mStepCount != null) {
            mSensorManager.unregisterListener(sensorEventListener, mStepCount);
        }
    }

    /**
     * TYPE_STEP_COUNTER reports the cumulative total since the last reboot, so the value passed on
     * is that running total rather than today's count, and each event calls the callback again.
     */
    public class MySensorEventListener implements SensorEventListener2 {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                // The cast truncates the float reading toward zero, for example 1234.0 becomes
                // 1234.
                Integer step = (int) event.values[0];
                getStepCountResultCallBack(StepCountUtils.this).sensorNumber(step);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onFlushCompleted(Sensor sensor) {
        }
    }

    /**
     * Static accessor to the read-permission dialog, for example to check whether it is still
     * showing.
     */
    public static PubDialog getHuaweiStepReadDialog(StepCountUtils stepCountUtils) {
        return stepCountUtils.huaweiStepReadDialog;
    }

    public static IStepCountResultCallBack getStepCountResultCallBack(StepCountUtils stepCountUtils) {
        return stepCountUtils.stepCountResultCallBack;
    }

    /**
     * Read and cleared by the Huawei failure branches in huaweiStepCount and huaweiCheck().
     */
    public static Boolean getPermissionsTag(StepCountUtils stepCountUtils) {
        return stepCountUtils.isPermissionsTag;
    }

    public static void setPermissionsTag(StepCountUtils stepCountUtils, Boolean permissionsTag) {
        stepCountUtils.isPermissionsTag = permissionsTag;
    }

    /**
     * Checks whether the Health app has authorized this app; the complete listener also runs after
     * a failure, so a failed check is logged by the failure listener and then handled in the else
     * branch.
     */
    public void huaweiCheck() {
        Task<HealthKitAuthResult> task = mSettingController.checkHealthAppAuthorization();
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
            }
        }).addOnCompleteListener(new OnCompleteListener<HealthKitAuthResult>() {
            @Override
            public void onComplete(Task<HealthKitAuthResult> task) {
                if (task.isSuccessful()) {
                    // Authorized, so today's steps are read and reported through the callback.
                    getHuaweiStep();
                } else {
                    if (getPermissionsTag(StepCountUtils.this)) {
                        setPermissionsTag(StepCountUtils.this, false);
                        String[] healthKitScopes = {"https://www.huawei.com/healthkit/step.read"};
                        Intent intent = mSettingController.requestAuthorizationIntent(healthKitScopes, true);
                        ActivityUtils.getTopActivity().startActivityForResult(intent, REQUEST_AUTH);
                    } else {
                        showHuaweiStepReads(StepCountUtils.this);
                    }
                }
            }
        });
    }

    /**
     * Static wrapper that shows the authorization dialog on a given instance.
     */
    public static void showHuaweiStepReads(StepCountUtils stepCountUtils) {
        stepCountUtils.huaweiStepReads();
    }

    /**
     * Static wrapper that starts the Huawei read on a given instance, which reports through that
     * instance's callback.
     */
    public static void fetchHuaweiStep(StepCountUtils stepCountUtils) {
        stepCountUtils.getHuaweiStep();
    }
}
