/*
 * Drives the user's settings and profile screen. It fills the header and a list of SettingBean
 * rows from the stored login info, and dispatches row and header taps by matching each row's title
 * text. Every presenter response comes back through showResult(result, flag), where the flag
 * string picks the handler. The avatar path runs from the gallery result (request 66) through
 * handlePhoto compression and uploadPhoto, then to the flag "1" result. That result saves the URL
 * with postProfileUpdate or editEmpPhoto, and loadNetHeadImage then reloads the picture. The
 * fields modifyHeadImage, employerId, photoPath and calendarPosition carry state between these
 * asynchronous steps. The EventBus subscription is registered in initView and removed in
 * onDestroy.
 */
package com.obravik.home_module.ui.setting.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.base_library.widgets.dialog.LoadingDialog;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.utils.CalendarUtils;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.LoginMsgUtils;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.PersonnelRouterHelper;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.popwindow.SettingPopUtils;
import com.obravik.common_library.utils.share.ShareDialog;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.about.AboutUsActivity;
import com.obravik.home_module.ui.carteam.view.CarTeamActivity;
import com.obravik.home_module.ui.collect.view.CollectActivity;
import com.obravik.home_module.ui.enclosure.view.EnclosureManageActivity;
import com.obravik.home_module.ui.home.utils.HomeUtils;
import com.obravik.home_module.ui.login.view.TestNetWorkActivity;
import com.obravik.home_module.ui.repair.view.RepairUseActivity;
import com.obravik.home_module.ui.service.view.ClientServiceActivity;
import com.obravik.home_module.ui.setting.adapters.SettingAdapter;
import com.obravik.home_module.ui.setting.model.SettingBean;
import com.obravik.home_module.ui.setting.presenter.ISettingContract;
import com.obravik.home_module.ui.setting.presenter.SettingPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.demo.ProInfo;
import com.obravik.network_library.model.home.HrBPNameBean;
import com.obravik.network_library.model.home.PersonCardBean;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.main.GetWorkCalendarBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.permission.PermissionUtil;

import toast.ToastUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/home/homeFragment/settingFragment")
public class SettingFragment extends BaseFragment<ISettingContract.Presenter> implements ISettingContract.View {
    private AutoToolbar autoToolbar;
    private LinearLayout rightLinearLayout;
    private ImageView headImageView;
    private TextView nickNameTextView;
    private TextView userRankTextView;
    private TextView roleTextView;
    private TextView jobLevelSortTextView;
    private FrameLayout jobLevelSortFrameLayout;
    private LinearLayout followLinearLayout;
    private LinearLayout collectorLinearLayout;
    private LinearLayout carLinearLayout;
    private LinearLayout facilityLinearLayout;
    private RecyclerView recyclerView;

    /**
     * Log tag, used by the calendar timing logs in init.
     */
    private String TAG = this.getClass().getSimpleName();

    private SettingPopUtils<String> popAssist;
    private List<String> listAssist;
    private SettingAdapter settingAdapter;

    /**
     * Read from the "showBackButton" fragment argument in isStart; it stays false when there are
     * no arguments.
     */
    private boolean showBackButton;
    /**
     * URL of the avatar currently loaded into headImageView. The profile responses compare against
     * it so the image is only reloaded when the URL changes.
     */
    private String photoPath;

    private PersonnelRouterHelper personnelRouterHelper;
    private String employerId;
    /**
     * Set in onActivityResult and cleared by the flag "1" branch, so only an upload started from a
     * picked photo updates the profile.
     */
    private boolean modifyHeadImage = false;

    private CommonBottomChooseDialog commonBottomChooseDialog;


    /**
     * Counts rapid consecutive taps on the role text; see the listener at the end of initEvent.
     */
    private int continuousTitle = 0;

