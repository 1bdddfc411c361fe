/*
 * Binds the PictureListActivity's window content: add and cancel buttons, a RecyclerView, a
 * swipe-refresh layout, two date text views, and four more click-only views. Either constructor
 * resolves every id under a root view, stores typed references on the activity, and routes every
 * click to onViewClicked. unbind undoes this and may be called once.
 */
package com.obravik.home_module.ui.pictures.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.home_module.R;

public class PictureListActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this to null, and a null value marks the binding as spent.
   */
  private PictureListActivity target;

  /**
   * Own references to all six clickable views. unbind needs them because four of these views
   * (lin_startDate, lin_endDate, tv_reset, tv_search) have no field on the activity.
   */
  private View btnAddView;

  private View btnCancelView;

  private View linStartDateView;

  private View linEndDateView;

  private View tvResetView;

  private View tvSearchView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public PictureListActivity_ViewBinding(PictureListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the views can be found under any View, not just the decor view. Each
   * lookup throws IllegalStateException when an id is missing or has the wrong type.
   */
  public PictureListActivity_ViewBinding(final PictureListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", TextView.class);
    btnAddView = view;
    // Each listener captures target, which is why unbind has to remove them. The debouncing base
    // keeps a rapid second tap from invoking onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Unlike the fragment binding, btn_cancel is also stored on the activity, as a TextView field.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views bound as fields only get no listener. A missing rv_list or swipeLayout throws here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", MySwipeRefreshLayout.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_startDate, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_endDate, "field 'tvEndDate'", TextView.class);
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
  }

  @Override
  public void unbind() {
    PictureListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind throws at the check above.
    this.target = null;

    // After this, any activity code that dereferences these fields gets a NullPointerException.
    target.btnAdd = null;
    target.btnCancel = null;
    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.tvStartDate = null;
    target.tvEndDate = null;

    // Setting each listener to null drops the captured activity reference held by that view.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    linStartDateView.setOnClickListener(null);
    linStartDateView = null;
    linEndDateView.setOnClickListener(null);
    linEndDateView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
