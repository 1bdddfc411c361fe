/*
 * Connects a PatrolEventInfoActivity to the views of its layout under the ButterKnife Unbinder
 * contract. The constructor looks up each view by resource id, stores it in a field of the
 * activity, and attaches click handlers on the activity to six views through debouncing listeners.
 * It also keeps those six views in this object's own fields. unbind() undoes both steps: it nulls
 * the activity's view fields and detaches the six listeners. The constructor must run after the
 * layout exists, and unbind() may run only once per binding.
 */
package com.obravik.home_module.ui.cityPatrol.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class PatrolEventInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets this to null, and that null is how a
   * repeated unbind() is detected.
   */
  private PatrolEventInfoActivity target;

  /**
   * Kept only so unbind() can remove the listener attached to this view; the other five
   * ...ClickView fields serve the same purpose.
   */
  private View btnAddClickView;

  private View btnWithdrawClickView;

  private View ivVoiceClickView;

  private View linBehindClickView;

  private View linPhoneClickView;

  private View linCheckTopClickView;

  public PatrolEventInfoActivity_ViewBinding(PatrolEventInfoActivity target) {
    // Searches the whole window starting at its decor view, so the activity's content view must
    // already be set. Otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent from source or the view is not of the
   * requested type, and the message names the field or method. A layout edit that drops or retypes
   * a view therefore fails here rather than as a null reference later.
   */
  public PatrolEventInfoActivity_ViewBinding(final PatrolEventInfoActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, so the same instance is cast into the activity field,
    // remembered for unbind(), and given its listener.
    View view;
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
    target.imgBottom = Utils.findRequiredViewAsType(source, R.id.img_bottom, "field 'imgBottom'", ImageView.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.tvArrivalName = Utils.findRequiredViewAsType(source, R.id.tv_arrival_name, "field 'tvArrivalName'", TextView.class);
    target.tvArrivalTime = Utils.findRequiredViewAsType(source, R.id.tv_arrival_time, "field 'tvArrivalTime'", TextView.class);
    target.tvArrivalTimeFlag = Utils.findRequiredViewAsType(source, R.id.tv_arrival_time_flag, "field 'tvArrivalTimeFlag'", TextView.class);
    target.tvArrivalAddress = Utils.findRequiredViewAsType(source, R.id.tv_arrival_address, "field 'tvArrivalAddress'", TextView.class);
    target.tvArrivalAddressFlag = Utils.findRequiredViewAsType(source, R.id.tv_arrival_address_flag, "field 'tvArrivalAddressFlag'", TextView.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.rvImgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rvImgs'", RecyclerView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.linArrive = Utils.findRequiredViewAsType(source, R.id.lin_arrive, "field 'linArrive'", LinearLayout.class);
    target.tvEvent = Utils.findRequiredViewAsType(source, R.id.tv_event, "field 'tvEvent'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNames = Utils.findRequiredViewAsType(source, R.id.tv_names, "field 'tvNames'", TextView.class);
    target.tvEvname = Utils.findRequiredViewAsType(source, R.id.tv_evname, "field 'tvEvname'", TextView.class);
    target.tvPriority = Utils.findRequiredViewAsType(source, R.id.tv_priority, "field 'tvPriority'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.linTiems = Utils.findRequiredViewAsType(source, R.id.lin_tiems, "field 'linTiems'", LinearLayout.class);
    // Uses findRequiredView followed by castView rather than findRequiredViewAsType, because the
    // uncast view is also needed to store in btnAddClickView and to attach the listener.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked. The ivVoice, linBehind and lin_check_top listeners
        // instead pass the clicked view p0 to the one-argument overload.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onClickedWithdraw'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    btnWithdrawClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedWithdraw();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onViewClicked'");
    target.ivVoice = Utils.castView(view, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    ivVoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDescs = Utils.findRequiredViewAsType(source, R.id.et_descs, "field 'etDescs'", EditText.class);
    target.rvVoices = Utils.findRequiredViewAsType(source, R.id.rv_voices, "field 'rvVoices'", RecyclerView.class);
    target.rvArrivalImg = Utils.findRequiredViewAsType(source, R.id.rv_arrivalImg, "field 'rvArrivalImg'", RecyclerView.class);
    target.rvVoice = Utils.findRequiredViewAsType(source, R.id.rv_voice, "field 'rvVoice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_behind, "field 'linBehind' and method 'onViewClicked'");
    // linBehind is bound as a FrameLayout. castView throws if the layout declares lin_behind as a
    // view type that is not a FrameLayout.
    target.linBehind = Utils.castView(view, R.id.lin_behind, "field 'linBehind'", FrameLayout.class);
    linBehindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linDescs = Utils.findRequiredViewAsType(source, R.id.lin_descs, "field 'linDescs'", LinearLayout.class);
    target.linRvPhoto = Utils.findRequiredViewAsType(source, R.id.lin_rv_photo, "field 'linRvPhoto'", LinearLayout.class);
    target.linCenter = Utils.findRequiredViewAsType(source, R.id.lin_center, "field 'linCenter'", LinearLayout.class);
    target.tvHandleName = Utils.findRequiredViewAsType(source, R.id.tv_handle_name, "field 'tvHandleName'", TextView.class);
    target.tvHandleTime = Utils.findRequiredViewAsType(source, R.id.tv_handle_time, "field 'tvHandleTime'", TextView.class);
    target.etWorkload = Utils.findRequiredViewAsType(source, R.id.et_workload, "field 'etWorkload'", EditText.class);
    target.etMaterial = Utils.findRequiredViewAsType(source, R.id.et_material, "field 'etMaterial'", EditText.class);
    // lin_phone and lin_check_top have no field on the activity and are looked up only to attach a
    // listener. unbind() therefore has no activity field to clear for them, but it still removes
    // their listeners.
    view = Utils.findRequiredView(source, R.id.lin_phone, "method 'onClickphone'");
    linPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickphone();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_check_top, "method 'onViewClicked'");
    linCheckTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field into a local, then nulls the field before clearing anything else. A second
    // unbind() then reaches the null check and throws instead of running again.
    PatrolEventInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the view fields that the constructor set, so the activity stops referring to views of
    // a layout that is being torn down.
    target.imgTop = null;
    target.linTop = null;
    target.imgBottom = null;
    target.linBottom = null;
    target.tvDuration = null;
    target.rvPhoto = null;
    target.tvArrivalName = null;
    target.tvArrivalTime = null;
    target.tvArrivalTimeFlag = null;
    target.tvArrivalAddress = null;
    target.tvArrivalAddressFlag = null;
    target.rvPhotos = null;
    target.rvImg = null;
    target.rvImgs = null;
    target.etDesc = null;
    target.linArrive = null;
    target.tvEvent = null;
    target.tvArea = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tvNames = null;
    target.tvEvname = null;
    target.tvPriority = null;
    target.tvTime = null;
    target.tvTimes = null;
    target.linTiems = null;
    target.btnAdd = null;
    target.btnWithdraw = null;
    target.ivVoice = null;
    target.etDescs = null;
    target.rvVoices = null;
    target.rvArrivalImg = null;
    target.rvVoice = null;
    target.linBehind = null;
    target.linDescs = null;
    target.linRvPhoto = null;
    target.linCenter = null;
    target.tvHandleName = null;
    target.tvHandleTime = null;
    target.etWorkload = null;
    target.etMaterial = null;

    // Each anonymous listener captures the final target, so removing it from its view cuts the
    // view's path back to the activity. These six fields are non-null here because any constructor
    // that returned normally assigned all of them.
    btnAddClickView.setOnClickListener(null);
    btnAddClickView = null;
    btnWithdrawClickView.setOnClickListener(null);
    btnWithdrawClickView = null;
    ivVoiceClickView.setOnClickListener(null);
    ivVoiceClickView = null;
    linBehindClickView.setOnClickListener(null);
    linBehindClickView = null;
    linPhoneClickView.setOnClickListener(null);
    linPhoneClickView = null;
    linCheckTopClickView.setOnClickListener(null);
    linCheckTopClickView = null;
  }
}
