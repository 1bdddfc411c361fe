/*
 * Collects one driver refuel entry: odometer mileage, pump amount, discounted amount, unit price,
 * a computed fuel quantity, up to five photos and a chosen oil station. isStart sets up each
 * field's input filter and text watcher, then restores a saved record from Storage, then asks the
 * presenter for stations; the presenter answers through showResult and showError. The amount and
 * price watchers call calculateQuantity, and each pump amount edit is also copied into the
 * discounted field. The hosting AddOilDriverActivity3 reads values through the getters and drives
 * uploads through checkPhotos, which works through photos one at a time until onSubmitData is
 * called. Camera launch and result share cameraPath, photoUri and photoIndex.
 */
package com.obravik.home_module.ui.refuel.fragment.driver;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import decor.DecorViewHelper;
import toast.ToastUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.network_library.model.LocalMedia;
import com.yongchun.library.utils.FileUtils;
import com.yongchun.library.utils.PathUtil;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.ImageLubanUtil;
import com.obravik.common_library.utils.MyToastUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.permiss.UtilPermission;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.BottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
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

// 司机加油页面

public class MainBoxDriverFragment extends BaseFragment<IOilContract.Presenter> implements IOilContract.View, View.OnFocusChangeListener {
    /**
     * Odometer input. Its watcher tells the host activity to clear its mile check on every change.
     */
    @BindView(R.id.et_now_mile)
    EditText etNowMile;
    @BindView(R.id.et_oil_money)
    EditText etOilMoney;
    @BindView(R.id.et_oil_money_discounts)
    EditText etOilMoneyDiscounts;
    @BindView(R.id.et_unit_cost)
    EditText etUnitCost;
    /**
     * Display only; its text is written by calculateQuantity or restored from the saved record,
     * never typed.
     */
    @BindView(R.id.tv_oil_quantity)
    TextView tvOilQuantity;
    @BindView(R.id.img_now_mile)
    ImageView imgNowMile;
    @BindView(R.id.img_oil_money)
    ImageView imgOilMoney;
    @BindView(R.id.img_oil_money_discounts)
    ImageView imgOilMoneyDiscounts;
    /**
     * Underline views under the inputs; onFocusChange makes them 3 px on focus and 1 px otherwise.
     */
    @BindView(R.id.view_mile_tip)
    View viewMileTip;
    @BindView(R.id.view_oil_money)
    View viewOilMoney;
    @BindView(R.id.tv_money_tip)
    TextView tvMoneyTip;
    @BindView(R.id.tv_money_tip_discounts)
    TextView tvMoneyTipDiscounts;
    @BindView(R.id.view_cost_tip)
    View viewCostTip;
    @BindView(R.id.tv_cost_tip)
    TextView tvCostTip;
    @BindView(R.id.view_oil_money_discounts)
    View viewOilMoneyDiscounts;

    /**
     * Checkbox-style icon whose background shows isMileCheck; tapping it opens the confirm dialog
     * in dialogMile.
     */
    @BindView(R.id.iv_mile_check)
    ImageView iconMileCheck;
    @BindView(R.id.tv_mile_must)
    TextView tvMileMust;
    /**
     * Spacer shown only when the photo grid holds two or more entries, updated after every add or
     * delete.
     */
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    /**
     * Container of the mileage input, hidden together with the required marker when mileage is
     * switched off.
     */
    @BindView(R.id.fl_mile)
    FrameLayout flMile;


    // 若里程不选中，则不展示里程输入
    private boolean isMileCheck = true;
    // 记录优惠金额改变前的值
    private String beforeMoneyDiscounts = "";

    /**
     * Backing list of adapterPhoto, shared by reference. An entry with only a path is local; an
     * entry with a pathUrl has been uploaded.
     */
    List<LocalMedia> selectList;
    GridImageAdapter adapterPhoto;

    private String cameraPath = "";
    /**
     * -1 means the next compression or upload result is appended; any other value is the index of
     * an existing entry to replace. onActivityResult resets it to -1 and checkPhotos sets it to
     * the entry being uploaded.
     */
    int photoIndex = -1;
    /**
     * MediaStore row created before the camera starts on versions above Q; onActivityResult
     * resolves it back to a file path.
     */
    private Uri photoUri = null;


    private MySelectDialog mySelectDialog;
    /**
     * Currently chosen station. It comes from the saved record, a dialog pick or the first queried
     * station, and becomes null when the query returns nothing; getOilStateId and getOilStateTitle
     * give "" while it is null.
     */
    private FacilityInfoBean facilityInfoBean;

    @BindView(R.id.oilStationTextView)
    TextView oilStationTextView;


