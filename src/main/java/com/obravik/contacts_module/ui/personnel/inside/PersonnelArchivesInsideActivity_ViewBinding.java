/*
 * Connects the activity's toolbar, photo, text views, four info rows with their status text and
 * icon, a recycler view and a watermark view to its fields. Clicks on the photo, the edit view and
 * the four rows go to matching activity methods. Each clickable view is also kept in a private
 * field so unbind can remove its listener after nulling the activity's fields. unbind may run only
 * once.
 */
package com.obravik.contacts_module.ui.personnel.inside;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.contacts_module.R;

public class PersonnelArchivesInsideActivity_ViewBinding implements Unbinder {
  private PersonnelArchivesInsideActivity target;

  /**
   * These are private copies of the six clickable views. unbind nulls the activity's matching
   * fields first, so it reads the views from here to remove their listeners.
   */
  private View iconPhotoView;

  private View tvEditView;

  private View linWorkInfoView;

  private View linOrganizationInfoView;

  private View linCertificateInfoView;

  private View linContractInfoView;

  @UiThread
  public PersonnelArchivesInsideActivity_ViewBinding(PersonnelArchivesInsideActivity target) {
    // Uses the window's decor view as the search root, so the activity must have set its content
    // view before this runs; otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonnelArchivesInsideActivity_ViewBinding(final PersonnelArchivesInsideActivity target,
      View source) {
    this.target = target;

    View view;
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
    // A view with both a field and a click method is found once as a plain View and then cast, so
    // the same instance gets the field and the listener. The message names both, so a missing id
    // reports what needed it.
    view = Utils.findRequiredView(source, R.id.icon_photo, "field 'iconPhoto' and method 'onPhoto'");
    target.iconPhoto = Utils.castView(view, R.id.icon_photo, "field 'iconPhoto'", ImageView.class);
    iconPhotoView = view;
    // The anonymous listener captures the final target, which keeps the activity reachable from
    // this view until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoto();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWorkNo = Utils.findRequiredViewAsType(source, R.id.tv_work_no, "field 'tvWorkNo'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    // workStatusLinearLayout, statueImageView and statusTextView are bound to fields only and get
    // no click handling.
    target.workStatusLinearLayout = Utils.findRequiredViewAsType(source, R.id.workStatusLinearLayout, "field 'workStatusLinearLayout'", LinearLayout.class);
    target.statueImageView = Utils.findRequiredViewAsType(source, R.id.statueImageView, "field 'statueImageView'", ImageView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.statusTextView, "field 'statusTextView'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onEdit'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEdit();
      }
    });
    // Each of the four info rows is stored in its activity field, kept privately for unbind and
    // wired to its own handler, from onWorkInfo to onContractInfo.
    view = Utils.findRequiredView(source, R.id.lin_work_info, "field 'linWorkInfo' and method 'onWorkInfo'");
    target.linWorkInfo = Utils.castView(view, R.id.lin_work_info, "field 'linWorkInfo'", LinearLayout.class);
    linWorkInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWorkInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_organization_info, "field 'linOrganizationInfo' and method 'onOrganizationInfo'");
    target.linOrganizationInfo = Utils.castView(view, R.id.lin_organization_info, "field 'linOrganizationInfo'", LinearLayout.class);
    linOrganizationInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrganizationInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_certificate_info, "field 'linCertificateInfo' and method 'onCertificateInfo'");
    target.linCertificateInfo = Utils.castView(view, R.id.lin_certificate_info, "field 'linCertificateInfo'", LinearLayout.class);
    linCertificateInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCertificateInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_contract_info, "field 'linContractInfo' and method 'onContractInfo'");
    target.linContractInfo = Utils.castView(view, R.id.lin_contract_info, "field 'linContractInfo'", LinearLayout.class);
    linContractInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContractInfo();
      }
    });
    // These status views are display-only. A missing id still aborts the whole bind with
    // IllegalStateException, which leaves earlier fields set and later ones unassigned.
    target.tvWorkStatus = Utils.findRequiredViewAsType(source, R.id.tv_work_status, "field 'tvWorkStatus'", TextView.class);
    target.iconWorkStatus = Utils.findRequiredViewAsType(source, R.id.icon_work_status, "field 'iconWorkStatus'", ImageView.class);
    target.tv_organization_status = Utils.findRequiredViewAsType(source, R.id.tv_organization_status, "field 'tv_organization_status'", TextView.class);
    target.icon_organization_status = Utils.findRequiredViewAsType(source, R.id.icon_organization_status, "field 'icon_organization_status'", ImageView.class);
    target.tv_certificate_status = Utils.findRequiredViewAsType(source, R.id.tv_certificate_status, "field 'tv_certificate_status'", TextView.class);
    target.icon_certificate_status = Utils.findRequiredViewAsType(source, R.id.icon_certificate_status, "field 'icon_certificate_status'", ImageView.class);
    target.icon_contract_status = Utils.findRequiredViewAsType(source, R.id.icon_contract_status, "field 'icon_contract_status'", ImageView.class);
    target.tv_contract_status = Utils.findRequiredViewAsType(source, R.id.tv_contract_status, "field 'tv_contract_status'", TextView.class);
    // Without a cast, waterMark stays typed as View, so any view class under view_mark is
    // accepted.
    target.waterMark = Utils.findRequiredView(source, R.id.view_mark, "field 'waterMark'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonnelArchivesInsideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind hits the check above and throws instead of
    // clearing twice.
    this.target = null;

    // Every field set in the constructor is cleared here, display-only ones included. A field
    // added to the constructor needs a matching line here, or the activity keeps that view after
    // unbind.
    target.autoToolbar = null;
    target.iconPhoto = null;
    target.tvName = null;
    target.tvWorkNo = null;
    target.tvPost = null;
    target.workStatusLinearLayout = null;
    target.statueImageView = null;
    target.statusTextView = null;
    target.rvList = null;
    target.tvEdit = null;
    target.linWorkInfo = null;
    target.linOrganizationInfo = null;
    target.linCertificateInfo = null;
    target.linContractInfo = null;
    target.tvWorkStatus = null;
    target.iconWorkStatus = null;
    target.tv_organization_status = null;
    target.icon_organization_status = null;
    target.tv_certificate_status = null;
    target.icon_certificate_status = null;
    target.icon_contract_status = null;
    target.tv_contract_status = null;
    target.waterMark = null;

    // Removing each listener drops the captured activity reference, so a view that outlives the
    // activity does not keep it alive.
    iconPhotoView.setOnClickListener(null);
    iconPhotoView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    linWorkInfoView.setOnClickListener(null);
    linWorkInfoView = null;
    linOrganizationInfoView.setOnClickListener(null);
    linOrganizationInfoView = null;
    linCertificateInfoView.setOnClickListener(null);
    linCertificateInfoView = null;
    linContractInfoView.setOnClickListener(null);
    linContractInfoView = null;
  }
}
