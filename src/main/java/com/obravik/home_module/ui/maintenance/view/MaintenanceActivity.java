/*
 * Hosts the maintenance screens as four fragments under a radio-button bar. Fragment index 0 is
 * the work orders, 1 the application form, 2 the records and 3 the statistics, matching radio0 to
 * radio3. Selecting a button sets the toolbar title, shows the save button only on the application
 * tab, and shows the matching fragment. Launch extras, event-bus strings and the cancel dialog can
 * also switch tabs. Leaving the application tab while its form has edits goes through a
 * confirmation dialog. Server results for the repair-shop list feed a single-choice filter dialog.
 */
package com.obravik.home_module.ui.maintenance.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.maintenance.fragment.main.MaintStatisticFragment;
import com.obravik.home_module.ui.maintenance.fragment.main.MaintenanceApplyFragment;
import com.obravik.home_module.ui.maintenance.fragment.main.MaintenanceOrderFragment;
import com.obravik.home_module.ui.maintenance.fragment.main.NewMaintenanceRecordFragment;
import com.obravik.home_module.ui.maintenance.presenter.IMaintenanceContract;
import com.obravik.home_module.ui.maintenance.presenter.MaintenancePresenter;
import com.obravik.network_library.model.manage.ManufactorListBean;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc : 维保工单activity
 */
