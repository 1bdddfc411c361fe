package com.obravik.home_module.ui.refuel.view.driver;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.refuel.presenter.IOilContract;
import com.obravik.home_module.ui.refuel.presenter.OilKlmyPresenter;
import com.obravik.home_module.ui.refuel.presenter.OilPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.AddOilPhotoTypeBean;
import com.obravik.network_library.model.CarAddOilRecordBean1;
import com.obravik.network_library.model.DriverAllVehListBean;
import com.obravik.network_library.model.DriverLicenseVehBean;
import com.obravik.network_library.model.LastVehOilDetailBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.SingleStringBean;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.model.navigation.DriverVehListBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.upload.UploadOcrBean;

import compat.ColorUtils2;
import java.util.List;
import toast.ToastHelper;

/**
 * This is the driver refuel form, with separate main-tank and deputy-tank sections. Each section
 * has its own photos, station, amount and unit price. Server results arrive through showResult and
 * are told apart by the API name.
 */
@Route(path = "/home/addOilDriverActivity3")
public class AddOilDriverActivity3<T> extends BaseMvpActivity<IOilContract.Presenter> implements IOilContract.View, View.OnFocusChangeListener {

    private List<AddOilPhotoTypeBean> addOilPhotoTypeBeanList;
    TextView deputyDescTextView;
    private DriverCarDialog<T> dialogCar;
    EditText etNowMile;
    EditText etOilMoney;
    EditText etOilMoneyDeputy;
    EditText etUnitCost;
    EditText etUnitCostDeputy;
    private FacilityInfoBean facilityInfoBean;
    private List<FacilityInfoBean> facilityInfoBeanList;
    private FacilityInfoBean facilityInfoDeputyBean;
    FrameLayout flMile;
    ImageView iconMileCheck;
    ImageView iconPlate;
    LinearLayout linPlate;
    TextView mainDescTextView;
    TextView oilStationTextView;
    TextView oilStationTextViewDeputy;
    Space space;
    Space spaceDeputy;
    TextView tvMileMust;
    TextView tvPlate;
    /**
     * -1 means no existing photo is being updated, so the next upload is appended.
     */
    private int photoIndex = -1;
    private int portMile = 0;

    /**
     * 0 is the main-tank tab and 1 the deputy-tank tab.
     */
    private int pageInde;

    /**
     * desc   : 拍照
     */
    private String systemCameraPath;

    private GridImageAdapter adapterPhoto;
    private GridImageAdapter adapterPhotoDeputy;

    /**
     * desc   : 主油箱 / 副邮箱
     */
    private boolean isMainDeputy;
    //切换到主油箱
    public void onTypeCar() {
        // This returns early when the main tank is already shown, so the tab is not rebuilt.
        if (pageInde == 0) return;
        pageInde = 0;
        changeTab(pageInde);
        isMainDeputy(true);

    }

    //切换到副油箱，先确认
    public void onTypeDeputy() {
        // The deputy tank is switched to only after the driver confirms in this dialog.
        if (pageInde == 1) return;
        PubDialog dialog = new PubDialog(this);
        dialog.show();
        dialog.setMessage("请确定是否为副油箱加油");
        dialog.setCancel("否");
        dialog.setCancelCallback(() -> onDeputyCancel(dialog));
        dialog.setConfirm("是");
        dialog.setConfirmCallback(() -> onDeputyConfirm(dialog));

    }

    public void setEtNowMile(int mile) {
        if (etNowMile == null) return;
        // The last mileage is only a hint, so the field stays empty until the driver types a
        // reading.
        etNowMile.setHint(mile + "");
    }

    public void setEtUnitCost(double temp) {
        if (etUnitCost == null) return;
        etUnitCost.setHint(temp + "");
        // Text the user typed is kept. Only an empty field or one reading "0.0" or "0.00" is
        // overwritten. For example, temp 7.5 sets the hint to "7.5" and replaces "0.00" with
        // "7.5". A field reading "0" is not replaced.
        if (StringUtils.isEmpty(etUnitCost.getText().toString()) || etUnitCost.getText().toString().equals("0.0") || etUnitCost.getText().toString().equals("0.00")) {
            etUnitCost.setText(temp + "");
        }
    }

