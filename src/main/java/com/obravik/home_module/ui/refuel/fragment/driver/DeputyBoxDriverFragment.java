/*
 * Collects one refuel entry: the pump amount, the discounted amount, a unit price, a litre
 * quantity derived from amount and price, up to five receipt photos and a chosen station, which
 * the host activity reads back through the public getters. isStart wires every field, restores a
 * saved record from Storage and requests the station list, whose answer arrives in showResult.
 * Text watchers chain the fields: editing the amount overwrites the discounted amount and
 * recomputes the quantity, and editing the price recomputes it too. New photos are compressed on a
 * background thread and either kept locally while offline or uploaded through the presenter.
 * Uploads of locally kept photos run one at a time through checkPhotos, showResult and
 * handlePhoto, sharing selectList and photoIndex, and end by calling the host's onSubmitData.
 */
package com.obravik.home_module.ui.refuel.fragment.driver;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import decor.DecorViewHelper;
import toast.ToastUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.ImageLubanUtil;
import com.obravik.common_library.utils.MyToastUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.IPermissionService;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.permiss.UtilPermission;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.BottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.refuel.presenter.IOilContract;
import com.obravik.home_module.ui.refuel.presenter.OilPresenter;
import com.obravik.home_module.ui.refuel.view.driver.AddOilDriverActivity3;
import com.obravik.network_library.api.ApiUrls;
import com.obravik.network_library.model.CarAddOilRecordBean1;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.model.upload.UploadBean;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as the presenter's view, so upload and station results come back through showResult and
 * showError by tag, and as the shared focus listener for the amount, discounted-amount and
 * unit-price fields.
 */
