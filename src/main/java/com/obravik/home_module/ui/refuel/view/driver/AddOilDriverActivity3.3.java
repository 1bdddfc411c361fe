package com.obravik.home_module.ui.refuel.view.driver;

import android.content.ContentValues;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Space;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.MyToaster;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.amap.location.LocationUtil;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.CommonMySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.refuel.presenter.IOilContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.model.login.LoginBean;

import autosize.AutoSizeUtil;
import toast.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

@Route(path = "/home/addOilDriverActivity3")
public class AddOilDriverActivity3<T> extends BaseMvpActivity<IOilContract.Presenter> implements IOilContract.View, View.OnFocusChangeListener {

    private boolean isMainDeputy;
    private int loadCount = 0;
    private List<FacilityInfoBean> facilityInfoBeanList;
    private String vbiId = "";

    Space space;
    Space spaceDeputy;
    private int locationTag;
    EditText etUnitCost, etUnitCostDeputy;
    private LocationUtil locationUtils;

    private void configUnitCost() {
        etUnitCost.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);


        etUnitCost.setOnFocusChangeListener(this);
        etUnitCost.setLongClickable(false);

        // Rejecting a keystroke means returning an empty string, and returning source keeps it
        // unchanged. The checks compare the whole source with "." and "0", so they assume one
        // typed character at a time. Paste is cut off below to keep it that way.
        InputFilter filterUnitCost = (source, start, end, dest, dstart, dend) -> {
            String dValue = etUnitCost.getText().toString();
            String dText = source.toString();
            // Whitespace-only input is dropped, so spaces never reach the price text.
            if (source.toString().replaceAll("\\s", "").equals("")) {
                return "";
            }
            if (StringUtils.isEmpty(dValue)) {
                // A point typed into an empty field becomes "0.", so the value never starts with a
                // bare point.
                if (".".equals(source.toString())) {
                    return "0.";
                }
            }

            if (source.toString().equals(".")) { // 取第一个小数点
                if (dValue.contains(".")) {
                    MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "只能有一个小数点");
                    return "";
                }
            }

