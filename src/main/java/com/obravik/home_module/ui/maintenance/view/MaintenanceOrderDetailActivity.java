/*
 * Shows one maintenance or repair work order in full and drives its approval actions: transfer,
 * reject, pass, one-click pass and vehicle pickup. ARouter injects the route extras,
 * initEventAndData binds views, adapters and dialogs, and isStart asks the presenter for the order
 * detail. Every presenter reply comes back through showResult(object, type), where the type string
 * picks the branch. The "codeAuditDetail" reply stores beanInfo, and setDefaultValue renders every
 * section from it, so most button handlers expect beanInfo to be loaded. Passing an order that is
 * pending review runs a chain: approver list, an optional approver picker, the audit submit, and
 * then a material-receipt check before the screen closes.
 */
package com.obravik.home_module.ui.maintenance.view;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.upload.GridPhotoAdapter1;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.popwindow.PopUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.maintenance.adapters.OrderBaseAdapter;
import com.obravik.home_module.ui.maintenance.adapters.OrderConsumableAdapter;
import com.obravik.home_module.ui.maintenance.adapters.OrderProjectAdapter;
import com.obravik.home_module.ui.maintenance.dialog.CarRepairHistoryDialog;
import com.obravik.home_module.ui.maintenance.dialog.ModifyRecordDialog;
import com.obravik.home_module.ui.maintenance.dialog.PassReasonDialog;
import com.obravik.home_module.ui.maintenance.dialog.ProcessRecordDialog;
import com.obravik.home_module.ui.maintenance.dialog.RejectReasonDialog;
import com.obravik.home_module.ui.maintenance.dialog.RemarkDialog;
import com.obravik.home_module.ui.maintenance.dialog.TransferDialog;
import com.obravik.home_module.ui.maintenance.presenter.IMaintenanceContract;
import com.obravik.home_module.ui.maintenance.presenter.MaintenancePresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.AuditUserBean;
import com.obravik.network_library.model.CustomModifyRecordBean;
import com.obravik.network_library.model.LastEditHistoryBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.MaintModifyBean;
import com.obravik.network_library.model.MaintOrderBean;
import com.obravik.network_library.model.MaintainDetailBean;
import com.obravik.network_library.model.MaintainHistoryList;
import com.obravik.network_library.model.OrderApproveBean;
import com.obravik.network_library.model.OrderAuditBean;
import com.obravik.network_library.model.home.GetApproveListBean;
import com.obravik.network_library.model.maintain.AuditAmountBean;
import com.obravik.network_library.model.upload.UploadBean;

import toast.ToastUtils;
import androidx.core.content.ContextCompat;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/home/maintenanceOrderDetailActivity")
public class MaintenanceOrderDetailActivity extends BaseMvpActivity<IMaintenanceContract.Presenter> implements IMaintenanceContract.View {
    /**
     * Work order id. isStart puts it into the detail request only when it is non-empty, and does
     * the same for processId, so a caller may pass either one or both.
     */
    @Autowired(name = "ordId")
    String ordId;
    @Autowired(name = "processId")
    String processId;
    /**
     * When this is "1", the end of setDefaultValue hides the history/more button, the manager
     * action bar and the one-click pass button. That overrides every visibility decision made
     * earlier in the method.
     */
    @Autowired(name = "noOperate")
    String noOperate;
    /**
     * When this is "1", setDefaultValue never shows an action bar, even for the handling user. The
     * top-right button is labelled for maintenance history and opens it directly instead of the
     * two-item popup.
     */
    @Autowired(name = "circulated")
    String circulated;//传阅流程，不可审核
    /**
     * Copied from the detail in setDefaultValue and given to all four item adapters before their
     * lists are set, so each adapter can render items according to this flag.
     */
    String isDirect;//1:代表直属,  0否

    TextView tv_maintain_history;//维保历史
    TextView tvBaseMessage;
    RecyclerView rvListBase;
    private OrderBaseAdapter adapterBase;
    TextView tvTitle0;
    RelativeLayout keepProjectRelativeLayout; //保养施工项
    private OrderProjectAdapter<MaintainDetailBean.MaintainItemListBean> adapter0;
    RecyclerView rvList0;
    TextView keepProjectTotalTextView;  //保养施工项总价
    TextView tvTitle1;
    RelativeLayout keepMaterialRelativeLayout; //保养材料
    private OrderConsumableAdapter<MaintainDetailBean.MaintainMaterialListBean> adapter1;
    RecyclerView rvList1;
    TextView keepMaterialTotalTextView;  //保养材料总价
    TextView tvTitle2;
    RelativeLayout fixProjectRelativeLayout; //维修施工项目
    private OrderProjectAdapter<MaintainDetailBean.RepairItemListBean> adapter2;
    RecyclerView rvList2;
    TextView fixProjectTotalTextView; //维修施工项总价
    TextView tvTitle3;
    RelativeLayout fixMaterialRelativeLayout; //维修材料
    private OrderConsumableAdapter<MaintainDetailBean.RepairMaterialListBean> adapter3;
    RecyclerView rvList3;
    TextView fixMaterialTotalTextView;  //维修材料总价
    TextView tvAdditionalCost; //附加费用
    LinearLayout linAdditionalCost;//附加费用
    TextView tvMoney0;//代办费
    TextView tvMoney1;//验车费
    TextView tvMoney2;//拖车费
    TextView tvMoney3;//其他费
    TextView tvPhoto;//现场照片
    TextView tvPhotoOpen;//开工照片
    TextView tvPhotoRepair;//维修照片

    RecyclerView rvPhoto;
    RecyclerView rvPhotoOpen;
    RecyclerView rvPhotoRepair;

    /**
     * Visible only when the detail's itemUpdateFlag equals "1"; any other value, including null,
     * hides it.
     */
    TextView tvIsModify;//是否手动修改了报价
    TextView tvModifyHistory;//报价历史
    /**
     * Shown by adapterChange when any of the four item lists holds an entry whose contractType is
     * "0". It is forced hidden afterwards when repairType is "1".
     */
    TextView contractTipsTextView;//包含项目合同内容提示
    TextView tvTotalMoney;//总金额

    /**
     * setDefaultValue shows this bar only to the handling user, outside circulation mode, and only
     * when the status is "3" or "5". Later flags in that method can hide it again.
     */
    LinearLayout linActionManage;//管理员操作栏
    /**
     * setDefaultValue shows this bar only to the handling user, outside circulation mode, and only
     * when the status is "9" (awaiting vehicle pickup). Its pickup button sends acceptVeh.
     */
    LinearLayout linActionDriver;//司机操作栏

    /**
     * Starts out hidden behind linTop. A successful "getAuditAmount" reply hides linTop and fills
     * this text with the monthly approved amount, the amount pending approval and the running
     * total.
     */
    TextView textTop;//提示
    LinearLayout linTop;//提示

    /**
     * The down arrow marks an expanded section and the right arrow a collapsed one. onDetailClick
     * swaps them together with the section's visibility, so a header's arrow always matches its
     * body.
     */
    private Drawable drawableDown;
    private Drawable drawableRight;
    /**
     * Null until the "codeAuditDetail" reply arrives. The handlers that check for null show a
     * toast instead of acting on an order that has not loaded.
     */
    private MaintainDetailBean beanInfo;

    /**
     * Pending audit request built by the pass handler for status "3". showMyDialog sets nextFlag
     * and the chosen approver on it, and submitFunction sends it. A null value makes
     * submitFunction do nothing.
     */
    private OrderAuditBean submitOrderAuditBean;

    /**
     * Popup behind the "more" button when the screen is not in circulation mode. initEventAndData
     * sets its width and its click handler.
     */
    private PopUtil<String> popAssist;
    /**
     * The list is fixed-size. Popup clicks are mapped back to it by position and then matched by
     * label text, so the order of the labels sets which action each row runs.
     */
    private List<String> listAssist = Arrays.asList("维保历史", "传阅");
    /**
     * Created once, after the edit history first arrives. Later taps on the modify-record button
     * reuse it as long as listModify stays non-empty.
     */
    private ModifyRecordDialog dialogModify;
    private TransferDialog dialogTransfer;
    /**
     * Flattened edit history built in the "codeLastEditHistory" branch. While it is empty or null,
     * tapping the modify-record button fetches it from the server again.
     */
    private List<CustomModifyRecordBean> listModify;

    /**
     * Index 0 of getPhotos and the scene photos. photoAdapterOpen is index 1, the work-start
     * photos, and photoAdapterRepair is index 2, the final-inspection and repair-shop photos.
     */
    private GridPhotoAdapter1 photoAdapter;
    private GridPhotoAdapter1 photoAdapterOpen;
    private GridPhotoAdapter1 photoAdapterRepair;

    /**
     * Reruns the contract check on all four adapters, so it has to run after their data is set.
     * setDefaultValue calls it only after filling all four lists.
     */
    private void adapterChange() {
        if (isContractType(adapter0.getData()) || isContractType(adapter1.getData()) || isContractType(adapter2.getData()) || isContractType(adapter3.getData())) {
            contractTipsTextView.setVisibility(View.VISIBLE);
        } else {
            contractTipsTextView.setVisibility(View.GONE);
        }
    }

    /**
     * 获取审核总金额
     */
    private void getAuditAmount() {
        // The "getAuditAmount" tag comes back with the reply in showResult, which then swaps
        // linTop for textTop.
        mPresenter.getAuditAmount("getAuditAmount");
    }

