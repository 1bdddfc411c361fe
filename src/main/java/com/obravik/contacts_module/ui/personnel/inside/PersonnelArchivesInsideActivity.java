/*
 * Shows one employee's archive details, lets the user open related sub-pages, and lets the user
 * change the avatar. initEventAndData injects the route arguments, binds views, draws a watermark,
 * hides sections according to typeTag and sets up the list; isStart then asks the presenter for
 * details, and showResult routes each response by its tag. The avatar flow runs from onPhoto to
 * ImageSelectorActivity, then through onActivityResult, compression, upload and an edit-photo
 * request, whose response reloads the avatar. photoPath is shared by the detail, upload, preview
 * and reload steps, and an EventBus event triggers a fresh detail request.
 */
package com.obravik.contacts_module.ui.personnel.inside;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.ContactsBizUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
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
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.PersonnelArchivesBean;
import com.obravik.network_library.model.contacts.EmployeeInfoBean;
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
 * @Description: 员工档案详情页面
 */
@Route(path = "/contacts/personnelArchivesInsideActivity")
public class PersonnelArchivesInsideActivity extends BaseMvpActivity<IPersonnelContract.Presenter> implements IPersonnelContract.View {

    /**
     * View fields stay null until initViews binds them, so any code that touches them must run
     * after initViews.
     */
    AutoToolbar autoToolbar;
    ImageView iconPhoto;
    TextView tvName;
    TextView tvWorkNo;
    TextView tvPost;
    LinearLayout workStatusLinearLayout;
    ImageView statueImageView;
    TextView statusTextView;
    RecyclerView rvList;
    TextView tvEdit;
    LinearLayout linWorkInfo;
    LinearLayout linOrganizationInfo;
    LinearLayout linCertificateInfo;
    LinearLayout linContractInfo;
    View waterMark;

    TextView tvWorkStatus;
    ImageView iconWorkStatus;
    TextView tv_organization_status;
    ImageView icon_organization_status;
    TextView tv_certificate_status;
    ImageView icon_certificate_status;
    ImageView icon_contract_status;
    TextView tv_contract_status;

    /**
     * Injected by ARouter from the "employeeId" extra. It is set to "" when missing, so later
     * checks test it with TextUtils.isEmpty.
     */
    @Autowired(name = "employeeId")
    String employeeId;
    /**
     * A value of -1 renames the toolbar, hides the edit button and the four section rows, and
     * gives the short list. A value of 2 hides the same controls but keeps the full list. Any
     * other value, 1 by default, shows everything.
     */
    @Autowired(name = "typeTag")
    int typeTag = 1;

