/*
 * Detail screen for a vehicle maintenance alarm, opened by route with the alarm id, type code,
 * module name, project id, source type and a read-only flag. initEventAndData injects those route
 * extras, looks up the widgets and then hands control to the base feedback activity, which
 * receives views and values through the overridden getters. setDataToView fills the vehicle, alarm
 * and handling sections from an AlarmDetail. It shows the feedback and transfer controls only when
 * the alarm allows them and the screen is not read-only. The two "last time" rows swap meaning
 * depending on the type code, so labels set in initEventAndData and values set in setDataToView
 * must stay in step.
 */
package com.obravik.home_module.ui.alert.car_alert.car_keep;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.HorizontalView;
import com.obravik.home_module.ui.alert.car_alert.abstracts.AbstractAlertFeedBackActivity;
import com.obravik.network_library.model.AlarmDetail;
import com.obravik.network_library.model.AlarmFeedbackInfoBean;
import com.obravik.network_library.model.AlarmTransferInfoBean;
import com.obravik.network_library.model.LocalMedia;

import java.util.List;

/**
 * description： 车辆维保告警详情页面
 *
 * <p>
 * 1、读写模式设置；
 */
@Route(path = "/home/car_alert/carKeepAlertDetailsActivity")
public class CarKeepAlertDetailsActivity extends AbstractAlertFeedBackActivity {


    /*
     * 告警ID
     */
    @Autowired(name = "alarmId")
    String alarmId;

    /**
     * 告警类型
     */
    @Autowired(name = "alarmRemindModel")
    String alarmRemindModel;

    /**
     * 业务模块名称
     */
    @Autowired(name = "alarmRemindModelName")
    String alarmRemindModelName;

    /**
     * 项目ID
     */
    @Autowired(name = "projectId")
    String projectId;

    /**
     * 告警来源
     */
    @Autowired(name = "alarmSourceType")
    String sourceType;

    /**
     * 读写模式
     */
    @Autowired(name = "readOnlyMode")
    boolean readOnly;


    /**
     * 导航栏
     */
    AutoToolbar auto_toolbar;
    /**
     * 车牌号框
     */
    TextView plateTextView;
    /**
     * 已处理文字和颜色
     */
    TextView typeTextView;
    /**
     * 车辆分类框
     */
    TextView carTypeTextView;
    /**
     * 车辆型号框
     */
    TextView carModelTextView;
    /**
     * 车辆分类View
     */
    HorizontalView carTypeView;
    /**
     * 车辆型号View
     */
    HorizontalView modelView;
    /**
     * 车牌号View
     */
    HorizontalView noView;
    /**
     * 项目View
     */
    HorizontalView projectView;
    /**
     * Which time these two rows hold depends on alarmRemindModel: for "5", "6" and "7" lastGasView
     * holds the last maintenance time and lastKeepView the last refuel time; for "29" the values
     * are swapped and the layout labels are kept.
     */
    HorizontalView lastGasView;
    HorizontalView lastKeepView;
    /**
     * 里程
     */
    HorizontalView mileageView;
    /**
     * 预警时间
     */
    HorizontalView dateView;
    /**
     * 预警内容
     */
    HorizontalView tipsView;
    /**
     * 被转发人视图
     */
    HorizontalView transferPersonView;
    /**
     * 处理类型框
     */
    HorizontalView dealTypeView;
    /**
     * 预警类型View
     */
    HorizontalView alertTypeView;
    /**
     * 备注输入框
     */
    EditText remarkEditText;
    /**
     * 备注计数
     */
    TextView countTextView;
    /**
     * 照片列表
     */
    RecyclerView photoRecyclerView;
    /**
     * 反馈框
     */
    LinearLayout reasonLinearLayout;
    /**
     * 处理人View
     */
    HorizontalView personView;
    /**
     * 处理时间View
     */
    HorizontalView timeView;
    /**
     * 处理备注View
     */
    HorizontalView remarksView;
    /**
     * 处理后照片显示列表
     */
    RecyclerView processRecyclerView;
    /**
     * 处理视图
     */
    LinearLayout processLinearLayout;
    /**
     * 按钮视图
     */
    LinearLayout bottomLinearLayout;
    /**
     * 转发
     */
    Button transferButton;

