/*
 * Shows roll-call statistics for one organization picked from a list loaded from the server.
 * onCreate sets up the views and the adapter, then requests the organization list. When that list
 * arrives, it fills a single-choice selector and preselects the entry whose id matches orgId, or
 * the first entry. It then chains into the statistics request for that selection, filtered by
 * searchDate when one is set. Tapping the company label opens the selector, or refetches the
 * organizations first when the selector is empty. Picking an organization reloads the statistics.
 * Because orgId is read inside the first response, setOrgId must be called before the dialog is
 * first shown.
 */
package com.obravik.home_module.ui.attendance.view.clock;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.widgets.dialog.LoadingDialog;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.AttendanceStatisticsAdapter;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.GetRegisterStatisticListBean;
import com.obravik.network_library.model.ProjectOrgListBean;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

public class AttendanceStatisticsDialog extends Dialog {

    RecyclerView rvList;
    TextView tvCompany;

    private AttendanceStatisticsAdapter adapter;
    /**
     * Empty list handed to the adapter at setup so the RecyclerView starts with no rows; later
     * results go to the adapter through setNewData instead of being added here.
     */
    private List<GetRegisterStatisticListBean> list = new ArrayList<>();
    /**
     * Latest organization list from the server, overwritten on each successful fetch and used to
     * turn orgId into a selector index.
     */
    private List<ProjectOrgListBean> listOrg;

    /**
     * Created lazily by initCompany, from either onCompany or the organization response; its
     * current selection supplies the groupId for each statistics request.
     */
    public MySelectDialog<ProjectOrgListBean> dialogCompany;
    /**
     * Compared against ProjectOrgListBean.getId() when the organization list arrives.
     */
    private String orgId;
    /**
     * Created on the first getProjectOrgList call and reused for the statistics requests as well.
     */
    private LoadingDialog loadingDialog;

    private boolean autoShowdialogCompany; //获取工程机构数据之后是否自动弹框

    /**
     * Read each time getRegisterStatisticList builds its request; null or empty means no date
     * filter.
     */
    private String searchDate;

    public AttendanceStatisticsDialog(@NonNull Context context) {
        super(context, R.style.common_dialogstyle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_attendance_statistics);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        setCanceledOnTouchOutside(false);

        tvCompany = findViewById(R.id.tv_company);
        rvList = findViewById(R.id.rv_list);

        findViewById(R.id.tv_cancel).setOnClickListener(view -> onCancel());
        tvCompany.setOnClickListener(view -> onCompany());

        initAdapter();

        // Loads organizations at once; a successful response leads straight into the first
        // statistics request, so the list fills without user input.
        getProjectOrgList();

        initWindow();
    }

    private void initWindow() {
        Window dialogWindow = getWindow();
        if (dialogWindow == null)
            return;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AttendanceStatisticsAdapter();
        rvList.setAdapter(adapter);

        adapter.setNewData(list);
    }

