/*
 * Shows a centered dialog listing maintenance records from the maintain-list endpoint, with the
 * title and query chosen from dateType and type. onCreate sets the title and list, and onStart
 * runs getData each time the dialog starts. On success getData reveals the lin container, and on
 * error it closes the dialog. Tapping a row routes to the order detail screen with that record's
 * processId.
 */
package com.obravik.home_module.ui.home.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.widgets.dialog.LoadingDialog;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.home.adapters.MaintenanceDetailAdapter;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.home.MaintainListsBean;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.List;

import decor.DecorViewHelper;

public class MaintenanceDetailDialog extends AppCompatDialog {
    private MaintenanceDetailAdapter adapter;
    private RecyclerView recyclerView;
    private String dateType;
    /**
     * Defaults to "0" under the two-argument constructor, and is read only when dateType is "0".
     */
    private String type = "0";
    /**
     * Kept for the item-click route, which navigates with this constructor context.
     */
    private Context context;
    private ConstraintLayout lin;

    public MaintenanceDetailDialog(Context context,String dateType) {
        super(context, R.style.common_dialogstyle);
        this.dateType = dateType;
        this.context = context;
    }
    public MaintenanceDetailDialog(Context context,String dateType, String type) {
        super(context, R.style.common_dialogstyle);
        this.dateType = dateType;
        this.type = type;
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_maintenance_detail_dialog);
        initWindow();
        DecorViewHelper.getInstance().apply(this.getWindow().getDecorView());
        lin = findViewById(R.id.lin);
        initView();
    }
    @Override
    public void onStart() {
        getData();
    }


    /**
     * When dateType is "0", type is sent as queryDateType with "2" and "3" swapped and any other
     * value sent unchanged; for example, type "2" sends queryDateType "3". Any other dateType is
     * sent as dateType, and type is then ignored.
     */
    private void getData(){
        String url = URLs.GET_MAINTAIN_LIST_URL;
        HttpParams params = new HttpParams(url);
        if (TextUtils.equals(dateType,"0")){
            if (StringUtils.equals("2",type)){
                params.getMap().put("queryDateType","3");
            }else if (StringUtils.equals("3",type)){
                params.getMap().put("queryDateType","2");
            }else {
                params.getMap().put("queryDateType",type);
            }
        } else {
            params.getMap().put("dateType",dateType);
        }
        Api.setSubscribe(Api.getInstance()
                        .getAPIService()
                        .getMaintainLists(
                                url,
                                ECodeUtils.encryptionCode(params.getMap())),
                new LoadingDialog(getContext()),
                new ProgressSubscriberCallBack<Response<List<MaintainListsBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (getContext() != null) {
                            ToastUtils.show(e.getDisplayMessage());
                            // On failure the dialog closes after the toast.
                            dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<MaintainListsBean>> response) {
                        if (getContext() != null) {
                            // The container is revealed on any success, even when the list is
                            // empty.
                            lin.setVisibility(View.VISIBLE);
                            List<MaintainListsBean> module = response.module;
                            // A null or empty list leaves the adapter's current rows in place, so
                            // on a repeated start the earlier rows stay visible.
                            if (module!= null && module.size() > 0) {
                                adapter.setNewData(module);
                            }
                        }
                    }
                });
    }

    private void initView() {
        TextView titleTextView = findViewById(R.id.titleTextView);
        // Titles exist for type "0" to "3" under dateType "0" and for dateType "2"; any other
        // combination keeps the layout's own title text.
        if (TextUtils.equals(dateType,"0")) {
            if (StringUtils.equals("0",type)) {
                titleTextView.setText("今日维保费用明细");
            } else if (StringUtils.equals("1",type)){
                titleTextView.setText("昨日维保费用明细");
            }else if (StringUtils.equals("2",type)){
                titleTextView.setText("当月维保费用明细");
            }else if (StringUtils.equals("3",type)){
                titleTextView.setText("上月维保费用明细");
            }
        } else if (TextUtils.equals(dateType,"2")){
            titleTextView.setText("当月大额维修明细");

        }
        findViewById(R.id.closeFilletRelativeLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MaintenanceDetailAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter given to the callback and sends its processId,
                // with circulated set to "1", to the detail route.
                MaintainListsBean bean = (MaintainListsBean) adapter.getData().get(position);
                ARouter.getInstance().build("/home/maintenanceOrderDetailActivity").withString("processId",bean.getProcessId()).withString("circulated","1")
                        .navigation(context);
            }
        });
    }

    /**
     * Centers the window at full width with content height; does nothing if there is no window.
     */
    private void initWindow() {
        Window window = getWindow();
        if (window == null)
            return;
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
