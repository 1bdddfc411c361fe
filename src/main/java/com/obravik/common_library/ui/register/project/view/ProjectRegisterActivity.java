/*
 * Collects a project registration form (project, contact, company and responsible-person details
 * plus contract and business-licence photos) and submits it through the presenter. Province, city
 * and district pickers cascade: each level's list is fetched from the server with the parent's
 * adCode, and the results come back to showResult under the codes "21", "22" and "23". Photos
 * follow the path pick or shoot, then compress, then upload ("1" or "2"), and each returned URL is
 * appended to the contract or licence list. The shared photoTag decides which of the two grids a
 * photo goes to, so it must be set before the chooser opens. onApply checks every field in order
 * and sends one request whose result arrives as "3".
 */
package com.obravik.common_library.ui.register.project.view;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.ui.register.project.presenter.IRegisterContract;
import com.obravik.common_library.ui.register.project.presenter.RegisterPresenter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.DataTransitionUtil;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.popwindow.PopUtil;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.AreaBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.upload.UploadBean;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

@Route(path = "/common/projectRegisterActivity")
public class ProjectRegisterActivity extends BaseMvpActivity<IRegisterContract.Presenter> implements IRegisterContract.View {

    /**
     * Created on the first photo-add tap and reused by both photo grids; photoTag tells the two
     * grids apart.
     */
    private CommonBottomChooseDialog commonBottomChooseDialog;

    TextView tvClientType;
    View viewClientType;
    private PopUtil<String> popType;
    /**
     * Options for the client-type popup; the chosen index plus one is sent as clientType.
     */
    private List<String> listType;

    EditText etProjectName;
    TextView tvAddressP, tvProvince, tvCity, tvDistrict;
    EditText etContactsName, etContactsPhone;
    public RecyclerView rvPhotoContract;
    public GridImageAdapter adapterPhotoContract;
    /**
     * Backs the contract grid's adapter and supplies the uploaded URLs at submit; showResult
     * appends to it in place, so the same list object must stay bound to the adapter.
     */
    public List<LocalMedia> selectListContract;

    EditText etCompanyName, etCompanyCode;
    TextView tvAddressC;
    public RecyclerView rvPhotoLicense;
    public GridImageAdapter adapterPhotoLicense;
    /**
     * Same role as selectListContract, for the licence grid.
     */
    public List<LocalMedia> selectListLicense;
    EditText etDutyName, etDutyPhone;

    /**
     * Last camera path taken for the contract grid; it is assigned only in
     * getSystemCameraPhotoSuccess.
     */
    public String cameraPathContract;
    public String cameraPathLicense;
    //1 合同照片 2 营业执照照片
    private int photoTag;
    /**
     * Project coordinates start empty, and onApply refuses to submit until onActivityResult fills
     * both from the address picker.
     */
    private String latP = "", lonP = "";

    /**
     * One selection dialog per area level; its selected item supplies the name shown, the parent
     * adCode for the next level's request, and the ids sent at submit.
     */
    private MySelectDialog<AreaBean> dialogP,dialogC,dialogD;

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_register;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void isStart() {

    }

    @Override
    public void showError(String msg) {
    }


    @Override
    public void showResult(Object o) {
    }

    @Override
    public IRegisterContract.Presenter initPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public void initEventAndData() {
        etProjectName = findViewById(R.id.et_project_name);
        tvAddressP = findViewById(R.id.tv_address_p);
        etContactsName = findViewById(R.id.et_contacts_name);
        etContactsPhone = findViewById(R.id.et_contacts_phone);

        tvProvince = findViewById(R.id.tv_province);
        tvCity = findViewById(R.id.tv_city);
        tvDistrict = findViewById(R.id.tv_district);
        tvClientType = findViewById(R.id.tv_client_type);
        viewClientType = findViewById(R.id.view_client_type);

        rvPhotoContract = findViewById(R.id.rv_photo_contract);
        rvPhotoLicense = findViewById(R.id.rv_photo_license);

        etCompanyCode = findViewById(R.id.et_company_code);
        tvAddressC = findViewById(R.id.tv_address_c);
        etDutyName = findViewById(R.id.et_duty_name);
        etDutyPhone = findViewById(R.id.et_duty_phone);

        findViewById(R.id.image_example_contract).setOnClickListener(this::onExample);
        findViewById(R.id.image_example_license).setOnClickListener(this::onExample);
        findViewById(R.id.lin_province).setOnClickListener(this::onClick);
        findViewById(R.id.lin_city).setOnClickListener(this::onClick);
        findViewById(R.id.lin_district).setOnClickListener(this::onClick);
        findViewById(R.id.lin_client_type).setOnClickListener(view -> onClientType());
        findViewById(R.id.lin_address_p).setOnClickListener(view -> onChooseAddress());
        findViewById(R.id.btn_submit).setOnClickListener(view -> onApply());


        // The popup and area dialogs are created here, before any click can reach them; the click
        // handlers still rebuild them if they are null.
        initUseType();
        initAreaDialog();

        iniPhotoContract();
        iniPhotoLicense();
    }


