/*
 * Shows one monthly gas-bill project alert and lets the user send feedback on it or transfer it,
 * through hooks of AbstractAlertFeedBackActivity. ARouter fills the route fields first, then the
 * views are bound and the base setup runs. setDataToView then fills the detail rows and decides
 * which feedback and transfer controls appear, from two flags and the read-only switch. It also
 * shows any earlier transfer and feedback records. The getters hand the base class the ids, views
 * and buttons it needs, and feedBackSubmit blocks a submit until a reason is chosen.
 */
package com.obravik.home_module.ui.alert.car_alert.gas_bill;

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
import com.obravik.common_library.widgets.dialog.TextDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.alert.car_alert.abstracts.AbstractAlertFeedBackActivity;
import com.obravik.network_library.model.AlarmDetail;
import com.obravik.network_library.model.AlarmFeedbackInfoBean;
import com.obravik.network_library.model.AlarmTransferInfoBean;
import com.obravik.network_library.model.LocalMedia;

import toast.ToastUtils;

import java.util.List;

/**
 * <p>
 * 气量账单提醒
 */
@Route(path = "/home/car_alert/gasBillMonthProjectAlertDetailsActivity")
public class GasBillMonthProjectAlertDetailsActivity extends AbstractAlertFeedBackActivity {
    /**
     * Route extras stay null until ARouter.inject runs in initEventAndData, so the getters below
     * only return real values after that call.
     */
    @Autowired(name = "alarmId")
    String alarmId;
    @Autowired(name = "alarmSourceType")
    String sourceType;
    @Autowired(name="alarmRemindModel")
    String alarmRemindModel;
    @Autowired(name = "projectId")
    String projectId;
    @Autowired(name = "alarmRemindModelName")
    String alarmRemindModelName;
    /**
     * When true, the feedback and transfer controls stay hidden whatever the alarm's flags are.
     */
    @Autowired(name = "readOnlyMode")
    boolean readOnly;                 // 只读模式

    AutoToolbar auto_toolbar;
    TextView typeTextView;
    HorizontalView dateView;
    HorizontalView typeView;
    HorizontalView modelView;
    HorizontalView valueView;
    HorizontalView gasView;
    HorizontalView projectGasView;
    HorizontalView tipsView;

    LinearLayout reasonLinearLayout;                // 反馈原因
    HorizontalView dealTypeView;
    EditText remarkEditText;
    TextView countTextView;
    RecyclerView photoRecyclerView;
    RecyclerView processRecyclerView;

    // 流程
    LinearLayout processLinearLayout;
    HorizontalView personView;
    HorizontalView timeView;
    HorizontalView alertTypeView;
    HorizontalView remarksView;

    LinearLayout bottomLinearLayout;                // 底部两按钮区域
    Space bottomSpace;
    Button transferButton;
    Button submitButton;
    /**
     * Shown only when the alarm carries transfer info; it then holds the handling user's name.
     */
    HorizontalView transferPersonView;              // 转派人


    @Override
    public int getLayoutId() {
        return R.layout.activity_gas_bill_month_project_alert_details;
    }

    @Override
    public View getStatusBarView() {
        return auto_toolbar;
    }

    @Override
    public void initEventAndData() {
        // Injection has to come first, because getAlarmId, getProjectId and the other getters read
        // these fields.
        ARouter.getInstance().inject(this);
        // Views are bound before super.initEventAndData() runs, so the overridden view getters
        // return real views if the base call uses them.
        initView();
        super.initEventAndData();
        auto_toolbar.setTitle(StrUtil.getDefaultValue(alarmRemindModelName));

        // The process grid does not take focus and lays out four photos per row. It uses the
        // inherited processPhotoAdapter, which setDataToView fills from the feedback record.
        processRecyclerView.setFocusable(false);
        processRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        processRecyclerView.setAdapter(processPhotoAdapter);

        // Hands the remark field and its counter label to the inherited setEditTextView.
        setEditTextView(remarkEditText, countTextView);
    }

    @Override
    public String getAlarmSourceType() {
        return sourceType;
    }

    @Override
    public String getAlarmRemindModel() {
        return alarmRemindModel;
    }

    @Override
    public String getAlarmId() {
        return alarmId;
    }

    @Override
    public String getProjectId() {
        return projectId;
    }

