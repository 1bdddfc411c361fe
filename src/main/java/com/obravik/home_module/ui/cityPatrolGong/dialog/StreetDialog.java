/*
 * Lets the user choose one StreetBean.ListBean from a centred, full-width list dialog and delivers
 * it through a SingleResultCallBack. A list and a selected index set before onCreate are held in
 * fields and applied when initView creates the adapter. Calls made after that update the adapter
 * directly. A row tap stores the row, closes the dialog and reports it straight away. Confirm
 * reports the stored row again or shows a toast if none is stored, and cancel just closes.
 */
package com.obravik.home_module.ui.cityPatrolGong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.cityPatrolGong.adapters.StreetDialogAdapter;
import com.obravik.home_module.ui.cityPatrolGong.dialog.interfaces.SingleResultCallBack;
import com.obravik.network_library.model.home.cityPatrol.StreetBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

public class StreetDialog extends Dialog {
    private RecyclerView contentRecyclerView;
    private StreetDialogAdapter streetDialogAdapter;
    /**
     * Starts empty; initView copies it into the adapter, and setList replaces it.
     */
    private List<StreetBean.ListBean> list = new ArrayList<>();
    /**
     * Forwarded to the adapter as its select index; it stays -1 until setSelectStreetBean runs.
     */
    private int selectIndex = -1;
    /**
     * Written only by the adapter's item callback and read by the confirm button.
     */
    private StreetBean.ListBean selectStreetBean;
    private SingleResultCallBack<StreetBean.ListBean> singleResultCallBack;

    public StreetDialog(Context context, SingleResultCallBack<StreetBean.ListBean> singleResultCallBack) {
        super(context, R.style.common_dialogstyle);
        this.singleResultCallBack = singleResultCallBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_dialog_street);
        initWindow();
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        // initView and initEvent need the layout from setContentView, because both look up views
        // in it.
        initView();
        initEvent();
    }

    private void initWindow() {
        Window window = this.getWindow();
        if (null == window) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initView() {
        contentRecyclerView = findViewById(R.id.contentRecyclerView);
        streetDialogAdapter = new StreetDialogAdapter(item -> {
            selectStreetBean = item;
            // The dialog closes first and then the row is reported. If there is no callback, the
            // tap only closes the dialog.
            dismiss();
            if (singleResultCallBack != null) {
                singleResultCallBack.getResult(selectStreetBean);
            }
        });
        contentRecyclerView.setAdapter(streetDialogAdapter);
        streetDialogAdapter.setNewData(list);
        streetDialogAdapter.setSelectIndex(selectIndex);
    }

    private void initEvent() {
        findViewById(R.id.cancelTextView).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.confirmTextView).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // With no tapped row, a toast is shown and the dialog stays open. A preset index
                // alone does not count.
                if (null == selectStreetBean) {
                    ToastUtils.show("请先选择处理部门后再试");
                    return;
                }
                dismiss();
                if (singleResultCallBack != null) {
                    singleResultCallBack.getResult(selectStreetBean);
                }
            }
        });
    }

    /**
     * Returns null until onCreate has built the adapter, then returns the adapter's current data.
     */
    public List<StreetBean.ListBean> getList() {
        if (null != streetDialogAdapter) {
            return streetDialogAdapter.getData();
        }
        return null;
    }

    public void setList(List<StreetBean.ListBean> list) {
        this.list = list;
        if (null != streetDialogAdapter) {
            streetDialogAdapter.setNewData(list);
        }
    }

    /**
     * Updates the index only; selectStreetBean is left unchanged.
     */
    public void setSelectStreetBean(int selectIndex) {
        this.selectIndex = selectIndex;
        if (null != streetDialogAdapter) {
            streetDialogAdapter.setSelectIndex(selectIndex);
        }
    }
}
