/*
 * Binds the CarTrackActivityTo layout to its activity. The constructor assigns 48 view fields and
 * attaches debounced click listeners to seventeen views, each forwarding to one handler method on
 * the activity; unbind reverses both steps. A view that is both a field and a click source is
 * found once with findRequiredView and then cast to its declared type with castView, so one lookup
 * serves both roles. The binding holds its own reference to each clicked view in a matching
 * private field, and unbind uses these to detach listeners after the activity's fields are nulled.
 * unbind may be called once; any later call throws.
 */
package com.obravik.contacts_module.ui.track.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.contacts_module.R;

public class CarTrackActivityTo_ViewBinding implements Unbinder {
  private CarTrackActivityTo target;

  /**
   * Each of the seventeen private View fields holds a clicked view from the constructor and is
   * kept only so unbind can remove its listener; they are set in the same order as the listeners
   * are attached.
   */
  private View locationClick;

  private View playbackClick;

  private View compareClick;

  private View playClick;

  private View refreshClick;

  private View setClick;

  private View rightScreenClick;

  private View upClick;

  private View onClick;

  private View startTimeClick;

  private View endTimeClick;

  private View searchLayoutClick;

  private View searchClick;

  private View taskClick;

  private View goClick;

  private View vsClick;

  private View stopTimeClick;

