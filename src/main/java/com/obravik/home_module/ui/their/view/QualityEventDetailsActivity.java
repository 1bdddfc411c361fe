/*
 * Shows one quality event's details and lets a permitted user handle, save, transfer or share it.
 * The event id comes in through the route, isStart requests the details and starts location, and
 * details2Ui fills the views, picks currentMode from the event state and the handle and transfer
 * flags, and loads the adapter. When editing is allowed, a Gson deep copy of the loaded items is
 * kept in oldList so isBeanChanged can compare it with the adapter's live data before saving or
 * leaving. Each presenter call is tagged with a flag string, and showResult branches on that same
 * flag to open the staff picker, report success and close the screen.
 */
package com.obravik.home_module.ui.their.view;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.google.gson.reflect.TypeToken;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.services.LocationService;
import com.obravik.common_library.ui.webview.utils.share.MinProgramShareDialog;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.WeChatUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.CommonMySelectDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.network_library.model.QualityEventDetailBean;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.their.AfterEventIntroduceInfo;
import com.obravik.network_library.model.their.QualityEventBean;
import com.obravik.network_library.model.work.EmpListForQualityBean;
import com.obravik.network_library.model.work.GroupPhotoDetailBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

@Route(path = "/home/eventInfoActivity")
public class QualityEventDetailsActivity extends AbsQualityEventActivity {

    /**
     * Filled by ARouter.inject in initView from the "eventId" route extra. initData closes the
     * screen when it is empty, and the detail, transfer and submit requests all send it.
     */
    @Autowired(name = "eventId")
    String eventId;

    protected LocationService locationService;
    /**
     * Stays null until details2Ui runs; onBackPressed and shareFunction treat null as nothing
     * loaded yet.
     */
    private QualityEventDetailBean bean;

    /**
     * Snapshot of the items as loaded. It is set only when currentMode is 1 and the state is not
     * 3, and it holds separate objects, so edits made through the adapter never reach it.
     */
    private List<QualityEventBean> oldList;

