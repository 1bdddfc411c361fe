/*
 * Shows a full-width dialog with a read-only list of repair history rows given at construction,
 * plus a close button. onCreate sets up the window, finds the views, builds the adapter and then
 * fills it with the stored list.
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

import com.obravik.home_module.R;
import com.obravik.home_module.ui.maintenance.adapters.CarRepairHistorysAdapter;
import com.obravik.network_library.model.MaintainHistoryList;

import java.util.List;

import decor.DecorViewHelper;

public class CarRepairHistorysDialog extends Dialog {
    RecyclerView rvList;
    LinearLayout linCrh;
    TextView tvClose;
    private CarRepairHistorysAdapter adapter;
    private List<MaintainHistoryList.RowsBean> list;

    public CarRepairHistorysDialog(@NonNull Context context, List<MaintainHistoryList.RowsBean> list) {
        super(context, R.style.common_dialogstyle);
        this.list = list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_car_repair_historys);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        // Matching the parent width, wrapping the height and removing the decor padding make the
        // dialog span the screen edge to edge.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        rvList = findViewById(R.id.rv_list);
        linCrh = findViewById(R.id.lin_crh);
        tvClose = findViewById(R.id.tv_close);
        // The adapter field and the close listener are created inside initAdapter, so it must run
        // before setNewData and after tvClose has been found.
        initAdapter();
        adapter.setNewData(list);
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CarRepairHistorysAdapter();
        rvList.setAdapter(adapter);
        // tvClose was looked up in onCreate just before this call; the listener only dismisses the
        // dialog.
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


}
