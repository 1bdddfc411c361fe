package com.obravik.home_module.ui.refuel.view.driver;

import android.text.TextUtils;
import android.view.View;
import android.widget.Space;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.CommonMySelectDialog;
import com.obravik.home_module.ui.refuel.presenter.IOilContract;
import com.obravik.home_module.ui.refuel.view.SubmitAffirmDialog;
import com.obravik.network_library.model.CarAddOilRecordBean1;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.photo.view.ImageSelectorActivity;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

@Route(path = "/home/addOilDriverActivity3")
public class AddOilDriverActivity3<T> extends BaseMvpActivity<IOilContract.Presenter> implements IOilContract.View, View.OnFocusChangeListener {

    /**
     * Submits the main-tank entry from the values snapshotted by onKeepRecord, not from the live
     * form. dataFlag "0" marks it as main, and only the fields without "Second" are sent for
     * prices and photos.
     */
    private void submitMainRecord() {
        getDialog("提交中...").show();
        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
        CarAddOilRecordBean1 carAddOilRecordBean = Storage.getInstance().getOilRecord1();
        String oilAddTime;
        String insertTime;
        // Both times come from the record last kept by onKeepRecord, so a kept entry is submitted
        // with the moment it was kept. With no kept record, or a time of 0, the current time is
        // used.
        if (carAddOilRecordBean == null || carAddOilRecordBean.getTime() == 0) {
            oilAddTime = TimeUtils.getNowString(recordDate);
            insertTime = TimeUtils.getNowString(formatInsert);
        } else {
            long startTime = carAddOilRecordBean.getTime();
            long endTime = System.currentTimeMillis();
            // getTimeSpan returns whole hours, so the stored time is still used until the gap
            // reaches 25 full hours. For example, a record kept at 08:00 and submitted at 07:50
            // the next day gives 23 hours and keeps 08:00. abs() makes a stored time later than
            // the device clock count the same way.
            if (Math.abs(TimeUtils.getTimeSpan(startTime, endTime, TimeConstants.HOUR)) > 24) {
                oilAddTime = TimeUtils.getNowString(recordDate);
                insertTime = TimeUtils.getNowString(formatInsert);
            } else {
                oilAddTime = TimeUtils.millis2String(carAddOilRecordBean.getTime(), recordDate);
                insertTime = TimeUtils.millis2String(carAddOilRecordBean.getTime(), formatInsert);
            }
        }
        // One URL per selected photo, in list order. No photos gives an empty array, not null.
        String[] url = new String[photosMain.size()];
        for (int i = 0; i < photosMain.size(); i++) {
            LocalMedia bean = photosMain.get(i);
            url[i] = bean.getPathUrl();
        }
        // params is kept as a field so skipMileageAndSubmit and skipOilThresholdAndSubmit can
        // resend this same map. Each submit replaces it.
        params = new HashMap<>();
        params.put("vbiId", vbiId);//车辆信息 主键
        params.put("oilAddTime", oilAddTime);//加油时间
        params.put("insertTime", insertTime);
        // mileage is sent only when mileage input is on, and isShutMileageInput always carries the
        // opposite flag.
        if (needMile) {
            params.put("mileage", strNowMileMain);
        }
        params.put("isShutMileageInput", String.valueOf(!needMile));//关闭里程输入项
        params.put("oilAddPerCost", strUnitCostMain);//加油单价
        params.put("oilAddVolume", strOilQuantityMain);//加油量
        params.put("oilAddCost", strOilMoneyMain);//加油金额
        params.put("oilCostDiscount", strOilMoneyDiscountsMain);//加油油卡消费
        params.put("photoUrlList", url);//照片
        params.put("address", locationInfo.getAddress());//地址
        params.put("positionLon", locationInfo.getLon());//经度
        params.put("positionLat", locationInfo.getLat());//纬度
        params.put("isSkipMileageCheck", isSkipMileageCheck);
        // Both station ids are sent for either tank.
        params.put("oilStation", ownOilStationIdMain);
        params.put("oilStationSecond", deputyOilStationId);
        params.put("dataFlag", "0");
        mPresenter.addOilSubmit(params);
    }

