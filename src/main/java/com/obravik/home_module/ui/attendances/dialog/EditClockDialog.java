/*
 * Shows a centred dialog that lists the given work-calendar entries in a vertical list through
 * AdapterEditClockType, under a shift-duration editing title. Cancel dismisses it. The confirm
 * view is exposed as the public dialogConfirm field with no listener attached here, so the caller
 * must set one.
 */
package com.obravik.home_module.ui.attendances.dialog;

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

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendances.adapter.AdapterEditClockType;
import com.obravik.network_library.model.attendances.RegisterPointListBean;

import java.util.List;

import decor.DecorViewHelper;

public class EditClockDialog extends AppCompatDialog {


    /**
     * 填写班次时长
     */

    private Context context;

    private RecyclerView recyclerView;
    /**
     * Null until onCreate runs on the first show(), so a caller must attach its listener after
     * that.
     */
    public TextView dialogConfirm;

    private List<RegisterPointListBean.WorkCalendarBean> workCalendarList;


    public EditClockDialog(Context context,List<RegisterPointListBean.WorkCalendarBean> workCalendarList) {
        super(context, R.style.common_dialogstyle);
        this.context = context;
        // Stored by reference, not copied, and the adapter is handed this same list in initView.
        this.workCalendarList = workCalendarList;


    }


    private void initEvent() {

        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialogConfirm = findViewById(R.id.dialog_confirm);


    }

    private void initView() {
        ((TextView)findViewById(R.id.titleTextView)).setText("班次时长编辑");
        recyclerView = findViewById(R.id.rv_clock_type);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        MyBaseQuickAdapter<RegisterPointListBean.WorkCalendarBean, MyBaseViewHolder> adapterEditClockType = new AdapterEditClockType();
        recyclerView.setAdapter(adapterEditClockType);
        // Data is supplied only after the adapter is attached to the RecyclerView.
        adapterEditClockType.setNewData(workCalendarList);

    }

    private void initWindow() {
        Window dialogWindow = getWindow();

        if (dialogWindow == null) {
            return;
        }
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {

        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_clock);
        // initView and initEvent both look up views, so they run after setContentView; initEvent
        // also assigns dialogConfirm.
        initWindow();
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        initView();
        initEvent();
    }



}
