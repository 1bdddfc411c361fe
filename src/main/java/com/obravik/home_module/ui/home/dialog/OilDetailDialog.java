/*
 * Lists fuel-cost records for one period and opens the detail screen for a tapped record. onCreate
 * builds the view and sets the title from the period code. onStart fetches the list for that code.
 * Tapping a row fetches that record by id and starts OilMsgDetailActivity with it. The type field
 * is shared state: initView may rewrite it, and getData sends whatever it holds at that point.
 */
package com.obravik.home_module.ui.home.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.widgets.dialog.LoadingDialog;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.home.adapters.OilDetailAdapter;
import com.obravik.home_module.ui.refuel.view.OilMsgDetailActivity;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.OilHistroyListBean;
import com.obravik.network_library.model.home.VehOilTodayBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

/**
 * 加油明细弹框
 */
public class OilDetailDialog extends AppCompatDialog {
    private RecyclerView recyclerView;
    /**
     * Period code, matched in initView as "0" today, "1" yesterday, "2" this month and "3" last
     * month. The one-argument constructor leaves it empty, which matches none of these, so no
     * title is set and the empty code is sent.
     */
    private String type = "";
    private OilDetailAdapter adapter;
    private ConstraintLayout lin;


    public OilDetailDialog(Context context) {
        super(context, R.style.common_dialogstyle);
    }

    public OilDetailDialog(Context context, String type) {
        super(context, R.style.common_dialogstyle);
        this.type = type;
    }

    /**
     * 初始化DialogWindows
     */
    private void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_oil_detail_dialog);
        initWindow();
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        initView();

    }

    private void initView() {
        TextView titleTextView = findViewById(R.id.titleTextView);
        lin=findViewById(R.id.lin);
        // The title follows the code the caller passed. For the two month codes, the value later
        // sent as queryDateType is swapped: "2" requests with "3", and "3" requests with "2".
        if (StringUtils.equals("0", type)) {
            titleTextView.setText("今日油费明细");
        } else if (StringUtils.equals("1", type)) {
            titleTextView.setText("昨日油费明细");
        } else if (StringUtils.equals("2", type)) {
            titleTextView.setText("当月油费明细");
            type = "3";
        } else if (StringUtils.equals("3", type)) {
            titleTextView.setText("上月油费明细");
            type = "2";
        }
        findViewById(R.id.closeFilletRelativeLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                dismiss();
            }
        });
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OilDetailAdapter();
        recyclerView.setAdapter(adapter);
        // Each row holds a VehOilTodayBean, and its id is the only value the detail request sends.
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
               VehOilTodayBean oilTodayBean =(VehOilTodayBean) adapter.getData().get(position);
               getDetail(oilTodayBean.getId());
            }
        });
    }

    /**
     * Runs each time the dialog starts, so the list is fetched again on every show.
     */
    @Override
    public void onStart() {
        getData();
    }

    private void getData() {
        HttpService httpService = Api.getInstance().getAPIService();
        HttpParams params = new HttpParams(URLs.GET_VEH_OIL_LIST_URL);
        // Sends the code as initView left it, which means the swapped value for the month periods.
        params.getMap().put("queryDateType", type);
        Api.setSubscribe(
                httpService.getVehOilTodayList(URLs.GET_VEH_OIL_LIST_URL,
                        ECodeUtils.encryptionCode(params.getMap())),
                new LoadingDialog(getContext()),
                new ProgressSubscriberCallBack<Response<List<VehOilTodayBean>>>() {
                    // A failed request closes the dialog without a message. onError shows the
                    // server message first and then closes it.
                    @Override
                    public void onFailure() {
                        dismiss();
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (getContext() == null) {
                            return;
                        }
                        ToastUtils.show(e.getDisplayMessage());
                        dismiss();
                    }

                    @Override
                    public void onSuccess(Response<List<VehOilTodayBean>> response) {
                        if (getContext() == null) {
                            return;
                        }
                        List<VehOilTodayBean> list = response.module;
                        // lin is shown on any successful response, even an empty one. A null or
                        // empty list replaces the rows with an empty list, so rows from an earlier
                        // show do not stay on screen.
                        lin.setVisibility(View.VISIBLE);
                        if (list != null && list.size() > 0) {
                            adapter.setNewData(list);
                        } else {
                            adapter.setNewData(new ArrayList<>());
                        }
                    }
                });

    }

    private void getDetail(String id) {
        HttpService httpService = Api.getInstance().getAPIService();
        HttpParams params = new HttpParams(URLs.GET_VEH_OIL_DETAIL_BY_ID_URL);
        params.getMap().put("id", id);
        Api.setSubscribe(
                httpService.getVehOilDetailById(URLs.GET_VEH_OIL_DETAIL_BY_ID_URL,
                        ECodeUtils.encryptionCode(params.getMap())),
                new LoadingDialog(getContext()),
                new ProgressSubscriberCallBack<Response<OilHistroyListBean>>() {
                    // If the detail request fails, the list dialog stays open and nothing else
                    // happens.
                    @Override
                    public void onFailure() {

                    }

                    @Override
                    public void onError(ApiException e) {
                        if (getContext() == null) {
                            return;
                        }
                        // Unlike getData, an error here keeps the dialog open; it shows lin and
                        // the message.
                        lin.setVisibility(View.VISIBLE);
                        ToastUtils.show(e.getDisplayMessage());
                    }

                    @Override
                    public void onSuccess(Response<OilHistroyListBean> response) {
                        if (getContext() == null) {
                            return;
                        }
                        // The record goes to OilMsgDetailActivity as a Serializable extra under
                        // the key "bean". A null module starts nothing.
                        OilHistroyListBean list = response.module;
                        if (list != null) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean", list);
                            Intent intent = new Intent(getContext(), OilMsgDetailActivity.class);
                            intent.putExtras(bundle);
                            getContext().startActivity(intent);
                        }
                    }
                });

    }
}
