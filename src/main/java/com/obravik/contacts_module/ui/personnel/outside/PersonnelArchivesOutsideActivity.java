/*
 * Shows one employee's archive page: a header with photo, name, job number and post, a list of
 * label/value rows, optional contract images and work-info and certificate status links, all under
 * a watermark built from the logged-in account. The routed `employeeId` and `typeTag` are injected
 * first, then `isStart` asks the presenter for the details. `showResult` then dispatches on the
 * request tag, and the detail response drives `setDefaultValue`. Changing the photo is a chain:
 * chooser dialog, image selector, `onActivityResult`, compression, upload, `editEmpPhoto`, and
 * finally a reload of the header image. An event bus event with code -1157 repeats the detail
 * request.
 */
package com.obravik.contacts_module.ui.personnel.outside;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.Consts;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.ContactsBizUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.watermark.WaterMarkDrawable;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.personnel.adapter.PersonnelArchivesAdapter;
import com.obravik.contacts_module.ui.personnel.presenter.IPersonnelContract;
import com.obravik.contacts_module.ui.personnel.presenter.PersonnelPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.EntryEmployeeDetailsBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.PersonnelArchivesBean;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Reached through the router path on the annotation, so `employeeId` and `typeTag` arrive as route
 * extras rather than constructor arguments.
 */
@Route(path = "/contacts/personnelArchivesOutSideActivity")
public class PersonnelArchivesOutsideActivity extends BaseMvpActivity<IPersonnelContract.Presenter> implements IPersonnelContract.View {

    AutoToolbar autoToolbar;
    TextView tvEdit;
    LinearLayout linWorkInfo;
    LinearLayout linCertificateInfo;
    ImageView iconPhoto;
    TextView tvName;
    TextView tvWorkNo;
    TextView tvPost;
    RecyclerView rvList;
    LinearLayout linContract;
    RecyclerView rvContract;
    TextView tvWorkStatus;
    ImageView iconWorkStatus;
    TextView tvCertificateStatus;
    ImageView iconCertificateStatus;
    View waterMark;

    /**
     * Display mode; -1 and 2 hide editing and the work and certificate links, and -1 also drops
     * the extended rows and contract section. Any other value, including the default 1, shows
     * everything.
     */
    @Autowired(name = "typeTag")
    int typeTag = 1;

    /**
     * Last detail response; the phone row's click handler passes it to the contacts dialog, and it
     * is always set before those rows exist, because `setDefaultValue` stores it before building
     * the list.
     */
    private EntryEmployeeDetailsBean detailsEntryEmployeeDetailsBeanBean;
    private CommonBottomChooseDialog commonBottomChooseDialog;
    /**
     * Absolute URL of the current photo, used for the preview; after an upload it is overwritten
     * with the uploaded URL before the header is reloaded.
     */
    private String photoPath;

    private PersonnelArchivesAdapter adapter;
    /**
     * Backs the contract grid adapter, so it is refilled in place instead of replaced to keep the
     * adapter pointing at the same list.
     */
    private List<LocalMedia> listContract;
    private GridImageAdapter adapterContract;

    @Autowired(name = "employeeId")
    String employeeId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_personnel_archives_outside;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Injection must come before any read of `typeTag` or `employeeId` below, otherwise the
        // defaults (1 and null) would be used.
        EventBusUtils.register(this);
        ARouter.getInstance().inject(this);
        initViews();
        LoginBean loginBean = Storage.getInstance().getLoginInfo();
        // Employer name wins over nick name, and with neither only the fixed prefix is drawn; e.g.
        // employer "A" and nick "B" give prefix + "A".
        String printInfo;
        if (StringUtils.isEmpty(loginBean.getEmployerName())) {
            if (StringUtils.isEmpty(loginBean.getNickName())) {
                printInfo = "掌上环卫";
            } else {
                printInfo = "掌上环卫" + loginBean.getNickName();
            }
        } else {
            printInfo = "掌上环卫"+loginBean.getEmployerName();
        }
        WaterMarkDrawable drawable = new WaterMarkDrawable(printInfo);
        waterMark.setBackground(drawable);

