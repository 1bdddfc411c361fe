/*
 * Binds twenty-eight required views of the ProjectInfoActivity layout to fields on the activity,
 * and attaches no click listeners. The constructor looks up each id under the given root and casts
 * the view to its field's class. The clickable rows, example images and submit button are exposed
 * as fields, so the activity wires up any clicks itself. unbind nulls every field once and throws
 * if called again.
 */
package com.obravik.common_library.ui.register.project.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.common_library.R;
import com.obravik.common_library.widgets.AutoToolbar;

public class ProjectInfoActivity_ViewBinding implements Unbinder {

    /**
     * Holds the activity between construction and unbind; null afterwards, which is how a repeated
     * unbind is detected.
     */
    private ProjectInfoActivity target;

    public ProjectInfoActivity_ViewBinding(ProjectInfoActivity target) {
        // The lookup root is the window decor view, so the layout must be set before this runs or
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public ProjectInfoActivity_ViewBinding(ProjectInfoActivity target, View source) {
        this.target = target;

        // Cast to the project's AutoToolbar; a view of another class under this id makes the
        // lookup throw.
        target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
        target.etProjectName = Utils.findRequiredViewAsType(source, R.id.et_project_name, "field 'etProjectName'", EditText.class);
        target.tvClientType = Utils.findRequiredViewAsType(source, R.id.tv_client_type, "field 'tvClientType'", TextView.class);
        // Bound as a field rather than wired to a handler, so any click behavior is set up by the
        // activity.
        target.linClientType = Utils.findRequiredViewAsType(source, R.id.lin_client_type, "field 'linClientType'", LinearLayout.class);
        // Kept as a plain View without a cast, so the layout may use any view class for this id.
        target.viewClientType = Utils.findRequiredView(source, R.id.view_client_type, "field 'viewClientType'");
        target.etContactsName = Utils.findRequiredViewAsType(source, R.id.et_contacts_name, "field 'etContactsName'", EditText.class);
        target.etContactsPhone = Utils.findRequiredViewAsType(source, R.id.et_contacts_phone, "field 'etContactsPhone'", EditText.class);
        target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
        target.linProvince = Utils.findRequiredViewAsType(source, R.id.lin_province, "field 'linProvince'", LinearLayout.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.linCity = Utils.findRequiredViewAsType(source, R.id.lin_city, "field 'linCity'", LinearLayout.class);
        target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
        target.linDistrict = Utils.findRequiredViewAsType(source, R.id.lin_district, "field 'linDistrict'", LinearLayout.class);
        target.tvAddressP = Utils.findRequiredViewAsType(source, R.id.tv_address_p, "field 'tvAddressP'", TextView.class);
        // Each region and address row is exposed beside its text view, letting the activity set
        // both the row's clicks and the displayed value.
        target.linAddressP = Utils.findRequiredViewAsType(source, R.id.lin_address_p, "field 'linAddressP'", LinearLayout.class);
        target.rvPhotoContract = Utils.findRequiredViewAsType(source, R.id.rv_photo_contract, "field 'rvPhotoContract'", RecyclerView.class);
        // Example image, preview image and delete row are bound per document type; the license
        // group below mirrors this contract group.
        target.imageExampleContract = Utils.findRequiredViewAsType(source, R.id.image_example_contract, "field 'imageExampleContract'", ImageView.class);
        target.imageContract = Utils.findRequiredViewAsType(source, R.id.image_contract, "field 'imageContract'", ImageView.class);
        target.linContractDel = Utils.findRequiredViewAsType(source, R.id.lin_contract_del, "field 'linContractDel'", LinearLayout.class);
        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
        target.etCompanyCode = Utils.findRequiredViewAsType(source, R.id.et_company_code, "field 'etCompanyCode'", EditText.class);
        target.etDutyName = Utils.findRequiredViewAsType(source, R.id.et_duty_name, "field 'etDutyName'", EditText.class);
        target.etDutyPhone = Utils.findRequiredViewAsType(source, R.id.et_duty_phone, "field 'etDutyPhone'", EditText.class);
        target.tvAddressC = Utils.findRequiredViewAsType(source, R.id.tv_address_c, "field 'tvAddressC'", TextView.class);
        target.rvPhotoLicense = Utils.findRequiredViewAsType(source, R.id.rv_photo_license, "field 'rvPhotoLicense'", RecyclerView.class);
        target.imageExampleLicense = Utils.findRequiredViewAsType(source, R.id.image_example_license, "field 'imageExampleLicense'", ImageView.class);
        target.imageLicense = Utils.findRequiredViewAsType(source, R.id.image_license, "field 'imageLicense'", ImageView.class);
        target.linLicenseDel = Utils.findRequiredViewAsType(source, R.id.lin_license_del, "field 'linLicenseDel'", LinearLayout.class);
        // Must be a Button in the layout; a different class under btn_submit makes this lookup
        // throw IllegalStateException.
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    }

    @Override
    public void unbind() {
        ProjectInfoActivity target = this.target;
        // Fails fast on a second call instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only fields are cleared here; this binding attached no listeners, so there is nothing to
        // detach.
        target.autoToolbar = null;
        target.etProjectName = null;
        target.tvClientType = null;
        target.linClientType = null;
        target.viewClientType = null;
        target.etContactsName = null;
        target.etContactsPhone = null;
        target.tvProvince = null;
        target.linProvince = null;
        target.tvCity = null;
        target.linCity = null;
        target.tvDistrict = null;
        target.linDistrict = null;
        target.tvAddressP = null;
        target.linAddressP = null;
        target.rvPhotoContract = null;
        target.imageExampleContract = null;
        target.imageContract = null;
        target.linContractDel = null;
        target.etCompanyName = null;
        target.etCompanyCode = null;
        target.etDutyName = null;
        target.etDutyPhone = null;
        target.tvAddressC = null;
        target.rvPhotoLicense = null;
        target.imageExampleLicense = null;
        target.imageLicense = null;
        target.linLicenseDel = null;
        target.btnSubmit = null;
    }
}
