/*
 * Binds the car list screen's toolbar, search input, list and refresh layout into CarListActivity
 * fields. Clicks on the right-hand type selector, the clear icon and the search row go to the
 * activity. Lookups run under the given source view in the order written and throw when an id is
 * missing or has the wrong class. unbind nulls the fields, detaches the three listeners, and
 * throws if it is called a second time.
 */
package com.obravik.contacts_module.ui.carmanager.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.contacts_module.R;

public class CarListActivity_ViewBinding implements Unbinder {
  private CarListActivity target;

  private View linRightView;
  private View imgCloseView;
  private View linSearchView;

  /**
   * Decor view root; this is valid only once the activity's layout is attached to its window.
   */
  public CarListActivity_ViewBinding(CarListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarListActivity_ViewBinding(final CarListActivity target, View source) {
    this.target = target;

    View view;
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
    // linRight and imgClose are each both a field and a click target, so one lookup serves both
    // uses and castView supplies the typed field.
    view = Utils.findRequiredView(source, R.id.lin_right, "field 'linRight' and method 'onTypeSelect'");
    target.linRight = Utils.castView(view, R.id.lin_right, "field 'linRight'", LinearLayout.class);
    linRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeSelect();
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The field name differs from the id swipeLayout; the description uses the field name, so a
    // failure message points at the field.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_search, "method 'onSearch'");
    linSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
  }

  @Override
  public void unbind() {
    CarListActivity target = this.target;
    // Throws on a second unbind rather than returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoToolbar = null;
    target.linRight = null;
    target.tvRight = null;
    target.rvList = null;
    target.etInput = null;
    target.imgClose = null;
    target.mSwipeRefreshLayout = null;

    // Listeners are removed after the activity fields are nulled; this order works because these
    // view references are held here, not on the activity.
    linRightView.setOnClickListener(null);
    linRightView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    linSearchView.setOnClickListener(null);
    linSearchView = null;
  }
}