        // Replacing null with an empty string keeps the request map and the later `isEmpty` checks
        // free of null values.
        if (StringUtils.isEmpty(employeeId)){
            ToastUtils.show("员工id为空");
            employeeId = "";
        }
        // Mode -1 also retitles the toolbar; mode 2 hides the same three views but keeps the
        // title.
        if (typeTag == -1) {
            autoToolbar.setTitle("通讯录");
            tvEdit.setVisibility(View.GONE);
            linWorkInfo.setVisibility(View.GONE);
            linCertificateInfo.setVisibility(View.GONE);
        } else if (typeTag == 2) {
            tvEdit.setVisibility(View.GONE);
            linWorkInfo.setVisibility(View.GONE);
            linCertificateInfo.setVisibility(View.GONE);
        }
        // Status texts and icons start blank and hidden so nothing stale shows until
        // `setDefaultValue` fills them from the response.
        tvWorkStatus.setText("");
        iconWorkStatus.setVisibility(View.INVISIBLE);
        tvCertificateStatus.setText("");
        iconCertificateStatus.setVisibility(View.INVISIBLE);
        initAdapter();
        initContractPhoto();

    }

    private void initViews() {
        autoToolbar = findViewById(R.id.auto_toolbar);
        tvEdit = findViewById(R.id.tv_edit);
        linWorkInfo = findViewById(R.id.lin_work_info);
        linCertificateInfo = findViewById(R.id.lin_certificate_info);
        iconPhoto = findViewById(R.id.icon_photo);
        tvName = findViewById(R.id.tv_name);
        tvWorkNo = findViewById(R.id.tv_work_no);
        tvPost = findViewById(R.id.tv_post);
        rvList = findViewById(R.id.rv_list);
        linContract = findViewById(R.id.lin_contract);
        rvContract = findViewById(R.id.rv_contract);
        tvWorkStatus = findViewById(R.id.tv_work_status);
        iconWorkStatus = findViewById(R.id.icon_work_status);
        tvCertificateStatus = findViewById(R.id.tv_certificate_status);
        iconCertificateStatus = findViewById(R.id.icon_certificate_status);
        waterMark = findViewById(R.id.view_mark);
        tvEdit.setOnClickListener(view -> onEdit());
        iconPhoto.setOnClickListener(view -> onPhoto());
        linWorkInfo.setOnClickListener(view -> onWorkInfo());
        linCertificateInfo.setOnClickListener(view -> onCertificateInfo());
    }

    @Override
    public void isStart() {
        // Called by the base activity; the response comes back through `showResult` under the
        // details URL tag.
        getDetailInfo();
    }

    private void getDetailInfo() {
        Map<String, String> params = new HashMap<>();
        // The key name here is "employeeId", while the photo edit request below uses "empId".
        params.put("employeeId", employeeId);
        mPresenter.getNewEmployeeDetails(params, URLs.GET_NEW_EMPLOYEE_DETAILS_URL);
    }

    /**
     * Takes the first path picked in the image selector, compresses it and uploads the result; the
     * uploaded URL comes back through `showResult`.
     */
    private void handlePhoto(String pathUrl) {
        if (StringUtils.isEmpty(pathUrl)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        getDialog(getString(R.string.dialog_compress)).show();
        // The compress dialog stays up until the single-file success or the error callback closes
        // it; the list callback only delegates to the interface default and does not close it.
        LuBanUtils.getInstance().compress(atys, pathUrl, 200, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(List<File> fileList) {
                LuBanUtils.LuBanCallbackListener.super.onSuccess(fileList);
            }

            @Override
            public void onSuccess(File file) {
                // The compressed file is wrapped as a multipart part and handed to the presenter;
                // the reply is read by the branch of `showResult` that expects a list of
                // `UploadBean`.
                getDialog().dismiss();
                MultipartBody.Part part = FileUtil.file2Part(file);
                mPresenter.uploadPhoto(part);
            }

            @Override
            public void onError(Throwable throwable) {
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }
        });
    }

    private void initContractPhoto() {
        // `setDefaultValue` may run before or after this, so the list is created here only if it
        // does not exist yet.
        if (listContract == null) {
            listContract = new ArrayList<>();
        }
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);
        manager.setScrollEnabled(false);
        rvContract.setLayoutManager(manager);
        adapterContract = new GridImageAdapter(this, listContract, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
            }
        });
        // Read-only grid: no delete buttons, and a select maximum of 0 until `setDefaultValue`
        // sets it to the image count.
        adapterContract.setCanDelete(false);
        adapterContract.setSelectMax(0);
        rvContract.setAdapter(adapterContract);
        adapterContract.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Builds a fresh preview list of only the path URLs and opens the dialog at the
                // tapped position; e.g. tapping the third of four images opens the preview on
                // index 2.
                if (listContract.size() > 0) {
                    List<LocalMedia> imgList = new ArrayList<>();
                    // 点击图片预览
                    for (int i = 0; i < listContract.size(); i++) {
                        imgList.add(new LocalMedia(0, "", "", listContract.get(i).getPathUrl()));
                    }
                    new CommonImageDialog(PersonnelArchivesOutsideActivity.this, imgList, position).show();
                }
            }
        });
    }

    /**
     * Dispatches on the tag: detail data fills the page, the upload list starts the photo edit,
     * and the photo edit reply reloads the header image.
     */
    @Override
    public void showResult(Object result, String tagName) {
        if (TextUtils.equals(tagName, URLs.GET_NEW_EMPLOYEE_DETAILS_URL) && result instanceof EntryEmployeeDetailsBean) {
            EntryEmployeeDetailsBean bean = (EntryEmployeeDetailsBean) result;
            if (bean != null) {
                setDefaultValue(bean);
            }

        } else if (TextUtils.equals(tagName, "updateHeadImageUrl")) {
            // The cast below is unchecked, so a result of another type under this tag would fail
            // at the first element access, not here.
            if (result == null) return;
            List<UploadBean> uploadBeans = (List<UploadBean>) result;
            if (CollectionUtils.isEmpty(uploadBeans)) return;
            // Only the first uploaded URL is used, because the selector result handler sends one
            // file.
            photoPath = uploadBeans.get(0).getUrl();
            // Without both a URL and an employee id the edit request is skipped, and the header
            // keeps its old image.
            if (!TextUtils.isEmpty(photoPath) && !TextUtils.isEmpty(employeeId)) {
                Map<String, String> params = new HashMap<>();
                params.put("empId", StrUtil.getDefaultValue(employeeId));
                params.put("photoUrl", photoPath);
                mPresenter.editEmpPhoto(params, URLs.EDIT_EMP_PHOTO_URL);
            }
        } else if (TextUtils.equals(tagName, URLs.EDIT_EMP_PHOTO_URL)) {
            // Uses `photoPath` as set by the upload branch, so this shows the new photo only when
            // that branch ran before the edit reply.
            GlideUtils.getInstance().loadImage(this, iconPhoto, photoPath, R.mipmap.icon_people_offline);
        }
    }

    @Override
    public void showError(String errorMsg) {

    }


    private void initAdapter(){
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PersonnelArchivesAdapter();
        rvList.setAdapter(adapter);
        // Rows are matched by their label text, so renaming a label in `setDefaultValue` breaks
        // the matching branch here.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            PersonnelArchivesBean personnelArchivesBean = (PersonnelArchivesBean) adapter1.getData().get(position);
            if (TextUtils.equals(personnelArchivesBean.getName(), "手机号")){
                if (TextUtils.isEmpty(personnelArchivesBean.getValue())){
                    ToastUtils.show("号码为空");
                }else {
                    new ContactsBizUtils().showCreateContactsDialog(this,detailsEntryEmployeeDetailsBeanBean);
                }
            }else if (TextUtils.equals(personnelArchivesBean.getName(), "紧急联系人电话")){
                // Numbers shorter than three characters count as invalid; e.g. "12" shows a toast,
                // while "110" opens the dialer.
                if (StringUtils.isEmpty(personnelArchivesBean.getValue()) || personnelArchivesBean.getValue().length()<3){
                    ToastUtils.show("此号码为无效号码");
                }else {
                    PhoneUtils.dial(personnelArchivesBean.getValue());
                }
            }

        });
    }


    /**
     * Stores the bean, derives the photo URL, then rebuilds every row, the contract grid and both
     * status indicators from the response; it runs again on each refresh event.
     */
    private void setDefaultValue(EntryEmployeeDetailsBean bean){
        detailsEntryEmployeeDetailsBeanBean = bean;
        // An empty URL gives "", one starting with "http" is kept as is, anything else is prefixed
        // with `Consts.HOST`; e.g. "/img/a.jpg" becomes `HOST` + "/img/a.jpg".
        photoPath = TextUtils.isEmpty(bean.getPhotoUrl()) ? "" : bean.getPhotoUrl().startsWith("http") ? bean.getPhotoUrl() : Consts.HOST + bean.getPhotoUrl();
        GlideUtils.getInstance().loadImage(this, iconPhoto, StrUtil.getDefaultValue(bean.getPhotoUrl()), R.mipmap.icon_people1);
        tvName.setText(StrUtil.getDefaultValue(bean.getRealName()));
        tvPost.setText(StrUtil.getDefaultValue(bean.getUserRankName()));
        tvName.setText(StrUtil.getDefaultValue(bean.getRealName()));
        tvWorkNo.setText("工号:" + StrUtil.getDefaultValue(bean.getWorkNo()));
        tvPost.setText(StrUtil.getDefaultValue(bean.getUserRankName()));
        List<PersonnelArchivesBean> personnelArchivesBeanList = new ArrayList<>();
        personnelArchivesBeanList.add(new PersonnelArchivesBean("工号", StrUtil.getDefaultValue(bean.getWorkNo())));
        // `enableFlag` "1", "2" and "3" map to the three other statuses; any other value, null
        // included, keeps the default on-job status.
        String status = "在职";
        String enableFlag = bean.getEnableFlag();
        if (TextUtils.equals(enableFlag, "1")) {
            status = "离职";
        } else if (TextUtils.equals(enableFlag, "2")) {
            status = "待入职";
        } else if (TextUtils.equals(enableFlag, "3")) {
            status = "待离职";
        }
        personnelArchivesBeanList.add(new PersonnelArchivesBean("状态", status));
        personnelArchivesBeanList.add(new PersonnelArchivesBean("岗位", StrUtil.getDefaultValue(bean.getUserRankName())));
        personnelArchivesBeanList.add(new PersonnelArchivesBean("手机号", StrUtil.getDefaultValue(bean.getUserContact()),true));
        // Insurance, entry date and departure date rows appear in every mode except -1.
        if (typeTag != -1) {
            personnelArchivesBeanList.add(new PersonnelArchivesBean("保险", StrUtil.getDefaultValue(bean.getInsuranceTypeName())));
            personnelArchivesBeanList.add(new PersonnelArchivesBean("入职时间", StrUtil.getDefaultValue(bean.getEntryDate())));
            personnelArchivesBeanList.add(new PersonnelArchivesBean("离职时间", StrUtil.getDefaultValue(bean.getDepartureDate())));
        }
        linContract.setVisibility(View.GONE);
        // The contract section is hidden first, then shown only when contracts are enabled ("1")
        // and the mode is not -1.
        if (typeTag != -1 && TextUtils.equals(bean.getStartContract(), "1")) {
            linContract.setVisibility(View.VISIBLE);
            EntryEmployeeDetailsBean.EmpContractInfoBean empContractInfoBean = bean.getEmpContractInfo();
            // A missing contract object is replaced by an empty one so the four contract rows
            // still appear with default values.
            if (empContractInfoBean == null) {
                empContractInfoBean = new EntryEmployeeDetailsBean.EmpContractInfoBean();
            }
            personnelArchivesBeanList.add(new PersonnelArchivesBean("合同编号", StrUtil.getDefaultValue(empContractInfoBean.getContractNo())));
            personnelArchivesBeanList.add(new PersonnelArchivesBean("合同主体", StrUtil.getDefaultValue(empContractInfoBean.getEmployeeContractSubjecName())));
            personnelArchivesBeanList.add(new PersonnelArchivesBean("合同类型", StrUtil.getDefaultValue(empContractInfoBean.getEmployeeContractTypeName())));
            personnelArchivesBeanList.add(new PersonnelArchivesBean("薪资金额", StrUtil.getDefaultValue(empContractInfoBean.getContractMoney())));
            // With no image URLs the grid is only hidden and `listContract` keeps any earlier
            // images.
            if (CollectionUtils.isNotEmpty(empContractInfoBean.getContractUrl())) {
                if (listContract == null) {
                    listContract = new ArrayList<>();
                } else {
                    listContract.clear();
                }
                for (int i = 0; i < empContractInfoBean.getContractUrl().size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(empContractInfoBean.getContractUrl().get(i));
                    listContract.add(localMedia);
                }
                adapterContract.setCanDelete(false);
                // The select maximum is set to the image count; the adapter's use of this value is
                // not shown here.
                adapterContract.setSelectMax(listContract.size());
                adapterContract.notifyDataSetChanged();
                rvContract.setVisibility(View.VISIBLE);
            } else {
                rvContract.setVisibility(View.GONE);
            }
        }
        adapter.setNewData(personnelArchivesBeanList);
        tvWorkStatus.setText(StrUtil.getDefaultValue(bean.getWorkInfoFlagName()));
        // The work-info icon is shown only when the flag is "0" and the mode is not -1; the
        // certificate icon below follows the same rule.
        if (typeTag != -1 && TextUtils.equals(bean.getWorkInfoFlag(), "0")) {
            iconWorkStatus.setVisibility(View.VISIBLE);
        } else {
            iconWorkStatus.setVisibility(View.INVISIBLE);
        }

        tvCertificateStatus.setText(StrUtil.getDefaultValue(bean.getCertificateFlagName()));
        if (typeTag != -1 && TextUtils.equals(bean.getCertificateFlag(), "0")) {
            iconCertificateStatus.setVisibility(View.VISIBLE);
        } else {
            iconCertificateStatus.setVisibility(View.INVISIBLE);
        }
    }



    /**
     * Opens a one-image preview of `photoPath`, falling back to the offline placeholder if loading
     * fails.
     */
    private void previewImage() {
        if (StringUtils.isEmpty(photoPath)) {
            ToastUtils.show("图片不存在");
            return;
        }
        photoPath = StrUtil.getDefaultValue(photoPath);
        List<LocalMedia> imgList = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPathUrl(photoPath);
        imgList.add(localMedia);
        CommonImageDialog commonImageDialog = new CommonImageDialog(this, imgList);
        commonImageDialog.setErrorDefaultPhoto(R.mipmap.icon_people_offline);
        commonImageDialog.show();
    }

    public void onEdit() {
        ARouter.getInstance().build("/contacts/entryWorkOutsideActivity")
                .withString("employeeId", employeeId)
                .navigation(this);
    }

    /**
     * Offers change-or-view only to the employee themselves or to holders of role code "10001";
     * everyone else, or any case without login info or an id, goes straight to the preview.
     */
    public void onPhoto() {
        LoginBean loginBean = Storage.getInstance().getLoginInfo();
        if (loginBean != null && !TextUtils.isEmpty(employeeId)) {
            String userRoleCode = loginBean.getEmployerId();
            // The comparison uses the login's employer id against the viewed employee id.
            if (typeTag != -1 && (TextUtils.equals(userRoleCode, employeeId) || PermissionCodeUtils.checkRoleCode("10001"))) {
                // The dialog is built once and reused; its list is set right after the first
                // `show`.
                if (commonBottomChooseDialog == null) {
                    List<String> stringList = new ArrayList<>();
                    stringList.add("更换头像");
                    stringList.add("查看大图");
                    commonBottomChooseDialog = new CommonBottomChooseDialog(this);
                    commonBottomChooseDialog.show();
                    commonBottomChooseDialog.setList(stringList);
                    commonBottomChooseDialog.setOnItemClickLister(position -> {
                        if (position == 0) {
                            // Option 0 opens the image selector; its result comes back in
                            // `onActivityResult`.
                            ImageSelectorActivity.start(this, 1, 2, true, true, false);
                        } else {
                            previewImage();
                        }
                    });
                } else {
                    commonBottomChooseDialog.show();
                }
                return;
            }
        }
        // Reached by every caller that fails the checks above, and when the dialog branch was not
        // taken.
        previewImage();
    }

    public void onWorkInfo() {
        ARouter.getInstance().build("/contacts/workInfoActivity")
                .withString("employeeId", employeeId)
                .navigation(this);
    }

    public void onCertificateInfo() {
        ARouter.getInstance().build("/contacts/certificateInfoOutsideActivity")
                .withString("employeeId", employeeId)
                .navigation(this);
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public IPersonnelContract.Presenter initPresenter() {
        return new PersonnelPresenter(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 66 is handled; the first path in "outputList"
        // goes to compression and upload.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 图片选择
                case 66:
                    List<String> outputList = (List<String>) data.getSerializableExtra("outputList");
                    if (outputList != null && outputList.size() != 0) {
                        handlePhoto(outputList.get(0));
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Runs on the main thread, and a code of -1157 reloads the details so `setDefaultValue`
     * refreshes the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(AnyEventType eventType) {
        if (eventType.getEventCode() == -1157) {
            getDetailInfo();
        }
    }

}
