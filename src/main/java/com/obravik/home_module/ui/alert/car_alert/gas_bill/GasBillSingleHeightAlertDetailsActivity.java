/*
 * Shows one vehicle alarm's details: the plate, vehicle type and model, the measured, alarm and
 * standard fuel values, and any existing transfer or feedback record. When the server flags allow
 * it, the user can also submit feedback or transfer the alarm. ARouter fills the route extras,
 * initView binds the views, and then the base class's initEventAndData runs; the base class calls
 * the overridden getters to get the alarm id, buttons and remark, and hands the loaded AlarmDetail
 * to setDataToView. setDataToView stores oilRecordId, which the "see" click later sends to the
 * presenter. The presenter's answer arrives in showResult and opens the fuel record screen.
 */
package com.obravik.home_module.ui.alert.car_alert.gas_bill;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.alert.car_alert.abstracts.AbstractAlertFeedBackActivity;
import com.obravik.home_module.ui.refuel.view.OilMsgDetailActivity;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.AlarmDetail;
import com.obravik.network_library.model.AlarmFeedbackInfoBean;
import com.obravik.network_library.model.AlarmTransferInfoBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.OilHistroyListBean;

import java.util.List;

/**
 * Callers open this screen by this route path and pass the extras named in the Autowired
 * annotations below.
 */
@Route(path = "/home/car_alert/gasBillSingleHeightAlertDetailsActivity")
public class GasBillSingleHeightAlertDetailsActivity extends AbstractAlertFeedBackActivity {

    AutoToolbar auto_toolbar;

    TextView plateTextView;

    TextView carTypeTextView;

    TextView carModelTextView;

    TextView typeTextView;

    HorizontalView modelView;

    HorizontalView carTypeView;

    HorizontalView noView;

    HorizontalView projectView;

    HorizontalView valueView;

    HorizontalView gasView;

    HorizontalView projectGasView;

    HorizontalView alertValueView;

    FrameLayout seeFrameLayout;

    HorizontalView transferPersonView;

    LinearLayout reasonLinearLayout;

    HorizontalView dealTypeView;

    HorizontalView bakView;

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

    Button submitButton;

    Space bottomSpace;

    /**
     * These fields are filled from route extras only by the inject call in initEventAndData; if
     * the caller omits an extra, the String fields stay null and readOnly stays false.
     */
    @Autowired(name = "projectId")
    String projectId;
    @Autowired(name = "readOnlyMode")
    boolean readOnly;
    @Autowired(name = "alarmId")
    String alarmId;
    @Autowired(name = "alarmSourceType")
    String sourceType;
    @Autowired(name = "alarmRemindModel")
    String alarmRemindModel;
    @Autowired(name = "alarmRemindModelName")
    String alarmRemindModelName;

