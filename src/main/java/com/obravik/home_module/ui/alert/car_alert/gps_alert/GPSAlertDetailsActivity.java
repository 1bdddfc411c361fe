/*
 * Shows the details of a GPS-type vehicle alarm and lets the user submit feedback on it or
 * transfer it, building on the shared feedback base activity. ARouter fills the route fields, and
 * the getter overrides pass them back to the base class. The view getters give the base class this
 * screen's buttons, photo grid and deal-type row. setDataToView fills the header and info rows
 * from an AlarmDetail, then shows or hides the feedback, transfer and history sections based on
 * the two flags and the read-only argument. feedBackSubmit hands off to the base submit only after
 * a reason has been picked.
 */
package com.obravik.home_module.ui.alert.car_alert.gps_alert;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

import toast.ToastUtils;

import java.util.List;

/**
 * @describe GPS 警告
 */
@Route(path = "/home/car_alert/gPSAlertDetailsActivity")
public class GPSAlertDetailsActivity extends AbstractAlertFeedBackActivity {
    @Autowired(name = "alarmId")
    String alarmId;//告警ID
    @Autowired(name = "alarmSourceType")
    String sourceType;//告警源
    @Autowired(name = "projectId")
    String projectId;
    @Autowired(name = "readOnlyMode")
    boolean readOnly;//是否只读
    @Autowired(name = "alarmRemindModel")
    String alarmRemindModel;//告警提醒模式ID
    @Autowired(name = "alarmRemindModelName")
    String alarmRemindModelName;//告警提醒模式名称

    AutoToolbar auto_toolbar;
    ImageView imageView;
    TextView carNoTextView;
    TextView projectNoTextView;
    TextView gpsNoTextView;
    TextView typeTextView;
    HorizontalView modelView;
    HorizontalView bigTypeView;
    HorizontalView smallTypeView;
    HorizontalView dateTypeView;
    HorizontalView gasView;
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


    @Override
    public void initEventAndData() {
        // Injection runs first so the route fields are already set when anything later, including
        // the base class setup, reads them through the getters below.
        ARouter.getInstance().inject(this);
        // Views are bound before the base setup runs, so the view getters return real views rather
        // than null if the base class asks for them.
        initView();
        super.initEventAndData();
        auto_toolbar.setTitle(StrUtil.getDefaultValue(alarmRemindModelName));
        processRecyclerView.setFocusable(false);
        // Lays out the feedback-history photos four to a row, using the processPhotoAdapter
        // inherited from the base class; setDataToView fills it later.
        processRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        processRecyclerView.setAdapter(processPhotoAdapter);
        // The base class links the remark field to its counter label.
        setEditTextView(remarkEditText, countTextView);
    }

