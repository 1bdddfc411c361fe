/*
 * Connects a search fragment's layout to its fields and click handlers. The constructor looks up
 * the input box, list, swipe-refresh container and close icon inside the given root view and
 * stores them on the fragment. It then attaches debounced listeners to the close icon and the
 * search row. Both clickable views are kept here so that unbind can detach their listeners and
 * clear the fragment's fields, and unbind works only once.
 */
package com.obravik.home_module.ui.process.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class SealProFragment_ViewBinding implements Unbinder {
  private SealProFragment target;

  private View imgCloseView;

  private View linSearchView;

  /**
   * source must be the inflated fragment layout; each required lookup throws if its id is missing
   * or if the view has the wrong type.
   */
  public SealProFragment_ViewBinding(final SealProFragment target, View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // lin_search gets no field on the fragment; it is held only in linSearchView so that unbind
    // can reach it.
    view = Utils.findRequiredView(source, R.id.lin_search, "method 'onSearch'");
    linSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearch();
      }
    });
  }

  @Override
  public void unbind() {
    SealProFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.rvList = null;
    target.mSwipeRefreshLayout = null;
    target.imgClose = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    linSearchView.setOnClickListener(null);
    linSearchView = null;
  }
}
