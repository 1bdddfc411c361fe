/*
 * Collects a new facility's name, code, type, photos, address and optional supplier, and sends
 * them to the server through ManagePresenter. The presenter reports every server reply through
 * showResult(result, code), and the code string decides whether the reply is the type list, the
 * uploaded photo URLs, the supplier list or the confirmation that the facility was added. Photos
 * are compressed and uploaded as soon as they are picked, so selectList only ever holds server
 * URLs. Coordinates and city come back from ProjectAddressActivity in onActivityResult, and
 * onSubmit requires them. A supplier row appears only for type code "7" when the project's
 * operating model is "0" or "1".
 */
package com.obravik.common_library.ui.manage.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;

import butterknife.BindView;
import butterknife.OnClick;

import toast.ToastUtils;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.ui.manage.presenter.IManageContract;
import com.obravik.common_library.ui.manage.presenter.ManagePresenter;
import com.obravik.common_library.ui.register.project.view.ProjectAddressActivity;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.DataTransitionUtil;
import com.obravik.common_library.utils.ImageLubanUtil;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.IPermissionService;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.permiss.UtilPermission;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.BottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.IDialogService;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.network_library.api.ApiUrls;
import com.obravik.network_library.model.facility.FacilityTypeBean;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.manage.SupplierInfoListBean;
import com.obravik.network_library.model.upload.UploadBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Registered with ARouter under this path, so other modules can open the screen by path instead of
 * by class.
 */