    /**
     * Every ID must exist in the layout from getLayoutId; if one is missing, findViewById returns
     * null and the first use of that field fails.
     */
    private void initView() {
        auto_toolbar = findViewById(R.id.auto_toolbar);
        imageView = findViewById(R.id.imageView);
        carNoTextView = findViewById(R.id.carNoTextView);
        projectNoTextView = findViewById(R.id.projectNoTextView);
        gpsNoTextView = findViewById(R.id.gpsNoTextView);
        typeTextView = findViewById(R.id.typeTextView);
        modelView = findViewById(R.id.modelView);
        bigTypeView = findViewById(R.id.bigTypeView);
        smallTypeView = findViewById(R.id.smallTypeView);
        dateTypeView = findViewById(R.id.dateTypeView);
        gasView = findViewById(R.id.gasView);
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


    /**
     * The next four getters give the base class the values injected from the route.
     */
    @Override
    public String getProjectId() {
        return projectId;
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

    @Override
    public void setDataToView(AlarmDetail detail) {
        // The base class handles its shared parts first; this override then fills in the
        // GPS-specific rows.
        super.setDataToView(detail);
        carNoTextView.setText(StrUtil.getDefaultValue(detail.getVbiLicense()));
        projectNoTextView.setText(StrUtil.getDefaultValue(detail.getManufacturingNo()));
        gpsNoTextView.setText(StrUtil.getDefaultValue(detail.getTerminalId()));
        typeTextView.setText(StrUtil.getDefaultValue(detail.getCustomHandleName()));
        setTypeTextView(typeTextView,detail.getCustomHandleStatus());
        modelView.setText(detail.getVtiVehTypeName());
        bigTypeView.setText(detail.getVehClassName());
        smallTypeView.setText(detail.getVehSecondClassName());
        // The alarm start time arrives as a date string and is reformatted to TimeUtil.FORMAT2 for
        // display.
        dateTypeView.setText(TimeUtil.dateString2String(detail.getAlarmBeginTime(), TimeUtil.FORMAT2));
        gasView.setText(detail.getLastAddOilTime());
        tipsView.setText(detail.getExceptionDesc());

        // When feedback has not been given (flag 0) and the screen is not read-only, the reason
        // section, the bottom bar and the submit button are shown; otherwise they keep their
        // layout visibility.
        if (detail.getFeedbackFlag() == 0) {//未反馈
            if(!readOnly){
                reasonLinearLayout.setVisibility(View.VISIBLE);
                bottomLinearLayout.setVisibility(View.VISIBLE);
                submitButton.setVisibility(View.VISIBLE);
            }
        }
        // The transfer button follows the same rule using the transfer flag. The bottom bar
        // becomes visible if either button is shown.
        if (detail.getTransferFlag() == 0 && !readOnly) {
            bottomLinearLayout.setVisibility(View.VISIBLE);
            transferButton.setVisibility(View.VISIBLE);
        }

        // The spacer between the two buttons depends only on the two flags. For example, feedback
        // 0 with transfer 1 shows only submit and removes the spacer.
        if (detail.getTransferFlag() == 0 && detail.getFeedbackFlag() == 0) {
            bottomSpace.setVisibility(View.VISIBLE);
        } else {
            bottomSpace.setVisibility(View.GONE);
        }

        AlarmTransferInfoBean alarmTransferInfo = detail.getAlarmTransferInfo();
        // The transfer-person row is shown only when the detail carries transfer info.
        if (alarmTransferInfo != null) {
            transferPersonView.setVisibility(View.VISIBLE);
            transferPersonView.setText(alarmTransferInfo.getHandleUserName());
        }

        AlarmFeedbackInfoBean alarmFeedbackInfo = detail.getAlarmFeedbackInfo();
        // The history section is shown only when feedback info exists. The handle time is parsed
        // with Long.valueOf, so it must be a numeric string.
        if (alarmFeedbackInfo != null) {
            processLinearLayout.setVisibility(View.VISIBLE);
            personView.setText(detail.getHandleUserName());
            timeView.setText(DateUtils.formatDateTime(Long.valueOf(detail.getAlarmHandleTime())));
            alertTypeView.setText(alarmFeedbackInfo.getFeedbackHandleTypeName());
            remarksView.setText(alarmFeedbackInfo.getRemark());
            List<String> pictureUrlList = alarmFeedbackInfo.getPictureUrlList();
            // A null or empty picture list hides the history grid entirely.
            if (CollectionUtils.isEmpty(pictureUrlList)) {
                processRecyclerView.setVisibility(View.GONE);
            } else {
                processRecyclerView.setVisibility(View.VISIBLE);
                // Each URL is wrapped in a LocalMedia and appended to the adapter's existing data,
                // not swapped in for it.
                for (int i = 0; i < pictureUrlList.size(); i++) {
                    LocalMedia mediaURL = new LocalMedia();
                    String itemURL = pictureUrlList.get(i);
                    mediaURL.setPathUrl(itemURL);
                    processPhotoAdapter.addData(mediaURL);
                }
                // The adapter's max-select is set to the number of pictures, so three URLs give a
                // limit of 3.
                processPhotoAdapter.setMaxSelect(processPhotoAdapter.getData().size());
                processPhotoAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public RecyclerView setPhotoRecyclerView() {
        return photoRecyclerView;
    }

    @Override
    public View getStatusBarView() {
        return auto_toolbar;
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
    public int getLayoutId() {
        return R.layout.activity_gps_alert_details;
    }

    @Override
    public HorizontalView getMyDealTypeView() {
        return dealTypeView;
    }

    @Override
    public String getRemarkText() {
        // A blank remark returns null instead of an empty string.
        return StringUtils.isEmpty(remarkEditText.getText())? null : remarkEditText.getText().toString();
    }

    @Override
    public void feedBackSubmit() {
        // Both the handle type the base class holds and the text shown in the deal-type row must
        // be non-empty. Otherwise a toast asks the user to choose a feedback reason and nothing is
        // submitted.
        if(StringUtils.isEmpty(getFeedbackHandleType()) || StringUtils.isEmpty(dealTypeView.getText())){
            ToastUtils.show("请选择反馈原因");
        }else {
            super.feedBackSubmit();
        }
    }

}
