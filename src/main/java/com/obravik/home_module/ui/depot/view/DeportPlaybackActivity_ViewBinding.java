/*
 * Wires the playback screen's views into fields of the target activity and routes clicks to three
 * of its handlers: onPlay for six playback controls, onPicker for the start and end time labels,
 * and onQueryVideo for the playback label. Each clickable view is also kept in a field here so
 * that unbind can detach its listener. The constructor must run after the layout is in place, and
 * unbind may run only once, since a second call throws.
 */
package com.obravik.home_module.ui.depot.view;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.widget.CheckTextButton;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.home_module.R;

public class DeportPlaybackActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and read and cleared first thing in unbind; null here means the
   * bindings were already released.
   */
  private DeportPlaybackActivity target;

  /**
   * The nine views below carry the click listeners installed by the constructor; they are held
   * only so unbind can remove those listeners and then drop the references.
   */
  private View backPlayClickView;
  private View playLargeClickView;
  private View stopClickView;
  private View soundClickView;
  private View startTimeClickView;
  private View endTimeClickView;
  private View transcribeClickView;
  private View printscreenClickView;
  private View playbackClickView;

  public DeportPlaybackActivity_ViewBinding(DeportPlaybackActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run on
    // the activity or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public DeportPlaybackActivity_ViewBinding(final DeportPlaybackActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'toolbar'", AutoToolbar.class);
    target.linTime = Utils.findRequiredViewAsType(source, R.id.lin_time, "field 'linTime'", LinearLayout.class);
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field and method in that error. The same view is then cast and stored, so it serves both as
    // a field and as a click source.
    view = Utils.findRequiredView(source, R.id.backplay_id_surface_v, "field 'mBackPlayerSv' and method 'onPlay'");
    target.mBackPlayerSv = Utils.castView(view, R.id.backplay_id_surface_v, "field 'mBackPlayerSv'", SurfaceView.class);
    backPlayClickView = view;
    // Butter Knife's DebouncingOnClickListener drops a repeat click that lands before its reset is
    // posted to the main thread. doClick forwards the clicked view because onPlay is shared by six
    // different views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlay(p0);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.backplay_id_pb, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.player_play_btn, "field 'mPlayerPlayLargeBtn' and method 'onPlay'");
    target.mPlayerPlayLargeBtn = Utils.castView(view, R.id.player_play_btn, "field 'mPlayerPlayLargeBtn'", RelativeLayout.class);
    playLargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlay(p0);
      }
    });
    target.mPlayerAreaRl = Utils.findRequiredViewAsType(source, R.id.backplay_player_area, "field 'mPlayerAreaRl'", RelativeLayout.class);
    target.mPlayerControlLl = Utils.findRequiredViewAsType(source, R.id.play_control_bar, "field 'mPlayerControlLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.play_stop_btn, "field 'mPlayerStopBtn' and method 'onPlay'");
    target.mPlayerStopBtn = Utils.castView(view, R.id.play_stop_btn, "field 'mPlayerStopBtn'", ImageView.class);
    stopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_sound_btn, "field 'mPlayerSoundBtn' and method 'onPlay'");
    target.mPlayerSoundBtn = Utils.castView(view, R.id.play_sound_btn, "field 'mPlayerSoundBtn'", ImageView.class);
    soundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlay(p0);
      }
    });
    // The record and screenshot icons are bound as plain fields with no listener; taps on them are
    // handled by the surrounding play_transcribe_rel and play_printscreen_rel containers bound
    // further down.
    target.mPlayerTranscribeBtn = Utils.findRequiredViewAsType(source, R.id.play_transcribe_btn, "field 'mPlayerTranscribeBtn'", ImageView.class);
    target.mPlayerPrintscreenBtn = Utils.findRequiredViewAsType(source, R.id.play_printscreen_btn, "field 'mPlayerPrintscreenBtn'", ImageView.class);
    target.mPlayerFullScreenBtn = Utils.findRequiredViewAsType(source, R.id.fullscreen_button, "field 'mPlayerFullScreenBtn'", CheckTextButton.class);
    // Both time labels call onPicker with the tapped view, so the start and end cases arrive at
    // the same method.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onPicker'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    startTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPicker(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onPicker'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPicker(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_transcribe_rel, "method 'onPlay'");
    transcribeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_printscreen_rel, "method 'onPlay'");
    printscreenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlay(p0);
      }
    });
    // onQueryVideo takes no argument, so the clicked view is not forwarded here.
    view = Utils.findRequiredView(source, R.id.tv_playback, "method 'onQueryVideo'");
    playbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQueryVideo();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so its fields can still be nulled after this.target is
    // cleared. Clearing this.target before any other work makes a repeated call hit the exception.
    DeportPlaybackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.linTime = null;
    target.mBackPlayerSv = null;
    target.mProgressBar = null;
    target.mPlayerPlayLargeBtn = null;
    target.mPlayerAreaRl = null;
    target.mPlayerControlLl = null;
    target.mPlayerStopBtn = null;
    target.mPlayerSoundBtn = null;
    target.mPlayerTranscribeBtn = null;
    target.mPlayerPrintscreenBtn = null;
    target.mPlayerFullScreenBtn = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // captures the activity and would otherwise keep it reachable through the view.
    backPlayClickView.setOnClickListener(null);
    backPlayClickView = null;
    playLargeClickView.setOnClickListener(null);
    playLargeClickView = null;
    stopClickView.setOnClickListener(null);
    stopClickView = null;
    soundClickView.setOnClickListener(null);
    soundClickView = null;
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    transcribeClickView.setOnClickListener(null);
    transcribeClickView = null;
    printscreenClickView.setOnClickListener(null);
    printscreenClickView = null;
    playbackClickView.setOnClickListener(null);
    playbackClickView = null;
  }
}
