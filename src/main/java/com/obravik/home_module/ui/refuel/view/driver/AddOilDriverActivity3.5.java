package com.obravik.home_module.ui.refuel.view.driver;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.CommonMySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.refuel.presenter.IOilContract;
import com.obravik.home_module.ui.refuel.view.SingleOilListActivity;
import com.obravik.home_module.ui.refuel.view.SubmitAffirmAllDialog;
import com.obravik.home_module.ui.refuel.view.SubmitAffirmDialog;
import com.obravik.network_library.model.AddOilPhotoTypeBean;
import com.obravik.network_library.model.CarAddOilRecordBean1;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Opened through ARouter at this path.
 */
@Route(path = "/home/addOilDriverActivity3")
public class AddOilDriverActivity3<T> extends BaseMvpActivity<IOilContract.Presenter>
        implements IOilContract.View, View.OnFocusChangeListener {
    FrameLayout flMile;
    ImageView iconMileCheck;

    TextView tvMileMust;

    /**
     * Starts checked, so the first toggle hides the mileage input.
     */
    private boolean isMileCheck = true;
    private String vbiId = "";
    /**
     * 车牌号
     */
    private String plate = "";
    private String carNo = "";
    private String carType = "";
    /**
     * 车编号
     */
    private String carNumber = "";
    /**
     * Entered values are kept as strings and sent as they stand. Main and Deputy are the first and
     * second sets of figures.
     */
    private String strNowMileMain;
    private String strOilMoneyMain;
    private String strOilMoneyDiscountsMain;
    private String strUnitCostMain;
    private String strOilQuantityMain;
    private String ownOilStationIdMain;
    private String strOilMoneyDeputy;
    private String strOilMoneyDiscountsDeputy;
    private String strUnitCostDeputy;
    private String strOilQuantityDeputy;
    private String deputyOilStationId;

    private boolean isSkipMileageCheck;
    /**
     * When false no mileage key is sent and isShutMileageInput is "true".
     */
    private boolean needMile;

    private HashMap<String, Object> params;
    private List<LocalMedia> selectList;
    private List<LocalMedia> photosMain;
    private List<LocalMedia> selectListDeputy;
    private List<LocalMedia> photosDeputy;
    /**
     * Formats oilAddTime; formatInsert formats insertTime from the same instant.
     */
    private SimpleDateFormat recordDate;
    private SimpleDateFormat formatInsert;

    Space space;
    Space spaceDeputy;

    private CommonMySelectDialog<FacilityInfoBean> mySelectDialog;
    private CommonMySelectDialog<FacilityInfoBean> mySelectDeputyDialog;
    private FacilityInfoBean facilityInfoBean;
    private FacilityInfoBean facilityInfoDeputyBean;


    private List<FacilityInfoBean> facilityInfoBeanList;
    TextView oilStationTextViewDeputy;
    TextView oilStationTextView;

    private void toggleMileCheck(PubDialog pubDialog) {
        // Tests the state before it is flipped. If mileage was checked, the icon, the required
        // marker and the mileage field are hidden, and the reverse when it was unchecked.
        if (isMileCheck){
            iconMileCheck.setBackground(getResources().getDrawable(R.mipmap.icon_cb_oil_uncheck));
            tvMileMust.setVisibility(View.GONE);
            flMile.setVisibility(View.GONE);
        }else {
            iconMileCheck.setBackground(getResources().getDrawable(R.mipmap.icon_cb_oil_check));
            tvMileMust.setVisibility(View.VISIBLE);
            flMile.setVisibility(View.VISIBLE);
        }
        // The flag flips only after the views are switched, so the branch above reads the old
        // state. The dialog is closed on both paths.
        isMileCheck = !isMileCheck;
        pubDialog.cancel();
    }

    private static void cancelMileDialog(PubDialog pubDialog) {
        pubDialog.cancel();
    }

    /**
     * The dialog always closes. Navigation to the single-vehicle list happens only when boo is
     * true and vbiId is not empty. This screen then finishes so back does not return to it.
     */
    private void onSubmitTipConfirm(PubDialog pubDialog,boolean boo){
        pubDialog.cancel();
        if (boo && !StringUtils.isEmpty(vbiId)) {
            Bundle bundle = new Bundle();
            bundle.putString("vbiId", vbiId);
            bundle.putString("plate",plate);
            bundle.putString("carNo",carNo);
            bundle.putString("carType",carType);
            bundle.putString("carNumber",carNumber);
            readyGo(SingleOilListActivity.class, bundle);
            finish();
        }
    }

    /**
     * A repeated tap is dropped before the camera permission is requested.
     */
    private void onPhotoClick(){
        if (NoDoubleClickUtils.isDoubleClick())
            return;
        PermissionUtil.requestPermission(this,
                getResources().getString(R.string.permission_camera),
                new IPermissionService() {

                    @Override
                    public void success() {
                        cleanMainFocusOf(AddOilDriverActivity3.this);
                        // With more than one photo type the user picks one from a bottom sheet.
                        // With exactly one it is used directly. With none the camera opens
                        // straight away.
                        if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(getAddOilPhotoTypeBeanList(AddOilDriverActivity3.this))){
                            if (getAddOilPhotoTypeBeanList(AddOilDriverActivity3.this).size() > 1){
                                List<String > nameList = new ArrayList();
                                for (AddOilPhotoTypeBean addOilPhotoTypeBean : (List<AddOilPhotoTypeBean>) getAddOilPhotoTypeBeanList(AddOilDriverActivity3.this)) {
                                    nameList.add(addOilPhotoTypeBean.getPhotoTypeName());
                                }
                                CommonBottomChooseDialog dialog = new CommonBottomChooseDialog(atys);
                                dialog.setOnItemClickLister(i -> onPhotoTypeChosen(i));
                                dialog.show();
                                dialog.setList(nameList);

                            }else {//只有一个不用选择
                                String photoType = ((AddOilPhotoTypeBean) getAddOilPhotoTypeBeanList(AddOilDriverActivity3.this).get(0)).getPhotoType();
                                callPhotoTypeSelect(AddOilDriverActivity3.this, photoType);
                            }
                        }else {
                            //没有照片类型时直接打开相机
                            setActivityPhotoTag(AddOilDriverActivity3.this,1);
                            ARouter.getInstance()
                                    .build("/common/CameraXPubActivity")
                                    .withInt("setType", 0)
                                    .withString("moduleType", "oilModule")
                                    .navigation(AddOilDriverActivity3.this, getMainPhoto(AddOilDriverActivity3.this));
                        }

                    }

                    // The position indexes the same photo-type list that filled the name list, so
                    // names and types line up.
                    private void onPhotoTypeChosen(int position) {
                        String photoType = ((AddOilPhotoTypeBean) getAddOilPhotoTypeBeanList(AddOilDriverActivity3.this).get(position)).getPhotoType();
                        callPhotoTypeSelect(AddOilDriverActivity3.this,photoType);
                    }
                }, PermissionData.Group.CAMERA);
    }

    /**
     * The preview opens only for a non-double tap on a non-empty list, starting at the tapped
     * position.
     */
    private void onPhotoItemClick(int position, View v) {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            if (selectList.size() > 0) {
                CommonImageDialog imageDialog = new CommonImageDialog(this, selectList, position);
                imageDialog.show();
            }
        }
    }
    /**
     * Visibility follows selectList, not the size argument: the space shows only when two or more
     * photos are present.
     */
    private void updateMainSpace(int size) {
        if (selectList.size() < 2) {
            space.setVisibility(View.GONE);
        }else {
            space.setVisibility(View.VISIBLE);
        }
    }
    private void onDeputyPhotoItemClick(int position, View v) {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            if (selectListDeputy.size() > 0) {
                CommonImageDialog imageDialog = new CommonImageDialog(this, selectListDeputy, position);
                imageDialog.show();
            }
        }
    }

    /**
     * Same rule for the deputy photos: the space shows only with two or more.
     */
    private void updateDeputySpace(int size) {
        if (selectListDeputy.size() < 2) {
            spaceDeputy.setVisibility(View.GONE);
        }else {
            spaceDeputy.setVisibility(View.VISIBLE);
        }
    }


    private void onCarSearch(String search) {
        getAllVehList1(search);
    }
    /**
     * An empty search shows the whole station list. Otherwise the match is a case-sensitive
     * substring of the facility name, with a null name handled by getDefaultValue.
     */
    private void onDutySearch(String search) {
        List<FacilityInfoBean> searchList = new ArrayList<>();
        if (TextUtils.isEmpty(search)){
            searchList.addAll(facilityInfoBeanList);
        }
        else {
            if (CollectionUtils.isNotEmpty(facilityInfoBeanList)) {
                for (FacilityInfoBean carSignInListBean : facilityInfoBeanList) {
                    if (StrUtil.getDefaultValue(carSignInListBean.getFacilityName()).contains(search)) {
                        searchList.add(carSignInListBean);
                    }
                }
            }
        }
        // The dialog data is replaced first, then setDutyPosition runs against the new list.
        mySelectDeputyDialog.setData(searchList);
        setDutyPosition();
    }

    /**
     * Stores the chosen deputy station bean and shows its name; a null name is handled by
     * getDefaultValue.
     */
    private void onDutyItemSelect(MyBaseQuickAdapter adapter, List data, int position) {
        facilityInfoDeputyBean = (FacilityInfoBean) data.get(position);
        oilStationTextViewDeputy.setText(StrUtil.getDefaultValue(facilityInfoDeputyBean.getFacilityName()));
    }

    /**
     * Same filtering as onDutySearch, applied to the main station dialog.
     */
    private void onMainSearch(String search) {
        List<FacilityInfoBean> searchList = new ArrayList<>();
        if (TextUtils.isEmpty(search)){
            searchList.addAll(facilityInfoBeanList);
        }
        else {
            if (CollectionUtils.isNotEmpty(facilityInfoBeanList)) {
                for (FacilityInfoBean carSignInListBean : facilityInfoBeanList) {
                    if (StrUtil.getDefaultValue(carSignInListBean.getFacilityName()).contains(search)) {
                        searchList.add(carSignInListBean);
                    }
                }
            }
        }
        // Data is replaced before setMainPosition runs against the filtered list.
        mySelectDialog.setData(searchList);
        setMainPosition();
    }
    /**
     * Stores the chosen main station bean and shows its name.
     */
    private void onMainItemSelect(MyBaseQuickAdapter adapter, List data, int position) {
        facilityInfoBean = (FacilityInfoBean) data.get(position);
        oilStationTextView.setText(StrUtil.getDefaultValue(facilityInfoBean.getFacilityName()));
    }

    private void onCarClick(View view) {
        onCar();
    }

    private void onOcrClick(View view) {
        onOCR();
    }

    private void onImageExamplesClick(View view) {
        onImageExamples();
    }

    private void onMileCheckClick(View view) {
        onMileCheck();
    }

    private void onAppearanceOcrClick(View view) {
        appearanceOcr();
    }

    private void onTypeCarClick(View view) {
        onTypeCar();
    }

    private void onTypeDeputyClick(View view) {
        onTypeDeputy();
    }

    private void onKeepButtonClick(View view) {
        onKeepClick();
    }

    private void onSubmitClick(View view) {
        onSubmit();
    }

    private void onImageExampleClick(View view) {
        onImageExample();
    }

    private void onCostInputClick(View view) {
        onCostInput();
    }

    private void onCostInputsClick(View view) {
        onCostInputs();
    }

    private static void dismissSubmitDialog(PubDialog pubDialog) {
        pubDialog.dismiss();
    }

    /**
     * Builds the same main-and-deputy request as submitRecordAll. It is run from the confirm
     * button of SubmitAffirmAllDialog, after the progress dialog is shown.
     */
    private void submitRecord(){
        getDialog("提交中...").show();
        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
        CarAddOilRecordBean1 record = Storage.getInstance().getOilRecord1();
        String date = "";
        String insertTime = "";
        // A missing record or a time of 0 means there is no stored time, so both timestamps use
        // the current time.
        if (record!=null&&record.getTime()!=0){
            long curTime = System.currentTimeMillis();
            // The gap is taken in whole hours with the remainder dropped, and abs makes the order
            // of the two times irrelevant. A record time 24 h 59 min away gives 24, which is not
            // above 24, so the stored time is still used. Only 25 hours or more falls back to now.
            long durHour = Math.abs(TimeUtils.getTimeSpan(record.getTime(), curTime, 1000*60*60));
            if (durHour>24){
                date = TimeUtils.getNowString(recordDate);
                insertTime = TimeUtils.getNowString(formatInsert);
            }else {
                date = TimeUtils.millis2String(record.getTime(), recordDate);
                insertTime = TimeUtils.millis2String(record.getTime(), formatInsert);
            }
        }else {
            date = TimeUtils.getNowString(recordDate);
            insertTime = TimeUtils.getNowString(formatInsert);
        }

        // Photo URLs keep the order of photosMain. An empty list still sends an empty array.
        String[] urls = new String[photosMain.size()];
        for (int i = 0; i < photosMain.size(); i++) {
            urls[i] = photosMain.get(i).getPathUrl();
        }
        String[] urls1 = new String[photosDeputy.size()];
        for (int i = 0; i < photosDeputy.size(); i++) {
            urls1[i] = photosDeputy.get(i).getPathUrl();
        }
        params = new HashMap<>();
        params.put("vbiId", vbiId);
        params.put("oilAddTime", date);
        params.put("insertTime", insertTime);
        params.put("address", locationInfo.getAddress());
        params.put("positionLon", locationInfo.getLon());
        params.put("positionLat", locationInfo.getLat());
        if (needMile)
            params.put("mileage",strNowMileMain);
        // Sent as the string "true" or "false", the inverse of needMile. When needMile is false
        // this is "true" and no mileage key is sent.
        params.put("isShutMileageInput",!needMile+"");
        params.put("oilAddPerCost", strUnitCostMain);
        params.put("oilAddVolume", strOilQuantityMain);
        params.put("oilAddCost", strOilMoneyMain);
        params.put("oilCostDiscount", strOilMoneyDiscountsMain);
        params.put("photoUrlList", urls);
        params.put("oilAddPerCostSecond", strUnitCostDeputy);
        params.put("oilAddVolumeSecond", strOilQuantityDeputy);
        params.put("oilAddCostSecond", strOilMoneyDeputy);
        params.put("oilCostDiscountSecond", strOilMoneyDiscountsDeputy);
        params.put("photoUrlListSecond", urls1);
        // Unlike isShutMileageInput, this flag goes in as a Boolean, not a string.
        params.put("isSkipMileageCheck",isSkipMileageCheck);
        params.put("oilStation",ownOilStationIdMain);
        params.put("oilStationSecond",deputyOilStationId);
        // "2" is sent by both the main-and-deputy submissions; submitRecordSingle sends "0".
        params.put("dataFlag","2");
        mPresenter.addOilSubmit(params);
    }

    /**
     * Closes the dialog from getDialog() as well as the confirm dialog when the user backs out.
     */
    private void cancelAffirmAll(SubmitAffirmAllDialog affirmAllDialog, View view) {
        getDialog().dismiss();
        affirmAllDialog.cancel();
    }

    /**
     * The earlier submit dialog is dismissed before the main-and-deputy summary is shown.
     * Confirming runs submitRecord.
     */
    private void showAffirmAllDialog(PubDialog submitDialog) {
        submitDialog.dismiss();
        SubmitAffirmAllDialog affirmAllDialog = new SubmitAffirmAllDialog(this);
        affirmAllDialog.show();
        affirmAllDialog.setTvMoney(strOilMoneyMain);
        affirmAllDialog.setTvMoneyDiscounts(strOilMoneyDiscountsMain);
        affirmAllDialog.setTvQuantity(strOilQuantityMain);
        affirmAllDialog.setTvCost(strUnitCostMain);

        affirmAllDialog.setTvMoneyDeputy(strOilMoneyDeputy);
        affirmAllDialog.setTvMoneyDiscountsDeputy(strOilMoneyDiscountsDeputy);
        affirmAllDialog.setTvQuantityDeputy(strOilQuantityDeputy);
        affirmAllDialog.setTvCostDeputy(strUnitCostDeputy);
        affirmAllDialog.setOnConfirmClickListener(()->submitRecord());
        affirmAllDialog.onCancelTv().setOnClickListener(view -> cancelAffirmAll(affirmAllDialog,view));
    }
    /**
     * Builds exactly the params of submitRecord, with dataFlag "2" and both tanks' figures and
     * photos.
     */
    private void submitRecordAll() {
        getDialog("提交中...").show();
        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
        CarAddOilRecordBean1 record =  Storage.getInstance().getOilRecord1();
        String date = "";
        String insertTime = "";
        if (record!=null&&record.getTime()!=0){
            long curTime = System.currentTimeMillis();
            // Same 24-hour rule: within 24 whole hours the stored record time is kept, otherwise
            // now.
            long durHour = Math.abs(TimeUtils.getTimeSpan(record.getTime(), curTime, 1000*60*60));
            if (durHour>24){
                date = TimeUtils.getNowString(recordDate);
                insertTime = TimeUtils.getNowString(formatInsert);
            }else {
                date = TimeUtils.millis2String(record.getTime(), recordDate);
                insertTime = TimeUtils.millis2String(record.getTime(), formatInsert);
            }
        }else {
            date = TimeUtils.getNowString(recordDate);
            insertTime = TimeUtils.getNowString(formatInsert);
        }

        String[] urls = new String[photosMain.size()];
        for (int i = 0; i < photosMain.size(); i++) {
            urls[i] = photosMain.get(i).getPathUrl();
        }
        String[] urls1 = new String[photosDeputy.size()];
        for (int i = 0; i < photosDeputy.size(); i++) {
            urls1[i] = photosDeputy.get(i).getPathUrl();
        }
        params = new HashMap<>();
        params.put("vbiId", vbiId);
        params.put("oilAddTime", date);
        params.put("insertTime", insertTime);
        params.put("address", locationInfo.getAddress());
        params.put("positionLon", locationInfo.getLon());
        params.put("positionLat", locationInfo.getLat());
        if (needMile)
            params.put("mileage",strNowMileMain);
        params.put("isShutMileageInput",!needMile+"");
        params.put("oilAddPerCost", strUnitCostMain);
        params.put("oilAddVolume", strOilQuantityMain);
        params.put("oilAddCost", strOilMoneyMain);
        params.put("oilCostDiscount", strOilMoneyDiscountsMain);
        params.put("photoUrlList", urls);
        params.put("oilAddPerCostSecond", strUnitCostDeputy);
        params.put("oilAddVolumeSecond", strOilQuantityDeputy);
        params.put("oilAddCostSecond", strOilMoneyDeputy);
        params.put("oilCostDiscountSecond", strOilMoneyDiscountsDeputy);
        params.put("photoUrlListSecond", urls1);
        params.put("isSkipMileageCheck",isSkipMileageCheck);
        params.put("oilStation",ownOilStationIdMain);
        params.put("oilStationSecond",deputyOilStationId);
        params.put("dataFlag","2");
        mPresenter.addOilSubmit(params);
    }

    private void cancelAffirmAllAgain(SubmitAffirmAllDialog affirmAllDialog, View view) {
        getDialog().dismiss();
        affirmAllDialog.cancel();
    }

    private static void dismissSubmitDialogAgain(PubDialog submitDialog) {
        submitDialog.dismiss();
    }

    /**
     * Main-tank-only submission. No deputy cost, volume or photo keys are sent, but
     * oilStationSecond is still put with whatever deputyOilStationId holds.
     */
    private void submitRecordSingle() {
        getDialog("提交中...").show();
        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
        CarAddOilRecordBean1 record =  Storage.getInstance().getOilRecord1();
        String date = "";
        String insertTime = "";
        if (record!=null&&record.getTime()!=0){
            long curTime = System.currentTimeMillis();
            // Same 24-hour rule as submitRecord: whole hours, remainder dropped, order of the
            // times ignored.
            long durHour = Math.abs(TimeUtils.getTimeSpan(record.getTime(), curTime, 1000*60*60));
            if (durHour>24){
                date = TimeUtils.getNowString(recordDate);
                insertTime = TimeUtils.getNowString(formatInsert);
            }else {
                date = TimeUtils.millis2String(record.getTime(), recordDate);
                insertTime = TimeUtils.millis2String(record.getTime(), formatInsert);
            }
        }else {
            date = TimeUtils.getNowString(recordDate);
            insertTime = TimeUtils.getNowString(formatInsert);
        }

        String[] urls = new String[photosMain.size()];
        for (int i = 0; i < photosMain.size(); i++) {
            urls[i] = photosMain.get(i).getPathUrl();
        }
        params = new HashMap<>();
        params.put("vbiId", vbiId);
        params.put("oilAddTime", date);
        params.put("insertTime", insertTime);
        if (needMile)
            params.put("mileage",strNowMileMain);
        params.put("isShutMileageInput",!needMile+"");
        params.put("oilAddPerCost", strUnitCostMain);
        params.put("oilAddVolume", strOilQuantityMain);
        params.put("oilAddCost", strOilMoneyMain);
        params.put("oilCostDiscount", strOilMoneyDiscountsMain);
        params.put("photoUrlList", urls);
        params.put("address", locationInfo.getAddress());
        params.put("positionLon", locationInfo.getLon());
        params.put("positionLat", locationInfo.getLat());
        params.put("isSkipMileageCheck",isSkipMileageCheck);
        params.put("oilStation",ownOilStationIdMain);
        params.put("oilStationSecond",deputyOilStationId);
        params.put("dataFlag","0");
        mPresenter.addOilSubmit(params);
    }

    /**
     * Backing out closes both the dialog from getDialog() and the confirm dialog.
     */
    private void cancelAffirm(SubmitAffirmDialog affirmDialog, View view) {
        getDialog().dismiss();
        affirmDialog.cancel();
    }

    /**
     * The earlier submit dialog is dismissed before the main-only summary is shown. Confirming
     * runs submitRecordSingle.
     */
    private void showAffirmDialog(PubDialog submitDialog) {
        submitDialog.dismiss();
        SubmitAffirmDialog affirmDialog = new SubmitAffirmDialog(this);
        affirmDialog.show();
        affirmDialog.setMoney(strOilMoneyMain);
        affirmDialog.setMoneyDiscounts(strOilMoneyDiscountsMain);
        affirmDialog.setQuantity(strOilQuantityMain);
        affirmDialog.setCost(strUnitCostMain);
        affirmDialog.setOnConfirmClickListener(()->submitRecordSingle());
        affirmDialog.onCancelTv().setOnClickListener(view -> cancelAffirm(affirmDialog,view));
    }

}
