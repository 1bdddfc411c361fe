/*
 * Wires an EntryWorkInsideActivity to its layout. The constructor finds each required view by id,
 * assigns it to the matching activity field, and attaches debounced click listeners. Eight
 * clickable views share the handler onMyClick, which receives the clicked view and must tell the
 * sources apart itself, while tv_show goes to tvShow and ocrLinearLayout to onOcr0. The ten
 * listener views are kept in the view2131755... fields, and unbind, which may run only once, nulls
 * the 21 activity fields and detaches those ten listeners.
 */
package com.obravik.contacts_module.ui.personnel.inside.entry;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.contacts_module.R;

public class EntryWorkInsideActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind; that null makes any later unbind call throw.
     */
    private EntryWorkInsideActivity target;
    /**
     * Each of these ten fields keeps a view that got a click listener below, only so unbind can
     * remove it.
     */
    private View view2131755319;
    private View view2131755321;
    private View view2131755324;
    private View view2131755326;
    private View view2131755330;
    private View view2131755335;
    private View view2131755334;
    private View view2131755338;
    private View view2131755340;
    private View view2131755323;

    public EntryWorkInsideActivity_ViewBinding(EntryWorkInsideActivity target) {
        // Binds against the window's decor view, so every id is searched across the whole window,
        // and the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws on a missing or wrongly typed id, stopping the binding partway with
     * earlier fields already set on the target.
     */
    public EntryWorkInsideActivity_ViewBinding(final EntryWorkInsideActivity target, View source) {
        this.target = target;

        // Holds each clickable view between lookup, cast and listener setup.
        View view;
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.viewName = Utils.findRequiredView(source, R.id.view_name, "field 'viewName'");
        target.etJobNumber = Utils.findRequiredViewAsType(source, R.id.et_job_number, "field 'etJobNumber'", EditText.class);
        target.viewJobNumber = Utils.findRequiredView(source, R.id.view_job_number, "field 'viewJobNumber'");
        view = Utils.findRequiredView(source, R.id.orgTextView, "field 'orgTextView' and method 'onMyClick'");
        target.orgTextView = Utils.castView(view, R.id.orgTextView, "field 'orgTextView'", TextView.class);
        view2131755324 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The view v is passed through because the same onMyClick serves many views;
                // adding another view to this handler means onMyClick must recognise it.
                target.onMyClick(v);
            }
        });
        // orgTextView and orgImageView both trigger onMyClick, so tapping either the text or the
        // image of the org row reaches the same handler with a different v.
        view = Utils.findRequiredView(source, R.id.orgImageView, "field 'orgImageView' and method 'onMyClick'");
        target.orgImageView = Utils.castView(view, R.id.orgImageView, "field 'orgImageView'", ImageView.class);
        view2131755326 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMyClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onMyClick'");
        target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
        // The field order here does not match the listener order in unbind; each view is still
        // stored in exactly one view2131755... field.
        view2131755321 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMyClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.postImageView, "field 'postImageView' and method 'onMyClick'");
        target.postImageView = Utils.castView(view, R.id.postImageView, "field 'postImageView'", ImageView.class);
        view2131755319 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMyClick(v);
            }
        });
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.viewPhone = Utils.findRequiredView(source, R.id.view_phone, "field 'viewPhone'");
        target.etIdcardNo = Utils.findRequiredViewAsType(source, R.id.et_idcard_no, "field 'etIdcardNo'", EditText.class);
        target.viewIdcardNo = Utils.findRequiredView(source, R.id.view_idcard_no, "field 'viewIdcardNo'");
        target.linShow = Utils.findRequiredViewAsType(source, R.id.lin_show, "field 'linShow'", LinearLayout.class);
        // tvEntryTime is both a stored field and a click source, unlike tv_resign_time below,
        // which is bound only for its click.
        view = Utils.findRequiredView(source, R.id.tv_entry_time, "field 'tvEntryTime' and method 'onMyClick'");
        target.tvEntryTime = Utils.castView(view, R.id.tv_entry_time, "field 'tvEntryTime'", TextView.class);
        view2131755335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMyClick(v);
            }
        });
        // The layout id rv_photo and the field name rvPhotoPeople differ, so renaming either one
        // must be matched here.
        target.rvPhotoPeople = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhotoPeople'", RecyclerView.class);
        target.backRecyclerView = Utils.findRequiredViewAsType(source, R.id.backRecyclerView, "field 'backRecyclerView'", RecyclerView.class);
        target.etSalary = Utils.findRequiredViewAsType(source, R.id.et_salary, "field 'etSalary'", EditText.class);
        target.viewSalary = Utils.findRequiredView(source, R.id.view_salary, "field 'viewSalary'");
        target.bottomLinearLayout = Utils.findRequiredViewAsType(source, R.id.bottomLinearLayout, "field 'bottomLinearLayout'", LinearLayout.class);
        target.personTextView = Utils.findRequiredViewAsType(source, R.id.personTextView, "field 'personTextView'", TextView.class);
        target.bottomRecyclerView = Utils.findRequiredViewAsType(source, R.id.bottomRecyclerView, "field 'bottomRecyclerView'", RecyclerView.class);
        // Views from here on get no activity field; the view2131755... field is this class's only
        // hold on them.
        view = Utils.findRequiredView(source, R.id.tv_show, "method 'tvShow'");
        view2131755323 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvShow();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_auto_phone, "method 'onMyClick'");
        view2131755330 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMyClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_resign_time, "method 'onMyClick'");
        view2131755334 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMyClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onMyClick'");
        view2131755338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMyClick(v);
            }
        });
        // ocrLinearLayout calls onOcr0 directly rather than onMyClick, so it never reaches the
        // shared handler.
        view = Utils.findRequiredView(source, R.id.ocrLinearLayout, "method 'onOcr0'");
        view2131755340 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOcr0();
            }
        });
    }

    @Override
    public void unbind() {
        // The field is cleared before any work so that a second call fails at the null check.
        EntryWorkInsideActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity loses its view references here; reading these fields after unbind yields
        // null.
        target.etName = null;
        target.viewName = null;
        target.etJobNumber = null;
        target.viewJobNumber = null;
        target.orgTextView = null;
        target.orgImageView = null;
        target.tvPost = null;
        target.postImageView = null;
        target.etPhone = null;
        target.viewPhone = null;
        target.etIdcardNo = null;
        target.viewIdcardNo = null;
        target.linShow = null;
        target.tvEntryTime = null;
        target.rvPhotoPeople = null;
        target.backRecyclerView = null;
        target.etSalary = null;
        target.viewSalary = null;
        target.bottomLinearLayout = null;
        target.personTextView = null;
        target.bottomRecyclerView = null;

        // Each anonymous listener holds the final target, so clearing it stops the view from
        // keeping the activity reachable; the same is done for all ten listener views.
        view2131755324.setOnClickListener(null);
        view2131755324 = null;
        view2131755326.setOnClickListener(null);
        view2131755326 = null;
        view2131755321.setOnClickListener(null);
        view2131755321 = null;
        view2131755319.setOnClickListener(null);
        view2131755319 = null;
        view2131755335.setOnClickListener(null);
        view2131755335 = null;
        view2131755323.setOnClickListener(null);
        view2131755323 = null;
        view2131755330.setOnClickListener(null);
        view2131755330 = null;
        view2131755334.setOnClickListener(null);
        view2131755334 = null;
        view2131755338.setOnClickListener(null);
        view2131755338 = null;
        view2131755340.setOnClickListener(null);
        view2131755340 = null;
    }
}
