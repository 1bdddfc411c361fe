/*
 * Builds and sends a maintenance application: the user picks a kind (vehicle or other asset), a
 * vehicle or asset, a repair shop, types a reason and attaches photos in four grids, and
 * saveDate2Bean checks the form, turns it into an ApplyMaintainBean and orderSubmit sends it as
 * JSON through the presenter. Created with an id, the fragment loads an existing application in
 * isStart and fills the form through setDefaultValue, and a successful submit then finishes the
 * host activity instead of clearing the form. Photos reach a grid through activity results, upload
 * replies and EventBus events, and each of these routes uses the shared photoTag field, set when
 * an add button is tapped, to pick the grid. Location runs while the fragment is resumed and each
 * fix is written to Storage, because single-photo uploads read latitude, longitude and address
 * from there. Every network reply comes back through showResult, keyed by the string tag passed
 * with the request.
 */
package com.obravik.home_module.ui.maintenance.fragment.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.upload.GridPhotoAdapter1;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LocationServiceUtils;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.IPermissionService;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.permiss.UtilPermission;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.amap.commons.LocationError;
import com.obravik.common_library.widgets.amap.location.ILocationListener;
import com.obravik.common_library.widgets.amap.location.LocationUtil;
import com.obravik.common_library.widgets.dialog.BottomChooseDialogs;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.maintenance.presenter.IMaintenanceContract;
import com.obravik.home_module.ui.maintenance.presenter.MaintenancePresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.ApplyMaintainBean;
import com.obravik.network_library.model.DriverAllVehListBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.MaintFacilityListBean;
import com.obravik.network_library.model.MaintFacilityParam;
import com.obravik.network_library.model.MaintainDetailBean;
import com.obravik.network_library.model.OrderApproveBean;
import com.obravik.network_library.model.ShopBean;
import com.obravik.network_library.model.contacts.DictListBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.maintain.SpotCheckDetailBean;
import com.obravik.network_library.model.manage.ManufactorListBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.permission.PermissionUtil;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import toast.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 申请维保
 */


public class MaintenanceApplyFragment extends BaseFragment<IMaintenanceContract.Presenter> implements IMaintenanceContract.View {

    /**
     * View references filled by findViewById in initView; the code that reads them (doBusiness,
     * showResult, saveDate2Bean, getEditState) relies on initView having run first, or it would
     * dereference null.
     */
    TextView tvClient;
    TextView typeTextView;
    TextView tvPlateTitle;
    TextView tvPlate;
    TextView tvShop;
    EditText etDesc;
    TextView countTextView;
    RecyclerView rvPhoto0;
    RecyclerView rvPhoto1;
    RecyclerView rvPhoto2;
    RecyclerView rvPhoto3;

    private String TAG = MaintenanceApplyFragment.class.getSimpleName();
    /**
     * Id of an existing application, read from the "id" argument in doBusiness; null or empty
     * means a new application. When set, it locks the shop picker, makes isStart load the saved
     * details, is copied into submitBean, switches the picture-list route type, and makes a
     * successful submit finish the activity.
     */
    private String id;
    /**
     * Holds the vbiId of a chosen vehicle or the id of a chosen facility, and is sent as
     * vehicleId. It is also used to preselect the matching row when the picker list arrives,
     * becomes null when the kind changes and "" after a successful new submit.
     */
    private String strVbiId = "";//车辆或设施的ID
    private GridPhotoAdapter1 photoAdapter0;
    private GridPhotoAdapter1 photoAdapter1;
    private GridPhotoAdapter1 photoAdapter2;
    private GridPhotoAdapter1 photoAdapter3;
    /**
     * Passed to handlePhoto, chosen by photoTag, when a RESULT_OK result with request code 67
     * arrives.
     */
    private String cameraPath0; // 拍照路径
    private String cameraPath1; // 拍照路径
    private String cameraPath2; // 拍照路径
    private String cameraPath3; // 拍照路径
    /**
     * Grid (0 to 3) that the next photo belongs to; -1 until an add button is tapped. It is
     * written when the add button is tapped and read only when the upload reply, activity result
     * or event comes back, so a tap on another grid's add button before that reply moves the
     * incoming photo to that grid.
     */
    private int photoTag = -1;
    /**
     * Raw type because it holds DriverAllVehListBean rows for vehicles or MaintFacilityListBean
     * rows for assets; initPlate throws it away and builds a new one whenever the kind changes.
     */
    private MySelectDialog dialogPlate;
    private MySelectDialog<ManufactorListBean.RowsBean> dialogShop;
    /**
     * Shop chosen in dialogShop, or rebuilt from the saved details when editing; its id becomes
     * manufactorId and is used to preselect the row when the shop list is shown again.
     */
    private ManufactorListBean.RowsBean rowsBean;
    /**
     * Built by saveDate2Bean and kept after sending so the confirmation dialog in onMandatory can
     * resend the same data with isForceCommit set to "1"; reset to null after a successful new
     * submit.
     */
    private ApplyMaintainBean submitBean;
    /**
     * Location permission prompt, created once on the first location failure and shown again from
     * onResume when the permission is later granted.
     */
    private PubDialog dialogs = null;
    /**
     * Set when the permission helper reports settingUp or when handlePhoto finds no coordinates;
     * onResume clears it and asks for the location permission again.
     */
    private boolean settingUpTag = false;// 系统设置
    private LocationUtil locationUtils;//定位工具
    /**
     * Counts successful fixes and is never reset. The seventh fix (count 7, which is above 6)
     * stops continuous location; after onResume restarts it, the next fix makes the count 8 and
     * stops it again, so each resume yields one more fix.
     */
    private int locationTag = 0;//定位次数
    /**
     * The two kinds built in initTypeDialog: code "1" is a vehicle, code "2" is another asset; the
     * code of typeDictListBean decides which list the picker loads and is sent as equipmentType.
     */
    private List<DictListBean> typeDictListBeans;
    private DictListBean typeDictListBean;
    private MySelectDialog<DictListBean> typeDialog;
    /**
     * Status of the last request made by orderSubmit ("11" submit, "10" save); posted with event
     * -1205 after a new application is sent successfully.
     */
    private String taskStatus;
    /**
     * Request code for the camera screen; onActivityResult only reads it under result code 1.
     */
    private int PHOTO_TAG = 90;


    /**
     * Puts an "id" argument only when id is non-empty, so a null or empty id yields a fragment
     * without arguments, which doBusiness treats as a new application.
     */
    public static MaintenanceApplyFragment getInstance(String id) {
        MaintenanceApplyFragment maintenanceApplyFragment = new MaintenanceApplyFragment();
        if (!TextUtils.isEmpty(id)) {
            Bundle args = new Bundle();
            args.putString("id", id);
            maintenanceApplyFragment.setArguments(args);
        }
        return maintenanceApplyFragment;
    }


