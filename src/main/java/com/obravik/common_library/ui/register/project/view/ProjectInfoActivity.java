/*
 * Shows one project registration application as a read-only form. initEventAndData binds the
 * views, disables every text field and hides the submit button. isStart then asks
 * RegisterPresenter for the project, using the applyId and applyType passed in the launching
 * Intent. When showResult(Object, String) receives a ProjectGroupBean, it copies the bean's fields
 * into the form. It also builds two photo grids, contract photos and business-licence photos, from
 * pipe-separated URL strings, and tapping a photo opens a CommonImageDialog at that photo.
 */
package com.obravik.common_library.ui.register.project.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.ui.register.project.presenter.IRegisterContract;
import com.obravik.common_library.ui.register.project.presenter.RegisterPresenter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.enclosure.ProjectGroupBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description: 信息
 */

public class ProjectInfoActivity extends BaseMvpActivity<IRegisterContract.Presenter> implements IRegisterContract.View {

    /**
     * View references filled in by findViewById in initEventAndData; showResult writes into them,
     * so initEventAndData has to have run before a result arrives or they are still null.
     */
    AutoToolbar autoToolbar;
    EditText etProjectName;
    TextView tvClientType;
    LinearLayout linClientType;
    View viewClientType;
    EditText etContactsName;
    EditText etContactsPhone;
    TextView tvProvince;
    LinearLayout linProvince;
    TextView tvCity;
    LinearLayout linCity;
    TextView tvDistrict;
    LinearLayout linDistrict;
    TextView tvAddressP;
    LinearLayout linAddressP;
    RecyclerView rvPhotoContract;
    ImageView imageExampleContract;
    ImageView imageContract;
    LinearLayout linContractDel;
    EditText etCompanyName;
    EditText etCompanyCode;
    EditText etDutyName;
    EditText etDutyPhone;
    TextView tvAddressC;
    RecyclerView rvPhotoLicense;
    ImageView imageExampleLicense;
    ImageView imageLicense;
    LinearLayout linLicenseDel;
    Button btnSubmit;


    @Override
    public int getLayoutId() {
        return R.layout.activity_project_register;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * Binds every view field by id, then makes the form read-only: the EditTexts are disabled so
     * their text can't be changed, the submit button is set to GONE so it takes no space, and the
     * toolbar title is set to 项目信息 (project information).
     */
    @Override
    public void initEventAndData() {
        autoToolbar = (AutoToolbar) findViewById(R.id.auto_toolbar);
        etProjectName = (EditText) findViewById(R.id.et_project_name);
        tvClientType = (TextView) findViewById(R.id.tv_client_type);
        linClientType = (LinearLayout) findViewById(R.id.lin_client_type);
        viewClientType = findViewById(R.id.view_client_type);
        etContactsName = (EditText) findViewById(R.id.et_contacts_name);
        etContactsPhone = (EditText) findViewById(R.id.et_contacts_phone);
        tvProvince = (TextView) findViewById(R.id.tv_province);
        linProvince = (LinearLayout) findViewById(R.id.lin_province);
        tvCity = (TextView) findViewById(R.id.tv_city);
        linCity = (LinearLayout) findViewById(R.id.lin_city);
        tvDistrict = (TextView) findViewById(R.id.tv_district);
        linDistrict = (LinearLayout) findViewById(R.id.lin_district);
        tvAddressP = (TextView) findViewById(R.id.tv_address_p);
        linAddressP = (LinearLayout) findViewById(R.id.lin_address_p);
        rvPhotoContract = (RecyclerView) findViewById(R.id.rv_photo_contract);
        imageExampleContract = (ImageView) findViewById(R.id.image_example_contract);
        imageContract = (ImageView) findViewById(R.id.image_contract);
        linContractDel = (LinearLayout) findViewById(R.id.lin_contract_del);
        etCompanyName = (EditText) findViewById(R.id.et_company_name);
        etCompanyCode = (EditText) findViewById(R.id.et_company_code);
        etDutyName = (EditText) findViewById(R.id.et_duty_name);
        etDutyPhone = (EditText) findViewById(R.id.et_duty_phone);
        tvAddressC = (TextView) findViewById(R.id.tv_address_c);
        rvPhotoLicense = (RecyclerView) findViewById(R.id.rv_photo_license);
        imageExampleLicense = (ImageView) findViewById(R.id.image_example_license);
        imageLicense = (ImageView) findViewById(R.id.image_license);
        linLicenseDel = (LinearLayout) findViewById(R.id.lin_license_del);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        etProjectName.setEnabled(false);
        etContactsName.setEnabled(false);
        etContactsPhone.setEnabled(false);
        etCompanyName.setEnabled(false);
        etCompanyCode.setEnabled(false);
        etContactsPhone.setEnabled(false);
        etDutyName.setEnabled(false);
        etDutyPhone.setEnabled(false);
        btnSubmit.setVisibility(View.GONE);
        autoToolbar.titleContent.setText("项目信息");
    }

    /**
     * Builds the lookup request from the Intent extras; getExtras() must be non-null, so the
     * launching Intent needs extras, while a missing applyId or applyType key only puts a null
     * value into the map.
     */
    @Override
    public void isStart() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("applyId", getIntent().getExtras().getString("applyId"));
        map.put("applyType", getIntent().getExtras().getString("applyType"));
        mPresenter.getUserProject(map,"");
    }

