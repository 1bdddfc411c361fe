/*
 * Binds a PeopleTrackActivity to its layout: text, layout, checkbox, seek bar and MapView fields
 * are looked up under a root view and cast to their declared types, and clickable views get
 * listeners that route into a few shared activity handlers. Several views share one handler that
 * receives the clicked view, so the activity tells them apart by that argument. The constructor
 * must run after the layout is set, and unbind() reverses the field assignments and listeners,
 * throwing if it is called a second time.
 */
package com.obravik.contacts_module.ui.track.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.obravik.contacts_module.R;

public class PeopleTrackActivity_ViewBinding implements Unbinder {
  private PeopleTrackActivity target;

  /**
   * Holds each clickable view so unbind() can remove its listener; start, end, search and
   * right-screen views have no activity field, so this is their only reference.
   */
  private View textUpView;
  private View textOnView;
  private View btnPlayView;
  private View btnRefreshView;
  private View btnSetView;
  private View linStartTimeView;
  private View linEndTimeView;
  private View textSearchView;
  private View linRightScreenView;

  public PeopleTrackActivity_ViewBinding(PeopleTrackActivity target) {
    // The decor view is the search root, so this works only after the activity's content view is
    // set; otherwise the first required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public PeopleTrackActivity_ViewBinding(final PeopleTrackActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is absent or the view has
    // another type, so a mismatched layout fails during binding.
    target.rightTextView = Utils.findRequiredViewAsType(source, R.id.rightTextView, "field 'rightTextView'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
    // text_up and text_on both call onTimeStage with the clicked view, so the activity must branch
    // on that view to know which one fired.
    view = Utils.findRequiredView(source, R.id.text_up, "field 'textUp' and method 'onTimeStage'");
    target.textUp = Utils.castView(view, R.id.text_up, "field 'textUp'", TextView.class);
    textUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeStage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_on, "field 'textOn' and method 'onTimeStage'");
    target.textOn = Utils.castView(view, R.id.text_on, "field 'textOn'", TextView.class);
    textOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeStage(v);
      }
    });
    target.textStart = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'textStart'", TextView.class);
    target.textEnd = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'textEnd'", TextView.class);
    target.linPathType = Utils.findRequiredViewAsType(source, R.id.lin_path_type, "field 'linPathType'", LinearLayout.class);
    target.cbHeat = Utils.findRequiredViewAsType(source, R.id.checkbox0, "field 'cbHeat'", CheckBox.class);
    target.cbTrack = Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'cbTrack'", CheckBox.class);
    // Play, refresh and set all route to onViewClicked(View); the debouncing listener lets one
    // click through and drops repeats until the main thread re-enables clicks.
    view = Utils.findRequiredView(source, R.id.btn_play, "field 'btnPlay' and method 'onViewClicked'");
    target.btnPlay = Utils.castView(view, R.id.btn_play, "field 'btnPlay'", LinearLayout.class);
    btnPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", LinearLayout.class);
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.btn_set, "field 'btnSet' and method 'onViewClicked'");
    target.btnSet = Utils.castView(view, R.id.btn_set, "field 'btnSet'", LinearLayout.class);
    btnSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textX = Utils.findRequiredViewAsType(source, R.id.text_x, "field 'textX'", TextView.class);
    // The MapView is only found and stored here; nothing in the binding forwards lifecycle calls
    // to it.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.layoutPlay = Utils.findRequiredViewAsType(source, R.id.layout_play, "field 'layoutPlay'", LinearLayout.class);
    // Start time, end time and search share onTimeClicked, again passing the view so the handler
    // can tell them apart.
    view = Utils.findRequiredView(source, R.id.lin_start_time, "method 'onTimeClicked'");
    linStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_end_time, "method 'onTimeClicked'");
    linEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_search, "method 'onTimeClicked'");
    textSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeClicked(v);
      }
    });
    // This view calls the no-argument onViewClicked overload, unlike the three buttons above that
    // pass their view.
    view = Utils.findRequiredView(source, R.id.lin_right_screen, "method 'onViewClicked'");
    linRightScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied before being cleared so a repeat call fails on the null check while
    // this call can still null the activity's fields.
    PeopleTrackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTextView = null;
    target.layoutTop = null;
    target.textUp = null;
    target.textOn = null;
    target.textStart = null;
    target.textEnd = null;
    target.linPathType = null;
    target.cbHeat = null;
    target.cbTrack = null;
    target.btnPlay = null;
    target.imageView = null;
    target.btnRefresh = null;
    target.seekBar = null;
    target.btnSet = null;
    target.textX = null;
    target.mapView = null;
    target.layoutPlay = null;

    // Each stored view drops its listener, which held the activity, and then the binding drops the
    // view, leaving no references between them.
    textUpView.setOnClickListener(null);
    textUpView = null;
    textOnView.setOnClickListener(null);
    textOnView = null;
    btnPlayView.setOnClickListener(null);
    btnPlayView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
    btnSetView.setOnClickListener(null);
    btnSetView = null;
    linStartTimeView.setOnClickListener(null);
    linStartTimeView = null;
    linEndTimeView.setOnClickListener(null);
    linEndTimeView = null;
    textSearchView.setOnClickListener(null);
    textSearchView = null;
    linRightScreenView.setOnClickListener(null);
    linRightScreenView = null;
  }
}
