/*
 * Runs the fuel-entry form inside AddOilManageActivity4, which covers mileage, payable amount,
 * paid amount, unit price, a computed fuel quantity, a photo grid and a fuel-station picker. Input
 * filters and text watchers limit each amount to two decimals, copy the payable amount into the
 * paid field, and recompute quantity as payable divided by unit price. Photos come from a camera
 * route, an image selector or EventBus events. They are compressed, uploaded through the presenter
 * and kept in selectList as local paths, uploaded URLs or both; photoIndex decides whether a
 * result appends or replaces. check() returns 0, 1 or 2 for an untouched, invalid or valid form.
 * checkPhotos() and showResult then upload local-only photos one by one before the activity's
 * onSubmitData.
 */
package com.obravik.home_module.ui.refuel.fragment.manage;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageOilAdapter;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.MyToaster;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PersonnelRouterHelper;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.CommonMySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.refuel.presenter.IOilContract;
import com.obravik.home_module.ui.refuel.presenter.OilPresenter;
import com.obravik.home_module.ui.refuel.view.manage.AddOilManageActivity4;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.AddOilPhotoTypeBean;
import com.obravik.network_library.model.CarAddOilRecordBean1;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.upload.UploadOcrBean;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;
import com.obravik.photo.model.MediaScannerConnectionUtils;
import com.obravik.photo.utils.PathUtil;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import com.bumptech.glide.request.RequestOptions;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.ThreadMode;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import androidx.core.content.ContextCompat;

/**
 * Implements IOilContract.View so presenter results come back through showResult and showError,
 * and OnFocusChangeListener so the amount labels recolour on focus. Several methods cast
 * getActivity() to AddOilManageActivity4 and call its mile-flag, load-count and submit methods, so
 * the fragment depends on being hosted by that activity.
 */
public class MainBoxManageFragment extends BaseFragment<IOilContract.Presenter> implements IOilContract.View, View.OnFocusChangeListener {
    
    FrameLayout flMile;              // 车辆里程布局
    EditText etNowMile;               // 车辆里程-编辑框
    TextView tvMileMust;              // 车辆里程-是否必输
    ImageView imgNowMile;             // 车辆里程-删除按钮
    /**
     * Only a view whose background is swapped between checked and unchecked icons, not a CheckBox.
     * The real state lives in isMileCheck, and every place that changes the flag also sets this
     * background, the required star and the mileage field visibility.
     */
    ImageView iconMileCheck;          // 无里程表车辆选择
    EditText etUnitCost;              // 加油单价/L-编辑框
    TextView tvCostTip;               // 加油单价/L-标签
    ImageView imageExample;           // 表格示例
    TextView tipsTextView;            // 提示文字
    /**
     * Display-only result of calculateQuantity, or a cached value from checkRecord; check() reads
     * its text as the fuel quantity.
     */
    TextView tvOilQuantity;           // 加油量
    ImageView imgOilMoney;            // 车辆应付金额删除按钮
    ImageView imgOilMoneyDiscounts;   // 车辆实付金额删除按钮
    ImageView imgUnitCost;            // 单价删除按钮
    EditText etOilMoney;              // 车辆应付金额-编辑框
    TextView tvMoneyTip;              // 车辆应付金额-标签
    EditText etOilMoneyDiscounts;     // 车辆实付金额-编辑框
    TextView tvMoneyTipDiscounts;     // 车辆实付金额-标签
    RecyclerView rvPhoto;             // 照片列表
    /**
     * Shown once the photo list has two or more entries and hidden below that. Every path that
     * adds or removes photos repeats this size check.
     */
    Space space;
    /**
     * File path of the last camera capture. It is set in the above-Q branch of onActivityResult,
     * read as it stands in the other branch, and used by showError as the preview path when a new
     * upload fails.
     */
    private String cameraPath;
    private GridImageOilAdapter adapterPhoto; // 图片选择适配器
    /**
     * Request codes. MAIN_PHOTO is passed when routing to the camera screen and is matched in
     * onActivityResult together with result code 1. MAIN_IMG is passed to ImageSelectorActivity.
     */
    public int MAIN_PHOTO = 90; // 调用相机
    public int MAIN_IMG = 80; // 调用相册
    /**
     * This is the list object handed to GridImageOilAdapter in iniPhoto. Code below adds to it or
     * sets entries in it and then calls the adapter's notify methods, so the field is only created
     * when null, never reassigned. An entry may hold a local path, an uploaded URL (pathUrl), or
     * both.
     */
    private List<LocalMedia> selectList; // 照片list
    /**
     * Text of the paid field captured in beforeTextChanged. It is restored when an edit would make
     * the paid amount exceed the payable amount.
     */
    private String beforeMoneyDiscounts = ""; //实付金额 临时存储
    /**
     * Photo sources set by setPhotoTypeList. With more than one entry the add button offers a
     * chooser, with exactly one it is used directly, and when null or empty the camera opens
     * without asking.
     */
    private List<AddOilPhotoTypeBean> addOilPhotoTypeBeanList;
    private CommonMySelectDialog<FacilityInfoBean> mySelectDialog;
    TextView oilStationRedStarTextView;     // 加油站红星
    TextView oilStationTextView;            // 加油站名称
    /**
     * facilityInfoBeanList holds every station from the facility query and is the unfiltered
     * source for searching. facilityInfoBean is the chosen station: it defaults to the first
     * result, is replaced by a cached station in checkRecord, or by a tap in the dialog.
     */
    private List<FacilityInfoBean> facilityInfoBeanList;
    private FacilityInfoBean facilityInfoBean;
    //是否需要填写里程
    private boolean isMileCheck = true;
    //记录待处理照片index
    private int photoIndex = -1;
    private PersonnelRouterHelper personnelRouterHelper;
    /**
     * Content Uri used by the above-Q capture branch. It is written to and read from the
     * saved-instance Bundle under the key photoUri, so a value held before recreation is still
     * present in onActivityResult afterwards.
     */
    private Uri photoUri = null;

    /**
     * Creates the fragment without an arguments Bundle. Its fields are filled later by initData,
     * isStart and the public setters.
     */
    public static MainBoxManageFragment getInstance() {
        MainBoxManageFragment mainBoxFragment = new MainBoxManageFragment();
        return mainBoxFragment;
    }