    /**
     * 空白
     */
    Space bottomSpace;
    /**
     * 反馈
     */
    Button submitButton;

    /**
     * Every widget field stays null until this runs, which is why initEventAndData calls it before
     * the base class setup.
     */
    private void initView() {
        auto_toolbar = (AutoToolbar) findViewById(com.obravik.home_module.R.id.auto_toolbar);
        plateTextView = (TextView) findViewById(com.obravik.home_module.R.id.plateTextView);
        carTypeTextView = (TextView) findViewById(com.obravik.home_module.R.id.carTypeTextView);
        carModelTextView = (TextView) findViewById(com.obravik.home_module.R.id.carModelTextView);
        typeTextView = (TextView) findViewById(com.obravik.home_module.R.id.typeTextView);
        modelView = (HorizontalView) findViewById(com.obravik.home_module.R.id.modelView);
        carTypeView = (HorizontalView) findViewById(com.obravik.home_module.R.id.carTypeView);
        noView = (HorizontalView) findViewById(com.obravik.home_module.R.id.noView);
        projectView = (HorizontalView) findViewById(com.obravik.home_module.R.id.projectView);
        lastGasView = (HorizontalView) findViewById(com.obravik.home_module.R.id.lastGasView);
        lastKeepView = (HorizontalView) findViewById(com.obravik.home_module.R.id.lastKeepView);
        mileageView = (HorizontalView) findViewById(com.obravik.home_module.R.id.mileageView);
        dateView = (HorizontalView) findViewById(com.obravik.home_module.R.id.dateView);
        tipsView = (HorizontalView) findViewById(com.obravik.home_module.R.id.tipsView);
        transferPersonView = (HorizontalView) findViewById(com.obravik.home_module.R.id.transferPersonView);
        reasonLinearLayout = (LinearLayout) findViewById(com.obravik.home_module.R.id.reasonLinearLayout);
        dealTypeView = (HorizontalView) findViewById(com.obravik.home_module.R.id.dealTypeView);
        remarkEditText = (EditText) findViewById(com.obravik.home_module.R.id.remarkEditText);
        countTextView = (TextView) findViewById(com.obravik.home_module.R.id.countTextView);
        photoRecyclerView = (RecyclerView) findViewById(com.obravik.home_module.R.id.photoRecyclerView);
        processLinearLayout = (LinearLayout) findViewById(com.obravik.home_module.R.id.processLinearLayout);
        personView = (HorizontalView) findViewById(com.obravik.home_module.R.id.personView);
        timeView = (HorizontalView) findViewById(com.obravik.home_module.R.id.timeView);
        alertTypeView = (HorizontalView) findViewById(com.obravik.home_module.R.id.alertTypeView);
        remarksView = (HorizontalView) findViewById(com.obravik.home_module.R.id.remarksView);
        processRecyclerView = (RecyclerView) findViewById(com.obravik.home_module.R.id.processRecyclerView);
        bottomLinearLayout = (LinearLayout) findViewById(com.obravik.home_module.R.id.bottomLinearLayout);
        transferButton = (Button) findViewById(com.obravik.home_module.R.id.transferButton);
        bottomSpace = (Space) findViewById(com.obravik.home_module.R.id.bottomSpace);
        submitButton = (Button) findViewById(com.obravik.home_module.R.id.submitButton);


    }

    @Override
    public String getAlarmId() {
        return alarmId;
    }

    @Override
    public String getAlarmRemindModel() {
        return alarmRemindModel;
    }

    @Override
    public String getAlarmSourceType() {
        return sourceType;
    }

    /**
     * The base class receives the submit button through this getter as its feedback trigger.
     */
    @Override
    public View getFeedBackButton() {
        return submitButton;
    }

    @Override
    public int getLayoutId() {
        return com.obravik.home_module.R.layout.activity_car_keep_details;
    }

    @Override
    public String getProjectId() {
        return projectId;
    }