    /**
     * Only looks up views from the layout. The buttons, bottom bar, spacer and sections keep their
     * layout visibility until setDataToView changes them.
     */
    private void initView(){
        auto_toolbar = (AutoToolbar) findViewById(R.id.auto_toolbar);
        typeTextView = (TextView) findViewById(R.id.typeTextView);
        dateView = (HorizontalView) findViewById(R.id.dateView);
        typeView = (HorizontalView) findViewById(R.id.typeView);
        modelView = (HorizontalView) findViewById(R.id.modelView);
        valueView = (HorizontalView) findViewById(R.id.valueView);
        gasView = (HorizontalView) findViewById(R.id.gasView);
        projectGasView = (HorizontalView) findViewById(R.id.projectGasView);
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
        super.setDataToView(alarmDetail);

        // The handle name is shown first, then setTypeTextView styles the same label from the
        // handle status.
        typeTextView.setText(alarmDetail.getCustomHandleName());
        setTypeTextView(typeTextView,alarmDetail.getCustomHandleStatus());
        dateView.setText(alarmDetail.getMonth());
        typeView.setText(alarmDetail.getVehType());
        modelView.setText(alarmDetail.getVehClass());
        // The listener keeps this alarmDetail, and a tap opens the vehicle-class dialog only when
        // that class is non-empty.
        modelView.setHorizontalViewOnClickListener(() -> showModelDialog(alarmDetail.getVehClass()));
        valueView.setText(alarmDetail.getOutValue());
        gasView.setText(alarmDetail.getInnerAvgOil());
        // Only the standard value goes through StrUtil.getDefaultValue; the other rows take the
        // raw getter values.
        projectGasView.setText(StrUtil.getDefaultValue(alarmDetail.getStandardOil()));
        tipsView.setText(alarmDetail.getExceptionDesc());

        // 反馈信息
        if (alarmDetail.getFeedbackFlag() == 0 && !readOnly) {// 可编辑
            reasonLinearLayout.setVisibility(View.VISIBLE);
            bottomLinearLayout.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
        }
        // 转派信息
        if (alarmDetail.getTransferFlag() == 0 && !readOnly) {
            bottomLinearLayout.setVisibility(View.VISIBLE);
            transferButton.setVisibility(View.VISIBLE);
        }
        // The spacer between the two buttons depends on both flags being 0 and ignores readOnly.
        // For example, flags 0 and 0 with readOnly true show the spacer, while the bottom bar
        // keeps its layout visibility.
        if (alarmDetail.getTransferFlag() == 0 && alarmDetail.getFeedbackFlag() == 0) {
            bottomSpace.setVisibility(View.VISIBLE);
        } else {
            bottomSpace.setVisibility(View.GONE);
        }

        // 转派信息
        AlarmTransferInfoBean alarmTransferInfo = alarmDetail.getAlarmTransferInfo();
        // A null transfer record leaves the transfer-person row at its layout default.
        if (alarmTransferInfo != null) {
            transferPersonView.setVisibility(View.VISIBLE);
            transferPersonView.setText(alarmTransferInfo.getHandleUserName());
        }

        // 处理反馈信息
        AlarmFeedbackInfoBean alarmFeedbackInfo = alarmDetail.getAlarmFeedbackInfo();
        // The handler name and time come from alarmDetail itself, not from the feedback record,
        // which supplies the type, remark and photos.
        if (alarmFeedbackInfo != null) {
            processLinearLayout.setVisibility(View.VISIBLE);
            personView.setText(alarmDetail.getHandleUserName());
            // Long.valueOf needs alarmHandleTime to be a numeric string. A null or non-numeric
            // value throws NumberFormatException here.
            timeView.setText(DateUtils.formatDateTime(Long.valueOf(alarmDetail.getAlarmHandleTime())));
            alertTypeView.setText(alarmFeedbackInfo.getFeedbackHandleTypeName());
            // An empty or null remark is shown as an empty string.
            remarksView.setText(StringUtils.isEmpty(alarmFeedbackInfo.getRemark()) ? "" : alarmFeedbackInfo.getRemark());

            List<String> pictureUrlList = alarmFeedbackInfo.getPictureUrlList();
            // With no picture URLs, the process grid is hidden rather than shown empty.
            if (CollectionUtils.isEmpty(pictureUrlList)) {
                processRecyclerView.setVisibility(View.GONE);
            } else {
                processRecyclerView.setVisibility(View.VISIBLE);
                // Each URL is wrapped in a new LocalMedia with only its path set, then added to
                // the adapter.
                for (int i = 0; i < pictureUrlList.size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(pictureUrlList.get(i));
                    processPhotoAdapter.addData(localMedia);
                }
                // The adapter's limit is set to the number of loaded photos, so three URLs give a
                // limit of 3, and notifyDataSetChanged redraws the grid.
                processPhotoAdapter.setMaxSelect(processPhotoAdapter.getData().size());
                processPhotoAdapter.notifyDataSetChanged();
            }
        }
    }

    private void showModelDialog(String vehClass){
        // A null or empty vehicle class opens no dialog.
        if(StringUtils.isEmpty(vehClass)){
            return;
        }
        TextDialog textDialog = new TextDialog(this);
        // The content is set after show(), on the dialog instance already created.
        textDialog.show();
        textDialog.setContent(vehClass);
    }

    @Override
    public RecyclerView setPhotoRecyclerView() {
        return photoRecyclerView;
    }

    @Override
    public HorizontalView getMyDealTypeView() {
        return dealTypeView;
    }

    @Override
    public String getRemarkText() {
        // An empty field gives null rather than an empty string.
        if (StringUtils.isEmpty(remarkEditText.getText())) {
            return null;
        } else {
            return remarkEditText.getText().toString();
        }
    }

    @Override
    public void feedBackSubmit() {
        // The inherited handle type and the deal-type row text must both be non-empty. Otherwise a
        // toast asks for a reason and super.feedBackSubmit() is not called.
        if (StringUtils.isEmpty(getFeedbackHandleType()) || StringUtils.isEmpty(dealTypeView.getText())) {
            ToastUtils.show("请选择反馈原因");
        } else {
            super.feedBackSubmit();
        }
    }

    @Override
    public Button getTransferButton() {
        return transferButton;
    }

    @Override
    public View getFeedBackButton() {
        return submitButton;
    }
}
