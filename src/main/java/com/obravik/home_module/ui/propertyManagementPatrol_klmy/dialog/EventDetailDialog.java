/*
 * Dialog that is centered on screen at full width and content height. Its onCreate sets the
 * layout, sizes the window, applies DecorViewHelper to the decor view, and then wires the cancel
 * button. Finally it attaches an EventDetailAdapter to the recycler view; no data is put into the
 * adapter in this class.
 */
package com.obravik.home_module.ui.propertyManagementPatrol_klmy.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.propertyManagementPatrol_klmy.adapters.EventDetailAdapter;

import decor.DecorViewHelper;

public class EventDetailDialog extends Dialog {

    private RecyclerView recyclerView;
    private EventDetailAdapter eventDetailAdapter;

    public EventDetailDialog(Context context) {
        super(context, R.style.common_dialogstyle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_item_dialog_event_detail);
        // The window is configured after setContentView. If getWindow returns null, initWindow
        // returns early and the default size is kept.
        initWindow();
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        initView();
    }

    private void initView() {
        // NoDoubleClickListener handles the cancel tap, which simply dismisses the dialog.
        findViewById(R.id.cancelTextView).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                EventDetailDialog.this.dismiss();
            }
        });
        eventDetailAdapter = new EventDetailAdapter();

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setAdapter(eventDetailAdapter);
    }

    private void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
    }

}
