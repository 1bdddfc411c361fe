/*
 * Lists work-cycle events passed in at construction in a full-width dialog. Tapping a row opens
 * the event info route through ARouter with that row's event id, then closes the dialog. The close
 * button just dismisses it. The click handler reads the stored list by position, and the same list
 * is given to the adapter, so row positions and list indices line up.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.maintenance.adapters.DialogEventAdapter;
import com.obravik.network_library.model.work.WorkCycleEventBean;

import java.util.List;

import decor.DecorViewHelper;

public class EventInfoDialog extends Dialog {
    RecyclerView rvList;
    LinearLayout linCrh;
    TextView tvClose;
    private DialogEventAdapter adapter;
    private List<WorkCycleEventBean> list;
    private Context mContext;

    public EventInfoDialog(@NonNull Context context, List<WorkCycleEventBean> list) {
        super(context, R.style.common_dialogstyle);
        this.list = list;
        // The constructor context is kept so navigation in the item click handler starts from it.
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_event_info);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        rvList = findViewById(R.id.rv_list);
        linCrh = findViewById(R.id.lin_crh);
        tvClose = findViewById(R.id.tv_close);
        initAdapter();
        // setNewData needs the adapter that initAdapter creates, so the order matters.
        adapter.setNewData(list);
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DialogEventAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // The event id is concatenated with an empty string, so an id of any type becomes
                // text; 42, for example, becomes "42". It is read from the dialog's own list at
                // the clicked position.
                ARouter.getInstance()
                        .build("/home/eventInfoActivity")
                        .withString("eventId", "" + list.get(position).getEventId())
                        .navigation(mContext);
                // The dialog closes after navigation has been requested, so it is not left open
                // over the event screen.
                dismiss();
            }
        });
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


}
