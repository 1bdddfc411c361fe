/*
 * Shows one asset inventory plan: a header with the plan's counts and state, a paged and
 * filterable asset list, a per-asset check dialog with photos, linking or unlinking a vehicle, and
 * ending the whole plan. Each request goes to the presenter as a parameter map plus a tag string,
 * and the answer comes back through showResult, which branches on that same tag. The open check
 * dialog and the photoTag flag are shared state, so photos taken, picked or uploaded later land in
 * the right list of the right dialog. planId is injected in findView and is sent with the detail,
 * list, filter and finish requests.
 */
package com.obravik.message_module.ui.assetInventory.view;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.ui.base.BaseLoadDataActivity;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.Permission2MessageUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.FilletRelativeLayout;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.dialog.BottomChooseDialogs;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownMultPopWindow;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.assetInventory.adapters.AssetInventoryAdapter;
import com.obravik.message_module.ui.assetInventory.dialog.AssetInventoryDialog;
import com.obravik.message_module.ui.assetInventory.presenter.AssetInventoryPresenter;
import com.obravik.message_module.ui.assetInventory.presenter.IAssetInventoryContract;
import com.obravik.message_module.ui.assetInventory.utils.AssetInventoryUtils;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.message.assetinventory.AssetInventoryBean;
import com.obravik.network_library.model.message.assetinventory.GetPlanDetailBean;
import com.obravik.network_library.model.message.assetinventory.GetTypesAndStatusBean;
import com.obravik.network_library.model.message.assetinventory.GetTypesAndStatusItemBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

@Route(path = "/message/assetInventoryActivity")
public class AssetInventoryActivity extends BaseLoadDataActivity<IAssetInventoryContract.Presenter> implements IAssetInventoryContract.View {
    /**
     * Filled by ARouter from the route extra "id", but only once inject has run in findView, so it
     * is null before that.
     */
    @Autowired(name = "id")
    public String planId;// 盘点id


    private TextView     titleTextView;
    private FilletRelativeLayout handleBackgroundLayout;
    private TextView     handleTypeTextView;
    private TextView     exTextView;
    private ImageView    exImageView;
    private ConstraintLayout exConstraintLayout;
    private TextView     oneTextView;
    private TextView     twoTextView;
    private TextView     contentTextView;
    private TextView     unFinishTextView;
    private TextView     finishTextView;
    private TextView     winTextView;
    private TextView     loseTextView;
    private CommonSearchBar commonSearchBar;
    private TextView        submitTextView;

    private CommonPullDownMultPopWindow commonPullDownMultPopWindow;

    /**
     * Log tag, used to log each chosen filter condition.
     */
    private String TAG = this.getClass().getSimpleName();

    /**
     * Whether the extra header section is expanded; starts collapsed and is flipped by the expand
     * bar.
     */
    private boolean isEx = false;
    /**
     * Set from the plan detail's isShowButton flag and drives whether the end-inventory button is
     * shown.
     */
    private boolean doSomething;// 是否能操作盘点

    /**
     * Empty or null means no status filter, because getData only sends a non-empty status.
     */
    private String       status;// 筛选的状态
    /**
     * Cleared and refilled on every filter change; an empty list leaves assetTypes out of the list
     * request.
     */
    private List<String> assetTypes = new ArrayList<>();// 资产类型


    /**
     * Holds the last opened check dialog so that camera results and upload replies, which arrive
     * through other callbacks, can add photos to it.
     */
    private AssetInventoryDialog assetInventoryDialog;// 盘点对话框

    /**
     * Request code for the camera screen; onActivityResult accepts it only together with result
     * code 1.
     */
    private int     PHOTO_TAG = 90;


    /**
     * Chooses which photo list of the dialog gets the next image: true for
     * selectList/adapterPhoto, false for selectLists/adapterPhotos. It is set just before the
     * choose dialog opens.
     */
    private boolean photoTag = false;