    @Override
    public void showResult(Object data) {

    }

    @Override
    public IRegisterContract.Presenter initPresenter() {
        return new RegisterPresenter(this);
    }

    /**
     * Errors give no feedback on this screen; the form simply stays unfilled.
     */
    @Override
    public void showError(String msg) {

    }

    /**
     * Fills the form from a ProjectGroupBean; null or empty data is ignored, any other non-empty
     * object must be a ProjectGroupBean or the cast throws ClassCastException, and the code
     * argument is not read.
     */
    @Override
    public void showResult(Object data, String code) {
        if (!ObjectUtils.isEmpty(data)) {
            ProjectGroupBean bean = (ProjectGroupBean) data;
            // Each getter goes through StringUtils.isEmpty, so a null field is shown as an empty
            // string rather than handed to setText.
            etProjectName.setText(StringUtils.isEmpty(bean.getProjectName()) ? "" : bean.getProjectName());
            etContactsName.setText(StringUtils.isEmpty(bean.getApplicantName()) ? "" : bean.getApplicantName());
            etContactsPhone.setText(StringUtils.isEmpty(bean.getApplicantMobileNo()) ? "" : bean.getApplicantMobileNo());
            etCompanyName.setText(StringUtils.isEmpty(bean.getCompanyName()) ? "" : bean.getCompanyName());
            etCompanyCode.setText(StringUtils.isEmpty(bean.getOrganizationalCode()) ? "" : bean.getOrganizationalCode());
            etContactsPhone.setText(StringUtils.isEmpty(bean.getApplicantMobileNo()) ? "" : bean.getApplicantMobileNo());
            etDutyName.setText(StringUtils.isEmpty(bean.getLeadingOfficialName()) ? "" : bean.getLeadingOfficialName());
            etDutyPhone.setText(StringUtils.isEmpty(bean.getLeadingOfficialMobileNo()) ? "" : bean.getLeadingOfficialMobileNo());
            // Only clientType 1 shows 购买方 (buyer); every other value, for example 0 or 2, shows
            // 使用方 (user).
            tvClientType.setText(bean.getClientType() == 1 ? "购买方" : ("使用方"));
            tvProvince.setText(StringUtils.isEmpty(bean.getProjectProvinceName()) ? "" : bean.getProjectProvinceName());
            tvCity.setText(StringUtils.isEmpty(bean.getProjectCityName()) ? "" : bean.getProjectCityName());
            tvDistrict.setText(StringUtils.isEmpty(bean.getProjectDistrictName()) ? "" : bean.getProjectDistrictName());
            tvAddressP.setText(StringUtils.isEmpty(bean.getProjectAddress()) ? "" : bean.getProjectAddress());
//            合同照片
            if (!StringUtils.isEmpty(bean.getContractUrl())) {
                // The field holds several URLs joined by '|', escaped here because split takes a
                // regex; "a.jpg||b.jpg" splits into "a.jpg", "" and "b.jpg", and the loop drops
                // the empty piece, leaving two photos.
                String[] photosGet = bean.getContractUrl().split("\\|");
                List<LocalMedia> selectListContract = new ArrayList<>();
                for (String str : photosGet) {
                    if (!StringUtils.isEmpty(str)) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPathUrl(str);
                        selectListContract.add(localMedia);
                    }
                }
                // The grid is set up only when at least one non-empty URL survives; a value such
                // as "|" splits into no pieces, so rvPhotoContract gets no adapter.
                if (selectListContract.size() > 0) {
                    // Two columns, laid out vertically, so four photos fill two rows; scrolling is
                    // switched off on this layout manager.
                    FullyGridLayoutManager manager2 = new FullyGridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
                    manager2.setScrollEnabled(false);
                    rvPhotoContract.setLayoutManager(manager2);
                    GridImageAdapter adapter = new GridImageAdapter(this, selectListContract, new GridImageAdapter.onAddPicClickListener() {
                        @Override
                        public void onAddPicClick() {

                        }
                    });
                    // Deleting is switched off, and the add-picture callback above does nothing,
                    // so the grid only displays the URLs it was given.
                    adapter.setCanDelete(false);
                    adapter.setHintAddImg(true);
                    adapter.setSelectMax(4);
                    rvPhotoContract.setAdapter(adapter);
                    adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, View v) {
                            // Taps that NoDoubleClickUtils.isDoubleClick reports as double clicks
                            // are ignored, so each accepted tap opens at most one dialog.
                            if (!NoDoubleClickUtils.isDoubleClick()) {
                                if (selectListContract.size() > 0) {
                                    // Builds a fresh list for the dialog, making each entry with
                                    // the four-argument LocalMedia constructor and copying only
                                    // the path URL; the dialog starts at the tapped position, so
                                    // tapping the second photo opens it at index 1.
                                    List<LocalMedia> localMedia = new ArrayList<>();
                                    for (int i = 0; i < selectListContract.size(); i++) {
                                        localMedia.add(new LocalMedia(0, "", "", selectListContract.get(i).getPathUrl()));
                                    }
                                    new CommonImageDialog(ProjectInfoActivity.this, localMedia, position).show();
                                }
                            }
                        }
                    });
                }
            }
