/*
 * Shows one roll-call point's per-person log entries under four header texts, and opens a person's
 * photo full-size when it is tapped. The header texts are set through setState0 to setState3. Each
 * setter stores its value and writes it to the label once the views exist, and onCreate applies
 * any values stored before it ran, so the setters work before or after show. Rows come either from
 * setListData or from getRegisterLogList, which fetches them from the server. Both write into the
 * adapter only after onCreate has created it.
 */
package com.obravik.home_module.ui.attendance.view.clock;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.widgets.dialog.LoadingDialog;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.ClockPeopleDetailAdapter;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.RegisterLogListBean;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

public class ClockPeopleDetailDialog extends Dialog {

    /**
     * Header labels whose texts come from the matching state fields.
     */
    TextView tvState0, tvState1, tvState2, tvState3;
    RecyclerView rvList;

    private ClockPeopleDetailAdapter adapter;

    /**
     * Cached header texts, starting empty, so values set before onCreate still reach the labels.
     */
    private String state0 = "", state1 = "", state2 = "", state3 = "";

    public ClockPeopleDetailDialog(@NonNull Context context) {
        super(context, R.style.common_dialogstyle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_clock_people_detail);
        initWindow();
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());

        tvState0 = findViewById(R.id.tv_state0);
        tvState1 = findViewById(R.id.tv_state1);
        tvState2 = findViewById(R.id.tv_state2);
        tvState3 = findViewById(R.id.tv_state3);

        rvList = findViewById(R.id.rv_list);

        findViewById(R.id.tv_cancel).setOnClickListener(view -> onCancel());

        initAdapter();

        // Applies texts that were set before the views existed.
        tvState0.setText(state0);
        tvState1.setText(state1);
        tvState2.setText(state2);
        tvState3.setText(state3);
    }

    private void initWindow() {
        Window dialogWindow = getWindow();
        if (dialogWindow == null)
            return;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void onCancel() {
        dismiss();
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ClockPeopleDetailAdapter(getContext());
        rvList.setAdapter(adapter);

        // Only taps on the icon_photo child react; position indexes into the adapter's current
        // data.
        adapter.setOnItemChildClickListener(new MyBaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(MyBaseQuickAdapter adapter, View view, int position) {
                RegisterLogListBean model = (RegisterLogListBean) adapter.getData().get(position);
                if (view.getId() == R.id.icon_photo) {
                    //点击头像放大
                    List<LocalMedia> list=new ArrayList<>();
                    LocalMedia localMedia=new LocalMedia();
                    // The person's photo URL, passed through StrUtil.getDefaultValue, is wrapped
                    // in a single LocalMedia. CommonImageDialog shows it with icon_people1 as its
                    // error image.
                    localMedia.setPathUrl(StrUtil.getDefaultValue(model.getPhotoUrl()));
                    list.add(localMedia);
                    CommonImageDialog commonImageDialog=new CommonImageDialog(getContext(),list);
                    commonImageDialog.setErrorDefaultPhoto(R.mipmap.icon_people1);
                    commonImageDialog.show();
                }
            }
        });
    }

    /**
     * 获取点到人数的具体数据
     * 部门节点
     * 点id为必选
     * 查点到时间
     */
    public void getRegisterLogList(String groupId, String pointId, String searchDate) {
        // All three values go into the request as given, encrypted by ECodeUtils, and a new
        // LoadingDialog is created for every call.
        HttpParams params = new HttpParams(URLs.GET_REGISTER_LOG_LIST);
        params.put("groupId", groupId);
        params.put("pointId", pointId);
        params.put("searchDate", searchDate);
        Api.setSubscribe(Api.getInstance().getAPIService().getRegisterLogList(URLs.GET_REGISTER_LOG_LIST, ECodeUtils.encryptionCode(params.getMap())), new LoadingDialog(getContext()), new ProgressSubscriberCallBack<Response<List<RegisterLogListBean>>>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(Response<List<RegisterLogListBean>> data) {
                List<RegisterLogListBean> modules = data.module;
                // Results reach the list only if onCreate has built the adapter; a response that
                // arrives before the dialog is first shown is dropped.
                if (adapter != null)
                    adapter.setNewData(modules);
            }
        });
    }

    /**
     * Unlike the state setters, nothing is cached here: before onCreate the adapter is null and
     * the list is ignored.
     */
    public void setListData(List<RegisterLogListBean> list) {
        if (adapter != null)
            adapter.setNewData(list);
    }

    /**
     * Stores the text and updates the label only if onCreate has run; otherwise onCreate applies
     * the stored value. setState1 to setState3 follow the same pattern.
     */
    public void setState0(String state0) {
        this.state0 = state0;
        if (tvState0 != null)
            tvState0.setText(state0);
    }

    public void setState1(String state1) {
        this.state1 = state1;
        if (tvState1 != null)
            tvState1.setText(state1);
    }

    public void setState2(String state2) {
        this.state2 = state2;
        if (tvState2 != null)
            tvState2.setText(state2);
    }

    public void setState3(String state3) {
        this.state3 = state3;
        if (tvState3 != null)
            tvState3.setText(state3);
    }
}
