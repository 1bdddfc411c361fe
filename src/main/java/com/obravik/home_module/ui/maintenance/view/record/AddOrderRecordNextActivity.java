/*
 * Screen for filling in, viewing and acting on one maintenance or repair log record, which arrives
 * as a MaintainLogDetailBean intent extra. Up to five row lists are filled from an end drawer:
 * maintenance projects, maintenance materials, repair projects, repair materials and self-repair
 * materials. The drawer's pages form a fragment stack driven by EventBus events, and four
 * surcharge fields are checked as money amounts while typing. Each list change or fee edit
 * recomputes a subtotal with BigDecimal, and every subtotal text change feeds one grand total.
 * Leaving the screen copies rows and fees back into the bean and posts it on the event bus.
 * Submit, delete, discard, withdraw, pass, reject and transfer go through the presenter, whose
 * replies come back to showResult keyed by a method name.
 */
package com.obravik.home_module.ui.maintenance.view.record;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.HistoryAdapter;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.ListUtil;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.MyRecyclerView;
import com.obravik.common_library.widgets.dialog.PassDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.RejectDialog;
import com.obravik.common_library.widgets.dialog.select.CommonMySelectDialog;
import com.obravik.common_library.widgets.dialog.select.PinYinSelectDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.maintenance.adapters.MainSelfAdapter;
import com.obravik.home_module.ui.maintenance.adapters.MaintainAdapter0;
import com.obravik.home_module.ui.maintenance.adapters.MaintainAdapter1;
import com.obravik.home_module.ui.maintenance.dialog.TransferDialog;
import com.obravik.home_module.ui.maintenance.fragment.side.SlideMaterialFragment1;
import com.obravik.home_module.ui.maintenance.fragment.side.SlideProjectFragment1;
import com.obravik.home_module.ui.maintenance.fragment.side.SlideSelfFragment2;
import com.obravik.home_module.ui.maintenance.presenter.IMaintenanceContract;
import com.obravik.home_module.ui.maintenance.presenter.MaintenancePresenter;
import com.obravik.home_module.ui.maintenance.view.MaintenanceActivity;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.AuditUserBean;
import com.obravik.network_library.model.MaintainLogDetailBean;
import com.obravik.network_library.model.MaintainLogDetailParam;
import com.obravik.network_library.model.OrderAuditBean;
import com.obravik.network_library.model.UnityMaintMaterialBean;
import com.obravik.network_library.model.UnityMaintProjectBean;
import com.obravik.network_library.model.maintain.GetBindSupplierBean;
import com.obravik.network_library.model.maintain.GetMaintainLogApprovalBean;
import com.obravik.network_library.model.maintain.HistoryBean;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the record in recordBean for the activity's whole life. Views, adapters, drawer and every
 * listener are bound in initEventAndData, and the record's rows and fee text are loaded by
 * setDefaultValue when isStart is invoked. onAdd0, onCleanInput, onDelete and onSubmit all return
 * early while the end drawer is open, so taps on the page behind the drawer do nothing.
 */
public class AddOrderRecordNextActivity extends BaseMvpActivity<IMaintenanceContract.Presenter> implements IMaintenanceContract.View {
    private String TAG = this.getClass().getSimpleName();
    DrawerLayout drawerLayout;//整个抽屉
    /**
     * Section containers for the four row lists. initEventAndData shows them by maintainType, and
     * setDefaultValue hides all four for self-repair records.
     */
    LinearLayout linView0;
    LinearLayout linView1;
    LinearLayout linView2;
    LinearLayout linView3;
    /**
     * Add buttons of the four sections. Each opens the drawer with its own sideType through
     * onAdd0, and showModel hides them.
     */
    LinearLayout linAdd0;
    LinearLayout linAdd1;
    LinearLayout linAdd2;
    LinearLayout linAdd3;
    MyRecyclerView rvList0;//保养项目
    LinearLayout linSubtotal0;//小计
    TextView tvSubtotal0;//小计钱
    MyRecyclerView rvList1;//保养耗材
    LinearLayout linSubtotal1;//小计
    TextView tvSubtotal1;//小计钱
    MyRecyclerView rvList2;//维修项目
    LinearLayout linSubtotal2;//小计
    TextView tvSubtotal2;//小计钱
    MyRecyclerView rvList3;//维修耗材
    LinearLayout linSubtotal3;//小计
    TextView tvSubtotal3;//小计钱
    /**
     * Each clear button is shown by the matching fee watcher only while its field has text and tag
     * is not 2.
     */
    LinearLayout linCleanInput0;//清除填到框里面的内容
    EditText etSurcharge0;//维修经手人费用
    LinearLayout linCleanInput1;
    EditText etSurcharge1;//空载试机费用
    LinearLayout linCleanInput2;
    EditText etSurcharge2;//拖车运输费
    LinearLayout linCleanInput3;
    EditText etSurcharge3;//其他费用
    /**
     * Holds the four fee fields' sum to two decimals. refreshTotalFees reads it back as one term
     * of the grand total.
     */
    TextView tvSurchargeSubtotal;//附加费小计
    TextView tvTotalSubtotal;//总计
    LinearLayout selfLinearLayout;
    LinearLayout shopLinearLayout;//自修单位
    TextView shopTextView;//自修单位
    ImageView shopImageView;
    LinearLayout shopAddLinearLayout;
    RecyclerView rvList;//自修耗材
    /**
     * Self-repair rows are UnityMaintMaterialBean, like the material lists, and their total prices
     * form tvSubtotal. When repairType is "1", setData2Bean stores these rows as the repair
     * material list in place of adapter3's rows.
     */
    MainSelfAdapter mainSelfAdapter;
    LinearLayout linSubtotal;//小计
    TextView tvSubtotal;//小计钱
    TextView historyTextView;//历史审批
    RecyclerView historyRecyclerView;
    HistoryAdapter historyAdapter;
    /**
     * These two fee rows and view are hidden when the intent type is 0. Their fields still count
     * in the surcharge sum with whatever text they hold.
     */
    LinearLayout linEtSurcharge1;
    LinearLayout linEtSurcharge2;
    View view;
    /**
     * 标题栏后面的按钮(保存,编辑等)
     */
    TextView tvLast;
    /**
     * 标题栏后面的按钮(删除)
     */
    TextView tvDelete;
    /**
     * 标题栏后面的按钮(提交)
     */
    TextView tvSubmit;
    /**
     * 标题栏后面的按钮(撤回)
     */
    TextView tvIsWithdraw;
    /**
     * 标题栏后面的按钮(通过)
     */
    TextView tvIsPass;
    /**
     * 标题栏后面的按钮(驳回)
     */
    TextView tvIsReject;
    /**
     * 标题栏后面的按钮(提交)
     */
    TextView tvIsSubmit;
    /**
     * 标题栏后面的按钮(废弃)
     */
    TextView tvDiscard;
    /**
     * 标题栏后面的按钮(转办)
     */
    TextView tvTransfer;

    /**
     * adapter0 and adapter2 are both MaintainAdapter0 holding UnityMaintProjectBean rows, for
     * maintenance and repair projects. adapter1 and adapter3 are MaintainAdapter1 holding
     * UnityMaintMaterialBean rows. For fee field N, beforeFeeN and cursorN are captured in
     * beforeTextChanged so its watcher can put back the previous text and caret when an edit is
     * rejected. watcherN is kept so the watcher can detach itself while it restores.
     */
    private MaintainAdapter0 adapter0;
    private String beforeFee0 = "";
    private int cursor0 = -1;
    private TextWatcher watcher0;
    private MaintainAdapter1 adapter1;
    private String beforeFee1 = "";
    private int cursor1 = -1;
    private TextWatcher watcher1;
    private MaintainAdapter0 adapter2;
    private String beforeFee2 = "";
    private int cursor2 = -1;
    private TextWatcher watcher2;
    private MaintainAdapter1 adapter3;
    private String beforeFee3 = "";
    private int cursor3 = -1;
    private TextWatcher watcher3;

    /**
     * 侧滑里面嵌套的碎片
     */
    private List<Fragment> fragments;
    /**
     * 侧滑类型
     * <p>
     * 0 保养项目
     * 1 保养耗材
     * 2 维修项目
     * 3 维修耗材
     * 4 自修耗材
     */
    private int sideType = 0;
    /**
     * 2 查看模式
     */
    private int tag = 0;
    /**
     * 为 0 时隐藏空载试机费用和拖车运输费
     */
    private int type = -1;
    /**
     * 保养记录的信息
     */
    private MaintainLogDetailBean recordBean;
    /**
     * 马上通过的 dialog
     */
    private PassDialog dialog0;
    /**
     * 马上驳回的 dialog
     */
    private RejectDialog dialog1;

