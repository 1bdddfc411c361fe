/*
 * Shows a settings screen with the signed-in user's name, work number, rank or mobile number, role
 * and avatar, above a list of setting entries that depends on the user's role and project type.
 * Taps on the header rows, the list items and a right-hand popup menu open other screens or
 * dialogs, or call the presenter. The presenter answers through the two showResult overloads; the
 * two-argument one branches on a type string for uploads, profile updates, avatar data, logout,
 * the work calendar and the HRBP name. Shared fields link these asynchronous steps: employerId and
 * modifyHeadImage carry an avatar change through to the update request, calendarPosition remembers
 * which row to mark once the calendar arrives, and photoPath holds the image currently shown so
 * unchanged URLs are not reloaded. The header and list are rebuilt by init() from isStart and from
 * a matching event-bus event, and the avatar is reloaded on resume and whenever the fragment is
 * shown again.
 */
package com.obravik.home_module.ui.setting.view_klmy;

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
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.PersonnelRouterHelper;
import com.obravik.common_library.utils.StrUtil;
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
import com.obravik.home_module.ui.setting.view.MyAttentionActivity;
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

/**
 * 设置页面
 */
@Route(path = "/home/homeFragment/settingFragment/settingKlmyFragment")
public class SettingKlmyFragment extends BaseFragment<ISettingContract.Presenter> implements ISettingContract.View {
    /**
     * Tag for MLog output, taken from the runtime class name, so a subclass logs under its own
     * name.
     */
    private String TAG = getClass().getSimpleName();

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

    private SettingAdapter settingAdapter;

    private CommonBottomChooseDialog commonBottomChooseDialog;

    /**
     * onActivityResult handles a result only when it carries this request code.
     */
    private final static int REQUEST_CODE = 66;
    /**
     * URL or path of the avatar now shown. Fetched photo URLs are compared with it, so Glide
     * reloads only on a real change, and the preview on avatar tap opens this value.
     */
    private String photoPath;

    /**
     * Captured when the avatar is tapped and read by the upload callback; while it is empty, an
     * upload result sends no photo-update request.
     */
    private String employerId;
    /**
     * Set just before uploadPhoto and cleared by the type "1" result, so only an upload started
     * from handlePhoto leads to a profile photo update.
     */
    private boolean modifyHeadImage = false;

    /**
     * Read from the "showBackButton" argument in isStart; stays false when no arguments are given.
     */
    private boolean showBackButton;

    @Override
    public int bindLayout() {
        return R.layout.home_fragment_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        autoToolbar = (AutoToolbar)  contentView.findViewById(R.id.autoToolbar);
        rightLinearLayout = (LinearLayout) contentView.findViewById(R.id.rightLinearLayout);
        headImageView = (ImageView) contentView.findViewById(R.id.headImageView);
        nickNameTextView = (TextView) contentView.findViewById(R.id.nickNameTextView);
        userRankTextView = (TextView) contentView.findViewById(R.id.userRankTextView);
        roleTextView = (TextView) contentView.findViewById(R.id.roleTextView);
        jobLevelSortTextView = (TextView) contentView.findViewById(R.id.jobLevelSortTextView);
        jobLevelSortFrameLayout = (FrameLayout) contentView.findViewById(R.id.jobLevelSortFrameLayout);
        followLinearLayout = (LinearLayout) contentView.findViewById(R.id.followLinearLayout);
        collectorLinearLayout = (LinearLayout) contentView.findViewById(R.id.collectorLinearLayout);
        // The favourites row starts hidden, though initEvent still attaches its click listener.
        collectorLinearLayout.setVisibility(View.GONE);
        carLinearLayout = (LinearLayout) contentView.findViewById(R.id.carLinearLayout);
        facilityLinearLayout = (LinearLayout) contentView.findViewById(R.id.facilityLinearLayout);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);

        settingAdapter = new SettingAdapter();
        recyclerView.setAdapter(settingAdapter);