    /**
     * Closes the loading dialog and the confirmation dialog together.
     */
    private void cancelMainSubmit(SubmitAffirmDialog dialog, View v) {
        getDialog().dismiss();
        dialog.cancel();
    }

    private static void dismissPubDialog(PubDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Deputy-tank counterpart of submitMainRecord. dataFlag "1" and the "Second" keys carry the
     * deputy values, and mileage is never sent.
     */
    private void submitDeputyRecord() {
        getDialog("提交中...").show();
        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
        CarAddOilRecordBean1 carAddOilRecordBean = Storage.getInstance().getOilRecord1();
        String oilAddTime;
        String insertTime;
        if (carAddOilRecordBean == null || carAddOilRecordBean.getTime() == 0) {
            oilAddTime = TimeUtils.getNowString(recordDate);
            insertTime = TimeUtils.getNowString(formatInsert);
        } else {
            long startTime = carAddOilRecordBean.getTime();
            long endTime = System.currentTimeMillis();
            if (Math.abs(TimeUtils.getTimeSpan(startTime, endTime, TimeConstants.HOUR)) > 24) {
                oilAddTime = TimeUtils.getNowString(recordDate);
                insertTime = TimeUtils.getNowString(formatInsert);
            } else {
                oilAddTime = TimeUtils.millis2String(carAddOilRecordBean.getTime(), recordDate);
                insertTime = TimeUtils.millis2String(carAddOilRecordBean.getTime(), formatInsert);
            }
        }
        String[] url = new String[photosDeputy.size()];
        for (int i = 0; i < photosDeputy.size(); i++) {
            LocalMedia bean = photosDeputy.get(i);
            url[i] = bean.getPathUrl();
        }
        params = new HashMap<>();
        params.put("vbiId", vbiId);//车辆信息 主键
        params.put("oilAddTime", oilAddTime);//加油时间
        params.put("insertTime", insertTime);
        params.put("oilAddPerCostSecond", strUnitCostDeputy);//加油单价
        params.put("oilAddVolumeSecond", strOilQuantityDeputy);//加油量
        params.put("oilAddCostSecond", strOilMoneyDeputy);//加油金额
        params.put("oilCostDiscountSecond", strOilMoneyDiscountsDeputy);//加油油卡消费
        params.put("photoUrlListSecond", url);//照片
        params.put("address", locationInfo.getAddress());//地址
        params.put("positionLon", locationInfo.getLon());//经度
        params.put("positionLat", locationInfo.getLat());//纬度
        params.put("isSkipMileageCheck", isSkipMileageCheck);
        params.put("oilStation", ownOilStationIdMain);
        params.put("oilStationSecond", deputyOilStationId);
        params.put("dataFlag", "1");
        mPresenter.addOilSubmit(params);
    }

    private void cancelDeputySubmit(SubmitAffirmDialog dialog, View v) {
        getDialog().dismiss();
        dialog.cancel();
    }

    /**
     * Shows the deputy values for confirmation. Submission starts only from the confirm callback.
     */
    private void confirmDeputySubmit(PubDialog dialog) {
        dialog.dismiss();
        SubmitAffirmDialog affirmDialog = new SubmitAffirmDialog(this);
        affirmDialog.show();
        affirmDialog.setMoney(strOilMoneyDeputy);
        affirmDialog.setMoneyDiscounts(strOilMoneyDiscountsDeputy);
        affirmDialog.setQuantity(strOilQuantityDeputy);
        affirmDialog.setCost(strUnitCostDeputy);
        affirmDialog.setOnConfirmClickListener(this::submitDeputyRecord);
        affirmDialog.onCancelTv().setOnClickListener(v -> {
            cancelDeputySubmit(affirmDialog, v);
        });
    }

    /**
     * Builds the same request as submitDeputyRecord.
     */
    private void submitDeputyRecordAgain() {
        getDialog("提交中...").show();
        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
        CarAddOilRecordBean1 carAddOilRecordBean = Storage.getInstance().getOilRecord1();
        String oilAddTime;
        String insertTime;
        if (carAddOilRecordBean == null || carAddOilRecordBean.getTime() == 0) {
            oilAddTime = TimeUtils.getNowString(recordDate);
            insertTime = TimeUtils.getNowString(formatInsert);
        } else {
            long startTime = carAddOilRecordBean.getTime();
            long endTime = System.currentTimeMillis();
            if (Math.abs(TimeUtils.getTimeSpan(startTime, endTime, TimeConstants.HOUR)) > 24) {
                oilAddTime = TimeUtils.getNowString(recordDate);
                insertTime = TimeUtils.getNowString(formatInsert);
            } else {
                oilAddTime = TimeUtils.millis2String(carAddOilRecordBean.getTime(), recordDate);
                insertTime = TimeUtils.millis2String(carAddOilRecordBean.getTime(), formatInsert);
            }
        }
        String[] url = new String[photosDeputy.size()];
        for (int i = 0; i < photosDeputy.size(); i++) {
            LocalMedia bean = photosDeputy.get(i);
            url[i] = bean.getPathUrl();
        }
        params = new HashMap<>();
        params.put("vbiId", vbiId);//车辆信息 主键
        params.put("oilAddTime", oilAddTime);//加油时间
        params.put("insertTime", insertTime);
        params.put("oilAddPerCostSecond", strUnitCostDeputy);//加油单价
        params.put("oilAddVolumeSecond", strOilQuantityDeputy);//加油量
        params.put("oilAddCostSecond", strOilMoneyDeputy);//加油金额
        params.put("oilCostDiscountSecond", strOilMoneyDiscountsDeputy);//加油油卡消费
        params.put("photoUrlListSecond", url);//照片
        params.put("address", locationInfo.getAddress());//地址
        params.put("positionLon", locationInfo.getLon());//经度
        params.put("positionLat", locationInfo.getLat());//纬度
        params.put("isSkipMileageCheck", isSkipMileageCheck);
        params.put("oilStation", ownOilStationIdMain);
        params.put("oilStationSecond", deputyOilStationId);
        params.put("dataFlag", "1");
        mPresenter.addOilSubmit(params);
    }

    private void cancelDeputySubmitAgain(SubmitAffirmDialog dialog, View v) {
        getDialog().dismiss();
        dialog.cancel();
    }

    private static void dismissDeputyTypeDialog(PubDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Switches to tab 1 and turns off main mode, so later photo results go to the deputy lists.
     */
    private void confirmDeputyType(PubDialog dialog) {
        dialog.dismiss();
        pageInde = 1;
        changeTab(pageInde);
        isMainDeputy(false);
    }

    private void skipMileageAndSubmit(PubDialog dialog) {
        dialog.dismiss();
        // Nothing is resent if no submission has built params yet.
        if (null != params) {
            getDialog("提交中...").show();
            // The field is set as well as the map, so a later submission built from fresh params
            // also skips the mileage check.
            isSkipMileageCheck = true;
            params.put("isSkipMileageCheck", true);
            MLog.e("===跳过了里程检测  继续提交===");
            mPresenter.addOilSubmit(params);
        }
    }

    private void skipOilThresholdAndSubmit(PubDialog dialog) {
        dialog.dismiss();
        checkOilThreshold = false;
        if (null != params) {
            getDialog("提交中...").show();
            // checkOilThreshold is put into the map only here. The submit builders never add it.
            params.put("checkOilThreshold", checkOilThreshold);
            MLog.e("===跳过了油耗检测  继续提交===");
            mPresenter.addOilSubmit(params);
        }
    }


    private HashMap<String, Object> params;
    private SimpleDateFormat recordDate, formatInsert;
    private boolean isMileCheck = true;
    private boolean needMile;

    private String strNowMileMain, strOilMoneyMain, strOilMoneyDiscountsMain, strUnitCostMain, strOilQuantityMain, strOilMoneyDeputy, strOilMoneyDiscountsDeputy;
    private String strUnitCostDeputy;
    private String strOilQuantityDeputy;
    private String ownOilStationIdMain;
    private String ownOilStationTitleMain;
    private String deputyOilStationId;
    private String deputyOilStationTitle;

    private List<LocalMedia> selectList, selectListDeputy, photosMain, photosDeputy;
    private String vbiId = "";
    private String plate = "";
    private String carNo = "";
    private String carType = "";
    private String carNumber = "";
    private boolean isSkipMileageCheck;
    private boolean checkOilThreshold;

    private int photoTag;
    private int locationTag;
    private boolean isMainDeputy;
    private int pageInde;
    private String beforeMoneyDiscounts = "", beforeMoneyDiscountsDeputy = "";

    Space space;
    Space spaceDeputy;
    private GridImageAdapter adapterPhoto, adapterPhotoDeputy;
    private int photoIndex = -1, photoIndexDeputy = -1;

    /**
     * Static accessors give other classes access to these private fields.
     */
    public static List getActivitySelectList(AddOilDriverActivity3 activity) {
        return activity.selectList;
    }

    public static List getActivitySelectListDeputy(AddOilDriverActivity3 activity) {
        return activity.selectListDeputy;
    }

    public static void setActivityBeforeMoneyDiscounts(AddOilDriverActivity3 aty, String v) {
        aty.beforeMoneyDiscounts = v;
    }

    public static void setActivityBeforeMoneyDiscountsDeputy(AddOilDriverActivity3 aty, String v) {
        aty.beforeMoneyDiscountsDeputy = v;
    }

    /**
     * Snapshots the form into fields, then persists it as JSON with the current time. That time
     * becomes oilAddTime if the entry is submitted within the 24-hour window.
     */
    private void onKeepRecord() {
        strNowMileMain = getStrNowMile();
        needMile = isMileCheck();
        strOilMoneyMain = getStrOilMoney();
        strOilMoneyDiscountsMain = getStrOilMoneyDiscounts();
        strUnitCostMain = getStrUnitCost();
        strOilQuantityMain = getStrOilQuantity();
        photosMain = getSelectList();
        ownOilStationIdMain = getOilStateId();
        ownOilStationTitleMain = getOilStateTitle();
        strOilMoneyDeputy = getStrOilMoneyDeputy();
        strOilMoneyDiscountsDeputy = getStrOilMoneyDiscountsDeputy();
        strUnitCostDeputy = getStrUnitCostDeputy();
        strOilQuantityDeputy = getStrOilQuantityDeputy();
        photosDeputy = getSelectListDeputy();
        deputyOilStationId = getOilStateIdDeputy();
        deputyOilStationTitle = getOilStateTitleDeputy();

        CarAddOilRecordBean1 carAddOilRecordBean = new CarAddOilRecordBean1();
        carAddOilRecordBean.setVbiId(vbiId);
        carAddOilRecordBean.setPlate(plate);
        carAddOilRecordBean.setCarNo(carNo);
        carAddOilRecordBean.setCarType(carType);
        carAddOilRecordBean.setCarNumber(carNumber);
        carAddOilRecordBean.setTime(System.currentTimeMillis());
        CarAddOilRecordBean1 record = Storage.getInstance().getOilRecord1();
        // A driverBean extra marks the record as own. Otherwise the flag from the previously kept
        // record is carried over, or false if there is none.
        if (getIntent() != null && getIntent().getSerializableExtra("driverBean") != null) {
            carAddOilRecordBean.setOwn(true);
        } else {
            carAddOilRecordBean.setOwn(record != null && record.isOwn());
        }
        carAddOilRecordBean.setOwnOilStationId(ownOilStationIdMain);
        carAddOilRecordBean.setOwnOilStationTitle(ownOilStationTitleMain);
        carAddOilRecordBean.setMile(strNowMileMain);
        carAddOilRecordBean.setCheckMile(needMile);
        carAddOilRecordBean.setOilMoney(strOilMoneyMain);
        carAddOilRecordBean.setOilMoneyDiscounts(strOilMoneyDiscountsMain);
        carAddOilRecordBean.setUnitCost(strUnitCostMain);
        carAddOilRecordBean.setOilQuantity(strOilQuantityMain);
        carAddOilRecordBean.setPhotos(photosMain);
        carAddOilRecordBean.setOilMoneyDeputy(strOilMoneyDeputy);
        carAddOilRecordBean.setOilMoneyDiscountsDeputy(strOilMoneyDiscountsDeputy);
        carAddOilRecordBean.setUnitCostDeputy(strUnitCostDeputy);
        carAddOilRecordBean.setOilQuantityDeputy(strOilQuantityDeputy);
        carAddOilRecordBean.setPhotosDeputy(photosDeputy);
        carAddOilRecordBean.setDeputyOilStationId(deputyOilStationId);
        carAddOilRecordBean.setDeputyOilStationTitle(deputyOilStationTitle);

        Storage.getInstance().setOilRecord1(JSON.toJSONString(carAddOilRecordBean));
    }

    /**
     * photoIndex -1 means append a new photo. Any other value replaces the photo at that index and
     * resubmits the data.
     */
    private void photoCheck(UploadBean bean) {
        MLog.e("是否进入！~~~~");
        if (isMainDeputy) {
            if (photoIndex == -1) {
                LocalMedia media = new LocalMedia();
                media.setPathUrl(bean.getUrl());
                selectList.add(media);
                adapterPhoto.notifyItemChanged(selectList.size() - 1, 0);
                // The spacer is hidden while there are fewer than 2 photos.
                if (selectList.size() < 2) {
                    space.setVisibility(View.GONE);
                } else {
                    space.setVisibility(View.VISIBLE);
                }
            } else {
                LocalMedia data = selectList.get(photoIndex);
                data.setPathUrl(bean.getUrl());
                selectList.set(photoIndex, data);
                adapterPhoto.notifyItemChanged(photoIndex, 0);
                onSubmitData();
            }
        } else {
            //副
            if (photoIndexDeputy == -1) {
                LocalMedia media = new LocalMedia();
                media.setPathUrl(bean.getUrl());
                selectListDeputy.add(media);
                adapterPhotoDeputy.notifyItemChanged(selectListDeputy.size() - 1, 0);
                if (selectListDeputy.size() < 2) {
                    spaceDeputy.setVisibility(View.GONE);
                } else {
                    spaceDeputy.setVisibility(View.VISIBLE);
                }
            } else {
                LocalMedia data = selectListDeputy.get(photoIndexDeputy);
                data.setPathUrl(bean.getUrl());
                selectListDeputy.set(photoIndexDeputy, data);
                adapterPhotoDeputy.notifyItemChanged(photoIndexDeputy, 0);
                onSubmitData();
            }
        }
    }

    /**
     * Camera (90/91) and gallery (80/81) request codes must all differ, so each result can be
     * routed to the right tank and source.
     */
    private int VICE_PHOTO = 91, MAIN_PHOTO = 90;
    public int VICE_IMG = 81, MAIN_IMG = 80;

    /**
     * "1" opens the camera and "2" opens the gallery. Any other value does nothing.
     */
    private void photoTypeSelect(String type) {
        if (TextUtils.equals(type, "1")) {
            // photoTag 1 marks a camera result for the main tank, and 2 marks one for the deputy
            // tank.
            photoTag = 1;
            ARouter.getInstance().build("/common/CameraXPubActivity").withInt("setType", 0)
                    .withString("moduleType", "oilModule").navigation(AddOilDriverActivity3.this, MAIN_PHOTO);
        } else if (TextUtils.equals(type, "2")) {
            // The gallery may add only up to the 5-photo total. For example, 3 already selected
            // allows 2 more.
            int result = 5 - selectList.size();
            ImageSelectorActivity.start(atys, result, 1, false, true, true, MAIN_IMG);
        }
    }

    private void photoTypeSelects(String type) {
        if (TextUtils.equals(type, "1")) {
            photoTag = 2;
            ARouter.getInstance().build("/common/CameraXPubActivity")
                    .withString("moduleType", "oilModule")
                    .withInt("setType", 0).navigation(AddOilDriverActivity3.this, VICE_PHOTO);
        } else if (TextUtils.equals(type, "2")) {
            int result = 5 - selectListDeputy.size();
            ImageSelectorActivity.start(atys, result, 1, false, true, true, VICE_IMG);
        }
    }

    public static void setActivityCarNo(AddOilDriverActivity3 activity, String v) {
        activity.carNo = v;
    }

    public static void setActivityCarNumber(AddOilDriverActivity3 activity, String v) {
        activity.carNumber = v;
    }

    public static void setActivityCarType(AddOilDriverActivity3 activity, String v) {
        activity.carType = v;
    }

    private FacilityInfoBean facilityInfoBean, facilityInfoDeputyBean;
    private CommonMySelectDialog<FacilityInfoBean> mySelectDialog, mySelectDeputyDialog;

    /**
     * Preselects the previously chosen deputy station by id, at the first match. It does nothing
     * if there is no dialog, no selection or no match.
     */
    private void setDutyPosition() {
        if (null == mySelectDeputyDialog || facilityInfoDeputyBean == null)
            return;
        List<FacilityInfoBean> list = mySelectDeputyDialog.getData();
        if (CollectionUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(facilityInfoDeputyBean.getId(), list.get(i).getId())) {
                    mySelectDeputyDialog.setSelectPosition(i);
                    break;
                }
            }
        }
    }

