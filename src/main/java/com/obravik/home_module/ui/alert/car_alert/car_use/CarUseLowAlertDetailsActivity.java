/*
 * Shows one low-use vehicle alarm, with plate, category, model, refuel count and alarm date, and
 * offers feedback and transfer actions on it, as a subclass of AbstractAlertFeedBackActivity.
 * initEventAndData injects the route arguments, binds the views, runs the parent setup and wires
 * both photo grids. setDataToView fills the labels from an AlarmDetail and sets which buttons and
 * history sections appear. The parent reaches the alarm keys, the buttons and the remark through
 * the overridden getters at the end.
 */
package com.obravik.home_module.ui.alert.car_alert.car_use;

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
import com.obravik.home_module.R;
import com.obravik.home_module.ui.alert.car_alert.abstracts.AbstractAlertFeedBackActivity;
import com.obravik.network_library.model.AlarmDetail;
import com.obravik.network_library.model.AlarmFeedbackInfoBean;
import com.obravik.network_library.model.AlarmTransferInfoBean;
import com.obravik.network_library.model.LocalMedia;

import java.util.List;

@Route(path = "/home/car_alert/carUseLowAlertDetailsActivity")
public class CarUseLowAlertDetailsActivity extends AbstractAlertFeedBackActivity {
    /**
     * View handles taken from the layout by initView; each stays null until initEventAndData has
     * called it.
     */
    AutoToolbar auto_toolbar;
    TextView plateTextView;
    TextView carTypeTextView;
    TextView carModelTextView;
    TextView typeTextView;
    HorizontalView modelView;
    HorizontalView carCategoryView;
    HorizontalView noView;
    HorizontalView projectView;
    HorizontalView gasTimesView;
    HorizontalView dateView;
    HorizontalView tipsView;
    HorizontalView transferPersonView;
    LinearLayout reasonLinearLayout;
    HorizontalView dealTypeView;
    EditText remarkEditText;
    TextView countTextView;
    RecyclerView photoRecyclerView;
    LinearLayout processLinearLayout;
    HorizontalView personView;
    HorizontalView timeView;
    HorizontalView alertTypeView;
    HorizontalView remarksView;
    RecyclerView processRecyclerView;
    LinearLayout bottomLinearLayout;
    Button transferButton;
    Space bottomSpace;
    Button submitButton;
    /**
     * These fields are set by ARouter.inject from the extras of the route that opened this screen,
     * matched by the names given; readOnly stays false when the extra is absent and then lets the
     * action buttons show.
     */
    @Autowired(name = "alarmRemindModel")
    String alarmRemindModel;
    @Autowired(name = "alarmRemindModelName")
    String alarmRemindModelName;
    @Autowired(name = "alarmId")
    String alarmId;
    @Autowired(name = "alarmSourceType")
    String sourceType;
    @Autowired(name = "readOnlyMode")
    boolean readOnly;
    @Autowired(name = "projectId")
    String projectId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_use_low_alert_details;
    }

    @Override
    public void initEventAndData() {
        // Injection comes first so the route fields are filled before the parent setup or any
        // getter reads them.
        ARouter.getInstance().inject(this);
        // Views are bound before the parent setup so that getters such as getTransferButton return
        // bound views and not null.
        initView();
        super.initEventAndData();
        auto_toolbar.setTitle(StrUtil.getDefaultValue(alarmRemindModelName));
        dealTypeView.setVisibility(View.GONE);
        alertTypeView.setVisibility(View.GONE);
        // Here the new-photo grid gets the parent's photoAdapter directly, four images per row; it
        // is not focusable, so it does not take focus from the remark field.
        photoRecyclerView.setFocusable(false);
        photoRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        photoRecyclerView.setAdapter(photoAdapter);
        // The history grid uses processPhotoAdapter in the same four-column layout.
        processRecyclerView.setFocusable(false);
        processRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        processRecyclerView.setAdapter(processPhotoAdapter);
        setEditTextView(remarkEditText, countTextView);
    }

    /**
     * Looks up every view by id in the layout from getLayoutId; a cast fails at run time if an id
     * in that layout has a different widget type.
     */
    private void initView() {
        auto_toolbar = (AutoToolbar) findViewById(R.id.auto_toolbar);
        plateTextView = (TextView) findViewById(R.id.plateTextView);
        carTypeTextView = (TextView) findViewById(R.id.carTypeTextView);
        carModelTextView = (TextView) findViewById(R.id.carModelTextView);
        typeTextView = (TextView) findViewById(R.id.typeTextView);
        modelView = (HorizontalView) findViewById(R.id.modelView);
        carCategoryView = (HorizontalView) findViewById(R.id.carCategoryView);
        noView = (HorizontalView) findViewById(R.id.noView);
        projectView = (HorizontalView) findViewById(R.id.projectView);
        gasTimesView = (HorizontalView) findViewById(R.id.gasTimesView);
        dateView = (HorizontalView) findViewById(R.id.dateView);
        tipsView = (HorizontalView) findViewById(R.id.tipsView);
        transferPersonView = (HorizontalView) findViewById(R.id.transferPersonView);
        reasonLinearLayout = (LinearLayout) findViewById(R.id.reasonLinearLayout);
        dealTypeView = (HorizontalView) findViewById(R.id.dealTypeView);
        remarkEditText = (EditText) findViewById(R.id.remarkEditText);
        countTextView = (TextView) findViewById(R.id.countTextView);
        photoRecyclerView = (RecyclerView) findViewById(R.id.photoRecyclerView);
        processLinearLayout = (LinearLayout) findViewById(R.id.processLinearLayout);
        personView = (HorizontalView) findViewById(R.id.personView);
        timeView = (HorizontalView) findViewById(R.id.timeView);
        alertTypeView = (HorizontalView) findViewById(R.id.alertTypeView);
        remarksView = (HorizontalView) findViewById(R.id.remarksView);
        processRecyclerView = (RecyclerView) findViewById(R.id.processRecyclerView);
        bottomLinearLayout = (LinearLayout) findViewById(R.id.bottomLinearLayout);
        transferButton = (Button) findViewById(R.id.transferButton);
        bottomSpace = (Space) findViewById(R.id.bottomSpace);
        submitButton = (Button) findViewById(R.id.submitButton);
    }

    @Override
    public void setDataToView(AlarmDetail alarmDetail) {
        // Calls the parent first, then fills this screen's own labels from the alarm.
        super.setDataToView(alarmDetail);
        // Builds the header from the two identifiers: with "A12" and "B34" it shows "A12(B34)",
        // with only one it shows that one, and with neither it shows an empty string.
        if (!TextUtils.isEmpty(alarmDetail.getManufacturingNo()) && !TextUtils.isEmpty(alarmDetail.getVbiLicense())) {
            plateTextView.setText(alarmDetail.getManufacturingNo() + "(" + alarmDetail.getVbiLicense() + ")");
        } else if (!TextUtils.isEmpty(alarmDetail.getManufacturingNo())) {
            plateTextView.setText(alarmDetail.getManufacturingNo());
        } else if (!TextUtils.isEmpty(alarmDetail.getVbiLicense())) {
            plateTextView.setText(alarmDetail.getVbiLicense());
        } else {
            plateTextView.setText("");
        }
        typeTextView.setText(alarmDetail.getCustomHandleName());
        setTypeTextView(typeTextView, alarmDetail.getCustomHandleStatus());
        carTypeTextView.setText(alarmDetail.getVehType());
        carCategoryView.setText(alarmDetail.getVehType());
        modelView.setText(alarmDetail.getVtiVehTypeName());
        noView.setText(alarmDetail.getVbiLicense()) ;
        projectView.setText(alarmDetail.getManufacturingNo());
        // The refuel count from the alarm is shown as it is.
        gasTimesView.setText(alarmDetail.getAddOilCount());
        // The alarm start time is reformatted with TimeUtil.FORMAT2 before it is shown.
        dateView.setText("" + TimeUtil.dateString2String(alarmDetail.getAlarmBeginTime(), TimeUtil.FORMAT2));
        tipsView.setText((alarmDetail.getExceptionDesc()));

        // Feedback inputs and the submit button appear only when feedbackFlag is 0 and the screen
        // is not read-only; views are only set to VISIBLE here, so otherwise they keep their
        // current state.
        if ((alarmDetail.getFeedbackFlag() == 0) && !readOnly) {
            reasonLinearLayout.setVisibility(View.VISIBLE);
            bottomLinearLayout.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
        }
        // The transfer button appears when transferFlag is 0 and the screen is not read-only;
        // either branch also shows the bottom bar.
        if ((alarmDetail.getTransferFlag() == 0) && !readOnly) {
            bottomLinearLayout.setVisibility(View.VISIBLE);
            transferButton.setVisibility(View.VISIBLE);
        }
        // The spacer needs both flags to be 0 and ignores readOnly. For example, transferFlag 0
        // with feedbackFlag 1 shows transfer alone with no spacer.
        if ((alarmDetail.getTransferFlag() == 0) && (alarmDetail.getFeedbackFlag() == 0)) {
            bottomSpace.setVisibility(View.VISIBLE);
        } else {
            bottomSpace.setVisibility(View.GONE);
        }
        AlarmTransferInfoBean alarmTransferInfo = alarmDetail.getAlarmTransferInfo();
        // The transfer row appears only when a transfer record exists.
        if (alarmTransferInfo != null) {
            transferPersonView.setVisibility(View.VISIBLE);
            transferPersonView.setText(alarmTransferInfo.getHandleUserName());
        }
        AlarmFeedbackInfoBean alarmFeedbackInfo = alarmDetail.getAlarmFeedbackInfo();
        // When feedback exists, the person and time come from the AlarmDetail, and the remark and
        // photos come from the feedback record.
        if (alarmFeedbackInfo != null) {
            processLinearLayout.setVisibility(View.VISIBLE);
            personView.setText(alarmDetail.getHandleUserName());
            // Long.valueOf parses the handle time, and it throws if the value is not a whole
            // number.
            timeView.setText(DateUtils.formatDateTime(Long.valueOf(alarmDetail.getAlarmHandleTime())));
            remarksView.setText((!StringUtils.isEmpty(alarmFeedbackInfo.getRemark())) ? alarmFeedbackInfo.getRemark() : "");

            List<String> pictureUrlList = alarmFeedbackInfo.getPictureUrlList();
            // A null or empty URL list hides the history grid.
            if (CollectionUtils.isEmpty(pictureUrlList)) {
                processRecyclerView.setVisibility(View.GONE);
            } else {
                processRecyclerView.setVisibility(View.VISIBLE);
                // Each URL becomes a LocalMedia entry that is appended to the adapter's existing
                // data.
                for (int i = 0; i < pictureUrlList.size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(pictureUrlList.get(i));
                    processPhotoAdapter.addData(localMedia);
                }
                // The selection limit is set to the number of entries held, so two URLs added to
                // an empty adapter give a limit of 2.
                processPhotoAdapter.setMaxSelect(processPhotoAdapter.getData().size());
                processPhotoAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public View getStatusBarView() {
        return auto_toolbar;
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
    public String getProjectId() {
        return projectId;
    }

    @Override
    public String getAlarmSourceType() {
        return sourceType;
    }

    @Override
    public Button getTransferButton() {
        return transferButton;
    }

    @Override
    public View getFeedBackButton() {
        return submitButton;
    }

    @Override
    public String getRemarkText() {
        // An empty remark is returned as null, not "", so callers can tell that no remark was
        // entered.
        return StringUtils.isEmpty(remarkEditText.getText()) ? null : remarkEditText.getText().toString();
    }

}