    /**
     * Order matters here because each setText goes through the registered filters and watchers.
     * Setting the pump amount copies it into the discounted field and recomputes quantity, so the
     * saved discount, price and quantity are written afterwards to overwrite those derived values.
     * Since the discount filter rejects input while the pump amount is empty, a saved discount is
     * dropped when the saved amount is empty.
     */
    private void checkRecord(CarAddOilRecordBean1 oilRecord1) {
        etNowMile.setText(oilRecord1.getMile());
        isMileCheck = oilRecord1.isCheckMile();
        etOilMoney.setText(oilRecord1.getOilMoney());
        etOilMoneyDiscounts.setText(oilRecord1.getOilMoneyDiscounts());
        etUnitCost.setText(oilRecord1.getUnitCost());
        tvOilQuantity.setText(oilRecord1.getOilQuantity());

        // Saved photos are appended to the list created in iniPhoto, so iniPhoto must have run
        // first.
        if (oilRecord1.getPhotos() != null) {
            selectList.addAll(oilRecord1.getPhotos());
            adapterPhoto.notifyDataSetChanged();
            if (selectList.size() < 2) {
                space.setVisibility(View.GONE);
            } else {
                space.setVisibility(View.VISIBLE);
            }
        }

        // Brings the icon, required marker and mileage frame in line with the restored flag.
        if (isMileCheck) {
            iconMileCheck.setBackground(getContext().getResources().getDrawable(R.mipmap.icon_cb_oil_check));
            tvMileMust.setVisibility(View.VISIBLE);
            flMile.setVisibility(View.VISIBLE);
        } else {
            iconMileCheck.setBackground(getContext().getResources().getDrawable(R.mipmap.icon_cb_oil_uncheck));
            tvMileMust.setVisibility(View.GONE);
            flMile.setVisibility(View.GONE);
        }

        String oilStationId = oilRecord1.getOwnOilStationId();
        String oilStateTitle = oilRecord1.getOwnOilStationTitle();
        // The station is restored only when both id and title are present; a restored station
        // stops showResult from defaulting to the first station in the list.
        if (!TextUtils.isEmpty(oilStationId) && !TextUtils.isEmpty(oilStateTitle)) {
            facilityInfoBean = new FacilityInfoBean();
            facilityInfoBean.setId(oilStationId);
            facilityInfoBean.setFacilityName(oilStateTitle);
            oilStationTextView.setText(oilStateTitle);
        }
    }

    private void configMile() {
        etNowMile.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        etNowMile.setOnFocusChangeListener(this);
        etNowMile.setLongClickable(false);

        // Watcher for mileage edits: it shows the clear button when there is text and switches
        // between a normal smaller style when empty and a bold larger style when filled.
        etNowMile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // After the style update, the host activity's setLegalMile(false) is called, so the
            // fragment must be hosted by AddOilDriverActivity3 or the cast fails.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    imgNowMile.setVisibility(View.VISIBLE);
                } else {
                    imgNowMile.setVisibility(View.GONE);
                }

                if (StringUtils.isEmpty(etNowMile.getText().toString())) {
                    etNowMile.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    etNowMile.setTextSize(TypedValue.COMPLEX_UNIT_PX, DecorViewHelper.getInstance().scaleSize(60));
                } else {
                    etNowMile.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    etNowMile.setTextSize(TypedValue.COMPLEX_UNIT_PX, DecorViewHelper.getInstance().scaleSize(80));
                }

