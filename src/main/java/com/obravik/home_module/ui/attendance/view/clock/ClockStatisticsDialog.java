/*
 * Lists the rows for one attendance status. The type, from 0 to 3, picks the title, decides
 * whether the type column shows, and is passed on to the adapter. Rows may arrive before or after
 * the dialog is first created. setList always stores them but can only pass them to the adapter
 * once onCreate has built it; otherwise initAdapter applies the stored list. The activity reads
 * getList to decide between fetching and showing, and uses setList(null) to clear the cache.
 */
package com.obravik.home_module.ui.attendance.view.clock;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.ClockStatisticsAdapter;
import com.obravik.network_library.model.RegisterStatusStatisticListBean;

import java.util.List;

import decor.DecorViewHelper;

public class ClockStatisticsDialog extends Dialog {
    private int type;
    TextView tvTitle, tvType;
    RecyclerView rvList;
    private ClockStatisticsAdapter adapter;
    /**
     * Null until setList is called, and reset to null by the activity when the month or org
     * changes.
     */
    private List<RegisterStatusStatisticListBean> list;

    public ClockStatisticsDialog(@NonNull Context context, int type) {
        super(context, R.style.common_dialogstyle);
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_clock_statistics);

        DecorViewHelper.getInstance().apply(getWindow().getDecorView());

        tvTitle = findViewById(R.id.tv_title);
        tvType = findViewById(R.id.tv_type);
        rvList = findViewById(R.id.rv_list);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancel());

        initWindow();
        // Any type outside 0 to 3 keeps the layout's default title.
        if (type == 0) {
            tvTitle.setText("旷工");
        } else if (type == 1) {
            tvTitle.setText("请假");
        } else if (type == 2) {
            tvTitle.setText("休息");
        } else if (type == 3) {
            tvTitle.setText("加班");
        }
        // Only the absenteeism dialog hides the type column.
        if (type == 0) {
            tvType.setVisibility(View.GONE);
        } else {
            tvType.setVisibility(View.VISIBLE);
        }
        initAdapter();
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ClockStatisticsAdapter(type);
        rvList.setAdapter(adapter);
        // Applies rows stored by setList before the dialog was first shown.
        adapter.setNewData(list);
    }

    private void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The window fills the screen width, and its height follows the content.
        window.setLayout(width, height);
    }

    public List<RegisterStatusStatisticListBean> getList() {
        return list;
    }

    public void setList(List<RegisterStatusStatisticListBean> list) {
        this.list = list;
        // adapter is null until onCreate runs on the first show, so earlier calls only store the
        // list.
        if (adapter != null) {
            adapter.setNewData(list);
        }
    }

    public void onCancel() {
        this.dismiss();
    }
}
