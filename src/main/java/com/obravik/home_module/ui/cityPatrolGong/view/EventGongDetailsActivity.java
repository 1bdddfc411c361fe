/*
 * Shows one event's details, fetched by eventId, and lets the user submit a handling action on it.
 * The id comes from the launch extras through ARouter injection in initView, and isStart asks the
 * presenter for the details. details2Ui then fills the views, picks currentMode and the visible
 * request panels from the returned action code, and loads the attachment and log lists. Tapping
 * submit builds a parameter map whose operate code depends on which request flag from the parent
 * class is set, validates it and sends it to the presenter. A result tagged auditEvent or
 * checkEvent closes the page after posting a list refresh, and a share dialog offers a screenshot,
 * a mini program card or an H5 link.
 */
package com.obravik.home_module.ui.cityPatrolGong.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.WeChatUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.common_library.widgets.share.LcShareDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.cityPatrolGong.adapters.EventGongProcessAdapter;
import com.obravik.location_module.ui.location.utils.LocationModuleUtils;
import com.obravik.network_library.model.home.cityPatrol.EventGongDetailBean;
import com.obravik.network_library.model.home.cityPatrol.EventGongDetailChildBean;
import com.obravik.network_library.model.upload.UploadBean;

import com.bumptech.glide.request.target.SimpleTarget;

import toast.ToastUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * des:事件详情
 */
@Route(path = "/home/eventGongDetailsActivity")
public class EventGongDetailsActivity extends AbsEventGongActivity {

    /**
     * Filled from the "eventId" extra by the ARouter injector. When the extra is absent the field
     * keeps its previous value, which is null for a fresh activity, and initData then closes the
     * page.
     */
    @Autowired(name = "eventId")
    String eventId;

    /**
     * Expanded state of the three collapsible sections: the event list starts open, while the
     * basic info and process sections start closed. Each header click flips one flag and
     * re-applies it.
     */
    private boolean isEx = true;
    private boolean isBasicEx = false;
    private boolean isProcessEx = false;

    /**
     * Set in details2Ui only when the first attachment's first image has a non-empty URL.
     * Otherwise it stays null and the mini program share option shows an error toast instead of
     * sharing.
     */
    private String eventSharePhoto;
    /**
     * Used as the title of the mini program and H5 shares.
     */
    private String eventName;
    /**
     * Action code returned with the details. Only "1", "3" and "4" enable submission, both for the
     * panels shown in details2Ui and in submitFunction.
     */
    private String dealAction = null;


