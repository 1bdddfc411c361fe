/*
 * Drives the settings screen: it fills a header with the logged-in user's name, phone, role and
 * avatar, builds a role-dependent menu in a RecyclerView, and offers account actions in a popup
 * anchored to rightLinearLayout. initEventAndData creates views, then listeners, then data;
 * isStart attaches the popup listener and refreshes the avatar. The presenter reports back through
 * showResult, keyed by a tag string, and the modifyHeadImage flag decides whether an uploaded
 * photo becomes the avatar or a feedback attachment. Photos from the selector or the camera arrive
 * in onActivityResult and are compressed on a background thread before upload.
 */
package com.obravik.home_module.ui.setting.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import toast.ToastUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.network_library.model.LocalMedia;
import com.pelronix.base.photo.ui.ImageSelectorActivity;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.widgets.dialog.LoadingDialog;
import com.obravik.common_library.ui.manage1.FacilityManageActivity1;
import com.obravik.common_library.ui.register.project.view.ProjectRegisterActivity;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.ImageLubanUtil;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.PersonnelRouterHelper;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.helper.login.LoginHelper;
import com.obravik.common_library.utils.permiss.IPermissionService;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.permiss.UtilPermission;
import com.obravik.common_library.utils.popwindow.SettingPopUtils;
import com.obravik.common_library.utils.share.ShareDialog;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.about.AboutUsActivity;
import com.obravik.home_module.ui.carteam.view.CarTeamActivity;
import com.obravik.home_module.ui.collect.view.CollectActivity;
import com.obravik.home_module.ui.enclosure.view.EnclosureManageActivity;
import com.obravik.home_module.ui.login.view.TestNetWorkActivity;
import com.obravik.home_module.ui.repair.view.RepairUseActivity;
import com.obravik.home_module.ui.service.view.ClientServiceActivity;
import com.obravik.home_module.ui.setting.adapters.SettingAdapter;
import com.obravik.home_module.ui.setting.impl.OnTypeInfo;
import com.obravik.home_module.ui.setting.model.SettingBean;
import com.obravik.home_module.ui.setting.presenter.ISettingContract;
import com.obravik.home_module.ui.setting.presenter.SettingPresenter;
import com.obravik.network_library.api.ApiUrls;
import com.obravik.network_library.model.FeedbackBean;
import com.obravik.network_library.model.demo.ProInfo;
import com.obravik.network_library.model.home.PersonCardBean;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.upload.UploadBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 设置页面
 */
public class SettingActivity extends BaseMvpActivity<ISettingContract.Presenter> implements ISettingContract.View {
    private String TAG = SettingActivity.class.getSimpleName();
    private ImageView headImageView;
    private TextView nickNameTextView;
    private TextView phoneTextView;
    private TextView roleTextView;
    private LinearLayout rightLinearLayout;
    private RecyclerView recyclerView;
    private LinearLayout facilityLinearLayout;
    private SettingAdapter settingAdapter;
    private PubDialog dialog;
    private PersonnelRouterHelper personnelRouterHelper;

    /**
     * Menu entries for the RecyclerView, filled once in initData; the order of the adds is the
     * display order.
     */
    private List<SettingBean> list = new ArrayList<>();

    /**
     * Popup of account actions; its click positions index listAssist, so both must be built from
     * the same list in the same order.
     */
    private SettingPopUtils<String> popAssist;
    private List<String> listAssist;

    /**
     * Created in initFeedback; this activity also reaches into its selectList, adapterPhoto and
     * cameraPath fields.
     */
    private FeedbackDialog dialogFeedback;

    /**
     * Set from outside through setOnTypeInfo; when it is null, fetched feedback types are not
     * passed on, but the dialog still opens.
     */
    private OnTypeInfo onTypeInfo;
    /**
     * Built lazily on the first avatar tap and then reused, so its option list and listener are
     * fixed after that first build.
     */
    private CommonBottomChooseDialog commonBottomChooseDialog;

    /**
     * Read from the intent extra "pojTag": 1 and 2 pick a toast when no project exists, and any
     * other value, including the default -1, opens hintProjectDialog instead.
     */
    private int pojTag = -1;
    /**
     * Counts rapid taps on the role label; roleTextViewOnClick opens TestNetWorkActivity when it
     * reaches 8.
     */
    private int continuousTitle = 0;