    public void setEtUnitCostDeputy(double temp) {
        if (etUnitCostDeputy == null) return;
        etUnitCostDeputy.setHint(temp + "");
        if (StringUtils.isEmpty(etUnitCostDeputy.getText().toString()) || etUnitCostDeputy.getText().toString().equals("0.0") || etUnitCostDeputy.getText().toString().equals("0.00")) {
            etUnitCostDeputy.setText(temp + "");
        }
    }


    private boolean isLegalMile;

    public void setLegalMile(boolean temp) {
        isLegalMile = temp;
    }

    private boolean isMileCheck = true;

    /**
     * desc   : 设置里程是否必填
     */
    public void setMileCheck(boolean temp) {
        // The checkbox icon, the required marker and the mileage row always change together.
        int load = getLoadCount();
        CarAddOilRecordBean1 loadBean = Storage.getInstance().getOilRecord1();
        // On the first load with a stored draft, the draft's checkbox state wins over the value
        // reported by the server.
        if (load == 1 && loadBean != null) {
            isMileCheck = loadBean.isCheckMile();
            if (loadBean.isCheckMile()) {
                iconMileCheck.setBackground(ColorUtils2.getDrawable(this, R.mipmap.icon_cb_oil_check));
                tvMileMust.setVisibility(View.VISIBLE);
                flMile.setVisibility(View.VISIBLE);
            } else {
                iconMileCheck.setBackground(ColorUtils2.getDrawable(this, R.mipmap.icon_cb_oil_uncheck));
                tvMileMust.setVisibility(View.GONE);
                flMile.setVisibility(View.GONE);
            }
        } else {
            isMileCheck = temp;

            if (temp) {
                iconMileCheck.setBackground(ColorUtils2.getDrawable(this, R.mipmap.icon_cb_oil_check));
                tvMileMust.setVisibility(View.VISIBLE);
                flMile.setVisibility(View.VISIBLE);
            } else {
                iconMileCheck.setBackground(ColorUtils2.getDrawable(this, R.mipmap.icon_cb_oil_uncheck));
                tvMileMust.setVisibility(View.GONE);
                flMile.setVisibility(View.GONE);
            }
        }
    }


    private List<LocalMedia> selectList;
    private List<LocalMedia> selectListDeputy;

    private int photoIndexDeputy = -1;

