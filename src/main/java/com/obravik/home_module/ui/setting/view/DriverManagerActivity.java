/*
 * Lets an employee view, create or update their driving-licence record. isStart fetches the
 * existing record through the presenter and fills the number field, the front and back image
 * grids, the licence-class text, the expiry date and the long-term flag. Both image tiles open the
 * same camera route, and the captured path comes back as an EventBus event. handlePhoto compresses
 * it and uploads it as an OCR request or as a plain upload, depending on picType. Every presenter
 * response reaches showResult(Object, String), keyed by the tag string passed with the request. On
 * submit, the stored id decides between the add and update toasts.
 */
package com.obravik.home_module.ui.setting.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.CommonMySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.setting.presenter.ISettingContract;
import com.obravik.home_module.ui.setting.presenter.SettingPresenter;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.contacts.DictListBean;
import com.obravik.network_library.model.home.setting.GetEmployeeDrivBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.upload.UploadOcrBean;
import com.obravik.permission.PermissionUtil;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import cn.qqtheme.framework.picker.DatePicker;

/**
 * 驾驶证管理页面
 */
@Route(path = "/home/driverManagerActivity")
public class DriverManagerActivity extends BaseMvpActivity<ISettingContract.Presenter> implements ISettingContract.View {

    /**
     * Shows the front-image count as "n/1"; it is refreshed after each load, upload or delete.
     */
    private TextView ocrDriverPhotoTextView;
    private RecyclerView ocrDriverPhotoRecyclerView;
    private TextView drivBackImgUrlTextView;
    private RecyclerView drivBackImgUrlRecyclerView;
    private EditText driverNoEdit;
    private TextView diverModeTextView;
    private TextView overdueTextView;
    private ImageView yesImageView;
    private ImageView noImageView;
    /**
     * Each adapter renders the selection list below it by reference, so code that appends to a
     * list must call notifyDataSetChanged afterwards.
     */
    public GridImageAdapter ocrDriverPhotoGridImageAdapter;
    public GridImageAdapter drivBackImgUrlGridImageAdapter;

    /**
     * Holds at most the one front image the adapter allows; on submit only element 0's pathUrl is
     * sent.
     */
    private List<LocalMedia> ocrDriverPhotoSelectList = new ArrayList<>();
    private List<LocalMedia> drivBackImgUrlSelectList = new ArrayList<>();
    /**
     * Date preselected in the expiry picker. isStart sets it to today; a fetched expiry or a date
     * picked by the user overwrites it. OCR results leave it unchanged.
     */
    private int yearBirth;
    private int monthBirth;
    private int dayBirth;
    /**
     * Built once, when the first "dictList" response arrives, and reused on later taps, so the
     * preselection from the current text happens only at first build.
     */
    private CommonMySelectDialog commonMySelectDialog;
    /**
     * Either "OCR" or "ordinary", set when an add tile is tapped. Both tiles launch the identical
     * camera route, so handlePhoto relies on this field alone to choose the upload call.
     */
    private String picType;
    /**
     * Long-term licence flag. When true, submit sends drivSign "1" and no overdueDate, and the
     * date picker is refused.
     */
    private boolean checkImageViewIsCheck;
    /**
     * Record id from the fetch. When it is empty, submit omits it and the success toast reports an
     * add rather than an update.
     */
    private String id;

    /**
     * Static accessor that the compression callback in handlePhoto uses to read picType.
     */
    public static String getPicType(DriverManagerActivity atys) {
        return atys.picType;
    }

    /**
     * Draws the yes/no pair as a two-way choice. When the flag is true, yes gets
     * common_checkbox_icons and no gets common_checkbox_icon; otherwise the two drawables swap.
     */
    private void changeImageView(){
        if (checkImageViewIsCheck) {
            yesImageView.setBackgroundResource(R.mipmap.common_checkbox_icons);
            noImageView.setBackgroundResource(R.mipmap.common_checkbox_icon);
        } else {
            yesImageView.setBackgroundResource(R.mipmap.common_checkbox_icon);
            noImageView.setBackgroundResource(R.mipmap.common_checkbox_icons);
        }
    }

