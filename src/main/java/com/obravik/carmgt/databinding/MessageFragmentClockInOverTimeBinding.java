/*
 * Binds the overtime clock-in layout, which has a ConstraintLayout root, to ten typed fields: a
 * toolbar, header images and texts, a live clock, a day view, a swipe-refresh container and a
 * list. inflate builds the layout and passes it to bind, which checks every required child by id
 * in a fixed order. bind builds the binding only when all ten are present; otherwise it throws
 * NullPointerException with the resource name of the first missing id.
 */
package com.obravik.carmgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.obravik.carmgt.R;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.CustomDaysView;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;

public final class MessageFragmentClockInOverTimeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields starting with a capital letter come from ids with a leading underscore, such as
   * _cameraImageView for this one.
   */
  @NonNull
  public final ImageView CameraImageView;

  @NonNull
  public final TextView OverTimeTitleTextView;

  @NonNull
  public final FrameLayout TopFrameLayout;

  /**
   * This field, and the local of the same name in bind, can share the name of the View type
   * because Java keeps type and variable names apart; getRoot's return type still means
   * android.view.View.
   */
  @NonNull
  public final ConstraintLayout View;

  @NonNull
  public final AutoToolbar autoToolbar;

  @NonNull
  public final ImageView clockImageView;

  @NonNull
  public final CustomDaysView customDaysView;

  @NonNull
  public final MySwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final TextClock overTimeTitleTextClock;

  @NonNull
  public final RecyclerView recyclerView;

  private MessageFragmentClockInOverTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView CameraImageView, @NonNull TextView OverTimeTitleTextView,
      @NonNull FrameLayout TopFrameLayout, @NonNull ConstraintLayout View,
      @NonNull AutoToolbar autoToolbar, @NonNull ImageView clockImageView,
      @NonNull CustomDaysView customDaysView, @NonNull MySwipeRefreshLayout mSwipeRefreshLayout,
      @NonNull TextClock overTimeTitleTextClock, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.CameraImageView = CameraImageView;
    this.OverTimeTitleTextView = OverTimeTitleTextView;
    this.TopFrameLayout = TopFrameLayout;
    this.View = View;
    this.autoToolbar = autoToolbar;
    this.clockImageView = clockImageView;
    this.customDaysView = customDaysView;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.overTimeTitleTextClock = overTimeTitleTextClock;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static MessageFragmentClockInOverTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFragmentClockInOverTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.message_fragment_clock_in_over_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFragmentClockInOverTimeBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a check breaks out of the block, id still names the view
    // that was not found.
    int id;
    missingId: {
      // Checked in field order; if several views are missing, only the first one here is reported.
      id = R.id._cameraImageView;
      ImageView CameraImageView = ViewBindings.findChildViewById(rootView, id);
      if (CameraImageView == null) {
        break missingId;
      }

      id = R.id._overTimeTitleTextView;
      TextView OverTimeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (OverTimeTitleTextView == null) {
        break missingId;
      }

      id = R.id._topFrameLayout;
      FrameLayout TopFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (TopFrameLayout == null) {
        break missingId;
      }

      id = R.id._view;
      ConstraintLayout View = ViewBindings.findChildViewById(rootView, id);
      if (View == null) {
        break missingId;
      }

      id = R.id.autoToolbar;
      AutoToolbar autoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (autoToolbar == null) {
        break missingId;
      }

      id = R.id.clockImageView;
      ImageView clockImageView = ViewBindings.findChildViewById(rootView, id);
      if (clockImageView == null) {
        break missingId;
      }

      id = R.id.customDaysView;
      CustomDaysView customDaysView = ViewBindings.findChildViewById(rootView, id);
      if (customDaysView == null) {
        break missingId;
      }

      id = R.id.mSwipeRefreshLayout;
      MySwipeRefreshLayout mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.overTimeTitleTextClock;
      TextClock overTimeTitleTextClock = ViewBindings.findChildViewById(rootView, id);
      if (overTimeTitleTextClock == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All ten views were found. The root is cast to ConstraintLayout, which fails with
      // ClassCastException for any other root type.
      return new MessageFragmentClockInOverTimeBinding((ConstraintLayout) rootView, CameraImageView,
          OverTimeTitleTextView, TopFrameLayout, View, autoToolbar, clockImageView, customDaysView,
          mSwipeRefreshLayout, overTimeTitleTextClock, recyclerView);
    }
    // getResourceName gives the package:type/entry form, so a missing list would be reported with
    // a name ending in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
