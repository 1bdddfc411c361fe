/*
 * Shows a centred dialog that lists employees' attendance records for one organisation and date,
 * with four summary texts above the list. Callers may set the summary texts before or after the
 * dialog is created: each setter caches its value and also updates the view once onCreate has
 * found it. The list adapter exists only after onCreate, so setListData and the success path of
 * getRegisterLogList depend on the dialog having been created. getRegisterLogList sends an
 * encrypted request and, on success, replaces the rows with the returned employee list.
 */
package com.obravik.home_module.ui.attendances.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.CollectionUtils;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendances.adapter.ClockPeopleDetailsAdapter;
import com.obravik.network_library.Api;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.attendances.NormalRegisterDetailViewBean;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import decor.DecorViewHelper;

public class ClockPeopleDetailsDialog extends Dialog {

    /**
     * Cached summary texts, empty by default. They are copied into the views at the end of
     * onCreate so that values set before the dialog is shown are not lost.
     */
    private String state0 = "";
    private String state1 = "";
    private String state2 = "";
    private String state3 = "";
    TextView tvState0;
    TextView tvState1;
    TextView tvState2;
    TextView tvState3;
    RecyclerView rvList;
    private ClockPeopleDetailsAdapter adapter;

    public ClockPeopleDetailsDialog(@NonNull Context context) {
        super(context,R.style.common_dialogstyle);
    }

    /**
     * 初始化window
     */
    private void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Rows use a vertical linear layout. The child-click listener opens the person's photo in the
     * image viewer, with the people icon set as its error default photo.
     */
    private void initAdapter(){
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ClockPeopleDetailsAdapter(getContext());
        rvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new MyBaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(MyBaseQuickAdapter adapter, View view, int position) {
                NormalRegisterDetailViewBean.EmployeeListBean item = (NormalRegisterDetailViewBean.EmployeeListBean) adapter.getData().get(position);
                // Only a click on the photo view is handled; clicks on other child views do
                // nothing here.
                if (view.getId() == R.id.icon_photo) {
                    List<LocalMedia> selectList = new ArrayList<>();
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(StrUtil.getDefaultValue(item.getPhotoUrl()));
                    selectList.add(localMedia);
                    CommonImageDialog imageDialog = new CommonImageDialog(getContext(), selectList);
                    imageDialog.setErrorDefaultPhoto(R.mipmap.icon_people1);
                    imageDialog.show();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_clock_people_detail);

        initWindow();
        //布局适配
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());

        //查找控件
        tvState0 = findViewById(R.id.tv_state0);
        tvState1 = findViewById(R.id.tv_state1);
        tvState2 = findViewById(R.id.tv_state2);
        tvState3 = findViewById(R.id.tv_state3);
        rvList = findViewById(R.id.rv_list);
        // The cancel button only dismisses the dialog.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancel());

        initAdapter();
        // Applies any values that the setters stored while the views were still null.
        tvState0.setText(state0);
        tvState1.setText(state1);
        tvState2.setText(state2);
        tvState3.setText(state3);
    }

    public void onCancel() {
        dismiss();
    }

    /**
     * Does nothing before onCreate because the adapter is still null then, and the passed list is
     * not kept for later.
     */
    public void setListData(List<NormalRegisterDetailViewBean.EmployeeListBean>registerListBeanList){
        if(adapter!=null) {
            adapter.setNewData(registerListBeanList);
        }
    }

    public void setState0(String state0) {
        this.state0 = state0;
        // Before onCreate the view is null, so only the field is updated, and onCreate shows the
        // value later. The other three setters follow the same rule.
        if (tvState0 != null) {
            tvState0.setText(state0);
        }
    }

    public void setState1(String state1) {
        this.state1 = state1;
        if (tvState1 != null) {
            tvState1.setText(state1);
        }
    }

    public void setState2(String state2) {
        this.state2 = state2;
        if (tvState2 != null) {
            tvState2.setText(state2);
        }
    }

    public void setState3(String state3) {
        this.state3 = state3;
        if (tvState3 != null) {
            tvState3.setText(state3);
        }
    }

    /**
     * The date and organisation are serialised to JSON under intfParam, and the endpoint path goes
     * under intfMethod. The whole map is passed through ECodeUtils.encryptionCode before it is
     * sent to the salary interface address.
     */
    public void getRegisterLogList(String orgId,String date){
        Map<String ,Object> map0= new HashMap<>();
        //查询日期
        map0.put("registerDate", date);
        map0.put("orgId",orgId);
        HttpParams httpParams = new HttpParams(URLs.SALARY_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map0));
        httpParams.put("intfMethod", "/salary/app/registerPoint/getNormalRegisterDetailView");
        Api.setSubscribe(Api.getInstance().getAPIService()
                .getNormalRegisterDetailViews(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<NormalRegisterDetailViewBean>>() {
            @Override
            public void onSuccess(Response<NormalRegisterDetailViewBean> model) {
                NormalRegisterDetailViewBean normalRegisterDetailViewBean = model.module;
                List<NormalRegisterDetailViewBean.EmployeeListBean> employeeListBeans = normalRegisterDetailViewBean.getEmployeeList();
                // An empty or null employee list leaves the current rows unchanged instead of
                // clearing them.
                boolean empty = CollectionUtils.isEmpty(employeeListBeans);
                if (!empty){
                    getAdapter(ClockPeopleDetailsDialog.this).setNewData(normalRegisterDetailViewBean.getEmployeeList());
                }
            }

            // Failures that are not API errors are ignored with no message. API errors show their
            // display message as a toast.
            @Override
            public void onFailure() {

            }

            @Override
            public void onError(ApiException ex) {
                ToastUtils.show(ex.getDisplayMessage());
            }
        });
    }

    /**
     * Returns null until onCreate has built the adapter.
     */
    public static ClockPeopleDetailsAdapter getAdapter(ClockPeopleDetailsDialog dialog) {
        return dialog.adapter;
    }
}