                ((AddOilDriverActivity3) getActivity()).setLegalMile(false);
            }
        });
    }

    private void configMoney() {
        etOilMoney.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        etOilMoney.setOnFocusChangeListener(this);
        etOilMoney.setLongClickable(false);
        // The filter compares the whole inserted text against the field's current text, not
        // against dest, so its rules hold for single typed characters. Examples: typing "." into
        // an empty field gives "0."; typing "." into "12.5" is refused with a toast; typing "0" at
        // index 1 of "0" is refused, which blocks "00".
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String strOilMoney = etOilMoney.getText().toString();
                // A deletion also has an empty source, so returning "" here lets deletions through
                // while dropping whitespace-only inserts.
                if (source.toString().replaceAll("\\s", "").equals("")) {
                    return "";
                }
                if (StringUtils.isEmpty(strOilMoney) && ".".equals(source.toString())) {
                    return "0.";
                }

                if (source.toString().equals(".") && strOilMoney.contains(".")) {
                    MyToastUtils.showToastNoRepeat(getContext(), "只能有一个小数点");
                    return "";
                }

                if (strOilMoney.startsWith("0") && dstart == 1 && "0".equals(source.toString())) {
                    MyToastUtils.showToastNoRepeat(getContext(), "不能00开头");
                    return "";
                }
                return source;
            }
        };

        etOilMoney.setFilters(new InputFilter[]{filter});
        etOilMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A third decimal digit is removed by dropping the last character, for example
                // "12.345" becomes "12.34". The setText re-enters this watcher with the shortened
                // text, and that second pass does the copying and recalculation, which is why this
                // pass returns early.
                if (s.toString().contains(".")) {
                    String decimal = s.toString().substring(s.toString().lastIndexOf(".") + 1);
                    if (decimal.length() > 2) {
                        String afterDe = s.toString().subSequence(0, s.length() - 1).toString();
                        MyToastUtils.showToastNoRepeat(getContext(), "只能输入小数点后两位");
                        etOilMoney.setText(afterDe);
                        etOilMoney.setSelection(afterDe.length());
                        return;
                    }
                }
                if (s.length() > 0) {
                    imgOilMoney.setVisibility(View.VISIBLE);
                } else {
                    imgOilMoney.setVisibility(View.GONE);
                }
                // Same empty and filled styling as the mileage field.
                if (StringUtils.isEmpty(etOilMoney.getText().toString())) {
                    etOilMoney.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    etOilMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX, DecorViewHelper.getInstance().scaleSize(60));
                } else {
                    etOilMoney.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    etOilMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX, DecorViewHelper.getInstance().scaleSize(80));
                }

                // 同步优惠后
                etOilMoneyDiscounts.setText(etOilMoney.getText().toString());

                // Runs after the amount is copied into the discounted field, so any discount typed
                // earlier is replaced by the pump amount on each amount edit.
                calculateQuantity();
            }
        });
    }

    // 优惠后
    private void configMoneyDiscounts() {
        etOilMoneyDiscounts.setLongClickable(false);
        etOilMoneyDiscounts.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        etOilMoneyDiscounts.setOnFocusChangeListener(this);
        // Same decimal rules as the pump amount, plus a refusal with a toast while the pump amount
        // is still empty.
        etOilMoneyDiscounts.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String strDiscountsMoney = etOilMoneyDiscounts.getText().toString();
                if (source.toString().replaceAll("\\s", "").equals("")) {
                    return "";
                }
                if (StringUtils.isEmpty(etOilMoney.getText().toString())) {
                    MyToastUtils.showToastNoRepeat(getContext(), "请先输入油枪表金额");
                    return "";
                }
                if (StringUtils.isEmpty(strDiscountsMoney) && ".".equals(source.toString())) {
                    return "0.";
                }

                if (".".equals(source.toString()) && strDiscountsMoney.contains(".")) {
                    MyToastUtils.showToastNoRepeat(getContext(), "只能有一个小数点");
                    return "";
                }

                if (strDiscountsMoney.startsWith("0") && dstart == 1 && "0".equals(source.toString())) {
                    MyToastUtils.showToastNoRepeat(getContext(), "不能00开头");
                    return "";
                }
                return source;
            }
        }});

        // beforeTextChanged keeps the previous text so that afterTextChanged can put it back when
        // the new value is too large.
        etOilMoneyDiscounts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeMoneyDiscounts = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any exception here, such as a NumberFormatException from parseDouble, is caught
                // and ignored so the watcher does not throw out of the text change.
                try {
                    // Same two-decimal trimming as the pump amount, repeated through the
                    // re-entrant watcher call.
                    if (s.toString().contains(".")) {
                        String decimal = s.toString().substring(s.toString().lastIndexOf(".") + 1);
                        if (decimal.length() > 2) {
                            MyToastUtils.showToastNoRepeat(getContext(), "只能输入小数点后两位");

                            String afterDe = s.toString().subSequence(0, s.length() - 1).toString();
                            etOilMoneyDiscounts.setText(afterDe);
                            etOilMoneyDiscounts.setSelection(afterDe.length());
                            return;
                        }
                    }

                    // Example: with a pump amount of 100, typing 150 shows a toast and restores
                    // the previous discount; that setText re-enters this watcher with the old
                    // value, which then passes the check. An equal value, such as the copied pump
                    // amount, is accepted.
                    if (!StringUtils.isEmpty(etOilMoney.getText().toString())) {
                        double fillAfterFloat = Double.parseDouble(etOilMoney.getText().toString());

                        if (!StringUtils.isEmpty(etOilMoneyDiscounts.getText().toString())) {
                            double discountsMoneyFloat = Double.parseDouble(etOilMoneyDiscounts.getText().toString());

                            if (discountsMoneyFloat > fillAfterFloat) {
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

                    if (StringUtils.isEmpty(etOilMoneyDiscounts.getText().toString())) {
                        etOilMoneyDiscounts.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                        etOilMoneyDiscounts.setTextSize(TypedValue.COMPLEX_UNIT_PX, DecorViewHelper.getInstance().scaleSize(60));
                    } else {
                        etOilMoneyDiscounts.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                        etOilMoneyDiscounts.setTextSize(TypedValue.COMPLEX_UNIT_PX, DecorViewHelper.getInstance().scaleSize(80));
                    }

                    // Keeps the cursor at the end after accepted edits, including text copied in
                    // from the pump amount.
                    etOilMoneyDiscounts.setSelection(etOilMoneyDiscounts.getText().toString().length());
                } catch (Exception e) {

                }

            }
        });
    }

    /**
     * The quantity view only switches style, since its text is set by calculateQuantity or by
     * checkRecord.
     */
    private void configQuantity() {
        tvOilQuantity.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        tvOilQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(tvOilQuantity.getText().toString())) {
                    tvOilQuantity.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    tvOilQuantity.setTextSize(TypedValue.COMPLEX_UNIT_PX, DecorViewHelper.getInstance().scaleSize(60));
                } else {
                    tvOilQuantity.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    tvOilQuantity.setTextSize(TypedValue.COMPLEX_UNIT_PX, DecorViewHelper.getInstance().scaleSize(80));
                }
            }
        });
    }

    private void configUnitCost() {
        etUnitCost.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        etUnitCost.setOnFocusChangeListener(this);
        etUnitCost.setLongClickable(false);
        // Same rules as the pump amount filter: "." on empty becomes "0.", a second dot is refused
        // and a leading "00" is refused.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String strUnitCost = etUnitCost.getText().toString();
                if (source.toString().replaceAll("\\s", "").equals("")) {
                    return "";
                }
                if (StringUtils.isEmpty(strUnitCost) && ".".equals(source.toString())) {
                    return "0.";
                }

                if (source.toString().equals(".") && strUnitCost.contains(".")) {
                    MyToastUtils.showToastNoRepeat(getContext(), "只能有一个小数点");
                    return "";
                }

                if (strUnitCost.startsWith("0") && dstart == 1 && "0".equals(source.toString())) {
                    MyToastUtils.showToastNoRepeat(getContext(), "不能00开头");
                    return "";
                }
                return source;
            }
        };

        etUnitCost.setFilters(new InputFilter[]{filter});
        etUnitCost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A third decimal digit is trimmed in the same way, and the re-entrant call then
                // restyles the field and recalculates quantity.
                if (s.toString().contains(".")) {
                    String decimal = s.toString().substring(s.toString().lastIndexOf(".") + 1);
                    if (decimal.length() > 2) {
                        MyToastUtils.showToastNoRepeat(getContext(), "只能输入小数点后两位");

                        String afterDe = s.toString().subSequence(0, s.length() - 1).toString();
                        etUnitCost.setText(afterDe);
                        etUnitCost.setSelection(afterDe.length());
                        return;
                    }
                }
                if (StringUtils.isEmpty(etUnitCost.getText().toString())) {
                    etUnitCost.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    etUnitCost.setTextSize(TypedValue.COMPLEX_UNIT_PX, DecorViewHelper.getInstance().scaleSize(60));
                } else {
                    etUnitCost.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    etUnitCost.setTextSize(TypedValue.COMPLEX_UNIT_PX, DecorViewHelper.getInstance().scaleSize(80));
                }
                // Each accepted price change updates the quantity immediately.
                calculateQuantity();
            }
        });

        // Returning false from onCreateActionMode stops the text selection action bar from
        // opening, so copy and paste are not offered for the price field.
        etUnitCost.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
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
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
    }


    /**
     * Inserts a JPEG entry with a millisecond timestamp name into MediaStore and returns its uri
     * for use as the camera output. RELATIVE_PATH is only supported from Android Q onward, and
     * this is only called in the branch above Q; insert can return null.
     */
    private Uri createImageUri() {
        long time = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "/IMG_" + time + ".jpg");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Pictures");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/JPEG");

        return getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

    }

    /**
     * Plain factory; no arguments are passed to the fragment.
     */
    public static MainBoxDriverFragment getInstance() {
        MainBoxDriverFragment fragment = new MainBoxDriverFragment();
        return fragment;
    }

    @Override
    protected IOilContract.Presenter initPresenter() {
        return new OilPresenter(this.getContext());
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_add_oil_main_box_driver;
    }

    @Override
    public void initView(Bundle view, View rootView) {
        // Registers the fragment as the station label's click listener; onWidgetClick handles that
        // id.
        oilStationTextView.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void isStart() {
        // The photo list and adapter must exist before checkRecord adds saved photos. The watchers
        // must be registered before the record is restored so that restored values restyle their
        // fields, and the station dialog must exist before the query result arrives.
        iniPhoto(); // 附件初始化
        configMile();
        configMoney();
        configMoneyDiscounts();
        configUnitCost();
        configQuantity();


        initOilStationDialog();


        // 获取司机记录
        CarAddOilRecordBean1 oilRecord1 = Storage.getInstance().getOilRecord1();
        if (oilRecord1 != null) {
            checkRecord(oilRecord1);
        }

        // 查询出油归属加油站
        Map<String, Object> params = new HashMap<>();
        // The query parameters are passed to the presenter unchanged; the answer comes back in
        // showResult under the FACILITY_QUERY action.
        params.put("type", "7");
        params.put("isGetAll", true);
        mPresenter.queryFacility(params, ApiUrls.FACILITY_QUERY);
    }

    private void iniPhoto() {
        // An existing list, for example one created earlier by getSelectList, is reused so the
        // adapter and the host share one instance.
        if (selectList == null) {
            selectList = new ArrayList<>();
        }
        // Three-column grid with scrolling turned off, so the photos sit inside the page's own
        // scroll.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 3,
                GridLayoutManager.VERTICAL, false);
        manager.setScrollEnabled(false);
        rvPhoto.setLayoutManager(manager);

        // The add tile asks for camera permission and opens the camera only once it is granted;
        // fast repeat taps are ignored.
        adapterPhoto = new GridImageAdapter(getContext(), selectList, () -> {
            if (NoDoubleClickUtils.isDoubleClick()) return;
            UtilPermission.requestPermission(getContext(), getResources().getString(R.string.permission_camera),
                    () -> {
                        toAndroidCamera();
                    }, PermissionData.Group.CAMERA);
        });
        // Limits the grid to five photos.
        adapterPhoto.setSelectMax(5);
        rvPhoto.setAdapter(adapterPhoto);

        //点击事件
        adapterPhoto.setOnItemClickListener((position, v) -> {
            if (NoDoubleClickUtils.isDoubleClick()) return;
            if (selectList.size() > 0) {
                new CommonImageDialog(getContext(), selectList, position).show();
            }
        });
        // Deletion is applied by the adapter; here only the spacer is updated for the new size.
        adapterPhoto.setOnDelClickListener(position -> {
            if (selectList.size() < 2) {
                space.setVisibility(View.GONE);
            } else {
                space.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initOilStationDialog() {
        // Single choice without search; a pick replaces facilityInfoBean and the label. The
        // listener's view argument is indexed as a list and checked with instanceof before the
        // cast.
        mySelectDialog = new MySelectDialog<FacilityInfoBean>(getContext());
        mySelectDialog.setSearchShow(false);
        mySelectDialog.setMultipleChoice(false);
        mySelectDialog.setOnItemClickListener((adapter, view, position) -> {
            if (view.get(position) instanceof FacilityInfoBean) {
                facilityInfoBean = (FacilityInfoBean) view.get(position);
                oilStationTextView.setText(StrUtil.getDefaultValue(facilityInfoBean.getFacilityName()));
            }
        });
    }

    // 计算加油量
    public void calculateQuantity() {
        // Quantity is the pump amount divided by the unit price, rounded half-up to two places.
        // Example: 100 / 7.35 = 13.605... gives "13.61". The discounted amount is not used. An
        // empty value or the exact text "0.0" in either field clears the result; a price such as
        // "0" reaches the division, which throws ArithmeticException, and the catch clears the
        // result.
        try {
            if (!StringUtils.isEmpty(etOilMoney.getText().toString()) && !etOilMoney.getText().toString().equals("0.0")) {
                if (!StringUtils.isEmpty(etUnitCost.getText().toString()) && !etUnitCost.getText().toString().equals("0.0")) {
                    String quantity = new BigDecimal(etOilMoney.getText().toString())
                            .divide(new BigDecimal(etUnitCost.getText().toString()), 2, BigDecimal.ROUND_HALF_UP) + "";
                    tvOilQuantity.setText(quantity);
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
     * Read by the host to decide whether mileage is required.
     */
    public boolean isMileCheck() {
        return isMileCheck;
    }

    /**
     * These views are exposed so the host can read or change them directly.
     */
    public EditText getEtNowMile() {
        return etNowMile;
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
     * Focus styling for each input: on focus the underline is 3 px in the highlight color and the
     * tip text takes the same color; on losing focus it goes back to 1 px grey. The mileage field
     * only changes its underline. The underline views must sit in a LinearLayout for the
     * LayoutParams cast to work.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int id = v.getId();
        if (id == R.id.et_now_mile) {
            if (hasFocus) {
                viewMileTip.setBackgroundColor(getResources().getColor(R.color.base_color_75D126));
                LinearLayout.LayoutParams viewParams = (LinearLayout.LayoutParams) viewMileTip.getLayoutParams();
                viewParams.height = 3;
                viewMileTip.setLayoutParams(viewParams);
            } else {
                viewMileTip.setBackgroundColor(getResources().getColor(R.color.base_color_e6e6e6));
                LinearLayout.LayoutParams viewParams = (LinearLayout.LayoutParams) viewMileTip.getLayoutParams();
                viewParams.height = 1;
                viewMileTip.setLayoutParams(viewParams);
            }
        } else if (id == R.id.et_oil_money) {
            if (hasFocus) {
                tvMoneyTip.setTextColor(getResources().getColor(R.color.base_color_75D126));
                viewOilMoney.setBackgroundColor(getResources().getColor(R.color.base_color_75D126));
                LinearLayout.LayoutParams viewParams = (LinearLayout.LayoutParams) viewOilMoney.getLayoutParams();
                viewParams.height = 3;
                viewOilMoney.setLayoutParams(viewParams);
            } else {
                tvMoneyTip.setTextColor(getResources().getColor(R.color.base_color_999999));
                viewOilMoney.setBackgroundColor(getResources().getColor(R.color.base_color_e6e6e6));
                LinearLayout.LayoutParams viewParams = (LinearLayout.LayoutParams) viewOilMoney.getLayoutParams();
                viewParams.height = 1;
                viewOilMoney.setLayoutParams(viewParams);
            }
        } else if (id == R.id.et_oil_money_discounts) {
            if (hasFocus) {
                tvMoneyTipDiscounts.setTextColor(getResources().getColor(R.color.base_color_75D126));
                viewOilMoneyDiscounts.setBackgroundColor(getResources().getColor(R.color.base_color_75D126));
                LinearLayout.LayoutParams viewParams = (LinearLayout.LayoutParams) viewOilMoneyDiscounts.getLayoutParams();
                viewParams.height = 3;
                viewOilMoneyDiscounts.setLayoutParams(viewParams);
            } else {
                tvMoneyTipDiscounts.setTextColor(getResources().getColor(R.color.base_color_999999));
                viewOilMoneyDiscounts.setBackgroundColor(getResources().getColor(R.color.base_color_e6e6e6));
                LinearLayout.LayoutParams viewParams = (LinearLayout.LayoutParams) viewOilMoneyDiscounts.getLayoutParams();
                viewParams.height = 1;
                viewOilMoneyDiscounts.setLayoutParams(viewParams);
            }
        } else if (id == R.id.et_unit_cost) {
            if (hasFocus) {
                tvCostTip.setTextColor(getResources().getColor(R.color.base_color_75D126));
                viewCostTip.setBackgroundColor(getResources().getColor(R.color.base_color_75D126));
                LinearLayout.LayoutParams viewParams = (LinearLayout.LayoutParams) viewCostTip.getLayoutParams();
                viewParams.height = 3;
                viewCostTip.setLayoutParams(viewParams);
                // On focus the whole price is selected so typing replaces it. Setting the same
                // text again runs the filter and watcher once more, which recalculates the
                // quantity.
                etUnitCost.setSelectAllOnFocus(true);
                etUnitCost.setText(etUnitCost.getText().toString());
                etUnitCost.selectAll();
                etUnitCost.setHighlightColor(getResources().getColor(R.color.base_color_75D126));

            } else {
                tvCostTip.setTextColor(getResources().getColor(R.color.base_color_999999));
                viewCostTip.setBackgroundColor(getResources().getColor(R.color.base_color_e6e6e6));
                LinearLayout.LayoutParams viewParams = (LinearLayout.LayoutParams) viewCostTip.getLayoutParams();
                viewParams.height = 1;
                viewCostTip.setLayoutParams(viewParams);
            }
        }
    }

    // 单价栏按钮点击选中
    @OnClick(R.id.et_unit_cost)
    void onCostInput() {
        // A click on a field that already has focus fires no focus change, so the click selects
        // all again, but only when there is a price.
        if (!StringUtils.isEmpty(etUnitCost.getText().toString())) {
            etUnitCost.setSelectAllOnFocus(true);
            etUnitCost.setText(etUnitCost.getText().toString());
            etUnitCost.selectAll();
            etUnitCost.setHighlightColor(getResources().getColor(R.color.base_color_75D126));
        }
    }

    @OnClick({R.id.img_now_mile, R.id.img_oil_money, R.id.img_oil_money_discounts})
    void getImgClose(View view) {
        // Clear buttons for the three inputs. Clearing a field through setText also runs its
        // watcher, so clearing the pump amount clears the discounted field as well.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        int id = view.getId();
        if (id == R.id.img_now_mile) {
            imgNowMile.setVisibility(View.GONE);
            etNowMile.setText("");
        } else if (id == R.id.img_oil_money) {
            imgOilMoney.setVisibility(View.GONE);
            etOilMoney.setText("");
            tvOilQuantity.setText("");

        } else if (id == R.id.img_oil_money_discounts) {
            imgOilMoneyDiscounts.setVisibility(View.GONE);
            etOilMoneyDiscounts.setText("");
        }
    }

    @OnClick(R.id.iv_mile_check)
    public void onMileCheck() {
        // Mileage is not toggled directly; the change happens only when the dialog is confirmed.
        dialogMile();
    }

    /**
     * Cuts a value to two digits after the first dot, for example "3.14159" becomes "3.14"; values
     * with two or fewer decimals are left unchanged.
     */
    public void checkDecimals(EditText view) {
        String s = view.getText().toString();
        if (s.contains(".")) {
            String decimals = s.substring(s.indexOf(".") + 1);
            if (decimals.length() > 2) {
                view.setText(s.substring(0, s.indexOf(".") + 3));
            }
        }
    }

    private void dialogMile() {
        PubDialog dialog = new PubDialog(getContext());
        dialog.setMessage("无里程表车辆，可选择关闭里程输入选项。请确认您的车辆是否有里程表。");
        dialog.setConfirm("确定");
        dialog.setCancel("取消");
        dialog.setConfirmCallback(() -> {

            // The branch reads the old flag, and the flip below follows it, so the UI shows the
            // new state before the flag changes.
            if (isMileCheck) {
                iconMileCheck.setBackground(getContext().getResources().getDrawable(R.mipmap.icon_cb_oil_uncheck));
                tvMileMust.setVisibility(View.GONE);
                flMile.setVisibility(View.GONE);
            } else {
                iconMileCheck.setBackground(getContext().getResources().getDrawable(R.mipmap.icon_cb_oil_check));
                tvMileMust.setVisibility(View.VISIBLE);
                flMile.setVisibility(View.VISIBLE);
            }
            isMileCheck = !isMileCheck;
            dialog.cancel();
        });
        dialog.setCancelCallback(() -> {
            dialog.cancel();
        });
        dialog.show();
    }

    private void toAndroidCamera() {
        // Up to Q the photo goes to a file from FileUtils, whose path is kept in cameraPath for
        // onActivityResult. Above Q it goes to a MediaStore uri kept in photoUri. Both use request
        // code 67.
        if (!(Build.VERSION.SDK_INT > Build.VERSION_CODES.Q)) {
            try {
                File file = FileUtils.createCameraFile(getContext());
                cameraPath = file.getPath();
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                PackageManager mPackageManager = getContext().getPackageManager();
                // Only camera activities from system apps are used, and only the first one found;
                // if none is found nothing is launched and no message is shown.
                List<ResolveInfo> mListResolveInfo = mPackageManager.queryIntentActivities(cameraIntent, 0);
                if (mListResolveInfo != null && mListResolveInfo.size() > 0) {
                    for (ResolveInfo mResolveInfo : mListResolveInfo) {
                        if ((mResolveInfo.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {

                            //系统应用
                            String packageName = mResolveInfo.activityInfo.packageName;
                            String className = mResolveInfo.activityInfo.name;
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.setComponent(new ComponentName(packageName, className));

                            // The write grant lets the camera app write to the provider uri passed
                            // as EXTRA_OUTPUT.
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                                //指定文件生成的目录为Picture。这样图片可以正常传回
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                            } else {
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtil.getUriForFile(getContext(), file));
                            }
                            // 拍照请求码
                            startActivityForResult(intent, 67);
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                ToastUtils.show("fragment跳转系统异常：" + e.toString() + ":" + e.getMessage());
                e.printStackTrace();
            }
        } else {
            try {
                // photoUri must be set before launch, because onActivityResult reads it to find
                // the saved image.
                photoUri = createImageUri();
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                //指定文件生成的目录为Picture。这样图片可以正常传回
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

                cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // 拍照请求码
                startActivityForResult(cameraIntent, 67);
            } catch (Exception e) {
                ToastUtils.show("跳转系统异常：" + e.toString() + ":" + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Used by checkPhotos to upload a photo that is already in the list. It compresses on a new
     * thread. Offline, the compressed path is stored in place, or appended when photoIndex is -1.
     * Online, it uploads through uploadPhoto with the action "photoUpdate", whose result arrives
     * in showResult or showError. It shows no progress dialog itself but dismisses the base dialog
     * on failure.
     */
    public void handlePhoto(String path) {
        if (StringUtils.isEmpty(path)) {
            ToastUtils.show("图片地址为空!");
            getDialog().dismiss();
            return;
        }
        new Thread(() -> {
            ImageLubanUtil.lubanImageZIP(getContext(), path, new ImageLubanUtil.LubanCallbackLisener() {
                @Override
                public void onSuccess(File file) {
                    if (file != null && !StringUtils.isEmpty(file.getPath())) {
                        // 判断有网无网
                        if (!NetworkUtils.isConnected()) {
                            // Offline, the entry keeps only a local path, so a later checkPhotos
                            // will pick it up again for upload.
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
                            RequestBody file1 = RequestBody.create(MediaType.parse("image/*"), file);
                            MultipartBody.Part photo = MultipartBody.Part.createFormData("photourl", file.getName(), file1);
                            mPresenter.uploadPhoto(photo, "photoUpdate");
                        }
                    } else {
                        ToastUtils.show("压缩图片为空!");
                        getDialog().dismiss();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    getDialog().dismiss();
                    ToastUtils.show(getContext().getResources().getString(R.string.zip_exception));
                }
            });

        }).start();
    }

    /**
     * Used for new captures and picked images, which are always appended because onActivityResult
     * sets photoIndex to -1 first. It shows a compress dialog, dismisses it when compression
     * finishes, then stores the photo locally when offline or uploads it through uploadPhotos
     * under the same "photoUpdate" action.
     */
    private void handlePhotos(String path) {
        if (StringUtils.isEmpty(path)) {
            getDialog().dismiss();
            ToastUtils.show("图片地址为空!");
            return;
        }
        getDialog(getString(R.string.dialog_compress)).show();
        new Thread(() -> {
            ImageLubanUtil.lubanImageZIP(getContext(), path, new ImageLubanUtil.LubanCallbackLisener() {
                @Override
                public void onSuccess(File file) {
                    getDialog().dismiss();
                    if (file == null || StringUtils.isEmpty(file.getPath())) {
                        ToastUtils.show("压缩图片为空!");
                        getDialog().dismiss();
                        return;
                    }
                    // Without a network the compressed file path is added as a local entry,
                    // leaving its upload to checkPhotos at submit time.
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
                        RequestBody file1 = RequestBody.create(MediaType.parse("image/*"), file);
                        MultipartBody.Part photo = MultipartBody.Part.createFormData("photourl", file.getName(), file1);
                        mPresenter.uploadPhotos(photo, "photoUpdate");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    getDialog().dismiss();
                    ToastUtils.show(getContext().getResources().getString(R.string.zip_exception) + e.getMessage());
                }
            });

        }).start();
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void showResult(Object response, String action) {
        // The upload URL is taken from the first element only; a null or empty response leaves the
        // list unchanged.
        if ("photoUpdate".equals(action)) {
            if (response == null) return;
            List<UploadBean> uploadBeans = (List<UploadBean>) response;
            if (uploadBeans.size() == 0) return;
            // A new photo is appended as an uploaded entry that has only a pathUrl.
            if (photoIndex == -1) {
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
            } else {
                // Replacing an entry keeps its local path and adds the URL, so checkPhotos no
                // longer picks it. Example: with entries [uploaded, local B, local C], checkPhotos
                // uploads B; this branch stores B's URL and calls checkPhotos, which uploads C;
                // after C, checkPhotos returns true and the host's onSubmitData runs.
                UploadBean uploadBean = uploadBeans.get(0);
                LocalMedia localMedia = selectList.get(photoIndex);
                localMedia.setPathUrl(uploadBean.getUrl());
                selectList.set(photoIndex, localMedia);
                adapterPhoto.notifyItemChanged(photoIndex, 0);

                // 判断是否还有未上传附件
                if (checkPhotos()) {
                    // 无未上传
                    ((AddOilDriverActivity3) getActivity()).onSubmitData();
                }
            }
        } else if (TextUtils.equals(ApiUrls.FACILITY_QUERY, action)) {
            // Station list: it fills the dialog, falls back to the first station when none is
            // chosen, shows the name and marks the chosen station's position in the dialog. The
            // return inside the loop ends the method at the first id match.
            List<FacilityInfoBean> list = (List<FacilityInfoBean>) response;
            if (CollectionUtils.isNotEmpty(list)) {
                if (getContext() != null && mySelectDialog != null)
                    mySelectDialog.setData(list);

                if (facilityInfoBean == null) {
                    facilityInfoBean = list.get(0);
                }

                if (facilityInfoBean != null) {
                    oilStationTextView.setText(StrUtil.getDefaultValue(facilityInfoBean.getFacilityName()));

                    // 更新当前选择的加油站
                    for (int i = 0; i < list.size(); i++) {
                        FacilityInfoBean tripBean = list.get(i);
                        if (TextUtils.equals(facilityInfoBean.getId(), tripBean.getId())) {
                            mySelectDialog.setSelectPosition(i);
                            return;
                        }
                    }
                }

            } else {
                // An empty result clears the choice and shows the no-station text, which the
                // getters then turn into "".
                facilityInfoBean = null;
                oilStationTextView.setText("无可选加油站");
            }


        }
    }

    /**
     * 设置是否选中里程表标识，首次加载且有加油记录时以记录为准
     */
    public void setMileCheck(boolean check) {
        // Returns early when the fragment is detached. On the first load (the host's load count is
        // 1) with a saved record, the record's flag wins over the argument; otherwise the argument
        // is used. Both paths update the icon, required marker and mileage frame.
        if (getContext() == null) return;
        int loadCount = ((AddOilDriverActivity3) getActivity()).getLoadCount();
        CarAddOilRecordBean1 oilRecord1 = Storage.getInstance().getOilRecord1();
        if (loadCount == 1 && oilRecord1 != null) {
            isMileCheck = oilRecord1.isCheckMile();
            if (isMileCheck) {
                iconMileCheck.setBackground(ContextCompat.getDrawable(requireContext(), R.mipmap.icon_cb_oil_check));
                tvMileMust.setVisibility(View.VISIBLE);
                flMile.setVisibility(View.VISIBLE);
            } else {
                iconMileCheck.setBackground(ContextCompat.getDrawable(requireContext(), R.mipmap.icon_cb_oil_uncheck));
                tvMileMust.setVisibility(View.GONE);
                flMile.setVisibility(View.GONE);
            }
        } else {
            isMileCheck = check;
            // 根据传入的状态，设置选中里程表标识
            if (check) {
                iconMileCheck.setBackground(ContextCompat.getDrawable(requireContext(), R.mipmap.icon_cb_oil_check));
                tvMileMust.setVisibility(View.VISIBLE);
                flMile.setVisibility(View.VISIBLE);
            } else {
                iconMileCheck.setBackground(ContextCompat.getDrawable(requireContext(), R.mipmap.icon_cb_oil_uncheck));
                tvMileMust.setVisibility(View.GONE);
                flMile.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only the hint changes; the value passed in is shown as text and the typed mileage is left
     * alone.
     */
    public void setEtNowMile(int loadCount) {
        if (etNowMile == null) return;
        etNowMile.setHint(loadCount + "");
    }

    /**
     * The price always becomes the hint, and it also fills the field when that is empty, "0.0" or
     * "0.00". For example 7.35 gives "7.35", and the setText runs the watcher, which recalculates
     * the quantity.
     */
    public void setEtUnitCost(double price) {
        if (etUnitCost == null) return;
        etUnitCost.setHint(price + "");
        if (StringUtils.isEmpty(etUnitCost.getText().toString())
                || etUnitCost.getText().toString().equals("0.0")
                || etUnitCost.getText().toString().equals("0.00")) {
            etUnitCost.setText(price + "");
        }
    }

    @OnClick(R.id.tv_add_oil_img)
    void onImageExample() {
        // 展示参考样例
        List<LocalMedia> images = new ArrayList<>();
        // Shows one bundled example image in a preview dialog; the final false is passed through
        // to CommonImageDialog.
        images.add(new LocalMedia(R.mipmap.icon_example_addoil_big, "", "", ""));
        new CommonImageDialog(getContext(), images, 0, false).show();
    }

    @Override
    public void showResult(Object baseResp) {

    }

    @Override
    public void showError(String action) {
        // On a failed upload the photo stays local. When appending, the new entry uses cameraPath,
        // the path from the last camera result. When replacing, a new entry takes over only the
        // old path, so any other fields of the old entry are not carried over.
        if ("photoUpdate".equals(action)) {
            getDialog().dismiss();
            LocalMedia localMedia = new LocalMedia();
            if (photoIndex == -1) {
                localMedia.setPath(cameraPath);
                selectList.add(localMedia);
                adapterPhoto.notifyItemChanged(selectList.size() - 1, 0);
                if (selectList.size() < 2) {
                    space.setVisibility(View.GONE);
                } else {
                    space.setVisibility(View.VISIBLE);
                }
            } else {
                LocalMedia localMedia2 = selectList.get(photoIndex);
                localMedia.setPath(localMedia2.getPath());
                selectList.set(photoIndex, localMedia);
                adapterPhoto.notifyItemChanged(photoIndex, 0);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, including a cancelled camera.
        if (resultCode == Activity.RESULT_OK) {
            // Request 66 carries a list of paths under "outputList"; only the first path is used,
            // and it is always appended.
            if (requestCode == 66) {
                //图片or视频回调返回
                List<String> paths = (List<String>) data.getSerializableExtra("outputList");
                if (paths == null || paths.size() == 0) return;
                photoIndex = -1;
                handlePhotos(paths.get(0));
            } else if (requestCode == 67) {
                //拍照完成回调返回
                photoIndex = -1;
                // Above Q the photo was written to photoUri, so its file path is resolved from
                // that uri; up to Q the path stored at launch in cameraPath is used and the album
                // is told to refresh.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    try {
                        cameraPath = PathUtil.getRealPathFromUriAboveApiAndroidK(getContext(), photoUri);
                    } catch (Exception e) {
                        ToastUtils.show("onActivityResult--->大于10方法异常：" + e.toString() + ":" + e.getMessage());
                        e.printStackTrace();
                    }
                    if (cameraPath == null) {
                        ToastUtils.show("图片cameraPath为空");
                    } else {
                        handlePhotos(cameraPath);
                    }
                } else {
                    try {
                        handlePhotos(cameraPath);
                        if (cameraPath != null) {
                            //通知媒体库更新文件夹
                            BottomChooseDialog.noticeAlbum(getContext(), null);
                        }
                    } catch (Exception e) {
                        ToastUtils.show("onActivityResult--->小于10方法异常：" + e.toString() + ":" + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Finds the first entry that has a local path but no uploaded URL, records its index in
     * photoIndex and starts its upload, returning false. It returns true when no entry needs
     * uploading, including an empty list. The upload result calls this method again through
     * showResult, so a chain of calls works through the list one entry at a time.
     */
    public boolean checkPhotos() {
        for (int i = 0; i < selectList.size(); i++) {
            if (StringUtils.isEmpty(selectList.get(i).getPathUrl()) && !StringUtils.isEmpty(selectList.get(i).getPath())) {
                photoIndex = i;
                handlePhoto(selectList.get(i).getPath());
                return false;
            }
        }
        return true;
    }

    /**
     * These getters return "" while the views are not bound, so the host can call them before or
     * after the view exists.
     */
    public String getStrNowMile() {
        return etNowMile != null && etNowMile.getText() != null ? etNowMile.getText().toString() : "";
    }

    public String getStrOilMoney() {
        return etOilMoney != null && etOilMoney.getText() != null ? etOilMoney.getText().toString() : "";
    }

    public String getStrOilMoneyDiscounts() {
        return etOilMoneyDiscounts != null && etOilMoneyDiscounts.getText() != null ? etOilMoneyDiscounts.getText().toString() : "";
    }

    public String getStrUnitCost() {
        return etUnitCost != null && etUnitCost.getText() != null ? etUnitCost.getText().toString() : "";
    }

    public String getStrOilQuantity() {
        return tvOilQuantity != null && tvOilQuantity.getText() != null ? tvOilQuantity.getText().toString() : "";
    }

    /**
     * Creates the list lazily so the host gets a non-null list before iniPhoto runs; iniPhoto then
     * reuses the same instance.
     */
    public List<LocalMedia> getSelectList() {
        if (selectList == null) {
            selectList = new ArrayList<>();
        }
        return selectList;
    }

    @Override
    public void onWidgetClick(View view) {
        // 切换加油站
        if (view.getId() == R.id.oilStationTextView) {
            // The dialog opens only after the station query has filled it; otherwise a toast says
            // that no station is available.
            if (mySelectDialog != null && CollectionUtils.isNotEmpty(mySelectDialog.getData())) {
                mySelectDialog.show();
            } else {
                ToastUtils.show("无可选加油站");
            }
        }
    }


    /**
     * Both getters return "" when no station is chosen or the query returned none.
     */
    public String getOilStateId() {
        return facilityInfoBean != null ? facilityInfoBean.getId() : "";
    }

    public String getOilStateTitle() {
        return facilityInfoBean != null ? facilityInfoBean.getFacilityName() : "";
    }
}