        // Must run after every view and settingAdapter above are assigned, because it attaches
        // listeners to each of them.
        initEvent();

        // The guard prevents a second registration if the view is built again; the matching
        // unregister is in onDestroy, so the subscription follows the fragment rather than its
        // view.
        if(!EventBusUtils.isRegister(this)) {
            EventBusUtils.register(this);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void isStart() {
        // Arguments are read again on every start, so a changed bundle takes effect before init
        // rebuilds the screen.
        Bundle arguments = getArguments();
        if(arguments != null) {
            showBackButton = arguments.getBoolean("showBackButton");
        }

        autoToolbar.setLeftImgIsShow(showBackButton);

        init();
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply with this request code and a non-null intent is used. Its
        // "outputList" extra is cast to a list of paths, and only the first path is processed.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE && null != data) {
            List<String> photoList = (List<String>) data.getSerializableExtra("outputList");
            if (CollectionUtils.isEmpty(photoList)) {
                return;
            }
            handlePhoto(photoList.get(0));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters only when registered, matching the guarded registration in initView.
        if (EventBusUtils.isRegister(this)) {
            EventBusUtils.unregister(this);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the avatar each time the fragment switches from hidden to shown.
        if (!isHidden()){
            refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes whenever the fragment is not hidden. A hidden fragment is refreshed only if
        // isVisible still reports true.
        if (!isHidden()||isVisible())
            refreshData();

    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(AnyEventType event) {
        // Runs on the main thread, so init can touch views. A null event or any code other than
        // -888 is ignored; that code rebuilds the header and the list.
        if (event == null) return;
        if(event.getEventCode() == -888){
            init();
        }

    }

    /**
     * 跳转其他列表界面
     *
     * @param type 1=关注,2=车辆管理,3=设备管理,4=收藏
     */
    private void goOtherFunction(int type) {
        // A tap too soon after the previous one is dropped. When the stored project flag equals
        // "-1", a toast says there is no project and nothing opens.
        if (!NoDoubleClickUtils.isNotDoubleClick()) return;
        if(StringUtils.equals(Storage.getInstance().getIsProject(),"-1")){
            ToastUtils.show("暂无项目,请联系管理员");
            return;
        }
        // A type outside 1 to 4 passes both checks and then does nothing.
        if (type == 1) {
            readyGo(MyAttentionActivity.class);
        } else if (type == 2) {
            ARouter.getInstance().build("/contacts/carManagerActivity")
                    .navigation(requireActivity());
        } else if (type == 3) {
            ARouter.getInstance().build("/home/facilityManageActivity")
                    .navigation(requireActivity());
        }else if (type == 4){
            readyGo(CollectActivity.class);
        }
    }

    private void init() {
        // personnelRouterHelper is assigned only here. loadNetHeadImage and the upload result both
        // call isDirectlyProject on it, so they rely on init having run first.
        personnelRouterHelper = new PersonnelRouterHelper();
        LoginBean loginInfo = Storage.getInstance().getLoginInfo();
        List<SettingBean> listData = new ArrayList<>();
        // Without login info the header is left as it was, and the list holds only the
        // code-download entry.
        if (loginInfo != null) {
            // Users with role code "10002" lose the facility row and the team entry. All others
            // get the facility row and the team entry first. Both get driver manager when the
            // project is direct. Example: a non-"10002" user on a direct project gets [my team,
            // driver manager, code download].
            if (PermissionCodeUtils.checkRoleCode("10002")) {
                facilityLinearLayout.setVisibility(View.GONE);
                if (personnelRouterHelper.isDirectlyProject()) {
                    listData.add(new SettingBean(getString(R.string.set_driver_manager), R.mipmap.home_icon_setting_driver_manager));
                }
            } else {
                facilityLinearLayout.setVisibility(View.VISIBLE);
                listData.add(new SettingBean(getString(R.string.set_my_team), R.mipmap.home_icon_setting_car_manager));
                if (personnelRouterHelper.isDirectlyProject()) {
                    listData.add(new SettingBean(getString(R.string.set_driver_manager), R.mipmap.home_icon_setting_driver_manager));
                }
            }

            // Builds the name from employer name and nickname through StrUtil.getDefaultValue,
            // then appends a non-empty work number in parentheses; work number 1024 gives
            // "Name(1024)".
            StringBuilder nickNameBuilder = new StringBuilder(
                    StrUtil.getDefaultValue(loginInfo.getEmployerName(), loginInfo.getNickName()));
            if (!TextUtils.isEmpty(loginInfo.getWorkNo())) {
                nickNameBuilder.append("(")
                        .append(loginInfo.getWorkNo())
                        .append(")");
            }
            nickNameTextView.setText(nickNameBuilder.toString());
            // The rank line's visibility follows the text it shows. Its text is the mobile number
            // without a job level and the user rank with one.
            if (TextUtils.isEmpty(loginInfo.getJobLevelSort())) {
                jobLevelSortFrameLayout.setVisibility(View.GONE);

                userRankTextView.setVisibility(TextUtils.isEmpty(loginInfo.getMobileNo()) ? View.GONE : View.VISIBLE);
                userRankTextView.setText(StrUtil.getDefaultValue(loginInfo.getMobileNo()));
            } else {
                jobLevelSortFrameLayout.setVisibility(View.VISIBLE);
                jobLevelSortTextView.setText("职级: " + StrUtil.getDefaultValue(loginInfo.getJobLevelSort()));

                // This branch also shows the user rank and requests the HRBP name. The reply then
                // inserts or updates the HRBP row at the top of the list, so that row appears only
                // for users with a job level.
                userRankTextView.setVisibility(TextUtils.isEmpty(loginInfo.getUserRank()) ? View.GONE : View.VISIBLE);
                userRankTextView.setText(StrUtil.getDefaultValue(loginInfo.getUserRank()));

                //获取HRBP接口
                mPresenter.getHRBPName(URLs.GET_HRBP_NAME_URL);
            }
            roleTextView.setText(StrUtil.getDefaultValue(loginInfo.getRoleName()));
            // The role view is hidden when the role is empty. It is also the view whose repeated
            // taps open the network test page, so that shortcut needs a non-empty role.
            roleTextView.setVisibility(TextUtils.isEmpty(loginInfo.getRoleName()) ? View.GONE : View.VISIBLE);
        }


        // The code-download entry is added last, whether or not login info exists.
        listData.add(new SettingBean(getString(R.string.set_code_download), R.mipmap.home_icon_setting_car_down));

        MLog.e(TAG, "获取日报提醒开始");
        MLog.e(TAG, "获取日报提醒结束");

        // setNewData replaces the whole list, which removes any HRBP row added earlier until a new
        // HRBP reply adds it back.
        settingAdapter.setNewData(listData);
    }

    private void initEvent() {
        // Each header row uses NoDoubleClickListener; goOtherFunction applies its own double-click
        // check on top of it.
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
        //我的关注
        followLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                goOtherFunction(1);
            }
        });
        //我的收藏
        collectorLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                goOtherFunction(4);
            }
        });
        //车辆管理
        carLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                goOtherFunction(2);
            }
        });
        //设备管理
        facilityLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                goOtherFunction(3);
            }
        });

        // Items are matched by title against string resources, so a title must equal its resource
        // exactly. Feedback, service, code download, scan login, daily and shake-daily skip the
        // project check; every other title is blocked when no project is assigned.
        settingAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!NoDoubleClickUtils.isNotDoubleClick()) return;
            SettingBean settingBean = settingAdapter.getItem(position);
            // A null item gives an empty title. It falls through to the project check and matches
            // no branch.
            String title = settingBean != null ? settingBean.getTitle() : "";
            if (TextUtils.equals(title, getString(R.string.set_feedback))) {
                // Opens the feedback web page in the shared web activity, with a URL built from
                // the public base path.
                String toUrl = UrlPath.getInstance().getPublicUrl("/h5/setting-moduleDist/#/feed-back");
                ARouter.getInstance().build("/common/baseWebActivity")
                        .withString("toUrl", toUrl)
                        .navigation(requireActivity());
            } else if (TextUtils.equals(title, getString(R.string.set_service))) {
                readyGo(ClientServiceActivity.class);
            } else if (TextUtils.equals(title, getString(R.string.set_code_download))) {
                List<LocalMedia> medias = new ArrayList<>();
                // The QR dialog is given a one-item list holding a local image resource and opens
                // it at index 0.
                medias.add(new LocalMedia(R.mipmap.qr_icon, "", "", ""));
                CommonImageDialog dialog = new CommonImageDialog(requireActivity(),medias,0,false);
                dialog.show();
            } else if (TextUtils.equals("扫码登录", title)) {
                HomeUtils.goSaoYiSao(requireActivity());
            } else if (TextUtils.equals(getString(R.string.set_daily), title)) {
                // The row's isHave flag is the current subscription state and picks between
                // subscribing and cancelling.
                showDailyDialogAction(settingBean.isHave(), position);
            }else if(TextUtils.equals(getString(R.string.home_yao_write_daily),title)){
                showYaoDailyDialogAction(position,settingBean);
            } else {
                if(StringUtils.equals(Storage.getInstance().getIsProject(),"-1")){
                    ToastUtils.show("暂无项目,请联系管理员");
                    return;
                }
                if (TextUtils.equals(title, getString(R.string.set_my_team))) {
                    readyGo(CarTeamActivity.class);
                } else if (TextUtils.equals(title, getString(R.string.set_driver_manager))) {
                    ARouter.getInstance().build("/home/driverManagerActivity")
                            .navigation(requireActivity());
                } else if (TextUtils.equals(title, getString(R.string.set_electron_rail))) {
                    readyGo(EnclosureManageActivity.class);
                } else if (TextUtils.equals(title, getString(R.string.set_user_account))) {
                    ToastUtils.show("暂不开放");
                } else if (TextUtils.equals(title, getString(R.string.set_service_use))) {
                    readyGo(RepairUseActivity.class);
                } else if (TextUtils.equals(title, getString(R.string.set_face_capture))) {
                    ARouter.getInstance().build("/common/faceCaptureActivity").navigation(requireActivity());
                }
            }
        });

        //连续点击进入网络测试页面
        findViewById(R.id.roleTextView).setOnClickListener(v -> {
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

    /**
     * 弹出框日报选择是否订阅
     */
    private void showDailyDialogAction(boolean have, int position) {
        // The confirm callback closes the dialog before starting subscribeAction. The cancel
        // callback is empty.
        PubDialog dialog = new PubDialog(requireActivity(), false);
        dialog.setTitle("订阅提醒")
                .setMessage(have ? "您确定要取消订阅吗?" : "您确定要订阅吗?")
                .setConfirmCallback(() -> {
                    dialog.cancel();
                    subscribeAction(have, position);
                })
                .setCancelCallback(() -> {
                });
        dialog.show();
    }
    /**
     * 弹出框遥一摇写日报是否订阅
     */
    private void showYaoDailyDialogAction(int position,SettingBean settingBean) {
        // Turning the feature off needs no confirmation; turning it on needs the warning dialog to
        // be confirmed. Both paths update storage, the row and the adapter, then post event -1305
        // with the new flag so other subscribers can react.
        if(Storage.getInstance().getRegisterDailyTips()){
            Storage.getInstance().setRegisterDailyTips(false);
            settingBean.setOpenYao(false);
            settingAdapter.notifyItemChanged(position);
            ToastUtils.show("首页摇一摇写日报已关闭");
            EventBusUtils.post(-1305, Boolean.FALSE);
        }else{
            PubDialog dialog = new PubDialog(requireActivity(), false);
            dialog.setTitle("提醒")
                    .setMessage("摇一摇写日报功能开启后在首页摇动手机可以跳转写日报,该功能存在电量损耗,请谨慎开启,开启后如不再使用请在此页面进行关闭")
                    .setConfirmCallback(() -> {
                        dialog.cancel();
                        settingBean.setOpenYao(true);
                        Storage.getInstance().setRegisterDailyTips(true);
                        settingAdapter.notifyItemChanged(position);
                        EventBusUtils.post(-1305, Boolean.TRUE);
                    })
                    .setCancelCallback(() -> {
                    });
            dialog.show();
        }
    }


    private SettingPopUtils<String> popAssist;
    private List<String> listAssist;

    private void showRightPop(View v) {
        // The popup and its item list are built once, on first show. A later change to
        // hasApplyFlag is not reflected until the fragment is created again.
        if (popAssist == null) {
            //辅助功能
            listAssist = new ArrayList<>();
            listAssist.add(getResources().getString(R.string.set_clean_cache));
            listAssist.add(getResources().getString(R.string.set_about_me));
            listAssist.add(getResources().getString(R.string.set_update_pwd));
            // The join entry is listed only when the "Const" preference file stores "1" under
            // hasApplyFlag.
            if (TextUtils.equals(SPUtils.getInstance("Const").getString("hasApplyFlag"), "1")
                    )
                listAssist.add(getResources().getString(R.string.set_join));
            listAssist.add(getResources().getString(R.string.set_safe_quit));
            popAssist = new SettingPopUtils<>(requireActivity(), listAssist);
            popAssist.setOnItemClickListener((position) -> {
                if (!NoDoubleClickUtils.isNotDoubleClick()) return;
                // The tapped entry is found by position in listAssist and then matched by text
                // against the string resources.
                String s = listAssist.get(position);
                if (TextUtils.equals(s, getResources().getString(R.string.set_clean_cache))) {
                    // Deletes the htmlCache directory under the app files directory on a
                    // background thread, so file I/O stays off the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String path = Utils.getApp().getFilesDir() + File.separator + "htmlCache";
                            if (FileUtils.isDir(path)) {
                                FileUtils.delete(path);
                            }

                        }
                    }).start();
                    // These three keys are removed from the default preferences synchronously,
                    // before the loading dialog appears.
                    SPUtils.getInstance().remove("onBusinessTripApproval");
                    SPUtils.getInstance().remove("workOvertimeOneApproval");
                    SPUtils.getInstance().remove("clockinApplyForApproval");

                    // The loading dialog always stays 1.5 seconds and closes on that fixed delay,
                    // whether or not the delete thread has finished.
                    LoadingDialog dialog = getDialog("缓存清理");
                    dialog.show();
                    new Handler().postDelayed(() -> {
                        dialog.dismiss();
                        ToastUtils.show("清理完成!");
                    }, 1500);
                } else if (TextUtils.equals(s, getResources().getString(R.string.set_about_me))) {
                    readyGo(AboutUsActivity.class);
                } else if (TextUtils.equals(s, getResources().getString(R.string.set_update_pwd))) {
                    ARouter.getInstance().build("/home/modifyPasswordOneActivity")
                            .withString("mode", "modifyPassword").navigation(requireActivity());
                } else if (StringUtils.equals(s, getResources().getString(R.string.set_safe_quit))) {
                    // When the logout request succeeds, showResult with type LOGIN_OUT calls
                    // LoginMsgUtils.loginOut.
                    mPresenter.loginOut(URLs.LOGIN_OUT);
                } else if (StringUtils.equals(s, getResources().getString(R.string.set_join))) {
                    // The join-code dialog is created in showResult(Object) and then reused, so
                    // project info is requested only until the first reply arrives.
                    if (dialog != null) {
                        dialog.show();
                    } else {
                        mPresenter.getProjectInfo();
                    }
                }
            });
        }
        popAssist.show(v);
    }

    private PersonnelRouterHelper personnelRouterHelper;

    private void headImageViewOnClick() {
        if (!NoDoubleClickUtils.isNotDoubleClick()) return;

        // Requires stored login info; getLoginInfo returning null here would throw before the
        // preview opens.
        employerId = Storage.getInstance().getLoginInfo().getEmployerId();
        HomeUtils.previewImage(requireActivity(), photoPath);
    }

    /**
     * 处理图片
     */
    private void handlePhoto(String filePath) {
        // An empty path shows a toast and stops before any compression.
        if (StringUtils.isEmpty(filePath)) {
            ToastUtils.show("图片地址为空!");
            return;
        }

        LoadingDialog dialog = getDialog(getString(R.string.dialog_compress));
        dialog.show();
        // The single-file success path turns the compressed file into a multipart part, marks the
        // upload as an avatar change and sends it. The list path hands the list to
        // LuBanCompressHelper with this callback.
        LuBanUtils.getInstance().compress(requireActivity(), filePath, 200, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(List list) {
                LuBanCompressHelper.compressList(this, list);
            }

            @Override
            public void onSuccess(File file) {
                getDialog().dismiss();
                MultipartBody.Part part = FileUtil.file2Part(file);
                modifyHeadImage = true;
                mPresenter.uploadPhoto(part);
            }

            @Override
            public void onError(Throwable e) {
                // A compression failure closes the loading dialog and shows the compression error
                // message.
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }
        });
    }

    @Override
    public ISettingContract.Presenter initPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showResult(Object result) {
        // An empty result is ignored. Otherwise the result is cast to ProInfo, and the new dialog
        // is stored in the dialog field so later join taps reuse it.
        if (!ObjectUtils.isEmpty(result)) {
            ProInfo info = (ProInfo) result;
            dialog = new PubDialog(requireActivity(), false);

            // Share text adds a label before the invite code; code ABC gives "项目加入码：ABC". The
            // dialog message shows just the code, or nothing when it is empty.
            String pasteMsg = "项目加入码：" + StrUtil.getDefaultValue(info.getProjectInviteCode());
            dialog.setTitle("项目加入码")
                    .setMessage(StringUtils.isEmpty(info.getProjectInviteCode()) ? "" : info.getProjectInviteCode())
                    .setConfirm("分享")
                    .setConfirmCallback(() -> {
                        new ShareDialog(requireActivity(), pasteMsg, pasteMsg).show();
                        dialog.cancel();
                    })
                    .setCancelCallback(() -> {
                    });
            dialog.show();
        }
    }

    @Override
    public void showResult(Object result, String type) {
        //反馈类型
        if (TextUtils.equals("2", type)) {
            // Type "2" carries the feedback types. An empty list shows a toast, otherwise the list
            // is passed as a Serializable to the feedback dialog activity.
            List data = (List) result;
            if (CollectionUtils.isEmpty(data)) {
                ToastUtils.show("反馈类型为空,请联系管理员");
                return;
            }
            ARouter.getInstance().build("/home/feedbackDialogActivity")
                    .withSerializable("data", (Serializable) data)
                    .navigation(requireActivity());
        } else if (TextUtils.equals("1", type)) {
            //图片上传接口回调
            if(result == null){
                return;
            }
            // Type "1" is the upload reply. Only its first entry is used, and only while
            // modifyHeadImage is set.
            List<UploadBean> uploadList = (List<UploadBean>) result;
            if (CollectionUtils.isEmpty(uploadList)) {
                return;
            }
            UploadBean uploadBean = uploadList.get(0);
            if (modifyHeadImage) {
                modifyHeadImage = false;
                String uri = uploadBean.getUrl();
                if (!TextUtils.isEmpty(uri) && !TextUtils.isEmpty(employerId)) {
                    // A direct project updates the profile by "id"; any other project edits the
                    // employee photo by "empId". Both replies trigger a forced avatar reload.
                    if (personnelRouterHelper.isDirectlyProject()) {
                        Map<String, String> query = new HashMap<>();
                        query.put("id", StrUtil.getDefaultValue(employerId));
                        query.put("photoUrl", uri);
                        mPresenter.postProfileUpdate(query, "postProfileUpdate");
                    } else {
                        Map<String, String> query2 = new HashMap<>();
                        query2.put("empId", StrUtil.getDefaultValue(employerId));
                        query2.put("photoUrl", uri);
                        mPresenter.editEmpPhoto(query2, URLs.EDIT_EMP_PHOTO_URL);
                    }
                }
            }
        } else if (TextUtils.equals(type, "postProfileUpdate")) {
            loadNetHeadImage(true);
        } else if (TextUtils.equals(type, "getPersonCard") && result instanceof PersonCardBean) {
            PersonCardBean.Person person = ((PersonCardBean) result).getPerson();
            if (person != null) {
                String photoUrl = person.getPhotoUrl();
                // The fetched URL is stored even when it is empty or unchanged. The view is
                // reloaded only for a non-empty URL that differs from photoPath.
                Storage.getInstance().setHeadImage(photoUrl);
                if (!TextUtils.equals(photoUrl, photoPath) && !TextUtils.isEmpty(photoUrl)) {
                    photoPath = photoUrl;
                    GlideUtils.getInstance().loadImage(requireActivity(), headImageView, photoPath, R.mipmap.common_bg_person_default);
                }
            }
        } else if (TextUtils.equals(type, URLs.USER_INFO) && result instanceof LoginBean) {
            LoginBean r = (LoginBean) result;
            String photoUrl = r.getPhotoUrl();
            // Same rule as the person card: reload only for a non-empty URL that differs from the
            // one shown.
            if (!TextUtils.equals(photoUrl, photoPath) && !TextUtils.isEmpty(photoUrl)) {
                photoPath = photoUrl;
                GlideUtils.getInstance().loadImage(requireActivity(), headImageView, photoPath, R.mipmap.common_bg_person_default);
            }
        } else if (TextUtils.equals(type, URLs.EDIT_EMP_PHOTO_URL)) {
            loadNetHeadImage(true);
        } else if (TextUtils.equals(type, URLs.LOGIN_OUT)) {
            LoginMsgUtils.loginOut(requireActivity());
        } else if (TextUtils.equals(type, URLs.GET_WORK_CALENDAR_URL) && result instanceof GetWorkCalendarBean) {
            // An empty calendar list ends the branch with no toast. When calendar insertion
            // succeeds, the version is stored and the row at calendarPosition is marked
            // subscribed.
            GetWorkCalendarBean calendarBean = (GetWorkCalendarBean) result;
            List<String> workCalendarList = calendarBean.getWorkCalendarList();
            if (CollectionUtils.isNotEmpty(workCalendarList)) {
                if (CalendarUtils.insertEvent(Utils.getApp(), workCalendarList)) {
                    Storage.getInstance().setWorkCalendarVersion(calendarBean.getWorkCalendarVersion());
                    ToastUtils.show("订阅成功!");
                    //位置超出列表范围时不更新
                    int size = CollectionUtils.size(settingAdapter.getData());
                    if (size > calendarPosition) {
                        SettingBean settingBean = settingAdapter.getItem(calendarPosition);
                        settingBean.setHave(true);
                        settingAdapter.notifyItemChanged(calendarPosition);
                    }
                } else {
                    ToastUtils.show("订阅失败!");
                }
            }
        } else if (TextUtils.equals(type, URLs.GET_HRBP_NAME_URL) && result instanceof HrBPNameBean){
            // An empty name, or an empty list, changes nothing. The HRBP row is found by title; if
            // none exists, a new row is inserted at index 0 and the list is scrolled to the top,
            // otherwise only the existing row's right-hand text changes.
            String hrbpName = ((HrBPNameBean) result).getHRBPName();
            if(TextUtils.isEmpty(hrbpName)){
                return;
            }
            if(settingAdapter == null || CollectionUtils.isEmpty(settingAdapter.getData())){
                return;
            }
            int hrbpPosition = -1;
            int itemCount = settingAdapter.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                SettingBean item = settingAdapter.getItem(i);
                if(item != null && TextUtils.equals(item.getTitle(), StringUtils.getString(R.string.set_hrbp))){
                    hrbpPosition = i;
                    break;
                }
            }
            if(hrbpPosition == -1){
                SettingBean hrbpBean = new SettingBean(getString(R.string.set_hrbp), R.mipmap.home_icon_setting_hrbp, 77);
                hrbpBean.setRightText(hrbpName);
                settingAdapter.addData(0,hrbpBean);
                recyclerView.scrollTo(0,0);
            }else{
                SettingBean item = settingAdapter.getItem(hrbpPosition);
                item.setRightText(hrbpName);
                settingAdapter.notifyItemChanged(hrbpPosition);
            }
        }
    }

    //连续点击8次进入网络测试页面
    private int continuousTitle = 0;

    /**
     * 日报订阅项在列表中的位置
     */
    private int calendarPosition;

    /**
     * 操作日报订阅
     */
    private void subscribeAction(boolean have, final int position) {
        // Runs only after the calendar permission is granted. If events already exist while the
        // row shows unsubscribed, the row is just marked subscribed. A subscribed row deletes the
        // events and clears its flag only when deletion succeeds. Otherwise the position is saved
        // and the calendar is fetched, and showResult marks the row later.
        PermissionUtil.requestPermission(requireActivity(), "需要获取日历权限", () -> {
            try {
                boolean hasHaveEvent = CalendarUtils.isHaveEvent(requireActivity());
                if (!have && hasHaveEvent) {
                    ToastUtils.show("您已经订阅了!");
                    SettingBean settingBean = settingAdapter.getItem(position);
                    Objects.requireNonNull(settingBean).setHave(true);
                } else if (have) {
                    boolean deleteEvent = CalendarUtils.deleteEvent(requireActivity());
                    if (deleteEvent) {
                        ToastUtils.show("取消订阅成功!");
                        SettingBean settingBean = settingAdapter.getItem(position);
                        Objects.requireNonNull(settingBean).setHave(false);
                    }
                } else {
                    //网络获取
                    calendarPosition = position;
                    mPresenter.getWorkCalendar(URLs.GET_WORK_CALENDAR_URL);
                }
                // Runs on every branch, including the fetch branch, where the row has not changed
                // yet.
                settingAdapter.notifyItemChanged(position);
            } catch (Exception e) {
                // Any exception in the calendar steps is shown as a toast that includes the
                // exception text.
                ToastUtils.show("操作异常：" + e);
            }
        }, PermissionData.Group.CALENDAR);
    }

    /**
     * 头像获取
     */
    private void loadNetHeadImage(boolean forcedRefresh) {
        // The cached URL for the project type is shown at once while the presenter fetches a fresh
        // one. The reply replaces the image only when its URL differs. forcedRefresh is passed to
        // the presenter unchanged.
        if (personnelRouterHelper.isDirectlyProject()) {
            photoPath = Storage.getInstance().getHeadImage();
            mPresenter.getPersonCard("getPersonCard", forcedRefresh);
        } else {
            photoPath = Storage.getInstance().getLoginInfo().getPhotoUrl();
            mPresenter.getUserInfo(URLs.USER_INFO, forcedRefresh);
        }
        GlideUtils.getInstance().loadImage(requireActivity(), headImageView, photoPath, R.mipmap.common_bg_person_default);
    }

    /**
     * Join-code dialog; null until the first project info reply creates it.
     */
    private PubDialog dialog;

    private void refreshData() {
        // Refreshes on resume or when shown again use a non-forced load, while profile updates
        // force one.
        loadNetHeadImage(false);
    }

}