    /**
     * 获取所有照片，用于预览
     */
    private List<LocalMedia> getPhotos() {
        // Flattens grids 0, 1, 2 and 3 in that order into one list for the preview dialog. Each
        // item keeps the uploaded URL (passed through ImageUtils.urlPath) when present, otherwise
        // its compressPath, and items with neither are left out, so an index here can differ from
        // the item's position in its grid. Example: one photo in grid 0 and two in grid 3 give
        // preview indexes 0, 1 and 2.
        List<LocalMedia> listImgs = new ArrayList<>();
        if (photoAdapter0 != null && photoAdapter0.getList() != null) {//车辆整体照
            for (LocalMedia localMedia : photoAdapter0.getList()) {
                if (!StringUtils.isEmpty(localMedia.getPathUrl())) {
                    LocalMedia localMedia1 = new LocalMedia();
                    localMedia1.setPathUrl(ImageUtils.urlPath(localMedia.getPathUrl()));
                    listImgs.add(localMedia1);
                } else if (!StringUtils.isEmpty(localMedia.getCompressPath())) {
                    LocalMedia localMedia1 = new LocalMedia();
                    localMedia1.setCompressPath(localMedia.getCompressPath());
                    listImgs.add(localMedia1);
                }
            }

        }

        if (photoAdapter1 != null && photoAdapter1.getList() != null) {//里程表照
            for (LocalMedia localMedia : photoAdapter1.getList()) {
                if (!StringUtils.isEmpty(localMedia.getPathUrl())) {
                    LocalMedia localMedia1 = new LocalMedia();
                    localMedia1.setPathUrl(ImageUtils.urlPath(localMedia.getPathUrl()));
                    listImgs.add(localMedia1);
                } else if (!StringUtils.isEmpty(localMedia.getCompressPath())) {
                    LocalMedia localMedia1 = new LocalMedia();
                    localMedia1.setCompressPath(localMedia.getCompressPath());
                    listImgs.add(localMedia1);
                }
            }

        }

        if (photoAdapter2 != null && photoAdapter2.getList() != null) {//维保部位照
            for (LocalMedia localMedia : photoAdapter2.getList()) {
                if (!StringUtils.isEmpty(localMedia.getPathUrl())) {
                    LocalMedia localMedia1 = new LocalMedia();
                    localMedia1.setPathUrl(ImageUtils.urlPath(localMedia.getPathUrl()));
                    listImgs.add(localMedia1);
                } else if (!StringUtils.isEmpty(localMedia.getCompressPath())) {
                    LocalMedia localMedia1 = new LocalMedia();
                    localMedia1.setCompressPath(localMedia.getCompressPath());
                    listImgs.add(localMedia1);
                }
            }

        }

        if (photoAdapter3 != null && photoAdapter3.getList() != null) {//其他照片
            for (LocalMedia localMedia : photoAdapter3.getList()) {
                if (!StringUtils.isEmpty(localMedia.getPathUrl())) {
                    LocalMedia localMedia1 = new LocalMedia();
                    localMedia1.setPathUrl(ImageUtils.urlPath(localMedia.getPathUrl()));
                    listImgs.add(localMedia1);
                } else if (!StringUtils.isEmpty(localMedia.getCompressPath())) {
                    LocalMedia localMedia1 = new LocalMedia();
                    localMedia1.setCompressPath(localMedia.getCompressPath());
                    listImgs.add(localMedia1);
                }
            }

        }

        return listImgs;
    }


