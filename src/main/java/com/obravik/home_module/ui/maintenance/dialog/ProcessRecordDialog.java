/*
 * Shows the process history of one record in a full-width dialog. onCreate sets up the window,
 * then builds an optional summary line from the status, total duration and rate. It then creates
 * the adapter and starts a request for the history list. The request sends the record id wrapped
 * in transmit parameters. Its success callback fills the adapter, and its error callback shows a
 * toast.
 */
package com.obravik.home_module.ui.maintenance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.widgets.dialog.LoadingDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.maintenance.adapters.MaintProcessRecordAdapter;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.HistTaskListBean;
import com.obravik.network_library.model.MaintProcessRecordBean;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.List;
import java.util.Map;

import decor.DecorViewHelper;

public class ProcessRecordDialog extends Dialog {
    RecyclerView rvList;
    LinearLayout linDesc;
    TextView tvDesc;
    private String id;
    private String status;
    private String totalDuration;
    private String durationRate;
    private MaintProcessRecordAdapter adapter;

    public ProcessRecordDialog(@NonNull Context context, String id, String status, String totalDuration, String durationRate) {
        super(context, R.style.common_dialogstyle);
        this.id = id;
        this.status = status;
        this.totalDuration = totalDuration;
        this.durationRate = durationRate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_process_record);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        rvList = findViewById(R.id.rv_list);
        linDesc = findViewById(R.id.lin_desc);
        tvDesc = findViewById(R.id.tv_desc);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancel());
        // The summary is reset to hidden and empty first, so it appears only when a branch below
        // fills it.
        linDesc.setVisibility(View.GONE);
        tvDesc.setText("");
        // The summary is shown only for status "10". If both duration and rate are present, both
        // go into the text; with "2h" and "80" the line contains "2h" and "80%". If only the
        // duration is present, just the total is shown. If only the rate, or neither, is present,
        // the summary stays hidden.
        if (status != null && status.equals("10")) {
            if (!StringUtils.isEmpty(totalDuration) && !StringUtils.isEmpty(durationRate)) {
                linDesc.setVisibility(View.VISIBLE);
                tvDesc.setText("总耗时：" + totalDuration + "，比" + durationRate + "%的同类申请快");
            } else if (!StringUtils.isEmpty(totalDuration)) {
                linDesc.setVisibility(View.VISIBLE);
                tvDesc.setText("总耗时：" + totalDuration);
            }
        }
        // The success callback writes to the adapter field, so initAdapter has to run before the
        // request starts.
        initAdapter();
        getData();
    }

    private void getData() {
        // The server method path and the id, serialized as JSON through MaintProcessRecordBean,
        // are put into params for the transmit URL. The map produced by ECodeUtils.encryptionCode
        // is what the request sends.
        String methodName = "/maintain/app/maintainLog/histTaskList";
        MaintProcessRecordBean bean = new MaintProcessRecordBean();
        bean.setId(id);
        HttpParams httpParamsOld = new HttpParams(URLs.MAINTAIN_TRANSMIT);
        httpParamsOld.put("maintainMethod", methodName);
        httpParamsOld.put("maintainParam", JSON.toJSONString(bean));
        Map<String, String> code = ECodeUtils.encryptionCode(httpParamsOld.getMap());
        // The call, a LoadingDialog built on this dialog's context and the callback are all handed
        // to Api.setSubscribe.
        Api.setSubscribe(
                Api.getInstance().getAPIService().histTaskList(URLs.MAINTAIN_TRANSMIT, code),
                new LoadingDialog(getContext()),
                new ProgressSubscriberCallBack<Response<List<HistTaskListBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        // On error, only a toast shows the display message, and the list stays as
                        // it was.
                        ToastUtils.show(e.getDisplayMessage());
                    }

                    @Override
                    public void onSuccess(Response<List<HistTaskListBean>> result) {
                        // The module of the response is the history list, and setNewData replaces
                        // the adapter's rows with it.
                        List<HistTaskListBean> list = result.module;
                        adapter.setNewData(list);
                    }
                }
        );

    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MaintProcessRecordAdapter();
        rvList.setAdapter(adapter);
    }

    /**
     * The cancel button calls this, and it only dismisses the dialog.
     */
    public void onCancel() {
        dismiss();
    }


}
