/*
 * Shows one safety-equipment alarm and lets the user give feedback on it or transfer it, using the
 * shared flow in AbstractAlertFeedBackActivity. The screen is opened through an ARouter route, and
 * its extras are injected into the annotated fields. Overrides give the base class the alarm id,
 * project id, source type and remind model, plus the toolbar, submit button, transfer button,
 * photo recycler and remark text. setDataToView fills the rows from an AlarmDetail. It shows the
 * feedback form, the buttons, the transfer row and the processed-result section according to the
 * alarm's flags and the read-only extra.
 */
package com.obravik.home_module.ui.alert.car_alert.safe_equipment;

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

@Route(path = "/home/car_alert/safeEquipmentAlertDetailsActivity")
public class SafeEquipmentAlertDetailsActivity extends AbstractAlertFeedBackActivity {

    /**
     * The route fields stay null, or false for readOnly, until ARouter.inject runs at the start of
     * initEventAndData.
     */
    @Autowired(name = "alarmId")
    String alarmId;

    @Autowired(name = "alarmRemindModel")
    String alarmRemindModel;

    @Autowired(name = "alarmSourceType")
    String sourceType;

    @Autowired(name = "projectId")
    String projectId;

    /**
     * When true, setDataToView never makes the feedback form, the submit button or the transfer
     * button visible, whatever the alarm flags say.
     */
    @Autowired(name = "readOnlyMode")
    boolean readOnly;

    @Autowired(name = "alarmRemindModelName")
    String alarmRemindModelName;

    /**
     * Every view field is bound in initView and is null before it runs. The getters below hand
     * some of these fields to the base class.
     */
    AutoToolbar auto_toolbar;
    TextView plateTextView;
    TextView carTypeTextView;
    TextView carModelTextView;
    TextView typeTextView;
    HorizontalView modelView;
    HorizontalView  noView;//车牌号
    HorizontalView  carCategoryView;//车辆类型
    HorizontalView  alertTypeView;//报警类型
    HorizontalView  projectView;
    HorizontalView  carOnLineTime;//车辆在线时间
    HorizontalView  lastSafeView;//最近在线时间
    HorizontalView  dateView;//报警开始时间
    HorizontalView  tipsView;//报警内容
    HorizontalView  transferPersonView;//转交人姓名
    LinearLayout reasonLinearLayout;//整改反馈内容（父视图）
    HorizontalView  dealTypeView;//异常处理
    EditText remarkEditText;//备注
    TextView countTextView;//计数
    RecyclerView  photoRecyclerView;//拍照
    LinearLayout processLinearLayout;//处理过程信息（父视图）
    HorizontalView  personView;//处理人
    HorizontalView  timeView;//处理完成时间
    HorizontalView  remarksView;//处理结果备注
    RecyclerView  processRecyclerView;//处理完成后拍照
    LinearLayout bottomLinearLayout;//BOTTOM按钮（父视图）
    Button transferButton;//转交按钮
    Button submitButton;//提交按钮
    Space bottomSpace;
    @Override
    public int getLayoutId() {
        return R.layout.activity_safe_equipment_alert_details;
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
    public View getStatusBarView() {
        return auto_toolbar;
    }

    @Override
    public String getProjectId() {
        return projectId;
    }

    /**
     * The submit button acts as the base class's feedback button.
     */
    @Override
    public View getFeedBackButton() {
        return submitButton;
    }

    /**
     * An empty remark returns null instead of "", so callers get null when nothing was typed. Text
     * made only of spaces is still returned as it is.
     */
    @Override
    public String getRemarkText() {
        if (StringUtils.isEmpty(remarkEditText.getText())) {
            return null;
        } else {
            return remarkEditText.getText().toString();
        }
    }

    /**
     * The order matters: inject first so the extras are set, then bind the views, and only then
     * call super. The overridden getters return view fields, and those would still be null if
     * super ran before initView.
     */
    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        initView();
        super.initEventAndData();
        // The title comes from the alarmRemindModelName extra, passed through
        // StrUtil.getDefaultValue.
        auto_toolbar.setTitle(StrUtil.getDefaultValue(alarmRemindModelName));
        // The deal-type and alert-type rows are always hidden on this screen.
        dealTypeView.setVisibility(View.GONE);
        alertTypeView.setVisibility(View.GONE);
        processRecyclerView.setFocusable(false);
        // Photos from a finished handling are shown in a 4-column grid, using the adapter
        // inherited from the base class.
        processRecyclerView.setLayoutManager(new GridLayoutManager(this,4));
        processRecyclerView.setAdapter(processPhotoAdapter);
        // Connects the remark input to its counter text view.
        setEditTextView(remarkEditText, countTextView);
    }