    /**
     * 照片适配器事件
     */
    private void gridPhotoAdapterEvent(GridPhotoAdapter1 photoAdapter, int photoTag, int maxSelect) {

        // Add button of one grid: double taps are ignored, the grid's number is stored in photoTag
        // before anything else so later replies land in this grid, and the source sheet opens only
        // after the camera permission is granted.
        photoAdapter.setOnAddListener(() -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            this.photoTag = photoTag;
            PermissionUtil.requestPermission(getContext(), getResources().getString(R.string.permission_camera), () -> {
                BottomChooseDialogs dialogs = new BottomChooseDialogs(getActivity());
                dialogs.show();
                dialogs.cameraText.setOnClickListener(v -> {
                    // Camera source: started with request code PHOTO_TAG, and onActivityResult
                    // accepts that request only with result code 1 and an UploadBean in the "data"
                    // extra, adding its URL without a further upload.
                    ARouter.getInstance().build("/common/CameraXPubActivity").
                            withInt("setType", 1).
                            withString("moduleType", "mtModule").
                            navigation(getActivity(), PHOTO_TAG);
                    dialogs.dismiss();
                });
                dialogs.photoText.setOnClickListener(v -> {
                    // Gallery source: grid 3 holds up to nine photos, so it passes the room still
                    // left, 9 minus the current count (four photos present gives 5), where the
                    // other grids pass 1.
                    if (photoTag == 3) {
                        int st = 9 - photoAdapter3.getList().size();
                        ImageSelectorActivity.start(getActivity(), st, 1, false, true,
                                true);
                        dialogs.dismiss();
                    } else {
                        ImageSelectorActivity.start(getActivity(), 1, 1, false, true,
                                true);
                        dialogs.dismiss();
                    }
                });
                dialogs.linAppPic.setVisibility(View.VISIBLE);
                dialogs.linAppPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In-app picture list: the same room rule, 1 for grids 0 to 2 and 9 minus
                        // the count for grid 3; the route gets type 5 for a new application and
                        // type 9 when an id is set.
                        int st = 1;
                        if (photoTag == 3) {
                            st = 9 - photoAdapter3.getList().size();
                        }
                        if (StringUtils.isEmpty(id)) {
                            ARouter.getInstance().build("/home/pictureListActivity").withInt("type", 5).withInt("max", st).navigation(requireActivity());
                        } else {
                            ARouter.getInstance().build("/home/pictureListActivity").withInt("type", 9).withInt("max", st).navigation(requireActivity());
                        }
                        dialogs.dismiss();
                    }
                });
            }, PermissionData.Group.CAMERA);
        });
        // Preview: builds the combined list from all four grids and looks for the tapped item in
        // it by URL or by compress path, so swiping in the preview crosses grid borders.
        photoAdapter.setOnPreviewListener(position -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            if (CollectionUtils.isNotEmpty(photoAdapter.getList())) {
                List<LocalMedia> listImgs = this.getPhotos();
                int positionTemp = -1;
                for (int i = 0; i < listImgs.size(); i++) {
                    // Compared with contains because the preview list holds the value returned by
                    // ImageUtils.urlPath rather than the raw URL; when several entries match,
                    // positionTemp keeps the last one, and it stays -1 when none match.
                    if ((!StringUtils.isEmpty(listImgs.get(i).getPathUrl()) && (listImgs.get(i).getPathUrl().contains(photoAdapter.getList().get(position).getPathUrl()))) ||
                            (!StringUtils.isEmpty(listImgs.get(i).getCompressPath()) && (listImgs.get(i).getCompressPath().contains(photoAdapter.getList().get(position).getCompressPath())))) {
                        positionTemp = i;
                    }
                }
                new CommonImageDialog(getContext(), listImgs, positionTemp).show();
            }
        });
    }


    /**
     * 处理单张图片：压缩后上传
     *
     * @param isShow 上传参数 isShow
     * @param path   原始图片路径
     */
    private void handlePhoto(boolean isShow, String path) {
        // An empty path stops here with a toast, before any location check or dialog.
        if (StringUtils.isEmpty(path)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        // Coordinates come from the copy stored by the location listener; a latitude or longitude
        // of exactly 0 counts as no fix. In that case it sets settingUpTag and calls onResume
        // directly, so continuous location restarts and the location permission is asked right
        // away.
        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
        if (locationInfo.getLon() == 0d || locationInfo.getLat() == 0d) {
            ToastUtils.show("上传图片需要经纬度，请允许使用您的定位服务。");
            settingUpTag = true;
            onResume();
            return;
        }
        MLog.e(TAG, "============handlePhoto============");
        getDialog(getString(R.string.dialog_compress)).show();
        // Compression runs first and the upload only starts in onSuccess; the progress dialog
        // shown above must be dismissed on every callback path, which onSuccess(File) and onError
        // do.
        LuBanUtils.getInstance().compress(getContext(), path, 100, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(File file) {
                getDialog().dismiss();
                // The upload carries isShow as "1" or "0", the address from the location captured
                // before compression, the logged-in user's name and the current time in yyyy-MM-dd
                // HH:mm form; the reply comes back to showResult with tag "photo".
                MultipartBody.Part part = FileUtil.file2Part(file);
                HttpParams httpParams = new HttpParams(URLs.UPLOADFILE_URL);
                httpParams.put("isShow", isShow ? "1" : "0");
                httpParams.put("address", locationInfo.getAddress());
                httpParams.put("userName", Storage.getInstance().getLoginInfo().getEmployerName());
                httpParams.put("dateTime", TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                mPresenter.uploadPhoto(part, httpParams, "photo");
            }

            @Override
            public void onSuccess(List list) {
                // The list variant of the callback is not used for a single path and is handed to
                // LuBanCompressHelper.
                LuBanCompressHelper.compressList(this, list);
            }

            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getResources().getString(R.string.zip_exception));
            }
        });
    }

    /**
     * 处理多张图片：压缩后批量上传
     */
    @SuppressLint("CheckResult")
    private void handlePhoto1(List<String> list) {
        // Compression needs a context, so a detached fragment returns without showing any dialog.
        if (getContext() == null) {
            return;
        }
        MLog.e(TAG, "开始压缩");
        getDialog(getString(R.string.dialog_compress)).show();
        // Several paths are compressed together and sent in one uploadPhotos request; unlike
        // handlePhoto, no location, user or time fields are added and no coordinate check is made.
        LuBanUtils.getInstance().compress(getContext(), list, 200, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(List<File> files) {
                getDialog().dismiss();
                // An empty result dismisses the dialog and uploads nothing, without a toast.
                if (CollectionUtils.isNotEmpty(files)) {
                    MLog.e(TAG, "开始压缩===结束");
                    List<MultipartBody.Part> partList = FileUtil.file2Parts(files);
                    HttpParams httpParams = new HttpParams(URLs.UPLOADFILE_URL);
                    // Reply arrives in showResult with tag "uploadPhotos", which only adds photos
                    // when photoTag is 3.
                    mPresenter.uploadPhotos(partList, httpParams, "uploadPhotos");
                }
            }

            @Override
            public void onSuccess(File file) {
                LuBanCompressHelper.compressFile(this, file);
            }

            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }
        });

    }


    /**
     * 初始化照片选择
     */
    private void initPhoto(RecyclerView rvPhoto, GridPhotoAdapter1 photoAdapter, String hintDef, String imgDef, int columnSize, int maxNum) {
        // Sets the grid's column count, default hint and label text, maximum count and delete
        // button, then attaches the adapter. doBusiness passes 9 only for grid 3, and that branch
        // turns on editable labels on photoAdapter3; the other grids get them turned off.
        rvPhoto.setLayoutManager(new GridLayoutManager(getContext(), columnSize));
        photoAdapter.setHintDefault(hintDef);
        photoAdapter.setTextDefault(imgDef);
        if (maxNum == 9) {
            photoAdapter3.setTextEnable(true);
        } else {
            photoAdapter.setTextEnable(false);
        }
        photoAdapter.setMaxSelect(maxNum);
        photoAdapter.setDeleteEnable(true);
        rvPhoto.setAdapter(photoAdapter);
    }


    /**
     * Kind "2" loads facilities, any other kind or none loads vehicles. Vehicles use
     * GET_ALLVEH_LIST with isShowNoTerminal true and the typed text as keywordsExtend; facilities
     * send a MaintFacilityParam with the project id and equipment type "2" as JSON in
     * maintainParam. A null or empty keyword means no filter. Replies come back as "carList" or
     * "facilityList" and fill and show dialogPlate.
     */
    private void getCarList(String plateNo) {
        if (typeDictListBean == null || !TextUtils.equals(typeDictListBean.getDataCode(), "2")) {
            HttpParams httpParams = new HttpParams(URLs.GET_ALLVEH_LIST);
            httpParams.put("isShowNoTerminal", true);
            if (!TextUtils.isEmpty(plateNo)) {
                httpParams.put("keywordsExtend", plateNo);
            }
            mPresenter.getAllVehLists(httpParams, "carList");
        } else {
            MaintFacilityParam param = new MaintFacilityParam();
            param.setProjectId(Storage.getInstance().getProjectId());
            param.setEquipmentType("2");
            if (!TextUtils.isEmpty(plateNo)) {
                param.setVbiLicense(plateNo);
            }

            HttpParams httpParams = new HttpParams(URLs.MAINTAIN_TRANSMIT);
            httpParams.put("maintainParam", JSON.toJSONString(param));
            mPresenter.getFacilityLists(httpParams, "facilityList");
        }
    }

    /**
     * Rebuilt rather than reused so a list loaded for the previous kind is dropped and the next
     * tap on the plate field loads the list for the current kind; the search hint also follows the
     * kind.
     */
    private void initPlate() {
        if (dialogPlate != null) {
            if (dialogPlate.isShowing()) {
                dialogPlate.dismiss();
            }
            dialogPlate = null;
        }
        String hint = "出厂编号/项目车号/车牌/司机姓名";
        if (typeDictListBean != null && TextUtils.equals(typeDictListBean.getDataCode(), "2")) {
            hint = "资产名称/编号";
        }
        dialogPlate = new MySelectDialog<>(getContext());
        dialogPlate.setMultipleChoice(false);
        dialogPlate.setEtHintText(hint);
        dialogPlate.setSearchShow(true);
        // Picking a row fills the plate text and strVbiId. For a vehicle with inner number A12 and
        // licence XYZ the text is "A12(XYZ)"; with only one of them it shows that one; with
        // neither the text stays empty, which saveDate2Bean then rejects as no vehicle chosen.
        dialogPlate.setOnItemClickListener((adapter, listAll, position) -> {
            Object obj = listAll.get(position);
            if (obj instanceof DriverAllVehListBean) {
                DriverAllVehListBean bean = (DriverAllVehListBean) listAll.get(position);
                if (!StringUtils.isEmpty(bean.getProjectInnerNo()) && !StringUtils.isEmpty(bean.getVehLicense())) {
                    tvPlate.setText(bean.getProjectInnerNo() + "(" + bean.getVehLicense() + ")");
                } else if (!StringUtils.isEmpty(bean.getProjectInnerNo())) {
                    tvPlate.setText(bean.getProjectInnerNo());
                } else if (!StringUtils.isEmpty(bean.getVehLicense())) {
                    tvPlate.setText(bean.getVehLicense());
                } else {
                    tvPlate.setText("");
                }
                strVbiId = bean.getVbiId();
            } else if (obj instanceof MaintFacilityListBean) {
                MaintFacilityListBean bean = (MaintFacilityListBean) listAll.get(position);
                if (!StringUtils.isEmpty(bean.getManufacturingNo()) && !StringUtils.isEmpty(bean.getVbiLicense())) {
                    tvPlate.setText(bean.getManufacturingNo() + "(" + bean.getVbiLicense() + ")");
                } else if (!StringUtils.isEmpty(bean.getManufacturingNo())) {
                    tvPlate.setText(bean.getManufacturingNo());
                } else if (!StringUtils.isEmpty(bean.getVbiLicense())) {
                    tvPlate.setText(bean.getVbiLicense());
                } else {
                    tvPlate.setText("");
                }
                strVbiId = bean.getId();
            }
        });
        // Each search re-queries the server with the typed text, through the same branch on kind
        // as the first load.
        dialogPlate.setOnSearchListener(MaintenanceApplyFragment.this::getCarList);
    }

    /**
     * Single choice and no search; the shop list itself is loaded lazily by onShop on the first
     * tap.
     */
    private void initShop() {
        dialogShop = new MySelectDialog<>(getContext());
        dialogShop.setMultipleChoice(false);
        dialogShop.setSearchShow(false);
        dialogShop.setOnItemClickListener((adapter, listAll, position) -> {
            rowsBean = (ManufactorListBean.RowsBean) listAll.get(position);
            tvShop.setText(StrUtil.getDefaultValue(rowsBean.getName()));
        });
    }

    /**
     * Creates the two kinds and selects vehicle as the default, so typeDictListBean is set before
     * initPlate reads it for the hint.
     */
    private void initTypeDialog() {
        typeDictListBeans = new ArrayList<>();
        typeDictListBeans.add(new DictListBean("1", "车辆"));
        typeDictListBeans.add(new DictListBean("2", "其他资产"));
        typeDictListBean = typeDictListBeans.get(0);
        typeTextView.setText(typeDictListBean.getDataName());
        typeDialog = new MySelectDialog<>(requireContext());
        typeDialog.setData(typeDictListBeans);
        typeDialog.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List listAll, int position) {
                // Choosing the kind already selected does nothing; otherwise the chosen vehicle or
                // asset and its id are cleared, because an id from one kind does not belong to the
                // other list, the labels are switched and the plate dialog is rebuilt.
                DictListBean bean = typeDictListBeans.get(position);
                if (TextUtils.equals(typeDictListBean.getDataCode(), bean.getDataCode())) {
                    return;
                }
                typeDictListBean = bean;
                strVbiId = null;
                tvPlate.setText("");
                typeTextView.setText(typeDictListBean.getDataName());
                if (TextUtils.equals(typeDictListBean.getDataCode(), "1")) {
                    tvPlateTitle.setText("车号/车牌");
                    tvPlate.setHint("请选择车辆");
                } else {
                    tvPlateTitle.setText("资产编号");
                    tvPlate.setHint("请选择资产");
                }
                initPlate();
            }
        });
    }


    /**
     * 定位
     */
    private void locationUtils() {
        // Creates the listener and starts continuous location on the first call only; later calls
        // just restart updates.
        if (locationUtils == null) {
            locationUtils = new LocationUtil(new ILocationListener() {
                @Override
                public void gaodeLocationSuccessful(AMapLocation aMapLocation) {
                    // A successful fix is turned into a LocationInfo and stored in Storage as
                    // JSON; handlePhoto reads coordinates and address from that stored copy.
                    if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        MLog.e("========定位成功！！==========");
                        LocationInfo locationInfo = new LocationInfo();
                        locationInfo.setErrorCode(aMapLocation.getErrorCode());
                        locationInfo.setErrorMsg(LocationError.errorMsg(aMapLocation.getErrorCode()));
                        locationInfo.setLat(aMapLocation.getLatitude());
                        locationInfo.setLon(aMapLocation.getLongitude());
                        locationInfo.setProvinceName(aMapLocation.getProvince());
                        locationInfo.setCityName(aMapLocation.getCity());
                        locationInfo.setDistrictName(aMapLocation.getDistrict());
                        locationInfo.setAddress(aMapLocation.getAddress());
                        locationInfo.setDistrictName(aMapLocation.getDistrict());
                        locationInfo.setStreet(aMapLocation.getStreet());
                        locationInfo.setStreetNum(aMapLocation.getStreetNum());
                        Storage.getInstance().setLocationInfo(JSON.toJSONString(locationInfo));
                        //定位成功超过6次后停止连续定位
                        locationTag++;
                        if (locationTag > 6) {
                            locationUtils.stopContinueLocation();
                        }
                    } else if (aMapLocation != null) {
                        if (aMapLocation.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
                            ToastUtils.show("缺少定位权限、未开启定位服务！");
                        } else {
                            ToastUtils.show("定位失败location Error, ErrCode:"
                                    + aMapLocation.getErrorCode() + ", errInfo:"
                                    + aMapLocation.getErrorInfo());
                        }
                    }
                }

                @Override
                public void gaodeLocationFailt() {
                    if (dialogs == null) {
                        dialogs = new PubDialog(getActivity(), true);
                        dialogs.show();
                        dialogs.setTitle("当前缺少定位权限");
                        dialogs.setMessage("请允许使用您的定位服务，方便您正常使用当前功能");
                        dialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {
                                dialogs.dismiss();
                                // After the permission is granted, GPS settings are opened when
                                // GPS is off; if the user must go to system settings, settingUpTag
                                // makes onResume ask again on return.
                                UtilPermission.requestPermission(getActivity(), getResources().getString(R.string.permission_location), new IPermissionService() {
                                    @Override
                                    public void Successful() {
                                        if (!LocationServiceUtils.getGpsStatus(getActivity())) {
                                            LocationServiceUtils.getToOpenGps(getActivity());
                                        }
                                    }

                                    @Override
                                    public void settingUp() {
                                        settingUpTag = true;
                                    }
                                }, PermissionData.Group.LOCATION);
                            }
                        });
                    }
                }
            }, 2);
            locationUtils.startContinueLocation();
        } else {
            if (locationUtils != null)
                locationUtils.startContinueLocation();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_maintenance_apply;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        // Binds every view and sets the click handlers; submit goes through onSubmit, which uses
        // status "11".
        tvClient = (TextView) findViewById(R.id.tv_client);
        typeTextView = (TextView) findViewById(R.id.typeTextView);
        tvPlateTitle = (TextView) findViewById(R.id.tv_plate_title);
        tvPlate = (TextView) findViewById(R.id.tv_plate);
        tvShop = (TextView) findViewById(R.id.tv_shop);
        etDesc = (EditText) findViewById(R.id.et_desc);
        countTextView = (TextView) findViewById(R.id.countTextView);
        rvPhoto0 = (RecyclerView) findViewById(R.id.rv_photo0);
        rvPhoto1 = (RecyclerView) findViewById(R.id.rv_photo1);
        rvPhoto2 = (RecyclerView) findViewById(R.id.rv_photo2);
        rvPhoto3 = (RecyclerView) findViewById(R.id.rv_photo3);

        typeTextView.setOnClickListener(v1 -> onTypeClick());
        tvPlate.setOnClickListener(v1 -> onPlate());
        tvShop.setOnClickListener(v1 -> onShop());

        findViewById(R.id.tv_submit).setOnClickListener(v1 -> onSubmit());
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void doBusiness() {
        // Registered here and unregistered in onDestroy so onEvent and onMandatory receive events
        // only while the fragment exists.
        EventBusUtils.register(this);
        // The assignment inside the condition stores the argument in id. When editing, the shop
        // field is disabled and its drawables removed, so the saved shop cannot be changed.
        if (getArguments() != null && !TextUtils.isEmpty(id = getArguments().getString("id"))) {
            tvShop.setEnabled(false);
            tvShop.setCompoundDrawables(null, null, null, null);
        }
        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length over 200, for example "35/200"; this code only counts
                // and does not cut the text.
                String content = StrUtil.getDefaultValue(etDesc.getText());
                countTextView.setText(content.length() + "/200");
            }
        });
        // A new application shows the logged-in user as requester; when editing, setDefaultValue
        // fills this from the saved details instead.
        if (TextUtils.isEmpty(id)) {
            String userName = Storage.getInstance().getLoginInfo().getEmployerName();
            tvClient.setText(userName);
        }
        // initTypeDialog must run before initPlate, because initPlate reads typeDictListBean to
        // choose its hint.
        initTypeDialog();
        initPlate();
        initShop();
        //初始化照片选择
        photoAdapter0 = new GridPhotoAdapter1(getContext());
        initPhoto(rvPhoto0, photoAdapter0, "请输入描述", "车辆整体照", 1, 1);
        gridPhotoAdapterEvent(photoAdapter0, 0, 1);

        photoAdapter1 = new GridPhotoAdapter1(getContext());
        initPhoto(rvPhoto1, photoAdapter1, "请输入描述", "里程表照", 1, 1);
        gridPhotoAdapterEvent(photoAdapter1, 1, 1);

        photoAdapter2 = new GridPhotoAdapter1(getContext());
        initPhoto(rvPhoto2, photoAdapter2, "请输入描述", "维保部位照", 1, 1);
        gridPhotoAdapterEvent(photoAdapter2, 2, 1);

        photoAdapter3 = new GridPhotoAdapter1(getContext());
        initPhoto(rvPhoto3, photoAdapter3, "请输入描述", "", 3, 9);
        gridPhotoAdapterEvent(photoAdapter3, 3, 9);


    }

    @Override
    public void isStart() {
        // When editing, requests the saved application by id; the reply arrives in showResult as
        // "codeAuditDetail" and fills the form. Location is started in both cases.
        if (!TextUtils.isEmpty(id)) {
            OrderApproveBean params = new OrderApproveBean();
            if (!TextUtils.isEmpty(id)) {
                params.setId(id);
            }
            HttpParams httpParams = new HttpParams(URLs.MAINTAIN_TRANSMIT);
            String paramUrl = JSON.toJSONString(params);
            httpParams.put("maintainParam", paramUrl);
            mPresenter.auditDetail(httpParams);
        }
        this.locationUtils();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MLog.e("===========requestCode===========" + requestCode);
        MLog.e("===========resultCode===========" + resultCode);
        if (resultCode == Activity.RESULT_OK) {
            // Request code 66 with RESULT_OK must carry a non-empty "outputList" of paths: one
            // path goes through handlePhoto with isShow false, several through handlePhoto1.
            if (requestCode == 66) {
                List<String> outputList = (List<String>) data.getSerializableExtra("outputList");
                if (ObjectUtils.isEmpty(outputList)) {
                    ToastUtils.show("图片选择失败");
                    return;
                }
                if (outputList.size() == 1) {
                    handlePhoto(false, outputList.get(0));
                } else {
                    handlePhoto1(outputList);
                }
            } else if (requestCode == 67) {
                // Request code 67 uploads the camera path of the grid in photoTag with isShow
                // true; a photoTag outside 0 to 3 matches no case and nothing happens.
                switch (photoTag) {
                    case 0:
                        handlePhoto(true, cameraPath0);
                        break;
                    case 1:
                        handlePhoto(true, cameraPath1);
                        break;
                    case 2:
                        handlePhoto(true, cameraPath2);
                        break;
                    case 3:
                        handlePhoto(true, cameraPath3);
                        break;
                }
            }
        } else if (resultCode == 1) {
            // This path adds the returned URL straight to the grid without another upload. Grids 0
            // to 2 get their fixed label, not editable; grid 3 gets the adapter's callback text
            // with an editable label.
            if (requestCode == PHOTO_TAG && data != null) {
                UploadBean bean = (UploadBean) data.getSerializableExtra("data");
                if (!TextUtils.isEmpty(bean.getUrl())) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(bean.getUrl());
                    switch (photoTag) {
                        case 0:
                            localMedia.setText(photoAdapter0.getTextDefault());
                            localMedia.setTextEnable(false);
                            photoAdapter0.getList().add(localMedia);
                            photoAdapter0.notifyDataSetChanged();
                            break;
                        case 1:
                            localMedia.setText(photoAdapter1.getTextDefault());
                            localMedia.setTextEnable(false);
                            photoAdapter1.getList().add(localMedia);
                            photoAdapter1.notifyDataSetChanged();
                            break;
                        case 2:
                            localMedia.setText(photoAdapter2.getTextDefault());
                            localMedia.setTextEnable(false);
                            photoAdapter2.getList().add(localMedia);
                            photoAdapter2.notifyDataSetChanged();
                            break;
                        case 3:
                            localMedia.setText(photoAdapter3.getTextCallback());
                            localMedia.setTextEnable(true);
                            photoAdapter3.getList().add(localMedia);
                            photoAdapter3.notifyDataSetChanged();
                            break;
                    }
                } else {
                    ToastUtils.show("图片不存在");
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases the location helper and unregisters from EventBus before the base class tears
        // down.
        if (locationUtils != null) {
            locationUtils.onDestroy();
        }
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType event) {
        // The event codes -1252 and -1250 carry lists of uploaded photos and -1240 a single one;
        // each URL is added to the grid in photoTag with the same labelling as the other paths.
        // Only the single-photo case checks for an empty URL.
        if (-1252 == event.getEventCode()) {
            List<UploadBean> list = (List<UploadBean>) event.getAnyData();
            for (UploadBean bean : list) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(bean.getUrl());
                switch (photoTag) {
                    case 0:
                        localMedia.setText(photoAdapter0.getTextDefault());
                        localMedia.setTextEnable(false);
                        photoAdapter0.getList().add(localMedia);
                        photoAdapter0.notifyDataSetChanged();
                        break;
                    case 1:
                        localMedia.setText(photoAdapter1.getTextDefault());
                        localMedia.setTextEnable(false);
                        photoAdapter1.getList().add(localMedia);
                        photoAdapter1.notifyDataSetChanged();
                        break;
                    case 2:
                        localMedia.setText(photoAdapter2.getTextDefault());
                        localMedia.setTextEnable(false);
                        photoAdapter2.getList().add(localMedia);
                        photoAdapter2.notifyDataSetChanged();
                        break;
                    case 3:
                        localMedia.setText(photoAdapter3.getTextCallback());
                        localMedia.setTextEnable(true);
                        photoAdapter3.getList().add(localMedia);
                        photoAdapter3.notifyDataSetChanged();
                        break;
                }
            }
        } else if (-1250 == event.getEventCode()) {
            List<UploadBean> list = (List<UploadBean>) event.getAnyData();
            for (UploadBean bean : list) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(bean.getUrl());
                switch (photoTag) {
                    case 0:
                        localMedia.setText(photoAdapter0.getTextDefault());
                        localMedia.setTextEnable(false);
                        photoAdapter0.getList().add(localMedia);
                        photoAdapter0.notifyDataSetChanged();
                        break;
                    case 1:
                        localMedia.setText(photoAdapter1.getTextDefault());
                        localMedia.setTextEnable(false);
                        photoAdapter1.getList().add(localMedia);
                        photoAdapter1.notifyDataSetChanged();
                        break;
                    case 2:
                        localMedia.setText(photoAdapter2.getTextDefault());
                        localMedia.setTextEnable(false);
                        photoAdapter2.getList().add(localMedia);
                        photoAdapter2.notifyDataSetChanged();
                        break;
                    case 3:
                        localMedia.setText(photoAdapter3.getTextCallback());
                        localMedia.setTextEnable(true);
                        photoAdapter3.getList().add(localMedia);
                        photoAdapter3.notifyDataSetChanged();
                        break;
                }
            }
        } else if (-1240 == event.getEventCode()) {
            UploadBean bean = (UploadBean) event.getAnyData();
            if (!TextUtils.isEmpty(bean.getUrl())) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(bean.getUrl());
                switch (photoTag) {
                    case 0:
                        localMedia.setText(photoAdapter0.getTextDefault());
                        localMedia.setTextEnable(false);
                        photoAdapter0.getList().add(localMedia);
                        photoAdapter0.notifyDataSetChanged();
                        break;
                    case 1:
                        localMedia.setText(photoAdapter1.getTextDefault());
                        localMedia.setTextEnable(false);
                        photoAdapter1.getList().add(localMedia);
                        photoAdapter1.notifyDataSetChanged();
                        break;
                    case 2:
                        localMedia.setText(photoAdapter2.getTextDefault());
                        localMedia.setTextEnable(false);
                        photoAdapter2.getList().add(localMedia);
                        photoAdapter2.notifyDataSetChanged();
                        break;
                    case 3:
                        localMedia.setText(photoAdapter3.getTextCallback());
                        localMedia.setTextEnable(true);
                        photoAdapter3.getList().add(localMedia);
                        photoAdapter3.notifyDataSetChanged();
                        break;
                }
            } else {
                ToastUtils.show("图片不存在");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMandatory(AnyEventType event) {
        // Reacts only while resumed, so a paused fragment does not pop the dialog. "是" marks the
        // kept submitBean as forced and sends it again with status "11", whatever status the first
        // request used; "否" only closes the dialog.
        if (event.getEventCode() == -1165 && isResumed()) {
            String content = (String) event.getAnyData();
            PubDialog dialog = new PubDialog(getContext());
            dialog.setTitle("温馨提示").setMessage(content).setConfirm("是").setCancel("否").setConfirmCallback(() -> {
                dialog.dismiss();
                if (submitBean != null) {
                    submitBean.setIsForceCommit("1");
                }
                orderSubmit("11");
            }).setCancelCallback(() -> {
                dialog.dismiss();
            });
            dialog.show();
        }
    }

    @Override
    public void onResume() {
        // Restarts updates stopped in onPause.
        if (locationUtils != null) {
            locationUtils.startContinueLocation();
        }
        // The flag is cleared before asking, so one flag produces one request; if the user is sent
        // to settings again, settingUp sets it for the next resume. When the permission is
        // granted, the saved location prompt is shown again if it exists.
        if (settingUpTag) {
            settingUpTag = false;
            UtilPermission.requestPermission(getActivity(), getResources().getString(R.string.permission_location), new IPermissionService() {
                @Override
                public void Successful() {
                    if (dialogs != null) {
                        dialogs.show();
                    }
                }

                @Override
                public void settingUp() {
                    settingUpTag = true;
                }
            }, PermissionData.Group.LOCATION);

        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // Stops continuous location while paused to pair with the restart in onResume.
        if (locationUtils != null) {
            locationUtils.stopContinueLocation();
        }
        super.onPause();
    }

    @Override
    public void showResult(Object o) {

    }

    @Override
    public IMaintenanceContract.Presenter initPresenter() {
        return new MaintenancePresenter(getContext());
    }

    @Override
    public void showResult(Object setForm, String urlType) {
        // Spot-check details: the vehicle name and id fill the plate field and strVbiId, and only
        // photos from items whose checkResult is 2 are used.
        if (urlType.equals("getSpotCheck")) {//获取抽检详情
            if (setForm == null) {
                return;
            }

            SpotCheckDetailBean detailBean = (SpotCheckDetailBean) setForm;
            //车牌
            tvPlate.setText(StringUtils.isEmpty(detailBean.getResult().getVheName()) ? "" : detailBean.getResult().getVheName());//车牌
            strVbiId = !StringUtils.isEmpty(detailBean.getResult().getVehId()) ? detailBean.getResult().getVehId() : "";//车辆ID

            if (CollectionUtils.isNotEmpty(detailBean.getResult().getSpotCheckManagementDetailsEntityList())) {
                // 检查结果为2的照片
                List<UploadBean> listPhoto = new ArrayList<>();
                List<SpotCheckDetailBean.ResultBean.SpotCheckManagementDetailsEntityListBean> listPhoto1 = detailBean.getResult().getSpotCheckManagementDetailsEntityList();
                for (SpotCheckDetailBean.ResultBean.SpotCheckManagementDetailsEntityListBean resultBean : listPhoto1) {
                    if (!StringUtils.isEmpty(resultBean.getCheckPhoto()) && resultBean.getCheckResult() == 2) {
                        Gson gson = new Gson();
                        // checkPhoto holds a JSON array of UploadBean, parsed with Gson and
                        // appended in item order.
                        List<UploadBean> uploadBeanList = gson.fromJson(resultBean.getCheckPhoto(), new TypeToken<List<UploadBean>>() {
                        }.getType());
                        listPhoto.addAll(uploadBeanList);
                    }
                }

                if (CollectionUtils.isNotEmpty(listPhoto)) {
                    //第一张==维保部位照
                    String url = listPhoto.get(0).getUrl();
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(url);
                    localMedia.setText("维保部位照");
                    localMedia.setTextEnable(false);
                    photoAdapter2.setTextDefault("维保部位照");
                    photoAdapter2.getList().add(localMedia);
                    photoAdapter2.notifyDataSetChanged();
                    //其余==其他照片
                    listPhoto.remove(0);
                    if (CollectionUtils.isNotEmpty(listPhoto)) {
                        if (listPhoto.size() > 0) {
                            List<LocalMedia> mediaList = new ArrayList<>();
                            for (UploadBean bean : listPhoto) {
                                LocalMedia localMedia1 = new LocalMedia();
                                localMedia1.setPathUrl(bean.getUrl());
                                localMedia1.setText(photoAdapter3.getTextCallback());
                                localMedia1.setTextEnable(true);
                                mediaList.add(localMedia1);
                            }
                            photoAdapter3.getList().addAll(mediaList);
                            photoAdapter3.notifyDataSetChanged();
                        }
                    }
                }

            }

        } else if (urlType.equals("photo")) {//上传单张图片
            // Reply to a single upload: the first bean is added to the grid in photoTag, then
            // FileUtil.removeFile is called. A null or empty reply returns before any of this.
            if (setForm == null) {
                return;
            }
            List<UploadBean> list = (List<UploadBean>) setForm;
            if (list.size() == 0) {
                return;
            }
            UploadBean bean = list.get(0);
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPathUrl(bean.getUrl());
            switch (photoTag) {
                case 0:
                    localMedia.setText(photoAdapter0.getTextDefault());
                    localMedia.setTextEnable(false);
                    photoAdapter0.getList().add(localMedia);
                    photoAdapter0.notifyDataSetChanged();
                    break;
                case 1:
                    localMedia.setText(photoAdapter1.getTextDefault());
                    localMedia.setTextEnable(false);
                    photoAdapter1.getList().add(localMedia);
                    photoAdapter1.notifyDataSetChanged();
                    break;
                case 2:
                    localMedia.setText(photoAdapter2.getTextDefault());
                    localMedia.setTextEnable(false);
                    photoAdapter2.getList().add(localMedia);
                    photoAdapter2.notifyDataSetChanged();
                    break;
                case 3:
                    localMedia.setText(photoAdapter3.getTextCallback());
                    localMedia.setTextEnable(true);
                    photoAdapter3.getList().add(localMedia);
                    photoAdapter3.notifyDataSetChanged();
                    break;
            }
            FileUtil.removeFile();
        } else if ("uploadPhotos".equals(urlType)) {//上传多张图片
            List<UploadBean> list = (List<UploadBean>) setForm;
            if (ObjectUtils.isEmpty(list)) {
                return;
            }
            // Batch upload replies are added only when photoTag is 3. One photo gets the adapter's
            // callback text; several get an empty label each, and saveDate2Bean then refuses to
            // submit until every one has a description.
            if (photoTag == 3) {
                for (UploadBean bean : list) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(bean.getUrl());
                    if (list.size() == 1) {
                        localMedia.setText(photoAdapter3.getTextCallback());
                    } else {
                        localMedia.setText("");
                    }
                    localMedia.setTextEnable(true);
                    photoAdapter3.getList().add(localMedia);
                }
                photoAdapter3.notifyDataSetChanged();
            }
            FileUtil.removeFile();
        } else if (TextUtils.equals("carList", urlType)) {//车辆列表
            // An empty vehicle list clears the dialog's data, so the next tap on the plate field
            // queries the server again instead of showing a stale list.
            List<DriverAllVehListBean> list = (List<DriverAllVehListBean>) setForm;
            if (ObjectUtils.isEmpty(list)) {
                ToastUtils.show("未查询到车辆列表");
                dialogPlate.setData(null);
                return;
            }
            dialogPlate.setData(list);
            // Preselects the row whose vbiId matches the current selection, so reopening after a
            // search keeps the highlight.
            if (!TextUtils.isEmpty(strVbiId)) {
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(list.get(i).getVbiId(), strVbiId)) {
                        dialogPlate.setSelectPosition(i);
                        break;
                    }
                }
            }
            if (!dialogPlate.isShowing()) {
                dialogPlate.show();
            }
        } else if (TextUtils.equals("facilityList", urlType)) {
            // Same handling as the vehicle list, matching on the facility id.
            List<MaintFacilityListBean> list = (List<MaintFacilityListBean>) setForm;
            if (ObjectUtils.isEmpty(list)) {
                ToastUtils.show("未查询到设施列表");
                dialogPlate.setData(null);
                return;
            }
            dialogPlate.setData(list);
            if (!TextUtils.isEmpty(strVbiId)) {
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(list.get(i).getId(), strVbiId)) {
                        dialogPlate.setSelectPosition(i);
                        break;
                    }
                }
            }
            if (!dialogPlate.isShowing()) {
                dialogPlate.show();
            }
        } else if ("codeManufactorList".equals(urlType)) {//门店列表
            // An empty shop list leaves the dialog without data, so onShop queries again on the
            // next tap; otherwise the current shop is preselected by id.
            ManufactorListBean listBean = (ManufactorListBean) setForm;
            if (ObjectUtils.isEmpty(listBean.getRows())) {
                ToastUtils.show("未查询到维修店面");
                return;
            }
            List<ManufactorListBean.RowsBean> list = listBean.getRows();
            dialogShop.setData(list);
            if (rowsBean != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(list.get(i).getId(), rowsBean.getId())) {
                        dialogShop.setSelectPosition(i);
                        break;
                    }
                }
            }
            if (!dialogShop.isShowing()) {
                dialogShop.show();
            }
        } else if ("codeApplyMaintain".equals(urlType)) {//提交
            // New application: posts -1152, clears the plate, shop, reason and all four grids, and
            // sets both picker dialogs to empty lists so the next tap reloads them, then posts
            // -1205 with the status just sent. The chosen kind is kept.
            if (TextUtils.isEmpty(id)) {
                ToastUtils.show("提交成功");
                EventBusUtils.post(-1152, "");
                submitBean = null;
                tvPlate.setText("");
                strVbiId = "";
                dialogPlate.setData(new ArrayList<ManufactorListBean.RowsBean>());
                tvShop.setText("");
                dialogShop.setData(new ArrayList<ManufactorListBean.RowsBean>());
                etDesc.setText("");
                photoAdapter0.getList().clear();
                photoAdapter0.notifyDataSetChanged();
                photoAdapter1.getList().clear();
                photoAdapter1.notifyDataSetChanged();
                photoAdapter2.getList().clear();
                photoAdapter2.notifyDataSetChanged();
                photoAdapter3.getList().clear();
                photoAdapter3.notifyDataSetChanged();
                EventBusUtils.post(-1205, taskStatus);
            } else {
                // Editing: posts -1152 and finishes the host activity when the context is one.
                EventBusUtils.post(-1152, "");
                if ("codeApplyMaintain".equals(urlType)) {
                    Context context = getContext();
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
            }
        } else if (TextUtils.equals("codeAuditDetail", urlType)) {
            // Only a MaintainDetailBean is applied; any other reply type is ignored.
            if (setForm instanceof MaintainDetailBean) {
                MaintainDetailBean bean = (MaintainDetailBean) setForm;
                setDefaultValue(bean);
            }
        }
    }

    @Override
    public void showError(String errMsg) {

    }

    /**
     * Status "11" submits; save uses "10" to keep a draft. Both run the same checks in
     * saveDate2Bean.
     */
    public void onSubmit() {
        saveDate2Bean("11");
    }

    public void onTypeClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        // typeDialog is normally built in doBusiness; this lazy build covers the case where it is
        // still null. After showing it, the current kind is highlighted by matching codes.
        if (typeDialog == null) {
            initTypeDialog();
        }
        typeDialog.show();
        if (typeDictListBean != null) {
            for (int i = 0; i < typeDictListBeans.size(); i++) {
                DictListBean bean = typeDictListBeans.get(i);
                if (typeDictListBean != null && TextUtils.equals(typeDictListBean.getDataCode(), bean.getDataCode())) {
                    typeDialog.setSelectPosition(i);
                }
            }
        }

    }

    public void onPlate() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // The server is queried only when the dialog has no rows; the reply in showResult shows
        // the dialog itself. With cached rows the dialog opens at once.
        if (ObjectUtils.isEmpty(dialogPlate.getData())) {
            getCarList(null);
        } else {
            dialogPlate.show();
        }
    }

    public void onShop() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (dialogShop == null) {
            initShop();
        }
        // The shop list is fetched for the current project only while the dialog is empty; the
        // reply comes back as "codeManufactorList".
        if (ObjectUtils.isEmpty(dialogShop.getData())) {
            ShopBean shopBean = new ShopBean();
            shopBean.setProjectId(Storage.getInstance().getProjectId());
            HttpParams httpParams = new HttpParams(URLs.MAINTAIN_TRANSMIT);
            String paramUrl = JSON.toJSONString(shopBean);
            httpParams.put("maintainParam", paramUrl);
            mPresenter.getManufactorList(httpParams);
        } else {
            dialogShop.show();
        }
    }

    public void save() {
        saveDate2Bean("10");
    }


    /**
     * 保存数据
     */
    private void saveDate2Bean(String status) {
        // Checks run in order and the first failure shows a toast and stops: requester, vehicle or
        // asset (message follows the kind), shop, reason, then grids 0, 1 and 2. Grid 3 is the
        // only optional grid.
        if (TextUtils.isEmpty(tvClient.getText())) {
            ToastUtils.show("请选择送修人");
            return;
        }
        if (TextUtils.isEmpty(tvPlate.getText())) {
            if (typeDictListBean != null && TextUtils.equals(typeDictListBean.getDataCode(), "2")) {
                ToastUtils.show("请选择资产");
            } else {
                ToastUtils.show("请选择车辆");
            }
            return;
        }
        if (TextUtils.isEmpty(tvShop.getText())) {
            ToastUtils.show("请选择维修店面");
            return;
        }
        // All whitespace is removed before the check, so a reason of only spaces or line breaks
        // counts as empty.
        if (etDesc.getText().toString().replaceAll("\\s", "").equals("")) {
            ToastUtils.show("请输入维保理由");
            return;
        }
        if (ObjectUtils.isEmpty(photoAdapter0.getList())) {
            ToastUtils.show("请上传车辆整体照");
            return;
        }
        if (ObjectUtils.isEmpty(photoAdapter1.getList())) {
            ToastUtils.show("请上传里程表照");
            return;
        }
        if (ObjectUtils.isEmpty(photoAdapter2.getList())) {
            ToastUtils.show("请上传维保部位照");
            return;
        }
        // Every photo must have an uploaded URL and a label. Grids 0, 1 and 2 are sent with image
        // types 21, 22 and 23 and their fixed names; grid 3 photos carry no type and use the
        // user's label as the name.
        submitBean = new ApplyMaintainBean();
        List<ApplyMaintainBean.ApplyImgListBean> list = new ArrayList<>();
        for (LocalMedia localMedia : photoAdapter0.getList()) {
            ApplyMaintainBean.ApplyImgListBean bean = new ApplyMaintainBean.ApplyImgListBean();
            if (StringUtils.isEmpty(localMedia.getPathUrl())) {
                ToastUtils.show("请上传车辆整体照");
                return;
            }
            if (StringUtils.isEmpty(localMedia.getText())) {
                ToastUtils.show("请输入照片描述");
                return;
            }
            bean.setImgUrl(ImageUtils.urlPath(localMedia.getPathUrl()));
            bean.setImgType(21);
            bean.setImgName("车辆整体照");
            list.add(bean);
        }
        for (LocalMedia localMedia : photoAdapter1.getList()) {
            if (StringUtils.isEmpty(localMedia.getPathUrl())) {
                ToastUtils.show("请上传里程表照");
                return;
            }
            if (StringUtils.isEmpty(localMedia.getText())) {
                ToastUtils.show("请输入照片描述");
                return;
            }
            ApplyMaintainBean.ApplyImgListBean bean = new ApplyMaintainBean.ApplyImgListBean();
            bean.setImgUrl(ImageUtils.urlPath(localMedia.getPathUrl()));
            bean.setImgType(22);
            bean.setImgName("里程表照");
            list.add(bean);
        }
        for (LocalMedia localMedia : photoAdapter2.getList()) {
            if (StringUtils.isEmpty(localMedia.getPathUrl())) {
                ToastUtils.show("请上传维保部位照");
                return;
            }
            if (StringUtils.isEmpty(localMedia.getText())) {
                ToastUtils.show("请输入照片描述");
                return;
            }
            ApplyMaintainBean.ApplyImgListBean bean = new ApplyMaintainBean.ApplyImgListBean();
            bean.setImgUrl(ImageUtils.urlPath(localMedia.getPathUrl()));
            bean.setImgType(23);
            bean.setImgName("维保部位照");
            list.add(bean);
        }
        for (LocalMedia localMedia : photoAdapter3.getList()) {
            if (StringUtils.isEmpty(localMedia.getPathUrl())) {
                ToastUtils.show("照片路径不能为空");
                return;
            }
            if (StringUtils.isEmpty(localMedia.getText())) {
                ToastUtils.show("请输入照片描述");
                return;
            }
            ApplyMaintainBean.ApplyImgListBean bean = new ApplyMaintainBean.ApplyImgListBean();
            bean.setImgUrl(ImageUtils.urlPath(localMedia.getPathUrl()));
            bean.setImgName(localMedia.getText());
            list.add(bean);
        }
        // equipmentType comes from the chosen kind and manufactorId from rowsBean; the id is added
        // only when editing, which tells the request apart from a new application.
        submitBean.setVehicleId(strVbiId);
        if (typeDictListBean != null) {
            submitBean.setEquipmentType(typeDictListBean.getDataCode());
        }
        if (rowsBean != null) {
            submitBean.setManufactorId(rowsBean.getId());
        }
        submitBean.setMaintainContent(StrUtil.getDefaultValue(etDesc.getText()));
        submitBean.setApplyImgList(list);

        if (!TextUtils.isEmpty(id)) {
            submitBean.setId(id);
        }
        orderSubmit(status);
    }

    /**
     * 提交申请
     *
     * @param taskStatus 11 表示提交 10 表示暂存
     */
    private void orderSubmit(String taskStatus) {
        // Records the status before sending, because the success branch of showResult posts it
        // with -1205; the reply is tagged "codeApplyMaintain".
        if (ObjectUtils.isEmpty(submitBean)) {
            ToastUtils.show("录入数据失败");
            return;
        }
        this.taskStatus = taskStatus;
        submitBean.setTaskStatus(taskStatus);
        HttpParams httpParams = new HttpParams(URLs.MAINTAIN_TRANSMIT);
        String paramUrl = JSON.toJSONString(submitBean);
        httpParams.put("maintainParam", paramUrl);
        mPresenter.applyMaintain(httpParams);
    }

    private void setDefaultValue(MaintainDetailBean bean) {
        // Saved images are sorted back by type: "21", "22" and "23" go to grids 0, 1 and 2 with
        // fixed labels, "0" goes to grid 3 with its saved name, and any other type is not shown.
        tvClient.setText(StrUtil.getDefaultValue(bean.getApplyUserName()));
        List<MaintainDetailBean.RepairContentImgListBean> imgListBeans = bean.getRepairContentImgList();
        for (MaintainDetailBean.RepairContentImgListBean imgListBean : imgListBeans) {
            String type = imgListBean.getImgType();
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPathUrl(imgListBean.getImgUrl());
            if (TextUtils.equals(type, "21")) {
                localMedia.setText(photoAdapter0.getTextDefault());
                localMedia.setTextEnable(false);
                photoAdapter0.getList().add(localMedia);
                photoAdapter0.notifyDataSetChanged();
            } else if (TextUtils.equals(type, "22")) {
                localMedia.setText(photoAdapter1.getTextDefault());
                localMedia.setTextEnable(false);
                photoAdapter1.getList().add(localMedia);
                photoAdapter1.notifyDataSetChanged();
            } else if (TextUtils.equals(type, "23")) {
                localMedia.setText(photoAdapter2.getTextDefault());
                localMedia.setTextEnable(false);
                photoAdapter2.getList().add(localMedia);
                photoAdapter2.notifyDataSetChanged();
            } else if (TextUtils.equals(type, "0")) {
                localMedia.setText(StrUtil.getDefaultValue(imgListBean.getImgName()));
                localMedia.setTextEnable(true);
                photoAdapter3.getList().add(localMedia);
                photoAdapter3.notifyDataSetChanged();
            }
        }
        etDesc.setText(StrUtil.getDefaultValue(bean.getMaintainContent()));

        // The shop row is rebuilt from the saved details so its id is sent again on submit.
        MaintainDetailBean.SysManufactorEntityBean shop = bean.getSysManufactorEntity();
        if (shop != null) {
            rowsBean = new ManufactorListBean.RowsBean();
            rowsBean.setId(shop.getId());
            rowsBean.setName(shop.getName());
            tvShop.setText(StrUtil.getDefaultValue(rowsBean.getName()));
        }

        MaintainDetailBean.VehcileBeanBean vehcileBeanBean = bean.getVehcileBean();
        if (vehcileBeanBean != null) {
            // The plate text always has the form number(licence), for example "M1(XYZ)", and reads
            // "M1()" when the licence is empty; strVbiId takes the saved id.
            tvPlate.setText(StrUtil.getDefaultValue(vehcileBeanBean.getManufacturingNo()) + "(" + StrUtil.getDefaultValue(vehcileBeanBean.getVbiLicense()) + ")");
            strVbiId = vehcileBeanBean.getId();
        }

        String equipmentType = bean.getEquipmentType();
        // Kind "1" or "2" selects the matching entry; any other value keeps the current kind. The
        // labels then follow the kind, initPlate rebuilds the picker for it and the kind dialog
        // highlights it.
        if (TextUtils.equals(equipmentType, "1")) {
            typeDictListBean = typeDictListBeans.get(0);
        } else if (TextUtils.equals(equipmentType, "2")) {
            typeDictListBean = typeDictListBeans.get(1);
        }
        if (typeDictListBean != null) {
            if (TextUtils.equals(typeDictListBean.getDataCode(), "1")) {
                tvPlateTitle.setText("车号/车牌");
                tvPlate.setHint("请选择车辆");
            } else {
                tvPlateTitle.setText("资产编号");
                tvPlate.setHint("请选择资产");
            }
            typeTextView.setText(typeDictListBean.getDataName());
            initPlate();
            List<DictListBean> typeList = typeDialog.getData();
            for (int i = 0; i < typeList.size(); i++) {
                if (TextUtils.equals(typeList.get(i).getDataCode(), typeDictListBean.getDataCode())) {
                    typeDialog.setSelectPosition(i);
                    break;
                }
            }
        }
    }

    /**
     * 当前是否已经编辑
     */
    public boolean getEditState() {
        // True when the plate, shop, reason or any grid holds something; tvClient is not checked,
        // so the prefilled requester name alone does not count as an edit.
        CharSequence tvMcCode = tvPlate.getText();
        CharSequence tvMachine = tvShop.getText();
        Editable descText = etDesc.getText();
        List<LocalMedia> photoList0 = this.photoAdapter0.getList();
        List<LocalMedia> photoList1 = this.photoAdapter1.getList();
        List<LocalMedia> photoList2 = this.photoAdapter2.getList();
        List<LocalMedia> photoList3 = this.photoAdapter3.getList();
        if (!TextUtils.isEmpty(tvMcCode) || !TextUtils.isEmpty(tvMachine) || !TextUtils.isEmpty(descText)
                || !CollectionUtils.isEmpty(photoList0) || !CollectionUtils.isEmpty(photoList1) || !CollectionUtils.isEmpty(photoList2) || !CollectionUtils.isEmpty(photoList3)) {
            return true;
        }
        return false;
    }

    /**
     * 获取抽检详情
     */
    public void getSpotCheck(String spotCheckId) {
        // Sends the spot-check id through the JSON transmit endpoint with the method path as
        // methodName; the reply, tagged "getSpotCheck", fills the plate field and grids 2 and 3 in
        // showResult.
        HttpParams httpParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", spotCheckId);
        httpParams.put("methodName", "/spotCheckManagementDocument/getDetail.do");
        httpParams.put("param", params);
        mPresenter.getSpotCheckDetail(httpParams, "getSpotCheck");
    }

}
