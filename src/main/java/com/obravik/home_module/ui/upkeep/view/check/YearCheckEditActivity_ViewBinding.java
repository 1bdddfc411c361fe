/*
 * Binds a YearCheckEditActivity's form to its layout: it looks up read-only text fields, editable
 * inputs, photo lists and hint labels by id and stores them in the activity's fields. Taps on the
 * two date fields, the two example panels, the cancel text and the submit button are forwarded to
 * matching activity methods. The constructor does every lookup and listener setup in one pass.
 * unbind reverses this exactly once, first releasing the activity's view fields and then detaching
 * the six listeners.
 */
package com.obravik.home_module.ui.upkeep.view.check;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class YearCheckEditActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind sets it to null and uses that to reject a second call.
     */
    private YearCheckEditActivity target;

    /**
     * One field for each clickable view, kept so that its listener can still be removed after
     * unbind has nulled the matching activity field.
     */
    private View tvCheckDateView;
    private View tvFinishDateView;
    private View linExampleDriverView;
    private View linExampleView;
    private View tvEditCancelView;
    private View btnSubmitView;

    /**
     * Uses the window's decor view as the search root, which covers the whole activity layout.
     */
    public YearCheckEditActivity_ViewBinding(YearCheckEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YearCheckEditActivity_ViewBinding(YearCheckEditActivity target, View source) {
        this.target = target;

        // If any id below is absent from the layout, or the view's class does not match the
        // requested one, construction throws. In that case none of the later fields or listeners
        // are set.
        target.tvChangeTip = Utils.findRequiredViewAsType(source, R.id.tv_change_tip, "field 'tvChangeTip'", TextView.class);
        target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'tvPlate'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
        target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
        target.tvFactoryNum = Utils.findRequiredViewAsType(source, R.id.tv_factory_num, "field 'tvFactoryNum'", TextView.class);
        // The input fields are typed as EditText, so the activity can read text the user entered
        // directly from these fields.
        target.etCheckNumber = Utils.findRequiredViewAsType(source, R.id.et_check_number, "field 'etCheckNumber'", EditText.class);
        target.tvCheckDateDesc = Utils.findRequiredViewAsType(source, R.id.tv_check_date_desc, "field 'tvCheckDateDesc'", TextView.class);

        // The check date view is both stored and made clickable. A tap calls onstartDate, and the
        // description string names both uses for lookup errors.
        View view1 = Utils.findRequiredView(source, R.id.tv_check_date, "field 'tvCheckDate' and method 'onstartDate'");
        target.tvCheckDate = Utils.castView(view1, R.id.tv_check_date, "field 'tvCheckDate'", TextView.class);
        tvCheckDateView = view1;
        // Debouncing stops a fast double tap from calling the date handler twice before the first
        // click completes.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onstartDate();
            }
        });

        target.tvFinishDateDesc = Utils.findRequiredViewAsType(source, R.id.tv_finish_date_desc, "field 'tvFinishDateDesc'", TextView.class);

        // The finish date gets the same combined field and click wiring as the check date, calling
        // onfinishDate.
        View view2 = Utils.findRequiredView(source, R.id.tv_finish_date, "field 'tvFinishDate' and method 'onfinishDate'");
        target.tvFinishDate = Utils.castView(view2, R.id.tv_finish_date, "field 'tvFinishDate'", TextView.class);
        tvFinishDateView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onfinishDate();
            }
        });

        target.tvCheckMoneyDesc = Utils.findRequiredViewAsType(source, R.id.tv_check_money_desc, "field 'tvCheckMoneyDesc'", TextView.class);
        target.etCheckMoney = Utils.findRequiredViewAsType(source, R.id.et_check_money, "field 'etCheckMoney'", EditText.class);
        target.tvCheckAddressDesc = Utils.findRequiredViewAsType(source, R.id.tv_check_address_desc, "field 'tvCheckAddressDesc'", TextView.class);
        target.etCheckAddress = Utils.findRequiredViewAsType(source, R.id.et_check_address, "field 'etCheckAddress'", EditText.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);

        // The panel is stored in the field linExampleDerver, although its id is
        // lin_example_driver. The error text uses the field name.
        View view3 = Utils.findRequiredView(source, R.id.lin_example_driver, "field 'linExampleDerver' and method 'onExampleDriver'");
        target.linExampleDerver = Utils.castView(view3, R.id.lin_example_driver, "field 'linExampleDerver'", LinearLayout.class);
        linExampleDriverView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onExampleDriver();
            }
        });

        target.tvPhotoDriverDesc = Utils.findRequiredViewAsType(source, R.id.tv_photo_driver_desc, "field 'tvPhotoDriverDesc'", TextView.class);
        target.rvPhotoDriver = Utils.findRequiredViewAsType(source, R.id.rv_photo_driver, "field 'rvPhotoDriver'", RecyclerView.class);

        // A tap on this second example panel calls onExample, separate from the driver panel's
        // onExampleDriver.
        View view4 = Utils.findRequiredView(source, R.id.lin_example, "field 'linExample' and method 'onExample'");
        target.linExample = Utils.castView(view4, R.id.lin_example, "field 'linExample'", LinearLayout.class);
        linExampleView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onExample();
            }
        });

        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);

        // A tap on the cancel text calls onEditModel.
        View view5 = Utils.findRequiredView(source, R.id.tv_edit_cancel, "field 'tvEditCancel' and method 'onEditModel'");
        target.tvEditCancel = Utils.castView(view5, R.id.tv_edit_cancel, "field 'tvEditCancel'", TextView.class);
        tvEditCancelView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditModel();
            }
        });

        // The submit button forwards taps to onSubmit. Like every handler here, it captures the
        // activity until unbind clears it.
        View view6 = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onSubmit'");
        target.btnSubmit = Utils.castView(view6, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmit();
            }
        });

    }

    @Override
    public void unbind() {
        YearCheckEditActivity target = this.target;
        // Calling unbind a second time throws instead of silently repeating the cleanup.
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling the reference first marks the binding cleared before any field is touched.
        this.target = null;

        // After this point the activity's view fields are null, so any code in the activity that
        // runs after unbind must not dereference them.
        target.tvChangeTip = null;
        target.tvPlate = null;
        target.tvType = null;
        target.tvModel = null;
        target.tvTeam = null;
        target.tvFactoryNum = null;
        target.etCheckNumber = null;
        target.tvCheckDateDesc = null;
        target.tvCheckDate = null;
        target.tvFinishDateDesc = null;
        target.tvFinishDate = null;
        target.tvCheckMoneyDesc = null;
        target.etCheckMoney = null;
        target.tvCheckAddressDesc = null;
        target.etCheckAddress = null;
        target.etRemark = null;
        target.linExampleDerver = null;
        target.tvPhotoDriverDesc = null;
        target.rvPhotoDriver = null;
        target.linExample = null;
        target.rvPhoto = null;
        target.tvEditCancel = null;
        target.btnSubmit = null;

        // The retained view references are used here to detach each listener, so that the views no
        // longer hold the activity, and then the references themselves are dropped.
        tvCheckDateView.setOnClickListener(null);
        tvCheckDateView = null;
        tvFinishDateView.setOnClickListener(null);
        tvFinishDateView = null;
        linExampleDriverView.setOnClickListener(null);
        linExampleDriverView = null;
        linExampleView.setOnClickListener(null);
        linExampleView = null;
        tvEditCancelView.setOnClickListener(null);
        tvEditCancelView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;

    }
}