    /**
     * Called with the fetched details and rebuilds the views from the bean. A later call
     * overwrites earlier values, except eventSharePhoto, which keeps its old value when the new
     * bean has no usable image.
     */
    @Override
    public void details2Ui(EventGongDetailBean bean) {
        // 判断有没有图片,截取一张分享
        if (!ObjectUtils.isEmpty(bean.getAttachmentList())) {
            EventGongDetailChildBean childBean = bean.getAttachmentList().get(0);
            List<UploadBean> upload = childBean.getImgs();
            if (!ObjectUtils.isEmpty(upload)) {
                if (!StringUtils.isEmpty(upload.get(0).getAttachmentUrl())) {
                    eventSharePhoto = upload.get(0).getAttachmentUrl();
                }
            }
        }
        eventName = bean.getEventName();
        // checkState is tested before eventDetailState, so a check state of "0" or "1" wins over
        // any detail state. Detail states 50 and 101 to 104 each pick their own icon, and any
        // other combination hides the icon.
        if (StringUtils.equals("0", bean.getCheckState())) {
            iconEventState.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.home_icon_wg_event_finish));
            iconEventState.setVisibility(View.VISIBLE);
        } else if (StringUtils.equals("1", bean.getCheckState())) {
            iconEventState.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.home_icon_wg_event_todo_handle));
            iconEventState.setVisibility(View.VISIBLE);
        } else if (StringUtils.equals("50", bean.getEventDetailState())) {
            //作废态
            iconEventState.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.home_icon_wg_event_discard));
            iconEventState.setVisibility(View.VISIBLE);
        } else if (StringUtils.equals("101", bean.getEventDetailState())) {
            //转派中
            iconEventState.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.home_icon_wg_event_transfer_ing));
            iconEventState.setVisibility(View.VISIBLE);
        } else if (StringUtils.equals("102", bean.getEventDetailState())) {
            //挂起中
            iconEventState.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.home_icon_wg_event_gua_ing));
            iconEventState.setVisibility(View.VISIBLE);
        } else if (StringUtils.equals("103", bean.getEventDetailState())) {
            //延期中
            iconEventState.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.home_icon_wg_event_extension_ing));
            iconEventState.setVisibility(View.VISIBLE);
        } else if (StringUtils.equals("104", bean.getEventDetailState())) {
            // 退回中
            iconEventState.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.home_icon_wg_event_back_ing));
            iconEventState.setVisibility(View.VISIBLE);
        }else {
            iconEventState.setVisibility(View.GONE);
        }

        eventNumView.setText(StrUtil.getDefaultValue(bean.getEventNo()));
        eventTypeView.setText(StrUtil.getDefaultValue(bean.getEventTypeChildName()));

        timeView.setText(StrUtil.getDefaultValue(bean.getLimitTime()));
        sampleView.setText(StrUtil.getDefaultValue(bean.getKeyAreasName()));
        addressView.setText(StrUtil.getDefaultValue(bean.getPositionAddress()));

        //导航图标处理
        if ((bean.getPositionLat()) > 0 && (bean.getPositionLon()) > 0) {
            iconAddress.setVisibility(View.VISIBLE);
        } else {
            iconAddress.setVisibility(View.GONE);
        }
        addressLinLayout.setOnClickListener(view -> navigationMap(bean));
        dutyPersonView.setText(StrUtil.getDefaultValue(bean.getKeyAreasEmpNames()));
        communityTextView.setText(StrUtil.getDefaultValue(bean.getProjectOrgName()));
        streetTextView.setText(StrUtil.getDefaultValue(bean.getBlockName()));

        //这里是否是政府用户处理
        dealPersonView.setText(StrUtil.getDefaultValue(bean.getDealLiableName()));
        // For a government user both the label and the value are replaced, so the deal liable name
        // set just above is overwritten by the project organisation name.
        if (TextUtils.equals(bean.getIsGovernment(), "1")) {
            dealPersonView.setLeftText("事件处理方");
            dealPersonView.setText(StrUtil.getDefaultValue(bean.getProjectOrgName()));
        }

        //重要程度处理
        importRadioGroup.check(bean.getPriority() == 2 ? R.id.radio0 : R.id.radio1);

        //提交人处理
        submitPersonView.setText(StrUtil.getDefaultValue(bean.getCreateName()));
        // With a phone number present, the plain submitter row is hidden and replaced by a layout
        // whose image dials that number. Without one, the plain row filled above stays visible.
        final String createNamePhone = bean.getCreateNamePhone();
        if (!TextUtils.isEmpty(createNamePhone)) {
            submitPersonView.setVisibility(View.GONE);
            submitPersonConstraintLayout.setVisibility(View.VISIBLE);
            submitPersonTextView.setText(StrUtil.getDefaultValue(bean.getCreateName()));

            submitPersonImageView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    PhoneUtils.dial(createNamePhone);
                }
            });
        }

        createTimeView.setText(StrUtil.getDefaultValue(bean.getSubmitTime()));
        //是否显示完结时间
        finishTimeView.setText(StrUtil.getDefaultValue(bean.getFinishTime()));
        // The finish time row is hidden while the bean has no finish time.
        finishTimeView.setVisibility(TextUtils.isEmpty(bean.getFinishTime()) ? View.GONE : View.VISIBLE);

        //当前处理时限
        nowHandleTimeLimitView.setText(StrUtil.getDefaultValue(bean.getLimitTime()));
        //延期时限  默认当前加一分钟后
        extensionTimeLimitView.setText(StrUtil.getDefaultValue(bean.getLimitTime()));
        // The default extension is one minute past the current limit. It is computed only when the
        // limit has the 19-character yyyy-MM-dd HH:mm:ss form that TimeUtils parses by default;
        // for example, a limit ending 10:59:30 gives 11:00:30, rolling the date too when needed.
        // Any other length leaves the raw limit text, which checkExtensionTimeLimit rejects
        // because its span against itself is 0.
        if (!StringUtils.isEmpty(bean.getLimitTime()) && bean.getLimitTime().length() == 19) {
            Date date = TimeUtils.string2Date(bean.getLimitTime());
            Calendar instance = Calendar.getInstance();
            instance.setTime(date);
            instance.add(Calendar.MINUTE, 1);
            extensionTimeLimitView.setText(TimeUtils.date2String(instance.getTime()));
        }

        //判断我们的处理操作
        dealAction = bean.getAction();
        // Mode 2 is the default for any action code other than 1, 3 and 4. currentMode is settled
        // here before initAdapter() is called below.
        currentMode = 2;
        lineOtherView.setVisibility(View.GONE);
        otherConstraintLayout.setVisibility(View.GONE);
        otherContentConstraintLayout.setVisibility(View.GONE);
        resultConstraintLayout.setVisibility(View.GONE);
        if (TextUtils.equals(dealAction, "1") || TextUtils.equals(dealAction, "3") || TextUtils.equals(dealAction, "4")) {
            // Action 1 offers the transfer, Gua, extension and back requests but not discard, in
            // mode 1, and the edit button stays hidden.
            if (TextUtils.equals(dealAction, "1")) {
                //处理
                lineOtherView.setVisibility(View.VISIBLE);
                otherConstraintLayout.setVisibility(View.VISIBLE);
                otherContentConstraintLayout.setVisibility(View.VISIBLE);
                transferLinearLayout.setVisibility(View.VISIBLE);
                guaLinearLayout.setVisibility(View.VISIBLE);
                extensionLinearLayout.setVisibility(View.VISIBLE);
                backLinearLayout.setVisibility(View.VISIBLE);
                discardLinearLayout.setVisibility(View.GONE);
                currentMode = 1;
                buttonLinearLayout.setVisibility(View.VISIBLE);
                addTextView.setText("提交");
                editTextView.setVisibility(View.GONE);
            } else if (TextUtils.equals(dealAction, "3")) {
                // Action 3 offers only discard, in mode 3. The edit button is shown only when
                // returnState is 1.
                lineOtherView.setVisibility(View.VISIBLE);
                otherConstraintLayout.setVisibility(View.VISIBLE);
                otherContentConstraintLayout.setVisibility(View.VISIBLE);

                transferLinearLayout.setVisibility(View.GONE);
                guaLinearLayout.setVisibility(View.GONE);
                extensionLinearLayout.setVisibility(View.GONE);
                backLinearLayout.setVisibility(View.GONE);
                discardLinearLayout.setVisibility(View.VISIBLE);
                currentMode = 3;
                buttonLinearLayout.setVisibility(View.VISIBLE);
                addTextView.setText("提交");
                editTextView.setVisibility(bean.getReturnState() == 1 ? View.VISIBLE : View.GONE);
            } else if (TextUtils.equals(dealAction, "4")) {
                // Action 4 hides the whole request panel but still shows the submit button in mode
                // 1. Submitting therefore sends operate 100 with the attachment list whenever no
                // request flag is set.
                lineOtherView.setVisibility(View.GONE);
                otherConstraintLayout.setVisibility(View.GONE);
                otherContentConstraintLayout.setVisibility(View.GONE);

                transferLinearLayout.setVisibility(View.GONE);
                guaLinearLayout.setVisibility(View.GONE);
                extensionLinearLayout.setVisibility(View.GONE);
                backLinearLayout.setVisibility(View.GONE);
                discardLinearLayout.setVisibility(View.GONE);
                currentMode = 1;
                buttonLinearLayout.setVisibility(View.VISIBLE);
                addTextView.setText("提交");
                editTextView.setVisibility(View.GONE);
            }
        } else {
            // 第一个事件没有处理后图片时切换模式
            List<EventGongDetailChildBean> item = bean.getAttachmentList();
            // Without a submittable action, the page switches to mode 3 when the first attachment
            // has no after-images. With no attachments, or with after-images on the first one, it
            // stays in mode 2.
            if (CollectionUtils.isNotEmpty(item)) {
                EventGongDetailChildBean attachmentBean = item.get(0);
                List<UploadBean> impros = attachmentBean.getImgsAfter();
                if (CollectionUtils.isEmpty(impros)) {
                    currentMode = 3;
                }
            }
        }

        // 列表
        initAdapter();

        List<EventGongDetailChildBean> item = bean.getAttachmentList();
        if (CollectionUtils.isNotEmpty(item)) {
            // gongEventAdapter is not created in this class, so it is null-checked. An empty
            // attachment list leaves the adapter's previous data in place.
            if (gongEventAdapter != null) {
                gongEventAdapter.setNewData(item);
            }
        }

        //处理流程
        if (!ObjectUtils.isEmpty(bean.getLogList())) {
            processLinearLayout.setVisibility(View.VISIBLE);
            eventGongProcessAdapter.setNewData(bean.getLogList());
        } else {
            processLinearLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void initData() {
        // An empty id closes the page with a toast. finish() does not end this method, so the
        // process adapter is still created.
        if (TextUtils.isEmpty(eventId)) {
            ToastUtils.show("事件id不能为空");
            finish();
        }
        //处理流程
        initProcessAdapter();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // This uses a plain listener because onPageShare does its own double-click check.
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPageShare();
            }
        });
        topConstraintLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Each header click flips its own section's flag and re-applies the arrow and
                // visibility for that section only.
                isEx = !isEx;
                exChangeView();
            }
        });
        basicConstraintLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                isBasicEx = !isBasicEx;
                exBasicChangeView();
            }
        });
        processConstraintLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                isProcessEx = !isProcessEx;
                exProcessChangeView();
            }
        });
        // Opens the date-time picker, which writes the chosen value back into the extension field
        // on confirm.
        extensionTimeLimitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPickerTime();
            }
        });
        addTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                submitFunction();
            }
        });
        editTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Opens the add-event screen, passing this event's id under the same "eventId"
                // key.
                ARouter.getInstance().build("/home/addEventGongActivity").withString("eventId", eventId).navigation();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        // Fills eventId from the launch extras. initData and isStart both read it, so it has to be
        // set before them.
        ARouter.getInstance().inject(this);
        autoToolbar.setTitle("事件详情");
        rightTextView.setText("分享");
        rightTextView.setVisibility(View.VISIBLE);
        // Applies the initial expansion flags so the arrows and sections match isEx, isBasicEx and
        // isProcessEx before any details load.
        exChangeView();
        exBasicChangeView();
        exProcessChangeView();
        iconEventState.setVisibility(View.GONE);
        addConstraintLayout.setVisibility(View.GONE);
        topConstraintLayout.setVisibility(View.VISIBLE);
        basicConstraintLayout.setVisibility(View.VISIBLE);
        lineBasicView.setVisibility(View.VISIBLE);
        photoAddressView.setVisibility(View.GONE);
        addressStarView.setVisibility(View.GONE);
        addressView.setHint("");
        iconAddress.setVisibility(View.GONE);
        sampleView.setShowRedStar(false);
        communityTextView.setShowRedStar(false);
        communityTextView.setRightHintText("");
        streetTextView.setShowRedStar(false);
        streetTextView.setRightHintText("");
        dealPersonView.setShowRedStar(false);
        importRadioGroup.setClickable(false);
        importRadioButton0.setClickable(false);
        importRadioButton1.setClickable(false);

        submitPersonView.setVisibility(View.VISIBLE);
        createTimeView.setVisibility(View.VISIBLE);

        processLinearLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the up arrow with the divider and event list when expanded, and the down arrow with
     * both hidden when collapsed. The two methods below follow the same pattern for their
     * sections.
     */
    private void exChangeView() {
        exImageView.setBackgroundResource(isEx ? R.drawable.common_path_up_9fa4a7_3 : R.drawable.common_path_down_9fa4a7_3);
        lineEventView.setVisibility(isEx ? View.VISIBLE : View.GONE);
        eventRecyclerView.setVisibility(isEx ? View.VISIBLE : View.GONE);
    }

    private void exBasicChangeView() {
        exBasicImageView.setBackgroundResource(isBasicEx ? R.drawable.common_path_up_9fa4a7_3 : R.drawable.common_path_down_9fa4a7_3);
        basicLinearLayout.setVisibility(isBasicEx ? View.VISIBLE : View.GONE);
    }

    private void exProcessChangeView() {
        exProcessImageView.setBackgroundResource(isProcessEx ? R.drawable.common_path_up_9fa4a7_3 : R.drawable.common_path_down_9fa4a7_3);
        processRecyclerView.setVisibility(isProcessEx ? View.VISIBLE : View.GONE);
    }

    @Override
    public void isStart() {
        super.isStart();
        // Requests the details under the tag "getEventDetails". showResult in this class acts only
        // on the submit tags, so this one gets no toast or finish here.
        mPresenter.getEventDetails(eventId, "getEventDetails");

    }

    /**
     * 页面分享
     */
    private void onPageShare() {
        // The check runs both when the dialog opens and when an item is picked, so rapid taps
        // neither stack dialogs nor share twice.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        LcShareDialog dialog = new LcShareDialog(this);
        dialog.setShowSharePhoto(true);
        dialog.setOnItemClickListener(position -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            // Option 0 shares a bitmap of relContentView as an image. If the view cannot be drawn
            // to a bitmap, a toast is shown and nothing is shared.
            if (position == 0) {
                Bitmap bmp = ConvertUtils.view2Bitmap(relContentView);
                if (bmp == null) {
                    ToastUtils.show("截图失败");
                    return;
                }
                Bitmap miniBitmap = WeChatUtil.drawWXMiniBitmap(bmp, bmp.getWidth(), bmp.getHeight());
                WeChatUtil.openSharePics(EventGongDetailsActivity.this, 0, miniBitmap, "");
            } else if (position == 1) {
                // Option 1 loads the stored event photo and compresses it to at most 102400 bytes
                // (100 KB) before sharing it as a mini program card. A load failure shows a toast,
                // while an exception during compression or sharing is only logged.
                if (!StringUtils.isEmpty(eventSharePhoto)) {
                    com.bumptech.glide.Glide.with(EventGongDetailsActivity.this).asBitmap().load(eventSharePhoto).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            ToastUtils.show("图片异常，无法进行分享");
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            try {
                                // 保持100KB以内
                                byte[] bytes = ImageUtils.compressByQuality(resource, 102400, true);
                                shareApplet(bytes);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
                } else {
                    ToastUtils.show("图片异常，无法进行分享");
                }
            } else if (position == 2) {
                // Option 2 builds an H5 link whose jumpPage is this screen's route path,
                // Base64-encoded in URL-safe form without line breaks. The link also carries the
                // stored projectId, empty when unset, and this eventId.
                String url = "https://service.example/h5/appCallDist/index.html?h5launch=HTEventToDoVC" +
                        "&jumpPage=" + Base64.encodeToString("/home/eventGongDetailsActivity".getBytes(), Base64.URL_SAFE | Base64.NO_WRAP) +
                        "&projectId=" + SPUtils.getInstance().getString("projectId", "") + "&eventId=" + eventId;
                WeChatUtil.shareLcH5(this, url, "物管事件", eventName);
            }
        });
        dialog.show();
    }


    private void shareApplet(byte[] bitmapByte) {
        // The mini program page path carries the stored projectId, empty when unset, and this
        // event's id as query parameters.
        String path = "pages/case/case-detail-handle/case-detail-handle?projectId=" + SPUtils.getInstance().getString("projectId", "") + "&id=" + eventId;
        WeChatUtil.shareLcMiniProgram(
                EventGongDetailsActivity.this,
                0,
                path,
                eventName,
                bitmapByte);
    }


    /**
     * 导航
     */
    private void navigationMap(EventGongDetailBean bean) {
        // This repeats the icon test from details2Ui, so a null bean or a coordinate of zero or
        // below skips navigation.
        if (bean == null || (bean.getPositionLat()) <= 0 || (bean.getPositionLon()) <= 0) {
            return;
        }
        LocationModuleUtils.navigationMap(EventGongDetailsActivity.this, bean.getPositionLat(), bean.getPositionLon(), bean.getPositionAddress());
    }


    /**
     * 初始化处理流程的adapter
     */
    private void initProcessAdapter() {
        // Created in initData rather than in details2Ui, which calls setNewData on it without a
        // null check.
        eventGongProcessAdapter = new EventGongProcessAdapter(this);
        processRecyclerView.setAdapter(eventGongProcessAdapter);
    }


    /**
     * 选择时间
     */
    private void showPickerTime() {
        //判断当前处理时限是否为空
        String limitTime = nowHandleTimeLimitView.getText().toString();
        // The picker range is built from the current limit, so an empty limit stops here with a
        // toast.
        if (StringUtils.isEmpty(limitTime)) {
            ToastUtils.show("当前处理时限为空，请联系管理员！");
            return;
        }
        if (limitTime.length() != 19) {
            ToastUtils.show("当前处理时限格式不正确！");
            return;
        }
        // The limit is cut at fixed positions: year 0–4, month 5–7, day 8–10, hour 11–13, minute
        // 14–16, second 17–19. That is why the length check above requires exactly 19 characters.
        String startMonth = limitTime.substring(0, 4);
        String endMonth = limitTime.substring(5, 7);
        String endDay = limitTime.substring(8, 10);
        String endStartTime = limitTime.substring(11, 13);
        String endEndTime = limitTime.substring(14, 16);
        String endSecondTime = limitTime.substring(17, 19);
        cn.qqtheme.framework.picker.DateTimePicker picker = new cn.qqtheme.framework.picker.DateTimePicker(EventGongDetailsActivity.this, 3);
        PickerUtils.setDatePickerType(EventGongDetailsActivity.this, picker);
        picker.setCancelText("取消");
        picker.setSubmitText("确定");
        picker.setContentPadding(10, 0);
        // The selectable range runs from the limit's date at 00:00 to the same month and day one
        // year later at 23:59. For year Y, month M and day D that is Y-M-D 00:00 through (Y+1)-M-D
        // 23:59; the limit's own hour and minute do not narrow the start.
        picker.setDateRangeStart(Integer.parseInt(startMonth), Integer.parseInt(endMonth), Integer.parseInt(endDay));
        picker.setTimeRangeStart(00, 00);
        picker.setDateRangeEnd(Integer.parseInt(startMonth) + 1, Integer.parseInt(endMonth), Integer.parseInt(endDay));
        picker.setTimeRangeEnd(23, 59);

        String extension = extensionTimeLimitView.getText().toString();
        // Preselects the current extension value's date, hour and minute when it has the
        // 19-character form; otherwise the picker keeps its own default selection.
        if (!StringUtils.isEmpty(extension) && extension.length() == 19) {
            String startMonth1 = extension.substring(0, 4);
            String endMonth1 = extension.substring(5, 7);
            String endDay1 = extension.substring(8, 10);
            String endStartTime1 = extension.substring(11, 13);
            String endEndTime1 = extension.substring(14, 16);
            picker.setSelectedItem(Integer.parseInt(startMonth1), Integer.parseInt(endMonth1), Integer.parseInt(endDay1), Integer.parseInt(endStartTime1), Integer.parseInt(endEndTime1));
        }
        picker.setOnDateTimePickListener((cn.qqtheme.framework.picker.DateTimePicker.OnYearMonthDayTimePickListener) (year, month, day, hour, minute) -> {
            // Seconds are always written as 00, and the other fields are joined exactly as the
            // picker reports them.
            String startTime = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":00";
            extensionTimeLimitView.setText(startTime);
        });
        picker.show();
        PickerUtils.setPickerTypeface(picker);
    }

    /**
     * 提交
     */
    private void submitFunction() {
        // Other action codes hide the button panel in details2Ui, and this check keeps submission
        // limited to the same three codes.
        if (TextUtils.equals(dealAction, "1") || TextUtils.equals(dealAction, "3") || TextUtils.equals(dealAction, "4")) {
            subMitAction1();
        }
    }

    /**
     * 提交1
     */
    private void subMitAction1() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventId", eventId);
        map.put("channel", "1");
        //按钮操作的类型
        String operate = "100";
        // The request flags come from the parent class and are tested in this order, so the first
        // one set decides the code: isTransfer 101, isGua 102, isExtension 103, isBack 104,
        // isDiscard 50. With none set the code stays 100. Each request except discard needs a
        // non-blank remark.
        if (isTransfer) {
            operate = "101";
            if (!checkSubmitRemark(operate)) {
                return;
            }
        } else if (isGua) {
            operate = "102";
            if (!checkSubmitRemark(operate)) {
                return;
            }
        } else if (isExtension) {
            operate = "103";
            if (!checkSubmitRemark(operate)) {
                return;
            }
            // An extension also needs a time strictly later than the current limit, and it is sent
            // as the field's text.
            if (!checkExtensionTimeLimit()) {
                return;
            }
            map.put("extensionTime", extensionTimeLimitView.getText().toString());
        } else if (isBack) {
            operate = "104";
            if (!checkSubmitRemark(operate)) {
                return;
            }
        } else if (isDiscard) {
            operate = "50";
        }
        map.put("operate", operate);
        // Requests send the remark as suggestion and no attachments. A plain submit with code 100
        // instead requires every listed event to have after-images and sends the adapter's list.
        if (isTransfer || isGua || isExtension || isBack || isDiscard) {
            map.put("suggestion", StrUtil.getDefaultValue(otherDescEditText.getText()));
        } else {
            if (!checkAdapter()) {
                return;
            }
            map.put("attachmentList", gongEventAdapter.getData());
        }
        // Sent under the tag "auditEvent", which showResult treats as a successful submission.
        mPresenter.auditEvent(map, "auditEvent");
    }

    /**
     * 核查提交
     */
    private void subMitAction2() {
        Map<String, Object> params = new HashMap<>();
        params.put("eventId", eventId);
        params.put("checkUserName", StrUtil.getDefaultValue(Storage.getInstance().getLoginInfo().getEmployerName(), StrUtil.getDefaultValue(Storage.getInstance().getLoginInfo().getNickName())));
        // checkStatus is 0 when radioYes is checked and 1 for any other choice, including no
        // choice at all.
        params.put("checkStatus", resultRadioGroup.getCheckedRadioButtonId() == R.id.radioYes ? 0 : 1);
        // Tagged "auditEvent" rather than "checkEvent", so showResult handles it exactly like a
        // normal submission.
        mPresenter.checkEvent(params, "auditEvent");
    }

    /**
     * 处理列表的校验
     */
    private boolean checkAdapter() {
        // A missing adapter or an empty list fails without a toast, so nothing is submitted.
        if (gongEventAdapter == null) {
            return false;
        }
        List<EventGongDetailChildBean> list = gongEventAdapter.getData();
        if (CollectionUtils.isNotEmpty(list)) {
            // Stops at the first item without after-images and numbers items from 1; for example,
            // a gap in the third item reports event 3.
            for (int i = 0; i < list.size(); i++) {
                EventGongDetailChildBean bean = list.get(i);
                List<UploadBean> upload = bean.getImgsAfter();
                if (CollectionUtils.isEmpty(upload)) {
                    ToastUtils.show("事件" + (i + 1) + "的处理后图片不能为空");
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * 延期时间的校验
     */
    private boolean checkExtensionTimeLimit() {
        String nowTime = nowHandleTimeLimitView.getText().toString();
        String extensionTime = extensionTimeLimitView.getText().toString();
        if (StringUtils.isEmpty(extensionTime)) {
            ToastUtils.show("延期后处理时限不能为空");
            return false;
        }
        // getTimeSpan returns the extension minus the current limit in seconds, so the extension
        // must be at least one second later. Equal text gives 0 and fails, while the one-minute
        // default gives 60 and passes.
        if (TimeUtils.getTimeSpan(extensionTime, nowTime, com.blankj.utilcode.constant.TimeConstants.SEC) <= 0) {
            ToastUtils.show("延期后的时间必须比当前处理时限晚");
            return false;
        }
        return true;
    }

    /**
     * 提交描述的校验
     */
    private boolean checkSubmitRemark(String operate) {
        // All whitespace is removed first, so a remark of only spaces or newlines counts as empty.
        // Only codes 101 to 104 require a remark; any other code passes even when it is empty.
        String editStr = otherDescEditText.getText().toString().replaceAll("\\s", "");
        if (StringUtils.isEmpty(editStr)) {
            if (StringUtils.equals(operate, "101")) {
                ToastUtils.show("请补充申请转派原因");
                return false;
            } else if (StringUtils.equals(operate, "102")) {
                ToastUtils.show("请补充申请挂起归档原因");
                return false;
            } else if (StringUtils.equals(operate, "103")) {
                ToastUtils.show("请补充申请延期原因");
                return false;
            } else if (StringUtils.equals(operate, "104")) {
                ToastUtils.show("请补充退回申请原因");
                return false;
            }
        }
        return true;
    }

    @Override
    public void showResult(Object object, String action) {
        super.showResult(object, action);
        // Either submit tag shows a success toast, posts REFRESH_LIST for other screens and closes
        // this page.
        if (TextUtils.equals(action, "auditEvent") || TextUtils.equals(action, "checkEvent")) {
            ToastUtils.show("提交成功！");
            EventBusUtils.post("REFRESH_LIST", "");
            finish();
        }
    }
}
