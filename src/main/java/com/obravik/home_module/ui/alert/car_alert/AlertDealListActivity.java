/*
 * Shows a batch of alarms passed in the launching intent and submits one batch action on all of
 * them: feedback, appeal or confirmation, chosen from the alarm model code and the isDeal flag.
 * ARouter first injects the route extras, then initView, initEvent and initData run in that order,
 * so views and the list adapter exist before listeners are attached and data is bound. A
 * submission builds a parameter map from the alarm IDs still in the list, the remark text and the
 * uploaded photo URLs, and hands it to the presenter. showResult matches the returned flag against
 * photo uploads, the feedback-reason list or a finished batch; a finished batch posts an event,
 * sets RESULT_OK and closes the screen. The confirm-mode screen can open a second instance of this
 * class in appeal mode, and it closes itself when that instance returns RESULT_OK.
 */
package com.obravik.home_module.ui.alert.car_alert;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.Consts;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.MaxLimitRecyclerView;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.alert.car_alert.adapter.AlertDealListAdapter;
import com.obravik.home_module.ui.alert.car_alert.presenter.CarAlertPresenter;
import com.obravik.home_module.ui.alert.car_alert.presenter.ICarAlertContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.FeedbackHandleTypeListBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.home.alert.BatchHandleAlarmBean;
import com.obravik.network_library.model.home.alert.BatchHandleAlarmListBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import toast.ToastUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * appealButton navigates to this same route, so the confirm-mode screen reopens this class in
 * appeal mode rather than a different page.
 */
@Route(path = "/home/alertDealListActivity")
public class AlertDealListActivity extends BaseMvpActivity<ICarAlertContract.Presenter> implements ICarAlertContract.View {

    /**
     * dealType codes set in initData and compared in the submit listener; they only pick which
     * submit method runs and are never put into a request map.
     */
    private static final String FEED_BACK_DEAL_TYPE = "1";

    private static final String APPEAL_DEAL_TYPE = "2";

    private static final String CONFIRM_DEAL_TYPE = "3";

    /**
     * Labels for submitButton; it reads 确认 only in confirm mode.
     */
    private static final String SUBMIT_TEXT = "提交";

    private static final String CONFIRM_TEXT = "确认";

    /**
     * Log tag passed to MLog.
     */
    private String TAG = this.getClass().getSimpleName();

    private AutoToolbar autoToolbar;

    private TextView carProjectNoTextView;

    private TextView carNoTextView;

    private LinearLayout bottomButtonLinearLayout;

    /**
     * List used in feedback and appeal modes; contentRecyclerView is used in confirm mode, and
     * only the visible one of the two is given the shared adapter.
     */
    private MaxLimitRecyclerView recyclerView;

    private RecyclerView contentRecyclerView;

    /**
     * Shared by both lists; its current data is where the submit listener reads alarm IDs, so rows
     * removed with the delete icon are left out of the request.
     */
    private AlertDealListAdapter alertDealListAdapter;

    private RecyclerView photoRecyclerView;

    private Button appealButton;

    private Button submitButton;

    /**
     * Holds the remark box and the photo grid; it is hidden in confirm mode, where neither is
     * sent.
     */
    private LinearLayout bottomLinearLayout;

    /**
     * Feedback-reason picker row, shown only in feedback mode for models 1, 2, 3, 4 and 8.
     */
    private LinearLayout dealTypeLinearLayout;

    private TextView dealTypeTextView;

    private View dealTypeView;

    private View redStarView;

    private TextView titleTextView;

    private TextView countTextView;

    private TextView photoCountTextView;

    private GridImageAdapter gridImageAdapter;

    private EditText editText;

    /**
     * 项目ID
     */
    @Autowired(name = "projectId")
    String projectId;

    /**
     * 异常数据来源
     */
    @Autowired(name = "alarmSourceType")
    String sourceType;

    /**
     * 预警类型
     */
    @Autowired(name = "alarmRemindModel")
    public String alarmRemindModel;

    /**
     * 预警类型名称
     */
    @Autowired(name = "alarmRemindModelName")
    String alarmRemindModelName;

    /**
     * Stays null until the GET_FHTL_URL result arrives; the reason row fetches it on a tap while
     * it is empty and reuses it after that.
     */
    private List<FeedbackHandleTypeListBean> feedbackHandleTypeListBeans;

