/*
 * Wires an EntryBusTreeDialog to its layout with ButterKnife. The constructor looks up one list
 * and two buttons, stores the list in the dialog, and routes debounced clicks to onCancel and
 * onConfirm. unbind later reverses both steps. Call unbind once after construction, because a
 * second call throws IllegalStateException.
 */
package com.obravik.contacts_module.ui.personnel.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.contacts_module.R;

public class EntryBusTreeDialog_ViewBinding implements Unbinder {
    private EntryBusTreeDialog target;

    private View cancelView;
    private View confirmView;

    public EntryBusTreeDialog_ViewBinding(EntryBusTreeDialog target) {
        // Uses the decor view of the dialog's window as the lookup root, so each id is searched
        // across the whole dialog content.
        this(target, target.getWindow().getDecorView());
    }

    public EntryBusTreeDialog_ViewBinding(final EntryBusTreeDialog target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        View view;
        // The description string is used only in the IllegalStateException that findRequiredView
        // throws when tv_cancel is absent from source.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onConfirm'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirm();
            }
        });
    }

    @Override
    public void unbind() {
        EntryBusTreeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