    @Override
    public IAssetInventoryContract.Presenter initPresenter() {
        return new AssetInventoryPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_ac_asset_inventory;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.autoToolbar);
    }

    @Override
    public void findView() {
        super.findView();
        // 注入框架
        ARouter.getInstance().inject(this);

        titleTextView = findViewById(R.id.titleTextView);
        handleBackgroundLayout = findViewById(R.id.handleBackgroundLayout);
        handleTypeTextView = findViewById(R.id.handleTypeTextView);
        exTextView = findViewById(R.id.exTextView);
        exImageView = findViewById(R.id.exImageView);
        exConstraintLayout = findViewById(R.id.exConstraintLayout);
        oneTextView = findViewById(R.id.oneTextView);
        twoTextView = findViewById(R.id.twoTextView);
        contentTextView = findViewById(R.id.contentTextView);
        unFinishTextView = findViewById(R.id.unFinishTextView);
        finishTextView = findViewById(R.id.finishTextView);
        winTextView = findViewById(R.id.winTextView);
        loseTextView = findViewById(R.id.loseTextView);
        commonSearchBar = findViewById(R.id.commonSearchBar);
        submitTextView = findViewById(R.id.submitTextView);
    }

    @Override
    public void initEvent() {
        super.initEvent();

        findViewById(R.id.exLinearLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Toggles one flag and derives the section visibility, the label text and the
                // arrow icon from it, so all three stay in step.
                isEx = !isEx;
                exConstraintLayout.setVisibility(isEx?View.VISIBLE:View.GONE);
                exTextView.setText(isEx?"收起":"展开");
                exImageView.setBackgroundResource(isEx?R.mipmap.icon_up3:R.mipmap.icon_down3);
            }
        });

        submitTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Only shows a confirmation; the finish request is sent from endDialog after its
                // countdown.
                endDialog(); // 结束盘点
            }
        });
    }


    @Override
    public MyBaseQuickAdapter createAdapter() {
        // The item click opens the check dialog, and the child click on doFrameLayout links or
        // unlinks a vehicle.
        AssetInventoryAdapter adapter = new AssetInventoryAdapter();

        adapter.setOnItemClickListener((ad, view, position) -> {
            AssetInventoryBean assetInventoryBean = adapter.getItem(position);

            // Drops rapid repeat taps and rows with no backing item.
            if (!NoDoubleClickUtils.isNotDoubleClick() || assetInventoryBean == null) {
                return;
            }

            assetInventoryBean.getIsCheck();
            assetInventoryBean.getCheckType();

            // An asset marked isJoin "1" must be linked to a vehicle before it can be checked, so
            // the dialog is not opened.
            if (TextUtils.equals(assetInventoryBean.getIsJoin(),"1")){
                ToastUtils.show("请关联后再进行盘点操作！");
                return;
            }

            // The new dialog replaces the field, so later photo results always go to the most
            // recently opened dialog.
            assetInventoryDialog = new AssetInventoryDialog(this,assetInventoryBean);
            assetInventoryDialog.show();

            assetInventoryDialog.setConfirmPhotoCallback(new AssetInventoryDialog.AssetInventoryDialogCallback() {
                @Override
                public void onConfirmPhotoListener() {
                    // The single-photo list is targeted, then the camera/gallery choice opens; the
                    // image comes back through onActivityResult or an upload reply.
                    photoTag = true;
                    BottomChooseDialogs();
                }

                @Override
                public void onConfirmPhotosListener() {
                    // The other photo list is targeted by clearing the flag before the same
                    // chooser opens.
                    photoTag = false;
                    BottomChooseDialogs();
                }

                @Override
                public void onSubmitListener(String checkType,String assetSaveAdd,String assetChekNum,String vehUrl,String registration) {
                    // The row id is combined with the dialog's values into one check request; its
                    // reply, tagged "check", closes the dialog and reloads.
                    Map<String, Object> map = new HashMap<>();
                    map.put("id",assetInventoryBean.getId());
                    map.put("checkType",checkType);// 盘点类型
                    map.put("assetSaveAdd",assetSaveAdd);// 存放地详细地址
                    // An empty count is sent as "0", so "" becomes "0" while "3" goes through
                    // unchanged.
                    map.put("assetChekNum",StringUtils.isEmpty(assetChekNum)?"0":assetChekNum);//盘点录入的待检资产的数量
                    map.put("vehUrl",vehUrl);// 车辆位置
                    map.put("registration",registration);//上牌登记地
                    mPresenter.check(map,"check");
                }
            });


        });

        adapter.setOnItemChildClickListener((a, view, position) -> {
            AssetInventoryBean item = adapter.getItem(position);
            if (!NoDoubleClickUtils.isNotDoubleClick() || item == null) {
                return;
            }
            // Only doFrameLayout reacts; when neither isJoin nor isCurrentJoin is "1" the tap does
            // nothing.
            if (view.getId() == R.id.doFrameLayout) {
                if (TextUtils.equals(item.getIsJoin(),"1")){
                    // Opens the vehicle linking screen with the plan id and the whole row; request
                    // code 136 makes onActivityResult reload when it returns RESULT_OK.
                    ARouter.getInstance().build("/message/associatedCarActivity")
                            .withString("planId", item.getPlanId())
                            .withSerializable("Object", item)
                            .navigation(this,136);
                }else if(TextUtils.equals(item.getIsCurrentJoin(),"1")){
                    // Unlinking sends the row id as detailId; the "cancelAssociateVeh" reply shows
                    // a toast and reloads header and list.
                    Map<String, Object> map = new HashMap<>();
                    map.put("detailId",item.getId());
                    mPresenter.cancelAssociateVeh(map, "cancelAssociateVeh");// 取消关联车辆
                }
            }
        });

        return adapter;
    }

    @Override
    public CommonSearchBar createCommonSearchBar() {
        // These create methods give the base list screen the widgets from this layout that it
        // drives.
        return (CommonSearchBar) findViewById(R.id.commonSearchBar);
    }

    @Override
    public FilterLayout createFilterLayout() {
        return (FilterLayout) findViewById(R.id.filterLayout);
    }

    @Override
    public RecyclerView createRecyclerView() {
        return (RecyclerView) findViewById(R.id.recyclerView);
    }

    @Override
    public MySwipeRefreshLayout createMySwipeRefreshLayout() {
        return (MySwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
    }

    @Override
    public boolean createTopMargin() {
        return true;
    }

    @Override
    public void getData(boolean isShow) {
        // Builds one list page request; the base class supplies keyWords, current and rowCount,
        // and each filter key is added only when it has a value.
        Map<String, Object> map = new HashMap<>();
        map.put("planId",planId);// 计划id
        if (!TextUtils.isEmpty(keyWords)) {
            map.put("assetNo", keyWords);//资产编号
        }
        if (!TextUtils.isEmpty(status)){
            map.put("status",status);// 状态
        }
        if (CollectionUtils.isNotEmpty(assetTypes)){
            map.put("assetTypes",assetTypes);// 资产类别(可多选)
        }
        map.put("page",current);
        map.put("limit", rowCount);

        // The reply comes back to showResult under the same tag and is passed to loadData.
        mPresenter.getAppChekdetailList(map, "getAppChekdetailList", isShow);

    }

    @Override
    public void refresh(boolean isShow) {
        // Plan detail is fetched on every refresh as well, so the header counts match the list
        // after a check, an unlink or a filter change.
        super.refresh(isShow);
        getPlanDetail();
    }

    @Override
    public void commonSearchBarFilterOnClick() {
        // The filter options are fetched lazily on the first tap; setFilterList then builds and
        // shows the window. When no options came back the window stays null and the next tap
        // fetches again.
        if (commonPullDownMultPopWindow == null) {
            getFilterList();// 获取筛选项
        } else {
            showPopWindow();
        }
    }

    @Override
    public void abstractCalculateFilterList(List<com.obravik.common_library.widgets.bean.FilterBean> mFilterBean) {
        // Both filters are reset first, so deselected options do not linger from the previous
        // choice.
        status = "";
        assetTypes.clear();
        if (CollectionUtils.isNotEmpty(mFilterBean)) {
            for (com.obravik.common_library.widgets.bean.FilterBean filterBean : mFilterBean) {
                MLog.e(TAG, "筛选条件：" + filterBean.getTitle());
               // Items of the status group ("one") set the single status value, and if several
               // arrive the last one wins; items of the type group ("two") are collected as a
               // list.
               if (TextUtils.equals(filterBean.getType(),"one")){
                   status = filterBean.getServiceType();
               }else if (TextUtils.equals(filterBean.getType(),"two")){
                   assetTypes.add(filterBean.getServiceType());
               }
            }
        }

        // Reloads from the first refresh step with the new filters applied.
        refresh(true);

    }

    @Override
    public void showResult(Object data, String tag) {
        // The plan detail and filter branches also check the data type, so a reply of another type
        // under those tags is ignored.
        if (TextUtils.equals(tag, "getPlanDetail") && data instanceof GetPlanDetailBean) {
            GetPlanDetailBean getPlanDetailBean = (GetPlanDetailBean) data;
            setDate2View(getPlanDetailBean);
        }else if (TextUtils.equals(tag, "getAppChekdetailList")) {
            List<AssetInventoryBean> assetInventoryBeans = (List<AssetInventoryBean>) data;
            loadData(assetInventoryBeans);
        }else if (TextUtils.equals(tag, "getTypesAndStatus") && data instanceof GetTypesAndStatusBean) {
            GetTypesAndStatusBean getTypesAndStatusBean = (GetTypesAndStatusBean) data;
            setFilterList(getTypesAndStatusBean);
        }else if (TextUtils.equals(tag, "cancelAssociateVeh")) {// 取消关联车辆
            ToastUtils.show("取消关联成功");
            refresh(true);
        }else if (TextUtils.equals(tag, "uploadPhotos")) {// 上传照片
            List<UploadBean> uploadBeans = (List<UploadBean>) data;
            // Only the first uploaded file is used; an empty reply adds nothing.
            if (uploadBeans.size() == 0) {
                return;
            }
            UploadBean uploadBean = uploadBeans.get(0);

            if (photoTag) {
                if (assetInventoryDialog != null){
                    // The uploaded image is added as a LocalMedia built from the resolved URL, and
                    // the matching adapter is notified so the dialog shows it.
                    assetInventoryDialog.selectList.add(new LocalMedia(0,"","", ImageUtils.urlPath(uploadBean.getUrl())));
                    assetInventoryDialog.adapterPhoto.notifyDataSetChanged();
                }
            }else {
                if (assetInventoryDialog != null){
                    assetInventoryDialog.selectLists.add(new LocalMedia(0,"","", ImageUtils.urlPath(uploadBean.getUrl())));
                    assetInventoryDialog.adapterPhotos.notifyDataSetChanged();
                }
            }

        }else if (TextUtils.equals(tag, "check")) {// 盘点
            // After a successful check the dialog is closed and both header and list are reloaded.
            if (assetInventoryDialog != null){
                assetInventoryDialog.dismiss();
            }

            refresh(true);
        }else if (TextUtils.equals(tag, "finishCheck")) {// 结束盘点
            ToastUtils.show("结束盘点成功");
            // The screen closes, then the event value -1224 is posted on the event bus.
            finish();
            EventBusUtils.post(-1224);
        }
    }

    private void setDate2View(GetPlanDetailBean getPlanDetailBean){
        titleTextView.setText(StrUtil.getDefaultValue(getPlanDetailBean.getPlanName()));
        // The helper maps the plan's check status to a map whose "bgColor", "textColor" and "text"
        // entries colour and label the status badge.
        Map<String, Object> bgColorAndTextMap = AssetInventoryUtils.getAssetInventoryCheckStatus(getPlanDetailBean.getCheckStatus());
        handleBackgroundLayout.setBackgroundColor((Integer) bgColorAndTextMap.get("bgColor"));
        handleTypeTextView.setTextColor((int)bgColorAndTextMap.get("textColor"));
        handleTypeTextView.setText(StrUtil.getDefaultValue(bgColorAndTextMap.get("text")));
        oneTextView.setText(StrUtil.getDefaultValue(getPlanDetailBean.getPlanNum())); // 计划单号
        twoTextView.setText(StrUtil.getDefaultValue(getPlanDetailBean.getTotalNum())); // 资产总数
        // The explanation row is hidden when the plan has no explanation, instead of showing an
        // empty line.
        if (TextUtils.isEmpty(getPlanDetailBean.getPlanExplain())){
            contentTextView.setVisibility(View.GONE);
        }else {
            contentTextView.setVisibility(View.VISIBLE);
        }
        contentTextView.setText(StrUtil.getDefaultValue(getPlanDetailBean.getPlanExplain())); // 盘点说明
        unFinishTextView.setText(StrUtil.getDefaultValue(getPlanDetailBean.getNoCheckedNum())); // 待盘点
        finishTextView.setText(StrUtil.getDefaultValue(getPlanDetailBean.getCheckedNum()));// 已盘点
        winTextView.setText(StrUtil.getDefaultValue(getPlanDetailBean.getProfitNum()));// 盘盈
        loseTextView.setText(StrUtil.getDefaultValue(getPlanDetailBean.getDeficitNum()));// 盘亏

        // Only the string "1" enables ending the inventory; any other value or null hides the
        // button.
        doSomething = TextUtils.equals(getPlanDetailBean.getIsShowButton(),"1");

        submitTextView.setVisibility(doSomething?View.VISIBLE:View.GONE);
    }

    private void setFilterList(GetTypesAndStatusBean getTypesAndStatusBean) {
        // Builds up to two filter groups: single-select status and multi-select asset type. A
        // group is left out when its source list is empty.
        List<com.obravik.common_library.widgets.bean.FilterTitleBean> titleBeanList = new ArrayList<>();

        List<GetTypesAndStatusItemBean> statusList = getTypesAndStatusBean.getStatusList();
        List<GetTypesAndStatusItemBean> typeList = getTypesAndStatusBean.getTypeList();

        if (CollectionUtils.isNotEmpty(statusList)) {
            com.obravik.common_library.widgets.bean.FilterTitleBean filterTitleBean = new com.obravik.common_library.widgets.bean.FilterTitleBean();
            List<com.obravik.common_library.widgets.bean.FilterBean> filterBeans = new ArrayList<>();
            filterTitleBean.setMulSelect(false);// 单选
            filterTitleBean.setTitle("状态选择(单选)");
            for (GetTypesAndStatusItemBean itemBean : statusList) {
                // The marker "one" (and "two" below) must match the strings
                // abstractCalculateFilterList compares getType() with, or a selection would not
                // reach the request.
                filterBeans.add(new com.obravik.common_library.widgets.bean.FilterBean(StrUtil.getDefaultValue(itemBean.getName()), StrUtil.getDefaultValue(itemBean.getCode()),"one"));
            }
            filterTitleBean.setFilterBeanList(filterBeans);

            titleBeanList.add(filterTitleBean);
        }

        if (CollectionUtils.isNotEmpty(typeList)) {
            com.obravik.common_library.widgets.bean.FilterTitleBean filterTitleBean = new com.obravik.common_library.widgets.bean.FilterTitleBean();
            List<com.obravik.common_library.widgets.bean.FilterBean> filterBeans = new ArrayList<>();
            filterTitleBean.setMulSelect(true);// 多选
            filterTitleBean.setTitle("资产类别(可多选)");
            for (GetTypesAndStatusItemBean itemBean : typeList) {
                filterBeans.add(new com.obravik.common_library.widgets.bean.FilterBean(StrUtil.getDefaultValue(itemBean.getName()), StrUtil.getDefaultValue(itemBean.getCode()),"two"));
            }
            filterTitleBean.setFilterBeanList(filterBeans);

            titleBeanList.add(filterTitleBean);
        }

        if (CollectionUtils.isNotEmpty(titleBeanList)) {
            // The window is created once and kept, so later taps reuse it through showPopWindow
            // without another request.
            commonPullDownMultPopWindow = new CommonPullDownMultPopWindow(this, titleBeanList);
            setAbstractCommonPullDownPopWindowEvent(commonPullDownMultPopWindow);

            showPopWindow();
        }else {
            ToastUtils.show("没有找到筛选数据");
        }
    }

    private void getFilterList() {
        Map<String, Object> map = new HashMap<>();
        map.put("planId",planId);// 计划id
        mPresenter.getTypesAndStatus(map, "getTypesAndStatus");// 获取筛选项
    }

    private void showPopWindow() {
        if (commonPullDownMultPopWindow != null) {
            // Anchored to the search bar; does nothing while the window has not been built.
            commonPullDownMultPopWindow.show(commonSearchBar);
        }
    }

    private void getPlanDetail() {// 获取盘点详情
        Map<String, Object> map = new HashMap<>();
        map.put("planId",planId);// 计划id

        new HttpParams(URLs.OPERATE_ANALYZE_INTF_URL)
                .put("intfParam", JSON.toJSONString(map));

        // The reply, tagged "getPlanDetail", fills the header through setDate2View.
        mPresenter.getPlanDetail(map, "getPlanDetail");
    }

    /**
     * Offers camera or gallery; both paths first request the camera permission group, and the
     * chooser is dismissed right after the request whatever the outcome.
     */
    private void  BottomChooseDialogs(){
        BottomChooseDialogs dialogs = new BottomChooseDialogs(this);
        dialogs.show();
        dialogs.cameraText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtil.requestPermission(atys,
                        Permission2MessageUtils.CAMERAS_TIPS,
                        new IPermissionService() {
                            @Override
                            public void success() {
                                // The camera screen is started with PHOTO_TAG, and its image comes
                                // back in onActivityResult as an UploadBean under the "data"
                                // extra.
                                ARouter.getInstance().build("/common/CameraXPubActivity").navigation(atys, PHOTO_TAG);
                            }
                        },
                        PermissionData.Group.CAMERA);
                dialogs.dismiss();
            }
        });

        dialogs.photoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtil.requestPermission(atys,
                        Permission2MessageUtils.CAMERAS_TIPS,
                        () -> ImageSelectorActivity.start(atys, 1, 1, false, true, true),
                        PermissionData.Group.CAMERA);
                dialogs.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 136 is the request code used when opening the vehicle linking screen, so a successful
        // return reloads header and list.
        if (resultCode == RESULT_OK && requestCode == 136) {
            refresh(true);
        }else if (resultCode == 1 && requestCode == PHOTO_TAG) {
            // The camera screen returns an already uploaded image, so its URL is added to the
            // dialog directly without compressing or uploading here.
            UploadBean uploadBean = (UploadBean) data.getSerializableExtra("data");

            if (TextUtils.isEmpty(uploadBean.getUrl())) {
                ToastUtils.show("图片不存在");
                return;
            }

            if (photoTag) {
                if (assetInventoryDialog != null){
                    assetInventoryDialog.selectList.add(new LocalMedia(0,"","",ImageUtils.urlPath(uploadBean.getUrl())));

                    assetInventoryDialog.adapterPhoto.notifyDataSetChanged();
                }
            } else {
                if (assetInventoryDialog != null){
                    assetInventoryDialog.selectLists.add(new LocalMedia(0,"","",ImageUtils.urlPath(uploadBean.getUrl())));

                    assetInventoryDialog.adapterPhotos.notifyDataSetChanged();
                }
            }

        }

        else if (resultCode == RESULT_OK && requestCode == 66) {
            // For request code 66 the first path of outputList is compressed and uploaded; an
            // empty or missing list does nothing.
            List<String> outputList = (List<String>) data.getSerializableExtra("outputList");
            if (CollectionUtils.isEmpty(outputList)) return;
            handlePhoto(outputList.get(0));
        }

    }

    /**
     * Compresses one local image and uploads it; the upload reply arrives in showResult as
     * "uploadPhotos" and is added to the dialog chosen by photoTag.
     */
    private void handlePhoto(String photoPaths) {
        if (StringUtils.isEmpty(photoPaths)) {
            ToastUtils.show("图片地址为空!");
            return;
        }

        // A loading dialog is shown for the compress-and-upload step; the error path below
        // dismisses it.
        getDialog(getString(com.obravik.common_library.R.string.dialog_loading)).show();
        LuBanUtils.getInstance().compress(atys, photoPaths, 500, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(File file) {
                // The compressed file is wrapped as a multipart part and uploaded under the tag
                // handled in showResult.
                MultipartBody.Part part = FileUtil.file2Part(file);
                mPresenter.uploadPhoto(part, "uploadPhotos");
            }

            @Override
            public void onSuccess(List mFiles) {
                // A list result is handed to LuBanCompressHelper rather than uploaded here.
                LuBanCompressHelper.compressList(this, mFiles);
            }

            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getString(com.obravik.common_library.R.string.zip_exception));
            }
        });
    }


    /**
     * Asks for confirmation before ending the plan, with the confirm button dimmed and counting
     * down for six seconds.
     */
    private void endDialog(){
        PubDialog pubDialog = new PubDialog(this);
        pubDialog.setTitle("提示");
        pubDialog.setMessage("是否结束盘点\n盘点结束后，盘点内容不允许修改\n请确认后提交");
        pubDialog.setCancel("取消");
        pubDialog.setConfirm("确定");
        pubDialog.show();

        // Ticks every second over 6000 ms; while it runs no confirm callback is registered, so
        // finishCheck can only be sent after the countdown ends.
        CountDownTimer countDownTimer = new CountDownTimer(6000,1000){

            @Override
            public void onTick(long millisUntilFinished) {
                pubDialog.getConfirmText().setAlpha(.3f);
                // The label shows whole seconds left by integer division, so 4000 ms remaining
                // shows "确定(4)".
                pubDialog.setConfirm("确定("+(millisUntilFinished/1000)+")");
            }

            @Override
            public void onFinish() {
                pubDialog.getConfirmText().setAlpha(1f);
                pubDialog.setConfirm("确定");


                // The confirm action is registered only here; it closes the dialog and sends
                // finishCheck, whose reply closes the screen.
                pubDialog.setConfirmCallback(() -> {
                    pubDialog.dismiss();

                    Map<String, Object> map = new HashMap<>();
                    map.put("planId",planId);
                    mPresenter.finishCheck(map, "finishCheck");// 结束盘点
                });

                this.cancel();

            }
        };
        countDownTimer.start();

        // Cancelling the dialog stops the timer, so onFinish does not later restyle a dismissed
        // dialog or register a confirm action on it.
        pubDialog.setCancelCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                countDownTimer.cancel();
            }
        });
    }
}