    // 照片上传相关字段
    private boolean modifyHeadImage = false;
    /**
     * URL of the avatar currently shown; server results are compared against it to skip reloading
     * the same image, and previewImage shows it.
     */
    private String photoPath;
    /**
     * Refreshed from the login info on every avatar tap; an empty value hides the change-avatar
     * option and blocks the profile update.
     */
    private String employerId;
    private String uploadPhotoUrl;

    /**
     * The order matters: initView creates settingAdapter and the views, initEvent attaches
     * listeners to them, and initData fills them and creates popAssist, which the
     * rightLinearLayout listener and isStart dereference.
     */
    @Override
    public void initEventAndData() {
        initView();
        initEvent();
        initData();
    }

    @Override
    protected ISettingContract.Presenter initPresenter() {
        return new SettingPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_ac_setting;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.autoToolbar);
    }

    private void initView() {
        headImageView = (ImageView) findViewById(R.id.headImageView);
        nickNameTextView = (TextView) findViewById(R.id.nickNameTextView);
        phoneTextView = (TextView) findViewById(R.id.phoneTextView);
        roleTextView = (TextView) findViewById(R.id.roleTextView);
        rightLinearLayout = (LinearLayout) findViewById(R.id.rightLinearLayout);
        facilityLinearLayout = (LinearLayout) findViewById(R.id.facilityLinearLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The adapter starts empty; initData hands it the entries through setNewData.
        settingAdapter = new SettingAdapter();
        recyclerView.setAdapter(settingAdapter);
    }

    private void initEvent() {
        rightLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                popAssist.show(rightLinearLayout);
            }
        });

        // Clicks are dispatched by comparing the item title with string resources, not by
        // position, because the list's length and order depend on role. For example, a user
        // holding role 10002 who is not on a directly run project has feedback at position 0.
        settingAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            SettingBean item = settingAdapter.getItem(position);
            String title;
            // A null item gives an empty title, which matches none of the first three entries, so
            // it reaches the project check below and otherwise does nothing.
            if (item != null) {
                title = item.getTitle();
            } else {
                title = "";
            }
            if (TextUtils.equals(title, getString(R.string.set_feedback))) {
                // Clearing the flag makes the next upload result (tag "1") go into the feedback
                // dialog; getFeedbackType answers with tag "2", which opens that dialog.
                modifyHeadImage = false;
                mPresenter.getFeedbackType();
            } else if (TextUtils.equals(title, getString(R.string.set_service))) {
                readyGo(ClientServiceActivity.class);
            } else if (TextUtils.equals(title, getString(R.string.set_code_download))) {
                List<LocalMedia> list = new ArrayList<>();
                // The QR image comes from a bundled resource rather than a URL; it is shown
                // starting at index 0 of a one-item list.
                LocalMedia localMedia = new LocalMedia(R.mipmap.qr_icon, "", "", "");
                list.add(localMedia);
                CommonImageDialog commonImageDialog = new CommonImageDialog(this, list, 0, false);
                commonImageDialog.show();
            } else {
                // Every remaining entry needs a project; a stored isProject of "-1" blocks them
                // with the same toast or dialog choice that goOtherFunction uses.
                if (StringUtils.equals(Storage.getInstance().getIsProject(), "-1")) {
                    if (pojTag == 1) {
                        ToastUtils.show(getResources().getString(R.string.home_poj_msg));
                    } else if (pojTag == 2) {
                        ToastUtils.show(getResources().getString(R.string.home_poj_msgs));
                    } else {
                        hintProjectDialog();
                    }
                    return;
                }
                if (TextUtils.equals(title, getString(R.string.set_my_team))) {
                    readyGo(CarTeamActivity.class);
                } else if (TextUtils.equals(title, getString(R.string.set_driver_manager))) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/home/driverManagerActivity").navigation();
                } else if (TextUtils.equals(title, getString(R.string.set_electron_rail))) {
                    readyGo(EnclosureManageActivity.class);
                } else if (TextUtils.equals(title, getString(R.string.set_user_account))) {
                    ToastUtils.show("暂不开放");
                } else if (TextUtils.equals(title, getString(R.string.set_service_use))) {
                    readyGo(RepairUseActivity.class);
                }
            }
        });

    }

    private void initData() {
        personnelRouterHelper = new PersonnelRouterHelper();

        // getExtras() must be non-null, so the activity has to be started with an extras bundle; a
        // bundle without "pojTag" gives -1.
        pojTag = getIntent().getExtras().getInt("pojTag", -1);

        // With no login info the header stays unset and only the three common entries below are
        // shown.
        LoginBean loginInfo = Storage.getInstance().getLoginInfo();
        if (loginInfo != null) {
            // When checkRoleCode("10002") is false, the facility block and the vehicle entries
            // appear. For example, such a user on a directly run project ends up with 8 entries:
            // team, driver manager, electronic rail, user account, service use, and the three
            // common ones.
            if (!PermissionCodeUtils.checkRoleCode("10002")) {
                facilityLinearLayout.setVisibility(View.VISIBLE);
                list.add(new SettingBean(getString(R.string.set_my_team), R.mipmap.home_icon_setting_car_manager));

                if (personnelRouterHelper.isDirectlyProject()) {
                    list.add(new SettingBean(getString(R.string.set_driver_manager), R.mipmap.home_icon_setting_driver_manager));
                }
                list.add(new SettingBean(getString(R.string.set_electron_rail), R.mipmap.home_icon_setting_car_wei));

                list.add(new SettingBean(getString(R.string.set_user_account), R.mipmap.home_icon_setting_accid));
                list.add(new SettingBean(getString(R.string.set_service_use), R.mipmap.home_icon_setting_car_zi));
            } else {
                facilityLinearLayout.setVisibility(View.GONE);
                // With role 10002, driver manager is the only role-specific entry, and only on a
                // directly run project.
                if (personnelRouterHelper.isDirectlyProject()) {
                    list.add(new SettingBean(getString(R.string.set_driver_manager), R.mipmap.home_icon_setting_driver_manager));
                }
            }
            nickNameTextView.setText(StrUtil.getDefaultValue(loginInfo.getEmployerName(), loginInfo.getNickName()));
            phoneTextView.setText(StrUtil.getDefaultValue(loginInfo.getMobileNo()));

            // The phone text is set first and then hidden when the mobile number is empty, so an
            // empty number never shows a blank row.
            if(StringUtils.isEmpty(loginInfo.getMobileNo())){
                phoneTextView.setVisibility(View.GONE);
            }else{
                phoneTextView.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(loginInfo.getRoleName())) {
                roleTextView.setVisibility(View.VISIBLE);
                roleTextView.setText(loginInfo.getRoleName());
            } else {
                // The role text is cleared as well as hidden.
                roleTextView.setVisibility(View.GONE);
                roleTextView.setText("");
            }
        }

        // These three entries are added for every user after the role entries, so they always come
        // last.
        list.add(new SettingBean(getString(R.string.set_feedback), R.mipmap.home_icon_setting_car_feed));
        list.add(new SettingBean(getString(R.string.set_service), R.mipmap.home_icon_setting_car_service));
        list.add(new SettingBean(getString(R.string.set_code_download), R.mipmap.home_icon_setting_car_down));

        // The field list itself is handed over; onDestroy later detaches it with setNewData(null).
        settingAdapter.setNewData(list);

        // Popup order: clean cache, about, change password, the optional join entry, then quit.
        // Join appears only when key "hasApplyFlag" in the "Const" SPUtils store equals "1".
        listAssist = new ArrayList<>();
        //清理缓存
        listAssist.add(getResources().getString(R.string.set_clean_cache));
        //关于我
        listAssist.add(getResources().getString(R.string.set_about_me));
        //修改密码
        listAssist.add(getResources().getString(R.string.set_update_pwd));
        if (TextUtils.equals(SPUtils.getInstance("Const").getString("hasApplyFlag"), "1")) {
            //加入其他项目
            listAssist.add(getResources().getString(R.string.set_join));
        }
        //安全退出
        listAssist.add(getResources().getString(R.string.set_safe_quit));
        popAssist = new SettingPopUtils<>(this, listAssist);

        initFeedback();
    }

    private void initFeedback() {

        // The callback maps the dialog's four values onto ADD_FEEDBACK request fields; the
        // presenter's answer comes back as tag "3", which shows a toast and dismisses the dialog.
        dialogFeedback = new FeedbackDialog(this, (title, type, content, photoUrl) -> {
            HttpParams httpParams = new HttpParams(ApiUrls.ADD_FEEDBACK);
            httpParams.put("feedbackTitle", title);
            httpParams.put("feedbackType", type);
            httpParams.put("feedbackContent", content);
            httpParams.put("feedbackPhotoUrl", photoUrl);
            mPresenter.addFeedback(httpParams);
        });
    }

    @Override
    public void isStart() {
        // The position is looked up in listAssist and the result matched by title, so the branches
        // work whether or not the join entry is present.
        popAssist.setOnItemClickListener(position -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }

            String itemTitle = listAssist.get(position);
            //清理缓存
            if (TextUtils.equals(itemTitle, getResources().getString(R.string.set_clean_cache))) {
                // This branch shows a loading dialog, waits 1500 ms on the Handler and then shows
                // a completion toast; it does nothing else.
                LoadingDialog loadingDialog = getDialog("缓存清理");
                loadingDialog.show();
                // The no-argument Handler binds to the calling thread's looper, which is the UI
                // thread here, so dismissing and toasting in the delayed block run there.
                new Handler().postDelayed(() -> {
                    loadingDialog.dismiss();
                    ToastUtils.show("清理完成!");
                }, 1500);
            }
            //关于我
            else if (TextUtils.equals(itemTitle, getResources().getString(R.string.set_about_me))) {
                readyGo(AboutUsActivity.class);
            }
            //修改密码
            else if (TextUtils.equals(itemTitle, getResources().getString(R.string.set_update_pwd))) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/home/modifyPasswordOneActivity").withString("mode", "modifyPassword").navigation();
            }
            //安全退出
            else if (StringUtils.equals(itemTitle, getResources().getString(R.string.set_safe_quit))) {
                LoginHelper.loginOut(SettingActivity.this);
            }
            else if (StringUtils.equals(itemTitle, getResources().getString(R.string.set_join))) {
                //加入其他项目
                if (null != dialog) {
                    dialog.show();
                } else {
                    mPresenter.getProjectInfo();
                }
            }
        });
        // Shows the cached avatar straight away and asks the presenter for a fresh one, passing
        // false as the default-image flag.
        loadNetHeadImage(false);
    }

    // 关注
    public void followLinearLayoutOnClick(View view) {
        // Tags 1 to 3 pick the destination in goOtherFunction: attention, fleet, facility.
        goOtherFunction(1);
    }

    // 车队
    public void carLinearLayoutOnClick(View view) {
        goOtherFunction(2);
    }

    // 设备
    public void facilityLinearLayoutOnClick(View view) {
        goOtherFunction(3);
    }

    /**
     * Applies the same double-click guard and project gate as the menu items, then opens
     * MyAttentionActivity for 1, the ARouter car manager path for 2 and FacilityManageActivity1
     * for 3; any other tag does nothing.
     */
    private void goOtherFunction(int tag) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (TextUtils.equals(Storage.getInstance().getIsProject(), "-1")) {
            if (pojTag == 1) {
                ToastUtils.show(getResources().getString(R.string.home_poj_msg));
            } else if (pojTag == 2) {
                ToastUtils.show(getResources().getString(R.string.home_poj_msgs));
            } else {
                hintProjectDialog();
            }
            return;
        }
        if(tag == 1){
            readyGo(MyAttentionActivity.class);
        }else if(tag == 2){
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/home/carManagerActivity").navigation();
        }else if (tag == 3){
            readyGo(FacilityManageActivity1.class);
        }
    }

    // 收藏管理
    public void collectorLinearLayoutOnClick(View view) {
        // Unlike goOtherFunction, this entry is not gated on having a project.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            readyGo(CollectActivity.class);
        }
    }

    /**
     * Dispatches presenter results by tag: "2" feedback types, "1" photo upload, "3" feedback
     * submitted, "postProfileUpdate" and EDIT_EMP_PHOTO as avatar saved, "getPersonCard" and
     * GET_USER_INFO as fresh avatar data.
     */
    @Override
    public void showResult(Object data, String tag) {
        if (TextUtils.equals("2", tag)) {
            // Unchecked cast: for tag "2", data must be a List of FeedbackBean or null.
            List<FeedbackBean> questionTypeList = (List<FeedbackBean>) data;
            if (null != onTypeInfo && null != questionTypeList) {
                onTypeInfo.onType(questionTypeList);
            }
            // The dialog opens even when the type list is null or onTypeInfo is unset.
            if (null != dialogFeedback) {
                dialogFeedback.show();
            }
        } else if (TextUtils.equals("1", tag)) {
            if (data == null) {
                return;
            }
            List<UploadBean> uploadBeans = (List<UploadBean>) data;
            if (CollectionUtils.isEmpty(uploadBeans)) {
                return;
            }
            // Only the first uploaded item is used; an empty or null list ends handling without
            // touching the flag.
            UploadBean uploadBean = uploadBeans.get(0);

            if (modifyHeadImage) {
                // The flag is cleared before the request, so later uploads go to feedback unless
                // the avatar option is picked again.
                modifyHeadImage = false;
                uploadPhotoUrl = uploadBean.getUrl();
                // Both the URL and employerId must be non-empty, or the upload is kept but the
                // profile is not updated.
                if (!TextUtils.isEmpty(uploadPhotoUrl) && !TextUtils.isEmpty(employerId)) {
                    // Directly run projects save through postProfileUpdate with key "id", others
                    // through editEmpPhoto with key "empId"; both answers end in
                    // loadNetHeadImage(true).
                    if (personnelRouterHelper.isDirectlyProject()) {
                        Map<String, Object> postMap = new HashMap<>();
                        postMap.put("id", StrUtil.getDefaultValue(employerId));
                        postMap.put("photoUrl", uploadPhotoUrl);
                        mPresenter.postProfileUpdate(postMap, "postProfileUpdate");
                    } else {
                        Map<String, Object> postMap = new HashMap<>();
                        postMap.put("empId", StrUtil.getDefaultValue(employerId));
                        postMap.put("photoUrl", uploadPhotoUrl);
                        mPresenter.editEmpPhoto(postMap, ApiUrls.EDIT_EMP_PHOTO);
                    }
                }
            } else {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(uploadBean.getUrl());
                // The uploaded URL is appended to the feedback dialog's list, and only the last
                // item is refreshed, with payload 0.
                dialogFeedback.selectList.add(localMedia);
                //注：关闭照片动效
                dialogFeedback.adapterPhoto.notifyItemChanged(dialogFeedback.selectList.size() - 1, 0);
                FileUtil.removeFile();
            }
        } else if ("3".equals(tag)) {
            ToastUtils.show("反馈已提交!");
            // For tag "3" the feedback dialog must already exist; it is created in initFeedback.
            dialogFeedback.dismiss();
        } else if (TextUtils.equals(tag, "postProfileUpdate")) {
            loadNetHeadImage(true);
        } else if (TextUtils.equals(tag, "getPersonCard") && data instanceof PersonCardBean) {
            PersonCardBean personCardBean = (PersonCardBean) data;
            PersonCardBean.Person person = personCardBean.getPerson();
            if (person != null) {
                String photoUrl = person.getPhotoUrl();
                // The returned URL is stored even if empty, so the next loadNetHeadImage starts
                // from it.
                Storage.getInstance().setHeadImage(photoUrl);

                // The image is reloaded only when the URL is non-empty and differs from the one
                // shown. For example, a repeat of the cached URL or an empty URL keeps the current
                // image.
                if (!TextUtils.equals(photoUrl, photoPath) && !TextUtils.isEmpty(photoUrl)) {
                    photoPath = photoUrl;
                    GlideUtils.getInstance().loadImage(SettingActivity.this, headImageView, photoPath, R.mipmap.common_bg_person_default);
                }
            }
        } else if (TextUtils.equals(tag, ApiUrls.GET_USER_INFO) && data instanceof LoginBean) {
            LoginBean loginBean = (LoginBean) data;
            String photoUrl = loginBean.getPhotoUrl();
            if (!TextUtils.equals(photoUrl, photoPath) && !TextUtils.isEmpty(photoUrl)) {
                photoPath = photoUrl;
                GlideUtils.getInstance().loadImage(SettingActivity.this, headImageView, photoPath, R.mipmap.common_bg_person_default);
            }
        } else if (TextUtils.equals(tag, ApiUrls.EDIT_EMP_PHOTO)) {
            loadNetHeadImage(true);
        }
    }

    @Override
    public void showResult(Object data) {
        // Builds the project invite-code dialog and caches it in the dialog field, which the join
        // popup entry reuses on later taps.
        if (!ObjectUtils.isEmpty(data)) {
            ProInfo proInfo = (ProInfo) data;
            dialog = new PubDialog(this, false);

            // With no invite code the shared text is just the label, and the dialog message is
            // empty.
            String pojUrl = "项目加入码：" + (StringUtils.isEmpty(proInfo.getProjectInviteCode()) ? "" : proInfo.getProjectInviteCode());
            dialog.setTitle("项目加入码").setMessage(!StringUtils.isEmpty(proInfo.getProjectInviteCode()) ? proInfo.getProjectInviteCode() : "")
                    .setConfirm("分享").setConfirmCallback(() -> {
                // The same text is passed as both share arguments, and confirming cancels the code
                // dialog.
                ShareDialog shareDialog = new ShareDialog(this, pojUrl, pojUrl);
                shareDialog.show();
                dialog.cancel();
            }).setCancelCallback(() -> { });
            dialog.show();
        }
    }

    /**
     * Error messages passed here are discarded.
     */
    @Override
    public void showError(String msg) {

    }

    public void hintProjectDialog() {

        // A new dialog is built on each call; confirming opens ProjectRegisterActivity.
        PubDialog dialog = new PubDialog(this, false);

        dialog.setTitle(getString(R.string.dialog_new_project)).setMessage(getString(R.string.dialog_new_project_msg))
                .setConfirm("确定").setConfirmCallback(() -> {
            //去新建/加入项目页面
            readyGo(ProjectRegisterActivity.class);
            dialog.dismiss();
        }).setCancelCallback(() -> { });
        dialog.show();
    }

    /**
     * Lets another component receive the feedback type list before the feedback dialog opens.
     */
    public void setOnTypeInfo(OnTypeInfo onTypeInfo) {
        this.onTypeInfo = onTypeInfo;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. Code 66 reads the selector's "outputList"
        // extra, so data must be non-null; code 67 reuses the camera path kept by the feedback
        // dialog.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 66:
                    List<String> outputList = (List<String>) data.getSerializableExtra("outputList");
                    if (CollectionUtils.isEmpty(outputList)) {
                        return;
                    }
                    // This local shadows the field, so the avatar path is not changed here.
                    String photoPath = outputList.get(0);
                    handlePhoto(photoPath);
                    break;
                case 67:
                    handlePhoto(dialogFeedback.cameraPath);
                    break;
            }
        }
    }

    private void handlePhoto(String photoPath) {
        if (StringUtils.isEmpty(photoPath)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        getDialog(getString(R.string.dialog_compress)).show();
        // 截取的图片 需要压缩
        new Thread(() -> {
            ImageLubanUtil.lubanImageZIP(SettingActivity.this, photoPath, new ImageLubanUtil.LubanCallbackLisener() {
                @Override
                public void onError(Throwable e) {
                    getDialog().dismiss();
                    ToastUtils.show(getString(R.string.zip_exception));
                }

                @Override
                public void onSuccess(File resultFile) {
                    getDialog().dismiss();
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), resultFile);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("photourl", resultFile.getName(), requestBody);
                    mPresenter.uploadPhoto(body);
                }
            });
        }).start();
    }

    /**
     * Changing the avatar is offered only when employerId is non-empty and, on directly run
     * projects, the login info allows profile updates; otherwise the tap previews the image. The
     * login info must be non-null here.
     */
    public void headImageViewOnClick(View view) {
        if (NoDoubleClickUtils.isNotDoubleClick()) {
            LoginBean loginInfo = Storage.getInstance().getLoginInfo();
            employerId = loginInfo.getEmployerId();

            boolean isHasUpdateProfilePermission = true;
            if (personnelRouterHelper.isDirectlyProject()) {
                isHasUpdateProfilePermission = loginInfo.isAllowUpdateProfile();
            }
            boolean isShowOption = !TextUtils.isEmpty(employerId) && isHasUpdateProfilePermission;

            if (isShowOption) {
                // On first use the dialog is shown before its list and listener are set; after
                // that it is only shown again.
                if (null == commonBottomChooseDialog) {
                    List<String> list = new ArrayList<>();
                    list.add("更换头像");
                    list.add("查看大图");

                    commonBottomChooseDialog = new CommonBottomChooseDialog(SettingActivity.this);
                    commonBottomChooseDialog.show();
                    commonBottomChooseDialog.setList(list);
                    commonBottomChooseDialog.setOnItemClickLister(position -> {
                        if (position == 0){
                            // The flag is set before the permission request and selection, so the
                            // resulting upload is treated as the avatar.
                            modifyHeadImage = true;
                            UtilPermission.requestPermission(SettingActivity.this, getResources().getString(R.string.permission_camera), new IPermissionService() {
                                @Override
                                public void Successful() {
                                    ImageSelectorActivity.start(SettingActivity.this, 1, 2, true, true, false);
                                }
                            }, PermissionData.Group.CAMERA);
                        }else{
                            previewImage();
                        }
                    });
                } else {
                    commonBottomChooseDialog.show();
                }
            } else {
                previewImage();
            }
        }
    }

    /**
     * 预览头像
     */
    private void previewImage() {
        // Preview needs a non-empty photoPath, which loadNetHeadImage or a server result sets.
        if (TextUtils.isEmpty(photoPath)) {
            ToastUtils.show("图片不存在");
            return;
        }
        photoPath = StrUtil.getDefaultValue(photoPath);
        List<LocalMedia> imageList = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPathUrl(photoPath);
        imageList.add(localMedia);

        CommonImageDialog dialog = new CommonImageDialog(SettingActivity.this, imageList);
        dialog.setErrorDefaultPhoto(R.mipmap.common_bg_person_default);
        dialog.show();
    }

    /**
     * Releases what this screen holds: the adapter data, the feedback dialog and the popup titles.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(null != settingAdapter){
            settingAdapter.setNewData(null);
        }
        if (null != dialogFeedback) {
            dialogFeedback.dismiss();
        }
        if (null != listAssist) {
            listAssist.clear();
        }

    }

    /**
     * A tap that is not a double-click resets the count to 1, and each quick tap adds one. For
     * example, one tap plus seven quick taps reaches exactly 8 and opens the test screen; a ninth
     * quick tap does not open it again.
     */
    public void roleTextViewOnClick(View view) {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            continuousTitle = 1;
        } else {
            continuousTitle++;
            if (continuousTitle == 8) {
                readyGo(TestNetWorkActivity.class);
            }
        }
    }

    /**
     * 加载网络头像
     */
    private void loadNetHeadImage(boolean isLoadDefaultImage) {
        // Loads the cached URL into photoPath and shows it at once, then asks for fresh data.
        // Because photoPath already holds the cache, a server value equal to it does not reload
        // the image in showResult.
        if(personnelRouterHelper.isDirectlyProject()){
            // 获取工人实名信息
            photoPath = Storage.getInstance().getHeadImage();
            mPresenter.getPersonCard("getPersonCard", isLoadDefaultImage);
        }else{
            // 获取单位员工基础信息
            LoginBean loginInfo = Storage.getInstance().getLoginInfo();
            // Login info must be non-null on this path.
            photoPath = loginInfo.getPhotoUrl();
            mPresenter.getUserInfo(ApiUrls.GET_USER_INFO, isLoadDefaultImage);
        }
        GlideUtils.getInstance().loadImage(SettingActivity.this, headImageView, photoPath, R.mipmap.common_bg_person_default);
    }
}