    @Override
    public int bindLayout() {
        return R.layout.home_fragment_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // Every view lookup and the adapter must be in place before initEvent, which attaches
        // listeners to them.
        autoToolbar = (AutoToolbar) view.findViewById(R.id.autoToolbar);
        rightLinearLayout = (LinearLayout) view.findViewById(R.id.rightLinearLayout);
        headImageView = (ImageView) view.findViewById(R.id.headImageView);
        nickNameTextView = (TextView) view.findViewById(R.id.nickNameTextView);
        userRankTextView = (TextView) view.findViewById(R.id.userRankTextView);
        roleTextView = (TextView) view.findViewById(R.id.roleTextView);
        jobLevelSortTextView = (TextView) view.findViewById(R.id.jobLevelSortTextView);
        jobLevelSortFrameLayout = (FrameLayout) view.findViewById(R.id.jobLevelSortFrameLayout);
        followLinearLayout = (LinearLayout) view.findViewById(R.id.followLinearLayout);
        collectorLinearLayout = (LinearLayout) view.findViewById(R.id.collectorLinearLayout);
        carLinearLayout = (LinearLayout) view.findViewById(R.id.carLinearLayout);
        facilityLinearLayout = (LinearLayout) view.findViewById(R.id.facilityLinearLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        settingAdapter = new SettingAdapter();
        recyclerView.setAdapter(settingAdapter);
        initEvent();
        // The isRegister check keeps a recreated view from registering this fragment with EventBus
        // twice.
        if (!EventBusUtils.isRegister(this)) {
            EventBusUtils.register(this);
        }
    }

    @Override
    public void isStart() {
        // Runs on every isStart, so the toolbar state and the whole row list are rebuilt each
        // time.
        Bundle arguments = getArguments();
        if (arguments != null) {
            showBackButton = arguments.getBoolean("showBackButton");
        }
        autoToolbar.setLeftImgIsShow(showBackButton);
        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets ARouter fill any route-injected fields before the view is created.
        ARouter.getInstance().inject(this);
    }


    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void showError(String msg) {

    }

    /**
     * Builds the project invite code dialog from a ProInfo. The dialog body shows only the raw
     * code, while the shared text adds the "项目加入码：" label. The dialog is kept in the dialog field,
     * so later taps on the join-code popup item show it again without a new request.
     */
    @Override
    public void showResult(Object result) {
        if (!ObjectUtils.isEmpty(result)) {
            ProInfo proInfo = (ProInfo) result;
            // The false argument is passed the same way for every PubDialog in this screen.
            dialog = new PubDialog(requireActivity(), false);
            String projectInviteCode = StrUtil.getDefaultValue(proInfo.getProjectInviteCode());
            String message = "项目加入码：" + projectInviteCode;
            dialog.setTitle("项目加入码")
                    .setMessage(StringUtils.isEmpty(proInfo.getProjectInviteCode()) ? "" : proInfo.getProjectInviteCode())
                    .setConfirm("分享")
                    .setConfirmCallback(() -> {
                        ShareDialog shareDialog = new ShareDialog(requireActivity(), message, message);
                        shareDialog.show();
                        dialog.cancel();
                    }).setCancelCallback(() -> {

                    });
            dialog.show();
        }
    }

    /**
     * Routes each presenter response by its flag: "2", "1" and "postProfileUpdate" are literal
     * flags, the rest are URLs constants. Branches that also test instanceof ignore results of the
     * wrong type.
     */
    @Override
    public void showResult(Object result, String flag) {
        if (TextUtils.equals("2", flag)) {
            // The feedback type list is handed to the dialog activity as a Serializable, so the
            // presenter's list must be serializable. An empty list only shows a toast.
            List<?> list = (List<?>) result;
            if (CollectionUtils.isEmpty(list)) {
                ToastUtils.show("反馈类型为空,请联系管理员");
                return;
            }
            ARouter.getInstance().build("/home/feedbackDialogActivity")
                    .withSerializable("data", (Serializable) list)
                    .navigation(requireActivity());

        } else if (TextUtils.equals("1", flag)) {
            if (result == null) {
                return;
            }
            List<UploadBean> listUploadBean = (List<UploadBean>) result;
            if (CollectionUtils.isEmpty(listUploadBean)) {
                return;
            }
            // Only the first uploaded file is used.
            UploadBean uploadBean = listUploadBean.get(0);
            if (modifyHeadImage) {
                modifyHeadImage = false;
                String empPhotoUrl = uploadBean.getUrl();
                // employerId is assigned only in headImageViewOnClick, so while it is empty the
                // uploaded URL is not sent to the profile endpoint.
                if (!TextUtils.isEmpty(empPhotoUrl) && !TextUtils.isEmpty(employerId)) {
                    // The two endpoints name the employee key differently ("id" versus "empId").
                    // Both success flags end in loadNetHeadImage(true).
                    if (personnelRouterHelper.isDirectlyProject()) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", StrUtil.getDefaultValue(employerId));
                        map.put("photoUrl", empPhotoUrl);
                        mPresenter.postProfileUpdate(map, "postProfileUpdate");
                    } else {
                        Map<String, Object> paramsMap = new HashMap<>();
                        paramsMap.put("empId", StrUtil.getDefaultValue(employerId));
                        paramsMap.put("photoUrl", empPhotoUrl);
                        mPresenter.editEmpPhoto(paramsMap, URLs.EDIT_EMP_PHOTO_URL);
                    }
                }
            }
        } else if (TextUtils.equals(flag, "postProfileUpdate")) {
            loadNetHeadImage(true);
        } else if (TextUtils.equals(flag, "getPersonCard") && result instanceof PersonCardBean) {
            PersonCardBean cardBean = (PersonCardBean) result;
            PersonCardBean.Person person = cardBean.getPerson();
            if (null != person) {
                String photoUrl = person.getPhotoUrl();
                // The returned URL is cached in Storage even when it is empty. The image itself is
                // replaced only when the URL is non-empty and differs from photoPath, so an empty
                // response keeps the current picture.
                Storage.getInstance().setHeadImage(photoUrl);
                if (!TextUtils.equals(photoUrl, photoPath)) {
                    if (!TextUtils.isEmpty(photoUrl)) {
                        photoPath = photoUrl;
                        GlideUtils.getInstance().loadImage(requireActivity(), headImageView, photoPath, R.mipmap.common_bg_person_default);
                    }
                }
            }
        } else if (TextUtils.equals(flag, URLs.USER_INFO) && result instanceof LoginBean) {
            // Mirrors the person-card branch, except that the URL is not written back to Storage
            // here.
            LoginBean loginBean = (LoginBean) result;
            String photoUrl = loginBean.getPhotoUrl();
            if (!TextUtils.equals(photoUrl, photoPath)) {
                if (!TextUtils.isEmpty(photoUrl)) {
                    photoPath = photoUrl;
                    GlideUtils.getInstance().loadImage(requireActivity(), headImageView, photoPath, R.mipmap.common_bg_person_default);
                }
            }
        } else if (TextUtils.equals(flag, URLs.EDIT_EMP_PHOTO_URL)) {
            loadNetHeadImage(true);
        } else if (TextUtils.equals(flag, URLs.LOGIN_OUT)) {
            LoginMsgUtils.loginOut(requireActivity());
        } else if (TextUtils.equals(flag, URLs.GET_WORK_CALENDAR_URL) && result instanceof GetWorkCalendarBean) {
            // An empty calendar list ends silently with no toast. The version is stored only after
            // the events are written, so a failed insert leaves the old version in place.
            GetWorkCalendarBean getWorkCalendarBean = (GetWorkCalendarBean) result;
            List<String> list = getWorkCalendarBean.getWorkCalendarList();
            if (CollectionUtils.isNotEmpty(list)) {
                if (CalendarUtils.insertEvent(Utils.getApp(), list)) {
                    Storage.getInstance().setWorkCalendarVersion(getWorkCalendarBean.getWorkCalendarVersion());
                    ToastUtils.show("订阅成功!");
                    int count = CollectionUtils.size(settingAdapter.getData());
                    // calendarPosition was saved by subscribeAction before the request. The bounds
                    // check covers a list rebuilt in the meantime: with 6 rows, position 5 is
                    // updated and position 6 is skipped.
                    if (count > calendarPosition) {
                        SettingBean settingBean = settingAdapter.getItem(calendarPosition);
                        Objects.requireNonNull(settingBean).setHave(true);
                        settingAdapter.notifyItemChanged(calendarPosition);
                    }
                } else {
                    ToastUtils.show("订阅失败!");
                }
            }
        } else if (TextUtils.equals(flag, URLs.GET_HRBP_NAME_URL) &&
                result instanceof HrBPNameBean) {
            // Finds the HRBP row by its title. If no row has that title, one is created with the
            // extra value 77 and inserted at index 0, shifting every other row down by one.
            // Otherwise only its right-hand text is updated in place.
            String name = ((HrBPNameBean) result).getHRBPName();
            if (TextUtils.isEmpty(name)) {
                return;
            }
            if (null == settingAdapter || CollectionUtils.isEmpty(settingAdapter.getData())) {
                return;
            }
            int position = -1;
            for (int i = 0; i < settingAdapter.getItemCount(); i++) {
                SettingBean item = settingAdapter.getItem(i);
                if (item != null) {
                    String title = item.getTitle();
                    if (TextUtils.equals(title, StringUtils.getString(R.string.set_hrbp))) {
                        position = i;
                        break;
                    }
                }
            }
            if (position == -1) {
                SettingBean settingBean = new SettingBean(getString(R.string.set_hrbp), R.mipmap.home_icon_setting_hrbp, 77);
                settingBean.setRightText(name);
                settingAdapter.addData(0, settingBean);
                // Scrolls back to the top so the newly inserted first row is in view.
                recyclerView.scrollTo(0, 0);
            } else {
                SettingBean settingBean = settingAdapter.getItem(position);
                Objects.requireNonNull(settingBean).setRightText(name);
                settingAdapter.notifyItemChanged(position);
            }
        }
    }

