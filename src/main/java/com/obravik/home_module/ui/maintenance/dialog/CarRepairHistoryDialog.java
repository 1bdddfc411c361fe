/*
 * Shows a full-width dialog listing repair history rows supplied at construction. onCreate
 * inflates the layout, looks up the views, hides the mileage header when the equipment type is
 * "2", then builds the adapter and hands it the list. The same equipment type is passed to
 * CarRepairHistoryAdapter, so header and rows are driven by one value.
 */
package com.obravik.home_module.ui.maintenance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.maintenance.adapters.CarRepairHistoryAdapter;
import com.obravik.network_library.model.MaintainHistoryList;

import java.util.List;

import decor.DecorViewHelper;

public class CarRepairHistoryDialog extends Dialog {
    TextView tvMile;
    RecyclerView rvList;
    private String equipmentType;
    private CarRepairHistoryAdapter adapter;
    private List<MaintainHistoryList.RowsBean> list;

    public CarRepairHistoryDialog(@NonNull Context context, String equipmentType, List<MaintainHistoryList.RowsBean> list) {
        super(context, R.style.common_dialogstyle);
        this.equipmentType = equipmentType;
        this.list = list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_car_repair_history);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        // The width fills the screen and the height wraps the content; zeroing the decor padding
        // removes the window's default inset so the content reaches both edges.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        tvMile = findViewById(R.id.tv_mile);
        rvList = findViewById(R.id.rv_list);
        findViewById(R.id.tv_cancel).setOnClickListener(v->onCancel());
        // The literal is compared only after the null check, so a null equipment type falls
        // through and shows the mileage header.
        if (equipmentType!=null&&equipmentType.equals("2")){
            tvMile.setVisibility(View.GONE);
        }else {
            tvMile.setVisibility(View.VISIBLE);
        }
        // initAdapter must run before setNewData because it creates the adapter field; in the
        // reverse order setNewData would run on null.
        initAdapter();
        adapter.setNewData(list);
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CarRepairHistoryAdapter(equipmentType);
        rvList.setAdapter(adapter);
    }

    /**
     * The cancel button calls this, and it only dismisses the dialog.
     */
    public void onCancel() {
        dismiss();
    }


}
