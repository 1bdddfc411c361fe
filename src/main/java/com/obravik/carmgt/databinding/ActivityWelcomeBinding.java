/*
 * Binds the welcome layout to typed fields: its FrameLayout root, a countdown text view and an
 * image view. inflate builds the layout and hands it to bind, which looks up each required child
 * by id. bind throws NullPointerException naming the first child it cannot find.
 */
package com.obravik.carmgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.obravik.carmgt.R;

public final class ActivityWelcomeBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView countDownTextView;

  @NonNull
  public final ImageView imageView;

  private ActivityWelcomeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView countDownTextView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.countDownTextView = countDownTextView;
    this.imageView = imageView;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params. Attaching is done by
    // addView, and passing attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the id being checked, so after a break it names the missing view, which is
      // reported in package:type/entry form.
      id = R.id.countDownTextView;
      TextView countDownTextView = ViewBindings.findChildViewById(rootView, id);
      if (countDownTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ActivityWelcomeBinding((FrameLayout) rootView, countDownTextView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