    private int calendarPosition;

    @Override
    public ISettingContract.Presenter initPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 66 is the photo-picker result. Only the first path in "outputList" is used,
        // and an empty list leaves modifyHeadImage unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 66 && data != null) {
            //本地相册
            List<String> outputList = (List<String>) data.getSerializableExtra("outputList");
            if (CollectionUtils.isEmpty(outputList)) {
                return;
            }
            String path = outputList.get(0);
            modifyHeadImage = true;
            handlePhoto(path);
        }
    }

    /**
     * Compresses the picked image and uploads it as a multipart part. The loading dialog shown
     * here is dismissed in both the error callback and the single-file success callback. The value
     * 200 is passed through to LuBanUtils unchanged.
     */
    private void handlePhoto(String path) {
        if (StringUtils.isEmpty(path)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        getDialog(getString(R.string.dialog_compress)).show();
        LuBanUtils.getInstance().compress(requireActivity(), path, 200, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(List fileList) {
                // Here this refers to the anonymous listener, so the helper can report back
                // through the same callbacks.
                LuBanCompressHelper.compressList(this, fileList);
            }

            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }

            @Override
            public void onSuccess(File file) {
                getDialog().dismiss();

                MultipartBody.Part filePart = FileUtil.file2Part(file);
                mPresenter.uploadPhoto(filePart);
            }
        });
    }

    /**
     * Refreshes employerId from the stored login info; the upload branch of showResult depends on
     * it. The preview opens whatever URL photoPath currently holds.
     */
    private void headImageViewOnClick() {
        if (NoDoubleClickUtils.isNotDoubleClick()) {
            //预览头像
            LoginBean loginBean = Storage.getInstance().getLoginInfo();
            employerId = loginBean.getEmployerId();
            HomeUtils.previewImage(requireActivity(), photoPath);
        }
    }

    /**
     * Rebuilds the full row list from scratch. Titles must match the strings tested in initEvent,
     * because taps are dispatched by title. With no stored login info, the header is left
     * untouched and only the shared rows from feedback onward are added.
     */
    private void init() {
        personnelRouterHelper = new PersonnelRouterHelper();
        LoginBean loginBean = Storage.getInstance().getLoginInfo();
        List<SettingBean> list = new ArrayList<>();
        if (null != loginBean) {
            // Role code "10002" hides the facility entry and offers at most the driver-manager
            // row. Every other role gets team, electronic fence and service-use rows, plus driver
            // manager for directly managed projects.
            if (PermissionCodeUtils.checkRoleCode("10002")) {
                facilityLinearLayout.setVisibility(View.GONE);
                if (personnelRouterHelper.isDirectlyProject() ){
                    list.add(new SettingBean(getString(R.string.set_driver_manager), R.mipmap.home_icon_setting_driver_manager));
                }

            } else {
                facilityLinearLayout.setVisibility(View.VISIBLE);
                list.add(new SettingBean(getString(R.string.set_my_team), R.mipmap.home_icon_setting_car_manager));
                if (personnelRouterHelper.isDirectlyProject()) {
                    list.add(new SettingBean(getString(R.string.set_driver_manager), R.mipmap.home_icon_setting_driver_manager));
                }
                list.add(new SettingBean(getString(R.string.set_electron_rail), R.mipmap.home_icon_setting_car_wei));
                list.add(new SettingBean(getString(R.string.set_service_use), R.mipmap.home_icon_setting_car_zi));
            }
            // The employer name is shown, falling back to the nickname, with the work number
            // appended when present; for example a name Li and work number 1024 give "Li(1024)".
            StringBuilder nickNameBuilder = new StringBuilder(StrUtil.getDefaultValue(loginBean.getEmployerName(), loginBean.getNickName()));
            if (!TextUtils.isEmpty(loginBean.getWorkNo())) {
                nickNameBuilder.append("(").append(loginBean.getWorkNo()).append(")");
            }
            nickNameTextView.setText(nickNameBuilder.toString());
            // With no job level, the rank view shows the mobile number instead and no HRBP lookup
            // is made. With a job level, the rank and level are shown and getHRBPName is
            // requested, which later inserts or updates the HRBP row.
            if (TextUtils.isEmpty(loginBean.getJobLevelSort())) {
                jobLevelSortFrameLayout.setVisibility(View.GONE);
                userRankTextView.setVisibility(TextUtils.isEmpty(loginBean.getMobileNo()) ? View.GONE : View.VISIBLE);
                userRankTextView.setText(StrUtil.getDefaultValue(loginBean.getMobileNo()));
            } else {
                jobLevelSortFrameLayout.setVisibility(View.VISIBLE);
                jobLevelSortTextView.setText(("职级: " + StrUtil.getDefaultValue(loginBean.getJobLevelSort())));
                userRankTextView.setVisibility(TextUtils.isEmpty(loginBean.getUserRank()) ? View.GONE : View.VISIBLE);
                userRankTextView.setText(StrUtil.getDefaultValue(loginBean.getUserRank()));
                mPresenter.getHRBPName(URLs.GET_HRBP_NAME_URL);
            }
            roleTextView.setText(StrUtil.getDefaultValue(loginBean.getRoleName()));
            roleTextView.setVisibility(TextUtils.isEmpty(loginBean.getRoleName()) ? View.GONE : View.VISIBLE);
        }
        list.add(new SettingBean(getString(R.string.set_feedback), R.mipmap.home_icon_setting_car_feed));
        list.add(new SettingBean(getString(R.string.set_service), R.mipmap.home_icon_setting_car_service));
        list.add(new SettingBean(getString(R.string.set_code_download), R.mipmap.home_icon_setting_car_down));
        list.add(new SettingBean("扫码登录", R.mipmap.home_icon_setting_scan_login));
        SettingBean dailyBean = new SettingBean(getString(R.string.set_daily), R.mipmap.home_icon_setting_daily, true);
        MLog.e(TAG, "获取日报提醒开始");
        // Queries the calendar synchronously so the daily-reminder row starts with the real
        // subscription state; the surrounding logs time this call.
        boolean haveDaily = CalendarUtils.isHaveEvent(Utils.getApp());
        MLog.e(TAG, "获取日报提醒结束");
        dailyBean.setHave(haveDaily);
        list.add(dailyBean);
        final SettingBean yaoDailyBean = new SettingBean(getString(R.string.home_yao_write_daily),
                R.mipmap.home_icon_setting_yao_daily, 66);
        // The shake-to-write switch mirrors the stored register-daily-tips flag, which
        // showYaoDailyDialogAction keeps in step.
        yaoDailyBean.setOpenYao(Storage.getInstance().getRegisterDailyTips());
        list.add(yaoDailyBean);
        settingAdapter.setNewData(list);
    }

    private void initEvent() {
        headImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                headImageViewOnClick();
            }
        });

        rightLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showRightPop(rightLinearLayout);
            }
        });

        followLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                goOtherFunction(1);
            }
        });

        collectorLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                goOtherFunction(4);
            }
        });

        carLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                goOtherFunction(2);
            }
        });

        facilityLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                goOtherFunction(3);
            }
        });

        // Dispatches on the tapped row's title. The branches up to the shake-to-write row work
        // without a project. Every title in the final else first requires Storage.getIsProject()
        // to differ from "-1".
        settingAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (NoDoubleClickUtils.isNotDoubleClick()) {
                SettingBean settingBean = settingAdapter.getItem(position);
                // A missing item gives an empty title, which matches no branch before the project
                // check.
                String title = settingBean != null ? settingBean.getTitle() : "";
                if (TextUtils.equals(title, getString(R.string.set_feedback))) {
                    //反馈
                    String toUrl = UrlPath.getInstance().getPublicUrl("/h5/setting-moduleDist/#/feed-back");
                    ARouter.getInstance().build("/common/baseWebActivity")
                            .withString("toUrl", toUrl)
                            .navigation(requireActivity());
                } else if (TextUtils.equals(title, getString(R.string.set_service))) {
                    readyGo(ClientServiceActivity.class);
                } else if (TextUtils.equals(title, getString(R.string.set_code_download))) {
                    List<LocalMedia> list = new ArrayList<>();
                    list.add(new LocalMedia(R.mipmap.qr_icon, "", "", ""));
                    CommonImageDialog dialog = new CommonImageDialog(requireActivity(), list, 0, false);
                    dialog.show();
                } else if (TextUtils.equals("扫码登录", title)) {
                    HomeUtils.goSaoYiSao(requireActivity());
                } else if (TextUtils.equals(getString(R.string.set_daily), title)) {
                    //日报提醒
                    boolean have = settingBean.isHave();
                    showDailyDialogAction(have, position);
                } else if (TextUtils.equals(getString(R.string.home_yao_write_daily), title)) {
                    //摇一摇写日报
                    showYaoDailyDialogAction(position, settingBean);
                } else {
                    if (StringUtils.equals(Storage.getInstance().getIsProject(), "-1")) {
                        ToastUtils.show("暂无项目,请联系管理员");
                        return;
                    }
                    if (TextUtils.equals(title, getString(R.string.set_my_team))) {
                        readyGo(CarTeamActivity.class);
                    } else if (TextUtils.equals(title, getString(R.string.set_driver_manager))) {
                        ARouter.getInstance().build("/home/driverManagerActivity").navigation(requireActivity());
                    } else if (TextUtils.equals(title, getString(R.string.set_electron_rail))) {
                        readyGo(EnclosureManageActivity.class);
                    } else if (TextUtils.equals(title, getString(R.string.set_user_account))) {
                        ToastUtils.show("暂不开放");
                    } else if (TextUtils.equals(title, getString(R.string.set_service_use))) {
                        readyGo(RepairUseActivity.class);
                    } else if (TextUtils.equals(title, getString(R.string.set_face_capture))) {
                        //面部采集
                        ARouter.getInstance().build("/common/faceCaptureActivity").navigation(requireActivity());
                    }
                }
            }
        });

        // 连续点击角色 8 次进入网络测试页
        findViewById(R.id.roleTextView).setOnClickListener(v -> {
            // The first tap that is not a quick repeat resets the count to 1, and each quick
            // repeat adds one. The seventh quick repeat after that first tap reaches 8 and opens
            // the network test page, e.g. counts 1,2,…,8. Further quick taps pass 8 without
            // opening it again until the count resets.
            if (!NoDoubleClickUtils.isDoubleClick()) {
                continuousTitle = 1;
            } else {
                continuousTitle++;
                if (continuousTitle == 8) {
                    readyGo(TestNetWorkActivity.class);
                }
            }
        });

    }

    //跳转到其他功能界面
    private void goOtherFunction(int type) {
        // Type codes: 1 follows, 2 vehicles, 3 facilities, 4 favourites. Like the list rows, each
        // one is blocked while getIsProject() is "-1".
        if (NoDoubleClickUtils.isNotDoubleClick()) {
            if (StringUtils.equals(Storage.getInstance().getIsProject(), "-1")) {
                ToastUtils.show("暂无项目,请联系管理员");
                return;
            }
            if (type == 1) {
                //我的关注
                readyGo(MyAttentionActivity.class);
            } else if (type == 2) {
                //车辆管理
                ARouter.getInstance().build("/contacts/carManagerActivity").navigation(requireActivity());
            } else if (type == 3) {
                //设施管理
                ARouter.getInstance().build("/home/facilityManageActivity").navigation(requireActivity());
            } else if (type == 4) {
                //我的收藏
                readyGo(CollectActivity.class);
            }
        }
    }


    /**
     * 刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(AnyEventType eventType) {
        // Event code -888 rebuilds the rows through init. The ThreadMode.MAIN subscription keeps
        // that rebuild on the UI thread.
        if (eventType == null) {
            return;
        }
        if (eventType.getEventCode() == -888) {
            init();
        }
    }


    /**
     * Shows the cached URL at once, then asks the matching endpoint for a fresh one. When the
     * response arrives, showResult replaces the image only if the URL changed. noLoading is passed
     * straight to the presenter: the visibility callbacks pass false and the upload follow-ups
     * pass true.
     */
    private void loadNetHeadImage(boolean noLoading) {
        if (personnelRouterHelper.isDirectlyProject()) {
            photoPath = Storage.getInstance().getHeadImage();
            mPresenter.getPersonCard("getPersonCard", noLoading);
        } else {
            photoPath = Storage.getInstance().getLoginInfo().getPhotoUrl();
            mPresenter.getUserInfo(URLs.USER_INFO, noLoading);
        }
        GlideUtils.getInstance().loadImage(requireActivity(), headImageView, photoPath, R.mipmap.common_bg_person_default);
    }

    private void refreshData() {
        loadNetHeadImage(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes the avatar each time a hidden fragment becomes shown again.
        if (!isHidden()) {
            refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on resume unless the fragment is hidden; isVisible() keeps the refresh when
        // the visibility check reports it shown.
        if (!isHidden() || isVisible()) {
            refreshData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus does not deliver events to a
        // destroyed fragment.
        if (EventBusUtils.isRegister(this)) {
            EventBusUtils.unregister(this);
        }
    }

    /**
     * Asks for confirmation to toggle the reminder. The row's current isHave decides both the
     * message and the action subscribeAction takes.
     */
    private void showDailyDialogAction(boolean isHave, int position) {
        final PubDialog dialog = new PubDialog(requireActivity(), false);
        dialog.setTitle("订阅提醒")
                .setMessage(isHave ? "您确定要取消订阅吗?" : "您确定要订阅吗?")
                .setConfirmCallback(() -> {
                    dialog.cancel();
                    subscribeAction(isHave, position);
                })
                .setCancelCallback(() -> {

                });
        dialog.show();
    }

    /**
     * Invite code dialog shared by showResult and the popup; it is null until the first project
     * info result arrives.
     */
    private PubDialog dialog;

    /**
     * The popup and its items are built only on the first call. The "hasApplyFlag" value is
     * therefore read once, and later changes do not add or remove the join-code item. Item taps
     * map the index back to listAssist.
     */
    private void showRightPop(View rightLinearLayout) {
        if (popAssist == null) {
            listAssist = new ArrayList<>();
            listAssist.add(getResources().getString(R.string.set_clean_cache));
            listAssist.add(getResources().getString(R.string.set_about_me));
            listAssist.add(getResources().getString(R.string.set_update_pwd));
            if (TextUtils.equals(SPUtils.getInstance("Const").getString("hasApplyFlag"), "1")) {
                listAssist.add(getResources().getString(R.string.set_join));
            }
            listAssist.add(getResources().getString(R.string.set_safe_quit));
            popAssist = new SettingPopUtils<>(requireActivity(), listAssist);
            popAssist.setOnItemClickListener(index -> {
                if (NoDoubleClickUtils.isNotDoubleClick()) {
                    String content = listAssist.get(index);
                    if (TextUtils.equals(content, getResources().getString(R.string.set_clean_cache))) {//清除缓存
                        // The htmlCache directory under the app files dir is deleted on a
                        // background thread. The three approval keys are removed right away on the
                        // calling thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                String htmlCache = Utils.getApp().getFilesDir() + File.separator + "htmlCache";
                                if (FileUtils.isDir(htmlCache)) {
                                    FileUtils.delete(htmlCache);
                                }
                            }
                        }).start();
                        SPUtils.getInstance().remove("onBusinessTripApproval");
                        SPUtils.getInstance().remove("workOvertimeOneApproval");
                        SPUtils.getInstance().remove("clockinApplyForApproval");
                        LoadingDialog dialog = getDialog("缓存清理");
                        dialog.show();
                        // The loading dialog closes after a fixed 1500 ms, whether or not the
                        // deletion thread has finished.
                        new Handler().postDelayed(() -> {
                            dialog.dismiss();
                            ToastUtils.show("清理完成!");
                        }, 1500);


                    } else if (TextUtils.equals(content, getResources().getString(R.string.set_about_me))) {//关于我们
                        readyGo(AboutUsActivity.class);
                    } else if (TextUtils.equals(content, getResources().getString(R.string.set_update_pwd))) {//修改密码
                        ARouter.getInstance().build("/home/modifyPasswordOneActivity")
                                .withString("mode", "modifyPassword")
                                .navigation(requireActivity());
                    } else if (StringUtils.equals(content, getResources().getString(R.string.set_safe_quit))) {//安全退出
                        // The logout result arrives with the LOGIN_OUT flag, and showResult then
                        // calls LoginMsgUtils.loginOut.
                        mPresenter.loginOut(URLs.LOGIN_OUT);
                    } else if (StringUtils.equals(content, getResources().getString(R.string.set_join))) {//项目加入码
                        // Reuses the cached invite-code dialog; without one, getProjectInfo is
                        // requested and showResult(Object) builds it.
                        if (dialog != null) {
                            dialog.show();
                        } else {
                            mPresenter.getProjectInfo();
                        }
                    }
                }
            });
        }
        popAssist.show(rightLinearLayout);
    }

    /**
     * Storage holds the real switch state and the row bean mirrors it. Turning the feature off
     * happens immediately, while turning it on needs confirmation. Each change posts event -1305
     * with the new boolean.
     */
    private void showYaoDailyDialogAction(int position, SettingBean settingBean) {
        if (Storage.getInstance().getRegisterDailyTips()) {
            Storage.getInstance().setRegisterDailyTips(false);
            settingBean.setOpenYao(false);
            settingAdapter.notifyItemChanged(position);
            ToastUtils.show("首页摇一摇写日报已关闭");
            EventBusUtils.post(-1305, false);
        } else {
            final PubDialog dialog = new PubDialog(requireActivity(), false);
            dialog.setTitle("提醒")
                    .setMessage("摇一摇写日报功能开启后在首页摇动手机可以跳转写日报,该功能存在电量损耗,请谨慎开启,开启后如不再使用请在此页面进行关闭")
                    .setConfirmCallback(() -> {
                        dialog.cancel();
                        settingBean.setOpenYao(true);
                        Storage.getInstance().setRegisterDailyTips(true);
                        settingAdapter.notifyItemChanged(position);
                        EventBusUtils.post(-1305, true);
                    })
                    .setCancelCallback(() -> {

                    });
            dialog.show();
        }
    }

    /**
     * Runs only after the calendar permission group is granted. The row's isHave is compared with
     * what the calendar actually holds. A row showing unsubscribed while the calendar already has
     * events is simply marked subscribed. A subscribed row deletes the events and is marked off
     * only on success. Otherwise the position is saved and the calendar is fetched, and the row is
     * updated later in showResult.
     */
    private void subscribeAction(boolean isHave, int position) {
        PermissionUtil.requestPermission(requireActivity(), "需要获取日历权限", () -> {
            try {
                boolean isHaveDaily = CalendarUtils.isHaveEvent(requireActivity());
                if (!isHave && isHaveDaily) {
                    ToastUtils.show("您已经订阅了!");
                    settingAdapter.getItem(position).setHave(true);
                } else if (isHave) {
                    boolean success = CalendarUtils.deleteEvent(requireActivity());
                    if (success) {
                        ToastUtils.show("取消订阅成功!");
                        settingAdapter.getItem(position).setHave(false);
                    }
                } else {
                    calendarPosition = position;
                    mPresenter.getWorkCalendar(URLs.GET_WORK_CALENDAR_URL);
                }
                // Redraws the row in every branch, including the pending fetch, where the row is
                // unchanged until the result arrives.
                settingAdapter.notifyItemChanged(position);
            } catch (Exception e) {
                ToastUtils.show("操作异常：" + e);
            }

        }, PermissionData.Group.CALENDAR);
    }

}