    /**
     * An empty remark is reported as null rather than "", while whitespace-only text is returned
     * as is.
     */
    @Override
    public String getRemarkText() {
        if (StringUtils.isEmpty(remarkEditText.getText())) {
            return null;
        }
        return remarkEditText.getText().toString();
    }

    @Override
    public View getStatusBarView() {
        return auto_toolbar;
    }


    @Override
    public void initEventAndData() {
        // Fills the @Autowired fields from the launching intent's extras; it must come first so
        // every getter below returns the passed values.
        ARouter.getInstance().inject(this);

        initView();

        // Base setup runs only after injection and view lookup, so any getter or view it uses is
        // already set.
        super.initEventAndData();


        auto_toolbar.setTitle(StrUtil.getDefaultValue(alarmRemindModelName));


        // Deal type and alert type rows are hidden for every type code on this screen.
        dealTypeView.setVisibility(View.GONE);
        alertTypeView.setVisibility(View.GONE);
        // alarmRemindModel must be non-null here because equals is called on it. Type "29" and any
        // code other than "5", "6" or "7" keep the labels from the layout.
        if (!alarmRemindModel.equals("29")) {
            if (alarmRemindModel.equals("5")) {
                lastGasView.setLeftText("最后一次维保时间");
                lastKeepView.setLeftText("最后一次加油时间");
            } else if (alarmRemindModel.equals("6")) {
                lastGasView.setLeftText("最后一次维保时间");
                lastKeepView.setLeftText("最后一次加油时间");
            } else if (alarmRemindModel.equals("7")) {
                lastGasView.setLeftText("最后一次维保时间");
                lastKeepView.setLeftText("最后一次加油时间");
            }
        }


        processRecyclerView.setFocusable(false);
        // Handled-photo thumbnails are laid out four per row using the base class's
        // processPhotoAdapter.
        processRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        processRecyclerView.setAdapter(processPhotoAdapter);

        // Links the remark input to its counter view through the base class helper.
        setEditTextView(remarkEditText, countTextView);
    }

