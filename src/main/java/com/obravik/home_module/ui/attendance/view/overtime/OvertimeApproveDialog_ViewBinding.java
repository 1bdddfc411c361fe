/*
 * Connects the overtime approve dialog to its layout. It finds the next and stop text views and
 * stores them in the dialog's fields, and it routes clicks on next, stop and cancel to the
 * dialog's handlers through debounced listeners. All wiring happens in the constructor. unbind
 * reverses it and may run only once.
 */
package com.obravik.home_module.ui.attendance.view.overtime;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class OvertimeApproveDialog_ViewBinding implements Unbinder {
    private OvertimeApproveDialog target;

    private View tvNextView;
    private View tvStopView;
    private View cancelView;

    /**
     * Searches the dialog window's decor view, so call it only after the dialog's layout is set,
     * or the required lookups throw.
     */
    public OvertimeApproveDialog_ViewBinding(OvertimeApproveDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public OvertimeApproveDialog_ViewBinding(final OvertimeApproveDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from source, and the quoted text names the field and method
        // in that error.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onNext'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = view;
        // The listener captures the final target, so the view keeps the dialog reachable until
        // unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onNext();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_stop, "field 'tvStop' and method 'onStopTask'");
        target.tvStop = Utils.castView(view, R.id.tv_stop, "field 'tvStop'", TextView.class);
        tvStopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onStopTask();
            }
        });
        // Cancel is wired for clicks only, so the dialog has no field for it and unbind has no
        // field to clear.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCancel();
            }
        });
    }

    @Override
    public void unbind() {
        OvertimeApproveDialog target = this.target;
        // A second call lands here, because the line below has already nulled the reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNext = null;
        target.tvStop = null;

        tvNextView.setOnClickListener(null);
        tvNextView = null;
        tvStopView.setOnClickListener(null);
        tvStopView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
