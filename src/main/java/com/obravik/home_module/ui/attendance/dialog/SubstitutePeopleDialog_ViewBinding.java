/*
 * Binds SubstitutePeopleDialog's views: a RecyclerView, text and layout fields, a checkbox image
 * and an ask-leave button are stored on the dialog, and four controls get debouncing click
 * handlers that call onAskLeave, onCancel, onSelect and onSubmit. Only the ask-leave button is
 * both stored and clickable; the cancel, select and submit controls are kept solely in this
 * binder. Construction throws if any id is absent or its view has the wrong type, and unbind may
 * be called only once.
 */
package com.obravik.home_module.ui.attendance.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class SubstitutePeopleDialog_ViewBinding implements Unbinder {
    private SubstitutePeopleDialog target;

    /**
     * References to the four click targets, kept so unbind can remove their listeners.
     */
    private View askLeaveView;
    private View cancelView;
    private View selectView;
    private View submitView;

    public SubstitutePeopleDialog_ViewBinding(SubstitutePeopleDialog target) {
        // Searches the dialog window's decor view; the dialog's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SubstitutePeopleDialog_ViewBinding(final SubstitutePeopleDialog target, View source) {
        this.target = target;

        View view;
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvNumbers = Utils.findRequiredViewAsType(source, R.id.tv_numbers, "field 'tvNumbers'", TextView.class);
        target.linPeoples = Utils.findRequiredViewAsType(source, R.id.lin_peoples, "field 'linPeoples'", LinearLayout.class);
        target.tvPeoples = Utils.findRequiredViewAsType(source, R.id.tv_peoples, "field 'tvPeoples'", TextView.class);
        target.imgCheckbox = Utils.findRequiredViewAsType(source, R.id.img_checkbox, "field 'imgCheckbox'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_askLeave, "field 'btnAskLeave' and method 'onAskLeave'");
        // btn_askLeave is cast to TextView, so the view with that id must be a TextView or a
        // subclass such as Button for binding to succeed.
        target.btnAskLeave = Utils.castView(view, R.id.btn_askLeave, "field 'btnAskLeave'", TextView.class);
        askLeaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAskLeave();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancel'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_select, "method 'onSelect'");
        selectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelect();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        SubstitutePeopleDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled before listeners are removed; the dialog must not use these views
        // after unbind returns.
        target.rvList = null;
        target.tvNumbers = null;
        target.linPeoples = null;
        target.tvPeoples = null;
        target.imgCheckbox = null;
        target.btnAskLeave = null;

        // Each listener is an inner class holding the dialog, so clearing them stops the views
        // from keeping it reachable.
        askLeaveView.setOnClickListener(null);
        askLeaveView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        selectView.setOnClickListener(null);
        selectView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