    /**
     * Builds the client-type popup with two options: buyer at index 0 and user at index 1.
     */
    private void initUseType(){
        listType = new ArrayList<>();
        listType.add("购买方");
        listType.add("使用方");

        popType = new PopUtil<>(this, listType);
        popType.setOnItemClickListener(new PopUtil.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                tvClientType.setText(listType.get(position));
            }
        });

    }

    /**
     * Wires each level's selection to its text view; choosing a province clears city and district,
     * and choosing a city clears district, so a lower level never keeps a stale choice from a
     * different parent.
     */
    private void initAreaDialog(){
        dialogP = new MySelectDialog<>(this);
        dialogP.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                tvProvince.setText(dialogP.getPositionInfo().getName());
                resetCity();
                resetDistrict();
            }
        });

        dialogC = new MySelectDialog<>(this);
        dialogC.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                tvCity.setText(dialogC.getPositionInfo().getName());
                resetDistrict();

            }
        });


        dialogD = new MySelectDialog<>(this);
        dialogD.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                tvDistrict.setText(dialogD.getPositionInfo().getName());
            }
        });

    }


    /**
     * Empties the city dialog's list and text and restores the hint, so the next city tap goes
     * back to the server with the current province's adCode.
     */
    private void resetCity(){
        dialogC.setData(null);
        tvCity.setText("");
        tvCity.setHint(getResources().getString(R.string.project_city_hint));
    }

    private void resetDistrict(){
        dialogD.setData(null);
        tvDistrict.setText("");
        tvDistrict.setHint(getResources().getString(R.string.project_district_hint));
    }

    /**
     * A tap shows a level's dialog if that dialog already holds data, and otherwise requests the
     * list from the server; the reply opens the dialog from showResult.
     */
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) return;

        if (null == dialogP || null == dialogC || null == dialogD){
            initAreaDialog();
        }

        //省
        if (view.getId() == R.id.lin_province) {
            if (dialogP.getData().size() > 0){
                dialogP.show();
            }else {
                HttpParams httpParams = new HttpParams(URLs.DISTRICT_LIST);
                // An empty adCode with level "province" asks for the top-level list.
                httpParams.put("adCode","");
                httpParams.put("level","province");
                mPresenter.getDistrictList(httpParams, "21");
            }

        } else  if (view.getId() == R.id.lin_city) {
            // City needs a chosen province, because its request uses the province dialog's
            // selected adCode.
            if ("".equals(tvProvince.getText().toString())){
                ToastUtils.show("省份不能为空!");
                return;
            }

            if (dialogC.getData().size() > 0){
                dialogC.show();
            }else {
                HttpParams httpParams = new HttpParams(URLs.DISTRICT_LIST);
                // For example, if the selected province's adCode is the value A, this requests the
                // cities of A with level "city" and result code "22".
                httpParams.put("adCode",dialogP.getPositionInfo().getAdCode());
                httpParams.put("level","city");
                mPresenter.getDistrictList(httpParams, "22");
            }

        } else  if (view.getId() == R.id.lin_district) {

            // District needs a chosen city for the same reason; its request is keyed by the city's
            // adCode with result code "23".
            if ("".equals(tvCity.getText().toString())){
                ToastUtils.show("城市不能为空!");
                return;
            }

            if (dialogD.getData().size() > 0){
                dialogD.show();
            }else {
                HttpParams httpParams = new HttpParams(URLs.DISTRICT_LIST);
                httpParams.put("adCode",dialogC.getPositionInfo().getAdCode());
                httpParams.put("level","district");
                mPresenter.getDistrictList(httpParams, "23");
            }
        }
    }




    /**
     * Shows the client-type popup anchored under viewClientType, and rebuilds it if it is missing.
     */
    public void onClientType() {
        if (NoDoubleClickUtils.isDoubleClick()) return;

        if (popType == null){
            initUseType();
        }
        popType.show(viewClientType);
    }

    public void onExample(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) return;

        // Only the contract example opens a preview, which shows a bundled sample image instead of
        // a URL.
        if (view.getId() == R.id.image_example_contract) {
            List<LocalMedia> list = new ArrayList<>();
            list.add(new LocalMedia(R.mipmap.icon_contract2,"","",""));
            new CommonImageDialog(this, list,0,false).show();
        }
    }

    /**
     * The contract grid has two columns, does not scroll and holds at most four photos; the add
     * tile sets photoTag to 1 before opening the camera-or-album chooser.
     */
    private void iniPhotoContract(){
        selectListContract = new ArrayList<>();
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        manager.setScrollEnabled(false);
        rvPhotoContract.setLayoutManager(manager);
        adapterPhotoContract = new GridImageAdapter(this, selectListContract, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                photoTag = 1;
                showCommonBottomChooseDialog();
            }
        });
        adapterPhotoContract.setSelectMax(4);
        rvPhotoContract.setAdapter(adapterPhotoContract);
        adapterPhotoContract.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // The preview dialog takes URLs, so every uploaded item is copied into a new
                // LocalMedia carrying only its pathUrl, and the dialog opens at the tapped
                // position.
                if (selectListContract.size() > 0) {
                    List<LocalMedia> list = new ArrayList<>();
                    for (int i = 0; i < selectListContract.size(); i++) {
                        list.add(new LocalMedia(0, "", "", selectListContract.get(i).getPathUrl()));
                    }
                    new CommonImageDialog(ProjectRegisterActivity.this, list, position).show();
                }
            }
        });
    }

    /**
     * Mirrors iniPhotoContract for the licence grid, with photoTag 2.
     */
    private void iniPhotoLicense(){
        selectListLicense = new ArrayList<>();
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        manager.setScrollEnabled(false);
        rvPhotoLicense.setLayoutManager(manager);
        adapterPhotoLicense = new GridImageAdapter(this, selectListLicense, () -> {
            if (NoDoubleClickUtils.isDoubleClick()) return;
            photoTag = 2;
            showCommonBottomChooseDialog();
        });
        adapterPhotoLicense.setSelectMax(4);
        rvPhotoLicense.setAdapter(adapterPhotoLicense);
        adapterPhotoLicense.setOnItemClickListener((position, v) -> {
            if (NoDoubleClickUtils.isDoubleClick()) return;
            if (CollectionUtils.isNotEmpty(selectListLicense)) {
                List<LocalMedia> list = new ArrayList<>();
                for (int i = 0; i < selectListLicense.size(); i++) {
                    list.add(new LocalMedia(0, "", "", selectListLicense.get(i).getPathUrl()));
                }
                new CommonImageDialog(ProjectRegisterActivity.this, list, position).show();
            }
        });

    }

    private void showCommonBottomChooseDialog() {
        // The dialog is built once, and its listener calls this activity's photo methods; results
        // come back through getPhotoSuccess or getSystemCameraPhotoSuccess.
        if (commonBottomChooseDialog == null) {
            commonBottomChooseDialog = new CommonBottomChooseDialog(this);
            commonBottomChooseDialog.setOnItemClickLister(position -> {
                // Row 0 takes a photo with the system camera, and row 1 opens the image selector.
                if (position == 0) {
                    takeSystemPhoto();
                } else if (position == 1) {
                    selectPhotoFromAlbum(ImageSelectorActivity.createIntent(this, 1, 1, false, true, true));
                }
            });
        }
        commonBottomChooseDialog.show();
    }

    /**
     * The type is the photoTag at the moment the photo arrived (1 or 2), and it is sent with the
     * upload as "1" or "2", the codes showResult uses to pick the target list.
     */
    private void handlePhoto(int type, String path) {
        if (StringUtils.isEmpty(path)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        // The loading dialog stays up across compression and is dismissed on both the success and
        // the error callback.
        getDialog(getString(R.string.base_dialog_upload)).show();
        LuBanUtils.getInstance().compress(atys, path, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(File file) {
                getDialog().dismiss();
                // The compressed file, not the original path, is wrapped as a multipart part and
                // uploaded.
                MultipartBody.Part part = FileUtil.file2Part(file);
                mPresenter.uploadPhoto(part, type + "");
            }

            @Override
            public void onSuccess(List mediaList) {
                LuBanCompressHelper.compressList(this, mediaList);
            }

            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }
        });
    }

    /**
     * An empty or null result is ignored, and only the first path is used, so one photo is
     * uploaded per pick.
     */
    @Override
    public void getPhotoSuccess(List<String> photoList) {
        if (CollectionUtils.isEmpty(photoList)) {
            return;
        }
        handlePhoto(photoTag, photoList.get(0));
    }

    @Override
    public void getSystemCameraPhotoSuccess(String photoList) {
        // Any photoTag other than 1 or 2 drops the camera result without uploading it.
        if (photoTag == 1) {
            cameraPathContract = photoList;
            handlePhoto(photoTag, cameraPathContract);
        } else if (photoTag == 2) {
            cameraPathLicense = photoList;
            handlePhoto(photoTag, cameraPathLicense);
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 with result code 11 is handled; the coordinates are stored even
        // when the address comes back empty, in which case the text is cleared and the hint
        // restored.
        if (requestCode == 10 && resultCode == 11){
            latP = data.getStringExtra(ProjectAddressActivity.PROJECT_LAT);
            lonP = data.getStringExtra(ProjectAddressActivity.PROJECT_LON);
            String address = data.getStringExtra(ProjectAddressActivity.PROJECT_ADDRESS);
            if (StringUtils.isEmpty(address)) {
                tvAddressP.setText("");
                tvAddressP.setHint(getResources().getString(R.string.project_address_hint));
            } else {
                // A trailing full-width space is appended to the shown address; onApply trims the
                // text before its empty check and before sending it.
                tvAddressP.setText(address+"　");
            }
        }
    }

    /**
     * Dispatches presenter results by code: "1" and "2" are uploads, "3" is the submit, and "21",
     * "22" and "23" are province, city and district lists.
     */
    @Override
    public void showResult(Object object, String type) {
        if ("1".equals(type)) {
            if (object == null) {
                return;
            }
            // Only the first UploadBean is used; its URL becomes a new grid item. For example,
            // with two contract photos already shown, the third is added at index 2 and
            // notifyItemChanged(2, 0) refreshes that cell.
            List<UploadBean> uploadBeanList = (List<UploadBean>) object;
            if (uploadBeanList.size() == 0) {
                return;
            }
            UploadBean uploadBean = uploadBeanList.get(0);
            LocalMedia selector = new LocalMedia();
            selector.setPathUrl(uploadBean.getUrl());
            selectListContract.add(selector);
            adapterPhotoContract.notifyItemChanged(selectListContract.size() - 1, 0);

        }else if ("2".equals(type)) {
            if (object == null) {
                return;
            }
            List<UploadBean> uploadBeanList = (List<UploadBean>) object;
            if (uploadBeanList.size() == 0) {
                return;
            }
            UploadBean uploadBean = uploadBeanList.get(0);
            LocalMedia selector = new LocalMedia();
            selector.setPathUrl(uploadBean.getUrl());
            selectListLicense.add(selector);
            adapterPhotoLicense.notifyItemChanged(selectListLicense.size() - 1, 0);
        }else if ("3".equals(type)) {
            ToastUtils.show("项目注册成功，请等待审核!");
            // After a successful submit this posts event code -1112 with an empty payload and then
            // closes the screen.
            EventBusUtils.post(-1112, "");
            finish();
        }else if ("21".equals(type)) {
            // An empty or null province list only shows a toast, so the dialog keeps its old data
            // and stays closed.
            List<AreaBean> list = (List<AreaBean>) object;
            if (list == null || list.size() == 0){
                ToastUtils.show("未查到省份数据!");
                return;
            }

            if (null == dialogP){
                initAreaDialog();
            }
            dialogP.setData(list);
            dialogP.show();

            // Loading a new province list clears any city or district chosen earlier, because
            // those belonged to the old province.
            resetCity();
            resetDistrict();
        }else if ("22".equals(type)) {
            List<AreaBean> list = (List<AreaBean>) object;
            if (list == null || list.size() == 0){
                ToastUtils.show("未查到城市数据!");
                return;
            }

            if (null == dialogC){
                initAreaDialog();
            }
            dialogC.setData(list);
            dialogC.show();

            // New city data clears the district, which hung off the previous city list.
            resetDistrict();
        }else if ("23".equals(type)) {
            List<AreaBean> list = (List<AreaBean>) object;
            if (list == null || list.size() == 0){
                ToastUtils.show("未查到地区数据!");
                return;
            }

            if (null == dialogD){
                initAreaDialog();
            }
            dialogD.setData(list);
            dialogD.show();
        }
    }

    /***
     * 项目提交
     * */
    public void onApply(){
        // Checks run in screen order and stop at the first failure, so the user sees one toast per
        // tap. The contract photos are checked before the company fields, and the licence photos
        // between company code and duty name.
        if (NoDoubleClickUtils.isDoubleClick()) return;

        if ("".equals(etProjectName.getText().toString())){
            ToastUtils.show("项目名称不能为空!");
            return;
        }
        if ("".equals(etContactsName.getText().toString())){
            ToastUtils.show("项目联系人不能为空!");
            return;
        }
        if ("".equals(etContactsPhone.getText().toString())){
            ToastUtils.show("项目联系人电话不能为空!");
            return;
        }
        if ("".equals(tvAddressP.getText().toString().trim())){
            ToastUtils.show("项目地址不能为空!");
            return;
        }
        if ("".equals(latP) || "".equals(lonP)){
            ToastUtils.show("经纬度有误，请重新选择地址!");
            return;
        }

        // A level counts as chosen only if its dialog has data and a selected position other than
        // -1; the submit below reads getPositionInfo() for each level, which relies on these
        // checks.
        if (dialogP.getData().size() == 0 || dialogP.getSelectPosition() == -1){
            ToastUtils.show("省份不能为空!");
            return;
        }
        if (dialogC.getData().size() == 0 || dialogC.getSelectPosition() == -1){
            ToastUtils.show("城市不能为空!");
            return;
        }
        if (dialogD.getData().size() == 0 || dialogD.getSelectPosition() == -1){
            ToastUtils.show("地区不能为空!");
            return;
        }
        if (selectListContract.size() <= 0){
            ToastUtils.show("合同照片不能为空!");
            return;
        }


        if ("".equals(etCompanyName.getText().toString())){
            ToastUtils.show("公司名称不能为空!");
            return;
        }
        if ("".equals(etCompanyCode.getText().toString())){
            ToastUtils.show("组织机构代码不能为空!");
            return;
        }
        if (selectListLicense.size() <= 0){
            ToastUtils.show("营业执照照片不能为空!");
            return;
        }

        if ("".equals(etDutyName.getText().toString())){
            ToastUtils.show("负责人姓名不能为空!");
            return;
        }
        if ("".equals(etDutyPhone.getText().toString())){
            ToastUtils.show("负责人联系电话不能为空!");
            return;
        }


        HttpParams httpParams = new HttpParams(URLs.PROJECT_COMPANY_REGISTER);
        httpParams.put("companyName", etCompanyName.getText().toString());
        // clientType is "" when nothing was picked, "1" for buyer and "2" for user; for example,
        // selected position 1 becomes (1 + 1) + "" = "2".
        String clientType = "";
        if (null != popType && popType.getSelectedPosition() != -1){
            clientType = (popType.getSelectedPosition() + 1)+"";
        }
        httpParams.put("clientType",clientType);
        httpParams.put("organizationalCode",etCompanyCode.getText().toString());
        // Photo lists are sent as one string built by DataTransitionUtil.photoList2String from the
        // uploaded URLs.
        httpParams.put("organizationalCodeUrl", DataTransitionUtil.photoList2String(selectListLicense));
        httpParams.put("companyAddress",tvAddressC.getText().toString());
        // Company coordinates and the remark are always sent empty.
        httpParams.put("companyLon","");
        httpParams.put("companyLat","");

        httpParams.put("leadingOfficialName",etDutyName.getText().toString());
        httpParams.put("leadingOfficialMobileNo",etDutyPhone.getText().toString());


        httpParams.put("projectName",etProjectName.getText().toString());
        httpParams.put("projectLat",latP);
        httpParams.put("projectLon",lonP);
        httpParams.put("projectAddress",tvAddressP.getText().toString().trim());

        httpParams.put("projectProvinceId",dialogP.getPositionInfo().getAdCode());
        httpParams.put("projectProvinceName",dialogP.getPositionInfo().getName());
        httpParams.put("projectCityId",dialogC.getPositionInfo().getAdCode());
        httpParams.put("projectCityName",dialogC.getPositionInfo().getName());
        httpParams.put("projectDistrictId",dialogD.getPositionInfo().getAdCode());
        httpParams.put("projectDistrictName",dialogD.getPositionInfo().getName());

        httpParams.put("applicantName",etContactsName.getText().toString());
        httpParams.put("applicantMobileNo",etContactsPhone.getText().toString());
        httpParams.put("contractUrl", DataTransitionUtil.photoList2String(selectListContract));
        httpParams.put("remark","");

        // The result comes back to showResult under code "3".
        mPresenter.applyCompanyProject(httpParams, "3");
    }


    /***
     * 选择地址
     * */
    public void onChooseAddress(){
        if (NoDoubleClickUtils.isDoubleClick()) return;

        // Opens the address picker; its result reaches onActivityResult, which fills tvAddressP,
        // latP and lonP.
        ProjectAddressActivity.start(this);
    }

}
