/*
 * Binds the event-detail activity to its layout. The constructor looks up each required view by
 * id, stores it in the activity's fields and attaches debounced click listeners; unbind later
 * clears those fields and listeners. A missing id or a wrong view type fails in the constructor,
 * not later. The binding holds the activity and every clickable view until unbind, which may run
 * only once.
 */
package com.obravik.home_module.ui.their.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obravik.home_module.R;

public class EventInfoActivity_ViewBinding implements Unbinder {
  private EventInfoActivity target;

  /**
   * The clickable views are kept here, apart from the activity fields. lin_check_top,
   * lin_check_bottom and share have no activity field, yet unbind still needs them to remove their
   * listeners.
   */
  private View viewIvVoice;
  private View viewBtnAdd;
  private View viewLinCheckTop;
  private View viewLinCheckBottom;
  private View viewShare;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * activity when this runs.
   */
  public EventInfoActivity_ViewBinding(EventInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EventInfoActivity_ViewBinding(final EventInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    // findRequiredView followed by castView is used because the same view object is needed both as
    // the typed field and as the holder of the listener. The description string goes into the
    // error message if the id is absent or the type differs.
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onViewClicked'");
    target.ivVoice = Utils.castView(view, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    viewIvVoice = view;
    // DebouncingOnClickListener drops rapid repeat clicks. The voice icon passes the clicked view,
    // which is what lets onViewClicked tell it apart from the two check rows that share the same
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
    target.rvVoice = Utils.findRequiredViewAsType(source, R.id.rv_voice, "field 'rvVoice'", RecyclerView.class);
    target.rvVoices = Utils.findRequiredViewAsType(source, R.id.rv_voices, "field 'rvVoices'", RecyclerView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.tvEvent = Utils.findRequiredViewAsType(source, R.id.tv_event, "field 'tvEvent'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPriority = Utils.findRequiredViewAsType(source, R.id.tv_priority, "field 'tvPriority'", TextView.class);
    target.tvEvname = Utils.findRequiredViewAsType(source, R.id.tv_evname, "field 'tvEvname'", TextView.class);
    target.tvEventName = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tvEventName'", TextView.class);
    target.etDescs = Utils.findRequiredViewAsType(source, R.id.et_descs, "field 'etDescs'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    viewBtnAdd = view;
    // The add button calls the no-argument onViewClicked, a different overload from the one the
    // other clickable views use.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.tvNames = Utils.findRequiredViewAsType(source, R.id.tv_names, "field 'tvNames'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The field linTiems is bound to the id tv_duration_lin. The field name and the id name
    // differ, so search by id when changing the layout.
    target.linTiems = Utils.findRequiredViewAsType(source, R.id.tv_duration_lin, "field 'linTiems'", LinearLayout.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
    target.imgBottom = Utils.findRequiredViewAsType(source, R.id.img_bottom, "field 'imgBottom'", ImageView.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    // lin_check_top and lin_check_bottom get only a click listener and no activity field. Both go
    // to the same onViewClicked(View) as the voice icon, and the passed view is what distinguishes
    // them.
    view = Utils.findRequiredView(source, R.id.lin_check_top, "method 'onViewClicked'");
    viewLinCheckTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_check_bottom, "method 'onViewClicked'");
    viewLinCheckBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share view is bound only for its click, which calls share() with no arguments.
    view = Utils.findRequiredView(source, R.id.share, "method 'share'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  public void unbind() {
    EventInfoActivity target = this.target;
    // target doubles as the bound flag. It is nulled first, so a second unbind throws instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code that reads these activity fields gets null.
    target.tvName = null;
    target.tvDuration = null;
    target.ivVoice = null;
    target.rvImg = null;
    target.rvPhoto = null;
    target.rvPhotos = null;
    target.rvVoice = null;
    target.rvVoices = null;
    target.etDesc = null;
    target.tvEvent = null;
    target.tvArea = null;
    target.tvAddress = null;
    target.tvPriority = null;
    target.tvEvname = null;
    target.tvEventName = null;
    target.etDescs = null;
    target.btnAdd = null;
    target.tvTimes = null;
    target.tvNames = null;
    target.tvTime = null;
    target.linTiems = null;
    target.linBottom = null;
    target.linTop = null;
    target.imgBottom = null;
    target.imgTop = null;

    // Listeners are removed from the saved views because each anonymous listener holds the
    // activity through target for as long as the view keeps the listener.
    viewIvVoice.setOnClickListener(null);
    viewIvVoice = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
    viewLinCheckTop.setOnClickListener(null);
    viewLinCheckTop = null;
    viewLinCheckBottom.setOnClickListener(null);
    viewLinCheckBottom = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
