/*
 * Looks up the video view and progress bar in the activity's view tree and stores them in its
 * fields, and unbind clears both again. No click listeners are attached, so unbind only nulls
 * fields.
 */
package com.obravik.home_module.ui.depot.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class DahuaVideoActivity_ViewBinding implements Unbinder {
  private DahuaVideoActivity target;

  public DahuaVideoActivity_ViewBinding(DahuaVideoActivity target) {
    // The window's decor view is the search root, so the activity's layout must be set before this
    // runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DahuaVideoActivity_ViewBinding(DahuaVideoActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DahuaVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.progressBar = null;
  }
}
