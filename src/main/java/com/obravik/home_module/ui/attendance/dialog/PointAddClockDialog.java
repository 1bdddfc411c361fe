/*
 * Shows a centred, full-width dialog with a fixed heading that lists the people in a supplementary
 * clock-in record list. The constructor stores the list. onCreate sets the layout, sizes the
 * window and applies the decor helper, then initView wires the close button and fills the
 * RecyclerView. Unlike the overtime dialog, a null or empty list is replaced by a new empty list
 * before it reaches the adapter.
 */
package com.obravik.home_module.ui.attendance.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.dialog.adapters.PointAddClockAdapter;
import com.obravik.network_library.model.home.attendance.PointAddClockListBean;

import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

/*
点补卡人员弹窗
 */

public class PointAddClockDialog extends AppCompatDialog {
    private RecyclerView recyclerView;
    private PointAddClockAdapter adapter;

    /**
     * May be null or empty; initView handles both cases.
     */
    private  List<PointAddClockListBean> list;

    public PointAddClockDialog(Context context,List<PointAddClockListBean> list) {
        super(context, R.style.common_dialogstyle);
        this.list = list;

    }


    private void initView(){
        TextView title = findViewById(R.id.titleTextView);
        title.setText("补卡人员明细");

        // Dismissal runs through onNoDoubleClick rather than a plain click callback.
        findViewById(R.id.closeFilletRelativeLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                dismiss();
            }
        });
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PointAddClockAdapter();
        recyclerView.setAdapter(adapter);
        // A null list and a list of size 0 both lead to a fresh empty ArrayList, so the adapter
        // never receives null from here. A list of 3 beans is passed through unchanged.
        if (list!=null&&list.size()>0){
            adapter.setNewData(list);
        }else{
            adapter.setNewData(new ArrayList<>());
        }


    }

    private void initWindow(){
        Window window = getWindow();
        // Without a window there is nothing to position, so gravity and size setup are skipped.
        if (window == null){
            return;
        }
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, whose findViewById calls look up views in this layout.
        setContentView(R.layout.point_add_clock_dialog);

        initWindow();
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        initView();
    }
}
