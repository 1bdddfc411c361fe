/*
 * A form screen that collects a new facility's name, code, optional amount, type, optional colour,
 * up to five photos and a picked location, then posts them through the presenter. The presenter is
 * chosen from a login flag, and its answers come back to showResult keyed by a flag string. There
 * they fill the type, colour and supplier dialogs, append uploaded photo URLs, or close the screen
 * after a successful add. Photos are compressed and uploaded before submission, so selectList
 * holds server URLs rather than local files. The supplier row appears only for type "7" under
 * project operating model "0" or "1", and only when the supplier list is not empty.
 */
package com.obravik.home_module.ui.facilitymanager.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.ui.register.project.view.ProjectAddressActivity;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.DataTransitionUtil;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.facilitymanager.presenter.FacilityManageKlmyPresenter;
import com.obravik.home_module.ui.facilitymanager.presenter.FacilityManagePresenter;
import com.obravik.home_module.ui.facilitymanager.presenter.IFacilityManageContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.common.CarHouseSysDicBean;
import com.obravik.network_library.model.facility.FacilityTypeBean;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.manage.SupplierInfoListBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * The router path lets other modules open this screen without a class reference.
 */
@Route(path = "/home/addFacilityActivity")
public class AddFacilityActivity extends BaseMvpActivity<IFacilityManageContract.Presenter> implements IFacilityManageContract.View {
    EditText etName;
    EditText etAmount;
    EditText etCode;
    TextView tvType;
    TextView tvAddress;
    TextView tvColor;
    RecyclerView rvPhoto;
    LinearLayout exampleLinearLayout1;
    LinearLayout exampleLinearLayout2;
    private LinearLayout supplierLinearLayout;
    private LinearLayout lin_facility_supplier;
    private TextView tv_facility_supplier;
    private View supplierView;

    /**
     * Used as the log tag for the city comparison in onSubmit.
     */
    private String TAG = getClass().getSimpleName();

    /**
     * lat, lon and city are set only in onActivityResult and stay null until a location is
     * returned; onSubmit refuses to submit without lat and lon.
     */
    private String lat;
    private String lon;
    private String city;// city
    /**
     * The colour picked in dialogColor; while it is null, submitData sends no colour fields.
     */
    private CarHouseSysDicBean carHouseSysDicBean;
    private MySelectDialog<CarHouseSysDicBean> dialogColor;
    private MySelectDialog<FacilityTypeBean> dialogType;
    private MySelectDialog<SupplierInfoListBean> dialogSupplier;
    /**
     * The full, unfiltered type list, kept apart from the dialog's data so that a search can
     * narrow the dialog and an empty query can restore it.
     */
    private List<FacilityTypeBean> listAll = new ArrayList<>();
    /**
     * submitData reads this for the "type" parameter and to decide whether supplier fields are
     * sent; it stays null until a type is clicked.
     */
    private FacilityTypeBean selectedType; // the type picked in the type dialog
    /**
     * Set false when a type pick fetches suppliers in the background, so the result only reveals
     * the row without popping the dialog.
     */
    private boolean autoShowSupplier; // true: show the supplier dialog once the list is loaded

    /**
     * Project info
     */
    private LoginBean.ProjectListBean projectInfo;


    @Override
    public IFacilityManageContract.Presenter initPresenter() {
        // The presenter implementation is fixed once per screen from the stored login info's flag;
        // both answer the same contract and flags.
        return Storage.getInstance().getLoginInfo().isKlmyDszFlag()?new FacilityManageKlmyPresenter():new FacilityManagePresenter();
    }



    @Override
    public int getLayoutId() {
        return R.layout.home_ac_add_facility;
    }

    /**
     * Holds only uploaded photos, each with its server URL as pathUrl; showResult appends to it
     * and then notifies adapterPhoto, and onSubmit requires it to be non-empty.
     */
    public List<LocalMedia> selectList;
    public GridImageAdapter adapterPhoto;