    // 参数设置
    private void configMile() {
        etNowMile.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        etNowMile.setOnFocusChangeListener(this);
        etNowMile.setLongClickable(false);
        etNowMile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change to the mileage, including a programmatic setText such as the one in
                // checkRecord, ends by clearing the activity's legal-mile flag. That makes check()
                // compare the new value with the previous fuelling mileage again.
                if (s.length() > 0) {
                    imgNowMile.setVisibility(View.VISIBLE);
                } else {
                    imgNowMile.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(etNowMile.getText().toString())) {
                    etNowMile.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                } else {
                    etNowMile.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                }
                ((AddOilManageActivity4) getActivity()).setLegalMile(false);
            }
        });
    }

    // 参数设置
    private void configMoney() {
        etOilMoney.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        etOilMoney.setOnFocusChangeListener(this);
        etOilMoney.setLongClickable(false);
        // Filters each insertion into the payable field. Whitespace-only input is dropped. A
        // deletion sends an empty source, which also returns empty, and that lets the deletion
        // proceed. A '.' into an empty field becomes '0.', and a second '.' is refused. A '0' at
        // index 1 after a leading '0' is refused, so '0' plus '0' never becomes '00'. The
        // two-decimal limit is enforced afterwards by the watcher.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String oldStr = etOilMoney.getText().toString();
                String newStr = source.toString();
                //过滤输入空格情况
                if (source.toString().replaceAll("\\s", "").equals("")) {
                    return "";
                } else {
                    if (StringUtils.isEmpty(oldStr) && ".".equals(source.toString())) {
                        return "0.";
                    }
                    if (source.toString().equals(".") && oldStr.contains(".")) {
                        MyToaster.showToastNoRepeat(getContext(), "只能有一个小数点");
                        return "";
                    }
                    if (oldStr.startsWith("0") && dstart == 1 && "0".equals(source.toString())) {
                        MyToaster.showToastNoRepeat(getContext(), "不能00开头");
                        return "";
                    }
                }
                return source;
            }
        };
        etOilMoney.setFilters(new InputFilter[]{filter});

        etOilMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // More than two digits after the last '.' drops the final character and sets the
                // text again, which re-enters this method. A pasted '12.3456' becomes '12.345' and
                // then '12.34'. Only text that passed reaches the else branch.
                if (s.toString().contains(".") && s.toString().substring((s.toString().lastIndexOf(".") + 1)).length() > 2) {
                    MyToaster.showToastNoRepeat(getContext(), "只能输入小数点后两位");
                    String text = s.toString().subSequence(0, s.length() - 1).toString();
                    etOilMoney.setText(text);
                    etOilMoney.setSelection(text.length());
                } else {
                    if (s.length() > 0) {
                        imgOilMoney.setVisibility(View.VISIBLE);
                    } else {
                        imgOilMoney.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(etOilMoney.getText().toString())) {
                        etOilMoney.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    } else {
                        etOilMoney.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    }
                    // Every accepted payable change overwrites the paid field with the same text,
                    // so paid starts equal to payable, and clearing payable also clears paid. That
                    // setText runs the paid watcher, which passes because the values are equal.
                    // Quantity is then recomputed.
                    etOilMoneyDiscounts.setText(etOilMoney.getText().toString());
                    calculateQuantity();
                }
            }
        });
    }

    // 参数设置
    private void configMoneyDiscounts() {
        etOilMoneyDiscounts.setLongClickable(false);
        etOilMoneyDiscounts.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        etOilMoneyDiscounts.setOnFocusChangeListener(this);
        // Same insertion rules as the payable filter, plus one more: any non-space input is
        // refused while the payable field is empty, so a paid amount cannot be typed before a
        // payable amount.
        etOilMoneyDiscounts.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String oldStr = etOilMoneyDiscounts.getText().toString();
                //过滤输入空格情况
                if (source.toString().replaceAll("\\s", "").equals("")) {
                    return "";
                } else {
                    if (StringUtils.isEmpty(etOilMoney.getText().toString())) {
                        MyToaster.showToastNoRepeat(getContext(), "请先输入油枪表金额");
                        return "";
                    }
                    if (StringUtils.isEmpty(oldStr) && ".".equals(source.toString())) {
                        return "0.";
                    }
                    if (".".equals(source.toString()) && oldStr.contains(".")) {
                        MyToaster.showToastNoRepeat(getContext(), "只能有一个小数点");
                        return "";
                    }
                    if (oldStr.startsWith("0") && dstart == 1 && "0".equals(source.toString())) {
                        MyToaster.showToastNoRepeat(getContext(), "不能00开头");
                        return "";
                    }
                }
                return source;
            }
        }});
        etOilMoneyDiscounts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Snapshot of the text before each edit, used by afterTextChanged to undo an edit
                // that pushes the paid amount above payable.
                beforeMoneyDiscounts = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exceptions in this watcher, such as a parse failure, are swallowed without a
                // message, and the field keeps the edited text.
                try {
                    if (s.toString().contains(".") && s.toString().substring((s.toString().lastIndexOf(".") + 1)).length() > 2) {
                        MyToaster.showToastNoRepeat(getContext(), "只能输入小数点后两位");
                        String text = s.toString().subSequence(0, s.length() - 1).toString();
                        etOilMoneyDiscounts.setText(text);
                        etOilMoneyDiscounts.setSelection(text.length());
                    } else {
                        if (!StringUtils.isEmpty(etOilMoney.getText().toString())) {
                            double oilMoney = Double.parseDouble(etOilMoney.getText().toString());
                            // Compared as doubles. With payable 100 and paid '100', typing another
                            // '0' gives 1000 > 100, so the text is reset to '100'. The method then
                            // returns before the clear-button and typeface updates; the reset
                            // re-enters the watcher with the restored value.
                            if (!StringUtils.isEmpty(etOilMoneyDiscounts.getText().toString()) && Double.parseDouble(etOilMoneyDiscounts.getText().toString()) > oilMoney) {
                                MyToaster.showToastNoRepeat(getContext(), "优惠后金额不能大于油枪表金额");
                                etOilMoneyDiscounts.setText(beforeMoneyDiscounts);
                                return;
                            }
                        }
                        if (s.length() > 0) {
                            imgOilMoneyDiscounts.setVisibility(View.VISIBLE);
                        } else {
                            imgOilMoneyDiscounts.setVisibility(View.GONE);
                        }
                        if (!StringUtils.isEmpty(etOilMoneyDiscounts.getText().toString())) {
                            etOilMoneyDiscounts.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                        } else {
                            etOilMoneyDiscounts.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                        }
                        // Keeps the cursor at the end, including after text copied in from the
                        // payable field.
                        etOilMoneyDiscounts.setSelection(etOilMoneyDiscounts.getText().toString().length());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    // 参数设置
    private void configUnitCost() {
        etUnitCost.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        etUnitCost.setOnFocusChangeListener(this);
        etUnitCost.setLongClickable(false);
        // Same insertion rules as the payable filter: no whitespace-only input, '.' on an empty
        // field becomes '0.', only one '.', and no '00' start.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String oldStr = etUnitCost.getText().toString();
                //过滤输入空格情况
                if (source.toString().replaceAll("\\s", "").equals("")) {
                    return "";
                } else {
                    if (StringUtils.isEmpty(oldStr) && ".".equals(source.toString())) {
                        return "0.";
                    }
                    if(source.toString().equals(".") && oldStr.contains(".")){
                        MyToaster.showToastNoRepeat(getContext(), "只能有一个小数点");
                        return "";
                    }
                    if (oldStr.startsWith("0") && dstart == 1 && "0".equals(source.toString())) {
                        MyToaster.showToastNoRepeat(getContext(), "不能00开头");
                        return "";
                    }
                }
                return source;
            }
        };
        etUnitCost.setFilters(new InputFilter[]{filter});

        etUnitCost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().contains(".") && s.toString().substring((s.toString().lastIndexOf(".") + 1)).length() > 2) {
                    MyToaster.showToastNoRepeat(getContext(), "只能输入小数点后两位");
                    String text = s.toString().subSequence(0, s.length() - 1).toString();
                    etUnitCost.setText(text);
                    etUnitCost.setSelection(text.length());
                } else {
                    if (!StringUtils.isEmpty(etUnitCost.getText().toString())) {
                        etUnitCost.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    } else {
                        etUnitCost.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    }
                    // Quantity is recalculated on every accepted unit-price edit, before the clear
                    // button is updated.
                    calculateQuantity();
                    if (s.length() > 0) {
                        imgUnitCost.setVisibility(View.VISIBLE);
                    } else {
                        imgUnitCost.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Returning false from onCreateActionMode stops the text-selection action mode from
        // starting, so no cut, copy or paste menu appears for the unit price. Long press is
        // disabled as well.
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

    // 参数设置
    private void configQuantity() {
        // The quantity view only switches between normal and bold weight depending on whether
        // calculateQuantity, checkRecord or a clear left text in it.
        tvOilQuantity.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        tvOilQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(tvOilQuantity.getText().toString())) {
                    tvOilQuantity.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                } else {
                    tvOilQuantity.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                }
            }
        });
    }

    /**
     * Inserts a MediaStore image row with a time-based JPEG display name under DCIM/Pictures and
     * returns its content Uri, or null if the insert yields none. The RELATIVE_PATH column exists
     * from Android 10 (API 29) on.
     */
    private Uri createImageUri() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "/IMG_" + System.currentTimeMillis() + ".jpg"); //文件名
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Pictures");         // 保存在相册中对应的目录
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG");   // 图片格式
        ContentResolver contentResolver = getContext().getContentResolver();
        Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return uri;
    }

    // 无里程车说明
    private void dialogMile() {
        if (getContext() == null) return ;
        final PubDialog dialog = new PubDialog(getContext());
        dialog.setMessage("无里程表车辆，可选择关闭里程输入选项。请确认您的车辆是否有里程表。");
        dialog.setConfirm("确定");
        dialog.setCancel("取消");
        // Confirm flips isMileCheck. When the flag was on, the icon switches to unchecked, the
        // required star is removed and the mileage field becomes INVISIBLE, which keeps its space
        // in the layout. When it was off, all three are restored. Cancel only closes the dialog.
        dialog.setConfirmCallback(() -> {
            if (isMileCheck) {
                iconMileCheck.setBackground(ContextCompat.getDrawable(requireContext(), R.mipmap.icon_cb_oil_unchecks));
                tvMileMust.setVisibility(View.GONE);
                flMile.setVisibility(View.INVISIBLE);
            } else {
                iconMileCheck.setBackground(ContextCompat.getDrawable(requireContext(), R.mipmap.icon_cb_oil_checks));
                tvMileMust.setVisibility(View.VISIBLE);
                flMile.setVisibility(View.VISIBLE);
            }
            isMileCheck = !isMileCheck;
            dialog.cancel();
        });
        dialog.setCancelCallback(dialog::cancel);
        dialog.show();
    }

    /**
     * Compresses gallery picks as a batch behind a loading dialog. The list callback turns the
     * files into multipart parts and uploads them in one call tagged photoUpdateList, whose result
     * showResult appends as URL entries. The single-file callback only passes each file to
     * LuBanCompressHelper.compressFile.
     */
    private void handlePhotoList(List<String> photoList) {
        Dialog dialog = getDialog("加载中...");
        dialog.show();
        LuBanUtils.getInstance().compress(mActivity, photoList,
                new LuBanUtils.LuBanCallbackListener() {

                    //压缩失败回调
                    @Override
                    public void onError(Throwable e) {
                        getDialog().dismiss();
                        ToastUtils.show(getString(R.string.zip_exception));
                    }

                    //单张图片压缩后回调
                    @Override
                    public void onSuccess(File result) {
                        LuBanCompressHelper.compressFile(this, result);
                    }

                    // 多图压缩成功后回调
                    @Override
                    public void onSuccess(List<File> fileList) {
                        getDialog().dismiss();
                        List<MultipartBody.Part> partList = FileUtil.file2Parts(fileList);
                        mPresenter.uploadPhotos(partList, "photoUpdateList");
                    }
                });
    }

    // 拍照处理,
    private void handlePhotos(String filePath) {
        // Compresses one captured image behind a compress dialog; an empty path stops before
        // compressing. Offline, the compressed file becomes a local-path entry: appended when
        // photoIndex is -1, or written into the entry at photoIndex. Online, it is uploaded with
        // the tag photoUpdate, and the showResult or showError branch for that tag completes the
        // entry.
        if (StringUtils.isEmpty(filePath)) {
            getDialog().dismiss();
            ToastUtils.show("图片地址为空!");
            return;
        }
        getDialog(getString(R.string.dialog_compress)).show();
        LuBanUtils.getInstance().compress(requireActivity(), filePath,
                new LuBanUtils.LuBanCallbackListener() {

                    //压缩失败回调
                    @Override
                    public void onError(Throwable e) {
                        getDialog().dismiss();
                        ToastUtils.show(getContext().getResources().getString(R.string.zip_exception));
                    }

                    //单张图片压缩后回调
                    @Override
                    public void onSuccess(File result) {
                        getDialog().dismiss();
                        if (result != null && !StringUtils.isEmpty(result.getPath())) {
                            if (!NetworkUtils.isConnected()) {
                                // 没网的情况下
                                if (photoIndex == -1) {
                                    //表示新增
                                    LocalMedia localMedia = new LocalMedia();
                                    localMedia.setPath(result.getPath());
                                    selectList.add(localMedia);
                                    adapterPhoto.notifyItemChanged(selectList.size() - 1, 0);
                                    //判断是否显示对齐
                                    if (selectList.size() < 2) {
                                        space.setVisibility(View.GONE);
                                    } else {
                                        space.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // 表示编辑
                                    LocalMedia localMedia = selectList.get(photoIndex);
                                    localMedia.setPath(result.getPath());
                                    selectList.set(photoIndex, localMedia);
                                    adapterPhoto.notifyItemChanged(photoIndex, 0);
                                }
                            } else {
                                MultipartBody.Part part = FileUtil.file2Part(result);
                                mPresenter.uploadPhotos(part, "photoUpdate");
                            }
                        } else {
                            ToastUtils.show("压缩图片为空!");
                            getDialog().dismiss();
                        }
                    }

                    // 多图压缩成功后回调
                    @Override
                    public void onSuccess(List<File> fileList) {
                        LuBanCompressHelper.compressList(this, fileList);
                    }
                });
    }

    /**
     * Builds the photo grid with three columns, scrolling off, at most five photos and
     * tap-to-preview. The add callback is guarded against double taps and first asks for the
     * camera permission. The list is created only if still null, so entries already present keep
     * their place.
     */
    private void iniPhoto() {
        if (selectList == null) {
            selectList = new ArrayList<>();
        }
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        manager.setScrollEnabled(false);
        rvPhoto.setLayoutManager(manager);
        adapterPhoto = new GridImageOilAdapter(getContext(), selectList, () -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                PermissionUtil.requestPermission(getContext(), getResources().getString(R.string.permission_camera), new IPermissionService() {
                    @Override
                    public void success() {
                        // -1 marks the coming result as a new photo rather than a replacement.
                        // photoCheck, handlePhotos, handlePhoto, showResult and showError all
                        // branch on this value.
                        photoIndex = -1;
                        if (CollectionUtils.isNotEmpty(addOilPhotoTypeBeanList)) {
                            // Two or more photo types open a bottom chooser of their names, and
                            // the tapped position picks the type. A single type skips the chooser.
                            // Either way photoTypeSelect decides between camera and gallery.
                            if (addOilPhotoTypeBeanList.size() > 1) {
                                List<String> titleList = new ArrayList<>();
                                for (AddOilPhotoTypeBean typeBean : addOilPhotoTypeBeanList) {
                                    titleList.add(typeBean.getPhotoTypeName());
                                }
                                CommonBottomChooseDialog dialog = new CommonBottomChooseDialog(requireActivity());
                                dialog.setOnItemClickLister(position -> {
                                    String type = addOilPhotoTypeBeanList.get(position).getPhotoType();
                                    photoTypeSelect(type);
                                });
                                dialog.show();
                                dialog.setList(titleList); // 显示的数据
                            } else {
                                String type = addOilPhotoTypeBeanList.get(0).getPhotoType();
                                photoTypeSelect(type);
                            }
                        } else {
                            // With no photo types set, the camera route opens directly with the
                            // same extras photoTypeSelect uses. Its result is matched in
                            // onActivityResult under MAIN_PHOTO.
                            ARouter.getInstance().build("/common/CameraXPubActivity")
                                    .withInt("setType", 0)
                                    .withInt("eventTag", 1)
                                    .withString("moduleType", "oilModule")
                                    .navigation(getActivity(), MAIN_PHOTO);
                        }
                    }
                }, PermissionData.Group.CAMERA);
            }
        }, 225, 255);
        adapterPhoto.setSelectMax(5);
        rvPhoto.setAdapter(adapterPhoto);
        adapterPhoto.setOnItemClickListener((position, view) -> {
            //点击事件
            if (!NoDoubleClickUtils.isDoubleClick()) {
                if (selectList.size() > 0) {
                    //预览照片
                    CommonImageDialog imageDialog = new CommonImageDialog(getContext(), selectList, position);
                    imageDialog.show();
                }
            }
        });
        // Runs on a delete tap and applies the two-or-more spacing rule to the list size as it
        // stands when the listener fires.
        adapterPhoto.setOnDelClickListener(position -> {
            //删除事件
            if (selectList.size() < 2) {
                space.setVisibility(View.GONE);
            } else {
                space.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 加油站选择弹窗
     */
    private void initOilStationDialog() {
        // Creates the single-choice station picker with search and no confirm button. A row tap
        // selects that station at once and shows its name. The dialog keeps whatever data the last
        // setData gave it.
        mySelectDialog = new CommonMySelectDialog<>(getContext());
        mySelectDialog.setEtHintText("请输入名称进行搜索");
        mySelectDialog.setMultipleChoice(false);
        mySelectDialog.setShowConfirm(false);
        mySelectDialog.setSearchShow(true);
        mySelectDialog.setOnSearchListener(s -> {
            List<FacilityInfoBean> data = new ArrayList<>();
            // An empty search restores the full list. Otherwise only stations whose name, passed
            // through StrUtil.getDefaultValue, contains the text are kept; String.contains makes
            // this case-sensitive. setPosition then re-marks the current station if it survived
            // the filter.
            if (TextUtils.isEmpty(s)) {
                data.addAll(facilityInfoBeanList);
            } else {
                if (com.obravik.common_library.utils.CollectionUtils.isNotEmpty(facilityInfoBeanList)) {
                    for (FacilityInfoBean bean : facilityInfoBeanList) {
                        if (StrUtil.getDefaultValue(bean.getFacilityName()).contains(s)) {
                            data.add(bean);
                        }
                    }
                }
            }
            mySelectDialog.setData(data);
            setPosition();
        });
        mySelectDialog.setOnItemClickListener((adapter, data, position) -> {
            facilityInfoBean = (FacilityInfoBean) data.get(position);
            oilStationTextView.setText(StrUtil.getDefaultValue(facilityInfoBean.getFacilityName()));
        });
    }

    /**
     * Looks up every view and wires the clear buttons, mileage checkbox, example image and
     * unit-price tap. It runs from initData, and the config methods and checkRecord called in
     * isStart dereference these fields, so this must come first.
     */
    private void initViews() {
        //车辆里程
        flMile = findViewById(R.id.fl_mile);
        etNowMile = findViewById(R.id.et_now_mile);
        tvMileMust = findViewById(R.id.tv_mile_must);
        imgNowMile = findViewById(R.id.img_now_mile);
        iconMileCheck = findViewById(R.id.icon_mile_check);
        // 加油金额
        etOilMoney = findViewById(R.id.et_oil_money);
        tvMoneyTip = findViewById(R.id.tv_money_tip);
        imgOilMoney = findViewById(R.id.img_oil_money);
        // 车辆实付金额
        etOilMoneyDiscounts = findViewById(R.id.et_oil_money_discounts);
        tvMoneyTipDiscounts = findViewById(R.id.tv_money_tip_discounts);
        imgOilMoneyDiscounts = findViewById(R.id.img_oil_money_discounts);
        // 加油量
        tvOilQuantity = findViewById(R.id.tv_oil_quantity);
        // 加油单价
        etUnitCost = findViewById(R.id.et_unit_cost);
        tvCostTip = findViewById(R.id.tv_cost_tip);
        imgUnitCost = findViewById(R.id.img_unit_cost);
        // 加油图片区域
        imageExample = findViewById(R.id.image_example);
        tipsTextView = findViewById(R.id.tipsTextView);
        rvPhoto = findViewById(R.id.rv_photo);
        space = findViewById(R.id.space);
        oilStationTextView = findViewById(R.id.oilStationTextView);
        oilStationRedStarTextView = findViewById(R.id.oilStationRedStarTextView);


        iconMileCheck.setOnClickListener(view -> onMileCheck() );
        // The four clear buttons share getImgClose, which tells them apart by view id.
        imgOilMoney.setOnClickListener(this::getImgClose);
        imgOilMoneyDiscounts.setOnClickListener(this::getImgClose);
        imgNowMile.setOnClickListener(this::getImgClose);
        imgUnitCost.setOnClickListener(this::getImgClose);
        imageExample.setOnClickListener(view -> onImageExample() );
        etUnitCost.setOnClickListener(view -> onCostInput() );
    }

    /**
     * Type '1' opens the camera route and type '2' the gallery selector. The gallery is limited to
     * the slots left out of five, so with three photos it may pick two. Any other type does
     * nothing.
     */
    private void photoTypeSelect(String type) {
        if (TextUtils.equals(type, "1")) {
            ARouter.getInstance().build("/common/CameraXPubActivity")
                    .withInt("setType", 0)
                    .withInt("eventTag", 1)
                    .withString("moduleType", "oilModule")
                    .navigation(getActivity(), MAIN_PHOTO);
        } else if (TextUtils.equals(type, "2")) {
            int selectMax = 5 - selectList.size();
            ImageSelectorActivity.start(mActivity, selectMax, 1, false, true, true, MAIN_IMG);
        }
    }

    /**
     * Marks the current station by matching ids against the dialog's current data and stops at the
     * first match. Nothing is marked when no station is chosen or when a search filtered it out.
     */
    private void setPosition() {
        if (mySelectDialog != null && facilityInfoBean != null) {
            List<FacilityInfoBean> dataList = mySelectDialog.getData();
            if (com.obravik.common_library.utils.CollectionUtils.isNotEmpty(dataList)) {
                for (int i = 0; i < dataList.size(); i++) {
                    if (TextUtils.equals(facilityInfoBean.getId(), dataList.get(i).getId())) {
                        mySelectDialog.setSelectPosition(i);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_add_oil_main_box_manage;
    }

    //计算加油量
    public void calculateQuantity() {
        // Quantity is payable divided by unit price, rounded half-up to two decimals with
        // BigDecimal: 200.00 / 7.35 = 27.2108… gives '27.21'. An empty field, or the exact text
        // '0.0', clears the quantity. Other zero spellings such as '0' or '0.' reach divide, which
        // throws ArithmeticException; the catch only logs it, so the previous quantity text stays.
        try {
            if (StringUtils.isEmpty(etOilMoney.getText().toString()) ||
                    etOilMoney.getText().toString().equals("0.0") ||
                    StringUtils.isEmpty(etUnitCost.getText().toString()) ||
                    etUnitCost.getText().toString().equals("0.0")
            ) {
                tvOilQuantity.setText("");
            } else {
                BigDecimal oilMoney = new BigDecimal(etOilMoney.getText().toString());
                BigDecimal unitCost = new BigDecimal(etUnitCost.getText().toString());
                BigDecimal oilQuantity = oilMoney.divide(unitCost, 2, BigDecimal.ROUND_HALF_UP);
                String numStr = oilQuantity + "";
                tvOilQuantity.setText(numStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 for an untouched form or after an unexpected exception, 1 when a rule failed and a
     * toast or dialog was shown, and 2 when everything passed. Amounts are first cut to two
     * decimals. Checks then run in order: mileage when required, mileage above the previous
     * fuelling, payable, paid, unit price, quantity, and at least three photos.
     */
    public int check() {
        try {
            checkDecimals(etOilMoney);
            checkDecimals(etOilMoneyDiscounts);
            checkDecimals(etUnitCost);
            String strNowMile = etNowMile.getText().toString();
            boolean checkMile = isMileCheck();
            String strOilMoney = etOilMoney.getText().toString();
            String strOilMoneyDiscounts = etOilMoneyDiscounts.getText().toString();
            String strUnitCost = etUnitCost.getText().toString();
            String strOilQuantity = tvOilQuantity.getText().toString();
            // Mileage, payable, paid and quantity all empty, with no photos, counts as untouched
            // and returns 0. Unit price is not part of this test, and photos alone are enough to
            // go on to validation.
            if (StringUtils.isEmpty(strNowMile)
                    && StringUtils.isEmpty(strOilMoney)
                    && StringUtils.isEmpty(strOilMoneyDiscounts)
                    && StringUtils.isEmpty(strOilQuantity)
            ) {
                if (selectList == null || selectList.size() == 0) {
                    return 0;
                }
            }
            if (checkMile && StringUtils.isEmpty(strNowMile)) {
                getDialog().dismiss();
                ToastUtils.show("车辆里程不能为空!");
                return 1;
            }
            // Because checkMile comes first, the mileage text is parsed only when mileage is
            // required; vehicles without a meter skip both mileage rules.
            if (checkMile && Double.parseDouble(strNowMile) <= 0) {
                getDialog().dismiss();
                ToastUtils.show("车辆里程不能为0!");
                return 1;
            }

            //里程与上次加油里程比较
            if(!((AddOilManageActivity4) getActivity()).isLegalMile()){
                int prevMile = ((AddOilManageActivity4) getActivity()).getPortMile();
                if (checkMile && Double.parseDouble(strNowMile) <= prevMile) {
                    //验证不通过重新弹窗
                    final PubDialog dialog = new PubDialog(getContext());
                    // The cancel callback accepts the low mileage: it sets the legal-mile flag and
                    // calls the activity's onSubmit, so this comparison is skipped next time. The
                    // confirm callback clears the mileage and gives it focus for correction.
                    dialog.show();
                    dialog.setTitle("提示");
                    dialog.setMessage("当前总里程小于等于上次加油里程");
                    dialog.setCancel("确认");
                    dialog.setCancelCallback(() -> {
                        dialog.dismiss();
                        ((AddOilManageActivity4) getActivity()).setLegalMile(true);
                        ((AddOilManageActivity4) getActivity()).onSubmit();
                    });
                    dialog.setConfirm("去修改");
                    dialog.setConfirmCallback(() -> {
                        dialog.dismiss();
                        etNowMile.setText("");
                        etNowMile.setFocusable(true);
                        etNowMile.setFocusableInTouchMode(true);
                        etNowMile.requestFocus();
                    });
                    return 1;
                }
            }

            if (StringUtils.isEmpty(strOilMoney)) {
                getDialog().dismiss();
                ToastUtils.show("车辆应付金额不能为空!");
                return 1;
            }
            // Values are parsed as doubles, so '0.00' or '0.' fail here as zero. '0.' can occur
            // because the filter turns a leading '.' into it.
            if (Double.parseDouble(strOilMoney) <= 0) {
                getDialog().dismiss();
                ToastUtils.show("车辆应付金额不能为0!");
                return 1;
            }
            if (StringUtils.isEmpty(strOilMoneyDiscounts)) {
                getDialog().dismiss();
                ToastUtils.show("车辆实付金额不能为空!");
                return 1;
            }
            if (Double.parseDouble(strOilMoneyDiscounts) <= 0) {
                getDialog().dismiss();
                ToastUtils.show("车辆实付金额不能为0!");
                return 1;
            }
            if (StringUtils.isEmpty(strUnitCost)) {
                getDialog().dismiss();
                ToastUtils.show("车辆单价不能为空!");
                return 1;
            }
            if (Double.parseDouble(strUnitCost) <= 0) {
                getDialog().dismiss();
                ToastUtils.show("车辆单价不能为0!");
                return 1;
            }
            if (StringUtils.isEmpty(strOilQuantity)) {
                getDialog().dismiss();
                ToastUtils.show("车辆加油量不能为空!");
                return 1;
            }
            if (Double.parseDouble(strOilQuantity) <= 0) {
                getDialog().dismiss();
                ToastUtils.show("车辆加油量不能为0!");
                return 1;
            }
            if (selectList == null) {
                getDialog().dismiss();
                ToastUtils.show("车辆图片不能为空!");
                return 1;
            }
            // At least three photos are required, and the grid caps them at five. Entries counted
            // here may still be local-only until checkPhotos uploads them.
            if (selectList.size() < 3) {
                getDialog().dismiss();
                ToastUtils.show("车辆图片不能少于三张!");
                return 1;
            }

            //设置里程校验通过标识
            ((AddOilManageActivity4) getActivity()).setLegalMile(true);

            // Just before returning 2, the activity's legal-mile flag is set, so later check()
            // calls skip the mileage comparison until the mileage is edited.
            return 2;
        } catch (Exception e) {
            // Any exception, such as a number-format failure in one of the parses above, is shown
            // in a toast, and the method falls through to return 0.
            String meg = e.toString();
            ToastUtils.show("check系统异常：" + meg + "：" + e.getMessage());
        }
        return 0;
    }

    /**
     * 判断小数位数
     * @param editText
     */
    public void checkDecimals(EditText editText) {
        if(editText == null){
            return;
        }
        // Truncates rather than rounds: '12.349' becomes '12.34'. The setText runs the field's
        // watchers as typed input would, so truncating payable also copies it into the paid field
        // and recomputes quantity. Null fields, or text with two decimals or fewer, are left
        // unchanged.
        String str = editText.getText().toString();
        if (str.contains(".")
                &&str.substring(str.indexOf(".") + 1).length() > 2) {
            str = str.substring(0, str.indexOf(".") + 3);
            editText.setText(str);
        }
    }

    /**
     * Finds the first photo that has a local path but no uploaded URL, stores its index in
     * photoIndex, starts handlePhoto for it and returns false. It returns true only when no such
     * entry remains. showResult's photoUpdate branch calls this again after each replacement, so
     * local photos upload one at a time in list order before onSubmitData.
     */
    public boolean checkPhotos() {
        for (int i = 0; i < selectList.size() ; i++) {
            if (StringUtils.isEmpty(selectList.get(i).getPathUrl())
                    && !StringUtils.isEmpty(selectList.get(i).getPath())
            ) {//表示有本地地址，压缩并上传
                photoIndex = i;
                handlePhoto(selectList.get(i).getPath());
                return false;
            }
        }
        return true;
    }

    @Override
    public void doBusiness() {
        // Registers with EventBus so onEvent can receive camera results; onDestroy unregisters.
        // The example thumbnail is loaded with 17-pixel rounded corners.
        EventBusUtils.register(this);
        RequestOptions options1 = new RequestOptions();
        options1 = RequestOptions.bitmapTransform(new RoundedCorners(17));
        Glide.with(getContext()).load(R.mipmap.icon_example_addoil).apply(options1).into(imageExample);
    }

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
     * Clears the field that belongs to the tapped button. Clearing payable also empties the
     * quantity directly, and its watcher copies the empty text into the paid field. Clearing the
     * unit price leaves the quantity to calculateQuantity, which empties it for an empty field.
     */
    public void getImgClose(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        try {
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
            } else if (id == R.id.img_unit_cost) {
                imgUnitCost.setVisibility(View.GONE);
                etUnitCost.setText("");
            }
        } catch (Exception e) {
            String meg = e.toString();
            ToastUtils.show("getImgClose：" + meg + "：" + e.getMessage());
        }
    }

    /**
     * The station id and name read here both fall back to an empty string when no station is
     * chosen.
     */
    public String getOilStateId() {
        return facilityInfoBean != null ? facilityInfoBean.getId() : "";
    }

    public String getOilStateTitle() {
        return facilityInfoBean != null ? facilityInfoBean.getFacilityName() : "";
    }

    /**
     * Creates the list on first use when it is null. Otherwise it returns the field itself, not a
     * copy.
     */
    public List<LocalMedia> getSelectList() {
        selectList = selectList == null ? new ArrayList<>() : selectList;
        return selectList;
    }

    /**
     * These text getters return an empty string when the view has not been looked up yet.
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

    public String getStrOilQuantity() {
        return tvOilQuantity != null && tvOilQuantity.getText() != null ? tvOilQuantity.getText().toString() : "";
    }

    public String getStrUnitCost() {
        return etUnitCost != null && etUnitCost.getText() != null ? etUnitCost.getText().toString() : "";
    }

    /**
     * Compresses and uploads one existing local photo for checkPhotos, without showing a dialog of
     * its own. Online, it calls uploadPhoto tagged photoUpdate, and showResult's photoUpdate
     * branch then writes the URL into the entry at photoIndex. Offline, the compressed path is
     * stored in that entry instead, and no further upload is started.
     */
    public void handlePhoto(String filePath) {
        if (StringUtils.isEmpty(filePath)) {
            ToastUtils.show("图片地址为空!");
            getDialog().dismiss();
            return;
        }
        //压缩图片
        LuBanUtils.getInstance().compress(requireActivity(), filePath,
                new LuBanUtils.LuBanCallbackListener() {

                    //压缩失败回调
                    @Override
                    public void onError(Throwable e) {
                        getDialog().dismiss();
                        ToastUtils.show(getContext().getResources().getString(R.string.zip_exception));
                    }

                    //单张图片压缩后回调
                    @Override
                    public void onSuccess(File result) {
                        if (result != null && !StringUtils.isEmpty(result.getPath())) {
                            if (!NetworkUtils.isConnected()) {
                                // 没网的情况下
                                if (photoIndex == -1) {
                                    //表示新增
                                    LocalMedia localMedia = new LocalMedia();
                                    localMedia.setPath(result.getPath());
                                    selectList.add(localMedia);
                                    adapterPhoto.notifyItemChanged(selectList.size() - 1, 0);
                                    //判断是否显示对齐
                                    if (selectList.size() < 2) {
                                        space.setVisibility(View.GONE);
                                    } else {
                                        space.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // 表示编辑
                                    LocalMedia localMedia = selectList.get(photoIndex);
                                    localMedia.setPath(result.getPath());
                                    selectList.set(photoIndex, localMedia);
                                    adapterPhoto.notifyItemChanged(photoIndex, 0);
                                }
                            } else {
                                MultipartBody.Part part = FileUtil.file2Part(result);
                                mPresenter.uploadPhoto(part, "photoUpdate");
                            }
                        } else {
                            ToastUtils.show("压缩图片为空!");
                            getDialog().dismiss();
                        }
                    }

                    // 多图压缩成功后回调
                    @Override
                    public void onSuccess(List<File> fileList) {
                        LuBanCompressHelper.compressList(this, fileList);
                    }
                });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Finds the views first, then shows the station's red star when isDirectlyProject() is
        // true. Otherwise the star keeps its layout visibility.
        initViews();
        personnelRouterHelper = new PersonnelRouterHelper();
        if (personnelRouterHelper.isDirectlyProject()) {
            oilStationRedStarTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // Restores photoUri saved by onSaveInstanceState; an empty string means nothing was saved.
        if (savedInstanceState != null) {
            String photoUriStr = savedInstanceState.getString("photoUri", "");
            if (!StringUtils.isEmpty(photoUriStr)) {
                photoUri = Uri.parse(photoUriStr);
            }
        }

        // The fragment itself becomes the station field's click listener, and onWidgetClick checks
        // for that view's id.
        oilStationTextView.setOnClickListener(this);
    }

    public boolean isMileCheck() {
        return isMileCheck;
    }

    @Override
    public void isStart() {
        // Order matters. The grid and field watchers are installed before checkRecord, so
        // restoring a cached record runs them as typed input would. The station query runs after
        // checkRecord, so a cached station is not replaced by the default first station. Any
        // exception is reported in a toast.
        try {
            iniPhoto();
            // 车辆里程
            configMile();
            // 车辆应付金额
            configMoney();
            // 车辆实付金额
            configMoneyDiscounts();
            // 车辆单价
            configUnitCost();
            // 车辆加油量
            configQuantity();

            CarAddOilRecordBean1 carAddOilRecordBean = Storage.getInstance().getOilRecord1();
            if (null != carAddOilRecordBean) {
                checkRecord(carAddOilRecordBean);
            }

            Map<String,Object> params = new HashMap<>();
            params.put("type", "7");
            params.put("isGetAll", true);
            // Requests every facility with type "7". The list is handled in showResult under the
            // URLs.FACILITY_LIST tag.
            mPresenter.queryFacility(params, URLs.FACILITY_LIST);
        } catch (Exception e) {
            String meg = e.toString();
            ToastUtils.show("isStart系统异常：" + meg + "：" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera-route results use result code 1 and carry an UploadBean under "data", which
        // photoCheck adds or places according to photoIndex. The image-selection branch for
        // request code 66 and the capture branch for 67 below need RESULT_OK.
        if (resultCode == 1 && requestCode == MAIN_PHOTO) {
            if (data != null) {
                UploadBean uploadBean = (UploadBean) data.getSerializableExtra("data");
                if (TextUtils.isEmpty(uploadBean.getUrl())) {
                    ToastUtils.show("图片不存在");
                } else {
                    photoCheck(uploadBean);
                }
            }
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 66) {
                // 图片选择结果回调
                List<String> photoList = (List<String>) data.getSerializableExtra("outputList");
                if (photoList == null || photoList.size() == 0) {
                    return;
                }
                // Gallery paths under "outputList" are always treated as new photos; an empty or
                // missing list does nothing.
                photoIndex = -1;
                handlePhotoList(photoList);
            } else if (requestCode == 67) {
                //拍照后压缩
                photoIndex = -1;
                // The test is strictly greater than Q, so Android 10 itself uses the else branch.
                // Above it, the file path is resolved from photoUri, and a null path stops with a
                // toast. Below it, the stored cameraPath is compressed and then passed to
                // MediaScannerConnectionUtils.refresh.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    //大于10
                    try {
                        cameraPath = PathUtil.getRealPathFromUriAboveApiAndroidK(getContext(), photoUri);
                        if (cameraPath == null) {
                            ToastUtils.show("图片cameraPath为空");
                            return;
                        }
                        try {
                            handlePhotos(cameraPath);
                        } catch (Exception e) {
                            ToastUtils.show("handlePhotos方法异常");
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        ToastUtils.show("onActivityResult--->大于10方法异常：" + e.toString() + ":" + e.getMessage());
                        e.printStackTrace();
                    }
                } else {
                    //小于10
                    try {
                        handlePhotos(cameraPath);
                        MediaScannerConnectionUtils.refresh(getContext(), cameraPath);
                    } catch (Exception e) {
                        ToastUtils.show("onActivityResult--->小于10方法异常：" + e.toString() + ":" + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void onCostInput() {
        if (getContext() == null) return ;
        // Tapping a filled unit price selects all of its text so the next key replaces it. Setting
        // the same text again runs the watcher, which recomputes quantity from an unchanged value.
        if(!StringUtils.isEmpty(etUnitCost.getText())){
            etUnitCost.setSelectAllOnFocus(true);
            etUnitCost.setText(etUnitCost.getText().toString());
            etUnitCost.selectAll();
            etUnitCost.setHighlightColor(ContextCompat.getColor(requireContext(), R.color.base_color_75D126));
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base class tears down, matching the register call in doBusiness.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread. Only event code -1241 is handled, and its payload is cast to
     * UploadBean. An empty URL gives a toast; otherwise photoCheck adds or replaces according to
     * photoIndex.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType eventType) {
        if (-1241 == eventType.getEventCode()) {
            UploadBean myfileBean = (UploadBean) eventType.getAnyData();
            if (TextUtils.isEmpty(myfileBean.getUrl())) {
                ToastUtils.show("图片不存在");
            } else {
                photoCheck(myfileBean);
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        try {
            int id = v.getId();
            if (id == R.id.et_oil_money) {
                if (hasFocus) {
                    tvMoneyTip.setTextColor(getResources().getColor(R.color.base_color_75D126));
                } else {
                    tvMoneyTip.setTextColor(getResources().getColor(R.color.base_color_999999));
                }
            } else if (id == R.id.et_oil_money_discounts) {
                if (hasFocus) {
                    tvMoneyTipDiscounts.setTextColor(getResources().getColor(R.color.base_color_75D126));
                } else {
                    tvMoneyTipDiscounts.setTextColor(getResources().getColor(R.color.base_color_999999));
                }
            } else if (id == R.id.et_unit_cost) {
                if (hasFocus) {
                    tvCostTip.setTextColor(getResources().getColor(R.color.base_color_75D126));
                    etUnitCost.setSelectAllOnFocus(true);
                    etUnitCost.setText(etUnitCost.getText().toString());
                    etUnitCost.selectAll();
                    etUnitCost.setHighlightColor(getResources().getColor(R.color.base_color_75D126));
                } else {
                    tvCostTip.setTextColor(getResources().getColor(R.color.base_color_999999));
                }
            }
        } catch (Exception e) {
            String meg = e.toString();
            ToastUtils.show("onFocusChange系统异常：" + meg + "：" + e.getMessage());
        }
    }

    public void onImageExample() {
        // Previews the large example image in a single-item image dialog. It returns early when
        // the fragment has no context.
        if (getContext() == null) return ;
        List<LocalMedia> localMediaList = new ArrayList<>();
        localMediaList.add(new LocalMedia(R.mipmap.icon_example_addoil_big, "", "", ""));
        CommonImageDialog imageDialog = new CommonImageDialog(getContext(), localMediaList, 0, false);
        imageDialog.show();
    }

    public void onMileCheck() {
        dialogMile();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a non-null photoUri is saved, which matches the empty default read back in
        // initView.
        if (photoUri != null) {
            outState.putString("photoUri", photoUri.toString());
        }
    }

    @Override
    public void onWidgetClick(View view) {
        // The dialog is built on the first click with a copy of the full station list. Later
        // clicks reopen it with whatever list the last search left. With no stations, a toast is
        // shown and no dialog is built.
        if (view.getId() == R.id.oilStationTextView) {
            if (com.obravik.common_library.utils.CollectionUtils.isNotEmpty(facilityInfoBeanList)) {
                if (mySelectDialog == null) {
                    initOilStationDialog();
                    mySelectDialog.show();
                    List<FacilityInfoBean> data = new ArrayList<>();
                    data.addAll(facilityInfoBeanList);
                    mySelectDialog.setData(data);
                    setPosition();
                } else {
                    mySelectDialog.show();
                }
            } else {
                ToastUtils.show("无可选加油站");
            }
        }
    }

    /**
     * Adds the uploaded URL as a new entry when photoIndex is -1. Otherwise it sets the URL on the
     * entry at photoIndex and asks the activity to submit straight away, without calling
     * checkPhotos for other local entries.
     */
    public void photoCheck(UploadBean myfileBean) {
        if (photoIndex == -1) {
            //表示新增
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPathUrl(myfileBean.getUrl());
            selectList.add(localMedia);
            adapterPhoto.notifyItemChanged(selectList.size() - 1, 0);
            //判断是否显示对齐
            if (selectList.size() < 2) {
                space.setVisibility(View.GONE);
            } else {
                space.setVisibility(View.VISIBLE);
            }
        } else {
            // 表示编辑
            LocalMedia localMedia = selectList.get(photoIndex);
            localMedia.setPathUrl(myfileBean.getUrl());
            selectList.set(photoIndex, localMedia);
            adapterPhoto.notifyItemChanged(photoIndex, 0);
            ((AddOilManageActivity4) getActivity()).onSubmitData();
        }
    }

    public void setDesc(String desc) {
        // Hides the tip line for null or empty text. Does nothing before initViews has run.
        if (tipsTextView != null) {
            if (TextUtils.isEmpty(desc)) {
                tipsTextView.setVisibility(View.GONE);
            } else {
                tipsTextView.setVisibility(View.VISIBLE);
                tipsTextView.setText(desc);
            }
        }
    }

    /**
     * Only sets the hint: with 52000 the empty field hints '52000', while the mileage text itself
     * stays as it was.
     */
    public void setEtNowMile(int nowMile) {
        if (etNowMile == null) {
            return;
        }
        etNowMile.setHint(nowMile + "");
    }

    /**
     * Puts the price into the hint, and fills the field only while it is empty or reads '0.0' or
     * '0.00'. The double becomes text by concatenation, so 7.5 gives '7.5'. A value such as 7.125
     * gives '7.125', which the watcher trims to '7.12' before calculateQuantity runs.
     */
    public void setEtUnitCost(double unitCost) {
        if (etUnitCost == null) {
            return;
        }
        etUnitCost.setHint(unitCost + "");
        if (StringUtils.isEmpty(etUnitCost.getText().toString())
                || etUnitCost.getText().toString().equals("0.0")
                || etUnitCost.getText().toString().equals("0.00")
        ) {
            etUnitCost.setText(unitCost + "");
        }
    }

    public void setMileCheck(boolean mileCheck) {
        // On the activity's first load, when a cached record exists, the cached flag wins over the
        // argument; in every other case the argument is applied. Either way the icon, required
        // star and mileage field visibility follow the chosen flag, and INVISIBLE keeps the
        // field's space.
        int loadId = ((AddOilManageActivity4) getActivity()).getLoadCount();
        CarAddOilRecordBean1 carAddOilRecordBean = Storage.getInstance().getOilRecord1();
        if (loadId == 1 && null != carAddOilRecordBean) {
            //加载缓存数据
            this.isMileCheck = carAddOilRecordBean.isCheckMile();
            if (carAddOilRecordBean.isCheckMile()) {
                iconMileCheck.setBackground(getContext().getResources().getDrawable(R.mipmap.icon_cb_oil_checks));
                tvMileMust.setVisibility(View.VISIBLE);
                flMile.setVisibility(View.VISIBLE);
            } else {
                iconMileCheck.setBackground(getContext().getResources().getDrawable(R.mipmap.icon_cb_oil_unchecks));
                tvMileMust.setVisibility(View.GONE);
                flMile.setVisibility(View.INVISIBLE);
            }
        } else {
            this.isMileCheck = mileCheck;
            if (mileCheck) {
                iconMileCheck.setBackground(getContext().getResources().getDrawable(R.mipmap.icon_cb_oil_checks));
                tvMileMust.setVisibility(View.VISIBLE);
                flMile.setVisibility(View.VISIBLE);
            } else {
                iconMileCheck.setBackground(getContext().getResources().getDrawable(R.mipmap.icon_cb_oil_unchecks));
                tvMileMust.setVisibility(View.GONE);
                flMile.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setOcrValue(UploadOcrBean uploadOcrBean) {
        // Setting payable and unit price runs their watchers, so payable is copied into the paid
        // field and quantity is recalculated. The recognised image is then appended as an uploaded
        // URL entry, and the whole grid is refreshed.
        etOilMoney.setText(uploadOcrBean.getOilAddCost());
        etUnitCost.setText(uploadOcrBean.getOilAddPerCost());
        calculateQuantity();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPathUrl(uploadOcrBean.getUrl());
        selectList.add(localMedia);
        adapterPhoto.notifyDataSetChanged();
        if (selectList.size() < 2) {
            space.setVisibility(View.GONE);
        } else {
            space.setVisibility(View.VISIBLE);
        }
    }

    public void setPhotoTypeList(List<AddOilPhotoTypeBean> addOilPhotoTypeBeanList) {
        // Stores the caller's list reference, which the add button reads on each tap.
        this.addOilPhotoTypeBeanList = addOilPhotoTypeBeanList;
    }

    @Override
    public IOilContract.Presenter initPresenter() {
        // The presenter is created with the fragment's context, so it is only valid while the
        // fragment is attached.
        return new OilPresenter(getContext());
    }

    @Override
    public void showError(String message) {
        try {
            // Only a failed photoUpdate upload is handled. For a new photo, the last cameraPath is
            // added as a local-path entry so the capture still appears. For a replacement, the
            // entry at photoIndex is swapped for a fresh LocalMedia that holds only its old local
            // path. Other messages are ignored.
            if ("photoUpdate".equals(message)) {
                getDialog().dismiss();
                // 拍照情况下，请求图片失败，把压缩图给用户预览
                LocalMedia localMedia = new LocalMedia();
                if (photoIndex == -1) {
                    //表示新增
                    localMedia.setPath(cameraPath);
                    selectList.add(localMedia);
                    adapterPhoto.notifyItemChanged(selectList.size() - 1, 0);
                    //判断是否显示对齐
                    if (selectList.size() < 2) {
                        space.setVisibility(View.GONE);
                    } else {
                        space.setVisibility(View.VISIBLE);
                    }
                } else {
                    // 表示编辑
                    localMedia.setPath(selectList.get(photoIndex).getPath());
                    selectList.set(photoIndex, localMedia);
                    adapterPhoto.notifyItemChanged(photoIndex, 0);
                }
            }
        } catch (Exception e) {
            ToastUtils.show("showError系统异常：" + e.toString() + "：" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String tag) {
        // Batch upload result: each returned URL becomes a new entry and the grid is refreshed.
        // After one second, FileUtil.removeFile() runs on a Handler created on the calling thread.
        if ("photoUpdateList".equals(tag)) {
            if (result == null) {
                return;
            }
            List<UploadBean> uploadBeanList = (List<UploadBean>) result;
            if (com.obravik.common_library.utils.CollectionUtils.isEmpty(uploadBeanList)) {
                return;
            }
            for (UploadBean uploadBean : uploadBeanList) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(uploadBean.getUrl());
                selectList.add(localMedia);
            }
            adapterPhoto.notifyDataSetChanged();
            if (selectList.size() < 2) {
                space.setVisibility(View.GONE);
            } else {
                space.setVisibility(View.VISIBLE);
            }
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 在这里去删除手机的缓存图片
                    FileUtil.removeFile();
                }
            }, 1000);
        } else if ("photoUpdate".equals(tag)) {
            if (result == null) {
                return;
            }
            List<UploadBean> uploadBeanList = (List<UploadBean>) result;
            if (com.obravik.common_library.utils.CollectionUtils.isEmpty(uploadBeanList)) {
                return;
            }
            // Single upload result; only the first returned bean is used. A new photo is appended.
            // A replacement updates the entry's URL and calls checkPhotos, which either starts the
            // next pending upload or, when none remain, lets the activity's onSubmitData run.
            if (photoIndex == -1) {
                UploadBean myfileBean = uploadBeanList.get(0);
                //表示新增
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(myfileBean.getUrl());
                selectList.add(localMedia);
                adapterPhoto.notifyItemChanged(selectList.size() - 1, 0);
                //判断是否显示对齐
                if (selectList.size() < 2) {
                    space.setVisibility(View.GONE);
                } else {
                    space.setVisibility(View.VISIBLE);
                }
            } else {
                // 表示编辑
                UploadBean myfileBean = uploadBeanList.get(0);
                LocalMedia localMedia = selectList.get(photoIndex);
                localMedia.setPathUrl(myfileBean.getUrl());
                selectList.set(photoIndex, localMedia);
                adapterPhoto.notifyItemChanged(photoIndex, 0);
                if (checkPhotos()) {
                    ((AddOilManageActivity4) getActivity()).onSubmitData();
                }
            }
        } else if (TextUtils.equals(URLs.FACILITY_LIST, tag)) {
            // Station list result. When the list is non-empty and the fragment still has a
            // context, the first station is chosen only if none is set yet, so a cached or tapped
            // station is kept. An empty or null result clears the choice.
            facilityInfoBeanList = (List<FacilityInfoBean>) result;
            if (com.obravik.common_library.utils.CollectionUtils.isNotEmpty(facilityInfoBeanList)) {
                if (getContext() != null) {
                    if (facilityInfoBean == null) {
                        facilityInfoBean = facilityInfoBeanList.get(0);
                        oilStationTextView.setText(StrUtil.getDefaultValue(facilityInfoBean.getFacilityName()));
                    }
                }
            } else {
                facilityInfoBean = null;
            }
        }
    }

    private void checkRecord(CarAddOilRecordBean1 carAddOilRecordBean){
        // Each setText runs that field's watchers. Payable copies into paid, so paid must be set
        // after payable to keep its cached value. Quantity is set last so the stored quantity
        // replaces the recalculated one. The mileage setText also clears the activity's legal-mile
        // flag.
        etNowMile.setText(carAddOilRecordBean.getMile());
        isMileCheck = carAddOilRecordBean.isCheckMile();
        etOilMoney.setText(carAddOilRecordBean.getOilMoney());
        etOilMoneyDiscounts.setText(carAddOilRecordBean.getOilMoneyDiscounts());
        etUnitCost.setText(carAddOilRecordBean.getUnitCost());
        tvOilQuantity.setText(carAddOilRecordBean.getOilQuantity());

        if (carAddOilRecordBean.getPhotos() != null){
            // Cached photos are appended to whatever the list already holds, and the whole grid is
            // refreshed.
            selectList.addAll(carAddOilRecordBean.getPhotos());
            adapterPhoto.notifyDataSetChanged();
            if (selectList.size() < 2) {
                space.setVisibility(View.GONE);
            } else {
                space.setVisibility(View.VISIBLE);
            }
        }
        if (isMileCheck) {
            iconMileCheck.setBackground(getContext().getResources().getDrawable(R.mipmap.icon_cb_oil_checks));
            tvMileMust.setVisibility(View.VISIBLE);
            flMile.setVisibility(View.VISIBLE);
        } else {
            iconMileCheck.setBackground(getContext().getResources().getDrawable(R.mipmap.icon_cb_oil_unchecks));
            tvMileMust.setVisibility(View.GONE);
            flMile.setVisibility(View.INVISIBLE);
        }

        String ownOilStationId = carAddOilRecordBean.getOwnOilStationId();
        String ownOilStationTitle = carAddOilRecordBean.getOwnOilStationTitle();
        // A cached station is restored only when both its id and name are present; it is built as
        // a new bean holding just those two values.
        if (!TextUtils.isEmpty(ownOilStationId) && !TextUtils.isEmpty(ownOilStationTitle)) {
            facilityInfoBean = new FacilityInfoBean();
            facilityInfoBean.setId(ownOilStationId);
            facilityInfoBean.setFacilityName(ownOilStationTitle);
            oilStationTextView.setText(ownOilStationTitle);
        }

    }

}
