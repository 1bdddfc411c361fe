/*
 * Connects EntryWorkOutsideActivity's layout to its fields through Butterknife and sends all nine
 * bound clicks to a single method, onMyClick. The constructor finds views by id in a source view,
 * stores most of them on the activity, and attaches debounced listeners that pass the clicked view
 * along. The listened views are also kept in private fields. unbind nulls the activity fields and
 * detaches those listeners, and a second unbind call throws.
 */
package com.obravik.contacts_module.ui.personnel.outside.entry;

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

public class EntryWorkOutsideActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, which both marks the binding as
   * finished and lets a repeat call be detected.
   */
  private EntryWorkOutsideActivity target;

  /**
   * These nine fields keep each view that received a listener, including tv_auto_phone and
   * tv_submit, which have no activity field, so unbind can clear their listeners.
   */
  private View tvPostClickView;

  private View tvEntryTimeClickView;

  private View tvResignTimeClickView;

  private View iconContractStatusClickView;

  private View tvContractNoClickView;

  private View tvContractBodyClickView;

  private View tvContractTypeClickView;

  private View tvAutoPhoneClickView;

  private View tvSubmitClickView;

  /**
   * Uses the window decor view as the search root, so the content layout must be set before this
   * runs. Otherwise every required lookup throws IllegalStateException.
   */
  public EntryWorkOutsideActivity_ViewBinding(EntryWorkOutsideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in source order. The first id that is missing or has the wrong type throws at that
   * point, and the fields after it are never assigned.
   */
  public EntryWorkOutsideActivity_ViewBinding(final EntryWorkOutsideActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.viewName = Utils.findRequiredView(source, R.id.view_name, "field 'viewName'");
    target.etJobNumber = Utils.findRequiredViewAsType(source, R.id.et_job_number, "field 'etJobNumber'", EditText.class);
    target.viewJobNumber = Utils.findRequiredView(source, R.id.view_job_number, "field 'viewJobNumber'");
    // tv_post is found once, checked as a TextView by castView, stored on the activity, and then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onMyClick'");
    target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
    tvPostClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class passes its clicked view p0 to the same onMyClick. That
        // argument is the only thing that differs among the nine bindings, so onMyClick can tell
        // the sources apart only from it.
        target.onMyClick(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.viewPhone = Utils.findRequiredView(source, R.id.view_phone, "field 'viewPhone'");
    view = Utils.findRequiredView(source, R.id.tv_entry_time, "field 'tvEntryTime' and method 'onMyClick'");
    target.tvEntryTime = Utils.castView(view, R.id.tv_entry_time, "field 'tvEntryTime'", TextView.class);
    tvEntryTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    target.linResignTime = Utils.findRequiredViewAsType(source, R.id.lin_resign_time, "field 'linResignTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_resign_time, "field 'tvResignTime' and method 'onMyClick'");
    target.tvResignTime = Utils.castView(view, R.id.tv_resign_time, "field 'tvResignTime'", TextView.class);
    tvResignTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    // The field is named rvPhotoPeople but is bound to the id rv_photo. Renaming either one in the
    // layout or in the activity requires updating this lookup.
    target.rvPhotoPeople = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhotoPeople'", RecyclerView.class);
    // icon_contract_status is checked and stored as an ImageView rather than a TextView, so the
    // layout must declare an ImageView or a subclass of it.
    view = Utils.findRequiredView(source, R.id.icon_contract_status, "field 'iconContractStatus' and method 'onMyClick'");
    target.iconContractStatus = Utils.castView(view, R.id.icon_contract_status, "field 'iconContractStatus'", ImageView.class);
    iconContractStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    target.linContractInfo = Utils.findRequiredViewAsType(source, R.id.lin_contract_info, "field 'linContractInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_contract_no, "field 'tvContractNo' and method 'onMyClick'");
    target.tvContractNo = Utils.castView(view, R.id.tv_contract_no, "field 'tvContractNo'", TextView.class);
    tvContractNoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract_body, "field 'tvContractBody' and method 'onMyClick'");
    target.tvContractBody = Utils.castView(view, R.id.tv_contract_body, "field 'tvContractBody'", TextView.class);
    tvContractBodyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract_type, "field 'tvContractType' and method 'onMyClick'");
    target.tvContractType = Utils.castView(view, R.id.tv_contract_type, "field 'tvContractType'", TextView.class);
    tvContractTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    target.etSalary = Utils.findRequiredViewAsType(source, R.id.et_salary, "field 'etSalary'", EditText.class);
    target.viewSalary = Utils.findRequiredView(source, R.id.view_salary, "field 'viewSalary'");
    target.etEmergencyName = Utils.findRequiredViewAsType(source, R.id.et_emergency_name, "field 'etEmergencyName'", EditText.class);
    target.viewEmergencyName = Utils.findRequiredView(source, R.id.view_emergency_name, "field 'viewEmergencyName'");
    target.etEmergencyPhone = Utils.findRequiredViewAsType(source, R.id.et_emergency_phone, "field 'etEmergencyPhone'", EditText.class);
    target.viewEmergencyPhone = Utils.findRequiredView(source, R.id.view_emergency_phone, "field 'viewEmergencyPhone'");
    // insuranceTypeRecyclerView and rvPhotoContract are stored as RecyclerViews with no listener.
    // Any item handling for them has to be set up outside this binding.
    target.insuranceTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.insuranceTypeRecyclerView, "field 'insuranceTypeRecyclerView'", RecyclerView.class);
    target.rvPhotoContract = Utils.findRequiredViewAsType(source, R.id.rv_photo_contract, "field 'rvPhotoContract'", RecyclerView.class);
    // tv_auto_phone is bound only as a click source, so tvAutoPhoneClickView is the only reference
    // that lets unbind reach it.
    view = Utils.findRequiredView(source, R.id.tv_auto_phone, "method 'onMyClick'");
    tvAutoPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    // Submit also goes through onMyClick, and the submit view is the argument it receives.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onMyClick'");
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
  }

  /**
   * Clears target before anything else, so a repeated call fails with "Bindings already cleared."
   * and not midway through nulling the fields.
   */
  @Override
  public void unbind() {
    EntryWorkOutsideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 24 view fields the constructor assigned, so the activity stops holding views from
    // this layout.
    target.etName = null;
    target.viewName = null;
    target.etJobNumber = null;
    target.viewJobNumber = null;
    target.tvPost = null;
    target.etPhone = null;
    target.viewPhone = null;
    target.tvEntryTime = null;
    target.linResignTime = null;
    target.tvResignTime = null;
    target.rvPhotoPeople = null;
    target.iconContractStatus = null;
    target.linContractInfo = null;
    target.tvContractNo = null;
    target.tvContractBody = null;
    target.tvContractType = null;
    target.etSalary = null;
    target.viewSalary = null;
    target.etEmergencyName = null;
    target.viewEmergencyName = null;
    target.etEmergencyPhone = null;
    target.viewEmergencyPhone = null;
    target.insuranceTypeRecyclerView = null;
    target.rvPhotoContract = null;

    // Each listener captures target, so it is removed from its view before the reference here is
    // dropped. This leaves the view tree with no path back to the activity.
    tvPostClickView.setOnClickListener(null);
    tvPostClickView = null;
    tvEntryTimeClickView.setOnClickListener(null);
    tvEntryTimeClickView = null;
    tvResignTimeClickView.setOnClickListener(null);
    tvResignTimeClickView = null;
    iconContractStatusClickView.setOnClickListener(null);
    iconContractStatusClickView = null;
    tvContractNoClickView.setOnClickListener(null);
    tvContractNoClickView = null;
    tvContractBodyClickView.setOnClickListener(null);
    tvContractBodyClickView = null;
    tvContractTypeClickView.setOnClickListener(null);
    tvContractTypeClickView = null;
    tvAutoPhoneClickView.setOnClickListener(null);
    tvAutoPhoneClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;

  }
}
