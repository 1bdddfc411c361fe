/*
 * Binds the detail screen's toolbar, surface, progress bar, player area, scroll view, control bar,
 * control icons and list into fields of the target activity. It routes clicks from six player
 * views to onPlayer and from the playback label to onPlayback. The seven clickable views are kept
 * in fields here so unbind can strip their listeners. Construction must follow setting the layout,
 * and unbind may run once; a second call throws IllegalStateException.
 */
package com.obravik.home_module.ui.depot.view;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.widget.CheckTextButton;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.home_module.R;

public class DepotDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind reads and clears it before touching
   * anything else.
   */
  private DepotDetailActivity target;

  /**
   * Clickable views held only so unbind can remove their listeners. The surface and the large play
   * button are also stored on the activity; the other five are not.
   */
  private View surfaceClickView;
  private View playLargeClickView;
  private View stopRelClickView;
  private View soundRelClickView;
  private View transcribeRelClickView;
  private View printscreenRelClickView;
  private View playbackClickView;

  public DepotDetailActivity_ViewBinding(DepotDetailActivity target) {
    // Searches from the window's decor view, which only contains these ids once the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public DepotDetailActivity_ViewBinding(final DepotDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'toolbar'", AutoToolbar.class);
    View view;
    // The message text covers both uses of this view, so a missing surface id reports the field
    // and the handler together.
    view = Utils.findRequiredView(source, R.id.realplay_id_surface_v, "field 'mSurfaceView' and method 'onPlayer'");
    target.mSurfaceView = Utils.castView(view, R.id.realplay_id_surface_v, "field 'mSurfaceView'", SurfaceView.class);
    surfaceClickView = view;
    // The anonymous listener captures the final target parameter. The clicked view is forwarded
    // because six views share onPlayer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayer(p0);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.realplay_id_pb, "field 'mProgressBar'", ProgressBar.class);
    target.mPlayerAreaRl = Utils.findRequiredViewAsType(source, R.id.realplay_player_area, "field 'mPlayerAreaRl'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.mPlayerControlLl = Utils.findRequiredViewAsType(source, R.id.play_control_bar, "field 'mPlayerControlLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.player_play_btn, "field 'mPlayerPlayLargeBtn' and method 'onPlayer'");
    target.mPlayerPlayLargeBtn = Utils.castView(view, R.id.player_play_btn, "field 'mPlayerPlayLargeBtn'", RelativeLayout.class);
    playLargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayer(p0);
      }
    });
    // Unlike on the playback screen, the stop and sound icons here get no listener. Taps reach
    // onPlayer through the play_stop_rel and play_sound_rel containers bound below.
    target.mPlayerStopBtn = Utils.findRequiredViewAsType(source, R.id.play_stop_btn, "field 'mPlayerStopBtn'", ImageView.class);
    target.mPlayerSoundBtn = Utils.findRequiredViewAsType(source, R.id.play_sound_btn, "field 'mPlayerSoundBtn'", ImageView.class);
    target.mPlayerTranscribeBtn = Utils.findRequiredViewAsType(source, R.id.play_transcribe_btn, "field 'mPlayerTranscribeBtn'", ImageView.class);
    target.mPlayerPrintscreenBtn = Utils.findRequiredViewAsType(source, R.id.play_printscreen_btn, "field 'mPlayerPrintscreenBtn'", ImageView.class);
    target.mPlayerFullScreenBtn = Utils.findRequiredViewAsType(source, R.id.fullscreen_button, "field 'mPlayerFullScreenBtn'", CheckTextButton.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.play_stop_rel, "method 'onPlayer'");
    stopRelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_sound_rel, "method 'onPlayer'");
    soundRelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_transcribe_rel, "method 'onPlayer'");
    transcribeRelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_printscreen_rel, "method 'onPlayer'");
    printscreenRelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayer(p0);
      }
    });
    // onPlayback takes no parameter, so this listener ignores the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_playback, "method 'onPlayback'");
    playbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayback();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds null here and throws, because the field is cleared before any view is
    // released.
    DepotDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mSurfaceView = null;
    target.mProgressBar = null;
    target.mPlayerAreaRl = null;
    target.scrollView = null;
    target.mPlayerControlLl = null;
    target.mPlayerPlayLargeBtn = null;
    target.mPlayerStopBtn = null;
    target.mPlayerSoundBtn = null;
    target.mPlayerTranscribeBtn = null;
    target.mPlayerPrintscreenBtn = null;
    target.mPlayerFullScreenBtn = null;
    target.rvList = null;

    // Detaching each listener breaks the link from the view back to the activity it captured; only
    // then is the held reference dropped.
    surfaceClickView.setOnClickListener(null);
    surfaceClickView = null;
    playLargeClickView.setOnClickListener(null);
    playLargeClickView = null;
    stopRelClickView.setOnClickListener(null);
    stopRelClickView = null;
    soundRelClickView.setOnClickListener(null);
    soundRelClickView = null;
    transcribeRelClickView.setOnClickListener(null);
    transcribeRelClickView = null;
    printscreenRelClickView.setOnClickListener(null);
    printscreenRelClickView = null;
    playbackClickView.setOnClickListener(null);
    playbackClickView = null;
  }
}
