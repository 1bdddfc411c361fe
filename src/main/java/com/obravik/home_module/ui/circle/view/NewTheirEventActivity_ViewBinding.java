/*
 * Binds the views of one NewTheirEventActivity layout into the activity's fields and sends clicks
 * on eight views to the activity's onViewClicked(View). unbind later undoes both. The constructor
 * finds each view by resource id under a source view and casts it to the field's type. It also
 * keeps its own reference to every clickable view so that unbind can detach those listeners.
 * Construction binds, unbind releases, and unbind may succeed only once per binding.
 */
package com.obravik.home_module.ui.circle.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.home_module.R;

public class NewTheirEventActivity_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind, and a null here is how a second unbind call is detected.
     */
    private NewTheirEventActivity target;

    /**
     * Views that received a click listener, kept so unbind can remove each listener; the other
     * bound views need no such handle because only their activity fields are cleared.
     */
    private View viewSave;
    private View viewAdd;
    private View viewVoice;
    private View viewEventArea;
    private View viewLocation;
    private View viewReliable;
    private View viewPriority;
    private View viewType;

    public NewTheirEventActivity_ViewBinding(NewTheirEventActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set; otherwise the first required lookup fails with an exception.
        this(target, target.getWindow().getDecorView());
    }

    public NewTheirEventActivity_ViewBinding(final NewTheirEventActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the quoted field when the id is
        // absent under source or the view is not the requested class, so a layout change that
        // drops or retypes one of these views fails here at bind time rather than later with a
        // null.
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
        target.tvEvent = Utils.findRequiredViewAsType(source, R.id.tv_event, "field 'tvEvent'", TextView.class);
        target.tvEvents = Utils.findRequiredViewAsType(source, R.id.tv_events, "field 'tvEvents'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvAreas = Utils.findRequiredViewAsType(source, R.id.tv_areas, "field 'tvAreas'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.lin_root, "field 'mRoot'", LinearLayout.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
        // A view that is both a field and a click target is found once as a plain View, cast for
        // the field, and the same instance is stored for later listener removal.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        viewSave = view;
        // The debouncing listener drops any further debounced click, from this or another view,
        // until the main thread has run its next queued task, so a quick double tap on save does
        // not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every click source shares this one handler, which receives the clicked view v to
                // tell them apart.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvReliable = Utils.findRequiredViewAsType(source, R.id.tv_reliable, "field 'tvReliable'", TextView.class);
        target.tvHandler = Utils.findRequiredViewAsType(source, R.id.tv_handler, "field 'tvHandler'", TextView.class);
        target.tvPriority = Utils.findRequiredViewAsType(source, R.id.tv_priority, "field 'tvPriority'", TextView.class);
        target.rvVoice = Utils.findRequiredViewAsType(source, R.id.rv_voice, "field 'rvVoice'", RecyclerView.class);
        target.tvAreatag = Utils.findRequiredViewAsType(source, R.id.tv_areatag, "field 'tvAreatag'", TextView.class);
        target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
        view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onViewClicked'");
        target.ivVoice = Utils.castView(view, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
        viewVoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etCustomize = Utils.findRequiredViewAsType(source, R.id.et_customize, "field 'etCustomize'", EditText.class);
        // These five containers are bound only for clicks; no activity field holds them, so unbind
        // touches only their listener and the kept handle.
        view = Utils.findRequiredView(source, R.id.lin_event_area, "method 'onViewClicked'");
        viewEventArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_location, "method 'onViewClicked'");
        viewLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_reliable, "method 'onViewClicked'");
        viewReliable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_priority, "method 'onViewClicked'");
        viewPriority = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_type, "method 'onViewClicked'");
        viewType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        NewTheirEventActivity target = this.target;
        // Reading and clearing target first makes a second unbind throw instead of touching an
        // activity that has already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its hold on the view tree, so code that reads these
        // fields after unbind sees null.
        target.rvPhoto = null;
        target.tvEvent = null;
        target.tvEvents = null;
        target.tvArea = null;
        target.tvAreas = null;
        target.tvAddress = null;
        target.mRoot = null;
        target.etInput = null;
        target.etDesc = null;
        target.tvSave = null;
        target.btnAdd = null;
        target.tvReliable = null;
        target.tvHandler = null;
        target.tvPriority = null;
        target.rvVoice = null;
        target.tvAreatag = null;
        target.autoToolbar = null;
        target.ivVoice = null;
        target.etCustomize = null;

        // Each anonymous listener captures target, so removing it breaks the path from the view
        // back to the activity.
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
        viewVoice.setOnClickListener(null);
        viewVoice = null;
        viewEventArea.setOnClickListener(null);
        viewEventArea = null;
        viewLocation.setOnClickListener(null);
        viewLocation = null;
        viewReliable.setOnClickListener(null);
        viewReliable = null;
        viewPriority.setOnClickListener(null);
        viewPriority = null;
        viewType.setOnClickListener(null);
        viewType = null;
    }
}
