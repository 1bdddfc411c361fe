/*
 * Shows a centred, full-width dialog that lists per-row attendance counts for one category, chosen
 * by the type code. onCreate sizes the window, finds the views and creates the adapter. It then
 * wires the close button and row clicks, sets the titles for the type and hands the list to the
 * adapter. Tapping a row opens a ClockStatisticInSideItemDialog with that row's detail list and
 * the same type, or shows a toast when the row has no details.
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

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.dialog.adapters.ClockStatisticInSideDialogAdapter;
import com.obravik.network_library.model.attendances.GetRegisterStatusCountInfoBean;
import com.obravik.network_library.model.attendances.NewGetRegisterStatusCountBean;

import toast.ToastUtils;

import java.util.List;

import decor.DecorViewHelper;

/**
 * 考勤弹窗
 */
public class ClockStatisticInSideDialog extends Dialog {

    /**
     * Kept because the nested detail dialog is built with it when a row is tapped.
     */
    private Context context;
    private TextView titleTextView;
    private TextView fiveTitleTextView;
    private RecyclerView recyclerView;
    private ClockStatisticInSideDialogAdapter clockStatisticInSideDialogAdapter;
    private String type;//2旷工 3请假 4休息 5加班
    /**
     * The caller's list reference, handed to the adapter unchanged in initData.
     */
    private List<NewGetRegisterStatusCountBean> list;

    public ClockStatisticInSideDialog(@NonNull Context context, String type, List<NewGetRegisterStatusCountBean> list) {
        super(context, R.style.common_dialogstyle);
        this.context = context;
        this.type = type;
        this.list = list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置布局
        setContentView(R.layout.home_dialog_clock_statistic_in_side);
        // initWindow runs after setContentView. initView must come before initEvent, because the
        // row-click listener is attached to the adapter that initView creates. initData comes last
        // because it fills those views and that adapter.
        initWindow();
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        initView();
        initEvent();
        initData();
    }

    private void initView() {
        titleTextView = findViewById(R.id.titleTextView);
        fiveTitleTextView = findViewById(R.id.fiveTitleTextView);
        recyclerView = findViewById(R.id.recyclerView);
        // The adapter is given the same type code as the dialog.
        clockStatisticInSideDialogAdapter = new ClockStatisticInSideDialogAdapter(type);
        recyclerView.setAdapter(clockStatisticInSideDialogAdapter);
    }

    private void initEvent() {
        findViewById(R.id.closeFilletRelativeLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        clockStatisticInSideDialogAdapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Proceeds only when NoDoubleClickUtils.isNotDoubleClick() returns true.
                if (NoDoubleClickUtils.isNotDoubleClick()) {
                    NewGetRegisterStatusCountBean newGetRegisterStatusCountBean = clockStatisticInSideDialogAdapter.getItem(position);
                    List<GetRegisterStatusCountInfoBean> list = newGetRegisterStatusCountBean.getDetailInfo();
                    if (CollectionUtils.isNotEmpty(list)) {
                        // The detail dialog opens on top of this one, which stays showing, and
                        // gets the same type so its headers match the category.
                        ClockStatisticInSideItemDialog clockStatisticInSideItemDialog = new ClockStatisticInSideItemDialog(context, type, list);
                        clockStatisticInSideItemDialog.show();
                    } else {
                        // The toast reads "no data yet".
                        ToastUtils.show("暂无数据");
                    }
                }
            }
        });
    }

    private void initData() {
        // Maps type codes 2 to 5 to the title and the count-column header; any other value leaves
        // whatever text the layout defines.
        if (TextUtils.equals(type, "2")) {
            fiveTitleTextView.setText("旷工次数");
            titleTextView.setText("旷工");
        } else if (TextUtils.equals(type, "3")) {
            titleTextView.setText("请假");
            fiveTitleTextView.setText("请假次数");
        } else if (TextUtils.equals(type, "4")) {
            titleTextView.setText("休息");
            fiveTitleTextView.setText("休息次数");
        } else if (TextUtils.equals(type, "5")) {
            titleTextView.setText("加班");
            fiveTitleTextView.setText("加班次数");
        }

        clockStatisticInSideDialogAdapter.setNewData(list);
    }

    /**
     * 适配dialog方法
     */
    private void initWindow() {
        Window window = getWindow();
        // Without a window this returns early, leaving the layout's default sizing.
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