@Route(path = "/home/maintenanceActivity")
public class MaintenanceActivity extends BaseMvpActivity<IMaintenanceContract.Presenter>
        implements IMaintenanceContract.View {

    /**
     * Assigned in initViews, which must run before any code below touches these views.
     */
    AutoToolbar autoToolbar;
    TextView tvFilter;
    TextView saveTextView;

    RadioGroup radioGroup;
    RadioButton radio3;

    private String TAG = MaintenanceActivity.class.getSimpleName();

    /**
     * Single-choice, no-search list of repair shops; built in initEventAndData and rebuilt on
     * demand if null.
     */
    private MySelectDialog<ManufactorListBean.RowsBean> dialogFilter;

    /**
     * Order matters: showHide indexes and the cast in toTabOpenOrder and toTabOpenSubmit assume
     * order, apply, record, statistic at 0 to 3.
     */
    private List<Fragment> fragmentList;

    /**
     * Held separately so the save button, back handling and activity results can reach the
     * application fragment.
     */
    private MaintenanceApplyFragment maintenanceApplyFragment;

    /**
     * A value of "1" makes isStart open the application tab.
     */
    @Autowired(name = "type")
    String type = "0";

    /**
     * When non-empty, toTabApply passes it to the application fragment's getSpotCheck.
     */
    @Autowired(name = "procInstId")
    String procInstId = "";

    private TextView tvTitle;

    @Override
    public IMaintenanceContract.Presenter initPresenter() {
        return new MaintenancePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_maintenance;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Must run before isStart reads type or toTabApply reads procInstId, or both keep their
        // defaults.
        ARouter.getInstance().inject(this);
        // Paired with unregister in onDestroy; without it onMandatory never receives events.
        EventBusUtils.register(this);
        // autoToolbar is only set inside initViews, so the title lookup on the next line depends
        // on this call.
        initViews();
        tvTitle = (TextView) autoToolbar.findViewById(R.id.title_content);
        tvTitle.setText("维保工单");
        tvFilter.setVisibility(View.GONE);
        initDialogFilter();
        fragmentList = new ArrayList<Fragment>();
        fragmentList.add(MaintenanceOrderFragment.getInstance());
        // Created with a null id here, unlike MaintenanceApplyActivity, which passes the routed
        // order id.
        maintenanceApplyFragment = MaintenanceApplyFragment.getInstance(null);
        fragmentList.add(maintenanceApplyFragment);
        fragmentList.add(new NewMaintenanceRecordFragment());
        fragmentList.add(MaintStatisticFragment.getInstance());
        // Adds all four fragments to fl_content at once, with index 0 the one shown.
        FragmentUtils.add(getSupportFragmentManager(), fragmentList, R.id.fl_content, 0);
        // The statistics tab is made visible only for users holding this permission code.
        if (PermissionCodeUtils.checkPermissionCodeList("APPCGJ0131001")) {
            radio3.setVisibility(View.VISIBLE);//维保统计
        }
        // Each branch maps a radio id to the fragment with the same index, e.g. radio2 shows
        // fragmentList.get(2) titled "代录记录".
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio0) {//维保工单
                    tvTitle.setText("维保工单");
                    tvFilter.setVisibility(View.GONE);
                    saveTextView.setVisibility(View.GONE);
                    FragmentUtils.showHide(0, fragmentList);
                } else if (checkedId == R.id.radio1) {//维保申请
                    tvTitle.setText("维保申请");
                    tvFilter.setVisibility(View.GONE);
                    saveTextView.setVisibility(View.VISIBLE);
                    FragmentUtils.showHide(1, fragmentList);
                } else if (checkedId == R.id.radio2) {//维保记录
                    tvTitle.setText("代录记录");
                    tvFilter.setVisibility(View.GONE);
                    saveTextView.setVisibility(View.GONE);
                    FragmentUtils.showHide(2, fragmentList);
                } else if (checkedId == R.id.radio3) {//维保统计
                    tvTitle.setText("维保统计");
                    tvFilter.setVisibility(View.GONE);
                    saveTextView.setVisibility(View.GONE);
                    FragmentUtils.showHide(3, fragmentList);
                }
            }
        });
        saveTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save button acts only while the application tab is checked.
                if (radioGroup.getCheckedRadioButtonId() == R.id.radio1) {
                    if (maintenanceApplyFragment != null) {
                        maintenanceApplyFragment.save();
                    }
                }
            }
        });
        // Same rule as onKeyDown: unsaved application edits prompt the cancel dialog instead of
        // finishing.
        autoToolbar.leftBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (radioGroup.getCheckedRadioButtonId() == R.id.radio1) {//当前在维保申请页面
                    if (maintenanceApplyFragment != null && maintenanceApplyFragment.getEditState()) {
                        showCancelDialog();
                        return;
                    }
                }
                finish();
            }
        });
    }

    @Override
    public void isStart() {
        // StringUtils.equals also returns false for a null type, so no tab switch happens then.
        if (StringUtils.equals(type, "1")) {
            toTabApply();//切换到维保申请页
        }
    }


    private void initDialogFilter() {
        dialogFilter = new MySelectDialog<>(this);
        dialogFilter.setMultipleChoice(false);
        dialogFilter.setSearchShow(false);
        // The chosen row's name goes into tvFilter and the row is posted on the event bus under
        // code -1164.
        dialogFilter.setOnItemClickListener((adapter, list, position) -> {
            ManufactorListBean.RowsBean rowsBean = (ManufactorListBean.RowsBean) adapter.getData().get(position);
            tvFilter.setText(rowsBean.getName());
            //发送Bus事件
            EventBusUtils.post(-1164, rowsBean);
        });
    }

    private void initViews() {
        autoToolbar = findViewById(R.id.auto_toolbar);
        tvFilter = findViewById(R.id.tv_filter);
        saveTextView = findViewById(R.id.tv_save);
        radioGroup = findViewById(R.id.radio_group);
        radio3 = findViewById(R.id.radio3);
        tvFilter.setOnClickListener(v -> onFilter());
    }

    /**
     * Every result goes to the application fragment whatever its requestCode, and then to the
     * superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (maintenanceApplyFragment != null) {
            maintenanceApplyFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String method) {
        // Only the "codeManufactorList" reply is handled; an empty or missing rows list shows a
        // toast and leaves the dialog closed.
        if ("codeManufactorList".equals(method)) {
            ManufactorListBean manufactorListBean = (ManufactorListBean) result;
            if (ObjectUtils.isEmpty(manufactorListBean.getRows())) {
                ToastUtils.show("未查询到维修店面");
                return;
            }
            if (dialogFilter == null) {
                initDialogFilter();
            }
            dialogFilter.setData(manufactorListBean.getRows());
            // A row named "全部" with no other fields set is inserted at position 0 of the rows
            // list, and that position is preselected.
            ManufactorListBean.RowsBean rowsBean = new ManufactorListBean.RowsBean();
            rowsBean.setName("全部");
            manufactorListBean.getRows().add(0, rowsBean);
            dialogFilter.setSelectPosition(0);
            dialogFilter.show();
        }
    }


    @Override
    public void showError(String message) {

    }

    /**
     * Only reopens the dialog when it already holds data; no request for the shop list is made
     * here.
     */
    public void onFilter() {
        if (dialogFilter == null) {
            initDialogFilter();
        }
        if (!ObjectUtils.isEmpty(dialogFilter.getData())) {
            dialogFilter.show();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down action is checked; returning true consumes it so the activity
        // stays open behind the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (radioGroup.getCheckedRadioButtonId() == R.id.radio1) {//当前在维保申请页面
                if (maintenanceApplyFragment != null && maintenanceApplyFragment.getEditState()) {
                    showCancelDialog();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Delivered on the main thread, so the handler can switch tabs directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMandatory(AnyEventType anyEventType) {
        if (anyEventType == null) {
            return;
        }
        Object any = anyEventType.getAnyData();
        // Only String payloads count: "11" opens the order fragment's third tab, "10" its fourth,
        // anything else is ignored.
        if (any instanceof String) {
            String eventType = (String) any;
            MLog.e(TAG, "切换界面" + eventType);
            if (TextUtils.equals("11", eventType)) {
                toTabOpenOrder();
            } else if (TextUtils.equals("10", eventType)) {
                toTabOpenSubmit();
            }
        }
    }


    /**
     * 切换到维保申请页
     */
    public void toTabApply() {
        tvTitle.setText("维保申请");
        tvFilter.setVisibility(View.GONE);
        saveTextView.setVisibility(View.VISIBLE);
        // When the selection changes, check also fires the radio listener, which applies the same
        // title and visibility again.
        radioGroup.check(R.id.radio1);
        FragmentUtils.showHide(1, fragmentList);
        // The spot check is loaded only for a non-empty procInstId and an existing application
        // fragment.
        if (!StringUtils.isEmpty(procInstId)) {
            if (maintenanceApplyFragment != null) {
                maintenanceApplyFragment.getSpotCheck(procInstId);
            }
        }
    }

    /**
     * 切换到维保工单页的第三个标签
     */
    public void toTabOpenOrder() {
        tvTitle.setText("维保工单");
        tvFilter.setVisibility(View.GONE);
        saveTextView.setVisibility(View.GONE);
        radioGroup.check(R.id.radio0);
        // Then jumps inside the order fragment, which the cast assumes sits at index 0.
        FragmentUtils.showHide(0, fragmentList);
        ((MaintenanceOrderFragment) fragmentList.get(0)).toTab3();
    }

    /**
     * 切换到维保工单页的第四个标签
     */
    public void toTabOpenSubmit() {
        tvTitle.setText("维保工单");
        tvFilter.setVisibility(View.GONE);
        saveTextView.setVisibility(View.GONE);
        radioGroup.check(R.id.radio0);
        // Same as toTabOpenOrder, except it opens the order fragment's fourth tab.
        FragmentUtils.showHide(0, fragmentList);
        ((MaintenanceOrderFragment) fragmentList.get(0)).toTab4();
    }

    /**
     * Confirming dismisses and moves to the work-order tab rather than finishing; declining only
     * dismisses, leaving the form as it was.
     */
    private void showCancelDialog() {
        PubDialog dialog = new PubDialog(this);
        dialog.setTitle("温馨提示")
                .setMessage("是否取消申请?")
                .setConfirm("是")
                .setCancel("否")
                .setConfirmCallback(() -> {
                    dialog.dismiss();
                    toTabOpenOrder();
                }).setCancelCallback(() -> dialog.dismiss());
        dialog.show();
    }

}