            // dstart == 1 means the insert lands right after a leading "0". Typing another "0"
            // there would give "00", so it is refused. A "0" typed elsewhere is not affected.
            if (dValue.startsWith("0")) {
                if (dstart == 1) {
                    if (source.equals("0")) {
                        MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "不能00开头");
                        return "";
                    }
                }
            }
            return source;
        };

        etUnitCost.setFilters(new InputFilter[]{filterUnitCost});
        etUnitCost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().contains(".")) {
                    // Only the digits after the last point are counted. More than two trims the
                    // final character, e.g. "12.345" becomes "12.34".
                    if (s.toString().substring(s.toString().lastIndexOf(".") + 1).length() > 2) {
                        MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "只能输入小数点后两位");
                        CharSequence charSequence = s.toString().subSequence(0, s.length() - 1);
                        // setText runs this watcher again with the trimmed text. That second pass
                        // sets the style and calls calculateQuantity, which is why this pass can
                        // return early.
                        etUnitCost.setText(charSequence.toString());
                        etUnitCost.setSelection(charSequence.length());
                        return;
                    }
                }

                if (!StringUtils.isEmpty(etUnitCost.getText().toString())) {
                    etUnitCost.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    // A filled field is bold at 0x50 (80) before AutoSize scaling. An empty one is
                    // normal weight at 0x3C (60), so the hint shows smaller.
                    etUnitCost.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtil.getInstance().scaleSize(0x50));
                } else {
                    etUnitCost.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    etUnitCost.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtil.getInstance().scaleSize(0x3C));
                }
                // The quantity is recalculated on every accepted edit, including when the field is
                // cleared.
                calculateQuantity();

            }
        });

        // Returning false from onCreateActionMode stops the selection menu from being created.
        // Together with setLongClickable(false), this removes copy and paste, so the filter above
        // only sees typed characters.
        etUnitCost.setCustomSelectionActionModeCallback(new android.view.ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(android.view.ActionMode mode, Menu menu) { // 在菜单显示之前被调用, 用来初始化菜单项，类似onCreateOptionsMenu()
                return false;
            }

            @Override
            public boolean onPrepareActionMode(android.view.ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(android.view.ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(android.view.ActionMode mode) {

            }
        });


        etUnitCostDeputy.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);


        etUnitCostDeputy.setOnFocusChangeListener(this);
        etUnitCostDeputy.setLongClickable(false);

        // Same rules as the main price field, applied to the deputy price field.
        InputFilter filterUnitCostDeputy = (source, start, end, dest, dstart, dend) -> {
            String dValue = etUnitCostDeputy.getText().toString();
            String dText = source.toString();
            if (source.toString().replaceAll("\\s", "").equals("")) {
                return "";
            }
            if (StringUtils.isEmpty(dValue)) {
                if (".".equals(source.toString())) {
                    return "0.";
                }
            }

            if (source.toString().equals(".")) { // 取第一个小数点
                if (dValue.contains(".")) {
                    MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "只能有一个小数点");
                    return "";
                }
            }

            if (dValue.startsWith("0")) {
                if (dstart == 1) {
                    if (source.equals("0")) {
                        MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "不能00开头");
                        return "";
                    }
                }
            }
            return source;
        };

        etUnitCostDeputy.setFilters(new InputFilter[]{filterUnitCostDeputy});
        etUnitCostDeputy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same two-decimal trim as the main field. The re-entry through setText again does
                // the styling and the recalculation.
                if (s.toString().contains(".")) {
                    if (s.toString().substring(s.toString().lastIndexOf(".") + 1).length() > 2) {
                        MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "只能输入小数点后两位");
                        CharSequence charSequence = s.toString().subSequence(0, s.length() - 1);
                        etUnitCostDeputy.setText(charSequence.toString());
                        etUnitCostDeputy.setSelection(charSequence.length());
                        return;
                    }
                }

                if (!StringUtils.isEmpty(etUnitCostDeputy.getText().toString())) {
                    etUnitCostDeputy.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    etUnitCostDeputy.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtil.getInstance().scaleSize(0x50));
                } else {
                    etUnitCostDeputy.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    etUnitCostDeputy.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtil.getInstance().scaleSize(0x3C));
                }
                calculateQuantity();

            }
        });

        // Blocks the selection menu on the deputy field too, so paste cannot bypass its filter.
        etUnitCostDeputy.setCustomSelectionActionModeCallback(new android.view.ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(android.view.ActionMode mode, Menu menu) { // 在菜单显示之前被调用, 用来初始化菜单项，类似onCreateOptionsMenu()
                return false;
            }

            @Override
            public boolean onPrepareActionMode(android.view.ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(android.view.ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(android.view.ActionMode mode) {

            }
        });


    }


    private Uri createImageUri() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "/IMG_" + System.currentTimeMillis() + ".jpg");
        // MediaColumns.RELATIVE_PATH exists only from Android 10 (API 29). The new image goes
        // under DCIM/Pictures.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Pictures");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG");
        // ContentResolver.insert returns null when the row cannot be created, so callers get a
        // null Uri in that case.
        return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

    }

    /**
     * Static accessors like this let code outside the class read private state of a given activity
     * instance.
     */
    public static List getFacilityInfoBeanList(AddOilDriverActivity3 activity) {
        return activity.facilityInfoBeanList;
    }


    private CommonMySelectDialog<FacilityInfoBean> mySelectDialog;
    private CommonMySelectDialog<FacilityInfoBean> mySelectDeputyDialog;


    private void dialogMile() {
        PubDialog mDialog = new PubDialog(this);
        mDialog.setMessage("无里程表车辆，可选择关闭里程输入选项。请确认您的车辆是否有里程表。");
        mDialog.setConfirm("确定");
        mDialog.setCancel("取消");
        mDialog.setConfirmCallback(() -> {
            onDialogMileConfirmed(mDialog);
        });
        mDialog.setCancelCallback(() -> {
            onDialogMileCancelled(mDialog);
        });

        mDialog.show();
    }

    private void dialogSubmitTip(boolean isSuccess, String message) {
        PubDialog mDialog = new PubDialog(this, true);
        mDialog.show();
        if (isSuccess) {
            mDialog.setMessage("加油上报提交成功!");
        } else {
            mDialog.setTitle("提交失败");
            // On failure the server message comes first, then the note that the refuel data was
            // kept for 24 hours.
            mDialog.setMessage(message + "！加油数据已暂存，信息状态保存24小时，请及时提交。");
        }

        mDialog.setConfirm("确定");
        mDialog.setConfirmCallback(() -> {
            onSubmitTipConfirmed(mDialog, isSuccess);
        });

    }

    public static boolean getIsMainDeputy(AddOilDriverActivity3 activity) {
        return activity.isMainDeputy;
    }

    public static int getLocationTag(AddOilDriverActivity3 activity) {
        return activity.locationTag;
    }

    public static LocationUtil getLocationUtils(AddOilDriverActivity3 activity) {
        return activity.locationUtils;
    }

    private void getAllVehList() {
        HttpParams params = new HttpParams(URLs.GET_ALLVEH_LIST);
        // isShowNoTerminal asks for vehicles without a terminal as well.
        params.put("isShowNoTerminal", true);
        mPresenter.getAllVehList(params);
    }

    private void getAllVehList1(String vehNo) {
        HttpParams params = new HttpParams(URLs.GET_ALLVEH_LIST);
        // Same list request as getAllVehList, narrowed by the plate typed into keywordsExtend.
        params.put("keywordsExtend", vehNo);
        params.put("isShowNoTerminal", true);
        mPresenter.getAllVehList1(params);
    }


    private void getDriverCarList() {
        HttpParams params = new HttpParams(URLs.GET_DRIVER_VEH_LIST);
        params.put("isShowNoTerminal", true);
        mPresenter.getDriverVehList(params);
    }

    private void getLastVehOilDetail() {
        // Counts each request for the last refuel detail. vbiId is sent as an empty string until a
        // vehicle is chosen.
        loadCount++;
        HashMap<String, Object> params = new HashMap<>();
        params.put("vbiId", vbiId);
        mPresenter.getLastVehOilDetail(params);
    }

    private void getLicenseVeh(String vehNo) {
        HttpParams params = new HttpParams(URLs.GET_LICENSE_VEH);
        params.put("vehLicense", vehNo);
        mPresenter.getLicenseVeh(params);
    }

    public static CommonMySelectDialog getMySelectDeputyDialog(AddOilDriverActivity3 activity) {
        return activity.mySelectDeputyDialog;
    }

    private void handlePhotoList(List<String> imgPathList) {

        getDialog("加载中...").show();

        // Batch compression of several photos. The list result is uploaded in one call tagged
        // "photoUpdateList", and a single-file result is passed to the helper.
        LuBanUtils.getInstance().compress(atys, imgPathList, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(List fileList) {
                getDialog().dismiss();
                List<MultipartBody.Part> parts = FileUtil.file2Parts(fileList);
                mPresenter.uploadPhotos(parts, "photoUpdateList");
            }

            @Override
            public void onSuccess(File file) {
                //压缩完成后的file
                LuBanCompressHelper.compressFile(this, file);
            }

            @Override
            public void onError(Throwable e) {
                // The loading dialog is closed on both success and error, so a failed compression
                // does not leave it showing.
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }
        });
    }


    /**
     * Compresses one photo, then routes it by the current photo type: 0 goes to OCR, 1 is a main
     * photo, 2 is a deputy photo, 3 goes to appearance OCR.
     */
    private void handlePhotos(String imgPath) {
        if (StringUtils.isEmpty(imgPath)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        getDialog(getString(R.string.dialog_compress)).show();
        //调用封装的压缩方法
        LuBanUtils.getInstance().compress(atys, imgPath, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(List list) {
                LuBanCompressHelper.compressList(this, list);
            }

            @Override
            public void onSuccess(File file) {
                //压缩完成后的file
                getDialog().dismiss();
                // A null or path-less result is reported and nothing is uploaded.
                if (null == file || StringUtils.isEmpty(file.getPath())) {
                    ToastUtils.show("压缩图片为空!");
                    getDialog().dismiss();
                    return;
                }
                if (getPhotoType(AddOilDriverActivity3.this) == 0) {
                    MultipartBody.Part part = FileUtil.file2Part(file);
                    mPresenter.uploadFileForOCR(part, "uploadFileForOCR");
                } else if (getPhotoType(AddOilDriverActivity3.this) == 1) {

                    // Offline, the photo is not uploaded. Its local path is kept in the main list
                    // so it can be shown and submitted later.
                    if (!NetworkUtils.isConnected()) {
                        // A position of -1 means a new photo to append. Any other value replaces
                        // the photo at that position.
                        if (getPhotoPosition(AddOilDriverActivity3.this) == -1) {

                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(file.getPath());
                            getActivitySelectList(AddOilDriverActivity3.this).add(localMedia);
                            getAdapterPhoto(AddOilDriverActivity3.this).notifyItemChanged(getActivitySelectList(AddOilDriverActivity3.this).size() - 1, 0);

                            // The spacer stays hidden while the list holds fewer than two photos.
                            if (getActivitySelectList(AddOilDriverActivity3.this).size() < 2) {
                                space.setVisibility(View.GONE);
                            } else {
                                space.setVisibility(View.VISIBLE);
                            }
                        } else {
                            LocalMedia localMedia = (LocalMedia) getActivitySelectList(AddOilDriverActivity3.this).get(getPhotoPosition(AddOilDriverActivity3.this));
                            localMedia.setPath(file.getPath());
                            getActivitySelectList(AddOilDriverActivity3.this).set(getPhotoPosition(AddOilDriverActivity3.this), localMedia);
                            getAdapterPhoto(AddOilDriverActivity3.this).notifyItemChanged(getActivitySelectList(AddOilDriverActivity3.this).size() - 1, 0);
                        }
                    } else {
                        //普通图片（需要上传至服务器）
                        MultipartBody.Part part = FileUtil.file2Part(file);
                        // Online, the compressed file is uploaded, and the result is matched by
                        // the "photoUpdate" tag.
                        mPresenter.uploadPhotos(part, "photoUpdate");
                    }


                } else if (getPhotoType(AddOilDriverActivity3.this) == 2) {

                    // Same offline handling as type 1, applied to the deputy list, adapter and
                    // spacer.
                    if (!NetworkUtils.isConnected()) {
                        if (getPhotoPositionDeputy(AddOilDriverActivity3.this) == -1) {

                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(file.getPath());
                            getActivitySelectListDeputy(AddOilDriverActivity3.this).add(localMedia);
                            getAdapterPhotoDeputy(AddOilDriverActivity3.this).notifyItemChanged(getActivitySelectListDeputy(AddOilDriverActivity3.this).size() - 1, 0);

                            if (getActivitySelectListDeputy(AddOilDriverActivity3.this).size() < 2) {
                                spaceDeputy.setVisibility(View.GONE);
                            } else {
                                spaceDeputy.setVisibility(View.VISIBLE);
                            }
                        } else {
                            LocalMedia localMedia = (LocalMedia) getActivitySelectListDeputy(AddOilDriverActivity3.this).get(getPhotoPositionDeputy(AddOilDriverActivity3.this));
                            localMedia.setPath(file.getPath());
                            getActivitySelectListDeputy(AddOilDriverActivity3.this).set(getPhotoPositionDeputy(AddOilDriverActivity3.this), localMedia);
                            getAdapterPhotoDeputy(AddOilDriverActivity3.this).notifyItemChanged(getActivitySelectListDeputy(AddOilDriverActivity3.this).size() - 1, 0);
                        }

                    } else {
                        //普通图片（需要上传至服务器）
                        MultipartBody.Part part = FileUtil.file2Part(file);
                        mPresenter.uploadPhotos(part, "photoUpdate");
                    }

                } else if (getPhotoType(AddOilDriverActivity3.this) == 3) {
                    MultipartBody.Part part = FileUtil.file2Part(file);
                    LoginBean loginBean = Storage.getInstance().getLoginInfo();
                    // The uploader name falls back to the nickname when the employer name is
                    // empty.
                    String userName = StringUtils.isEmpty(loginBean.getEmployerName()) ? loginBean.getNickName() : loginBean.getEmployerName();
                    String addr = Storage.getInstance().getLocationInfo().getAddress();
                    // 6 and the current address go with the appearance photo. The
                    // "uploadFileForAppearanceOCR" tag keeps its result apart from the plain OCR
                    // result.
                    mPresenter.uploadFileForOCR(part, 6, userName, addr, "uploadFileForAppearanceOCR");
                }

            }


            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }
        });
    }

    public static CommonMySelectDialog getMySelectDialog(AddOilDriverActivity3 activity) {
        return activity.mySelectDialog;
    }

}