    /**
     * 获取审核人
     */
    private void getAuditUser() {
        // Queries the users the order can be transferred to, as the first page of up to 999
        // entries, so one request normally returns the whole list. The reply is tagged
        // "codeAuditUser" and fills dialogTransfer before it is shown.
        OrderAuditBean bean = new OrderAuditBean();
        bean.setMaintainLogInfoId(beanInfo.getId());
        bean.setPage("1");
        bean.setLimit("999");
        HttpParams httpParams = new HttpParams(URLs.MAINTAIN_TRANSMIT);
        httpParams.put("maintainParam", JSON.toJSONString(bean));
        mPresenter.getAuditUser(httpParams);
    }

    /**
     * 获取保养材料含税单价总和
     */
    private double getKeepMaterialTotal(List<MaintainDetailBean.MaintainMaterialListBean> list) {
        // Adds up totalPrice for each maintenance material with BigDecimal and rounds half-up to
        // two places. Example: 12.345 + 0.1 gives 12.445, which becomes 12.45. An empty or null
        // list gives 0.0. The result goes back out as a double, so 100 prints as "100.0元" once it
        // is joined to the unit.
        BigDecimal decimal = new BigDecimal("0.00");
        if (CollectionUtils.isNotEmpty(list)) {
            for (MaintainDetailBean.MaintainMaterialListBean bean : list) {
                decimal = decimal.add(BigDecimal.valueOf(bean.getTotalPrice()));
            }
        }
        return decimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 获取保养项目含税单价总和
     */
    private double getKeepProjectTotal(List<MaintainDetailBean.MaintainItemListBean> list) {
        // Same rounding as the material totals, but it adds up workHourPrice rather than
        // totalPrice, so this total covers labour price only.
        BigDecimal decimal = new BigDecimal("0.00");
        if (CollectionUtils.isNotEmpty(list)) {
            for (MaintainDetailBean.MaintainItemListBean bean : list) {
                decimal = decimal.add(BigDecimal.valueOf(bean.getWorkHourPrice()));
            }
        }
        return decimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 获取修改记录
     */
    private void getLastEditHistory() {
        // Asks for the order's edit history. The reply arrives as "codeLastEditHistory", where it
        // is flattened into listModify and shown in dialogModify.
        HttpParams httpParams = new HttpParams(URLs.MAINTAIN_TRANSMIT);
        httpParams.put("maintainParam", JSON.toJSONString(new MaintModifyBean(beanInfo.getId())));
        mPresenter.getLastEditHistory(httpParams);
    }

    /**
     * 进入维保历史
     */
    private void getMaintainHistory(){
        // Shared by the popup entry, the circulation-mode button and tvModifyHistory. It needs a
        // loaded order that has a vehicle id, and otherwise shows a toast.
        if (beanInfo == null){
            ToastUtils.show("工单详情获取失败");
            return;
        }
        if (TextUtils.isEmpty(beanInfo.getVehicleId())) {
            ToastUtils.show("车辆不存在");
            return;
        }
        // Takes the public H5 history page from UrlPath and appends the vehicle id as a query
        // parameter, then opens it in the common web activity.
        String toUrl = UrlPath.getInstance().getPublicUrl("/h5/maintenance-managementDist/#/maintenance-history") +
                "&vehicleId=" + beanInfo.getVehicleId();
        ARouter.getInstance().build("/common/baseWebActivity").withString("toUrl", toUrl).navigation(atys);
    }

    /**
     * 获取维修材料含税单价总和
     */
    private double getMaterialTotal(List<MaintainDetailBean.RepairMaterialListBean> list) {
        // Adds up totalPrice for each repair material, with the same two-place half-up rounding as
        // getKeepMaterialTotal.
        BigDecimal decimal = new BigDecimal("0.00");
        if (CollectionUtils.isNotEmpty(list)) {
            for (MaintainDetailBean.RepairMaterialListBean bean : list) {
                decimal = decimal.add(BigDecimal.valueOf(bean.getTotalPrice()));
            }
        }
        return decimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Builds the list the preview dialog shows from one photo adapter, chosen by index 0, 1 or 2.
     * Each entry keeps its remote URL after ImageUtils.urlPath when it has one. Otherwise it keeps
     * its compressed local path. An entry with neither is dropped. Example: three entries (remote,
     * local-only, blank) give two. Any other index gives an empty list.
     */
    private List<LocalMedia> getPhotos(int type) {
        List<LocalMedia> listUrlPhotos = new ArrayList<>();
        if (type == 0) {
            if (CollectionUtils.isNotEmpty(photoAdapter.getList())) {
                for (LocalMedia media : photoAdapter.getList()) {
                    if (!TextUtils.isEmpty(media.getPathUrl())) {
                        LocalMedia newMedia = new LocalMedia();
                        newMedia.setPathUrl(ImageUtils.urlPath(media.getPathUrl()));
                        listUrlPhotos.add(newMedia);
                    } else {
                        if (!TextUtils.isEmpty(media.getCompressPath())) {
                            LocalMedia newMedia = new LocalMedia();
                            newMedia.setCompressPath(media.getCompressPath());
                            listUrlPhotos.add(newMedia);
                        }
                    }
                }
            }
        } else if (type == 1) {
            if (CollectionUtils.isNotEmpty(photoAdapterOpen.getList())) {
                for (LocalMedia media : photoAdapterOpen.getList()) {
                    if (!TextUtils.isEmpty(media.getPathUrl())) {
                        LocalMedia newMedia = new LocalMedia();
                        newMedia.setPathUrl(ImageUtils.urlPath(media.getPathUrl()));
                        listUrlPhotos.add(newMedia);
                    } else {
                        if (!TextUtils.isEmpty(media.getCompressPath())) {
                            LocalMedia newMedia = new LocalMedia();
                            newMedia.setCompressPath(media.getCompressPath());
                            listUrlPhotos.add(newMedia);
                        }
                    }
                }
            }
        } else if (type == 2) {
            if (CollectionUtils.isNotEmpty(photoAdapterRepair.getList())) {
                for (LocalMedia media : photoAdapterRepair.getList()) {
                    if (!TextUtils.isEmpty(media.getPathUrl())) {
                        LocalMedia newMedia = new LocalMedia();
                        newMedia.setPathUrl(ImageUtils.urlPath(media.getPathUrl()));
                        listUrlPhotos.add(newMedia);
                    } else {
                        if (!TextUtils.isEmpty(media.getCompressPath())) {
                            LocalMedia newMedia = new LocalMedia();
                            newMedia.setCompressPath(media.getCompressPath());
                            listUrlPhotos.add(newMedia);
                        }
                    }
                }
            }
        }
        return listUrlPhotos;
    }

    /**
     * 获取维修项目含税单价总和
     */
    private double getProjectTotal(List<MaintainDetailBean.RepairItemListBean> list) {
        // Adds up workHourPrice over the repair items, rounded half-up to two places. An empty or
        // null list gives 0.0.
        BigDecimal decimal = new BigDecimal("0.00");
        if (CollectionUtils.isNotEmpty(list)) {
            for (MaintainDetailBean.RepairItemListBean bean : list) {
                decimal = decimal.add(BigDecimal.valueOf(bean.getWorkHourPrice()));
            }
        }
        return decimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * adapter0 lists maintenance work items, adapter1 maintenance materials, adapter2 repair work
     * items and adapter3 repair materials. The same indexes name the tvTitle and rvList views of
     * each section.
     */
    private void initAdapter0() {
        rvList0.setLayoutManager(new LinearLayoutManager(this));
        adapter0 = new OrderProjectAdapter<>();
        rvList0.setAdapter(adapter0);
    }

    private void initAdapter1() {
        rvList1.setLayoutManager(new LinearLayoutManager(this));
        adapter1 = new OrderConsumableAdapter<>();
        rvList1.setAdapter(adapter1);
    }

    private void initAdapter2() {
        rvList2.setLayoutManager(new LinearLayoutManager(this));
        adapter2 = new OrderProjectAdapter<>();
        rvList2.setAdapter(adapter2);
    }

    private void initAdapter3() {
        rvList3.setLayoutManager(new LinearLayoutManager(this));
        adapter3 = new OrderConsumableAdapter<>();
        rvList3.setAdapter(adapter3);
    }

    /**
     * 基础信息
     */
    private void initAdapterBase() {
        // Rows are MaintOrderBean label/value pairs built in setDefaultValue. The click handler
        // picks its action by matching the row label text, so renaming a label there breaks its
        // click action here.
        rvListBase.setLayoutManager(new LinearLayoutManager(this));
        adapterBase = new OrderBaseAdapter(this);
        rvListBase.setAdapter(adapterBase);
        adapterBase.setOnItemClickListener((adapter, view, position) -> {
            // Double taps are swallowed so that a row cannot open two dialogs or two dial intents.
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            MaintOrderBean bean = (MaintOrderBean) adapter.getData().get(position);
            String name = bean.getName();
            String value = bean.getValue();
            if (TextUtils.equals(name, "送修人手机") || TextUtils.equals(name, "联系电话")) {
                // Only the two phone rows dial, and only when the value is exactly 11 characters
                // long. A placeholder or shorter value does nothing.
                if (!TextUtils.isEmpty(value) && value.length() == 11) {
                    PhoneUtils.dial(value);
                }
            } else if (TextUtils.equals(name, "送修信息")) {
                // The repair-info, fault-description and reject-reply rows open their full text in
                // a RemarkDialog titled with the row label. Empty values are ignored.
                if (!TextUtils.isEmpty(value)) {
                    new RemarkDialog(atys, "送修信息", value).show();
                }
            } else if (TextUtils.equals(name, "故障描述")) {
                if (!TextUtils.isEmpty(value)) {
                    new RemarkDialog(atys, "故障描述", value).show();
                }
            } else if (TextUtils.equals(name, "驳回重提交回复栏")) {
                if (!TextUtils.isEmpty(value)) {
                    new RemarkDialog(atys, "驳回重提交回复栏", value).show();
                }
            }
        });
    }

    /**
     * Starts the grid read-only: captions off, delete off, and a maximum of 9 that setDefaultValue
     * later replaces with the number of photos loaded, so the grid has no add slot.
     */
    private void initPhoto() {
        photoAdapter = new GridPhotoAdapter1(this);
        photoAdapter.setHintDefault("请输入描述");
        photoAdapter.setTextDefault("");
        photoAdapter.setTextEnable(false);
        photoAdapter.setMaxSelect(9);
        photoAdapter.setDeleteEnable(false);
        photoAdapter.setOnPreviewListener(position -> {
            // Only this grid checks that the adapter list is non-empty before building the preview
            // list.
            if (NoDoubleClickUtils.isNotDoubleClick()) {
                if (CollectionUtils.isNotEmpty(photoAdapter.getList())) {
                    List<LocalMedia> list = getPhotos(0);
                    new CommonImageDialog(atys, list, position).show();
                }
            }
        });
        rvPhoto.setAdapter(photoAdapter);
    }

    /**
     * The work-start photo grid, configured like the scene grid. Its preview uses getPhotos(1).
     */
    private void initPhotoOpen() {
        photoAdapterOpen = new GridPhotoAdapter1(this);
        photoAdapterOpen.setHintDefault("请输入描述");
        photoAdapterOpen.setTextDefault("");
        photoAdapterOpen.setTextEnable(false);
        photoAdapterOpen.setMaxSelect(9);
        photoAdapterOpen.setDeleteEnable(false);
        photoAdapterOpen.setOnPreviewListener(position -> {
            if (NoDoubleClickUtils.isNotDoubleClick()) {
                List<LocalMedia> list = getPhotos(1);
                new CommonImageDialog(atys, list, position).show();
            }
        });
        rvPhotoOpen.setAdapter(photoAdapterOpen);
    }

    /**
     * The final-inspection and repair-shop photo grid, configured the same way. Its preview uses
     * getPhotos(2).
     */
    private void initPhotoRepair() {
        photoAdapterRepair = new GridPhotoAdapter1(this);
        photoAdapterRepair.setHintDefault("请输入描述");
        photoAdapterRepair.setTextDefault("");
        photoAdapterRepair.setTextEnable(false);
        photoAdapterRepair.setMaxSelect(9);
        photoAdapterRepair.setDeleteEnable(false);
        photoAdapterRepair.setOnPreviewListener(position -> {
            if (NoDoubleClickUtils.isNotDoubleClick()) {
                List<LocalMedia> list = getPhotos(2);
                new CommonImageDialog(atys, list, position).show();
            }
        });
        rvPhotoRepair.setAdapter(photoAdapterRepair);
    }

    /**
     * The callback gets the chosen user and the entered text. Both branches send taskStatus "5",
     * that text as the reason and a one-element employee list. At status "3" the request goes
     * through audit, tagged "codeTransfer"; at status "5" it goes through finalExam. Any other
     * status sends nothing.
     */
    private void initTransferDialog() {
        dialogTransfer = new TransferDialog(this, true);
        dialogTransfer.setOnCallback((bean, s) -> {
            if (TextUtils.equals(beanInfo.getApprovalStatus(), "3")) {//转总检
                OrderAuditBean param = new OrderAuditBean();
                List<String> listParams = new ArrayList<>();
                listParams.add(bean.getId());
                param.setId(beanInfo.getId());
                param.setTaskStatus("5");
                param.setRejectReason(s);
                param.setEmpIdList(listParams);

                HttpParams httpParams = new HttpParams(URLs.MAINTAIN_TRANSMIT);
                httpParams.put("maintainParam", JSON.toJSONString(param));
                mPresenter.audit(httpParams, "codeTransfer");
            } else if (TextUtils.equals(beanInfo.getApprovalStatus(), "5")) {//转下一个总检人员
                OrderAuditBean param = new OrderAuditBean();
                List<String> listParams = new ArrayList<>();
                listParams.add(bean.getId());
                param.setId(beanInfo.getId());
                param.setTaskStatus("5");
                param.setRejectReason(s);
                param.setEmpIdList(listParams);

                HttpParams httpParams = new HttpParams(URLs.MAINTAIN_TRANSMIT);
                httpParams.put("maintainParam", JSON.toJSONString(param));
                mPresenter.finalExam(httpParams);
            }
        });
    }

    /**
     * Has to run before every other init method, because each of them dereferences the views found
     * here. Collapsible headers go to onDetailClick and action buttons to onBtnClick, where the
     * view id selects the branch.
     */
    private void initViews() {
        tv_maintain_history = findViewById(R.id.tv_maintain_history);
        tvBaseMessage = findViewById(R.id.tv_base_message);
        rvListBase = findViewById(R.id.rv_list_base);

        tvTitle0 = findViewById(R.id.tv_title0);
        keepProjectRelativeLayout = findViewById(R.id.keepProjectRelativeLayout);
        rvList0 = findViewById(R.id.rv_list0);
        keepProjectTotalTextView = findViewById(R.id.keepProjectTotalTextView);

        tvTitle1 = findViewById(R.id.tv_title1);
        keepMaterialRelativeLayout = findViewById(R.id.keepMaterialRelativeLayout);
        rvList1 = findViewById(R.id.rv_list1);
        keepMaterialTotalTextView = findViewById(R.id.keepMaterialTotalTextView);

        tvTitle2 = findViewById(R.id.tv_title2);
        fixProjectRelativeLayout = findViewById(R.id.fixProjectRelativeLayout);
        rvList2 = findViewById(R.id.rv_list2);
        fixProjectTotalTextView = findViewById(R.id.fixProjectTotalTextView);

        tvTitle3 = findViewById(R.id.tv_title3);
        fixMaterialRelativeLayout = findViewById(R.id.fixMaterialRelativeLayout);
        rvList3 = findViewById(R.id.rv_list3);
        fixMaterialTotalTextView = findViewById(R.id.fixMaterialTotalTextView);

        tvAdditionalCost = findViewById(R.id.tv_additional_cost);
        linAdditionalCost = findViewById(R.id.lin_additional_cost);
        tvMoney0 = findViewById(R.id.tv_money0);
        tvMoney1 = findViewById(R.id.tv_money1);
        tvMoney2 = findViewById(R.id.tv_money2);
        tvMoney3 = findViewById(R.id.tv_money3);
        tvPhoto = findViewById(R.id.tv_photo);
        rvPhoto = findViewById(R.id.rv_photo);
        tvPhotoOpen = findViewById(R.id.tv_photo_open);
        rvPhotoOpen = findViewById(R.id.rv_photo_open);
        tvPhotoRepair = findViewById(R.id.tv_photo_repair);
        rvPhotoRepair = findViewById(R.id.rv_photo_repair);
        tvIsModify = findViewById(R.id.tv_isModify);
        tvModifyHistory = findViewById(R.id.tv_modify_history);
        contractTipsTextView = findViewById(R.id.contractTipsTextView);
        tvTotalMoney = findViewById(R.id.tv_total_money);
        linActionManage = findViewById(R.id.lin_action_manage);
        linActionDriver = findViewById(R.id.lin_action_driver);
        textTop = findViewById(R.id.text_top);
        linTop = findViewById(R.id.lin_top);
        totalPassTextView = findViewById(R.id.totalPassTextView);

        // linTop fetches the audit amounts, and the history button either opens history or shows
        // the popup, depending on circulated.
        linTop.setOnClickListener(v -> onLintop());
        tv_maintain_history.setOnClickListener(v -> onMaintainHistory());
        tvBaseMessage.setOnClickListener(this::onDetailClick);
        tvTitle0.setOnClickListener(this::onDetailClick);
        tvTitle1.setOnClickListener(this::onDetailClick);
        tvTitle2.setOnClickListener(this::onDetailClick);
        tvTitle3.setOnClickListener(this::onDetailClick);
        tvAdditionalCost.setOnClickListener(this::onDetailClick);
        tvPhoto.setOnClickListener(this::onDetailClick);
        tvPhotoOpen.setOnClickListener(this::onDetailClick);
        tvPhotoRepair.setOnClickListener(this::onDetailClick);
        findViewById(R.id.seeMoreLinearLayout).setOnClickListener(this::onDetailClick);
        findViewById(R.id.tv_modify_record).setOnClickListener(v -> onModifyRecord());
        findViewById(R.id.tv_process_desc).setOnClickListener(v -> onProcessDesc());

        // All five action buttons share onBtnClick, which first makes sure the order and its
        // status are loaded.
        findViewById(R.id.tv_transfer).setOnClickListener(this::onBtnClick);
        findViewById(R.id.tv_reject).setOnClickListener(this::onBtnClick);
        findViewById(R.id.tv_pass).setOnClickListener(this::onBtnClick);
        findViewById(R.id.tv_pick_car).setOnClickListener(this::onBtnClick);
        totalPassTextView.setOnClickListener(this::onBtnClick);
    }

    /**
     * 判断是否为合同内容
     */
    private <T> boolean isContractType(List<T> list) {
        // Returns true when at least one element is one of the four item bean types and has
        // contractType "0". A null or empty list, or elements of other types, give false. Example:
        // materials with contractType "1" and "0" give true.
        if (CollectionUtils.isEmpty(list)) {
            return false;
        }
        boolean isContract = false;
        for (int i = 0; i < list.size(); i++) {
            T t = list.get(i);
            if (t instanceof MaintainDetailBean.MaintainItemListBean) {//保养施工项
                if (TextUtils.equals(((MaintainDetailBean.MaintainItemListBean) t).getContractType(), "0")) isContract = true;
            } else if (t instanceof MaintainDetailBean.MaintainMaterialListBean) {//保养材料
                if (TextUtils.equals(((MaintainDetailBean.MaintainMaterialListBean) t).getContractType(), "0")) isContract = true;
            } else if (t instanceof MaintainDetailBean.RepairItemListBean) {//维修施工项
                if (TextUtils.equals(((MaintainDetailBean.RepairItemListBean) t).getContractType(), "0")) isContract = true;
            } else if (t instanceof MaintainDetailBean.RepairMaterialListBean) {//维修材料
                if (TextUtils.equals(((MaintainDetailBean.RepairMaterialListBean) t).getContractType(), "0")) isContract = true;
            }
        }
        return isContract;
    }

    /**
     * 赋默认值
     */
    private void setDefaultValue(MaintainDetailBean bean) {
        // The numbers 1, 2 and 3 are compared as the strings "1", "2" and "3" through
        // concatenation. Higher statuses are written as literals.
        int index1 = 1;
        int index2 = 2;
        int index3 = 3;
        // A null detail is replaced by an empty bean, so the rest of the method runs against
        // default getters instead of returning early.
        if (bean == null) {
            bean = new MaintainDetailBean();
        }
        isDirect = bean.getIsDirect();
        // Both bars are reset to hidden first, so only the branch below can reveal one. Example: a
        // handler at status "9" sees the driver bar only.
        linActionManage.setVisibility(View.GONE);
        linActionDriver.setVisibility(View.GONE);
        if (bean.isHandlerUser() && !TextUtils.equals(circulated, "1")) {
            if (bean.getApprovalStatus().equals(index3 + "") || bean.getApprovalStatus().equals("5")) {
                linActionManage.setVisibility(View.VISIBLE);
            } else if (bean.getApprovalStatus().equals("9")) {
                linActionDriver.setVisibility(View.VISIBLE);
            }
        }
        // Turns the status code into its label: "1" awaiting order creation, "3" pending review,
        // "5" pending final inspection, "9" awaiting pickup, "10" completed, and so on. An unknown
        // or null code shows an empty label.
        String approvalStatus = "";
        if (bean.getApprovalStatus() != null) {
            if (bean.getApprovalStatus().equals(index1 + "")) {
                approvalStatus = "待开单";
            } else if (bean.getApprovalStatus().equals(index2 + "")) {
                approvalStatus = "待提交(维修厂)";
            } else if (bean.getApprovalStatus().equals(index3 + "")) {
                approvalStatus = "待审核";
            } else if (bean.getApprovalStatus().equals("4")) {
                approvalStatus = "维修中";
            } else if (bean.getApprovalStatus().equals("5")) {
                approvalStatus = "待总检";
            } else if (bean.getApprovalStatus().equals("6")) {
                approvalStatus = "审核驳回";
            } else if (bean.getApprovalStatus().equals("7")) {
                approvalStatus = "总检驳回";
            } else if (bean.getApprovalStatus().equals("8")) {
                approvalStatus = "废弃";
            } else if (bean.getApprovalStatus().equals("9")) {
                approvalStatus = "待接车";
            } else if (bean.getApprovalStatus().equals("10")) {
                approvalStatus = "已完成";
            } else if (bean.getApprovalStatus().equals("11")) {
                approvalStatus = "待提交";
            }
        }

        // Maps "1" to repair, "2" to maintenance and "3" to both. The same codes later choose
        // which item sections are shown.
        String maintainType = "";
        if (bean.getMaintainType() != null) {
            if (bean.getMaintainType().equals("1")) {
                maintainType = "维修";
            } else if (bean.getMaintainType().equals("2")) {
                maintainType = "保养";
            } else if (bean.getMaintainType().equals("3")) {
                maintainType = "维保";
            }
        }

        //基础信息
        List<MaintOrderBean> listBase = new ArrayList<>();
        // Row order here is the display order. The vehicle and facility branches below then append
        // rows of their own.
        listBase.add(new MaintOrderBean("单号", StrUtil.getDefaultValue(bean.getMaintainOrderNum())));
        listBase.add(new MaintOrderBean("工单状态", approvalStatus));
        listBase.add(new MaintOrderBean("是否为土建工程", bean.getIsCivilWorks() == 1 ? "是" : "否"));
        listBase.add(new MaintOrderBean("维保类型", maintainType));

        String carCode = bean.getVehicileLisence();//车辆编码
        String carName = "";//公司
        String carClassName = "";//车辆归属
        String enterTime = bean.getEnterTime();//进厂时间
        String enterMileage = bean.getMaintainMileage();//进厂里程
        String repairType = bean.getRepairType();
        String lastMaintainMileage = "";//上次保养里程
        String lastEnterMileage = "";//上次进厂里程
        String applyUserName = bean.getApplyUserName();//送修人
        String applyUserPhone = bean.getApplyUserPhone();//送修人手机
        String serviceName = "";//服务门店
        String servicePhone = "";//联系电话
        String repairInfo = bean.getMaintainContent();//送修信息
        String faultDesc = bean.getRemark();//故障描述
        String rejectRemark = null;

        //车号(车牌)
        String carNumber = "";
        // Equipment type "2" is rendered as a facility: facility name, type, project, status,
        // entry time and last repair time. Every other type takes the vehicle branch.
        if (bean.getEquipmentType() != null && bean.getEquipmentType().equals("2")) {//型号(设施名称)
            String model = "";
            String installName = "";
            if (bean.getVehcileBean() != null) {
                model = bean.getVehcileBean().getManufacturingNo();

                installName = bean.getVehcileBean().getProjectName();//所属项目
            }
            // The manufacturing number and the vehicle code are combined by StrUtil.montageStr
            // into one display value.
            carNumber = StrUtil.montageStr(model, carCode);
            listBase.add(new MaintOrderBean("设施名称", carNumber));
            listBase.add(new MaintOrderBean("设施类型", StrUtil.getDefaultValue(bean.getVehicleType())));
            listBase.add(new MaintOrderBean("所属项目", StrUtil.getDefaultValue(installName)));

            // Maps the enable flag to in use, stopped, scrapped or under repair for "0" to "3".
            // Any other string gives an empty status.
            String state = bean.getVehcileBean().getEnableFlag();
            switch (state) {
                case "0":
                    listBase.add(new MaintOrderBean("设施状态", "在用"));
                    break;
                case "1":
                    listBase.add(new MaintOrderBean("设施状态", "停用"));
                    break;
                case "2":
                    listBase.add(new MaintOrderBean("设施状态", "报废"));
                    break;
                case "3":
                    listBase.add(new MaintOrderBean("设施状态", "维修"));
                    break;
                default:
                    listBase.add(new MaintOrderBean("设施状态", ""));
                    break;
            }
            listBase.add(new MaintOrderBean("进厂时间", StrUtil.getDefaultValue(bean.getEnterTime())));
            if (bean.getVehcileBean() != null) {
                // The row labelled last repair time is filled from the vehicle's last entry time,
                // kept in the lastMaintainMileage local.
                lastMaintainMileage = bean.getVehcileBean().getLastEnterTime();//上次维修时间
            }
            listBase.add(new MaintOrderBean("上次维修时间", StrUtil.getDefaultValue(lastMaintainMileage)));
            listBase.add(new MaintOrderBean("送修人", StrUtil.getDefaultValue(bean.getApplyUserName())));
            listBase.add(new MaintOrderBean("送修人手机", StrUtil.getDefaultValue(bean.getApplyUserPhone())));

            if (bean.getSysManufactorEntity() != null) {
                serviceName = StrUtil.getDefaultValue(bean.getSysManufactorEntity().getName());
                servicePhone = StrUtil.getDefaultValue(bean.getSysManufactorEntity().getPhone());
            }
            listBase.add(new MaintOrderBean("服务门店", serviceName));
            listBase.add(new MaintOrderBean("联系电话", servicePhone));
            listBase.add(new MaintOrderBean("故障描述", StrUtil.getDefaultValue(bean.getRemark())));
        } else {//车辆 设施
            String model = "";
            if (bean.getVehcileBean() != null) {
                model = bean.getVehcileBean().getManufacturingNo();
            }
            carNumber = StrUtil.montageStr(model, carCode);
            listBase.add(new MaintOrderBean("车号(车牌)", carNumber));
            listBase.add(new MaintOrderBean("车型", StrUtil.getDefaultValue(bean.getVehicleType())));
            if (bean.getVehcileBean() != null) {
                carName = StrUtil.getDefaultValue(bean.getVehcileBean().getProjectName());//公司
                carClassName = StrUtil.getDefaultValue(bean.getVehcileBean().getVehGroupName());//车辆归属
            }
            listBase.add(new MaintOrderBean("公司", carName));
            listBase.add(new MaintOrderBean("车辆归属", carClassName));
            listBase.add(new MaintOrderBean("进厂时间", StrUtil.getDefaultValue(enterTime)));
            listBase.add(new MaintOrderBean("进厂里程", StrUtil.getDefaultValue(enterMileage)));
            // The warranty row reads yes only for repairType "2". Any other value, null included,
            // reads no.
            listBase.add(new MaintOrderBean("是否包修", TextUtils.equals(repairType, "2") ? "是" : "否"));
            if (bean.getVehcileBean() != null) {
                lastMaintainMileage = StrUtil.getDefaultValue(bean.getVehcileBean().getLastMaintainMileage());//上次保养里程

                lastEnterMileage = StrUtil.getDefaultValue(bean.getVehcileBean().getLastEnterMileage());//上次进厂历程
            }
            listBase.add(new MaintOrderBean("上次保养里程", lastMaintainMileage));
            listBase.add(new MaintOrderBean("上次进厂里程", lastEnterMileage));
            listBase.add(new MaintOrderBean("送修人", StrUtil.getDefaultValue(applyUserName)));
            listBase.add(new MaintOrderBean("送修人手机", StrUtil.getDefaultValue(applyUserPhone)));

            if (bean.getSysManufactorEntity() != null) {
                serviceName = bean.getSysManufactorEntity().getName();
                servicePhone = bean.getSysManufactorEntity().getPhone();
            }
            listBase.add(new MaintOrderBean("服务门店", serviceName));
            listBase.add(new MaintOrderBean("联系电话", servicePhone));
            listBase.add(new MaintOrderBean("送修信息", StrUtil.getDefaultValue(repairInfo)));
            listBase.add(new MaintOrderBean("故障描述", StrUtil.getDefaultValue(faultDesc)));
            // The reject-reply row is added only when the reply is non-empty after the default is
            // applied. That keeps the base adapter's click handler from opening an empty dialog.
            if (!TextUtils.isEmpty(StrUtil.getDefaultValue(bean.getRejectReply()))) {
                rejectRemark = StrUtil.getDefaultValue(bean.getRejectReply());
                listBase.add(new MaintOrderBean("驳回重提交回复栏", rejectRemark));
            }
        }

        //基础信息
        adapterBase.setNewData(listBase);
        tvBaseMessage.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableDown, null);
        rvListBase.setVisibility(View.VISIBLE);

        //保养
        tvTitle0.setVisibility(View.GONE);
        keepProjectRelativeLayout.setVisibility(View.GONE);
        tvTitle1.setVisibility(View.GONE);
        keepMaterialRelativeLayout.setVisibility(View.GONE);

        //维修
        tvTitle2.setVisibility(View.GONE);
        fixProjectRelativeLayout.setVisibility(View.GONE);
        tvTitle3.setVisibility(View.GONE);
        fixMaterialRelativeLayout.setVisibility(View.GONE);

        if (bean.getMaintainType() != null) {
            switch (bean.getMaintainType()) {
                case "1"://维修
                    //维修
                    tvTitle2.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableDown, null);
                    tvTitle2.setVisibility(View.VISIBLE);
                    fixProjectRelativeLayout.setVisibility(View.VISIBLE);
                    tvTitle3.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableDown, null);
                    tvTitle3.setVisibility(View.VISIBLE);
                    fixMaterialRelativeLayout.setVisibility(View.VISIBLE);
                    break;
                case "2"://保养
                    //保养
                    tvTitle0.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableDown, null);
                    tvTitle0.setVisibility(View.VISIBLE);
                    keepProjectRelativeLayout.setVisibility(View.VISIBLE);
                    tvTitle1.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableDown, null);
                    tvTitle1.setVisibility(View.VISIBLE);
                    keepMaterialRelativeLayout.setVisibility(View.VISIBLE);
                    break;
                case "3"://维保
                    //保养
                    tvTitle0.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableDown, null);
                    tvTitle0.setVisibility(View.VISIBLE);
                    keepProjectRelativeLayout.setVisibility(View.VISIBLE);
                    tvTitle1.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableDown, null);
                    tvTitle1.setVisibility(View.VISIBLE);
                    keepMaterialRelativeLayout.setVisibility(View.VISIBLE);