    @Override
    public void initEventAndData() {
        etName = findViewById(R.id.et_name);
        etAmount = findViewById(R.id.et_amount);
        etCode = findViewById(R.id.et_code);
        tvType = findViewById(R.id.tv_facility_type);
        tvAddress = findViewById(R.id.tv_address);
        tvColor = findViewById(R.id.tv_color);
        rvPhoto = findViewById(R.id.rv_photo);
        exampleLinearLayout1 = findViewById(R.id.exampleLinearLayout1);
        exampleLinearLayout2 = findViewById(R.id.exampleLinearLayout2);
        supplierLinearLayout = (LinearLayout) findViewById(R.id.supplierLinearLayout);
        lin_facility_supplier = (LinearLayout) findViewById(R.id.lin_facility_supplier);
        tv_facility_supplier = (TextView) findViewById(R.id.tv_facility_supplier);
        supplierView = findViewById(R.id.supplierView);
        // On the first tap, or when no suppliers are loaded yet, the list is fetched with
        // autoShowSupplier true, so the dialog opens once the result arrives; later taps reuse the
        // loaded data.
        lin_facility_supplier.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (dialogSupplier == null || CollectionUtils.isEmpty(dialogSupplier.getData())) {
                    autoShowSupplier = true;
                    mPresenter.getSupplierInfoList(URLs.GET_SUPPLIER_INFO_LIST_URL);
                } else {
                    autoShowSupplier = false;
                    if (dialogSupplier != null) {
                        dialogSupplier.show();
                    }
                }
            }
        });


        // projectInfo is read once here and used for the operating-model checks in the type
        // handler and in submitData.
        projectInfo = Storage.getInstance().getProjectInfo();
        findViewById(R.id.lin_facility_type).setOnClickListener(view -> onType());
        findViewById(R.id.lin_color).setOnClickListener(view -> onColor());
        findViewById(R.id.image_example).setOnClickListener(view -> onImageExample());
        findViewById(R.id.image_example2).setOnClickListener(view -> onImageExample());
        findViewById(R.id.tv_address).setOnClickListener(view -> onAddress());
        findViewById(R.id.btn_feedback_submit).setOnClickListener(view -> onSubmit());

    }

    @Override
    public void isStart() {
        initType();
        iniPhoto();
        queryFacilityType();

    }

    /**
     * Queries the facility types
     */
    private void queryFacilityType() {
        // The answer returns to showResult under the codeFacilityTypeEdit flag, which fills
        // listAll and the type dialog.
        mPresenter.queryFacilityType(FacilityManagePresenter.codeFacilityTypeEdit);
    }

    /**
     * Sets up the amount check and the selection dialogs
     */
    private void initType() {
        // Rejects amounts that parse to zero or less: "0" or "00" is cleared, while "3" is kept.
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String counts = s.toString();
                if (!counts.isEmpty() && Integer.parseInt(counts) <= 0) {
                    // Clearing the text fires this watcher again with an empty string, which the
                    // isEmpty check lets through without parsing.
                    etAmount.setText("");
                    etAmount.setSelection(etAmount.getText().length());
                }
            }
        });

        // Colour data is not loaded here; onColor fetches it on first use.
        dialogColor = new MySelectDialog<>(this);
        dialogColor.setSearchShow(false);
        dialogColor.setOnItemClickListener(new MySelectDialog.OnItemClickListener<CarHouseSysDicBean>() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List<CarHouseSysDicBean> data, int pos) {
                carHouseSysDicBean = data.get(pos);
                tvColor.setText(StrUtil.getDefaultValue(carHouseSysDicBean.getSdDesc()));
            }
        });

        dialogType = new MySelectDialog<>(this);
        dialogType.setSearchShow(true);
        dialogType.setEtHintText("\u8bf7\u8f93\u5165\u5173\u952e\u5b57");
        dialogType.setOnItemClickListener(new MySelectDialog.OnItemClickListener<FacilityTypeBean>() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List<FacilityTypeBean> data, int pos) {
                // The picked item is read from the dialog's own position info rather than from
                // data.get(pos), and the same source supplies the label set at the end of this
                // handler.
                FacilityTypeBean facilityType = dialogType.getPositionInfo();
                selectedType = facilityType;
                // Only type "7" under operating model "0" or "1" triggers a supplier fetch; any
                // other pick hides the supplier row. A supplier picked earlier is not cleared
                // here, but submitData repeats the same check, so it is not sent for other types.
                if (TextUtils.equals(facilityType.getFacilityType(), "7") && projectInfo != null && (TextUtils.equals("0", projectInfo.getOperatingModel()) || TextUtils.equals("1", projectInfo.getOperatingModel()))) {
                    LoginBean.ProjectListBean projectInfo = Storage.getInstance().getProjectInfo();
                    final String operatingModel = projectInfo != null
                            ? projectInfo.getOperatingModel()
                            : null;
                    MLog.e("operatingModel==" + operatingModel);
                    if (StringUtils.equals("0", operatingModel) || StringUtils.equals("1", operatingModel)) {
                        autoShowSupplier = false;
                        // The background fetch only decides whether the row is shown: showResult
                        // makes it visible for a non-empty list and hides it for an empty one.
                        mPresenter.getSupplierInfoList(URLs.GET_SUPPLIER_INFO_LIST_URL);
                    } else {
                        supplierLinearLayout.setVisibility(View.GONE);
                        supplierView.setVisibility(View.GONE);
                    }
                } else {
                    supplierLinearLayout.setVisibility(View.GONE);
                    supplierView.setVisibility(View.GONE);
                }
                tvType.setText(dialogType.getPositionInfo().getFacilityTypeName());
            }
        });
        dialogType.setOnSearchListener(new MySelectDialog.OnSearchListener() {
            @Override
            public void onTextChanged(String s) {
                List<FacilityTypeBean> list = new ArrayList<>();
                // Before the types have loaded, a search leaves the dialog's data unchanged.
                if (listAll == null || listAll.size() <= 0) {
                    return;
                }
                if (!TextUtils.isEmpty(s)) {
                    for (FacilityTypeBean bean : listAll) {
                        // The match is a plain substring test: with types "Pole A" and "Box B",
                        // the query "Pole" keeps only the first, and an empty query restores both.
                        if (bean.getFacilityTypeName().contains(s)) {
                            list.add(bean);
                        }
                    }

                } else {
                    list.addAll(listAll);
                }

                dialogType.setData(list);
            }
        });

        // A picked supplier is stored in the supplierInfoListBean field declared further down,
        // which submitData reads.
        dialogSupplier = new MySelectDialog<>(this);
        dialogSupplier.setOnItemClickListener((adapter, data, pos) -> {
            supplierInfoListBean = dialogSupplier.getPositionInfo();
            if (supplierInfoListBean != null) {
                tv_facility_supplier.setText(StrUtil.getDefaultValue(supplierInfoListBean.getSupplierName()));
            }
        });
    }

    private void iniPhoto() {
        // Created only when absent, so any photos already held are kept.
        if (selectList == null) selectList = new ArrayList<>();
        // Photo selection
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3,
                GridLayoutManager.VERTICAL, false);
        // Scrolling is turned off on the three-column photo grid.
        manager.setScrollEnabled(false);
        rvPhoto.setLayoutManager(manager);
        adapterPhoto = new GridImageAdapter(this, selectList, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    CommonBottomChooseDialog commonChooseDialog = new CommonBottomChooseDialog(atys);
                    commonChooseDialog.setOnItemClickLister(pos -> {
                        // Choice 0 takes a camera photo and choice 1 opens the album picker.
                        if (pos == 0) {
                            takeSystemPhoto();
                        } else if (pos == 1) {
                            // The album may add only up to five photos in total: with 2 already
                            // uploaded, at most 3 more can be picked, and at 5 the picker does not
                            // open.
                            int maxSelect = 5 - CollectionUtils.size(selectList);
                            if (maxSelect > 0) {
                                Intent intent = ImageSelectorActivity.createIntent(atys, maxSelect, 1, false, true, true);
                                selectPhotoFromAlbum(intent);
                            }
                        }
                    });
                    commonChooseDialog.show();
                }

            }
        }, 300, 300);
        adapterPhoto.setOnDelClickListener(new GridImageAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                // After a delete, the example layout is re-evaluated against the current photo
                // count.
                changeExampleLayout();
            }
        });
        // Matches the limit of 5 used when opening the album picker.
        adapterPhoto.setSelectMax(5);
        rvPhoto.setAdapter(this.adapterPhoto);
        // Preview the photos on click
        adapterPhoto.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CollectionUtils.isNotEmpty(selectList)) {
                    List<LocalMedia> localMediaList = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        // The preview is built from the uploaded URLs, and the tapped index is
                        // passed so the dialog opens at that photo.
                        localMediaList.add(new LocalMedia(0, "", "", selectList.get(i).getPathUrl()));
                    }
                    CommonImageDialog commonImageDialog = new CommonImageDialog(AddFacilityActivity.this,
                            localMediaList, position);
                    commonImageDialog.show();
                }
            }
        });
    }

    /**
     * Shows the example image
     */

    public void onImageExample() {
        List<LocalMedia> localMediaList = new ArrayList<>();
        // The example is a single local image resource with no URL.
        localMediaList.add(new LocalMedia(R.mipmap.image_park, "", "", ""));
        CommonImageDialog commonImageDialog = new CommonImageDialog(AddFacilityActivity.this,
                localMediaList, 0, false);
        commonImageDialog.show();
    }

    /**
     * Validates the input before submitting
     */
    public void onSubmit() {
        // Only ASCII spaces are stripped, so a name made only of spaces counts as empty;
        // submitData strips the fields the same way.
        String nameStr = etName.getText().toString().replace(" ", "");
        String codeStr = etCode.getText().toString().replace(" ", "");
        String typeStr = tvType.getText().toString().replace(" ", "");
        String addressStr = tvAddress.getText().toString().replace(" ", "");
        // The checks run in order: name, code, type, photos, address, coordinates. The first
        // failure shows a toast and stops.
        if (StringUtils.isEmpty(nameStr)) {
            ToastUtils.show("\u8bbe\u65bd\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a!");
            return;
        }
        if (StringUtils.isEmpty(codeStr)) {
            ToastUtils.show("\u8bbe\u65bd\u7f16\u53f7\u4e0d\u80fd\u4e3a\u7a7a!");
            return;
        }
        if (StringUtils.isEmpty(typeStr)) {
            ToastUtils.show("\u8bbe\u65bd\u7c7b\u578b\u4e0d\u80fd\u4e3a\u7a7a!");
            return;
        }
        if (selectList == null || selectList.size() == 0) {
            ToastUtils.show("\u8bbe\u65bd\u56fe\u7247\u4e0d\u80fd\u4e3a\u7a7a!");
            return;
        }
        if (StringUtils.isEmpty(addressStr)) {
            ToastUtils.show("\u8bbe\u65bd\u5730\u5740\u4e0d\u80fd\u4e3a\u7a7a!");
            return;
        }
        if (StringUtils.isEmpty(lat) || StringUtils.isEmpty(lon)) {
            ToastUtils.show("\u8bbe\u65bd\u7ecf\u7eac\u5ea6\u4e0d\u80fd\u4e3a\u7a7a!");
            return;
        }
        String proCityName = Storage.getInstance().getProjectInfo().getCityName();
        MLog.e(TAG, "\u5f53\u524d\u6240\u5728\u57ce\u5e02\uff1a" + city + ",\u5f53\u524d\u9879\u76ee\u6240\u5728\u57ce\u5e02\uff1a" + proCityName);
        // Each name must contain the other, which for non-empty strings means they are equal. "X"
        // against "X City" therefore leads to the confirm dialog, not straight to submission.
        if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(proCityName) && proCityName.contains(city) && city.contains(proCityName)) {
            submitData();
        } else {
            // A mismatched or missing city does not block the add; it only asks for confirmation.
            showMessageDialog("\u5f53\u524d\u65b0\u589e\u8bbe\u65bd\u70b9\u4f4d\u7f6e\u4e0e\u9879\u76ee\u6240\u5728\u4f4d\u7f6e\u4e0d\u7b26\uff0c\u786e\u8ba4\u662f\u5426\u63d0\u4ea4\uff1f");
        }
    }

    /**
     * Shows a confirm dialog
     *
     * @param message
     */
    private void showMessageDialog(String message) {
        // Confirm dismisses the dialog and then submits; cancel only dismisses it and leaves the
        // form as filled.
        PubDialog dialog = new PubDialog(this);
        dialog.setTitle("\u63d0\u793a").setMessage(message)
                .setConfirm("\u786e\u8ba4").setConfirmCallback(() -> {
            dialog.dismiss();
            // Submit the facility data
            submitData();
        })
                .setCancel("\u53d6\u6d88").setCancelCallback(() -> {
            dialog.dismiss();
        }).show();
    }

    /**
     * Submits the facility data
     */
    private void submitData() {
        // Amount and colour are optional and are added only when present; the remaining fields
        // were already checked by onSubmit.
        HttpParams params = new HttpParams(URLs.FACILITY_ADD);
        // Amount
        if (!StringUtils.isEmpty(etAmount.getText().toString().replace(" ", ""))) {
            params.put("facilityNum", etAmount.getText().toString().replace(" ", ""));
        }
        // Facility color
        if (!ObjectUtils.isEmpty(carHouseSysDicBean)) {
            params.put("facilityColor", carHouseSysDicBean.getSdCode());
            params.put("facilityColorName", carHouseSysDicBean.getSdDesc());
        }
        params.put("name", etName.getText().toString().replace(" ", ""));
        params.put("code", etCode.getText().toString().replace(" ", ""));
        // The type code is taken from the type picked in the dialog.
        params.put("type", selectedType.getFacilityType());
        params.put("address", tvAddress.getText().toString().replace(" ", ""));
        // Photos
        params.put("photoUrl", DataTransitionUtil.photoList2String(selectList));


        FacilityTypeBean facilityType = selectedType;
        // Supplier fields are sent only when type "7", operating model "0" or "1" and a chosen
        // supplier all hold, the same rule that controls the supplier row.
        if (facilityType != null && TextUtils.equals(facilityType.getFacilityType(), "7")) {
            if (projectInfo != null && (TextUtils.equals("0", projectInfo.getOperatingModel()) || TextUtils.equals("1", projectInfo.getOperatingModel()))) {
                SupplierInfoListBean supplierInfoListBean = this.supplierInfoListBean;
                if (supplierInfoListBean != null) {
                    params.put("supplierCode", StrUtil.getDefaultValue(supplierInfoListBean.getSupplierCode()));
                    params.put("supplierName", StrUtil.getDefaultValue(supplierInfoListBean.getSupplierName()));
                }
            }
        }
        // Coordinates
        params.put("positionLat", lat);
        params.put("positionLon", lon);
        // Success returns to showResult under the codeFacilityAdd flag, which closes the screen.
        mPresenter.addFacility(params);
    }

    /**
     * Opens the facility address picker
     */
    public void onAddress() {
        // The chosen location comes back through onActivityResult.
        ProjectAddressActivity.start(this);
    }

    @Override
    public void showResult(Object result, String flag) {
        // Each presenter response is routed by its flag; flags not listed here are ignored.
        if (URLs.CONTRACT_LOOKC.equals(flag)) {
            if (ObjectUtils.isNotEmpty(result)) {
                // Colours are loaded on the first onColor tap; the result fills the dialog and
                // opens it at once, and an empty list shows a toast instead.
                List<CarHouseSysDicBean> list = (List<CarHouseSysDicBean>) result;
                if (CollectionUtils.isNotEmpty(list)) {
                    if (dialogColor != null) {
                        dialogColor.setData(list);
                        dialogColor.show();
                    }
                } else {
                    ToastUtils.show("\u672a\u67e5\u5230\u8bbe\u65bd\u989c\u8272\u4fe1\u606f!");
                }
            }
        } else if (FacilityManagePresenter.codeFacilityTypeEdit.equals(flag)) {
            List<FacilityTypeBean> list = (List<FacilityTypeBean>) result;
            // listAll is cleared before the empty check, so an empty answer leaves no types and
            // onType does nothing.
            listAll.clear();
            if (list == null || list.size() == 0) {
                ToastUtils.show("\u672a\u67e5\u5230\u8bbe\u65bd\u7c7b\u578b\u4fe1\u606f!");
                return;
            }
            listAll.addAll(list);
            dialogType.setData(list);
        } else if (FacilityManagePresenter.codeFacilityAdd.equals(flag)) {
            ToastUtils.show("\u8bbe\u65bd\u65b0\u589e\u6210\u529f!");

            // Notify listeners that a facility was added
            EventBusUtils.post(-1113, "");

            finish();
        } else if (FacilityManagePresenter.codeUploadPhotoFacility.equals(flag)) {
            if (result == null) {
                return;
            }
            // Each uploaded file becomes a LocalMedia holding only its server URL, appended after
            // any photos already held.
            List<UploadBean> list = (List<UploadBean>) result;
            if (CollectionUtils.isNotEmpty(list)) {
                for (UploadBean uploadBean : list) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(uploadBean.getUrl());
                    selectList.add(localMedia);
                }
                changeExampleLayout();
                adapterPhoto.notifyDataSetChanged();
            }
        } else if (TextUtils.equals(flag, URLs.GET_SUPPLIER_INFO_LIST_URL)) {
            List<SupplierInfoListBean> data = (List<SupplierInfoListBean>) result;
            // An empty supplier list also drops any earlier choice and hides the row, so
            // submitData sends no supplier.
            if (CollectionUtils.isEmpty(data)) {
                supplierInfoListBean = null;
                tv_facility_supplier.setText("");
                supplierLinearLayout.setVisibility(View.GONE);
                supplierView.setVisibility(View.GONE);
            } else {
                supplierLinearLayout.setVisibility(View.VISIBLE);
                supplierView.setVisibility(View.VISIBLE);
                dialogSupplier.setData(data);
                // Opens the dialog only when the fetch came from a tap on the supplier row, not
                // from a type pick.
                if (autoShowSupplier) {
                    dialogSupplier.show();
                }
            }
        }
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * The supplier chosen in dialogSupplier; it is set on click and reset to null when an empty
     * supplier list arrives.
     */
    private SupplierInfoListBean supplierInfoListBean;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The location is read only for request code 10 together with result code 11; any other
        // result leaves lat, lon and city unchanged.
        if (requestCode == 10 && resultCode == 11) {
            String lat = data.getStringExtra(ProjectAddressActivity.PROJECT_LAT);
            String lon = data.getStringExtra(ProjectAddressActivity.PROJECT_LON);
            String poiName = data.getStringExtra(ProjectAddressActivity.PROJECT_ADDRESS);
            // city is kept for onSubmit's comparison with the project's city name.
            city = data.getStringExtra(ProjectAddressActivity.PROJECT_CITY);
            this.lat = lat;
            this.lon = lon;
            tvAddress.setText(poiName + "\u3000");
        }
    }

    @Override
    public void getSystemCameraPhotoSuccess(String compreFilePath) {
        // The single camera file is wrapped in a list so that it follows the same
        // compress-and-upload path as album picks.
        List<String> compressList = new ArrayList<>();
        compressList.add(compreFilePath);
        handlePhoto(compressList);

    }

    @Override
    public void getPhotoSuccess(List<String> mSelectPath) {
        // An empty album selection is ignored without a message.
        if (CollectionUtils.isEmpty(mSelectPath)) {
            return;
        }
        handlePhoto(mSelectPath);

    }

    /**
     * Compresses the selected photos and uploads them
     *
     * @param comUrls
     */
    private void handlePhoto(List<String> comUrls) {

        if (CollectionUtils.isEmpty(comUrls)) {
            ToastUtils.show("\u56fe\u7247\u5730\u5740\u4e3a\u7a7a!");
            return;
        }
        // The upload dialog stays open until the list callback or onError dismisses it.
        getDialog(getString(R.string.base_dialog_upload)).show();
        LuBanUtils.getInstance().compress(atys, comUrls, 200, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(File file) {

                // The single-file callback only hands the file to LuBanCompressHelper together
                // with this listener.
                LuBanCompressHelper.compressFile(this, file);

            }

            @Override
            public void onSuccess(List<File> listFile) {
                getDialog().dismiss();
                if (CollectionUtils.isNotEmpty(listFile)) {
                    // Convert the files into multipart parts
                    List<MultipartBody.Part> uploadFiles = FileUtil.file2Parts(listFile);
                    // Uploaded URLs return to showResult under codeUploadPhotoFacility and are
                    // appended to selectList.
                    mPresenter.uploadPhotos(uploadFiles, FacilityManagePresenter.codeUploadPhotoFacility);
                }
            }

            @Override
            public void onError(Throwable error) {
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }
        });
    }

    /**
     * Switches the example image layout by the number of photos
     */
    private void changeExampleLayout() {
        // With 1 or 2 photos, exampleLinearLayout2 is shown; with 0 or 3 or more,
        // exampleLinearLayout1 is shown.
        if (CollectionUtils.isNotEmpty(selectList) && selectList.size() < 3) {
            exampleLinearLayout2.setVisibility(View.VISIBLE);
            exampleLinearLayout1.setVisibility(View.GONE);
        } else {
            exampleLinearLayout2.setVisibility(View.GONE);
            exampleLinearLayout1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Color selection
     */
    public void onColor() {
        // The colour dictionary is fetched by its key only while the dialog has no data; later
        // taps reuse what was loaded.
        if (dialogColor == null || dialogColor.getData() == null || dialogColor.getData().size() == 0) {
            mPresenter.getCarHouseSysDic("facility_color", URLs.CONTRACT_LOOKC);
        } else {
            dialogColor.show();
        }
    }

    /**
     * Type selection
     */
    public void onType() {
        // The type dialog opens only after the type query has filled listAll; taps made earlier do
        // nothing.
        if (dialogType == null || listAll == null || listAll.size() == 0) {
            return;
        }
        dialogType.show();
    }
}
