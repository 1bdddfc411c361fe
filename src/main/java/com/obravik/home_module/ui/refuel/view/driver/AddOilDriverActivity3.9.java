package com.obravik.home_module.ui.refuel.view.driver;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.permiss.IPermissionService;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.permiss.UtilPermission;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.amap.location.LocationUtil;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.refuel.presenter.IOilContract;
import com.obravik.home_module.ui.refuel.view.SubmitAffirmAllDialog;
import com.obravik.home_module.ui.refuel.view.SubmitAffirmDialog;
import com.obravik.network_library.model.CarAddOilRecordBean1;
import com.obravik.network_library.model.LocalMedia;

import toast.ToastUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * 新增加油记录
 */
@Route(path = "/home/addOilDriverActivity3")
public class AddOilDriverActivity3<T> extends BaseMvpActivity<IOilContract.Presenter> implements IOilContract.View, View.OnFocusChangeListener {
    TextView tvMoneyTip;
    TextView tvMoneyTipDeputy;
    TextView tvMoneyTipDiscounts;
    TextView tvMoneyTipDiscountsDeputy;
    TextView tvCostTip;
    TextView tvCostTipDeputy;

    EditText etUnitCost;
    EditText etUnitCostDeputy;

    View viewMileTip;
    View viewOilMoney;
    View viewOilMoneyDeputy;
    // 折扣金额
    View viewOilMoneyDiscounts;
    View viewOilMoneyDiscountsDeputy;
    View viewCostTip;
    View viewCostTipDeputy;

    private LocationUtil locationUtils;//定位工具类


    private List<LocalMedia> photosMain;
    private List<LocalMedia> photosDeputy;


    /**
     * This starts as true, before any mileage check dialog has run.
     */
    private boolean isMileCheck = true;
    private String strNowMileMain, strOilMoneyMain,strOilMoneyDiscountsMain, strUnitCostMain, strOilQuantityMain,ownOilStationIdMain;
    //true 需要上传里程,false 不需要上传里程
    private boolean needMile;
    /**
     * The Deputy fields mirror the Main fields for the deputy vehicle. onSubmit fills both sets
     * before validation.
     */
    private String strOilMoneyDeputy, strOilMoneyDiscountsDeputy,strUnitCostDeputy, strOilQuantityDeputy,deputyOilStationId;



    /**
     * 照片标识
     */
    private int photoTag;

    /**
     * 用于从权限设置界面返回后刷新当前界面的状态
     */
    private boolean settingUpTag;

