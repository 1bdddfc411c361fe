/*
 * Shows a full-width, centered dialog that lists employee counts per job type for the current
 * project, and opens a detail screen when a count cell in a row is tapped. onCreate sets the
 * layout, sizes the window, applies DecorViewHelper and builds the RecyclerView and adapter.
 * onStart, which follows onCreate, then calls getData, which posts an encrypted request and fills
 * the adapter on success. Tapping a cell maps the tapped view id to a type code and routes with
 * ARouter, passing that code, the row's job type and its employee id list.
 */
package com.obravik.home_module.ui.home.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.widgets.dialog.LoadingDialog;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.home.adapters.PersonnelListAdapter;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.home.EmpCountListBean;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import decor.DecorViewHelper;

//人员管理对话框
public class PersonnelListDialog extends AppCompatDialog {

    /**
     * The constructor's context, kept so ARouter navigation starts from it rather than from the
     * dialog's own context.
     */
    private Context context;
    /**
     * Made visible only when the request returns a non-empty list; its starting visibility comes
     * from the layout.
     */
    private ConstraintLayout lin;
    private RecyclerView recyclerView;
    private PersonnelListAdapter adapter;

    public PersonnelListDialog(@NonNull Context context) {
        super(context, R.style.common_dialogstyle);
        this.context = context;
    }
    /**
     * Relies on initView having run, because the success callback writes to lin and adapter.
     */
    private void getData() {
        String appUrl = URLs.SALARY_INTF_URL;
        //人员列表
        HttpParams httpParams1 = new HttpParams(appUrl);
        Map<String,String> intfParam = new HashMap<>();
        intfParam.put("projectId", Storage.getInstance().getProjectId());
        // The request parameters travel as one JSON string under intfParam, with the server method
        // path under intfMethod, and the whole map goes through ECodeUtils.encryptionCode before
        // it is sent.
        httpParams1.put("intfParam",JSON.toJSONString(intfParam));
        httpParams1.put("intfMethod","/salary/app/attendanceStatistics/getEmpCountListByJodType");
        Api.setSubscribe(Api.getInstance().getAPIService().getEmpCountListByJodType(appUrl, ECodeUtils.encryptionCode(httpParams1.getMap())), new LoadingDialog(getContext()),
                new ProgressSubscriberCallBack<Response<List<EmpCountListBean>>>() {

                    @Override
                    public void onFailure() {
                        // Each callback first checks getContext and stops on null; failure and
                        // error both close the dialog, and error also shows the API message as a
                        // toast.
                        if (PersonnelListDialog.this.getContext() == null) return;
                        PersonnelListDialog.this.dismiss();
                    }

                    @Override
                    public void onSuccess(Response<List<EmpCountListBean>> t) {
                        if (PersonnelListDialog.this.getContext() == null) return;
                        List<EmpCountListBean> module = t.module;
                        // A null or empty list leaves the dialog open with lin untouched; the
                        // click listener is set again on every successful load.
                        if (module!=null && module.size()>0){
                            lin.setVisibility(View.VISIBLE);
                            adapter.setNewData(module);
                            adapter.setOnItemChildClickListener(new MyBaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(MyBaseQuickAdapter adapter, View view, int position) {
                                    EmpCountListBean empCountListBean = (EmpCountListBean)adapter.getData().get(position);
                                    // The tapped view id picks the type: attendance 1, late 2,
                                    // miss card 3, field work 4, leave 5, rest 6. Any other child
                                    // id leaves the type as an empty string, and navigation still
                                    // runs. For example, tapping lin_late in a row sends type 2
                                    // with that row's job type and employee ids.
                                    String type = "";
                                    if (view.getId() == R.id.lin_attendance){
                                        type = "1";

                                    }else if (view.getId() == R.id.lin_late){
                                        type = "2";

                                    }else if (view.getId() == R.id.lin_miss_card){
                                        type = "3";

                                    }else if (view.getId() == R.id.lin_field_work){
                                        type = "4";

                                    }else if (view.getId() == R.id.lin_leave){
                                        type = "5";

                                    }else if (view.getId() == R.id.lin_rest){
                                        type = "6";
                                    }
                                    ARouter.getInstance().build("/home/homeAbsenteeismActivity")
                                            .withString("type",type)
                                            .withString("jobType",empCountListBean.getJodType())
                                            .withStringArrayList("empIdList",empCountListBean.getEmpIdList())
                                            .navigation(PersonnelListDialog.this.context);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (PersonnelListDialog.this.getContext() == null) return;
                        ToastUtils.show(e.getDisplayMessage());
                        PersonnelListDialog.this.dismiss();
                    }
                });
    }

    /**
     * The close view dismisses the dialog through NoDoubleClickListener, and the adapter is
     * created empty here until getData supplies rows.
     */
    private void initView() {
        findViewById(R.id.closeFilletRelativeLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                PersonnelListDialog.this.dismiss();
            }
        });
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PersonnelListAdapter();
        recyclerView.setAdapter(adapter);

        lin = findViewById(R.id.lin);
    }


    private void initWindow() {
        Window window = this.getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_personnel_list_dialog);
        initWindow();
        DecorViewHelper.getInstance().apply(this.getWindow().getDecorView());
        initView();
    }

    /**
     * Dialog.show triggers onStart, so the list is requested again each time the dialog is shown.
     */
    @Override
    public void onStart() {
        super.onStart();
        getData();
    }
}
