/*
 * Lets an applicant review and resubmit a project registration. On start it asks the presenter for
 * the stored application, identified by the applyId and applyType intent extras, and fills the
 * form from the "info" reply. Every presenter reply comes back through showResult, whose tag picks
 * the branch: "1" and "2" add contract and license photos, "21", "22" and "23" fill the province,
 * city and district pickers, and "RCP" closes the screen after submission. The shared photoTag
 * field decides which photo grid a camera or album image is meant for. Region IDs start as the
 * loaded values, and picker choices replace them only when onApply runs.
 */
package com.obravik.common_library.ui.register.project.view;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.UpDateCarAdapter;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.ui.register.project.presenter.IRegisterContract;
import com.obravik.common_library.ui.register.project.presenter.RegisterPresenter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.DataTransitionUtil;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.popwindow.PopUtil;
import com.obravik.common_library.widgets.MyLinearLayoutManager;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.AreaBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.enclosure.ProjectGroupBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * Acts as the view side of the register contract; the presenter it talks to is the
 * RegisterPresenter built in initPresenter.
 */
public class ProjectInfoActivityTo extends BaseMvpActivity<IRegisterContract.Presenter> implements IRegisterContract.View {
    EditText etProjectName;
    TextView tvAddressP;
    EditText etContactsName;
    EditText etContactsPhone;
    TextView tvProvince;
    TextView tvCity;
    TextView tvDistrict;
    TextView tvClientType;
    RecyclerView rvPhotoContract;
    RecyclerView rvPhotoLicense;
    EditText etCompanyName;
    EditText etCompanyCode;
    TextView tvAddressC;
    EditText etDutyName;
    EditText etDutyPhone;
    View viewClientType;
    RecyclerView reTime;
    TextView textInfo;
    LinearLayout textFull;
    LinearLayout linBottom;
    /**
     * Contract photos; each entry holds only a server URL, taken from an upload reply or from the
     * loaded application. It is created in iniPhotoContract, which isStart runs before requesting
     * "info", so the info branch can append to it.
     */
    public List<LocalMedia> selectListContract;
    public GridImageAdapter adapterPhotoContract;
    public List<LocalMedia> selectListLicense;
    public GridImageAdapter adapterPhotoLicense;
    /**
     * Which grid the current pick is for: 1 for the contract grid, 2 for the license grid. It is
     * set when an add tile is tapped, read when a camera or album result arrives, and passed to
     * the upload as the business type; upload replies are handled under the matching tags "1" and
     * "2".
     */
    private int photoTag;
    public String cameraPathContract;
    public String cameraPathLicense;
    private CommonBottomChooseDialog commonBottomChooseDialog;
    /**
     * Three cascading pickers. A picker's data is loaded on its first tap and cleared whenever a
     * higher level changes, so the next tap fetches it again for the new parent.
     */
    private MySelectDialog<AreaBean> dialogP, dialogC, dialogD;
    private PopUtil<String> popType;
    private List<String> listType;
    /**
     * Project coordinates from the address screen or the loaded application; onApply refuses to
     * submit while either one is empty.
     */
    private String latP = "", lonP = "";  //经纬度
    /**
     * Holds "1" or "2" once set, either from the popup as position plus one or from the loaded
     * client type. If neither happens it stays empty and is sent empty.
     */
    private String clientType = "";     //类型
    /**
     * Filled from the loaded application; onApply replaces it with the province picker's adCode
     * only when that picker has data and a selection. The city and district IDs below follow the
     * same rule.
     */
    private String projectProvinceId = "";//省ID
    private String projectCityId = "";//市ID
    private String projectDistrictId = "";//区县ID


