/*
 * Shows one alert about a vehicle's monthly gas bill and lets the user send feedback with a remark
 * and photos, or transfer the alert. initEventAndData injects the route extras, binds every view
 * in initView and only then calls the AbstractAlertFeedBackActivity setup. After that it wires two
 * four-column photo grids to the photoAdapter and processPhotoAdapter fields it inherits. The
 * getters pass views and ids to that superclass. setDataToView fills the vehicle and fuel fields
 * and shows the feedback and transfer controls by flag and readOnly. It also lists any earlier
 * feedback with its pictures. feedBackSubmit passes work on to the superclass only once a handling
 * type has been chosen.
 */
package com.obravik.home_module.ui.alert.car_alert.gas_bill;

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
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.HorizontalView;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.alert.car_alert.abstracts.AbstractAlertFeedBackActivity;
import com.obravik.network_library.model.AlarmDetail;
import com.obravik.network_library.model.AlarmFeedbackInfoBean;
import com.obravik.network_library.model.AlarmTransferInfoBean;
import com.obravik.network_library.model.LocalMedia;

import toast.ToastUtils;

import java.util.List;

@Route(path = "/home/car_alert/gasBillMonthHeightAlertDetailsActivity")
public class GasBillMonthHeightAlertDetailsActivity extends AbstractAlertFeedBackActivity {
    @Autowired(name = "projectId")
    String projectId;
    //    预警类型
    @Autowired(name = "alarmRemindModelName")
    String alarmRemindModelName;
    @Autowired(name = "alarmId")
    String alarmId;
    @Autowired(name = "alarmRemindModel")
    String alarmRemindModel;

    /**
     * When true, setDataToView never makes the reason section, submit button or transfer button
     * visible, so they keep the visibility set in the layout.
     */
    @Autowired(name = "readOnlyMode")
    boolean readOnly; // 只读模式屏蔽操作



    /**
     * The extra key alarmSourceType fills the field named sourceType.
     */
    @Autowired(name = "alarmSourceType")
    String sourceType;

    AutoToolbar auto_toolbar;
    TextView plateTextView;
    TextView carTypeTextView;
    TextView carModelTextView;
    TextView typeTextView;
    HorizontalView modelView;
    HorizontalView monthView;
    HorizontalView carTypeView;
    HorizontalView noView;
    HorizontalView projectView;
    HorizontalView valueView;
    HorizontalView gasView;
    HorizontalView projectGasView;
    HorizontalView tipsView;
    HorizontalView transferPersonView;

    LinearLayout reasonLinearLayout;
    //    处理方式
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


    @Override
    public int getLayoutId() {
        return R.layout.activity_gas_bill_month_heght_alert_details;
    }


    /**
     * The submit button is handed to the superclass as the control for sending feedback.
     */
    @Override
    public View getFeedBackButton() {
        return submitButton;
    }

    @Override
    public String getAlarmId() {
        return alarmId;
    }

    @Override
    public String getAlarmRemindModel() {
        return alarmRemindModel;
    }

    /**
     * An empty box gives null rather than an empty string, so callers get null for "no remark".
     */
    @Override
    public String getRemarkText() {
        if (StringUtils.isEmpty(remarkEditText.getText())) {
            return null;
        }
        return remarkEditText.getText().toString();
    }

    @Override
    public String getProjectId() {
        return projectId;
    }

    @Override
    public String getAlarmSourceType() {
        return sourceType;
    }

    /**
     * Despite the name, this only returns the editable photo grid bound in initView.
     */
    @Override
    public RecyclerView setPhotoRecyclerView() {
        return photoRecyclerView;
    }

    @Override
    public Button getTransferButton() {
        return transferButton;
    }

    @Override
    public HorizontalView getMyDealTypeView() {
        return dealTypeView;
    }


