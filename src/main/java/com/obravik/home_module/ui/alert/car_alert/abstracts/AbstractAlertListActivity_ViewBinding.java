/*
 * Connects 13 view fields of an AbstractAlertListActivity to views found by id under a root view,
 * and later clears them again. A constructor does every lookup at once and keeps the activity, so
 * that unbind can null the same 13 fields. Calls must come in that order, and unbind may run only
 * once.
 */
package com.obravik.home_module.ui.alert.car_alert.abstracts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.CommonTopNavBar;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.home_module.R;

public class AbstractAlertListActivity_ViewBinding implements Unbinder {
  private AbstractAlertListActivity target;

  /**
   * Uses the window's decor view as the root. The activity's content view must already be set, or
   * the first required lookup fails.
   */
  public AbstractAlertListActivity_ViewBinding(AbstractAlertListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view that holds every listed id will do. The target is stored before the lookups run.
   * If one lookup throws, the fields before it stay assigned, the later ones stay unset, and no
   * binder is returned to undo them.
   */
  public AbstractAlertListActivity_ViewBinding(AbstractAlertListActivity target, View source) {
    this.target = target;

    // The field is autoToolbar but the id is auto_toolbar. The quoted text names the field and
    // only shows up in the IllegalStateException raised when the id is absent or the view is not
    // an AutoToolbar.
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
    target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", LinearLayout.class);
    target.commonTopNavBar = Utils.findRequiredViewAsType(source, R.id.commonTopNavBar, "field 'commonTopNavBar'", CommonTopNavBar.class);
    target.checkLinearLayout = Utils.findRequiredViewAsType(source, R.id.checkLinearLayout, "field 'checkLinearLayout'", LinearLayout.class);
    target.checkImageView = Utils.findRequiredViewAsType(source, R.id.checkImageView, "field 'checkImageView'", ImageView.class);
    target.topLinearLayout2 = Utils.findRequiredViewAsType(source, R.id.topLinearLayout2, "field 'topLinearLayout2'", LinearLayout.class);
    target.checkLinearLayout2 = Utils.findRequiredViewAsType(source, R.id.checkLinearLayout2, "field 'checkLinearLayout2'", LinearLayout.class);
    target.checkImageView2 = Utils.findRequiredViewAsType(source, R.id.checkImageView2, "field 'checkImageView2'", ImageView.class);
    target.filterConstraintLayout = Utils.findRequiredViewAsType(source, R.id.filterConstraintLayout, "field 'filterConstraintLayout'", ConstraintLayout.class);
    target.redImageView = Utils.findRequiredViewAsType(source, R.id.redImageView, "field 'redImageView'", ImageView.class);
    target.searchLinearLayout = Utils.findRequiredViewAsType(source, R.id.searchLinearLayout, "field 'searchLinearLayout'", LinearLayout.class);
    target.commonSearchBar = Utils.findRequiredViewAsType(source, R.id.commonSearchBar, "field 'commonSearchBar'", CommonSearchBar.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filterLayout, "field 'filterLayout'", FilterLayout.class);
  }

  @Override
  public void unbind() {
    AbstractAlertListActivity target = this.target;
    // The target is read and cleared first, so a second unbind throws here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so its code must not touch them once
    // unbound.
    target.autoToolbar = null;
    target.topLinearLayout = null;
    target.commonTopNavBar = null;
    target.checkLinearLayout = null;
    target.checkImageView = null;
    target.topLinearLayout2 = null;
    target.checkLinearLayout2 = null;
    target.checkImageView2 = null;
    target.filterConstraintLayout = null;
    target.redImageView = null;
    target.searchLinearLayout = null;
    target.commonSearchBar = null;
    target.filterLayout = null;
  }
}