public class DeputyBoxDriverFragment extends BaseFragment<IOilContract.Presenter>
    implements IOilContract.View, View.OnFocusChangeListener {
  @BindView(R.id.et_oil_money)
  EditText etOilMoney;
  @BindView(R.id.et_oil_money_discounts)
  EditText etOilMoneyDiscounts;
  @BindView(R.id.et_unit_cost)
  EditText etUnitCost;
  @BindView(R.id.img_oil_money)
  ImageView imgOilMoney;
  @BindView(R.id.img_oil_money_discounts)
  ImageView imgOilMoneyDiscounts;
  @BindView(R.id.rv_photo)
  RecyclerView rvPhoto;
  @BindView(R.id.tv_cost_tip)
  TextView tvCostTip;
  @BindView(R.id.tv_money_tip)
  TextView tvMoneyTip;
  @BindView(R.id.tv_money_tip_discounts)
  TextView tvMoneyTipDiscounts;
  @BindView(R.id.tv_oilQuantity)
  TextView tvOilQuantity;
  @BindView(R.id.view_cost_tip)
  View viewCostTip;
  @BindView(R.id.view_oilMoney)
  View viewOilMoney;
  @BindView(R.id.view_oilMoney_discounts)
  View viewOilMoneyDiscounts;
  @BindView(R.id.oilStationTextView)
  TextView oilStationTextView;
  @BindView(R.id.space)
  Space space;

  private GridImageAdapter adapterPhoto;
  /**
   * The same list instance is handed to the grid adapter, so every change here must be followed by
   * a notify call. An entry with a local path but no pathUrl is a photo that still has to be
   * uploaded.
   */
  private List<LocalMedia> selectList;
  /**
   * Set when the camera is launched from the add button, then read by the request-67 branch of
   * onActivityResult and by showError.
   */
  private String cameraPath;// 拍照地址
  /**
   * A snapshot of the discounted amount taken in beforeTextChanged, so a value larger than the
   * pump amount can be rolled back to it.
   */
  private String beforeMoneyDiscounts = "";
  /**
   * A value of -1 means the next compressed or uploaded photo is appended as a new entry. Any
   * other value is the index of an existing entry whose local file is being uploaded.
   */
  private int photoIndex = -1;

  private MySelectDialog mySelectDialog;
  /**
   * Holds the selected station. When it is null, getOilStateId and getOilStateTitle return "".
   */
  private FacilityInfoBean facilityInfoBean;

  /**
   * The order of the steps matters. The amount is set first because the discounted-amount filter
   * drops any input while the amount is empty. Setting the amount and the price fires their
   * watchers, which recompute the quantity, so the stored quantity is written last and wins.
   */
  private void checkRecord(CarAddOilRecordBean1 oilRecord) {
    etOilMoney.setText(oilRecord.getOilMoneyDeputy());
    etOilMoneyDiscounts.setText(oilRecord.getOilMoneyDiscountsDeputy());
    etUnitCost.setText(oilRecord.getUnitCostDeputy());
    tvOilQuantity.setText(oilRecord.getOilQuantityDeputy());

    // Saved photos are appended to whatever entries selectList already holds.
    if (oilRecord.getPhotosDeputy() != null) {
      selectList.addAll(oilRecord.getPhotosDeputy());
      adapterPhoto.notifyDataSetChanged();
      // The spacer is shown only when the grid holds two or more photos, and the same rule is
      // repeated wherever photos are added or removed.
      if (selectList.size() < 2) {
        space.setVisibility(View.GONE);
      } else {
        space.setVisibility(View.VISIBLE);
      }
    }

    String oilStationId = oilRecord.getDeputyOilStationId();
    String oilStationTitle = oilRecord.getDeputyOilStationTitle();
    // A station is restored only when both its id and its title are non-empty. Once restored,
    // facilityInfoBean is non-null, so the later station-list result keeps it instead of
    // defaulting to the first station.
    if (!TextUtils.isEmpty(oilStationId) && (!TextUtils.isEmpty(oilStationTitle))) {
      facilityInfoBean = new FacilityInfoBean();
      facilityInfoBean.setId(oilStationId);
      facilityInfoBean.setFacilityName(oilStationTitle);
      oilStationTextView.setText(oilStationTitle);
    }
  }

  /**
   * Together with the filter and watcher below, long-click is turned off on this field, so text
   * cannot be pasted past the filter's checks.
   */
  private void configMoney() {

    etOilMoney.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);

    etOilMoney.setOnFocusChangeListener(this);
    etOilMoney.setLongClickable(false);
    // The filter runs on each inserted chunk, including setText, and source is the inserted text
    // while old is the whole current text. Whitespace-only input is dropped, and a "." typed into
    // an empty field becomes "0.". A second "." is refused. A "0" inserted at offset 1 after a
    // leading 0 is also refused, so "00" cannot start the value. Deletions pass through because
    // their source is already empty.
    InputFilter inputFilter =
        new InputFilter() {
          @Override
          public CharSequence filter(
              CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            String old = etOilMoney.getText().toString();
            String temp = source.toString();
            // 阻止输入空格
            if (source.toString().replaceAll("\\s", "").equals("")) {
              return "";
            } else if (StringUtils.isEmpty(old) && ".".equals(source.toString())) {
              return "0" + ".";
            } else if (source.toString().equals(".") && old.contains(".")) {
              MyToastUtils.showToastNoRepeat(getContext(), "只能有一个小数点");
              return "";
            }
            // 阻止在0后面连续输入0000
            else if (old.startsWith("0") && dstart == 1 && "0".equals(source.toString())) {
              MyToastUtils.showToastNoRepeat(getContext(), "不能00开头");
              return "";
            } else {
              return source;
            }
          }
        };
    InputFilter[] filters = new InputFilter[] {inputFilter};
    etOilMoney.setFilters(filters);
    etOilMoney.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {}

          // When more than two digits follow the last dot, the final character is dropped, for
          // example "12.345" becomes "12.34". The setText call re-enters this watcher with the
          // shortened text, which then runs the remaining steps, so the early return keeps them
          // from running twice.
          @Override
          public void afterTextChanged(Editable s) {
            if (s.toString().contains(".")) {
              if (s.toString().substring(s.toString().lastIndexOf(".") + 1).length() > 2) {
                MyToastUtils.showToastNoRepeat(getContext(), "只能输入小数点后两位");
                // 删除多余输入的字（不会移动光标）
                String text = s.toString().subSequence(0, s.length() - 1).toString();
                // 重新设置新的值
                etOilMoney.setText(text);
                etOilMoney.setSelection(text.length());

                return;
              }
            }
            if (s.length() > 0) {
              imgOilMoney.setVisibility(View.VISIBLE);
            } else {
              imgOilMoney.setVisibility(View.GONE);
            }
            // A filled field is drawn bold at the larger scaled size, and an empty one reverts to
            // normal weight at the smaller size. The discounted-amount, unit-price and quantity
            // watchers follow the same rule.
            if (!StringUtils.isEmpty(etOilMoney.getText().toString())) {
              etOilMoney.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
              etOilMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX, DecorViewHelper.getInstance().scaleSize(80));
            } else {
              etOilMoney.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
              etOilMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX, DecorViewHelper.getInstance().scaleSize(60));
            }
            // Every amount edit resets the discounted amount to the full amount. The copy passes
            // through the discounted-amount filter and watcher. When the amount is cleared, the
            // copy is "", which empties that field as well.
            etOilMoneyDiscounts.setText(etOilMoney.getText().toString());
            calculateQuantity();
          }
        });
  }

  /**
   * Configures the discounted-amount field. Its rules match the amount field's, with one addition:
   * it rejects every typed chunk while the pump amount is empty.
   */
  private void configMoneyDiscounts() {

    etOilMoneyDiscounts.setLongClickable(false);
    etOilMoneyDiscounts.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
    etOilMoneyDiscounts.setOnFocusChangeListener(this);
    InputFilter inputFilter =
        new InputFilter() {
          @Override
          public CharSequence filter(
              CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            String old = etOilMoneyDiscounts.getText().toString();
            // 阻止输入空格
            if (source.toString().replaceAll("\\s", "").equals("")) {
              return "";
            }
            // 金额不能为空
            else if (StringUtils.isEmpty(etOilMoney.getText().toString())) {
              MyToastUtils.showToastNoRepeat(getContext(), "请先输入油枪表金额");
              return "";
            } else if (StringUtils.isEmpty(old) && ".".equals(source.toString())) {
              return "0" + ".";
            } else if (".".equals(source.toString()) && old.contains(".")) {
              MyToastUtils.showToastNoRepeat(getContext(), "只能有一个小数点");
              return "";
            }
            // 阻止在0后面连续输入0000
            else if (old.startsWith("0") && dstart == 1 && "0".equals(source.toString())) {
              MyToastUtils.showToastNoRepeat(getContext(), "不能00开头");
              return "";
            } else {
              return source;
            }
          }
        };
        etOilMoneyDiscounts.setFilters(new InputFilter[] {inputFilter});
    etOilMoneyDiscounts.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // The snapshot is retaken before every change, including the rollback's own setText.
            // The rollback's argument has already been read by then, so overwriting the snapshot
            // does not affect it.
            beforeMoneyDiscounts = s.toString();
          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {}

          @Override
          public void afterTextChanged(Editable s) {
            // Any exception, such as a parse failure, ends the handler quietly and leaves the
            // field as it is.
            try {
              if (s.toString().contains(".")) {
                if (s.toString().substring(s.toString().lastIndexOf(".") + 1).length() > 2) {
                  MyToastUtils.showToastNoRepeat(getContext(), "只能输入小数点后两位");
                  // 删除多余输入的字（不会移动光标）
                  String text = s.toString().subSequence(0, s.length() - 1).toString();
                  // 重新设置新的值
                  etOilMoneyDiscounts.setText(text);
                  etOilMoneyDiscounts.setSelection(text.length());
                  return;
                }
              }
              // The discounted amount may equal the pump amount but not exceed it. For example,
              // with an amount of 200, turning "200" into "2000" restores the snapshot "200" and
              // returns before the styling steps.
              double doDiscounts;
              double doOilMoney;
              if (!StringUtils.isEmpty(etOilMoney.getText().toString())) {
                doOilMoney = Double.parseDouble(etOilMoney.getText().toString());
                if (!StringUtils.isEmpty(etOilMoneyDiscounts.getText().toString())) {
                  doDiscounts = Double.parseDouble(etOilMoneyDiscounts.getText().toString());
                  if (doDiscounts > doOilMoney) {
                    MyToastUtils.showToastNoRepeat(getContext(), "优惠后金额不能大于油枪表金额");
                    etOilMoneyDiscounts.setText(beforeMoneyDiscounts);
                    return;
                  }
                }
              }

              if (s.length() > 0) {
                imgOilMoneyDiscounts.setVisibility(View.VISIBLE);
              } else {
                imgOilMoneyDiscounts.setVisibility(View.GONE);
              }
              if (!StringUtils.isEmpty(etOilMoneyDiscounts.getText().toString())) {
                etOilMoneyDiscounts.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                etOilMoneyDiscounts.setTextSize(TypedValue.COMPLEX_UNIT_PX, DecorViewHelper.getInstance().scaleSize(80));
              } else {
                etOilMoneyDiscounts.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                etOilMoneyDiscounts.setTextSize(TypedValue.COMPLEX_UNIT_PX, DecorViewHelper.getInstance().scaleSize(60));
              }
              // Moves the cursor to the end after each accepted change, including the copy from
              // the amount field.
              etOilMoneyDiscounts.setSelection(etOilMoneyDiscounts.getText().toString().length());
            } catch (Exception e) {
            }
          }
        });
  }

  /**
   * The quantity is display-only text written by calculateQuantity and checkRecord, so only the
   * styling reacts to its changes.
   */
  private void configQuantity() {

    tvOilQuantity.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
    tvOilQuantity.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {}

          @Override
          public void afterTextChanged(Editable s) {
            if (!StringUtils.isEmpty(tvOilQuantity.getText().toString())) {
              tvOilQuantity.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
              tvOilQuantity.setTextSize(TypedValue.COMPLEX_UNIT_PX, DecorViewHelper.getInstance().scaleSize(80));
            } else {
              tvOilQuantity.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
              tvOilQuantity.setTextSize(TypedValue.COMPLEX_UNIT_PX, DecorViewHelper.getInstance().scaleSize(60));
            }
          }
        });
  }

  /**
   * Uses the same input rules as the amount field. Its watcher recomputes the quantity instead of
   * copying its value anywhere.
   */
  private void configUnitCost() {
    etUnitCost.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
    etUnitCost.setOnFocusChangeListener(this);
    etUnitCost.setLongClickable(false);
    InputFilter inputFilter =
        new InputFilter() {
          @Override
          public CharSequence filter(
              CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String old = etUnitCost.getText().toString();
            String temp = source.toString();
            // 阻止输入空格
            if (source.toString().replaceAll("\\s", "").equals("")) {
              return "";
            } else if (StringUtils.isEmpty(old) && ".".equals(source.toString())) {
              return "0" + ".";
            } else if (source.toString().equals(".") && old.contains(".")) {
              MyToastUtils.showToastNoRepeat(getContext(), "只能有一个小数点");
              return "";
            }
            // 阻止在0后面连续输入0000
            else if (old.startsWith("0") && dstart == 1 && "0".equals(source.toString())) {
              MyToastUtils.showToastNoRepeat(getContext(), "不能00开头");
              return "";
            } else {
              return source;
            }
          }
        };
    InputFilter[] filters = new InputFilter[] {inputFilter};
    etUnitCost.setFilters(filters);
    etUnitCost.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {}

          @Override
          public void afterTextChanged(Editable s) {
            if (s.toString().contains(".")) {
              if (s.toString().substring(s.toString().lastIndexOf(".") + 1).length() > 2) {
                MyToastUtils.showToastNoRepeat(getContext(), "只能输入小数点后两位");
                // 删除多余输入的字（不会移动光标）
                String text = s.toString().subSequence(0, s.length() - 1).toString();
                // 重新设置新的值
                etUnitCost.setText(text);
                etUnitCost.setSelection(text.length());

                return;
              }
            }
            if (!StringUtils.isEmpty(etUnitCost.getText().toString())) {
              etUnitCost.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
              etUnitCost.setTextSize(TypedValue.COMPLEX_UNIT_PX, DecorViewHelper.getInstance().scaleSize(80));
            } else {
              etUnitCost.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
              etUnitCost.setTextSize(TypedValue.COMPLEX_UNIT_PX, DecorViewHelper.getInstance().scaleSize(60));
            }
            calculateQuantity();
          }
        });
    // Returning false from onCreateActionMode stops the text-selection action mode from starting.
    // Together with disabling long-click, this removes the copy and paste menu from the price
    // field.
    etUnitCost.setCustomSelectionActionModeCallback(
        new ActionMode.Callback() {
          @Override
          public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
          }

          @Override
          public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
          }

          @Override
          public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
          }

          @Override
          public void onDestroyActionMode(ActionMode mode) {}
        });
  }

  /**
   * Takes no arguments. The fragment gets its data from Storage and the presenter in isStart.
   */
  public static DeputyBoxDriverFragment getInstance() {
    DeputyBoxDriverFragment fragment = new DeputyBoxDriverFragment();

    return fragment;
  }

  /**
   * Used by the upload chain, where photoIndex already points at an existing local entry. It
   * compresses the file with ImageLubanUtil on a new thread. Offline, it only swaps that entry's
   * path for the compressed one. Online, it uploads under the tag "photoUpdate", and the answer is
   * handled by showResult or showError.
   */
  private void handlePhoto(final String path) {
    if (StringUtils.isEmpty(path)) {
      ToastUtils.show("图片地址为空!");
      getDialog().dismiss();
      return;
    }
    Thread thread =
        new Thread(
            new Runnable() {
              @Override
              public void run() {
                ImageLubanUtil.lubanImageZIP(
                    getContext(),
                    path,
                    new ImageLubanUtil.LubanCallbackLisener() {
                      @Override
                      public void onError(Throwable e) {
                        getDialog().dismiss();
                        ToastUtils.show(getContext().getResources().getString(R.string.zip_exception));
                      }

                      @Override
                      public void onSuccess(File file) {
                        if (file == null || StringUtils.isEmpty(file.getPath())) {
                          ToastUtils.show("压缩图片为空!");
                          getDialog().dismiss();
                          return;
                        }

                        // Offline, the photo keeps only its local path and no pathUrl, so
                        // checkPhotos later picks it up for upload.
                        if (!NetworkUtils.isConnected()) {
                          if (photoIndex == -1) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(file.getPath());
                            selectList.add(localMedia);
                            adapterPhoto.notifyItemChanged(selectList.size() - 1, 0);
                            if (selectList.size() < 2) {
                              space.setVisibility(View.GONE);
                            } else {
                              space.setVisibility(View.VISIBLE);
                            }
                          } else {
                            LocalMedia localMedia = selectList.get(photoIndex);
                            localMedia.setPath(file.getPath());
                            selectList.set(photoIndex, localMedia);
                            adapterPhoto.notifyItemChanged(photoIndex, 0);
                          }

                        } else {
                          RequestBody imgBody =
                              RequestBody.create(MediaType.parse("image/*"), file);
                          MultipartBody.Part uploadImg =
                              MultipartBody.Part.createFormData(
                                  "photourl", file.getName(), imgBody);
                          mPresenter.uploadPhoto(uploadImg, "photoUpdate");
                        }
                      }
                    });
              }
            });
    thread.start();
  }

  /**
   * Used for newly picked or captured photos, which are always handled with photoIndex -1. Unlike
   * handlePhoto, it shows the compress dialog first and dismisses it when compression succeeds or
   * fails. The upload still uses the tag "photoUpdate", so a successful result is appended in
   * showResult as a new entry that holds only its URL.
   */
  private void handlePhotos(final String path) {
    if (StringUtils.isEmpty(path)) {
      ToastUtils.show("图片地址为空!");
      return;
    }
    getDialog(getString(R.string.dialog_compress)).show();
    Thread thread =
        new Thread(
            new Runnable() {
              @Override
              public void run() {
                ImageLubanUtil.lubanImageZIP(
                    getContext(),
                    path,
                    new ImageLubanUtil.LubanCallbackLisener() {
                      @Override
                      public void onError(Throwable e) {
                        getDialog().dismiss();
                        ToastUtils.show(getContext().getResources().getString(R.string.zip_exception));
                      }

                      @Override
                      public void onSuccess(File file) {
                        getDialog().dismiss();
                        if (file == null || StringUtils.isEmpty(file.getPath())) {
                          ToastUtils.show("压缩图片为空!");
                          getDialog().dismiss();
                          return;
                        }

                        if (!NetworkUtils.isConnected()) {
                          if (photoIndex == -1) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(file.getPath());
                            selectList.add(localMedia);
                            adapterPhoto.notifyItemChanged(selectList.size() - 1, 0);
                            if (selectList.size() < 2) {
                              space.setVisibility(View.GONE);
                            } else {
                              space.setVisibility(View.VISIBLE);
                            }
                          } else {
                            LocalMedia localMedia = selectList.get(photoIndex);
                            localMedia.setPath(file.getPath());
                            selectList.set(photoIndex, localMedia);
                            adapterPhoto.notifyItemChanged(selectList.size() - 1, 0);
                          }

                        } else {
                          RequestBody imgBody =
                              RequestBody.create(MediaType.parse("image/*"), file);
                          MultipartBody.Part uploadImg =
                              MultipartBody.Part.createFormData(
                                  "photourl", file.getName(), imgBody);
                          mPresenter.uploadPhotos(uploadImg, "photoUpdate");
                        }
                      }
                    });
              }
            });
    thread.start();
  }

  /**
   * Reuses an existing selectList, such as one created earlier by getSelectList, so the adapter
   * and the getters share one list. It must run before checkRecord, which fills this list and
   * notifies this adapter.
   */
  private void iniPhoto() {
    if (selectList == null) {
      selectList = new ArrayList<>();
    }
    FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 3, 1, false);
    manager.setScrollEnabled(false);
    rvPhoto.setLayoutManager(manager);
    adapterPhoto =
        new GridImageAdapter(
            getContext(),
            selectList,
            new GridImageAdapter.onAddPicClickListener() {
              @Override
              public void onAddPicClick() {
                // The add button asks for the camera permission and then launches the camera,
                // storing the returned file path in cameraPath for onActivityResult.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                  UtilPermission.requestPermission(
                      getContext(),
                      getResources().getString(R.string.permission_camera),
                      new IPermissionService() {
                        @Override
                        public void Successful() {
                          cameraPath = BottomChooseDialog.takePhoto(DeputyBoxDriverFragment.this);
                        }
                      },
                      PermissionData.Group.CAMERA);
                }
              }
            });
    // The adapter is capped at five photos.
    adapterPhoto.setSelectMax(5);
    rvPhoto.setAdapter(adapterPhoto);

    // Tapping a thumbnail opens the full-size viewer at that position. The viewer opens only when
    // at least one photo exists.
    adapterPhoto.setOnItemClickListener(
        (position, v) -> {
          if (!NoDoubleClickUtils.isDoubleClick()) {
            if (selectList.size() > 0) {
              CommonImageDialog commonImageDialog =
                  new CommonImageDialog(getContext(), selectList, position);
              commonImageDialog.show();
            }
          }
        });

    // The delete callback only recomputes the spacer visibility from the list size.
    adapterPhoto.setOnDelClickListener(
        position -> {
          if (selectList.size() < 2) {
            space.setVisibility(View.GONE);
          } else {
            space.setVisibility(View.VISIBLE);
          }
        });
  }

  /**
   * Creates a single-choice station picker without search. The list is filled later by the station
   * query result in showResult. The instanceof check guards the cast, because the dialog's data
   * list is not typed here.
   */
  private void initOilStationDialog() {
    mySelectDialog = new MySelectDialog<FacilityInfoBean>(getContext());
    mySelectDialog.setSearchShow(false);
    mySelectDialog.setMultipleChoice(false);
    mySelectDialog.setOnItemClickListener(
        (adapter, data, position) -> {
          if (data.get(position) instanceof FacilityInfoBean) {
            facilityInfoBean = (FacilityInfoBean) data.get(position);
            oilStationTextView.setText(StrUtil.getDefaultValue(facilityInfoBean.getFacilityName()));
          }
        });
  }

  @Override
  public int bindLayout() {
    return R.layout.fragment_add_oil_deputy_box_driver;
  }

  /** 计算加油升数 */
  public void calculateQuantity() {

    // Litres = gun amount / unit price, rounded half-up to two decimals, e.g. 200 / 7.35 =
    // 27.2108… gives 27.21. If either field is empty or exactly "0.0", the result is cleared. A
    // zero written another way, such as "0", makes divide throw; the exception is caught and the
    // quantity is cleared.
    try {
      if (!StringUtils.isEmpty(etOilMoney.getText().toString())
          && !etOilMoney.getText().toString().equals("0.0")) {
        if (!StringUtils.isEmpty(etUnitCost.getText().toString())
            && !etUnitCost.getText().toString().equals("0.0")) {
          BigDecimal bOilMoney = new BigDecimal(etOilMoney.getText().toString());
          BigDecimal bUnitCost = new BigDecimal(etUnitCost.getText().toString());
          BigDecimal quantity = bOilMoney.divide(bUnitCost, 2, BigDecimal.ROUND_HALF_UP);
          // BigDecimal.toString keeps the scale of 2, so 100 divided by 10 is shown as "10.00".
          tvOilQuantity.setText(quantity + "");
        } else {
          tvOilQuantity.setText("");
        }
      } else {
        tvOilQuantity.setText("");
      }
    } catch (Exception e) {
      tvOilQuantity.setText("");
      e.printStackTrace();
    }
  }

  /**
   * Truncates without rounding to two digits after the first dot, for example "3.14159" becomes
   * "3.14". A value with no dot is left unchanged.
   */
  public void checkDecimals(EditText et) {
    String str = et.getText().toString();
    if (str.contains(".")) {
      if (str.substring(str.indexOf(".") + 1).length() > 2) {
        String temp = str.substring(0, str.indexOf(".") + 3);
        et.setText(temp);
        return;
      }
    }
  }

  /** 判断图片是否上传完成 false为未上传完成，true为上传完成 需要把没上传的图片上传完 */
  public boolean checkPhotos() {
    // Starts only the first pending upload, meaning an entry with a local path but no URL, and
    // returns false. For [uploaded, local, local], photoIndex becomes 1. showResult continues the
    // chain from there. Entries with neither a path nor a URL are skipped.
    for (int i = 0; i < selectList.size(); i++) {
      if (StringUtils.isEmpty(selectList.get(i).getPathUrl())
          && !StringUtils.isEmpty(selectList.get(i).getPath())) {
        photoIndex = i;
        handlePhoto(selectList.get(i).getPath());
        return false;
      }
    }
    return true;
  }

  public EditText getEtOilMoney() {
    return etOilMoney;
  }

  public EditText getEtOilMoneyDiscounts() {
    return etOilMoneyDiscounts;
  }

  public EditText getEtUnitCost() {
    return etUnitCost;
  }

  /**
   * Each clear icon empties its own field. Clearing the amount also fires its watcher, which
   * copies "" into the discounted amount.
   */
  @OnClick({R.id.img_oil_money, R.id.img_oil_money_discounts})
  void getImgClose(View view) {
    if (!NoDoubleClickUtils.isDoubleClick()) {
      int id = view.getId();
      if (id == R.id.img_oil_money) {
        imgOilMoney.setVisibility(View.GONE);
        etOilMoney.setText("");
        tvOilQuantity.setText("");
      } else if (id == R.id.img_oil_money_discounts) {
        // 优惠后金额
        imgOilMoneyDiscounts.setVisibility(View.GONE);
        etOilMoneyDiscounts.setText("");
      }
    }
  }

  /**
   * The station getters return "" until a station has been restored, defaulted or picked.
   */
  public String getOilStateId() {
    return facilityInfoBean != null ? facilityInfoBean.getId() : "";
  }

  public String getOilStateTitle() {
    return facilityInfoBean != null ? facilityInfoBean.getFacilityName() : "";
  }

  /**
   * Creates the list on demand, so callers get a non-null list even before isStart. iniPhoto then
   * adopts that same instance.
   */
  public List<LocalMedia> getSelectList() {
    if (selectList == null) {
      selectList = new ArrayList<>();
    }
    return selectList;
  }

  /**
   * Each string getter returns "" when its view or its text is null.
   */
  public String getStrOilMoney() {
    return etOilMoney != null && etOilMoney.getText() != null
        ? etOilMoney.getText().toString()
        : "";
  }

  public String getStrOilMoneyDiscounts() {
    return etOilMoneyDiscounts != null && etOilMoneyDiscounts.getText() != null
        ? etOilMoneyDiscounts.getText().toString()
        : "";
  }

  public String getStrOilQuantity() {
    return tvOilQuantity != null && tvOilQuantity.getText() != null
        ? tvOilQuantity.getText().toString()
        : "";
  }

  public String getStrUnitCost() {
    return etUnitCost != null && etUnitCost.getText() != null ? etUnitCost.getText().toString() : "";
  }

  @Override
  public void initView(Bundle savedInstanceState, View v) {

    // The fragment itself is the click listener. onWidgetClick is where the station label's id is
    // handled.
    oilStationTextView.setOnClickListener(this);
  }

  /**
   * The order of the steps is needed. The views and watchers are set up before the saved record is
   * restored, so restored values pass through the filters and recompute the quantity. The picker
   * is created before the station query, so its result has a dialog to fill.
   */
  @Override
  public void isStart() {
    iniPhoto();
    configMoney();
    configMoneyDiscounts();
    configUnitCost();
    configQuantity();
    initOilStationDialog();
    CarAddOilRecordBean1 oilRecord = Storage.getInstance().getOilRecord1();
    if (oilRecord != null) {
      checkRecord(oilRecord);
    }

    // The query asks for all facilities of type "7", and the result returns to showResult under
    // the tag ApiUrls.QUERY_FACILITY.
    Map<String, Object> requestMap = new HashMap<>();
    requestMap.put("type", "7");
    requestMap.put("isGetAll", true);
    mPresenter.queryFacility(requestMap, ApiUrls.QUERY_FACILITY);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only successful results are handled. Request 66 takes only the first path from the
    // "outputList" extra and ignores an empty list. Request 67 uses the path saved when the camera
    // was launched. Both reset photoIndex so the photo is appended.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == 66) {
        List<String> uriList = (List<String>) data.getSerializableExtra("outputList");
        if (uriList == null || uriList.size() == 0) {
          return;
        }
        photoIndex = -1;
        handlePhotos(uriList.get(0));
      } else if (requestCode == 67) {

        photoIndex = -1;
        handlePhotos(cameraPath);
        // 拍照完成更新相册
        BottomChooseDialog.noticeAlbum(getContext(), cameraPath);
      }
    }
  }

  /**
   * Tapping a price that already has text selects all of it, so the next keystroke replaces the
   * old price. The text is set again before selectAll.
   */
  @OnClick(R.id.et_unit_cost)
  void onCostInput() {
    if (!StringUtils.isEmpty(etUnitCost.getText().toString())) {
      etUnitCost.setSelectAllOnFocus(true);
      etUnitCost.setText(etUnitCost.getText().toString());
      etUnitCost.selectAll();
      etUnitCost.setHighlightColor(getResources().getColor(R.color.base_color_75D126));
    }
  }

  /**
   * A focused field shows its label and underline in the accent colour, with the underline 3 px
   * tall. An unfocused field goes back to grey with a 1 px underline. params.height is in pixels,
   * and the cast requires each underline to sit in a LinearLayout.
   */
  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    int id = v.getId();
    if (id == R.id.et_oil_money) {
      if (hasFocus) {
        tvMoneyTip.setTextColor(getResources().getColor(R.color.base_color_75D126));
        viewOilMoney.setBackgroundColor(getResources().getColor(R.color.base_color_75D126));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewOilMoney.getLayoutParams();
        params.height = 3;
        viewOilMoney.setLayoutParams(params);
      } else {
        tvMoneyTip.setTextColor(getResources().getColor(R.color.base_color_999999));
        viewOilMoney.setBackgroundColor(getResources().getColor(R.color.base_color_e6e6e6));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewOilMoney.getLayoutParams();
        params.height = 1;
        viewOilMoney.setLayoutParams(params);
      }
    } else if (id == R.id.et_oil_money_discounts) {
      if (hasFocus) {
        tvMoneyTipDiscounts.setTextColor(getResources().getColor(R.color.base_color_75D126));
        viewOilMoneyDiscounts.setBackgroundColor(getResources().getColor(R.color.base_color_75D126));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewOilMoneyDiscounts.getLayoutParams();
        params.height = 3;
        viewOilMoneyDiscounts.setLayoutParams(params);
      } else {
        tvMoneyTipDiscounts.setTextColor(getResources().getColor(R.color.base_color_999999));
        viewOilMoneyDiscounts.setBackgroundColor(getResources().getColor(R.color.base_color_e6e6e6));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewOilMoneyDiscounts.getLayoutParams();
        params.height = 1;
        viewOilMoneyDiscounts.setLayoutParams(params);
      }
    } else if (id == R.id.et_unit_cost) {
      if (hasFocus) {
        tvCostTip.setTextColor(getResources().getColor(R.color.base_color_75D126));
        viewCostTip.setBackgroundColor(getResources().getColor(R.color.base_color_75D126));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewCostTip.getLayoutParams();
        params.height = 3;
        viewCostTip.setLayoutParams(params);

        // Selects the whole price as soon as the field gains focus, as onCostInput does on click.
        etUnitCost.setSelectAllOnFocus(true);
        etUnitCost.setText(etUnitCost.getText().toString());
        etUnitCost.selectAll();
        etUnitCost.setHighlightColor(getResources().getColor(R.color.base_color_75D126));
      } else {
        tvCostTip.setTextColor(getResources().getColor(R.color.base_color_999999));
        viewCostTip.setBackgroundColor(getResources().getColor(R.color.base_color_e6e6e6));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewCostTip.getLayoutParams();
        params.height = 1;
        viewCostTip.setLayoutParams(params);
      }
    }
  }

  /**
   * Opens the viewer on a single bundled example image instead of the user's photos.
   */
  @OnClick({R.id.imageExample})
  void onImageExample() {
    List<LocalMedia> photoList = new ArrayList<>();
    LocalMedia media = new LocalMedia(R.mipmap.icon_example_addoil_big, "", "", "");
    photoList.add(media);
    CommonImageDialog commonImageDialog = new CommonImageDialog(getContext(), photoList, 0, false);
    commonImageDialog.show();
  }

  /**
   * The picker opens only after the station query has filled it. Before then, or when the list
   * came back empty, a toast is shown instead.
   */
  @Override
  public void onWidgetClick(View v) {
    int id = v.getId();
    if (id == R.id.oilStationTextView) {
      if (mySelectDialog != null && CollectionUtils.isNotEmpty(mySelectDialog.getData())) {
        mySelectDialog.show();
      } else {
        ToastUtils.show("无可选加油站");
      }
    }
  }

  @Override
  public void showResult(Object obj) {}

  /**
   * Always shows the supplied price as the hint. It replaces the text only when the field is
   * empty, "0.0" or "0.00", so a price the user typed is kept. For example, 7.35 becomes the text
   * "7.35", which fires the watcher and recomputes the quantity.
   */
  public void setEtUnitCost(double dUnitCost) {
    if (etUnitCost == null) {
      return;
    }
    etUnitCost.setHint(dUnitCost + "");
    if (StringUtils.isEmpty(etUnitCost.getText().toString())
        || etUnitCost.getText().toString().equals("0.0")
        || etUnitCost.getText().toString().equals("0.00")) {
      etUnitCost.setText(dUnitCost + "");
    }
  }

  @Override
  public void doBusiness() {}

  @Override
  public void initData(Bundle savedInstanceState) {}

  /**
   * A failed "photoUpdate" upload leaves the photo stored locally with no URL, so checkPhotos can
   * pick it up again later. The chain stops here, and onSubmitData is not called.
   */
  @Override
  public void showError(String tag) {
    if ("photoUpdate".equals(tag)) {
      this.getDialog().dismiss();
      if (photoIndex == -1) {
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(cameraPath);
        selectList.add(localMedia);
        adapterPhoto.notifyItemChanged(selectList.size() - 1, 0);
        if (selectList.size() < 2) {
          space.setVisibility(View.GONE);
        } else {
          space.setVisibility(View.VISIBLE);
        }
      } else {
        // The failed entry is replaced by a new LocalMedia that carries only the old local path.
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(selectList.get(photoIndex).getPath());
        selectList.set(photoIndex, localMedia);
        adapterPhoto.notifyItemChanged(photoIndex, 0);
      }

    }
  }

  /**
   * Photo results use only the first UploadBean, and a null or empty list is ignored. For an
   * existing entry, the URL is stored, the next pending photo is started, and once none are left
   * the host activity submits. For example, three local photos are uploaded at indexes 0, 1 and 2,
   * then onSubmitData runs.
   */
  @Override
  public void showResult(Object obj, String tag) {
    if ("photoUpdate".equals(tag)) {
      if (obj == null) {
        return;
      }
      List<UploadBean> uploadBeans = (List<UploadBean>) obj;
      if (uploadBeans.size() == 0) {
        return;
      }

      if (photoIndex != -1) {
        UploadBean uploadBean = uploadBeans.get(0);
        LocalMedia localMedia = selectList.get(photoIndex);
        localMedia.setPathUrl(uploadBean.getUrl());
        selectList.set(photoIndex, localMedia);
        adapterPhoto.notifyItemChanged(photoIndex, 0);
        boolean pending = false;
        for (int i = 0; i < selectList.size(); i++) {
          if (StringUtils.isEmpty(selectList.get(i).getPathUrl())
              && !StringUtils.isEmpty(selectList.get(i).getPath())) {
            photoIndex = i;
            handlePhoto(selectList.get(i).getPath());
            pending = true;
            break;
          }
        }
        if (!pending) {
          ((AddOilDriverActivity3) getActivity()).onSubmitData();
        }
      } else {
        // A new photo uploaded straight after compression is appended with only its URL and no
        // local path.
        UploadBean uploadBean = uploadBeans.get(0);
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPathUrl(uploadBean.getUrl());
        selectList.add(localMedia);
        adapterPhoto.notifyItemChanged(selectList.size() - 1, 0);
        if (selectList.size() < 2) {
          space.setVisibility(View.GONE);
        } else {
          space.setVisibility(View.VISIBLE);
        }
      }
    } else if (TextUtils.equals(ApiUrls.QUERY_FACILITY,tag)){
      List<FacilityInfoBean> facilityInfoBeans = (List<FacilityInfoBean>) obj;
      if(CollectionUtils.isNotEmpty(facilityInfoBeans)){
        if(getContext() != null && mySelectDialog != null){
          mySelectDialog.setData(facilityInfoBeans);
        }
        if(facilityInfoBean == null){
          facilityInfoBean = facilityInfoBeans.get(0);
        }
        if(facilityInfoBean != null){
          oilStationTextView.setText(StrUtil.getDefaultValue(facilityInfoBean.getFacilityName()));
          for (int i = 0; i < facilityInfoBeans.size(); i++) {
            FacilityInfoBean infoBean = facilityInfoBeans.get(i);
            if(TextUtils.equals(facilityInfoBean.getId(), infoBean.getId())){
              mySelectDialog.setSelectPosition(i);
              break;
            }
          }
        }
      }else{
        facilityInfoBean = null;
        oilStationTextView.setText("无可选加油站");
      }
    }
  }

  @Override
  protected IOilContract.Presenter initPresenter() {
    return new OilPresenter(getContext());
  }
}