    @Override
    public void initEventAndData() {
        // Order matters: injection fills the extras, initView binds the views, and only then does
        // the superclass setup run, so every view the getters return is non-null by that point.
        ARouter.getInstance().inject(this);
        initView();
        super.initEventAndData();
        auto_toolbar.setTitle(StrUtil.getDefaultValue(alarmRemindModelName));
        photoRecyclerView.setFocusable(false);
        // Four columns, so for example eight photos fill two rows.
        photoRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // photoAdapter comes from the superclass and holds the photos the user attaches to new
        // feedback.
        photoRecyclerView.setAdapter(photoAdapter);
        processRecyclerView.setFocusable(false);
        processRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // This second grid shows the pictures of feedback already given; setDataToView fills
        // processPhotoAdapter.
        processRecyclerView.setAdapter(processPhotoAdapter);
        // Links the remark box to its count label.
        setEditTextView(remarkEditText, countTextView);


    }

    /**
     * Binds every view field; it must run before any getter or setDataToView touches them.
     */
    private void initView() {
        auto_toolbar = findViewById(R.id.auto_toolbar);
        plateTextView = findViewById(R.id.plateTextView);
        carTypeTextView = findViewById(R.id.carTypeTextView);
        carModelTextView = findViewById(R.id.carModelTextView);
        typeTextView = findViewById(R.id.typeTextView);
        modelView = findViewById(R.id.modelView);
        monthView = findViewById(R.id.monthView);
        carTypeView = findViewById(R.id.carTypeView);
        noView = findViewById(R.id.noView);
        projectView = findViewById(R.id.projectView);
        valueView = findViewById(R.id.valueView);
        gasView = findViewById(R.id.gasView);
        projectGasView = findViewById(R.id.projectGasView);
        tipsView = findViewById(R.id.tipsView);
        transferPersonView = findViewById(R.id.transferPersonView);
        reasonLinearLayout = findViewById(R.id.reasonLinearLayout);
        dealTypeView = findViewById(R.id.dealTypeView);
        remarkEditText = findViewById(R.id.remarkEditText);
        countTextView = findViewById(R.id.countTextView);
        photoRecyclerView = findViewById(R.id.photoRecyclerView);
        processLinearLayout = findViewById(R.id.processLinearLayout);
        personView = findViewById(R.id.personView);
        timeView = findViewById(R.id.timeView);
        alertTypeView = findViewById(R.id.alertTypeView);
        remarksView = findViewById(R.id.remarksView);
        processRecyclerView = findViewById(R.id.processRecyclerView);
        bottomLinearLayout = findViewById(R.id.bottomLinearLayout);
        transferButton = findViewById(R.id.transferButton);
        bottomSpace = findViewById(R.id.bottomSpace);
        submitButton = findViewById(R.id.submitButton);
    }

    @Override
    public void feedBackSubmit() {
        // The handling type from the superclass and the text on the deal type row must both be
        // non-empty; if either is empty, only a toast asking for a feedback reason is shown and
        // nothing is submitted.
        if (StringUtils.isEmpty(getFeedbackHandleType()) || StringUtils.isEmpty(dealTypeView.getText())) {
            ToastUtils.show("请选择反馈原因");
        } else {
            super.feedBackSubmit();
        }
    }

    @Override
    public View getStatusBarView() {
        return auto_toolbar;
    }