  /**
   * Takes the decor view as the root, so lookups cover any id in the activity's window.
   */
  public CarTrackActivityTo_ViewBinding(CarTrackActivityTo target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups use source, so a caller that passes another root must supply one containing every
   * id below, or construction stops at the first missing one with an exception.
   */
  public CarTrackActivityTo_ViewBinding(final CarTrackActivityTo target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if btn_location is missing; its message string names both the field
    // and the handler bound to this id.
    view = Utils.findRequiredView(source, R.id.btn_location, "field 'btnLocation' and method 'onViewClickeds'");
    // castView checks the already found view against LinearLayout and throws on a mismatch, so
    // changing the widget type in the layout means changing the field's type too.
    target.btnLocation = Utils.castView(view, R.id.btn_location, "field 'btnLocation'", LinearLayout.class);
    this.locationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClickeds is the only handler in this class that receives the clicked view.
        target.onViewClickeds(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_playback, "field 'btnPlayback' and method 'btn_playback_OnClick'");
    target.btnPlayback = Utils.castView(view, R.id.btn_playback, "field 'btnPlayback'", LinearLayout.class);
    this.playbackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // DebouncingOnClickListener drops rapid repeated clicks before they reach doClick, so
        // quick repeated taps on this and the other buttons are collapsed.
        target.btn_playback_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_compare, "field 'btnCompare' and method 'btn_compare_OnClick'");
    target.btnCompare = Utils.castView(view, R.id.btn_compare, "field 'btnCompare'", LinearLayout.class);
    this.compareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_compare_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_play, "field 'btnPlay' and method 'btn_play_OnClick'");
    target.btnPlay = Utils.castView(view, R.id.btn_play, "field 'btnPlay'", LinearLayout.class);
    this.playClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_play_OnClick();
      }
    });
    // Each button follows the same three steps: find the view, cast it into the activity field,
    // then store it and attach a listener that calls one handler.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'btn_refresh_OnClick'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", LinearLayout.class);
    this.refreshClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_refresh_OnClick();
      }
    });
    // seekBar is only a field, so findRequiredViewAsType finds and types it in one step and it
    // gets no listener.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.btn_set, "field 'btnSet' and method 'btn_set_OnClick'");
    target.btnSet = Utils.castView(view, R.id.btn_set, "field 'btnSet'", LinearLayout.class);
    this.setClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_set_OnClick();
      }
    });
    // These plain fields keep no reference on the binding side; unbind clears them only through
    // target.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imageView'", ImageView.class);
    target.textX = Utils.findRequiredViewAsType(source, R.id.text_x, "field 'textX'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.textStart = Utils.findRequiredViewAsType(source, R.id.text_start, "field 'textStart'", TextView.class);
    target.textEnd = Utils.findRequiredViewAsType(source, R.id.text_end, "field 'textEnd'", TextView.class);
    target.textCarName = Utils.findRequiredViewAsType(source, R.id.text_car_name, "field 'textCarName'", TextView.class);
    target.textTrackImg = Utils.findRequiredViewAsType(source, R.id.text_track_img, "field 'textTrackImg'", ImageView.class);
    // lin_right_screen routes to onViewClicked, a no-argument method distinct from onViewClickeds
    // above; the two names differ by one letter.
    view = Utils.findRequiredView(source, R.id.lin_right_screen, "field 'linRightScreen' and method 'onViewClicked'");
    target.linRightScreen = Utils.castView(view, R.id.lin_right_screen, "field 'linRightScreen'", LinearLayout.class);
    this.rightScreenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // AutoToolbar comes from the shared common library, but its id must still appear in this
    // activity's layout for the lookup to succeed.
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
    view = Utils.findRequiredView(source, R.id.text_up, "field 'textUp' and method 'text_up_OnClick'");
    target.textUp = Utils.castView(view, R.id.text_up, "field 'textUp'", TextView.class);
    this.upClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.text_up_OnClick();
      }
    });
    // The binding field for this view is named onClick; it is a View reference, not a method.
    view = Utils.findRequiredView(source, R.id.text_on, "field 'textOn' and method 'text_on_OnClick'");
    target.textOn = Utils.castView(view, R.id.text_on, "field 'textOn'", TextView.class);
    this.onClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.text_on_OnClick();
      }
    });
    // The id, field and handler all use the spelling tiem; renaming one means renaming the layout
    // id, the activity field and the method together.
    view = Utils.findRequiredView(source, R.id.layout_start_tiem, "field 'layoutStartTiem' and method 'layout_start_tiem_OnClick'");
    target.layoutStartTiem = Utils.castView(view, R.id.layout_start_tiem, "field 'layoutStartTiem'", LinearLayout.class);
    this.startTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_start_tiem_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_end_time, "field 'layoutEndTime' and method 'layout_end_time_OnClick'");
    target.layoutEndTime = Utils.castView(view, R.id.layout_end_time, "field 'layoutEndTime'", LinearLayout.class);
    this.endTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_end_time_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'layout_search_OnClick'");
    // layout_search is cast to FrameLayout, unlike most containers here, and text_search below is
    // an ImageView despite its text prefix.
    target.layoutSearch = Utils.castView(view, R.id.layout_search, "field 'layoutSearch'", FrameLayout.class);
    this.searchLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_search_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_search, "field 'textSearch' and method 'text_search_OnClick'");
    target.textSearch = Utils.castView(view, R.id.text_search, "field 'textSearch'", ImageView.class);
    this.searchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.text_search_OnClick();
      }
    });
    // The task button binds as a clickable container, while its icon and label just after it are
    // plain fields with no listener of their own.
    view = Utils.findRequiredView(source, R.id.btn_task, "field 'btnTask' and method 'btn_task_OnClick'");
    target.btnTask = Utils.castView(view, R.id.btn_task, "field 'btnTask'", LinearLayout.class);
    this.taskClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_task_OnClick();
      }
    });
    target.imgTask = Utils.findRequiredViewAsType(source, R.id.img_task, "field 'imgTask'", ImageView.class);
    target.textTask = Utils.findRequiredViewAsType(source, R.id.text_task, "field 'textTask'", TextView.class);
    target.textGo = Utils.findRequiredViewAsType(source, R.id.text_go, "field 'textGo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_go, "field 'layoutGo' and method 'layout_go_OnClick'");
    target.layoutGo = Utils.castView(view, R.id.layout_go, "field 'layoutGo'", LinearLayout.class);
    this.goClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_go_OnClick();
      }
    });
    // Field assignments and listener setup are interleaved in layout order; any order would work,
    // because each lookup searches from source on its own.
    target.imgVs = Utils.findRequiredViewAsType(source, R.id.img_vs, "field 'imgVs'", ImageView.class);
    target.imgGo = Utils.findRequiredViewAsType(source, R.id.img_go, "field 'imgGo'", ImageView.class);
    target.textVs = Utils.findRequiredViewAsType(source, R.id.text_vs, "field 'textVs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_vs, "field 'layoutVs' and method 'layout_vs_OnClick'");
    target.layoutVs = Utils.castView(view, R.id.layout_vs, "field 'layoutVs'", LinearLayout.class);
    this.vsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_vs_OnClick();
      }
    });
    // The numbered fields text1 to text4 and text11 to text44 are separate views, each looked up
    // by its own id.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text_3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text_4, "field 'text4'", TextView.class);
    target.layoutText = Utils.findRequiredViewAsType(source, R.id.layout_text, "field 'layoutText'", LinearLayout.class);
    target.text11 = Utils.findRequiredViewAsType(source, R.id.text_11, "field 'text11'", TextView.class);
    target.text22 = Utils.findRequiredViewAsType(source, R.id.text_22, "field 'text22'", TextView.class);
    target.text33 = Utils.findRequiredViewAsType(source, R.id.text_33, "field 'text33'", TextView.class);
    target.text44 = Utils.findRequiredViewAsType(source, R.id.text_44, "field 'text44'", TextView.class);
    target.layoutText1 = Utils.findRequiredViewAsType(source, R.id.layout_text1, "field 'layoutText1'", LinearLayout.class);
    target.textTime1 = Utils.findRequiredViewAsType(source, R.id.text_time1, "field 'textTime1'", TextView.class);
    target.textTime2 = Utils.findRequiredViewAsType(source, R.id.text_time2, "field 'textTime2'", TextView.class);
    target.layoutBottomLin = Utils.findRequiredViewAsType(source, R.id.layout_bottom_lin, "field 'layoutBottomLin'", LinearLayout.class);
    target.layoutPlay = Utils.findRequiredViewAsType(source, R.id.layout_play, "field 'layoutPlay'", LinearLayout.class);
    // stop_time_layout is the last clickable view bound, and its reference stopTimeClick is also
    // the last one cleared in unbind.
    view = Utils.findRequiredView(source, R.id.stop_time_layout, "field 'stopTimeLayout' and method 'stop_time_layout_OnClick'");
    target.stopTimeLayout = Utils.castView(view, R.id.stop_time_layout, "field 'stopTimeLayout'", LinearLayout.class);
    this.stopTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stop_time_layout_OnClick();
      }
    });
    // The constructor ends with linSet as a plain field, even though btn_set, not lin_set, is the
    // view wired to btn_set_OnClick.
    target.stopText = Utils.findRequiredViewAsType(source, R.id.stop_text, "field 'stopText'", TextView.class);
    target.linSet = Utils.findRequiredViewAsType(source, R.id.lin_set, "field 'linSet'", LinearLayout.class);
  }

  /**
   * After unbind returns, every bound field on the activity reads null and no bound view holds a
   * listener that points back into it.
   */
  @Override
  public void unbind() {
    CarTrackActivityTo target = this.target;
    // target is cleared first, so a second unbind fails here rather than reaching the listener
    // fields that the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 48 field assignments from the constructor are undone here; a field added to the
    // constructor needs a matching null here or the activity keeps the view.
    target.btnLocation = null;
    target.btnPlayback = null;
    target.btnCompare = null;
    target.btnPlay = null;
    target.btnRefresh = null;
    // seekBar and the other plain fields are nulled in the same list as the clickable ones, in
    // constructor order.
    target.seekBar = null;
    target.btnSet = null;
    target.imageView = null;
    target.textX = null;
    target.layoutBottom = null;
    target.textStart = null;
    target.textEnd = null;
    target.textCarName = null;
    target.textTrackImg = null;
    target.linRightScreen = null;
    target.autoToolbar = null;
    target.textUp = null;
    target.textOn = null;
    target.layoutStartTiem = null;
    target.layoutEndTime = null;
    target.layoutSearch = null;
    target.textSearch = null;
    target.btnTask = null;
    target.imgTask = null;
    target.textTask = null;
    target.textGo = null;
    target.layoutGo = null;
    target.imgVs = null;
    target.imgGo = null;
    target.textVs = null;
    target.layoutVs = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.layoutText = null;
    target.text11 = null;
    target.text22 = null;
    target.text33 = null;
    target.text44 = null;
    target.layoutText1 = null;
    target.textTime1 = null;
    target.textTime2 = null;
    target.layoutBottomLin = null;
    target.layoutPlay = null;
    target.stopTimeLayout = null;
    target.stopText = null;
    target.linSet = null;

    // Listeners are detached through the binding's own references, since the activity's fields
    // were just set to null; removing each listener also releases the anonymous class that
    // captured target.
    locationClick.setOnClickListener(null);
    this.locationClick = null;
    playbackClick.setOnClickListener(null);
    this.playbackClick = null;
    compareClick.setOnClickListener(null);
    this.compareClick = null;
    playClick.setOnClickListener(null);
    this.playClick = null;
    refreshClick.setOnClickListener(null);
    this.refreshClick = null;
    setClick.setOnClickListener(null);
    this.setClick = null;
    rightScreenClick.setOnClickListener(null);
    this.rightScreenClick = null;
    upClick.setOnClickListener(null);
    this.upClick = null;
    onClick.setOnClickListener(null);
    this.onClick = null;
    startTimeClick.setOnClickListener(null);
    this.startTimeClick = null;
    endTimeClick.setOnClickListener(null);
    this.endTimeClick = null;
    searchLayoutClick.setOnClickListener(null);
    this.searchLayoutClick = null;
    searchClick.setOnClickListener(null);
    this.searchClick = null;
    taskClick.setOnClickListener(null);
    this.taskClick = null;
    goClick.setOnClickListener(null);
    this.goClick = null;
    vsClick.setOnClickListener(null);
    this.vsClick = null;
    // Each setOnClickListener(null) must come before its field is nulled, since that field is the
    // only way this method reaches the view.
    stopTimeClick.setOnClickListener(null);
    this.stopTimeClick = null;
  }
}
