/*
 * Binds the views of the patrol add screen to the activity's fields and sends clicks from eight
 * views to the activity's single onViewClicked handler, which receives the tapped view. By default
 * the lookups run under the activity's decor view, or under any root passed in. A missing or
 * mistyped id throws at once. unbind undoes the work by nulling the same fields, detaching all
 * eight listeners and dropping the activity reference, and it can be called only once.
 */
package com.obravik.home_module.ui.cityPatrol.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.home_module.R;

public class PatrolAddActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is null after unbind, and that is what the check in unbind tests.
     */
    private PatrolAddActivity target;
    /**
     * Kept only to detach listeners in unbind. The event area, type and priority rows are click
     * targets with no field on the activity.
     */
    private View viewBtnAdd;
    private View viewBtnDel;
    private View viewIvVoice;
    private View viewLinEventArea;
    private View viewLinType;
    private View viewTvAddress;
    private View viewLinPriority;
    private View viewTvSave;

    /**
     * Searches from the window's decor view, so it has to run after the layout has been set as the
     * window's content.
     */
    public PatrolAddActivity_ViewBinding(PatrolAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PatrolAddActivity_ViewBinding(final PatrolAddActivity target, View source) {
        this.target = target;
        // The id is rv_photo_patrol but the field is rvPhoto. The message string names the field,
        // so a failed lookup points at the right member.
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo_patrol, "field 'rvPhoto'", RecyclerView.class);
        target.tvEvent = Utils.findRequiredViewAsType(source, R.id.tv_event, "field 'tvEvent'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        // Fetched as a plain View first, so the same instance can be cast into tvAddress and also
        // saved for removing its listener later.
        View tvAddressView = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
        target.tvAddress = Utils.castView(tvAddressView, R.id.tv_address, "field 'tvAddress'", TextView.class);
        this.viewTvAddress = tvAddressView;
        // The debouncing listener blocks further clicks on any view until a task it posts to the
        // main thread runs, so a double tap on save or add triggers onViewClicked once.
        tvAddressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eight click targets share this handler, and the view argument is what
                // identifies which one was tapped.
                target.onViewClicked(v);
            }
        });
        target.tvPhotoNumber = Utils.findRequiredViewAsType(source, R.id.tv_photo_number, "field 'tvPhotoNumber'", TextView.class);
        target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
        View tvSaveView = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(tvSaveView, R.id.tv_save, "field 'tvSave'", TextView.class);
        this.viewTvSave = tvSaveView;
        tvSaveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View btnAddView = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = Utils.castView(btnAddView, R.id.btn_add, "field 'btnAdd'", Button.class);
        this.viewBtnAdd = btnAddView;
        btnAddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvReliable = Utils.findRequiredViewAsType(source, R.id.tv_reliable, "field 'tvReliable'", TextView.class);
        target.tvPriority = Utils.findRequiredViewAsType(source, R.id.tv_priority, "field 'tvPriority'", TextView.class);
        target.rvVoice = Utils.findRequiredViewAsType(source, R.id.rv_voice, "field 'rvVoice'", RecyclerView.class);
        target.tvHandler = Utils.findRequiredViewAsType(source, R.id.tv_handler, "field 'tvHandler'", TextView.class);
        target.tvAreatag = Utils.findRequiredViewAsType(source, R.id.tv_areatag, "field 'tvAreatag'", TextView.class);
        target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
        // The voice icon follows the same pattern as address and save: one untyped lookup serves
        // the ImageView field, the stored reference and the click listener.
        View ivVoiceView = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onViewClicked'");
        target.ivVoice = Utils.castView(ivVoiceView, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
        this.viewIvVoice = ivVoiceView;
        ivVoiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etCustomize = Utils.findRequiredViewAsType(source, R.id.et_customize, "field 'etCustomize'", EditText.class);
        View btnDelView = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onViewClicked'");
        target.btnDel = Utils.castView(btnDelView, R.id.btn_del, "field 'btnDel'", Button.class);
        this.viewBtnDel = btnDelView;
        btnDelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etWorkload = Utils.findRequiredViewAsType(source, R.id.et_workload, "field 'etWorkload'", EditText.class);
        target.etMaterial = Utils.findRequiredViewAsType(source, R.id.et_material, "field 'etMaterial'", EditText.class);
        // The event area, priority and type rows are looked up only for their clicks, so each
        // message names just the method and no field.
        View linEventAreaView = Utils.findRequiredView(source, R.id.lin_event_area, "method 'onViewClicked'");
        this.viewLinEventArea = linEventAreaView;
        linEventAreaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View linPriorityView = Utils.findRequiredView(source, R.id.lin_priority, "method 'onViewClicked'");
        this.viewLinPriority = linPriorityView;
        linPriorityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View linTypeView = Utils.findRequiredView(source, R.id.lin_type, "method 'onViewClicked'");
        this.viewLinType = linTypeView;
        linTypeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PatrolAddActivity target = this.target;
        // A null target shows unbind has already run. A second call is reported as an error
        // instead of being ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference before anything else is what makes a repeated unbind reach the
        // exception above.
        this.target = null;
        // Nulling the fields stops the activity from holding views after they are destroyed.
        target.rvPhoto = null;
        target.tvEvent = null;
        target.tvArea = null;
        target.tvAddress = null;
        target.tvPhotoNumber = null;
        target.etDesc = null;
        target.tvSave = null;
        target.btnAdd = null;
        target.tvReliable = null;
        target.tvPriority = null;
        target.rvVoice = null;
        target.tvHandler = null;
        target.tvAreatag = null;
        target.autoToolbar = null;
        target.ivVoice = null;
        target.etCustomize = null;
        target.btnDel = null;
        target.etWorkload = null;
        target.etMaterial = null;
        // Clearing each listener removes the anonymous class that captured the activity, so the
        // views no longer keep it reachable.
        this.viewTvAddress.setOnClickListener(null);
        this.viewTvAddress = null;
        this.viewTvSave.setOnClickListener(null);
        this.viewTvSave = null;
        this.viewBtnAdd.setOnClickListener(null);
        this.viewBtnAdd = null;
        this.viewIvVoice.setOnClickListener(null);
        this.viewIvVoice = null;
        this.viewBtnDel.setOnClickListener(null);
        this.viewBtnDel = null;
        this.viewLinEventArea.setOnClickListener(null);
        this.viewLinEventArea = null;
        this.viewLinPriority.setOnClickListener(null);
        this.viewLinPriority = null;
        this.viewLinType.setOnClickListener(null);
        this.viewLinType = null;
    }
}
