/*
 * Wires a FastAddCarTeamActivity to its layout. The constructor looks up required views by id,
 * stores them in the activity's fields, and attaches debounced click listeners that call the
 * activity's handler methods. unbind reverses both steps. Construction must happen after the
 * activity's content view is set, because every lookup is required and fails when its id is
 * absent. unbind may run only once per binding, since the nulled target makes a second call throw.
 */
package com.obravik.home_module.ui.fastadd;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class FastAddCarTeamActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the activity's fields; null once unbound.
     */
    private FastAddCarTeamActivity target;

    /**
     * Each clickable view gets its own field so unbind can detach its listener later, because the
     * constructor's local view variable is overwritten between lookups.
     */
    private View view7f09022d;
    private View view7f09022c;
    private View view7f090227;
    private View view7f090226;

    public FastAddCarTeamActivity_ViewBinding(FastAddCarTeamActivity target) {
        // Searches the whole window from its decor view, so the activity's layout must already be
        // inflated into it.
        this(target, target.getWindow().getDecorView());
    }

    public FastAddCarTeamActivity_ViewBinding(final FastAddCarTeamActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming this field when the id is missing or the view is not
        // a TextView.
        target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etShortName = Utils.findRequiredViewAsType(source, R.id.et_short_name, "field 'etShortName'", EditText.class);
        target.tvDutyName = Utils.findRequiredViewAsType(source, R.id.tv_duty_name, "field 'tvDutyName'", TextView.class);
        target.tvDutyPhone = Utils.findRequiredViewAsType(source, R.id.tv_duty_phone, "field 'tvDutyPhone'", TextView.class);
        target.tvDutyNameTwo = Utils.findRequiredViewAsType(source, R.id.tv_duty_name_two, "field 'tvDutyNameTwo'", TextView.class);
        target.tvDutyPhoneTwo = Utils.findRequiredViewAsType(source, R.id.tv_duty_phone_two, "field 'tvDutyPhoneTwo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_project, "method 'onProject'");
        view7f09022d = view;
        // The debouncing listener drops a click that arrives before the main thread re-enables
        // clicks after the previous one, and that flag is shared by every such listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProject();
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_duty_name, "method 'onDutyName'");
        view7f09022c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDutyName();
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_duty_name_two, "method 'onDutyNameTwo'");
        view7f090227 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDutyNameTwo();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
        view7f090226 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        FastAddCarTeamActivity target = this.target;
        // Checking and clearing target first turns a repeated unbind into an exception instead of
        // a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvProject = null;
        target.etName = null;
        target.etShortName = null;
        target.tvDutyName = null;
        target.tvDutyPhone = null;
        target.tvDutyNameTwo = null;
        target.tvDutyPhoneTwo = null;

        // The anonymous listeners capture the activity, so removing them stops these views from
        // keeping it reachable after unbind.
        view7f09022d.setOnClickListener(null);
        view7f09022d = null;
        view7f09022c.setOnClickListener(null);
        view7f09022c = null;
        view7f090227.setOnClickListener(null);
        view7f090227 = null;
        view7f090226.setOnClickListener(null);
        view7f090226 = null;
    }
}