    private PersonnelArchivesAdapter adapter;
    /**
     * Stays null until the first detail response. The phone and organisation row handlers read it.
     */
    private EmployeeInfoBean detailsEmployeeInfoBean;
    /**
     * Built on the first qualifying onPhoto call and reused after that.
     */
    private CommonBottomChooseDialog commonBottomChooseDialog;
    /**
     * Set from the detail response, with the host prefixed when the URL is relative, and replaced
     * by the uploaded URL. previewImage and the avatar reload after an edit both read it.
     */
    private String photoPath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personnel_archives_inside;
    }

    @Override
    public IPersonnelContract.Presenter initPresenter() {
        return new PersonnelPresenter(this);
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Registered first so that onRefresh can receive events. onDestroy unregisters it.
        EventBusUtils.register(this);
        // Injection must happen before employeeId and typeTag are read below, or they would keep
        // their defaults.
        ARouter.getInstance().inject(this);
        // Binds the views before the watermark and visibility code that uses these fields.
        initViews();
        LoginBean loginBean = Storage.getInstance().getLoginInfo();
        //加入水印
        String water = "掌上环卫";
        // The watermark text is the fixed prefix plus the employer name, else plus the nickname,
        // else the prefix alone. For example, an empty employer name with nickname "Li" gives the
        // prefix followed by "Li".
        if (!StringUtils.isEmpty(loginBean.getEmployerName())) {
            water = water + loginBean.getEmployerName();
        } else if (!StringUtils.isEmpty(loginBean.getNickName())) {
            water = water + loginBean.getNickName();
        }
        WaterMarkDrawable waterMarkDrawable = new WaterMarkDrawable(water);
        waterMark.setBackground(waterMarkDrawable);
        // A missing id shows a toast and becomes "", so getDetailInfo later sends no request.
        if (TextUtils.isEmpty(employeeId)) {
            ToastUtils.show("员工id为空");
            employeeId = "";
        }
        if (typeTag == -1) {
            autoToolbar.setTitle("通讯录");
            tvEdit.setVisibility(View.GONE);
            linWorkInfo.setVisibility(View.GONE);
            linOrganizationInfo.setVisibility(View.GONE);
            linCertificateInfo.setVisibility(View.GONE);
            linContractInfo.setVisibility(View.GONE);
        } else if (typeTag == 2) {
            tvEdit.setVisibility(View.GONE);
            linWorkInfo.setVisibility(View.GONE);
            linOrganizationInfo.setVisibility(View.GONE);
            linCertificateInfo.setVisibility(View.GONE);
            linContractInfo.setVisibility(View.GONE);
        }
        // All four status labels start blank with hidden icons. setDefaultValue later fills them
        // with 待完善 or 已完善.
        tvWorkStatus.setText("");
        iconWorkStatus.setVisibility(View.INVISIBLE);
        tv_organization_status.setText("");
        icon_organization_status.setVisibility(View.INVISIBLE);
        tv_certificate_status.setText("");
        icon_certificate_status.setVisibility(View.INVISIBLE);
        tv_contract_status.setText("");
        icon_contract_status.setVisibility(View.INVISIBLE);
        // Runs last because it needs rvList, which initViews binds.
        initAdapter();
    }

    @Override
    public void isStart() {
        // Details are requested here rather than in initEventAndData. Each call sends a new
        // request.
        getDetailInfo();
    }

    private void getDetailInfo() {
        // No request is sent with an empty id. The response comes back through showResult, tagged
        // with the same URL.
        if (!TextUtils.isEmpty(employeeId)) {
            Map<String, String> map = new HashMap<>();
            map.put("id", employeeId);
            mPresenter.getAuth(map, URLs.GET_NEW_EMPLOYEE_DETAILS_URL);
        }
    }

    /**
     * Errors are ignored, and nothing is shown to the user.
     */
    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String tag) {
        // Three response chains share this method: detail data, the uploaded-image list, and the
        // edit-photo confirmation.
        if (TextUtils.equals(tag, URLs.GET_NEW_EMPLOYEE_DETAILS_URL) && result instanceof EmployeeInfoBean) {
            setDefaultValue((EmployeeInfoBean) result);
        } else if (TextUtils.equals(tag, "updateHeadImageUrl")) {
            if (result == null) {
                return;
            }
            // Unchecked cast: the "updateHeadImageUrl" result must be a List of UploadBean. Only
            // the first entry is used.
            List<UploadBean> list = (List<UploadBean>) result;
            if (CollectionUtils.isEmpty(list)) {
                return;
            }
            // photoPath is replaced before the edit request, so the EDIT_EMP_PHOTO_URL branch
            // below loads this new URL.
            photoPath = list.get(0).getUrl();
            if (TextUtils.isEmpty(photoPath) || TextUtils.isEmpty(employeeId)) {
                return;
            }
            //编辑员工头像
            Map<String, String> map = new HashMap<>();
            // The server receives the employee id and the uploaded URL. No edit request is sent
            // when either is empty.
            map.put("empId", StrUtil.getDefaultValue(employeeId));
            map.put("photoUrl", photoPath);
            mPresenter.editEmpPhoto(map, URLs.EDIT_EMP_PHOTO_URL);
        } else if (TextUtils.equals(tag, URLs.EDIT_EMP_PHOTO_URL)) {
            // Once the server accepts the edit, the avatar reloads from photoPath, falling back to
            // icon_people_offline.
            GlideUtils.getInstance().loadImage(this, iconPhoto,
                    photoPath, R.mipmap.icon_people_offline);
        }
    }

    private void initViews() {
        autoToolbar = (AutoToolbar) findViewById(R.id.auto_toolbar);
        iconPhoto = (ImageView) findViewById(R.id.icon_photo);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvWorkNo = (TextView) findViewById(R.id.tv_work_no);
        tvPost = (TextView) findViewById(R.id.tv_post);
        workStatusLinearLayout = (LinearLayout) findViewById(R.id.workStatusLinearLayout);
        statueImageView = (ImageView) findViewById(R.id.statueImageView);
        statusTextView = (TextView) findViewById(R.id.statusTextView);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        tvEdit = (TextView) findViewById(R.id.tv_edit);
        linWorkInfo = (LinearLayout) findViewById(R.id.lin_work_info);
        linOrganizationInfo = (LinearLayout) findViewById(R.id.lin_organization_info);
        linCertificateInfo = (LinearLayout) findViewById(R.id.lin_certificate_info);
        linContractInfo = (LinearLayout) findViewById(R.id.lin_contract_info);

        tvWorkStatus = (TextView) findViewById(R.id.tv_work_status);
        iconWorkStatus = (ImageView) findViewById(R.id.icon_work_status);
        tv_organization_status = (TextView) findViewById(R.id.tv_organization_status);
        icon_organization_status = (ImageView) findViewById(R.id.icon_organization_status);
        tv_certificate_status = (TextView) findViewById(R.id.tv_certificate_status);
        icon_certificate_status = (ImageView) findViewById(R.id.icon_certificate_status);
        icon_contract_status = (ImageView) findViewById(R.id.icon_contract_status);
        tv_contract_status = (TextView) findViewById(R.id.tv_contract_status);
        waterMark = findViewById(R.id.view_mark);

        // Every click target forwards to a public handler. The four section rows can be hidden by
        // typeTag, in which case they never fire.
        tvEdit.setOnClickListener(view -> onEdit());
        iconPhoto.setOnClickListener(view -> onPhoto());
        linWorkInfo.setOnClickListener(view -> onWorkInfo());
        linOrganizationInfo.setOnClickListener(view -> onOrganizationInfo());
        linContractInfo.setOnClickListener(view -> onContractInfo());
        linCertificateInfo.setOnClickListener(view -> onCertificateInfo());
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PersonnelArchivesAdapter();
        rvList.setAdapter(adapter);

        // Rows are matched by their label text, so renaming a label in setDefaultValue silently
        // disconnects its handler. Rows with other labels do nothing.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            PersonnelArchivesBean bean = (PersonnelArchivesBean) adapter1.getData().get(position);
            if (TextUtils.equals(bean.getName(), "手机号")) {
                if (TextUtils.isEmpty(bean.getValue())) {
                    ToastUtils.show("号码为空");
                } else {
                    ContactsBizUtils contactsBizUtils = new ContactsBizUtils();
                    // The contact dialog receives the whole detail bean, not only the row value.
                    contactsBizUtils.showCreateContactsDialog(atys, detailsEmployeeInfoBean);
                }
            } else if (TextUtils.equals(bean.getName(), "紧急联系人电话")) {
                if (TextUtils.isEmpty(bean.getValue())) {
                    ToastUtils.show("号码为空");
                } else if (bean.getValue().length() < 3) {
                    ToastUtils.show("此号码为无效号码");
                } else {
                    PhoneUtils.dial(bean.getValue());
                }
            } else if (TextUtils.equals(bean.getName(), "所属机构")) {
                // This row exists only when typeTag is -1. The null check covers clicks made
                // before details have loaded.
                if (detailsEmployeeInfoBean != null) {
                    ARouter.getInstance().build("/contacts/contactsPeopleActivity")
                            .withString("orgId", detailsEmployeeInfoBean.getOrgId())
                            .navigation(atys);
                }
            }
        });
    }

    private void setDefaultValue(EmployeeInfoBean employeeInfoBean) {
        // Kept for the row click handlers, which need the full bean.
        this.detailsEmployeeInfoBean = employeeInfoBean;
        // An empty URL or an absolute URL starting with "http" is kept as is; anything else gets
        // Consts.HOST prepended, e.g. "/img/a.jpg" becomes Consts.HOST + "/img/a.jpg". This photoPath is what
        // the preview dialog and the avatar reload use.
        if (TextUtils.isEmpty(employeeInfoBean.getPhotoUrl())
                || StrUtil.getDefaultValue(employeeInfoBean.getPhotoUrl()).startsWith("http")) {
            photoPath = employeeInfoBean.getPhotoUrl();
        } else {
            photoPath = Consts.HOST + employeeInfoBean.getPhotoUrl();
        }
        // Glide is given the raw photo URL from the bean, with icon_people1 as its fallback image.
        GlideUtils.getInstance().loadImage(this, iconPhoto,
                StrUtil.getDefaultValue(employeeInfoBean.getPhotoUrl()),
                R.mipmap.icon_people1);
        tvName.setText(StrUtil.getDefaultValue(employeeInfoBean.getRealName()));
        tvWorkNo.setText("工号:" + StrUtil.getDefaultValue(employeeInfoBean.getWorkNo()));
        tvPost.setText(StrUtil.getDefaultValue(employeeInfoBean.getJobName()));

        List<PersonnelArchivesBean> beans = new ArrayList<>();
        beans.add(new PersonnelArchivesBean("工号", StrUtil.getDefaultValue(employeeInfoBean.getWorkNo())));
        // enableFlag "1" maps to 离职, "2" to 待入职 and "3" to 待离职. Any other value, including null,
        // stays 在职.
        String enableFlag = employeeInfoBean.getEnableFlag();
        String status = "在职";
        if (TextUtils.equals(enableFlag, "1")) {
            status = "离职";
        } else if (TextUtils.equals(enableFlag, "2")) {
            status = "待入职";
        } else if (TextUtils.equals(enableFlag, "3")) {
            status = "待离职";
        }
        beans.add(new PersonnelArchivesBean("状态", status));
        beans.add(new PersonnelArchivesBean("岗位", StrUtil.getDefaultValue(employeeInfoBean.getJobName())));
        // With typeTag -1 the list has five rows: 工号, 状态, 岗位, 手机号 and 所属机构. Otherwise it has nine
        // rows: 工号, 状态, 岗位, 职级职序, 职位类别, 手机号, 身份证号码, 入司日期 and 司龄.
        if (typeTag != -1) {
            beans.add(new PersonnelArchivesBean("职级职序", StrUtil.getDefaultValue(
                    employeeInfoBean.getJobLevelView())));
            beans.add(new PersonnelArchivesBean("职位类别", StrUtil.getDefaultValue(
                    employeeInfoBean.getJobTypeName())));
        }
        // Only the phone row passes true as the third constructor argument.
        beans.add(new PersonnelArchivesBean("手机号",
                StrUtil.getDefaultValue(employeeInfoBean.getUserContact()), true));
        if (typeTag != -1) {
            beans.add(new PersonnelArchivesBean("身份证号码",
                    StrUtil.getDefaultValue(employeeInfoBean.getIdLicense())));
        }
        if (typeTag != -1) {
            beans.add(new PersonnelArchivesBean("入司日期",
                    StrUtil.getDefaultValue(employeeInfoBean.getEntryDate())));
            beans.add(new PersonnelArchivesBean("司龄",
                    StrUtil.getDefaultValue(employeeInfoBean.getCompanyAge())));
        }
        if (typeTag == -1) {
            beans.add(new PersonnelArchivesBean("所属机构",
                    StrUtil.getDefaultValue(employeeInfoBean.getSubordinateOrg())));
        }
        // Replaces the whole list, so a refresh never duplicates rows.
        adapter.setNewData(beans);

        // Each of the four section labels follows the same rule. Exactly "0" shows 待完善 with a
        // visible icon. Any other value, null included, shows 已完善 and makes the icon INVISIBLE,
        // which keeps its layout space.
        if (TextUtils.equals("0", employeeInfoBean.getBasicLabel())) {
            tvWorkStatus.setText("待完善");
            iconWorkStatus.setVisibility(View.VISIBLE);
        } else {
            tvWorkStatus.setText("已完善");
            iconWorkStatus.setVisibility(View.INVISIBLE);
        }

        //组织关系
        if (TextUtils.equals("0", employeeInfoBean.getOrgLabel())) {
            tv_organization_status.setText("待完善");
            icon_organization_status.setVisibility(View.VISIBLE);
        } else {
            tv_organization_status.setText("已完善");
            icon_organization_status.setVisibility(View.INVISIBLE);
        }

        //证书情况
        if (TextUtils.equals("0", employeeInfoBean.getPapersLabel())) {
            tv_certificate_status.setText("待完善");
            icon_certificate_status.setVisibility(View.VISIBLE);
        } else {
            tv_certificate_status.setText("已完善");
            icon_certificate_status.setVisibility(View.INVISIBLE);
        }

        if (TextUtils.equals("0", employeeInfoBean.getContractLabel())) {
            tv_contract_status.setText("待完善");
            icon_contract_status.setVisibility(View.VISIBLE);
        } else {
            tv_contract_status.setText("已完善");
            icon_contract_status.setVisibility(View.INVISIBLE);
        }
        // The work-state block is hidden when the text is empty. Otherwise the icon is chosen by
        // workState: "1" rest, "2" leave, "3" away, and anything else the work icon.
        String workStateStr = employeeInfoBean.getWorkStateStr();
        if (TextUtils.isEmpty(workStateStr)) {
            workStatusLinearLayout.setVisibility(View.GONE);
        } else {
            workStatusLinearLayout.setVisibility(View.VISIBLE);
            statusTextView.setText(workStateStr);
            switch (StrUtil.getDefaultValue(employeeInfoBean.getWorkState())) {
                case "1":
                    statueImageView.setBackgroundResource(R.mipmap.ic_c_rest);
                    break;
                case "2":
                    statueImageView.setBackgroundResource(R.mipmap.ic_c_leave);
                    break;
                case "3":
                    statueImageView.setBackgroundResource(R.mipmap.ic_c_away);
                    break;
                default:
                    statueImageView.setBackgroundResource(R.mipmap.ic_c_work);
                    break;
            }
        }

    }


    /**
     * The choose dialog opens only when login info exists, employeeId is non-empty, typeTag is not
     * -1, and the profile is the user's own or the role check passes. Every other case goes
     * straight to the preview.
     */
    public void onPhoto() {
        LoginBean loginBean = Storage.getInstance().getLoginInfo();
        if (loginBean != null && !TextUtils.isEmpty(employeeId)) {
            String empId = loginBean.getEmployerId();
            if (typeTag != -1 && (TextUtils.equals(empId, employeeId) || PermissionCodeUtils.checkRoleCode("10001"))) {
                // The dialog and its listener are created once. Position 0 opens the image
                // selector, and any other position previews the photo.
                if (commonBottomChooseDialog == null) {
                    List<String> list = new ArrayList<>();
                    list.add("更换头像");
                    list.add("查看大图");
                    commonBottomChooseDialog = new CommonBottomChooseDialog(this);
                    commonBottomChooseDialog.show();
                    commonBottomChooseDialog.setList(list);
                    commonBottomChooseDialog.setOnItemClickLister(position -> {
                        if (position == 0) {
                            // The picked image comes back through onActivityResult.
                            ImageSelectorActivity.start(this, 1,
                                    2, true, true, false);
                        } else {
                            //大图显示
                            previewImage();
                        }
                    });
                } else {
                    commonBottomChooseDialog.show();
                }
                // Returning here stops the preview from opening at the same time as the dialog.
                return;
            }
        }
        previewImage();
    }

    private void previewImage() {
        // photoPath is null until details arrive, and it stays empty when the employee has no
        // photo. In both cases only a toast appears.
        if (TextUtils.isEmpty(photoPath)) {
            ToastUtils.show("图片不存在");
            return;
        }
        photoPath = StrUtil.getDefaultValue(photoPath);
        List<LocalMedia> list = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPathUrl(photoPath);
        list.add(localMedia);
        // A new dialog is built on each call, holding the single current photo, with
        // icon_people_offline shown if loading fails.
        CommonImageDialog commonImageDialog = new CommonImageDialog(this, list);
        commonImageDialog.setErrorDefaultPhoto(R.mipmap.icon_people_offline);
        commonImageDialog.show();
    }

    public void onEdit() {
        // Each navigation handler passes only employeeId. The target screen loads its own data.
        ARouter.getInstance().build("/contacts/entryWorkInsideActivity")
                .withString("employeeId", employeeId)
                .navigation(this);
    }

    public void onWorkInfo() {
        ARouter.getInstance().build("/contacts/personnelBasicInfoActivity")
                .withString("employeeId", employeeId)
                .navigation(this);
    }

    public void onOrganizationInfo() {
        ARouter.getInstance().build("/contacts/organizationInformationActivity")
                .withString("employeeId", employeeId)
                .navigation(this);
    }

    public void onContractInfo() {
        ARouter.getInstance().build("/contacts/contractInformationActivity")
                .withString("employeeId", employeeId)
                .navigation(this);
    }

    public void onCertificateInfo() {
        ARouter.getInstance().build("/contacts/certificateInfoInsideActivity")
                .withString("employeeId", employeeId)
                .navigation(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored. On request code 66, only the first path in "outputList" is
        // used.
        if (resultCode == RESULT_OK) {
            // 66: 图片选择返回
            if (requestCode == 66) {
                List<String> images = (List<String>) data.getSerializableExtra("outputList");
                if (images != null && images.size() != 0) {
                    handlePhoto(images.get(0));
                }
            }
        }
    }

    /**
     * Empty paths stop here, before the progress dialog opens.
     */
    private void handlePhoto(String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        getDialog(getString(R.string.dialog_compress)).show();
        // The compression callback dismisses the progress dialog on both single-file success and
        // error. On success the file becomes a multipart part and is handed to the presenter's
        // uploadPhoto.
        LuBanUtils.getInstance().compress(atys, url, 200, new LuBanUtils.LuBanCallbackListener() {

            @Override
            public void onSuccess(File file) {
                getDialog().dismiss();
                MultipartBody.Part part = FileUtil.file2Part(file);
                mPresenter.uploadPhoto(part);
            }

            @Override
            public void onError(Throwable e) {
                // On failure no upload starts, and the current avatar stays as it was.
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }

            @Override
            public void onSuccess(List<File> fileList) {
                LuBanCompressHelper.compressList(this, fileList);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initEventAndData, so this activity stops receiving
        // events once it is destroyed.
        EventBusUtils.unregister(this);
    }

    //收到刷新事件时重新获取员工详情
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(AnyEventType event) {
        // Only event code -1157 triggers a reload. The new details replace the list and status
        // labels through setDefaultValue.
        if (event.getEventCode() == -1157) {
            getDetailInfo();
        }
    }

}
