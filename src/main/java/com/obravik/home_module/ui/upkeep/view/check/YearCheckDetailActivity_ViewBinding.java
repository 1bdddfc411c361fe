/*
 * Wires a YearCheckDetailActivity to its layout by looking up each view by resource id, storing it
 * in the activity's fields and routing taps on the edit text and the add button to the activity's
 * onEdit and onAdd. The constructor does all lookups and listener setup at once, and unbind later
 * undoes both. unbind may run only once per binding, and the activity's view fields are usable
 * only between construction and unbind.
 */
package com.obravik.home_module.ui.upkeep.view.check;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class YearCheckDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; it is set to null by unbind, which marks this
     * binding as cleared.
     */
    private YearCheckDetailActivity target;

    /**
     * These two clickable views are held here as well as in the activity's fields, because unbind
     * nulls the activity fields before it detaches the listeners.
     */
    private View tvEditView;
    private View btnAddView;

    /**
     * Binds against the activity's window decor view, so every id below must be somewhere in the
     * window's view tree.
     */
    public YearCheckDetailActivity_ViewBinding(YearCheckDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YearCheckDetailActivity_ViewBinding(YearCheckDetailActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an exception if the id is missing or the view has a
        // different type. The quoted text names the field in that error message.
        target.tvChangeTip = Utils.findRequiredViewAsType(source, R.id.tv_change_tip, "field 'tvChangeTip'", TextView.class);
        target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'tvPlate'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
        target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
        target.tvFactoryNum = Utils.findRequiredViewAsType(source, R.id.tv_factory_num, "field 'tvFactoryNum'", TextView.class);
        target.tvCheckNumber = Utils.findRequiredViewAsType(source, R.id.tv_check_number, "field 'tvCheckNumber'", TextView.class);
        target.tvCheckDate = Utils.findRequiredViewAsType(source, R.id.tv_check_date, "field 'tvCheckDate'", TextView.class);
        target.tvFinishDate = Utils.findRequiredViewAsType(source, R.id.tv_finish_date, "field 'tvFinishDate'", TextView.class);
        target.tvCheckMoney = Utils.findRequiredViewAsType(source, R.id.tv_check_money, "field 'tvCheckMoney'", TextView.class);
        target.tvCheckAddress = Utils.findRequiredViewAsType(source, R.id.tv_check_address, "field 'tvCheckAddress'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
        target.linPhotoTip = Utils.findRequiredViewAsType(source, R.id.lin_photo_tip, "field 'linPhotoTip'", LinearLayout.class);
        target.rvPhotoDriver = Utils.findRequiredViewAsType(source, R.id.rv_photo_driver, "field 'rvPhotoDriver'", RecyclerView.class);
        target.rvListRecord = Utils.findRequiredViewAsType(source, R.id.rv_list_record, "field 'rvListRecord'", RecyclerView.class);
        // The view is fetched untyped first so that the same instance can be cast into the field
        // and also get a click handler. The description names both uses for error reporting.
        View view1 = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onEdit'");
        target.tvEdit = Utils.castView(view1, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        tvEditView = view1;
        // The debouncing listener suppresses a repeat tap that arrives before the previous click
        // is released, so a quick double tap calls onEdit only once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEdit();
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onAdd'");
        target.btnAdd = Utils.castView(view2, R.id.btn_add, "field 'btnAdd'", Button.class);
        btnAddView = view2;
        // This handler captures the activity, so it keeps the activity reachable from the button
        // until unbind removes it.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAdd();
            }
        });

    }

    @Override
    public void unbind() {
        YearCheckDetailActivity target = this.target;
        // A second unbind finds target already null and throws, which makes double cleanup an
        // error rather than a silent no-op.
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing the reference first makes the binding count as cleared even if a later step
        // fails.
        this.target = null;

        target.tvChangeTip = null;
        target.tvPlate = null;
        target.tvType = null;
        target.tvModel = null;
        target.tvTeam = null;
        target.tvFactoryNum = null;
        target.tvCheckNumber = null;
        target.tvCheckDate = null;
        target.tvFinishDate = null;
        target.tvCheckMoney = null;
        target.tvCheckAddress = null;
        target.tvRemark = null;
        target.rvPhoto = null;
        target.linPhotoTip = null;
        target.rvPhotoDriver = null;
        target.rvListRecord = null;
        target.tvEdit = null;
        target.btnAdd = null;

        // Removing the listeners drops the captured activity reference from views that may outlive
        // it.
        tvEditView.setOnClickListener(null);
        tvEditView = null;
        btnAddView.setOnClickListener(null);
        btnAddView = null;

    }
}
