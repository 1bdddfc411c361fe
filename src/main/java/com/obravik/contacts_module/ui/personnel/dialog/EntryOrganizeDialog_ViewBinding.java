/*
 * Connects an EntryOrganizeDialog to its views through ButterKnife. The rv_list RecyclerView is
 * stored in the dialog's rvList field, and the cancel and confirm labels forward debounced clicks
 * to onCancel and onConfirm. unbind nulls the field, detaches both listeners, and rejects a
 * repeated call.
 */
package com.obravik.contacts_module.ui.personnel.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.contacts_module.R;

public class EntryOrganizeDialog_ViewBinding implements Unbinder {
    private EntryOrganizeDialog target;

    private View cancelView;
    private View confirmView;

    public EntryOrganizeDialog_ViewBinding(EntryOrganizeDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public EntryOrganizeDialog_ViewBinding(final EntryOrganizeDialog target, View source) {
        this.target = target;

        // The view is found and cast in one step, so a missing view, or one that is not a
        // RecyclerView, fails here with the field named rather than failing later at first use.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        View view;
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
        EntryOrganizeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else means a second unbind reaches the null check above
        // and throws, instead of nulling fields twice.
        this.target = null;

        target.rvList = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