    @Override
    public IOilContract.Presenter initPresenter() {
        // The presenter is chosen from the login flag. Both presenters deliver results through the
        // same view callbacks.
        if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()) {
            return new OilKlmyPresenter(this);
        }
        return new OilPresenter(this);
    }

    @Override
    public void showError(String msg) {
        getDialog().dismiss();
        // This runs before the empty-message check, so the current input is kept on every error,
        // even one with no message.
        onKeepRecord();
        if (StringUtils.isEmpty(msg)) return;
        // The "125" and "202198" codes are removed from the text before display, and each gets a
        // dialog whose confirm button submits while cancel returns to editing.
        // "codeRefuelSubmitError" is cut off with substring, so only the leading code is removed.
        if (msg.startsWith("125")) {
            PubDialog dialog = new PubDialog(this);
            dialog.setTitle("提示");
            dialog.setMessage(msg.replace("125", "") + "");
            dialog.setCancel("去修改");
            dialog.setConfirm("提交");
            dialog.setConfirmCallback(() -> onError125Confirm(dialog));
            dialog.show();
        } else if (msg.startsWith("202198")) {
            PubDialog dialog = new PubDialog(this);
            dialog.setTitle("提示");
            dialog.setMessage(msg.replace("202198", "") + "");
            dialog.setCancel("去修改");
            dialog.setConfirm("提交");
            dialog.setConfirmCallback(() -> onError202198Confirm(dialog));
            dialog.show();
        } else if (msg.startsWith("codeRefuelSubmitError")) {
            dialogSubmitTip(false, msg.substring("codeRefuelSubmitError".length()));
        }
    }

    @Override
    public void showResult(Object object) {
    }

    private String vbiId = "";
    private String plate = "";
    private String carNo = "";
    private String carType = "";
    private String carNumber = "";
    /**
     * This counts the non-empty "codeGetAllVehList" responses. 0 means the first load is still
     * pending.
     */
    private int getCarsCount = 0;

    @Override
    public void showResult(Object object, String appApiName) {
        if (TextUtils.equals(appApiName, "photoUpdateList")) {
            if (object == null) return;
            List<UploadBean> temp = (List<UploadBean>) object;
            if (temp.size() == 0) return;
            // true sends the uploaded photos to the main-tank list and false to the deputy-tank
            // list.
            if (isMainDeputy) {
                for (UploadBean uploadBean : temp) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(uploadBean.getUrl());
                    selectList.add(localMedia);
                }
                adapterPhoto.notifyDataSetChanged();
                // The spacer is shown only once there are two or more photos.
                if (selectList.size() < 2) {
                    space.setVisibility(View.GONE);
                } else {
                    space.setVisibility(View.VISIBLE);
                }
            } else {
                for (UploadBean uploadBean : temp) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(uploadBean.getUrl());
                    selectListDeputy.add(localMedia);
                }
                adapterPhotoDeputy.notifyDataSetChanged();
                if (selectListDeputy.size() < 2) {
                    spaceDeputy.setVisibility(View.GONE);
                } else {
                    spaceDeputy.setVisibility(View.VISIBLE);
                }
            }
        } else if (TextUtils.equals(appApiName, URLs.GET_ADD_OIL_PHOTO_TYPE_URL)) {
            addOilPhotoTypeBeanList = (List<AddOilPhotoTypeBean>) object;
        } else if ("photoUpdate".equals(appApiName)) {
            //照片上传后的结果
            if (object == null) return;
            List<UploadBean> temp = (List<UploadBean>) object;
            if (temp.size() == 0) return;
            if (isMainDeputy) {
                // -1 means a newly taken photo, which is appended. Any other index replaces the
                // URL of that existing item, and the form is submitted once checkPhotos passes.
                if (photoIndex == -1) {
                    UploadBean photoBean = temp.get(0);
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(photoBean.getUrl());
                    selectList.add(localMedia);
                    adapterPhoto.notifyItemChanged(selectList.size() - 1, 0);
                    if (selectList.size() < 2) {
                        space.setVisibility(View.GONE);
                    } else {
                        space.setVisibility(View.VISIBLE);
                    }
                } else {
                    UploadBean photoBean = temp.get(0);
                    LocalMedia localMedia = selectList.get(photoIndex);
                    localMedia.setPathUrl(photoBean.getUrl());
                    selectList.set(photoIndex, localMedia);
                    adapterPhoto.notifyItemChanged(photoIndex, 0);
                    if (checkPhotos()) {
                        onSubmitData();
                    }
                }
            } else {
                // A deputy index other than -1 means a stored local photo received its URL. The
                // loop then uploads the next item that has a local path but no URL, so the uploads
                // run one at a time. checkPhotos decides whether all are done and submission can
                // start.
                if (photoIndexDeputy != -1) {
                    UploadBean photoBean = temp.get(0);
                    LocalMedia localMedia = selectListDeputy.get(photoIndexDeputy);
                    localMedia.setPathUrl(photoBean.getUrl());
                    selectListDeputy.set(photoIndexDeputy, localMedia);
                    adapterPhotoDeputy.notifyItemChanged(photoIndexDeputy, 0);
                    //继续上传下一张尚未上传的本地照片
                    for (int i = 0; i < selectListDeputy.size(); i++) {
                        if (StringUtils.isEmpty(selectListDeputy.get(i).getPathUrl()) && !StringUtils.isEmpty(selectListDeputy.get(i).getPath())) {
                            photoIndexDeputy = i;
                            String temp1 = selectListDeputy.get(i).getPath();
                            handlePhoto(temp1);
                            break;
                        }
                    }
                    if (checkPhotos()) {
                        onSubmitData();
                    }
                } else {
                    UploadBean photoBean = temp.get(0);
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(photoBean.getUrl());
                    selectListDeputy.add(localMedia);
                    adapterPhotoDeputy.notifyItemChanged(selectListDeputy.size() - 1, 0);
                    if (selectListDeputy.size() < 2) {
                        spaceDeputy.setVisibility(View.GONE);
                    } else {
                        spaceDeputy.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (TextUtils.equals(URLs.FACILITY_LIST, appApiName)) {
            //加油站信息
            facilityInfoBeanList = (List<FacilityInfoBean>) object;
            if (CollectionUtils.isNotEmpty(facilityInfoBeanList)) {
                // The first station is used only when none is chosen yet, so a station the user
                // picked survives a reload. An empty list clears both tanks.
                if (facilityInfoBean == null) {
                    facilityInfoBean = facilityInfoBeanList.get(0);
                    oilStationTextView.setText(StrUtil.getDefaultValue(facilityInfoBean.getFacilityName()));
                }
                if (facilityInfoDeputyBean == null) {
                    facilityInfoDeputyBean = facilityInfoBeanList.get(0);
                    oilStationTextViewDeputy.setText(StrUtil.getDefaultValue(facilityInfoDeputyBean.getFacilityName()));
                }
            } else {
                facilityInfoBean = null;
                facilityInfoDeputyBean = null;
            }
        }

        if ("codeCarListDriver".equals(appApiName)) {
            //车号
            List<DriverVehListBean> objects = (List<DriverVehListBean>) object;
            // The toast appears only when the picker held no vehicles before and the response is
            // empty. setData still receives the response even when it is null.
            if (dialogCar.getData().size() == 0 && (objects == null || objects.size() == 0)) {
                ToastHelper.show("未查到车辆数据!");
            }
            dialogCar.setData((List) objects);
            if (objects == null || objects.size() == 0) return;
            // With exactly one vehicle, the picker is disabled and that vehicle is selected. The
            // label reads "innerNo(license)", for example "N1(X1)", and falls back to whichever
            // part is non-empty.
            if (objects.size() == 1) {
                linPlate.setEnabled(false);
                linPlate.setClickable(false);
                tvPlate.setEnabled(false);
                tvPlate.setClickable(false);
                iconPlate.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(objects.get(0).getProjectInnerNo()) && (!StringUtils.isEmpty(objects.get(0).getVehLicense()))) {
                    tvPlate.setText(objects.get(0).getProjectInnerNo() + "(" + objects.get(0).getVehLicense() + ")");
                } else if (!StringUtils.isEmpty(objects.get(0).getProjectInnerNo())) {
                    tvPlate.setText(objects.get(0).getProjectInnerNo());
                } else if (!StringUtils.isEmpty(objects.get(0).getVehLicense())) {
                    tvPlate.setText(objects.get(0).getVehLicense());
                } else {
                    tvPlate.setText("");
                }
                vbiId = objects.get(0).getVbiId();
                plate = objects.get(0).getVehLicense();
                carNo = objects.get(0).getProjectInnerNo();
                carType = objects.get(0).getVehClassName();
                carNumber = objects.get(0).getVtiName();

            } else {
                // With several vehicles, the previously chosen vbiId is selected again in the
                // picker.
                if (!StringUtils.isEmpty(vbiId)) {
                    for (int i = 0; i < objects.size(); i++) {
                        if (objects.get(i).getVbiId().equals(vbiId)) {
                            dialogCar.setSelectPosition(i);
                        }
                    }
                }
            }
        } else if ("codeGetAllVehList".equals(appApiName)) {
            //车号
            List<DriverAllVehListBean> objects = (List<DriverAllVehListBean>) object;
            if (dialogCar.getData().size() == 0 && (objects == null || objects.size() == 0)) {
                ToastHelper.show("未查到车辆数据!");
            }
            dialogCar.setData((List) objects);
            if (objects == null || objects.size() == 0) return;
            if (objects.size() == 1) {
                linPlate.setEnabled(false);
                linPlate.setClickable(false);
                tvPlate.setEnabled(false);
                tvPlate.setClickable(false);
                iconPlate.setVisibility(View.GONE);
                DriverAllVehListBean allVehListBean = objects.get(0);
                if (!StringUtils.isEmpty(allVehListBean.getProjectInnerNo()) && (!StringUtils.isEmpty(allVehListBean.getVehLicense()))) {
                    tvPlate.setText(allVehListBean.getProjectInnerNo() + "(" + allVehListBean.getVehLicense() + ")");
                } else if (!StringUtils.isEmpty(allVehListBean.getProjectInnerNo())) {
                    tvPlate.setText(allVehListBean.getProjectInnerNo());
                } else if (!StringUtils.isEmpty(allVehListBean.getVehLicense())) {
                    tvPlate.setText(allVehListBean.getVehLicense());
                } else {
                    tvPlate.setText("");
                }
                vbiId = allVehListBean.getVbiId();
                plate = allVehListBean.getVehLicense();
                carNo = allVehListBean.getProjectInnerNo();
                carType = allVehListBean.getVehClassName();
                carNumber = allVehListBean.getVtiName();
            } else {
                if (!StringUtils.isEmpty(vbiId)) {
                    for (int i = 0; i < objects.size(); i++) {
                        if (objects.get(i).getVbiId().equals(vbiId)) {
                            dialogCar.setSelectPosition(i);
                        }
                    }
                }
                //首次加载且没有本地记录，或者再次加载时，弹出车辆选择框
                if ((StringUtils.isEmpty(SPUtils.getInstance().getString("addOilRecord1", "")) && getCarsCount == 0) || getCarsCount > 0) {
                    if (!dialogCar.isShowing()) {
                        dialogCar.show();
                    }
                }
            }
            // This is reached only after a non-empty response, because the empty case returns
            // earlier. Empty responses therefore never count as a load.
            getCarsCount++;
        } else if ("codeGetAllVehListSearch".equals(appApiName)) {
            List<DriverAllVehListBean> objects = (List<DriverAllVehListBean>) object;
            // Search results only replace the picker contents. No vehicle is selected
            // automatically.
            dialogCar.setData((List) objects);
        } else if ("codeGetLastVehOilDetail".equals(appApiName)) {
            //上一次车加油信息
            List<LastVehOilDetailBean> objects = (List<LastVehOilDetailBean>) object;
            if (CollectionUtils.isEmpty(objects)) return;
            // Element 0 holds the main tank and element 1 the deputy tank. Any further elements
            // are ignored.
            for (int i = 0; i < objects.size(); i++) {
                if ((i == 0)) {
                    //主油箱
                    LastVehOilDetailBean last = objects.get(0);
                    // The mileage must be an integer string. A value such as "1234.5" makes
                    // Integer.parseInt throw. An empty value counts as 0.
                    portMile = StringUtils.isEmpty(last.getMileage()) ? 0 : Integer.parseInt(last.getMileage());
                    double temp = !StringUtils.isEmpty(last.getOilAddPerCost()) ? Double.parseDouble(last.getOilAddPerCost()) : 0.0;
                    setEtNowMile(portMile);
                    setMileCheck(objects.get(0).isHasOdometer());
                    setEtUnitCost(temp);
                } else if ((i == 1)) {
                    //副油箱

                    double temp = !StringUtils.isEmpty(objects.get(1).getOilAddPerCost()) ? Double.parseDouble(objects.get(1).getOilAddPerCost()) : 0.0;
                    setEtUnitCostDeputy(temp);
                }

            }

        } else if ("uploadFileForAppearanceOCR".equals(appApiName)) {
            // The camera file is deleted before the result is checked, so it is removed whether or
            // not recognition succeeded.
            if (!StringUtils.isEmpty(systemCameraPath)) {
                try {
                    FileUtils.delete(systemCameraPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                List<UploadOcrBean> temp = (List<UploadOcrBean>) object;
                if (temp == null || temp.size() == 0 || temp.get(0) == null) {
                    showOcrDialogs();
                    return;
                }
                UploadOcrBean longRecognitionBean = temp.get(0);
                // Recognition counts as failed only when both the amount and the unit price are
                // empty. One of them alone is still filled in.
                if (StringUtils.isEmpty(longRecognitionBean.getOilAddCost()) && (StringUtils.isEmpty(longRecognitionBean.getOilAddPerCost()))) {
                    showOcrDialogs();
                    return;
                }
                if (isMainDeputy) {
                    etOilMoney.setText(longRecognitionBean.getOilAddCost());
                    etUnitCost.setText(longRecognitionBean.getOilAddPerCost());
                } else {
                    etOilMoneyDeputy.setText(longRecognitionBean.getOilAddCost());
                    etUnitCostDeputy.setText(longRecognitionBean.getOilAddPerCost());
                }
                // The quantity is recalculated after both fields are set, because it depends on
                // the amount and the unit price.
                calculateQuantity();
                if (isMainDeputy) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(longRecognitionBean.getUrl());
                    selectList.add(localMedia);
                    adapterPhoto.notifyDataSetChanged();
                    if (selectList.size() < 2) {
                        space.setVisibility(View.GONE);
                    } else {
                        space.setVisibility(View.VISIBLE);
                    }
                } else {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(longRecognitionBean.getUrl());

                    selectListDeputy.add(localMedia);
                    adapterPhotoDeputy.notifyDataSetChanged();
                    if (selectListDeputy.size() < 2) {
                        spaceDeputy.setVisibility(View.GONE);
                    } else {
                        spaceDeputy.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                showOcrDialogs();
            }
        } else if ("uploadFileForOCR".equals(appApiName)) {
            try {
                List<UploadOcrBean> temp = (List<UploadOcrBean>) object;
                if (temp == null || temp.size() == 0 || temp.get(0) == null || StringUtils.isEmpty(temp.get(0).getLicensePlate())) {
                    showOcrDialog();
                    return;
                }
                UploadOcrBean longRecognitionBean = temp.get(0);
                getLicenseVeh(longRecognitionBean.getLicensePlate());
                // The abnormal-recognition text is shown only as a toast. The plate lookup above
                // has already been requested regardless.
                if (!StringUtils.isEmpty(longRecognitionBean.getRecognitionAbnormal())) {
                    ToastHelper.show("OCR错误信息：" + longRecognitionBean.getRecognitionAbnormal());
                }
            } catch (Exception e) {
                showOcrDialog();
            }
        } else if ("codeGetLicenseVeh".equals(appApiName)) {
            DriverLicenseVehBean driverLicenseVehBean = (DriverLicenseVehBean) object;
            if (driverLicenseVehBean == null || StringUtils.isEmpty(driverLicenseVehBean.getVbiId())) {
                showOcrDialog();
            } else {
                if (!StringUtils.isEmpty(driverLicenseVehBean.getProjectInnerNo()) && (!StringUtils.isEmpty(driverLicenseVehBean.getVehLicense()))) {
                    tvPlate.setText(driverLicenseVehBean.getProjectInnerNo() + "(" + driverLicenseVehBean.getVehLicense() + ")");
                } else if (!StringUtils.isEmpty(driverLicenseVehBean.getProjectInnerNo())) {
                    tvPlate.setText(driverLicenseVehBean.getProjectInnerNo());
                } else if (!StringUtils.isEmpty(driverLicenseVehBean.getVehLicense())) {
                    tvPlate.setText(driverLicenseVehBean.getVehLicense());
                } else {
                    tvPlate.setText("");
                }
                vbiId = driverLicenseVehBean.getVbiId();
                plate = driverLicenseVehBean.getVehLicense();
                carNo = driverLicenseVehBean.getProjectInnerNo();
                carType = driverLicenseVehBean.getVehClassName();
                carNumber = driverLicenseVehBean.getVtiName();
                // A newly selected vehicle reloads its last refuel details, so the mileage and
                // unit-price hints match that vehicle.
                getLastVehOilDetail();
            }
        } else if ("codeRefuelSubmit".equals(appApiName)) {//提交成功后代码
            dialogSubmitTip(true, null);
            getDialog().dismiss();
            // The stored draft is cleared after a successful submit, so the next opening starts
            // empty.
            Storage.getInstance().setOilRecord1("");
            EventBusUtils.post(-1140, "");
        } else if (TextUtils.equals(appApiName, URLs.GET_OIL_CHANGE_DESC_URL)) {
            if (object instanceof SingleStringBean) {
                String desc = ((SingleStringBean) object).getDesc();
                if (mainDescTextView != null) {
                    if (TextUtils.isEmpty(desc)) {
                        mainDescTextView.setVisibility(View.GONE);
                    } else {
                        mainDescTextView.setVisibility(View.VISIBLE);
                        mainDescTextView.setText(desc);
                    }
                }
                // The same description is used for both tanks and is hidden when it is empty.
                if (deputyDescTextView != null) {
                    if (TextUtils.isEmpty(desc)) {
                        deputyDescTextView.setVisibility(View.GONE);
                    } else {
                        deputyDescTextView.setVisibility(View.VISIBLE);
                        deputyDescTextView.setText(desc);
                    }
                }
            }
        }
    }
}
