/*
 * Shows one special operation alarm, opened by route with its id, remind model, source type,
 * project id and a read-only flag, and offers feedback and transfer when the server allows them.
 * initEventAndData injects the route extras, binds the views, runs the base class setup and then
 * initView, which builds two photo grids: one display-only grid for the alarm's images and one for
 * the inherited process adapter. isStart asks the presenter for the alarm by id. setDataToView
 * fills the texts and the grids and shows the action buttons from the bean's flags and readOnly.
 * The overridden getters give the base class the ids, views and remark text.
 */
package com.obravik.home_module.ui.alert.car_alert.anomaly_special;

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
import com.obravik.common_library.adapters.upload.GridPhotoAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.HorizontalView;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.alert.car_alert.abstracts.AbstractAlertFeedBackActivity;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.AlarmFeedbackInfoBean;
import com.obravik.network_library.model.AlarmTransferInfoBean;
import com.obravik.network_library.model.AnomalySpecialDetailsBean;
import com.obravik.network_library.model.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/home/car_alert/anomalySpecialDetailsActivity")
public class AnomalySpecialDetailsActivity extends AbstractAlertFeedBackActivity {

    @Autowired(name = "alarmRemindModel")
    String alarmRemindModel;
    @Autowired(name = "alarmRemindModelName")
    String alarmRemindModelName;
    @Autowired(name = "alarmId")
    String alarmId;
    @Autowired(name = "alarmSourceType")
    String sourceType;
    /**
     * 传递项目id
     */
    @Autowired(name = "projectId")
    String projectId;
    /**
     * 只读模式
     */
    @Autowired(name = "readOnlyMode")
    boolean readOnly;

    AutoToolbar auto_toolbar;
    HorizontalView titleView, findView, tipsView, statusView, transferPersonView;
    /**
     * Holds the alarm's handle images, which this screen only displays and previews.
     */
    private GridPhotoAdapter materialPhotoAdapter;
    RecyclerView materialRecyclerView;
    LinearLayout processLinearLayout;
    HorizontalView personView, timeView, alertTypeView, remarksView;
    RecyclerView processRecyclerView;
    LinearLayout reasonLinearLayout;
    HorizontalView dealTypeView;
    EditText remarkEditText;
    TextView countTextView;
    RecyclerView photoRecyclerView;
    LinearLayout bottomLinearLayout;
    Button transferButton;
    Space bottomSpace;
    Button submitButton;

    @Override
    public void initEventAndData() {
        // Injection must come first, because the title in initView and the id sent in isStart are
        // read from these fields.
        ARouter.getInstance().inject(this);
        auto_toolbar = (AutoToolbar) findViewById(R.id.auto_toolbar);
        titleView = (HorizontalView) findViewById(R.id.titleView);
        findView = (HorizontalView) findViewById(R.id.findView);
        tipsView = (HorizontalView) findViewById(R.id.tipsView);
        statusView = (HorizontalView) findViewById(R.id.statusView);
        materialRecyclerView = (RecyclerView) findViewById(R.id.materialRecyclerView);
        transferPersonView = (HorizontalView) findViewById(R.id.transferPersonView);
        processLinearLayout = (LinearLayout) findViewById(R.id.processLinearLayout);
        personView = (HorizontalView) findViewById(R.id.personView);
        timeView = (HorizontalView) findViewById(R.id.timeView);
        alertTypeView = (HorizontalView) findViewById(R.id.alertTypeView);
        remarksView = (HorizontalView) findViewById(R.id.remarksView);
        processRecyclerView = (RecyclerView) findViewById(R.id.processRecyclerView);
        reasonLinearLayout = (LinearLayout) findViewById(R.id.reasonLinearLayout);
        dealTypeView = (HorizontalView) findViewById(R.id.dealTypeView);
        remarkEditText = (EditText) findViewById(R.id.remarkEditText);
        countTextView = (TextView) findViewById(R.id.countTextView);
        photoRecyclerView = (RecyclerView) findViewById(R.id.photoRecyclerView);
        bottomLinearLayout = (LinearLayout) findViewById(R.id.bottomLinearLayout);
        transferButton = (Button) findViewById(R.id.transferButton);
        bottomSpace = (Space) findViewById(R.id.bottomSpace);
        submitButton = (Button) findViewById(R.id.submitButton);
        // The base setup runs only after every view lookup, so the views returned by the
        // overridden getters are already bound if it reads them.
        super.initEventAndData();
        // initView runs after the base setup and attaches the inherited processPhotoAdapter to the
        // process grid.
        initView();
    }

    private void initView() {
        //设置标题
        auto_toolbar.setTitle(StrUtil.getDefaultValue(alarmRemindModelName));

        //不显示预警类型
        alertTypeView.setVisibility(View.GONE);
        //不显示处理方式
        dealTypeView.setVisibility(View.GONE);

        //防止recyclerView自动获取焦点
        materialRecyclerView.setFocusable(false);
        // Four images per row.
        materialRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        materialPhotoAdapter = new GridPhotoAdapter(this, new GridPhotoAdapter.OnClickListener() {
            @Override
            public void onAdd() {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
            }

            @Override
            public void onPreview(int index, LocalMedia info) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //预览界面
                onMyPreview(materialPhotoAdapter, index);
            }

            @Override
            public void onDelete(int position, LocalMedia media) {
            }
        });
        // With edit mode off, the grid shows the server images without letting the user change
        // them.
        materialPhotoAdapter.setEditModel(false);
        materialRecyclerView.setAdapter(materialPhotoAdapter);