    @Override
    public void initEventAndData() {
        // Injection and view binding come before super.initEventAndData, so the route extras and
        // bound views are already set when the base class calls the getters.
        ARouter.getInstance().inject(this);
        initView();
        super.initEventAndData();
        // Both rows stay hidden on this screen, even though alertTypeView is still given text when
        // feedback info exists.
        dealTypeView.setVisibility(View.GONE);
        alertTypeView.setVisibility(View.GONE);
        auto_toolbar.setTitle(StrUtil.getDefaultValue(alarmRemindModelName));
        photoRecyclerView.setFocusable(false);
        // Both photo grids use four columns: one holds the user's new picks, the other holds the
        // read-only pictures from an earlier feedback.
        photoRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        photoRecyclerView.setAdapter(photoAdapter);
        processRecyclerView.setFocusable(false);
        processRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        processRecyclerView.setAdapter(processPhotoAdapter);
        setEditTextView(remarkEditText, countTextView);
        // seeFrameLayout is shown only after setDataToView finds a non-empty oilRecordId, so a
        // click normally sends a real id; the answer is handled in showResult under the same URL.
        seeFrameLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                mPresenter.getVehOilDetailById(oilRecordId, URLs.GET_VEH_OIL_DETAIL_BY_ID_URL);
            }
        });

    }


    /**
     * Looks up every view in the layout from getLayoutId, so it must run after the base class has
     * set the content view.
     */
    private void initView() {
        auto_toolbar = findViewById(R.id.auto_toolbar);
        plateTextView = findViewById(R.id.plateTextView);
        carTypeTextView = findViewById(R.id.carTypeTextView);
        carModelTextView = findViewById(R.id.carModelTextView);
        typeTextView = findViewById(R.id.typeTextView);
        modelView = findViewById(R.id.modelView);
        carTypeView = findViewById(R.id.carTypeView);
        noView = findViewById(R.id.noView);
        projectView = findViewById(R.id.projectView);
        valueView = findViewById(R.id.valueView);
        gasView = findViewById(R.id.gasView);
        projectGasView = findViewById(R.id.projectGasView);
        alertValueView = findViewById(R.id.alertValueView);
        seeFrameLayout = findViewById(R.id.seeFrameLayout);
        transferPersonView = findViewById(R.id.transferPersonView);
        reasonLinearLayout = findViewById(R.id.reasonLinearLayout);
        dealTypeView = findViewById(R.id.dealTypeView);
        bakView = findViewById(R.id.bakView);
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
        submitButton = findViewById(R.id.submitButton);
        bottomSpace = findViewById(R.id.bottomSpace);
    }

    @Override
    public String getAlarmId() {
        return alarmId;
    }

    @Override
    public View getStatusBarView() {
        return auto_toolbar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_ac_gas_bill_single_height_alert;
    }

    @Override
    public View getFeedBackButton() {
        return submitButton;
    }

    /**
     * Returns null rather than an empty string when nothing was typed, so the base class sees a
     * missing remark as absent.
     */
    @Override
    public String getRemarkText() {
        if (StringUtils.isEmpty(remarkEditText.getText())) {
            return null;
        } else {
            return remarkEditText.getText().toString();
        }
    }

    @Override
    public RecyclerView setPhotoRecyclerView() {
        return photoRecyclerView;
    }

    @Override
    public String getAlarmSourceType() {
        return sourceType;
    }

    @Override
    public String getAlarmRemindModel() {
        return this.alarmRemindModel;
    }

    @Override
    public String getProjectId() {
        return projectId;
    }

    @Override
    public Button getTransferButton() {
        return transferButton;
    }

    @Override
    public void setDataToView(AlarmDetail alarmDetail) {
        super.setDataToView(alarmDetail);
        // Stored for the "see" click; the entry view is shown only when the id is non-empty and is
        // never hidden again here.
        oilRecordId = alarmDetail.getOilRecordId();
        if (!TextUtils.isEmpty(oilRecordId)) {
            seeFrameLayout.setVisibility(View.VISIBLE);
        }
        // When both are present, the plate label joins them, so manufacturing number "A1" and
        // license "B2" give "A1(B2)"; when only one is present, that one is shown alone, and when
        // neither is, the label is blank.
        String plateNo = "";
        if (!TextUtils.isEmpty(alarmDetail.getManufacturingNo()) && !TextUtils.isEmpty(alarmDetail.getVbiLicense())) {
            plateNo = alarmDetail.getManufacturingNo() + "(" + alarmDetail.getVbiLicense() + ")";
            plateTextView.setText(plateNo);
        } else if (!TextUtils.isEmpty(alarmDetail.getManufacturingNo())) {
            plateNo = alarmDetail.getManufacturingNo();
            plateTextView.setText(plateNo);
        } else if (!TextUtils.isEmpty(alarmDetail.getVbiLicense())) {
            plateNo = alarmDetail.getVbiLicense();
            plateTextView.setText(plateNo);
        } else {
            plateTextView.setText("");
        }


        typeTextView.setText(StrUtil.getDefaultValue(alarmDetail.getCustomHandleName()));
        // Text comes from the handle name, and the base class's setTypeTextView then styles it by
        // handle status.
        setTypeTextView(typeTextView, alarmDetail.getCustomHandleStatus());
        carTypeTextView.setText(alarmDetail.getVehType());
        carModelTextView.setText(alarmDetail.getVtiVehTypeName());
        modelView.setText(alarmDetail.getVtiVehTypeName());
        carTypeView.setText(alarmDetail.getVehType());
        noView.setText(alarmDetail.getVbiLicense());
        projectView.setText(alarmDetail.getManufacturingNo());
        valueView.setText(alarmDetail.getOutValue());
        alertValueView.setText(alarmDetail.getAlarmValue());
        gasView.setText(alarmDetail.getCurrentQtrip());
        projectGasView.setText(alarmDetail.getStandardOil());
        // The feedback area and submit button appear only when no feedback exists yet (flag 0) and
        // the screen is not read-only; either action makes the remark row show the required red
        // star.
        if (alarmDetail.getFeedbackFlag() == 0 && !readOnly) {
            reasonLinearLayout.setVisibility(View.VISIBLE);
            bottomLinearLayout.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
            bakView.setShowRedStar(true);
        }
        // The transfer button follows the same rule, based on the transfer flag, and it shares the
        // bottom bar with submit.
        if (alarmDetail.getTransferFlag() == 0 && !readOnly) {
            bottomLinearLayout.setVisibility(View.VISIBLE);
            transferButton.setVisibility(View.VISIBLE);
            bakView.setShowRedStar(true);
        }
        // The spacer depends only on the two flags, not on readOnly: it is visible only when both
        // flags are 0, which is when both buttons can sit side by side.
        if (alarmDetail.getTransferFlag() == 0 && alarmDetail.getFeedbackFlag() == 0) {
            bottomSpace.setVisibility(View.VISIBLE);
        } else {
            bottomSpace.setVisibility(View.GONE);
        }
        AlarmTransferInfoBean alarmTransferInfo = alarmDetail.getAlarmTransferInfo();
        // The transfer row stays at its layout default unless transfer info exists.
        if (alarmTransferInfo != null) {
            transferPersonView.setVisibility(View.VISIBLE);
            transferPersonView.setText(alarmTransferInfo.getHandleUserName());
        }
        AlarmFeedbackInfoBean alarmFeedbackInfo = alarmDetail.getAlarmFeedbackInfo();
        // The process section appears only when an earlier feedback exists; the person and time
        // come from the alarm itself, while the type, remark and pictures come from the feedback
        // record.
        if (alarmFeedbackInfo != null) {
            processLinearLayout.setVisibility(View.VISIBLE);
            personView.setText(alarmDetail.getHandleUserName());
            // The handle time goes through Long.valueOf before DateUtils formats it as a
            // date-time.
            timeView.setText(DateUtils.formatDateTime(Long.valueOf(alarmDetail.getAlarmHandleTime())));
            alertTypeView.setText(alarmFeedbackInfo.getFeedbackHandleTypeName());
            remarksView.setText(alarmFeedbackInfo.getRemark());

            // Each picture URL is wrapped in a LocalMedia and appended to the adapter; max select
            // is then set to the resulting count, so three URLs give a limit of three, and
            // notifyDataSetChanged redraws the grid once after the loop.
            List<String> imageUrls = alarmFeedbackInfo.getPictureUrlList();
            if (CollectionUtils.isEmpty(imageUrls)) {
                processRecyclerView.setVisibility(View.GONE);
            } else {
                processRecyclerView.setVisibility(View.VISIBLE);
                for (int i = 0; i < imageUrls.size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(imageUrls.get(i));
                    processPhotoAdapter.addData(localMedia);
                }
                processPhotoAdapter.setMaxSelect(processPhotoAdapter.getData().size());
                processPhotoAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Null until setDataToView runs; it is read only by the click handler in initEventAndData.
     */
    private String oilRecordId;

    /**
     * The base class handles its own responses first; this override acts only on the fuel detail
     * URL and ignores any other type of result for it.
     */
    @Override
    public void showResult(Object object, String requestURL) {
        super.showResult(object, requestURL);
        if (TextUtils.equals(requestURL, URLs.GET_VEH_OIL_DETAIL_BY_ID_URL)) {
            if (object instanceof OilHistroyListBean) {
                OilHistroyListBean bean = (OilHistroyListBean) object;
                Bundle bundle = new Bundle();
                // The fuel record is passed whole as a Serializable under the key "bean" to the
                // detail screen.
                bundle.putSerializable("bean", bean);
                readyGo(OilMsgDetailActivity.class, bundle);
            }
        }
    }

    /**
     * Tells the base class that feedback on this alarm type needs a remark, matching the red star
     * set in setDataToView.
     */
    @Override
    public boolean remarkIsMust() {
        return true;
    }
}
