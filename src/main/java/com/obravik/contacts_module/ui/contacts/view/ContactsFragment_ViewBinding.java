/*
 * Looks up the fragment's toolbar, right-side selector, label, top navigation bar, pager and mark
 * view inside a given root view and stores them in the fragment's fields. A click on the selector
 * is routed to the fragment's project-select handler. The constructor must run once the layout
 * exists. unbind later clears every field and the listener, and may be called only once.
 */
package com.obravik.contacts_module.ui.contacts.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.CommonTopNavBar;
import com.obravik.contacts_module.R;

public class ContactsFragment_ViewBinding implements Unbinder {
  private ContactsFragment target;

  /**
   * Held separately so unbind can still remove the click listener after the fragment's own
   * linRight field has been nulled.
   */
  private View linRightView;

  public ContactsFragment_ViewBinding(final ContactsFragment target, View source) {
    this.target = target;

    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.autoToolbar, "field 'autoToolbar'", AutoToolbar.class);
    View view;
    // A missing id throws IllegalStateException whose message includes this description, so a
    // layout without lin_right fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.lin_right, "field 'linRight' and method 'onProjectSelect'");
    target.linRight = Utils.castView(view, R.id.lin_right, "field 'linRight'", LinearLayout.class);
    linRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProjectSelect();
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.commonTopNavBar = Utils.findRequiredViewAsType(source, R.id.commonTopNavBar, "field 'commonTopNavBar'", CommonTopNavBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.waterMark = Utils.findRequiredView(source, R.id.view_mark, "field 'waterMark'");
  }

  @Override
  public void unbind() {
    ContactsFragment target = this.target;
    // A second unbind call lands here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoToolbar = null;
    target.linRight = null;
    target.tvRight = null;
    target.commonTopNavBar = null;
    target.viewPager = null;
    target.waterMark = null;

    linRightView.setOnClickListener(null);
    linRightView = null;
  }
}
