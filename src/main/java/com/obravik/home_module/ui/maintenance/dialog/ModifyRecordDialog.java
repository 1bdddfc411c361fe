/*
 * Shows the modification records given at construction in a full-width dialog with a cancel
 * button. onCreate prepares the window and views, and initAdapter creates the adapter, attaches it
 * and loads the list in one step.
 */
package com.obravik.home_module.ui.maintenance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.maintenance.adapters.MaintModifyRecordAdapter;
import com.obravik.network_library.model.CustomModifyRecordBean;

import java.util.List;

import decor.DecorViewHelper;

public class ModifyRecordDialog extends Dialog {
    RecyclerView rvList;
    private List<CustomModifyRecordBean> list;

    public ModifyRecordDialog(@NonNull Context context, List<CustomModifyRecordBean> list) {
        super(context, R.style.common_dialogstyle);
        this.list = list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_maint_modify_record);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        rvList = findViewById(R.id.rv_list);
        // The cancel button goes through onCancel, which only dismisses.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancel());
        initAdapter();
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is kept only in a local variable, so once the dialog is created its rows
        // cannot be replaced through it.
        MyBaseQuickAdapter<CustomModifyRecordBean, MyBaseViewHolder> adapter = new MaintModifyRecordAdapter(getContext());
        rvList.setAdapter(adapter);
        // The list comes from the constructor and is loaded once; there is no later refresh.
        adapter.setNewData(list);
    }

    public void onCancel() {
        dismiss();
    }


}
