/*
 * Connects a CarDetailActivity1 to its layout. The two-argument constructor looks up every
 * required view under the root and assigns it to the matching activity field. It hooks three
 * debounced clicks (the team row, the driver row and the submit button) to onGetTeam, onGetDriver
 * and onSubmit. unbind clears those fields and listeners once and throws if called again.
 */
package com.obravik.common_library.ui.manage.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.R;

public class CarDetailActivity1_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which makes a second unbind call throw.
     */
    private CarDetailActivity1 target;
    /**
     * Kept only so unbind can detach the click listener from these views.
     */
    private View viewTeam;
    private View viewDriver;
    private View viewSubmit;

    public CarDetailActivity1_ViewBinding(CarDetailActivity1 target) {
        // Searches from the window's decor view, covering the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public CarDetailActivity1_ViewBinding(final CarDetailActivity1 target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view's type does not match; the
        // quoted text identifies the field in that error.
        target.linFactoryCode = Utils.findRequiredViewAsType(source, R.id.lin_factory_code, "field 'linFactoryCode'", LinearLayout.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.linPlate = Utils.findRequiredViewAsType(source, R.id.lin_plate, "field 'linPlate'", LinearLayout.class);
        target.etPlate = Utils.findRequiredViewAsType(source, R.id.et_plate, "field 'etPlate'", EditText.class);
        target.linType = Utils.findRequiredViewAsType(source, R.id.lin_type, "field 'linType'", LinearLayout.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.linModel = Utils.findRequiredViewAsType(source, R.id.lin_model, "field 'linModel'", LinearLayout.class);
        target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
        target.linNumber = Utils.findRequiredViewAsType(source, R.id.lin_car_number, "field 'linNumber'", LinearLayout.class);
        target.tvNumberMust = Utils.findRequiredViewAsType(source, R.id.tv_number_must, "field 'tvNumberMust'", TextView.class);
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
        // The team row is both a field and a click target, so it is found once, cast, and
        // remembered for unbind.
        view = Utils.findRequiredView(source, R.id.lin_team, "field 'linTeam' and method 'onGetTeam'");
        target.linTeam = Utils.castView(view, R.id.lin_team, "field 'linTeam'", LinearLayout.class);
        viewTeam = view;
        // Debouncing drops rapid repeat taps before onGetTeam runs; the activity still applies its
        // own double-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGetTeam();
            }
        });
        target.imageTeam = Utils.findRequiredViewAsType(source, R.id.image_team, "field 'imageTeam'", ImageView.class);
        target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
        target.linDriverItem = Utils.findRequiredViewAsType(source, R.id.lin_driver_item, "field 'linDriverItem'", LinearLayout.class);
        target.rvDriver = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvDriver'", RecyclerView.class);
        // The driver row is bound only for its click and gets no activity field, unlike the
        // separate driver item layout above.
        view = Utils.findRequiredView(source, R.id.lin_driver, "method 'onGetDriver'");
        viewDriver = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGetDriver();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is needed because this.target is cleared before the fields are nulled.
        CarDetailActivity1 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.linFactoryCode = null;
        target.tvCode = null;
        target.linPlate = null;
        target.etPlate = null;
        target.linType = null;
        target.tvType = null;
        target.linModel = null;
        target.tvModel = null;
        target.linNumber = null;
        target.tvNumberMust = null;
        target.etNumber = null;
        target.linTeam = null;
        target.imageTeam = null;
        target.tvTeam = null;
        target.linDriverItem = null;
        target.rvDriver = null;

        // Listeners are detached so the views stop calling back into the activity after unbinding.
        viewTeam.setOnClickListener(null);
        viewTeam = null;
        viewDriver.setOnClickListener(null);
        viewDriver = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
