/*
 * Lets the user pick exactly one AuditUserBean from a list, add a remark, and pass both to an
 * OnCallback. The caller supplies the list through setData, before or after showing. Selection is
 * kept as the checked flag on the bean objects themselves, and onConfirm finds the choice by
 * scanning the adapter's current rows. When search is enabled, a search view narrows the rows by
 * real name. It does this by showing a new list that holds the same bean objects, so checks made
 * in filtered views land in the full list.
 */
package com.obravik.home_module.ui.maintenance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.CommonSearchView;
import com.obravik.common_library.widgets.interfaces.CommonSearchViewInterface;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.maintenance.adapters.OrderTransferAdapter;
import com.obravik.network_library.model.AuditUserBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;


import decor.DecorViewHelper;

public class TransferDialog extends Dialog {

    private List<AuditUserBean> list;

    private OnCallback onCallback;

    private OrderTransferAdapter adapter;

    public TransferDialog(@NonNull Context context) {
        super(context, R.style.common_dialogstyle);
    }

    RecyclerView rvList;
    EditText etRemark;
    private CommonSearchView commonSearchView;
    /**
     * This flag shows the search view and triggers clearing checks across the full list. The
     * search listener itself is attached either way.
     */
    private boolean isShowSearch=false;
    public TransferDialog(@NonNull Context context, boolean isShowSearch) {
        super(context, R.style.common_dialogstyle);
        this.isShowSearch=isShowSearch;
    }

    private void initAdapter() {
        adapter = new OrderTransferAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {

                // While filtered, the adapter holds only a subset, so a bean checked earlier but
                // now hidden would stay checked. Clearing the whole list first keeps at most one
                // bean checked overall.
                if (isShowSearch){
                    for (AuditUserBean bean : list) {
                        bean.setChecked(false);//查询出来的数据与list是一样的 这样写就设置了全量数据中的选择状态，修改后全量列表中选择会被清空
                    }
                }

                // The clicked row becomes the only checked visible row. Tapping position 2 of 4
                // rows gives false, false, true, false.
                for (int i = 0; i < adapter.getData().size(); i++) {

                    ((AuditUserBean) adapter.getData().get(i)).setChecked(position == i);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // If setData has not been called yet, a later setData call refills the adapter.
        adapter.setNewData(list);
    }


    public List<AuditUserBean> getData() {
        return list;
    }

    public void onCancel() {
        dismiss();
    }

    public void onConfirm() {
        AuditUserBean auditUserBean = null;
        // Only rows in the adapter's current, possibly filtered, data are scanned. There is no
        // break, so the last checked row would win.
        for (AuditUserBean auditUserBean1 : adapter.getData()) {
            if (auditUserBean1.isChecked()) {
                auditUserBean = auditUserBean1;
            }
        }
        if (auditUserBean == null) {
            ToastUtils.show("请选择转办审批人");
            return;
        }
        String remark = etRemark.getText().toString();
        if (onCallback != null) {
            // An empty remark is replaced by a default text. A remark of only spaces is passed on
            // unchanged.
            onCallback.callback(auditUserBean, remark.equals("") ? "同意" : remark);
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_transfer);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        etRemark = (EditText) findViewById(R.id.et_remark);
        findViewById(R.id.tv_cancel).setOnClickListener(view -> onCancel());
        findViewById(R.id.tv_confirm).setOnClickListener(view -> onConfirm());
        initAdapter();
        commonSearchView=findViewById(R.id.commonSearchView);
        if (isShowSearch){
            commonSearchView.setVisibility(View.VISIBLE);
        }
        commonSearchView.setSearchViewInterface(new CommonSearchViewInterface() {
            @Override
            public void getShowMode(boolean notHide) {
                CommonSearchViewInterface.super.getShowMode(notHide);
            }

            @Override
            public void getText(String text) {
                // A blank or whitespace-only query restores the full list. Otherwise the match is
                // a case-sensitive substring test on the untrimmed query, so "An" keeps "Annie"
                // but not "annie".
                if (!TextUtils.isEmpty(text)&&!TextUtils.isEmpty(text.trim())){
                    List<AuditUserBean> searchListData = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        AuditUserBean bean=list.get(i);
                        if (StrUtil.getDefaultValue(bean.getRealName()).contains(text)){
                            searchListData.add(bean);
                        }
                    }
                    adapter.setNewData(searchListData);
                }else {
                    adapter.setNewData(list);
                }

            }
        });
    }

    /**
     * The reference is stored rather than copied, so checked flags are written into the caller's
     * own bean objects.
     */
    public void setData(List<AuditUserBean> list) {
        this.list = list;
        if (adapter != null) {
            adapter.setNewData(list);
        }
    }

    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }


    public interface OnCallback {
        void callback(AuditUserBean auditUserBean, String remark);
    }
}
