/*
 * Presents a fixed set of work-order status labels in a two-column grid. Tapping one records it as
 * the adapter's position, dismisses the dialog, and reports the label and its index to the
 * listener. initAdapter builds the labels and is called from onCreate after the RecyclerView is
 * found. The order in which labels are added is therefore the order of the positions the listener
 * receives.
 */
package com.obravik.home_module.ui.maintenance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.maintenance.adapters.WorkOrderStatusAdapter;

import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

public class WorkOrderStatusDialog extends Dialog {

    private OnClickListener onClickListener;
    private WorkOrderStatusAdapter adapter;

    public WorkOrderStatusDialog(@NonNull Context context) {
        super(context, R.style.common_dialogstyle);
    }


    /**
     * This stays null until onCreate, and initAdapter depends on it being set first.
     */
    RecyclerView rvList;

    private void initAdapter() {
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new WorkOrderStatusAdapter(getContext());
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // The outer adapter field is used instead of the raw-typed parameter, so getData
                // yields Strings without a cast.
                String value = WorkOrderStatusDialog.this.adapter.getData().get(position);
                WorkOrderStatusDialog.this.adapter.setPosition(position);
                WorkOrderStatusDialog.this.adapter.notifyDataSetChanged();
                // The label is read before dismissing. The listener then runs with the dialog
                // already closing.
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onItemClick(value, position);
                }
            }
        });
        // A new adapter and list are built on each onCreate, so the highlighted position starts
        // fresh. A label's place here is its reported index: the fourth label added arrives as
        // position 3.
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("待提交");
        list.add("待开单");
        list.add("待提交(维修厂)");
        list.add("待审核");
        list.add("维修中");
        list.add("待总检");
        list.add("已驳回");
        list.add("已废弃");
        list.add("待接车");
        list.add("已完成");


        adapter.setNewData(list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_work_order_status);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        initAdapter();

    }

    /**
     * The listener is read at click time, so it can be set before or after the dialog is shown.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onItemClick(String value, int position);
    }
}