    /**
     * Compares the adapter's items with oldList pair by pair, by index. An item counts as changed
     * if it had no handling info before but now has photos or text, if its text differs, if its
     * photo count differs, or if any photo URL at the same position differs. Old text "A" with
     * photos [u1, u2] against new "A" with [u1, u3] returns true at the second photo.
     */
    private boolean isBeanChanged() {
        if (qualityEventAdapter != null) {
            List<QualityEventBean> data = qualityEventAdapter.getData();
            if (CollectionUtils.isNotEmpty(data) && CollectionUtils.size(oldList) == CollectionUtils.size(data)) {
                for (int i = 0; i < data.size(); i++) {
                    QualityEventBean oldEventBean = oldList.get(i);
                    QualityEventBean newEventBean = data.get(i);
                    AfterEventIntroduceInfo before = oldEventBean.getAfterEventIntroduceInfo();
                    AfterEventIntroduceInfo after = newEventBean.getAfterEventIntroduceInfo();
                    // Info that is absent before only counts as a change once it holds a photo or
                    // some text, so an empty object created by the list is not a change.
                    if (before == null) {
                        if ((after != null) && (CollectionUtils.isNotEmpty(after.getPhotoList()) || !TextUtils.isEmpty(after.getEventIntroduce()))) {
                            return true;
                        }
                    } else {
                        // Info that was present before but is now null is skipped and does not
                        // count as a change.
                        if (after == null) {
                            continue;
                        }
                        //判断文字
                        String oldContent = StrUtil.getDefaultValue(before.getEventIntroduce());
                        List<GroupPhotoDetailBean.PhotoListBean> oldPath = before.getPhotoList();
                        String newContent = StrUtil.getDefaultValue(after.getEventIntroduce());
                        List<GroupPhotoDetailBean.PhotoListBean> newPath = after.getPhotoList();
                        if (!TextUtils.equals(oldContent, newContent)) {
                            return true;
                        } else {
                            //判断图片的数量
                            if (CollectionUtils.size(newPath) != CollectionUtils.size(oldPath)) {
                                return true;
                            } else {
                                //两边的数量都一样,然后再对比每一个图片
                                if (CollectionUtils.isNotEmpty(newPath) && CollectionUtils.isNotEmpty(oldPath)) {
                                    // The counts are already equal here, so indexing oldPath with
                                    // j stays in range.
                                    for (int j = 0; j < newPath.size(); j++) {
                                        GroupPhotoDetailBean.PhotoListBean photoListBean = newPath.get(j);
                                        GroupPhotoDetailBean.PhotoListBean photoListBean1 = oldPath.get(j);
                                        if (!TextUtils.equals(photoListBean.getUrl(), photoListBean1.getUrl())) {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
        // Also reached when the adapter is null, when its data is empty, or when the two lists
        // differ in size, because no comparison runs in those cases.
        return false;
    }

    @Override
    public void initView() {
        super.initView();

        // Must run before initData reads eventId, or the field is still null.
        ARouter.getInstance().inject(this);

        autoToolbar.setTitle("事件详情");
        centerView.setVisibility(View.GONE);
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("分享");

        basicConstraintLayout.setVisibility(View.VISIBLE);
        // The limit-day field only displays the loaded value and cannot be edited.
        limitDayEditText.setEnabled(false);

        // Applies the starting fold states: the event list is expanded and the basic-info block is
        // collapsed.
        exChangeView();
        exBasicChangeView();

    }

    @Override
    public void initData() {
        // Without an id nothing can be loaded, so the screen shows a message and closes at once.
        if (TextUtils.isEmpty(eventId)) {
            ToastUtils.show("事件id不能为空");
            finish();
            return;
        }

    }

    @Override
    public void isStart() {
        getEventDetails(eventId);
        startLocation();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        autoToolbar.leftBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Goes through onBackPressed so the unsaved-change prompt also runs for the
                // toolbar button.
                onBackPressed();
            }
        });

        rightTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                shareFunction();
            }
        });

        topConstraintLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Each tap flips the fold state and then redraws the arrow and the list
                // visibility.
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

        transferTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                // Asks for the staff who can take the event; the reply arrives in showResult under
                // the same flag.
                mPresenter.getEmpListForQuality(params, "getEmpListForQuality");
            }
        });
        submitTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Handling checks the required fields first; the same button serves as "Edit" in
                // state 3.
                submitFunction(true);
            }
        });

        saveTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Saving a draft is skipped when nothing differs from oldList.
                if (isBeanChanged()) {
                    submitFunction(false);
                } else {
                    ToastUtils.show("没有修改,无需保存");
                }
            }
        });
    }


    @Override
    public void details2Ui(QualityEventDetailBean bean) {
        // Kept for onBackPressed and shareFunction, which read it after loading.
        this.bean = bean;
        topConstraintLayout.setVisibility(View.VISIBLE);
        eventTypeView.setText(this.bean.getEventTypeName());
        // The child type row is shown only for event type "112".
        if (TextUtils.equals(this.bean.getEventType(), "112")) {
            eventChildTypeView.setVisibility(View.VISIBLE);
            eventChildTypeView.setText(this.bean.getEventTypeChildName());
        }
        importAreaView.setText(this.bean.getAreaName());
        addressView.setText(this.bean.getPositionAddress());
        sendPersonView.setVisibility(View.VISIBLE);
        sendPersonView.setText(this.bean.getCreateUserName());
        dealPersonView.setText(this.bean.getHandleUserName());
        importView.setText(this.bean.getPriorityName());
        createTimeView.setVisibility(View.VISIBLE);
        createTimeView.setText(this.bean.getCreateTime());
        eventNameView.setText(this.bean.getFullEventName());
        limitDayEditText.setText(StrUtil.getDefaultValue(this.bean.getLimitDay()));

        List<QualityEventDetailBean.ReliableListBean> reliableList = this.bean.getReliableList();
        if (CollectionUtils.isNotEmpty(reliableList)) {
            // Only the first entry of the responsible list is displayed.
            QualityEventDetailBean.ReliableListBean reliableListBean = reliableList.get(0);
            dutyPersonView.setText(reliableListBean.getReliableName());
        }

        // Sets currentMode and the buttons. State 3 gives mode 2, or mode 1 with only the Edit
        // button when handleFlag is set. State 1 gives mode 1 when either flag is set, otherwise
        // mode 3. For example, state 1 with handleFlag true and transferFlag false shows submit
        // and save but hides transfer. Other states leave currentMode and the buttons untouched.
        int eventState = this.bean.getEventState();
        if (eventState == 3) {
            //已处理状态:不可以转办
            finishTimeView.setVisibility(View.VISIBLE);
            finishTimeView.setText(this.bean.getFinishTime());
            currentMode = 2;
            if (this.bean.isHandleFlag()) {
                //已处理状态,但是有处理权限,可以恢复编辑
                //此种状态是可以操作的,不能直接隐藏
                currentMode = 1;
                buttonLinearLayout.setVisibility(View.VISIBLE);
                submitTextView.setVisibility(View.VISIBLE);
                transferTextView.setVisibility(View.GONE);
                // In this state the save button is not made visible, and oldList is not filled.
                submitTextView.setText("编辑");
            }
        } else if (eventState == 1) {
            //查看当前是否有处理或者转办权限
            boolean handleFlag = this.bean.isHandleFlag();
            Boolean transferFlag = this.bean.getTransferFlag();
            if (transferFlag || handleFlag) {
                //有其一权限
                currentMode = 1;
                buttonLinearLayout.setVisibility(View.VISIBLE);
                submitTextView.setVisibility(handleFlag ? View.VISIBLE : View.GONE);
                transferTextView.setVisibility(transferFlag ? View.VISIBLE : View.GONE);
                saveTextView.setVisibility(View.VISIBLE);
            } else {
                //完全没有权限,直接显示
                currentMode = 3;

            }
        }

        // Runs after currentMode is decided, so the mode is already set when the adapter is built.
        initAdapter();

        List<QualityEventBean> eventIntroduceInfos = this.bean.getEventIntroduceInfos();
        if (CollectionUtils.isNotEmpty(eventIntroduceInfos) && qualityEventAdapter != null) {

            // The snapshot is only needed when the back and save paths compare changes, which is
            // the same mode-1, non-state-3 case.
            if (currentMode == 1 && this.bean.getEventState() != 3) {
                //可用状态
                //深拷贝旧数据
                String newString = GsonUtils.toJson(eventIntroduceInfos);
                oldList = GsonUtils.fromJson(newString, new TypeToken<List<QualityEventBean>>() {
                }.getType());
            }

            for (QualityEventBean eventIntroduceInfo : eventIntroduceInfos) {
                // Random ids are set after the snapshot is taken, so oldList lacks them;
                // isBeanChanged compares only text and photo URLs, so this creates no false
                // change.
                eventIntroduceInfo.setId(UUID.randomUUID().toString());
            }

            qualityEventAdapter.setNewData(eventIntroduceInfos);
        }
    }

    @Override
    public void showResult(Object obj, String flag) {
        super.showResult(obj, flag);
        // Each branch matches the flag passed to the presenter call that produced obj.
        if (TextUtils.equals("getEmpListForQuality", flag)) {
            List<EmpListForQualityBean> empListForQualityBeans = (List<EmpListForQualityBean>) obj;
            getEmpListForQualityFunction(empListForQualityBeans);
        } else if (TextUtils.equals("transferQualityEvent", flag)) {
            ToastUtils.show("转办成功!");
            //列表需要刷新
            EventBusUtils.post(-1187, "");
            //首页也需要刷新
            EventBusUtils.post(-1112, "");
            finish();
        } else if ("handleQualityEvent".equals(flag)) {
            ToastUtils.show("处理成功!");
            //列表需要刷新
            EventBusUtils.post(-1187, "");
            finish();
        } else if (TextUtils.equals(flag, "saveHandleQualityEvent")) {
            ToastUtils.show("保存成功!");
            // A draft save only closes the screen and posts no refresh event.
            finish();
        }
    }

    private void getEmpListForQualityFunction(List<EmpListForQualityBean> empListForQualityBeans) {
        // An empty or null staff list only shows a message, and no picker opens.
        if (CollectionUtils.isNotEmpty(empListForQualityBeans)) {
            CommonMySelectDialog<EmpListForQualityBean> commonMySelectDialog = new CommonMySelectDialog<>(atys);
            commonMySelectDialog.setEtHintText("请输入关键字");
            commonMySelectDialog.setMultipleChoice(false);
            commonMySelectDialog.setShowConfirm(false);
            commonMySelectDialog.setSearchShow(true);
            commonMySelectDialog.show();
            List<EmpListForQualityBean> arrays = new ArrayList<>();
            // Hands the dialog a copy, so the original list stays intact for later searches.
            arrays.addAll(empListForQualityBeans);
            commonMySelectDialog.setData(arrays);
            // An empty query restores the full list. Otherwise it keeps names that contain the
            // query as a case-sensitive substring; for example, "Li" keeps "Li Ming" but not "li".
            commonMySelectDialog.setOnSearchListener(s -> {
                if (TextUtils.isEmpty(s)) {
                    List<EmpListForQualityBean> data = new ArrayList<>();
                    data.addAll(empListForQualityBeans);
                    commonMySelectDialog.setData(data);
                } else {
                    List<EmpListForQualityBean> data = new ArrayList<>();
                    for (EmpListForQualityBean empListForQualityBean : empListForQualityBeans) {
                        if (!TextUtils.isEmpty(empListForQualityBean.getRealName()) && empListForQualityBean.getRealName().contains(s)) {
                            data.add(empListForQualityBean);
                        }
                    }
                    commonMySelectDialog.setData(data);
                }
            });
            // With single choice and no confirm button, a tap on a row picks it and opens the
            // confirmation dialog.
            commonMySelectDialog.setOnItemClickListener((adapter, items, position) -> {
                EmpListForQualityBean item = (EmpListForQualityBean) items.get(position);
                PubDialog pubDialog = new PubDialog(atys);
                pubDialog.setTitle("提示");
                pubDialog.setMessage("请确认是否转办给" + item.getRealName());
                pubDialog.setConfirm("确定");
                pubDialog.setCancel("取消");
                pubDialog.setConfirmCallback(() -> {
                    pubDialog.dismiss();
                    // The transfer request starts only after the user confirms; cancelling leaves
                    // the picker open.
                    transferFunction(item);
                });
                pubDialog.show();
            });
        } else {
            ToastUtils.show("转办人员为空！");
        }
    }

    public void transferFunction(EmpListForQualityBean item) {
        // A null item sends nothing. Otherwise the chosen user's code is sent as a one-element
        // list.
        if (item != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("eventId", eventId);
            //要转办的人员
            List<String> transferUserCodeList = new ArrayList<>();
            transferUserCodeList.add(item.getUserCode());
            params.put("transferUserCodeList", transferUserCodeList);
            mPresenter.transferQualityEvent(params, "transferQualityEvent");
        }
    }

    /**
     * 定位
     */
    @Override
    public void startLocation() {
        // The location callback does nothing here, so the result is not used by this screen.
        locationService = new LocationService(this, locationInfo -> {
        });
        locationService.execute();
    }

    @Override
    public void onBackPressed() {
        MLog.e(TAG,"========onBackPressed=====");
        // Before the details load there is nothing to lose, so back works as usual.
        if (bean == null) {
            super.onBackPressed();
            return;
        }
        // Unsaved edits are only checked in the mode where oldList was taken.
        if (currentMode == 1 && bean.getEventState() != 3) {
            //可用状态
            if (isBeanChanged()) {
                showSaveDialog();
                // Returning here keeps the screen open until the user answers the dialog.
                return;
            }
            MLog.e(TAG,"===数据没有改变关闭吧===");
        }
        super.onBackPressed();

    }

    private void showSaveDialog() {
        PubDialog pubDialog = new PubDialog(atys,false);
        pubDialog.setTitle("提示")
                .setMessage("事件处理未提交,处理内容是否需要保存?")
                .setConfirm("是").setCancel("否")
                .setConfirmCallback(() -> {
                    pubDialog.dismiss();
                    // "Yes" saves a draft; the screen closes when showResult gets
                    // saveHandleQualityEvent.
                    submitFunction(false);
                })
                .setCancelCallback(() -> {
                    pubDialog.dismiss();
                    // "No" drops the edits and closes the screen without a request.
                    finish();
                });
        pubDialog.show();
    }

    private void submitFunction(boolean needCheckParam) {
        // The whole list is sent, not only the changed items.
        List<QualityEventBean> data = qualityEventAdapter.getData();
        if (CollectionUtils.isNotEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                QualityEventBean qualityEventBean = data.get(i);
                AfterEventIntroduceInfo afterEventIntroduceInfo = qualityEventBean.getAfterEventIntroduceInfo();
                //需要检查必填
                if (needCheckParam) {
                    //事件
                    if (afterEventIntroduceInfo == null) {
                        //照片必填
                        ToastUtils.show("事件" + (i + 1) + "的处理照片不能为空!");
                        return;
                    }
                    // Info that exists but holds an empty or null photo list is also rejected.
                    if (CollectionUtils.isEmpty(afterEventIntroduceInfo.getPhotoList())) {
                        ToastUtils.show("事件" + (i + 1) + "的处理照片不能为空!");
                        return;
                    }
                }

            }
        }
        HashMap<String, Object> params = new HashMap<>();
        // A draft save skips the checks and marks the request with isStorage "1".
        if (!needCheckParam) {
            params.put("isStorage", "1");
        }
        params.put("eventIntroduceInfos", data);
        params.put("eventId", eventId);
        // The flag tells showResult whether to report handling or saving.
        mPresenter.handleQualityEvent(params, needCheckParam ? "handleQualityEvent":"saveHandleQualityEvent");
    }

    /**
     * Initial fold states, which exChangeView and exBasicChangeView draw in initView.
     */
    private boolean isEx = true;
    private boolean isBasicEx = false;

    private void exChangeView() {
        // The up arrow shows when a block is expanded and the down arrow when it is collapsed.
        exImageView.setBackgroundResource(isEx ? R.drawable.common_path_up_9fa4a7_3 : R.drawable.common_path_down_9fa4a7_3);
        eventRecyclerView.setVisibility(isEx ? View.VISIBLE : View.GONE);
    }

    private void exBasicChangeView() {
        exBasicImageView.setBackgroundResource(isBasicEx ? R.drawable.common_path_up_9fa4a7_3 : R.drawable.common_path_down_9fa4a7_3);
        basicLinearLayout.setVisibility(isBasicEx ? View.VISIBLE : View.GONE);
    }

    private void shareFunction() {
        if (bean == null) {
            return;
        }
        // A missing creator name goes through StrUtil.getDefaultValue before the title is built.
        String title = "这是" + StrUtil.getDefaultValue(bean.getCreateUserName()) + "创建的事件";
        LoginBean loginInfo = Storage.getInstance().getLoginInfo();
        // The mini-program path carries the event id and the sharer's employer name as query
        // parameters.
        String url = "pages/qsv/qsv?qsveventid=" + bean.getEventId() + "&sharename=" + loginInfo.getEmployerName();
        // The shared thumbnail is a screenshot of the basic-info block; a null capture stops the
        // share.
        Bitmap drawViewBitmap = ConvertUtils.view2Bitmap(basicLinearLayout);
        if (drawViewBitmap == null) {
            ToastUtils.show("截图失败");
            return;
        }
        // Passes a width of 5/4 of the captured height, so a 400-pixel-high capture gives 500 by
        // 400.
        drawViewBitmap = WeChatUtil.drawWXMiniBitmap(drawViewBitmap, drawViewBitmap.getHeight() * 5 / 4, drawViewBitmap.getHeight());
        // Compresses by quality toward at most 100 × 1024 = 102400 bytes, recycling the source
        // bitmap.
        byte[] bytes = ImageUtils.compressByQuality(drawViewBitmap, 100 * 1024L, true);
        MinProgramShareDialog shareDialog = new MinProgramShareDialog(this, title,
                "请点击查阅!",
                "https://mp.weixin.qq.com/mp/profile_ext?action=home&__biz=BIZ_ID_PLACEHOLDER#wechat_redirect",
                bytes, 0, url);

        shareDialog.show();
    }

}