    @Override
    public void initEventAndData() {
        // Registration lets onOcrCallback receive the photo path after the camera screen returns.
        EventBusUtils.register(this);
        ocrDriverPhotoTextView = (TextView) findViewById(R.id.ocrDriverPhotoTextView);
        ocrDriverPhotoRecyclerView = (RecyclerView) findViewById(R.id.ocrDriverPhotoRecyclerView);
        drivBackImgUrlTextView = (TextView) findViewById(R.id.drivBackImgUrlTextView);
        drivBackImgUrlRecyclerView = (RecyclerView) findViewById(R.id.drivBackImgUrlRecyclerView);
        driverNoEdit = (EditText) findViewById(R.id.driverNoEdit);
        diverModeTextView = (TextView) findViewById(R.id.diverModeTextView);
        overdueTextView = (TextView) findViewById(R.id.overdueTextView);
        yesImageView = (ImageView) findViewById(R.id.yesImageView);
        noImageView = (ImageView) findViewById(R.id.noImageView);

        (ocrDriverPhotoGridImageAdapter = new GridImageAdapter(this, ocrDriverPhotoSelectList, () -> {
                    // picType is set before the permission request, so it is already in place when
                    // the photo event arrives later. The camera route is opened with type 3.
                    if (!NoDoubleClickUtils.isDoubleClick()) {
                        picType = "OCR";
                        PermissionUtil.requestPermission(this, StringUtils.getString(R.string.permission_camera), () -> ARouter.getInstance().build("/contacts/ocrCameraXActivity").withInt("type", 3).navigation(atys), PermissionData.Group.CAMERA);
                    }
                }))
                .setOnDelClickListener(pos -> ocrDriverPhotoTextView.setText(CollectionUtils.size(ocrDriverPhotoSelectList)+"/1"));
        // Tapping an image opens the full-screen viewer at that position. The delete listener
        // chained above only refreshes the "n/1" counter.
        ocrDriverPhotoGridImageAdapter.setOnItemClickListener((pos, v) -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                showMyBrowser(pos, ocrDriverPhotoSelectList);
            }
        });
        // Uses four columns with scrolling disabled so the grid sizes to its content inside the
        // page; setSelectMax(1) caps it at one image.
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        manager1.setScrollEnabled(false);
        ocrDriverPhotoRecyclerView.setLayoutManager(manager1);
        ocrDriverPhotoRecyclerView.setAdapter(ocrDriverPhotoGridImageAdapter);
        ocrDriverPhotoGridImageAdapter.setSelectMax(1);

        (drivBackImgUrlGridImageAdapter = new GridImageAdapter(this, drivBackImgUrlSelectList, () -> {
                    // Same flow as the front tile, but tagged "ordinary", so the photo goes to a
                    // plain upload with no OCR.
                    if (!NoDoubleClickUtils.isDoubleClick()) {
                        picType = "ordinary";
                        PermissionUtil.requestPermission(this, StringUtils.getString(R.string.permission_camera), () -> ARouter.getInstance().build("/contacts/ocrCameraXActivity").withInt("type", 3).navigation(atys), PermissionData.Group.CAMERA);
                    }
                }))
                .setOnDelClickListener(pos -> drivBackImgUrlTextView.setText(CollectionUtils.size(drivBackImgUrlSelectList)+"/1"));
        drivBackImgUrlGridImageAdapter.setOnItemClickListener((pos, v) -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                showMyBrowser(pos, drivBackImgUrlSelectList);
            }
        });
        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        manager2.setScrollEnabled(false);
        drivBackImgUrlRecyclerView.setLayoutManager(manager2);
        drivBackImgUrlRecyclerView.setAdapter(drivBackImgUrlGridImageAdapter);
        drivBackImgUrlGridImageAdapter.setSelectMax(1);
    }

    @Override
    public View getStatusBarView() {   return findViewById(R.id.autoToolbar);}

    @Override
    public int getLayoutId() {
        return R.layout.home_ac_driver_manager;
    }

    @Override
    public void isStart() {
        // Splits today's date into integers for the picker default. For example, "MM" gives "07",
        // which parses to 7.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        SimpleDateFormat formatter2 = new SimpleDateFormat("MM");
        SimpleDateFormat formatter3 = new SimpleDateFormat("dd");
        yearBirth = Integer.parseInt(formatter.format(new Date()));
        monthBirth = Integer.parseInt(formatter2.format(new Date()));
        dayBirth = Integer.parseInt(formatter3.format(new Date()));

        // The response comes back through showResult under the tag "getEmployeeDriv".
        mPresenter.getEmployeeDriv("getEmployeeDriv");
    }

    /**
     * Does nothing; this screen only reacts through the tagged overload below.
     */
    @Override
    public void showResult(Object data) {

    }

    /**
     * 多图点击查看大图
     */
    public void showMyBrowser(int position, List<LocalMedia> localMedias) {
        // The position indexes into localMedias; an empty list opens no dialog.
        if(CollectionUtils.isNotEmpty(localMedias)) {
            CommonImageDialog imageDialog = new CommonImageDialog(this, localMedias, position);
            imageDialog.show();
        }
    }

    @Override
    public ISettingContract.Presenter initPresenter() {
        return new SettingPresenter();
    }

    /**
     * Choosing long-term clears any expiry text, since submit then sends no date.
     */
    public void longTimeYesLinearLayoutOnClick(View view){
        checkImageViewIsCheck = true;
        overdueTextView.setText("");
        changeImageView();
    }

    public void longTimeNoLinearLayoutOnClick(View view){
        checkImageViewIsCheck = false;
        overdueTextView.setText("");
        changeImageView();
    }

    /**
     * The first tap requests the "DRIVING_LICENSE_RANK" dictionary, and the dialog only appears
     * once the "dictList" response arrives. Later taps show the cached dialog without reloading.
     */
    public void diverModeTextViewOnClick(View view){
        if(NoDoubleClickUtils.isNotDoubleClick()){
            if(commonMySelectDialog == null) {
                Map<String, Object> params = new HashMap<>();
                params.put("dataType", "DRIVING_LICENSE_RANK");
                mPresenter.dictList(params, "dictList");
            } else {
                commonMySelectDialog.show();
            }
        }
    }

    /**
     * Refused while the long-term flag is set. Otherwise it opens a year-month-day picker limited
     * to 1998-01-01 through 2100-12-31 and preset to yearBirth, monthBirth and dayBirth.
     */
    public void overdueTextViewOnClick(View view){
        if(NoDoubleClickUtils.isNotDoubleClick()){
            if(checkImageViewIsCheck){
                ToastUtils.show("请先取消长期驾照勾选");
            } else {
                DatePicker builder = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
                builder.setContentPadding(10,0);
                PickerUtils.setDatePickerType(this, builder);
                builder.setSubmitText("确定");
                builder.setCancelText("取消");
                builder.setRangeStart(1998,1,1);
                builder.setRangeEnd(2100,12,31);
                builder.setSelectedItem(yearBirth,monthBirth,dayBirth);
                builder.setOnDatePickListener((year, month, day) -> {
                    // The text joins the picker's strings with hyphens. The parsed integers are
                    // kept so the next opening starts on this date.
                    String str = year+"-"+month+"-"+day;
                    yearBirth = Integer.parseInt(year);
                    monthBirth = Integer.parseInt(month);
                    dayBirth = Integer.parseInt(day);

                    overdueTextView.setText(str);

                });
                builder.show();
                PickerUtils.setPickerTypeface(builder);
            }
        }

    }

    /**
     * Validates the inputs and builds the save request. A licence number is always required; the
     * expiry date is required only when the licence is not long-term.
     */
    public void submitTextViewOnClick(View view){
        if (NoDoubleClickUtils.isNotDoubleClick()) {
            String cardNo = StrUtil.getDefaultValue(driverNoEdit.getText());
            // The trim check rejects a number made only of spaces, though the untrimmed text is
            // what gets sent.
            if(TextUtils.isEmpty(cardNo) || TextUtils.isEmpty(cardNo.trim())){
                ToastUtils.show("证件号不能为空");
                return;
            }
            String drivMode = StrUtil.getDefaultValue(diverModeTextView.getText());
            String indate = StrUtil.getDefaultValue(overdueTextView.getText());
            Map<String, Object> params = new HashMap<>();
            if(CollectionUtils.isNotEmpty(ocrDriverPhotoSelectList)){
                params.put("drivImgUrl", ocrDriverPhotoSelectList.get(0).getPathUrl());
            }
            if(CollectionUtils.isNotEmpty(drivBackImgUrlSelectList)){
                params.put("drivBackImgUrl", drivBackImgUrlSelectList.get(0).getPathUrl());
            }
            if(!TextUtils.isEmpty(cardNo)){
                params.put("drivNumber", cardNo);
            }
            if(!TextUtils.isEmpty(drivMode)){
                params.put("drivType", drivMode);
            }
            // "1" marks a long-term licence and skips the date entirely. "0" requires a date and
            // sends it as overdueDate.
            if(checkImageViewIsCheck){
                params.put("drivSign", "1");
            } else {
                params.put("drivSign", "0");
                if(TextUtils.isEmpty(indate)){
                    ToastUtils.show("有效期限不能为空");
                    return;
                }
                // A date-only value gains a midnight time: "2030-5-1" becomes "2030-5-1 00:00:00".
                // Text that already contains a space is sent as is.
                if(!indate.contains(" ")){
                    indate = indate + " 00:00:00";
                }
                params.put("overdueDate", indate);
            }
            // Including the fetched id is what turns the request into an update of the existing
            // record.
            if(!TextUtils.isEmpty(id)){
                params.put("id", id);
            }

            mPresenter.addOrUpdateEmployeeDriv(params, "addOrUpdateEmployeeDriv");
        }
    }

    @Override
    public void showResult(Object o, String method) {
        // Fills the form from the fetched record. Each non-empty image URL is wrapped as a
        // LocalMedia, and the counters read "1/1" or "0/1" accordingly.
        if(TextUtils.equals(method, "getEmployeeDriv") && o instanceof GetEmployeeDrivBean){
            GetEmployeeDrivBean bean = (GetEmployeeDrivBean) o;
            driverNoEdit.setText(StrUtil.getDefaultValue(bean.getDrivNumber()));

            String drivImgUrl = StrUtil.getDefaultValue(bean.getDrivImgUrl());
            if(!TextUtils.isEmpty(drivImgUrl)){
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(drivImgUrl);
                ocrDriverPhotoSelectList.add(localMedia);
                ocrDriverPhotoGridImageAdapter.notifyDataSetChanged();
            }
            ocrDriverPhotoTextView.setText(CollectionUtils.size(ocrDriverPhotoSelectList)+"/1");

            String drivBackImgUrl = StrUtil.getDefaultValue(bean.getDrivBackImgUrl());
            if(!TextUtils.isEmpty(drivBackImgUrl)){
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(drivBackImgUrl);
                drivBackImgUrlSelectList.add(localMedia);
                drivBackImgUrlGridImageAdapter.notifyDataSetChanged();
            }
            drivBackImgUrlTextView.setText(CollectionUtils.size(drivBackImgUrlSelectList)+"/1");
            diverModeTextView.setText(StrUtil.getDefaultValue(bean.getDrivType()));

            // The record's sign value decides the flag: "1" means long-term. The stored expiry is
            // only applied when the licence is not long-term.
            String indate = StrUtil.getDefaultValue(bean.getOverdueDate());
            checkImageViewIsCheck =TextUtils.equals(bean.getDrivSign(), "1");
            // Reads fixed positions and so expects a "yyyy-MM-dd…" layout. For example,
            // "2031-07-09 00:00:00" yields 2031, 7 and 9 and is shown as "2031-7-9". Values
            // shorter than 10 characters leave the date untouched.
            if(indate.length() >= 10 && !checkImageViewIsCheck){
                yearBirth = Integer.parseInt(indate.substring(0, 4));
                monthBirth = Integer.parseInt(indate.substring(5, 7));
                dayBirth = Integer.parseInt(indate.substring(8, 10));

                indate = yearBirth+"-"+monthBirth+"-"+dayBirth;
                overdueTextView.setText(indate);
            }
            // Redraws the yes/no pair from the flag set above.
            changeImageView();
            id = bean.getId();
        }else if(TextUtils.equals("ordinary", method)){
            List<UploadBean> lists = (List<UploadBean>) o;
            if(CollectionUtils.isNotEmpty(lists)){
                UploadBean bean = lists.get(0);
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(bean.getUrl());
                drivBackImgUrlSelectList.add(localMedia);
                drivBackImgUrlGridImageAdapter.notifyDataSetChanged();
            }
            drivBackImgUrlTextView.setText(CollectionUtils.size(drivBackImgUrlSelectList)+"/1");
        } else if(TextUtils.equals("ocr3", method)){
            try{
                List<UploadOcrBean> lists = (List<UploadOcrBean>) o;
                if(CollectionUtils.isEmpty(lists)){
                    showOcrDialog(2);
                } else {
                    UploadOcrBean bean = lists.get(0);
                    // A recognition warning is only toasted; the fields below are still filled
                    // from the result.
                    if(!StringUtils.isEmpty(bean.getRecognitionAbnormal())){
                        ToastUtils.show("OCR错误信息："+bean.getRecognitionAbnormal());
                    }
                    String imgUrl = bean.getUrl();
                    if(!TextUtils.isEmpty(imgUrl)){
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPathUrl(imgUrl);
                        ocrDriverPhotoSelectList.add(localMedia);
                        ocrDriverPhotoGridImageAdapter.notifyDataSetChanged();
                    }
                    ocrDriverPhotoTextView.setText(CollectionUtils.size(ocrDriverPhotoSelectList)+"/1");

                    String drivNumber = bean.getDrivingLicenseNumber();
                    // Overwrites the licence number even when OCR returned none.
                    driverNoEdit.setText(StrUtil.getDefaultValue(drivNumber));
                    String indate = bean.getDrivingLicenseExpireDate();
                    // A recognised expiry clears the long-term flag, so the form stays consistent
                    // with a dated licence.
                    if(!TextUtils.isEmpty(indate)){
                        overdueTextView.setText(indate);
                        checkImageViewIsCheck = false;
                        changeImageView();
                    }
                    // The class is cleared first, so any code outside "1" to "7" leaves the field
                    // blank.
                    diverModeTextView.setText("");
                    String brandCode = StrUtil.getDefaultValue(bean.getDrivingLicenseClass());
                    // Maps the OCR class code to a class name: "1"→B1, "2"→B2, "3"→B3, "4"→C1,
                    // "5"→A1, "6"→A2, "7"→A3.
                    switch (brandCode) {
                        case "1":
                            diverModeTextView.setText("B1");
                            break;
                        case "2":
                            diverModeTextView.setText("B2");
                            break;
                        case "3":
                            diverModeTextView.setText("B3");
                            break;
                        case "4":
                            diverModeTextView.setText("C1");
                            break;
                        case "5":
                            diverModeTextView.setText("A1");
                            break;
                        case "6":
                            diverModeTextView.setText("A2");
                            break;
                        case "7":
                            diverModeTextView.setText("A3");
                            break;
                        default:
                            diverModeTextView.setText("");
                            break;

                    }


                }
            }catch (Exception e){
                showOcrDialog(2);
            }
        }else if(TextUtils.equals(method, "addOrUpdateEmployeeDriv")){
            // id is still the fetched value here, so an empty id means a new record was added. The
            // screen closes on either success.
            if(TextUtils.isEmpty(id)){
                ToastUtils.show("新增成功");
            }else{
                ToastUtils.show("修改成功");
            }
            finish();
        }else if(TextUtils.equals(method, "dictList")){
            List<DictListBean> lists = (List<DictListBean>) o;
            if(CollectionUtils.isEmpty(lists)){
                ToastUtils.show("没有找到准驾车型数据");
            } else {
                // Preselects the entries whose dataName appears in the comma-separated current
                // text. For example, "B1,C1" marks the entries named B1 and C1.
                String codes = StrUtil.getDefaultValue(diverModeTextView.getText());
                if(!TextUtils.isEmpty(codes)){
                    String[] strings = codes.split(",");
                    if(strings != null && strings.length > 0){
                        for(DictListBean bean : lists){
                            bean.setSelect(isContinue(strings, bean.getDataName()));
                        }
                    }
                }

                commonMySelectDialog = new CommonMySelectDialog<>(this,false);
                commonMySelectDialog.show();
                commonMySelectDialog.setMultipleChoice(true);
                commonMySelectDialog.setShowConfirm(true);
                commonMySelectDialog.setData(lists);
                // On confirm, joins the selected names with commas and drops the trailing comma:
                // "B1,C1," becomes "B1,C1".
                commonMySelectDialog.setOnItemClickListener((adapter, data, position) -> {
                    if(CollectionUtils.isNotEmpty(data)){
                        StringBuilder stringBuilder = new StringBuilder();
                        for(DictListBean dictListBean : (List<DictListBean>) data){
                            if(dictListBean.isSelect()){
                                stringBuilder.append(dictListBean.getDataName()).append(",");
                            }
                        }
                        // If nothing is selected, the builder stays empty and the current class
                        // text is kept.
                        if(stringBuilder.length() > 1){
                            String str = stringBuilder.substring(0, stringBuilder.length() - 1);
                            diverModeTextView.setText(str);
                        }
                    }

                });
            }
        }

    }

    /**
     * Linear exact-match lookup of dataName among the split codes; it is case-sensitive and does
     * no trimming.
     */
    private boolean isContinue(String[] strings, String dataName) {
        for(String string : strings){
            if(TextUtils.equals(string, dataName)){
                return true;
            }
        }
        return false;
    }

    @Override
    public void showError(String errorMsg) {

    }

    /**
     * OCR处理
     */
    @Subscribe
    public void onOcrCallback(AnyEventType event) {
        // Only event code -1161 is handled, and its payload is the captured photo's file path.
        if(event.getEventCode() == -1161){
            String path = (String) event.getAnyData();
            handlePhoto(false, path);
        }
    }

    /**
     * An empty path toasts and stops. Otherwise the upload progress dialog is shown while
     * LuBanUtils compresses the file with the argument 200.
     */
    private void handlePhoto(boolean isCamera, String cameraPath) {
        if (StringUtils.isEmpty(cameraPath)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        getDialog(getString(R.string.base_dialog_upload)).show();
        LuBanUtils.getInstance().compress(atys, cameraPath, 200, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(File file) {
                // The progress dialog is dismissed before uploading. The "OCR" tag sends type 3
                // under the tag "ocr3", and any other picType goes to a plain upload tagged
                // "ordinary"; each tag matches a branch in showResult.
                getDialog().dismiss();
                MultipartBody.Part part = FileUtil.file2Part(file);

                if(TextUtils.equals(DriverManagerActivity.getPicType(DriverManagerActivity.this), "OCR")){
                    mPresenter.uploadFileForOCR(part, 3, "ocr3");
                } else {
                    mPresenter.uploadPhotos(part, "ordinary");
                }
            }

            @Override
            public void onSuccess(List fileList) {
                // List results are passed to LuBanCompressHelper.compressList; this callback does
                // not touch the progress dialog.
                LuBanCompressHelper.compressList(this, fileList);
            }

            @Override
            public void onError(Throwable e) {
                // A compression failure dismisses the progress dialog and toasts the compression
                // error string.
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }
        });
    }

    /**
     * Type 0, 1 or 2 selects the ID-card, bank-card or driving-licence failure message; this
     * screen always passes 2. Any other value leaves the message unset. The single button,
     * labelled cancel, dismisses the dialog.
     */
    private void showOcrDialog(int type) {
        PubDialog publicDialog = new PubDialog(this, true);
        publicDialog.show();
        publicDialog.setTitle("提示");
        if (type == 0) {
            publicDialog.setMessage("身份证信息识别失败!");
        } else if (type == 1) {
            publicDialog.setMessage("银行卡信息识别失败!");
        } else if (type == 2) {
            publicDialog.setMessage("驾驶证信息识别失败!");
        }
        publicDialog.setConfirm("取消");
        publicDialog.setConfirmCallback(publicDialog::dismiss);
    }



}
