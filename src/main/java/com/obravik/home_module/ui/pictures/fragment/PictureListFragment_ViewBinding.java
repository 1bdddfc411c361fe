/*
 * Wires the views of a PictureListFragment's layout into the fragment and routes clicks on six
 * views to its single onViewClicked handler. The constructor looks up each view by id under the
 * given root, stores typed references on the fragment's fields, and keeps its own references to
 * the clickable views. unbind later reverses both. Construction must happen after the layout
 * exists, and unbind may run only once per instance, after which the fragment's view fields are
 * null.
 */
package com.obravik.home_module.ui.pictures.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.home_module.R;

public class PictureListFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private PictureListFragment target;

  /**
   * Click-bound views are held here and not only on the fragment, because unbind must reach each
   * one to detach its listener, and several of them have no fragment field at all.
   */
  private View btnAddView;

  private View linStartDateView;

  private View linEndDateView;

  private View tvResetView;

  private View tvSearchView;

  private View btnCancelView;

  public PictureListFragment_ViewBinding(final PictureListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the description text if the id is
    // absent under source, so a layout missing any of these views fails here rather than later
    // with a null.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", TextView.class);
    btnAddView = view;
    // Each debouncing listener ignores a click that arrives while the library's shared click guard
    // is still off from a previous click, so a fast double tap reaches onViewClicked once. The
    // handler must tell views apart by clickedView's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", MySwipeRefreshLayout.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_startDate, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_endDate, "field 'tvEndDate'", TextView.class);
    // lin_startDate, lin_endDate, tv_reset, tv_search and btn_cancel are bound for clicks only, so
    // the fragment has no field for them and the local field is their sole reference.
    view = Utils.findRequiredView(source, R.id.lin_startDate, "method 'onViewClicked'");
    linStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_endDate, "method 'onViewClicked'");
    linEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PictureListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means a second call fails at the check above, even if this
    // one throws partway through.
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be collected while the
    // fragment instance lives on. Code that dereferences these fields after unbind gets a
    // NullPointerException.
    target.btnAdd = null;
    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.tvStartDate = null;
    target.tvEndDate = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target, so the views no longer keep the fragment reachable.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    linStartDateView.setOnClickListener(null);
    linStartDateView = null;
    linEndDateView.setOnClickListener(null);
    linEndDateView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
