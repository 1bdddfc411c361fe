/*
 * Works like the caller-fed tree picker, but loads its own organization tree when the dialog is
 * created. onCreate finds the views, creates a LoadingDialog and then starts the request. On
 * success, the response is turned into TreeItem nodes, with employee counts, by the loop and by
 * treeChild. initAdapter then builds the list and sizes it by the deepest level, kept in
 * levelPeople. A node clicked in the adapter is saved in item, and onConfirm dismisses the dialog
 * and passes that node to the listener. setDefaultId must run before the response arrives to
 * affect the list.
 */
package com.obravik.contacts_module.ui.personnel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.widgets.dialog.LoadingDialog;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.people.adapters.OrganizationWithoutPeopleAdapter;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.OrgEmpCountListBean;
import com.obravik.network_library.model.TreeItem;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

public class EntryOrganizeDialog extends Dialog {
    RecyclerView rvList;
    private OrganizationWithoutPeopleAdapter adapter;
    private TreeItem item;
    private OnConfirmClickListener onConfirmClickListener;
    private int levelPeople = 0;
    private String defaultId;
    /**
     * Created in onCreate and given to Api.setSubscribe for each request, so it must exist before
     * getOrgEmpCountList runs.
     */
    private LoadingDialog dialog;

    public EntryOrganizeDialog(Context context) {
        super(context, R.style.common_dialogstyle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_entry_organize);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        //设置宽度
        Window dialogWindow = getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // Built before the request below, because the request is handed this instance.
        dialog = new LoadingDialog(getContext(), getContext().getString(R.string.dialog_loading));
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        findViewById(R.id.tv_cancel).setOnClickListener(view -> onCancel());
        findViewById(R.id.tv_confirm).setOnClickListener(view -> onConfirm());
        // The request is set up last, so rvList is already assigned when onSuccess reaches
        // initAdapter. The three parameters are sent as given. showUnOrg is a string, while the
        // other two are booleans.
        HttpParams httpParams = new HttpParams(URLs.ORG_EMP_COUNT_LIST);
        httpParams.put("selectAll", false);
        httpParams.put("isPersonnel", true);
        httpParams.put("showUnOrg", "1");
        getOrgEmpCountList(httpParams);
    }

    private void getOrgEmpCountList(HttpParams httpParams){
        // The parameter map goes through ECodeUtils.encryptionCode before it is sent. On failure,
        // the error's display message is shown as a toast and the current list stays as it was.
        Api.setSubscribe(Api.getInstance().getAPIService().getOrgEmpCountList(URLs.ORG_EMP_COUNT_LIST, ECodeUtils.encryptionCode(httpParams.getMap())),dialog, new ProgressSubscriberCallBack<Response<List<OrgEmpCountListBean>>>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(Response<List<OrgEmpCountListBean>> data) {
                List<OrgEmpCountListBean> moduleResponse = data.module;
                List<MultiItemEntity> item = new ArrayList<>();
                // Only a null module clears the list. An empty list skips the loop, leaves
                // levelPeople at 0 and builds an adapter with no rows and lever 2.
                if (moduleResponse == null) {
                    if (adapter != null){
                        adapter.setNewData(null);
                    }
                    return;
                }
                levelPeople = 0;
                for (OrgEmpCountListBean bean : moduleResponse) {
                    TreeItem organizeItem = new TreeItem();
                    organizeItem.setLevel(0);
                    organizeItem.setOrgId(bean.getId());
                    organizeItem.setOrgName(bean.getOrgName());
                    // Copies the employee count onto each node. The caller-fed picker does not do
                    // this.
                    organizeItem.setEmpSum(bean.getEmpSum());
                    organizeItem.setHasNext(!ObjectUtils.isEmpty(bean.getChildList()));
                    levelPeople = Math.max(levelPeople, 1);
                    treeChild(bean.getChildList(), organizeItem, 1);
                    item.add(organizeItem);
                }
                // Worked example: a root whose child has a non-null child list holding a leaf
                // gives levelPeople 1, so lever is 3.
                initAdapter(item, levelPeople + 2);
            }
        });
    }

    /**
     * Recurses the same way as the loop above and copies empSum at every depth. levelPeople rises
     * only for beans whose child list is non-null, even if that list is empty.
     */
    private void treeChild(List<OrgEmpCountListBean> data, TreeItem itemParent, int level) {
        if (data != null) {
            for (OrgEmpCountListBean bean : data) {
                TreeItem item = new TreeItem();
                item.setLevel(level);
                item.setOrgId(bean.getId());
                item.setOrgName(bean.getOrgName());
                item.setEmpSum(bean.getEmpSum());
                item.setHasNext(!ObjectUtils.isEmpty(bean.getChildList()));
                if (bean.getChildList() != null) {
                    treeChild(bean.getChildList(), item, level + 1);
                    levelPeople = Math.max(levelPeople, level);
                }
                itemParent.addSubItem(item);
            }
        }
    }

    /**
     * Read only when initAdapter builds the adapter, so setting it after the response has arrived
     * has no effect on the list already shown.
     */
    public void setDefaultId(String id) {
        defaultId = id;
    }

    private void initAdapter(List<MultiItemEntity> item, int lever) {
        rvList.setFocusable(false);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OrganizationWithoutPeopleAdapter(getContext(), lever,defaultId);
        rvList.setAdapter(adapter);
        adapter.setNewData(item);
        adapter.setOnLastClickListener(new OrganizationWithoutPeopleAdapter.OnLastClickListener() {
            @Override
            public void onClick(TreeItem itemOrganize) {
                EntryOrganizeDialog.this.item = itemOrganize;
            }
        });
    }

    public void onCancel() {
        dismiss();
    }

    /**
     * Passes the last node that was clicked, or null if none was, after the dialog has been
     * dismissed.
     */
    public void onConfirm() {
        dismiss();
        if (onConfirmClickListener != null) {
            onConfirmClickListener.onClick(item);
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        onConfirmClickListener = listener;
    }

    public interface OnConfirmClickListener {
        void onClick(TreeItem item);
    }
}