    /**
     * Full reply of getBindSupplierList. The search listener always filters a new list from it, so
     * an empty query brings back every supplier.
     */
    List<GetBindSupplierBean> allSupplierBeans;
    /**
     * Built once, on the first non-empty supplier reply. Until then, tapping the shop row in
     * onAdd0 does nothing.
     */
    private CommonMySelectDialog<GetBindSupplierBean> commonMySelectDialog;
    /**
     * 总计
     */
    private BigDecimal totalBigDecimal;
    /**
     * 转办的dialog
     */
    private TransferDialog transferDialog;
    /**
     * 审批人列表
     */
    private List<GetMaintainLogApprovalBean> list;
    /**
     * 审批人
     */
    private String handlerUserCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_order;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.drawer_layout);
    }

    /**
     * Registers for EventBus first so drawer events reach onSideProject, then binds views before
     * reading the intent, because the type check below hides views that initViews looks up. A
     * missing baseBean extra is replaced by an empty bean, so later code uses recordBean without
     * null checks. handlerUserCode starts from the record's own handler and is reused to preselect
     * an approver.
     */
    @Override
    public void initEventAndData() {
        EventBusUtils.register(this);
        initViews();
        if (getIntent() != null) {
            tag = getIntent().getIntExtra("tag", 0);
            type = getIntent().getIntExtra("type", -1);
            recordBean = (MaintainLogDetailBean) getIntent().getSerializableExtra("baseBean");
            handlerUserCode = recordBean != null ? recordBean.getHandlerUserCode() : null;
        }
        // Type 0 hides the exam-fee and tow-fee rows and view. No other code reads type.
        if (type == 0) {
            linEtSurcharge1.setVisibility(View.GONE);
            linEtSurcharge2.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
        if (recordBean == null) {
            recordBean = new MaintainLogDetailBean();
        }
        //返回
        findViewById(R.id.auto_toolbar).findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setData2Bean();
                EventBusUtils.post(-1163, recordBean);
                finish();
            }
        });

        // All sections start hidden and maintainType reopens them: "1" shows the two repair
        // sections, "2" the two maintenance sections and "3" all four. Any other value, or null
        // read as "", leaves all four hidden. setDefaultValue later hides all four again for
        // self-repair records.
        selfLinearLayout.setVisibility(View.GONE);
        linView0.setVisibility(View.GONE);
        linView1.setVisibility(View.GONE);
        linView2.setVisibility(View.GONE);
        linView3.setVisibility(View.GONE);
        String maintainType = "";
        if (recordBean.getMaintainType() != null) {
            maintainType = recordBean.getMaintainType();
        }
        switch (maintainType) {
            case "1":
                linView2.setVisibility(View.VISIBLE);
                linView3.setVisibility(View.VISIBLE);
                break;
            case "2":
                linView0.setVisibility(View.VISIBLE);
                linView1.setVisibility(View.VISIBLE);
                break;
            case "3":
                linView0.setVisibility(View.VISIBLE);
                linView1.setVisibility(View.VISIBLE);
                linView2.setVisibility(View.VISIBLE);
                linView3.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // The adapters must exist before addModel or showModel runs below, since both call
        // setModel on all five. initEtFees attaches the fee and subtotal watchers, and initSide
        // creates the fragments list that the drawer listener uses.
        initAdapter();
        initAdapter0();
        initAdapter1();
        initAdapter2();
        initAdapter3();
        initEtFees();
        initSide();
        // Only login role code "10000" reaches the edit mode. Tag 0 edits with submit shown, tag 1
        // also shows delete, tag 3 edits without changing delete or submit, and tag 2 is read
        // only. Every other role is read only whatever the tag. For role "10000", a tag outside 0
        // to 3 calls neither mode method.
        if (TextUtils.equals("10000", Storage.getInstance().getLoginInfo().getRoleCode())) {
            if (tag == 0) {
                tvDelete.setVisibility(View.GONE);//删除
                tvSubmit.setVisibility(View.VISIBLE);//提交
                addModel();
            } else if (tag == 1) {
                tvDelete.setVisibility(View.VISIBLE);//删除
                tvSubmit.setVisibility(View.VISIBLE);//提交
                addModel();
            } else if (tag == 2) {
                tvDelete.setVisibility(View.GONE);//删除
                tvSubmit.setVisibility(View.GONE);//提交
                showModel();
            } else if (tag == 3) {
                addModel();
            }
        } else {
            tvDelete.setVisibility(View.GONE);//删除
            tvSubmit.setVisibility(View.GONE);//提交
            showModel();
        }
        // Action buttons follow string flags on the record, each compared with "1". isWithdraw
        // shows withdraw; isPass shows pass, reject and transfer together; isSubmit shows resubmit
        // and the save button only when tag is 3. These checks only make buttons visible and never
        // hide one.
        if (TextUtils.equals(recordBean.getIsWithdraw(), "1")) {//撤回
            tvIsWithdraw.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals(recordBean.getIsPass(), "1")) {//判断是否通过，驳回，转办
            tvIsPass.setVisibility(View.VISIBLE);
            tvIsReject.setVisibility(View.VISIBLE);
            tvTransfer.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals(recordBean.getIsSubmit(), "1") && tag == 3) {//判断提交
            tvIsSubmit.setVisibility(View.VISIBLE);
            tvLast.setVisibility(View.VISIBLE);
        }
        // tvLast never calls the server. It hands the updated bean back through event -1163 and
        // finishes, exactly like the back button.
        tvLast.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                setData2Bean();
                EventBusUtils.post(-1163, recordBean);
                finish();
            }
        });
        // Withdraw sends only the record id and passes "maintainWithdraw" as the method name that
        // showResult matches.
        tvIsWithdraw.setOnClickListener(new NoDoubleClickListener() {//撤回
            @Override
            public void onNoDoubleClick(View v) {
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("id", recordBean.getId());
                mPresenter.maintainWithdraw(hashMap, "maintainWithdraw");
            }
        });
        tvIsPass.setOnClickListener(new NoDoubleClickListener() {//通过
            @Override
            public void onNoDoubleClick(View v) {
                // The pass dialog is created once on first use and then reused. Its confirm
                // callback sends the record id with the comment the dialog returns.
                if (dialog0 == null) {
                    dialog0 = new PassDialog(atys);
                    dialog0.setOnConfirmListener(args1 -> {
                        Map<String, Object> hashMap = new HashMap<>();
                        hashMap.put("id", recordBean.getId());
                        hashMap.put("comment", args1);
                        mPresenter.maintainPass(hashMap, "maintainPass");
                    });
                }
                dialog0.show();
            }
        });
        tvIsReject.setOnClickListener(new NoDoubleClickListener() {//驳回
            @Override
            public void onNoDoubleClick(View v) {
                // The reject dialog follows the same lazy, reused pattern as the pass dialog,
                // sending the id and the typed content as the comment under "maintainReject".
                if (dialog1 == null) {
                    dialog1 = new RejectDialog(atys);
                    dialog1.setOnConfirmListener(new RejectDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(String content) {
                            Map<String, Object> hashMap = new HashMap<>();
                            hashMap.put("id", recordBean.getId());
                            hashMap.put("comment", content);
                            mPresenter.maintainReject(hashMap, "maintainReject");
                        }
                    });
                }
                dialog1.show();
            }
        });
        tvTransfer.setOnClickListener(new NoDoubleClickListener() {//转办
            @Override
            public void onNoDoubleClick(View v) {
                // The first transfer press builds the dialog. While the dialog has no data, audit
                // users are requested through getAuditUser, and the "codeAuditUser" branch of
                // showResult fills and shows it. Only later presses show it straight away.
                if (transferDialog == null) {
                    initTransferDialog();
                }

                if (ObjectUtils.isEmpty(transferDialog.getData())) {
                    getAuditUser();
                } else {
                    transferDialog.show();
                }
            }
        });
        tvIsSubmit.setOnClickListener(new NoDoubleClickListener() {//提交
            @Override
            public void onNoDoubleClick(View v) {
                onSubmit();
            }
        });
        // Discard goes through onDiscard. tvDiscard is made visible only by setDefaultValue, when
        // abandonFlag is "1".
        tvDiscard.setOnClickListener(new NoDoubleClickListener() {//废弃
            @Override
            public void onNoDoubleClick(View v) {
                onDiscard();
            }
        });
        // History rows come only from the record passed in. historyTextView is made visible here
        // only when the list has at least one entry.
        historyAdapter = new HistoryAdapter();
        historyRecyclerView.setAdapter(historyAdapter);
        List<HistoryBean> list = recordBean.getHistoryList();
        if (CollectionUtils.isNotEmpty(list)) {
            historyTextView.setVisibility(View.VISIBLE);
            historyAdapter.setNewData(list);
        }
    }

    @Override
    public IMaintenanceContract.Presenter initPresenter() {
        return new MaintenancePresenter(this);
    }

    /**
     * Loads the record's rows and fees into the adapters and fields that initEventAndData has
     * already built. setDefaultValue returns at once if recordBean is null.
     */
    @Override
    public void isStart() {
        setDefaultValue();
    }

    @Override
    public void showResult(Object data) {

    }

    /**
     * Routes each presenter reply by its method string. Delete, discard, add and resubmit replies
     * post event -1166, set RESULT_OK, open MaintenanceActivity and finish. Withdraw, pass, reject
     * and transfer replies do the same without opening MaintenanceActivity. Approver, audit-user
     * and supplier replies are stored and shown instead, with a toast when the list is empty.
     */
    @Override
    public void showResult(Object result, String method) {
        if (method.equals("codeDeleteProxyMaintainLog") || TextUtils.equals(method, "abandonAction")) {
            EventBusUtils.post(-1166, "");
            ToastUtils.show("删除成功");
            setResult(RESULT_OK);
            readyGo(MaintenanceActivity.class);
            finish();
        } else if (method.equals("codeAddProxyMaintainLog")) {
            EventBusUtils.post(-1166, "");
            ToastUtils.show("录入成功");
            setResult(RESULT_OK);
            readyGo(MaintenanceActivity.class);
            finish();
        } else if (TextUtils.equals(method, "getMaintainLogApproval")) {//查询维修审批人 回调
            // The approver list is kept in the field so a later submit reuses it without a new
            // request. An empty reply leaves it empty, so the next submit asks again.
            list = (List<GetMaintainLogApprovalBean>) result;
            if (CollectionUtils.isEmpty(list)) {
                ToastUtils.show("没有获得审批人列表");
            } else {
                showMaintainLogApprovalDialog(list);
            }
        } else if (TextUtils.equals("codeAuditUser", method)) {//审批人
            // Audit users fill the transfer dialog, which is built here if the transfer button has
            // not built it yet. An empty list only shows a toast and leaves the dialog without
            // data, so the next transfer press requests again.
            List<AuditUserBean> userBeanList = (List<AuditUserBean>) result;
            if (CollectionUtils.isEmpty(userBeanList)) {
                ToastUtils.show("审批人列表获取失败");
            } else {
                if (transferDialog == null) {
                    initTransferDialog();
                }
                transferDialog.setData(userBeanList);
                transferDialog.show();
            }
        } else if (TextUtils.equals(method, "maintainWithdraw")) {//撤回
            ToastUtils.show("撤回成功");
            EventBusUtils.post(-1166, "");
            setResult(RESULT_OK);
            finish();
        } else if (TextUtils.equals(method, "maintainPass")) {//通过
            ToastUtils.show("通过成功");
            EventBusUtils.post(-1166, "");
            setResult(RESULT_OK);
            finish();
        } else if (TextUtils.equals(method, "maintainReject")) {//驳回
            ToastUtils.show("驳回成功");
            EventBusUtils.post(-1166, "");
            setResult(RESULT_OK);
            finish();
        } else if (TextUtils.equals(method, "turn")) {//转办
            ToastUtils.show("转办成功");
            EventBusUtils.post(-1166, "");
            setResult(RESULT_OK);
            finish();
        } else if (TextUtils.equals(method, "maintainResubmit")) {//提交
            ToastUtils.show("录入成功");
            EventBusUtils.post(-1166, "");
            setResult(RESULT_OK);
            readyGo(MaintenanceActivity.class);
            finish();
        } else if (TextUtils.equals(method, "getBindSupplierList")) {
            // If the record has no supplier yet, the first supplier becomes its supplier and the
            // name is shown. Otherwise the entry with the same id supplies the name and the
            // selection. If none matches, selectPosition stays -1, nothing is preselected and the
            // shop text is left unchanged. Example: suppliers [A with id "7", B with id "9"] and
            // supplierId "9" give selectPosition 1 and show B's name.
            allSupplierBeans = (List<GetBindSupplierBean>) result;
            if (CollectionUtils.isEmpty(allSupplierBeans)) {
                ToastUtils.show("没有找到合适的供应商数据");
            } else {
                int selectPosition = -1;
                if (recordBean != null) {
                    String supplierId = recordBean.getSupplierId();
                    if (TextUtils.isEmpty(supplierId)) {
                        selectPosition = 0;
                        GetBindSupplierBean getBindSupplierBean = allSupplierBeans.get(selectPosition);
                        recordBean.setSupplierId(getBindSupplierBean.getId());
                        recordBean.setSupplierName(getBindSupplierBean.getSupplierName());
                        shopTextView.setText(getBindSupplierBean.getSupplierName());
                    } else {
                        for (int i = 0; i < allSupplierBeans.size(); i++) {
                            GetBindSupplierBean getBindSupplierBean = allSupplierBeans.get(i);
                            if (TextUtils.equals(getBindSupplierBean.getId(), supplierId)) {
                                selectPosition = i;
                                recordBean.setSupplierName(getBindSupplierBean.getSupplierName());
                                shopTextView.setText(getBindSupplierBean.getSupplierName());
                                break;
                            }
                        }
                    }
                }
                // The select dialog is built only on the first non-empty reply, single choice and
                // without a confirm button. A tap on an item therefore goes straight to
                // checkGetBindSupplier with the tapped bean from the list currently shown.
                if (commonMySelectDialog == null) {
                    commonMySelectDialog = new CommonMySelectDialog<GetBindSupplierBean>(atys);
                    commonMySelectDialog.setEtHintText("请输入关键字");
                    commonMySelectDialog.setMultipleChoice(false);
                    commonMySelectDialog.setShowConfirm(false);
                    commonMySelectDialog.setSearchShow(true);
                    commonMySelectDialog.setData(allSupplierBeans);
                    if (selectPosition != -1) {
                        commonMySelectDialog.setSelectPosition(selectPosition);
                    }
                    commonMySelectDialog.setOnItemClickListener(new CommonMySelectDialog.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                            GetBindSupplierBean clickBean = (GetBindSupplierBean) list.get(position);
                            checkGetBindSupplier(clickBean);
                        }
                    });
                    commonMySelectDialog.setOnSearchListener(new CommonMySelectDialog.OnSearchListener() {
                        @Override
                        public void onTextChanged(String str) {
                            // Search keeps suppliers whose name, after StrUtil.getDefaultValue,
                            // contains the typed text as a case-sensitive substring. After the
                            // filtered list is set, setPosition highlights the record's supplier
                            // if it is still in it. Example: typing "Tong" over the names "Hua
                            // Tong" and "Jin" leaves only the first.
                            List<GetBindSupplierBean> data = new ArrayList<>();
                            if (TextUtils.isEmpty(str)) {
                                data.addAll(allSupplierBeans);
                            } else {
                                if (CollectionUtils.isNotEmpty(allSupplierBeans)) {
                                    for (GetBindSupplierBean getBindSupplierBean : allSupplierBeans) {
                                        if (StrUtil.getDefaultValue(getBindSupplierBean.getSupplierName()).contains(str)) {
                                            data.add(getBindSupplierBean);
                                        }
                                    }
                                }
                            }
                            commonMySelectDialog.setData(data);
                            setPosition();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void showError(String errorMsg) {

    }

    /**
     * Shared click handler for the shop row and the five add rows, ignored while the drawer is
     * open or on a repeated click. Switching to a different sideType first clears the drawer's
     * fragment stack, so onDrawerOpened builds a fresh first page for the new section. Reopening
     * the same section keeps the stack and whatever pages are in it.
     */
    public void onAdd0(View view) {
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            return;
        }
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // The shop row only works once the supplier dialog exists, which is after the first
        // non-empty getBindSupplierList reply.
        if (view.getId() == R.id.shopLinearLayout) {
            if (commonMySelectDialog != null) {
                commonMySelectDialog.show();
            }
        } else if (view.getId() == R.id.shopAddLinearLayout) {
            if (sideType != 4) {
                removeAllFragment();
            }
            sideType = 4;
            drawerLayout.openDrawer(Gravity.END);
        } else if (view.getId() == R.id.lin_add0) {
            if (sideType != 0) {
                removeAllFragment();
            }
            sideType = 0;
            drawerLayout.openDrawer(Gravity.END);
        } else if (view.getId() == R.id.lin_add1) {
            if (sideType != 1) {
                removeAllFragment();
            }
            sideType = 1;
            drawerLayout.openDrawer(Gravity.END);
        } else if (view.getId() == R.id.lin_add2) {
            if (sideType != 2) {
                removeAllFragment();
            }
            sideType = 2;
            drawerLayout.openDrawer(Gravity.END);
        } else if (view.getId() == R.id.lin_add3) {
            if (sideType != 3) {
                removeAllFragment();
            }
            sideType = 3;
            drawerLayout.openDrawer(Gravity.END);
        }
    }

    /**
     * Clearing a fee field with setText fires its watcher. The watcher hides the clear button,
     * writes the empty fee to recordBean and recomputes the surcharge sum and the total.
     */
    public void onCleanInput(View view) {
        if (drawerLayout.isDrawerOpen(Gravity.END)) {//判断抽屉是否开启
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.lin_close0) {
            etSurcharge0.setText("");
        } else if (viewId == R.id.lin_close1) {
            etSurcharge1.setText("");
        } else if (viewId == R.id.lin_close2) {
            etSurcharge2.setText("");
        } else if (viewId == R.id.lin_close3) {
            etSurcharge3.setText("");
        }
    }

    /**
     * Asks for confirmation first. On confirm it sends only the record id, wrapped in a
     * MaintainLogDetailParam and serialized with fastjson under "maintainParam" to
     * URLs.MAINTAIN_TRANSMIT.
     */
    public void onDelete() {
        if (drawerLayout.isDrawerOpen(Gravity.END)) {//判断抽屉是否开启
            return;
        }
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        PubDialog dialog = new PubDialog(AddOrderRecordNextActivity.this);

        dialog.setMessage("是否确定删除，请谨慎操作");
        dialog.setCancel("取消");
        dialog.setConfirm("删除");
        /** 取消 */
        dialog.setCancelCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                dialog.dismiss();
            }
        });
        /** 确定 */
        dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                dialog.dismiss();
                MaintainLogDetailParam maintainLogDetailBeanParam = new MaintainLogDetailParam();
                maintainLogDetailBeanParam.setId(recordBean.getId());
                HttpParams httpParams = new HttpParams(URLs.MAINTAIN_TRANSMIT);
                httpParams.put("maintainParam", JSON.toJSONString(maintainLogDetailBeanParam));
                mPresenter.deleteProxyMaintainLog(httpParams);
            }
        });

        dialog.show();
    }

    /**
     * Checks that each section the record type needs has rows, copies the screen into recordBean,
     * then picks an approver before sending. A self-repair record (repairType "1") needs only
     * self-repair rows. Otherwise type "1" needs a repair project or material, "2" a maintenance
     * project or material, and "3" both pairs. A null maintainType skips all checks. Example: type
     * "3" with two maintenance projects and no repair rows stops at the repair toast.
     */
    public void onSubmit() {
        if (drawerLayout.isDrawerOpen(Gravity.END)) {//判断抽屉是否开启
            return;
        }
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (recordBean.getMaintainType() != null) {//通过返回的类型判断提交方式
            if (TextUtils.equals(recordBean.getRepairType(), "1")) {//自修返回1
                if (CollectionUtils.isEmpty(mainSelfAdapter.getData())) {
                    ToastUtils.show("自修材料凭证不能为空");
                    return;
                }
            } else {
                if (recordBean.getMaintainType().equals("1")) {
                    if (CollectionUtils.isEmpty(adapter2.getData()) && CollectionUtils.isEmpty(adapter3.getData())) {
                        ToastUtils.show("维修项目和维修耗材必须填一个");
                        return;
                    }
                } else if (recordBean.getMaintainType().equals("2")) {
                    if (CollectionUtils.isEmpty(adapter0.getData()) && CollectionUtils.isEmpty(adapter1.getData())) {
                        ToastUtils.show("保养项目和保养耗材必须填一个");
                        return;
                    }
                } else if (recordBean.getMaintainType().equals("3")) {
                    if (CollectionUtils.isEmpty(adapter0.getData()) && CollectionUtils.isEmpty(adapter1.getData())) {
                        ToastUtils.show("保养项目和保养耗材必须填一个");
                        return;
                    } else if (CollectionUtils.isEmpty(adapter2.getData()) && CollectionUtils.isEmpty(adapter3.getData())) {
                        ToastUtils.show("维修项目和维修耗材必须填一个");
                        return;
                    }
                }
            }
        }
        // setData2Bean runs before the approver step, so the bean that subMit sends holds the
        // current rows and fees even when the approver list must be fetched first.
        setData2Bean();
        if (CollectionUtils.isEmpty(list)) {//还没有审批人列表时先查询
            mPresenter.getMaintainLogApproval("getMaintainLogApproval");
        } else {
            showMaintainLogApprovalDialog(list);
        }
    }

    /**
     * Confirms in a yes/no dialog, then calls abandonAction with the record id. showResult handles
     * the "abandonAction" reply together with the delete reply.
     */
    private void onDiscard() {//废弃
        PubDialog dialog = new PubDialog(atys);

        dialog.setTitle("温馨提示")
                .setMessage("是否废弃申请?")
                .setConfirm("是")
                .setCancel("否")
                .setConfirmCallback(() -> {
                    dialog.dismiss();
                    mPresenter.abandonAction(recordBean.getId(), "abandonAction");
                })
                .setCancelCallback(() -> {
                    dialog.dismiss();
                });
        dialog.show();
    }


    /**
     * Unregisters from EventBus, matching the registration at the start of initEventAndData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Back closes an open drawer first and leaves the stack of drawer pages as it is. Otherwise it
     * saves and posts the bean like the toolbar back button. Both branches return true, so
     * super.onKeyDown is reached only for other keys and actions.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//回退监听
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (drawerLayout.isDrawerOpen(Gravity.END)) {//判断抽屉是否开启
                drawerLayout.closeDrawers();
                return true;
            } else {
                setData2Bean();
                EventBusUtils.post(-1163, recordBean);
                finish();
                return true;
            }


        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Drawer pages talk to this screen through AnyEventType events. -1167 pushes the fragment
     * carried in the event and -1168 pops one page. -1169 carries a project selection and -1170 a
     * material selection. A selection goes to setNewData of the adapter chosen by sideType, after
     * the drawer closes and its stack is cleared.
     */
    @Subscribe
    public void onSideProject(AnyEventType projectBean) {
        if (projectBean.getEventCode() == -1167) {//侧滑里添加fragment
            Fragment fragment = (Fragment) projectBean.getAnyData();
            addFragment(fragment);
        } else if (projectBean.getEventCode() == -1168) {//回退
            // removeLast needs at least two pages because it shows the page below the popped one.
            // With zero or one page, the drawer is only closed and the stack keeps its page.
            if (fragments.size() < 2) {
                drawerLayout.closeDrawers();
                return;
            }
            removeLast();
        } else if (projectBean.getEventCode() == -1169) {//选好的项目
            drawerLayout.closeDrawers();
            removeAllFragment();
            List<UnityMaintProjectBean> dataList = (List<UnityMaintProjectBean>) projectBean.getAnyData();
            // Project selections go only to sections 0 and 2. Under any other sideType the list is
            // dropped after the drawer has been cleared.
            if (sideType == 0) {
                adapter0.setNewData(dataList);
                changeSubtotal0();
                refreshTotalFees();
            } else if (sideType == 2) {
                adapter2.setNewData(dataList);
                changeSubtotal2();
                refreshTotalFees();
            }
        } else if (projectBean.getEventCode() == -1170) {//选好的耗材
            drawerLayout.closeDrawers();
            removeAllFragment();
            List<UnityMaintMaterialBean> dataList = (List<UnityMaintMaterialBean>) projectBean.getAnyData();
            // Material selections feed adapter1, adapter3 or the self-repair adapter by sideType
            // 1, 3 or 4. Other sideType values drop the list.
            if (sideType == 1) {
                adapter1.setNewData(dataList);
                changeSubtotal1();
                refreshTotalFees();
            } else if (sideType == 3) {
                adapter3.setNewData(dataList);
                changeSubtotal3();
                refreshTotalFees();
            } else if (sideType == 4) {
                mainSelfAdapter.setNewData(dataList);
                changeSubtotal();
                refreshTotalFees();
            }
        }
    }

    /**
     * 生成obj(bean)
     */
    private void setData2Bean() {
        // Copies each adapter's rows into the bean and skips any null list, so that bean field
        // keeps its value. The repair material list comes from the self-repair adapter when
        // repairType is "1" and from adapter3 otherwise, so only one of them reaches the bean.
        // Fees are stored as raw field text, so an empty field is stored as "".
        if (adapter0.getData() != null) {//保养项目
            recordBean.setMaintainItemList(adapter0.getData());
        }
        if (adapter1.getData() != null) {//保养消耗
            recordBean.setMaintainMaterialList(adapter1.getData());
        }
        if (adapter2.getData() != null) {//维修项目
            recordBean.setRepairItemList(adapter2.getData());
        }
        if (TextUtils.equals(recordBean.getRepairType(), "1")) {
            if (mainSelfAdapter.getData() != null) {//自修
                recordBean.setRepairMaterialList(mainSelfAdapter.getData());
            }
        } else {
            if (adapter3.getData() != null) {//维修消耗
                recordBean.setRepairMaterialList(adapter3.getData());
            }
        }
        recordBean.setAgentFee(etSurcharge0.getText().toString());//维修经手人费用
        recordBean.setExamFee(etSurcharge1.getText().toString());//空载试机费
        recordBean.setDragVehFee(etSurcharge2.getText().toString());//拖车运费
        recordBean.setOtherFee(etSurcharge3.getText().toString());//其他费用

    }

    /**
     * 设置默认数据
     */
    private void setDefaultValue() {
        // Loads the bean's lists into the adapters, each followed by its change call that shows or
        // hides the subtotal row. The repair material list goes to the self-repair adapter when
        // repairType is "1" and to adapter3 otherwise.
        if (recordBean == null) return;
        if (recordBean.getMaintainItemList() != null) {//保养项目
            adapter0.setNewData(recordBean.getMaintainItemList());
            changeSubtotal0();
        }
        if (recordBean.getMaintainMaterialList() != null) {//保养消耗
            adapter1.setNewData(recordBean.getMaintainMaterialList());
            changeSubtotal1();
        }
        if (recordBean.getRepairItemList() != null) {//维修项目
            adapter2.setNewData(recordBean.getRepairItemList());
            changeSubtotal2();
        }
        if (recordBean.getRepairMaterialList() != null) {
            if (TextUtils.equals(recordBean.getRepairType(), "1")) {//自修
                mainSelfAdapter.setNewData(recordBean.getRepairMaterialList());//自修
                changeSubtotal();
            } else {
                adapter3.setNewData(recordBean.getRepairMaterialList());//维修消耗
                changeSubtotal3();
            }
        }
        // Setting each fee text runs its watcher, which writes the fee back to the bean and
        // refreshes the sums. Text the watcher rejects, such as "1.234", is replaced by the
        // field's previous text captured in beforeTextChanged.
        etSurcharge0.setText(recordBean.getAgentFee());//维修经手人费用
        etSurcharge1.setText(recordBean.getExamFee());//空载试机费
        etSurcharge2.setText(recordBean.getDragVehFee());//拖车运费
        etSurcharge3.setText(recordBean.getOtherFee());//其他费用
        // All subtotals and the surcharge sum are recomputed here because a list left null in the
        // bean skips its adapter call above.
        refreshSubTotal();//自修耗材小计计算
        refreshSubTotal0();//保养项目小计计算
        refreshSubTotal1();//保养耗材小计计算
        refreshSubTotal2();//维修项目小计计算
        refreshSubTotal3();//维修耗材小计计算
        refreshAdditionalFees();
        refreshTotalFees();
        if (TextUtils.equals(recordBean.getAbandonFlag(), "1")) {
            tvDiscard.setVisibility(View.VISIBLE);
        }
        // Self-repair records show only the self-repair section and request the suppliers bound to
        // the record's manufacturer. showResult sets or matches the supplier when the reply
        // arrives. Hiding the four sections here overrides the maintainType choice made in
        // initEventAndData.
        if (TextUtils.equals(recordBean.getRepairType(), "1")) {//自修
            selfLinearLayout.setVisibility(View.VISIBLE);
            mPresenter.getBindSupplierList(recordBean.getManufactorId(), "getBindSupplierList");
            linView0.setVisibility(View.GONE);
            linView1.setVisibility(View.GONE);
            linView2.setVisibility(View.GONE);
            linView3.setVisibility(View.GONE);
        } else {
            selfLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 侧滑里面嵌套的碎片
     */
    private void initSide() {
        // fragments lists, in order, the drawer pages added to R.id.frame_layout. Its last entry
        // is the page on top.
        fragments = new ArrayList<>();
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            // A first page is built only when the stack is empty, so reopening without a section
            // switch or a clear keeps the earlier pages. Each first page gets the record's
            // equipment type and ListUtil.deepCopy of the section's current rows as its starting
            // selection. The project page gets 0 for maintenance and 1 for repair.
            @Override
            public void onDrawerOpened(View drawerView) {//抽屉完全打开

                if (sideType == 0) {//保养项目
                    if (CollectionUtils.size(fragments) == 0) {
                        SlideProjectFragment1 slideMaintainFragment = null;
                        slideMaintainFragment = SlideProjectFragment1.newInstance("保养项目", recordBean.getEquipmentType(),
                                0, "0",
                                ListUtil.deepCopy(adapter0.getData()));
                        addFragment((Fragment) slideMaintainFragment);
                    }
                } else if (sideType == 1) {//保养消耗
                    if (CollectionUtils.size(fragments) == 0) {
                        SlideMaterialFragment1 slideMaterialFragment = SlideMaterialFragment1.newInstance("保养耗材", recordBean.getEquipmentType(), ListUtil.deepCopy(adapter1.getData()));
                        addFragment((Fragment) slideMaterialFragment);
                    }

                } else if (sideType == 2) {//维修项目
                    if (CollectionUtils.size(fragments) == 0) {
                        SlideProjectFragment1 slideMaintainFragment = null;
                        slideMaintainFragment = SlideProjectFragment1.newInstance("维修项目", recordBean.getEquipmentType(),
                                1, "0",
                                ListUtil.deepCopy(adapter2.getData()));
                        addFragment((Fragment) slideMaintainFragment);
                    }

                } else if (sideType == 3) {//维修耗材
                    if (CollectionUtils.size(fragments) == 0) {
                        SlideMaterialFragment1 slideMaterialFragment1 = SlideMaterialFragment1.newInstance("维修耗材", recordBean.getEquipmentType(), ListUtil.deepCopy(adapter3.getData()));
                        addFragment((Fragment) slideMaterialFragment1);
                    }
                } else if (sideType == 4) {//自修
                    // The self-repair page also takes the manufacturer, supplier and vehicle ids.
                    // This is why checkGetBindSupplier clears the stack on a supplier change: the
                    // next page is then built with the new supplier id.
                    if (CollectionUtils.size(fragments) == 0) {
                        if (recordBean != null) {
                            SlideSelfFragment2 slideSelfFragment2 = SlideSelfFragment2.newInstance(recordBean.getManufactorId(), recordBean.getSupplierId(), recordBean.getVehicleId(), ListUtil.deepCopy(mainSelfAdapter.getData()), false);
                            addFragment(slideSelfFragment2);
                        }
                    }
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {//抽屉完全隐藏
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

    }

    /**
     * 添加 fragment
     */
    private void addFragment(Fragment aimFragment) {
        // Pushes a page. Every visible page is hidden in the same transaction that adds the new
        // one, so only the new page shows. commit runs asynchronously while the list changes at
        // once, so the list can run ahead of the fragment manager for a moment.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            if (!fragment.isHidden()) {
                transaction.hide(fragment);
            }
        }
        transaction.add(R.id.frame_layout, aimFragment);
        transaction.show(aimFragment);
        transaction.commit();
        fragments.add(aimFragment);
    }

    /**
     * 删除里面嵌套的所有fragment
     */
    private void removeAllFragment() {
        // Hides and removes every page in one transaction, then empties the list. With an empty
        // list it commits an empty transaction.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            if (!fragment.isHidden()) {
                transaction.hide(fragment);
            }
            transaction.remove(fragment);
        }
        transaction.commit();
        fragments.clear();
    }

    private void removeLast() {
        // Pops the top page and shows the one below it. Needs at least two entries, as the -1168
        // handler checks; otherwise get(size - 2) throws IndexOutOfBoundsException.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        Fragment last = fragments.get(fragments.size() - 1);
        transaction.hide(last);
        transaction.remove(last);

        transaction.show(fragments.get(fragments.size() - 2));

        transaction.commit();
        fragments.remove(fragments.size() - 1);
    }

    private void initViews() {
        // Looks up every view and binds click handlers. The shop row and the add rows share
        // onAdd0, and the four clear buttons share onCleanInput; both handlers tell the source
        // apart by view id.
        selfLinearLayout = findViewById(R.id.selfLinearLayout);
        shopLinearLayout = findViewById(R.id.shopLinearLayout);
        shopTextView = findViewById(R.id.shopTextView);
        shopImageView = findViewById(R.id.shopImageView);
        shopAddLinearLayout = findViewById(R.id.shopAddLinearLayout);
        rvList = findViewById(R.id.rv_list);
        linSubtotal = findViewById(R.id.lin_subtotal);
        tvSubtotal = findViewById(R.id.tv_subtotal);
        linView0 = findViewById(R.id.lin_view0);
        linAdd0 = findViewById(R.id.lin_add0);
        rvList0 = findViewById(R.id.rv_list0);
        linSubtotal0 = findViewById(R.id.lin_subtotal0);
        tvSubtotal0 = findViewById(R.id.tv_subtotal0);
        linView1 = findViewById(R.id.lin_view1);
        linAdd1 = findViewById(R.id.lin_add1);
        rvList1 = findViewById(R.id.rv_list1);
        linSubtotal1 = findViewById(R.id.lin_subtotal1);
        tvSubtotal1 = findViewById(R.id.tv_subtotal1);
        linView2 = findViewById(R.id.lin_view2);
        linAdd2 = findViewById(R.id.lin_add2);
        rvList2 = findViewById(R.id.rv_list2);
        linSubtotal2 = findViewById(R.id.lin_subtotal2);
        tvSubtotal2 = findViewById(R.id.tv_subtotal2);
        linView3 = findViewById(R.id.lin_view3);
        linAdd3 = findViewById(R.id.lin_add3);
        rvList3 = findViewById(R.id.rv_list3);
        linSubtotal3 = findViewById(R.id.lin_subtotal3);
        tvSubtotal3 = findViewById(R.id.tv_subtotal3);
        linCleanInput0 = findViewById(R.id.lin_close0);
        etSurcharge0 = findViewById(R.id.et_surcharge0);
        linCleanInput1 = findViewById(R.id.lin_close1);
        etSurcharge1 = findViewById(R.id.et_surcharge1);
        linCleanInput2 = findViewById(R.id.lin_close2);
        etSurcharge2 = findViewById(R.id.et_surcharge2);
        linCleanInput3 = findViewById(R.id.lin_close3);
        etSurcharge3 = findViewById(R.id.et_surcharge3);
        tvSurchargeSubtotal = findViewById(R.id.tv_surcharge_subtotal);
        tvTotalSubtotal = findViewById(R.id.tv_total_subtotal);
        historyTextView = findViewById(R.id.historyTextView);
        historyRecyclerView = findViewById(R.id.historyRecyclerView);
        drawerLayout = findViewById(R.id.drawer_layout);
        tvLast = findViewById(R.id.tv_last);
        tvDelete = findViewById(R.id.tv_delete);
        tvSubmit = findViewById(R.id.tv_submit);
        tvIsWithdraw = findViewById(R.id.tv_isWithdraw);
        tvIsPass = findViewById(R.id.tv_isPass);
        tvIsReject = findViewById(R.id.tv_isReject);
        tvIsSubmit = findViewById(R.id.tv_isSubmit);
        tvDiscard = findViewById(R.id.tv_discard);
        tvTransfer = findViewById(R.id.tv_transfer);
        linEtSurcharge1 = findViewById(R.id.lin_et_surcharge1);
        linEtSurcharge2 = findViewById(R.id.lin_et_surcharge2);
        view = findViewById(R.id.view);
        shopLinearLayout.setOnClickListener(this::onAdd0);
        shopAddLinearLayout.setOnClickListener(this::onAdd0);
        linAdd0.setOnClickListener(this::onAdd0);
        linAdd1.setOnClickListener(this::onAdd0);
        linAdd2.setOnClickListener(this::onAdd0);
        linAdd3.setOnClickListener(this::onAdd0);
        linCleanInput0.setOnClickListener(this::onCleanInput);
        linCleanInput1.setOnClickListener(this::onCleanInput);
        linCleanInput2.setOnClickListener(this::onCleanInput);
        linCleanInput3.setOnClickListener(this::onCleanInput);
        tvSubmit.setOnClickListener(v -> onSubmit());
        tvDelete.setOnClickListener(v -> onDelete());
    }

    private void initAdapter() {
        // Wiring for the self-repair list. Deleting or editing a row closes the drawer and clears
        // its stack first, so the next drawer page starts from the changed rows. Then the subtotal
        // row's visibility, the subtotal and the total are refreshed.
        rvList.setFocusable(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mainSelfAdapter = new MainSelfAdapter();
        rvList.setAdapter(mainSelfAdapter);
        mainSelfAdapter.setOnItemChildClickListener(new MyBaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(MyBaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_delete) {
                    drawerLayout.closeDrawers();
                    removeAllFragment();
                    adapter.remove(position);
                    changeSubtotal();
                    refreshSubTotal();
                    refreshTotalFees();
                }
            }
        });
        mainSelfAdapter.setOnTextChange(new MainSelfAdapter.OnTextChange() {
            @Override
            public void onText() {
                drawerLayout.closeDrawers();
                removeAllFragment();
                refreshSubTotal();
                refreshTotalFees();
            }
        });
    }

    private void initAdapter0() {
        // Maintenance project list, wired like the self-repair list. A row delete or edit resets
        // the drawer, then refreshes tvSubtotal0 and the total.
        rvList0.setFocusable(false);
        rvList0.setLayoutManager(new LinearLayoutManager(this));
        adapter0 = new MaintainAdapter0(this);
        rvList0.setAdapter(adapter0);
        adapter0.setOnItemChildClickListener(new MyBaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(MyBaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_delete) {
                    drawerLayout.closeDrawers();
                    removeAllFragment();
                    adapter.remove(position);
                    changeSubtotal0();
                    refreshSubTotal0();
                    refreshTotalFees();
                }
            }
        });
        adapter0.setOnTextChange(new MaintainAdapter0.OnTextChange() {
            @Override
            public void onText() {
                drawerLayout.closeDrawers();
                removeAllFragment();
                refreshSubTotal0();
                refreshTotalFees();
            }
        });
    }

    private void initAdapter1() {
        // Maintenance material list, wired the same way, with its subtotal in tvSubtotal1.
        rvList1.setFocusable(false);
        rvList1.setLayoutManager(new LinearLayoutManager(this));
        adapter1 = new MaintainAdapter1(this);
        rvList1.setAdapter(adapter1);
        adapter1.setOnItemChildClickListener(new MyBaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(MyBaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_delete) {
                    drawerLayout.closeDrawers();
                    removeAllFragment();
                    adapter.remove(position);
                    changeSubtotal1();
                    refreshSubTotal1();
                    refreshTotalFees();
                }
            }
        });
        adapter1.setOnTextChange(new MaintainAdapter1.OnTextChange() {
            @Override
            public void onText() {
                drawerLayout.closeDrawers();
                removeAllFragment();
                refreshSubTotal1();
                refreshTotalFees();
            }
        });
    }

    private void initAdapter2() {
        // Repair project list. It reuses MaintainAdapter0 like the maintenance projects, so its
        // rows are also priced by work hour, with the subtotal in tvSubtotal2.
        rvList2.setFocusable(false);
        rvList2.setLayoutManager(new LinearLayoutManager(this));
        adapter2 = new MaintainAdapter0(this);
        rvList2.setAdapter(adapter2);
        adapter2.setOnItemChildClickListener(new MyBaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(MyBaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_delete) {
                    drawerLayout.closeDrawers();
                    removeAllFragment();
                    adapter.remove(position);
                    changeSubtotal2();
                    refreshSubTotal2();
                    refreshTotalFees();
                }
            }
        });
        adapter2.setOnTextChange(new MaintainAdapter0.OnTextChange() {
            @Override
            public void onText() {
                drawerLayout.closeDrawers();
                removeAllFragment();
                refreshSubTotal2();
                refreshTotalFees();
            }
        });
    }

    private void initAdapter3() {

        // Repair material list on MaintainAdapter1, wired the same way, with its subtotal in
        // tvSubtotal3.
        rvList3.setFocusable(false);
        rvList3.setLayoutManager(new LinearLayoutManager(this));
        adapter3 = new MaintainAdapter1(this);
        rvList3.setAdapter(adapter3);
        adapter3.setOnItemChildClickListener(new MyBaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(MyBaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_delete) {
                    drawerLayout.closeDrawers();
                    removeAllFragment();
                    adapter.remove(position);
                    changeSubtotal3();
                    refreshSubTotal3();
                    refreshTotalFees();
                }
            }
        });
        adapter3.setOnTextChange(new MaintainAdapter1.OnTextChange() {
            @Override
            public void onText() {
                drawerLayout.closeDrawers();
                removeAllFragment();
                refreshSubTotal3();
                refreshTotalFees();
            }
        });
    }

    private void changeSubtotal() {
        // Shows the self-repair subtotal row only while the list has entries, and hides it when
        // CollectionUtils.isEmpty reports the list empty. A null adapter leaves the row unchanged.
        if (mainSelfAdapter != null) {
            if (CollectionUtils.isEmpty(mainSelfAdapter.getData())) {

                linSubtotal.setVisibility(View.GONE);
            } else {

                linSubtotal.setVisibility(View.VISIBLE);
            }
        }

    }

    private void changeSubtotal0() {
        // Same visibility rule for the maintenance project subtotal row.
        if (adapter0 != null) {
            if (CollectionUtils.isEmpty(adapter0.getData())) {

                linSubtotal0.setVisibility(View.GONE);
            } else {

                linSubtotal0.setVisibility(View.VISIBLE);
            }
        }

    }

    private void changeSubtotal1() {
        if (adapter1 != null) {
            if (CollectionUtils.isEmpty(adapter1.getData())) {

                linSubtotal1.setVisibility(View.GONE);
            } else {

                linSubtotal1.setVisibility(View.VISIBLE);
            }
        }


    }

    private void changeSubtotal2() {
        if (adapter2 != null) {
            if (CollectionUtils.isEmpty(adapter2.getData())) {

                linSubtotal2.setVisibility(View.GONE);
            } else {

                linSubtotal2.setVisibility(View.VISIBLE);
            }
        }


    }

    private void changeSubtotal3() {
        if (adapter3 != null) {
            if (CollectionUtils.isEmpty(adapter3.getData())) {
                linSubtotal3.setVisibility(View.GONE);
            } else {
                linSubtotal3.setVisibility(View.VISIBLE);
            }

        }

    }

    private void initEtFees() {
        // Each subtotal TextView gets a watcher that recomputes the grand total whenever its text
        // changes. Any refreshSubTotal call therefore also updates the total.
        tvSubtotal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshTotalFees();
            }
        });
        tvSubtotal0.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshTotalFees();
            }
        });
        tvSubtotal1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshTotalFees();
            }
        });
        tvSubtotal2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshTotalFees();
            }
        });
        tvSubtotal3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshTotalFees();
            }
        });

        // When the agent fee field gains focus while holding a zero amount such as "0" or "0.00",
        // the field is cleared so typing replaces it. The clear runs the watcher, which writes ""
        // to the bean.
        etSurcharge0.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == true && !TextUtils.isEmpty(etSurcharge0.getText().toString()) && (Double.parseDouble(etSurcharge0.getText().toString()) == 0.0)) {

                    etSurcharge0.setText("");
                }
            }
        });
        //先移除旧的监听,避免重复添加
        if (watcher0 != null) {
            etSurcharge0.removeTextChangedListener(watcher0);
            watcher0 = null;
        }
        // Checks the agent fee as the user types. A rejected edit puts back beforeFee0 and cursor0
        // from beforeTextChanged. Rejected edits are a leading point (".5"), a zero followed by a
        // digit ("05"), a second point ("1.2.") and more than two decimals. The watcher removes
        // itself around setText because setText would call it again.
        watcher0 = new TextWatcher() {
            //完成功能1(输入框输入两位小数以上数字自动消失。)
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeFee0 = s.toString();
                cursor0 = etSurcharge0.getSelectionStart();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String temp = s.toString();


                // The clear button is hidden for empty text and is always hidden in tag 2, even
                // when the field holds a value.
                if (temp.equals("") || tag == 2) {
                    linCleanInput0.setVisibility(View.GONE);
                } else {
                    linCleanInput0.setVisibility(View.VISIBLE);
                }
                // Worked decimal case: "3.456" has length 5 and the point at index 1, so 5 - 1 = 4
                // > 3 and the text reverts to "3.45". "3.45" gives 3, which is allowed. "0.5"
                // passes the leading-zero rule because it starts with "0.".
                if (temp.startsWith(".")) {
                    etSurcharge0.removeTextChangedListener(watcher0);
                    etSurcharge0.setText(beforeFee0);
                    etSurcharge0.setSelection(cursor0);
                    etSurcharge0.addTextChangedListener(watcher0);
                } else if (temp.startsWith("0") && temp.length() > 1 && !temp.startsWith("0.")) {//不允许以0开头的整数
                    etSurcharge0.removeTextChangedListener(watcher0);
                    etSurcharge0.setText(beforeFee0);
                    etSurcharge0.setSelection(cursor0);
                    etSurcharge0.addTextChangedListener(watcher0);
                } else if (temp.contains(".") && temp.indexOf(".") != temp.lastIndexOf(".")) {//除去后面的小数点
                    etSurcharge0.removeTextChangedListener(watcher0);
                    etSurcharge0.setText(beforeFee0);
                    etSurcharge0.setSelection(cursor0);
                    etSurcharge0.addTextChangedListener(watcher0);
                } else if (temp.contains(".") && temp.length() - temp.indexOf(".") > 3) {
                    //小数点后最多两位
                    etSurcharge0.removeTextChangedListener(watcher0);
                    etSurcharge0.setText(beforeFee0);
                    etSurcharge0.setSelection(cursor0);
                    etSurcharge0.addTextChangedListener(watcher0);
                }

                // Reads the field after any restore, so the bean gets the accepted text. Then the
                // surcharge sum and the total are refreshed.
                recordBean.setAgentFee(etSurcharge0.getText().toString());//维修经手人费用

                refreshAdditionalFees();
                refreshTotalFees();
            }

            @Override

            public void afterTextChanged(Editable s) {

            }
        };
        etSurcharge0.addTextChangedListener(watcher0);
        // Same zero-clearing on focus for the exam fee field.
        etSurcharge1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == true && !TextUtils.isEmpty(etSurcharge1.getText().toString()) && (Double.parseDouble(etSurcharge1.getText().toString()) == 0.0)) {

                    etSurcharge1.setText("");
                }
            }
        });
        if (watcher1 != null) {
            etSurcharge1.removeTextChangedListener(watcher1);
            watcher1 = null;
        }
        // Exam fee watcher with the same four rejection rules, restoring from beforeFee1 and
        // cursor1 and detaching watcher1 while it restores.
        watcher1 = new TextWatcher() {
            //完成功能1(空载试机费用输入框输入两位小数以上数字自动消失。)
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeFee1 = s.toString();
                cursor1 = etSurcharge1.getSelectionStart();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String temp = s.toString();


                if (temp.equals("") || tag == 2) {
                    linCleanInput1.setVisibility(View.GONE);
                } else {

                    linCleanInput1.setVisibility(View.VISIBLE);
                }

                if (temp.startsWith(".")) {
                    etSurcharge1.removeTextChangedListener(watcher1);
                    etSurcharge1.setText(beforeFee1);
                    etSurcharge1.setSelection(cursor1);
                    etSurcharge1.addTextChangedListener(watcher1);
                } else if (temp.startsWith("0") && temp.length() > 1 && !temp.startsWith("0.")) {//不允许以0开头的整数
                    etSurcharge1.removeTextChangedListener(watcher1);
                    etSurcharge1.setText(beforeFee1);
                    etSurcharge1.setSelection(cursor1);
                    etSurcharge1.addTextChangedListener(watcher1);
                } else if (temp.contains(".") && temp.indexOf(".") != temp.lastIndexOf(".")) {//除去后面的小数点
                    etSurcharge1.removeTextChangedListener(watcher1);
                    etSurcharge1.setText(beforeFee1);
                    etSurcharge1.setSelection(cursor1);
                    etSurcharge1.addTextChangedListener(watcher1);
                } else if (temp.contains(".") && temp.length() - temp.indexOf(".") > 3) {
                    //小数点后最多两位
                    etSurcharge1.removeTextChangedListener(watcher1);
                    etSurcharge1.setText(beforeFee1);
                    etSurcharge1.setSelection(cursor1);
                    etSurcharge1.addTextChangedListener(watcher1);
                }

                // The accepted exam fee text is written to the bean before both sums are
                // refreshed.
                recordBean.setExamFee(etSurcharge1.getText().toString());//空载试机费
                refreshAdditionalFees();
                refreshTotalFees();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etSurcharge1.addTextChangedListener(watcher1);

        // Same zero-clearing on focus for the tow fee field.
        etSurcharge2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == true && !TextUtils.isEmpty(etSurcharge2.getText().toString()) && (Double.parseDouble(etSurcharge2.getText().toString()) == 0.0)) {

                    etSurcharge2.setText("");
                }
            }
        });
        if (watcher2 != null) {
            etSurcharge2.removeTextChangedListener(watcher2);
            watcher2 = null;
        }
        // Tow fee watcher. It applies the same checks using beforeFee2 and cursor2, then writes
        // setDragVehFee.
        watcher2 = new TextWatcher() {
            //完成功能1(拖车运输费输入框输入两位小数以上数字自动消失。)
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeFee2 = s.toString();
                cursor2 = etSurcharge2.getSelectionStart();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String temp = s.toString();


                if (temp.equals("") || tag == 2) {
                    linCleanInput2.setVisibility(View.GONE);
                } else {

                    linCleanInput2.setVisibility(View.VISIBLE);
                }

                if (temp.startsWith(".")) {
                    etSurcharge2.removeTextChangedListener(watcher2);
                    etSurcharge2.setText(beforeFee2);
                    etSurcharge2.setSelection(cursor2);
                    etSurcharge2.addTextChangedListener(watcher2);
                } else if (temp.startsWith("0") && temp.length() > 1 && !temp.startsWith("0.")) {//不允许以0开头的整数
                    etSurcharge2.removeTextChangedListener(watcher2);
                    etSurcharge2.setText(beforeFee2);
                    etSurcharge2.setSelection(cursor2);
                    etSurcharge2.addTextChangedListener(watcher2);
                } else if (temp.contains(".") && temp.indexOf(".") != temp.lastIndexOf(".")) {//除去后面的小数点
                    etSurcharge2.removeTextChangedListener(watcher2);
                    etSurcharge2.setText(beforeFee2);
                    etSurcharge2.setSelection(cursor2);
                    etSurcharge2.addTextChangedListener(watcher2);
                } else if (temp.contains(".") && temp.length() - temp.indexOf(".") > 3) {
                    //小数点后最多两位
                    etSurcharge2.removeTextChangedListener(watcher2);
                    etSurcharge2.setText(beforeFee2);
                    etSurcharge2.setSelection(cursor2);
                    etSurcharge2.addTextChangedListener(watcher2);
                }
                recordBean.setDragVehFee(etSurcharge2.getText().toString());//拖车运费
                refreshAdditionalFees();
                refreshTotalFees();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etSurcharge2.addTextChangedListener(watcher2);

        // Same zero-clearing on focus for the other fee field.
        etSurcharge3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == true && !TextUtils.isEmpty(etSurcharge3.getText().toString()) && (Double.parseDouble(etSurcharge3.getText().toString()) == 0.0)) {

                    etSurcharge3.setText("");
                }
            }
        });

        if (watcher3 != null) {
            etSurcharge3.removeTextChangedListener(watcher3);
            watcher3 = null;
        }
        // Other fee watcher. It applies the same checks using beforeFee3 and cursor3, then writes
        // setOtherFee.
        watcher3 = new TextWatcher() {
            //完成功能1(其他费用输入框输入两位小数以上数字自动消失。)
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeFee3 = s.toString();
                cursor3 = etSurcharge3.getSelectionStart();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String temp = s.toString();


                if (temp.equals("") || tag == 2) {
                    linCleanInput3.setVisibility(View.GONE);
                } else {

                    linCleanInput3.setVisibility(View.VISIBLE);
                }


                if (temp.startsWith(".")) {
                    etSurcharge3.removeTextChangedListener(watcher3);
                    etSurcharge3.setText(beforeFee3);
                    etSurcharge3.setSelection(cursor3);
                    etSurcharge3.addTextChangedListener(watcher3);

                } else if (temp.startsWith("0") && temp.length() > 1 && !temp.startsWith("0.")) {//不允许以0开头的整数
                    etSurcharge3.removeTextChangedListener(watcher3);
                    etSurcharge3.setText(beforeFee3);
                    etSurcharge3.setSelection(cursor3);
                    etSurcharge3.addTextChangedListener(watcher3);
                } else if (temp.contains(".") && temp.indexOf(".") != temp.lastIndexOf(".")) {//除去后面的小数点
                    etSurcharge3.removeTextChangedListener(watcher3);
                    etSurcharge3.setText(beforeFee3);
                    etSurcharge3.setSelection(cursor3);
                    etSurcharge3.addTextChangedListener(watcher3);
                } else if (temp.contains(".") && temp.length() - temp.indexOf(".") > 3) {
                    //小数点后最多两位
                    etSurcharge3.removeTextChangedListener(watcher3);
                    etSurcharge3.setText(beforeFee3);
                    etSurcharge3.setSelection(cursor3);
                    etSurcharge3.addTextChangedListener(watcher3);
                }


                recordBean.setOtherFee(etSurcharge3.getText().toString());//其他费用

                refreshAdditionalFees();
                refreshTotalFees();
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        };
        etSurcharge3.addTextChangedListener(watcher3);
    }

    /**
     * Adds the four fee texts with BigDecimal, an empty field counting as 0, and shows the sum
     * rounded half up to two places. Example: "120", "", "35.5" and "0.25" give 155.75. Parsing
     * depends on the watchers' checks, because new BigDecimal throws NumberFormatException on text
     * it cannot read.
     */
    private void refreshAdditionalFees() {//附加费
        String fee0 = etSurcharge0.getText().toString();
        String fee1 = etSurcharge1.getText().toString();
        String fee2 = etSurcharge2.getText().toString();
        String fee3 = etSurcharge3.getText().toString();

        if (fee0.equals("")) {
            fee0 = "0";
        }
        if (fee1.equals("")) {
            fee1 = "0";
        }
        if (fee2.equals("")) {
            fee2 = "0";
        }
        if (fee3.equals("")) {
            fee3 = "0";
        }

        BigDecimal shopFee = new BigDecimal(fee0);
        BigDecimal airFee = new BigDecimal(fee1);
        BigDecimal car = new BigDecimal(fee2);
        BigDecimal other = new BigDecimal(fee3);


        BigDecimal result = shopFee.add(airFee).add(car).add(other);
        String resultStr = result.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        //附加费小计
        tvSurchargeSubtotal.setText(resultStr);
    }

    /**
     * Sums getTotalPrice over every self-repair row, with StrUtil.getDefaultValue giving "0" for a
     * missing price, and shows the sum to two places. Example: rows priced "12.5" and "3" give
     * "15.50". The new text fires the subtotal watcher, which refreshes the total.
     */
    private void refreshSubTotal() {//自修耗材小计
        if (mainSelfAdapter != null) {
            BigDecimal result = new BigDecimal("0");
            for (UnityMaintMaterialBean unityMaintProjectBean : mainSelfAdapter.getData()) {
                BigDecimal v = new BigDecimal(StrUtil.getDefaultValue(unityMaintProjectBean.getTotalPrice(), "0"));
                result = result.add(v);
            }
            tvSubtotal.setText(result.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        }

    }

    /**
     * Project rows are summed by getWorkHourPrice rather than a total price. Example: "80" and
     * "20.5" give "100.50".
     */
    private void refreshSubTotal0() {//保养项目小计
        if (adapter0 != null) {
            BigDecimal result = new BigDecimal("0");
            for (UnityMaintProjectBean unityMaintProjectBean : adapter0.getData()) {
                BigDecimal v = new BigDecimal(StrUtil.getDefaultValue(unityMaintProjectBean.getWorkHourPrice(), "0"));
                result = result.add(v);
            }
            tvSubtotal0.setText(result.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        }


    }

    /**
     * Maintenance materials are summed by getTotalPrice into tvSubtotal1, with the same "0"
     * fallback.
     */
    private void refreshSubTotal1() {//保养耗材小计

        if (adapter1 != null) {
            BigDecimal result = new BigDecimal("0");
            for (UnityMaintMaterialBean unityMaintProjectBean : adapter1.getData()) {
                BigDecimal v = new BigDecimal(StrUtil.getDefaultValue(unityMaintProjectBean.getTotalPrice(), "0"));
                result = result.add(v);
            }
            tvSubtotal1.setText(result.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        }

    }

    /**
     * Repair projects are summed by getWorkHourPrice into tvSubtotal2.
     */
    private void refreshSubTotal2() {//维修项目小计

        if (adapter2 != null) {
            BigDecimal result = new BigDecimal("0");
            for (UnityMaintProjectBean unityMaintProjectBean : adapter2.getData()) {
                BigDecimal v = new BigDecimal(StrUtil.getDefaultValue(unityMaintProjectBean.getWorkHourPrice(), "0"));
                result = result.add(v);
            }
            tvSubtotal2.setText(result.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        }

    }

    /**
     * Repair materials are summed by getTotalPrice into tvSubtotal3.
     */
    private void refreshSubTotal3() {//维修耗材小计
        if (adapter3 != null) {
            BigDecimal result = new BigDecimal("0");
            for (UnityMaintMaterialBean unityMaintProjectBean : adapter3.getData()) {
                BigDecimal v = new BigDecimal(StrUtil.getDefaultValue(unityMaintProjectBean.getTotalPrice(), "0"));
                result = result.add(v);
            }
            tvSubtotal3.setText(result.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        }
    }

    /**
     * Adds the five section subtotals and the surcharge sum. The local names are shifted by one
     * against the views: subtotal0 reads the self-repair tvSubtotal, and subtotal1 to subtotal4
     * read tvSubtotal0 to tvSubtotal3. Before parsing, a leading ¥ is stripped and empty text
     * counts as 0.
     */
    private void refreshTotalFees() {//总计
        String subtotal0 = tvSubtotal.getText().toString();
        String subtotal1 = tvSubtotal0.getText().toString();
        String subtotal2 = tvSubtotal1.getText().toString();
        String subtotal3 = tvSubtotal2.getText().toString();
        String subtotal4 = tvSubtotal3.getText().toString();
        String subtotal5 = tvSurchargeSubtotal.getText().toString();

        if (subtotal0.startsWith("¥")) {
            subtotal0 = subtotal0.substring(1);
        }
        if (subtotal1.startsWith("¥")) {
            subtotal1 = subtotal1.substring(1);
        }
        if (subtotal2.startsWith("¥")) {
            subtotal2 = subtotal2.substring(1);
        }
        if (subtotal3.startsWith("¥")) {
            subtotal3 = subtotal3.substring(1);
        }
        if (subtotal4.startsWith("¥")) {
            subtotal4 = subtotal4.substring(1);
        }
        if (subtotal5.startsWith("¥")) {
            subtotal5 = subtotal5.substring(1);
        }


        if (subtotal0.equals("")) {
            subtotal0 = "0";
        }
        if (subtotal1.equals("")) {
            subtotal1 = "0";
        }
        if (subtotal2.equals("")) {
            subtotal2 = "0";
        }
        if (subtotal3.equals("")) {
            subtotal3 = "0";
        }
        if (subtotal4.equals("")) {
            subtotal4 = "0";
        }
        if (subtotal5.equals("")) {
            subtotal5 = "0";
        }


        BigDecimal shopFee = new BigDecimal(subtotal0);
        BigDecimal airFee = new BigDecimal(subtotal1);
        BigDecimal car = new BigDecimal(subtotal2);
        BigDecimal other = new BigDecimal(subtotal3);
        BigDecimal other2 = new BigDecimal(subtotal4);
        BigDecimal other3 = new BigDecimal(subtotal5);


        // The sum is kept in totalBigDecimal at two places. Example: subtotals 0.00, 100.00,
        // 20.50, 0.00 and 0.00 with surcharges 35.00 give 155.50.
        totalBigDecimal = airFee.add(car).add(other).add(other2).add(other3).add(shopFee).setScale(2, BigDecimal.ROUND_HALF_UP);
        String survershopFees = totalBigDecimal.toString();


        //总计
        tvTotalSubtotal.setText(survershopFees);
    }

    /**
     * 生成模式,增加 维修经手人费用,空载试机费用,拖车运费,其他费用
     */
    private void addModel() {
        // Edit mode. Clear buttons follow the current field text, the drawer is unlocked, the add
        // rows and the self-repair add row are shown, every adapter gets model 0 and the fee
        // fields are enabled. The shop row is left as it is, so the supplier dialog stays
        // reachable.
        if (!etSurcharge0.getText().toString().equals("")) {
            linCleanInput0.setVisibility(View.VISIBLE);
        } else {
            linCleanInput0.setVisibility(View.GONE);
        }
        if (!etSurcharge1.getText().toString().equals("")) {
            linCleanInput1.setVisibility(View.VISIBLE);
        } else {
            linCleanInput1.setVisibility(View.GONE);
        }
        if (!etSurcharge2.getText().toString().equals("")) {
            linCleanInput2.setVisibility(View.VISIBLE);
        } else {
            linCleanInput2.setVisibility(View.GONE);
        }
        if (!etSurcharge3.getText().toString().equals("")) {
            linCleanInput3.setVisibility(View.VISIBLE);
        } else {
            linCleanInput3.setVisibility(View.GONE);
        }
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        linAdd0.setVisibility(View.VISIBLE);
        linAdd1.setVisibility(View.VISIBLE);
        linAdd2.setVisibility(View.VISIBLE);
        linAdd3.setVisibility(View.VISIBLE);
        shopAddLinearLayout.setVisibility(View.VISIBLE);
        mainSelfAdapter.setModel(0);
        adapter0.setModel(0);
        adapter1.setModel(0);
        adapter2.setModel(0);
        adapter3.setModel(0);
        etSurcharge0.setEnabled(true);
        etSurcharge1.setEnabled(true);
        etSurcharge2.setEnabled(true);
        etSurcharge3.setEnabled(true);
    }

    // 查看组件逻辑
    private void showModel() {//查看
        // Read-only mode. The drawer is locked closed so a swipe cannot open it, add rows
        // disappear, every adapter gets model 1 and the fee fields are disabled. The shop row
        // stays visible but disabled, with its image hidden.
        linCleanInput0.setVisibility(View.GONE);

        linCleanInput1.setVisibility(View.GONE);

        linCleanInput2.setVisibility(View.GONE);

        linCleanInput3.setVisibility(View.GONE);
        //锁定抽屉
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        shopAddLinearLayout.setVisibility(View.GONE);
        shopLinearLayout.setVisibility(View.VISIBLE);
        shopLinearLayout.setEnabled(false);
        shopImageView.setVisibility(View.GONE);
        linAdd0.setVisibility(View.GONE);
        linAdd1.setVisibility(View.GONE);
        linAdd2.setVisibility(View.GONE);
        linAdd3.setVisibility(View.GONE);
        mainSelfAdapter.setModel(1);
        adapter0.setModel(1);
        adapter1.setModel(1);
        adapter2.setModel(1);
        adapter3.setModel(1);
        etSurcharge0.setEnabled(false);
        etSurcharge1.setEnabled(false);
        etSurcharge2.setEnabled(false);
        etSurcharge3.setEnabled(false);

    }

    private void setPosition() {
        // After a search, finds the record's supplier in the dialog's current list and selects its
        // index. When the supplier is not in the list, or the record has no supplier, the
        // selection is left unchanged.
        if (commonMySelectDialog != null && recordBean != null && !TextUtils.isEmpty(recordBean.getSupplierId())) {
            List<GetBindSupplierBean> data = commonMySelectDialog.getData();
            if (CollectionUtils.isNotEmpty(data)) {
                for (int i = 0; i < data.size(); i++) {
                    if (TextUtils.equals(recordBean.getSupplierId(), data.get(i).getId())) {
                        commonMySelectDialog.setSelectPosition(i);
                        return;
                    }
                }
            }
        }
    }

    private void checkGetBindSupplier(GetBindSupplierBean getBindSupplierBean) {
        // Picking the current supplier again does nothing. A different supplier replaces the id
        // and name, drops every self-repair row from the bean and the list, and refreshes the
        // subtotal row and sums. It also clears the drawer stack, so the next self-repair page is
        // built with the new supplier id.
        if (!TextUtils.equals(getBindSupplierBean.getId(), recordBean.getSupplierId())) {
            removeAllFragment();
            recordBean.setSupplierId(getBindSupplierBean.getId());
            recordBean.setSupplierName(getBindSupplierBean.getSupplierName());
            shopTextView.setText(StrUtil.getDefaultValue(recordBean.getSupplierName()));
            recordBean.setRepairMaterialList(null);
            mainSelfAdapter.setNewData(null);
            changeSubtotal();
            refreshSubTotal();
            refreshTotalFees();
        }
    }

    private void showMaintainLogApprovalDialog(List<GetMaintainLogApprovalBean> list) {
        // Marks as selected the approver whose user code matches handlerUserCode. With exactly one
        // approver no dialog appears: that user becomes the handler and the record is sent at
        // once. With two or more, a PinYinSelectDialog lets the user pick, and the pick is stored
        // on the bean and sent. Both callers pass only non-empty lists.
        if (CollectionUtils.isNotEmpty(list) && !TextUtils.isEmpty(handlerUserCode)) {
            for (GetMaintainLogApprovalBean getMaintainLogApprovalBean : list) {
                getMaintainLogApprovalBean.setSelect(TextUtils.equals(getMaintainLogApprovalBean.getUserCode(), handlerUserCode));
            }
        }
        if (CollectionUtils.size(list) == 1) {
            handlerUserCode = list.get(0).getUserCode();
            if (recordBean != null) {
                recordBean.setHandlerUserCode(handlerUserCode);
            }
            subMit();
        } else {
            PinYinSelectDialog dialog = new PinYinSelectDialog<GetMaintainLogApprovalBean>(this);
            dialog.show();
            dialog.setTitleTextStr("请选择审批人");
            dialog.setData(list);
            dialog.setOnItemClickListener((items, position) -> {
                Object o = items.get(position);
                if (o instanceof GetMaintainLogApprovalBean) {
                    handlerUserCode = ((GetMaintainLogApprovalBean) o).getUserCode();
                    if (recordBean != null) {
                        recordBean.setHandlerUserCode(handlerUserCode);
                    }
                    subMit();
                }
            });
        }
    }

    private void subMit() {
        // Serializes the whole bean with fastjson under "maintainParam". A record that already has
        // a processId is sent as a resubmit; one without is sent through addProxyMaintainLog.
        HttpParams httpParams = new HttpParams(URLs.MAINTAIN_TRANSMIT);
        httpParams.put("maintainParam", JSON.toJSONString(recordBean));
        if (!TextUtils.isEmpty(recordBean.getProcessId())) {
            mPresenter.maintainResubmit(httpParams, "maintainResubmit");
        } else {
            mPresenter.addProxyMaintainLog(httpParams);
        }
    }

    private void getAuditUser() {//审批人
        // Requests this record's audit users, page "1" with limit "999", serialized with fastjson
        // under "maintainParam".
        OrderAuditBean bean = new OrderAuditBean();
        bean.setMaintainLogInfoId(recordBean.getId());
        bean.setPage("1");
        bean.setLimit("999");
        HttpParams param = new HttpParams(URLs.MAINTAIN_TRANSMIT);
        param.put("maintainParam", JSON.toJSONString(bean));
        mPresenter.getAuditUser(param);
    }

    private void initTransferDialog() {
        // The transfer callback sends the record id, a one-element empIdList holding the chosen
        // item's id, and the comment. This map is encoded with Gson rather than fastjson, and the
        // "turn" branch of showResult handles the reply.
        transferDialog = new TransferDialog(atys, true);
        transferDialog.setOnCallback((item, content) -> {
            List<String> param = new ArrayList<>();
            param.add(item.getId());
            Map<String, Object> hashMap = new HashMap<>();
            hashMap.put("id", recordBean.getId());
            hashMap.put("empIdList", param);
            hashMap.put("comment", content);
            mPresenter.turn(GsonUtils.toJson(hashMap), "turn");
        });
    }
}