                    //维修
                    tvTitle2.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableDown, null);
                    tvTitle2.setVisibility(View.VISIBLE);
                    fixProjectRelativeLayout.setVisibility(View.VISIBLE);
                    tvTitle3.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableDown, null);
                    tvTitle3.setVisibility(View.VISIBLE);
                    fixMaterialRelativeLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

        //施工项
        adapter0.setIsDirect(isDirect);
        adapter0.setNewData(bean.getMaintainItemList());
        keepProjectTotalTextView.setText(getKeepProjectTotal(bean.getMaintainItemList()) + "元");
        adapter1.setIsDirect(isDirect);
        adapter1.setNewData(bean.getMaintainMaterialList());
        keepMaterialTotalTextView.setText(getKeepMaterialTotal(bean.getMaintainMaterialList()) + "元");
        adapter2.setIsDirect(isDirect);
        adapter2.setNewData(bean.getRepairItemList());
        fixProjectTotalTextView.setText(getProjectTotal(bean.getRepairItemList()) + "元");
        adapter3.setIsDirect(isDirect);
        adapter3.setNewData(bean.getRepairMaterialList());
        fixMaterialTotalTextView.setText(getMaterialTotal(bean.getRepairMaterialList()) + "元");

        //费用
        tvMoney0.setText(StrUtil.getDefaultValue(bean.getAgentFee(), "0.00"));
        tvMoney1.setText(StrUtil.getDefaultValue(bean.getExamFee(), "0.00"));
        tvMoney2.setText(StrUtil.getDefaultValue(bean.getDragVehFee(), "0.00"));
        tvMoney3.setText(StrUtil.getDefaultValue(bean.getOtherFee(), "0.00"));

        //维修
        List<LocalMedia> listPhotos = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(bean.getRepairContentImgList())) {
            for (MaintainDetailBean.RepairContentImgListBean item : bean.getRepairContentImgList()) {
                if (item.getImgName() == null || item.getImgUrl() == null) {
                    continue;
                }
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(item.getImgUrl());
                localMedia.setText(item.getImgName());
                localMedia.setTextEnable(false);
                listPhotos.add(localMedia);
            }
        }
        photoAdapter.setHintDefault("");
        // Photos are added to the adapter's existing list rather than replacing it. maxSelect then
        // equals the number of photos loaded, so the grid shows exactly those.
        photoAdapter.getList().addAll(listPhotos);
        photoAdapter.setMaxSelect(listPhotos.size());
        photoAdapter.notifyDataSetChanged();

        //开工
        List<LocalMedia> listPhotosOpen = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(bean.getMaintainImgList())) {
            for (MaintainDetailBean.MaintainImgListBean item : bean.getMaintainImgList()) {
                if (item.getImgName() == null || item.getImgUrl() == null) {
                    continue;
                }
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(item.getImgUrl());
                localMedia.setText(item.getImgName());
                localMedia.setTextEnable(false);
                listPhotosOpen.add(localMedia);
            }
        }
        photoAdapterOpen.setHintDefault("");
        photoAdapterOpen.getList().addAll(listPhotosOpen);
        photoAdapterOpen.setMaxSelect(listPhotosOpen.size());
        photoAdapterOpen.notifyDataSetChanged();

        //总检及维修商照片
        List<LocalMedia> listPhotosRepair = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(bean.getFinalExamImgList())) {
            for (MaintainDetailBean.FinalExamImgListBean item : bean.getFinalExamImgList()) {
                if (item.getImgUrl() == null) {
                    continue;
                }
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(item.getImgUrl());
                localMedia.setText(StrUtil.getDefaultValue(item.getImgName()));
                localMedia.setTextEnable(false);
                listPhotosRepair.add(localMedia);
            }
        }
        if (CollectionUtils.isNotEmpty(bean.getRepairMerchantImgList())) {
            for (MaintainDetailBean.RepairMerchantImgListBean item : bean.getRepairMerchantImgList()) {
                if (item.getImgUrl() == null) {
                    continue;
                }
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(item.getImgUrl());
                localMedia.setText(StrUtil.getDefaultValue(item.getImgName()));
                localMedia.setTextEnable(false);
                listPhotosRepair.add(localMedia);
            }
        }
        photoAdapterRepair.setHintDefault("");
        photoAdapterRepair.getList().addAll(listPhotosRepair);
        photoAdapterRepair.setMaxSelect(listPhotosRepair.size());
        photoAdapterRepair.notifyDataSetChanged();

        //是否修改了项目
        if (TextUtils.equals(bean.getItemUpdateFlag(), "1")) {
            tvIsModify.setVisibility(View.VISIBLE);
        } else {
            tvIsModify.setVisibility(View.GONE);
        }
        //总金额
        tvTotalMoney.setText("¥" + StrUtil.getDefaultValue(bean.getTotalFee(), "0.00"));
        // Runs only after all four adapters hold their new lists, because it reads them back.
        adapterChange();

        //是否一键通过
        if (TextUtils.equals(bean.getInspectRejectCheckFlag(), "1")) {
            linActionManage.setVisibility(View.GONE);
        }
        totalPassTextView.setVisibility(TextUtils.equals(bean.getInspectRejectCheckFlag(), "1") ? View.VISIBLE : View.GONE);

        // For repairType "1", every adapter is told the repair type, and the contract tip and both
        // work-item totals are hidden. This overrides what adapterChange just set.
        if (TextUtils.equals(bean.getRepairType(), "1")) {
            adapter0.setRepairType("1");
            adapter1.setRepairType("1");
            adapter2.setRepairType("1");
            adapter3.setRepairType("1");
            contractTipsTextView.setVisibility(View.GONE);
            findViewById(R.id._keepProjectTextView).setVisibility(View.GONE);
            keepProjectTotalTextView.setVisibility(View.GONE);
            findViewById(R.id._fixProjectTextView).setVisibility(View.GONE);
            fixProjectTotalTextView.setVisibility(View.GONE);
        }

        // 特殊场景 关闭维修历史按钮以及一键通过
        if (TextUtils.equals(noOperate, "1")) {
            tv_maintain_history.setVisibility(View.GONE);
            linActionManage.setVisibility(View.GONE);//管理员操作栏
            totalPassTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Decides whether the audit needs an approver chosen by hand. nextFlag stays "0" when there
     * are zero candidates or one: zero stores an empty code, one stores that user's code, and both
     * submit at once. With several candidates nextFlag becomes "1" and the picker opens,
     * preselecting the last stored code when it is in the list.
     */
    private void showMyDialog(List<GetApproveListBean> beanList) {
        if (submitOrderAuditBean != null) {
            submitOrderAuditBean.setNextFlag("0");
        }
        int defaultIndex = -1;//默认选中对象位置
        if (CollectionUtils.isEmpty(beanList)) {
            Storage.getInstance().setApproveUserCode("");
            submitFunction();
        } else if (CollectionUtils.size(beanList) == 1) {
            Storage.getInstance().setApproveUserCode(beanList.get(0).getUserCode());
            submitFunction();
        } else {
            if (submitOrderAuditBean != null) {
                submitOrderAuditBean.setNextFlag("1");
            }
            // oldList is refreshed on every call, so the picker's search always filters the newest
            // candidate list.
            oldList.clear();
            oldList.addAll(beanList);
            String storageStr = Storage.getInstance().getApproveUserCode();
            if (!TextUtils.isEmpty(storageStr)) {
                for (int i = 0; i < beanList.size(); i++) {
                    GetApproveListBean listBean = beanList.get(i);
                    if (TextUtils.equals(storageStr, listBean.getUserCode())) {
                        defaultIndex = i;
                        break;
                    }
                }
            }
            // The dialog is built and given beanList only the first time. Later calls just show it
            // again, with its earlier data and selection.
            if (personDialog == null) {
                personDialog = new MySelectDialog<>(atys);
                personDialog.setMultipleChoice(false);
                personDialog.setEtHintText("请选择审批人");
                personDialog.setSearchShow(true);
                personDialog.setData(beanList);
                // Picking a person saves the user code for the next preselection, sets it as the
                // approver and submits the audit.
                personDialog.setOnItemClickListener((adapter, data, position) -> {
                    Object obj = data.get(position);
                    if (obj instanceof GetApproveListBean) {
                        String id = ((GetApproveListBean) obj).getUserCode();
                        Storage.getInstance().setApproveUserCode(id);
                        if (submitOrderAuditBean != null) {
                            submitOrderAuditBean.setApproveUserId(id);
                        }
                        submitFunction();
                    }
                });
                // A blank query restores every candidate. Otherwise the query keeps the names that
                // contain it as a substring. Example: "Li" keeps both "Li Ming" and "Xiao Li".
                personDialog.setOnSearchListener(instream -> {
                    List<GetApproveListBean> newList = new ArrayList<>();
                    if (TextUtils.isEmpty(instream)) {
                        newList.addAll(oldList);
                    } else {
                        for (GetApproveListBean listBean : oldList) {
                            if (StrUtil.getDefaultValue(listBean.getRealName()).contains(instream)) {
                                newList.add(listBean);
                            }
                        }
                    }
                    personDialog.setData(newList);
                });
                personDialog.show();
                if (defaultIndex > -1) {
                    personDialog.setSelectPosition(defaultIndex);
                }
            } else {
                personDialog.show();
            }
        }
    }

    /**
     * Sends the pending audit tagged "codeAudit". Success in showResult then starts the
     * material-receipt check rather than closing the screen.
     */
    private void submitFunction() {
        if (submitOrderAuditBean != null) {
            HttpParams params = new HttpParams(URLs.MAINTAIN_TRANSMIT);
            params.put("maintainParam", JSON.toJSONString(submitOrderAuditBean));
            mPresenter.audit(params, "codeAudit");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_maintenance_order_detail;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Injection has to come first, because circulated is read further down in this method and
        // the other extras are read later.
        ARouter.getInstance().inject(this);
        initViews();

        // Both arrows are loaded before any header gets its initial drawable. Item sections start
        // collapsed, and fee and photo headers start with the down arrow.
        drawableRight = ContextCompat.getDrawable(this, R.mipmap.icon_right3);
        drawableDown = ContextCompat.getDrawable(this, R.mipmap.icon_down3);
        //基础信息
        tvBaseMessage.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableRight, null);
        rvListBase.setVisibility(View.GONE);

        //保养
        tvTitle0.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableRight, null);
        keepProjectRelativeLayout.setVisibility(View.GONE);
        tvTitle1.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableRight, null);
        keepMaterialRelativeLayout.setVisibility(View.GONE);

        //维修
        tvTitle2.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableRight, null);
        fixProjectRelativeLayout.setVisibility(View.GONE);
        tvTitle3.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableRight, null);
        fixMaterialRelativeLayout.setVisibility(View.GONE);

        //费用
        tvAdditionalCost.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableDown, null);
        tvPhoto.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableDown, null);
        tvPhotoOpen.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableDown, null);
        tvPhotoRepair.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableDown, null);

        // The adapters and dialogs have to exist before the detail reply arrives, because
        // setDefaultValue writes to all of them without null checks.
        initAdapterBase();
        initAdapter0();
        initAdapter1();
        initAdapter2();
        initAdapter3();
        initPhoto();
        initPhotoOpen();
        initPhotoRepair();
        initTransferDialog();

        // The label matches what onMaintainHistory does: a direct history link in circulation
        // mode, otherwise a "more" menu.
        if (TextUtils.equals(circulated, "1")) {
            tv_maintain_history.setText("维保历史");
        } else {
            tv_maintain_history.setText("更多");
        }
        popAssist = new PopUtil<>(this, listAssist);
        // The popup takes a third of the screen width plus 40 px. Example: a 1080 px wide screen
        // gives a 400 px popup.
        popAssist.setWidth(ScreenUtils.getScreenWidth() / 3 + 40);
        popAssist.setShowBg(false);
        popAssist.setOnItemClickListener(new PopUtil.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // The clicked position is turned back into its label, and the label decides
                    // between the history page and the circulation route, which needs the loaded
                    // processId.
                    String objs = listAssist.get(position);
                    if (TextUtils.equals("维保历史", objs)) {
                        getMaintainHistory();
                    } else if (TextUtils.equals("传阅", objs)) {
                        if (beanInfo == null) {
                            ToastUtils.show("工单详情获取失败");
                            return;
                        }
                        ARouter.getInstance().build("/common/circulatedDialogActivity").withString("processId", beanInfo.getProcessId()).navigation(atys);
                    }
                }
            }
        });
    }

    @Override
    public void isStart() {
        // Builds the detail query from whichever route extras are non-empty and sends it through
        // auditDetail. The reply is handled in the "codeAuditDetail" branch.
        OrderApproveBean orderApproveBean = new OrderApproveBean();
        if (!TextUtils.isEmpty(this.ordId)) {
            orderApproveBean.setId(this.ordId);
        }
        if (!TextUtils.isEmpty(this.processId)) {
            orderApproveBean.setProcessId(this.processId);
        }
        HttpParams params = new HttpParams(URLs.MAINTAIN_TRANSMIT);
        params.put("maintainParam", JSON.toJSONString(orderApproveBean));
        mPresenter.auditDetail(params);

        // This view opens the same maintenance-history page as the popup entry, through
        // getMaintainHistory.
        tvModifyHistory.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                getMaintainHistory();
            }
        });
    }

    /**
     * Every action first needs a loaded order with a non-empty status. The view id then picks
     * transfer, reject, pass, vehicle pickup or one-click pass.
     */
    public void onBtnClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (beanInfo == null || TextUtils.isEmpty(beanInfo.getApprovalStatus())) {
            ToastUtils.show("无法识别当前任务流程状态");
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_transfer) {
            if (beanInfo == null) {
                ToastUtils.show("工单详情获取失败");
                return;
            }
            if (dialogTransfer == null) {
                initTransferDialog();
            }
            // The first transfer tap loads the user list, and the "codeAuditUser" reply shows the
            // dialog. Later taps show the cached dialog straight away.
            if (ObjectUtils.isEmpty(dialogTransfer.getData())) {
                getAuditUser();
            } else {
                dialogTransfer.show();
            }
        } else if (id == R.id.tv_reject) {
            if (beanInfo == null) {
                ToastUtils.show("工单详情获取失败");
                return;
            }
            RejectReasonDialog rejectReasonDialog = new RejectReasonDialog(atys);
            rejectReasonDialog.setOnConfirmListener(new RejectReasonDialog.OnConfirmListener() {
                @Override
                public void onConfirm(String reason) {
                    // An empty reason only shows a toast, and no request is sent.
                    if (reason.equals("")) {
                        ToastUtils.show("驳回原因不能为空");
                    } else {
                        MLog.e(getClass().getSimpleName(), "beanInfo.getFinishFlag():::" + beanInfo.getFinishFlag());
                        // Status "3" without finishFlag "1" rolls back with taskStatus "7". Status
                        // "5", or finishFlag "1" at any status, uses taskStatus "8". Example:
                        // status "3" with finishFlag "1" sends "8". Other statuses send nothing.
                        if (beanInfo.getApprovalStatus().equals("3") && !TextUtils.equals(beanInfo.getFinishFlag(), "1")) {
                            //待审核
                            OrderAuditBean param = new OrderAuditBean();
                            param.setId(beanInfo.getId());
                            param.setTaskStatus("7");
                            param.setRejectReason(reason);
                            HttpParams httpParams = new HttpParams(URLs.MAINTAIN_TRANSMIT);
                            httpParams.put("maintainParam", JSON.toJSONString(param));
                            mPresenter.auditRollback(httpParams);
                        } else if (beanInfo.getApprovalStatus().equals("5") || TextUtils.equals(beanInfo.getFinishFlag(), "1")) {
                            //待总检
                            OrderAuditBean param = new OrderAuditBean();
                            param.setId(beanInfo.getId());
                            param.setTaskStatus("8");
                            param.setRejectReason(reason);
                            HttpParams httpParams = new HttpParams(URLs.MAINTAIN_TRANSMIT);
                            httpParams.put("maintainParam", JSON.toJSONString(param));
                            mPresenter.auditRollback(httpParams);
                        }
                    }
                }
            });
            rejectReasonDialog.show();
        } else if (id == R.id.tv_pass) {
            if (beanInfo == null) {
                ToastUtils.show("工单详情获取失败");
                return;
            }
            PassReasonDialog passReasonDialog = new PassReasonDialog(atys);
            passReasonDialog.setOnConfirmListener((String reason) -> {
                // Pass at status "3" stores the audit bean with a default comment, replaced by any
                // text entered, and fetches the approver candidates. The reply continues in
                // showMyDialog.
                if (TextUtils.equals(beanInfo.getApprovalStatus(), "3")) {//审核通过
                    submitOrderAuditBean = new OrderAuditBean();
                    submitOrderAuditBean.setId(beanInfo.getId());
                    submitOrderAuditBean.setTaskStatus("4");
                    submitOrderAuditBean.setRejectReason("同意");
                    if (!TextUtils.isEmpty(reason)) {
                        submitOrderAuditBean.setRejectReason(reason);
                    }

                    Map<String, String> params = new HashMap<>();
                    params.put("orderId", beanInfo.getId());
                    mPresenter.getApproveList(params, "getApproveList");

                } else if (TextUtils.equals(beanInfo.getApprovalStatus(), "5")) {//总检通过
                    OrderAuditBean param = new OrderAuditBean();
                    param.setId(beanInfo.getId());
                    param.setTaskStatus("4");
                    param.setRejectReason("同意");
                    if (!TextUtils.isEmpty(reason)) {
                        param.setRejectReason(reason);
                    }
                    HttpParams httpParams = new HttpParams(URLs.MAINTAIN_TRANSMIT);
                    httpParams.put("maintainParam", JSON.toJSONString(param));
                    mPresenter.finalExam(httpParams);
                }
            });
            passReasonDialog.show();
        } else if (id == R.id.tv_pick_car) {
            if (beanInfo == null) {
                ToastUtils.show("工单详情获取失败");
                return;
            }
            // Vehicle pickup needs only the order id and is sent through acceptVeh.
            OrderApproveBean param = new OrderApproveBean();
            param.setId(beanInfo.getId());
            HttpParams httpParams = new HttpParams(URLs.MAINTAIN_TRANSMIT);
            httpParams.put("maintainParam", JSON.toJSONString(param));
            mPresenter.acceptVeh(httpParams);
        } else if (id == R.id.totalPassTextView) {
            PassReasonDialog passReasonDialog = new PassReasonDialog(atys);
            passReasonDialog.setOnConfirmListener(s -> {
                Map<String, String> params = new HashMap<>();
                params.put("id", beanInfo.getId());
                params.put("comment", "同意");
                if (!TextUtils.isEmpty(s)) {
                    params.put("comment", s);
                }
                params.put("taskStatus", "4");
                HttpParams httpParams = new HttpParams(URLs.MAINTAIN_TRANSMIT);
                httpParams.put("maintainParam", GsonUtils.toJson(params));
                mPresenter.passToFinalExamReject(httpParams, "passToFinalExamReject");
            });
            passReasonDialog.show();
        }
    }

    /**
     * Each header toggles its own body between visible and gone and swaps its arrow to match. The
     * material-records link opens the picking detail instead.
     */
    public void onDetailClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_base_message) {
            if (rvListBase.getVisibility() == View.VISIBLE) {
                rvListBase.setVisibility(View.GONE);
                tvBaseMessage.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableRight, null);
            } else {
                rvListBase.setVisibility(View.VISIBLE);
                tvBaseMessage.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableDown, null);
            }
        } else if (id == R.id.tv_title0) {
            if (keepProjectRelativeLayout.getVisibility() == View.VISIBLE) {
                keepProjectRelativeLayout.setVisibility(View.GONE);
                tvTitle0.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableRight, null);
            } else {
                keepProjectRelativeLayout.setVisibility(View.VISIBLE);
                tvTitle0.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableDown, null);
            }
        } else if (id == R.id.tv_title1) {
            if (keepMaterialRelativeLayout.getVisibility() == View.VISIBLE) {
                keepMaterialRelativeLayout.setVisibility(View.GONE);
                tvTitle1.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableRight, null);
            } else {
                keepMaterialRelativeLayout.setVisibility(View.VISIBLE);
                tvTitle1.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableDown, null);
            }
        } else if (id == R.id.tv_title2) {
            if (fixProjectRelativeLayout.getVisibility() == View.VISIBLE) {
                fixProjectRelativeLayout.setVisibility(View.GONE);
                tvTitle2.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableRight, null);
            } else {
                fixProjectRelativeLayout.setVisibility(View.VISIBLE);
                tvTitle2.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableDown, null);
            }
        } else if (id == R.id.tv_title3) {
            if (fixMaterialRelativeLayout.getVisibility() == View.VISIBLE) {
                fixMaterialRelativeLayout.setVisibility(View.GONE);
                tvTitle3.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableRight, null);
            } else {
                fixMaterialRelativeLayout.setVisibility(View.VISIBLE);
                tvTitle3.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableDown, null);
            }
        } else if (id == R.id.tv_additional_cost) {
            if (linAdditionalCost.getVisibility() == View.VISIBLE) {
                linAdditionalCost.setVisibility(View.GONE);
                tvAdditionalCost.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableRight, null);
            } else {
                linAdditionalCost.setVisibility(View.VISIBLE);
                tvAdditionalCost.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableDown, null);
            }
        } else if (id == R.id.tv_photo) {
            if (rvPhoto.getVisibility() == View.VISIBLE) {
                rvPhoto.setVisibility(View.GONE);
                tvPhoto.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableRight, null);
            } else {
                rvPhoto.setVisibility(View.VISIBLE);
                tvPhoto.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableDown, null);
            }
        } else if (id == R.id.tv_photo_open) {
            if (rvPhotoOpen.getVisibility() == View.VISIBLE) {
                rvPhotoOpen.setVisibility(View.GONE);
                tvPhotoOpen.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableRight, null);
            } else {
                rvPhotoOpen.setVisibility(View.VISIBLE);
                tvPhotoOpen.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableDown, null);
            }
        } else if (id == R.id.tv_photo_repair) {
            if (rvPhotoRepair.getVisibility() == View.VISIBLE) {
                rvPhotoRepair.setVisibility(View.GONE);
                tvPhotoRepair.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableRight, null);
            } else {
                rvPhotoRepair.setVisibility(View.VISIBLE);
                tvPhotoRepair.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableDown, null);
            }
        } else if (id == R.id.seeMoreLinearLayout) {
            // A non-empty receive id opens the picking-detail H5 page for it. Without one, a
            // dialog reports that the order has no material records.
            if (!TextUtils.isEmpty(beanInfo.getReceiveId())){
                String toUrl = UrlPath.getInstance().getPublicUrl("/h5/carCostBudgetDist/#/pickingDetail") +
                        "&busId=" + beanInfo.getReceiveId();
                ARouter.getInstance().build("/common/hybridWebViewActivity").withString("toUrl", toUrl).navigation(atys);
            }else {
                PubDialog dialog = new PubDialog(atys,true);
                dialog.show();
                dialog.setTitle("提示").setMessage("该工单无任何领料记录").setConfirm("关闭")
                        .setConfirmCallback(() -> dialog.dismiss());
            }
        }
    }

    /**
     * Tapping the top hint loads the audit totals, and the reply replaces the hint with the
     * amounts.
     */
    public void onLintop() {
        getAuditAmount();
    }

    /**
     * In circulation mode the button goes straight to history. Otherwise it opens the popup
     * anchored under the button, if the popup exists.
     */
    public void onMaintainHistory() {
        if (TextUtils.equals(circulated, "1")) {
            getMaintainHistory();
        } else {
            if (popAssist != null) popAssist.show(tv_maintain_history);
        }
    }

    /**
     * 修改记录
     */
    public void onModifyRecord() {
        // Needs a loaded order id. It fetches the history while listModify is empty and otherwise
        // reopens the cached dialog.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (ObjectUtils.isEmpty(beanInfo) || TextUtils.isEmpty(beanInfo.getId())) {
            ToastUtils.show("当前工单详情获取失败");
            return;
        }
        if (ObjectUtils.isEmpty(listModify)) {
            getLastEditHistory();
        } else {
            if (dialogModify == null) {
                dialogModify = new ModifyRecordDialog(this, listModify);
            }
            dialogModify.show();
        }
    }

    /**
     * 流转描述
     */
    public void onProcessDesc() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Needs a loaded order id. The dialog receives the id, status, total duration and duration
        // rate of the current order.
        if (ObjectUtils.isEmpty(beanInfo) || TextUtils.isEmpty(beanInfo.getId())) {
            ToastUtils.show("当前工单详情获取失败");
            return;
        }
        new ProcessRecordDialog(this, beanInfo.getId(), beanInfo.getApprovalStatus(), beanInfo.getTotalDuration(), beanInfo.getDurationRate()).show();
    }

    @Override
    public void showResult(Object o) {
    }

    @Override
    public IMaintenanceContract.Presenter initPresenter() {
        return new MaintenancePresenter(this);
    }

    /**
     * Dispatches on the type tag the presenter returns with each reply. Each success tag for a
     * write action shows a toast and posts event -1152. All of them except "codeAudit" then finish
     * the screen.
     */
    @Override
    public void showResult(Object object, String type) {
        if ("getAuditAmount".equals(type)) {
            AuditAmountBean bean = (AuditAmountBean) object;
            // A non-empty amounts bean swaps the tappable hint for the summary text.
            if (!ObjectUtils.isEmpty(bean)) {
                linTop.setVisibility(View.GONE);
                textTop.setVisibility(View.VISIBLE);
                textTop.setText("您本月已审批金额" + bean.getAuditMonthAmount() + "元，待审批金额" + bean.getUnAuditMonthAmount() +
                        "元，截止至目前共审批金额" + bean.getAuditTotalAmount() + "元");
            }
        } else if ("photoPick".equals(type)) {
            if (object == null) return;
            List<UploadBean> list = (List<UploadBean>) object;
            if (list.size() == 0) return;
            UploadBean bean = list.get(0);
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPathUrl(bean.getUrl());
        } else if ("codeAuditDetail".equals(type)) {
            // Only a MaintainDetailBean is accepted. Any other object leaves beanInfo and the
            // screen unchanged.
            if (object instanceof MaintainDetailBean) {
                beanInfo = (MaintainDetailBean) object;
                setDefaultValue(beanInfo);
            }
        } else if ("codeRepairList".equals(type)) {
            MaintainHistoryList historyList = (MaintainHistoryList) object;
            // An empty reply or one with no rows shows a toast instead of an empty dialog.
            // Otherwise the equipment type and the rows go to the dialog.
            if (ObjectUtils.isEmpty(historyList) || CollectionUtils.isEmpty(historyList.getRows())) {
                ToastUtils.show("未查询到维修记录");
                return;
            }
            new CarRepairHistoryDialog(this, beanInfo.getEquipmentType(), historyList.getRows()).show();
        } else if ("codeAuditUser".equals(type)) {
            // An empty user list shows a toast and the dialog stays closed. Otherwise the list is
            // cached in dialogTransfer and the dialog is shown.
            List<AuditUserBean> bean = (List<AuditUserBean>) object;
            if (CollectionUtils.isEmpty(bean)) {
                ToastUtils.show("审批人列表获取失败");
                return;
            }
            if (dialogTransfer == null) {
                initTransferDialog();
            }
            dialogTransfer.setData(bean);
            dialogTransfer.show();
        } else if ("codeLastEditHistory".equals(type)) {
            // Flattens the history: each row adds a header entry (date, user, price increment),
            // followed by one entry per change it holds. Example: two rows with three and one
            // changes give six entries. The dialog is rebuilt from the new list.
            LastEditHistoryBean bean = (LastEditHistoryBean) object;
            if (bean == null || CollectionUtils.isEmpty(bean.getRows())) {
                ToastUtils.show("未查询到修改记录");
                return;
            }
            if (listModify == null) {
                listModify = new ArrayList<>();
            } else {
                listModify.clear();
            }
            for (LastEditHistoryBean.RowsBean rowsBean : bean.getRows()) {
                CustomModifyRecordBean customBean = new CustomModifyRecordBean();
                customBean.setUpdateDate(rowsBean.getUpdateDate());
                customBean.setOperateUser(rowsBean.getOperateUser());
                customBean.setPriceIncrement(rowsBean.getPriceIncrement());
                listModify.add(customBean);

                for (LastEditHistoryBean.RowsBean.ListBean listBean : rowsBean.getList()) {
                    CustomModifyRecordBean recordBean = new CustomModifyRecordBean();
                    recordBean.setItemType(listBean.getItemType());
                    recordBean.setMaintainType(listBean.getMaintainType());
                    recordBean.setMaterialNameNew(listBean.getMaterialNameNew());
                    recordBean.setMaterialNameOld(listBean.getMaterialNameOld());
                    recordBean.setOperateUser(listBean.getOperateUser());
                    recordBean.setOperation(listBean.getOperation());
                    recordBean.setOperationContent(listBean.getOperationContent());
                    recordBean.setShowName(listBean.getShowName());
                    recordBean.setTaskId(listBean.getTaskId());
                    recordBean.setTypeNameNew(listBean.getTypeNameNew());
                    recordBean.setTypeNameOld(listBean.getTypeNameOld());
                    listModify.add(recordBean);
                }
            }
            if (listModify.size() == 0) {
                ToastUtils.show("未查询到修改记录");
                return;
            }
            dialogModify = new ModifyRecordDialog(this, listModify);
            dialogModify.show();
        } else if ("codeTransfer".equals(type)) {
            ToastUtils.show("操作成功");
            EventBusUtils.post(-1152, "");
            finish();
        } else if ("codeAudit".equals(type)) {
            // An approval does not close the screen yet. It first asks whether material has
            // already been received for this order.
            ToastUtils.show("操作成功");
            EventBusUtils.post(-1152, "");
            mPresenter.judgeReceiveMaterial(beanInfo.getId(), "judgeReceiveMaterial");
        } else if ("codeAuditRollback".equals(type)) {
            ToastUtils.show("操作成功");
            EventBusUtils.post(-1152, "");
            finish();
        } else if ("codeFinalExam".equals(type)) {
            ToastUtils.show("操作成功");
            EventBusUtils.post(-1152, "");
            finish();
        } else if ("codeAcceptVeh".equals(type)) {
            ToastUtils.show("操作成功");
            EventBusUtils.post(-1152, "");
            finish();
        } else if (TextUtils.equals(type, "passToFinalExamReject")) {
            ToastUtils.show("操作成功");
            EventBusUtils.post(-1152, "");
            finish();
        } else if (TextUtils.equals("getApproveList", type)) {
            // The candidate approvers go to showMyDialog, which submits directly or opens the
            // picker.
            showMyDialog((List<GetApproveListBean>) object);
        } else if (TextUtils.equals("judgeReceiveMaterial", type) && object instanceof String) {//判断是否接过料
            // A reply of "0" asks whether to start a material request. "No" finishes the screen.
            // "Yes" opens the picking H5 page with the order's project, id, number, equipment
            // type, licence and vehicle id, then finishes. Any other string finishes at once.
            if (TextUtils.equals("0", (String) object)) {
                PubDialog dialog = new PubDialog(atys);
                dialog.show();
                dialog.setTitle("提示").setMessage("是否发起领料流程").setCancel("否").setConfirm("是")
                        .setCancelCallback(() -> finish())
                        .setConfirmCallback(() -> {
                            String toUrl =
                                    UrlPath.getInstance().getPublicUrl("/h5/carCostBudgetDist/#/picking") +
                                            "&searchProjectId=" + beanInfo.getProjectId() + "&sourceType=1"
                                            + "&orderId=" + beanInfo.getId() + "&orderCode=" + beanInfo.getMaintainOrderNum()
                                            + "&equipmentType=" + beanInfo.getEquipmentType() + "&vbiLicense=" + beanInfo.getVehcileBean().getVbiLicense()
                                            + "&vehicleId=" + beanInfo.getVehicleId();
                            ARouter.getInstance().build("/common/hybridWebViewActivity").withString("toUrl", toUrl).navigation(atys);
                            finish();
                        });
            } else {
                finish();
            }

        }
    }

    @Override
    public void showError(String errorMsg) {
    }

    /**
     * The one-click pass button. It is visible only when the inspect-reject check flag is "1" and
     * noOperate is not "1".
     */
    TextView totalPassTextView;

    /**
     * Full candidate list from the last multi-approver reply. The picker's search filters a copy
     * of it and leaves it unchanged.
     */
    private List<GetApproveListBean> oldList = new ArrayList<>();

    /**
     * Created once, the first time there is more than one approver candidate, and reused on later
     * passes.
     */
    private MySelectDialog<GetApproveListBean> personDialog;
}