    /**
     * 选择对话框
     */
    private MySelectDialog dialog;

    /**
     * 是否为申诉处理页
     */
    @Autowired(name = "isDeal")
    public boolean isDeal;

    /**
     * Request code passed to navigation by appealButton and checked in onActivityResult.
     */
    private int REQUEST_DEAL_LIST = 308;



    /**
     * One of the three deal type codes, fixed once in initData.
     */
    private String dealType;

    /**
     * Code of the reason picked in the dialog; feedBackList requires it for models 1, 2, 3, 4 and
     * 8 and sends it only when it has been set.
     */
    private String feedbackHandleType;

    /**
     * Read from the intent extra; it stays null when the extra is absent, in which case
     * appealButton does nothing and bottomButtonLinearLayout keeps the visibility it has in the
     * layout.
     */
    public BatchHandleAlarmBean batchHandleAlarmBean;





    @Override
    public View getStatusBarView() {
        // Hands the toolbar to the base activity as its status bar view.
        return findViewById(R.id.autoToolbar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_ac_alert_deal_list;
    }

    @Override
    public void initEventAndData() {
        // Injection has to come first, because initData branches on the injected alarmRemindModel
        // and isDeal, and initEvent needs the views and adapter that initView creates.
        ARouter.getInstance().inject(this);
        initView();
        initEvent();
        initData();
    }


    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The key must match the withSerializable key used by appealButton; the instanceof
            // check also rejects a null extra.
            Serializable serializable = intent.getSerializableExtra("BatchHandleAlarmBean");
            if (serializable instanceof BatchHandleAlarmBean) {
                batchHandleAlarmBean = (BatchHandleAlarmBean) serializable;
                String alarmTypeName = batchHandleAlarmBean.getAlarmTypeName();
                // The title falls back to 异常列表 when the bean has no alarm type name.
                autoToolbar.setTitle(StrUtil.getDefaultValue(alarmTypeName, "异常列表"));
                List<BatchHandleAlarmListBean> list = batchHandleAlarmBean.getList();
                alertDealListAdapter.setNewData(list);
                String manufacturingNo = batchHandleAlarmBean.getManufacturingNo();
                carProjectNoTextView.setText(StrUtil.getDefaultValue(manufacturingNo));
                String vbiLicense = batchHandleAlarmBean.getVbiLicense();
                carNoTextView.setText(StrUtil.getDefaultValue(vbiLicense));
                bottomButtonLinearLayout.setVisibility(View.VISIBLE);
            }
        }
        MLog.e(TAG, "alarmRemindModel::::" + alarmRemindModel);
        // 31、13 走申诉/确认流程，其余走反馈流程
        if (TextUtils.equals(alarmRemindModel, "31") || TextUtils.equals(alarmRemindModel, "13")) {
            titleTextView.setText("申诉理由");
            editText.setHint("请输入申诉理由，最多200字符");
            // isDeal is true only when the page is opened through appealButton's navigation.
            if (isDeal) {
                contentRecyclerView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setAdapter(alertDealListAdapter);
                dealType = APPEAL_DEAL_TYPE;
                bottomLinearLayout.setVisibility(View.VISIBLE);
                submitButton.setText(SUBMIT_TEXT);
                appealButton.setVisibility(View.GONE);
            } else {
                contentRecyclerView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                contentRecyclerView.setAdapter(alertDealListAdapter);
                dealType = CONFIRM_DEAL_TYPE;
                bottomLinearLayout.setVisibility(View.GONE);
                appealButton.setVisibility(View.VISIBLE);
                submitButton.setText(CONFIRM_TEXT);
            }
        } else {
            contentRecyclerView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(alertDealListAdapter);
            dealType = FEED_BACK_DEAL_TYPE;
            // This is the same model list that feedBackList checks. Example: model 8 shows the
            // reason picker and requires a reason, while model 12 hides it and can be submitted
            // without one.
            if (TextUtils.equals(alarmRemindModel, "3") || TextUtils.equals(alarmRemindModel, "4")
                    || TextUtils.equals(alarmRemindModel, "8") || TextUtils.equals(alarmRemindModel, "2") || TextUtils.equals(alarmRemindModel, "1")) {
                dealTypeLinearLayout.setVisibility(View.VISIBLE);
                dealTypeView.setVisibility(View.VISIBLE);
            }
            // In feedback mode the remark is optional, so the required marker is hidden; appeal
            // mode keeps it and checks for an empty remark before submitting.
            redStarView.setVisibility(View.GONE);
            titleTextView.setText("备注");
            editText.setHint("请输入备注，最多200字符");

            bottomLinearLayout.setVisibility(View.VISIBLE);
            appealButton.setVisibility(View.GONE);
            submitButton.setText(SUBMIT_TEXT);
        }

    }


    private void initEvent() {

        alertDealListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The list must keep at least one row: with two rows a delete leaves one, and any
            // further delete only shows a toast.
            if (view.getId() == R.id.deleteImageView) {
                List<BatchHandleAlarmListBean> data = alertDealListAdapter.getData();
                if (CollectionUtils.isNotEmpty(data) && data.size() > 1) {
                    alertDealListAdapter.remove(position);
                } else {
                    ToastUtils.show("最少包含一条数据");
                }
            }
        });


        alertDealListAdapter.setOnItemClickListener((adapter, view, position) -> {
            BatchHandleAlarmListBean item = alertDealListAdapter.getItem(position);
            // Opens the read-only detail page for the tapped alarm.
            goAlarmDetails(item);
        });

        findViewById(R.id.selectTypeLinearLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The reason list is loaded lazily on the first tap, and showResult opens the
                // dialog once it arrives. If the server returns an empty list, the field stays
                // empty and every tap sends the request again.
                if (CollectionUtils.isEmpty(feedbackHandleTypeListBeans)) {
                    Map<String, Object> map = new HashMap<>();
                    // The model filter is left out of the request when alarmRemindModel is empty.
                    if (!TextUtils.isEmpty(alarmRemindModel)) {//报警类型
                        map.put("alarmRemindModel", alarmRemindModel);
                    }
                    mPresenter.getFeedbackHandleTypeList(map, URLs.GET_FHTL_URL);
                } else {
                    initDialog();
                }
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 200, for example 57/200; this listener only
                // displays the count and does not cut the text.
                String defaultValue = StrUtil.getDefaultValue(editText.getText());
                countTextView.setText(defaultValue.length() + "/200");
            }
        });

        // A tap on the add tile is debounced and then goes through the camera permission request
        // before the source chooser opens.
        gridImageAdapter = new GridImageAdapter(this, selectList, () -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                myNewAdd();
            }
        });
        gridImageAdapter.setSelectMax(maxSelectPhoto);
        // Four columns with scrolling turned off, so the grid lays out at full height inside the
        // page instead of scrolling by itself.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        manager.setScrollEnabled(false);
        photoRecyclerView.setLayoutManager(manager);
        photoRecyclerView.setAdapter(gridImageAdapter);
        gridImageAdapter.setOnItemClickListener((position, view) -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                this.showMyBrowser(position);
            }
        });
        // After a photo is deleted, the counter is recomputed from selectList.
        gridImageAdapter.setOnDelClickListener(position -> photoCountTextView.setText(CollectionUtils.size(selectList) + "/" + maxSelectPhoto));


        appealButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (batchHandleAlarmBean != null) {
                    // Passes the same bean, with source type and name taken from the bean, plus
                    // isDeal true. The appeal instance's RESULT_OK is handled in onActivityResult.
                    ARouter.getInstance().build("/home/alertDealListActivity")
                            .withSerializable("BatchHandleAlarmBean", batchHandleAlarmBean)
                            .withString("alarmRemindModel", alarmRemindModel)
                            .withString("alarmSourceType", batchHandleAlarmBean.getSourceType())
                            .withString("alarmRemindModelName", batchHandleAlarmBean.getAlarmTypeName())
                            .withString("projectId", projectId)
                            .withBoolean("isDeal", true)
                            .navigation(atys, REQUEST_DEAL_LIST);
                }
            }
        });

        submitButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // IDs are collected in list order from whatever rows remain, then dispatched by
                // dealType; an empty list only shows a toast.
                List<BatchHandleAlarmListBean> data = alertDealListAdapter.getData();
                if (CollectionUtils.isNotEmpty(data)) {
                    List<String> objects = new ArrayList<>();
                    for (BatchHandleAlarmListBean bean : data) {
                        objects.add(bean.getAlarmId());
                    }
                    if (TextUtils.equals(dealType, FEED_BACK_DEAL_TYPE)) {
                        feedBackList(objects);
                    } else if (TextUtils.equals(dealType, APPEAL_DEAL_TYPE)) {
                        String defaultValue = StrUtil.getDefaultValue(editText.getText());
                        // An appeal needs a reason; a remark that is empty after the default-value
                        // call stops the submit.
                        if (TextUtils.isEmpty(defaultValue)) {
                            ToastUtils.show("申诉理由不能为空");
                            return;
                        }
                        appealList(objects);
                    } else {
                        confirmList(objects);
                    }
                } else {
                    ToastUtils.show("已经没有可以批量处理的数据了");
                }
            }
        });
    }


    /**
     * 批量反馈
     */
    private void feedBackList(List<String> objects) {
        // A reason is required only for models 1, 2, 3, 4 and 8, the same set for which initData
        // shows the picker.
        if ((TextUtils.equals(alarmRemindModel, "3") || TextUtils.equals(alarmRemindModel, "4") || TextUtils.equals(alarmRemindModel, "8") || TextUtils.equals(alarmRemindModel, "2") || TextUtils.equals(alarmRemindModel, "1")) && TextUtils.isEmpty(feedbackHandleType)) {
            ToastUtils.show("请选择反馈原因");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        // Parameters for the feedback request: source type from the route extra, the alarm ID list
        // and the remark, which may be empty.
        map.put("sourceType", sourceType);
        map.put("alarmIdList", objects);
        //备注
        String defaultValue = StrUtil.getDefaultValue(editText.getText());
        map.put("remark", defaultValue);
        //图片
        List<String> photo = new ArrayList<>();
        // Each entry holds a URL returned by the upload, set in showResult, so the photo list
        // carries server URLs and not local files.
        if (CollectionUtils.isNotEmpty(selectList)) {
            for (LocalMedia localMedia : selectList) {
                photo.add(localMedia.getPathUrl());
            }
        }
        // The photo key is left out entirely when no photos were uploaded.
        if (CollectionUtils.isNotEmpty(photo)) {
            map.put("pictureUrlList", photo);
        }
        if (!TextUtils.isEmpty(feedbackHandleType)) {
            map.put("feedbackHandleType", feedbackHandleType);
        }
        MLog.e(TAG, "======批量反馈=====");
        // The presenter reports success with this URL as the flag, and showResult closes the page
        // on it.
        mPresenter.addBatchAlarmFeedback(map, URLs.ADD_BATCH_ALARM_FEEDBACK_URL);
    }

    /**
     * 批量申诉
     */
    private void appealList(List<String> objects) {
        // Same shape as the feedback map, plus alarmProjectId from the projectId route extra and
        // no reason code; the caller has already checked that the remark is not empty.
        Map<String, Object> map = new HashMap<>();
        map.put("sourceType", sourceType);
        map.put("alarmIdList", objects);
        map.put("alarmProjectId", projectId);
        //备注 申诉理由
        String defaultValue = StrUtil.getDefaultValue(editText.getText());
        map.put("remark", defaultValue);
        //图片
        List<String> photo = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(selectList)) {
            for (LocalMedia localMedia : selectList) {
                photo.add(localMedia.getPathUrl());
            }
        }
        if (!CollectionUtils.isEmpty(photo)) {
            map.put("pictureUrlList", photo);
        }
        MLog.e(TAG, "======批量申诉=====");
        mPresenter.addBatchAlarmAppeal(map, URLs.ADD_BATCH_ALARM_APPEAL_URL);
    }

    /**
     * 批量确认
     */
    private void confirmList(List<String> objects) {
        // A confirmation sends only the source type and the alarm IDs, and it goes out only after
        // the user accepts the dialog.
        Map<String, Object> map = new HashMap<>();
        map.put("sourceType", sourceType);
        map.put("alarmIdList", objects);
        MLog.e(TAG, "======批量确认=====");
        showConfirmDialog(map);
    }

    /**
     * 弹窗选择
     */
    private void initDialog() {
        // The dialog is built once with the list loaded at that moment and reused on later taps;
        // picking an item stores its code and shows its name in the row.
        if (dialog == null) {
            dialog = new MySelectDialog<FeedbackHandleTypeListBean>(atys);
            dialog.setData(feedbackHandleTypeListBeans);
            dialog.show();
            dialog.setOnItemClickListener((adapter, list, position) -> {
                feedbackHandleType = feedbackHandleTypeListBeans.get(position).getFeedbackHandleType();
                dealTypeTextView.setText(feedbackHandleTypeListBeans.get(position).getFeedbackHandleTypeName());
            });
        } else {
            dialog.show();
        }

    }

    private void initView() {
        autoToolbar = (AutoToolbar) findViewById(R.id.autoToolbar);
        carProjectNoTextView = (TextView) findViewById(R.id.carProjectNoTextView);
        carNoTextView = (TextView) findViewById(R.id.carNoTextView);
        recyclerView = (MaxLimitRecyclerView) findViewById(R.id.recyclerView);
        contentRecyclerView = (RecyclerView) findViewById(R.id.contentRecyclerView);
        bottomLinearLayout = (LinearLayout) findViewById(R.id.bottomLinearLayout);
        dealTypeLinearLayout = (LinearLayout) findViewById(R.id.dealTypeLinearLayout);
        dealTypeTextView = (TextView) findViewById(R.id.dealTypeTextView);
        dealTypeView = findViewById(R.id.dealTypeView);
        redStarView = findViewById(R.id.redStarView);
        titleTextView = (TextView) findViewById(R.id.titleTextView);
        editText = (EditText) findViewById(R.id.editText);
        countTextView = (TextView) findViewById(R.id.countTextView);
        photoCountTextView = (TextView) findViewById(R.id.photoCountTextView);
        photoRecyclerView = (RecyclerView) findViewById(R.id.photoRecyclerView);
        appealButton = (Button) findViewById(R.id.appealButton);
        submitButton = (Button) findViewById(R.id.submitButton);
        // The adapter is created here because initEvent and initData both use it right after this
        // call.
        alertDealListAdapter = new AlertDealListAdapter();

        bottomButtonLinearLayout = (LinearLayout) findViewById(R.id.bottomButtonLinearLayout);
    }

    private void goAlarmDetails(BatchHandleAlarmListBean item) {
        // Maps the alarm model to a detail route. Models 1 and 2 open a web page instead, and
        // unmapped codes open nothing.
        String url = "";
        String pageTag = "1";
        // A switch on a null String throws, so null and empty codes skip the mapping.
        if (!TextUtils.isEmpty(alarmRemindModel)) {
            switch (alarmRemindModel) {
                case "12":
                    url = "/home/car_alert/speedFeedBackDetailsActivity";
                    break;
                case "18":
                case "76":
                case "15":
                case "14":
                case "17":
                    url = "/home/abnormalDetailsActivity";
                    break;
                case "7":
                case "6":
                case "5":
                case "29":
                    url = "/home/car_alert/carKeepAlertDetailsActivity";
                    break;
                case "13":
                    url = "/home/car_alert/safeAlertDetailsActivity";
                    break;
                case "3":
                    url = "/home/car_alert/gasBillMonthHeightAlertDetailsActivity";
                    break;
                case "4":
                    url = "/home/car_alert/gasBillMonthProjectAlertDetailsActivity";
                    break;
                case "8":
                    url = "/home/car_alert/gPSAlertDetailsActivity";
                    break;
                case "9":
                    url = "/home/car_alert/safeEquipmentAlertDetailsActivity";
                    break;
                case "10":
                    url = "/home/car_alert/carKeepWarningDetailsActivity";
                    break;
                case "11":
                    url = "/home/car_alert/anomalySpecialDetailsActivity";
                    break;
                case "30":
                    url = "/home/car_alert/carUseLowAlertDetailsActivity";
                    break;
                case "31":
                    url = "/home/car_alert/speedAlertDetailsActivity";
                default:
                    break;

            }
        }

        // Models 2 and 1 build the same web query and differ only in alarmType, totalOil or oil.
        // The query takes the login token, account ID and role code from Storage, and the project
        // ID from Storage rather than from the route extra.
        if (TextUtils.equals(alarmRemindModel, "2")) {
            String toUrl = Consts.HOST + "/h5/alarmFormDist/#/month/?" + "userToken=" +
                    Storage.getInstance().getLoginInfo().getUserToken() + "&" + "accountId=" + Storage.getInstance().getLoginInfo().getAccountId() +
                    "&versionCode=1.0&versionNum=1&versionType=1&position=0.0,0.0" + "&roleCode=" + Storage.getInstance().getLoginInfo().getRoleCode() +
                    "&projectId=" + Storage.getInstance().getProjectId() + "&alarmType=totalOil" + "&alarmId=" + item.getAlarmId() + "&readOnly=true";


            ARouter.getInstance().build("/common/noticeWebViewActivity")
                    .withString("title", "")
                    .withString("toUrl", toUrl)
                    .withInt("pageTag", Integer.parseInt(pageTag))
                    .navigation(this);

        } else if (TextUtils.equals(alarmRemindModel, "1")) {
            String toUrl = Consts.HOST + "/h5/alarmFormDist/#/month/?" + "userToken=" +
                    Storage.getInstance().getLoginInfo().getUserToken() + "&" + "accountId=" + Storage.getInstance().getLoginInfo().getAccountId() +
                    "&versionCode=1.0&versionNum=1&versionType=1&position=0.0,0.0" + "&roleCode=" + Storage.getInstance().getLoginInfo().getRoleCode() +
                    "&projectId=" + Storage.getInstance().getProjectId() + "&alarmType=oil" + "&alarmId=" + item.getAlarmId() + "&readOnly=true";


            ARouter.getInstance().build("/common/noticeWebViewActivity")
                    .withString("title", "")
                    .withString("toUrl", toUrl)
                    .withInt("pageTag", Integer.parseInt(pageTag))
                    .navigation(this);
        }

        // url stays empty for models 1 and 2, so they open only the web page; all others open the
        // mapped page in read-only mode with the route extras and this row's alarm ID.
        if (!TextUtils.isEmpty(url)) {
            ARouter.getInstance()
                    .build(url)
                    .withString("alarmRemindModel", alarmRemindModel)
                    .withString("alarmRemindModelName", alarmRemindModelName)
                    .withString("alarmSourceType", sourceType)
                    .withString("projectId", projectId)
                    .withString("alarmId", item.getAlarmId())
                    .withBoolean("readOnlyMode", true)
                    .navigation(this);
        }
    }


    private void showConfirmDialog(Map map) {
        // The confirm request is sent only from the dialog's confirm callback; cancelling leaves
        // the page unchanged.
        PubDialog pubDialog = new PubDialog(this);
        pubDialog.setMessage("您确定要确认吗");
        pubDialog.setCancel("取消");
        pubDialog.setConfirm("确定");
        pubDialog.setConfirmCallback(() -> {
            pubDialog.dismiss();
            mPresenter.batchConfirmationAlarm(map, URLs.BCA_URL);
        });
        pubDialog.show();
    }

    @Override
    public void showResult(Object startImgBean) {
    }

    @Override
    public ICarAlertContract.Presenter initPresenter() {
        return new CarAlertPresenter(this);
    }

    @Override
    public void showResult(Object comingData, String flag) {
        // uploadPhoto is the flag that handlePhoto passes to uploadPhotos. Each returned URL is
        // added to selectList as a LocalMedia, and the counter is refreshed even when nothing came
        // back.
        if (TextUtils.equals("uploadPhoto", flag)) {
            List<UploadBean> uploadBeans = (List<UploadBean>) comingData;
            if (CollectionUtils.isNotEmpty(uploadBeans)) {
                for (UploadBean uploadBean : uploadBeans) {
                    LocalMedia image = new LocalMedia();
                    image.setPathUrl(uploadBean.getUrl());
                    selectList.add(image);
                }
                gridImageAdapter.notifyDataSetChanged();
            }
            photoCountTextView.setText(CollectionUtils.size(selectList) + "/" + maxSelectPhoto);
        } else if (flag.equals(URLs.GET_FHTL_URL)) {
            if (ObjectUtils.isNotEmpty(comingData)) {
                feedbackHandleTypeListBeans = (List<FeedbackHandleTypeListBean>) comingData;
                // The dialog opens only for a non-empty list, so an empty result leaves the reason
                // row blank.
                if (CollectionUtils.isNotEmpty(feedbackHandleTypeListBeans)) {
                    initDialog();
                }
            }
        } else if (TextUtils.equals(flag, URLs.ADD_BATCH_ALARM_APPEAL_URL) ||
                TextUtils.equals(flag, URLs.ADD_BATCH_ALARM_FEEDBACK_URL) ||
                TextUtils.equals(flag, URLs.BCA_URL)) {
            // Any of the three batch submissions ends the page the same way. When this is the
            // appeal instance, the confirm instance that launched it then gets RESULT_OK in
            // onActivityResult and closes as well.
            EventBusUtils.post(-1224);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void isStart() {

    }

    @Override
    public void showError(String msg) {

    }


    /**
     * Uploaded photos, held as LocalMedia entries that carry server URLs; its size drives the
     * photo counter.
     */
    public List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Photo cap, used by the grid adapter, the counter text and the album pick limit.
     */
    private final int maxSelectPhoto = 30;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the appeal instance's success down the chain, so the confirm screen closes back
        // to whatever opened it.
        if (resultCode == RESULT_OK && requestCode == REQUEST_DEAL_LIST) {
            this.setResult(RESULT_OK);
            this.finish();
        }
    }

    @Override
    public void getPhotoSuccess(List<String> list) {
        // An empty pick is ignored here without a toast; handlePhoto toasts only when it is called
        // directly with an empty list.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        handlePhoto(list);
    }

    @Override
    public void getSystemCameraPhotoSuccess(String path) {
        // A single camera shot is wrapped in a one-item list so it takes the same compress and
        // upload path.
        List<String> paths = new ArrayList<>();
        paths.add(path);
        handlePhoto(paths);
    }

    private void handlePhoto(List<String> pathList) {
        if (CollectionUtils.isEmpty(pathList)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        // Shows the upload dialog, compresses with Luban, turns the files into multipart parts and
        // uploads them with the uploadPhoto flag; the result then comes back through showResult.
        getDialog(getString(R.string.base_dialog_upload)).show();
        LuBanUtils.getInstance().compress(this, pathList, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(List<File> fileList) {
                List<MultipartBody.Part> parts = FileUtil.file2Parts(fileList);
                mPresenter.uploadPhotos(parts, "uploadPhoto");
            }

            @Override
            public void onSuccess(File file) {
                // The list callback does the upload; this single-file callback only hands the file
                // to LuBanCompressHelper.
                LuBanCompressHelper.compressFile(this, file);
            }

            @Override
            public void onError(Throwable e) {
                // A compression failure dismisses the upload dialog and shows a toast, and nothing
                // is uploaded.
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the reason dialog so it is not left attached to a window that is being
        // destroyed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void showMyBrowser(int position) {
        if (CollectionUtils.isNotEmpty(selectList)) {
            List<LocalMedia> photoList = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                // Each stored URL is passed through ImageUtils.urlPath before the viewer opens at
                // the tapped position.
                String realPath = ImageUtils.urlPath(selectList.get(i).getPathUrl());
                photoList.add(new LocalMedia(0, "", "", realPath));
            }
            CommonImageDialog commonImageDialog = new CommonImageDialog(this, photoList, position);
            commonImageDialog.show();
        }
    }

    private void myNewAdd() {
        // The chooser opens only after the camera permission is granted.
        PermissionUtil.requestPermission(AlertDealListActivity.this, StringUtils.getString(R.string.permission_camera), new IPermissionService() {
            @Override
            public void success() {
                showMyDialog();
            }
        }, PermissionData.Group.CAMERA);
    }

    private void showMyDialog() {
        CommonBottomChooseDialog dialog = new CommonBottomChooseDialog(atys);
        dialog.setOnItemClickLister(position -> {
            // Position 0 takes a camera photo and position 1 opens the album picker.
            if (position == 0) {
                takeSystemPhoto();
            } else if (position == 1) {
                // One grid item is counted as the add tile. Example: 5 photos plus the tile gives
                // size 6, realSize 5 and maxNum 30 - 5 = 25; when maxNum is 0 or less, the album
                // does not open.
                int size = gridImageAdapter.getItemCount();
                int realSize = size - 1;
                int maxNum = maxSelectPhoto - realSize;
                if (maxNum > 0) {
                    Intent intent = ImageSelectorActivity.createIntent(atys, maxNum, 1, false, true, true);
                    selectPhotoFromAlbum(intent);
                }
            }
        });
        dialog.show();
    }
}