    @Override
    public void setDataToView(AlarmDetail alarmDetail) {

        // The base class binds its shared fields first; this override then fills the
        // maintenance-specific rows.
        super.setDataToView(alarmDetail);

        // contact stays empty, so the status text is just the custom handle name.
        String contact = "";
        // Manufacturing number and license plate are combined when both exist; e.g. "A12" and
        // "B34" give "A12(B34)". If only one exists it is shown alone, and if neither exists the
        // field is emptied.
        if (!StringUtils.isEmpty(alarmDetail.getManufacturingNo()) && !StringUtils.isEmpty(alarmDetail.getVbiLicense())) {
            plateTextView.setText(alarmDetail.getManufacturingNo() + "(" + alarmDetail.getVbiLicense() + ")");
        } else if (!StringUtils.isEmpty(alarmDetail.getManufacturingNo())) {
            plateTextView.setText(alarmDetail.getManufacturingNo());
        } else if (!StringUtils.isEmpty(alarmDetail.getVbiLicense())) {
            plateTextView.setText(alarmDetail.getVbiLicense());
        } else {
            plateTextView.setText("");
        }

        typeTextView.setText(contact + alarmDetail.getCustomHandleName());
        // The base helper styles the status text according to the handle status code.
        setTypeTextView(typeTextView, alarmDetail.getCustomHandleStatus());

        carTypeTextView.setText(alarmDetail.getVehType());
        carTypeView.setText(alarmDetail.getVehType());
        modelView.setText(alarmDetail.getVtiVehTypeName());
        carModelTextView.setText(alarmDetail.getVtiVehTypeName());
        noView.setText(alarmDetail.getVbiLicense());
        // The project row shows the manufacturing number, not a project name.
        projectView.setText(alarmDetail.getManufacturingNo());

        // TextUtils.equals tolerates a null type code, which leaves both rows unset. The value
        // order here must match the labels chosen in initEventAndData.
        if (TextUtils.equals(alarmRemindModel, "5")) {
            lastGasView.setText(alarmDetail.getLastMaintainTime());
            lastKeepView.setText(alarmDetail.getLastAddOilTime());
        } else if (TextUtils.equals(alarmRemindModel, "6")) {
            lastGasView.setText(alarmDetail.getLastMaintainTime());
            lastKeepView.setText(alarmDetail.getLastAddOilTime());
        } else if (TextUtils.equals(alarmRemindModel, "7")) {
            lastGasView.setText(alarmDetail.getLastMaintainTime());
            lastKeepView.setText(alarmDetail.getLastAddOilTime());
        } else if (TextUtils.equals(alarmRemindModel, "29")) {
            lastGasView.setText(alarmDetail.getLastAddOilTime());
            lastKeepView.setText(alarmDetail.getLastMaintainTime());
        }

        mileageView.setText(alarmDetail.getMileage());
        // The begin time string is reformatted with TimeUtil.FORMAT2 before display.
        dateView.setText(TimeUtil.dateString2String(alarmDetail.getAlarmBeginTime(), TimeUtil.FORMAT2));
        tipsView.setText(alarmDetail.getExceptionDesc());

        // A flag of 0 lets feedback be submitted unless the screen is read-only. Views are only
        // ever made visible here, so their hidden state comes from the layout.
        if (alarmDetail.getFeedbackFlag() == 0 && !readOnly) {
            reasonLinearLayout.setVisibility(View.VISIBLE);
            bottomLinearLayout.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
        }

        // The transfer button appears on the same terms, and shares the bottom bar with the
        // feedback button.
        if (alarmDetail.getTransferFlag() == 0 && !readOnly) {
            bottomLinearLayout.setVisibility(View.VISIBLE);
            transferButton.setVisibility(View.VISIBLE);
        }

        // The spacer between the two buttons depends only on both flags being 0. readOnly is not
        // checked here.
        if (alarmDetail.getTransferFlag() == 0 && alarmDetail.getFeedbackFlag() == 0) {
            bottomSpace.setVisibility(View.VISIBLE);
        } else {
            bottomSpace.setVisibility(View.GONE);
        }

        AlarmTransferInfoBean alarmTransferInfo = alarmDetail.getAlarmTransferInfo();
        // The forwarded-to person row appears only when transfer info exists.
        if (alarmTransferInfo != null) {
            transferPersonView.setVisibility(View.VISIBLE);
            transferPersonView.setText(alarmTransferInfo.getHandleUserName());
        }

        AlarmFeedbackInfoBean AlarmFeedbackInfo = alarmDetail.getAlarmFeedbackInfo();
        // The handling section appears only when feedback info exists. The handler name and time
        // are taken from the alarm detail itself, and the remark comes from the feedback info.
        if (AlarmFeedbackInfo != null) {
            processLinearLayout.setVisibility(View.VISIBLE);
            personView.setText(alarmDetail.getHandleUserName());
            // getAlarmHandleTime must hold a decimal long, or Long.valueOf throws.
            timeView.setText(DateUtils.formatDateTime(Long.valueOf(alarmDetail.getAlarmHandleTime())));
            remarksView.setText(!StringUtils.isEmpty(AlarmFeedbackInfo.getRemark()) ? AlarmFeedbackInfo.getRemark() : "");
            List<String> pictureUrlList = AlarmFeedbackInfo.getPictureUrlList();
            if (CollectionUtils.isEmpty(pictureUrlList)) {
                processRecyclerView.setVisibility(View.GONE);
            } else {
                processRecyclerView.setVisibility(View.VISIBLE);
                // Each URL is wrapped in a LocalMedia that has only its path URL set, then
                // appended to the adapter.
                for (int i = 0; i < pictureUrlList.size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(pictureUrlList.get(i));
                    processPhotoAdapter.addData(localMedia);
                }

                // The limit is set to the number of photos shown, e.g. three URLs give a maximum
                // of 3.
                processPhotoAdapter.setMaxSelect(processPhotoAdapter.getData().size());
                processPhotoAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The base class receives the input photo list for the feedback form through this method.
     */
    @Override
    public RecyclerView setPhotoRecyclerView() {
        return photoRecyclerView;
    }

    /**
     * The base class receives the transfer button through this getter.
     */
    @Override
    public Button getTransferButton() {
        return transferButton;
    }
}
