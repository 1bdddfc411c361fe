/*
 * Shows a centred, full-width dialog listing the detail records behind one summary row of
 * ClockStatisticInSideDialog, for the category given by the type code. onCreate sizes the window,
 * finds the views and creates an adapter with the type. It then wires the close button and fills
 * the title, header and list. For absences (type 2), the first header and oneView are hidden;
 * other types label that header with the kind of leave, rest or overtime.
 */
package com.obravik.home_module.ui.attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.dialog.adapters.ClockStatisticInSideItemDialogAdapter;
import com.obravik.network_library.model.attendances.GetRegisterStatusCountInfoBean;

import java.util.List;

import decor.DecorViewHelper;

/**
 * 考勤弹窗
 */
public class ClockStatisticInSideItemDialog extends Dialog {

    private TextView titleTextView;
    private TextView oneTitleTextView;
    private View oneView;
    private RecyclerView recyclerView;
    private ClockStatisticInSideItemDialogAdapter clockStatisticInSideItemDialogAdapter;
    private String type;//2旷工 3请假 4休息 5加班
    private List<GetRegisterStatusCountInfoBean> list;

    /**
     * The context is only handed to the Dialog superclass; this dialog keeps no reference of its
     * own.
     */
    public ClockStatisticInSideItemDialog(@NonNull Context context, String type, List<GetRegisterStatusCountInfoBean> list) {
        super(context, R.style.common_dialogstyle);
        this.type = type;
        this.list = list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置布局
        setContentView(R.layout.home_dialog_clock_statistic_in_side_item);
        // Same order as the summary dialog: window setup after setContentView, views and adapter
        // before the close listener, and data last.
        initWindow();
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        initView();
        initEvent();
        initData();
    }

    private void initView() {
        titleTextView = findViewById(R.id.titleTextView);
        oneTitleTextView = findViewById(R.id.oneTitleTextView);
        oneView = findViewById(R.id.oneView);
        recyclerView = findViewById(R.id.recyclerView);
        clockStatisticInSideItemDialogAdapter = new ClockStatisticInSideItemDialogAdapter(type);
        recyclerView.setAdapter(clockStatisticInSideItemDialogAdapter);
    }

    private void initEvent() {
        findViewById(R.id.closeFilletRelativeLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });
    }

    private void initData() {
        // Type 2 hides the first header and oneView rather than labelling them, so the absence
        // list shows no type column header.
        if (TextUtils.equals(type, "2")) {
            titleTextView.setText("旷工");
            oneTitleTextView.setVisibility(View.GONE);
            oneView.setVisibility(View.GONE);
        } else if (TextUtils.equals(type, "3")) {
            // The header texts for types 3, 4 and 5 read leave type, rest type and overtime type;
            // values outside 2 to 5 change nothing.
            titleTextView.setText("请假");
            oneTitleTextView.setText("请假类型");
        } else if (TextUtils.equals(type, "4")) {
            titleTextView.setText("休息");
            oneTitleTextView.setText("休息类型");
        } else if (TextUtils.equals(type, "5")) {
            titleTextView.setText("加班");
            oneTitleTextView.setText("加班类型");
        }

        // The list passed in by the summary dialog goes to the adapter as the caller's own
        // reference.
        clockStatisticInSideItemDialogAdapter.setNewData(list);
    }

    /**
     * 适配dialog方法
     */
    private void initWindow() {
        // A missing window skips the centring and the full-width layout.
        Window window = getWindow();
        if (window == null) {
            return;
        }
        //设置dialog的位置居中
        window.setGravity(Gravity.CENTER);
        //设置dialog宽满屏
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
