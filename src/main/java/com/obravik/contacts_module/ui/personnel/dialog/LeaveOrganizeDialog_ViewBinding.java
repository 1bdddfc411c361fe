/*
 * Connects a LeaveOrganizeDialog to its layout. Six views are stored in dialog fields: a people
 * label, a text input and its clear control, a swipe-refresh layout, and two lists. Three controls
 * forward debounced clicks to onInputClean, onCancel and onConfirm. unbind nulls those fields and
 * detaches the listeners through private View references kept only for that purpose. A second
 * unbind throws IllegalStateException.
 */
package com.obravik.contacts_module.ui.personnel.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.contacts_module.R;

public class LeaveOrganizeDialog_ViewBinding implements Unbinder {
    private LeaveOrganizeDialog target;

    private View inputCleanView;
    private View cancelView;
    private View confirmView;

    public LeaveOrganizeDialog_ViewBinding(LeaveOrganizeDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public LeaveOrganizeDialog_ViewBinding(final LeaveOrganizeDialog target, View source) {
        this.target = target;

        target.tvPeoples = Utils.findRequiredViewAsType(source, R.id.tv_peoples, "field 'tvPeoples'", TextView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        View view;
        // lin_input_clean is both a field and a click target. It is found once as a plain View,
        // cast to LinearLayout for the field, and the same reference keeps the listener.
        view = Utils.findRequiredView(source, R.id.lin_input_clean, "field 'linInputClean' and method 'onInputClean'");
        // castView throws when the view is not a LinearLayout, and its message names the field
        // linInputClean.
        target.linInputClean = Utils.castView(view, R.id.lin_input_clean, "field 'linInputClean'", LinearLayout.class);
        inputCleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInputClean();
            }
        });
        // The refresh layout and both lists receive field assignments only; no listeners are
        // attached to them here.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.rvListPeo = Utils.findRequiredViewAsType(source, R.id.rv_list_peo, "field 'rvListPeo'", RecyclerView.class);
        target.rvListOrg = Utils.findRequiredViewAsType(source, R.id.rv_list_org, "field 'rvListOrg'", RecyclerView.class);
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
        LeaveOrganizeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPeoples = null;
        target.etInput = null;
        target.linInputClean = null;
        target.refreshLayout = null;
        target.rvListPeo = null;
        target.rvListOrg = null;

        // Listeners are cleared through the private references because the dialog fields were just
        // nulled, and the cancel and confirm labels never had a field at all.
        inputCleanView.setOnClickListener(null);
        inputCleanView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
