/*
 * List dialog of event statistics. Tapping a row routes through ARouter to the event info screen,
 * passing that row's event id and using the context given to the constructor. Content and gravity
 * can be set before or after the dialog is shown. Gravity is kept in mGravity and applied again in
 * onCreate.
 */
package com.obravik.common_library.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.EventStatisticsDialogAdapter;
import com.obravik.network_library.model.EventStatisticListItemBean;

import java.util.List;

import decor.DecorViewHelper;

public class EventStatisticsDialog extends Dialog {

    private EventStatisticsDialogAdapter eventStatisticsDialogAdapter = new EventStatisticsDialogAdapter();
    private RecyclerView recyclerView;

    /**
     * Kept so that navigation starts from the context supplied by the caller.
     */
    private Context context;

    private int mGravity = Gravity.CENTER;

    private void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        // Centred here, then overridden in onCreate by setGravity(mGravity).
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public EventStatisticsDialog(Context context) {
        super(context, R.style.common_dialogstyle);
        this.context = context;
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_event_statistics);
        initWindow();
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        setCancelable(true);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setAdapter(eventStatisticsDialogAdapter);
        setGravity(mGravity);
        eventStatisticsDialogAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The item is read from the adapter's current data, so the row clicked maps to
            // whatever the last setContent supplied.
            EventStatisticListItemBean eventStatisticListItemBean = eventStatisticsDialogAdapter.getItem(position);
            // The route path and the "eventId" extra key must match what the target screen
            // expects.
            ARouter.getInstance().build("/home/eventInfoActivity")
                    .withString("eventId", eventStatisticListItemBean.getEventId())
                    .navigation(context);
        });
    }

    public EventStatisticsDialog setContent(List<EventStatisticListItemBean> data) {
        // Every row is replaced. Unlike EvaluationStatisticsDialog, there is no empty check here
        // and the height is not changed.
        eventStatisticsDialogAdapter.replaceData(data);
        return this;
    }

    public EventStatisticsDialog setGravity(int gravity) {
        mGravity = gravity;
        Window window = getWindow();
        // The null check lets setGravity be called at any time; the gravity is still stored for
        // onCreate.
        if (window != null) {
            window.setGravity(gravity);
        }
        return this;
    }

}