//            营业执照
            if (!StringUtils.isEmpty(bean.getOrganizationalCodeUrl())) {
                // Same steps as the contract block, applied to the organizational-code (licence)
                // URLs: split on '|', drop empty pieces, and show the rest in rvPhotoLicense with
                // its own two-column manager and adapter; the list reuses the name
                // selectListContract but is a separate local.
                String[] photosGet = bean.getOrganizationalCodeUrl().split("\\|");
                List<LocalMedia> selectListContract = new ArrayList<>();
                for (String str : photosGet) {
                    if (!StringUtils.isEmpty(str)) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPathUrl(str);
                        selectListContract.add(localMedia);
                    }
                }
                if (selectListContract.size() > 0) {
                    FullyGridLayoutManager manager3 = new FullyGridLayoutManager(ProjectInfoActivity.this, 2, GridLayoutManager.VERTICAL, false);
                    manager3.setScrollEnabled(false);
                    rvPhotoLicense.setLayoutManager(manager3);
                    GridImageAdapter adapter = new GridImageAdapter(ProjectInfoActivity.this, selectListContract, new GridImageAdapter.onAddPicClickListener() {
                        @Override
                        public void onAddPicClick() {

                        }
                    });
                    adapter.setCanDelete(false);
                    adapter.setHintAddImg(true);
                    adapter.setSelectMax(4);
                    rvPhotoLicense.setAdapter(adapter);
                    // Opens the viewer on the licence photos only, starting at the tapped index.
                    adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, View v) {
                            if (!NoDoubleClickUtils.isDoubleClick()) {
                                if (selectListContract.size() > 0) {
                                    List<LocalMedia> localMedia = new ArrayList<>();
                                    for (int i = 0; i < selectListContract.size(); i++) {
                                        localMedia.add(new LocalMedia(0, "", "", selectListContract.get(i).getPathUrl()));
                                    }
                                    new CommonImageDialog(ProjectInfoActivity.this, localMedia, position).show();
                                }
                            }
                        }
                    });
                }
            }
        }
    }
}
