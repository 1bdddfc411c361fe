/*
 * Shows whether the app can read today's step count from a health SDK, and lets the user log in,
 * grant access or revoke access through one button. The current text of tvAccredits acts as the
 * screen's state: on each click the handler compares it against three labels and then starts a
 * login, calls requestAccredit or calls revokeDataAuth. requestVivoStep queries today's step
 * records. On success it sums them into the "StepCount" preferences and sets both labels to the
 * granted state. On failure it chooses the labels from the result code, and that choice decides
 * what the next click does. The query runs at start, after a login or grant succeeds, and after a
 * revoke returns RESULT_OK with data.
 */
package com.obravik.home_module.ui.about;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.vivo.healthservice.kit.CallResult;
import com.vivo.healthservice.kit.HealthKitManager;
import com.vivo.healthservice.kit.OnCallback;
import com.vivo.healthservice.kit.bean.Permission;
import com.vivo.healthservice.kit.bean.data.DataType;
import com.vivo.healthservice.kit.bean.data.Record;
import com.vivo.healthservice.kit.bean.data.Value;
import com.vivo.healthservice.kit.bean.dbOperation.Query;
import com.vivo.healthservice.kit.bean.dbOperation.QuerySortOrder;
import com.obravik.base_library.base.BaseActivity;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.home_module.R;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VivoAccreditActivity extends BaseActivity {
    /**
     * This is the SDK entry point, assigned in initEventAndData before the first query. Every SDK
     * call goes through the static getManager, which returns null if it is called before that
     * assignment.
     */
    private HealthKitManager manager;
    /**
     * tvAccredit shows the status message and tvAccredits shows the action label. The click
     * handler dispatches on the exact text of tvAccredits, so each label set elsewhere must match
     * a string tested there.
     */
    TextView tvAccredit,tvAccredits;
    @Override
    public int getLayoutId() {
        return R.layout.activity_vivo_accredit;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        tvAccredit=findViewById(R.id.tv_accredit);
        tvAccredits=findViewById(R.id.tv_accredits);
        //文件链接
        TextView textView=findViewById(R.id.url);
        // The link is underlined through the paint flags. setFlags replaces every flag on the
        // paint, which is why anti-aliasing is turned on again on the next line.
        TextPaint paint = textView.getPaint();
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        paint.setAntiAlias(true);//抗锯齿

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 创建Intent
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://fir.xcxwo.com/62q758"));
                // 启动Intent
                startActivity(intent);
            }
        });
        //获取健康SDK
        manager = HealthKitManager.getInstance(getApplicationContext());
        // This call must follow the manager assignment, because requestVivoStep reaches the SDK
        // through getManager(this).
        getVivoStepOnCreate();

        findViewById(R.id.lin_accredit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This label is set by requestVivoStep when the query fails with code -127.
                if (StringUtils.equals("去登陆",tvAccredits.getText().toString())){
                    getManager(VivoAccreditActivity.this).getPermissionController().jumpLoginPage(new OnCallback<Void>() {
                        @Override
                        public void onCallResult(CallResult<Void> result) {
                            // The callback can arrive while the activity is finishing. Returning
                            // early skips the toast and the follow-up query.
                            if (isFinishing()) {
                                return;
                            }
                            //根据结果提示登录是否成功，成功后查询步数
                            if (!result.isSuccess()) {
                                ToastUtils.show("登陆失败："+result.getCode()+result.getMsg());
                            }else{
                                ToastUtils.show("登陆成功："+result.getCode()+result.getMsg());
                                requestVivoStep();
                            }
                        }
                    });
                }else if (StringUtils.equals("去授权",tvAccredits.getText().toString())){
                    requestAccredit();
                }else if(StringUtils.equals("取消授权",tvAccredits.getText().toString())){
                    // The revoke flow opens another screen, and its outcome returns through
                    // onActivityResult under REQUEST_CODE_REVOKE_AUTH.
                    getManager(VivoAccreditActivity.this).getPermissionController().revokeDataAuth(VivoAccreditActivity.this, REQUEST_CODE_REVOKE_AUTH);
                }
            }
        });
    }

    private void getVivoStepOnCreate(){
        requestVivoStep();
    }
    /**
     * 请求code
     */
    private final static int REQUEST_CODE_REVOKE_AUTH = 1000;

    /**
     * This static entry point delegates to the private method, so callers holding an instance get
     * the same callbacks and label updates.
     */
    public static void requestAccredit(VivoAccreditActivity vivoAccreditActivity){
        vivoAccreditActivity.requestAccredit();
    }
    /**
     * 请求授权
     */
    private void requestAccredit() {
        // The request asks for a single permission on the STEPS_DELTA data type, with user
        // permission level 2. The SDK answers asynchronously in the callback below.
        try {
            //申请步数权限
            List<Permission> permissionList = new ArrayList<>();
            Permission permissionRead = new Permission();
            permissionRead.setDataTypeName(DataType.STEPS_DELTA.getName());
            permissionRead.setUserPermission(2);
            permissionList.add(permissionRead);
            getManager(this).getPermissionController().requestDataAuth(permissionList, new OnCallback<List<Permission>>() {
                @Override
                public void onCallResult(CallResult<List<Permission>> callResult) {
                    if (isFinishing()) {
                        return;
                    }
                    if (callResult.isSuccess()) {
                        ToastUtils.show("授权成功");
                        // runOnUiThread posts the label change to the main thread, whatever thread
                        // the SDK calls back on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (tvAccredit!=null){
                                    tvAccredit.setText("已授权");
                                }
                                if (tvAccredits!=null){
                                    tvAccredits.setText("取消授权");
                                }
                            }
                        });
                        requestVivoStep();
                    } else {
                        // Codes -124 and -125 only show a toast and return, so the labels stay as
                        // they were. Code -103 reruns the step query. Like every other code, it
                        // then falls through and sets the failure text and the grant label, which
                        // the query's own callback may overwrite later.
                        if (callResult.getCode() == -124) {
                            ToastUtils.show("数据类型不存在，没有开发者权限"+String.valueOf(callResult.getData()));
                            return;
                        } else if (callResult.getCode() == -125) {
                            ToastUtils.show("所申请权限与开发者权限不匹配"+String.valueOf(callResult.getData()));
                            return;
                        }else if (callResult.getCode()==-103){
                            requestVivoStep();
                        }else{
                            ToastUtils.show("授权异常："+callResult.getCode()+callResult.getMsg());
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (tvAccredit!=null){
                                    tvAccredit.setText("授权失败："+callResult.getCode()+callResult.getMsg());
                                }
                                if (tvAccredits!=null){
                                    tvAccredits.setText("去授权");
                                }
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            // Any exception thrown while building or sending the request is only printed, and the
            // labels keep their previous text.
            e.printStackTrace();
        }
    }

    /**
     * This static entry point delegates to the private query method for callers that hold an
     * instance.
     */
    public static void requestVivoStep(VivoAccreditActivity vivoAccreditActivity){
        vivoAccreditActivity.requestVivoStep();
    }
    /**
     * 请求步数
     */
    private void requestVivoStep(){
        try {
            // The loading dialog opened here is closed either at the top of the query callback or
            // in the catch block below.
            getDialog("加载中...").show();
            //查询今天的数据
            String beginTime=DateUtils.getNowDate()+" 00:00:01";
            String endTime=DateUtils.getNowDate()+" 23:59:59";

            Long startTime=DateUtils.parseDateLong(beginTime);
            Long endTime1=DateUtils.parseDateLong(endTime);
            Query query = new Query.Builder(DataType.STEPS_DELTA)
                    .setStartTime(startTime)
                    .setEndTime(endTime1)
                    .build();
            // The sort uses order type 1, ascending. The sum computed below does not depend on the
            // order of the records.
            QuerySortOrder sortOrder = new QuerySortOrder();
            sortOrder.orderType = 1;
            sortOrder.ascending = true;  // 升序排序
            query.setSortOrder(sortOrder);

            getManager(this).getRecordController().query(query, new OnCallback<List<Record>>() {
                @Override
                public void onCallResult(CallResult<List<Record>> callResult) {
                    // The dialog is dismissed before the result is inspected, so it closes on
                    // success and on every error code.
                    getDialog().dismiss();
                    if (callResult.isSuccess()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (tvAccredit!=null){
                                    tvAccredit.setText("已授权");
                                }
                                if (tvAccredits!=null){
                                    tvAccredits.setText("取消授权");
                                }
                            }
                        });
                        //step计算
                        int sum=0;
                        // Every value of every record is added, whatever its field name. An empty
                        // value counts as 0, and any other value goes through toString and
                        // Integer.valueOf. For example, two records holding 120 and 35 give a sum
                        // of 155, and an empty result list gives 0.
                        if (!callResult.getData().isEmpty()) {
                            for (Record record : callResult.getData()) {
                                //首先获取所有的字段
                                Map<String, Value> changed = record.getValues();
                                //然后对名称进行遍历
                                for (String name : changed.keySet()) {
                                    //根据名称获取相应的值
                                    sum+= ObjectUtils.isEmpty(changed.get(name).getValue())?0:Integer.valueOf(changed.get(name).getValue().toString());
                                }
                            }
                        }
                        // The new sum replaces any earlier STEP_COUNT, and VIVO_ACCREDIT set to
                        // true marks a successful query.
                        SPUtils.getInstance("StepCount").put("STEP_COUNT", sum);
                        SPUtils.getInstance("StepCount").put("VIVO_ACCREDIT",true);
                    } else {
                        // Every failed query clears the flag whatever its code. The code then only
                        // decides which labels to show.
                        SPUtils.getInstance("StepCount").put("VIVO_ACCREDIT",false);
                        // Code -127 sets the login label, which the click handler answers with
                        // jumpLoginPage. Code -136 and every other code set the grant label, so
                        // the next click calls requestAccredit.
                        if (callResult.getCode() == -127) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (tvAccredit!=null){
                                        tvAccredit.setText("未登陆vivo健康");
                                    }
                                    if (tvAccredits!=null){
                                        tvAccredits.setText("去登陆");
                                    }
                                }
                            });
                        } else if (callResult.getCode()==-136) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (tvAccredit!=null){
                                        tvAccredit.setText("用户未授权或者获取授权信息失败");
                                    }
                                    if (tvAccredits!=null){
                                        tvAccredits.setText("去授权");
                                    }
                                }
                            });
                        }else{
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (tvAccredit!=null){
                                        tvAccredit.setText("未知异常："+callResult.getCode()+callResult.getMsg());
                                    }
                                    if (tvAccredits!=null){
                                        tvAccredits.setText("去授权");
                                    }
                                }
                            });
                        }
                    }
                }
            });
        }catch (Exception e){
           // This closes the dialog opened at the top when building or sending the query throws,
           // because in that case no callback runs to close it.
           getDialog().dismiss();
           e.printStackTrace();
        }
    }
    /**
     * The click handlers and both request methods use this accessor. It returns whatever manager
     * holds, which is null before initEventAndData.
     */
    public static HealthKitManager getManager(VivoAccreditActivity vivoAccreditActivity) {
        return vivoAccreditActivity.manager;
    }

    /**
     * These base-class result hooks are left empty, because this screen updates only from the SDK
     * callbacks above.
     */
    @Override
    public void showResult(Object data) {

    }

    @Override
    public void showResult(Object data, String message) {

    }

    @Override
    public void isStart() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The query reruns only when the revoke screen returns RESULT_OK with non-null data, so
        // the labels follow the new authorization. Any other result leaves them untouched.
        if (requestCode == REQUEST_CODE_REVOKE_AUTH) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    requestVivoStep();
                }
            }
        }
                // super is called for every request code, including the revoke code.
                super.onActivityResult(requestCode,resultCode,data);
    }
}
