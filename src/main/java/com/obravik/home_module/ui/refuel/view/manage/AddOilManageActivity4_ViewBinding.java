/*
 * Binds AddOilManageActivity4's layout views to its fields and sends clicks on six views to its
 * handler methods. The constructor looks up each view by id and casts it where the field has a
 * concrete type. It keeps each clickable view here so that unbind can later remove its listener.
 * Unbind then clears both the activity's fields and those listeners, and it may run only once per
 * instance.
 */
package com.obravik.home_module.ui.refuel.view.manage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class AddOilManageActivity4_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value marks the bindings as cleared.
     */
    private AddOilManageActivity4 target;

    /**
     * Each clickable view is held so that unbind can remove its listener. Three of them have no
     * matching field on the activity, so this is their only reference.
     */
    private View viewTvPlate;
    private View viewTvTypeCar;
    private View viewTvTypeDeputy;
    private View viewAppearanceOcr;
    private View viewTvKeep;
    private View viewBtnSubmit;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set or the required lookups throw.
     */
    public AddOilManageActivity4_ViewBinding(AddOilManageActivity4 target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddOilManageActivity4_ViewBinding(final AddOilManageActivity4 target, View source) {
        this.target = target;

        // This is a required lookup: a missing id or a view of the wrong type throws, and the
        // message names this field.
        target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
        View view;
        // One lookup serves both the field and the click handler: the view is found once, then
        // cast for the field.
        view = Utils.findRequiredView(source, R.id.tv_plate, "field 'tvPlate' and method 'onSelectCar'");
        target.tvPlate = Utils.castView(view, R.id.tv_plate, "field 'tvPlate'", TextView.class);
        viewTvPlate = view;
        // The debouncing listener ignores a second click that arrives before the main thread
        // re-enables clicks, so a quick double tap reaches onSelectCar once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectCar();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type_car, "field 'tvTypeCar' and method 'onTypeCar'");
        target.tvTypeCar = Utils.castView(view, R.id.tv_type_car, "field 'tvTypeCar'", TextView.class);
        viewTvTypeCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTypeCar();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type_deputy, "field 'tvTypedeputy' and method 'onTypeDeputy'");
        target.tvTypedeputy = Utils.castView(view, R.id.tv_type_deputy, "field 'tvTypedeputy'", TextView.class);
        viewTvTypeDeputy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTypeDeputy();
            }
        });
        target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
        // Only a listener is bound for this view, because the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.appearance_ocr, "method 'appearanceOcr'");
        viewAppearanceOcr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.appearanceOcr();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_keep, "method 'onKeepClick'");
        viewTvKeep = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onKeepClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local before nulling so that the fields below can still be cleared. A second
        // call finds null and throws.
        AddOilManageActivity4 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOperator = null;
        target.tvPlate = null;
        target.tvTypeCar = null;
        target.tvTypedeputy = null;
        target.flLayout = null;

        // The listeners capture the activity, so removing them stops the views from holding it
        // after unbind.
        viewTvPlate.setOnClickListener(null);
        viewTvPlate = null;
        viewTvTypeCar.setOnClickListener(null);
        viewTvTypeCar = null;
        viewTvTypeDeputy.setOnClickListener(null);
        viewTvTypeDeputy = null;
        viewAppearanceOcr.setOnClickListener(null);
        viewAppearanceOcr = null;
        viewTvKeep.setOnClickListener(null);
        viewTvKeep = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
    }
}
