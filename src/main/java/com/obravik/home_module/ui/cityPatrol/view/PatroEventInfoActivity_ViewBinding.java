/*
 * Binds the views of PatroEventInfoActivity's layout into its fields and wires six clickable views
 * to four handler methods on the activity. unbind releases both. The constructor resolves each
 * view by id under a source view with a type check and keeps a private reference to every view
 * that got a listener. unbind nulls the activity fields and detaches those listeners. btn_add
 * calls onViewClicked() with no argument, and iv_voice, lin_behind and lin_check_top call
 * onViewClicked(View). btn_withdraw calls onClickedWithdraw() and lin_phone calls onClickphone().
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

public class PatroEventInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; null means this binding has already been
     * released.
     */
    private PatroEventInfoActivity target;

    /**
     * One entry per listener set in the constructor, kept solely so unbind can detach it.
     */
    private View viewAdd;
    private View viewWithdraw;
    private View viewVoice;
    private View viewBehind;
    private View viewPhone;
    private View viewCheckTop;

    public PatroEventInfoActivity_ViewBinding(PatroEventInfoActivity target) {
        // Searches the whole window from the decor view, which holds the layout only after the
        // activity has set its content view; calling this earlier makes the first required lookup
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    public PatroEventInfoActivity_ViewBinding(final PatroEventInfoActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required: a missing id or a view of another class throws
        // IllegalStateException whose message carries the quoted field name. The layout must
        // therefore contain all these ids with matching widget types.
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
        // btn_add's listener calls the no-argument onViewClicked, so that handler gets no view to
        // tell sources apart; btn_add is the only source routed there.
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
        viewAdd = view;
        // The debouncing listener ignores any further debounced click until the main thread runs
        // its next queued task, so a rapid second tap on add or withdraw is dropped rather than
        // handled twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // Withdraw gets a handler of its own rather than the shared onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onClickedWithdraw'");
        target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
        viewWithdraw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedWithdraw();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onViewClicked'");
        target.ivVoice = Utils.castView(view, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
        viewVoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This overload receives the clicked view, which lets one method serve iv_voice,
                // lin_behind and lin_check_top.
                target.onViewClicked(v);
            }
        });
        target.etDescs = Utils.findRequiredViewAsType(source, R.id.et_descs, "field 'etDescs'", EditText.class);
        target.rvVoices = Utils.findRequiredViewAsType(source, R.id.rv_voices, "field 'rvVoices'", RecyclerView.class);
        target.rvArrivalImg = Utils.findRequiredViewAsType(source, R.id.rv_arrivalImg, "field 'rvArrivalImg'", RecyclerView.class);
        target.rvVoice = Utils.findRequiredViewAsType(source, R.id.rv_voice, "field 'rvVoice'", RecyclerView.class);
        // The lin_behind id must name a FrameLayout in the layout; castView throws
        // IllegalStateException if it is another class.
        view = Utils.findRequiredView(source, R.id.lin_behind, "field 'linBehind' and method 'onViewClicked'");
        target.linBehind = Utils.castView(view, R.id.lin_behind, "field 'linBehind'", FrameLayout.class);
        viewBehind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.linDescs = Utils.findRequiredViewAsType(source, R.id.lin_descs, "field 'linDescs'", LinearLayout.class);
        target.linRvPhoto = Utils.findRequiredViewAsType(source, R.id.lin_rv_photo, "field 'linRvPhoto'", LinearLayout.class);
        target.linCenter = Utils.findRequiredViewAsType(source, R.id.lin_center, "field 'linCenter'", LinearLayout.class);
        target.tvHandleName = Utils.findRequiredViewAsType(source, R.id.tv_handle_name, "field 'tvHandleName'", TextView.class);
        target.tvHandleTime = Utils.findRequiredViewAsType(source, R.id.tv_handle_time, "field 'tvHandleTime'", TextView.class);
        // lin_phone and lin_check_top are bound only for clicks; the activity holds no field for
        // them, so unbind clears only their listener and the handle kept here.
        view = Utils.findRequiredView(source, R.id.lin_phone, "method 'onClickphone'");
        viewPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickphone();
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_check_top, "method 'onViewClicked'");
        viewCheckTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PatroEventInfoActivity target = this.target;
        // The check runs before anything is cleared, so a repeated unbind fails at once and leaves
        // nothing half-released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing all 39 fields stops the activity from pinning its views; any code that reads
        // them afterwards sees null.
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

        // Each anonymous listener captures target, so removing it from its view ends the view's
        // path back to the activity; the kept handles are then nulled too.
        viewAdd.setOnClickListener(null);
        viewAdd = null;
        viewWithdraw.setOnClickListener(null);
        viewWithdraw = null;
        viewVoice.setOnClickListener(null);
        viewVoice = null;
        viewBehind.setOnClickListener(null);
        viewBehind = null;
        viewPhone.setOnClickListener(null);
        viewPhone = null;
        viewCheckTop.setOnClickListener(null);
        viewCheckTop = null;
    }
}
