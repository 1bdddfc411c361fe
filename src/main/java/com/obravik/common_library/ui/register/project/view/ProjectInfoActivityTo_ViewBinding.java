/*
 * Binds the ProjectInfoActivityTo form, which has project, contact, region, client-type, company,
 * photo and time views, to the activity's fields and sends eight clicks to its handler methods.
 * The constructor first assigns twenty required views to fields on the activity. It then fetches
 * eight more views, keeps them in this class's own fields and gives each a debounced listener that
 * calls back into target. Three region rows share onClick and two example images share onExample;
 * each receives the tapped view. unbind clears the activity fields, removes the listeners and
 * drops every reference, and a second call throws.
 */
package com.obravik.common_library.ui.register.project.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.R;

public class ProjectInfoActivityTo_ViewBinding implements Unbinder {

    /**
     * Non-null between construction and the first unbind; unbind reads it to find the fields to
     * clear and uses null to detect a repeated call.
     */
    private ProjectInfoActivityTo target;

    /**
     * Views that only receive listeners are stored here and not on the activity, so unbind can
     * detach each listener it attached.
     */
    private View linProvince;
    private View linCity;
    private View linDistrict;
    private View imageExampleContract;
    private View imageExampleLicense;
    private View linClientType;
    private View linAddressP;
    private View btnSubmit;

    public ProjectInfoActivityTo_ViewBinding(ProjectInfoActivityTo target) {
        // Uses the window decor view as the search root, so setContentView must already have run;
        // otherwise every required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public ProjectInfoActivityTo_ViewBinding(final ProjectInfoActivityTo target, View source) {
        this.target = target;

        // Lookups run in order and each throws IllegalStateException if its id is missing or its
        // view is of the wrong class, so a failure leaves earlier fields set and later ones
        // unassigned.
        target.etProjectName = Utils.findRequiredViewAsType(source, R.id.et_project_name, "field 'etProjectName'", EditText.class);
        target.tvAddressP = Utils.findRequiredViewAsType(source, R.id.tv_address_p, "field 'tvAddressP'", TextView.class);
        target.etContactsName = Utils.findRequiredViewAsType(source, R.id.et_contacts_name, "field 'etContactsName'", EditText.class);
        target.etContactsPhone = Utils.findRequiredViewAsType(source, R.id.et_contacts_phone, "field 'etContactsPhone'", EditText.class);
        target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
        target.tvClientType = Utils.findRequiredViewAsType(source, R.id.tv_client_type, "field 'tvClientType'", TextView.class);
        // Fetched as a plain View with no cast, so any view class under that id is accepted.
        target.viewClientType = Utils.findRequiredView(source, R.id.view_client_type, "field 'viewClientType'");
        target.rvPhotoContract = Utils.findRequiredViewAsType(source, R.id.rv_photo_contract, "field 'rvPhotoContract'", RecyclerView.class);
        target.rvPhotoLicense = Utils.findRequiredViewAsType(source, R.id.rv_photo_license, "field 'rvPhotoLicense'", RecyclerView.class);
        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
        target.etCompanyCode = Utils.findRequiredViewAsType(source, R.id.et_company_code, "field 'etCompanyCode'", EditText.class);
        target.tvAddressC = Utils.findRequiredViewAsType(source, R.id.tv_address_c, "field 'tvAddressC'", TextView.class);
        target.etDutyName = Utils.findRequiredViewAsType(source, R.id.et_duty_name, "field 'etDutyName'", EditText.class);
        target.etDutyPhone = Utils.findRequiredViewAsType(source, R.id.et_duty_phone, "field 'etDutyPhone'", EditText.class);
        target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
        target.textFull = Utils.findRequiredViewAsType(source, R.id.text_full, "field 'textFull'", LinearLayout.class);
        target.textInfo = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'textInfo'", TextView.class);
        // The field name and the layout id differ here, so search for rv_time when matching this
        // field to the layout.
        target.reTime = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'reTime'", RecyclerView.class);

        // The three region rows share one handler; passing the clicked view lets onClick tell them
        // apart, for example by its id.
        linProvince = Utils.findRequiredView(source, R.id.lin_province, "method 'onClick'");
        // The debouncing listener ignores a repeat click until clicks are re-enabled on the main
        // thread, so a quick double tap on a row runs onClick once.
        linProvince.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        linCity = Utils.findRequiredView(source, R.id.lin_city, "method 'onClick'");
        linCity.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        linDistrict = Utils.findRequiredView(source, R.id.lin_district, "method 'onClick'");
        linDistrict.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Both example images go to the same onExample, which receives the tapped image to tell
        // contract from license.
        imageExampleContract = Utils.findRequiredView(source, R.id.image_example_contract, "method 'onExample'");
        imageExampleContract.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onExample(view);
            }
        });
        imageExampleLicense = Utils.findRequiredView(source, R.id.image_example_license, "method 'onExample'");
        imageExampleLicense.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onExample(view);
            }
        });
        // Unlike the region rows, this handler takes no argument because only this row calls it.
        linClientType = Utils.findRequiredView(source, R.id.lin_client_type, "method 'onClientType'");
        linClientType.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClientType();
            }
        });
        linAddressP = Utils.findRequiredView(source, R.id.lin_address_p, "method 'onChooseAddress'");
        linAddressP.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onChooseAddress();
            }
        });
        // The submit button is kept only as a click source; the activity has no field for it, and
        // taps reach onApply.
        btnSubmit = Utils.findRequiredView(source, R.id.btn_submit, "method 'onApply'");
        btnSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onApply();
            }
        });
    }

    @Override
    public void unbind() {
        ProjectInfoActivityTo target = this.target;
        // Guards against a second unbind, which would otherwise call setOnClickListener on the
        // view fields already set to null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field reset so that the binding counts as released even partway
        // through this method.
        this.target = null;

        target.etProjectName = null;
        target.tvAddressP = null;
        target.etContactsName = null;
        target.etContactsPhone = null;
        target.tvProvince = null;
        target.tvCity = null;
        target.tvDistrict = null;
        target.tvClientType = null;
        target.viewClientType = null;
        target.rvPhotoContract = null;
        target.rvPhotoLicense = null;
        target.etCompanyName = null;
        target.etCompanyCode = null;
        target.tvAddressC = null;
        target.etDutyName = null;
        target.etDutyPhone = null;
        target.linBottom = null;
        target.textFull = null;
        target.textInfo = null;
        target.reTime = null;

        // Each listener captured target, so removing them before dropping the references stops the
        // views from keeping the activity alive.
        linProvince.setOnClickListener(null);
        linProvince = null;
        linCity.setOnClickListener(null);
        linCity = null;
        linDistrict.setOnClickListener(null);
        linDistrict = null;
        imageExampleContract.setOnClickListener(null);
        imageExampleContract = null;
        imageExampleLicense.setOnClickListener(null);
        imageExampleLicense = null;
        linClientType.setOnClickListener(null);
        linClientType = null;
        linAddressP.setOnClickListener(null);
        linAddressP = null;
        btnSubmit.setOnClickListener(null);
        btnSubmit = null;
    }
}