    private void initCompany() {
        dialogCompany = new MySelectDialog<>(getContext());
        dialogCompany.setSearchShow(false);
        dialogCompany.setMultipleChoice(false);
        dialogCompany.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List checkData, int position) {
                // position indexes into checkData, the list the selector reports; the chosen name
                // replaces the label before the statistics are reloaded with a toast on an empty
                // result.
                ProjectOrgListBean model = (ProjectOrgListBean) checkData.get(position);
                tvCompany.setText(model.getOrgName());
                getRegisterStatisticList(true);
            }
        });
    }

    private void initLoading() {
        loadingDialog = new LoadingDialog(getContext(), getContext().getString(R.string.dialog_loading));
    }

    public void onCancel() {
        this.dismiss();
    }

    public void onCompany() {
        // The selector may not exist yet if the organization request has not returned.
        if (dialogCompany == null) initCompany();

        // An empty selector means the earlier fetch failed or returned nothing, so fetch again and
        // flag the response to open the selector itself; otherwise the flag is cleared so later
        // refetches do not pop it up.
        if (ObjectUtils.isEmpty(dialogCompany.getData())) {
            autoShowdialogCompany = true;
            getProjectOrgList();
        } else {
            autoShowdialogCompany = false;
            dialogCompany.show();
        }
    }

    /**
     * 获取工程机构
     */
    public void getProjectOrgList() {
        if (loadingDialog == null)
            initLoading();

        HttpParams params = new HttpParams(URLs.GET_PROJECT_ORG_LIST);
        params.put("queryType", "0");

        // The request parameters pass through ECodeUtils.encryptionCode, and loadingDialog is
        // handed to Api.setSubscribe along with the callback.
        Api.setSubscribe(Api.getInstance().getAPIService().getProjectOrgList(URLs.GET_PROJECT_ORG_LIST, ECodeUtils.encryptionCode(params.getMap())),
                loadingDialog, new ProgressSubscriberCallBack<Response<List<ProjectOrgListBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                    }

                    @Override
                    public void onSuccess(Response<List<ProjectOrgListBean>> data) {
                        listOrg = data.module;
                        if (dialogCompany == null)
                            initCompany();

                        // With no organizations, the selector data, the label and the statistics
                        // rows are all cleared so nothing stale stays selected; the toast appears
                        // only when the user asked to open the selector.
                        if (ObjectUtils.isEmpty(listOrg)) {
                            if (autoShowdialogCompany)
                                ToastUtils.show("组织机构获取失败");
                            dialogCompany.setData(null);
                            tvCompany.setText("");
                            if (adapter != null)
                                adapter.setNewData(null);
                            return;
                        }
                        dialogCompany.setData(listOrg);
                        //数据设置选中选项
                        int selectPosition = 0;
                        if (!StringUtils.isEmpty(orgId)) {
                            for (int i = 0; i < listOrg.size(); i++) {
                                ProjectOrgListBean projectOrgListBean = listOrg.get(i);
                                if (projectOrgListBean.getId().equals(orgId)) {
                                    selectPosition = i;
                                    break;
                                }
                            }
                        }
                        dialogCompany.setSelectPosition(selectPosition);
                        tvCompany.setText(listOrg.get(selectPosition).getOrgName());
                        if (autoShowdialogCompany)
                            dialogCompany.show();
                        // Loads statistics for the organization just selected, with a toast if
                        // none come back.
                        getRegisterStatisticList(true);
                    }
                });
    }

    /**
     * 获取点到数据
     * 当前节点下的点到数据
     */
    public void getRegisterStatisticList(final boolean isToast) {
        // Nothing is requested until the selector exists and reports a selection, so calling this
        // before the organization list loads does nothing.
        if (dialogCompany != null && dialogCompany.getPositionInfo() != null) {
            HttpParams params = new HttpParams(URLs.GET_REGISTER_STATISTIC_LIST);
            params.put("groupId", dialogCompany.getPositionInfo().getId());
            if (!TextUtils.isEmpty(searchDate)) {
                //有检索时间 加入查询 否则查全部
                params.put("searchDate", searchDate);
            }
            Api.setSubscribe(Api.getInstance().getAPIService().getRegisterStatisticList(URLs.GET_REGISTER_STATISTIC_LIST, ECodeUtils.encryptionCode(params.getMap())), loadingDialog, new ProgressSubscriberCallBack<Response<List<GetRegisterStatisticListBean>>>() {
                @Override
                public void onError(ApiException e) {
                    ToastUtils.show(e.getDisplayMessage());
                }

                @Override
                public void onSuccess(Response<List<GetRegisterStatisticListBean>> data) {
                    List<GetRegisterStatisticListBean> modules = data.module;
                    // An empty or null result is still handed to the adapter in place of the
                    // previous rows; isToast decides only whether the user is told.
                    if (ObjectUtils.isEmpty(modules)) {
                        if (isToast)
                            ToastUtils.show("未查询到点到列表数据");
                    }

                    adapter.setNewData(modules);
                }

                @Override
                public void onFailure() {
                }
            });
        }
    }

    /**
     * Consulted only when an organization response arrives, so a later change takes effect on the
     * next getProjectOrgList call.
     */
    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * Takes effect on the next statistics request; an open dialog keeps its rows until
     * getRegisterStatisticList runs again.
     */
    public void setSearchDate(String searchDate) {
        this.searchDate = searchDate;
    }
}