    @Override
    public void setDataToView(AlarmDetail alarmDetails) {
        // The superclass version runs before this class fills its own fields.
        super.setDataToView(alarmDetails);
        // Builds the plate label from the manufacturing number and the license. Both "A12" and
        // "B34" give "A12(B34)". Only one gives that value alone. Neither gives an empty label.
        if (!TextUtils.isEmpty(alarmDetails.getManufacturingNo()) && !TextUtils.isEmpty(alarmDetails.getVbiLicense())) {
            plateTextView.setText(alarmDetails.getManufacturingNo() + "(" + alarmDetails.getVbiLicense() + ")");
        } else if (!TextUtils.isEmpty(alarmDetails.getManufacturingNo())) {
            plateTextView.setText(alarmDetails.getManufacturingNo());
        } else if (!TextUtils.isEmpty(alarmDetails.getVbiLicense())) {
            plateTextView.setText(alarmDetails.getVbiLicense());
        } else {
            plateTextView.setText("");
        }
        typeTextView.setText("" + alarmDetails.getCustomHandleName());
        setTypeTextView(typeTextView, alarmDetails.getCustomHandleStatus());
        carTypeTextView.setText(alarmDetails.getVehType());
        carModelTextView.setText(alarmDetails.getVtiVehTypeName());
        modelView.setText(alarmDetails.getVtiVehTypeName());
        monthView.setText(alarmDetails.getMonth());
        carTypeView.setText(alarmDetails.getVehType());
        noView.setText(alarmDetails.getVbiLicense());
        projectView.setText(alarmDetails.getManufacturingNo());
        valueView.setText(alarmDetails.getOutValue());
        gasView.setText(alarmDetails.getAvgOil());
        projectGasView.setText(alarmDetails.getStandardOil());
        tipsView.setText(alarmDetails.getExceptionDesc());
        // A feedback flag of 0 outside read-only mode shows the reason section, the bottom bar and
        // the submit button. The branches only ever show views and never hide them.
        if (alarmDetails.getFeedbackFlag() == 0 && !readOnly) {
            reasonLinearLayout.setVisibility(View.VISIBLE);
            bottomLinearLayout.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
        }
        // A transfer flag of 0 outside read-only mode shows the bottom bar and the transfer
        // button, so either branch can reveal the bar.
        if (alarmDetails.getTransferFlag() == 0 && !readOnly) {
            bottomLinearLayout.setVisibility(View.VISIBLE);
            transferButton.setVisibility(View.VISIBLE);
        }
        // The spacer depends only on the two flags, not on readOnly. It shows when both flags are
        // 0, the case where both buttons are made visible above.
        if (alarmDetails.getTransferFlag() == 0 && alarmDetails.getFeedbackFlag() == 0) {
            bottomSpace.setVisibility(View.VISIBLE);
        } else {
            bottomSpace.setVisibility(View.GONE);
        }
        // The transfer person row shows only when transfer info is present; otherwise it keeps its
        // layout visibility.
        AlarmTransferInfoBean alarmTransferInfoBean = alarmDetails.getAlarmTransferInfo();
        if (alarmTransferInfoBean != null) {
            transferPersonView.setVisibility(View.VISIBLE);
            transferPersonView.setText(alarmTransferInfoBean.getHandleUserName());
        }
        AlarmFeedbackInfoBean alarmFeedbackInfo = alarmDetails.getAlarmFeedbackInfo();
        // The past feedback section shows only with feedback info. Its person and time come from
        // alarmDetails, while the type, remark and pictures come from the feedback bean.
        if (alarmFeedbackInfo != null) {
            processLinearLayout.setVisibility(View.VISIBLE);
            personView.setText(alarmDetails.getHandleUserName());
            timeView.setText(DateUtils.formatDateTime(Long.valueOf(alarmDetails.getAlarmHandleTime())));
            alertTypeView.setText(alarmFeedbackInfo.getFeedbackHandleTypeName());
            remarksView.setText(!StringUtils.isEmpty(alarmFeedbackInfo.getRemark()) ? alarmFeedbackInfo.getRemark() : "");
            List<String> pictureUrlList = alarmFeedbackInfo.getPictureUrlList();
            // With no picture URLs the process grid is hidden; otherwise each URL becomes a grid
            // item.
            if (CollectionUtils.isEmpty(pictureUrlList)) {
                processRecyclerView.setVisibility(View.GONE);
            } else {
                processRecyclerView.setVisibility(View.VISIBLE);
                // Each URL is wrapped in a new LocalMedia with only its path set and appended to
                // the adapter's existing data.
                for (int i = 0; i < pictureUrlList.size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(pictureUrlList.get(i));
                    processPhotoAdapter.addData(localMedia);
                }
                // Sets the adapter's selection limit to the number of items it now holds; for
                // example, three URLs on an empty adapter give a limit of 3.
                processPhotoAdapter.setMaxSelect(processPhotoAdapter.getData().size());
                // A single refresh after the loop redraws all the appended items at once.
                processPhotoAdapter.notifyDataSetChanged();
            }
        }

    }
}
