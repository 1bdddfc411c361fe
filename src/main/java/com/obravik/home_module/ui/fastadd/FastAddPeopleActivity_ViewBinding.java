/*
 * Connects a FastAddPeopleActivity to its layout. It looks up required views, assigns them to the
 * activity's fields, and routes taps on the row containers and the submit button to the activity's
 * handlers through debounced listeners. The lin_open container is both a field and a click target,
 * so it is fetched once and then cast rather than looked up twice. unbind clears the fields, then
 * detaches and drops each stored listener view. It throws if bindings were already cleared, so
 * each binding supports one unbind call.
 */
package com.obravik.home_module.ui.fastadd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class FastAddPeopleActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and doubles as the already-unbound flag.
     */
    private FastAddPeopleActivity target;

    /**
     * One field per view given a listener, needed because the constructor's local view variable is
     * reused for every lookup.
     */
    private View view7f090222;
    private View view7f090235;
    private View view7f090230;
    private View view7f090225;
    private View view7f090229;
    private View view7f090238;
    private View view7f090224;

    public FastAddPeopleActivity_ViewBinding(FastAddPeopleActivity target) {
        // Convenience form rooted at the window's decor view; the layout must be set before this
        // runs, or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public FastAddPeopleActivity_ViewBinding(final FastAddPeopleActivity target, View source) {
        this.target = target;

        View view;
        target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
        target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
        target.linRoleItem = Utils.findRequiredViewAsType(source, R.id.lin_role_item, "field 'linRoleItem'", LinearLayout.class);
        // Bound as a TextView despite the icon prefix, so a layout that changes this view's class
        // makes the cast fail at bind time.
        target.iconRoleMust = Utils.findRequiredViewAsType(source, R.id.icon_role_must, "field 'iconRoleMust'", TextView.class);
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        // The description mentions both the field and the method, so an error for a missing id
        // names everything that depends on it.
        view = Utils.findRequiredView(source, R.id.lin_open, "field 'linOpen' and method 'onOpen'");
        // castView reuses the view found above and throws if it is not a LinearLayout, before its
        // listener is ever set.
        target.linOpen = Utils.castView(view, R.id.lin_open, "field 'linOpen'", LinearLayout.class);
        view7f090222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOpen();
            }
        });
        target.iconOpen = Utils.findRequiredViewAsType(source, R.id.icon_open, "field 'iconOpen'", ImageView.class);
        // lin_project has no field on the activity; it is only a click target for onProject.
        view = Utils.findRequiredView(source, R.id.lin_project, "method 'onProject'");
        view7f090235 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProject();
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_team, "method 'onTeam'");
        view7f090230 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTeam();
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_job, "method 'onJob'");
        view7f090225 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onJob();
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_role, "method 'onRole'");
        view7f090229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRole();
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_state, "method 'onState'");
        view7f090238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onState();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
        view7f090224 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        FastAddPeopleActivity target = this.target;
        // A second unbind finds target null and throws here, before touching any view field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvProject = null;
        target.etName = null;
        target.etPhone = null;
        target.tvTeam = null;
        target.tvJob = null;
        target.linRoleItem = null;
        target.iconRoleMust = null;
        target.tvRole = null;
        target.tvState = null;
        // linOpen is nulled here with the other fields, while its listener is removed below
        // through view7f090222, which holds the same view.
        target.linOpen = null;
        target.iconOpen = null;

        // Removing the listeners releases the activity captured by each anonymous listener; the
        // stored fields are then nulled so this binding holds no views.
        view7f090222.setOnClickListener(null);
        view7f090222 = null;
        view7f090235.setOnClickListener(null);
        view7f090235 = null;
        view7f090230.setOnClickListener(null);
        view7f090230 = null;
        view7f090225.setOnClickListener(null);
        view7f090225 = null;
        view7f090229.setOnClickListener(null);
        view7f090229 = null;
        view7f090238.setOnClickListener(null);
        view7f090238 = null;
        view7f090224.setOnClickListener(null);
        view7f090224 = null;
    }
}