    /**
     * Same as setDutyPosition for the main station list.
     */
    private void setMainPosition() {
        if (null == mySelectDialog || facilityInfoBean == null)
            return;
        List<FacilityInfoBean> list = mySelectDialog.getData();
        if (CollectionUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(facilityInfoBean.getId(), list.get(i).getId())) {
                    mySelectDialog.setSelectPosition(i);
                    break;
                }
            }
        }
    }

    public static void setActivityLocationTag(AddOilDriverActivity3 activity, int v) {
        activity.locationTag = v;
    }

    public static void setActivityPhotoTag(AddOilDriverActivity3 activity, int v) {
        activity.photoTag = v;
    }

    public static void setActivityPlate(AddOilDriverActivity3 activity, String v) {
        activity.plate = v;
    }

    private static void dismissMessageDialog(PubDialog dialog) {
        dialog.dismiss();
    }

    private void showMessageDialog(String value) {
        PubDialog dialog = new PubDialog(this, true);
        dialog.show();
        dialog.setTitle("提示");
        dialog.setMessage(value);
        dialog.setCancel("确认");
        dialog.setConfirmCallback(() -> dismissMessageDialog(dialog));
    }

    private static void dismissOcrDialog(PubDialog dialog) {
        dialog.dismiss();
    }

    private void showOcrDialog() {
        PubDialog dialog = new PubDialog(this, true);
        dialog.show();
        dialog.setTitle("提示");
        dialog.setMessage("车辆车牌号识别失败!");
        dialog.setConfirm("取消");
        dialog.setConfirmCallback(() -> dismissOcrDialog(dialog));
        dialog.setTextSize(70);
    }

    private static void dismissOcrDialogs(PubDialog dialog) {
        dialog.dismiss();
    }

    private void showOcrDialogs() {
        PubDialog dialog = new PubDialog(this, true);
        dialog.show();
        dialog.setTitle("提示");
        dialog.setMessage("油枪表识别失败，请重新拍照或者手动输入数据!");
        dialog.setConfirm("取消");
        dialog.setConfirmCallback(() -> dismissOcrDialogs(dialog));
        dialog.setTextSize(70);
    }

    private static void dismissStoreDialog(PubDialog dialog) {
        dialog.dismiss();
    }

    private void storeDialog() {
        PubDialog dialog = new PubDialog(this, true);
        dialog.show();
        // The 24 hours named here match the window used when choosing the submitted time.
        dialog.setMessage("加油数据已暂存。信息状态保持24小时，请及时提交。");
        dialog.setConfirm("确定");
        dialog.setConfirmCallback(() -> dismissStoreDialog(dialog));
    }
}
