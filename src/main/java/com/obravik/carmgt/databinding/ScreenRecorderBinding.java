/*
 * Binds the screen recorder layout to typed fields: a LinearLayout root with a play/stop image, an
 * inner record container, a close text and a title text. inflate builds the layout and passes its
 * root to bind. bind looks up the four children by id and throws NullPointerException naming the
 * first one missing.
 */
package com.obravik.carmgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.obravik.carmgt.R;

public final class ScreenRecorderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView playStop;

  /**
   * A child container found by id, separate from the root returned by getRootLayout.
   */
  @NonNull
  public final LinearLayout screenrecord;

  @NonNull
  public final TextView screenrecordClose;

  @NonNull
  public final TextView screenrecordTitle;

  private ScreenRecorderBinding(@NonNull LinearLayout rootView, @NonNull ImageView playStop,
      @NonNull LinearLayout screenrecord, @NonNull TextView screenrecordClose,
      @NonNull TextView screenrecordTitle) {
    this.rootView = rootView;
    this.playStop = playStop;
    this.screenrecord = screenrecord;
    this.screenrecordClose = screenrecordClose;
    this.screenrecordTitle = screenrecordTitle;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ScreenRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.screen_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenRecorderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids use underscores while the fields use camel case, so play_stop becomes playStop.
      id = R.id.play_stop;
      ImageView playStop = ViewBindings.findChildViewById(rootView, id);
      if (playStop == null) {
        break missingId;
      }

      id = R.id.screenrecord;
      LinearLayout screenrecord = ViewBindings.findChildViewById(rootView, id);
      if (screenrecord == null) {
        break missingId;
      }

      id = R.id.screenrecord_close;
      TextView screenrecordClose = ViewBindings.findChildViewById(rootView, id);
      if (screenrecordClose == null) {
        break missingId;
      }

      id = R.id.screenrecord_title;
      TextView screenrecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenrecordTitle == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root must be a LinearLayout for the cast.
      return new ScreenRecorderBinding((LinearLayout) rootView, playStop, screenrecord,
          screenrecordClose, screenrecordTitle);
    }
    // id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