    @Override
    public int getLayoutId() {
        return R.layout.activity_project_register_to;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void getSystemCameraPhotoSuccess(String cameraPath) {
        // Any photoTag other than 1 or 2 drops the camera result without uploading.
        if (photoTag == 1) {//合同照
            cameraPathContract = cameraPath;
            handlePhoto(photoTag, cameraPath);
        } else if (photoTag == 2) {//营业执照
            cameraPathLicense = cameraPath;
            handlePhoto(photoTag, cameraPath);
        }
    }

    @Override
    public void getPhotoSuccess(List<String> photoList) {
        // The album result is a list, and only its first path is uploaded.
        handlePhoto(photoTag, photoList.get(0));
    }

    /**
     * Shows an upload dialog, compresses the image with LuBanUtils on a new thread so the main
     * thread is not blocked, turns the compressed file into a multipart part and asks the
     * presenter to upload it with the business type as text, so 2 becomes "2". An empty path stops
     * before the dialog opens, and a compression error dismisses the dialog and shows a toast.
     */
    private void handlePhoto(int businessType, String imagePath) {
        if (StringUtils.isEmpty(imagePath)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        getDialog(getString(com.obravik.common_library.R.string.base_dialog_upload)).show();
        new Thread(() ->
                LuBanUtils.getInstance().compress(atys, imagePath,
                        new LuBanUtils.LuBanCallbackListener() {
                            @Override
                            public void onError(Throwable e) {
                                getDialog().dismiss();
                                ToastUtils.show(getString(com.obravik.common_library.R.string.zip_exception));
                            }

                            @Override
                            public void onSuccess(List list) {
                                // List results are passed to LuBanCompressHelper with this
                                // listener; only the single-file callback below dismisses the
                                // dialog and starts the upload.
                                LuBanCompressHelper.compressList(this, list);
                            }

                            @Override
                            public void onSuccess(File file) {
                                getDialog().dismiss();
                                MultipartBody.Part part = FileUtil.file2Part(file);
                                mPresenter.uploadPhoto(part, businessType + "");
                            }
                        })).start();
    }

    @Override
    public void initEventAndData() {
        // Binds views by id and wires the click handlers; presenter requests are made later, in
        // isStart.
        etProjectName = (EditText) findViewById(R.id.et_project_name);
        tvAddressP = (TextView) findViewById(R.id.tv_address_p);
        etContactsName = (EditText) findViewById(R.id.et_contacts_name);
        etContactsPhone = (EditText) findViewById(R.id.et_contacts_phone);
        tvProvince = (TextView) findViewById(R.id.tv_province);
        tvCity = (TextView) findViewById(R.id.tv_city);
        tvDistrict = (TextView) findViewById(R.id.tv_district);
        tvClientType = (TextView) findViewById(R.id.tv_client_type);
        rvPhotoContract = (RecyclerView) findViewById(R.id.rv_photo_contract);
        rvPhotoLicense = (RecyclerView) findViewById(R.id.rv_photo_license);
        etCompanyName = (EditText) findViewById(R.id.et_company_name);
        etCompanyCode = (EditText) findViewById(R.id.et_company_code);
        tvAddressC = (TextView) findViewById(R.id.tv_address_c);
        etDutyName = (EditText) findViewById(R.id.et_duty_name);
        etDutyPhone = (EditText) findViewById(R.id.et_duty_phone);
        linBottom = (LinearLayout) findViewById(R.id.lin_bottom);
        textFull = (LinearLayout) findViewById(R.id.text_full);
        textInfo = (TextView) findViewById(R.id.text_info);
        reTime = (RecyclerView) findViewById(R.id.rv_time);
        // Both example images go to onExample, which acts only on the contract example.
        findViewById(R.id.image_example_contract).setOnClickListener(this::onExample);
        findViewById(R.id.image_example_license).setOnClickListener(this::onExample);
        findViewById(R.id.lin_province).setOnClickListener(this::onClick);
        findViewById(R.id.lin_city).setOnClickListener(this::onClick);
        findViewById(R.id.lin_district).setOnClickListener(this::onClick);
        findViewById(R.id.lin_client_type).setOnClickListener(view -> onClientType());
        findViewById(R.id.lin_address_p).setOnClickListener(view -> onChooseAddress());
        // Submitting runs onApply's ordered checks before any request is sent.
        findViewById(R.id.btn_submit).setOnClickListener(view -> onApply());

    }

    @Override
    public IRegisterContract.Presenter initPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public void isStart() {
        // The popup, pickers and both photo lists are set up before the "info" request, so the
        // reply can set the client type label and append photos to both grids.
        initUseType();
        initAreaDialog();
        iniPhotoContract();
        iniPhotoLicense();
        HashMap<String, Object> params = new HashMap<>();
        // getExtras is used without a null check, so the screen must be started with these extras;
        // applyId is sent again as applyProjectId when submitting.
        params.put("applyId", getIntent().getExtras().getString("applyId"));
        params.put("applyType", getIntent().getExtras().getString("applyType"));
        mPresenter.getUserProject(params, "info");
    }

    private void iniPhotoContract() {//合同照
        selectListContract = new ArrayList<>();
        // Two-column vertical grid with scrolling turned off on the layout manager.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(ProjectInfoActivityTo.this, 2, GridLayoutManager.VERTICAL, false);
        manager.setScrollEnabled(false);
        rvPhotoContract.setLayoutManager(manager);
        adapterPhotoContract = new GridImageAdapter(ProjectInfoActivityTo.this, selectListContract,
                new GridImageAdapter.onAddPicClickListener() {
                    @Override
                    public void onAddPicClick() {
                        // A tap on the add tile marks the contract slot with 1 and then opens the
                        // camera or album chooser; a double tap is ignored.
                        if (!NoDoubleClickUtils.isDoubleClick()) {
                            photoTag = 1;
                            showCommonBottomChooseDialog();
                        }
                    }
                });
        // The adapter is given a limit of 4 photos.
        adapterPhotoContract.setSelectMax(4);
        rvPhotoContract.setAdapter(adapterPhotoContract);
        adapterPhotoContract.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Tapping a photo opens CommonImageDialog on a new list built from each photo's
                // URL, starting at the tapped position; nothing opens while the list is empty.
                if (!NoDoubleClickUtils.isDoubleClick() && CollectionUtils.isNotEmpty(selectListContract)) {
                    List<LocalMedia> localMedia = new ArrayList<>();
                    for (int i = 0; i < selectListContract.size(); i++) {
                        localMedia.add(new LocalMedia(0, "", "", selectListContract.get(i).getPathUrl()));
                    }
                    new CommonImageDialog(ProjectInfoActivityTo.this, localMedia, position).show();
                }
            }
        });
    }

    /**
     * Set up the same way as the contract grid, except that taps mark slot 2 and photos go to
     * selectListLicense.
     */
    private void iniPhotoLicense() {//营业执照
        selectListLicense = new ArrayList<>();
        FullyGridLayoutManager manager = new FullyGridLayoutManager(ProjectInfoActivityTo.this, 2, GridLayoutManager.VERTICAL, false);
        manager.setScrollEnabled(false);
        rvPhotoLicense.setLayoutManager(manager);
        adapterPhotoLicense = new GridImageAdapter(ProjectInfoActivityTo.this, selectListLicense,
                () -> {
                    if (!NoDoubleClickUtils.isDoubleClick()) {
                        photoTag = 2;
                        showCommonBottomChooseDialog();
                    }
                });
        adapterPhotoLicense.setSelectMax(4);
        rvPhotoLicense.setAdapter(adapterPhotoLicense);
        adapterPhotoLicense.setOnItemClickListener((position, v) -> {
            if (!NoDoubleClickUtils.isDoubleClick() && CollectionUtils.isNotEmpty(selectListLicense)) {
                List<LocalMedia> localMedia = new ArrayList<>();
                for (int i = 0; i < selectListLicense.size(); i++) {
                    localMedia.add(new LocalMedia(0, "", "", selectListLicense.get(i).getPathUrl()));
                }
                new CommonImageDialog(ProjectInfoActivityTo.this, localMedia, position).show();
            }
        });
    }

    private void initUseType() {
        // Popup labels in code order: index 0 maps to code 1 and index 1 maps to code 2.
        listType = new ArrayList<>();
        listType.add("购买方");
        listType.add("使用方");
        popType = new PopUtil<>(this, listType);
        popType.setOnItemClickListener(new PopUtil.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                tvClientType.setText(listType.get(position));
                // The stored code is the popup's selected position plus one. Picking the second
                // label, index 1, stores "2", the same code the loaded application uses for that
                // label.
                clientType = (popType.getSelectedPosition() + 1) + "";
            }
        });
    }

    /**
     * Each picker writes the chosen name into its text view. Province and city choices also clear
     * every lower level, so a city chosen under an earlier province cannot remain.
     */
    private void initAreaDialog() {
        dialogP = new MySelectDialog(this);
        dialogP.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List datas, int position) {
                AreaBean areaBean = dialogP.getPositionInfo();
                tvProvince.setText(areaBean.getName());
                resetCity();
                resetDistrict();
            }
        });
        dialogC = new MySelectDialog(this);
        dialogC.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List datas, int position) {
                AreaBean areaBean = dialogC.getPositionInfo();
                tvCity.setText(areaBean.getName());
                resetDistrict();
            }
        });
        dialogD = new MySelectDialog(this);
        dialogD.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List datas, int position) {
                AreaBean areaBean = dialogD.getPositionInfo();
                tvDistrict.setText(areaBean.getName());
            }
        });
    }

    /**
     * Clears the city picker's data and text and restores the hint. The district guard then
     * blocks, and the empty-data check makes the next city tap fetch again.
     */
    private void resetCity() {
        dialogC.setData(null);
        tvCity.setText("");
        tvCity.setHint(getResources().getString(R.string.project_city_hint));
    }

    private void resetDistrict() {
        dialogD.setData(null);
        tvDistrict.setText("");
        tvDistrict.setHint(getResources().getString(R.string.project_district_hint));
    }

    /**
     * Shows a sample image from a bundled mipmap; a tap on the license example has no branch here
     * and does nothing.
     */
    public void onExample(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.image_example_contract) {
            List<LocalMedia> localMedia = new ArrayList<>();
            localMedia.add(new LocalMedia(com.obravik.common_library.R.mipmap.icon_contract2, "", "", ""));
            new CommonImageDialog(this, localMedia, 0, false).show();
        }
    }

    /**
     * Each level fetches its list from DISTRICT_LIST on the first tap and opens its picker on
     * later taps; the reply under "21", "22" or "23" opens the picker itself. The province request
     * sends an empty adCode with level "province".
     */
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.lin_province) {
            if (CollectionUtils.isEmpty(dialogP.getData())) {
                HttpParams httpParams = new HttpParams(URLs.DISTRICT_LIST);
                httpParams.put("adCode", "");
                httpParams.put("level", "province");  //行政级别
                mPresenter.getDistrictList(httpParams, "21");
            } else {
                dialogP.show();
            }
        } else if (view.getId() == R.id.lin_city) {
            // A city needs a parent. The guard checks the province text, and the request below
            // uses the adCode of the item selected in dialogP, or the loaded province ID when none is selected.
            if ("".equals(tvProvince.getText().toString())) {
                ToastUtils.show("省份不能为空!");
                return;
            }
            if (CollectionUtils.isEmpty(dialogC.getData())) {
                HttpParams httpParams = new HttpParams(URLs.DISTRICT_LIST);
                httpParams.put("adCode", CollectionUtils.isNotEmpty(dialogP.getData()) && dialogP.getSelectPosition() != -1
                        ? dialogP.getPositionInfo().getAdCode() : projectProvinceId);
                httpParams.put("level", "city");
                mPresenter.getDistrictList(httpParams, "22");
            } else {
                dialogC.show();
            }
        } else if (view.getId() == R.id.lin_district) {
            // Districts stay blocked until the city text is filled, either by a city choice or by
            // the loaded application.
            if ("".equals(tvCity.getText().toString())) {
                ToastUtils.show("城市不能为空!");
                return;
            }
            if (CollectionUtils.isEmpty(dialogD.getData())) {
                HttpParams httpParams = new HttpParams(URLs.DISTRICT_LIST);
                // The result comes back under tag "23", keyed by the selected city's adCode, or the
                // loaded city ID when none is selected.
                httpParams.put("adCode", CollectionUtils.isNotEmpty(dialogC.getData()) && dialogC.getSelectPosition() != -1
                        ? dialogC.getPositionInfo().getAdCode() : projectCityId);
                httpParams.put("level", "district");
                mPresenter.getDistrictList(httpParams, "23");
            } else {
                dialogD.show();
            }
        }
    }

    public void onClientType() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        popType.show(viewClientType);
    }

    public void onChooseAddress() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Opens the address screen; its answer is read in onActivityResult.
        ProjectAddressActivity.start(this);
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and stops: project fields
     * and address, coordinates, contract photos, company fields, license photos, then the
     * official's name and phone.
     */
    public void onApply() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if ("".equals(etProjectName.getText().toString())) {
            ToastUtils.show("项目名称不能为空!");
            return;
        }
        if ("".equals(etContactsName.getText().toString())) {
            ToastUtils.show("项目联系人不能为空!");
            return;
        }
        if ("".equals(etContactsPhone.getText().toString())) {
            ToastUtils.show("项目联系人电话不能为空!");
            return;
        }
        if ("".equals(tvAddressP.getText().toString().trim())) {
            ToastUtils.show("项目地址不能为空!");
            return;
        }
        if ("".equals(latP) || "".equals(lonP)) {
            ToastUtils.show("经纬度有误，请重新选择地址!");
            return;
        }
        // Picker choices replace the loaded region IDs only when a picker holds data and a
        // selection. For example, with no district picked, the loaded district ID is sent
        // unchanged together with the district text.
        if (dialogD.getData().size() != 0 && dialogD.getSelectPosition() != -1) {
            projectDistrictId = dialogD.getPositionInfo().getAdCode();//区县
        }
        if (dialogC.getData().size() != 0 && dialogC.getSelectPosition() != -1) {
            projectCityId = dialogC.getPositionInfo().getAdCode();//城市
        }
        if (dialogP.getData().size() != 0 && dialogP.getSelectPosition() != -1) {
            projectProvinceId = dialogP.getPositionInfo().getAdCode();//省
        }
        if (selectListContract.size() <= 0) {
            ToastUtils.show("合同照片不能为空!");
            return;
        }
        if ("".equals(etCompanyName.getText().toString())) {
            ToastUtils.show("公司名称不能为空!");
            return;
        }
        if ("".equals(etCompanyCode.getText().toString())) {
            ToastUtils.show("组织机构代码不能为空!");
            return;
        }
        if (selectListLicense.size() <= 0) {
            ToastUtils.show("营业执照照片不能为空!");
            return;
        }
        if ("".equals(etDutyName.getText().toString())) {
            ToastUtils.show("负责人姓名不能为空!");
            return;
        }
        if ("".equals(etDutyPhone.getText().toString())) {
            ToastUtils.show("负责人联系电话不能为空!");
            return;
        }
        // Request body for the resubmission. Both photo lists are turned into single strings by
        // DataTransitionUtil, and the company coordinates and remark are sent empty.
        HashMap<String, Object> params = new HashMap<>();
        params.put("applyProjectId", getIntent().getExtras().getString("applyId"));
        params.put("companyName", etCompanyName.getText().toString());//公司名称
        params.put("clientType", clientType);//客户类型
        params.put("organizationalCode", etCompanyCode.getText().toString());//组织机构代码
        params.put("organizationalCodeUrl", DataTransitionUtil.photoList2String(selectListLicense));//营业执照
        params.put("companyAddress", tvAddressC.getText().toString());//公司地址
        params.put("companyLon", "");//公司地址
        params.put("companyLat", "");//公司地址
        params.put("leadingOfficialName", etDutyName.getText().toString());//负责人姓名
        params.put("leadingOfficialMobileNo", etDutyPhone.getText().toString());//负责人联系方式
        params.put("projectName", etProjectName.getText().toString());//项目名称
        params.put("projectLat", latP);//项目维度
        params.put("projectLon", lonP);//项目经度
        params.put("projectAddress", tvAddressP.getText().toString().trim());//项目地址
        params.put("projectProvinceId", projectProvinceId);//项目地址id
        params.put("projectProvinceName", tvProvince.getText().toString());//项目地址名称
        params.put("projectCityId", projectCityId);//项目地址id
        params.put("projectCityName", tvCity.getText().toString());//项目地址名称
        params.put("projectDistrictId", projectDistrictId);//项目地址id
        params.put("projectDistrictName", tvDistrict.getText().toString());//项目地址名称
        params.put("applicantName", etContactsName.getText().toString());//申请人姓名
        params.put("applicantMobileNo", etContactsPhone.getText().toString());//申请人联系方式
        params.put("contractUrl", DataTransitionUtil.photoList2String(selectListContract));//合同照
        params.put("remark", "");//备注
        // Passed with tag "RCP", which the "RCP" branch of showResult handles by closing the
        // screen.
        mPresenter.getRCP(params, "RCP");

    }


    @Override
    public void showResult(Object mData) {

    }

    /**
     * Dispatches on the tag and casts the data to the type that branch expects: upload lists for
     * "1" and "2", area lists for "21" to "23", and a ProjectGroupBean for "info".
     */
    @Override
    public void showResult(Object mData, String tag) {
        if ("1".equals(tag)) {
            if (mData == null) {
                return;
            }
            List<UploadBean> beans = (List<UploadBean>) mData;
            if (CollectionUtils.isEmpty(beans)) {
                return;
            }
            // Only the first upload bean is used; its URL is appended and only the last grid
            // position is refreshed.
            UploadBean bean = beans.get(0);
            LocalMedia item = new LocalMedia();
            item.setPathUrl(bean.getUrl());
            selectListContract.add(item);
            adapterPhotoContract.notifyItemChanged(selectListContract.size() - 1, 0);
        } else if ("2".equals(tag)) {
            if (mData == null) {
                return;
            }
            List<UploadBean> beans = (List<UploadBean>) mData;
            if (CollectionUtils.isEmpty(beans)) {
                return;
            }
            UploadBean bean = beans.get(0);
            LocalMedia item = new LocalMedia();
            item.setPathUrl(bean.getUrl());
            selectListLicense.add(item);
            adapterPhotoLicense.notifyItemChanged(selectListLicense.size() - 1, 0);
        } else if ("3".equals(tag)) {
            // Shows a success toast, posts event code -1112 and closes the screen.
            ToastUtils.show("项目注册成功，请等待审核!");
            EventBusUtils.post(-1112, "");
            finish();
        } else if ("21".equals(tag)) {//获取省数据
            List<AreaBean> areaBeans = (List<AreaBean>) mData;
            // An empty area list shows a toast and leaves the picker closed with its old data.
            if (CollectionUtils.isEmpty(areaBeans)) {
                ToastUtils.show("未查到省份数据!");
                return;
            }
            dialogP.setData(areaBeans);
            dialogP.show();
            // Loading the province list also clears the city and district text and data, so city
            // and district names from the application are dropped and must be picked again.
            resetCity();
            resetDistrict();
        } else if ("22".equals(tag)) {//获取城市数据
            List<AreaBean> areaBeans = (List<AreaBean>) mData;
            if (CollectionUtils.isEmpty(areaBeans)) {
                ToastUtils.show("未查到城市数据!");
                return;
            }
            dialogC.setData(areaBeans);
            dialogC.show();
            resetDistrict();
        } else if ("23".equals(tag)) {//获取区县数据
            List<AreaBean> areaBeans = (List<AreaBean>) mData;
            if (CollectionUtils.isEmpty(areaBeans)) {
                ToastUtils.show("未查到地区数据!");
                return;
            }
            dialogD.setData(areaBeans);
            dialogD.show();
        } else if (StringUtils.equals("info", tag)) {
            // 信息
            if (!ObjectUtils.isEmpty(mData)) {
                ProjectGroupBean info = (ProjectGroupBean) mData;
                etProjectName.setText(StringUtils.isEmpty(info.getProjectName()) ? "" : info.getProjectName());//项目名称
                etContactsName.setText(StringUtils.isEmpty(info.getApplicantName()) ? "" : info.getApplicantName());//项目联系人
                etContactsPhone.setText(StringUtils.isEmpty(info.getApplicantMobileNo()) ? "" : info.getApplicantMobileNo());//项目联系人
                etCompanyName.setText(StringUtils.isEmpty(info.getCompanyName()) ? "" : info.getCompanyName());//公司名称
                etCompanyCode.setText(StringUtils.isEmpty(info.getOrganizationalCode()) ? "" : info.getOrganizationalCode());//代码
                etContactsPhone.setText(StringUtils.isEmpty(info.getApplicantMobileNo()) ? "" : info.getApplicantMobileNo());//联系人电话
                etDutyName.setText(StringUtils.isEmpty(info.getLeadingOfficialName()) ? "" : info.getLeadingOfficialName());//负责人人名称
                etDutyPhone.setText(StringUtils.isEmpty(info.getLeadingOfficialMobileNo()) ? "" : info.getLeadingOfficialMobileNo());//负责人电话
                // Codes 1 and 2 set their label and are kept as clientType; any other value blanks
                // the label and leaves clientType unchanged.
                if (info.getClientType() == 1) {
                    tvClientType.setText(info.getClientType() == 1 ? "购买方" : "使用方");
                    clientType = info.getClientType() + "";
                } else if (info.getClientType() == 2) {
                    tvClientType.setText(info.getClientType() == 1 ? "购买方" : "使用方");
                    clientType = info.getClientType() + "";
                } else {
                    tvClientType.setText("");
                }
                // The approval flow list gets a layout manager and adapter only when it has
                // entries.
                if (CollectionUtils.isNotEmpty(info.getFlowList())) {
                    MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
                    reTime.setLayoutManager(layoutManager);
                    UpDateCarAdapter adapter = new UpDateCarAdapter();
                    reTime.setAdapter(adapter);
                    adapter.setNewData(info.getFlowList());
                }
                textInfo.setText(info.getApprovalExplaintion());
                // Coordinates and region IDs are taken as loaded, so a resubmission without new
                // picks sends them back unchanged.
                lonP = info.getProjectLon();
                latP = info.getProjectLat();
                projectProvinceId = info.getProjectProvinceId();//省id
                projectCityId = info.getProjectCityId();//市id
                projectDistrictId = info.getProjectDistrictId();//区id
                tvProvince.setText(StringUtils.isEmpty(info.getProjectProvinceName()) ? "" : info.getProjectProvinceName());//项目省份
                tvCity.setText(StringUtils.isEmpty(info.getProjectCityName()) ? "" : info.getProjectCityName());//项目市
                tvDistrict.setText(StringUtils.isEmpty(info.getProjectDistrictName()) ? "" : info.getProjectDistrictName());//项目区县
                tvAddressP.setText(StringUtils.isEmpty(info.getProjectAddress()) ? "" : info.getProjectAddress());//项目地址
                // The stored URL field is split on the pipe character and empty pieces are
                // skipped; for example "a||b" gives two photos, a and b. The adapter is refreshed
                // after all photos are added.
                if (!StringUtils.isEmpty(info.getContractUrl())) {
                    for (String url : info.getContractUrl().split("\\|")) {
                        if (!StringUtils.isEmpty(url)) {
                            LocalMedia item = new LocalMedia();
                            item.setPathUrl(url);
                            selectListContract.add(item);
                        }
                    }
                    adapterPhotoContract.notifyDataSetChanged();
                }
                // License URLs are parsed the same way into selectListLicense.
                if (!StringUtils.isEmpty(info.getOrganizationalCodeUrl())) {
                    for (String url : info.getOrganizationalCodeUrl().split("\\|")) {
                        if (!StringUtils.isEmpty(url)) {
                            LocalMedia item = new LocalMedia();
                            item.setPathUrl(url);
                            selectListLicense.add(item);
                        }
                    }
                    adapterPhotoLicense.notifyDataSetChanged();
                }
            }
        } else if (StringUtils.equals("RCP", tag)) {
            // After a successful resubmission two event codes are posted, then the screen closes.
            EventBusUtils.post(-1122, "");
            EventBusUtils.post(-1112, "");
            finish();
        }
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 10 with result code 11. The coordinates are taken even when
        // the returned address is empty, in which case the field is cleared and the hint shown.
        if (requestCode == 10 && resultCode == 11) {
            latP = data.getStringExtra(ProjectAddressActivity.PROJECT_LAT);
            lonP = data.getStringExtra(ProjectAddressActivity.PROJECT_LON);
            String addressP = data.getStringExtra(ProjectAddressActivity.PROJECT_ADDRESS);
            if (StringUtils.isEmpty(addressP)) {
                tvAddressP.setText("");
                tvAddressP.setHint(getResources().getString(R.string.project_address_hint));
            } else {
                // A full-width space is added after the address; onApply trims it off both for the
                // empty check and for the value it sends.
                tvAddressP.setText(addressP + "\u3000");
            }
        }
    }

    /**
     * Chooser items: position 0 starts the camera capture, and position 1 builds an
     * ImageSelectorActivity intent and passes it to selectPhotoFromAlbum. Any other position does
     * nothing.
     */
    private CommonBottomChooseDialog.OnItemClickLister mItemClickListener =
            new CommonBottomChooseDialog.OnItemClickLister() {
                @Override
                public void onItemClick(int position) {
                    if (position == 0) {
                        takeSystemPhoto();
                    } else if (position == 1) {
                        Intent intent = ImageSelectorActivity.createIntent(
                                ProjectInfoActivityTo.this,
                                1,
                                1,
                                false,
                                true,
                                true
                        );
                        selectPhotoFromAlbum(intent);
                    }
                }
            };

    /**
     * The chooser is built once on first use, with its listener attached, and reused for both
     * photo grids; photoTag tells the two apart.
     */
    private void showCommonBottomChooseDialog() {
        if (commonBottomChooseDialog == null) {
            commonBottomChooseDialog = new CommonBottomChooseDialog(this);
            commonBottomChooseDialog.setOnItemClickLister(mItemClickListener);
        }
        commonBottomChooseDialog.show();
    }
}