    /**
     * Binds every view field by id from the layout that getLayoutId returns. It must run after
     * that layout is set.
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
        carOnLineTime = (HorizontalView) findViewById(R.id.carOnLineTime);
        lastSafeView = (HorizontalView) findViewById(R.id.lastSafeView);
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
        submitButton = (Button) findViewById(R.id.submitButton);
        bottomSpace = (Space)findViewById(R.id.bottomSpace);
    }

    @Override
    public void setDataToView(AlarmDetail alarmBean) {
        super.setDataToView(alarmBean);
        // The header joins the manufacturing number and the licence. For example, "M1" and "A123"
        // give "M1(A123)". If only one is present, that one is shown alone, and if neither is
        // present the header is empty.
        if (!TextUtils.isEmpty(alarmBean.getManufacturingNo()) && !TextUtils.isEmpty(alarmBean.getVbiLicense())) {
            plateTextView.setText(alarmBean.getManufacturingNo() + "(" + alarmBean.getVbiLicense() + ")");
        } else if (!TextUtils.isEmpty(alarmBean.getManufacturingNo())) {
            plateTextView.setText(alarmBean.getManufacturingNo());
        } else if (!TextUtils.isEmpty(alarmBean.getVbiLicense())) {
            plateTextView.setText(alarmBean.getVbiLicense());
        } else {
            plateTextView.setText("");
        }
        typeTextView.setText(alarmBean.getCustomHandleName());
        // Styles the type label according to the alarm's custom handle status.
        setTypeTextView(typeTextView, alarmBean.getCustomHandleStatus());
        carTypeTextView.setText(alarmBean.getVehType());
        carCategoryView.setText(alarmBean.getVehType());
        modelView.setText(alarmBean.getVtiVehTypeName());
        noView.setText(alarmBean.getVbiLicense());
        // The project row shows the manufacturing number, not a project name.
        projectView.setText(alarmBean.getManufacturingNo());
        carOnLineTime.setText(alarmBean.getLastGPSTime());
        lastSafeView.setText(alarmBean.getLastActiveTime());
        // The alarm start time string is reformatted to TimeUtil.FORMAT2.
        dateView.setText(TimeUtil.dateString2String(alarmBean.getAlarmBeginTime(),TimeUtil.FORMAT2));
        tipsView.setText(alarmBean.getExceptionDesc());
        // A feedback flag of 0 shows the feedback form and the submit button. These branches only
        // ever set VISIBLE, so in every other case the layout's own visibility applies.
        if (alarmBean.getFeedbackFlag() == 0 && !readOnly) {
            reasonLinearLayout.setVisibility(View.VISIBLE);
            bottomLinearLayout.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
        }
        // A transfer flag of 0 shows the bottom bar with the transfer button, unless the screen is
        // read-only.
        if (alarmBean.getTransferFlag() == 0 && !readOnly) {
            bottomLinearLayout.setVisibility(View.VISIBLE);
            transferButton.setVisibility(View.VISIBLE);
        }
        // The spacer is shown only when both flags are 0, the case where both buttons can appear.
        // In every other case it is set to GONE.
        if (alarmBean.getTransferFlag() == 0 && alarmBean.getFeedbackFlag() == 0){
            bottomSpace.setVisibility(View.VISIBLE);
        }else {
            bottomSpace.setVisibility(View.GONE);
        }
        // The transfer person row appears only when transfer info is present, and it shows that
        // handler's name.
        AlarmTransferInfoBean alarmTransferInfoBean = alarmBean.getAlarmTransferInfo();
        if (alarmTransferInfoBean != null) {
            transferPersonView.setVisibility(View.VISIBLE);
            transferPersonView.setText(alarmTransferInfoBean.getHandleUserName());
        }
        AlarmFeedbackInfoBean alarmFeedbackInfoBean = alarmBean.getAlarmFeedbackInfo();
        // Feedback info shows the processing section. The handler name and the handle time are
        // read from the AlarmDetail itself, not from the feedback bean. The time is turned into a
        // Long for DateUtils.formatDateTime.
        if (alarmFeedbackInfoBean != null) {
            processLinearLayout.setVisibility(View.VISIBLE);
            personView.setText(alarmBean.getHandleUserName());
            timeView.setText(DateUtils.formatDateTime(Long.valueOf(alarmBean.getAlarmHandleTime())));
            // A null or empty feedback remark is shown as an empty string.
            remarksView.setText(!StringUtils.isEmpty(alarmFeedbackInfoBean.getRemark()) ? alarmFeedbackInfoBean.getRemark() : "");
            List<String> urlList = alarmFeedbackInfoBean.getPictureUrlList();
            // A null or empty URL list hides the grid.
            if (CollectionUtils.isEmpty(urlList)) {
                processRecyclerView.setVisibility(View.GONE);
            } else {
                processRecyclerView.setVisibility(View.VISIBLE);
                // Each URL is wrapped in a LocalMedia holding only its path URL. It is added after
                // any items already in the adapter.
                for (int i = 0; i < urlList.size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(urlList.get(i));
                    processPhotoAdapter.addData(localMedia);
                }
                // The selection limit is set to the number of loaded items. For example, 3 URLs on
                // an empty adapter give a limit of 3.
                processPhotoAdapter.setMaxSelect(processPhotoAdapter.getData().size());
                processPhotoAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Gives the base class the recycler that holds photos taken for this feedback.
     */
    @Override
    public RecyclerView setPhotoRecyclerView() {
        return photoRecyclerView;
    }

    /**
     * Gives the base class the transfer button.
     */
    @Override
    public Button getTransferButton() {
        return transferButton;
    }
}
