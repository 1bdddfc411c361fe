/*
 * Looks up every widget of the add order record screen by resource id, stores each one into a
 * package-visible field of AddOrderRecordActivity, and routes clicks on selected widgets to the
 * activity's handler methods. The binding constructor must run after the activity's layout is
 * inflated, because every lookup is required and fails at once if its id is absent from the view
 * tree. The class keeps its own references only to views that received click listeners, so
 * unbind() can detach those listeners and clear the activity's view fields in one pass. Calling
 * unbind() a second time throws.
 */
package com.obravik.home_module.ui.maintenance.view.record;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

/**
 * Implements ButterKnife's Unbinder, so the activity can keep this object and call unbind() when
 * its views should be released.
 */
public class AddOrderRecordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null value here to detect a
   * repeated call.
   */
  private AddOrderRecordActivity target;

  /**
   * Each of these View fields holds a widget that got a click listener in the constructor. They
   * exist only so unbind() can remove those listeners; widgets bound without a handler need no
   * entry here.
   */
  private View tvModelView;

  private View tvAssetTypeView;

  private View tvShopView;

  private View tvLicenceView;

  private View tvEnterTimeView;

  private View tvRepairTypeView;

  private View linCleanInputMileView;

  private View linCleanInputSendPeopleView;

  private View linCleanInputSendPhoneView;

  private View linCleanInputRepairPeopleView;

  private View tvDoneTimeView;

  private View tvCarMessageView;

  private View tvAssetTypeTitleView;

  private View tvBaseMessageView;

  private View tvPhotoView;

  private View tvDeleteView;

  /**
   * Unlike the other listener views, the next button has no matching field on the activity, so
   * this reference is the only one kept to it.
   */
  private View tvNextView;

  /**
   * Convenience form for binding an activity directly. It searches the whole window, including any
   * decor such as a title bar, rather than only the content layout.
   */
  public AddOrderRecordActivity_ViewBinding(AddOrderRecordActivity target) {
    // getWindow() only returns a populated decor view after the content view is set, so this must
    // be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding runs top to bottom. If any lookup fails, the exception leaves the fields and listeners
   * bound before it in place and the rest unset.
   */
  public AddOrderRecordActivity_ViewBinding(final AddOrderRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source. The quoted description names
    // the field and method so the error message points at the broken binding.
    view = Utils.findRequiredView(source, R.id.tv_model, "field 'tvModel' and method 'onModel'");
    // castView re-checks the found view against TextView and throws with the field description on
    // a mismatch. The same view object is then both the field value and the listener host.
    target.tvModel = Utils.castView(view, R.id.tv_model, "field 'tvModel'", TextView.class);
    tvModelView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicking. The flag is shared by all such listeners, so a fast double tap across two of these
    // widgets fires only the first handler. The anonymous class captures the final target
    // parameter, not this.target, so it stays valid after unbind() nulls the field until the
    // listener is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onModel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_asset_type, "field 'tvAssetType' and method 'onAssetType'");
    target.tvAssetType = Utils.castView(view, R.id.tv_asset_type, "field 'tvAssetType'", TextView.class);
    tvAssetTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAssetType();
      }
    });
    // findRequiredViewAsType performs the lookup and the type check in one call and keeps no extra
    // reference. That suffices for widgets that only need a field and no click handling.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onShop'");
    target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
    tvShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShop();
      }
    });
    target.tvLicenceText = Utils.findRequiredViewAsType(source, R.id.tv_licence_text, "field 'tvLicenceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_licence, "field 'tvLicence' and method 'onLicence'");
    target.tvLicence = Utils.castView(view, R.id.tv_licence, "field 'tvLicence'", TextView.class);
    tvLicenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLicence();
      }
    });
    target.enterTimeTextView = Utils.findRequiredViewAsType(source, R.id.enterTimeTextView, "field 'enterTimeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_enter_time, "field 'tvEnterTime' and method 'onEnterTime'");
    target.tvEnterTime = Utils.castView(view, R.id.tv_enter_time, "field 'tvEnterTime'", TextView.class);
    tvEnterTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEnterTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repair_type, "field 'tvRepairType' and method 'onRepairType'");
    target.tvRepairType = Utils.castView(view, R.id.tv_repair_type, "field 'tvRepairType'", TextView.class);
    tvRepairTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRepairType();
      }
    });
    target.nowMileTextView = Utils.findRequiredViewAsType(source, R.id.nowMileTextView, "field 'nowMileTextView'", TextView.class);
    target.linMile = Utils.findRequiredViewAsType(source, R.id.lin_mile, "field 'linMile'", LinearLayout.class);
    // Four clear buttons (mile, send people, send phone, repair people) all call the same
    // onCleanInput handler, unlike the other widgets, which each call a handler with no argument.
    view = Utils.findRequiredView(source, R.id.lin_close_mile, "field 'linCleanInputMile' and method 'onCleanInput'");
    target.linCleanInputMile = Utils.castView(view, R.id.lin_close_mile, "field 'linCleanInputMile'", LinearLayout.class);
    linCleanInputMileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through so the single handler can tell which of the four
        // clear buttons was pressed, for example by comparing v against linCleanInputMile or
        // checking v.getId().
        target.onCleanInput(v);
      }
    });
    target.etNowMile = Utils.findRequiredViewAsType(source, R.id.et_now_mile, "field 'etNowMile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lin_close_send_people, "field 'linCleanInputSendPeople' and method 'onCleanInput'");
    target.linCleanInputSendPeople = Utils.castView(view, R.id.lin_close_send_people, "field 'linCleanInputSendPeople'", LinearLayout.class);
    linCleanInputSendPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCleanInput(v);
      }
    });
    target.etSendPeople = Utils.findRequiredViewAsType(source, R.id.et_send_people, "field 'etSendPeople'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lin_close_send_phone, "field 'linCleanInputSendPhone' and method 'onCleanInput'");
    target.linCleanInputSendPhone = Utils.castView(view, R.id.lin_close_send_phone, "field 'linCleanInputSendPhone'", LinearLayout.class);
    linCleanInputSendPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCleanInput(v);
      }
    });
    target.etSendPhone = Utils.findRequiredViewAsType(source, R.id.et_send_phone, "field 'etSendPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lin_close_repair_people, "field 'linCleanInputRepairPeople' and method 'onCleanInput'");
    target.linCleanInputRepairPeople = Utils.castView(view, R.id.lin_close_repair_people, "field 'linCleanInputRepairPeople'", LinearLayout.class);
    linCleanInputRepairPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCleanInput(v);
      }
    });
    target.etRepairPeople = Utils.findRequiredViewAsType(source, R.id.et_repair_people, "field 'etRepairPeople'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_done_time, "field 'tvDoneTime' and method 'onDoneTime'");
    target.tvDoneTime = Utils.castView(view, R.id.tv_done_time, "field 'tvDoneTime'", TextView.class);
    tvDoneTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneTime();
      }
    });
    target.linCarMessage = Utils.findRequiredViewAsType(source, R.id.lin_car_message, "field 'linCarMessage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_car_message, "field 'tvCarMessage' and method 'onCarMessage'");
    target.tvCarMessage = Utils.castView(view, R.id.tv_car_message, "field 'tvCarMessage'", TextView.class);
    tvCarMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCarMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_asset_type_title, "field 'tvAssetTypeTitle' and method 'onAssetTypeTitle'");
    target.tvAssetTypeTitle = Utils.castView(view, R.id.tv_asset_type_title, "field 'tvAssetTypeTitle'", TextView.class);
    tvAssetTypeTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAssetTypeTitle();
      }
    });
    target.linAssetType = Utils.findRequiredViewAsType(source, R.id.lin_asset_type, "field 'linAssetType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_base_message, "field 'tvBaseMessage' and method 'onBaseMessage'");
    target.tvBaseMessage = Utils.castView(view, R.id.tv_base_message, "field 'tvBaseMessage'", TextView.class);
    tvBaseMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBaseMessage();
      }
    });
    // Only the RecyclerView widgets are located here. Their adapters and layout managers are left
    // to the activity.
    target.rvBasicInfo = Utils.findRequiredViewAsType(source, R.id.rv_basic_info, "field 'rvBasicInfo'", RecyclerView.class);
    target.linPhoto = Utils.findRequiredViewAsType(source, R.id.lin_photo, "field 'linPhoto'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto' and method 'onPhoto'");
    target.tvPhoto = Utils.castView(view, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    tvPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhoto();
      }
    });
    // The photo list widgets (rv_photo0 to rv_photo3 plus the facility one) are bound only as
    // fields, with no click handling. Any interaction inside them comes from whatever adapter the
    // activity attaches.
    target.rvPhoto0 = Utils.findRequiredViewAsType(source, R.id.rv_photo0, "field 'rvPhoto0'", RecyclerView.class);
    target.rvPhoto1 = Utils.findRequiredViewAsType(source, R.id.rv_photo1, "field 'rvPhoto1'", RecyclerView.class);
    target.rvPhoto2 = Utils.findRequiredViewAsType(source, R.id.rv_photo2, "field 'rvPhoto2'", RecyclerView.class);
    target.rvPhoto3 = Utils.findRequiredViewAsType(source, R.id.rv_photo3, "field 'rvPhoto3'", RecyclerView.class);
    target.rvPhotoFacility = Utils.findRequiredViewAsType(source, R.id.rv_photo_facility, "field 'rvPhotoFacility'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onDelete'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDelete();
      }
    });
    target.tvIsSubmit = Utils.findRequiredViewAsType(source, R.id.tv_isSubmit, "field 'tvIsSubmit'", TextView.class);
    // The description mentions only the method because tv_next has no field on the activity. The
    // view is looked up but never cast, since only setOnClickListener is needed.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onNext'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNext();
      }
    });
  }

  /**
   * Releases every reference this binding created in both directions, so neither side keeps the
   * other's views or handlers reachable.
   */
  @Override
  public void unbind() {
    AddOrderRecordActivity target = this.target;
    // A second call reaches this with target already null and fails instead of silently running
    // the nulling steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the activity's fields are reset, so even if a later step throws,
    // a repeated unbind() still reports the bindings as cleared.
    this.target = null;

    // Every activity field assigned in the constructor is reset here, so after unbind() any use of
    // these fields by the activity hits null.
    target.tvModel = null;
    target.tvAssetType = null;
    target.radioGroup = null;
    target.tvShop = null;
    target.tvLicenceText = null;
    target.tvLicence = null;
    target.enterTimeTextView = null;
    target.tvEnterTime = null;
    target.tvRepairType = null;
    target.nowMileTextView = null;
    target.linMile = null;
    target.linCleanInputMile = null;
    target.etNowMile = null;
    target.linCleanInputSendPeople = null;
    target.etSendPeople = null;
    target.linCleanInputSendPhone = null;
    target.etSendPhone = null;
    target.linCleanInputRepairPeople = null;
    target.etRepairPeople = null;
    target.tvDoneTime = null;
    target.linCarMessage = null;
    target.tvCarMessage = null;
    target.tvAssetTypeTitle = null;
    target.linAssetType = null;
    target.tvBaseMessage = null;
    target.rvBasicInfo = null;
    target.linPhoto = null;
    target.tvPhoto = null;
    target.rvPhoto0 = null;
    target.rvPhoto1 = null;
    target.rvPhoto2 = null;
    target.rvPhoto3 = null;
    target.rvPhotoFacility = null;
    target.tvDelete = null;
    target.tvIsSubmit = null;

    // Detaching each listener drops the view's reference to the anonymous listener and, through
    // it, to the captured activity. Each view field is nulled after its listener is removed,
    // because the view is still needed for that call.
    tvModelView.setOnClickListener(null);
    tvModelView = null;
    tvAssetTypeView.setOnClickListener(null);
    tvAssetTypeView = null;
    tvShopView.setOnClickListener(null);
    tvShopView = null;
    tvLicenceView.setOnClickListener(null);
    tvLicenceView = null;
    tvEnterTimeView.setOnClickListener(null);
    tvEnterTimeView = null;
    tvRepairTypeView.setOnClickListener(null);
    tvRepairTypeView = null;
    linCleanInputMileView.setOnClickListener(null);
    linCleanInputMileView = null;
    linCleanInputSendPeopleView.setOnClickListener(null);
    linCleanInputSendPeopleView = null;
    linCleanInputSendPhoneView.setOnClickListener(null);
    linCleanInputSendPhoneView = null;
    linCleanInputRepairPeopleView.setOnClickListener(null);
    linCleanInputRepairPeopleView = null;
    tvDoneTimeView.setOnClickListener(null);
    tvDoneTimeView = null;
    tvCarMessageView.setOnClickListener(null);
    tvCarMessageView = null;
    tvAssetTypeTitleView.setOnClickListener(null);
    tvAssetTypeTitleView = null;
    tvBaseMessageView.setOnClickListener(null);
    tvBaseMessageView = null;
    tvPhotoView.setOnClickListener(null);
    tvPhotoView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    // The next button is cleared like the others, even though the activity never held a field for
    // it.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
