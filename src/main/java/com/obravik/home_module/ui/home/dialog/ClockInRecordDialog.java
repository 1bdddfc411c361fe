/*
 * Shows a centered dialog with a fixed title that lists the clock-in records passed to its
 * constructor through an AttendanceStatisticsAdapter, with a close button that dismisses it.
 */
package com.obravik.home_module.ui.home.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.home.adapters.AttendanceStatisticsAdapter;
import com.obravik.network_library.model.home.SelectHisByDatesBeans;

import java.util.List;

import decor.DecorViewHelper;

public class ClockInRecordDialog extends AppCompatDialog {
    private AttendanceStatisticsAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Kept from construction and given to the adapter in initView; the dialog makes no request of
     * its own.
     */
    private List<SelectHisByDatesBeans.ClockListBean> listBeans;

    public ClockInRecordDialog(Context context, List<SelectHisByDatesBeans.ClockListBean> beans) {
        super(context, R.style.common_dialogstyle);
        listBeans = beans;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_clock_in_record_dialog);
        initWindow();
        DecorViewHelper.getInstance().apply(this.getWindow().getDecorView());
        initView();
    }

    private void initView(){
        TextView titleTextView = findViewById(R.id.titleTextView);
        titleTextView.setText("当日打卡记录");
        findViewById(R.id.closeFilletRelativeLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        recyclerView = findViewById(R.id.recyclerView);
        // The layout manager is set before the adapter so rows stack in a single vertical column.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AttendanceStatisticsAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(listBeans);
    }

    /**
     * Centers the window at full width with content height, and returns early when there is no
     * window.
     */
    private void initWindow() {
        Window window = getWindow();
        if (window == null)
            return;
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