    /**
     * This is kept as a field so onResume can show it again once location permission is granted on
     * return from settings.
     */
    PubDialog dialogs;

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int i = v.getId();
        // Each branch toggles one field's underline. Every branch except the mileage field also
        // changes its caption color.
        if (i == R.id.et_now_mile) {
            if (hasFocus) {
                viewMileTip.setBackgroundColor(getResources().getColor(R.color.base_color_75D126));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewMileTip.getLayoutParams();
                // Heights are raw pixels, not dp: 3 px marks the focused field and 1 px an idle
                // one. The cast needs the underline's parent to be a LinearLayout.
                layoutParams.height = 3;
                viewMileTip.setLayoutParams(layoutParams);
            } else {
                viewMileTip.setBackgroundColor(getResources().getColor(R.color.base_color_e6e6e6));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewMileTip.getLayoutParams();
                layoutParams.height = 1;
                viewMileTip.setLayoutParams(layoutParams);
            }
        } else if (i == R.id.et_oil_money) {
            if (hasFocus) {
                tvMoneyTip.setTextColor(getResources().getColor(R.color.base_color_75D126));
                viewOilMoney.setBackgroundColor(getResources().getColor(R.color.base_color_75D126));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewOilMoney.getLayoutParams();
                layoutParams.height = 3;
                viewOilMoney.setLayoutParams(layoutParams);
            } else {
                tvMoneyTip.setTextColor(getResources().getColor(R.color.base_color_999999));
                viewOilMoney.setBackgroundColor(getResources().getColor(R.color.base_color_e6e6e6));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewOilMoney.getLayoutParams();
                layoutParams.height = 1;
                viewOilMoney.setLayoutParams(layoutParams);
            }
        }  else if (i == R.id.et_oil_money_discounts) {
            if (hasFocus) {
                tvMoneyTipDiscounts.setTextColor(getResources().getColor(R.color.base_color_75D126));
                viewOilMoneyDiscounts.setBackgroundColor(getResources().getColor(R.color.base_color_75D126));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewOilMoneyDiscounts.getLayoutParams();
                layoutParams.height = 3;
                viewOilMoneyDiscounts.setLayoutParams(layoutParams);
            } else {
                tvMoneyTipDiscounts.setTextColor(getResources().getColor(R.color.base_color_999999));
                viewOilMoneyDiscounts.setBackgroundColor(getResources().getColor(R.color.base_color_e6e6e6));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewOilMoneyDiscounts.getLayoutParams();
                layoutParams.height = 1;
                viewOilMoneyDiscounts.setLayoutParams(layoutParams);
            }
        } else if (i == R.id.et_unit_cost) {
            if (hasFocus) {
                tvCostTip.setTextColor(getResources().getColor(R.color.base_color_75D126));
                viewCostTip.setBackgroundColor(getResources().getColor(R.color.base_color_75D126));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewCostTip.getLayoutParams();
                layoutParams.height = 3;
                viewCostTip.setLayoutParams(layoutParams);
                etUnitCost.setSelectAllOnFocus(true);
                // Putting the same text back and then selecting all leaves the whole price
                // selected when the field gains focus, so typing replaces the old value.
                etUnitCost.setText(etUnitCost.getText().toString());
                etUnitCost.selectAll();
                etUnitCost.setHighlightColor(getResources().getColor(R.color.base_color_75D126));
            } else {
                tvCostTip.setTextColor(getResources().getColor(R.color.base_color_999999));
                viewCostTip.setBackgroundColor(getResources().getColor(R.color.base_color_e6e6e6));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewCostTip.getLayoutParams();
                layoutParams.height = 1;
                viewCostTip.setLayoutParams(layoutParams);
            }
        } else if (i == R.id.et_oil_money_deputy) {
            if (hasFocus) {
                tvMoneyTipDeputy.setTextColor(getResources().getColor(R.color.base_color_75D126));
                viewOilMoneyDeputy.setBackgroundColor(getResources().getColor(R.color.base_color_75D126));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewOilMoneyDeputy.getLayoutParams();
                layoutParams.height = 3;
                viewOilMoneyDeputy.setLayoutParams(layoutParams);
            } else {
                tvMoneyTipDeputy.setTextColor(getResources().getColor(R.color.base_color_999999));
                viewOilMoneyDeputy.setBackgroundColor(getResources().getColor(R.color.base_color_e6e6e6));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewOilMoneyDeputy.getLayoutParams();
                layoutParams.height = 1;
                viewOilMoneyDeputy.setLayoutParams(layoutParams);
            }
        } else if (i == R.id.et_oil_money_discounts_deputy) {
            if (hasFocus) {
                tvMoneyTipDiscountsDeputy.setTextColor(getResources().getColor(R.color.base_color_75D126));
                viewOilMoneyDiscountsDeputy.setBackgroundColor(getResources().getColor(R.color.base_color_75D126));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewOilMoneyDiscountsDeputy.getLayoutParams();
                layoutParams.height = 3;
                viewOilMoneyDiscountsDeputy.setLayoutParams(layoutParams);
            } else {
                tvMoneyTipDiscountsDeputy.setTextColor(getResources().getColor(R.color.base_color_999999));
                viewOilMoneyDiscountsDeputy.setBackgroundColor(getResources().getColor(R.color.base_color_e6e6e6));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewOilMoneyDiscountsDeputy.getLayoutParams();
                layoutParams.height = 1;
                viewOilMoneyDiscountsDeputy.setLayoutParams(layoutParams);
            }
        } else if (i == R.id.et_unit_cost_deputy) {
            if (hasFocus) {
                tvCostTipDeputy.setTextColor(getResources().getColor(R.color.base_color_75D126));
                viewCostTipDeputy.setBackgroundColor(getResources().getColor(R.color.base_color_75D126));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewCostTipDeputy.getLayoutParams();
                layoutParams.height = 3;
                viewCostTipDeputy.setLayoutParams(layoutParams);
                // This is the same select-all handling, for the deputy vehicle's unit price.
                etUnitCostDeputy.setSelectAllOnFocus(true);
                etUnitCostDeputy.setText(etUnitCostDeputy.getText().toString());
                etUnitCostDeputy.selectAll();
                etUnitCostDeputy.setHighlightColor(getResources().getColor(R.color.base_color_75D126));
            } else {
                tvCostTipDeputy.setTextColor(getResources().getColor(R.color.base_color_999999));
                viewCostTipDeputy.setBackgroundColor(getResources().getColor(R.color.base_color_e6e6e6));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewCostTipDeputy.getLayoutParams();
                layoutParams.height = 1;
                viewCostTipDeputy.setLayoutParams(layoutParams);
            }
        }
    }


    /**
     * This shows the sample refuelling image in a dialog, and onImageExamples below shows the same
     * image.
     */
    public void onImageExample() {
        List<LocalMedia> list = new ArrayList<>();
        LocalMedia localMediaHash = new LocalMedia(R.mipmap.icon_example_addoil_big, "", "", "");
        list.add(localMediaHash);
        new CommonImageDialog(AddOilDriverActivity3.this, list).show();
    }

    public void onImageExamples() {
        List<LocalMedia> list = new ArrayList<>();
        LocalMedia localMediaHash = new LocalMedia(R.mipmap.icon_example_addoil_big, "", "", "");
        list.add(localMediaHash);
        new CommonImageDialog(AddOilDriverActivity3.this, list).show();
    }



    public void onKeepClick() {
        // The record is saved before the store dialog is shown.
        onKeepRecord();
        storeDialog();
    }

    public void onMileCheck() {
        dialogMile();
    }

    public void onOCR() {
        // The network is checked before the camera opens, since this feature cannot be used
        // offline.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show("当前无网络，无法使用此功能!");
            return;
        }
        // This marks the coming photo with tag 0 before the camera opens.
        photoTag = 0;
        takeSystemPhoto();
    }


    @Override
    public void onPause() {
        // Location updates stop while the screen is paused and restart in onResume. locationUtils
        // may be null, hence the checks in both places.
        if(locationUtils!=null){
            locationUtils.stopContinueLocation();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if(locationUtils!=null){
            locationUtils.startContinueLocation();
        }
        if (settingUpTag) {
            // The flag is cleared before asking again so the request runs once per return from
            // settings. settingUp sets it back if the user is sent to settings again.
            settingUpTag = false;
            UtilPermission.requestPermission(AddOilDriverActivity3.this, getResources().getString(R.string.permission_location), new IPermissionService() {
                @Override
                public void Successful() {
                    // dialogs can be null here, and it is shown again only after location
                    // permission is granted.
                    if (dialogs!=null) {
                        dialogs.show();
                    }
                }

                @Override
                public void settingUp() {
                    setSettingUpTag(AddOilDriverActivity3.this, true);
                }
            }, PermissionData.Group.LOCATION);
        }
        super.onResume();
    }


    public void onSubmit() {
        strNowMileMain = getStrNowMile();
        // needMile comes from the isMileCheck() method, not directly from the field of the same
        // name.
        needMile = isMileCheck();
        strOilMoneyMain = getStrOilMoney();
        strOilMoneyDiscountsMain = getStrOilMoneyDiscounts();
        strUnitCostMain = getStrUnitCost();
        strOilQuantityMain = getStrOilQuantity();
        photosMain = getSelectList();
        ownOilStationIdMain = getOilStateId();

        strOilMoneyDeputy = getStrOilMoneyDeputy();
        strOilMoneyDiscountsDeputy = getStrOilMoneyDiscountsDeputy();
        strUnitCostDeputy = getStrUnitCostDeputy();
        strOilQuantityDeputy = getStrOilQuantityDeputy();
        photosDeputy = getSelectListDeputy();
        deputyOilStationId  = getOilStateIdDeputy();
        // The values above are read on every tap. The double-click guard only keeps a quick second
        // tap from submitting twice.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            // The loading dialog is shown here, so every return path in onSubmitData must dismiss
            // getDialog() or it stays on screen.
            getDialog("提交中...").show();
            onSubmitData();
        }
    }

    public void onSubmitData() {
        //没网时不能提交
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show("当前无网络，请开启网络后提交!");
            getDialog().dismiss();
            return;
        }
        // These run on the edit fields of both vehicles before the emptiness checks.
        checkDecimals(getEtOilMoney());
        checkDecimals(getEtOilMoneyDiscounts());
        checkDecimals(getEtUnitCost());
        checkDecimalsDeputy(getEtOilMoneyDeputy());
        checkDecimalsDeputy(getEtOilMoneyDiscountsDeputy());
        checkDecimalsDeputy(getEtUnitCostDeputy());

        boolean carAmountText = StringUtils.isEmpty(strNowMileMain);
        boolean carMoneyText = StringUtils.isEmpty(strOilMoneyMain);
        boolean carDiscountsMoneyText = StringUtils.isEmpty(strOilMoneyDiscountsMain);
        boolean carOilMassText = StringUtils.isEmpty(strOilQuantityMain);
        boolean carPhotoText = CollectionUtils.isEmpty(photosMain);

        boolean deputyMoneyText = StringUtils.isEmpty(strOilMoneyDeputy);
        boolean deputyDiscountsMoneyText = StringUtils.isEmpty(strOilMoneyDiscountsDeputy);
        boolean deputyOilMassText = StringUtils.isEmpty(strOilQuantityDeputy);
        boolean deputyPhotoText = CollectionUtils.isEmpty(photosDeputy);
        //主车副车都没写 无法提交
        if (carAmountText && carMoneyText && carDiscountsMoneyText && carOilMassText && carPhotoText
                && deputyMoneyText&& deputyDiscountsMoneyText && deputyOilMassText && deputyPhotoText) {
            getDialog().dismiss();
            ToastUtils.show("请填写完整加油数据后操作!");
            return;
        }
        // checkCar and checkDeputy return 2 to stop the submit at once, with no toast from this
        // method. Otherwise the two results are read as flags: 1 puts that vehicle into the
        // confirm dialog, and 0 leaves it out.
        int i1 = checkCar();
        if (i1 == 2) {
            getDialog().dismiss();
            return;
        }
        int i2 = checkDeputy();
        if (i2 == 2) {
            getDialog().dismiss();
            return;
        }
        // The outcomes are 0/0, which asks for complete data; 1/1, which confirms both vehicles;
        // 1/0, the main vehicle only; and 0/1, the deputy vehicle only. Any value other than 0, 1
        // or 2 falls through to the last branch.
        if (i1 == 0 && i2 == 0) {
            getDialog().dismiss(); //主车 或者 副车 其中一个需填写完整
            ToastUtils.show("请填写完整加油数据后再操作");
            return;
        } else if (i1 == 1 && i2 == 1) {
            getDialog().dismiss();
            CarAddOilRecordBean1 oilRecord = Storage.getInstance().getOilRecord1();
            // 暂存数据超过24小时时，加油日期以当前日期为准
            if (oilRecord != null && oilRecord.getTime() != 0
                    && Math.abs(TimeUtils.getTimeSpan(oilRecord.getTime(), System.currentTimeMillis(), TimeConstants.HOUR)) > 24) {
                final PubDialog dialog = new PubDialog(AddOilDriverActivity3.this);
                dialog.show();
                dialog.setMessage("暂存数据已超过24小时，加油日期将以当前日期为准。");
                dialog.setCancel("取消");
                dialog.setCancelCallback(() -> onStaleAllCancel(dialog));
                dialog.setConfirm("确定");
                dialog.setConfirmCallback(() -> onStaleAllConfirm(dialog));
            } else {
                SubmitAffirmAllDialog dialog = new SubmitAffirmAllDialog(AddOilDriverActivity3.this);
                dialog.show();
                dialog.setTvMoney(strOilMoneyMain);
                dialog.setTvMoneyDiscounts(strOilMoneyDiscountsMain);
                dialog.setTvQuantity(strOilQuantityMain);
                dialog.setTvCost(strUnitCostMain);
                dialog.setTvMoneyDeputy(strOilMoneyDeputy);
                dialog.setTvMoneyDiscountsDeputy(strOilMoneyDiscountsDeputy);
                dialog.setTvQuantityDeputy(strOilQuantityDeputy);
                dialog.setTvCostDeputy(strUnitCostDeputy);
                dialog.setOnConfirmClickListener(() -> onAffirmAllConfirm());
                dialog.onCancelTv().setOnClickListener(view -> onAffirmAllCancel(dialog, view));
            }
        } else if (i1 == 1 && i2 == 0) {
            getDialog().dismiss();
            CarAddOilRecordBean1 oilRecord = Storage.getInstance().getOilRecord1();
            // 暂存数据超过24小时时，加油日期以当前日期为准
            if (oilRecord != null && oilRecord.getTime() != 0
                    && Math.abs(TimeUtils.getTimeSpan(oilRecord.getTime(), System.currentTimeMillis(), TimeConstants.HOUR)) > 24) {
                final PubDialog dialog = new PubDialog(AddOilDriverActivity3.this);
                dialog.show();
                dialog.setMessage("暂存数据已超过24小时，加油日期将以当前日期为准。");
                dialog.setCancel("取消");
                dialog.setCancelCallback(() -> onStaleMainCancel(dialog));
                dialog.setConfirm("确定");
                dialog.setConfirmCallback(() -> onStaleMainConfirm(dialog));
            } else {
                SubmitAffirmDialog dialog = new SubmitAffirmDialog(AddOilDriverActivity3.this);
                dialog.show();
                dialog.setMoney(strOilMoneyMain);
                dialog.setMoneyDiscounts(strOilMoneyDiscountsMain);
                dialog.setQuantity(strOilQuantityMain);
                dialog.setCost(strUnitCostMain);
                dialog.setOnConfirmClickListener(() -> onAffirmMainConfirm());
                dialog.onCancelTv().setOnClickListener(view -> onAffirmMainCancel(dialog, view));
            }

        } else if (i1 == 0 && i2 == 1) {
            getDialog().dismiss();
            CarAddOilRecordBean1 oilRecord = Storage.getInstance().getOilRecord1();
            // 暂存数据超过24小时时，加油日期以当前日期为准
            if (oilRecord != null && oilRecord.getTime() != 0
                    && Math.abs(TimeUtils.getTimeSpan(oilRecord.getTime(), System.currentTimeMillis(), TimeConstants.HOUR)) > 24) {
                final PubDialog dialog = new PubDialog(AddOilDriverActivity3.this);
                dialog.show();
                dialog.setMessage("暂存数据已超过24小时，加油日期将以当前日期为准。");
                dialog.setCancel("取消");
                dialog.setCancelCallback(() -> onStaleDeputyCancel(dialog));
                dialog.setConfirm("确定");
                dialog.setConfirmCallback(() -> onStaleDeputyConfirm(dialog));
            } else {
                SubmitAffirmDialog dialog = new SubmitAffirmDialog(AddOilDriverActivity3.this);
                dialog.show();
                dialog.setMoney(strOilMoneyDeputy);
                dialog.setMoneyDiscounts(strOilMoneyDiscountsDeputy);
                dialog.setQuantity(strOilQuantityDeputy);
                dialog.setCost(strUnitCostDeputy);
                dialog.setOnConfirmClickListener(() -> onAffirmDeputyConfirm());
                dialog.onCancelTv().setOnClickListener(view -> onAffirmDeputyCancel(dialog, view));
            }
        } else {
            getDialog().dismiss();
            ToastUtils.show("请填写完资料后再提交!");
        }
    }





}
