/*
 * Connects the maintenance application form in MaintenanceApplyFragment: eleven views become
 * fields, and four views forward taps to the fragment. The type, plate and shop text views are
 * both fields and click targets, calling onTypeClick, onPlate and onShop. The submit view is
 * click-only and calls onSubmit. The description, counter and four photo lists are plain fields.
 * unbind clears all of it once, and afterwards the fragment must not touch these fields.
 */
package com.obravik.home_module.ui.maintenance.fragment.main;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class MaintenanceApplyFragment_ViewBinding implements Unbinder {
  private MaintenanceApplyFragment target;

  /**
   * Each of these four fields holds a view whose listener unbind must detach; for tv_submit it is
   * the only reference kept at all.
   */
  private View typeClickView;

  private View plateClickView;

  private View shopClickView;

  private View submitView;

  public MaintenanceApplyFragment_ViewBinding(final MaintenanceApplyFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvClient = Utils.findRequiredViewAsType(source, R.id.tv_client, "field 'tvClient'", TextView.class);
    // The same view object serves as field and click target, so one lookup is followed by castView
    // to check that it is a TextView.
    view = Utils.findRequiredView(source, R.id.typeTextView, "field 'typeTextView' and method 'onTypeClick'");
    target.typeTextView = Utils.castView(view, R.id.typeTextView, "field 'typeTextView'", TextView.class);
    typeClickView = view;
    // The anonymous listener captures the final target and calls it when the view is tapped, with
    // rapid repeat taps filtered out.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTypeClick();
      }
    });
    target.tvPlateTitle = Utils.findRequiredViewAsType(source, R.id.tv_plate_title, "field 'tvPlateTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_plate, "field 'tvPlate' and method 'onPlate'");
    target.tvPlate = Utils.castView(view, R.id.tv_plate, "field 'tvPlate'", TextView.class);
    plateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onShop'");
    target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
    shopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShop();
      }
    });
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.countTextView, "field 'countTextView'", TextView.class);
    // Four photo lists, indexed 0 to 3, each bound to its own RecyclerView field.
    target.rvPhoto0 = Utils.findRequiredViewAsType(source, R.id.rv_photo0, "field 'rvPhoto0'", RecyclerView.class);
    target.rvPhoto1 = Utils.findRequiredViewAsType(source, R.id.rv_photo1, "field 'rvPhoto1'", RecyclerView.class);
    target.rvPhoto2 = Utils.findRequiredViewAsType(source, R.id.rv_photo2, "field 'rvPhoto2'", RecyclerView.class);
    target.rvPhoto3 = Utils.findRequiredViewAsType(source, R.id.rv_photo3, "field 'rvPhoto3'", RecyclerView.class);
    // Bound only for its click, so no fragment field is set here.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    MaintenanceApplyFragment target = this.target;
    // Once target is null the binding is spent, and calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClient = null;
    target.typeTextView = null;
    target.tvPlateTitle = null;
    target.tvPlate = null;
    target.tvShop = null;
    target.etDesc = null;
    target.countTextView = null;
    target.rvPhoto0 = null;
    target.rvPhoto1 = null;
    target.rvPhoto2 = null;
    target.rvPhoto3 = null;

    // Detaching each listener breaks the link from view back to fragment through the captured
    // target.
    typeClickView.setOnClickListener(null);
    typeClickView = null;
    plateClickView.setOnClickListener(null);
    plateClickView = null;
    shopClickView.setOnClickListener(null);
    shopClickView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