@Route(path = "/common/addFacilityActivity")
public class AddFacilityActivity extends BaseMvpActivity<IManageContract.Presenter> implements IManageContract.View {
    private final String TAG = AddFacilityActivity.class.getSimpleName();
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.rvPhoto)
    RecyclerView rvPhoto;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.exampleLinearLayout1)
    LinearLayout exampleLinearLayout1;
    @BindView(R.id.exampleLinearLayout2)
    LinearLayout exampleLinearLayout2;
    /**
     * Holds the type list currently on screen, which may be a search-filtered subset of listAll;
     * its selection drives tvType, the supplier row and the type sent by submitData.
     */
    private MySelectDialog<FacilityTypeBean> dialogType;//类型
    /**
     * Entries added in showResult carry only the uploaded URL; the list is shared with
     * adapterPhoto, which draws from it, and the grid allows at most five.
     */
    public List<LocalMedia> selectList;//已选择图片
    public GridImageAdapter adapterPhoto;
    /**
     * lat, lon and city are set only from the address picker result in onActivityResult; onSubmit
     * refuses to send without lat and lon and compares city with the project's city.
     */
    private String lat;
    private String lon;
    private String city;
    /**
     * Written by the BottomChooseDialog callback and read back when request code 67 returns, to
     * find the captured photo file.
     */
    public String cameraPath;
    /**
     * Full, unfiltered type list from the server; the search listener filters from this copy so
     * clearing the query can restore every type.
     */
    private List<FacilityTypeBean> listAll = new ArrayList<>();
    private MySelectDialog<SupplierInfoListBean> dialogSupplier;//供应商
    private LinearLayout supplierLinearLayout;
    private LinearLayout lin_facility_supplier;
    private TextView tv_facility_supplier;
    private View supplierView;
    /**
     * Read once at start; its operating model, together with the selected type, decides whether a
     * supplier is fetched and sent.
     */
    private LoginBean.ProjectListBean projectInfo;
    /**
     * Current supplier choice; it survives refetches so the supplier-list handler can reselect the
     * same supplier by its code.
     */
    private SupplierInfoListBean supplierInfoListBean;
    /**
     * Tells the supplier-list handler whether to open the dialog when the list arrives: true only
     * when the fetch was started by tapping the supplier row.
     */
    private boolean autoShowSupplier;//自动打开供应商

    @Override
    public int getLayoutId() {
        return R.layout.contacts_activity_add_facility;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // These supplier views are looked up by hand, not through @BindView.
        supplierLinearLayout=(LinearLayout)findViewById(R.id.supplierLinearLayout);
        lin_facility_supplier=(LinearLayout)findViewById(R.id.lin_facility_supplier);
        tv_facility_supplier=(TextView)findViewById(R.id.tv_facility_supplier);
        supplierView=findViewById(R.id.supplierView);
        projectInfo=Storage.getInstance().getProjectInfo();
        lin_facility_supplier.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // With no supplier data loaded yet, the row tap fetches the list and lets
                // showResult open the dialog; otherwise the dialog opens at once.
                if (dialogSupplier == null || CollectionUtils.isEmpty(dialogSupplier.getData())) {
                    autoShowSupplier = true;
                    mPresenter.getSupplierInfoList(ApiUrls.SUPPLIER_INFO_LIST);
                } else {
                    autoShowSupplier = false;
                    if (dialogSupplier != null) {
                        dialogSupplier.show();
                    }
                }
            }
        });
    }

    @Override
    public void isStart() {
        // initType must run before queryFacilityType, because the type-list reply writes into
        // dialogType and the supplier reply into dialogSupplier, and both are created there.
        initType();
        iniPhoto();
        queryFacilityType();
    }

    @Override
    protected IManageContract.Presenter initPresenter() {
        return new ManagePresenter();
    }

    //切换示例布局
    private void changeExampleLayout() {
        // One or two photos show exampleLinearLayout2; zero or three or more show
        // exampleLinearLayout1. For example, with 2 photos the second layout is visible, and after
        // a third upload it switches back.
        if (CollectionUtils.isNotEmpty(selectList) && selectList.size() < 3) {
            exampleLinearLayout2.setVisibility(View.VISIBLE);
            exampleLinearLayout1.setVisibility(View.GONE);
        } else {
            exampleLinearLayout2.setVisibility(View.GONE);
            exampleLinearLayout1.setVisibility(View.VISIBLE);
        }
    }

    //处理选择的图片
    private void handlePhoto(final List<String> paths) {
        // An empty list covers a camera result whose file was missing; the user gets a toast and
        // nothing is uploaded.
        if (CollectionUtils.isEmpty(paths)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        // The upload dialog stays up through compression and is dismissed in both callbacks,
        // before the upload request is made.
        getDialog(getString(R.string.base_dialog_upload)).show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                ImageLubanUtil.lubanImageZIPwithRx(AddFacilityActivity.this, paths, new ImageLubanUtil.LubanCallbackLisenerList() {
                    @Override
                    public void onError(Throwable e) {
                        getDialog().dismiss();
                        ToastUtils.show(getString(R.string.zip_exception));
                    }

                    @Override
                    public void onSuccess(List<File> fileList) {
                        getDialog().dismiss();
                        List<MultipartBody.Part> partList = new ArrayList<>();
                        for (File file : fileList) {
                            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                            // Every compressed file goes under the same form field name
                            // "photourl", so the server receives one multi-valued field.
                            MultipartBody.Part part = MultipartBody.Part.createFormData("photourl", file.getName(), requestBody);
                            partList.add(part);
                        }
                        mPresenter.uploadPhotos(partList, ManagePresenter.codeUploadPhotoFacility);
                    }
                });
            }
        }).start();
    }

    //照片部分
    private void iniPhoto() {
        // Keeps an existing list if there is one, so the adapter and showResult share the same
        // instance.
        if (selectList == null) {
            selectList = new ArrayList<>();
        }
        // Three columns with scrolling turned off, so the grid grows inside the page instead of
        // scrolling by itself.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        manager.setScrollEnabled(false);
        rvPhoto.setLayoutManager(manager);
        adapterPhoto = new GridImageAdapter(this, selectList, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // The camera permission is requested before the chooser opens; the chooser appears
                // only in the success callback.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    UtilPermission.requestPermission(AddFacilityActivity.this, getResources().getString(R.string.permission_camera),
                            new IPermissionService() {
                                @Override
                                public void Successful() {
                                    BottomChooseDialog bottomChoose = new BottomChooseDialog(AddFacilityActivity.this, new IDialogService() {
                                        @Override
                                        public void getValue(String path) {
                                            cameraPath = path;
                                        }
                                    });
                                    // Limits the pick to the slots left under the cap of five. For
                                    // example, with 3 photos already uploaded the user may pick 2
                                    // more, and the value never goes below 0.
                                    bottomChoose.setMaxSelectNum(Math.max(5 - selectList.size(), 0));
                                    bottomChoose.show();
                                }
                            }, PermissionData.Group.CAMERA);
                }
            }
        }, 300, 300);
        // On delete only the example layout is reassessed, using the current size of selectList.
        adapterPhoto.setOnDelClickListener(new GridImageAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                changeExampleLayout();
            }
        });
        adapterPhoto.setSelectMax(5);
        rvPhoto.setAdapter(adapterPhoto);
        //点击图片，大图预览
        adapterPhoto.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (selectList.size() > 0) {
                    List<LocalMedia> previewImages = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        // Preview entries are rebuilt from the URLs alone, so the preview dialog
                        // works with remote images.
                        previewImages.add(new LocalMedia(0, "", "", selectList.get(i).getPathUrl()));
                    }
                    CommonImageDialog imageDialog = new CommonImageDialog(AddFacilityActivity.this, previewImages, position);
                    imageDialog.show();
                }
            }
        });
    }

    //初始化类型
    private void initType() {
        dialogType = new MySelectDialog<>(this);
        dialogType.setSearchShow(true);
        dialogType.setEtHintText("请输入关键字");
        dialogType.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                // Type code "7" under operating model "0" or "1" fetches suppliers silently
                // (autoShowSupplier false); showResult then reveals the row and preselects a
                // supplier. Any other type hides the row, but an earlier supplierInfoListBean is
                // kept, and submitData checks the same condition again before sending it.
                if (TextUtils.equals(dialogType.getPositionInfo().getFacilityType(), "7") && projectInfo != null
                        && (TextUtils.equals("0", projectInfo.getOperatingModel()) || TextUtils.equals("1", projectInfo.getOperatingModel()))) {
                    autoShowSupplier = false;
                    mPresenter.getSupplierInfoList(ApiUrls.SUPPLIER_INFO_LIST);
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
                List<FacilityTypeBean> listShow = new ArrayList<>();
                // Without a loaded type list the search does nothing and leaves the dialog's data
                // as it is.
                if (listAll == null || listAll.size() <= 0) {
                    return;
                }
                // Substring match on the type name; an empty query restores the full list from
                // listAll.
                if (!TextUtils.isEmpty(s)) {
                    for (FacilityTypeBean item : listAll) {
                        if (item.getFacilityTypeName().contains(s)) {
                            listShow.add(item);
                        }
                    }
                } else {
                    listShow.addAll(listAll);
                }
                dialogType.setData(listShow);
            }
        });
        dialogSupplier = new MySelectDialog<>(this);
        // Only the display text and supplierInfoListBean change here; the supplier is sent later
        // by submitData.
        dialogSupplier.setOnItemClickListener((adapter, data, position) -> {
                supplierInfoListBean = dialogSupplier.getPositionInfo();
                if (supplierInfoListBean != null) {
                    tv_facility_supplier.setText(StrUtil.getDefaultValue(supplierInfoListBean.getSupplierName()));
                }
        });
    }

    //选择示例
    @OnClick({R.id.iv_image_example_1, R.id.iv_image_example_2})
    void onImageExample() {
        List<LocalMedia> exampleImages = new ArrayList<>();
        // A single bundled example image, shown with the dialog's final false argument, unlike the
        // photo preview.
        exampleImages.add(new LocalMedia(R.mipmap.image_park, "", "", ""));
        CommonImageDialog imageDialog = new CommonImageDialog(this, exampleImages, 0, false);
        imageDialog.show();
    }

    //查询设施类型
    private void queryFacilityType() {
        HttpParams params = new HttpParams(ApiUrls.FACILITY_TYPE_LIST);
        mPresenter.queryFacilityType(params, ManagePresenter.codeFacilityTypeEdit);
    }

    //地址相关
    @OnClick(R.id.tvAddress)
    void onAddress() {
        ProjectAddressActivity.start(this);
    }

    //设施类型
    @OnClick(3649)
    void onType() {
        // The type dialog opens only after the server has returned at least one type.
        if (dialogType == null || dialogType.getData() == null || dialogType.getData().size() == 0) {
            return;
        }
        dialogType.show();
    }

    @OnClick(R.id.tvSubmit)
    void onSubmit() {
        // Only ASCII spaces are stripped before the emptiness checks, and submitData strips them
        // the same way again.
        String name = etName.getText().toString().replace(" ", "");
        String code = etCode.getText().toString().replace(" ", "");
        String type = tvType.getText().toString().replace(" ", "");
        String address = tvAddress.getText().toString().replace(" ", "");
        if (StringUtils.isEmpty(name)) {
            ToastUtils.show("设施名称不能为空!");
            return;
        }
        if (StringUtils.isEmpty(code)) {
            ToastUtils.show("设施编号不能为空!");
            return;
        }
        if (StringUtils.isEmpty(type)) {
            ToastUtils.show("设施类型不能为空!");
            return;
        }
        if (this.selectList == null || selectList.size() == 0) {
            ToastUtils.show("设施图片不能为空!");
            return;
        }
        if (StringUtils.isEmpty(address)) {
            ToastUtils.show("设施地址不能为空!");
            return;
        }
        // lat and lon can only come from the address picker, so typing an address alone does not
        // pass this check.
        if (StringUtils.isEmpty(lat) || StringUtils.isEmpty(lon)) {
            ToastUtils.show("设施经纬度不能为空!");
            return;
        }

        String projectAddress = Storage.getInstance().getProjectInfo().getCityName();
        MLog.e(TAG, "当前所在城市：" + city + ",当前项目所在城市：" + projectAddress);
        // The dialog is skipped only when both cities are non-empty and each contains the other,
        // which holds only for identical strings. For example, "Shanghai" against "Shanghai City"
        // fails the second contains check, so the user has to confirm the mismatch.
        if (TextUtils.isEmpty(city) || TextUtils.isEmpty(projectAddress) || !projectAddress.contains(city) || !city.contains(projectAddress)) {
            showMessageDialog("当前新增设施点位置与项目所在位置不符，确认是否提交？");
            return;
        }
        submitData();
    }

    @Override
    public void showResult(Object result) {
    }

    @Override
    public void showResult(Object result, String code) {
        // The type list replaces listAll completely; listAll is cleared before the emptiness
        // check, so an empty reply leaves search with nothing, while dialogType keeps its earlier
        // data.
        if (ManagePresenter.codeFacilityTypeEdit.equals(code)) {
            List<FacilityTypeBean> list = (List<FacilityTypeBean>) result;
            listAll.clear();
            if (list == null || list.size() == 0) {
                ToastUtils.show("未查到设施类型信息!");
                return;
            }
            listAll.addAll(list);
            dialogType.setData(list);
        } else if (ManagePresenter.codeFacilityAdd.equals(code)) {//新增
            ToastUtils.show("设施新增成功!");
            // Posts the event code -1113 so other screens can react to the new facility, then
            // closes this screen.
            EventBusUtils.post(-1113, "");
            finish();
        } else if (ManagePresenter.codeUploadPhotoFacility.equals(code)) {//上传图片
            if (result == null) {
                return;
            }
            List<UploadBean> data = (List<UploadBean>) result;
            // Each returned URL becomes a new LocalMedia in selectList; the grid and example
            // layout are then refreshed to match.
            if (CollectionUtils.isNotEmpty(data)) {
                for (UploadBean item : data) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(item.getUrl());
                    selectList.add(localMedia);
                }
                changeExampleLayout();
                adapterPhoto.notifyDataSetChanged();
            }
        } else if (TextUtils.equals(code, ApiUrls.SUPPLIER_INFO_LIST)) {
            List<SupplierInfoListBean> supplierList = (List) result;
            // An empty supplier list clears any previous choice and hides the row, so submitData
            // will not send a supplier.
            if (CollectionUtils.isEmpty(supplierList)) {
                supplierInfoListBean = null;
                tv_facility_supplier.setText("");
                supplierLinearLayout.setVisibility(View.GONE);
                supplierView.setVisibility(View.GONE);
                return;
            }
            supplierLinearLayout.setVisibility(View.VISIBLE);
            supplierView.setVisibility(View.VISIBLE);
            dialogSupplier.setData(supplierList);
            // Reselects the previously chosen supplier by code when it is still in the new list,
            // and falls back to the first entry otherwise. For example, if the old choice is the
            // third entry, position 2 is selected.
            int exclusiveSelectPos = 0;
            for (int i = 0; i < supplierList.size(); i++) {
                if (supplierInfoListBean != null && TextUtils.equals(supplierInfoListBean.getSupplierCode(), supplierList.get(i).getSupplierCode())) {
                    exclusiveSelectPos = i;
                    break;
                }
            }
            dialogSupplier.setSelectPosition(exclusiveSelectPos);
            supplierInfoListBean = dialogSupplier.getPositionInfo();
            if (supplierInfoListBean != null) {
                tv_facility_supplier.setText(StrUtil.getDefaultValue(supplierInfoListBean.getSupplierName()));
            }
            // Opens the dialog only for fetches started by a row tap, not for the silent fetch
            // triggered by choosing a type.
            if (autoShowSupplier){
                dialogSupplier.show();
            }
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Code 66 returns a serializable list of file paths under "outputList"; code 67 relies
            // on cameraPath, which the chooser stored earlier, and uses it only if the file
            // exists.
            if (requestCode == 66) {
                List<String> paths = (List<String>) data.getSerializableExtra("outputList");
                if (CollectionUtils.isEmpty(paths)) {
                    return;
                }
                handlePhoto(paths);
            } else if (requestCode == 67) {
                List<String> paths = new ArrayList<>();
                if (!TextUtils.isEmpty(cameraPath) && new File(cameraPath).exists()) {
                    paths.add(cameraPath);
                }
                handlePhoto(paths);
            }
        }
        // The address picker answers with result code 11; its coordinates and city feed the checks
        // in onSubmit.
        if (requestCode == 10 && resultCode == 11) {
            String lat = data.getStringExtra(ProjectAddressActivity.PROJECT_LAT);
            String lon = data.getStringExtra(ProjectAddressActivity.PROJECT_LON);
            String address = data.getStringExtra(ProjectAddressActivity.PROJECT_ADDRESS);
            city = data.getStringExtra(ProjectAddressActivity.PROJECT_CITY);
            this.lat = lat;
            this.lon = lon;
            tvAddress.setText(address + "　");
        }
    }

    /**
     * Confirming goes straight to submitData and skips the city check; cancelling only closes the
     * dialog.
     */
    private void showMessageDialog(String tip) {
        PubDialog pubDialog = new PubDialog(AddFacilityActivity.this);
        pubDialog.setTitle("提示").setMessage(tip).setConfirm("确认").setConfirmCallback(() -> {
            pubDialog.dismiss();
            submitData();
        }).setCancel("取消").setCancelCallback(() -> {
            pubDialog.dismiss();
        }).show();
    }

    private void submitData() {
        HttpParams params = new HttpParams(ApiUrls.FACILITY_ADD);
        params.put("name", etName.getText().toString().replace(" ", ""));
        params.put("code", etCode.getText().toString().replace(" ", ""));
        // The type code is read from the dialog's current list at its selected position, not from
        // the text shown in tvType.
        params.put("type", dialogType.getData().get(dialogType.getSelectPosition()).getFacilityType());
        params.put("address", tvAddress.getText().toString().replace(" ", ""));
        // All photo URLs in selectList are packed into one string by DataTransitionUtil.
        params.put("photoUrl", DataTransitionUtil.photoList2String(selectList));
        FacilityTypeBean facilityTypeBean=dialogType.getPositionInfo();
        // Supplier fields are added only under the same type "7" and operating-model condition
        // used when fetching suppliers, and only when a supplier is chosen.
        if (facilityTypeBean!=null&&TextUtils.equals(facilityTypeBean.getFacilityType(),"7")&&projectInfo != null
                && (TextUtils.equals("0", projectInfo.getOperatingModel()) || TextUtils.equals("1", projectInfo.getOperatingModel()))&&supplierInfoListBean!=null){
            params.put("supplierCode", StrUtil.getDefaultValue(supplierInfoListBean.getSupplierCode()));
            params.put("supplierName", StrUtil.getDefaultValue(supplierInfoListBean.getSupplierName()));
        }
        params.put("positionLat", lat);
        params.put("positionLon", lon);
        // The success reply comes back through showResult with codeFacilityAdd.
        mPresenter.addFacility(params);
    }
}
