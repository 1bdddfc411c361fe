/*
 * Binds the personnel-archive screen. It finds a toolbar, four clickable views (an edit label, the
 * work-info and certificate-info rows, and a photo) and eleven display-only views such as name,
 * work number, post, status labels and icons, two lists, a contract container and a mark view.
 * Each clickable view is looked up once, stored on the activity, kept in a view7ff field and given
 * a debounced listener that calls one activity method. unbind then clears all sixteen activity
 * fields and detaches the four listeners in the order they were set.
 */
package com.obravik.contacts_module.ui.personnel.outside;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.contacts_module.R;

public class PersonnelArchivesOutsideActivity_ViewBinding implements Unbinder {
  private PersonnelArchivesOutsideActivity target;

  /**
   * view7ff0 to view7ff3 hold, in this order, the edit, work-info, certificate-info and photo
   * views, so unbind can reach them.
   */
  private View view7ff0;

  private View view7ff1;

  private View view7ff2;

  private View view7ff3;

  /**
   * The window's decor view is the search root, so the content view must already be set or the
   * first required lookup throws.
   */
  public PersonnelArchivesOutsideActivity_ViewBinding(PersonnelArchivesOutsideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonnelArchivesOutsideActivity_ViewBinding(final PersonnelArchivesOutsideActivity target,
      View source) {
    this.target = target;

    View view;
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
    // One lookup of tv_edit serves both the tvEdit field and the onEdit listener; the description
    // string names both so a failure message covers each.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onEdit'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view7ff0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_work_info, "field 'linWorkInfo' and method 'onWorkInfo'");
    target.linWorkInfo = Utils.castView(view, R.id.lin_work_info, "field 'linWorkInfo'", LinearLayout.class);
    view7ff1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWorkInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_certificate_info, "field 'linCertificateInfo' and method 'onCertificateInfo'");
    target.linCertificateInfo = Utils.castView(view, R.id.lin_certificate_info, "field 'linCertificateInfo'", LinearLayout.class);
    view7ff2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCertificateInfo();
      }
    });
    // iconPhoto is both displayed and clickable; castView throws if the view at icon_photo is not
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.icon_photo, "field 'iconPhoto' and method 'onPhoto'");
    target.iconPhoto = Utils.castView(view, R.id.icon_photo, "field 'iconPhoto'", ImageView.class);
    view7ff3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoto();
      }
    });
    // From here on the views are display-only: each is found and cast in one call, and none gets a
    // listener or a view7ff field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWorkNo = Utils.findRequiredViewAsType(source, R.id.tv_work_no, "field 'tvWorkNo'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.linContract = Utils.findRequiredViewAsType(source, R.id.lin_contract, "field 'linContract'", LinearLayout.class);
    target.rvContract = Utils.findRequiredViewAsType(source, R.id.rv_contract, "field 'rvContract'", RecyclerView.class);
    target.tvWorkStatus = Utils.findRequiredViewAsType(source, R.id.tv_work_status, "field 'tvWorkStatus'", TextView.class);
    target.iconWorkStatus = Utils.findRequiredViewAsType(source, R.id.icon_work_status, "field 'iconWorkStatus'", ImageView.class);
    target.tvCertificateStatus = Utils.findRequiredViewAsType(source, R.id.tv_certificate_status, "field 'tvCertificateStatus'", TextView.class);
    target.iconCertificateStatus = Utils.findRequiredViewAsType(source, R.id.icon_certificate_status, "field 'iconCertificateStatus'", ImageView.class);
    // waterMark is kept as a plain View, so no cast is made and any view type at view_mark is
    // accepted.
    target.waterMark = Utils.findRequiredView(source, R.id.view_mark, "field 'waterMark'");
  }

  @Override
  public void unbind() {
    PersonnelArchivesOutsideActivity target = this.target;
    // Clearing this.target first makes a second unbind throw here rather than null the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoToolbar = null;
    target.tvEdit = null;
    target.linWorkInfo = null;
    target.linCertificateInfo = null;
    target.iconPhoto = null;
    target.tvName = null;
    target.tvWorkNo = null;
    target.tvPost = null;
    target.rvList = null;
    target.linContract = null;
    target.rvContract = null;
    target.tvWorkStatus = null;
    target.iconWorkStatus = null;
    target.tvCertificateStatus = null;
    target.iconCertificateStatus = null;
    target.waterMark = null;

    // Listeners are removed after the fields, because each listener holds the captured target and
    // would keep the activity reachable from its view.
    view7ff0.setOnClickListener(null);
    view7ff0 = null;
    view7ff1.setOnClickListener(null);
    view7ff1 = null;
    view7ff2.setOnClickListener(null);
    view7ff2 = null;
    view7ff3.setOnClickListener(null);
    view7ff3 = null;
  }
}