        processRecyclerView.setFocusable(false);
        // Same four-column layout, but the adapter is inherited and is filled only in
        // setDataToView.
        processRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        processRecyclerView.setAdapter(processPhotoAdapter);

        // Hands the remark box and its counter view to the inherited helper.
        setEditTextView(remarkEditText, countTextView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_anomaly_special_details;
    }

    @Override
    public View getStatusBarView() {
        return auto_toolbar;
    }

    @Override
    public void isStart() {
        // The request map holds a single "alarmId" entry; if the extra was never passed, its value
        // is null.
        Map map = new HashMap();
        map.put("alarmId", getAlarmId());
        mPresenter.getOperateSpecialAlarm(map, URLs.GET_OSA_URL);
    }

    @Override
    public String getAlarmId() {
        return alarmId;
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
    public String getProjectId() {
        return projectId;
    }

    @Override
    public RecyclerView setPhotoRecyclerView() {
        return photoRecyclerView;
    }

    @Override
    public View getFeedBackButton() {
        return submitButton;
    }

    @Override
    public Button getTransferButton() {
        return transferButton;
    }

    /**
     * An empty box returns null rather than "", so callers can tell that no remark was given.
     * StringUtils.isEmpty checks only the length, so "  " is returned as it is.
     */
    @Override
    public String getRemarkText() {
        if (StringUtils.isEmpty(remarkEditText.getText())) {
            return null;
        }

        return remarkEditText.getText().toString();
    }

    @Override
    public void setDataToView(AnomalySpecialDetailsBean bean) {
        // The base class handles the bean first, then this screen fills its own views.
        super.setDataToView(bean);

        titleView.setText(bean.getAlarmName());
        findView.setText(bean.getBeginDate());
        tipsView.setText(bean.getAlarmExplain());
        statusView.setText(bean.getCustomHandleName());
        // Styles the status view by the numeric handle status code.
        setTypeTextView(statusView, bean.getCustomHandleStatus());

        List<String> handleImgList = bean.getHandleImgArr();
        // A null or empty list hides the grid.
        if (CollectionUtils.isEmpty(handleImgList)) {
            materialRecyclerView.setVisibility(View.GONE);
        } else {
            materialRecyclerView.setVisibility(View.VISIBLE);
            // addData appends each URL to whatever the adapter already holds, and nothing here
            // clears it first.
            for (int i = 0; i < handleImgList.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(handleImgList.get(i));
                materialPhotoAdapter.addData(localMedia);
            }
            // Caps the grid at exactly the number of images loaded; for example, three URLs give a
            // limit of 3.
            materialPhotoAdapter.setMaxSelect(materialPhotoAdapter.getData().size());
            materialPhotoAdapter.notifyDataSetChanged();
        }

        // A feedback flag of 0 together with readOnly false shows the reason area and the feedback
        // button. Neither this branch nor the transfer branch hides anything, so otherwise the
        // views keep their current visibility.
        if (bean.getFeedbackFlag() == 0 && !readOnly) {
            reasonLinearLayout.setVisibility(View.VISIBLE);
            //反馈和转派按钮的布局
            bottomLinearLayout.setVisibility(View.VISIBLE);

            //反馈按钮
            submitButton.setVisibility(View.VISIBLE);
        }

        // Likewise, a transfer flag of 0 shows the transfer button when the screen is not
        // read-only.
        if (bean.getTransferFlag() == 0 && !readOnly) {
            //反馈和转派按钮的布局
            bottomLinearLayout.setVisibility(View.VISIBLE);

            //转派按钮
            transferButton.setVisibility(View.VISIBLE);
        }

        // The spacer depends only on the two flags, not on readOnly. With both flags at 0 in
        // read-only mode, the spacer shows while both buttons stay hidden.
        if (bean.getFeedbackFlag() == 0 && bean.getTransferFlag() == 0) {
            bottomSpace.setVisibility(View.VISIBLE);
        } else {
            bottomSpace.setVisibility(View.GONE);
        }

        AlarmTransferInfoBean transferInfoBean = bean.getAlarmTransferInfo();
        // The assignee row appears only when the alarm carries transfer info.
        if (transferInfoBean != null) {
            transferPersonView.setVisibility(View.VISIBLE);
            transferPersonView.setText(transferInfoBean.getHandleUserName());
        }

        AlarmFeedbackInfoBean feedbackInfoBean = bean.getAlarmFeedbackInfo();
        if (feedbackInfoBean != null) {
            processLinearLayout.setVisibility(View.VISIBLE);
            // Person and time are read from the alarm bean itself, while the remark and pictures
            // come from the feedback info.
            personView.setText(bean.getHandleUserName());
            timeView.setText(bean.getHandleTime());
            remarksView.setText(feedbackInfoBean.getRemark());

            List<String> pictureUrlList = feedbackInfoBean.getPictureUrlList();
            if (CollectionUtils.isEmpty(pictureUrlList)) {
                processRecyclerView.setVisibility(View.GONE);
                // The process adapter is reset to a new empty list here, unlike the material grid,
                // which is only hidden when it has no images.
                processPhotoAdapter.setNewData(new ArrayList<>());
            } else {
                processRecyclerView.setVisibility(View.VISIBLE);
                for (int i = 0; i < pictureUrlList.size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(pictureUrlList.get(i));
                    processPhotoAdapter.addData(localMedia);
                }
                // The limit equals the number of feedback pictures appended, so the grid holds
                // exactly those images.
                processPhotoAdapter.setMaxSelect(processPhotoAdapter.getData().size());
                processPhotoAdapter.notifyDataSetChanged();
            }
        }
    }
}
